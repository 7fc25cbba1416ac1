/*
 * Runs batches of differential evolution experiments from a Swing window. The constructor copies
 * the static defaults into the shared class P, builds the panels from Under and Upper, and
 * registers this frame as listener for their buttons, the scrollbar and the file checkbox. Start
 * launches a Count2 thread that loops over tests and trials. Each trial reads the fields, resets
 * the population on the event thread through push_reset, adjusts the parameters and runs a Count
 * thread. Count steps the model chosen by P.Model_NO once per generation and calls Reprint on the
 * event thread after each step. Both threads coordinate only through static fields of P (G,
 * exe_ok, find, H_COUNT, stop), and P.exe_ok gates the start button.
 */
package main;

import draw.Draw_R;

import file.File1;

import function.Func_R;

import in.Ind_view;
import in.Result;
import in.Under;
import in.Upper;
import in.log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.SwingUtilities;

import para.P;

import rde.Con_DE;
import rde.Discrete_DE;
import rde.MGG_TB_DE;
import rde.NEW_MGG_TB_DE;

/**
 * The frame is its own listener for every control it wires up. The static fields below are
 * defaults that the constructor copies into P and that get_bottun_info later overwrites.
 */
public class Main_R_AUTO3 extends JFrame implements ActionListener,ItemListener,AdjustmentListener{

    //■■■グローバル変数■■■
	public int Ob=80;
	/**
	 * Is not read anywhere in this class.
	 */
	public int auto=0;
	/**
	 * Count2 checks this after each trial and, while it is true, waits on its own monitor.
	 */
	public static boolean stop2=false;
	/**
	 * Number of trials per test, overwritten from text_auto by get_bottun_info.
	 */
	public static int AUTO_count=20;
	/**
	 * Number of tests in a batch, overwritten from text_auto2. Test RR scales the per-test
	 * increments in the c_ fields by RR.
	 */
	public static int AUTO_count2=1;
	public static double  yoko_inter=0.1;//横軸間隔
	public static int    G_MAX_R  =1000000;
	public static int    H_max_R  =2000000;
	public static int    DALVARIX_MAX_R =50;
	public static double S_R    =0.7;    
	public static double CR_R    =0.95; 

	public static int    init_KAZOKU_MAX_R=20;   
    JPanel UNDER=new JPanel();
    JPanel UPPER =new JPanel();
    JPanel[] under_p=new JPanel[4];

	
 
    public static JButton button_anime=new JButton("描写on/off");

    /**
     * Holds one label per dimension, later set by Reprint to each vector component. It takes its
     * length from Ob, which is declared above it, so Ob is already 80 when this initializer runs.
     */
    Label[]  Gbest_L=new Label[Ob];
    /**
     * Holds the Count thread that runs the current trial. The stop and termination buttons act on
     * it.
     */
    Count thread = null;//カウント実行
    /**
     * Holds the batch thread. While it is alive, reset is refused and slider moves do not reread
     * the fields.
     */
    Count2 thread2 = null;//カウント実行
    Label label_func=new Label("function");
    Label label_bairitsu=new Label("Ｘ200");
    Label label_auto=new Label("AUTO");
    JTextField text_auto2=new JTextField(AUTO_count2+"",3);
    JTextField text_auto=new JTextField(AUTO_count+"",4);

    JTextField c_S=new JTextField("0",4);
    JTextField c_R=new JTextField("0",4);
    JTextField c_Pop=new JTextField("0",5);
    JTextField c_Fam=new JTextField("0",5);
    JRadioButton radio_e1 = new JRadioButton("通常", true);
    JRadioButton radio_e2 = new JRadioButton("確率");
    JRadioButton radio_m1 = new JRadioButton("作り直し", true);
    JRadioButton radio_m2 = new JRadioButton("端");
    ButtonGroup group2 = new ButtonGroup();
    ButtonGroup group3 = new ButtonGroup();
   
    /**
     * The slider runs from 1 to 200 with extent 0. Its value becomes P.bairitsu and multiplies the
     * base magnitude.
     */
    JScrollBar sb=new JScrollBar(JScrollBar.HORIZONTAL,1,0,1,200);
    
