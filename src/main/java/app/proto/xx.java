/*
 * Turns a stored-file lookup result into a future. Null gives a failed future whose
 * FileStoreException names the file and group; anything else gives an immediate future. owner is
 * only kept.
 */
package app.proto;

public final class xx implements o7 {
    public final Owner owner;
    public final ConfigHolder group;
    public final Profile file;

    public xx(Owner owner, ConfigHolder group, Profile file) {
        this.owner = owner;
        this.group = group;
        this.file = file;
    }

    @Override
    public final q8 a(Object stored) {
        if (stored == null) {
            return new k8(new FileStoreException("No stored file " + file.getName() + " in group " + group.getGroupName()));
        }
        return Util.immediate(stored);
    }
}
