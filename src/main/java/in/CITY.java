/*
 * Draws a network over city positions: each repaint marks the P.city cities as labelled squares,
 * unpacks P.worst_dalvarix_B.vector into an adjacency matrix, shows its lower-triangle edge count
 * in Table.text_yoko and draws a blue line for each set entry.
 */
package in;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;

import para.P;

public class CITY extends JFrame{
Graphics2D g2D;
int ox,oy;	

	public CITY(){
		super("CITY");
		setSize(500,500);
		
	}
public void paint(Graphics g){
super.paint(g);//CITYクラスのスーパークラス(JFrame)のpaint()メソッドを呼び出す。
int[][] gene=new int[P.tate_b][P.yoko_b];
int gene_c = 0;
int shita=0;
g2D=(Graphics2D)g;//G2DをGraphicsクラス型のgで初期化する。
for(int i=0;i<P.city;i++){
	// City coordinates map to 50 plus 20 pixels per unit, so city (3,2) lands at pixel (110,90).
	Rectangle2D.Double h=new Rectangle2D.Double(50+20*P.CITY_p[i][0],50+20*P.CITY_p[i][1],5,5);
	Graphics2D g2=(Graphics2D)g;
	g2.setColor(new Color(238,130,140));
	g2.draw(h);
	g.setColor(Color.black);g2D.drawString(""+ i,50+(int)(20*P.CITY_p[i][0]),47+(int)(20*P.CITY_p[i][1]));
	
}

//遺伝子ベクトルを都市間の隣接行列に展開する(対角成分は0)
for(int i=0;i<P.city;i++){
	for(int i2=0;i2<P.city;i2++){
		if(i!=i2){
		// The vector is read row by row, skipping the diagonal, so it needs P.city*(P.city-1)
		// entries; 4 cities use 12.
		gene[i][i2]=P.worst_dalvarix_B.vector[gene_c];
		gene_c++;
		}
		else{
		gene[i][i2]=0;	
		}
	}
}

for(int i=0;i<P.city;i++){
	for(int i2=0;i2<P.city;i2++){
		// shita counts the edges below the diagonal and is displayed.
		if(gene[i][i2]==1&&i2<i){shita++;}
	}
	
}

Table.text_yoko.setText(""+shita);


	for(int i=0;i<P.city;i++){
		for(int i2=0;i2<P.city;i2++){
		g.setColor(Color.blue);
			if(gene[i][i2]==1){
				g.drawLine(50+(int)(20*P.CITY_p[i][0]), 50+(int)(20*P.CITY_p[i][1]), 50+(int)(20*P.CITY_p[i2][0]), 50+(int)(20*P.CITY_p[i2][1]));
			}
		}
	}
	

}
public static void R_paint() {

}
}
