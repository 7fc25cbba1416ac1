/*
 * Runs a differential-evolution experiment behind a Swing window. The constructor copies default
 * settings into the shared static fields of P, builds the panels from Under and Upper, and creates
 * a first population through de. Reset reads the text fields into P, clears the counters and
 * rebuilds the population. Start launches a Count thread that advances one generation per loop
 * with the algorithm chosen by P.Model_NO. After each generation it repaints and calls Reprint,
 * which checks for a solution. P.exe_ok steps from 1 after reset, to 2 while running, to 0 at the
 * end, so a reset must come before each start.
 */
package main;

import draw.Draw_R;

import file.File1;

import function.Func_R;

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
import java.awt.Point;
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
import rde.NCDE;
import rde.NEW_MGG_TB_DE;
import rde.RANK_DE;
import rde.jDE;
import rde.rotate_DE;

@SuppressWarnings("serial")
public class Main_R extends JFrame implements ActionListener,ItemListener,AdjustmentListener
{
	/**
	 * Number of vector components shown: it sizes the Gbest_L labels, is copied to P.Ob and is
	 * printed as Nd in the log line.
	 */
	public int Ob =20;//メインクラスのnd用の変数宣言
	
	/**
	 * Defaults for the generation cap and evaluation cap; get_bottun_info later replaces the P
	 * copies with the Under text-field values.
	 */
	public static int G_MAX_R=500000;
	public static int H_max_R=2000000;
	
	/**
	 * Default population size copied to P.DALVARIX_MAX.
	 */
	public static int DALVARIX_MAX_R=50;
	
	//NORMAL DE 対応
	public static double S_R=0.7;
	public static double CR_R=0.95;
	public static int init_KAZOKU_MAX_R=20;
	
	/**
	 * With 1 the log and result panels are built; dalvarix_panel_on set to 0 opens a separate
	 * Ind_view window.
	 */
	public static int dalvarix_panel_on=1;
	public static int result_panel_on=1;
	public static int log_panel_on=1;
	
	JPanel UNDER = new JPanel();
	JPanel UPPER = new JPanel();
	JPanel[] under_p = new JPanel[4];
	JPanel l_panel =new JPanel();
	/**
	 * One label per component; Reprint fills label i with component i of worst_dalvarix_R.
	 */
	Label[] Gbest_L = new Label[Ob];
	
	/**
	 * Stays null until the first Start; the reset and zoom handlers treat a null or finished
	 * thread as idle.
	 */
	Count thread=null;//カゥントアップのスレッド
	
	int max_bairitsu =1000;//スクロールバーの最大値
	Label label_func = new Label("Function");//ラベル
	Label label_bairitsu = new Label("Ｘ"+max_bairitsu);//ラベル
	JRadioButton radio_e1 = new JRadioButton("通常",true);//視点ラジオボタン
	JRadioButton radio_e2 = new JRadioButton("確率");
	JRadioButton radio_m1 = new JRadioButton("作り直し");//ピクセル変更操作ラジオボタン
	JRadioButton radio_m2 = new JRadioButton("端",true);
	
	ButtonGroup group2 = new ButtonGroup();
	ButtonGroup group3 = new ButtonGroup();
	
