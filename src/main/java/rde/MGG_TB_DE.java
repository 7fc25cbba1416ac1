/*
 * Runs one generation step of a differential-evolution variant on the population held in static
 * fields of P. It picks a target and a base, and sizes a family of children from the target's g_c
 * relative to P.max_dalvarix_R.g_c. Each child comes from a mutation followed by the crossover
 * chosen by P.C_flag, and is redrawn until every component lies within ±RANGE_D. Children are
 * scored with Func_R.Func, and replace() may overwrite the target. The shared p1, p2, p3, Target
 * and base_lv must be set by main_MGG_TB before the mutation and crossover methods read them.
 */
package rde;

import file.File1;

import function.Func_R;

import para.P;

public class MGG_TB_DE extends Con_DE {



	/**
	 * Child count of the current family; set in main_MGG_TB and used as the loop bound by
	 * comparing_family and the replace methods.
	 */
	static int KO_num;
	static double fit_ta;
	static double fit_base;
	/**
	 * g_c of the target and the base, captured before the family is built; base_lv drives the
	 * adaptive rates in several crossovers and the blend weight in mutation.
	 */
	static double target_lv;
	static double base_lv;
	static boolean l_max=false;

	/**
	 * With base_sentaku 0 the base is chosen once for the whole family; with 1 it is chosen again
	 * inside the loop for each child.
	 */
	public void main_MGG_TB(int base_sentaku) {
		if(P.FILE_ON==1){
			File1.dalvarix_selection_rate();
		}
		if(P.T_no==0)target_set_turn();//ターゲットの選択
		if(P.T_no==1)target_set_rand();//ターゲットの選択
		if(P.T_no==2)target_set_roul_elv();//ターゲットの選択
		if(base_sentaku==0){
			if(P.B_no==0)base_set_rand();
			if(P.B_no==1)base_set_roul_elv();
			jyunban_rand_set_B_T();
		}
		// Cleared so that only a replacement made during this step sets change to 1.
		P.dalvarix_R[Target].change=0;

		fit_ta=P.dalvarix_R[Target].fitness;
		fit_base=P.dalvarix_R[p1].fitness;
		target_lv=P.dalvarix_R[Target].g_c;
		base_lv=P.dalvarix_R[p1].g_c;
		double f=1;

		//ターゲットの進化レベルに応じて家族数を決める
		f=target_lv/P.max_dalvarix_R.g_c;
		// Family size scales with the target's g_c relative to P.max_dalvarix_R.g_c. For example,
		// KAZOKU_MAX 10, target_lv 3 and max 12 give f 0.25 and 2.5, truncated to 2. The floor
		// below guarantees at least one child.
		KO_num=(int)(P.KAZOKU_MAX*f);
		if(KO_num<1)KO_num=1;

		// P.total_G counts every child made, and the target's eval grows by the family size.
		P.total_G+=KO_num;

		P.dalvarix_R[Target].eval=P.dalvarix_R[Target].eval+KO_num;
		l_max=false;
		for(int k=0;k<KO_num;k++){
			// Regenerates the child until over_range_hantei_kazoku finds all components in range;
			// crossover can copy target components as well as reflected mutant ones, so a retry
			// can still be needed.
			do{
				over_range=0;


				//------------------------------------------------
				do{
					if(base_sentaku==1){
					if(P.B_no==0)base_set_rand();
					if(P.B_no==1)base_set_roul_elv();
					}
					if(P.D_no==0)sabun_set_rand();
					if(P.D_no==1)sabun_set_roul_elv();
					jyunban_rand_set(base_sentaku);
					set_f=0;

					/*--------------------------------*/
				}while(set_f==1);
				// Records the three vectors used for child k.
				fam_set[k][0]=p1;
				fam_set[k][1]=p2;
				fam_set[k][2]=p3;
				/*変異*/
				mutation_MGG_roul(k);

				/*交叉*/
				if(P.C_flag==0)crossover_exp_MGG(k);
				if(P.C_flag==1)crossover_bin_MGG(k);
				if(P.C_flag==2)crossover_mirror_J(k);

				// Returns 1 when any component is outside ±RANGE_D, which sends control back to
				// rebuild the same slot k.
				over_range=over_range_hantei_kazoku(k);


			//作成された個体が範囲外にでていれば作り直す//
			}while(over_range==1);
			// These counters advance only once a child has been accepted.
			P.H_COUNT=P.H_COUNT+1;
			P.file_h_c++;
			P.flag1++;
			P.flag2++;
		}
		P.total_CR+=P.adap_CR;
		// Evaluates the family and may overwrite the target; the statistics calls after it
		// therefore see the updated population.
		comparing_family();
		//交叉したファミリーとの比較//

		fit_cal();
		max_mini_dalvarix_set();
		max_mini_g_c_set();
		bunsan_cal();
		ave_shinka_lv();
		cal_bunsan_g_c();
		bunsan_cal_seibun();
		P.dalvarix_R[Target].change=0;
		if(P.FILE_ON==1){
			File1.file1_R();
			File1.file_kousa_seibun();
		}



	}




