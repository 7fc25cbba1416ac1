/*
 * Builds the control window of an interactive differential evolution run and drives each run from
 * a worker thread. The constructor lays out panels whose widgets are static fields of Under and
 * Upper, then builds the first population through the shared I_Discrete_DE instance. Button,
 * scroll bar and checkbox events copy widget values into the static fields of P, the state shared
 * with the evolution classes and the display panels. After a run, a reset must come before the
 * next start: push_reset sets P.exe_ok to 1, start drops it to 0 and launches a Count thread, and
 * the thread sets it to 2 for each generation and to 0 at the end.
 */
package main;

import draw.Draw_R;

import file.File1;

import function.Func_R;

import in.IDE_all_dalvarix;
import in.IDE_hikaku;
import in.Ind_view;
import in.Result;
import in.Under;
import in.Upper;
import in.log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import para.P;

import rde.Con_DE;
import rde.I_Discrete_DE;
import rde.MGG_TB_DE;

public class Main_IDE extends JFrame implements ActionListener, ItemListener,
AdjustmentListener {

/**
 * Number of vector components shown. The constructor copies it into P.Ob, and it sizes Gbest_L and
 * bounds the label loops.
 */
public static int Ob=21;

JPanel UNDER =new JPanel();//ボタン制御部
JPanel UPPER =new JPanel();//ボタン制御部
JPanel[] under_p=new JPanel[4];//ボタン制御部
/**
 * One label per component of P.worst_dalvarix_R.vector, refreshed by Reprint.
 */
Label[] Gbest_L=new Label[Ob];

/**
 * Null until the first start, and each start replaces it with a new thread. The listeners call
 * isAlive on it to tell whether a run is in progress.
 */
public static Count M_thread=null;
Label label_func=new Label("function");
Label label_bairitsu=new Label("Ｘ200");

/**
 * Static so that main can add its item before the frame is built.
 */
static JComboBox combo_pro = new JComboBox();

JRadioButton radio_e1=new JRadioButton("通常",true);
JRadioButton radio_e2=new JRadioButton("確率");
JRadioButton radio_m1=new JRadioButton("作り直し",true);
JRadioButton radio_m2=new JRadioButton("端");
ButtonGroup group2=new ButtonGroup();
ButtonGroup group3=new ButtonGroup();

JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL,1,0,1,200);	//	横設
																	//	初期値 (jsb.getValue())
																	//	つまみの大きさ
															 		//	最小値
																	//	最大値
static NumberFormat nf =NumberFormat.getInstance();
static NumberFormat nf2 =NumberFormat.getInstance();
static DecimalFormat f = new DecimalFormat("00.00000");
static DecimalFormat f2 = new DecimalFormat("00.00000");

/**
 * Shared by the constructor, push_reset and Count. Count calls one of the three per generation
 * according to P.Model_NO, and models 2 and 3 make the same call on mgg_de.
 */
static I_Discrete_DE de=new I_Discrete_DE();
static Con_DE con_de=new Con_DE();
static MGG_TB_DE mgg_de=new MGG_TB_DE();



public static Ind_view frame2 = new Ind_view();//表示用
/**
 * Created in main after the frame, so push_reset and Count, which repaint it, must run after main
 * has set it.
 */
public static IDE_all_dalvarix myfunction;//表示用

