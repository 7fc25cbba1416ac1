/*
 * Scores a candidate int array (the gene) for several optimisation problems: bit-counting
 * benchmarks, a trap function, two knapsack scorers, quadratic assignment, nurse scheduling and a
 * travelling-salesman adjacency matrix. Func picks one scorer by P.Func_no, and most scorers read
 * their size from the static Ob and partition set by get_dimension. The static matrices gene and
 * h_gene are shared: table_henkan_f1/f2/f3 decode the gene into h_gene, fit_nurse2 scores and
 * rewrites it, and first_city/next_city walk the matrix fit_tsp filled into gene. nimotsu_kachi
 * must run before function5, and several scorers leave totals and penalty parts in P fields for
 * the caller to read.
 */
package function;

import in.Table;

import para.P;

public class Func_B {

/**
 * Gene count used by the bit and knapsack scorers and by niji_henkan; it is 0 until get_dimension
 * runs, and every loop over it is then empty.
 */
static int Ob;
/**
 * Block width for function1 and function2; when it is 0, any scorer that computes Ob/partition
 * throws ArithmeticException, function3 and function4 included.
 */
static int partition;
/**
 * Scratch matrix shared by two scorers: fit_nurse fills it row by row with the gene, and fit_tsp
 * fills it as a city adjacency matrix, so P.city must not exceed P.T_TATE or P.yoko_b.
 */
static int[][]gene=new int[P.T_TATE][P.yoko_b];

/**
 * Nurse-by-day code table (row s is a nurse, column k a day), written by the table_henkan methods
 * and then read and rewritten in place by fit_nurse2.
 */
public static int[][]h_gene = new int[P.T_TATE][P.yoko_b];

/**
 * Candidate ids and their values in two parallel pairs of arrays; they hold 100 entries each, so
 * sort_kouho_by_kachi needs Ob to be at most 100.
 */
static int[]kouho1=new int [100];
static double[]kouho_kachi1=new double [100];
static int[]kouho2=new int [100];
static double[]kouho_kachi2=new double [100];

/**
 * Permutation built by niji_henkan from the gene; niji_kai[i] is the item given to position i, and
 * its size P.init_Ob caps Ob for function7.
 */
static int[]niji_kai=new int[P.init_Ob];


/**
 * Instance method that sets the static fields, so it changes the size for every caller; it must
 * run before the block-based scorers.
 */
public void get_dimension(int m_ob,int m_partition){
    Ob              =m_ob;
    partition       =m_partition;
}

//function4 の正解配列を作る
public static void make_rand_kai(){
    for(int j=0;j<P.Ob;++j){
        P.rand_kai[j]=0;
    }
    for(int j=0;j<150;++j){
        P.rand_kai[j]=1;
    }
}

//目的関数
public static double Func(int [] arry){
    // Func_no picks the function: 0 to 2 give function1 to function3, 3 gives function8, 4
    // fit_nurse2, 5 function5, 6 function7 and 7 fit_tsp. Any other value returns 0.
    double a=0;
        // Separate ifs rather than else-if, but Func_no holds one value, so at most one branch
        // assigns a; any unmatched value leaves 0.
        if(P.Func_no==0){
            a = function1(arry);
        }
        if(P.Func_no==1){
            a = function2(arry);
        }
        if(P.Func_no==2){
            a = function3(arry);
        }
        if(P.Func_no==3){
            a  = function8(arry);
        }
        if(P.Func_no==4){
            a  = fit_nurse2(arry);
        }
        if(P.Func_no==5){
            a  = function5(arry);
        }

        if(P.Func_no==6){
            a  = function7(arry);
        }
        if(P.Func_no==7){
            a  = fit_tsp(arry);
        }

    // The int results from function1, function2, function3, function5 and function7 are widened to
    // double here.
    return (a);
}

//01問題
static int function1(int []arry){
 // Splits the first (Ob/partition)*partition genes into blocks of partition genes, so trailing
 // genes past the last full block are ignored.
 int[]fit=new int[Ob/partition];
 int total_fit=0;

    for(int i=0;i<(Ob/partition);i++){
        fit[i]=0;
        int one_count=0;
         for(int j=0;j<partition;j++){
            // A block normally scores its count of ones, so with partition 4, 0110 scores 2 and
            // 1111 scores 4.
            if(arry[i*partition+j]==1){
                fit[i]++;
                one_count++;
            }
            // Checked only at the last position of the block: an all-zero block is overwritten
            // with partition+1, so 0000 scores 5 and beats 1111, which makes the all-zero block
            // the block maximum.
            if(j==(partition-1)&&one_count==0){
                fit[i]=partition+1;
            }
         }

  }
  for(int i=0;i<(Ob/partition);i++){
            total_fit+=fit[i];
  }
  return (total_fit);
}

//3ビットごとの部分関数の和
static int function2(int []arry){
 // Each block scores from a fixed table on its first three genes: 000=28, 001=26, 010=22, 011=26,
 // 100=14, 101=0, 110=0, 111=30. Blocks of 111 and 000 earn 30 and 28. For example 111000 with
 // partition 3 gives 30+28=58.
 int[]fit=new int[Ob/partition];
 int total_fit=0;

    for(int i=0;i<(Ob/partition);i++){
        fit[i]=0;

        // Only offsets 0 to 2 are read, so with partition above 3 the rest of each block is
        // ignored, and with partition below 3 neighbouring blocks overlap; a gene other than 0 or
        // 1 matches no row and the block stays 0.
        if(arry[i*partition+0]==0 && arry[i*partition+1]==0 &&arry[i*partition+2]==0 ){
            fit[i]=28;
        }
        if(arry[i*partition+0]==0 && arry[i*partition+1]==1 &&arry[i*partition+2]==0 ){
            fit[i]=22;
        }
        if(arry[i*partition+0]==1 && arry[i*partition+1]==0 &&arry[i*partition+2]==0 ){
            fit[i]=14;
        }
        if(arry[i*partition+0]==1 && arry[i*partition+1]==1 &&arry[i*partition+2]==0 ){
            fit[i]=0;
        }

        if(arry[i*partition+0]==0 && arry[i*partition+1]==0 &&arry[i*partition+2]==1 ){
            fit[i]=26;
        }
        if(arry[i*partition+0]==0 && arry[i*partition+1]==1 &&arry[i*partition+2]==1 ){
            fit[i]=26;
        }
        if(arry[i*partition+0]==1 && arry[i*partition+1]==0 &&arry[i*partition+2]==1 ){
            fit[i]=0;
        }
        if(arry[i*partition+0]==1 && arry[i*partition+1]==1 &&arry[i*partition+2]==1 ){
            fit[i]=30;
        }

  }
  for(int i=0;i<(Ob/partition);i++){
        total_fit+=fit[i];
  }

  return (total_fit);
}

//その１関数
static int function3(int []arry){
 int[]fit=new int[Ob/partition];
 int total_fit=0;

    // Counts the ones over all Ob genes whatever the partition, so the maximum is Ob.
    for(int i=0;i<Ob;i++){
        if(arry[i]==1){
            total_fit++;
        }
    }
  return (total_fit);
}

//その4関数
static int function4(int []arry){
 int[]fit=new int[Ob/partition];
 int total_fit=0;



    // Scores one point per position that equals P.rand_kai, so an exact copy of the target scores
    // Ob.
    for(int i=0;i<Ob;i++){
        if(arry[i]==P.rand_kai[i]){
            total_fit++;
        }
    }

  //total_fit は正解配列と一致したビット数
  return (total_fit);
}

//トラップ関数
static double function8(int []arry){
 int one_count=0;
 double total_fit=0.0;
 double bunbo=0.0;
 double bunshi=0.0;


    // Counts the ones u, then scores a*(c-u)/c below the threshold c and b*(u-c)/(Ob-c) at or
    // above it, with a, b and c taken from P. With Ob=10, c=8, a=8 and b=10, u=0 gives 8, u=7
    // gives 1 and u=10 gives 10, so the slope below c leads away from the best string.
    for(int i=0;i<Ob;i++){
        if(arry[i]==1){
           one_count++;
        }
    }
    if(one_count<P.c){
        // At u=0 this is exactly a, and it falls by a/c for each added one until u reaches c.
        total_fit=(P.a*(P.c-one_count))/(double)P.c;
    }else{
        // Ob-c is the width of the rising side; when P.c equals Ob this is a division by zero in
        // double arithmetic.
        bunbo=Ob-P.c;
        bunshi=P.b*(one_count-P.c);
        total_fit=bunshi/bunbo;
    }
  return (total_fit);
}






