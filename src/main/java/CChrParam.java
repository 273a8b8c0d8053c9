/// <summary>
/// キャラクタのパラメータ
/// </summary>
class CChrParam extends CFlag{
	/**
	 * Each flag is its own bit, so any mix of them can be held at once.
	 */
	static final int WORKUSE		= 0x00000001;	// ワークが使用中
	static final int MONSTER		= 0x00000002;	// モンスター
	static final int NOHANE			= 0x00000004;	// 羽ばたかない
	static final int PARTS			= 0x00000008;	// パーツのみ
	static final int NOANIM			= 0x00000010;	// アニメＯｆｆ
	static final int NOATARI		= 0x00000020;	// 当たり判定ＯＦＦ
	static final int NOSHADOW		= 0x00000040;	// 影なし
	static final int SMALL			= 0x00000080;	// 小さいキャラ
	static final int SITAKASANE		= 0x00000100;	// 下に重ねられている
	static final int NODISP			= 0x00000200;	// 表示しない
	static final int REVERSE		= 0x00000400;	// 裏返す
	static final int MUTEKI			= 0x00000800;	// 無敵(無条件)
	static final int UEKASANE		= 0x00001000;	// 上に重ねられている
	static final int DIVE			= 0x00002000;	// 潜る状態
	static final int MOVED_POS		= 0x00004000;	// 移動されたので位置を更新
	static final int HEAVY			= 0x00008000;	// 重たくておきれんよ
	static final int ITEM			= 0x00010000;	// アイテム
	static final int STONE			= 0x00020000;	// 石化したキャラ
	static final int HANE			= 0x00040000;	// 羽が出ているよ(空にあがっているよ)
	static final int NOSE			= 0x00080000;	// 鼻がない
	static final int NOLIGHT		= 0x00100000;	// ライトを当てない
	static final int WEAK			= 0x00200000;	// とても弱まっておる
	static final int DEAD			= 0x00400000;	// 死亡!
	static final int HIT			= 0x00800000;	// 食らった
	static final int CARRY			= 0x01000000;	// 乗っているよ(黄色い板モードにもなるよ)
	static final int DAMAGE1		= 0x02000000;	// ダメージエフェクト用1
	static final int DAMAGE2		= 0x04000000;	// ダメージエフェクト用2
	static final int MOVED			= 0x08000000;	// 移動された!

	static final int MAX_FILE_ABI	= 4;
	static final int MAX_EXP		= 9999999;
	static final int MAX_AP			= 999;
	static final int PRM_BASE		= 0;	// 基本パラメータのみ
	static final int PRM_ITEM		= 1;	// アイテム装備後
	static final int PRM_BATTLE		= 2;	// 戦闘パラメータ
	static final int PRM_TOTAL		= 3;	// 合計パラメータ

	public int m_nWorkNo;									// ワーク番号
	public D3DXVECTOR3 m_vScale = new D3DXVECTOR3(1.0f,1.0f,1.0f);		// 拡大率
	public boolean m_bPlayer;								// プレイヤーキャラ?
	public String m_strName = new String();					// キャラクタの名前
	public int m_nChrH;										// キャラ情報(上位)
	public int m_nChrL;										// キャラ情報(下位または武器番号)
	public int m_nAnim;										// アニメーション情報
	public int m_nColor;									// 色
	public float m_fSpeed;									// 移動速度
	public float m_fHitSize;								// 当たり判定の大きさ
	public int m_nLV;										// レベル
	public int m_nAlgo;										// アルゴリズム(AI)
	public int m_nShotPrm;									// ショット番号
	public int m_nSe;										// キャラのＳＥ
	public float m_fDisp;									// 表示範囲
	public int m_nAct;										// 動きのタイプ
	public int m_nHP;										// ＨＰ
	public int m_nMaxHP;									// 最大ＨＰ
	public int m_nMP;										// ＭＰ
	public int m_nMaxMP;									// 最大ＭＰ
	public int m_nHaneChrL;									// 羽の番号(下位)
	public float m_fBHaneSpeed;								// 羽の広がる速度
	public float m_fHaneSpeed;								// 羽のスピード
	private int m_nStr;										// [ 0]攻撃力
	private int m_nInt;										// [ 1]魔法攻撃力
	private int m_nDef;										// [ 2]物理耐久力
	private int m_nDex;										// [ 3]生命力
	private int m_nStrB;									// 攻撃力部分
	private int m_nIntB;									// 魔法攻撃力(いらね)
	private int m_nDefB;									// 防御力部分
	private int m_nDexB;									// 回避力(いらね)
	protected int m_nPoison;								// 毒状態
	protected int m_nCurse;									// 呪い状態
	protected int m_nGuard;									// 防御値
	public int m_nExp;										// 経験値
	public int m_nGold;										// 所持金
	public int m_nAP;										// 所持APポイント
	public int m_nItem1;									// 所持アイテム１
	public int m_nItem2;									// 所持アイテム２
	public CAbility m_Abi = new CAbility();							// アビリティ
	public int[] m_anAbi = new int[MAX_FILE_ABI];				// 装備アビリティ
	public int m_nInvisible;								// 消えるまでの時間
	public int m_nMagStr;									// 攻撃魔法
	public int m_nMagDef;									// 防御魔法
	public int m_nMagSpd;									// 高速魔法
	public int m_nMagPoi;									// 毒魔法
	public int m_nMagMut;									// 摩周魔法

