package app.translation;

public class ViewIds {
}
