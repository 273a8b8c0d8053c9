//合成クラス
class CRecipe
{
	//[Field]
	private CRecipeData[]	m_aData;
	private int			m_nCount = 0;


	//============================
	//作成
	//============================
	public boolean Create(int nCount)
	{
		int		i;

		m_nCount = nCount;

		// Each slot gets a fresh CRecipeData whose fields start at NONE, and calling Create again
		// replaces the old array.
		m_aData = new CRecipeData[nCount];
		for(i=0; i<nCount; i++)
			m_aData[i] = new CRecipeData();

		return true;
	}


	//============================
	//個数取得
	//============================
	public int GetCount()
	{
		return m_nCount;
	}

	//============================
	//データ取得
	//============================
	public CRecipeData Get(int nNo)
	{
		// Indexes outside 0 to m_nCount-1 give null rather than an exception.
		if(nNo<0 || nNo>=m_nCount)
			return null;

		return m_aData[nNo];
	}

}
