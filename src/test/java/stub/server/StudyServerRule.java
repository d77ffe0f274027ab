package stub.server;

import android.provider.Settings;

import com.selrotra.emilia_alphabet.AppThreadsRule;

import java.nio.file.Paths;
import java.util.Random;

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

}
