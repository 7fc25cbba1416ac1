package bde;

import file.File1;

import function.Func_B;

import in.Table;

import java.util.Random;

import para.P;

public class Discrete_DE {

	/**
	 * Copied from P when the class loads. get_init_DALVARIX_SIZE can overwrite it, and the init
	 * methods use it as the gene count.
	 */
	static int init_Ob=P.init_Ob;//次元数
	/**
	 * Member count used by the init loops. It is set at class load and may be replaced by
	 * get_init_DALVARIX_SIZE.
	 */
	static int init_DALVARIX_MAX=P.init_DALVARIX_MAX;//個体群サイズ
	/**
	 * Number of donor genes copied by the last crossover_exp, crossover_exp_long or
	 * crossover_flat. It is used as the row index into P.ko_data_total, so that table needs a row
	 * for every length up to Ob. Other crossovers leave the previous value in place.
	 */
	static int hikitsugi;
	/**
	 * Number of members that main_discrete visits as targets, set by get_parameter. The nsp
	 * methods also use the slots from here upward for elite copies and for the trial.
	 */
	public static int DALVARIX_MAX;//個体数
	static int Ob;//探索空間次元数
	static int partition;
	/**
	 * Stored by get_cnf. main_discrete and the comparison steps branch on P.Func_no, not on this
	 * field.
	 */
	static int Func_no;
	/**
	 * Objective values of the current trial, filled by nsp_Comparing_dis or kp_Comparing_dis right
	 * after Func_B.Func and read by the accept/reject helpers.
	 */
	static double trial_H1;
	static double trial_H2;
	static double trial_H3;

	/**
	 * Objective values of the current target, read from P.dalvarix_B[Target] (or re-evaluated for
	 * Func_no 5) before a decision helper runs.
	 */
	static double target_H1;
	static double target_H2;
	static double target_H3;
	/**
	 * Extra per-member values F1 to F7 for the trial and the target, carried into next_dalvarix_B
	 * together with the winning vector.
	 */
	static double trial_F1;
	static double trial_F2;
	static double trial_F3;
	static double trial_F4;
	static double trial_F5;
	static double trial_F6;
	static double trial_F7;
	static double target_F1;
	static double target_F2;
	static double target_F3;
	static double target_F4;
	static double target_F5;
	static double target_F6;
	static double target_F7;
	/**
	 * Dominance-based fitness of the trial, set by nsp_pareto_FITNESS from the trial's slot at
	 * index DALVARIX_MAX.
	 */
	static double trial_FIT;
	/**
	 * Set to 1 by nsp_ko_pareto_hantei or nsp_ko_rear_pareto_hantei when some member is strictly
	 * better than the trial in both H1 and H2.
	 */
	static int trial_pareto=0;
	static int trial_rear_pareto=0;
	/**
	 * Index of the target being processed in the main_discrete loop. It runs from 0 to
	 * DALVARIX_MAX-1.
	 */
	static int Ta;
	/**
	 * Mutation scale. B_mutation keeps each differing bit with probability S, nsp_B_mutation keeps
	 * shrinking a gene difference while a draw falls below S, and Niji_B_mutation applies the
	 * difference to a gene with probability S.
	 */
	static double S;
	/**
	 * Crossover rate. The exponential crossovers keep copying while a draw stays below CR, and
	 * crossover_bin takes a donor gene when its draw is at most CR.
	 */
	static double CR=0.9;
	/**
	 * Set by seiyaku_type to 1 or 2 when Func_B.seiyaku_check returns that type for the target,
	 * and to 0 otherwise.
	 */
	static int kousa_type=0;
	static int FILE_ON=0;
	/**
	 * Sum of member fitness values. koushin_dis rebuilds it, and fit_cal_all rebuilds it again
	 * when it re-evaluates, before P.ave_fit is derived from it.
	 */
	static double total_f;
	/**
	 * Counts B_mutation calls whose two difference parents were identical in every bit.
	 * bit_count_init resets it.
	 */
	static int sabun_zero=0;
	/**
	 * Scratch counter of equal genes, used by the duplicate checks in the convergence helpers.
	 */
	static int same=0;
	/**
	 * Accumulated by bit_cal_all as the number of members having an all-zero block. main_discrete
	 * resets it at the start of each generation.
	 */
	static int total_part=0;
	/**
	 * Sum of absolute gene differences between each target and its trial over one generation,
	 * added up in comparing_dis.
	 */
	static int GAP;
	static int DALVARIX_COUNT=0;
	/**
	 * The sizes are fixed when the class loads, from P.init_DALVARIX_MAX. Later calls to
	 * get_init_DALVARIX_SIZE do not resize these arrays.
	 */
	static double[] oya_H1=new double[init_DALVARIX_MAX];
	static double[] oya_H2=new double[init_DALVARIX_MAX];
	static double[] oya_H3=new double[init_DALVARIX_MAX];

	/**
	 * Indices of the base member (p1) and the two difference members (p2, p3) chosen by the
	 * mutation methods. They stay set until the next call, so crossovers such as GA_crossover_exp
	 * can read p1 afterwards.
	 */
	static int p1;   //parent 1
	static int p2;   //parent 2
	static int p3;   //parent 3

	/**
	 * Index of the member being replaced or kept. Selection loops exclude it, and the comparison
	 * methods write next_dalvarix_B at this index.
	 */
	static int Target;   //target vector no

	/**
	 * Shared Func_B instance. get_parameter passes the dimensions to it, while evaluation goes
	 * through the static Func_B.Func.
	 */
	static Func_B func = new Func_B();


	/**
	 * Holds no state of its own. Every field is static, so all instances share one population and
	 * configuration.
	 */
	public Discrete_DE(){

	}

	/**
	 * Stores the function number and the file-output flag. FILE_ON equal to 1 turns on the File1
	 * writes at the end of main_discrete.
	 */
	public void get_cnf(int func_no,int file_on){
		Func_no=func_no;
		FILE_ON=file_on;
	}

	/**
	 * Replaces the sizes used by the init methods. The arrays sized at class load keep their
	 * length.
	 */
	public void get_init_DALVARIX_SIZE(int i_ob,int i_dalvarix_max){
		init_Ob=i_ob;
		init_DALVARIX_MAX=i_dalvarix_max;//個体群サイズ

	}

	/**
	 * Sets the search sizes and rates for later generations and passes Ob and partition to the
	 * Func_B instance. It must run before main_discrete, because every loop there is bounded by Ob
	 * and DALVARIX_MAX.
	 */
	public void get_parameter(int m_ob,int m_partition,int m_dalvarix_max,double m_S,double m_CR,int m_c_flag){
		Ob=m_ob;
		partition=m_partition;
		DALVARIX_MAX=m_dalvarix_max;//個体数
		S=m_S;
		CR=m_CR;

		func.get_dimension(Ob,partition);


	}

	/**
	 * Returns the highest fitness that max_mini_dalvarix_set last recorded in P.max_dalvarix_B.
	 */
	public double return_max_fit(){
		return P.max_dalvarix_B.fitness;

	}

	/**
	 * Gives each gene two independent chances, FIXED_D/Ob and then 1/Ob, so a gene is redrawn with
	 * probability FIXED_D/Ob². For example, Ob=100 and FIXED_D=10 give 0.1 × 0.01 = 0.001 per
	 * gene.
	 */
	public void GA_like_mutation(){//bdeGA


		for(int j=0;j<Ob;j++){
			double d=Math.random();
			// FIXED_D comes from nsp_fixed_jigen_check, so this method gets more aggressive as
			// more dimensions become identical across the population.
			if(d<(double)P.FIXED_D/Ob){
				d=Math.random();
				if(d<1.0/Ob){

					// Redraws until the gene differs from its old value, which needs NSP_DOMAIN[j]
					// of at least 2 for the loop to end.
					int m=P.trial_vector[j];
					do{
						 P.trial_vector[j]=(int)(Math.random()*P.NSP_DOMAIN[j]);
					}while(m==P.trial_vector[j]);


				}


			}

		}

	}


	/**
	 * main
	 */
	public void main_discrete(){
		// Per-generation counters are cleared here so that GAP, total_part and the histograms
		// describe only this generation.
		total_part=0;
		GAP=0;

		DALVARIX_COUNT=0;
		P.bit_differ=0;
		kousa_type=0;
		P.over_damashi=0;
		// P.hist_p and P.hist_c need at least Ob+1 entries.
		for(int j=0;j<(Ob+1);j++){
			P.hist_p[j]=0;
			P.hist_c[j]=0;
		}



		  Ta=0; //Target vector no
	       // Visits each member once as the target. Results go to next_dalvarix_B, so later
	       // targets still see this generation's vectors.
	       while(Ta<DALVARIX_MAX){//個体群の数だけループ


				  // Cleared for every target. nsp_Comparing_dis sets it back to 1 when the trial
				  // wins.
				  P.dalvarix_B[Ta].change=0;

				  //Target vector
				  target_set(Ta);

				  //donar vector (m_vector)
				  if(P.Func_no==4){
					  // The donor builder must match the encoding: nsp_B_mutation bounds genes by
					  // NSP_DOMAIN, Niji_B_mutation by niji_domain, and B_mutation assumes 0/1
					  // genes.
					  nsp_B_mutation();
				  }else if(P.Func_no==6){
					  Niji_B_mutation();
				  }else{
					  B_mutation();
				  }



				  // P.C_flag selects one crossover, using the values 0, 1, 2, 4 or -1. Any other
				  // value calls none, and P.trial_vector keeps the contents left by the previous
				  // target.
				  if(P.C_flag==0){
					  crossover_exp();//
				  }

				  if(P.C_flag==1){
					  crossover_bin();//
				  }
				  if(P.C_flag==2){
					  crossover_U_exp();//
				  }
				  if(P.C_flag==4){
					  crossover_flat();//
				  }
				  if(P.C_flag==-1){
					  crossover_no();//
				  }

				  // Counts trials by the number of copied donor genes. nsp_Comparing_dis counts
				  // the successes in column 1 of the same row.
				  P.ko_data_total[hikitsugi][0]++;

				  // Re-encodes the trial into the ordered form that nsp_re_code produces before it
				  // is evaluated.
				  if(P.Func_no==4&&P.RE_CODE==1){
					  nsp_re_code(P.trial_vector);
				  }


				  // Counts one trial evaluation per target.
				  P.H_COUNT++;
				  // Each comparison evaluates the trial and writes the winner for slot Target into
				  // next_dalvarix_B.
				  if(P.Func_no==4){
					  nsp_Comparing_dis();//single-bitwise comparing
				  }
				  else if(P.Func_no==5){
					  kp_Comparing_dis();//single-bitwise comparing
				  }
				  else{
					  comparing_dis();//single-bitwise comparing
				  }



				  Ta++;

			}

			  // Every target is judged against the same generation, because results go to
			  // next_dalvarix_B and are copied back only here. koushin_dis must run before
			  // fit_cal_all, which re-evaluates and re-ranks the members that the best and elite
			  // steps below read.
			  koushin_dis();

			  fit_cal_all();

			  // Bit statistics are only meaningful for 0/1 genes, so Func_no 4 with its wider
			  // domains skips them.
			  if(P.Func_no!=4){
				  bit_cal_all();

				  }

			  // This must run before the extra mutation steps below, because nsp_ex_mu1, kp_ex_mu1
			  // and Niji_fixed_jigen_mutation act only on the dimensions it marks in
			  // P.FIXED_JIGEN.
			  nsp_fixed_jigen_check();//固定次元の検出
			  // Both scans read members 0 and 1 directly, so the population needs at least two
			  // members.
			  max_mini_dalvarix_set();
		  	max_mini_g_c_set();
			  if(P.Func_no==4){
				  // Reads the fitness values set by fit_cal_all and merges better distinct members
				  // into P.E_dalvarix_B. nsp_B_mutation copies those into the slots after
				  // DALVARIX_MAX in the next generation.
				  elite_dalvarix_set();
			  }

			  if(P.Func_no==4){
				  nurse_mini_H2();
			  }

			  if(P.Func_no==4){
			 	 // Mutates and re-scores single members after ranking. The ranks used in the next
			 	 // generation were computed before this change.
			 	 nsp_ex_mu1();
				  }

			  if(P.Func_no==5){
				 kp_ex_mu1();
			  }
			  if(P.Func_no==4&&P.RE_CODE==1){
				  nsp_re_code(P.trial_vector);
			  }
			  if(P.Func_no==6){
				  Niji_fixed_jigen_mutation();
			  }

			  // Output rhythm: file1_nurse runs every 10th generation. For Func_no 4, kousa_seibun
			  // and nurse_H run every 100th and the population is written in the last generation;
			  // other functions write file1_B2 every generation.
			  if(FILE_ON==1) {

				  if(P.G%10==0){

					  File1.file1_nurse();

				  }


				if(P.Func_no==4){

					  if(P.G%100==0){
						  File1.file_kousa_seibun_last();
					  }

					  if(P.G%500==-1){
						  File1.file_nurse_dalvarix();
					  }
					  // P.G==P.G_MAX-1 is the last generation when generations are counted from 0
					  // to G_MAX-1.
					  if(P.G==(P.G_MAX-1)){
						  File1.file_nurse_dalvarix();
					  }

					  if(P.G%100==0){
							File1.file_nurse_H();
					  }

				  }else{
					  // Runs every generation with output on, unlike the periodic writes for
					  // Func_no 4.
					  File1.file1_B2();
				  }

			  }

			  // Prints a line for each member whose H1 and H2 match a stored Pareto point, using
			  // the freshly ranked population.
			  if(P.Func_no==5){
				  fit_check();
			  }



	}

	/**
	 * 突然変異　binary DE
	 */
	 public void B_mutation(){
		  // sabun marks with 1 each bit where p2 and p3 differ. It is the binary analogue of the
		  // difference vector.
		  int[] sabun=new int[Ob];
		  int zero_c=0;
		  // The three parents must differ from each other and from Target. With fewer than four
		  // members these loops never end.
		  do{
		   p1= (int) (Math.random() * DALVARIX_MAX);
		  }while(p1==Target);

		  do{
			   p2= (int)(Math.random() * DALVARIX_MAX);
			  }while(p2==Target||p1==p2);



			  do{
			   p3= (int) (Math.random() * DALVARIX_MAX);
			  }while(p3==Target||p3==p1||p3==p2);

			  //parent vector
			  for(int j=0;j<Ob;j++){
			  	if(P.dalvarix_B[p2].vector[j]==P.dalvarix_B[p3].vector[j]){
			  		sabun[j]=0;
			  	}else{
			  		sabun[j]=1;
			  		}
			  }

			  // zero_c records whether any bit differed. An all-zero difference means the donor
			  // equals p1, and sabun_zero counts such calls.
			  for(int j=0;j<Ob;j++){
				  if(sabun[j]==1){
					  zero_c=1;
				  }
			  }
			  if(zero_c==0){
				  sabun_zero++;
			  }

			  // Each differing bit survives with probability S (it is cleared when the draw
			  // exceeds S). With S=0.8 and 10 differing bits, about 8 are kept.
			  for(int j=0;j<Ob;j++){
				  double d=Math.random();
				  if(d>S){
					  if(sabun[j]==1){
					  	sabun[j]=0;

					  }
				  }
			  }


			  // Adding modulo 2 flips p1's bit wherever sabun is 1. For example, p1=[1,0,1] and
			  // sabun=[1,1,0] give [0,1,1]. Genes must be 0 or 1 for this to stay binary.
			  for(int j=0;j<Ob;j++){
					  P.m_vector[j]=(sabun[j]+P.dalvarix_B[p1].vector[j])%2;    //donar vector

			  }

			  return;
	 }

