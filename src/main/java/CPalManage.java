/**
 * Owns a table of palette objects built by Create. Get returns null for any index at or past the
 * count.
 */
class CPalManage{
	private CPalObj[] m_aPalTable;
	private int m_nCount = 0;

	public void Create( int nCount ){
		m_nCount	= nCount;
		m_aPalTable	= new CPalObj[ m_nCount ];
		for( int i = 0 ; i < m_nCount ; ++i ){
			m_aPalTable[ i ] = new CPalObj();
		}
	}

	public CPalObj Get( int i ){
		if( i >= m_nCount ){
			return	null;
		}
		return	m_aPalTable[ i ];
	}

}