	/*------------------ファミリーの中に親個体を入れる-------------*/
	public void target_in_family(){
		// Copies the target vector into the last family slot, index kazoku_max_g-1.
		for(int i=0;i<P.Ob;i++){
			P.kazoku_dalvarix_R[P.kazoku_max_g-1].vector[i]=P.target_vector_R[i];
		}
	}
	/*--------------------------------------------*/

	/***********************MGG選択*****************************************/
	/**
	 * 親選択　MGG
	 *
	 */
	public void base_set_con_MGG_rand(){
		do {
			// Needs DALVARIX_MAX of at least 2, or this never ends.
			p1=(int)(Math.random()*P.DALVARIX_MAX);
		}while(p1==Target);


	}





	/**
	 * 2つのベクトルのなす角のコサインを計算
	 * @param p
	 * @param b
	 * @return コサインの値
	 */
	static double naiseki_cal(double p[],double b[]){
		// Returns the cosine of the angle between p and b over the first Ob components. For
		// example, (1,0) and (1,1) give 1/(1·√2) ≈ 0.707. If either vector is all zeros, both the
		// numerator and the divisor are 0, giving NaN.
		double pp=0;
		double bb=0;
		double norm=0;
		for(int j=0;j<P.Ob;j++){
			pp+=Math.pow(p[j],2);
			bb+=Math.pow(b[j],2);
			norm+=p[j]*b[j];
		}
		pp=Math.sqrt(pp);
		bb=Math.sqrt(bb);
		double cos=norm/(pp*bb);
		return cos;
	}



	/**
	 * MGGの突然変異　rank式
	 * @param k
	 */
	static void mutation_MGG_roul(int k){
		// Builds the donor in P.mutant and copies it into mutant_dalvarix_R[k]; p2 and p3 give the
		// difference vector.
		double[] sabun=new double[P.Ob];
		 double d;
		d=Math.random();
		//差分ベクトル

		for(int j=0;j<P.Ob;j++){
			sabun[j]=P.dalvarix_R[p2].vector[j] - P.dalvarix_R[p3].vector[j] ;
		}


		/*------------選択-------------*/
		if(P.S_NO==0){
			d=Math.random();
			for(int j=0;j<P.Ob;j++){
				if(P.S_flag==0)	P.mutant[j]=P.dalvarix_R[p1].vector[j] + P.S* sabun[j];
				if(P.S_flag==1){
					double f=base_lv/(base_lv+P.dalvarix_R[Target].g_c);
					P.mutant[j]=P.dalvarix_R[Target].vector[j]+ f*(P.dalvarix_R[p1].vector[j] - P.dalvarix_R[Target].vector[j] ) + P.S* sabun[j];
				}
				d=Math.random();

				// A bound overshoot is reflected back inside by a random fraction of the excess.
				// For example, RANGE 5, mutant 5.5 and d 0.4 give 5 + 0.4·(5−5.5) = 4.8.
				if(P.mutant[j]>P.RANGE_D[j]){
					P.mutant[j]=P.RANGE_D[j]+d* (P.RANGE_D[j]-P.mutant[j]);
				}
				if(P.mutant[j]<-P.RANGE_D[j]){
					P.mutant[j]=-P.RANGE_D[j]+d* (-P.RANGE_D[j]-P.mutant[j]);
				}
				P.mutant_dalvarix_R[k].vector[j]=P.mutant[j];
		}
		}
		// Each difference component is kept with probability S and otherwise zeroed; the donor is
		// base plus this masked difference, unscaled and without range reflection.
		if(P.S_NO==1){
			for(int j=0;j<P.Ob;j++){
				d=Math.random();
				if(d<P.S){
				sabun[j]=sabun[j];
				}else sabun[j]=0;
			}
				for(int j=0;j<P.Ob;j++){
					P.mutant[j]=P.dalvarix_R[p1].vector[j]+sabun[j];
					P.mutant_dalvarix_R[k].vector[j]=P.mutant[j];
				}
	return;
		}
	}

