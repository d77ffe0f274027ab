// Stand-in for a value holder of an unserved library; only its int constructor is called.
package values;

public class EmptyValue {
    public final int value;

    public EmptyValue(int value) {
        this.value = value;
    }
}
