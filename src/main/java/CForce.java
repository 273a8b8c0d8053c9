/**
 * Holds one side's army between battles: gold, an event-flag set recording the cleared stage,
 * bought abilities and tutorial state, up to 32 unit slots, and two score counters. It encodes
 * gold, ten flag values and the unit slots into a table of 6-bit password entries, and reads such
 * a table back, picking the entry count from the password's version. Unit slots become live
 * characters through per-side work slots, with the enemy side mirrored. InitUnit or a loaded
 * password fills the slots before ArrangeChar places them.
 */
class CForce extends CBasePassWord {
	static final int F_ENEMY = 1;
	/** 配置ユニットの最大数 */
	static final int MAX_FORCE_UNIT = 32;
	static final int DEF_KING_XPOS = 800;
	static final int DEF_KING_ZPOS = 1200;
	static final int DEF_KING_VECT = 90;
	static final int MAX_EVT_FLAG = 60;
	//ﾊﾟｽﾜｰﾄﾞ作成用定数
    static final int MAX_SAVE_UNIT_V000 = 16;
    static final int MAX_SAVE_UNIT_V100 = 26;
    static final int MAX_SAVE_UNIT_NOW = MAX_SAVE_UNIT_V100;
	/**
	 * Ability purchase flags are event flags 53 through 58, so MAX_ABI is 6 and ability index abi
	 * maps to flag 53 + abi.
	 */
	static final int EVTFLAG_ABI_START = 53;
	static final int EVTFLAG_ABI_HP = EVTFLAG_ABI_START + 0;
	static final int EVTFLAG_ABI_SPEED = EVTFLAG_ABI_START + 1;
	static final int EVTFLAG_ABI_STR = EVTFLAG_ABI_START + 2;
	static final int EVTFLAG_ABI_SLOW = EVTFLAG_ABI_START + 3;
	static final int EVTFLAG_ABI_INV = EVTFLAG_ABI_START + 4;
	static final int EVTFLAG_ABI_HISP = EVTFLAG_ABI_START + 5;
	static final int EVTFLAG_ABI_END = EVTFLAG_ABI_HISP;
	static final int MAX_ABI = EVTFLAG_ABI_END - EVTFLAG_ABI_START + 1;

	static final int EVTFLAG_TUTORIAL = 59;

	/**
	 * Value slot 0 of the event flags holds the highest cleared stage.
	 */
	static final int EVTFLAG_VAL_STAGE = 0;

	static final int INVISIBLE_TIME = 400;
	static final int INIT_SCORE = 1;
	/**
	 * Number of event-flag values stored after gold, at entries 15 through 24, just before the
	 * unit records that begin at entry 25.
	 */
	static final int PASS_FLAG = 10;
    static final int PASS_HEADER = 12;
    static final int PASS_UNIT_V000 = 112;
    static final int PASS_UNIT_V100 = 182;
    static final int PASS_UNIT_NOW = PASS_UNIT_V100;
    static final int PASS_LENGTH_V000 = 124;
    static final int PASS_LENGTH_V100 = 194;
    static final int PASS_LENGTH_NOW = PASS_LENGTH_V100;
	/**
	 * Marker written into all seven entries of an empty unit record; it is the largest 6-bit
	 * value.
	 */
	static final int PASSCODE_NONE_UNIT = 0x3f;

	public int m_nGold, m_nMaxGold;		//現在所持金と最大所持金
	public int m_nLV;
    public CForceUnit[] m_aUnit = new CForceUnit[MAX_FORCE_UNIT];
	public CFlag2 m_EvtFlag;	//クリアステージ、能力値、チュートリアルのフラッグ
	public int m_nAttackScore;
	public int m_nDistScore;

	public void SetGold(int gold) {
		m_nGold = gold;
	}
	
	public void ArrangeChar() {
		//ユニット配置
		int i=0;
		// Covers all 32 slots, not only the saved ones: a used slot rebuilds its work, an unused
		// one deletes the matching work so no character from an earlier arrangement remains.
		do {
			if(m_aUnit[i].IsUse()) CreateUnitWork(i);
			else {
				GetUnitWork(i).Delete();
			}
		} while(++i < MAX_FORCE_UNIT);
	}	
	
