/*
 * Runs a Swing front end for an ABC-named optimiser whose generations are carried out by
 * abc.main_abc(). The constructor copies starting values into static fields of P, builds and lays
 * out the panels, and initialises a population through de. Start reads the text fields, combos and
 * radio buttons back into P, then launches a Count thread. Each generation, that thread calls
 * main_abc, then runs Reprint on the event thread to show progress and record the first hit. Stop
 * pauses through wait/notify on the Count object, and the two reset buttons rebuild the population
 * only while no run is alive. The frame, the worker thread and the other panels all share state
 * through P's static fields.
 */
package main;

import abc.ABC_alg;

import draw.Draw_R;

import file.File1;

import function.Func_R;

import in.Ind_view;
import in.Result;
import in.Under_ABC;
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import para.P;

import rde.Con_DE;
import rde.Discrete_DE;
import rde.MGG_TB_DE;
import rde.NEW_MGG_TB_DE;

/**
 * One frame serves as the listener for every button, the scroll bar and the file checkbox, and
 * tells events apart by their source.
 */
public class Main_ABC extends JFrame implements ActionListener,ItemListener,AdjustmentListener{
	
	
	/**
	 * Sets how many labels and vector entries are shown, and appears as Nd in the title and log;
	 * with 30, the best-vector grid gets 3 rows of 10 labels.
	 */
	public int Ob = 30; 
	public static int G_MAX_R = 10000; 
	public static int H_max_R =  9000000;
	public static int DALVARIX_MAX_R =  50; // 個体数
	public static double S_R = 0.7;
	public static double CR_R = 0.95;
	public static int init_KAZOKU_MAX_R = 20;
	/**
	 * Evaluated at construction as 50 * 30 = 1500; get_bottun_info recomputes it from Ne.
	 */
	public int limit = DALVARIX_MAX_R * Ob;
	
	/**
	 * A value of 1 turns the matching window on; the first flag is read in main and the other two
	 * in the constructor.
	 */
	public static int dalvarix_panel_on = 1;
	public static int result_panel_on = 1; 
	public static int log_panel_on = 1;
	
	JPanel UNDER = new JPanel(); //下板
	JPanel UPPER = new JPanel(); //上板
	JPanel[] under_p = new JPanel[4];
	JPanel l_panel = new JPanel();	
	/**
	 * One label per vector entry, filled by Reprint from worst_dalvarix_R.vector.
	 */
	Label Gbest_L[] = new Label[Ob]; 
	
	/**
	 * Stays null until the first Start, so the reset guards test for null before isAlive.
	 */
	Count thread = null;
	
	Label label_func = new Label("function");
	Label label_bairitsu = new Label("Ｘ200");
	
	JRadioButton radio_e1 = new JRadioButton("通常",true);
	JRadioButton radio_e2 = new JRadioButton("確率");
	
	
	JRadioButton radio_m1 = new JRadioButton("作り直し",true);
	JRadioButton radio_m2 = new JRadioButton("端");
				
	ButtonGroup group2 = new ButtonGroup();
	ButtonGroup group3 = new ButtonGroup();
	
		
	/**
	 * Value starts at 1, with extent 0 and range 1 to 200, so getValue returns 1 through 200.
	 */
	JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL,1,0,1,200);
	
		
	static NumberFormat nf = NumberFormat.getInstance(); 
	static NumberFormat nf2 = NumberFormat.getInstance(); 
		static DecimalFormat f = new DecimalFormat("00.00000");
		static DecimalFormat f2 = new DecimalFormat("0000.0000000");
	
	
	//==================================================================
	// アルゴリズム
	static ABC_alg abc = new ABC_alg();	 
	static Discrete_DE de = new Discrete_DE();
	static Con_DE con_de = new Con_DE();
	
	static MGG_TB_DE mgg_de = new MGG_TB_DE();
	
	static  NEW_MGG_TB_DE mgg_de2 = new NEW_MGG_TB_DE();
	//---------------------------------------------------------
	
	// 個体表示ウィンドウ
	public static Ind_view frame2;

