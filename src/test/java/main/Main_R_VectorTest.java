/*
 * Exercises the Main_R_Vector window with three runs: a Sphere run that ends at its find, a Reset1
 * pressed while the first generation is still running, and a run with file output on. The tests
 * share the static state in P and may run in any order. For that reason each test first waits
 * until no run is under way, with exe_ok not 2 and G back at 0.
 */
package main;

import static org.junit.Assert.*;

import in.Result;
import in.Under;
import in.Upper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_R_VectorTest {

	@BeforeClass
	public static void start() throws Exception {
		Main_R_Vector.main(new String[0]);
	}

	/** F6 Sphere, end at the find, Reset1, Run; waits until the run has ended (the trial number advances). */
	static void sphereRun() throws Exception {
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && P.G == 0);
		Gui.edt(() -> {
			P.combo_pro.setSelectedIndex(5);
			Upper.combo_end.setSelectedIndex(0);
		});
		Gui.click(Under.button_reset1);
		Gui.run(Under.button_start, 120);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Main_R_Vector.class));
	}

	@Test
	public void sphereRunFindsOptimum() throws Exception {
		sphereRun();
		assertEquals(1, P.find);
		assertTrue(P.H_COUNT > 0);
		// The evaluation count shown for the find must equal H_COUNT written as a decimal string.
		assertEquals("" + P.H_COUNT, Result.text_find_eval.getText());
		assertFalse(Result.text_find_gen.getText().isEmpty());
	}

	/** Reset during a slow first generation (G still 0) is refused: Run is not re-armed under the running trial. */
	@Test
	public void resetInFirstGenerationIsRefused() throws Exception {
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && P.G == 0);
		String speed = Upper.text_speed.getText(), maxE = Under.text_max_H.getText();
		Gui.edt(() -> {
			Upper.combo_end.setSelectedIndex(1);
			Upper.text_speed.setText("1000");
			// These settings make the first generation slow enough for the second Reset1 to land
			// during it. The values saved above are restored before the run ends.
			Under.text_max_H.setText("1");
		});
		Gui.click(Under.button_reset1);
		int trial = P.SHIKOU;
		Gui.click(Under.button_start);
		Gui.waitFor("the first generation", 10, () -> P.exe_ok == 2);
		Gui.click(Under.button_reset1);
		// Read right after the refused reset. It must still be 2, the value the wait above took as
		// the run being under way.
		int ok = P.exe_ok;
		Gui.edt(() -> {
			Upper.text_speed.setText(speed);
			Under.text_max_H.setText(maxE);
		});
		Gui.waitFor("the end of the run", 30, () -> Gui.ended(trial));
		assertEquals(2, ok);
	}

	@Test
	public void fileOutputOfFinishedRun() throws Exception {
		Gui.clickFile();
		try {
			sphereRun();
		} finally {
			// The paired clicks in try and finally return file output to its earlier setting even
			// if the run throws.
			Gui.clickFile();
		}
		assertEquals(1, P.find);
		// For example, if init_DALVARIX_MAX were 50, the file must hold the line "49,0.0,0.0,0".
		assertTrue(Files.readAllLines(Paths.get("file_evo_rate_each_LVsa.txt")).contains((P.init_DALVARIX_MAX - 1) + ",0.0,0.0,0"));
	}
}
