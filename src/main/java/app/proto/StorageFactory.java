package app.proto;

import java.util.List;

public final class StorageFactory {
    public final List<Object> parts;

    public StorageFactory(List<Object> parts) {
        this.parts = parts;
    }
}
