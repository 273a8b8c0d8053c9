/**
 * One army slot: parameter index, position, facing and a use flag kept in inherited flag bits; Set
 * copies all but m_nWorkNo, and Delete clears every flag.
 */
class CForceUnit extends CFlag {
	static final int WORKUSE = 1;
	public int m_nPrm;
	public int m_nXPos;
	public int m_nZPos;
	public int m_nVect;
	public int m_nWorkNo;

	public void Set(CForceUnit s) {
		SetValue(s.GetValue());
		m_nPrm    = s.m_nPrm;
		m_nXPos = s.m_nXPos;
		m_nZPos = s.m_nZPos;
		m_nVect = s.m_nVect;
	}
	public void SetUse() { SetFlag(WORKUSE); }
	public boolean IsUse() {
		if(GetFlag(WORKUSE)) return true; return false;
	}
	public void Delete() { ClearFlag(); }
}
