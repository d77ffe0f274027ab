/*
 * Request for a file group by name only: the account and variant are always absent and zip
 * directories are never preserved, and the constructor ignores the two optional arguments it
 * receives. The same object also serves as a config with no start or end that reports itself
 * disabled. equals matches any Config with the same group name and absent account and variant.
 */
package app.proto;

public final class GetFileGroupRequest extends Config
{
    public final String groupName;

    public GetFileGroupRequest(final String groupName, final Optional accountOptional, final Optional variantIdOptional) {
        this.groupName = groupName;
    }

    @Override
    public final Optional getAccountOptional() {
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final Optional getVariantIdOptional() {
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final String getGroupName() {
        return this.groupName;
    }

    @Override
    public final boolean isPreserveZipDirectories() {
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the Config getters, so any implementation with the same name and absent
        // options is equal to this one.
        if (o instanceof Config) {
            final Config config = (Config)o;
            if (this.groupName.equals(config.getGroupName())) {
                final AbsentOptional absent = AbsentOptional.INSTANCE;
                if (absent.equals(config.getAccountOptional()) && absent.equals(config.getVariantIdOptional())) {
                    config.isPreserveZipDirectories();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash; the last three steps
        // use fixed values because account, variant and the zip flag never vary here.
        return (((this.groupName.hashCode() ^ 0xF4243) * 1000003 ^ 0x79A31AAC) * 1000003 ^ 0x79A31AAC) * 1000003 ^ 0x4D5;
    }

    @Override
    public final String toString() {
        final String groupName = this.groupName;
        return androidx.activity.i_2.f(new StringBuilder(groupName.length() + 133), "GetFileGroupRequest{groupName=", groupName,
                ", accountOptional=Optional.absent(), variantIdOptional=Optional.absent(), preserveZipDirectories=false}");
    }

    @Override
    public final Instant start() {
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final Instant end() {
        return AbsentOptional.INSTANCE;
    }

    @Override
    public final String name() {
        // The config name is the group name.
        return this.groupName;
    }

    @Override
    public final boolean enabled() {
        return false;
    }
}
