/*
 * Runs the interactive unit-placement screen that comes before a battle: the player picks units
 * from a panel, drops them on the field, turns each one to face a direction, and uses Save, Load,
 * Cancel, Init and OK buttons. Main builds the windows, then loops one frame at a time. Each frame
 * Control reacts to the mouse according to m_nAction, and SetCursor places the 3D cursors for that
 * same state. The actions move in a cycle: ACT_NONE finds the target under the mouse through
 * TARGET_TABLE, a click starts ACT_DRAG, a drop switches to ACT_VECT, and a further click returns
 * to ACT_NONE. The cached mouse position, the flag bits and m_nDragUnit carry state between these
 * steps, and tutorial play adds a stage-select menu (ACT_TUTORIAL) before the placing starts.
 */
import java.awt.Color;

class CArrangeForce extends CFlag {
    /**
     * Flag bits kept on this object through CFlag. F_DISP_CURSOR records that the placing cursor
     * has already been set up. F_OUTSIDE marks the current drop spot as invalid. F_MOVE_MOUSE
     * records that the mouse has moved since facing mode began.
     */
    static final int F_DISP_CURSOR = 0x01;
    static final int F_OUTSIDE = 0x02;
    static final int F_MOVE_MOUSE = 0x04;
    /**
     * Exit codes in m_nExitMode. Main returns EXIT_DECIDE or EXIT_END. In tutorial play,
     * EXIT_CANCEL sends Main back to the stage menu, and TutorialMenu uses EXIT_STAGE internally.
     */
    static final int EXIT_NONE = 0;
    static final int EXIT_DECIDE = 1;
    static final int EXIT_CANCEL = 2;
    static final int EXIT_STAGE = 3;
    static final int EXIT_END = 4;
    static final int ACT_NONE = 0;
    static final int ACT_DRAG = 1;
    static final int ACT_VECT = 2;
    static final int ACT_TUTORIAL = 3;
    /**
     * Starting facing in degrees, given to new units and to the cursor when a new unit is dragged.
     */
    static final int UNIT_INIT_VECT = 90;
    static final int BUTTON_WIDTH = 64;
    static final int BUTTON_HEIGHT = 32;
    static final int BUTTON_FONT_SIZE = 20;
    static final Color BUTTON_NORMAL_COLOR
            = new Color(0xDC, 0x78, 0x00);
    static final Color BUTTON_SELECT_COLOR
            = new Color(0x6E, 0x3C, 0x00);
    static final Color BUTTON_DISABLED_COLOR
            = new Color(0x3C, 0x1E, 0x00);
    static final int SBUTTON_WIDTH = 96;
    static final int SBUTTON_HEIGHT = 32;
    /**
     * Hit-test target codes. TGT_SAVE..TGT_DECIDE equal the BTN_ indices, so a button target can
     * index m_aBtnList directly. SelectTarget and ExecTarget rely on the ranges being tested in
     * ascending order against TGT_BUTTON_END, TGT_PAGE_6 and TGT_UNIT_6.
     */
    static final int TGT_NONE = -1;
    static final int TGT_SAVE = 0;
    static final int TGT_LOAD = 1;
    static final int TGT_CANCEL = 2;
    static final int TGT_INIT = 3;
    static final int TGT_DECIDE = 4;
    static final int TGT_BUTTON_END = 4;
    static final int TGT_PAGE_1 = 10;
    static final int TGT_PAGE_2 = 11;
    static final int TGT_PAGE_3 = 12;
    static final int TGT_PAGE_4 = 13;
    static final int TGT_PAGE_5 = 14;
    static final int TGT_PAGE_6 = 15;
    static final int TGT_UNIT_1 = 20;
    static final int TGT_UNIT_2 = 21;
    static final int TGT_UNIT_3 = 22;
    static final int TGT_UNIT_4 = 23;
    static final int TGT_UNIT_5 = 24;
    static final int TGT_UNIT_6 = 25;
    static final int TGT_FIELD = 30;
    /**
     * In the tutorial menu only the first three TARGET_TABLE rows (Save, Load, Cancel) are
     * hit-tested.
     */
    static final int MAX_TARGET_TABLE = 18;
    static final int MAX_TUTORIAL_TARGET_TABLE = 3;
    /**
     * Each row is {x, y, width, height, target} in screen pixels, and the test is half-open. For
     * example, a mouse at (460, 140) misses the button and page rows and lands in {448, 128, 96,
     * 48}, giving TGT_UNIT_1. Rows 0 to 4 also set the on-screen positions of the five buttons in
     * CreateDisplay.
     */
    static final int[][] TARGET_TABLE = {
        { 448, 48, SBUTTON_WIDTH, SBUTTON_HEIGHT, TGT_SAVE },
        { 544, 48, SBUTTON_WIDTH, SBUTTON_HEIGHT, TGT_LOAD },
        { 576, 240 + 128, BUTTON_WIDTH, BUTTON_HEIGHT, TGT_CANCEL },
        { 448, 240 + 128, BUTTON_WIDTH, BUTTON_HEIGHT, TGT_INIT },
        { 512, 240 + 128, BUTTON_WIDTH, BUTTON_HEIGHT, TGT_DECIDE },
        { 448, 96, 32, 32, TGT_PAGE_1 },
        { 480, 96, 32, 32, TGT_PAGE_2 },
        { 512, 96, 32, 32, TGT_PAGE_3 },
        { 544, 96, 32, 32, TGT_PAGE_4 },
        { 576, 96, 32, 32, TGT_PAGE_5 },
        { 608, 96, 32, 32, TGT_PAGE_6 },
        { 448, 128, 96, 48, TGT_UNIT_1 },
        { 544, 128, 96, 48, TGT_UNIT_2 },
        { 448, 176, 96, 48, TGT_UNIT_3 },
        { 544, 176, 96, 48, TGT_UNIT_4 },
        { 448, 224, 96, 48, TGT_UNIT_5 },
        { 544, 224, 96, 48, TGT_UNIT_6 },
        { 0, 0, 448, Def.SCR_HEIGHT_SLG, TGT_FIELD }
    };

