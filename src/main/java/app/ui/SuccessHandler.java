/*
 * Download success listener that only hides the shared loading indicator, ending the wait shown by
 * ModelDownloadCallback.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import app.translation.ScreenHelper;

public class SuccessHandler implements OnSuccessListener<Object> {
    @Override
    public void onSuccess(Object o) {
        // Model downloaded successfully.
        ScreenHelper.showLoading(false, null);
    }

    public SuccessHandler(DigitalInkView view) {
    }
}
