package dalvarix;

import para.P;

//変更の可能性があるー－＞＞＞動的群を使いたい場合
public class R_Dalvarix {

	/**
	 * Captured when the class loads, so later changes to P do not resize new instances.
	 */
	static int init_Ob=P.init_Ob;//目的関数の数
	static int init_dalvarix=P.init_DALVARIX_MAX;//個体数の上限


	public double [] vector=new double[init_Ob]  ;//目数型の状態の入ったベクトル（个体）

	/**
	 * Holds indexes of other individuals, not copies.
	 */
	public int[] neighbors=new int[init_dalvarix];//自分の近傍をいれる(index値)

	public int rank;//その核の順位付け
	public  int R;//連れも
	public int g_c;//その核の混雑度
	public double fitness;//その核の適应度
	public double S;
	public double CR;
	public int l;
	public int change;//自分専用ポインタ
	public int eval=0;//評価したかどうか(０、１)つまり 0:ノーマル 1:削除するやつ

	public int type;//トレーニングデータかテストデータ化(1  or 2）

	public double dist;//partion点とサンプル点との距離

	/**
	 * Starts empty; assign a real array before indexing.
	 */
	public double[][] vectors=new double[0][0];



}
