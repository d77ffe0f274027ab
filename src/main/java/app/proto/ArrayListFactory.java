/*
 * A CollectionFactory whose create returns a new ArrayList with initial capacity 3 on each call,
 * while the superclass receives a LinkedMap sized 12.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListFactory extends CollectionFactory
{
  public ArrayListFactory()
  {
    super(new LinkedMap(12));
  }

  @Override
  public final Collection create()
  {
    ArrayList list = new ArrayList(3);
    return list;
  }

}
