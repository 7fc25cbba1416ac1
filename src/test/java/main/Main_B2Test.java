/*
 * Starts Main_B2 once and drives its binary models. reset1 sets the problem, the model, the end
 * rule and the generation limit in text_max_G before pressing Reset1, so each test states its
 * whole setup in one call. The tests cover the GA of model 1, BDE with exp crossover, and the
 * evaluation done by Reset1.
 */
package main;

import static org.junit.Assert.*;

import function.Func_B;
import in.Under;
import in.Upper;
import in.log;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_B2Test {

	@BeforeClass
	public static void start() throws Exception {
		Main_B2.main(new String[0]);
	}

	/** Chooses problem, model and end rule, sets the generation limit and presses Reset1. */
	static void reset1(int func, int model, int end, int gMax) throws Exception {
		Gui.edt(() -> {
			Main_B2.combo_pro.setSelectedIndex(func);
			Upper.combo_model.setSelectedIndex(model);
			Upper.combo_end.setSelectedIndex(end);
			Under.text_max_G.setText("" + gMax);
		});
		Gui.click(Under.button_reset1);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Main_B2.class));
	}

	/** Also the freeze check: 300 generations with a Reprint each must end within the bound. */
	@Test
	public void gaOnOrder3RaisesBestAndCountsEvaluations() throws Exception {
		// Problem 1 with model 1, the GA, under end rule 1 and a limit of 300 generations.
		reset1(1, 1, 1, 300);
		double best0 = 0;
		// Fitness here is maximised, so best0 is the highest starting fitness.
		for (int i = 0; i < P.DALVARIX_MAX; i++) best0 = Math.max(best0, P.dalvarix_B[i].fitness);
		Gui.run(Under.button_start, 60);
		assertEquals(300, P.G);
		// The GA evaluates one child per slot, so 300 generations cost exactly 300 times
		// DALVARIX_MAX evaluations.
		assertEquals(300 * P.DALVARIX_MAX, P.H_COUNT);
		assertTrue(P.max_dalvarix_B.fitness > best0);
	}

	@Test
	public void bdeExpFindsOrder3Optimum() throws Exception {
		// Model 0 under end rule 0 runs until the optimum is found; the exp radio button picks exp
		// crossover.
		reset1(1, 0, 0, 5000);
		Gui.edt(() -> Under.radio1_exp.setSelected(true));
		Gui.run(Under.button_start, 60);
		assertEquals(1, P.find);
		assertEquals(600.0, P.max_dalvarix_B.fitness, 0);
		// (?s) lets .* cross line breaks, so the log's last line must hold the find-generation
		// label and end with a line break.
		assertTrue(log.textArea.getText().matches("(?s).*発見G:[^\n]*\n"));
	}

	@Test
	public void resetEvaluatesPopulation() throws Exception {
		reset1(1, 0, 0, 5000);
		assertTrue(P.ave_fit > 0);
		// Reset1 must store each member's Func_B value; member 0 is checked with zero tolerance.
		assertEquals(Func_B.Func(P.dalvarix_B[0].vector), P.dalvarix_B[0].fitness, 0);
	}
}
