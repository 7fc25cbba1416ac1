/*
 * Runs one generation of differential evolution over the shared population in P. It runs either
 * straight through (main_discrete) or interactively (IDE_main_discrete), where a Count thread
 * shows each parent, mutant and child and waits until the user clicks a button. For each
 * individual in index order, a mutant is built from three other randomly drawn individuals and
 * crossed with the target into a trial vector. The parent or the child is then written into
 * P.next_dalvarix_R according to P.HANTEI. After all individuals are done, the vectors are copied
 * back and the fitness and count statistics are recomputed in a fixed order. The static fields
 * Target, over_range, hikaku_now and Stop carry state between these steps and the listener.
 */
package rde;

import file.File1;

import function.Func_R;

import in.IDE_hikaku;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import para.P;

/************************************************
 * 離散IDEメイン
 ************************************************/
public class I_Discrete_DE implements ActionListener  {
	//変数
	static int p1, p2, p3, Target;  //p1,p2,p3:IDEで選ぶ個体, Target:何番目の個体を変異させるか
	/**
	 * Set by over_range_hantei; while it is 1, mutation and crossover are drawn again for the same
	 * target.
	 */
	static int over_range=0;     //サイト内のときに0,サイト外のときに1
	/**
	 * Set only by Count.run; actionPerformed ignores clicks unless this is 1.
	 */
	static int hikaku_now=0;     //0:IDEの比較をしていない　1:IDEの比較をしている
	public static boolean Stop=true;	// true: pause
	/**
	 * Filled by cal_sum_fit, which adds 1.0 to each fitness before summing.
	 */
	static double fit_sum=0.0;
	
	Count thread=null;
	
	/**
	 * These buttons are static and shared by all instances.
	 */
	public static JButton button_oya = new JButton("左：親を選択");
	public static JButton button_ko = new JButton("右：子を選択");
	
	/************************************************
	 * コンストラクタ
	 ************************************************/
	public I_Discrete_DE(){
		// Each construction adds one more listener to the same shared buttons.
		button_oya.addActionListener(this);
		button_ko.addActionListener(this);
	}
	
	/************************************************
	 * IDE離散メイン　スレッドを使って処理する　IDE　離散最適化
	 ************************************************/
	public void IDE_main_discrete(){
		// The thread field must be set before a click arrives, because actionPerformed calls
		// thread.setStop(). The caller waits here until the generation's comparisons are done.
		thread=new Count();
		thread.start();
		try{ thread.join(); }catch(InterruptedException e){ e.printStackTrace(); }
	}
	
	
	/************************************************
	 * IDE離散メイン
	 ************************************************/
	public void main_discrete(){
		int d;
		
		for(d=0;d<P.DALVARIX_MAX;d++){
			target_set(d);   //Target更新　何番目の個体を変異させるか
			// Repeats until every trial gene lies in 0..RANGE_D[j], so only in-range trials reach
			// selection.
			do{
				over_range=0;
				
				R_mutation();
				// C_flag 0 picks exponential crossover and 1 picks binomial; any other value
				// leaves the trial vector from the previous call.
				if (P.C_flag==0) crossover_exp();
				if (P.C_flag==1) crossover_bin();
				over_range=over_range_hantei();
			}while(over_range==1);  //サイト内のときはループ抜ける
			// Counts every trial that reaches selection.
			P.H_COUNT++;
			// No wait happens here, so comparing_simple_de2 applies whatever value P.HANTEI
			// currently holds.
			comparing_simple_de1();
			comparing_simple_de2();
		}
		// Selection writes only into next_dalvarix_R, so every mutation in this generation reads the
		// old population; it is copied back here, after all individuals are done.
		koushin_simple_de();
		// fit_cal must run before bunsan_cal, which reads P.ave_fit. ave_shinka_lv must run before
		// cal_bunsan_g_c, which reads P.ave_evo_lv.
		fit_cal();   //適応度　P.dalvarix_R[i].fitness
		bunsan_cal();
		max_dalvarix_set();
		worst_dalvarix_set();
		max_g_c_set();
		worst_g_c_set();
		ave_shinka_lv();
		cal_bunsan_g_c();
		if (P.FILE_ON==1) File1.file1_R();
	}
	
