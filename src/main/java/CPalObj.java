/**
 * Color substitution table. SetColor stores (source, replacement) pairs, and GetColor returns the
 * replacement for the first matching source, or the input unchanged.
 */
class CPalObj{
	private int     m_nCount = 0;
	// Pairs of (source color, replacement color)
	private int[]	m_anTable;

	public void Create( int nCount ){
		m_nCount     = nCount;
		m_anTable = new int[ m_nCount * 2 ];

		for( int i = 0 ; i < m_nCount * 2 ; ++i ){
			m_anTable[ i ] = 0;
		}

	}

	public void SetColor( int nIndex, int nSrc, int nDst ){

		if( nIndex >= m_nCount ){
			return;
		}

		// For example, index 2 occupies entries 4 and 5.
		m_anTable[(nIndex * 2) + 0] = nSrc;
		m_anTable[(nIndex * 2) + 1] = nDst;
	}

	public int GetColor( int nSrc ){

		for( int i = 0 ; i < m_nCount ; ++i ){
			if( m_anTable[ i * 2 ] == nSrc ){
				return	m_anTable[ (i * 2) + 1 ];
			}
		}
		return	nSrc;
	}

}
