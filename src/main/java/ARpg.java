/*
 * Runs the game on its own thread. run() first builds the model slots, then loads images, sounds,
 * stages, parameters and models, and then loops forever through the title screen and the chosen
 * mode. Each mode switches between an arrangement screen and MainGame, which does NPC movement and
 * one MainFrame per pass until a win/lose result or a menu choice ends the battle. MainFrame is
 * the single frame step: animate, score by distance, draw, advance counters, wait and repaint.
 * Waiting helpers such as LoopFrame, Slip, WaitKey_Display and ErrorHelp keep calling it, so the
 * screen stays live while they block; much state is shared through the static holders Vari and
 * Slg.
 */
import java.awt.Color;
import java.awt.Image;

/*
 *	ベースメインクラス
 */
public class ARpg extends CPassWordPanel implements Runnable
{
	/**
	 * Values of m_nMenuEnd as MainGame reads them: NONE and CLOSE keep the battle running after
	 * the right-click menu returns, while TITLE and ARRANGE end MainGame.
	 */
	static final int MENUEND_NONE=0;
	static final int MENUEND_TITLE=1;
	static final int MENUEND_ARRANGE=2;
	static final int MENUEND_CLOSE=3;

	/**
	 * Model slots created by InitProc, Def.MAX_MODEL_COUNT of them, and filled by InitApplet;
	 * every draw call indexes into this array.
	 */
	public CModel []		m_aModel;
	public java.awt.Image	m_aImage[];		//イメージデータ
	public CDrawSort		m_Sort;

	public CChrWork			m_Player;	// プレイヤーワークのポインタ

	// クラスのポインタ
	public CGameMain		m_Game;
	public CGameFlag		m_Flag;
	public CPlayData		m_Play;
	public CStageManage 	m_Stage;
	public CSysMenu			m_SysMenu;
	public CDebug			m_Debug;
	public CSystemData		m_SysData;
	public CAreaParam		m_NowStagePrm;
	public CMapData			m_NowMapData;
	public CFadeIn			m_Fade;
	public CBtlAttack		m_Attack;
	public CBattleActCalc	m_BtlCalc;
	public CViewIcon		m_ViewIcon;
	public CWinLose			m_WinLose;

	/**
	 * Incremented once per frame in DoFrame. Draw_Confision reads it modulo 36 to spin its marks.
	 */
	public int				m_nMainCount;		// 毎フレーム＋１
	/**
	 * Set by the system menu while MainGame runs. Game_FreeBattle and Game_Tutorial leave to the
	 * title when it holds MENUEND_TITLE.
	 */
	public int				m_nMenuEnd;
	/**
	 * Result of the last m_WinLose.Check(). The arrangement screen receives it through
	 * ArrForce.Main after each battle.
	 */
	public int				m_nWinLose;

	// 初期化情報
	public int				m_nLoadCount;
	public int				m_nDispLoad;
	/**
	 * Keeps ErrorLoadData from drawing its message more than once.
	 */
	public boolean			m_bErrorLoad;

	private D3DXCOLOR		m_cLightColor = new D3DXCOLOR();

	// ドラッグ描画情報
	private CDragDrop		m_DrawDrag;

	/**
	 * Frames still left at full wait after the display froze; see GetWaitFrame.
	 */
	static int				m_nWaitFlag;
	/**
	 * Vertical screen offsets used by EarthQuake. Entries 0 and 1 cover the last two quake frames,
	 * and entries 2 and 3 alternate while more remain.
	 */
	private static final float 	m_afQuakeTable[] = {
									10.0f, -10.0f, 20.0f, -20.0f,
								};
	

	// メインループ描画
	public void MainGame()
	{
		D3DXVECTOR3			vPos=new D3DXVECTOR3();
		D3DXVECTOR3			vScale=new D3DXVECTOR3(100.0f,100.0f,100.0f);

		// ゲームの初期化
		InitGame();
		m_nMenuEnd=MENUEND_NONE;

		// One battle frame per pass. The menu check comes first so a right click is handled before
		// the win/lose test and the movement step.
		for(;;){
			if(m_nMouseRight==1){
				// Moving the button state from 1 to 2 marks the press as used, so one click opens
				// the menu only once.
				m_nMouseRight=2;
				m_SysMenu=new CSysMenu();
				m_SysMenu.Create(this);
				m_SysMenu.Run();
				if((m_nMenuEnd==MENUEND_NONE)||(m_nMenuEnd==MENUEND_CLOSE)){
				}else break;
			}

			// 勝ち負けをチェック
			m_nWinLose=m_WinLose.Check();
			// Any result other than RES_NONE ends the battle before another movement step runs.
			if(m_nWinLose!=CWinLose.RES_NONE)break;

			NpcMove();
			MainFrame();
			// The timer counts down to 0 and never goes below it. InitGame starts it at
			// Slg.BATTLE_TIME.
			if(Slg.m_nTime>0)Slg.m_nTime--;
		}

		// ゲームの終了
		Vari.m_Efc.ClearAllWork();
		// Effects and text objects are cleared so the next arrangement screen or battle starts
		// with none left over.
		ClearTextObj();
	}

	// キャラクタのアニメーション
	public void Motion()
	{
		int		i;
		CChrWork	chr;

		// Only character works flagged WORKUSE are animated; Anim runs before Frame for each one.
		for(i=0;i<Def.MAX_CHAR;i++){
			chr=Vari.GetChrWork(i);
			if(chr.GetFlag(CChrParam.WORKUSE)){
				chr.Anim();
				chr.Frame();
			}
		}
	}

