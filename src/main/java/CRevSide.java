//逆サイドクラス
class CRevSide
{
	//[Field]
	private int[] m_anTable;
	private int m_nCount;


	//============================
	//作成
	//============================
	public boolean Create(int nCount)
	{
		m_nCount = nCount;

		// Entry n keeps its source X at index 2n and its result at 2n+1, so entry 2 uses indexes 4
		// and 5.
		m_anTable = new int[ nCount * 2 ];

		return true;
	}


	//============================
	//登録
	//============================
	public void Set(int nNo, int nX, int nY)
	{
		if(nNo>=m_nCount)
			return;

		m_anTable[ nNo*2 + 0 ] = nX;
		m_anTable[ nNo*2 + 1 ] = nY;
	}


	//============================
	//Ｘ変換
	//============================
	public int Convert(int nX)
	{
		int		i;

		// The first entry whose X matches wins, and an X with no match comes back unchanged.
		for(i=0; i<m_nCount; i++)
			if( m_anTable[i*2+0] == nX )
				return m_anTable[i*2+1];

		return nX;
	}

}
