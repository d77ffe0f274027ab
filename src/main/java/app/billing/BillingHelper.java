/*
 * Connects the app to the Play Store billing service, fetches product details for one in-app
 * product and two subscriptions, and launches the purchase screen for a chosen SKU. Callers go
 * through whenConnected, which either hands over the connected helper at once or queues the action
 * until a new helper's setup finishes. The static state, billingClient, helper and waiting fields
 * are shared by every instance, and each new helper replaces the client and helper left by the
 * last one. launchBillingFlow builds an extras bundle, requests a buy intent from the service with
 * a five-second limit, and opens it from StudyActivity.currentActivity. Purchase updates come back
 * through the listener given to the client, which marks the app as purchased or not and shows a
 * popup.
 */
package app.billing;

import app.session.TextBuilder;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.support.BillingLog;
import app.support.IndexedIterator;
import app.support.ReadOnlyIterator;
import app.support.ReadOnlyList;
import app.support.RegularReadOnlyList;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.messaging.LanguageConfig;

import app.skus.InAppDetailsListener;

import app.translation.ResultCallback;
import app.translation.ViewIds;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;

import app.purchase.BillingResponse;
import app.purchase.BillingResponses;
import app.purchase.BillingServiceConnection;
import app.purchase.BroadcastManager;
import app.purchase.BuyIntentCallable;
import app.purchase.LegacyBuyIntentCallable;
import app.purchase.PurchaseListener;
import app.purchase.PurchasesReceiver;
import app.purchase.SetupListener;
import app.purchase.SkuDetailsCallback;
import app.purchase.SkuFields;
import app.purchase.SkuQuery;

import locale.LocaleHelper;

/**
 * Serves as the listener for purchase updates and for SKU detail results, so it can be handed to
 * the client and to the detail queries.
 */
public class BillingHelper implements PurchaseListener, SkuDetailsCallback {
    /**
     * Starts as waiting; setup moves it to connected when the result code is 0 and to fail
     * otherwise.
     */
    public static ConnectionState state = ConnectionState.waiting;
    public static a_2 billingClient;
    // The helper whose client connects or is connected, and the actions waiting for that connection.
    public static BillingHelper helper;
    /**
     * Actions queued by whenConnected while no client is connected; a successful setup runs them
     * in the order they were added, and a failed setup drops them without calling them. An action
     * added twice runs twice.
     */
    private static final ArrayList<ResultCallback> waiting = new ArrayList<>();

    /**
     * Hands the connected helper to the action (null: only connect). Where no client is connected
     * or connecting, a new helper connects to the store first; a failed setup drops the waiting
     * actions.
     */
    public static void whenConnected(Context context, ResultCallback action) {
        b_2 client = (b_2) billingClient;
        // Fast path: with a helper and a client whose c() check passes, the action runs right away
        // on the caller's thread, and a null action makes the call a no-op.
        if (helper != null && client != null && client.c()) {
            if (action != null) {
                action.onResult(helper);
            }
            return;
        }
        if (action != null) {
            waiting.add(action);
        }
        // A new helper is created unless the client's a field is 1, the value the constructor sets
        // before binding and reports as already connecting, so a second call during a bind only
        // queues its action for that same setup.
        if (client == null || client.a != 1) {
            new BillingHelper(context);
        }
    }

