/*
 * Ranks the population by fitness, then runs the family step with a base taken from the individual
 * ranked next to the target, a fixed KO_NO of KAZOKU_MAX - 1 children and the inherited family
 * comparison.
 */
package bde;

import file.File1;

import para.P;

//順位による制御プロキシモデル
public class Proxi_DE extends MGG_TB_DE
{

	public void main_proxi_de()
	{

		Rank_set();

		fit_cal_all();
		cal_sum_fit();

		// ターゲットの設定
		if (P.T_no == 0)
			target_set_turn();
		if (P.T_no == 1)
			target_set_rand();
		if (P.T_no == 2)
			target_set_roul_fit();
		if (P.T_no == 3)
			target_set_roul_elv();

		// ベースの設定
		base_set_by_RANKING();

		fit_ta = P.dalvarix_B[Target].fitness;
		fit_base = P.dalvarix_B[p1].fitness;

		KO_NO = P.KAZOKU_MAX - 1;

		target_in_family();

		for (int k = 0; k < KO_NO; k++)
		{

			// 差分ベクトルの設定

			if (P.D_no == 0)
				sabun_set_rand();

			if (P.D_no == 1)
				sabun_set_roul_fit();

			if (P.D_no == 2)
				sabun_set_roul_elv();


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

	public void base_set_by_RANKING()
	{

		// The base is the individual ranked just above the target (R - 1); a top-ranked target
		// with R 0 takes the second-ranked individual instead.
		if (P.dalvarix_B[Target].R != 0)
			p1 = P.rank_sort[P.dalvarix_B[Target].R - 1];
		else
			p1 = P.rank_sort[P.dalvarix_B[Target].R + 1];

	}

	public void Rank_set()
	{

		double[] fit = new double[DALVARIX_MAX];

		fit_cal_all();

		for (int i = 0; i < DALVARIX_MAX; i++)
		{

			fit[i] = P.dalvarix_B[i].fitness;
		}

		for (int j = 0; j < DALVARIX_MAX; j++)
		{

			double max_f = fit[0];

			int max_no = 0;
			for (int i = 0; i < DALVARIX_MAX; i++)
			{

				if (fit[i] > max_f)
				{

					max_f = fit[i];

					max_no = i;

				}
			}
			// Repeated maximum search: the taken entry is set to -1 so it is skipped next time.
			// With fitnesses 5, 9 and 7, rank_sort becomes 1, 2, 0 and index 0 gets R 2.
			fit[max_no] = -1;

			P.dalvarix_B[max_no].R = j;

			P.rank_sort[j] = max_no;

		}

	}

}