	//----------------------------------------------------------------------			
	// 混乱描画	
	//----------------------------------------------------------------------			
	public void Draw_Confision(CChrWork chr,int nModelNo)
	{
		D3DXVECTOR3			vRot,vPos;
		CCalcBndBox			BndBox=new CCalcBndBox();
		CModelTrans			Trans=new CModelTrans();
		// Model slot 31 is used for both marks.
		int					nMarkModelNo=31;
		float				fRot,fSize=chr.m_fHitSize;
		int					i;

		vPos=new D3DXVECTOR3();
		vRot=new D3DXVECTOR3();

		// Draws two marks half a turn apart that circle the character. The angle is i*180 plus 10
		// degrees per frame, so one turn takes 36 frames. At m_nMainCount=40 it is 40%36*10=40
		// degrees, and the second mark is at 220 degrees.
		for(i=0;i<2;i++){
			fRot=Calc3D.DEGtoRAD(i*180+m_nMainCount%36*10);

			vPos.Set(chr.m_vPos);
			vPos.x+=Calc3D.Sin(fRot)*fSize;
			// Height is 0.9 of the model's top scaled by the character's Y scale. The ring radius
			// is the character's hit size.
			vPos.y+=m_aModel[nModelNo].GetTopY() * chr.m_vScale.y*0.9f;
			vPos.z+=Calc3D.Cos(fRot)*fSize;

			// Adding a quarter turn makes each mark face along its path around the character.
			vRot.y=fRot+1.5707964f;

			m_Render.CalcModel(m_aModel[nMarkModelNo],BndBox,vPos,vRot,Def.DEF_SCALE,0);
			Trans.m_mWVP.Set(m_Render.GetWVPMatrix());
			Trans.m_mWorld.Set(m_Render.GetTransform(3));
			// Marks are recorded in the draw sort rather than drawn here, so DrawAll renders them
			// in order with everything else.
			m_Sort.RecObject(5,nMarkModelNo,BndBox,Trans,0,0.0f,0);
		}
	}

	// ステージパラメータの設定
	public void SetStagePrm(int nStageNo)
	{
		int						i;
		CAreaParam				p;

		p=m_Stage.GetStage(nStageNo);
		m_Render.SetRenderState(9,p.m_cBackColor);
		m_Render.SetRenderState(8,p.m_cAmbient);

		Vari.m_fFogStart=p.m_fFogStart;
		Vari.m_fFogEnd=p.m_fFogEnd;

		// Fog is switched off only when both fog distances are near zero; otherwise it is switched
		// on with the stage fog colour.
		if(Calc3D.NearZero(p.m_fFogStart)&&Calc3D.NearZero(p.m_fFogEnd))
			m_Render.SetRenderState(4,0);
		else{
			m_Render.SetRenderState(4,1);
			m_Render.SetRenderState(7,p.m_cFogColor);
		}
		SetFogDistance();

		// The light colour is stored before SetLightMode because SetLightMode copies m_cLightColor
		// into the light's diffuse colour.
		m_Render.SetRenderState(3,true);
		m_cLightColor.Set(p.m_cLightColor);
		SetLightMode(p.m_nLightMode,p.m_fLightRange,p.m_vLightPos);

		// NPC情報の設定
		Vari.m_Char.ClearNpcWork();

		CChrWork	Chr;
		CNpc			Npc;
		CRevSide		RevSide=Vari.m_PrmAll.GetRevSide();
		boolean			bRev;
		int				nKind;

		// When the reverse event flag named by the system data is set, each NPC kind goes through
		// the stage's reverse-side table before its parameters are applied.
		bRev=m_Play.GetEvtFlag(m_SysData.GetRevFlag());

		for(i=0;i<p.m_nNpcNum;i++){
			// Stage NPCs occupy character works Def.START_NPC_WORK onward, one per entry.
			Chr=Vari.m_Char.GetWork(Def.START_NPC_WORK+i);
			Npc=p.m_acNpc[i];

			// Init runs before Set so no state from a previous stage is left in the reused work.
			Chr.Init();
			nKind=Npc.m_nKind;
			if(bRev&&(RevSide!=null))nKind=RevSide.Convert(nKind);

			Chr.Set(Vari.m_PrmAll.GetPrm(nKind));

			// Map grid coordinates are turned into world X and Z, and Y is fixed at ground level
			// 0.
			Chr.m_vPos.x=CMapData.GetXPos(Npc.m_nXPos);
			Chr.m_vPos.y=0.0f;
			Chr.m_vPos.z=CMapData.GetZPos(Npc.m_nZPos);

			Chr.SetVect(CEventManage.GetRadVect(Npc.m_nVect));
			Chr.m_nEvent=Npc.m_nEvent;
			Chr.m_nDeadEvt=Npc.m_nDead;

			// IF文チェック
			if(!CAreaParam.CheckIf(Npc.m_nIf)){
				Chr.Off();
			}
		}
	}

	/** アイテムの内容を表示する**/
	public boolean GetItemMess(int nItemCode)
	{
		String			str=new String();
		CSlipWindow		Win;
		int				nCount;
		CItemData		Item;
		boolean			bFlag=true;	// 手に入れたフラグ

		// Codes below 10000 are items. Codes of 10000 and above are gold, worth the code minus
		// 10000, so 10250 gives 250 gold, shown as NumberString2(250,5).
		if(nItemCode<10000){
			nCount=m_Play.GetItem(nItemCode);
			// The count is taken before AddItem, so the result is false when Def.MAX_ITEM_NUM or
			// more were already held. The item is still added.
			if(nCount>=Def.MAX_ITEM_NUM)bFlag=false;

			Item=Vari.GetItemData(nItemCode);

			m_Play.AddItem(nItemCode,1);
			str+=Item.m_strName;
			str+="を手に入れた！";
		}
		else{
			nItemCode-=10000;
			m_Play.AddGold(nItemCode);

			str+=Calc3D.NumberString2(nItemCode,5);
			str+="Ｇを手に入れた！";
		}

		// トグルチェック
		if(Vari.GetSysFlag(Def.SYS_INIT))return(bFlag);

		// ウィンドウ表示
		Win=new CSlipWindow();
		Win.Create(this,str);
		EntryWindow(Win);
		Win.OpenWindow(Vari.GetScrWidth()>>1,Vari.GetScrHeight()>>1,0);

		// 効果音を鳴らす
		LoopFrame(2);
		PlaySe(Def.SE_LVUP);
		LoopFrame(8);

		WaitKey_Display();

		// Closing takes 2 frames to show before the window is released.
		Win.CloseWindow();
		LoopFrame(2);

		ReleaseWindow(Win);

		return(bFlag);
	}

	//----------------------------------------------------------------------			
	// ２Ｄエフェクトの描画		
	//----------------------------------------------------------------------			
	public void DrawEffect2D()
	{
		int					i,x,y;
		CEfcWork			Efc;
		D3DXVECTOR3			vPos;

		i=0;
		// Effects with both flag 1 and flag 2 are drawn as flat images. DrawEffect takes the ones
		// with flag 2 clear, so each live effect is drawn only one way.
		do{
			Efc=Vari.GetEfcWork(i);
			if(Efc.GetFlag(1)&&Efc.GetFlag(2)){
				vPos=m_Render.Get3DPosBW(Efc.m_vPos);

				// The projected screen point is moved 32 pixels left and up before the image is
				// drawn at that corner.
				x=(int)vPos.x-32;
				y=(int)vPos.y-32;

				DrawImage(Efc.m_nPat,x,y);
			}
		}while((++i)<Def.MAX_EFC_WORK);
	}

