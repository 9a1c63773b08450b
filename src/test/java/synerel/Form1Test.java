/*
 * Drives Form1 without a user: components are found by name, the form's listener methods are
 * called directly with hand-built events, and the tests read back the field, message label, Invio
 * state, menu and help windows. avvia builds a fresh form before each test and chiudi disposes
 * every frame afterwards, help windows included.
 */
package synerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Form1Test {
	private Form1 form;
	private TextField campo;
	private Button invio;
	private Button annulla;
	private Label messaggio;

	@Before
	public void avvia() {
		form = new Form1();
		campo = (TextField) trova(form, "TxtCodFis");
		invio = (Button) trova(form, "btnInvio");
		annulla = (Button) trova(form, "btnAnnulla");
		messaggio = (Label) trova(form, "lblMess");
	}

	@After
	public void chiudi() {
		for (Frame finestra : Frame.getFrames())
			finestra.dispose();
	}

	/**
	 * Depth-first search for the first component with this name; it returns null when none
	 * matches, so a renamed component leaves its field null and its first use throws.
	 */
	private static Component trova(Container contenitore, String nome) {
		for (Component figlio : contenitore.getComponents()) {
			if (nome.equals(figlio.getName()))
				return figlio;
			Component trovato = (figlio instanceof Container) ? trova((Container) figlio, nome) : null;
			if (trovato != null)
				return trovato;
		}
		return null;
	}

	private void controlla(String codice) {
		campo.setText(codice);
		// Passes the Invio button as source and its label as command, as a click would.
		form.actionPerformed(new ActionEvent(invio, ActionEvent.ACTION_PERFORMED, invio.getLabel()));
	}

	private void esito(String codice, String testo, Color colore) {
		controlla(codice);
		// The code doubles as the assertion message, so a failure names its input.
		assertEquals(codice, testo, messaggio.getText());
		assertEquals(codice, colore, messaggio.getForeground());
	}

	private void scrivi(String testo, int cursore) {
		campo.setText(testo);
		campo.setCaretPosition(cursore);
		form.textValueChanged(new TextEvent(campo, TextEvent.TEXT_VALUE_CHANGED));
	}

	@Test
	public void avvio() {
		Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals("Controllo Codice Fiscale", form.getTitle());
		// The form's centre must lie within one pixel of the screen's centre, allowing for halved
		// odd sizes.
		assertEquals(schermo.width / 2.0, form.getX() + form.getWidth() / 2.0, 1);
		assertEquals(schermo.height / 2.0, form.getY() + form.getHeight() / 2.0, 1);
		assertFalse(invio.isEnabled());
		Menu sommario = form.getMenuBar().getMenu(0);
		assertEquals("Sommario", sommario.getLabel());
		assertEquals("Guida", sommario.getItem(0).getLabel());
		assertEquals("Sorgente", sommario.getItem(1).getLabel());
	}

	@Test
	public void codiceDiSediciCaratteri() {
		// Codes are typed in lower case, so this also covers the form's handling of case.
		esito("rssmra80a01h501u", "Codice Fiscale esatto", Color.black);
		esito("rssmra80a01h501a", "Codice Fiscale errato", Color.red);
	}

	@Test
	public void codiceNumerico() {
		esito("12345678903", "Codice Fiscale esatto", Color.black);
		esito("12345678901", "Codice Fiscale errato", Color.red);
		// Both codes carry the right check digit under UCheckNum's rule (sums 48 and 45, giving 2
		// and 5), so their rejection covers a further check the form makes beyond the check digit.
		esito("51234567892", "Codice Fiscale errato", Color.red);
		esito("21234567895", "Codice Fiscale errato", Color.red);
	}

	@Test
	public void errori() {
		esito("", "Impostare il Codice Fiscale", Color.red);
		esito("RSSMRA80A01H501", "Inserire 11 o 16 caratteri nel campo Codice Fiscale", Color.red);
	}

	@Test
	public void regoleDelCampo() {
		form.keyPressed(new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		assertTrue(invio.isEnabled());
		// Each step sets the text with the caret at its end; the form must drop non-alphanumeric
		// characters and cut anything past 16.
		scrivi("AB#C", 3);
		assertEquals("ABC", campo.getText());
		scrivi("ABCDEFGHIJKLMNOPQ", 17);
		assertEquals("ABCDEFGHIJKLMNOP", campo.getText());
		scrivi("RSS MRA-80", 10);
		assertEquals("RSSMRA80", campo.getText());
		scrivi("ABCDEFGHIJKLMNOPQRS", 19);
		assertEquals("ABCDEFGHIJKLMNOP", campo.getText());
		scrivi("", 0);
		assertFalse(invio.isEnabled());

		// Annulla must clear the field and message and disable Invio, even after a check and a key
		// press.
		controlla("ABC");
		form.keyPressed(new KeyEvent(campo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		form.actionPerformed(new ActionEvent(annulla, ActionEvent.ACTION_PERFORMED, annulla.getLabel()));
		assertEquals("", campo.getText());
		assertEquals("", messaggio.getText());
		assertFalse(invio.isEnabled());
	}

	private void apri(int voce, String testo) {
		MenuItem item = form.getMenuBar().getMenu(0).getItem(voce);
		form.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel()));
		JFrame pagina = null;
		// The help page is taken to be the visible frame other than the form; if none is open,
		// pagina stays null and the test fails.
		for (Frame finestra : Frame.getFrames())
			if (finestra != form && finestra.isVisible())
				pagina = (JFrame) finestra;
		JScrollPane scorrimento = (JScrollPane) pagina.getContentPane().getComponent(0);
		assertTrue(((JEditorPane) scorrimento.getViewport().getView()).getText().contains(testo));
		// Closing through a WINDOW_CLOSING event must dispose the page, which rests on Help's
		// DISPOSE_ON_CLOSE setting.
		pagina.dispatchEvent(new WindowEvent(pagina, WindowEvent.WINDOW_CLOSING));
		assertFalse(pagina.isDisplayable());
	}

	@Test
	public void guida() {
		apri(0, "Guida al Controllo Codice Fiscale");
	}

	@Test
	public void sorgente() {
		apri(1, "Il controllo del Codice Fiscale");
	}
}
