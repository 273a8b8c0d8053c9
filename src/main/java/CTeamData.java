/**
 * Flag-based record holding a work number and an x/y position; Clear does nothing.
 */
class CTeamData extends CFlag {
	static final int	F_WORKUSE	= (1<<0);
	static final int	F_LOSE		= (1<<1);

	public int	m_nWorkNo;
	public int	m_nXPos;
	public int	m_nYPos;

	public
	void	Clear()
		{
		}

}
