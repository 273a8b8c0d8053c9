/**
 * Asks a yes/no question and returns the index the player picks from a two-entry menu. Both
 * overloads work the same way: the prompt window is shown near the top centre and the menu is
 * centred below it. Both windows are registered with parentWin before the blocking menu loop, and
 * both are released after it. A short frame loop after CloseWindow gives the close a couple of
 * frames to draw before release.
 */
class CSysYesNo
{
	public int	Run(
		ARpg	parentWin,
		String	strMenu
	)
	{

		CSlipWindow sliptext = new CSlipWindow();
		sliptext.Create(parentWin,strMenu);
		parentWin.EntryWindow(sliptext);
		sliptext.OpenWindow(Vari.GetScrWidth()>>1,80,0);

		CMenuWindow menu = new CMenuWindow();
		menu.Create(parentWin,2);
		menu.SetMenuText(0,"はい");
		menu.SetMenuText(1,"いいえ");
		parentWin.EntryWindow(menu);
		menu.OpenWindow((Vari.GetScrWidth()-menu.GetWidth())>>1,128);
		
		parentWin.LoopFrame(2);
		int ret = menu.LoopFrame();
		sliptext.CloseWindow();
		parentWin.LoopFrame(2);
		
		parentWin.ReleaseWindow(sliptext);
		parentWin.ReleaseWindow(menu);
		
		return ret;			// あるいはCANCELReturn
	}

	public int	Run(
		ARpg	parentWin,
		String	strMenu,
		String	strMenu2
	)
	{
		int length1 = strMenu.length();
		int length2 = strMenu2.length();
		// The longer of the two strings sets the text window's width; lengths 5 and 9 give 9.
		int length = (length1 < length2)?length2:length1;

		CSlipWindow sliptext = new CSlipWindow();
		sliptext.Create(parentWin,length,2);
		sliptext.SetText(0,strMenu);
		sliptext.SetText(1,strMenu2);
		parentWin.EntryWindow(sliptext);
		sliptext.OpenWindow(Vari.GetScrWidth()>>1,80,0);

		CMenuWindow menu = new CMenuWindow();
		menu.Create(parentWin,2);
		menu.SetMenuText(0,"はい");
		menu.SetMenuText(1,"いいえ");
		parentWin.EntryWindow(menu);
		menu.OpenWindow((Vari.GetScrWidth()-menu.GetWidth())>>1,128);

		// Two frames let both windows start opening before the menu blocks for input.
		parentWin.LoopFrame(2);
		int ret = menu.LoopFrame();
		sliptext.CloseWindow();
		parentWin.LoopFrame(2);

		parentWin.ReleaseWindow(sliptext);
		parentWin.ReleaseWindow(menu);

		return ret;			// あるいはCANCELReturn
	}

}
