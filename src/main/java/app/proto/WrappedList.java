/*
 * List view of one key's values that passes multimap, key, the delegate list and the ancestor to
 * ListWrapper unchanged.
 */
package app.proto;

import java.util.List;

import javax.annotation.CheckForNull;

public class WrappedList extends ListWrapper {

    public WrappedList(MultimapBase multimap, Object key, List delegate, @CheckForNull WrappedCollection ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
