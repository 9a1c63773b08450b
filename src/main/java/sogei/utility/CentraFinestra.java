package sogei.utility;

import java.awt.Window;

public class CentraFinestra {
	private Window finestra = null;

	public CentraFinestra(Window finestra) {
		this.finestra = finestra;
	}

	/**
	 * Porta la finestra al centro dello schermo secondo la sua dimensione attuale.
	 */
	public void centraFinestra() {
		finestra.setLocationRelativeTo(null);
	}
}
