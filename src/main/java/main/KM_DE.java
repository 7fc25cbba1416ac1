/*
 * Runs a differential-evolution experiment behind a Swing window. The constructor copies its
 * defaults into the shared static holder P, builds the upper and lower control panels and creates
 * a first population. The reset and start buttons read every text field into P through
 * get_bottun_info; reset rebuilds the population, and start launches a Count thread that advances
 * one generation at a time using the model chosen by P.Model_NO. After each generation the thread
 * runs Reprint on the event thread, which refreshes the labels and records a find when the
 * worst_dalvarix_R fitness is close enough to KOTAE. Nearly all state lives in static fields of P,
 * shared by the event thread and the run thread, and start is accepted only while P.exe_ok is 1,
 * which push_reset sets and each started run clears.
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
import javax.swing.SwingUtilities;

import para.P;

import rde.Con_DE;
import rde.Discrete_DE;
import rde.MGG_TB_DE;
import rde.NEW_MGG_TB_DE;

/**
 * Serves as the listener for the lower panel's buttons, the file check box and the magnification
 * bar; each handler branches on the event source.
 */
public class KM_DE extends JFrame implements ActionListener, ItemListener, AdjustmentListener {
	/**
	 * Sizes Gbest_L and is copied into P.Ob by the constructor.
	 */
	public int Ob = 14;
	/**
	 * Defaults copied into P by the constructor; get_bottun_info replaces G_MAX, H_max,
	 * DALVARIX_MAX, S and CR with the text field values on every reset and start.
	 */
	public static int G_MAX_R = 580000, H_max_R = 9000000;
	public static int DALVARIX_MAX_R = 50;
	public static double S_R = 0.70, CR_R = 0.95;
	public static int init_KAZOKU_MAX_R = 20;
	//パネル表示
	public static int dalvarix_panel_on = 1;//0または1を代入
	public static int result_panel_on = 1;//0または1を代入
	public static int log_panel_on = 1;//0または1を代入
	//数値表示用パネル
	JPanel UNDER = new JPanel(), UPPER = new JPanel();// 下部のパネル
	JPanel[] under_p = new JPanel[4];
	JPanel l_panel = new JPanel();
	Label[] Gbest_L = new Label[Ob];
	/**
	 * Run thread of the current or last trial; null until the first start, and the reset and
	 * scroll handlers treat a dead thread as idle.
	 */
	Count thread = null;
	Label label_func = new Label("function"), label_bairitsu = new Label("Ｘ200");
	JRadioButton radio_e1 = new JRadioButton("通常", true), radio_e2 = new JRadioButton("確率");// 個体数増加
	JRadioButton radio_m1 = new JRadioButton("作り直し", true), radio_m2 = new JRadioButton("端");// 個体数増加
	ButtonGroup group2 = new ButtonGroup(), group3 = new ButtonGroup();;
	/**
	 * Magnification control with values 1 to 200 and zero extent; each move multiplies
	 * Func_R.get_mag() by the value into P.mag.
	 */
	JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 1, 0, 1, 200);
	static NumberFormat nf = NumberFormat.getInstance();// 電卓後の数字データ
	static NumberFormat nf2 = NumberFormat.getInstance();// 電卓後の数字データ
	static DecimalFormat f = new DecimalFormat("00.00000");
	static DecimalFormat f2 = new DecimalFormat("0000.0000000");
	//プロブレム
	//Instance
	static Discrete_DE de = new Discrete_DE();
	static Con_DE con_de = new Con_DE();
	static MGG_TB_DE mgg_de = new MGG_TB_DE();
	static NEW_MGG_TB_DE mgg_de2 = new NEW_MGG_TB_DE();
	public static Ind_view frame2;

	/**
	 * Builds the window in a fixed order: P defaults, panel objects, file input, labels,
	 * listeners, layout, and finally a population from the same four Discrete_DE calls that
	 * push_reset uses, whichever model is selected.
	 */
	KM_DE() {
		//初期値代入
		P.Ob = Ob;
		P.PROBLEM_NO = 1;
		P.G_MAX = G_MAX_R;
		P.H_max = H_max_R;
		P.DALVARIX_MAX = DALVARIX_MAX_R;
		P.S = S_R;//個体数の変化割合 [0.0 - 1.0]
		P.CR = CR_R;//交叉率 [0.0 - 1.0]
		P.init_KAZOKU_MAX = init_KAZOKU_MAX_R;

		//スーパークラス共通部分
		new Under();
		new Upper();
		//右パネル
		if (result_panel_on == 1) {
			new Result();
		}
		if (log_panel_on == 1) {
			new log();
		}
		//ファイル読み込み画面 実数値入力
		File1.km_data_input();
		for (int i = 0; i < Ob; i++) {
			Gbest_L[i] = new Label("           ." + i);
		}
		P.make_dalvarix_R();
		//各変数にフォントを設定
		for (int i = 0; i < Ob; i++) {
			Gbest_L[i].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		}
		label_func.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		label_bairitsu.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio_e1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio_e2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio_m1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio_m2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
		radio_e1.setForeground(new Color(68, 39, 209));
		radio_e2.setForeground(new Color(68, 39, 209));
		sb.setPreferredSize(new Dimension(100, 17));
		//アクションリスナを登録
		Under.button_start.addActionListener(this);
		Under.button_reset1.addActionListener(this);
		Under.button_reset2.addActionListener(this);
		Under.button_stop.addActionListener(this);
		Under.button_termination.addActionListener(this);

		Under.button_trial.addActionListener(this);
		Under.button_mutant.addActionListener(this);
		sb.addAdjustmentListener(this);

		Upper.file_check.addItemListener(this);
		//ボタングループ
		group2.add(radio_e1);
		group2.add(radio_e2);
		group3.add(radio_m1);
		group3.add(radio_m2);
		//レイアウト設定
		setLayout(new BorderLayout());
		add("South", UNDER);
		add("North", Upper.upper_p[0]);
		add("North", UPPER);
		UPPER.setLayout(new GridLayout(2, 1));
		UPPER.add(Upper.upper_p[0]);
		UPPER.add(Upper.upper_p[1]);
		Upper.upper_p[1].add(label_func);
		Upper.upper_p[1].add(P.combo_pro);
		Upper.upper_p[1].add(radio_e1);
		Upper.upper_p[1].add(radio_e2);
		Upper.upper_p[1].add(radio_m1);
		Upper.upper_p[1].add(radio_m2);
		Upper.upper_p[1].add(sb);
		Upper.upper_p[1].add(label_bairitsu);

		// With Ob = 14, Ob / 10 gives 1 row; a GridLayout with a nonzero row count derives its
		// columns from the component count, so all 14 labels share one row. For Ob below 10 the
		// row count would be 0 and the 10 columns would decide.
		Under.u_p[2].setLayout(new GridLayout(Ob / 10, 10));
		for (int i = 0; i < Ob; i++) {
			Gbest_L[i].setPreferredSize(new Dimension(20, 15));//サイズ変更
			Under.u_p[2].add(Gbest_L[i]);
		}
		UNDER.setLayout(new GridLayout(3, 1));
		UNDER.add(Under.u_p[0]);
		UNDER.add(Under.u_p[1]);
		UNDER.add(Under.u_p[2]);
		//メインパネルの表示
		setTitle("sde3: R_DE");
		Draw_R panel = new Draw_R();
		Container contentPane = getContentPane();
		// Added without a constraint, the drawing panel takes the center region.
		contentPane.add(panel);
		pack();
		de.init_pop();
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();
	}

	//メインメソッド

	public static void main(String args[]) {
		// Runs before the frame is built; the constructor adds P.combo_pro to the upper panel.
		P.km_combo_set();
		KM_DE frame = new KM_DE();//pane作成

		if (dalvarix_panel_on == 1) {
			//分析画面 評価値の推移のグラフ
			frame2 = new Ind_view();
			frame2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame2.setVisible(true);
		}
		//終わるとき
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		Under.button_color();
	}

	//初期設定

	static void init() {
		if (P.FILE_ON == 1) {
			File1.file_clear();
		}

		P.max_dalvarix_R.g_c = 1;//最大個体
		P.worst_dalvarix_R.g_c = 1;//最小個体

		P.total_G = 0;//総世代（次の解になったら累積）
		P.find_G = -1;//発見した世代
		P.G = 0;
		P.irekae_count = 0;//多様性を上げたときの累積
		P.find = 0;//見つかったかを判断

		P.hikaku_count = 0;//1世代ごとに切り替わるように
		P.H_COUNT = 0;
		P.total_CR = 0;
		//家族情報の合計値 1世代ごとにリセット
		for (int i = 1; i < P.Ob + 1; i++) {
			P.ko_data[i][0] = 0;//LV
			P.ko_data[i][1] = 0;//回数
			P.ko_data_total[i][0] = 0;//解が変化したらリセット
			P.ko_data_total[i][1] = 0;//解が変化したらリセット
			P.ko_data_f[i] = 0;//fit
		}

	}

	//イベント処理
	//マウス動作処理

	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Each move sets P.mag to the base magnification times the bar value: with a base of 0.5
		// and a value of 200 it becomes 100, and the label reads Ｘ200.
		JScrollBar sb = (JScrollBar) e.getSource();
		double M = Func_R.get_mag();
		P.bairitsu = sb.getValue();
		P.mag = M * sb.getValue();

		label_bairitsu.setText("Ｘ" + P.bairitsu);
		// Between runs this re-reads every text field on each scroll. Any non-numeric entry makes
		// Integer.valueOf or Double.valueOf throw here.
		if (thread == null || !thread.isAlive()) {
			get_bottun_info();
		}
		repaint();
		Ind_view.canvas.repaint();
	}

	//ファイルセーブ処理

	public void itemStateChanged(ItemEvent e) {
		// Any FILE_ON other than 1 becomes 1, so after the first toggle the flag is always 0 or 1.
		if (e.getSource().equals(Upper.file_check)) {
			if (P.FILE_ON == 1) {
				P.FILE_ON = 0;
			} else {
				P.FILE_ON = 1;
			}
		}
	}

	//ボタン動作処理

	public void actionPerformed(ActionEvent ae) {
		//ストップ処理
		if (ae.getSource().equals(Under.button_stop)) {
			// G is neither 0 nor G_MAX only while a run is under way, because a full run leaves G
			// at G_MAX and every early break sets it back to 0; a click during generation 0 is
			// therefore ignored.
			if (P.G_MAX != P.G && P.G != 0) {
				thread.setStop();//スレッドストップ
			}
		}
		//終了処理
		if (ae.getSource().equals(Under.button_termination)) {
			if (P.G_MAX != P.G && P.G != 0) {
				thread.termination();//スレッドストップ
			}
		}
		//リセット処理
		if (ae.getSource().equals(Under.button_reset1)) {
			// Reset is allowed only when no run is active: no run thread is alive, and G is 0 after
			// a reset or an early break, or equals G_MAX after a full run.
			if ((P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive())) {
				// Switch goes to -1 here, while reset2 increments it; both then rebuild through
				// push_reset.
				P.Switch = -1;//再スタート数の初期化
				push_reset();
			}
		}
		if (ae.getSource().equals(Under.button_reset2)) {
			if ((P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive())) {
				P.Switch = P.Switch + 1;//再スタート数のカウント
				push_reset();
			}
		}
		//開始処理
		if (ae.getSource().equals(Under.button_start)) {
			// Clearing exe_ok below means repeated clicks start no second thread; the run sets it
			// to 0 when it ends, so the next start needs another reset.
			if (P.exe_ok == 1) {

				if (P.FILE_ON == 1) {
					File1.file_clear();//ファイルにデータを保存す場合
				}

				Under.button_color();
				// Fields are read again at start, so edits made after the reset apply to this
				// run's limits and operator choices.
				get_bottun_info();
				P.reset_ok = 0;
				P.exe_ok = 0;//これを降らせば連打などができない
				thread = new Count();
				thread.start();
			}
		}
		//個体の描画　ボタン処理
		if (ae.getSource().equals(Under.button_trial)) {
			P.TRIAL_VIEW = !P.TRIAL_VIEW;//(逆の状態)に変わる
			if (P.TRIAL_VIEW) {
                Under.button_trial.setForeground(Color.BLACK);//黒字にする
            } else {
                Under.button_trial.setForeground(Color.gray);//グレーにする(オフになった状態)
            }
			repaint();//再描画（artで描くわけではなくpaintComponentに記述）
		}
		//個体の描画　ボタン処理
		if (ae.getSource().equals(Under.button_mutant)) {
			P.MUTANT_VIEW = !P.MUTANT_VIEW;
			if (P.MUTANT_VIEW) {
                Under.button_mutant.setForeground(Color.BLACK);
            } else {
                Under.button_mutant.setForeground(Color.gray);
            }
			repaint();
		}
	}

	//リセット処理（集団の再生成と表示の初期化）

	public void push_reset() {
		// Fields are read first, so every step after this call sees the values now typed in.
		get_bottun_info();
		P.f_count = 0;
		P.exe = 1;
		P.reset_ok = 1;
		P.exe_ok = 1;
		P.total_reduce = 0;
		P.irekae_count = 0;
		Under.label_best_fit.setForeground(Color.black);
		P.find = 0;
		Result.text_find_eval.setText("");
		Result.text_find_gen.setText("");
		Under.label_best_fit.setText("");
		Under.text_G.setText("");
		init();
		// With FILE_ON set, init has already cleared the files and this clears them a second time.
		if (P.FILE_ON == 1) {
			File1.file_clear();
		}
		Func_R.range_set();
		de.init_pop();
		de.fit_cal();
		de.max_dalvarix_set();
		de.worst_dalvarix_set();
		repaint();
		// Reprint runs here while exe_ok is 1, so its find check cannot fire and the fitness label
		// turns blue.
		Reprint();
		Ind_view.canvas.repaint();
		Under.button_color();
	}

	//スレッド
	//スレッドに進化計算を処理させる

	class Count extends Thread {
		//スレッド起動を通知して、スレッドnewが起動される

		public void run() {
			// The delay is read once per run, so changing the speed field mid-run has no effect; a
			// non-numeric entry throws here and ends the thread before the loop starts.
			int s_time = Integer.valueOf(Upper.text_speed.getText());
			//真ん中のパネルのいろを戻す
			long start = System.currentTimeMillis();//現在時刻の取得
			P.f_termination = false;
			System.out.println("■試行" + P.SHIKOU);
			System.out.println("** running ***** ");
			textarea_print();
			repaint();
			//世代更新
			for (P.G = 0; P.G < P.G_MAX; P.G++) {
				// exe_ok 2 marks a running trial for Reprint's find check and for termination().
				P.exe_ok = 2;//これを置くことで真ん中のパネルのボタンをブロック
				Under.button_color();
				try//指定された待機時間(ミリ秒単位)経過後に実行を停
					{
					Thread.sleep(s_time);
					//同期
					synchronized (this)//syntheronize(this){処理}でブロック内の同期が可能
						{
						// Checked once per generation, after the sleep. setStop is synchronized on
						// this same Count, flips P.stop and calls notify to resume, and holding
						// the lock keeps a resume click from landing between the check and the
						// wait.
						if (P.stop)//P.stopがon(true)の時
						{
							this.wait(); //wait中の通知
						}
					}

				} catch (InterruptedException e)//ロック（状態変化がない）
					{
					e.printStackTrace();//例外の起きる経過を表示
				}
				//プロブレムによって処理の違うものに
				//離散問題
				if (P.Model_NO == 0) {
					de.main_discrete();
				}
				//連続問題
				if (P.Model_NO == 1) {
					con_de.main_con();
				}
				//1点交叉
				if (P.Model_NO == 2) {
					mgg_de.main_MGG_TB(0);
				}
				//交叉なし
				if (P.Model_NO == 3) {
					mgg_de2.main_MGG_TB_NEW(0);
				}
				Ind_view.canvas.repaint();
				try{
					// invokeAndWait blocks until Reprint has run on the event thread, so P.find
					// for this generation is set before the end checks below read it.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {KM_DE.this.repaint();Reprint();}
					});
				}catch(Exception e){
					e.printStackTrace();
				}

				if (P.f_termination) {
					P.G = 0;
					break;
				}

				// END 0 stops at the first generation whose Reprint found the target; END 1 stops
				// once H_COUNT reaches H_max; any other END value runs to G_MAX.
				if (P.END == 0) {
					if (P.find == 1)//発見
					{
						P.G = 0;
						break;
					}
				} else if (P.END == 1) //評価点が幾つになったら
				{
					if (P.H_COUNT >= P.H_max) {
						P.G = 0;
						break;
					}
				}
			}
			//最後の改行
			if (P.find == 0) {
				log.textArea.append("\n");
			}
			//処理時間の表示
			long stop = System.currentTimeMillis();// 現在時刻の取得
			// Milliseconds to minutes: 90000 ms gives 90000 / 1000 / 60 = 1.5.
			System.out.println(nf.format((double) (stop - start) / 1000 / 60) + " 分経過...");
			System.out.println("** end *****");

			// exe_ok 0 keeps start blocked until the next reset.
			P.exe_ok = 0;
			Under.button_color();
			P.SHIKOU++;

			if (P.FILE_ON == 1) {
				File1.file_kousa_seibun_last();
			}

		}//END_run

		//ストップ処理

		public synchronized void setStop() {
			// Toggles the pause; on resume, notify wakes the run thread from its wait, and the
			// button label shows the action now available.
			P.stop = !P.stop;
			if (P.stop == false) {
				this.notify();
				Under.button_stop.setText(" Stop ");
			} else {
				Under.button_stop.setText("Resume");
			}
		}

		public void stopRun() {
			// Sets the pause flag only; the button label is left as it is, and the thread pauses
			// at its next generation check.
			P.stop = true;
		}

		//停止処理

		public void termination() {
			// Accepted only while a run is active and not paused; the loop sees the flag after it
			// finishes the current generation.
			if (P.exe_ok == 2 && P.stop == false) {
				P.f_termination = true;
			}
		}

	}

	// ************************* ****************************** //
	//エリア表示

	public void textarea_print()// データの表示
	{
		// Starts the trial's log line with no newline; Reprint's find record or the end of
		// Count.run finishes it.
		log.textArea.setForeground(Color.BLACK);

		log.textArea.append("■試行：" + P.SHIKOU + ", ");
		log.textArea.append(P.combo_pro.getSelectedItem() + ", Nd " + Ob + ",");
		log.textArea.append("モデル：" + Upper.combo_model.getSelectedItem() + ", ");
		log.textArea.append(", 個体数:" + nf.format(P.DALVARIX_MAX));
		log.textArea.append("," + "家族数:" + nf.format(P.KAZOKU_MAX));
		log.textArea.append(", S:" + nf.format(P.S));
		log.textArea.append(", CR:" + nf.format(P.CR) + ", ");
	}

	// ************************* ****************************** //
	// 各場所からデータを参照

	public void get_bottun_info()
	{
		//エディッター
		P.text_file = Integer.valueOf(Upper.text_file.getText()); //6//ファイルナンバー

		// Parsing stops at the first bad field, leaving the fields before it stored in P and the
		// rest unchanged.
		P.CR = Double.valueOf(Under.text_CR.getText()); //0-1.0//交叉率
		P.S = Double.valueOf(Under.text_S.getText());//0-1.0//変化率

		P.G_MAX = Integer.valueOf(Under.text_max_G.getText());//5000//最大世代
		P.H_max = Integer.valueOf(Under.text_max_H.getText());//500000//最大評価回数

		P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText());//最大個体数
		P.KAZOKU_MAX = Integer.valueOf(Under.text_kazoku.getText());

		P.Func_no = -1;//連続問題のプロブレム番号
		//コンボ

		P.Model_NO = Upper.combo_model.getSelectedIndex(); //モデル番号//モデル

		// Models 1 to 3 set T_no, B_no and D_no; model 0 keeps the values from the previous read.
		if (P.Model_NO == 1) //1+1
		{
			P.T_no = 1;
			P.B_no = 0;
			P.D_no = 0;
		}

		if (P.Model_NO == 2) //MGG
		{
			P.T_no = 2;
			P.B_no = 1;
			P.D_no = 1;
		}

		if (P.Model_NO == 3) //MGG
		{
			P.T_no = 2;
			P.B_no = 1;
			P.D_no = 1;
		}

		P.END = Upper.combo_end.getSelectedIndex(); //終了番号
		// The checks run in order, so if several of these buttons were selected the last one
		// checked would set C_flag; with none selected C_flag keeps its old value.
		if (Under.radio1_exp.isSelected() == true) {
            P.C_flag = 0;
        }
		if (Under.radio_bin.isSelected() == true) {
            P.C_flag = 1;//バイナリ
        }

		if (Under.radio_prop.isSelected() == true) {
            P.C_flag = 2;
        }
		if (Under.radio_U_bin.isSelected() == true) {
            P.C_flag = 3;
        }
		if (Under.radio_adap.isSelected() == true) {
            P.C_flag = 4;
        }
		if (Under.radio_flat.isSelected() == true) {
            P.C_flag = 5;
        }
		if (Under.radio_flat_bin.isSelected() == true) {
            P.C_flag = 6;
        }

		// Each pair sits in a ButtonGroup, so at most one button of each pair is selected.
		if (radio_e1.isSelected() == true) {
            P.S_NO = 0;
        }//通常
		if (radio_e2.isSelected() == true) {
            P.S_NO = 1;
        }//確率
		if (radio_m1.isSelected() == true) {
            P.MU_NO = 0;
        }//作り直し
		if (radio_m2.isSelected() == true) {
            P.MU_NO = 1;
        }//端

	} //**************************************** END

	// 表示の自動更新

	public void Reprint() {
		// Refreshes the labels from P and detects a find; called on the event thread after each
		// generation and from push_reset.
		DecimalFormat df = new DecimalFormat();
		df.applyLocalizedPattern("#########.##");

		Result.get_value_R();

		Under.text_shikou_now.setText("" + P.SHIKOU);

		// 世代数
		Under.text_G.setText("" + P.G);
		// 評価数
		Under.text_hyouka.setText("" + P.H_COUNT);

		// 最適解更新（許容範囲以下なら達成）
		if (P.exe_ok == 2 && Math.abs(P.KOTAE - P.worst_dalvarix_R.fitness) <= P.delta_kotae) {
			Under.label_best_fit.setForeground(Color.red);

			if (P.FILE_ON == 1) {
				File1.file_dalvarix_LV();
				File1.file_evo_rate_each_LV();
				File1.file_evo_rate_each_LVsa();
			}

			if (P.find == 0)//見つかったら保存用
			{
				P.find_G = P.G;
				System.out.print("発見G:" + P.find_G);
				System.out.println("評価回数:" + P.H_COUNT);

				Result.text_find_gen.setForeground(Color.red);
				Result.text_find_gen.setText("" + P.find_G);

				log.textArea.append("G:" + P.find_G + " ");
				log.textArea.append("評価回数:" + P.H_COUNT);
				// Double division, so a hikaku_count of 0 gives infinity or NaN.
				log.textArea.append(", 進化率:" + nf.format((double) P.irekae_count / P.hikaku_count));

				log.textArea.append(", 総進化LV:" + P.irekae_count);
				log.textArea.append(", 進化LV分散:" + df.format(P.bunsan_g_c));
				log.textArea.append(", fit分散:" + df.format(P.bunsan));
				log.textArea.append(", ave_LV:" + df.format(P.ave_evo_lv));
				log.textArea.append(", max_LV:" + P.max_dalvarix_R.g_c);
				log.textArea.append(", min_LV:" + P.worst_dalvarix_R.g_c);

				if (P.C_flag == 0) {
                    log.textArea.append(", exp");
                }
				if (P.C_flag == 1) {
                    log.textArea.append(", bin");//バイナリ
                }

				if (P.C_flag == 2) {
                    log.textArea.append(", U_exp");
                }
				if (P.C_flag == 3) {
                    log.textArea.append(", U_bin");
                }
				if (P.C_flag == 4) {
                    log.textArea.append(", adap");
                }
				if (P.C_flag == 5) {
                    log.textArea.append(", flat_exp");
                }
				if (P.C_flag == 6) {
                    log.textArea.append(", flat_bin");
                }

				log.textArea.append("\n");
				//進化率矯正
				if (P.Model_NO == 0) {
                    P.find_G = (P.G + 1) * P.DALVARIX_MAX;
                }
				if (P.Model_NO == 1) {
                    P.find_G = (P.G + 1);
                }
				if (P.Model_NO == 2) {
                    P.find_G = P.total_G;
                }
				if (P.Model_NO == 3) {
                    P.find_G = P.total_G;
                }
				Result.text_find_eval.setForeground(Color.red);
				Result.text_find_eval.setText("" + P.H_COUNT);

			}
			P.find = 1;
		} else {
            Under.label_best_fit.setForeground(Color.blue);
        }

		DecimalFormat df2 = new DecimalFormat();
		df2.applyLocalizedPattern("#######.###########");
		// The label always shows worst_dalvarix_R's fitness, red while a running trial is within
		// tolerance and blue otherwise.
		Under.label_best_fit.setText("" + df2.format(P.worst_dalvarix_R.fitness));

		// worst_dalvarix_R.vector needs at least Ob entries.
		for (int i = 0; i < Ob; i++) {
			// nf uses the default locale format, which shows at most three decimals.
			Gbest_L[i].setText("" + nf.format(P.worst_dalvarix_R.vector[i]));// 小さな黒パネル
		}

	}
}
