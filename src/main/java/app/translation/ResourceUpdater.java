/*
 * Builds the word list on a worker thread from a JSON array of server items and installs it as
 * ScreenHelper.wordList. A first pass turns each item into a WordItem and decides whether its
 * image must be fetched: a download is started when the resource is not bundled or is forced,
 * unless the current word list already has that key with the same updateTime and the file exists.
 * Items needing no download go straight into result; downloaded ones are added by the
 * FileDownloadTask callback only when the download succeeds. A second pass adds entries from
 * ServerData.words whose names are not yet in result, then publishes the list, and download
 * callbacks may still add to it later.
 */
package app.translation;

import java.io.File;
import java.util.ArrayList;

import app.billing.AppUtil;
import app.messaging.LanguageConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the word list from server items on a worker thread, and at the end installs result as
 * ScreenHelper.wordList.
 */
public class ResourceUpdater extends Thread {
    /**
     * Each item is read for en_US, aldDiv, updateTime, an optional forceUpdate, aldSrc, the locale
     * code key and nameKey.
     */
    public final JSONArray items;
    public final String nameKey;
    /**
     * Shared with the download callbacks, so every add synchronizes on this list.
     */
    public final ArrayList result;

    public ResourceUpdater(JSONArray items, String nameKey, ArrayList result) {
        this.items = items;
        this.nameKey = nameKey;
        this.result = result;
    }

    @Override
    public void run() {
        // Names already placed in result; both passes and the callbacks check it so no name is
        // added twice.
        final ArrayList resourceNames = new ArrayList();

        try {
            // Process items on the server and update what needed
            for (int i = 0; i < ResourceUpdater.this.items.length(); i++) {
                try {
                    final JSONObject item = (JSONObject) ResourceUpdater.this.items.get(i);
                    final WordItem wordItem;
                    final String resourceName = AppUtil.buildResourceName(item.getString("en_US"), item.getString("aldDiv"));
                    final String updateTime = item.getString("updateTime");
                    // optString yields "" when the key is absent, which is not "0", so a missing
                    // forceUpdate counts as forced.
                    final String forceUpdate = item.optString("forceUpdate");
                    // The resource name is appended straight to getFilesDirPath() with no
                    // separator added.
                    final File file = new File(ScreenHelper.getFilesDirPath() + resourceName);

                    boolean update = false;
                    // bundled resources are only checked when missing or forced
                    if (!StudyActivity.hasDrawable(resourceName) || !forceUpdate.equals("0")) {
                        update = true;
                        // Linear search of the current list; if no entry has this key, update
                        // stays true.
                        for (int j = 0; j < ScreenHelper.wordList.size(); j++) {
                            WordItem wordItem2 = (WordItem) ScreenHelper.wordList.get(j);
                            if (resourceName.equals(wordItem2.key)) {
                                // already downloaded and up to date
                                if (updateTime.equals(wordItem2.updateTime) && file.exists()) update = false;
                                break;
                            }
                        }
                    }
                    // Built before the download decision so that both branches add the same
                    // object; the fourth field is always empty.
                    wordItem = new WordItem(
                        resourceName, item.getString(LanguageConfig.localeCode), item.getString(nameKey), "",
                        item.getString("updateTime"), item.getString("aldDiv")
                    );

                    if (update) {
                        // The download is asynchronous, so the item is added only once the
                        // callback reports success.
                        new FileDownloadTask(new ResultCallback() {
                            @Override
                            public void onResult(Object o) {
                                // A null result means the download failed and the item is not
                                // added here.
                                if (o != null) {
                                    synchronized (ResourceUpdater.this.result) {
                                        // The second pass may already have added this name while
                                        // the download was running, so it is checked again.
                                        if (!resourceNames.contains(resourceName)) {
                                            resourceNames.add(resourceName);
                                            ResourceUpdater.this.result.add(wordItem);
                                        }
                                    }
                                }
                            }
                        }).execute(ScreenHelper.imageBaseUrl+ item.getString("aldSrc"), resourceName);
                    } else {
                        // No download is needed, so the item is added at once.
                        synchronized (result) {
                            resourceNames.add(resourceName);
                            result.add(wordItem);
                        }
                    }
                } catch (JSONException ignore) {
                    // skip malformed item
                } catch (Exception ignore) {
                    // skip item
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second pass over ServerData.words, which also covers items whose download has not yet
        // finished or that failed.
        try {
            // Add server items that were not handled above.
            for (int i = 0; i < ServerData.words.length(); i++) {
                try {
                    JSONObject item = ServerData.words.getJSONObject(i);
                    final WordItem wordItem;
                    final String resourceName = AppUtil.buildResourceName(
                        item.getString("en_US"), item.getString("aldDiv")
                    );

                    synchronized (result) {
                        // Only names not yet added get a new WordItem; in-flight downloads later
                        // find the name and skip their own add.
                        if (!resourceNames.contains(resourceName)) {
                            wordItem = new WordItem(
                                AppUtil.buildResourceName(item.getString("en_US"), item.getString("aldDiv")),
                                item.getString(LanguageConfig.localeCode), item.getString(nameKey), "",
                                item.getString("updateTime"), item.getString("aldDiv")
                            );

                            resourceNames.add(resourceName);
                            result.add(wordItem);
                        }
                    }
                } catch (Exception ignore) {
                    // A bad entry is logged and skipped; the loop continues with the next one.
                    ignore.printStackTrace();
                }
            }
            // The same list object is installed, so later download callbacks still grow
            // ScreenHelper.wordList.
            ScreenHelper.wordList = result;
        } catch (Exception e) {
            // ignored
        }
    }
}
