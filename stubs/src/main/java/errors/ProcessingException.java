// Stand-in for the processing failure of an unserved on-device library; only the members its callers use.
package errors;

public class ProcessingException extends Exception {
    public final int code;

    public ProcessingException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
