/*
 * Gathers static helpers for the rest of the app. They pick the interface locale from the stored
 * selection or the device, load bitmaps from the app files directory or fall back to bundled
 * drawables, format dates, pad strings and pick random entries. They also show toasts that merge
 * with one still on screen. The locale helpers share supportedLanguages, which turns any unlisted
 * code into en_US, and toLanguageCode reduces each listed code to its two-letter language.
 * fileExists and loadBitmap build paths the same way from ScreenHelper.getFilesDirPath(), and the
 * toast helpers keep static state across calls.
 */
package app.billing;

import app.session.TextBuilder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.Toast;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.messaging.LanguageConfig;

import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.WordItem;

public class AppUtil {

    /**
     * Reads the stored selection when preferences are available and the device locale otherwise.
     * In both branches a code missing from supportedLanguages, such as a device locale of "de_AT",
     * becomes "en_US".
     */
    public static String currentLanguageCode() {
        if (PreferenceApplication.prefs != null) {
            String code2 = PreferenceApplication.readStringOr(
                    "LANGUAGE_CODE_SELECTED_STRING", Locale.getDefault().toString());
            return supportedLanguages.contains(code2) ? code2 : "en_US";
        } else {
            String code3 = Locale.getDefault().toString();
            return supportedLanguages.contains(code3) ? code3 : "en_US";
        }
    }

    /**
     * Unlike currentLanguageCode this does not consult supportedLanguages. It keeps only the first
     * two characters of the stored code, so "pt_BR" yields a Locale with language "pt" and no
     * country, and it expects the stored code to be at least two characters long.
     */
    public static Locale currentLocale() {
        if (PreferenceApplication.prefs != null) {
            String code2 = PreferenceApplication.readStringOr(
                    "LANGUAGE_CODE_SELECTED_STRING", Locale.getDefault().toString());
            return new Locale(code2.substring(0, 2));
        } else {
            return new Locale(Locale.getDefault().getLanguage());
        }
    }

    public static Bitmap loadBitmap(String filename) {
        try {
            // Resources are filled in lazily from StudyActivity.context; with neither available
            // there is nothing to decode from, so null is returned.
            if (StudyActivity.resources == null) {
                if (StudyActivity.context != null) {
                    StudyActivity.resources = StudyActivity.context.getResources();
                } else {
                    return null;
                }
            }

            // A file of that name in the files directory takes precedence; otherwise the name is
            // turned into a drawable id through StudyActivity.getDrawableId.
            return fileExists(filename) ? BitmapFactory.decodeFile(
                    ScreenHelper.getFilesDirPath() + filename)
                    : BitmapFactory.decodeResource(StudyActivity.resources,
                    StudyActivity.getDrawableId(filename));

        } catch (Exception e) {
            // A failure on either path falls back to the bundled R.mipmap.icon.
            return BitmapFactory.decodeResource(StudyActivity.resources, R.mipmap.icon);
        }
    }

    /**
     * Splits a code of the form xx_YY by position, so "fr_FR" gives language "fr" and country
     * "FR"; the separator character itself is never checked. A string shorter than five characters
     * makes substring throw, and the method yields en/US instead.
     */
    public static Locale localeFromCode(String code) {
        String lang;
        String country;
        try {
            lang = code.substring(0, 2);
            country = code.substring(3, 5);
        } catch (Exception e) {
            lang = "en";
            country = "US";
        }
        return new Locale(lang, country);
    }

    /**
     * Maps each of the 21 codes in supportedLanguages to its two-letter language, e.g. "pt_BR" to
     * "pt"; any other value returns "en".
     */
    public static String toLanguageCode(String locale) {
        if (locale.equals("en_US")) return "en";
        if (locale.equals("ar_SA")) return "ar";
        if (locale.equals("zh_CN")) return "zh";
        if (locale.equals("nl_NL")) return "nl";
        if (locale.equals("fi_FI")) return "fi";
        if (locale.equals("fr_FR")) return "fr";
        if (locale.equals("de_DE")) return "de";
        if (locale.equals("he_IL")) return "he";
        if (locale.equals("hi_IN")) return "hi";
        if (locale.equals("id_ID")) return "id";
        if (locale.equals("it_IT")) return "it";
        if (locale.equals("ja_JP")) return "ja";
        if (locale.equals("ko_KR")) return "ko";
        if (locale.equals("no_NO")) return "no";
        if (locale.equals("pl_PL")) return "pl";
        if (locale.equals("pt_BR")) return "pt";
        if (locale.equals("es_ES")) return "es";
        if (locale.equals("sv_SE")) return "sv";
        if (locale.equals("ru_RU")) return "ru";
        if (locale.equals("th_TH")) return "th";
        if (locale.equals("tr_TR")) return "tr";
        return "en";
    }

