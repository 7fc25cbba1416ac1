/*
 * Draws the target vector and trial vector from P side by side as two figures, each colored by
 * seven RGB colors taken from the first 21 genes, with a control row and rows of parent, mutant
 * and child labels below. The labels, text field and canvas are public static fields, reachable
 * through the class without an instance, and the two buttons are taken from I_Discrete_DE. The
 * canvas rebuilds both figures from P on every paint, so it shows whatever P holds at that moment.
 */
package in;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import para.P;

import rde.I_Discrete_DE;

public class IDE_hikaku extends JFrame{
	/**
	 * Four rows stacked by the GridLayout(4,1) below: controls first, then the parent, mutant and
	 * child labels.
	 */
	public static JPanel under_p[]=new JPanel[4];
	public static JPanel under=new JPanel();
	
	public static Label label_oya[]=new Label[21];
	public static Label label_ko[]=new Label[21];
	public static Label label_m[]=new Label[21];
	public static Label label_oya_name=new Label("親");
	public static Label label_ko_name=new Label("子");
	public static Label label_m_name=new Label("異");
	public static Label label_m_gene=new Label(""); 
	public static Label info=new Label("           ");

	public static Graphics2D dg2D;
	static Label dalvarix=new Label("個体");
	public static JTextField dalvarix_no=new JTextField("0",4);
	
	public IDE_hikaku(){
		info.setPreferredSize(new Dimension(150,15));
		label_m_gene.setPreferredSize(new Dimension(100,15));
		for(int i=0;i<4;i++){
			under_p[i]=new JPanel();
		}
		// Each row gets 21 labels, one per gene; the later loop adds index i of all three arrays
		// in step, so their lengths must match.
		for(int i=0;i<21;i++){
			label_oya[i]=new Label();
			label_ko[i]=new Label();
			label_m[i]=new Label();
			
			label_oya[i].setPreferredSize(new Dimension(25,15));
			label_ko[i].setPreferredSize(new Dimension(25,15));
			label_m[i].setPreferredSize(new Dimension(25,15));

		    // Parent row in blue and mutant row in red; the child row keeps the default color.
		    label_oya[i].setForeground(Color.BLUE);
		    label_m[i].setForeground(Color.red);
		    
		}
		
		
		under_p[0].setBackground(new Color(230,230,230));
		under_p[0].add(label_m_gene);
		under_p[0].add(info);
		under_p[0].add(dalvarix);
		under_p[0].add(dalvarix_no);
		
		under_p[0].add(I_Discrete_DE.button_oya);
		under_p[0].add(I_Discrete_DE.button_ko);
		
		under_p[1].add(label_oya_name);
		under_p[2].add(label_m_name);
		under_p[3].add(label_ko_name);
		
		for(int i=0;i<21;i++){
			under_p[1].add(label_oya[i]);
			under_p[2].add(label_m[i]);
			under_p[3].add(label_ko[i]);
		}
		
		
		
		// GridLayout gives each of the four rows the same height.
		under.setLayout(new GridLayout(4,1));
		under.add(under_p[0]);
		under.add(under_p[1]);
		under.add(under_p[2]);
		under.add(under_p[3]);

		setLayout(new BorderLayout());
		getContentPane().add("Center",canvas);
		getContentPane().add("South",under);
		
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		setLocation(new Point(1100,100));
		this.setTitle("Comparison");
		setSize(700,500);
		setVisible(true);
	}
	
