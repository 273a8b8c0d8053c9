/*
 * Draws the in-match HUD from shared game state: a row of camera icons that switch
 * Slg.m_nCameraMode on click, a two-sided score bar and a timer in tournaments, and the result
 * text. Draw picks the parts from Slg.m_nGameMode; m_anOldScore keeps smoothed scores between
 * frames and InitGame resets them.
 */
import java.awt.Color;

class CViewIcon
{
	// 表示アイコン
	static final int MAX_ICON = 5;
	static final int ICON_WIDTH = 32;
	static final int ICON_HEIGHT = 32;
	static final int INPUT_XPOS = 0;
	static final int INPUT_YPOS = 368;
	static final int INPUT_WIDTH = 160;
	static final int INPUT_HEIGHT = 32;

	static final int ICON_CAMERA_TABLE[] =
			{ Slg.CAMERAMODE_PLAYER, Slg.CAMERAMODE_CHAR_L, Slg.CAMERAMODE_VIEW, Slg.CAMERAMODE_CHAR_R, Slg.CAMERAMODE_ENEMY };
	/**
	 * Base image offset per icon; DrawIcon adds Slg.VIEWICON_START, plus 1 for the selected one.
	 */
	private static int ICON_IMG_TABLE[] =
			{ 0, 2, 4, 2, 6 };

	static final int RESULT_YPOS = 160;
	static final int RESULT_FONT_SIZE = 64;

	// 得点位置
	static final int SCOREFRM_XPOS = 16;
	static final int SCOREFRM_YPOS = 16;
	static final int SCOREFRM_WIDTH = 608;
	static final int SCOREFRM_HEIGHT = 16;

	static final Color PL1_SCORE_COLOR = Color.red;
	static final Color PL2_SCORE_COLOR = Color.blue;

	static final int PLAYER1_NAME_XPOS = 48;
	static final int PLAYER2_NAME_XPOS = 592;
	static final int PLAYER_NAME_YPOS = 32;

	// 残り時間位置
	static final int TIME_XPOS = 480;
	static final int TIME_YPOS = 360;
	static final int TIME_FONT_SIZE = 32;

	// 最小得点表示
	static final int MIN_SCORE_BAR_SCORE = 15000;

	/**
	 * One smoothed value per force; the bars read only forces 0 and 1.
	 */
	private int m_anOldScore[] = new int[Slg.MAX_FORCE];
	private String m_strResult;

	public CViewIcon()
	{
	}

	public void DrawHP()
	{
	}

	/**
	 * GAMEMODE_PLAY adds the icon bar and its input; GAMEMODE_PLAY and GAMEMODE_RESULT show score
	 * and time; GAMEMODE_RESULT adds the result text.
	 */
	public void Draw()
	{
		if ( Slg.m_nGameMode == Slg.GAMEMODE_PLAY )
		{
			Input();
			DrawIcon();
		}

		if ( Slg.m_nGameMode == Slg.GAMEMODE_PLAY || Slg.m_nGameMode == Slg.GAMEMODE_RESULT )
		{
			DrawScore();
			DrawTime();
		}

		if ( Slg.m_nGameMode == Slg.GAMEMODE_RESULT )
			DrawResult();
	}

