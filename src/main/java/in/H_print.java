/*
 * Builds the Swing window titled "H": three drawing panes side by side in the centre, with rows of
 * controls and read-outs below. Its widgets, flags and panels are public static, so they can be
 * reached without an instance, but they are only styled, grouped and placed once the constructor
 * runs. Button clicks flip boolean flags, some here and some in P, and recolour the button black
 * for on and gray for off. Moving either scrollbar copies both scrollbar values into Bairitsu and
 * P.H_omomi and then repaints.
 */
package in;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import para.P;

public class H_print extends JFrame implements AdjustmentListener,ActionListener{
	/**
	 * Written only in adjustmentValueChanged, so it stays inside sb1's range of 1 to 15 and never
	 * reaches zero.
	 */
	public static int Bairitsu=1;    //def 1. sb1の値
	/**
	 * Flipped in actionPerformed when the event source is Under.button_trial; starts off.
	 */
	public static boolean TRIAL_VIEW=false;
	/**
	 * Flipped by button_elite clicks; its starting value false matches the button's initial gray
	 * colour.
	 */
	public static boolean ELITE_VIEW=false;
	public static JButton button_elite=new JButton("Elite");
	/**
	 * Each click flips P.SPREAD; the button starts gray and turns black while the flag is true.
	 */
	public static JButton button_button=new JButton("Control");
	/**
	 * actionPerformed flips P.change whenever this button is the event source.
	 */
	public static JButton button_team=new JButton("Team");

	public static Label  label_bairitsu=new Label("\ufffd\uff7d{\ufffd\uff7d\ufffd\uff7d");
	public static Label  label_H1=new Label("H1");
	public static Label  label_H2=new Label("H2");

	/**
	 * The suffix is P.FIXED_Dimension[0] as read at class initialization, so later changes to that
	 * array do not update this text.
	 */
	public static Label  H_label_fixed_jigen1=new Label("\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@"+P.FIXED_Dimension[0]);
	public static Label  H_label_fixed_jigen2=new Label("\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@"+P.FIXED_Dimension[1]);

	public static Label H_sedai=new Label("\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@");
	public static Label best_fit=new Label("distance\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@");
	public static Label best_fit2=new Label("best_distance\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@          \ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@");
	public static Label best_fit3=new Label("H3=0_best_t_n\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@          \ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@");

	public static Label pareto=new Label("    \ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@");
	public static Label max_rank=new Label("    \ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@");

	public static Label EVALUATE_COUNT=new Label("\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@       ");
	public static Label state=new Label("      ");

	/**
	 * A true constructor argument marks the default choice in each group: con3, Pro1, 3-objective,
	 * rand, all and normal start selected.
	 */
	public static 	JRadioButton radio_con1=new JRadioButton("\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d1");
	public static 	JRadioButton radio_con2=new JRadioButton("\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d2");
	public static 	JRadioButton radio_con3=new JRadioButton("\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d3",true);
	public static 	JRadioButton radio1_p=new JRadioButton("Pro1",true);
	public static 	JRadioButton radio2_p=new JRadioButton("Pro2");
	public static 	JRadioButton radio_2mokuteki=new JRadioButton("2\ufffd\uff7d\uff9a\u7684");
	public static 	JRadioButton radio_3mokuteki=new JRadioButton("3\ufffd\uff7d\uff9a\u7684",true);
	public static 	JRadioButton radio3=new JRadioButton("rand",true);
	public static 	JRadioButton radio4=new JRadioButton("pareto_roul");
	public static 	JRadioButton radio_t0_a=new JRadioButton("rand",true);
	public static 	JRadioButton radio_t0_b=new JRadioButton("pareto_roul");
	public static 	JRadioButton radio_t0_c=new JRadioButton("char_roul");
	public static 	JRadioButton radio_t0_d=new JRadioButton("char_roul");
	public static 	JRadioButton radio_t1_a=new JRadioButton("all",true);
	public static 	JRadioButton radio_t1_b=new JRadioButton("same");
	public static 	JRadioButton radio_t1_c=new JRadioButton("pareto_roul");
	public static 	JRadioButton radio_t1_d=new JRadioButton("char_roul");
	public static 	JRadioButton radio_a=new JRadioButton("normal",true);
	public static 	JRadioButton radio_b=new JRadioButton("group");