    static final int MAX_BTN_LIST = 5;
    static final int BTN_SAVE = 0;
    static final int BTN_LOAD = 1;
    static final int BTN_CANCEL = 2;
    static final int BTN_INIT = 3;
    static final int BTN_DECIDE = 4;
    /**
     * Row 0 holds the Japanese captions and row 1 the English ones. CreateDisplay reads only row
     * 0. Each row needs MAX_BTN_LIST entries.
     */
    static final String[][] CAPTION_LIST = {
        { "セーブ", "ロード", "退却", "初期化", "決定" },
        { "Save", "Load", "Cancel", "Init", "OK" }
    };
    /**
     * Button widths in BTN_ order: Save and Load use the wider SBUTTON_WIDTH.
     */
    static final int[] BUTTON_WIDTH_LIST = {
        SBUTTON_WIDTH,
        SBUTTON_WIDTH,
        BUTTON_WIDTH,
        BUTTON_WIDTH,
        BUTTON_WIDTH
    };

    /**
     * Current interaction state (ACT_*). It decides what Control and SetCursor do each frame.
     */
    private int m_nAction;
    private int m_nExitMode;
    /**
     * Target found by the latest GetMouseTarget call in Control. SetCursor reads it in ACT_NONE.
     */
    private int m_nTarget;
    /**
     * Cached mouse position. GetMouseTarget and SetCursor_Vect refresh it. In ACT_DRAG only
     * SetCursor refreshes it, and Control reads it earlier in the frame.
     */
    private int m_nMouseX;
    private int m_nMouseY;
    private CDragDrop m_Drag;
    /**
     * Index of the unit picked up from the field, or -1 when a new unit comes from the panel.
     * DropUnit and CancelDrop branch on this value.
     */
    private int m_nDragUnit;
    private CTeamWindow m_TeamWin;
    private CArrangePanel m_Panel;
    private CButtonWindow[] m_aBtnList;
    private CUnitHelpWindow m_UnitHelp;

    /**
     * Unit being turned in ACT_VECT and the screen point it was dropped at. The facing is measured
     * from this base point to the mouse.
     */
    private int m_nVectUnitNo;
    private int m_nVectBaseX;
    private int m_nVectBaseY;
    /**
     * Facing in degrees being edited. SetCursor_Vect writes it into the unit each frame.
     */
    private int m_nEditVect;
    private CForce m_EditForce;
    private int m_nSelectChr;
    private CTutorial m_Tutorial = null;
    private CTutoHelp m_TutoHelp = null;
    /**
     * Number of page tabs the player may use, and the level value given to the panel. Both are
     * computed in UpdatePlayerParam.
     */
    private int m_nUseTabArea;
    private int m_nUseTabLV;

    /**
     * Creates and registers the help window only once, but updates its stage on every call.
     */
    public void CreateTutoHelpIcon() {
        if (m_TutoHelp == null) {
            m_TutoHelp = new CTutoHelp();
            m_TutoHelp.Create(6);
            Vari.m_App.EntryWindow(m_TutoHelp);
        }
        m_TutoHelp.SetStage(Slg.m_nSlgStage);
    }

    /**
     * Slg.m_aForce[1] is the opposing force. Outside the tutorial its existing units are only
     * placed. In the tutorial it is first emptied and then loaded from the stage's entry in
     * TUTORIAL_STAGE.
     */
    public void InitEnemyForce() {
        if (!IsTutorial()) {
            Slg.m_aForce[1].ArrangeChar();
            return;
        }
        Slg.m_aForce[1].InitUnit(false);
        Slg.m_aForce[1].LoadPassWord(CTutorialData.TUTORIAL_STAGE[Slg.m_nSlgStage]);
        Slg.m_aForce[1].ArrangeChar();
    }

    /**
     * Main shows the tutorial menu only when this has been called first, because that branch tests
     * m_Tutorial for null.
     */
    public void SetTutorialMode() {
        m_Tutorial = new CTutorial();
        m_Tutorial.Create(Vari.m_App);
    }

    /**
     * Hover feedback, run every frame before any click. Buttons get F_SELECT, which ResetSelectAll
     * clears again on the next frame. Page tabs show no hover. Unit slots select the slot and fill
     * the help window. On the field, the nearest character within 10.0 of the mouse's field point
     * gets a flag bit.
     */
    public void SelectTarget(int nTarget) {
        D3DXVECTOR3 vPos = new D3DXVECTOR3();
        CFlag hit;
        if (nTarget <= TGT_BUTTON_END) {
            m_aBtnList[nTarget].SetFlag(CButtonWindow.F_SELECT);
            return;
        }
        if (nTarget <= TGT_PAGE_6) {
            return;
        }
        if (nTarget <= TGT_UNIT_6) {
            int nUnitNo = nTarget - TGT_UNIT_1;
            m_Panel.SelectUnit(nUnitNo);
            int nPrm = m_Panel.GetPrm(nUnitNo);
            // A slot whose GetPrm is NO_PRM leaves the unit help unchanged.
            if (nPrm != CUnitList.NO_PRM) {
                m_UnitHelp.SetPrm(nPrm);
            }
            return;
        }
        if (nTarget == TGT_FIELD) {
            vPos.x = GetFieldXPos(m_nMouseX, m_nMouseY);
            vPos.y = 0;
            vPos.z = GetFieldZPos(m_nMouseX, m_nMouseY);
            hit = Vari.m_Char.CheckNearHit(vPos, null, 10.0f);
            if (hit != null) {
                hit.SetFlag(67108864);
            }
        }
    }

    /**
     * Click handling. A button runs its action, a page tab switches the panel and clears the help,
     * a unit slot starts dragging a new unit, and the field picks up an existing unit.
     */
    public void ExecTarget(int nTarget) {
        if (nTarget <= TGT_BUTTON_END) {
            ExecTarget_Button(nTarget);
            return;
        }
        if (nTarget <= TGT_PAGE_6) {
            m_Panel.SelectTab(nTarget - TGT_PAGE_1);
            m_UnitHelp.ClearUnit();
            return;
        }
        if (nTarget <= TGT_UNIT_6) {
            // DragStart returns the parameter number of the unit in the slot, or -1 when no drag
            // begins.
            int nPrm = m_Panel.DragStart(nTarget - TGT_UNIT_1, m_Drag, m_nMouseX, m_nMouseY);
            if (nPrm != -1) {
                m_nAction = ACT_DRAG;
                // A new unit starts with F_OUTSIDE set, so a drop before the cursor reaches a
                // valid field spot cancels. SetCursor_Arrange clears the flag once the spot is
                // valid.
                SetFlag(F_OUTSIDE);

                m_nDragUnit = -1;

                CreateModelCursor(nPrm, Calc3D.DEGtoRAD(UNIT_INIT_VECT));
                // Consumes the click. Without this, the same press would count in the next frame's
                // ACT_DRAG branch of Control and drop the unit at once.
                UseMouseLeft();
            }
            return;
        }
        if (nTarget == TGT_FIELD) {
            ExecTarget_Field();
        }
    }

