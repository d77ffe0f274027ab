package app.ui;

import g3.i_2;
import g3.l_2;

import java.util.Objects;

import app.translation.LocaleStrings;
import app.translation.ScreenHelper;

import o2.n_2;

/**
 * Receives whether the recognition model is already on the device. If it is not, a download is
 * requested, and premium users see a loading indicator. If it is, the indicator is hidden.
 */
public final class ModelDownloadCallback implements g3.f_2 {
    public final DigitalInkView view;
    public final i5.a_2 model;

    @Override
    public final void b(Object downloaded) {
        DigitalInkView view = this.view;
        i5.a_2 model = this.model;
        boolean isDownloaded = (Boolean) downloaded;
        Objects.requireNonNull(view);
        if (ScreenHelper.darkMode) {
            // do nothing for now
        }
        if (!isDownloaded) {
            if (ScreenHelper.premiumUnlocked) {
                ScreenHelper.showLoading(true, LocaleStrings.localize("Initializing") + "..");
            }

            d5.d_2 registry = view.modelRegistry;
            d5.b_2 conditions = new d5.b_2(false, false);
            n_2.g(model, "RemoteModel cannot be null");
            i_2 downloadTask;
            // With no manager registered for this model type, the task is created already failed
            // with the message below. FailureHandler still runs and hides the indicator.
            if (registry.a.containsKey(i5.a_2.class)) {
                z4.b_2 managerProvider = (z4.b_2) registry.a.get(i5.a_2.class);
                Objects.requireNonNull(managerProvider, "null reference");
                downloadTask = ((f5.i_2) managerProvider.get()).a(model, conditions);
            } else {
                // No model manager registered for this model type: the task fails
                String simpleName = i5.a_2.class.getSimpleName();
                int capacity = simpleName.length() + 70;
                String message = i_2.f(new StringBuilder(capacity), "Feature model '", simpleName,
                        "' doesn't have a corresponding modelmanager registered.");
                downloadTask = l_2.b(new a5.a_2(message, 13));
            }
            downloadTask.e(new SuccessHandler(view))
                    .c(new FailureHandler(view));
        } else {
            ScreenHelper.showLoading(false, null);

        }
    }

    public ModelDownloadCallback(DigitalInkView view, i5.a_2 model) {
        this.view = view;
        this.model = model;
    }
}