    static NumberFormat nf = NumberFormat.getInstance();
    static NumberFormat nf2 =NumberFormat.getInstance();
    
    static DecimalFormat f=new DecimalFormat("00.00000");
    static DecimalFormat f2=new DecimalFormat("00.00000");
    
    /**
     * There is one static instance per model family, reused across all trials. Only de's setup
     * methods are called on reset; the other instances are used just for stepping.
     */
    static  Discrete_DE de=new Discrete_DE();
    static   Con_DE con_de=new Con_DE();
    static   MGG_TB_DE mgg_de=new MGG_TB_DE();
    static   NEW_MGG_TB_DE mgg_de2=new  NEW_MGG_TB_DE();

    static  Color color1=new   Color(250,250,250);
    static  Color color2=new   Color(190,250,240);
 
    
    //コンストラクタ
    Main_R_AUTO3(){

    	// Defaults are copied into P before make_dalvarix_R, the panels and the first population read
    	// them.
    	P.Ob=Ob;
    	P.PROBLEM_NO=1;
    	P.G_MAX =G_MAX_R;
    	P.H_max  =H_max_R;
    	P.DALVARIX_MAX =DALVARIX_MAX_R;
    	P.S    =S_R    ;    
    	P.CR    =CR_R   ;
    	P.init_KAZOKU_MAX=init_KAZOKU_MAX_R;   //最初の家族数
    	
	 	 //パネルクラスの初期化
		 new Under();
		 new Upper();
		 new log();

	for(int i=0;i<Ob;i++)Gbest_L[i]=new Label("           ."+i);
		
	// Called after the defaults above are in P, so the best and worst individuals it prepares
	// match those sizes.
	P.make_dalvarix_R();
    	for(int i=0;i<Ob;i++) Gbest_L[i].setFont(new Font("MS UI Gothic", Font.BOLD,15));
    	label_auto.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        text_auto.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        text_auto2.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        label_func.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        label_bairitsu.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        radio_e1.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        radio_e2.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        radio_m1.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        radio_m2.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        c_S.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        c_R.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        c_Pop.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        c_Fam.setFont(new Font("MS UI Gothic", Font.BOLD,15));
        
    	radio_e1.setForeground(new Color(68, 39, 209));
    	radio_e2.setForeground(new Color(68, 39, 209));
 
    	sb.setPreferredSize(new Dimension(100,17));

    	c_S.setBorder(new TitledBorder("S調整"));
    	c_R.setBorder(new TitledBorder("CR調整"));
    	c_Pop.setBorder(new TitledBorder("個体調整"));
    	c_Fam.setBorder(new TitledBorder("家族調整"));
    	
    	
    	 //ボタンリスナ  
    	    Under.button_start.addActionListener(this);
    	    // The start, reset, stop, termination, trial and mutant buttons all route to
    	    // actionPerformed, which tells them apart by event source.
    	    Under.button_reset1.addActionListener(this);
			Under.button_reset2.addActionListener(this);
    	    Under.button_stop.addActionListener(this);
			Under.button_termination.addActionListener(this);
			Under.button_trial.addActionListener(this);
			Under.button_mutant.addActionListener(this);
			button_anime.addActionListener(this);
			sb.addAdjustmentListener(this);
			Upper.file_check.addItemListener(this);
    		
			group2.add(radio_e1);
			group2.add(radio_e2);
			group3.add(radio_m1);
			group3.add(radio_m2);
			
	
     // JFrame forwards setLayout and add to its content pane. The second "North" add replaces the
     // first, and adding upper_p[0] to UPPER below moves it there, since a component has one
     // parent.
     setLayout(new BorderLayout());		 
     add("South",UNDER);
     add("North",Upper.upper_p[0]);
     add("North",UPPER);
     
     UPPER.setLayout(new GridLayout(2,1));
     UPPER.add(Upper.upper_p[0]);//横軸　選択表示
     UPPER.add(Upper.upper_p[1]);//上パネル
	 Upper.upper_p[1].add(label_func);
	 Upper.upper_p[1].add(P.combo_pro);
	 Upper.upper_p[1].add(radio_e1);
	 Upper.upper_p[1].add(radio_e2);
	 Upper.upper_p[1].add(radio_m1);
	 Upper.upper_p[1].add(radio_m2);
	 
         Upper.upper_p[1].add(button_anime);	 
         Upper.upper_p[1].add(text_auto2);
	 Upper.upper_p[1].add(label_auto);
	 Upper.upper_p[1].add(text_auto);
	 Upper.upper_p[1].add(sb);
 	 Upper.upper_p[1].add(label_bairitsu);
 	 button_anime.setBackground(color2);

 	 Under.u_p[2].add(c_S);
 	 Under.u_p[2].add(c_R);
 	 Under.u_p[2].add(c_Pop);
 	 Under.u_p[2].add(c_Fam);

	 UNDER.setLayout(new GridLayout(3,1));
	 UNDER.add(Under.u_p[0]);
	 UNDER.add(Under.u_p[1]);
	 UNDER.add(Under.u_p[2]);
	 
	 //タイトル
	 this.setTitle("sde3: R_DE_AUTO3 Nd="+P.Ob);
	 Upper.upper_p[1].setBackground(new Color(43,151,143));
	 // Added without a constraint, the drawing panel takes the BorderLayout centre between UPPER
	 // and UNDER.
	 Draw_R panel=new Draw_R();//新パネルを構築
	 Container contentPane = getContentPane();
	 contentPane.add(panel);	// パネルをフレームに追加
	 pack();

	 // Builds and scores a first population so the display has data before any reset.
	 de.init_pop();
	 de.fit_cal();
	 de.max_dalvarix_set();
	 de.worst_dalvarix_set();

     }
    
