import java.awt.Color;
import java.awt.Graphics;

//
//	Stand-in for the 3-D renderer (the engine that CDrawMap extends). It draws no meshes but keeps
//	the view and projection math real, since the project reads its results: a pin-hole camera of
//	focal length 1500 px centred on the viewport, +X to the right on screen, +Y up. Clear fills the
//	background colour and DrawModel marks each model with a small dot at its projected origin;
//	lights, fog, shadows and the other states are only kept.
//
class CRender3D
{
	static final float FOCAL = 1500.0f;		// 焦点距離(ピクセル)

	private ARpg			m_App;
	private Graphics		m_Graph;
	private Color			m_cColor = Color.white;				// 2D 文字色
	private D3DVIEWPORT8	m_Viewport = new D3DVIEWPORT8();
	private float			m_fNear, m_fFar;					// ProjTransform の値(切り取りはしない)
	private float			m_fAdjustY;							// 画面の上下ずらし(地震)

	private D3DXMATRIX		m_mView = new D3DXMATRIX();
	private D3DXMATRIX		m_mProj = new D3DXMATRIX();
	private D3DXMATRIX		m_mViewProj = new D3DXMATRIX();
	private D3DXMATRIX		m_mWorld = new D3DXMATRIX();		// CalcModel が書き換える
	private D3DXMATRIX		m_mWVP = new D3DXMATRIX();
	private D3DXMATRIX		m_mTmp = new D3DXMATRIX();

	// レンダーステート(9 背景色, 8 環境光, 7 フォグ色, 3 ライト, 4 フォグ, 5/6 フォグ範囲)
	private D3DXCOLOR		m_acState[] = new D3DXCOLOR[16];
	private boolean			m_abState[] = new boolean[16];
	private float			m_afState[] = new float[16];
	private D3DLIGHT8		m_Light;
	private float			m_fLightRange;

	CRender3D()
	{
		for(int i=0; i<16; i++){
			m_acState[i] = new D3DXCOLOR();
		}
		m_mView.Identity();
	}

	public void Create(ARpg app, Graphics g)
	{
		m_App = app;
		m_Graph = g;
	}

	public ARpg GetApplet()
	{
		return m_App;
	}

	public void SetColor(Color c)
	{
		m_cColor = c;
		m_Graph.setColor(c);
	}

	public void SetViewport(D3DVIEWPORT8 vp)
	{
		m_Viewport.X = vp.X;
		m_Viewport.Y = vp.Y;
		m_Viewport.Width = vp.Width;
		m_Viewport.Height = vp.Height;
		MakeProj();
	}

	public D3DVIEWPORT8 GetViewport()
	{
		return m_Viewport;
	}

	public float GetCenterX()
	{
		return m_Viewport.X + m_Viewport.Width * 0.5f;
	}

	// The field lies 5750..12300 from the eye, beyond fFar, so neither value clips anything.
	public void ProjTransform(float fNear, float fFar)
	{
		m_fNear = fNear;
		m_fFar = fFar;
		MakeProj();
	}

	public void SetAdjustY(float fAdjustY)
	{
		m_fAdjustY = fAdjustY;
		MakeProj();
	}

	/**
	 * Looks from vEye at vAt with +Y up. The right axis is forward x up, so with the eye at +Z of
	 * its target world +X comes out on the right of the screen.
	 */
	public void SetCamera(D3DXVECTOR3 vEye, D3DXVECTOR3 vAt)
	{
		float fx = vAt.x - vEye.x, fy = vAt.y - vEye.y, fz = vAt.z - vEye.z;
		float l = (float)Math.sqrt(fx*fx + fy*fy + fz*fz);
		fx /= l;	fy /= l;	fz /= l;
		// right = forward x (0,1,0)
		float rx = -fz, rz = fx;
		l = (float)Math.sqrt(rx*rx + rz*rz);
		rx /= l;	rz /= l;
		// up = right x forward
		float ux = -rz*fy, uy = rz*fx - rx*fz, uz = rx*fy;

		float m[][] = m_mView.m;
		m[0][0] = rx;	m[0][1] = ux;	m[0][2] = fx;	m[0][3] = 0.0f;
		m[1][0] = 0.0f;	m[1][1] = uy;	m[1][2] = fy;	m[1][3] = 0.0f;
		m[2][0] = rz;	m[2][1] = uz;	m[2][2] = fz;	m[2][3] = 0.0f;
		m[3][0] = -(vEye.x*rx + vEye.z*rz);
		m[3][1] = -(vEye.x*ux + vEye.y*uy + vEye.z*uz);
		m[3][2] = -(vEye.x*fx + vEye.y*fy + vEye.z*fz);
		m[3][3] = 1.0f;
		m_mViewProj.Multiply(m_mView, m_mProj);
	}

