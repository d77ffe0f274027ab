package app.translation;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.billing.AppUtil;
import app.security.Crypto;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to "languageInfo": decrypts the word-set, common, app-info and sentence lists
 * with the request's key, caches them, and rebuilds the lists from them (ResourceUpdater and
 * ItemSyncThread also fetch the pictures they name). A failed reply leaves the caches as they are.
 */
public class LanguageInfoHandler implements ResultCallback {
    public final String key;

    public LanguageInfoHandler(String key) {
        this.key = key;
    }

    @Override
    public void onResult(Object response) {
        try {
            JSONObject json = new JSONObject(response.toString());
            if (!("" + json.get("resultCode")).equals("0")) return;
            String words = Crypto.decrypt(key, json.getString("wordSetList"));
            String common = Crypto.decrypt(key, json.getString("appCommonList"));
            String apps = Crypto.decrypt(key, json.getString("appInfoList"));
            String sentences = Crypto.decrypt(key, json.getString("sentenceSetList"));
            JSONArray wordArray = new JSONArray(words);
            JSONArray appArray = new JSONArray(apps);
            PreferenceApplication.writeString("SERVER_WORD_SET_LIST_DATA_STRING", words);
            PreferenceApplication.writeString("SERVER_APP_COMMON_LIST_STRING", common);
            PreferenceApplication.writeString("SERVER_APP_INFO_LIST_DATA_STRING", apps);
            PreferenceApplication.writeString("SERVER_SENTENCE_SET_LIST_DATA_STRING", sentences);
            ScreenHelper.parseAlphabetList(common);
            ScreenHelper.parseSentenceList(sentences);
            new ItemSyncThread(appArray).start();
            new ResourceUpdater(wordArray, AppUtil.currentLanguageCode(), new ArrayList()).start();
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
