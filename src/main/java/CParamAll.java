/**
 * Reads a packed game data file into in-memory tables and serves them by index: character
 * parameters, palettes, growth data, drop items, items, skills, help text, synthesis recipes,
 * status-to-ability entries and reverse-side pairs. Load opens the file through CFileJip and reads
 * a header of counts into the count fields. It then calls the section loaders one after another on
 * the same reader, so each loader starts where the previous one stopped. The recipe,
 * status-to-ability and reverse-side tables are only built when their count is nonzero and
 * otherwise stay null. Every getter needs Load to have succeeded first.
 */
class CParamAll
{
    private int                 m_nPrmCount;			//データ数
    private int					m_nPalCount;			//パレット数
    private int					m_nPrmUpCount;			//成長データ数
    private int					m_nItemCount;			//アイテム数
    private int					m_nSkillCount;            //魔法数
    private int					m_nDropCount;			//ドロップアイテム数
    private int					m_nRecipeCount;           //合成レシピ数
    /**
     * Unlike the other counts, this comes from a 16-bit ReadWord_ rather than a single unsigned
     * byte, so it is not capped at 255.
     */
    private int                 m_nHelpCount;           //ヘルプデータ
    private int                 m_nStsAbiCount;         //ステータス→能力合成データ
    private int                 m_nRevSideCount;       //反対のステータスデータサイド
    private int                 m_nAnimCount;       //個別アニメデータ数
    private CChrParam[]			m_aPrm;				//キャラクタパラメータ
    private CPalManage			m_Palette;				//パレット
    private CPrmUp[]			m_aPrmUp;				//成長データ
    private CDropItem[]			m_aDrop;				//ドロップアイテム
    private CItemData[]			m_aItem;				//アイテムデータ
    private CSkillData[]		m_aSkill;                 //魔法データ
    private CHelpData[]			m_aHelp;                //ヘルプデータ
    /**
     * Stays null when the header's recipe count is zero, which is why GetRecipeCount checks for
     * null before asking it.
     */
    private CRecipe			    m_Recipe;              //合成レシピ
    /**
     * Null when the header count is zero, and GetStsAbi hands that null straight to the caller.
     */
    private CStsAbi			    m_StsAbi;              //ステータス→能力合成データ
    /**
     * Null when the header count is zero, and GetRevSide returns it as is.
     */
    private CRevSide			m_RevSide;            //逆のステータスの方向
    private CAnim				m_Anim;                 //個別アニメ

    /**
     * One slot per item kind, holding the work number of the first item of that kind in file
     * order, or -1 if the file has no item of that kind; LoadItem fills it.
     */
    private int[]				m_anEqStart = new int[Def.IK_MAX];

    //レシピが無い場合は0
    public int GetRecipeCount(){return m_Recipe == null ? 0 : m_Recipe.GetCount();}

    /**
     * Each palette is a count byte followed by that many source/destination byte pairs, stored in
     * order as the palette's color entries.
     */
    private boolean LoadPalette(CFileJip p_Jip)
    {
        m_Palette = new CPalManage();
        m_Palette.Create(m_nPalCount);
        for( int i=0; i<m_nPalCount; i++ )
        {
            CPalObj pPal = m_Palette.Get(i);
            int nDatCount = CFunc.Unsigned( p_Jip.ReadByte() );
            int nSrc,nDst;
            pPal.Create(nDatCount);
            for( int j=0; j<nDatCount; j++ )
            {
                nSrc = CFunc.Unsigned( p_Jip.ReadByte() );      //変換元
                nDst = CFunc.Unsigned( p_Jip.ReadByte() );      //変換先
                // 0xFF is the only destination turned into -1, so stored destinations run 0 to 254
                // or -1; for example, the pair 0x10, 0xFF stores source 16 and destination -1.
                if( nDst == 0xFF ){ nDst = -1; }
                pPal.SetColor(j, nSrc, nDst);
            }
        }
        // Nothing here can report failure, so Load's check on this call never stops loading.
        return true;
    }

