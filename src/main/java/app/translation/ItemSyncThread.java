/*
 * Builds the app list off the UI thread in three stages, each in its own try block, so a parsing
 * failure still lets the merge, downloads and publish run with the entries already read. Each
 * server entry becomes an AilItem, with its force-update flag, icon path and lowercased id kept in
 * parallel lists at the same index. Local ServerData.apps entries that no server entry names are
 * appended. Icons whose cached copy looks stale are then downloaded, and the list is sorted and
 * assigned to ScreenHelper.ailList.
 */
package app.translation;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Merges the server JSON with ServerData.apps, starts icon downloads and publishes the sorted
 * result as ScreenHelper.ailList.
 */
public class ItemSyncThread extends Thread {
    public final JSONArray array;

    public ItemSyncThread(JSONArray jsonArray) {
        super();
        this.array = jsonArray;
    }

    @Override
    public void run() {
        // keys1 matches entries by type plus lowercased engName. list2, list3 and keys2 hold the
        // force-update flag, the icon path and the lowercased id at the same index as items.
        ArrayList<String> keys1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        ArrayList<String> list3 = new ArrayList<>();
        ArrayList<String> keys2 = new ArrayList<>();
        ArrayList<AilItem> items = new ArrayList<>();
        try {

            if (array != null && array.length() > 0) {
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject obj = (JSONObject) array.get(i);
                    // getString throws when a key is missing, which ends parsing at that entry but
                    // keeps the earlier ones; the two opt calls below fall back to an empty string
                    // and 0.
                    String type = obj.getString("ailType");
                    String engName = obj.getString("engName");
                    String korName = obj.getString("korName");
                    String engDesc = obj.getString("engDesc");
                    String korDesc = obj.getString("korDesc");
                    String url = obj.getString("ailUrl");
                    // The id joins ailId and type, e.g. ailId 7 with type 2 gives 72.
                    String id = obj.getString("ailId") + type;
                    String updateTime = obj.getString("updateTime");
                    String iconUphoto = obj.getString("ailSrc");

                    String forceUpdate = obj.optString("forceUpdate");
                    int sortWeight = obj.optInt("ailSortWeight");

                    // Entries of type 0 are dropped from every list.
                    if (!type.equals("0")) {
                        list2.add(forceUpdate);
                        list3.add(iconUphoto);
                        keys2.add(id.toLowerCase());
                        keys1.add(type + engName.toLowerCase());
                        items.add(new AilItem(type, id, korName, engName, url, korDesc, engDesc, updateTime, sortWeight));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            for (int i = 0; i < ServerData.apps.size(); i++)
            {
                AilItem ailItem = ServerData.apps.get(i);
                // A local app is appended only if no server entry shares its key. For example, a
                // server entry of type 2 named Foo yields 2foo, which hides a local type 2 app
                // named FOO.
                if (!keys1.contains(ailItem.type + ailItem.engName.toLowerCase())) {
                    // Empty placeholders keep the parallel lists aligned with items and make the
                    // download check below skip these apps.
                    list2.add("");
                    list3.add("");
                    keys2.add("");
                    items.add(ailItem);
                }

            }

            for (int i = 0; i < items.size(); i++)
            {
                String forceUpdate = list2.get(i);
                String id = keys2.get(i);
                String iconUpdate = list3.get(i);
                String updateTime = items.get(i).updateTime;

                if ((!forceUpdate.isEmpty() || !iconUpdate.isEmpty()))
                {
                    // With flag 0 and a drawable already present, nothing is fetched; otherwise
                    // the scan of the current ailList may still cancel the download.
                    boolean bSave = false;

                    // Re-download unless a cached entry with the same update time and file exists
                    if (!StudyActivity.hasDrawable(id) || !forceUpdate.equals("0")) {
                        bSave = true;
                        File file = new File(ScreenHelper.getFilesDirPath() + id);
                        int j = 0;
                        while (true) {
                            if (j >= ScreenHelper.ailList.size()) {
                                break;
                            }
                            AilItem maskAilData = ScreenHelper.ailList.get(j);
                            if (id.equals(maskAilData.id)) {
                                if (updateTime.equals(maskAilData.updateTime) && file.exists()) {
                                    bSave = false;
                                }
                                break;
                            }
                            j++;
                        }
                    }

                    if (bSave) {
                        // The icon is fetched from fallbackImageBaseUrl plus the icon path and
                        // stored under the id; the callback does nothing.
                        new FileDownloadTask(ailAvailableResult -> {

                        }).execute(ScreenHelper.fallbackImageBaseUrl + iconUpdate, id);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Higher weight first, with a little random jitter
            ScreenHelper.sortByJitteredWeight(items);
            // Assigning the new list replaces the reference, so code still holding the old ailList
            // keeps seeing the old list.
            ScreenHelper.ailList = items;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
