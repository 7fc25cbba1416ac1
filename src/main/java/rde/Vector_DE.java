package rde;

/**
 * Vector-DE: the generation of Discrete_DE.main_discrete, with half the trials, at random, built
 * by crossover_vector instead of the chosen exp or bin crossover. With crossover_vector
 * alone the population shrinks to one point before it reaches the optimum (F6 stalls near 3).
 */
public class Vector_DE extends Discrete_DE {

	public void crossover_exp() {
		if((int)(Math.random()*2)==0) crossover_vector();
		else super.crossover_exp();
	}

	public void crossover_bin(){
		if((int)(Math.random()*2)==0) crossover_vector();
		else super.crossover_bin();
	}
}