	 /**
	 * 突然変異　binary DE
	 */
	 public void nsp_B_mutation(){
		  // sabun holds signed gene differences here, not flags.
		  int[] sabun=new int[Ob];
		  double r=Math.random();
		  // R is computed from the target's rank but only matters through mode2. Under SPREAD
		  // mode2 is 0. Otherwise R is forced to 0, and since r<1 the test R>r fails, so mode2
		  // ends as 1.
		  double R=(double)P.dalvarix_B[Target].rank/P.MAX_P_RANK;

		  if(P.SPREAD){P.mode2=0;}
		  else{P.mode2=1;};

		  if(!P.SPREAD){
			  R=0.0;
			  if(R>r){P.mode2=0;}
			  else{P.mode2=1;}
		  }



		  //Parent selection
		  if(P.OYA_SENTAKU==0&&P.dalvarix_B[Target].rank>0){

			  // Parents come from the members plus the elite slots, so an elite copy can serve as
			  // the base or the difference. This branch runs only for OYA_SENTAKU 0 and a target
			  // rank above 0. If neither this nor the roulette branch runs, p1 to p3 keep the
			  // values from the previous call.
			  if(DALVARIX_MAX>0){

				  do{
				   // Indices can reach into the elite slots DALVARIX_MAX to
				   // DALVARIX_MAX+ELITE_DALVARIX_MAX-1. dalvarix_B must be at least that long.
				   p1= (int) (Math.random() * (DALVARIX_MAX+P.ELITE_DALVARIX_MAX));
				  }while(p1==Target);

				  do{
				   p2= (int) (Math.random() * (DALVARIX_MAX+P.ELITE_DALVARIX_MAX));
				  }while(p2==Target||p1==p2);

				  do{
				   p3= (int) (Math.random() * (DALVARIX_MAX+P.ELITE_DALVARIX_MAX));
				  }while(p3==Target||p3==p1||p3==p2);

			  }else{

				  do{
				   p1= (int) (Math.random() * DALVARIX_MAX);
				  }while(p1==Target||(P.dalvarix_B[p1].rank==1));

				  do{
				   p2= (int) (Math.random() * DALVARIX_MAX);
				  }while(p2==Target||p1==p2||(P.dalvarix_B[p2].rank==1));

				  do{

				   p3= (int) (Math.random() * DALVARIX_MAX);
				  }while(p3==Target||p3==p1||p3==p2||(P.dalvarix_B[p3].rank==1));

			  }

		  }



		  // Roulette selection favours members with a low rank: base_set_roul_pareto picks p1,
		  // then sabun_set_roul_pareto picks p2 and p3, each distinct from Target and the earlier
		  // picks.
		  if(P.OYA_SENTAKU==1){
			  base_set_roul_pareto();
			  sabun_set_roul_pareto();
		  }


			  //エリート個体を個体群の後ろにコピー
			  for(int k=0;k<P.ELITE_DALVARIX_MAX;k++){
			  // The elite vectors are copied before any parent vector is read below, so an elite
			  // index chosen above reads the current elite.
			  for(int j=0;j<Ob;j++){
				  P.dalvarix_B[DALVARIX_MAX+k].vector[j]=P.E_dalvarix_B[k].vector[j];
			  }
			  }


			  //parent vector
			  for(int j=0;j<Ob;j++){
			  		// Worked case: the difference 3 with draws 0.3, 0.1, 0.7 and S=0.5 shrinks to
			  		// 2, then 1, then stops, so sabun ends at 1. A zero difference stops shrinking
			  		// at once.
			  		sabun[j]=P.dalvarix_B[p2].vector[j]-P.dalvarix_B[p3].vector[j];

				  // A larger S shrinks the difference more: each further step happens with
				  // probability S.
				  double d=Math.random();
				  while(d<S){
					  	if(sabun[j]>0){sabun[j]--;}
					  	if(sabun[j]<0){sabun[j]++;}
					  	if(sabun[j]==0){break;}
				  	d=Math.random();
				  }

			  }


			  // Parents lie in [0, NSP_DOMAIN[j]-1], so base plus difference lies in [-(D-1),
			  // 2D-2] for domain size D. One wrap therefore always lands in range.
			  for(int j=0;j<Ob;j++){
					  P.m_vector[j]=P.dalvarix_B[p1].vector[j]+sabun[j];


					  // Below zero: LOOP 1 wraps (with D=5, -2 becomes 3), LOOP 2 draws from 0 up
					  // to the overshoot minus 1 (-2 gives 0 or 1), and any other LOOP clamps to
					  // 0.
					  if(P.m_vector[j]<0){
						  if(P.LOOP==1){
							  P.m_vector[j]=P.NSP_DOMAIN[j]+P.m_vector[j];
						  }else if(P.LOOP==2){
							  P.m_vector[j]=(int)(Math.random()*(-P.m_vector[j]));
						  }else{
							  P.m_vector[j]=0;
						  }
					  }else if(P.m_vector[j]>=P.NSP_DOMAIN[j]){
						  // At or above the domain: LOOP 1 wraps (6 with D=5 becomes 1), LOOP 2
						  // draws below the top by less than the overshoot (8 gives 2 to 4), and
						  // any other LOOP clamps to D-1.
						  if(P.LOOP==1){
							  P.m_vector[j]=P.m_vector[j]-P.NSP_DOMAIN[j];
						  }else if(P.LOOP==2){
							  P.m_vector[j]=(P.NSP_DOMAIN[j]-1)-(int)(Math.random()*(P.m_vector[j]-P.NSP_DOMAIN[j]));
						  }else{
							  P.m_vector[j]=(P.NSP_DOMAIN[j]-1);
						  }
					  }



			  }

			  return;
	 }


	 /**
	 * 突然変異　binary DE
	 */
	 public void Niji_B_mutation(){
		  // Uses the plain population only, with three distinct parents other than Target, which
		  // needs at least four members.
		  do{
		   p1= (int) (Math.random() * DALVARIX_MAX);
		  }while(p1==Target);

		  do{
		   p2= (int) (Math.random() * DALVARIX_MAX);
		  }while(p2==Target||p1==p2);

		  do{
		   p3= (int) (Math.random() * DALVARIX_MAX);
		  }while(p3==Target||p3==p1||p3==p2);


			  // Each gene takes p1 plus the full p2−p3 difference with probability S, and
			  // otherwise copies p1.
			  for(int j=0;j<Ob;j++){
					  double d=Math.random();
					  if(d<S){
						  P.m_vector[j]=P.dalvarix_B[p1].vector[j]+(P.dalvarix_B[p2].vector[j]-P.dalvarix_B[p3].vector[j]);
					  }else{
						  P.m_vector[j]=P.dalvarix_B[p1].vector[j];
					  }


					  // Same bounding rules as nsp_B_mutation, but against P.niji_domain. With
					  // init_pop_niji, gene j has domain Ob-j.
					  if(P.m_vector[j]<0){
						  if(P.LOOP==1){
							  P.m_vector[j]=P.niji_domain[j]+P.m_vector[j];
						  }else if(P.LOOP==2){
							  P.m_vector[j]=(int)(Math.random()*(-P.m_vector[j]));
						  }else{
							  P.m_vector[j]=0;
						  }
					  }else if(P.m_vector[j]>=P.niji_domain[j]){
						  if(P.LOOP==1){
							  P.m_vector[j]=P.m_vector[j]-P.niji_domain[j];
						  }else if(P.LOOP==2){
							  P.m_vector[j]=(P.niji_domain[j]-1)-(int)(Math.random()*(P.m_vector[j]-P.niji_domain[j]));
						  }else{
							  P.m_vector[j]=(P.niji_domain[j]-1);
						  }
					  }



			  }


			  return;
	 }



	 /*
	  * ルーレット選択
	  */
	 public int nsp_dalvarix_sentaku_roul_pareto(){
		 // Roulette over the members weighted by rank itself, so members on later fronts are
		 // picked more often. Example: ranks [1,2,1] give the cumulative shares 0.25, 0.75, 1.0,
		 // and f=0.6 picks index 1.
		 double sum=0.0;
		 double H=0.0;
		 int r=0;
		 double f=Math.random();
		 sum=0.0;

		  // P.pareto_rank_sum is the sum of the ranks, so the last share reaches 1.0 (up to
		  // rounding). If no share reaches f, index 0 is returned.
		  for(int j=0;j<DALVARIX_MAX;j++){

			  sum+=P.dalvarix_B[j].rank;
			  H=sum/P.pareto_rank_sum;
			  if(H>=f){
				  r=j;
				  break;
			  }
		  }

		  return r;
	 }
	 /*
	  * ルーレット選択
	  */
	 public void sabun_set_roul_pareto(){
		 // Weights each member by MAX_P_RANK-rank+1, so the first front gets the largest weight.
		 // The shares are divided by P.pareto_rank_sum, the raw rank sum. Example: ranks [1,2,1]
		 // with MAX_P_RANK 2 give weights 2,1,2 and shares 0.5, 0.75, 1.25.
		 double sum=0.0;
		 double H=0.0;
		 int r=0;
		 double f;
		 do{
			 f=Math.random();
			 sum=0.0;
			  for(int j=0;j<DALVARIX_MAX;j++){
				  // When no share reaches f, r keeps the index from the previous draw, or 0 on the
				  // first draw.
				  sum+=P.MAX_P_RANK-P.dalvarix_B[j].rank+1;
				  H=sum/P.pareto_rank_sum;
				  if(H>=f){
					  r=j;
					  break;
				  }
			  }

			  // Redraws until p2 differs from Target and from p1, which base_set_roul_pareto has
			  // already chosen.
			  p2=r;
		 }while(p2==Target||p1==p2);
		 do{
			 f=Math.random();
			 sum=0.0;
			  for(int j=0;j<DALVARIX_MAX;j++){
				  sum+=P.MAX_P_RANK-P.dalvarix_B[j].rank+1;
				  H=sum/P.pareto_rank_sum;
				  if(H>=f){
					  r=j;
					  break;
				  }
			  }
			  p3=r;
		 }while(p3==Target||p3==p1||p3==p2);

	 }

	 /**
	  * The target is copied into P.target_vector so that crossover and comparison work on a fixed
	  * copy. nsp_Comparing_dis restores it as the survivor.
	  */
	 public void target_set(int d){
		  Target=d;
		  for(int j=0;j<Ob;j++){
			  P.target_vector[j]=P.dalvarix_B[Target].vector[j];    //target vector
		  }

	 }

	 /**
	  * Finds the member with the smallest H1 and copies its H values into P.best0_*. Because the
	  * test is strict, ties keep the earlier member.
	  */
	 public void nurse_mini_H2(){
			double miniH=0.0;

			miniH=P.dalvarix_B[0].H1;
			P.best0_H1=P.dalvarix_B[0].H1;
			P.best0_H2=P.dalvarix_B[0].H2;
			P.best0_H3=P.dalvarix_B[0].H3;
			for(int i=0;i<DALVARIX_MAX;i++){
				if(P.dalvarix_B[i].H1<miniH){

						miniH=P.dalvarix_B[i].H1;
						P.best0_H1=P.dalvarix_B[i].H1;
						P.best0_H2=P.dalvarix_B[i].H2;
						P.best0_H3=P.dalvarix_B[i].H3;
						P.best0_dist=P.dalvarix_B[i].fitness;


				}

				// Tracks the lowest H1 seen in any generation. P.all_time_mini_H1 starts at
				// 1000000 in nsp_init_pop3, so the first real value replaces it.
				if(P.dalvarix_B[i].H1<P.all_time_mini_H1){
							P.all_time_mini_H1=P.dalvarix_B[i].H1;

							P.worst_H1_dalvarix_B.fitness=P.dalvarix_B[i].fitness;

							for(int j=0;j<Ob;j++){
								P.worst_H1_dalvarix_B.vector[j]=P.dalvarix_B[i].vector[j];
							}
						}

				// Among members with H1 of 0, keeps the lowest fitness. Both this block and the
				// one above write worst_H1_dalvarix_B, and the later one wins when both apply.
				if(P.dalvarix_B[i].H1==0&&P.dalvarix_B[i].fitness<P.H1_0_best){

					P.H1_0_best=P.dalvarix_B[i].fitness;
							P.worst_H1_dalvarix_B.fitness=P.dalvarix_B[i].fitness;

							for(int j=0;j<Ob;j++){
								P.worst_H1_dalvarix_B.vector[j]=P.dalvarix_B[i].vector[j];
							}
						}
			}

			return;
		}