	/**
	 * Each group makes its buttons mutually exclusive; the constructor fills them, so selecting
	 * one button clears the others in its group.
	 */
	static ButtonGroup group_ab=new ButtonGroup();
	static ButtonGroup group1=new ButtonGroup();
	static ButtonGroup group2=new ButtonGroup();
	static ButtonGroup group3=new ButtonGroup();
	static ButtonGroup group4=new ButtonGroup();
	static ButtonGroup group5=new ButtonGroup();
	static ButtonGroup group_c=new ButtonGroup();

	/**
	 * Filled in the constructor, with each pane given its own index; H_pane entries 0 to 2 become
	 * the three centre cells, left to right.
	 */
	public static H_draw[] H_pane=new H_draw[3];
	public static F_draw[] F_pane=new F_draw[7];

	/**
	 * Value 1, extent 0 and range 1 to 15, so Bairitsu can take any value from 1 to 15.
	 */
	JScrollBar sb1 = new JScrollBar(JScrollBar.HORIZONTAL, 1, 0, 1, 15);
	/**
	 * Starts at 5, the middle of 0 to 10, so P.H_omomi stays between 0 and 10.
	 */
	JScrollBar sb2 = new JScrollBar(JScrollBar.HORIZONTAL, 5, 0, 0, 10); //向き、初期値、横幅、最小値、最大値
	/**
	 * Rows of the bottom panel, which stacks u_p[0], u_p[2] and u_p[3] in that order.
	 */
	public static JPanel[] u_p=new JPanel[5];
  public static JPanel[] p=new JPanel[5];     /// 0は上　1は中央　2は下
	public static Label label_setting=new Label("\ufffd\uff7d\uff9d\u62b5\uff7f\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@\ufffd\uff7d@");
	public static JTextField text_tate=new JTextField("2", 4);
	public static JTextField memo=new JTextField("", 7);

	public static JTextField evo_total_H1=new JTextField("", 8);
	public static JTextField evo_total_H2=new JTextField("", 8);
	public static JTextField evo_total_H3=new JTextField("", 8);
	public static JTextField evo_total_H1_H2=new JTextField("", 8);
	public static JTextField evo_total_H1_H3=new JTextField("", 8);
	public static JTextField evo_total_H2_H3=new JTextField("", 8);
	public static JTextField evo_total_H1_H2_H3=new JTextField("", 8);


	/**
	 * Seeded from P values read at class initialization; nothing in this class reads them back
	 * into P.
	 */
	public static JTextField text_max=new JTextField(""+P.max_pareto, 6);
	public static JTextField text_mini=new JTextField(""+P.mini_pareto, 6);
	public static JTextField text_team0=new JTextField(""+P.team0, 6);
	public static JTextField text_team1=new JTextField(""+P.team1, 6);
	public static JTextField text_divide=new JTextField(""+P.divide_team_by_rank, 3);
	public static JTextField text_muta1=new JTextField(""+P.ex_mu1, 4);
	public static JTextField text_ex_dalvarix=new JTextField(""+P.ex_dalvarix, 5);
	public static JTextField text_same_rate=new JTextField(""+P.ex_same, 4);
	public static JTextField text_muta_rank=new JTextField(""+P.EX_mu_rate_rank, 5);

	public static JTextField text_interval=new JTextField(""+P.Interval, 6);
	public static JTextField text_distance=new JTextField("", 8);
	public static JTextField text_best_H1=new JTextField("", 8);
	public static JTextField text_best_H1_0=new JTextField("", 8);
	public static JTextField text_best_distance=new JTextField("", 8);

	public static JTextField text_sedai=new JTextField("", 9);
	public static JTextField text_hyouka=new JTextField("", 9);

	GridBagLayout gbl = new GridBagLayout();

	/**
	 * Sets the centre panel to a green-grey tint (200,230,220) when P.INIT_TABLE_SET is true, else
	 * white. p[1] is null until the constructor has run, so calling this earlier throws a
	 * NullPointerException.
	 */
	public static void change_color(){
		for(int i=0;i<3;i++){

			if(P.INIT_TABLE_SET){p[1].setBackground(new Color(200,230,220));}
			else{p[1].setBackground(new Color(255,255,255));}
		}
	}

