/*
 * Implements the billing client over a bound billing service, running each query on a daemon
 * thread pool with a timeout watchdog posted to the main-thread handler. c() gates every call: the
 * state must be 2 and both the service and the connection must be set, so a caller must connect
 * before querying. a() blocks its caller for up to 5 seconds and pages through owned purchases by
 * continuation token. b() returns at once and later delivers product details, or an error, to the
 * listener through the main-thread handler, either from the worker or from the timeout. d() posts
 * a failed purchase result to the purchase listener on the main thread.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.purchase.BillingResponse;
import app.purchase.BillingResponses;
import app.purchase.BillingService;
import app.purchase.BillingServiceConnection;
import app.purchase.BroadcastManager;
import app.purchase.PurchaseListener;
import app.purchase.SkuDetailsCallback;
import app.purchase.SkuQuery;
import app.support.BillingLog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The billing client: talks to the store's billing service once BillingHelper has bound it.
 */
public class b_2 extends a_2 {
    // Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int a;
    // Library version sent to the service.
    public final String b = "4.0.0";
    // The main thread's handler: results are posted there.
    public final Handler c = new Handler(Looper.getMainLooper());
    // The app context and the receiver of purchase broadcasts.
    public final BroadcastManager d;
    public final Context e;
    /**
     * The service connection; c() requires it to be set.
     */
    public BillingServiceConnection g;
    // What the bound service supports: subscriptions, extra buy params, pending purchases,
    // offer id tokens, product package names, multi-item purchases, product details.
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    // Whether the app accepts pending purchases.
    public final boolean q;
    // Whether alternative billing is asked for; this app never does.
    public boolean r;
    // The bound service, or null.
    public BillingService service;
    /**
     * Created by f() on first use and reused by every later call.
     */
    private ExecutorService executor;

    /**
     * Keeps the application context, not the given one; the broadcast manager is built on that
     * same context and receives the purchase listener.
     */
    public b_2(boolean enablePendingPurchases, Context context, PurchaseListener listener) {
        this.q = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.d = new BroadcastManager(this.e, listener);
    }

    // Whether the client is connected and may call the service.
    public boolean c() {
        // All three must hold: state 2 alone is not enough if the service or the connection is
        // null.
        return a == 2 && service != null && g != null;
    }

    // Reports a failed purchase flow to the purchase listener.
    public void d(final BillingResponse result) {
        // An interrupted thread posts nothing; Thread.interrupted() also clears the interrupt flag
        // as it checks it.
        if (Thread.interrupted()) {
            return;
        }
        // The listener is called on the main thread, with null in place of purchases.
        c.post(new Runnable() {
            @Override
            public void run() {
                d.accountSource.listener.onPurchasesChanged(result, null);
            }
        });
    }

