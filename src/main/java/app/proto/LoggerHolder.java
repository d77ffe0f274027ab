/*
 * Sets LOG_LEVEL to 0 and fetches this class's logger when the class loads.
 */
package app.proto;

import java.util.logging.Logger;

public final class LoggerHolder {
    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
