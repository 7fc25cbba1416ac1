/*
 * Runs a batch of two trials in the Main_R_AUTO window, each ending at the find, and checks that
 * the log window gains exactly two find entries.
 */
package main;

import static org.junit.Assert.*;

import in.Under;
import in.Upper;
import in.log;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_R_AUTOTest {

	static Main_R_AUTO frame;

	@BeforeClass
	public static void start() throws Exception {
		Main_R_AUTO.main(new String[0]);
		frame = (Main_R_AUTO) Gui.frame(Main_R_AUTO.class);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(frame);
	}

	@Test
	public void batchOfTwoTrialsLogsTwoFinds() throws Exception {
		Gui.edt(() -> {
			P.combo_pro.setSelectedIndex(5);
			Upper.combo_end.setSelectedIndex(0);
			frame.text_auto.setText("2");
		});
		Gui.click(Under.button_reset1);
		// The trial counter is read after Reset1, so the wait below needs only an advance of two
		// from whatever value it holds.
		int trial = P.SHIKOU;
		Gui.click(Under.button_start);
		Gui.waitFor("two trials", 120, () -> P.SHIKOU == trial + 2 && !frame.thread2.isAlive());
		Gui.edt(() -> {});
		assertEquals(2, log.textArea.getText().split("発見G:", -1).length - 1);
	}
}
