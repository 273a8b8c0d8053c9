import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

/*
 *	Rules the jobs rest on where a mistake would be silent: angles, the mouse hand-off, squares
 *	and the camera, the data files. Program code is called from the test thread with its own new
 *	objects; shared state is only read.
 */
public class RulesTest
{
	static final float	EPS=0.001f;

	@BeforeClass
	public static void Open() throws Exception
	{
		TestApplet.Get();
	}

	static D3DXVECTOR3 V(float x,float z){ return new D3DXVECTOR3(x,0,z); }

	/*
	 *	Heading 0 is +Z and pi/2 is +X; CalcAngleXZ(a,b) is the heading from b toward a, and
	 *	GetPos along that heading from b reaches a (the "75 ahead" of CNpcMove).
	 */
	@Test(timeout=10000)
	public void HeadingConvention()
	{
		assertEquals(0.0f,Calc3D.CalcAngleXZ(V(0,1),V(0,0)),EPS);
		assertEquals((float)Math.PI/2,Calc3D.CalcAngleXZ(V(1,0),V(0,0)),EPS);
		assertEquals((float)Math.PI,Math.abs(Calc3D.CalcAngleXZ(V(0,0),V(0,5))),EPS);
		float[][] pt={{300,-400},{-250,120},{-75,-75},{40,900}};
		D3DXVECTOR3 b=V(1000,1200);
		for(float[] p:pt){
			D3DXVECTOR3 a=V(b.x+p[0],b.z+p[1]);
			float h=Calc3D.CalcAngleXZ(a,b);
			D3DXVECTOR3 r=Calc3D.GetPos(b,h,new D3DXVECTOR3(0,0,(float)Math.hypot(p[0],p[1])));
			assertEquals(a.x,r.x,0.1f);
			assertEquals(a.z,r.z,0.1f);
		}
	}

	/*
	 *	TurnAngle turns toward the target the short way by at most the step, stops on the target
	 *	and stays within 0..2pi (CNpcMove: "turns toward, 0.05 rad per frame").
	 */
	@Test(timeout=10000)
	public void TurnAngleTurnsTheShortWay()
	{
		assertEquals(0.05f,Calc3D.TurnAngle(0.0f,1.0f,0.05f),EPS);
		assertEquals(Calc3D.PI2-0.05f,Calc3D.TurnAngle(0.0f,4.0f,0.05f),EPS);
		assertEquals(0.05f,Calc3D.TurnAngle(0.1f,Calc3D.PI2-0.1f,0.05f),EPS);
		assertEquals(0.03f,Calc3D.TurnAngle(0.0f,0.03f,0.05f),EPS);
	}

	/*
	 *	CArrangeForce.SetCursor_Vect: with shift held, ((13 - Rad2Int8(a)) & 7) * 45 is the heading
	 *	rounded to the nearest 45 degrees ("an index of 5 gives 0 and an index of 4 gives 45").
	 */
	@Test(timeout=10000)
	public void Rad2Int8SnapsTo45()
	{
		assertEquals(5,Calc3D.Rad2Int8(0.0f));
		assertEquals(4,Calc3D.Rad2Int8((float)Math.PI/4));
		for(int d=-180;d<360;d++){
			if(Math.floorMod(d,45)==22||Math.floorMod(d,45)==23)continue;
			float a=Calc3D.RadLimits(Calc3D.DEGtoRAD(d));
			int nSnap=((13-Calc3D.Rad2Int8(a))&0x07)*45;
			assertEquals("degree "+d,Math.floorMod(Math.round(d/45.0f)*45,360),nSnap);
		}
	}

