//==================================================
//
//		ビューポート
//
//==================================================
class D3DVIEWPORT8
{
	/**
	 * These are plain fields with no constructor, so each one starts at 0.
	 */
	public int	X;
	public int	Y;
	public int	Width;
	public int	Height;
}
