/*
 * Runs the title screen. It resets shared state, builds the version label and draws the title
 * image and its texts. It then loops on the mode menu until a selection goes through, and finally
 * starts a game. Init and CreateVersion must run before DrawDisplay, because the display reads
 * m_strVersion. DoMenu stores the chosen mode in Slg.m_nPlayMode. For the non-tournament modes it
 * also runs name entry for the first force.
 */
import java.awt.Color;

class CTitle
{
	private static String m_strVersion;

	public static void DrawDisplay(ARpg parent)
	{
		CTitle.ClearSurface(parent);
		
		parent.DrawFontCF(Vari.GetScrWidth()/2,224,"CLICK TO START!",20,Color.white);
		parent.DrawFontC( Vari.GetScrWidth()/2,340,"2008 - 2009　たんしおレモン",20,Color.white);

		parent.DrawFont(8, Vari.GetScrHeight() - 24,m_strVersion,16,Color.white);

		parent.GetDisplay();
	}

	public static void CreateVersion()
	{
		m_strVersion = new String();

		m_strVersion = "Ver ";
		m_strVersion += Vari.GetVerString();
	}

	public static void Run(ARpg parent)
	{
		int  playmode = 0;

		Init();
		CreateVersion();
		
		DrawDisplay(parent);

		// The title flag is set only while the menu loop runs.
		Vari.m_bTitle = true;
		// DoMenu returns -1 when the menu is cancelled, which shows the menu again; any selection
		// returns 0 and leaves the loop.
		do {
			parent.enable();
			parent.requestFocus();
			parent.WaitRepaint(60);
			parent.WaitKey_Display();
		} while ( CTitle.DoMenu(parent) != 0 );
		Vari.m_bTitle = false;

		parent.ResetStopDisplay();

		parent.m_Game.InitPrm();
		parent.m_Render.ProjTransform(10.0F,5000.0F);

		if (playmode == 0)
		{
			// NEW
			CInitGame.InitGame( parent, false );
		}else if( playmode == 1 ){
			Vari.ResetSysFlag( Def.SYS_NO_AREA_EVENT );
			parent.m_Fade.FadeIn( 0 );
			parent.m_Game.InitContinue();
			parent.m_Game.XChgArea2( parent.m_Play.m_nAreaNo );
			parent.Motion();
			parent.m_Fade.FadeOut( 8 );
		}else{
			CInitGame.InitGame( parent, true );
		}
	}

	public static int DoMenu(ARpg parent )
	{
		CMenuWindow menu;

		menu = new CMenuWindow();
		menu.Create( parent, 3 );
		menu.SetMenuText( 0, "チュートリアル" );
		menu.SetMenuText( 1, "フリー対戦" );
		menu.SetMenuText( 2, "トーナメント" );
		// The cursor starts on the previously chosen mode.
		menu.SetSelectNo( Slg.m_nPlayMode );
		parent.EntryWindow( menu );

		int xPos = 16;
		int yPos = 16;
		menu.OpenWindow(xPos, yPos);
		parent.LoopFrame(2);
		int ret = menu.LoopFrame();
		parent.LoopFrame(4);
		
		
		if (ret == -1) return -1;
		Slg.m_nPlayMode = ret;
		
		// The tournament mode skips name entry. The other modes ask for the first force's name and
		// then call InitUnit(true) on it.
		if (Slg.m_nPlayMode == Slg.PLAYMODE_TOURNAMENT)
			return 0;
		
		// Name input
		CInputName input = new CInputName();
		input.Create( parent, Slg.m_aForce[0] );
		input.Run();
		// Called only after name entry, so the unit starts from the entered name.
		Slg.m_aForce[0].InitUnit(true);
		return 0;
	}

	/**
	 * Draws image Def.IMG_TITLE at the origin.
	 */
	public static void ClearSurface(ARpg parent)
	{
		parent.DrawImage(Def.IMG_TITLE,0,0);
	}

	public static void Init()
	{
		Vari.Init();
		Vari.m_App.ClearTextObj();
		Vari.m_Efc.ClearAllWork();
		Vari.m_App.StopAllSound();
	}
}