	 /**
	  * Finds the highest and the lowest fitness in one pass. The highest goes to P.max_dalvarix_B
	  * and the lowest to P.worst_dalvarix_B. The lowest member also supplies P.best_* and
	  * P.MAX_NO.
	  */
	 public void max_mini_dalvarix_set(){
		 int max_no=0;
		 int min_no=0;
		  double a0=P.dalvarix_B[0].fitness;
		  double a1=P.dalvarix_B[1].fitness;
		  double max,min;
		  if(a0>a1){
			  	max=a0;
			  	max_no=0;
			  	min=a1;
			  	min_no=1;
		  }else{
			  	max=a1;
			  	max_no=1;
			  	min=a0;
			  	min_no=0;
		  }

		  // Pairs are scanned two at a time, which takes three comparisons per pair. For odd
		  // DALVARIX_MAX the scan starts at 1 so the last pair fits, and element 1 is seen again.
		  // Example: DALVARIX_MAX=5 gives pairs (0,1), (1,2), (3,4). At least two members are needed.
		  for(int i=(2-(DALVARIX_MAX&1));i<DALVARIX_MAX;i+=2){
			  a0=P.dalvarix_B[i].fitness;
			  a1=P.dalvarix_B[i+1].fitness;
			  if(a0>a1){
				  if(a0>max){
					  	max=a0;
					  	max_no=i;
				  	}
				  if(a1<min){
					  	min=a1;
					  	min_no=i+1;
				  	}
			  }else{
				  if(a0<min){
					  min=a0;
					  min_no=i;
				  }
				  if(a1>max){
					  max=a1;
					  max_no=i+1;
				  }
			  }
		  }

		  P.max_dalvarix_B.fitness=max;
		  P.worst_dalvarix_B.fitness=min;

		  for(int j=0;j<Ob;j++){
			  P.max_dalvarix_B.vector[j]=P.dalvarix_B[max_no].vector[j];
			  P.worst_dalvarix_B.vector[j]=P.dalvarix_B[min_no].vector[j];

	    	}

		  // The lowest-fitness member is flagged not_EX_mu. The nsp extra mutations can skip
		  // members with this flag, and the Pareto methods clear it again.
		  P.dalvarix_B[min_no].not_EX_mu=1;
		  P.MAX_NO=min_no;

		  // The best_* values come from the lowest-fitness member, so this code treats a smaller
		  // fitness as better.
		  P.best_H1=P.dalvarix_B[min_no].H1;
		  P.best_H2=P.dalvarix_B[min_no].H2;
		  P.best_H3=P.dalvarix_B[min_no].H3;
		  P.best_F1=P.dalvarix_B[min_no].F1;
		  P.best_F2=P.dalvarix_B[min_no].F2;
		  P.best_F3=P.dalvarix_B[min_no].F3;
		  P.best_F4=P.dalvarix_B[min_no].F4;
		  P.best_F5=P.dalvarix_B[min_no].F5;
		  P.best_F6=P.dalvarix_B[min_no].F6;
		  P.best_F7=P.dalvarix_B[min_no].F7;

		  // P.all_best keeps the lowest fitness seen across generations. Using >= also replaces it
		  // when the values are equal.
		  if(P.all_best>=P.worst_dalvarix_B.fitness){
			  P.all_best=P.worst_dalvarix_B.fitness;
		  }

	 }
	 /**
	  * Linear scan for the highest fitness. The strict comparison keeps the earliest member on
	  * ties.
	  */
	 public void max_dalvarix_set(){

		  P.max_dalvarix_B.fitness=P.dalvarix_B[0].fitness;

		  for(int j=0;j<Ob;j++){
			  P.max_dalvarix_B.vector[j]=P.dalvarix_B[0].vector[j];
		  }

		  for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].fitness>P.max_dalvarix_B.fitness){
				  P.max_dalvarix_B.fitness=P.dalvarix_B[i].fitness;
				  for(int j=0;j<Ob;j++){
					  P.max_dalvarix_B.vector[j]=P.dalvarix_B[i].vector[j];
				  }
			  }
		  }

	 }

	 /**
	  * Merges the best members into P.E_dalvarix_B. Members are taken in increasing fitness and
	  * each replaces at most one elite with a higher fitness, and never one whose H1 and H2 pair
	  * is already in the elite.
	  */
	 public void elite_dalvarix_set(){
		 int[] flag=new int[DALVARIX_MAX];
		 int[] flag2=new int[P.ELITE_DALVARIX_MAX];
		 double e_fit=0.0;
		 int e=0;

		 for(int i=0;i<DALVARIX_MAX;i++){
			 flag[i]=0;
		 }

		 for(int i=0;i<P.ELITE_DALVARIX_MAX;i++){
			 flag2[i]=0;
		 }

		 // After the sort, the elite is in descending order, so slot 0 holds the highest (worst)
		 // fitness and is replaced first.
		 sort_elite();


		  for(int t=0;t<P.DALVARIX_MAX;t++){
		  // The 100000 cap means that a member with fitness at or above it is never picked. e then
		  // keeps its previous value.
		  e_fit=100000.0;

				  for(int i=0;i<DALVARIX_MAX;i++){
					 if((P.dalvarix_B[i].fitness<e_fit)&&(flag[i]==0)){
						 e=i;
						 e_fit=P.dalvarix_B[i].fitness;
					 }
				  }
				  flag[e]=1;

				  int ok=0;
				  // Example with distinct H pairs: elite [9,7,5] and members [6,8,4]. 4 replaces 9
				  // to give [4,7,5], then 6 replaces 7 (slot 0 is taken) to give [4,6,5], and 8
				  // beats no slot.
				  for(int k=0;k<P.ELITE_DALVARIX_MAX;k++){
				  	if(P.E_dalvarix_B[k].fitness>P.dalvarix_B[e].fitness&&(flag2[k]==0)){
				  		int NG=0;
				  		for(int h=0;h<P.ELITE_DALVARIX_MAX;h++){
				  			if(P.E_dalvarix_B[h].H1==P.dalvarix_B[e].H1&&P.E_dalvarix_B[h].H2==P.dalvarix_B[e].H2){
				  				NG=1;
				  			}
				  			if(NG==1){break;}
				  		}
				  		if(NG==0){
				  		flag2[k]=1;
				  		P.E_dalvarix_B[k].fitness=P.dalvarix_B[e].fitness;
					  		for(int j=0;j<Ob;j++){
					  			P.E_dalvarix_B[k].vector[j]=P.dalvarix_B[e].vector[j];
					  		}

					  		P.E_dalvarix_B[k].H1=P.dalvarix_B[e].H1;
					  		P.E_dalvarix_B[k].H2=P.dalvarix_B[e].H2;
					  		P.E_dalvarix_B[k].H3=P.dalvarix_B[e].H3;
					    ok=1;
				  		}
				  	}
					  if(ok==1){break;}

				  }
			 }
	 }

	 /**
	  * Same pairwise scan as max_mini_dalvarix_set, applied to g_c. It stores only the extreme
	  * values, not their vectors.
	  */
	 public void max_mini_g_c_set(){

		  int a0=P.dalvarix_B[0].g_c;
		  int a1=P.dalvarix_B[1].g_c;
		  int max,min;
		  if(a0>a1){
			  	max=a0;
			  	min=a1;
		  }else{
			  	max=a1;

			  	min=a0;

		  }

		  for(int i=(2-(DALVARIX_MAX&1));i<DALVARIX_MAX;i+=2){
			  a0=P.dalvarix_B[i].g_c;
			  a1=P.dalvarix_B[i+1].g_c;
			  if(a0>a1){
				  if(a0>max){
					  	max=a0;

				  	}
				  if(a1<min){
					  	min=a1;

				  	}
			  }else{
				  if(a0<min){
					  min=a0;

				  }
				  if(a1>max){
					  max=a1;

				  }
			  }
		  }

		  P.max_dalvarix_B.g_c=max;
		  P.worst_dalvarix_B.g_c=min;



	 }



	 /**
	  * Linear scan for the largest g_c. The result is written to P.max_dalvarix_B.g_c.
	  */
	 public void max_g_c_set(){

		  P.max_dalvarix_B.g_c=P.dalvarix_B[0].g_c;


		  for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].g_c>P.max_dalvarix_B.g_c){
				  P.max_dalvarix_B.g_c=P.dalvarix_B[i].g_c;

			  }
		  }

	 }

	 /**
	  * Linear scan for the smallest g_c. The result is written to P.worst_dalvarix_B.g_c.
	  */
	 public void worst_g_c_set(){

		  P.worst_dalvarix_B.g_c=P.dalvarix_B[0].g_c;


		  for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].g_c<P.worst_dalvarix_B.g_c){

				  P.worst_dalvarix_B.g_c=P.dalvarix_B[i].g_c;

			  }
		  }

	 }

	 /**
	  * Linear scan for the lowest fitness. Its value and vector go to P.worst_dalvarix_B, and ties
	  * keep the earliest member.
	  */
	 public void worst_dalvarix_set(){
		  P.worst_dalvarix_B.fitness=P.dalvarix_B[0].fitness;

		  for(int j=0;j<Ob;j++){
			  P.worst_dalvarix_B.vector[j]=P.dalvarix_B[0].vector[j];
		  }

		  for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].fitness<P.worst_dalvarix_B.fitness){
				  P.worst_dalvarix_B.fitness=P.dalvarix_B[i].fitness;
				  for(int j=0;j<Ob;j++){
					  P.worst_dalvarix_B.vector[j]=P.dalvarix_B[i].vector[j];
				  }
			  }
		  }

	 }


	/**
	 * The donor becomes the trial unchanged, so the comparison judges the mutation alone.
	 */
	public void crossover_no(){

		for(int i=0;i<Ob;i++){
			P.trial_vector[i]=P.m_vector[i];
		}
	}






	  /**
	 * 交叉　trial vector　
	 */
	public void crossover_exp(){

		// Copies a run of donor genes into a copy of the target, starting at a random gene and
		// wrapping around. At least one gene is always copied.
		int j;
		int l;
		double d;
				  j= (int) (Math.random() * Ob);    //ランダムに遺伝子を1点選択

				  for(int i=0;i<Ob;i++){
					  P.trial_vector[i]=P.target_vector[i];
				 	   }

				  // The donor is re-encoded before copying so that its genes match the form of the
				  // target, which was re-encoded at initialisation.
				  if(P.RE_CODE==1){
					  nsp_re_code(P.m_vector);
				  }

				  l=0;
				  // The run continues while each draw stays below CR, so a run of length L has
				  // probability CR^(L-1)·(1-CR) and is capped at Ob. Example: Ob=5, j=3, draws
				  // 0.2, 0.5, 0.95 copy genes 3, 4 and 0, giving l=3.
				  do{


					  d=Math.random();                            //乱数定義
					  P.trial_vector[j]=P.m_vector[j];    //trial vector に donar vectorを選択

					  j=(j+1)%Ob;
					  l++;

				  }while(l<Ob&&d<CR);
				  // Stores the run length for the crossover statistics in P.ko_data_total.
				  hikitsugi=l;
	}

	/**
	 * First walks j forward for a random number of steps (up to Ob*100), then copies l mod (Ob+1)
	 * donor genes from the new j. The copy count can be 0. Example: Ob=5 and a walk of 8 steps
	 * copy 8%6=2 genes.
	 */
	public void crossover_exp_long(){

		int j;
		int l;
		double d;
		int k=0;
				  j= (int) (Math.random() * Ob);    //ランダムに遺伝子を1点選択

				  for(int i=0;i<Ob;i++){
					  P.trial_vector[i]=P.target_vector[i];
				 	   }

				  if(P.RE_CODE==1){
					  nsp_re_code(P.m_vector);
				  }

				  l=0;
				  do{
					  d=Math.random();                            //乱数定義
					  j=(j+1)%Ob;
					  l++;

				  }while(l<Ob*100&&d<CR);
				  // After the modulo, the copy count lies between 0 and Ob.
				  l=l%(Ob+1);


				  for(int i=0;i<l;i++){
					  P.trial_vector[j]=P.m_vector[j];         //trial vector に donar vectorを代入
					  j=(j+1)%P.Ob;
					  k++;
				   }


				  hikitsugi=k;
	}
	/**
	 * Copies a run of genes from p1 (not the donor) as in crossover_exp, then mutates genes day by
	 * day.
	 */
	public void GA_crossover_exp(){

		int j;
		int max;
		double d;
		int mute;
		int total_ob=0;
				  j= (int) (Math.random() * Ob);    //ランダムに遺伝子を1点選択

				  for(int i=0;i<Ob;i++){
					  P.trial_vector[i]=P.target_vector[i];
				 	   }

				  int l=0;
				  do{
						  d=Math.random();                            //乱数定義
						  P.trial_vector[j]=P.dalvarix_B[p1].vector[j];    //trial vector に p1 の vectorを選択

						  j=(j+1)%Ob;
						  l++;

					  }while(l<Ob&&d<CR);


				// Genes are grouped by day: day s holds P.one_day[s] consecutive genes starting at
				// total_ob. Each gene is redrawn with probability 1/Ob.
				for(int s=0;s<P.T_YOKO;s++){
						 for(int k=0;k<P.one_day[s];k++){
							 int J=total_ob+k;
						 	d=Math.random();                            //乱数定義
						  if(d<1.0/Ob){
						  		// The k-th gene of a day is drawn from 0 to T_TATE-k-1, so later
						  		// genes in a day get narrower ranges.
						  		max=P.T_TATE-k;
						  		mute= (int) (Math.random() * max);
						  		P.trial_vector[J]=mute;                                //突然変異
						  }
					  }
						 total_ob+=P.one_day[s];
					  }

	}




	/**
	 * Returns 1 if some block of partition consecutive genes is all zero, and 0 otherwise.
	 * partition must be nonzero.
	 */
	public int part0_cal(int[] arry){

		 int zero_count=0;
		 int h=0;

		  // Only Ob/partition whole blocks are checked. With Ob=7 and partition=3, genes 0 to 5
		  // are checked and gene 6 is ignored.
		  for(int i=0;i<Ob/partition;i++){
			  zero_count=0;
			  for(int j=0;j<partition;j++){
				  if(arry[i*partition+j]==0){
					  zero_count++;
				  }
			  }
			  // Example: partition=3 and the genes [1,0,0,0,0,0] give block 1 all zero, so the
			  // method returns 1.
			  if(zero_count==partition){
				  h=1;
				  return h;
			  }
		  }

		 return h;

	 }

	/**
	 * Copies every member's winner from next_dalvarix_B back into dalvarix_B, ending the
	 * generation's selection.
	 */
	public void koushin_dis(){
		 total_f=0.0;
		  for(int d=0;d<DALVARIX_MAX;d++){

			  for(int j=0;j<Ob;j++){
				  P.dalvarix_B[d].vector[j]=P.next_dalvarix_B[d].vector[j];

			  }


			  P.dalvarix_B[d].fitness=P.next_dalvarix_B[d].fitness;

			  // Only Func_no 4 and 5 fill H and F in next_dalvarix_B, so only they copy those
			  // fields. Other functions keep the H and F values already in dalvarix_B.
			  if(P.Func_no==4||P.Func_no==5){
				  P.dalvarix_B[d].H1=P.next_dalvarix_B[d].H1;
				  P.dalvarix_B[d].H2=P.next_dalvarix_B[d].H2;
				  P.dalvarix_B[d].H3=P.next_dalvarix_B[d].H3;
				  P.dalvarix_B[d].F1=P.next_dalvarix_B[d].F1;
				  P.dalvarix_B[d].F2=P.next_dalvarix_B[d].F2;
				  P.dalvarix_B[d].F3=P.next_dalvarix_B[d].F3;
				  P.dalvarix_B[d].F4=P.next_dalvarix_B[d].F4;
				  P.dalvarix_B[d].F5=P.next_dalvarix_B[d].F5;
				  P.dalvarix_B[d].F6=P.next_dalvarix_B[d].F6;
				  P.dalvarix_B[d].F7=P.next_dalvarix_B[d].F7;
			  }

			  // total_f is rebuilt from the copied fitness values. fit_cal_all recomputes it when
			  // it re-evaluates.
			  total_f+=P.dalvarix_B[d].fitness;

		  }


	}

	  /**
	 * 交叉　trial vector　
	 */
	public void crossover_bin(){

		// Uniform crossover: each gene independently takes the donor value when its draw is at
		// most CR.
		double d;
		// Gene jr always takes the donor, so the trial differs from the target in at least one
		// position (unless the donor gene equals the target gene).
		int jr= (int) (Math.random() * Ob);

		for(int j=0;j<Ob;j++){

				  d=Math.random();                            //乱数定義

				  // With CR=0.9 and Ob=10, about 9 genes plus gene jr come from the donor.
				  if(d<=CR||j==jr){
				  P.trial_vector[j]=P.m_vector[j];    //trial vector に donar vectorを選択

				  }else{
				  P.trial_vector[j]=P.target_vector[j];    //trial vector に target vectorを選択
				  }

		  }


	}

	  /**
	 * 交叉　trial vector　
	 */
	public void crossover_U_exp(){

		// Randomly runs one of two mirrored exponential crossovers. It reads P.Ob and P.CR rather
		// than the fields set by get_parameter, so those must agree.
		int j;
		int l;
		double d;
		// d2 is 0.0 or 1.0, each with probability one half.
		double d2=(int) (Math.random() * 2.0);
				  j= (int) (Math.random() * P.Ob);    //ランダムに遺伝子を1点選択

				  // Branch 0 starts from the target and copies donor genes while draws stay below
				  // P.CR. Runs longer than P.Ob wrap and rewrite the same positions.
				  if(d2==0.0){
				  	for(int i=0;i<P.Ob;i++){
					 	P.trial_vector[i]=P.target_vector[i];
				  		}
				  	l=0;
					  do{
						  d=Math.random();                            //乱数定義
						  P.trial_vector[j]=P.m_vector[j];    //trial vector に donar vectorを選択
						  j=(j+1)%P.Ob;
						  l++;
					  }while(l<P.Ob*10&&d<P.CR);
					  l=l%(P.Ob);
				  }else{
					  // Branch 1 starts from the donor and copies target genes in. The test comes
					  // before the first copy, so the trial can equal the donor entirely.
					  for(int i=0;i<P.Ob;i++){
						 	P.trial_vector[i]=P.m_vector[i];
					  		}
					  	l=0;
					  	d=Math.random();                            //乱数定義
						  // Up to P.Ob*10 steps are allowed, but positions repeat every P.Ob
						  // steps, so at most P.Ob distinct genes change.
						  while(l<P.Ob*10&&d<P.CR){


							  	l++;
							  	d=Math.random();                            //乱数定義
							  	P.trial_vector[j]=P.target_vector[j];    //trial vector に target vectorを選択
							  	j=(j+1)%P.Ob;

						  	}

						  l=l%(P.Ob);
				  		}


	}




	/**
	 * 交叉　trial vector
	 */
	public void crossover_flat(){


		// Copies a block of donor genes whose length is uniform in 1 to P.Ob, regardless of CR.
		int j;
		int l;
		int max;


				  j= (int) (Math.random() * P.Ob);    //ランダムに遺伝子を1点選択
				  // Example: P.Ob=6, j=4 and max=3 copy genes 4, 5 and 0.
				  max=(int)(Math.random() * P.Ob)+1;

				  for(int i=0;i<P.Ob;i++){
					 	P.trial_vector[i]=P.target_vector[i];
				  		}
				  l=0;
				  for(int i=0;i<max;i++){


						  P.trial_vector[j]=P.m_vector[j];    //mutation vector  trial vectorに代入
						  j=(j+1)%P.Ob;
						  l++;
					  }

				  hikitsugi=l;

	}