	// データ読み込みエラーメッセージ
	public void OutputDataError(String strName,int nError)
	{
		String			s;

		// Prints a line such as "Error :stage[3]" for a name of "stage" and error 3.
		s="Error :"+strName;
		s=s+"["+nError+"]";
		System.out.println(s);
	}

	// ドラッグ描画を設定する
	public void SetDrawDrag(CDragDrop Drag)
	{
		// The object set here has its Draw called at the end of every DrawDisplay until it is
		// replaced or set to null.
		m_DrawDrag=Drag;
	}

	//----------------------------------------------------------------------			
	// １フレームの処理		
	//----------------------------------------------------------------------			
	public void MainFrame()
	{
		// Animation and distance scoring come before drawing so the frame shows this frame's
		// poses. Rand(1) runs last to move the random sequence on once per frame.
		Motion();
		SetDistScore();
		DrawDisplay();
		DoFrame();
		// Sleeps for the time GetWaitFrame picks, which is halved after the display has been
		// frozen for a while.
		WaitRepaint(GetWaitFrame());

		// ランダム値の更新
		Calc3D.Rand(1);
	}

	/**
	 * Runs nFrame full frames; used to let window open and close animations play out.
	 */
	public void LoopFrame(int nFrame)
	{
		int			i;

		for(i=0;i<nFrame;i++)
			MainFrame();
	}

	//----------------------------------------------------------------------			
	// ライトセットアップ		
	//----------------------------------------------------------------------			
	public void SetLightMode(int nLightMode,float fLightRange,D3DXVECTOR3 vLightPos)
	{
		D3DLIGHT8	cLight=new D3DLIGHT8();

		// Light mode 0 gives light type 2 and mode 1 gives type 1; every other mode gives type 3.
		// The direction is fixed, and position, colour and range come from the caller.
		if(nLightMode==0){
			cLight.m_nType=2;
		}
		else if(nLightMode==1){
			cLight.m_nType=1;
		}
		else{
			cLight.m_nType=3;
		}
		cLight.m_vPosition.Set(vLightPos);
		cLight.m_vDirection.Set(new D3DXVECTOR3(0.0f,-0.7f,-0.7f));
		cLight.m_cDiffuse.Set(m_cLightColor);
		cLight.m_fRange=fLightRange;

		m_Render.SetLight(cLight);
	}

	// ライトの範囲を設定
	public void SetLightRange()
	{
		CAreaParam				p;

		p=GetAreaParam();
		if(p==null)return;

		// ライトモード１の場合のみ範囲を設定
		if(p.m_nLightMode==1)m_Render.SetLightRange(p.m_fLightRange);
	}

	// 現在のエリアのパラメータを取得
	public CAreaParam GetAreaParam()
	{
		// Looks up the stage by the area number SetArea stored in the play data.
		return(m_Stage.GetStage(m_Play.m_nAreaNo));
	}

	// キャラクタ表示
	public void DrawChara()
	{
		CChrWork				w;
		D3DXVECTOR3				vPos,vRot,vScale;
		int						n,i;
		float					fCamera;
		CModelTrans				Trans=new CModelTrans();

		vPos=new D3DXVECTOR3();
		vRot=new D3DXVECTOR3(0.0f,0.0f,0.0f);
		vScale=new D3DXVECTOR3();

		fCamera=m_Flag.GetCameraVect();

		i=0;
		do{
			w=Vari.GetChrWork(i);
			if(w.IsDisp()){
				// The model slot is the sum of m_nChrH and m_nChrL, so that sum must stay below
				// Def.MAX_MODEL_COUNT.
				n=w.m_nChrH+w.m_nChrL;
				vPos.Set(w.m_vPos);
				vPos.y+=w.m_fYAdd;
				vRot.Set(w.m_vRot);
				vRot.y+=w.m_fRAdd;
				// The final scale is the base scale times the animation scale on each axis. For
				// example, 100 times 1.2 gives 120.
				vScale.x=w.m_vScale.x*w.m_vAnimS.x;
				vScale.y=w.m_vScale.y*w.m_vAnimS.y;
				vScale.z=w.m_vScale.z*w.m_vAnimS.z;

				// CalcModel fills the work's bounding box, which decides whether the model is
				// recorded and whether a shadow is drawn.
				m_Render.CalcModel(m_aModel[n],w.m_BndBox,vPos,vRot,vScale,0);
				if(w.m_BndBox.CheckDisplayIn()){
					Trans.m_mWVP.Set(m_Render.GetWVPMatrix());
					Trans.m_mWorld.Set(m_Render.GetTransform(3));

					// キャラクタの状態から描画フラグを作る
					int		nDisp=w.m_nDisp;

					if(w.GetFlag(CChrParam.SITAKASANE))nDisp|=Def.DISP_SITAKASANE;
					if(w.GetFlag(CChrParam.UEKASANE))nDisp|=Def.DISP_UEKASANE;
					if(w.GetFlag(CChrParam.STONE))nDisp|=Def.DISP_STONE;

					if(w.m_nInvisible>0)nDisp|=Def.DISP_INVISIBLE;

					if(w.GetFlag(CChrParam.DIVE))nDisp|=Def.DISP_DIVE;
					if(w.GetFlag(CChrParam.NOLIGHT))nDisp|=Def.DISP_NOLIGHT;

					// Both flags map to the same display bit Def.DISP_DAMAGE.
					if(w.GetFlag(CChrParam.DAMAGE1))nDisp|=Def.DISP_DAMAGE;
					if(w.GetFlag(CChrParam.DAMAGE2))nDisp|=Def.DISP_DAMAGE;

					// Poison sets two display bits, Def.DISP_POISON and Def.DISP_NOLIGHT.
					if(w.GetPoison()>0)nDisp|=Def.DISP_POISON|Def.DISP_NOLIGHT;

					if(w.GetCurse()>0)nDisp|=Def.DISP_CURSE;

					if(w.GetGuard()>0)nDisp|=Def.DISP_GUARD;

					// Recorded with the work's fade value and colour; drawing happens later in
					// DrawAll after sorting.
					m_Sort.RecObject(
						5,n,w.m_BndBox,Trans,
						nDisp,w.m_fDisp,w.m_nColor);

					if(!w.GetFlag(CChrParam.NOSHADOW))
						// 影の描画
						m_Render.DrawShadow(w.m_vPos,w.m_fHitSize,fCamera);
				}
				else{
					// A character at height 100 or above still gets its ground shadow even when
					// its model is outside the view, unless CChrParam.NOSHADOW is set.
					if(w.m_vPos.y>=100.0f){
						if(!w.GetFlag(CChrParam.NOSHADOW))
							m_Render.DrawShadow(w.m_vPos,w.m_fHitSize,fCamera);
					}
				}
			}
		}while((++i)<Def.MAX_CHAR);
	}

