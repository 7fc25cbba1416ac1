/*
 * Scatter-plots two objectives of each population member, with Tp choosing H1/H2, H1/H3 or H2/H3,
 * then optionally overlays Pareto points (Func_no 5 with Tp 0 only), the elite archive and trial
 * solutions, with later layers painting over earlier ones. Func_no 5 scales values by 0.05 and
 * offsets them by (Bairitsu-1)*200 pixels so zooming stays anchored; other problems scale by 1/4.
 */
package in;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

import para.P;

class H_draw extends JPanel{ 	
	public int X=40; //グラフ描画位置(x座標)
	public int Y=40; //グラフ描画位置(y座標)
	public int L=250;//グラフ大きさ
	public int range=220;
	public int Tp; //H1H2,H1H3,H2H3の区別


	public int[][] data = new int[P.Ob][2]; //2目的関数
	public String str1="",str2="";
	public double h1,h2;
	
	H_draw(int T){
		Tp=T;
		if(T==0){str1="H1";str2="H2";}
		if(T==1){str1="H1";str2="H3";}
		if(T==2){str1="H2";str2="H3";}

	}
	public void paint(Graphics g){
		double bairitsu2=4;
		g.setFont(new java.awt.Font(null,Font.PLAIN,16));
		g.setColor(Color.BLACK);
		
		//軸
		g.drawLine(X,Y,X,Y+L);
		// Horizontal axis for the first objective, with str1 labelled at its right end.
		g.drawLine(X,Y+L,X+L,Y+L);
		
		//軸ラベル
		g.drawString(""+str1,X+L,Y+L+20);g.drawString(""+str2,X-25,Y+10);
		g.drawString("0",X-10,Y+L+15);
		// Tick labels appear only for Func_no 4 and 5. Func_no 5 uses a scale of 1/20 and zooms on
		// raw value 4000, so at Bairitsu 1 the tick reads range*20 = 4400.
		if(P.Func_no==4){
			g.drawString(""+(int)(range*1/H_print.Bairitsu*bairitsu2),X+range,Y+L+20);
			g.drawString(""+(int)(range*1/H_print.Bairitsu*bairitsu2),X-35,Y+40);
		}
		if(P.Func_no==5){
			// At Bairitsu 2 the integer expression gives (220+200)*20/2 = 4200.
			g.drawString(""+(range+(H_print.Bairitsu-1)*200)*20/H_print.Bairitsu,X+range,Y+L+40);
			g.drawString(""+(range+(H_print.Bairitsu-1)*200)*20/H_print.Bairitsu,X-35,Y+40);}

		//パレート解をプロット
		if(P.Func_no==5&&Tp==0){
			for(int i=0;i<P.pareto_max;i++){
				h1=P.pareto_x[i]*0.05;h2=P.pareto_y[i]*0.05;g.setColor(Color.GREEN);
				// Raw 4000 becomes 200 and the shift cancels the zoom, so that point stays at
				// X+200, Y+L-200 for every Bairitsu.
				g.drawRect((int)(X+h1*H_print.Bairitsu-(H_print.Bairitsu-1)*200),(int)(Y+L-h2*H_print.Bairitsu+(H_print.Bairitsu-1)*200),5,5);}
			}

		
		//解をプロットする
		for(int i=0;i<P.DALVARIX_MAX;i++){
			if(Tp==0){h1=P.dalvarix_B[i].H1;h2=P.dalvarix_B[i].H2;}
			if(Tp==1){h1=P.dalvarix_B[i].H1;h2=P.dalvarix_B[i].H3;}
			if(Tp==2){h1=P.dalvarix_B[i].H2;h2=P.dalvarix_B[i].H3;}
			// The Func_no 5 scale of 0.05 maps 20 raw units to one pixel before zoom; other
			// problems map 4 raw units to one pixel.
			if(P.Func_no==5){h1=h1*(0.05);h2=h2*(0.05);}
			else{h1=h1*(1/bairitsu2);h2=h2*(1/bairitsu2);}


			if(P.dalvarix_B[i].rank==1)g.setColor(Color.BLUE);      //ランク1の解は青色で表示
			else g.setColor(Color.RED);                          //それ以外は赤色で表示

			// Population points are drawn only for Func_no 4 and 5, and only Func_no 4
			// distinguishes not_EX_mu.
			if(P.Func_no==4){
			if(P.dalvarix_B[i].not_EX_mu==1)g.fillRect((int)(X+h1*(H_print.Bairitsu)),(int)(Y+L-h2*(H_print.Bairitsu)),5,5);    //非突然変異解は塗りつぶした点を描画
			else g.drawRect((int)(X+h1*(H_print.Bairitsu)),(int)(Y+L-h2*(H_print.Bairitsu)),5,5);   //それ以外は四角を描画
			}
			
			if(P.Func_no==5){
				g.drawRect((int)(X+h1*(H_print.Bairitsu)-(H_print.Bairitsu-1)*200),(int)(Y+L-h2*(H_print.Bairitsu)+(H_print.Bairitsu-1)*200),5,5);
			}
		}
		
		
		//エリート保存解をプロット
		if(H_print.ELITE_VIEW){
			for(int i=0;i<P.ELITE_DALVARIX_MAX;i++){
				if(Tp==0){h1=P.E_dalvarix_B[i].H1;h2=P.E_dalvarix_B[i].H2;}
				if(Tp==1){h1=P.E_dalvarix_B[i].H1;h2=P.E_dalvarix_B[i].H3;}
				if(Tp==2){h1=P.E_dalvarix_B[i].H2;h2=P.E_dalvarix_B[i].H3;}
				// Elite and trial points take the same scale and Func_no 5 shift as the population.
				if(P.Func_no==5){h1=h1*(0.05);h2=h2*(0.05);}
				else{h1=h1*(1/bairitsu2);h2=h2*(1/bairitsu2);}
				int shift=(P.Func_no==5)?(H_print.Bairitsu-1)*200:0;
				g.setColor(Color.GREEN);g.fillRect((int)(X+h1*(H_print.Bairitsu)-shift),(int)(Y+L-h2*(H_print.Bairitsu)+shift),5,5);
			}
		}
		
		//トライアル解をプロット
if(P.TRIAL_VIEW){
		// The loop runs to P.DALVARIX_MAX, so trial_dalvarix_B must be at least that long; trial
		// points are solid magenta and drawn last.
		for(int i=0;i<P.DALVARIX_MAX;i++){
			if(Tp==0){h1=P.trial_dalvarix_B[i].H1;h2=P.trial_dalvarix_B[i].H2;}
			if(Tp==1){h1=P.trial_dalvarix_B[i].H1;h2=P.trial_dalvarix_B[i].H3;}
			if(Tp==2){h1=P.trial_dalvarix_B[i].H2;h2=P.trial_dalvarix_B[i].H3;}
			if(P.Func_no==5){h1=h1*(0.05);h2=h2*(0.05);}
			else{h1=h1*(1/bairitsu2);h2=h2*(1/bairitsu2);}
			int shift=(P.Func_no==5)?(H_print.Bairitsu-1)*200:0;
			g.setColor(Color.MAGENTA);
			g.fillRect((int)(X+h1*(H_print.Bairitsu)-shift),(int)(Y+L-h2*(H_print.Bairitsu)+shift),5,5);
		}}
	}
}
