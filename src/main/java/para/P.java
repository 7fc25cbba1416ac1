/*
 * Holds the program's shared state as public static fields: run limits, population sizes, problem
 * grids and tables, fitness terms, best-so-far records and the individual arrays, all read and
 * written directly by other classes. Arrays sized from init_Ob, T_TATE, T_YOKO, init_DALVARIX_MAX
 * and similar fields are allocated once at class load from those fields' initial values, so
 * assigning a new size later does not resize them. The B_Dalvarix and R_Dalvarix populations and
 * the nimotsu array are instead built on demand by make_dalvarix_B, make_dalvarix_R and
 * make_nimotsu, which read their size fields at call time and replace every earlier reference.
 * nsp_seiyaku_keisan folds the F_ or t_F_ terms into three grouped totals, and the combo methods
 * append model, problem and ending labels to selection lists.
 */
package para;

import in.Upper;

import javax.swing.JComboBox;

import dalvarix.B_Dalvarix;
import dalvarix.Nimotsu;
import dalvarix.R_Dalvarix;

/**
 * Every member is static, so there is a single copy of each value per class loader, and any write
 * is seen by every reader.
 */
public class P{

    public static int G_MAX = 1000000;
    public static int H_max = 5000000;

    public static int DALVARIX_MAX = 30;
    public static double S = 0.9;

    public  static  double CR = 0.95;
    public static double ex_mu1 = 0.01;
    public static int ex_dalvarix = 30;

    public static int init_KAZOKU_MAX = 20;
    /**
     * Sets the first dimension of evo_rate_each_LV, evo_rate_each_LVsa, rank_sort, trial_vector2
     * and kaizen_fit once at class load. It also sizes the population arrays each time a
     * make_dalvarix method runs, so changing it in between gives the two groups different lengths.
     */
    public static int init_DALVARIX_MAX = 300;
    /**
     * Every per-dimension array below, such as m_vector, RANGE_D, FIXED_JIGEN and NSP_DOMAIN,
     * takes this length at class load.
     */
    public static int init_Ob = 690;//最大の次元数: Nurse の tate_b×T_YOKO = 23×30
    public static int Max_KAZOKU = 50;
    public static int SP = 5;
    public static int Ne = 25;
    public static int No = 25;
    public static int MAX_LIMIT;
    public static int V_num = 0;
    /**
     * V_num is still 0 when mutants and trials are allocated, so each of their 690 rows has length
     * zero. Raising V_num later does not lengthen them, and indexing any element throws
     * ArrayIndexOutOfBoundsException until a row is replaced.
     */
    public static double[][] mutants = new double[init_Ob][V_num];
    public static double[][] trials = new double[init_Ob][V_num];
    public static double yoko_interval = 0.4;

    public static int ELITE_DALVARIX_MAX = 0;


    public static int NSP_PROBLEM_NO = 0;

    public static double ex_same = 1;


    public static double divide_team_by_rank = 100;
    public static boolean ANIME = true;

    public static int city = 10;
    public static int tabu_list = 0;//0で非タブー
    public static int team0 = 40;
    public static int team1 = 0;
    public static int Interval = 1000;

    public static int S_flag;//スプレッドの時

    public static double low = -Math.PI / 4.0;
    public static double high = Math.PI / 4.0;

    public static int CODING = 3;
    public static int RE_CODE = 2;//1-(1)Gauss 2-(2)Glevy形式
    public static int LOOP = 2;//0なら単純 1なら20 2なら2
    public static int EX_ELITE = 1;

    public static boolean SPREAD = false;
    public static int H_omomi = 5;
    public static boolean nsp_file_input = false;

    public static boolean INIT_TABLE_SET = true;

    public static int H_hyouji = 0;
    public static int onaji_count = 0;

    /**
     * tate_b and yoko_b are read when the fields below are initialised: one_count_tate gets yoko_b
     * (30) entries, and one_count_yoko and renkin get tate_b (23).
     */
    public static int tate_b = 23;
    public static int yoko_b = 30;

    public static int T_TATE = 23;
    /**
     * T_YOKO copies yoko_b's value at class load, so a later assignment to yoko_b leaves T_YOKO at
     * 30.
     */
    public static int T_YOKO = yoko_b;

