package dalvarix;

import para.P;

//変更不可
public class B_Dalvarix {
 

	/**
	 * Read once when the class loads; vector length is fixed per instance after construction.
	 */
	static int init_Ob=P.init_Ob;//目的関数の数
	public  int[] vector=new int[init_Ob]  ;//目数型の状態の入ったベクトル（个体）
	public int R;//その核の順位付け
	public int g_c;//その核の混雑度
	public double fitness;//その核の適应度
		public int change;//自分専用ポインタ
 public double  H1;
 public double  H2;
 public double  H3;
 public   int W1;
 public   int W2;
 public double   F1;
 public double   F2;
 public double   F3;
 public double   F4;
 public double   F5;
 public double   F6;
 public double   F7;
 //禁忌探索用
public double[][] tabu=new double[P.tabu_list][3];// i,j,S
public  double[] rand_s=new double[2];//ランダムの光立(新型点)
 public double  state;//自分のｑ値
 public int  SHIHAI;
 public double PARETO_FIT;//パレートフィット数
 
  
  public int dead;

  /**
   * Both arrays are indexed by another individual's index, up to P.init_DALVARIX_MAX.
   */
  public int shihai_dalvarix_by[] = new int [P.init_DALVARIX_MAX];//0 or 1(支配しているか0:2は支配されている）
  public int SHIHAI_DALVARIX[] = new int [P.init_DALVARIX_MAX];//支配する個体数(NGAIIまでのは初期化)


  public int rank;
  public int pareto;//パレート解か否か

  public int not_EX_mu;//近傍を禁忌したか否か


}
