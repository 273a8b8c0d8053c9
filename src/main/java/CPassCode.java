//==================================================
//
//		パスワード文字コード
//
//		Each 6-bit value is written as one character of CODE_TABLE,
//		shifted by the key (nRand) and by POS_STEP per position.
//
//==================================================
class CPassCode
{
	static final String	CODE_TABLE = "N9PQRS3bVWzYZaUcde4ghijMlm6oAqr1tu7wEyX5+KsGTf-nvCOpB8DxF2HIJ0Lk";
	static final int	POS_STEP = 27;

	// 値 → 文字
	public static String GetCode(int nNum, int nRand, int nPos)
	{
		int n = (nNum + nRand + POS_STEP*nPos) & 0x3f;
		return CODE_TABLE.substring(n, n + 1);
	}

	// 文字 → 値 (表にない文字は -1)
	public static int GetNum(String strCode, int nRand, int nPos)
	{
		int n = CODE_TABLE.indexOf(strCode);
		if( n < 0 )	return -1;
		return (n - nRand - POS_STEP*nPos) & 0x3f;
	}

	public static boolean IsValidCode(String strCode)
	{
		return CODE_TABLE.indexOf(strCode) >= 0;
	}
}
