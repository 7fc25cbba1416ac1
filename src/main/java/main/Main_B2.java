/*
 * Runs a Swing front end for discrete differential evolution and genetic algorithm experiments on
 * bit-string benchmarks (deceptive, order-3 deceptive, onemax and a hard problem), keeping all run
 * settings and counters in the static fields of P. The constructor copies class defaults into P,
 * builds the panels and makes an initial population. Reset reads every text field and combo box
 * into P through get_bottun_info and rebuilds the population; Start then launches a Count thread.
 * That thread steps generations, has the event thread redraw and call Reprint after each one, and
 * stops at G_MAX, on termination, on finding the optimum or on the evaluation budget. Pause and
 * resume use wait and notify on the Count instance.
 */
package main;

import bde.Con_DE;
import bde.Discrete_DE;
import bde.MGG_TB_DE;
import bde.MGG_T_DE;
import bde.Proxi_DE;

import draw.Draw_B;

import file.File1;

import function.Func_B;

import ga.Ga;
import ga.Ga_multi;

import in.Result;
import in.Under;
import in.Upper;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.SwingUtilities;

import para.P;

public class Main_B2 extends JFrame implements ActionListener,ItemListener,AdjustmentListener{

	//--------------------------------Deceptiveのとき
	static int Ob_deceptive=10*8;
	static int partition_deceptive=8;
	/**
	 * Optimum for the deceptive problem; integer division runs first: (8+1)*(80/8) = 9*10 = 90.
	 */
	double KOTAE_damashi=(partition_deceptive+1)*(Ob_deceptive/partition_deceptive);

	//--------------------------------3Deceptiveのとき
	static int Ob_3deceptive=60;
	static int partition_3deceptive=3;
	/**
	 * Optimum for order-3: 30*(60/3) = 30*20 = 600.
	 */
	double KOTAE_3damashi=30*(Ob_3deceptive/partition_3deceptive);

	//--------------------------------OneMaxのとき
	static int Ob_onemax=300;//桁数
	/**
	 * The onemax optimum is all ones, so it equals the bit count, 300.
	 */
	double KOTAE_onemax=Ob_onemax;

	//------------------------------------------------------
	static int Ob_rand=300;//桁数
	double KOTAE_rand=Ob_rand;
	static int Ob_hard=160;//桁数
	/**
	 * Stays 0 until get_bottun_info copies P.b into it.
	 */
	double KOTAE_hard;
	
	//------------------------------------------------------
	static int Ob_kp=100;//桁数
		
	double KOTAE_kp=1166;

	//--------------------------------
	public static int G_MAX_B=5000;
	public static int H_max_B=500000;
	public static int DALVARIX_MAX_B=50;
	public static double S_B=0.9;
	public static double CR_B=0.9;
	/**
	 * (int)(50*0.4) = 20.
	 */
	public static int init_KAZOKU_MAX_B=(int)(DALVARIX_MAX_B * 0.4);

	//---------------------------------
	public static int draw_dalvarix_size=0;
	static double E,E_new,E_delta,a_p;
	static double ave_fit,ave_bit;
	static int max_kazoku_no,r_kazoku_no;
	static double RANGE=512;
	static int HIROSA=15,YOSE=350;
	static int M;

	JPanel UNDER=new JPanel();
	JPanel UPPER=new JPanel();

	JPanel[] under_p=new JPanel[4];

	/**
	 * The value runs from 0 to 8 with extent 0 and becomes P.draw_dalvarix_size.
	 */
	JScrollBar sb=new JScrollBar(JScrollBar.HORIZONTAL,0,0,0,8);
	Checkbox check2=new Checkbox("描写");

		public static JTextField
		text_jigen=new JTextField("",6),
		text_murate=new JTextField(""+(1.0/Ob_hard)),
		text_a=new JTextField(""+P.a,6),text_b=new JTextField(""+P.b,6),
		text_c=new JTextField(""+P.c,6)
		;

	 static JComboBox combo_pro=new JComboBox();

