package app.proto;

/** A future set from outside, which can also follow another result. */
public class SettableResult extends AbstractFuture {
}