    /**
     * Sorts each candidate pair in descending order of value, moving the id array in step, over
     * the first Ob entries only.
     */
    static void sort_kouho_by_kachi(){

        double max=0.0;
        int max_no=0;
        int c=0;
        double temp=0.0;
        int tempi=0;

        // Selection sort: each pass finds the largest value in positions c..Ob-1 and swaps it into
        // position c, so for the values {2,5,3} the first pass swaps 5 to the front and ends with
        // {5,3,2}.
        for(c=0;c<Ob;c++){
        	max=kouho_kachi1[c];
        	max_no=c;
            for(int j=c;j<Ob;j++){
    			// A strict comparison keeps the first index that holds the maximum, so a tie
    			// causes no swap.
    			if(max<kouho_kachi1[j]){
                	max=kouho_kachi1[j];
                	max_no=j;
            	}
            }
            temp   =    kouho_kachi1[c];
            kouho_kachi1[c]=kouho_kachi1[max_no];
            kouho_kachi1[max_no]=temp;

            // The id is swapped at the same two indices, so kouho1[c] still belongs to
            // kouho_kachi1[c].
            tempi   =kouho1[c];
            kouho1[c]=kouho1[max_no];
            kouho1[max_no]=tempi;

		}

            c=0;
        // The second pair gets the same selection sort as the first.
        for(c=0;c<Ob;c++){
        	max=kouho_kachi2[c];
        	max_no=c;
            for(int j=c;j<Ob;j++){
    			if(max<kouho_kachi2[j]){
                	max=kouho_kachi2[j];
                	max_no=j;
            	}
            }
            temp   =    kouho_kachi2[c];
            kouho_kachi2[c]=kouho_kachi2[max_no];
            kouho_kachi2[max_no]=temp;

            tempi   =kouho2[c];
            kouho2[c]=kouho2[max_no];
            kouho2[max_no]=tempi;
		}}


    /**
     * Stores price per unit weight for both dimensions of every item; function5 ranks by
     * kachi_1g[0], so this must run first and again after prices or weights change.
     */
    public static void nimotsu_kachi(){

	    for(int i=0;i<Ob;i++){
	        // 1g あたり　の金額を算出
            P.nimotsu[i].kachi_1g[0] =  (double)P.nimotsu[i].price[0]/(double)P.nimotsu[i].weight[0];
            P.nimotsu[i].kachi_1g[1] =  (double)P.nimotsu[i].price[1]/(double)P.nimotsu[i].weight[1];
	    }
  }

//二次割当問題
static int function7(int []arry){
 // Quadratic assignment cost: the sum over every pair i,j of W_arry[i][j] times F_arry of their
 // assigned items, with the assignment first decoded from the gene.
 int fit=0;
    niji_henkan(arry);

    for(int i=0;i<Ob;i++){
        for(int j=0;j<Ob;j++){
        // With Ob=2 and niji_kai={1,0}, this adds
        // W[0][0]*F[1][1]+W[0][1]*F[1][0]+W[1][0]*F[0][1]+W[1][1]*F[0][0].
        fit+=P.W_arry[i][j]*P.F_arry[niji_kai[i]][niji_kai[j]];
        }
    }
  return (fit);
}
//遺伝子を未使用番号の中の順番として読み、割当配列に変換する
static void niji_henkan(int []arry){
    // Reads arry[i] as an index into the numbers not yet used, so any gene with 0<=arry[i]<=Ob-1-i
    // decodes to a permutation. For Ob=3 and {1,0,0}: position 0 takes the second free number 1,
    // position 1 takes the first free number 0, position 2 takes 2, giving {1,0,2}.
    int[]one_check=new int[Ob];
    int count=0;

    for(int i=0;i<Ob;i++){
        count=0;

        // The loop has no bound; if arry[i] is not smaller than the count of free numbers, j runs
        // past Ob and one_check throws ArrayIndexOutOfBoundsException.
        for(int j=0;;j++){
            if(one_check[j]==0){
                count++;
            }
            if((arry[i]+1)==count){
                niji_kai[i]=j;
                one_check[j]=1;

       break;
            }
        }
    }

}

//ナップザック関数 重量超過分をペナルティとして減算
static double function6(int []arry){
 double fit1 =0.0;
 double fit2=0.0;
 double fit =0.0;

 int total_w1 =0;
 int total_p1=0;

 int total_w2 =0;
 int total_p2=0;


    // Sums weight and price in both dimensions over the chosen items, the genes equal to 1.
    for(int i=0;i<Ob;i++){
        if(arry[i]==1){
            total_w1 += P.nimotsu[i].weight[0];
            total_p1 += P.nimotsu[i].price[0];

            total_w2 += P.nimotsu[i].weight[1];
            total_p2 += P.nimotsu[i].price[1];
        }
    }
    // The raw totals are kept in P so the caller can read them after the call.
    P.kp_total_p1=total_p1;
    P.kp_total_p2=total_p2;
    P.total_w1=total_w1;
    P.total_w2=total_w2;

    fit1=total_p1;
    fit2=total_p2;

    // Each unit of excess weight costs 3: price 100 with weight 120 against capacity 100 scores
    // 100-3*20=40.
    if(total_w1>P.capacity1){
    fit1-=3*(total_w1-P.capacity1);
    }

   if(total_w2>P.capacity2){
    fit2-=3*(total_w2-P.capacity2);
    }
         // Each dimension is clamped at zero, so a badly overloaded pack cannot score below 0 in
         // either one.
         if(fit1<0){
            fit1=0;
         }
        if(fit2<0){
            fit2=0;
         }

         P.f1=fit1;
         P.f2=fit2;

    fit=fit1+fit2;
    return(fit);
}

//ナップザック関数 選ばれた荷物を1gあたりの価値が高い順に詰める
static int function5(int []arry){
    // Greedy decoder: of the chosen items it adds the one with the highest kachi_1g[0] next, until
    // a capacity is exceeded or none is left, then removes the item that overflowed. Totals go
    // straight into P fields, which are reset first.
    int fit =0;

    int find=0;
    // Marks the items already added, so each is packed at most once.
    int[]one=new int[Ob];
        P.total_w1=0;
        P.total_w2=0;
        P.total_p1=0;
        P.total_p2=0;

            double max=0;
            int max_no=0;

        for(int j=0;j<Ob;j++){
            one[j]=0;
        }

            for(int j=0;j<Ob;j++){
                // Starting at -1 lets any item with kachi_1g[0] above -1 win; find stays 0 when no
                // chosen item is left.
                max=-1;
                max_no=-1;
                find=0;

            for(int i=0;i<Ob;i++){
            	if(arry[i]==1&&one[i]==0){
            		// A strict comparison makes the lowest index win a tie.
            		if(P.nimotsu[i].kachi_1g[0] >max ){
                		max=P.nimotsu[i].kachi_1g[0];
                		max_no=i;
                		find=1;
            		}
                }

            }
            if(find==1){
                P.total_w1+=P.nimotsu[max_no].weight[0];
                P.total_p1+=P.nimotsu[max_no].price [0];
                P.total_w2+=P.nimotsu[max_no].weight[1];
                P.total_p2+=P.nimotsu[max_no].price [1];
                one[max_no]=1;
    		}
    // Stops after the add that pushes either weight over its capacity, or when no candidate was
    // found; otherwise the outer loop ends after Ob adds.
    if(!(P.total_w1<=P.capacity1&&P.total_w2<=P.capacity2&&find==1)){//容量超過または候補なしで終了
    break;

            }
        }
    //最後に入れて容量を超えた荷物を取り除く
    if(P.total_w1>P.capacity1){
                // Only the last added item, max_no, can cause the excess, because the totals
                // before it were within both capacities, so removing it restores a packing that
                // fits.
                P.total_w1-=P.nimotsu[max_no].weight[0];
                P.total_p1-=P.nimotsu[max_no].price [0];
                P.total_w2-=P.nimotsu[max_no].weight[1];
                P.total_p2-=P.nimotsu[max_no].price [1];
    }
    // After the first removal both weights are back to a fitting state, so this second check does
    // not fire again for the same item; when nothing was added, the totals are 0 and neither check
    // runs while the capacities are not negative.
    if(P.total_w2>P.capacity2){
                P.total_w1-=P.nimotsu[max_no].weight[0];
                P.total_p1-=P.nimotsu[max_no].price [0];
                P.total_w2-=P.nimotsu[max_no].weight[1];
                P.total_p2-=P.nimotsu[max_no].price [1];
    }
        P.kp_total_p1=P.total_p1;
        P.kp_total_p2=P.total_p2;
        // The score is the total price in both dimensions of the packing that fits.
        fit=P.kp_total_p1+P.kp_total_p2;
        return(fit);
}