Main_IDE() {
		/*クラスのインスタンスを生成*/

   		P.Ob=Ob;
   		P.PROBLEM_NO=1;
   		P.Func_no=10;

	 	// The new objects are discarded. The code below reaches these classes only through static
	 	// members such as Under.button_start and Upper.upper_p.
	 	new Under();
	 	new Upper();
	 	new Result();
	 	new log();
	 	new IDE_hikaku();
	 		 	
   		for(int ii=0;ii<Ob;ii++){
   			Gbest_L[ii] = new Label("           ."+ii);
		}
		
		Func_R.range_set();
	   	P.make_dalvarix_R();
	   	
	   	
   			   	
//---表示の設定--------------------------------	  
	  	for(int ii=0;ii<Ob;ii++){
	   		Gbest_L[ii].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		}	
	 	
	 	label_func.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
	 	label_bairitsu.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
	 	radio_e1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
	 	radio_e2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
	 	radio_m1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
	 	radio_m2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
	 	
		radio_e1.setForeground(new Color(68,39,209));
	 	radio_e2.setForeground(new Color(68,39,209));	

//--------------------------------------------
		 	
	 	sb.setPreferredSize(new Dimension(100,17));//バートは変化せず長さだけ変化

//----button,box,bar のリスナ----------------------------------------------------------

		Under.button_start.addActionListener(this);
		Under.button_reset1.addActionListener(this);
		Under.button_reset2.addActionListener(this);
		Under.button_stop.addActionListener(this);
		Under.button_termination.addActionListener(this);
		Under.button_trial.addActionListener(this);
		Under.button_mutant.addActionListener(this);
		sb.addAdjustmentListener(this);
		Upper.file_check.addItemListener(this);
//------------------------------------------------------------------------------------------------				
//-----ラジオボタン----------------------------------------------------------------
		group2.add(radio_e1);
		group2.add(radio_e2);
		group3.add(radio_m1);
		group3.add(radio_m2);
	
//----各グループの設定-------------------------------------------------------------------
 
   		setLayout(new BorderLayout());
 	  	
		// Upper.upper_p[0] goes into the North region and is then added to UPPER. A component has
		// one parent, so it ends up inside UPPER, and UPPER replaces it as the single North
		// component.
		add("South", UNDER);
		add("North", Upper.upper_p[0]);
		add("North", UPPER);
		
//---上のレイアウト-----------------
	
        UPPER.setLayout(new GridLayout(2,1));	  	 
	  	UPPER.add(Upper.upper_p[0]);
	  	UPPER.add(Upper.upper_p[1]);
	
	
        Upper.upper_p[1].add(label_func);
        Upper.upper_p[1].add(combo_pro); 
        Upper.upper_p[1].add(radio_e1); 		//選択:終端
        Upper.upper_p[1].add(radio_e2); 		//選択:終端
 		Upper.upper_p[1].add(radio_m1); 		//突然変異:作り直し
 		Upper.upper_p[1].add(radio_m2); 		//突然変異:端
        Upper.upper_p[1].add(sb);         		//設定（載せる側）
 	  	Upper.upper_p[1].add(label_bairitsu);   //表示値の制御
//--下のレイアウト------------------------------
	  	
	  	for(int ii=0;ii<Ob;ii++){
	  		Under.u_p[2].add(Gbest_L[ii]);
		}
	
	  	UNDER.setLayout(new GridLayout(3,1));
	  	UNDER.add(Under.u_p[0]);
	  	UNDER.add(Under.u_p[1]);

	  	setTitle("sde3: I_DE");	  	
	  	setResizable(false);
		
//----グループ部の表示　　
		Draw_R panel = new Draw_R();
		
		// JFrame forwards add to the content pane, so the drawing panel takes the BorderLayout
		// center, between the North controls and the South panel.
		Container contentPane = getContentPane();
  		contentPane.add(panel);
  		
  		pack();
	   	
//-----初期世代の作成	
		
		de.init_pop();
		// Together with init_pop, scores the first population and sets its best and worst records,
		// so the panels have data before any reset or start. push_reset repeats the same four
		// calls.
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();
		
	}

	/**
	 * Order matters: P.combo_set, the function list, the main frame, then the two display windows.
	 * Each window exits the program on close, so closing any one ends all three.
	 */
	public static void main(String args[]) {
		/*** main文 ***/
		
		
				
		P.combo_set(0);
		
		combo_pro.addItem("Interactive DE");
		
		Main_IDE frame = new Main_IDE();
		
//-----表示用-----------------------------------
		myfunction = new IDE_all_dalvarix();

	    myfunction.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    myfunction.setVisible(true);		
		
	    frame2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    frame2.setVisible(true);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		Under.button_color();
		
	}

	/**
	 * Clears the counters of a run before a new population is built: generations, find state and
	 * evaluation counts. It also sets g_c of the best and worst records to 1 and clears the output
	 * file when file output is on.
	 */
	static void init(){
	
		if(P.FILE_ON==1){
			File1.file_clear();
		}	
		P.max_dalvarix_R.g_c=1;
		P.worst_dalvarix_R.g_c=1;
	
		P.total_G=0;
		P.find_G =-1;	
		P.G=0;
		P.irekae_count=0;
		P.find=0;
		P.hikaku_count=0;
		P.H_COUNT=0;
	}

	/**
	 * The scroll bar value runs from 1 to 200, and P.mag is Func_R.get_mag() times that value. For
	 * example, a base of 2 at value 50 gives 100, and the label shows Ｘ50.
	 */
	public  void adjustmentValueChanged(AdjustmentEvent e){
		
		JScrollBar sb=(JScrollBar)e.getSource();
		
		double M=Func_R.get_mag();
		 
		P.bairitsu=sb.getValue();//倍率		
		P.mag=M*sb.getValue();
		label_bairitsu.setText("Ｘ"+P.bairitsu);
		// During a run the fields are left unread, so the run keeps its parameters while zooming.
		if(M_thread==null||!M_thread.isAlive())get_bottun_info();
		repaint();//表示
	}
	
	/**
	 * Flips P.FILE_ON on every item event from the file checkbox. A checkbox reports each select
	 * and each deselect, so the flag follows the box as long as both start in the same state.
	 */
	public  void itemStateChanged(ItemEvent e){
		if(e.getSource().equals(Upper.file_check)){
			if(P.FILE_ON==1){
				P.FILE_ON=0;
			}else{
				P.FILE_ON=1;
			}			
		}	
		
	}
	
	
	public void actionPerformed(ActionEvent ae) {
		
		// Stop and terminate work only while the run thread is alive, its first generation (G
		// still 0) included.
		if (ae.getSource().equals(Under.button_stop)&&M_thread!=null&&M_thread.isAlive()) {
			M_thread.setStop();/**	一時停止	*/		}
			
		if (ae.getSource().equals(Under.button_termination)&&M_thread!=null&&M_thread.isAlive()) {
			M_thread.termination();		}
			
		// Reset is accepted only before a run starts or after it has ended: no run thread is alive
		// (G is also 0 during a run's first generation).
		if (ae.getSource().equals(Under.button_reset1)&&(P.G_MAX==P.G||P.G==0)&&(M_thread==null||!M_thread.isAlive())) {
			// Reset 1 sets P.Switch to -1 and reset 2 adds one to it, and otherwise they do the
			// same work. P.G equals P.G_MAX after a run that used all its generations, which is
			// why that case also allows a reset.
			P.Switch=-1;
			 push_reset();		}
			
		if (ae.getSource().equals(Under.button_reset2)&&(P.G_MAX==P.G||P.G==0)&&(M_thread==null||!M_thread.isAlive())) {
			P.Switch++;
			push_reset();		}
	 				
		// Accepted only after push_reset has set exe_ok to 1. Setting it to 0 below makes further
		// presses do nothing until the next reset.
		if (ae.getSource().equals(Under.button_start) && P.exe_ok == 1){
			if(P.FILE_ON==1){
				File1.file_clear();
			}		
			Under.button_color();
			get_bottun_info();
			P.reset_ok=0;		
			P.exe_ok = 0;
			M_thread = new Count();
			M_thread.start();		/**	開始	*/
		}
			
		if (ae.getSource().equals(Under.button_trial)) {//試行番号の表示
			P.TRIAL_VIEW=(P.TRIAL_VIEW)? false:true;	
			if(P.TRIAL_VIEW==true){
				Under.button_trial.setForeground(Color.BLACK);		
			}else{
				Under.button_trial.setForeground(Color.gray);
			}
			repaint();
		}
		if(ae.getSource().equals(Under.button_mutant)){//mutantが押されたら
			P.MUTANT_VIEW=!P.MUTANT_VIEW;
			if(P.MUTANT_VIEW){
				Under.button_mutant.setForeground(Color.BLACK);
			}else{
				Under.button_mutant.setForeground(Color.gray);
			}
			repaint();
		}
		
	}
	
	/**
	 * Restarts the problem with the current widget values: reads them, enables start through
	 * exe_ok, clears the result texts, resets counters with init, and rebuilds the range and
	 * population. Reprint then shows the new population with exe_ok at 1, so its found test stays
	 * off.
	 */
	public void push_reset(){
	
		get_bottun_info();
		
		P.exe = 1;
		P.reset_ok=1;//trueに変える。
		P.exe_ok = 1;
		P.irekae_count=0;
		Under.label_best_fit.setForeground(Color.black);
	
		P.find=0;
	
		Result.text_find_eval.setText("");
		Result.text_find_gen.setText("");
		Under.label_best_fit.setText("");
		Under.text_G.setText("");
	
		init();
	
		if(P.FILE_ON==1){
			File1.file_clear();
		}		
		Func_R.range_set();
		
		de.init_pop();
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();

		repaint();
	 			 								
		Reprint();
		Under.button_color();

		IDE_hikaku.canvas.repaint();
		// myfunction must be set here; main sets it before the main frame is shown.
		myfunction.repaint();

	}
	
	/**
	 * Starts a trial's log line with its number, the function name and the model name. The found
	 * branch of Reprint or the end of Count.run finishes the line.
	 */
	public void textarea_print(){
	
		log.textArea.setForeground(Color.BLACK);
		log.textArea.append("■試行："+P.SHIKOU+", ");
	
		log.textArea.append(""+ Main_IDE.combo_pro.getSelectedItem()+", ");	//取得
		log.textArea.append("モデル："+Upper.combo_model.getSelectedItem()+", ");	//取得

	}	
		
	/**
	 * Double.valueOf and Integer.valueOf throw NumberFormatException on text that is not a number,
	 * and the fields before the bad one are then already assigned. C_flag keeps its previous value
	 * if neither of its radio buttons is selected.
	 */
	public void get_bottun_info(){
	
		 
			P.CR=Double.valueOf(Under.text_CR.getText()).doubleValue();
			P.S=Double.valueOf(Under.text_S.getText()).doubleValue();
			P.G_MAX=Integer.valueOf(Under.text_max_G.getText()).intValue();
			P.H_max=Integer.valueOf(Under.text_max_H.getText()).intValue();
			P.DALVARIX_MAX=Integer.valueOf(Under.text_dalvarix.getText()).intValue();
			
			P.KAZOKU_MAX=Integer.valueOf(Under.text_kazoku.getText()).intValue();

			
		
			P.Model_NO=Upper.combo_model.getSelectedIndex();	//Modelのインデックス
			P.T_no=Upper.combo_T.getSelectedIndex();			//トーナメントのインデックス
			P.B_no=Upper.combo_B.getSelectedIndex();			//後方選択のインデックス
			P.D_no=Upper.combo_D.getSelectedIndex();			//歴代選択のインデックス
			P.END=Upper.combo_end.getSelectedIndex();

		if(Under.radio1_exp.isSelected()==true){
			P.C_flag=0;
		}
		if(Under.radio_bin.isSelected()){
			P.C_flag=1;
		}
		

		if(radio_e1.isSelected()==true){
			P.S_NO=0;//1歩
		}
		if(radio_e2.isSelected()){
			P.S_NO=1;//確率：試行回数で変わる
		}
		if(radio_m1.isSelected()==true){
			P.MU_NO=0;//作り直し
		}
		if(radio_m2.isSelected()){
			P.MU_NO=1;//端
		}
		
		
	}	
	/**
	 * Refreshes result and counter texts from P on the event thread. Count calls it through
	 * invokeAndWait, and push_reset calls it from a button handler.
	 */
	public void Reprint(){
		
		Result.get_value_R();
		Result.text_ave_fit.setText("" + nf.format(P.ave_fit));
		Result.text_fit_bunsan.setText("" + nf.format(P.bunsan));
		Result.text_LV_bunsan.setText("" + nf.format(P.bunsan_g_c));
		Result.text_ave_LV.setText("" + nf.format(P.ave_evo_lv));
			
	
	    Under.text_shikou_now.setText("" + P.SHIKOU);

	  	Under.text_G.setText("" + nf.format(P.G));
	
		// Evaluation count by model. For model 0 it is (1+G)*DALVARIX_MAX, for example G=4 and
		// DALVARIX_MAX=20 give 100. Model 1 adds one per generation, and models 2 and 3 use total_G.
		if(P.Model_NO==0){
			Under.text_hyouka.setText(""+((1+P.G)*P.DALVARIX_MAX));
		}
	
		if(P.Model_NO==1){
			Under.text_hyouka.setText(""+(1+P.G));
		}
	
		if(P.Model_NO==2){
			Under.text_hyouka.setText(""+P.total_G);				
		}
	
		if(P.Model_NO==3){
			Under.text_hyouka.setText(""+P.total_G);
		}
	
/*-- 誤差の範囲で色を変え*/	
		if(P.exe_ok==2&&(Math.abs(P.KOTAE-P.worst_dalvarix_R.fitness)<=P.delta_kotae)){
			Under.label_best_fit.setForeground(Color.red);
		
			// Only the first hit is logged. find stays 1 until push_reset clears it.
			if(P.find==0){
				P.find_G=P.G;

				System.out.print("発見G:"+P.find_G);
				System.out.println("評価回数:"+P.H_COUNT);
								
				Result.text_find_gen.setForeground(Color.red);
		
				Result.text_find_gen.setText(""+ P.find_G);
					
				log.textArea.append("発見G:"+P.find_G+" ");
	
				log.textArea.append("評価回数:"+P.H_COUNT);
				// Floating-point division, so a zero hikaku_count writes NaN or Infinity instead
				// of throwing.
				log.textArea.append(", 進化率:"+nf.format((double)P.irekae_count/P.hikaku_count));
				log.textArea.append(", 総進化LV:"+P.irekae_count);
				log.textArea.append(", 進化LV分散:"+nf.format(P.bunsan_g_c));
				log.textArea.append(", fit分散:"+nf.format(P.bunsan));
				log.textArea.append("\n");
				
				
				// find_G held the generation for the printout and the generation field above. It
				// is now overwritten with the evaluation count, using the same model rules as the
				// counter.
				if(P.Model_NO==0){
					P.find_G=(1+P.G)*P.DALVARIX_MAX;			
				}
					
				if(P.Model_NO==1){
					P.find_G=1+P.G;			
				}
			
				if(P.Model_NO==2){
					P.find_G=P.total_G;				
				}		
		
				if(P.Model_NO==3){
					P.find_G=P.total_G;						
				}			
			
				Result.text_find_eval.setForeground(Color.red);			
				Result.text_find_eval.setText(""+P.H_COUNT);
			}
			P.find=1;		//制御用(ⅰ回目だけ描く時)	
		}else{
		
			Under.label_best_fit.setForeground(Color.blue);
		}
		
		// This label shows max_dalvarix_R, while the labels below show the vector of
		// worst_dalvarix_R.
		Under.label_best_fit.setText("" + P.max_dalvarix_R.fitness);
		
		for(int ii=0;ii<Ob;ii++){
			// worst_dalvarix_R.vector must have at least Ob entries.
			Gbest_L[ii].setText(""+nf.format(P.worst_dalvarix_R.vector[ii]));//GBEST		
		}
		
	}
	
	/**スレッドを使用する表示用		*/
	
	public class Count extends Thread {		
		/**
		 * Runs one trial of up to G_MAX generations. Each generation does a model step, waits
		 * Upper.text_speed milliseconds, pauses if asked, and redraws. The speed is read once, so
		 * edits during a run apply from the next start.
		 */
		public void run() {   
			/**	時間制御	*/
			
			
			int s_time=Integer.valueOf(Upper.text_speed.getText()).intValue();
			
		   P.f_termination=false;
			
			System.out.println("■試行"+P.SHIKOU);

			System.out.println("** running ***** ");
	   		textarea_print();
	   		repaint();

			// On a full run the loop leaves G equal to G_MAX; an early end sets it back to 0.
			P.G=0;
			
			while( P.G < P.G_MAX ) {

				// exe_ok 2 marks a generation in progress, which the found test in Reprint and
				// termination both require.
				P.exe_ok=2;
	
				Under.button_color();

/*-------------------------------------------------------*/	
	
	if(P.Model_NO==0){
			// Returns when the user has made all the choices of this generation.
			Main_IDE.de.IDE_main_discrete();
			
	}

	
	if(P.Model_NO==1){
				
			con_de.main_con();

	}	

	
	if(P.Model_NO==2){
		mgg_de.main_MGG_TB(0);
	}		
	
	if(P.Model_NO==3){

			mgg_de.main_MGG_TB(0);
	}		

	
	

/*-------------------------------------------------------------*/
					
			try {    
				/**	ウェイト	*/				
				
				Thread.sleep(s_time );   
				// Holds the monitor of this thread object, the one setStop locks, so the notify in
				// setStop wakes this wait.
				synchronized (this) {   
					/** 一時停止	  */					
					if (P.stop){
						wait();   
					}    					
				}   
			} catch (InterruptedException e) {    
				e.printStackTrace();   
			}

			System.out.println("** *****");

			Ind_view.canvas.repaint();
			myfunction.repaint();
			IDE_hikaku.canvas.repaint();
			
			try{
				// invokeAndWait blocks this thread until Reprint has run on the event thread. The
				// texts, and the find flag the end test reads next, therefore belong to the
				// generation just finished.
				SwingUtilities.invokeAndWait(new Runnable(){
					public void run() {Main_IDE.this.repaint();Reprint();}
				});
			}catch(Exception e){
				e.printStackTrace();
			}

			// A termination request or the End condition (END 0: found, END 1: H_max evaluations)
			// sets G back to 0, which makes the stop and terminate buttons inactive and the reset
			// buttons active again.
			if(P.f_termination==true||(P.END==0&&P.find==1)||(P.END==1&&P.H_COUNT>=P.H_max)){				

				P.G=0;
					
				break;			
			}else{
				P.G++;
			}
			
			
			
			    
		}
		// Without a find, the log line started by textarea_print is closed here.
		if(P.find==0){//発見ができなかった場合
			log.textArea.append("\n");
		}
		// exe_ok goes to 0, so start stays inactive until a reset, and SHIKOU moves on to number
		// the next trial.
		System.out.println("** end *****");
		/** 制御	*/			
		P.exe_ok = 0;
		Under.button_color();
		P.SHIKOU++;
	}    
	
	
	/**
	 * Called from the event thread; each call flips the pause state.
	 */
	public synchronized void setStop() {   
		/**	一時停止	*/
		P.stop =!P.stop;    
		/** 停止フラグ	*/   
		if (!P.stop){
			// notify needs this object's monitor, which the synchronized modifier provides. It
			// wakes the run thread waiting in the pause block.
			notify();   
			/**	起動	*/			Under.button_stop.setText("一時停止");

		}else{
			Under.button_stop.setText("　再開　");
		}
	}  
	   
	/**	終了に向ける為  */
	
	public void stopRun() {   
		// Sets the pause flag without changing the stop button text; the run pauses at its next
		// pause check.
		P.stop = true;       
	}
	
	public void termination() {   
		// Honoured only during a running generation; otherwise the press is dropped. A paused run
		// is resumed so that it can end.
		if(P.exe_ok == 2){
			// The run reads this flag after the current generation's step and redraw, so it ends
			// at the end of that generation.
			P.f_termination =true;
			if(P.stop)setStop();
		}
	}	
	}
	
	
}
