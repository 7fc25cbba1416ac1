/*
 * Draws two plots of the real-valued population on one panel. On the right is a scatter of each
 * vector's first two components; on the left is a per-dimension strip where component j of every
 * vector sits in column j. drawAxis paints the background and the pixel-space labels, then paint
 * shifts the origin, flips y and draws the frame lines. It then plots mutants, trial vectors, the
 * current population in red and the worst individual in blue, so later layers cover earlier ones.
 * P.Model_NO picks the arrays, and mutant and trial layers need a nonzero P.G and their view flag.
 */
package draw;

import in.Ind_view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JPanel;

import para.P;

public class Draw_R extends JPanel {

	public Color color_trial = new Color(0, 200, 63);
	public Color color_mutant = Color.magenta;

	/*** X軸に関するパラメータ ***/
	/** パネルの全長 **/
	private static final int WIDTH = 950;
	private static final int HEIGHT = 450;

	Graphics2D g2D;
	int ox, oy;

	/** X軸に1単位当たりにとるドットの数 */
	public static double yoko_interval = 0.4;

	static NumberFormat nf = NumberFormat.getInstance();
	static NumberFormat nf2 = NumberFormat.getInstance();

	static DecimalFormat f = new DecimalFormat("00.000");
	static DecimalFormat f2 = new DecimalFormat("00.000");

	/*** コンストラクタ ***/
	public Draw_R() {
		// パネルのサイズを宣言
		setPreferredSize(new Dimension(WIDTH, HEIGHT));
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g2D = (Graphics2D) g;
		// 軸を描画
		drawAxis();
	}

	/**
	 * Draws on Ind_view.dg2D, so it relies on a graphics having been stored there, as
	 * Draw_dalvarix.paint_dalvarix does.
	 */
	public static void draw_d() {

		Ind_view.dg2D.setColor(Color.black);
		Ind_view.dg2D.fillRect(0, 0, 500, 500);

	}

	/*** X,Y軸を描画する ***/
	public void drawAxis() {
		// パネルのサイズを取得
		Dimension size = getSize();
		int w = size.width;
		int h = size.height + 270;

		// パネルを白く塗りつぶす
		g2D.setColor(Color.white);
		g2D.fillRect(0, 0, w, h);

		// 座標軸黒に設定
		g2D.setColor(Color.black);

		// 座標系の原点
		ox = w / 2 + 250;
		// With the 950x450 preferred size, h becomes 720, which puts the origin at (725, 280).
		oy = h / 2 - 80;

		DecimalFormat df = new DecimalFormat();

		df.applyPattern("0");

		// 小数点の桁数指定(最大)
		df.setMaximumFractionDigits(2);
		// 小数点の桁数指定(最小)
		df.setMinimumFractionDigits(1);

		Double objnum = new Double(P.RANGE / P.bairitsu);

		// 実数の場合はこちらで書式化
		String a = df.format(objnum);
		// These labels are placed before any transform, in pixel coordinates where y grows
		// downward, so the negative labels sit at oy plus the scaled range.
		g2D.drawString("Solution space (X1 and X2)", ox - 55, -25 + oy
				+ (int) (P.RANGE * P.mag_base));
		g2D.drawString("x2", ox - 30, -80 + oy - (int) (P.RANGE * P.mag_base));
		g2D.drawString(a, ox - 35, -60 + oy - (int) (P.RANGE * P.mag_base));
		g2D.drawString("-"+a, ox - 35, -55 + oy + (int) (P.RANGE * P.mag_base));
		g2D.drawString("-"+a, -30 + ox - (int) (P.RANGE * P.mag_base), oy - 50);
		g2D.drawString(a, ox + (int) (P.RANGE * P.mag_base), oy - 50);
		g2D.drawString("x1", 10 + ox + (int) (P.RANGE * P.mag_base), oy - 80);

		// Labels at ox - 710 mark the same bounds for the left per-dimension plot.
		g2D.drawString(a, ox - 710, -60 + oy - (int) (P.RANGE * P.mag_base));
		g2D.drawString("-"+a, ox - 710, -55 + oy + (int) (P.RANGE * P.mag_base));

		for (int j = 0; j < P.Ob; j++) {
			// Only dimension 1 and every fifth dimension (5, 10, ...) are numbered, at x = ox -
			// 668 + 12j for the default interval, two pixels right of where that column's points
			// start.
			if ((j + 1) % 5 == 0 || j == 0) {
				g2D.drawString(
						""+(j + 1),
						ox - (int) (668 - 30 * j * yoko_interval),
						(int) (oy * 0.9) + (int) (P.RANGE * P.mag_base) - 30);
			}
		}

		g2D.drawString("Dimension", 223, 420);
	}

