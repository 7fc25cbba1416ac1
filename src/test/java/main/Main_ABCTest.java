/*
 * Starts Main_ABC once and exercises it through its buttons. reset1 waits until no run is going,
 * chooses the problem in P.combo_pro and the end rule, then presses Reset1. The tests cover a run
 * to the optimum, a run to the evaluation budget, a refused Reset during the first generation, and
 * a scout bee called directly through main_abc.
 */
package main;

import static org.junit.Assert.*;

import in.Result;
import in.Under_ABC;
import in.Upper;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_ABCTest {

	@BeforeClass
	public static void start() throws Exception {
		Main_ABC.main(new String[0]);
	}

	static void reset1(int func, int end) throws Exception {
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && P.G == 0);
		Gui.edt(() -> {
			P.combo_pro.setSelectedIndex(func);
			Upper.combo_end.setSelectedIndex(end);
		});
		Gui.click(Under_ABC.button_reset1);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Main_ABC.class));
	}

	@Test
	public void sphereRunFindsOptimum() throws Exception {
		// Problem 5 with end rule 0 runs until the optimum is found.
		reset1(5, 0);
		Gui.run(Under_ABC.button_start, 60);
		assertEquals(1, P.find);
		assertTrue(Math.abs(P.worst_dalvarix_R.fitness - P.KOTAE) <= P.delta_kotae);
		assertTrue(P.H_COUNT > 0);
		// The result field must show the same evaluation count at which the optimum was found.
		assertEquals("" + P.H_COUNT, Result.text_find_eval.getText());
	}

	/** Several hundred generations through the buttons: also shows the window does not freeze. */
	@Test
	public void eMaxEndsRunAtBudget() throws Exception {
		reset1(0, 1);
		Gui.edt(() -> Under_ABC.text_max_H.setText("20000"));
		Gui.run(Under_ABC.button_start, 60);
		// One main_abc cycle evaluates Ne employed trials, No onlooker trials and at most Ne
		// scouts, so checking the budget between cycles can pass 20000 by less than 2*Ne + No.
		assertTrue(P.H_COUNT >= 20000 && P.H_COUNT < 20000 + 2 * P.Ne + P.No);
		assertEquals("" + P.H_COUNT, Under_ABC.text_hyouka.getText());
		Gui.edt(() -> Under_ABC.text_max_H.setText("" + Main_ABC.H_max_R));
	}

	/** Reset during a slow first generation (G still 0) is refused: Run is not re-armed under the running trial. */
	@Test
	public void resetInFirstGenerationIsRefused() throws Exception {
		reset1(0, 1);
		String speed = Upper.text_speed.getText();
		Gui.edt(() -> {
			// A speed of 1000 makes the first generation slow enough to press Reset inside it, and
			// a budget of 1 ends the run after it.
			Upper.text_speed.setText("1000");
			Under_ABC.text_max_H.setText("1");
		});
		int trial = P.SHIKOU;
		Gui.click(Under_ABC.button_start);
		Gui.waitFor("the first generation", 10, () -> P.exe_ok == 2);
		Gui.click(Under_ABC.button_reset1);
		// exe_ok is read straight after the second Reset1; still 2 shows the Reset left the
		// running trial alone.
		int ok = P.exe_ok;
		Gui.edt(() -> {
			Upper.text_speed.setText(speed);
			Under_ABC.text_max_H.setText("" + Main_ABC.H_max_R);
		});
		// The test waits for the trial to end before asserting, so no running trial spills into
		// the next test.
		Gui.waitFor("the end of the run", 30, () -> Gui.ended(trial));
		assertEquals(2, ok);
	}

	/** A source at the optimum of Sphere can only fail; past limit (0 here) a scout replaces it. */
	@Test
	public void scoutReplacesSourcePastLimit() throws Exception {
		reset1(5, 0);
		// With source 0 at the origin and fitness 0, search can never find a strictly lower value,
		// so fail[0] reaches 1, which is above MAX_LIMIT 0, and scout replaces it.
		for (int j = 0; j < P.Ob; j++) P.dalvarix_R[0].vector[j] = 0;
		P.dalvarix_R[0].fitness = 0;
		P.MAX_LIMIT = 0;
		Main_ABC.abc.main_abc();
		double s = 0;
		for (int j = 0; j < P.Ob; j++) {
			assertTrue(Math.abs(P.dalvarix_R[0].vector[j]) <= P.RANGE_D[j]);
			s += Math.abs(P.dalvarix_R[0].vector[j]);
		}
		// A nonzero sum shows the source left the origin for a random point within RANGE_D.
		assertTrue(s > 0);
	}
}