//==================================================================	
	
	Main_ABC(){
		
		// 変数の初期化
		  P.Ob = Ob;
		  // These values must reach P before the panels are built and the population is
		  // initialised at the end of this constructor.
		  P.PROBLEM_NO = 1;
		  P.G_MAX =G_MAX_R;
		  P.H_max =H_max_R;
		  // Population size comes from P.Ne rather than DALVARIX_MAX_R.
		  P.DALVARIX_MAX = P.Ne;
		  P.S = S_R;
		  P.CR = CR_R;
		  P.init_KAZOKU_MAX = init_KAZOKU_MAX_R;
		  
		  // The panels are created before their buttons and sub-panels are wired and placed below.
		  Under_ABC un = new Under_ABC(); // 全てのパネルを表示	
		  Upper up = new Upper();
		  if(result_panel_on == 1)
		  new Result();
		  if(log_panel_on == 1)
		  new log();
		  
		  	  	  for (int i=0; i<Ob; i++)	
				    	Gbest_L[i] = new Label("           ."+i);
				    		  
				    		  // Runs before the population is initialised through de further down.
				    		  P.make_dalvarix_R(); // 最初に一度呼ぶ
		  
		  // 表示
		  for(int i=0; i<Ob; i++)	 Gbest_L[i].setFont(new Font("MS UI Gothic",Font.BOLD, 15));
		  // ラベル
		  label_func.setFont(new Font("MS UI Gothic",Font.BOLD, 15));
		  label_bairitsu.setFont(new Font("MS UI Gothic",Font.BOLD, 15));
		 		  		  		  
		  radio_e1.setFont(new Font("MS UI Gothic",Font.BOLD, 15));
		  radio_e2.setFont(new Font("MS UI Gothic",Font.BOLD, 15));
		
		  radio_m1.setFont(new Font("MS UI Gothic",Font.BOLD, 15));
		  radio_m2.setFont(new Font("MS UI Gothic",Font.BOLD, 15));
		  
		// 文字色
		  radio_e1.setForeground( new Color(68, 39, 209));
		  radio_e2.setForeground( new Color(68, 39, 209));
				 
	
		   
		  sb.setPreferredSize(new Dimension(100, 17)); // スクロールバー　幅
		  
		  // イベント		 
		   un.button_start.addActionListener(this);   	
		   un.button_reset1.addActionListener(this);  
		   un.button_reset2.addActionListener(this);  
		   un.button_stop.addActionListener(this);   	
		   un.button_termination.addActionListener(this);  
		   un.button_trial.addActionListener(this);  
		   un.button_mutant.addActionListener(this);  
		   
		   sb.addAdjustmentListener(this);

		   // Toggling this checkbox flips FILE_ON in itemStateChanged.
		   up.file_check.addItemListener(this);
		
		   // ラジオボタングループ
		   group2.add(radio_e1); group2.add(radio_e2);	
		   group3.add(radio_m1); group3.add(radio_m2);	 
		      
		  // 貼り付け	
		  setLayout(new BorderLayout());	
		  add(BorderLayout.SOUTH, UNDER); // 下板
		  // BorderLayout keeps one component per region, so the next add replaces this one in
		  // NORTH; upper_p[0] then moves into UPPER below, because a component has only one
		  // parent.
		  add(BorderLayout.NORTH, up.upper_p[0]); // USER
		  add(BorderLayout.NORTH, UPPER); // 上板
		  
		 
		  //====================================================================
		  // 上側
		  UPPER.setLayout(new GridLayout(2,1)); 
		  UPPER.add(up.upper_p[0]); // USER
		  UPPER.add(up.upper_p[1]); // 値
		  	  	    
		  
		  up.upper_p[1].add(label_func);
		  up.upper_p[1].add(P.combo_pro);
	  
		  up.upper_p[1].add(radio_e1); up.upper_p[1].add(radio_e2);
		  up.upper_p[1].add(radio_m1); up.upper_p[1].add(radio_m2); 
		  up.upper_p[1].add(sb); up.upper_p[1].add(label_bairitsu); 		 
		  		  		
		  //====================================================================
		  // 全体設定
		  
		  //-------------------------------------------------------------
		  // Best値の表示
		  un.u_p[2].setLayout(new GridLayout(Ob/10,10)); 
		  // Ob/10 rows of 10 columns: 30 labels fill 3 rows.
		  for(int i=0; i<Ob; i++)	{
		  	Gbest_L[i].setPreferredSize(new Dimension(20, 15));
		  	un.u_p[2].add(Gbest_L[i]);
		  }
		  //-------------------------------------------------------------
		  		  		  		  		
		  UNDER.setLayout(new GridLayout(3,1)); 
		  UNDER.add(un.u_p[0]); UNDER.add(un.u_p[1]);
		  UNDER.add(un.u_p[2]);	  
		   	  	  
		  setTitle("ABC  次元数Nd="+Ob);
		  
		  // Added with no constraint, so BorderLayout puts the drawing panel in CENTER between the
		  // two boards.
		  Draw_R  panel = new Draw_R();
		  Container contentPane = getContentPane();
		  contentPane.add(panel);		  
		  pack(); // フレームに適切なサイズをとらせる
		  
		  // 初期化
		  de.init_pop();
		  // The same init, fitness, max, worst sequence is repeated by push_reset.
		  de.fit_cal(); 
		  de.max_dalvarix_set();
		  de.worst_dalvarix_set();
		 		
		
	}
	//---------------------------------------------------------------------	
	    public static void main(String[] args) {
	    	
	    	// 関数の読み込み
	    	P.combo_set(1);
	    	    	
	    	
	    	// The constructor also initialises the population, before the individual view is
	    	// created.
	    	Main_ABC frame = new Main_ABC();
	    	
	    	if(dalvarix_panel_on == 1){
	    	frame2 = new Ind_view( );
	    	frame2.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
	    	frame2.setVisible(true);
	    	}
	    	
	    	frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
	    	frame.setVisible(true);
	    	
	    	Under_ABC.button_color();
	    }
	
	//---------------------------------------------------------------------
	    static void init(){
	    
	    	// Called only from push_reset, after get_bottun_info has stored the new settings.
	    	File1.cross_input();
	    	if(P.FILE_ON==1) File1.file_clear();
	    			
	    	// Both g_c counters restart at 1, not 0.
	    	P.max_dalvarix_R.g_c = 1;
	        P.worst_dalvarix_R.g_c = 1;
				 
			P.total_G = 0; P.find_G = -1; P.G =0;
			P.irekae_count = 0; 
			P.find = 0;
			P.hikaku_count = 0;
			P.H_COUNT = 0;
			P.total_CR = 0.0;
			
			// Rows 1 through P.Ob are cleared, so these arrays need at least P.Ob+1 rows; row 0 is
			// left untouched.
			for(int i=1; i<P.Ob+1; i++){	
				
				P.ko_data[i][0]=0;
				P.ko_data[i][1]=0;
				
				P.ko_data_total[i][0]=0;
				P.ko_data_total[i][1]=0;
				
				P.ko_data_f[i]=0.0;
				
				
				}
			
	    	
	    }
	 //--------------------------------------------------------------------------------
	  
	  	public void adjustmentValueChanged (AdjustmentEvent e){
		    // This local shadows the field of the same name; both refer to the one scroll bar.
		    JScrollBar sb = (JScrollBar) e.getSource();
		    
		    double M=Func_R.get_mag();
		    
		    P.bairitsu = sb.getValue();
		    // For example, M = 0.5 with the bar at 4 gives mag 2.0 and the label "Ｘ4".
		    P.mag = M * sb.getValue();
		   
		    label_bairitsu.setText("Ｘ"+P.bairitsu);
		    
		    // Every text field read there must hold a number, or valueOf throws
		    // NumberFormatException.
		    // During a run the fields are left unread, so the run keeps its parameters while zooming.
		    if(thread == null || !thread.isAlive()) get_bottun_info(); // 値変更後の値取得
		    
		    // 再表示
		    this.repaint();
		    Ind_view.canvas.repaint();
			
		}
 //------------------------------------------------------------------------
		public void itemStateChanged(ItemEvent e){
			
			// ファイル出力のオン・オフ切り替え
			if(e.getSource().equals(Upper.file_check)) {
				// Each item event flips FILE_ON between 0 and 1; the checkbox's own selected state
				// is never read.
				if(P.FILE_ON == 1)	P.FILE_ON = 0;
				else   P.FILE_ON = 1;
				
			}
									
			}
			
	
		
		
