/**
 * Loads a game's fixed-layout system data file through CFileJip, then exposes the values through
 * getters. Load reads a header of counts and settings in one fixed sequence, then calls the table
 * loaders in file order. Each loader sizes its array from a count read in the header. The file is
 * one sequential stream, so every read depends on all earlier reads having consumed exactly the
 * right amount. The getters return stored values or array entries and do not check bounds.
 */
class CSystemData extends CFlag
{
	/**
	 * Number of bytes Load reads into m_anSaveHdr; GetSaveHdr indexes this array from 0.
	 */
	static final int	SAVE_HDR_LENGTH	= 4;
	static final int	SAVEHDR_SERIES	= 1;
	static final int	SAVEHDR_LV		= 2;
	static final int	SAVEHDR_NAME	= 3;
	static final int	SAVEHDR_VER		= 4;

	/**
	 * Load always reads exactly this many entries into m_anCoinList, whatever m_nCoinCount holds.
	 */
	static final int	COINLIST_LENGTH	= 16;

	private	int			m_nID;
	private	int			m_nSeries;
	private	int			m_nVer;
	private	int			m_nStartMap;
	private	int			m_nStartX;
	private	int			m_nStartZ;
	private	int			m_nStartV;
	private	int			m_nStartEvent;
	private	int			m_nInitEvent;
	private	int			m_nLoadCount;
	private	int			m_nEquipMode;
	private	int			m_nEquipCount;
	private	int			m_nEqNameCount;
	private	int			m_nMchTable;
	private	int			m_nMchCount;
	private	int			m_nCharCount;
	private	int			m_nSeCount;
	private	int			m_nImgCount;
	private	int			m_nMaxItem;
	private int			m_nSavePlayer;
	private int			m_nSaveAbility;
	private int			m_nSaveFlag;
	private	int			m_nTreOpen;
	private	int			m_nTreClose;
	private	int			m_nDamageMode;
	private int			m_nRevFlag;
	private int			m_nContFlagStart;
	private int			m_nContFlagEnd;
	private	int			m_nContItemStart;
	private	int			m_nContItemEnd;
	/**
	 * m_aMch and m_aChar are allocated inside Load from header counts but filled by LoadMch and
	 * LoadChar, so those two loaders need Load's header pass to have run first.
	 */
	private CMchData[]	m_aMch;
	private CCharData[]	m_aChar;
	private int[]		m_anMchTable;
	private CInitEquip[]	m_aEquip;
	private CEquipName[]	m_aEqName;
	private	int				m_nDoorCount;
	private	CDoorData[]		m_aDoor;
	private int[]		m_anSeTable;
	private int[]		m_anImgTable;
	private String		m_strSaveName;
	private int[]		m_anSaveHdr;
	private int			m_nPassLength;
	private int			m_nDummyLength;
	private String		m_strDefaultName;
	private int			m_nCoinFlag;
	private int			m_nCoinInt;
	private int			m_nCoinStart;
	private int			m_nCoinEnd;
	private int			m_nCoinCount;
	private	int[]		m_anCoinList;
	private	int			m_nPaintCount;
	private	CPaintData[]	m_aPaint;

	/**
	 * No range check here or in the other indexed getters, so an index outside the loaded table
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public int	GetLoadCharFile(int nNo){	return m_aChar[nNo].m_nFileNo;	}

	/**
	 * Each record is five slot bytes decoded by ReadEquipByte, then three bytes read and discarded
	 * so the next record starts in the right place; a count of 0 gives an empty array and reads
	 * nothing.
	 */
	public boolean	LoadEquip(CFileJip jip){
		m_aEquip = new CInitEquip[m_nEquipCount];
		for( int i=0; i<m_nEquipCount; i++ ){
			m_aEquip[i]	= new CInitEquip();
			m_aEquip[i].m_nWeapon	= ReadEquipByte(jip);
			m_aEquip[i].m_nArmor	= ReadEquipByte(jip);
			m_aEquip[i].m_nShield	= ReadEquipByte(jip);
			m_aEquip[i].m_nOther1	= ReadEquipByte(jip);
			m_aEquip[i].m_nOther2	= ReadEquipByte(jip);
			jip.ReadByte();
			jip.ReadByte();
			jip.ReadByte();
		}
		return	true;
	}

	/**
	 * Only the upper bound is checked, so an index equal to or above the count gives null, while a
	 * negative index still throws.
	 */
	public	CInitEquip GetEquip(int nNo){
		if( nNo >= m_nEquipCount ){	return	null;	}
		return	m_aEquip[nNo];
	}

