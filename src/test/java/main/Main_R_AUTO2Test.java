/*
 * Starts Main_R_AUTO2 once and keeps its frame, whose text_auto field sets how many trials a batch
 * runs and whose thread2 runs the batch. One test runs a batch of two trials and counts their find
 * lines in the log; the other checks that Reset1 in a trial's slow first generation leaves the
 * batch running.
 */
package main;

import static org.junit.Assert.*;

import in.Under;
import in.Upper;
import in.log;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_R_AUTO2Test {

	static Main_R_AUTO2 frame;

	@BeforeClass
	public static void start() throws Exception {
		Main_R_AUTO2.main(new String[0]);
		frame = (Main_R_AUTO2) Gui.frame(Main_R_AUTO2.class);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(frame);
	}

	@Test
	public void batchOfTwoTrialsLogsTwoFinds() throws Exception {
		Gui.edt(() -> {
			Main_R_AUTO2.combo_pro.setSelectedIndex(5);
			frame.text_auto.setText("2");
		});
		Gui.click(Under.button_reset1);
		int trial = P.SHIKOU;
		Gui.click(Under.button_start);
		// The batch is over once SHIKOU has moved on by two and thread2 has ended.
		Gui.waitFor("two trials", 120, () -> P.SHIKOU == trial + 2 && !frame.thread2.isAlive());
		// An empty event-thread task runs only after the log updates already queued, so the log
		// text is complete when read.
		Gui.edt(() -> {});
		// split with limit -1 keeps a trailing empty part, so the part count less one is the
		// number of find lines.
		assertEquals(2, log.textArea.getText().split("評価回数:", -1).length - 1);
	}

	/** Reset during a trial's slow first generation (G still 0) is refused: Run is not re-armed under the batch. */
	@Test
	public void resetInFirstGenerationIsRefused() throws Exception {
		String speed = Upper.text_speed.getText(), maxE = Under.text_max_H.getText();
		Gui.edt(() -> {
			frame.text_auto.setText("1");
			Upper.combo_end.setSelectedIndex(1);
			// A speed of 1000 slows the first generation enough to press Reset1 inside it, and a
			// budget of 1 ends the trial after it.
			Upper.text_speed.setText("1000");
			Under.text_max_H.setText("1");
		});
		Gui.click(Under.button_reset1);
		Gui.click(Under.button_start);
		Gui.waitFor("the first generation", 10, () -> P.exe_ok == 2);
		Gui.click(Under.button_reset1);
		// exe_ok is read straight after the second Reset1; still 2 shows the batch's trial kept
		// running.
		int ok = P.exe_ok;
		Gui.waitFor("the end of the batch", 30, () -> !frame.thread2.isAlive());
		Gui.edt(() -> {
			Upper.combo_end.setSelectedIndex(0);
			Upper.text_speed.setText(speed);
			Under.text_max_H.setText(maxE);
		});
		assertEquals(2, ok);
	}
}
