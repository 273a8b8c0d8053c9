/*
 * An applet base that owns the offscreen image, gathers mouse and key input from AWT listener
 * threads into volatile fields that the game loop polls, and provides 2D drawing, sound, image
 * loading, floating text and the window list. All drawing goes to m_OffsGraph, and paint copies
 * m_OffsImage to the screen when repaint is requested, as WaitRepaint does. Create must run before
 * any drawing or input use, InitSound before LoadSe, and CreateMediaT before AddMediaT. Sound and
 * text objects rely on per-frame calls: ClearSeFlag re-arms effects, and DrawTextObject ages the
 * floating text.
 */
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

/*
 *	アプレットの基本クラス
 *	Offscreen buffer, input, 2D drawing, sound, media tracker, text objects,
 *	stop display and the window list.
 */
public class CWinEntry extends java.applet.Applet
{
	/**
	 * Each text object is drawn TEXT_LIFE times and then removed, rising from 0 to TEXT_LIFE-1
	 * pixels above its start.
	 */
	static final int	TEXT_LIFE=25;		// text object life in frames (about 1 s at 40 ms)
	static final int	TEXT_SIZE=16;		// text object font size
	static final float	TEXT_HEIGHT=200.0f;	// text objects sit this high over the given position

	// 画面
	public Image			m_OffsImage;
	/**
	 * Every 2D helper here draws through this Graphics, and paint shows its image.
	 */
	public Graphics			m_OffsGraph;
	public Image			m_BackImage;
	public Graphics			m_BackGraph;
	/**
	 * DrawTextObject uses this to project world positions to the screen.
	 */
	public CDrawMap			m_Render;
	public Thread			m_Thread;

	// 入力 (mouse: 0 none, 1 new press not yet handled, 2 handled)
	public volatile int		m_nMouseLeft;
	public volatile int		m_nMouseRight;
	public volatile int		m_nMouseX;
	public volatile int		m_nMouseY;
	/**
	 * Set by any key press, mapped or not, and by a left press. Only ClearKey resets it.
	 */
	volatile boolean		m_bInputKey;		// a key or left click since ClearKey
	/**
	 * Indexed by Def.KEY_* ids from GetKeyID. Holds 1 while the key is down, 0 after release.
	 */
	int						m_anKeyDown[]=new int[Def.MAX_KEY];

	public int				m_nStopDisplay;
	public boolean			m_bSafeMode;

	// 描画
	Color					m_Color=Color.white;
	int						m_nFontSize=16;
	Font					m_Font;

	// 効果音
	AudioClip				m_aSe[];
	int						m_nSeCount;
	/**
	 * One guard per slot. PlaySeG sets it, and ClearSeFlag clears all of them.
	 */
	boolean					m_abSePlay[];		// already started this frame

	// メディアトラッカー
	MediaTracker			m_MediaT;
	/**
	 * Keeps each Image under its ID, so DelMediaT can hand the same object back to removeImage.
	 */
	Image					m_aMediaImg[];

	// テキストオブジェクト
	ArrayList<CTextObj>		m_TextObj=new ArrayList<CTextObj>();

	// ウィンドウリスト
	ArrayList<CWindow>		m_WinList=new ArrayList<CWindow>();

	static class CTextObj
	{
		String			m_str;
		D3DXVECTOR3		m_vPos;
		Color			m_Color;
		/**
		 * Frames this object has been drawn so far. It also sets how far the text has risen.
		 */
		int				m_nCount;
	}

