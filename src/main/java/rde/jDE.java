/*
 * Runs one generation of self-adaptive differential evolution over the population in P.dalvarix_R,
 * where a lower Func_R.Func value is kept, and then gathers statistics on that population. For
 * each individual in turn, main_jde makes it the Target and draws the trial's S and CR. It then
 * builds a mutant from three other members and crosses it with the target, repeating both steps
 * until the trial lies inside ±RANGE_D. comparing_simple_de writes the better of trial and target
 * into next_dalvarix_R, and koushin_simple_de copies that back once every target is done. The
 * static Target and hikitsugi carry the current index and the number of mutant components between
 * calls, so target_set must come before mutation and a crossover before the ko_data counters.
 */
package rde;

import file.File1;

import function.Func_R;

import para.P;

public class jDE {

	/* 差分ベクトル加算部分 */
	static int Target;
	static int p1, p2, p3;

	/* 交叉カウント */
	static int hikitsugi;

	/* 交差 1 違法値のためのカウント */
	static int over_range = 0;

	/* 平均適応度 */
	static double fit_sum = 0;

	/* 最適探索探索判別用 変数*/
	static int count1 = 0;
	static int count2 = 0;
	static int count3 = 0;

	/* jDE パラメータ */
	static double tau1 = 0.1;
	/**
	 * tau1 and tau2 are the chances, per target, that S and CR respectively are redrawn instead of
	 * inherited.
	 */
	static double tau2 = 0.1;
	/**
	 * Fu is the width of the S range, not its top: a redrawn S lies in [Fl, Fl + Fu).
	 */
	static double Fl = 0.1;
	static double Fu = 0.9;

	/***********************************/
	/********* main 部 *****************/
	/***********************************/
	public void main_jde() {

		// Donors are always read from dalvarix_R. Winning vectors go only to next_dalvarix_R, which
		// koushin_simple_de copies back after this loop, so every target in one generation sees
		// the same population.
		for (int d = 0; d < P.DALVARIX_MAX; d++) {
			/***************************************/
			/** 個体が変更されたかどうか */
			/***************************************/
			P.dalvarix_R[d].change = 0;

			/***************************************/
			/** ターゲットベクトルの設定 */
			/* その世代の個体の何番目を選択 */
			/***************************************/
			target_set(d);

			// Reads the Target index set by target_set just above; the S and CR drawn here stay
			// fixed through every retry below.
			S_CR_change2();

			// Each retry picks fresh donors and a fresh crossover but keeps this target and its
			// drawn S and CR.
			do {
				over_range = 0;

				/***************************************/
				/** 変位ベクトルの生成 */
				/***************************************/
				R_mutation();

				// C_flag 0 gives exponential crossover and 1 binomial; each sets hikitsugi to the
				// number of components taken from the mutant.
				if (P.C_flag == 0) {
					/***************************************/
					/** 交差 */
					/***************************************/
					crossover_exp();
				}
				if (P.C_flag == 1) {
					/********* ブロック二項交叉 *************/
					crossover_bin();
				}

				// Column 0 counts trials built with hikitsugi mutant components, rejected
				// out-of-range ones included; column 1, raised in comparing_simple_de, counts the
				// ones that won.
				P.ko_data[hikitsugi][0]++;
				P.ko_data_total[hikitsugi][0]++;

				/*********************************/
				/** 領域外を出たパラメータの判定 */
				/*********************************/

				/*** 領域外を出たら、探索ベクトルを作りなおし */
				over_range = over_range_hantei();
			} while (over_range == 1);

			// Raised once per target, after an in-range trial is found, so retries do not add to
			// it.
			P.H_COUNT++;

			/*******************************/
			/** DE における選択　　 */
			/*******************************/
			comparing_simple_de();

		}
		/*************************************/
		/** 更新 */
		/*************************************/
		koushin_simple_de();

		/*******************/
		/** 適応度調べ */
		/*******************/
		fit_cal();

		// These statistics rely on the fitness values fit_cal has just set; ave_shinka_lv must
		// also precede cal_bunsan_g_c, which reads its mean.
		max_mini_dalvarix_set();
		max_mini_g_c_set();
		bunsan_cal();
		ave_shinka_lv();
		cal_bunsan_g_c();
		bunsan_cal_seibun();

		if (P.FILE_ON == 1) {
			/***********************************/
			/********** ファイル出力 ***********/
			/***********************************/

			/*****************************************************************************/
			/***** file1_... ベスト個体適応度平均適応度、世代、評価回数、突然変異率の出力 *********/
			/*****************************************************************************/
			File1.file1_R();

			File1.file_kousa_seibun();

			File1.file_kousa_seibun_wain_rate();
		}

	}

