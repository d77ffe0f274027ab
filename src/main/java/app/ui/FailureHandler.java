/*
 * Download failure listener that only hides the shared loading indicator, matching SuccessHandler
 * so either outcome ends the wait.
 */
package app.ui;

import com.google.android.gms.tasks.OnFailureListener;

import app.translation.ScreenHelper;

public class FailureHandler implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        // Model could not be downloaded
        ScreenHelper.showLoading(false, null);
    }

    public FailureHandler(DigitalInkView view) {
    }
}
