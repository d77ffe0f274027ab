package app.purchase;

/**
 * Told once the billing client has connected to the billing service, or failed to.
 */
public interface SetupListener {
    void onSetupFinished(BillingResponse result);
}