    /**
     * Nurse scoring on a plain bit matrix: sums, without weights, the row deviations from fixed
     * targets, the column deviations from targets typed into Table's text fields, and a count of
     * extra work inside each 3-column group.
     */
    public static double fit_nurse(int []arry){
        int gene_c=0;
        int[]yoko_seiyaku =new int[P.T_TATE];
        int e_work=0;
        // Fixed targets for the number of ones in each of the first 9 rows; any further rows keep
        // a target of 0, and P.T_TATE below 9 would throw.
        yoko_seiyaku [0]=9;
        yoko_seiyaku [1]=8;
        yoko_seiyaku [2]=8;
        yoko_seiyaku [3]=7;
        yoko_seiyaku [4]=7;
        yoko_seiyaku [5]=8;
        yoko_seiyaku [6]=8;
        yoko_seiyaku [7]=7;
        yoko_seiyaku [8]=7;

        P.F_yoko=0.0;
        P.F_tate=0.0;
        P.renkin_total=0.0;
        // Resets the counters that the copy below increments, because they live in P and keep the
        // previous call's values.
        for(int s=0;s<P.T_TATE;s++){
            P.renkin[s]=0;
            for(int k =0;k<P.yoko_b;k++){
              P.one_count_yoko[s]=0;
              P.one_count_tate[k]=0;
            }

        }


            // Copies the gene row by row into gene, so arry needs P.T_TATE*P.yoko_b entries.
            for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.yoko_b;k++){
            gene[s][k]=arry[gene_c];
            gene_c++;

            if(gene[s][k]==1){
               P.one_count_yoko[s]+=1;
               P.one_count_tate[k]+=1;
            }

            }
            }

    //3ビットごとに2つ目以降の1を連勤として数える
    for(int s=0;s<P.T_TATE;s++){
            // Within each 3-column group, every one after the first adds 1: 110 adds 1, 111 adds
            // 2, and 000 or 100 adds 0.
            for(int k =0;k<P.yoko_b/3;k++){
                e_work=0;

                    if(gene[s][k*3+0]==1){
                        e_work++;
                    }
                    if(gene[s][k*3+1]==1){
                        e_work++;
                    }
                    if(gene[s][k*3+2]==1){
                        e_work++;
                    }
                    if(e_work!=0){
                        P.renkin[s]+=(e_work-1);
                    }
            }
    }
            // Integer.valueOf throws NumberFormatException if a field does not hold a whole
            // number.
            int tate_seiyaku0=Integer.valueOf(Table.text_tate0.getText());
            int tate_seiyaku1=Integer.valueOf(Table.text_tate1.getText());
            int tate_seiyaku2=Integer.valueOf(Table.text_tate2.getText());

            // Column k uses the target chosen by k%3, so columns 0, 3, 6 and so on share
            // text_tate0.
            for(int k=0;k<P.yoko_b;k++){
                if(k%3==0){
                    P.F_tate+=Math.abs(tate_seiyaku0-P.one_count_tate[k]);
                }
                if(k%3==1){
                    P.F_tate+=Math.abs(tate_seiyaku1-P.one_count_tate[k]);
                }
                if(k%3==2){
                    P.F_tate+=Math.abs(tate_seiyaku2-P.one_count_tate[k]);
                }

            }
            for(int s=0;s<P.T_TATE;s++){
                    P.F_yoko+=Math.abs(yoko_seiyaku[s]-P.one_count_yoko[s]);
            }

            for(int s=0;s<P.T_TATE;s++){
            P.renkin_total+=P.renkin[s];
            }

        // Both deviations and the consecutive-work count are added with equal weight.
        return(P.F_yoko+P.F_tate+P.renkin_total);
    }

/**
 * Decodes the gene two values per cell and reports which per-day and per-nurse count targets in
 * Table.tb are met: 1 when every column count matches, 2 when every row count is met (2 wins when
 * both hold), otherwise 0.
 */