	/************************************************
	 * IDE_離散最適化　比較のコーディング
	 ************************************************/
	static void comparing_simple_de1(){
		int j;		
		for(j=0;j<P.Ob;j++){
			// The int cast truncates the shown value, so 3.7 appears as 3.
			IDE_hikaku.label_oya[j].setText(""+(int)P.target_vector_R[j]);
		}
		for(j=0;j<P.Ob;j++){
			IDE_hikaku.label_m[j].setText(""+(int)P.mutant[j]);
		}
		for(j=0;j<P.Ob;j++){
			// Blue marks a child gene equal to the parent's; red marks one taken from the mutant
			// that differs.
			if(P.trial_vector_R[j]==P.target_vector_R[j]) IDE_hikaku.label_ko[j].setForeground(Color.BLUE);   //青色
			else IDE_hikaku.label_ko[j].setForeground(Color.red);
			IDE_hikaku.label_ko[j].setText(""+(int)P.trial_vector_R[j]);  //つがい
		}
		IDE_hikaku.canvas.repaint();
		P.hikaku_count++;
	}
	
	/************************************************
	 * P.dalvarix_R[].vectorに用いる読み込み2 次の個体へのつなぎ
	 ************************************************/
	static void comparing_simple_de2(){
		int j;
		
		// When the child is chosen, g_c is raised on the current individual in dalvarix_R. This
		// survives koushin_simple_de, which copies only vectors.
		if(P.HANTEI==1){     //子を選択したとき
			for (j=0;j<P.Ob;j++){
				P.next_dalvarix_R[Target].vector[j]=P.trial_vector_R[j];
			}
			P.dalvarix_R[Target].g_c++;
			P.irekae_count++;
		}
		else{
			for (j=0;j<P.Ob;j++){
				P.next_dalvarix_R[Target].vector[j]=P.target_vector_R[j];
			}
		}
	}
	
	/************************************************
	 * vectorが探索範囲を超えないかを判断する。
	 ************************************************/
	static int over_range_hantei(){
		int j, over_f=0;
		
		for(j=0;j<P.Ob;j++){
			// The valid range per dimension is 0 to RANGE_D[j] inclusive; one bad gene rejects the
			// whole trial.
			if (P.trial_vector_R[j]>P.RANGE_D[j]) over_f=1;  // 範囲をこえたとき1,範囲内は0 
			if(P.trial_vector_R[j]<0.0) over_f=1;
		}
		return over_f;
	}
	
	/************************************************
	 * 突然変異　R_mutation()　Ai=Xi+F(Xj-Xk)　p1,p2,p3がXi,Xj,Xk F=S
	 ************************************************/
	static void R_mutation(){	
		int j;
		// These locals shadow the static p1, p2, p3, which this method leaves unchanged.
		int p1,p2,p3;
		double[] sabun=new double[P.Ob];
		double sa_check=0.0;
		
			// Needs DALVARIX_MAX >= 4, otherwise the three distinct picks never finish.
			do
				p1 = (int)(Math.random()*P.DALVARIX_MAX);	//p1≠Target
			while(p1==Target);
			
			do{
				p2 = (int)(Math.random()*P.DALVARIX_MAX);	//p2≠Target,p1の乱数
			}while(p2==Target||p1==p2);
			
			do{
				p3 = (int)(Math.random()*P.DALVARIX_MAX);	//p3≠Target,p1,p2の乱数
			}while(p3==Target||p3==p1||p3==p2);
		
			for(j=0;j<P.Ob;j++){
				sabun[j]=P.dalvarix_R[p2].vector[j]-P.dalvarix_R[p3].vector[j];   //差分個体　dalvarix_R[p2]-dalvarix_R[p3]
			}
			// Only the sum of the differences is checked, and the message is just printed; the
			// mutation proceeds either way.
			for(j=0;j<P.Ob;j++)	sa_check+=sabun[j];
			IDE_hikaku.info.setText("base"+p1+" 差分個体 "+p2+","+p3);
			if (sa_check==0.0) System.out.print("\n\n -------差分なし---- \n\n");
			// With S_NO 0 the difference is scaled by S. For example, base 4, difference 2 and S
			// 0.5 give 5.
			if(P.S_NO==0)	for(j=0;j<P.Ob;j++)	P.mutant[j]=P.dalvarix_R[p1].vector[j]+P.S*sabun[j];
			// With S_NO 1 each difference component is kept whole with probability S or dropped to
			// 0, so S 0.3 keeps about 30% of them.
			if(P.S_NO==1){
				for(j=0;j<P.Ob;j++){
					double d=Math.random();
					if(d<P.S) sabun[j]=sabun[j]; 
					else sabun[j]=0.0;
				}
				for(j=0;j<P.Ob;j++)	P.mutant[j]=P.dalvarix_R[p1].vector[j]+sabun[j];
			}		
			// Clamps the mutant to 0..RANGE_D[j] and keeps a copy per target for display.
			for(j=0;j<P.Ob;j++){ //探索範囲内に収める
				if(P.mutant[j]>P.RANGE_D[j]) P.mutant[j]=P.RANGE_D[j];
				if(P.mutant[j]<0.0) P.mutant[j]=0.0;
				P.mutant_dalvarix_R[Target].vector[j]=P.mutant[j];	// Show Mutant 用
			}		
			if (P.MU_NO==1){     //値をP.mutant[j]の範囲内に収める
				for(j=0;j<P.Ob;j++){
					if (P.mutant[j]>P.RANGE_D[j]) P.mutant[j]=P.RANGE_D[j];
					if (P.mutant[j]<-P.RANGE_D[j]) P.mutant[j]=-P.RANGE_D[j];
				}
			}
	}
	
