package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Starts the study-server replacement (stubs/server) on this machine for the tests that reach it;
 * surefire's argLine points the app's host names here and trusts its certificate.
 */
public class StudyServerRule extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        StudyServer.ensureRunning(Paths.get(System.getProperty("studyServer.dir", "stubs/server")));
    }

    @Override
    protected void after() {
        StudyServer.stopRunning();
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
