/*
 * Draws one row per individual of P.dalvarix_B on a white panel whose origin is shifted and whose
 * y axis points up. Each row shows its fitness as an outlined pink bar and its g_c as a filled
 * black bar, both ending 5 pixels left of the y axis. Its genes follow as squares to the right,
 * blue for 0 and red otherwise. drawAxis installs the flip on the same Graphics that paint then
 * draws with, so it has to run before any plotting.
 */
package draw;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import para.P;

public class Draw_B extends JPanel {

	/*** X軸に関するパラメータ ***/
	/** パネルの全長 **/
	private static final int WIDTH = 700;
	private static final int HEIGHT = 560;

	Graphics2D g2D;
	int ox, oy;

	/*** コンストラクタ ***/
	public Draw_B() {
		// パネルのサイズを宣言
		setPreferredSize(new Dimension(WIDTH, HEIGHT));

	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g2D = (Graphics2D) g;
		// 軸を描画
		drawAxis();
	}

	static void get_draw_inf(int m_dalvarix) {
	}

	/*** X,Y軸を描画する ***/
	public void drawAxis() {
		// パネルのサイズを取得
		Dimension size = getSize();
		int w = size.width;
		int h = size.height + 210;

		// 文字描画の補正値
		int jx = 2;
		int jy = -5;

		// パネルを白く塗りつぶす
		g2D.setColor(Color.white);
		g2D.fillRect(0, 0, w, h);

		// 座標軸黒に設定
		g2D.setColor(Color.black);

		// 座標系の原点
		ox = w / 2 - 250;
		// With the 700x560 size, w is 700 and h is 770, so the origin lands at (100, 555) in panel
		// pixels.
		oy = h / 2 + 170;

		// 軸にラベルを打つ
		g2D.drawString("次元", ox + 250, oy - 10);
		g2D.drawString("fit/入れ替え回数", ox - 95, oy - 10);

		// 原点を移動し、y軸を上向きにする
		AffineTransform T = new AffineTransform(1, 0, 0, -1, ox, oy);

		g2D.transform(T);

		// x軸を描画
		g2D.drawLine(-w, 0, w, 0);

		// y軸を描画
		g2D.drawLine(0, -h, 0, h);

		// 0の文字を描画
		g2D.drawString("0", 0 + jx, 0 + jy);

	}

	/*** paint ***/
	public void paint(Graphics g) {

		g2D = (Graphics2D) g;

		int haba = 20;

		// X,Y軸を描画
		drawAxis();

		if (P.draw_dalvarix_size == 0)
			return;

		/** 現世代の個体集団をプロット **/
		for (int i = 0; i < P.DALVARIX_MAX; i++) {

			double c;
			// Each row is draw_dalvarix_size high plus a 1-pixel gap; size 4 puts row 3 at y 15.
			int dalvarix_haba = i * (1 + P.draw_dalvarix_size);
			// 個体を棒グラフで表示
			c = P.dalvarix_B[i].fitness;
			if (P.Func_no == 3)
				c = c / 10;
			Rectangle2D.Double h = new Rectangle2D.Double(-c - 5, dalvarix_haba, c,
					P.draw_dalvarix_size);

			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(new Color(238, 130, 140));
			g2.draw(h);

			// 個体を棒グラフで表示
			c = P.dalvarix_B[i].g_c;
			Rectangle2D.Double ff = new Rectangle2D.Double(-c - 5, dalvarix_haba,
					c, P.draw_dalvarix_size);
			Graphics2D ggg = (Graphics2D) g;

			ggg.setColor(Color.black);
			ggg.fill(ff);

			haba = 0;

			for (int j = 0; j < P.Ob; j++) {

				Rectangle2D.Double f = new Rectangle2D.Double(
						P.dalvarix_B[i].vector[j] + j * P.draw_dalvarix_size + haba,
						dalvarix_haba, P.draw_dalvarix_size, P.draw_dalvarix_size);
				Graphics2D gg = (Graphics2D) g;

				if (P.dalvarix_B[i].vector[j] == 0)
					gg.setColor(Color.blue);
				else
					gg.setColor(Color.red);
				gg.draw(f);

				// After every partition genes the next square moves a further 10 pixels right;
				// with partition 5 and size 4, gene 5 starts at 30 instead of 20, plus its own
				// value.
				if ((j + 1) % P.partition == 0) {
					haba += 10;
				}
			}
		}
	}
}
