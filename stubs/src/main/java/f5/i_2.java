// Stand-in for ML Kit's handwriting model manager: remembers which language models were downloaded.
package f5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public final class i_2 {
    private final Set<String> downloaded = new HashSet<>();

    /** Downloads the model: the stand-in's recognizer needs no data, so it is ready at once. */
    public synchronized Task<Void> a(i5.a_2 model, d5.b_2 conditions) {
        downloaded.add(model.identifier.languageTag);
        return Tasks.forResult(null);
    }

    /** Whether the model was downloaded before. */
    public synchronized Task<Boolean> b(i5.a_2 model) {
        return Tasks.forResult(downloaded.contains(model.identifier.languageTag));
    }
}
