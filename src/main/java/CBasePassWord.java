//==================================================
//
//		パスワード基底クラス
//
//==================================================
class CBasePassWord extends CFlag
{
	//==============================================================
	//
	//		定数
	//
	//==============================================================
	static final int	PASS_SYS_HEADER		= 13;
	/**
	 * The table ends in PASS_SUM cells holding two checksums, each split into two 6-bit cells; the
	 * header takes PASS_SYS_HEADER cells: a zero cell, game, series, two version cells and eight
	 * name cells, 1+1+1+2+8=13.
	 */
	static final int	PASS_SUM			= 4;
	//==============================================================
	//
	//		使用変数
	//
	//==============================================================
	public int			m_nPassLength;				//	パスワードコード長
	public int			m_nPassDummy;
	/**
	 * Set to nSum1+nSum2 only when _ps_LoadPassSum finds a matching checksum.
	 */
	public int			m_nLoadSum;					//	読み込みサム(コードチェックで計算したもの)

	/**
	 * One 6-bit value per cell; larger values span two cells as high*64+low, as in ReadWord and
	 * WriteWord.
	 */
	public int[]		m_anPassTable;
	/**
	 * -1 until a key is chosen or read; _ps_RandCode replaces it with a value different from the
	 * current one.
	 */
	public int			m_nPassRand = -1;

	public int			m_nLoadVer = -1;			//	ＲＰＧシステムとしてのバージョン番号です。

	public String		m_strPlayerName = "××××";

	/**
	 * Each entry indexes CInputNameWondow.m_strText and is stored as two cells in the header.
	 */
	public int[]		m_anPlayerName = new int[CInputNameWondow.NAME_LENGTH];

