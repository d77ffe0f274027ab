/*
 * LoggerSpec as a value type: a name, an enable flag and an int event type, with equality and
 * hashing over all three.
 */
package app.encoding;

import java.util.Objects;

public final class SimpleLoggerSpec extends LoggerSpec {
    public final String name;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public SimpleLoggerSpec(String name, boolean enableFirelog, int firelogEventType) {
        this.name = name;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SimpleLoggerSpec)) {
            return false;
        }
        SimpleLoggerSpec spec = (SimpleLoggerSpec) other;
        // Throws NullPointerException if this name is null; the class is final, so instanceof is
        // enough to match the type exactly.
        return name.equals(spec.name) && enableFirelog == spec.enableFirelog && firelogEventType == spec.firelogEventType;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal specs hash alike.
        return Objects.hash(name, enableFirelog, firelogEventType);
    }

    @Override
    public String toString() {
        // Prints, e.g., "LoggerSpec{name=n, enableFirelog=true, firelogEventType=2}".
        return "LoggerSpec{name=" + name + ", enableFirelog=" + enableFirelog + ", firelogEventType=" + firelogEventType + "}";
    }
}
