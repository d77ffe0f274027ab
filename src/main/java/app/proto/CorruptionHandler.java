/*
 * One function object with two behaviours, picked by caseIndex. Case 0 takes an IOException and
 * logs that a group's isolated structure is corrupted, then returns false. Any other index takes
 * an index object and returns the holder stored under the string held in arg.
 */
package app.proto;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

public final class CorruptionHandler implements Function {
    /**
     * For case 0 a ConfigHolder; for the other case the String key to look up.
     */
    public final Object arg;
    public final int caseIndex;

    public CorruptionHandler(Object arg1, int caseIndex) {
        this.caseIndex = caseIndex;
        arg = arg1;
    }

        @Override
        public final Object apply(Object input) {
            switch (this.caseIndex) {
                case 0:
                    ConfigHolder configHolder = (ConfigHolder) arg;
                    IOException throwable = (IOException) input;
                    Object[] formatArgs = {"FileGroupManager", configHolder.getGroupName()};
                    Random random = LogUtil.random;
                    // Nothing is logged unless the warning level is loggable.
                    if (Log.isLoggable("", 5)) {
                        // The exception goes along as a stack trace only if debug logging is also
                        // on; otherwise just its string form is appended to the message.
                        if (Log.isLoggable("", 3)) {
                            Log.w("", String.format(Locale.US,
                                    "%s: Detected corruption of isolated structure for group %s", formatArgs), throwable);
                        } else {
                            String message = String.format(Locale.US,
                                    "%s: Detected corruption of isolated structure for group %s", formatArgs);
                            String cause = String.valueOf(throwable);
                            Log.w("", message + ": " + cause);
                        }
                    }
                    // Reports failure to the caller once the corruption has been recorded.
                    return Boolean.FALSE;
                default:
                    ConfigHolderIndex holderIndex = (ConfigHolderIndex) input;
                    // The holder is looked up by the key held in arg.
                    return (ConfigHolder) holderIndex.getHolders().get((String) arg);
            }
        }
    }
