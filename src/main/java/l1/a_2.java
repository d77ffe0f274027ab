/*
 * Holds a ComponentName for SystemJobService, built from the application context rather than the
 * Context passed in, along with a shared log tag made by Logger.tagWithPrefix.
 */
package l1;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

@SuppressLint({"ClassVerificationFailure"})
public class a_2 {
    public static final String b = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName a;

    public a_2(Context context) {
        Context appContext = context.getApplicationContext();
        a = new ComponentName(appContext, SystemJobService.class);
    }
}