	//----------------------------------------------------------------------			
	// スレッドの開始		
	//----------------------------------------------------------------------			
	public void start()
	{
		// The game thread is created only once; later calls do nothing while m_Thread is set.
		if(m_Thread==null){
			m_Thread=new Thread(this);
			m_Thread.start();
		}
	}

	//----------------------------------------------------------------------			
	// フィールド更新処理の描画処理		
	//----------------------------------------------------------------------			
	public void DrawDisplay_Field()
	{
		// 地面の描画
		m_Render.DrawGround(m_NowStagePrm);

		// キャラクタの描画
		if(Vari.m_nMode!=Def.SYSMODE_VIEW){
			DrawChara();
		}

		// マップの描画
		m_Render.DrawMap(m_NowStagePrm);

		// エフェクトの描画
		DrawEffect();

		// 表示ソート
		m_Sort.Sort();

		// ここですべての描画を行う
		DrawAll();

		// アイコン
		DrawMagicIcon();
	}

	public String getAppletInfo()
	{
		return "塩焼きＳＬＧシステム\r\n"+
			"サンプル工房( http://www.sample-studio.example/ )";
	}

	/*
	 *	グラフィック指定描画
	 */
	public void DrawImage(int n,int x,int y)
	{
		// Draws the loaded image number n at its top-left corner onto the off-screen buffer.
		m_OffsGraph.drawImage(m_aImage[n],x,y,this);
	}

	// 読み込みエラーの表示
	public void ErrorLoadData()
	{
		// The message is drawn and repainted only on the first error. The flag is set either way
		// so later errors stay silent.
		if(!m_bErrorLoad){
			m_Render.SetColor(Color.white);
			Vari.cInit.DrawText("読み込みエラーです");
			Vari.cInit.DrawText("インターネットに接続してください");
			repaint();
		}
		m_bErrorLoad=true;
	}

	// 読み込み数の更新
	public void UpdateLoadCount()
	{
		// Each finished loading step moves the progress display on by one and repaints it.
		m_nLoadCount++;
		Vari.cInit.DrawRestPercent(m_nLoadCount);
		repaint();
	}

	public void Game_FreeBattle()
	{
		CArrangeForce		ArrForce;

		// The enemy force is set up and arranged once before the loop. Each later pass only
		// rearranges the player through ArrForce.Main.
		ArrForce=new CArrangeForce();

		// 勢力の初期化
		ArrForce.InitForce();

		Slg.SetMode_Edit();
		ArrForce.PlayerCamera();

		// 操作チュートリアル表示
		ErrorHelp(CTutorialData.TF_FREE_BATTLE);

		// 敵勢力の配置
		Slg.m_aForce[1].InitUnit(true);
		Slg.m_aForce[1].ArrangeChar();

		// 初期化

		m_nMenuEnd=MENUEND_NONE;
		m_nWinLose=CWinLose.RES_NONE;

		// Each pass clears the tournament flag, runs arrangement with the last result, shows the
		// versus banner and plays one battle. It repeats until the menu asks for the title;
		// EXIT_END from arrangement leaves at once.
		do{
			Vari.ResetSysFlag(Def.SYS_TOURNAMENT);
			Slg.SetMode_Edit();
			// 配置モードの場合
			if(ArrForce.Main(m_nWinLose)==CArrangeForce.EXIT_END){
				return;	// 終了
			}
			DrawVSWindow();
			Slg.SetMode_Play();
			MainGame();

		}while(m_nMenuEnd!=MENUEND_TITLE);
	}

	// トーナメントゲーム
	public void Game_Tournament()
	{
		CTournament			Tour;
		CForce				Force;
		boolean				bOK;
		String				strPass;
		int					i,nRet;

		Tour=new CTournament();
		CreateInputPass();
		Force=new CForce();

		// パスワードの入力待ち
		bOK=Vari.m_App.WaitBtn_Display();
		strPass=Vari.m_App.GetInputPass();
		Vari.m_App.ReleasePanel();
		if(!bOK)return;

		// パスワードから勢力を読み込んで登録
		i=0;
		// Up to CTournament.MAX_ENTRY forces are read from one password string, each from the text
		// left over by the previous one.
		do{
			Force.InitUnit(false);
			nRet=Force.LoadPassWord(strPass);
			// Reading stops at the first code that is not PASSERR_SUCCESS. After
			// CTutorial.MAX_ENTRY successes the loop ends with nRet still PASSERR_SUCCESS.
			if(nRet!=Def.PASSERR_SUCCESS)break;
			strPass=Force.GetRestPass();
			Tour.Entry(Force);
		}while((++i)<CTournament.MAX_ENTRY);
		Vari.m_App.ReleasePanel();

		// Def.PASSERR_NONE ends reading normally. Any other code but Def.PASSERR_SUCCESS rejects
		// the whole entry.
		if((nRet!=Def.PASSERR_SUCCESS)&&(nRet!=Def.PASSERR_NONE)){
			Slip("読み取れないパスワードがありました",Vari.GetScrHeight()/2,0);
			return;
		}
		// A tournament needs at least two forces read successfully.
		if(Tour.GetEntryCount()<2){
			Slip("２つ以上のパスワードを入力してください",Vari.GetScrHeight()/2,0);
			return;
		}
		Tour.Run();
	}

	// 対戦ウィンドウの表示
	public void DrawVSWindow()
	{
		String			str;
		CSlipWindow		Win;

		// Shows the player force name and the enemy force name joined by a wide-space "ＶＳ".
		str=Slg.m_aForce[0].m_strPlayerName+"　ＶＳ　"+Slg.m_aForce[1].m_strPlayerName;

		Win=new CSlipWindow();
		Win.Create(this,str);
		EntryWindow(Win);
		Win.OpenWindow(Vari.GetScrWidth()>>1,Vari.GetScrHeight()>>1,20);

		// The banner stays for 28 frames and is released without waiting for a key.
		LoopFrame(28);

		ReleaseWindow(Win);
	}

