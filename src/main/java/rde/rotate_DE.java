/*
 * Runs one generation of a differential evolution in which each individual of P.dalvarix_R in turn
 * is the target for a trial vector. For each target, target_set snapshots it, R_mutation builds a
 * mutant from three other individuals, crossover_exp_shita crosses the rotation angles, and
 * crossover_exp crosses target and mutant in the rotated frame. These steps repeat until the trial
 * lies inside ±RANGE_D, and then comparing_simple_de writes the winner into next_dalvarix_R. After
 * all targets, koushin_simple_de copies that buffer back, fitness is recomputed, and best, worst
 * and variance statistics are stored in P. Static fields such as Target and hikitsugi carry state
 * between these calls, so their order matters.
 */
package rde;

import file.File1;

import function.Func_R;

import para.P;

public class rotate_DE {

	/**
	 * Index of the individual being processed, set only by target_set and read by mutation and
	 * comparison.
	 */
	static int Target; //現在見てるターゲットの個体
	/**
	 * Number of components the last crossover copied from the mutant, from 1 to Ob; it indexes the
	 * ko_data rows.
	 */
	static int hikitsugi;

	/**
	 * Indices of the three individuals R_mutation combines into the mutant.
	 */
	static int p1,p2,p3;
	static int over_range = 0;

	static double fit_sum = 0;

	static int count1 = 0;
	static int count2 = 0;
	static int count3 = 0;

	/**
	 * Angles that crossover_exp_shita copies into P.trial_vector_shita; its size of 30, like T, V
	 * and U in crossover_exp, limits Ob to 30.
	 */
	public static double[] mutant_shita = new double[30];

	public void main_discrete(){



		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			// Cleared here so that, after the loop, change is 1 only for targets replaced in this
			// generation.
			P.dalvarix_R[i].change = 0;
			this.target_set(i); 


			// A trial outside the bounds is discarded and the whole mutation and crossover is
			// redrawn, so only in-range trials reach the comparison.
			do{
				over_range = 0;
				this.R_mutation();
				this.crossover_exp_shita(); //角度の継承
				this.crossover_exp();
				// Every attempt is counted by its length, as the successes are in comparing_simple_de.
				P.ko_data[hikitsugi][0]++;
				P.ko_data_total[hikitsugi][0]++;
				over_range = over_range_hantei();
				
			}while(over_range == 1);

			P.H_COUNT++;

			this.comparing_simple_de();
			
		}

		// Runs only after every target is compared, because R_mutation must read the unchanged
		// current generation throughout.
		this.koushin_simple_de();

		this.fit_cal();