	/**
	 * Like the S_NO 0 branch above, but the donor starts from the target rather than the base; for
	 * other S_NO values nothing is written.
	 */
	static void mutation_MGG_roul2(int k){
		double[] sabun=new double[P.Ob];
		 double d;
		d=Math.random();
		//差分ベクトル

		for(int j=0;j<P.Ob;j++){
			sabun[j]=P.dalvarix_R[p2].vector[j] - P.dalvarix_R[p3].vector[j] ;
		}


		/*------------選択-------------*/
		if(P.S_NO==0){
			for(int j=0;j<P.Ob;j++){
				P.mutant[j]=P.dalvarix_R[Target].vector[j] + P.S* sabun[j];

				d=Math.random();

				if(P.mutant[j]>P.RANGE_D[j]){
					P.mutant[j]=P.RANGE_D[j]+d* (P.RANGE_D[j]-P.mutant[j]);
				}
				if(P.mutant[j]<-P.RANGE_D[j]){
					P.mutant[j]=-P.RANGE_D[j]+d* (-P.RANGE_D[j]-P.mutant[j]);
				}
				P.mutant_dalvarix_R[k].vector[j]=P.mutant[j];
		}
			return;
		}

	}




/**
 * 2項交叉
 * @param k
 */
	public void crossover_bin_MGG(int k){
		// Binomial crossover: a component comes from the mutant when the draw is ≤ cr or j equals
		// jr, so at least one mutant component is always kept. With Model_NO 3, cr becomes
		// base_lv/max g_c, e.g. 3/12 = 0.25.
		double d;
		int jr=(int)(Math.random()*P.Ob);
		double cr=P.CR;
		double cr2=base_lv/P.max_dalvarix_R.g_c;
		if(P.Model_NO==3)cr=cr2;

		for(int j=0;j<(P.Ob);j++){

			d=Math.random();

			if(d<=cr||j==jr){
				P.kazoku_dalvarix_R[k].vector[j]=P.mutant[j];
			}else P.kazoku_dalvarix_R[k].vector[j]=P.target_vector_R[j];



		}

	}

	/**
	 * The child is target + CR·(mutant−target)·r, with r = 1 − target g_c/max g_c. For example,
	 * g_c 3 and max 12 give r 0.75. When the target has the maximum g_c, r is 0 and a random
	 * fraction d of the step is used instead.
	 */
	static void crossover_vector(int k){
		double d=Math.random();
		Math.random();
		double r=(double)P.dalvarix_R[Target].g_c/(double)P.max_dalvarix_R.g_c;
		r=1-r;
		System.out.println("r"+r);
		for(int i=0;i<P.Ob;i++){
			double sa=P.mutant[i]-P.target_vector_R[i];
			if(r!=0)P.kazoku_dalvarix_R[k].vector[i]=P.target_vector_R[i]+P.CR * sa * r;
			else		P.kazoku_dalvarix_R[k].vector[i]=P.target_vector_R[i]+ sa* d;
		}
	}