//-------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent ae){
		
		// The guard passes only while G is strictly between 0 and G_MAX, so presses during a run's
		// first generation or after a completed run do nothing.
		if( ae.getSource().equals(Under_ABC.button_stop) && P.G_MAX != P.G && P.G != 0)
		{
			
			thread.setStop();	 
		}
		
		if( ae.getSource().equals(Under_ABC.button_termination) && P.G_MAX != P.G && P.G != 0)
		{
					thread.termination();
		
			
		}
		
		// Resets only act when idle. Every break in Count.run sets G to 0, and a full run leaves G
		// equal to G_MAX, so both count as idle once no run thread is alive (G is also 0 during a
		// run's first generation).
		if( ae.getSource().equals(Under_ABC.button_reset1) && (P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive()))
		{
		 	// Reset1 sets Switch to -1 and reset2 increments it; apart from that, both run the
		 	// same push_reset.
		 	P.Switch = -1;
	 		push_reset();
		}
		
		if( ae.getSource().equals(Under_ABC.button_reset2) && (P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive()) )
		{
			P.Switch ++;
	 		push_reset();
			
			
		}
		
		// Start is enabled by exe_ok == 1, which only push_reset sets; since Start and the end of
		// a run both clear it, a reset is needed before each run.
		if( ae.getSource().equals(Under_ABC.button_start) && P.exe_ok == 1){
			if(P.FILE_ON == 1) File1.file_clear();		
			Under_ABC.button_color(); // 色
			// If a field is not a number this throws before the flags change and before the thread
			// starts, so exe_ok stays 1.
			get_bottun_info();
			
			P.reset_ok = 0;
			P.exe_ok = 0;
								
			thread = new Count(); // 生成
			thread.start();    // スタート
		}
		
		// TRIAL
		if( ae.getSource().equals(Under_ABC.button_trial)){			
			// The button text is black while the view is on and gray while it is off.
			P.TRIAL_VIEW = !P.TRIAL_VIEW;
			if( P.TRIAL_VIEW )    Under_ABC.button_trial.setForeground(Color.BLACK);
			else Under_ABC.button_trial.setForeground(Color.gray);
			this.repaint();			
		}	
		
		// MUTANT
		if( ae.getSource().equals(Under_ABC.button_mutant)){			
			P.MUTANT_VIEW = !P.MUTANT_VIEW;
			if( P.MUTANT_VIEW )    Under_ABC.button_mutant.setForeground(Color.BLACK);
			else Under_ABC.button_mutant.setForeground(Color.gray);
			this.repaint();			
		}
		
	}

