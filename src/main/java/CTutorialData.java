/**
 * Static tables and unlock rules for the tutorial. The ladders below compare GetClearStage() with a
 * strict greater-than, mostly against the TF_ constants here, so changing a constant moves its
 * unlock by at least one stage.
 */
class CTutorialData {
    /**
     * Sits one below index 0, so it lies outside the 0 to 32 range that the 33 rows of
     * TUTORIAL_STAGE_DATA cover.
     */
    static final int TF_NONE = -1;
    /**
     * GetUseTab compares against this with a strict greater-than, so one tab opens from clear
     * stage 1.
     */
    static final int TF_USE_FIRE_TAB = 0;
    /**
     * Slots 0 to 3 in GetUseLV reach level 2 from clear stage 2. GetMaxGold's literal 1 has the
     * same value, so its 100 cap starts at that stage too.
     */
    static final int TF_USE_LV2_ELE = 1;
    /**
     * GetUseTab returns 2 only at clear stage 3, because the next constant is one higher.
     */
    static final int TF_USE_WATER_TAB = 2;
    /**
     * Passing this stage moves GetUseTab straight from 2 to 4. No branch returns 3.
     */
    static final int TF_USE_4ELE_TAB = 3;
    /**
     * GetMaxGold raises the cap to 150 from clear stage 5.
     */
    static final int TF_USE_GOLD_150 = 4;
    /**
     * Slots 0 to 3 reach level 3 from clear stage 6.
     */
    static final int TF_USE_LV3_ELE = 5;
    /**
     * GetUseTab returns 5 from clear stage 7 outside PLAYMODE_FREE.
     */
    static final int TF_USE_ABI_TAB = 6;
    /**
     * GetMaxGold raises the cap to 200 from clear stage 8.
     */
    static final int TF_USE_GOLD_200 = 7;
    /**
     * Slots 0 to 3 reach level 4 from clear stage 9.
     */
    static final int TF_USE_LV4_ELE = 8;
    /**
     * GetMaxGold raises the cap to 250 from clear stage 10.
     */
    static final int TF_USE_GOLD_250 = 9;
    /**
     * Row 10 of TUTORIAL_STAGE_DATA is one of only two rows whose first value is 1, matching
     * TFS_TOUR.
     */
    static final int TF_USE_TOUR_1 = 10;
    /**
     * Row 11 is the other row of TUTORIAL_STAGE_DATA whose first value equals TFS_TOUR.
     */
    static final int TF_USE_TOUR_2 = 11;
    /**
     * Slots 0 to 3 reach level 5 from clear stage 13, unless their own threshold for level 6 has
     * already been passed.
     */
    static final int TF_USE_LV5_ELE = 12;
    /**
     * Outside PLAYMODE_FREE the cap reaches 300 from clear stage 14, which matches the cap free
     * mode gives from stage 0.
     */
    static final int TF_USE_GOLD_300 = 13;
    /**
     * Slot 4 in GetUseLV moves from its floor of 3 to level 4 from clear stage 15.
     */
    static final int TF_USE_SLOW = 14;
    /**
     * From clear stage 16, two things unlock at once: GetUseTab returns 6 in every play mode, and
     * slots 5 and up reach level 1.
     */
    static final int TF_USE_SP_1 = 15;
    static final int TF_USE_HANETOBI = 16;
    /**
     * Slot 2 gets level 6 from clear stage 19. That is the earliest of the four per-slot level-6
     * thresholds.
     */
    static final int TF_USE_WIND = 18;
    /**
     * Slots 5 and up reach their top level of 2 from clear stage 20. TF_USE_NONE_1 below holds the
     * same value 19.
     */
    static final int TF_USE_SP_2 = 19;
    static final int TF_USE_NONE_1 = 19;
    /**
     * Slot 0 gets level 6 from clear stage 22. TF_USE_GOLD_350 has the same value, so the 350 cap
     * arrives at that stage as well.
     */
    static final int TF_USE_FIRE = 21;
    static final int TF_USE_GOLD_350 = 21;
    /**
     * Slot 4 reaches level 5 from clear stage 24.
     */
    static final int TF_USE_MUTEKI = 23;
    /**
     * Slot 3 gets level 6 from clear stage 25. TF_USE_NONE_2 holds the same value 24.
     */
    static final int TF_USE_EARTH = 24;
    static final int TF_USE_NONE_2 = 24;
    /**
     * Slot 4 reaches level 6 from clear stage 27. TF_USE_GOLD_400 shares the value 26, so the 400
     * cap unlocks at that stage too.
     */
    static final int TF_USE_HISP = 26;
    static final int TF_USE_GOLD_400 = 26;
    /**
     * Slot 1 gets level 6 from clear stage 29, the latest of the four per-slot thresholds.
     */
    static final int TF_USE_WATER = 28;
    static final int TF_USE_SP_3 = 29;
    static final int TF_FREE_BATTLE = 30;
    static final int TF_ERR_ARRANGE = 31;
    /**
     * 32 is the highest index here and matches the last row of TUTORIAL_STAGE_DATA, which has 33
     * rows numbered 0 to 32.
     */
    static final int TF_STAFFROLL = 32;
    /**
     * Equals the first value of rows 10 and 11 of TUTORIAL_STAGE_DATA. Every other row has 0
     * there.
     */
    static final int TFS_TOUR = 1;
    /**
     * final fixes only the reference. The rows and their int elements can still be changed in
     * place by any code that reads this field.
     */
    static final int[][] TUTORIAL_STAGE_DATA;
    /**
     * Entries are positional. Inserting or removing one, including an empty string, shifts the
     * index of every later entry.
     */
    static final String[] TUTORIAL_HELP;
    /**
     * Assigned once in the static block below. Its strings are not decoded anywhere in this class.
     */
    static final String[] TUTORIAL_STAGE;
    
