package app.translation;

public class AilItem {
}