	//初期Ｇを更新
	public void UpdateGold() {
		// Gold left to spend is the maximum minus every used unit's cost and every bought
		// ability's price; nothing here clamps it at zero.
		m_nGold = CTutorialData.GetMaxGold(this);
		int i=0;
		do {
			if(m_aUnit[i].IsUse()) {
				CChrParam prm = Vari.GetChrPrm(m_aUnit[i].m_nPrm);
				m_nGold -= prm.m_nGold;
			}
		} while(++i < MAX_FORCE_UNIT);
		//持ち出し能力値
		int abi=0;
		do {
			if(GetAbiFlag(abi)) {
				m_nGold -= CUnitList.GetAbiGold(abi);
			}
		} while(++abi < MAX_ABI);
	}

	public CChrWork GetUnitWork(int no) {
		// Enemy units use work slots from Slg.START_CHAR_ENEMY on, so unit numbers map to different
		// work slots on each side.
		if(!GetFlag(F_ENEMY)) return Vari.GetChrWork(Slg.START_CHAR_PLAYER + no);
		  	   		  return Vari.GetChrWork(Slg.START_CHAR_ENEMY + no);
	}

	/**
	 * Base work index for this side; ChrWorkToUnitNo subtracts the same base.
	 */
	public int GetStartChrWork() {
		if(!GetFlag(F_ENEMY)) return Slg.START_CHAR_PLAYER;
		  	   	  	  return Slg.START_CHAR_ENEMY;
	}

	public void CreatePass_Unit() {
		int place=25;
		int i=0;
		do {
			CForceUnit unit = m_aUnit[i];
			if(unit.IsUse()) {
				// Loading treats a first entry of PASSCODE_NONE_UNIT as an empty slot, so a used
				// unit's m_nPrm must stay below it.
				m_anPassTable[place+0] = unit.m_nPrm;
				// Each coordinate is stored as a high and a low 6-bit digit, so values 0 to 4095
				// fit; X 800 gives 12 and 32, Z 1200 gives 18 and 48.
				m_anPassTable[place+1] = (unit.m_nXPos / 64) & 0x3f;
				m_anPassTable[place+2] = (unit.m_nXPos     ) & 0x3f;
				m_anPassTable[place+3] = (unit.m_nZPos / 64) & 0x3f;
				m_anPassTable[place+4] = (unit.m_nZPos     ) & 0x3f;
				m_anPassTable[place+5] = (unit.m_nVect / 64) & 0x3f;	//64 = 2^6
				m_anPassTable[place+6] = (unit.m_nVect     ) & 0x3f;
			} else {
				m_anPassTable[place+0] = PASSCODE_NONE_UNIT;
				m_anPassTable[place+1] = PASSCODE_NONE_UNIT;
				m_anPassTable[place+2] = PASSCODE_NONE_UNIT;
				m_anPassTable[place+3] = PASSCODE_NONE_UNIT;
				m_anPassTable[place+4] = PASSCODE_NONE_UNIT;
				m_anPassTable[place+5] = PASSCODE_NONE_UNIT;
				m_anPassTable[place+6] = PASSCODE_NONE_UNIT;
			}
			// Seven entries per unit, so slot i starts at 25 + 7 * i.
			place+=7;
		} while(++i < MAX_SAVE_UNIT_NOW);
	}
	
	public void Set(CForce s) {
		m_nGold     = s.m_nGold;
		m_nMaxGold  = s.m_nMaxGold;
		m_nLV       = s.m_nLV;
		m_nLoadSum  = s.m_nLoadSum;
		m_EvtFlag.Set(s.m_EvtFlag);
		m_strPlayerName = s.m_strPlayerName;
		int i=0;
		do {
			m_anPlayerName[i] = s.m_anPlayerName[i];
		} while(++i < CInputNameWondow.NAME_LENGTH);
		i=0; do {
			m_aUnit[i].Set(s.m_aUnit[i]);
		} while(++i < MAX_FORCE_UNIT);
	}

	public CForceUnit GetUnit(int no) {
		return m_aUnit[no];
	}

	public boolean SetAbiFlag(int abi, int gold) {
		// Equal gold is enough to buy; on failure neither gold nor the flag changes.
		if(m_nGold >= gold) {
			m_nGold -= gold;
			m_EvtFlag.SetFlag(EVTFLAG_ABI_START + abi);
			return true;
		}
		return false;
	}

	public int GetGold() {
		return m_nGold;
	}

	public void AddGold(int gold) {
		m_nGold += gold;
		if(m_nGold < 0) m_nGold = 0;
		// The Slg.MAX_GOLD cap keeps gold within the 12 bits the password stores for it.
		if(m_nGold > Slg.MAX_GOLD) m_nGold = Slg.MAX_GOLD;
	}
	
