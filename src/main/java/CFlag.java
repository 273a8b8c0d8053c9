//==================================================
//
//		フラグ (一つの int をビットマスクで扱う)
//
//==================================================
class CFlag
{
	private int		m_nFlag;

	/**
	 * nMask may hold several bits, and any one set gives true; for example, value 5 with mask 6 is
	 * true through bit 4.
	 */
	public boolean GetFlag(int nMask)	{	return (m_nFlag & nMask) != 0;	}
	public void SetFlag(int nMask)		{	m_nFlag |= nMask;	}
	public void ResetFlag(int nMask)	{	m_nFlag &= ~nMask;	}
	/**
	 * Unlike ResetFlag, this drops every bit at once.
	 */
	public void ClearFlag()				{	m_nFlag = 0;	}
	public int GetValue()				{	return m_nFlag;	}
	public void SetValue(int nValue)	{	m_nFlag = nValue;	}
}
