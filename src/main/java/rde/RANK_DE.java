/*
 * main_rank only calls the inherited NCDE_main, so it behaves exactly as that model does.
 */
package rde;

public class RANK_DE extends NCDE {

	//ランクでF,CRを決める
	public void main_rank() {
		NCDE_main();
	}
}
