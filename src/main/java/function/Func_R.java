/*
 * Evaluates one of a set of numeric test functions on a vector and sets the matching search
 * settings, with the integer P.Func_no choosing which. Func copies the first P.Ob entries of its
 * argument, passes the copy to the helper picked by P.Func_no, and returns 0.0 when no branch
 * matches. range_set writes P.mag, P.RANGE, P.RANGE_D, P.HIROSA, P.YOSE, P.KOTAE and P.mag_base
 * for that same number, and get_mag returns the same scale without writing anything. P.Func_no and
 * P.Ob are read at each call, so they must be set before range_set or Func runs, and P.RANGE_D
 * must hold at least P.Ob entries.
 */
package function;

import para.P;

public class Func_R {

	/**
	 * Shared scale defaults that get_mag and range_set choose from; several numbers share one
	 * value, for example mag_rast serves Func_no 4, 12, 15 and 18.
	 */
	static double mag0 = 0.35;//マグ
	static double mag1 = 4.0;//マグ
	static double mag2 = 75.0;//マグ
	static double mag3 = 0.35;//マグ
	static double mag_rast = 35.0;//マグ
	static double mag5 = 35.0;//マグ
	static double mag6 = 5.0;//マグ
	static double mag7 = 1.5;//マグ
	static double mag8 = 35.0;//マグ
	/**
	 * Takes the value of mag2 when the class is initialised, so assigning mag2 afterwards does not
	 * change mag9.
	 */
	static double mag9 = mag2;//マグ
	static double mag11 = 2.0;//マグ
	static double mag14 = 8.0;//マグ



	/**
	 * Gives the scale picked for the current P.Func_no, which is the same value range_set stores
	 * in P.mag.
	 */
	public static double get_mag(){//マグの取得

		// No two branches test the same number, so at most one assigns M; any P.Func_no outside
		// -1..20 returns 0.0.
		double M = 0.0;

		if(P.Func_no ==-1)M = mag2*2.0;
		if(P.Func_no ==0)M = mag0;
		if(P.Func_no ==1)M = mag1;
		if(P.Func_no ==2)M = mag2;
		if(P.Func_no ==3)M = mag3;
		if(P.Func_no ==4)M = mag_rast;
		if(P.Func_no ==5)M = mag5;
		if(P.Func_no ==6)M = mag6;
		if(P.Func_no ==7)M = mag7;
		if(P.Func_no ==8)M = mag8;
		if(P.Func_no ==9)M = mag9;
		if(P.Func_no ==10)M = mag2;
		if(P.Func_no ==11)M = mag11;
		if(P.Func_no ==12)M = mag_rast;
		if(P.Func_no ==13)M = mag11;
		if(P.Func_no ==14)M = mag14;
		if(P.Func_no ==15)M = mag_rast;
		if(P.Func_no ==16)M = mag5;
		if(P.Func_no ==17)M = mag0;
		if(P.Func_no ==18)M = mag_rast;
		if(P.Func_no ==19)M = mag7;
		if(P.Func_no ==20)M = mag3;

		return M;
	}

