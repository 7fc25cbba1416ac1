/*
 * Shows one row per individual: a dark gray bar grows right from x = 400 with width g_c, and a
 * magenta bar grows left with width equal to the distance of fitness from P.KOTAE times a scale.
 * The static canvas builds each frame in an off-screen image from the shared arrays in P. The
 * scroll bar sets the scale and the radio buttons choose array order or order sorted by g_c; each
 * handler then asks the canvas to repaint.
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

/*
 * 個体分布を見る
 */
public class Dalvarix_panel extends JFrame implements AdjustmentListener,ActionListener{
	static Image w_Image;
	static Graphics w_Graphics;
	public static Graphics2D dg2D;
	public static Image offi;					//オフスクリーン用 Image
	public static Graphics offg;				//オフスクリーン用 Graphics
	
	public static JPanel panel=new JPanel();
	/**
	 * Range 1..20 with extent 0, starting at 10 like bairitsu and the label.
	 */
	JScrollBar sb=new JScrollBar(JScrollBar.HORIZONTAL,10,0 , 1,20);
	Label label_bairitsu=new Label("×10");
	
	JRadioButton radio1= new JRadioButton("normal",true);
	JRadioButton radio2= new JRadioButton("sort");
	ButtonGroup group1 = new ButtonGroup();

	/**
	 * Static because the canvas is an anonymous class held in a static field, so it can read only
	 * static members; actionPerformed writes this and paint reads it.
	 */
	static boolean normal=true;

	/**
	 * Pixels of magenta bar per unit of fitness distance; after any scroll, a whole number from 1
	 * to 20.
	 */
	static double bairitsu=10;
	
	public Dalvarix_panel(){
		sb.setPreferredSize(new Dimension(100,17));
				
		setLayout(new BorderLayout());
		
		group1.add(radio1);
		group1.add(radio2);
		
		getContentPane().add("Center",canvas);
		getContentPane().add("South",panel);
		
		panel.add(sb);
		panel.add(label_bairitsu);
		
		panel.add(radio1);
		panel.add(radio2);
		
		sb.addAdjustmentListener(this);
		
		radio1.addActionListener(this);
		radio2.addActionListener(this);

		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		this.setTitle("Individual");
		setSize(700,500);
		setVisible(true);
	}
	
	public static Canvas canvas=new Canvas(){
// ダブルバッファリングまで
        public void update(Graphics g){
        	// offi must already exist here, which the first paint sets up. Since paint replaces
        	// offi, g2 draws into the old image while the drawImage below copies the new one.
        	Graphics g2=offi.getGraphics(); //dbに対するGraphics
            super.update(g2);
            g2.dispose();
            g.drawImage(offi, 0, 0, this);
        }
        public void paint(Graphics g) 
		{
            super.paint(g);
            int dalvarix_haba=0;
            int naka=400;
            int max=0,max_no=0;
            // A new 1000x700 image is made on every paint, so no earlier frame carries over and
            // its size does not follow the canvas.
            offi = createImage(1000,700);		//オフスクリーン用のイメージの生成
    		offg = offi.getGraphics();
    		offg.setColor(new Color(0,0,0));
    		offg.fillRect(0,0,1000,800);
            dg2D = (Graphics2D)g; 
           
            offg.setColor(Color.white);
            offg.fillRect(0,0,1000,700);
            dalvarix_haba=5;
            
            // Until P.before_make is nonzero, only the white area and headings are drawn; after
            // that, the first P.DALVARIX_MAX entries of P.dalvarix_R must be non-null.
            if(P.before_make!=0){
	        	for(int i=0;i<P.DALVARIX_MAX;i++){//親のコピー
	        		P.sorted_dalvarix_R[i]=P.dalvarix_R[i];
	        	}
	        	// Sorts ascending by g_c using selection sort. sorted_dalvarix_R holds the same
	        	// objects as dalvarix_R, and dalvarix_R itself keeps its order.
	        	for(int i=0;i<P.DALVARIX_MAX;i++){
	        		max=P.sorted_dalvarix_R[i].g_c;
	        		max_no=i;
	        		for(int j=i;j<P.DALVARIX_MAX;j++){
	        			if(max>P.sorted_dalvarix_R[j].g_c){
	        				max_no=j;
	        				max=P.sorted_dalvarix_R[j].g_c;
	        			}
	        		}
	        		// The swap goes through the shared P.temp_dalvarix_R; when max_no equals i the
	        		// element goes back to its own slot.
	        		P.temp_dalvarix_R=P.sorted_dalvarix_R[i];
	        		P.sorted_dalvarix_R[i]=P.sorted_dalvarix_R[max_no];
	        		P.sorted_dalvarix_R[max_no]=P.temp_dalvarix_R;
	        	}
	            
	          //▼適応度ターゲット 
	            
	          //▼以下四角のやつ
	            for(int i=0;i<P.DALVARIX_MAX;i++){
	            	int g_temp;
	            	// Row i sits at y = 50 + 5i, 5 pixels high, so rows touch; g_c = 30 fills x
	            	// 400 to 430.
	            	if(normal)g_temp=P.dalvarix_R[i].g_c;
	            	else g_temp=P.sorted_dalvarix_R[i].g_c;

                    offg.setColor(Color.darkGray);
                    offg.fillRect(naka,50+i*5,g_temp,5);
	            }
	          //▲以下四角のやつ

	            for(int i=0;i<P.DALVARIX_MAX;i++){
	            	double f_temp;
	            	if(normal)f_temp=Math.abs(P.KOTAE-P.dalvarix_R[i].fitness);
            		else f_temp=Math.abs(P.KOTAE-P.sorted_dalvarix_R[i].fitness);
	            	
	            	// Example: fitness 1.5 away from P.KOTAE at scale 10 gives 15, a bar from x
	            	// 385 to 400 that meets the gray one at naka.
	            	f_temp*=bairitsu;
                    offg.setColor(Color.magenta);
                    offg.fillRect((int)(naka-(f_temp)),50+i*dalvarix_haba,(int)(f_temp),5);
	            }
            }   
            offg.setColor(Color.black);
            offg.drawString("Function value",naka-150,30);
            offg.drawString("Evolution LV (altanation count)",naka+100,30);
            offg.dispose();
            g.drawImage(offi, 0, 0, this);
	          //▲適応度ターゲット 
		}
	};
    public void adjustmentValueChanged(AdjustmentEvent e) 
    { 
    		JScrollBar sb=(JScrollBar)e.getSource();
    		Func_R.get_mag();
    		// With extent 0 the value covers all of 1 to 20, and the label shows the same number
    		// as the scale.
    		bairitsu=(sb.getValue());
    		label_bairitsu.setText("×"+sb.getValue());
    		
    		repaint();
    		canvas.repaint();
    }  
    /**
     * Sets the flag and repaints the canvas in the new order.
     */
    public void actionPerformed(ActionEvent ae) {  
    	// Both buttons sit in group1, so at most one is selected; sorting runs on every paint
    	// anyway, so the flag only picks which array the bars read.
    	if (radio1.isSelected()) {
    		normal=true;
    	}
    	if (radio2.isSelected()) {
    		normal=false;
    	} 
    	canvas.repaint();
    }
}
