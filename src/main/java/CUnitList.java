/**
 * Static tables for a paged unit grid: GetPrm maps a page and slot to a character parameter number
 * or, from UNIT_ABI_START up, an ability code, and the Abi getters index per-ability name, gold
 * and help ids by that code minus UNIT_ABI_START.
 */
class CUnitList
{
	static final int NO_PRM = -1;
	static final int UNIT_ABI_START = 90;
	static final int UNIT_HP_UP = 90;
	static final int UNIT_SPEED_UP = 91;
	static final int UNIT_STR_UP = 92;
	static final int UNIT_SLOW = 93;
	static final int UNIT_INVISIBLE = 94;
	static final int UNIT_HISP = 95;

	static final int MAX_UNIT_PAGE = 6;
	static final int MAX_UNIT_POS = 6;

	/**
	 * NO_PRM marks an empty slot, so GetPrm also returns it for in-range coordinates such as page
	 * 5, positions 3 to 5.
	 */
	static final int UNIT_LIST[][] = 
			{
					{  6, 27, 30, 21,  8, 49 },
					{  1, 23, 31, 28, 15, 47 },
					{ 20, 18, 32, 42, 24, 44 },
					{ 13,  4, 33,  2,  5, 38 },
					{ UNIT_HP_UP,   UNIT_SPEED_UP, UNIT_STR_UP, UNIT_SLOW, UNIT_INVISIBLE, UNIT_HISP },
					{ 46, 40, 52, NO_PRM, NO_PRM, NO_PRM }
			};

	static final String ABI_NAME_LIST[] = { "ＨＰアップ", "速度アップ", "攻撃アップ", "速度低下", "無敵", "超速度" };
	/**
	 * Each row holds gold, then two help ids; ability 3 costs 10 with help ids 37 and 0.
	 */
	static final int ABI_DATA_LIST[][] = 
			{
			 { 50, 34, 0 },
			 { 50, 35, 0 },
			 { 50, 36, 0 }, 
			 { 10, 37, 0 },
			 { 150, 38, 0 }, 
			 { 150, 39, 0 } 
			};

	/**
	 * abi must be 0..5; there is no range check here, unlike GetPrm.
	 */
	static public int GetAbiGold(int abi)
	{
		return ABI_DATA_LIST[abi][0];
	}

	static public int GetAbiHelp(int abi, int no)
	{
		// no picks the first (0) or second (1) help id.
		return ABI_DATA_LIST[abi][1 + no];
	}

	static public int GetPrm(int page, int pos)
	{
		if ( page < 0 || page >= MAX_UNIT_PAGE )
			return NO_PRM;

		if ( pos < 0 || pos >= MAX_UNIT_POS )
			return NO_PRM;

		return UNIT_LIST[page][pos];
	}

	static public String GetAbiName(int no)
	{
		return ABI_NAME_LIST[no];
	}
}
