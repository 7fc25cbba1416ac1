/*
 * Runs one generation of a differential evolution search over a population kept in the static
 * arrays of P, then refreshes summary statistics. main_discrete takes each member in turn as the
 * target, builds a mutant from three other members, mixes it with the target by the crossover
 * chosen by P.C_flag, and retries until the trial passes a range check; comparing_simple_de stages
 * the better of trial and target in next_dalvarix_R. After all targets, koushin_simple_de copies
 * the staged members back, and the fitness, extreme-value and variance helpers update the fields
 * that File1 may write out. State passes through P and the static fields Target and hikitsugi, so
 * target_set must run before mutation and crossover.
 */
package rde;

import file.File1;

import function.Func_R;

import para.P;

public class Discrete_DE {
	/**
	 * over_range is the retry flag set by the range check. hikitsugi is the count a crossover
	 * records (mutant components taken, or Ob minus target components restored) and indexes the
	 * ko_data rows; crossover_mirror_J and crossover_no leave it unchanged.
	 */
	static int over_range = 0,hikitsugi;
	static double fit_sum = 0;
	static int count1=0,count2=0,count3=0;
	/**
	 * Target is the index of the current member; target_set writes it, and R_mutation and
	 * comparing_simple_de read it.
	 */
	static int p1,p2,p3,Target;
	
	/**
	 * Runs one generation. Every target is compared against the unchanged dalvarix_R, and survivors
	 * are staged in next_dalvarix_R. koushin_simple_de copies them back only after the loop.
	 */
	public void main_discrete() {

			for (int d = 0;d < P.DALVARIX_MAX; d++) {
				// Resetting change here means that, after the comparison, it shows only whether
				// this target was replaced in this generation.
				P.dalvarix_R[d].change = 0;
				target_set(d);
				// Each retry draws new parents and new crossover points from scratch; only
				// trial_vector_R is checked, not the mutant.
				do {
					over_range=0;
					R_mutation();
					if(P.C_flag==0)crossover_exp();
					if(P.C_flag==1)crossover_bin();
					if(P.C_flag==2)crossover_mirror_J();
					if(P.C_flag==3)crossover_U_bin();
					if(P.C_flag==4)crossover_adaptive_exp();
					if(P.C_flag==5)crossover_flat();
					if(P.C_flag==6)crossover_flat_bin();

					// Column 0 counts every crossover attempt, retries included, under the current
					// hikitsugi row; column 1 is raised in comparing_simple_de only on a win.
					P.ko_data[hikitsugi][0]++;
					P.ko_data_total[hikitsugi][0]++;

					if(P.C_flag==-1) crossover_no();
					
					if(P.Func_no==-1) over_range = over_range_hantei_km();//kubelka-Munk: 0 < x <= RANGE_D
					else over_range = over_range_hantei();
				} while (over_range ==1);
				// H_COUNT rises once per target, counting only trials that passed the range check
				// and went on to evaluation.
				P.H_COUNT++;
				comparing_simple_de();
			}
			koushin_simple_de();
			
			// fit_cal sets ave_fit, which bunsan_cal reads, so it must run first.
			fit_cal();
			max_mini_dalvarix_set();
			max_mini_g_c_set();

			bunsan_cal();
			// ave_shinka_lv sets ave_evo_lv, which cal_bunsan_g_c reads on the next call but one,
			// so this order must be kept.
			ave_shinka_lv();
			cal_bunsan_g_c();
			bunsan_cal_seibun();
			if(P.FILE_ON==1){
				File1.file1_R();
				File1.file_kousa_seibun();
				File1.file_kousa_seibun_wain_rate();
			}
			
	}