	public void paint(Graphics g) {

		g2D = (Graphics2D) g;

		// パネルのサイズを取得
		Dimension size = getSize();
		int w = size.width;
		// Here h adds 210, not the 270 used in drawAxis, so the axis lines below are sized from a
		// shorter height.
		int h = size.height + 210;

		// X,Y軸を描画
		drawAxis();

		// 原点を移動し、y軸を上向きにする
		AffineTransform T = new AffineTransform(1, 0, 0, -1, ox, oy);

		// From here on drawing uses the shifted, y-up system, built from the ox and oy that
		// drawAxis just set.
		g2D.transform(T);

		// 0の文字を描画
		g2D.drawString("0", 5, -5);

		g2D.drawLine(0, -h / 4 - 25, 0, h / 4 + 25);
		g2D.drawLine(-w / 4, 0, w / 4, 0);

		// 0の文字を描画
		g2D.drawString("0", -680, -5);

		// Tick marks sit at plus and minus RANGE * mag_base on both axes; the positive ones are
		// pushed out by 5 pixels, the width of a plotted square.
		g2D.drawLine(-10, (int) (P.RANGE * P.mag_base) + 5, 10,
				(int) (P.RANGE * P.mag_base) + 5);
		g2D.drawLine(-10, -(int) (P.RANGE * P.mag_base), 10,
				-(int) (P.RANGE * P.mag_base));
		g2D.drawLine(-(int) (P.RANGE * P.mag_base), -10,
				-(int) (P.RANGE * P.mag_base), 10);
		g2D.drawLine((int) (P.RANGE * P.mag_base) + 5, -10,
				(int) (P.RANGE * P.mag_base) + 5, 10);
		// Three horizontal guides for the left plot, at the upper bound, the lower bound and zero,
		// spanning x from -675 to -300.
		g2D.drawLine(-675, (int) (P.RANGE * P.mag_base) + 5, -300,
				(int) (P.RANGE * P.mag_base) + 5);
		g2D.drawLine(-675, -(int) (P.RANGE * P.mag_base), -300,
				-(int) (P.RANGE * P.mag_base));
		g2D.drawLine(-675, 0, -300, 0);

		g2D.drawLine(-670, -h / 4 - 25, -670, h / 4 + 25);

		if (P.G != 0) {

			/** 突然変異ベクトルをプロット **/
			if (P.MUTANT_VIEW) {
				// Models 0, 4, 5 and 6 keep one mutant per individual, so DALVARIX_MAX entries are
				// read.
				if (P.Model_NO == 0 || P.Model_NO == 4 || P.Model_NO == 5
						|| P.Model_NO == 6) {
					for (int i = 0; i < P.DALVARIX_MAX; i++) {

						// Because y is flipped, each scatter square has its lower-left corner at
						// (vector[0] * mag, vector[1] * mag).
						Rectangle2D.Double f = new Rectangle2D.Double(
								P.mutant_dalvarix_R[i].vector[0] * P.mag,
								P.mutant_dalvarix_R[i].vector[1] * P.mag, 5, 5);
						Graphics2D gg = (Graphics2D) g;

						gg.setColor(color_mutant);
						gg.draw(f);
					}

					for (int i = 0; i < P.DALVARIX_MAX; i++) {

						for (int j = 0; j < P.Ob; j++) {
							Rectangle2D.Double f = new Rectangle2D.Double(
									-670 + 30 * j * yoko_interval,
									P.mutant_dalvarix_R[i].vector[j] * P.mag, 5, 5);
							Graphics2D gg = (Graphics2D) g;

							gg.setColor(color_mutant);
							gg.draw(f);
						}
					}
				}

				if (P.Model_NO == 2 || P.Model_NO == 3) {
					// For models 2 and 3 the mutant layer reads kazoku_max_g - 1 entries of
					// mutant_dalvarix_R.
					for (int i = 0; i < P.kazoku_max_g - 1; i++) {
						for (int j = 0; j < P.Ob; j++) {
							Rectangle2D.Double f = new Rectangle2D.Double(
									P.mutant_dalvarix_R[i].vector[0] * P.mag,
									P.mutant_dalvarix_R[i].vector[1] * P.mag, 5, 5);
							Graphics2D gg = (Graphics2D) g;

							gg.setColor(color_mutant);
							gg.draw(f);
						}
					}
					for (int i = 0; i < P.kazoku_max_g - 1; i++) {
						for (int j = 0; j < P.Ob; j++) {
							Rectangle2D.Double f = new Rectangle2D.Double(
									-670 + 30 * j * yoko_interval,
									P.mutant_dalvarix_R[i].vector[j] * P.mag, 5, 5);
							Graphics2D gg = (Graphics2D) g;

							gg.setColor(color_mutant);
							gg.draw(f);
						}
					}
				}
			}

			/** 試行ベクトルをプロット **/
			if (P.TRIAL_VIEW) {

				if (P.Model_NO == 0 || P.Model_NO == 4 || P.Model_NO == 5
						|| P.Model_NO == 6) {
					for (int i = 0; i < P.DALVARIX_MAX; i++) {
						Rectangle2D.Double f = new Rectangle2D.Double(
								P.trial_dalvarix_R[i].vector[0] * P.mag,
								P.trial_dalvarix_R[i].vector[1] * P.mag, 5, 5);
						Graphics2D gg = (Graphics2D) g;

						gg.setColor(color_trial);

						gg.draw(f);
					}
				}
				// Model 1 keeps a single trial vector in trial_vector_R instead of an array of
				// individuals.
				if (P.Model_NO == 1) {
					Rectangle2D.Double f = new Rectangle2D.Double(
							P.trial_vector_R[0] * P.mag, P.trial_vector_R[1]
									* P.mag, 5, 5);
					Graphics2D gg = (Graphics2D) g;

					gg.setColor(color_trial);
					gg.draw(f);
				}
				if (P.Model_NO == 2 || P.Model_NO == 3) {
					for (int i = 0; i < P.kazoku_max_g; i++) {
						Rectangle2D.Double f = new Rectangle2D.Double(
								P.kazoku_dalvarix_R[i].vector[0] * P.mag,
								P.kazoku_dalvarix_R[i].vector[1] * P.mag, 5, 5);
						Graphics2D gg = (Graphics2D) g;

						gg.setColor(color_trial);
						gg.draw(f);
					}
				}
				// The per-dimension trial layer covers models 0, 4 and 5; model 6 gets only the
				// scatter layer above.
				if (P.Model_NO == 0 || P.Model_NO == 4 || P.Model_NO == 5) {
					for (int i = 0; i < P.DALVARIX_MAX; i++) {
						for (int j = 0; j < P.Ob; j++) {
							Rectangle2D.Double f = new Rectangle2D.Double(
									-670 + 30 * j * yoko_interval,
									P.trial_dalvarix_R[i].vector[j] * P.mag, 5, 5);
							Graphics2D gg = (Graphics2D) g;

							gg.setColor(color_trial);
							gg.draw(f);
						}
					}
				}
				if (P.Model_NO == 1) {
					for (int j = 0; j < P.Ob; j++) {
						Rectangle2D.Double f = new Rectangle2D.Double(
								-670 + 30 * j * yoko_interval,
								P.trial_vector_R[j] * P.mag, 5, 5);
						Graphics2D gg = (Graphics2D) g;
						gg.setColor(color_trial);

						gg.draw(f);
					}
				}
				if (P.Model_NO == 2 || P.Model_NO == 3) {
					for (int i = 0; i < P.kazoku_max_g; i++) {
						for (int j = 0; j < P.Ob; j++) {
							Rectangle2D.Double f = new Rectangle2D.Double(
									-670 + 30 * j * yoko_interval,
									P.kazoku_dalvarix_R[i].vector[j] * P.mag, 5, 5);
							Graphics2D gg = (Graphics2D) g;

							gg.setColor(color_trial);

							gg.draw(f);
						}
					}
				}
			}
		}

		/** 現世代の個体集団をプロット **/
		for (int i = 0; i < P.DALVARIX_MAX; i++) {
			// The current population is drawn whatever P.G is, and after the trial and mutant
			// layers, so its red squares cover any at the same spot.
			Rectangle2D.Double f = new Rectangle2D.Double(P.dalvarix_R[i].vector[0]
					* P.mag, P.dalvarix_R[i].vector[1] * P.mag, 5, 5);
			Graphics2D gg = (Graphics2D) g;

			gg.setColor(Color.red);
			gg.draw(f);
		}
		// The worst individual is drawn last, in blue, on both plots, over any red square in the
		// same place.
		Rectangle2D.Double ff = new Rectangle2D.Double(
				P.worst_dalvarix_R.vector[0] * P.mag, P.worst_dalvarix_R.vector[1]
						* P.mag, 5, 5);
		Graphics2D ggg = (Graphics2D) g;

		ggg.setColor(Color.blue);
		ggg.draw(ff);

		for (int j = 0; j < P.Ob; j++) {
			for (int i = 0; i < P.DALVARIX_MAX; i++) {
				// Component value v of dimension j lands at x = -670 + 12j and y = v * mag, so j =
				// 5, v = 2 and mag 10 give (-610, 20).
				Rectangle2D.Double f = new Rectangle2D.Double(-670 + 30 * j
						* yoko_interval, P.dalvarix_R[i].vector[j] * P.mag, 5, 5);
				Graphics2D gg = (Graphics2D) g;
				gg.setColor(Color.red);

				gg.draw(f);
			}
		}

		for (int j = 0; j < P.Ob; j++) {
			Rectangle2D.Double f = new Rectangle2D.Double(-670 + 30 * j
					* yoko_interval, P.worst_dalvarix_R.vector[j] * P.mag, 5, 5);
			Graphics2D gg = (Graphics2D) g;
			gg.setColor(Color.BLUE);

			gg.draw(f);
		}

	}
}
