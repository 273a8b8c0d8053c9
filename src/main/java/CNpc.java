/**
 * Plain record of an NPC's kind, position, facing and event values. Set copies every field from
 * another instance.
 */
class CNpc {
	public int m_nKind;
	public int m_nXPos;
	public int m_nZPos;
	public int m_nVect;
	public int m_nIf;
	public int m_nEvent;
	public int m_nDead;

	public void Set( CNpc npc ){
		m_nKind  = npc.m_nKind;
		m_nXPos  = npc.m_nXPos;
		m_nZPos  = npc.m_nZPos;
		m_nVect  = npc.m_nVect;
		m_nIf    = npc.m_nIf;
		m_nDead  = npc.m_nDead;
		m_nEvent = npc.m_nEvent;
	}

}
