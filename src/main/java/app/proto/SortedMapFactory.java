package app.proto;

import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Creates sorted maps: a {@link TreeMap} for kind 2, otherwise a
 * {@link ConcurrentSkipListMap}.
 */
public class SortedMapFactory implements InstanceCreator, ValueProducer, ValueReceiver {

  public final int kind;

  public SortedMapFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Object create() {
    switch (kind) {
      case 2:
        return new TreeMap<>();
      default:
        return new ConcurrentSkipListMap<>();
    }
  }

  @Override
  public void receive(Object value) {
    throw null;
  }
}
