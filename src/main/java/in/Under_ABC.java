/*
 * Builds the bottom control area for the bee-colony variant as static Swing components. The
 * constructor creates four panels, sets fonts and titled borders, puts seven radio buttons in one
 * group, and fills u_p[0] with generation, evaluation and trial fields, the best-fit label and the
 * run buttons, and u_p[1] with the generation and evaluation limits, Ne, No and the limit label.
 * The constructor must run before u_p or label_shikou is read. button_color maps P.exe_ok,
 * P.reset_ok and P.stop to button colors.
 */
package in;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import para.P;

public class Under_ABC {

	/**
	 * Null until the constructor runs; only u_p[0] and u_p[1] are filled, and only u_p[0] gets a
	 * background color.
	 */
	public static JPanel u_p[]=new JPanel[4];
	static Label label_shikou;//試行

	public static Label label_best_fit=new Label("            \u3000\u3000\u3000");
	public static Label label_best_vector=new Label("		vector");
	public static Label label_G=new Label(" Gen.");//世代
	public static Label label_hyouka=new Label(" Eva.");//評価値
	public static Label label_T=new Label(" T");//温度
	public static Label label_kazoku=new Label("Family (max:"+P.Max_KAZOKU+")");//家族数Nc
	public static Label label_dalvarix=new Label("Pop(max:"+P.init_DALVARIX_MAX+")");//種の大きさNp
	public static Label label_E=new Label(" E");//エネルギー
	public static Label label_CR=new Label(" CR");//コントロールパラメーター
	/**
	 * The text embeds P.MAX_LIMIT once, at class load, and is not refreshed when P changes.
	 */
	public static Label label_limit=new Label("limit="+P.MAX_LIMIT+" (Nd*Ne)  ");//limit C_failsの上限
	public static Label label_G_MAX=new Label("G_MAX");//世代
	public static Label label_H_MAX=new Label("E_MAX");//評価値

	public static JTextField text_hyouka =new JTextField("0",7);//評価値表示
	public static JTextField text_shikou_now=new JTextField("0",3);//いま何回目か
	public static JTextField text_G=new JTextField("0",6);
	public static JTextField text_max_H=new JTextField(""+P.H_max,7);

	public static JTextField text_T =new JTextField("0",5);
	public static JTextField text_E =new JTextField("0",5);	
	/**
	 * Initial texts come from P when the class loads; editing them does not write back to P within
	 * this class.
	 */
	public static JTextField text_Ne=new JTextField(""+P.Ne,6);
	public static JTextField text_No=new JTextField(""+P.No,6);
	/**
	 * Starts as the product P.Ne*P.Ob computed at class load; for example, Ne=20 and Ob=5 give
	 * "100".
	 */
	public static JTextField text_MAX_limit =new JTextField(""+P.Ne*P.Ob,5);
	public static JTextField text_max_G=new JTextField(""+P.G_MAX,6);

	public static JTextField text_w_fit=new JTextField("0",8);

	public static JButton button_start=new JButton("Run");
	public static JButton button_reset1=new JButton("Reset1");
	public static JButton button_reset2=new JButton("Reset2");
	public static JButton button_stop=new JButton("Stop");
	public static JButton button_termination=new JButton("End");
	public static JButton button_trial=new JButton("Show Trial");
	public static JButton button_mutant=new JButton("Show Mutant");

	/**
	 * radio1_exp starts selected, so group1 begins with exp chosen.
	 */
	public static JRadioButton radio1_exp=new JRadioButton("exp",true);
	public static JRadioButton radio_bin=new JRadioButton("bin");
	public static JRadioButton radio_U=new JRadioButton("U_exp");	
	public static JRadioButton radio_U_bin=new JRadioButton("U_bin");	
	public static JRadioButton radio_adap=new JRadioButton("adap");
	public static JRadioButton radio_flat=new JRadioButton("flat_exp");
	public static JRadioButton radio_flat_bin=new JRadioButton("flat_bin");	
	public static JRadioButton radio3=new JRadioButton("exp1");
	public static JRadioButton radio4=new JRadioButton("exp2");
	/**
	 * Receives seven buttons in the constructor; radio3 and radio4 stay outside it.
	 */
	static ButtonGroup group1=new ButtonGroup();

