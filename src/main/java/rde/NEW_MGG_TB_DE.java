/*
 * main_MGG_TB_NEW passes its base choice unchanged to the inherited main_MGG_TB and adds nothing
 * else.
 */
package rde;

public class NEW_MGG_TB_DE extends MGG_TB_DE {

	//mgg_tb新：NEW-MGG-DE
	public void main_MGG_TB_NEW(int base_sentaku) {
		main_MGG_TB(base_sentaku);
	}
}