public static int  seiyaku_check(int []arry){
        int gene_c=0;
        // A local table of the same name hides the static h_gene, so this check does not touch the
        // shared table; pairs that match no rule below stay 0.
        int [][]h_gene=new int[P.T_TATE][P.T_YOKO];
        int[]tate_0=new int[P.yoko_b];
        int[]tate_1=new int[P.yoko_b];
        int[]tate_2=new int[P.yoko_b];
        int[]tate_3=new int[P.yoko_b];

        int[]yoko_0=new int[P.T_TATE];
        int[]yoko_1=new int[P.T_TATE];
        int[]yoko_2=new int[P.T_TATE];
        int[]yoko_3=new int[P.T_TATE];

        int type=0;

            for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.T_YOKO;k++){
            // Pairs of 0/1 become codes 0 to 3 as a two-bit number with the first gene high: (1,0)
            // gives 2 and (0,1) gives 1.
            if(arry[gene_c]==1 && arry[gene_c+1]==1){
                h_gene[s][k]=3;
            }
            if(arry[gene_c]==1 && arry[gene_c+1]==0){
                h_gene[s][k]=2;
            }
            if(arry[gene_c]==0 && arry[gene_c+1]==1){
                h_gene[s][k]=1;
            }
            if(arry[gene_c]==0 && arry[gene_c+1]==0){
                h_gene[s][k]=0;
            }
            // Repeated pairs (2,2), (3,3) and (4,4) mark the special codes 4, 5 and 6.
            if(arry[gene_c]==2 && arry[gene_c+1]==2){
                h_gene[s][k]=4;
            }
            if(arry[gene_c]==3 && arry[gene_c+1]==3){
                h_gene[s][k]=5;
            }
            if(arry[gene_c]==4 && arry[gene_c+1]==4){
                h_gene[s][k]=6;
            }
            gene_c+=2;
            }
            }
    // Before counting, codes 4, 5 and 6 are folded into 0, 1 and 1.
    for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.T_YOKO;k++){
                if(h_gene[s][k]==4){     //夜勤入り
                   h_gene[s][k]=0;
                }
                if(h_gene[s][k]==5){     //通常出勤
                    h_gene[s][k]=1;
                }
                if(h_gene[s][k]==6){     //研修
                    h_gene[s][k]=1;
                }
            }
    }
            for(int k =0;k<P.T_YOKO;k++){

            for(int s=0;s<P.T_TATE;s++){

           if(h_gene[s][k]==1){
               tate_1[k]++;
            }
           if(h_gene[s][k]==2){
               tate_2[k]++;
            }
           if(h_gene[s][k]==3){
               tate_3[k]++;
            }
           if(h_gene[s][k]==0){
               tate_0[k]++;
            }
            }
            }
    for(int s=0;s<P.T_TATE;s++){

            for(int k =0;k<P.T_YOKO;k++){

           if(h_gene[s][k]==1){
               yoko_1[s]++;
            }
           if(h_gene[s][k]==2){
               yoko_2[s]++;
            }
           if(h_gene[s][k]==3){
               yoko_3[s]++;
            }
           if(h_gene[s][k]==0){
               yoko_0[s]++;
            }
            }
            }
            int f_tate=0;
            int f_yoko=0;

            for(int k =0;k<P.T_YOKO;k++){
            // Each day's targets for codes 1 to 3 sit in three table rows just below the nurse
            // rows, in the column for that day.
            int tate_seiyaku1=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+2+5+P.T_TATE,P.Y+1+0+k)));
            int tate_seiyaku2=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+3+5+P.T_TATE,P.Y+1+0+k)));
            int tate_seiyaku3=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+4+5+P.T_TATE,P.Y+1+0+k)));

            f_tate+=Math.abs(tate_seiyaku1-tate_1[k]);
            f_tate+=Math.abs(tate_seiyaku2-tate_2[k]);
            f_tate+=Math.abs(tate_seiyaku3-tate_3[k]);

            }
            for(int s=0;s<P.T_TATE;s++){
            int yoko_seiyaku1=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+1+s,P.Y+2+P.T_YOKO+5)));
            int yoko_seiyaku2=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+1+s,P.Y+2+P.T_YOKO+6)));
            int yoko_seiyaku3=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+1+s,P.Y+2+P.T_YOKO+7)));

            // The target for code 0 per nurse is a fixed 12 here.
            int yoko_seiyaku0=12;
            int sa1,sa2,sa3,sa0;
                // Going over a row target by one is free: with a target of 4, an actual of 5 gives
                // 0, 6 gives 1, and 3 gives 1.
                if((yoko_seiyaku1-yoko_1[s])>=0){
                    sa1=Math.abs(yoko_seiyaku1-yoko_1[s]);
                }else{
                    sa1=(Math.abs(yoko_seiyaku1-yoko_1[s]))-1;
                }

            if((yoko_seiyaku2-yoko_2[s])>=0){
                    sa2=Math.abs(yoko_seiyaku2-yoko_2[s]);
                }else{
                    sa2=(Math.abs(yoko_seiyaku2-yoko_2[s]))-1;
                }

            if((yoko_seiyaku3-yoko_3[s])>=0){
                    sa3=Math.abs(yoko_seiyaku3-yoko_3[s]);
                }else{
                    sa3=(Math.abs(yoko_seiyaku3-yoko_3[s]))-1;
                }

                    sa0=Math.abs(yoko_seiyaku0-yoko_0[s]);

            f_yoko+=sa0;
            f_yoko+=sa1;
            f_yoko+=sa2;
            f_yoko+=sa3;

            }
            // The column test counts codes 1 to 3 only and uses exact matches, while the row test
            // also counts code 0.
            if(f_tate==0)
                type=1;
            if(f_yoko==0)
                type=2;

            return(type);


}
/**
 * Decodes three genes per cell into the shared h_gene; the code is the number of ones among the
 * three, not their position, so 101 and 011 both give 2.
 */
public static void table_henkan_f2(int []arry){
        int gene_c=0;
        int one_count=0;

            for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.T_YOKO;k++){

                one_count=0;
                if(arry[gene_c]==1){
                    one_count++;
                }
                if(arry[gene_c+1]==1){
                    one_count++;
                }
                if(arry[gene_c+2]==1){
                    one_count++;
                }


            // The four count cases cover 0 to 3, so every cell is written on each call.
            if(one_count==3){
                h_gene[s][k]=3;
            }
            if(one_count==2){
                h_gene[s][k]=2;
            }
            if(one_count==1){
                h_gene[s][k]=1;
            }
            if(one_count==0){
                h_gene[s][k]=0;
            }

            // An all-2, all-3 or all-4 triple overrides the count with code 4, 5 or 6.
            if(arry[gene_c]==2 && arry[gene_c+1]==2 && arry[gene_c+2]==2){    //夜勤
                h_gene[s][k]=4;
            }
            if(arry[gene_c]==3 && arry[gene_c+1]==3 && arry[gene_c+2]==3){    //通常出勤
                h_gene[s][k]=5;
            }
            if(arry[gene_c]==4 && arry[gene_c+1]==4 && arry[gene_c+2]==4){    //研修
                h_gene[s][k]=6;
            }

            gene_c+=3;
            }
            }
    }
/**
 * Decodes a gene that, for each day in turn, lists which of the still-free nurses to place, then
 * fills h_gene for that day: the first S_NICHI[s] picks get code 1, the next S_SHIN[s] get code 2
 * and the rest up to one_day[s] get code 3.
 */