	public static Canvas canvas=new Canvas(){
		public void update(Graphics g){
			// Skips the clear in Canvas.update, but super.paint at the top of paint fills with the
			// background color, so each frame still starts blank.
			paint(g);
		}
		public void paint(Graphics g) 
		{
			super.paint(g);
			int l=30+0;//一辺の長さ
			int s1=5;
			int s2=20;
			int X=115;//始まりx
			int Y=100;//始まりy
			// P.Ob must be at least 21, since indices up to 20 are read. Each gene is mapped to 0..255
			// as in myPane, since the Color constructor throws IllegalArgumentException outside it.
			int c[][]=new int[2][P.Ob];
			
            Graphics2D g2 = (Graphics2D)g; 
			Color co[][]=new Color[2][7];
			
			// Example: a gene at half of P.RANGE gives 127; the mask keeps the low eight bits, so
			// 256 becomes 0 and -1 becomes 255.
			for(int i=0;i<P.Ob;i++)c[0][i]=(int)(P.target_vector_R[i]*255/P.RANGE)&255;
			for(int i=0;i<P.Ob;i++)c[1][i]=(int)(P.trial_vector_R[i]*255/P.RANGE)&255;
			
			if(c[0][0]<0||c[0][0]>256){
				System.out.print("bbgd");
			}            
			// Row 0 holds the target's seven colors and row 1 the trial's, each built from three
			// masked gene values as red, green and blue.
			co[0][0]=new Color(c[0][0],c[0][1],c[0][2]);
			co[0][1]=new Color(c[0][3],c[0][4],c[0][5]);
			co[0][2]=new Color(c[0][6],c[0][7],c[0][8]);
			co[0][3]=new Color(c[0][9],c[0][10],c[0][11]);
			co[0][4]=new Color(c[0][12],c[0][3],c[0][14]);
			co[0][5]=new Color(c[0][15],c[0][16],c[0][17]);
			co[0][6]=new Color(c[0][18],c[0][19],c[0][20]);
			
			co[1][0]=new Color(c[1][0],c[1][1],c[1][2]);
			co[1][1]=new Color(c[1][3],c[1][4],c[1][5]);
			co[1][2]=new Color(c[1][6],c[1][7],c[1][8]);
			co[1][3]=new Color(c[1][9],c[1][10],c[1][11]);
			co[1][4]=new Color(c[1][12],c[1][3],c[1][14]);
			co[1][5]=new Color(c[1][15],c[1][16],c[1][17]);
			co[1][6]=new Color(c[1][18],c[1][19],c[1][20]);
			
			for(int j=0;j<2;j++){
				// The first figure starts at X = 115 and the second at 415; X grows only once
				// since the test holds only for j = 1.
				if(j==1)X+=300;
				// With X = 115, Y = 100, l = 30, s1 = 5, s2 = 20, polygon 5 is the square x 145 to
				// 165, y 105 to 125, and polygons 1 to 4 are quadrilaterals left, above, right and
				// below it, all in color 0.
				int xPoints1[]={X,X+l,X+l,X};
				int yPoints1[]={Y,Y+s1,Y+s1+s2,Y+s1+s2+s1};
				int xPoints2[]={X+l,X+l-s1,X+l+s1+s2,X+l+s2};
				int yPoints2[]={Y+s1,Y+s1-l,Y+s1-l,Y+s1};
				int xPoints3[]={X+l+s2,X+l+s2+l,X+l+s2+l,X+l+s2};
				int yPoints3[]={Y+s1,Y,Y+s1+s1+s2,Y+s1+s2};
				int xPoints4[]={X+l,X+l-s1,X+l+s2+s1,X+l+s2};
				int yPoints4[]={Y+s1+s2,Y+l+s1+s2,Y+l+s1+s2,Y+s1+s2};
				int xPoints5[]={X+l,X+l+s2,X+l+s2,X+l};
				int yPoints5[]={Y+s1,Y+s1,Y+s1+s2,Y+s1+s2};
				
				g.setColor(co[j][0]);
				g.fillPolygon(xPoints1,yPoints1,4);
				
				g.fillPolygon(xPoints2,yPoints2,4);
				g.fillPolygon(xPoints3,yPoints3,4);
				g.fillPolygon(xPoints4,yPoints4,4);
				g.fillPolygon(xPoints5,yPoints5,4);
				
				g.setColor(co[j][1]);
				// The color 1 oval covers the center square; the color 2 oval below is the large
				// body, x 95 to 215 and y 155 to 265 for the first figure.
				g.fillOval(X+28,Y+5,24,22);
				
				g.setColor(co[j][2]);
				g.fillOval(X-20,Y+55,120,110);
				
				
	            
				g.setColor(co[j][3]);//mouth
		        // g2 is the same object as g, so this stroke widens the arcs and line drawn
		        // through g, and it stays set for the second figure.
		        BasicStroke superwideStroke = new BasicStroke(12.0f);
		        g2.setStroke(superwideStroke);
		        g.drawArc(X-102 , Y+75, 280, 70, 0, 360);
		        
				g.setColor(co[j][2]);//自分の色
				// Refilling the body's sector from 30 to 159 degrees in color 2 covers the part of
				// the ring that passed over the body's upper side.
				g.fillArc(X-20,Y+55,120,110,30,129);
				
				g.setColor(co[j][5]);//mouth2
		        BasicStroke wideStroke = new BasicStroke(18.0f);
		        g2.setStroke(wideStroke);
		        // Draws an arc from 248 to 293 degrees, then a vertical line at x = X + 40 from Y
		        // + 64 to Y + 107, both in color 5 with the 18-pixel stroke.
		        g.drawArc(X-102 , Y+45, 280, 70, 248, 45);
		        
		        g.drawLine(X+l+(s2/2),Y+107,X+l+(s2/2),Y+64);
				
				g.setColor(co[j][1]);//eye etc.
		          
				// Seven color 1 dots: three stacked down the middle, then two lower left and two
				// lower right; a color 6 oval at X + 31, Y + 105 follows.
				g.fillOval(X+33,Y+60,12,11);
				g.fillOval(X+33,Y+60+15,12,11);
				g.fillOval(X+33,Y+60+30,12,11);

				g.fillOval(X+30-21,Y+60+48,12,11);
				g.fillOval(X+30-41,Y+60+47,12,11);
				
				g.fillOval(X+30+21+5,Y+60+48,12,11);
				g.fillOval(X+30+41+5,Y+60+47,12,11);
					
		        
				g.setColor(co[j][6]);
				g.fillOval(X+31,Y+60+45,18,17);
		         
			}
      	}
	};
}