	// NPCの移動処理
	public void NpcMove()
	{
		// 連弾タイマークリア
		Vari.m_Magic.Clear();	

		// 決断移動
		CNpcMove.Move();

		// 攻撃処理
		Vari.m_Magic.Exe();

		// 座標移動処理
		CAllChrAction.MovedPos();

		// Hit runs three times in a row every frame before Damage.
		CAllChrAction.Hit();
		CAllChrAction.Hit();
		CAllChrAction.Hit();

		// ダメージ確定
		CAllChrAction.Damage();

		// カメラ設定
		Slg.SetGameCamera();
	}

	/*===============================================================				
	// ソートオブジェクトの描画		
	===============================================================	*/			
	public void DrawSort(CSortWork o)
	{
		// Draws one sorted entry with its saved transforms, display flags and colour.
		m_Render.DrawModel(m_aModel[o.m_nModelNo],null,o.m_cTrans,o.m_nFlag,o.m_nColor);
	}

	// スリップウィンドウの表示
	public void Slip2(String s1,String s2)
	{
		CSlipWindow	Win;
		int					n1,n2;

		n1=s1.length();
		n2=s2.length();
		// The window width is the length of the longer line; for lines of 5 and 9 characters the
		// window is built 9 wide with 2 rows.
		if(n1<n2)n1=n2;

		Win=new CSlipWindow();
		Win.Create(this,n1,2);
		Win.SetText(0,s1);
		Win.SetText(1,s2);
		EntryWindow(Win);

		Win.OpenWindow(Vari.GetScrWidth()/2,Vari.GetScrHeight()/2,0);

		// 6 frames let the window open before a key is awaited, and 2 frames after closing let it
		// close.
		LoopFrame(6);
		WaitKey_Display();
		Win.CloseWindow();
		LoopFrame(2);

		ReleaseWindow(Win);
	}

	/*===============================================================				
	// エフェクト描画		
	===============================================================	*/			
	public void DrawEffect()
	{
		int			n;
		CEfcWork	w;
		D3DXVECTOR3	vPos;
		CModelTrans	Trans=new CModelTrans();
		float		fCamera;

		vPos=new D3DXVECTOR3(0.0f,0.0f,0.0f);

		fCamera=m_Flag.GetCameraVect();

		n=0;
		do{
			w=Vari.GetEfcWork(n);
			if(w.GetFlag(1)&&
					!w.GetFlag(2)&&(w.m_nPat!=-1)){

				int	nModelNo=w.m_nPat;

				m_Render.CalcModel(m_aModel[nModelNo],
					w.m_BndBox,w.m_vPos,w.m_vRot,w.m_vScale,0);
				if(w.m_BndBox.CheckDisplayIn()){
					Trans.m_mWVP.Set(m_Render.GetWVPMatrix());
					Trans.m_mWorld.Set(m_Render.GetTransform(3));
					m_Sort.RecObject(
						5,nModelNo,w.m_BndBox,Trans,
						w.m_nDisp,0.0f,w.m_nColor);
				}
				// Bit 0x10000 of the display flags asks for a ground shadow. The shadow is drawn
				// even when the model itself falls outside the view.
				if(((w.m_nDisp)&0x10000)!=0){   // 影の描画
					m_Render.DrawShadow(w.m_vPos,w.m_fSize,fCamera);
				}
			}
		}while((++n)<Def.MAX_EFC_WORK);
	}

	//----------------------------------------------------------------------			
	// エフェクトの移動（１フレームに２回）		
	//----------------------------------------------------------------------			
	public void MoveEffect()
	{
		int			i,n;
		CEfcWork	w;

		// System flag Def.SYS_MAIN_MENU freezes every effect for the frame.
		if(Vari.GetSysFlag(Def.SYS_MAIN_MENU))return;

		// Moved states are cleared once, before both passes, so each in-use effect runs twice per
		// frame.
		ResetEffectMoved();

		i=0;
		do{
			n=0;
			do{
				w=Vari.GetEfcWork(n);
				if(w.GetFlag(1))w.Run();
			}while((++n)<Def.MAX_EFC_WORK);
		}while((++i)<2);
	}

	// エフェクトの移動済み状態を解除
	public void ResetEffectMoved()
	{
		int			i;
		CEfcWork	w;

		i=0;
		do{
			w=Vari.GetEfcWork(i);
			if(w.GetFlag(1))w.ResetMoved();
		}while((++i)<Def.MAX_EFC_WORK);
	}

	/**	表示
	 */
	public void DrawDisplay()
	{
		// Steps before Clear (camera, light range, fade, quake, effect movement) change state that
		// the following draw uses.
		if(!Vari.GetSysFlag(Def.SYS_NO_CAMERA))m_Game.SetCamera();
		SetLightRange();
		m_Fade.Frame();
		EarthQuake();
		MoveEffect();
		m_Render.Clear();
		// m_nStopDisplay 0 draws the scene live. At 1 it draws the scene and GetDisplay saves it
		// as the back image. At 2 or more it only copies the saved image.
		if(m_nStopDisplay>=2){
			m_OffsGraph.drawImage(m_BackImage,0,0,this);
		}
		else{
			m_Sort.Clear();
			DrawDisplay_Field();
			m_ViewIcon.Draw();
		}

		if(m_nStopDisplay==1)GetDisplay();

		// 2D effects, text and windows are drawn after the scene is saved, so they stay live over
		// a frozen background.
		DrawEffect2D();

		DrawTextObject();
		RunWindow();

		if(m_DrawDrag!=null)m_DrawDrag.Draw();
	}

	public boolean LoadGrpData(int n,int nNo)
	{
		String		s,strFile;

		s="image/img_";
		// The number is zero-padded to three digits: 7 gives image/img_007.gif, 42 gives
		// img_042.gif and 123 gives img_123.gif.
		if(nNo<10)strFile=s+"00"+nNo+".gif";
		else if(nNo<100)strFile=s+"0"+nNo+".gif";
		else strFile=s+""+nNo+".gif";

		m_aImage[n]=getImage(getCodeBase(),strFile);
		// The image is added to media tracker slot n and waited for. On failure it waits 10,
		// removes the slot and tries again, so this returns only once the image has loaded.
		for(;;){
			AddMediaT(m_aImage[n],n);

			if(WaitMediaT(n))break;
			else{
				Wait(10);
				DelMediaT(n);
			}
		}

		return(true);
	}

