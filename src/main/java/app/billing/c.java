package app.billing;

/**
 * One product of a purchase flow given by product details; this app buys by SkuDetails and never builds one.
 */
public class c {
}
