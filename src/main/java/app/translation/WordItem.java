package app.translation;

public class WordItem {
}
