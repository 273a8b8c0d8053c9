//==================================================
//
//		３Ｄベクトル
//
//==================================================
class D3DXVECTOR3
{
	public float	x;
	public float	y;
	public float	z;

	D3DXVECTOR3()
	{
	}
	D3DXVECTOR3(float fx, float fy, float fz)
	{
		x = fx;
		y = fy;
		z = fz;
	}
	/**
	 * Copies the values through Set, so the new vector is independent of v.
	 */
	D3DXVECTOR3(D3DXVECTOR3 v)
	{
		Set(v);
	}

	// 値のコピー
	public void Set(D3DXVECTOR3 v)
	{
		x = v.x;
		y = v.y;
		z = v.z;
	}

	// ３Ｄ距離(自分は変えない)
	public float CalcDistance(D3DXVECTOR3 v)
	{
		// The sign of each difference does not matter because only squares are summed; (0,0,0) to
		// (3,4,0) gives 5.
		float dx = v.x - x;
		float dy = v.y - y;
		float dz = v.z - z;
		return (float)Math.sqrt(dx*dx + dy*dy + dz*dz);
	}

	// ＸＺ平面上の距離(Ｙは見ない)
	public float CalcDistanceXZ(D3DXVECTOR3 v)
	{
		// Height is dropped, so (0,9,0) to (3,0,4) gives 5.
		float dx = v.x - x;
		float dz = v.z - z;
		return (float)Math.sqrt(dx*dx + dz*dz);
	}

	// 正規化(長さ０のときはそのまま)
	public void Normalize()
	{
		float fLen = (float)Math.sqrt(x*x + y*y + z*z);
		// Dividing by a zero length would fill the vector with NaN, so it stays (0,0,0).
		if( fLen == 0.0f )	return;
		x /= fLen;
		y /= fLen;
		z /= fLen;
	}
}
