// Stand-in for static helpers of an unserved services library: permission checks and pack status rules.
package z2;

import android.content.Context;
import android.os.Process;

public final class j9 {
    private j9() {}

    public static int f(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean C(int status) {
        return status == 4 || status == 5 || status == 6;
    }

    public static boolean z(int previousStatus, int status) {
        if (C(previousStatus)) {
            return true;
        }
        return status >= 1 && status <= 3 && previousStatus >= 1 && previousStatus <= 3 && status < previousStatus;
    }
}
