/*
 * Builds and runs a single AWT window in which the user types a Codice Fiscale, either 16
 * alphanumeric characters or 11 digits, and presses Controlla to have it validated by UCheckDigit
 * or UCheckNum, with the verdict shown in a message label. The frame registers itself as the only
 * listener for window, key, text, component and menu events. Each callback checks the event source
 * and forwards the event through a connEtoC wrapper that routes any Throwable to handleException.
 * Components are created lazily by their getters, so initialize must run before any handler reads
 * ivjbtnInvio directly. Typing filters the field and enables Controlla; checking or cancelling
 * disables it again until the next key press.
 */
package synerel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

import sogei.utility.CentraFinestra;
import sogei.utility.Help;
import sogei.utility.UCheckDigit;
import sogei.utility.UCheckNum;

public class Form1 extends Frame implements ActionListener, ComponentListener, KeyListener, TextListener, WindowListener {
	private Panel ivjContentsPane = null;
	private TextField ivjTxtCodFis = null;
	private String result = "";
	/**
	 * Maximum field length. The text handler trims input to it, and btnInvio_ActionPerformed
	 * treats this length as the alphanumeric form, with 11 as the numeric form.
	 */
	static final int LENTxtCodFis = 16;
	static final String DEFTITLE = "Controllo Codice Fiscale";
	/**
	 * Resolved once at class load from the working directory as
	 * user.dir/CtrlCF/help/sommario1.html. The Guida menu item opens it, while ROOTHELP2 is opened
	 * by Sorgente.
	 */
	static final String ROOTHELP1 = System.getProperty("user.dir") + System.getProperty("file.separator") + "CtrlCF"
			+ System.getProperty("file.separator") + "help" + System.getProperty("file.separator")
			+ "sommario1.html";
	static final String ROOTHELP2 = System.getProperty("user.dir") + System.getProperty("file.separator") + "CtrlCF"
			+ System.getProperty("file.separator") + "help" + System.getProperty("file.separator")
			+ "sommario2.html";
	/**
	 * Set by any non-Tab key press in the field and cleared, together with chkErr, when Panel1 is
	 * hidden.
	 */
	private boolean chkModificato = false;
	private boolean chkErr = false;
	private Panel ivjPanel1 = null;
	private Label ivjLabel31 = null;
	private Button ivjbtnAnnulla = null;
	private Button ivjbtnInvio = null;
	private ScrollPane ivjScrollPane1 = null;
	private MenuBar ivjFrIniMenuBar = null;
	private Menu ivjMenu1 = null;
	private MenuItem ivjAiuto = null;
	private MenuItem ivjSorgente = null;
	private Label ivjlblMess = null;
	private Label ivjLabel1 = null;

	public Form1() {
		super();
		initialize();
	}

	/**
	 * Calls only the Frame constructor, so unlike Form1() it creates no components, menu or
	 * listeners.
	 */
	public Form1(String title) {
		super(title);
	}

