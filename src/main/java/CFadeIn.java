//
//	フェードイン/アウト
//
class CFadeIn
{
	private ARpg	m_App;
	private int		m_nMode;		// 0 なし, 1 フェードイン, 2 フェードアウト
	private int		m_nCount;		// 残りフレーム数

	CFadeIn(ARpg app)
	{
		m_App = app;
	}

	public void Init()
	{
		m_nMode = 0;
		m_nCount = 0;
	}

	public void FadeIn(int nFrame)
	{
		m_nMode = 1;
		m_nCount = nFrame;
	}

	public void FadeOut(int nFrame)
	{
		m_nMode = 2;
		m_nCount = nFrame;
	}

	// The stand-in renderer has no fade to draw; the fade only runs out.
	public void Frame()
	{
		if (m_nCount > 0){ m_nCount--; }
		else { m_nMode = 0; }
	}
}
