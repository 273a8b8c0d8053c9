//****************************************************************
//
// Team window
//
//****************************************************************
class CTeamWindow extends CWindow
{
	static final	int		WIN_WIDTH	=	192;
	static final	int		WIN_HEIGHT	=	48;
	
	static final	int		WIN_XPOS	=	448;
	static final	int		WIN_YPOS	=	0;

	/**
	 * Set by Create.
	 */
	private	ARpg		m_App;
	/**
	 * Stays null until SetForce is called, and DrawMessage draws nothing while it is null.
	 */
	private	CForce		m_Force;
	

	//*********************************************************
	//			create
	//*********************************************************
	public	void	Create(
		ARpg parentWin
		)
		{
			m_App		=	parentWin;

			m_Force		= null;

			_Create(
				parentWin,
				Vari.m_WinColor,
				WIN_WIDTH,
				WIN_HEIGHT,
				ATTR_FRAME
				);
		}

	
	//*********************************************************
	//			Draw Message
	//*********************************************************
	public	void	DrawMessage()
		{
			if( m_Force == null ){	return;	}
			
			int xPos = 24, yPos=8;
			String			strTemp;
			strTemp	= new String();

			// The name goes at the window's inner offset, and the gold line sits 64 right and 16
			// down from it.
			DrawFont(xPos,yPos,m_Force.GetName(),Def.GetColor(Def.MESSCOLOR_WHITE),16);

			// The gold value is formatted through NumberString with width 4, then the currency
			// suffix is appended.
			strTemp = strTemp + Calc3D.NumberString( m_Force.GetGold() , 4 );
			strTemp = strTemp + "Ｇ";
			DrawFont(xPos+64,yPos+16,strTemp,Def.GetColor(Def.MESSCOLOR_WHITE),16);

		}
	
	//*********************************************************
	//			close
	//*********************************************************
	public	void	CloseWindow(){
		_Close();
	}
	
	//*********************************************************
	//			run
	//*********************************************************
	public	void	Run()
		{
		// The text is redrawn only when _Move reports a change, so the name and gold shown may not
		// reflect later SetForce calls until the next change.
		boolean	bChange = _Move();					//	move
					  _Draw();							//	draw
		
		if( bChange ){
			DrawMessage();
		}

	}


	//*********************************************************
	//			open
	//*********************************************************
	public	void OpenWindow( ){
		_Open(
			544,
			24,
			WIN_XPOS,
			WIN_YPOS
			);
	}
	/**
	 * Only stores the reference, so DrawMessage later reads the current name and gold from this
	 * object.
	 */
	public	void	SetForce(	CForce force ){
		m_Force = force;
	}
	



}
