/*
 * WrappedList subclass that only adds the RandomAccess marker, passing its multimap, object, list
 * and ancestor straight to the base.
 */
package app.proto;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends WrappedList implements RandomAccess
{
    public RandomAccessList(final MultimapBase multimapBase, final Object o, final List list, final WrappedCollection ancestor) {
        super(multimapBase, o, list, ancestor);
    }
}