    //--------------------------------------------------------------
    //	関数		：Load
    //	説明		：データ読み込み
    //	引数		: STR p_strName : データファイル名
    //	返値		：成功失敗
    //--------------------------------------------------------------
    public boolean Load( final String p_strName )
    {
        CFileJip fileJip = new CFileJip();
        // A failed file load returns before any header byte is read, so earlier counts and tables
        // are left unchanged.
        if( !fileJip.Load(p_strName) ){return false;}

        //ヘッダを読み込む
        m_nPrmCount = CFunc.Unsigned(fileJip.ReadByte());   //データ数
        m_nPrmUpCount = CFunc.Unsigned(fileJip.ReadByte());	//成長データ数
        m_nPalCount = CFunc.Unsigned(fileJip.ReadByte());	//パレット数
        m_nItemCount = CFunc.Unsigned( fileJip.ReadByte() );	//アイテム総数
        m_nHelpCount = fileJip.ReadWord_();			//ヘルプデータ
        m_nSkillCount = CFunc.Unsigned(fileJip.ReadByte());    //スキル項目
        m_nDropCount = CFunc.Unsigned(fileJip.ReadByte());	//ドロップアイテム数
        m_nRecipeCount = CFunc.Unsigned( fileJip.ReadByte() );	//合成レシピ数
        m_nStsAbiCount = CFunc.Unsigned( fileJip.ReadByte() );	//ステータス→能力合成
        m_nRevSideCount = CFunc.Unsigned(fileJip.ReadByte());  //逆のステータス変換
        // This header byte is read and discarded, which leaves the reader at the start of the
        // first section.
        fileJip.ReadByte();

        // The sections are read in a different order from the header counts (palettes come second,
        // drops before items, help after skills). Each loader consumes bytes from the current
        // position, so changing this order misreads every later section. A false return stops here
        // and leaves the tables loaded so far in place.
        if (!LoadPrm(fileJip))      return false;
        if (!LoadPalette(fileJip))  return false;
        if (!LoadPrmUp(fileJip))    return false;
        if (!LoadDrop(fileJip))     return false;
        if (!LoadItem(fileJip))     return false;
        if (!LoadSkill(fileJip))    return false;
        if (!LoadHelp(fileJip))     return false;
        if (!LoadRecipe(fileJip))   return false;
        if (!LoadStsAbi(fileJip))   return false;
        if (!LoadRevSide(fileJip))  return false;

        // Runs only after every section has loaded without failure, so each character's
        // SetEquipPrmAll sees fully read data.
        SetAllParam();				//パラメータ調整

        return true;
    }

    //--------------------------------------------------------------
    //	関数		：LoadRevSide
    //	説明		：ステータスサイドデータ読み込み
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadRevSide(CFileJip p_Jip)
    {
        // A zero count reads no bytes and leaves m_RevSide null.
        if( m_nRevSideCount == 0 ){ return true; }

        m_RevSide = new CRevSide();
        m_RevSide.Create(m_nRevSideCount);
        for( int i=0; i<m_nRevSideCount; i++ )
        {
            // Each entry is exactly two unsigned bytes, a source followed by a destination.
            int nSrc = CFunc.Unsigned( p_Jip.ReadByte() );
            int nDst = CFunc.Unsigned( p_Jip.ReadByte() );

            m_RevSide.Set(i,nSrc,nDst);
        }

        return true;
    };

    public CPalObj GetPalette( int p_nIdx )
    {
        // No range check is done here, and m_Palette is only created by a successful Load.
        return m_Palette.Get(p_nIdx);
    }

