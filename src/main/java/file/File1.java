/*
 * Writes and reads the text files of an evolutionary search run. Most methods append
 * comma-separated rows of statistics, taken from static fields of P, to output files; the rest
 * load problem data and population vectors from input files into P's arrays. Each writer opens its
 * file in append mode, writes, then closes it, so rows build up across calls. Several writers emit
 * a header row only when P.G is 0, so file_clear is meant to run before generation 0 to empty
 * those files. Some writers also zero counters in P after printing them, so they must run only
 * once the counts they report are complete. I/O errors are caught and reported on standard output
 * or as a stack trace, and the run carries on.
 */
package file;

import bde.Discrete_DE;

import in.Upper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;

import para.P;

/**
 * Holds only static members; Discrete_DE.DALVARIX_MAX, read through the superclass, turns a
 * generation number into an evaluation count.
 */
public class File1 extends Discrete_DE {

	/**
	 * Used by file_log for the population size, family count and S, grouped by the default
	 * locale's rules.
	 */
	static NumberFormat nf=NumberFormat.getInstance();//カンマ表示
	static NumberFormat nf2=NumberFormat.getInstance();
	/**
	 * At least two integer digits and five decimals, rounded half-even; 3.14159265 formats as
	 * "03.14159".
	 */
	static DecimalFormat f=new DecimalFormat("00.00000");
	static DecimalFormat f2 = new DecimalFormat("00.00000");

/////////////////////////////////////////////////////////////////////////
	//測定ファイル消去
	public static void file_clear(){
		// Empties the files that later methods append to. Files from file_adp_CR_kitaichi,
		// file_dalvarix, file_nurse_dalvarix, file_log and file1_R_gnu are not listed and keep earlier
		// contents.
		String fileName1="file1.txt";
		String fileName2="file2.txt";
		String fileName3="file3.txt";
		String model="";

		//makemodelの選択
		if(P.Model_NO==0) model="discrete_";
		if(P.Model_NO==1) model="renzoku_";
		if(P.Model_NO==2) model="renzoku_rand_";
		if(P.Model_NO==3) model="renzoku_roul_";
		if(P.Model_NO==4) model="mgg_roul_rand_";
		if(P.Model_NO==5) model="mgg_roul_roul_";
		if(P.Model_NO==6) model="mgg_turn_";
		if(P.Model_NO==7) model="mgg_rand_";

		if(P.Model_NO==0) model="discrete_";
		if(P.Model_NO==1) model="renzoku_";
		if(P.Model_NO==2) model="MGG_";
		if(P.Model_NO==3) model="MGG_fkotei";
		fileName1=model+"_"+"file1.txt";

		fileName1="file1.txt";
		fileName3="file1.txt";
		try{
			// A FileWriter opened without the append flag creates the file or cuts it to zero
			// length, so closing it at once leaves an empty file.
			PrintWriter p1 = new PrintWriter(new BufferedWriter(new FileWriter(fileName1)));
			p1.close();
			}catch(IOException e){System.out.print("error");}
		// Each file has its own try block, so a failure on one file prints "error" and the rest
		// are still cleared.
		try{
			PrintWriter p2 = new PrintWriter(new BufferedWriter(new FileWriter(fileName2)));
			p2.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p3 = new PrintWriter(new BufferedWriter(new FileWriter(fileName3)));
			p3.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p10 = new PrintWriter(new BufferedWriter(new FileWriter("selection_rate.txt")));
			p10.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p12 = new PrintWriter(new BufferedWriter(new FileWriter("nurse_vector.txt")));
			p12.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p13 = new PrintWriter(new BufferedWriter(new FileWriter("file_nure_H.txt")));
			p13.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p14 = new PrintWriter(new BufferedWriter(new FileWriter("file_kousa_seibun.txt")));
			p14.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p14 = new PrintWriter(new BufferedWriter(new FileWriter("file_kousa_seibun2.txt")));
			p14.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p15 = new PrintWriter(new BufferedWriter(new FileWriter("file_kousa_seibun_wain_rate.txt")));
			p15.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p2 = new PrintWriter(new BufferedWriter(new FileWriter("file_B2.txt")));
			p2.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p3 = new PrintWriter(new BufferedWriter(new FileWriter("file1_nurse.txt")));
			p3.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p4 = new PrintWriter(new BufferedWriter(new FileWriter("file_evo_rate_each_LV.txt")));
			p4.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p4 = new PrintWriter(new BufferedWriter(new FileWriter("file_evo_rate_each_LVsa.txt")));
				p4.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p5 = new PrintWriter(new BufferedWriter(new FileWriter("hist.txt")));
			p5.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p5 = new PrintWriter(new BufferedWriter(new FileWriter("file_dalvarix_LV.txt")));
			p5.close();
		}catch(IOException e){System.out.print("error");}
		try{
			PrintWriter p2 = new PrintWriter(new BufferedWriter(new FileWriter("file_dalvarix_fit.txt")));
			p2.close();
		}catch(IOException e){System.out.print("error");}

	}

/////////////////////////////////////////////////////////////////////////
	//file_B2
	public static void file1_B2(){
		String file="file_B2.txt";

		try{
			// Append mode keeps earlier rows; each call adds exactly one data row after any
			// header.
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

			// The header is tied to generation 0, so a run that skips file_clear gets a second
			// header in the middle of the old rows.
			if(P.G==0){

				pw.print(",評価回数,max_fit,平均fit,mini_fit,平均bit,平均bit/Nd,平均親子bit差,平均親子bit差/Nd,  固定次元, だまされ数");

				pw.print("\n");
			}

			// With P.G=0 and DALVARIX_MAX=50 this is 50; P.G=9 gives 500.
			pw.print(","+(1+P.G)*Discrete_DE.DALVARIX_MAX);
			// Best, average and worst fitness of the dalvarix_B population, in that order.
			pw.print(","+(P.max_dalvarix_B.fitness));
			pw.print(","+(P.ave_fit));
			pw.print(","+(P.worst_dalvarix_B.fitness));


			pw.print(","+(P.ave_bit));
			// Average bit count per dimension, P.Ob being the number of dimensions.
			pw.print(","+(P.ave_bit/P.Ob));
			// The casts keep fractions: bit_differ 75 over DALVARIX_MAX 50 gives 1.5, not 1.
			pw.print(","+((double)P.bit_differ/(double)(P.DALVARIX_MAX)));
			// Spreads the parent-child bit difference over members and dimensions: bit_differ 150
			// with 50 members and Ob 3 gives 1.0.
			pw.print(","+((double)P.bit_differ/(double)(P.DALVARIX_MAX*P.Ob)));


			pw.print(","+(P.FIXED_D));
			pw.print(","+(P.over_damashi));



			pw.print("\n");

			pw.close();
		}catch(IOException e){System.out.println("error_b");}
	}

