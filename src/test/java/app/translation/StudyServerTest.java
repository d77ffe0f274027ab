/*
 * Runs the app's screens against StudyServerRule and checks what the replies leave in the shared
 * word list, the preferences and the files directory. The replies arrive asynchronously, so each
 * check polls with StudyServerRule.waitFor instead of asserting at once. Before each test,
 * StudyServerRule.newDevice runs ahead of any screen's setup.
 */
package app.translation;

import static org.junit.Assert.assertTrue;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.GameActivity;
import com.selrotra.emilia_alphabet.LaunchActivity;


import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StudyServerRule;

@RunWith(RobolectricTestRunner.class)
public class StudyServerTest {
    @Rule public final StudyServerRule server = new StudyServerRule();

    @Before
    public void giveTheDeviceAnId() {
        StudyServerRule.newDevice();
    }

    @Test
    public void aFirstLaunchFillsTheWordSetCacheFromTheServer() throws Exception {
        // Building the launch screen starts its requests; the results are only checked by polling.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // "Haus" is a word only the server's data has; its picture comes from the image host.
        assertTrue(StudyServerRule.waitFor(() -> {
            // Scans the shared word list on each poll and turns true once the server-only key
            // w_house2 appears.
            for (WordItem item : ScreenHelper.wordList) {
                if (item.key.equals("w_house2")) return true;
            }
            return false;
        }));
        // The server's word set is kept in preferences as text, so the German word appears in it.
        assertTrue(PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING").contains("Haus"));
        // File.length() returns 0 for a missing file, so this checks both that the picture was
        // saved under the word key and that it is not empty.
        assertTrue(new File(ScreenHelper.getFilesDirPath() + "w_house2").length() > 0);
        // The second preference is filled by a separate reply, so it gets its own wait.
        assertTrue(StudyServerRule.waitFor(() -> PreferenceApplication.readString("SERVER_JS_STRING_DATA").contains("Message To Developer")));
    }

    @Test
    public void aSentExamResultComesBackWithARank() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Sends a score of 42; the stored record array stays empty until the reply has been
        // handled.
        GameActivity.sendExamResult(game, 42);
        assertTrue(StudyServerRule.waitFor(() -> !PreferenceApplication.readString("GAME_EXAM_RECORD_JSONARRAY_STRING").isEmpty()));
        // The record is read back from the stored JSON array; its fields are strings, which is why
        // they are compared as text and parsed with Integer.parseInt.
        JSONObject record = new JSONArray(PreferenceApplication.readString("GAME_EXAM_RECORD_JSONARRAY_STRING")).getJSONObject(0);
        assertTrue(record.getString("score").equals("42"));
        // The rank must lie between 1 and totalCount: rank 3 of 10 passes, while rank 0 or rank 11
        // of 10 fails.
        assertTrue(Integer.parseInt(record.getString("rank")) >= 1);
        assertTrue(Integer.parseInt(record.getString("rank")) <= Integer.parseInt(record.getString("totalCount")));
    }
}
