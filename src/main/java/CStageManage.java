//
//	ステージ管理 (stage._dt: U count, then one CAreaParam record per area)
//
class CStageManage
{
	private CAreaParam[]	m_aStage = new CAreaParam[0];

	public boolean Load(String strName)
	{
		CFileJip jip = new CFileJip();
		if(!jip.Load(strName)){
			System.out.println(strName + "/オープン失敗");
			return false;
		}

		int nNum = CFunc.Unsigned(jip.ReadByte());
		m_aStage = new CAreaParam[nNum];
		for(int i=0;i<nNum;i++){
			m_aStage[i] = new CAreaParam();
			m_aStage[i].Load(jip);
		}
		return true;
	}

	// エリアのパラメータ (null for an unknown area)
	public CAreaParam GetStage(int nArea)
	{
		if(nArea<0||nArea>=m_aStage.length)return null;
		return m_aStage[nArea];
	}
}
