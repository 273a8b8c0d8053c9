//能力値クラス
class CStsAbi
{
	//[Field]
	private CStsAbiData[]	m_aData;
	private int 			m_nCount = 0;
	private int 			m_nMaxNo;
	private int 			m_nPage = 0;


	//============================
	//ページ取得
	//============================
	public int GetPage()
	{
		return m_nPage;
	}


	//============================
	//作成
	//============================
	public boolean Create(int nCount)
	{
		// With zero, nothing is allocated, and any earlier array and count stay in place.
		if(nCount==0)
			return true;

		m_nCount = nCount;

		m_aData = new CStsAbiData[nCount];
		for(int i=0; i<nCount; i++)
			m_aData[i] = new CStsAbiData();

		return true;
	}


	//============================
	//セット
	//============================
	public void Set(int nNo, int nID, int nPos, int nAbi)
	{
		final int	STS_NUM_PAGE = 16;			//１ページの行数
		
		// An out-of-range nNo leaves everything unchanged, including the page count.
		CStsAbiData d = Get(nNo);		//現在のデータ取得
		if(d==null)
			return;
		
		d.m_nChrNo = nID;
		d.m_nPos   = nPos;
		d.m_nAbi   = nAbi;

		// m_nMaxNo starts at 0 and only grows, and m_nPage is the 16-row page count rounded up:
		// nPos 33 gives 33/16=2 plus 1 for the remainder, so 3, while nPos 32 gives 2.
		if( nPos > m_nMaxNo ){
			m_nMaxNo = nPos;
			m_nPage = m_nMaxNo/STS_NUM_PAGE;
			if( m_nMaxNo%STS_NUM_PAGE > 0 )
				m_nPage++;
		}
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
	public CStsAbiData Get(int nNo)
	{
		if(nNo<0 || nNo>=m_nCount)
			return null;

		return m_aData[nNo];
	}
}
