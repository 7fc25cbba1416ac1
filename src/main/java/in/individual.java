/*
 * Opens a window that charts each individual of P.dalvarix_R as two bars per row: dark gray to the
 * right of x=400 with length g_c, and magenta to the left with length |P.KOTAE - fitness| times
 * bairitsu. The scrollbar sets bairitsu, and the radio buttons pick listed or g_c-sorted order.
 * Painting goes through the shared offscreen image offi.
 */
package in;

import function.Func_R;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;

import para.P;

public class individual extends JFrame implements AdjustmentListener,ActionListener{

public static Canvas canvas=new Canvas(){
	  public void update(Graphics g){
      Graphics g2 = offi.getGraphics();
      super.update(g2);
      g2.dispose();
      g.drawImage(offi, 0, 0, this);	    
	  }
	  
	 public void paint(Graphics g){
   	  super.paint(g);
			
		int dalvarix_haba=0;
		int naka=400;
			// A new 1000x700 image is made on every paint, so nothing from earlier frames remains.
			offi = createImage(1000,700);
			offg = offi.getGraphics();	
			offg.setColor(new Color(0,0,0));
			offg.fillRect(0,0,1000,800);
		    dg2D =(Graphics2D)g;
			
			offg.setColor(Color.white);
			offg.fillRect(0,0,1000,700);
	
			dalvarix_haba=5;
				
		// While P.before_make is 0, only the headings are drawn.
		if(P.before_make!=0){
		    for(int i=0;i<P.DALVARIX_MAX;i++){
		    	// Copies references only. The sort reorders sorted_dalvarix_R and leaves dalvarix_R in
		    	// its order.
		    	P.sorted_dalvarix_R[i]=P.dalvarix_R[i];	
			}

		    //g_cの小さい順に並べ替え
		    int max_no;
		    // Selection sort by ascending g_c: each pass moves the smallest g_c in i..end to i.
		    // For example, g_c values 3,1,2 become 1,3,2 and then 1,2,3. The strict > keeps the
		    // first of equal values.
		    for(int i=0;i<P.DALVARIX_MAX;i++){
		    	int max=P.sorted_dalvarix_R[i].g_c;
		    	max_no=i;
			    for(int j=i;j<P.DALVARIX_MAX;j++){
			     	if(max>P.sorted_dalvarix_R[j].g_c){
			    		max_no=j;
			    		max=P.sorted_dalvarix_R[j].g_c;}}
			    P.temp_dalvarix_R=P.sorted_dalvarix_R[i];
			    P.sorted_dalvarix_R[i]=P.sorted_dalvarix_R[max_no];	
			    P.sorted_dalvarix_R[max_no]=P.temp_dalvarix_R;
			}

			int c;
		    // Rows are 5 pixels apart from y=50; for example, i=2 with g_c=30 fills (400,60), 30
		    // wide.
		    for(int i=0;i<P.DALVARIX_MAX;i++){					
		    	if(normal){c=P.dalvarix_R[i].g_c;}
		    	else{ c=P.sorted_dalvarix_R[i].g_c;}

				offg.setColor(Color.DARK_GRAY);
				offg.fillRect(naka,50+i*5,c,5);	

			}
		 
		    double f; 
		    for(int i=0;i<P.DALVARIX_MAX;i++){
		    	if(normal){f=Math.abs(P.KOTAE-P.dalvarix_R[i].fitness);}
	    	 	else{f=Math.abs(P.KOTAE-P.sorted_dalvarix_R[i].fitness);}
			    // For example, a difference of 2.5 with bairitsu 10 gives f=25, a bar from x=375
			    // to x=400.
			    f*=bairitsu;
			    offg.setColor(Color.magenta);
			    offg.fillRect((int)(naka-f),50+i*dalvarix_haba,(int)f,5);	
		    }
		}
		    offg.setColor(Color.black);
		    offg.drawString("Function value",naka-150,30);
		    offg.drawString("Evolution LV"+" (altanation count)",naka+100,30);
		    offg.dispose();

		    g.drawImage(offi, 0, 0, this);
	  }

	};
	
	public individual(){
		sb.setPreferredSize(new Dimension(100,17));
		setLayout(new BorderLayout());
		

		group1.add(radio1);
		group1.add(radio2);	

		getContentPane().add("Center",canvas);
		getContentPane().add("South", panel);

		panel.add(sb);
		panel.add(label_bairitsu);
		panel.add(radio1);
		panel.add(radio2);
		
		sb.addAdjustmentListener(this);
		radio1.addActionListener(this);
		radio2.addActionListener(this);

		// Closing this window exits the whole program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocation(new Point(700,200));
		setTitle("Individual");
		
		setSize(700,500);
		setVisible(true);
	}
	
	public static JPanel panel=new JPanel();
	/**
	 * Value 10 within 1..20 with extent 0 matches the initial bairitsu of 10.0 and the ×10 label.
	 */
	JScrollBar sb=new JScrollBar(JScrollBar.HORIZONTAL,10,0,1,20);
	Label label_bairitsu=new Label("×10");
	static boolean normal=true;
	JRadioButton radio1=new JRadioButton("normal",true);
	JRadioButton radio2=new JRadioButton("sort");
	ButtonGroup group1=new ButtonGroup();
	static double bairitsu=10.0;
	
	public void adjustmentValueChanged(AdjustmentEvent e){
		JScrollBar sb=(JScrollBar)e.getSource();
			Func_R.get_mag();
			// bairitsu takes the integer scrollbar value, from 1 to 20.
			bairitsu=sb.getValue();
			label_bairitsu.setText("×"+sb.getValue());
			repaint();
			canvas.repaint();
	}
	
	/**
	 * Sets the flag and repaints the canvas in the new order.
	 */
	public void actionPerformed(ActionEvent ae){
		if(radio1.isSelected()) normal=true;
		if(radio2.isSelected()) normal=false;
		canvas.repaint();
	}
	
    static Image w_Image;
    static Graphics w_Graphics;
    public static Graphics2D dg2D;
    public static Image offi;
	public static Graphics offg;
}
