/**
 * Keeps two flag sets: one of 200 game-ability slots, which can also hold values, and one of 120
 * kinds. Reflesh rebuilds the kind set from the slot set by looking up the skill data kind of each
 * set slot, so the kind flags match the slots only after Reflesh runs. Calling Start and then
 * NextGame repeatedly walks the set slots in ascending order. Set copies both sets from another
 * instance.
 */
class CAbility{
	static final int MAX_GABI_LIST		=200;
	static final int MAX_SAVE_GABI		=112;
	static final int MAX_FABI_LIST		=120;

	static final int ABI_ATT_FIR	=	1;
	static final int ABI_ATT_WAT	=	2;
	static final int ABI_ATT_AIR	=	3;
	static final int ABI_ATT_EAR	=	4;
	static final int ABI_ATT_HOL	=	5;
	static final int ABI_ATT_POI	=	6;
	static final int ABI_ATT_CON	=	7;
	static final int ABI_ATT_CUR	=	8;

	static final int ABI_FIR_1_2	=	9;
	static final int ABI_WAT_1_2	=	10;
	static final int ABI_AIR_1_2	=	11;
	static final int ABI_EAR_1_2	=	12;
	static final int ABI_HOL_1_2	=	13;
	static final int ABI_POI_1_2	=	14;
	static final int ABI_CON_1_2	=	15;
	static final int ABI_CUR_1_2	=	16;

	static final int ABI_FIR_1_4	=	17;
	static final int ABI_WAT_1_4	=	18;
	static final int ABI_AIR_1_4	=	19;
	static final int ABI_EAR_1_4	=	20;
	static final int ABI_HOL_1_4	=	21;
	static final int ABI_POI_1_4	=	22;
	static final int ABI_CON_1_4	=	23;
	static final int ABI_CUR_1_4	=	24;

	static final int ABI_FIR_INV	=	25;
	static final int ABI_WAT_INV	=	26;
	static final int ABI_AIR_INV	=	27;
	static final int ABI_EAR_INV	=	28;
	static final int ABI_HOL_INV	=	29;
	static final int ABI_POI_INV	=	30;
	static final int ABI_CON_INV	=	31;
	static final int ABI_CUR_INV	=	32;

	static final int ABI_FIR_ABS	=	33;
	static final int ABI_WAT_ABS	=	34;
	static final int ABI_AIR_ABS	=	35;
	static final int ABI_EAR_ABS	=	36;
	static final int ABI_HOL_ABS	=	37;
	static final int ABI_POI_ABS	=	38;
	static final int ABI_CON_ABS	=	39;
	static final int ABI_CUR_ABS	=	40;

	static final int ABI_FIR_WEK	=	41;
	static final int ABI_WAT_WEK	=	42;
	static final int ABI_AIR_WEK	=	43;
	static final int ABI_EAR_WEK	=	44;
	static final int ABI_HOL_WEK	=	45;
	static final int ABI_POI_WEK	=	46;
	static final int ABI_CON_WEK	=	47;
	static final int ABI_CUR_WEK	=	48;

	static final int ABI_BOSS		=	49;

	static final int ABI_SHOP_HP	=	50;	//HP
	static final int ABI_SHOP_SPEED	=	51;	//SPEED
	static final int ABI_SHOP_STR	=	52;	//STRENGTH
	static final int ABI_SHOP_SLOW	=	53;	//SLOW
	static final int ABI_SHOP_INV	=	54;	//INVISIBLE
	static final int ABI_SHOP_HISP	=	55;

	private CFlag2 m_GameM	= new CFlag2();
	private CFlag2 m_Flag	= new CFlag2();

	/**
	 * Cursor for NextGame; it starts at 0 and Start puts it back to 0.
	 */
	private int m_nSearch;
	
	public void		SetGameValueM(int nIndex,int nValue){m_GameM.SetValue(nIndex,nValue);}

	public void Start(){
		m_nSearch = 0;
	}

	public void Set(CAbility ability){
		m_GameM.Set(ability.m_GameM);
		m_Flag.Set(ability.m_Flag);
	}
	public boolean GetGameAbi(int nIndex){
		return m_GameM.GetFlag(nIndex);
	}


	public boolean GetFlagAbi(int nIndex){
		return m_Flag.GetFlag(nIndex);
	}

	public void ResetFlagAbi(int nIndex){
		m_Flag.ResetFlag(nIndex);
	}

	public int GetGameValueM(int nIndex){
		return m_GameM.GetValue(nIndex);
	}

	/**
	 * Returns the next set slot at or after the cursor and moves the cursor one past it, so
	 * repeated calls yield each set slot once. Once the cursor reaches 200 it returns -1, and
	 * keeps doing so until Start is called. Example: with slots 3 and 7 set, calls after Start
	 * return 3, then 7, then -1.
	 */
	public int NextGame(){
		while(m_nSearch<MAX_GABI_LIST){
			if(GetGameAbi(m_nSearch)){
				return m_nSearch++;
			}
			++m_nSearch;
		}
		return -1;
	}

	CAbility(){
		Init();
	}
	/**
	 * Creates the slot set with 200 entries and the kind set with 120; the constructor calls this.
	 */
	public void Init(){
		m_GameM.Create(MAX_GABI_LIST);
		m_Flag.Create(MAX_FABI_LIST);
	}

	/**
	 * Clears every kind flag first, so a kind stays set only while some set slot still maps to it;
	 * several slots sharing one kind set it once.
	 */
	public void Reflesh(){
			m_Flag.ClearFlag();
			for(int i=0;i<MAX_GABI_LIST;i++){
				if(GetGameAbi(i)){
					m_Flag.SetFlag(Vari.GetSkillData(i).m_nKind);
				}
			}
	}
	public void SetGameAbiM(int nIndex){
		m_GameM.SetFlag(nIndex);
	}
	public boolean GetGameAbiM(int nIndex){
		return m_GameM.GetFlag(nIndex);
	}	
	public void ResetGameAbiM(int nIndex){
		m_GameM.ResetFlag(nIndex);
	}	
	public void SetFlagAbi(int nIndex){
		m_Flag.SetFlag(nIndex);
	}
}