	/**
	 * Initial value 1, extent 0, range 1 to max_bairitsu, so the zoom factor runs from 1 to 1000.
	 */
	JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL,1,0,1,max_bairitsu);//拡大縮小バー
	
	static NumberFormat  nf = NumberFormat.getInstance();//数字表示形式のフォーマット。
	static NumberFormat  nf2 = NumberFormat.getInstance();//数字表示形式のフォーマット。
	static DecimalFormat f = new DecimalFormat("00.00000");
	static DecimalFormat f2 = new DecimalFormat("0000.0000000");
	
	/**
	 * Shared algorithm instances; de also builds and scores the starting population for every
	 * model.
	 */
	static Discrete_DE de =  new Discrete_DE();
	static Con_DE con_de =  new Con_DE();
	static MGG_TB_DE mgg_de =  new MGG_TB_DE();
	static NEW_MGG_TB_DE mgg_de2 =  new NEW_MGG_TB_DE();
	static RANK_DE rank =  new RANK_DE();
	static jDE jde =  new jDE();
	static NCDE ncde =  new NCDE();
	static rotate_DE rotate =  new rotate_DE();
	
	/**
	 * Assigned only when dalvarix_panel_on is 0.
	 */
	public static Ind_view frame2;
	
	Main_R(){
	
		// These defaults go into P before Under, Upper and make_dalvarix_R. get_bottun_info later
		// overwrites them from the text fields.
		P.Ob=Ob;
		P.PROBLEM_NO=1;
		
		P.G_MAX=G_MAX_R;
		P.H_max=H_max_R;
		
		P.DALVARIX_MAX=DALVARIX_MAX_R;
		
		//NORMAL DE 対応
		P.S=S_R;
		P.CR=CR_R;
		P.init_KAZOKU_MAX=init_KAZOKU_MAX_R;

		// Under and Upper are built for their static components, which the listener registrations
		// and layout below read, so they must come first.
		new Under();
		new Upper();
		
		if(log_panel_on==1){
			new log();
		}
		if(result_panel_on==1){
			new Result();
		}
		
		if(dalvarix_panel_on==0){
			frame2=new Ind_view();
			frame2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame2.setVisible(true);
		}
		
		setLocation(new Point(0,200));//ウインドウの位置決め
		// Labels start as placeholders numbered by index until Reprint overwrites them.
		for(int i=0;i<Ob;i++){
			Gbest_L[i]=new Label("           ."+i);
		}
		
		//solution作成
		P.make_dalvarix_R();
		
		for(int i=0;i<Ob;i++){
			Gbest_L[i].setFont(new Font("MS UI Gothic", Font.BOLD,15));
		}
		
		label_func.setFont(new Font("MS UI Gothic", Font.BOLD,15));
		label_bairitsu.setFont(new Font("MS UI Gothic", Font.BOLD,15));
		radio_e1.setFont(new Font("MS UI Gothic", Font.BOLD,15));
		radio_e2.setFont(new Font("MS UI Gothic", Font.BOLD,15));
		radio_m1.setFont(new Font("MS UI Gothic", Font.BOLD,15));
		radio_m2.setFont(new Font("MS UI Gothic", Font.BOLD,15));
		
		radio_e1.setForeground(new Color(68,39,209));
		radio_e2.setForeground(new Color(68,39,209));
		sb.setPreferredSize(new Dimension(100,17));
		
		//ボタンに関する
		Under.button_start.addActionListener(this);//イベントリスナとしてthisを登録
		Under.button_reset1.addActionListener(this);
		Under.button_reset2.addActionListener(this);
		
		Under.button_stop.addActionListener(this);
		Under.button_termination.addActionListener(this);
		
		Under.button_trial.addActionListener(this);
		Under.button_mutant.addActionListener(this);
		
		//スクロールバーに関して
		sb.addAdjustmentListener(this);
		
		//ファイル保存に関して
		Upper.file_check.addItemListener(this);
		
////////////////////////////////////////////////////////////////////////////////////////////////////////
		//コンテナに関して
		
		//レイアウトをBorderLayoutに設定
		setLayout(new BorderLayout());
		

		// BorderLayout keeps one component per region, so the second North add replaces the first,
		// and upper_p[0] is then moved into UPPER's grid when UPPER adds it.
		add("South",UNDER);		
		add("North",Upper.upper_p[0]);
		add("North",UPPER);
		
		
		UPPER.setLayout(new GridLayout(2,1));
		
		UPPER.add(Upper.upper_p[0]);
		UPPER.add(Upper.upper_p[1]);
		Upper.upper_p[1].add(label_func);
		
		Upper.upper_p[1].add(P.combo_pro);
		Upper.upper_p[1].add(sb);
		Upper.upper_p[1].add(label_bairitsu);
		
		// Integer division sets the rows, e.g. Ob 20 gives a grid of 2 rows by 10 columns.
		Under.u_p[2].setLayout(new GridLayout(Ob/10,10));

 		for(int i=0;i<Ob;i++){
 			Gbest_L[i].setPreferredSize(new Dimension(20,15));
 			Under.u_p[2].add(Gbest_L[i]);
 		}
		
		UNDER.setLayout(new GridLayout(3,1));	     	
 		UNDER.add(Under.u_p[0]);
 		UNDER.add(Under.u_p[1]);
 		UNDER.add(Under.u_p[2]);
		
		//コンテナに関して  おわり
		
		
		setTitle("sde3: R_DE");
		// Added without a constraint, the drawing panel goes to the BorderLayout centre between
		// the North and South panels.
		Draw_R panel = new Draw_R();//パネルを作成
		Container contentPane = getContentPane();//コンテナを取得
		contentPane.add(panel);
		pack();//部品に合わせてウインドウのサイズを決める

		// A population is built from the defaults so the first paint has data before any reset.
		de.init_pop();
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();

	}

	public static void main(String[] args){

		// Runs before the frame is built, because the constructor places P.combo_pro in the
		// layout.
		P.combo_set(0);
		//セットされてない時は初期値として0が入るようにした
		Main_R frame = new Main_R();//フレームを作成
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);//フレームを閉じる動作を指定
		frame.setVisible(true);//フレームを表示状態にする
		
		Under.button_color();
		
	}

	/**
	 * Clears the run counters; ko_data rows are indexed 1 to Ob, so those arrays need at least
	 * Ob+1 rows.
	 */
	static void init(){

		File1.cross_input();
		
		if(P.FILE_ON==1){
			File1.file_clear();
		}
		
		P.max_dalvarix_R.g_c=1;
		P.worst_dalvarix_R.g_c=1;
			
		P.total_G=0;
		P.find_G=-1;
		P.G=0;
		P.irekae_count=0;
		P.find=0;
		P.hikaku_count=0;
		P.H_COUNT=0;
		P.total_CR=0;
		
		//dalvarix
		for(int i=1;i<P.Ob+1;i++){

			P.ko_data[i][0]=0;
			P.ko_data[i][1]=0;
			
			P.ko_data_total[i][0]=0;
			P.ko_data_total[i][1]=0;
			
			P.ko_data_f[i]=0;
		
		}
	}//end of init

