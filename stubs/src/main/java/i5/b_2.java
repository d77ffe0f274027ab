// Stand-in for ML Kit's DigitalInkRecognitionModelIdentifier: a handwriting model named by its language tag.
package i5;

import java.util.IllformedLocaleException;
import java.util.Locale;

public final class b_2 {
    public final String languageTag;

    private b_2(String languageTag) {
        this.languageTag = languageTag;
    }

    /**
     * The identifier for a BCP-47 tag ("de-DE"; Java's "de_DE" is read the same way), or null when
     * the tag names no language. A malformed tag throws.
     */
    public static b_2 a(String tag) throws a5.a_2 {
        Locale locale;
        try {
            locale = new Locale.Builder().setLanguageTag(tag == null ? "" : tag.replace('_', '-')).build();
        } catch (IllformedLocaleException e) {
            throw new a5.a_2("Invalid language tag: " + tag, 3);
        }
        return locale.getLanguage().isEmpty() ? null : new b_2(locale.toLanguageTag());
    }
}
