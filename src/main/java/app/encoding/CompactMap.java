/*
 * An immutable map over a table array and a length, both passed unchanged to RegularImmutableMap.
 */
package app.encoding;

public class CompactMap extends app.proto.RegularImmutableMap {

    public CompactMap(Object[] table, int length) {
        super(table, length);
    }
}