	/**
	 * Returns false only when the file cannot be opened, after printing the file name; every table
	 * loader called below returns true.
	 */
	public	boolean	Load( String filename ){

		CFileJip jip = new CFileJip();
		if( !jip.Load(filename) ){
			System.out.println(filename + "/オープン失敗");
			return false;
		}
		
		// The ID and series keep ReadByte's raw value, whereas most other byte fields pass through
		// CFunc.Unsigned.
		m_nID			= jip.ReadByte();
		m_nSeries		= jip.ReadByte();
		m_nVer			= jip.ReadWord_();
		m_nStartMap		= CFunc.Unsigned( jip.ReadByte() );
		m_nStartX		= CFunc.Unsigned( jip.ReadByte() );
		m_nStartZ		= CFunc.Unsigned( jip.ReadByte() );
		m_nStartV		= CFunc.Unsigned( jip.ReadByte() );
		m_nLoadCount	= jip.ReadWord_();
		m_nStartEvent	= jip.ReadWord_();
		m_nMchTable		= CFunc.Unsigned( jip.ReadByte() );
		m_nMchCount		= CFunc.Unsigned( jip.ReadByte() );
		m_aMch			= new CMchData[m_nMchCount];
		m_nCharCount	= CFunc.Unsigned( jip.ReadByte() );
		m_aChar			= new CCharData[m_nCharCount];
		m_nEquipMode	= CFunc.Unsigned( jip.ReadByte() );
		m_nEquipCount	= CFunc.Unsigned( jip.ReadByte() );
		m_nEqNameCount	= CFunc.Unsigned( jip.ReadByte() );
		m_nInitEvent	= jip.ReadWord_();
		// This int is stored through the inherited CFlag SetValue, not in a field of this class.
		SetValue( jip.ReadInt_() );
		
		m_nTreOpen		= CFunc.Unsigned( jip.ReadByte() );
		m_nTreClose		= CFunc.Unsigned( jip.ReadByte() );
		m_nSeCount		= CFunc.Unsigned( jip.ReadByte() );
		m_nMaxItem		= CFunc.Unsigned( jip.ReadByte() );
		m_nSaveFlag		= jip.ReadWord_();
		m_nSavePlayer	= CFunc.Unsigned( jip.ReadByte() );
		m_nSaveAbility	= CFunc.Unsigned( jip.ReadByte() );
		m_nImgCount		= CFunc.Unsigned( jip.ReadByte() );
		m_nDamageMode	= CFunc.Unsigned( jip.ReadByte() );
		m_nRevFlag		= jip.ReadWord_();
		// Fixed-length reads: the save name takes 16 and the default name, below, takes 8.
		m_strSaveName	= jip.ReadString(16);
		m_anSaveHdr		= new int[SAVE_HDR_LENGTH];
		for( int i=0; i<SAVE_HDR_LENGTH; i++ ){
			m_anSaveHdr[i] = CFunc.Unsigned( jip.ReadByte() );
		}
		m_strDefaultName	= jip.ReadString(8);
		m_nPassLength		= CFunc.Unsigned( jip.ReadByte() );
		m_nDummyLength		= CFunc.Unsigned( jip.ReadByte() );
		m_nContItemStart	= CFunc.Unsigned( jip.ReadByte() );
		m_nContItemEnd		= CFunc.Unsigned( jip.ReadByte() );
		m_nContFlagStart	= jip.ReadWord_();
		m_nContFlagEnd		= jip.ReadWord_();
		m_nDoorCount		= CFunc.Unsigned( jip.ReadByte() );
		m_nCoinInt			= CFunc.Unsigned( jip.ReadByte() );
		m_nCoinFlag			= jip.ReadWord_();
		m_nCoinStart		= CFunc.Unsigned( jip.ReadByte() );
		m_nCoinEnd			= CFunc.Unsigned( jip.ReadByte() );
		m_nCoinCount		= CFunc.Unsigned( jip.ReadByte() );
		m_nPaintCount		= CFunc.Unsigned( jip.ReadByte() );
		m_anCoinList		= new int[COINLIST_LENGTH];
		for( int i=0; i<COINLIST_LENGTH; i++ ){
			m_anCoinList[i] = CFunc.Unsigned( jip.ReadByte() );
		}

		// Calls must follow the file layout: mch table, mch data, characters, equipment, equipment
		// names, sound table, image table, doors, paint data. Swapping any two would read the
		// wrong bytes for both.
		if( !LoadMchTable(jip) )	return	false;
		if( !LoadMch(jip) )		return	false;
		if( !LoadChar(jip) )	return	false;
		if( !LoadEquip(jip) )	return	false;
		if( !LoadEquipName(jip) ){	return	false;	}
		if( !LoadSe(jip) )		return	false;
		if( !LoadImgTable(jip) ){	return	false;	}
		if( !LoadDoorData(jip) ){	return	false;	}
		if( !LoadPaintData(jip) )	{	return	false;	}
		return	true;
	}
	
