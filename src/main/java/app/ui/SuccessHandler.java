package app.ui;

import app.translation.ScreenHelper;

/**
 * Hides the loading indicator once the model download succeeds. The view argument is not kept.
 */
public class SuccessHandler implements g3.f_2 {
    @Override
    public void b(Object o) {
        // Model downloaded successfully.
        if (ScreenHelper.darkMode) {
            // do nothing for now
        }
        ScreenHelper.showLoading(false, null);
    }

    public SuccessHandler(DigitalInkView view) {
    }
}