    /**
     * Places the 3D cursors for the current action. ACT_TUTORIAL has no case here and changes
     * nothing.
     */
    public void SetCursor() {
        CChrWork cursor = Vari.GetChrWork(Slg.CHRWORK_CURSOR);
        CChrWork vectCursor = Vari.GetChrWork(Slg.CHRWORK_CURSOR_NG);
        switch (m_nAction) {
            case ACT_NONE:
                if (m_nTarget == TGT_FIELD) {
                    // The placing cursor is set up only when it first appears, using
                    // F_DISP_CURSOR. After that only its position follows the mouse.
                    if (!GetFlag(F_DISP_CURSOR)) {
                        SetFlag(F_DISP_CURSOR);
                        cursor.Set(Vari.GetChrPrm(Slg.CHRPRM_CUR_ARRANGE));
                    }
                    cursor.m_vPos.x = GetFieldXPos(m_nMouseX, m_nMouseY);
                    cursor.m_vPos.y = 0;
                    cursor.m_vPos.z = GetFieldZPos(m_nMouseX, m_nMouseY);
                } else {
                    ResetFlag(F_DISP_CURSOR);
                    cursor.Delete();
                }
                break;

            case ACT_DRAG:
                ResetFlag(F_DISP_CURSOR);
                // GetMouseTarget also refreshes the cached mouse position used by the drag. Off
                // the field, the 2D drag icon is shown and both models are hidden. The drop is
                // marked invalid.
                if (GetMouseTarget() != TGT_FIELD) {
                    SetFlag(F_OUTSIDE);
                    m_Drag.ResetFlag(CDragDrop.NODISP);
                    HideModelCursor();
                    break;
                }
                m_Drag.SetFlag(CDragDrop.NODISP);

                SetCursor_Arrange(cursor, vectCursor);
                break;

            case ACT_VECT:
                ResetFlag(F_DISP_CURSOR);
                SetCursor_Vect(cursor);
                break;
        }
    }

    public void DeleteModelCursor() {
        Vari.GetChrWork(Slg.CHRWORK_CURSOR).Delete();
        Vari.GetChrWork(Slg.CHRWORK_CURSOR_NG).Delete();
    }

    public void HideModelCursor() {
        // Sets the same 512 bit that SetCursor_Arrange uses to hide one of the two models.
        Vari.GetChrWork(Slg.CHRWORK_CURSOR).SetFlag(512);
        Vari.GetChrWork(Slg.CHRWORK_CURSOR_NG).SetFlag(512);
    }

    public void Frame() {

    }

    public void UseMouseRight() {
        Vari.m_App.m_nMouseRight = 2;
    }

    /**
     * Rebuilds the characters on the field: Vari.m_Char.Init runs first, then the player force is
     * placed, then the enemy force, and SetFlagChrWork runs last.
     */
    public void InitForce() {
        Vari.m_Char.Init();
        m_EditForce.ArrangeChar();

        InitEnemyForce();
        Slg.SetFlagChrWork();
    }

    public void SetTutorialButton() {
        // Sets flag bit 2 on the Init and OK buttons while the tutorial menu is open.
        // ResetTutorialButton clears it. TGT_ values are used because they equal the button
        // indices.
        m_aBtnList[TGT_INIT].SetFlag(2);
        m_aBtnList[TGT_DECIDE].SetFlag(2);
    }

    /**
     * Enters facing mode after a drop. Clearing F_MOVE_MOUSE keeps m_nEditVect as it is until the
     * mouse moves. The cursor work is reused as the direction marker, and the drag is cancelled.
     */
    public void SetAction_Vect(int nVectUnitNo, int nVectBaseX, int nVectBaseY) {
        m_nAction = ACT_VECT;
        m_nVectUnitNo = nVectUnitNo;
        m_nVectBaseX = nVectBaseX;
        m_nVectBaseY = nVectBaseY;

        ResetFlag(F_MOVE_MOUSE);

        CChrWork cursor = Vari.GetChrWork(Slg.CHRWORK_CURSOR);
        cursor.Init();
        cursor.Set(Vari.GetChrPrm(Slg.CHRPRM_CUR_VECT));

        m_Drag.Cancel();
    }

    private void SetCursor_Arrange(CChrWork cursor, CChrWork vectCursor) {
        cursor.m_vPos.x = GetFieldXPos(m_nMouseX, m_nMouseY);
        cursor.m_vPos.y = 0;
        cursor.m_vPos.z = GetFieldZPos(m_nMouseX, m_nMouseY);

        vectCursor.m_vPos.x = GetFieldXPos(m_nMouseX, m_nMouseY);
        vectCursor.m_vPos.y = 0;
        vectCursor.m_vPos.z = GetFieldZPos(m_nMouseX, m_nMouseY);

        // A spot that is occupied or outside the force area sets F_OUTSIDE, which makes DropUnit
        // cancel. The unit model is hidden and CHRWORK_CURSOR_NG is shown instead.
        if ((IsHitCursorPos() != null) || IsOutForceArea(cursor.m_vPos.x, cursor.m_vPos.z)) {
            SetFlag(F_OUTSIDE);
            cursor.SetFlag(512);
            vectCursor.ResetFlag(512);
        } else {
            ResetFlag(F_OUTSIDE);
            cursor.ResetFlag(512);
            vectCursor.SetFlag(512);
        }
    }

    /**
     * Only applies in the tutorial. If a loaded player force leaves the gold below zero, an error
     * help is shown and the force is reset to no units and placed again.
     */
    public void CheckLoadData() {
        if (!IsTutorial()) {
            return;
        }

        m_EditForce.UpdateGold();
        if (m_EditForce.m_nGold < 0) {
            Vari.m_App.ErrorHelp(31);
            m_EditForce.InitUnit(true);
            InitForce();
        }
    }

