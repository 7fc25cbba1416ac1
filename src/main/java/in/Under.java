/*
 * Builds the bottom control area as static Swing components that other code reads directly. The
 * constructor creates the four panels in u_p, sets fonts and titled borders, groups radio buttons,
 * and fills u_p[0] with the run-control buttons and u_p[1] with the generation and evaluation
 * limits, Np, SF, CR and two radio buttons. Because everything is static, the constructor must run
 * before u_p or label_shikou is used, and each new Under replaces the panels. button_color reads
 * P.exe_ok, P.reset_ok and P.stop and recolors the buttons to match the run state.
 */
package in;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import para.P;

public class Under {

	/**
	 * Elements stay null until the constructor fills them; only u_p[0] and u_p[1] receive
	 * components, and only u_p[0] gets a background color.
	 */
	public static JPanel u_p[]=new JPanel[4];
	/**
	 * Assigned in the constructor, not here, so it is null until an Under has been built.
	 */
	static Label label_shikou;//試行

	public static Label label_best_fit=new Label("               \ufffd\uff7d@");
	public static Label label_best_vector=new Label("		vector");
	public static Label label_G=new Label(" Gen.");//世代
	public static Label label_hyouka=new Label(" Eva.");//評価値
	public static Label label_T=new Label(" T");//温度
	/**
	 * The text takes P.Max_KAZOKU and P.init_DALVARIX_MAX once, when the class loads; later
	 * changes to P do not update these labels.
	 */
	public static Label label_kazoku=new Label("Family (max:"+P.Max_KAZOKU+")");//家族数Nc
	public static Label label_dalvarix=new Label("Pop(max:"+P.init_DALVARIX_MAX+")");//種の大きさNp
	public static Label label_E=new Label(" E");//エネルギー
	public static Label label_CR=new Label(" CR");//コントロールパラメーター
	public static Label label_S=new Label("S");//ステップサイズ幅
	public static Label label_G_MAX=new Label("G_MAX");//世代
	public static Label label_H_MAX=new Label("E_MAX");//評価値

	public static JTextField text_hyouka =new JTextField("0",7);//評価値表示
	public static JTextField text_shikou_now=new JTextField("0",3);//いま何回目か
	public static JTextField text_G=new JTextField("0",6);
	/**
	 * These fields start with the P values read at class load; typing in them does not change P
	 * within this class.
	 */
	public static JTextField text_max_H=new JTextField(""+P.H_max,7);

	public static JTextField text_T =new JTextField("0",5);
	public static JTextField text_E =new JTextField("0",5);
	public static JTextField text_dalvarix=new JTextField(""+P.DALVARIX_MAX,6);
	public static JTextField text_kazoku=new JTextField(""+P.init_KAZOKU_MAX,6);
	public static JTextField text_SP=new JTextField(""+P.SP,5);
	public static JTextField text_CR=new JTextField(""+P.CR,5);
	public static JTextField text_S=new JTextField(""+P.S,5);
	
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
	 * radio1_exp and radio1_rand start selected, so each button group begins with one choice made.
	 */
	public static JRadioButton radio1_exp=new JRadioButton("exp",true);
	public static JRadioButton radio_bin=new JRadioButton("bin");
	public static JRadioButton radio1_rand=new JRadioButton("rand",true);
	public static JRadioButton radio_c_to_bet  =new JRadioButton("c_to_best");
	public static JRadioButton radio_prop  =new JRadioButton("Mirror_J");
	public static JRadioButton radio_U_bin=new JRadioButton("U_bin");	
	public static JRadioButton radio_adap=new JRadioButton("adap");
	public static JRadioButton radio_flat=new JRadioButton("flat_exp");
	public static JRadioButton radio_flat_bin=new JRadioButton("flat_bin");	
	public static JRadioButton radio3=new JRadioButton("exp1");
	public static JRadioButton radio4=new JRadioButton("exp2");
	/**
	 * Selecting exp, bin or Mirror_J deselects the other two; the remaining radio buttons belong
	 * to neither group.
	 */
	static ButtonGroup group1=new ButtonGroup();//各種改良グループ
	static ButtonGroup group2=new ButtonGroup();//集団の進化グループ
	
