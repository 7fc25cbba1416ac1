/*
 * Starts Main_IDE once and plays the user of its Comparison window, where each pair is settled by
 * button_ko (take the child) or button_oya (keep the parent). made counts the choices clicked in
 * the current run, and choose waits until hikaku_count passes it, which the tests treat as a new
 * pair being on show. The tests check that chosen children enter the population, and how Stop,
 * End, Reset1 and Reset2 act around a run. Colours are compared as RGB ints read from components
 * painted into images.
 */
package main;

import static org.junit.Assert.*;

import draw.Draw_R;
import in.IDE_hikaku;
import in.Under;
import in.Upper;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;
import rde.I_Discrete_DE;

public class Main_IDETest {

	static int made; // choices made in the current run
	/**
	 * Stored as RGB ints so they compare directly with getRGB pixels.
	 */
	static final int BLACK = Color.black.getRGB(), MAGENTA = Color.magenta.getRGB();

	@BeforeClass
	public static void start() throws Exception {
		Main_IDE.main(new String[0]);
	}

	static void reset1(int end, int maxE) throws Exception {
		Gui.waitFor("the previous run to end", 30, () -> P.exe_ok != 2 && P.G == 0);
		Gui.edt(() -> {
			Upper.combo_end.setSelectedIndex(end);
			Under.text_max_H.setText("" + maxE);
		});
		Gui.click(Under.button_reset1);
		// made restarts at 0 with the run so it keeps pace with hikaku_count, which these tests
		// read as counting pairs shown in the run.
		made = 0;
	}

	/** Clicks b in the Comparison window for the next n pairs, each once it is shown; returns the children shown. */
	static double[][] choose(JButton b, int n) throws Exception {
		double[][] kids = new double[n][];
		for (int i = 0; i < n; i++) {
			// Clicking before the pair is shown would settle nothing, so each click waits for
			// hikaku_count to pass made.
			Gui.waitFor("a pair", 30, () -> P.hikaku_count > made);
			// The trial vector is copied because the next pair's child is written into the same
			// array.
			kids[i] = Arrays.copyOf(P.trial_vector_R, P.Ob);
			Gui.click(b);
			made++;
		}
		return kids;
	}

	static long comparisonThreads() {
		// Counts live threads of the nested class I_Discrete_DE$Count, the thread that runs the
		// comparisons.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.isAlive() && t.getClass().getName().equals("rde.I_Discrete_DE$Count")).count();
	}