    // Creates the billing client and connects it to the Play Store billing service.
    public BillingHelper(Context context) {
        // Set before the client is built so that whenConnected sees this instance while its setup
        // is still running.
        helper = this;
        billingClient = new b_2(true, context, new PurchaseListener() {

            @Override
            public void onPurchasesChanged(BillingResponse purchasesResult, List<Purchase> purchases) {
                Objects.toString(purchasesResult);
                if (ScreenHelper.darkMode) {

                }

                // Code 0: the UI work is posted to the main thread's looper, so it runs there
                // whatever thread delivers the update.
                if (purchasesResult.responseCode == 0) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (ScreenHelper.darkMode) {

                            }
                            StudyActivity.setPurchased(true);
                            // Each button is a pair of a localized label and the action id as
                            // text, here a single Ok button.
                            ScreenHelper.showPopup(1, new String[]{LocaleStrings.localize("Purchase"), LocaleStrings.localize("@messageFromServerThanksBuy")}, new String[][]{{LocaleStrings.translateUpper("Ok"), TextBuilder.of("").append(ViewIds.actionOk).toString()}});
                        }
                    });
                } else if (purchasesResult.responseCode == 7) {
                    // Code 7 also marks the app purchased, but unlike code 0 it shows the popup
                    // directly on the thread that delivered the update.
                    StudyActivity.setPurchased(true);
                    ScreenHelper.showPopup(1, new String[]{LocaleStrings.localize("You already bought the app."), LocaleStrings.localize("@messageFromServerThanksBuy")}, new String[][]{{LocaleStrings.translateUpper("Ok"), TextBuilder.of("").append(ViewIds.actionOk).toString()}});
                } else {
                    // Any other code marks the app as not purchased and offers Yes for feedback or
                    // Later.
                    StudyActivity.setPurchased(false);
                    ScreenHelper.showPopup(1, new String[]{LocaleStrings.localize("Sorry, there are some errors."), LocaleStrings.localize("Please tell us in detail about any inconveniences or suggestions.")}, new String[][]{{LocaleStrings.localize("Yes"), TextBuilder.of("").append(ViewIds.actionFeedback).toString()}, {LocaleStrings.localize("Later"), TextBuilder.of("").append(ViewIds.actionLater).toString()}});
                }

            }
        });
        // Once connected, queries the in-app product and the subscriptions.
        SetupListener setupListener = new SetupListener() {
            public void onSetupFinished(BillingResponse result) {
                if (result.responseCode == 0) {
                    result.toString();
                    if (ScreenHelper.darkMode) {

                    }
                    state = ConnectionState.connected;
                    Objects.toString(billingClient);
                    // Issues two detail queries on the same client: the inapp query for
                    // LanguageConfig.purchaseProductId reports to an InAppDetailsListener, and the
                    // subs query for two fixed subscription ids reports to a LocaleHelper, both
                    // built around this helper.
                    if (billingClient != null) {
                        ArrayList inAppSkus = new ArrayList<>();
                        inAppSkus.add(LanguageConfig.purchaseProductId);
                        ArrayList inAppSkuList = new ArrayList<>(inAppSkus);
                        a_2 inAppClient = billingClient;
                        SkuQuery inAppQuery = new SkuQuery();
                        inAppQuery.skuType = "inapp";
                        inAppQuery.skus = inAppSkuList;
                        inAppClient.b(inAppQuery, new InAppDetailsListener(BillingHelper.this));
                        ArrayList subscriptionSkus = new ArrayList<>();
                        subscriptionSkus.add("example_german_in_app_subscription01");
                        subscriptionSkus.add("example_german_in_app_subscription03");
                        ArrayList subscriptionSkuList = new ArrayList<>(subscriptionSkus);
                        a_2 subscriptionClient = billingClient;
                        SkuQuery subscriptionQuery = new SkuQuery();
                        subscriptionQuery.skuType = "subs";
                        subscriptionQuery.skus = subscriptionSkuList;
                        subscriptionClient.b(subscriptionQuery, new LocaleHelper(BillingHelper.this));
                    }
                    // Copying and clearing before the loop means an action that queues another
                    // action adds it to the emptied list, not to the list being iterated, so the
                    // loop never sees it change.
                    ArrayList<ResultCallback> actions = new ArrayList<>(waiting);
                    waiting.clear();
                    for (ResultCallback action : actions) {
                        action.onResult(BillingHelper.this);
                    }
                } else {
                    // Queued actions are discarded without a call, so callers get no signal of the
                    // failure apart from state.
                    state = ConnectionState.fail;
                    waiting.clear();
                }
            }
        };
        b_2 clientImpl = (b_2) billingClient;
        // A client whose c() check already passes is reported as set up at once, with no new bind.
        if (clientImpl.c()) {
            BillingLog.verbose("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupListener.onSetupFinished(BillingResponses.OK);
        } else {
            // The a field chooses the outcome: 1 gives the already-connecting result and 3 the
            // closed-client result, each passed to setupListener at once; any other value starts a
            // new bind.
            int clientState = clientImpl.a;
            if (clientState == 1) {
                BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                setupListener.onSetupFinished(BillingResponses.CLIENT_CONNECTING);
            } else if (clientState == 3) {
                BillingLog.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                setupListener.onSetupFinished(BillingResponses.SERVICE_DISCONNECTED);
            } else {
                // Set to 1 before binding so that a concurrent whenConnected queues its action
                // instead of creating another helper.
                clientImpl.a = 1;
                BroadcastManager broadcastManager = clientImpl.d;
                PurchasesReceiver receiver = (PurchasesReceiver) broadcastManager.accountSource;
                Context receiverContext = (Context) broadcastManager.context;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag keeps the PURCHASES_UPDATED receiver from being registered
                // twice on repeat setups.
                if (!receiver.registered) {
                    receiverContext.registerReceiver((PurchasesReceiver) receiver.owner.accountSource, intentFilter);
                    receiver.registered = true;
                }
                BillingLog.verbose("BillingClient", "Starting in-app billing setup.");
                // The connection object receives setupListener; after a successful bind this
                // method returns without calling the listener, so the setup result can only come
                // through that object.
                clientImpl.g = new BillingServiceConnection(clientImpl, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only services in the com.android.vending package are resolved for the BIND
                // action, and only the first match is used.
                List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // The match is bound only if it really belongs to com.android.vending and
                        // has a class name.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            // The client's library version string travels with the bind intent.
                            intent2.putExtra("playBillingLibraryVersion", clientImpl.b);
                            // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it
                            // is not running.
                            if (clientImpl.e.bindService(intent2, clientImpl.g, 1)) {
                                BillingLog.verbose("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                BillingLog.warn("BillingClient", "Connection to Billing service is blocked.");
                            }
                        } else {
                            BillingLog.warn("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Each failed step falls through to here: no service, no service info, a wrong
                // package or a refused bind. Setting a back to 0 lets the next whenConnected try
                // again, and setup ends with BILLING_UNAVAILABLE.
                clientImpl.a = 0;
                BillingLog.verbose("BillingClient", "Billing service unavailable on device.");
                setupListener.onSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
            }
        }
    }

    // Builds the flow parameters for one SKU and opens the purchase screen through the billing service.
    public static BillingResponse launchBillingFlow(SkuDetails skuDetails) {
        Objects.toString(billingClient);
        if (ScreenHelper.darkMode) {

        }
        // Returns null instead of a response when no client has been created yet.
        if (billingClient == null) {
            return null;
        }
        ArrayList skuList = new ArrayList<>();
        skuList.add(skuDetails);
        if (skuList.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        // A null skuDetails is caught here and throws IllegalArgumentException before any call to
        // the service.
        if (skuList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        if (skuList.size() > 1) {
            SkuDetails firstDetails = (SkuDetails) skuList.get(0);
            String firstType = firstDetails.getType();
            int size = skuList.size();
            for (int i = 0; i < size; i++) {
                SkuDetails otherDetails = (SkuDetails) skuList.get(i);
                // Types must match across SKUs unless either one is play_pass_subs.
                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !firstType.equals(otherDetails.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = SkuFields.packageName(firstDetails);
            int packageCount = skuList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails otherDetails = (SkuDetails) skuList.get(i);
                if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs") && !firstPackage.equals(SkuFields.packageName(otherDetails))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        d_2 flowParams = new d_2();
        // The a flag is true whenever the SKU's package name is not empty, and on its own it is
        // enough to trigger the extra-params check further down.
        flowParams.a = !SkuFields.packageName((SkuDetails) skuList.get(0)).isEmpty();
        flowParams.b = null;
        flowParams.d = null;
        flowParams.c = null;
        flowParams.e = 0;
        flowParams.g = new ArrayList<>(skuList);
        flowParams.h = false;
        IndexedIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        // With an empty product list, productParams stays empty and firstProduct below is null.
        flowParams.f = RegularReadOnlyList.EMPTY;
        a_2 client = billingClient;
        Activity activity = StudyActivity.currentActivity;
        b_2 clientImpl = (b_2) client;
        BillingResponse result;
        // A client that fails the c() check ends at SERVICE_DISCONNECTED at the bottom of the
        // method.
        if (clientImpl.c()) {
            ArrayList details = new ArrayList<>();
            details.addAll(flowParams.g);
            ReadOnlyList productParams = flowParams.f;
            Iterator iterator = details.iterator();
            SkuDetails firstSku = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
            ReadOnlyIterator productIterator = (ReadOnlyIterator) productParams.iterator();
            c firstProduct = (c) (productIterator.hasNext() ? productIterator.next() : null);
            String sku = firstSku.getSku();
            String skuType = firstSku.getType();
            // The support checks run in order and the first failure decides the result, which is
            // passed to clientImpl.d before it is returned. For example, a SKU with a non-empty
            // package name on a client whose j flag is false gives EXTRA_PARAMS_NOT_SUPPORTED.
            if (skuType.equals("subs") && !clientImpl.h) {
                BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                result = BillingResponses.SUBSCRIPTIONS_NOT_SUPPORTED;
            } else if ((flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a) && !clientImpl.j) {
                BillingLog.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                result = BillingResponses.EXTRA_PARAMS_NOT_SUPPORTED;
            } else if (details.size() > 1 && !clientImpl.o) {
                BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                result = BillingResponses.MULTI_ITEM_NOT_SUPPORTED;
            } else if (!productParams.isEmpty() && !clientImpl.p) {
                BillingLog.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                result = BillingResponses.PRODUCT_DETAILS_NOT_SUPPORTED;
            } else {
                boolean alternativeBilling = clientImpl.r;
                // Continues unless the r flag is set while j is not; that case falls to
                // ALTERNATIVE_BILLING_NOT_SUPPORTED below.
                if (!alternativeBilling || clientImpl.j) {
                    Handler handler;
                    Callable callable;
                    // The j flag selects between a full extras bundle with a versioned call and
                    // the legacy callable that only takes the SKU and its type.
                    if (clientImpl.j) {
                        boolean pendingSupported = clientImpl.k;
                        boolean pendingEnabled = clientImpl.q;
                        String libraryVersion = clientImpl.b;
                        int logLevel = BillingLog.level;
                        // Each optional key is added only when its value is non-empty or non-zero,
                        // so the bundle carries only what was set.
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = flowParams.e;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.d)) {
                            bundle.putString("obfuscatedProfileId", flowParams.d);
                        }
                        if (flowParams.h) {
                            bundle.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // Pending purchases are requested only when both the k and q flags are
                        // set.
                        if (pendingSupported && pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (alternativeBilling) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        List productList;
                        ArrayList<String> additionalSkus;
                        ArrayList<String> additionalSkuTypes;
                        if (!details.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            boolean hasOfferType = false;
                            boolean hasSerializedDocId = false;
                            // Each per-SKU list gets one entry per SKU even when the value is
                            // empty, so the lists stay aligned by index, while the has flags
                            // decide whether a list is put at all. For example, with two SKUs
                            // where only the second has offer_id "o", SKU_OFFER_ID_LIST becomes
                            // ["", "o"].
                            for (SkuDetails detail : (ArrayList<SkuDetails>) details) {
                                JSONObject detailJson = SkuFields.json(detail);
                                // Unlike the lists below, skuDetailsTokens skips empty tokens, so
                                // its entries do not line up by index with the SKUs.
                                if (!detailJson.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(detailJson.optString("skuDetailsToken"));
                                }
                                String offerIdToken = detailJson.optString("offerIdToken");
                                // Falls back to the offer_id_token key; optString yields "" when
                                // neither key is present, and optInt yields 0 for a missing
                                // offer_type.
                                if (offerIdToken.isEmpty()) {
                                    offerIdToken = detailJson.optString("offer_id_token");
                                }
                                String offerId = detailJson.optString("offer_id");
                                int offerType = detailJson.optInt("offer_type");
                                String serializedDocId = detailJson.optString("serializedDocid");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(offerId);
                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0;
                                hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                serializedDocIds.add(serializedDocId);
                            }
                            productList = productParams;
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (hasOfferIdToken) {
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferId) {
                                bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferType) {
                                bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            if (hasSerializedDocId) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            // The first SKU is passed to the callable separately, so only SKUs
                            // from index 1 on go into the additional lists.
                            if (details.size() > 1) {
                                additionalSkus = new ArrayList<>(details.size() - 1);
                                additionalSkuTypes = new ArrayList<>(details.size() - 1);
                                for (int i = 1; i < details.size(); i++) {
                                    additionalSkus.add(((SkuDetails) details.get(i)).getSku());
                                    additionalSkuTypes.add(((SkuDetails) details.get(i)).getType());
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            productList = productParams;
                            additionalSkus = new ArrayList<>(productList.size() - 1);
                            additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            if (productList.size() > 0) {
                                c product = (c) productList.get(0);
                                throw null;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // Any offer token list in the bundle needs the client's m flag; without it
                        // the call ends here with OFFER_TOKEN_NOT_SUPPORTED.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.m) {
                            result = BillingResponses.OFFER_TOKEN_NOT_SUPPORTED;
                            clientImpl.d(result);
                            return result;
                        }
                        boolean hasSkuPackage;
                        // Whether a package name was sent also feeds the API version chosen below.
                        if (!TextUtils.isEmpty(SkuFields.packageName(firstSku))) {
                            bundle.putString("skuPackageName", SkuFields.packageName(firstSku));
                            hasSkuPackage = true;
                        } else {
                            if (firstProduct != null) {
                                throw null;
                            }
                            hasSkuPackage = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // Needs StudyActivity.currentActivity to be set; a PROXY_PACKAGE extra on
                        // its intent is forwarded along with that package's versionName, or
                        // "package not found" when the package is not installed.
                        Intent activityIntent = activity.getIntent();
                        if (activityIntent == null) {
                            BillingLog.warn("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException notFound) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        int apiVersion;
                        // The version is picked in order: 17 with the p flag and products, 15 with
                        // the n flag and a SKU package, 9 with the k flag, else 7 or 6 by the h
                        // flag. Here h is false and the product list is empty, so a client with n
                        // and a packaged SKU gets 15, one with only k gets 9, and one with none
                        // gets 6.
                        if (clientImpl.p && !productList.isEmpty()) {
                            apiVersion = 17;
                        } else if (clientImpl.n && hasSkuPackage) {
                            apiVersion = 15;
                        } else if (clientImpl.k) {
                            apiVersion = 9;
                        } else {
                            apiVersion = flowParams.h ? 7 : 6;
                        }
                        BuyIntentCallable buyIntentCallable = new BuyIntentCallable(clientImpl, apiVersion, sku, skuType, flowParams, bundle);
                        handler = clientImpl.c;
                        callable = buyIntentCallable;
                    } else {
                        LegacyBuyIntentCallable legacyCallable = new LegacyBuyIntentCallable(clientImpl, sku, skuType);
                        handler = clientImpl.c;
                        callable = legacyCallable;
                    }
                    // The callable goes to clientImpl.f with a 5000 ms limit and the client's
                    // handler, and the get below waits at most 5000 ms for its bundle.
                    Future future = clientImpl.f(callable, 5000L, null, handler);
                    try {
                        Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = BillingLog.getResponseCode(buyBundle, "BillingClient");
                        String debugMessage = BillingLog.getDebugMessage(buyBundle, "BillingClient");
                        // A non-zero code from the service is returned as a fresh response
                        // carrying its debug message.
                        if (responseCode != 0) {
                            BillingLog.warn("BillingClient",
                                    new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode)
                                    .toString());
                            result = new BillingResponse();
                            result.responseCode = responseCode;
                            result.debugMessage = debugMessage;
                            clientImpl.d(result);
                            return result;
                        }
                        // The returned BUY_INTENT is wrapped in an intent for ProxyBillingActivity
                        // and started from the current activity; OK then means only that the
                        // purchase screen was started.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        // A timeout or cancellation gives SERVICE_TIMEOUT; any other exception
                        // gives SERVICE_DISCONNECTED.
                        BillingLog.warnWithError("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                        result = BillingResponses.SERVICE_TIMEOUT;
                        clientImpl.d(result);
                        return result;
                    } catch (Exception e) {
                        BillingLog.warnWithError("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                        result = BillingResponses.SERVICE_DISCONNECTED;
                        clientImpl.d(result);
                        return result;
                    }
                    return BillingResponses.OK;
                }
                BillingLog.warn("BillingClient", "Current client doesn't support alternative billing.");
                result = BillingResponses.ALTERNATIVE_BILLING_NOT_SUPPORTED;
            }
            clientImpl.d(result);
            return result;
        }
        result = BillingResponses.SERVICE_DISCONNECTED;
        clientImpl.d(result);
        return result;
    }

    public List getInAppPurchases() {
        Objects.toString(billingClient);
        if (ScreenHelper.darkMode) {

        }
        a_2 client = billingClient;
        if (client == null) {
            return null;
        }
        // Reads the owned inapp purchases through the client and returns the list as the result
        // reports it; returns null when no client exists.
        Purchase.PurchasesResult purchasesResult = client.a("inapp");
        List purchases = purchasesResult.getPurchasesList();
        int responseCode = purchasesResult.getResponseCode();
        return purchases;
    }

    public List getSubscriptionPurchases() {
        Objects.toString(billingClient);
        if (ScreenHelper.darkMode) {

        }
        a_2 client = billingClient;
        if (client == null) {
            return null;
        }
        // Same as getInAppPurchases but for subscriptions.
        Purchase.PurchasesResult purchasesResult = client.a("subs");
        List purchases = purchasesResult.getPurchasesList();
        int responseCode = purchasesResult.getResponseCode();
        return purchases;
    }

    // Keeps the in-app product's details for the buy row that sells it, and its price for the rows'
    // price labels.
    @Override
    public void onSkuDetailsResponse(BillingResponse result, List skuDetailsList) {
        // Only the first element is used; a non-zero code, a null list or an empty list leaves the
        // cached details and price as they were.
        if (result.responseCode == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            ScreenHelper.skuPrimary = (SkuDetails) skuDetailsList.get(0);
            ScreenHelper.cachedCommonListJson = ScreenHelper.skuPrimary.getPrice();
        }
    }

    @Override
    public void onPurchasesChanged(BillingResponse billingResult, List<Purchase> list) {
        if (list == null || billingResult.responseCode != 0) {
            if (ScreenHelper.darkMode) {

            }
        } else {
            for (Purchase purchase : list) {
            }
        }
    }

    /**
     * Setup in this class assigns only connected or fail, starting from waiting.
     */
    public enum ConnectionState {
        waiting,
        connected,
        fail,
        disconnected
    }
}
