/**
 * Holds the static state of the SLG mode: game and play mode, two forces, a timer, the camera mode
 * and four camera vectors. Create must run first, because m_aForce is null until then and the
 * score, InitPlayer and flag methods index into it. For the camera, SetGameCamera picks a target
 * x, z from m_nCameraMode and passes it to SetCameraPos. SetCameraPos adds that mode's height and
 * z offset, and copies into the display vectors only when asked. The 256 character slots split at
 * 128, and the CChrWork MONSTER flag swaps which half counts as player or enemy.
 */
class Slg {
	// GAMEMODE
	static final int GAMEMODE_EDIT						= 0;
	static final int GAMEMODE_PLAY						= 1;
	static final int GAMEMODE_RESULT					= 2;

	// PLAYMODE
	static final int PLAYMODE_TUTORIAL					= 0;
	static final int PLAYMODE_FREE						= 1;
	static final int PLAYMODE_TOURNAMENT				= 2;

	// FORCE
	static final int MAX_FORCE							= 2;
	static final int MAX_TOURNAMENT_FORCE				= 8;
	/**
	 * 99 * 10 = 990.
	 */
	static final int MAX_GOLD							= (99 * 10);

	// Character
	static final int START_CHAR_PLAYER					= 0;
	/**
	 * Slot 128 splits Def.MAX_CHAR (256) into a player half 0..127 and an enemy half 128..255.
	 */
	static final int START_CHAR_ENEMY					= 128;

	// FIELD
	static final float FIELD_WIDTH						= 6000.0f;
	/**
	 * 6000 / 2 = 3000, the x midpoint of the field.
	 */
	static final float FIELD_CENTER_XPOS				= (FIELD_WIDTH / 2);

	// CHRWORK
	static final int CHRWORK_PLAYER_KING				= 0;
	/**
	 * Each king sits in the first slot of its half.
	 */
	static final int CHRWORK_ENEMY_KING					= 128;
	/**
	 * The cursors and the player flag take the top slots of the player half, 125..127, and the
	 * enemy flag takes slot 255, the last slot overall.
	 */
	static final int CHRWORK_CURSOR						= 125;
	static final int CHRWORK_CURSOR_NG					= 126;
	static final int CHRWORK_FLAG_PLAYER				= 127;
	static final int CHRWORK_FLAG_ENEMY					= 255;

	// CHRPRM
	static final int CHRPRM_CUR_ARRANGE					= 9;
	static final int CHRPRM_CUR_NG						= 17;
	static final int CHRPRM_CUR_VECT					= 10;
	static final int CHRPRM_FLAG						= 11;

	// CAMERAMODE
	static final int CAMERAMODE_CHAR_L					= 0;
	static final int CAMERAMODE_CHAR_R					= 1;
	static final int CAMERAMODE_PLAYER					= 2;
	static final int CAMERAMODE_ENEMY					= 3;
	static final int CAMERAMODE_VIEW					= 4;

	/**
	 * SetCameraPos uses the N pair for the player, enemy and any other mode, the C pair for both
	 * character modes, and the V pair for the view mode.
	 */
	static final float SLG_CAMERA_ADD_N_Y				= 5000.0f;
	static final float SLG_CAMERA_ADD_N_Z				= 3600.0f;
	static final float SLG_CAMERA_ADD_C_Y				= 2400.0f;
	static final float SLG_CAMERA_ADD_C_Z				= 2200.0f;
	static final float SLG_CAMERA_ADD_V_Y				= 10000.0f;
	static final float SLG_CAMERA_ADD_V_Z				= 7200.0f;

	static final float SLG_CAMERA_AT_Y					=	50.0f;

	// CAMERA
	static final int PLAYER_CAMERA_XSQU					= 8;
	static final int PLAYER_CAMERA_ZSQU					= 6;
	static final int ENEMY_CAMERA_XSQU					= 21;
	static final int ENEMY_CAMERA_ZSQU					= 6;

	/**
	 * These are the clamp bounds for the character cameras in SetGameCamera. SetFlagChrWork places
	 * the flags at squares 4 - 2 = 2 and 25 + 2 = 27 on x, just outside them.
	 */
	static final int CHARCAMERA_MIN_X					=	4;
	static final int CHARCAMERA_MAX_X					=	25;
	static final int CHARCAMERA_MIN_Z					= 3;
	static final int CHARCAMERA_MAX_Z					= 9;

