package billing;

import java.util.HashMap;

/**
 * The words for the numbers 0 to 100, by locale code; a number is also its index.
 */
public class NumberWords {
    public static final HashMap<String, String[]> wordsByLocale = new HashMap<>();

    static {
        String[] units = {"null", "eins", "zwei", "drei", "vier", "fünf", "sechs", "sieben", "acht", "neun", "zehn",
                "elf", "zwölf", "dreizehn", "vierzehn", "fünfzehn", "sechzehn", "siebzehn", "achtzehn", "neunzehn"};
        String[] tens = {"", "", "zwanzig", "dreißig", "vierzig", "fünfzig", "sechzig", "siebzig", "achtzig", "neunzig"};
        String[] german = new String[101];
        for (int i = 0; i < 100; i++) {
            if (i < 20) {
                german[i] = units[i];
            } else if (i % 10 == 0) {
                german[i] = tens[i / 10];
            } else {
                // 21 is "einundzwanzig": the unit, "und", then the tens.
                german[i] = (i % 10 == 1 ? "ein" : units[i % 10]) + "und" + tens[i / 10];
            }
        }
        german[100] = "hundert";
        wordsByLocale.put("de_DE", german);
    }
}