    public static int No_YASUMI = 11;
    public static int LDAY = 6;

    public static int Target_V;

    /**
     * Fixed at 30 entries by a literal, not by T_YOKO or yoko_b, so it does not follow those
     * fields.
     */
    public static double[] trial_vector_shita = new double[30];

    public static int MAX_P_RANK;
    public static int pareto_rank_sum;
    public static int PARETO_NO;
    public static int nurase_init = 0;//１でナースのランクその他設定、０でノーマル

    public static int MOKUTEKI = 0;//１で人員表作成、０で割り当て

    public static int OYA_SENTAKU = 0;//親兄弟選択

    public static double H2_0_all_best = 0;

    public static double H1_0_best = 0;

    public static double H2_0_best_till_now = 0;

    public static boolean SPREAD2 = false;

    public static double best_H1 = 0;
    public static double best_H2 = 0;
    public static double best_H3 = 0;

    public static double best0_H1 = 0;
    public static double best0_H2 = 0;
    public static double best0_H3 = 0;

    public static double best0_dist = 0;

    public static int evo_H1 = 0;
    public static int evo_H2 = 0;
    public static int evo_H3 = 0;

    public static int evo_H1_H2 = 0;
    public static int evo_H1_H3 = 0;
    public static int evo_H2_H3 = 0;
    public static int evo_H1_H2_H3 = 0;

    public static int CONDITION;//0の時最大値で1の時進化率
    public static double all_best = 0;//マルチとシングルが混ざるので注意
    public static int EX_mu_rate_rank = 4000;
    public static double[] EX_mu_rate = new double[2];

    public static String file_name;

    public static boolean change = false;

    public static int max_pareto = 6;
    public static int mini_pareto = 2;

    public static int DOMAIN_MAX = 0;

    public static int mode = 1;
    public static int mode2 = 1;

    public static double kinshi_omomi = 10;

    /**
     * S_NICHI, S_JUN, S_SHIN, one_day, init_yasumi, init_nichi, LV and TEAM each get T_YOKO (30)
     * entries. NURASE_RANK gets T_TATE (23).
     */
    public static int[] S_NICHI = new int[T_YOKO];

    public static int[] S_JUN = new int[T_YOKO];

    public static int[] S_SHIN = new int[T_YOKO];

    public static int[] one_day = new int[T_YOKO];

    /**
     * init_tablegene and init_check are 23 by 30 grids, sized from T_TATE and T_YOKO at class
     * load.
     */
    public static int[][] init_tablegene = new int[T_TATE][T_YOKO];

    public static int[] init_yasumi = new int[T_YOKO];

    public static int[] init_nichi = new int[T_YOKO];

    public static int[][] init_check = new int[T_TATE][T_YOKO];

    /**
     * 23 rows by LDAY (6) columns, independent of T_YOKO.
     */
    public static int[][] laset_tb = new int[T_TATE][LDAY];

    public static int[] LV = new int[T_YOKO];

    public static int[] TEAM = new int[T_YOKO];

    public static int[] NURASE_RANK = new int[T_TATE];


    public static int mini_LV_week = 54;
    public static int mini_LV_sat = 33;
    public static int mini_LV_holi = 28;

    public static int mini_LV_shin = 16;
    public static int mini_LV_jun = 16;

    public static int mini_t_LV_week = 20;
    public static int mini_t_LV_yasumi = 8;
    public static int mini_LV_yoru = 8;

    public static int win_team;

    public static int team0_oya_select;

    public static int team1_oya_select;


    public static int overlap_pareto;
    public static String filename;

    /**
     * These are init_Ob by init_Ob (690 by 690) and allocated at class load, so indexes must stay
     * below 690 whatever the run uses.
     */
    public static int[][] W_arry = new int[init_Ob][init_Ob];
    public static int[][] F_arry = new int[init_Ob][init_Ob];
    /**
     * niji_domain, hist_p and hist_c each have init_Ob (690) entries.
     */
    public static int[] niji_domain = new int[init_Ob];
    public static int[] hist_p = new int[init_Ob];
    public static int[] hist_c = new int[init_Ob];

    public static int MAX_NO;
    public static int kaizen_count = 0;