    /**
     * Returns EXIT_DECIDE when the OK button is confirmed and EXIT_END otherwise. Exit runs before
     * each return. When nStartMode is 0 or 1, tutorial play starts at the stage menu. Other values
     * go straight to placing, with the help icon.
     */
    public int Main(int nStartMode) {
        Init();
        CreateDisplay();

        while (true) {
            m_nExitMode = EXIT_NONE;

            if (m_Tutorial != null) {
                if ((nStartMode != 0)
                        && (nStartMode != 1)) {
                    CreateTutoHelpIcon();
                } else {
                    TutorialMenu();
                    if (m_nExitMode == EXIT_CANCEL) {
                        Exit();
                        m_nExitMode = EXIT_END;
                        return (m_nExitMode);
                    }
                }
            } else {
                PlayerCamera();
            }

            // Clears any pending left click so that the click which chose a stage does not act on
            // the placing screen.
            Vari.m_App.m_nMouseLeft = 0;
            while (true) {
                // While the tutorial help is open, placing input is ignored. A left click only
                // minimizes the help and is consumed. While the help is moving, nothing is
                // processed.
                if ((m_TutoHelp == null) || !m_TutoHelp.IsOpen2()) {
                    if ((m_TutoHelp == null) || !m_TutoHelp.IsMove()) {
                        Control();
                        if (m_nExitMode != EXIT_DECIDE) {
                            // Any exit other than OK becomes EXIT_END. In the tutorial it becomes
                            // EXIT_CANCEL instead, and with nStartMode set to 0 the outer loop
                            // shows the stage menu again without calling Exit.
                            if (m_nExitMode != EXIT_NONE) {
                                m_nExitMode = EXIT_END;
                                nStartMode = 0;
                                if (IsTutorial() && (m_nAction != ACT_TUTORIAL)) {
                                    m_nExitMode = EXIT_CANCEL;
                                }
                                break;
                            }

                            if (m_TutoHelp != null) {
                                m_TutoHelp.ButtonAction();
                            }
                            SetCursor();
                        } else {
                            break;
                        }
                    }
                } else if (Vari.m_App.m_nMouseLeft == 1) {
                    m_TutoHelp._Iconic();
                    Vari.m_App.m_nMouseLeft = 2;
                }

                Vari.m_App.MainFrame();
                Frame();
            }

            if (m_nExitMode != EXIT_CANCEL) {
                break;
            }
        }

        Exit();
        return (m_nExitMode);
    }

    /**
     * Called on a left click during a drag. The spot is checked again here, because F_OUTSIDE
     * reflects the previous SetCursor call.
     */
    public void DropUnit() {
        if (GetFlag(F_OUTSIDE)) {
            CancelDrop();
            return;
        }
        if (IsHitCursorPos() != null) {
            CancelDrop();
            return;
        }

        boolean isNew;
        CForceUnit unit;
        if (m_nDragUnit == -1) {
            isNew = true;
            unit = m_EditForce.GetFreeUnit();
            // A new unit faces UNIT_INIT_VECT. A moved unit keeps its old facing: ArrangeUnit sets
            // m_nVect to 0, but SetCursor_Vect writes m_nEditVect back into it on the next frame.
            m_nEditVect = UNIT_INIT_VECT;
        } else {
            isNew = false;
            unit = m_EditForce.GetUnit(m_nDragUnit);
            m_nEditVect = unit.m_nVect;
        }

        CChrWork cursor = Vari.GetChrWork(Slg.CHRWORK_CURSOR);
        // The drop point is the CHRWORK_CURSOR position set by SetCursor_Arrange, and the unit
        // type comes from the drag data. The model cursors are deleted before SetAction_Vect
        // reuses CHRWORK_CURSOR as the direction marker.
        ArrangeUnit(isNew, unit, m_Drag.GetData(), cursor.m_vPos.x, cursor.m_vPos.z);
        DeleteModelCursor();
        SetAction_Vect(unit.m_nWorkNo, m_nMouseX, m_nMouseY);
    }

    /**
     * Screen x and y of the base and the mouse are treated as an XZ plane to get the angle from
     * the drop point to the mouse.
     */
    private void SetCursor_Vect(CChrWork cursor) {
        if ((m_nMouseX != Vari.m_App.m_nMouseX)
                || (m_nMouseY != Vari.m_App.m_nMouseY)) {
            m_nMouseX = Vari.m_App.m_nMouseX;
            m_nMouseY = Vari.m_App.m_nMouseY;
            SetFlag(F_MOVE_MOUSE);
        }

        if (GetFlag(F_MOVE_MOUSE)) {
            D3DXVECTOR3 vBase = new D3DXVECTOR3(m_nVectBaseX, 0, m_nVectBaseY);
            float fAngle = Calc3D.RadLimits(Calc3D.CalcAngleXZ(new D3DXVECTOR3(m_nMouseX, 0, m_nMouseY), vBase));
            // While the key is held, the direction snaps to one of 8 steps of 45 degrees
            if (Vari.m_App.CheckKeyDown(Def.KEY_SHIFT) > 0) {
                // The & 0x07 keeps the step within 0..7, so the result is one of 0, 45, ..., 315.
                // For example, a Rad2Int8 value of 5 gives (13 - 5) & 7 = 0 degrees, and 0 gives 5
                // × 45 = 225.
                m_nEditVect = ((13 - Calc3D.Rad2Int8(fAngle)) & 0x07) * 45;
            } else {
                m_nEditVect = (int) Calc3D.RADtoDEG(fAngle);
            }
        }

        float fVect = Calc3D.DEGtoRAD(m_nEditVect);
        CChrWork unitWork = m_EditForce.GetUnitWork(m_nVectUnitNo);
        unitWork.SetVect(fVect);
        // The facing is stored both as the unit's current and starting facing, and in degrees in
        // the CForceUnit.
        unitWork.m_fStartVect = fVect;

        cursor.SetVect(fVect);
        // The marker sits 400 units from the unit along its facing. For example, a facing of 0
        // places it 400 along +z.
        cursor.m_vPos.x = unitWork.m_vPos.x + Calc3D.Sin(fVect) * 400;
        cursor.m_vPos.z = unitWork.m_vPos.z + Calc3D.Cos(fVect) * 400;

        m_EditForce.GetUnit(m_nVectUnitNo).m_nVect = m_nEditVect;
    }

    /**
     * Recomputes gold and the tab and level limits from the player force, then re-initializes the
     * panel. GetMouseTarget then uses m_nUseTabArea to block tabs that are not yet allowed.
     */
    public void UpdatePlayerParam() {
        m_EditForce.UpdateGold();

        m_nUseTabArea = CTutorialData.GetUseTab(Slg.m_aForce[0]);
        m_nUseTabLV = CTutorialData.GetUseLV(Slg.m_aForce[0], 0);
        m_Panel.Init();
        m_Panel.SetUseTabArea(m_nUseTabArea, m_nUseTabLV);
    }

