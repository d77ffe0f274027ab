/*
 * Shared Supplier whose get returns the Message produced by a CachingSupplier that wraps a
 * FactoryDelegate over a new SchemaFactory.
 */
package app.proto;

public final class ProtoProvider implements Supplier {
  public static final ProtoProvider INSTANCE = new ProtoProvider();

  public final Supplier delegate;

  public ProtoProvider() {
    this.delegate = CachingSupplier.of(new FactoryDelegate(new SchemaFactory()));
  }

  @Override
  public final Object get() {
    return (Message) delegate.get();
  }
}
