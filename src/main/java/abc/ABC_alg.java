package abc;

import file.File1;

import function.Func_R;

import para.P;

import rde.Discrete_DE;

/**
 * Artificial bee colony. The food sources are P.dalvarix_R[0..DALVARIX_MAX-1] (DALVARIX_MAX = Ne).
 * main_abc runs one cycle of employed, onlooker and scout bees, then leaves the same statistics
 * as the DE models: worst_dalvarix_R is the best source so far, max_dalvarix_R the worst.
 */
public class ABC_alg {
	static Discrete_DE de = new Discrete_DE();
	/**
	 * Failures of each source since its last improvement, sized for the largest population.
	 */
	static int fail[] = new int[P.init_DALVARIX_MAX];

	public void main_abc() {
		int i;
		double best_fit = P.worst_dalvarix_R.fitness;
		double best_vector[] = new double[P.Ob];
		for(int j = 0; j < P.Ob; j++) best_vector[j] = P.worst_dalvarix_R.vector[j];

		// 新しい試行では失敗回数を数え直す
		if(P.G == 0){
			for(i = 0; i < P.DALVARIX_MAX; i++) fail[i] = 0;
		}
		// 雇用蜂
		for(i = 0; i < P.DALVARIX_MAX; i++) search(i);
		// 追従蜂
		for(i = 0; i < P.No; i++) search(roul_source());
		// 偵察蜂 limit を超えて失敗した源はランダムな源に置き換える
		for(i = 0; i < P.DALVARIX_MAX; i++){
			if(fail[i] > P.MAX_LIMIT) scout(i);
		}

		// fit_cal must run before bunsan_cal, ave_shinka_lv before cal_bunsan_g_c.
		de.fit_cal();
		de.max_mini_dalvarix_set();
		de.max_mini_g_c_set();
		// 偵察蜂が最良の源を捨てても、この試行での最良を残す
		if(P.G > 0 && best_fit < P.worst_dalvarix_R.fitness){
			P.worst_dalvarix_R.fitness = best_fit;
			for(int j = 0; j < P.Ob; j++) P.worst_dalvarix_R.vector[j] = best_vector[j];
		}
		de.bunsan_cal();
		de.ave_shinka_lv();
		de.cal_bunsan_g_c();
		if(P.FILE_ON==1) File1.file1_R();
	}

	/**
	 * Moves one random dimension j of source i by phi*(x_ij - x_kj), phi in [-1,1), k != i, kept
	 * within the range. The candidate is built in trial_dalvarix_R[i] (Show Trial); the source
	 * takes it only when it is strictly better.
	 */
	static void search(int i) {
		int j, k;
		double fv;
		do {
			k = (int)(Math.random() * P.DALVARIX_MAX);
		} while(k == i);
		j = (int)(Math.random() * P.Ob);
		for(int d = 0; d < P.Ob; d++){
			P.trial_dalvarix_R[i].vector[d] = P.dalvarix_R[i].vector[d];
		}
		P.trial_dalvarix_R[i].vector[j] += (Math.random() * 2 - 1) * (P.dalvarix_R[i].vector[j] - P.dalvarix_R[k].vector[j]);
		if(P.trial_dalvarix_R[i].vector[j] > P.RANGE_D[j]) P.trial_dalvarix_R[i].vector[j] = P.RANGE_D[j];
		if(P.trial_dalvarix_R[i].vector[j] < -P.RANGE_D[j]) P.trial_dalvarix_R[i].vector[j] = -P.RANGE_D[j];

		fv = Func_R.Func(P.trial_dalvarix_R[i].vector);
		P.H_COUNT++;
		P.hikaku_count++;
		if(fv < P.dalvarix_R[i].fitness){
			P.dalvarix_R[i].vector[j] = P.trial_dalvarix_R[i].vector[j];
			P.dalvarix_R[i].fitness = fv;
			P.dalvarix_R[i].g_c++;
			P.irekae_count++;
			fail[i] = 0;
		}else{
			fail[i]++;
		}
	}

	/**
	 * ABC fitness 1/(1+f), or 1+|f| for negative f (Schwefel, Damashi), so a lower f is always
	 * more likely.
	 */
	static double abc_fit(double f) {
		if(f >= 0) return 1 / (1 + f);
		return 1 + Math.abs(f);
	}

	/**
	 * Roulette over the sources by abc_fit, for one onlooker.
	 */
	static int roul_source() {
		double total = 0;
		double sum = 0;
		double f;
		int i;
		for(i = 0; i < P.DALVARIX_MAX; i++) total += abc_fit(P.dalvarix_R[i].fitness);
		f = Math.random() * total;		//ルーレット出力値の生成
		for(i = 0; i < P.DALVARIX_MAX - 1; i++){
			sum += abc_fit(P.dalvarix_R[i].fitness);
			if(sum >= f) break;
		}
		return i;
	}

	/**
	 * A new random source within the range, as init_pop spreads them.
	 */
	static void scout(int i) {
		for(int j = 0; j < P.Ob; j++){
			P.dalvarix_R[i].vector[j] = (Math.random() * 2 - 1) * P.RANGE_D[j];
		}
		P.dalvarix_R[i].fitness = Func_R.Func(P.dalvarix_R[i].vector);
		P.H_COUNT++;
		P.dalvarix_R[i].g_c = 1;
		fail[i] = 0;
	}
}
