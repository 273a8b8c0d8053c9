//==================================================
//
//		カラー(各成分 0..1)
//
//==================================================
class D3DXCOLOR
{
	public float	r;
	public float	g;
	public float	b;
	public float	a;

	/**
	 * The components, alpha included, stay at 0 until Set copies a color in.
	 */
	D3DXCOLOR()
	{
	}

	// 値のコピー
	public void Set(D3DXCOLOR c)
	{
		// Only the values are copied, so later changes to c do not reach this color.
		r = c.r;
		g = c.g;
		b = c.b;
		a = c.a;
	}
}
