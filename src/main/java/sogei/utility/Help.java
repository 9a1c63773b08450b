/*
 * Shows an HTML file in its own window, read as UTF-8 into a read-only pane, or a not-found
 * message if reading fails; the frame is titled from the page's title property.
 */
package sogei.utility;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class Help {
	/**
	 * Apre una finestra propria con la pagina HTML indicata; chiuderla non chiude il programma.
	 */
	public static void visualizza(String percorso) {
		JEditorPane pagina = new JEditorPane("text/html", "");
		pagina.setEditable(false);
		try {
			pagina.setText(new String(Files.readAllBytes(Paths.get(percorso)), StandardCharsets.UTF_8));
		} catch (IOException e) {
			pagina.setText("Pagina non trovata: " + percorso);
		}
		JFrame finestra = new JFrame((String) pagina.getDocument().getProperty("title"));
		// Closing disposes only this frame, so the program keeps running.
		finestra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		finestra.add(new JScrollPane(pagina));
		finestra.setSize(500, 400);
		// Centring comes after setSize because it works from the frame's current size.
		new CentraFinestra(finestra).centraFinestra();
		finestra.setVisible(true);
	}
}
