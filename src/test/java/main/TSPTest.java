/*
 * Checks the TSP window in three tests. A 300-generation run must lower the best fitness from its
 * Reset1 value. A closed tour must score lower than the same tour with one edge removed. The
 * Draw_tsp plot must paint inside its place. Lower fitness is better throughout.
 */
package main;

import static org.junit.Assert.*;

import draw.Draw_tsp;
import function.Func_B;
import in.Under;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class TSPTest {

	@BeforeClass
	public static void start() throws Exception {
		TSP.main(new String[0]);
	}

	static void reset1() throws Exception {
		// A run counts as over when exe_ok is not 2 and G is either back at 0 or at G_MAX.
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && (P.G == 0 || P.G == P.G_MAX));
		Gui.click(Under.button_reset1);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(TSP.class));
	}

	@Test
	public void runLowersBestFitness() throws Exception {
		Gui.edt(() -> Under.text_max_G.setText("300"));
		reset1();
		double atReset = P.worst_dalvarix_B.fitness;
		assertTrue(atReset > 0);
		Gui.run(Under.button_start, 60);
		assertTrue(P.worst_dalvarix_B.fitness < atReset);
	}

	/** Genes of the edge matrix e, one per ordered city pair s!=k, as fit_tsp reads them. */
	static int[] genes(int[][] e) {
		// One gene per ordered pair with s != k, row by row. For 3 cities the order is
		// (0,1),(0,2),(1,0),(1,2),(2,0),(2,1), which is six genes.
		int[] g = new int[P.city * (P.city - 1)];
		int c = 0;
		for (int s = 0; s < P.city; s++)
			for (int k = 0; k < P.city; k++)
				if (s != k) g[c++] = e[s][k];
		return g;
	}

	@Test
	public void tourScoresLowerThanTourMissingAnEdge() throws Exception {
		reset1();
		int[][] e = new int[P.city][P.city];
		for (int s = 0; s < P.city; s++)
			e[s][(s + 1) % P.city] = e[(s + 1) % P.city][s] = 1;
		double tour = Func_B.Func(genes(e));
		// Dropping the 0-1 edge in both directions leaves an open path, which must score higher
		// than the closed tour.
		e[0][1] = e[1][0] = 0;
		assertTrue(tour < Func_B.Func(genes(e)));
	}

	@Test
	public void plotPaintsInItsPlace() throws Exception {
		reset1();
		Gui.assertPaintsInPlace(Gui.frame(TSP.class), Draw_tsp.class);
	}
}
