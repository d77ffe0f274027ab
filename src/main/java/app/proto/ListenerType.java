package app.proto;

public enum ListenerType {
    NONE,
    FILE_READY,
    GROUP_READY
}
