//升目クラス
class CSquare
{
	//[Field]
	public int				m_nAreaNo;
	public int				m_nXPos;
	public int				m_nZPos;
	public int				m_nYRol;	//４方向

	
	//============================
	//設定
	//============================
	public void Set(CSquare s)
	{
		// Copies every field of s by value, so later changes to s do not affect this square.
		m_nAreaNo = s.m_nAreaNo;
		m_nXPos = s.m_nXPos;
		m_nZPos = s.m_nZPos;
		m_nYRol = s.m_nYRol;
	}

}