	 /**
	  * Null until the first Start; stop and termination call into it, and reset checks that it is
	  * not alive.
	  */
	 Count thread=null;//別スレッド

	 static int all_one;
	 static boolean dalvarix_draw=false;
	 static  int Target_MGG[]=new int [2];
		public static final double PI = 3.14159265358979323846;

		static NumberFormat nf=NumberFormat.getInstance();
		static NumberFormat nf2=NumberFormat.getInstance();
		static DecimalFormat f=new DecimalFormat("00.00000");
		static DecimalFormat f2=new DecimalFormat("00.00000");
		static Discrete_DE de=new Discrete_DE();
		static Con_DE con_de=new Con_DE();
		static MGG_TB_DE mgg_de_TB=new MGG_TB_DE();
		static MGG_T_DE mgg_de_T=new MGG_T_DE();
		static Proxi_DE proxi_de=new Proxi_DE();
		static Ga ga=new Ga();
		static Ga_multi ga1=new Ga_multi();

		public Main_B2(){
			 // Defaults go into P before the panels and population are built, so that later steps
			 // read them.
			 P.G_MAX=G_MAX_B;
			 P.H_max=H_max_B;
			 P.DALVARIX_MAX=DALVARIX_MAX_B;
			 P.S=S_B;
			 P.CR=CR_B;
			 P.init_KAZOKU_MAX=init_KAZOKU_MAX_B;


			 text_jigen.setBorder(new TitledBorder("固定次元"));
			 text_murate.setBorder(new TitledBorder("Mu_rate"));
			 text_a.setBorder(new TitledBorder("a"));
			 text_b.setBorder(new TitledBorder("b"));
			 text_c.setBorder(new TitledBorder("c"));


			 text_murate.setFont(new Font("MS UI Gothic",Font.BOLD,15));
			 text_a.setFont(new Font("MS UI Gothic",Font.BOLD,15));
			 text_b.setFont(new Font("MS UI Gothic",Font.BOLD,15));
			 text_c.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		   	       
			 // Problem index 0 (deceptive) is set before the panels and the first population are
			 // created.
			 P.PROBLEM_NO=0;
			new in.Under();
			new in.Upper();
			P.make_dalvarix_B();

			Func_B.make_rand_kai();

			Under.button_start.addActionListener(this);
			Under.button_reset1.addActionListener(this);
			Under.button_reset2.addActionListener(this);
			Under.button_stop.addActionListener(this);
			Under.button_termination.addActionListener(this);

 		   check2.addItemListener(this);
	    	    sb.addAdjustmentListener(this);
	    	    Upper.file_check.addItemListener(this);

			sb.setPreferredSize(new Dimension(100,17));
			Upper.upper_p[1].add(sb);

			Upper.upper_p[1].add(combo_pro);
			Upper.upper_p[1].add(text_jigen);
			Upper.upper_p[1].add(text_murate);
			Upper.upper_p[1].add(text_a);
			Upper.upper_p[1].add(text_b);
			Upper.upper_p[1].add(text_c);


			setLayout(new BorderLayout());
			add("South",UNDER);
			add("North",Upper.upper_p[0]);
			// BorderLayout holds one component per region, so UPPER takes the North slot;
			// upper_p[0] is then moved into UPPER below, since a component has only one parent.
			add("North",UPPER);

			UPPER.setLayout(new GridLayout(2,1));
			UPPER.add(Upper.upper_p[0]);
			UPPER.add(Upper.upper_p[1]);

			UNDER.setLayout(new GridLayout(2,1));
			UNDER.add(Under.u_p[0]);
			UNDER.add(Under.u_p[1]);

			Upper.upper_p[0].setBackground(new Color(250,200,110));

			setTitle("BDE GA for だまし問題, one_max");

			Draw_B panel=new Draw_B();

			Container contentPane = getContentPane();
			// Added without a constraint, so BorderLayout puts the drawing panel in the centre.
			contentPane.add(panel);

			pack();


			// Population sizing is set before init() and de.init_pop() build the first population.
			de.get_init_DALVARIX_SIZE(P.init_Ob,P.init_DALVARIX_MAX);

			init();
			de.init_pop();
			new Result();
			new in.log();

		}
	//-------------------------------------------------------------------------------------------------------------------

