//メニュークラス
class CSysMenu
{

	static final int MAX_ABI_PAGE = 7;
	static final int WIN_XPOS   = (128/8);				//ウインドウ左辺
	static final int WIN_YPOS   = (128/8);				//        上辺
	static final int CHR_XPOS = (256/8);				//キャラアイコン
	static final int CHR_YPOS = (256/8);				//      y 
	static final int SLIP_XPOS = (768/8);				//スライド文字
	static final int SLIP_YPOS = (2304/8);				//          y 

	//[Field]
	private ARpg		m_App;
	private CMenuWindow		m_Menu;
	

	//============================
	//作成
	//============================
	public void Create(ARpg App)
	{
		m_App = App;

		// The normal menu is always built first, then built again or replaced by the one-entry
		// tournament menu, and only the last one stays in m_Menu.
		CreateMenu_Normal();
		
		if( !( Slg.IsTournamentMode() ) )
			CreateMenu_Normal();
		else
			CreateMenu_Tournament();
	}


	//============================
	//全滅ボタン
	//============================
	public void Debug_DeadEnemy()
	{
		int			i;
		CChrWork	p;

		// Works Def.START_NPC_WORK to Def.END_NPC_WORK with CChrParam.MONSTER get HP 0 and go
		// through Dead.
		for( i=Def.START_NPC_WORK; i<=Def.END_NPC_WORK; i++ ){
			p = Vari.GetChrWork(i);
			if( p.GetFlag(CChrParam.MONSTER) ){
				p.m_nHP = 0;
				m_App.m_Attack.Dead(p);		//キャラ:死亡させる
			}
		}

	}

	//============================
	//ウインドウ閉じる
	//============================
	private void CloseWindow()
	{
		m_Menu.CloseWindow();
		// Frames are advanced while the window is still registered, and it is released only after.
		m_App.LoopFrame(2);
		m_App.ReleaseWindow(m_Menu);
	}


	//============================
	//実行
	//============================
	public void Run()
	{
		// System flag Def.SYS_MAIN_MENU stays set for the whole menu session and is cleared only
		// after the window closes.
		Vari.SetSysFlag(Def.SYS_MAIN_MENU);

		OpenWindow();

		// The display stays stopped only while Main runs, and all sound is stopped before the
		// display resumes and the window closes.
		m_App.SetStopDisplay();
		Main();
		m_App.StopAllSound();
		m_App.ResetStopDisplay();

		CloseWindow();
		
		Vari.ResetSysFlag(Def.SYS_MAIN_MENU);
	}


	//============================
	//トーナメントメニュー作成
	//============================
	private void CreateMenu_Tournament()
	{
		m_Menu = new CMenuWindow();
		m_Menu.Create(Vari.m_App, 1);
		m_Menu.SetFlag(1);
		m_Menu.SetMenuText( 0,"タイトル" );
	}


	//============================
	//メニューループ
	//============================
	private void Main()
	{
		int			nMenu;

		for(;;){
			nMenu = m_Menu.LoopFrame();

			// LoopFrame returning -1 leaves the menu with no action.
			if(nMenu==-1)
				return;

			// In tournament mode the single entry, index 0, becomes 100 so it reaches DoTitle
			// instead of DoGiveup, which owns index 0 in the normal menu.
			if( Slg.IsTournamentMode() )
				nMenu+=100;

			// Flag 2 stays set on the menu while the chosen action runs and is reset when it
			// returns.
			m_Menu.SetFlag( 2 );

			switch( nMenu )
			{
				case 0:	DoGiveup();	break;
				case 1: case 100:	DoTitle();	break;//タイトル
				case 2:	DoDebug();	break;
			}
			m_Menu.ResetFlag( 2 );
			
			// Any m_nMenuEnd but MENUEND_NONE, MENUEND_TITLE for title or MENUEND_ARRANGE for
			// give-up, ends the loop.
			if(m_App.m_nMenuEnd!=ARpg.MENUEND_NONE)
				return;
		}
	}


	//============================
	//システムメニュー作成
	//============================
	private void CreateMenu_Normal()
	{
		m_Menu = new CMenuWindow();
		m_Menu.Create(Vari.m_App, 2);
		m_Menu.SetFlag(1);
		m_Menu.SetMenuText( 0,"ギブアップ" );
		m_Menu.SetMenuText( 1,"タイトル" );
	}


	//============================
	//タイトルへ戻る
	//============================
	private void DoTitle()
	{
		CSysYesNo	YesNo = new CSysYesNo();

		// Only answer 0 sets MENUEND_TITLE; any other answer leaves m_nMenuEnd unchanged, so Main
		// keeps looping if it was MENUEND_NONE.
		if( YesNo.Run(m_App,"　　タイトルに戻りますか？　　" )==0 )
			m_App.m_nMenuEnd = ARpg.MENUEND_TITLE;
	}


	//============================
	//ウインドウオープン
	//============================
	private void OpenWindow()
	{
		m_App.EntryWindow(m_Menu);
		m_Menu.OpenWindow( WIN_XPOS, WIN_YPOS );
		m_App.LoopFrame(2);
	}


	//============================
	//ギブアップ
	//============================
	private void DoGiveup()
	{
		CSysYesNo	YesNo = new CSysYesNo();

		// Confirming records both the give-up end and a loss, so Main returns after this action.
		if( YesNo.Run(m_App,"　　ギブアップしますか？　　" )==0 ){
			m_App.m_nMenuEnd  = ARpg.MENUEND_ARRANGE;	//降参
			m_App.m_nWinLose  = CWinLose.RES_LOSE;	//敗北
		}
	}


	//============================
	//デバッグ
	//============================
	private void DoDebug()
	{
		// The flag is only set here, and this menu never clears it.
		Vari.SetSysFlag( Def.SYS_DEBUG_POW );
	}


}