    public static void main(String args[]) {

    	// Draw_R lays out the 80 dimension columns with this interval.
    	Draw_R.yoko_interval=yoko_inter;
    	// Runs before the constructor, which places P.combo_pro on the upper panel.
    	P.combo_set(0);
    	
    	Main_R_AUTO3 frame=new Main_R_AUTO3();
    	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);// ウィンドウの閉じるボタンの処理
    	frame.setVisible(true);	// ウィンドウを可視化する
    	Under.button_color();
    }//main() end
    
    
    /**
     * Clears the run counters before a new trial. The g_c levels of the best and worst individuals
     * restart at 1.
     */
    static  void init() {

    	if(P.FILE_ON==1)File1.file_clear();
    	  P.max_dalvarix_R.g_c=1;
    	  P.worst_dalvarix_R.g_c=1; 	
		 P.total_G=0;
		 P.find_G=-1;
		 P.G=0;
		 P.irekae_count=0;
		 P.find=0;
	     P.hikaku_count=0;
	     P.H_COUNT=0;
    }
    

	//スクロールバーのイベントリスナ
    public void adjustmentValueChanged(final AdjustmentEvent e) {
    	
    	  // The slider value scales the base magnitude from Func_R. For example, a base M with
    	  // value 5 gives mag = 5·M and the label "Ｘ5".
    	  JScrollBar sb=(JScrollBar)e.getSource();
          
    	  double M=Func_R.get_mag();
    	  P.bairitsu=sb.getValue();
          P.mag   =M*sb.getValue();

          label_bairitsu.setText("Ｘ"+P.bairitsu);
          // During a batch the fields are left unread, so the trials keep their parameters.
          if(thread2==null||!thread2.isAlive())get_bottun_info();
          repaint();
          Ind_view.canvas.repaint();
    }
    
    //チェックボックスの値を変更
    public void itemStateChanged(ItemEvent e) {
			// Flips FILE_ON. A value of 1 becomes 0 and any other value becomes 1.
			if(e.getSource().equals(Upper.file_check)){
		        if(P.FILE_ON==1) P.FILE_ON=0;
		        else        P.FILE_ON=1;
			}

    }

    //アクションリスナ
    public void actionPerformed(ActionEvent ae){

	// Pause and termination act only mid-run, that is when G is neither 0 nor G_MAX. Count resets
	// G to 0 when it breaks early.
	if(ae.getSource().equals(Under.button_stop))//一時停止
        	if(P.G_MAX != P.G && P.G!=0)thread.setStop();

	if(ae.getSource().equals(Under.button_termination))//強制終了
    	if(P.G_MAX != P.G && P.G!=0)thread.termination();

    	
	// The colour reflects the new state: color1 when animation is being turned off, color2 when it
	// is turned on.
	if(ae.getSource().equals(button_anime)){//アニメ表示　false/true
    		if(P.ANIME){//trueのとき
    		   button_anime.setBackground(color1);
    		}else{
    		   button_anime.setBackground(color2);
    		}
    	     	P.ANIME=!P.ANIME;
	}

	if(ae.getSource().equals(Under.button_reset1)){//reset
		// Reset is allowed only when idle, with no batch (Count2) alive, as G is also 0 in a
		// trial's first generation. reset1 sets Switch to -1, and reset2 advances it by one.
		if((P.G_MAX == P.G || P.G==0)&&(thread2==null||!thread2.isAlive())){
				// The two reset buttons differ only in how they change P.Switch. Both then rebuild
				// through push_reset.
				P.Switch=-1;
                push_reset();
		}
	}
    	
	if(ae.getSource().equals(Under.button_reset2)){//reset
		if((P.G_MAX == P.G || P.G==0)&&(thread2==null||!thread2.isAlive())){
                       P.Switch++;
                       push_reset();
		}
    	}
    	
	//開始ボタンを押す
 	if(ae.getSource().equals(Under.button_start)){

 		// push_reset sets exe_ok to 1, and clearing it here blocks a second start until another
 		// reset. Count2 then performs its own reset per trial.
 		if(P.exe_ok == 1){
             if(P.FILE_ON==1)File1.file_clear();

              thread2 = new Count2();
              thread2.start();//スレッド開始

              P.exe_ok=0;
	    }    
    	}
 	
 	
 	if(ae.getSource().equals(Under.button_trial)){
		 // Toggles the trial view. Grey text marks it off, then a repaint applies it.
		 P.TRIAL_VIEW=!P.TRIAL_VIEW;
		 if(P.TRIAL_VIEW){
	    	 Under.button_trial.setForeground(Color.BLACK);	    
 		 }else{
			Under.button_trial.setForeground(Color.gray);
  		 }
		 repaint();
	 }
 	if(ae.getSource().equals(Under.button_mutant)){
		 // Toggles the mutant view in the same way as the trial button.
		 P.MUTANT_VIEW=!P.MUTANT_VIEW;
		 if(P.MUTANT_VIEW){
	    	 Under.button_mutant.setForeground(Color.BLACK);	    
 		 }else{
			Under.button_mutant.setForeground(Color.gray);
  		 }
		 repaint();
	 }
	
    }//actionPerformed end
    
    //リセット処理
    public void push_reset(){
		 // Fields are read first so the new population uses the current sizes and model.
		 // Func_R.range_set runs before init_pop so the individuals are drawn in the new range.
		 get_bottun_info();
		 
		 P.exe=1;
		 P.reset_ok=1;
		 P.exe_ok=1;
		 P.total_reduce=0;
		 P.irekae_count=0;
		 Under.label_best_fit.setForeground(Color.black);
		 P.find=0;
		Result.text_find_eval.setText("");
		Result.text_find_gen.setText("");
		Under.label_best_fit.setText("");
		Under.text_G.setText("");
		 init();
		 if(P.FILE_ON==1)File1.file_clear();

		 Func_R.range_set();
		 de.init_pop();
		 de.fit_cal();
		 de.max_dalvarix_set();
		 de.worst_dalvarix_set();
		 
		 repaint();//再描写
		 Reprint();		 
		 Ind_view.canvas.repaint();
		 Under.button_color();
    }
    
    
    /**
     * Writes the header of a log line without a newline. The line is finished either by Reprint's
     * find entry or by Count's end of run.
     */
    public void textarea_print(){
		log.textArea.setForeground(Color.BLACK);
		log.textArea.append("■テスト"+P.TEST+", 試行"+P.SHIKOU);
		log.textArea.append(","+P.combo_pro.getSelectedItem()+", Nd "+Ob+",");
		log.textArea.append(Upper.combo_model.getSelectedItem()+", ");
		log.textArea.append(", 個体数:"+nf.format(P.DALVARIX_MAX ));	
		log.textArea.append(",家族数:"+nf.format(P.KAZOKU_MAX ));	
		log.textArea.append(", S:"+nf.format(P.S   ));	
		log.textArea.append(", CR:"+nf.format(P.CR  )+", ");	
    }    
    
    public void get_bottun_info(){
    	// Integer.valueOf and Double.valueOf throw NumberFormatException on empty or non-numeric
    	// text, so every field below must hold a number.
    	AUTO_count=Integer.valueOf(text_auto.getText());
    	AUTO_count2=Integer.valueOf(text_auto2.getText());

    	P.CR    =Double.valueOf(Under.text_CR.getText());    
    	P.S    =Double.valueOf(Under.text_S.getText());    
    	
    	P.G_MAX =Integer.valueOf(Under.text_max_G.getText());    
    	P.H_max  =Integer.valueOf(Under.text_max_H.getText());    
    	
    	
    	P.DALVARIX_MAX =Integer.valueOf(Under.text_dalvarix.getText());    
    	P.KAZOKU_MAX=Integer.valueOf(Under.text_kazoku.getText());
    	
    	P.Func_no=P.combo_pro.getSelectedIndex();
    	P.Model_NO=Upper.combo_model.getSelectedIndex();

    	// Only models 1 and 2 set T_no, B_no and D_no. Every other model keeps whatever values
    	// were set last.
    	if(P.Model_NO ==1){
    	  	 P.T_no=1;
   		     P.B_no=0;
   		     P.D_no=0;
    	}
		if(P.Model_NO ==2){
    	  	 P.T_no=2;
  		     P.B_no=1;
  		     P.D_no=1;
		}
				
	   	   P.END=Upper.combo_end.getSelectedIndex();

	   	   // The radios are checked in order, so if several were selected the last one would win.
	   	   // If none is selected, C_flag keeps its previous value.
	   	   if(Under.radio1_exp.isSelected())P.C_flag=0;
	   	   if(Under.radio_bin .isSelected())P.C_flag=1;
	   	   if(Under.radio_prop .isSelected())P.C_flag=2;
	   	   if(Under.radio_U_bin.isSelected())P.C_flag=3;   
	   	   if(Under.radio_adap .isSelected())P.C_flag=4;
	   	   if(Under.radio_flat.isSelected())P.C_flag=5;
	   	   if(Under.radio_flat_bin.isSelected())P.C_flag=6;
	   	   
	   	   
	   	   
	   	   
	   	   if(radio_e1.isSelected())P.S_NO=0; 
	   	   if(radio_e2.isSelected())P.S_NO=1;
	   	   if(radio_m1.isSelected())P.MU_NO=0; 
	   	   if(radio_m2.isSelected())P.MU_NO=1;

    		    
    	
    }
      
    
    public void Reprint(){
	  	// df2 shows the best fitness with up to ten decimals; df shows the other statistics with
	  	// two.
	  	DecimalFormat df2=new DecimalFormat();
        df2.applyLocalizedPattern("#########.##########"); 
        DecimalFormat df=new DecimalFormat();
        df.applyLocalizedPattern("#########.##"); 
			 Result.get_value_R();
       	Result.text_ave_fit.setText("" +df.format(P.ave_fit));	
       	Result.text_fit_bunsan.setText("" +df.format(P.bunsan ));	
       	Result.text_LV_bunsan.setText("" +df.format(P.bunsan_g_c ));	       	
       	Result.text_ave_LV.setText("" +df.format(P.ave_evo_lv));	
			Under.text_shikou_now.setText("" +P.SHIKOU);	   
     	
     	    if(P.ANIME==false){	
     	    	   // With animation off, the generation and evaluation counters refresh only on
     	    	   // multiples of 1000. For example, G = 2000 updates them and G = 2001 does not.
     	    	   if(P.G%1000==0){	
     		           Under.text_G.setText("" +nf.format(P.G));
     		           Under.text_hyouka.setText("" +P.H_COUNT);
     		        }
     	    }else{
     	    	Under.text_G.setText("" +nf.format(P.G));
      		    Under.text_hyouka.setText("" +P.H_COUNT);
     	    }
     	    
     	    // A solution counts as found only while a run is active (exe_ok == 2) and the fitness
     	    // of P.worst_dalvarix_R is within delta_kotae of KOTAE. P.find makes the log and file
     	    // entry happen once per run.
     	    if((P.exe_ok==2) && (Math.abs(P.KOTAE-P.worst_dalvarix_R.fitness)<=P.delta_kotae)){
     	    	// Red marks a hit. The block below runs only on the first hit, because find is set
     	    	// to 1 afterwards.
     	    	Under.label_best_fit.setForeground(Color.red);
     	    	if( P.find==0){
     	    		P.find_G=P.G;
     	    		System.out.print("発見G:"+P.find_G);
     	    		System.out.println("評価回数:"+P.H_COUNT);
     	    		
			    	Result.text_find_gen.setForeground(Color.red);
			    	Result.text_find_gen.setText(P.find_G+"");
	             	 log.textArea.append("G:"+P.find_G+" "); 
	             	 log.textArea.append("評価回数:"+P.H_COUNT);
	             	 // The evolution rate is a double division of replacements by comparisons. For
	             	 // example, 300 of 1200 gives 0.25.
	             	 log.textArea.append(", 進化率:"+nf.format((double)P.irekae_count/P.hikaku_count));
	             	 log.textArea.append(", 総進化LV:"+P.irekae_count); //総進化回数	
	             	log.textArea.append(", 進化LV分散:"+ df.format(P.bunsan_g_c));
	             	log.textArea.append(", fit分散:"+ df.format(P.bunsan));
	             	 log.textArea.append(", ave_LV:"+df.format(P.ave_evo_lv));	
	             	 log.textArea.append(", max_LV:"+P.max_dalvarix_R.g_c); //最遅LV	
	             	 log.textArea.append(", min_LV:"+P.worst_dalvarix_R.g_c); //最早LV	

	             	 // Each C_flag value maps to the short crossover name set by get_bottun_info.
	             	 if(P.C_flag==0) log.textArea.append(", exp");	
	             	 if(P.C_flag==1) log.textArea.append(", bin");	
	             	 if(P.C_flag==2) log.textArea.append(", U_exp");	
	             	 if(P.C_flag==3) log.textArea.append(", U_bin");	
	             	 if(P.C_flag==4) log.textArea.append(", adap");	
	             	 if(P.C_flag==5) log.textArea.append(", flat_exp");	
	             	 if(P.C_flag==6) log.textArea.append(", flat_bin");	

	             	 log.textArea.append("\n");	
             	  	 File1.file_log_find();

             	     // find_G is rewritten after file_log_find has recorded it. For model 0 it
             	     // becomes (G+1) × DALVARIX_MAX. For example, G = 9 and DALVARIX_MAX = 50 give 500.
             	     if (P.Model_NO==0) P.find_G=(P.G+1)*P.DALVARIX_MAX;
             	     if (P.Model_NO==1) P.find_G=P.G+1;
             	     if (P.Model_NO==2) P.find_G=P.total_G;
             	     if (P.Model_NO==3) P.find_G=P.total_G;
             	     	
			    	Result.text_find_eval.setForeground(Color.red);
			    	Result.text_find_eval.setText(P.H_COUNT+"");	       
			   }
			   // Set on every hit, so later generations of the same run skip the logging block.
			   P.find=1;
     	    }else{
     	    	Under.label_best_fit.setForeground(Color.blue);
     	    }
    
		    // Shows the fitness and the vector of worst_dalvarix_R, the same individual the found
		    // test above uses.
		    Under.label_best_fit.setText("" +df2.format(P.worst_dalvarix_R.fitness));	
     	    for(int i=0;i<Ob;i++){
                   Gbest_L[i].setText("" +df.format(P.worst_dalvarix_R.vector[i]));	        	
        	}
    	 
    }

    