	public	int	GetContItemStart() { return m_nContItemStart; }
	public	int	GetCoinEnd()	{ return	m_nCoinEnd; }
	public	int	GetStartZPos()	{	return	m_nStartZ;	}
	public	int	GetLoadCharPos(int nNo)	{	return	m_aChar[nNo].m_nLoadPos;	}

	/**
	 * Each record holds five fixed 8-length strings in the same slot order that LoadEquip uses.
	 */
	public	boolean	LoadEquipName(CFileJip jip){
		m_aEqName = new CEquipName[m_nEqNameCount];
		for( int i=0; i<m_nEqNameCount; i++ ){
			m_aEqName[i] = new CEquipName();
			m_aEqName[i].m_strWeapon	= jip.ReadString(8);
			m_aEqName[i].m_strArmor		= jip.ReadString(8);
			m_aEqName[i].m_strShield	= jip.ReadString(8);
			m_aEqName[i].m_strOther1	= jip.ReadString(8);
			m_aEqName[i].m_strOther2	= jip.ReadString(8);
		}
		return	true;
	}

	public	CEquipName	GetEquipName(int nNo){	return	m_aEqName[nNo];	}
	public	String		GetDefaultName(){	return	m_strDefaultName;	}
	public	int			GetMchTableCount(){	return	m_nMchTable;	}
	public	int			GetCoinInt(){	return	m_nCoinInt;		}
	public	CPaintData GetPaint(int nNo)	{	return	m_aPaint[nNo];	}

	public	int	GetStartMapNo(){	return	m_nStartMap;	}
	public	int GetCoinFlag(){		return	m_nCoinFlag;	}
	public	CDoorData GetDoor(int nNo){
		return	m_aDoor[nNo];
	}

	/**
	 * Reads with ReadWord, not the ReadWord_ used for most header words; LoadMchTable does the
	 * same.
	 */
	public	boolean	LoadImgTable(CFileJip jip){
		m_anImgTable = new int[m_nImgCount];
		for( int i=0; i<m_nImgCount; i++ ){
			m_anImgTable[i] = jip.ReadWord();
		}
		return	true;
	}
	public	int GetContFlagStart(){ return	m_nContFlagStart; }
	/**
	 * Does not allocate; fills the m_aChar array sized by Load, taking each entry's load position
	 * and then its file number.
	 */
	public	boolean	LoadChar(CFileJip jip){
		for( int i=0; i<m_nCharCount; i++ ){
			m_aChar[i] = new CCharData();
			m_aChar[i].m_nLoadPos = jip.ReadWord_();
			m_aChar[i].m_nFileNo  = jip.ReadWord_();
		}
		return	true;
	}

	public	boolean LoadSe(CFileJip jip){
		m_anSeTable = new int[m_nSeCount];
		for( int i=0; i<m_nSeCount; i++ ){
			m_anSeTable[i] = CFunc.Unsigned( jip.ReadByte() );
		}
		return	true;
	}

	public	int GetSe(int nNo){	return	m_anSeTable[nNo];	}
	public	String	GetSaveName(){					return	m_strSaveName;		}
	public	int		GetSaveHdr(int nNo){			return	m_anSaveHdr[nNo];	}
	
	/**
	 * Each record holds an unsigned number, a direction byte kept signed, a word file number and
	 * an int flag.
	 */
	public	boolean	LoadMch(CFileJip jip){
		for( int i=0; i<m_nMchCount; i++ ){
			m_aMch[i] = new CMchData();
			m_aMch[i].m_nNo = CFunc.Unsigned( jip.ReadByte() );
			m_aMch[i].m_nVect = jip.ReadByte();
			m_aMch[i].m_nFileNo = jip.ReadWord_();
			m_aMch[i].m_nFlag = jip.ReadInt_();
		}
		return	true;
	}

	public	int	GetGameID(){		return	m_nID;			}

	public	int	GetTreasureOpen(){	return	m_nTreOpen;		}
	public	int	GetMaxItem(){		return	m_nMaxItem;		}
	public	int	GetEquipMode(){		return	m_nEquipMode;	}
	public	int	GetStartXPos(){		return	m_nStartX;		}
	public	int	GetSavePlayer(){	return	m_nSavePlayer;	}
	public	int	GetImg( int nNo ){	return	m_anImgTable[nNo];	}