	public String		m_strRestPass;
	//--------------------------------------------------
	//
	//		パスワードシステムヘッダ読み込み
	//
	//--------------------------------------------------
	public int _ps_LoadPassSysHeader()
	{
		int		nGame;
		int		nSeries;
		int		nVer;
		int		nID;

		nID = 1;					//	ＧＡＭＥ＿ＩＤ分スキップ。

		// Cell 0 is written as 0 and skipped here; it still counts in the checksum.
		nGame = m_anPassTable[nID];
		nID++;

		nSeries = m_anPassTable[nID];
		nID++;

		// Version cells holding 1 and 10, for example, give 1*64+10=74.
		nVer = m_anPassTable[nID]*64 + m_anPassTable[nID+1];
		nID += 2;

		// The version is stored before the game check, so it is set even when PASSERR_GAMEID is
		// returned.
		m_nLoadVer = nVer;

		if( nGame != Vari.m_App.m_SysData.GetGameID() )
			return Def.PASSERR_GAMEID;

		// The four name codes follow the version, in cells 5 to 12.
		m_anPlayerName[0] = m_anPassTable[nID]*64 + m_anPassTable[nID+1];
		m_anPlayerName[1] = m_anPassTable[nID+2]*64 + m_anPassTable[nID+3];
		m_anPlayerName[2] = m_anPassTable[nID+4]*64 + m_anPassTable[nID+5];
		m_anPlayerName[3] = m_anPassTable[nID+6]*64 + m_anPassTable[nID+7];

		m_strPlayerName =	CInputNameWondow.m_strText[m_anPlayerName[0]]
							+ CInputNameWondow.m_strText[m_anPlayerName[1]]
							+ CInputNameWondow.m_strText[m_anPlayerName[2]]
							+ CInputNameWondow.m_strText[m_anPlayerName[3]];
		return Def.PASSERR_SUCCESS;
	}
	//--------------------------------------------------
	//
	//		バージョンのみのロード
	//
	//--------------------------------------------------
	public int _ps_LoadVersion( String		strPass )
	{
		int				k;
		int				nRand;
		int				nNum;
		int[]			anCode = new int[5];
		int				nNo;

		// The bracketed comment is cut first, then line breaks and blanks are dropped.
		strPass = RemoveReturn( RemoveComment( strPass ) );

		if( strPass.length() == 0 )			return -1;

		// The first character, decoded with key 0, gives the key used for the rest.
		nRand = GetNum( strPass, 0, 0 );
		if( nRand < 0 )						return -1;

		m_nPassRand	= nRand;

		nNo = 0;
		k = 0;
		do
		{
			// Five cells are decoded with the key, starting again at character 0; -1 is returned
			// if the text is too short or GetNum reports a negative value.
			nNum = GetNum( strPass, nRand, k );

			if( nNum < 0 )
			{
				k  = GetNum( strPass, nRand, k );
				return -1;
			}
			anCode[nNo]= nNum;
			nNo++;
		}
		while( ++k < anCode.length );

		// Cells 3 and 4 are the version cells of the header layout, combined as in
		// _ps_LoadPassSysHeader.
		return anCode[3]*64 + anCode[4];
	}
	//--------------------------------------------------
	//
	//		初期化処理
	//
	//--------------------------------------------------
	public void _ps_Init( int	nPassLength )
	{
		// Total cells are the caller's data plus header and checksum; a data length of 20 gives
		// 20+13+4=37.
		m_nPassLength = nPassLength + PASS_SYS_HEADER + PASS_SUM;

		m_anPassTable = new int[ m_nPassLength ];
		m_nPassDummy	= Vari.m_App.m_SysData.GetDummyLength();

		// Each init picks a fresh key for the next encoding.
		_ps_RandCode();
	}
	//--------------------------------------------------
	//
	//		パスワードチェックサム取得
	//
	//--------------------------------------------------
	public int GetLoadSum()
	{
		return m_nLoadSum;
	}
	//--------------------------------------------------
	//
	//		ランダム値の取得
	//
	//--------------------------------------------------
	private void _ps_RandCode()
	{
		int		nRand;
		do
		{
			// Keeps drawing until the value differs from the current key, so the new key always
			// differs from the one held before.
			nRand = Calc3D.Rand( 64 );
		}
		while( nRand == m_nPassRand );

		m_nPassRand = nRand;
	}
	//--------------------------------------------------
	//
	//		コメントを除去する
	//
	//--------------------------------------------------
	public String RemoveComment( String strPass )
	{
		String		strSrc = new String();
		int			nLen;
		int			nStart;
		int			nCmt1;
		int			nCmt2;
		nLen = strPass.length();

		nStart = GetStartPassCode( strPass );					//	パスワードコードの開始位置を探す。

		nCmt1 = Calc3D.Find( strPass, "[" );
		nCmt2 = Calc3D.Find( strPass, "]" );

		// Without both brackets the text is returned unchanged.
		if(	nCmt1 == -1 ||
			nCmt2 == -1 )		return strPass;

		// Code found before the first "[" is kept from there on; otherwise everything up to and
		// including the first "]" is dropped, so "[Taro]XYZ" becomes "XYZ".
		if( nStart < nCmt1 )			//	パスワードコードが最初の[の前にある。
			strSrc = strPass.substring( nStart, nLen );
		else
			strSrc = strPass.substring( nCmt2+1, nLen );

		return strSrc;
	}
	//--------------------------------------------------
	//
	//		パスワードの読み込み
	//
	//--------------------------------------------------
	public int _ps_LoadPassWord( String strPass )
	{
		int			i;
		int			k;
		int			nRand;
		int			nNum;

		strPass = RemoveReturn( RemoveComment( strPass ) );

		// Empty input returns PASSERR_NONE here, distinct from the PASSERR_ERROR used for a bad
		// code.
		if( strPass.length() == 0 )			return Def.PASSERR_NONE;

		nRand = GetNum( strPass, 0, 0 );			//	ランダム値取得

		if( nRand < 0 )						return Def.PASSERR_ERROR;

		m_nPassRand	= nRand;
		i = 0;

		// Exactly m_nPassLength characters are decoded, each with the key and its own position,
		// cell k coming from character k.
		for( k=0;k < m_nPassLength;k++ )
		{
			nNum = GetNum( strPass, nRand, k );

			if( nNum < 0 )
			{
				k  = GetNum( strPass, nRand, k );
				return Def.PASSERR_ERROR;
			}

			if( i >= m_nPassLength )		return Def.PASSERR_ERROR;

			m_anPassTable[i] = nNum;

			i++;
		}

		if( i != m_nPassLength )			return Def.PASSERR_ERROR;

		// Characters past the table are kept for GetRestPass.
		m_strRestPass = strPass.substring( m_nPassLength );

		// The checksum is checked before the header is parsed, so the game id and name are read
		// only from a table that passed it.
		if( !_ps_LoadPassSum() )			return Def.PASSERR_ERROR;

		return _ps_LoadPassSysHeader();
	}
	//--------------------------------------------------
	//
	//		パスワードコードの開始位置を求める
	//
	//--------------------------------------------------
	public int GetStartPassCode( String strPass )
	{
		int		nLen;
		int		i;
		String	strSub;
		nLen = strPass.length();

		for( i=0;i < nLen;i++ )
		{
			strSub = strPass.substring( i, i + 1);
			if( CPassCode.IsValidCode( strSub ) )		return i;
		}
		// Returns the string length when no character is a valid code.
		return	i;
	}
	//--------------------------------------------------
	//
	//		シリーズ番号の文字列を取得
	//
	//--------------------------------------------------
	private String _ps_GetSeriesString()
	{
		return Calc3D.NumberString2( Vari.m_App.m_SysData.GetSeries() );
	}
	//--------------------------------------------------
	//
	//		パスワードテーブルから２個分のデータを読み込む
	//
	//--------------------------------------------------
	public int ReadWord( int i )
	{
		// Inverse of WriteWord: cells holding 2 and 2 give 130.
		return m_anPassTable[i]*64 + m_anPassTable[i+1];
	}
	//--------------------------------------------------
	//
	//		プレイヤー名の取得
	//
	//--------------------------------------------------
	public String GetName()
	{
		return m_strPlayerName;
	}
	//--------------------------------------------------
	//
	//		パスワードチェックサムの書き込み
	//
	//--------------------------------------------------
	public void _ps_SetPassSum()
	{
		int			i;
		int			nEnd;
		int			nSum1;
		int			nSum2;
		int			nID;

		nID		= m_nPassLength - PASS_SUM;
		nEnd	= m_nPassLength - PASS_SUM;
		nSum1	= 0;
		nSum2	= 0;

		// Both sums run over every cell before the checksum, header included: nSum1 adds all,
		// nSum2 adds even cells and subtracts odd ones.
		for( i=0;i < nEnd;i++ )
		{
			nSum1 = nSum1 + m_anPassTable[i];
			if( (i & 1) == 0 )
				nSum2 = nSum2 + m_anPassTable[i];
			else
				nSum2 = nSum2 - m_anPassTable[i];
		}

		// Each sum keeps its low 12 bits as two 6-bit cells; a negative nSum2 of -5 gives high 0,
		// since Java division truncates, and low 59, from -5 & 63.
		m_anPassTable[nID+0] = (nSum1 / 64) & 0x3f;
		m_anPassTable[nID+1] = nSum1 & 0x3f;

		m_anPassTable[nID+2] = (nSum2 / 64) & 0x3f;
		m_anPassTable[nID+3] = nSum2 & 0x3f;
	}
	//--------------------------------------------------
	//
	//		コード番号読み込み
	//
	//--------------------------------------------------
	public int GetNum( String strPass, int nRand, int nPos )
	{
		// A position past the end reports -1, which the loaders treat as a failed read.
		if( nPos >= strPass.length() )						return -1;
		return CPassCode.GetNum( strPass.substring( nPos, nPos + 1), nRand, nPos );
	}
	//--------------------------------------------------
	//
	//		残りのパスワードを取得
	//
	//--------------------------------------------------
	public String GetRestPass()
	{
		return m_strRestPass;
	}
	//--------------------------------------------------
	//
	//		改行の削除
	//
	//--------------------------------------------------
	public String RemoveReturn( String strPass )
	{
		String		strRet = new String();
		String		strSub;
		int			i;
		int			nLen;

		nLen = strPass.length();

		for( i=0;i < nLen;i++ )
		{
			strSub = strPass.substring( i, i + 1 );

			// Carriage return, line feed, space, full-width space, tab and NUL are dropped; every
			// other character is kept in order.
			if(	!strSub.equals("\r") &&
				!strSub.equals("\n") &&
				!strSub.equals(" ")  &&
				!strSub.equals("　")	&&
				!strSub.equals("\t")	&&
				!strSub.equals("\0")	)
				strRet = strRet + strSub;
		}
		return strRet;
	}
	//--------------------------------------------------
	//
	//		データをパスワードテーブルへ書き込む
	//
	//		nPrm	・	書き込み位置(２個分位置を取る)
	//		nData	・	書き込むデータ(０〜４０９５まで)
	//
	//--------------------------------------------------
	public void WriteWord( int nPrm, int nData )
	{
		// Values 0 to 4095 fit: 130 is stored as 2 and 2, and 4095 as 63 and 63.
		m_anPassTable[nPrm+0] = (nData / 64) & 0x3f;
		m_anPassTable[nPrm+1] = nData % 64;
	}
	//--------------------------------------------------
	//
	//		パスワードのシステムヘッダ設定
	//
	//--------------------------------------------------
	public void _ps_SetPassSysHeader()
	{
		int		nID;

		nID = 0;

		// Layout matches _ps_LoadPassSysHeader: cell 0, game and series, two version cells, then
		// four two-cell name codes.
		m_anPassTable[nID] = 0;
		nID++;

		m_anPassTable[nID] = Vari.m_App.m_SysData.GetGameID() & 0x3f;
		m_anPassTable[nID+1] = Vari.m_App.m_SysData.GetSeries() & 0x3f;

		nID += 2;

		m_anPassTable[nID+0] = Vari.m_App.m_SysData.GetVersion() / 64;
		m_anPassTable[nID+1] = Vari.m_App.m_SysData.GetVersion() % 64;

		nID += 2;

		m_anPassTable[nID+0] = m_anPlayerName[0] / 64;
		m_anPassTable[nID+1] = m_anPlayerName[0] % 64;

		m_anPassTable[nID+2] = m_anPlayerName[1] / 64;
		m_anPassTable[nID+3] = m_anPlayerName[1] % 64;

		m_anPassTable[nID+4] = m_anPlayerName[2] / 64;
		m_anPassTable[nID+5] = m_anPlayerName[2] % 64;

		m_anPassTable[nID+6] = m_anPlayerName[3] / 64;
		m_anPassTable[nID+7] = m_anPlayerName[3] % 64;
	}
	//--------------------------------------------------
	//
	//		コメント生成
	//
	//--------------------------------------------------
	public String _ps_CreateComment()
	{
		CSystemData		pSys;
		String			strRet = new String();
		int				nHdr;
		int				i;
		boolean			bOK;

		i		= 0;
		bOK		= false;

		pSys	= Vari.m_App.m_SysData;

		// The result is wrapped in brackets so RemoveComment strips it when the password is read
		// back.
		strRet = strRet + "[";
		strRet = strRet + pSys.GetSaveName();

		do
		{
			nHdr = pSys.GetSaveHdr( i );
			// A zero entry ends the header list before SAVE_HDR_LENGTH is reached.
			if( nHdr == 0 )	break;

			// bOK puts the separator only after a name or version has already been written.
			if( bOK )
			{
				strRet = strRet + "／";
			}

			switch( nHdr )
			{
			case	CSystemData.SAVEHDR_NAME:	strRet = strRet + m_strPlayerName;
											bOK = true;
											break;

			case	CSystemData.SAVEHDR_VER:
											strRet = strRet + Vari.GetVerString();
											bOK = true;
											break;
			}
			i++;
		}
		while( i < CSystemData.SAVE_HDR_LENGTH );

		strRet = strRet +	"]\n";
		return strRet;
	}
	//--------------------------------------------------
	//
	//		パスワードチェックサム
	//
	//--------------------------------------------------
	public boolean _ps_LoadPassSum()
	{
		int		nLen;
		int		i;
		int		nSum1;
		int		nSum2;
		int		nEnd;
		int		nID;

		nLen = m_nPassLength - PASS_SUM;

		nID		= nLen;
		nEnd	= nLen;
		nSum1	= 0;
		nSum2	= 0;

		for( i=0;i < nEnd;i++ )
		{
			nSum1 = nSum1 + m_anPassTable[i];

			if( (i & 1) == 0 )
				nSum2 = nSum2 + m_anPassTable[i];
			else
				nSum2 = nSum2 - m_anPassTable[i];
		}

		// All four cells must match the recomputed sums, using the same expressions as
		// _ps_SetPassSum.
		if(	m_anPassTable[nID+0] != ((nSum1 / 64) & 0x3f)	||
			m_anPassTable[nID+1] != (nSum1 & 0x3f)		||
			m_anPassTable[nID+2] != ((nSum2 / 64) & 0x3f)	||
			m_anPassTable[nID+3] != (nSum2 & 0x3f)		)
			return false;

		// The load sum is recorded only when every check cell agrees.
		m_nLoadSum = nSum1 + nSum2;

		return true;
	}
}
