package app.translation;

public class AppConfig {
}