		public static void main(String[] args) {

			// Item order fixes P.Func_no in get_bottun_info: 0 deceptive, 1 order-3, 2 onemax, 3
			// hard.
			P.combo_set2();
			combo_pro.addItem("だまし");
			combo_pro.addItem("Order-3");
			combo_pro.addItem("onemax");
			combo_pro.addItem("GA_Hard");

		       Main_B2 frame = new Main_B2();
			    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			    frame.setVisible(true);

			    Under.button_color();
		}
		/**
		 * Clears the per-run counters and the generation of the best and worst individuals; called
		 * on construction and on every reset.
		 */
		static void init(){
			P.max_dalvarix_B.g_c=1;
			P.worst_dalvarix_B.g_c=1;
			P.total_G=0;
			P.find_G=-1;
			P.G=0;
			P.irekae_count=0;
			P.find=0;
			P.hikaku_count=0;
			P.H_COUNT=0;
		}



///////////////////////////////////////////////////////////////////////////////////////////////

		public void Reprint(){


			// Runs on the event thread, through invokeAndWait from Count and directly from
			// push_reset.
			Under.text_shikou_now.setText(""+P.SHIKOU);
			Under.text_G.setText(""+nf.format(P.G));

			Result.get_value_B();

			// The evaluation count depends on the model, e.g. Model 0 with G=9 and DALVARIX_MAX=50
			// shows (1+9)*50 = 500.
			if (P.Model_NO==0)Under.text_hyouka.setText(""+(1+P.G)*P.DALVARIX_MAX);
			// Model 1 counts one evaluation per generation, so G=9 shows 10.
			if (P.Model_NO==1)Under.text_hyouka.setText(""+(1+P.G));
			if (P.Model_NO==2)Under.text_hyouka.setText(""+P.total_G);
			if (P.Model_NO==3)Under.text_hyouka.setText(""+P.total_G);
			text_jigen.setText(""+(P.FIXED_D));



			// Exact double comparison of the best fitness against the known optimum; only the
			// first match in a run is logged, because find stays 1 until push_reset clears it.
			if(P.KOTAE==P.max_dalvarix_B.fitness){
				Under.label_best_fit.setForeground(Color.red);
				if(P.find==0){
					P.find_G=P.G;
				System.out.print("発見G:"+P.find_G);

				// The console line uses Discrete_DE.DALVARIX_MAX for both model 0 and model 1.
				if (P.Model_NO==0)System.out.println("評価回数:"+(1+P.G)*Discrete_DE.DALVARIX_MAX);
				if (P.Model_NO==1)System.out.println("評価回数:"+(1+P.G)*Discrete_DE.DALVARIX_MAX);
				if (P.Model_NO==2)System.out.println("評価回数:"+P.total_G);
				if (P.Model_NO==3)System.out.println("評価回数:"+P.total_G);

				Result.text_find_gen.setForeground(Color.red);
				Result.text_find_gen.setText(""+P.find_G);

				in.log.textArea.append("発見G:"+P.find_G+" ");
				in.log.textArea.append("評価回数:"+P.H_COUNT);



				// Evolution rate is replacements over comparisons, e.g. 30/120 = 0.25; with
				// hikaku_count 0 the double quotient is NaN or infinity.
				in.log.textArea.append(", 進化率:"+
				nf.format(
				(double)P.irekae_count/
						P.hikaku_count));
				in.log.textArea.append(", 総進化LV:"+P.irekae_count);
				in.log.textArea.append("\n");


				// After logging, find_G is overwritten with an evaluation count, e.g. G=9 and
				// DALVARIX_MAX 50 give (1+9)*50 = 500, and that value goes into text_find_eval.
				if (P.Model_NO==0)P.find_G=(1+P.G)*Discrete_DE.DALVARIX_MAX;
				if (P.Model_NO==1)P.find_G=(1+P.G)*Discrete_DE.DALVARIX_MAX;
				if (P.Model_NO==2)P.find_G=P.total_G;
				if (P.Model_NO==3)P.find_G=P.total_G;

				Result.text_find_eval.setForeground(Color.red);
				Result.text_find_eval.setText(""+P.find_G);
				}

				P.find=1;
			}
			else{
				Under.label_best_fit.setForeground(Color.blue);
			}


				Under.label_best_fit.setText(""+de.return_max_fit());
		}
		//*********************************************************************************************

