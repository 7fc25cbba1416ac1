/*
 * Builds a Swing window that runs a binary differential evolution search on a knapsack problem and
 * lets the user set parameters, start, pause, end early and reset runs. The constructor prepares
 * the shared parameter holder P, loads item and pareto data, wires the Under and Upper panels'
 * buttons to this frame and creates the first population. Start copies the text fields into P
 * through get_bottun_info and launches a Count thread. Each generation, that thread runs one step
 * of the model chosen by P.Model_NO and then refreshes the display on the event thread through
 * Reprint. Run state lives in static fields of P and of this class, shared by the event thread and
 * the run thread.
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

import in.H_print;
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

public class Main_KP extends JFrame implements ActionListener, ItemListener, AdjustmentListener {

	/*** 問題設定パラメータ ***/
	/*** deceptive function ***/
	static int Ob_deceptive = 80; // 問題のビット長
	/**
	 * Also feeds KOTAE_damashi below: (8 + 1) * (80 / 8) = 90, where the bit count is divided as
	 * integers first.
	 */
	static int partition_deceptive = 8;

	// 分割数 (L)
	double KOTAE_damashi = (partition_deceptive + (double) 1)
			* (Ob_deceptive / partition_deceptive); // 問題が解けたかを
													// 判定するための基準
													// (c'est ca! 即ち変数kotaeの値)

	static int Ob_3deceptive = 60; // 問題のビット長
	/**
	 * Feeds KOTAE_3damashi below: 10 * 3 * (60 / 3) = 600.
	 */
	static int partition_3deceptive = 3;

	// 分割数ではないんや
	// 1 : 0 0 0
	// 0 : 1 0 0
	// その他 : 0 0 0
	// となるので，曖昧に分けられた数を返す

	double KOTAE_3damashi = 10 * 3 * (Ob_3deceptive / partition_3deceptive); // 問題が解けたかを
																			 // 判定するための基準

	static int Ob_onemax = 300; // 問題のビット長
	/**
	 * The target equals the bit length, 300.
	 */
	double KOTAE_onemax = Ob_onemax; // 問題が解けたかを 判定するための基準

	static int Ob_rand = 300; // 問題のビット長
	double KOTAE_rand = Ob_rand; // 問題が解けたかを 判定するための基準

	// kp--------------------------------
	static int Ob_kp = 100; // ビット長
	// 関数値(仮)
	double KOTAE_kp = 1166.0; // 問題が解けたかを 解けたかを 判定するための基準

	/*** ここまで問題設定パラメータ ***/

	/*** 特殊パラメータ **/
	public static int draw_dalvarix_size = 0;

	static double E;
	static double E_new;
	static double E_delta;
	static double a_p;
	static double ave_fit;
	static double ave_bit;
	static int max_kazoku_no;
	static int r_kazoku_no;
	static double RANGE = 512.0;
	static int HIROSA = 15;
	static int YOSE = 350;
	static int M;

	/*** パラメータここまで ***/

	/*** パネル(コントロール用) ***/

	/** 上部 **/

	JPanel UNDER = new JPanel(); // 操作パネル
	JPanel UPPER = new JPanel(); // 設定パネル
	JPanel[] under_p = new JPanel[4];

	/** 右下 **/
	JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 0, 0, 0, 8);
	/**
	 * Each item event from this box flips P.FILE_ON in itemStateChanged. The constructor puts it
	 * into Upper.upper_p[1] in place of Upper.file_check.
	 */
	Checkbox check1 = new Checkbox("File");
	Checkbox check2 = new Checkbox("描写");

	/** 左下 **/
	static JComboBox combo_pro = new JComboBox(); // 問題選択
	// combobox

	/** ここまでパネル **/

	/*** スレッドの宣言 ***/
	Count thread = null;

	/*** 関連宣言 ***/
	static int all_one; // deceptive問題の終結
	/**
	 * Flipped by every item event from check2.
	 */
	static boolean dalvarix_draw = false; // 個体描写

	static int Target_MGG[] = new int[2];
	public final static double PI = 3.141592653589793;

	static NumberFormat nf = NumberFormat.getInstance();
	static NumberFormat nf2 = NumberFormat.getInstance();

	static DecimalFormat f = new DecimalFormat("00.00000");
	static DecimalFormat f2 = new DecimalFormat("00.00000");

	// クラスのインスタンス作成

	static Discrete_DE de = new Discrete_DE(); // 離散問題

	static Con_DE con_de = new Con_DE(); // 連続問題

	static MGG_TB_DE mgg_de_TB = new MGG_TB_DE(); // TwobyOneの離散問題
	static MGG_T_DE mgg_de_T = new MGG_T_DE(); // Tournamentの離散問題

	static Proxi_DE proxi_de = new Proxi_DE(); // 近似解法

	public static H_print myfunction;

	/**
	 * The Under and Upper panels are built before their static buttons and panels are used below,
	 * and items, pareto data and the random solution are loaded before the first population is
	 * made.
	 */
	public Main_KP() {
		P.init_Ob = 100; // (最初のfileを読み取りに行くときに使う）
		P.PROBLEM_NO = 0;
		new Under(); // 操作 「問題設定」
		new Upper(); // 制御(描画)
		P.make_dalvarix_B();
		P.make_nimotsu();

		File1.item_input();

		File1.pareto_input();

		Func_B.make_rand_kai();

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
		add("North", Upper.upper_p[0]);
		// In BorderLayout a second add to North replaces the first, so UPPER ends up as the north
		// component. Adding upper_p[0] to UPPER below also moves it out of the frame.
		add("North", UPPER);
		UPPER.setLayout(new GridLayout(2, 1));
		UPPER.add(Upper.upper_p[0]);
		UPPER.add(Upper.upper_p[1]);
		UNDER.setLayout(new GridLayout(2, 1));
		UNDER.add(Under.u_p[0]);
		UNDER.add(Under.u_p[1]);

		this.setTitle("sde3: BinaryDE for ナップサック");
		Draw_B panel = new Draw_B();
		Container contentPane = getContentPane();
		contentPane.add(panel);
		pack();

		// Sizes the population from P.init_Ob and P.init_DALVARIX_MAX before init_pop builds it.
		de.get_init_DALVARIX_SIZE(P.init_Ob, P.init_DALVARIX_MAX);
		init(); // 世代管理の初期化
		de.init_pop(); // 個体群の初期化

		new Result();
		new log();

		// Created last; push_reset and Count call myfunction.repaint(), so both need this done
		// first.
		myfunction = new H_print();

	}

	// MainのWindow関連
	public static void main(String[] args) {

		// The combo boxes are filled before the frame is built, and button colours are set once
		// the frame is visible.
		P.combo_set(0); // choicem combo boxのセット
		combo_pro.addItem("ナップサック");
		Main_KP frame = new Main_KP();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		Under.button_color();

	}

	/** 世代管理の初期化 **/
	static void init() {
		// Clears the generation, find and counting state for a new run; called by the constructor
		// and by push_reset.
		P.max_dalvarix_B.g_c = 1;
		P.worst_dalvarix_B.g_c = 1;
		P.total_G = 0;
		P.find_G = -1;
		P.G = 0;
		P.irekae_count = 0;
		P.find = 0; // find初期化
		P.hikaku_count = 0;
		P.H_COUNT = 0;
	}

	// /***************表示に関して ***************/
	/** 表示処理 **/

	public void Reprint() {

		/* paint以外の表示 */
		Under.text_shikou_now.setText("" + P.SHIKOU);
		Under.text_G.setText("" + nf.format(P.G));

		Result.get_value_B();

		

		// The shown evaluation count depends on the model. Model 0 shows (G+1)*DALVARIX_MAX, so G
		// 4 with 50 individuals gives 250. Model 1 shows G+1, and models 2 and 3 show P.total_G.
		if (P.Model_NO == 0) {
			Under.text_hyouka.setText("" + (P.G + 1) * P.DALVARIX_MAX);
		}
		if (P.Model_NO == 1) {
			Under.text_hyouka.setText("" + (P.G + 1));
		}
		if (P.Model_NO == 2) {
			Under.text_hyouka.setText("" + P.total_G);
		}
		if (P.Model_NO == 3) {
			Under.text_hyouka.setText("" + P.total_G);
		}

		// Exact double equality. P.find latches to 1, so the console, log and find fields are
		// written only on the first hit, until push_reset clears find.
		if (P.KOTAE == P.max_dalvarix_B.fitness) {
			Under.label_best_fit.setForeground(Color.red);

			if (P.find == 0) {

				P.find_G = P.G;
				System.out.print("発見G:" + P.find_G);
				if(P.Model_NO == 0) System.out.println("評価回数:"+(P.G+1)*Discrete_DE.DALVARIX_MAX);
				if (P.Model_NO == 1)System.out.println("評価回数:"+(P.G+1));
				if (P.Model_NO == 2)System.out.println("評価回数:"+P.total_G);
				if (P.Model_NO == 3)System.out.println("評価回数:"+P.total_G);
				
				Result.text_find_gen.setForeground(Color.red);
				Result.text_find_gen.setText("" + P.find_G);

				log.textArea.append("発見G:" + P.find_G + " ");
				log.textArea.append("評価回数:" + P.H_COUNT);
				// If hikaku_count is 0, the double division gives NaN or Infinity, and that is
				// what gets formatted.
				log.textArea.append(", 進化率:" + nf.format((double) P.irekae_count/P.hikaku_count));
				log.textArea.append(", 総進化LV:" + P.irekae_count);
				log.textArea.append("\n");
				
				
				// find_G first held the generation for printing and is now replaced by the
				// evaluation count. For model 0 with G 9 and DALVARIX_MAX 50, that is (9+1)*50 = 500.
				if (P.Model_NO == 0)
					P.find_G = (P.G + 1) * Discrete_DE.DALVARIX_MAX;
				if (P.Model_NO == 1)
					P.find_G = P.G + 1;
				if (P.Model_NO == 2)
					P.find_G = P.total_G;
				if (P.Model_NO == 3)
					P.find_G = P.total_G;

				Result.text_find_eval.setForeground(Color.red);
				Result.text_find_eval.setText("" + P.find_G);

			}

			P.find = 1;

		} else {
			Under.label_best_fit.setForeground(Color.blue);
		}
		// Always shows de.return_max_fit(), whatever the model.
		Under.label_best_fit.setText("" + (de.return_max_fit()));

	} // reprint の終わり

	/***************ボタン操作 ***************/
	public void actionPerformed(ActionEvent ae) {

		// Stop and End act only while G is neither 0 nor G_MAX, so clicks during a run's first
		// generation are ignored.
		if (ae.getSource().equals(Under.button_stop) && P.G_MAX != P.G && P.G != 0 ) {
			thread.setStop();
		}
		if (ae.getSource().equals(Under.button_termination) && P.G_MAX != P.G
				&& P.G != 0) {
			thread.termination();
		}

		// Reset is allowed only when idle: no run thread alive (G is also 0 during a run's first
		// generation), and before a run, after G_MAX, or after an early end that set G back to 0.
		if (ae.getSource().equals(Under.button_reset1)
				&& (P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive())) { // 初期化、個体群を作り直す
			push_reset();
		}

		if (ae.getSource().equals(Under.button_reset2)
				&& (P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive())) { // 初期化、個体群を作り直す
			push_reset();
		}

		// Start needs exe_ok 1, which only push_reset sets here. A run sets it to 2 and then 0, so
		// every run needs a Reset before the next Start.
		if (ae.getSource().equals(Under.button_start) && P.exe_ok == 1) {

			if (P.FILE_ON == 1)
				File1.file_clear();
			Under.button_color();
			get_bottun_info();

			if (Under.radio1_exp.isSelected()) {
				P.C_flag = 0;
			}
			if (Under.radio_bin.isSelected()) {
				P.C_flag = 1;
			}

			// Clearing exe_ok before the thread starts makes a second Start click do nothing.
			P.reset_ok = 0;
			P.exe_ok = 0;

			thread = new Count();
			thread.start();
		}

	}

	/** ResetとStartボタン内の初期化操作 **/

	public void get_bottun_info() {

		// Unparsable text makes valueOf throw NumberFormatException out of the listener, leaving
		// the fields read before it already written to P.
		P.CR = Double.valueOf(Under.text_CR.getText()).doubleValue(); // 'CR'の値を取得
		P.S = Double.valueOf(Under.text_S.getText()).doubleValue(); // Fの取得
		P.G_MAX = Integer.valueOf(Under.text_max_G.getText()).intValue(); // 世代を取得
		P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText()).intValue(); // 個体を取得
		P.KAZOKU_MAX =Integer.valueOf(Under.text_kazoku.getText()).intValue(); // /家族を取得
		P.H_max = Integer.valueOf(Under.text_max_H.getText()).intValue(); // 評価回数を取得

		P.Model_NO = Upper.combo_model.getSelectedIndex();

		P.END = Upper.combo_end.getSelectedIndex();
		P.T_no = Upper.combo_T.getSelectedIndex();
		P.B_no = Upper.combo_B.getSelectedIndex();
		P.D_no = Upper.combo_D.getSelectedIndex();

		// Func_no is fixed at 5, so only the last branch below applies: Ob and partition are 100
		// and KOTAE is -1.
		P.Func_no = 5; // Func_noの設定
		P.KAI_D = 1; // ループ回数の設定

		// 問題が解けたかを判定する基準の設定

		if (P.Func_no == 0) {
			P.Ob = Ob_deceptive;
			P.partition = partition_deceptive;
			P.KOTAE = KOTAE_damashi;
		}
		if (P.Func_no == 1) {
			P.Ob = Ob_3deceptive;
			P.partition = partition_3deceptive;
			P.KOTAE = KOTAE_3damashi;
		}
		if (P.Func_no == 2) {
			P.Ob = Ob_onemax;
			P.partition = Ob_onemax;
			P.KOTAE = KOTAE_onemax;
		}
		if (P.Func_no == 3) {
			P.Ob = Ob_rand;
			P.partition = Ob_rand;
			P.KOTAE = KOTAE_rand;
		}
		if (P.Func_no == 5) {
			P.Ob = Ob_kp;
			P.partition = Ob_kp;
			P.KOTAE = -1;
		}

		if (Under.radio1_exp.isSelected()) {
			P.C_flag = 0;
		}
		if (Under.radio_bin.isSelected()) {
			P.C_flag = 1;
		}

		// Must come after the branch above so de receives the chosen Ob and partition.
		de.get_parameter(P.Ob, P.partition, P.DALVARIX_MAX, P.S, P.CR, P.C_flag);
		de.get_cnf(P.Func_no, P.FILE_ON);

	} // get_bottun_info()の終わり

	/***************その他の挙動 ***************/

	/** checkboxの挙動 **/

	// Itemの挙動
	public void itemStateChanged(ItemEvent e) {

		/* check1 : ファイル書き出し ON or OFF */
		if (e.getSource().equals(check1) == true) {
			// Flips the flag instead of reading the checkbox state.
			if (P.FILE_ON == 1) {
				P.FILE_ON = 0;
			} else {
				P.FILE_ON = 1;
			}
			System.out.print(P.FILE_ON);
		}
		/* check2 : 描写 ON or OFF */
		if (e.getSource().equals(check2) == true) {
			dalvarix_draw = (dalvarix_draw == true) ? false : true;
		}
	}

	// f[sb]の挙動
	public void adjustmentValueChanged(AdjustmentEvent e) {

		JScrollBar sb = (JScrollBar) e.getSource();
		// Values run from 0 to 8, because the scrollbar was built with extent 0 and maximum 8.
		P.draw_dalvarix_size = sb.getValue();
		// Every scrollbar move outside a run rereads all parameter fields, so bad text in any
		// field aborts the repaint. A run keeps its parameters.
		if (thread == null || !thread.isAlive())
			get_bottun_info(); // Bitを取得
		repaint();
	}

	/** Resetボタンを押した時の挙動 **/
	public void push_reset() {

		// Parameters are read first so nimotsu_kachi and init_pop see the new sizes. fit_cal_all
		// scores the new population before Reprint shows its best fitness.
		get_bottun_info();
		Func_B.nimotsu_kachi();

		P.exe = 1; // 実行OK状態のセット
		P.Switch = -1; // スイッチをOFF
		P.reset_ok = 1;
		P.exe_ok = 1;
		P.irekae_count = 0; // 初期化

		Under.label_best_fit.setForeground(Color.black);
		// Cleared so the next hit is logged again.
		P.find = 0;
		Result.text_find_eval.setText("");
		Result.text_find_gen.setText("");
		Under.label_best_fit.setText("");
		init(); // 世代管理の初期化
		if (P.FILE_ON == 1)
			File1.file_clear();

		de.init_pop(); // 個体群の初期化
		de.fit_cal_all();
		repaint();
		myfunction.repaint();
		Reprint();
		Under.button_color();
	}

	// テキストエリア出力
	public void textarea_print() {
		// Starts a log line that ends when Reprint logs a find, or with the newline appended at
		// the end of the run.
		log.textArea.setForeground(Color.BLACK);
		log.textArea.append("■試行：" + P.SHIKOU + ", ");
		log.textArea.append(combo_pro.getSelectedItem() + ", ");
		log.textArea.append("モデル：" + Upper.combo_model.getSelectedItem()
				+ ", ");

	}

	// Threadを継承したクラスCountの宣言
	// *** main thread ***//

	class Count extends Thread {

		/**
		 * Runs one generation per pass until G reaches G_MAX or an end condition breaks out. It
		 * pauses while P.stop is set.
		 */
		public void run() {

			P.f_termination = false;

			System.out.println("■試行" + P.SHIKOU);
			System.out.println("** running *****");
			textarea_print();
			repaint();

			P.G = 0; // 生成の初期化
			while (P.G < P.G_MAX) {
				// exe_ok 2 marks a live run. termination() requires it, and Start stays disabled
				// while it holds.
				P.exe_ok = 2;
				Under.button_color();
				try {
					// setStop is synchronized on this same Count object, so its notify() wakes
					// this wait().
					Thread.sleep(1);
					synchronized (this) {
						if (P.stop)
							wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				if (P.Model_NO == 0) {
					de.main_discrete();
				}
				if (P.Model_NO == 1) {
					con_de.main_con();
				}
				if (P.Model_NO == 2) {
					mgg_de_TB.main_MGG_TB();
				}
				if (P.Model_NO == 3) {
					mgg_de_T.main_MGG_T();
				}

				try{
					// invokeAndWait blocks the run thread until Reprint has read P on the event
					// thread, so the next generation cannot change P mid-display.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {Main_KP.this.repaint();Reprint();}
					});
				}catch(Exception e){
					e.printStackTrace();
				}
				myfunction.repaint();

				// 終了条件
				if (P.f_termination) {
					P.G = 0;
					break;
				}

				// 終了条件
				if (P.END == 0) {
					if (P.find == 1) {
						P.G = 0;
						break;
					}
				} else if (P.END == 1) {
					if (P.H_COUNT >= P.H_max) {
						P.G = 0;
						break;
					}
				}

				P.G++;
			}

			// Closes the log line when no find was logged. A find already ended it with "\n" in
			// Reprint.
			if(P.KOTAE != P.max_dalvarix_B.fitness){
				log.textArea.append("\n");	
			}
			
			System.out.println("** end *****");
			// SHIKOU counts trials and appears in the next run's headings.
			P.exe_ok = 0;
			Under.button_color();
			P.SHIKOU++;
		}

		/**
		 * Toggles the pause. Resuming wakes the waiting run thread and restores the button label.
		 */
		public synchronized void setStop() {
			P.stop = !P.stop;

			if (!P.stop) {
				notify();
				Under.button_stop.setText("一時停止");
			} else {
				Under.button_stop.setText("　再開　");
			}
		}

		public void stopRun() {
			P.stop = true;
		}

		/**
		 * Sets the flag only while running and not paused, so a paused run ignores End until it is
		 * resumed.
		 */
		public void termination() {
			if (P.exe_ok == 2)
				if(!P.stop)P.f_termination = true;
		}

	}

}
