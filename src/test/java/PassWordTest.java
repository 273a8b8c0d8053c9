import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/*
 *	The password rules that the tutorial, free battle (save/load) and tournament rest on.
 *	Each test uses its own new CForce; the shared data (system data, parameters) are only read.
 */
public class PassWordTest
{
	@BeforeClass
	public static void Open() throws Exception
	{
		TestApplet.Get();
	}

	// The name of a force is the four table strings of its name words.
	static String Name(CForce f)
	{
		String s="";
		for(int i=0;i<4;i++)s+=CInputNameWondow.m_strText[f.m_anPlayerName[i]];
		return s;
	}

	/*
	 *	Every tutorial enemy loads (result 0) with a resolvable name, and each unit it places
	 *	names a parameter record, as InitEnemyForce and ArrangeChar need.
	 */
	@Test(timeout=20000)
	public void TutorialPasswordsLoad()
	{
		for(String s:CInputNameWondow.m_strText)assertEquals("name table entry \""+s+"\"",1,s.length());
		for(int st=0;st<CTutorialData.TUTORIAL_STAGE.length;st++){
			CForce f=new CForce();
			f.SetFlag(CForce.F_ENEMY);
			f.InitUnit(false);
			assertEquals("stage "+st,0,f.LoadPassWord(CTutorialData.TUTORIAL_STAGE[st]));
			for(int i=0;i<4;i++){
				assertTrue("stage "+st+" name word "+f.m_anPlayerName[i],
					f.m_anPlayerName[i]>=117&&f.m_anPlayerName[i]<=120);
			}
			assertEquals("stage "+st,Name(f),f.m_strPlayerName);
			int n=0;
			for(int i=0;i<CForce.MAX_FORCE_UNIT;i++){
				CForceUnit u=f.GetUnit(i);
				if(!u.IsUse())continue;
				n++;
				assertNotNull("stage "+st+" unit "+i+" prm "+u.m_nPrm,Vari.GetChrPrm(u.m_nPrm));
			}
			assertTrue("stage "+st+" has no unit",n>0);
		}
	}

	/*
	 *	A saved force loads back with its name, gold, flags and units; two passwords in one text
	 *	load one after the other through GetRestPass as the tournament reads them, and the empty
	 *	rest then gives 3 (the end of the list).
	 */
	@Test(timeout=20000)
	public void SaveLoadsBack()
	{
		CForce a=MakeForce(new int[]{82,83,84,85},300,12);
		a.GetUnit(1).m_nPrm=27;	a.GetUnit(1).m_nXPos=1900;	a.GetUnit(1).m_nZPos=500;	a.GetUnit(1).m_nVect=315;
		a.GetUnit(1).SetUse();
		// The last slot a version-100 password holds.
		CForceUnit u=a.GetUnit(CForce.MAX_SAVE_UNIT_NOW-1);
		u.m_nPrm=52;	u.m_nXPos=700;	u.m_nZPos=1900;	u.m_nVect=0;	u.SetUse();
		a.m_EvtFlag.SetFlag(CForce.EVTFLAG_ABI_START+1);
		a.m_EvtFlag.SetFlag(CForce.EVTFLAG_TUTORIAL);
		CForce b=MakeForce(new int[]{0,45,108,127},50,3);

		String str=a.CreatePassWord()+b.CreatePassWord();
		CForce r=new CForce();
		r.InitUnit(false);
		assertEquals(0,r.LoadPassWord(str));
		Same(a,r);
		str=r.GetRestPass();
		r=new CForce();
		r.InitUnit(false);
		assertEquals(0,r.LoadPassWord(str));
		Same(b,r);
		assertEquals(3,new CForce().LoadPassWord(r.GetRestPass()));
	}

	static CForce MakeForce(int[] name,int gold,int stage)
	{
		CForce f=new CForce();
		for(int i=0;i<4;i++)f.m_anPlayerName[i]=name[i];
		f.m_strPlayerName=Name(f);
		f.InitUnit(true);
		f.SetClearStage(stage);
		f.SetGold(gold);
		return f;
	}

	static void Same(CForce a,CForce b)
	{
		assertEquals(a.m_strPlayerName,b.m_strPlayerName);
		assertArrayEquals(a.m_anPlayerName,b.m_anPlayerName);
		assertEquals(a.GetGold(),b.GetGold());
		for(int i=0;i<CForce.MAX_EVT_FLAG;i++)assertEquals("flag "+i,a.m_EvtFlag.GetFlag(i),b.m_EvtFlag.GetFlag(i));
		for(int i=0;i<CForce.MAX_FORCE_UNIT;i++){
			CForceUnit p=a.GetUnit(i),q=b.GetUnit(i);
			assertEquals("unit "+i,p.IsUse(),q.IsUse());
			if(!p.IsUse())continue;
			assertEquals("unit "+i,p.m_nPrm,q.m_nPrm);
			assertEquals("unit "+i,p.m_nXPos,q.m_nXPos);
			assertEquals("unit "+i,p.m_nZPos,q.m_nZPos);
			assertEquals("unit "+i,p.m_nVect,q.m_nVect);
		}
	}

	/*
	 *	A wrong password is refused (-1): one character changed to another code character (the
	 *	checksum) and one character that is not a code character.
	 */
	@Test(timeout=20000)
	public void WrongPasswordRefused()
	{
		String s=CTutorialData.TUTORIAL_STAGE[0];
		int p=40;
		String t=CPassCode.CODE_TABLE;
		char c=t.charAt((t.indexOf(s.charAt(p))+1)%t.length());
		assertEquals(-1,new CForce().LoadPassWord(s.substring(0,p)+c+s.substring(p+1)));
		assertEquals(-1,new CForce().LoadPassWord(s.substring(0,p)+"#"+s.substring(p+1)));
	}
}