	/************************************************
	 * Targetの個体をP.target_vector_Rにセット
	 ************************************************/
	public void target_set(int d){
		int j;
		
		// Target is static, so the mutation, crossover and selection methods all read this value.
		Target = d;
		for(j=0;j<P.Ob;j++) P.target_vector_R[j] = P.dalvarix_R[Target].vector[j];
	}
	
	/************************************************
	 * カウント最大値：void max_g_c_set()
	 * カウント最小値：void worst_g_c_set()
	 ************************************************/
	public void max_g_c_set(){
		int i;
		
		// Seeds the record with individual 0 and then scans. Only g_c is updated here, not the
		// stored vector or fitness.
		P.max_dalvarix_R.g_c = P.dalvarix_R[0].g_c;
		for(i=0;i<P.DALVARIX_MAX;i++){
			if (P.dalvarix_R[i].g_c>P.max_dalvarix_R.g_c) P.max_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
		}
	}
	
	/************************************************
	 * カウント最小値
	 ************************************************/
	public void worst_g_c_set(){
		int i;
		
		P.worst_dalvarix_R.g_c = P.dalvarix_R[0].g_c;
		for(i=0;i<P.DALVARIX_MAX;i++){
			if (P.dalvarix_R[i].g_c< P.worst_dalvarix_R.g_c) P.worst_dalvarix_R.g_c = P.dalvarix_R[i].g_c;
		}
	}
	
	/************************************************
	 * つがい　指数つがい エクスポネンシャル
	 ************************************************/
	public void crossover_exp(){	
		// Random start gene for the exponential run.
		int jr=(int)(Math.random()*P.Ob);	//Ob未満の整数
		double d;   //Crと比較する乱数
		int j, l=0;
		
		for(j=0;j<P.Ob;j++) P.trial_vector_R[j]=P.target_vector_R[j];
		// Copies a contiguous run of mutant genes that wraps around, starting at jr. The first
		// gene is always copied, because d is tested only after the copy. For example, Ob 5 and jr
		// 3 copy genes 3, 4, 0, … until d >= CR or all 5 are taken.
		do{
			d=Math.random();   //0.0-1.0未満
			P.trial_vector_R[jr]=P.mutant[jr];
			jr=(jr+1)%P.Ob;  //0からOb-1の整数
			l++;
		}while((l<P.Ob)&&(d<P.CR));
		IDE_hikaku.label_m_gene.setText("異_gene:"+l);
	}
	
	/************************************************
	 * つがい　二項つがい　バイナリークロス　重要
	 ************************************************/
	public void crossover_bin(){	
		int jr;
		int count=0;	// mutantから取った遺伝子の数
		double d;
		int j;
		
		jr=(int)(Math.random()*P.Ob);	//jrは0<=jr<nの乱数
		for(j=0;j<P.Ob;j++){
			d=Math.random();	//d=0<=d<1の乱数
			// Each gene comes from the mutant with probability CR; gene jr is forced so that at
			// least one does.
			if((d<=P.CR)||j==jr){
				P.trial_vector_R[j]=P.mutant[j];
				count++;
			}
			else P.trial_vector_R[j]=P.target_vector_R[j];
		}
		IDE_hikaku.label_m_gene.setText("異_gene:"+count);
	}
	
	
	/************************************************
	 * 適応度最大の個体をP.max_dalvarix_Rにセット
	 ************************************************/
	public void max_dalvarix_set(){
		int i,j;

		// The strict > keeps the earliest individual on ties.
		P.max_dalvarix_R.fitness = P.dalvarix_R[0].fitness;   //P.max_dalvarix_R:現世代において最高適応度の個体
		for(j=0;j<P.Ob;j++) P.max_dalvarix_R.vector[j] = P.dalvarix_R[0].vector[j];
		for(i=0;i<P.DALVARIX_MAX;i++){
			if (P.dalvarix_R[i].fitness>P.max_dalvarix_R.fitness){
				P.max_dalvarix_R.fitness = P.dalvarix_R[i].fitness;
				for(j=0;j<P.Ob;j++) P.max_dalvarix_R.vector[j] = P.dalvarix_R[i].vector[j];
			}
		}
	}
	