	public String CreatePassWord() {
		// The header and unit entries are written before the sum is set.
		_ps_Init(PASS_LENGTH_NOW);
		_ps_SetPassSysHeader();	//CBasePassWord
		CreatePass_Header();	//CForce	
		CreatePass_Unit();		//CForce	
		_ps_SetPassSum();		//CBasePassWord

		String ret = _ps_CreateComment();	//CBasePassWord
		int line_length = Vari.m_App.m_SysData.GetPassLength();
		new CPassCode();
		for(int i=0; i<m_nPassLength; i++) {
			ret += CPassCode.GetCode(m_anPassTable[i], m_nPassRand, i);
			// Breaks the text after every line_length codes; with 10 that is after codes 9, 19, 29
			// and so on.
			if(i%line_length == line_length-1) ret += "\n";
		}
		return ret;
	}

	public void CreatePass_Header() {
		int place=PASS_HEADER+1;	//マジックナンバー
		// Gold uses the same two-digit split as positions; 1000 gives 15 and 40.
		m_anPassTable[place+0] = (m_nGold / 64) & 0x3f;
		m_anPassTable[place+1] = (m_nGold     ) & 0x3f;
		place+=2;
		int i=0;
		do {
			m_anPassTable[place] = m_EvtFlag.GetValue(i);
			place++;
		} while(++i < PASS_FLAG);		
	}

	CForce() {
		int i=0;
		do {
			m_aUnit[i] = new CForceUnit();
			m_aUnit[i].m_nWorkNo = i;
		} while(++i < MAX_FORCE_UNIT);
		m_EvtFlag = new CFlag2();
		m_EvtFlag.Create(MAX_EVT_FLAG);
	}
	 
	public void InitGame() {	
		ClearScore();
	}

	public void SetClearStage(int stage) {
		// Only raises the recorded stage, so replaying an earlier stage never lowers it.
		if(GetClearStage() < stage) m_EvtFlag.SetValue(EVTFLAG_VAL_STAGE, stage);	
	}
	
	public int GetClearStage() {
		return m_EvtFlag.GetValue(EVTFLAG_VAL_STAGE);
	}
	
	//ユニット情報のクリア
	public void InitUnit(boolean place_king) {
		m_nGold = CTutorialData.GetMaxGold(this);
		int i=0;
		do {
			m_aUnit[i].Delete();
		} while(++i < MAX_FORCE_UNIT);
		//能力値フラッグのリセット
		i = 0;
		do {
			ResetAbiFlag(i, 0);	//所持金は再計算済みなので、Ｇの加算はしない
		} while(++i < MAX_ABI);
		//初期ユニットの配置
		if(!place_king) return;
		// All slots were just cleared, so this is slot 0 and the default unit becomes unit 0.
		CForceUnit unit = GetFreeUnit();
		unit.m_nPrm    = 0;
		unit.m_nXPos = DEF_KING_XPOS; 
		unit.m_nZPos = DEF_KING_ZPOS;
		unit.m_nVect = DEF_KING_VECT;
		unit.SetUse();
	}
		
	public int LoadPass_Unit() {
		int place=25;
		int max = MAX_SAVE_UNIT_NOW;
		// Passwords older than version 100 hold only 16 unit records.
		if(m_nLoadVer < 100) max = MAX_SAVE_UNIT_V000; 
		int i=0;
		do {
			CForceUnit unit = m_aUnit[i];
			// A record marked empty leaves the slot as it was; this method does not clear it.
			if(m_anPassTable[place+0] != PASSCODE_NONE_UNIT) {
				unit.SetUse();
				unit.m_nPrm    = m_anPassTable[place+0];
				unit.m_nXPos = ReadWord(place+1);
				unit.m_nZPos = ReadWord(place+3);
				unit.m_nVect = ReadWord(place+5);
			}
			place+=7;
		} while(++i < max);		
		return Def.PASSERR_SUCCESS;	
	}


	public boolean GetAbiFlag(int abi) {
		return m_EvtFlag.GetFlag(EVTFLAG_ABI_START + abi);
	}

	public void ResetAbiFlag(int abi, int gold) {
		m_EvtFlag.ResetFlag(EVTFLAG_ABI_START + abi);
		m_nGold += gold;
	}
	
