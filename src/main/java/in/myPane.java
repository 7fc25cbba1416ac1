package in;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import para.P;

class myPane extends JPanel{
	int mag=100;
	int ox=50,oy=50;
	int C;

	public void paint(Graphics g) {

		//体の概要

		int l=30;//太さ
		int s1=5;//側面の厚さ
		int s2=20;
		int X=115,Y=100;
		int j=0;


		//-----------　色を取得  ----------

		int[][] c=new int[2][21];
		//画を描くためのグッズ
		Graphics2D g2 =  (Graphics2D) g ;
		Color[][] co=new Color[2][7];//個体のそれぞれの部位の色

		// Each gene's range 0..RANGE is spread over the channel's 0..255, and & 255 keeps genes
		// outside it (Reset2) in 0..255, as the Color constructors need. P.dalvarix_R[C].vector
		// needs at least 21 entries.
		for(int i=0;i<21;i++){
			c[0][i] =(int)(Math.random()*200);
			c[0][i] = (int)(P.dalvarix_R[C].vector[i]*255/P.RANGE)&255;
		}



		// Only row 0 is filled, and j stays 0, so only co[0] is drawn.
		for(int H =0;H<=1;H+=1){//左右

			co[H][0]=new Color(c[H][0],c[H][1],c[H][2]);
			co[H][1]=new Color(c[H][3],c[H][4],c[H][5]);
			co[H][2]=new Color(c[H][6],c[H][7],c[H][8]);
			co[H][3]=new Color(c[H][9],c[H][10],c[H][11]);
			co[H][4]=new Color(c[H][12],c[H][3],c[H][14]);
			co[H][5]=new Color(c[H][15],c[H][16],c[H][17]);
			co[H][6]=new Color(c[H][18],c[H][19],c[H][20]);
		}



		//---------- ひれの設定------
		//それぞれの点の配列




		int[]xPoints1 = {X, X+l, X+l, X};
		// With X=115, Y=100, l=30, s1=5 and s2=20, block 1 spans x 115 to 145 and y 100 to 130.
		int[]yPoints1 = {Y, Y+s1, Y+s1+s2, Y+s1+s2+s1};
		int[]xPoints2 = {X+l, X+l-s1, X+l+s1+s2, X+l+s2};
		int[]yPoints2 = {Y+s1,Y+s1-l, Y+s1-l, Y+s1};
		int[]xPoints3 = {X+l+s2, X+l+s2+l, X+l+s2+l, X+l+s2};
		int[]yPoints3 = {Y+s1, Y, Y+s1+s1+s2,Y+s1+s2};
		int[]xPoints4 = {X+l, X+l-s1, X+l+s2+s1, X+l+s2};
		int[]yPoints4 = {Y+s1+s2,Y+l+s1+s2,Y+l+s1+s2,Y+s1+s2};
		// Block 5 is the centre square, from (145,105) to (165,125); the other four blocks attach
		// to its edges.
		int[]xPoints5 = {X+l, X+l+s2, X+l+s2,X+l};
		int[]yPoints5 = {Y+s1,Y+s1,Y+s1+s2, Y+s1+s2};

		// C must be a valid index into P.dalvarix_R; the label shows that index.
		g.drawString("個体"+C, 20, 20);
		//体
		g.setColor(co[j][0]);
		g.fillPolygon(xPoints1, yPoints1, 4);
		g.fillPolygon(xPoints2, yPoints2, 4);
		g.fillPolygon(xPoints3, yPoints3, 4);
		g.fillPolygon(xPoints4, yPoints4, 4);
		g.fillPolygon(xPoints5, yPoints5, 4);

		//腹部
		g.setColor(co[j][1]);
		g.fillOval(X+28,Y+5, 24, 22);

		//体の中の四角
		g.setColor(co[j][2]);
		g.fillOval(X-20,Y+55, 120, 110);

		// 目の縁
		g.setColor(co[j][3]);

		//  BasicStroke型のsuperWideStrokeを生成する。
		BasicStroke superwideStroke = new BasicStroke(12.0f);
		//        ⇒画線を最幅の12に設定
		g2.setStroke(superwideStroke);
		g.drawArc(X-102,Y+75,280,70,0,360);


		//腹部
		g.setColor(co[j][2]);
		g.fillArc(X-20,Y+55, 120, 110,30,129);

		//目
		g.setColor(co[j][5]);

		// BasicStroke型のwideStrokeを生成する。
		BasicStroke wideStroke = new BasicStroke(18.0f);
		//        ⇒画線を太さ18に設定
		g2.setStroke(wideStroke);
		g.drawArc(X-102,Y+45,280,70,248,45);

		//中心線
		g.drawLine(X+l+s2/2,Y+107,X+l+s2/2,Y+64);


		//黒目

		g.setColor(co[j][1]);
		g.fillOval(X+33,Y+60, 12, 11);
		g.fillOval(X+33,Y+60+15, 12, 11);
		g.fillOval(X+33,Y+60+30, 12, 11);

		g.fillOval(X+30-21,Y+60+48, 12, 11);
		g.fillOval(X+30-41,Y+60+47, 12, 11);
		g.fillOval(X+30+21+5,Y+60+48, 12, 11);
		g.fillOval(X+30+41+5,Y+60+47, 12, 11);

		g.setColor(co[j][6]);
		g.fillOval(X+31,Y+60+45, 18, 17);



	}



}
