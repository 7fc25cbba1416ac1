/*
 * Runs and displays a binary differential-evolution experiment in a Swing frame, with all run
 * settings and counters held in static fields of P. The constructor copies default parameters into
 * P, builds the panels from Under and Upper, registers this frame as listener and prepares an
 * initial population through Discrete_DE. A reset rereads the text fields and combo boxes into P
 * through get_bottun_info and rebuilds the population, which enables the start button. Start
 * launches a Count thread that runs one generation per loop with the solver chosen by P.Model_NO,
 * then calls Reprint on the event thread. Reprint shows counters and records the first generation
 * whose best fitness equals P.KOTAE, while P.stop and P.f_termination let the buttons pause or end
 * the loop.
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

import in.Result;
import in.Under;
import in.Upper;
import in.log;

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

/**
 * The frame is its own listener for the buttons, checkboxes and scrollbar, so each handler tells
 * sources apart with getSource.
 */
public class Main_B extends JFrame implements ActionListener, ItemListener,AdjustmentListener{

	//だまし
	static int Ob_deceptive=80;
	static int partition_deceptive=8;
	/**
	 * Integer division runs first: (8+1)*(80/8) = 9*10 = 90, the target fitness for problem index
	 * 0.
	 */
	double KOTAE_damashi=(partition_deceptive+1)*(Ob_deceptive/partition_deceptive);
	//3deceptive
	static int Ob_3deceptive=60;
	static int partition_3deceptive=3;
	/**
	 * 30*(60/3) = 30*20 = 600, the target for problem index 1.
	 */
	double KOTAE_3damashi=30*(Ob_3deceptive/partition_3deceptive);
	//one max
	static int Ob_onemax=300;
	/**
	 * The onemax target equals the bit count, 300.
	 */
	double KOTAE_onemax=Ob_onemax;
	static int Ob_rand=300;
	double KOTAE_rand=Ob_rand;
	//hard
	static int Ob_hard=160;
	public static int a=59;
	public static int b=60;
	public static int c=160;
	/**
	 * Copied from b when the frame is built, so later writes to b do not change it.
	 */
	double KOTAE_hard=b;
	//kp
	static int Ob_kp=100;
	double KOTAE_kp=1166;

	//パラメータの初期値
	public static int     G_MAX_B=3000;
	public static int     H_max_B=50000;
	public static int     DALVARIX_MAX_B=50;
	public static double      S_B=0.9;
	public static double      CR_B=0.9;
	public static int     init_KAZOKU_MAX_B=20;

	static double E;
	static double E_new;
	static double E_delta;
	static double a_p;
	static double ave_fit;
	static double ave_bit;
	static int max_kazoku_no;
	static int r_kazoku_no;

	JPanel UNDER = new JPanel();
	JPanel UPPER = new JPanel();
	JPanel[] under_p=new JPanel[4];

	//コンボボックス
	JScrollBar sb=new JScrollBar(JScrollBar.HORIZONTAL, 0, 0, 0, 8);
	Checkbox check2=new Checkbox("描写");
	public static JTextField text_jigen=new JTextField("",6);
	public static JTextField text_ex_murate=new JTextField("0.003",6);
	public static JTextField text_c=new JTextField("120",6);
	/**
	 * Item order is the meaning of P.Func_no: 0 to 3 pick the problem settings in get_bottun_info.
	 */
	static JComboBox	combo_pro=new JComboBox();

	//スレッド
	Count     thread = null;

	static int all_one;
	static boolean dalvarix_draw=false;
	static int[] Target_MGG=new int[2];


	public static final double PI = 3.1415926535897932384626433832795d;
	static NumberFormat nf = NumberFormat.getInstance();
	static NumberFormat nf2 = NumberFormat.getInstance();   //小数点以下３桁表示
	static DecimalFormat f=new DecimalFormat("00.00000");
	static DecimalFormat f2=new DecimalFormat("00.00000");
	static Discrete_DE de = new Discrete_DE();
	static Con_DE      con_de = new Con_DE();
	static MGG_TB_DE      mgg_de_TB = new MGG_TB_DE();
	static MGG_T_DE       mgg_de_T = new MGG_T_DE();
	static Proxi_DE proxi_de=new Proxi_DE();

