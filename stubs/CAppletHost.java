/*
 *	Stand-in for the applet host (a browser's applet plug-in or appletviewer), which no longer exists.
 *	It does the host's part and no more: a 640x400 Frame holding the ARpg, an AppletStub whose code base
 *	is the classes root (where the data sit), an AppletContext that loads images and sounds from URLs,
 *	then init() and start(). Closing the window ends the program.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class CAppletHost implements AppletStub, AppletContext
{
	private final Applet	m_Applet;
	private final URL		m_CodeBase;

	CAppletHost(Applet applet) throws Exception
	{
		m_Applet=applet;
		URL	loc=CAppletHost.class.getProtectionDomain().getCodeSource().getLocation();
		m_CodeBase=loc.getPath().endsWith(".jar") ? new URL("jar:"+loc+"!/") : loc;
	}

	/*
	 *	Opens the window, hands the applet its stub and runs init() and start().
	 */
	static ARpg Open() throws Exception
	{
		ARpg	app=new ARpg();
		app.setStub(new CAppletHost(app));

		Frame	frame=new Frame("ARpg");
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){ System.exit(0); }
		});
		app.setPreferredSize(new java.awt.Dimension(Def.SCR_WIDTH_SLG,Def.SCR_HEIGHT_SLG));
		frame.add(app);
		frame.pack();
		frame.setResizable(false);
		frame.setVisible(true);

		app.init();
		app.start();
		return	app;
	}

	public static void main(String[] args) throws Exception
	{
		Open();
	}

	// AppletStub
	public boolean isActive(){					return	true;	}
	public URL getDocumentBase(){				return	m_CodeBase;	}
	public URL getCodeBase(){					return	m_CodeBase;	}
	public String getParameter(String name){	return	null;	}
	public AppletContext getAppletContext(){	return	this;	}
	public void appletResize(int w,int h){		}

	// AppletContext
	public AudioClip getAudioClip(URL url){		return	Applet.newAudioClip(url);	}
	public Image getImage(URL url){				return	Toolkit.getDefaultToolkit().getImage(url);	}
	public Applet getApplet(String name){		return	null;	}
	public Enumeration<Applet> getApplets(){	return	Collections.enumeration(Collections.singletonList(m_Applet));	}
	public void showDocument(URL url){			}
	public void showDocument(URL url,String target){	}
	public void showStatus(String status){		}
	public void setStream(String key,InputStream stream){	}
	public InputStream getStream(String key){	return	null;	}
	public Iterator<String> getStreamKeys(){	return	Collections.emptyIterator();	}
}
