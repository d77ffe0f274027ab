package app.messaging;

import android.content.IntentSender;

import app.translation.ViewIds;
import com.selrotra.emilia_alphabet.LaunchActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class ResolutionResultHandler implements OnSuccessListener<Object> {
    public final LaunchActivity activity;
    public final AppUpdateManager launcher;

    public ResolutionResultHandler(LaunchActivity activity, AppUpdateManager launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final void onSuccess(Object object) {
        LaunchActivity launchActivity = activity;
        AppUpdateManager updateManager = this.launcher;
        // The success value must be an AppUpdateInfo, or the cast throws ClassCastException.
        AppUpdateInfo result = (AppUpdateInfo) object;

        // An update flow starts only when availability is 2 and update type 1 is allowed.
        // Any other result leaves the launch as is.
        if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            try {
                // A failure to send the intent is only logged, and the app continues without
                // updating.
                updateManager.startUpdateFlowForResult(result, 1, launchActivity, ViewIds.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
