/*
 * Plots every gene of every individual in P.dalvarix_B as a red square on a white panel with the
 * origin shifted and y pointing up, one column per gene index. drawAxis sets up the origin and the
 * flip on the same Graphics that paint draws with, so plotting has to follow it.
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

/**
 * Plots P.dalvarix_B genes as points: column j, height equal to the gene value, both scaled by
 * draw_dalvarix_size.
 */
public class Draw_niji extends JPanel {

	/*** X軸に関するパラメータ ***/
	/** パネルの全長 **/
	private static final int WIDTH = 700;
	private static final int HEIGHT = 560;

	Graphics2D g2D;
	int ox, oy;

	/*** コンストラクタ ***/
	public Draw_niji() {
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
		// At the 700x560 size the origin is at (100, 555) in pixels, because h includes an extra
		// 210.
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

		// X,Y軸を描画
		drawAxis();

		// A size of 0 would give zero-size squares and no spacing, so only the axes are drawn.
		if (P.draw_dalvarix_size == 0)
			return;

		/** 現世代の個体集団をプロット **/

		for (int i = 0; i < P.DALVARIX_MAX; i++) {

			for (int j = 0; j < P.Ob; j++) {

				// With size 4, gene 3 of value 2 gives a square at (12, 8); individuals with equal
				// genes overlap exactly.
				Rectangle2D.Double f = new Rectangle2D.Double(
						(j * P.draw_dalvarix_size), P.dalvarix_B[i].vector[j]
								* P.draw_dalvarix_size, P.draw_dalvarix_size,
						P.draw_dalvarix_size);
				Graphics2D gg = (Graphics2D) g;

				gg.setColor(Color.red);
				gg.draw(f);

			}
		}
	}
}
