/*
 * Static fields shared process-wide; ServerResponseHandler clears requestInFlight after each
 * reply.
 */
package app.billing;

import app.translation.StudyActivity;

public class AppState extends StudyActivity {

    public static String cachedValue;
    public static boolean requestInFlight = false;
    public static int pendingCount = 0;
}
