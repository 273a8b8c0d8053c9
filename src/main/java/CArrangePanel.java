/*
 * Draws a window with a row of colored tabs over a two-column grid of slots, where each slot shows
 * either a unit's picture and price or an ability's name and price, looked up through CUnitList
 * for the selected tab. SetForce must supply the force being edited before drawing or dragging,
 * because the price checks and ability flags read from it. Run moves the window each frame and
 * repaints the tabs and slots only when _Move reports a change. DragStart turns a click on a slot
 * into either an ability toggle on the force or a unit drag handed to CDragDrop.
 */
import java.awt.Color;

//==================================================
//
//		ｐｒｇ部隊編成パネル
//
//==================================================
class CArrangePanel extends CWindow
{
	//==============================================================
	//
	//		定数
	//
	//==============================================================
	static final int	WIN_WIDTH			= 192;
	static final int	WIN_HEIGHT			= 192;
	/**
	 * Passed to _Open by OpenWindow together with the fixed pair 544,176.
	 */
	static final int	WIN_XPOS			= 448;
	static final int	WIN_YPOS			= 80;

	static final int	TAB_WIDTH			= 32;
	static final int	TAB_HEIGHT			= 32;
	/**
	 * Two cells of 96 fill a 192-pixel row, and three rows of 48 below UNIT_START_YPOS end at
	 * 48+144=192, the window height, which is how six slots fit.
	 */
	static final int	UNIT_WIDTH			= 96;
	static final int	UNIT_HEIGHT			= 48;

	static final int	TAB_START_YPOS		= 16;
	static final int	UNIT_START_YPOS		= 48;

	/**
	 * A cell's white shape is inset by twice this size and its colored fill by three times,
	 * leaving a 2-pixel white ring.
	 */
	static final int	UNIT_FRAME_SIZE		= 2;
	static final Color	UNIT_FRAME_COLOR	= Color.white;

	static final int	MAX_TAB				= 6;
	static final int	MAX_UNIT			= 6;			// ユニットは常に６人

	static final int	FONT_SIZE			= 16;
	static final int	PRICE_KETA			= 4;

	static final int	EMPERR_SUCCESS		= 1;
	static final int	EMPERR_GOLD			= -1;
	static final int	EMPERR_LV			= -2;
	static final int	EMPERR_DISABLED		= -3;

	static final int	ROUND_SIZE			= 8;
	//==============================================================
	//
	//		色テーブル
	//
	//==============================================================
	static final Color[]	TAB_COLOR_TABLE ={
		new Color( 255,100,100 ),
		new Color( 100,100,255 ),
		new Color( 100,255,100 ),
		new Color( 220,100,0 ),
		new Color( 255,100,255 ),
		new Color( 200,200,200 )
	};
	static final Color[]	TAB_SELECT_TABLE ={
		new Color( 128,50,50 ),
		new Color( 50,50,128 ),
		new Color( 50,128,50 ),
		new Color( 110,50,0 ),
		new Color( 128,50,128 ),
		new Color( 100, 100, 100 )
	};
	//==============================================================
	//
	//		使用変数
	//
	//==============================================================
	private ARpg					m_App;

	/**
	 * Index into both color tables and the tab number handed to CUnitList.GetPrm; SelectTab
	 * refuses values at or above m_nUseTabArea.
	 */
	private int						m_nSelectTab;
	/**
	 * Set by SelectUnit, cleared by ClearSelectUnit, and read only by DrawDisplay to choose the
	 * darker fill.
	 */
	private boolean[]				m_abSelectUnit = new boolean[MAX_UNIT];

	private CForce					m_EditForce;		//	編成中の国データのポインタ。

	/**
	 * Number of tabs drawn; zero makes DrawDisplay draw nothing.
	 */
	private int						m_nUseTabArea;
	private int						m_nUseLV;

