package sogei.utility;

public class UCheckDigit {
	// valori dei caratteri in posizione dispari: 0-9 come A-J, poi K-Z
	private static final int[] DISPARI = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16,
			10, 22, 25, 24, 23 };
	private String codFis = "";

	public UCheckDigit(String codFis) {
		this.codFis = codFis;
	}

	/**
	 * Vero se il codice ha 16 caratteri e l'ultimo e' il carattere di controllo dei primi 15.
	 */
	public boolean controllaCorrettezza() {
		if (!codFis.matches("[A-Z0-9]{16}"))
			return false;
		int somma = 0;
		for (int ind = 0; ind < 15; ind++) {
			char car = codFis.charAt(ind);
			int valore = Character.isDigit(car) ? car - '0' : car - 'A';
			somma += (ind % 2 == 0) ? DISPARI[valore] : valore;
		}
		return codFis.charAt(15) == 'A' + somma % 26;
	}
}