	/**
	 * Each branch compares the source with the lazily built component, so the getters return the
	 * same instances registered in initConnections; at most one branch matches.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getbtnInvio())
			connEtoC2(e);
		if (e.getSource() == getbtnAnnulla())
			connEtoC3(e);
		if (e.getSource() == getAiuto())
			connEtoC4(e);
		if (e.getSource() == getSorgente())
			connEtoC5(e);
	}

	public void aiuto_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	}

	public void aiuto_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	}

	public void aiuto_ActionPerformed2(java.awt.event.ActionEvent actionEvent) {
		Help.visualizza(ROOTHELP1);
	}

	/**
	 * Resets the form: clears the field and the message, returns focus to the field and disables
	 * Controlla until the user types again.
	 */
	public void btnAnnulla_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		getTxtCodFis().setText("");
		getTxtCodFis().setCaretPosition(1);
		getTxtCodFis().requestFocus();
		getlblMess().setText("");
		ivjbtnInvio.setEnabled(false);
	}

	/**
	 * Both checkers receive the trimmed, upper-cased text before any test, even when it is empty.
	 * The branches are then tried in order and the first failing one sets a red message. For
	 * example, a 12-character entry stops at the length test and is never passed to a checker
	 * method.
	 */
	public void btnInvio_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		UCheckDigit checkDigit = new UCheckDigit(getTxtCodFis().getText().trim().toUpperCase());
		UCheckNum checkCfNum = new UCheckNum(getTxtCodFis().getText().trim().toUpperCase());
		if (getTxtCodFis().getText().trim().equals("")) {
			getTxtCodFis().requestFocus();
			getlblMess().setText("Impostare il Codice Fiscale");
			getlblMess().setForeground(Color.red);
		} else if (getTxtCodFis().getText().trim().length() != 11
				&& getTxtCodFis().getText().trim().length() != LENTxtCodFis) {
			getTxtCodFis().requestFocus();
			getlblMess().setText("Inserire 11 o 16 caratteri nel campo Codice Fiscale");
			getlblMess().setForeground(Color.red);
		} else if (getTxtCodFis().getText().trim().length() == LENTxtCodFis && !checkDigit.controllaCorrettezza()) {
			getTxtCodFis().requestFocus();
			getlblMess().setText("Codice Fiscale errato");
			getlblMess().setForeground(Color.red);
		} else if (getTxtCodFis().getText().trim().length() == 11 && (!checkCfNum.controllaCfNum()
				|| checkCfNum.trattCfNum().charAt(0) == '2' || checkCfNum.trattCfNum().charAt(0) == '5')) {
			getTxtCodFis().requestFocus();
			getlblMess().setText("Codice Fiscale errato");
			getlblMess().setForeground(Color.red);
		} else {
			getTxtCodFis().requestFocus();
			getlblMess().setText("Codice Fiscale esatto");
			getlblMess().setForeground(Color.black);
		}
		// Disabling here means the same text cannot be rechecked until a key press re-enables the
		// button. The message is made visible because the text handler hides it on every change.
		ivjbtnInvio.setEnabled(false);
		getlblMess().setVisible(true);
	}

	public void componentHidden(ComponentEvent e) {
		if (e.getSource() == getPanel1())
			connEtoC25(e);
	}

	public void componentMoved(java.awt.event.ComponentEvent componentEvent) {
	}

	public void componentResized(java.awt.event.ComponentEvent componentEvent) {
	}

	public void componentShown(java.awt.event.ComponentEvent componentEvent) {
	}

	private void connEtoC1(WindowEvent arg1) {
		try {
			System.exit(0);
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(KeyEvent arg1) {
		try {
			this.txtCodFis_KeyPressed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Every connEtoC wrapper passes any Throwable to handleException, which prints its stack trace.
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.btnInvio_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC23(TextEvent arg1) {
		try {
			this.txtCodFis_TextValueChanged(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC25(java.awt.event.ComponentEvent arg1) {
		try {
			this.panel1_ComponentHidden(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			this.btnAnnulla_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.aiuto_ActionPerformed2(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			this.sorgente_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private boolean controlloFormale() {
		boolean errore = false;
		return errore;
	}

	private MenuItem getAiuto() {
		if (ivjAiuto == null) {
			try {
				ivjAiuto = new java.awt.MenuItem();
				ivjAiuto.setLabel("Guida");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAiuto;
	}

	private Button getbtnAnnulla() {
		if (ivjbtnAnnulla == null) {
			try {
				ivjbtnAnnulla = new java.awt.Button();
				ivjbtnAnnulla.setName("btnAnnulla");
				ivjbtnAnnulla.setBounds(144, 128, 56, 23);
				ivjbtnAnnulla.setLabel("Annulla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnAnnulla;
	}

	/**
	 * Controlla starts disabled, and only txtCodFis_KeyPressed enables it.
	 */
	private Button getbtnInvio() {
		if (ivjbtnInvio == null) {
			try {
				ivjbtnInvio = new java.awt.Button();
				ivjbtnInvio.setName("btnInvio");
				ivjbtnInvio.setBounds(243, 128, 56, 23);
				ivjbtnInvio.setEnabled(false);
				ivjbtnInvio.setLabel("Controlla");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjbtnInvio;
	}

	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(new BorderLayout());
				// This nested getter call returns the field already assigned above, so no second
				// panel is built; getPanel1 and getScrollPane1 follow the same pattern.
				getContentsPane().add(getScrollPane1(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	private MenuBar getFrIniMenuBar() {
		if (ivjFrIniMenuBar == null) {
			try {
				ivjFrIniMenuBar = new java.awt.MenuBar();
				ivjFrIniMenuBar.add(getMenu1());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFrIniMenuBar;
	}

	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new java.awt.Font("dialog", Font.ITALIC, 12));
				ivjLabel1.setText("(alfanumerico 16 caratteri o numerico 11 cifre)");
				ivjLabel1.setBounds(81, 56, 270, 13);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}

	private Label getLabel31() {
		if (ivjLabel31 == null) {
			try {
				ivjLabel31 = new java.awt.Label();
				ivjLabel31.setName("Label31");
				ivjLabel31.setFont(new java.awt.Font("dialog", Font.BOLD, 14));
				ivjLabel31.setText("Digitare il Codice Fiscale");
				ivjLabel31.setBounds(135, 28, 184, 23);
				ivjLabel31.setVisible(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel31;
	}

	private Label getlblMess() {
		if (ivjlblMess == null) {
			try {
				ivjlblMess = new java.awt.Label();
				ivjlblMess.setName("lblMess");
				ivjlblMess.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
				ivjlblMess.setText("");
				ivjlblMess.setBounds(25, 158, 389, 23);
				ivjlblMess.setForeground(java.awt.Color.red);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjlblMess;
	}

	private Menu getMenu1() {
		if (ivjMenu1 == null) {
			try {
				ivjMenu1 = new java.awt.Menu();
				ivjMenu1.setActionCommand("Help");
				ivjMenu1.setLabel("Sommario");
				ivjMenu1.add(getAiuto());
				ivjMenu1.add(getSorgente());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenu1;
	}

	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new Panel();
				ivjPanel1.setName("Panel1");
				// With a null layout, each child is placed by the absolute bounds set in its
				// getter, inside this 400 by 175 area.
				ivjPanel1.setLayout(null);
				ivjPanel1.setBackground(java.awt.Color.lightGray);
				ivjPanel1.setBounds(0, 0, 400, 175);
				ivjPanel1.setVisible(true);
				getPanel1().add(getLabel31(), getLabel31().getName());
				getPanel1().add(getTxtCodFis(), getTxtCodFis().getName());
				getPanel1().add(getbtnInvio(), getbtnInvio().getName());
				getPanel1().add(getbtnAnnulla(), getbtnAnnulla().getName());
				getPanel1().add(getlblMess(), getlblMess().getName());
				getPanel1().add(getLabel1(), getLabel1().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	private ScrollPane getScrollPane1() {
		if (ivjScrollPane1 == null) {
			try {
				// No scrollbars are shown, so Panel1's fixed area is clipped if the frame is
				// smaller.
				ivjScrollPane1 = new ScrollPane(java.awt.ScrollPane.SCROLLBARS_NEVER);
				ivjScrollPane1.setName("ScrollPane1");
				ivjScrollPane1.setVisible(true);
				getScrollPane1().add(getPanel1(), getPanel1().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPane1;
	}

	private MenuItem getSorgente() {
		if (ivjSorgente == null) {
			try {
				ivjSorgente = new java.awt.MenuItem();
				ivjSorgente.setLabel("Sorgente");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSorgente;
	}

	private TextField getTxtCodFis() {
		if (ivjTxtCodFis == null) {
			try {
				ivjTxtCodFis = new java.awt.TextField();
				ivjTxtCodFis.setName("TxtCodFis");
				ivjTxtCodFis.setBackground(java.awt.Color.white);
				ivjTxtCodFis.setBounds(108, 86, 229, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTxtCodFis;
	}

	/**
	 * All exceptions caught by the getters and connEtoC wrappers end here and are only printed to
	 * standard output. A failing handler therefore leaves the form in whatever state it had
	 * reached.
	 */
	private void handleException(Throwable exception) {
		exception.printStackTrace(System.out);
	}

	/**
	 * The frame itself is the sole listener for every component, which is why each callback has to
	 * test the event source.
	 */
	private void initConnections() throws java.lang.Exception {
		this.addWindowListener(this);
		getTxtCodFis().addKeyListener(this);
		getTxtCodFis().addTextListener(this);
		getPanel1().addComponentListener(this);
		getbtnInvio().addActionListener(this);
		getbtnAnnulla().addActionListener(this);
		getAiuto().addActionListener(this);
		getSorgente().addActionListener(this);
	}

	private void initialize() {
		try {
			// Calling getPanel1 first builds the whole panel with its labels, field and buttons,
			// so ivjbtnInvio exists before any handler reads it directly.
			getPanel1().setVisible(true);
			setName("FrIni");
			setMenuBar(getFrIniMenuBar());
			setLayout(new BorderLayout());
			setBackground(java.awt.Color.lightGray);
			setSize(433, 250);
			setTitle(DEFTITLE);
			add(getContentsPane(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Centering runs outside the try and after setSize, so the window is centered on its final
		// size even if setup threw.
		CentraFinestra centra = new CentraFinestra(this);
		centra.centraFinestra();
	}

	private void inizializzaCampi() {
		getTxtCodFis().setText("");
		getLabel31().setVisible(true);
		getlblMess().setVisible(true);
	}

	/**
	 * Returns false if any digit appears at or before index lCampo, because lastIndexOf(s, lCampo)
	 * searches backwards from that index. For "AB3", lCampo 1 gives true and lCampo 2 gives false.
	 * The first test returns the same result the loop would give for "0".
	 */
	public boolean isAlphabetic(String valCampo, int lCampo) {
		int appo = 0;
		String[] number = new String[10];
		number[0] = "0";
		number[1] = "1";
		number[2] = "2";
		number[3] = "3";
		number[4] = "4";
		number[5] = "5";
		number[6] = "6";
		number[7] = "7";
		number[8] = "8";
		number[9] = "9";
		if (lCampo == 0 && valCampo.equals("0"))
			return false;
		for (int ind = 0; ind < 10; ind++) {
			appo = valCampo.lastIndexOf(number[ind], lCampo);
			if (appo >= 0) {
				return false;
			}
		}
		return true;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getSource() == getTxtCodFis())
			connEtoC12(e);
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public static void main(String[] args) {
		try {
			Form1 aForm1;
			aForm1 = new Form1();
			// optional window closer, only present in the IBM development environment
			try {
				Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
				Class[] parmTypes = { Window.class };
				Object[] parms = { aForm1 };
				Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (Throwable exception) {
			}
			aForm1.setVisible(true);
		} catch (Throwable exception) {
			// The message goes to standard error while the stack trace goes to standard output.
			System.err.println("Eccezione occorsa in main() di java.awt.Frame");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Puts Panel1 back into the scroll pane, which holds a single child, makes it visible and
	 * returns focus to the field.
	 */
	public void mostraPanel1() {
		getScrollPane1().add(getPanel1(), getPanel1().getName());
		getPanel1().setVisible(true);
		getTxtCodFis().requestFocus();
	}

	/**
	 * Runs when Panel1 fires componentHidden. It restores the default title and clears both flags.
	 */
	public void panel1_ComponentHidden(java.awt.event.ComponentEvent componentEvent) {
		setTitle(DEFTITLE);
		setChkErr(false);
		setChkModificato(false);
	}

	/**
	 * Stores the flag and returns the value just stored.
	 */
	public boolean setChkErr(boolean valore) {
		this.chkErr = valore;
		return chkErr;
	}

	public boolean setChkModificato(boolean valore) {
		this.chkModificato = valore;
		return chkModificato;
	}

	public void sorgente_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		Help.visualizza(ROOTHELP2);
	}

	public void textValueChanged(TextEvent e) {
		if (e.getSource() == getTxtCodFis())
			connEtoC23(e);
	}

	/**
	 * AWT delivers keyPressed before the text changes, so this enables Controlla on any key, Tab
	 * included. If the key empties the field, txtCodFis_TextValueChanged then disables the button
	 * again.
	 */
	public void txtCodFis_KeyPressed(KeyEvent keyEvent) {
		if ((keyEvent.getKeyCode() != java.awt.event.KeyEvent.VK_TAB))
			chkModificato = true;
		ivjbtnInvio.setEnabled(true);
	}

	/**
	 * Called after each edit. An empty field disables Controlla and any previous verdict is
	 * hidden, then the part of the text before the caret is filtered.
	 */
	public void txtCodFis_TextValueChanged(TextEvent textEvent) {
		int pos = 0;
		if (getTxtCodFis().getText().trim().equals("")) {
			ivjbtnInvio.setEnabled(false);
		}
		getlblMess().setVisible(false);
		pos = getTxtCodFis().getCaretPosition();
		// drop the characters just typed or pasted that are not letters or digits, or that make the
		// field too long
		String prima = getTxtCodFis().getText().substring(0, pos).replaceAll("[^\\p{L}\\p{Nd}]", "");
		// Something was removed, so the text becomes the filtered prefix plus the untouched rest,
		// and the caret moves back. For "AB-C" with the caret at 3, prima is "AB" and the field
		// becomes "ABC" with the caret at 2. Characters after the caret are not filtered.
		if (prima.length() < pos) {
			getTxtCodFis().setText((prima
					+ getTxtCodFis().getText().substring(pos, getTxtCodFis().getText().length())));
			getTxtCodFis().setCaretPosition(prima.length());
		} else if (getTxtCodFis().getText().length() > LENTxtCodFis) {
			getTxtCodFis().setText((getTxtCodFis().getText()
					.substring(0, pos + LENTxtCodFis - getTxtCodFis().getText().length())
					+ getTxtCodFis().getText().substring(pos, getTxtCodFis().getText().length())));
			requestFocus();
		}
	}

	public void windowActivated(java.awt.event.WindowEvent e) {
	}

	public void windowClosed(java.awt.event.WindowEvent e) {
	}

	/**
	 * Only closing this frame triggers connEtoC1, which ends the process through System.exit.
	 */
	public void windowClosing(WindowEvent e) {
		if (e.getSource() == this)
			connEtoC1(e);
	}

	public void windowDeactivated(java.awt.event.WindowEvent e) {
	}

	public void windowDeiconified(java.awt.event.WindowEvent e) {
	}

	public void windowIconified(java.awt.event.WindowEvent e) {
	}

	public void windowOpened(java.awt.event.WindowEvent e) {
	}
}