	/**
	 * Picks P2 and P3 by roulette on g_c, both different from Target and from each other. With g_c
	 * 1 and 3 and evo_lv_sum 4, a draw of 0.5 passes 0.25 at j=0 and reaches 1.0 at j=1, choosing
	 * 1.
	 */
	static void crossover_sabun(int k){
		double sabun[]=new double[P.Ob];
		double d=Math.random();
        double f,sum=0,H=0;
        int r=0,P2,P3;
		do{
		f=Math.random();
		sum=0;
		for(int j=0;j<P.DALVARIX_MAX;j++){
			sum+=P.dalvarix_R[j].g_c;
			H=(sum)/(P.evo_lv_sum);
			if(H>=f){
				r=j;
				break;
			}
		}
		P2=r;
		}while(P2==Target);


		do{
			f=Math.random();
			sum=0;
			for(int j=0;j<P.DALVARIX_MAX;j++){
				sum+=P.dalvarix_R[j].g_c;
				H=(sum)/(P.evo_lv_sum);
				if(H>=f){
					r=j;
					break;
				}
			}

			P3=r;


			}while(P3==Target||P3==P2);

        P.adap_CR=base_lv/P.max_dalvarix_R.g_c;
		// With probability adap_CR the child is the whole mutant. Otherwise it is target +
		// S·(P2−P3), reflected into range the same way as in mutation.
		if(P.adap_CR>d){
		  for(int j=0;j<P.Ob;j++){
			P.kazoku_dalvarix_R[k].vector[j]=P.mutant[j];
		  }
		  return;

		}

	for(int j=0;j<P.Ob;j++){
		sabun[j]=P.dalvarix_R[P2].vector[j] - P.dalvarix_R[P3].vector[j] ;
		P.kazoku_dalvarix_R[k].vector[j]=	P.target_vector_R[j]+ P.S * sabun[j];

		d=Math.random();


		if(P.kazoku_dalvarix_R[k].vector[j]>P.RANGE_D[j]){
			P.kazoku_dalvarix_R[k].vector[j]=P.RANGE_D[j]+d*(P.RANGE_D[j]-P.kazoku_dalvarix_R[k].vector[j]);
		}
		if(P.kazoku_dalvarix_R[k].vector[j]<-P.RANGE_D[j]){
			P.kazoku_dalvarix_R[k].vector[j]=-P.RANGE_D[j]+d*(-P.RANGE_D[j]-P.kazoku_dalvarix_R[k].vector[j]);
		}
	}
	}
/**
 * 算術交叉
 * @param k
 */
	static void crossover_ari(int k){
		// Arithmetic crossover: the child moves from the target toward the mutant by c =
		// base_lv/max g_c. For example, c 0.25 covers a quarter of the gap.
		P.adap_CR=base_lv/P.max_dalvarix_R.g_c;

		/**--------------乗数を決める-----------*/
		double c=P.adap_CR;
		/**--------------乗数を決める終わり-----------*/

		int P1;
		do{
		P1=(int)(Math.random()*P.DALVARIX_MAX);
		}while(P1==Target);


		for(int i=0;i<P.Ob;i++){
			double d = P.mutant[i] - P.target_vector_R[i] ;
			P.kazoku_dalvarix_R[k].vector[i]=	P.target_vector_R[i]+ d* c;
		}

	}

	/**
	 * 指数交叉
	 * @param k
	 */
	static void crossover_exp_MGG(int k){
		// Exponential crossover: the child starts as the target, then mutant components are copied
		// cyclically from a random start while the draw is below c. The run length l is therefore
		// between 1 and Ob. For example, Ob 5 and start 3 copy 3, 4, 0, … .
		int max=P.Ob;

	 	P.adap_CR=MGG_TB_DE.base_lv/P.max_dalvarix_R.g_c;

		/**--------------乗数を決める-----------*/
		double c=P.CR;
		if((P.Model_NO)==3)c=P.adap_CR;
		/**--------------乗数を決める終わり-----------*/





		for(int i=0;i<P.Ob;i++){
			P.kazoku_dalvarix_R[k].vector[i]=	P.target_vector_R[i];
			}
        int j=(int)(Math.random()*P.Ob),l=0;

        double d;
     do{
         d=Math.random();



            P.kazoku_dalvarix_R[k].vector[j]=P.mutant[j];
           j=(j+1)%P.Ob;
           l++;
     }
      while((l<max)&&(d<c)	);
      // The run length l is tallied in ko_data row l and stored on the child, so replace can
      // credit ko_data[l][1] when this child wins.
      P.hikitugi=l;
      P.ko_data[P.hikitugi][0]++;
      P.ko_data_total[P.hikitugi][0]++;
      P.kazoku_dalvarix_R[k].l=l;
	  return;
	  }

	/**
	 * ミラーリングメクリエイ
	 * @param k
	 */

