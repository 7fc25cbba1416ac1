/*
 * Runs one generation of a neighbourhood-based DE variant that minimises fitness, using the
 * population and fields inherited from Discrete_DE. sort must run first, because the ranks it
 * assigns drive the neighbourhood size, the scale factor, the crossover rate and the replacement
 * choice. For each target, the nearest sp individuals become its neighbours, and the mutant comes
 * from three of them with a scale factor taken from the base neighbour's rank. Exponential
 * crossover uses a rank-based CR. The trial then replaces the nearest individual, or with a
 * rank-based chance the target itself, if it has lower fitness. Statistics and optional file
 * output follow once all targets are processed.
 */
package rde;

import file.File1;

import function.Func_R;

import para.P;

/************************************************
 * NCDE
 ************************************************/
public class NCDE extends Discrete_DE {
	
	//変数
	int sp;
	/**
	 * Positions in the target's neighbors list, not population indices; crossover and selection
	 * read r1 after mutation sets it.
	 */
	static int r1, r2, r3;
	
	/************************************************
	 * コンストラクタ
	 ************************************************/
	public NCDE(){
		// Overwritten for each target in NCDE_main.
		sp=P.SP;
	}
	
	/************************************************
	 * NCDEメイン
	 ************************************************/
	public void NCDE_main(){
		int min_sp,t,i;
		
		// After sorting, individual t starts the loop with rank t+1.
		sort();
		for(t=0;t<P.DALVARIX_MAX;t++){
			Target = t;
			for(i=0;i<P.Ob;i++) P.target_vector_R[i] = P.dalvarix_R[Target].vector[i];
			min_sp=P.SP;
			// For example, with DALVARIX_MAX 50 and SP 10, rank 1 gives 10+40*49/50 = 49 and rank 50
			// gives 10. The result is never above DALVARIX_MAX-1.
			sp=(int)(min_sp+(P.DALVARIX_MAX-min_sp)*((double)P.DALVARIX_MAX-P.dalvarix_R[Target].rank)/P.DALVARIX_MAX);
			// Must follow the sp update, because set_neighbor fills exactly sp entries.
			set_neighbor();
			mutation_NCDE();
			crossover_exp_NCDE();
			// Replacement happens directly in dalvarix_R, so later targets in this loop see it. Ranks
			// are not refreshed until the next sort.
			compariosn_NCDE();
			P.H_COUNT++;
		}
		// Recomputes every fitness, including entries replaced during the loop.
		fit_cal();
		max_mini_dalvarix_set();
		max_mini_g_c_set();
		bunsan_cal();
		ave_shinka_lv();
		cal_bunsan_g_c();
		bunsan_cal_seibun();
		if (P.FILE_ON==1) {
			File1.file1_R();
			File1.file_kousa_seibun();
			File1.file_kousa_seibun_wain_rate();
		}
	}
	
	/************************************************
	 * compariosn
	 ************************************************/
	void compariosn_NCDE(){
		
		int j,min_no,t;
		double fu,fx,dist,dist_min,random;
		
		P.hikaku_count++;
		
		// Kept per target for display.
		for(j=0;j<P.Ob;j++) P.trial_dalvarix_R[Target].vector[j] = P.trial_vector_R[j];
		fu = Func_R.Func(P.trial_vector_R);
		// Finds the individual nearest to the trial by Euclidean distance. Ties keep the lower
		// index, and the target itself can be the one found.
		dist_min = calculate_distance(P.trial_vector_R, P.dalvarix_R[0].vector);
		min_no = 0;
		for(t=0;t<P.DALVARIX_MAX;t++){
			dist = calculate_distance(P.trial_vector_R, P.dalvarix_R[t].vector);
			if(dist_min>dist){
				dist_min = dist;
				min_no = t;
			}
		}
		random = Math.random();
		// The chance of replacing the target instead is the base neighbor's rank divided by
		// DALVARIX_MAX. For example, rank 40 of 50 gives 80%.
		if( (double)P.dalvarix_R[P.dalvarix_R[Target].neighbors[r1]].rank/P.DALVARIX_MAX > random) min_no = Target;
		fx = P.dalvarix_R[min_no].fitness;
		
		// Lower fitness wins; an equal value keeps the old individual.
		if(fu<fx){
			for(j=0;j<P.Ob;j++) P.dalvarix_R[min_no].vector[j] = P.trial_vector_R[j];
			P.dalvarix_R[min_no].fitness = fu;
			P.dalvarix_R[min_no].g_c++;
			P.irekae_count++;
		}
		else return;
	}	
	