    /**
     * Sets up both drag cursors: the unit model at the given facing, and the marker for an invalid
     * spot. SetCursor_Arrange shows one of the two at a time.
     */
    public void CreateModelCursor(int nPrm, float fVect) {
        CChrWork cursor = Vari.GetChrWork(Slg.CHRWORK_CURSOR);
        cursor.Init();
        cursor.Set(Vari.GetChrPrm(nPrm));
        cursor.SetVect(fVect);

        Vari.GetChrWork(Slg.CHRWORK_CURSOR_NG)
                .Set(Vari.GetChrPrm(Slg.CHRPRM_CUR_NG));
    }

    /**
     * Points the camera at the player's start square and renders one frame.
     */
    public static void PlayerCamera() {
        float fX = CMapData.GetXPos(Slg.PLAYER_CAMERA_XSQU);
        float fZ = CMapData.GetZPos(Slg.PLAYER_CAMERA_ZSQU);

        Slg.m_nCameraMode = Slg.CAMERAMODE_PLAYER;

        Slg.SetCameraPos(fX, fZ, true);
        Vari.m_App.MainFrame();
    }

    /**
     * Refreshes the cached mouse position and returns the first TARGET_TABLE row containing it, or
     * TGT_NONE if none does. The field is blocked while the tutorial help is open. Tabs at or
     * beyond m_nUseTabArea are also blocked: with a value of 2, TGT_PAGE_3 gives TGT_NONE. Unit
     * slots at or beyond the level allowed for the selected tab are blocked too.
     */
    public int GetMouseTarget() {
        m_nMouseX = Vari.m_App.m_nMouseX;
        m_nMouseY = Vari.m_App.m_nMouseY;

        int nMaxTarget = MAX_TARGET_TABLE;
        if (m_nAction == ACT_TUTORIAL) {
            nMaxTarget = MAX_TUTORIAL_TARGET_TABLE;
        }
        int nRow, nTarget = TGT_NONE;

        for (nRow = 0; nRow < nMaxTarget; nRow++) {
            if ((m_nMouseX >= TARGET_TABLE[nRow][0])
                    && (m_nMouseY >= TARGET_TABLE[nRow][1])
                    && (m_nMouseX < TARGET_TABLE[nRow][0] + TARGET_TABLE[nRow][2])
                    && (m_nMouseY < TARGET_TABLE[nRow][1] + TARGET_TABLE[nRow][3])) {
                nTarget = TARGET_TABLE[nRow][4];
                break;
            }
        }
        if ((m_TutoHelp != null) && m_TutoHelp.IsOpen()) {
            if (nTarget == TGT_FIELD) {
                nTarget = TGT_NONE;
            }
        }
        if ((nTarget >= TGT_PAGE_1) && (nTarget <= TGT_PAGE_6)) {
            if (nTarget - TGT_PAGE_1 >= m_nUseTabArea) {
                nTarget = TGT_NONE;
            }
        }
        int nUseLV = CTutorialData.GetUseLV(Slg.m_aForce[0], m_Panel.GetSelectTab());
        if ((nTarget >= TGT_UNIT_1) && (nTarget <= TGT_UNIT_6)) {
            if (nTarget - TGT_UNIT_1 >= nUseLV) {
                nTarget = TGT_NONE;
            }
        }
        return (nTarget);
    }

    public float GetFieldZPos(int nMouseX, int nMouseY) {
        // Maps screen y ARM_MIN_YPOS..ARM_MAX_YPOS linearly to field z AR_MIN_ZPOS..AR_MAX_ZPOS. For
        // example, y = 200 gives fZ = 0.5 and z = 1200.
        float fZ = (float) (nMouseY - Slg.ARM_MIN_YPOS) / 312.0f;
        return (Slg.AR_MIN_ZPOS + 1600 * fZ);
    }

    /**
     * Stage-select loop for tutorial play. The system flag and the button flags are set only while
     * it runs. Control runs with ACT_TUTORIAL, so only Save, Load and Cancel respond. A left click
     * on a stage sets EXIT_STAGE.
     */
    public void TutorialMenu() {
        Vari.SetSysFlag(Def.SYS_STAGE_SELECT);
        SetTutorialButton();

        Vari.m_App.EntryWindow(m_Tutorial);
        m_Tutorial.OpenWindow();

        Vari.m_App.LoopFrame(2);

        int nStage;
        m_nAction = ACT_TUTORIAL;
        while (true) {
            Control();
            if (m_nExitMode != EXIT_NONE) {
                break;
            }

            if (IsLeftValid()) {
                nStage = m_Tutorial.GetSelectStage();
                if (nStage != -1) {
                    m_nExitMode = EXIT_STAGE;
                    Slg.m_nSlgStage = nStage;
                    break;
                }
            }

            SetCursor();

            Vari.m_App.MainFrame();
            Frame();
        }
        m_nAction = ACT_NONE;

        m_Tutorial.CloseWindow();

        Vari.m_App.LoopFrame(2);
        Vari.m_App.ReleaseWindow(m_Tutorial);

        ResetTutorialButton();
        Vari.ResetSysFlag(Def.SYS_STAGE_SELECT);

        // After choosing a stage, the enemy for that stage is loaded and the camera pans to it.
        // m_nExitMode is reset so Main's placing loop runs, and the help window is opened.
        if (m_nExitMode == EXIT_STAGE) {
            InitEnemyForce();
            EnemyCamera();
            m_nExitMode = EXIT_NONE;
            if (m_TutoHelp == null) {
                m_TutoHelp = new CTutoHelp();
                m_TutoHelp.Create(6);
                Vari.m_App.EntryWindow(m_TutoHelp);
            }
            m_TutoHelp.OpenWindow();

            m_TutoHelp.SetStage(Slg.m_nSlgStage);

        }
    }

    /**
     * Picks up an existing unit under the mouse within 10.0. Unlike a new unit it starts with
     * F_OUTSIDE clear, so dropping at the current spot is allowed if the spot passes the checks in
     * DropUnit.
     */
    public void ExecTarget_Field() {
        D3DXVECTOR3 vPos = new D3DXVECTOR3();
        vPos.x = GetFieldXPos(m_nMouseX, m_nMouseY);
        vPos.y = 0;
        vPos.z = GetFieldZPos(m_nMouseX, m_nMouseY);

        CChrWork hitChr = Vari.m_Char.CheckNearHit(vPos, null, 10.0f);
        if (hitChr != null) {
            m_nAction = ACT_DRAG;
            ResetFlag(F_OUTSIDE);

            m_nDragUnit = m_EditForce.ChrWorkToUnitNo(hitChr.m_nWorkNo);
            CForceUnit unit = m_EditForce.GetUnit(m_nDragUnit);
            CChrParam param = Vari.m_PrmAll.GetPrm(unit.m_nPrm);

            // Clears bit 1 on the picked character. For unit 0, CancelDrop sets it again.
            hitChr.ResetFlag(1);

            CreateModelCursor(unit.m_nPrm, hitChr.m_fVect);
            m_Drag.Drag(unit.m_nPrm, param.GetDex(), m_nMouseX, m_nMouseY, m_nMouseX, m_nMouseY);
            UseMouseLeft();
        }
    }

