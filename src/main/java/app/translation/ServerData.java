package app.translation;

public class ServerData {
}