		public void actionPerformed(ActionEvent ae) {

			if(ae.getSource().equals(Under.button_stop)){
				// Pause is toggled only while a run is under way, that is when G is neither 0 nor
				// G_MAX.
				if(P.G_MAX!=P.G && P.G!=0)thread.setStop();

			}
			if(ae.getSource().equals(Under.button_termination)){
				// The thread honours this request only while it is running and not paused; see
				// termination().
				if(P.G_MAX!=P.G && P.G!=0)thread.termination();

			}
			if(ae.getSource().equals(Under.button_reset1)){
				// Reset is accepted only when idle: no run thread alive (G is also 0 during a run's
				// first generation), and never started, finished at G_MAX, or broken out of with G 0.
				if((P.G_MAX==P.G || P.G==0)&&(thread==null||!thread.isAlive()))push_reset();

			}
			if(ae.getSource().equals(Under.button_reset2)){
				if((P.G_MAX==P.G || P.G==0)&&(thread==null||!thread.isAlive()))push_reset();

			}


			if(ae.getSource().equals(Under.button_start)){

			// In the shown code exe_ok becomes 1 only in push_reset, and Start sets it to 0, so
			// each run needs a reset first.
			if (P.exe_ok==1){

				if(P.FILE_ON==1){
				File1.file_clear();
				}

				Under.button_color();//ボタン色

				get_bottun_info();

				// get_bottun_info has already set C_flag from these radios before de.get_parameter.
				if(Under.radio1_exp.isSelected())P.C_flag=0;
				if(Under.radio_bin.isSelected())P.C_flag=1;
				if(Under.radio_prop.isSelected())P.C_flag=-1;


				P.reset_ok=0;

					P.exe_ok=0;
				// A new thread per run; the previous Count is not reused.
				thread=new Count();//別動作で稼働
				thread.start();
			}
		}
	}

		public void get_bottun_info(){
			// Non-numeric or empty text throws NumberFormatException out of the listener and
			// leaves P partly updated.
			P.GA_mu_rate=Double.valueOf(text_murate.getText());
			P.a=Integer.valueOf(text_a.getText());
			P.b=Integer.valueOf(text_b.getText());
			P.c=Integer.valueOf(text_c.getText());

			// The hard problem's optimum comes from field b, so b must be set before P.KOTAE is
			// chosen below.
			KOTAE_hard=P.b;


			P.CR=Double.valueOf(Under.text_CR.getText());
	 		P.S=Double.valueOf(Under.text_S.getText());
	 		P.G_MAX=Integer.valueOf(Under.text_max_G.getText());
	 		P.DALVARIX_MAX=Integer.valueOf(Under.text_dalvarix.getText());

	 		P.KAZOKU_MAX=Integer.valueOf(Under.text_kazoku.getText());
	 		P.H_max=Integer.valueOf(Under.text_max_H.getText());
			P.Func_no=combo_pro.getSelectedIndex();
	 		P.Model_NO=in.Upper.combo_model.getSelectedIndex();

	 		P.END=in.Upper.combo_end.getSelectedIndex();

	    	P.T_no=in.Upper.combo_T.getSelectedIndex();
	    	P.B_no=in.Upper.combo_B.getSelectedIndex();
	    	P.D_no=in.Upper.combo_D.getSelectedIndex();
	    	P.KAI_D=1;



	    	// For onemax and hard, partition equals Ob, so each block is a single bit.
	    	if(P.Func_no==0){
	    		P.Ob=Ob_deceptive;
	    		P.partition=partition_deceptive;
	    		P.KOTAE=KOTAE_damashi;
	    	}

	    	if(P.Func_no==1){
	    		P.Ob=Ob_3deceptive;
	    		P.partition=partition_3deceptive;
	    		P.KOTAE=KOTAE_3damashi;
	    	}

	    	if(P.Func_no==2){
				P.Ob=Ob_onemax;
				P.partition=Ob_onemax;
				P.KOTAE=KOTAE_onemax;
	    	}
	    	if(P.Func_no==3){
				P.Ob=Ob_hard;
				P.partition=Ob_hard;
				P.KOTAE=KOTAE_hard;
	    	}

				if(Under.radio1_exp.isSelected())P.C_flag=0;
				if(Under.radio_bin.isSelected())P.C_flag=1;
				if(Under.radio_prop.isSelected())P.C_flag=-1;

	    	// Only the Discrete_DE instance is configured here, whichever model is selected.
	    	de.get_parameter(P.Ob,P.partition,P.DALVARIX_MAX,P.S,P.CR,P.C_flag);
			de.get_cnf(P.Func_no,P.FILE_ON);

		}


