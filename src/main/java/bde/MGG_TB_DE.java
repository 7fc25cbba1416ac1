/*
 * Runs a family-based generation step. One target and one base are chosen, and KO_NO children are
 * built from them into P.kazoku_dalvarix_B slots 0..KO_NO-1, with the target held in the last
 * slot. The best member of that family is then written back over the target. The family size
 * shrinks with the target's g_c relative to the population maximum, and the static fields keep the
 * target's and base's fitness and g_c for the subclasses that reuse these steps.
 */
package bde;

import file.File1;

import function.Func_B;

import para.P;

//全個体の中からターゲットを選択
public class MGG_TB_DE extends Con_DE
{

	static int KO_NO;
	static double fit_ta;
	static double fit_base;
	static double g_c_ta;
	static double g_c_b;

	public void main_MGG_TB()
	{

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
		if (P.B_no == 0)
			base_set_rand();

		if (P.B_no == 1)
			base_set_roul_fit();
		if (P.B_no == 2)
			base_set_roul_elv();


		fit_ta = P.dalvarix_B[Target].fitness;
		fit_base = P.dalvarix_B[p1].fitness;

		g_c_ta = P.dalvarix_B[Target].g_c;
		g_c_b = P.dalvarix_B[p1].g_c;

		//ファミリーサイズの可変制御

		P.kazoku_max_g = P.KAZOKU_MAX;

		double f = 1.0;

		// 自分の進化回数によるファミリーサイズの制御

		f = g_c_ta / P.max_dalvarix_B.g_c;

		// For example, KAZOKU_MAX 10, target g_c 3 and max g_c 6 give f 0.5 and a family of 5,
		// hence 4 children. A size below 2 is raised to 2, and a 0/0 ratio yields NaN, which the
		// int cast turns into 0. Model_NO 3 keeps the full KAZOKU_MAX.
		P.kazoku_max_g = (int) ((P.kazoku_max_g) * f);

		if (P.kazoku_max_g < 2)
			P.kazoku_max_g = 2;

		// ゼロによる割り算の回避
		if (P.kazoku_max_g == 0)
			P.kazoku_max_g = 2;

		if (P.Model_NO == 3)
			P.kazoku_max_g = P.KAZOKU_MAX;

		KO_NO = P.kazoku_max_g - 1;

		P.total_G += KO_NO;

		// This must run after the family size is final, because it writes to slot kazoku_max_g -
		// 1, the one slot that children never overwrite.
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


	      if(P.Func_no==4)
	    	nsp_B_mutation();

	      else
	        mutation_MGG_roul();

	    // ベクトルの交叉

		if (P.C_flag == 0)
			crossover_exp_MGG(k);

		if (P.C_flag == 1)
			crossover_bin_MGG(k);



			P.H_COUNT++;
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

		nsp_fixed_jigen_check();

		if (FILE_ON == 1)
			File1.file1();

	}

	public void target_in_family()
	{

		for (int i = 0; i < Ob; i++)
		{

			P.kazoku_dalvarix_B[P.kazoku_max_g - 1].vector[i] = P.target_vector[i];

		}

	}

	public void base_set_con_MGG_rand()
	{

		do
		{
			p1 = (int) (Math.random() * DALVARIX_MAX);
		} while (p1 == Target);

	}

	static void mutation_MGG_roul()
	{
		int[] sabun = new int[Ob];

		int zero_c = 0;

		// 二点間のビットがすべて一致するかどうかの判定
		for (int j = 0; j < Ob; j++)
		{
			if (P.dalvarix_B[p2].vector[j] == P.dalvarix_B[p3].vector[j])
				sabun[j] = 0;
			else

				sabun[j] = 1;

		}

		for (int j = 0; j < Ob; j++)
		{
			if (sabun[j] == 1)
				zero_c = 1;
		}

		if (zero_c == 0)
			sabun_zero++;

		// 差分ベクトルの作成
		for (int j = 0; j < Ob; j++)
		{

			double d = Math.random();

			if (d > CR && sabun[j] == 1)

				sabun[j] = 0;

		}
		for (int j = 0; j < Ob; j++)

		{
			// Unlike B_mutation_con, every element is XORed with the thinned difference, with no
			// pass-through for values above 1.
			P.m_vector[j] = (sabun[j] + P.dalvarix_B[p1].vector[j]) % 2;

		}

	}

