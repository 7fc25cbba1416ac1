package ga;

import bde.Discrete_DE;

public class Ga extends Discrete_DE {
	public void main_ga() {
	}
}
