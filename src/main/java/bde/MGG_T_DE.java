/*
 * Runs the family-based step with a fixed family of KAZOKU_MAX members, drawing a new base p1
 * along with p2 and p3 for every child rather than one base for the whole family. Target
 * selection, family comparison and the statistics reuse the inherited methods.
 */
package bde;

import file.File1;

import para.P;

public class MGG_T_DE extends MGG_TB_DE
{

	public void main_MGG_T()
	{

		fit_cal_all();
		cal_sum_fit();

		if (P.T_no == 0)
			target_set_turn();
		if (P.T_no == 1)
			target_set_rand();
		if (P.T_no == 2)
			target_set_roul_fit();
		if (P.T_no == 3)
			target_set_roul_elv();

		fit_ta = P.dalvarix_B[Target].fitness;
		fit_base = P.dalvarix_B[p1].fitness;

		g_c_ta = P.dalvarix_B[Target].g_c;
		g_c_b = P.dalvarix_B[p1].g_c;

		P.kazoku_max_g = P.KAZOKU_MAX;

		double f = 1.0;

		P.kazoku_max_g = (int) ((P.kazoku_max_g) * f);

		// ゼロによる割り算の回避

		if (P.kazoku_max_g == 0)
			P.kazoku_max_g = 2;

		KO_NO = P.kazoku_max_g - 1;

		P.total_G += KO_NO;

		target_in_family();

		// Each child is built from its own base and difference pair, but all of them use the same
		// target as crossover partner.
		for (int k = 0; k < KO_NO; k++)
		{

			// ベースの設定

			if (P.B_no == 0)
				base_set_rand();

			if (P.B_no == 1)
				base_set_roul_fit();

			if (P.B_no == 2)
				base_set_roul_elv();

			// 差分ベクトルの設定

			if (P.D_no == 0)
				sabun_set_rand();

			if (P.D_no == 1)
				sabun_set_roul_fit();

			if (P.D_no == 2)
				sabun_set_roul_elv();


			// ベクトルの変異（突然変異ベクトルの生成）

			mutation_MGG_roul();

			// ベクトルの交叉

			if (P.C_flag == 0)
				crossover_exp_MGG(k);

			if (P.C_flag == 1)
				crossover_bin_MGG(k);

		}

		// 親個体と子個体の比較

		comparing_family();

		// 世代毎に行う個体評価

		fit_cal_all();
		bit_cal_all();

		max_dalvarix_set();
		worst_dalvarix_set();

		max_g_c_set();
		worst_g_c_set();

		if (FILE_ON == 1)
			File1.file1();

	}

}
