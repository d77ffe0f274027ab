/*
 * Value object pairing an Android Context with an optional supplier of hermetic file overrides.
 * equals accepts any AbstractFlagsContext whose context and supplier match, reading the other side
 * through its getters, and hashCode and toString use the same two fields.
 */
package app.proto;

import android.content.Context;

import javax.annotation.Nullable;

import strings.Lengths;

public final class FlagsContext extends AbstractFlagsContext {
    public final Context context;

    /**
     * May be null; equals, hashCode and toString each handle that case.
     */
    public final Supplier hermeticFileOverrides;

    public FlagsContext(final Context context, @Nullable final Supplier hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    @Nullable
    public final Supplier getHermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            // Checks against the abstract type and its getters, so another implementation with the
            // same values can be equal to this one.
            if (!(o instanceof AbstractFlagsContext)) {
                return false;
            }
            final AbstractFlagsContext other = (AbstractFlagsContext)o;
            if (this.context.equals(other.getContext())) {
                final Supplier hermeticFileOverrides = this.hermeticFileOverrides;
                final Supplier hermeticFileOverrides2 = other.getHermeticFileOverrides();
                // Two null suppliers match; a null on only one side does not.
                if (hermeticFileOverrides == null) {
                    if (hermeticFileOverrides2 == null) {
                        return true;
                    }
                }
                else if (hermeticFileOverrides.equals(hermeticFileOverrides2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.context.hashCode();
        final Supplier hermeticFileOverrides = this.hermeticFileOverrides;
        int hashCode2;
        if (hermeticFileOverrides == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = hermeticFileOverrides.hashCode();
        }
        // The context hash is XORed with 0xF4243, which is 1000003, then multiplied by 1000003 and
        // XORed with the supplier hash, or 0 when null; with a context hash of 0 and no supplier
        // the result is 1000003 * 1000003 wrapped to int.
        return (hashCode ^ 0xF4243) * 1000003 ^ hashCode2;
    }

    @Override
    public final String toString() {
        final String string = this.context.toString();
        final String valueOf = String.valueOf(this.hermeticFileOverrides);
        // The fixed text totals 46 characters (21 for the opening, 24 for the separator, 1 for the
        // closing brace), so the builder is sized for it plus both value lengths.
        final StringBuilder stringBuilder = new StringBuilder(Lengths.sum(string, 46, valueOf.length()));
        androidx.activity.i_2.k(stringBuilder, "FlagsContext{context=", string, ", hermeticFileOverrides=", valueOf);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
