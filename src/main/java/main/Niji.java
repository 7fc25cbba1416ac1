/*
 * Builds a Swing window that runs a differential-evolution search on the quadratic assignment
 * problem named in the frame title. Buttons, a file check box, a problem combo box and a scroll
 * bar are wired to shared static fields in P. Start reads the text fields into P and the
 * Discrete_DE instance, then launches the inner Count thread. Count loops over generations, steps
 * one of four DE models chosen by P.Model_NO, and refreshes the display through Reprint on the
 * event thread. Reset rebuilds counters and the population through push_reset. The GUI and the
 * thread coordinate only through static flags in P (exe_ok, stop, f_termination, find), with pause
 * done by wait and notify on the Count object.
 */
package main;

import bde.Con_DE;
import bde.Discrete_DE;
import bde.MGG_TB_DE;
import bde.MGG_T_DE;
import bde.Proxi_DE;

import draw.Draw_niji;

import file.File1;

import in.H_print;
import in.Result;
import in.Under;
import in.Upper;
import in.log;

import java.awt.Adjustable;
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
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import para.P;

/**
 * The frame is the listener for every button, the file check box and the scroll bar, so each
 * handler tests the event source to tell which control fired.
 */
public class Niji extends JFrame implements ActionListener, ItemListener,AdjustmentListener{
//********************
//	配置
//**********************
	public static  int     Ob_nurse = P.tate_b*P.yoko_b;
	static int partition_deceptive=25;
	double  KOTAE_damashi = -1.0 ;
	
	static int Ob_kp = 100 ;
	double  KOTAE_kp  = 1166.0 ;


	//オブジェクト
	public static JButton button_anime = new JButton("描写on/off");
    static double E, E_new, E_delta, a_p;
    static double ave_fit, ave_bit;
    static int    max_kazoku_no, r_kazoku_no;

 	static double RANGE=512;
	static int HIROSA = 15, YOSE = 350 ;
	static int M = 0 ;
// 	*********************
// ここからWindowの定義
// **********************
	JPanel  UNDER = new JPanel();   //一番下
	JPanel  UPPER = new JPanel();   //一番上
	JPanel[] under_p   = new JPanel[4] ;
	/**
	 * With an extent of 0 the value ranges from 0 to 14, and that value becomes draw_dalvarix_size.
	 */
	JScrollBar sb = new JScrollBar( Adjustable.HORIZONTAL, 0, 0, 0, 14) ;
	/**
	 * Items are added in main before the frame is built. get_bottun_info maps the selected index
	 * to Ob and KOTAE.
	 */
	static JComboBox combo_pro = new JComboBox() ;    // 2 セット
    public static JTextField memo = new JTextField("", 15);

    /**
     * This stays null until the first Start. The reset and scroll handlers check it for null and
     * liveness so that they act only between runs.
     */
    Count thread = null;
    static int all_one;

    //最良値・最悪値の輪画を赤や黒青に
    static boolean dalvarix_draw = false ;
    //MGGで選ばれた数
	static int[] Target_MGG = new int[2] ;
   
    //****************
// 定数の定義
// *****************
    public static final double PI = 3.141592653589793;  //円周率の定義
       
 	/**
 	 * nf formats the generation and best fitness shown by Reprint, and also the improvement ratio
 	 * in the log.
 	 */
 	static NumberFormat nf  = NumberFormat.getInstance();
 	static NumberFormat nf2 = NumberFormat.getInstance();
    static DecimalFormat f  = new DecimalFormat("00.00000");
	static DecimalFormat f2 = new DecimalFormat("00.00000");
	
	/**
	 * All four models start from the population this instance builds through init_pop_niji and
	 * fit_cal_all. Model 0 also steps through it, and only this instance receives the parameters
	 * read by get_bottun_info.
	 */
	static Discrete_DE de = new Discrete_DE() ;
	static Con_DE 	   con_de = new Con_DE() ;
	static MGG_TB_DE   mgg_de_TB=new MGG_TB_DE();
	static MGG_T_DE    mgg_de_T =new MGG_T_DE();
	

