/*
 * Runs one generation step of a binary differential evolution over the shared population
 * P.dalvarix_B. main_con picks a target, then a base p1, then a difference pair p2, p3, all held
 * in the shared fields Target, p1, p2 and p3, and each later pick excludes the earlier ones.
 * B_mutation_con flips base bits where p2 and p3 differ, crossover builds P.trial_vector, and the
 * comparison step writes the trial over the target when it wins. Each winning replacement raises
 * P.irekae_count and the target's g_c, and g_c drives the evolution-count roulettes of later
 * steps.
 */
package bde;

import file.File1;

import function.Func_B;

import para.P;

public class Con_DE extends Discrete_DE {

	public void main_con() {

		// The roulettes below divide by P.fit_sum and P.evo_lv_sum, so both are summed first.
		cal_sum_fit();

		// ベクトルの変異（突然変異ベクトルの生成）

		// ターゲットの設定
		if (P.T_no == 0) {
			target_set_turn();
		}
		if (P.T_no == 1) {
			target_set_rand();
		}
		if (P.T_no == 2) {
			target_set_roul_fit();
		}
		if (P.T_no == 3) {
			target_set_roul_elv();
		}

		// ベースの設定
		if (P.B_no == 0) {
			base_set_rand();
		}
		if (P.B_no == 1) {
			base_set_roul_fit();
		}
		if (P.B_no == 2) {
			base_set_roul_elv();
		}

		// 差分ベクトルの設定
		if (P.D_no == 0) {
			sabun_set_rand();
		}
		if (P.D_no == 1) {
			sabun_set_roul_fit();
		}
		if (P.D_no == 2) {
			sabun_set_roul_elv();
		}

		// 突然変異ベクトルの生成
		B_mutation_con();

		// ベクトルの交叉
		if (P.C_flag == 0) {
			crossover_exp();
		}
		// C_flag 1 and 2 both give binomial crossover, and -1 skips crossover.
		if (P.C_flag == 1) {
			crossover_bin();
		}
		if (P.C_flag == 2) {
			crossover_bin();
		}
		if (P.C_flag == -1) {
			crossover_no();
		}

		// 親個体と子個体の比較
		P.H_COUNT++;
		// Func_no 4 takes the comparison based on the separate penalty parts; every other function
		// compares the single objective value.
		if (P.Func_no == 4) {
			nsp_comparing_con();
		} else {
			comparing_con();
		}

		nsp_fixed_jigen_check();

		// Statistics are refreshed after the replacement, so the best, worst and g_c extremes
		// include this step's change before the file is written.
		fit_cal_all();
		bit_cal_all();
		max_dalvarix_set();
		worst_dalvarix_set();

		max_g_c_set();
		worst_g_c_set();

		if (FILE_ON == 1) {
			File1.file1();
		}
	}

	// バイナリ変異を行う
	public void B_mutation_con() {

		// sabun holds the bit difference of p2 and p3: 1 where they differ and 0 where they are
		// equal.
		int[] sabun = new int[Ob];

		int zero_c = 0;

		// 二点間のビットがすべて一致するかどうかの判定
		for (int j = 0; j < Ob; j++) {
			if (P.dalvarix_B[p2].vector[j] == P.dalvarix_B[p3].vector[j]) {
				sabun[j] = 0;
			} else {
				sabun[j] = 1;
			}
		}

		for (int j = 0; j < Ob; j++) {
			if (sabun[j] == 1) {
				zero_c = 1;
			}
		}

		// When no bit differs, the mutant equals the base, and sabun_zero counts how often that
		// happens.
		if (zero_c == 0) {
			sabun_zero++;
		}

		// 差分ベクトルの作成
		for (int j = 0; j < Ob; j++) {
			double d = Math.random();

			// Each differing bit survives with probability CR; with CR 0.3, about 7 of 10
			// differing bits are dropped.
			if (d > CR && sabun[j] == 1) {
				sabun[j] = 0;
			}
		}

		// 一次元の可変性

		for (int j = 0; j < Ob; j++) {
			// Values above 1 are copied unchanged, while bits 0 and 1 are XORed with sabun; for
			// example, base 1 with sabun 1 gives (1+1)%2 = 0.
			if (P.dalvarix_B[p1].vector[j] > 1) {
				P.m_vector[j] = P.dalvarix_B[p1].vector[j];
			}

			else {
				P.m_vector[j] = (sabun[j] + P.dalvarix_B[p1].vector[j]) % 2;
			}
		}
	}

