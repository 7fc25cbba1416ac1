/*
 * Opens a fixed-size results window that shows run statistics read from the static fields of P,
 * laid out as three rows of label and text-field pairs. The constructor builds and shows the frame
 * once. After that, the static get_value_B and get_value_R copy the current values into the shared
 * static text fields, taking the best and worst individuals from the B pair or the R pair of P.
 * Because every component is static, callers refresh the display without holding a reference to
 * the frame. The total and rate fields change only while P.find is 0.
 */
package in;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import para.P;

public class Output extends JFrame
{
	/**
	 * Row panels; the constructor fills under_p[0] to under_p[2] and stacks them in the frame's
	 * three-row grid.
	 */
	JPanel 		under_p[] = new JPanel[4];
	static Label label_irekae = new Label("総進化Lv");
	static Label label_irekae_par = new Label("進化率");
	static Label label_irekae_b = new Label("進化Lv分散");
	static Label label_ave_evo = new Label("平均進化Lv");
	static Label label_kai = new Label("評価回数");
	static Label label_kai1 = new Label("解発見世代");
	static Label label_fit_bunsan = new Label("fit分散");
	static Label label_best = new Label("max_fit");
	static Label label_ave = new Label("ave_fit");
	static Label label_worst = new Label("mini_fit");
	static Label label_g_c_max = new Label("max_Lv");
	static Label label_g_c_worst = new Label("mini_Lv");

	/**
	 * Static so the static get_value methods can write to them; the column count passed here sets
	 * each field's preferred width.
	 */
	public static JTextField text_ave_evo = new JTextField("0",4);
	public static JTextField text_fit_bunsan = new JTextField("0",6);
	public static JTextField text_ave_fit = new JTextField("0",8);
	public static JTextField text_worst_fit = new JTextField("0",8);
	public static JTextField text_max_fit = new JTextField("0",8);
	public static JTextField text_kai = new JTextField("",6);
	public static JTextField text_kai1 = new JTextField("",6);

	public static JTextField text_g_c_bunsan = new JTextField("0",4);
	public static JTextField text_irekae = new JTextField("0",4);
	public static JTextField text_irekae_par = new JTextField("0",4);

	public static JTextField text_max_g_c = new JTextField("0",4);
	public static JTextField text_worst_g_c = new JTextField("0",4);
	/**
	 * Default-locale formats keep at most three fraction digits and may add grouping separators,
	 * so 1234.56789 shows as 1,234.568 in an English locale.
	 */
	static NumberFormat  nf  = NumberFormat.getInstance();
	static NumberFormat  nf2 = NumberFormat.getInstance();
	static DecimalFormat f   = new DecimalFormat("00.00000000");
	static DecimalFormat f2  = new DecimalFormat("00.00000000");
	public Output()
	{
		for(int i=0 ; i<4 ; i++)  under_p[i] = new JPanel();
		for(int i=0 ; i<4 ; i++)  under_p[i].setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_ave_evo.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_irekae.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_irekae_par.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_g_c_bunsan.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_kai1.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_kai.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_ave_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_worst_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_fit_bunsan.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_g_c.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_worst_g_c.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_ave.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_worst.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_fit_bunsan.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		// Each label is added just before the field it names, and the panel's flow layout keeps
		// that left-to-right pairing.
		under_p[0].add(label_irekae_b);
		under_p[0].add(text_g_c_bunsan);
		under_p[0].add(label_g_c_max);
		under_p[0].add(text_max_g_c);
		under_p[0].add(label_ave_evo);
		under_p[0].add(text_ave_evo);
		under_p[0].add(label_g_c_worst);
		under_p[0].add(text_worst_g_c);

		under_p[1].add(label_fit_bunsan);
		under_p[1].add(text_fit_bunsan);
		under_p[1].add(label_best);
		under_p[1].add(text_max_fit);
		under_p[1].add(label_ave);
		under_p[1].add(text_ave_fit);
		under_p[1].add(label_worst);
		under_p[1].add(text_worst_fit);

		under_p[2].add(label_irekae_par);
		under_p[2].add(text_irekae_par);
		under_p[2].add(label_irekae);
		under_p[2].add(text_irekae);
		under_p[2].add(label_kai1);
		under_p[2].add(text_kai1);
		under_p[2].add(label_kai);
		under_p[2].add(text_kai);

		// GridLayout(3,1) gives the three row panels equal height across the full frame width.
		setLayout(new GridLayout(3,1));
		add(under_p[0]);
		add(under_p[1]);
		add(under_p[2]);
		// Closing this window ends the whole JVM, not just the frame.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle("Result");
		setSize(800,150);
		// Making the frame visible last means it first appears with its rows, title and size
		// already set.
		setVisible(true);
	}
	/**
	 * Dereferences max_dalvarix_B and worst_dalvarix_B, so both must be non-null when this is
	 * called; their g_c and fitness go through nf, so a fitness of 0.123456 shows as 0.123.
	 */
	public static void get_value_B()
	{
		text_max_g_c.setText(""+nf.format(P.max_dalvarix_B.g_c));
		text_worst_g_c.setText(""+nf.format(P.worst_dalvarix_B.g_c));
		text_ave_evo.setText(""+nf.format(P.ave_evo_lv));
		text_fit_bunsan.setText(""+nf.format(P.bunsan));
		text_g_c_bunsan.setText(""+nf.format(P.bunsan_g_c));
		text_max_fit.setText(""+nf.format(P.max_dalvarix_B.fitness));
		text_ave_fit.setText(""+nf.format(P.ave_fit));
		text_worst_fit.setText(""+nf.format(P.worst_dalvarix_B.fitness));

		// Once P.find is nonzero, total and rate are no longer written, so they keep the last
		// values shown while it was 0.
		if( P.find == 0 )
		{
			// Concatenated as a plain string, so unlike the nf-formatted fields it gets no
			// grouping separators.
			text_irekae.setText(""+P.irekae_count);
			// Skipping a zero hikaku_count keeps the field from showing the Infinity or NaN that
			// double division would give; irekae_count 3 and hikaku_count 12 show 0.25.
			if(P.hikaku_count != 0)text_irekae_par.setText(""+nf.format((double)P.irekae_count/(double)P.hikaku_count));
		}
	}
	/**
	 * Same as get_value_B but reads max_dalvarix_R and worst_dalvarix_R.
	 */
	public static void get_value_R()
	{
		text_max_g_c.setText(""+nf.format(P.max_dalvarix_R.g_c));
		text_worst_g_c.setText(""+nf.format(P.worst_dalvarix_R.g_c));
		text_ave_evo.setText(""+nf.format(P.ave_evo_lv));
		text_fit_bunsan.setText(""+nf.format(P.bunsan));
		text_g_c_bunsan.setText(""+nf.format(P.bunsan_g_c));
		text_max_fit.setText(""+nf.format(P.max_dalvarix_R.fitness));
		text_ave_fit.setText(""+nf.format(P.ave_fit));
		text_worst_fit.setText(""+nf.format(P.worst_dalvarix_R.fitness));

		if( P.find == 0 )
		{
			text_irekae.setText(""+P.irekae_count);
			if(P.hikaku_count != 0)text_irekae_par.setText(""+nf.format((double)P.irekae_count/(double)P.hikaku_count));
		}
	}
}