	//--------------------------------------------------
	//
	//		表示処理
	//
	//--------------------------------------------------
	public void DrawDisplay()
	{
		int	i,x,y;

		if( Vari.GetSysFlag( Def.SYS_STAGE_SELECT ) )		return;

		// Init leaves zero tabs, so the panel body stays blank until SetUseTabArea supplies a
		// count.
		if( m_nUseTabArea == 0 )									return;

		for( i=0;i < m_nUseTabArea;i++ )
		{
			Vari.m_App.SetColor( TAB_COLOR_TABLE[i] );
			Vari.m_App.FillRoundRect(	GetXPos() + i*TAB_WIDTH +1,
								GetYPos() + TAB_START_YPOS +1,
								TAB_WIDTH-2,
								TAB_HEIGHT-2,
								ROUND_SIZE );

			// The plain rectangle starts ROUND_SIZE below the rounded one and squares off its
			// lower corners; its bottom lands at offset 16+1+8+23=48, exactly UNIT_START_YPOS, so
			// the tab joins the body below.
			Vari.m_App.FillRect(	GetXPos() + i*TAB_WIDTH +1,
									GetYPos() + TAB_START_YPOS +1 +ROUND_SIZE,
									TAB_WIDTH-2,
									TAB_HEIGHT-9 );
		}

		Vari.m_App.SetColor( TAB_COLOR_TABLE[m_nSelectTab] );
		Vari.m_App.FillRect(	GetXPos(),
								GetYPos()+UNIT_START_YPOS,
								WIN_WIDTH,
								WIN_HEIGHT-UNIT_START_YPOS );

		for( i=0;i < m_nUseLV;i++ )
		{
			// Even slots go in the left column and odd ones in the right, two per row; slot 3, for
			// example, lands at offset 96 across and 48+48=96 down.
			x = GetXPos()+(i & 1)*UNIT_WIDTH;
			y = GetYPos()+(i>>1)*UNIT_HEIGHT + UNIT_START_YPOS;

			Vari.m_App.SetColor( UNIT_FRAME_COLOR );
			Vari.m_App.FillRoundRect( x + UNIT_FRAME_SIZE*2, y + UNIT_FRAME_SIZE*2,
									 UNIT_WIDTH - UNIT_FRAME_SIZE*4,
									 UNIT_HEIGHT - UNIT_FRAME_SIZE*4,
									 ROUND_SIZE );

			if( m_abSelectUnit[i] )
			{
				Vari.m_App.SetColor( TAB_SELECT_TABLE[m_nSelectTab] );
			}
			else
			{
				Vari.m_App.SetColor( TAB_COLOR_TABLE[m_nSelectTab] );
			}

			Vari.m_App.FillRoundRect( x + UNIT_FRAME_SIZE*3, y + UNIT_FRAME_SIZE*3,
									UNIT_WIDTH - UNIT_FRAME_SIZE*6,
									UNIT_HEIGHT - UNIT_FRAME_SIZE*6,
									ROUND_SIZE );
			DrawUnit( i,x,y );
		}
	}
	//--------------------------------------------------
	//
	//		ウィンドウ生成
	//
	//--------------------------------------------------
	public void Create( ARpg App )
	{
		m_App = App;

		Init();
		_Create( App, Vari.m_WinColor, WIN_WIDTH, WIN_HEIGHT, ATTR_FRAME );
	}
	//--------------------------------------------------
	//
	//		ユニット選択状態にする
	//
	//		nID	・	ユニット番号(0〜)
	//
	//--------------------------------------------------
	public void SelectUnit( int nID )
	{
		// nID must lie in 0 to MAX_UNIT-1, since it indexes the fixed-size selection array.
		m_abSelectUnit[nID] = true;
	}
	//--------------------------------------------------
	//
	//		ユニット描画(特技表示)
	//
	//--------------------------------------------------
	public void DrawUnit_Abi( int nID,int nPrm,int x,int y )
	{
		int			nAbiID;
		int			nGold;
		String		strName;
		int			nOwned;

		nOwned = 0;

		// Prm numbers of UNIT_ABI_START and up are ability entries, and the ability id is the offset
		// from UNIT_ABI_START; for example, 93 gives ability 3.
		nAbiID = nPrm - CUnitList.UNIT_ABI_START;

		//--- すでに特技を持ってるなら、その印を表示 ---
		if(  m_EditForce.GetAbiFlag( nAbiID )  )
		{
			// Marking ownership here keeps the price warning at the end from being drawn for an
			// ability already held.
			nOwned	= 1;
			Vari.m_App.DrawImage( Def.IMG_BUY_ABI, GetUnitImageXPos( nID ) + 4, GetUnitImageYPos( nID ) + 19 );
		}
		//--- 特技の名前表示 ---

		strName = CUnitList.GetAbiName( nAbiID );
		// DrawFont is given window-relative positions, hence the subtraction of GetXPos and
		// GetYPos from the cell's screen position.
		DrawFont(	x+8-GetXPos(), y-GetYPos()+6, strName,
					Color.black,FONT_SIZE );
		//--- 特技の必要金額表示 ---
		nGold = CUnitList.GetAbiGold( nAbiID );

		// The price is formatted with PRICE_KETA as the width argument and followed by a
		// full-width Ｇ.
		strName = Calc3D.NumberString(nGold,PRICE_KETA) + "Ｇ";
		DrawFont( x+8-GetXPos(), y+20-GetYPos(),
					strName, Color.black,FONT_SIZE );

		//--- 雇えないユニットなら、その印を表示 ---
		if( nOwned == 0 )
		{
			// nPrm is passed rather than nAbiID because IsEmploy subtracts UNIT_ABI_START itself.
			if( IsEmploy( nPrm, m_EditForce ) == EMPERR_GOLD )
				Vari.m_App.DrawImage( Def.IMG_ERR_PRICE, GetUnitImageXPos( nID )+1,GetUnitImageYPos( nID )+11);
		}
	}
	//--------------------------------------------------
	//
	//		選択しているタブ番号を調べる
	//
	//--------------------------------------------------
	public int GetSelectTab()
	{
		return m_nSelectTab;
	}
	//--------------------------------------------------
	//
	//		prmを調べる
	//
	//--------------------------------------------------
	public int GetPrm( int nSlotNo )
	{
		// Returns the slot's entry for the selected tab: CUnitList.NO_PRM for an empty slot,
		// UNIT_ABI_START or above for an ability, otherwise a unit parameter number.
		return CUnitList.GetPrm( m_nSelectTab, nSlotNo );
	}
	//---------------------------------------------------
	//
	//		ウィンドウを閉じる
	//
	//---------------------------------------------------
	public void CloseWindow()
	{
		_Close();
	}
	//--------------------------------------------------
	//
	//		更新処理
	//
	//--------------------------------------------------
	public void Run()
	{
		boolean	bChange;

		// _Draw runs every frame, while the tabs and cells are repainted only on frames where
		// _Move returns true.
		bChange	= _Move();						//	ウィンドウ移動
		_Draw();

		if( bChange )
			DrawDisplay();
	}
	//--------------------------------------------------
	//
	//		選択タブのセット
	//
	//		nSelectTab	·	選択されたタブ番号
	//
	//--------------------------------------------------
	public void SelectTab( int nSelectTab )
	{
		if( nSelectTab >= m_nUseTabArea )		return;

		m_nSelectTab = nSelectTab;
		// The cell count comes from Slg.m_aForce[0] through CTutorialData.GetUseLV, not from
		// m_EditForce.
		m_nUseLV = CTutorialData.GetUseLV( Slg.m_aForce[0], m_nSelectTab );
	}
	//--------------------------------------------------
	//
	//		ユニット絵のＸ座標を調べる
	//
	//--------------------------------------------------
	public int GetUnitImageXPos( int nID )
	{
		// Same column rule as DrawDisplay plus a 4-pixel inset; slot 5 gives GetXPos()+96+4, that
		// is 100 across.
		return  GetXPos() + (nID & 1)*UNIT_WIDTH +4;
	}
	//--------------------------------------------------
	//
	//		ユニット絵のＹ座標を調べる
	//
	//--------------------------------------------------
	public int GetUnitImageYPos( int nID )
	{
		// The row is nID>>1; slot 5 gives row 2, so y is GetYPos()+96+48+4, or 148 below the
		// window top.
		return  GetYPos() + (nID >> 1)*UNIT_HEIGHT + UNIT_START_YPOS +4;
	}
	//--------------------------------------------------
	//
	//		ドラッグ開始チェック
	//
	//--------------------------------------------------
	public int DragStart( int nID, CDragDrop dragDrop, int mx, int my )
	{
		// Returns -1 for every case that starts no drag: empty slot, ability slot, a unit the
		// force cannot afford, or a missing parameter; otherwise it returns the unit's parameter
		// number.
		CChrParam	prm;
		int			nPrm;
		int			nDex;			//	キャラクタイメージ

		nPrm = CUnitList.GetPrm( m_nSelectTab, nID );
		if( nPrm == CUnitList.NO_PRM )			return -1;

		if( nPrm >= CUnitList.UNIT_ABI_START )
		{
			// An ability slot toggles its flag on the force at once through SelectAbi instead of
			// starting a drag.
			SelectAbi(nPrm-CUnitList.UNIT_ABI_START);
			return -1;
		}

		if( IsEmploy( nPrm,m_EditForce)!=EMPERR_SUCCESS )	return -1;						//	雇えないユニット

		prm = Vari.m_PrmAll.GetPrm( nPrm );
		if( prm == null )						return -1;

		nDex = prm.GetDex();

		// The drag begins from the slot's picture position, carrying the parameter number and the
		// image index from GetDex.
		dragDrop.Drag( nPrm,nDex,mx,my,
						GetUnitImageXPos( nID ), GetUnitImageYPos( nID ) );

		return	nPrm;
	}
	//--------------------------------------------------
	//
	//		ユニットが選択できるか否か調べる
	//
	//		nPrm	・	ユニット番号
	//		force	・	調べる国データクラスポインタ。
	//
	//		Return	・	選択できる…１ / 選択できない…−１。
	//
	//--------------------------------------------------
	public int IsEmploy( int nPrm, CForce force )
	{
		CChrParam	prm;
		int			nGold;

		if( nPrm < CUnitList.UNIT_ABI_START )
		{
			// Units are priced by their parameter's m_nGold and abilities by CUnitList.GetAbiGold;
			// gold exactly equal to the price passes.
			prm = Vari.m_PrmAll.GetPrm( nPrm );

			if( force.GetGold() < prm.m_nGold )				return EMPERR_GOLD;
		}
		else
		{
			nGold = CUnitList.GetAbiGold( nPrm - CUnitList.UNIT_ABI_START );		//	ａｂｉｌｉｔｙ

			if( force.GetGold() < nGold )					return EMPERR_GOLD;
		}

		return EMPERR_SUCCESS;
	}
	//--------------------------------------------------
	//
	//		特技の選択状態を切り替える
	//
	//--------------------------------------------------
	public void SelectAbi( int nAbiID )
	{
		int		nPrice;

		// The same price is passed whether the flag is being cleared or set.
		nPrice = CUnitList.GetAbiGold( nAbiID );

		if( m_EditForce.GetAbiFlag( nAbiID ) )
		{
			m_EditForce.ResetAbiFlag( nAbiID, nPrice );
			Vari.m_App.m_nMouseLeft = 2;
		}
		else
		{
			m_EditForce.SetAbiFlag( nAbiID, nPrice );
			Vari.m_App.m_nMouseLeft = 2;
		}
	}
	//--------------------------------------------------
	//
	//		ウィンドウを開く
	//
	//--------------------------------------------------
	public void OpenWindow()
	{
		_Open( 544,176,WIN_XPOS,WIN_YPOS );
	}
	//--------------------------------------------------
	//
	//		使用するタブ数とレベルの設定
	//
	//--------------------------------------------------
	public void SetUseTabArea( int nTab,int nLV )
	{
		m_nUseTabArea = nTab;
		m_nUseLV = nLV;
	}
	//--------------------------------------------------
	//
	//		ワークの初期化
	//
	//--------------------------------------------------
	public void Init()
	{
		m_nSelectTab = 0;
		m_nUseTabArea = 0;
		// A count of -1 makes DrawDisplay's cell loop run zero times.
		m_nUseLV = -1;
	}
	//--------------------------------------------------
	//
	//		全てのユニット選択状態を解除する
	//
	//--------------------------------------------------
	public void ClearSelectUnit()
	{
		int	i;

		i = 0;
		// A do-while is enough because MAX_UNIT is above zero; every one of the six flags is
		// cleared.
		do
		{
			m_abSelectUnit[i] = false;
		}
		while( ++i < MAX_UNIT );
	}
	//--------------------------------------------------
	//
	//		特技タブが選択されているとき真を返す
	//
	//--------------------------------------------------
	public boolean IsSelectAbiTab()
	{
		if( m_nSelectTab == 4 )		return true;

		return false;
	}
	//--------------------------------------------------
	//
	//		ユニット描画
	//
	//		nID		・	ユニット番号
	//		x		・	描画ｘ座標
	//		y		・	描画ｙ座標
	//
	//--------------------------------------------------
	public void DrawUnit( int nID,int x,int y )
	{
		CChrParam	Prm;
		int			nGold;
		String		strGold;
		int			nPrm;

		nPrm = CUnitList.GetPrm( m_nSelectTab, nID );
		if( nPrm == CUnitList.NO_PRM )							return;

		if( nPrm >= CUnitList.UNIT_ABI_START )
		{
			DrawUnit_Abi( nID, nPrm, x, y );
			return;
		}
		Prm = Vari.m_PrmAll.GetPrm( nPrm );
		if( Prm == null )										return;

		//--- ユニットの絵を表示 ---
		Vari.m_App.DrawImage( Prm.GetDex(),GetUnitImageXPos( nID ),GetUnitImageYPos( nID ) );

		//--- ユニットの必要金額表示 ---
		nGold = Prm.m_nGold;

		strGold = Calc3D.NumberString(nGold,PRICE_KETA) + "Ｇ";

		DrawFont( x+8-GetXPos(), y+20-GetYPos(),
					strGold, Color.black,FONT_SIZE );

		//--- 雇えないユニットなら、その印を表示 ---
		if( IsEmploy( nPrm,m_EditForce )==EMPERR_GOLD )
		{
			// Unlike DrawUnit_Abi, units have no owned state, so the mark depends on gold alone.
			Vari.m_App.DrawImage( Def.IMG_ERR_PRICE, GetUnitImageXPos( nID )+1,GetUnitImageYPos( nID )+11);
		}
	}
	//--------------------------------------------------
	//
	//		编成中の国データセット
	//
	//--------------------------------------------------
	public void SetForce( CForce	force )
	{
		// The panel keeps this reference; SelectAbi changes ability flags on the same object, and
		// the gold checks read it.
		m_EditForce = force;
	}

}