	//file_hist
	public static void file_hist(){
		// Writes histogram blocks only at generations 0, 100 and 1000; calls at other generations
		// open and close the file without writing.
		String file="hist.txt";

		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

			// Each block starts with a line holding the generation, then one row per bit count.
			if(P.G==0){
				pw.println(P.G+",");

				// Rows run from 0 to P.Ob inclusive, so hist_p and hist_c need at least Ob+1
				// entries; with Ob=3 the rows are 0 to 3.
				for(int j=0;j<P.Ob+1;j++){

					pw.print(j+",");
					pw.print((P.hist_p[j]));
					pw.print(",");
					pw.print((P.hist_c[j]));
					pw.print("\n");

				 }
			}

			if(P.G==100){
				pw.println(P.G+",");

				for(int j=0;j<P.Ob+1;j++){

					pw.print(j+",");
					pw.print((P.hist_p[j]));
					pw.print(",");
					pw.print((P.hist_c[j]));
					pw.print("\n");

				 }
			}

			if(P.G==1000){
				pw.println(P.G+",");

				for(int j=0;j<P.Ob+1;j++){

					pw.print(j+",");
					pw.print((P.hist_p[j]));
					pw.print(",");
					pw.print((P.hist_c[j]));
					pw.print("\n");

				 }
			}

			pw.close();
		}catch(IOException e){System.out.println("error_b");}
	}

/////////////////////////////////////////////////////////////////////////
	//一次測定ファイル
	public static void file1(){
		String file="file1.txt";
		String model="file1.txt";
		String func="file1.txt";//ファンクションの名前

		//ファンクション番号の選択
		if (P.Func_no==0) func="damashi_";
		if (P.Func_no==2) func = "om_";
		
		//makemodelの選択
		if(P.Model_NO==0) model="discrete_";
		if(P.Model_NO==1) model="renzoku_";
		if(P.Model_NO==2) model="renzoku_rand_";
		if(P.Model_NO==3) model="renzoku_roul_";
		if(P.Model_NO==4) model="mgg_roul_rand_";
		if(P.Model_NO==5) model="mgg_roul_roul_";
		if(P.Model_NO==6) model="mgg_turn_";
		if(P.Model_NO==7) model="mgg_rand_";
				
		
		// Filled with fitness, evolution-level and variance statistics of the dalvarix_B
		// population, one row per call.
		file=model+func+"_file1.txt";

		file="file1.txt";

		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

			// Header on the first generation only; the data row carries fewer columns than the
			// header names.
			if(P.G==0){
				pw.print(",評価回数,max_fit,平均fit,mini_fit,総進化LV,fit_分散,進化LV分散,max_LV,平均進化LV,mini_LV,進化率,平均親子bit差,差分ゼロ,");

				pw.print("\n");
			}

			//先頭列はモデルごとに評価回数または世代数
			if(P.Model_NO==0)pw.print(","+(1+P.G)*Discrete_DE.DALVARIX_MAX);
			// Model 1 writes the generation number starting at 1; models 2 and 3 write P.total_G;
			// any Model_NO above 3 writes no leading value.
			if(P.Model_NO==1)pw.print(","+(1+P.G));
			if(P.Model_NO==2)pw.print(","+P.total_G);
			if(P.Model_NO==3)pw.print(","+P.total_G);
			pw.print(","+(P.max_dalvarix_B.fitness));
			pw.print(","+(P.ave_fit));
			pw.print(","+(P.worst_dalvarix_B.fitness));
			// Total evolution level, the count of replacements.
			pw.print(","+(P.irekae_count));
			pw.print(","+(P.bunsan));
			pw.print(","+(P.bunsan_g_c));
			pw.print(","+(P.max_dalvarix_B.g_c));
			pw.print(","+(P.ave_evo_lv));
			pw.print(","+(P.worst_dalvarix_B.g_c));
			// Casting to double yields a fraction: 30 replacements in 120 comparisons give 0.25;
			// zero comparisons give NaN or Infinity instead of throwing.
			pw.print(","+((double)P.irekae_count/(double)P.hikaku_count));
			pw.print("\n");

			pw.close();
		}catch(IOException e){System.out.println("error_b");}


	}

	/**
	 * Appends one row for the dalvarix_B population with fitness figures, the best0 H values, the
	 * improvement count and the evolution rate.
	 */
	public static void file1_nurse(){
		String file="file1_nurse.txt";

		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

			if(P.G==0){

				pw.print(",評価回数,max_fit,平均fit,mini_fit,best0_H1,best0_H2,best0_H3,kaizen_H,進化率");

				pw.print("\n");
			}

			// Evaluation count: with DALVARIX_MAX 50, generation 0 reports 50 and generation 4
			// reports 250.
			pw.print(","+((1+P.G)*Discrete_DE.DALVARIX_MAX));
			pw.print(","+(P.max_dalvarix_B.fitness));
			pw.print(","+(P.ave_fit));
			pw.print(","+(P.worst_dalvarix_B.fitness));
			pw.print(","+(P.best0_H1));
			pw.print(","+(P.best0_H2));
			pw.print(","+(P.best0_H3));
			pw.print(","+(P.kaizen_count));
			// Same evolution rate as file1; zero comparisons give NaN or Infinity.
			pw.print(","+((double)P.irekae_count/(double)P.hikaku_count));



			pw.print("\n");

			pw.close();
		}catch(IOException e){System.out.println("error_b");}


	}



	/////////////////////////////////////////////////////////////////////////
		//個体ベクトルの出力
		public static void nurse_file_output(){
			String file="nurse_vector.txt";

			try{
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

				// Writes a snapshot of every member's vector, one line per member, and the blank
				// line after the loop separates snapshots into blocks of DALVARIX_MAX lines.
				for(int i=0;i<P.DALVARIX_MAX;i++){
					for(int j=0;j<P.Ob;j++){
						// The comma goes only between values, so with Ob=3 a vector {1,0,1} prints
						// as "1,0,1" with no trailing comma.
						if(j<P.Ob-1){
							pw.print(P.dalvarix_B[i].vector[j]+",");
						}else pw.print(P.dalvarix_B[i].vector[j]);
					}
					pw.print("\n");
				}
				pw.print("\n");
				pw.close();


			}catch(IOException e){System.out.println("error_b");}
		}


    ////////////////////////////////////////////////////////////////////////////////
	public static void sentaku_bunsan() {


	// Fills P.sentaku_bunsan with the spread of each member's share of total evolution level;
	// nothing is written to a file.
	int tei=0;
	double[] prob=new double[P.DALVARIX_MAX];
	// Reset first because the loop below adds into the field.
	P.sentaku_bunsan=0;
	// tei is the summed evolution level g_c; if every g_c is 0 then tei is 0 and every share
	// becomes NaN through 0.0/0.0.
	for(int i=0;i<P.DALVARIX_MAX;i++) tei+=P.dalvarix_R[i].g_c;
	for(int i=0;i<P.DALVARIX_MAX;i++) prob[i]=(double)P.dalvarix_R[i].g_c/ (double)tei;
	// Spread is measured around 0.5, not around the mean share 1/DALVARIX_MAX. With DALVARIX_MAX=2 and
	// g_c 3 and 1: tei=4, shares 0.75 and 0.25, each squared gap 0.0625, sum 0.125, divided by 2
	// gives 0.0625.
	for(int i=0;i<P.DALVARIX_MAX;i++)  P.sentaku_bunsan+=Math.pow(0.5-prob[i],2);
	P.sentaku_bunsan=P.sentaku_bunsan /P.DALVARIX_MAX;
}


	/**
	 * Repeats the sentaku_bunsan calculation, so calling this also leaves a fresh P.sentaku_bunsan
	 * behind, then appends a row with it.
	 */
	public static void dalvarix_selection_rate() {
		String file="selection_rate.txt";
		int tei=0;
		double[] prob=new double[P.DALVARIX_MAX];
		P.sentaku_bunsan=0;
		for(int i=0;i<P.DALVARIX_MAX;i++) tei+=P.dalvarix_R[i].g_c;
		for(int i=0;i<P.DALVARIX_MAX;i++) prob[i]=(double)P.dalvarix_R[i].g_c/ (double)tei;
		for(int i=0;i<P.DALVARIX_MAX;i++)  P.sentaku_bunsan+=Math.pow(0.5-prob[i],2);
		P.sentaku_bunsan=P.sentaku_bunsan /P.DALVARIX_MAX;

		// Square root of the spread: a spread of 0.0625 gives 0.25.
		double hensa=Math.sqrt(P.sentaku_bunsan);

		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

			// The first-generation header adds one column per member, numbered from 1.
			if(P.G==0){
				pw.print("評価回数");
				pw.print(",分散");
				pw.print(",標準偏差");
				for(int i=0;i<P.DALVARIX_MAX;i++)pw.print(",個体"+(i+1));
				pw.print("\n");
			}

			// Rows are keyed by evaluation count P.H_COUNT, not by generation.
			pw.print(P.H_COUNT+",");

			pw.print(P.sentaku_bunsan);
			// Trailing comma so the member shares continue on the same row.
			pw.print(","+hensa+",");

			// Each member's share of tei, recomputed from g_c; the row ends with a comma before
			// the line break.
			for(int i=0;i<P.DALVARIX_MAX;i++)pw.print(((double)P.dalvarix_R[i].g_c/(double)tei)+",");

			pw.print("\n");
			pw.close();
		}catch(IOException e){System.out.println("error_b");}


	}