public static void table_henkan_f3(int []arry){
    int[]one2=new int[P.T_TATE];
    int[]one_check=new int[P.T_TATE];
    int count=0;
    int total_ob=0;

        // The table is cleared first, so nurses not picked on a day end up with code 0.
        for(int s=0;s<P.T_TATE;s++){
          for(int k =0;k<P.T_YOKO;k++){
              h_gene[s][k]=0;
          }
        }

        for(int s=0;s<P.T_YOKO;s++){

            for(int k =0;k<P.T_TATE;k++){
                one_check[k]=1;    //1は未使用
            }

           for(int k =0;k<P.T_TATE;k++){
                // Nurses with init_check set for this day start as used and are never picked by
                // the gene.
                if(P.init_check[k][s]==1){
                    one_check[k]=0;    //0は使用済み
                }
            }

        //未使用者のうち遺伝子値番目の者をその日の勤務に割り当てる
        for(int k =0;k<P.one_day[s];){
                // Picks the (gene+1)-th free nurse. With 4 nurses and nurse 1 fixed, genes {1,0}
                // pick nurse 2 and then nurse 0.
                count=0;
            for(int t=0;;){
                // A gene not smaller than the count of nurses still free makes t reach P.T_TATE;
                // the day is printed and the next index into one_check throws.
                if(t>=P.T_TATE){
                    System.out.print("---w- s"+s);
                }

                if(one_check[t]==1){
                    count++;
                }
                if(count==1+arry[total_ob+k]){
                    one2[k]=t;
                    one_check[t]=0;
                    k++;
                    break;
                }
            t++;
            }
        }

            for(int k =0;k<P.S_NICHI[s];k++){
                h_gene[one2[k]][s]=1;
            }
            for(int k = P.S_NICHI[s];k<P.S_NICHI[s]+P.S_SHIN[s];k++){
                h_gene[one2[k]][s]=2;
            }
            for(int k = P.S_NICHI[s]+P.S_SHIN[s];k<P.one_day[s];k++){
                h_gene[one2[k]][s]=3;
            }
            // Genes are read day after day, so the gene length is the sum of one_day over all
            // days.
            total_ob+=P.one_day[s];
    }

}
/**
 * Decodes two genes per cell into the shared h_gene with the same mapping as seiyaku_check; a pair
 * that matches no rule, such as (1,2), leaves the cell's previous value.
 */
public static void table_henkan_f1(int []arry){
        int gene_c=0;
            for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.T_YOKO;k++){

            if(arry[gene_c]==1 && arry[gene_c+1]==1){
                h_gene[s][k]=3;
            }
            if(arry[gene_c]==1 && arry[gene_c+1]==0){
                h_gene[s][k]=2;
            }
            if(arry[gene_c]==0 && arry[gene_c+1]==1){
                h_gene[s][k]=1;
            }
            if(arry[gene_c]==0 && arry[gene_c+1]==0){
                h_gene[s][k]=0;
            }

            if(arry[gene_c]==2 && arry[gene_c+1]==2){
                h_gene[s][k]=4;
            }
            if(arry[gene_c]==3 && arry[gene_c+1]==3){
                h_gene[s][k]=5;
            }
            if(arry[gene_c]==4 && arry[gene_c+1]==4){
                h_gene[s][k]=6;
            }

            gene_c+=2;
            }
            }
}







/**
 * Main nurse-schedule score. It adds fixed shifts, counts forbidden and penalised shift sequences
 * across last month and this month, checks per-day level, senior-staff and team minimums and
 * per-nurse counts, and stores each part in a P field. It then calls P.nsp_seiyaku_keisan and
 * returns H1+H2 or the Euclidean norm of H1 to H3. Unless P.CODING is 3, h_gene must already be
 * decoded by the caller.
 */
