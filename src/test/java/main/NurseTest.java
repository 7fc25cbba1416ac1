package main;

import static org.junit.Assert.*;

import draw.Draw_nurse;
import in.H_print;
import in.Table;
import in.Under;

import java.io.File;
import java.io.PrintWriter;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class NurseTest {

	@BeforeClass
	public static void start() throws Exception {
		Nurse.main(new String[0]);
	}

	/** Sets MAX_G, presses Reset1 and returns the best fitness of the new population. */
	static double reset1(int g) throws Exception {
		Gui.edt(() -> Under.text_max_G.setText("" + g));
		Gui.click(Under.button_reset1);
		return P.worst_dalvarix_B.fitness;
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(Nurse.class));
		assertNotNull(Gui.frame(Table.class));
		assertNotNull(Gui.frame(H_print.class));
	}

	@Test
	public void runWithDrawingOffImprovesBestFitness() throws Exception {
		Gui.click(Nurse.button_anime);
		try {
			double before = reset1(100);
			Gui.run(Under.button_start, 120);
			assertTrue(P.worst_dalvarix_B.fitness < before);
		} finally {
			Gui.click(Nurse.button_anime);
		}
	}

	/** Issue 6: with drawing on the windows refresh every generation, and the run still ends. */
	@Test
	public void runWithDrawingOnEnds() throws Exception {
		assertTrue(P.ANIME);
		reset1(200);
		Gui.run(Under.button_start, 120);
		assertEquals(200, P.G);
	}

	/** Issue 20 find 16: the refresh after each generation keeps the target get_bottun_info sets. */
	@Test
	public void runKeepsTarget() throws Exception {
		reset1(5);
		Gui.run(Under.button_start, 60);
		assertEquals(((Nurse) Gui.frame(Nurse.class)).KOTAE_damashi, P.KOTAE, 0);
	}

	/** The schedule the Table shows, once the repaints queued so far have run. */
	static String grid() throws Exception {
		StringBuilder b = new StringBuilder();
		Gui.edt(() -> {
			for (int s = 0; s < P.T_TATE; s++)
				for (int k = 0; k < P.T_YOKO; k++)
					b.append(Table.tb.getValueAt(s + P.X + 1, k + P.Y + 1)).append(',');
		});
		return b.toString();
	}

	/** As file select does: P.file_name and P.nsp_file_input, then Reset reads one vector a line. */
	static void reset1FromFile(int[] v, int lines) throws Exception {
		File file = File.createTempFile("nurse_vector", ".txt");
		file.deleteOnExit();
		try (PrintWriter w = new PrintWriter(file)) {
			for (int i = 0; i < lines; i++)
				w.println(Arrays.toString(v).replaceAll("[\\[\\] ]", ""));
		}
		P.file_name = file.getAbsolutePath();
		P.nsp_file_input = true;
		try {
			Gui.click(Under.button_reset1);
		} finally {
			P.nsp_file_input = false;
		}
	}

	@Test
	public void vectorFileBecomesPopulationShownInTable() throws Exception {
		Gui.click(Under.button_reset1);
		int[] v = Arrays.copyOf(P.worst_dalvarix_B.vector, P.init_Ob);
		String shown = grid();
		Gui.click(Under.button_reset1);
		assertNotEquals(shown, grid());
		reset1FromFile(v, P.DALVARIX_MAX);
		for (int i = 0; i < P.DALVARIX_MAX; i++)
			assertArrayEquals(v, Arrays.copyOf(P.dalvarix_B[i].vector, P.init_Ob));
		assertEquals(shown, grid());
	}

	/** Issue 24: a vector file shorter than the population loads its lines, and Reset completes. */
	@Test
	public void shortVectorFileLoadsItsLines() throws Exception {
		int[] v = new int[P.init_Ob];
		reset1FromFile(v, 1);
		assertArrayEquals(v, Arrays.copyOf(P.dalvarix_B[0].vector, P.init_Ob));
	}

	@Test
	public void plotPaintsInItsPlace() throws Exception {
		reset1(100);
		Gui.assertPaintsInPlace(Gui.frame(Nurse.class), Draw_nurse.class);
	}

	/** Reset reads the carried-over days back from the Table: person 7 works a day shift (1) on day 3. */
	@Test
	public void resetReadsCarriedOverDays() throws Exception {
		reset1(100);
		assertEquals(1, P.laset_tb[6][2]);
	}
}
