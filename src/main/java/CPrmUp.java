//Player上昇値
/**
 * Plain data holder with no methods; callers fill and read the fields directly.
 */
class CPrmUp
{
	/*[Field]*/
	public int m_nHP;	//HP増加
	public int m_nMP;	//MP増加
	public int m_nHPs;	//基本値to増加

	//ステータス加算値
	public int m_nStr;		//腕力
	public int m_nInt;		//知力
	public int m_nDef;		//防御
	public int m_nDex;		//敏捷


}