public void push_reset(){

		// Read first, so init, range_set and the new population all see the current field values.
		get_bottun_info();		
	
		P.f_count = 0;
		P.exe = 1;
		
		// リセット
		P.reset_ok = 1;
		// Setting exe_ok to 1 enables Start.
		P.exe_ok = 1;
		
		P.total_reduce = 0;
		P.irekae_count = 0;
		
		Under_ABC.label_best_fit.setForeground(Color.black);
		P.find = 0; // 発見フラグ
		Result.text_find_eval.setText(""); Result.text_find_gen.setText("");
				
		Under_ABC.label_best_fit.setText("");
		Under_ABC.text_G.setText("");	
		
		// init may already have cleared the file; the check after it clears it again when FILE_ON
		// is 1.
		init(); // 変数
		
		if(P.FILE_ON==1) File1.file_clear();
		
		// 再設定
		Func_R.range_set();
		
		de.init_pop();
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();
				
		repaint();
		
		// exe_ok is 1 here, so Reprint only shows the new population and records no hit.
		Reprint();
 	
		Ind_view.canvas.repaint();
		
		Under_ABC.button_color();
	}

public void textarea_print() {
	
	log.textArea.setForeground(Color.BLACK);
			
	// The line is left open: the first hit appends its data and a newline, and a run with no hit
	// ends the line itself.
	log.textArea.append("■試行："+P.SHIKOU+", ");
	log.textArea.append(P.combo_pro.getSelectedItem()+", "+ "Nd "+Ob+",");
	// モデル
	
		log.textArea.append("モデル："+Upper.combo_model.getSelectedItem()+", ");
		
		log.textArea.append(", 個体数:"+nf.format(P.DALVARIX_MAX));
	
		log.textArea.append(",家族数:"+nf.format(P.KAZOKU_MAX));
	
	
		log.textArea.append(", S:"+nf.format(P.S));
		log.textArea.append(", CR:"+nf.format(P.CR)+", ");	
		 	
	}