	// ARRANGE AREA
	static final float AR_MIN_XPOS						=	600.0f;
	static final float AR_MAX_XPOS						=	2000.0f;
	static final float AR_MIN_ZPOS						= 400.0f;
	static final float AR_MAX_ZPOS						=	2000.0f;
	static final float AR_ENEMY_XPOS					=	4000.0f;

	static final float MOVE_MIN_XPOS					=	400.0f;
	static final float MOVE_MAX_XPOS					=	5600.0f;
	static final float MOVE_MIN_ZPOS					= 200.0f;
	static final float MOVE_MAX_ZPOS					=	2200.0f;

	static final int ARM_T_MIN_XPOS						=	74;
	static final int ARM_T_MAX_XPOS						=	385;
	static final int ARM_B_MIN_XPOS						=	35;
	static final int ARM_B_MAX_XPOS						=	398;
	static final int ARM_MIN_YPOS						= 44;
	static final int ARM_MAX_YPOS						=	356;

	//CPU
	static final int CHRID_NONE							= 0;
	static final int CHRID_KING							= 1;
	static final int CHRID_FLAG							= 2;
	static final int CHRID_CARRY						= 3;

	static final int VIEWICON_START						= 7;

	static final int BATTLE_TIME						=	1000;

	/**
	 * Set to GAMEMODE_EDIT or GAMEMODE_PLAY by the SetMode methods; nothing here sets
	 * GAMEMODE_RESULT.
	 */
	public static int m_nGameMode;

	/**
	 * Holds MAX_FORCE (2) forces after Create. Index 0 is scored by Set1PWin_Score and initialised
	 * by InitPlayer, and index 1 carries CForce.F_ENEMY.
	 */
	public static CForce m_aForce[];
	public static int m_nPlayMode;
	public static int m_nSlgStage;
	public static int m_nTime;

	/**
	 * Read by SetCameraPos and SetGameCamera. Create and SetMode_Edit set it to CAMERAMODE_PLAYER,
	 * and SetMode_Play sets it to CAMERAMODE_VIEW.
	 */
	public static int m_nCameraMode;
	/**
	 * The four vectors are final references that are changed in place. m_vCameraPos and
	 * m_vCameraAt receive every new target, while m_vCDispPos and m_vCDispAt keep their old values
	 * unless SetCameraPos is called with bSync true.
	 */
	final static  D3DXVECTOR3 m_vCameraPos = new D3DXVECTOR3();
	final static D3DXVECTOR3 m_vCameraAt = new D3DXVECTOR3();
	final static D3DXVECTOR3 m_vCDispPos = new D3DXVECTOR3();
	final static D3DXVECTOR3 m_vCDispAt = new D3DXVECTOR3();

	/**
	 * Each call builds a new array, so calling again discards both earlier forces along with their
	 * scores and flags.
	 */
	public static void Create()
	{
		m_nCameraMode = CAMERAMODE_PLAYER;

		m_aForce = new CForce[MAX_FORCE];

		for ( int i = 0; i < MAX_FORCE; i++)
			m_aForce[i] = new CForce();

		// Only the second force gets F_ENEMY. This must run after the loop has created it.
		m_aForce[1].SetFlag(CForce.F_ENEMY);		
	}

	/**
	 * Checks only the play mode; IsTournament also returns true when the SYS_TOURNAMENT system
	 * flag is set.
	 */
	public static boolean IsTournamentMode()
	{
		if ( m_nPlayMode == PLAYMODE_TOURNAMENT )
			return true;
		return false;
	}

	/**
	 * The winner's WinScore runs and the loser's score is cleared; Set2PWin_Score does the
	 * reverse.
	 */
	public static void Set1PWin_Score()
	{
		m_aForce[0].WinScore();
		m_aForce[1].ClearScore();
	}

