/*
 * Draws one row per individual of P.dalvarix_B, as bars for fitness and g_c and squares for genes,
 * with every size taken from TSP.draw_dalvarix_size. It also writes the vector of
 * P.worst_dalvarix_B into Table.tb as a P.city by P.city grid. paint rewrites that grid before the
 * size check, so it is refreshed on every repaint even when no rows are drawn.
 */
package draw;

import in.Table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import main.TSP;

import para.P;

public class Draw_tsp extends JPanel {

	/*** X軸に関するパラメータ ***/
	/** パネルの全長 **/
	private static final int WIDTH = 700;
	private static final int HEIGHT = 560;

	Graphics2D g2D;
	int ox, oy;

	/*** コンストラクタ ***/
	public Draw_tsp() {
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

	public static void table_mini_dalvarix() {

		int gene_c = 0;

		// Row 0 and column 0 get the city indices as headers, so data cells start at (1, 1).
		for (int s = 0; s < P.city; s++) {
			Table.tb.setValueAt(""+s, s + 1, 0);

		}
		for (int k = 0; k < P.city; k++) {

			Table.tb.setValueAt(""+k, 0, k + 1);

		}

		// Vector entries fill the off-diagonal cells in row order, skipping s == k, so the vector
		// needs city * (city - 1) entries; with 3 cities, (1, 2) gets entry 0, (1, 3) entry 1 and
		// (2, 1) entry 2.
		for (int s = 0; s < P.city; s++) {
			for (int k = 0; k < P.city; k++) {
				if (s != k) {
					Table.tb.setValueAt(
							""+P.worst_dalvarix_B.vector[gene_c],
							s + 1, k + 1);

					gene_c++;

				}

			}
		}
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
		ox = w / 2 - 150;
		// The origin sits at w / 2 - 150, 100 pixels right of the other row views, which gives x
		// 200 at a width of 700.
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

		table_mini_dalvarix();

		// All sizes below use TSP.draw_dalvarix_size, not the value in P.
		if (TSP.draw_dalvarix_size == 0)
			return;

		/** 現世代の個体集団をプロット **/
		for (int i = 0; i < P.DALVARIX_MAX; i++) {

			double c;
			int dalvarix_haba = i * (1 + TSP.draw_dalvarix_size);

			// 個体を棒グラフで表示
			c = P.dalvarix_B[i].fitness;
			Rectangle2D.Double h = new Rectangle2D.Double(-c - 5, dalvarix_haba, c,
					TSP.draw_dalvarix_size);

			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(new Color(238, 130, 140));
			g2.draw(h);

			// 個体を棒グラフで表示
			c = P.dalvarix_B[i].g_c;
			Rectangle2D.Double ff = new Rectangle2D.Double(-c - 5, dalvarix_haba,
					c, TSP.draw_dalvarix_size);
			Graphics2D ggg = (Graphics2D) g;

			ggg.setColor(Color.black);
			ggg.fill(ff);

			haba = 0;

			// Gene squares sit at j * size plus the gene value, with no partition gap, since haba
			// stays 0.
			for (int j = 0; j < P.Ob; j++) {

				Rectangle2D.Double f = new Rectangle2D.Double(
						P.dalvarix_B[i].vector[j] + j * TSP.draw_dalvarix_size + haba,
						dalvarix_haba, TSP.draw_dalvarix_size, TSP.draw_dalvarix_size);
				Graphics2D gg = (Graphics2D) g;

				if (P.dalvarix_B[i].vector[j] == 0)
					gg.setColor(Color.blue);
				else
					gg.setColor(Color.red);
				gg.draw(f);
			}
		}
	}
}