    public static int a = 59;
    public static int b = 60;
    public static int c = 160;
    public static int X = 2;
    public static int Y = 10;
    /**
     * Both grids are T_TATE by T_YOKO (23 by 30), the same shape as init_tablegene.
     */
    public static int[][] table_gene = new int[T_TATE][T_YOKO];
    public static int[][] table_gene_check = new int[T_TATE][T_YOKO];
    public static int TATE_H_zero = 0;
    public static int YOKO_H_zero = 0;
    public static int NURASE_SEIYAKU_COUNT = 0;

    public static int H_Direciton = 0;//日単位

    public static int jigen_count = 0;

    public static int total_w1 = 0;
    public static int total_p1 = 0;

    public static int total_w2 = 0;
    public static int total_p2 = 0;

    public static int HANTEI;
    public static double F_yoko = 0.0;
    public static double F_tate = 0.0;
    public static double F_pattern = 0.0;
    public static double F_even = 0.0;
    public static double F_kinshi = 0.0;
    public static double F_lv = 0.0;
    public static double F_beteran_shinjin = 0.0;
    public static double F_team = 0.0;

    public static double best_F1;
    public static double best_F2;
    public static double best_F3;
    public static double best_F4;
    public static double best_F5;
    public static double best_F6;
    public static double best_F7;

    public static double SEIYAKU_H1;
    public static double SEIYAKU_H2;
    public static double SEIYAKU_H3;

    public static double table_SEIYAKU_H1;
    public static double table_SEIYAKU_H2;
    public static double table_SEIYAKU_H3;

    public static double t_F_yoko = 0.0;
    public static double t_F_tate = 0.0;
    public static double t_F_pattern = 0.0;
    public static double t_F_even = 0.0;
    public static double t_F_kinshi = 0.0;
    public static double t_F_lv = 0.0;
    public static double t_F_beteran_shinjin = 0.0;
    public static double t_F_team = 0.0;


    public static double W_1 = 1;
    public static double W_2 = 1;
    public static double W_3 = 1;

    public static double all_time_mini_H1 = 100000000;
    public static int file_h_c = 0;
    public static int KAI_D;
    public static double renkin_total = 0;
    public static int[] one_count_tate = new int[yoko_b];
    public static int[] one_count_yoko = new int[tate_b];

    public static int[] renkin = new int[tate_b];

    /**
     * make_nimotsu reads this at call time, so a new value takes effect on the next call.
     */
    public static int NIMOTSU_NO = 100;

    public static int profit1;
    public static int profit2;

    public static int weight1;
    public static int weight2;

    public static int kp_total_p1;
    public static int kp_total_p2;


    public static double f1;
    public static double f2;


    public static int pareto_max = 121;

    /**
     * pareto_x and pareto_y are sized from pareto_max (121) at class load, so a later change to
     * pareto_max does not resize them.
     */
    public static int[] pareto_x = new int[pareto_max];
    public static int[] pareto_y = new int[pareto_max];


    public static int capacity1 = 2732;
    public static int capacity2 = 2753;

    public static double delta_kotae = 0.0000001;

    public static int PROBLEM_NO;

    public static int KAZOKU_MAX = 20;

    public static int KO_NO;

    public static int FIXED_D;

    /**
     * FIXED_Dimension has two entries, matching the two rows of FIXED_JIGEN2 declared further
     * down.
     */
    public static int[] FIXED_Dimension = new int[2];

    public static int reduced_child;
    public static int total_reduce = 0;

    public static int H_COUNT = 0;

    public static int exe_ok = 0;

    public static int reset_ok = 0;



    public static int END = 0;

    public static int[] rand_kai = new int[init_Ob];
    public static int over_damashi = 0;

    public static double[] FIXED_JIGEN = new double[init_Ob];

    public static double[][] FIXED_JIGEN2 = new double[2][init_Ob];

    public static int[] NSP_DOMAIN = new int[init_Ob];


    public static boolean threadSuspended = false;
    public static boolean stop = false;
    public static boolean f_termination = false;

    public static int Ob;

    public static int partition;

    public static int Switch = -1;

    public static int exe;

    public static int draw_dalvarix_size;

    public static int max_sample_num = 111;//サンプルの数
    public static int sample_mum = 56;//抽出する数


    /**
     * mixture has one row per sample (111) and 6 columns, and R is 4 by 111 by 31. Both are sized
     * from max_sample_num at class load.
     */
    public static double[][] mixture = new double[max_sample_num][6];

