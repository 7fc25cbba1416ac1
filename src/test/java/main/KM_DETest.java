/*
 * Starts KM_DE once for the whole class, then drives its controls on the event thread through Gui
 * and reads the results from the shared P fields. Every test uses the same window and state, so a
 * test that changes the model, end rule, budget, S, CR or engine puts it back in a finally block
 * or at its end. reset1 is the common first step; it waits for any earlier run to stop before
 * pressing Reset1.
 */
package main;

import static org.junit.Assert.*;

import function.Func_R;
import in.Under;
import in.Upper;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

import rde.NEW_MGG_TB_DE;

public class KM_DETest {

	@BeforeClass
	public static void start() throws Exception {
		KM_DE.main(new String[0]);
	}

	static void reset1() throws Exception {
		// The press should land between runs; exe_ok left at 2 or G above 0 means a run is still
		// going.
		Gui.waitFor("the previous run to end", 60, () -> P.exe_ok != 2 && P.G == 0);
		Gui.click(Under.button_reset1);
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(Gui.frame(KM_DE.class));
	}

	@Test
	public void runFromPositiveResidualLowersIt() throws Exception {
		reset1();
		// Right after Reset1 every gene must lie in [0, 1].
		for (int i = 0; i < P.DALVARIX_MAX; i++)
			for (int j = 0; j < P.Ob; j++)
				assertTrue(P.dalvarix_R[i].vector[j] >= 0 && P.dalvarix_R[i].vector[j] <= 1);
		// worst_dalvarix_R holds the best member so far, so first is the starting best residual
		// that the run must lower.
		double first = P.worst_dalvarix_R.fitness;
		assertTrue(first > 0);
		Gui.edt(() -> {
			// End rule 1 stops at the evaluation budget in text_max_H, so the run ends after about
			// 5000 evaluations whether or not it reaches the optimum.
			Upper.combo_end.setSelectedIndex(1);
			Under.text_max_H.setText("5000");
		});
		Gui.run(Under.button_start, 60);
		assertTrue(P.worst_dalvarix_R.fitness < first);
		Gui.edt(() -> Under.text_max_H.setText("" + KM_DE.H_max_R));
	}

	/** Issue 20 find 8: model 3 runs its own engine, not model 2's. */
	@Test
	public void model3RunsItsOwnEngine() throws Exception {
		// A one-element array lets the anonymous subclass below count its calls from inside the
		// override.
		int[] ran = {0};
		NEW_MGG_TB_DE own = KM_DE.mgg_de2;
		// A counting subclass replaces mgg_de2; ran rises above 0 only if model 3 calls this
		// object's main_MGG_TB_NEW.
		KM_DE.mgg_de2 = new NEW_MGG_TB_DE() {
			public void main_MGG_TB_NEW(int base_sentaku) {
				ran[0]++;
				super.main_MGG_TB_NEW(base_sentaku);
			}
		};
		int end = Upper.combo_end.getSelectedIndex();
		try {
			Gui.edt(() -> {
				Upper.combo_model.setSelectedIndex(3);
				Upper.combo_end.setSelectedIndex(1);
				Under.text_max_H.setText("20");
			});
			reset1();
			Gui.run(Under.button_start, 60);
			assertTrue(ran[0] > 0);
		} finally {
			// The original engine goes back even when the assertion fails, so later tests run the
			// real one.
			KM_DE.mgg_de2 = own;
			Gui.edt(() -> {
				Upper.combo_model.setSelectedIndex(0);
				Upper.combo_end.setSelectedIndex(end);
				Under.text_max_H.setText("" + KM_DE.H_max_R);
			});
		}
	}

	@Test
	public void model1BestSpreadsToWholePopulation() throws Exception {
		String s = Under.text_S.getText(), cr = Under.text_CR.getText();
		// S 0 and CR 1 make every trial a copy of its base, so the best member reaches every
		// slot only if the base is drawn from the whole population.
		Gui.edt(() -> {
			Upper.combo_model.setSelectedIndex(1);
			Upper.combo_end.setSelectedIndex(1);
			Under.text_max_H.setText("1500");
			Under.text_S.setText("0");
			Under.text_CR.setText("1");
		});
		try {
			// Reset1 repeats until member 0 is not already the best, so a pass shows the best
			// spreading rather than a population that started there.
			do reset1(); while (P.dalvarix_R[0].fitness == P.worst_dalvarix_R.fitness);
			Gui.run(Under.button_start, 60);
			// Best and worst fitness equal with zero tolerance means every member reached the best
			// one's fitness.
			assertEquals(P.worst_dalvarix_R.fitness, P.max_dalvarix_R.fitness, 0);
		} finally {
			Gui.edt(() -> {
				Upper.combo_model.setSelectedIndex(0);
				Under.text_max_H.setText("" + KM_DE.H_max_R);
				Under.text_S.setText(s);
				Under.text_CR.setText(cr);
			});
		}
	}

	@Test
	public void fitnessIsKubelkaMunkOnLoadedData() throws Exception {
		reset1();
		assertTrue(P.R[0][P.sample_mum - 1][0] > 0);
		// kubelka_munk is not public, so it is reached by reflection; invoke gets null because the
		// method is static.
		Method km = Func_R.class.getDeclaredMethod("kubelka_munk", double[].class);
		km.setAccessible(true);
		for (int i = 0; i < P.DALVARIX_MAX; i++)
			assertEquals((Double) km.invoke(null, P.dalvarix_R[i].vector), P.dalvarix_R[i].fitness, 0);
	}

	@Test
	public void zoomBarScalesPlot() throws Exception {
		reset1();
		KM_DE f = (KM_DE) Gui.frame(KM_DE.class);
		Gui.edt(() -> f.sb.setValue(50));
		// Setting the zoom bar to 50 must make mag equal get_mag() times 50.
		assertTrue(P.mag > 0 && P.mag == Func_R.get_mag() * 50);
		// Func_no is changed only to check get_mag for another problem, then set back to -1 for
		// the other tests.
		P.Func_no = 10;
		assertTrue(Func_R.get_mag() > 0);
		P.Func_no = -1;
	}
}
