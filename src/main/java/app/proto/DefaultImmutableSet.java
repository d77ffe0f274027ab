/*
 * Holds one shared, empty ImmutableSet built from an empty java.util set.
 */
package app.proto;

import java.util.Collections;

public final class DefaultImmutableSet {
    public static final ImmutableSet EMPTY = ImmutableSet.copyOf(Collections.emptySet());
}