/////////////////////////////////////////////////////////////////////////
			//NURE_H
			public static void file_nurse_H(){
				// Appends one row per call with the H values and F1 to F7 figures held in P.
				String file="file_nure_H.txt";

				try{
					PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

					if(P.G==0){

						pw.print(",G,best_dis,H1,H2,H3,,H1',H2',H3',H0_best,best0_dist,fix_d,,F1,F2,F3,F4,F5,F6,F7");

						pw.print("\n");
					}
					pw.print(","+P.G);
					pw.print(","+(P.worst_dalvarix_B.fitness));
					pw.print(","+(P.best_H1));
					pw.print(","+(P.best_H2));
					pw.print(","+(P.best_H3));
					// An empty cell here and again below matches the blank ",," slots in the
					// header, keeping columns aligned.
					pw.print(",");
					pw.print(","+(P.best0_H1));
					pw.print(","+(P.best0_H2));
					pw.print(","+(P.best0_H3));
					pw.print(","+(P.H1_0_best));
					pw.print(","+(P.best0_dist));
					pw.print(","+P.FIXED_D);
					pw.print(",");
					pw.print(","+(P.best_F1));
					pw.print(","+(P.best_F2));
					pw.print(","+(P.best_F3));
					pw.print(","+(P.best_F4));
					pw.print(","+(P.best_F5));
					pw.print(","+(P.best_F6));
					pw.print(","+(P.best_F7));

					pw.print("\n");

					pw.close();
				}catch(IOException e){System.out.println("error_b");}


			}




