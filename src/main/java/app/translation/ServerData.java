/*
 * Holds the built-in data as static values, parsed once when the class is first used. Words,
 * common rows and sentences are JSON arrays whose rows carry one text per locale code. The common
 * rows tie the other two together: the alcCode of a WORD_SET_DIV or SENTENCE_DIV row is the aldDiv
 * of its words or the asdDiv of its sentences. The fields are final only as references, so their
 * contents can still change in place.
 */
package app.translation;

import app.messaging.LanguageConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The data the app ships with, merged under what the study server sends: word sets, the common
 * lists (word sets, sentence groups, message types), sentences, other apps and each study
 * language's letters.
 */
public class ServerData {
    /**
     * Starts empty, so no entry of the gallery of other apps is built in.
     */
    public static final ArrayList<AilItem> apps = new ArrayList<>();
    /**
     * Letters of each study language, by locale code. The static block puts the built-in entry.
     */
    public static final HashMap<String, AppConfig> configs = new HashMap<>();
    /**
     * Twelve words, each with a text per locale, its word set in aldDiv and its picture file in
     * aldSrc. Six are in set 0 (Food) and six in set 1 (Animals); for example, dog has aldDiv 1
     * and dog.png.
     */
    public static final JSONArray words = parse("[{\"en_US\":\"apple\",\"de_DE\":\"Apfel\",\"ko_KR\":\"사과\",\"aldDiv\":\"0\",\"aldSrc\":\"apple.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"bread\",\"de_DE\":\"Brot\",\"ko_KR\":\"빵\",\"aldDiv\":\"0\",\"aldSrc\":\"bread.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"milk\",\"de_DE\":\"Milch\",\"ko_KR\":\"우유\",\"aldDiv\":\"0\",\"aldSrc\":\"milk.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"cheese\",\"de_DE\":\"Käse\",\"ko_KR\":\"치즈\",\"aldDiv\":\"0\",\"aldSrc\":\"cheese.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"egg\",\"de_DE\":\"Ei\",\"ko_KR\":\"달걀\",\"aldDiv\":\"0\",\"aldSrc\":\"egg.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"water\",\"de_DE\":\"Wasser\",\"ko_KR\":\"물\",\"aldDiv\":\"0\",\"aldSrc\":\"water.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"dog\",\"de_DE\":\"Hund\",\"ko_KR\":\"개\",\"aldDiv\":\"1\",\"aldSrc\":\"dog.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"cat\",\"de_DE\":\"Katze\",\"ko_KR\":\"고양이\",\"aldDiv\":\"1\",\"aldSrc\":\"cat.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"horse\",\"de_DE\":\"Pferd\",\"ko_KR\":\"말\",\"aldDiv\":\"1\",\"aldSrc\":\"horse.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"bird\",\"de_DE\":\"Vogel\",\"ko_KR\":\"새\",\"aldDiv\":\"1\",\"aldSrc\":\"bird.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"fish\",\"de_DE\":\"Fisch\",\"ko_KR\":\"물고기\",\"aldDiv\":\"1\",\"aldSrc\":\"fish.png\",\"updateTime\":\"20260101000000\"},{\"en_US\":\"cow\",\"de_DE\":\"Kuh\",\"ko_KR\":\"소\",\"aldDiv\":\"1\",\"aldSrc\":\"cow.png\",\"updateTime\":\"20260101000000\"}]");
    /**
     * Nine rows grouped by alcDiv: two word sets, two sentence groups, three message types and two
     * privacy choices, each with a code and a name per locale. The div names match the cases of
     * StudyActivity.onItemSelected.
     */
    public static final JSONArray commonItems = parse("[{\"alcDiv\":\"WORD_SET_DIV\",\"alcCode\":\"0\",\"en_US\":\"Food\",\"ko_KR\":\"음식\",\"de_DE\":\"Food\",\"zh_CN\":\"\"},{\"alcDiv\":\"WORD_SET_DIV\",\"alcCode\":\"1\",\"en_US\":\"Animals\",\"ko_KR\":\"동물\",\"de_DE\":\"Animals\",\"zh_CN\":\"\"},{\"alcDiv\":\"SENTENCE_DIV\",\"alcCode\":\"0\",\"en_US\":\"Greetings\",\"ko_KR\":\"인사\",\"de_DE\":\"Greetings\",\"zh_CN\":\"\"},{\"alcDiv\":\"SENTENCE_DIV\",\"alcCode\":\"1\",\"en_US\":\"Travel\",\"ko_KR\":\"여행\",\"de_DE\":\"Travel\",\"zh_CN\":\"\"},{\"alcDiv\":\"MESSAGE_TYPE_DIV\",\"alcCode\":\"0\",\"en_US\":\"Bug report\",\"ko_KR\":\"버그 신고\",\"de_DE\":\"Bug report\",\"zh_CN\":\"\"},{\"alcDiv\":\"MESSAGE_TYPE_DIV\",\"alcCode\":\"1\",\"en_US\":\"Suggestion\",\"ko_KR\":\"제안\",\"de_DE\":\"Suggestion\",\"zh_CN\":\"\"},{\"alcDiv\":\"MESSAGE_TYPE_DIV\",\"alcCode\":\"2\",\"en_US\":\"Other\",\"ko_KR\":\"기타\",\"de_DE\":\"Other\",\"zh_CN\":\"\"},{\"alcDiv\":\"MESSAGE_PRIVATE_DIV\",\"alcCode\":\"0\",\"en_US\":\"Private\",\"ko_KR\":\"비공개\",\"de_DE\":\"Private\",\"zh_CN\":\"\"},{\"alcDiv\":\"MESSAGE_PRIVATE_DIV\",\"alcCode\":\"1\",\"en_US\":\"Public\",\"ko_KR\":\"공개\",\"de_DE\":\"Public\",\"zh_CN\":\"\"}]");
    /**
     * Eight sentences in German, English and Korean, split by asdDiv: four in group 0 (Greetings)
     * and four in group 1 (Travel).
     */
    public static final JSONArray sentences = parse("[{\"de_DE\":\"Guten Morgen.\",\"en_US\":\"Good morning.\",\"ko_KR\":\"좋은 아침입니다.\",\"asdDiv\":\"0\",\"updateTime\":\"20260101000000\"},{\"de_DE\":\"Wie geht es dir?\",\"en_US\":\"How are you?\",\"ko_KR\":\"어떻게 지내세요?\",\"asdDiv\":\"0\",\"updateTime\":\"20260101000000\"},{\"de_DE\":\"Danke schön.\",\"en_US\":\"Thank you very much.\",\"ko_KR\":\"대단히 감사합니다.\",\"asdDiv\":\"0\",\"updateTime\":\"20260101000000\"},{\"de_DE\":\"Auf Wiedersehen.\",\"en_US\":\"Goodbye.\",\"ko_KR\":\"안녕히 가세요.\",\"asdDiv\":\"0\",\"updateTime\":\"20260101000000\"},{\"de_DE\":\"Wo ist der Bahnhof?\",\"en_US\":\"Where is the station?\",\"ko_KR\":\"기차역이 어디에 있어요?\",\"asdDiv\":\"1\",\"updateTime\":\"20260101000000\"},{\"de_DE\":\"Ich hätte gern ein Zimmer.\",\"en_US\":\"I would like a room.\",\"ko_KR\":\"방을 하나 원합니다.\",\"asdDiv\":\"1\",\"updateTime\":\"20260101000000\"},{\"de_DE\":\"Was kostet das?\",\"en_US\":\"How much is this?\",\"ko_KR\":\"이거 얼마예요?\",\"asdDiv\":\"1\",\"updateTime\":\"20260101000000\"},{\"de_DE\":\"Sprechen Sie Englisch?\",\"en_US\":\"Do you speak English?\",\"ko_KR\":\"영어 하세요?\",\"asdDiv\":\"1\",\"updateTime\":\"20260101000000\"}]");

    static {
        // The key is the study locale code, and the letters come from LanguageConfig.alphabet.
        configs.put(LanguageConfig.localeCode, new AppConfig(LanguageConfig.alphabet));
    }

    /**
     * Turns a malformed literal into an unchecked exception, because a static field initializer
     * cannot throw the checked JSONException. The class then fails to initialize rather than
     * holding a null array.
     */
    private static JSONArray parse(String json) {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
