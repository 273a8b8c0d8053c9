/**
 * Static setup helpers for the ARpg game object. InitObject creates the subsystems, including the
 * m_Play and m_SysData objects that InitGame later reads. InitGame resets a play session and keeps
 * SYS_INIT set while it runs. For a new game it rebuilds the play data and the player. When
 * continuing, it clears only the item and event-flag ranges that system data configures. Both
 * paths then place the player at the start position and map.
 */
class CInitGame{

	public static void InitGame( ARpg rpg, boolean bContinue ){

		Vari.m_nDropMessCount = 0;
		Vari.m_nStaff_Count = -1;

		Vari.SetSysFlag(Def.SYS_INIT);
		Vari.ResetSysFlag(Def.SYS_BOSS);
		Vari.ResetSysFlag(Def.SYS_NO_DRAWHP);

		rpg.m_Play.ResetEvtFlag( Def.EF_GAME_CLEAR );

		// When continuing, only these configured ranges are cleared, so the rest of the play data
		// and the player carry over.
		if( bContinue == true ){
			rpg.m_Play.ClearItem(
				rpg.m_SysData.GetContItemStart(),
				rpg.m_SysData.GetContItemEnd()
			);

			rpg.m_Play.ClearEvtFlag(
				rpg.m_SysData.GetContFlagStart(),
				rpg.m_SysData.GetContFlagEnd()
			);
		}

		// A new game starts with one party member and no gold, and the player is rebuilt from
		// parameter set 0.
		if( bContinue == false ){
			rpg.m_Play.Init();
			rpg.m_Play.m_nPartyNum		= 1;
			rpg.m_Play.m_nGold			= 0;

			rpg.m_Player.Init();
			rpg.m_Player.Set( Vari.m_PrmAll.GetPrm( 0 ));
			rpg.m_Player.SetName( rpg.m_Play.m_strPlayerName );
		}

		if( bContinue == false ){
			for( int j = 0 ; j < Def.MAX_PLAYER_WORK ; ++j ){
				Vari.GetChrWork( j ).SetEquipPrmAll();
			}
		}
		// The player's equipment stats are recomputed in both paths.
		rpg.m_Player.SetEquipPrmAll();

		rpg.m_Player.m_vPos.x = CMapData.GetXPos( rpg.m_SysData.GetStartXPos());
		rpg.m_Player.m_vPos.z = CMapData.GetXPos( rpg.m_SysData.GetStartZPos());
		rpg.m_Player.SetVect(     rpg.m_SysData.GetStartVect());
		rpg.SetArea(             rpg.m_SysData.GetStartMapNo() );

		rpg.m_Play.HealAll();

		// SYS_INIT was set at the top, so it is on for every step above.
		Vari.ResetSysFlag( Def.SYS_INIT );

	}


	public static void StartUpMessage( CInitApplet applet ){
		applet.DrawText( Vari.m_strTitle );
		applet.DrawText( "2008 - 2009　サンプル工房" );
	}

	public static void InitObject( ARpg rpg ){
		rpg.m_Sort		= new CDrawSort();
		rpg.m_Flag		= new CGameFlag();
		rpg.m_Play		= new CPlayData();
		rpg.m_Game		= new CGameMain(rpg);
		rpg.m_Stage		= new CStageManage();

		rpg.m_Attack	= new CBtlAttack();

		rpg.m_SysData	= new CSystemData();

		rpg.m_Fade		= new CFadeIn( rpg );
		rpg.m_ViewIcon	= new CViewIcon();

		rpg.m_WinLose	= new CWinLose();

		rpg.InitSound();
	}

	// Touches these classes so they get loaded
	public static void UseClass(){
		Calc3D.Sin(0.0f);



		CCalcBndBox	w1 = new CCalcBndBox();

		CBoundingBox w2 = new CBoundingBox();

		Def	w3 = new   Def();

		CBattleActCalc	w4 = new CBattleActCalc();
	}

	public static void InitViewPort( CRender3D r3d ){
		D3DVIEWPORT8 vp = new D3DVIEWPORT8();
		vp.X		= 0;
		vp.Y		= 0;
		// The viewport covers the whole screen from the origin.
		vp.Width	= Vari.GetScrWidth ();
		vp.Height	= Vari.GetScrHeight();

		r3d.SetViewport( vp );
	}

}
