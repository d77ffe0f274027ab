package app.purchase;

import java.util.List;

/**
 * Which products to look up: their type ("inapp" or "subs") and ids.
 */
public class SkuQuery {
    public String skuType;
    public List<String> skus;
}