	public void SetArea(int nAreaNo)
	{
		m_Play.m_nAreaNo=nAreaNo;
		m_Play.ResetEvtFlag(Def.EF_NOSKY);
		Vari.SetCameraChr(0);

		// Effects are cleared before the stage parameters are applied and again after the new area
		// data is set up.
		Vari.m_Efc.ClearAllWork();
		SetStagePrm(nAreaNo);
		// The stage's parameters are copied with Set into a new CAreaParam for the current area.
		// The map data is taken from that object.
		m_NowStagePrm=new CAreaParam();
		m_NowStagePrm.Set(m_Stage.GetStage(nAreaNo));
		m_NowMapData=m_NowStagePrm.m_Map;

		Vari.SetLightChr(Vari.m_nPlayerWork);

		// イベントフラグ群クリア
		m_Play.ClearLocalEvtFlag();

		// バックイメージの設定
		Vari.m_nBGMapChip=m_NowStagePrm.m_nBgChip;

		Vari.m_Efc.ClearAllWork();

		// カメラの位置を設定
		m_Game.SetCamera();
	}

	/**	フォグの開始位置と終点位置を登録**/
	//----------------------------------------------------------------------			
	// フォグの設定		
	//----------------------------------------------------------------------			
	public void SetFogDistance()
	{
		// Passes the fog start and end stored by SetStagePrm to the renderer.
		m_Render.SetRenderState(5,Vari.m_fFogStart);
		m_Render.SetRenderState(6,Vari.m_fFogEnd);
	}

	/**	初期化
	 */

	public boolean InitApplet()
	{
		CInitApplet				init;
		int						i,n,nModelNo;

		m_nLoadCount=0;
		m_nDispLoad=0;
		m_bErrorLoad=false;

		// Vari and Slg are created before anything reads them; the loading display comes from
		// Vari.cInit.
		Vari.Create();
		Slg.Create();

		// 表示を設定
		init=Vari.cInit;

		// 画面の初期化
		Vari.cInit.Init(m_OffsGraph,Vari.GetScrWidth(),Vari.GetScrHeight());
		Vari.cInit.CreateDisplay();

		// スタートアップメッセージを表示
		CInitGame.StartUpMessage(init);

		repaint();

		// 基本機能のクラスを作り出す
		CFile					pFile=new CFile();

		new Calc3D();
		CCharMove				pCharMove;
		pCharMove=new CCharMove();			// キャラクタ移動

		// 読み込み数の更新
		UpdateLoadCount();

		// ＤＤ機能のクラスを作り出す
		m_Render=new CDrawMap();
		m_Render.Create(this,m_OffsGraph);
		CInitGame.InitViewPort(m_Render);

		// プレイヤーワークアドレス
		m_Player=Vari.GetChrWork(0);

		// その他のクラス初期化

		CInitGame.UseClass();

		CInitGame.InitObject(this);

		Vari.Init();
		UpdateLoadCount();

		DispLoadInfo("初期化終了");

		// システムデータの読み込み
		m_SysData.Load(Vari.m_strScenaFolder+"system._sy");

		// 処理数の設定
		int		nMax;
		// The total number of loading steps is 3 plus the count from the system data, and it sets
		// the scale of the progress display.
		nMax=3+m_SysData.GetLoadCount();
		Vari.cInit.SetDataSize(nMax);

		// システムデータ/セーブファイルの読み込み
		m_Play.InitSystemFile();

		int		ImgNum,SeNum;

		// ここでイメージとＳＥの読み込み
		if(true){
			ImgNum=m_SysData.GetImgCount();
			// One media tracker slot and one image entry per image index; index i loads file
			// number GetImg(i).
			CreateMediaT(ImgNum);
			m_aImage=new java.awt.Image[ImgNum];
			for(i=0;i<ImgNum;i++){
				DispLoadInfo(new String("Image("+i+")"));
				n=m_SysData.GetImg(i);

				for(;;){
					if(LoadGrpData(i,n))break;
					else{
						Wait(10);
					}
				}

				UpdateLoadCount();
			}
		}

		// 音楽データの読み込み
		if(true){
			int			nCode;

			SeNum=m_SysData.GetSeCount();
			for(i=0;i<SeNum;i++){
				nCode=m_SysData.GetSe(i);

				DispLoadInfo(new String("Se("+i+")"));
				for(;;){
					if(LoadSe(nCode))break;
					Wait(10);
				}
				UpdateLoadCount();

			}
			// Cleared after all sounds are loaded, as DoFrame also does every frame.
			ClearSeFlag();				// 演奏中チェックを解除
		}

		DispLoadInfo("Stage");
		// ステージデータの読み込み
		m_Stage.Load(Vari.m_strScenaFolder+"stage._dt");
		UpdateLoadCount();

		// パラメータデータの読み込み
		DispLoadInfo("Param");
		Vari.m_PrmAll.Load(Vari.m_strScenaFolder+"param._dt");
		UpdateLoadCount();

		// モデルの設定
		if(true){
			int		nNo,nCount;

			// モデルの読み込み
			nCount=m_SysData.GetMchTableCount();
			for(i=0;i<nCount;i++){
				nNo=m_SysData.GetMchTable(i);
				if(nNo!=-1){
					// Table entries of -1 leave their model slot empty. Any other entry retries
					// its load until it succeeds, blocking here until then.
					while(!m_aModel[i].Load(GetModelFileName(nNo,0))){	// 読み込めるまで繰り返す
						;
					}
				}
				UpdateLoadCount();
			}

			// 必要な地形の設定
			nCount=m_SysData.GetMchDataCount();
			CMchData	MchData;

			for(i=0;i<nCount;i++){
				MchData=m_SysData.GetMchData(i);
				Vari.m_Mch.SetPrm(
					MchData.m_nNo,MchData.m_nFileNo,
					MchData.m_nVect,MchData.m_nFlag);
			}

			// キャラクターの読み込み
			nCount=m_SysData.GetLoadCharCount();
			for(i=0;i<nCount;i++){
				nModelNo=m_SysData.GetLoadCharPos(i);
				n=m_SysData.GetLoadCharFile(i);

				// Character models go to the slot named by the system data and are loaded once
				// with no retry.
				m_aModel[nModelNo].Load(GetModelFileName(n,1));
				UpdateLoadCount();
			}
		}

		Vari.m_Menu.SeOn();

		// ウィンドウを登録
		EntryWindow(Vari.m_Menu);

		DispLoadInfo("完了");

		// Sets the counter to the planned total so the progress display reads complete.
		n=m_nLoadCount=nMax;
		init.DrawRestPercent(n);
		m_Render.SetColor(Color.white);
		init.DrawText("読み込みが終了しました。");
		repaint();

		Wait(100);

		return(true);
	}

