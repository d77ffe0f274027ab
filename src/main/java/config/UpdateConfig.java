/*
 * Holds update settings in a map and answers whether updates are asset-only, returning false
 * unless a Boolean true is stored under assetOnlyUpdates.
 */
package config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateConfig {
    public final Map values = new HashMap();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final boolean isAssetOnlyUpdates() {
        synchronized (this) {
            // While initialized is false, each call stores false under the key before reading it.
            if (!this.initialized.get()) {
                synchronized (this) {
                    this.values.put("assetOnlyUpdates", false);
                }
            }
            Object object = this.values.get("assetOnlyUpdates");
            if (object instanceof Boolean) {
                boolean bl = (Boolean) object;
                return bl;
            }
            return false;
        }
    }
}
