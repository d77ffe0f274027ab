package app.proto;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Builds a lite message: writes go to a private copy of the message until it is built. */
public class Builder implements MessageLikeMarker {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;
    public boolean isBuilt;
    public boolean needsCopy;

    public Builder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null, null);
    }

    /** Before a write: if the current instance was handed out by build(), continue on a copy. */
    public final void copyOnWriteInternal() {
        if (isBuilt) {
            GeneratedMessageLite copy = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null, null);
            for (Class c = instance.getClass(); c != GeneratedMessageLite.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        field.set(copy, field.get(instance));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            instance = copy;
            isBuilt = false;
        }
    }

    public GeneratedMessageLite build() {
        isBuilt = true;
        return instance;
    }

    public void copyOnWrite() {
        copyOnWriteInternal();
    }

    public void startFrom(GeneratedMessageLite message) {
        instance = message;
        isBuilt = true;
    }
}
