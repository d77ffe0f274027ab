// Stand-in for ML Kit's Ink.Stroke: the points of one stroke, in drawing order.
package i5;

import java.util.List;

public final class k_2 {
    public final List<e_2.b_2> points;

    public k_2(List<e_2.b_2> points) {
        this.points = points;
    }
}
