/*
 * Checks that the manifest's application class is PreferenceApplication, that its static prefs is
 * the very object behind the "AppPref" shared preferences, that an int round-trips through it, and
 * that startup registers the WorkManager initializer the manifest lists.
 */
package com.selrotra.emilia_alphabet;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;

import app.startup.StartupManager;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceApplicationTest {
    @Rule public final AppThreadsRule appThreads = new AppThreadsRule();

    @Test
    public void theManifestsApplicationOpensAppPref() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PreferenceApplication);
        // assertSame checks identity, so values written through PreferenceApplication are the ones
        // any code reading "AppPref" sees; mode 0 is Context.MODE_PRIVATE.
        assertSame(RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", 0), PreferenceApplication.prefs);
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", 7);
        assertTrue(PreferenceApplication.readInt("APP_POWER_LEFT_INT") == 7);
    }

    @Test
    public void startupCreatesTheInitializersTheManifestLists() {
        assertTrue(StartupManager.getInstance(RuntimeEnvironment.getApplication()).components.containsKey(WorkManagerInitializer.class));
        // Has no assert of its own: it passes as long as getting the WorkManager instance doesn't
        // throw after startup.
        WorkManager.getInstance(RuntimeEnvironment.getApplication());
    }
}
