//
//	4x4 行列 (D3DX と同じく行ベクトル: v' = v * m)
//
class D3DXMATRIX
{
	public float m[][] = new float[4][4];

	// 値をコピー
	public void Set(D3DXMATRIX s)
	{
		for(int i=0; i<4; i++){
			System.arraycopy(s.m[i], 0, m[i], 0, 4);
		}
	}

	// 単位行列
	public void Identity()
	{
		for(int i=0; i<4; i++){
			for(int j=0; j<4; j++){
				m[i][j] = (i==j) ? 1.0f : 0.0f;
			}
		}
	}

	// 拡大
	public void Scaling(float x, float y, float z)
	{
		Identity();
		m[0][0] = x;
		m[1][1] = y;
		m[2][2] = z;
	}

	// 平行移動
	public void Translation(float x, float y, float z)
	{
		Identity();
		m[3][0] = x;
		m[3][1] = y;
		m[3][2] = z;
	}

	// X軸回転
	public void RotationX(float fRad)
	{
		float c = (float)Math.cos(fRad), s = (float)Math.sin(fRad);
		Identity();
		m[1][1] = c;	m[1][2] = s;
		m[2][1] = -s;	m[2][2] = c;
	}

	// Y軸回転 (+Z が (sin, 0, cos) へ向く: 向き 0 が +Z、π/2 が +X)
	public void RotationY(float fRad)
	{
		float c = (float)Math.cos(fRad), s = (float)Math.sin(fRad);
		Identity();
		m[0][0] = c;	m[0][2] = -s;
		m[2][0] = s;	m[2][2] = c;
	}

	// Z軸回転
	public void RotationZ(float fRad)
	{
		float c = (float)Math.cos(fRad), s = (float)Math.sin(fRad);
		Identity();
		m[0][0] = c;	m[0][1] = s;
		m[1][0] = -s;	m[1][1] = c;
	}

	// this = a * b (a, b は this でもよい)
	public void Multiply(D3DXMATRIX a, D3DXMATRIX b)
	{
		float t[][] = new float[4][4];
		for(int i=0; i<4; i++){
			for(int j=0; j<4; j++){
				t[i][j] = a.m[i][0]*b.m[0][j] + a.m[i][1]*b.m[1][j] + a.m[i][2]*b.m[2][j] + a.m[i][3]*b.m[3][j];
			}
		}
		for(int i=0; i<4; i++){
			System.arraycopy(t[i], 0, m[i], 0, 4);
		}
	}
}