	/**
	 * For example, in view mode SetCameraPos(1000, 800, …) gives at = (1000, 50, 800) and pos =
	 * (1000, 10000, 800 + 7200 = 8000). In player mode the same call gives pos = (1000, 5000,
	 * 4400).
	 */
	public static void SetCameraPos(float nX, float nZ, boolean bSync)
	{
		m_vCameraAt.x = nX;
		m_vCameraAt.z = nZ;

		// The eye copies the target's x and z before the switch, so the mode's offset shifts the
		// eye only toward +z and up, keeping the same x as the point looked at.
		m_vCameraPos.x = m_vCameraAt.x;
		m_vCameraPos.z = m_vCameraAt.z;

		switch ( m_nCameraMode )
		{
			case CAMERAMODE_VIEW:
				m_vCameraAt.y = SLG_CAMERA_AT_Y;
				m_vCameraPos.y = SLG_CAMERA_ADD_V_Y;
				m_vCameraPos.z += Slg.SLG_CAMERA_ADD_V_Z;
				break;
			case CAMERAMODE_CHAR_L:
			case CAMERAMODE_CHAR_R:
				m_vCameraAt.y = SLG_CAMERA_AT_Y;
				m_vCameraPos.y = SLG_CAMERA_ADD_C_Y;
				m_vCameraPos.z += Slg.SLG_CAMERA_ADD_C_Z;
				break;
			default:
				m_vCameraAt.y = SLG_CAMERA_AT_Y;
				m_vCameraPos.y = SLG_CAMERA_ADD_N_Y;
				m_vCameraPos.z += Slg.SLG_CAMERA_ADD_N_Z;
				break;
		}

		// Copying only on bSync lets the display camera stay put while the target moves.
		if ( bSync )
		{
			m_vCDispPos.Set(m_vCameraPos);
			m_vCDispAt.Set(m_vCameraAt);
		}
	}

	/**
	 * Always passes bSync as false, so this method moves only the target vectors, never
	 * m_vCDispPos or m_vCDispAt.
	 */
	public static void SetGameCamera()
	{
		float		nX, nZ;
		CChrWork	cWork;
		
		nX = 0.0f;
		nZ = 0.0f;

		switch ( m_nCameraMode )
		{
			// Left follows slot 0 and right follows slot 128, which are the two king slots. The
			// position is then clamped to squares 4..25 on x and to square 3 (+50) .. square 9 on
			// z.
			case CAMERAMODE_CHAR_L:
			case CAMERAMODE_CHAR_R:
				// Character
				if ( m_nCameraMode == CAMERAMODE_CHAR_L )
					cWork = Vari.GetChrWork(START_CHAR_PLAYER);
				else
					cWork = Vari.GetChrWork(START_CHAR_ENEMY);
				nX = cWork.m_vPos.x;
				nZ = cWork.m_vPos.z;
				float nMinX, nMaxX, nMinZ, nMaxZ;

				nMinX = CMapData.GetXPos(CHARCAMERA_MIN_X);
				nMaxX = CMapData.GetXPos(CHARCAMERA_MAX_X);

				// The lower clamp runs before the upper one, so if the bounds were ever reversed
				// the maximum would win.
				if ( nX < nMinX ) nX = nMinX;
				if ( nX > nMaxX ) nX = nMaxX;

				nMinZ = CMapData.GetZPos(CHARCAMERA_MIN_Z) + 50;
				nMaxZ = CMapData.GetZPos(CHARCAMERA_MAX_Z);

				if ( nZ < nMinZ ) nZ = nMinZ;
				if ( nZ > nMaxZ ) nZ = nMaxZ;

				break;
			case CAMERAMODE_PLAYER:
				// Player's camera
				nX = CMapData.GetXPos(PLAYER_CAMERA_XSQU);
				nZ = CMapData.GetZPos(PLAYER_CAMERA_ZSQU);
				break;
			case CAMERAMODE_ENEMY:
				// Enemy's camera
				nX = CMapData.GetXPos(ENEMY_CAMERA_XSQU);
				nZ = CMapData.GetZPos(ENEMY_CAMERA_ZSQU);
				break;
			case CAMERAMODE_VIEW:
				// Center camera
				float nPlX, nEnX;
				nPlX = CMapData.GetXPos(PLAYER_CAMERA_XSQU);
				nEnX = CMapData.GetXPos(ENEMY_CAMERA_XSQU);
				// The view camera centres on the midpoint between the two camera squares; x
				// positions of 1000 and 4000 would give 2500.
				nX = (nPlX + nEnX) * 0.5f;
				nZ = CMapData.GetZPos(PLAYER_CAMERA_ZSQU);
				break;
			// Any other mode leaves the target at x = 0, z = 0.
			default:
				break;
		}
		SetCameraPos(nX, nZ, false);
	}