//カウント用 ■■■■■■■■■■■■■■■■■■■■■■■■
class Count2 extends Thread{

 	   /**
 	    * Tests and trials are numbered from 1 in P.TEST and P.SHIKOU. Within each test the c_
 	    * increments are scaled by RR, so the first test runs with the field values unchanged.
 	    */
 	   public void run(){
 		  for(int RR=0;RR<AUTO_count2;RR++){
 			  P.TEST=RR+1;
 			  for(int R=0;R<AUTO_count;R++){
 				  P.SHIKOU=R+1;
 					System.out.println(this.getName()+" : "+RR+", "+R);
 				Under.button_color();
 					
			    	get_bottun_info();
				    P.DALVARIX_MAX+=10*  P.TEST;
					 P.reset_ok=0;
					 try{
					 	// push_reset updates Swing components, so it runs on the event thread.
					 	// invokeAndWait blocks this thread until the reset finishes, so the
					 	// adjustments below apply to the freshly read values.
					 	SwingUtilities.invokeAndWait(new Runnable(){
					 		public void run() {push_reset();}
					 	});
					 }catch(Exception e){
					 	e.printStackTrace();
					 }
					 // The adjustments happen after push_reset because its get_bottun_info rereads
					 // the fields. For example, CR 0.9 with c_R 0.05 in test 3 (RR = 2) gives 1.0.
					 P.CR+=Double.valueOf(c_R.getText())*RR;
					 P.S+=Double.valueOf(c_S.getText())*RR;
					 P.DALVARIX_MAX+=Integer.valueOf(c_Pop.getText())*RR;
					 P.KAZOKU_MAX+=Integer.valueOf(c_Fam.getText())*RR;
	
					 	 // The population is rebuilt after the adjustments because push_reset
					 	 // built it with the unadjusted DALVARIX_MAX and KAZOKU_MAX.
					 	 de.init_pop();
						 de.init_pop();
						 de.fit_cal();
						 de.max_dalvarix_set();
					 	  de.worst_dalvarix_set();
					 

			         // Each trial gets a new Count, and this loop spins until it ends, so trials
			         // run strictly one after another. The thread field is replaced so the stop
			         // buttons reach the current trial.
			         thread = new Count();
			         thread.start();//スレッド開始
 					 
 					while(thread.isAlive()){}
				    
					
					 // A 200 ms gap separates trials. When stop2 is set, the batch waits on its
					 // own monitor.
					 try{
 		    		    	 Thread.sleep(200);
 		    		    	   synchronized(this){  if(stop2)wait();}
 		    		    	}catch(InterruptedException e){e.printStackTrace();}
 		    		      
 		    	 
 					 
 			  }
 		  }
 	   }

