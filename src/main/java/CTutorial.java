/*
 * Stage-select window: places 30 stage markers in a six-column grid, marks each one cleared,
 * enabled or disabled from force 0's progress, and highlights the unlocked marker under the mouse.
 * Run moves and draws the frame, and only when _Move returns true does DrawDisplay recompute the
 * hovered stage and redraw the markers.
 */
import java.awt.Color;

class CTutorial
	extends CWindow
{
	// 選択画面
	static final int WIN_WIDTH = 224;
	static final int WIN_HEIGHT = 224;
	static final int WIN_XPOS = 16;
	static final int WIN_YPOS = 16;

	static final int MAX_STAGE = 30;
	static final int MAX_STAGE_XNUM = 6;

	static final int MODE_DISABLED = 0;
	static final int MODE_ENABLE = 1;
	static final int MODE_CLEAR = 2;

	static final int STAGE_X_START = 16;
	static final int STAGE_Y_START = 40;
	static final int STAGE_X_INT = 32;
	static final int STAGE_Y_INT = 32;
	static final int STAGE_DISP_SIZE = 24;

	static final Color[] STAGE_COLOR = { Color.gray, Color.white, Color.white };
	static final String[] STAGE_TEXT = { "☆", "☆", "★" };

	/**
	 * Hovered unlocked stage or -1; it changes only inside DrawDisplay, so it holds its last value
	 * while _Move returns false.
	 */
	private int m_nSelect;

	public int GetMouseStage()
	{
		int mx = Vari.m_App.m_nMouseX;
		int my = Vari.m_App.m_nMouseY;
		int i = 0;

		do
		{
			int lx = GetStageXPos(i) + GetXPos();
			int ly = GetStageYPos(i) + GetYPos();

			if ( mx >= lx && my >= ly && mx < (lx + STAGE_DISP_SIZE) && my < (ly + STAGE_DISP_SIZE) )
			{
				// Only cleared stages and the next one respond, so a locked marker under the mouse
				// falls through to -1.
				if ( i <= GetClearStage() + 1 )
					return i;
			}
		}
		while ( ++i < MAX_STAGE );

		return -1;
	}

	public void DrawDisplay()
	{
		m_nSelect = GetMouseStage();
		DrawStage();
	}

	public void Create(ARpg parent)
	{
		Init();
		_Create(parent, Vari.m_WinColor, WIN_WIDTH, WIN_HEIGHT, ATTR_FRAME);
	}

	public int GetSelectStage()
	{
		return m_nSelect;
	}

	public void DrawStage()
	{
		DrawFont(WIN_XPOS, WIN_YPOS, "ステージセレクト", Color.white, 16);

		int i = 0;

		do
		{
			int lx = GetStageXPos(i);
			int ly = GetStageYPos(i);
			int mode = GetStageInfo(i);

			Color c = STAGE_COLOR[mode];
			int add = 0;

			// The hovered marker grows by 4 and shifts up and left by 2 so it stays centred on its
			// cell.
			if ( mode != MODE_DISABLED && i == m_nSelect )
			{
				c = Color.yellow;
				add = 4;
			}

			DrawFont(lx - add / 2, ly - add / 2, STAGE_TEXT[mode], c, STAGE_DISP_SIZE + add);
		}
		while ( ++i < MAX_STAGE );
	}

	public void CloseWindow()
	{
		_Close();
	}

	public void Run()
	{
		boolean md = _Move();
		_Draw();

		if ( md )
			DrawDisplay();
	}

	public int GetClearStage()
	{
		// Index of the last cleared stage: a clear count of 3 gives 2, so GetStageInfo marks
		// stages 0 to 2 cleared, 3 enabled and the rest disabled.
		return Slg.m_aForce[0].GetClearStage() - 1;
	}

	public int GetStageXPos(int no)
	{
		// Stage 7 lands in column 1, row 1: x = 32 + 16 = 48, and GetStageYPos gives y = 32 + 40 =
		// 72.
		return ((no % MAX_STAGE_XNUM) * STAGE_X_INT + STAGE_X_START);
	}

	public int GetStageYPos(int no)
	{
		return ((no / MAX_STAGE_XNUM) * STAGE_Y_INT + STAGE_Y_START);
	}

	public void OpenWindow()
	{
		_Open(WIN_XPOS + WIN_WIDTH / 2, WIN_YPOS + WIN_HEIGHT / 2, WIN_XPOS, WIN_YPOS);
	}

	public void Init()
	{
		m_nSelect = -1;
	}

	public int GetStageInfo(int no)
	{
		int stage = GetClearStage();

		if ( no <= stage )
			return MODE_CLEAR;

		if ( no <= stage + 1 )
			return MODE_ENABLE;

		return MODE_DISABLED;
	}
}
