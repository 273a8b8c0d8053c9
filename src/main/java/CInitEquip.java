//==================================================
//
//		初期装備 (-1 = なし)
//
//==================================================
class CInitEquip
{
	/**
	 * Item numbers for the five starting slots, in the same slot order as CEquipName.
	 */
	public int		m_nWeapon;
	public int		m_nArmor;
	public int		m_nShield;
	public int		m_nOther1;
	public int		m_nOther2;
}