	public static int draw_dalvarix_size=0;

	//コンストラクタ
	public Main_B() {
		P.G_MAX=G_MAX_B;
		P.H_max=H_max_B;
		P.DALVARIX_MAX=DALVARIX_MAX_B;
		P.S=S_B;
		P.CR=CR_B;
		P.init_KAZOKU_MAX=init_KAZOKU_MAX_B;

		text_jigen.setBorder(new TitledBorder("固定次元"));//枠をつける
		text_ex_murate.setBorder(new TitledBorder("Mu_rate"));//枠をつける
		text_c.setBorder(new TitledBorder("c"));
		text_ex_murate.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_c.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		P.PROBLEM_NO=0;


		// 上・下のパネルクラス
		new Under();
		new Upper();
		// 初期個体作成
		P.make_dalvarix_B();//初期化
		Func_B.make_rand_kai();//こっちは一回のみ

		// リスナ登録
		Under.button_start.addActionListener(this);
		Under.button_reset1.addActionListener(this);
		Under.button_reset2.addActionListener(this);
		Under.button_stop.addActionListener(this);
		Under.button_termination.addActionListener(this);
		Upper.file_check.addItemListener(this);
		check2.addItemListener(this);
		this.sb.addAdjustmentListener(this);
		this.sb.setPreferredSize(new Dimension(100, 17));
		Upper.upper_p[1].add(this.sb);
		Upper.upper_p[1].add(combo_pro);
		Upper.upper_p[1].add(text_jigen);
		Upper.upper_p[1].add(text_ex_murate);
		Upper.upper_p[1].add(text_c);

		//レイアウト
		setLayout(new BorderLayout());
		this.add("South", UNDER);
		add("North",Upper.upper_p[0]);
		// BorderLayout keeps only the last North component, and adding upper_p[0] to UPPER below
		// moves it into UPPER.
		add("North",UPPER);
		UPPER.setLayout(new GridLayout(2,1));
		UPPER.add(Upper.upper_p[0]);
		UPPER.add(Upper.upper_p[1]);

		UNDER.setLayout(new GridLayout(2,1));
		UNDER.add(Under.u_p[0]);
		UNDER.add(Under.u_p[1]);

		//タイトル
		setTitle("sde3: BinaryDE for だまし問題, one_max");

		// Added without a constraint, so the drawing panel takes the BorderLayout center of the
		// content pane.
		Draw_B panel = new Draw_B();
		Container contentPane = this.getContentPane();
		contentPane.add(panel);

		pack();

		// Counters are cleared by init before init_pop builds the starting population.
		de.get_init_DALVARIX_SIZE(P.init_Ob,P.init_DALVARIX_MAX);
		init();
		de.init_pop();

		new Result();
		new log();
	}

	/*
	 * フレーム起動メイン
	 */
	public static void main(String[] args) {

		// combo_pro is static, so its items are added before the constructor places it in a panel.
		P.combo_set(0);
		combo_pro.addItem("だまし");
		combo_pro.addItem("Order-3");
		combo_pro.addItem("onemax");
		combo_pro.addItem("GA_Hard");
		Main_B frame = new Main_B();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		Under.button_color();
	}

	//----------------------------表示用変数------------------------------
	static double RANGE = 512.0d;
	static int HIROSA = 15;
	static int YOSE = 350;

	/*
	 * パラメータ初期化
	 */
	static void init() {


		//**** internal param ****
		P.max_dalvarix_B.g_c=1;
		P.worst_dalvarix_B.g_c=1;
		//***********************
		P.total_G=0;
		P.find_G=-1;
		P.G=0;
		P.irekae_count=0;
		P.find=0;
		P.hikaku_count=0;
		P.H_COUNT=0;

	}

