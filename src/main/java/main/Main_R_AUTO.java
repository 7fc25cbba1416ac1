/*
 * Runs a batch of repeated differential-evolution trials behind a Swing window and shows each
 * generation's results. The Start button launches a Count2 batch thread. For every trial it reads
 * the on-screen settings, resets the population on the event thread, then starts one Count thread
 * and waits for it to end. Count advances the selected model one generation at a time and repaints
 * through Reprint, which also detects when the answer has been found. Settings, counters and run
 * flags are shared through static fields of P, so the reset, run and display steps all read and
 * write the same values.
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import para.P;

import rde.Con_DE;
import rde.Discrete_DE;
import rde.MGG_TB_DE;

//繰り返し実験

public class Main_R_AUTO extends JFrame implements ActionListener, ItemListener, AdjustmentListener {

	// グローバル
	public int Ob = 30;// 変数

	public int auto = 0;// auto 試行回数
	/**
	 * Pause flag for the batch thread, checked only between trials; setStop2 toggles it and wakes
	 * the waiting thread.
	 */
	public static boolean stop2 = false;
	/**
	 * Number of trials in a batch. It is reread from the text field at the start of each trial,
	 * and the loop bound is tested again after every trial, so editing the field during a batch
	 * changes how many trials remain.
	 */
	public static int AUTO_count = 1;// 試行回数

	// パネル
	JPanel UNDER = new JPanel();// 下部パネル
	JPanel UPPER = new JPanel();

	JPanel under_p[] = new JPanel[4];// 小下部パネル

	/**
	 * Sized from Ob when the object is built, one label per vector component that Reprint fills
	 * in.
	 */
	Label Gbest_L[] = new Label[Ob];// 表示ラベル

	/**
	 * Thread running the current trial; null until the first batch starts, then replaced by Count2
	 * for every trial.
	 */
	Count thread = null;// スレッド
	Count2 thread2 = null;// スレッド

	// コンポーネント
	Label label_func = new Label("function");
	Label label_bairitsu = new Label("Ｘ200");

	Label label_auto = new Label("AUTO回数");// autoRun
	JTextField text_auto = new JTextField("1", 4);

	JRadioButton radio_e1 = new JRadioButton("通常", true); // 修正ex
	JRadioButton radio_e2 = new JRadioButton("確率"); // 修正ex
	JRadioButton radio_m1 = new JRadioButton("作り直し", true); // 修正mu
	JRadioButton radio_m2 = new JRadioButton("端"); // 修正mu
	ButtonGroup group2 = new ButtonGroup();
	ButtonGroup group3 = new ButtonGroup();

	/**
	 * Starts at 1 with extent 0 and a range of 1 to 200, so the multiplier applied to the range
	 * lies between 1 and 200.
	 */
	JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 1, 0, 1, 200);

	// フォーマット
	static NumberFormat nf = NumberFormat.getInstance();
	static NumberFormat nf2 = NumberFormat.getInstance();
	static DecimalFormat f = new DecimalFormat("000.000000");
	static DecimalFormat f2 = new DecimalFormat("000.000000");

	/**
	 * Used for the pre-run setup in the constructor and in push_reset whatever model is selected;
	 * the other two engines only run generations.
	 */
	static Discrete_DE de = new Discrete_DE();
	static Con_DE con_de = new Con_DE();
	static MGG_TB_DE mgg_de = new MGG_TB_DE();// MGG と TB

	public static Ind_view frame2 = new Ind_view();

	// ******************************************

	// コンストラクタ
	Main_R_AUTO() {
		// Copied into P first, so the shared settings carry the same variable count as the Ob
		// labels built here.
		P.Ob = Ob;
		P.PROBLEM_NO = 1;
		// パネルの初期化
		new Under();
		new Upper();
		new Result();
		new log();

		// ラベル作成
		for (int i = 0; i < Ob; i++) {
			Gbest_L[i] = new Label("           ." + i);
		}

		P.make_dalvarix_R();

		// ラベル追加
		for (int i = 0; i < Ob; i++) {
			Gbest_L[i].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		}

		label_auto.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		text_auto.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		label_func.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		label_bairitsu.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio_e1.setFont(new java.awt.Font("MS UI Gothic", Font.BOLD, 15));
		radio_e2.setFont(new java.awt.Font("MS UI Gothic", Font.BOLD, 15));
		radio_m1.setFont(new java.awt.Font("MS UI Gothic", Font.BOLD, 15));
		radio_m2.setFont(new java.awt.Font("MS UI Gothic", Font.BOLD, 15));
		radio_e1.setForeground(new Color(68, 39, 209));
		radio_e2.setForeground(new Color(68, 39, 209));
		sb.setPreferredSize(new Dimension(100, 17));

		// リスナーの追加
		Under.button_start.addActionListener(this);
		Under.button_reset1.addActionListener(this);
		Under.button_reset2.addActionListener(this);
		Under.button_stop.addActionListener(this);
		Under.button_termination.addActionListener(this);
		Under.button_trial.addActionListener(this);
		Under.button_mutant.addActionListener(this);
		sb.addAdjustmentListener(this);
		Upper.file_check.addItemListener(this);
		group2.add(radio_e1); // exB
		group2.add(radio_e2); // exB
		group3.add(radio_m1); // muB
		group3.add(radio_m2); // muB

		// パネル追加

		setLayout(new BorderLayout());
		// BorderLayout keeps one component per region, so UPPER replaces upper_p[0] in North.
		// Adding upper_p[0] to UPPER then moves it there, because a component has only one parent.
		add("South", UNDER);
		add("North", Upper.upper_p[0]);
		add("North", UPPER);
		UPPER.setLayout(new GridLayout(2, 1));
		UPPER.add(Upper.upper_p[0]);
		UPPER.add(Upper.upper_p[1]);

		Upper.upper_p[1].add(label_func);
		Upper.upper_p[1].add(P.combo_pro);
		Upper.upper_p[1].add(radio_e1); // ex
		Upper.upper_p[1].add(radio_e2);
		Upper.upper_p[1].add(radio_m1); // mu
		Upper.upper_p[1].add(radio_m2);
		Upper.upper_p[1].add(label_auto); // autoRun
		Upper.upper_p[1].add(text_auto);
		Upper.upper_p[1].add(sb);
		Upper.upper_p[1].setBackground(Color.orange);
		Upper.upper_p[1].add(label_bairitsu);

		// Result
		for (int i = 0; i < Ob; i++) {
			Under.u_p[2].add(Gbest_L[i]);
		}

		UNDER.setLayout(new GridLayout(3, 1));
		UNDER.add(Under.u_p[0]);
		UNDER.add(Under.u_p[1]);
		UNDER.add(Under.u_p[2]);

		setTitle("sde3: R_DE_AUTO");
		setResizable(false);// サイズ固定

		// Added without a constraint, so it fills the center region; pack then sizes the frame to
		// fit all regions.
		Draw_R panel = new Draw_R();// 表示用
		Container contentPane = getContentPane();
		contentPane.add(panel);
		pack();

		// run開始前の処理
		de.init_pop(); // 上から順に初期化
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();
	}

	// メイン
	public static void main(String[] args) {

		// Runs before the frame is built, since the constructor places P.combo_pro in the upper
		// panel.
		P.combo_set(0);

		Main_R_AUTO frame = new Main_R_AUTO();
		// The individual view is a separate window, and closing either window exits the program.
		frame2.setDefaultCloseOperation(EXIT_ON_CLOSE);
		frame2.setVisible(true);
		frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
		frame.setVisible(true);
		Under.button_color();
	}

	// 大域変数とかの初期化
	static void init() {

		if (P.FILE_ON == 1) {
			File1.file_clear();// file作り直しの処理
		}

		// Returns the per-run counters to their start values. find = 0 lets Reprint log the next
		// discovery, and find_G = -1 marks that nothing has been found yet.
		P.max_dalvarix_R.g_c = 1;
		P.worst_dalvarix_R.g_c = 1;
		P.total_G = 0;
		P.find_G = -1;
		P.G = 0;
		P.irekae_count = 0;
		P.find = 0;
		P.hikaku_count = 0;
		P.H_COUNT = 0;
	}

	// 倍率スクロールバー
	public void adjustmentValueChanged(AdjustmentEvent e) {

		JScrollBar sb = (JScrollBar) e.getSource();

		// The bar value scales the base magnification from Func_R; for example, a base of 0.5 with
		// the bar at 4 gives P.mag 2.0.
		double M = Func_R.get_mag();
		P.bairitsu = sb.getValue();
		P.mag = M * sb.getValue();// rangeに倍率をかける

		label_bairitsu.setText("Ｘ" + P.bairitsu);
		// During a batch the fields are left unread, so the trials keep their parameters.
		if (thread2 == null || !thread2.isAlive()) get_bottun_info();

		repaint();
		Ind_view.canvas.repaint();
	}

	// ファイル出力の切り替え
	public void itemStateChanged(ItemEvent e) {
		// Flips FILE_ON on every event instead of reading the checkbox state, so the flag follows
		// the box only as long as the two started in step.
		if (e.getSource().equals(Upper.file_check)) {
			if (P.FILE_ON == 1) {
				P.FILE_ON = 0;
			} else {
				P.FILE_ON = 1;
			}
		}
	}

	public void actionPerformed(ActionEvent ae) {
		// Pause and abort act only mid-trial. G is 0 before the first generation and after an
		// early stop, and it equals G_MAX when a trial ran to its limit; thread is the Count of
		// the current trial.
		if (ae.getSource().equals(Under.button_stop) && P.G_MAX != P.G && P.G != 0) {// 終了以外と初期状態以外
			thread.setStop();// 一時停止
		}

		if (ae.getSource().equals(Under.button_termination) && P.G_MAX != P.G && P.G != 0) {// 終了以外と初期状態以外
			thread.termination();// 中断
		}

		// Reset only when idle, with no batch (Count2) alive, as G is also 0 in a trial's first
		// generation; reset1 sets Switch to -1, reset2 steps it up by one.
		if (ae.getSource().equals(Under.button_reset1) && (P.G_MAX == P.G || P.G == 0) && (thread2 == null || !thread2.isAlive())) {// リセット条件
			P.Switch = -1;
			push_reset();// リセット
		}

		if (ae.getSource().equals(Under.button_reset2) && (P.G_MAX == P.G || P.G == 0) && (thread2 == null || !thread2.isAlive())) {// リセット条件
			P.Switch++;
			push_reset();// リセット
		}

		// exe_ok is 1 only after a reset, and both this handler and every finishing trial set it
		// back to 0, so Reset must come before Start for each batch.
		if (ae.getSource().equals(Under.button_start) && P.exe_ok == 1) {
			if (P.FILE_ON == 1) {
				File1.file_clear();// file作り直しの処理
			}
			thread2 = new Count2();
			thread2.start();
			P.exe_ok = 0;
		}

		// Toggles whether the trial drawing is shown; the button is grey while it is off, and the
		// repaint applies the change at once.
		if (ae.getSource().equals(Under.button_trial)) { // 図表示
			P.TRIAL_VIEW = !P.TRIAL_VIEW;
			if (P.TRIAL_VIEW == true) {
				Under.button_trial.setForeground(Color.BLACK);
			} else {
				Under.button_trial.setForeground(Color.gray);
			}
			repaint();
		}
		if (ae.getSource().equals(Under.button_mutant)) { // mutantが押されたら
			P.MUTANT_VIEW = !P.MUTANT_VIEW;
			if (P.MUTANT_VIEW) {
				Under.button_mutant.setForeground(Color.BLACK);
			} else {
				Under.button_mutant.setForeground(Color.gray);
			}
			repaint();
		}

	}

	// *************************** Reset ボタン処理
	public void push_reset() {
		// Settings are read first, so init, range_set and the new population all use the values
		// now on screen.
		get_bottun_info();

		// exe_ok = 1 arms the Start button; Count later moves it to 2 while running and to 0 when
		// done.
		P.exe = 1;
		P.reset_ok = 1;
		P.exe_ok = 1;
		P.irekae_count = 0;

		Under.label_best_fit.setForeground(Color.black);
		P.find = 0;
		Result.text_find_eval.setText("");// 評価回数
		Result.text_find_gen.setText("");// 世代
		Under.label_best_fit.setText("");
		Under.text_G.setText("");// 世代

		// 全て初期化
		init();

		if (P.FILE_ON == 1) {
			File1.file_clear();// file作り直しの処理
		}

		// 動かすための準備
		Func_R.range_set();// rangeをセット
		de.init_pop();
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();// run開始前の初期化

		// output
		repaint();
		Reprint();
		Ind_view.canvas.repaint();
		Under.button_color();// 色更新

	}

	// Textエリアの表示
	public void textarea_print() {// スレッド処理の中

		// Starts a log line with the trial number, function and model but no newline. Reprint ends
		// the line on a find; otherwise Count.run ends it after the trial.
		log.textArea.setForeground(Color.BLACK);
		log.textArea.append("■試行：" + P.SHIKOU + ", ");
		log.textArea.append(P.combo_pro.getSelectedItem() + ", ");
		log.textArea.append("モデル：" + Upper.combo_model.getSelectedItem() + ", ");

	}

	// 現在の設定値の取得(Actionのたび)
	public void get_bottun_info() {
		// Integer.valueOf and Double.valueOf throw NumberFormatException on text that is not a
		// number, which leaves the settings after the failing field unread.
		AUTO_count = Integer.valueOf(text_auto.getText());// auto回数

		P.CR = Double.valueOf(Under.text_CR.getText());
		P.S = Double.valueOf(Under.text_S.getText());

		P.G_MAX = Integer.valueOf(Under.text_max_G.getText());
		P.H_max = Integer.valueOf(Under.text_max_H.getText());

		P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText());// 個体数
		P.KAZOKU_MAX = Integer.valueOf(Under.text_kazoku.getText());// 家族数

		P.Func_no = P.combo_pro.getSelectedIndex(); // 関数の選択
		P.Model_NO = Upper.combo_model.getSelectedIndex();// モデルの選択

		// Models 0 and 3 set none of T_no, B_no and D_no, so those keep whatever the last model 1
		// or 2 selection left.
		if (P.Model_NO == 1) {
			P.T_no = 1;
			P.B_no = 0;
			P.D_no = 0;
		}
		if (P.Model_NO == 2) {
			P.T_no = 2;
			P.B_no = 1;
			P.D_no = 1;
		}

		P.END = Upper.combo_end.getSelectedIndex();// 終了条件

		// If none of these buttons is selected, C_flag keeps its previous value; if several are,
		// the later test wins.
		if (Under.radio1_exp.isSelected())// ラジボタンの設定
			P.C_flag = 0;

		if (Under.radio_bin.isSelected())
			P.C_flag = 1;

		if (Under.radio_prop.isSelected())
			P.C_flag = 2;

		if (radio_e1.isSelected())// 修正ex
			P.S_NO = 0;

		if (radio_e2.isSelected())// 修正ex
			P.S_NO = 1;

		if (radio_m1.isSelected())// 修正mu
			P.MU_NO = 0;

		if (radio_m2.isSelected())// 修正mu
			P.MU_NO = 1;

	}

	// 再描画(print)
	public void Reprint() {

		Result.get_value_R();// 表示内容更新(分散)

		Result.text_ave_fit.setText("" + nf.format(P.ave_fit));
		Result.text_fit_bunsan.setText("" + nf.format(P.bunsan));
		Result.text_LV_bunsan.setText("" + nf.format(P.bunsan_g_c));
		Result.text_ave_LV.setText("" + nf.format(P.ave_evo_lv));

		Under.text_shikou_now.setText("" + P.SHIKOU);
		Under.text_G.setText("" + nf.format(P.G));

		// The evaluation count depends on the model; for example, model 0 at G = 4 with 20
		// individuals shows 100.
		if (P.Model_NO == 0)
			Under.text_hyouka.setText("" + (P.G + 1) * P.DALVARIX_MAX);
		if (P.Model_NO == 1)
			Under.text_hyouka.setText("" + (P.G + 1));
		if (P.Model_NO == 2)
			Under.text_hyouka.setText("" + P.total_G);
		if (P.Model_NO == 3)
			Under.text_hyouka.setText("" + P.total_G);

		// Found means the run is active (exe_ok 2) and the shown individual's fitness lies within
		// delta_kotae of KOTAE. For example, KOTAE 0 with delta 1e-6 and fitness 4e-7 counts as
		// found.
		if (P.exe_ok == 2 && Math.abs(P.KOTAE - P.worst_dalvarix_R.fitness) <= P.delta_kotae) {
			Under.label_best_fit.setForeground(Color.red);// kotai色

			if (P.find == 0) { // 一回しか発見しない
				P.find_G = P.G;
				System.out.print("発見G:" + P.find_G);
				System.out.println("評価回数:" + P.H_COUNT);

				DecimalFormat df = new DecimalFormat();
				Result.text_find_gen.setForeground(Color.red);
				Result.text_find_gen.setText("" + P.find_G);
				log.textArea.append("発見G:" + P.find_G + " ");

				log.textArea.append("評価回数:" + P.H_COUNT);

				// Uses double division, so when hikaku_count is 0 the rate prints as NaN or
				// infinity instead of throwing.
				log.textArea.append(", 進化率:" + nf.format(P.irekae_count / (double) (P.hikaku_count)));

				log.textArea.append(", 総進化LV:" + P.irekae_count);
				log.textArea.append(", 進化LV分散:" + nf.format(P.bunsan_g_c));
				log.textArea.append(", fit分散:" + nf.format(P.bunsan));
				log.textArea.append(", 個体数:" + nf.format(P.DALVARIX_MAX));

				df.applyLocalizedPattern("###.####");// 小数部分4ケタ
				log.textArea.append(", S:" + df.format(P.S));
				log.textArea.append(", CR:" + df.format(P.CR));

				if (P.C_flag == 0)
					log.textArea.append(", exp");
				if (P.C_flag == 1)
					log.textArea.append(", bin");
				if (P.C_flag == 2)
					log.textArea.append(", both_exp");
				if (P.C_flag == 3)
					log.textArea.append(", exp2");

				log.textArea.append("\n");

				// Evaluation count per model: discrete counts all individuals, e.g. G=9 and
				// DALVARIX_MAX=50 gives 500; model 1 counts generations; models 2 and 3 use total_G.
				if (P.Model_NO == 0)
					P.find_G = (P.G + 1) * P.DALVARIX_MAX;
				if (P.Model_NO == 1)
					P.find_G = (P.G + 1);
				if (P.Model_NO == 2)
					P.find_G = P.total_G;
				if (P.Model_NO == 3)
					P.find_G = P.total_G;

				// find_G has by now been rewritten from the generation shown above to the model's
				// evaluation count, while this field shows H_COUNT.
				Result.text_find_eval.setForeground(Color.red);
				Result.text_find_eval.setText("" + P.H_COUNT);
			}
			// Set on every matching call, but the block above runs only on the first, so each
			// trial logs one discovery; init clears the flag for the next trial.
			P.find = 1;// 一回しか発見しない

		} else {
			Under.label_best_fit.setForeground(Color.blue);// kotai色
		}
		Under.label_best_fit.setText("" + P.worst_dalvarix_R.fitness);

		// Reads Ob entries, so worst_dalvarix_R.vector must hold at least Ob values.
		for (int i = 0; i < Ob; i++) {
			Gbest_L[i].setText("" + nf.format(P.worst_dalvarix_R.vector[i]));
		}
	}

	// 繰り返し用のクラス
	class Count2 extends Thread {
		public void run() {
			// Each pass is one trial: read the settings, reset on the event thread, run a Count,
			// then wait for it to finish.
			for (int R = 0; R < AUTO_count; R++) {
				System.out.println(this.getName() + " : " + R);

				Under.button_color();
				get_bottun_info();

				P.reset_ok = 0;// 繰り返し用

				try{
					// Blocks until the reset has finished on the event thread, so the new trial
					// starts from a freshly built and scored population.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {push_reset();}
					});
				}catch(Exception e){
					e.printStackTrace();
				}

				thread = new Count();// スレッド
				thread.start();

				// 試行の終了を待つ
				while (thread.isAlive()) {
				}
				// The loop above spins without sleeping until the trial thread ends. Then comes a
				// short pause and, if stop2 is set, a wait on this thread's monitor until setStop2
				// clears the flag and calls notify.
				try {
					Thread.sleep(200);
					synchronized (this) {
						if (stop2) {
							wait();
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} // for
		}

		/**
		 * Synchronized on the same Count2 instance that run waits on, which notify requires.
		 */
		public synchronized void setStop2() {// 一時停止
			stop2 = !stop2;
			if (!stop2) {
				notify();
			}
		}

		public void stopRun2() {// 中断
			stop2 = true;
		}

	}

	class Count extends Thread {

		public void run() {

			// The delay is read once per trial, so edits to the speed field apply from the next
			// trial.
			int s_time = Integer.valueOf(Upper.text_speed.getText());// スピード

			P.f_termination = false; // 終了

			System.out.println("■試行" + P.SHIKOU);

			System.out.println("** running ***** ");

			textarea_print();
			repaint();
			P.G = 0;

			while (P.G < P.G_MAX) {// 世代

				P.exe_ok = 2;// 実行中
				Under.button_color();// 色更新

				try {
					Thread.sleep(s_time); // delay
					// A pause waits on this Count's monitor; setStop, synchronized on the same
					// instance, flips P.stop back and notifies.
					synchronized (this) {
						if (P.stop) // stop？
							wait();
					} // syn

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// main処理
				if (P.Model_NO == 0)
					de.main_discrete();
				if (P.Model_NO == 1)
					con_de.main_con(); // 連続DE
				if (P.Model_NO == 2)
					mgg_de.main_MGG_TB(0);
				if (P.Model_NO == 3)
					mgg_de.main_MGG_TB(0);

				// repaint
				Ind_view.canvas.repaint();
				try{
					// Waits for the repaint and Reprint to finish, so P.find is already updated
					// when the stop tests below read it.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {Main_R_AUTO.this.repaint();Reprint();}
					});
				}catch(Exception e){
					e.printStackTrace();
				}

				// Every early exit sets G to 0. That, together with G == G_MAX after a full run,
				// is what lets the reset buttons work again.
				if (P.f_termination == true) {
					P.G = 0;
					break;
				}

				if (P.END == 0) {
					if (P.find == 1) { // 発見したら終了
						P.G = 0;
						break;
					}
				} else if (P.END == 1) {
					if (P.H_COUNT >= P.H_max) { // 評価回数MAX
						P.G = 0;
						break;
					}
				}

				P.G++;

			} // while ** 世代

			// 未発見なら改行
			if (P.find == 0) {
				// Trials that found the answer already ended their log line in Reprint.
				log.textArea.append("\n");
			}

			// 終了
			System.out.println("** end *****\n");

			// exe_ok back at 0 keeps Start unavailable until the next reset, while the batch
			// thread moves on to its next trial.
			P.exe_ok = 0;
			Under.button_color();

			// Advances the trial number used by the next trial's log line and display.
			P.SHIKOU++;
		}

		/**
		 * The button text names the next action: it reads as resume while paused and as pause
		 * while running.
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

		// 強制終了
		public void termination() {
			// Only a running, unpaused trial accepts the abort; the loop sees the flag after the
			// current generation's step and repaint.
			if (P.exe_ok == 2) {
				if (P.stop == false) {
					P.f_termination = true;
				}
			}
		}
	}
}