    /**
     * Returns the gold cap for the given force's clear stage by walking a ladder from the highest
     * cap down and returning at the first threshold the stage passes. GetClearStage() is called
     * once per check, so the ladder assumes it gives the same value throughout one call. Unless
     * the debug flag is set, force is dereferenced, so a null force throws NullPointerException.
     */
    public static int GetMaxGold(final CForce force) {
        // The debug flag is checked before force is touched, so with it set a null force is never
        // read.
        if (Vari.GetSysFlag(Def.SYS_DEBUG_POW)) {
            // 900 is above 400, the highest cap the ladder can return.
            return 900;
        }
        // The 400 and 350 checks come before the play-mode check so that PLAYMODE_FREE still rises
        // above 300 on later stages.
        if (force.GetClearStage() > TF_USE_GOLD_400) {
            // TF_USE_GOLD_400 and TF_USE_HISP are both 26, so this cap and slot 4's level 6 in
            // GetUseLV start at the same clear stage.
            return 400;
        }
        if (force.GetClearStage() > TF_USE_GOLD_350) {
            // The 350 cap starts at the same stage at which GetUseLV first gives slot 0 level 6,
            // because both thresholds are 21.
            return 350;
        }
        // In PLAYMODE_FREE the cap is at least 300, even at clear stage 0.
        if (Slg.m_nPlayMode == Slg.PLAYMODE_FREE) {
            return 300;
        }
        // Each raise applies from the stage after its TF_USE_GOLD_ stage. Worked ranges: 1 gives 50,
        // 2 to 4 give 100, 5 to 7 give 150, 8 and 9 give 200, 10 to 13 give 250, 14 to 21 give 300,
        // 22 to 26 give 350, 27 and up give 400.
        if (force.GetClearStage() > TF_USE_GOLD_300) {
            // From clear stage 14 up, both modes give the same cap. For example, stage 14 returns
            // 300 here outside free mode, and 300 from the free-mode branch inside it.
            return 300;
        }
        if (force.GetClearStage() > TF_USE_GOLD_250) {
            // The ladder relies on the gold constants rising along with the caps. If
            // TF_USE_GOLD_250 were raised above TF_USE_GOLD_300, this branch could never be
            // reached, because the 300 check runs first.
            return 250;
        }
        if (force.GetClearStage() > TF_USE_GOLD_200) {
            // Trace for stage 8: it fails the 26, 21, 13 and 9 checks, then passes 8 > 7 and
            // returns 200.
            return 200;
        }
        if (force.GetClearStage() > TF_USE_GOLD_150) {
            // Trace for stage 5: it fails every check from 26 down to 7, then passes 5 > 4 and
            // returns 150.
            return 150;
        }
        // The literal 1 matches TF_USE_LV2_ELE, so the 100 cap and level 2 for slots 0 to 3 both
        // start at clear stage 2.
        if (force.GetClearStage() > 1) {
            return 100;
        }
        if (force.GetClearStage() > 0) {
            // Only clear stage exactly 1 reaches this branch, because stage 2 and above returned
            // earlier.
            return 50;
        }
        // Reached only for clear stage 0 or below outside PLAYMODE_FREE.
        return 0;
    }
    
    /**
     * Returns how many tabs are usable, using the same top-down ladder as GetMaxGold. The possible
     * results are 0, 1, 2, 4, 5 and 6; no branch returns 3. As there, a null force throws
     * NullPointerException unless the debug flag is set.
     */
    public static int GetUseTab(final CForce force) {
        if (Vari.GetSysFlag(Def.SYS_DEBUG_POW)) {
            // 6 is also the highest value the ladder gives, so the debug flag only matters on
            // earlier stages.
            return 6;
        }
        // This is checked before play mode so that PLAYMODE_FREE can still reach 6.
        if (force.GetClearStage() > TF_USE_SP_1) {
            // In free mode, stages 0 to 15 stop at the 5 below, and stage 16 and up reach 6 here
            // first.
            return 6;
        }
        if (Slg.m_nPlayMode == Slg.PLAYMODE_FREE) {
            return 5;
        }
        // Worked ranges: 1 and 2 give 1, 3 gives 2, 4 to 6 give 4, 7 to 15 give 5, 16 and up give
        // 6.
        if (force.GetClearStage() > TF_USE_ABI_TAB) {
            // Trace for stage 7 outside free mode: 7 > 15 fails, then 7 > 6 passes, giving 5.
            return 5;
        }
        if (force.GetClearStage() > TF_USE_4ELE_TAB) {
            // The count steps from 2 straight to 4 at stage 4.
            return 4;
        }
        if (force.GetClearStage() > TF_USE_WATER_TAB) {
            // Only clear stage 3 can return 2, since stage 4 already passes the check above.
            return 2;
        }
        if (force.GetClearStage() > TF_USE_FIRE_TAB) {
            // This threshold is 0, so the first tab needs a clear stage of at least 1.
            return 1;
        }
        // Stage 0 or a negative stage gives 0, but only outside PLAYMODE_FREE, because free mode
        // returned 5 earlier.
        return 0;
    }
    
