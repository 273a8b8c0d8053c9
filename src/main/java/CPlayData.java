//
//	プレイデータ (event flags, items, gold, party)
//
class CPlayData
{
	static final int	MAX_ITEM	= 256;		// item codes are byte values

	public int			m_nAreaNo;				// 現在のエリア
	public int			m_nPartyNum;			// パーティ人数 (works 0..)
	public int			m_nGold;
	public String		m_strPlayerName;

	private boolean[]	m_abEvtFlag = new boolean[Def.MAX_EVT_FLAG];
	private int[]		m_anItem = new int[MAX_ITEM];		// 所持数

	// 新規ゲーム: flags, items and gold cleared; the player name is kept
	public void Init()
	{
		m_nAreaNo = 0;
		m_nPartyNum = 0;
		m_nGold = 0;
		ClearEvtFlag(0, Def.MAX_EVT_FLAG-1);
		ClearItem(0, MAX_ITEM-1);
	}

	// システムデータ読み込み後の初期化 (an applet keeps no save file)
	public void InitSystemFile()
	{
		Init();
		m_strPlayerName = Vari.m_App.m_SysData.GetDefaultName();
	}

	// パーティ全回復
	public void HealAll()
	{
		for(int i=0;i<m_nPartyNum;i++){
			Vari.GetChrWork(i).Recover();
		}
	}

	// イベントフラグ
	public boolean GetEvtFlag(int nNo){	return m_abEvtFlag[nNo];	}
	public void ResetEvtFlag(int nNo){	m_abEvtFlag[nNo] = false;	}

	// from..to (both inclusive)
	public void ClearEvtFlag(int nFrom,int nTo)
	{
		for(int i=nFrom;i<=nTo;i++)m_abEvtFlag[i] = false;
	}

	// ローカルフラグ (500..599) クリア
	public void ClearLocalEvtFlag()
	{
		ClearEvtFlag(Def.START_LOCAL_FLAG, Def.END_LOCAKL_FLAG);
	}

	// アイテム
	public int GetItem(int nCode){	return m_anItem[nCode];	}

	// at most Def.MAX_ITEM_NUM of one item are held
	public void AddItem(int nCode,int nNum)
	{
		m_anItem[nCode] += nNum;
		if(m_anItem[nCode] > Def.MAX_ITEM_NUM)m_anItem[nCode] = Def.MAX_ITEM_NUM;
	}

	// from..to (both inclusive)
	public void ClearItem(int nFrom,int nTo)
	{
		for(int i=nFrom;i<=nTo;i++)m_anItem[i] = 0;
	}

	public void AddGold(int nGold){	m_nGold += nGold;	}
}