	public void DrawScore()
	{
		if ( !Slg.IsTournament() )
			return;

		int i = 0;
		int all = 0;

		do
		{
			// Each frame halves the gap to the real score: moving from 0 toward 1000 it shows 500,
			// then 750.
			m_anOldScore[i] = (m_anOldScore[i] + Slg.m_aForce[i].GetScore()) / 2;
			all += m_anOldScore[i];
		}
		while ( ++i < Slg.MAX_FORCE );

		// The floor keeps early bars short: with smoothed scores 3000 and 1000, player 1's bar is
		// 608 * 3000 / 15000 = 121 px.
		if ( all < MIN_SCORE_BAR_SCORE )
			all = MIN_SCORE_BAR_SCORE;

		int lx = SCOREFRM_XPOS;
		int ly = SCOREFRM_YPOS;
		int len = (SCOREFRM_WIDTH * m_anOldScore[0]) / all;

		Vari.m_App.SetColor(PL1_SCORE_COLOR);
		Vari.m_App.FillRect(lx, ly, len, SCOREFRM_HEIGHT);

		len = (SCOREFRM_WIDTH * m_anOldScore[1]) / all;
		Vari.m_App.SetColor(PL2_SCORE_COLOR);
		// Player 2's bar grows leftward from the frame's right edge, so the two bars meet as
		// scores rise.
		Vari.m_App.FillRect(SCOREFRM_XPOS + SCOREFRM_WIDTH - len + 1, ly, len, SCOREFRM_HEIGHT);

		DrawScoreFrame();

		Vari.m_App.DrawFontCF(PLAYER1_NAME_XPOS, PLAYER_NAME_YPOS, Slg.m_aForce[0].GetName(), 16, Color.white);
		Vari.m_App.DrawFontCF(PLAYER2_NAME_XPOS, PLAYER_NAME_YPOS, Slg.m_aForce[1].GetName(), 16, Color.white);
	}

	public void DrawTime()
	{
		if ( !Slg.IsTournament() )
			return;

		String str = Calc3D.NumberString0(Slg.m_nTime, 4);

		Vari.m_App.SetFontSize(TIME_FONT_SIZE);
		Vari.m_App.DrawFontF(TIME_XPOS, TIME_YPOS, str, Color.white);
	}

	public void InitGame()
	{
		int i = 0;

		do
		{
			m_anOldScore[i] = 0;
		}
		while ( ++i < Slg.MAX_FORCE );
	}

	public void DrawIcon()
	{
		int lx = 0;
		// Icons run left to right along the bottom row of the screen, 32 px apart.
		int ly = Vari.GetScrHeight() - ICON_HEIGHT;

		int i = 0;
		int no = 0;

		do
		{
			no = 0;

			if ( GetSelectIconNo() == i )
				no = 1;

			Vari.m_App.DrawImage(Slg.VIEWICON_START + ICON_IMG_TABLE[i] + no, lx, ly);

			lx += ICON_WIDTH;
		}
		while ( ++i < MAX_ICON );
	}

	public void Input()
	{
		if ( Vari.m_App.m_nMouseX < INPUT_XPOS || Vari.m_App.m_nMouseY < INPUT_YPOS || Vari.m_App.m_nMouseX >= (INPUT_XPOS + INPUT_WIDTH)
				|| Vari.m_App.m_nMouseY >= (INPUT_YPOS + INPUT_HEIGHT) )
			return;

		// Acts only on press state 1; setting it to 2 below marks the press as handled, while
		// clicking the current icon leaves it at 1.
		if ( Vari.m_App.m_nMouseLeft != 1 )
			return;

		// INPUT_WIDTH is five icons wide, so i is 0 to 4 and stays inside ICON_CAMERA_TABLE.
		int i = Vari.m_App.m_nMouseX / ICON_WIDTH;

		if ( i == GetSelectIconNo() )
			return;

		Vari.m_App.m_nMouseLeft = 2;
		Slg.m_nCameraMode = ICON_CAMERA_TABLE[i];
	}

	public void SetResultString(String str)
	{
		m_strResult = str;
	}

	public void DrawResult()
	{
		Vari.m_App.DrawFontCF(Vari.GetScrWidth() / 2, RESULT_YPOS, m_strResult, RESULT_FONT_SIZE, Color.white);
	}

	public void Init()
	{
	}

	public int GetSelectIconNo()
	{
		int i = 0;

		do
		{
			if ( Slg.m_nCameraMode == ICON_CAMERA_TABLE[i] )
				return i;
		}
		while ( ++i < MAX_ICON );

		// A camera mode absent from ICON_CAMERA_TABLE highlights icon 0.
		return 0;
	}

	public void DrawScoreFrame()
	{
		Vari.m_App.SetColor(Color.white);
		// The outline starts one pixel above and left of the bar area.
		Vari.m_App.DrawRect(SCOREFRM_XPOS - 1, SCOREFRM_YPOS - 1, SCOREFRM_WIDTH + 2, SCOREFRM_HEIGHT + 1);
		Vari.m_App.DrawRect(319, 14, 2, 4);
	}
}