    /**
     * Null gives "". The patterns are regular expressions and are applied in this order. Because
     * "&#38;" is decoded before "&#60;", the input "&#38;#60;" ends up as "<".
     */
    public static String decodeHtmlEntities(String input) {
        if (input == null) return "";
        return input.trim()
                .replaceAll("&#59;", ";")
                .replaceAll("&#38;", "&")
                .replaceAll("&#39;", "'")
                .replaceAll("&#34;", "\"")
                .replaceAll("&#60;", "<")
                .replaceAll("&#61;", "=")
                .replaceAll("&#62;", ">")
                .replaceAll("&#40;", "\\(")
                .replaceAll("&#41;", "\\)");
    }

    /**
     * Characters that are neither upper nor lower case pass through unchanged, so "aB1" becomes
     * "Ab1".
     */
    public static String swapCase(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (Character.isUpperCase(c)) chars[i] = Character.toLowerCase(c);
            else if (Character.isLowerCase(c)) chars[i] = Character.toUpperCase(c);
        }
        return new String(chars);
    }

    public static String formatCurrentDate(int type) {
        return formatDateWithOffset(type, 0);
    }

    /**
     * Shifts the current time by daysOffset whole days (negative for the past) before formatting.
     * Types 0 to 4 select one of five patterns, and any other value uses the full date and time
     * with seconds. The formatter is built on every call with the default locale and time zone.
     * Type 0 produces the date string that ServerResponseHandler stores and compares.
     */
    public static String formatDateWithOffset(int type, int daysOffset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, daysOffset);
        Date date = cal.getTime();
        SimpleDateFormat sdf;
        switch (type) {
            case 0:
                sdf = new SimpleDateFormat("yyyy/MM/dd");
                break;
            case 1:
                sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                break;
            case 2:
                sdf = new SimpleDateFormat("ssSSSS");
                break;
            case 3:
                sdf = new SimpleDateFormat("HHmm");
                break;
            case 4:
                sdf = new SimpleDateFormat("MM/dd HH:mm");
                break;
            default:
                sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                break;
        }
        return sdf.format(date);
    }

    /**
     * Calls TextBuilder.concat with ch in front once for each character that input is short of
     * length; an input already at or above length is returned unchanged.
     */
    public static String padLeft(String input, String ch, int length) {
        int diff = length - input.length();
        if (diff >= 0) {
            for (int i = 0; i < diff; i++) {
                input = TextBuilder.concat(ch, input);
            }
        }
        return input;
    }

    /**
     * Unlike padLeft this ignores the current length of input and applies
     * TextBuilder.concat(input, ch) exactly length times; a length of zero or less returns input
     * as it is.
     */
    public static String padRight(String input, String ch, int length) {
        for (int i = 0; i < length; i++) input = TextBuilder.concat(input, ch);
        return input;
    }

    /**
     * A new Random is created per call; an empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static String randomString(String[] arr) {
        return arr[new Random().nextInt(arr.length)];
    }

    /**
     * Same as randomString for a list; an empty list throws the same way.
     */
    public static WordItem randomItem(List<WordItem> list) {
        return list.get(new Random().nextInt(list.size()));
    }

    /**
     * Joins the directory path and name by plain concatenation, matching the path loadBitmap
     * decodes from.
     */
    public static boolean fileExists(String name) {
        return new File(ScreenHelper.getFilesDirPath() + name).exists();
    }

    /**
     * Spaces become underscores and the text is lowercased before it is placed between the "w_"
     * prefix and ext, so a base of "Big Apple" contributes "big_apple".
     */
    public static String buildResourceName(String base, String ext) {
        return TextBuilder.of("w_").append(base.replaceAll(" ", "_").toLowerCase()).append(ext).toString();
    }

    /**
     * A null path, or one without "/", is returned as is even if it contains "-". Otherwise the
     * last segment is cut before its first "-", so "a/b/word-2.png" gives "word" and
     * "a/b/word.png" gives "word.png".
     */
    public static String baseFileName(String path) {
        if (path == null || !path.contains("/")) return path;
        path = path.substring(path.lastIndexOf("/") + 1);
        return path.contains("-") ? path.substring(0, path.indexOf("-")) : path;
    }

    /**
     * Null, empty, space-padded or out-of-range input all raise NumberFormatException and so give
     * 0.
     */
    public static int parseIntOrZero(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * This is the membership list currentLanguageCode checks against, and a code missing here
     * falls back to "en_US". It is public and mutable, and toLanguageCode repeats the same 21
     * codes separately.
     */
    public static final ArrayList<String> supportedLanguages = new ArrayList<>();

    static {
        supportedLanguages.add("en_US");
        supportedLanguages.add("ar_SA");
        supportedLanguages.add("zh_CN");
        supportedLanguages.add("nl_NL");
        supportedLanguages.add("fi_FI");
        supportedLanguages.add("fr_FR");
        supportedLanguages.add("de_DE");
        supportedLanguages.add("he_IL");
        supportedLanguages.add("hi_IN");
        supportedLanguages.add("id_ID");
        supportedLanguages.add("it_IT");
        supportedLanguages.add("ja_JP");
        supportedLanguages.add("ko_KR");
        supportedLanguages.add("no_NO");
        supportedLanguages.add("pl_PL");
        supportedLanguages.add("pt_BR");
        supportedLanguages.add("es_ES");
        supportedLanguages.add("sv_SE");
        supportedLanguages.add("ru_RU");
        supportedLanguages.add("th_TH");
        supportedLanguages.add("tr_TR");
    }

    /**
     * Holds the callback most recently registered by showToast, which is the one passed to
     * removeCallback when earlier toasts are cancelled.
     */
    public static Toast.Callback toastCallback = null;
    /**
     * Text of the toast still treated as on screen; when it is non-empty, the next message is
     * appended below it instead of shown alone.
     */
    public static String pendingToastText = "";
    /**
     * Toasts shown on API 30 and up that have not yet reported being hidden.
     */
    public static ArrayList<Toast> activeToasts = new ArrayList<>();

    public static void showToast(String message, int duration) {
        try {
            // A message is still pending, so the earlier toasts are detached from the callback and
            // cancelled. Their text is kept above the new message, separated by a blank line, so
            // both appear in one toast.
            if (!pendingToastText.isEmpty()) {
                for (Toast t : activeToasts) {
                    if (t != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            t.removeCallback(toastCallback);
                        }
                        t.cancel();
                    }
                }
                activeToasts.clear();
                message = pendingToastText + "\n\n" + message;
            }
            pendingToastText = message;
            Toast t = Toast.makeText(PreferenceApplication.appContext, pendingToastText, duration);

            // From API 30 the hidden callback clears the pending text and drops the toast, so
            // messages merge only while a toast is visible. Below that the text is cleared right
            // after show, so each message appears on its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                toastCallback = new Toast.Callback() {
                    @Override
                    public void onToastHidden() {
                        super.onToastHidden();
                        pendingToastText = "";
                        activeToasts.remove(t);
                    }
                };
                t.addCallback(toastCallback);
                activeToasts.add(t);
                t.show();
            } else {
                t.show();
                pendingToastText = "";
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed rather than reaching the caller.
            e.printStackTrace();
        }
    }

    /**
     * The lookup key is lowercased, but a miss returns the original text with its case intact.
     */
    public static String lookupTranslation(String text) {
        String result = LanguageConfig.umlautMap.get(text.toLowerCase());
        return result == null ? text : result;
    }

    /**
     * Reads an HHmm string such as "0930" into {9, 30}, the shape formatCurrentDate(3) produces.
     * Null, a length other than four, or non-digits give {0, 0}. The values are not range-checked,
     * so "9999" yields {99, 99}.
     */
    public static int[] parseTimeDigits(String input) {
        if (input != null && input.length() == 4) {
            try {
                int hour = Integer.parseInt(input.substring(0, 2));
                int minute = Integer.parseInt(input.substring(2, 4));
                return new int[]{hour, minute};
            } catch (Exception e) {
                e.toString();
                boolean darkMode = ScreenHelper.darkMode;
            }
        }
        return new int[]{0, 0};
    }
}