	public Under(){
		//動作クラスの中で使用する改良式の宣言を選択するラジオボタン
		radio1_exp.setBorderPainted(true); 
		//印のある領域の外周を塗りつぶします
		radio1_exp.setMargin(new Insets(10, 10, 10, 10)); 
		//上下左右の四辺の余白を設定
		radio_bin.setBorderPainted(true); 
		//印のある領域の外周を塗りつぶします
		radio_bin.setMargin(new Insets(10, 10, 10, 10)); 
		//上下左右の四辺の余白を設定
		radio_prop.setBorderPainted(true); 
		//印のある領域の外周を塗りつぶします
		radio_prop.setMargin(new Insets(10, 10, 10, 10)); 
		//上下左右の四辺の余白を設定
		label_shikou=new Label("Trial");//いま何回目か

		// New panels are made on each call, and the adds below go into these new panels.
		for(int i=0;i<4;i++){
			u_p[i]=new JPanel();//インスタンス化
		}

		text_dalvarix.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_kazoku.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_H.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_T.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_G.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_hyouka.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_E.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_CR.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_S.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_max_G.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_shikou_now.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		text_SP.setFont(new Font("MS UI Gothic",Font.BOLD,15));
	
		label_G.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_hyouka.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_kazoku.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_dalvarix.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_G_MAX.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_best_fit.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_shikou.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_S.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_CR.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		label_best_fit.setForeground(Color.blue);
		label_H_MAX.setFont(new Font("MS UI Gothic",Font.BOLD,15));
		// Only the text color is grayed; button_color changes backgrounds and never touches these
		// two buttons.
		button_trial.setForeground(new Color(128,128,128));
		button_mutant.setForeground(new Color(128,128,128));

		text_G.setBorder(new TitledBorder("Gen."));
		text_hyouka.setBorder(new TitledBorder("Eva."));
		text_shikou_now.setBorder(new TitledBorder("Trial"));
		text_max_G.setBorder(new TitledBorder("MAX_G"));
		text_max_H.setBorder(new TitledBorder("MAX_E"));
		text_dalvarix.setBorder(new TitledBorder("Np"));
		text_S.setBorder(new TitledBorder("SF"));
		text_CR.setBorder(new TitledBorder("CR"));
		text_kazoku.setBorder(new TitledBorder("Nc"));
		text_SP.setBorder(new TitledBorder("SP"));

		u_p[0].setBackground(new Color(125,141,203));//背景色
	
		group1.add(radio1_exp);
		group1.add(radio_bin);
		group1.add(radio_prop);

		group2.add(radio1_rand);
		group2.add(radio_c_to_bet);
	
		// JPanel's default FlowLayout shows components in the order they are added, so this order
		// is the on-screen order.
		u_p[0].add(button_start);
		u_p[0].add(button_reset1);
		u_p[0].add(button_reset2);
		u_p[0].add(button_stop);
		u_p[0].add(button_termination);
		u_p[0].add(button_trial);
		u_p[0].add(button_mutant);
	
		u_p[1].add(text_max_G);
		u_p[1].add(text_max_H);

		u_p[1].add(text_dalvarix);
		u_p[1].add(text_S);
		u_p[1].add(text_CR);

		// Of group1, only exp and bin are placed on a panel by this constructor.
		u_p[1].add(radio1_exp);
		u_p[1].add(radio_bin);

	}
	
	//実行状態に応じてボタンの色をつけるメソッド
	public static void button_color(){
		//各実行ボタンの色の変化
		int red1=135;	int green1=206;		int blue1=235;
		// The first triple (135,206,235) marks reset, stop and end buttons as available; the
		// second (188,113,238) marks Run as available.
		int red2=188;	int green2=113;		int blue2=238;		

		// State 1 recolors only Run and leaves every other button as it was.
		if(P.exe_ok==1){
			button_start.setBackground(new Color(red2,green2,blue2));
			}
			
		// In state 0, Run turns violet only when P.reset_ok is nonzero: reset_ok=1 gives violet,
		// reset_ok=0 gives gray. Any exe_ok other than 0, 1 or 2 leaves all colors unchanged.
		if(P.exe_ok==0){//せっとが押されたとき
			button_reset1.setBackground(new Color(red1,green1,blue1));	
			button_reset2.setBackground(new Color(red1,green1,blue1));
			button_stop.setBackground(Color.gray);	
			button_termination.setBackground(Color.gray);							
			if(P.reset_ok==0){//Strat,termination,stopが動いてないとき
				button_start.setBackground(Color.gray);
			}else{
				button_start.setBackground(new Color(red2,green2,blue2));
			}
		}
		// In state 2, reset and Run are grayed and Stop turns blue; End turns blue first and is
		// then overwritten below.
		if(P.exe_ok==2){//startが押されたとき
			button_reset1.setBackground(Color.gray);
			button_reset2.setBackground(Color.gray);
			button_start.setBackground(Color.gray);
			button_termination.setBackground(new Color(red1,green1,blue1));

			// Runs after End was set blue, so P.stop being true leaves End gray; swapping the
			// order would leave End blue.
			if(P.stop==true){
				button_termination.setBackground(Color.gray);
			}
			button_stop.setBackground(new Color(red1,green1,blue1));
		}
	}

	
}
