package sogei.utility;

public class UCheckNum {
	private String cfNum = "";

	public UCheckNum(String cfNum) {
		this.cfNum = cfNum;
	}

	/**
	 * Vero se il codice ha 11 cifre e l'ultima e' la cifra di controllo delle prime 10.
	 */
	public boolean controllaCfNum() {
		if (!cfNum.matches("[0-9]{11}"))
			return false;
		int somma = 0;
		for (int ind = 0; ind < 10; ind++) {
			int cifra = cfNum.charAt(ind) - '0';
			if (ind % 2 == 1)
				cifra = (cifra * 2 > 9) ? cifra * 2 - 9 : cifra * 2;
			somma += cifra;
		}
		return cfNum.charAt(10) - '0' == (10 - somma % 10) % 10;
	}

	public String trattCfNum() {
		return cfNum;
	}
}
