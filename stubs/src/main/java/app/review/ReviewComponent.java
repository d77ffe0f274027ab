// Stand-in for the Play in-app update library's internal component: its provider hands out the served AppUpdateManager.
package app.review;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.function.Supplier;

public class ReviewComponent {
    public final Supplier<Object> managerProvider;

    public ReviewComponent(ReviewModule module) {
        managerProvider = () -> AppUpdateManagerFactory.create(module.context);
    }
}