	static int M;

	/*
	 * 評価する
	 * パラメータに従って評価し、文字列化して、各JTextFieldに入れる
	 */
	public void Reprint() {
		// Runs on the event thread once per generation and once after each reset.
		Under.text_shikou_now.setText(""+P.SHIKOU);

		Under.text_G.setText(""+nf.format(P.G));

		Result.get_value_B();

		//**評価回数**
		if(P.Model_NO==0){
			// Model 0 counts a full population per generation plus the initial one, e.g. G=0,
			// DALVARIX_MAX=50 gives 50.
			Under.text_hyouka.setText(""+(1+P.G)*P.DALVARIX_MAX);
		}

		// Model 1 counts one evaluation per generation plus the initial one.
		if(P.Model_NO==1){
			Under.text_hyouka.setText(""+(1+P.G));
		}
		// Models 2 and 3 show P.total_G as the solvers maintain it.
		if(P.Model_NO==2){
			Under.text_hyouka.setText(""+(P.total_G));
		}
		if(P.Model_NO==3){
			Under.text_hyouka.setText(""+(P.total_G));
		}

		text_jigen.setText(""+P.FIXED_D);																			//**固定次元**

		//**発見世代**
		if(P.KOTAE==P.max_dalvarix_B.fitness){
			Under.label_best_fit.setForeground(Color.red);
				if(P.find==0){
					P.find_G=P.G;
					System.out.print("発見G:"+P.find_G);
					if(P.Model_NO==0) System.out.println("評価回数:"+(1+P.G)*Discrete_DE.DALVARIX_MAX);
					if(P.Model_NO==1) System.out.println("評価回数:"+(1+P.G));
					if(P.Model_NO==2) System.out.println("評価回数:"+(P.total_G));
					if(P.Model_NO==3) System.out.println("評価回数:"+(P.total_G));
					Result.text_find_gen.setForeground(Color.red);
					Result.text_find_gen.setText(""+P.find_G);
					log.textArea.append("発見G:"+P.find_G+" ");
					log.textArea.append("評価回数:"+(P.H_COUNT));
					// The counts are divided as doubles, so with zero comparisons this prints NaN
					// or Infinity instead of throwing.
					log.textArea.append(", 進化率:"+nf.format(((double) P.irekae_count/P.hikaku_count)));
					log.textArea.append(", 総進化LV:"+P.irekae_count);log.textArea.append("\n");
					// find_G is reused to hold the evaluation count, e.g. Model 0 with G=9 and
					// DALVARIX_MAX 50 gives 500, and that number is shown in text_find_eval.
					if(P.Model_NO==0) P.find_G=(1+P.G)*Discrete_DE.DALVARIX_MAX;
					if(P.Model_NO==1) P.find_G=(1+P.G);
					if(P.Model_NO==2) P.find_G=(P.total_G);
					if(P.Model_NO==3) P.find_G=(P.total_G);
					Result.text_find_eval.setForeground(Color.red);
					Result.text_find_eval.setText(""+P.find_G);
				}
			P.find=1;
		}else{
			Under.label_best_fit.setForeground(Color.blue);
		}
		Under.label_best_fit.setText(""+de.return_max_fit());																//**最大値**


	}