/**
 * 交叉　trial vector
 */
public void crossover_ux(){

	// Keeps genes on which the target and donor agree, and redraws the others uniformly from their
	// domain.
	for(int j=0;j<Ob;j++){


		  if(P.target_vector[j]==P.m_vector[j]){
		  		P.trial_vector[j]=P.target_vector[j];    //一致する遺伝子はそのまま
		  }else{
		  	// The redraw may return either parent's value, or any other value in [0,
		  	// NSP_DOMAIN[j]).
		  	P.trial_vector[j]=(int) (Math.random() * (P.NSP_DOMAIN[j]));    //異なる遺伝子はランダム

		  }
	}

}




	/**
	 * 交叉　nsp trial vector
	 */
	public void nsp_crossover_exp(){

		// Day-wise exponential crossover: whole days of genes are copied from the donor, starting
		// at a random day and wrapping around, while draws stay below CR.
		int j;
		int l;
		double d;
		int count=0;
				  j= (int) (Math.random() * P.T_YOKO);    //ランダムに1日を選択
				  // count is the first gene index of day j, the sum of the lengths of the earlier
				  // days.
				  for(int k=0;k<j;k++){
					  count+=P.one_day[k];
				  }
				  for(int i=0;i<Ob;i++){
					  P.trial_vector[i]=P.target_vector[i];
				 	   }

				  if(P.RE_CODE==1){
					  nsp_re_code(P.m_vector);
				  }

				  l=0;
				  do{


					  d=Math.random();                            //乱数定義
					  // Example: one_day=[4,4,4] and j=2 give count 8, so genes 8 to 11 are
					  // copied, then j wraps to 0 with count 0.
					  for(int k=0;k<P.one_day[j];k++){
					  		P.trial_vector[count+k]=P.m_vector[count+k];    //trial vector に donar vectorを選択
					  }

					  count+=P.one_day[j];
					  // After the last day, the offset returns to 0 so that it matches j wrapping
					  // to 0.
					  if(j==(P.T_YOKO-1)){
						  count=0;
					  }
					  j=(j+1)%P.T_YOKO;
					  l++;

				  }while(l<P.T_YOKO&&d<CR);

	}

	/**
	 * 交叉　nsp trial vector　
	 */
	public void nsp_crossover_bin(){

		// Day-wise uniform crossover: each day takes all of its genes from the donor or from the
		// target. Day jr always takes the donor.
		double d;
		int count=0;
		int jr= (int) (Math.random() * P.T_YOKO);

		for(int j=0;j<P.T_YOKO;j++){

				  d=Math.random();                            //乱数定義

				  // count advances by each day's length whichever parent was chosen, so the days
				  // must lie back to back starting at gene 0.
				  if(d<=CR||j==jr){
					  for(int k=0;k<P.one_day[j];k++){
					  		P.trial_vector[count+k]=P.m_vector[count+k];    //trial vector に donar vectorを選択
					  }

				  }else{
					  for(int k=0;k<P.one_day[j];k++){
					  		P.trial_vector[count+k]=P.target_vector[count+k];    //trial vector に target vectorを選択
					  }

					  }

				  count+=P.one_day[j];

		  }


	}


/**
 * Selection sort into descending fitness. ally holds the fitness values, and each swap is applied
 * to the members through youso_sort.
 */
public void sort_by_fit(){

		double max=0;
		int max_no=0;
		int c=0;
		double temp=0;
		// Only fitness, vector and g_c move with the members. H values, rank and the other fields
		// stay at their old index.
		double [] ally=new double[DALVARIX_MAX];
				// 配列に代入.
				for (int j = 0; j < DALVARIX_MAX; j++) {
					ally[j] = P.dalvarix_B[j].fitness;
				}

		        // 選択ソート実行（降順）
				c=0;

		        // Each pass finds the largest fitness from position c onward and swaps it into c.
		        // Equal values keep the first one found.
		        for (int i = 0; i < DALVARIX_MAX; i++) {
		        	  max=ally[c];
		    		  max_no=c;

		            // 次に見る位置を指定.
		            for (int j = c; j < DALVARIX_MAX; j++) {
		                // 最大値と比較.
		                if (max < ally[j]) {
		                    //maxに代入.
		                    max = ally[j];
		                    max_no=j;
		                }

		            }
		            temp=ally[c];
		            ally[c]=ally[max_no];
		            ally[max_no]=temp;

		            // Each swap of ally is mirrored into dalvarix_B through youso_sort, so both stay
		            // in the same order.
		            youso_sort(c,max_no);

		            c++;
		        }

}

/**
 * Selection sort of the elite into descending fitness, so slot 0 ends with the highest fitness.
 * elite_dalvarix_set relies on this order.
 */
public void sort_elite(){

	double max=0;
	int max_no=0;
	int c=0;
	double temp=0;
	double [] ally=new double[P.ELITE_DALVARIX_MAX];
			// 配列に代入.
			for (int j = 0; j < P.ELITE_DALVARIX_MAX; j++) {
				ally[j] = P.E_dalvarix_B[j].fitness;
			}

	        // 選択ソート実行（降順）
			c=0;

	        for (int i = 0; i < P.ELITE_DALVARIX_MAX; i++) {
	        	  max=ally[c];
	    		  max_no=c;

	            // 次に見る位置を指定.
	            for (int j = c; j < P.ELITE_DALVARIX_MAX; j++) {
	                // 最大値と比較.
	                if (max < ally[j]) {
	                    //maxに代入.
	                    max = ally[j];
	                    max_no=j;
	                }

	            }
	            temp=ally[c];
	            ally[c]=ally[max_no];
	            ally[max_no]=temp;

	            // Swaps fitness, vector and H1 to H3. Other elite fields stay in place.
	            youso_sort_e(c,max_no);

	            c++;
	        }

	}


/*
 * ルーレット選択
 */
public void base_set_roul_pareto(){
	 // Picks p1 by the same rank-inverted roulette as sabun_set_roul_pareto and redraws while it
	 // equals Target.
	 double sum=0.0;
	 double H=0.0;
	 int r=0;
	 double f;
	 do{
		  f=Math.random();
		  sum=0.0;
		  for(int j=0;j<DALVARIX_MAX;j++){
			  // The first front gets weight MAX_P_RANK and the last front gets weight 1.
			  sum+=P.MAX_P_RANK-P.dalvarix_B[j].rank+1;
			  H=sum/P.pareto_rank_sum;
			  if(H>=f){
				  r=j;
				  break;
			  }
		  }

		  p1=r;
	 }while(p1==Target);

}


// 要素の入れ替え.
public void youso_sort(int c,int max_no) {


	double temp=0;
	int tempi=0;
    // Swaps fitness, vector and g_c between slots c and max_no. When c equals max_no, nothing
    // changes.
    temp = P.dalvarix_B[c].fitness;
    P.dalvarix_B[c].fitness = P.dalvarix_B[max_no].fitness;
    P.dalvarix_B[max_no].fitness = temp;
    for(int j=0;j<Ob;j++){
    	tempi = P.dalvarix_B[c].vector[j];
        P.dalvarix_B[c].vector[j] = P.dalvarix_B[max_no].vector[j];
        P.dalvarix_B[max_no].vector[j] = tempi;

    }
    tempi = P.dalvarix_B[c].g_c;
    P.dalvarix_B[c].g_c = P.dalvarix_B[max_no].g_c;
    P.dalvarix_B[max_no].g_c = tempi;

}

