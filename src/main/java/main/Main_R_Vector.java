/*
 * Runs a Swing front end for differential-evolution experiments whose state lives in static fields
 * of P and of the Under, Upper, Result and log panels. The constructor copies the defaults into P,
 * builds the panels and evaluates a first population. Reset (push_reset) rereads the input fields
 * and rebuilds and re-evaluates the population. Start launches a Count thread that runs one
 * generation per loop pass for the chosen model, then has Reprint refresh the display on the event
 * thread. P.exe_ok and P.G gate which buttons take effect: reset sets exe_ok to 1, Start clears
 * it, each generation sets 2, and the run's end sets 0.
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
import rde.NEW_MGG_TB_DE;
import rde.RANK_DE;
import rde.Vector_DE;
import rde.jDE;
import rde.rotate_DE;

/**
 * One instance listens to every button, the zoom scrollbar and the file checkbox, and each handler
 * tells the sources apart with equals on the event source.
 */
public class Main_R_Vector extends JFrame implements ActionListener, ItemListener, AdjustmentListener {

    /**
     * Copied into P.Ob by the constructor; it also sizes Gbest_L and the label grid, where 30
     * gives 3 rows of 10.
     */
    public int Ob = 30;
    /**
     * Startup defaults copied into P by the constructor; get_bottun_info later overwrites most of
     * them from the text fields.
     */
    public static int G_MAX_R = 20000;
    public static int H_max_R = 2000000;
    public static int DALVARIX_MAX_R = 50;
    /**
     * The cast makes the division floating point, so 70/100 gives 0.7 and not the integer 0.
     */
    public static double S_R = (double) 70 / 100;
    public static double CR_R = (double) 95 / 100;
    public static int init_KAZOKU_MAX_R = 20;
    // 変数
    public static int dalvarix_panel_on = 1;                //　集団パネル　0:しない、1:する
    public static int result_panel_on = 1;                //　集計パネル　0:しない、1:する
    public static int log_panel_on = 1;                //　ログパネル　0:しない、1:する
    // 画面の作成
    JPanel UNDER = new JPanel();
    JPanel UPPER = new JPanel();
    JPanel under_p[] = new JPanel[4];
    JPanel l_panel = new JPanel();
    /**
     * Label i shows component i of P.worst_dalvarix_R.vector after each Reprint.
     */
    Label Gbest_L[] = new Label[Ob];
    // スレッドの宣言
    Count thread = null;
    // ラベルの生成
    Label label_func = new Label("function");
    Label label_bairitsu = new Label("Ｘ200");
    // ラジオボタンによる選択
    JRadioButton radio_e1 = new JRadioButton("通常", true);
    JRadioButton radio_e2 = new JRadioButton("確率");       // 交叉用
    /**
     * group3 makes these two mutually exclusive, and get_bottun_info maps them to P.MU_NO 0 and 1.
     */
    JRadioButton radio_m1 = new JRadioButton("作り直し", true);
    JRadioButton radio_m2 = new JRadioButton("端");    // 突然変異用
    // グループで各ラジオボタンを集約
    ButtonGroup group2 = new ButtonGroup();
    ButtonGroup group3 = new ButtonGroup();
    // スクロールバーの作成
    JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 1, 0, 1, 200);
    // フォーマットの作成
    static NumberFormat nf = NumberFormat.getInstance();
    static NumberFormat nf2 = NumberFormat.getInstance();
    static DecimalFormat f = new DecimalFormat("00.00000");
    static DecimalFormat f2 = new DecimalFormat("0000.0000000");
    // 各クラスの宣言
    static Discrete_DE de = new Discrete_DE();	//	(Discrete-DE)
    static Vector_DE vde = new Vector_DE();	//	(Vector-DE)
    static Con_DE con_de = new Con_DE();		//	(De-loop-consre-mina-DE)
    static MGG_TB_DE mgg_de = new MGG_TB_DE();	//	(MGG-TB-DE)
    static NEW_MGG_TB_DE mgg_de2 = new NEW_MGG_TB_DE();	//	(NEW-MGG-TB-DE)
    static RANK_DE rank = new RANK_DE();		//	(RANK-DE)
    static jDE jde = new jDE();			//	(jDE)
    static rotate_DE rotate = new rotate_DE();	//	(Rotate-DE)
    // メインプロシージャ
    public static void main(String args[]) {

        // 関数選択コンボランダムで変更
        P.combo_set(0);
        // メインの作成
        Main_R_Vector frame = new Main_R_Vector();

        if (dalvarix_panel_on == 1) {
            // Created after the constructor has already initialised and evaluated the population;
            // closing this window also exits the program.
            frame2 = new Ind_view();
            frame2.setDefaultCloseOperation(EXIT_ON_CLOSE);
            frame2.setVisible(true);
        }

        frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
        frame.setVisible(true);

        Under.button_color();

    }
    // 変数
    public static Ind_view frame2;

    // 初期化メソッド
    static void init() {

        // 各周期用の初期化
        File1.cross_input();
        if (P.FILE_ON == 1) {
            File1.file_clear();
        }

        // The generation counters of the best and worst individuals restart at 1, not 0.
        P.max_dalvarix_R.g_c = 1;
        P.worst_dalvarix_R.g_c = 1;
        P.total_G = 0;
        // -1 marks that no solution has been found yet; Reprint stores the finding generation
        // here.
        P.find_G = -1;
        P.G = 0;
        P.irekae_count = 0;
        P.find = 0;
        P.hikaku_count = 0;

        P.H_COUNT = 0;

        P.total_CR = 0;

        // The ko_data arrays are indexed from 1 to Ob inclusive, so with Ob 30 rows 1 to 30 are
        // cleared and row 0 is left alone.
        for (int i = 1; i < P.Ob + 1; i++) {
            P.ko_data[i][0] = 0;
            P.ko_data[i][1] = 0;
            P.ko_data_total[i][0] = 0;
            P.ko_data_total[i][1] = 0;
            P.ko_data_f[i] = 0;
        }

    }

    // メインクラスの作成
    Main_R_Vector() {

        // 初期パラメータの入れ込み
        P.Ob = Ob;
        P.PROBLEM_NO = 1;

        P.G_MAX = G_MAX_R;
        P.H_max = H_max_R;

        P.DALVARIX_MAX = DALVARIX_MAX_R;
        P.S = S_R;
        P.CR = CR_R;
        P.init_KAZOKU_MAX = init_KAZOKU_MAX_R;

        // パネルの作成
        new Under();
        new Upper();
        //　ログの作成
        if (log_panel_on == 1) {
            new log();
        }

        //　集計の作成
        if (result_panel_on == 1) {
            new Result();
        }

        // px設定
        setLocation(new Point(0, 200));

        // 初期個体を保持するためのlabelの作成
        for (int i = 0; i < Ob; i++) {
            // Placeholder text until Reprint writes the vector values.
            Gbest_L[i] = new Label("           ." + i);
        }

        P.make_dalvarix_R();
        for (int i = 0; i < Ob; i++) {
            Gbest_L[i].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        }

        //　フォントの変更
        label_func.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        label_bairitsu.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_e1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_e2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_m1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_m2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));

        //　文字色の変更
        radio_e1.setForeground(new Color(68, 39, 209));
        radio_e2.setForeground(new Color(68, 39, 209));
        //　大きさの変更
        sb.setPreferredSize(new Dimension(100, 17));

        //　リスナーの設定
        Under.button_start.addActionListener(this);
        Under.button_reset1.addActionListener(this);
        Under.button_reset2.addActionListener(this);
        Under.button_stop.addActionListener(this);
        Under.button_termination.addActionListener(this);
        Under.button_trial.addActionListener(this);
        Under.button_mutant.addActionListener(this);
        sb.addAdjustmentListener(this);
        Upper.file_check.addItemListener(this);

        group3.add(radio_m1);
        group3.add(radio_m2);


        //　全体の配置
        setLayout(new BorderLayout());
        // BorderLayout holds one component per region, so the second North add replaces the first;
        // the later add to UPPER moves upper_p[0] inside UPPER.
        add("South", UNDER);
        add("North", Upper.upper_p[0]); // 最上面座標バー
        add("North", UPPER);

        // 上部座標バーの変更
        UPPER.setLayout(new GridLayout(2, 1));
        UPPER.add(Upper.upper_p[0]);
        UPPER.add(Upper.upper_p[1]);

        // 下部ボタンの変更
        Upper.upper_p[1].add(label_func);
        Upper.upper_p[1].add(P.combo_pro);
        Upper.upper_p[1].add(radio_m1);
        Upper.upper_p[1].add(radio_m2);
        Upper.upper_p[1].add(sb);
        Upper.upper_p[1].add(label_bairitsu);

        // 集団パネルの設定
        Under.u_p[2].setLayout(new GridLayout(Ob / 10, 10));
        for (int i = 0; i < Ob; i++) {
            Gbest_L[i].setPreferredSize(new Dimension(20, 15));
            Under.u_p[2].add(Gbest_L[i]);
        }

        UNDER.setLayout(new GridLayout(3, 1));
        UNDER.add(Under.u_p[0]);
        UNDER.add(Under.u_p[1]);
        UNDER.add(Under.u_p[2]);

        //　フレームのタイトル変更
        setTitle("sde3: R_DE");
        // Added without a constraint, so the drawing panel takes the content pane's centre region.
        Draw_R panel = new Draw_R();
        Container contentPane = getContentPane();
        contentPane.add(panel);

        pack();

        // 各種初期化
        de.init_pop();
        de.fit_cal();
        de.max_dalvarix_set();
        de.worst_dalvarix_set();

    }

    /**
     * Sets the zoom to the base magnification times the slider value, e.g. base 0.5 at value 4
     * gives P.mag 2.0, then repaints this frame and the individual view.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {

        JScrollBar sb = (JScrollBar) e.getSource();
        double M = Func_R.get_mag();

        P.bairitsu = sb.getValue();
        P.mag = M * sb.getValue();

        label_bairitsu.setText("Ｘ" + P.bairitsu);

        // During a run the fields are left unread, so the run keeps its parameters while zooming.
        if (thread == null || !thread.isAlive()) {
            get_bottun_info();
        }

        repaint();
        Ind_view.canvas.repaint();

    }

    /**
     * Flips P.FILE_ON on every item event from the checkbox, so it matches the box only if both
     * start in the same state.
     */
    public void itemStateChanged(ItemEvent e) {

        if (e.getSource().equals(Upper.file_check)) {
            if (P.FILE_ON == 1) {
                P.FILE_ON = 0;
            } else {
                P.FILE_ON = 1;
            }
        }
    }

    /**
     * The checks are separate ifs, so each click runs only the branch whose source matches.
     */
    public void actionPerformed(ActionEvent ae) {
        /*  ボタンの種類  */
        
        // 停止
        if (ae.getSource().equals(Under.button_stop)) {
            // Stop and Terminate are ignored while P.G is 0, which includes the first generation,
            // and after the loop has reached G_MAX.
            if (P.G_MAX != P.G && P.G != 0) {
                thread.setStop();
            }
        }

        // 終了
        if (ae.getSource().equals(Under.button_termination)) {
            if (P.G_MAX != P.G && P.G != 0) {
                thread.termination();
            }
        }

        if (ae.getSource().equals(Under.button_reset1)) {
            // Resets are accepted only when idle: no run thread is alive (G is also 0 during a run's
            // first generation), and G is 0 or the loop finished at G_MAX.
            if ((P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive())) {
                // Reset 1 sets P.Switch back to -1, while Reset 2 advances it by one before the
                // same reset.
                P.Switch = -1;
                push_reset();
            }
        }

        if (ae.getSource().equals(Under.button_reset2)) {
            if ((P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive())) {
                P.Switch++;
                push_reset();
            }
        }


        // 開始ボタン
        if (ae.getSource().equals(Under.button_start)) {

            // exe_ok follows the run cycle. A reset sets it to 1 and Start clears it to 0 before
            // launching. Each generation sets it to 2, and it returns to 0 at the end. So Start
            // works once per reset, and a second click does nothing.
            if (P.exe_ok == 1) {

                if (P.FILE_ON == 1) {
                    File1.file_clear();
                }

                Under.button_color();
                // Rereads the fields, so edits made after the last reset apply to this run.
                get_bottun_info();

                P.reset_ok = 0;
                P.exe_ok = 0;
                // A new thread each time, because a finished Thread cannot be restarted.
                thread = new Count();
                thread.start();

            }
        }
        if (ae.getSource().equals(Under.button_trial)) {
            // Toggles the view flag, shows black when on and gray when off, and repaints so the
            // drawing follows at once.
            P.TRIAL_VIEW = !P.TRIAL_VIEW;

            if (P.TRIAL_VIEW) {
                Under.button_trial.setForeground(Color.BLACK);
            } else {
                Under.button_trial.setForeground(Color.gray);
            }
            repaint();
        }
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

    // リセットボタン押した時
    public void push_reset() {

        get_bottun_info();

        //　全個体群の生成、評価
        P.f_count = 0;

        //大域的CRの変更
        P.exe = 1;

        P.reset_ok = 1;
        P.exe_ok = 1;

        P.total_reduce = 0;
        P.irekae_count = 0;

        Result.text_Best_fit.setForeground(Color.blue);
        Under.label_best_fit.setForeground(Color.black);


        P.find = 0;
        Result.text_find_eval.setText("");
        Result.text_find_gen.setText("");
        Under.label_best_fit.setText("");
        Under.text_G.setText("");

        // 初期化
        init();

        // ファイル初期化
        if (P.FILE_ON == 1) {
            File1.file_clear();
        }

        // Runs before init_pop so the new population is created for the selected function.
        Func_R.range_set();

        vde.init_pop();
        // Fitness comes before the best and worst searches, which compare the fitness values.
        de.fit_cal();
        de.max_dalvarix_set();
        de.worst_dalvarix_set();
        repaint();
        // Rewrites the component labels and result fields for the new population.
        Reprint();
        Ind_view.canvas.repaint();
        Under.button_color();

    }

    /*　テキストエリアにパラメータ表示  */
    public void textarea_print() {

        log.textArea.setForeground(Color.BLACK);

        log.textArea.append("■試行：" + P.SHIKOU + ", ");
        log.textArea.append(P.combo_pro.getSelectedItem() + ", Nd " + Ob + ",");
        log.textArea.append("モデル：" + Upper.combo_model.getSelectedItem() + ", ");
        log.textArea.append(", 個体数:" + nf.format(P.DALVARIX_MAX));
        log.textArea.append(",家族数:" + nf.format(P.KAZOKU_MAX));
        log.textArea.append(", S:" + nf.format(P.S));
        log.textArea.append(", CR:" + nf.format(P.CR)+ ", ");
    }

    /**
     * Each text field is parsed in turn, so non-numeric or empty text throws NumberFormatException
     * and leaves the fields read before it already stored in P.
     */
    public void get_bottun_info() {
        /*  テキストボックスの値の取得 */
        P.text_file = Integer.valueOf(Upper.text_file.getText());
        P.CR = Double.valueOf(Under.text_CR.getText());
        P.S = Double.valueOf(Under.text_S.getText());
        P.G_MAX = Integer.valueOf(Under.text_max_G.getText());
        P.H_max = Integer.valueOf(Under.text_max_H.getText());
        P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText());
        P.KAZOKU_MAX = Integer.valueOf(Under.text_kazoku.getText());

        // 選択している関数をメインにいれこみ
        P.Func_no = P.combo_pro.getSelectedIndex();
        P.Model_NO = Upper.combo_model.getSelectedIndex();

        // Models 2 and 3 set the same T_no, B_no and D_no, and models 0, 4 and 5 keep whatever
        // values were set before.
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

        if (P.Model_NO == 3) {
            P.T_no = 2;
            P.B_no = 1;
            P.D_no = 1;
        }

        // 終了Gボタン
        P.END = Upper.combo_end.getSelectedIndex();

        // 交叉ボタン
        if (Under.radio1_exp.isSelected()) {
            P.C_flag = 0;
        }	//　交叉用
        if (Under.radio_bin.isSelected()) {
            P.C_flag = 1;
        }
        if (Under.radio_prop.isSelected()) {
            P.C_flag = 2;
        }	//　交叉用
        if (Under.radio_U_bin.isSelected()) {
            P.C_flag = 3;
        }
        if (Under.radio_adap.isSelected()) {
            P.C_flag = 4;
        }	//　交叉用
        if (Under.radio_flat.isSelected()) {
            P.C_flag = 5;
        }	//　交叉用
        if (Under.radio_flat_bin.isSelected()) {
            P.C_flag = 6;
        }	//　交叉用


        // 選択ボタン
        P.S_NO = 0;

        // 突然変異ボタン
        if (radio_m1.isSelected()) {
            P.MU_NO = 0;
        }
        if (radio_m2.isSelected()) {
            P.MU_NO = 1;
        }
    }

    /*　再描写用 */
    public void Reprint() {

        // df shows at most 2 fraction digits and df2 at most 11.
        DecimalFormat df = new DecimalFormat();
        df.applyLocalizedPattern("#########.##");

        DecimalFormat df2 = new DecimalFormat();
        df2.applyLocalizedPattern("#######.###########");

        /*  交叉組み合わせ確率の表示  */
        Result.get_value_R();

        for (int i = 0; i < Ob; i++) {
            Gbest_L[i].setText(nf.format(P.worst_dalvarix_R.vector[i]) + "");
        }

        /*  最適解の最大世代  */
        if (P.exe_ok == 2 && Math.abs(P.KOTAE - P.worst_dalvarix_R.fitness) <= P.delta_kotae) {

            Under.label_best_fit.setForeground(Color.red);

            // These writes happen on every Reprint while the condition holds, not only the first
            // time.
            if (P.FILE_ON == 1) {
                File1.file_dalvarix_LV();
                File1.file_evo_rate_each_LV();
                File1.file_evo_rate_each_LVsa();
            }

            // Only the first find is logged, because P.find is set to 1 below.
            if (P.find == 0) {
                P.find_G = P.G;
                System.out.print("発見G:" + P.find_G);
                System.out.println("評価回数:" + P.H_COUNT);

                // 選択率標準偏差のまとめて可視化用
                File1.sentaku_bunsan();

                Result.text_find_gen.setForeground(Color.red);
                Result.text_Best_fit.setForeground(Color.red);
                Result.text_find_gen.setText(P.find_G + "");
                Result.text_Best_fit.setText(df2.format(P.worst_dalvarix_R.fitness) + "");

                log.textArea.append("G:" + P.find_G + " ");
                log.textArea.append("評価回数:" + P.H_COUNT);
                // Double division, so a hikaku_count of 0 yields NaN or infinity instead of
                // throwing.
                log.textArea.append(", 進化率:" + nf.format((double) P.irekae_count / P.hikaku_count));
                log.textArea.append(", 総進化LV:" + P.irekae_count);
                log.textArea.append(", 進化LV分散:" + df.format(P.bunsan_g_c));
                log.textArea.append(", fit分散:" + df.format(P.bunsan));
                log.textArea.append(", ave_LV:" + df.format(P.ave_evo_lv));
                log.textArea.append(", max_LV:" + P.max_dalvarix_R.g_c);
                log.textArea.append(", min_LV:" + P.worst_dalvarix_R.g_c);
                log.textArea.append(", 選択率分散:" + df2.format(P.sentaku_bunsan));

                // Same numbering as get_bottun_info's crossover buttons.
                if (P.C_flag == 0) {
                    log.textArea.append(", exp");
                }
                if (P.C_flag == 1) {
                    log.textArea.append(", bin");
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

                // わざと改行
                log.textArea.append("\n");
                if (P.Model_NO == 0) {
                    // After logging, find_G is rescaled by model. Model 0 gives (G + 1) *
                    // DALVARIX_MAX, e.g. G 9 with 50 individuals gives 500. Model 1 gives G + 1, and
                    // models 2 and 3 give total_G. Other models keep the raw G.
                    P.find_G = (P.G + 1) * P.DALVARIX_MAX;
                }
                if (P.Model_NO == 1) {
                    P.find_G = P.G + 1;
                }

                if (P.Model_NO == 2) {
                    P.find_G = P.total_G;
                }
                if (P.Model_NO == 3) {
                    P.find_G = P.total_G;
                }

                // Shows the evaluation count at the moment of the first find.
                Result.text_find_eval.setForeground(Color.red);
                Result.text_find_eval.setText(P.H_COUNT + "");

            }

            P.find = 1;		// みつかったら

        } else {
            Under.label_best_fit.setForeground(Color.blue);
        }
    }

    /* スレッド部分 */
    class Count extends Thread {

        public void run() {

            // 速度調整の生成
            int s_time = Integer.valueOf(Upper.text_speed.getText());
            long start = System.currentTimeMillis();

            // Cleared so a termination from an earlier run does not end this one at once.
            P.f_termination = false;

            System.out.println("■試行" + P.SHIKOU);
            System.out.println("** running ***** ");
            textarea_print();
            repaint();

            // 経過世代数の格納
            for (P.G = 0; P.G < P.G_MAX; P.G++) {

                P.exe_ok = 2;
                Under.button_color();

                try {
                    sleep(s_time);
                    // Pauses on this thread's monitor, which setStop also holds, so its notify
                    // wakes the loop. The pause is checked once per generation, before the model
                    // step.
                    synchronized (this) {
                        if (P.stop) {
                            wait();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // モデル選択

                // Discrete-DE
                if (P.Model_NO == 0) {
                    vde.main_discrete();
                }

                // De-loop-const-mina-DE
                if (P.Model_NO == 1) {
                    con_de.main_con();
                }

                // MGG-TB-DE
                if (P.Model_NO == 2) {
                    mgg_de.main_MGG_TB(0);
                }

                // NEW-MGG-TB-DE
                if (P.Model_NO == 3) {
                    mgg_de2.main_MGG_TB_NEW(0);
                }

                // RANK-DE
                if (P.Model_NO == 4) {
                    rank.main_rank();
                }

                // jDE
                if (P.Model_NO == 5) {
                    jde.main_jde();
                }

                //repaintメソット
                Ind_view.canvas.repaint();
                try{
                    // invokeAndWait makes Reprint finish before the checks below, so P.find
                    // already reflects this generation when END 0 is tested.
                    SwingUtilities.invokeAndWait(new Runnable(){
                        public void run() {Main_R_Vector.this.repaint();Reprint();}
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }

                // 強制終了
                if (P.f_termination) {
                    P.G = 0;
                    break;
                }

                // 表示したときにストップ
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

            }

            // みつからなかった時の改行
            if (P.find == 0) {
                log.textArea.append("\n");
            }

            // 経過時間の計算
            long stop = System.currentTimeMillis();
            // Elapsed milliseconds become minutes, e.g. 90000 ms prints 1.5.
            System.out.println(nf.format(((stop - start) / 1000.0) / 60) + " 分経過...");
            System.out.println("** end *****");
            // exe_ok 0 keeps Start inactive until a reset; SHIKOU numbers the next trial's header.
            P.exe_ok = 0;
            Under.button_color();
            P.SHIKOU++;

            // 個体群のまとめて可視化用
            if (P.FILE_ON == 1) {
                File1.file_kousa_seibun_last();
            }

        }
        // 途中停止の宣言

        synchronized public void setStop() {

            P.stop = !P.stop;

            if (P.stop == false) {
                notify();
                Under.button_stop.setText(" Stop ");
            } else {
                Under.button_stop.setText("Resume");
            }
        }

        /**
         * Sets the pause flag without changing the button text or notifying.
         */
        public void stopRun() {
            P.stop = true;
        }

        /**
         * Accepted only while a generation is running and not paused, so a paused run has to be
         * resumed before it can be terminated.
         */
        public void termination() {
            if (P.exe_ok == 2) {
                if (P.stop == false) {
                    P.f_termination = true;
                }
            }
        }
    }
}
