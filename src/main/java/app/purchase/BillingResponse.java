package app.purchase;

/**
 * The outcome of one billing call: a response code (0 is OK) and a message for developers.
 */
public class BillingResponse {
    public int responseCode;
    public String debugMessage;

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
