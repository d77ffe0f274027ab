/*
 * Live key-set view over a backing map. Iteration, membership, size and emptiness each go straight
 * to the map, so changes to the map show up immediately.
 */
package app.proto;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public class MapKeySet extends BaseSet
{

    public final Map backingMap;

    public MapKeySet(Map map)
    {
        backingMap = map;
    }

    /**
     * Unlike the other members this method is not final, so subclasses may supply their own
     * iterator.
     */
    @Override
    public Iterator iterator()
    {
        return backingMap.keySet().iterator();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj)
    {
        return backingMap.containsKey(obj);
    }

    @Override
    public final boolean isEmpty()
    {
        return backingMap.isEmpty();
    }

    @Override
    public final int size()
    {
        return backingMap.size();
    }
}
