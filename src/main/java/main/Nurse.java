/*
 * A Swing window drives a population-based optimizer, and all of its state lives in the static
 * fields of P. The constructor builds the panels and registers this frame as the listener for
 * every button. It then seeds a first population through the shared Discrete_DE instance. A reset
 * reads the form into P, rebuilds and evaluates the population, and sets exe_ok to 1. Start then
 * launches a Count thread that runs one optimizer step per generation, chosen by Model_NO. After
 * each step the thread checks on the Swing event thread whether P.KOTAE was reached and refreshes
 * the labels. The thread stops on a pause, a termination flag or the END rule.
 */
package main;

import bde.Con_DE;
import bde.Discrete_DE;
import bde.MGG_TB_DE;
import bde.MGG_T_DE;
import bde.Proxi_DE;

import draw.Draw_nurse;

import in.H_print;
import in.Result;
import in.Table;
import in.Under;
import in.Upper;
import in.log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;
import javax.swing.SwingUtilities;

import para.P;

public class Nurse extends JFrame implements ActionListener, ItemListener, AdjustmentListener
{
	/**
	 * Computed once when the class loads, so later changes to P.tate_b or P.yoko_b do not reach
	 * this value.
	 */
	public static int Ob_nurse = P.tate_b*P.yoko_b;
	/**
	 * Because get_bottun_info fixes Func_no at 4, this value and KOTAE_damashi are copied into
	 * P.partition and P.KOTAE on every form read.
	 */
	static int partition_deceptive = 25;
	double KOTAE_damashi = -1.0;
	static int Ob_kp = 100;
	double KOTAE_kp = 1166.0;
	
	public static JButton button_anime = new JButton("描写on/off");
	public static JButton button_syoki = new JButton("初期on/off");
	/**
	 * Set from the scroll bar, whose range is 0 to 8 because it is built with extent 0, minimum 0
	 * and maximum 8.
	 */
	public static int draw_dalvarix_size = 0;
	static double E;
	static double E_new;
	static double E_delta;
	static double a_p;
	static double ave_fit;
	static double ave_bit;
	static int max_kazoku_no;
	static int r_kazoku_no;
	static double RANGE = 512.0;
	static int HIROSA = 15;
	static int YOSE = 350;
	static int M;

	JLabel label;
	JPanel UNDER = new JPanel();
	JPanel UPPER = new JPanel();
	JPanel[] under_p = new JPanel[4];

	JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 0, 0, 0, 8);

	static JComboBox combo_pro = new JComboBox();
	JButton f_button = new JButton("file select");
	JLabel label_f = new JLabel("file name\u3000\u3000  \u3000");
	public static JTextField memo = new JTextField("", 15);
	/**
	 * Stays null until the first Start, so the reset and scroll handlers test for null before
	 * calling isAlive.
	 */
	Count thread = null;
	static int all_one;

	static boolean dalvarix_draw = false;

	static int[] Target_MGG = new int[2];

	public final static double PI = 3.14159265358979323846;
	static NumberFormat nf = NumberFormat.getInstance();
	static NumberFormat nf2 = NumberFormat.getInstance();
	/**
	 * The pattern pads to two integer digits and five decimals, so 3.5 prints as "03.50000".
	 */
	static DecimalFormat f = new DecimalFormat("00.00000");
	static DecimalFormat f2 = new DecimalFormat("00.00000");

	/**
	 * Each optimizer is one static instance, shared by the constructor, push_reset and the Count
	 * thread.
	 */
	static Discrete_DE de = new Discrete_DE();
	static Con_DE con_de = new Con_DE();
	static MGG_TB_DE mgg_de_TB = new MGG_TB_DE();
	static MGG_T_DE mgg_de_T = new MGG_T_DE();
	static Proxi_DE proxi_de = new Proxi_DE();	

	static Color color1 = new Color(250, 250, 250);
	static Color color2 = new Color(190, 250, 240);
	public static JPanel[] p = new JPanel[5];

	public Nurse()
	{
		
		P.PROBLEM_NO = 0;
		// Under and Upper are built before their static buttons and panels are used below to
		// register listeners and fill the layout.
		new Under();
		new Upper();

		P.make_dalvarix_B();

		for(int i = 0;i < 5; i++)
		{
			p[i] = new JPanel();
		}
//      button 
		Under.button_start.addActionListener(this);
		Under.button_reset1.addActionListener(this);
		Under.button_reset2.addActionListener(this);
		Under.button_stop.addActionListener(this);
		Under.button_termination.addActionListener(this);
		Under.button_trial.addActionListener(this);
		button_anime.addActionListener(this);
		button_syoki.addActionListener(this);
		Table.saiyou.addActionListener(this);
		Table.you.addActionListener(this);
		Table.dakyo.addActionListener(this);
		Table.yokushi.addActionListener(this);
//      file select button
		f_button.addActionListener(this);
//      check box
		Upper.file_check.addItemListener(this);
		sb.addAdjustmentListener(this);

		sb.setPreferredSize(new Dimension(100, 17));
		button_syoki.setBackground(color1);
		button_anime.setBackground(color2);
		if(P.INIT_TABLE_SET== true)
		{
			button_syoki.setBackground(color2);
		}
		else
		{
			button_syoki.setBackground(color1);
		}
		Upper.upper_p[1].add(f_button);
		Upper.upper_p[1].add(label_f);
		Upper.upper_p[1].add(button_anime);
		Upper.upper_p[1].add(button_syoki);
		Upper.upper_p[1].add(memo);

		setLayout(new BorderLayout());
		// BorderLayout keeps one component per region, so adding UPPER to North replaces
		// upper_p[0]. The UPPER.add below then moves it into UPPER, since a component has only one
		// parent.
		add("South", UNDER);
		add("North", Upper.upper_p[0]);
		add("North", UPPER);

		UPPER.setLayout(new GridLayout(2, 1));
		UPPER.add(Upper.upper_p[0]);
		UPPER.add(Upper.upper_p[1]);

		Draw_nurse panel = new Draw_nurse();

		Container contentPane = getContentPane();
		contentPane.add(panel);

		pack();
		new Table("Table: Best Fitness");

		// The population is sized and the counters cleared before nsp_init_pop3 and fit_cal_all
		// run, so the first paint already has evaluated individuals.
		de.get_init_DALVARIX_SIZE(P.init_Ob, P.init_DALVARIX_MAX);
		init();

		de.nsp_init_pop3();
		de.fit_cal_all();
		
		UNDER.setLayout(new GridLayout(3, 1));
		UNDER.add(Under.u_p[0]);
		UNDER.add(Under.u_p[1]);
		UNDER.add(H_print.u_p[1]);

		setTitle("The Masterplan for NSP" + 
			 "    (" + P.init_Ob + ")" + " dimension");
	}

	public static void main(String[] args)
	{
	
		// Runs before the frame is built, so the constructor sees the settings it makes; combo_pro
		// gets its one item here, which textarea_print later writes to the log.
		P.combo_set(0);
		combo_pro.addItem("Nurse");

		Nurse frame = new Nurse();
		Draw_nurse.myfunction.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);

		Under.button_color();
	}

	/**
	 * Writes ten fixed coordinate pairs into rows 0 to 9 of P.CITY_p, so that array needs at least
	 * ten rows of two columns. It then zeroes the generation and counters; the find and exe flags
	 * are reset by push_reset, not here.
	 */
	static void init()
	{
		P.CITY_p[0][0] = 5.0; 
		P.CITY_p[0][1] = 10.0;
	
		P.CITY_p[1][0] = 10.0;
		P.CITY_p[1][1] = 8.0;
	
		P.CITY_p[2][0] = 10.0;
		P.CITY_p[2][1] = 5.0;
			
		P.CITY_p[3][0] = 5.0;
		P.CITY_p[3][1] = 5.0;
	
		P.CITY_p[4][0] = 10.0;
		P.CITY_p[4][1] = 10.0;
		
		P.CITY_p[5][0] = 5.0;
		P.CITY_p[5][1] = 1.0;
		
		P.CITY_p[6][0] = 1.0;
		P.CITY_p[6][1] = 11.0;
		
		P.CITY_p[7][0] = 7.0;
		P.CITY_p[7][1] = 3.0;
	
		P.CITY_p[8][0] = 2.0;
		P.CITY_p[8][1] = 9.0;

		P.CITY_p[9][0] = 12.0;
		P.CITY_p[9][1] = 15.0;
		
		P.max_dalvarix_B.g_c = 1;
		P.worst_dalvarix_B.g_c = 1;

		
		P.total_G = 0;
		P.find_G = -1;
	
		P.G = 0;	
		P.irekae_count = 0;
		P.find = 0;
		P.hikaku_count = 0;
		P.H_COUNT = 0;
	}

	/**
	 * Runs on the event thread once per generation, through invokeAndWait from Count. It compares
	 * P.KOTAE with worst_dalvarix_B.fitness using exact double equality and skips generation 0.
	 * P.find latches at 1, so the discovery is logged only on the first match after a reset.
	 */
	public void FIND_CHECK()
	{
		if(P.G != 0 && P.KOTAE == P.worst_dalvarix_B.fitness) // 発見したか調べる
		{
			Under.label_best_fit.setForeground(Color.red);

			if (P.find == 0) // 発見していない状態から発見に変わる
			{
				P.find_G = P.G;
				System.out.print("発見G:" + P.find_G);

				if (P.Model_NO == 0)
				{
					// For Model 0 the count is (1 + G) times the population size; for example, G =
					// 4 with DALVARIX_MAX = 20 prints 100.
					System.out.println("評価回数:" + (1 + P.G) * Discrete_DE.DALVARIX_MAX);
				}
				if (P.Model_NO == 1)
				{
					System.out.println("評価回数:" + (1 + P.G)); 
				}
				if (P.Model_NO == 2)
				{
					System.out.println("評価回数:" + P.total_G); 
				}
				if (P.Model_NO == 3)
				{
					System.out.println("評価回数:" + P.total_G); 
				}
		
				Result.text_find_gen.setForeground(Color.red);
				Result.text_find_gen.setText("" + P.find_G);

				log.textArea.append("発見G:" + P.find_G + " ");
				log.textArea.append("評価回数:" + P.H_COUNT);

				// With hikaku_count at 0 this double division yields NaN or infinity instead of
				// throwing.
				log.textArea.append(", 進化率:"+ nf.format((double) P.irekae_count / (double) P.hikaku_count));

				log.textArea.append(", 総進化LV:" + P.irekae_count);
				log.textArea.append("\n");

				// find_G is reused: it held the generation for the log above and now holds the
				// evaluation count. For Model 0 with G = 9 and DALVARIX_MAX = 50 it becomes 500.
				if (P.Model_NO == 0)
					{P.find_G = (1 + P.G) * Discrete_DE.DALVARIX_MAX;}
				if (P.Model_NO == 1)
					{P.find_G = (1 + P.G);}

				if (P.Model_NO == 2)
					{P.find_G = P.total_G;}
				if (P.Model_NO == 3)
					{P.find_G = P.total_G;}
		
				Result.text_find_eval.setForeground(Color.red);
				Result.text_find_eval.setText("" + P.find_G);
			}	
			P.find = 1;		
		} 
		else
		{
			Under.label_best_fit.setForeground(Color.blue);
		}
	}

	/**
	 * Copies the current P values into the labels. Count calls it through invokeLater and
	 * push_reset calls it directly, so it is expected to run on the event thread.
	 */
	public void Reprint()
	{
		NumberFormat format2 = NumberFormat.getInstance();
		// Two fraction digits at most, so a fitness of 123.456 prints as 123.46.
		format2.setMaximumFractionDigits(2);

		Under.text_shikou_now.setText("" + P.SHIKOU);
		Under.text_G.setText("" + nf.format(P.G));

		H_print.H_sedai.setText("G:" + nf.format(P.G));

		H_print.text_sedai.setText("" + nf.format(P.G));
		H_print.text_distance.setText("" + format2.format(P.worst_dalvarix_B.fitness));
		H_print.text_best_distance.setText("" + format2.format(P.all_best));
		H_print.text_best_H1.setText("" + format2.format(P.all_time_mini_H1));
		H_print.text_best_H1_0.setText("" + format2.format(P.worst_H1_dalvarix_B.fitness));

		
		H_print.evo_total_H1.setText("" + P.evo_H1);
		H_print.evo_total_H2.setText("" + P.evo_H2);
		H_print.evo_total_H3.setText("" + P.evo_H3);
		H_print.evo_total_H1_H2.setText("" + P.evo_H1_H2);
		H_print.evo_total_H1_H3.setText("" + P.evo_H1_H3);
		H_print.evo_total_H2_H3.setText("" + P.evo_H2_H3);
		H_print.evo_total_H1_H2_H3.setText("" + P.evo_H1_H2_H3);
	
		H_print.pareto.setText("pareto_no:" + P.PARETO_NO + "ol" + P.overlap_pareto);
		H_print.max_rank.setText("max_rank:" + P.MAX_P_RANK);

		Table.label_fixed_jigen.setText("固定次元" + P.FIXED_D);

		H_print.H_label_fixed_jigen1.setText("固定次元" + P.FIXED_D);
		H_print.H_label_fixed_jigen2.setText("固定2: " + P.FIXED_Dimension[1]);

		Result.get_value_B();
		// Evaluation count per model: Model 0 shows (1 + G) * DALVARIX_MAX, e.g. G = 0 with 50
		// individuals gives 50. Model 1 shows 1 + G, and Models 2 and 3 show total_G.
		if (P.Model_NO == 0)
			{Under.text_hyouka.setText("" + (1 + P.G) * P.DALVARIX_MAX);}
		if (P.Model_NO == 1)
			{Under.text_hyouka.setText("" + (1 + P.G));}
		if (P.Model_NO == 2)
			{Under.text_hyouka.setText("" + P.total_G);}
		if (P.Model_NO == 3)
			{Under.text_hyouka.setText("" + P.total_G);}

		if (P.Model_NO == 0)
			{H_print.text_hyouka.setText("" + (1 + P.G) * P.DALVARIX_MAX);}
		if (P.Model_NO == 1)
			{H_print.text_hyouka.setText("" + (1 + P.G));}
		if (P.Model_NO == 2)
			{H_print.text_hyouka.setText("" + P.total_G);}
		if (P.Model_NO == 3)
			{H_print.text_hyouka.setText("" + P.total_G);}

		Table.text_tate_zero.setText(""+ P.TATE_H_zero);
		Table.text_yoko_zero.setText("" + P.YOKO_H_zero );
	
	}

	/**
	 * One handler serves every registered button; independent if tests pick the action by event
	 * source.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource().equals(Under.button_trial))
		{
			P.TRIAL_VIEW = !P.TRIAL_VIEW;
			if (P.TRIAL_VIEW)
				{Under.button_trial.setForeground(Color.BLACK);}
			else
				{Under.button_trial.setForeground(Color.gray);}
			repaint();
		}

	if (ae.getSource().equals(f_button))
	{
		JFileChooser filechooser = new JFileChooser();
		FileFilterEx[] filter = {
			new FileFilterEx(".jpg", "JPEG ファイル(*.jpg)"),
			new FileFilterEx(".gif", "GIF ファイル(*.gif)"),
			new FileFilterEx(".txt", "テキストファイル(*.txt)") };

		for (int i = 0; i < filter.length; i++)
    			{filechooser.addChoosableFileFilter(filter[i]);}
 
		// Approve stores the absolute path in P.file_name and sets nsp_file_input; cancel or error
		// clears nsp_file_input and leaves file_name as it was.
		int selected = filechooser.showOpenDialog(this);
		if (selected == JFileChooser.APPROVE_OPTION)
		{
			  File file1 = filechooser.getSelectedFile();
			  label_f.setText(file1.getName());
			  P.file_name = file1.getAbsolutePath();
			  P.nsp_file_input = true;
		  }
		  else if (selected == JFileChooser.CANCEL_OPTION)
		  {
			  label_f.setText("キャンセルされました");
			  P.nsp_file_input = false;
		  }
		  else if (selected == JFileChooser.ERROR_OPTION)
		  {
			  label_f.setText("エラー又は取消しがありました");
			  P.nsp_file_input = false;
		  }
	  }

	  // Count sets exe_ok to 2 at the top of each generation, so this toggle is refused while a
	  // run is in progress. Toggling always ends in push_reset, which rebuilds the population
	  // under the new INIT_TABLE_SET setting.
	  if (ae.getSource().equals(button_syoki) && P.exe_ok != 2)
	  {
		if (P.INIT_TABLE_SET == true)
		{
			button_syoki.setBackground(color1);
		}
		else
		{
			button_syoki.setBackground(color2);
		}
	 	P.INIT_TABLE_SET = !P.INIT_TABLE_SET;
		System.out.println(P.INIT_TABLE_SET);

		H_print.change_color();
		push_reset();
	}
	if (ae.getSource().equals(button_anime))
	{
		// The colour is set from the old state before the flip, so after the flip color2 means
		// animation on and color1 means off.
		if (P.ANIME)
		{
			button_anime.setBackground(color1);
		}
		else
		{
			button_anime.setBackground(color2);
		}
		P.ANIME = !P.ANIME;
	}
	// Stop and termination are accepted only after generation 0 and before G reaches G_MAX; Count
	// sets G back to 0 when it ends early, which disables them again.
	if (ae.getSource().equals(Under.button_stop) 
		&& P.G_MAX != P.G && P.G != 0)
		thread.setStop();

	if (ae.getSource().equals(Under.button_termination) 
		&& P.G_MAX != P.G && P.G != 0)
	{
		thread.termination();
	}

	// Reset is blocked while a run thread is alive, also in its first generation when P.G is still 0.
	if (ae.getSource().equals(Under.button_reset1) 
		&& (P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive()))
			push_reset();

	if (ae.getSource().equals(Under.button_reset2) 
		&& (P.G_MAX == P.G || P.G == 0) && (thread == null || !thread.isAlive()))
			push_reset();

	// Start needs exe_ok == 1, which only push_reset sets here, so each run needs a reset before
	// it. Setting 0 as the thread starts stops a second press from launching another thread.
	if (ae.getSource().equals(Under.button_start) 
		&& P.exe_ok == 1)
	{
		if (P.FILE_ON == 1) {file.File1.file_clear();}

		Under.button_color();
		get_bottun_info();
		P.reset_ok = 0;
		P.exe_ok = 0;
		thread = new Count();
		thread.start();
	}

//-----------------------------------//

//--------------------------------table click------------------------------
	if (ae.getSource().equals(Table.saiyou))
	{
  		// The four table buttons differ only in the index passed to tabel_gene_check, and each
  		// press flips the shared Table.swt flag.
  		Table.swt = !Table.swt;
		Table.tabel_gene_check(0);
		Draw_nurse.myfunction.repaint();

		if(Table.swt)
		{
			Table.tb.setValueAt("A", 0, 0);
			Table.tb.setBackground(Color.blue);
		}
		else
		{
			Table.tb.setValueAt("B", 0, 0);
			Table.tb.setBackground(Color.GRAY);
		}
	}
	if (ae.getSource().equals(Table.you))
	{
  		Table.swt = !Table.swt;
		Table.tabel_gene_check(1);
		Draw_nurse.myfunction.repaint();

		if(Table.swt)
		{
			Table.tb.setValueAt("A", 0, 0);
			Table.tb.setBackground(Color.blue);
		}
		else
		{
			Table.tb.setValueAt("B", 0, 0);
			Table.tb.setBackground(Color.GRAY);
		}
	}
	if (ae.getSource().equals(Table.dakyo))
	{
  		Table.swt = !Table.swt;
		Table.tabel_gene_check(2);
		Draw_nurse.myfunction.repaint();

		if(Table.swt)
		{
			Table.tb.setValueAt("A", 0, 0);
			Table.tb.setBackground(Color.blue);
		}
		else
		{
			Table.tb.setValueAt("B", 0, 0);
			Table.tb.setBackground(Color.GRAY);
		}
	}
	if (ae.getSource().equals(Table.yokushi))
	{
  		Table.swt = !Table.swt;
		Table.tabel_gene_check(3);
		Draw_nurse.myfunction.repaint();

		if(Table.swt)
		{
			Table.tb.setValueAt("A", 0, 0);
			Table.tb.setBackground(Color.blue);
		}
		else
		{
			Table.tb.setValueAt("B", 0, 0);
			Table.tb.setBackground(Color.GRAY);
		}
	}
	}	//actionPerformed()

	/**
	 * getDescription supplies the label the chooser shows in its list of file types.
	 */
	class FileFilterEx extends FileFilter 
	{
		private String extension;
		private String msg;
		public FileFilterEx(String extension, String msg)
    		{
			this.extension = extension;
			this.msg = msg;
    		}
    		/**
    		 * Case-sensitive suffix test on the name. Directories always pass, so the chooser can
    		 * open them.
    		 */
    		public boolean accept(File f)
    		{	return (f.isDirectory() || f.getName().endsWith(extension));   	}
		public String getDescription()
    		{	return (msg);	}
	}

	/**
	 * Every field is parsed with valueOf. Malformed text throws NumberFormatException and leaves P
	 * with the fields before the bad one already updated. A radio group with nothing selected
	 * keeps its previous value in P.
	 */
	public void get_bottun_info()
	{
		P.CR = Double.valueOf(Under.text_CR.getText()).doubleValue();
		P.S = Double.valueOf(Under.text_S.getText()).doubleValue();

		P.G_MAX = Integer.valueOf(Under.text_max_G.getText()).intValue();
		P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText()).intValue();
		P.KAZOKU_MAX = Integer.valueOf(Under.text_kazoku.getText()).intValue();
		P.H_max = Integer.valueOf(Under.text_max_H.getText()).intValue();

		P.max_pareto = Integer.valueOf(H_print.text_max.getText()).intValue();
		P.mini_pareto = Integer.valueOf(H_print.text_mini.getText()).intValue();
		P.EX_mu_rate[0] = Double.valueOf(H_print.text_muta1.getText()).doubleValue();

		P.ex_dalvarix = Integer.valueOf(H_print.text_ex_dalvarix.getText()).intValue();
		P.ex_same = Double.valueOf(H_print.text_same_rate.getText()).doubleValue();
		P.Interval = Integer.valueOf(H_print.text_interval.getText()).intValue();
	
		P.team0 = Integer.valueOf(H_print.text_team0.getText()).intValue();
		P.team1 = Integer.valueOf(H_print.text_team1.getText()).intValue();

		P.divide_team_by_rank = Double.valueOf(H_print.text_divide.getText()).doubleValue();
		P.EX_mu_rate_rank = Integer.valueOf(H_print.text_muta_rank.getText()).intValue();
		
		if (H_print.radio_con1.isSelected() == true) {P.CONDITION = 1;}
		if (H_print.radio_con2.isSelected() == true) {P.CONDITION = 2;}
		if (H_print.radio_con3.isSelected() == true) {P.CONDITION = 3;}
	
		if (H_print.radio_2mokuteki.isSelected() == true){P.MOKUTEKI = 0;}
		if (H_print.radio_3mokuteki.isSelected() == true){P.MOKUTEKI = 1;}

		if (H_print.radio3.isSelected() == true) {P.OYA_SENTAKU = 0;}
		if (H_print.radio4.isSelected() == true) {P.OYA_SENTAKU = 1;}

		if (H_print.radio_t0_a.isSelected() == true) {P.team0_oya_select = 0;}
		if (H_print.radio_t0_b.isSelected() == true) {P.team0_oya_select = 1;}
		if (H_print.radio_t0_c.isSelected() == true) {P.team0_oya_select = 2;}
		
		if (H_print.radio_t1_a.isSelected() == true) {P.team1_oya_select = 0;}
		if (H_print.radio_t1_b.isSelected() == true) {P.team1_oya_select = 1;}
		if (H_print.radio_t1_c.isSelected() == true) {P.team1_oya_select = 2;}
		if (H_print.radio_t1_d.isSelected() == true) {P.team1_oya_select = 3;}	
		
		if (H_print.radio1_p.isSelected() == true) {P.NSP_PROBLEM_NO = 0;}
		if (H_print.radio2_p.isSelected() == true) {P.NSP_PROBLEM_NO = 1;}	

		if (Under.radio1_exp.isSelected() == true) {P.C_flag = 0;}
		if (Under.radio_bin.isSelected() == true) {P.C_flag = 1;}
		if (Under.radio_prop.isSelected() == true) {P.C_flag = 2;}
		if (Under.radio_adap.isSelected() == true) {P.C_flag = 3;}
		if (Under.radio_flat.isSelected() == true) {P.C_flag = 4;}

		P.END = Upper.combo_end.getSelectedIndex();
		// Func_no is set to 4 right here, so the branch below always runs. It sets P.Ob from
		// init_Ob, P.partition to 25 and P.KOTAE to -1.0.
		P.Func_no = 4;
		P.KAI_D = 0;
		P.KOTAE = 0;
	
		P.Model_NO = Upper.combo_model.getSelectedIndex();
	
		P.T_no = Upper.combo_T.getSelectedIndex();
		P.B_no = Upper.combo_B.getSelectedIndex();
		P.D_no = Upper.combo_D.getSelectedIndex();

		if (P.Func_no == 4)
		{
			P.Ob = P.init_Ob; 
			P.partition = partition_deceptive; 
			P.KOTAE = KOTAE_damashi;
		}


		H_print.label_setting.setText
			("個体数" + P.DALVARIX_MAX + " S=" + P.S + " CR=" + P.CR + " mu=" + P.EX_mu_rate[0]);

		// The DE instance receives the parameters only after all of P is filled in, so this call
		// must stay last.
		de.get_parameter(P.Ob,P.partition,P.DALVARIX_MAX, P.S, P.CR, P.C_flag);
		de.get_cnf(P.Func_no,P.FILE_ON);
	}

	public void itemStateChanged(ItemEvent e)
	{
		if (e.getSource().equals(Upper.file_check))
		{
			// Flips FILE_ON between 0 and 1 on each event from the check box, so it follows the
			// box only if one event arrives per click.
			if (P.FILE_ON == 1) {P.FILE_ON = 0;}
			else{P.FILE_ON = 1;}
			System.out.print(P.FILE_ON);
		}     
	}

	/**
	 * Between runs each scroll step also rereads the whole form, so malformed text in any field
	 * throws here.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		JScrollBar sb = (JScrollBar)e.getSource();
		draw_dalvarix_size = sb.getValue();

		if (thread == null || !thread.isAlive()) {get_bottun_info();}
		repaint();
	}

	/**
	 * Reads the form first so that init and the rebuilt population use the new parameters. It then
	 * sets exe_ok to 1, the only place in this class that enables Start. Find state is cleared,
	 * and all_best starts at 100000.0 so the first real fitness replaces it.
	 */
	public void push_reset()
	{
		get_bottun_info();
		P.exe = 1;
		P.Switch = -1;
		P.reset_ok = 1;
		P.exe_ok = 1;
		P.irekae_count = 0;
		Under.label_best_fit.setForeground(Color.black);
		P.find = 0;
		Result.text_find_eval.setText("");
		Result.text_find_gen.setText("");
		Under.label_best_fit.setText("");

		init();
		if (P.FILE_ON == 1) {file.File1.file_clear();}

		Table.init_table();
		de.nsp_init_pop3();
		de.fit_cal_all();
		de.max_mini_dalvarix_set();
		P.all_best = 100000.0;

		repaint();
		Draw_nurse.myfunction.repaint();
		Reprint();
		Under.button_color();
	}

	/**
	 * Runs one trial off the event thread. It uses P.G directly as its loop counter, so the UI
	 * reads the live generation from P.
	 */
	class Count extends Thread
	{
		public void run()
		{
			long start = System.currentTimeMillis();
			P.f_termination = false;
			System.out.println("■試行" + P.SHIKOU);
			System.out.println("** running *****");

			textarea_print();
			repaint();
			Draw_nurse.myfunction.repaint();
	

			for (P.G = 0; P.G < P.G_MAX; P.G++)
			{ 
				P.exe_ok = 2;
				Under.button_color();

				try
				{
 					// Pausing waits on this Count's monitor. setStop is synchronized on the same
 					// object, so its notify wakes this wait once P.stop is cleared.
 					Thread.sleep(1);
 					synchronized (this)
					{
						if (P.stop)
						{
							wait();
						}
	   				}
  				}
  				catch(InterruptedException e)
				{
  					e.printStackTrace();
  				}

				// Model_NO picks the optimizer for each generation.
				if (P.Model_NO == 0){de.main_discrete();}
				if (P.Model_NO == 1){con_de.main_con();}
				if (P.Model_NO == 2){mgg_de_TB.main_MGG_TB();}
				if (P.Model_NO == 3){mgg_de_T.main_MGG_T();}

				try{
					// invokeAndWait makes FIND_CHECK finish before P.find is read by the END test
					// below, so a run can end in the same generation the target is found.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {FIND_CHECK();}
					});
				}catch(Exception e){
					e.printStackTrace();
				}
				
				if (P.ANIME)
				{
					Draw_nurse.myfunction.repaint();
					repaint();

				}
		
				// With animation off, labels refresh only when 1 + G is a multiple of 1000. For
				// example, G = 999 and G = 1999 refresh and print the elapsed minutes.
				if (!P.ANIME)
				{
					if ((1 + P.G)% 1000 == 0)
					{
						SwingUtilities.invokeLater(new Runnable(){
							public void run() {Reprint();}
						});
						long stop = System.currentTimeMillis();
						System.out.println( nf.format((stop - start) / 1000.0/60.0) +" 分経過...");
					}
				}
				else
				{
					SwingUtilities.invokeLater(new Runnable(){
						public void run() {Reprint();}
					});
				}

				// The termination flag is read only after the generation has finished. G is set
				// back to 0, so reset becomes allowed.
				if(P.f_termination == true){P.G = 0; break;}
	
				// END 0 stops at the first find and END 1 stops once H_COUNT reaches H_max; any
				// other END runs until G_MAX.
				if (P.END == 0)
				{
					if (P.find == 1){ 
								Draw_nurse.myfunction.repaint();
								repaint();
							  	SwingUtilities.invokeLater(new Runnable(){
							  		public void run() {Reprint();}
							  	});
								long stop = System.currentTimeMillis();
								System.out.println("Total 実行時間:" + nf.format((stop - start) / 1000.0 / 60.0)+" 分");
								P.G = 0;
								break;
							}
				}

				else if (P.END == 1)
				{
					if(P.H_COUNT >= P.H_max){P.G = 0; Draw_nurse.myfunction.repaint(); repaint(); break;}
				}
//-------------------------------------------------------------------------//

			}//for G

				// Ends the log line begun by textarea_print when no find appended its own newline.
				if(P.KOTAE != P.worst_dalvarix_B.fitness) 
					{log.textArea.append("\n");}

			System.out.println("** end *****");
			// exe_ok returns to 0, not 1, so another Start needs a reset first; SHIKOU counts the
			// trials.
			P.exe_ok = 0;
			Under.button_color();
			P.SHIKOU++;


		System.out.printf("\nkaizen H " + P.kaizen_count);

		if (P.FILE_ON == 1) {file.File1.nurse_file_output();}
	}

	/**
	 * Each call flips P.stop. Clearing it notifies the run loop waiting in wait(), and setting it
	 * only relabels the button, since the loop pauses at its next check.
	 */
	public synchronized void setStop()
	{
		P.stop = !P.stop;

		if (P.stop == false)
		{
			notify();
			Under.button_stop.setText("一時停止");
		}
		else
		{
	  		Under.button_stop.setText("　再開　");
		}
	}

		public void stopRun(){P.stop = true;}

		/**
		 * Ignored while paused or outside a running generation; the flag is picked up only after
		 * the current generation finishes.
		 */
		public void termination()
		{
			if (P.exe_ok == 2 && P.stop == false)
			{
				P.f_termination = true;
			}
		}
	}//class Count

	/**
	 * Opens a log line without a newline; FIND_CHECK or the end of Count.run closes it.
	 */
	public void textarea_print()
	{
		log.textArea.setForeground(Color.BLACK);
		log.textArea.append("■試行：" + P.SHIKOU + ", ");
		log.textArea.append(combo_pro.getSelectedItem() + ", ");
		log.textArea.append("モデル：" + Upper.combo_model.getSelectedItem() + ", ");
	}
} // class Nurse