	/**
	 * Strict less-than means a tie keeps the parent. Every trial is also recorded in
	 * trial_dalvarix_R, win or lose.
	 */
	static void comparing_simple_de() {
		double fu,fx;
		// fu is computed now, while fx is the fitness stored by the last fit_cal or
		// koushin_simple_de, so only one evaluation happens per comparison.
		fu = Func_R.Func(P.trial_vector_R);
		fx = P.dalvarix_R[Target].fitness;

		for(int j = 0; j < P.Ob; j++){
			P.trial_dalvarix_R[Target].vector[j] = P.trial_vector_R[j];
		}
		
		P.hikaku_count++;

		if(fu < fx){
			for(int j = 0; j < P.Ob; j++){
				P.next_dalvarix_R[Target].vector[j] = P.trial_vector_R[j];
			}
			P.next_dalvarix_R[Target].fitness = fu;
			// g_c and change live on dalvarix_R, not next_dalvarix_R, so koushin_simple_de, which
			// copies only vector and fitness, keeps them.
			P.dalvarix_R[Target].g_c++;
			P.evo_lv_sum++;
			P.irekae_count++;
			P.dalvarix_R[Target].change=1;

			
			P.ko_data[hikitsugi][1]++;
			P.ko_data_total[hikitsugi][1]++;
			P.j_data[P.J][1]++;
			// Gains are summed per hikitsugi row: with fx=10 and fu=8, ko_data_f grows by 2 and
			// ko_data_f_wariai by 0.2.
			P.ko_data_f[hikitsugi]+=(fx-fu);
			P.ko_data_f_wariai[hikitsugi]+=(fx-fu)/fx; 
			double d_ko,d_oya;
			// With the parent at distance 5 and the trial at 4 from cal_dist's reference point,
			// ko_data_dist_wariai grows by (5-4)/5 = 0.2.
			d_ko=cal_dist(P.trial_vector_R);
			d_oya=cal_dist(P.dalvarix_R[Target].vector);
			P.ko_data_dist_wariai[hikitsugi]+=(d_oya-d_ko)/d_oya; 
			
		}else{
			for(int j = 0; j < P.Ob; j++){
				// target_vector_R still equals dalvarix_R[Target].vector, since dalvarix_R is not
				// written until koushin_simple_de.
				P.next_dalvarix_R[Target].vector[j] = P.target_vector_R[j];
			}
			P.next_dalvarix_R[Target].fitness = fx;
		}
	}
	/**
	 * Returns 1 if any component lies outside [-RANGE_D[j], RANGE_D[j]]; both bounds are
	 * inclusive, and the scan stops at the first offender.
	 */
	static int over_range_hantei(){
		int over_f = 0;
		for(int j=0;j < P.Ob;j++){
			if(P.trial_vector_R[j]>P.RANGE_D[j]){
				over_f = 1;
				break;
			} else if(P.trial_vector_R[j]<-P.RANGE_D[j]){
				over_f = 1;
				break;
			}
		}
		return over_f;
	}
	/**
	 * The allowed interval is (0, RANGE_D[j]], so zero and any negative value fail; the scan does
	 * not break early, but the result is the same.
	 */
	static int over_range_hantei_km(){
		int over_f = 0;
		for(int j=0;j < P.Ob;j++){
			if(P.trial_vector_R[j]>P.RANGE_D[j]){
				over_f = 1;
			} 
			if(P.trial_vector_R[j]<=0){
				over_f = 1;
			}
		}
		return over_f;
	}
	
	
	/**
	 * Picks a ring neighbour at offset ±1..kinbo, never 0. For example, with DALVARIX_MAX=10, no=1
	 * and s=-3, the result is 8. The negative wrap needs kinbo <= DALVARIX_MAX.
	 */
	static int select_ind_ling(int no,int kinbo){
		int select=0;
		int s=(int)(Math.random()*kinbo)+1;
		if( (int)(Math.random()*2)==0) s*=-1;
		select=no+s;
		if(select<0) select=P.DALVARIX_MAX+select;
		else select%=P.DALVARIX_MAX;
		return select;
	}
	/**
	 * Builds the mutant as p1 + S*(p2 - p3) from three distinct members other than Target, writing
	 * it to P.mutant, which every crossover reads.
	 */
	static void R_mutation() {
		// local parents; the static p1, p2, p3 are left untouched
		int p1, p2, p3;
		// Picking four distinct indices needs DALVARIX_MAX >= 4; with fewer, these loops never end.
		do {
			p1 = (int)(Math.random() * P.DALVARIX_MAX);
		}while(p1 == Target);
		do {
			p2 = (int)(Math.random() * P.DALVARIX_MAX);
		}
		while(p2 == Target || p1 == p2);

		do {
			p3 = (int)(Math.random() * P.DALVARIX_MAX);
		}
		while(p3 == Target || p3 == p1 || p3 == p2);


		for(int j = 0; j < P.Ob; j++){
			// For example, with S=0.5 and component values 1, 4 and 2 for p1, p2 and p3, the
			// mutant component is 1 + 0.5*(4-2) = 2.
			P.mutant[j] = P.dalvarix_R[p1].vector[j] + P.S * (P.dalvarix_R[p2].vector[j] - P.dalvarix_R[p3].vector[j]);
			P.mutant_dalvarix_R[Target].vector[j] = P.mutant[j];
		}
		// Out-of-range components are pulled back inside by a random part of the overshoot. With
		// RANGE_D=5, an upper value of 7 lands in (3,5] and a lower value of -7 in [-5,-3).
		for(int j = 0;j < P.Ob; j++){
			if(P.mutant[j] > P.RANGE_D[j]){
				P.mutant[j] = P.RANGE_D[j] - Math.random() * (P.mutant[j] - P.RANGE_D[j]);

			} 
			// This check runs on the output of the upper repair, so a value pushed below
			// -RANGE_D[j] is repaired again: with RANGE_D=5, the value 20 and a random 0.8 gives
			// -7, which then lands in [-5,-3).
			if(P.mutant[j] < -P.RANGE_D[j]){
				P.mutant[j] = -P.RANGE_D[j] + Math.random() * (-P.RANGE_D[j] - P.mutant[j]);
			}
			P.mutant_dalvarix_R[Target].vector[j] = P.mutant[j];
		}
	}
	/**
	 * The base vector here is the target itself, not a random member, and the overshoot repair is
	 * applied only when MU_NO is 1.
	 */
	static void R_mutation2() {
		double sabun[]=new double[P.Ob];
		// local parents; the static p1, p2, p3 are left untouched
		int p1, p2, p3;
		do {
			p1 = (int)(Math.random() * P.DALVARIX_MAX);
		}while(p1 == Target);
		do {
			p2 = (int)(Math.random() * P.DALVARIX_MAX);
		}
		while(p2 == Target || p1 == p2);

		do {
			p3 = (int)(Math.random() * P.DALVARIX_MAX);
		}
		while(p3 == Target || p3 == p1 || p3 == p2);

		for(int j = 0; j < P.Ob; j++){
			sabun[j]=P.dalvarix_R[p2].vector[j] - P.dalvarix_R[p3].vector[j];
		}

		for(int j = 0; j < P.Ob; j++){
			P.mutant[j] = P.dalvarix_R[Target].vector[j] + P.S * sabun[j];
			P.mutant_dalvarix_R[Target].vector[j] = P.mutant[j];				
		}

		if(P.MU_NO == 1){
			for(int j = 0;j < P.Ob; j++){
				if(P.mutant[j] > P.RANGE_D[j]){
					P.mutant[j] = P.RANGE_D[j] - Math.random() * (P.mutant[j] - P.RANGE_D[j]);
				} 
				if(P.mutant[j] < -P.RANGE_D[j]){
					P.mutant[j] = -P.RANGE_D[j] + Math.random() * (-P.RANGE_D[j] - P.mutant[j]);
				}
				P.mutant_dalvarix_R[Target].vector[j] = P.mutant[j];
			}
		}
	}
	/**
	 * Copies the target's vector into target_vector_R, the parent copy read by the crossovers and
	 * by a losing comparison.
	 */
	public void target_set(int d){
		Target=d;
		for(int j = 0; j < P.Ob; j++){
			P.target_vector_R[j] = P.dalvarix_R[Target].vector[j];
		}

	}
	/**
	 * Stores only the largest g_c value, not which member holds it; worst_g_c_set below is the
	 * mirror for the smallest.
	 */
	public void max_g_c_set() {
		P.max_dalvarix_R.g_c = P.dalvarix_R[0].g_c;
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			if(P.dalvarix_R[i].g_c > P.max_dalvarix_R.g_c){
				P.max_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
			}
		}
	}

	public void worst_g_c_set() {
		P.worst_dalvarix_R.g_c = P.dalvarix_R[0].g_c;
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			if(P.dalvarix_R[i].g_c < P.worst_dalvarix_R.g_c){
				P.worst_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
			}
		}
	}
	
	
	public void crossover_no(){
		for(int i = 0;i < P.Ob;i++){
			P.trial_vector_R[i] = P.mutant[i];
		}
	}
	
	/**
	 * Roulette over rows 1..Ob, where row j weighs kitai[j]+1 and kitai[j] is the row's summed
	 * gain scaled by its win and trial counts. For example, with Ob=2 and kitai 1 and 3, the
	 * weights are 2 and 4; f=0.4 passes row 1 (H=0.33) and picks row 2 (H=1.0).
	 */
	public int kitai_roul(){
		double sum = 0;
		double total = 0;
		double f;
		double H = 0;
		double kitai[]=new double[P.Ob+1];
		int j,r = 0;
		for(j=1;j<P.Ob+1;j++){
			kitai[j]=P.ko_data_f[j]/P.ko_data_total[j][1]*P.ko_data_total[j][1]/P.ko_data_total[j][0];
		}
		for(j = 1; j < P.Ob+1; j++) {
			total+=(kitai[j]+1);
		}
		f = Math.random();		//ルーレット出力値の生成
		sum = 0;
		for(j = 1; j < P.Ob+1; j++) {
			sum += (kitai[j]+1);
			H = sum / total;
			if(H >= f) {
				r = j;
				break;
			}
		}
		return r;
	}

	/**
	 * Roulette over rows 1..Ob weighted by wins plus one, so rows with no wins can still be
	 * picked. The last H is sum/total = 1, so some row is always chosen: with wins 0 and 2, the
	 * weights are 1 and 3, and f=0.3 gives row 2.
	 */
	public int win_rate_roul(){
		double sum = 0;
		double total = 0;
		double f;
		double H = 0;
		int j,r = 0;
		for(j = 1; j < P.Ob+1; j++) {
			total+=(P.ko_data[j][1]+1);
		}
		f = Math.random();		//ルーレット出力値の生成
		sum = 0;
		for(j = 1; j < P.Ob+1; j++) {
			sum += (P.ko_data[j][1]+1);
			H = sum / total;
			if(H >= f) {
				r = j;
				break;
			}
		}
		return r;
	}

	
	
	/**
	 * Copies a wrapping run of l consecutive mutant components from a random start, where l in
	 * 1..30 comes from roul_L_set. With Ob=5, j=3 and l=3, components 3, 4 and 0 change; if l
	 * exceeds Ob, the run wraps onto itself.
	 */
	public void crossover_adaptive_exp(){
		int l=0,i;
		int j = (int)(Math.random() * P.Ob);
		for(i = 0; i < P.Ob; i++){
			P.trial_vector_R[i] = P.target_vector_R[i];
		}
		l=roul_L_set();
		for(i=0;i<l;i++){
			P.trial_vector_R[j] = P.mutant[j];
			j = (j + 1) % P.Ob;
		}
		hikitsugi = l;
	}
		
	public void crossover_new(){
		for(int j = 0; j < P.Ob; j++){
			// Each component is the mutant moved toward member p2 by a fresh random fraction of CR
			// of the gap; hikitsugi is not updated.
			P.trial_vector_R[j]=P.mutant[j]+P.CR*Math.random()*(P.dalvarix_R[p2].vector[j]-P.mutant[j]);
		}
	}

	public void crossover_exp() {
		double d;

		d=Math.random();
		
		int i,j = (int)(Math.random() * P.Ob);
		// P.J records the start index; j_data[P.J][0] counts starts here, and comparing_simple_de
		// raises j_data[P.J][1] on a win.
		P.J=j;
		P.j_data[P.J][0]++;
		for(i = 0; i < P.Ob; i++){
			P.trial_vector_R[i] = P.target_vector_R[i];
		}
		int l = 0;
		do{
			d=Math.random();
			P.trial_vector_R[j] = P.mutant[j];
			j = (j + 1) % P.Ob;
			l ++;
		}
		while((l < P.Ob) && (d < P.CR));
		hikitsugi = l;
	}
	public void crossover_mirror_J() {
		double d;

		d=Math.random();
		Math.random();
			// With probability 2/Ob the whole mutant is used: with Ob=10, that is one trial in
			// five.
			if(d<(1/(double)P.Ob)*2){		
				for(int i = 0; i < P.Ob; i++){
					P.trial_vector_R[i] = P.mutant[i];
				}
			}else{
				for(int i = 0; i < P.Ob; i++){
					P.trial_vector_R[i] = P.target_vector_R[i];
				}
				
				int j = (int)(Math.random() * P.Ob);
				// The loop only ever changes component j, so the trial is the target with one
				// mutant component.
				for(int i = 0; i < P.Ob; i++) {
					if(i == j){
						P.trial_vector_R[i] = P.mutant[i];
						break;
					}
				}
			}	
			return;
	}

	/**
	 * The start index j is drawn from [0,25), so this needs Ob >= 25. In about 84 of 100 cases (d2
	 * in 16..99), a mutant run continues while a draw is under 0.85, and hikitsugi keeps l modulo
	 * 25.
	 */
	public void crossover_exp3() {
		int max=25;
		int k = 0;
		double d,d2;
		d2 = (int)(Math.random()*100);
		int j = (int)(Math.random() * max);		

		if(d2>15){
			for(int i = 0; i < P.Ob; i++){
				P.trial_vector_R[i] = P.target_vector_R[i];
			}
			int l = 0;
			do{
				d = Math.random();
				P.trial_vector_R[j] = P.mutant[j];
				j = (j + 1) % P.Ob;
				l ++;
			}
			while((l < max*1000) && (d < 0.85));
			l%=max;
			hikitsugi = l;
		}else{
			for(int i = 0; i < P.Ob; i++){
				P.trial_vector_R[i] = P.mutant[i];
			}			
			int l=0;
			d = Math.random();
			while((l < P.Ob*10) && (d < 0.55)){
				d = Math.random();
				j = (j + 1) % P.Ob;
				l++;
			}
			l%=P.Ob-max+1;
				for(int i = 0; i < l; i++){
					P.trial_vector_R[j] = P.target_vector_R[j];
					j = (j + 1) % P.Ob;
					k ++;
				}
			hikitsugi = P.Ob - k;
		}
	}

	/**
	 * Picks max distinct positions at random (max in 1..Ob), using hantei to reject repeats, so
	 * the loop ends because max never exceeds Ob. With Ob=4 and max=2, exactly two different
	 * components come from the mutant.
	 */
	public void crossover_flat_bin(){
		int i,j,l,max;
		
		int hantei[]=new int [P.Ob];
		j = (int)(Math.random() * P.Ob);
		max=(int)(Math.random()*P.Ob)+1;
		for(i=0;i<P.Ob;i++){
			P.trial_vector_R[i] = P.target_vector_R[i];
		}
		l=0;
		do {
			j = (int) (Math.random() * P.Ob);
			if (hantei[j] == 0) {
				P.trial_vector_R[j] = P.mutant[j];
				hantei[j] = 1;
				l++;
			}
		} while (l < max);
		hikitsugi = l;
}
	
	/**
	 * The trial lies on the line through target and mutant, at target plus or minus d times their
	 * difference, with d in [0,1) and the sign set by a coin.
	 */
	public void crossover_vector(){
		int i;
		double d,d2,sa;
		d=Math.random();
		d2 = (int)(Math.random()*2);
		
		for(i=0;i<P.Ob;i++){
			sa=P.mutant[i]-P.target_vector_R[i];
			if(d2==0)P.trial_vector_R[i] = P.target_vector_R[i]+d*sa;
			else P.trial_vector_R[i] = P.target_vector_R[i]-d*sa;
		}
	}
	
	public  static int dalvarix_set_roul_chara()
	{

		double sum = 0;
		double f;
		double H = 0;

		double chara_sum=0;

		int r = 0;
		f = Math.random();		//ルーレット出力値の生成
		sum = 0;
		for(int j = 0; j < P.DALVARIX_MAX; j++) {
			H = sum / chara_sum;
			if(H >= f) {
				r = j;
				break;
			}
		}
		return r;
	}	
	/**
	 * Copies a wrapping block of max consecutive mutant components, max in 1..Ob, so no component
	 * is written twice: with Ob=5, j=4 and max=3, components 4, 0 and 1 change.
	 */
	public void crossover_flat(){
		int i,j,l,max;
		j = (int)(Math.random() * P.Ob);
		max=(int)(Math.random()*P.Ob)+1;
		for(i=0;i<P.Ob;i++){
			P.trial_vector_R[i] = P.target_vector_R[i];
		}
		l=0;
		for(i=0;i<max;i++){
			P.trial_vector_R[j] = P.mutant[j];
			j = (j + 1) % P.Ob;
			l ++;
		}
		hikitsugi = l;
	}

	/**
	 * A coin picks the direction. Either l distinct random mutant components go into the target,
	 * or l distinct target components go into the mutant. l is a run count that continues while a
	 * draw is under CR, capped at 10*Ob and reduced modulo Ob, so l=0 is possible.
	 */
	public void crossover_U_bin(){
		int i,j,l;
		int k=0;
		double d;
		double d2= (int)(Math.random()*2);
		int hantei[]=new int [P.Ob];
		j = (int)(Math.random() * P.Ob);


		
			if(d2==0){
				for(i=0;i<P.Ob;i++){
					P.trial_vector_R[i] = P.target_vector_R[i];
				}
				
				l=0;
				do{
				d=Math.random();
				j = (j + 1) % P.Ob;
				l ++;
				}
				while((l < P.Ob*10) && (d < P.CR));
				// For example, with Ob=10 a count of 12 leaves l=2; a count of 10 leaves 0, and
				// the trial then equals the target.
				l%=P.Ob;
				
				k=0;
				do {
					j = (int) (Math.random() * P.Ob);
					if(hantei[j]==0){
						P.trial_vector_R[j] = P.mutant[j];
						hantei[j]=1;
					k++;
					}
				} while (k < l);
				hikitsugi = k;
			}
			else{
				for(i=0;i<P.Ob;i++){
					P.trial_vector_R[i] = P.mutant[i];
				}
				d=Math.random();
				l=0;
				// If the first draw is not under CR, l stays 0 and the trial is the whole mutant,
				// giving hikitsugi = Ob.
				while((l < P.Ob*10) && (d < P.CR)){
					d=Math.random();
					j = (j + 1) % P.Ob;
					l ++;
				}
				l%=P.Ob;
				k=0;
				while (k < l) {
					j = (int) (Math.random() * P.Ob);
					if(hantei[j]==0){
						P.trial_vector_R[j] = P.target_vector_R[j];
						hantei[j]=1;
						k++;
					}
				}
				hikitsugi = P.Ob-k;
			}
			return;
	}

	/**
	 * Like crossover_U_bin, but the l components form one wrapping block that starts where the
	 * counting loop left j.
	 */
	public void crossover_U_exp(){
		int i,j,l;
		int k=0;
		double d;
		double d2= (int)(Math.random()*2);
		j = (int)(Math.random() * P.Ob);

		if(d2==0){
			for(i=0;i<P.Ob;i++){
				P.trial_vector_R[i] = P.target_vector_R[i];
			}
			l=0;
			do{
			d=Math.random();
			j = (j + 1) % P.Ob;
			l ++;
			}
			while((l < P.Ob*10) && (d < P.CR));
			l%=P.Ob;
			for(i=0;i<l;i++){
				P.trial_vector_R[j] = P.mutant[j];
				j = (j + 1) % P.Ob;
				k ++;
			}
			hikitsugi = k;
		}
		else{
			for(i=0;i<P.Ob;i++){
				P.trial_vector_R[i] = P.mutant[i];
			}			d=Math.random();
			l=0;
			while((l < P.Ob*10) && (d < P.CR)){
				d=Math.random();
				j = (j + 1) % P.Ob;
				l ++;
			}
			l=l%P.Ob;
			for(i = 0; i < l; i++){
				P.trial_vector_R[j] = P.target_vector_R[j];
				j = (j + 1) % P.Ob;
				k ++;
			}
			hikitsugi = P.Ob - k;
		}
		return;
	}


	public void crossover_exp1() {
		int i, k = 0, j, l;
		double d,d2;
		d2=Math.random();
		j = (int)(Math.random() * P.Ob);
		for(i = 0; i < P.Ob; i++){
			P.trial_vector_R[i] = P.target_vector_R[i];
		}
		// On this branch a run length is drawn and redrawn while it equals Ob, so l ends in
		// 1..Ob-1; this needs Ob >= 2. The other branch uses the whole mutant.
		if(d2>0.5){
			do{
			l = 0;
			do{
				d = Math.random();
				j = (j + 1) % P.Ob;
				l ++;
			}
			while((l < P.Ob) && (d < P.CR));
			}
			while(l==P.Ob);
		}else l=P.Ob;
			for(i=0;i<l;i++){
				P.trial_vector_R[j] = P.mutant[j];
				j = (j + 1) % P.Ob;
				k ++;
			}
			hikitsugi = k;
		}

		/**
		 * Exponential crossover capped at Ob-1 components (one when Ob is 1); it updates neither
		 * hikitsugi nor P.J.
		 */
		public void crossover_exp2() {
		int j = (int)(Math.random() * P.Ob);
		double d;
		int l;
		for(int i = 0; i < P.Ob; i++){
			P.trial_vector_R[i] = P.target_vector_R[i];
		}
		l = 0;
		do{
			d = Math.random();
			P.trial_vector_R[j] = P.mutant[j];
			j = (j + 1) % P.Ob;
			l ++;
		}
		while((l < P.Ob-1) && (d < P.CR));
	}

	/**
	 * Binomial crossover: each component comes from the mutant when its draw is at most CR, and jr
	 * is forced in, so hikitsugi lies in 1..Ob. With CR=0.3 and Ob=10, about 1 + 9*0.3 = 3.7
	 * components are expected.
	 */
	public void crossover_bin(){
		int l = 0;
		double d;
		int jr = (int)(Math.random() * P.Ob);

		for(int j = 0; j < P.Ob; j++){
			d = Math.random();
			if((d <= P.CR) || (j == jr)) {
				l ++;
				P.trial_vector_R[j] = P.mutant[j];
			} else{
				P.trial_vector_R[j] = P.target_vector_R[j];
			}
		}
		hikitsugi=l;
	}

	
	/**
	 * Keeps the largest fitness and its vector; strict comparison means the earliest of tied
	 * members wins.
	 */
	public void max_dalvarix_set(){
		P.max_dalvarix_R.fitness=P.dalvarix_R[0].fitness;
		int j;
		for(j=0;j<P.Ob;j++){
			P.max_dalvarix_R.vector[j]=P.dalvarix_R[0].vector[j];
		}
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			if(P.dalvarix_R[i].fitness > P.max_dalvarix_R.fitness){
				P.max_dalvarix_R.fitness=P.dalvarix_R[i].fitness;
				for(j=0;j<P.Ob;j++){
					P.max_dalvarix_R.vector[j]=P.dalvarix_R[i].vector[j];
				}
			}
		}
	}

	public void max_mini_g_c_set() {
		int i, max, min;
		int a0, a1;

		a0 = P.dalvarix_R[0].g_c;
		a1 = P.dalvarix_R[1].g_c;

		// The first two members seed max and min, so the pair loop can use three comparisons per
		// pair instead of four.
		if (a0 > a1) {
			max = a0;
			min = a1;
		} else {
			max = a1;
			min = a0;
		}

		// Scans in pairs, using three comparisons per two elements. It starts at 1 for odd
		// DALVARIX_MAX and at 2 for even, so i+1 stays in range. For example, DALVARIX_MAX=5 pairs (1,2)
		// and (3,4). Needs DALVARIX_MAX >= 2.
		for (i = 2 - (P.DALVARIX_MAX & 1); i < P.DALVARIX_MAX; i += 2) {
			a0 = P.dalvarix_R[i].g_c;
			a1 = P.dalvarix_R[i + 1].g_c;

			if (a0 > a1) {
				if (a0 > max)max = a0;
				if (a1 < min)min = a1;
			} else {
				if (a0 < min)min = a0;
				if (a1 > max)max = a1;
			}
		}
		// The largest g_c goes to max_dalvarix_R and the smallest to worst_dalvarix_R.
		P.max_dalvarix_R.g_c = max;
		P.worst_dalvarix_R.g_c = min;
	}

	public void max_mini_dalvarix_set() {
		int i, j, max_no = 0, min_no = 0;
		double a0, a1, max, min;

		a0 = P.dalvarix_R[0].fitness;
		a1 = P.dalvarix_R[1].fitness;

		if (a0 > a1) {
			max = a0;
			max_no = 0;
			min = a1;
			min_no = 1;
		} else {
			max = a1;
			max_no = 1;
			min = a0;
			min_no = 0;
		}

		// Same pairing as max_mini_g_c_set, but it also tracks indices so that the matching
		// vectors can be copied afterwards.
		for (i = 2 - (P.DALVARIX_MAX & 1); i < P.DALVARIX_MAX; i += 2) {
			a0 = P.dalvarix_R[i].fitness;
			a1 = P.dalvarix_R[i + 1].fitness;
			if (a0 > a1) {
				if (a0 > max){max = a0;max_no=i;}
				if (a1 < min){min = a1;min_no=i+1;}
			} else {
				if (a0 < min){min = a0;min_no=i;}
				if (a1 > max){max = a1;max_no=i+1;}
			}
		}
		P.max_dalvarix_R.fitness = max;
		P.worst_dalvarix_R.fitness = min;

		// max_dalvarix_R receives the vector of the member with the largest fitness, and
		// worst_dalvarix_R that of the smallest.
		for(j=0;j<P.Ob;j++){
			P.worst_dalvarix_R.vector[j]=P.dalvarix_R[min_no].vector[j];
			P.max_dalvarix_R.vector[j]=P.dalvarix_R[max_no].vector[j];
		}

	}

	public void ave_shinka_lv() {
		int i;
		P.ave_evo_lv = 0;
		for(i = 0;i < P.DALVARIX_MAX; i++) P.ave_evo_lv += P.dalvarix_R[i].g_c;
		P.ave_evo_lv /= P.DALVARIX_MAX;
	}

	/**
	 * Population variance, dividing by DALVARIX_MAX: fitness values 1 and 3 around ave_fit=2 give
	 * 1.
	 */
	public void bunsan_cal() {
		double b = 0;
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			b += Math.pow(P.ave_fit-P.dalvarix_R[i].fitness,2);
		}
		b /= P.DALVARIX_MAX;
		P.bunsan = b;
	}

	/**
	 * Measures spread only in component 0 of each vector, using its own mean rather than any
	 * stored one.
	 */
	public void bunsan_cal_seibun() {
		double b = 0;
		double total = 0;
		double ave;
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			total+= P.dalvarix_R[i].vector[0];
		}
		ave=total/P.DALVARIX_MAX;
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			b += Math.pow(ave-P.dalvarix_R[i].vector[0],2);
		}
		b /= P.DALVARIX_MAX;
		P.seibun_bunsan = b;
	}

	public void cal_bunsan_g_c() {
		double b = 0;
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			b += Math.pow(P.ave_evo_lv-P.dalvarix_R[i].g_c,2);
		}
		b /= P.DALVARIX_MAX;
		P.bunsan_g_c = b;
	}

	/**
	 * Euclidean distance to the origin, or to the point with every coordinate 1 when Func_no is 2.
	 * For example, (1,1) gives 0 in that case and about 1.414 otherwise.
	 */
	static double cal_dist(double[]arry){
		int j;
		double d = 0;
		double s = 0;
		if(P.Func_no == 2) s = 1;
		for(j=0;j<P.Ob;j++){
			d+=Math.pow(arry[j]-s,2);
		}
		d=Math.sqrt(d);
		return d;
	}

	
	
	public void worst_dalvarix_set(){
		P.worst_dalvarix_R.fitness = P.dalvarix_R[0].fitness;
		int j;
		for(j=0;j<P.Ob;j++){
			P.worst_dalvarix_R.vector[j]=P.dalvarix_R[0].vector[j];
		}
		for(int i = 0; i < P.DALVARIX_MAX;i++){
			if(P.dalvarix_R[i].fitness < P.worst_dalvarix_R.fitness){
				P.worst_dalvarix_R.fitness = P.dalvarix_R[i].fitness;
				for(j=0;j<P.Ob;j++){
					P.worst_dalvarix_R.vector[j]=P.dalvarix_R[i].vector[j];
				}
			}
		}
	}
	
	/**
	 * Roulette over wr_cross[1..30], returning 1..30. If every weight is zero, H is NaN, no
	 * comparison holds, and 0 is returned.
	 */
	public int roul_L_set(){
		double sum = 0;
		double total = 0;
		double f;
		double H = 0;
		int j,r = 0;
		for(j = 1; j < 31;j++) {
			total += P.wr_cross[j];
		}
		f = Math.random();		//ルーレット出力値の生成
		sum = 0;
		for(j = 1; j < 31;j++) {
			sum += P.wr_cross[j];
			H = sum / total;
			if(H >= f) {
				r = j;
				break;
			}
		}
		return r;
	}

	public void init_pop() {

		int i, j = 0;
		// Clears a fixed 420 rows, so the ko_data arrays need at least 420 rows.
		for(j=0;j<420;j++){
			P.ko_data_f[j]=0;
			P.ko_data_f_wariai[j]=0;
			P.ko_data_dist_wariai[j]=0;
			P.ko_data_total[j][0]=0;
			P.ko_data_total[j][1]=0;
		}
		
		P.evo_lv_sum = 0;
		
		for(i = 0;i < P.DALVARIX_MAX;i++){
			P.dalvarix_R[i].g_c=1;
			P.dalvarix_R[i].change=0;
			P.dalvarix_R[i].eval = 0;
			// Since each g_c starts at 1, evo_lv_sum begins equal to DALVARIX_MAX.
			P.evo_lv_sum += P.dalvarix_R[i].g_c;
			for (j = 0; j < P.init_Ob; j++) {
				int f;
				double k;
				// First a sign coin and a magnitude k give a value in (-R, R); the later lines may
				// overwrite it. Only the first init_Ob components are set.
				f=(int)(Math.random()*2);
				k=Math.random();
				if(f==0)P.dalvarix_R[i].vector[j]=k*P.RANGE_D[j];
				if(f==1)P.dalvarix_R[i].vector[j]=-k*P.RANGE_D[j];
				if(P.Func_no==-1)P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j];
				// For any non-negative Switch, one of these four lines matches, so
				// k*RANGE_D[j]/HIROSA - YOSE overrides the earlier values.
				if(P.Switch%4==0)P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] /P.HIROSA-P.YOSE;
				if(P.Switch%4==1)P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] /P.HIROSA-P.YOSE;
				if(P.Switch%4==2)P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] /P.HIROSA-P.YOSE;
				if(P.Switch%4==3)P.dalvarix_R[i].vector[j] = k * P.RANGE_D[j] /P.HIROSA-P.YOSE;
				// Component 0 is rewritten on every pass of j, so it keeps the value from the last
				// j, with +YOSE instead of -YOSE.
				if(P.Switch%4==3)P.dalvarix_R[i].vector[0] = k * P.RANGE_D[j] /P.HIROSA+P.YOSE;
			}
		}
		

	}

	public void fit_cal() {
		int i;
		P.ave_fit = 0;
		// When exe_ok is 2, stored fitness values are reused and only the mean is recomputed.
		if(P.exe_ok!=2){
			for(i = 0;i < P.DALVARIX_MAX; i++){
			P.Target_V=1;
			P.dalvarix_R[i].fitness = Func_R.Func(P.dalvarix_R[i].vector);
			}
		}
		for(i = 0;i < P.DALVARIX_MAX; i++) P.ave_fit += P.dalvarix_R[i].fitness;
		P.ave_fit /= P.DALVARIX_MAX;
	}
	
	/**
	 * Copies only vector and fitness from the staged members; g_c, change and eval stay as they
	 * are on dalvarix_R.
	 */
	static void koushin_simple_de() {
		for(int d = 0;d < P.DALVARIX_MAX;d++){
			for(int j = 0;j < P.Ob;j++){
				P.dalvarix_R[d].vector[j] = P.next_dalvarix_R[d].vector[j];
			}
			P.dalvarix_R[d].fitness = P.next_dalvarix_R[d].fitness;
		}		
	}
}
