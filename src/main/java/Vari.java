/*
 * Holds the program's shared objects and game state as static fields, so any class can reach the
 * managers, parameters and settings without passing references. Create builds the managers, and
 * the accessors pass their calls to m_Char, m_Efc and m_PrmAll, so those accessors need Create to
 * have run first. Init resets the per-title state but keeps the managers. System flags are bits
 * packed in one private int, and the player, camera and light entries are slot indices into the
 * character manager.
 */
import java.awt.Color;

/*
 *	共通変数（すべて static）
 */
class Vari
{
	/**
	 * 40 ms per frame comes to about 25 frames a second; ClearGameWait puts m_nWaitTime back to
	 * this value.
	 */
	private static final int	DEF_WAIT_TIME	= 40;		// １フレームの待ち時間(ms)

	// オブジェクト
	public static ARpg			m_App;			// アプレット本体（ARpg.init で設定）
	public static CParamAll		m_PrmAll;		// パラメータデータ
	public static CMagicList	m_Magic;		// 魔法リスト
	public static CMenuWindow	m_Menu;			// 共通メニュー
	public static CCharManage	m_Char;			// キャラクタワーク
	public static CEfcManage	m_Efc;			// エフェクトワーク
	public static CMchManage	m_Mch;			// マップチップ
	public static CInitApplet	cInit;			// 読み込み画面
	public static Color			m_WinColor = new Color(16, 24, 72);	// ウィンドウの背景色（暗色）

	// 状態
	public static int			m_nMode = Def.SYSMODE_SLG;		// Def.SYSMODE_*
	public static String		m_strScenaFolder = Def.DATA_FOLDER;
	public static int			m_nWaitTime = DEF_WAIT_TIME;
	public static int			m_nQuake;				// 地震カウンタ
	public static int			m_nBGMapChip;			// 下地チップ
	public static int			m_nLastHitX, m_nLastHitZ;	// 最後に当たった壁のブロック
	public static float			m_fFogStart, m_fFogEnd;
	public static boolean		m_bTitle;
	public static boolean		m_bExecEvent;
	public static String		m_strTitle = "塩焼きＳＬＧシステム";
	public static int			m_nStaff_Count;
	public static int			m_nPlayerWork;
	public static int			m_nDropMessCount;

	/**
	 * Kept private so that changes go only through SetSysFlag and ResetSysFlag.
	 */
	private static int			m_nSysFlag;				// Def.SYS_* のビット
	private static int			m_nCameraChr;			// カメラの追うキャラ
	private static int			m_nLightChr;			// ライトの追うキャラ

	// 生成（init の後に一度だけ）
	public static void Create()
	{
		cInit = new CInitApplet();
		m_PrmAll = new CParamAll();
		m_Magic = new CMagicList();
		m_Menu = new CMenuWindow();
		m_Char = new CCharManage();
		m_Efc = new CEfcManage();
		m_Mch = new CMchManage();
	}

	// タイトルごとの初期化
	public static void Init()
	{
		// Clears every system flag and points the player, camera and light at character slot 0.
		m_nSysFlag = 0;
		m_nMode = Def.SYSMODE_SLG;
		m_nQuake = 0;
		m_bExecEvent = false;
		m_nPlayerWork = 0;
		m_nCameraChr = 0;
		m_nLightChr = 0;
		ClearGameWait();
	}

	public static CChrWork GetChrWork(int n)		{ return m_Char.GetWork(n); }
	public static CEfcWork GetEfcWork(int n)		{ return m_Efc.GetWork(n); }
	/**
	 * The slot is looked up on each call, so a new m_nPlayerWork or camera index takes effect at
	 * once.
	 */
	public static CChrWork GetPlayerWork()			{ return m_Char.GetWork(m_nPlayerWork); }
	public static CChrWork GetCameraWork()			{ return m_Char.GetWork(m_nCameraChr); }
	public static void SetCameraChr(int n)			{ m_nCameraChr = n; }
	public static void SetLightChr(int n)			{ m_nLightChr = n; }

	// 画面サイズ（SLG画面）
	public static int GetScrWidth()					{ return Def.SCR_WIDTH_SLG; }
	public static int GetScrHeight()				{ return Def.SCR_HEIGHT_SLG; }

	// システムフラグ
	public static boolean GetSysFlag(int nMask)		{ return (m_nSysFlag & nMask) != 0; }
	/**
	 * A mask may hold several bits; GetSysFlag is true if any of them is set. For example, with
	 * flags 0101 the mask 0110 gives true.
	 */
	public static void SetSysFlag(int nMask)		{ m_nSysFlag |= nMask; }
	/**
	 * Clears only the mask's bits and leaves all other flags as they are.
	 */
	public static void ResetSysFlag(int nMask)		{ m_nSysFlag &= ~nMask; }

	// パラメータデータ
	public static CChrParam GetChrPrm(int n)		{ return m_PrmAll.GetPrm(n); }
	public static CHelpData GetHelpData(int n)		{ return m_PrmAll.GetHelp(n); }
	public static CItemData GetItemData(int n)		{ return m_PrmAll.GetItem(n); }
	public static CSkillData GetSkillData(int n)	{ return m_PrmAll.GetSkill(n); }

	// エフェクトの生成（空きが無ければ null）
	public static CEfcWork MakeEffect(int nKind, D3DXVECTOR3 vPos, float fVect, float fSize, int nColor)
	{
		return m_Efc.MakeEffect(nKind, vPos, fVect, fSize, nColor);
	}

	// バージョン文字列（100 → "1.00"）
	public static String GetVerString()
	{
		int		nVer = m_App.m_SysData.GetVersion();
		// For example, 105 gives 105/100 = 1 and a minor of 5, which gets a leading 0, so the
		// result is "1.05"; 123 gives "1.23".
		int		nMinor = nVer % 100;

		return "" + (nVer / 100) + "." + (nMinor < 10 ? "0" : "") + nMinor;
	}

	// フレーム待ちを標準に戻す
	public static void ClearGameWait()
	{
		m_nWaitTime = DEF_WAIT_TIME;
	}
}
