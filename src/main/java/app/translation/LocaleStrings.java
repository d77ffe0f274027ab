package app.translation;

public class LocaleStrings {
}
