package app.translation;

public class CommonItem {
}
