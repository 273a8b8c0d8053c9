/**
 * Fixed pool of 256 preallocated magic objects. New hands them out in order, Exe runs each one
 * handed out, and Clear recycles them by resetting the count.
 */
class CMagicList{
	static final int MAX_LIST	= 256;

	private CMagicObj[] m_aArray = new CMagicObj[ MAX_LIST ];
	private int m_nCount;

	CMagicList(){
		for( int i = 0 ; i < MAX_LIST ; ++i ){
			m_aArray[ i ] = new CMagicObj();
		}
		Clear();
	}
	public CMagicObj New(){
		m_nCount++;
		// Marks the reused slot empty until Set fills it.
		m_aArray[ m_nCount - 1 ].m_nMagic = -1;
		return m_aArray[ m_nCount - 1 ];
	}
	public void Exe(){
		for( int i = 0 ; i < m_nCount ; ++i ){
			m_aArray[ i ].Exe();
		}
	}
	public void Clear(){
		m_nCount = 0;
	}
}
