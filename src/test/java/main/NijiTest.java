package main;

import static org.junit.Assert.*;

import bde.Discrete_DE;

import draw.Draw_niji;
import function.Func_B;
import in.Result;
import in.Under;
import in.Upper;
import in.log;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class NijiTest {

	@BeforeClass
	public static void start() throws Exception {
		Niji.main(new String[0]);
	}

	/** Picks the instance, ends on the find, and presses Reset1 (which reads the instance files). */
	static void reset1(int pro) throws Exception {
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && P.G == 0);
		Gui.edt(() -> {
			Niji.combo_pro.setSelectedIndex(pro);
			Upper.combo_end.setSelectedIndex(0);
		});
		Gui.click(Under.button_reset1);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Niji.class));
	}

	@Test
	public void runFindsKotaeOfEachInstance() throws Exception {
		for (int pro = 0; pro < 2; pro++) {
			reset1(pro);
			int trial = P.SHIKOU, logged = log.textArea.getText().length();
			Gui.click(Under.button_start);
			Gui.waitFor("the end of the run", 60, () -> Gui.ended(trial));
			assertEquals(1, P.find);
			assertEquals(P.KOTAE, P.worst_dalvarix_B.fitness, 0);
			assertFalse(Result.text_find_gen.getText().isEmpty());
			assertTrue(log.textArea.getText().substring(logged).contains("発見G:"));
		}
	}

	/** Issue 20 find 15: with drawing off the find is logged in the generation that reaches KOTAE. */
	@Test
	public void findWithDrawingOffIsLoggedInItsGeneration() throws Exception {
		int[] hit = {-1};
		Discrete_DE own = Niji.de;
		Niji.de = new Discrete_DE() {
			public void main_discrete() {
				super.main_discrete();
				if (hit[0] < 0 && P.KOTAE == P.worst_dalvarix_B.fitness) hit[0] = P.G;
			}
		};
		Gui.click(Niji.button_anime);
		try {
			reset1(0);
			Gui.run(Under.button_start, 60);
			assertEquals("" + hit[0], Result.text_find_gen.getText());
		} finally {
			Gui.click(Niji.button_anime);
			Niji.de = own;
		}
	}

	@Test
	public void monotoneAssignmentCostsKotaeAndASwapMore() throws Exception {
		reset1(0);
		// Genes are a Lehmer code: all 0 puts facility i at location i, the monotone assignment.
		int[] g = new int[P.Ob];
		assertEquals(P.KOTAE, Func_B.Func(g), 0);
		g[0] = 1; // facilities 0 and 1 swap locations
		assertTrue(Func_B.Func(g) > P.KOTAE);
	}

	@Test
	public void plotPaintsInItsPlace() throws Exception {
		reset1(0);
		Gui.assertPaintsInPlace(Gui.frame(Niji.class), Draw_niji.class);
	}
}