///////////////////////////////////////////////////////////////////////////////////
	//画面拡大縮小
	public void adjustmentValueChanged(AdjustmentEvent e){
		// Sets P.mag to the base factor from Func_R times the bar value; for example, a base of
		// 0.5 with the bar at 4 gives 2.0.
		JScrollBar sb = (JScrollBar)e.getSource();
		double M = Func_R.get_mag();	
		
		P.bairitsu=sb.getValue();//表示倍率をscullbarから獲得
		
		P.mag=M*sb.getValue();//表示倍率をscullbarから獲得 
		
		label_bairitsu.setText("Ｘ"+P.bairitsu);//倍率表示の更新
		// During a run the fields are left unread, so the run keeps its parameters while zooming.
		if(thread==null||!thread.isAlive())get_bottun_info();
		repaint();//再描画
		Ind_view.canvas.repaint();
	}//end of adjustmentValueChanged
	///////////////////////////////////////////////////////////////////////////////////		
	//ファイル保存の選択
	public void itemStateChanged(ItemEvent e) {
		// Flips FILE_ON without reading the checkbox state, so the two agree only if they started
		// in step.
		if(e.getSource().equals(Upper.file_check)){
			if(P.FILE_ON==1){
				P.FILE_ON=0;
			}else{
				P.FILE_ON=1;
			}
		}
	}
	///////////////////////////////////////////////////////////////////////////////////	
	//ボタンが押された時のイベント
	public void actionPerformed(ActionEvent ae){//イベントを取り出すパラメータ
		// Pause and termination are accepted only mid-run; G is 0 before a run and is set back to
		// 0 when a run breaks out early.
		if(ae.getSource().equals(Under.button_stop))//Stopボタンが押されたら
			if(P.G_MAX!=P.G&&P.G!=0){//初期状態じゃない場合は止められる
				thread.setStop();}
		if(ae.getSource().equals(Under.button_termination))//打ち切りボタンが押されたら
			if(P.G_MAX!=P.G&&P.G!=0){//初期状態じゃない場合は止められる
				thread.termination();}
		// Both reset buttons work only when no run is active; reset1 sets Switch to -1 and reset2
		// steps it up by one before rebuilding.
		if(ae.getSource().equals(Under.button_reset1))
			if((P.G_MAX==P.G||P.G==0)&&(thread==null||!thread.isAlive()))//初期状態の場合は初期化
			{
				P.Switch=-1;
				push_reset();
			}
		if(ae.getSource().equals(Under.button_reset2))
			if((P.G_MAX==P.G||P.G==0)&&(thread==null||!thread.isAlive()))//初期状態の場合は初期化
			{
				P.Switch++;
				push_reset();
			}
		// Start needs exe_ok 1, which only push_reset sets; clearing it here makes further Start
		// presses do nothing until the next reset.
		if(ae.getSource().equals(Under.button_start)&&P.exe_ok==1){//STARTが押されたら
			if(P.FILE_ON==1){
				File1.file_clear();
			}
			
			Under.button_color();
			get_bottun_info();
				
			P.reset_ok=0;
			P.exe_ok=0;	
			thread=new Count();//カウントアップのスレッドを用意
			thread.start();//スレッドを開始()
		}
		
		// Trial and mutant buttons toggle drawing flags and gray out while their flag is off.
		if(ae.getSource().equals(Under.button_trial)){//trialが押されたら			
			P.TRIAL_VIEW=!P.TRIAL_VIEW;
			if(P.TRIAL_VIEW){
				Under.button_trial.setForeground(Color.BLACK);
			}
			else{
				Under.button_trial.setForeground(Color.GRAY);
			}
			repaint();
		}
		if(ae.getSource().equals(Under.button_mutant)){//mutantが押されたら			
			P.MUTANT_VIEW=!P.MUTANT_VIEW;
			if(P.MUTANT_VIEW){
				Under.button_mutant.setForeground(Color.BLACK);
			}
			else{
				Under.button_mutant.setForeground(Color.GRAY);
			}
			repaint();
		}	
	 }//end of actionPerformed