public void get_bottun_info(){
	
	// Fields are parsed in this order, so a bad value throws after the earlier ones have already
	// been stored in P.
	P.text_file = Integer.valueOf(Upper.text_file.getText());
	P.S = Double.valueOf(Under_ABC.text_MAX_limit.getText());
	P.G_MAX = Integer.valueOf(Under_ABC.text_max_G.getText());		
	P.H_max = Integer.valueOf(Under_ABC.text_max_H.getText());  
	
	P.Ne = Integer.valueOf(Under_ABC.text_Ne.getText());
	P.No = Integer.valueOf(Under_ABC.text_No.getText());
		
	P.DALVARIX_MAX =P.Ne;
	
        // For example, Ne = 50 with Ob = 30 gives limit 1500, shown on label_limit.
        limit = P.Ne * Ob; 
        P.MAX_LIMIT = limit;
        
        Under_ABC.label_limit.setText("limit="+P.MAX_LIMIT+" (Nd*Ne)");
     
       
 // コンボ情報
	  		P.Func_no = P.combo_pro.getSelectedIndex();
	  				
  	    	// Model index 0 leaves T_no, B_no and D_no as they were; indices 2 and 3 set the same
  	    	// values.
  	    	P.Model_NO = Upper.combo_model.getSelectedIndex();
  	    	
		  // モデル設定
  			if(P.Model_NO == 1)	{
  			
  			P.T_no = 1;
  			P.B_no = 0;
  			P.D_no = 0;				
  					}
  					
  			if(P.Model_NO == 2)	{
  				
  			P.T_no = 2;
  			P.B_no = 1;
  			P.D_no = 1;	
  					
  					}
  					
  			if(P.Model_NO == 3)	{
  				
  			P.T_no = 2;
  			P.B_no = 1;
  			P.D_no = 1;	
  					
  					}				
 	
  	// 終了条件設定  			  	
  			P.END = Upper.combo_end.getSelectedIndex();
                                
  // 世代交番分布
  	    	if(Under_ABC.radio1_exp.isSelected())	P.C_flag = 0;
  	    	// Together with the line above, C_flag takes the code of the selected button, 0 to 6
  	    	// in this order; if none is selected it keeps its old value.
  	    	if(Under_ABC.radio_bin.isSelected())	P.C_flag = 1;
  	    	if(Under_ABC.radio_U.isSelected())	P.C_flag = 2;
  	    	if(Under_ABC.radio_U_bin.isSelected())	P.C_flag = 3;
  	    	if(Under_ABC.radio_adap.isSelected())	P.C_flag = 4;
  	    	if(Under_ABC.radio_flat.isSelected())	P.C_flag = 5;
  	    	if(Under_ABC.radio_flat_bin.isSelected())	P.C_flag = 6;
  	    	
 	    	// These buttons share a group, so exactly one of S_NO 0 or 1 is set; MU_NO below works
 	    	// the same way.
 	    	if(radio_e1.isSelected())	P.S_NO = 0;
 	    	if(radio_e2.isSelected())	P.S_NO = 1;
  
	// 変異部分 
	
	if(radio_m1.isSelected())	P.MU_NO = 0;
	if(radio_m2.isSelected())	P.MU_NO = 1;

}		
//-----------------------------------------------------------------------------