	static Proxi_DE   proxi_de = new Proxi_DE() ;
	
	
	
	
	
	
// 	**************************
//	メインコンストラクター
//	***************************
	public Niji(){
		//個体数にあわせる
		P.Ob = P.init_Ob  ;
		// Ob and partition both start at init_Ob. get_bottun_info later overwrites Ob with 12 or
		// 15 from the combo box.
		P.partition= P.init_Ob;
		P.PROBLEM_NO = 0 ;
		
		//窓の作成　
		new Under();
		// Under and Upper are built before their static buttons, check box and panels are used
		// below for listeners and layout.
		new Upper();
		
		P.make_dalvarix_B() ;
      
	   
	    //ボタンにＣＯＮＴＲＯＬしたいので　一緒にする
         Under.button_start.addActionListener(this)  ;
         Under.button_reset1.addActionListener(this)  ;
         Under.button_reset2.addActionListener(this)  ;
         Under.button_stop.addActionListener(this);
         Under.button_termination.addActionListener(this);
         button_anime.addActionListener(this) ;
         //チェックに
         Upper.file_check.addItemListener(this);
         
         
        //***********************
         //スクロールバーの設定
        //***********************
        //　ｓｂ　が　動いた時に
        sb.addAdjustmentListener(this);
          //パネルへずらす
        sb.setPreferredSize(new Dimension(100,17));
		  
	     // The scroll bar shares upper_p[1] with the problem combo, the animation button and the
	     // memo field.
	     Upper.upper_p[1].add(sb);
		

         
	    // ******************************
	    //buttonをクラスから読み込んだ
	    //*****************************
	   
	    Upper.upper_p[1].add(combo_pro) ;
	    Upper.upper_p[1].add(button_anime) ;
	    Upper.upper_p[1].add(memo) ;
	   

	    
	    //panelをつける
	    setLayout(new  BorderLayout() ) ;
		add("South" , UNDER);         	//ボタン
    	add("North" ,Upper.upper_p[0]);         //プロット
    	// BorderLayout keeps one component per region, so UPPER replaces upper_p[0] in North.
    	// upper_p[0] is then moved into UPPER below, because a component has only one parent.
    	add("North" ,UPPER);         	//コンフィグ

		// Two rows stack upper_p[0] above upper_p[1], and UNDER stacks u_p[0] above u_p[1] in the
		// same way.
		UPPER.setLayout(new GridLayout(2,1)) ;
    	UPPER.add(Upper.upper_p[0]);
    	UPPER.add(Upper.upper_p[1]) ;

    	UNDER.setLayout(new GridLayout(2,1)) ;
    	UNDER.add(Under.u_p[0]) ; 	 //初期の状態  start  stop
    	UNDER.add(Under.u_p[1]) ;



		// The drawing panel goes into the content pane with no constraint, so under BorderLayout
		// it takes the centre region between North and South.
		Draw_niji ds = new Draw_niji();

		Container contentpane = getContentPane();

		contentpane.add(ds);



	    // pack sizes the frame to its components' preferred sizes before the population exists.
	    this.pack();
	    
		
		// *******************************************************  
	    //Discrete_DEクラスでの初期の値の設定
	    //********************************************************
	     
	    
	    de.get_init_DALVARIX_SIZE(P.init_Ob,P.init_DALVARIX_MAX) ;
		
		//***********************************************************
	    //初期値の設定
	    //*********************************************************
		init();
		
		
       
        //******************************************************************
         //個体群の作成
        //*****************************************************************
	   
        
	     de.init_pop_niji();
	    
	     
	     // Fitness is computed right after the population is created, so the first Reprint after a
	     // reset has values to show.
	     de.fit_cal_all();
       
	     // Result and log are created last. Reprint and textarea_print write to their static
	     // fields, and those run only from later button actions.
	     new Result() ;
	     new log();
         
	}
	
	
	/**
	 * P.combo_set(0) runs before the frame exists. The two combo items are added before
	 * construction, so index 0 is already selected when parameters are first read.
	 */
	public static void main(String[] args){
		
		//dimensionの設定
		P.combo_set(0) ;
		
		combo_pro.addItem("Chr12a");
		combo_pro.addItem("Chr15a");

		
	     Niji frame = new Niji();
	     
	     // Closing the window ends the JVM, which also stops a running Count thread.
	     frame.setDefaultCloseOperation(Niji.EXIT_ON_CLOSE);
	     //ボタンを描く
	     frame.setVisible(true);
         //色をつける
	     Under.button_color() ;
	    
	}
	
	
	/**
	 * Resets the generation and evaluation counters and the find flag, and fills ten fixed city
	 * coordinates. The constructor and every push_reset call it.
	 */
	static void  init(){
		 //１０都市の座標
		  P.CITY_p[0][0]   = 5 ;   P.CITY_p[0][1]   = 10 ;
		  P.CITY_p[1][0]   = 10 ;  P.CITY_p[1][1]   = 8 ;
		  P.CITY_p[2][0]   = 10 ;  P.CITY_p[2][1]   = 5 ;
		  P.CITY_p[3][0]   = 5 ;   P.CITY_p[3][1]   = 5 ;
		  P.CITY_p[4][0]   = 10 ;  P.CITY_p[4][1]   = 10 ;
		  P.CITY_p[5][0]   = 5 ;   P.CITY_p[5][1]   = 1 ;
		  P.CITY_p[6][0]   = 1 ;   P.CITY_p[6][1]   = 11 ;
		  P.CITY_p[7][0]   = 7 ;   P.CITY_p[7][1]   = 3 ;
		  P.CITY_p[8][0]   = 2 ;   P.CITY_p[8][1]   = 9 ;
		  P.CITY_p[9][0]   = 12 ;  P.CITY_p[9][1]   = 15 ;
		 
		  // The best and worst records both get g_c reset to 1 here. find_G is set to -1 until
		  // Reprint records a find.
		  P.max_dalvarix_B.g_c              = 1 ;
		  P.worst_dalvarix_B.g_c   = 1 ;
		  //初期評価回数
		  P.total_G  = 0 ;
		  P.find_G   = -1 ;
		  P.G        = 0 ;

		  //**進化回数(優劣を決めたさい)
		  P.irekae_count = 0 ;
		  
		  //見つけたか
		  P.find  = 0 ;
		  
		  
		  //優劣を決めた回数
		  P.hikaku_count=0;
		  //評価回数
		  P.H_COUNT  = 0 ;
		  
		  
		}
	
