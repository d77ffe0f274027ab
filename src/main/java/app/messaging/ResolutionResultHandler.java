package app.messaging;

import android.content.IntentSender;
import android.widget.RelativeLayout;

import app.translation.ScreenHelper;
import app.translation.ViewIds;
import com.selrotra.emilia_alphabet.LaunchActivity;
import tasks.SuccessListener;
import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateOptions;

public final class ResolutionResultHandler implements SuccessListener {
    public final LaunchActivity activity;
    public final UpdateManager launcher;

    public ResolutionResultHandler(LaunchActivity activity, UpdateManager launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final void onSuccess(Object object) {
        LaunchActivity launchActivity = activity;
        UpdateManager updateManager = this.launcher;
        // The success value must be an UpdateInfo, or the cast throws ClassCastException.
        UpdateInfo result = (UpdateInfo) object;
        RelativeLayout layer = LaunchActivity.alphabetLayer;

        // An update flow starts only when availability is 2 and an intent exists for options 1.
        // Any other result leaves the launch as is.
        if (result.availability == 2 && result.getUpdateIntent(UpdateOptions.defaultOptions(1)) != null) {
            boolean darkMode = ScreenHelper.darkMode;

            try {
                // A failure to send the intent is only logged, and the app continues without
                // updating.
                updateManager.startUpdateFlow(result, 1, launchActivity, ViewIds.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            boolean darkMode = ScreenHelper.darkMode;
        }
    }
}
