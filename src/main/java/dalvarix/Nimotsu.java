/*
 * Plain data holder: two-slot int arrays price and weight, and a two-slot double array kachi_1g.
 */
package dalvarix;

public class Nimotsu {

  public int[] price=new int[2];
  public int[] weight=new int[2];
  public double[] kachi_1g=new double[2];


}
