package app.translation;

/**
 * One word of a word set: its key (also its image's name), the word in the study language, its
 * meaning in the app language, the set (div) it belongs to and when the server last changed it.
 */
public class WordItem {
    public String key, word, meaning, image, updateTime, div;

    public WordItem(String key, String word, String meaning, String image, String updateTime, String div) {
        this.key = key;
        this.word = word;
        this.meaning = meaning;
        this.image = image;
        this.updateTime = updateTime;
        this.div = div;
    }
}