    //****************************************************************
    //
    //　　private
    //
    //****************************************************************
    //--------------------------------------------------------------
    //	関数		：LoadPrm
    //	説明		：パラメータ読み込み
    //	引数		: p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadPrm( CFileJip p_Jip )
    {
        // Each character record has a fixed layout, and the order of the reads below is that
        // layout; adding or moving a read shifts every later record and section.
        m_aPrm = new CChrParam[m_nPrmCount];
        for( int i=0; i<m_nPrmCount; i++ )
        {
            m_aPrm[i] = new CChrParam();
            CChrParam pPrm = m_aPrm[i];
            // The name takes a fixed 14 bytes.
            pPrm.SetName( p_Jip.ReadString(14) );	//名前
            pPrm.m_nChrH	= p_Jip.ReadWord();
            pPrm.m_nChrL	= p_Jip.ReadWord();				//キャラ
            pPrm.m_nAnim	= CFunc.Unsigned( p_Jip.ReadByte() );		//アニメータイプ
            pPrm.m_nColor	= CFunc.Unsigned( p_Jip.ReadByte() );		//パレット変換
            // Scale is stored in hundredths and applied to all three axes, so a word of 150 gives
            // 1.5 on x, y and z.
            float fScale = p_Jip.ReadWord() * 0.01f;
            pPrm.m_vScale.x = fScale;
            pPrm.m_vScale.y = fScale;
            pPrm.m_vScale.z = fScale;
            pPrm.m_fSpeed	= p_Jip.ReadWord();				//移動速度
            pPrm.m_fHitSize	= p_Jip.ReadWord();				//当たり判定サイズ
            pPrm.m_nHaneChrL= p_Jip.ReadWord();				//反射キャラ(下位)
            pPrm.SetValue( p_Jip.ReadInt() );				//パラメータ値
            pPrm.m_nHP		= p_Jip.ReadInt();
            // Current and maximum HP start equal, and so do MP and the current and base reflect
            // speed below.
            pPrm.m_nMaxHP	= pPrm.m_nHP;
            pPrm.m_nMP		= p_Jip.ReadWord();
            pPrm.m_nMaxMP	= pPrm.m_nMP;
            pPrm.m_fBHaneSpeed	= p_Jip.ReadWord();				//反射速度
            pPrm.m_fHaneSpeed	= pPrm.m_fBHaneSpeed;
            pPrm.SetStr_Base( p_Jip.ReadWord() );			//力
            pPrm.SetInt_Base( p_Jip.ReadWord() );			//知力
            pPrm.SetDef_Base(p_Jip.ReadWord());            //防御
            pPrm.SetDex_Base(p_Jip.ReadWord());            //器用さ
            pPrm.m_nExp		= p_Jip.ReadWord();				//経験値
            pPrm.m_nGold	= p_Jip.ReadWord();				//金
            pPrm.m_nLV		= CFunc.Unsigned( p_Jip.ReadByte() );		//レベル
            pPrm.m_nAlgo	= CFunc.Unsigned( p_Jip.ReadByte() );		//アルゴリズム
            pPrm.m_nItem1   = CFunc.Unsigned( p_Jip.ReadByte() );      //所持アイテム１
            pPrm.m_nItem2   = CFunc.Unsigned( p_Jip.ReadByte() );      //所持アイテム２
            // CChrParam.MAX_FILE_ABI ability bytes are read, however many slots m_anAbi has beyond
            // that.
            for( int j=0; j<CChrParam.MAX_FILE_ABI; j++ ){ pPrm.m_anAbi[j] = CFunc.Unsigned( p_Jip.ReadByte() ); }
            pPrm.m_nAP = CFunc.Unsigned( p_Jip.ReadByte() );
            pPrm.m_nAct     = CFunc.Unsigned(p_Jip.ReadByte());    //アクションNo
            pPrm.m_nShotPrm = CFunc.Unsigned(p_Jip.ReadByte());    //打ち出し弾道
            pPrm.m_nSe      = CFunc.Unsigned(p_Jip.ReadByte());    //攻撃時効果音
            pPrm.m_fDisp    = p_Jip.ReadWord();                    //分散値
            // The record ends with two bytes that are read and discarded so that the next record
            // starts in the right place.
            p_Jip.ReadByte();
            p_Jip.ReadByte();
        }
        return true;
    }

    //--------------------------------------------------------------
    //	関数		：LoadHelp
    //	説明		：ヘルプデータ読み込み
    //	引数		: p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadHelp( CFileJip p_Jip )
    {
        // Each help entry is a fixed 32-byte string, and there is nothing else in the record.
        m_aHelp = new CHelpData[m_nHelpCount];
        for( int i=0; i<m_nHelpCount; i++ )
        {
            m_aHelp[i] = new CHelpData();
            m_aHelp[i].m_strText = p_Jip.ReadString(32);
        }
        return true;
    }

