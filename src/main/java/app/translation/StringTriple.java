/*
 * Holds three strings; the constructor keeps its first, second and fifth arguments.
 */
package app.translation;

public class StringTriple {
	public StringTriple(String arg1, String arg2, String arg3, String arg4, String arg5) {
		first = arg1;
		second = arg2;
		third = arg5;
	}

	public String first, second, third;
}
