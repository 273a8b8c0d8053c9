//==============================================================
//
// 当たり判定用平面/キューブ
//
//==============================================================
class CBoundingBox {
	/**
	 * The constructor allocates all eight vectors once, and both Create overloads overwrite their
	 * coordinates in place rather than replacing the objects, so any reference to a vertex sees
	 * the new values.
	 */
	public D3DXVECTOR3 []	m_avVert;				// 頂点配置

	//--------------------------------------------------------------
	// 平面を作る
	//--------------------------------------------------------------
	//	v1			(R)						作成する平面の位置
	//	v2			(R)						作成する平面の位置
	//--------------------------------------------------------------
	public void Create (D3DXVECTOR3 v1, D3DXVECTOR3 v2) {
		// 0～3 が上側(Y大)、4～7 が下側(Y小)の頂点
		float sy, ey;
		// Each axis is sorted separately, so the box comes out the same whichever corner is passed
		// first. For example, y values 5 and 2 give sy=2 and ey=5, and the top vertices 0-3 get 5.
		if (v1.y < v2.y) {
			sy = v1.y;
			ey = v2.y;
		}
		else {
			sy = v2.y;
			ey = v1.y;
		}
		for (int i = 0; i < 4; i++) {
			m_avVert[i].y = ey;
			m_avVert[i + 4].y = sy;
		}
		// x x z z の順番に処理しよう
		float sx, ex, sz, ez;
		if (v1.x < v2.x) {
			sx = v1.x;
			ex = v2.x;
		}
		else {
			sx = v2.x;
			ex = v1.x;
		}
		if (v1.z < v2.z) {
			sz = v1.z;
			ez = v2.z;
		}
		else {
			sz = v2.z;
			ez = v1.z;
		}
		// 左前
		m_avVert[0].x = sx;		m_avVert[0].z = ez;
		m_avVert[4].x = sx;		m_avVert[4].z = ez;
		// 右前
		m_avVert[1].x = ex;		m_avVert[1].z = ez;
		m_avVert[5].x = ex;		m_avVert[5].z = ez;
		// 右後
		m_avVert[2].x = ex;		m_avVert[2].z = sz;
		m_avVert[6].x = ex;		m_avVert[6].z = sz;
		// 左後
		m_avVert[3].x = sx;		m_avVert[3].z = sz;
		m_avVert[7].x = sx;		m_avVert[7].z = sz;
	}
	//--------------------------------------------------------------
	// 四角を作る
	//--------------------------------------------------------------
	//	avVert[8]		(R)				頂点を覚えておく
	//--------------------------------------------------------------
	public void Create (D3DXVECTOR3 [] avVert) {
		// Copies values from exactly eight vertices into the existing vectors through Set. avVert
		// must hold at least eight entries or the loop throws an index exception.
		for (int i = 0; i < 8; i++) {
			m_avVert[i].Set(avVert[i]);
		}
	}

	//--------------------------------------------------------------
	// 平面の座標計算(上側4頂点)
	//--------------------------------------------------------------
	//	cb			(W)				計算結果の保存先
	//--------------------------------------------------------------
	public void CalcPlane (CRender3D i3D, D3DXMATRIX World, CCalcBndBox cb) {
		// The reset is needed because the loop adds into the caller's result object. m_fZPos ends
		// as the mean transformed Z of the four top vertices; for example, Z values 2, 4, 6 and 8
		// give 5.
		cb.m_fZPos = 0;
		for (int i = 0; i < 4; i++) {
			cb.m_avCalc[i] = i3D.Get3DPos(World, m_avVert[i]);
			cb.m_fZPos += cb.m_avCalc[i].z;
		}
		cb.m_fZPos *= 0.25f;
	}

	CBoundingBox () {
		m_avVert = new D3DXVECTOR3 [8];
		for (int i = 0; i < 8; i++) {
			m_avVert[i] = new D3DXVECTOR3();
		}
	}

	//--------------------------------------------------------------
	// 計算
	//--------------------------------------------------------------
	// cb			(W)				計算した座標保存
	//--------------------------------------------------------------
	public void Calc (CRender3D i3D, D3DXMATRIX World, CCalcBndBox cb) {
		// All eight corners are transformed, but only the bottom four (4-7) set the centre:
		// m_fXPos is their mean X and m_fZPos their mean Z.
		for (int i = 0; i < 8; i++) {
			cb.m_avCalc[i] = i3D.Get3DPos(World, m_avVert[i]);
		}
		cb.m_fXPos = (cb.m_avCalc[4].x + cb.m_avCalc[5].x + cb.m_avCalc[6].x + cb.m_avCalc[7].x) * 0.25f;
		// The X mean is made relative to the render centre, while the Z mean stays unshifted.
		cb.m_fXPos -= i3D.GetCenterX();								// 描画範囲の中心点
		cb.m_fZPos = (cb.m_avCalc[4].z + cb.m_avCalc[5].z + cb.m_avCalc[6].z + cb.m_avCalc[7].z) * 0.25f;
	}
}
