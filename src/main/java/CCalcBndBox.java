//
//	画面に投影したバウンディングボックス
//
class CCalcBndBox
{
	/**
	 * Projected corners: x, y in screen pixels and z the depth from the eye. CBoundingBox.Calc
	 * fills all eight and CalcPlane only 0..3; an unfilled corner stays null.
	 */
	public D3DXVECTOR3	m_avCalc[] = new D3DXVECTOR3[8];
	public float		m_fXPos;		// 底面中心の画面X - 描画中心
	public float		m_fZPos;		// 奥行き(ソート用)

	// 投影したボックスがビューポートにかかっているか
	public boolean CheckDisplayIn()
	{
		D3DVIEWPORT8 vp = Vari.m_App.m_Render.GetViewport();
		float fMinX = Float.MAX_VALUE, fMaxX = -Float.MAX_VALUE;
		float fMinY = Float.MAX_VALUE, fMaxY = -Float.MAX_VALUE;

		for(int i=0; i<8; i++){
			D3DXVECTOR3 v = m_avCalc[i];
			// A corner behind the eye has no projection.
			if (v==null || v.z<=0.0f){ continue; }
			if (v.x < fMinX){ fMinX = v.x; }
			if (v.x > fMaxX){ fMaxX = v.x; }
			if (v.y < fMinY){ fMinY = v.y; }
			if (v.y > fMaxY){ fMaxY = v.y; }
		}
		return (fMaxX >= vp.X && fMinX < vp.X+vp.Width && fMaxY >= vp.Y && fMinY < vp.Y+vp.Height);
	}
}
