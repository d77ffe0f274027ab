/*
 * Reacts to the is-downloaded answer for the handwriting model. When the model is already present,
 * it hides the loading indicator. Otherwise it starts a download through the view's registry and
 * lets SuccessHandler or FailureHandler hide the indicator once that task ends.
 */
package app.ui;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import app.translation.LocaleStrings;
import app.translation.ScreenHelper;

public final class ModelDownloadCallback implements OnSuccessListener<Object> {
    public final DigitalInkView view;
    public final i5.a_2 model;

    @Override
    public final void onSuccess(Object downloaded) {
        DigitalInkView view = this.view;
        i5.a_2 model = this.model;
        boolean isDownloaded = (Boolean) downloaded;
        Objects.requireNonNull(view);
        if (!isDownloaded) {
            // The initializing message is shown only to premium users, but the download starts
            // either way.
            if (ScreenHelper.premiumUnlocked) {
                ScreenHelper.showLoading(true, LocaleStrings.localize("Initializing") + "..");
            }

            d5.d_2 registry = view.modelRegistry;
            d5.b_2 conditions = new d5.b_2(false, false);
            Preconditions.checkNotNull(model, "RemoteModel cannot be null");
            Task<Void> downloadTask;
            // Without a registered provider for this model class, the download is replaced by an
            // already-failed task, so FailureHandler still runs and hides the indicator.
            if (registry.a.containsKey(i5.a_2.class)) {
                z4.b_2 managerProvider = (z4.b_2) registry.a.get(i5.a_2.class);
                Objects.requireNonNull(managerProvider, "null reference");
                downloadTask = ((f5.i_2) managerProvider.get()).a(model, conditions);
            } else {
                // No model manager registered for this model type: the task fails
                String simpleName = i5.a_2.class.getSimpleName();
                // 70 is only a capacity hint for the fixed text around the class name; the builder
                // grows if it is too small.
                int capacity = simpleName.length() + 70;
                String message = new StringBuilder(capacity).append("Feature model '").append(simpleName)
                        .append("' doesn't have a corresponding modelmanager registered.").toString();
                downloadTask = Tasks.forException(new a5.a_2(message, 13));
            }
            downloadTask.addOnSuccessListener(new SuccessHandler(view))
                    .addOnFailureListener(new FailureHandler(view));
        } else {
            ScreenHelper.showLoading(false, null);

        }
    }

    public ModelDownloadCallback(DigitalInkView view, i5.a_2 model) {
        this.view = view;
        this.model = model;
    }
}
