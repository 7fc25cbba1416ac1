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
		assertEquals("" + P.H_COUNT, Result.text_find_eval.getText());
		assertFalse(Result.text_find_gen.getText().isEmpty());
	}

	@Test
	public void fileOutputOfFinishedRun() throws Exception {
		Gui.clickFile();
		try {
			sphereRun();
		} finally {
			Gui.clickFile();
		}
		assertEquals(1, P.find);
		assertTrue(Files.readAllLines(Paths.get("file_evo_rate_each_LVsa.txt")).contains((P.init_DALVARIX_MAX - 1) + ",0.0,0.0,0"));
	}
}