	/**
	 * Roulette over the weights fitness+1: the running sum divided by P.fit_sum is compared with a
	 * uniform f, and the first index that reaches f wins. With fitnesses 0, 1 and 2 and P.fit_sum
	 * 6, f 0.4 passes 1/6 and then 3/6, so index 1 is picked. If no ratio reaches f, r stays 0.
	 */
	public void target_set_roul_fit() {
		double sum = 0;
		double H = 0;
		int r = 0;
		double f = Math.random();

		sum = 0;
		for (int j = 0; j < DALVARIX_MAX; j += 1) {
			sum += P.dalvarix_B[j].fitness + 1;
			H = sum / P.fit_sum;
			if (H >= f) {
				r = j;
				break;
			}
		}

		Target = r;

		for (int j = 0; j < Ob; j++) {
			P.target_vector[j] = P.dalvarix_B[Target].vector[j];
		}

	}

	/**
	 * The same roulette weighted by g_c over P.evo_lv_sum, so individuals that were replaced more
	 * often are picked more often.
	 */
	public void target_set_roul_elv() {
		double sum = 0;
		double H = 0;
		int r = 0;
		double f = Math.random();

		sum = 0;
		for (int j = 0; j < DALVARIX_MAX; j += 1) {
			sum += P.dalvarix_B[j].g_c;
			H = sum / P.evo_lv_sum;
			if (H >= f) {
				r = j;
				break;
			}
		}

		Target = r;

		for (int j = 0; j < Ob; j++) {
			P.target_vector[j] = P.dalvarix_B[Target].vector[j];
		}

	}

	/**
	 * The weight MAX_P_RANK - rank + 1 favours low ranks: with MAX_P_RANK 3, rank 1 weighs 3 and
	 * rank 3 weighs 1.
	 */
	public void target_set_roul_pareto() {
		double sum = 0;
		double H = 0;
		int r = 0;
		double f = Math.random();

		sum = 0;
		for (int j = 0; j < DALVARIX_MAX; j += 1) {
			sum += P.MAX_P_RANK - P.dalvarix_B[j].rank + 1;
			H = sum / P.pareto_rank_sum;
			if (H >= f) {
				r = j;
				break;
			}
		}

		Target = r;

		for (int j = 0; j < Ob; j++) {
			P.target_vector[j] = P.dalvarix_B[Target].vector[j];
		}

	}

	public void target_set_turn() {
		// Round-robin over generations: G 13 with DALVARIX_MAX 10 picks individual 3.
		Target = P.G % DALVARIX_MAX;

		for (int j = 0; j < Ob; j++) {
			P.target_vector[j] = P.dalvarix_B[Target].vector[j];
		}

	}

	public void target_set_rand() {
		Target = (int) (Math.random() * DALVARIX_MAX);

		for (int j = 0; j < Ob; j++) {
			P.target_vector[j] = P.dalvarix_B[Target].vector[j];
		}

	}

	public void base_set_rand() {

		// Redraws until p1 differs from Target, so DALVARIX_MAX must be at least 2 or this never
		// ends.
		do {
			p1 = (int) (Math.random() * DALVARIX_MAX);
		} while (p1 == Target);

	}

