package app.ui;

import app.translation.ScreenHelper;

/**
 * Hides the loading indicator when the model download fails. The view argument is not kept.
 */
public class FailureHandler implements g3.e_2 {
    @Override
    public void a(Exception e) {
        // Model could not be downloaded
        if (ScreenHelper.darkMode) {
            // do nothing for now
        }
        ScreenHelper.showLoading(false, null);
    }

    public FailureHandler(DigitalInkView view) {
    }
}
