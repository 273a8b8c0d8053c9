//==================================================
//
//		名前入力
//
//		Modal: the player clicks four characters in CInputNameWondow and then the OK
//		button. The result goes into the force as table indices and as the name string.
//
//==================================================
class CInputName
{
	private ARpg				m_App;
	private CForce				m_Force;
	private CInputNameWondow	m_Win;

	//--------------------------------------------------
	//		作成
	//--------------------------------------------------
	public void Create( ARpg parent, CForce force )
	{
		m_App = parent;
		m_Force = force;
		m_Win = new CInputNameWondow();
		m_Win.Create( parent );
	}

	//--------------------------------------------------
	//		入力ループ
	//--------------------------------------------------
	public void Run()
	{
		int		i, n;

		m_App.EntryWindow( m_Win );
		m_Win.OpenWindow();
		m_App.LoopFrame( 2 );

		// A click made before the window came up is dropped.
		m_App.m_nMouseLeft = 0;
		for ( ;; ) {
			if ( m_App.m_nMouseLeft == 1 ) {
				m_App.m_nMouseLeft = 2;
				n = m_Win.GetMouseTarget();
				if ( n == CInputNameWondow.BTN_END ) {
					// OK is accepted only once all four characters are chosen.
					if ( m_Win.GetCount() == CInputNameWondow.NAME_LENGTH ) break;
				}
				else if ( n == CInputNameWondow.BTN_DEL ) {
					m_Win.DelChar();
				}
				else if ( n >= 0 ) {
					m_Win.AddChar( n );
				}
			}
			m_App.MainFrame();
		}

		m_Win.CloseWindow();
		m_App.LoopFrame( 2 );
		m_App.ReleaseWindow( m_Win );

		// Same form as CBasePassWord._ps_LoadPassSysHeader builds it.
		m_Force.m_strPlayerName = "";
		for ( i = 0; i < CInputNameWondow.NAME_LENGTH; i++ ) {
			m_Force.m_anPlayerName[i] = m_Win.GetName( i );
			m_Force.m_strPlayerName += CInputNameWondow.m_strText[m_Win.GetName( i )];
		}
	}
}
