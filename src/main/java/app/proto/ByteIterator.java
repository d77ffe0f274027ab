package app.proto;

import java.util.Iterator;

/**
 * Base class for iterators that produce bytes one at a time.
 */
public abstract class ByteIterator implements Iterator {

  public final int mode;

  public ByteIterator(int mode) {
    this.mode = mode;
  }

  /** Obtains another byte from this iterator. */
  public abstract byte nextByte();

  @Override
  public Object next() {
    return Byte.valueOf(nextByte());
  }

  @Override
  public final void remove() {
    switch (mode) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
}