///////////////////////////////////////////////////////////////////////////////////	
		
	public void push_reset(){
		
		// Fields are read first so that init, range_set and init_pop below use the new sizes and
		// ranges.
		get_bottun_info();
		P.f_count=0;
		P.exe=1;

		P.reset_ok=1;
		P.exe_ok=1;
		P.total_reduce=0;
		P.irekae_count=0;
		Result.text_Best_fit.setForeground(Color.blue);
		Under.label_best_fit.setForeground(Color.black);
		
		
		P.find=0;
		Result.text_find_eval.setText("");
		Result.text_find_gen.setText("");
		Under.label_best_fit.setText("");
		Under.text_G.setText("");
		Main_R.init();

		if(P.FILE_ON==1){
			File1.file_clear();
		}
		
		//NORMALDE　対応
		Func_R.range_set();
		// range_set must run before init_pop so the new individuals use the chosen function's
		// range.
		de.init_pop();
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();
		
	
		repaint();
		Reprint();
		Ind_view.canvas.repaint();
		Under.button_color();
		}//end of push_reset
	
	

///////////////////////////////////////////////////////////////////////////////////
	
	public void textarea_print(){
		
		// Opens the log line for a trial; Reprint finishes it when a solution is found, otherwise
		// Count adds the newline at the end of the run.
		log.textArea.setForeground(Color.BLACK);
		log.textArea.append("■試行："+P.SHIKOU+", ");
		log.textArea.append(P.combo_pro.getSelectedItem()+", Nd "+Ob+",");
		//パラメータ
		log.textArea.append("モデル："+Upper.combo_model.getSelectedItem()+", ");
		
		log.textArea.append(", 個体数:"+nf.format(P.DALVARIX_MAX));
		log.textArea.append(",家族数:"+nf.format(P.KAZOKU_MAX));

	}
	
	public void get_bottun_info(){
	
		// Integer.valueOf and Double.valueOf throw NumberFormatException on non-numeric text, and
		// the exception propagates to the handler that called this.
		P.text_file=Integer.valueOf(Upper.text_file.getText()).intValue();

		P.CR=Double.valueOf(Under.text_CR.getText()).doubleValue();
		P.S=Double.valueOf(Under.text_S.getText()).doubleValue();
		
		P.G_MAX=Integer.valueOf(Under.text_max_G.getText()).intValue();
		P.H_max=Integer.valueOf(Under.text_max_H.getText()).intValue();
		
		P.DALVARIX_MAX=Integer.valueOf(Under.text_dalvarix.getText()).intValue();
		P.KAZOKU_MAX=Integer.valueOf(Under.text_kazoku.getText()).intValue();
		P.SP=Integer.valueOf(Under.text_SP.getText()).intValue();

		P.Func_no=P.combo_pro.getSelectedIndex();
		
		P.Model_NO=Upper.combo_model.getSelectedIndex();
		
		// Only models 1 to 3 set T_no, B_no and D_no; other models keep whatever values were there
		// before.
		if(P.Model_NO==1){
			P.T_no=1;
			P.B_no=0;
			P.D_no=0;
		}

		if(P.Model_NO==2){
			P.T_no=2;
			P.B_no=1;
			P.D_no=1;
		}
		
		if(P.Model_NO==3){
			P.T_no=2;
			P.B_no=1;
			P.D_no=1;
		}			

		P.END=Upper.combo_end.getSelectedIndex();
		
		// If several radios were selected, the last check wins; if none is selected, the flag
		// keeps its earlier value.
		if(Under.radio1_rand.isSelected()){P.S_flag = 0;}
		if(Under.radio_c_to_bet.isSelected()){P.S_flag = 1;}
	
		if(Under.radio1_exp.isSelected()){P.C_flag = 0;}
		if(Under.radio_bin.isSelected()){P.C_flag = 1;}
		if(Under.radio_prop.isSelected()){P.C_flag = 2;}
		if(Under.radio_U_bin.isSelected()){P.C_flag = 3;}
		if(Under.radio_adap.isSelected()){P.C_flag = 4;}
		if(Under.radio_flat.isSelected()){P.C_flag = 5;}
		if(Under.radio_flat_bin.isSelected()){P.C_flag = 6;}

		P.S_NO=0;
		P.MU_NO=1;
		
		//パラメータ終わり
		
	}//end of get_button
	
	//////////////////////////////////////////////////////評価値の表示
	//---------------------------------------------------------------------
		public void Reprint()
		{
	        DecimalFormat df = new DecimalFormat();
	        df.applyLocalizedPattern( "#########.##" );

			DecimalFormat df2 = new DecimalFormat();
	        df2.applyLocalizedPattern( "#######.###########" );
	        
	        //normalDE 対応
	        Result.get_value_R();
			
			// Shows each component of worst_dalvarix_R's vector.
			for(int i=0;i<(Ob);i++){
				Gbest_L[i].setText(""+nf.format(P.worst_dalvarix_R.vector[i]));
			}
			
			// This tests only while a run is active (exe_ok 2). A solution is reached when
			// worst_dalvarix_R's fitness is within delta_kotae of KOTAE.
			if((P.exe_ok ==2)&&(Math.abs(P.KOTAE - P.worst_dalvarix_R.fitness)<=P.delta_kotae)){//最良個体の評価値が解に達したら
				 Under.label_best_fit.setForeground(Color.red);
				 if(P.FILE_ON==1){
					 File1.file_dalvarix_LV();
				 }
				
				 // find stays 1 until init or push_reset clears it, so the report below is written
				 // once per run.
				 if(P.find==0){
					 P.find_G=P.G;
					 
					 System.out.print("発見G:"+P.find_G);//発見した世代の表記
					 System.out.println("評価回数:"+P.H_COUNT);//発見した世代の表記
					 
					 File1.sentaku_bunsan();
					 
					 Result.text_find_gen.setForeground(Color.red);
					 Result.text_Best_fit.setForeground(Color.red);
					 Result.text_find_gen.setText(""+P.find_G);//発見した世代の表記
	 				 Result.text_Best_fit.setText(""+df2.format(P.worst_dalvarix_R.fitness));//発見した世代の表記
	 				 
	 				 log.textArea.append("G:"+P.find_G+" ");
	 				 log.textArea.append("評価回数:"+P.H_COUNT);
	 				 // With hikaku_count 0 the double division yields NaN or infinity instead of
	 				 // throwing.
	 				 log.textArea.append(", 進化率:"+nf.format((double)P.irekae_count / (double)P.hikaku_count));
				
	 				 log.textArea.append(", 総進化LV:"+P.irekae_count);
					 
	 				 log.textArea.append(", 進化LV分散:"+df.format(P.bunsan_g_c));
	 				 log.textArea.append(", fit分散:"+df.format(P.bunsan));
	 				 log.textArea.append(", ave_LV:"+df.format(P.ave_evo_lv));
	 				 log.textArea.append(", max_LV:"+P.max_dalvarix_R.g_c);
	 				 log.textArea.append(", min_LV:"+P.worst_dalvarix_R.g_c);
	 				 
	 				 log.textArea.append(", 選択率分散:"+df2.format(P.sentaku_bunsan));

					 
					 if(P.C_flag==0){log.textArea.append(", exp");}
					 if(P.C_flag==1){log.textArea.append(", bin");}
					 if(P.C_flag==2){log.textArea.append(", U_exp");}
					 if(P.C_flag==3){log.textArea.append(", U_bin");}
					 if(P.C_flag==4){log.textArea.append(", adap");}
					 if(P.C_flag==5){log.textArea.append(", flat_exp");}
					 if(P.C_flag==6){log.textArea.append(", flat_bin");}
					 log.textArea.append("\n");
					
					 // find_G is recomputed only after it has been shown and logged, so
					 // text_find_gen keeps P.G. For example, with Model 0, G=9 and DALVARIX_MAX=50,
					 // find_G becomes (9+1)*50=500. Model 1 gives G+1, models 2 and 3 give
					 // total_G, and other models keep P.G.
					 if(P.Model_NO==0){
						P.find_G=(P.G+1)*P.DALVARIX_MAX;
					 }
					 
					 if(P.Model_NO==1){
							P.find_G=(P.G+1);
					 }
					 
					 if(P.Model_NO==2){
							P.find_G=P.total_G;
					 }
					
					 if(P.Model_NO==3){
							P.find_G=P.total_G;
					 }
						
					
					 // The evaluation count at discovery is shown with the same red colour as the
					 // generation.
					 Result.text_find_eval.setForeground(Color.red);	
					 Result.text_find_eval.setText(P.H_COUNT+"");
				
				}
				 // Set on every pass that meets the tolerance, and read by Count when END is 0.
				 P.find=1;
			}
			else{
				 Under.label_best_fit.setForeground(Color.blue);
			}
		}
	
