/*
 * Starts Main_KP once; its start reads the item table and the points of a front into P. Members
 * carry two values, H1 and H2, which the run must raise together while spreading over both sides.
 * reset1 waits until no run is going, with G either back at 0 or standing at G_MAX after a run
 * that used its whole limit, then presses Reset1.
 */
package main;

import static org.junit.Assert.*;

import in.Under;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_KPTest {

	@BeforeClass
	public static void start() throws Exception {
		Main_KP.main(new String[0]);
	}

	static void reset1() throws Exception {
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && (P.G == 0 || P.G == P.G_MAX));
		Gui.click(Under.button_reset1);
	}

	/**
	 * The mean of H1 when h1 is true, else of H2, over the whole population.
	 */
	static double mean(boolean h1) {
		double s = 0;
		for (int i = 0; i < P.DALVARIX_MAX; i++)
			s += h1 ? P.dalvarix_B[i].H1 : P.dalvarix_B[i].H2;
		return s / P.DALVARIX_MAX;
	}

	@Test
	public void startReadsItemsAndFront() {
		assertNotNull(Gui.frame(Main_KP.class));
		// Checks entries far into the item and front arrays, not only the first ones, were filled
		// in.
		assertTrue(P.nimotsu[99].price[0] > 0 && P.nimotsu[99].weight[1] > 0);
		assertTrue(P.pareto_x[120] > 0 && P.pareto_y[120] > 0);
	}

	@Test
	public void runRaisesShownH1AndH2() throws Exception {
		// The 200-generation limit is set before Reset1 is pressed.
		Gui.edt(() -> Under.text_max_G.setText("200"));
		reset1();
		double h1 = mean(true), h2 = mean(false);
		Gui.run(Under.button_start, 60);
		assertTrue(mean(true) > h1 && mean(false) > h2);
		// Each member's own random weight spreads the population along the front, to both sides.
		int h1Side = 0;
		for (int i = 0; i < P.DALVARIX_MAX; i++)
			if (P.dalvarix_B[i].H1 > P.dalvarix_B[i].H2) h1Side++;
		assertTrue(h1Side > 0 && h1Side < P.DALVARIX_MAX);
	}

	@Test
	public void fitCheckReportsPointOnFront() throws Exception {
		reset1();
		// Member 0 is placed exactly on front point 60, so fit_check must report a hit.
		P.dalvarix_B[0].H1 = P.pareto_x[60];
		P.dalvarix_B[0].H2 = P.pareto_y[60];
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Standard output is captured into a buffer and restored in finally, so the printed report
		// can be searched.
		System.setOut(new PrintStream(b));
		try {
			Main_KP.de.fit_check();
		} finally {
			System.setOut(out);
		}
		assertTrue(b.toString().contains("hit"));
	}
}
