import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/*
 *	One test a job of the program, driven through the game thread as a user drives it: each test
 *	picks up where the last one left the game (title -> tutorial -> title -> free battle -> title
 *	-> tournament -> title).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest
{
	static final int	UI=20000;			// a screen step
	static final int	BATTLE=90000;		// a battle plays in real time (about 30 s)

	static ARpg			m_App;
	static String		m_strSaved;			// the password the free battle saved

	@BeforeClass
	public static void Open() throws Exception
	{
		m_App=TestApplet.Get();
		AtTitle();
	}

	/*
	 *	Start: the loaders filled the image, sound, stage, parameter and model data named by the
	 *	system data, and the title waits for a click.
	 */
	@Test
	public void j1_StartLoadsDataAndReachesTitle() throws Exception
	{
		CSystemData		sys=m_App.m_SysData;

		assertEquals(3,sys.GetGameID());
		assertEquals(sys.GetImgCount(),m_App.m_aImage.length);
		for(int i=0;i<m_App.m_aImage.length;i++)assertTrue(m_App.m_aImage[i].getWidth(null)>0);
		assertTrue(sys.GetSeCount()>0);
		assertEquals(sys.GetSeCount(),m_App.m_nSeCount);
		assertNotNull(m_App.m_Stage.GetStage(sys.GetStartMapNo()).m_Map);
		assertEquals(40,Vari.GetChrPrm(CUnitList.GetPrm(0,0)).m_nGold);
		for(int i=0;i<sys.GetLoadCharCount();i++)assertTrue(m_App.m_aModel[sys.GetLoadCharPos(i)].IsExist());
		assertTrue(Vari.m_bTitle);
	}

	/*
	 *	Title: a right click cancels the menu; the menu sets the play mode; the name takes exactly 4 characters (決定 is refused
	 *	with 3, 削除 takes the last one back) and the force's name shows them.
	 */
	@Test
	public void j2_TitleSetsModeAndName() throws Exception
	{
		Key(320,300,"ARpg.WaitKey_Display");
		Until(()->At("CMenuWindow.LoopFrame"),UI);
		Right(300,300);								// a cancel returns -1: the title waits again
		AtTitle();
		Key(320,300,"ARpg.WaitKey_Display");
		Click(60,34,"CMenuWindow.LoopFrame");		// チュートリアル
		Name(0,1,2);
		Click(480,316,"CInputName.Run");			// 決定 with 3 characters
		Frames(3);
		assertTrue(At("CInputName.Run"));
		Click(408,316,"CInputName.Run");			// 削除
		Name(3,4);
		Click(480,316,"CInputName.Run");
		Until(()->At("CArrangeForce.TutorialMenu"),UI);
		assertEquals(Slg.PLAYMODE_TUTORIAL,Slg.m_nPlayMode);
		assertEquals("アイエオ",Slg.m_aForce[0].m_strPlayerName);
		assertArrayEquals(new int[]{0,1,3,4},Slg.m_aForce[0].m_anPlayerName);
	}

	/*
	 *	Tutorial: stage 0 is played with the king moved forward; the won battle (the king at the
	 *	enemy flag) registers the stage as cleared, which raises the gold cap and the tabs and opens
	 *	stage 1 in the menu.
	 */
	@Test
	public void j3a_TutorialWinClearsStage() throws Exception
	{
		Key(44,68,"CArrangeForce.TutorialMenu");		// stage 0
		Until(()->At("CArrangeForce.Main"),UI);
		assertEquals(0,Slg.m_nSlgStage);
		Click(300,300,"CArrangeForce.Main");			// the help shrinks to its icon
		Click(103,200,"CArrangeForce.Main");			// the king at (800,1200)
		Click(391,200,"CArrangeForce.Main");			// dropped at the front of the area
		Click(391,200,"CArrangeForce.Main");			// its direction
		assertEquals(1997,Slg.m_aForce[0].GetUnit(0).m_nXPos);
		Decide();
		Until(()->Slg.m_nGameMode==Slg.GAMEMODE_RESULT,BATTLE);
		assertTrue(Vari.GetChrWork(0).m_vPos.CalcDistance(Vari.GetChrWork(255).m_vPos)<=CWinLose.FLAG_DIST);
		Result();
		Until(()->At("CArrangeForce.TutorialMenu"),UI);
		assertEquals(1,m_App.m_nWinLose);
		assertEquals(1,Slg.m_aForce[0].GetClearStage());
		assertEquals(50,CTutorialData.GetMaxGold(Slg.m_aForce[0]));
		assertEquals(1,CTutorialData.GetUseTab(Slg.m_aForce[0]));
		assertEquals(CTutorial.MODE_CLEAR,new CTutorial().GetStageInfo(0));
		assertEquals(CTutorial.MODE_ENABLE,new CTutorial().GetStageInfo(1));
		assertEquals(CTutorial.MODE_DISABLED,new CTutorial().GetStageInfo(2));
	}

	/*
	 *	The tutorial ladders at each step (clear stage, value), and a clear never lowers the stage.
	 */
	@Test
	public void j3b_TutorialLadders()
	{
		assertEquals(Slg.PLAYMODE_TUTORIAL,Slg.m_nPlayMode);
		int[][]		gold={{0,0},{1,50},{2,100},{4,100},{5,150},{7,150},{8,200},{9,200},{10,250},
							{13,250},{14,300},{21,300},{22,350},{26,350},{27,400},{30,400}};
		int[][]		tab={{0,0},{1,1},{2,1},{3,2},{4,4},{6,4},{7,5},{15,5},{16,6}};
		for(int[] g:gold)assertEquals("stage "+g[0],g[1],CTutorialData.GetMaxGold(Cleared(g[0])));
		for(int[] t:tab)assertEquals("stage "+t[0],t[1],CTutorialData.GetUseTab(Cleared(t[0])));
		CForce		f=Cleared(5);
		f.SetClearStage(2);
		assertEquals(5,f.GetClearStage());
	}

	/*
	 *	Tutorial: choosing stage 1 brings that stage's built-in force as the enemy; 退却 goes back to
	 *	the menu and from there to the title.
	 */
	@Test
	public void j3c_TutorialStageBringsItsEnemy() throws Exception
	{
		Key(76,68,"CArrangeForce.TutorialMenu");		// stage 1
		Until(()->At("CArrangeForce.Main"),UI);
		assertEquals(1,Slg.m_nSlgStage);
		CForce		f=new CForce();
		assertEquals(0,f.LoadPassWord(CTutorialData.TUTORIAL_STAGE[1]));
		assertEquals(Units(f),Units(Slg.m_aForce[1]));
		Click(300,300,"CArrangeForce.Main");			// the help shrinks to its icon
		Click(607,384,"CArrangeForce.Main");			// 退却
		Click(300,145,"CMenuWindow.LoopFrame");			// はい
		Click(607,384,"CArrangeForce.TutorialMenu");
		Click(300,145,"CMenuWindow.LoopFrame");
		AtTitle();
	}

	/*
	 *	Free battle: hiring a unit from the panel costs its price; picking it up and dropping it
	 *	outside the force area takes it back and refunds it.
	 */
	@Test
	public void j4a_FreeBattleHireAndRefund() throws Exception
	{
		Key(320,300,"ARpg.WaitKey_Display");
		Click(60,56,"CMenuWindow.LoopFrame");		// フリー対戦
		Name(5,6,7,8);
		Click(480,316,"CInputName.Run");
		Key(300,300,"ARpg.ErrorHelp");
		Until(()->At("CArrangeForce.Main"),UI);
		CForce		f=Slg.m_aForce[0];
		assertEquals(Slg.PLAYMODE_FREE,Slg.m_nPlayMode);
		assertEquals("カキクケ",f.m_strPlayerName);
		assertEquals(300,f.m_nGold);
		Hire(200,250);
		assertEquals(260,f.m_nGold);
		assertEquals(CUnitList.GetPrm(0,0),f.GetUnit(1).m_nPrm);
		assertTrue(f.GetUnit(1).IsUse());
		Click(200,250,"CArrangeForce.Main");			// picked up
		Click(430,250,"CArrangeForce.Main");			// dropped beyond x 2000
		assertFalse(f.GetUnit(1).IsUse());
		assertEquals(300,f.m_nGold);
	}

	/*
	 *	Free battle: セーブ shows the force as a password that reads back to the same force; OK
	 *	closes the panel and the arrangement goes on.
	 */
	@Test
	public void j4b_FreeBattleSave() throws Exception
	{
		Hire(200,250);
		Key(495,64,"CArrangeForce.Main");				// セーブ
		Until(()->At("ARpg.WaitBtn_Display"),UI);
		m_strSaved=m_App.GetInputPass();
		assertTrue(m_App.m_TextArea.isVisible());
		CForce		f=new CForce();
		assertEquals(0,f.LoadPassWord(m_strSaved));
		assertEquals("カキクケ",f.m_strPlayerName);
		assertEquals(Units(Slg.m_aForce[0]),Units(f));
		m_App.m_bBtnOK=true;
		try{
			Until(()->At("CArrangeForce.Main"),UI);
			Frames(5);
			assertTrue("the save panel opened again",At("CArrangeForce.Main"));
			assertFalse(m_App.m_TextArea.isVisible());
		}finally{
			// Leaves the arrangement for the next test: the user moves off セーブ and presses OK.
			m_App.m_nMouseX=300;
			m_App.m_nMouseY=300;
			if(At("ARpg.WaitBtn_Display"))m_App.m_bBtnOK=true;
			Until(()->At("CArrangeForce.Main"),UI);
		}
	}

	/*
	 *	Free battle: 初期化 resets the force to the king; ロード reads a password into either side,
	 *	and a wrong one is refused with a message while the panel waits for another.
	 */
	@Test
	public void j4c_FreeBattleInitAndLoad() throws Exception
	{
		CForce		f=Slg.m_aForce[0];
		Click(480,384,"CArrangeForce.Main");			// 初期化
		Click(300,145,"CMenuWindow.LoopFrame");			// はい
		Until(()->At("CArrangeForce.Main"),UI);
		assertFalse(f.GetUnit(1).IsUse());
		assertEquals(300,f.m_nGold);
		Load(300,145,"abc");							// 自分, a wrong password
		Until(()->"パスワードが違います".equals(Shown()),UI);
		Pass(m_strSaved);
		Until(()->At("CArrangeForce.Main"),UI);
		assertTrue(f.GetUnit(1).IsUse());
		assertEquals(260,f.m_nGold);
		Load(300,168,m_strSaved);						// 相手
		Until(()->At("CArrangeForce.Main"),UI);
		assertEquals(Units(f),Units(Slg.m_aForce[1]));
		assertEquals("カキクケ",Slg.m_aForce[1].m_strPlayerName);
	}

	/*
	 *	Battle: after 決定 the units' AI moves them; ギブアップ from the right-click menu loses and
	 *	returns to the arrangement; 退却 leaves for the title.
	 */
	@Test
	public void j5_BattleRunsAndGiveUpLoses() throws Exception
	{
		Decide();
		Until(()->At("ARpg.MainGame"),UI);
		float		x=Vari.GetChrWork(0).m_vPos.x;
		Frames(20);
		assertTrue(Vari.GetChrWork(0).m_vPos.x>x+20);
		assertTrue(Vari.GetChrWork(128).m_vPos.x<6000-800-20);
		Right(300,300);
		Click(60,30,"CMenuWindow.LoopFrame");			// ギブアップ
		Click(300,145,"CMenuWindow.LoopFrame");			// はい
		Until(()->At("CArrangeForce.Main"),UI);
		assertEquals(2,m_App.m_nWinLose);
		assertEquals(ARpg.MENUEND_ARRANGE,m_App.m_nMenuEnd);
		Click(607,384,"CArrangeForce.Main");			// 退却
		Click(300,145,"CMenuWindow.LoopFrame");
		AtTitle();
	}

	/*
	 *	Tournament: an unreadable password among good ones refuses the entry with its message.
	 */
	@Test
	public void j6a_TournamentRefusesUnreadable() throws Exception
	{
		Tournament(CTutorialData.TUTORIAL_STAGE[0]+"\n"+CTutorialData.TUTORIAL_STAGE[1]+"\nxyz");
		Until(()->"読み取れないパスワードがありました".equals(Shown()),UI);
		Key(320,300,"ARpg.WaitKey_Display");
		AtTitle();
	}

	/*
	 *	Tournament: a single password is refused with its message.
	 */
	@Test
	public void j6b_TournamentNeedsTwo() throws Exception
	{
		Tournament(CTutorialData.TUTORIAL_STAGE[0]);
		Until(()->"２つ以上のパスワードを入力してください".equals(Shown()),UI);
		Key(320,300,"ARpg.WaitKey_Display");
		AtTitle();
	}

	/*
	 *	Tournament: two forces fill the bracket, its battle plays out and the winner is named under
	 *	the bracket; the menu then leaves for the title.
	 */
	@Test
	public void j6c_TournamentPlaysToWinner() throws Exception
	{
		Tournament(CTutorialData.TUTORIAL_STAGE[0]+"\n"+CTutorialData.TUTORIAL_STAGE[1]);
		Until(()->At("CTournament.Run"),UI);
		assertEquals(Slg.PLAYMODE_TOURNAMENT,Slg.m_nPlayMode);
		assertFalse(Winner());
		Click(320,96,"CTournament.Run");				// the battle point
		Until(()->Slg.m_nGameMode==Slg.GAMEMODE_RESULT,BATTLE);
		Result();
		Until(()->At("CTournament.Run")&&Winner(),UI);
		Right(300,300);
		Click(60,30,"CMenuWindow.LoopFrame");			// タイトルに戻る
		AtTitle();
	}

	//--------------------------------------------------
	//		helpers
	//--------------------------------------------------

	// The game thread waits for input in method m (Class.method): m runs the frame loop.
	static boolean At(String m)
	{
		StackTraceElement[]	s=m_App.m_Thread.getStackTrace();

		for(int i=0;i+1<s.length;i++){
			String	f=s[i].getClassName()+"."+s[i].getMethodName();
			if(f.equals("ARpg.MainFrame")||f.equals("CTournament._Frame"))
				return(m.equals(s[i+1].getClassName()+"."+s[i+1].getMethodName()));
		}
		return(false);
	}

	static void Until(TestApplet.Cond c,int nMs) throws InterruptedException
	{
		TestApplet.Until(c,nMs);
	}

	static void Frames(int n) throws InterruptedException
	{
		int		c=m_App.m_nMainCount;
		Until(()->m_App.m_nMainCount>=c+n,UI);
	}

	// Once m waits, the mouse moves to (x,y) and is pressed, as the listener sets it.
	static void Press(int x,int y,String m) throws InterruptedException
	{
		Until(()->At(m),UI);
		m_App.m_nMouseX=x;
		m_App.m_nMouseY=y;
		if(!m.startsWith("CTournament"))Frames(2);
		m_App.m_bInputKey=true;
		m_App.m_nMouseLeft=1;
	}

	// A right click, taken by the battle or the bracket.
	static void Right(int x,int y) throws InterruptedException
	{
		m_App.m_nMouseX=x;
		m_App.m_nMouseY=y;
		m_App.m_nMouseRight=1;
		Until(()->m_App.m_nMouseRight!=1,UI);
	}

	// A click that m consumes.
	static void Click(int x,int y,String m) throws InterruptedException
	{
		Press(x,y,m);
		Until(()->m_App.m_nMouseLeft!=1,UI);
	}

	// A click that ends a wait without being consumed.
	static void Key(int x,int y,String m) throws InterruptedException
	{
		Press(x,y,m);
		Until(()->!At(m),UI);
	}

	// The result waits 32 frames before it takes a click.
	static void Result() throws InterruptedException
	{
		long	end=System.currentTimeMillis()+UI;

		while(Slg.m_nGameMode==Slg.GAMEMODE_RESULT){
			if(System.currentTimeMillis()>end)fail("the result took no click");
			if(m_App.m_nMouseLeft!=1)Press(300,300,"CWinLose.DrawResult");
			Thread.sleep(20);
		}
	}

	static void AtTitle() throws InterruptedException
	{
		Until(()->Vari.m_bTitle&&At("ARpg.WaitKey_Display"),UI);
	}

	// Characters of the first row of the name table.
	static void Name(int... an) throws InterruptedException
	{
		for(int n:an)Click(140+n*24,117,"CInputName.Run");
	}

	// The first unit of the panel (40G) placed at (x,y) on the field and turned.
	static void Hire(int x,int y) throws InterruptedException
	{
		Click(495,152,"CArrangeForce.Main");
		Click(x,y,"CArrangeForce.Main");
		Click(x,y,"CArrangeForce.Main");
	}

	static void Decide() throws InterruptedException
	{
		Click(543,384,"CArrangeForce.Main");			// 決定
		Click(300,145,"CMenuWindow.LoopFrame");			// はい
	}

	// ロード, the side from the menu, then the password.
	static void Load(int x,int y,String strPass) throws InterruptedException
	{
		Click(590,64,"CArrangeForce.Main");
		Click(x,y,"CMenuWindow.LoopFrame");
		Pass(strPass);
	}

	// The password typed into the panel and its OK button pressed.
	static void Pass(String strPass) throws InterruptedException
	{
		Until(()->At("ARpg.WaitBtn_Display")&&m_App.m_TextArea.isVisible(),UI);
		m_App.m_TextArea.setText(strPass);
		m_App.m_bBtnOK=true;
	}

	static void Tournament(String strPass) throws InterruptedException
	{
		Key(320,300,"ARpg.WaitKey_Display");
		Click(60,80,"CMenuWindow.LoopFrame");		// トーナメント
		Pass(strPass);
	}

	// The text of the open message window, or null.
	static String Shown()
	{
		try{
			for(CWindow w:new ArrayList<CWindow>(m_App.m_WinList)){
				if((w instanceof CSlipWindow)&&w.IsOpen2()){
					java.lang.reflect.Field	f=CSlipWindow.class.getDeclaredField("m_astrText");
					f.setAccessible(true);
					return(String.join("",(String[])f.get(w)));
				}
			}
		}catch(Exception e){
		}
		return(null);
	}

	// The winner's line under the bracket (white text from x 300 on y 348..366).
	static boolean Winner()
	{
		java.awt.image.BufferedImage	img=(java.awt.image.BufferedImage)m_App.m_OffsImage;

		for(int y=348;y<366;y++)for(int x=300;x<520;x++)
			if((img.getRGB(x,y)&0xffffff)==0xffffff)return(true);
		return(false);
	}

	static CForce Cleared(int nStage)
	{
		CForce		f=new CForce();
		f.SetClearStage(nStage);
		return(f);
	}

	// The used unit slots of a force: slot:prm@x,z,vect.
	static String Units(CForce f)
	{
		String		s="";

		for(int i=0;i<CForce.MAX_FORCE_UNIT;i++){
			CForceUnit	u=f.GetUnit(i);
			if(u.IsUse())s+=i+":"+u.m_nPrm+"@"+u.m_nXPos+","+u.m_nZPos+","+u.m_nVect+" ";
		}
		return(s);
	}
}