	 /**
	  * When called from Count, this runs on the event thread through invokeAndWait, while the
	  * worker is blocked. It reads the P fields the worker has just updated. The value labelled
	  * best_fit and compared with KOTAE is worst_dalvarix_B.fitness.
	  */
	 public void Reprint(){
		 //試行数を出す
		  Under.text_shikou_now.setText(P.SHIKOU+"") ;


		  Under.text_G.setText(nf.format(P.G)+"") ;
		  H_print.H_sedai.setText("G:"+nf.format(P.G)) ;

		  //最良値を出す
		  H_print.best_fit.setText("best_fit:"+nf.format(P.worst_dalvarix_B.fitness)) ;

		  //パレート個体数を出す
		  H_print.pareto.setText("parento_no:"+P.PARETO_NO) ;

		  //最大ランクが何人いるか
		  H_print.max_rank.setText("max_rank:"+P.MAX_P_RANK) ;

		  //凝集度を出す
		  Result.text_kotei.setText(P.FIXED_D+"") ;

		  //worst表示
		  Result.get_value_B();
		  
		 //評価回数合計
		 //右下
		 if(P.Model_NO==0){
		  // The evaluation count depends on the model. Model 0 gives (G+1)*DALVARIX_MAX, so G=9 with
		  // DALVARIX_MAX=50 shows 500. Model 1 gives G+1, and models 2 and 3 show total_G.
		  Under.text_hyouka.setText((P.G+1)*P.DALVARIX_MAX+"") ;
		 }
		 
		 if(P.Model_NO==1){
		 	Under.text_hyouka.setText((P.G+1)+"") ;
		 }
		 
		 if(P.Model_NO==2){
			Under.text_hyouka.setText(P.total_G+"") ;
		 }
		 
		 if(P.Model_NO==3){
			Under.text_hyouka.setText(P.total_G+"") ;
		 }
		 

		 
		 
		 //H-printの評価回数 合計
		 if(P.Model_NO==0){
			H_print.EVALUATE_COUNT.setText((P.G+1)*P.DALVARIX_MAX+"") ;
		 }
		 
		 if(P.Model_NO==1){
		    H_print.EVALUATE_COUNT.setText((P.G+1)+"") ;
		 }
		 
		 if(P.Model_NO==2){
			H_print.EVALUATE_COUNT.setText(P.total_G+"") ;
		 } 
		 
		 if(P.Model_NO==3){
			H_print.EVALUATE_COUNT.setText(P.total_G+"") ;
		 } 
		 


		  //**発見世代のヒントを出す**//Result

		 if(P.G!=0&&(P.KOTAE==P.worst_dalvarix_B.fitness)){
			  // A find counts only from generation 1 on, and only when the tracked fitness equals
			  // KOTAE exactly. The label then turns red.
			  Under.label_best_fit.setForeground(Color.red);

			  // find is set to 1 after this block and only push_reset clears it, so the printing,
			  // logging and find_G update happen once per run.
			  if(P.find==0){

				// The generation number is shown in text_find_gen before find_G is
				// overwritten below with the evaluation count, so that order must stay.
				// Afterwards find_G holds evaluations, not a generation.
				P.find_G = P.G ;

			
				System.out.print("発見G:"+(P.find_G ));

				//評価回数
				 if(P.Model_NO==0){
				 System.out.println("評価回数:"+(P.G+1)*de.DALVARIX_MAX) ;
				 }
				 
				 if(P.Model_NO==1){
				 System.out.println("評価回数:"+(P.G+1)) ;
				 }	
				 
				 if(P.Model_NO==2){
				 System.out.println("評価回数:"+P.total_G) ;
				 	
				 }
				 
				 if(P.Model_NO==3){
				 System.out.println("評価回数:"+P.total_G) ;
				}
				 
				
			    Result.text_find_gen.setForeground(Color.red);

			    Result.text_find_gen.setText(P.find_G+"") ;
			    
			    log.textArea.append("発見G:"+(P.find_G)+" ");
			    
			    //評価回数
			    log.textArea.append("評価回数:"+P.H_COUNT+"");
			    // The ratio uses double division, so 30 improvements over 120 comparisons logs
			    // 0.25. If hikaku_count is 0, the division gives NaN or Infinity rather than
			    // throwing.
			    log.textArea.append(", 進化率:"+this.nf.format(((double)P.irekae_count/P.hikaku_count)));
			    log.textArea.append(", 総進化LV:"+P.irekae_count);
			    log.textArea.append("\n");

				//発見時の評価回数

			    if(P.Model_NO==0){
			    	P.find_G=(P.G+1)*Discrete_DE.DALVARIX_MAX;
				 }
				 
				 if(P.Model_NO==1){
				 	P.find_G=P.G+1 ;
				 }
				 
				 if(P.Model_NO==2){
				 	P.find_G = P.total_G ;
				 	
				 }

				 if(P.Model_NO==3){
				 	P.find_G = P.total_G ;
				 	
				 }

			    Result.text_find_eval.setForeground(Color.red);
			    Result.text_find_eval.setText(P.find_G+"") ;
			    
			   //グローバルの表示
			    for(int  i=0;i<P.Ob;i++){
			    	// Prints the first P.Ob entries of the tracked vector on one line, each
			    	// followed by a comma.
			    	System.out.print((P.worst_dalvarix_B.vector[i])+",");
				
			   }

			  }
			 
			  // This is set on every call while the fitness equals KOTAE. Count's END 0 test reads
			  // it to stop the run.
			  P.find =1 ;  //他で参照するため
		  }else{
			  // Blue marks a display where the fitness has not reached KOTAE, including generation
			  // 0.
			  Under.label_best_fit.setForeground(Color.blue) ;
		  }

		  Under.label_best_fit.setText(P.worst_dalvarix_B.fitness+"") ;


	  }
	  
	  
	  
	  