    //--------------------------------------------------------------
    //	関数		：LoadStsAbi
    //	説明		：ステータス→ステータス&能力合成
    //	引数		：p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadStsAbi( CFileJip p_Jip )
    {
        // A zero count reads nothing and leaves m_StsAbi null.
        if( m_nStsAbiCount == 0 ){ return true; }

        m_StsAbi = new CStsAbi();
        m_StsAbi.Create(m_nStsAbiCount);
        for( int i=0; i<m_nStsAbiCount; i++ )
        {
            int nSts = CFunc.Unsigned( p_Jip.ReadByte() );
            int nAbi = CFunc.Unsigned( p_Jip.ReadByte() );
            // Each entry is two unsigned bytes followed by a 16-bit value from ReadWord_, kept as
            // a signed short.
            short nNum = p_Jip.ReadWord_();

            m_StsAbi.Set(i,nSts,nAbi,nNum);
        }
        return true;
    }

    public CChrParam GetPrm( int p_nIdx )
    {
        // No range check: an index outside 0 to m_nPrmCount-1 throws
        // ArrayIndexOutOfBoundsException.
        return m_aPrm[p_nIdx];
    }

    public CHelpData GetHelp( int p_nIdx )
    {
        // Out-of-range indexes, negative or at least m_nHelpCount, give null instead of an
        // exception.
        if( p_nIdx < 0 ) return null;
        if( p_nIdx >= m_nHelpCount ) return null;
        return m_aHelp[p_nIdx];
    }

    //--------------------------------------------------------------
    //	関数		：LoadDrop
    //	説明		：ドロップアイテム読み込み
    //	引数		: p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadDrop( CFileJip p_Jip )
    {
        // Each drop record is three words, two unsigned bytes, a word, an unsigned kind byte and
        // one discarded trailing byte.
        m_aDrop = new CDropItem[m_nDropCount];
        for( int i=0; i<m_nDropCount; i++ )
        {
            m_aDrop[i] = new CDropItem();
            CDropItem pDrop = m_aDrop[i];
            pDrop.m_nModelNo= p_Jip.ReadWord();
            pDrop.m_nZoom   = p_Jip.ReadWord();
            pDrop.m_nHitSize= p_Jip.ReadWord();
            pDrop.m_nAnim   = CFunc.Unsigned( p_Jip.ReadByte() );
            pDrop.m_nColor  = CFunc.Unsigned( p_Jip.ReadByte() );
            pDrop.m_nPower  = p_Jip.ReadWord();
            pDrop.m_nKind   = CFunc.Unsigned( p_Jip.ReadByte() );
            p_Jip.ReadByte();
        }
        return true;
    }

    public CDropItem GetDrop( int p_nIdx )
    {
        // No range check is done, unlike GetHelp and GetSkill.
        return m_aDrop[p_nIdx];
    }

    public CStsAbi GetStsAbi()
    {
        return m_StsAbi;
    }

    public CRevSide GetRevSide()
    {
        return m_RevSide;
    }

    public int GetStartIK( int p_nIdx )
    {
        // Gives -1 when no item of that kind was loaded; p_nIdx must lie in 0 to Def.IK_MAX-1.
        return m_anEqStart[p_nIdx];
    }

    public void SetAllParam()
    {
        // Covers exactly the m_nPrmCount characters read by LoadPrm, and Load calls it once after
        // all sections have been read.
        for( int i=0; i<m_nPrmCount; i++ )
        {
            m_aPrm[i].SetEquipPrmAll();
        }
    }

    //--------------------------------------------------------------
    //	関数		：LoadPrmUp
    //	説明		：成長データ読み込み
    //	引数		: p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadPrmUp( CFileJip p_Jip )
    {
        // Each growth record is seven words read in a fixed order, with no padding.
        m_aPrmUp	= new CPrmUp[m_nPrmUpCount];
        for( int i=0; i<m_nPrmUpCount; i++ )
        {
            m_aPrmUp[i] = new CPrmUp();
            m_aPrmUp[i].m_nHP	= p_Jip.ReadWord();		//最大HP成長値
            m_aPrmUp[i].m_nMP	= p_Jip.ReadWord();		//最大MP成長値
            m_aPrmUp[i].m_nHPs	= p_Jip.ReadWord();		//AP成長値
            m_aPrmUp[i].m_nStr	= p_Jip.ReadWord();		//力成長値
            m_aPrmUp[i].m_nInt	= p_Jip.ReadWord();		//知力成長値
            m_aPrmUp[i].m_nDef  = p_Jip.ReadWord();     //防御成長値
            m_aPrmUp[i].m_nDex  = p_Jip.ReadWord();     //器用さ成長値
        }

        return true;
    }

