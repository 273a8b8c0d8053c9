/**
 * Plain holder of a flag plus ground and map numbers, with no behavior.
 */
class CPaintData{
	public int m_nFlag;
	public int m_nSrcGround;
	public int m_nDstGround;
	public int m_nDstMap;

}