    public static double[][][] R = new double[4][max_sample_num][31];

    public static double GA_mu_rate;
    /**
     * Copies KAZOKU_MAX (20) when the class loads, so later changes to KAZOKU_MAX are not
     * reflected here.
     */
    public static int kazoku_max_g = KAZOKU_MAX;
    public static int find_G = 0;
    public static int total_G = 0;

    public static double evo_lv_sum = 0;

    public static double fit_sum = 0;


    public static int bairitsu = 1;
    public static double mag = 0.35;

    /**
     * Takes mag's initial 0.35, so mag_base keeps that value after mag is reassigned.
     */
    public static double mag_base = mag;

    public static double RANGE = 512;
    /**
     * One range entry per dimension (690), separate from the scalar RANGE of 512.
     */
    public static double[] RANGE_D = new double[init_Ob];

    public static int HIROSA = 0;

    public static double YOSE = 0;

    public static double KOTAE;
    public static double ave_shinka_lv = 0;

    public static int hikaku_count = 0;


    /**
     * The B_Dalvarix fields stay null until make_dalvarix_B runs, so reading them earlier throws
     * NullPointerException.
     */
    public static B_Dalvarix[] dalvarix_B;
    public static B_Dalvarix[] next_dalvarix_B;
    public static B_Dalvarix[] kazoku_dalvarix_B;
    public static B_Dalvarix max_dalvarix_B;
    public static B_Dalvarix max_kazoku_dalvarix_B;
    public static B_Dalvarix r_kazoku_dalvarix_B;
    public static B_Dalvarix worst_dalvarix_B;
    public static B_Dalvarix[] trial_dalvarix_B;
    public static B_Dalvarix worst_H1_dalvarix_B;
    public static B_Dalvarix[] E_dalvarix_B;

    /**
     * The R_Dalvarix fields stay null until make_dalvarix_R runs.
     */
    public static R_Dalvarix temp_dalvarix_R;
    public static R_Dalvarix[] dalvarix_R;
    public static R_Dalvarix[] sorted_dalvarix_R;//ソート後
    public static R_Dalvarix[] next_dalvarix_R;
    public static R_Dalvarix[] kazoku_dalvarix_R;
    public static R_Dalvarix max_dalvarix_R;
    public static R_Dalvarix max_kazoku_dalvarix_R;
    public static R_Dalvarix r_kazoku_dalvarix_R;
    public static R_Dalvarix worst_dalvarix_R;
    public static R_Dalvarix[] trial_dalvarix_R;
    public static R_Dalvarix[] mutant_dalvarix_R;

    /**
     * Null until make_nimotsu builds it.
     */
    public static Nimotsu[] nimotsu;

    /**
     * ko_data, ko_data_total and j_data are 420 by 2, and the three double arrays have 420
     * entries, all fixed at class load.
     */
    public static int[][] ko_data = new int[420][2];
    public static int[][] ko_data_total = new int[420][2];
    public static double[] ko_data_f = new double[420];

    public static double[] ko_data_dist_wariai = new double[420];
    public static double[] ko_data_f_wariai = new double[420];


    public static int[][] j_data = new int[420][2];
    public static int J;
    public static double[] wr_cross = new double[31];
    public static int hikitugi;
    /**
     * Both are init_DALVARIX_MAX by 2 (300 by 2), taken at class load rather than when the
     * populations are built.
     */
    public static double[][] evo_rate_each_LV = new double[init_DALVARIX_MAX][2];
    public static double[][] evo_rate_each_LVsa = new double[init_DALVARIX_MAX][2];

    public static int flag1 = 0;
    public static int flag2 = 0;
    public static int f_count = 0;
    public static int rank_sort[] = new int[init_DALVARIX_MAX];
    public static int m_vector[] = new int[init_Ob];
    public static double mutant[] = new double[init_Ob];
    public static int target_vector[] = new int[init_Ob];
    public static double target_vector_R[] = new double[init_Ob];
    /**
     * target_vector_MGG is 2 by 690, and trial_vector2 below is 300 by 690, holding one 690-entry
     * vector per population slot.
     */
    public static int target_vector_MGG[][] = new int[2][init_Ob];
    public static int trial_vector[] = new int[init_Ob];
    public static double trial_vector_R[] = new double[init_Ob];
    public static int trial_vector2[][] = new int[init_DALVARIX_MAX][init_Ob];
    public static int one_count_b[] = new int[init_Ob];
    public static double CITY_p[][] = new double[100][2]; //100都市を超える場合、問題だが