////////////////////////////////////////////////////////////////////////
///file_R
	public static void file1_R(){
		// Appends the per-generation row for the dalvarix_R population to file1.txt, the same file
		// file1 writes to.
		String file="file1.txt";

		int tei=0;
		double[] prob=new double[P.DALVARIX_MAX];
		double[] cr=new double[P.DALVARIX_MAX];
		double kitaichi=0;

		file="file1.txt";
		DecimalFormat df = new DecimalFormat();
		// Forces 24 decimal places with no required integer digit; with a period as the locale's
		// decimal separator, 0.5 prints as ".500000000000000000000000".
		df.applyLocalizedPattern("#####.000000000000000000000000");//表示文字パターンの設定


		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

			if(P.G==0){

				pw.print(",G,評価回数,max_fit,平均fit,mini_fit,総進化LV,fit_分散,進化LV分散,max_LV,平均進化LV,mini_LV,進化率,実際のNCi,Nci,合計削減数,x[0]の分散,平均adap_CR,adap_CR,選択率分散,期待値adap_CR,max_LV選択率,");

				pw.print("\n");
			}

			// Generation first, then evaluation count.
			pw.print(","+P.G);
			pw.print(","+P.H_COUNT);

			pw.print(","+(P.max_dalvarix_R.fitness));
			pw.print(","+P.ave_fit);
			pw.print(","+df.format(P.worst_dalvarix_R.fitness));


			pw.print(","+(P.irekae_count));
			pw.print(","+(P.bunsan));
			pw.print(","+(P.bunsan_g_c));
			pw.print(","+(P.max_dalvarix_R.g_c));
			pw.print(","+(P.ave_evo_lv));
			pw.print(","+(P.worst_dalvarix_R.g_c));

			pw.print(","+((double)P.irekae_count/(double)P.hikaku_count));

			// Children actually removed this generation, then P.KO_NO, then the running total of
			// removals.
			pw.print(","+(P.reduced_child));
			pw.print(","+(P.KO_NO));

			pw.print(","+(P.total_reduce));//累積削減数

			pw.print(","+(P.seibun_bunsan));
			// Average adaptive CR over the G+1 generations so far; a total of 3 at G=2 gives 1.
			pw.print(","+(P.total_CR/(P.G+1)));//平均adap_CR
			pw.print(","+(P.adap_CR));
			// Prints what the last call to sentaku_bunsan or dalvarix_selection_rate left in
			// P.sentaku_bunsan; it is not recomputed here.
			pw.print(","+(P.sentaku_bunsan));
			 // tei starts at 0 in the declaration and is summed only here, so it is the total g_c
			 // over all members.
			 for(int i=0;i<P.DALVARIX_MAX;i++)  tei+=P.dalvarix_R[i].g_c;//選択率はg_cを使って計算
			 for(int i=0;i<P.DALVARIX_MAX;i++){ prob[i]=(double)P.dalvarix_R[i].g_c/ (double)tei;
			  // cr scales each member's g_c by the top member's, so the top member gets 1;
			  // kitaichi sums share times cr. With g_c 3 and 1 the shares are 0.75 and 0.25, cr is
			  // 1 and 1/3, and kitaichi is about 0.833.
			  cr[i]=(double)P.dalvarix_R[i].g_c/(double)P.max_dalvarix_R.g_c;
			  kitaichi+=prob[i]*cr[i];

			 }
			 pw.print(","+kitaichi);
			 // The top member's evolution level as a part of P.evo_lv_sum.
			 pw.print(","+P.max_dalvarix_R.g_c/P.evo_lv_sum);
			pw.print("\n");
			pw.close();

		}catch(IOException e){System.out.println("error_b");}


	}


/////////////////////////////////////////////////////////////////////////
	//file_kousa_seibun
		public static void file_kousa_seibun(){
			// Writes one block of per-dimension win counts every P.text_file calls and only counts
			// the calls between.
			String file="file_kousa_seibun.txt";

			// After a write f_count goes back to 1, so with text_file 3 the next two calls only
			// increment it and the third writes.
			if(P.f_count==P.text_file){
				try{
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

					// Labels the generation range covered since the last block, from G minus
					// f_count up to G.
					pw.print("\n"+"G,"+(P.G-P.f_count)+" ~ "+P.G+"世代"+"\n");
					pw.print("H,"+P.H_COUNT+"\n"+"\n");
					pw.print("次元,生起回数,勝利数,勝率"+"\n");


					// Dimensions are indexed from 1 to Ob, so ko_data row 0 is neither printed nor
					// cleared.
					for(int i=1;i<P.Ob+1;i++){

						pw.print(i+",");

						pw.print(P.ko_data[i][0]+",");
						pw.print(P.ko_data[i][1]+",");
						// Win rate is wins over occurrences; a dimension that never occurred
						// prints 0 rather than dividing by zero.
						if(P.ko_data[i][0]!=0){
							pw.print(((double)P.ko_data[i][1]/(double)P.ko_data[i][0])+",\n");
						}else pw.print("0,\n");


					}

					// Clearing the counts makes each block cover only its own window;
					// ko_data_total is left intact.
					for(int i=1;i<P.Ob+1;i++){//初期化
						P.ko_data[i][0]=0;
						P.ko_data[i][1]=0;
					}
					P.f_count=1;


					pw.close();
				}catch(IOException e){System.out.println("error_b");}
			}else P.f_count++;
		}

		//file_kousa_seibun_LAST
					public static void file_kousa_seibun_last(){
						// Opened without append, so each call replaces the file and it holds only
						// the latest summary.
						String file="file_kousa_seibun2.txt";
						int total=0;
						try{
						PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));

							pw.print("\n"+"G,"+P.find_G+"世代   "+P.G+"\n");
							pw.print("H,"+P.H_COUNT+"\n"+"\n");

							// Total occurrences across all dimensions, the denominator of the
							// occurrence rate; a total of 0 gives NaN in that column.
							for(int i=1;i<P.Ob+1;i++)total+=P.ko_data_total[i][0];
							pw.print("次元,生起回数,勝利数,勝率,生起率,平均改善値,勝率*改善値, 改善割合(距離), 改善割合(fit), 勝率*改善割合(距離),勝率*改善割合(fit),j勝率"+"\n");


							for(int i=1;i<P.Ob+1;i++){

								pw.print(i+",");

								pw.print(P.ko_data_total[i][0]+",");
								pw.print(P.ko_data_total[i][1]+",");
								if(P.ko_data_total[i][0]!=0)pw.print((double)P.ko_data_total[i][1]/(double)P.ko_data_total[i][0]+",");
								else pw.print("0,");
								pw.print(((double)P.ko_data_total[i][0]/(double)total)+",");
								// Average improvement per win, guarded so dimensions with no wins
								// print 0.
								if(P.ko_data_total[i][1]!=0)pw.print(P.ko_data_f[i]/P.ko_data_total[i][1]+",");
								else pw.print("0,");//改善値
								// Evaluated left to right: average improvement per win, times
								// wins, over occurrences, that is average improvement times win
								// rate.
								if(P.ko_data_total[i][1]!=0)pw.print(P.ko_data_f[i]/P.ko_data_total[i][1]*P.ko_data_total[i][1]/P.ko_data_total[i][0]+",");
								else pw.print("0,");//改善値*勝率
								// The next four columns repeat this for distance and fitness
								// improvement ratios, alone and weighted by win rate.
								if(P.ko_data_total[i][1]!=0)pw.print(P.ko_data_dist_wariai[i]/P.ko_data_total[i][1]+",");
								else pw.print("0,");
								if(P.ko_data_total[i][1]!=0)pw.print(P.ko_data_f_wariai[i]/P.ko_data_total[i][1]+",");
								else pw.print("0,");
								if(P.ko_data_total[i][1]!=0)pw.print(P.ko_data_dist_wariai[i]/P.ko_data_total[i][1]*P.ko_data_total[i][1]/P.ko_data_total[i][0]+",");
								else pw.print("0,");
								if(P.ko_data_total[i][1]!=0)pw.print(P.ko_data_f_wariai[i]/P.ko_data_total[i][1]*P.ko_data_total[i][1]/P.ko_data_total[i][0]+",");
								else pw.print("0,");
								// Win rate from j_data with no zero check; a dimension whose
								// j_data count is 0 prints NaN or Infinity.
								pw.print(((double)P.j_data[i][1]/(double)P.j_data[i][0])+",");

								pw.print("\n");
							 }


							pw.close();
						}catch(IOException e){System.out.println("error_b");}
					}


	//file_kousa_seibun_wain_rate
	public static void file_kousa_seibun_wain_rate(){
		// Appends the cumulative win rate of every dimension, one row per call.
		String file="file_kousa_seibun_wain_rate.txt";

		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

			if(P.G==0){
				pw.print(",");
				pw.print(",");
				pw.print(",,G,");
				// One header column per dimension, labelled 個体 plus its index from 1.
				for(int i=1;i<P.Ob+1;i++)pw.print("個体"+i+",");
				pw.print("\n");

			}
			// Evaluation count, a blank cell, then the generation.
			pw.print(",H,"+P.H_COUNT);
			pw.print(", ,"+P.G+",");

			for(int i=1;i<P.Ob+1;i++){
				// Uses ko_data_total, which file_kousa_seibun does not clear, so each rate covers
				// the whole run so far; no occurrences prints 0.
				if(P.ko_data_total[i][0]!=0)pw.print(((double)P.ko_data_total[i][1]/(double)P.ko_data_total[i][0])+",");
				else pw.print(0+",");
			}
			pw.print("\n");
			pw.close();

		}catch(IOException e){System.out.println("error_b");}


	}