	/**
	 * Returns an exclusive end. When cChr's MONSTER flag is clear, enemies occupy 128..255. When
	 * it is set, the sides swap and enemies occupy 0..127.
	 */
	public static int GetEnemyWorkEnd(CChrWork cChr)
	{
		if ( !cChr.GetFlag(CChrWork.MONSTER) )
			return Def.MAX_CHAR;
		else
			return START_CHAR_ENEMY;
	}

	/**
	 * START_CHAR_PLAYER is 0, so with MONSTER set the enemy range starts at slot 0.
	 */
	public static int GetEnemyWorkStart(CChrWork cChr)
	{
		if ( !cChr.GetFlag(CChrWork.MONSTER) )
			return START_CHAR_ENEMY;
		else
			return START_CHAR_PLAYER;
	}

	/**
	 * Both flags are built from the same CHRPRM_FLAG parameters and sit on z square 9 - 4 = 5 plus
	 * 100. They stand at x squares 2 and 27, and only the player flag gets SetVect(3.1415927f);
	 * the enemy flag gets no SetVect call here.
	 */
	public static void SetFlagChrWork()
	{
		CChrWork	cFlagPl, cFlagEn;

		cFlagPl = Vari.GetChrWork(CHRWORK_FLAG_PLAYER);
		cFlagPl.Set(Vari.GetChrPrm(CHRPRM_FLAG));
		cFlagPl.m_vPos.x = CMapData.GetXPos(CHARCAMERA_MIN_X - 2);
		cFlagPl.m_vPos.z = CMapData.GetZPos(CHARCAMERA_MAX_Z - 4) + 100;
		cFlagPl.SetVect(3.1415927f);

		cFlagEn = Vari.GetChrWork(CHRWORK_FLAG_ENEMY);
		cFlagEn.Set(Vari.GetChrPrm(CHRPRM_FLAG));
		cFlagEn.m_vPos.x = CMapData.GetXPos(CHARCAMERA_MAX_X + 2);
		cFlagEn.m_vPos.z = CMapData.GetZPos(CHARCAMERA_MAX_Z - 4) + 100;
	}

	/**
	 * Requires Create first; it clears force 0's event flags before calling InitUnit(true).
	 */
	public static void InitPlayer()
	{
		m_aForce[0].m_EvtFlag.ClearFlag();
		m_aForce[0].InitUnit(true);
	}

	public static void SetMode_Edit()
	{
		m_nGameMode = GAMEMODE_EDIT;
		m_nCameraMode = CAMERAMODE_PLAYER;
	}

	/**
	 * Only the mode value changes here; the camera vectors move once SetGameCamera or SetCameraPos
	 * runs.
	 */
	public static void SetMode_Play()
	{
		m_nGameMode = GAMEMODE_PLAY;
		m_nCameraMode = CAMERAMODE_VIEW;
		Vari.ClearGameWait();
	}

	/**
	 * The mirror of GetEnemyWorkEnd. With MONSTER set, players take 128..255.
	 */
	public static int GetPlayerWorkEnd(CChrWork cChr)
	{
		if ( cChr.GetFlag(CChrWork.MONSTER) )
			return Def.MAX_CHAR;
		else
			return START_CHAR_ENEMY;
	}

	public static boolean IsTournament()
	{
		// ToutnamentCheck
		if ( m_nPlayMode == PLAYMODE_TOURNAMENT )
			return true;
		if ( Vari.GetSysFlag(Def.SYS_TOURNAMENT) )
			return true;
		return false;
	}

	/**
	 * This pairs with GetPlayerWorkEnd. Without MONSTER, players span 0 up to the exclusive end
	 * 128; with MONSTER they span 128 up to 256.
	 */
	public static int GetPlayerWorkStart(CChrWork cChr)
	{
		if ( cChr.GetFlag(CChrWork.MONSTER) )
			return START_CHAR_ENEMY;
		else
			return START_CHAR_PLAYER;
	}

	/**
	 * The mirror of Set1PWin_Score: force 1 scores the win and force 0 is cleared.
	 */
	public static void Set2PWin_Score()
	{
		m_aForce[1].WinScore();
		m_aForce[0].ClearScore();
	}

}
