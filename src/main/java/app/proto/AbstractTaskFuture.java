package app.proto;

/** A future whose value only its own task sets. */
public abstract class AbstractTaskFuture extends AbstractFuture {
}