	//----------------------------------------------------------------------
	// 初期化
	//----------------------------------------------------------------------
	public void Create()
	{
		// Both buffers are screen-sized TYPE_INT_RGB images.
		m_OffsImage=new BufferedImage(Def.SCR_WIDTH_SLG,Def.SCR_HEIGHT_SLG,BufferedImage.TYPE_INT_RGB);
		m_OffsGraph=m_OffsImage.getGraphics();
		m_BackImage=new BufferedImage(Def.SCR_WIDTH_SLG,Def.SCR_HEIGHT_SLG,BufferedImage.TYPE_INT_RGB);
		m_BackGraph=m_BackImage.getGraphics();

		m_nMouseLeft=0;
		m_nMouseRight=0;
		m_nStopDisplay=0;
		m_bSafeMode=false;

		addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				// The position is stored on the press too, so a click made without a prior move
				// still has the right coordinates.
				m_nMouseX=e.getX();
				m_nMouseY=e.getY();
				if(e.getButton()==MouseEvent.BUTTON1){
					m_nMouseLeft=1;
					m_bInputKey=true;
				}
				else if(e.getButton()==MouseEvent.BUTTON3)m_nMouseRight=1;
				// Taking focus on a click sends later key events to the applet, for example after
				// the password text area had focus.
				requestFocus();
			}
			public void mouseReleased(MouseEvent e){
				// A release always returns to 0, whether or not the press was handled, so the next
				// press reads as new (1).
				if(e.getButton()==MouseEvent.BUTTON1)m_nMouseLeft=0;
				else if(e.getButton()==MouseEvent.BUTTON3)m_nMouseRight=0;
			}
		});
		addMouseMotionListener(new MouseAdapter(){
			public void mouseMoved(MouseEvent e){
				m_nMouseX=e.getX();
				m_nMouseY=e.getY();
			}
			public void mouseDragged(MouseEvent e){
				m_nMouseX=e.getX();
				m_nMouseY=e.getY();
			}
		});
		addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				int		n=GetKeyID(e.getKeyCode());

				// Key auto-repeat only rewrites 1. Keys that are not mapped still set m_bInputKey.
				if(n>=0)m_anKeyDown[n]=1;
				m_bInputKey=true;
			}
			public void keyReleased(KeyEvent e){
				int		n=GetKeyID(e.getKeyCode());

				if(n>=0)m_anKeyDown[n]=0;
			}
		});
		// AWT delivers key events only to a focusable component that has focus.
		setFocusable(true);
		requestFocus();
	}

	// Java key code to Def.KEY_* id (-1 for other keys)
	static int GetKeyID(int nCode)
	{
		switch(nCode){
		case KeyEvent.VK_UP:	return(Def.KEY_UP);
		case KeyEvent.VK_RIGHT:	return(Def.KEY_RIGHT);
		case KeyEvent.VK_DOWN:	return(Def.KEY_DOWN);
		case KeyEvent.VK_LEFT:	return(Def.KEY_LEFT);
		case KeyEvent.VK_Z:		return(Def.KEY_Z);
		case KeyEvent.VK_X:		return(Def.KEY_X);
		case KeyEvent.VK_C:		return(Def.KEY_C);
		case KeyEvent.VK_S:		return(Def.KEY_S);
		case KeyEvent.VK_SPACE:	return(Def.KEY_SPACE);
		case KeyEvent.VK_1:		return(Def.KEY_1);
		case KeyEvent.VK_2:		return(Def.KEY_2);
		case KeyEvent.VK_3:		return(Def.KEY_3);
		case KeyEvent.VK_SHIFT:	return(Def.KEY_SHIFT);
		}
		return(-1);
	}

	//----------------------------------------------------------------------
	// 表示
	//----------------------------------------------------------------------
	public void paint(Graphics g)
	{
		// paint can be called before Create has made the buffer.
		if(m_OffsImage!=null)g.drawImage(m_OffsImage,0,0,this);
	}

	public void update(Graphics g)
	{
		// AWT's default update clears the component before painting. Going straight to paint
		// avoids a blank flash between frames.
		paint(g);
	}

	// 画面を更新して待つ
	public void WaitRepaint(int nTime)
	{
		repaint();
		// repaint only queues a paint, so the sleep gives the AWT thread time to copy the buffer.
		// An interrupt just cuts the wait short.
		Wait(nTime);
	}

	public void Wait(int nTime)
	{
		try{
			Thread.sleep(nTime);
		}catch(InterruptedException e){
		}
	}

	public void SetStopDisplay()
	{
		m_nStopDisplay=1;
	}

	public void ResetStopDisplay()
	{
		m_nStopDisplay=0;
	}

	public String GetModelFileName(int nNo,int nKind)
	{
		// Kind 0 gives map models and any other kind gives character models. For example, (7, 0)
		// gives "model/map_007".
		if(nKind==0)return(String.format("model/map_%03d",nNo));
		return(String.format("model/chr_%03d",nNo));
	}

	//----------------------------------------------------------------------
	// キー入力
	//----------------------------------------------------------------------
	public void ClearKey()
	{
		m_bInputKey=false;
	}

	public boolean CheckInputKey()
	{
		return(m_bInputKey);
	}

	// 0 when the key is up, greater than 0 while it is held
	public int CheckKeyDown(int nKey)
	{
		return(m_anKeyDown[nKey]);
	}

	//----------------------------------------------------------------------
	// ２Ｄ描画 (m_OffsGraph, screen coordinates)
	//----------------------------------------------------------------------
	public void SetColor(Color c)
	{
		m_Color=c;
	}

	public void FillRect(int x,int y,int w,int h)
	{
		// The colour is set again on every call, because DrawString leaves its own text colour in
		// m_OffsGraph.
		m_OffsGraph.setColor(m_Color);
		m_OffsGraph.fillRect(x,y,w,h);
	}

	public void FillRoundRect(int x,int y,int w,int h,int r)
	{
		m_OffsGraph.setColor(m_Color);
		m_OffsGraph.fillRoundRect(x,y,w,h,r,r);
	}

	public void DrawRect(int x,int y,int w,int h)
	{
		m_OffsGraph.setColor(m_Color);
		m_OffsGraph.drawRect(x,y,w,h);
	}

	public void SetFontSize(int nSize)
	{
		m_nFontSize=nSize;
	}

	// フォントを選ぶ
	FontMetrics SetFont(int nSize)
	{
		// The font is cached and rebuilt only when the size changes. The family and style never
		// change, so the size alone is the cache key.
		if((m_Font==null)||(m_Font.getSize()!=nSize))m_Font=new Font("Dialog",Font.PLAIN,nSize);
		m_OffsGraph.setFont(m_Font);
		return(m_OffsGraph.getFontMetrics());
	}

	// y is the top of the text; bFrame adds a one-pixel dark frame
	void DrawString(int x,int y,String s,int nSize,Color c,boolean bCenter,boolean bFrame)
	{
		FontMetrics	fm=SetFont(nSize);
		int			i,j;

		// Centring shifts x left by half the measured width. Adding the ascent turns the given top
		// of the text into the baseline that drawString expects.
		if(bCenter)x-=fm.stringWidth(s)/2;
		y+=fm.getAscent();

		if(bFrame){
			m_OffsGraph.setColor(Color.black);
			// Black copies are drawn at all eight one-pixel offsets (the 3 by 3 block minus its
			// centre), and the coloured string is drawn last on top.
			for(i=-1;i<=1;i++)
				for(j=-1;j<=1;j++)
					if((i!=0)||(j!=0))m_OffsGraph.drawString(s,x+i,y+j);
		}
		m_OffsGraph.setColor(c);
		m_OffsGraph.drawString(s,x,y);
	}

	public void DrawFont(int x,int y,String s,int nSize,Color c)
	{
		DrawString(x,y,s,nSize,c,false,false);
	}

	public void DrawFontC(int x,int y,String s,int nSize,Color c)
	{
		DrawString(x,y,s,nSize,c,true,false);
	}

	public void DrawFontF(int x,int y,String s,Color c)
	{
		// Uses the size last set with SetFontSize rather than a parameter.
		DrawString(x,y,s,m_nFontSize,c,false,true);
	}

	public void DrawFontCF(int x,int y,String s,int nSize,Color c)
	{
		DrawString(x,y,s,nSize,c,true,true);
	}

	//----------------------------------------------------------------------
	// テキストオブジェクト (damage numbers over the field)
	//----------------------------------------------------------------------
	public void RecTextObj(String s,D3DXVECTOR3 vPos,Color c)
	{
		CTextObj	o=new CTextObj();

		o.m_str=s;
		// The position is copied before TEXT_HEIGHT is added, so the caller's vector is left
		// unchanged.
		o.m_vPos=new D3DXVECTOR3(vPos);
		o.m_vPos.y+=TEXT_HEIGHT;
		o.m_Color=c;
		o.m_nCount=0;
		m_TextObj.add(o);
	}

	// 描画して時間を進める
	public void DrawTextObject()
	{
		int				i;
		CTextObj		o;
		D3DXVECTOR3		v;

		for(i=0;i<m_TextObj.size();){
			o=m_TextObj.get(i);
			// The index only advances when nothing is removed, because remove shifts the next
			// object into slot i.
			v=m_Render.Get3DPosBW(o.m_vPos);
			// Rises one pixel a frame.
			DrawFontCF((int)v.x,(int)v.y-TEXT_SIZE-o.m_nCount,o.m_str,TEXT_SIZE,o.m_Color);
			if((++o.m_nCount)>=TEXT_LIFE)m_TextObj.remove(i);
			else i++;
		}
	}

	public void ClearTextObj()
	{
		m_TextObj.clear();
	}

	//----------------------------------------------------------------------
	// 効果音 (slot i = the i-th LoadSe; PlaySe ids are Def.SE_*)
	//----------------------------------------------------------------------
	public void InitSound()
	{
		m_aSe=new AudioClip[Def.MAX_SE];
		m_abSePlay=new boolean[Def.MAX_SE];
		m_nSeCount=0;
	}

	public boolean LoadSe(int nCode)
	{
		AudioClip	clip;

		// The file name comes from the code (5 gives "se/se_005.wav"), but the slot is the load
		// order. If a load fails, no slot is used, and every later effect moves down one slot.
		clip=getAudioClip(getCodeBase(),String.format("se/se_%03d.wav",nCode));
		if(clip==null)return(false);
		m_aSe[m_nSeCount++]=clip;
		return(true);
	}

	public void PlaySe(int nID)
	{
		PlaySeG(nID);
	}

	// Returns the handle for StopSeID, or SEID_NONE when nothing is loaded there.
	public int PlaySeG(int nID)
	{
		// Ids at or above the number of clips loaded so far are refused.
		if((nID<0)||(nID>=m_nSeCount))return(Def.SEID_NONE);
		// The same effect is started only once a frame.
		if(!m_abSePlay[nID]){
			// Once started, a slot stays blocked until ClearSeFlag runs, even if the clip has
			// finished.
			m_abSePlay[nID]=true;
			m_aSe[nID].play();
		}
		return(nID);
	}

	public void StopSeID(int nHandle)
	{
		// The handle is the slot index that PlaySeG returned.
		m_aSe[nHandle].stop();
	}

	public void StopAllSound()
	{
		int		i;

		for(i=0;i<m_nSeCount;i++)m_aSe[i].stop();
	}

	// 演奏中チェックを解除
	public void ClearSeFlag()
	{
		int		i;

		for(i=0;i<m_abSePlay.length;i++)m_abSePlay[i]=false;
	}

	//----------------------------------------------------------------------
	// メディアトラッカー
	//----------------------------------------------------------------------
	public void CreateMediaT(int nCount)
	{
		m_MediaT=new MediaTracker(this);
		m_aMediaImg=new Image[nCount];
	}

	public void AddMediaT(Image img,int nID)
	{
		m_aMediaImg[nID]=img;
		m_MediaT.addImage(img,nID);
	}

	// true when the image is loaded without error
	public boolean WaitMediaT(int nID)
	{
		try{
			// waitForID blocks until every image under this ID has finished loading or has failed.
			// An interrupt is reported as failure.
			m_MediaT.waitForID(nID);
		}catch(InterruptedException e){
			return(false);
		}
		return(!m_MediaT.isErrorID(nID));
	}

	public void DelMediaT(int nID)
	{
		m_MediaT.removeImage(m_aMediaImg[nID],nID);
	}

	//----------------------------------------------------------------------
	// ウィンドウ
	//----------------------------------------------------------------------
	// Registering keeps the window's state; a window is entered only once.
	public void EntryWindow(CWindow w)
	{
		if(!m_WinList.contains(w))m_WinList.add(w);
	}

	public void ReleaseWindow(CWindow w)
	{
		m_WinList.remove(w);
	}

	// Runs every window in entry order.
	public void RunWindow()
	{
		// The list is copied first, so a Run that enters or releases windows does not disturb this
		// pass.
		CWindow		a[]=m_WinList.toArray(new CWindow[0]);
		int			i;

		for(i=0;i<a.length;i++)a[i].Run();
	}

	// true while any window opens or closes
	public boolean IsOpenCloseWindow()
	{
		int		i;

		// Only windows that are opening, closing or iconifying count. Fully open and closed
		// windows do not.
		for(i=0;i<m_WinList.size();i++)
			if(m_WinList.get(i).IsMove())return(true);
		return(false);
	}
}