	/**
	 * Styles every widget, groups the radio buttons, creates the panes and panels, lays them out
	 * and finally shows the frame.
	 */
	public H_print(){
	    super("H");
		setSize(1100,560);
		// Every font set here is bold 15-point "MS UI Gothic"; where that face is absent, AWT
		// substitutes a default logical font.
		best_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		best_fit2.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		best_fit3.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		H_sedai.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_H1.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_H2.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_bairitsu.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		label_setting.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		H_label_fixed_jigen1.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		H_label_fixed_jigen2.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		// Red and blue pair the first and second of each matched set, the same colours used for
		// the t0 and t1 radio buttons below.
		H_label_fixed_jigen1.setForeground(Color.red);
		H_label_fixed_jigen2.setForeground(Color.blue);

		radio_con1.setForeground(Color.BLUE);
		radio_con2.setForeground(Color.BLUE);
		radio_con3.setForeground(Color.BLUE);

		radio_t0_a.setForeground(Color.red);
		radio_t0_b.setForeground(Color.red);
		radio_t0_c.setForeground(Color.red);
		radio_t0_d.setForeground(Color.red);
		radio_t1_a.setForeground(Color.blue);
		radio_t1_b.setForeground(Color.blue);
		radio_t1_c.setForeground(Color.blue);
		radio_t1_d.setForeground(Color.blue);

		// Gray is the "off" colour that actionPerformed also uses when ELITE_VIEW is false.
		button_elite.setForeground(Color.gray);

		EVALUATE_COUNT.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		pareto.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		max_rank.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_mini.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		state.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_muta1.setFont(new Font("MS UI Gothic",Font.BOLD,15));	

		text_ex_dalvarix.setFont(new Font("MS UI Gothic",Font.BOLD,15));


		text_same_rate.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_team0.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_team1.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_interval.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_muta_rank.setFont(new Font("MS UI Gothic",Font.BOLD,15));


		text_sedai.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_best_H1.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_best_H1_0.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_distance.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		text_best_distance.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		text_hyouka.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_divide.setFont(new Font("MS UI Gothic",Font.BOLD,15));


		evo_total_H1.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		evo_total_H2.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		evo_total_H3.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		evo_total_H1_H3.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		evo_total_H1_H2.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		evo_total_H2_H3.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		evo_total_H1_H2_H3.setFont(new Font("MS UI Gothic",Font.BOLD,15));

		// Titled borders stand in for separate labels, so each read-out field carries its own
		// caption.
		evo_total_H1.setBorder(new TitledBorder("Evo_H1"));
		evo_total_H2.setBorder(new TitledBorder("Evo_H2"));
		evo_total_H3.setBorder(new TitledBorder("Evo_H3"));
		evo_total_H1_H2.setBorder(new TitledBorder("Evo_H1_H2"));
		evo_total_H1_H3.setBorder(new TitledBorder("Evo_H1_H3"));
		evo_total_H2_H3.setBorder(new TitledBorder("Evo_H2_H3"));
		evo_total_H1_H2_H3.setBorder(new TitledBorder("Evo_H1_H2_H3"));
 		
 		text_team0.setBorder(new TitledBorder("team1"));
 		text_team1.setBorder(new TitledBorder("team2"));

 		text_muta1.setBorder(new TitledBorder("Mu_rate1"));
		text_ex_dalvarix.setBorder(new TitledBorder("Ex_dalvarix"));
		text_same_rate.setBorder(new TitledBorder("same_rate"));
		text_interval.setBorder(new TitledBorder("Interval"));
		text_muta_rank.setBorder(new TitledBorder("Mu_rate_rank"));	

 		text_best_distance.setBorder(new TitledBorder("Best_Distance"));
 		text_distance.setBorder(new TitledBorder("Distance"));
		text_best_H1.setBorder(new TitledBorder("Best_H1"));
 		text_best_H1_0.setBorder(new TitledBorder("Best_H1_D"));
 		text_sedai.setBorder(new TitledBorder("\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d"));
 		text_hyouka.setBorder(new TitledBorder("\ufffd\uff7d]\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d\ufffd\uff7d"));


 		// Only button_button and button_elite register this frame here, so only their clicks are
 		// delivered to actionPerformed from this setup.
 		button_button.setForeground(Color.gray);
 		button_button.addActionListener(this);
 		button_elite.addActionListener(this);

		group_ab.add(radio_a);
		group_ab.add(radio_b);

		group_c.add(radio_con1);
		group_c.add(radio_con2);
		group_c.add(radio_con3);

		group1.add(radio_2mokuteki);
		group1.add(radio_3mokuteki);
		group2.add(radio3);
		group2.add(radio4);
		group3.add(radio_t0_a);
		group3.add(radio_t0_b);
		group3.add(radio_t0_c);
		group4.add(radio_t1_a);
		group4.add(radio_t1_b);
		group4.add(radio_t1_c);
		group4.add(radio_t1_d);
		group5.add(radio1_p);
		group5.add(radio2_p);
 		
 		// The panes and panels must exist before the layout code below, because adding a null
 		// component throws a NullPointerException.
 		for(int i=0;i<3;i++){H_pane[i]=new H_draw(i);}
 		for(int i=0;i<7;i++){F_pane[i]=new F_draw(i);}
 		for(int i=0;i<5;i++){p[i]=new JPanel();}
 		for(int i=0;i<5;i++){u_p[i]=new JPanel();}
 		
		// Both bars share one listener, and a move of either one re-reads both values.
		sb1.addAdjustmentListener(this);
		sb1.setPreferredSize(new Dimension(100, 17)); // 大きさ設定
		sb1.setBackground(Color.darkGray);
		sb1.setVisible(true);

		sb2.addAdjustmentListener(this);
		sb2.setPreferredSize(new Dimension(100, 17)); // 大きさ設定
		sb2.setBackground(Color.GRAY);
		sb2.setVisible(true);


		// Gaps of 3 pixels horizontally and 2 vertically; the string-first add form places each
		// panel by its region name.
		setLayout(new BorderLayout( 3, 2));
		add("North",p[0]);
		add("Center",p[1]);
		add("South",p[2]);
		

		// Three equal rows: the control strip, the result fields, then the status labels.
		p[2].setLayout(new GridLayout(3,1));
		p[2].add(u_p[0]);
		p[2].add(u_p[2]);
		p[2].add(u_p[3]);

		// JPanel's default FlowLayout places components left to right in the order added, so this
		// order is the on-screen order.
		u_p[0].add(label_bairitsu);
		u_p[0].add(sb1);
		u_p[0].add(memo);
		u_p[0].add(button_elite);
		u_p[0].add(button_button);
		u_p[0].add(label_H2);
		u_p[0].add(sb2);
		u_p[0].add(label_H1);

		u_p[1].add(radio_con1);
		u_p[1].add(radio_con2);
		u_p[1].add(radio_con3);
		u_p[1].add(radio1_p);
		u_p[1].add(radio2_p);
		u_p[1].add(radio_2mokuteki);
		u_p[1].add(radio_3mokuteki);
		u_p[1].add(radio_t0_a);
		u_p[1].add(radio_t0_b);
		u_p[1].add(radio_t0_c);
		u_p[1].add(text_ex_dalvarix);
		u_p[1].add(text_muta1);




		u_p[2].add(text_sedai);
		u_p[2].add(text_hyouka);
		u_p[2].add(text_distance);
		u_p[2].add(text_best_distance);
		u_p[2].add(text_best_H1);
		u_p[2].add(text_best_H1_0);


		u_p[3].add(label_setting);
		u_p[3].add(H_label_fixed_jigen1);

		u_p[3].add(pareto);
		u_p[3].add(max_rank);

		// One row of three equal cells, so the three panes share the centre width evenly.
		p[1].setLayout(new GridLayout(1,3));
		p[1].add(H_pane[0]);
		p[1].add(H_pane[1]);
		p[1].add(H_pane[2]);
		// White is the same colour change_color picks when P.INIT_TABLE_SET is false.
		p[1].setBackground(new Color(255,255,255));

		// Closing this window ends the whole JVM, not just the frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		setLocation(new Point(200,300));
		// Shown last so that the frame first appears with all of its components in place.
		setVisible(true);

	}
	