	/************************************************
	 * 平均進化レベル
	 ************************************************/
	public void ave_shinka_lv(){
		int i;
		
		// Mean of g_c over the population.
		P.ave_evo_lv=0.0;
		for(i=0;i<P.DALVARIX_MAX;i++)	P.ave_evo_lv = P.ave_evo_lv + P.dalvarix_R[i].g_c;
		P.ave_evo_lv = P.ave_evo_lv/P.DALVARIX_MAX;
	}

	/************************************************
	 * 適応度の分散
	 ************************************************/
	public void bunsan_cal(){
		int i;
		double b=0.0;
		
		for(i=0;i<P.DALVARIX_MAX;i++){
			// Divides by DALVARIX_MAX, not DALVARIX_MAX-1. For example, fitnesses 1 and 3 give 1.0.
			b=b+Math.pow((P.ave_fit-P.dalvarix_R[i].fitness),2.0);
		}
		b=b/P.DALVARIX_MAX;
		P.bunsan=b;
	}
	
	/************************************************
	 * 進化レベルの分散
	 ************************************************/
	public void cal_bunsan_g_c(){
		int i;
		double b=0.0;
		
		for(i=0;i<P.DALVARIX_MAX;i++){
			// Population variance of g_c around ave_evo_lv, divided by DALVARIX_MAX.
			b=b+Math.pow((P.ave_evo_lv-P.dalvarix_R[i].g_c),2.0);
		}
		b=b/P.DALVARIX_MAX;
		P.bunsan_g_c=b;
	}

	/************************************************
	 * 適応度が一番低い個体を求める
	 ************************************************/
	public void worst_dalvarix_set(){
		int i,j;
		
		P.worst_dalvarix_R.fitness = P.dalvarix_R[0].fitness;
		for(j=0;j<P.Ob;j++) P.worst_dalvarix_R.vector[j] = P.dalvarix_R[0].vector[j];
		for(i=0;i<P.DALVARIX_MAX;i++){		// P.worst_dalvarix_Rは現世代において最悪適応度の個体
			if (P.dalvarix_R[i].fitness<P.worst_dalvarix_R.fitness){
				P.worst_dalvarix_R.fitness = P.dalvarix_R[i].fitness;
				for(j=0;j<P.Ob;j++) P.worst_dalvarix_R.vector[j] = P.dalvarix_R[i].vector[j];
			}
		}
	}
	
	/************************************************
	 * 初期集団を乱数で生成する
	 ************************************************/
	public void init_pop(){
		int f,i,j;
		double k;
		
		for(i=0;i<P.DALVARIX_MAX;i++){
			// Every individual starts with count 1.
			P.dalvarix_R[i].g_c=1;
			// Only the first init_Ob dimensions are set; any dimensions up to Ob keep their old
			// values.
			for(j=0;j<P.init_Ob;j++){
				// f chooses the sign, giving a value in (-RANGE_D, RANGE_D).
				f=(int)(Math.random()*2.0);	// 0か1
				k=Math.random();
				if(f==0) P.dalvarix_R[i].vector[j]=k*P.RANGE_D[j];
				if(f==1) P.dalvarix_R[i].vector[j]=-k*P.RANGE_D[j];
				// Later assignments override earlier ones. For a nonnegative Switch, one Switch%4
				// branch always applies. For example, RANGE_D 10, HIROSA 2, YOSE 3 and k 0.5 give
				// -0.5 for cases 0 and 1, and 5.5 for cases 2 and 3.
				if(P.Func_no==10) P.dalvarix_R[i].vector[j]=k*P.RANGE_D[j];
				if(P.Switch%4==0) P.dalvarix_R[i].vector[j]=k*P.RANGE_D[j]/P.HIROSA-P.YOSE;
				if(P.Switch%4==1) P.dalvarix_R[i].vector[j]=k*P.RANGE_D[j]/P.HIROSA-P.YOSE;
				if(P.Switch%4==2) P.dalvarix_R[i].vector[j]=k*P.RANGE_D[j]/P.HIROSA+P.YOSE;
				if(P.Switch%4==3) P.dalvarix_R[i].vector[j]=k*P.RANGE_D[j]/P.HIROSA+P.YOSE;
			}
		}
	}
	
