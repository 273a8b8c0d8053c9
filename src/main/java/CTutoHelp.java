/**
 * Tutorial help window that shows a stage's help lines and can be shrunk to a restore icon.
 */
class CTutoHelp extends CWindow {

	// ウィンドウ(static)
	static final int		WIN_WIDTH = 408;
	static final int		WIN_HEIGHT = 368;
	static final int		WIN_XPOS = 16;
	static final int		WIN_YPOS = 16;

	// アイコン(static)
	static final int		ICON_XPOS = 424;
	static final int		ICON_YPOS = 376;
	static final int		ICON_WIDTH = 32;
	static final int		ICON_HEIGHT = 16;

	// ボタンＩＤ
	static final int		BTN_NONE = -1;		// ＮＯ選択
	static final int		BTN_ICONIC = 0;		// アイコン化
	static final int		BTN_NEXT = 1;		// 次へ
	static final int		BTN_PREV = 2;		// 前へ
	static final int		BTN_RESTORE = 99;	// 復帰ボタン(アイコン化時)

	// ボタン(static)
	static final int		BUTTON_WIDTH = 32;
	static final int		BUTTON_HEIGHT = 32;


	/**
	 * -1 in the stage or either help bound means no help until SetStage.
	 */
	private int			m_nStage;			// 解説するステージ無効値(-1以外が有効)
	private int			m_nHelpStart;		// ヘルプ開始
	private int			m_nHelpEnd;			// ヘルプ終了

	private int			m_nSelectButton;	// 選択中のボタン

	private boolean		m_bDispIcon;		// trueの時に復帰アイコンを表示

	//==============================================================
	// 説明：
	//	表示
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	public void	DrawDisplay()
	{
		int			yp;

		// ＋αのデータを描画
		if ( !IsExistHelp() ) return;

		// ヘルプ
		yp = 0;
		// The range is inclusive: start 3 and end 5 draw three lines, one row each.
		for ( int i = m_nHelpStart; i <= m_nHelpEnd; i++ ) {
			DrawFont( Def.MESS_ADDX, GetYPos( yp ), CTutorialData.TUTORIAL_HELP[i],
					  Def.GetColor( Def.MESSCOLOR_WHITE ), Def.MESS_FONT_SIZE );
			yp++;
		}

		// This always clears the selection, so no button can be active while the help text is
		// shown.
		CheckSelectButton();
	}

	//==============================================================
	// 説明：
	//	Window作成
	// 返り値：
	//	なし
	// 引数：
	//	attr			属性
	//==============================================================
	public void Create( int attr )
	{
		_Create( Vari.m_App, Vari.m_WinColor, WIN_WIDTH, WIN_HEIGHT, attr );
	}

	//==============================================================
	// 説明：
	//	コンストラクタ
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	CTutoHelp()
	{
		m_nStage = -1;
		m_nHelpStart = m_nHelpEnd = -1;

		// 無効値
		m_nSelectButton = BTN_NONE;

		// アイコンを描画するか
		m_bDispIcon = true;
	}

	//==============================================================
	// 説明：
	//	選択ボタンチェック
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	public void	CheckSelectButton()
	{
		// 選択なし
		m_nSelectButton = BTN_NONE;
	}

	//==============================================================
	// 説明：
	//	ウィンドウを閉じる
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	public void	CloseWindow()
	{
		_Close();
	}

	//==============================================================
	// 説明：
	//	復帰アイコンの描画
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	public void	DrawIconic()
	{
		// 非表示にされている
		if ( !m_bDispIcon ) return;

		// 上向き
		int		img = Def.IMG_ICONIC;

		m_nSelectButton = BTN_NONE;

		int		x = Vari.m_App.m_nMouseX;
		int		y = Vari.m_App.m_nMouseY;

		// 開く
		if ( x >= ICON_XPOS && y >= ICON_YPOS &&
			 x < ICON_XPOS + ICON_WIDTH &&
			 y < ICON_YPOS + ICON_HEIGHT ) {
			// 下向き
			img = Def.IMG_ICONIC_DOWN;
			m_nSelectButton = BTN_RESTORE;
		}

		// アイコン
		Vari.m_App.DrawImage( img, ICON_XPOS, ICON_YPOS );
	}

	//==============================================================
	// 説明：
	//	ステージ設定
	// 返り値：
	//	なし
	// 引数：
	//	stage		チュートリアルのステージ番号
	//==============================================================
	public void	SetStage( int stage )
	{
		m_nStage = stage;
		// Columns 1 and 2 are the inclusive TUTORIAL_HELP line range. stage must be a valid row.
		m_nHelpStart = CTutorialData.TUTORIAL_STAGE_DATA[stage][1];
		m_nHelpEnd = CTutorialData.TUTORIAL_STAGE_DATA[stage][2];

		// ヘルプを表示する
		if ( ( CTutorialData.TUTORIAL_STAGE_DATA[stage][0] & CTutorialData.TFS_TOUR ) != 0 ) {
			Vari.SetSysFlag( Def.SYS_TOURNAMENT );
		}
	}

	//==============================================================
	// 説明：
	//	ヘルプのキャラ画面用描画処理
	//	該当ステージのヘルプデータを色付け文字で描く
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	public void	Run()
	{
		boolean b_end = _Move();

		// 移動後の位置・大きさを設定
		_Draw();

		// The help text is drawn only when _Move returns true. Otherwise the restore icon is
		// drawn, but only in WMODE_CLOSE.
		if ( b_end ) DrawDisplay();
		else if ( m_nMode == WMODE_CLOSE ) {
			DrawIconic();
		}
	}

	//==============================================================
	// 説明：
	//	ウィンドウを開く
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	public void	OpenWindow()
	{
		// 440,384 is the centre of the restore icon (424 + 32/2, 376 + 16/2).
		_Open( 440, 384, WIN_XPOS, WIN_YPOS );
	}

	//==============================================================
	// 説明：
	//	Icon表示をoff
	// 返り値：
	//	なし
	// 引数：
	//	なし
	//==============================================================
	public void	OffIcon()
	{
		m_bDispIcon = false;
	}

	//==============================================================
	// 説明：
	//	ヘルプ文字列があるかどうか
	// 返り値：
	//	true:ある
	// 引数：
	//	なし
	//==============================================================
	public boolean IsExistHelp()
	{
		// ヘルプ文字列があるかどうか
		if ( m_nHelpStart == -1 || m_nHelpEnd == -1 ) return false;

		return true;
	}

	//==============================================================
	// 説明：
	//	ボタンの動作を行う
	// 返り値：
	//	処理が続行
	// 引数：
	//	なし
	//==============================================================
	public boolean ButtonAction()
	{
		// タッチの必要なし
		if ( m_nSelectButton == BTN_NONE ) return false;

		// Touch check...
		switch ( m_nSelectButton ) {

			// 復帰アイコン
		case BTN_RESTORE:
			if ( Vari.m_App.m_nMouseLeft == 1 ) {
				// Consumes the click so it is not handled again next frame.
				Vari.m_App.m_nMouseLeft = 2;
				OpenWindow();
				m_nSelectButton = BTN_NONE;
			}
			break;
		}

		return true;
	}
}