///////////////////////////////////////////////////////////////////////
				public static void file_dalvarix_LV(){
									// Each call appends a block: a blank line, the generation, a
									// header, and one row per member.
									String file="file_dalvarix_LV.txt";
									int tei=0;
									try{
										PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

										pw.print("\n");


										pw.print("G,"+(P.G)+"\n");
										pw.print("個体");
										pw.print(",LV");
										pw.print(",評価回数");
										pw.print(",fitness");
										pw.print(",選択率,");

										pw.print("\n");

																	// tei is the total g_c across members, used as the
																	// denominator of each selection share.
																	for(int i=0;i<P.DALVARIX_MAX;i++) tei+=P.dalvarix_R[i].g_c;

																for(int i=0;i<P.DALVARIX_MAX;i++){
																	pw.print(i+","+P.dalvarix_R[i].g_c);
																	pw.print(","+P.dalvarix_R[i].eval);
																	pw.print(","+P.dalvarix_R[i].fitness);
																	// The cast makes the share fractional; g_c 3 out of
																	// a total 4 gives 0.75, and a total of 0 gives NaN
																	// or Infinity.
																	pw.print(","+(double)P.dalvarix_R[i].g_c/tei);

																		pw.print("\n");
		 														}

										pw.close();

									}catch(IOException e){System.out.println("error_b");}

								}

	/////////////////////////////////////////////////////////////////////////
	//file_adp_CR_kitaichi
		public static void file_adp_CR_kitaichi(){//適応率調整の期待値
							// Appends one line holding the same expected value kitaichi that
							// file1_R prints, worked out the same way from g_c.
							String file="file_adp_CR_kitaichi.txt";
							int tei=0;
							double[] prob=new double[P.DALVARIX_MAX];
							double[] cr=new double[P.DALVARIX_MAX];
							double kitaichi=0;
							try{
								PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

										for(int i=0;i<P.DALVARIX_MAX;i++) tei+=P.dalvarix_R[i].g_c;

											for(int i=0;i<P.DALVARIX_MAX;i++){
											 prob[i]=(double)P.dalvarix_R[i].g_c/ (double)tei;
											 // Each member's g_c relative to the top member's g_c,
											 // so the top member contributes its full share.
											 cr[i]=(double)P.dalvarix_R[i].g_c/(double)P.max_dalvarix_R.g_c;
											 kitaichi+=prob[i]*cr[i];

											}
											 pw.print(kitaichi);
											 pw.print("\n");
								pw.close();

							}catch(IOException e){System.out.println("error_b");}

						}

		/////////////////////////////////////////////////////////////////////////
					//file_evo_rate_each_LV
					public static void file_evo_rate_each_LV(){//LVごとの勝率
						// Prints the win rate of each level slot since the previous call, then
						// clears those counts.
						String file="file_evo_rate_each_LV.txt";
						try{
							PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

							pw.print("\n");
							pw.print("------------------"+"\n");
							pw.print("\n");
							pw.print("G,"+(P.G)+",H,"+P.H_COUNT);
							pw.print("\n");
							pw.print("\n");

									// One row per slot of the array, init_DALVARIX_MAX rows. Counts
									// are zeroed after printing, so each block covers only calls
									// since the previous one.
									for(int i=0;i<P.init_DALVARIX_MAX;i++){
										pw.print(i);
										// Slots never tried print "-" instead of dividing by zero.
										if(P.evo_rate_each_LV[i][0]!=0)
											pw.print(","+(P.evo_rate_each_LV[i][1]/P.evo_rate_each_LV[i][0]));
										else pw.print(",-");
										pw.print("\n");
										P.evo_rate_each_LV[i][0]=0;
										P.evo_rate_each_LV[i][1]=0;
									}

									pw.close();

									}catch(IOException e){System.out.println("error_b");}

								}

		/////////////////////////////////////////////////////////////////////////
					//file_evo_rate_each_LVsa
					public static void file_evo_rate_each_LVsa(){
						// Like file_evo_rate_each_LV, but also prints both raw counts and writes
						// 0, not "-", for slots never tried.
						String file="file_evo_rate_each_LVsa.txt";
						try{
							PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

							pw.print("\n");
							pw.print("------------------"+"\n");
							pw.print("\n");
							pw.print("G,"+(P.G)+",H,"+P.H_COUNT);
							pw.print("\n");
							pw.print("\n");

									for(int i=0;i<P.init_DALVARIX_MAX;i++){
										pw.print(i+",");
										pw.print(P.evo_rate_each_LVsa[i][0]+","+P.evo_rate_each_LVsa[i][1]);
										if(P.evo_rate_each_LVsa[i][0]!=0)
											pw.print(","+(P.evo_rate_each_LVsa[i][1]/P.evo_rate_each_LVsa[i][0]));
										else pw.print(","+0);
										pw.print("\n");
										// Clearing here makes the next block count only the calls
										// after this one.
										P.evo_rate_each_LVsa[i][0]=0;
										P.evo_rate_each_LVsa[i][1]=0;
									}

									pw.close();

									}catch(IOException e){System.out.println("error_b");}

								}