    /**
     * Returns the level limit for slot n. Slots 0 to 3 share one ladder and differ only in the
     * stage at which each reaches 6: 19 for slot 2, 22 for slot 0, 25 for slot 3 and 29 for slot
     * 1. Slot 4 has its own ladder from 3 to 6, and n of 5 or more has a ladder capped at 2. As in
     * the other methods, a null force throws NullPointerException unless the debug flag is set.
     */
    public static int GetUseLV(final CForce force, final int n) {
        if (Vari.GetSysFlag(Def.SYS_DEBUG_POW)) {
            // Under the debug flag every slot gets 6, including n of 5 or more, which cannot
            // exceed 2 otherwise.
            return 6;
        }
        // Example: at clear stage 22, slot 0 gets 6, while slot 1 falls through to the shared
        // ladder and gets 5.
        if (n == 0 && force.GetClearStage() > TF_USE_FIRE) {
            return 6;
        }
        // Slot 1 needs a clear stage of 29 or more, so it stays at 5 from stage 13 to stage 28.
        if (n == 1 && force.GetClearStage() > TF_USE_WATER) {
            return 6;
        }
        // Slot 2 unlocks 6 from clear stage 19, which is three stages before slot 0.
        if (n == 2 && force.GetClearStage() > TF_USE_WIND) {
            return 6;
        }
        // Slot 3 unlocks 6 from clear stage 25.
        if (n == 3 && force.GetClearStage() > TF_USE_EARTH) {
            return 6;
        }
        // Negative n also takes this branch, so it gets the same ladder as slots 0 to 3 but never
        // the per-slot 6.
        if (n <= 3) {
            // PLAYMODE_FREE lifts slots 0 to 3 to 5 but never to 6; only the per-slot checks above
            // give 6.
            if (Slg.m_nPlayMode == Slg.PLAYMODE_FREE) {
                return 5;
            }
            // Worked ranges: 1 gives 1, 2 to 5 give 2, 6 to 8 give 3, 9 to 12 give 4, 13 and up
            // give 5.
            if (force.GetClearStage() > TF_USE_LV5_ELE) {
                // Trace for slot 0 at stage 20 outside free mode: 20 > 21 fails, so it falls
                // through to here, where 20 > 12 passes and gives 5.
                return 5;
            }
            if (force.GetClearStage() > TF_USE_LV4_ELE) {
                return 4;
            }
            if (force.GetClearStage() > TF_USE_LV3_ELE) {
                return 3;
            }
            if (force.GetClearStage() > TF_USE_LV2_ELE) {
                // Trace for stage 3: it fails the 12, 8 and 5 checks, then passes 3 > 1, giving 2.
                return 2;
            }
            if (force.GetClearStage() > 0) {
                // Only clear stage exactly 1 gets here, since stage 2 and above returned higher
                // levels.
                return 1;
            }
        }
        else {
            // Slot 4 ignores play mode and never drops below 3, even at clear stage 0.
            if (n == 4) {
                // Slot 4 ladder traced: stages 0 to 14 give 3, 15 to 23 give 4, 24 to 26 give 5,
                // and 27 and up give 6.
                if (force.GetClearStage() > TF_USE_HISP) {
                    return 6;
                }
                if (force.GetClearStage() > TF_USE_MUTEKI) {
                    return 5;
                }
                // Trace for slot 4 at stage 15: 15 > 26 fails, 15 > 23 fails, then 15 > 14 passes,
                // giving 4.
                if (force.GetClearStage() > TF_USE_SLOW) {
                    return 4;
                }
                return 3;
            }
            else {
                // For n of 5 or more, play mode is ignored and the result is at most 2.
                if (force.GetClearStage() > TF_USE_SP_2) {
                    // Trace for n of 5 or more at stage 18: 18 > 19 fails, then 18 > 15 passes,
                    // giving 1. From stage 20 the result is 2.
                    return 2;
                }
                if (force.GetClearStage() > TF_USE_SP_1) {
                    // Stages 16 to 19 give 1. Stage 15 and below fall out of both checks and reach
                    // the final 0.
                    return 1;
                }
            }
        }
        // Reached by slots 0 to 3 at clear stage 0 or below outside PLAYMODE_FREE, by negative n
        // in the same case, and by n of 5 or more at clear stage 15 or below.
        return 0;
    }
    