	/**
	 * Returns the first level whose threshold is above nExp. For example, 0 exp gives 1, 20 gives
	 * 2 and 120 gives 3. Negative exp also gives 1.
	 */
	public static int CalcLV(int nExp){
		int nLV = 1;
		while(nExp >= CalcNextExp(nLV))
			nLV++;
		return nLV;
	}
	/**
	 * The threshold to leave nLV is nLV*nLV*(nLV+1)*10: 20 at LV 1, 120 at LV 2, 9,507,960 at LV
	 * 98. LV 99 returns a value above MAX_EXP, so capped exp stops CalcLV at 99.
	 */
	public static int CalcNextExp(int nLV){
		if(nLV == 99)return 99999999;
		return nLV*nLV*(nLV+1)*10;
	}
	/**
	 * Copies every field except m_nWorkNo, m_nInvisible and the m_nMag values, which keep what
	 * they held. Flags come across through SetValue.
	 */
	public void Set(CChrParam p){
		SetValue(p.GetValue());
		m_vScale.Set(p.m_vScale);
		SetName(p.m_strName);
		m_bPlayer = p.m_bPlayer;
		m_nChrH = p.m_nChrH;
		m_nChrL = p.m_nChrL;
		m_nAnim = p.m_nAnim;
		m_nAct = p.m_nAct;
		m_nColor = p.m_nColor;
		m_fSpeed = p.m_fSpeed;
		m_fHitSize = p.m_fHitSize;
		m_nLV = p.m_nLV;
		m_nAlgo = p.m_nAlgo;
		m_nShotPrm = p.m_nShotPrm;
		m_nSe = p.m_nSe;
		m_fDisp = p.m_fDisp;
		m_nHP = p.m_nHP;
		m_nMaxHP = p.m_nMaxHP;
		m_nMP = p.m_nMP;
		m_nMaxMP = p.m_nMaxMP;
		m_nHaneChrL = p.m_nHaneChrL;
		m_fBHaneSpeed = p.m_fBHaneSpeed;
		m_fHaneSpeed = p.m_fHaneSpeed;
		// ステータス
		m_nStr = p.m_nStr;
		m_nInt = p.m_nInt;
		m_nDef = p.m_nDef;
		m_nDex = p.m_nDex;
		// 戦闘時ステータス
		m_nStrB = p.m_nStrB;
		m_nIntB = p.m_nIntB;
		m_nDefB = p.m_nDefB;
		m_nDexB = p.m_nDexB;
		m_nPoison = p.m_nPoison;
		m_nCurse = p.m_nCurse;
		m_nGuard = p.m_nGuard;
		// 経験値
		m_nExp = p.m_nExp;
		m_nGold = p.m_nGold;
		m_nAP = p.m_nAP;
		m_nItem1 = p.m_nItem1;
		m_nItem2 = p.m_nItem2;
		m_Abi.Set(p.m_Abi);
		// The copy is element by element, so the two objects never share one m_anAbi array.
		for(int i = 0 ; i < MAX_FILE_ABI ; i++)
			m_anAbi[i] = p.m_anAbi[i];
	}
	/// <summary>
	/// 攻撃力取得
	/// </summary>
	/// <returns></returns>
	public int GetStr(){
		// The total is base plus battle value. GetInt and GetDex have no battle part and return
		// only the base.
		return GetStr_Base()+GetStr_Btl();
	}
	/// <summary>
	/// 基本攻撃力取得
	/// </summary>
	/// <returns></returns>
	public int GetStr_Base(){
		// 攻撃アップ
		if(m_Abi.GetFlagAbi(CAbility.ABI_SHOP_STR))
			return m_nStr+4;
		return m_nStr;
	}
	/// <summary>
	/// 戦闘攻撃力取得
	/// </summary>
	/// <returns></returns>
	public int GetStr_Btl(){
		return m_nStrB;
	}
	/// <summary>
	/// 知力取得
	/// </summary>
	/// <returns></returns>
	public int GetInt(){
		return GetInt_Base();
	}
	/// <summary>
	/// 基本知力取得
	/// </summary>
	/// <returns></returns>
	public int GetInt_Base(){
		return m_nInt;
	}
	/// <summary>
	/// 防御力取得
	/// </summary>
	/// <returns></returns>
	public int GetDef(){
		return GetDef_Base()+GetDef_Btl();
	}
	/// <summary>
	/// 基本防御力取得
	/// </summary>
	/// <returns></returns>
	public int GetDef_Base(){
		return m_nDef;
	}
	/// <summary>
	/// 戦闘防御力取得
	/// </summary>
	/// <returns></returns>
	public int GetDef_Btl(){
		return m_nDefB;
	}
	/// <summary>
	/// 健康取得
	/// </summary>
	/// <returns></returns>
	public int GetDex(){
		return GetDex_Base();
	}
	/// <summary>
	/// 基本健康取得
	/// </summary>
	/// <returns></returns>
	public int GetDex_Base(){
		return m_nDex;
	}
	/// <summary>
	/// 最大HP取得(アビ考慮)
	/// </summary>
	/// <returns></returns>
	public int GetMaxHP(){
		// ABI_SHOP_HP raises the cap by 150 without changing m_nMaxHP itself.
		int nHP = m_nMaxHP;
		if(m_Abi.GetFlagAbi(CAbility.ABI_SHOP_HP))
			nHP += 150;
		return nHP;
	}
	/// <summary>
	/// HP加算
	/// </summary>
	/// <param name="nUp"></param>
	/// <returns></returns>
	public int AddHP(int nUp){
		// HP is clamped to 0..GetMaxHP() after the add, so a negative nUp works as damage. For
		// example, with max 100 and HP 90, an nUp of 30 leaves 100.
		int nMax = GetMaxHP();
		m_nHP += nUp;
		if(m_nHP < 0)
			m_nHP = 0;
		if(m_nHP > nMax)
			m_nHP = nMax;
		return m_nHP;
	}
	/// <summary>
	/// HP取得
	/// </summary>
	/// <returns></returns>
	public int GetHP(){
		return m_nHP;
	}
	/// <summary>
	/// 最大MP取得
	/// </summary>
	/// <returns></returns>
	public int GetMaxMP(){
		return m_nMaxMP;
	}
	/// <summary>
	/// MP加算
	/// </summary>
	/// <param name="nUp"></param>
	/// <returns></returns>
	public int AddMP(int nUp){
		// Uses the same clamp as AddHP, to 0..m_nMaxMP.
		int nMax = GetMaxMP();
		m_nMP += nUp;
		if(m_nMP < 0)
			m_nMP = 0;
		if(m_nMP > nMax)
			m_nMP = nMax;
		return m_nMP;
	}
	/// <summary>
	/// MP取得
	/// </summary>
	/// <returns></returns>
	public int GetMP(){
		return m_nMP;
	}
	/// <summary>
	/// ステータス取得
	/// </summary>
	/// <param name="nIndex"></param>
	/// <returns></returns>
	public int GetStr(int nIndex){
		// PRM_ITEM and any other index return 0.
		switch(nIndex){
		case PRM_BASE:	return GetStr_Base();
		case PRM_BATTLE:return GetStr_Btl();
		case PRM_TOTAL:	return GetStr();
		}
		return 0;
	}
	/// <summary>
	/// 名前取得
	/// </summary>
	/// <returns></returns>
	public String GetName(){
		return m_strName;
	}
	/// <summary>
	/// 名前のセット
	/// </summary>
	/// <param name="str"></param>
	public void SetName(String str){
		// A null name leaves the current name in place.
		if(str != null){
			m_strName = new String(str);
		}
	}
	/// <summary>
	/// 防御態勢
	/// </summary>
	public void SetGuard(int nGuard){
		m_nGuard = nGuard;
	}
	/// <summary>
	/// 防御値取得
	/// </summary>
	/// <returns></returns>
	public int GetGuard(){
		return m_nGuard;
	}
	/// <summary>
	/// 防御態勢解除
	/// </summary>
	public void ResetGuard(){
		m_nGuard = 0;
	}
	/// <summary>
	/// 毒状態
	/// </summary>
	/// <param name="nTime"></param>
	public void SetPoison(int nTime){
		m_nPoison = nTime;
	}
	/// <summary>
	/// 毒状態取得
	/// </summary>
	/// <returns></returns>
	public int GetPoison(){
		return m_nPoison;
	}
	/// <summary>
	/// 毒解除
	/// </summary>
	public void ResetPoison(){
		m_nPoison = 0;
	}
	/// <summary>
	/// 呪い
	/// </summary>
	/// <param name="nTime"></param>
	public void SetCurse(int nTime){
		m_nCurse = nTime;
	}
	public int GetCurse(){
		return m_nCurse;
	}
	/// <summary>
	/// 呪い解除
	/// </summary>
	public void ResetCurse(){
		m_nCurse = 0;
	}
	/// <summary>
	/// 弱まり状態セット
	/// </summary>
	public void SetWeak(){
		// The WEAK flag guards the halving, so repeat calls shrink the scale only once.
		if(GetFlag(CChrParam.WEAK) == false){
			SetFlag(CChrParam.WEAK);
			m_vScale.x *= 0.5f;
			m_vScale.y *= 0.5f;
			m_vScale.z *= 0.5f;
		}
	}
	/// <summary>
	/// 攻撃力セット
	/// </summary>
	/// <param name="nIndex"></param>
	/// <param name="nStr"></param>
	public void SetStr(int nIndex,int nStr){
		// Only PRM_BASE and PRM_BATTLE are stored. Other indices change nothing.
		switch(nIndex){
		case PRM_BASE:	m_nStr = nStr;	break;
		case PRM_BATTLE:m_nStrB = nStr;	break;
		}
	}
	/// <summary>
	/// 基本攻撃力セット
	/// </summary>
	/// <param name="nStr"></param>
	public void SetStr_Base(int nStr){
		m_nStr = nStr;
	}
	/// <summary>
	/// 基本魔法攻撃力セット
	/// </summary>
	/// <param name="nInt"></param>
	public void SetInt_Base(int nInt){
		m_nInt = nInt;
	}
	/// <summary>
	/// 基本防御力セット
	/// </summary>
	/// <param name="nDef"></param>
	public void SetDef_Base(int nDef){
		m_nDef = nDef;
	}
	/// <summary>
	/// 戦闘防御力セット
	/// </summary>
	/// <param name="nDef"></param>
	public void SetDef_Btl(int nDef){
		m_nDefB = nDef;
	}
	/// <summary>
	/// 基本健康力セット
	/// </summary>
	/// <param name="nDex"></param>
	public void SetDex_Base(int nDex){
		m_nDex = nDex;
	}
	/// <summary>
	/// 移動速度数取得(アビアップ考慮あり)
	/// </summary>
	/// <returns></returns>
	public float GetSpeed(){
		float f = m_fSpeed;
		// ABI_SHOP_HISP, ABI_SHOP_SPEED and ABI_SHOP_SLOW are checked in that order, and only the
		// first one found applies. A curse then halves the result. For example, 2.0 with
		// ABI_SHOP_HISP and a curse gives 2.0*2.3*0.5 = 2.3.
		if(m_Abi.GetFlagAbi(CAbility.ABI_SHOP_HISP)){
			f*= 2.3f;
		}
		else if(m_Abi.GetFlagAbi(CAbility.ABI_SHOP_SPEED)){
			f *= 1.5f;
		}
		else if(m_Abi.GetFlagAbi(CAbility.ABI_SHOP_SLOW)){
			f*= 0.5f;
		}
		if(m_nCurse > 0)
			f*= 0.5f;
		return f;
	}
	
