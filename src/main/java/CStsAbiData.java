//==================================================
//
//		ステータス能力データ
//
//==================================================
class CStsAbiData
{
	/**
	 * A plain holder of three public ints, with no behaviour.
	 */
	public int		m_nChrNo;
	public int		m_nPos;
	public int		m_nAbi;
}