    static {
        // Rows are positional, 33 of them, indexed 0 to 32 like the TF_ constants. Each row has
        // three ints. Only rows 10 and 11 have first value 1; every other row has 0. Several rows
        // repeat the same last two values: rows 8, 10, 14, 22 and 27 hold 75 and 76, and rows 20
        // and 25 hold 195 and 199. In every row the third value is at least the second.
        TUTORIAL_STAGE_DATA = new int[][] { { 0, 0, 14 }, { 0, 15, 29 }, { 0, 30, 44 }, { 0, 45, 59 }, { 0, 60, 74 }, { 0, 75, 89 }, { 0, 90, 104 }, { 0, 105, 119 }, { 0, 75, 76 }, { 0, 120, 134 }, { 0, 75, 76 }, { 1, 135, 149 }, { 1, 150, 164 }, { 0, 165, 168 }, { 0, 75, 76 }, { 0, 169, 174 }, { 0, 175, 179 }, { 0, 180, 184 }, { 0, 185, 189 }, { 0, 190, 194 }, { 0, 195, 199 }, { 0, 200, 204 }, { 0, 75, 76 }, { 0, 205, 209 }, { 0, 210, 214 }, { 0, 195, 199 }, { 0, 215, 219 }, { 0, 75, 76 }, { 0, 220, 224 }, { 0, 225, 229 }, { 0, 230, 244 }, { 0, 245, 259 }, { 0, 260, 274 } };
        // The static initializer runs once, when the class is initialized, before any of its
        // static methods can run. Each of these blank static finals must be assigned exactly once
        // here.
        TUTORIAL_HELP = new String[] { "\u7a81\u6483\u738b\u69d8\u306f\u3001\u5148\u306b\u6575\u9663\u5730\u306e\u65d7\u306e\u3068\u3053\u308d\u307e\u3067\u305f\u3069\u308a",
            "\u7740\u3044\u305f\u738b\u69d8\u306e\u52dd\u3061\u3001\u3068\u3044\u3046\u5185\u5bb9\u306e\u30b2\u30fc\u30e0\u3067\u3059\u3002",
            "\u3044\u308d\u3044\u308d\u8907\u96d1\u306a\u30eb\u30fc\u30eb\u3082\u3042\u308a\u307e\u3059\u306e\u3067\u3001",
            "\u3061\u3087\u3063\u3068\u305a\u3064\u899a\u3048\u306a\u304c\u3089\u9032\u3081\u3066\u3044\u304d\u307e\u3057\u3087\u3046\u3002",
            "\u738b\u69d8\u306f\u3001\u6575\u9663\u5730\u306e\u65d7\u306b\u5411\u304b\u3063\u3066\u6b69\u3044\u3066\u3044\u304d\u307e\u3059\u3002",
            "\u6b63\u9762\u306b\u6575\u304c\u3044\u308b\u3068\u304d\u306f\u3001\u6575\u3092\u653b\u6483\u3057\u307e\u3059\u3002",
            "",
            "\u738b\u69d8\u306e\u4f4d\u7f6e\u3092\u5909\u3048\u308b\u5834\u5408\u306f\u3001\u738b\u69d8\u3092\u30af\u30ea\u30c3\u30af\u3002",
            "\u305d\u306e\u5f8c\u3001\u7f6e\u304d\u305f\u3044\u6240\u3067\u30af\u30ea\u30c3\u30af\u3002",
            "\u305d\u306e\u6b21\u306b\u3001\u30de\u30a6\u30b9\u3067\u5411\u304d\u3092\u6c7a\u3081\u3066\u30af\u30ea\u30c3\u30af\u3067\u3059\u3002",
            "\u5411\u304d\u3092\u6c7a\u3081\u308b\u3068\u304d\u306b\u3001Shift\u30ad\u30fc\u3092\u62bc\u3057\u3066\u3044\u308b\u3068",
            "45\u5ea6\u3054\u3068\u306b\u5411\u304d\u3092\u8a2d\u5b9a\u3067\u304d\u307e\u3059\u3002",
            "\u3067\u306f\u3001\u5b9f\u969b\u306b\u738b\u69d8\u3092\u52dd\u3066\u305d\u3046\u306a\u4f4d\u7f6e\u306b\u914d\u7f6e\u3057\u3066",
            "\u6226\u3063\u3066\u307f\u307e\u3057\u3087\u3046\u3002",
            "\u738b\u69d8\u306e\u4f4d\u7f6e\u3092\u6c7a\u3081\u305f\u3089\u300c\u6c7a\u5b9a\u300d\u3067\u30b2\u30fc\u30e0\u958b\u59cb\u3067\u3059\u3002",
            "\u3053\u306e\u30b2\u30fc\u30e0\u306f\u8ecd\u8cc7\u91d1\u3067\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u96c7\u3044\u3001\u914d\u7f6e\u3059\u308b",
            "\u3053\u3068\u304c\u51fa\u6765\u307e\u3059\u3002",
            "\u4eca\u56de\u306f\u300c\u706b\u30a8\u30ec\u30e1\u30f3\u300d\u3068\u3044\u3046\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u96c7\u3063\u3066",
            "\u307f\u307e\u3057\u3087\u3046\u3002",
            "\u53f3\u5074\u306e\u30a6\u30a3\u30f3\u30c9\u30a6\u306b\u706b\u30a8\u30ec\u30e1\u30f3\u304c\u8868\u793a\u3055\u308c\u3066\u307e\u3059\u3002",
            "\u3053\u308c\u3092\u30af\u30ea\u30c3\u30af\u3057\u3001\u30d5\u30a3\u30fc\u30eb\u30c9\u4e0a\u306e\u914d\u7f6e\u3057\u305f\u3044\u5834\u6240",
            "\u3067\u30af\u30ea\u30c3\u30af\u3067\u3059\u3002",
            "\u3053\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u306f\u79fb\u52d5\u305b\u305a\u306b\u3058\u3063\u3068\u3057\u3066\u3044\u3066\u3001\u5b9a\u671f\u7684",
            "\u306b\u708e\u3092\u5410\u304d\u307e\u3059\u3002",
            "\u6575\u306e\u738b\u69d8\u306e\u4fb5\u5165\u3092\u963b\u6b62\u3059\u308b\u306e\u306b\u4f7f\u3044\u307e\u3057\u3087\u3046\u3002",
            "\u306a\u304a\u3001\u914d\u7f6e\u3057\u305f\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u30d5\u30a3\u30fc\u30eb\u30c9\u5916\u306b\u7f6e\u304f\u3068",
            "\u89e3\u96c7\u3068\u306a\u308a\u3001\u8ecd\u8cc7\u91d1\u304c\u623b\u3063\u3066\u304d\u307e\u3059\u3002",
            "", "", "",
            "\u6b21\u306f\u300c\u30f4\u30a1\u30eb\u30ad\u30fc\u300d\u3068\u3044\u3046\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u4f7f\u3063\u3066",
            "\u307f\u307e\u3057\u3087\u3046\u3002",
            "\u30f4\u30a1\u30eb\u30ad\u30fc\u306f\u3001\u738b\u69d8\u3068\u540c\u3058\u3088\u3046\u306b\u6575\u9663\u306e\u65d7\u3092\u76ee\u6307\u3057\u3066",
            "\u6b69\u304d\u3001\u65d7\u5468\u8fba\u306b\u5230\u9054\u3059\u308b\u3068\u8fd1\u304f\u306e\u6575\u3092\u8ffd\u3063\u3066\u653b\u6483",
            "\u3057\u307e\u3059\u3002",
            "\u6575\u9663\u5730\u3092\u653b\u6483\u3057\u305f\u308a\u3001\u738b\u69d8\u306e\u8b77\u885b\u3092\u3059\u308b\u306e\u306b\u5f79\u7acb\u3064",
            "\u3067\u3057\u3087\u3046\u3002", "",
            "\u306a\u304a\u3001\u8a66\u5408\u3092\u958b\u59cb\u3057\u3066\u304b\u3089\u3084\u308a\u76f4\u3057\u3092\u3057\u305f\u3044\u5834\u5408\u3001",
            "\u30b2\u30fc\u30e0\u753b\u9762\u5185\u3067\u53f3\u30af\u30ea\u30c3\u30af\u2192\u30ae\u30d6\u30a2\u30c3\u30d7\u3001\u3067\u8a66\u5408\u3092",
            "\u3059\u3050\u306b\u4e2d\u65ad\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059", "", "", "", "",
            "\u3053\u306e\u30b2\u30fc\u30e0\u306b\u306f\u3001\u706b\u30fb\u6c34\u30fb\u98a8\u30fb\u571f\u306e\uff14\u3064\u306e\u5c5e\u6027\u304c",
            "\u3042\u308a\u3001\u30b8\u30e3\u30f3\u30b1\u30f3\u306e\u3088\u3046\u306b\u512a\u52a3\u304c\u3042\u308a\u307e\u3059\u3002",
            "\u4eca\u307e\u3067\u306e\u706b\u30a8\u30ec\u30e1\u30f3\u3001\u30f4\u30a1\u30eb\u30ad\u30fc\u306f\u706b\u5c5e\u6027\u3067\u3059\u3002",
            "\u4eca\u56de\u306f\u6c34\u5c5e\u6027\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u4f7f\u7528\u3057\u3066\u307f\u307e\u3057\u3087\u3046\u3002",
            "\u53f3\u306e\u30a6\u30a3\u30f3\u30c9\u30a6\u306e\u6c34\u8272\u306e\u30bf\u30d6\u3092\u62bc\u3059\u3068\u3001\u6c34\u5c5e\u6027\u306e",
            "\u30e2\u30f3\u30b9\u30bf\u30fc\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002",
            "\u300e\u706b\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u306f\u6c34\u306b\u5f31\u3044\u300f",
            "\u300e\u6c34\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u306f\u706b\u306b\u5f37\u3044\u300f",
            "\u3068\u3044\u3046\u7279\u5fb4\u304c\u3042\u308a\u307e\u3059\u3002",
            "\u3053\u306e\u7279\u5fb4\u3092\u6700\u5927\u9650\u306b\u5229\u7528\u3059\u308c\u3070\u3001\u4f4e\u30ec\u30d9\u30eb\u306e",
            "\u30e2\u30f3\u30b9\u30bf\u30fc\u3067\u3001\u9ad8\u30ec\u30d9\u30eb\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u306b",
            "\u6253\u3061\u52dd\u3064\u3053\u3068\u3082\u53ef\u80fd\u3067\u3059\u3002", "", "", "",
            "\u4eca\u56de\u306f\uff14\u5c5e\u6027\u5168\u3066\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u4f7f\u7528\u3057\u3066",
            "\u307f\u307e\u3057\u3087\u3046\u3002",
            "\u300e\u706b\u306f\u98a8\u306b\u5f37\u304f\u3001\u6c34\u306b\u5f31\u3044\u300f",
            "\u300e\u6c34\u306f\u706b\u306b\u5f37\u304f\u3001\u571f\u306b\u5f31\u3044\u300f",
            "\u300e\u98a8\u306f\u571f\u306b\u5f37\u304f\u3001\u706b\u306b\u5f31\u3044\u300f",
            "\u300e\u571f\u306f\u6c34\u306b\u5f37\u304f\u3001\u98a8\u306b\u5f31\u3044\u300f", "\u3067\u3059\u3002",
            "\u7dd1\u8272\u306e\u30bf\u30d6\u304c\u98a8\u5c5e\u6027\u3001\u8336\u8272\u306e\u30bf\u30d6\u304c\u571f\u5c5e\u6027\u306e",
            "\u30e2\u30f3\u30b9\u30bf\u30fc\u3067\u3059\u3002", "", "", "", "", "", "",
            "\u8ecd\u8cc7\u91d1\u304c\u5897\u3048\u307e\u3057\u305f\u3002",
            "\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u305f\u304f\u3055\u3093\u96c7\u3063\u3066\u307f\u307e\u3057\u3087\u3046\u3002",
            "",
            "\u3068\u3053\u308d\u3067\u3001\u305d\u308d\u305d\u308d\u30bb\u30fc\u30d6\u3057\u305f\u304f\u306a\u308a\u307e\u305b\u3093\u304b\uff1f",
            "\u753b\u9762\u53f3\u4e0a\u306e\u300c\u30bb\u30fc\u30d6\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3059\u3068\u3001\u30d1\u30b9\u30ef\u30fc\u30c9\u304c",
            "\u767a\u884c\u3055\u308c\u307e\u3059\u3002",
            "\u300c\uff23\uff54\uff52\uff4c\uff0b\uff23\u300d\u3092\u62bc\u3059\u3068\u30b3\u30d4\u30fc\u3055\u308c\u307e\u3059\u306e\u3067\u3001",
            "\u30e1\u30e2\u5f35\u306a\u3069\u3067\u300c\uff23\uff54\uff52\uff4c\uff0b\uff36\u300d\u3067\u8cbc\u308a\u4ed8\u3051\u3066\u4fdd\u5b58\u3057\u3066",
            "\u304a\u304d\u307e\u3057\u3087\u3046\u3002",
            "\u7d9a\u304d\u304b\u3089\u59cb\u3081\u308b\u3068\u304d\u306f\u3001\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u3067\u30b2\u30fc\u30e0\u3092",
            "\u59cb\u3081\u305f\u5f8c\u3001\u30ed\u30fc\u30c9\u3092\u62bc\u3057\u3066\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u8cbc\u308a\u4ed8\u3051\u3066",
            "\u304f\u3060\u3055\u3044\u3002",
            "\u3053\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u306f\u3001\u30d5\u30ea\u30fc\u30d0\u30c8\u30eb\u3084\u30c8\u30fc\u30ca\u30e1\u30f3\u30c8\u3067\u3082",
            "\u4f7f\u7528\u3067\u304d\u307e\u3059\u3002", "",
            "\u4eca\u56de\u304b\u3089\u7cbe\u970a\u304c\u4f7f\u3048\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3059\u3002",
            "\u7cbe\u970a\u306f\u653b\u6483\u306f\u51fa\u6765\u307e\u305b\u3093\u304c\u3001\u5468\u56f2\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u306b\u69d8\u3005",
            "\u307e\u52b9\u679c\u3092\u767a\u63ee\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
            "\u305f\u3068\u3048\u3070\u30b7\u30eb\u30c7\u30a3\u30ca\u306f\u3001\u5468\u8fba\u306e\u4ef2\u9593\u3092\u4e00\u7dd2\u306b\u904b\u3093\u3067",
            "\u79fb\u52d5\u3057\u307e\u3059\u3002",
            "\u30b7\u30eb\u30c7\u30a3\u30ca\u3092\u4f7f\u3048\u3070\u3001\u79fb\u52d5\u3067\u304d\u306a\u3044\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u79fb\u52d5",
            "\u3055\u305b\u308b\u3053\u3068\u304c\u53ef\u80fd\u306b\u306a\u308a\u307e\u3059\u3002", "", "", "", "", "",
            "", "", "",
            "\u80fd\u529b\u30a2\u30c3\u30d7\u304c\u4f7f\u3048\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3057\u305f\u3002",
            "\u8ecd\u8cc7\u91d1\u3092\u652f\u6255\u3063\u3066\u3001\u738b\u69d8\u306e\u30d1\u30ef\u30fc\u30a2\u30c3\u30d7\u304c\u51fa\u6765\u307e\u3059\u3002",
            "\u7d2b\u306e\u30bf\u30d6\u3092\u62bc\u3059\u3068\u30d1\u30ef\u30fc\u30a2\u30c3\u30d7\u306e\u9805\u76ee\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002",
            "", "", "", "", "", "", "", "", "", "", "", "",
            "\u5f37\u3044\u30e2\u30f3\u30b9\u30bf\u30fc\u304c\u96c7\u3048\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3057\u305f\u3002",
            "\u3069\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u3082\u3001\u30af\u30bb\u306e\u3042\u308b\u52d5\u304d\u3092\u3057\u307e\u3059\u306e\u3067\u3001",
            "\u7279\u5fb4\u3092\u63b4\u3093\u3067\u3001\u52b9\u7387\u3088\u304f\u914d\u7f6e\u3057\u307e\u3057\u3087\u3046\u3002",
            "", "", "", "", "", "", "", "", "", "", "", "",
            "\u3053\u306e\u30b2\u30fc\u30e0\u306b\u306f\u3001\u300c\u30c8\u30fc\u30ca\u30e1\u30f3\u30c8\u30e2\u30fc\u30c9\u300d\u3068\u3044\u3046",
            "\u30e2\u30fc\u30c9\u304c\u3042\u308a\u307e\u3059\u3002",
            "\u30c8\u30fc\u30ca\u30e1\u30f3\u30c8\u30e2\u30fc\u30c9\u3067\u306f\u3001\u3044\u3064\u3082\u3068\u3061\u3087\u3063\u3068\u30eb\u30fc\u30eb\u304c",
            "\u9055\u3044\u307e\u3059\u3002",
            "\u4eca\u56de\u3068\u6b21\u56de\u3001\u30c8\u30fc\u30ca\u30e1\u30f3\u30c8\u30eb\u30fc\u30eb\u3067\u6226\u3063\u3066\u307f\u307e\u3057\u3087\u3046\u3002",
            "\u30c8\u30fc\u30ca\u30e1\u30f3\u30c8\u3067\u306f\u5236\u9650\u6642\u9593\u304c\u3042\u308a\u3001\u5fc5\u305a\u6c7a\u7740\u304c\u3064\u304f",
            "\u3088\u3046\u306b\u306a\u3063\u3066\u3044\u307e\u3059\u3002",
            "\u753b\u9762\u4e0a\u90e8\u306b\u5224\u5b9a\u30d0\u30fc\u304c\u8868\u793a\u3055\u308c\u3001\u4ee5\u4e0b\u306e\u6761\u4ef6\u306e\u6642\u3001",
            "\u5224\u5b9a\u30d0\u30fc\u306e\u9577\u3044\u307b\u3046\u306e\u30c1\u30fc\u30e0\u304c\u52dd\u5229\u3057\u307e\u3059\u3002",
            "\u3000\uff11\uff0e\u4e21\u65b9\u306e\u738b\u69d8\u304c\u6b7b\u3093\u3067\u3057\u307e\u3063\u305f",
            "\u3000\uff12\uff0e\u4e21\u65b9\u306e\u738b\u69d8\u304c\u540c\u6642\u306b\u65d7\u306b\u5230\u7740\u3057\u305f",
            "\u3000\uff13\uff0e\u5236\u9650\u6642\u9593\u304c\uff10\u306b\u306a\u3063\u305f", "", "", "",
            "\u5224\u5b9a\u30d0\u30fc\u306e\u5224\u5b9a\u57fa\u6e96\u3002",
            "\u3000\u30fb\u738b\u69d8\u304c\u6575\u306e\u65d7\u306b\u8fd1\u3044\u307b\u3069\u9ad8\u30dd\u30a4\u30f3\u30c8\u3002",
            "\u3000\u30fb\u6575\u306b\u30c0\u30e1\u30fc\u30b8\u3092\u4e0e\u3048\u308b\u3068\u5c11\u3057\u30dd\u30a4\u30f3\u30c8\u3002",
            "\u3000\u30fb\u6575\u3092\u5012\u3059\u3068\u9ad8\u30dd\u30a4\u30f3\u30c8\u3002",
            "\u3000\u30fb\u738b\u69d8\u304c\u6b7b\u3093\u3067\u3057\u307e\u3046\u3068\u5927\u5e45\u6e1b\u70b9\u3002",
            "", "\u3068\u306a\u3063\u3066\u3044\u307e\u3059\u3002",
            "\u5224\u5b9a\u7d50\u679c\u304c\u307e\u3063\u305f\u304f\u540c\u3058\u5834\u5408\u306f\u3001\u5de6\u5074\u306e\u30c1\u30fc\u30e0\u304c",
            "\u52dd\u3061\u306b\u306a\u308a\u307e\u3059\u3002", "", "", "", "", "", "",
            "\u5f37\u529b\u306a\u30e2\u30f3\u30b9\u30bf\u30fc\u304c\u96c7\u3048\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3057\u305f\u3002",
            "\u9ad8\u984d\u3067\u3059\u304c\u3001\u653b\u6483\u30fb\u9632\u5fa1\u306e\u8981\u3068\u306a\u308b\u3067\u3057\u3087\u3046\u3002",
            "", "",
            "\u300c\u901f\u5ea6\u4f4e\u4e0b\u300d\u306e\u80fd\u529b\u304c\u8cfc\u5165\u3067\u304d\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3057\u305f\u3002",
            "\u738b\u69d8\u304c\u6575\u306e\u9663\u5730\u306b\u5230\u7740\u3059\u308b\u306e\u3092\u9045\u3089\u305b\u305f\u3044\u3068\u304d\u306b\u6709\u52b9",
            "\u3067\u3057\u3087\u3046\u3002",
            "\u306a\u304a\u3001\u901a\u5e38\u306f\u30d5\u30ea\u30fc\u30d0\u30c8\u30eb\u306e\u3068\u304d\u306f\u300c\u901f\u5ea6\u4f4e\u4e0b\u300d\u3092",
            "\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u304c\u3001\u3053\u306e\u30c7\u30fc\u30bf\u3092\u4f7f\u7528\u3059\u308b\u3053\u3068\u3067",
            "\u30d5\u30ea\u30fc\u30d0\u30c8\u30eb\u3067\u3082\u4f7f\u7528\u3059\u308b\u3053\u3068\u304c\u51fa\u6765\u307e\u3059\u3002",
            "\u300c\u30b3\u30f3\u30af\u30ea\u300d\u304c\u914d\u7f6e\u3067\u304d\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3057\u305f\u3002",
            "\u30b3\u30f3\u30af\u30ea\u306f\u91cd\u91cf\u7269\u3067\u3059\u3002",
            "\u30b7\u30eb\u30c7\u30a3\u30ca\u3067\u904b\u642c\u3059\u308b\u3053\u3068\u304c\u51fa\u6765\u307e\u305b\u3093\u3002",
            "\u307e\u305f\u3001\u30e2\u30f3\u30b9\u30bf\u30fc\u304c\u62bc\u3057\u3066\u3082\u52d5\u304d\u307e\u305b\u3093\u3002",
            "",
            "\u6575\u304b\u3089\u30c0\u30e1\u30fc\u30b8\u3092\u53d7\u3051\u308b\u3068\u3001\u901a\u5e38\u306f\u5f8c\u308d\u306b\u4e0b\u304c\u3063\u3066",
            "\u3057\u307e\u3044\u307e\u3059\u3002",
            "\u3057\u304b\u3057\u3001\u5c5e\u6027\u3084\u30b5\u30e9\u30c7\u30a3\u30ca\u30fb\u30ce\u30e0\u30c7\u30a3\u30ca\u306e\u80fd\u529b\u306b",
            "\u3088\u3063\u3066\u306f\u3001\u5f8c\u308d\u306b\u4e0b\u304c\u3089\u305a\u306b\u6e08\u3080\u5834\u5408\u3082\u3042\u308a\u307e\u3059\u3002",
            "", "\uff36\uff33\u3000\u6642\u306e\u652f\u914d\u8005", "", "", "", "",
            "\u3046\u3057\u9b54\u738b\u53c2\u6226\uff01", "", "", "", "",
            "\u4eca\u65e5\u3082\u5143\u6c17\u306b\u7a81\u6483\u738b\u69d8\uff01", "", "", "", "",
            "\uff36\uff33\u3000\u30e1\u30ac\u30d5\u30ec\u30a2", "", "", "", "",
            "\u4e0d\u6b7b\u8eab\u306e\u738b\u69d8\u767b\u5834\uff01", "", "", "", "",
            "\uff36\uff33\u3000\u304a\u304a\u3060\u307e", "", "", "", "",
            "\u97f3\u901f\u306e\u738b\u69d8\u767b\u5834\uff01", "", "", "", "",
            "\uff36\uff33\u3000\u7f8e\u5473\u3057\u3044\u672c\u30de\u30b0\u30ed\uff01", "", "", "", "",
            "\u3053\u308c\u304c\u6700\u5f8c\u306e\u6226\u3044\u3067\u3059\u3002", "", "", "", "",
            "\u3053\u306e\u30e2\u30fc\u30c9\u306f\u3001\u81ea\u7531\u306b\u30c1\u30fc\u30e0\u3092\u30a8\u30c7\u30a3\u30c3\u30c8\u3057\u305f\u308a\u3001",
            "\u30d1\u30b9\u30ef\u30fc\u30c9\u5bfe\u6c7a\u3092\u884c\u3046\u30e2\u30fc\u30c9\u3067\u3059\u3002",
            "\u8ecd\u8cc7\u91d1\uff13\uff10\uff10\uff27\u3001\uff14\u5c5e\u6027\u306e\u30e2\u30f3\u30b9\u30bf\u30fc\u3092\u305d\u308c\u305e\u308c",
            "\uff15\u7a2e\u985e\u305a\u3064\u3001\u80fd\u529b\u30a2\u30c3\u30d7\u3092\uff13\u7a2e\u985e\u4f7f\u7528\u3059\u308b\u3053\u3068\u304c",
            "\u51fa\u6765\u307e\u3059\u3002", "",
            "\u5f37\u3044\u30c7\u30fc\u30bf\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u3042\u308b\u5834\u5408\u306f\u3001\u30ed\u30fc\u30c9\u3057\u3066",
            "\u4f7f\u3046\u3053\u3068\u304c\u53ef\u80fd\u3067\u3059\u3002", "", "", "", "", "", "", "",
            "\u3053\u306e\u30c7\u30fc\u30bf\u306e\u30c1\u30fc\u30e0\u914d\u7f6e\u306f\u3001\u73fe\u5728\u306e\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb",
            "\u306e\u9032\u884c\u72b6\u6cc1\u3067\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002",
            "\u30e2\u30f3\u30b9\u30bf\u30fc\u306e\u914d\u7f6e\u3092\u521d\u671f\u5316\u3057\u307e\u3059\u3002", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "\u7a81\u6483\u738b\u69d8\u306e\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u30e2\u30fc\u30c9\u306f\u3053\u3053\u307e\u3067\u3067\u3059\u3002",
            "\u3053\u306e\u5f8c\u306f\u3001\u30d1\u30b9\u30ef\u30fc\u30c9\u5bfe\u6c7a\u3068\u304b\u30c8\u30fc\u30ca\u30e1\u30f3\u30c8\u3068\u304b\u3067",
            "\u904a\u3093\u3067\u307f\u3066\u304f\u3060\u3055\u3044\u3002", "", "", "", "", "", "", "", "", "", "", "",
            "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3072\u306a\u305f" };
        // The array holds 30 strings made of letters, digits, plus and minus signs. No code in
        // this class reads or decodes them, so each one has to be kept exactly as it is.
        TUTORIAL_STAGE = new String[] { "Cc+Pt2VnkyDofhM3uJMOa+Qr2hzNJzA9dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVeKro",
            "fYELA8RGIuOMKcMPqFg-WEk68dWPpIlZgPHC4iWdk85t43aJCCZcQQr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR9smB",
            "OdKQuHWvNXxA-hVb70lpUKR1HiUI2zqeJ9pTBoI2LAJ4jrYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-Wzh17",
            "d-bukl5UrRiHZCtyNoDeTb70lpX-jmInYKWhyFTVXcz28KSwWgYOXPtmL9nwkqFhdTttIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5oxIu",
            "8gTbS0ZpQKH1CjwzyNoDeTb70le+CcthjU3I1qegWjDM6Ud3UxFMYmvE-ohVjf7-9eSbHdTdUPPqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-tKSc",
            "0oBUTShIYCP52rM4fVwLmBcsStmxJp+AFjFJzym8g3Bf7jo0J2e1guFEx8AdixI8smaa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2h3PK3",
            "mxdsVuvM5arQiHi-WEk68dG3uJvGtIRFkOXqV98JnKMjLO2T168Ind5vhyFT9XbZ1DjLw0gJC2BYVWDnwCVbWGTttIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1Hivi3RZ",
            "rJinaX8AT4wV6k-pUKR1HivYX9H1ETW0awI7Q3HztD6JQxbqQuHNBBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68n9zn",
            "J6paGRgHzv9XFAJeTb70lpUKR1iSRv5o0i3NZElBc2HkuiAHR2Jr4mFaHYocjBBvhlZ1B6vciWXRNn843wNTKxcQQr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFgx3KO",
            "Pt2gCzmNdDbTL7PMOa+Qr2hnzymhV9fuZmzNusrWjbb15oCghkOEl-kv0UuiwH9Iqr4txn8Moc-WxpXlZZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmQk-x",
            "tLMOv+xr-hyzAkj8dG3uJMOa+QJAthYkA2X1jVJmD6lgS26CIlKPDkAnoCkp9mZi1JvLjUMG2ffVwLmBck1rUfp5Jq1U7vEEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmQen2",
            "10jvU5DqfgEWoLmBcsStIjCZ+PIyO-zTeXntJbIUESw5RF9186h98Q1e6ILONMQ4qIn0hQlWFTRe3dl8KOd7dLOXX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDmzar",
            "2Mvz+9dxbfLw8leUKR1HivYX9Ae1NeEl8dK0guiAZpDLr4mWQH2oc-zUB6lZfkpCMiWA-E-H43mOo59cQjnjGoZNbHIw6W0RxIEp3HHivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dsp5p",
            "fYEk08RGIuOMKZCPqFg-WEk68d3e-SmpgCKvKiWd-xvh43aG2vkcQz+tyDZNby71mW0d+Huz3H91KX2QxLArhTNBz-Xga0CAGlYpH-mKXqoxGG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYXk40R",
            "naX9kx3f0wBmGUpR1HivYX9Ax4bs8p6U5BSO8MYYX9Ax4fE01sneSuH+TNUP45xK5YkcEBt+VJrBrtrS2kp+qtPDDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+6DLV",
            "2Mvz+9dxbfLw8lpUKR1HivYX9AiHBBElu9c0WuirIn0fr4oxRpAoccsStIjC68r-FiWMOqnG431TgDEdvAKSA0YgU5KK6W0YEVqm3HgwagsPndtR+-98BcsStIjCZ5PqFg-WEk68dE4yP",
            "gCzywoseubl0cp5+Qr2hnzyNoDnbUqLOuTMgeInrKdjUFToXYdl8KlwWg9OXitiRenwUqZgJTtKMVR+KqfhrSZX6se+HVwMyJvI2thhnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZpQw9",
            "byLlDcrSiIZCQ5yAx4fVwLmBcswYUnOXkYYzQnwJVPRbTt2SWbuKqDPIbeX6pksF4wMvJHQ2thf2+n+qes2nDb6UUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+QrQoBu",
            "R7IipZoP4FW-NwHmBcsStIjCZ5rtjU-Cdh5bGTtchERfKqvMLHaX6DhIz07TsebQsthEHr80qeuxt2S6UMHt8cMYhxhTihVVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoJnva",
            "EPo8gTI7OlKUtQ62hnzyNoDeTbLb7acQ-0yqrZN3HnAXW0XwN7V3HMBK4iQxcEBosNBZu2630CHmdcKH-xj463xGG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStItWda",
            "byLmMcrSiIZCQX0Ax4fVwLmBcsrpa3OXkdkYNnwJVMR0fH23EVZ+QD3pSeyfpQeJCERqeqILthvQ38zqefNpFP6UrBSO8MYfPxnfhVVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyN7Aiz",
            "sVuImO9+FrnhXzLk68dG3uJMOaRrvpiWI0Dfv43y9Ls+cQAKUXaZNmXgX7W0ayM7-3H0yAl+QxH7jurNBBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Gkln",
            "7NmBOs2tvj5ZrP7x4fVwLmBcsSK2CIc3vX4tizLfX0t9bIsyu15RF5tU1Q98E6E1-LOPMdm0Inkh9eOFT8godU8KLjuPwCZIj7jWv0FjyIUG38jseMsxqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNopoCm",
            "5Sr2xnLy8oTewbSJMOa+Qr2hxzQG-R431TYKycQAKeKoZNdKxyDW03y7XM3HQ7f6OQxx4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStMqDi",
            "YKPqog7Wmkd8bsxtIjCZ5PqFo-5g6aDsedKUep5jckz7vEgZez5fuLo9HysrIlTHZ5oFif2qEllpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKRFHoF",
            "YKPqog7Wmkd8bsxtIjCZ5PqFg-+EemDs3E4VTp5Qu44mvEBW4V3fu5oV9PsrElRS05oFi0p5El848VIuiNcQPGr40ZxfMocebG-hlZURC8ViW19Gfv433uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKRu6oL",
            "vU5PNFb-LE86Ta+StIjCZ5PqVgbLGeA2Hzi5tlZxbdfPiWyLAfv43C99nbcQ38mnGZNGIkCxW0a-o7-3HHivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKmY9f",
            "91FgeWlkc83G0tSjCZ5PqFg-WEVbZhnkW3fSjKq3UwDSyNQYgzrEC3ZjnrthQWYngqeNSk926U0PpJVMYHBG-YhVxC--3eSStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HuhUV",
            "M8UK51-iyYA9gDQTb70lpUKR1HKpqoPDXTcoDkpcfoMIJvZs6MD2fpyachDsv7Secp5Nd5Z5vEYWYVdfuuJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsStIjCZ5PqFg-WEk68d9E+7",
            "ZsQrAhwz6NeDVTZuJMOa+Qr2hngil5HBtlXcVB+MmUamCyhjU3n-7egaWZG1Ud3W3+AB99NpymO9L0I7jSbLBR1gT2cN-AdmFB2jmaj85GKjzwnpXPgbtf9xsdRqKKAna99Ax4fVwLmBcsStIjCZ5PqFg-WEk68dG3uJMOa+Qr2hnzyNoDeTb70lpUKR1HivYX9Ax4fVwLmBcsSMK6b" };
    }
}