		max_mini_dalvarix_set();
		max_mini_g_c_set();
		// bunsan_cal needs P.ave_fit from fit_cal, and cal_bunsan_g_c needs P.ave_evo_lv from
		// ave_shinka_lv, so these calls keep this order.
		this.bunsan_cal();
		ave_shinka_lv();
		cal_bunsan_g_c();
		this.bunsan_cal_seibun();
		if(P.FILE_ON == 1) {
		File1.file1_R();
		File1.file_kousa_seibun();
		File1.file_kousa_seibun_wain_rate();
		}
	}

	static void comparing_simple_de(){
		double fu; //次世代のFだよ
		double fx; //現世代のFだよ

		// The trial is evaluated once per target, while fx reuses the stored fitness, which is
		// valid because fit_cal ran at the end of the previous generation.
		fu = Func_R.Func(P.trial_vector_R);
		fx = P.dalvarix_R[Target].fitness;

		for(int j = 0; j < P.Ob; ++j){
			P.trial_dalvarix_R[Target].vector[j] = P.trial_vector_R[j];
		}
		

		P.hikaku_count++;

		// The comparison is strict, so lower fitness wins and a tie keeps the target.
		if (fu < fx) { //比較
			for (int j = 0; j < P.Ob; ++j)
				P.next_dalvarix_R[Target].vector[j] = P.trial_vector_R[j];


			P.next_dalvarix_R[Target].fitness = fu;
			P.dalvarix_R[Target].g_c++;
			P.irekae_count++;

			P.dalvarix_R[Target].change = 1;

			//継承された数を記録
			P.ko_data[hikitsugi][1]++;
			P.ko_data_total[hikitsugi][1]++;

			//多項分布を使う場合
			P.j_data[P.J][1]++;

			//目的関数値の適応率
			P.ko_data_f[hikitsugi] +=fx - fu;
			P.ko_data_f_wariai[hikitsugi] += ((fx - fu) /fx);

			//子供の母点距離
			double d_ko = cal_dist(P.trial_vector_R);
			double d_oya = cal_dist(P.dalvarix_R[Target].vector);
			//適応率の割合
			P.ko_data_dist_wariai[hikitsugi] += ((d_oya - d_ko) / d_oya);

		}
		else{ //ターゲット残る場合
			for (int j = 0; j < P.Ob; ++j)
				P.next_dalvarix_R[Target].vector[j] = P.target_vector_R[j];

			P.next_dalvarix_R[Target].fitness = fx;
		}
	}

	/**
	 * Returns 1 if any trial component lies outside [-RANGE_D[j], RANGE_D[j]]; values exactly on a
	 * bound pass.
	 */
	static int over_range_hantei(){
		int over_f = 0;
		for(int j = 0; j < P.Ob; ++j){
			if(P.trial_vector_R[j] > P.RANGE_D[j]) over_f = 1;
			if(P.trial_vector_R[j] < -P.RANGE_D[j]) over_f = 1;
		}
		return over_f;
	}

	/**
	 * Same test, but every component must be strictly positive as well as at most RANGE_D[j].
	 */
	static int over_range_hantei_km(){
		int over_f = 0;
		for(int j = 0; j < P.Ob; ++j){
			if(P.trial_vector_R[j] > P.RANGE_D[j]) over_f = 1;
			if(P.trial_vector_R[j] <= 0) over_f = 1;
		}
		return over_f;
	}

	static void R_mutation(){

		// p1, p2 and p3 must differ from each other and from Target, so DALVARIX_MAX below 4 makes
		// these loops never end.
		do{ //Xrの選択(p1)
			p1 = (int)(Math.random()*P.DALVARIX_MAX);
		}while(p1 == Target);

		do{//p2の選択
			p2 = (int)(Math.random()*P.DALVARIX_MAX);
		}while(p2 == Target || p1 == p2);

		do{//p3の選択
			p3 = (int)(Math.random()*P.DALVARIX_MAX);
		}while(p3 == Target || p3 == p1 || p3 == p2);

		for(int j = 0; j < P.Ob; ++j){ //mutation(R)
			// Mutant = p1 + S*(p2 - p3), taken from the current generation because replacements
			// only land in next_dalvarix_R.
			P.mutant[j] = P.dalvarix_R[p1].vector[j] + P.S*(P.dalvarix_R[p2].vector[j] - P.dalvarix_R[p3].vector[j]);
			P.mutant_dalvarix_R[Target].vector[j] = P.mutant[j];
		}
		
		//角度を範囲内に戻す
		for(int j = 0; j < P.Ob; ++j){ 
			// Reflects an angle above high back below it by a random fraction of the overshoot;
			// for example, high=3 and value 4 give a value in (2, 3].
			if(mutant_shita[j] > P.high) mutant_shita[j] = P.high - ((mutant_shita[j] - P.high) * Math.random());
			if(mutant_shita[j] < P.low) mutant_shita[j] = -mutant_shita[j] * Math.random();
		}
		//mutantが範囲の外か
		if(P.MU_NO == 1){ //行き過ぎた値を修正
			// The break stops after the first out-of-bounds component, clamping only that one; any
			// other such component makes main_discrete retry.
			for(int j = 0; j < P.Ob; ++j){
				if(P.mutant[j] > P.RANGE_D[j]){
					P.mutant[j] = P.RANGE_D[j];
					break;
				}
				if(P.mutant[j] < -P.RANGE_D[j]){
					P.mutant[j] = -P.RANGE_D[j];
					break;
				}
			}
		}
	}

	/**
	 * Copies the target into target_vector_R, which crossover and comparison use as the target's
	 * vector.
	 */
	public void target_set(int iii){
		Target = iii; //誰がターゲットにされているかのチェックに必要
		P.Target_V = Target;

		for(int aa = 0; aa < P.Ob; ++aa){ //ターゲットにされている個体を選択
			P.target_vector_R[aa] = P.dalvarix_R[Target].vector[aa];
		}

	}

	/**
	 * Linear scan that starts from individual 0, so a population of one returns its own g_c.
	 */
	public void max_g_c_set(){

		P.max_dalvarix_R.g_c = P.dalvarix_R[0].g_c;
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			if(P.dalvarix_R[i].g_c > P.max_dalvarix_R.g_c) P.max_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
		}
	}

	public void worst_g_c_set(){
		P.worst_dalvarix_R.g_c = P.dalvarix_R[0].g_c;
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			if(P.dalvarix_R[i].g_c < P.worst_dalvarix_R.g_c) P.worst_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
		}
	}

	/**
	 * kitai[j] simplifies to ko_data_f[j] / ko_data_total[j][0], the total fitness gain per
	 * attempt with crossover length j. Adding 1.0 to each weight keeps every length selectable.
	 * Example: with Ob=2, kitai=[_,2,0] gives weights 3 and 1, and f=0.5 reaches H=0.75 at j=1.
	 */
	public int kitai_roul(){
		double f;
		double sum = 0;
		double total = 0;
		double H = 0;
		int r = 0;
		double[] kitai = new double[P.Ob+1];

		for(int j = 1; j < P.Ob+1; ++j){ 
			// Indices 1..Ob match the possible crossover lengths. A length with no success yet
			// keeps 0.
			if(P.ko_data_total[j][1] != 0) kitai[j] = P.ko_data_f[j] / P.ko_data_total[j][1] * P.ko_data_total[j][1] / P.ko_data_total[j][0];
		}
		for(int j = 1; j < P.Ob+1; ++j){ 
			total += kitai[j] + 1.0;  //総量ok
		}


		f = Math.random();
		sum = 0;
		for(int j = 1; j < P.Ob+1; ++j){ //ろーれっとせんたく
			sum += kitai[j] + 1.0;	
			H = sum / total;
			if(H >= f){
				r = j;
				break;
			}
		}

		return r;
	}

	/**
	 * Roulette over crossover lengths 1..Ob, weighted by the success count in ko_data[j][1] plus
	 * one, so a length with no success still has some chance.
	 */
	public int win_rate_roul(){
		double f;
		double sum = 0;
		double total = 0;
		double H = 0;
		int r = 0;

		for(int j = 1; j < P.Ob+1; ++j){ 
			total += P.ko_data[j][1] + 1.0;  //総量ok
		}

		f = Math.random();
		sum = 0;
		for(int j = 1; j < P.Ob+1; ++j){ //ろーれっとせんたく
			sum += P.ko_data[j][1] + 1.0;	
			H = sum / total;
			if(H >= f){
				r = j;
				break;
			}
		}

		return r;
	}


	//角度をつけて回転させた座標系で交叉し、元の座標系に戻す
	public void crossover_exp(){ //指数型交叉
		//交叉 or 突然変異　rate CR
		int l = 0; //交叉した回数
		double d;
		int j =0;
		double[] T = new double[30];
		double[] V = new double[30];
		double[] U = new double[30];

		d = Math.random();
		// Start index of the copied block, from 0 to Ob-1; the block wraps around cyclically.
		j = (int)(Math.random() * P.Ob);
		//交叉させる個数を調べるために
		P.J = j;
		//多項分布を使う場合についての分母
		P.j_data[P.J][0]++;

		// The target itself stays unrotated: it survives a lost comparison as it is.
		for(int i = 0; i < P.Ob; ++i){
			T[i] = P.target_vector_R[i];
			V[i] = P.mutant[i];
		}

		// Each plane (i,t) rotates the result of the planes before it.
		for(int i = 0; i < P.Ob; ++i){
			for(int t = i + 1; t < P.Ob; ++t){
				double shita = P.trial_vector_shita[t];
				double Ti = T[i], Vi = V[i];
				T[i] = Math.cos(shita) * Ti - Math.sin(shita) * T[t];
				T[t] = Math.sin(shita) * Ti + Math.cos(shita) * T[t];

				V[i] = Math.cos(shita) * Vi - Math.sin(shita) * V[t];
				V[t] = Math.sin(shita) * Vi + Math.cos(shita) * V[t];
			}
		}

		//回転後のベクターをT_vectorにコピー
		for(int i = 0; i < P.Ob; ++i){
			P.trial_vector_R[i] = T[i];
		}

		// At least one component is always copied from V, and at most Ob. Example: Ob=5 and j=3,
		// with the first d below CR and the second not, copy components 3 and 4, so l=2.
		do{
			d = Math.random();
			P.trial_vector_R[j] = V[j]; //交叉して　　世代移行
			j = (j + 1) % P.Ob; l++; //情報の交換が起こった
		}while( l < P.Ob && d < P.CR);

		//T_vector 回転の中心を戻す
		// The planes are undone in reverse order, so U is the trial in the original axes.
		for(int i = 0; i < P.Ob; ++i){
			U[i] = P.trial_vector_R[i];
		}
		for(int i = P.Ob - 1; i >= 0; --i){
			for(int t = P.Ob - 1; t > i; --t){
				double shita = P.trial_vector_shita[t];
				double Ui = U[i];
				U[i] = Math.cos(-shita) * Ui - Math.sin(-shita) * U[t];
				U[t] = Math.sin(-shita) * Ui + Math.cos(-shita) * U[t];
			}
		}

		for(int i = 0; i < P.Ob; ++i){
			P.trial_vector_R[i] = U[i];
		}

		hikitsugi = l;
	}

	/**
	 * Exponential crossover of the angles, with the same block scheme as crossover_exp, from
	 * mutant_shita into trial_vector_shita; it does not set hikitsugi.
	 */
	public void crossover_exp_shita(){ //指数型交叉
		//交叉 or 突然変異　rate CR
		int l = 0; //交叉した回数
		double d;
		int j =0;

		d = Math.random();
		j = (int)(Math.random() * P.Ob);
		//交叉させる個数を調べるために
		P.J = j;
		// The denominator in j_data is counted once per trial, by crossover_exp, which also sets
		// P.J again.

		for(int i = 0; i < P.Ob; ++i){
		}

		do{
			d = Math.random();
			P.trial_vector_shita[j] = mutant_shita[j]; //角度を交叉
			j = (j + 1) % P.Ob; l++; //情報の交換が起こった
		}while( l < P.Ob && d < P.CR);
	}

	/**
	 * Binomial crossover: each component comes from the mutant with probability CR, and component
	 * jr always does, so l is at least 1.
	 */
	public void crossover_bin(){ //二項型交叉
		//交叉 or 突然変異　rate CR
		int l = 0;
		double d;
		int jr = (int)(Math.random() * P.Ob);
		for(int j = 0; j < P.Ob; ++j){
			d = Math.random();
			if(d <= P.CR || j == jr){ //ここから世代交代
				l++;
				P.trial_vector_R[j] = P.mutant[j]; //交叉して　　世代移行
			}else{ //移行なし
				P.trial_vector_R[j] = P.target_vector_R[j];
			}
		}
		hikitsugi = l;
	}

	/**
	 * Keeps the individual with the highest fitness, the earliest one on ties.
	 */
	public void max_dalvarix_set(){
		P.max_dalvarix_R.fitness = P.dalvarix_R[0].fitness;
		for(int j = 0; j < P.Ob; ++j){
			P.max_dalvarix_R.vector[j] = P.dalvarix_R[0].vector[j];
		}
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			if (P.dalvarix_R[i].fitness > P.max_dalvarix_R.fitness){
				P.max_dalvarix_R.fitness = P.dalvarix_R[i].fitness;
				for(int j = 0; j < P.Ob; ++j){
					P.max_dalvarix_R.vector[j] = P.dalvarix_R[i].vector[j];
				}
			}
		}
	}

	public void max_mini_g_c_set(){
		int a0;
		int a1;

		int max;
		int min;

		a0 = P.dalvarix_R[0].g_c;
		a1 = P.dalvarix_R[1].g_c;

		// Seeds max and min from individuals 0 and 1, so the pairwise loop needs about three
		// comparisons for every two individuals.
		if(a0 > a1){
			max = a0;
			min = a1;
		}else{
			max = a1;
			min = a0;
		}

		// Even count starts at 2 for pairs (2,3),(4,5)…; odd count starts at 1 so index 1 is
		// paired again, e.g. DALVARIX_MAX=5 gives (1,2),(3,4). Needs at least two individuals.
		for(int i = 2 - (P.DALVARIX_MAX % 2); i < P.DALVARIX_MAX; i+=2){
			//二つ同時に比較
			a0 = P.dalvarix_R[i].g_c;
			a1 = P.dalvarix_R[i+1].g_c;

			if(a0 > a1){ //２つのうち１つ大きいの出た
				if(a0 > max) max = a0; // 一つ大きい値が出た

				if(a1 < min) min = a1; // 小さい方で最小値を更新

			}else{
				if(a0 < min) min = a0;
				if(a1 > max) max = a1;
			}
		}

		P.max_dalvarix_R.g_c = max;
		P.worst_dalvarix_R.g_c = min;
	}




	/**
	 * Same pairwise scan as max_mini_g_c_set, but it tracks indices so the vectors can be copied.
	 * max_dalvarix_R gets the highest fitness and worst_dalvarix_R the lowest, which is the best
	 * value under comparing_simple_de.
	 */
	public void max_mini_dalvarix_set(){
		double a0;
		double a1;

		double max;
		double min;
		int max_no = 0;
		int min_no = 0;

		a0 = P.dalvarix_R[0].fitness;
		a1 = P.dalvarix_R[1].fitness;

		if(a0 > a1){
			max = a0;
			max_no = 0;
			min = a1;
			min_no = 1;
		}else{
			max = a1;
			max_no = 1;
			min = a0;
			min_no = 0;
		}

		for(int i = 2 - (P.DALVARIX_MAX % 2); i < P.DALVARIX_MAX; i+=2){
			//二つ同時に比較
			a0 = P.dalvarix_R[i].fitness;
			a1 = P.dalvarix_R[i+1].fitness;

			if(a0 > a1){ //２つのうち１つ大きいの出た
				if(a0 > max){
					max = a0; // 一つ大きい値が出た
					max_no = i;
				}

				if(a1 < min){
					min = a1; // 小さい方で最小値を更新
					min_no = i + 1;
				}

			}else{
				if(a0 < min){
					min = a0;
					min_no = i;
				}
				if(a1 > max){ 
					max = a1;
					max_no = i + 1;
				}
			}
		}
		P.max_dalvarix_R.fitness = max;
		P.worst_dalvarix_R.fitness = min;

		for(int j = 0; j < P.Ob; ++j){
			P.worst_dalvarix_R.vector[j] = P.dalvarix_R[min_no].vector[j];
			P.max_dalvarix_R.vector[j] = P.dalvarix_R[max_no].vector[j];
		}

		for(int j = 0; j < P.Ob; ++j){
		}
		System.out.print("\n");
	}

	public void ave_shinka_lv(){
		// Mean of g_c, the count of times each individual was replaced, starting from 1 in
		// init_pop.
		P.ave_evo_lv = 0;
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			P.ave_evo_lv += P.dalvarix_R[i].g_c;
		}
		P.ave_evo_lv /= P.DALVARIX_MAX;
	}

	public void bunsan_cal(){ //問題のの分散を評価
		double b = 0;
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			// Population variance, dividing by DALVARIX_MAX.
			b += Math.pow((P.ave_fit - P.dalvarix_R[i].fitness), 2);
		}
		b /= P.DALVARIX_MAX;
		P.bunsan = b;
	}

	/**
	 * Population variance of component 0 only, around its own mean.
	 */
	public void bunsan_cal_seibun(){ //遺伝子１の分散を評価
		double b = 0;
		double total = 0;
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			total += P.dalvarix_R[i].vector[0];
		}
		double ave = total / P.DALVARIX_MAX;

		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			b += Math.pow((ave - P.dalvarix_R[i].vector[0]), 2);
		}
		b /= P.DALVARIX_MAX;
		P.seibun_bunsan = b;
	}

	public void cal_bunsan_g_c(){ //遺伝子の多様性の評価
		double b = 0;
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			b += Math.pow((P.ave_evo_lv - P.dalvarix_R[i].g_c), 2);
		}
		b /= P.DALVARIX_MAX;
		P.bunsan_g_c = b;
	}

	//母点距離を求める
	static double cal_dist(double[] arry){
		double d = 0;
		double s = 0; //着目しているの座標
		if(P.Func_no == 2) s = 1.0;
		for(int j = 0; j < P.Ob; ++j){
			d += Math.pow(arry[j] - s, 2);
		}
		d = Math.sqrt(d);
		
		return d;
	}

	/**
	 * Roulette over the fixed indices 1..30 weighted by wr_cross. If the total is 0, H is NaN, no
	 * index is chosen, and the method returns 0.
	 */
	public int roul_L_set(){
		double f;
		double total = 0;
		double sum = 0;
		double H = 0;
		int r = 0;

		//総量
		for(int j = 1; j < 31; ++j){
			total = total + P.wr_cross[j];
		}
		//交叉長を選択する
		f = Math.random(); 
		sum = 0;
		for(int j = 1; j < 31; ++j){ //ろーれっとせんたく 
			sum = sum + P.wr_cross[j];
			H = sum / total;
			if(H >= f){
				r = j;
				break;
			}
		}
		return r;
	}

	public void init_pop(){

		// Clears the statistics for 420 entries, which covers every crossover length up to Ob.
		for(int j = 0; j < 420; ++j){
			P.ko_data_f[j] = 0.0;
			P.ko_data_f_wariai[j] = 0.0;
			P.ko_data_dist_wariai[j] = 0.0;
		}

		//各データをクリアする
		for(int j = 0; j < 420; ++j){
			P.ko_data_total[j][0] = 0;
			P.ko_data_total[j][1] = 0;
		}

		P.evo_lv_sum = 0;
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			// Every individual starts with g_c=1, so evo_lv_sum ends equal to DALVARIX_MAX.
			P.dalvarix_R[i].g_c = 1;
			P.dalvarix_R[i].change = 0; //個体の変化させるか
			P.dalvarix_R[i].eval = 0;

			P.evo_lv_sum += P.dalvarix_R[i].g_c;
			for(int j = 0; j < P.init_Ob; ++j){
				int f = (int)(Math.random() * 2.0);
				double k = Math.random();
				// A random sign and a magnitude give a uniform value in [-RANGE_D[j], RANGE_D[j]].
				if(f == 0) P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j];
				if(f == 1) P.dalvarix_R[i].vector[j] = -k * P.RANGE_D[j];

				// When Switch%4 is 0 to 3, the value is replaced by k*RANGE_D[j]/HIROSA shifted
				// down by YOSE.
				if(P.Switch % 4 == 0) P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;
				if(P.Switch % 4 == 1) P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;
				if(P.Switch % 4 == 2) P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;

				if(P.Switch % 4 == 3){
					P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] / P.HIROSA - P.YOSE;
					// Case 3 also sets component 0 to the same value shifted up by YOSE; it is
					// rewritten on each j, so the last j's k and RANGE_D win.
					P.dalvarix_R[i].vector[0] = k * P.RANGE_D[j] / P.HIROSA + P.YOSE;}
			}
		}
	}

	public void fit_cal(){
		P.ave_fit = 0.0;
		// When exe_ok is 2, the stored fitness values are kept and only averaged.
		if(P.exe_ok != 2){
			for(int i = 0; i < P.DALVARIX_MAX; ++i){
				P.dalvarix_R[i].fitness = Func_R.Func(P.dalvarix_R[i].vector);
			}
		}
		for(int i = 0; i < P.DALVARIX_MAX; ++i){
			P.ave_fit += P.dalvarix_R[i].fitness;
		}
		P.ave_fit /= P.DALVARIX_MAX;
	}

	/**
	 * Copies vectors and fitness from next_dalvarix_R; the g_c and change flags stay in
	 * dalvarix_R.
	 */
	static void koushin_simple_de(){ //世代処理   主データをごっそり書き換え
		for(int d = 0; d < P.DALVARIX_MAX; ++d){
			for(int j = 0; j < P.Ob; ++j){
				P.dalvarix_R[d].vector[j] = P.next_dalvarix_R[d].vector[j];
			}
			P.dalvarix_R[d].fitness = P.next_dalvarix_R[d].fitness;
		}
	}
}