	/**
	 * Copies the first P.Ob entries into a fresh array, so tem needs at least P.Ob entries.
	 */
	public static double Func(double[] tem){

		// Stays 0.0 when P.Func_no matches no branch below.
		double result = 0.0;

		// The copy also drops any entries of tem past index P.Ob-1, so helpers see exactly P.Ob
		// values.
		double x[] = new double[P.Ob];
		for(int i=0;i<P.Ob;i++){
			x[i]	= tem[i];
		}

		// kubelka_munk reads indices 0 to 13, so this branch needs P.Ob of at least 14.
		if(P.Func_no ==-1)result = kubelka_munk(x);

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//　function1

		if(P.Func_no ==0){

			result = function1(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  function2

		if(P.Func_no ==1){

			result = function2(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//　rosen_star

		if(P.Func_no ==2){

			result = rosen_star(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  griewank

		if(P.Func_no ==3){

			result = griewank(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  rastrigin

		if(P.Func_no ==4){

			result = rastrigin(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Sphere

		if(P.Func_no ==5){

			result = sphere(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Damashi

		if(P.Func_no ==6){

			result = damashi(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  SCHAFFER F6

		if(P.Func_no ==7){

			result = schaffer(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  function9

		if(P.Func_no ==8){

			result = function9(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  ill_rosenbrock

		if(P.Func_no ==9){

			result = ill_rosenbrock(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  test_	rosenbrock

		if(P.Func_no ==10){

			result = rosen_chain(x);

		}

		//　●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  ridge

		if(P.Func_no ==11){

			result = ridge(x);

		}

		//　●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  cigar

		if(P.Func_no ==12){

			result = cigar(x);

		}

		////●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  ellipsoid

		if(P.Func_no ==13){

			result = ellipsoid(x);

		}

		//　●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Bohachevsky

		if(P.Func_no ==14){

			result = Bohachevsky(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Rotated_rastrigin

		if(P.Func_no ==15){

			result = Rotated_rastrigin(x);

		}

		//　●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  k-tablet

		if(P.Func_no ==16){

			result = k_tablet(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Rotated_Schwefel

		if(P.Func_no ==17){

			result = Rotated_Schwefel(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Rotated_SHIFT_rastrigin

		if(P.Func_no ==18){

			result = Rotated_SHIFT_rastrigin(x);

		}

		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Rotated_schaffer

		if(P.Func_no ==19){

			result = Rotated_schaffer(x);

		}


		//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
		//  Rotated_griewank

		if(P.Func_no ==20){

			result = Rotated_griewank(x);

		}

		return result;

	}








	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//　function

	static double function1(double tem[]){

		double result = 0.0;


		double F1[] = new double[P.Ob];
		double F2 = 0.0;

		for(int i=0;i<P.Ob;i++){
			// Each entry adds -x*sin(sqrt|x|); for x = 4 that is -4*sin(2), about -3.637, and x =
			// 0 adds 0.
			F1[i] = -tem[i]*Math.sin(Math.sqrt(Math.abs(tem[i])));
		}

		for(int i=0;i<P.Ob;i++){
			F2 	+= F1[i];
		}

		result = F2;

		return result;

	}



	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//function2

	static double function2(double tem[]){

		double result = 0.0;

		double F1 = 0.0;
		double F2 = 0.0;
		double F3[] = new double[P.Ob];
		double F4[] = new double[P.Ob];


		for(int i=0;i<P.Ob;i++){
			F3[i] = Math.pow(tem[i], 2.0);
		}

		for(int i=0;i<P.Ob;i++){
			F1 	+= F3[i];
		}


		for(int i=0;i<P.Ob;i++){
			F4[i] = Math.cos(2*Math.PI*tem[i]);
		}

		for(int i=0;i<P.Ob;i++){
			F2 	+= F4[i];
		}

		// F1 is the sum of squares and F2 the sum of cosines, each averaged by the 1.0/P.Ob
		// factor; at the all-zero vector F1 = 0 and each cosine is 1, so the result is 20 - 20 + e
		// - e = 0.
		result = 20 - 20 * Math.exp(-0.2*Math.sqrt(1.0/P.Ob*F1)) + Math.E -
				Math.exp( 1.0/P.Ob*F2 );

		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//rosen_chain

	static double rosen_chain(double tem[]){

		double result = 0.0;

		double x[] = tem;

		double F1[] = new double[P.Ob];
		double F2 = 0.0;

		// Sums P.Ob-1 terms over neighbouring pairs, so the last slot of F1 stays 0.0 and is not
		// added; the all-ones vector makes every term 0.
		for(int i=0;i<P.Ob-1;i++){
			F1[i] = 0+100*Math.pow(x[i+1]-Math.pow(x[i], 2.0), 2.0)+Math.pow(1-x[i], 2.0);
		}

		for(int i=0;i<P.Ob-1;i++){
			F2 	+= F1[i];
		}

		result = F2;

		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//rosen_star

	static double rosen_star(double tem[]){

		double result = 0.0;

		double x[] = tem;

		double F1[] = new double[P.Ob];
		double F2 = 0.0;

		for(int i=0;i<P.Ob-1;i++){
			// Every term pairs x[0] with a later entry instead of with its neighbour; with all
			// entries equal to 1 each term is 100*0 + 0 = 0.
			F1[i] = 0+100*Math.pow(x[0]-Math.pow(x[i+1], 2.0), 2.0)+Math.pow(1-x[i+1], 2.0);
		}

		for(int i=0;i<P.Ob-1;i++){
			F2 	+= F1[i];
		}

		result = F2;

		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//griewank

	static double griewank(double tem[]){

		double result = 0.0;

		double F1 = 0.0;
		// Starts at 1.0 because F2 is built as a product of the cosines.
		double F2 = 1.0;
		double A[] = new double[P.Ob];
		double AA[] = new double[P.Ob];

		for(int i=0;i<P.Ob;i++){
			A[i] = Math.pow(tem[i], 2.0)/4000;
		}

		for(int i=0;i<P.Ob;i++){
			F1 	+= A[i];
		}

		for(int i=0;i<P.Ob;i++){
			// Divides by sqrt(i+1), so the first entry is divided by 1 and the fourth by 2.
			AA[i] = Math.cos(tem[i]/Math.sqrt(i+1));
		}

		for(int i=0;i<P.Ob;i++){
			F2 	*= AA[i];
		}

		// At the all-zero vector F1 = 0 and F2 = 1, giving 1 + 0 - 1 = 0.
		result = 1+F1-F2;

		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// Rotated_griewank

	static double Rotated_griewank(double tem[]){

		double result = 0.0;

		double F1 = 0.0;
		double F2 = 1.0;
		double A[] = new double[P.Ob];
		double AA[] = new double[P.Ob];

		//  回転
		double tem_rad =  Math.PI/6.0;
		double x[] = new double[P.Ob];

		for(int i=0;i<P.Ob-1;i++){
			for(int j=i+1;j<P.Ob;j++){
				x[i] = Math.cos(tem_rad)*tem[i]-Math.sin(tem_rad)*tem[j];
				x[j] = Math.sin(tem_rad)*tem[i]+Math.cos(tem_rad)*tem[j];
			}
		}


		// From here the computation matches griewank, applied to x instead of tem.
		for(int i=0;i<P.Ob;i++){
			A[i] = Math.pow(x[i], 2.0)/4000;
		}

		for(int i=0;i<P.Ob;i++){
			F1 	+= A[i];
		}

		for(int i=0;i<P.Ob;i++){
			AA[i] = Math.cos(x[i]/Math.sqrt(i+1));
		}

		for(int i=0;i<P.Ob;i++){
			F2 	*= AA[i];
		}

		result = 1+F1-F2;


		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//rastrigin

	static double rastrigin(double tem[]){

		double result = 0.0;
		double term = 0.0;

		double x[] = new double[P.Ob];
		// x refers to tem itself, so it reads the caller's values.
		x=tem;

		double sum = 0.0;

		for(int i=0;i<P.Ob;i++){
			// An entry of 0 gives 0 - 10 = -10 and an entry of 1 gives 1 - 10 = -9; the 10 per
			// entry added below lifts these to 0 and 1.
			term = Math.pow(x[i], 2.0) - 10.0*Math.cos(2.0*Math.PI*x[i]);
			sum += term;
		}

		result = 10*P.Ob + sum;

		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// Rotated_rastrigin

	static double Rotated_rastrigin(double tem[]){

		double result = 0.0;
		double term = 0.0;

		//  回転
		double tem_rad =  Math.PI/6.0;

		double x[] = new double[P.Ob];


		for(int i=0;i<P.Ob-1;i++){
			for(int j=i+1;j<P.Ob;j++){
				x[i] = Math.cos(tem_rad)*tem[i]-Math.sin(tem_rad)*tem[j];
				x[j] = Math.sin(tem_rad)*tem[i]+Math.cos(tem_rad)*tem[j];
			}
		}


		double sum = 0.0;

		for(int i=0;i<P.Ob;i++){
			term = Math.pow(x[i], 2.0) - 10.0*Math.cos(2.0*Math.PI*x[i]);
			sum += term;
		}

		result = 10*P.Ob + sum;

		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//Sphere  「サブ」

	static double sphere(double tem[]){

		double result = 0.0;

		for(int i=0;i<P.Ob;i++){
			// For example, the entries 3 and 4 give 9 + 16 = 25.
			result += Math.pow(tem[i], 2.0);
		}

		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	//Damashi  「サブ」

	static double damashi(double tem[]){

		double result = 0.0;

		double sum = 0.0;
		double term2 = 0.0;
		double term3 = 0.0;


		// Starts at 1 because tem[0] contributes through term2 and term3 instead; each entry at 0
		// adds 1/P.Ob, so an all-zero tail sums to (P.Ob-1)/P.Ob.
		for(int i=1;i<P.Ob;i++){
			sum += 1.0/P.Ob*Math.exp( -Math.pow(tem[i]/P.Ob, 2.0)/100.0 );
		}


		// At tem[0] = 0 term2 is 1 and term3 is practically 0, while at tem[0] = 10 term2 is
		// exp(-1), about 0.368, and term3 is 1, so the total there is about 1.368 instead of 1.
		term2 = Math.exp( -Math.pow(tem[0], 2.0)/100.0 );

		// narrow deceptive peak at x[0] = 10
		term3 = 1.00*Math.exp(-1000.0*Math.pow(tem[0] - 10.0, 2.0));

		result = -(sum+term2+term3);

		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// Cigar

	static double cigar(double tem[]){

		double result = 0.0;

		double a = 0.0;
		double b = 0.0;

		// The first entry is unscaled, while every other entry is multiplied by 1000 before
		// squaring, which weights it 1,000,000 times; the entries 1 and 1 give 1 + 1000000.
		a = Math.pow(tem[0], 2.0);

		for(int i=1;i<P.Ob;i++){
			b += Math.pow(1000*tem[i], 2.0);
		}

		result = a + b;

		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// schaffer

	static double schaffer(double tem[]){

		double a = 0.0;
		double b = 0.0;

		double h = 0.0;
		double result = 0.0;

		for(int i=0;i<P.Ob-1;i++){
			// h is the squared length of each neighbouring pair; for h = 0 the term is 0, and for
			// h = 1 it is 1*(sin(50)^2 + 1), about 1.069.
			h = (tem[i])*(tem[i])+(tem[i+1])*(tem[i+1]);

			a = Math.pow(h,0.25);
			b = Math.pow( Math.sin(50*Math.pow(h, 0.1)), 2.0 )+1;
			result += a*b;
		}



		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// Rotated_schaffer

	static double Rotated_schaffer(double tem[]){

		//  回転
		double h = 0.0;
		// The angle is pi/6, which is 30 degrees.
		double tem_rad =  Math.PI/6.0;
		double x[] = new double[P.Ob];

		for(int i=0;i<P.Ob-1;i++){
			for(int j=i+1;j<P.Ob;j++){
				x[i] = Math.cos(tem_rad)*tem[i]-Math.sin(tem_rad)*tem[j];
				x[j] = Math.sin(tem_rad)*tem[i]+Math.cos(tem_rad)*tem[j];
			}
		}


		double a = 0.0;
		double b = 0.0;

		double result = 0.0;

		// From here the computation matches schaffer, applied to x instead of tem.
		for(int i=0;i<P.Ob-1;i++){
			h = (x[i])*(x[i])+(x[i+1])*(x[i+1]);

			a = Math.pow(h,0.25);
			b = Math.pow( Math.sin(50*Math.pow(h, 0.1)), 2.0 )+1;
			result += a*b;
		}



		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// function9

	static double function9(double tem[]){

		double result = 0.0;
		double term = 0.0;

		double sum = 0.0;

		double x[] = new double[P.Ob];
		x = tem;


		// rastrigin shifted by 1 in every coordinate
		for(int i=0;i<P.Ob;i++){
			// An entry of 1 gives 0 - 10 = -10, which the 10 per entry added below cancels, so the
			// all-ones vector scores 0.
			term = Math.pow((x[i]-1.0), 2.0)-10.0*Math.cos(2.0*Math.PI*(x[i]-1.0));
			sum += term;
		}

		result = 10*P.Ob + sum;



		return result;

	}




	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// ridge

	static double ridge(double tem[]){

		double a = 0.0;
		double h[] = new double[P.Ob];
		double result = 0.0;

		double x[] = new double[P.Ob];
		x = tem;


		// sum of squared prefix sums
		for(int j=0;j<P.Ob;j++){
			// Resets the prefix sum before it is rebuilt from x[0] through x[j]; the entries 1, 2
			// and 3 give prefixes 1, 3 and 6, so the result is 1 + 9 + 36 = 46.
			h[j] = 0.0;
			for(int i=0;i<j+1;i++){
				h[j] += x[i];
			}

			a = Math.pow(h[j], 2.0);
			result += a;
		}




		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// Rotated_SHIFT_rastrigin

	static double Rotated_SHIFT_rastrigin(double tem[]){

		double result = 0.0;
		double term = 0.0;

		//  回転

		double tem_rad =  Math.PI/6.0;
		// The angle is pi/6, which is 30 degrees.
		double x[] = new double[P.Ob];

		for(int i=0;i<P.Ob-1;i++){
			for(int j=i+1;j<P.Ob;j++){
				x[i] = Math.cos(tem_rad)*tem[i]-Math.sin(tem_rad)*tem[j];
				x[j] = Math.sin(tem_rad)*tem[i]+Math.cos(tem_rad)*tem[j];
			}
		}


		double sum = 0.0;

		for(int i=0;i<P.Ob;i++){
			// Same shifted terms as function9, here applied to x.
			term = Math.pow( (x[i]-1.0), 2.0) - 10.0*Math.cos(2.0*Math.PI*(x[i]-1.0));
			sum += term;
		}

		result = 10*P.Ob + sum;



		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// k-tablet

	static double k_tablet(double tem[]){

		double result = 0.0;

		// first quarter unscaled, the rest scaled by 100
		for(int i=0;i<P.Ob/4;i++){
			// P.Ob/4 is integer division: with P.Ob = 10 the first 2 entries are unscaled and the
			// remaining 8 are weighted 10000 after squaring, while any P.Ob below 4 scales every
			// entry.
			result += Math.pow(tem[i], 2.0);
		}

		for(int i=P.Ob/4;i<P.Ob ;i++){
			result += Math.pow(100*tem[i], 2.0);
		}




		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// ellipsoid

	static double ellipsoid(double tem[]){

		double result = 0.0;
		double a = 0.0;
		double b = 0.0;


		for(int i=0;i<P.Ob;i++){
			// b is rebuilt as the prefix sum of tem[0] through tem[i], so this gives the same
			// value as ridge; the entries 1 and -1 give 1 + 0 = 1.
			b = 0.0;
			for(int j=0;j<i+1;j++){
				b += tem[j];
			}
			a += Math.pow(b, 2.0);
		}

		result = a ;



		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// Bohachevsky

	static double Bohachevsky(double tem[]){

		double result = 0.0;
		double a = 0.0;
		double b = 0.0;
		double c = 0.0;
		double d = 0.0;


		for(int i=0;i<P.Ob-1;i++){
			a = Math.pow(tem[i], 2.0);
			b = 2.0*Math.pow(tem[i+1], 2.0);
			c = -0.3*Math.cos(3*Math.PI*tem[i]);
			d = -0.4*Math.cos(4*Math.PI*tem[i+1]);


			// At the all-zero vector c = -0.3 and d = -0.4, so the constant 0.7 brings each term
			// to 0.
			result += a + b + c + d + 0.7;
		}





		return result;

	}


	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// Rotated_Schwefel

	static double Rotated_Schwefel(double tem[]){

		double result = 0.0;


		double F1[] = new double[P.Ob];
		double F2 = 0.0;


		//回転
		double x[] = new double[P.Ob];
		// Converts 10 degrees to radians.
		double tem_rad = Math.PI/180*10;


		for(int i=0;i<P.Ob-1;i++){
			for(int j=i+1;j<P.Ob;j++){
				x[i] = Math.cos(tem_rad)*tem[i]-Math.sin(tem_rad)*tem[j];
				x[j] = Math.sin(tem_rad)*tem[i]+Math.cos(tem_rad)*tem[j];
			}
		}


		// From here the computation matches function1, applied to x instead of tem.
		for(int i=0;i<P.Ob;i++){
			F1[i] = -x[i]*Math.sin(Math.sqrt(Math.abs(x[i])));
		}


		for(int i=0;i<P.Ob;i++){
			F2 	+= F1[i];
		}

		result = F2;


		return result;

	}



	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// ill_rosenbrock

	static double ill_rosenbrock(double tem[]){

		double result = 0;


		double x[] = new double[P.Ob];
		x=tem;

		double F[] = new double[P.Ob];

		for(int i=0;i<P.Ob-1;i++){
			// Entry i+1 is scaled by i+2, so every term reaches 0 when x[0] = 1 and x[i+1] =
			// 1/(i+2), for example 1, 1/2, 1/3.
			F[i] = 100.0*Math.pow( x[0]-Math.pow((i+2)*x[ i+1 ], 2.0), 2.0)+Math.pow(1.0-(i+2)*x[ i+1 ], 2.0);
			result += F[i];
		}


		return result;

	}

	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// kubelka_munk

	static double kubelka_munk(double tem[]){

		double result = 0;

		double K = 0;
		double S = 0;
		double R = 0;

		// Each sample adds one absolute error, so the result grows with P.sample_mum and is 0.0
		// when there are no samples.
		for(int sam=0;sam<P.sample_mum;sam++){

			// tem[0] to tem[6] build K and tem[7] to tem[13] build S; entries 1 to 6 of each group
			// are weighted by P.mixture[sam][0] to [5] divided by 100.
			K=tem[0];
			S=tem[7];

			for(int i=0;i<6;i++){
				K=K+tem[1+i]*P.mixture[sam][i]/100;
				S=S+tem[8+i]*P.mixture[sam][i]/100;
			}


			// For K/S = 0 this gives R = 1, and for K/S = 1 it gives 2 - sqrt(3), about 0.268.
			R=1+K/S-Math.sqrt(K/S*(K/S)+2*(K/S));	// 	K, Sを用いてRを算出


			// The stored value is divided by 300 before it is compared with R.
			result = result + Math.abs(R-P.R[0][sam][0]/300);

		}

		return result;

	}




	//●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●●
	// 特定の条件の範囲を設定

	public static void range_set(){

		// The blocks test different numbers, so at most one runs; a P.Func_no outside -1..20
		// leaves every field unchanged.
		if(P.Func_no ==-1){
				P.mag = mag2*2.0;
				P.RANGE = 1.0;
				// Fills the first P.Ob entries of P.RANGE_D with the same bound.
				for(int i=0;i<P.Ob;i++){
					P.RANGE_D[i] = P.RANGE;
			}
						P.KOTAE = 0.0;
		}

		if(P.Func_no ==0){
			P.mag = mag0;
			P.RANGE = 512;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 5;
			P.YOSE = 400;
			// The target value scales with P.Ob, so it has to be set after P.Ob is known.
			P.KOTAE = -418.98288727*P.Ob;
		}

		if(P.Func_no ==1){
			P.mag = mag1;
			P.RANGE = 32.768;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 50;
			P.YOSE = 30;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==2){
			P.mag = mag2;
			P.RANGE = 2.048;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 30;
			P.YOSE = 1.5;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==3){
			P.mag = mag3;
			P.RANGE = 512;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 15;
			P.YOSE = 450;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==4){
			P.mag = mag_rast;
			P.RANGE = 5.12;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 5;
			P.YOSE = 4.5;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==5){
			P.mag = mag5;
			P.RANGE = 5.12;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 20;
			P.YOSE = 4.0;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==6){
			P.mag = mag6;
			P.RANGE = 25;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 20;
			P.YOSE = 20;
			P.KOTAE = -2.26788079453;
		}

		if(P.Func_no ==7){
			P.mag = mag7;
			P.RANGE = 100;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 10;
			P.YOSE = 80;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==8){
			P.mag = mag8;
			P.RANGE = 5.12;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 20;
			P.YOSE = 4.0;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==9){
			P.mag = mag9;
			P.RANGE = 2.048;
			for(int i=0;i<P.Ob;i++){
				// Narrows each coordinate's bound by its 1-based position: 2.048, 1.024, about
				// 0.683 and so on.
				P.RANGE_D[i] = P.RANGE/(i+1);
			}
			P.HIROSA = 30;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==10){
			P.mag = mag2;
			P.RANGE = 2.048;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 30;
			P.YOSE = 1.5;
			P.KOTAE = 0.0;
		}


		if(P.Func_no ==11){
			P.mag = mag11;
			P.RANGE = 64;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 10;
			P.YOSE = 40;
			P.KOTAE = 0.0;
		}


		if(P.Func_no ==12){
			P.mag = mag_rast;
			P.RANGE = 5.12;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 20;
			P.YOSE = 4.0;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==13){
			P.mag = mag11;
			P.RANGE = 65.536;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 20;
			P.YOSE = 4.0;
			P.KOTAE = 0.0;
		}


		if(P.Func_no ==14){
			P.mag = mag14;
			P.RANGE = 15;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 5;
			P.YOSE = 4.0;
			P.KOTAE = 0.0;
		}


		if(P.Func_no ==15){
			P.mag = mag_rast;
			P.RANGE = 5.12;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 5;
			P.YOSE = 4.5;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==16){
			P.mag = mag5;
			P.RANGE = 5.12;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 20;
			P.YOSE = 4.0;
			P.KOTAE = 0.0;
		}


		if(P.Func_no ==17){
			P.mag = mag0;
			P.RANGE = 512;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 5;
			P.YOSE = 400;
			P.KOTAE = -418.98288727*P.Ob;
		}


		if(P.Func_no ==18){
			P.mag = mag_rast;
			P.RANGE = 5.12;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 5;
			P.YOSE = 4.5;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==19){
			P.mag = mag7;
			P.RANGE = 100;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 10;
			P.YOSE = 80;
			P.KOTAE = 0.0;
		}

		if(P.Func_no ==20){
			P.mag = mag3;
			P.RANGE = 512;
			for(int i=0;i<P.Ob;i++){
				P.RANGE_D[i] = P.RANGE;
			}
			P.HIROSA = 15;
			P.YOSE = 450;
			P.KOTAE = 0.0;
		}


		// Copies whatever P.mag holds at this point, which is its earlier value when no block
		// matched.
		P.mag_base = P.mag;

	}






}
