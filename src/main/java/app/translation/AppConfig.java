package app.translation;

/**
 * What the app knows of one study language: the letters its letter bar shows.
 */
public class AppConfig {
    public final String[] letters;

    public AppConfig(String[] letters) {
        this.letters = letters;
    }
}