////////////////////////////file_dalvarix_fit////////////////////////////////
				public static void file_dalvarix_fit(){
					// One row per call with a generation and improvement pair for each member.
					String file="file_dalvarix_fit.txt";
					try{
						PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

							// The first-generation header names the pairs "G,K0", "G,K1" and so
							// on, one per member.
							if(P.G==0){
								for(int i=0;i<P.DALVARIX_MAX;i++){
									pw.print("G,K"+ i +",");
								}
							}
							for(int i=0;i<P.DALVARIX_MAX;i++){
								// A member with no improvement gets two empty cells so later
								// members stay in their columns.
								if( P.kaizen_fit[i]!=0)
								pw.print(P.G+","+P.kaizen_fit[i]+",");
								else pw.print(","+",");
							}
							pw.print("\n");
						pw.close();

					}catch(IOException e){System.out.println("error_b");}

				}

	////////////////////////////file_dalvarix////////////////////////////////
	public static void file_dalvarix(){

							// Appends the parent and child vectors of this step, component by
							// component.
							String file="";
							String model="";

							if(P.Model_NO==0 )model="discrete_";
							if(P.Model_NO==1 )model="renzoku_";
							if(P.Model_NO==2 ) model="MGG_";
							if(P.Model_NO==3) model="MGG_fkotei_";

							// Names get a double underscore, e.g. "MGG__dalvarix_.txt"; an unmatched
							// Model_NO gives "_dalvarix_.txt".
							file=model+"_"+"dalvarix_.txt";
						try{
							PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

									// Only vector components 0 and 1 are written, one line each,
									// so every vector must have at least two components.
									for(int k=0;k<2;k++){
										// Each line opens with the evaluation count and the parent
										// label.
										pw.print(","+P.H_COUNT);
										pw.print(","+"親");
									for(int j=0;j<P.DALVARIX_MAX;j++){
										pw.print(","+P.dalvarix_R[j].vector[k]);
									}

									pw.print(","+"子");
									// After "子": Model_NO 0 writes DALVARIX_MAX trial individuals, 2
									// and 3 write kazoku_max_g family individuals, and any other
									// value writes none.
									if(P.Model_NO==0 )for(int i=0;i<P.DALVARIX_MAX;i++){
										pw.print(","+P.trial_dalvarix_R[i].vector[k]);
									}
									if(P.Model_NO==2 ||P.Model_NO==3 )for(int i=0;i<P.kazoku_max_g;i++){
										pw.print(","+P.kazoku_dalvarix_R[i].vector[k]);
									}
									pw.print("\n");
									}

								pw.close();

						}catch(IOException e){System.out.println("error_b");}


					}

	/////////////////////////////////////////////////////////////////////////
		//nurse_dalvarix_output
		public static void file_nurse_dalvarix(){

					// Appends the H1, H2 and H3 values of every dalvarix_B member.
					String file="";
					String model="";


					file="nurse_dalvarix_.txt";
					// Only Model_NO 0 prefixes P.G, e.g. P.G=3 gives "3_nurse_dalvarix_.txt", one
					// file per P.G value; other models share one file.
					if(P.Model_NO==0 )model=P.G+"_";
					file=model+file;


				try{
					PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));
						// One line per member, each value preceded by a comma.
						for(int i=0;i<P.DALVARIX_MAX;i++){

							pw.print(","+P.dalvarix_B[i].H1);
							pw.print(","+P.dalvarix_B[i].H2);
							pw.print(","+P.dalvarix_B[i].H3);
							pw.print("\n");
						}
						pw.close();
					}catch(IOException e){System.out.println("error_b");}


		}

	/////////////////////////////////////////////////////////////////////////
	//ログファイル
	public static void file_log(){


		// Opens the run log, which is shared with file_log_find and file_log_end.
		String file="";

		// The name carries the dimension count: Ob 100 gives "rde_log_100.txt".
		file="rde_log_"+P.Ob+".txt";




    NumberFormat format=NumberFormat.getInstance();
		// CR is printed with at most five decimal places.
		format.setMaximumFractionDigits(5);

	    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy'年'MM'月'dd'日'");
	    sdf1.applyPattern("yyyy/MM/dd");
	    // The current local time supplies the timestamp printed below.
	    Calendar cal1 = Calendar.getInstance();

		int year, month, day, hour, minute, second;
		StringBuffer shikouDay;
		year = cal1.get(Calendar.YEAR);
		month = cal1.get(Calendar.MONTH) + 1; // 月を設定 +1が必要
		day = cal1.get(Calendar.DATE);

		hour = cal1.get(Calendar.HOUR_OF_DAY);
		minute = cal1.get(Calendar.MINUTE);
		second = cal1.get(Calendar.SECOND);

		// 曜日を日本語対応できるようにするためのやり方
		shikouDay = new StringBuffer();
		// 曜日を設定
		switch (cal1.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			shikouDay.append("日曜日");
			break;
		case Calendar.MONDAY:
			shikouDay.append("月曜日");
			break;
		case Calendar.TUESDAY:
			shikouDay.append("火曜日");
			break;
		case Calendar.WEDNESDAY:
			shikouDay.append("水曜日");
			break;
		case Calendar.THURSDAY:
			shikouDay.append("木曜日");
			break;
		case Calendar.FRIDAY:
			shikouDay.append("金曜日");
			break;
		case Calendar.SATURDAY:
			shikouDay.append("土曜日");
			break;
		}

		// The timestamp goes to the console on every call.
		System.out.println(year + "/" + month + "/" + day + " " + shikouDay + " "
				+ hour + ":" + minute + ":" + second );


		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));
			// It goes into the log only on trial 1 of test 1.
			if(P.SHIKOU==1 && P.TEST==1){
				pw.print("\n");
				pw.println(year + "/" + month + "/" + day + " " + shikouDay + " "+ hour + ":" + minute + ":" + second );
			}

			// Every first trial starts with two blank lines, setting each test apart in the log.
			if(P.SHIKOU==1){
				pw.print("\n");
				pw.print("\n");
			}

			// No line break is written here; file_log_find continues this same line and ends it.
			pw.print("■テスト"+P.TEST+", 試行,"+P.SHIKOU+",");


			// Records the selected problem and model from the two combo boxes with their string
			// form.
			pw.print(P.combo_pro.getSelectedItem()+", Nd "+P.Ob+(","));
			pw.print(Upper.combo_model.getSelectedItem()+", ");
			pw.print(", 個体数:"+nf.format(P.DALVARIX_MAX));
			pw.print(","+"家族数:"+nf.format(P.KAZOKU_MAX));
			pw.print(", S:"+nf.format(P.S));
			pw.print(", CR:"+format.format(P.CR)+", ");



			pw.close();
		}catch(IOException e){System.out.println("error_b");}
	}


		//file_log
		public static void file_log_find(){


			// Finishes the log line that file_log opened with the results of the trial.
			String file="";

			file="rde_log_"+P.Ob+".txt";

			try{
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));

					DecimalFormat df = new DecimalFormat();
					// At most four decimal places and no required zeros; with a period as the
					// decimal separator, 0.123456 prints as ".1235".
					df.applyLocalizedPattern("#########.####");

				pw.print("発見G:"+P.find_G+" ");
				pw.print("評価回数:"+P.H_COUNT);
				// Evolution rate; zero comparisons show as NaN or the infinity sign.
				pw.print(", 進化率:"+df.format(((double)P.irekae_count/(double)P.hikaku_count)));
				pw.print(", 総進化LV:"+(P.irekae_count));
				pw.print(", 進化LV分散:"+df.format(P.bunsan_g_c));
				pw.print(", fit分散:"+df.format(P.bunsan));
				pw.print(", max_LV:"+(P.max_dalvarix_R.g_c));
				pw.print(", min_LV:"+(P.worst_dalvarix_R.g_c));
				pw.print(", ave_LV:"+df.format(P.ave_evo_lv));//平均

				// Names the crossover mode; any C_flag outside 0 to 3 adds no label.
				if(P.C_flag==0) pw.print(", exp");
				if(P.C_flag==1) pw.print(", bin");
				if(P.C_flag==2) pw.print(", both_exp");
				if(P.C_flag==3) pw.print(", exp2");
				// Ends the line that file_log began.
				pw.print("\n");

				pw.close();

			}catch(IOException e){System.out.println("error_b");}
		}

		//file_log_end
		public static void file_log_end(){

			// Appends two line breaks so the next trial's entry is set apart.
			String file="";

			file="rde_log_"+P.Ob+".txt";

			try{
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));
				pw.print("\n\n");
				pw.close();
			}catch(IOException e){System.out.println("error_b");}
		}

	/////////////////////////////////////////////////////////////////////////
	//荷物データ読み込み(価格,重さ,価格,重さ)
	public static void item_input(){
		// Loads the item table from item100.txt into P.nimotsu.
		File csv=new File("item100.txt");
		try(BufferedReader br=new BufferedReader(new FileReader(csv))){
			// Reads P.NIMOTSU_NO lines; a file with fewer lines gives a null line, and the
			// StringTokenizer then throws a NullPointerException that neither catch handles.
			for(int I1=0;I1<P.NIMOTSU_NO;I1++){
				String line=br.readLine();
				StringTokenizer st=new StringTokenizer(line,",");
				// Each line holds four integers: price and weight for the first objective, then
				// for the second. A line with fewer than four throws NoSuchElementException; one
				// with eight overwrites the first four with the last.
				while(st.hasMoreTokens()){
					// new Integer parses the token, so text that is not an integer throws
					// NumberFormatException.
					P.nimotsu[I1].price[0]=new Integer(st.nextToken());
					P.nimotsu[I1].weight[0]=new Integer(st.nextToken());
					P.nimotsu[I1].price[1]=new Integer(st.nextToken());
					P.nimotsu[I1].weight[1]=new Integer(st.nextToken());
				}
			}
			System.out.println();
			br.close();
			for(int y=0;y<0;y++){
				System.out.print(P.nimotsu[y].price[0]);
				System.out.print(P.nimotsu[y].weight[0]);
				System.out.print(P.nimotsu[y].price[1]);
				System.out.println(P.nimotsu[y].weight[1]);
			}
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	//個体ベクトル読み込み
	public static void nurse_data_input(){
		// Reads member vectors from the file named in P.file_name, one member per line.
		String str=P.file_name;
		int i=0;
		File csv=new File(str);
		try(BufferedReader br=new BufferedReader(new FileReader(csv))){
			for(int I1=0;I1<P.DALVARIX_MAX;I1++){
				String line=br.readLine();
				// A file with fewer lines than the population leaves the other members as they are.
				if(line==null) break;
				StringTokenizer st=new StringTokenizer(line,",");
				i=0;
				// Values fill the vector from index 0, so a line longer than the vector throws
				// ArrayIndexOutOfBoundsException.
				while(st.hasMoreTokens()){
					P.dalvarix_B[I1].vector[i]=new Integer(st.nextToken());
					i++;
				}
			}
			System.out.println();
			br.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	//km.csv読み込み
	public static void km_data_input(){
		// Each of P.sample_mum lines holds 130 numbers: 6 mixture values, then 4 groups of 31
		// values.
		String str="km.csv";
		int i=0;
		try{
			File csv=new File(str);
			BufferedReader br=new BufferedReader(new FileReader(csv));
			for(int I1=0;I1<P.sample_mum;I1++){
				String line=br.readLine();
				StringTokenizer st=new StringTokenizer(line,",");
				i=0;
				while(st.hasMoreTokens()){
					for(i=0;i<6;i++){
						P.mixture[I1][i]=new Double(st.nextToken());
					}
					for(int sita=0;sita<4;sita++){
						for(int ramda=0;ramda<31;ramda++){
							// Values after the first six go to R indexed by group, sample line and
							// position within the group.
							P.R[sita][I1][ramda]=new Double(st.nextToken());
						}
					}
				}
			}
			System.out.println();
			br.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	//交叉データ読み込み(1行1値)
	public static void cross_input(){
		// Reads one number per line for as long as lines remain.
		int i=0;
		try{
			FileReader in=new FileReader("crossdata.txt");
			BufferedReader br=new BufferedReader(in);
			String line;
			while((line=br.readLine())!=null){
				// Storage starts at index 1, so wr_cross[0] is untouched and n lines need an array
				// of at least n+1 entries.
				P.wr_cross[1+i]=new Double(line);
				i++;
			}
			br.close();
			in.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	//荷物データ読み込み(価格,重さ)
	public static void kp_ob1_item(){
		// Reads item100.txt as two columns per line, filling only the first price and weight of
		// each item.
		try{
			File csv=new File("item100.txt");
			BufferedReader br=new BufferedReader(new FileReader(csv));
			for(int I1=0;I1<P.NIMOTSU_NO;I1++){
				String line=br.readLine();
				StringTokenizer st=new StringTokenizer(line,",");
				while(st.hasMoreTokens()){
					P.nimotsu[I1].price[0]=new Integer(st.nextToken());
					P.nimotsu[I1].weight[0]=new Integer(st.nextToken());
				}
			}
			System.out.println();
			br.close();
			for(int y=0;y<0;y++){
				System.out.print(P.nimotsu[y].price[0]);
				System.out.print(P.nimotsu[y].weight[0]);
			}
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	//二次問題のW,F行列読み込み
	public static void item_niji(){
		// Loads two Ob by Ob integer matrices, W and F, from the Niji_problem folder.
		String str=P.filename;
		// Built from P.filename: "abc" gives "Niji_problem/abc_W.txt" and
		// "Niji_problem/abc_F.txt".
		String F1="Niji_problem/"+str+"_W.txt";
		String F2="Niji_problem/"+str+"_F.txt";
		try{
			File csv=new File(F1);
			BufferedReader br=new BufferedReader(new FileReader(csv));
			for(int I1=0;I1<P.Ob;I1++){
				String line=br.readLine();
				StringTokenizer st=new StringTokenizer(line,",");
				while(st.hasMoreTokens()){
					// Each line must hold at least Ob values; the inner loop takes exactly Ob of
					// them.
					for(int j=0;j<P.Ob;j++){
						P.W_arry[I1][j]=new Integer(st.nextToken());
					}
				}
			}
			br.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		// Its own try block, so the F matrix is still read when the W file is missing.
		try{
			File csv=new File(F2);
			BufferedReader br=new BufferedReader(new FileReader(csv));
			for(int I1=0;I1<P.Ob;I1++){
				String line=br.readLine();
				StringTokenizer st=new StringTokenizer(line,",");
				while(st.hasMoreTokens()){
					for(int j=0;j<P.Ob;j++){
						P.F_arry[I1][j]=new Integer(st.nextToken());
					}
				}
			}
			br.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	//パレート解読み込み
	public static void pareto_input(){
		// Reads P.pareto_max lines, each holding an x and a y integer of a reference point.
		try{
			File csv=new File("kp_pareto.txt");
			BufferedReader br=new BufferedReader(new FileReader(csv));
			for(int I1=0;I1<P.pareto_max;I1++){
				String line=br.readLine();
				StringTokenizer st=new StringTokenizer(line,",");
				while(st.hasMoreTokens()){
					P.pareto_x[I1]=new Integer(st.nextToken());
					P.pareto_y[I1]=new Integer(st.nextToken());
				}
			}
			System.out.println();
			br.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	//gnuplot用(空白区切り)
	public static void file1_R_gnu(){
		// Appends the same figures as file1_R, without header or leading comma, to one file per
		// trial.
		String file="file1.txt";
		String model="file1.txt";

		//makemodelの選択
		if(P.Model_NO==0) model="discrete_";
		if(P.Model_NO==1) model="renzoku_";
		if(P.Model_NO==2) model="MGG_";
		if(P.Model_NO==3) model="MGG_fkotei";

		file=model+"_file1.txt";
		// The trial number makes the name: Model_NO 2 and trial 3 give "MGG_3.txt".
		file=model+P.SHIKOU+".txt";

		try{
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file,true)));
			// Evaluation count first, so it serves as the x column.
			pw.print(""+P.H_COUNT);
			pw.print(" "+(P.max_dalvarix_R.fitness));
			pw.print(" "+(P.ave_fit));
			pw.print(" "+(P.worst_dalvarix_R.fitness));
			pw.print(" "+(P.irekae_count));
			pw.print(" "+(P.bunsan));
			pw.print(" "+(P.bunsan_g_c));
			pw.print(" "+(P.max_dalvarix_R.g_c));
			pw.print(" "+(P.ave_evo_lv));
			pw.print(" "+(P.worst_dalvarix_R.g_c));
			// Evolution rate last; zero comparisons give NaN or Infinity.
			pw.print(" "+((double)P.irekae_count/(double)P.hikaku_count));
			pw.print("\n");
			pw.close();
		}catch(IOException e){System.out.println("error_b");}
	}

}
