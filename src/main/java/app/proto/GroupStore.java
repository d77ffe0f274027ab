package app.proto;

public interface GroupStore {
    q8 putGroup(Context2 key, ConfigHolder group);

    q8 saveRecent(Context2 key);

    q8 save(Context2 key);

    q8 save(Context2 key, ConfigHolder group);
}