   	  /**
   	   * Toggles the shared P.stop and notifies waiters on this Count2 object's monitor. The button
   	   * text shows the action the next press will take.
   	   */
   	  public synchronized void setStop(){
   		    P.stop= !P.stop;
   	         if(!P.stop){
   	         	 notify();
   	        	Under.button_stop.setText("一時停止");   
   	         }else{
   	        	Under.button_stop.setText("　再開　"); 
   	        	
   	         }
   	  }

  	  public void stopRun(){
  		    P.stop=true;
  	  }

  	  /**
  	   * Only flags termination for an active, unpaused run. Count reads the flag after each
  	   * generation.
  	   */
  	  public void termination(){
  	  	if(P.exe_ok == 2 && P.stop==false) P.f_termination=true;
  	  }
 	
}

//カウント用 ■■■■■■■■■■■■■■■■■■■■■■■■
class Count extends Thread{
	  
    	  /**
    	   * Count's run waits on this same object while P.stop is true, so this notify is what
    	   * resumes it.
    	   */
    	  public synchronized void setStop(){
    		    P.stop= !P.stop;
    	         if(!P.stop){
    	         	 notify();
    	        	Under.button_stop.setText("一時停止");   
    	         }else{
    	        	Under.button_stop.setText("　再開　"); 
    	         }
    	  }

