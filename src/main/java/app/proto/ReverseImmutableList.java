/*
 * Reversed view over another immutable list; it holds no elements itself.
 */
package app.proto;

/** An immutable list read back to front. */
public final class ReverseImmutableList extends ImmutableList {
    public final transient ImmutableList forward;

    public ReverseImmutableList(ImmutableList forward) {
        this.forward = forward;
    }

    @Override
    public final Object get(int index) {
        // Index i maps to size - 1 - i; with size 4, index 0 reads forward's element 3.
        return forward.get(size() - 1 - index);
    }

    @Override
    public final int size() {
        return forward.size();
    }

    @Override
    public final ImmutableList reverse() {
        // Reversing again returns the original list instead of another wrapper.
        return forward;
    }

    @Override
    final boolean isPartialView() {
        return true;
    }
}
