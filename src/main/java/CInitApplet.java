import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/*
 *	読み込み画面
 *	Message lines from the top and a progress bar at the bottom.
 */
public class CInitApplet
{
	static final int	TEXT_XPOS=16;
	static final int	TEXT_YPOS=16;
	static final int	TEXT_SIZE=16;
	static final int	TEXT_ADDY=20;
	static final int	BAR_HEIGHT=12;
	static final int	BAR_BOTTOM=40;		// bar top is this far above the bottom

	Graphics		m_Graph;
	int				m_nWidth;
	int				m_nHeight;
	int				m_nLine;			// next message line
	int				m_nDataSize;		// total progress steps
	Font			m_Font=new Font("Dialog",Font.PLAIN,TEXT_SIZE);

	public void Init(Graphics g,int w,int h)
	{
		m_Graph=g;
		m_nWidth=w;
		m_nHeight=h;
		m_nLine=0;
		m_nDataSize=0;
	}

	// 画面を消す
	public void CreateDisplay()
	{
		m_Graph.setColor(Color.black);
		m_Graph.fillRect(0,0,m_nWidth,m_nHeight);
		m_nLine=0;
	}

	// 一行ずつ下に書く
	public void DrawText(String s)
	{
		m_Graph.setFont(m_Font);
		m_Graph.setColor(Color.white);
		m_Graph.drawString(s,TEXT_XPOS,TEXT_YPOS+m_nLine*TEXT_ADDY+m_Graph.getFontMetrics().getAscent());
		m_nLine++;
	}

	public void SetDataSize(int nSize)
	{
		m_nDataSize=nSize;
	}

	// 進み具合 nCount/m_nDataSize を描く
	public void DrawRestPercent(int nCount)
	{
		int		x=TEXT_XPOS,y=m_nHeight-BAR_BOTTOM;
		int		w=m_nWidth-TEXT_XPOS*2-64;
		int		nPer=0;

		// Before SetDataSize the total is 0: nothing is shown as done.
		if(m_nDataSize>0)nPer=nCount*100/m_nDataSize;
		if(nPer>100)nPer=100;

		m_Graph.setColor(Color.black);
		m_Graph.fillRect(x,y,m_nWidth-x,BAR_HEIGHT+TEXT_SIZE);
		m_Graph.setColor(Color.white);
		m_Graph.drawRect(x,y,w,BAR_HEIGHT);
		m_Graph.fillRect(x,y,w*nPer/100,BAR_HEIGHT);
		m_Graph.setFont(m_Font);
		m_Graph.drawString(nPer+"%",x+w+8,y+BAR_HEIGHT);
	}
}