	/*
	 * ボタンが押されたときにイベントを感知するメソッド
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent ae) {

		//-----一時停止ボタンが押されたとき-----
		if (ae.getSource().equals(Under.button_stop)&&!(P.G_MAX==P.G)&&!(P.G==0)) {
			thread.setStop();
		}

		//-----終了ボタンが押されたとき-----
		if (ae.getSource().equals(Under.button_termination)&&!(P.G_MAX==P.G)&&!(P.G==0)) {
			thread.termination();
		}


		//-----リセットボタンが押されたとき-----
		if (ae.getSource().equals(Under.button_reset1)&& ((P.G_MAX==P.G)||(P.G==0) )&&(thread==null||!thread.isAlive())) {
			push_reset();
		}

		//-----リセットボタンが押されたとき-----
		if (ae.getSource().equals(Under.button_reset2)&&((P.G_MAX==P.G)||(P.G==0) )&&(thread==null||!thread.isAlive())) {
			push_reset();
		}

		//-----実行ボタンが押されたとき-----
		if (ae.getSource().equals(Under.button_start)&&(P.exe_ok==1)) {
			if(P.FILE_ON==1) File1.file_clear();
			Under.button_color();
			get_bottun_info();
			if(Under.radio1_exp.isSelected()==true) P.C_flag=0;
			if(Under.radio_bin.isSelected()==true) P.C_flag=1;
			if(Under.radio3.isSelected()==true) P.C_flag=-1;
			P.reset_ok=0;
			P.exe_ok=0;
			// A new thread per run, since a Thread can be started only once.
			thread = new Count();
			thread.start();
		}
	}

	/*
	 * ボタンが押されたときの動作
	 */
	public void get_bottun_info(){

		// Every field is re-parsed on each call, including each scrollbar move outside a run.
		// Non-numeric text throws NumberFormatException and leaves the P values set before it changed.
		P.CR=Double.valueOf(Under.text_CR.getText()).doubleValue();
		P.S=Double.valueOf(Under.text_S.getText()).doubleValue();
		P.G_MAX=Integer.valueOf(Under.text_max_G.getText()).intValue();
		P.DALVARIX_MAX=Integer.valueOf(Under.text_dalvarix.getText()).intValue();
		P.KAZOKU_MAX=Integer.valueOf(Under.text_kazoku.getText()).intValue();
		P.H_max=Integer.valueOf(Under.text_max_H.getText()).intValue();
		P.EX_mu_rate[0]=Double.valueOf(text_ex_murate.getText()).doubleValue();
		P.c=Integer.valueOf(text_c.getText()).intValue();
		P.Func_no=combo_pro.getSelectedIndex();
		P.Model_NO=Upper.combo_model.getSelectedIndex();
		P.END=Upper.combo_end.getSelectedIndex();
		P.T_no=Upper.combo_T.getSelectedIndex();
		P.B_no=Upper.combo_B.getSelectedIndex();
		P.D_no=Upper.combo_D.getSelectedIndex();
		// The problem settings below override fields read above; their targets come from this
		// frame's instance fields.
		P.KAI_D=1;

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

		if(Under.radio1_exp.isSelected()==true) P.C_flag=0;
		if(Under.radio_bin.isSelected()==true) P.C_flag=1;
		if(Under.radio3.isSelected()==true) P.C_flag=-1;
		// The solver receives the problem size and DE settings only after the problem index has
		// been resolved.
		de.get_parameter(P.Ob,P.partition,P.DALVARIX_MAX,P.S,P.CR,P.C_flag);
		de.get_cnf(P.Func_no,P.FILE_ON);
	}

	/*
	 * アイコンが押されたときにイベントを感知するメソッド
	 */
	public void itemStateChanged(ItemEvent e) {

		// ファイルが押されたらファイル保存状態変更
		if (e.getSource().equals(Upper.file_check)) {
			// Toggles a flag instead of reading the checkbox, so P.FILE_ON follows the checkbox
			// only while it is changed by clicks.
			if (P.FILE_ON == 1) {
				P.FILE_ON = 0;
			} else {
				P.FILE_ON = 1;
			}
			System.out.print(P.FILE_ON);
		}

		if (e.getSource().equals(check2)){
			dalvarix_draw =! dalvarix_draw;
		}
	}

