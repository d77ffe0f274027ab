package app.billing;

import app.support.ReadOnlyList;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Parameters of one purchase flow.
 */
public class d_2 {
    // Whether the product names a package of its own.
    public boolean a;
    // Obfuscated account id.
    public String b;
    // Purchase token of the subscription being replaced.
    public String c;
    // Obfuscated profile id.
    public String d;
    // Proration mode of a subscription change; 0 for none.
    public int e;
    // Products given by product details (entries of type c).
    public ReadOnlyList f;
    // Products given by SkuDetails.
    public ArrayList<SkuDetails> g;
    // Whether the purchase screen is shown in VR.
    public boolean h;
}