    /**
     * The facing has already been written into the unit each frame, so only the state and the
     * marker need to be reset.
     */
    public void EndAction_Vect() {
        m_nAction = ACT_NONE;
        Vari.GetChrWork(Slg.CHRWORK_CURSOR).Delete();
    }

    /**
     * UpdatePlayerParam runs after the panel is created and before it opens, so the tab limits are
     * set when it first shows. The buttons open at TARGET_TABLE rows 0 to 4, which keeps their
     * drawn positions matched to their hit areas.
     */
    public void CreateDisplay() {
        m_TeamWin.Create(Vari.m_App);
        m_TeamWin.OpenWindow();
        Vari.m_App.EntryWindow(m_TeamWin);
        m_TeamWin.SetForce(m_EditForce);

        m_UnitHelp.Create(Vari.m_App);
        m_UnitHelp.OpenWindow();
        Vari.m_App.EntryWindow(m_UnitHelp);

        m_Panel.Create(Vari.m_App);

        UpdatePlayerParam();
        m_Panel.OpenWindow();
        Vari.m_App.EntryWindow(m_Panel);

        int nBtn = 0;
        m_aBtnList = new CButtonWindow[MAX_BTN_LIST];

        do {
            m_aBtnList[nBtn] = new CButtonWindow();
            m_aBtnList[nBtn].Create(Vari.m_App, BUTTON_WIDTH_LIST[nBtn],
                    SBUTTON_HEIGHT, CAPTION_LIST[0][nBtn],
                    BUTTON_FONT_SIZE, BUTTON_NORMAL_COLOR, BUTTON_SELECT_COLOR,
                    BUTTON_DISABLED_COLOR);
            m_aBtnList[nBtn].OpenWindow(TARGET_TABLE[nBtn][0], TARGET_TABLE[nBtn][1]);
            Vari.m_App.EntryWindow(m_aBtnList[nBtn]);
        } while (++nBtn < MAX_BTN_LIST);
    }

    /**
     * Bounds are inclusive: a point exactly on AR_MIN or AR_MAX is inside.
     */
    public boolean IsOutForceArea(float fX, float fZ) {
        if ((fX < Slg.AR_MIN_XPOS) || (fZ < Slg.AR_MIN_ZPOS) || (fX > Slg.AR_MAX_XPOS) || (fZ > Slg.AR_MAX_ZPOS)) {
            return (true);
        }
        return (false);
    }

    /**
     * A value of 1 counts as a fresh click. UseMouseLeft sets it to 2 so the same press is not
     * handled twice.
     */
    public boolean IsLeftValid() {
        if (Vari.m_App.m_nMouseLeft == 1) {
            return (true);
        }
        return (false);
    }

    public boolean IsRightValid() {
        if (Vari.m_App.m_nMouseRight == 1) {
            return (true);
        }
        return (false);
    }
    
    public boolean IsTutorial(){
        if ( Slg.m_nPlayMode == Slg.PLAYMODE_TUTORIAL ){
            return ( true );
        }
        return ( false );
    }

    /**
     * Setting the field to null lets CreateTutoHelpIcon or TutorialMenu build a new help window
     * later.
     */
    public void ReleaseHelp() {
        if (m_TutoHelp != null) {
            Vari.m_App.ReleaseWindow(m_TutoHelp);
            m_TutoHelp.Close2();
            m_TutoHelp = null;
        }
    }

    /**
     * Right click, or an invalid drop. A new unit (m_nDragUnit -1) only has its drag ended. A unit
     * picked up from the field other than unit 0 is deleted and its m_nGold is refunded. Unit 0
     * gets bit 1 set again and keeps its position.
     */
    public void CancelDrop() {
        if (m_nDragUnit != -1) {
            CForceUnit unit = m_EditForce.GetUnit(m_nDragUnit);
            if (m_nDragUnit == 0) {
                m_EditForce.GetUnitWork(m_nDragUnit).SetFlag(1);
            } else {
                unit.Delete();
                CChrParam param = Vari.m_PrmAll.GetPrm(unit.m_nPrm);
                m_EditForce.AddGold(param.m_nGold);
            }
        }

        m_nAction = ACT_NONE;
        m_Drag.Cancel();
        DeleteModelCursor();
    }

    public boolean IsTutorialMenu() {
        if (IsTutorial() && (m_nAction == ACT_TUTORIAL)) {
            return (true);
        }
        return (false);
    }

    public void ExecTarget_Save() {
        if (IsTutorial()) {
            // EVTFLAG_TUTORIAL is set before CreatePassWord so the generated password records
            // whether it came from tutorial play.
            m_EditForce.m_EvtFlag.SetFlag(CForce.EVTFLAG_TUTORIAL);
        } else {
            m_EditForce.m_EvtFlag.ResetFlag(CForce.EVTFLAG_TUTORIAL);
        }

        Vari.m_App.CreateOutputPass(m_EditForce.CreatePassWord());
        Vari.m_App.WaitBtn_Display();
        Vari.m_App.ReleasePanel();
    }

    /**
     * Shows the enemy side first (800 units right of its square) for 16 frames. It then moves a
     * quarter of the remaining distance toward the player each frame for 25 frames, which leaves
     * about 0.00075 of the distance, for example 0.75 of 1000. The last step snaps to the player.
     */
    public void EnemyCamera() {
        float fPlayerX = CMapData.GetXPos(Slg.PLAYER_CAMERA_XSQU);
        float fPlayerZ = CMapData.GetZPos(Slg.PLAYER_CAMERA_ZSQU);
        float fEnemyX = CMapData.GetXPos(Slg.ENEMY_CAMERA_XSQU) + 800;
        float fEnemyZ = CMapData.GetZPos(Slg.ENEMY_CAMERA_ZSQU);

        Slg.m_nCameraMode = Slg.CAMERAMODE_PLAYER;

        Slg.SetCameraPos(fEnemyX, fEnemyZ, true);

        int nWait = 0;
        do {
            Vari.m_App.MainFrame();
        } while (++nWait < 16);

        float fCamX = fEnemyX;
        float fCamZ = fEnemyZ;
        int nStep = 0;
        do {
            fCamX = fPlayerX * 0.25f + fCamX * 0.75f;
            fCamZ = fPlayerZ * 0.25f + fCamZ * 0.75f;

            Slg.SetCameraPos(fCamX, fCamZ, true);

            Vari.m_App.MainFrame();
        } while (++nStep <= 24);

        Slg.SetCameraPos(fPlayerX, fPlayerZ, true);
        Vari.m_App.MainFrame();
    }

