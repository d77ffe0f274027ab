/*
 * Maps a validation result to an immediate future holding the group when the input equals
 * Boolean.TRUE, and null for any other input.
 */
package app.proto;

public final class ValidationResultFunction implements Function2 {
    public final ConfigHolder group;

    public ValidationResultFunction(ConfigHolder group) {
        this.group = group;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return Util.immediateFuture(Boolean.TRUE.equals(input) ? group : null);
    }
}