    //--------------------------------------------------------------
    //	関数		：LoadItem
    //	説明		：アイテム読み込み
    //	引数		: p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadItem( CFileJip p_Jip )
    {
        //=== 装備開始を設定 ===
        for( int i=0; i< Def.IK_MAX; i++ ){ m_anEqStart[i] = -1; }

        // The start table is reset to -1 first so that the first-of-kind test below sees every
        // kind as unset on each load.
        m_aItem = new CItemData[m_nItemCount];
        for( int i=0; i<m_nItemCount; i++ )
        {
            //=== パラメータ読み込み ===
            m_aItem[i] = new CItemData();
            CItemData pItem = m_aItem[i];
            pItem.m_strName = p_Jip.ReadString(14);
            pItem.m_nWorkNo = CFunc.Unsigned( p_Jip.ReadByte() );
            pItem.m_nKind = CFunc.Unsigned( p_Jip.ReadByte() );
            // Only the first item of each kind, in file order, sets that kind's start work number,
            // and later items of the same kind leave it alone. Example: items with kind 2, 2, 5
            // and work numbers 10, 11, 20 give m_anEqStart[2]=10 and m_anEqStart[5]=20, and every
            // other kind stays -1. m_nKind indexes the IK_MAX-entry array directly, so each kind
            // in the file must be 0 to IK_MAX-1.
            if( m_anEqStart[pItem.m_nKind] == -1 )
            { m_anEqStart[pItem.m_nKind] = pItem.m_nWorkNo; }
            pItem.m_nEquip = CFunc.Unsigned(p_Jip.ReadByte());
            pItem.m_nAlgo = CFunc.Unsigned(p_Jip.ReadByte());
            // These four stat bonuses skip CFunc.Unsigned, unlike the bytes around them, so they
            // keep the raw value ReadByte returns.
            pItem.m_nStr = p_Jip.ReadByte();
            pItem.m_nInt = p_Jip.ReadByte();
            pItem.m_nDef = p_Jip.ReadByte();	//防御
            pItem.m_nDex = p_Jip.ReadByte();	//器用
            pItem.m_nAbi1 = CFunc.Unsigned( p_Jip.ReadByte() );	//能力値１
            pItem.m_nAbi2 = CFunc.Unsigned( p_Jip.ReadByte() );	//能力値２
            pItem.m_nHelp	= p_Jip.ReadWord();					//ヘルプ
            pItem.m_nEffect	= p_Jip.ReadWord();					//効果
            // The price is the record's only full int, and it ends each item record.
            pItem.m_nGold = p_Jip.ReadInt();
        }

        return true;
    }

    //--------------------------------------------------------------
    //	関数		：LoadAnim
    //	説明		：アニメデータ読み込み
    //	引数		: p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadAnim( CFileJip p_Jip )
    {
        // A zero count reads nothing and leaves m_Anim null.
        if( m_nAnimCount == 0 ){ return true; }

        m_Anim = new CAnim();
        m_Anim.Create(m_nAnimCount);
        for( int i=0; i<m_nAnimCount; i++ )
        {
            CAnimData pData = m_Anim.Get(i);
            // If CAnim gives no entry for this index, loading stops part-way through the section
            // and reports failure.
            if( pData == null ){ return false; }
            pData.m_nCount = CFunc.Unsigned( p_Jip.ReadByte() );
            pData.m_nSpeed = CFunc.Unsigned( p_Jip.ReadByte() );
            pData.m_nMode = CFunc.Unsigned( p_Jip.ReadByte() );
            pData.m_nEnd = CFunc.Unsigned( p_Jip.ReadByte() );
            // After four header bytes, each entry holds CAnimData.MAX_ANIM_PATTERN animation bytes
            // and then the same number of part on/off bytes, as two separate runs rather than
            // interleaved pairs.
            for( int j=0; j<CAnimData.MAX_ANIM_PATTERN; j++ )
            { pData.m_anAnim[j] = CFunc.Unsigned( p_Jip.ReadByte() ); }	//アニメ
            for( int j=0; j<CAnimData.MAX_ANIM_PATTERN; j++ )
            { pData.m_anParts[j] = CFunc.Unsigned( p_Jip.ReadByte() ); }	//パーツON/OFF
        }

        return true;
    }

