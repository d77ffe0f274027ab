package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.selrotra.emilia_alphabet.AppThreadsRule;

import java.nio.file.Paths;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the study-server replacement (stubs/server) on this machine for the tests that reach it;
 * surefire's argLine points the app's host names here and trusts its certificate. A server
 * started by hand is used when it holds the port; it keeps what earlier runs sent.
 */
public class StudyServerRule extends AppThreadsRule {
    @Override
    protected void before() throws Throwable {
        StudyServer.ensureRunning(Paths.get(System.getProperty("studyServer.dir", "stubs/server")));
    }

    @Override
    protected void after() {
        // The app's requests are answered before the server stops.
        try {
            super.after();
        } finally {
            StudyServer.stopRunning();
        }
    }

    /** Gives the phone an id (Robolectric's host has none) that the server has never seen. */
    public static void newDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new Random().nextLong()));
    }

    /** Runs the main looper (the replies' onPostExecute) until the condition holds, at most 20 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