	public void crossover_mirror_J(int k){
		// When d > 0.4 the child is the target with one random component taken from the mutant
		// (type 0); otherwise it is the whole mutant (type 1).
		double d=Math.random();
		Math.random();
		if(d>0.4){
			P.kazoku_dalvarix_R[k].type=0;
			for(int i=0;i<P.Ob;i++){
				P.kazoku_dalvarix_R[k].vector[i]=	P.target_vector_R[i];
				}
                int j=(int)(Math.random()*P.Ob);

			for(int i=0;i<P.Ob;i++){
				if(i==j){
					P.kazoku_dalvarix_R[k].vector[i]=	P.mutant[i];
				}
			}
		}else{
			P.kazoku_dalvarix_R[k].type=1;
			for(int i=0;i<P.Ob;i++){
				P.kazoku_dalvarix_R[k].vector[i]=	P.mutant[i];
				}
		}


		return;

	}

	/**
	 * The child is mutant + w·(base−mutant), with w = (base_lv/max g_c)·CR, which is also left in
	 * P.adap_CR.
	 */
	static void crossover_exp_MGG2(int k){

	 	P.adap_CR=MGG_TB_DE.base_lv/P.max_dalvarix_R.g_c;

		/**--------------乗数を決める-----------*/
		double c=P.CR;
		P.adap_CR*=c;
		/**--------------乗数を決める終わり-----------*/
		for(int i=0;i<P.Ob;i++)P.kazoku_dalvarix_R[k].vector[i]=P.mutant[i]+P.adap_CR*(P.dalvarix_R[p1].vector[i]-P.mutant[i]);
	}

	/**
	 * A coin flip chooses the direction. Branch 0 copies a mutant run into the target, up to 10·Ob
	 * steps, and l is wrapped modulo Ob. The other branch copies a target run into the mutant; the
	 * run may be empty, and the mutant share Ob−l is what gets recorded. For example, Ob 5 and l 2
	 * record 3.
	 */
	static void crossover_U_exp_MGG(int k){
		int max=P.Ob;
		int d2=(int)(Math.random()*2);
		if(d2==0){
	 	for(int i=0;i<P.Ob;i++){
			P.kazoku_dalvarix_R[k].vector[i]=	P.target_vector_R[i];
			}
        int j=(int)(Math.random()*P.Ob),l=0;
        double d;
     do{

          d=Math.random();
            P.kazoku_dalvarix_R[k].vector[j]=P.mutant[j];

           j=(j+1)%P.Ob;
           l++;

     }
      while((l<max*10)&&(d<P.CR)	);

      l%=P.Ob;
      P.hikitugi=l;
      P.ko_data[P.hikitugi][0]++;
      P.kazoku_dalvarix_R[k].l=l;

      return;
		}
		for(int i=0;i<P.Ob;i++){
			P.kazoku_dalvarix_R[k].vector[i]=	P.mutant[i];
			}
	        int j=(int)(Math.random()*P.Ob),l=0;
	        double d=Math.random();
	     while((l<max*10)&&(d<P.CR)	){

	          d=Math.random();
	            P.kazoku_dalvarix_R[k].vector[j]=P.target_vector_R[j];

	           j=(j+1)%P.Ob;
	           l++;

	     }
	      l=l%P.Ob;
	      P.hikitugi=P.Ob-l;
	      P.ko_data[P.hikitugi][0]++;
	      P.kazoku_dalvarix_R[k].l=P.Ob-l;


	}

	/**
	 * 指数交叉
	 * @param k
	 */
	static void crossover_reverse_xp_MGG(int k){
		// Starts from the mutant and overwrites a cyclic run of target components capped at Ob−1,
		// so at least one mutant component survives.
		int max=P.Ob;
	 	for(int i=0;i<P.Ob;i++){
			P.kazoku_dalvarix_R[k].vector[i]=	P.mutant[i];
			}
        int j=(int)(Math.random()*P.Ob),l=0;
        double d;
     do{

          d=Math.random();
            P.kazoku_dalvarix_R[k].vector[j]=P.target_vector_R[j];

           j=(j+1)%P.Ob;
           l++;

     }
      while((l<max-1)&&(d<P.CR)	);
      P.hikitugi=l;
      P.ko_data[P.hikitugi][0]++;
      P.kazoku_dalvarix_R[k].l=l;
      return;
	}





