/*
 *	Opens the program once for all tests, as its host does, and waits for the title menu loop.
 */
class TestApplet
{
	private static ARpg		m_App;

	static synchronized ARpg Get() throws Exception
	{
		if(m_App==null){
			m_App=CAppletHost.Open();
			Until(()->Vari.m_bTitle,60000);
		}
		return	m_App;
	}

	interface Cond{ boolean Is(); }

	/*
	 *	Waits until the condition holds; fails after nMs.
	 */
	static void Until(Cond c,int nMs) throws InterruptedException
	{
		long	end=System.currentTimeMillis()+nMs;
		while(!c.Is()){
			if(System.currentTimeMillis()>end)throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}
}