	//----------------------------------------------------------------------			
	// システムの初期化		
	//----------------------------------------------------------------------			
	public void InitSystem()
	{
		// Runs before each visit to the title screen: camera angle of one half turn, fade reset,
		// tournament flag off, and no effects or text left over.
		m_Flag.SetCameraVect1(3.1415927f);
		m_Fade.Init();
		Vari.ResetSysFlag(Def.SYS_TOURNAMENT);
		Vari.m_Efc.ClearAllWork();
		ClearTextObj();
	}

	/*===============================================================				
	// 戦略ヘルプウィンドウエラー用		
	===============================================================	*/			
	public void ErrorHelp(int nNo)
	{
		CTutoHelp				Help;

		Help=new CTutoHelp();
		Help.Create(2);
		Help.OffIcon();
		EntryWindow(Help);
		Help.SetStage(nNo);
		Help.OpenWindow();

		LoopFrame(2);

		// Resetting the left-button state first means only a new click, which sets it to 1, closes
		// the help; frames keep running while waiting.
		m_nMouseLeft=0;
		do{
			MainFrame();

		}while(m_nMouseLeft!=1);

		Help.CloseWindow();
		LoopFrame(2);

		ReleaseWindow(Help);
	}

	/*
	 *	メインプロシージャ(ループに入る前に)
	 */
	public void InitProc()
	{
		// Every model index from the system data, the character parts and the effect patterns must
		// be below Def.MAX_MODEL_COUNT.
		m_aModel=new CModel[Def.MAX_MODEL_COUNT];
		int					i;

		i=0;
		// Every slot gets an empty model so later Load calls and draw lookups never meet null.
		// This must run before InitApplet.
		do{
			m_aModel[i]=new CModel();
		}while((++i)<Def.MAX_MODEL_COUNT);
	}

	/*	ゲームの初期化
	 */
	public void InitGame()
	{
		// Resets icons and both forces, then restarts the battle timer that MainGame counts down.
		m_ViewIcon.InitGame();
		Slg.m_aForce[0].InitGame();
		Slg.m_aForce[1].InitGame();

		Slg.m_nTime=Slg.BATTLE_TIME;
	}

	public int GetWaitFrame()
	{
		// While the display is live or a window is opening or closing, the full wait is used and
		// the counter is reset to 2. After a freeze, two more frames keep the full wait, then the
		// integer half is used; a wait of 33 becomes 16.
		if((m_nStopDisplay==0)||IsOpenCloseWindow()){
			m_nWaitFlag=2;
			return(Vari.m_nWaitTime);
		}
		else{
			if(m_nWaitFlag!=0){
				m_nWaitFlag--;
				return(Vari.m_nWaitTime);
			}
			else return(Vari.m_nWaitTime/2);
		}
	}

	//----------------------------------------------------------------------			
	// 更新処理		
	//----------------------------------------------------------------------			
	public void DoFrame()
	{
		// CNpcMove.Clear runs here, after drawing, so the next NpcMove starts with no movement
		// positions left over.
		m_nMainCount++;	// 毎フレーム＋１

		// ＮＰＣ移動座標のクリア
		CNpcMove.Clear();

		ClearSeFlag();					// 演奏中チェックを解除

		// フラグの移動
		m_Flag.Move();
	}

	//----------------------------------------------------------------------			
	// 効果アイコンの表示		
	//----------------------------------------------------------------------			
	public void DrawMagicIcon()
	{
		int			i,nPat;

		i=0;
		// Covers character works 0 to 127. In this do-while, continue still goes to the increment
		// and the test, so skipped works do not stop the loop.
		do{
			nPat=-1;
			CChrWork	chr=Vari.GetChrWork(i);

			if(!chr.GetFlag(CChrParam.WORKUSE)||chr.GetFlag(CChrParam.NODISP))continue;
			if(!chr.IsIcon())continue;

			D3DXVECTOR3		vPos;
			int				nScrX,nScrY;

			vPos=new D3DXVECTOR3();
			vPos.Set(chr.m_vPos);
			vPos.y+=200.0f;
			vPos=m_Render.Get3DPosBW(vPos);

			nScrX=(int)vPos.x-16;
			nScrY=(int)vPos.y-16;

		}while((++i)<=127);
	}

	public void EarthQuake()
	{
		// A quake counter of 5 gives offsets 20, -20, 20, -10, 10 over five frames, then 0. Each
		// frame decrements first, then values of 2 or more pick entry 2 or 3 by their low bit.
		if(Vari.m_nQuake==0)m_Render.SetAdjustY(0.0f);
		else{
			Vari.m_nQuake--;
			int		n;

			n=Vari.m_nQuake;
			if(n>=2)n=2+(n&0x01);
			m_Render.SetAdjustY(m_afQuakeTable[n]);
		}
	}

	//----------------------------------------------------------------------			
	// スリップウィンドウの生成	
	//----------------------------------------------------------------------			
	public void Slip(String str,int nY,int nWait)
	{
		CSlipWindow		Win=new CSlipWindow();

		Win.Create(this,str);
		EntryWindow(Win);

		Win.OpenWindow(Vari.GetScrWidth()/2,nY,0);

		LoopFrame(6);
		// A wait of 0 waits for a key after the 6-frame opening; any other value shows the window
		// for that many extra frames.
		if(nWait==0)WaitKey_Display();
		else LoopFrame(nWait);
		Win.CloseWindow();
		LoopFrame(2);

		ReleaseWindow(Win);
	}

	//----------------------------------------------------------------------			
	// 距離による点数の設定	
	//----------------------------------------------------------------------			
	public void SetDistScore()
	{
		CChrWork		chr1,chr2;
		float			fDist;

		// 勝負がついていたら無視
		if(m_WinLose.IsResult())return;

		// プレイヤー側の距離による点数計算
		chr1=Vari.GetChrWork(Slg.CHRWORK_PLAYER_KING);
		// The player side measures from its king to the enemy flag, and the enemy side from its
		// king to the player flag.
		chr2=Vari.GetChrWork(Slg.CHRWORK_FLAG_ENEMY);
		fDist=chr1.m_vPos.CalcDistanceXZ(chr2.m_vPos);
		// The score is 10000 minus the XZ distance truncated to an integer; a distance of 2500.7
		// gives 7500, so being closer scores higher.
		Slg.m_aForce[0].m_nDistScore=10000-(int)fDist;

		// 敵側の距離による点数計算
		chr1=Vari.GetChrWork(Slg.CHRWORK_ENEMY_KING);
		chr2=Vari.GetChrWork(Slg.CHRWORK_FLAG_PLAYER);
		fDist=chr1.m_vPos.CalcDistanceXZ(chr2.m_vPos);
		Slg.m_aForce[1].m_nDistScore=10000-(int)fDist;
	}