		/**
		 * Scores all kazoku_max_g slots, not just KO_num, and sums them into total_kazoku_f.
		 */
		static void fit_call_kazoku(){

			P.total_kazoku_f=0;

			for(int j=0;j<P.kazoku_max_g;j++){

				P.kazoku_dalvarix_R[j].fitness=Func_R.Func(P.kazoku_dalvarix_R[j].vector);
				P.total_kazoku_f+=P.kazoku_dalvarix_R[j].fitness;

			}
			return;

		}

		/**
		 * 選択
		 *
		 */
		public void comparing_family(){
			// Scores only the first KO_num slots, the current family, before replace reads their
			// fitness.
			Math.random();


			for(int k=0;k<KO_num;k++){
				P.kazoku_dalvarix_R[k].fitness=Func_R.Func(P.kazoku_dalvarix_R[k].vector);
			}
			P.hikaku_count++;


			replace();
			return;

		}

		/**
		 * Returns 1 at the first component strictly outside ±RANGE_D[j]; values exactly on a bound
		 * pass.
		 */
		static int over_range_hantei_kazoku(int k){
			int over_f=0;

			for(int j=0;j<P.Ob;j++){
				if(P.kazoku_dalvarix_R[k].vector[j]>P.RANGE_D[j]){


					over_f=1;
					break;
				}
				if(P.kazoku_dalvarix_R[k].vector[j]<-P.RANGE_D[j]){


					over_f=1;
					break;
				}
			}
			return over_f;
		}

		/**
		 * Reflects the first out-of-range component it finds, as in mutation, and returns 0 in
		 * every case.
		 */
		static int over_range_hantei_kazoku_hansya(int k){
			int over_f=0;
			double d=Math.random();
			for(int j=0;j<P.Ob;j++){
				if(P.kazoku_dalvarix_R[k].vector[j]>P.RANGE_D[j]){

					d=Math.random();
					P.kazoku_dalvarix_R[k].vector[j]=P.RANGE_D[j]+d*(P.RANGE_D[j]-P.kazoku_dalvarix_R[k].vector[j]);

					over_f=0;
					break;
				}
				if(P.kazoku_dalvarix_R[k].vector[j]<-P.RANGE_D[j]){

					d=Math.random();
					P.kazoku_dalvarix_R[k].vector[j]=-P.RANGE_D[j]+d*(-P.RANGE_D[j]-P.kazoku_dalvarix_R[k].vector[j]);

					over_f=0;
					break;
				}
			}
			return over_f;
		}

		static int select_ind_ling(int no,int kinbo){
			int select=0;
			int s;
			// The offset is ±1..kinbo and wraps around the ring. For example, DALVARIX_MAX 10, no 0
			// and s -2 give 8. The negative branch needs kinbo < DALVARIX_MAX.
			s=(int)(Math.random()*kinbo)+1;
			if((int)(Math.random()*2)==0)s=s*-1;
			select=no+s;
			if(select<0)select=P.DALVARIX_MAX+select;
			else select=select%P.DALVARIX_MAX;
			return select;
		}

		/**
		 * Euclidean distance over the first Ob components.
		 */
		double cal_dist(double[] vector,double[] vector2){
			double d=0;
			for(int j=0;j<P.Ob;j++)d+=Math.pow(vector[j]-vector2[j],2);
			d=Math.sqrt(d);
			return d;

		}

		/**
		 * Index of the smallest of the first DALVARIX_MAX distances; the strict < keeps the
		 * earliest index on ties.
		 */
		int near_p(double[] dist_p){
			int n=0;
			double n_val=dist_p[0];
			for(int t=0;t<P.DALVARIX_MAX;t++){
				if(dist_p[t]<n_val){
					n=t;
					n_val=dist_p[t];
				}
			}

			return n;
		}

		/**
		 * Same search as near_p, bounded by P.KO_NO.
		 */
		int near_p2(double[] dist_p){
			int n=0;
			double n_val=dist_p[0];
			for(int t=0;t<P.KO_NO;t++){
				if(dist_p[t]<n_val){
					n=t;
					n_val=dist_p[t];
				}
			}

			return n;
		}


