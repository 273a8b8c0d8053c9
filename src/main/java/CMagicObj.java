/**
 * Holds one pending area-magic cast. Exe passes it to CSlgAlgo.ChrAreaMagic unless m_nMagic is -1,
 * which marks an empty slot.
 */
class CMagicObj{
	public int m_nMagic;
	
	public CChrWork	m_Chr;
	public CChrWork m_Parent;
	
	public int m_nTarget;

	public void Set( CChrWork chr, CChrWork parent, int nMagic, int nTarget ){
		m_Chr		= chr;
		m_Parent	= parent;
		m_nMagic	= nMagic;
		m_nTarget	= nTarget;
	}
	
	public void Exe(){
		if( m_nMagic != -1 ){
			CSlgAlgo.ChrAreaMagic( m_Chr, m_Parent, m_nMagic, m_nTarget );
		}
	}

}
