package abc;

public class ABC_alg {
	public void main_abc() {
	}
}
