/*
 * Runs one selection-and-replacement step of differential evolution on the real-valued population
 * P.dalvarix_R, minimising Func_R.Func. The target and the three donor indices live in static
 * fields, so they must be chosen in order: first Target, then the base p1, then the difference
 * pair p2 and p3. Each chooser draws uniformly, in turn order, or by roulette over fitness+1 or
 * over the success counter g_c. R_mutation_con then builds P.mutant from these donors, and
 * comparing_con writes the trial vector back only if it scores lower.
 */
package rde;

import function.Func_R;

import para.P;

public class Con_DE extends Discrete_DE{

	
	/**
	 * Divisor for the fitness roulettes: it must equal the sum of fitness+1 over the population,
	 * or the cumulative ratio H never covers 0 to 1.
	 */
	static double fit_sum=0;
	static int p1;
	static int p2;
	static int p3;
	/**
	 * The selectors and the mutation share Target, p1, p2 and p3 through these statics, so a later
	 * chooser reads the indices set by earlier ones.
	 */
	static int Target=0;

	static int rand_p;
	static int set_f;

	/**
	 * Holds four distinct indices drawn by setK_roul_elv.
	 */
	static int K[]=new int[4];

	/**
	 * Each row holds one (p1, p2, p3) triple that fam_set_check compares against.
	 */
	public int fam_set[][]=new int[P.init_DALVARIX_MAX][3];



	/**
	 * One DE step: pick a target, build a trial vector from donors p1, p2 and p3, and keep it only
	 * if it scores lower.
	 */
	public void main_con(){
	target_set_rand();//　※ここで関数選択
	P.dalvarix_R[Target].change=0;

	// Target stays fixed while donors, mutation and crossover are redrawn until over_range_hantei
	// reports the trial in range. Only C_flag values 0, 1 and -1 run a crossover.
	do{	//	下限以下・上限以上 のときラウンドさせないといけないかも？
		//	選択方法の選び方等。
	over_range=0;

	base_set_rand();
	sabun_set_rand();

	R_mutation_con();

	if(P.C_flag==0)	crossover_exp();
	if(P.C_flag==1)	crossover_bin();
	if(P.C_flag==-1)crossover_no();

	over_range=over_range_hantei();
	} while(over_range==1);

	P.H_COUNT++;
	comparing_con();

//	以下、結果処理
	fit_cal();
	bunsan_cal();
	max_dalvarix_set();
	worst_dalvarix_set();
	max_g_c_set();
	worst_g_c_set();
	ave_shinka_lv();
	cal_bunsan_g_c();

	// The flag is cleared only after the result routines have run, so they alone see a replacement
	// made by comparing_con.
	P.dalvarix_R[Target].change=0;

	if(P.FILE_ON==1){
		file.File1.file1_R();

	}

	}


static void R_mutation_con(){

	double sabun[]=new double[P.Ob];

	for(int j=0;j<P.Ob;j++){
	sabun[j]=P.dalvarix_R[p2].vector[j]-P.dalvarix_R[p3].vector[j];
	}

	// Classic scaled difference, for example base 1.0, donors 3.0 and 1.0, and S=0.5 give
	// 1.0+0.5*2.0=2.0.
	if(P.S_NO==0){
		for(int j=0;j<P.Ob;j++){
		P.mutant[j]=(P.dalvarix_R[p1].vector[j])+(P.S*sabun[j]);
		}
	}

	// Each difference component is kept unscaled with probability S and otherwise zeroed, so the
	// example above gives either 3.0 or 1.0.
	if(P.S_NO==1){
		for(int j=0;j<P.Ob;j++){
		double d=Math.random();
			if(d<P.S) sabun[j]=sabun[j];
			else sabun[j]=0.0;
		}
		for(int j=0;j<P.Ob;j++){
		P.mutant[j]=(P.dalvarix_R[p1].vector[j])+sabun[j];
		}
	}

	//　ここに、変異率Pの設定を入れてもいいかも。
	if(P.MU_NO==1){
		for(int j=0;j<P.Ob;j++){
			if(P.mutant[j]>P.RANGE_D[j]){
				P.mutant[j]=P.RANGE_D[j];
			}
			if(P.mutant[j]<-P.RANGE_D[j]){
				P.mutant[j]=-P.RANGE_D[j];
			}
		}
	
	}

}


public void target_set_roul_fit(){
	double sum=0;
	double H=0;
	double f;
	int r=0;

	f=Math.random();

	sum=0;
	// Index j takes a slice proportional to fitness+1, so larger fitness values are drawn more
	// often. If no partial sum reaches f, r stays 0.
	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+(P.dalvarix_R[j].fitness+1);
		H=sum/(fit_sum);
		if(H>=f){
			r=j;
			break;
		}
	}
	Target=r;
	for(int j=0;j<P.Ob;j++)	P.target_vector_R[j]=P.dalvarix_R[Target].vector[j];

}

public void target_set_roul_elv(){
	double sum=0.0;
	double H=0.0;
	double f;
	int r=0;

	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		// g_c counts the replacements of each member and evo_lv_sum is their total. comparing_con
		// increments both, which keeps the ratio at most 1.
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	Target=r;
	for(int j=0;j<P.Ob;j++)	P.target_vector_R[j]=P.dalvarix_R[Target].vector[j];
}

public void target_set_turn(){

	// Cycles through members by generation, for example G=23 with 10 members gives Target 3.
	Target=P.G%P.DALVARIX_MAX;
	for(int j=0;j<P.Ob;j++)	P.target_vector_R[j]=P.dalvarix_R[Target].vector[j];
}