		 //*************************************//
		  //***** ＧＵＩを使う処理の集合　********//
		 //**************************************//
// 	 **************************************
	    //クラス連結１  ScrollBar　値が動いたとき
	    //*****************************************
  
  	public void adjustmentValueChanged(AdjustmentEvent e)
    {
    	//スクロールバーの値を
  		JScrollBar sb = (JScrollBar) e.getSource();
  		//スクロールバーの起動値
  		P.draw_dalvarix_size =  sb.getValue();
  		// Between runs every scroll move rereads all the text fields, so an invalid field also
  		// throws here.
  		if(thread==null||!thread.isAlive()){
  			get_bottun_info();
  		}
    	// Repainting redraws with the new draw_dalvarix_size, whether or not a run is active.
    	this.repaint();
    }
	
	
     // 	**************************************
	    //クラス連結２    ActionListenerインターフェースの実装　ボタン押したとき　
	    //*****************************************
	    public void actionPerformed(ActionEvent ae) {
	        //anime 押したとき
	    	if(ae.getSource().equals(button_anime) ){
	    		//ANIMEの切り替え
	    		P.ANIME=!(P.ANIME);
	    	}
	    	
	    	
	        //停止ボタン　押したとき
	        if(ae.getSource().equals(Under.button_stop)){
	        	//動いたら
            if(P.G_MAX!=P.G&&P.G!=0){
	        	//**動作中**
	        	thread.setStop();
	        	
            }
	        	
	        }
	        
	        
	        //終了
	        if(ae.getSource().equals(Under.button_termination)){
	        	//動いたら
            if(P.G_MAX!=P.G&&P.G!=0){
	        	//**動作中**
	        	thread.termination();
	        	
            }
	        	
	        }
	        
	        
	        
	        //ｒesetボタン　押したとき　reset()
	    	if(ae.getSource().equals(Under.button_reset1)){
	        //終了時か　０世代　のときだけ
            if((P.G_MAX==P.G||P.G==0)&&(thread==null||!thread.isAlive())){
	        	// Reset is allowed only while no run thread is alive: before the first start or after
	        	// a run has ended. Stop and termination require the opposite G test.
	        	push_reset();
            }
            	
	        }
	        // The second reset button applies the same guard and action as the first.
	        if(ae.getSource().equals(Under.button_reset2)){
		        //終了時か　０世代　のときだけ
	            if((P.G_MAX==P.G||P.G==0)&&(thread==null||!thread.isAlive())){
		        	push_reset();
	            }
	            	
		    }
	        

	        // スタートボタン　リセットしてから　動かす
	        if(ae.getSource().equals(Under.button_start)){
	        	//初期可能なら(実行可能な状態　１)
	        	if(P.exe_ok==1){
	        		// Start clears the output file only when file output is on.
	        		if(P.FILE_ON==1){
	        			//初期状態にする
	        			File1.file_clear();
	        		}
	        		
	        		 Under.button_color();
	        		 
	        		 //１ラジオボタン　で選択
	        		 if(Under.radio1_exp.isSelected() ){
	        			 // Neither radio button being selected leaves C_flag at its previous
	        			 // value, which is then passed to de.get_parameter.
	        			 P.C_flag=0;
	        		 }
	        		 
	        		 if( Under.radio_bin.isSelected() ){
	        			 P.C_flag=1;
	        		 }

	        		 	        	
	        		//パラメータの取得
	        		get_bottun_info();
	        		
	        		 // Start acts only when exe_ok is 1, which push_reset sets. Here it drops to
	        		 // 0, Count holds it at 2 while running and sets 0 at the end, so each run
	        		 // needs a reset first.
	        		 P.reset_ok=0 ;
	        		//実行可能状態　０
	        		P.exe_ok=0;
	        		//*********************//
	        		thread = new Count();
	        		// Starting the thread calls Count.run on a new thread, so the event thread
	        		// stays free for pause and termination.
	        		thread.start();
	        	}
	        }
	    }
  // 	**************************************
	    //クラス連結３   押したとき　ボタンにともなう処理　記述
	    //*****************************************
		