// 要素の入れ替え.
public void youso_sort_e(int c,int max_no) {


	double temp=0;
	int tempi=0;
    // Elite counterpart of youso_sort, swapping fitness, vector and H1 to H3.
    temp = P.E_dalvarix_B[c].fitness;
    P.E_dalvarix_B[c].fitness = P.E_dalvarix_B[max_no].fitness;
    P.E_dalvarix_B[max_no].fitness = temp;
    for(int j=0;j<Ob;j++){
    	tempi = P.E_dalvarix_B[c].vector[j];
        P.E_dalvarix_B[c].vector[j] = P.E_dalvarix_B[max_no].vector[j];
        P.E_dalvarix_B[max_no].vector[j] = tempi;

    }
    temp = P.E_dalvarix_B[c].H1;
    P.E_dalvarix_B[c].H1 = P.E_dalvarix_B[max_no].H1;
    P.E_dalvarix_B[max_no].H1 = temp;
    temp = P.E_dalvarix_B[c].H2;
    P.E_dalvarix_B[c].H2 = P.E_dalvarix_B[max_no].H2;
    P.E_dalvarix_B[max_no].H2 = temp;
    temp = P.E_dalvarix_B[c].H3;
    P.E_dalvarix_B[c].H3 = P.E_dalvarix_B[max_no].H3;
    P.E_dalvarix_B[max_no].H3 = temp;

}

	/**
	 * Single-bitwise comparing
	 */
	public void comparing_dis(){


		double fu=0.0;	//trial	fitness
		double fx=0.0;	//target fitness

		// The trial is scored now, while the target's fitness is taken as stored.
		fu=Func_B.Func(P.trial_vector);
		fx=P.dalvarix_B[Target].fitness;
		// Adds the target's count of 1-genes minus the trial's, so that P.bit_differ tracks how
		// mutation shifts the number of 1s.
		P.bit_differ+=bit_sa();
		for(int j=0;j<Ob;j++){
			// GAP sums absolute gene differences. For binary genes this equals the Hamming
			// distance between target and trial.
			GAP+=Math.abs(P.dalvarix_B[Target].vector[j]-P.trial_vector[j]);

		}





		// Counts one comparison per call.
		P.hikaku_count++;
		// With KAI_D 0 a smaller value wins; with KAI_D 1 a larger one does. Ties keep the target.
		// Other KAI_D values leave next_dalvarix_B[Target] unchanged.
		if(P.KAI_D==0){
			if(fu<fx){
				 for(int j=0;j<Ob;j++){
						 P.next_dalvarix_B[Target].vector[j]=P.trial_vector[j];
				 }


				 P.next_dalvarix_B[Target].fitness=fu;
		  	  	 // Improvement counters and the target's g_c grow only while P.find is 0.
		  	  	 if(P.find==0){P.irekae_count++;P.dalvarix_B[Target].g_c++;}

			}else{


				for(int j=0;j<Ob;j++){
					P.next_dalvarix_B[Target].vector[j]=P.target_vector[j];
				}

				P.next_dalvarix_B[Target].fitness=fx;

			}
		}

		if(P.KAI_D==1){
			if(fu>fx){
				 for(int j=0;j<Ob;j++){
						 P.next_dalvarix_B[Target].vector[j]=P.trial_vector[j];
				 }


				 P.next_dalvarix_B[Target].fitness=fu;
		  	  	 if(P.find==0){P.irekae_count++;P.dalvarix_B[Target].g_c++;}

		  	  	 return;

			}else{


				for(int j=0;j<Ob;j++){
					P.next_dalvarix_B[Target].vector[j]=P.target_vector[j];
				}

				P.next_dalvarix_B[Target].fitness=fx;

			}
		}

	}




	/**
	 * Picks the objective by weight: k is 0 to 9, so H1 decides with probability H_omomi/10 and H2
	 * otherwise. Example: H_omomi=7 compares H1 in 70% of calls.
	 */
	public int nsp_2mokuteki_spread(){
		 int d=0;
		 // Integer k lets H_omomi take steps of one tenth.
		 int k=(int)(Math.random()*10);
		 if(k<P.H_omomi){
			if(trial_H1<target_H1){
				d=1;
			 }
		 }
		 else if(trial_H2<target_H2){
			 d=1;
		 }



		 // If both H1 values are 0, H1 cannot separate the two, so H2 decides.
		 if(trial_H1==target_H1&&trial_H1==0){
			 d=0;
			if(trial_H2<target_H2){
				d=1;
			}
		 }

		 // If both H2 values are 0, H1 decides. This check runs last and wins if both zero cases
		 // hold.
		 if(trial_H2==target_H2&&trial_H2==0){
			 d=0;
			if(trial_H1<target_H1){
				d=1;
			}
		 }

		 return d;
	}
	/**
	 * Returns 1 when the trial improves H1 (with probability 0.8) or H2 (with probability 0.2)
	 * over the target.
	 */
	public int nsp_2mokuteki_converge2(){
		int d=0;

		double r=Math.random();

		// r>0.2 holds with probability 0.8.
		if(r>0.2){
			if(trial_H1<target_H1){
				d=1;
			}



		}else{
			if(trial_H2<target_H2){
				d=1;
			}

		}


		return d;
	}



	/**
	 * Returns 1 when the trial should replace the target in the two-objective case, and 0 when it
	 * matches an existing member exactly.
	 */
	public int nsp_2mokuteki_converge(){
		 int d=0;

		// Without SPREAD, an improvement in either objective is enough, even if the other gets
		// worse.
		if(trial_H1<target_H1||trial_H2<target_H2){
						d=1;
		}



		 // Under SPREAD, a weighted sum decides instead. Example: H_omomi=6, trial (2,5) scores
		 // 12+20=32 and target (3,3) scores 18+12=30, so the trial is rejected.
		 if(P.SPREAD){

				 d=0;
				double fu=((P.H_omomi*trial_H1)+((10-P.H_omomi)*trial_H2));
				double fx=((P.H_omomi*target_H1)+((10-P.H_omomi)*target_H2));
					if(fu<fx){
						d=1;
					}
		 }




			 // A trial equal to any current member is rejected, which keeps duplicate vectors out
			 // of the population.
			 for(int i=0;i<DALVARIX_MAX;i++){
				  same=0;
				 	for(int j=0;j<Ob;j++){
				 		if(P.trial_vector[j]==P.dalvarix_B[i].vector[j]){
				 			same++;
				 		}
				 	}
				 	if(same==Ob){
				 		d=0;
				 		break;
				 		}
			 }






		 return d;

	}


	/**
	 * Returns 1 when the trial should replace the target in the three-objective case. The test
	 * depends on whether the target already has an H1 of 0, on P.CONDITION and on SPREAD.
	 */
	public int nsp_3mokuteki_converge(){
		int d=0;

		// A target with H1 of 0 accepts the first improvement found among H1, H2 and H3, checked
		// in that order, and counts it in P.kaizen_count.
		if(target_H1==0){
			d=0;

			if(trial_H1<target_H1){
				d=1;
				P.kaizen_count++;
			}else if(trial_H2<target_H2){
				d=1;
				P.kaizen_count++;
			}else if(trial_H3<target_H3){
				d=1;
				P.kaizen_count++;
			}
		}else{

			d=0;

			// CONDITION 1 needs all three objectives to improve strictly.
			if(P.CONDITION==1&&trial_H1<target_H1&&trial_H2<target_H2&&trial_H3<target_H3){
						d=1;
			}
			// CONDITION 2 accepts an improvement in any one objective.
			if(P.CONDITION==2){
				if(trial_H1<target_H1||trial_H2<target_H2||trial_H3<target_H3){
					d=1;
				}
			}

			// CONDITION 3 accepts a better H1, or H2 and H3 both better.
			if(P.CONDITION==3){


				if((trial_H1<target_H1)||(trial_H2<target_H2&&trial_H3<target_H3)){
					d=1;
				}
			}

			// Targets with an index above ex_dalvarix always use the any-improvement test, overriding
			// CONDITION.
			if(Target>P.ex_dalvarix){
				d=0;
				if((trial_H1<target_H1||trial_H2<target_H2||trial_H3<target_H3)){
					 d=1;
				 }

			}




				 // Only a target H1 of exactly -1 enters here. The trial is accepted when its H1
				 // is 0 or its H2 or H3 is no worse, and trace lines are printed.
				 if(target_H1==-1){
					 System.out.print("target_H1==0 && trial_H1==0  \n");

					  if(trial_H1==0||trial_H2<=target_H2||trial_H3<=target_H3){
							System.out.print("trial_H2< target_H2|| trial_H3< target_H3 \n");
							d=1;
							P.kaizen_count++;
					  }

			 }




			 // SPREAD replaces the earlier decision: the trial wins on a weighted H1/H3 sum or on
			 // a better H2.
			 if(P.SPREAD){

					 d=0;
					if(((P.H_omomi*trial_H1)+((10-P.H_omomi)*trial_H3))
							<((P.H_omomi*target_H1)+((10-P.H_omomi)*target_H3))||
							(trial_H2<target_H2)){
							d=1;
						}
			 }

		}



		 // The duplicate scan runs only for an accepted trial and stops comparing a member at its
		 // first differing gene.
		 if(d==1){
			 for(int i=0;i<DALVARIX_MAX;i++){
				  same=0;
				 	for(int j=0;j<Ob;j++){
				 		if(P.trial_vector[j]!=P.dalvarix_B[i].vector[j]){
				 			break;
				 		}else{
				 			same++;
				 		}
				 	}
				 	if(same==Ob){
				 		d=0;
				 		break;
				 		}
			 	}

		 }

		 return d;

	}




	/**
	 * NSPにおけるSingle-bitwise comparing
	 */
	public void nsp_Comparing_dis(){

		double fu=0.0;	//trial	fitness
		double fx=0.0;	//target fitness
		int d=0;
		// Func_B.Func also sets P.SEIYAKU_H* and the P.F_* values as side effects. They are read
		// right away, before any other evaluation overwrites them.
		fu=Func_B.Func(P.trial_vector);
		trial_H1=P.SEIYAKU_H1;
		trial_H2=P.SEIYAKU_H2;
		trial_H3=P.SEIYAKU_H3;
		trial_F1=P.F_pattern;
		trial_F2=P.F_kinshi;
		trial_F3=P.F_yoko;
		trial_F4=P.F_even;
		trial_F5=P.F_tate;
		trial_F6=P.F_team;
		trial_F7=P.F_beteran_shinjin+P.F_lv;

		// The trial's H values are kept per target in P.trial_dalvarix_B.
		P.trial_dalvarix_B[Target].H1=trial_H1;
		P.trial_dalvarix_B[Target].H2=trial_H2;
		P.trial_dalvarix_B[Target].H3=trial_H3;




			 // The target's values come from its stored fields, which fit_cal_all refreshed in the
			 // previous generation.
			 fx=P.dalvarix_B[Target].fitness;
			 target_H1=P.dalvarix_B[Target].H1;
			 target_H2=P.dalvarix_B[Target].H2;
			 target_H3=P.dalvarix_B[Target].H3;
			 target_F1=P.dalvarix_B[Target].F1;
			 target_F2=P.dalvarix_B[Target].F2;
			 target_F3=P.dalvarix_B[Target].F3;
			 target_F4=P.dalvarix_B[Target].F4;
			 target_F5=P.dalvarix_B[Target].F5;
			 target_F6=P.dalvarix_B[Target].F6;
			 target_F7=P.dalvarix_B[Target].F7;


		 // P.MOKUTEKI selects two or three objectives. Any other value leaves d at 0, so the
		 // target is always kept.
		 if(P.MOKUTEKI==0){
			d=nsp_2mokuteki_converge();
		 }
		 if(P.MOKUTEKI==1){
				d=nsp_3mokuteki_converge();
			}



		 P.hikaku_count++;
		 // The winner's vector, fitness, H and F values all go into next_dalvarix_B, because
		 // koushin_dis copies them back for Func_no 4.
		 if(d==1){
			 	for(int j=0;j<Ob;j++){
					 P.next_dalvarix_B[Target].vector[j]=P.trial_vector[j];
			 	}


			 	P.next_dalvarix_B[Target].fitness=fu;
			 	P.next_dalvarix_B[Target].H1=trial_H1;
			 	P.next_dalvarix_B[Target].H2=trial_H2;
			 	P.next_dalvarix_B[Target].H3=trial_H3;
			 	P.next_dalvarix_B[Target].F1=trial_F1;
			 	P.next_dalvarix_B[Target].F2=trial_F2;
			 	P.next_dalvarix_B[Target].F3=trial_F3;
			 	P.next_dalvarix_B[Target].F4=trial_F4;
			 	P.next_dalvarix_B[Target].F5=trial_F5;
			 	P.next_dalvarix_B[Target].F6=trial_F6;
			 	P.next_dalvarix_B[Target].F7=trial_F7;


			 	if(P.find==0){P.irekae_count++;P.dalvarix_B[Target].g_c++;}
			 	// Counts successes per crossover length. Together with column 0 from
			 	// main_discrete, this gives a success rate per length.
			 	P.ko_data_total[hikitsugi][1]++;
			 	P.dalvarix_B[Target].change=1;


		 }else{

			// On rejection the target's copy is written, so every slot of next_dalvarix_B is
			// filled for koushin_dis.
			for(int j=0;j<Ob;j++){
				P.next_dalvarix_B[Target].vector[j]=P.target_vector[j];
			}

			P.next_dalvarix_B[Target].fitness=fx;
			P.next_dalvarix_B[Target].H1=target_H1;
		 	P.next_dalvarix_B[Target].H2=target_H2;
		 	P.next_dalvarix_B[Target].H3=target_H3;
		 	P.next_dalvarix_B[Target].F1=target_F1;
		 	P.next_dalvarix_B[Target].F2=target_F2;
		 	P.next_dalvarix_B[Target].F3=target_F3;
		 	P.next_dalvarix_B[Target].F4=target_F4;
		 	P.next_dalvarix_B[Target].F5=target_F5;
		 	P.next_dalvarix_B[Target].F6=target_F6;
		 	P.next_dalvarix_B[Target].F7=target_F7;
		 }


		 // Under SPREAD, a target on the first front is always kept, overriding the decision
		 // above.
		 if(P.SPREAD){
			 if((P.dalvarix_B[Target].rank==1)){
				 for(int j=0;j<Ob;j++){
					 P.next_dalvarix_B[Target].vector[j]=P.target_vector[j];
				 }

				 P.next_dalvarix_B[Target].fitness=fx;
				 P.next_dalvarix_B[Target].H1=target_H1;
				 P.next_dalvarix_B[Target].H2=target_H2;
				 P.next_dalvarix_B[Target].H3=target_H3;
				 return;
			 }
		 }


	}
	/**
	 * KPにおけるSingle-bitwise comparing
	 */
	public void kp_Comparing_dis(){

		double fu=0.0;	//trial	fitness
		double fx=0.0;	//target fitness

		// Each Func call overwrites P.total_p1 and P.total_p2, so the trial's values are read
		// before the target is evaluated.
		fu=Func_B.Func(P.trial_vector);
		trial_H1=P.total_p1;
		trial_H2=P.total_p2;


			 // The target is evaluated again here, so its stored fitness need not be current.
			 // The winner's fitness, H1 and H2 go to next_dalvarix_B with its vector, since
			 // fit_cal_all does not re-evaluate while a run is on.
			 fx=Func_B.Func(P.target_vector);
			 target_H1= P.total_p1;
			 target_H2= P.total_p2;

		// The member's own weight λ=rand_s[0] combines the objectives. Example: λ=0.3, trial
		// (10,20) gives 3+14=17 and target (15,12) gives 4.5+8.4=12.9, so the trial wins.
		fu=P.dalvarix_B[Target].rand_s[0]*trial_H1+(1.0-P.dalvarix_B[Target].rand_s[0])*trial_H2;
		fx=P.dalvarix_B[Target].rand_s[0]*target_H1+(1.0-P.dalvarix_B[Target].rand_s[0])*target_H2;


		 P.hikaku_count++;
		 // Larger is better here, and ties keep the target.
		 if(fu>fx){
			 	for(int j=0;j<Ob;j++){
					 P.next_dalvarix_B[Target].vector[j]=P.trial_vector[j];
			 	}
			 	// The stored fitness is the plain sum H1+H2, not the weighted score used for the
			 	// decision.
			 	P.next_dalvarix_B[Target].fitness=trial_H1+trial_H2;
			 	P.next_dalvarix_B[Target].H1=trial_H1;
			 	P.next_dalvarix_B[Target].H2=trial_H2;


			 	if(P.find==0){P.irekae_count++;P.dalvarix_B[Target].g_c++;}
		 }else{

			for(int j=0;j<Ob;j++){
				P.next_dalvarix_B[Target].vector[j]=P.target_vector[j];
			}
			P.next_dalvarix_B[Target].fitness=target_H1+target_H2;
			P.next_dalvarix_B[Target].H1=target_H1;
			P.next_dalvarix_B[Target].H2=target_H2;

		 }


	}
	/**
	 * Counts genes equal to exactly 1.
	 */
	public int bit_cal(int[] arry){

		 int one_count=0;

		  for(int i=0;i<Ob;i++){
			 if(arry[i]==1){
				 one_count++;
			 }
		  }

		 return one_count;

	 }

	public void hist(){
		for(int i=0;i<DALVARIX_MAX;i++){
			int one_count=bit_cal(P.dalvarix_B[i].vector);
		}
return;

	}


	/**
	 * Sets P.ave_bit to the mean count of 1-genes per member.
	 */
	public void bit_cal_all(){

		 double total=0.0;
		 for(int i=0;i<DALVARIX_MAX;i++){
		  total+=bit_cal(P.dalvarix_B[i].vector);


		  }

		 for(int i=0;i<DALVARIX_MAX;i++){
		 // Adds, per member, 1 if it has an all-zero block. main_discrete resets total_part each
		 // generation.
		 total_part+=part0_cal(P.dalvarix_B[i].vector);
		 }

		  // Example: members with 3, 5 and 4 ones give ave_bit 4.0.
		  P.ave_bit=total/DALVARIX_MAX;

	 }

	/**
	 * Returns the target's count of 1s minus the trial's. Example: target [1,1,0] and trial
	 * [1,0,0] give 2-1=1.
	 */
	public int bit_sa(){

		 int t1=0;
		 int t2=0;


		 for(int j=0;j<Ob;j++){
			 if(P.target_vector[j]==1){
				 t1++;
			 }
			 if(P.trial_vector[j]==1){
				 t2++;
			 }
		  }



		 return t1-t2;

	 }

	/**
	 * Resets the per-gene 1-counters and the identical-parents counter.
	 */
	public void bit_count_init(){

		 for(int i=0;i<Ob;i++){
			P.one_count_b[i]=0;
	    }
	    sabun_zero=0;

	 }


	/**
	 * Marks each dimension in which every member has the same value, and counts them in P.FIXED_D.
	 */
	public void nsp_fixed_jigen_check(){
		int count=0;
		P.FIXED_D=0;


		for(int j=0;j<Ob;j++){
			P.FIXED_JIGEN[j]=0.0;
			count=0;
		 // Compares each member with member 0 and stops at the first mismatch, so count equals
		 // DALVARIX_MAX only when all members agree.
		 for(int i=0;i<DALVARIX_MAX;i++){
		     if(P.dalvarix_B[0].vector[j]==P.dalvarix_B[i].vector[j]){
		     	count++;
		     }else{
		     	break;
		     }
		 }

		 // FIXED_JIGEN is 1.0 for a fixed dimension and 0.0 otherwise, and all extra mutations
		 // test for this value.
		 if(count==DALVARIX_MAX){
			 P.FIXED_D++;
			 P.FIXED_JIGEN[j]=1.0;


		 }
	 }
		// Prints the fixed-dimension count to standard output on every call.
		System.out.println( P.FIXED_D);



	}


	/**
	 * Redraws each gene of each member as 0 or 1 with probability P.EX_mu_rate[0]. About half of
	 * the redraws keep the old value.
	 */
	public void binary_de_ex_mu(){
		for(int j=0;j<Ob;j++){
			for(int i=0;i<DALVARIX_MAX;i++){
				double t=Math.random();
				if(t<P.EX_mu_rate[0]){
				 P.dalvarix_B[i].vector[j]=(int)(Math.random()*2);
				 }

			}
		}

	}




	/**
	 * For each fixed dimension, one random member's bit is redrawn with probability 0.005. The new
	 * bit may equal the old one.
	 */
	public void kp_ex_mu1(){
		for(int j=0;j<Ob;j++){
		 if(P.FIXED_JIGEN[j]==1.0){
			double t=Math.random();

			// At most one member per fixed dimension is touched in each call.
			if(t<0.005){

			   int k=(int)(Math.random()*P.DALVARIX_MAX);
			   P.dalvarix_B[k].vector[j]=(int)(Math.random()*2);
		   }
		}
	 }

	}

	/**
	 * Breaks up dimensions on which the whole population agrees. It runs only without SPREAD and
	 * skips dimensions of size 1, which cannot change.
	 */
	public void nsp_ex_mu1(){
		double d=(double)P.FIXED_D/Ob;
		for(int j=0;j<Ob;j++){
		 if(!P.SPREAD&&(P.NSP_DOMAIN[j]!=1)&&(P.FIXED_JIGEN[j]==1.0)){

			// v scales the mutation chance by domain size. Example: EX_mu_rate[0]=0.1,
			// NSP_DOMAIN[j]=5 and DOMAIN_MAX=10 give 0.05.
			double v=((double)P.NSP_DOMAIN[j])/P.DOMAIN_MAX;


			double t=Math.random();

			  if(t<P.EX_mu_rate[0]*v){
		   		// The member is chosen by rank-weighted roulette, so members on later fronts are
		   		// mutated more often.
		   		int k=nsp_dalvarix_sentaku_roul_pareto();
		   		int m=P.dalvarix_B[k].vector[j];

		   		double r=Math.random();
			    double R=(double)P.dalvarix_B[Target].rank/P.MAX_P_RANK;
				// With R fixed at 0, the random redraw below runs unless r is exactly 0.0.
				R=0.0;



				// The redraw repeats until the value differs from the old one m.
				if(R<r){
						do{
							if(P.NSP_DOMAIN[j]==1){break;}
							P.dalvarix_B[k].vector[j]=(int)(Math.random()*P.NSP_DOMAIN[j]);
						}while(m==P.dalvarix_B[k].vector[j]);

				}else{

			   		 // Step mutation moves one unit, up or down at random, and reverses the
			   		 // direction at the domain edges, so the value stays in range.
			   		 d=Math.random();
					  if(d>0.5){
						  if(P.dalvarix_B[k].vector[j]==(P.NSP_DOMAIN[j]-1)){
							  P.dalvarix_B[k].vector[j]--;
						  }else{
							  P.dalvarix_B[k].vector[j]++;
						  }
					  }else{
						  if(P.dalvarix_B[k].vector[j]==0){
							  P.dalvarix_B[k].vector[j]++;
						  }else{
							  P.dalvarix_B[k].vector[j]--;
						  }
					  }

				}

			   // The mutated member is re-scored and its H values refreshed, because it has
			   // already passed this generation's evaluation.
			   P.dalvarix_B[k].fitness=Func_B.Func(P.dalvarix_B[k].vector);
			   P.dalvarix_B[k].H1=P.SEIYAKU_H1;
			   P.dalvarix_B[k].H2=P.SEIYAKU_H2;
			   P.dalvarix_B[k].H3=P.SEIYAKU_H3;
		    }
		 }
	 }

	}



	/**
	 * Returns a value for dimension jigen chosen by weights that exclude the current value atai.
	 */
	public int mu_roul(int jigen,int dalvarix,int atai){
		int r = 0;

		int[] weight=new int[P.NSP_DOMAIN[jigen]];
		double sum=0.0;
		double total=0.0;

		// Default weight 30 for every value.
		for(int j=0;j<P.NSP_DOMAIN[jigen];j++){
		 weight[j]=30;
		 }


		// Values from atai down to 0 get weight value+30.
		for(int j=0;j<P.NSP_DOMAIN[jigen];j++){
			 weight[atai-j]=atai-j+30;
			 if((atai-j)==0){break;}

			 }

		// Values from atai up to the top get a weight that falls by 1 per step. Example: domain 5
		// and atai 2 give weights [30,31,32,31,30] before atai is cleared.
		for(int j=0;j<P.NSP_DOMAIN[jigen];j++){
			 weight[atai+j]=atai-j+30;
			 if((atai+j==(P.NSP_DOMAIN[jigen]-1))){break;}
		}






		// The current value gets weight 0, so it can never be returned.
		weight[atai]=0;


		for(int j=0;j<P.NSP_DOMAIN[jigen];j++){
						 total+=weight[j];
			 }


		 // A fresh f is drawn at every step, so the chance of stopping at j is not simply
		 // weight[j]/total. If no step stops, the method returns 0.
		 for(int j=0;j<P.NSP_DOMAIN[jigen];j++){
				 sum+=weight[j];
				 double f=Math.random();
				 double H=sum/total;
				 if(H>=f){
					 r=j;
					 break;
				 }
				 }


		return r;

	}



	/**
	 * Mutates fixed dimensions only in members on the first front that are not flagged not_EX_mu.
	 * Nothing is re-scored here.
	 */
	public void nsp_ex_mu_rank1(){
		for(int j=0;j<Ob;j++){
		 if(P.FIXED_JIGEN[j]==1.0){
			for(int i=0;i<DALVARIX_MAX;i++){
				if((P.dalvarix_B[i].rank==1)&&(P.dalvarix_B[i].not_EX_mu!=1)){
				 double t=Math.random();
				if(t<P.EX_mu_rate[0]){

				    int m=P.dalvarix_B[i].vector[j];

				    double r=Math.random();
				    double R=(double)P.dalvarix_B[Target].rank/P.MAX_P_RANK;
					// R set to 1.0 makes R>r always true, so the redraw to a different value is
					// always used.
					R=1.0;



					if(R>r){
							do{
								if(P.NSP_DOMAIN[j]==1){break;}
								P.dalvarix_B[i].vector[j]=(int)(Math.random()*P.NSP_DOMAIN[j]);
							}while(m==P.dalvarix_B[i].vector[j]);

					}else{

					   		 double d=Math.random();
							  if(d>0.5){
								  if(P.dalvarix_B[i].vector[j]==(P.NSP_DOMAIN[j]-1)){
									  P.dalvarix_B[i].vector[j]--;
								  }else{
									  P.dalvarix_B[i].vector[j]++;
								  }
							  }else{
								  if(P.dalvarix_B[i].vector[j]==0){
									  P.dalvarix_B[i].vector[j]++;
								  }else{
									  P.dalvarix_B[i].vector[j]--;
								  }
							  }

					}

				 }
				}
			}
		 }
	 }



	}

	/**
	 * Mutates fixed dimensions in every member with probability P.EX_mu_rate[0]. Nothing is
	 * re-scored here.
	 */
	public void nsp_ex_mu2(){
		for(int j=0;j<Ob;j++){
		 if(P.FIXED_JIGEN[j]==1.0){
			for(int i=0;i<DALVARIX_MAX;i++){
				 // Under SPREAD with P.EX_ELITE 1, the flagged lowest-fitness member is left
				 // untouched.
				 if((P.SPREAD)&&(P.dalvarix_B[i].not_EX_mu==1)&&(P.EX_ELITE==1)){continue;}
				 double t=Math.random();
				if(t<P.EX_mu_rate[0]){
				    int m=P.dalvarix_B[i].vector[j];

				    double r=Math.random();
				    // R uses the rank of member Target, not member i. Target is the last target of
				    // the generation, so every member gets the same R.
				    double R=(double)P.dalvarix_B[Target].rank/P.MAX_P_RANK;


					// Example: Target rank 2 and MAX_P_RANK 4 give R=0.5, so each mutation is a
					// full redraw half the time and a one-step move otherwise.
					if(R<r){
							do{
								if(P.NSP_DOMAIN[j]==1){break;}
								P.dalvarix_B[i].vector[j]=(int)(Math.random()*P.NSP_DOMAIN[j]);
							}while(m==P.dalvarix_B[i].vector[j]);

					}else{

					   		 double d=Math.random();
							  // Step moves reverse at the domain edges, so the value stays within
							  // [0, NSP_DOMAIN[j]-1] when the domain has at least 2 values.
							  if(d>0.5){
								  if(P.dalvarix_B[i].vector[j]==(P.NSP_DOMAIN[j]-1)){
									  P.dalvarix_B[i].vector[j]--;
								  }else{
									  P.dalvarix_B[i].vector[j]++;
								  }
							  }else{
								  if(P.dalvarix_B[i].vector[j]==0){
									  P.dalvarix_B[i].vector[j]++;
								  }else{
									  P.dalvarix_B[i].vector[j]--;
								  }
							  }

					}

				}
			}
		 }
	   }



	}

	/**
	 * Moves a fixed gene away from its neighbour: a gene above the next gene moves up, and a gene
	 * not above it moves down, each by a random amount.
	 */
	public void nsp_ex_mu5(){
		for(int j=0;j<Ob;j++){
		 if(P.FIXED_JIGEN[j]==1.0){
			for(int i=0;i<DALVARIX_MAX;i++){
				 if((P.dalvarix_B[i].not_EX_mu==1)&&(P.EX_ELITE==1)){continue;}
				 double t=Math.random();
				if(t<P.EX_mu_rate[0]){
				    t=Math.random();
				    // Reads gene j+1, so when the last dimension is fixed the vector needs an
				    // entry at index Ob.
				    if(P.dalvarix_B[i].vector[j]>P.dalvarix_B[i].vector[j+1]){
				    int s=(int)(Math.random()*(P.NSP_DOMAIN[j]-P.dalvarix_B[i].vector[j]));

				    	P.dalvarix_B[i].vector[j]+=s;
				    }else if(P.dalvarix_B[i].vector[j]<=P.dalvarix_B[i].vector[j+1]){
				    	int s=(int)(Math.random()*(P.dalvarix_B[i].vector[j]));
				    	P.dalvarix_B[i].vector[j]-=s;
				    }

				    // The moves stay in range as written. These clamps keep [0, NSP_DOMAIN[j]-1]
				    // if the value was out of range before. Example: value 3, next 1 and domain 6
				    // give s in 0 to 2, so the value ends in 3 to 5.
				    if(P.dalvarix_B[i].vector[j]>=P.NSP_DOMAIN[j]){
				    	P.dalvarix_B[i].vector[j]=P.NSP_DOMAIN[j]-1;
				    }
				    if(P.dalvarix_B[i].vector[j]<0){
				        P.dalvarix_B[i].vector[j]=0;
					  }

				}
			}
		 }
	   }



	}

	/**
	 * Redraws fixed genes of non-elite members to a different value, in bursts whose frequency
	 * grows with the share of fixed dimensions.
	 */
	public void nsp_ex_mu4(){
		double t=Math.random();

		// The whole pass runs with probability FIXED_D/Ob. Each gene in a fixed dimension is then
		// redrawn with probability 0.1/DALVARIX_MAX.
		if((double)P.FIXED_D/Ob>t){
		 for(int i=0;i<DALVARIX_MAX;i++){
		for(int j=0;j<Ob;j++){
		 if((P.FIXED_JIGEN[j]!=0)){
			 if((P.dalvarix_B[i].not_EX_mu==1)&&(P.EX_ELITE==1)){continue;}
			  t=Math.random();
				if(t>0.1/DALVARIX_MAX){continue;}



				    // m is compared so that each redraw changes the gene. Dimensions of size 1
				    // break out at once.
				    int m=P.dalvarix_B[i].vector[j];



						do{
							if(P.NSP_DOMAIN[j]==1){break;}
							P.dalvarix_B[i].vector[j]=(int)(Math.random()*P.NSP_DOMAIN[j]);
						}while(m==P.dalvarix_B[i].vector[j]);

		 }

	        }
	    }

	}

	}

	/**
	 * Redraws a fixed gene between its neighbours' values so that the genes around it stay
	 * ordered.
	 */
	public void nsp_ex_mu3(){
		int max=0,mini=0;

		for(int j=0;j<Ob;j++){
		 if(P.FIXED_JIGEN[j]==1.0){
			for(int i=0;i<DALVARIX_MAX;i++){
				 if((P.dalvarix_B[i].not_EX_mu==1)&&(P.EX_ELITE==1)){continue;}
				 double t=Math.random();
				if(t<P.EX_mu_rate[0]){

					// First gene: the new value lies in [next gene, NSP_DOMAIN[0]-1].
					if(j==0){
						max=P.NSP_DOMAIN[j];
						mini=P.dalvarix_B[i].vector[j+1];
						int mu=max-mini;
						P.dalvarix_B[i].vector[j]=(int)(Math.random()*mu)+P.dalvarix_B[i].vector[j+1];
					}else if(j==Ob-1){
						max=P.NSP_DOMAIN[j];
						mini=0;
						int mu=max-mini;
						P.dalvarix_B[i].vector[j]=(int)(Math.random()*mu)+1;
					}else{
						// Middle gene: the new value lies in [next gene, previous gene - 1].
						// Example: previous 5 and next 2 give 2, 3 or 4.
						max=P.dalvarix_B[i].vector[j-1];
						mini=P.dalvarix_B[i].vector[j+1];

						int mu=max-mini;

						P.dalvarix_B[i].vector[j]=(int)(Math.random()*mu)+P.dalvarix_B[i].vector[j+1];
					}

				}

			}
		 }


	   }



	}


	/**
	 * With d fixed at 1.0, every member other than P.MAX_NO gets its gene in each fixed dimension
	 * redrawn in [0, niji_domain[j]) and re-scored.
	 */
	public void Niji_fixed_jigen_mutation(){
		int k=0;
		for(int j=0;j<Ob;j++){
		 if(P.FIXED_JIGEN[j]==1.0){
			for(int s=0;s<P.DALVARIX_MAX;s++){
				double t=Math.random();
				// The draw t is always below 1.0, so this test always passes.
				double d=1.0/P.DALVARIX_MAX;
				d=1.0;
				if(t<d){
					do{
						k= (int) (Math.random() * P.DALVARIX_MAX);
					 }while(P.MAX_NO==k);

						// k ends as s. The draw loop above only needs some member other than
						// MAX_NO to exist, and it never ends when DALVARIX_MAX is 1.
						k=s;

					 // Clearing FIXED_JIGEN[j] does not stop the loop over s, so every member is
					 // still mutated in this dimension.
					 if(P.MAX_NO!=k){
					 P.dalvarix_B[k].vector[j]=(int)(Math.random()*P.niji_domain[j]);
					 P.FIXED_JIGEN[j]=0;
					 P.dalvarix_B[k].fitness=Func_B.Func(P.dalvarix_B[k].vector);
				 	}
			   }
			}
		 }
	   }



	}
	/**
	 * Compares every member with each of the first P.pareto_max stored Pareto points, matching H1
	 * and H2 exactly.
	 */
	public void fit_check(){
		for(int i=0;i<DALVARIX_MAX;i++){
			for(int j=0;j<P.pareto_max;j++){
				if(P.pareto_x[j]==P.dalvarix_B[i].H1&&P.pareto_y[j]==P.dalvarix_B[i].H2){
					System.out.print("hit"+"\n");
				}
			}
		}
	}
	/**
	 * fitness　平均値を求める
	 */
	public void fit_cal_all(){

		 // Both zero counters are reset on every call, even when the re-evaluation below is
		 // skipped.
		 P.TATE_H_zero=0;
		 P.YOKO_H_zero=0;



		 // With P.exe_ok equal to 2 the population is not re-evaluated, and the fitness copied by
		 // koushin_dis is used as it stands.
		 if(P.exe_ok!=2){

			       total_f=0.0;
				   for(int i=0;i<DALVARIX_MAX;i++){

					  P.dalvarix_B[i].fitness=Func_B.Func(P.dalvarix_B[i].vector); // 目的関数

					  if(P.Func_no==4){
						  P.dalvarix_B[i].H1=P.SEIYAKU_H1;
						  P.dalvarix_B[i].H2=P.SEIYAKU_H2;
						  P.dalvarix_B[i].H3=P.SEIYAKU_H3;
						  P.dalvarix_B[i].F1=P.F_pattern;
						  P.dalvarix_B[i].F2=P.F_kinshi;
						  P.dalvarix_B[i].F3=P.F_yoko;
						  P.dalvarix_B[i].F4=P.F_even;
						  P.dalvarix_B[i].F5=P.F_tate;
						  P.dalvarix_B[i].F6=P.F_team;
						  P.dalvarix_B[i].F7=P.F_beteran_shinjin+P.F_lv;
					  }
					  // For Func_no 5 each member also takes its two weights. A member over either
					  // capacity gets dead set to 1, and this method never clears it.
					  if(P.Func_no==5){
						  P.dalvarix_B[i].H1=P.total_p1;
						  P.dalvarix_B[i].H2=P.total_p2;
						  P.dalvarix_B[i].H3=0.0;
						  P.dalvarix_B[i].W1=P.total_w1;
						  P.dalvarix_B[i].W2=P.total_w2;
						  if((P.dalvarix_B[i].W1>P.capacity1)||(P.dalvarix_B[i].W2>P.capacity2)){
							  P.dalvarix_B[i].dead=1;

						  }

					  }
					  total_f+=P.dalvarix_B[i].fitness;

		    	  }
		 }

		    	  // Ranking needs the fresh H values above. The roulette selections and nsp_ex_mu1
		    	  // read the rank, MAX_P_RANK and pareto_rank_sum it sets.
		    	  if(P.Func_no==4){
		    		 	if(P.MOKUTEKI==0){
						  nsp_pareto_2mokuteki();
					 	}

		    			if(P.MOKUTEKI==1){
		    				nsp_pareto_3mokuteki();
		    			}

		    	  }


		    	  if(P.Func_no==5){
		    		  kp_pareto_2mokuteki();
		    	  }

		 // P.ave_fit must be set before bunsan_cal, which measures the spread around it.
		 P.ave_fit=total_f/DALVARIX_MAX;
		 P.bunsan_g_c=cal_bunsan_g_c();

		 // Example: fitness values 1, 3 and 5 give ave_fit 3 and a variance of (4+0+4)/3 = 8/3.
		 P.bunsan=bunsan_cal();

	  return;
	  }

	/**
	 * Also sums g_c into P.evo_lv_sum.
	 */
	public void cal_sum_fit(){

		P.fit_sum=0.0;
		P.evo_lv_sum=0.0;

		for(int j=0;j<P.DALVARIX_MAX;j++){
			// Each term is shifted by 1.0, so a population with all fitness values at 0 sums to
			// DALVARIX_MAX.
			P.fit_sum+=(P.dalvarix_B[j].fitness+1.0);
			P.evo_lv_sum+=P.dalvarix_B[j].g_c;
		}

		return ;
	 }

	/**
	 *
	 * 分散を求める
	 *
	 */
	 public double bunsan_cal(){


	  	// Needs P.ave_fit from the current population, as set by fit_cal_all just before the call.
	  	double b=0;



	  	 for(int i=0;i<DALVARIX_MAX;i++){
	  		// This is a population variance: it divides by DALVARIX_MAX, not DALVARIX_MAX-1.
	  		b+=(Math.pow((P.ave_fit-(P.dalvarix_B[i].fitness)),2));
	     }
	  	  b/=DALVARIX_MAX;

	  	  return b;

	 }



	 /**
		 *
		 * 分散を求める
		 *
		 */
		 public double cal_bunsan_g_c(){

		  	// Sets P.ave_evo_lv and returns the population variance of g_c. Example: g_c values 1
		  	// and 3 give mean 2 and variance 1.
		  	double b=0;
		  	double total=0.0;

		  	for(int d=0;d<DALVARIX_MAX;d++){
				  total+=P.dalvarix_B[d].g_c;
			  }

			  P.ave_evo_lv=total/DALVARIX_MAX;

		  	 for(int i=0;i<DALVARIX_MAX;i++){
		  		 b+=Math.pow(P.ave_evo_lv-P.dalvarix_B[i].g_c,2.0);
		  	 }




		  	  // The divisor is DALVARIX_MAX, as in bunsan_cal.
		  	  b=b/DALVARIX_MAX;


		  	  return b;

		 }






	 /**
	  * Same mean as cal_bunsan_g_c, but over P.DALVARIX_MAX members.
	  */
	 public void ave_shinka_lv(){
			 P.ave_evo_lv=0.0;

			 for(int i=0;i<P.DALVARIX_MAX;i++){

			 P.ave_evo_lv+=P.dalvarix_B[i].g_c;

			 }

			 P.ave_evo_lv=P.ave_evo_lv/P.DALVARIX_MAX;

			  return ;


		 }

	/**
	 * 正規分布曲線
	 *
	 */
	 public double seikibunpu(double x){

		   double r1,r2;

			 // Standard normal density: x=0 gives 1/√(2π) ≈ 0.3989, and x=1 gives about 0.2420.
			 r1=1/(Math.pow(2*Math.PI,0.5));
			 r2=Math.exp(-Math.pow(x,2.0)/2);

		  return r1*r2;

	 }



	/**
	 * Builds the Func_no 4 population day by day, setting each gene's domain in P.NSP_DOMAIN and
	 * drawing a value uniformly within it.
	 */
	public void nsp_init_pop3() {
		int total_ob = 0;
		Random r = new Random();
		r.setSeed(System.currentTimeMillis());
		P.evo_H1 = 0;
		P.evo_H2 = 0;
		P.evo_H3 = 0;
		// Large starting values make the first real value smaller, so the running minima track
		// real data.
		P.all_time_mini_H1 = 1000000;
		P.H2_0_all_best=1000000;
		P.H1_0_best=1000000;
		P.H2_0_best_till_now=1000000;
		// Every elite starts with fitness 1000000, so elite_dalvarix_set can fill every slot with
		// real members.
		for (int i = 0; i < P.ELITE_DALVARIX_MAX; i++) {
			P.E_dalvarix_B[i].fitness = 1000000;
		}

		for (int i = 0; i < init_DALVARIX_MAX; i++) {
			 total_ob = 0;
			P.dalvarix_B[i].state = Math.random();
			// Genes are laid out day after day, with P.one_day[s] genes for day s.
			for (int s = 0; s < P.T_YOKO; s++) {
				for (int k = 0; k < P.one_day[s]; k++) {

					// The domain shrinks by 1 for each later gene of a day. Example: T_TATE=10,
					// init_yasumi=2 and init_nichi=1 give domains 7, 6, 5 and so on for k=0, 1, 2.
					P.dalvarix_B[i].vector[total_ob + k] = (int) (Math.random() * (P.T_TATE - k - P.init_yasumi[s]
							- P.init_nichi[s]));
					P.NSP_DOMAIN[total_ob + k] = P.T_TATE - k - P.init_yasumi[s] - P.init_nichi[s];
					// DOMAIN_MAX only grows. nsp_ex_mu1 uses it to scale the mutation chance.
					if (P.NSP_DOMAIN[total_ob + k] > P.DOMAIN_MAX) {
						P.DOMAIN_MAX = P.NSP_DOMAIN[total_ob + k];
					}

				}
				total_ob += P.one_day[s];
			}

			// Puts each new vector in the same encoded form that the crossovers and main_discrete
			// apply to trials.
			if (P.RE_CODE == 1) {

				nsp_re_code(P.dalvarix_B[i].vector);
			}
		}

		// Loaded data can overwrite the random population.
		if (P.nsp_file_input) {
			File1.nurse_data_input();
		}

		// P.worst_dalvarix_B starts as a copy of member 0.
		for (int j = 0; j < init_Ob; j++) {
			P.worst_dalvarix_B.vector[j] = P.dalvarix_B[0].vector[j];
		}





		P.jigen_count = 0;
		Table.label_jigen.setText("次元数: " + P.init_Ob);

	}



	/**
	 * Within each day, sorts three segments into non-decreasing order, lowering the value moved
	 * right by 1 at each swap.
	 */
	public void nsp_re_code(int[] arry){

		int total_ob=0;
		int irekae=0;
		 total_ob=0;
		  // Segments per day: the first S_NICHI[s] genes, the next S_SHIN[s] genes, and the rest
		  // of the day's one_day[s] genes.
		  for(int s=0;s<P.T_YOKO;s++){
			  do{

			  irekae=0;

			  // Example: [3,1] becomes [1,2], and [2,1] becomes [1,1]. Each swap lowers the sum by
			  // 1, and the moved value never drops below the one it passed, so non-negative input
			  // stays non-negative and the passes end.
			  for(int k=total_ob;k<total_ob+P.S_NICHI[s]-1;k++){
				  if(arry[k]>arry[k+1]){
					  int temp = arry[k];
					  arry[k] = arry[k+1];
					  // The right-hand value is reduced because the value that was passed has been
					  // moved in front of it.
					  arry[k+1] = temp-1;
					  irekae=1;
				  }

			  }

			  }while(irekae!=0);


			  do{

				  irekae=0;

				  // Second segment, same passes.
				  for(int k=total_ob+P.S_NICHI[s];k<total_ob+P.S_NICHI[s]+P.S_SHIN[s]-1;k++){
					  if(arry[k]>arry[k+1]){
						  int temp = arry[k];
						  arry[k] = arry[k+1];
						  arry[k+1] = temp-1;
						  irekae=1;
					  }

				  }

				  }while(irekae!=0);


				do{

				  irekae=0;

				  // Third segment, up to the end of the day.
				  for(int k=total_ob+P.S_NICHI[s]+P.S_SHIN[s];k<total_ob+P.one_day[s]-1;k++){
					  if(arry[k]>arry[k+1]){
						  int temp = arry[k];
						  arry[k] = arry[k+1];
						  arry[k+1] = temp-1;
						  irekae=1;
					  }

				  }

				  }while(irekae!=0);




			  total_ob+=P.one_day[s];
		  }

	}

	/**
	 * When P.nurase_init is 1, writes preset values at fixed positions in every member, offset by
	 * multiples of P.yoko_b. The vectors must reach the largest offset used.
	 */
	public void nsp_init_pop(){

		// With any other P.nurase_init value, the members are left as they are.
		if(P.nurase_init==1){
			for(int i=0;i<init_DALVARIX_MAX;i++){
				P.dalvarix_B[i].vector[14]=2;
				P.dalvarix_B[i].vector[15]=2;
				P.dalvarix_B[i].vector[22]=2;
				P.dalvarix_B[i].vector[23]=2;
				P.dalvarix_B[i].vector[58]=2;
				P.dalvarix_B[i].vector[59]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+40]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+40+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+42]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+42+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+48]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+48+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+34]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+34+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+26]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+26+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+28]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+28+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+32]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+32+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+10]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+10+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+54]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+54+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+14]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+14+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+48]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+48+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+24]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+24+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+12]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+12+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+14]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+14+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+58]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+58+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+42]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+42+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+48]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+48+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+40]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+40+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+22]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+22+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+58]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+58+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*15+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*15+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+14]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+14+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+24]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+24+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+26]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+26+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+42]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+42+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+8]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+8+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+34]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+34+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+50]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+50+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+34]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+34+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*0+32]=3;
				P.dalvarix_B[i].vector[P.yoko_b*0+32+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*0+34]=3;
				P.dalvarix_B[i].vector[P.yoko_b*0+34+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+32]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+32+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+18]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+18+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+12]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+12+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+18]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+18+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+22]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+22+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+50]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+50+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+32]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+32+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*4+36]=3;
				P.dalvarix_B[i].vector[P.yoko_b*4+36+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+12]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+12+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+26]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+26+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+54]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+54+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+48]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+48+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+8]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+8+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+36]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+36+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+48]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+48+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*9+34]=3;
				P.dalvarix_B[i].vector[P.yoko_b*9+34+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*10+36]=3;
				P.dalvarix_B[i].vector[P.yoko_b*10+36+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*14+12]=3;
				P.dalvarix_B[i].vector[P.yoko_b*14+12+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*15+40]=3;
				P.dalvarix_B[i].vector[P.yoko_b*15+40+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*16+52]=3;
				P.dalvarix_B[i].vector[P.yoko_b*16+52+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*17+52]=3;
				P.dalvarix_B[i].vector[P.yoko_b*17+52+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+40]=4;
				P.dalvarix_B[i].vector[P.yoko_b*5+40+1]=4;
				P.dalvarix_B[i].vector[P.yoko_b*8+40]=4;
				P.dalvarix_B[i].vector[P.yoko_b*8+40+1]=4;
				P.dalvarix_B[i].vector[P.yoko_b*14+40]=4;
				P.dalvarix_B[i].vector[P.yoko_b*14+40+1]=4;
				P.dalvarix_B[i].vector[P.yoko_b*20+24]=4;
				P.dalvarix_B[i].vector[P.yoko_b*20+24+1]=4;
			}
		}

		// After this loop worst_dalvarix_B holds the last member's vector.
		for(int i=0;i<init_DALVARIX_MAX;i++){
			for(int j=0;j<init_Ob;j++){
				P.worst_dalvarix_B.vector[j]=P.dalvarix_B[i].vector[j];
			}
		}

		// jigen_count is reset to 0 here without counting.
		P.jigen_count=0;
		Table.label_jigen.setText("次元数: " + P.init_Ob);
	}

	/**
	 * Same preset writes as nsp_init_pop, followed by a count of the genes of member 0 that are 0
	 * or 1.
	 */
	public void nsp_init_pop2(){

		// Positions not in the preset list keep their earlier values.
		if(P.nurase_init==1){
			for(int i=0;i<init_DALVARIX_MAX;i++){
				P.dalvarix_B[i].vector[14]=2;
				P.dalvarix_B[i].vector[15]=2;
				P.dalvarix_B[i].vector[22]=2;
				P.dalvarix_B[i].vector[23]=2;
				P.dalvarix_B[i].vector[58]=2;
				P.dalvarix_B[i].vector[59]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+40]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+40+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+42]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+42+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+48]=2;
				P.dalvarix_B[i].vector[P.yoko_b*1+48+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*2+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+34]=2;
				P.dalvarix_B[i].vector[P.yoko_b*3+34+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+26]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+26+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+28]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+28+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+32]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+32+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*4+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*5+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+10]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+10+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+54]=2;
				P.dalvarix_B[i].vector[P.yoko_b*6+54+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+14]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+14+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*7+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*8+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+48]=2;
				P.dalvarix_B[i].vector[P.yoko_b*9+48+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+2]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+2+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+24]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+24+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*10+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+12]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+12+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+14]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+14+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+58]=2;
				P.dalvarix_B[i].vector[P.yoko_b*11+58+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+42]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+42+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+48]=2;
				P.dalvarix_B[i].vector[P.yoko_b*12+48+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+40]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+40+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*13+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+4]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+4+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+22]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+22+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+58]=2;
				P.dalvarix_B[i].vector[P.yoko_b*14+58+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*15+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*15+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*17+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+14]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+14+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+24]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+24+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+26]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+26+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+42]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+42+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+44]=2;
				P.dalvarix_B[i].vector[P.yoko_b*19+44+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+6]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+6+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+8]=2;
				P.dalvarix_B[i].vector[P.yoko_b*20+8+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+34]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+34+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+46]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+46+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+50]=2;
				P.dalvarix_B[i].vector[P.yoko_b*21+50+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+0]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+0+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+16]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+16+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+18]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+18+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+20]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+20+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+34]=2;
				P.dalvarix_B[i].vector[P.yoko_b*22+34+1]=2;
				P.dalvarix_B[i].vector[P.yoko_b*0+32]=3;
				P.dalvarix_B[i].vector[P.yoko_b*0+32+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*0+34]=3;
				P.dalvarix_B[i].vector[P.yoko_b*0+34+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+32]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+32+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+18]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+18+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*1+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+12]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+12+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+18]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+18+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+22]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+22+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+50]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+50+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+32]=3;
				P.dalvarix_B[i].vector[P.yoko_b*2+32+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*4+36]=3;
				P.dalvarix_B[i].vector[P.yoko_b*4+36+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+12]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+12+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+26]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+26+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+54]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+54+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+48]=3;
				P.dalvarix_B[i].vector[P.yoko_b*7+48+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+8]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+8+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+20]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+20+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+36]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+36+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+48]=3;
				P.dalvarix_B[i].vector[P.yoko_b*8+48+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*9+34]=3;
				P.dalvarix_B[i].vector[P.yoko_b*9+34+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*10+36]=3;
				P.dalvarix_B[i].vector[P.yoko_b*10+36+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*14+12]=3;
				P.dalvarix_B[i].vector[P.yoko_b*14+12+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*15+40]=3;
				P.dalvarix_B[i].vector[P.yoko_b*15+40+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*16+52]=3;
				P.dalvarix_B[i].vector[P.yoko_b*16+52+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*17+52]=3;
				P.dalvarix_B[i].vector[P.yoko_b*17+52+1]=3;
				P.dalvarix_B[i].vector[P.yoko_b*5+40]=4;
				P.dalvarix_B[i].vector[P.yoko_b*5+40+1]=4;
				P.dalvarix_B[i].vector[P.yoko_b*8+40]=4;
				P.dalvarix_B[i].vector[P.yoko_b*8+40+1]=4;
				P.dalvarix_B[i].vector[P.yoko_b*14+40]=4;
				P.dalvarix_B[i].vector[P.yoko_b*14+40+1]=4;
				P.dalvarix_B[i].vector[P.yoko_b*20+24]=4;
				P.dalvarix_B[i].vector[P.yoko_b*20+24+1]=4;
			}
		}

		// After this loop P.worst_dalvarix_B holds the last member's vector.
		for(int i=0;i<init_DALVARIX_MAX;i++){
			for(int j=0;j<init_Ob;j++){
				P.worst_dalvarix_B.vector[j]=P.dalvarix_B[i].vector[j];
			}
		}

		P.jigen_count=0;
		// Counts genes of member 0 that are 0 or 1 into P.jigen_count. The label below still shows
		// P.init_Ob.
		for(int j=0;j<P.init_Ob;j++){
			if(P.dalvarix_B[0].vector[j]==1||P.dalvarix_B[0].vector[j]==0){
				P.jigen_count++;
			}
		}
		Table.label_jigen.setText("次元数: " + P.init_Ob);
	}

