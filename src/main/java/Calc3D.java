/*
 * Static float math and string-formatting helpers. Angles are kept in [0, 2PI) by RadLimits, and
 * the differencing, turning and 8-direction functions build on that. GetPos places an offset
 * relative to a heading in the XZ plane. One shared Random serves all random calls. The
 * NumberString functions right-align integers with spaces, zeros or full-width characters.
 */
import java.util.Random;

//==================================================
//
//		計算関数群
//
//		Heading: 0 = +Z, PI/2 = +X (x += Sin(v), z += Cos(v)).
//
//==================================================
class Calc3D
{
	static final float	PI2 = (float)(Math.PI * 2.0);

	/**
	 * Shared by every caller. It is created without a seed, so the sequence differs from run to
	 * run.
	 */
	private static Random	m_Rand = new Random();		// ランダム値(呼ぶたびに進む)

	Calc3D()
	{
	}

	public static float Sin(float fRad)	{	return (float)Math.sin(fRad);	}
	public static float Cos(float fRad)	{	return (float)Math.cos(fRad);	}

	public static float DEGtoRAD(float fDeg)	{	return fDeg * (float)Math.PI / 180.0f;	}
	public static float RADtoDEG(float fRad)	{	return fRad * 180.0f / (float)Math.PI;	}

	// 0..n-1 (n<=0 gives 0)
	public static int Rand(int n)
	{
		if( n <= 0 )	return 0;
		return m_Rand.nextInt(n);
	}

	// 0..2PI
	public static float AngleRand()
	{
		return RadLimits(m_Rand.nextFloat() * PI2);
	}

	// 0..2PI に収める
	public static float RadLimits(float fRad)
	{
		// The % operator keeps the sign of the dividend, so negative angles need PI2 added. The
		// last check catches float rounding, where a tiny negative plus PI2 comes out equal to
		// PI2.
		fRad %= PI2;
		if( fRad < 0.0f )	fRad += PI2;
		if( fRad >= PI2 )	fRad = 0.0f;
		return fRad;
	}

	// 二つの角度の差(0..PI)
	public static float CalcAngleVect(float fA, float fB)
	{
		float f = RadLimits(fA - fB);
		// Folds the result to the shorter way round. For example, A = 0.1 and B = 6.2 give 0.1 -
		// 6.2 + 2PI, about 0.18.
		if( f > (float)Math.PI )	f = PI2 - f;
		return f;
	}

	// vFrom から vTo への向き (-PI..PI)
	public static float CalcAngleXZ(D3DXVECTOR3 vTo, D3DXVECTOR3 vFrom)
	{
		return (float)Math.atan2(vTo.x - vFrom.x, vTo.z - vFrom.z);
	}

	// v から原点への向き
	public static float CalcAngleXZ(D3DXVECTOR3 v)
	{
		return (float)Math.atan2(-v.x, -v.z);
	}

	// fNow を fTarget へ近い方から最大 fMax 回す
	public static float TurnAngle(float fNow, float fTarget, float fMax)
	{
		float f = RadLimits(fTarget - fNow);
		// Gives the signed shortest turn in (-PI, PI], then clamps it. For example, now = 0.1,
		// target = 6.2 and max = 0.1 give a difference of about -0.18, clamped to -0.1, with a
		// result of 0.
		if( f > (float)Math.PI )	f -= PI2;
		if( f > fMax )				f = fMax;
		else if( f < -fMax )		f = -fMax;
		return RadLimits(fNow + f);
	}

	// ８方向番号 (0度 = 5, 45度 = 4, 90度 = 3 ... 45度ごとに四捨五入)
	public static int Rad2Int8(float fRad)
	{
		int n = Math.round(RadLimits(fRad) / ((float)Math.PI / 4.0f));
		// The wrap through & 7 makes an angle just under 2PI round to n = 8, giving 5, the same as
		// 0. PI/2 gives n = 2, which gives 3.
		return (5 - n) & 0x07;
	}

	// vBase から fVect 向きに vOfs ずらした位置 (vOfs.z = 前, vOfs.y = 上, vOfs.x = 右)
	public static D3DXVECTOR3 GetPos(D3DXVECTOR3 vBase, float fVect, D3DXVECTOR3 vOfs)
	{
		float s = Sin(fVect);
		float c = Cos(fVect);
		// Forward is (sin, cos) and right is (cos, -sin). With fVect = 0 the offset is added
		// straight to x and z.
		return new D3DXVECTOR3(	vBase.x + vOfs.z * s + vOfs.x * c,
								vBase.y + vOfs.y,
								vBase.z + vOfs.z * c - vOfs.x * s );
	}

	public static boolean NearZero(float f)
	{
		return Math.abs(f) < 0.0001f;
	}

	// 文字列検索(無ければ -1)
	public static int Find(String str, String strSub)
	{
		return str.indexOf(strSub);
	}

	// 右詰め、空白埋め
	public static String NumberString(int nNum, int nKeta)
	{
		String str = String.valueOf(nNum);
		while( str.length() < nKeta )	str = " " + str;
		return str;
	}

	// 右詰め、０埋め
	public static String NumberString0(int nNum, int nKeta)
	{
		String str = String.valueOf(Math.abs(nNum));
		// The minus sign counts toward the width: -5 with width 3 gives "-05".
		int nLen = nKeta - (nNum < 0 ? 1 : 0);
		while( str.length() < nLen )	str = "0" + str;
		if( nNum < 0 )	str = "-" + str;
		return str;
	}

	// 全角数字
	public static String NumberString2(int nNum)
	{
		return NumberString2(nNum, 0);
	}

	// 全角数字、右詰め、全角空白埋め
	public static String NumberString2(int nNum, int nKeta)
	{
		String str = NumberString(nNum, nKeta);
		String strRet = "";
		for( int i=0; i<str.length(); i++ ){
			char c = str.charAt(i);
			// Digits map through Def.GetZenSujiCode. Any other character, including padding
			// spaces, becomes a full-width space.
			if( c >= '0' && c <= '9' )	strRet += Def.GetZenSujiCode(c - '0');
			else if( c == '-' )			strRet += "－";
			else						strRet += "　";
		}
		return strRet;
	}
}
