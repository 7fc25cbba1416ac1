/*
 * Opens a non-resizable information window of titled text fields for evolution levels, fitness
 * statistics and run progress, fed from the static fields of P. As in Output, the constructor lays
 * out the shared static fields once, and the static get_value_B and get_value_R refresh them from
 * the B or R best and worst individuals. get_value_B also writes the worst fitness into
 * Under.text_w_fit. Only get_value_R fills the trial, generation, evaluation and best-fitness
 * fields, using formats that give more fraction digits than the shared nf. The total and rate
 * fields change only while P.find is 0.
 */
package in;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import para.P;

public class Result extends JFrame
{
	/**
	 * Public and static, so other code can reach these panels; the constructor adds only
	 * under_p[0] to under_p[2] to the frame.
	 */
	public static JPanel under_p[] = new JPanel[10];
	static Label label_LV = new Label("Evolution LV");
	static Label label_Fit = new Label("Fitness");
	static Label label_kai1 = new Label("find_gen");
	static Label label_kotei = new Label("fixed_D");

	/**
	 * Most fields take their caption from the TitledBorder set in the constructor rather than from
	 * a separate Label; the column count sets the preferred width.
	 */
	public static JTextField text_Ge = new JTextField("0",7);
	public static JTextField text_Eva = new JTextField("0",7);
	public static JTextField text_Trial = new JTextField("0",4);
	public static JTextField text_Best_fit = new JTextField("0",15);
	public static JTextField text_fit_bunsan = new JTextField("0",8);
	public static JTextField text_ave_fit = new JTextField("0",11);
	public static JTextField text_worst_fit = new JTextField("0",11);
	public static JTextField text_max_fit = new JTextField("0",11);
	public static JTextField text_find_eval = new JTextField("",6);
	public static JTextField text_find_gen = new JTextField("",6);
	public static JTextField text_kotei = new JTextField("",4);
	public static JTextField text_LV_bunsan = new JTextField("0",8);
	public static JTextField text_irekae = new JTextField("0",5);
	public static JTextField text_irekae_par = new JTextField("0",6);
	public static JTextField text_ave_LV = new JTextField("0",5);
	public static JTextField text_max_LV = new JTextField("0",5);
	public static JTextField text_mini_LV = new JTextField("0",5);
	/**
	 * Default-locale formats with at most three fraction digits; get_value_R and the rate branch
	 * of get_value_B declare local formats that shadow these names.
	 */
	static NumberFormat  nf  = NumberFormat.getInstance();
	static NumberFormat  nf2 = NumberFormat.getInstance();
	static DecimalFormat f   = new DecimalFormat("00.00000000");
	static DecimalFormat f2  = new DecimalFormat("00.00000000");
	public Result()
	{
		// The user cannot resize the window, so the 800 by 200 size set below stays fixed.
		setResizable(false);
		for(int i=0 ; i<10 ; i++)  under_p[i] = new JPanel();
		for(int i=0 ; i<10 ; i++)  under_p[i].setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_LV.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_ave_LV.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_mini_LV.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_LV_bunsan.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_irekae.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_irekae_par.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_ave_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_worst_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_fit_bunsan.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_Best_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		// Each TitledBorder replaces the field's default border, so its caption is drawn around
		// the text box itself.
		text_max_LV.setBorder(new TitledBorder("max_LV"));
		text_ave_LV.setBorder(new TitledBorder("ave_LV"));
		text_mini_LV.setBorder(new TitledBorder("mini_LV"));
		text_LV_bunsan.setBorder(new TitledBorder("vari_LV"));
		text_irekae.setBorder(new TitledBorder("total_lv"));
		text_irekae_par.setBorder(new TitledBorder("evo_rate"));
		text_max_fit.setBorder(new TitledBorder("max_fit"));
		text_ave_fit.setBorder(new TitledBorder("ave_fit"));
		text_worst_fit.setBorder(new TitledBorder("mini_fit"));
		text_fit_bunsan.setBorder(new TitledBorder("vari_fit"));
		text_Best_fit.setBorder(new TitledBorder("best_fitness"));
		text_find_gen.setBorder(new TitledBorder("find_gen"));
		text_find_eval.setBorder(new TitledBorder("find_eval"));
		text_Trial.setBorder(new TitledBorder("Trial"));
		text_Ge.setBorder(new TitledBorder("Generation"));
		text_Eva.setBorder(new TitledBorder("Evaluation"));

		text_Trial.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_Ge.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_Eva.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_find_gen.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_kotei.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_find_eval.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_kotei.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		// Row 0 holds the level statistics with total and rate, row 1 the fitness statistics, and
		// row 2 the trial, progress and best-fitness fields.
		under_p[0].add(label_LV);
		under_p[0].add(text_max_LV);
		under_p[0].add(text_ave_LV);
		under_p[0].add(text_mini_LV);
		under_p[0].add(text_LV_bunsan);
		under_p[0].add(text_irekae);
		under_p[0].add(text_irekae_par);

		under_p[1].add(label_Fit);
		under_p[1].add(text_max_fit);
		under_p[1].add(text_ave_fit);
		under_p[1].add(text_worst_fit);
		under_p[1].add(text_fit_bunsan);

		under_p[2].add(text_Trial);
		under_p[2].add(text_Ge);
		under_p[2].add(text_Eva);
		under_p[2].add(text_Best_fit);
		under_p[2].add(text_find_gen);
		under_p[2].add(text_find_eval);

		setLayout(new GridLayout(3,1));
		add(under_p[0]);
		add(under_p[1]);
		add(under_p[2]);
		// Closing this window exits the JVM.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle("Information");
		setSize(800,200);
		setVisible(true);
	}
	/**
	 * Dereferences max_dalvarix_B and worst_dalvarix_B, so both must be non-null; every value
	 * except the rate goes through the static nf and keeps at most three fraction digits.
	 */
	public static void get_value_B()
	{
		text_max_LV.setText(""+nf.format(P.max_dalvarix_B.g_c));
		text_mini_LV.setText(""+nf.format(P.worst_dalvarix_B.g_c));
		text_ave_LV.setText(""+nf.format(P.ave_evo_lv));
		text_fit_bunsan.setText(""+nf.format(P.bunsan));
		text_LV_bunsan.setText(""+nf.format(P.bunsan_g_c));
		text_max_fit.setText(""+nf.format(P.max_dalvarix_B.fitness));
		text_ave_fit.setText(""+nf.format(P.ave_fit));
		text_worst_fit.setText(""+nf.format(P.worst_dalvarix_B.fitness));

		// Copies the worst fitness into Under's field with the same formatting, so both windows
		// show the same value.
		Under.text_w_fit.setText(""+nf.format(P.worst_dalvarix_B.fitness));

		if( P.find == 0 )
		{
			text_irekae.setText(""+P.irekae_count);
			// This local nf shadows the static one only inside this block and allows four fraction
			// digits, so irekae_count 1 and hikaku_count 3 show 0.3333 instead of 0.333.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(4);
			if(P.hikaku_count != 0){
				text_irekae_par.setText(""+nf.format((double)P.irekae_count/(double)P.hikaku_count));
			}
		}
	}

