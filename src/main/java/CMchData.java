//==================================================
//
//		マップチップデータ
//
//==================================================
class CMchData
{
	/**
	 * One map chip's record: number, signed direction, model number and flag word.
	 */
	public int		m_nNo;
	public int		m_nVect;		// 向き(符号付き)
	public int		m_nFileNo;		// モデル番号
	public int		m_nFlag;
}
