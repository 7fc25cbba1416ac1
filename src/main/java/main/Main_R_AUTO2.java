/*
 * Builds a Swing window that sets up differential-evolution runs, starts batches of trials and
 * shows their progress. The constructor copies default settings into the shared static class P,
 * lays out the panels from Under and Upper, and builds a first population. A reset (push_reset)
 * reads the form into P, clears the counters and rebuilds the population. Start launches a Count2
 * thread, which runs AUTO_count trials one after another, each in a Count thread. Each Count steps
 * one generation at a time and has Reprint refresh the labels on the event thread. All state is
 * shared through P's static fields.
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import para.P;

import rde.Con_DE;
import rde.Discrete_DE;
import rde.MGG_TB_DE;
import rde.NEW_MGG_TB_DE;

//R_DE
public  class Main_R_AUTO2 extends JFrame implements ActionListener,ItemListener,AdjustmentListener
{
	/**
	 * Number of dimensions: it sizes Gbest_L, is copied into P.Ob and sets the rows of the label
	 * grid, one label per vector component.
	 */
	public int Ob = 20;
    public int auto = 0;
    public static boolean stop2 = false;
    /**
     * Number of trials a batch runs; get_bottun_info overwrites it from text_auto.
     */
    public static int  AUTO_count = 100;
    /**
     * These defaults are copied into P once, by the constructor; later values come from the form
     * fields through get_bottun_info.
     */
    public static int  G_MAX_R    = 3000000;
    public static int  H_max_R    = 35000000;
    public static int  DALVARIX_MAX_R = 150;
    public static double S_R      = 0.45, CR_R = 0.968;
    public static int  init_KAZOKU_MAX_R = 30;

    JPanel UNDER = new JPanel();
    JPanel UPPER = new JPanel();
    JPanel[] under_p = new JPanel[4];
    public static JButton button_anime = new JButton("描写on/off");
    /**
     * One label per dimension; Reprint fills them with worst_dalvarix_R's vector.
     */
    Label[] Gbest_L = new Label[Ob]; //world_best
    /**
     * thread runs one trial and thread2 runs the batch; both stay null until Start is pressed.
     */
    Count  thread = null;
    Count2 thread2 = null;
    Label label_func = new Label("function");
    Label label_bairitsu = new Label("Ｘ200");
    Label label_auto = new Label("AUTO");
    JTextField text_auto = new JTextField(AUTO_count + "", 4);
    /**
     * Static because main fills the items before the frame exists; the selected index becomes
     * P.Func_no.
     */
    static JComboBox combo_pro = new JComboBox();
    JRadioButton radio_e1 = new JRadioButton("通常", true);
    JRadioButton radio_e2 = new JRadioButton("確率");
    JRadioButton radio_m1 = new JRadioButton("作り直し", true);
    JRadioButton radio_m2 = new JRadioButton("端");
    ButtonGroup group2 = new ButtonGroup();
    ButtonGroup group3 = new ButtonGroup();
    /**
     * Zoom factor with values 1 to 200 (extent 0), starting at 1.
     */
    JScrollBar sb = new JScrollBar(JScrollBar.HORIZONTAL, 1, 0, 1, 200);
    /**
     * Default-locale formats: in an English locale 3000000 prints as 3,000,000 and a fraction
     * keeps at most three digits.
     */
    static NumberFormat nf = NumberFormat.getInstance();
    static NumberFormat nf2 = NumberFormat.getInstance();
    static DecimalFormat f = new DecimalFormat("00.00000");
    static DecimalFormat f2 = new DecimalFormat("00.00000");
    static Discrete_DE de = new  Discrete_DE();
    static Con_DE con_de = new  Con_DE();
    static MGG_TB_DE mgg_de = new MGG_TB_DE();
    static NEW_MGG_TB_DE mgg_de2 = new NEW_MGG_TB_DE();
    /**
     * After each toggle of the animation button, color2 marks animation on and color1 marks it
     * off.
     */
    static Color color1 = new Color(250, 250, 250);
    static Color color2 = new Color(190, 250, 240);
		public static Ind_view frame2;
	
    Main_R_AUTO2()
    {
    	// P is filled before any other setup, so the panels and population built below see these
    	// values.
    	P.Ob = Ob;
    	P.PROBLEM_NO = 1;
    	P.G_MAX      = G_MAX_R;
    	P.H_max      = H_max_R;
        P.DALVARIX_MAX = DALVARIX_MAX_R;
        P.S  = S_R;
        P.CR = CR_R;
        P.init_KAZOKU_MAX = init_KAZOKU_MAX_R;
    	
        // Under, Upper and log are constructed before any of their static panels, buttons or text
        // areas are used below.
        new Under();
        new Upper();
        new log();
        
        for (int i = 0; i < Ob; i++)
            Gbest_L[i] = new Label("           ." + i);
        P.make_dalvarix_R();

        for (int i = 0; i < Ob; i++)
            Gbest_L[i].setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        label_auto.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        text_auto.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        label_func.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        label_bairitsu.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_e1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_e2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_m1.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_m2.setFont(new Font("MS UI Gothic", Font.BOLD, 15));
        radio_e1.setForeground(new Color(68, 39, 209));
        radio_e2.setForeground(new Color(68, 39, 209));
        sb.setPreferredSize(new Dimension(100, 17));

        // This frame handles every button, the zoom bar and the file checkbox; actionPerformed
        // tells them apart by event source.
        Under.button_start.addActionListener(this);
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

        // The second NORTH add replaces the first in BorderLayout, and adding upper_p[0] to UPPER
        // moves it there, so NORTH holds UPPER with both upper rows.
        setLayout(new BorderLayout());
        add(BorderLayout.SOUTH, UNDER);
        add(BorderLayout.NORTH, Upper.upper_p[0]);
        add(BorderLayout.NORTH, UPPER);
        UPPER.setLayout(new GridLayout(2, 1));
        UPPER.add(Upper.upper_p[0]);
        UPPER.add(Upper.upper_p[1]);
        Upper.upper_p[1].add(label_func);
        Upper.upper_p[1].add(combo_pro);

        Upper.upper_p[1].add(radio_e1);
        Upper.upper_p[1].add(radio_e2);
        Upper.upper_p[1].add(radio_m1);
        Upper.upper_p[1].add(radio_m2);
        Upper.upper_p[1].add(button_anime);
        Upper.upper_p[1].add(label_auto);
        Upper.upper_p[1].add(text_auto);
        Upper.upper_p[1].add(sb);
        Upper.upper_p[1].add(label_bairitsu);
        // Ob / 10 rows of 10 columns: with Ob = 20 the 20 labels fill 2 rows of 10.
        Under.u_p[2].setLayout(new GridLayout(Ob / 10, 10));

        button_anime.setBackground(color2);
        for (int i = 0; i < Ob; i++)
        {
            Gbest_L[i].setPreferredSize(new Dimension(20, 15));
            Under.u_p[2].add(Gbest_L[i]);
        }

        UNDER.setLayout(new GridLayout(3, 1));
        UNDER.add(Under.u_p[0]);
        UNDER.add(Under.u_p[1]);
        UNDER.add(Under.u_p[2]);

        setTitle("sde3: R_DE_AUTO2");
        Upper.upper_p[1].setBackground(new Color(243, 201, 143));

        // Added with no constraint, the drawing panel takes the CENTER of the content pane.
        Draw_R panel = new Draw_R();
        Container contentPane = getContentPane();
        contentPane.add(panel);
        this.pack();
        // An initial population is built and scored at construction, so the window has data before
        // any reset.
        de.init_pop();
        de.fit_cal();
        de.max_dalvarix_set();
        de.worst_dalvarix_set();
    }

    public static void main(String args[])
    {
    	// The function list is filled before the frame is built; items 0 to 9 become P.Func_no
    	// through getSelectedIndex.
    	P.combo_set(0);
        combo_pro.addItem("F1 Schwefel");
        combo_pro.addItem("F2 Ackley");
        combo_pro.addItem("F3 Rosenbrock");
        combo_pro.addItem("F4 Griewank");
        combo_pro.addItem("F5  Rastrigin");

        combo_pro.addItem("F6  Sphere");
        combo_pro.addItem("F7  だまし");
        combo_pro.addItem("F8  Schaffer");
        combo_pro.addItem("F9  S_Rastrigin");
        combo_pro.addItem("F10  ill_Rosenbrock");
     
        Main_R_AUTO2 frame = new Main_R_AUTO2();
        frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        Under.button_color();
    }

    static void init()
    {
        // Clears the per-trial counters; find_G = -1 stands for no hit yet until Reprint records
        // the generation.
        if (P.FILE_ON == 1)	File1.file_clear();
        P.max_dalvarix_R.g_c   = 1;
        P.worst_dalvarix_R.g_c = 1;
        P.total_G = 0;
        P.find_G  = -1;
        P.G       = 0;
        P.irekae_count = 0;
        P.find = 0;
        P.hikaku_count = 0;
        P.H_COUNT  = 0;
    }


    public void adjustmentValueChanged(AdjustmentEvent e) {
        JScrollBar sb = (JScrollBar) e.getSource();
        // The scale is the function's base magnification times the bar value: at value 50 P.mag is
        // 50 * M and the label reads Ｘ50.
        double M = Func_R.get_mag();
        P.bairitsu = sb.getValue();
        P.mag = M * sb.getValue();
        label_bairitsu.setText("Ｘ" + P.bairitsu);
        // During a batch the fields are left unread, so the trials keep their parameters.
        if (thread2 == null || !thread2.isAlive()) get_bottun_info();
        repaint();
        Ind_view.canvas.repaint();

    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource().equals(Upper.file_check))
        {
            // Toggles file output: 1 becomes 0, and any other value becomes 1.
            if (P.FILE_ON == 1)
            {
                P.FILE_ON = 0;
            }
            else
            {
                P.FILE_ON = 1;
            }
        }
    }

    public void actionPerformed(ActionEvent ae)
    {
        //一時停止
        if (ae.getSource().equals(Under.button_stop))
        {
            // Pause and abort act only mid-trial, when G is neither 0 nor G_MAX, so thread is then
            // a started Count.
            if ((P.G_MAX != P.G) && (P.G != 0))
                thread.setStop();
        }
        if (ae.getSource().equals(Under.button_termination))
        {
            if ((P.G_MAX != P.G) && (P.G != 0))
                thread.termination();
        }
        if (ae.getSource().equals(button_anime))
        {
            // The color is picked from the old value before the flag flips.
            if (P.ANIME) button_anime.setBackground(color1);
            else button_anime.setBackground(color2);
            P.ANIME = !P.ANIME;
        }
        if (ae.getSource().equals(Under.button_reset1))
        {
            if (((P.G_MAX == P.G) || (P.G == 0)) && (thread2 == null || !thread2.isAlive()))
            {
                // reset1 sets Switch to -1 while reset2 increments it. Both rebuild only when no
                // batch (Count2) is in progress, as G is also 0 in a trial's first generation.
                P.Switch = -1;
                push_reset();
            }
        }

        if (ae.getSource().equals(Under.button_reset2))
        {
            if (((P.G_MAX == P.G) || (P.G == 0)) && (thread2 == null || !thread2.isAlive()))
            {
                P.Switch++;
                push_reset();
            }
        }
        if (ae.getSource().equals(Under.button_start))
        {
            // exe_ok is 1 only after a reset and before a trial's loop starts; setting it to 0
            // here makes a second press do nothing until the next reset.
            if (P.exe_ok == 1){
            	if (P.FILE_ON == 1) File1.file_clear();
                thread2 = new Count2();
                thread2.start();
                P.exe_ok = 0;
            }
        }
        //トライアル画面on/off
        if (ae.getSource().equals(Under.button_trial))
        {
            // Only the flag and the button color change here; the repaint shows or hides the trial
            // view.
            P.TRIAL_VIEW = !P.TRIAL_VIEW;
            if (P.TRIAL_VIEW)
                Under.button_trial.setForeground(Color.BLACK);
            else
                Under.button_trial.setForeground(Color.gray);
            repaint();
        }
        //mutant画面on/off
        if (ae.getSource().equals(Under.button_mutant))
        {
            P.MUTANT_VIEW = !P.MUTANT_VIEW;
            if (P.MUTANT_VIEW)
                Under.button_mutant.setForeground(Color.BLACK);
            else
                Under.button_mutant.setForeground(Color.gray);
            repaint();
        }
    }
    
    /**
     * Rebuilds a trial from the current form: settings are read first, then flags and counters are
     * cleared, then the population is rebuilt through de, whatever Model_NO is selected.
     */
    public  void push_reset()
    {
        get_bottun_info();
        P.exe     = 1;
        P.reset_ok = 1;
        P.exe_ok  = 1;
        P.total_reduce = 0;
        P.irekae_count = 0;
        Under.label_best_fit.setForeground(Color.black);
        P.find = 0;
        Result.text_find_eval.setText("");
        Result.text_find_gen.setText("");
        Under.label_best_fit.setText("");
        Under.text_G.setText("");
        init();
        if (P.FILE_ON == 1) File1.file_clear(); 
        // The search range is set before the population is rebuilt and scored.
        Func_R.range_set();
        de.init_pop();
        de.fit_cal();
        de.max_dalvarix_set();
        de.worst_dalvarix_set();
        repaint();
        Reprint();
        Ind_view.canvas.repaint();
        Under.button_color();
    }

    //------------------------------------
    public void textarea_print()
    {
    	// Starts a log line for the trial without a newline; Reprint ends it on a hit, otherwise
    	// Count.run adds the newline.
    	log.textArea.setForeground(Color.BLACK);
    	log.textArea.append("■試行：" + P.SHIKOU +", ");
    	log.textArea.append(combo_pro.getSelectedItem() + ", Nd " + Ob + ",");
    	log.textArea.append("モデル：" + Upper.combo_model.getSelectedItem() + ", ");
    	log.textArea.append(", 個体数:" + nf.format(P.DALVARIX_MAX));
        log.textArea.append(",家族数:" + nf.format(P.KAZOKU_MAX));
        log.textArea.append(", S:" + nf.format(P.S));
        // With nf, S = 0.45 prints as 0.45 and CR = 0.968 as 0.968.
        log.textArea.append(", CR:" + nf.format(P.CR) + ", ");
    }
    
    //--------------------------------------------------
    public void get_bottun_info()
    {
        // Each field is parsed in turn; non-numeric text throws NumberFormatException, leaving the
        // fields above it already updated and the rest unchanged.
        P.CR = Double.valueOf(Under.text_CR.getText()).doubleValue();
        P.S = Double.valueOf(Under.text_S.getText()).doubleValue();
        P.G_MAX = Integer.valueOf(Under.text_max_G.getText()).intValue();
        P.H_max = Integer.valueOf(Under.text_max_H.getText()).intValue();
        P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText()).intValue();
        P.KAZOKU_MAX = Integer.valueOf(Under.text_kazoku.getText()).intValue();
        P.Func_no = combo_pro.getSelectedIndex();
        P.Model_NO = Upper.combo_model.getSelectedIndex();
        P.END = Upper.combo_end.getSelectedIndex();
        // Since Count2 calls this before each trial, editing text_auto mid-batch changes the loop
        // bound R < AUTO_count.
        AUTO_count = Integer.valueOf(text_auto.getText()).intValue();    

        // Crossover mode: exp gives 0, bin gives 1, prop gives 2.
        if (Under.radio1_exp.isSelected())
            P.C_flag = 0;
        if (Under.radio_bin.isSelected())
            P.C_flag = 1;
        if (Under.radio_prop.isSelected())
            P.C_flag = 2;

        if (radio_e1.isSelected()) P.S_NO = 0;
        if (radio_e2.isSelected()) P.S_NO = 1;
        if (radio_m1.isSelected()) P.MU_NO = 0;
        if (radio_m2.isSelected()) P.MU_NO = 1;

        // Only models 1, 2 and 3 set T_no, B_no and D_no; other models keep the previous values.
        if (P.Model_NO == 1 ){
            P.T_no = 1;
            P.B_no = 0;
            P.D_no = 0;
        }
        
        if (P.Model_NO == 2){
            P.T_no = 2;
            P.B_no = 1;
            P.D_no = 1;
        }
        if (P.Model_NO == 3){
            P.T_no = 2;
            P.B_no = 1;
            P.D_no = 1;
        }

    }
    
    public void Reprint()
    {
        // A localized pattern with no grouping and at most two fraction digits: with a '.' decimal
        // separator, 0.12345 prints as 0.12.
        DecimalFormat df = new DecimalFormat();
        df.applyLocalizedPattern("#########.##");
	    Result.get_value_R();//  //結果値算出
        
        Result.text_ave_fit.setText("" + nf.format(P.ave_fit));
        Result.text_fit_bunsan.setText("" + nf.format(P.bunsan));
        Result.text_LV_bunsan.setText(nf.format(P.bunsan_g_c) + "");
        Result.text_ave_LV.setText(nf.format(P.ave_evo_lv) + "");

        Under.text_shikou_now.setText("" + P.SHIKOU);
        // With animation off the generation and evaluation count refresh only every 1000
        // generations: G = 2000 shows, 2001 does not.
        if (!P.ANIME){
           if (P.G % 1000 == 0){
              Under.text_G.setText(nf.format(P.G)+ "");
              Under.text_hyouka.setText(P.H_COUNT + "");
           }
        }else{
        	Under.text_G.setText(nf.format(P.G)+ "");
        	Under.text_hyouka.setText(P.H_COUNT + "");
        }
        
        // The hit test needs a running generation loop (exe_ok == 2) and compares worst_dalvarix_R
        // against KOTAE within delta_kotae. Because find becomes 1 afterwards, the log block runs
        // only once per trial.
        if ((P.exe_ok == 2) && (Math.abs(P.KOTAE - P.worst_dalvarix_R.fitness) <= P.delta_kotae)){
            Under.label_best_fit.setForeground(Color.red);
            if (P.find == 0){
               // text_find_gen shows this raw G before find_G is recomputed below.
               P.find_G = P.G;
               System.out.print("発見G:" + P.find_G);
               System.out.println("評価回数:"+P.H_COUNT);
               Result.text_find_gen.setForeground(Color.red);
               Result.text_find_gen.setText(P.find_G + "");
               log.textArea.append("G:" + P.find_G + " ");
               log.textArea.append("評価回数:"+P.H_COUNT);
               // The rate is double division, so a zero hikaku_count gives NaN or Infinity instead
               // of throwing.
               log.textArea.append(", 進化率:" + nf.format((double)P.irekae_count/P.hikaku_count));
               log.textArea.append(", 総進化LV:" + P.irekae_count);
               log.textArea.append(", 進化LV分散:" + df.format(P.bunsan_g_c));
               log.textArea.append(", fit分散:" + df.format(P.bunsan));
               log.textArea.append(", ave_LV:" + df.format((P.ave_evo_lv)));
               log.textArea.append(", max_LV:" + P.max_dalvarix_R.g_c);
               log.textArea.append(", min_LV:" + P.worst_dalvarix_R.g_c);
        	   if (P.C_flag == 0) log.textArea.append(", exp");
               if (P.C_flag == 1) log.textArea.append(", bin");
               if (P.C_flag == 2) log.textArea.append(", U_exp" );
               if (P.C_flag == 3) log.textArea.append(", adap");
               if (P.C_flag == 4) log.textArea.append(", flat");
               // After the log line ends, find_G is recomputed by model: model 0 gives (G+1) *
               // DALVARIX_MAX, e.g. G = 9 with 150 individuals gives 1500; model 1 gives G + 1;
               // models 2 and 3 take total_G; others keep G.
               log.textArea.append("\n");

               //getG
            if (P.Model_NO == 0)
               P.find_G = (P.G+1)* P.DALVARIX_MAX;
            if (P.Model_NO == 1)
                P.find_G = P.G + 1;
            if (P.Model_NO == 2)
                P.find_G = P.total_G;
            if (P.Model_NO == 3)
                    P.find_G = P.total_G;
            Result.text_find_eval.setForeground(Color.red);
            Result.text_find_eval.setText(P.H_COUNT+"");
            } // end P.find
            P.find = 1;
        }else{
            Under.label_best_fit.setForeground(Color.blue);
        }

        // The label shows max_dalvarix_R's fitness while the hit test and Gbest_L use
        // worst_dalvarix_R.
        Under.label_best_fit.setText("" + P.max_dalvarix_R.fitness);

        for (int i = 0; i < Ob; i++)
        {
            Gbest_L[i].setText(nf.format(P.worst_dalvarix_R.vector[i]) + "");
        }

    }

    /**
     * Runs the batch: for each trial it reads the form, resets on the event thread, runs one Count
     * to its end, then pauses 200 ms.
     */
    class Count2 extends Thread{
      public void run()
      {
          for (int R = 0; R < AUTO_count; R++)
          {
              System.out.println(this.getName()+" : "+R);
              Under.button_color();
              get_bottun_info();
              P.reset_ok = 0;
              try{
                  // invokeAndWait blocks until the reset ends on the event thread, so the Count
                  // below starts on the rebuilt population.
                  SwingUtilities.invokeAndWait(new Runnable(){
                      public void run() {push_reset();}
                  });
              }catch(Exception e){
                  e.printStackTrace();
              }
              thread = new Count();
              thread.start();
              // Spins until the trial thread ends, so trials never overlap and P holds one trial's
              // state at a time.
              while (thread.isAlive()){} //lockする
              try
              {
                  Thread.sleep(200);
                  // Waits on this Count2's monitor while stop2 is true; only a notify on this
                  // object resumes it.
                  synchronized (this)
                  {
                      if (stop2) wait();
                  }
              }
              catch (InterruptedException e)
              {
                  e.printStackTrace();
              }
          }
      }
    synchronized public void setStop()
    {
        // Flips the shared pause flag; notify is called while holding this object's lock, as the
        // synchronized method requires.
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

    public void stopRun()
    {
        P.stop = true;
    }

    public void termination()
    {
        // Abort is flagged only while a generation loop runs and is not paused.
        if ((P.exe_ok == 2) && (P.stop == false))
            P.f_termination = true;
    }

} //end count2

    //--------------------------------------------------
    class Count extends Thread
    {
    	//Thread -----------
        synchronized public void setStop()
        {
            // Called from the pause button; notify wakes run()'s wait() because both lock this
            // same Count object.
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

        public void stopRun()
        {
            P.stop = true;
        }

        public void termination()
        {
            // The loop checks this flag after the current generation's Reprint, so the generation
            // in progress completes first.
            if ((P.exe_ok == 2) && (P.stop == false))
                P.f_termination = true;
        }

        public void run()
        {
            // The delay in ms between generations is read once per trial; changes take effect at
            // the next trial.
            int s_time = (Integer.valueOf(Upper.text_speed.getText()));
            P.f_termination = false;
            System.out.println("■試行" + P.SHIKOU);
            System.out.println("** running ***** ");
            textarea_print();
            repaint();
            // The loop sets exe_ok to 2 each generation, which marks a running trial for Reprint's
            // hit test and for termination.
            P.G = 0;
            while (P.G < P.G_MAX)
            {
                P.exe_ok = 2;
                Under.button_color();
                try
                {
                	// The sleep paces the run; while P.stop is true the thread waits here until
                	// setStop clears it and calls notify.
                	Thread.sleep(s_time);
                    synchronized (this)
                    {
                        if (P.stop) wait();
                    }
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

              // One generation of the chosen model: models 2 and 3 both run main_MGG_TB(0), and 4
              // runs main_MGG_TB(1).
              if (P.Model_NO == 0) de.main_discrete();//離散
              if (P.Model_NO == 1) con_de.main_con();//連続
              if (P.Model_NO == 2) mgg_de.main_MGG_TB(0);//mgg-tb
              if (P.Model_NO == 3) mgg_de.main_MGG_TB(0);//mgg-natu
              if (P.Model_NO == 4) mgg_de.main_MGG_TB(1);//mgg-klliner
              if (P.Model_NO == 5) mgg_de2.main_MGG_TB_NEW(0);//mgg_tb新
              if (P.Model_NO == 6) mgg_de2.main_MGG_TB_NEW(1);//mgg_tb新klliner

                if (P.ANIME)
                {
                    Ind_view.canvas.repaint();
                    repaint();
                }
                try{
                    // Labels are updated on the event thread, and the generation waits for that
                    // update before the exit checks.
                    SwingUtilities.invokeAndWait(new Runnable(){
                        public void run() {Reprint();}
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
                // Every early exit puts G back to 0, and a normal exit leaves G == G_MAX. Either
                // way the reset buttons' guard (G == G_MAX or G == 0) is met once the batch ends.
                if (P.f_termination) //強制終了
                {
                	P.G = 0;
					break;
                }
                //--------------------------------------------
                if (P.END == 0){// 世代モデル
                	// With END 0 a trial stops at the first hit; otherwise it runs until G reaches
                	// G_MAX.
                	if (P.find == 1){
                		P.G = 0;
                		break;
                	}  
                }
                else if (P.END == 1){// 評価回数モデル
                    // With END 1 the trial stops once the evaluation count reaches H_max, e.g.
                    // H_COUNT 35000000 against the default limit.
                    if (P.H_COUNT >= P.H_max)
                    {
                    	P.G = 0;
                        break;
                    }
                }
                //--------------------------------------------
                P.G++;
            }
          // Ends the log line started by textarea_print when no hit added a newline.
          if (P.find == 0) log.textArea.append("\n");
            System.out.println("** end *****");
            P.exe_ok = 0;
            Under.button_color();
            // The trial number moves on, so the next trial's logs and labels show the new value.
            P.SHIKOU++;
        }
    }
}