    // Maps the screen position onto the field; the visible field is a trapezoid narrowing toward the top
    public float GetFieldXPos(int nMouseX, int nMouseY) {
        float fZ = (float) (nMouseY - Slg.ARM_MIN_YPOS) / 312.0f;
        // The left edge runs from x ARM_T_MIN_XPOS at the top of the view to ARM_B_MIN_XPOS at the
        // bottom, and the right edge from ARM_T_MAX_XPOS to ARM_B_MAX_XPOS. The result spans
        // AR_MIN_XPOS..AR_MAX_XPOS, the same x range IsOutForceArea accepts. For example, y = 200
        // gives fZ = 0.5, edges 54.5 and 391.5, and mouse x 223 maps to 1300.
        float fMinX = Slg.ARM_B_MIN_XPOS * fZ + Slg.ARM_T_MIN_XPOS * (1.0f - fZ);
        float fMaxX = Slg.ARM_B_MAX_XPOS * fZ + Slg.ARM_T_MAX_XPOS * (1.0f - fZ);
        return (Slg.AR_MIN_XPOS + 1400 * ((nMouseX - fMinX) / (fMaxX - fMinX)));
    }

    public void UseMouseLeft() {
        Vari.m_App.m_nMouseLeft = 2;
    }

    /**
     * Checks for a character near the cursor position, using the cursor's own hit size as the
     * radius.
     */
    public CChrWork IsHitCursorPos() {
        CChrWork cursor = Vari.GetChrWork(Slg.CHRWORK_CURSOR);
        return (Vari.m_Char.CheckNearHit(cursor.m_vPos, cursor, cursor.m_fHitSize));
    }

    /**
     * Called every frame in idle states, so highlights show only what is hovered now.
     */
    public void ResetSelectAll() {
        int nBtn = 0;
        do {
            m_aBtnList[nBtn].ResetFlag(CButtonWindow.F_SELECT);
        } while (++nBtn < MAX_BTN_LIST);
        m_Panel.ClearSelectUnit();
    }

    /**
     * The helpers are created first because Init uses m_Drag and m_Panel. Main calls Init again.
     */
    CArrangeForce() {
        m_Drag = new CDragDrop();
        m_Panel = new CArrangePanel();
        m_TeamWin = new CTeamWindow();
        m_UnitHelp = new CUnitHelpWindow();

        Init();
    }

    public void ResetTutorialButton() {
        m_aBtnList[TGT_INIT].ResetFlag(2);
        m_aBtnList[TGT_DECIDE].ResetFlag(2);
    }

    /**
     * Tutorial loads always go to the player side. Otherwise menu item 0 is the player's side and
     * item 1 the opponent. ExecTarget_Load treats 0 as the player force and any other value as the
     * enemy force.
     */
    public int SelectLoadForce() {
        if (IsTutorial()) {
            return ( 0);
        }
        CSlipWindow slip = new CSlipWindow();
        slip.Create(Vari.m_App, "どちら側に読み込みますか？");
        Vari.m_App.EntryWindow(slip);
        slip.OpenWindow(Vari.GetScrWidth() >> 1, 80, 0);

        CMenuWindow menu = new CMenuWindow();
        menu.Create(Vari.m_App, 2);
        menu.SetMenuText(0, "自分");
        menu.SetMenuText(1, "相手");

        Vari.m_App.EntryWindow(menu);
        menu.OpenWindow((Vari.GetScrWidth() - menu.GetWidth()) >> 1, 128);
        Vari.m_App.LoopFrame(2);
        int nSelected = menu.LoopFrame();

        slip.CloseWindow();
        Vari.m_App.LoopFrame(2);

        Vari.m_App.ReleaseWindow(slip);
        Vari.m_App.ReleaseWindow(menu);
        return (nSelected);
    }

    public void Control() {
        switch (m_nAction) {
            case ACT_NONE:
            case ACT_TUTORIAL:
                ResetSelectAll();
                m_nTarget = GetMouseTarget();
                if (m_nTarget != TGT_NONE) {
                    SelectTarget(m_nTarget);
                    if (IsLeftValid()) {
                        ExecTarget(m_nTarget);
                    }
                }
                break;

            case ACT_DRAG:
                // The drag icon follows the cached mouse position. On a left click, the click is
                // consumed before DropUnit, which switches to facing mode, so the same press
                // cannot also end it.
                m_Drag.Move(m_nMouseX, m_nMouseY);
                if (IsLeftValid()) {
                    UseMouseLeft();
                    DropUnit();
                    return;
                }
                if (IsRightValid()) {
                    CancelDrop();
                    return;
                }
                break;

            case ACT_VECT:
                if (IsLeftValid()) {
                    UseMouseLeft();
                    EndAction_Vect();
                    return;
                }
                break;
        }
    }

    /**
     * Resets the per-session state, attaches m_Drag for drawing, makes Slg.m_aForce[0] the edited
     * force, and rebuilds the field and panel limits.
     */
    public void Init() {
        m_nAction = ACT_NONE;
        m_nExitMode = EXIT_NONE;
        m_nTarget = TGT_NONE;
        m_nMouseX = -1;
        m_nMouseY = -1;
        m_nSelectChr = -1;

        m_Drag.Init();
        Vari.m_App.SetDrawDrag(m_Drag);
        ClearFlag();
        Vari.m_nMode = Def.SYSMODE_SLG;

        m_EditForce = Slg.m_aForce[0];
        m_Panel.SetForce(m_EditForce);
        InitForce();
        UpdatePlayerParam();
    }

    /**
     * Adds one unit to the enemy force from its free slot, with field coordinates and a facing in
     * degrees.
     */
    public void SetEnemyUnit(int nPrm, int nXPos, int nZPos, int nVect) {
        CForceUnit unit = Slg.m_aForce[1].GetFreeUnit();
        unit.m_nPrm = nPrm;
        unit.m_nXPos = nXPos;
        unit.m_nZPos = nZPos;
        unit.m_nVect = nVect;
        unit.SetUse();
    }