	/*
	 *	CCharMove.GetWallReverse through RADtoDEG and RadLimits: "if Z grew at 120, the beam leaves
	 *	at 60; if X shrank at 30, it leaves at 330", and a negative result wraps (240 -> 300).
	 *	The last hit block (Vari) is only read: the positions are chosen relative to it.
	 */
	@Test(timeout=10000)
	public void WallReverse()
	{
		int lx,lz;
		float[] r=new float[3];
		do{		// again if a battle on the game thread moved the last hit meanwhile
			lx=Vari.m_nLastHitX;
			lz=Vari.m_nLastHitZ;
			D3DXVECTOR3 zGrew=V(CMapData.GetXPos(lx),CMapData.GetZPos(lz+1));
			D3DXVECTOR3 xShrank=V(CMapData.GetXPos(lx-1),CMapData.GetZPos(lz));
			r[0]=CCharMove.GetWallReverse(zGrew,Calc3D.DEGtoRAD(120));
			r[1]=CCharMove.GetWallReverse(zGrew,Calc3D.DEGtoRAD(240));
			r[2]=CCharMove.GetWallReverse(xShrank,Calc3D.DEGtoRAD(30));
		}while(lx!=Vari.m_nLastHitX||lz!=Vari.m_nLastHitZ);
		assertEquals(60.0f,Calc3D.RADtoDEG(r[0]),0.01f);
		assertEquals(300.0f,Calc3D.RADtoDEG(r[1]),0.01f);
		assertEquals(330.0f,Calc3D.RADtoDEG(r[2]),0.01f);
	}

	/*
	 *	The mouse hand-off through the real listener (on a new applet object, so no click is left
	 *	for the game thread): a press sets 1, a release sets 0, a consumer's 2 becomes 0 on
	 *	release, and the right button has its own state.
	 */
	@Test(timeout=10000)
	public void MouseHandOff()
	{
		ARpg a=new ARpg();
		a.Create();
		Mouse(a,MouseEvent.MOUSE_PRESSED,MouseEvent.BUTTON1,120,80);
		assertEquals(1,a.m_nMouseLeft);
		assertEquals(120,a.m_nMouseX);
		assertEquals(80,a.m_nMouseY);
		Mouse(a,MouseEvent.MOUSE_RELEASED,MouseEvent.BUTTON1,120,80);
		assertEquals(0,a.m_nMouseLeft);
		Mouse(a,MouseEvent.MOUSE_PRESSED,MouseEvent.BUTTON1,120,80);
		a.m_nMouseLeft=2;
		Mouse(a,MouseEvent.MOUSE_MOVED,MouseEvent.NOBUTTON,300,200);
		assertEquals(300,a.m_nMouseX);
		Mouse(a,MouseEvent.MOUSE_RELEASED,MouseEvent.BUTTON1,300,200);
		assertEquals(0,a.m_nMouseLeft);
		Mouse(a,MouseEvent.MOUSE_PRESSED,MouseEvent.BUTTON3,10,20);
		assertEquals(0,a.m_nMouseLeft);
		assertEquals(1,a.m_nMouseRight);
		Mouse(a,MouseEvent.MOUSE_RELEASED,MouseEvent.BUTTON3,10,20);
		assertEquals(0,a.m_nMouseRight);
	}

	static void Mouse(ARpg a,int id,int btn,int x,int y)
	{
		a.dispatchEvent(new MouseEvent(a,id,System.currentTimeMillis(),0,x,y,1,false,btn));
	}

	/*
	 *	CAllChrAction.Hit keeps every live character inside the field, the last slot too, and a
	 *	character at the edge stays inside when a later slot pushes it out (new works in Vari).
	 */
	@Test(timeout=10000)
	public void HitKeepsInsideField()
	{
		CCharManage old=Vari.m_Char;
		Vari.m_Char=new CCharManage();
		try{
			Live(255,5900,1000);
			Live(0,450,1000);
			Live(1,470,1000);
			CAllChrAction.Hit();
			assertEquals(5550.0f,Vari.GetChrWork(255).m_vPos.x,EPS);
			assertEquals(450.0f,Vari.GetChrWork(0).m_vPos.x,EPS);
		}finally{
			Vari.m_Char=old;
		}
	}

	static void Live(int n,float x,float z)
	{
		CChrWork w=Vari.GetChrWork(n);
		w.SetFlag(1);
		w.m_fHitSize=50;
		w.m_vPos.Set(V(x,z));
	}

	/*
	 *	The arranging panel takes only a tab below the count in use.
	 */
	@Test(timeout=10000)
	public void PanelTabBound()
	{
		CArrangePanel p=new CArrangePanel();
		p.SetUseTabArea(6,6);
		p.SelectTab(5);
		p.SelectTab(6);
		assertEquals(5,p.GetSelectTab());
	}

