/*
 * A single-method interface that takes a LanguageConfig destination and an attempt count.
 */
package scheduling;

import events.LanguageConfig;

public interface Uploader {
    void schedule(LanguageConfig destination, int attempt);
}
