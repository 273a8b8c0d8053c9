import java.awt.Button;
import java.awt.Font;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 *	パスワードパネル
 *	A text area with OK and Cancel buttons over the applet, to type in
 *	passwords (one per line) or to show a saved one for copying.
 */
public class CPassWordPanel extends CWinEntry
{
	static final int	PANEL_XPOS=40;
	static final int	PANEL_YPOS=80;
	static final int	PANEL_WIDTH=560;
	static final int	PANEL_HEIGHT=200;
	static final int	BTN_WIDTH=96;
	static final int	BTN_HEIGHT=28;

	public volatile boolean	m_bBtnOK;
	public volatile boolean	m_bBtnCancel;

	TextArea				m_TextArea;
	Button					m_BtnOK;
	Button					m_BtnCancel;

	// 部品を作る (once, hidden)
	public void CreatePassPanel()
	{
		m_TextArea=new TextArea("",Def.PASSWORD_HEIGHT,Def.PASSWORD_WIDTH,TextArea.SCROLLBARS_VERTICAL_ONLY);
		m_TextArea.setFont(new Font("Monospaced",Font.PLAIN,14));
		m_BtnOK=new Button("OK");
		m_BtnCancel=new Button("Cancel");

		m_BtnOK.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){ m_bBtnOK=true; }
		});
		m_BtnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){ m_bBtnCancel=true; }
		});

		setLayout(null);
		m_TextArea.setBounds(PANEL_XPOS,PANEL_YPOS,PANEL_WIDTH,PANEL_HEIGHT);
		m_BtnOK.setBounds(Def.SCR_WIDTH_SLG/2-BTN_WIDTH-8,PANEL_YPOS+PANEL_HEIGHT+8,BTN_WIDTH,BTN_HEIGHT);
		m_BtnCancel.setBounds(Def.SCR_WIDTH_SLG/2+8,PANEL_YPOS+PANEL_HEIGHT+8,BTN_WIDTH,BTN_HEIGHT);

		m_TextArea.setVisible(false);
		m_BtnOK.setVisible(false);
		m_BtnCancel.setVisible(false);
		add(m_TextArea);
		add(m_BtnOK);
		add(m_BtnCancel);
	}

	// 入力モード: editable text, OK and Cancel
	public void CreateInputPass()
	{
		m_TextArea.setText("");
		m_TextArea.setEditable(true);
		m_TextArea.setVisible(true);
		m_BtnOK.setVisible(true);
		m_BtnCancel.setVisible(true);
		m_TextArea.requestFocus();
	}

	// 出力モード: the password to copy, OK only
	public void CreateOutputPass(String strPass)
	{
		m_TextArea.setText(strPass);
		m_TextArea.setEditable(false);
		m_TextArea.setVisible(true);
		m_BtnOK.setVisible(true);
		m_BtnCancel.setVisible(false);
		m_TextArea.selectAll();
		m_TextArea.requestFocus();
	}

	public String GetInputPass()
	{
		return(m_TextArea.getText());
	}

	// 隠す (may be called again when already hidden)
	public void ReleasePanel()
	{
		m_TextArea.setVisible(false);
		m_BtnOK.setVisible(false);
		m_BtnCancel.setVisible(false);
		m_nMouseLeft=2;		// the click that opened the panel is used
		requestFocus();
	}
}