	/*
	 *	Squares are 200 units with positions at their centres; the 30-square field is
	 *	mirrored about Slg's centre, as enemies are placed at 6000 - x.
	 */
	@Test(timeout=10000)
	public void Squares()
	{
		assertEquals(100.0f,CMapData.GetXPos(0),0);
		assertEquals(1700.0f,CMapData.GetXPos(8),0);
		assertEquals(1300.0f,CMapData.GetZPos(6),0);
		assertEquals(0,CMapData.GetXBlock(199.9f));
		assertEquals(1,CMapData.GetXBlock(200.0f));
		assertEquals(-1,CMapData.GetXBlock(-0.5f));
		assertEquals(-1,CMapData.GetZBlock(-0.5f));
		for(int n=0;n<30;n++){
			assertEquals(n,CMapData.GetXBlock(CMapData.GetXPos(n)));
			assertEquals(2*Slg.FIELD_CENTER_XPOS,CMapData.GetXPos(n)+CMapData.GetXPos(29-n),0);
		}
		assertEquals(Slg.FIELD_WIDTH,30*CMapData.BLOCK_SIZE,0);
	}

	/*
	 *	CArrangeForce.GetFieldXPos/GetFieldZPos invert the player camera: a field point projected
	 *	by a renderer set up as the program sets it (viewport, ProjTransform, the player camera
	 *	of Slg.SetCameraPos) comes back: x within 3 pixels' worth of units; z, which the program
	 *	maps linearly in screen y while the view is in perspective (off by up to 62 units, about
	 *	12 pixels, mid-field), within a third of a square.
	 */
	@Test(timeout=10000)
	public void ScreenToField() throws Exception
	{
		CDrawMap r=new CDrawMap();
		r.Create(TestApplet.Get(),new BufferedImage(640,400,BufferedImage.TYPE_INT_RGB).getGraphics());
		CInitGame.InitViewPort(r);
		r.ProjTransform(10.0F,5000.0F);
		float cx=CMapData.GetXPos(Slg.PLAYER_CAMERA_XSQU),cz=CMapData.GetZPos(Slg.PLAYER_CAMERA_ZSQU);
		r.SetCamera(new D3DXVECTOR3(cx,Slg.SLG_CAMERA_ADD_N_Y,cz+Slg.SLG_CAMERA_ADD_N_Z),
					new D3DXVECTOR3(cx,Slg.SLG_CAMERA_AT_Y,cz));
		CArrangeForce af=new CArrangeForce();		// the game waits at the title, which sets the forces again
		for(int x=600;x<=2000;x+=350){
			for(int z=400;z<=2000;z+=200){
				D3DXVECTOR3 s=r.Get3DPosBW(V(x,z));
				int sx=Math.round(s.x),sy=Math.round(s.y);
				String at="field ("+x+","+z+") at screen ("+sx+","+sy+")";
				assertEquals(at,x,af.GetFieldXPos(sx,sy),3*1400/311.0f);
				assertEquals(at,z,af.GetFieldZPos(sx,sy),CMapData.BLOCK_SIZE/3);
			}
		}
	}

	/*
	 *	The data files load through the program's own loaders into new objects and hold what the
	 *	start needs: ID 3, series 1, version 100, the start map's stage of 30x12 squares, and a
	 *	priced record for every unit of the hire panel.
	 */
	@Test(timeout=20000)
	public void DataFiles()
	{
		CSystemData sys=new CSystemData();
		assertTrue(sys.Load(Vari.m_strScenaFolder+"system._sy"));
		assertEquals(3,sys.GetGameID());
		assertEquals(1,sys.GetSeries());
		assertEquals(100,sys.GetVersion());

		CStageManage stage=new CStageManage();
		assertTrue(stage.Load(Vari.m_strScenaFolder+"stage._dt"));
		CAreaParam area=stage.GetStage(sys.GetStartMapNo());
		assertNotNull(area);
		assertEquals(30,area.GetMapXNum());
		assertEquals(12,area.GetMapZNum());

		CParamAll prm=new CParamAll();
		assertTrue(prm.Load(Vari.m_strScenaFolder+"param._dt"));
		for(int page=0;page<CUnitList.MAX_UNIT_PAGE;page++){
			for(int pos=0;pos<CUnitList.MAX_UNIT_POS;pos++){
				int n=CUnitList.GetPrm(page,pos);
				if(n==CUnitList.NO_PRM||n>=CUnitList.UNIT_ABI_START)continue;
				assertNotNull("prm "+n,prm.GetPrm(n));
				assertTrue("prm "+n+" has no price",prm.GetPrm(n).m_nGold>0);
			}
		}
	}
}
