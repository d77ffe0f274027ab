package app.encoding;

public interface LoggerSpec {
    String getName();
}