	/****************************************************/
	/* 単純な差分進化：次世代選択方式の比較 */
	/****************************************************/
	static void comparing_simple_de() {
		double fu;

		double fx;

		// Only a strictly smaller value replaces the target, so on a tie the target is kept.
		fu = Func_R.Func(P.trial_vector_R);
		fx = P.dalvarix_R[Target].fitness;

		// The trial is stored in trial_dalvarix_R whether it wins or not.
		for (int j = 0; j < P.Ob; j++) {
			P.trial_dalvarix_R[Target].vector[j] = P.trial_vector_R[j];
		}

		// hikaku_count rises on every comparison and irekae_count below only on a win, so their
		// ratio is the share of trials that replaced their target.
		P.hikaku_count++;

		if (fu < fx) {
			for (int j = 0; j < P.Ob; j++) {
				P.next_dalvarix_R[Target].vector[j] = P.trial_vector_R[j];
			}

			// Only a winning trial passes its S and CR to the target. No other target reads them, so
			// they go straight into dalvarix_R, as g_c does.
			P.dalvarix_R[Target].S = P.trial_dalvarix_R[Target].S;
			P.dalvarix_R[Target].CR = P.trial_dalvarix_R[Target].CR;
			P.next_dalvarix_R[Target].fitness = fu;
			// g_c starts at 1 in init_pop and counts how often this individual was replaced by a
			// winning trial.
			P.dalvarix_R[Target].g_c++;
			P.irekae_count++;
			P.dalvarix_R[Target].change = 1;

			P.ko_data[hikitsugi][1]++;
			P.ko_data_total[hikitsugi][1]++;
			P.j_data[P.J][1]++;
			// Example: fx = 10 and fu = 4 add 6 to ko_data_f and 0.6 to ko_data_f_wariai for this
			// crossover length.
			P.ko_data_f[hikitsugi] += (fx - fu);
			P.ko_data_f_wariai[hikitsugi] += (fx - fu) / fx;

			// d_oya still measures the parent, because dalvarix_R[Target].vector is overwritten
			// only in koushin_simple_de; a distance going from 5 to 3 adds 0.4.
			double d_ko = cal_dist(P.trial_vector_R);
			double d_oya = cal_dist(P.dalvarix_R[Target].vector);
			P.ko_data_dist_wariai[hikitsugi] += (d_oya - d_ko) / d_oya;

		}

		else{
			// target_vector_R holds the values target_set copied from dalvarix_R[Target].vector.
			for (int j = 0; j < P.Ob; j++) {
				P.next_dalvarix_R[Target].vector[j] = P.target_vector_R[j];
			}

			P.next_dalvarix_R[Target].fitness = fx;
		}

	}

	/******************************/
	/* 領域外を出たパラメータの判定 */
	/*****************************/
	static int over_range_hantei() {
		// Bounds are inclusive, so a component equal to ±RANGE_D[j] is in range; the first
		// component outside stops the scan and returns 1.
		int over_f = 0;

		for (int j = 0; j < P.Ob; j++) {
			if (P.trial_vector_R[j] > P.RANGE_D[j]) {
				over_f = 1;
				break;

			}
			if (P.trial_vector_R[j] < -P.RANGE_D[j]) {
				over_f = 1;
				break;
			}
		}

		return over_f;
	}