    // Runs a service call off the main thread; if it is not done within the timeout, cancels it and runs onTimeout on the handler.
    public Future f(Callable callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        // The pool size comes from BillingLog.level; its threads are daemons, so they don't keep
        // the process alive.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(BillingLog.level, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "BillingClient");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        final Future future = executor.submit(callable);
        // The watchdog fires at 95% of the timeout, e.g. 4750 ms for 5000 ms. In a(), that cancel
        // comes before the 5000 ms get() would time out, and both cases end in SERVICE_TIMEOUT.
        // cancel(true) interrupts the worker, and onTimeout runs only if the task had not
        // finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    @Override
    public Purchase.PurchasesResult a(final String skuType) {
        // The checks run before any work: disconnection first, then an empty type, and neither
        // touches the executor.
        if (!c()) {
            return new Purchase.PurchasesResult(toResult(BillingResponses.SERVICE_DISCONNECTED), null);
        }
        if (TextUtils.isEmpty(skuType)) {
            BillingLog.warn("BillingClient", "Please provide a valid SKU type.");
            return new Purchase.PurchasesResult(toResult(BillingResponses.EMPTY_SKU_TYPE), null);
        }
        Future future = f(new Callable() {
            @Override
            public Object call() {
                List<Purchase> purchases = new ArrayList<>();
                String continuationToken = null;
                // Each reply's continuation token is sent back in the next request until a reply
                // has none; the first request sends null. For example, pages of 3 and 2 purchases
                // give one list of 5.
                do {
                    Bundle reply = service.getPurchases(3, e.getPackageName(), skuType, continuationToken);
                    BillingResponse result = new BillingResponse();
                    result.responseCode = BillingLog.getResponseCode(reply, "BillingClient");
                    result.debugMessage = BillingLog.getDebugMessage(reply, "BillingClient");
                    // A non-zero code on any page drops the purchases gathered so far and returns
                    // that code.
                    if (result.responseCode != 0) {
                        return new Purchase.PurchasesResult(toResult(result), null);
                    }
                    purchases.addAll(BillingLog.getPurchases(reply, "BillingClient"));
                    continuationToken = reply.getString("INAPP_CONTINUATION_TOKEN");
                } while (!TextUtils.isEmpty(continuationToken));
                return new Purchase.PurchasesResult(toResult(BillingResponses.OK), purchases);
            }
        }, 5000L, null, c);
        // Blocks for up to 5000 ms. A timeout or the watchdog's cancel maps to SERVICE_TIMEOUT;
        // any other failure maps to INTERNAL_ERROR.
        try {
            return (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | CancellationException timeout) {
            return new Purchase.PurchasesResult(toResult(BillingResponses.SERVICE_TIMEOUT), null);
        } catch (Exception error) {
            BillingLog.warnWithError("BillingClient", "Got exception trying to get purchases", error);
            return new Purchase.PurchasesResult(toResult(BillingResponses.INTERNAL_ERROR), null);
        }
    }

    @Override
    public void b(final SkuQuery query, final SkuDetailsCallback listener) {
        // Failures found before the request reach the listener at once on the calling thread, not
        // through the main-thread handler.
        if (!c()) {
            listener.onSkuDetailsResponse(BillingResponses.SERVICE_DISCONNECTED, null);
            return;
        }
        if (TextUtils.isEmpty(query.skuType)) {
            BillingLog.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.onSkuDetailsResponse(BillingResponses.EMPTY_SKU_TYPE, null);
            return;
        }
        f(new Callable() {
            @Override
            public Object call() {
                BillingResponse result = BillingResponses.OK;
                List<SkuDetails> details = new ArrayList<>();
                try {
                    // The service answers at most 20 products a call.
                    for (int start = 0; start < query.skus.size() && result.responseCode == 0; start += 20) {
                        // Each batch is a copy of up to 20 ids: 45 products go out as [0,20),
                        // [20,40) and [40,45). The loop stops after the first batch whose result
                        // is not OK.
                        Bundle request = new Bundle();
                        request.putStringArrayList("ITEM_ID_LIST",
                                new ArrayList<>(query.skus.subList(start, Math.min(start + 20, query.skus.size()))));
                        request.putString("playBillingLibraryVersion", b);
                        Bundle reply = service.getSkuDetails(3, e.getPackageName(), query.skuType, request);
                        int responseCode = BillingLog.getResponseCode(reply, "BillingClient");
                        // A null reply gives a null list. The response code is checked first, so
                        // an error code wins over a missing list.
                        ArrayList<String> detailsList = reply == null ? null : reply.getStringArrayList("DETAILS_LIST");
                        if (responseCode != 0) {
                            result = new BillingResponse();
                            result.responseCode = responseCode;
                            result.debugMessage = BillingLog.getDebugMessage(reply, "BillingClient");
                        } else if (detailsList == null) {
                            result = BillingResponses.INTERNAL_ERROR;
                        } else {
                            for (String json : detailsList) {
                                details.add(new SkuDetails(json));
                            }
                        }
                    }
                } catch (JSONException error) {
                    // Malformed product JSON counts as an internal error; any other exception is
                    // reported as a disconnect.
                    result = BillingResponses.INTERNAL_ERROR;
                } catch (Exception error) {
                    BillingLog.warnWithError("BillingClient", "querySkuDetailsAsync got an exception", error);
                    result = BillingResponses.SERVICE_DISCONNECTED;
                }
                final BillingResponse finalResult = result;
                // Details are passed on only when the whole query succeeded. After any failure the
                // listener gets null, even if earlier batches were parsed.
                final List<SkuDetails> finalDetails = result.responseCode == 0 ? details : null;
                // The worker posts its result to the main thread, so the listener always runs
                // there.
                c.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSkuDetailsResponse(finalResult, finalDetails);
                    }
                });
                return null;
            }
        }, 30000L, new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(BillingResponses.SERVICE_TIMEOUT, null);
            }
        }, c);
    }

    /**
     * Converts the app's response into the library's BillingResult, keeping its code and debug
     * message.
     */
    private static BillingResult toResult(BillingResponse response) {
        return BillingResult.newBuilder()
                .setResponseCode(response.responseCode)
                .setDebugMessage(response.debugMessage)
                .build();
    }
}
