/*
 * Each constant is built once by of and shared, so every caller receiving one gets the same
 * object. Codes repeat across constants, so a code alone does not tell which case happened.
 */
package app.purchase;

/**
 * The fixed outcomes the billing client reports without asking the billing service.
 */
public class BillingResponses {
    /**
     * Code 0 with an empty message; BillingLog likewise reads a reply without a code as 0.
     */
    public static final BillingResponse OK = of(0, "");
    public static final BillingResponse CLIENT_CONNECTING = of(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResponse SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    public static final BillingResponse SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResponse BILLING_UNAVAILABLE = of(3, "Billing service unavailable on device.");
    public static final BillingResponse INTERNAL_ERROR = of(6, "An internal error occurred.");
    /**
     * Shares code 5 with CLIENT_CONNECTING; only the message or the object's identity tells them
     * apart.
     */
    public static final BillingResponse EMPTY_SKU_TYPE = of(5, "SKU type can't be empty.");
    /**
     * This and the five constants below all carry -2 and differ only in their message.
     */
    public static final BillingResponse SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Client does not support subscriptions.");
    public static final BillingResponse EXTRA_PARAMS_NOT_SUPPORTED = of(-2, "Client does not support extra params.");
    public static final BillingResponse MULTI_ITEM_NOT_SUPPORTED = of(-2, "Client does not support multi-item purchases.");
    public static final BillingResponse PRODUCT_DETAILS_NOT_SUPPORTED = of(-2, "Client does not support ProductDetails.");
    public static final BillingResponse ALTERNATIVE_BILLING_NOT_SUPPORTED = of(-2, "Play Store version installed does not support alternative billing.");
    public static final BillingResponse OFFER_TOKEN_NOT_SUPPORTED = of(-2, "Client does not support offer id token.");

    /**
     * The fields stay public and writable, so changing one on a shared constant changes it for
     * every holder.
     */
    private static BillingResponse of(int responseCode, String debugMessage) {
        BillingResponse response = new BillingResponse();
        response.responseCode = responseCode;
        response.debugMessage = debugMessage;
        return response;
    }
}