    public static int before_make = 0;
    public static int find = 0;
    public static int G;
    public static int max_kazoku_no;
    public static double total_kazoku_f = 0;
    public static int FILE_ON = 0;
    public static double kaizen_fit[] = new double[init_DALVARIX_MAX];
    public static int text_file = 0;
    public static double ave_evo_lv;
    public static double bunsan;
    public static double ave_fit;

    public static double ave_bit;
    public static double worst_fit;
    public static int irekae_count = 0;
    public static double bunsan_g_c;
    public static int Func_no;
    public static int Model_NO = 0;
    public static int T_no = 0;
    public static int B_no = 0;
    public static int D_no = 0;
    public static int C_flag;
    public static int S_NO;
    public static int MU_NO;
    public static int bit_differ;
    public static double seibun_bunsan = 0.0;
    public static double adap_CR = 0.0;
    public static double total_CR = 0.0;
    public static double sentaku_bunsan;

    public static int SHIKOU = 1;

    public static int TEST;

    public static boolean TRIAL_VIEW = false;

    public static boolean MUTANT_VIEW = false;

    /**
     * Created empty at class load. km_combo_set and combo_set both append to it, and addItem does
     * not check for duplicates, so a second call repeats the labels.
     */
    public static JComboBox combo_pro = new JComboBox();

    public static long pstart, pstop, pdiff;

    /**
     * Replaces any earlier array with NIMOTSU_NO fresh Nimotsu objects, 100 by default. A
     * NIMOTSU_NO of 0 gives an empty array, and a negative value throws
     * NegativeArraySizeException.
     */
    public static void make_nimotsu() {//荷物作成
        nimotsu = new Nimotsu[NIMOTSU_NO];
        for (int i = 0; i < NIMOTSU_NO; i++) {
            nimotsu[i] = new Nimotsu();
        }
    }


    /**
     * Sizes are read from init_DALVARIX_MAX at call time, unlike the arrays allocated at class load.
     * Each call replaces every array and single individual, so references taken from the old ones
     * no longer match these fields.
     */
    public static void make_dalvarix_B() {
        // make_dalvarix_R sets the same flag, so a value of 1 shows only that one of the two has
        // run, not which one.
        before_make = 1;
        dalvarix_B = new B_Dalvarix[init_DALVARIX_MAX];
        next_dalvarix_B = new B_Dalvarix[init_DALVARIX_MAX];
        kazoku_dalvarix_B = new B_Dalvarix[init_DALVARIX_MAX];
        trial_dalvarix_B = new B_Dalvarix[init_DALVARIX_MAX];

        // E_dalvarix_B has init_DALVARIX_MAX slots, but only the first ELITE_DALVARIX_MAX are filled. The
        // rest stay null, and with the default of 0 every slot is null. An ELITE_DALVARIX_MAX above
        // init_DALVARIX_MAX throws ArrayIndexOutOfBoundsException.
        E_dalvarix_B = new B_Dalvarix[init_DALVARIX_MAX];
        // Each slot gets its own new object, so no individual is shared between dalvarix_B,
        // kazoku_dalvarix_B, next_dalvarix_B and trial_dalvarix_B.
        for (int i = 0; i < init_DALVARIX_MAX; i++) {
            dalvarix_B[i] = new B_Dalvarix();
        }//人口

        for (int i = 0; i < ELITE_DALVARIX_MAX; i++) {
            E_dalvarix_B[i] = new B_Dalvarix();
        }

        for (int i = 0; i < init_DALVARIX_MAX; i++) {
            kazoku_dalvarix_B[i] = new B_Dalvarix();
        }

        for (int i = 0; i < init_DALVARIX_MAX; i++) {
            next_dalvarix_B[i] = new B_Dalvarix();
        }
        for (int i = 0; i < init_DALVARIX_MAX; i++) {
            trial_dalvarix_B[i] = new B_Dalvarix();
        }//トライアル

        // The single best, worst and family individuals are also replaced with fresh objects, so
        // values held from an earlier run are dropped.
        worst_dalvarix_B = new B_Dalvarix();
        max_dalvarix_B = new B_Dalvarix();
        max_kazoku_dalvarix_B = new B_Dalvarix();
        r_kazoku_dalvarix_B = new B_Dalvarix();
        worst_H1_dalvarix_B = new B_Dalvarix();


    }//make_dalvarix_B

