// Stand-in for ML Kit's Ink: the builders of an ink and of its strokes, and its points.
package i5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    private e_2() {
    }

    /** The ink's builder: its strokes. */
    public static final class a_2 {
        public final ListBuilder<k_2> a = new ListBuilder<>();
    }

    /** A point's position; the stand-in's engine reads no times. */
    public static final class b_2 {
        public final float x;
        public final float y;

        private b_2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public static b_2 a(float x, float y, long t) {
            return new b_2(x, y);
        }
    }

    /** A stroke. */
    public static final class c {
        private c() {
        }

        /** The builder of the stroke being drawn: its points. */
        public static final class a_2 {
            public final ListBuilder<b_2> a = new ListBuilder<>();
        }
    }

    /** Collects items and builds an unmodifiable copy of them. */
    public static final class ListBuilder<T> {
        private final List<T> items = new ArrayList<>();

        /** Adds an item. */
        public void w(T item) {
            items.add(item);
        }

        /** The items added so far. */
        public List<T> A() {
            return Collections.unmodifiableList(new ArrayList<>(items));
        }
    }
}
