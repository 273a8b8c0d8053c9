//==================================================
//
//		番号付きフラグ
//
//		Value i is flags 6i..6i+5, flag 6i+b = bit b.
//
//==================================================
class CFlag2
{
	static final int	VALUE_BITS = 6;

	/**
	 * The array is empty until Create, so any access before Create throws.
	 */
	private boolean[]	m_abFlag = new boolean[0];

	// n 個確保(すべて false)
	public void Create(int n)
	{
		m_abFlag = new boolean[n];
	}

	public boolean GetFlag(int nIndex)	{	return m_abFlag[nIndex];	}
	public void SetFlag(int nIndex)		{	m_abFlag[nIndex] = true;	}
	public void ResetFlag(int nIndex)	{	m_abFlag[nIndex] = false;	}

	public void ClearFlag()
	{
		for( int i=0; i<m_abFlag.length; i++ )	m_abFlag[i] = false;
	}

	// ６ビットの値 i
	public int GetValue(int i)
	{
		int nValue = 0;
		for( int b=0; b<VALUE_BITS; b++ ){
			// Value i reads flags 6i..6i+5; for i=2, flags 12 and 14 set give 1|4 = 5.
			if( m_abFlag[i*VALUE_BITS + b] )	nValue |= 1 << b;
		}
		return nValue;
	}
	public void SetValue(int i, int nValue)
	{
		for( int b=0; b<VALUE_BITS; b++ ){
			// Only the low six bits are kept; 70 (64+6) is stored as 6.
			m_abFlag[i*VALUE_BITS + b] = ((nValue >> b) & 1) != 0;
		}
	}

	// コピー(サイズも)
	public void Set(CFlag2 src)
	{
		// The clone gives an independent array, and this object takes src's size.
		m_abFlag = src.m_abFlag.clone();
	}
}