	/**
	 * Unlike get_value_B, it leaves Under's field alone and also fills the trial, generation,
	 * evaluation and best-fitness fields.
	 */
	public static void get_value_R()
	{
		// This local nf shadows the static field for the whole method, so every nf call here keeps
		// up to seven fraction digits; a fitness of 0.123456789 shows as 0.1234568.
		NumberFormat  nf   = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(7);
		DecimalFormat f   = new DecimalFormat();
		f.applyLocalizedPattern("#########.##");
		DecimalFormat f2  = new DecimalFormat();
		// The pattern has no grouping and allows up to eleven fraction digits, which gives the
		// best-fitness field the highest precision in the window.
		f2.applyLocalizedPattern("#######.###########");

		text_max_LV.setText(""+nf.format(P.max_dalvarix_R.g_c));
		text_mini_LV.setText(""+nf.format(P.worst_dalvarix_R.g_c));
		text_ave_LV.setText(""+nf.format(P.ave_evo_lv));
		text_fit_bunsan.setText(""+nf.format(P.bunsan));
		text_LV_bunsan.setText(""+nf.format(P.bunsan_g_c));
		text_max_fit.setText(""+nf.format(P.max_dalvarix_R.fitness));
		text_ave_fit.setText(""+nf.format(P.ave_fit));
		text_worst_fit.setText(""+nf.format(P.worst_dalvarix_R.fitness));
		text_Best_fit.setForeground(Color.blue);
		// These counters are concatenated directly, so they appear in Java's default text form
		// without grouping.
		text_Trial.setText(""+P.SHIKOU);
		text_Ge.setText(""+P.G);
		text_Eva.setText(""+P.H_COUNT);
		// Shows worst_dalvarix_R's fitness, the same value as text_worst_fit but at higher precision
		// and in blue.
		text_Best_fit.setText(""+f2.format(P.worst_dalvarix_R.fitness));

		if( P.find == 0 )
		{
			text_irekae.setText(""+P.irekae_count);
			// A separate four-digit format keeps the rate display the same as in get_value_B, even
			// though nf here allows seven digits.
			NumberFormat nf2 = NumberFormat.getInstance();
			nf2.setMaximumFractionDigits(4);
			// A zero hikaku_count would make the double division give Infinity or NaN, so in that
			// case the previous rate text stays.
			if(P.hikaku_count != 0){
				text_irekae_par.setText(""+nf2.format((double)P.irekae_count/(double)P.hikaku_count));
			}
		}
	}
}
