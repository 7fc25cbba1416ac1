/*
 * Starts Main_R once and drives the real-valued models through the shared controls. reset1 waits
 * until no run is going, chooses the problem and end rule, then presses Reset1; each test begins
 * with it. The tests cover finding the optimum, the evaluation budget, pausing, run parameters
 * kept while zooming, Reset2 clustering, the File box output, plot painting and the zoom scale.
 */
package main;

import static org.junit.Assert.*;

import draw.Draw_R;
import function.Func_R;
import in.Under;
import in.Upper;
import in.log;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JScrollBar;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_RTest {

	@BeforeClass
	public static void start() throws Exception {
		Main_R.main(new String[0]);
	}

	static void reset1(int func, int end) throws Exception {
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && P.G == 0);
		Gui.edt(() -> {
			P.combo_pro.setSelectedIndex(func);
			Upper.combo_end.setSelectedIndex(end);
		});
		Gui.click(Under.button_reset1);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Main_R.class));
	}

	@Test
	public void sphereRunFindsOptimumAndLogsIt() throws Exception {
		// Problem 5 under end rule 0 runs until found.
		reset1(5, 0);
		Gui.run(Under.button_start, 60);
		assertEquals(1, P.find);
		assertTrue(Math.abs(P.worst_dalvarix_R.fitness - P.KOTAE) <= P.delta_kotae);
		// The find line may reach the log after the run thread has ended, so the test waits for
		// it.
		Gui.waitFor("the find line", 10, () -> log.textArea.getText().contains("評価回数:"));
	}

	@Test
	public void eMaxEndsRunAtBudget() throws Exception {
		reset1(0, 1);
		Gui.edt(() -> Under.text_max_H.setText("3000"));
		Gui.run(Under.button_start, 60);
		// The bound allows the last generation to pass the budget of 3000 by fewer than
		// DALVARIX_MAX evaluations.
		assertTrue(P.H_COUNT >= 3000 && P.H_COUNT < 3000 + P.DALVARIX_MAX);
		Gui.edt(() -> Under.text_max_H.setText("" + Main_R.H_max_R));
	}

	@Test
	public void stopPausesAndResumes() throws Exception {
		reset1(0, 1);
		Gui.click(Under.button_start);
		Gui.waitFor("the run", 30, () -> P.G > 5);
		Gui.click(Under.button_stop);
		// 300 ms lets the generation under way settle before G is read; G must then stay the same
		// for 500 ms.
		Thread.sleep(300);
		int g = P.G;
		Thread.sleep(500);
		assertEquals(g, P.G);
		// The second Stop resumes, and G must move more than five generations on.
		Gui.click(Under.button_stop);
		Gui.waitFor("the run to go on", 30, () -> P.G > g + 5);
		int trial = P.SHIKOU;
		Gui.click(Under.button_termination);
		Gui.waitFor("End", 30, () -> Gui.ended(trial));
	}

	/** The zoom bar moved during a run leaves the run's G_MAX alone, though the field was edited. */
	@Test
	public void zoomDuringRunKeepsRunParameters() throws Exception {
		reset1(0, 1);
		Main_R frame = (Main_R) Gui.frame(Main_R.class);
		String text = Under.text_max_G.getText();
		int gMax = P.G_MAX, trial = P.SHIKOU;
		Gui.click(Under.button_start);
		Gui.waitFor("the run", 30, () -> P.G > 5);
		Gui.edt(() -> {
			Under.text_max_G.setText("7");
			// The field is edited and the zoom bar moved in one event-thread step while the run is
			// going.
			frame.sb.setValue(frame.sb.getValue() + 1);
		});
		// G_MAX is read while the run still goes on, before the field is put back, and must still
		// hold the value it had at Start.
		int g = P.G_MAX;
		Gui.edt(() -> Under.text_max_G.setText(text));
		Gui.click(Under.button_termination);
		Gui.waitFor("End", 30, () -> Gui.ended(trial));
		assertEquals(gMax, g);
	}

	@Test
	public void reset2StartsClusteredPopulation() throws Exception {
		reset1(5, 0);
		Gui.click(Under.button_reset2);
		// Reset2 must put every gene in [-YOSE, RANGE_D[0]/HIROSA - YOSE].
		double lo = -P.YOSE, hi = P.RANGE_D[0] / P.HIROSA - P.YOSE;
		for (int i = 0; i < P.DALVARIX_MAX; i++)
			for (int j = 0; j < P.Ob; j++)
				assertTrue(P.dalvarix_R[i].vector[j] >= lo && P.dalvarix_R[i].vector[j] <= hi);
	}

	@Test
	public void fileBoxWritesRowPerGeneration() throws Exception {
		assertTrue(Upper.file_check.isShowing());
		// clickFile turns the File box on, and the finally block turns it off again even if the
		// run fails.
		Gui.clickFile();
		try {
			reset1(5, 0);
			Gui.run(Under.button_start, 60);
		} finally {
			Gui.clickFile();
		}
		// file1.txt is read from the working directory after the run that wrote it.
		List<String> rows = Files.readAllLines(Paths.get("file1.txt"));
		String[] head = rows.get(0).split(",");
		for (int g = 1; g < rows.size(); g++) {
			String[] row = rows.get(g).split(",");
			assertEquals(head.length, row.length);
			// Row g holds generation g-1 in its second column, every row has as many columns as
			// the header, and the last column is at most 1.
			assertEquals("" + (g - 1), row[1]);
			assertTrue(Double.parseDouble(row[row.length - 1]) <= 1);
		}
		assertEquals(1, P.find);
		List<String> wins = Files.readAllLines(Paths.get("file_kousa_seibun_wain_rate.txt"));
		assertEquals(rows.size(), wins.size());
		// Every row after the header in the win-rate file must have no empty field, shown by no
		// ",,".
		for (String w : wins.subList(1, wins.size()))
			assertFalse(w, w.contains(",,"));
	}

	/** The plot lies below the controls and is drawn there, axes and markers alike. */
	@Test
	public void plotPaintsInItsPlace() throws Exception {
		reset1(5, 0);
		Gui.assertPaintsInPlace(Gui.frame(Main_R.class), Draw_R.class);
	}

	/** F11, the chained Rosenbrock: the zoom bar scales the scale that Reset set. */
	@Test
	public void zoomOnChainedRosenbrockKeepsScale() throws Exception {
		// Problem index 10 is F11; after Reset1, mag must equal mag_base times the bar's value, so
		// one step up gives mag_base*(v+1).
		reset1(10, 0);
		JScrollBar sb = ((Main_R) Gui.frame(Main_R.class)).sb;
		int v = sb.getValue();
		Gui.edt(() -> sb.setValue(v + 1));
		assertEquals(P.mag_base * (v + 1), P.mag, 0);
		// The bar goes back to v so later tests see the same scale.
		Gui.edt(() -> sb.setValue(v));
	}
}
