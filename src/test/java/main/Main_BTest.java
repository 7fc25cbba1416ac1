/*
 * Starts Main_B once; reset1 picks a problem and presses Reset1. The tests run problem 2 to its
 * optimum, check the value problem 3 gives an all-ones vector, and compare the plot painted alone
 * with the plot painted inside the frame.
 */
package main;

import static org.junit.Assert.*;

import in.Under;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import draw.Draw_B;
import function.Func_B;
import para.P;

public class Main_BTest {

	@BeforeClass
	public static void start() throws Exception {
		Main_B.main(new String[0]);
	}

	static void reset1(int func) throws Exception {
		Gui.edt(() -> Main_B.combo_pro.setSelectedIndex(func));
		Gui.click(Under.button_reset1);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Main_B.class));
	}

	/** Also the run that froze (issue 6): hundreds of generations, each refreshing the windows. */
	@Test
	public void onemaxRunFindsOptimum300() throws Exception {
		reset1(2);
		// A longer timeout of 120 seconds allows for the many generations this run takes.
		Gui.run(Under.button_start, 120);
		assertEquals(1, P.find);
		assertEquals(300.0, P.max_dalvarix_B.fitness, 0);
	}

	@Test
	public void gaHardAllOnesGivesBWithFieldC() throws Exception {
		reset1(3);
		int[] ones = new int[P.Ob];
		// An all-ones vector of length Ob must evaluate to exactly P.b under problem 3.
		Arrays.fill(ones, 1);
		assertEquals(P.b, Func_B.Func(ones), 0);
	}

	@Test
	public void plotPaintsInItsPlace() throws Exception {
		reset1(2);
		// The Draw_B panel must paint the same pixels alone as in its place in the frame.
		Gui.assertPaintsInPlace(Gui.frame(Main_B.class), Draw_B.class);
	}
}