/**
 * Classifies the target with Func_B.seiyaku_check and keeps the result only when it is 1 or 2.
 */
public void seiyaku_type(){

		  // The result is a double, so the comparisons below are exact floating-point equality.
		  double tar_type=Func_B.seiyaku_check(P.target_vector);

		  kousa_type=0;

		  if(tar_type==1){kousa_type=1;}
		  if(tar_type==2){kousa_type=2;}


	  }




	/**
	 * Scores the trial as the sum, over every member that dominates it, of how many points that
	 * member dominates.
	 */
	public void nsp_pareto_FITNESS(){


		// Slot DALVARIX_MAX holds the trial's H1 and H2, so these arrays need DALVARIX_MAX+1 entries.
		P.dalvarix_B[DALVARIX_MAX].H1=trial_H1;
		P.dalvarix_B[DALVARIX_MAX].H2=trial_H2;


		// Clears the counts and the dominance marks for the members plus the trial slot.
		for(int i=0;i<DALVARIX_MAX+1;i++){
			P.dalvarix_B[i].SHIHAI=0;
			P.dalvarix_B[i].PARETO_FIT=0;
			for(int j=0;j<DALVARIX_MAX+1;j++){
				P.dalvarix_B[i].shihai_dalvarix_by[j]=0;
				P.dalvarix_B[i].SHIHAI_DALVARIX[j]=0;
				P.dalvarix_B[j].PARETO_FIT=0;
			}
		}

	   // i dominates j when both H1 and H2 are strictly lower. j then gets i marked in
	   // shihai_dalvarix_by.
	   for(int i=0;i<DALVARIX_MAX+1;i++){
		   for(int j=0;j<DALVARIX_MAX+1;j++){

			   if(i==j){continue;}
			   if(((P.dalvarix_B[i].H1<P.dalvarix_B[j].H1)&&
					   (P.dalvarix_B[i].H2<P.dalvarix_B[j].H2))
				 ){

				   P.dalvarix_B[i].SHIHAI_DALVARIX[P.dalvarix_B[i].SHIHAI]=j;
				   P.dalvarix_B[i].SHIHAI++;
				   P.dalvarix_B[j].shihai_dalvarix_by[i]=1;


			   }

		   }
	    }

	   // Example: A dominates B and the trial, and B dominates the trial. SHIHAI is 2 for A and 1
	   // for B, so the trial's PARETO_FIT is 3.
	   for(int i=0;i<DALVARIX_MAX+1;i++){
		   for(int j=0;j<DALVARIX_MAX+1;j++){
			   if(P.dalvarix_B[i].shihai_dalvarix_by[j]==1){
				   P.dalvarix_B[i].PARETO_FIT+=P.dalvarix_B[j].SHIHAI;
			   }
		   }
	    }

	   // A score of 0 means no member dominates the trial.
	   trial_FIT=P.dalvarix_B[DALVARIX_MAX].PARETO_FIT;

	}

	/**
	 * Sets trial_pareto to 1 if any member has strictly lower H1 and H2 than the trial.
	 */
	public void nsp_ko_pareto_hantei(){

		trial_pareto=0;
		for(int i=0;i<DALVARIX_MAX;i++){

			   if(((P.dalvarix_B[i].H1<trial_H1)&&
					   (P.dalvarix_B[i].H2<trial_H2))
				 ){
				   trial_pareto=1;
			   }

		   }


	}


	/**
	 * Like nsp_ko_pareto_hantei, but only members on the last front are compared, and the scan
	 * stops at the first one found.
	 */
	public void nsp_ko_rear_pareto_hantei(){
		trial_rear_pareto=0;
		for(int i=0;i<DALVARIX_MAX;i++){

			// Members not on the last front are skipped.
			if(P.dalvarix_B[i].rank!=P.MAX_P_RANK){continue;}

		   if(((P.dalvarix_B[i].H1<trial_H1)&&(P.dalvarix_B[i].H2<trial_H2))){
				  trial_rear_pareto=1;
			   }


		   if(trial_rear_pareto==1){break;}
	   }

	}

	/**
	 * Among first-front members, counts how many share the H1 and H2 of the first such member, and
	 * stores that count minus 1 in P.overlap_pareto.
	 */
	public void nsp_pareto_ol_2mokuteki(){
		int count=0;
		P.overlap_pareto=0;
		for(int i=0;i<DALVARIX_MAX;i++){
			 count=0;
			 // Only first-front members take part.
			 if(P.dalvarix_B[i].rank>1){continue;}
			 for(int j=0;j<DALVARIX_MAX;j++){
				 if(P.dalvarix_B[j].rank>1){continue;}
				 if(((P.dalvarix_B[i].H1==P.dalvarix_B[j].H1)&&(P.dalvarix_B[i].H2==P.dalvarix_B[j].H2))){
					 count++;

					 // Repeat matches get not_EX_mu cleared. The first match includes the member
					 // itself.
					 if(count>1){

						 P.dalvarix_B[j].not_EX_mu=0;


					 }
				 }

	        }

			 if(count>P.overlap_pareto){
				 P.overlap_pareto=count;
			 }
			 if(count>0){
				 break;
			 }

		}

		 // Example: three first-front points equal to the first one give count 3 and overlap 2, so
		 // P.PARETO_NO drops by 2.
		 P.overlap_pareto--;

	}

	/**
	 * Three-objective version of nsp_pareto_ol_2mokuteki, matching H1, H2 and H3.
	 */
	public void nsp_pareto_ol_3mokuteki(){
		int count=0;
		P.overlap_pareto=0;
		for(int i=0;i<DALVARIX_MAX;i++){
			 count=0;
			 if(P.dalvarix_B[i].rank>1){continue;}
			 for(int j=0;j<DALVARIX_MAX;j++){
				 if(P.dalvarix_B[j].rank>1){continue;}
				 if(((P.dalvarix_B[i].H1==P.dalvarix_B[j].H1)&&(P.dalvarix_B[i].H2==P.dalvarix_B[j].H2)
						 &&(P.dalvarix_B[i].H3==P.dalvarix_B[j].H3)
						 )){
					 count++;

					 if(count>1){

						 P.dalvarix_B[j].not_EX_mu=0;


					 }
				 }

	        }

			 if(count>P.overlap_pareto){
				 P.overlap_pareto=count;
			 }
			 if(count>0){
				 break;
			 }

		}

		 P.overlap_pareto--;

	}


	/**
	 * Ranks members by minimised H1 and H2. It also clears not_EX_mu before the overlap step sets
	 * flags again.
	 */
	public void nsp_pareto_2mokuteki(){
		for(int i=0;i<DALVARIX_MAX;i++){
			P.dalvarix_B[i].rank=0;
			P.dalvarix_B[i].not_EX_mu=0;
		}

		// Sorts the population into non-dominated fronts, minimising H1 and H2. Each pass ranks
		// every still-unranked member that no other unranked member weakly dominates. A finite set
		// always has such a member, so DALVARIX_MAX passes rank everyone.
		for(int P1=0;P1<DALVARIX_MAX;P1++){
			for(int i=0;i<DALVARIX_MAX;i++){
				P.dalvarix_B[i].pareto=1;
    	    }
		  for(int i=0;i<DALVARIX_MAX;i++){

			     if(P.dalvarix_B[i].rank<1){
			       for(int j=0;j<DALVARIX_MAX;j++){
			    	  if(P.dalvarix_B[j].rank<1){
				    	   if((P.dalvarix_B[i].H1!=P.dalvarix_B[j].H1)||(P.dalvarix_B[i].H2!=P.dalvarix_B[j].H2)){
					          if((P.dalvarix_B[i].H1>=P.dalvarix_B[j].H1)&&(P.dalvarix_B[i].H2>=P.dalvarix_B[j].H2)){
					    	  P.dalvarix_B[i].pareto=0;
					    	 }
				    	  }
				   	} //if(dalvarix[j].rank<1)
				  }
			    }
		   }




		  for(int i=0;i<DALVARIX_MAX;i++){
			  if((P.dalvarix_B[i].rank==0)&&(P.dalvarix_B[i].pareto==1)){
			       P.dalvarix_B[i].rank=P1+1;
			      }

		   }



    }


		// Example: A(1,3), B(2,2) and C(2,3) give rank 1 to A and B and rank 2 to C. PARETO_NO
		// counts the first front.
		P.PARETO_NO=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].rank==1){P.PARETO_NO++;}

		   }



        P.MAX_P_RANK=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].rank>P.MAX_P_RANK){P.MAX_P_RANK=P.dalvarix_B[i].rank;}

		   }



		   // This sum is the denominator of the roulette selections.
		   P.pareto_rank_sum=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
		   P.pareto_rank_sum+=P.dalvarix_B[i].rank;
	    	  }

		   // Duplicate points on the first front are removed from P.PARETO_NO.
		   nsp_pareto_ol_2mokuteki();
		   P.PARETO_NO-=P.overlap_pareto;





	}

	/**
	 * Same front sorting with H1, H2 and H3 all minimised. Members equal in all three objectives
	 * share a front.
	 */
	public void nsp_pareto_3mokuteki(){

		for(int i=0;i<DALVARIX_MAX;i++){
			P.dalvarix_B[i].rank=0;
			P.dalvarix_B[i].not_EX_mu=0;
		}

		// Each pass ranks every unranked member that no other unranked member weakly dominates on
		// all three objectives.
		for(int P1=0;P1<DALVARIX_MAX;P1++){
			for(int i=0;i<DALVARIX_MAX;i++){
				P.dalvarix_B[i].pareto=1;
    	    }
		  for(int i=0;i<DALVARIX_MAX;i++){

			     if(P.dalvarix_B[i].rank<1){
			       for(int j=0;j<DALVARIX_MAX;j++){
			    	  if(P.dalvarix_B[j].rank<1){
				    	   if(((P.dalvarix_B[i].H1!=P.dalvarix_B[j].H1)||
				    			   (P.dalvarix_B[i].H2!=P.dalvarix_B[j].H2)
				    			   ||  (P.dalvarix_B[i].H3!=P.dalvarix_B[j].H3)
				    			   )){
					          if(((P.dalvarix_B[i].H1>=P.dalvarix_B[j].H1)&&
					        		  (P.dalvarix_B[i].H2>=P.dalvarix_B[j].H2)&&
					        		  (P.dalvarix_B[i].H3>=P.dalvarix_B[j].H3)


					        		  )){
					    	  P.dalvarix_B[i].pareto=0;
					    	 }
				    	  }
				   	} //if(dalvarix[j].rank<1)
				  }
			    }
		   }




		  for(int i=0;i<DALVARIX_MAX;i++){
			  if((P.dalvarix_B[i].rank==0)&&(P.dalvarix_B[i].pareto==1)){
			       P.dalvarix_B[i].rank=P1+1;
			      }

		   }



    }


		P.PARETO_NO=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].rank==1){P.PARETO_NO++;}

		   }



        P.MAX_P_RANK=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].rank>P.MAX_P_RANK){P.MAX_P_RANK=P.dalvarix_B[i].rank;}

		   }



		   P.pareto_rank_sum=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
		   P.pareto_rank_sum+=P.dalvarix_B[i].rank;
	    	  }

		   nsp_pareto_ol_3mokuteki();
		   P.PARETO_NO-=P.overlap_pareto;





	}

	/**
	 * Front sorting for Func_no 5 with larger H1 and H2 being better. not_EX_mu and the overlap
	 * count are not touched.
	 */
	public void kp_pareto_2mokuteki(){

		for(int i=0;i<DALVARIX_MAX;i++){
			P.dalvarix_B[i].rank=0;
		}

		for(int P1=0;P1<DALVARIX_MAX;P1++){
			for(int i=0;i<DALVARIX_MAX;i++){
				P.dalvarix_B[i].pareto=1;
    	    }
		  for(int i=0;i<DALVARIX_MAX;i++){
			     if(P.dalvarix_B[i].rank<1){
			       for(int j=0;j<DALVARIX_MAX;j++){
			    	  if(P.dalvarix_B[j].rank<1){
				    	   if((P.dalvarix_B[i].H1!=P.dalvarix_B[j].H1)||(P.dalvarix_B[i].H2!=P.dalvarix_B[j].H2)){
					          // i is dominated when some other unranked point is at least as large
					          // in both objectives.
					          if((P.dalvarix_B[i].H1<=P.dalvarix_B[j].H1)&&(P.dalvarix_B[i].H2<=P.dalvarix_B[j].H2)){
					    	  P.dalvarix_B[i].pareto=0;
					    	 }
				    	  }
				   	} //if(dalvarix[j].rank<1)
				  }
			    }
		   }

		  for(int i=0;i<DALVARIX_MAX;i++){
			  if((P.dalvarix_B[i].rank==0)&&(P.dalvarix_B[i].pareto==1)){
			       P.dalvarix_B[i].rank=P1+1;
			      }

		   }



}

		// P.PARETO_NO counts the first front, with no duplicate adjustment.
		P.PARETO_NO=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].rank==1){P.PARETO_NO++;}

		   }

        P.MAX_P_RANK=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
			  if(P.dalvarix_B[i].rank>P.MAX_P_RANK){P.MAX_P_RANK=P.dalvarix_B[i].rank;}

		   }


		   P.pareto_rank_sum=0;
		   for(int i=0;i<DALVARIX_MAX;i++){
		   P.pareto_rank_sum+=P.dalvarix_B[i].rank;
	    	  }


	}

	/**
	 * Starts a population with g_c 1 and fitness 0, where gene j takes a value in [0, Ob-j).
	 */
	public void init_pop_niji(){

		for(int i=0;i<init_DALVARIX_MAX;i++){


				P.dalvarix_B[i].g_c=1;
				P.dalvarix_B[i].fitness=0;
				P.max_dalvarix_B.fitness=0;

		 	for(int j=0;j<Ob;j++){
				// Domains shrink from Ob down to 1, so the last gene is always 0.
				P.dalvarix_B[i].vector[j] = (int)(Math.random() * (Ob-j));
				P.niji_domain[j]=(Ob-j);


		 	}

		}

		return;
	}


	/**
	 * Starts a binary population with random 0/1 genes, g_c 1, and a random objective weight per
	 * member.
	 */
	public void init_pop(){

		for(int i=0;i<init_Ob;i++){
			P.one_count_b[i]=0;
		}

	    P.kaizen_count=0;



		for(int i=0;i<init_DALVARIX_MAX;i++){

			P.dalvarix_B[i].g_c=1;
			P.dalvarix_B[i].fitness=0;
			P.max_dalvarix_B.fitness=0;
			// rand_s[0] is the member's weight between H1 and H2 in kp_Comparing_dis, fixed for
			// the whole run.
			P.dalvarix_B[i].rand_s[0]=Math.random();

		 	for(int j=0;j<Ob;j++){
		 		// f is 0 or 1, each with probability one half.
		 		int f=(int)(Math.random()*2);
				if(f==0){P.dalvarix_B[i].vector[j]=0;}
				if(f==1){P.dalvarix_B[i].vector[j]=1;}
		 	}

		}

		// For Func_no 4 the binary vectors are replaced by bounded-domain vectors from
		// nsp_init_pop3.
		if(P.Func_no==4){
			nsp_init_pop3();
		}

		return;
	}

}
