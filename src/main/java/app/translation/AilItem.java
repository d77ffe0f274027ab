package app.translation;

/**
 * One entry of the gallery of other apps: type, id (also its icon's name), Korean and English
 * names and descriptions, its link, when the server last changed it, and its sort weight.
 */
public class AilItem {
    public String type, id, korName, engName, url, korDesc, engDesc, updateTime;
    public int sortWeight;

    public AilItem(String type, String id, String korName, String engName, String url, String korDesc,
            String engDesc, String updateTime, int sortWeight) {
        this.type = type;
        this.id = id;
        this.korName = korName;
        this.engName = engName;
        this.url = url;
        this.korDesc = korDesc;
        this.engDesc = engDesc;
        this.updateTime = updateTime;
        this.sortWeight = sortWeight;
    }
}