	/************************************************
	 * 適応度を計算(全個体)
	 ************************************************/
	public void fit_cal(){
		int i;
		
		P.ave_fit=0.0;
		for(i=0;i<P.DALVARIX_MAX;i++){
			P.dalvarix_R[i].fitness=Func_R.Func(P.dalvarix_R[i].vector);
		}
		// The average is taken after all fitnesses are computed and feeds bunsan_cal.
		for(i=0;i<P.DALVARIX_MAX;i++)	P.ave_fit=P.ave_fit+P.dalvarix_R[i].fitness;
		P.ave_fit=P.ave_fit/P.DALVARIX_MAX;
	}
	
	/************************************************
	 * 適応度総和
	 ************************************************/
	public void cal_sum_fit(){
		int j;
		
		fit_sum=0.0;
		P.evo_lv_sum=0.0;
		for(j=0;j<P.DALVARIX_MAX;j++){
			// The +1.0 shift means fitnesses 0 and 2 sum to 4.
			fit_sum=fit_sum+P.dalvarix_R[j].fitness+1.0;
			P.evo_lv_sum+=P.dalvarix_R[j].g_c;
		}
	}
	
	/************************************************
	 * P.next_dalvarix_Rで個体を更新する
	 ************************************************/
	static void koushin_simple_de(){
		// Only vectors are copied; fitness and g_c stay in dalvarix_R until fit_cal runs.
		int d,j;
		
		for(d=0;d<P.DALVARIX_MAX;d++){
			for(j=0;j<P.Ob;j++){
				P.dalvarix_R[d].vector[j]=P.next_dalvarix_R[d].vector[j];
			}
		}		
	}
	
	/************************************************
	 * Actionlistener
	 ************************************************/
	public void actionPerformed(ActionEvent ae){
		// Clicks that arrive while no comparison is shown, or while the run is paused, do nothing.
		if(hikaku_now==1&&!P.stop){
			// The left button keeps the parent (HANTEI 0) and the right button takes the child
			// (HANTEI 1); either one wakes the waiting thread.
			if(ae.getSource().equals(button_oya)){
				P.HANTEI=0;
				thread.setStop();
			}
			if(ae.getSource().equals(button_ko)){
				P.HANTEI=1;
				thread.setStop();
			}
		}
	}
	
	/************************************************
	 * IDE比較スレッド
	 ************************************************/
	class Count extends Thread{
		
		public void run(){
			int d;
			
			System.out.println("IDE"+P.G);
			for(d=0;d<P.DALVARIX_MAX;d++){
				// Opens the window in which clicks are accepted for this individual.
				hikaku_now=1;
				Stop=true;	// 自分で個体選択
				System.out.println("比較 "+d);
				target_set(d);   //Target更新　何番目の個体を変異させるか
				do{
					over_range=0;
					
					R_mutation();
					if (P.C_flag==0) crossover_exp();
					if (P.C_flag==1) crossover_bin();
					over_range=over_range_hantei();
				}while(over_range==1);  //サイト内のときはループ抜ける
				
				P.H_COUNT++;
				IDE_hikaku.dalvarix_no.setText(""+d);
				comparing_simple_de1();
				try{
					// Stop is tested under the same lock that setStop uses. A click that lands
					// before wait() has already set Stop to false, so the click is not lost.
					sleep(10);
					synchronized(this){ 
						if(Stop) wait(); 
					}
				} 
				catch(InterruptedException e){
					// If interrupted, the loop goes on with whatever P.HANTEI holds.
					e.printStackTrace();
				}
				comparing_simple_de2();
			}
			// Cleared before the statistics run, so late clicks are ignored.
			hikaku_now=0;
			koushin_simple_de();
			fit_cal();   //適応度　P.dalvarix_R[i].fitness
			bunsan_cal();
			max_dalvarix_set();
			worst_dalvarix_set();
			max_g_c_set();
			worst_g_c_set();
			ave_shinka_lv();
			cal_bunsan_g_c();
			if (P.FILE_ON==1) File1.file1_R();
			System.out.println("** IDE end *****");
		}
		
		public synchronized void setStop(){
			// A second click before the thread resets Stop leaves it false.
			// join() in IDE_main_discrete waits on this same monitor, so both waiters are woken.
			Stop=false;
			// Stop was just set to false, so this always notifies.
			if(!Stop) notifyAll();
		}
		
		/**
		 * Only sets the flag and wakes no one. run itself also sets Stop to true at the start of
		 * each individual.
		 */
		public void stopRun(){	// 再生ストップ
			Stop=true;
			System.out.println("　stoprun　");
		}
	}
}
