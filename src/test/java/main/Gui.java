package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import in.Upper;

import para.P;

/** Drives the programs' windows from the tests, on the event thread as a user's clicks are. */
public class Gui {

	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	public static void click(AbstractButton b) throws Exception {
		edt(b::doClick);
	}

	/** Waits until the condition holds, failing after the given seconds. */
	public static void waitFor(String what, int seconds, BooleanSupplier c) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!c.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Presses Run and waits until the run has ended. */
	public static void run(AbstractButton start, int seconds) throws Exception {
		int trial = P.SHIKOU;
		click(start);
		waitFor("the end of the run", seconds, () -> ended(trial));
	}

	/**
	 * The trial number advances at the end of every run, a little before its thread (a Count)
	 * ends; the resets wait for that thread.
	 */
	public static boolean ended(int trial) {
		return P.SHIKOU > trial && Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getSimpleName().equals("Count"));
	}

	/** Clicks the File box as a user would: its state flips and its listeners hear it. */
	public static void clickFile() throws Exception {
		edt(() -> {
			Checkbox c = Upper.file_check;
			c.setState(!c.getState());
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, c.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	/** The program's main frame, which its main leaves showing. */
	public static Frame frame(Class<?> c) {
		for (Frame f : Frame.getFrames())
			if (c.isInstance(f) && f.isShowing()) return f;
		return null;
	}

	/**
	 * Paints the frame's content as the screen does and checks that its panel of the given class
	 * shows there, below or beside the other parts, just as it does painted on its own.
	 */
	public static void assertPaintsInPlace(Frame f, Class<?> panel) throws Exception {
		Container top = ((JFrame) f).getContentPane();
		Component c = Arrays.stream(top.getComponents()).filter(panel::isInstance).findFirst().get();
		int x = c.getX(), y = c.getY(), w = c.getWidth(), h = c.getHeight();
		assertTrue("the panel lies away from the window's corner", x + y > 0);
		BufferedImage alone = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		BufferedImage all = new BufferedImage(x + w, y + h, BufferedImage.TYPE_INT_RGB);
		edt(() -> {
			c.paint(alone.getGraphics());
			top.paint(all.getGraphics());
		});
		assertArrayEquals(alone.getRGB(0, 0, w, h, null, 0, w), all.getRGB(x, y, w, h, null, 0, w));
	}
}