///////////////////////////////////////////////////////////////////////////////////
	
	class Count extends Thread{//スレッドクラスを拡張して、インスタンス化
		
		public void run(){	//あらかじめスレッドで動かしたい処理を書いておく

			// The speed field is read once per run as a delay in milliseconds before each
			// generation.
			int s_time=Integer.valueOf(Upper.text_speed.getText()).intValue();

			long start = System.currentTimeMillis();
			long stop;
			
			P.f_termination=false;//打ち切りフラグを初期化する。
			System.out.println("■試行"+P.SHIKOU);
			System.out.println("** running ***** ");
			textarea_print();
			repaint();
			P.G=0;
			
			while(P.G<P.G_MAX){//もし打ち切り条件じゃなければ・・・
				// exe_ok 2 marks the run as active, which Reprint requires before it tests for a
				// solution.
				P.exe_ok=2;
				Under.button_color();
				
				try{
					Thread.sleep(s_time);//スレッドを停止
			        // The wait and setStop's notify both lock this Count object, so a resume wakes
			        // this wait.
			        synchronized(this){//一時停止の時に呼び出されるクラス設定
			            if(P.stop){//一時停止ボタンがクリックされたら
			           		wait();	//動作固定
			            }
			        }
			      }catch(InterruptedException e){
			        e.printStackTrace();//スタックトレースを出力する
			      }//end of try

			    // One generation step of the selected model per loop; a Model_NO outside 0 to 6
			    // runs no step, but G still counts up.
			    if(P.Model_NO==0){
			    	de.main_discrete();
			    }	
			    
			    if(P.Model_NO==1){
			    	con_de.main_con();
			    }	
			    
			    if(P.Model_NO==2){
			    	mgg_de.main_MGG_TB(0);
			    }
			    
			    if(P.Model_NO==3){
			    	mgg_de2.main_MGG_TB_NEW(0);
			    }
			    
			    if(P.Model_NO==4){
			    	rank.main_rank();
			    }
			    
			    if(P.Model_NO==5){
			    	jde.main_jde();
			    }
			    if(P.Model_NO==6){
			    	ncde.NCDE_main();
			    }
			    
				Ind_view.canvas.repaint();
 			    // Reprint is queued on the event thread and runs asynchronously, so find may be
 			    // seen set only in a later iteration than the step that reached the solution.
 			    SwingUtilities.invokeLater(new Runnable(){ 
 			    	public void run() {Main_R.this.repaint();Reprint();}
 			    	});
			    

				// Early exits set G back to 0, which lets the reset buttons act again; a run that
				// reaches G_MAX also qualifies through the G_MAX==G test.
				if(P.f_termination){
					P.G=0;
					break;
				}
				
				// END 0 stops at the first solution and END 1 when the evaluation budget is used;
				// any other END runs the full G_MAX generations.
				if(P.END==0){
					if(P.find==1){
						P.G=0;
		    			break;
		    		}	
				}
				else if(P.END==1){
					if(P.H_COUNT >=P.H_max ){
						P.G=0;		    			
						break;
		    		}				
				}	
			P.G++;
			}//end of while(G<G_MAX)
			
			// Without a find, Reprint never ended the log line, so the newline is added here.
			if(P.find==0){
				log.textArea.append("\n");
			}
			
			stop = System.currentTimeMillis();
			// Elapsed milliseconds are shown in minutes, e.g. 90000 ms prints 1.5.
			System.out.println(nf.format((stop - start)/1000.0/60.0)+" 分経過...");
			
			System.out.println("** end *****");
			
			// exe_ok 0 keeps Start disabled until a reset sets it back to 1.
			P.exe_ok=0;
			Under.button_color();

			P.SHIKOU++;
			
			if(P.FILE_ON==1){
				File1.file_kousa_seibun_last();
			}		

		}//end of run
		
		//一時停止の処理
		public synchronized void setStop(){
			P.stop = !P.stop;
			if(!P.stop){
				notify();
				Under.button_stop.setText(" Stop ");
			}else{
				Under.button_stop.setText("Resume");
			}
		}//end of setStop
		
		//一時停止状態にする
		public void stopRun(){
			P.stop=true;
		}//end of stopRun
		
		//打ち切りの処理
		public void termination(){
			// Ignored while paused, since the thread blocked in wait would not reach the flag
			// check.
			if(((P.exe_ok ==2))&&!P.stop){
				P.f_termination =true;
			}
		}//end of termination
		
	}//end of class Count 

	


}//end of class Main_R
