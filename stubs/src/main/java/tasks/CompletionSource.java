// Stand-in for the task completion holder of an unserved task library; its task is completed through the served one.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionSource {
    public final TaskCompletionSource task = new TaskCompletionSource();
}