	/**
	 * The source checks are separate ifs rather than else-if, and each toggles its own flag. For
	 * example, a Control click with P.SPREAD false sets it true and turns the text black, and the
	 * next click reverts both.
	 */
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource().equals(button_button)){
			P.SPREAD=!P.SPREAD;
			if(P.SPREAD)button_button.setForeground(Color.BLACK);
			else button_button.setForeground(Color.gray);
		}
		if(ae.getSource().equals(Under.button_trial)){
			TRIAL_VIEW=!TRIAL_VIEW;
			if(TRIAL_VIEW)Under.button_trial.setForeground(Color.BLACK);
			else Under.button_trial.setForeground(Color.gray);
		}

		if(ae.getSource().equals(button_elite)){
			ELITE_VIEW=!ELITE_VIEW;
			if(ELITE_VIEW)button_elite.setForeground(Color.BLACK);
			else button_elite.setForeground(Color.gray);
		}
		if(ae.getSource().equals(button_team)){
			P.change=!P.change;
		}
	}
	/**
	 * Reads both bars whichever one fired. Moving sb1 to 3 with sb2 at 5 sets Bairitsu to 3 and
	 * P.H_omomi to 5, then the repaint redraws the frame and its panes.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {		//こっちはscrollbar
			Bairitsu=sb1.getValue();
			P.H_omomi=sb2.getValue();
			repaint();
	}
}
