//==================================================
//
//		装備欄の名前
//
//==================================================
class CEquipName
{
	/**
	 * The five slot names are left null until something assigns them.
	 */
	public String	m_strWeapon;
	public String	m_strArmor;
	public String	m_strShield;
	public String	m_strOther1;
	public String	m_strOther2;
}