	    public void get_bottun_info(){
	        //textからget
		    P.CR = Double.valueOf(Under.text_CR.getText()).doubleValue() ;
		    // Fields are parsed in order, and non-numeric text throws NumberFormatException out of
		    // the handler. For example, a bad S value leaves the new CR already stored in P.
		    P.S = Double.valueOf(Under.text_S.getText()).doubleValue() ;
		    
		    P.G_MAX = Integer.valueOf(Under.text_max_G.getText()).intValue() ;
			
		    
		    P.DALVARIX_MAX = Integer.valueOf(Under.text_dalvarix.getText()).intValue() ;
	        P.KAZOKU_MAX = Integer.valueOf(Under.text_kazoku.getText()).intValue() ;
	        
	        P.H_max= Integer.valueOf(Under.text_max_H.getText()).intValue() ;
	        
		    
	        // The filename is the visible combo item text, "Chr12a" or "Chr15a".
	        P.filename=combo_pro.getSelectedItem().toString() ; 
	  		  
// D大きさ
	        if(combo_pro.getSelectedIndex()==0){
	        	// These indices must follow the item order added in main: 0 is "Chr12a" with Ob
	        	// 12, and 1 is "Chr15a" with Ob 15. KOTAE is the value Reprint compares with
	        	// worst_dalvarix_B.fitness to mark a find.
	        	P.Ob=12;
	        	P.KOTAE=9552  ;
	        	
	        }
	        
	        if(combo_pro.getSelectedIndex()==1){
	        	P.Ob=15;
	        	P.KOTAE=9896  ;
	        	
	        }
	        // The title shows the Ob just chosen, for example "(12) dimension" for the first item.
	        this.setTitle("二次割り当て問題    ("+P.Ob+") dimension");
	        
	        //終了条件の選択
	        P.END=Upper.combo_end.getSelectedIndex();   	
	        
	            // Func_no is always 6 here, whatever the other selections are.
	            P.Func_no=6 ; 
	            
	        
	        
	        P.KAI_D=0;   //クロスオーバーの形式
	        
// モデル選択
	        
	        P.Model_NO=Upper.combo_model.getSelectedIndex();   
	        
	        //交叉形
	        P.T_no =Upper.combo_T.getSelectedIndex() ;  	
	        P.B_no = Upper.combo_B.getSelectedIndex() ;  	
	        P.D_no = Upper.combo_D.getSelectedIndex() ;  
	        
	     //表示
	       
	       
	       H_print.label_setting.setText("個体数"+P.DALVARIX_MAX+" S="+P.S+" CR="+P.CR) ;
	        
	     //*****************************//
	     //クラスDiffiへセットする
	     //********************************//
	        de.get_parameter(P.Ob,P.partition,P.DALVARIX_MAX,P.S,P.CR,P.C_flag);
	        // get_parameter must run after Ob, DALVARIX_MAX, S, CR and C_flag are set above,
	        // because it receives their current values.
	        de.get_cnf(P.Func_no,P.FILE_ON);

	    }
	    
	    
	    
	    
	    /**
	     * FILE_ON flips on every item event from the check box instead of reading its selected
	     * state. One click fires one event, so the two stay matched only if they start matched.
	     */
	    public void itemStateChanged(ItemEvent e){
	    	if(e.getSource().equals(Upper.file_check)){
	    		if(P.FILE_ON==1){
	    			//0にかきかえる
	    			P.FILE_ON=0;
	    		}else{
	    			//ファイル出力
	    			P.FILE_ON=1;
	    		}
	    		// Prints the new FILE_ON value with no newline.
	    		System.out.print(P.FILE_ON);
	    	}
	    }
	    
