/**
 * Holds animation entries that Create builds and Get fetches by index.
 */
class CAnim{

	private CAnimData[] 	m_aData;        
	private int 			m_nCount = 0;               

	public boolean Create(int nCount){
		m_nCount = nCount;
		m_aData = new CAnimData[nCount]; 

		for(int i=0;i<nCount;i++){
			m_aData[i] = new CAnimData();
		}

		return true;
	}

	public int GetCount(){

		return m_nCount;
	}

	/**
	 * Returns null for any index outside 0 to count-1, including before Create.
	 */
	public CAnimData Get(int nIndex){
		if(nIndex >= 0 && nIndex < m_nCount){
			return m_aData[nIndex];
		}
		return null;
	}
	
}
