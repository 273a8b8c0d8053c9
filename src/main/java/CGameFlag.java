//
//	ゲームフラグ(カメラの向き)
//
class CGameFlag
{
	private float	m_fCameraVect;		// カメラの向き(π で -Z を見る)

	public float GetCameraVect()
	{
		return m_fCameraVect;
	}

	public void SetCameraVect1(float fVect)
	{
		m_fCameraVect = fVect;
	}

	// 毎フレーム: only SetCameraVect1 sets the heading, so there is nothing to turn here.
	public void Move()
	{
	}
}
