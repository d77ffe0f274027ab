// Stand-in for ML Kit's handwriting model manager: remembers which language models were downloaded,
// and hands each check and download result to the library's own callbacks (ChainedRequest, ModelManager).
package f5;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.downloading.a_2;

import java.util.HashSet;
import java.util.Set;

import app.dispatch.ModelManager;
import app.proto.ChainedRequest;
import app.proto.DownloadCoordinator;
import app.proto.ElapsedTimer;
import app.proto.FileGroupDetails;
import app.proto.GroupStatus;
import app.proto.ModelDownloadManager;
import app.proto.Stopwatch;
import async.Results;

public final class i_2 {
    private final Set<String> downloaded = new HashSet<>();
    private final a_2 logger = new a_2(event -> Log.i("ModelDownload", event.model.getLanguageTag() + ": "
            + (event.downloadStatus != null ? event.downloadStatus : event.result)));

    /** Downloads the model: the stand-in's recognizer needs no data, so its file group is ready at once. */
    public synchronized Task<Void> a(i5.a_2 model, d5.b_2 conditions) {
        Stopwatch stopwatch = new Stopwatch();
        downloaded.add(model.identifier.languageTag);
        try {
            new ModelManager(new ModelDownloadManager(logger), model, null, stopwatch)
                    .onDownloadComplete(Results.forValue(group(GroupStatus.DOWNLOADED)));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Whether the model was downloaded before: its file group, if any, as the download check reads it. */
    public synchronized Task<Boolean> b(i5.a_2 model) {
        FileGroupDetails group = downloaded.contains(model.identifier.languageTag) ? group(GroupStatus.DOWNLOADED) : null;
        return Tasks.forResult((Boolean) new ChainedRequest(new DownloadCoordinator(logger), model, new ElapsedTimer(), 1)
                .then(group).getResult());
    }

    private static FileGroupDetails group(GroupStatus status) {
        FileGroupDetails group = new FileGroupDetails();
        FileGroupDetails.setStatus(group, status);
        return group;
    }
}