public static double fit_nurse2(int []arry){
        double fit =0;
        int total_n=0;
        int total_s=0;
        int total_j=0;

        int count_yasumi=0;
        int count_yakin=0;

        int kintou=0;

        int n_beteran=0;
        int s_beteran=0;
        int j_beteran=0;
        int beteran_penalty=0;

        int n_shin=0;
        int j_shin=0;
        int s_shin=0;
        int shinjin_penalty=0;

        int total_A=0;
        int total_B=0;


        int[]tate_0=new int[P.yoko_b];
        int[]tate_1=new int[P.yoko_b];
        int[]tate_2=new int[P.yoko_b];
        int[]tate_3=new int[P.yoko_b];

        int[]yoko_0=new int[P.T_TATE];
        int[]yoko_1=new int[P.T_TATE];
        int[]yoko_2=new int[P.T_TATE];
        int[]yoko_3=new int[P.T_TATE];

        int[]p_point=new int[P.T_TATE];
        int[]kinshi_point=new int[P.T_TATE];

        int nichi_lv=0;
        int shin_lv=0;
        int jun_lv=0;

        int[] lv_sa_NICHI =new int[P.T_YOKO];
        int[] lv_sa_JUN=new int[P.T_YOKO];
        int[] lv_sa_SHIN=new int[P.T_YOKO];

        int[] lv_sa_A_NICHI =new int[P.T_YOKO];
        int[] lv_sa_A_JUN=new int[P.T_YOKO];
        int[] lv_sa_A_SHIN=new int[P.T_YOKO];

        int[] lv_sa_B_NICHI =new int[P.T_YOKO];
        int[] lv_sa_B_JUN=new int[P.T_YOKO];
        int[] lv_sa_B_SHIN=new int[P.T_YOKO];
        int[][]total_table=new int[P.T_TATE][P.T_YOKO+P.LDAY];

        P.F_pattern=0.0;
        P.F_kinshi=0.0;
        P.F_yoko=0.0;
        P.F_even=0.0;
        P.F_tate=0.0;
        P.F_team=0.0;
        P.F_beteran_shinjin=0.0;

        P.F_lv=0.0;

             // Only this coding is decoded here; for other codings the method reads whatever
             // h_gene holds, and it rewrites h_gene in place below, so the table must be decoded
             // again before the next call.
             if(P.CODING==3){
            table_henkan_f3(arry);

            }


        //初期表の固定勤務(4以上)を上書きする
        if(P.INIT_TABLE_SET){
            for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.T_YOKO;k++){
               // Cells the initial table fixes to code 4 or above always win over the gene.
               if(P.init_tablegene[s][k]>=4){
                    h_gene[s][k]=P.init_tablegene[s][k];
               }

            }
            }
        }

                 //禁止パターン
    for(int s=0;s<P.T_TATE;s++){
    // Fixed day indexes are checked, so P.T_YOKO must be at least 25; code 1 on any of days 0 to 2
    // followed by code 2 on day 3 adds a point.
    if(
            (h_gene[s][0]==1||h_gene[s][1]==1||h_gene[s][2]==1)&&h_gene[s][3]==2
            ){
            kinshi_point[s]++;
    }
    if(
            (h_gene[s][7]==1||h_gene[s][8]==1)&&h_gene[s][9]==2
            ){
            kinshi_point[s]++;
    }

    if(
            (h_gene[s][14]==1||h_gene[s][15]==1)&&h_gene[s][16]==2
            ){
            kinshi_point[s]++;
    }

    if(
           (h_gene[s][21]==1||h_gene[s][22]==1||h_gene[s][23]==1)&&h_gene[s][24]==2
            ){
            kinshi_point[s]++;
    }
    //特定日の連続日勤
    if(
            (h_gene[s][0]==1&&h_gene[s][1]==1&&h_gene[s][2]==1)
            ){
            // Code 1 on every day of the same fixed group also adds a point, so 1,1,1,2 on days 0
            // to 3 scores 2.
            kinshi_point[s]++;
    }

    if(
            (h_gene[s][7]==1&&h_gene[s][8]==1)
            ){
            kinshi_point[s]++;
    }

    if(
            (h_gene[s][14]==1&&h_gene[s][15]==1)
            ){
            kinshi_point[s]++;
    }

    if(
            (h_gene[s][21]==1&&h_gene[s][22]==1&&h_gene[s][23]==1)
            ){
            kinshi_point[s]++;
    }

    }

    for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.T_YOKO;k++){

            // This runs before codes 4 to 6 are folded below; afterwards code 6 could not be told
            // apart from code 1.
            if(
                (k+1<=P.T_YOKO-1)&&h_gene[s][k]==6&&(h_gene[s][k+1]==2)
            ){     //研修の翌日は不許可
                kinshi_point[s]++;
            }

            if(
                (k-1>=0)&&h_gene[s][k]==4&&(h_gene[s][k-1]==3)
            ){     //夜勤前に準夜が入っている 不許可
                kinshi_point[s]++;
            }

            }
          }
    // Folding 4 to 0 and 5 and 6 to 1 means every later count sees only codes 0 to 3.
    for(int s=0;s<P.T_TATE;s++){
            for(int k =0;k<P.T_YOKO;k++){
                if(h_gene[s][k]==4){     //夜勤入り
                   h_gene[s][k]=0;
                }
                if(h_gene[s][k]==5){     //通常出勤
                    h_gene[s][k]=1;
                }
                if(h_gene[s][k]==6){     //研修
                    h_gene[s][k]=1;
                }

           // Counts each code per day (tate) and per nurse (yoko) for the limits below.
           if(h_gene[s][k]==1){
               tate_1[k]++;
               yoko_1[s]++;
            }
           if(h_gene[s][k]==2){
               tate_2[k]++;
               yoko_2[s]++;
            }
           if(h_gene[s][k]==3){
               tate_3[k]++;
               yoko_3[s]++;
            }
           if(h_gene[s][k]==0){
               tate_0[k]++;
               yoko_0[s]++;
            }
            }
    }
     //パターン違反
        //前月情報

            for(int s=0;s<P.T_TATE;s++){
                // Places last month's LDAY days in front of this month so that sequences across
                // the month boundary are checked.
                for(int k=0;k<P.LDAY;k++)
                total_table[s][k]=P.laset_tb[s][k];
                for(int k=0;k<P.T_YOKO;k++)
                total_table[s][k+P.LDAY]=h_gene[s][k];
            }
            for(int s=0;s<P.T_TATE;s++){
                // Slides a 3-day window over the joined row; the k>3 test skips the windows that
                // start in the first four columns.
                for(int k=0;k<P.T_YOKO+P.LDAY-2;k++){

                    if(k>3){

                    // These two sequences add 0, so matching them changes nothing.
                    if(total_table[s][k]==1&&total_table[s][k+1]==2&&total_table[s][k+2]==3){
                        p_point[s]+=0;
                    }
                    if(total_table[s][k]==3&&total_table[s][k+1]==0&&total_table[s][k+2]==0){
                        p_point[s]+=0;
                    }
                    if(total_table[s][k]==3&&total_table[s][k+1]==0&&total_table[s][k+2]==1){
                        p_point[s]++;
                    }
                    if(total_table[s][k]==0&&total_table[s][k+1]==1&&total_table[s][k+2]==2){
                        p_point[s]++;
                    }
                    if(total_table[s][k]==1&&total_table[s][k+1]==3&&total_table[s][k+2]==3){
                        p_point[s]+=2;
                    }
                    if(total_table[s][k]==1&&total_table[s][k+1]==0&&total_table[s][k+2]==3){
                        p_point[s]+=2;
                    }
                    // Sequences such as 0,0,2 or 3,1,0 add 7 each, so a row holding 0,0,2 once
                    // scores 7 here.
                    if(total_table[s][k]==0&&total_table[s][k+1]==0&&total_table[s][k+2]==2){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==3&&total_table[s][k+1]==1&&total_table[s][k+2]==0){
                        p_point[s]+=7;
                    }
                    // Problem 1 adds eleven more 3-day sequences at 7 points each.
                    if(P.NSP_PROBLEM_NO==1){
                        //問題番号1の追加パターン
                    if(total_table[s][k]==0&&total_table[s][k+1]==0&&total_table[s][k+2]==1){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==0&&total_table[s][k+1]==0&&total_table[s][k+2]==0){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==1&&total_table[s][k+1]==1&&total_table[s][k+2]==1){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==1&&total_table[s][k+1]==1&&total_table[s][k+2]==2){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==3&&total_table[s][k+1]==2&&total_table[s][k+2]==3){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==2&&total_table[s][k+1]==3&&total_table[s][k+2]==3){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==3&&total_table[s][k+1]==3&&total_table[s][k+2]==3){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==2&&total_table[s][k+1]==2&&total_table[s][k+2]==2){
                        p_point[s]+=7;
                    }
                    if(total_table[s][k]==3&&total_table[s][k+1]==2&&total_table[s][k+2]==2){
                        p_point[s]+=7;
                    }

                    if(total_table[s][k]==3&&total_table[s][k+1]==2&&total_table[s][k+2]==1){
                        p_point[s]+=7;
                    }

                    if(total_table[s][k]==0&&total_table[s][k+1]==0&&total_table[s][k+2]==3){
                        p_point[s]+=7;
                    }
                    }
                }
            }
            }
        kintou=0;
               //6日間の休みなし・夜勤過多 前月からの繋がりも考慮
        for(int s=0;s<P.T_TATE;s++){
        // Slides a 6-day window over the joined row, including windows that lie fully in last
        // month.
        for(int k =0;k<P.T_YOKO+P.LDAY-5;k++){

               count_yasumi=0;
               count_yakin=0;

                    if(
                        total_table[s][k+0]==0){
                   count_yasumi++;
                }
                if(
                        total_table[s][k+1]==0){
                   count_yasumi++;
                }
                if(
                        total_table[s][k+2]==0){
                   count_yasumi++;
                }
                if(
                        total_table[s][k+3]==0){
                   count_yasumi++;
                }
                if(
                        total_table[s][k+4]==0){
                   count_yasumi++;
                }
                if(
                        total_table[s][k+5]==0){
                   count_yasumi++;
                }

                if(total_table[s][k+0]==2 || total_table[s][k+0]==3){
                   count_yakin++;
                }
                if(total_table[s][k+1]==2 || total_table[s][k+1]==3){
                   count_yakin++;
                }
                if(total_table[s][k+2]==2 || total_table[s][k+2]==3){
                   count_yakin++;
                }
                if(total_table[s][k+3]==2 || total_table[s][k+3]==3){
                   count_yakin++;
                }
                if(total_table[s][k+4]==2 || total_table[s][k+4]==3){
                   count_yakin++;
                }
                if(total_table[s][k+5]==2 || total_table[s][k+5]==3){
                   count_yakin++;
                }

                // A window with no code 0 adds 1, and so does a window with five or six cells of
                // code 2 or 3; 1,1,2,3,1,1 adds 1 for the missing 0.
                if(count_yasumi==0){
                   kintou++;
                }
                if(count_yakin>4){//5以上の場合カウント
                   kintou++;
                }


        }
        }
    P.F_even=kintou;

        //lv違反
         for(int k =0;k<P.T_YOKO;k++){
        nichi_lv=0;
        shin_lv=0;
        jun_lv=0;

            // Sums the LV of the nurses on each of codes 1 to 3 for day k.
            for(int s=0;s<P.T_TATE;s++){
                if(h_gene[s][k]==1){
                    nichi_lv+=P.LV[s];
                }
                if(h_gene[s][k]==2){
                    shin_lv+=P.LV[s];
                }
                if(h_gene[s][k]==3){
                    jun_lv+=P.LV[s];
                }
            }
            // The code 1 minimum depends on the day: mini_LV_sat when k%7 is 0, mini_LV_holi when
            // (k-1)%7 is 0 or on days 2 and 23, otherwise mini_LV_week; k=7 uses sat and k=8 uses
            // holi.
            if((k)%7==0){
                lv_sa_NICHI[k]=P.mini_LV_sat-nichi_lv;
            }else if((k-1)%7==0){
                lv_sa_NICHI[k]=P.mini_LV_holi-nichi_lv;
            }else if(k==2||k==23){
                lv_sa_NICHI[k]=P.mini_LV_holi-nichi_lv;
            }else{
                lv_sa_NICHI[k]=P.mini_LV_week-nichi_lv;
            }

            lv_sa_JUN[k]=P.mini_LV_jun-jun_lv;
            lv_sa_SHIN[k]=P.mini_LV_shin-shin_lv;

            // Only a shortfall counts: with a minimum of 6 and levels 3+2, the shortfall is 1, and
            // a surplus gives 0.
            if(lv_sa_NICHI[k]<0){
                lv_sa_NICHI[k]=0;
            }
            if(lv_sa_SHIN[k]<0){
                lv_sa_SHIN[k]=0;
            }
            if(lv_sa_JUN[k]<0){
                lv_sa_JUN[k]=0;
            }


            total_n+=lv_sa_NICHI[k];
            total_s+=lv_sa_SHIN[k];
            total_j+=lv_sa_JUN[k];

    }
    P.F_lv =total_n+total_s+total_j ;

    //ベテラン・新人の配置
    for(int k =0;k<P.T_YOKO;k++){
        n_beteran=0;
        j_beteran=0;
        s_beteran=0;
        n_shin=0;
        j_shin=0;
        s_shin=0;

        // Counts staff with NURASE_RANK 3 and 1 on each shift of day k.
        for(int s=0;s<P.T_TATE;s++){
            if(h_gene[s][k]==1){
                if(P.NURASE_RANK[s]==3){
                    n_beteran++;
                }
                if(P.NURASE_RANK[s]==1){
                    n_shin++;
                }
            }
            if(h_gene[s][k]==2){
                if(P.NURASE_RANK[s]==3){
                   s_beteran++;
                }
                if(P.NURASE_RANK[s]==1){
                    s_shin++;
                }
            }
            if(h_gene[s][k]==3){
                if(P.NURASE_RANK[s]==3){
                   j_beteran++;
                }
                if(P.NURASE_RANK[s]==1){
                   j_shin++;
                }
            }
        }

        // Code 3 needs one to two rank-3 staff and code 1 one to four; missing any adds 1, and
        // each one over the upper limit adds 1.
        if(j_beteran==0){
            beteran_penalty+=1;
        }
        if(j_beteran>2){
            beteran_penalty+=j_beteran-2;
        }

        if(n_beteran==0){
            beteran_penalty+=1;
        }
        if(n_beteran>4){
            beteran_penalty+=n_beteran-4;
        }

        // More than one rank-1 nurse on code 2 adds the excess; on code 1, none adds 1 and more
        // than two adds the excess.
        if(s_shin>1){
            shinjin_penalty+=s_shin-1;
        }
        if(n_shin==0){
            shinjin_penalty+=1;
        }
        if(n_shin>2){
            shinjin_penalty+=n_shin-2;
        }


    }
            P.F_beteran_shinjin=beteran_penalty+shinjin_penalty;

        //チームA・Bごとのレベル不足
        for(int k =0;k<P.T_YOKO;k++){

        int n_A=0;
        int j_A=0;
        int s_A=0;

        int n_B=0;
        int j_B=0;
        int s_B=0;

        // Sums LV per team (TEAM 1 or 2) on each code for day k.
        for(int s=0;s<P.T_TATE;s++){
            if(h_gene[s][k]==1){
                if(P.TEAM[s]==1){
                    n_A+=P.LV[s];
                }
                if(P.TEAM[s]==2){
                    n_B+=P.LV[s];
                }
            }
            if(h_gene[s][k]==2){
                if(P.TEAM[s]==1){
                   s_A+=P.LV[s];
                }
                if(P.TEAM[s]==2){
                   s_B+=P.LV[s];
                }
            }
            if(h_gene[s][k]==3){
                if(P.TEAM[s]==1){
                   j_A+=P.LV[s];
                }
                if(P.TEAM[s]==2){
                   j_B+=P.LV[s];
                }
            }
        }
            // Codes 2 and 3 share the minimum mini_LV_yoru for each team.
            lv_sa_A_JUN[k]=P.mini_LV_yoru-j_A;
            lv_sa_A_SHIN[k]=P.mini_LV_yoru-s_A;


            // The day classes match the overall level check, but here sat and holi days share
            // mini_t_LV_yasumi.
            if(k%7==0){
                lv_sa_A_NICHI[k]=P.mini_t_LV_yasumi-n_A;
            }else if((k-1)%7==0){
                lv_sa_A_NICHI[k]=P.mini_t_LV_yasumi-n_A;
            }else if(k==2||k==23){
                lv_sa_A_NICHI[k]=P.mini_t_LV_yasumi-n_A;
            }else{
                lv_sa_A_NICHI[k]=P.mini_t_LV_week-n_A;
            }

            if(lv_sa_A_NICHI[k]<0){
                lv_sa_A_NICHI[k]=0;
            }
            if(lv_sa_A_SHIN[k]<0){
                lv_sa_A_SHIN[k]=0;
            }
            if(lv_sa_A_JUN[k]<0){
                lv_sa_A_JUN[k]=0;
            }



            lv_sa_B_JUN[k]=P.mini_LV_yoru-j_B;
            lv_sa_B_SHIN[k]=P.mini_LV_yoru-s_B;


            if(k%7==0){
                lv_sa_B_NICHI[k]=P.mini_t_LV_yasumi-n_B;
            }else if((k-1)%7==0){
                lv_sa_B_NICHI[k]=P.mini_t_LV_yasumi-n_B;
            }else if(k==2||k==23){
                lv_sa_B_NICHI[k]=P.mini_t_LV_yasumi-n_B;
            }else{
                lv_sa_B_NICHI[k]=P.mini_t_LV_week-n_B;
            }

            if(lv_sa_B_NICHI[k]<0){
                lv_sa_B_NICHI[k]=0;
            }
            if(lv_sa_B_SHIN[k]<0){
                lv_sa_B_SHIN[k]=0;
            }
            if(lv_sa_B_JUN[k]<0){
                lv_sa_B_JUN[k]=0;
            }


            // Shortfalls clamped at zero for all three codes and both teams add up to F_team.
            total_A+=lv_sa_A_NICHI[k];
            total_A+=lv_sa_A_SHIN [k];
            total_A+=lv_sa_A_JUN  [k];

            total_B+=lv_sa_B_NICHI[k];
            total_B+=lv_sa_B_SHIN [k];
            total_B+=lv_sa_B_JUN  [k];

    }
    P.F_team =total_A+total_B ;

        for(int s=0;s<P.T_TATE;s++){
    		// Forbidden points are scaled by kinshi_omomi, while pattern points are added as they
    		// are.
    		P.F_kinshi+=kinshi_point[s]*P.kinshi_omomi;
    		P.F_pattern+=p_point[s];
        }
        //ヨコ制約
        for(int s=0;s<P.T_TATE;s++){
            // Per-nurse targets for codes 1 to 3 come from three table columns past the day
            // columns, as in seiyaku_check.
            int yoko_seiyaku1=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+1+s,P.Y+2+P.T_YOKO+5)));
            int yoko_seiyaku2=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+1+s,P.Y+2+P.T_YOKO+6)));
            int yoko_seiyaku3=Integer.valueOf(String.valueOf(Table.tb.getValueAt(P.X+1+s,P.Y+2+P.T_YOKO+7)));

            // The code 0 target is P.No_YASUMI, and any difference from it counts in full.
            int yoko_seiyaku0=P.No_YASUMI;
            int sa1,sa2,sa3,sa0;
                // As in seiyaku_check, going over a target by one is free: target 4 with actual 6
                // adds 1.
                if((yoko_seiyaku1-yoko_1[s])>=0){
                sa1=Math.abs(yoko_seiyaku1-yoko_1[s]);
                }else{
                sa1=(Math.abs(yoko_seiyaku1-yoko_1[s]))-1;
                }

            if((yoko_seiyaku2-yoko_2[s])>=0){
                sa2=Math.abs(yoko_seiyaku2-yoko_2[s]);
                }else{
                sa2=(Math.abs(yoko_seiyaku2-yoko_2[s]))-1;
                }

            if((yoko_seiyaku3-yoko_3[s])>=0){
                sa3=Math.abs(yoko_seiyaku3-yoko_3[s]);
                }else{
                sa3=(Math.abs(yoko_seiyaku3-yoko_3[s]))-1;
                }

                    sa0=Math.abs(yoko_seiyaku0-yoko_0[s]);

            P.F_yoko+=sa0;
            P.F_yoko+=sa1;
            P.F_yoko+=sa2;
            P.F_yoko+=sa3;

            }
        // The component scores left in P feed this call, which is expected to set the SEIYAKU_H
        // values read next.
        P.nsp_seiyaku_keisan(0);
        // MOKUTEKI 0 sums H1 and H2; otherwise H1=3, H2=4 and H3=0 give sqrt(9+16+0)=5.
        if(P.MOKUTEKI==0){
        	fit=P.SEIYAKU_H1 + P.SEIYAKU_H2;
        }else{
        	double aa= Math.pow(P.SEIYAKU_H1,2);
        	double bb= Math.pow(P.SEIYAKU_H2,2);
        	double cc= Math.pow(P.SEIYAKU_H3,2);
        	fit=Math.sqrt(aa+bb+cc);
        }

        return(fit);
}

