//
//	ゲームメイン(カメラ)
//
class CGameMain
{
	// Each frame the shown camera moves this part of the way to its target.
	static final float CAMERA_RATE = 0.25f;

	private ARpg	m_App;

	/**
	 * X of the wall hit in this move, -1 when none. Nothing in the SLG sets it, so it stays -1.
	 */
	public int		m_nHitWallX = -1;

	CGameMain(ARpg app)
	{
		m_App = app;
	}

	public void InitPrm()
	{
		m_nHitWallX = -1;
	}

	// The continued play data are kept; only the frame state is reset.
	public void InitContinue()
	{
		InitPrm();
	}

	// エリア切り替え
	public void XChgArea2(int nAreaNo)
	{
		m_App.SetArea(nAreaNo);
	}

	/**
	 * Eases the shown camera (Slg.m_vCDispPos/At) toward Slg's target (m_vCameraPos/At) and hands
	 * it to the renderer. A synced SetCameraPos has already put it there.
	 */
	public void SetCamera()
	{
		Ease(Slg.m_vCDispPos, Slg.m_vCameraPos);
		Ease(Slg.m_vCDispAt, Slg.m_vCameraAt);
		m_App.m_Render.SetCamera(Slg.m_vCDispPos, Slg.m_vCDispAt);
	}

	private static void Ease(D3DXVECTOR3 vDisp, D3DXVECTOR3 vTgt)
	{
		vDisp.x += (vTgt.x - vDisp.x) * CAMERA_RATE;
		vDisp.y += (vTgt.y - vDisp.y) * CAMERA_RATE;
		vDisp.z += (vTgt.z - vDisp.z) * CAMERA_RATE;
	}
}
