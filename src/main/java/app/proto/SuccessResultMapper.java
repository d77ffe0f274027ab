/*
 * A shared stateless function that wraps any input in a successful TaskResult.
 */
package app.proto;

public final class SuccessResultMapper implements Function {
    public static final SuccessResultMapper INSTANCE = new SuccessResultMapper();

    @Override
    public final Object apply(Object input) {
        return TaskResult.success(input);
    }
}
