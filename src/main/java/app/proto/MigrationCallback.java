/*
 * Callback whose behaviour is chosen by switching_field. Value 0 marks migration done in the
 * SharedPreferences target, and 1 looks up the group metadata keyed by the target string. Any
 * other value logs a migration failure and returns false.
 */
package app.proto;

import android.content.SharedPreferences;

import java.io.IOException;

public final class MigrationCallback implements Function {
    public final int switching_field;
    public final Object target;

    public MigrationCallback(Object obj, int index) {
        this.switching_field = index;
        this.target = obj;
    }

    @Override // app.proto.Function
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                ((SharedPreferences) this.target).edit().putBoolean("mdd_migrated_to_offroad", true).commit();
                return null;
            case 1:
                return (GroupMetadata) ((GroupsMetadata) obj).getGroups().get((String) this.target);
            default:
                IOException e = (IOException) obj;
                MddLog.error("Failed to commit migration metadata to disk");
                new Exception("Migration to ChecksumOnly failed.", e);
                return Boolean.FALSE;
        }
    }
}