	/*************************************/
	/*** rde6_n の場合の 領域外設定 ***********/
	/*************************************/
	static int over_range_hantei_km() {
		// Here the valid range is (0, RANGE_D[j]], so zero and negative components count as
		// outside, and every component is checked without stopping early.
		int over_f = 0;

		for (int j = 0; j < P.Ob; j++) {
			if (P.trial_vector_R[j] > P.RANGE_D[j]) {
				over_f = 1;
			}
			if (P.trial_vector_R[j] <= 0) {
				over_f = 1;
			}
		}

		return over_f;
	}

	/**
	 * Unlike S_CR_change2, it overwrites the target's own S and CR at once, before any comparison.
	 */
	static void S_CR_change() {
		double rand1 = Math.random();
		double rand2 = Math.random();
		double rand3 = Math.random();
		double rand4 = Math.random();

		if (rand2 < tau1) P.dalvarix_R[Target].S = Fl + Fu * rand1;

		if (rand4 < tau2) P.dalvarix_R[Target].CR = rand3;
	}

	static void S_CR_change2() {
		double rand1 = Math.random();
		double rand2 = Math.random();
		double rand3 = Math.random();
		double rand4 = Math.random();

		// The trial starts from the target's S and CR. With probability tau1, S is redrawn in
		// [Fl, Fl + Fu), here [0.1, 1.0). For example, rand1 = 0.5 gives 0.55. With probability
		// tau2, CR is redrawn in [0, 1).
		P.trial_dalvarix_R[Target].S = P.dalvarix_R[Target].S;
		P.trial_dalvarix_R[Target].CR = P.dalvarix_R[Target].CR;
		if (rand2 < tau1) P.trial_dalvarix_R[Target].S = Fl + Fu * rand1;

		if (rand4 < tau2) P.trial_dalvarix_R[Target].CR = rand3;
	}

	/******************************/
	/** 差分ベクトルを生成 */
	/******************************/
	static void R_mutation() {
		int i;
		// These locals hide the static p1, p2 and p3, so this method leaves the static fields as
		// they are.
		int p1, p2, p3;
		double[] sabun = new double[P.Ob];

		// Target, p1, p2 and p3 must all differ. This needs DALVARIX_MAX of at least 4, otherwise
		// these loops never end.
		do {
			p1 = (int) (Math.random() * P.DALVARIX_MAX);
		} while (p1 == Target);
		do {
			p2 = (int) (Math.random() * P.DALVARIX_MAX);
		} while (p2 == Target || p1 == p2);
		do {
			p3 = (int) (Math.random() * P.DALVARIX_MAX);
		} while (p3 == Target || p3 == p1 || p3 == p2);

		for (i = 0; i < P.Ob; i++) {
			sabun[i] = P.dalvarix_R[p2].vector[i] - P.dalvarix_R[p3].vector[i];
		}
		for (i = 0; i < P.Ob; i++) {
			// Uses the trial's S from S_CR_change2. Example: x_p1 = 1, x_p2 = 3, x_p3 = 2 and S =
			// 0.5 give 1.5 for that component.
			P.mutant[i] = P.dalvarix_R[p1].vector[i] + P.trial_dalvarix_R[Target].S * sabun[i];
			P.mutant_dalvarix_R[Target].vector[i] = P.mutant[i];
		}

		/************************************/
		/********** 変位ベクトルの番兵機能 ********/
		/***********************************/

		if (P.MU_NO == 1) {
			// With MU_NO 1 a component past a bound is pulled back inside by a random share of its
			// excess; with any other value the mutant stays as built and over_range_hantei catches
			// out-of-range trials.
			for (i = 0; i < P.Ob; i++) {
				if (P.mutant[i] > P.RANGE_D[i]) {
					// With RANGE_D = 5, mutant = 8 and random 0.5, the result is 5 - 1.5 = 3.5.
					// The lower check below sees this new value, so an excess beyond twice the
					// range can be pulled back again from the lower side.
					P.mutant[i] = P.RANGE_D[i] - (Math.random() * (P.mutant[i] - P.RANGE_D[i]));
				}
				if (P.mutant[i] < -P.RANGE_D[i]) {
					// With RANGE_D = 5, mutant = -7 and random 0.5, the result is -5 + 1 = -4.
					P.mutant[i] = -P.RANGE_D[i] + (Math.random() * (-P.RANGE_D[i] - P.mutant[i]));
				}
				// Replaces the unrepaired copy stored above, so mutant_dalvarix_R matches the
				// repaired P.mutant.
				P.mutant_dalvarix_R[Target].vector[i] = P.mutant[i];
			}

		}
	}