	public void ClearScore() {
		// Both scores restart at 1, and the shop abilities are then copied onto unit 0's work.
		m_nAttackScore = INIT_SCORE;
		m_nDistScore   = INIT_SCORE;
		CChrWork work = GetUnitWork(0);
		CAbility abi = work.m_Abi; 
		//能力値UP
		if(m_EvtFlag.GetFlag(EVTFLAG_ABI_HP)) abi.SetFlagAbi(CAbility.ABI_SHOP_HP);
		else                                  abi.ResetFlagAbi(CAbility.ABI_SHOP_HP);
		if(m_EvtFlag.GetFlag(EVTFLAG_ABI_SPEED)) abi.SetFlagAbi(CAbility.ABI_SHOP_SPEED);
		else                                     abi.ResetFlagAbi(CAbility.ABI_SHOP_SPEED);
		if(m_EvtFlag.GetFlag(EVTFLAG_ABI_STR)) abi.SetFlagAbi(CAbility.ABI_SHOP_STR);
		else                                   abi.ResetFlagAbi(CAbility.ABI_SHOP_STR);
		if(m_EvtFlag.GetFlag(EVTFLAG_ABI_SLOW)) abi.SetFlagAbi(CAbility.ABI_SHOP_SLOW);
		else                                    abi.ResetFlagAbi(CAbility.ABI_SHOP_SLOW);
		//透明状態
		if(m_EvtFlag.GetFlag(EVTFLAG_ABI_INV)) work.m_nInvisible = INVISIBLE_TIME;
		else                                   work.m_nInvisible = 0;
		// HP is refilled last, after every ability flag has been applied.
		if(m_EvtFlag.GetFlag(EVTFLAG_ABI_HISP)) abi.SetFlagAbi(CAbility.ABI_SHOP_HISP);
		else                                    abi.ResetFlagAbi(CAbility.ABI_SHOP_HISP);
		//先頭ユニットの体力回復
		work.m_nHP = work.GetMaxHP();
	}
	
	public void WinScore() {
		// Sets a fixed total of 30000 for GetScore.
		m_nAttackScore = 15000;
		m_nDistScore   = 15000;
	}
	
	public int GetScore() {
		return m_nAttackScore + m_nDistScore;
	}

	public CChrWork CreateUnitWork(int no) {
		CForceUnit unit = GetUnit(no);
		CChrWork work = GetUnitWork(no);
		work.Set(Vari.GetChrPrm(unit.m_nPrm));
		work.m_vPos.z = unit.m_nZPos;
		if(!GetFlag(F_ENEMY)) {
			work.m_vPos.x = unit.m_nXPos;
			work.SetVect(Calc3D.DEGtoRAD(unit.m_nVect));
		} else {
			//敵側は左右反転して配置
			work.m_vPos.x = Slg.FIELD_WIDTH - unit.m_nXPos;
			// Enemy units are mirrored: X becomes FIELD_WIDTH minus X and a facing of 90 degrees
			// becomes 270.
			work.SetVect(Calc3D.DEGtoRAD(360 - unit.m_nVect));
			work.SetFlag(CChrWork.MONSTER);
		}
		// Records the facing after placement as the unit's starting direction.
		work.m_fStartVect = work.m_fVect;
		return work;	
	}

	public int LoadPass_Header() {
		int place=PASS_HEADER + 1;	//マジックナンバー
		m_nGold = ReadWord(place);
		place+=2;
		int i=0;
		do {
			// Reads back the ten flag values from the entries CreatePass_Header wrote.
			m_EvtFlag.SetValue(i, m_anPassTable[place]);
			place++;
		} while(++i < PASS_FLAG);		
		return Def.PASSERR_SUCCESS;	

	}

	public CForceUnit GetFreeUnit() {
		int i=0;
		do {
			if(!m_aUnit[i].IsUse()) {
				return m_aUnit[i];
			}
		} while(++i<MAX_FORCE_UNIT);
		// Returns null only when all 32 slots are in use.
		return null;
	}
	
	public int ChrWorkToUnitNo(int work) {
		if(!GetFlag(F_ENEMY)) return work-Slg.START_CHAR_PLAYER;
		  	   		  return work-Slg.START_CHAR_ENEMY;
	}

	public int LoadPassWord(String str) {
		int no = 0; 
		int ver = _ps_LoadVersion(str);

		int pass_length;
		// The version picks the table length, 124 entries before version 100 and 194 from it on.
		if(ver < 100) pass_length = PASS_LENGTH_V000;
        else          pass_length = PASS_LENGTH_V100;
		_ps_Init(pass_length);

		no = _ps_LoadPassWord(str);	//CBasePassWord
		// Stops at the first step that fails and returns its error code; the header and units are
		// read only after this step succeeds.
		if(no != Def.PASSERR_SUCCESS) return no;

		no = LoadPass_Header();	//CForce
		if(no != Def.PASSERR_SUCCESS) return no;

		return LoadPass_Unit();	//CForce
	}
}