	public Under_ABC(){
		// Assigned here, so it is null until an Under_ABC has been built.
		label_shikou=new Label("Trial");//いま何回目か

		// Each construction makes new panels, and the adds below target them.
		for(int i=0;i<4;i++){
			u_p[i]=new JPanel();//インスタンス化
		}

		text_Ne.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_No.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_H.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_T.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_G.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_hyouka.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_E.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_MAX_limit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_G.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_shikou_now.setFont(new Font("MS UI Gothic",Font.BOLD,15));	
	
		label_G.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_hyouka.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_kazoku.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_dalvarix.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_G_MAX.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_best_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_shikou.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_limit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_CR.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_best_fit.setForeground(Color.blue);
		label_H_MAX.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		// Only the text is grayed; button_color never changes these two buttons.
		button_trial.setForeground(new Color(128,128,128));
		button_mutant.setForeground(new Color(128,128,128));

		text_G.setBorder(new TitledBorder("Gen."));
		text_hyouka.setBorder(new TitledBorder("Eva."));
		text_shikou_now.setBorder(new TitledBorder("Trial"));
		text_max_G.setBorder(new TitledBorder("MAX_G"));
		text_max_H.setBorder(new TitledBorder("MAX_E"));
		text_Ne.setBorder(new TitledBorder("Em bee: Ne"));
		text_No.setBorder(new TitledBorder("On bee: No"));
		text_MAX_limit.setBorder(new TitledBorder("limit"));

		u_p[0].setBackground(new Color(125,141,203));//背景色
	
		group1.add(radio1_exp);
		group1.add(radio_bin);
		group1.add(radio_U);
		group1.add(radio_U_bin);
		group1.add(radio_adap);
		group1.add(radio_flat);
		group1.add(radio_flat_bin);
	
		// JPanel's default FlowLayout follows add order, so the status fields and best-fit label
		// appear before the buttons.
		u_p[0].add(text_G);
		u_p[0].add(text_hyouka);
		u_p[0].add(text_shikou_now);

		u_p[0].add(label_best_fit);

		u_p[0].add(button_start);
		u_p[0].add(button_reset1);
		u_p[0].add(button_reset2);
		u_p[0].add(button_stop);
		u_p[0].add(button_termination);
		u_p[0].add(button_trial);
		u_p[0].add(button_mutant);
	
		u_p[1].add(text_max_G);
		u_p[1].add(text_max_H);

		// None of the group1 radio buttons is placed on a panel by this constructor.
		u_p[1].add(text_Ne);
		u_p[1].add(text_No);
		u_p[1].add(label_limit);

	}
	
//実行状態に応じてボタンの色をつけるメソッド
	public static void button_color(){
	//各実行ボタンの色の変化
		int red1=135;	int green1=206;		int blue1=235;
		// The first triple (135,206,235) marks reset, stop and end as available; the second
		// (188,113,238) marks Run as available.
		int red2=188;	int green2=113;		int blue2=238;		

		// State 1 recolors only Run; any exe_ok other than 0, 1 or 2 changes nothing.
		if(P.exe_ok==1){
			button_start.setBackground(new Color(red2,green2,blue2));
		}
			
		if(P.exe_ok==0){//せっとが押されたとき
			button_reset1.setBackground(new Color(red1,green1,blue1));	
			button_reset2.setBackground(new Color(red1,green1,blue1));
			button_stop.setBackground(Color.gray);	
			button_termination.setBackground(Color.gray);							
			// Run turns violet only when P.reset_ok is nonzero, and gray when it is 0.
			if(P.reset_ok==0){//Strat,termination,stopが動いてないとき
				button_start.setBackground(Color.gray);
			}else{
				button_start.setBackground(new Color(red2,green2,blue2));
			}
		}
		if(P.exe_ok==2){//startが押されたとき
			button_reset1.setBackground(Color.gray);
			button_reset2.setBackground(Color.gray);
			button_start.setBackground(Color.gray);
			button_termination.setBackground(new Color(red1,green1,blue1));

			// Overwrites the blue set just above, so a stopped run leaves End gray; this check
			// must stay after that assignment.
			if(P.stop==true){
				button_termination.setBackground(Color.gray);
			}
			button_stop.setBackground(new Color(red1,green1,blue1));
		}
	}

	
}