	/**
	 * Capped at MAX_EXP, which keeps CalcLV at 99 or below.
	 */
	public void AddExp(int nAdd){
		m_nExp += nAdd;
		if(m_nExp >= MAX_EXP)
			m_nExp = MAX_EXP;
	}
	public void AddAP(int nAdd){
		m_nAP += nAdd;
		if(m_nAP >= MAX_AP)
			m_nAP = MAX_AP;
	}

	/// <summary>
	/// 装備アビリティをキャラパラに反映する
	/// </summary>
	public void SetEquipPrmAll(){
		// A slot holding 0xff or -1 is empty and is skipped. InitPrm fills every slot with -1.
		for(int i = 0 ; i < MAX_FILE_ABI ; i++){
			if(m_anAbi[i] == 0xff || m_anAbi[i] == -1)
				continue;
			m_Abi.SetGameAbiM(m_anAbi[i]);
		}
		// アビリティの更新
		m_Abi.Reflesh();

		// 安全装置
		AddHP(0);
		// AddHP(0) and AddMP(0) re-clamp HP and MP after Reflesh, because a change in abilities
		// can lower GetMaxHP.
		AddMP(0);
	}
	CChrParam(){
		InitPrm();
	}
	/// <summary>
	/// パラメータを初期化する
	/// </summary>
	public void InitPrm(){
		// Resets everything except m_nWorkNo. Item and ability slots use -1 for empty, and the
		// level starts at 1.
		ClearFlag();
		m_vScale.x = m_vScale.y = m_vScale.z = 1.0f;
		SetName("");
		m_bPlayer = false;
		m_nChrH = 0;
		m_nChrL = 0;
		m_nAnim = 0;
		m_nAct = 0;
		m_nColor = 0;
		m_fSpeed = 0;
		m_fHitSize = 0;
		m_fDisp = 0;
		m_nInvisible = 0;
		m_nLV = 1;
		m_nAlgo = 0;
		m_nShotPrm = 0;
		m_nSe = 0;
		m_nHP = 0;
		m_nMaxHP = 0;
		m_nMP = 0;
		m_nMaxMP = 0;
	    m_nHaneChrL = 0;
	    m_fBHaneSpeed = 0.0f;
	    m_fHaneSpeed = 0.0f;
		m_nStr = 0;
		m_nInt = 0;
		m_nDef = 0;
		m_nDex = 0;
		m_nExp = 0;
		m_nGold = 0;
		m_nAP = 0;
		m_nItem1 = -1;
		m_nItem2 = -1;
		m_Abi.Init();
		for(int i = 0 ; i < MAX_FILE_ABI ; i++)
			m_anAbi[i] = -1;
		InitBattlePrm();
	}
	/// <summary>
	/// 戦闘開始時に初期化する
	/// </summary>
	public void InitBattlePrm(){
		// Leaves HP, MP and base stats alone. Only battle bonuses, status timers, guard and spell
		// values are reset.
		m_nStrB = 0;
		m_nIntB = 0;
		m_nDefB = 0;
		m_nDexB = 0;
		m_nPoison = 0;
		m_nCurse = 0;
		m_nGuard = 0;
		m_nMagStr = 0;
		m_nMagDef = 0;
		m_nMagSpd = 0;
		m_nMagPoi = 0;
		m_nMagMut = 0;
	}
}
