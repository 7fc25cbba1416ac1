/*
 * Decodes one candidate nurse schedule into a shift grid, writes that grid into the shared table
 * Table.tb together with per-nurse and per-day counts and penalty sums, and draws the genes of the
 * candidate population as red squares on this panel. paint drives everything: drawAxis clears the
 * panel and flips the y axis, table_mini_dalvarix fills P.table_gene, labels the table and stores
 * each penalty total in a P.t_F_* field, and then one square is drawn per gene. All state is
 * static in P, Table and this class, so the decoding must run before any step that reads
 * P.table_gene. Several totals are computed by reading back cells that earlier steps of the same
 * call wrote into Table.tb.
 */
package draw;

import in.H_print;
import in.Table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import main.Nurse;

import para.P;

public class Draw_nurse extends JPanel{
	public Draw_nurse() {
		// The preferred size comes from this class's own WIDTH and HEIGHT (1000 by 460), which
		// hide the inherited ImageObserver constants with the same names.
		setPreferredSize( new Dimension(WIDTH, HEIGHT));
	}

	// 座標軸を表示
	@Override
	public void paintComponent(Graphics g) {
		// Swingコンポーネント用のpaintメソッドを呼び出す
		super.paintComponent(g);
		// Graphics2Dのメソッドを使う場合はこれが必要
		g2D = (Graphics2D) g;
		drawAxis();
	}
/**
 * Each day s takes P.one_day[s] ranks from the vector. A rank v picks the (v+1)-th nurse row that
 * is still free that day. Example with five rows, row 1 blocked by init_check, and ranks 2 then 0:
 * the free rows are 0, 2, 3, 4, so rank 2 picks row 3; the free rows are then 0, 2, 4, so rank 0
 * picks row 0.
 */
public static void table_henkan3() {
	int[] one = new int[P.T_TATE];
	int[] one_check = new int[P.T_TATE];
	int count = 0;
	int total_ob = 0;

	// Clears the whole grid, so a nurse who is not picked on a day keeps code 0 for that day.
	for (int h = 0; h < P.T_TATE; h++) {
		for (int s = 0; s < P.T_YOKO; s++) {
			P.table_gene[h][s] = 0;
		}
	}

	// total_ob is the sum of P.one_day over the earlier days, so vector[total_ob + k] is the k-th
	// rank of day s.
	for (int s = 0; s < P.T_YOKO; s++) {
		for (int k = 0; k < P.T_TATE; k++) {
			one_check[k] = 1;
			one[k] = 0;
		}
		for (int k = 0; k < P.T_TATE; k++) {
			// Rows with init_check equal to 1 can never be picked that day and stay 0 in this
			// step.
			if (P.init_check[k][s] == 1) {
				one_check[k] = 0;
			}
		}
		int k = 0;
		// k advances only in the branch that records a pick, so each rank is consumed exactly
		// once.
		while (k < P.one_day[s]) {

			count = 0;
			int t = 0;
			while (true) {

				// At pick k no more than T_TATE - k rows are still free, so a rank at or above
				// that cannot be met. This only prints a message and does not stop the scan.
				if (P.worst_dalvarix_B.vector[total_ob + k] >= P.T_TATE - k) {
					System.out.println("error");
				}

				// When the scan runs past the last row, the message is printed, and the next read
				// of one_check[t] then throws ArrayIndexOutOfBoundsException.
				if (t >= P.T_TATE) {
					System.out.println("t: " + t + "  c:" + count + "  "
							+ P.worst_dalvarix_B.vector[total_ob + k]);
				}
				if (one_check[t] == 1) {
					count++;
				}
				// count rises only on free rows, so it first reaches v+1 on the (v+1)-th free row.
				if (count >= 1 + P.worst_dalvarix_B.vector[total_ob + k]) {
					if (t >= P.T_TATE) {
						System.out.println("3t: " + t + "  c:" + count + "  "
								+ P.worst_dalvarix_B.vector[total_ob + k]);
					}
					one[k] = t;
					// Marks the row as taken so that later picks on the same day skip it.
					one_check[t] = 0;
					k++;
					break;
				}

				if (count > 1 + P.worst_dalvarix_B.vector[total_ob + k]) {
					System.out.println("2t: " + t + "  c:" + count + "  "
							+ P.worst_dalvarix_B.vector[total_ob + k]);
				}
				t++;
			}
		}

		// ////////////////日勤に割り付け
		for (int k1 = 0; k1 < P.S_NICHI[s]; k1++) {
			// The order of the picks decides the shift. The first S_NICHI[s] picks get 1, the next
			// S_SHIN[s] get 2, and the rest up to one_day[s] get 3, so S_NICHI[s] + S_SHIN[s] must
			// not exceed one_day[s].
			P.table_gene[one[k1]][s] = 1;
		}
		// /////////////////深夜に割り付け
		for (int k1 = P.S_NICHI[s]; k1 < P.S_NICHI[s] + P.S_SHIN[s]; k1++) {
			P.table_gene[one[k1]][s] = 2;
		}
		// ////////////////準夜に割りつけ
		for (int k1 = P.S_NICHI[s] + P.S_SHIN[s]; k1 < P.one_day[s]; k1++) {
			P.table_gene[one[k1]][s] = 3;
		}
		// Moves the offset past this day's ranks for the next day.
		total_ob += P.one_day[s];

	}
}

/**
 * Same decoding as table_henkan3, but it reads P.worst_H1_dalvarix_B.
 */
public static void table_henkan3_H2() {
	int[] one = new int[P.T_TATE];
	int[] one_check = new int[P.T_TATE];
	int count = 0;
	int total_ob = 0;

	for (int h = 0; h < P.T_TATE; h++) {
		for (int s = 0; s < P.T_YOKO; s++) {
			P.table_gene[h][s] = 0;
		}
	}

	// Runs the same per-day scan, and table_mini_dalvarix chooses this version when P.MOKUTEKI is
	// 1 and P.H_hyouji is 1.
	for (int s = 0; s < P.T_YOKO; s++) {
		for (int k = 0; k < P.T_TATE; k++) {
			one_check[k] = 1;
			one[k] = 0;
		}
		for (int k = 0; k < P.T_TATE; k++) {
			if (P.init_check[k][s] == 1) {
				one_check[k] = 0;
			}
		}
		int k = 0;
		while (k < P.one_day[s]) {

			count = 0;
			int t = 0;
			while (true) {

				if (P.worst_H1_dalvarix_B.vector[total_ob + k] >= P.T_TATE - k) {
					System.out.println("error");
				}

				if (t >= P.T_TATE) {
					System.out.println("t: " + t + "  c:" + count + "  "
							+ P.worst_H1_dalvarix_B.vector[total_ob + k]);
				}
				if (one_check[t] == 1) {
					count++;
				}
				if (count >= 1 + P.worst_H1_dalvarix_B.vector[total_ob + k]) {
					if (t >= P.T_TATE) {
						System.out.println("3t: " + t + "  c:" + count + "  "
								+ P.worst_H1_dalvarix_B.vector[total_ob + k]);
					}
					one[k] = t;
					one_check[t] = 0;
					k++;
					break;
				}

				if (count > 1 + P.worst_H1_dalvarix_B.vector[total_ob + k]) {
					System.out.println("2t: " + t + "  c:" + count + "  "
							+ P.worst_dalvarix_B.vector[total_ob + k]);
				}
				t++;
			}
		}

		// ////////////////日勤に割り付け
		for (int k1 = 0; k1 < P.S_NICHI[s]; k1++) {
			P.table_gene[one[k1]][s] = 1;
		}
		// /////////////////深夜に割り付け
		for (int k1 = P.S_NICHI[s]; k1 < P.S_NICHI[s] + P.S_SHIN[s]; k1++) {
			P.table_gene[one[k1]][s] = 2;
		}
		// ////////////////準夜に割りつけ
		for (int k1 = P.S_NICHI[s] + P.S_SHIN[s]; k1 < P.one_day[s]; k1++) {
			P.table_gene[one[k1]][s] = 3;
		}
		total_ob += P.one_day[s];

	}
}

//////////テーブルに遺伝子代入関数１１１１１
public static void table_henkan1() {
	// Reads two genes per cell, in nurse-major then day order. (1,1) gives 3, (1,0) gives 2, (0,1)
	// gives 1 and (0,0) gives 0, while the equal pairs (2,2), (3,3) and (4,4) give 4, 5 and 6. Any
	// other pair leaves the cell unchanged, and the vector needs 2·T_TATE·T_YOKO entries.
	int gene_c = 0;
	for (int s = 0; s < P.T_TATE; s++) {
		for (int k = 0; k < P.T_YOKO; k++) {

			if (P.worst_dalvarix_B.vector[gene_c] == 1
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 1) {
				P.table_gene[s][k] = 3;
			}
			if (P.worst_dalvarix_B.vector[gene_c] == 1
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 0) {
				P.table_gene[s][k] = 2;
			}
			if (P.worst_dalvarix_B.vector[gene_c] == 0
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 1) {
				P.table_gene[s][k] = 1;
			}
			if (P.worst_dalvarix_B.vector[gene_c] == 0
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 0) {
				P.table_gene[s][k] = 0;
			}
			/**************** // ここから、全部休カラーと、全部カラーを付与 *********************/

			if (P.worst_dalvarix_B.vector[gene_c] == 2
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 2) {
				P.table_gene[s][k] = 4;
			}
			if (P.worst_dalvarix_B.vector[gene_c] == 3
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 3) {
				P.table_gene[s][k] = 5;
			}
			if (P.worst_dalvarix_B.vector[gene_c] == 4
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 4) {
				P.table_gene[s][k] = 6;
			}
			gene_c += 2;
		}
	}
}

////////////テーブルに遺伝子代入関数３３３３３
public static void table_henkan2() {
	// Reads three genes per cell, and the number of genes equal to 1 becomes the code, so (1,0,1)
	// gives 2. The all-2, all-3 and all-4 triples override this with 4, 5 and 6. The vector needs
	// 3·T_TATE·T_YOKO entries.
	int gene_c = 0;
	int one_count = 0;
	for (int s = 0; s < P.T_TATE; s++) {
		for (int k = 0; k < P.T_YOKO; k++) {
			one_count = 0;
			if (P.worst_dalvarix_B.vector[gene_c] == 1) {
				one_count++;
			}
			if (P.worst_dalvarix_B.vector[gene_c + 1] == 1) {
				one_count++;
			}
			if (P.worst_dalvarix_B.vector[gene_c + 2] == 1) {
				one_count++;
			}

			if (one_count == 3) {
				P.table_gene[s][k] = 3;
			}
			if (one_count == 2) {
				P.table_gene[s][k] = 2;
			}
			if (one_count == 1) {
				P.table_gene[s][k] = 1;
			}
			if (one_count == 0) {
				P.table_gene[s][k] = 0;
			}

			/**************** // ここから、全部休カラーと、全部カラーを付与 *********************/

			if (P.worst_dalvarix_B.vector[gene_c] == 2
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 2
					&& P.worst_dalvarix_B.vector[gene_c + 2] == 2) {
				P.table_gene[s][k] = 4;
			}
			if (P.worst_dalvarix_B.vector[gene_c] == 3
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 3
					&& P.worst_dalvarix_B.vector[gene_c + 2] == 3) {
				P.table_gene[s][k] = 5;
			}
			if (P.worst_dalvarix_B.vector[gene_c] == 4
					&& P.worst_dalvarix_B.vector[gene_c + 1] == 4
					&& P.worst_dalvarix_B.vector[gene_c + 2] == 4) {
				P.table_gene[s][k] = 6;
			}

			gene_c += 3;
		}
	}
}

/**
 * Filled by mini_seiyaku: the number of genes equal to 1 on each day, across all P.tate_b rows.
 */
public static int[] mini_one_count_tate = new int[P.T_YOKO];
/**
 * Filled by mini_seiyaku: the number of genes equal to 1 in each row.
 */
public static int[] mini_one_count_yoko = new int[P.tate_b];
/**
 * Filled by mini_seiyaku: for each row, the sum over groups of three days of the ones in the group
 * minus one.
 */
public static int[] mini_renkin = new int[P.tate_b];
public static H_print myfunction = new H_print();

/**
 * Steps run in a fixed order: decode into P.table_gene, apply the fixed initial cells, label the
 * grid, score the rule breaks while codes 4 to 6 still exist, collapse those codes, then compute
 * pattern, spread, count, level, team and rank totals. Each total is written to the table and
 * stored in a P.t_F_* field.
 */
public static void table_mini_dalvarix() {
	int count_yasumi = 0;
	int[] tate_0 = new int[P.T_YOKO];// 上から下へ
	int[] tate_1 = new int[P.T_YOKO];
	int[] tate_2 = new int[P.T_YOKO];
	int[] tate_3 = new int[P.T_YOKO];
	int[] tate_4 = new int[P.T_YOKO];
	int[] tate_5 = new int[P.T_YOKO];
	int[] yoko_0 = new int[P.T_TATE];// 左から右へ
	int[] yoko_1 = new int[P.T_TATE];
	int[] yoko_2 = new int[P.T_TATE];
	int[] yoko_3 = new int[P.T_TATE];
	int[] yoko_4 = new int[P.T_TATE];
	int[] yoko_5 = new int[P.T_TATE];
	int[] p_point = new int[P.T_TATE];// パターン
	int[] kinshi = new int[P.T_TATE];// 禁止
	int kintou = 0;
	int kintou_goukei = 0;
	int kinshi_total = 0;
	int h2_total = 0;
	int lv_sa = 0;
	int total_A = 0, total_B = 0;
	int patan_wa = 0;
	int beteran_penalty = 0, shinjin_penalty = 0;
	int n_beteran = 0, s_beteran = 0, j_beteran = 0;
	// Row offset for the block of per-day shift counts written below the grid.
	int table_ichinichi_num = 35;
	int nichi_lv = 0, shin_lv = 0, jun_lv = 0;
	int total_n = 0, total_s = 0, total_j = 0;
	int[] lv_sa_NICHI = new int[P.T_YOKO];
	int[] lv_sa_JUN = new int[P.T_YOKO];
	int[] lv_sa_SHIN = new int[P.T_YOKO];
	int[] lv_sa_A_NICHI = new int[P.T_YOKO];
	int[] lv_sa_A_JUN = new int[P.T_YOKO];
	int[] lv_sa_A_SHIN = new int[P.T_YOKO];
	int[] lv_sa_B_NICHI = new int[P.T_YOKO];
	int[] lv_sa_B_JUN = new int[P.T_YOKO];
	int[] lv_sa_B_SHIN = new int[P.T_YOKO];
	int n_shin = 0, j_shin = 0, s_shin = 0;
	// Holds the previous table's P.LDAY columns followed by this month's columns, so the pattern
	// and six-day windows can cross the month boundary.
	int[][] total_table = new int[P.T_TATE][P.T_YOKO + P.LDAY];

	// Passed to P.nsp_seiyaku_keisan at the end of this method.
	int sa_judge = 1;

	///////////////////////////////////////////////////////////////////////////////////////////////////
	if (P.MOKUTEKI == 0) {
		table_henkan3();
	}
	if (P.MOKUTEKI == 1) {
		if (P.H_hyouji == 0) {
			table_henkan3();
		}
		if (P.H_hyouji == 1) {
			table_henkan3_H2();
		}
	}

	// 初期テーブル反映
	if (P.INIT_TABLE_SET) {
		// Cells with an initial value of 4 or more replace the decoded shift, so fixed entries win
		// over the search result.
		for (int s = 0; s < P.T_TATE; s++) {
			for (int k = 0; k < P.T_YOKO; k++) {
				if (P.init_tablegene[s][k] >= 4) {
					P.table_gene[s][k] = P.init_tablegene[s][k];
				}
			}
		}
	}

	for (int s = 0; s < P.T_TATE; s++) {
		for (int k = 0; k < P.T_YOKO; k++) {


			// Rows and columns are offset by P.X+1 and P.Y+1 into the table. Code 1 is written as
			// an empty string, and codes above 6 write nothing.
			if (P.table_gene[s][k] == 0) {
				Table.tb.setValueAt("休", s + P.X + 1, k + P.Y + 1);
			}
			
			
			if (P.table_gene[s][k] == 1) {
				Table.tb.setValueAt("", s + P.X + 1, k + P.Y + 1);
			}
			if (P.table_gene[s][k] == 2) {
				Table.tb.setValueAt("深", s + P.X + 1, k + P.Y + 1);
			}
			if (P.table_gene[s][k] == 3) {
				Table.tb.setValueAt("準", s + P.X + 1, k + P.Y + 1);
			}
			if (P.table_gene[s][k] == 4) {
				Table.tb.setValueAt("希", s + P.X + 1, k + P.Y + 1);
			}
			
			if (P.table_gene[s][k] == 5) {
				Table.tb.setValueAt("会", s + P.X + 1, k + P.Y + 1);
			}
			
			if (P.table_gene[s][k] == 6) {
				Table.tb.setValueAt("研", s + P.X + 1, k + P.Y + 1);
			}
		}
		
	
	}

	// ///////////禁止

	for (int s = 0; s < P.T_TATE; s++) {
		// Day columns are hard-coded, so P.T_YOKO must be at least 25. A 1 on any of the listed
		// days, followed by a 2 on the next listed column, adds one to that nurse's count.
		if ((P.table_gene[s][0] == 1 || P.table_gene[s][1] == 1 || P.table_gene[s][2] == 1) && (P.table_gene[s][3] == 2)) {
			kinshi[s]++;
		}
		if ((P.table_gene[s][7] == 1 || P.table_gene[s][8] == 1)
				&& (P.table_gene[s][9] == 2)) {
			kinshi[s]++;
		}

		if ((P.table_gene[s][14] == 1 || P.table_gene[s][15] == 1)
				&& (P.table_gene[s][16] == 2)) {
			kinshi[s]++;
		}
		if ((P.table_gene[s][21] == 1 || P.table_gene[s][22] == 1 || P.table_gene[s][23] == 1)
				&& (P.table_gene[s][24] == 2)) {
			kinshi[s]++;
		}

		// /////////////日勤が続いた場合禁止にする

		if (P.table_gene[s][0] == 1 && P.table_gene[s][1] == 1 && P.table_gene[s][2] == 1) {
			// A nurse with a 1 on every listed day of a group is counted again, so one group can
			// add two to kinshi.
			kinshi[s]++;
		}
		if (P.table_gene[s][7] == 1 && P.table_gene[s][8] == 1) {
			kinshi[s]++;
		}
		if (P.table_gene[s][14] == 1 && P.table_gene[s][15] == 1) {
			kinshi[s]++;
		}
		if (P.table_gene[s][21] == 1 && P.table_gene[s][22] == 1 && P.table_gene[s][23] == 1) {
			kinshi[s]++;
		}

	}
	// ////////////禁止終わり

	// /////////////学会研究禁止


	for (int s = 0; s < P.T_TATE; s++) {
		for (int k = 0; k < P.T_YOKO; k++) {
			// Must run before the collapse below, because it looks for code 6 followed by 2, and
			// code 4 directly after 3. The bounds checks keep k+1 and k-1 inside the month.
			if (k + 1 <= P.T_YOKO - 1 && P.table_gene[s][k] == 6
					&& P.table_gene[s][k + 1] == 2) {
				kinshi[s]++;
			}
			if (k - 1 >= 0 && P.table_gene[s][k] == 4
					&& P.table_gene[s][k - 1] == 3) {
				kinshi[s]++;
			}
		}
	}

	for (int s = 0; s < P.T_TATE; s++) {
		// Turns 4 into 0 and turns 5 and 6 into 1, so every later count and the previous-month
		// join see only codes 0 to 3.
		for (int k = 0; k < P.T_YOKO; k++) {
			if (P.table_gene[s][k] == 4) {
				P.table_gene[s][k] = 0;
			}
			if (P.table_gene[s][k] == 5) {
				P.table_gene[s][k] = 1;
			}

			if (P.table_gene[s][k] == 6) {
				P.table_gene[s][k] = 1;
			}

		}
	}

	//// 前月分と合体したテーブル////////////////////////////////
	for (int s = 0; s < P.T_TATE; s++) {
		for (int k = 0; k < P.LDAY; k++) {
			total_table[s][k] = P.laset_tb[s][k];// 前のテーブル
		}
		for (int k = 0; k < P.T_YOKO; k++) {
			total_table[s][k + P.LDAY] = P.table_gene[s][k];
		}
	}

	// /////////////パターン
	for (int s = 0; s < P.T_TATE; s++) {
		// Looks at every three-column window of total_table, skipping the windows that start at
		// columns 0 to 3. Matching windows add 0, 1, 2 or 7 points; for example 0,0,2 adds 7. When
		// P.NSP_PROBLEM_NO is 1, eleven more windows add 7 each.
		for (int k = 0; k < P.T_YOKO + P.LDAY - 2; k++) {

			if (k > 3) {
				if (total_table[s][k] == 1 && total_table[s][k + 1] == 2 && total_table[s][k + 2] == 3) {
					p_point[s] += 0;
				}
				if (total_table[s][k] == 3 && total_table[s][k + 1] == 0 && total_table[s][k + 2] == 0) {
					p_point[s] += 0;
				}
				if (total_table[s][k] == 3 && total_table[s][k + 1] == 0 && total_table[s][k + 2] == 1) {
					p_point[s] += 1;
				}
				if (total_table[s][k] == 0 && total_table[s][k + 1] == 1 && total_table[s][k + 2] == 2) {
					p_point[s] += 1;
				}
				if (total_table[s][k] == 1 && total_table[s][k + 1] == 3 && total_table[s][k + 2] == 3) {
					p_point[s] += 2;
				}
				if (total_table[s][k] == 1 && total_table[s][k + 1] == 0 && total_table[s][k + 2] == 3) {
					p_point[s] += 2;
				}
				// ///////////////////////////////////////////
				if (total_table[s][k] == 0 && total_table[s][k + 1] == 0 && total_table[s][k + 2] == 2) {
					p_point[s] +=7;
				}
				if (total_table[s][k] == 3 && total_table[s][k + 1] == 1 && total_table[s][k + 2] == 0) {
					p_point[s] +=7;
				}
				// ///////////////////////////////////////////////////;
				if (P.NSP_PROBLEM_NO == 1) {
					if (total_table[s][k] == 0 && total_table[s][k + 1] == 0 && total_table[s][k + 2] == 1) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 0 && total_table[s][k + 1] == 0 && total_table[s][k + 2] == 0) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 1 && total_table[s][k + 1] == 1 && total_table[s][k + 2] == 1) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 1 && total_table[s][k + 1] == 1 && total_table[s][k + 2] == 2) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 3 && total_table[s][k + 1] == 2 && total_table[s][k + 2] == 3) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 2 && total_table[s][k + 1] == 3 && total_table[s][k + 2] == 3) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 3 && total_table[s][k + 1] == 3 && total_table[s][k + 2] == 3) {
						p_point[s] +=7;
					}

					if (total_table[s][k] == 2 && total_table[s][k + 1] == 2 && total_table[s][k + 2] == 2) {
						p_point[s] +=7;
					}

					if (total_table[s][k] == 3 && total_table[s][k + 1] == 2 && total_table[s][k + 2] == 2) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 3 && total_table[s][k + 1] == 2 && total_table[s][k + 2] == 1) {
						p_point[s] +=7;
					}
					if (total_table[s][k] == 0 && total_table[s][k + 1] == 0 && total_table[s][k + 2] == 3) {
						p_point[s] +=7;
					}
				}
			}

		}
	}
	// ////////////////////////均等

	Table.tb.setValueAt("均等", P.X, P.Y + 2 + P.T_YOKO + 13);
	for (int s = 0; s < P.T_TATE; s++) {

		kintou = 0;
		// Six-column windows k..k+5. The bound T_YOKO+LDAY-5 makes the last window end on the last
		// column. A window with no 0 adds one, and more than four 2s or 3s adds another, so six
		// nights in a row add two.
		for (int k = 0; k < P.T_YOKO + P.LDAY - 5; k++) {
			int count_yakin = 0;
			count_yasumi = 0;
			if (total_table[s][k] == 0) {
				count_yasumi++;
			}
			if (total_table[s][k + 1] == 0) {
				count_yasumi++;
			}
			if (total_table[s][k + 2] == 0) {
				count_yasumi++;
			}
			if (total_table[s][k + 3] == 0) {
				count_yasumi++;
			}
			if (total_table[s][k + 4] == 0) {
				count_yasumi++;
			}
			if (total_table[s][k + 5] == 0) {
				count_yasumi++;
			}

			if (total_table[s][k] == 2 || total_table[s][k] == 3) {
				count_yakin++;
			}
			if (total_table[s][k + 1] == 2 || total_table[s][k + 1] == 3) {
				count_yakin++;
			}
			if (total_table[s][k + 2] == 2 || total_table[s][k + 2] == 3) {
				count_yakin++;
			}
			if (total_table[s][k + 3] == 2 || total_table[s][k + 3] == 3) {
				count_yakin++;
			}
			if (total_table[s][k + 4] == 2 || total_table[s][k + 4] == 3) {
				count_yakin++;
			}
			if (total_table[s][k + 5] == 2 || total_table[s][k + 5] == 3) {
				count_yakin++;
			}

			if (count_yasumi == 0) {
				kintou++;

			}
			if (count_yakin > 4) {
				kintou++;

			}

		}

		Table.tb.setValueAt(kintou + "", s + P.X + 1, P.Y + 2 + P.T_YOKO + 13);
		kintou_goukei += kintou;
	}
	Table.tb.setValueAt(kintou_goukei + "", P.X + P.T_TATE + 2, P.Y + 2 + P.T_YOKO
			+ 13);
	// The summed spread penalty is stored for use outside this method.
	P.t_F_even = kintou_goukei;

	// ///計算

	for (int k = 0; k < P.T_YOKO; k++) {
		for (int s = 0; s < P.T_TATE; s++) {

			if (P.table_gene[s][k] == 0) {
				tate_0[k]++;
				yoko_0[s]++;
			}

			if (P.table_gene[s][k] == 1) {
				tate_1[k]++;
				yoko_1[s]++;

			}
			if (P.table_gene[s][k] == 2) {
				tate_2[k]++;
				yoko_2[s]++;
			}
			if (P.table_gene[s][k] == 3) {
				tate_3[k]++;
				yoko_3[s]++;
			}

			if (P.table_gene[s][k] == 4) {
				tate_4[k]++;
				yoko_4[s]++;
			}

			if (P.table_gene[s][k] == 5) {
				tate_5[k]++;
				yoko_5[s]++;
			}

		}
	}

	// mini_seiyaku reads the raw vector, not the decoded grid, and refreshes the mini_* tallies.
	if (P.MOKUTEKI == 0) {
		Table.text_mini_fit.setText(P.worst_dalvarix_B.fitness + "");
		mini_seiyaku(P.worst_dalvarix_B.vector);

	}

	if (P.MOKUTEKI == 1) {
		Table.text_mini_fit.setText(P.worst_H1_dalvarix_B.fitness + "");
		mini_seiyaku(P.worst_H1_dalvarix_B.vector);
	}

	Table.tb.setValueAt("日", P.X, P.Y + 2 + P.T_YOKO);
	Table.tb.setValueAt("深", P.X, P.Y + 2 + P.T_YOKO + 1);
	Table.tb.setValueAt("準", P.X, P.Y + 2 + P.T_YOKO + 2);
	Table.tb.setValueAt("休", P.X, P.Y + 2 + P.T_YOKO + 3);

	for (int s = 0; s < P.T_TATE; s++) {
		Table.tb.setValueAt(yoko_1[s] + "", s + P.X + 1, P.Y + 2 + P.T_YOKO);
		Table.tb.setValueAt(yoko_2[s] + "", s + P.X + 1, P.Y + 2 + P.T_YOKO + 1);
		Table.tb.setValueAt(yoko_3[s] + "", s + P.X + 1, P.Y + 2 + P.T_YOKO + 2);
		// The rest column adds the 0 count and the 4 count.
		Table.tb.setValueAt((yoko_0[s] + yoko_4[s]) + "", s + P.X + 1, P.Y + 2
				+ P.T_YOKO + 3);

	}

	Table.tb.setValueAt("H2", P.X, P.Y + 2 + P.T_YOKO + 11);
	for (int s = 0; s < P.T_TATE; s++) {
		int sa = 0;
		
		// Reads back the counts written above and the targets in columns +5 to +7. A cell that is
		// not integer text makes Integer.valueOf throw NumberFormatException, and that includes an
		// empty cell, which becomes the string "null".
		int sei1 = Integer.valueOf(String.valueOf(Table.tb.getValueAt(s + P.X + 1, P.Y + 2 + P.T_YOKO + 5)));
		int sei2 = Integer.valueOf(String.valueOf(Table.tb.getValueAt(s + P.X + 1, P.Y + 2 + P.T_YOKO + 6)));
		int sei3 = Integer.valueOf(String.valueOf(Table.tb.getValueAt(s + P.X + 1, P.Y + 2 + P.T_YOKO + 7)));
		int h1 = Integer.valueOf(String.valueOf(Table.tb.getValueAt(s + P.X + 1, P.Y + 2 + P.T_YOKO)));
		int h2 = Integer.valueOf(String.valueOf(Table.tb.getValueAt(s + P.X + 1, P.Y + 2 + P.T_YOKO + 1)));
		int h3 = Integer.valueOf(String.valueOf(Table.tb.getValueAt(s + P.X + 1, P.Y + 2 + P.T_YOKO + 2)));
		int sa1, sa2, sa3;
		// Falling short costs the full difference, while going over costs one less. With target 8,
		// 6 shifts cost 2, 10 cost 1 and 9 cost 0.
		if ((sei1 - h1) >= 0) {
			sa1 = Math.abs(sei1 - h1);
		} else {
			sa1 = Math.abs(sei1 - h1) - 1;
		}

		if ((sei2 - h2) >= 0) {
			sa2 = Math.abs(sei2 - h2);
		} else {
			sa2 = Math.abs(sei2 - h2) - 1;
		}

		if ((sei3 - h3) >= 0) {
			sa3 = Math.abs(sei3 - h3);
		} else {
			sa3 = Math.abs(sei3 - h3) - 1;
		}

		// Rest days are measured by their absolute distance from P.No_YASUMI.
		int sa0 = Math.abs((P.No_YASUMI - Integer.valueOf(String.valueOf(Table.tb
				.getValueAt(s + P.X + 1, P.Y + 2 + P.T_YOKO + 3)))));
		
		sa += sa0 + sa1 + sa2 + sa3;

		Table.tb.setValueAt(Math.abs(sa) + "", s + P.X + 1, P.Y + 2 + P.T_YOKO + 11);
		h2_total += Math.abs(sa);
	}

	Table.tb.setValueAt(h2_total + "", P.X + P.T_TATE + 2, P.Y + 2 + P.T_YOKO + 11);
	P.t_F_yoko = h2_total;
	Table.tb.setValueAt("パターン", P.X, P.Y + 2 + P.T_YOKO + 14);
	for (int s = 0; s < P.T_TATE; s++) {
		Table.tb.setValueAt(p_point[s] + "", s + P.X + 1, P.Y + 2 + P.T_YOKO + 14);
	}
	patan_wa = 0;
	// Summed from the cells written just above, so it equals the sum of p_point.
	for (int s = 0; s < P.T_TATE; s++) {

		patan_wa += Integer.valueOf(String.valueOf(Table.tb.getValueAt(s + P.X + 1,
				P.Y + 2 + P.T_YOKO + 14)));
	}

	Table.tb.setValueAt(patan_wa + "", P.X + P.T_TATE + 2, P.Y + 2 + P.T_YOKO + 14);
	P.t_F_pattern = patan_wa;
	Table.tb.setValueAt("禁止", P.X, P.Y + 2 + P.T_YOKO + 15);
	for (int s = 0; s < P.T_TATE; s++) {
		Table.tb.setValueAt(kinshi[s] + "", s + P.X + 1, P.Y + 2 + P.T_YOKO + 15);
		kinshi_total = kinshi_total + kinshi[s];

	}
	// The weighted total is truncated toward zero, so 3 breaks with a weight of 1.5 give 4.
	kinshi_total = (int) (kinshi_total * P.kinshi_omomi);

	Table.tb.setValueAt(kinshi_total + "", P.X + P.T_TATE + 2, P.Y + 2 + P.T_YOKO
			+ 15);
	P.t_F_kinshi = kinshi_total;
	// //////////////////////////////////////////////////////////////////////////////////////////勤務表
	// //////////////////////////////////////////////////////////////////////////////////////////

	// //////////////////日勤深準数

	Table.tb.setValueAt("日", table_ichinichi_num + P.X + 2 + P.T_TATE, 0 + P.Y);
	Table.tb.setValueAt("深", table_ichinichi_num + P.X + 3 + P.T_TATE, 0 + P.Y);
	Table.tb.setValueAt("準", table_ichinichi_num + P.X + 4 + P.T_TATE, 0 + P.Y);

	for (int k = 0; k < P.T_YOKO; k++) {
		Table.tb.setValueAt(tate_1[k] + "", table_ichinichi_num + P.X + 2 + P.T_TATE, k
				+ P.Y + 1);
		Table.tb.setValueAt(tate_2[k] + "", table_ichinichi_num + P.X + 3 + P.T_TATE, k
				+ P.Y + 1);
		Table.tb.setValueAt(tate_3[k] + "", table_ichinichi_num + P.X + 4 + P.T_TATE, k
				+ P.Y + 1);

	}

	// V moves every lower block down by two rows. In these setValueAt calls the first index is the
	// row and the second is the day column.
	int V = 2;
	Table.tb.setValueAt("Lv", 5 + P.X + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("Lv", 5 + P.X + 1 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("Lv", 5 + P.X + 2 + V + P.T_TATE, P.Y - 1);

	Table.tb.setValueAt("日", 5 + P.X + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("深", 5 + P.X + 1 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("準", 5 + P.X + 2 + V + P.T_TATE, P.Y);

	for (int k = 0; k < P.T_YOKO; k++) {
		nichi_lv = 0;
		shin_lv = 0;
		jun_lv = 0;
		// Adds the level P.LV of each nurse on every shift for day k.
		for (int s = 0; s < P.T_TATE; s++) {
			if (P.table_gene[s][k] == 1) {
				nichi_lv += P.LV[s];
			}
			if (P.table_gene[s][k] == 2) {
				shin_lv += P.LV[s];
			}
			if (P.table_gene[s][k] == 3) {
				jun_lv += P.LV[s];
			}
		}

		// -------------------------均等Lv--------------------------------
		if ((k % 7) == 0) {
			lv_sa_NICHI[k] = (P.mini_LV_sat - nichi_lv);
		} else if (((k - 1) % 7) == 0) {
			lv_sa_NICHI[k] = (P.mini_LV_holi - nichi_lv);
		}

		else if (k == 2 || k == 23) {
			lv_sa_NICHI[k] = (P.mini_LV_holi - nichi_lv);
		} else {
			lv_sa_NICHI[k] = (P.mini_LV_week - nichi_lv);
		}

		lv_sa_JUN[k] = (P.mini_LV_jun - jun_lv);
		lv_sa_SHIN[k] = (P.mini_LV_shin - shin_lv);

		// Only a shortfall counts. With a target of 10, a level sum of 7 gives 3 and a sum of 12
		// gives 0.
		if (lv_sa_NICHI[k] < 0) {
			lv_sa_NICHI[k] = 0;
		}
		if (lv_sa_SHIN[k] < 0) {
			lv_sa_SHIN[k] = 0;
		}
		if (lv_sa_JUN[k] < 0) {
			lv_sa_JUN[k] = 0;
		}
		// -------------------------均等Lv-end---------------------------------

		Table.tb.setValueAt(nichi_lv + "", 5 + P.X + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(shin_lv + "", 5 + P.X + 1 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(jun_lv + "", 5 + P.X + 2 + V + P.T_TATE, k + P.Y + 1);
		// //////////////均等表示
		Table.tb.setValueAt(lv_sa_NICHI[k] + "", 5 + P.X + 4 + V + P.T_TATE, k + P.Y
				+ 1);
		Table.tb.setValueAt(lv_sa_SHIN[k] + "", 5 + P.X + 5 + V + P.T_TATE, k + P.Y
				+ 1);
		Table.tb.setValueAt(lv_sa_JUN[k] + "", 5 + P.X + 6 + V + P.T_TATE, k + P.Y
				+ 1);
	}
	Table.tb.setValueAt("差", 5 + P.X + 4 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("差", 5 + P.X + 5 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("差", 5 + P.X + 6 + V + P.T_TATE, P.Y - 1);

	Table.tb.setValueAt("日", 5 + P.X + 4 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("深", 5 + P.X + 5 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("準", 5 + P.X + 6 + V + P.T_TATE, P.Y);
	for (int k = 0; k < P.T_YOKO; k++) {
		total_n += lv_sa_NICHI[k];
		total_s += lv_sa_SHIN[k];
		total_j += lv_sa_JUN[k];
	}
	Table.tb.setValueAt(total_n + "", 5 + P.X + 4 + V + P.T_TATE, P.T_YOKO + P.Y + 1);
	Table.tb.setValueAt(total_s + "", 5 + P.X + 5 + V + P.T_TATE, P.T_YOKO + P.Y + 1);
	Table.tb.setValueAt(total_j + "", 5 + P.X + 6 + V + P.T_TATE, P.T_YOKO + P.Y + 1);
	Table.tb.setValueAt((total_n + total_s + total_j) + "", 5 + P.X + 7 + V
			+ P.T_TATE, P.T_YOKO + P.Y + 1);
	// The sum of all day, night and late shortfalls becomes P.t_F_lv.
	lv_sa = total_n + total_s + total_j;
	// -----------------lv均等
	P.t_F_lv = lv_sa;
	// -----------------lv均等end

	// --------------------------------------------------------------------------LA、LB
	// 表示
	Table.tb.setValueAt("日", 5 + P.X + 8 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("深", 5 + P.X + 9 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("準", 5 + P.X + 10 + V + P.T_TATE, P.Y);

	Table.tb.setValueAt("LA", 5 + P.X + 8 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("LA", 5 + P.X + 9 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("LA", 5 + P.X + 10 + V + P.T_TATE, P.Y - 1);

	Table.tb.setValueAt("日", 5 + P.X + 12 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("深", 5 + P.X + 13 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("準", 5 + P.X + 14 + V + P.T_TATE, P.Y);

	Table.tb.setValueAt("LB", 5 + P.X + 12 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("LB", 5 + P.X + 13 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("LB", 5 + P.X + 14 + V + P.T_TATE, P.Y - 1);

	for (int k = 0; k < P.T_YOKO; k++) {
		int n_A = 0;
		int j_A = 0;
		int s_A = 0;
		int n_B = 0;
		int j_B = 0;
		int s_B = 0;

		// Only TEAM values 1 (A) and 2 (B) are counted. The shortfalls inside this loop are redone
		// on every row, so the value left after the last row uses the complete sums.
		for (int s = 0; s < P.T_TATE; s++) {
			if (P.table_gene[s][k] == 1) {
				if (P.TEAM[s] == 1) {
					n_A += P.LV[s];
				}
				if (P.TEAM[s] == 2) {
					n_B += P.LV[s];
				}
			}

			if (P.table_gene[s][k] == 2) {
				if (P.TEAM[s] == 1) {
					s_A += P.LV[s];
				}
				if (P.TEAM[s] == 2) {
					s_B += P.LV[s];
				}
			}
			if (P.table_gene[s][k] == 3) {
				if (P.TEAM[s] == 1) {
					j_A += P.LV[s];
				}
				if (P.TEAM[s] == 2) {
					j_B += P.LV[s];
				}
			}

			// ///////////////////////////////////A
			lv_sa_A_JUN[k] = (P.mini_LV_yoru - j_A);
			lv_sa_A_SHIN[k] = (P.mini_LV_yoru - s_A);
			// This uses the same day classes as the level block, but the two weekend and holiday
			// classes share mini_t_LV_yasumi.
			if ((k % 7) == 0) {
				lv_sa_A_NICHI[k] = (P.mini_t_LV_yasumi - n_A);

			} else if (((k - 1) % 7) == 0) {
				lv_sa_A_NICHI[k] = (P.mini_t_LV_yasumi - n_A);
			} else if (k == 2 || k == 23) {
				lv_sa_A_NICHI[k] = (P.mini_t_LV_yasumi - n_A);
			} else {
				lv_sa_A_NICHI[k] = (P.mini_t_LV_week - n_A);
			}
			
			
			if (lv_sa_A_NICHI[k] < 0) {
				lv_sa_A_NICHI[k] = 0;
			}
			if (lv_sa_A_SHIN[k] < 0) {
				lv_sa_A_SHIN[k] = 0;
			}
			if (lv_sa_A_JUN[k] < 0) {
				lv_sa_A_JUN[k] = 0;
			}

			// ///////////////////////////////////B
			
			lv_sa_B_JUN[k] = (P.mini_LV_yoru - j_B);
			lv_sa_B_SHIN[k] = (P.mini_LV_yoru - s_B);
			if ((k % 7) == 0) {
				lv_sa_B_NICHI[k] = (P.mini_t_LV_yasumi - n_B);
			} else if (((k - 1) % 7) == 0) {
				lv_sa_B_NICHI[k] = (P.mini_t_LV_yasumi - n_B);
			} else if (k == 2 || k == 23) {
				lv_sa_B_NICHI[k] = (P.mini_t_LV_yasumi - n_B);
			} else {
				lv_sa_B_NICHI[k] = (P.mini_t_LV_week - n_B);
			}
			
			if (lv_sa_B_NICHI[k] < 0) {
				lv_sa_B_NICHI[k] = 0;
			}
			if (lv_sa_B_SHIN[k] < 0) {
				lv_sa_B_SHIN[k] = 0;
			}
			if (lv_sa_B_JUN[k] < 0) {
				lv_sa_B_JUN[k] = 0;
			}
		}
		Table.tb.setValueAt(n_A + "", 5 + P.X + 8 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(s_A + "", 5 + P.X + 9 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(j_A + "", 5 + P.X + 10 + V + P.T_TATE, k + P.Y + 1);
		// //////////////////A end

		// /////////////B begin
		Table.tb.setValueAt(n_B + "", 5 + P.X + 12 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(s_B + "", 5 + P.X + 13 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(j_B + "", 5 + P.X + 14 + V + P.T_TATE, k + P.Y + 1);
		// //////////////B end

		total_A = total_A + (lv_sa_A_NICHI[k] + lv_sa_A_SHIN[k] + lv_sa_A_JUN[k]);
		total_B = total_B + (lv_sa_B_NICHI[k] + lv_sa_B_SHIN[k] + lv_sa_B_JUN[k]);

	}

	Table.tb.setValueAt(total_A + "", 5 + P.X + 11 + V + P.T_TATE, P.T_YOKO + P.Y + 1);
	Table.tb.setValueAt(total_B + "", 5 + P.X + 15 + V + P.T_TATE, P.T_YOKO + P.Y + 1);
	// The team shortfalls of A and B are added into one total.
	P.t_F_team = total_A + total_B;

	// ////////ベテラン
	Table.tb.setValueAt("日", 5 + P.X + 17 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("深", 5 + P.X + 18 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("準", 5 + P.X + 19 + V + P.T_TATE, P.Y);

	Table.tb.setValueAt("べ", 5 + P.X + 17 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("べ", 5 + P.X + 18 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("べ", 5 + P.X + 19 + V + P.T_TATE, P.Y - 1);

	for (int k = 0; k < P.T_YOKO; k++) {
		n_beteran = 0;
		j_beteran = 0;
		s_beteran = 0;

		for (int s = 0; s < P.T_TATE; s++) {

			// NURASE_RANK 3 rows are counted per shift and day.
			if (P.table_gene[s][k] == 1 && P.NURASE_RANK[s] == 3) {
				n_beteran++;
			}
			if (P.table_gene[s][k] == 2 && P.NURASE_RANK[s] == 3) {
				s_beteran++;
			}
			if (P.table_gene[s][k] == 3 && P.NURASE_RANK[s] == 3) {
				j_beteran++;
			}
		}
		Table.tb.setValueAt(n_beteran + "", 5 + P.X + 17 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(s_beteran + "", 5 + P.X + 18 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(j_beteran + "", 5 + P.X + 19 + V + P.T_TATE, k + P.Y + 1);
		// For each day, no 3-shift veteran or no day-shift veteran costs one, and each veteran
		// beyond 2 on shift 3 or beyond 4 on day shift costs one more. Six day-shift veterans cost
		// 2. Shift-2 counts are shown but not scored.
		if (j_beteran == 0) {
			beteran_penalty++;
		}
		if (j_beteran > 2) {
			beteran_penalty += j_beteran - 2;
		}
		if (n_beteran == 0) {
			beteran_penalty++;
		}
		if (n_beteran > 4) {
			beteran_penalty += n_beteran - 4;
		}
	}
	Table.tb.setValueAt(beteran_penalty + "", 5 + P.X + 20 + V + P.T_TATE, P.T_YOKO + P.Y
			+ 1);

	// ////新人
	Table.tb.setValueAt("新", 5 + P.X + 21 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("新", 5 + P.X + 22 + V + P.T_TATE, P.Y - 1);
	Table.tb.setValueAt("新", 5 + P.X + 23 + V + P.T_TATE, P.Y - 1);

	Table.tb.setValueAt("日", 5 + P.X + 21 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("深", 5 + P.X + 22 + V + P.T_TATE, P.Y);
	Table.tb.setValueAt("準", 5 + P.X + 23 + V + P.T_TATE, P.Y);

	for (int k = 0; k < P.T_YOKO; k++) {
		n_shin = 0;
		j_shin = 0;
		s_shin = 0;

		for (int s = 0; s < P.T_TATE; s++) {
			// NURASE_RANK 1 rows are counted per shift and day.
			if (P.table_gene[s][k] == 1 && P.NURASE_RANK[s] == 1) {
				n_shin++;
			}
			if (P.table_gene[s][k] == 2 && P.NURASE_RANK[s] == 1) {
				s_shin++;
			}
			if (P.table_gene[s][k] == 3 && P.NURASE_RANK[s] == 1) {
				j_shin++;
			}
		}
		Table.tb.setValueAt(n_shin + "", 5 + P.X + 21 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(s_shin + "", 5 + P.X + 22 + V + P.T_TATE, k + P.Y + 1);
		Table.tb.setValueAt(j_shin + "", 5 + P.X + 23 + V + P.T_TATE, k + P.Y + 1);
		// -------------減点数--------------------------------
		if (s_shin > 1) {
			shinjin_penalty += s_shin - 1;
		}
		if (n_shin == 0) {
			shinjin_penalty++;
		}
		if (n_shin > 2) {
			shinjin_penalty += n_shin - 2;
		}

	}
	Table.tb.setValueAt(shinjin_penalty + "", 5 + P.X + 24 + V + P.T_TATE, P.T_YOKO + P.Y
			+ 1);
	P.t_F_beteran_shinjin = (beteran_penalty + shinjin_penalty);
	//////////////看護パズルの制約表示

	P.nsp_seiyaku_keisan(sa_judge);
	Table.text_H1.setText(P.table_SEIYAKU_H1+"");
	Table.text_H2.setText(P.table_SEIYAKU_H2+"");
	Table.text_H3.setText(P.table_SEIYAKU_H3+"");
	
}

	private static final int WIDTH = 1000;
	private static final int HEIGHT = 460;

	/**
	 * The vector laid out as P.tate_b rows by P.T_YOKO days, filled by mini_seiyaku.
	 */
	static int[][] gene = new int[P.tate_b][P.T_YOKO];

	/**
	 * Set by paint or paintComponent before drawAxis runs, because drawAxis draws through it.
	 */
	Graphics2D g2D;
	int ox, oy;

	// 座標軸を表示
	public void drawAxis() {
		Dimension size = getSize();//Panel領域のサイズを取得する
		 int w = size.width;
		// The height is 210 pixels more than the panel, so the white fill and the vertical axis
		// reach past the lower edge.
		int h = size.height+210;
		int jx = 2;
		int jy = -5;//jはずれの数字
		g2D.setColor(Color.white);
		g2D.fillRect(0, 0, w, h);//塗り潰し
		g2D.setColor(Color.black);
		// With the preferred 1000 by 460 size, h is 670, so the origin lands at (150, 385).
		ox = w / 2 - 350;
		oy = h / 2 + 50;

		// Drawn before the flip, so this label is upright in normal screen coordinates.
		g2D.drawString("次元", ox + 250, oy - 10);
		// Flips the y axis and moves the origin to (ox, oy). Everything drawn afterwards on this
		// Graphics, including the rectangles in paint, has y growing upward. The flip is added to
		// the transform already set on g2D, so the panel's place in the window is kept.
		AffineTransform T = new AffineTransform(1.0f, 0.0f, 0.0f, -1.0f, ox, oy);
		g2D.transform(T);
		// The axes run from -w to w and from -h to h around the moved origin, so they cross the
		// whole visible area.
		g2D.drawLine(-w, 0, w, 0);
		g2D.drawLine(0, -h, 0, h);
		g2D.drawString("0", 0 + jx, 0 + jy);
	}
	///////////////看護用制約
	public static void  mini_seiyaku(int[] arry) {

		// arry must hold at least P.tate_b·P.T_YOKO entries, read row by row.
		int gene_c = 0;
		int e_work=0;

		// ////////初期化
		for (int s = 0; s < P.tate_b; s++) {
			mini_renkin[s] = 0;
			for (int k = 0; k < P.T_YOKO; k++) {
				mini_one_count_yoko[s] = 0;
				mini_one_count_tate[k] = 0;
			}
		}

		// Copies the vector into gene and counts genes equal to 1 per row and per day in the same
		// pass.
		for (int s = 0; s < P.tate_b; s++) {
			for (int k = 0; k < P.T_YOKO; k++) {
				gene[s][k] = arry[gene_c];
				gene_c++;

				if (gene[s][k] == 1) {
					mini_one_count_yoko[s]++;
					mini_one_count_tate[k]++;
				}

			}
		}
		// 3つずつの区切りで1の数から連勤数を数える
		for (int s = 0; s < P.tate_b; s++) {
				for (int k = 0; k <P.T_YOKO/3; k++) {
					 e_work = 0;
					if (gene[s][k*3] == 1) {
						e_work++;					}
					if (gene[s][k*3+1] == 1) {
						e_work++;					}
					if (gene[s][k*3+2] == 1) {
						e_work++;					}	
					if (e_work != 0) {
						mini_renkin[s] +=(e_work-1);
					}
					
				}
			}

		}
	
	
	@Override
	public void paint(Graphics g) {
		// Does not call super.paint, so only what drawAxis and the loops below draw appears on the
		// panel. Each repaint also rebuilds the table through table_mini_dalvarix.
		g2D = (Graphics2D) g;
		int i, j;
		int k = 0;

		int total_ob = 0;

		int haba = 20;
		drawAxis();
		table_mini_dalvarix();

		// //////////////////////////////

		if (Nurse.draw_dalvarix_size != 0) {

			for (i = 0; i < P.DALVARIX_MAX; i++) {
				// haba is reset for each individual and grows by 10 per day, so the days stay
				// apart on the x axis.
				haba = 0;

				total_ob = 0;
				for (int s = 0; s < P.T_YOKO; s++) {

					for (k = 0; k < P.one_day[s]; k++) {
						// j indexes the gene across days. x steps by draw_dalvarix_size per gene plus
						// 10 px between days. y is draw_dalvarix_size times the gene value, in the
						// flipped coordinates set by drawAxis.
						j = total_ob + k;

						Rectangle2D.Double f = new Rectangle2D.Double(j
								* Nurse.draw_dalvarix_size + haba, Nurse.draw_dalvarix_size
								* P.dalvarix_B[i].vector[j], Nurse.draw_dalvarix_size,
								Nurse.draw_dalvarix_size);// (ボードのインスタンス)
						// gg is the same Graphics that drawAxis transformed, so the squares use
						// the flipped coordinates.
						Graphics2D gg = (Graphics2D) g;
						// 2次元用にキャスト

						gg.setColor(Color.red); // 線の色を赤に設定

						gg.draw(f); // ボード上に描画
					}

					haba += 10;
					
					// Moves the index offset past this day's genes, in the same way as the
					// decoder.
					total_ob += P.one_day[s];

				}
			}
		}
	}

}