public void Reprint(){
	
    DecimalFormat f1 = new DecimalFormat();
    f1.applyLocalizedPattern("#########.##");
	// Result is refreshed before the text fields and the hit test.
	Result.get_value_R();
		
	Under_ABC.text_shikou_now.setText(""+P.SHIKOU);
	Under_ABC.text_G.setText(""+P.G);
	Under_ABC.text_hyouka.setText(""+P.H_COUNT);	
	
	// A hit is counted only while a run is active and worst_dalvarix_R's fitness is within
	// delta_kotae of KOTAE.
	if( P.exe_ok == 2 && Math.abs( P.KOTAE - P.worst_dalvarix_R.fitness) <= P.delta_kotae ){
		
		
		Under_ABC.label_best_fit.setForeground(Color.red);
			
		 // File output runs on every Reprint that passes the test, while the block below runs only
		 // for a run's first hit.
		 if(P.FILE_ON == 1) {
		 	 
			 File1.file_dalvarix_LV();
		   	
		   	File1.file_evo_rate_each_LV();
		   	
		   	File1.file_evo_rate_each_LVsa();
		   
		   	
		 }
		 // 発見
		 if(P.find == 0 ) {  // 一度だけ
		 	
		 	// 発見時の世代
		 	P.find_G = P.G;
		 	
		 	System.out.print( "発見G:"+ P.find_G );
		
		 	System.out.println ("評価回数:"+P.H_COUNT);
		 	
		 	Result.text_find_gen.setForeground(Color.red);
		 	Result.text_find_gen.setText(""+ P.find_G);	
		 	
		 	// log
		 	log.textArea.append("G:"+P.find_G+" ");
		 	
		 	log.textArea.append("評価回数:"+P.H_COUNT);
		 	// The division is done in double, so a hikaku_count of 0 yields NaN or infinity rather
		 	// than an exception.
		 	log.textArea.append( ", 進化率:"+nf.format((double)P.irekae_count /  P.hikaku_count ));
		 	log.textArea.append( ", 総進化LV:"+P.irekae_count );				 	
		 	log.textArea.append( ", 進化LV分散:"+f1.format(P.bunsan_g_c ) );
		 	log.textArea.append( ", fit分散:"+f1.format(P.bunsan ) );
		 	
		 	log.textArea.append( ", ave_LV:"+f1.format(P.ave_evo_lv ) );
		 	 
		 	log.textArea.append( ", max_LV:"+P.max_dalvarix_R.g_c );
		 	log.textArea.append( ", min_LV:"+P.worst_dalvarix_R.g_c );		 	
		 	
		 	 // 分布情報
		 	
		 	 if(P.C_flag == 0) 	 log.textArea.append( ", exp"); 
		 		if(P.C_flag == 1) 	 log.textArea.append( ", bin"); 
		 		if(P.C_flag == 2) 	 log.textArea.append( ", U_exp"); 
		 		if(P.C_flag == 3) 	 log.textArea.append( ", U_bin"); 
		 		if(P.C_flag == 4) 	 log.textArea.append( ", adap"); 	
		 		if(P.C_flag == 5) 	 log.textArea.append( ", flat_exp"); 
		 		if(P.C_flag == 6) 	 log.textArea.append( ", flat_bin"); 
		 	
		 	 	log.textArea.append("\n");  
		 			
		 	// find_G is overwritten here after the generation was already shown and logged. For
		 	// model 0 it becomes (1+G)*DALVARIX_MAX, e.g. G=9, DALVARIX_MAX=50 gives 500. Models 2 and 3
		 	// take total_G.
		 	if(P.Model_NO == 0) P.find_G =  (1+ P.G) * P.DALVARIX_MAX;
		 	// For example, G = 9 gives 10.
		 	if(P.Model_NO == 1) P.find_G =  (1+ P.G);
		 	
		 	if(P.Model_NO == 2)  P.find_G = P.total_G;
		 	if(P.Model_NO == 3)  P.find_G = P.total_G;
		 	
		  	Result.text_find_eval.setForeground(Color.red);
			// The evaluation field shows H_COUNT; the recomputed find_G is not displayed here.
			Result.text_find_eval.setText(""+ P.H_COUNT);	
		 	
		 }
		 
		 // With END 0, this flag is what makes Count leave its loop after the current generation.
		 P.find = 1; // 発見
		 					
	}else{
		
		 // Blue also covers every call made when no run is active.
		 Under_ABC.label_best_fit.setForeground(Color.blue);
	}   
	
	
	// This local shadows the static f2 of the same name.
	DecimalFormat f2 = new DecimalFormat();              
    f2.applyLocalizedPattern("#######.###########");
    
    // Shows worst_dalvarix_R's fitness. The hit test above uses the same individual.
    Under_ABC.label_best_fit.setText( ""+f2.format(P.worst_dalvarix_R.fitness));
    
    // worst_dalvarix_R.vector must hold at least Ob entries.
    for(int i=0; i<Ob; i++){
     
    	 Gbest_L[i].setText(""+nf.format( P.worst_dalvarix_R.vector[i]));
    }
	
}
//------------------------------------------------------------------
	class Count extends Thread {  // スレッドの生成	
			 								 
	    public void run(){
	      
	      // This field sets the delay before each generation in milliseconds; a non-numeric value
	      // ends the thread here, leaving exe_ok at 0 until a reset.
	      int s_time = Integer.valueOf(Upper.text_speed.getText());
	      long start = System.currentTimeMillis();
	      
	      // Cleared so that a termination requested in an earlier run cannot end this one.
	      P.f_termination = false;
	      System.out.println("■試行"+P.SHIKOU); 
		  System.out.println("** running ***** "); 
		  textarea_print(); 
		  repaint();
		  
		  //---------------------------------------------------------------------
		  // G 
		  
		 P.G = 0;
		  while( P.G < P.G_MAX){
			  // Set every generation; Reprint tests for 2 before recording a hit.
			  P.exe_ok = 2;
			  Under_ABC.button_color();
	    	     
	    	   try{
	    	         // s_timeミリ秒間スレッドを停止する。
	    	         sleep(s_time);
	    	         // The pause is checked only after the sleep, so Stop takes effect before the
	    	         // next main_abc; setStop notifies this same object to resume.
	    	         synchronized(this){
						if(P.stop){
							wait();
						}
					}
	    	        }
	    	        catch( InterruptedException e ){
	    	         e.printStackTrace();
	    	        }
				
				abc.main_abc();
				Ind_view.canvas.repaint();
				try{
					// invokeAndWait blocks the worker until Reprint finishes, so the find flag is
					// current before the end checks below.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {Main_ABC.this.repaint();Reprint();}
					});
				}catch(Exception e){
					e.printStackTrace();
				}
				
				// Setting G to 0 lets the reset guards treat the stopped run as idle.
				if(P.f_termination){
					P.G =0;
					break;
				}				
					// 終了判定 世代　評価回数 見つかった時点
					if( P.END == 0){
					if(P.find == 1){ 
						P.G = 0; 
						break;
					}
					}
					else if (P.END == 1){
				// With END 1 the run stops once H_COUNT reaches H_max; any other END value runs
				// until G_MAX.
				if(P.H_COUNT >= P.H_max) {
							P.G = 0 ; 
								break;
					}  
					}
					
				// G is incremented only after the checks, so a run that completes leaves G equal
				// to G_MAX.
				P.G++;
		           			
			}
			
			if(P.find == 0) {	log.textArea.append("\n"); }
			
			long stop = System.currentTimeMillis();
						 
			// Elapsed time in minutes, for example 90000 ms gives 1.5.
			System.out.println(nf.format((double)(stop - start) / 1000 / 60) +" 分経過...");
			 System.out.println("** end *****");
			 // exe_ok 0 keeps Start disabled until a reset sets it back to 1.
			 P.exe_ok = 0;
			 Under_ABC.button_color();
			 // The trial number is incremented after the log line, so the log shows the number the
			 // run started with.
			 P.SHIKOU++; 
			 
			 if( P.FILE_ON == 1) File1.file_kousa_seibun_last();
			 
		  }
	      //　スレッドを一時停止・再開
		public synchronized void setStop() {
			// Resuming notifies the run loop waiting on this object; pausing only relabels the
			// button as Resume.
			P.stop = !P.stop;			
			if(!P.stop) {//スレッドを動かすとき。
				notify();
				Under_ABC.button_stop.setText(" Stop ");
			} else { 
				Under_ABC.button_stop.setText("Resume");
				
			}

		}
		//  スレッドの停止
		public void stopRun() {
			// Sets the pause flag without changing the button label or notifying.
			P.stop = true;
		}
		
		//  termination
		public void termination() {
			 // A termination is ignored while paused; it takes effect after the current
			 // generation's Reprint.
			 if( P.exe_ok == 2 && !P.stop) P.f_termination = true;	
		}

		
						
	  }

}
