// Stand-in for ML Kit's MlKitException: a checked failure with an error code.
package a5;

public class a_2 extends Exception {
    public a_2(String message, int code) {
        super(message + " (code " + code + ")");
    }
}