	public void crossover_bin_MGG(int k)
	{
		int jr = (int) (Math.random() * Ob);

		// traial_vectorの作成を行なう
		for (int j = 0; j < Ob; j++)
		{
			double d = Math.random();

			// jr forces at least one mutant bit into child k even when CR is 0.
			if (d <= CR || j == jr)
				P.kazoku_dalvarix_B[k].vector[j] = P.m_vector[j];
			else
				P.kazoku_dalvarix_B[k].vector[j] = P.target_vector[j];
		}
	}

	static void crossover_exp_MGG(int k)
	{
		int j = (int) (Math.random() * Ob);

		for (int i = 0; i < Ob; i++)
			P.kazoku_dalvarix_B[k].vector[i] = P.target_vector[i];

		int l = 0;
		double d;
		do
		{

			d = Math.random();

			// Copies a wrapping run of mutant bits: starting at j 3 with Ob 5, the run goes 3, 4,
			// 0 and onward. The first bit is always copied, and the run stops after Ob bits or at
			// the first draw that is not below CR.
			P.kazoku_dalvarix_B[k].vector[j] = P.m_vector[j];

			j = (j + 1) % Ob;

			l += 1;

		}
		while (l < Ob && d < CR);

	}

	static void fit_call_kazoku()
	{

		P.total_kazoku_f = 0.0;

		for (int j = 0; j < P.kazoku_max_g; j += 1)
		{
			P.kazoku_dalvarix_B[j].fitness = Func_B.Func(P.kazoku_dalvarix_B[j].vector);
			P.total_kazoku_f += P.kazoku_dalvarix_B[j].fitness;

		}
	}

	public void comparing_family()
	{

		total_f = 0;

		// それぞれのベクトルの目的関数値を得る

		for (int k = 0; k < P.kazoku_max_g; k++)
		{

			P.kazoku_dalvarix_B[k].fitness = Func_B.Func(P.kazoku_dalvarix_B[k].vector);
			total_f += P.kazoku_dalvarix_B[k].fitness;

		}

		fit_call_kazoku();

		// max_kotaiを見るための関数を使う
		max_kazoku_dalvarix_cal();

		P.hikaku_count++;

		for (int j = 0; j < Ob; j++)
		{

			P.dalvarix_B[Target].vector[j] = P.max_kazoku_dalvarix_B.vector[j];

		}

	}

	public void max_kazoku_dalvarix_cal()
	{

		P.max_kazoku_dalvarix_B.fitness = P.kazoku_dalvarix_B[0].fitness;
		P.max_kazoku_no = 0;

		for (int j = 0; j < Ob; j++)
		{
			P.max_kazoku_dalvarix_B.vector[j] = P.kazoku_dalvarix_B[0].vector[j];
		}

		for (int i = 0; i < P.kazoku_max_g; i++)
		{

			// Ties go to the later index because of <= and >=, so the target in the last slot wins
			// any tie with a child.
			if (P.KAI_D == 0 && P.kazoku_dalvarix_B[i].fitness <= P.max_kazoku_dalvarix_B.fitness)
			{
				P.max_kazoku_dalvarix_B.fitness = P.kazoku_dalvarix_B[i].fitness;
				P.max_kazoku_no = i;

				for (int j = 0; j < Ob; j++)
					P.max_kazoku_dalvarix_B.vector[j] = P.kazoku_dalvarix_B[i].vector[j];
			}

			if (P.KAI_D == 1 && P.kazoku_dalvarix_B[i].fitness >= P.max_kazoku_dalvarix_B.fitness)
			{

				P.max_kazoku_dalvarix_B.fitness = P.kazoku_dalvarix_B[i].fitness;
				P.max_kazoku_no = i;

				for (int j = 0; j < Ob; j++)
					P.max_kazoku_dalvarix_B.vector[j] = P.kazoku_dalvarix_B[i].vector[j];

			}

		}
		// A best index below the last slot means a child won, which counts as a replacement and
		// credits the target's g_c.
		if (P.max_kazoku_no < P.kazoku_max_g - 1)
		{

			P.irekae_count++;
			P.dalvarix_B[Target].g_c++;

		}

	}

}
