/*
 * Runs a differential-evolution search on a ten-city layout inside a Swing window, with a second
 * CITY window repainted alongside it. The constructor builds the window from the Under and Upper
 * panels, places the cities, and creates and scores a first population through the shared
 * Discrete_DE instance. A reset reads every input field into P and rebuilds the population, which
 * arms the start button by setting exe_ok to 1. Start then launches a Count thread that steps P.G
 * and calls the DE model chosen by Model_NO once per generation. After each generation the thread
 * repaints and calls Reprint on the event thread, and it stops early on a termination request or
 * once Reprint marks the target fitness as found. Nearly all state lives in static fields of P
 * that the UI thread and the worker share.
 */
package main;

import bde.Con_DE;
import bde.Discrete_DE;
import bde.MGG_TB_DE;
import bde.MGG_T_DE;
import bde.Proxi_DE;

import draw.Draw_tsp;

import file.File1;

import in.CITY;
import in.Result;
import in.Under;
import in.Upper;
import in.log;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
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
import javax.swing.SwingUtilities;

import para.P;

public class TSP extends JFrame implements ActionListener,ItemListener,
AdjustmentListener{
	
	/**
	 * Computed once when the class loads, from P.city at that moment, so a later change to P.city
	 * does not update it.
	 */
	static int Ob_deceptive = P.city * P.city - P.city;
	static int partition_deceptive = 25;
	/**
	 * Copied into P.KOTAE by get_bottun_info; Reprint compares the best fitness to it with exact
	 * ==.
	 */
	double KOTAE_damashi = -1.0;
	static int Ob_kp = 100;
	double  KOTAE_kp = 1166;
	static double E, E_new, E_delta, a_p;
	static double ave_fit, ave_bit;
	static int max_kazoku_no, r_kazoku_no;
	static double RANGE = 512.0;
	static int HIROSA = 15;
	static int YOSE = 350;
	static int M;

	JPanel UNDER = new JPanel(), UPPER = new JPanel();
	JPanel[] under_p = new JPanel[4];
	
	public static CITY frame2 = new CITY();
	
	/**
	 * The value is kept in 0..8, which bounds draw_dalvarix_size.
	 */
	JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 0, 0, 0, 8);
    Checkbox check1 = new Checkbox( "File"); //データ保存
    Checkbox check2 = new Checkbox( "描写");
    static JComboBox combo_pro = new JComboBox();
    /**
     * Worker for the current run; it is null until the first start, and the reset and scrollbar
     * handlers check isAlive on it to tell whether a run is in progress.
     */
    Count thread = null;
    static int all_one;
  //個体の経路を描写するかどうか
    static boolean dalvarix_draw  = false;
    public static int draw_dalvarix_size = 0;
    
    static int[] Target_MGG = new int[2];
  //PI値
    public static final double PI = 3.141592653589793;
    static NumberFormat nf=NumberFormat.getInstance();
    static NumberFormat nf2=NumberFormat.getInstance();
    static DecimalFormat f = new DecimalFormat("00.00000");
    static DecimalFormat f2 = new DecimalFormat("00.00000");

    /**
     * Single shared instances: the constructor and push_reset prepare the population through de,
     * while the worker calls one of the first four per generation.
     */
    static Discrete_DE de = new Discrete_DE();
    static Con_DE con_de = new Con_DE();
    static MGG_TB_DE mgg_de_TB = new MGG_TB_DE();
	static MGG_T_DE mgg_de_T = new MGG_T_DE();
	static Proxi_DE proxi_de = new Proxi_DE();
	
	
    //TSP模型の初期化
    public TSP(){
    	P.PROBLEM_NO = 0;
    	new Under();
    	new Upper();
    	P.make_dalvarix_B();
    	//ボタンアクション定義
    	Under.button_start.addActionListener(this);
    	Under.button_reset1.addActionListener(this);
    	Under.button_reset2.addActionListener(this);
    	Under.button_stop.addActionListener(this);
    	Under.button_termination.addActionListener(this);
    	
    	check1.addItemListener(this);
    	check2.addItemListener(this);
    	
    	sb.addAdjustmentListener(this);
    	sb.setPreferredSize(new Dimension(100, 17));
    	
    	Upper.upper_p[1].add(check1);
    	Upper.upper_p[0].remove(Upper.file_check); // check1 is this window's File box
    	Upper.upper_p[1].add(sb);
		Upper.upper_p[1].add(combo_pro);
    	
    	
    	setLayout(new BorderLayout());
		add("South", UNDER);
		// Both adds use the BorderLayout North slot, so UPPER, added last, occupies it; upper_p[0]
		// is then moved into UPPER's first grid row.
		add("North", Upper.upper_p[0]);
		add("North", UPPER);
		
		UPPER.setLayout(new GridLayout(2,1));
		UPPER.add(Upper.upper_p[0]);
		UPPER.add(Upper.upper_p[1]);
		
		UNDER.setLayout(new GridLayout(2,1));
		UNDER.add(Under.u_p[0]);
		UNDER.add(Under.u_p[1]);
		
		setTitle("tsp");
        setResizable(false);
        
        Draw_tsp panel = new Draw_tsp(); //panelつくる(Jpanel)
		Container contentPane = getContentPane(); //コンテントペインを作る
		contentPane.add(panel); //panelをペインに追加
		
        pack();
		// The population size must be set before init_pop, and init must place the cities before
		// fit_cal_all scores tours on them.
		de.get_init_DALVARIX_SIZE(P.init_Ob,P.init_DALVARIX_MAX); 
		init(); //都市の配置・初期化
		de.init_pop(); //init_dalvarix
		de.fit_cal_all();
		new Result(); //呼び出し時びに結果リセット
		new log();  //呼び出し時びにログリセット
    }
    
    public static void main(String[] args) {
        //問題ごとのコンボボックス設定
        P.combo_set(0);    
        
        // This is the only item, and textarea_print writes the selected item into each trial's log
        // header.
        combo_pro.addItem("TSP");
        
        //コンストラクタ呼び出し
        TSP frame = new TSP();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);  //パネル表示

        frame2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame2.setVisible(true);  //パネル表示
        Under.button_color();
    }

    //都市の配置
	 static void init(){   
    	//都市の配置
		P.CITY_p[0][0] = 5; P.CITY_p[0][1] =10; P.CITY_p[1][0] =10; P.CITY_p[1][1] = 8;
		P.CITY_p[2][0] =10; P.CITY_p[2][1] = 5; P.CITY_p[3][0] = 5; P.CITY_p[3][1] = 5;
		P.CITY_p[4][0] =10; P.CITY_p[4][1] =10; P.CITY_p[5][0] = 5; P.CITY_p[5][1] = 1;
		P.CITY_p[6][0] = 1; P.CITY_p[6][1] =11; P.CITY_p[7][0] = 7; P.CITY_p[7][1] = 3;
		P.CITY_p[8][0] = 2; P.CITY_p[8][1] = 9; P.CITY_p[9][0] =12; P.CITY_p[9][1] =15;
		
		P.max_dalvarix_B.g_c = 1;
		P.worst_dalvarix_B.g_c = 1;  
		
		// Besides placing cities, init clears the run counters: find_G of -1 means no hit has been
		// recorded yet, and find 0 lets Reprint record the next hit. It builds no population, so
		// callers follow it with init_pop and fit_cal_all.
		P.total_G = 0;
		
		//終了条件
	    P.find_G = -1;
		P.G = 0; //世代リセット
		
		P.irekae_count = 0;
		P.find = 0;
		P.hikaku_count = 0;
		P.H_COUNT = 0;
	}
	
	//問題ごとの再表示項目
	public void Reprint(){
		//世代
		Under.text_shikou_now.setText(""+P.SHIKOU);
		// Runs on the event thread, once after each generation through invokeAndWait and once
		// after a reset.
		Under.text_G.setText(""+nf.format(P.G));
    	Result.get_value_B();
		//適応値表示
		//文字色：red = true
		if(P.KOTAE == P.max_dalvarix_B.fitness){
	    	//最善適応値表示領域
	    	Under.label_best_fit.setForeground(Color.red);
	        //解の世代を一度だけ記録する
	    	if(P.find == 0){
	            // The find == 0 guard records only the first generation that reaches KOTAE; the
	            // worker's loop reads the find flag set below to stop.
	            P.find_G = P.G;
	            System.out.print("発見G:" + P.find_G);
	            // Model 0 prints (1+G) times the population size, model 1 prints 1+G, and models 2
	            // and 3 print total_G.
	            if(P.Model_NO == 0)
	            	System.out.println("評価回数:"+(1+P.G) * Discrete_DE.DALVARIX_MAX);
	            if(P.Model_NO == 1)
	            	System.out.println("評価回数:"+(1+P.G));
	            if(P.Model_NO == 2)
	            	System.out.println("評価回数:" + P.total_G);
	            if(P.Model_NO == 3)
	            	System.out.println("評価回数:" + P.total_G);
	            Result.text_find_gen.setForeground(Color.red);
	            Result.text_find_gen.setText(""+P.find_G);
	            log.textArea.append("発見G:" + P.find_G + " ");
	            log.textArea.append("評価回数:" + P.H_COUNT);
	            // Double division: with hikaku_count 0 the rate becomes NaN or Infinity, which nf
	            // formats instead of throwing.
	            log.textArea.append(", 進化率:" + nf.format((double)P.irekae_count / P.hikaku_count));
	            log.textArea.append(", 総進化LV:" + P.irekae_count);
	            // The log line ends here, so after a run the worker adds a newline only when no
	            // hit occurred.
	            log.textArea.append("\n");
	        // find_G is reused here to hold the evaluation count. For Model_NO 0 with G 4 and
	        // DALVARIX_MAX 50, that is (1+4)*50 = 250.
	        if(P.Model_NO == 0)
	        	P.find_G = (1 + P.G) * Discrete_DE.DALVARIX_MAX;
	    	if(P.Model_NO == 1)
	    		P.find_G = 1 + P.G;
	    	if(P.Model_NO == 2)
	    		P.find_G = P.total_G;
	    	if(P.Model_NO == 3)
	    		P.find_G = P.total_G;
	    	
	    		Result.text_find_eval.setForeground(Color.red);
	        	Result.text_find_eval.setText(""+P.find_G);
	    	}
	        
	    	P.find = 1; //全局計算が終わった時点で１        		
       	}else{	
       		Under.label_best_fit.setForeground(Color.blue);
       	}
    	Under.label_best_fit.setText("" + de.return_max_fit());
	}
	
	//問題ごとの設定
	public void actionPerformed( ActionEvent ae ){
		if( ae.getSource().equals(Under.button_stop) ){ //停止ボタンを押したら
      		// G lies strictly between 0 and G_MAX only during a run, because the worker sets G
      		// back to 0 when it exits early.
      		if( !(P.G_MAX == P.G) && !(P.G==0)){ //初期のモデル選択中でない　&&　世代が０じゃない
      			thread.setStop();
      		}
      	}
        
      	//終了処理
	    if( ae.getSource().equals(Under.button_termination) ){
      		if( !(P.G_MAX == P.G) && !(P.G==0)){
      			thread.termination();
      		}
      	}
      	
        //初期化ボタン
      	if( ae.getSource().equals(Under.button_reset1)){ 
	    	// Reset is allowed only when idle: no run thread is alive, and G is 0 before or after an
	    	// ended run, or G_MAX after a run that used every generation.
	    	if( (P.G_MAX == P.G || P.G==0) && (thread==null || !thread.isAlive())){
      			push_reset();
      		}
	    }
		if( ae.getSource().equals(Under.button_reset2)){ 
	    	if( (P.G_MAX == P.G || P.G==0) && (thread==null || !thread.isAlive())){
	    		push_reset();
      		}
	    }
	    //実行ボタン
      	if( ae.getSource().equals(Under.button_start)) {
      		// exe_ok is 1 only after push_reset, so each run needs a reset first; setting it to 0
      		// below blocks a second start before the thread raises it to 2.
      		if(P.exe_ok==1){
      			if(P.FILE_ON==1) File1.file_clear();
      			Under.button_color();
      			// The fields are re-read here, so edits made since the last reset still apply to
      			// this run.
      			get_bottun_info();
		        
      	    	if(Under.radio1_exp.isSelected()) P.C_flag = 0;
			    if(Under.radio_bin.isSelected()) P.C_flag = 1;
			    
      	    	P.reset_ok = 0;
	    		P.exe_ok=0;
      	    	thread = new Count();
      	    	thread.start();
      		}
      	}  
    }//事件领域 	
   
	//問題ごとの設定
	public void get_bottun_info(){
	   // valueOf throws NumberFormatException on non-numeric text; it leaves the listener, and the
	   // P fields after the failing one keep their old values.
	   P.CR = Double.valueOf(Under.text_CR.getText()).doubleValue();
 	   P.S = Double.valueOf(Under.text_S.getText()).doubleValue();
       	
	   P.G_MAX = Integer.valueOf(Under.text_max_G.getText()).intValue();
	   P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText()).intValue();
	   P.KAZOKU_MAX = Integer.valueOf(Under.text_kazoku.getText()).intValue();

	   P.Func_no = 7;
       
	   // Model_NO picks which DE the worker runs each generation, with indices 0 to 3.
	   P.Model_NO = Upper.combo_model.getSelectedIndex();
	   P.T_no = Upper.combo_T.getSelectedIndex();
	   P.B_no = Upper.combo_B.getSelectedIndex();
	   P.D_no = Upper.combo_D.getSelectedIndex();

	   // Func_no is fixed to 7 (Func_B.fit_tsp) just above, so Ob is always city*(city-1), one gene
	   // per ordered city pair.
	   if(P.Func_no == 7){
		   P.Ob = Ob_deceptive;
		   P.partition = partition_deceptive;
		   P.KOTAE = KOTAE_damashi;
	   }
	   // push_reset relies on de receiving these parameters before it calls init_pop.
	   de.get_parameter(P.Ob, P.partition, P.DALVARIX_MAX, P.S, P.CR, P.C_flag);
       de.get_cnf(P.Func_no, P.FILE_ON);
    }
  
    //チェックボックスでデータ保存するかの判断
    public void itemStateChanged(ItemEvent e){
        if( e.getSource().equals(check1) ){
            // FILE_ON is flipped between 0 and 1 on each event, not read from the box's state.
            if( P.FILE_ON == 1 ) 
            	P.FILE_ON = 0;
            else
            	P.FILE_ON = 1;
        	System.out.print(P.FILE_ON);
       }
        
       if(e.getSource().equals(check2) ){
    	   dalvarix_draw  = !dalvarix_draw ;  //選択すればkotai_drawはtrue
       }
    }
    
    	public void adjustmentValueChanged(AdjustmentEvent e){
    		JScrollBar sb = (JScrollBar)e.getSource();
    		draw_dalvarix_size = sb.getValue();
    		// Between runs moving the scrollbar also re-reads every parameter field.
    		if(thread==null || !thread.isAlive()) get_bottun_info();
    		// Redraws with the new draw size without waiting for a generation.
    		repaint();
    	}
    	public void push_reset(){
    		// Parameters are read first so init_pop builds the population with current settings.
    		// find is cleared before Reprint, so a population that already reaches KOTAE records
    		// generation 0.
    		get_bottun_info();
    		
    		P.exe = 1;
    		P.Switch = -1;
    		P.reset_ok = 1;	
    		P.exe_ok =1;
    		P.irekae_count = 0;
			//最善適応値表示領域
			//文字色：black = true
			Under.label_best_fit.setForeground(Color.black);
		    	
			P.find = 0;
	    	Result.text_find_eval.setText("");
			Result.text_find_gen.setText("");
	    	Under.label_best_fit.setText("");
			init(); //種の座標の再定義
			// data保存file消す
			if(P.FILE_ON == 1) File1.file_clear();
			de.init_pop();
			de.fit_cal_all();
			// Called after fit_cal_all so it works on fresh fitness values.
			de.max_mini_dalvarix_set();

			repaint(); //repaint() で update()を呼び出し、画面を消去してから paint() で再描画
			Reprint();
	  	  	Under.button_color();
    	}
    	
    	//textAreaに出力
    	public void textarea_print(){
    		// Opens a trial's log line, which Reprint completes on a hit or the worker completes
    		// at the end of the run.
    		log.textArea.setForeground(Color.BLACK);
    		log.textArea.append("■試行：" + P.SHIKOU + ", ");
    		log.textArea.append(""+ combo_pro.getSelectedItem() + ", ");
    		log.textArea.append("モデル："+ Upper.combo_model.getSelectedItem() + ", ");
    	}
    	
        //実行スレッド1の間にして実行を制御する
	   class Count extends Thread {
	  	 public void run(){																
	  		 // Cleared at the start of every run so a request left from the previous run does not
	  		 // end this one at once.
	  		 P.f_termination = false;
	  		System.out.println("■試行" + P.SHIKOU);
	  		System.out.println("** running *****");
	         	textarea_print();
	    		repaint();
					                  //他のスレッドに動く機会を与える。
					  
					for(P.G = 0; P.G < P.G_MAX; P.G++){
			    		
		            	// exe_ok 2 marks a live run; termination() acts only in this state.
		            	P.exe_ok = 2;
		            	Under.button_color();
		            	//動作している状態。終了処理ボタン
		            	//スレッドの実行を試行する
					    try { 
					    		// Waits on this Count's own monitor while P.stop is set; setStop
					    		// is synchronized on the same object, so its notify wakes this
					    		// wait.
					    		Thread.sleep(1L); //処于指定的睿1/1000秒 的时间 running
					          	synchronized (this) {
					        		if(P.stop) wait();//对象处于等待非活动动态 pausing
					        		//stop==true の場合実行してはならない
					        	}
					    } catch (InterruptedException e) { e.printStackTrace(); }
					    // One model runs per generation; an index outside 0 to 3 runs none, and
					    // the loop only counts generations.
					    if(P.Model_NO ==0) de.main_discrete();
					    if(P.Model_NO ==1) con_de.main_con();
					    if(P.Model_NO ==2) mgg_de_TB.main_MGG_TB();
					    if(P.Model_NO ==3) mgg_de_T.main_MGG_T();
					    try{
					    	// invokeAndWait blocks the worker until Reprint has finished, so
					    	// P.find is current when it is checked below.
					    	SwingUtilities.invokeAndWait(new Runnable(){
					    		public void run() {TSP.this.repaint();Reprint();}
					    	});
					    }catch(Exception e){
					    	e.printStackTrace();
					    }
						frame2.repaint();
						
						if(P.f_termination) {
							// break skips the loop's ++, so G stays 0, which the reset buttons
							// require.
							P.G=0;
							break;
						}

						//全局計算停止 
					    if(P.find==1) {
					    	P.G=0;
					    	break;
					    }
					     //世代が進む
	        }
	  	//解が見つからなかった場合はログの行を閉じる
		 if(P.KOTAE!=P.max_dalvarix_B.fitness)
	    		log.textArea.append("\n");
		 System.out.println("** end *****");            
		 // With exe_ok 0, start stays disabled until the next reset; SHIKOU numbers the trials in
		 // the log header.
		 P.exe_ok = 0;
		 Under.button_color();
		 P.SHIKOU++;
	}//run() finish
  
	public synchronized void setStop() { //被作为方法修改为synchronized (同期) 
		// notify is needed only when resuming, since only then can the worker be waiting.
		P.stop = !P.stop ;    // trueかfalseかの判定
		//stopをnotifyするためには別のスレッドを同期させる必要
		if( !P.stop ){
			notify(); // CPU開いている
			Under.button_stop.setText("一時停止"); //ストップボタンに表示する
		}
		else{
			Under.button_stop.setText("　再開　");
		}
	}
	
	public void stopRun(){  
		// Sets the pause flag without notify or relabelling the button, so the next setStop call
		// turns it off again.
		P.stop = true;
	}
	

	public void termination(){  
		// Ignored while paused, since the waiting worker would not read the flag until it resumes;
		// the worker reads it after the current generation.
		if(P.exe_ok == 2 && !P.stop){
			P.f_termination = true;
		}
	}

	}//Count finish
	 
}//class finish
