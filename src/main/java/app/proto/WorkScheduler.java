/*
 * Holds one static HashMap, activeWork, shared by every caller that reaches it.
 */
package app.proto;

import java.util.HashMap;

public final class WorkScheduler {
    public static final HashMap activeWork = new HashMap();
}