    	  public void stopRun(){
    		    P.stop=true;
    	  }

    	  /**
    	   * Sets the flag only for an active run (exe_ok 2) that is not paused.
    	   */
    	  public void termination(){
    	  	if(P.exe_ok == 2 && P.stop==false) P.f_termination=true;
    	  }
    	  
   	 
	      public void run(){
	       int s_time;
	 	   // The speed field gives the delay in milliseconds between generations and is read once
	 	   // per trial.
	 	   s_time=Integer.valueOf(Upper.text_speed.getText()).intValue();  	  
	 	   // Clears any termination request left from the previous trial.
	 	   P.f_termination=false;
	 	   
	 	   
	 	   System.out.println("■テスト"+P.TEST+", 試行"+P.SHIKOU);

	 	   
	       System.out.println("** running ***** ");
	       
	        textarea_print(); 
	 	    File1.file_log();
	 	   
	 	    repaint();//再描写


	        P.G=0;
   //_|￣|○算出開始_|￣|○-------> begin
     	while(P.G < P.G_MAX){
     		
    	  	  // exe_ok 2 marks a running trial. Reprint's hit test and termination both require
    	  	  // it.
    	  	  P.exe_ok=2;
    	  	  Under.button_color();

 		     try{
				    	 Thread.sleep(s_time);
				    	   // Checked after each sleep, so a pause takes effect between
				    	   // generations.
				    	   synchronized(this){  if(P.stop)wait();}
 		    	}catch(InterruptedException e){e.printStackTrace();}
 		     
		    // Models 2 and 3 make the same call, and a Model_NO above 6 steps nothing in the
		    // generation.
		    if (P.Model_NO ==0) de.main_discrete();//離散型DE
		    if (P.Model_NO ==1) con_de.main_con(); //実数型コーシーDE
		    if (P.Model_NO ==2) mgg_de.main_MGG_TB(0);//MGG(2)TB-DE
		    if (P.Model_NO ==3) mgg_de.main_MGG_TB(0);//R-TB-DE
		    if (P.Model_NO ==4) mgg_de.main_MGG_TB(1);//R-MGG-DE
		    if (P.Model_NO ==5) mgg_de2.main_MGG_TB_NEW(0);//NEW-TB-DE
		    if (P.Model_NO ==6) mgg_de2.main_MGG_TB_NEW(1);//NEW-MGG-DE
	
 	     
 		     	if(P.ANIME){	
					 Ind_view.canvas.repaint();
 	                 repaint();
        		}
 		     	
//_|￣|○再描写
			    try{
			    	// Waits until the event thread has refreshed the labels, so each generation is
			    	// shown before the next one starts.
			    	SwingUtilities.invokeAndWait(new Runnable(){
			    		public void run() {Reprint();}
			    	});
			    }catch(Exception e){
			    	e.printStackTrace();
			    }
			      if(P.f_termination){ 
			    	   // Resetting G to 0 deactivates the stop and termination buttons and lets
			    	   // reset through.
			    	   P.G=0;//強制終了
			      	   break;
			      }
			      
			      // END 0 stops at the first hit and END 1 stops at the evaluation limit. The
			      // check below stops at H_max whatever END is.
			      if(P.END ==0){
	      	    	 if(P.find==1){   	     
		     		       P.G=0; 
		     		       break;
	             	}
	      	      }else
	      	      if(P.END ==1){
	      	    	 if(P.H_COUNT>=P.H_max){  
		     		       P.G=0; 
		     		       break;
	             	}
	      	      }
			      
				 if(P.H_COUNT>=P.H_max){  
		     		       P.G=0; 
		     		       break;
	             	}

 		     // G advances only after the stop checks. A run that completes all generations leaves
 		     // G equal to G_MAX, which reset also accepts.
 		     P.G++;
		}
    	 	 // Without a hit, the log line is finished here and the end of the run is written to
    	 	 // the file.
    	 	 if(P.find==0){
    	 		 log.textArea.append("\n");
    	 		File1.file_log_end();
    	 	  }
    				System.out.println("** end *****");

			// Clearing exe_ok keeps start disabled and stops Reprint from reporting hits until the
			// next reset.
			P.exe_ok=0;
		    Under.button_color();
			
  	} 
}
    
    
}