	     // 	**************************************
	    //クラス連結３    ActionListenerインターフェースの実装　リセットしたとき
	    //*****************************************
	  
	    public void  push_reset(){
	    	
	    	// Parameters are read first, so the new Ob and DALVARIX_MAX are in de before the
	    	// population is built. Fitness is then computed before Reprint shows it.
	    	get_bottun_info();
	    	
	    	P.exe=1;
	    	P.Switch=-1;
	    	
	        //リセットしたい・・・
	        P.reset_ok=1;
	        
	        //実行可能状態１
	        P.exe_ok=1;
		        
	        
	        
	        
			//進化回数を０へ
			P.irekae_count=0 ;
			
			//色を黒へ
			Under.label_best_fit.setForeground(Color.black);
			//見つけたかの初期化
			P.find=0 ;
			// The find fields and best-fit label are cleared so a new run shows no earlier find.
			Result.text_find_eval.setText("")  ;
			Result.text_find_gen.setText("")  ;
			Under.label_best_fit.setText("")  ;
			
			// init clears find_G, G and the counters before the new population is built.
			init() ;
			
			//H-の書き込み
			if(P.FILE_ON==1){
				//初期状態にする
				File1.file_clear();
			}
			File1.item_niji();
			
			//個体群を作る
		    de.init_pop_niji();
			
			de.fit_cal_all()  ;
			
			
			
			
	        //おしたら書き込む
			repaint();

	        // Here Reprint runs directly on the event thread, because push_reset is only called
	        // from button handlers.
	        Reprint();
    		
	        
	        //初期状態へ
	        //色をつける
	        Under.button_color() ;
	        
	        
	    }
	/**
	 * Writes the log header for a run without a newline. The line is ended by Reprint's find entry
	 * or by the newline Count appends when no find occurred.
	 */
	public void textarea_print(){
    	
    	//文字をもとに(黒)
		log.textArea.setForeground(Color.BLACK);
		//設定などを表示
		//試行数
		log.textArea.append("■試行："+P.SHIKOU+", ");
		//問題
        log.textArea.append(combo_pro.getSelectedItem()+", ");
        //モデル
        log.textArea.append("モデル："+Upper.combo_model.getSelectedItem()+", ");
        
      
    }
	    
	    
	     // 	**************************************
	    //    実行スレッド
	    //*****************************************
	    class Count extends Thread{
	        /**
	         * The loop runs until G reaches G_MAX unless termination, a find (END 0) or the
	         * evaluation limit (END 1) breaks out first. Each break sets G to 0.
	         */
	        public void run(){
	        	// The termination flag is cleared at the start, so a request left from an earlier
	        	// run cannot end this one.
	        	P.f_termination = false;
	        	
	        	System.out.println("■試行"+P.SHIKOU);
	            System.out.println("** running *****");
	            //textareaに書く
	            textarea_print();
	    		repaint();
	    		
	    		// G restarts at 0 even after a reset, and Stop and Terminate ignore presses while
	    		// G is 0.
	    		P.G = 0;
	    	    while(P.G < P.G_MAX ){
	            	//実行中は２
	            	P.exe_ok=2;
	    	      Under.button_color();
	              try{
		                // The 1 ms sleep comes before each generation. The pause check after it
		                // waits on this Count object, and the synchronized setStop notifies that
		                // same object.
		                sleep(1);
		                synchronized(this){
		                  if(P.stop) wait();
		                }
	              } catch(InterruptedException e){
	                e.printStackTrace();
	              }
	              
	              
	              
	              /*
	               * 
	               * 0 Discrete_DE
	               * 1 con_De
	               * 2,3 MGG_De
	               * 
	               */
	              
	              //勝敗を決めながら個体群を更新する
	              if(P.Model_NO==0){
	       	  	  	// Only one model steps per generation. A Model_NO outside 0 to 3 steps
	       	  	  	// nothing, but G still advances.
	       	  	  	de.main_discrete();
	              }
	              if(P.Model_NO==1){
		       	  	con_de.main_con() ;
		         	
	              }
	              if(P.Model_NO==2){
		       	  	mgg_de_TB.main_MGG_TB();
	              }
	              
	              if(P.Model_NO==3){
		       	  	mgg_de_T.main_MGG_T();
	              }
	              
	             
	        
	              //Drawのclass書き込む
		           if(P.ANIME){
		          	 // With animation on, the panel is repainted every generation.
		          	 repaint() ;
		           }
		           
	              //textに書く
		           if(!P.ANIME){
		        	   //100世代ごとにGUI更新（発見した世代も）
		        	   if( P.G%100==0||(P.find==0&&P.KOTAE==P.worst_dalvarix_B.fitness)){
		        		   // invokeAndWait blocks the worker until Reprint finishes. With
		        		   // animation off, G=200 or a first find refreshes the display, while
		        		   // G=201 does not.
		        		   try{
		        		   	SwingUtilities.invokeAndWait(new Runnable(){
		        		   		public void run() {Reprint();}
		        		   	});
		        		   }catch(Exception e){
		        		   	e.printStackTrace();
		        		   }
		        	   }
		        	}else{
		        		// With animation on, Reprint also runs every generation.
		        		try{
		        			SwingUtilities.invokeAndWait(new Runnable(){
		        				public void run() {Reprint();}
		        			});
		        		}catch(Exception e){
		        			e.printStackTrace();
		        		}
		        		
		        	}
	   
	              
	              //end終了条件
	            	if(P.f_termination){
	            		//終了
	            		P.G=0;
	            		// After termination G is 0 and the thread ends, so reset becomes allowed
	            		// again.
	            		break;
	            	}
	            	
	              // With END 0, a find ends the run once Reprint has set find to 1. With animation
	              // off, a find always triggers a Reprint, so this check sees the flag in the same
	              // generation.
	              if(P.END==0){
		              //見つかったら終了
		              if(P.find==1 ){
		            	  //終了
		            	  P.G=0;
		            	  repaint() ;
		            	  
		            	  
			              
		            	  break;
		            	  
		              }	
	            	}else if(P.END==1){
	            	  // With END 1, the run ends once H_COUNT reaches H_max. Other END values run
	            	  // until G reaches G_MAX.
	            	  if(P.H_COUNT>=P.H_max){
		            		//終了
		            		P.G=0;
		            		repaint();
		            		break ;
		            	
		              }
	            		
	            	}
	              
	              //何世代いくとおわり
	              P.G++ ;
	            }
	            
	           
            //終了
            if(P.KOTAE!=P.worst_dalvarix_B.fitness){
            	//終了欄を記述する
            	log.textArea.append("\n");
            	
            }
            // A run that completes all generations leaves G equal to G_MAX, which the handlers use
            // to allow reset and to ignore Stop and Terminate.
            System.out.println("** end *****");
            // exe_ok 0 keeps Start inactive until the next reset.
            P.exe_ok=0;
            Under.button_color();
            // The trial number goes up only after the run, so the run's log header shows the
            // current trial.
            P.SHIKOU++;

	          }
	    
	    
	    
	   // 	**************************************
	    //   ここ止める
	    //*****************************************
	    
	    public synchronized void setStop(){
	      // Each call toggles the pause. A pause takes effect at the thread's next pause check,
	      // and resuming wakes the thread waiting in run.
	      P.stop = !P.stop;
	      if(!P.stop){
	        this.notify();
	        Under.button_stop.setText("一時停止");
	      } else{
	    	  Under.button_stop.setText("　再開　");
	      }
	    }
	    /**
	     * Sets the pause flag without changing the button label or notifying.
	     */
	    public void stopRun(){
	      P.stop = true;
	    }
	    
	    /**
	     * Termination is accepted only while running and not paused. A paused thread is blocked in
	     * wait and would not reach the termination check.
	     */
	    public void  termination(){
	    	if(P.exe_ok==2&&!P.stop ){
	    	P.f_termination = true;
	    	}
	    }

	  } 

	}
