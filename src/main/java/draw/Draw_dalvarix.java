/*
 * Paints P.dalvarix_R as dark gray horizontal bars of length g_c, one per individual, and stores
 * the Graphics in Ind_view.dg2D so that Draw_R.draw_d can draw on it later.
 */
package draw;

import in.Ind_view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import para.P;

public class Draw_dalvarix extends JPanel {

	/**
	 * 
	 * Graphicsクラス・メソッドのテスト
	 * 
	 */

	public void paint_dalvarix(Graphics g) {

		Ind_view.dg2D = (Graphics2D) g;

		// パネルを白く塗りつぶす
		g.setColor(Color.white);
		g.fillRect(0, 0, 600, 600);

		g.drawString("test", 40, 30);

		Ind_view.dg2D.setColor(Color.white);
		Ind_view.dg2D.fillRect(0, 0, 100, 100);

		// 棒グラフ色を黒に設定
		Ind_view.dg2D.setColor(Color.black);

		// 個体を棒グラフで表示

		double c;
		double y;
		for (int i = 0; i < P.DALVARIX_MAX; i++) {
			c = P.dalvarix_R[i].g_c;

			y = 5;
			// Rows are 5 pixels high and 5 apart from y 50, so individual 2 sits at y 60.
			Rectangle2D.Double ff = new Rectangle2D.Double(50, 50 + (i * 5), c, y);
			Graphics2D ggg = (Graphics2D) g;

			ggg.setColor(Color.darkGray);
			ggg.fill(ff);

		}
	}
}