		public void itemStateChanged(ItemEvent e){
		if(e.getSource().equals(Upper.file_check)){
			// Toggles on each event rather than reading the checkbox state.
			if(P.FILE_ON==1)P.FILE_ON=0;
			else P.FILE_ON=1;
			System.out.print(P.FILE_ON);
		}

	    	    if(e.getSource().equals(check2)){
	    		if(dalvarix_draw==true)dalvarix_draw=false;
	    			else dalvarix_draw=true;
	    	    }
		}



	    //-----------------------------------------------------------------------
	    public void adjustmentValueChanged(AdjustmentEvent e){
	    	// This local shadows the field of the same name.
	    	JScrollBar sb=(JScrollBar)e.getSource();
	    	P.draw_dalvarix_size=sb.getValue();
	    	// Every scrollbar move outside a run re-reads all text fields into P.
	    	if(thread==null||!thread.isAlive())get_bottun_info();
	    	repaint();
	    }


	    public void push_reset(){
            // A reset takes the current field values as the settings for the next run.
            get_bottun_info();

            P.exe=1;

            P.Switch=-1;

            P.reset_ok=1;
            // Permits the next Start.
            P.exe_ok=1;
            P.irekae_count=0;

            Under.label_best_fit.setForeground(Color.black);
            P.find=0;

			Result.text_find_eval.setText("");
			Result.text_find_gen.setText("");
			Under.label_best_fit.setText("");

			init();
			if(P.FILE_ON==1){
			File1.file_clear();
			}
		    de.init_pop();
		    // Fitness is computed before Reprint so that the best-fitness label shows the new
		    // population.
		    de.fit_cal_all();
		    repaint();


	    	Reprint();
		    Under.button_color();//ボタン色
	    }
//--------------------------------------------------------------------------------------------------------------------------------------
	   //	Threadの宣言

	    class Count extends Thread{