		/**
		 * Lower fitness is better. The best child is copied into max_kazoku_dalvarix_R and
		 * replaces the target only if strictly better; a tie keeps the target. A win raises the
		 * target's g_c and P.evo_lv_sum by 1, sets change, and credits the winner's crossover
		 * length in ko_data.
		 */
		public void replace(){
			int maxl=0;
			int i,j;

			double best_fit=P.kazoku_dalvarix_R[0].fitness;
			int best_no=0;
			maxl=P.kazoku_dalvarix_R[0].l;
			for(i=0;i<KO_num;i++){

				if(P.kazoku_dalvarix_R[i].fitness<best_fit){
					best_fit=P.kazoku_dalvarix_R[i].fitness;
					best_no=i;
					maxl=P.kazoku_dalvarix_R[i].l;
				}

			}


			for(j=0;j<P.Ob;j++){
				P.max_kazoku_dalvarix_R.vector[j]=P.kazoku_dalvarix_R[best_no].vector[j];
			}

			int irekae=Target;
			Math.random();
			irekae=Target;

			boolean replace1=false;


					replace1=P.kazoku_dalvarix_R[best_no].fitness < (P.dalvarix_R[irekae].fitness);


					if(replace1==true){
						P.dalvarix_R[irekae].fitness=P.kazoku_dalvarix_R[best_no].fitness;
						for(j=0;j<P.Ob;j++)	P.dalvarix_R[irekae].vector[j]=P.kazoku_dalvarix_R[best_no].vector[j];
						P.irekae_count++;
						if(replace1==true){
							P.dalvarix_R[irekae].g_c=P.dalvarix_R[irekae].g_c+1;
							P.evo_lv_sum++;
							P.dalvarix_R[irekae].change=1;

						}
						P.ko_data[maxl][1]++;
					}
				return;


		}

		/**
		 * Orders the family by distance from the target, farthest first, using a selection sort
		 * that swaps fitness, dist, l and vector together. The target is then replaced by the
		 * first child in that order that beats it.
		 */
		public void replace4(){

			int maxl=0;
			int i,j,k;
			double max,temp;
			int max_no;
			int irekae=Target;

			for(i=0;i<KO_num;i++){
				P.kazoku_dalvarix_R[i].dist=cal_dist(P.kazoku_dalvarix_R[i].vector,P.dalvarix_R[irekae].vector);
			}

			for(i=0;i<KO_num;i++){
				max=P.kazoku_dalvarix_R[i].dist;
				max_no=i;
				for(j=i;j<KO_num;j++){
					if(max<P.kazoku_dalvarix_R[j].dist){
					max=P.kazoku_dalvarix_R[j].dist;
					max_no=j;
					}

				}
				temp=P.kazoku_dalvarix_R[i].fitness;
				P.kazoku_dalvarix_R[i].fitness=P.kazoku_dalvarix_R[max_no].fitness;
				P.kazoku_dalvarix_R[max_no].fitness=temp;

				temp=P.kazoku_dalvarix_R[i].dist;
				P.kazoku_dalvarix_R[i].dist=P.kazoku_dalvarix_R[max_no].dist;
				P.kazoku_dalvarix_R[max_no].dist=temp;

				k=P.kazoku_dalvarix_R[i].l;
				P.kazoku_dalvarix_R[i].l=P.kazoku_dalvarix_R[max_no].l;
				P.kazoku_dalvarix_R[max_no].l=k;

				for(k=0;k<P.Ob;k++){
					temp=P.kazoku_dalvarix_R[i].vector[k];
					P.kazoku_dalvarix_R[i].vector[k]=P.kazoku_dalvarix_R[max_no].vector[k];
					P.kazoku_dalvarix_R[max_no].vector[k]=temp;
				}
			}


			for(i=0;i<KO_num;i++){
				if(P.kazoku_dalvarix_R[i].fitness<P.dalvarix_R[irekae].fitness){

				P.dalvarix_R[irekae].fitness=P.kazoku_dalvarix_R[i].fitness;
				for(j=0;j<P.Ob;j++)	P.dalvarix_R[irekae].vector[j]=P.kazoku_dalvarix_R[i].vector[j];
					P.irekae_count++;
					P.dalvarix_R[irekae].g_c=P.dalvarix_R[irekae].g_c+1;
					P.evo_lv_sum++;
					P.dalvarix_R[irekae].change=1;
					maxl=P.kazoku_dalvarix_R[i].l;
					P.ko_data[maxl][1]++;
				break;}

			}

			return;

		}

