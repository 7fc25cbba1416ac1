/*
 * Drives the Main_R_AUTO3 window through its static widgets. One test checks that the Draw_R plot
 * puts no red pixel past its own width. Another checks that a batch of two trials adds two entries
 * to the log window and two records to rde_log_80.txt. The frame is started once and shared by
 * every test.
 */
package main;

import static org.junit.Assert.*;

import draw.Draw_R;
import in.Under;
import in.Upper;
import in.log;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import para.P;

public class Main_R_AUTO3Test {

	static Main_R_AUTO3 frame;

	@BeforeClass
	public static void start() throws Exception {
		Main_R_AUTO3.main(new String[0]);
		frame = (Main_R_AUTO3) Gui.frame(Main_R_AUTO3.class);
	}

	static int count(String text, String what) {
		// Counts matches of what, read as a regular expression. The -1 limit keeps trailing empty
		// pieces, so "a,b," split on "," gives three pieces and a count of two.
		return text.split(what, -1).length - 1;
	}

	@Test
	public void startShowsMainFrame() {
		assertNotNull(frame);
	}

	@Test
	public void allColumnsLieInsidePanel() throws Exception {
		Component plot = Arrays.stream(frame.getContentPane().getComponents())
				.filter(c -> c instanceof Draw_R).findFirst().get();
		int w = plot.getWidth();
		// The image is twice the plot's width, so a red pixel in its right half can only come from
		// drawing past x = w.
		BufferedImage img = new BufferedImage(2 * w, plot.getHeight(), BufferedImage.TYPE_INT_RGB);
		Gui.edt(() -> plot.paint(img.getGraphics()));
		for (int x = w; x < 2 * w; x++)
			for (int y = 0; y < img.getHeight(); y++)
				assertNotEquals("marker at x " + x, Color.red.getRGB(), img.getRGB(x, y));
	}

	@Test
	public void batchOfTwoTrialsFillsLogWindowAndFile() throws Exception {
		File file = new File("rde_log_80.txt");
		// The trial number and the function are separate cells of the record: "試行,0,F6  Sphere".
		String record = ",F6  Sphere, Nd 80,";
		// Counting before the run allows the file to hold records from earlier runs already.
		// ISO-8859-1 maps every byte to a char, so the read does not fail on the file's bytes.
		int before = file.exists() ? count(Files.readString(file.toPath(), StandardCharsets.ISO_8859_1), record) : 0;
		Gui.edt(() -> {
			P.combo_pro.setSelectedIndex(5);
			Upper.combo_end.setSelectedIndex(1);
			Under.text_max_H.setText("3000");
			frame.text_auto.setText("2");
		});
		Gui.click(Under.button_reset1);
		Gui.click(Under.button_start);
		Gui.waitFor("two trials", 120, () -> P.SHIKOU == 2 && !frame.thread2.isAlive());
		assertNotNull(Gui.frame(log.class));
		// Runs an empty task on the event thread so that log updates queued by the run are applied
		// before the text is read.
		Gui.edt(() -> {});
		assertEquals(2, count(log.textArea.getText(), "Nd 80,"));
		assertEquals(before + 2, count(Files.readString(file.toPath(), StandardCharsets.ISO_8859_1), record));
	}
}
