/*
 * Static settings for the German course: locale and names, store ids, highlight color, spoken
 * names for the special letters, and the letter and number tables. Static fields and blocks run in
 * textual order, so alphabet exists before lookupTable is sized and filled. The two methods choose
 * a Korean or an English label from AppUtil.currentLanguageCode().
 */
package app.messaging;

import android.graphics.Color;

import app.billing.AppUtil;
import com.selrotra.emilia_alphabet.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LanguageConfig {
    public static String localeCode = "de_DE";
    public static String languageName = "German";
    public static String languageCode = "de";
    public static Locale locale = Locale.GERMANY;
    public static String purchaseProductId = "emilia_german_in_app_purchase01";
    public static String appStoreUrl = "https://apps.apple.com/us/app/emilia-german/id0000000000";
    public static boolean featureFlag = true;
    public static String extraNote = "";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.samplelabs.emilia_german";
    /**
     * This is the text after the last dot of playStoreUrl, computed once when the class loads.
     */
    public static final String playStoreId = playStoreUrl.substring(playStoreUrl.lastIndexOf(".") + 1);
    public static int highlightColor = Color.parseColor("#F3F89B");
    public static HashMap<String, String> umlautMap = new HashMap<String, String>();
    public static ArrayList<String> extraLetters = new ArrayList<>();

    static {
        // Keys are lowercased, so lookups must use the lowercase letter; ß is unchanged by
        // toLowerCase.
        umlautMap.put(
                "Ä".toLowerCase(), "a umlaut");
        umlautMap.put(
                "Ö".toLowerCase(), "o umlaut");
        umlautMap.put(
                "Ü".toLowerCase(), "u umlaut");
        umlautMap.put(
                "ß".toLowerCase(), "sharp s");
        extraLetters.add("ß");
    }

    /**
     * The array has 60 entries: 26 capitals plus Ä Ö Ü ß, then 26 small letters plus ä ö ü ß, so ß
     * appears twice.
     */
    public static String[] alphabet = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "Ä", "Ö", "Ü", "ß", "a", "b", "c", "d",
            "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y",
            "z", "ä", "ö", "ü", "ß"};
    public static String[] numberLabels = new String[101];
    public static String separator = "피";
    // Numbers 0..100, then the alphabet twice.
    public static String[] lookupTable = new String[101 + 2 * alphabet.length];
    static {
        // Indices 0 to 100 take entries from i_2.e, 101 to 160 hold the alphabet, and 161 to 220
        // hold it again, for 221 slots.
        for (int i = 0; i < 101; ++i) {
            numberLabels[i] = i_2.e("", i);
            lookupTable[i] = i_2.e("", i);
        }
        for (int i = 0; i < alphabet.length; ++i) {
            lookupTable[101 + i] = alphabet[i];
        }
        for (int i = 0; i < alphabet.length; ++i) {
            lookupTable[101 + alphabet.length + i] = alphabet[i];
        }
    }

    public static String getLanguageLabel() {
        String label;
        // Only the exact code ko_KR gives the Korean label; any other code gets the English one.
        if (AppUtil.currentLanguageCode().equals("ko_KR")) {
            label = "독일어";
        } else {
            label = "German";
        }

        return label;
    }

    public static final String getAppName() {
        String name;
        if (AppUtil.currentLanguageCode().equals("ko_KR")) {
            name = "에미 독일어";
        } else {
            name = "Emme German";
        }

        return name;
    }

}