	  	   public void run(){

	  		   // Clears a termination request left over from the previous run.
	  		   P.f_termination=false;
	  		   System.out.println("■試行"+P.SHIKOU);

	    	   System.out.println("** running *****");

	    	   textarea_print();

	    

	    		repaint();
//時間計測０スタート

	    		System.out.println("時間の計測を開始");
	    		P.pstart = System.currentTimeMillis();

	    		

	    	// The loop counter is the shared P.G. Early exits set it to 0 and a full run leaves it
	    	// at G_MAX; either value lets reset through.
	    	for(P.G=0;P.G<P.G_MAX;P.G++){
	    		  // exe_ok 2 marks a running generation; termination() checks it.
	    		  P.exe_ok=2;
		   	      Under.button_color();
		    	 try {
		    	        // A pause takes effect at the start of the next generation: the thread
		    	        // waits on its own monitor, which setStop also holds, until notify wakes
		    	        // it.
		    	        Thread.sleep(1);
		    	        synchronized(this){
		    	          if(P.stop){
		    	            wait();
		    	          }
		    	        }

		    	} catch (InterruptedException e) {
		    	        e.printStackTrace();
		    	}


	    	// Model 0 steps the DE and model 1 steps the GA; any other model index runs no step in
	    	// this loop.
	    	if (P.Model_NO==0) de.main_discrete();
	    	if (P.Model_NO==1) ga.main_ga();


	    	try{
	    		// invokeAndWait blocks this thread until the event thread has redrawn and Reprint
	    		// has read P, so the next generation cannot change P while the screen is being
	    		// updated.
	    		SwingUtilities.invokeAndWait(new Runnable(){
	    			public void run() {Main_B2.this.repaint();Reprint();}
	    		});
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}



	    		if(P.f_termination){
	    			P.G=0;
	    			break;
	    		}

	    		// END 0 stops at the first optimum and END 1 stops once the evaluation count
	    		// reaches H_max.
	    		if(P.END==0){
	    			if(P.find==1){
	    				P.G=0;break;
	    			}
	    		}
	    		else if(P.END==1){
	    			if(P.H_COUNT>=P.H_max){
	    				P.G=0;break;
	    				}
	    			}

	    		}

	    		// A found run already ended its log line in Reprint; otherwise the line is ended
	    		// here.
	    		if(P.KOTAE!=P.max_dalvarix_B.fitness)in.log.textArea.append("\n");

				System.out.println("** end *****");

				P.pstop = System.currentTimeMillis();
		    	//経過時間[ms]
				System.out.println("計測終了");
				P.pdiff = P.pstop - P.pstart;
		    	System.out.println("実行時間 : "+P.pdiff+"ミリ秒");

		    	// With exe_ok back at 0, Start stays ignored until the next reset.
		    	P.exe_ok=0;
		    	Under.button_color();//ボタン色

		    	// The trial number advances for the next run's header.
		    	P.SHIKOU++;

	    		
	    	}
	  		/**
	  		 * Each call flips the pause flag, and notify is needed only when resuming; the button
	  		 * caption shows the action a second press will take.
	  		 */
	  		public synchronized void setStop(){
	    	        P.stop=!P.stop;
	    	        if(!P.stop){
	    	        notify();
	    	        Under.button_stop.setText("一時停止");
	    	      }
	    	      else{
	    	        Under.button_stop.setText("　再開　");
	    	      }
	    	}

	  		public void stopRun(){
	    	      // Sets the pause flag without a relabel or notify.
	    	      P.stop=true;
	  		}
	  		
	  		public void termination(){
	  			// A paused run is not terminated, because its thread is blocked in wait() and
	  			// could not act on the flag.
	  			if(P.exe_ok==2 && !P.stop){
	  				P.f_termination=true;
	  			}
	  		}

	    	}

	    /**
	     * Writes the trial header to the log: problem, model, population size, c, and S for model
	     * 0 or the mutation rate for model 1.
	     */
	    public void textarea_print(){
	    	in.log.textArea.setForeground(Color.BLACK);
	    	in.log.textArea.append("■試行："+P.SHIKOU+", ");
	    	in.log.textArea.append(combo_pro.getSelectedItem()+", ");
	    	in.log.textArea.append("モデル："+Upper.combo_model.getSelectedItem()+", ");
	    	in.log.textArea.append("Np："+P.DALVARIX_MAX+", ");
	    	in.log.textArea.append("c："+P.c+", ");
	    	if(P.Model_NO==0)in.log.textArea.append("S："+P.S+", ");
	    	if(P.Model_NO==1)in.log.textArea.append("Pm："+P.GA_mu_rate+", ");
	    }
		
		
}
