package ga;

import bde.Discrete_DE;

import file.File1;

import function.Func_B;

import para.P;

/**
 * Simple GA, model 1 of Main_B2. One main_ga call is one generation: Np children, each from two
 * parents drawn by tournament, crossed by the BDE crossover that P.C_flag picks and mutated bit by
 * bit with P.GA_mu_rate. The children replace the whole population.
 */
public class Ga extends Discrete_DE {

	public void main_ga(){

		for(int i=0;i<P.DALVARIX_MAX;i++){

			target_set(sentaku());//親1 → target vector
			int p=sentaku();//親2 → donor vector
			for(int j=0;j<P.Ob;j++){
				P.m_vector[j]=P.dalvarix_B[p].vector[j];
			}

			if(P.C_flag==0)crossover_exp();
			if(P.C_flag==1)crossover_bin();
			if(P.C_flag==-1)crossover_no();

			for(int j=0;j<P.Ob;j++){//突然変異
				if(Math.random()<P.GA_mu_rate)P.trial_vector[j]=1-P.trial_vector[j];
			}

			P.H_COUNT++;
			P.next_dalvarix_B[i].fitness=Func_B.Func(P.trial_vector);
			for(int j=0;j<P.Ob;j++){
				P.next_dalvarix_B[i].vector[j]=P.trial_vector[j];
			}

			// The child takes slot i whatever its fitness. It counts as a replacement, as in
			// comparing_dis, only when it beats the member it replaces.
			P.hikaku_count++;
			if(P.next_dalvarix_B[i].fitness>P.dalvarix_B[i].fitness&&P.find==0){P.irekae_count++;P.dalvarix_B[i].g_c++;}
		}

		koushin_dis();
		fit_cal_all();
		bit_cal_all();
		nsp_fixed_jigen_check();//固定次元の検出
		max_mini_dalvarix_set();
		max_mini_g_c_set();

		if(P.FILE_ON==1)File1.file1_B2();
	}

	/**
	 * トーナメント選択: the fitter of two members drawn at random.
	 */
	int sentaku(){
		int a=(int)(Math.random()*P.DALVARIX_MAX);
		int b=(int)(Math.random()*P.DALVARIX_MAX);
		return P.dalvarix_B[a].fitness>P.dalvarix_B[b].fitness?a:b;
	}
}
