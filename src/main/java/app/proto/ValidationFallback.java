/*
 * Fallback step that logs the group name with the failure it receives and yields Boolean.FALSE.
 * Used as a catching fallback, this turns a validation error into a false result.
 */
package app.proto;

public final class ValidationFallback implements Function {
    public final ConfigHolder group;
    public final int kind;

    public ValidationFallback(ConfigHolder group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        MddLog.errorFormat("Failed to validate the files of group %s: %s", group.getGroupName(), input);
        return Boolean.FALSE;
    }
}