	/************************************************
	 * mutation
	 ************************************************/
	public void mutation_NCDE(){
		int j;
		double f;	// DE
		
		// Needs three neighbours other than Target among the first sp, otherwise these loops
		// never end.
		do r1 = (int)(Math.random()*sp); while(P.dalvarix_R[Target].neighbors[r1]==Target);
		do r2 = (int)(Math.random()*sp); while(P.dalvarix_R[Target].neighbors[r2]==Target||r2==r1);
		do r3 = (int)(Math.random()*sp); while(P.dalvarix_R[Target].neighbors[r3]==Target||r3==r1||r3==r2);
		// Rank 1 gives F 0.5. Rank 50 of 50 gives 0.5+0.5*49/50 = 0.99, so worse bases get larger
		// steps.
		f = 0.5+0.5*(P.dalvarix_R[P.dalvarix_R[Target].neighbors[r1]].rank-1)/P.DALVARIX_MAX;
		for(j=0;j<P.Ob;j++) P.mutant[j] = P.dalvarix_R[P.dalvarix_R[Target].neighbors[r1]].vector[j]+f*(P.dalvarix_R[P.dalvarix_R[Target].neighbors[r2]].vector[j]-P.dalvarix_R[P.dalvarix_R[Target].neighbors[r3]].vector[j]);
		
		for(j=0;j<P.Ob;j++){
			// Reflects overshoot back inside by a random fraction of it. For example, RANGE_D 5
			// and mutant 7 give a value between 3 and 5.
			if (P.mutant[j]>P.RANGE_D[j]) P.mutant[j]=P.RANGE_D[j]-Math.random()*(P.mutant[j]-P.RANGE_D[j]);
			if (P.mutant[j]<-P.RANGE_D[j]) P.mutant[j]=-P.RANGE_D[j]+Math.random()*(-P.RANGE_D[j]-P.mutant[j]);
			P.mutant_dalvarix_R[Target].vector[j]=P.mutant[j];
		}
	}
	
	/************************************************
	 * set_neighbor
	 ************************************************/
	void set_neighbor(){
		double min,temp;
		double[] dist=new double[P.DALVARIX_MAX];
		int tempi;
		int min_no;
		int[] dist_no=new int[P.DALVARIX_MAX];
		int t,i,j;
		
		// The target is included and has distance 0 to itself.
		for(t=0;t<P.DALVARIX_MAX;t++){
			dist_no[t]=t;
			dist[t]=calculate_distance(P.dalvarix_R[Target].vector,P.dalvarix_R[t].vector);
		}
		// A selection sort that permutes dist_no together with dist, so dist_no ends in order of
		// distance.
		for(i=0;i<P.DALVARIX_MAX;i++){
			min=dist[i];
			min_no=i;
			for(j=i;j<P.DALVARIX_MAX;j++){
				if(min>dist[j]){
					min_no=j;
					min=dist[j];
				}
			}
			temp=dist[i];
			dist[i]=dist[min_no];
			dist[min_no]=temp;
			tempi=dist_no[i];
			dist_no[i]=dist_no[min_no];
			dist_no[min_no]=tempi;
		}
		for(i=0;i<sp;i++) P.dalvarix_R[Target].neighbors[i]=dist_no[i+1];	// 自分自身(dist_no[0])を除いて近い順
	}
	
	/************************************************
	 * 距離計算、距離絶対値
	 ************************************************/
	double calculate_distance(double[] v1,double[] v2){
		int j;
		double d=0.0;
		
		// Euclidean distance over the first Ob dimensions.
		for(j=0;j<P.Ob;j++) d=d+Math.pow(v1[j]-v2[j], 2);
		d=Math.sqrt(d);
		return d;
	}
	
	/************************************************
	 * つがい　指数つがい
	 ************************************************/
	public void crossover_exp_NCDE(){
		int i,j,l;
		double d,cr;
		
		d=Math.random();
		j = (int)(Math.random()*P.Ob);
		// Records which start gene was drawn, counted in j_data.
		P.J = j;
		P.j_data[P.J][0]++;
		for(i=0;i<P.Ob;i++) P.trial_vector_R[i]=P.target_vector_R[i];
		// Rank 1 gives CR 1.0. Rank 50 of 50 gives 1-0.9*49/50 ≈ 0.118, so worse bases pass
		// shorter runs.
		cr = 1.0-0.9*(P.dalvarix_R[P.dalvarix_R[Target].neighbors[r1]].rank-1)/P.DALVARIX_MAX;
		l=0;
		do{
			d=Math.random();   //0.0-1.0未満
			P.trial_vector_R[j]=P.mutant[j];
			j=(j+1)%P.Ob;  //0からOb-1の整数
			l++;
		}while((l<P.Ob)&&(d<cr));
		// Stores the number of mutant genes copied in the inherited field.
		hikitsugi=l;
	}
	
	/************************************************
	 * sort
	 * 評価値を元にソートする
	 ************************************************/
	public void sort(){
		int i,j,k,min_no,temp;
		double tempv,min;
		int[] ranking=new int[P.DALVARIX_MAX];
		
		for(i=0;i<P.DALVARIX_MAX;i++) ranking[i]=i;
		// An ascending selection sort that swaps fitness, g_c and vector together; neighbors are
		// not moved.
		for(i=0;i<P.DALVARIX_MAX;i++){
			min=P.dalvarix_R[i].fitness;
			min_no=i;
			for(j=i;j<P.DALVARIX_MAX;j++){
				if(min>P.dalvarix_R[j].fitness){
					min_no=j;
					min=P.dalvarix_R[j].fitness;
				}
			}
			tempv=P.dalvarix_R[i].fitness;
			P.dalvarix_R[i].fitness=P.dalvarix_R[min_no].fitness;
			P.dalvarix_R[min_no].fitness=tempv;	
			temp=P.dalvarix_R[i].g_c;
			P.dalvarix_R[i].g_c=P.dalvarix_R[min_no].g_c;
			P.dalvarix_R[min_no].g_c=temp;
			for(k=0;k<P.Ob;k++){
				tempv=P.dalvarix_R[i].vector[k];
				P.dalvarix_R[i].vector[k]=P.dalvarix_R[min_no].vector[k];
				P.dalvarix_R[min_no].vector[k]=tempv;
			}
		}
		// Rank 1 is the lowest fitness, and the ranks follow the sorted order.
		for(i=0;i<P.DALVARIX_MAX;i++) P.dalvarix_R[i].rank=i+1;
	}

}