	// View space to screen: x' = cx + F*x/z, y' = cy - F*y/z, with w = z the depth.
	private void MakeProj()
	{
		float m[][] = m_mProj.m;
		for(int i=0; i<4; i++){
			for(int j=0; j<4; j++){
				m[i][j] = 0.0f;
			}
		}
		m[0][0] = FOCAL;
		m[1][1] = -FOCAL;
		m[2][0] = GetCenterX();
		m[2][1] = m_Viewport.Y + m_Viewport.Height * 0.5f + m_fAdjustY;
		m[2][2] = 1.0f;
		m[2][3] = 1.0f;
		m_mViewProj.Multiply(m_mView, m_mProj);
	}

	/**
	 * World = scale, roll (Z), pitch (X), yaw (Y), position. Fills cBndBox from the model's box:
	 * Calc for kind 0, CalcPlane for kind 1 (ground).
	 */
	public void CalcModel(CModel cModel, CCalcBndBox cBndBox, D3DXVECTOR3 vPos, D3DXVECTOR3 vRot, D3DXVECTOR3 vScale, int nKind)
	{
		m_mWorld.Scaling(vScale.x, vScale.y, vScale.z);
		m_mTmp.RotationZ(vRot.z);
		m_mWorld.Multiply(m_mWorld, m_mTmp);
		m_mTmp.RotationX(vRot.x);
		m_mWorld.Multiply(m_mWorld, m_mTmp);
		m_mTmp.RotationY(vRot.y);
		m_mWorld.Multiply(m_mWorld, m_mTmp);
		m_mTmp.Translation(vPos.x, vPos.y, vPos.z);
		m_mWorld.Multiply(m_mWorld, m_mTmp);
		m_mWVP.Multiply(m_mWorld, m_mViewProj);

		if (nKind==1){
			cModel.GetBndBox().CalcPlane(this, m_mWVP, cBndBox);
		} else {
			cModel.GetBndBox().Calc(this, m_mWVP, cBndBox);
		}
	}

	// The live matrices: CalcModel updates them in place.
	public D3DXMATRIX GetWVPMatrix()
	{
		return m_mWVP;
	}

	// n is always 3 (world).
	public D3DXMATRIX GetTransform(int n)
	{
		return m_mWorld;
	}

	/**
	 * Projects v through m (a world-view-projection matrix) into a new vector: x, y in screen
	 * pixels and z the depth from the eye.
	 */
	public D3DXVECTOR3 Get3DPos(D3DXMATRIX m, D3DXVECTOR3 v)
	{
		float a[][] = m.m;
		float x = v.x*a[0][0] + v.y*a[1][0] + v.z*a[2][0] + a[3][0];
		float y = v.x*a[0][1] + v.y*a[1][1] + v.z*a[2][1] + a[3][1];
		float w = v.x*a[0][3] + v.y*a[1][3] + v.z*a[2][3] + a[3][3];
		return new D3DXVECTOR3(x/w, y/w, w);
	}

	// ワールド座標から画面座標
	public D3DXVECTOR3 Get3DPosBW(D3DXVECTOR3 v)
	{
		return Get3DPos(m_mViewProj, v);
	}

	// 背景色で塗りつぶす
	public void Clear()
	{
		D3DXCOLOR c = m_acState[9];
		m_Graph.setColor(new Color(c.r, c.g, c.b));
		m_Graph.fillRect(m_Viewport.X, m_Viewport.Y, m_Viewport.Width, m_Viewport.Height);
	}

	// Marks the model's origin: a small grey dot for map chips, a larger yellow one for the rest.
	public void DrawModel(CModel cModel, Object o, CModelTrans cTrans, int nFlag, int nColor)
	{
		D3DXVECTOR3 v = Get3DPos(cTrans.m_mWVP, new D3DXVECTOR3());
		int r = cModel.m_bMap ? 2 : 4;

		m_Graph.setColor(cModel.m_bMap ? Color.gray : Color.yellow);
		m_Graph.fillOval((int)v.x - r, (int)v.y - r, r*2, r*2);
	}

	public void DrawShadow(D3DXVECTOR3 vPos, float fRadius, float fCameraVect)
	{
	}

	public void SetRenderState(int n, D3DXCOLOR c)
	{
		m_acState[n].Set(c);
	}

	public void SetRenderState(int n, boolean b)
	{
		m_abState[n] = b;
	}

	public void SetRenderState(int n, float f)
	{
		m_afState[n] = f;
	}

	public void SetLight(D3DLIGHT8 cLight)
	{
		m_Light = cLight;
	}

	public void SetLightRange(float fRange)
	{
		m_fLightRange = fRange;
	}
}