    /**
     * Every slot of each array gets its own R_Dalvarix, so no nulls are left. A second call replaces
     * all of them.
     */
    public static void make_dalvarix_R() {
        before_make = 1;
        dalvarix_R = new R_Dalvarix[init_DALVARIX_MAX];
        next_dalvarix_R = new R_Dalvarix[init_DALVARIX_MAX];
        trial_dalvarix_R = new R_Dalvarix[init_DALVARIX_MAX];
        sorted_dalvarix_R = new R_Dalvarix[init_DALVARIX_MAX];
        mutant_dalvarix_R = new R_Dalvarix[init_DALVARIX_MAX];


        // The family array is sized by Max_KAZOKU (50), not by init_DALVARIX_MAX (300) like the
        // arrays above it. Indexes into it must stay below 50.
        kazoku_dalvarix_R = new R_Dalvarix[Max_KAZOKU];
        // One loop fills five arrays by the same index. This works because all five were just
        // created with init_DALVARIX_MAX slots.
        for (int i = 0; i < init_DALVARIX_MAX; i++) {
            dalvarix_R[i] = new R_Dalvarix();
            next_dalvarix_R[i] = new R_Dalvarix();
            trial_dalvarix_R[i] = new R_Dalvarix();
            sorted_dalvarix_R[i] = new R_Dalvarix();
            mutant_dalvarix_R[i] = new R_Dalvarix();
        }//人口

        for (int i = 0; i < Max_KAZOKU; i++) {
            kazoku_dalvarix_R[i] = new R_Dalvarix();
        }


        // temp_dalvarix_R exists only on the R side; make_dalvarix_B has no counterpart for it.
        worst_dalvarix_R = new R_Dalvarix();
        max_dalvarix_R = new R_Dalvarix();
        max_kazoku_dalvarix_R = new R_Dalvarix();
        r_kazoku_dalvarix_R = new R_Dalvarix();
        temp_dalvarix_R = new R_Dalvarix();

    }//make_dalvarix_R

    /**
     * A type of 0 reads the F_ terms and writes SEIYAKU_H1 to H3, a type of 1 reads the t_F_ terms
     * and writes table_SEIYAKU_H1 to H3, and any other value changes nothing.
     */
    public static void nsp_seiyaku_keisan(int type) {
        if (type == 0) {
            SEIYAKU_H1 = F_pattern + F_even;//カレンダー
            SEIYAKU_H2 = F_kinshi + F_yoko;//呪縛系
            SEIYAKU_H3 = F_beteran_shinjin + F_lv + F_team;//適合度系

            // These lines run after the three above and overwrite them, so the call leaves H1 as
            // kinshi plus yoko and H2 as pattern plus even. For example, F_kinshi 2, F_yoko 3,
            // F_pattern 1 and F_even 1 give SEIYAKU_H1 5 and SEIYAKU_H2 2. H3 is the same sum both
            // times.
            SEIYAKU_H1 = F_kinshi + F_yoko;//同時抽出
            SEIYAKU_H2 = F_pattern + F_even;//同時抽出
            SEIYAKU_H3 = F_beteran_shinjin + F_lv + F_team;//適合度系
        }

        if (type == 1) {

            table_SEIYAKU_H1 = t_F_pattern + t_F_even;//カレンダー
            table_SEIYAKU_H2 = t_F_kinshi + t_F_yoko;//呪縛系
            table_SEIYAKU_H3 = t_F_beteran_shinjin + t_F_lv + t_F_team;//適合度系

            // As in the type 0 branch, these lines replace the assignments above them, so
            // table_SEIYAKU_H1 ends as t_F_kinshi plus t_F_yoko.
            table_SEIYAKU_H1 = t_F_kinshi + t_F_yoko;//同時抽出
            table_SEIYAKU_H2 = t_F_pattern + t_F_even;//同時抽出
            table_SEIYAKU_H3 = t_F_beteran_shinjin + t_F_lv + t_F_team;//適合度系
        }

    }//nsp_seiyaku_keisan