	// フィットネス(評価値)を候補にしたルーレット選択
	public void base_set_roul_fit() {
		double sum = 0;
		double H = 0;
		int r = 0;

		// The whole roulette is redrawn until the pick differs from Target, so this can take many
		// tries if Target holds most of the weight.
		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.dalvarix_B[j].fitness + 1;
				H = sum / P.fit_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p1 = r;

		} while (p1 == Target);

	}

	public void base_set_roul_elv() {
		double sum = 0;
		double H = 0;
		int r = 0;

		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.dalvarix_B[j].g_c;
				H = sum / P.evo_lv_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p1 = r;

		} while (p1 == Target);

	}

	@Override
	public void base_set_roul_pareto() {
		double sum = 0;
		double H = 0;
		int r = 0;

		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.MAX_P_RANK - P.dalvarix_B[j].rank + 1;
				H = sum / P.pareto_rank_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p1 = r;

		} while (p1 == Target);

	}

	public void sabun_set_rand() {

		// p2 must differ from Target and p1, and p3 from all three, so at least four individuals
		// are needed or the second loop never ends.
		do {
			p2 = (int) (Math.random() * DALVARIX_MAX);

		} while (p2 == Target || p1 == p2);

		do {
			p3 = (int) (Math.random() * DALVARIX_MAX);

		} while (p3 == Target || p3 == p1 || p3 == p2);

	}

	// 評価値を候補にしたルーレット選択
	public void sabun_set_roul_fit() {
		double sum = 0;
		double H = 0;
		int r = 0;

		// Two roulette draws with rejection yield four distinct indices, as in sabun_set_rand.
		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.dalvarix_B[j].fitness + 1;
				H = sum / P.fit_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p2 = r;

		} while (p2 == Target || p1 == p2);

		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.dalvarix_B[j].fitness + 1;
				H = sum / P.fit_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p3 = r;

		} while (p3 == Target || p3 == p1 || p3 == p2);

	}

	// 進化回数を候補にしたルーレット選択
	public void sabun_set_roul_elv() {
		double sum = 0;
		double H = 0;
		int r = 0;

		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.dalvarix_B[j].g_c;
				H = sum / P.evo_lv_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p2 = r;

		} while (p2 == Target || p1 == p2);

		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.dalvarix_B[j].g_c;
				H = sum / P.evo_lv_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p3 = r;

		} while (p3 == Target || p3 == p1 || p3 == p2);

	}

	// ランクを候補にしたルーレット選択
	@Override
	public void sabun_set_roul_pareto() {
		double sum = 0;
		double H = 0;
		int r = 0;

		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.MAX_P_RANK - P.dalvarix_B[j].rank + 1;
				H = sum / P.pareto_rank_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p2 = r;

		} while (p2 == Target || p1 == p2);

		do {
			double f = Math.random();

			sum = 0;
			for (int j = 0; j < DALVARIX_MAX; j += 1) {
				sum += P.MAX_P_RANK - P.dalvarix_B[j].rank + 1;
				H = sum / P.pareto_rank_sum;
				if (H >= f) {
					r = j;
					break;
				}
			}

			p3 = r;

		} while (p3 == Target || p3 == p1 || p3 == p2);

	}

	// 子個体の評価を行う
	public void nsp_comparing_con() {

		double fu = 0;
		double fx = 0;
		int d = 0;

		// トライアルベクトルの目的関数値
		fu = Func_B.Func(P.trial_vector);

		// P.F_tate, P.F_yoko and the penalty sums are read right after each Func_B.Func call and
		// before the next one, so each triple belongs to the vector just evaluated.
		trial_H1 = P.F_tate;

		trial_H2 = P.F_yoko;

		trial_H3 = P.F_pattern + P.F_even + P.F_kinshi;

		// ターゲットベクトルの目的関数値
		fx = Func_B.Func(P.target_vector);

		target_H1 = P.F_tate;

		target_H2 = P.F_yoko;

		target_H3 = P.F_pattern + P.F_even + P.F_kinshi;

		int f = (int) (Math.random() * 2.0);
		// A target with rank -1 accepts the trial by a parity rule: an odd Target needs H1 lower
		// and H2 higher, and an even Target needs both lower.
		if (P.dalvarix_B[Target].rank == -1) {
			f = (int) (Math.random() * 2);

			if (Target % 2 == 1) {

				if (trial_H1 < target_H1 && trial_H2 > target_H2) {
					d = 1;
				}
			}

			else if (Target % 2 == 2) {

				if (trial_H1 > target_H1 && trial_H2 < target_H2) {
					d = 1;
				}
			}

			else {
				if (trial_H1 < target_H1 && trial_H2 < target_H2) {
					d = 1;
				}
			}
		}

		else {
			// Otherwise f runs from 0 to 9, so in 9 of 10 cases only H1 decides and in 1 of 10
			// only H2, with acceptance on a strictly lower value.
			f = (int) (Math.random() * 10.0);
			if (f <= 8) {
				if (trial_H1 < target_H1) {
					d = 1;
				}
			}

			if (f > 8) {
				if (trial_H2 < target_H2) {
					d = 1;
				}
			}

		}

		P.bit_differ += bit_sa();

		for (int j = 0; j < Ob; j++) {
			// GAP adds up the absolute element differences between the stored target and the
			// trial, which for 0/1 vectors is the number of differing bits.
			GAP += Math.abs(P.dalvarix_B[Target].vector[j] - P.trial_vector[j]);
		}

		P.hikaku_count++;

		// With KAI_D 0, d decides and the target slot is rewritten either way, with the trial or
		// with the saved target_vector; with KAI_D 1, the larger raw objective wins.
		if (P.KAI_D == 0) {
			if (d == 1) {
				for (int j = 0; j < Ob; j++) {
					P.dalvarix_B[Target].vector[j] = P.trial_vector[j];
				}

				// Replacements are counted and credited to the target's g_c only while P.find is
				// 0.
				if (P.find == 0) {

					P.irekae_count++;
					P.dalvarix_B[Target].g_c++;

				}

			} else {
				for (int j = 0; j < Ob; j++) {
					P.dalvarix_B[Target].vector[j] = P.target_vector[j];
				}
			}
		}

		if (P.KAI_D == 1) {
			if (fu > fx) {
				for (int j = 0; j < Ob; j++) {
					P.dalvarix_B[Target].vector[j] = P.trial_vector[j];
				}

				if (P.find == 0) {

					P.irekae_count++;
					P.dalvarix_B[Target].g_c++;

				}

			}

			else {
				for (int j = 0; j < Ob; j++) {
					P.dalvarix_B[Target].vector[j] = P.target_vector[j];
				}
			}
		}
	}

	public void comparing_con() {

		double fu = 0;
		double fx = 0;

		// トライアルベクトルの目的関数値
		fu = Func_B.Func(P.trial_vector);

		// ターゲットベクトルの目的関数値
		fx = Func_B.Func(P.target_vector);

		P.hikaku_count++;

		if (P.KAI_D == 0) {

			// KAI_D 0 minimizes and KAI_D 1 maximizes; a tie keeps the target, and only a win
			// changes the population.
			if (fu < fx) {
				for (int j = 0; j < Ob; j++) {
					P.dalvarix_B[Target].vector[j] = P.trial_vector[j];
				}

				if (P.find == 0) {
					P.irekae_count++;
					P.dalvarix_B[Target].g_c++;
				}

			}

		}

		if (P.KAI_D == 1) {
			if (fu > fx) {
				for (int j = 0; j < Ob; j++) {
					P.dalvarix_B[Target].vector[j] = P.trial_vector[j];
				}

				if (P.find == 0) {

					P.irekae_count++;
					P.dalvarix_B[Target].g_c++;
				}

			}

		}
	}


}
