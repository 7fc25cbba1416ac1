/*
 * An empty class; its only constructor takes no arguments and does nothing.
 */
package ga;

public class Ga_multi {

	public Ga_multi(){
	}
}