	/**	すべての描画
	 *
	 */

	//----------------------------------------------------------------------			
	// ソートの仕事を行う画像の描画		
	//----------------------------------------------------------------------			
	public void DrawAll()
	{
		int				i,nCount;

		nCount=m_Sort.GetRecMax();
		// Draws entries in the order the sort produced, up to the recorded count.
		for(i=0;i<nCount;i++){
			DrawSort(m_Sort.GetSortObj(i));
		}
	}


	//----------------------------------------------------------------------			
	// ディスプレイ内容の固定		
	//----------------------------------------------------------------------			
	public void GetDisplay()
	{
		// Copies the off-screen frame into the back image and moves the freeze state to 2, so
		// later frames reuse this picture.
		m_BackGraph.drawImage(m_OffsImage,0,0,this);
		m_nStopDisplay=2;		// バックイメージ描画
	}

	//----------------------------------------------------------------------			
	// ＯＫキー／キャンセルキーの入力待ち		
	//----------------------------------------------------------------------			
	public boolean WaitBtn_Display()
	{
		// Old presses are cleared first. If both flags are set in the same frame, OK wins because
		// it is checked first.
		m_bBtnOK=false;
		m_bBtnCancel=false;

		for(;;){
			if(m_bBtnOK)return(true);
			if(m_bBtnCancel)return(false);

			MainFrame();
		}
	}

	//----------------------------------------------------------------------			
	// スレッド制御		
	//----------------------------------------------------------------------			
	public void run()
	{
		// Models must exist before InitApplet loads into them. The loop then repeats forever,
		// starting each round with a system reset, a new player force and the title screen.
		ReleasePanel();

		// プロシージャの初期化
		InitProc();

		// アプレットの初期化
		InitApplet();

		for(;;){
			// システムの初期化
			InitSystem();

			// プレイヤー勢力の初期化
			Slg.InitPlayer();

			// タイトル画面の処理
			CTitle.Run(this);

			switch(Slg.m_nPlayMode)
			{
			// チュートリアルプレイ
			case Slg.PLAYMODE_TUTORIAL:
				Game_Tutorial();
				break;

			// フリーバトル
			case Slg.PLAYMODE_FREE:
				Game_FreeBattle();
				break;

			// トーナメント
			case Slg.PLAYMODE_TOURNAMENT:
				Game_Tournament();
				break;
			}
		}
	}

	public void init()
	{
		System.out.println("塩焼きＳＬＧシステム");
		System.out.println("２００８　サンプル工房");
		System.out.println("http://www.sample-studio.example/");
		// The global reference to this applet is set before Create, so other objects can reach the
		// app through Vari.m_App.
		Vari.m_App=this;

		Create();

		CreatePassPanel();
		CreateInputPass();
	}

	public boolean IsStopDisplay()
	{
		if(m_nStopDisplay>0)return(true);
		else return(false);
	}

	/**	キー入力待ち
	 */

	public void WaitKey_Display()
	{
		// Clearing keys first stops a press made before the wait from ending it.
		ClearKey();
		while(!CheckInputKey())MainFrame();
	}

	// チュートリアルゲーム
	public void Game_Tutorial()
	{
		CArrangeForce		ArrForce;
		CTitle				Title;
		int					nRet;

		Title=new CTitle();
		ArrForce=new CArrangeForce();

		// 初期化

		m_nMenuEnd=MENUEND_NONE;
		m_nWinLose=CWinLose.RES_NONE;

		for(;;){
			Vari.ResetSysFlag(Def.SYS_TOURNAMENT);
			Slg.SetMode_Edit();
			// 配置モードの場合
			ArrForce.SetTutorialMode();
			nRet=ArrForce.Main(m_nWinLose);
			// EXIT_CANCEL repeats arrangement, EXIT_END leaves, and anything else plays a battle.
			if(nRet==CArrangeForce.EXIT_CANCEL){
				// 配置画面に戻る
			}
			else if(nRet==CArrangeForce.EXIT_END){
				return;	// 終了
			}
			else{
				// ゲームプレイへ
				Slg.SetMode_Play();
				MainGame();

				// A return to the title from the in-battle menu ends the tutorial without
				// recording a clear.
				if(m_nMenuEnd==MENUEND_TITLE)return;

				// 勝負がついたのでクリアステージの登録
				if(m_nWinLose==CWinLose.RES_WIN){

					// ステージクリアの登録
					Slg.m_aForce[0].SetClearStage(Slg.m_nSlgStage+1);

					// Clearing the last stage, whose number plus one is CTutorial.MAX_STAGE, shows the
					// closing help page.
					if(Slg.m_nSlgStage+1==CTutorial.MAX_STAGE){	// チュートリアル終了
						Vari.m_App.ErrorHelp(CTutorialData.TF_STAFFROLL);
					}
				}

				// プレイヤーの配置データをロード
				Slg.m_aForce[0].ArrangeChar();
				ArrForce.PlayerCamera();
			}
		}
	}

	// モデルの描画
	public void DrawModel(int nModel,D3DXVECTOR3 vPos,
			D3DXVECTOR3 vRot,D3DXVECTOR3 vScale,int nType,int nColor)
	{
		CCalcBndBox			BndBox=new CCalcBndBox();
		CModelTrans			Trans=new CModelTrans();

		// Draws at once instead of through the sort, and only when the bounding box lies inside
		// the view.
		m_Render.CalcModel(m_aModel[nModel],BndBox,vPos,vRot,vScale,0);
		if(BndBox.CheckDisplayIn()){
			Trans.m_mWVP.Set(m_Render.GetWVPMatrix());
			Trans.m_mWorld.Set(m_Render.GetTransform(3));
			m_Render.DrawModel(m_aModel[nModel],null,Trans,nType,nColor);
		}
	}

	public void DispLoadInfo(String s)
	{
		// Progress lines are printed only in safe mode. Each is numbered by a counter that
		// advances only when it prints.
		if(!m_bSafeMode)return;
		s=""+m_nDispLoad+" - "+s;
		System.out.println(s);

		m_nDispLoad++;
	}

	public void NpcMoveResult()
	{
		// Runs the dead-position movement and then places the camera again, as NpcMove does at its
		// end.
		CNpcMove.MoveDead();	// 死に座標

		// カメラ設定
		Slg.SetGameCamera();
	}

}