	/**
	 * After the word flag come three unsigned bytes and then three discarded bytes.
	 */
	public	boolean	LoadPaintData( CFileJip jip){
		m_aPaint = new CPaintData[m_nPaintCount];
		for( int i=0; i<m_nPaintCount; i++ ){
			m_aPaint[i] = new CPaintData();
			m_aPaint[i].m_nFlag = jip.ReadWord_();
			m_aPaint[i].m_nSrcGround = CFunc.Unsigned( jip.ReadByte() );
			m_aPaint[i].m_nDstGround = CFunc.Unsigned( jip.ReadByte() );
			m_aPaint[i].m_nDstMap    = CFunc.Unsigned( jip.ReadByte() );
			jip.ReadByte();
			jip.ReadByte();
			jip.ReadByte();
		}
		return	true;
	}

	public	int	GetLoadCharCount(){ return	m_nCharCount;	}
	public	int	GetLoadCount()	{	return	m_nLoadCount;	}
	public	int	GetSeCount()	{	return	m_nSeCount;		}
	public	int	GetContItemEnd()	{	return	m_nContItemEnd;	}
	public	int	GetDoorCount()		{	return	m_nDoorCount;	}
	public	int	GetInitEvent()		{	return	m_nInitEvent;	}
	public	int	GetMchDataCount()	{	return	m_nMchCount;	}
	public	int	GetImgCount()		{	return	m_nImgCount;	}
	public	int	GetDamageMode()	{	return	m_nDamageMode;	}
	public	int	GetSaveFlag()	{	return	m_nSaveFlag;	}
	public	int	GetRevFlag()	{	return	m_nRevFlag;	}
	/**
	 * The table length comes from the header count that GetMchTableCount also returns.
	 */
	public	boolean LoadMchTable(CFileJip jip)
	{
		m_anMchTable = new int[m_nMchTable];
		for( int i=0; i<m_nMchTable; i++ ){
			m_anMchTable[i] = jip.ReadWord();
		}
		return	true;
	}
	public	int	GetMchTable(int nNo)	{	return	m_anMchTable[nNo];	}
	public	int	GetCoinStart()		{	return	m_nCoinStart;	}
	public	int	GetCoinCount()		{	return	m_nCoinCount;	}

	public	int	GetSeries()			{	return	m_nSeries;		}
	public	int	GetPaintCount()		{	return	m_nPaintCount;	}
	public	int	GetCoinList(int nNo){	return	m_anCoinList[nNo];	}

	/**
	 * A stored 255 becomes -1, and any other value is returned unchanged, so 3 stays 3.
	 */
	public	int	ReadEquipByte(CFileJip jip){
		int nNo = CFunc.Unsigned( jip.ReadByte() );
		if( nNo == 255 ){	return	-1;	}
		return	nNo;
	}
	
	public	int	GetContFlagEnd()	{	return	m_nContFlagEnd;	}
	public	int	GetPassLength()		{	return	m_nPassLength;	}
	public	int	GetDummyLength()	{	return	m_nDummyLength; }
	/**
	 * Scales the stored count by π/2 as a float: 0 gives 0, 1 gives about 1.5708, 2 gives about
	 * 3.1416.
	 */
	public	float	GetStartVect()	{	return	m_nStartV * 1.5707964F;	}

	/**
	 * Four unsigned bytes per door, in the order item, pattern, open and sound.
	 */
	public	boolean	LoadDoorData(CFileJip jip){
		m_aDoor = new CDoorData[m_nDoorCount];
		for( int i=0; i<m_nDoorCount; i++ ){
			m_aDoor[i] = new CDoorData();
			m_aDoor[i].m_nItem = CFunc.Unsigned( jip.ReadByte() );
			m_aDoor[i].m_nPat  = CFunc.Unsigned( jip.ReadByte() );
			m_aDoor[i].m_nOpen  = CFunc.Unsigned( jip.ReadByte() );
			m_aDoor[i].m_nSe  = CFunc.Unsigned( jip.ReadByte() );
		}
		return	true;
	}
	public	CMchData	GetMchData(int nNo) {	return	m_aMch[nNo];	}

	public	int	GetTreasureClose() {return	m_nTreClose;	}
	public	int GetSaveAbility() {	return	m_nSaveAbility;		}
	public	int GetStartEvent()	{	return	m_nStartEvent;		}
	public	int	GetVersion()	{	return	m_nVer;				}
};
