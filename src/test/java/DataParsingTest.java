import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataParsingTest {

	/** The first place a key occurs wins, so row 1 is read before row 10 when rows are in order. */
	@Test
	public void aKeyReadsUpToTheNextHashAndTheFirstRowWins() {
		DataParsing p = new DataParsing();
		String reply = "showlist=11#us_nm1=ann#us_nm10=ben#";
		assertEquals("11", p.parseString(reply, "showlist"));
		assertEquals("ann", p.parseString(reply, "us_nm1"));
		assertEquals("ben", p.parseString(reply, "us_nm10"));
	}
}
