package app.proto;

/** The builder of TransformRuleSet (kind 6). */
public final class PooledBuilder extends Builder {
    public PooledBuilder(int kind) {
        super(TransformRuleSet.getDefaultInstance());
    }
}