	/*
	 * スクロールバーの値を変化させた時の処理
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
			JScrollBar sb = (JScrollBar)e.getSource();
			// The draw size is applied even during a run; only the parameter rereading is skipped.
			P.draw_dalvarix_size=sb.getValue();
			// During a run the fields are left unread, so the run keeps its parameters.
			if(thread==null||!thread.isAlive()) get_bottun_info();
			repaint();
	}
	// ---------補助メソッド----------

	/*
	 * リセットボタンが押された時の処理
	 */
	public void push_reset() {
		// Parameters are read first so that init_pop and fit_cal_all build and score a population
		// of the newly entered size and problem before Reprint shows it.
		get_bottun_info();
		P.exe=1;
		P.Switch=-1;
		P.reset_ok=1;
		P.exe_ok=1;
		P.irekae_count=0;
		Under.label_best_fit.setForeground(Color.black);
		P.find=0;
		Result.text_find_eval.setText("");
		Result.text_find_gen.setText("");
		Under.label_best_fit.setText("");
		init();
		if(P.FILE_ON==1) File1.file_clear();
		de.init_pop();
		de.fit_cal_all();
		repaint();
		Reprint();
		Under.button_color();
	}


	/**
	 * Starts a log line with the trial number, problem and model; the find record or the newline
	 * after the loop ends it.
	 */
	public void textarea_print(){


		log.textArea.setForeground(Color.BLACK);
		log.textArea.append("■試行："+P.SHIKOU+", ");
		log.textArea.append(combo_pro.getSelectedItem()+", ");
		log.textArea.append("モデル："+Upper.combo_model.getSelectedItem()+", ");
	}



	////////////
	// スレッド
	class Count extends Thread {

		// スレッド動作
		public void run() {
			// Cleared at each start so that an end request from an earlier run is not applied.
			P.f_termination=false;
			System.out.println("■試行"+P.SHIKOU);
			System.out.println("** running *****");

			textarea_print();
			repaint();


			// P.G itself is the loop counter, so Reprint and the button handlers read the live
			// generation.
			for (P.G = 0; P.G< P.G_MAX; P.G++) {

				P.exe_ok=2;
				Under.button_color();

				try {
					// The pause check waits on this thread object, the same monitor that setStop
					// uses for notify.
					Thread.sleep(1);
					synchronized(this) {
						if(P.stop) wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Exactly one solver step runs per generation, selected by the model index read at
				// start.
				if(P.Model_NO==0) de.main_discrete();
				if(P.Model_NO==1) con_de.main_con();
				if(P.Model_NO==2) mgg_de_TB.main_MGG_TB();
				if(P.Model_NO==3) mgg_de_T.main_MGG_T();


				try{
					// invokeAndWait blocks the worker until repaint and Reprint finish, so the
					// display and find check see each generation before the next one changes P.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {Main_B.this.repaint();Reprint();}
					});
				}catch(Exception e){
					e.printStackTrace();
				}
				// Setting P.G to 0 before break returns the counters to the idle state that the
				// reset handlers accept.
				if(P.f_termination){P.G=0;break;}

				// End mode 0 stops at the first find, mode 1 stops when P.H_COUNT reaches P.H_max,
				// and other modes run until P.G reaches G_MAX.
				if(P.END==0 && P.find == 1){P.G=0;break;}
				else if(P.END==1 && P.H_COUNT>=P.H_max){P.G=0;break;}

			}

			// Closes the log line when no find record has added its own newline.
			if(P.KOTAE!=P.max_dalvarix_B.fitness) log.textArea.append("\n");




			System.out.println("** end *****");
			P.exe_ok=0;
			Under.button_color();
			// The trial number advances only after a run loop has ended.
			P.SHIKOU++;
		}

		// 停止・再開処理
		public synchronized void setStop() {
			// Toggles the pause; unpausing must notify because the worker may be blocked in wait
			// on this object.
			P.stop = !P.stop;
			if (!P.stop) {
				notify();
				Under.button_stop.setText("一時停止");
			} else {
				Under.button_stop.setText("　再開　");
			}
		}

		/**
		 * Sets the pause flag without touching the button text or notify.
		 */
		public void stopRun() {
			P.stop = true;
		}

		public void termination(){
			// An end request while paused is ignored; otherwise the worker reads the flag after
			// its current generation.
			if(P.exe_ok==2&& P.stop==false){
				P.f_termination=true;
			}
		}
	}

}