/**
 * Returns 1 when the current donor triple equals one of the first k rows. k must not exceed the
 * row count.
 */
public int fam_set_check(int k){
int f=0;

for(int i=0;i<k;i++){
	if((p1==fam_set[i][0])&&(p2==fam_set[i][1])&&(p3==fam_set[i][2])){
		f=1;
		break;
	}
}

return f;
}


public void target_set_rand(){
	Target=(int)(Math.random()*P.DALVARIX_MAX);
	for(int j=0;j<P.Ob;j++)	P.target_vector_R[j]=P.dalvarix_R[Target].vector[j];
}

public void set_rand_p(){
// Excludes the donors but not Target.
do{
	rand_p=(int)(Math.random()*P.DALVARIX_MAX);
}while(rand_p==p1||rand_p==p2||rand_p==p3);
}

public void base_set_rand(){
do{
	p1=(int)(Math.random()*P.DALVARIX_MAX);
}while(p1==Target);
}

public void base_set_roul_fit(){
	double sum=0.0;
	double H=0.0;
	double f;
	int r=0;

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+(P.dalvarix_R[j].fitness+1);
		H=sum/fit_sum;

		if(H>=f){
			r=j;
			break;
		}
	}
	p1=r;

}while(p1==Target);

}

public void base_set_roul_elv(){
	double sum=0.0;
	double H=0.0;
	double f;
	int r=0;

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	p1=r;

}while(p1==Target);
}


/**
 * Target, p1, p2 and p3 must differ, so these loops end only when DALVARIX_MAX is at least 4.
 */
public void sabun_set_rand(){


do{
	p2=(int)(Math.random()*P.DALVARIX_MAX);
}while((p2==Target)||(p1==p2));

do{
	p3=(int)(Math.random()*P.DALVARIX_MAX);
}while((p3==Target)||(p3==p1)||(p3==p2));
}

public void sabun_set_roul_fit(){
	double sum=0;
	double H=0;
	double f;
	int r=0;

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+(P.dalvarix_R[j].fitness+1);
		H=sum/fit_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	p2=r;
}while((p2==Target)||(p1==p2));

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+(P.dalvarix_R[j].fitness+1);
		H=sum/fit_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	p3=r;
}while((p3==Target)||(p3==p1)||(p3==p2));
}

public void sabun_set_roul_elv(){
	double sum=0.0;
	double H=0.0;
	double f;
	int r=0;

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	p2=r;
}while((p2==Target)||(p1==p2));

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	p3=r;
}while((p3==Target)||(p3==p1)||(p3==p2));
}

/**
 * Draws four distinct indices by g_c roulette. This needs at least four members whose g_c is
 * positive.
 */
public void setK_roul_elv(){
	double sum=0.0;
	double H=0.0;
	double f;
	int r=0;

	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	K[0]=r;

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	K[1]=r;
}while(K[1]==K[0]);

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	K[2]=r;
}while((K[2]==K[0])||(K[2]==K[1]));

do{
	f=Math.random();
	sum=0;

	for(int j=0;j<P.DALVARIX_MAX;j++){
		sum=sum+P.dalvarix_R[j].g_c;
		H=sum/P.evo_lv_sum;
		if(H>=f){
			r=j;
			break;
		}
	}
	K[3]=r;
}while((K[3]==K[0])||(K[3]==K[1])||(K[3]==K[2]));
}



public void jyunban_rand_set_B_T(){
	int k=0;
	int b=0,t=0;
	t=Target;
	b=p1;
	// Swaps Target and p1 with probability one half, then reloads the target vector from the
	// resulting Target.
	k=(int)(Math.random()*2.0);
	if(k==0){
		p1=b;
		Target=t;
	}
	if(k==1){
		p1=t;
		Target=b;
	}

	for(int j=0;j<P.Ob;j++)	P.target_vector_R[j]=P.dalvarix_R[Target].vector[j];
}

public void jyunban_rand_set(int T){
	int k=0;
	int b=0,d1=0,d2=0;
	b=p1;
	d1=p2;
	d2=p3;
	// T=0 only keeps or swaps p2 and p3. T=1 picks one of six orderings of the three donors. Any
	// other T leaves them unchanged.
	if(T==0)k=(int)(Math.random()*2.0);
	if(T==1)k=(int)(Math.random()*6.0);


	if(k==0){
		p1=b;
		p2=d1;
		p3=d2;
	}
	if(k==1){
		p1=b;
		p2=d2;
		p3=d1;
	}
	if(k==2){
		p1=d1;
		p2=b;
		p3=d2;
	}
	if(k==3){
		p1=d1;
		p2=d2;
		p3=b;
	}
	if(k==4){
		p1=d2;
		p2=d1;
		p3=b;
	}
	if(k==5){
		p1=d2;
		p2=b;
		p3=d1;
	}
}


public void comparing_con(){

	double fu=0.0,fx=0.0;

	fu=Func_R.Func(P.trial_vector_R);
	fx=P.dalvarix_R[Target].fitness;

	P.hikaku_count++;

	// The comparison is strict, so on a tie the old member is kept. hikaku_count counts every
	// comparison, and irekae_count counts only the replacements.
	if(fu<fx){
	for(int j=0;j<P.Ob;j++)	P.dalvarix_R[Target].vector[j]=P.trial_vector_R[j];
	P.dalvarix_R[Target].fitness=fu;

	P.irekae_count++;
	P.dalvarix_R[Target].g_c++;
	P.evo_lv_sum=P.evo_lv_sum+1;
	P.dalvarix_R[Target].change=1;
	}
}


}
