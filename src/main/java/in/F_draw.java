/*
 * Plots one objective of every population member along a vertical axis: Tp picks F1 to F7, the
 * value is divided by 4 and multiplied by H_print.Bairitsu, and the point is drawn that many
 * pixels above the axis base Y+L. Rank-1 members are blue and the rest red; not_EX_mu==1 gives a
 * filled square, otherwise an outline.
 */
package in;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

import para.P;

class F_draw extends JPanel{ 	
	public int X=40; //グラフ描画位置(x座標)
	public int Y=40; //グラフ描画位置(y座標)
	public int L=250;//グラフ大きさ
	public int range=220;
	public int Tp; //F1～F7の区別


	public int[][] data = new int[P.Ob][2]; //2目的関数
	public String str1="",str2="";
	public double h1,h2;
	
	F_draw(int T){
		str1="F"+(T+1);
		Tp=T;

	}
	public void paint(Graphics g){
		double bairitsu2=4;
		g.setFont(new java.awt.Font(null,Font.PLAIN,16));
		g.setColor(Color.BLACK);
		
		//軸
		g.drawLine(X,Y,X,Y+L);
		
		//軸ラベル
		g.drawString(""+str1,X+L,Y+L+20);g.drawString(""+str2,X-25,Y+10);
		// Bairitsu is an integer, so range/Bairitsu truncates: at 1 the tick reads 880, at 3 it
		// reads 73*4=292.
		g.drawString("0",X-10,Y+L+15);g.drawString(""+str1,X-10,Y+L+50);g.drawString(""+(int)(range*1/H_print.Bairitsu*bairitsu2),X+range,Y+L+20);
		g.drawString(""+(int)(range*1/H_print.Bairitsu*bairitsu2),X-35,Y+40);
		
		//解をプロットする
		for(int i=0;i<P.DALVARIX_MAX;i++){
			if(Tp==0)h1=P.dalvarix_B[i].F1;

			if(Tp==1)h1=P.dalvarix_B[i].F2;

			if(Tp==2)h1=P.dalvarix_B[i].F3;

			if(Tp==3)h1=P.dalvarix_B[i].F4;

			if(Tp==4)h1=P.dalvarix_B[i].F5;

			if(Tp==5)h1=P.dalvarix_B[i].F6;

			if(Tp==6)h1=P.dalvarix_B[i].F7;
			h1=h1*(1/bairitsu2);
			
			if(P.dalvarix_B[i].rank==1)g.setColor(Color.BLUE); //ランク1の解は青色で表示
			else g.setColor(Color.RED);                       //それ以外は赤色で表示
			
			if(P.dalvarix_B[i].not_EX_mu==1)g.fillRect(X,(int)(Y+L-h1*(H_print.Bairitsu)),5,5);    //非突然変異解は塗りつぶした点を描画
			else g.drawRect(X,(int)(Y+L-h1*(H_print.Bairitsu)),5,5);   //それ以外は四角を描画
		}
	}
}