    /**
     * Neither getter checks the range, so a bad index throws ArrayIndexOutOfBoundsException.
     */
    public CPrmUp GetPrmUp( int p_nIdx ){ return m_aPrmUp[p_nIdx]; }
    public CItemData GetItem( int p_nIdx ){ return m_aItem[p_nIdx]; }

    //--------------------------------------------------------------
    //	関数		：LoadSkill
    //	説明		：魔法データ読み込み
    //	引数		：p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadSkill( CFileJip p_Jip )
    {
        m_aSkill = new CSkillData[m_nSkillCount];
        for( int i=0; i<m_nSkillCount ; i++ )
        {
            m_aSkill[i] = new CSkillData();
            CSkillData pData = m_aSkill[i];
            // Skill names take 16 bytes, compared with 14 for items and characters.
            pData.m_strName = p_Jip.ReadString(16);
            // The work number and target byte skip CFunc.Unsigned, unlike the item work number, so
            // they keep ReadByte's raw value.
            pData.m_nWorkNo = p_Jip.ReadByte();
            pData.m_nObject = p_Jip.ReadByte();
            pData.m_nKind	= p_Jip.ReadWord();
            pData.m_nMP		= p_Jip.ReadWord();
            pData.m_nHelp	= p_Jip.ReadWord();
        }
        return true;
    }

    //--------------------------------------------------------------
    //	関数		：LoadRecipe
    //	説明		：合成レシピ読み込み
    //	引数		：p_Jip : 読み込み元ファイル
    //	返値		：成功失敗
    //--------------------------------------------------------------
    private boolean LoadRecipe( CFileJip p_Jip )
    {
        // A zero count reads nothing and leaves m_Recipe null, which GetRecipeCount reports as 0.
        if( m_nRecipeCount == 0 ){ return true; }

        m_Recipe = new CRecipe();
        m_Recipe.Create(m_nRecipeCount);
        for( int i=0; i<m_nRecipeCount; i++ )
        {
            CRecipeData pData = m_Recipe.Get(i);
            // A missing entry from CRecipe stops loading part-way through and makes Load fail.
            if( pData == null ){ return false; }
            pData.m_nItem		= CFunc.Unsigned( p_Jip.ReadByte() );		//アイテム
            // All CRecipeData.MAX_SRC_ITEM source items are read first and then all their counts,
            // so m_anSrc[j] and m_anCount[j] describe the same ingredient.
            for( int j=0; j<CRecipeData.MAX_SRC_ITEM; j++ ){ pData.m_anSrc[j] 	= CFunc.Unsigned( p_Jip.ReadByte() ); }
            for( int j=0; j<CRecipeData.MAX_SRC_ITEM; j++ ){ pData.m_anCount[j]	= CFunc.Unsigned( p_Jip.ReadByte() ); }
            pData.m_nRecipe		= CFunc.Unsigned( p_Jip.ReadByte() );		//レシピ番号
        }
        return true;
    }

    //--------------------------------------------------------------
    //	関数		：GetSkill
    //	説明		：スキルデータ取得
    //	引数		：p_nIdx : インデックス
    //	返値		：スキルデータ(範囲外はnull)
    //--------------------------------------------------------------
    public CSkillData GetSkill( int p_nIdx )
    {
        if( p_nIdx < 0 ) return null;
        if( p_nIdx >= m_nSkillCount ) return null;

        // The index is checked against m_nSkillCount rather than the array length, and the two are
        // equal after LoadSkill.
        return m_aSkill[p_nIdx];
    }

    public CRecipeData GetRecipe( int p_nIdx )
    {
        // No null check is done here: with a recipe count of zero m_Recipe is null, so callers
        // should check GetRecipeCount first.
        return m_Recipe.Get(p_nIdx);
    }
}