		/**
		 * Assigns each child to its nearest population member and prints the per-member counts.
		 * Each member with children is replaced by its best child if that child has lower fitness.
		 */
		public void replace2(){

			int i,j,t;
			double[][] dist_cp=new double[KO_num][P.DALVARIX_MAX];
			int subpop[][]=new int[P.DALVARIX_MAX][KO_num];
			int subpop_no[]=new int[P.DALVARIX_MAX];
			int near_no;
			double min;




			for(t=0;t<P.DALVARIX_MAX;t++)subpop_no[t]=0;
			for(i=0;i<KO_num;i++){
				for(t=0;t<P.DALVARIX_MAX;t++){
							dist_cp[i][t]=cal_dist(P.kazoku_dalvarix_R[i].vector,P.dalvarix_R[t].vector);
				};
				near_no=near_p(dist_cp[i]);
				subpop[near_no][subpop_no[near_no]]=i;

				subpop_no[near_no]++;
			}



			for(t=0;t<P.DALVARIX_MAX;t++)System.out.print(""+subpop_no[t]+",");
			System.out.println("");

			for(t=0;t<P.DALVARIX_MAX;t++){
				if(subpop_no[t]==0)continue;
				int min_no = 0;
				min = P.kazoku_dalvarix_R[subpop[t][0]].fitness;
				for(j=0;j<subpop_no[t];j++){
					if(P.kazoku_dalvarix_R[subpop[t][j]].fitness<min){
						min=P.kazoku_dalvarix_R[subpop[t][j]].fitness;
						min_no=j;

					}
				}


				if(P.kazoku_dalvarix_R[subpop[t][min_no]].fitness < P.dalvarix_R[t].fitness){
					P.dalvarix_R[t].fitness=P.kazoku_dalvarix_R[subpop[t][min_no]].fitness;
					for(j=0;j<P.Ob;j++)	P.dalvarix_R[t].vector[j]=P.kazoku_dalvarix_R[subpop[t][min_no]].vector[j];
					P.irekae_count++;
					P.dalvarix_R[t].g_c=P.dalvarix_R[t].g_c+1;
					P.evo_lv_sum++;
					P.dalvarix_R[t].change=1;

				}

			}

			return;

		}

		/**
		 * The child nearest the target competes with the target, and the child nearest the base
		 * competes with the base, so one call can update both members.
		 */
		public void replace3(){

			int i,j;
			int near_no_T,near_no_B;

			double[] dist_cp_T =new double[KO_num];
			double[] dist_cp_B =new double[KO_num];

			for(i=0;i<KO_num;i++){
				dist_cp_T[i]=cal_dist(P.kazoku_dalvarix_R[i].vector,P.dalvarix_R[Target].vector);
				dist_cp_B[i]=cal_dist(P.kazoku_dalvarix_R[i].vector,P.dalvarix_R[p1].vector);
			}



				near_no_T=near_p2(dist_cp_T);
				near_no_B=near_p2(dist_cp_B);

				if(P.kazoku_dalvarix_R[near_no_T].fitness < P.dalvarix_R[Target].fitness){
					P.dalvarix_R[Target].fitness=P.kazoku_dalvarix_R[near_no_T].fitness;
					for(j=0;j<P.Ob;j++)	P.dalvarix_R[Target].vector[j]=P.kazoku_dalvarix_R[near_no_T].vector[j];
					P.irekae_count++;
					P.dalvarix_R[Target].g_c=P.dalvarix_R[Target].g_c+1;
					P.evo_lv_sum++;
					P.dalvarix_R[Target].change=1;

				}


				if(P.kazoku_dalvarix_R[near_no_B].fitness < P.dalvarix_R[p1].fitness){
					P.dalvarix_R[p1].fitness=P.kazoku_dalvarix_R[near_no_B].fitness;
					for(j=0;j<P.Ob;j++)	P.dalvarix_R[p1].vector[j]=P.kazoku_dalvarix_R[near_no_B].vector[j];
					P.irekae_count++;
					P.dalvarix_R[p1].g_c=P.dalvarix_R[p1].g_c+1;
					P.evo_lv_sum++;
					P.dalvarix_R[p1].change=1;




				}

			return;

		}

			}
