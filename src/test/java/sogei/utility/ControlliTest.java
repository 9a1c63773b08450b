/*
 * Checks both validators with valid codes and with a wrong check character, a bad character, a
 * wrong length and empty input.
 */
package sogei.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlliTest {
	@Test
	public void carattereDiControllo() {
		assertTrue(new UCheckDigit("RSSMRA80A01H501U").controllaCorrettezza());
		assertTrue(new UCheckDigit("RSSMRA80A01H50MM").controllaCorrettezza());
		assertFalse(new UCheckDigit("RSSMRA80A01H501A").controllaCorrettezza());
		assertFalse(new UCheckDigit("RSSMRA80A01H50#U").controllaCorrettezza());
		assertFalse(new UCheckDigit("RSSMRA80A01H501UU").controllaCorrettezza());
		assertFalse(new UCheckDigit("").controllaCorrettezza());
	}

	@Test
	public void cifraDiControllo() {
		// Worked sum: the odd-index digits doubled give 4, 8, 3, 7, 0 (22), the even-index digits
		// give 25, total 47, check (10 - 7) % 10 = 3.
		assertTrue(new UCheckNum("12345678903").controllaCfNum());
		// All zeros: sum 0, check (10 - 0) % 10 = 0.
		assertTrue(new UCheckNum("00000000000").controllaCfNum());
		assertFalse(new UCheckNum("12345678901").controllaCfNum());
		assertFalse(new UCheckNum("1234567890A").controllaCfNum());
		assertFalse(new UCheckNum("1234567890").controllaCfNum());
		assertFalse(new UCheckNum("").controllaCfNum());
	}
}