    /**
     * Appends four model entries, numbered 0 to 3 by their comments when combo_model starts empty.
     * It also appends one problem entry, two ending entries, and three, two and two entries to
     * combo_T, combo_B and combo_D.
     */
    public static void km_combo_set() {
        Upper.combo_model.addItem("Normal DE");//0
        Upper.combo_model.addItem("\ufffd\uff7dA\ufffd\uff7d\ufffd\uff7dDE");//1
        Upper.combo_model.addItem("REAL ");//2
        Upper.combo_model.addItem("REAL auto CR");//3

        combo_pro.addItem("kubelka-Munk");

        Upper.combo_end.addItem("\ufffd\uff7d\ue053\uff6d\u9bc9\uff7f\uff7d\ufffd\uff7d\uff9c\u3091\uff7f\uff7d");
        Upper.combo_end.addItem("E_MAX\ufffd\uff7d\uff9c\u3091\uff7f\uff7d");

        Upper.combo_T.addItem("turn");
        Upper.combo_T.addItem("rand");
        Upper.combo_T.addItem("roul_E");

        Upper.combo_B.addItem("rand");
        Upper.combo_B.addItem("roul_E");

        Upper.combo_D.addItem("rand");
        Upper.combo_D.addItem("roul_E");

    }//km_combo_set()

    /**
     * A num of 0 appends only "Normal DE" to the model list, a num of 1 appends only "ABC", and
     * any other value appends no model. Every list below is filled whatever num is.
     */
    public static void combo_set(int num) {
        if (num == 0) {
            Upper.combo_model.addItem("Normal DE");//0


        }

        if (num == 1) {
            Upper.combo_model.addItem("ABC");//1
        }

        // When combo_pro starts empty, F1 lands at index 0 and each Fn at index n minus 1. If
        // km_combo_set ran first, its entry holds index 0 and every F entry shifts up by one.
        combo_pro.addItem("F1 Schwefel");
        combo_pro.addItem("F2 Ackley");
        combo_pro.addItem("F3 Rosenbrock_star");
        combo_pro.addItem("F4 Griewank");
        combo_pro.addItem("F5  Rastrigin");

        combo_pro.addItem("F6  Sphere");
        combo_pro.addItem("F7  Damashi");
        combo_pro.addItem("F8  Schaffer");
        combo_pro.addItem("F9  S_Rastrigin");
        combo_pro.addItem("F10  ill_Rosenbrock");

        combo_pro.addItem("F11  Rosenbrock_chain");
        combo_pro.addItem("F12  Ridge");

        combo_pro.addItem("F13  Cigar");
        combo_pro.addItem("F14  Rotated h-ellipsoid");
        combo_pro.addItem("F15  Bohachevsky");
        combo_pro.addItem("F16  Rotated_Rastrigin");
        combo_pro.addItem("F17  k-tablet");
        combo_pro.addItem("F18  Rotate Schwefel");
        combo_pro.addItem("F19  Rotated_S_Rastrigin");
        combo_pro.addItem("F20  Rotated_Schaffer");
        combo_pro.addItem("F21  Rotated_Griewank");


        Upper.combo_end.addItem("Find_OPT");
        Upper.combo_end.addItem("E_MAX");

        // Uses the same labels as km_combo_set, so running both methods leaves each of these lists
        // with its entries twice.
        Upper.combo_T.addItem("turn");
        Upper.combo_T.addItem("rand");
        Upper.combo_T.addItem("roul_E");

        Upper.combo_B.addItem("rand");
        Upper.combo_B.addItem("roul_E");

        Upper.combo_D.addItem("rand");
        Upper.combo_D.addItem("roul_E");


    }//combo_set()


    /**
     * Appends two model labels and two ending labels after whatever the lists already hold. It
     * does not touch combo_pro, combo_T, combo_B or combo_D.
     */
    public static void combo_set2() {

        Upper.combo_model.addItem("BDE");

        Upper.combo_model.addItem("GA");


        Upper.combo_end.addItem("Find_Opt.");
        Upper.combo_end.addItem("MAX_E");


    }//combo_set2()

}//P