// 巡回セールスマン問題
static double fit_tsp(int []arry){

    // Scores a symmetric 0/1 adjacency matrix as a tour: penalties for cities whose degree is not
    // 2 and for asymmetric entries, plus four times the total edge length, plus a term from the
    // cycle through city 0 when the matrix is a valid set of cycles.
    int [][]stock=new int[P.city*P.city][2];
    int[]one_count_tate=new int[P.city];
    int[]one_count_yoko=new int[P.city];

    int gene_c=0;
    int not_taisyou=0;
    int r_count=0;
    int skip=0;

    int len=0;
    int b_city=0;
    int city_no=0;
    int temp=0;


    double f_yoko=0.0;
    double f_tate=0.0;
    double f_len=0.0;
    double p=0.0;

    // The diagonal is forced to 0 and the gene fills the other cells row by row, so arry needs
    // city*(city-1) entries.
    for(int s=0;s<P.city;s++){
            for(int k =0;k<P.city;k++){
               if(s!=k){
                gene[s][k]=arry[gene_c];
                gene_c++;
               }else{
                gene[s][k]=0;
               }
            }
    }
    for(int s=0;s<P.city;s++){
            for(int k =0;k<P.city;k++){
                if(gene[s][k]==1){
                   one_count_yoko[s]+=1;
                }
            }
    }
    for(int k=0;k<P.city;k++){
            for(int s=0;s<P.city;s++){
                if(gene[s][k]==1){
                    one_count_tate[k]+=1;
                }
            }
    }
    // Each city should have exactly 2 ones in its row and its column; a row with 3 adds 1.
    for(int k=0;k<P.city;k++){
        f_tate+=Math.abs(2-one_count_tate[k]);
    }
    for(int s=0;s<P.city;s++){
        f_yoko+=Math.abs(2-one_count_yoko[s]);
    }

    // Every cell that differs from its mirror is counted from both sides, so one one-way edge adds
    // 2.
    for(int s=0;s<P.city;s++){
            for(int k =0;k<P.city;k++){
                if(gene[s][k]!=gene[k][s]){
                   not_taisyou++;
                }
            }
    }

    //各辺の距離を一度だけ加算する
    for(int s=0;s<P.city;s++){
            for(int k =0;k<P.city;k++){

                // An edge is skipped when its reverse was already recorded, so a symmetric edge
                // adds its Euclidean distance once.
                if(gene[s][k]==1){
                    skip=0;
                    for(int t=0;t<r_count;t++){
                            if(stock[t][0]==k&&stock[t][1]==s){
                                skip=1;
                            }
                    }
                    if(skip!=1){
                        double a=Math.abs(P.CITY_p[s][0]-P.CITY_p[k][0]);
                        double b=Math.abs(P.CITY_p[s][1]-P.CITY_p[k][1]);
                        a=Math.pow(a,2);
                        b=Math.pow(b,2);
                        p+=Math.sqrt(a+b);
                        stock[r_count][0]=s;
                        stock[r_count][1]=k;
                        r_count++;
                    }

                }
            }
    }
// Degree 2 everywhere with symmetry means city 0 lies on a closed cycle of at least three cities,
// so the walk returns to 0 within city-1 steps.
if(f_yoko +f_tate +not_taisyou==0){

    b_city=0;
    city_no=first_city();

    len=1;
    // Walks the cycle without stepping back; with 4 cities and tour 0-1-2-3-0 it visits 3, 2, 1, 0
    // and ends with len=4.
    for(int i=0;i<P.city-1;i++){
      temp=city_no;
      city_no=next_city(city_no,b_city);
      b_city=temp;
      len++;
      if(city_no==0)
        break;
    }
    // city_no is 0 when the walk closes, so f_len is minus the length of the cycle through city 0:
    // -4 for the full 4-city tour and -3 for a triangle among 6 cities.
    f_len=(city_no-len);
}

// For example, a valid 4-city tour of length 10 scores -4*5+10*4=20, while one missing city degree
// adds 20 and each asymmetric cell adds 10.
return((f_yoko +f_tate)*20+not_taisyou*10+f_len*5+p*4);
}

/**
 * Returns the highest-numbered neighbour of c1 in gene other than b_city, or 0 when there is none.
 */
static int next_city(int c1,int b_city){

    int k2=0;

           for(int k =0;k<P.city;k++){
                if(gene[c1][k]==1&&k!=b_city){

                    k2=k;
                }
            }


    return(k2);
}
/**
 * Returns the highest-numbered neighbour of city 0 in gene, or 0 when city 0 has none; fit_tsp
 * calls it only after gene is filled.
 */
static int first_city(){

    int k2=0;

           for(int k =0;k<P.city;k++){

                if(gene[0][k]==1){
                    k2=k;
                }
            }
    return(k2);

}
}