    /**
     * Windows are all closed first and then all released. The drag drawing attached in Init is
     * detached, and the help window is released.
     */
    public void Exit() {
        m_TeamWin.CloseWindow();
        m_UnitHelp.CloseWindow();
        m_Panel.CloseWindow();

        int nBtn = 0;
        do {
            m_aBtnList[nBtn].CloseWindow();
        } while (++nBtn < MAX_BTN_LIST);

        Vari.m_App.SetDrawDrag(null);

        Vari.m_App.ReleaseWindow(m_TeamWin);
        Vari.m_App.ReleaseWindow(m_UnitHelp);
        Vari.m_App.ReleaseWindow(m_Panel);
        nBtn = 0;
        do {
            Vari.m_App.ReleaseWindow(m_aBtnList[nBtn]);
        } while (++nBtn < MAX_BTN_LIST);

        ReleaseHelp();
    }

    /**
     * Asks for a password until one loads or the input is cancelled. A wrong password shows a
     * message and asks again. The return value is false only when cancelled. On cancel
     * CheckLoadData still runs, because nEnemyLoaded stays 0.
     */
    public boolean ExecTarget_Load() {
        int nSide = SelectLoadForce();
        CForce force = new CForce();
        Vari.m_App.CreateInputPass();
        boolean bOk;
        int nEnemyLoaded = 0;
        while (true) {
            bOk = Vari.m_App.WaitBtn_Display();
            if (!bOk) {
                break;
            }

            if (force.LoadPassWord(Vari.m_App.GetInputPass()) != Def.PASSERR_SUCCESS) {
                Vari.m_App.Slip("パスワードが違います", 16, 10);
            } else {
                if (nSide == 0) {
                    m_EditForce.Set(force);
                    m_EditForce.ArrangeChar();
                } else {
                    Slg.m_aForce[1].Set(force);
                    Slg.m_aForce[1].ArrangeChar();
                    nEnemyLoaded = 1;
                }
                break;
            }
        }
        Vari.m_App.ReleasePanel();
        if (nEnemyLoaded == 0) {
            CheckLoadData();
        } else {
            EnemyCamera();
        }
        return (bOk);
    }

    /**
     * Stores the drop position truncated to whole units. It creates the unit's character, and only
     * a new unit has its cost taken from the gold and is set to face UNIT_INIT_VECT.
     */
    public void ArrangeUnit(boolean isNew, CForceUnit unit, int nPrm, float fX, float fZ) {
        unit.m_nPrm = nPrm;
        unit.m_nXPos = (int) fX;
        unit.m_nZPos = (int) fZ;
        unit.m_nVect = 0;
        unit.SetUse();

        CChrWork unitWork = m_EditForce.CreateUnitWork(unit.m_nWorkNo);
        if (isNew) {
            m_EditForce.AddGold(-unitWork.m_nGold);
            unitWork.SetVect(Calc3D.DEGtoRAD(UNIT_INIT_VECT));
        }
    }

    /**
     * Moves the camera in a straight line from the enemy square to the player square. fT runs from
     * 0 to 1 over 51 frames, so it ends exactly on the player.
     */
    public void OpeningCamera() {
        float fPlayerX = CMapData.GetXPos(Slg.PLAYER_CAMERA_XSQU);
        float fPlayerZ = CMapData.GetZPos(Slg.PLAYER_CAMERA_ZSQU);
        float fEnemyX = CMapData.GetXPos(Slg.ENEMY_CAMERA_XSQU);
        float fEnemyZ = CMapData.GetZPos(Slg.ENEMY_CAMERA_ZSQU);

        Slg.m_nCameraMode = Slg.CAMERAMODE_PLAYER;

        Slg.SetCameraPos(fEnemyX, fEnemyZ, true);

        int nWait = 0;
        do {
            Vari.m_App.MainFrame();
        } while (++nWait < 16);

        int nStep = 0;
        float fT;
        do {
            fT = nStep / 50.0f;
            Slg.SetCameraPos(fPlayerX * fT + fEnemyX * (1.0f - fT), fPlayerZ * fT + fEnemyZ * (1.0f - fT), true);
            Vari.m_App.MainFrame();
        } while (++nStep <= 50);
    }

    public void ExecTarget_Button(int nButton) {
        int nAnswer;
        // F_PUSH is held on the button for the duration of its action and cleared at the end.
        m_aBtnList[nButton].SetFlag(CButtonWindow.F_PUSH);

        switch (nButton) {
            case TGT_SAVE:
                ExecTarget_Save();
                break;

            case TGT_LOAD:
                // Loading during tutorial placing sets EXIT_CANCEL. Main then returns to the stage
                // menu, and the help is released so it is built again.
                if (ExecTarget_Load()) {
                    UpdatePlayerParam();
                    if (IsTutorial()) {
                        if (!IsTutorialMenu()) {
                            m_nExitMode = EXIT_CANCEL;
                            ReleaseHelp();
                        }
                    }
                }
                break;

            case TGT_CANCEL:
                CSysYesNo yesNo = new CSysYesNo();
                String sMsg = "";
                if (IsTutorial()) {
                    if (m_nAction == ACT_TUTORIAL) {
                        sMsg = " ゲームを終了してタイトルに戻ります。";
                    } else {
                        sMsg = " チュートリアルメニューに戻ります。 ";
                    }
                }
                // PLAYMODE_FREE overrides any tutorial message.
                if (Slg.m_nPlayMode == Slg.PLAYMODE_FREE) {
                    sMsg = "ゲームを終了してタイトルに戻ります。";
                }

                nAnswer = yesNo.Run(Vari.m_App, sMsg,
                        "\u3000\u3000\u3000\u3000よろしいですか？");
                // An answer of 0 from CSysYesNo is treated as confirmation. For Init, the force is
                // emptied and the field rebuilt. For OK, placing ends with EXIT_DECIDE.
                if (nAnswer == 0) {
                    m_nExitMode = EXIT_CANCEL;
                }
                break;

            case TGT_INIT:
                nAnswer = new CSysYesNo().Run(Vari.m_App, "\u3000初期化します。", "よろしいですか？");
                if (nAnswer == 0) {
                    m_EditForce.InitUnit(true);
                    InitForce();
                }
                break;

            case TGT_DECIDE:
                nAnswer = new CSysYesNo().Run(Vari.m_App, "試合を開始します。", "よろしいですか？");
                if (nAnswer == 0) {
                    m_nExitMode = EXIT_DECIDE;
                    ReleaseHelp();
                }
                break;
        }

        m_aBtnList[nButton].ResetFlag(CButtonWindow.F_PUSH);
    }
}