	static BufferedImage paint(Component c) throws Exception {
		// The image takes the component's own size, and painting goes through the event thread.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Gui.edt(() -> c.paint(img.getGraphics()));
		return img;
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Main_IDE.class));
	}

	@Test
	public void chosenChildrenEnterPopulationAndEMaxEndsRun() throws Exception {
		// End rule 1 with a budget of 2*Np evaluations ends the run after two generations of one
		// evaluation per pair.
		reset1(1, 2 * P.DALVARIX_MAX);
		int np = P.DALVARIX_MAX, trial = P.SHIKOU;
		Gui.click(Under.button_start);
		double[][] kids = choose(I_Discrete_DE.button_ko, np);
		// Children are taken in the first generation and parents kept in the second, so after the
		// run slot d must hold the first generation's child d.
		choose(I_Discrete_DE.button_oya, np);
		Gui.waitFor("E_MAX", 30, () -> Gui.ended(trial));
		// One evaluation per pair gives exactly 2*np over the two generations.
		assertEquals(2 * np, P.H_COUNT);
		for (int d = 0; d < np; d++)
			assertArrayEquals(kids[d], Arrays.copyOf(P.dalvarix_R[d].vector, P.Ob), 0);
	}

	@Test
	public void stopDuringComparisonPausesWithOneThread() throws Exception {
		reset1(1, 2 * P.DALVARIX_MAX);
		int np = P.DALVARIX_MAX, trial = P.SHIKOU;
		Gui.click(Under.button_start);
		choose(I_Discrete_DE.button_ko, np);
		// Waits until the second generation has put up its first pair.
		Gui.waitFor("the second generation", 30, () -> P.G == 1 && P.hikaku_count > made);
		Gui.click(Under.button_stop);
		Gui.click(I_Discrete_DE.button_ko);
		Thread.sleep(300);
		// 300 ms after Stop and a click, no new pair has appeared: hikaku_count stays at made+1
		// and only one comparison thread is alive.
		assertEquals(made + 1, P.hikaku_count);
		assertEquals(1, comparisonThreads());
		// Show Mutant draws the generation's mutants in the plot.
		Component plot = Arrays.stream(((Main_IDE) Gui.frame(Main_IDE.class)).getContentPane().getComponents())
				.filter(c -> c instanceof Draw_R).findFirst().get();
		// Show Mutant is toggled on for one paint and toggled off again; a magenta pixel must
		// appear in the plot.
		Gui.click(Under.button_mutant);
		BufferedImage img = paint(plot);
		Gui.click(Under.button_mutant);
		assertTrue(Arrays.stream(img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth()))
				.anyMatch(p -> p == MAGENTA));
		// A second Stop resumes, and keeping parents lets the run reach its end before the next
		// test.
		Gui.click(Under.button_stop);
		choose(I_Discrete_DE.button_oya, np);
		Gui.waitFor("the end of the run", 30, () -> Gui.ended(trial));
	}

	@Test
	public void endEndsRunAfterCurrentGeneration() throws Exception {
		// End rule 0 with a budget of 5000000 evaluations means only End can stop this run.
		reset1(0, 5000000);
		int np = P.DALVARIX_MAX, trial = P.SHIKOU;
		Gui.click(Under.button_start);
		choose(I_Discrete_DE.button_ko, np);
		Gui.waitFor("the second generation", 30, () -> P.G == 1);
		Gui.click(Under.button_termination);
		choose(I_Discrete_DE.button_ko, np);
		Gui.waitFor("End", 30, () -> Gui.ended(trial));
		// End pressed in the second generation still lets that generation finish: 2*np
		// evaluations, no more and no fewer.
		assertEquals(2 * np, P.H_COUNT);
	}

	/** In the first generation (G still 0) Reset is refused, Stop pauses, and End resumes and ends the run. */
	@Test
	public void firstGenerationRefusesResetAndHonoursStopAndEnd() throws Exception {
		reset1(1, 5000000);
		int np = P.DALVARIX_MAX, trial = P.SHIKOU;
		Gui.click(Under.button_start);
		choose(I_Discrete_DE.button_ko, 1);
		Gui.waitFor("a pair", 30, () -> P.hikaku_count > made);
		// Reset1 is pressed while the first generation's second pair is on show.
		Gui.click(Under.button_reset1);
		// hikaku_count still at made+1 shows Reset1 did not touch the comparison in progress.
		assertEquals(made + 1, P.hikaku_count);
		Gui.click(Under.button_stop);
		Gui.click(Under.button_termination);
		// Stop pauses and End resumes, so the remaining np-1 pairs finish generation one and the
		// run stops there with np evaluations.
		choose(I_Discrete_DE.button_ko, np - 1);
		Gui.waitFor("End", 30, () -> Gui.ended(trial));
		assertEquals(np, P.H_COUNT);
	}

	@Test
	public void secondReset2ClustersEveryGene() throws Exception {
		reset1(1, P.DALVARIX_MAX);
		Gui.click(Under.button_reset2);
		Gui.click(Under.button_reset2);
		// Reset2 must put every gene in [-YOSE, RANGE_D[0]/HIROSA - YOSE], even when pressed twice
		// in a row.
		double lo = -P.YOSE, hi = P.RANGE_D[0] / P.HIROSA - P.YOSE;
		for (int i = 0; i < P.DALVARIX_MAX; i++)
			for (int j = 0; j < P.Ob; j++)
				assertTrue(P.dalvarix_R[i].vector[j] >= lo && P.dalvarix_R[i].vector[j] <= hi);
	}

	@Test
	public void reset2FishPaintInColour() throws Exception {
		reset1(1, P.DALVARIX_MAX);
		Gui.click(Under.button_reset2);
		int trial = P.SHIKOU;
		Gui.click(Under.button_start);
		Gui.waitFor("a pair", 30, () -> P.hikaku_count > 0);
		// (155,115) lies in the belly of the first fish, coloured by genes 3..5.
		assertNotEquals(BLACK, paint(IDE_hikaku.canvas).getRGB(155, 115));
		// The same pixel is checked in the myfunction window's first component, which draws the
		// same fish.
		assertNotEquals(BLACK, paint(Main_IDE.myfunction.getContentPane().getComponent(0)).getRGB(155, 115));
		// Keeping parents for all Np pairs spends the budget of DALVARIX_MAX evaluations and ends
		// the run.
		choose(I_Discrete_DE.button_oya, P.DALVARIX_MAX);
		Gui.waitFor("E_MAX", 30, () -> Gui.ended(trial));
	}
}