	/********************************************************************/
	/*************************** target vector設定 **********************/
	/********************************************************************/
	public void target_set(int d) {

		// R_mutation, both crossovers, S_CR_change2 and comparing_simple_de all read this shared
		// index.
		Target = d;

		for (int j = 0; j < P.Ob; j++) {
			P.target_vector_R[j] = P.dalvarix_R[Target].vector[j];
		}
	}

	/****************************************/
	/*****世代数の最大と最小を設定 */
	/***************************************/
	public void max_g_c_set() {
		int i;
		// Seeds with individual 0; only the g_c count is kept, not an index or vector.
		P.max_dalvarix_R.g_c = P.dalvarix_R[0].g_c;

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			if (P.dalvarix_R[i].g_c > P.max_dalvarix_R.g_c) P.max_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
		}

	}

	public void worst_g_c_set() {
		int i;
		// Same scan as max_g_c_set with the comparison reversed, giving the smallest g_c.
		P.worst_dalvarix_R.g_c = P.dalvarix_R[0].g_c;

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			if (P.dalvarix_R[i].g_c < P.worst_dalvarix_R.g_c) P.worst_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
		}
	}

	/*********************************************************************************/
	/************* 探索パラメータ交叉部分の要素を決める部分 **********************************/
	/********************************************************************************/
	public void crossover_exp() {
		double rand = 0;
		int i, j, l;

		rand = Math.random();

		// The start index lies in [0, Ob); P.J keeps it so comparing_simple_de can credit a win to
		// the same index in j_data column 1.
		j = (int) (Math.random() * P.Ob);
		P.J = j;

		P.j_data[P.J][0]++;

		for (i = 0; i < P.Ob; i++) {
			P.trial_vector_R[i] = P.target_vector_R[i];
		}
		l = 0;

		// At least one component is always copied. Example with Ob = 5, start 3 and CR = 0.5:
		// draws 0.2 then 0.7 copy indices 3 and 4 and stop, so hikitsugi is 2. Copying wraps from
		// Ob - 1 to 0 and never exceeds Ob components.
		do {
			rand = Math.random();
			/******************** 交差点の移動 *********************/
			P.trial_vector_R[j] = P.mutant[j];
			j = (j + 1) % P.Ob;

			l++;
		} while ((l < P.Ob) && (rand < P.trial_dalvarix_R[Target].CR));

		hikitsugi = l;

	}

	/*************************************************************************************/
	/* trial vectorの生成 */
	/*************************************************************************************/
	public void crossover_vector() {
		int i;
		double rand;
		double randd;
		double sa;

		rand = Math.random();

		// randd is 0 or 1 with equal chance and picks the direction.
		randd = (int) (Math.random() * 2);

		// One rand scales every component. With randd 0 the trial lies between target and mutant;
		// with 1 it lies on the far side of the target. Example: target 2, mutant 4 and rand 0.25
		// give 2.5 or 1.5. hikitsugi is not set here.
		for (i = 0; i < P.Ob; i++) {
			sa = P.mutant[i] - P.target_vector_R[i];

			if (randd == 0) P.trial_vector_R[i] = P.target_vector_R[i] + rand * sa;

			else
				P.trial_vector_R[i] = P.target_vector_R[i] - rand * sa;
		}

	}

	/***********************************************************************/
	/************* 整数型 両端ブロック交差 *******************/
	/**********************************************************************/
	public void crossover_flat() {
		int i, j, max, l;

		/********* 交差開始点の設定 ************/
		j = (int) (Math.random() * P.Ob);

		/********* 交差長さの設定 *************/
		/*********　交差始点からどれだけ交差を続けるか ***********/
		max = (int) (Math.random() * P.Ob) + 1;

		for (i = 0; i < P.Ob; i++) {
			P.trial_vector_R[i] = P.target_vector_R[i];
		}

		/*********** 始点と終点の交差 ************/
		l = 0;

		// max is in [1, Ob], so hikitsugi ends in that range; unlike crossover_exp the length does
		// not depend on CR.
		for (i = 0; i < max; i++) {
			P.trial_vector_R[j] = P.mutant[j];
			j = (j + 1) % P.Ob;
			l++;
		}
		hikitsugi = l;

	}

	/**********************************************/
	/********* ブロック交叉 ************************/
	/*********************************************/
	public void crossover_exp1() {
		int i, j, l, k;
		double first_rand;

		k = 0;
		// When first_rand exceeds 0.5 a shorter block is drawn; otherwise every component comes
		// from the mutant.
		first_rand = Math.random();

		/********* 交差開始点の設定 ************/
		j = (int) (Math.random() * P.Ob);

		for (i = 0; i < P.Ob; i++) {
			P.trial_vector_R[i] = P.target_vector_R[i];
		}

		/********* 該当する始点と終点を全変数交差した場合は、 **********/
		/******** もう一度 発生させる ********/

		if (first_rand > 0.5) {
			// Uses the global P.CR, not the target's own CR. A draw that reaches all Ob components
			// is discarded, so l ends in [1, Ob - 1]; this needs Ob of at least 2 and P.CR below
			// 1, otherwise the loop never ends.
			do {
				l = 0;
				double rand;

				do {
					rand = Math.random();
					// j also moves during these draws, discarded ones included, so the block
					// starts where the last draw stopped, not at the first j.
					j = (j + 1) % P.Ob;
					l++;

				} while ((l < P.Ob) && (rand < P.CR));

			} while (l == P.Ob);

		} else
			l = P.Ob;

		/*********** 始点と終点の交差 ************/
		for (i = 0; i < l; i++) {
			P.trial_vector_R[j] = P.mutant[j];
			j = (j + 1) % P.Ob;
			k++;
		}

		hikitsugi = k;

	}

	/*********ブロック二項交叉 */
	public void crossover_bin() {
		int j, l;
		double rand = 0;

		l = 0;
		int jr;

		// Index jr always comes from the mutant, so hikitsugi is in [1, Ob].
		jr = (int) (Math.random() * P.Ob);

		for (j = 0; j < P.Ob; j++) {

			rand = Math.random();

			// The test uses <=, so with CR = 0 only jr is copied. Example: Ob = 4, CR = 0.5, draws
			// 0.1, 0.9, 0.6, 0.3 and jr = 2 copy indices 0, 2 and 3, giving hikitsugi 3.
			if ((rand <= P.trial_dalvarix_R[Target].CR) || (j == jr)) {
				l++;
				P.trial_vector_R[j] = P.mutant[j];
			} else {
				P.trial_vector_R[j] = P.target_vector_R[j];
			}

		}

		hikitsugi = l;
	}

	/******************************/
	/********* 適応度調べ **********/
	/*****************************/

	/************************************/
	/********** 最大個体設定 **********/
	/************************************/
	public void max_dalvarix_set() {
		int i, j;
		// Keeps the highest fitness value, the poorest under the selection in comparing_simple_de;
		// ties keep the lowest index.
		P.max_dalvarix_R.fitness = P.dalvarix_R[0].fitness;

		for (j = 0; j < P.Ob; j++) {
			P.max_dalvarix_R.vector[j] = P.dalvarix_R[0].vector[j];
		}

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			if (P.dalvarix_R[i].fitness > P.max_dalvarix_R.fitness) {
				P.max_dalvarix_R.fitness = P.dalvarix_R[i].fitness;

				for (j = 0; j < P.Ob; j++) {
					P.max_dalvarix_R.vector[j] = P.dalvarix_R[i].vector[j];
				}
			}
		}
	}

	/************************************/
	/******** 最大個体、最悪個体設定*******/
	/************************************/
	public void max_mini_g_c_set() {
		int i;

		int a0, a1, min, max;
		a0 = P.dalvarix_R[0].g_c;
		a1 = P.dalvarix_R[1].g_c;

		if (a0 > a1) {
			max = a0;
			min = a1;
		} else {
			max = a1;
			min = a0;
		}

		// The first pair (0,1) seeds max and min, and the rest is scanned in pairs. Starting at 2
		// - (DALVARIX_MAX & 1) keeps i + 1 in bounds: with 4 individuals the pairs are (2,3); with 5
		// the start is 1, giving (1,2),(3,4), and index 1 is checked again harmlessly. At least
		// two individuals are needed.
		for (i = 2 - (P.DALVARIX_MAX & 1); i < P.DALVARIX_MAX; i += 2) {
			a0 = P.dalvarix_R[i].g_c;
			a1 = P.dalvarix_R[i + 1].g_c;

			// Each pair costs three comparisons: the larger of the two is tested only against max
			// and the smaller only against min.
			if (a0 > a1) {
				if (a0 > max) max = a0;
				if (a1 < min) min = a1;
			} else {
				if (a0 < min) min = a0;
				if (a1 > max) max = a1;
			}
		}
		P.max_dalvarix_R.g_c = max;
		P.worst_dalvarix_R.g_c = min;
	}

	/*******************************/
	/*****  最大個体、最悪個体設定 *****/
	/*******************************/
	public void max_mini_dalvarix_set() {
		int i, j;
		int min_no = 0;
		int max_no = 0;

		double a0, a1, min, max;
		a0 = P.dalvarix_R[0].fitness;
		a1 = P.dalvarix_R[1].fitness;

		// Same pairwise scan as max_mini_g_c_set, also tracking indices; strict comparisons keep
		// the index found first on equal values.
		if (a0 > a1) {
			max_no = 0;
			max = a0;
			min_no = 1;
			min = a1;
		} else {
			max_no = 1;
			max = a1;
			min_no = 0;
			min = a0;
		}

		for (i = 2 - (P.DALVARIX_MAX & 1); i < P.DALVARIX_MAX; i += 2) {
			a0 = P.dalvarix_R[i].fitness;
			a1 = P.dalvarix_R[i + 1].fitness;

			if (a0 > a1) {
				if (a0 > max) {
					max_no = i;
					max = a0;
				}
				if (a1 < min) {
					min_no = i + 1;
					min = a1;
				}
			} else {
				if (a0 < min) {
					min_no = i;
					min = a0;
				}
				if (a1 > max) {
					max_no = i + 1;
					max = a1;
				}
			}
		}
		// Only fitness and vector are set here; S, CR and g_c of max_dalvarix_R and
		// worst_dalvarix_R are left as they were.
		P.max_dalvarix_R.fitness = max;
		P.worst_dalvarix_R.fitness = min;

		for (j = 0; j < P.Ob; j++) {
			P.worst_dalvarix_R.vector[j] = P.dalvarix_R[min_no].vector[j];
			P.max_dalvarix_R.vector[j] = P.dalvarix_R[max_no].vector[j];
		}
	}

	/*************************************/
	/***** 平均進化レベル *******************/
	/*************************************/
	public void ave_shinka_lv() {
		int i;

		// Mean of g_c, which starts at 1 and rises by one on each win.
		P.ave_evo_lv = 0;

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			P.ave_evo_lv += P.dalvarix_R[i].g_c;
		}
		P.ave_evo_lv /= P.DALVARIX_MAX;

	}

	/**************************************/
	/***** 分散調整　********************/
	/**************************************/
	public void bunsan_cal() {
		int i;
		double b = 0;

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			// Example: fitness 2 and 4 with mean 3 give (1 + 1) / 2 = 1.
			b += Math.pow((P.ave_fit - P.dalvarix_R[i].fitness), 2);
		}

		// This is the population variance: the division is by DALVARIX_MAX, not DALVARIX_MAX - 1. It
		// uses ave_fit, so fit_cal must run first.
		b /= P.DALVARIX_MAX;
		P.bunsan = b;

	}

	/*********************************************/
	/*** 成分の分散調査 ***************************/
	/********************************************/
	public void bunsan_cal_seibun() {
		int i;

		double b, total, ave;
		b = total = 0;

		// Only component 0 is measured; values 1 and 3 give mean 2 and variance 1.
		for (i = 0; i < P.DALVARIX_MAX; i++) {
			total += P.dalvarix_R[i].vector[0];
		}
		ave = total / P.DALVARIX_MAX;

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			b += Math.pow((ave - P.dalvarix_R[i].vector[0]), 2);
		}

		b /= P.DALVARIX_MAX;
		P.seibun_bunsan = b;
	}

	/*************************************/
	/**** 進化レベルの分散  **************/
	/*************************************/
	public void cal_bunsan_g_c() {
		int i;
		double b = 0;

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			// Example: g_c values 1 and 3 give mean 2 and variance 1.
			b += Math.pow((P.ave_evo_lv - P.dalvarix_R[i].g_c), 2);
		}

		b /= P.DALVARIX_MAX;
		P.bunsan_g_c = b;
	}

	static double cal_dist(double[] arry) {
		double d = 0;
		double s = 0;

		// Distance is taken from the point whose components all equal s: 1 when Func_no is 2,
		// otherwise the origin. Example: Ob = 2, arry = (4, 5) and s = 1 give sqrt(9 + 16) = 5.
		if (P.Func_no == 2) {
			s = 1;
		}
		for (int j = 0; j < P.Ob; j++) {
			double f = arry[j] - s;
			d += Math.pow(f, 2);
		}
		d = Math.sqrt(d);
		return d;
	}

	/***********************************/
	/********* 最悪個体設定 ***********/
	/**********************************/
	public void worst_dalvarix_set() {
		int i, j;
		// Mirror of max_dalvarix_set: keeps the lowest fitness and its vector, the earliest index
		// on ties.
		P.worst_dalvarix_R.fitness = P.dalvarix_R[0].fitness;

		for (j = 0; j < P.Ob; j++) {
			P.worst_dalvarix_R.vector[j] = P.dalvarix_R[0].vector[j];
		}

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			if (P.dalvarix_R[i].fitness < P.worst_dalvarix_R.fitness) {
				P.worst_dalvarix_R.fitness = P.dalvarix_R[i].fitness;

				for (j = 0; j < P.Ob; j++) {
					P.worst_dalvarix_R.vector[j] = P.dalvarix_R[i].vector[j];
				}
			}
		}
	}

	/***********************************************************************/
	/************************ 初期集団部分 **********************************/
	/***********************************************************************/

	public void init_pop() {
		int i, j;
		int f;
		double k;

		// Clears the per-length statistics in rows 0 to 419 before a run; ko_data itself is not
		// cleared here.
		for (int bbb = 0; bbb < 420; bbb++) {
			P.ko_data_f[bbb] = 0;
			P.ko_data_f_wariai[bbb] = 0;
			P.ko_data_dist_wariai[bbb] = 0;
			P.ko_data_total[bbb][0] = 0;
			P.ko_data_total[bbb][1] = 0;
		}

		/******* 最大世代数の初期化とSの初期化 *********/

		P.evo_lv_sum = 0;
		for (i = 0; i < P.DALVARIX_MAX; i++) {
			P.dalvarix_R[i].g_c = 1;
			P.dalvarix_R[i].change = 0;
			P.dalvarix_R[i].eval = 0;

			// evo_lv_sum ends equal to DALVARIX_MAX, since each g_c starts at 1.
			P.evo_lv_sum += P.dalvarix_R[i].g_c;
			// The same ranges S_CR_change2 uses: S in [0.1, 1.0), CR in [0, 1).
			P.dalvarix_R[i].S = Fl + Fu * Math.random();
			P.dalvarix_R[i].CR = Math.random();

			// Only the first init_Ob components are set; the rest keep whatever they held.
			for (j = 0; j < P.init_Ob; j++) {

				/*********　初期値のランダム設定 **************/
				f = (int) (Math.random() * 2);
				k = Math.random();

				// f picks the sign, so this default lies in (-RANGE_D[j], RANGE_D[j]); the checks
				// below overwrite it in order, and the last one that matches wins.
				if (f == 0) P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j];

				if (f == 1) P.dalvarix_R[i].vector[j] = (-k) * P.RANGE_D[j];

				// For Func_no -1 the value stays in [0, RANGE_D[j]).
				if (P.Func_no == -1) {
					P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j];
				}

				// For any Switch of zero or more, one of these four cases matches and sets k *
				// RANGE_D[j] / HIROSA - YOSE; k = 0.4, RANGE_D = 5, HIROSA = 2 and YOSE = 1 give
				// 0. A negative Switch leaves a negative remainder, so none match.
				if (P.Switch % 4 == 0) {
					P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;
				}

				if (P.Switch % 4 == 1) {
					P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;
				}

				if (P.Switch % 4 == 2) {
					P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;
				}

				if (P.Switch % 4 == 3) {
					P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;
					// Runs on every j, so component 0 ends with the k and RANGE_D of the last j,
					// shifted by +YOSE instead of -YOSE.
					P.dalvarix_R[i].vector[0] = k * P.RANGE_D[j] / P.HIROSA + P.YOSE;
				}
			}
		}
	}

	public void fit_cal() {
		int i;

		P.ave_fit = 0;

		// When exe_ok is 2 nothing is evaluated and the fitness copied in by koushin_simple_de is
		// only averaged; otherwise every individual is evaluated again.
		if (P.exe_ok != 2) {
			for (i = 0; i < P.DALVARIX_MAX; i++) {
				P.Target_V = 1;
				P.dalvarix_R[i].fitness = Func_R.Func(P.dalvarix_R[i].vector);
			}
		}

		for (i = 0; i < P.DALVARIX_MAX; i++) {
			P.ave_fit += P.dalvarix_R[i].fitness;
		}

		P.ave_fit /= P.DALVARIX_MAX;
	}

	/**************************************/
	/** 単純な差分進化：次世代の情報を母集団へ */
	/**************************************/
	static void koushin_simple_de() {
		// Only vector and fitness are copied, since S, CR and g_c were already written to
		// dalvarix_R during selection.
		for (int d = 0; d < P.DALVARIX_MAX; d++) {
			for (int j = 0; j < P.Ob; j++) {
				P.dalvarix_R[d].vector[j] = P.next_dalvarix_R[d].vector[j];
			}
			P.dalvarix_R[d].fitness = P.next_dalvarix_R[d].fitness;
		}

	}
}
