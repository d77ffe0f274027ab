/*
 * Scrolls a list automatically while a touch rests near an edge of the watched view, faster the
 * closer it is to the edge. onTouch turns each down or move event into a per-axis speed in pixels
 * per millisecond and starts ScrollRunnable. The runnable reposts itself every animation frame and
 * scrolls the ListView of this object, cast to TextHelper, by the vertical share only. ScrollState
 * ramps speed up over 500 ms, and endScroll ramps it down on up or cancel; scrolling stops when
 * that ramp ends or the list can move no further. Nothing happens while enabled is false.
 */
package ui.scroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

public abstract class AutoScrollListener implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    /**
     * Set on each down, so the first scrolling frame of a gesture sends the target one cancel
     * event.
     */
    public boolean needsCancelEvent;

    public final ScrollState scroller;
    public final Interpolator interpolator;

    /**
     * Edge zone as a share of the view size, one value per axis (index 0 is x, index 1 is y),
     * capped by maxEdge.
     */
    public float[] relativeEdge;

    public float[] maxEdge;

    /**
     * Full-strength speed as a share of the target size per millisecond, later bounded by
     * minVelocity and maxVelocity.
     */
    public float[] relativeVelocity;

    public float[] maxVelocity;

    public float[] minVelocity;
    public boolean enabled;

    public int delay;

    public final View target;

    /**
     * True from the start of a scroll until the runnable's first run resets the timing; while it
     * is true, endScroll only drops isScrolling.
     */
    public boolean isAnimating;

    public boolean isScrolling;

    public Runnable pendingRunnable;

    public int edgeMode;

    /**
     * Once true within a gesture, later restarts run the runnable at once instead of after the
     * delay.
     */
    public boolean isRunnablePosted;

    public AutoScrollListener(View target) {
        this.scroller = new ScrollState();
        this.interpolator = new AccelerateInterpolator();
        this.relativeEdge = new float[]{0.0f, 0.0f};
        this.maxEdge = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.relativeVelocity = new float[]{0.0f, 0.0f};
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

        this.target = target;
        float densityScale = Resources.getSystem().getDisplayMetrics().density;
        // Limits are in pixels per millisecond, rounded to whole pixels per second. At density 2,
        // 1575 and 315 dp/s become 3150 and 630 px/s, so 3.15 and 0.63.
        this.maxVelocity[1] = this.maxVelocity[0] = (int) (1575.0f * densityScale + 0.5f) / 1000.0f;
        this.minVelocity[1] = this.minVelocity[0] = (int) (315.0f * densityScale + 0.5f) / 1000.0f;
        this.edgeMode = 1;
        this.maxEdge[0] = Float.MAX_VALUE;
        this.maxEdge[1] = Float.MAX_VALUE;
        // Edge zones take 20% of the view on each axis, and full speed is 0.001 of the target size
        // per ms, e.g. 1 px/ms for a 1000 px list before clamping.
        this.relativeEdge[0] = 0.2f;
        this.relativeEdge[1] = 0.2f;
        this.relativeVelocity[0] = 0.001f;
        this.relativeVelocity[1] = 0.001f;
        // The first start in a gesture waits one tap timeout, so a quick tap near an edge does not
        // scroll.
        this.delay = tapTimeout;
        this.scroller.rampUpDuration = 500;
        this.scroller.rampDownDuration = 500;
    }

    /**
     * Returns a signed speed along one axis: the edge value at the near end is subtracted from the
     * one at the far end, eased by the accelerate curve and scaled. For example, y 50 in a 1000 px
     * view with a 200 px zone gives 0 minus 0.75, eased to -0.5625. Against a 1000 px target that
     * is 0.5625 px/ms, which is raised to the 0.63 minimum at density 2, so -0.63 is returned, a
     * scroll toward the top.
     */
    public final float computeDelta(int axis, float coordinate, float displaySizeA, float displaySizeB) {
        float allowedEdge = this.relativeEdge[axis] * displaySizeA;
        float normalizedPosStart = computeEdgeValue(coordinate, clamp(allowedEdge, 0.0f, this.maxEdge[axis]));
        float normalizedPosEnd = computeEdgeValue(displaySizeA - coordinate, clamp(allowedEdge, 0.0f, this.maxEdge[axis])) - normalizedPosStart;
        float velocity;

        if (normalizedPosEnd < 0.0f) {
            velocity = -this.interpolator.getInterpolation(-normalizedPosEnd);
            velocity = clamp(velocity, -1.0f, 1.0f);
        } else if (normalizedPosEnd > 0.0f) {
            velocity = this.interpolator.getInterpolation(normalizedPosEnd);
            velocity = clamp(velocity, -1.0f, 1.0f);
        } else {
            velocity = 0.0f;
        }

        // A touch outside both zones yields exactly 0 instead of the minimum speed.
        if (velocity == 0) {
            return 0;
        } else {
            float velocityResult = this.relativeVelocity[axis];
            float minVelocity = this.minVelocity[axis];
            float maxVelocity = this.maxVelocity[axis];
            float deltaActual = velocityResult * displaySizeB;
            return velocity > 0 ? clamp(deltaActual * velocity, minVelocity, maxVelocity) : -clamp(deltaActual * -velocity, minVelocity, maxVelocity);
        }
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        } else {
            return value;
        }
    }

    /**
     * Gives how deep a coordinate lies in the zone starting at 0. In modes 0 and 1 it is 1 at the
     * edge and falls to 0 at the zone's inner end; a coordinate past the edge counts as 1 only in
     * mode 1 while already scrolling. Mode 2 reacts only past the edge and grows with distance. A
     * zero-size zone gives 0 without dividing.
     */
    public final float computeEdgeValue(float coordinate, float edge) {
        if (edge == 0.0f) {
            return 0.0f;
        } else {
            int mode = this.edgeMode;
            if (mode == 0 || mode == 1) {
                if (coordinate < edge) {
                    return coordinate >= 0.0f ? 1.0f - (coordinate / edge) : this.isScrolling && mode == 1 ? 1.0f : 0.0f;
                }
            } else if (mode == 2 && coordinate < 0.0f) {
                return coordinate / -edge;
            }

            return 0.0f;
        }
    }

    /**
     * Starts the ramp-down, whose length equals the time already spent scrolling capped at
     * rampDownDuration, with the current alpha kept as easedWeight. For example, releasing 200 ms
     * after the start gives a 200 ms ramp-down with alpha going from 0.8 to 1.
     */
    public final void endScroll() {
        // The runnable has not run yet, so no ramp is needed; clearing isScrolling makes it do
        // nothing when it arrives.
        if (this.isAnimating) {
            this.isScrolling = false;
        } else {
            ScrollState scroller = this.scroller;
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            int clampedElapsed = (int) (currentTime - scroller.startTime);
            int duration = scroller.rampDownDuration;
            clampedElapsed = clampedElapsed > duration ? duration : (Math.max(clampedElapsed, 0));
            scroller.effectiveDuration = clampedElapsed;
            scroller.easedWeight = scroller.computeAlpha(currentTime);
            scroller.lastTime = currentTime;
        }
    }

    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            AutoScrollListener autoScrollListener = AutoScrollListener.this;
            if (autoScrollListener.isScrolling) {
                // On the first run of a scroll, timing restarts so the ramp-up begins now;
                // lastTime -1 marks that no ramp-down has begun.
                if (autoScrollListener.isAnimating) {
                    AutoScrollListener.this.isAnimating = false;
                    ScrollState scrollState = AutoScrollListener.this.scroller;
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    scrollState.startTime = currentTime;
                    scrollState.lastTime = -1L;
                    scrollState.elapsed = currentTime;
                    scrollState.easedWeight = 0.5f;
                    scrollState.scrollX = 0;
                    scrollState.scrollY = 0;
                }
                ScrollState scrollState2 = AutoScrollListener.this.scroller;
                // Scrolling stops once the ramp-down has fully elapsed or the list cannot move
                // further in the current direction.
                if (!(scrollState2.lastTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollState2.lastTime + ((long) scrollState2.effectiveDuration)) && AutoScrollListener.this.canScrollInDirection()) {
                    // Cancel the target's own touch handling once auto-scrolling takes over
                    if (AutoScrollListener.this.needsCancelEvent) {
                        AutoScrollListener.this.needsCancelEvent = false;
                        AutoScrollListener autoScrollListener2 = AutoScrollListener.this;
                        long uptimeNow = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL; the event is recycled once the
                        // target has handled it.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeNow, uptimeNow, 3, 0, 0, 0);
                        autoScrollListener2.target.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    ScrollState scrollState3 = AutoScrollListener.this.scroller;
                    if (scrollState3.elapsed == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    } else {
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float alpha = scrollState3.computeAlpha(currentTime);
                        // 4a - 4a² rises from 0 to 1 as alpha climbs to 0.5 during ramp-up, and
                        // falls back to 0 as ramp-down takes alpha to 1. Multiplied by the ms
                        // since the last frame it gives pixels, e.g. -0.63 px/ms over 16 ms at
                        // full strength gives (int)-10.08 = -10.
                        float delta = ((4.0f * alpha) + (-4.0f * alpha * alpha)) * ((float) (currentTime - scrollState3.elapsed));
                        scrollState3.scrollX = (int) (scrollState3.deltaX * delta);
                        scrollState3.scrollY = (int) (scrollState3.deltaY * delta);
                        scrollState3.elapsed = currentTime;
                        // Only the vertical amount is applied, then the runnable queues itself for
                        // the next animation frame.
                        ListViewCompat.scrollListBy(((TextHelper) AutoScrollListener.this).listView, scrollState3.scrollY);
                        ViewCompat.postOnAnimation(target, this);
                    }
                } else {
                    AutoScrollListener.this.isScrolling = false;
                }
            }
        }
    }

    public boolean canScrollInDirection() {
        boolean verticalScroll = false;

        int verticalDirection;
        ScrollState scrollState = scroller;

        // Sign of deltaY as -1 or 1; a deltaY of 0 divides to NaN, which casts to 0 and means no
        // scrolling.
        verticalDirection = (int) (scrollState.deltaY / Math.abs(scrollState.deltaY));

        ScrollState scrollState2 = scroller;

        int horizontalDirection = (int) (scrollState2.deltaX / Math.abs(scrollState2.deltaX));
        if (verticalDirection != 0) {
            ListView listView = ((TextHelper) this).listView;
            int itemCount = listView.getCount();
            // An empty list can never scroll.
            boolean canScrollList = itemCount != 0;

            if (canScrollList) {
                int childCount = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                if (verticalDirection > 0) {
                    // Scrolling down needs items beyond the visible ones, or a last child reaching
                    // below the list's bottom edge.
                    canScrollList = (childCount + firstVisiblePosition < itemCount) || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
                } else
                {
                    // Scrolling up needs a first visible position past 0, or a first child cut off
                    // at the top.
                    verticalScroll = (firstVisiblePosition > 0) || (listView.getChildAt(0).getTop() < 0);
                    canScrollList = verticalScroll;
                }
                verticalScroll = canScrollList;
            }
        }

        return verticalScroll;
    }

    public static class ScrollState {
        public int rampUpDuration;
        public int rampDownDuration;
        public long startTime = Long.MIN_VALUE;
        public long lastTime = -1;
        public long elapsed = 0;
        public float deltaX;
        public float deltaY;
        public int scrollX = 0;
        public int scrollY = 0;
        public float easedWeight;
        public int effectiveDuration;

        /**
         * Weight between 0 and 1, and 0 before startTime. During ramp-up it grows from 0 to 0.5
         * over rampUpDuration. After endScroll sets lastTime, it goes from 1 - easedWeight to 1
         * over effectiveDuration.
         */
        public final float computeAlpha(long t) {
            if (t < this.startTime) {
                return 0.0f;
            } else {
                long n = t - this.startTime;
                if (this.lastTime >= 0 && t >= this.lastTime) {
                    long n2 = t - this.lastTime;
                    float r0 = AutoScrollListener.clamp(((float) n2) / this.effectiveDuration, 0.0f, 1.0f) * this.easedWeight;
                    return r0 + (1.0f - this.easedWeight);
                } else {
                    return AutoScrollListener.clamp(((float) n) / this.rampUpDuration, 0.0f, 1.0f) * 0.5f;
                }
            }
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every path returns false, so the view still gets each event for its own handling.
        if (!this.enabled) {
            return false;
        } else {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A down event starts a new gesture, then falls through to compute speeds like
                    // a move.
                    this.needsCancelEvent = true;
                    this.isRunnablePosted = false;
                    // fall through
                case MotionEvent.ACTION_MOVE:
                    // Position is measured in the touched view, while speed scales with the
                    // target's size.
                    float dx = computeDelta(0, motionEvent.getX(), view.getWidth(), this.target.getWidth());
                    float dy = computeDelta(1, motionEvent.getY(), view.getHeight(), this.target.getHeight());
                    ScrollState scrollState = this.scroller;
                    scrollState.deltaX = dx;
                    scrollState.deltaY = dy;
                    // A scroll starts only when idle and the list can move; during a scroll, moves
                    // just update the deltas that the runnable reads.
                    if ((!this.isScrolling) && (this.canScrollInDirection())) {
                        if (this.pendingRunnable == null) {
                            this.pendingRunnable = new ScrollRunnable();
                        }

                        this.isScrolling = true;
                        this.isAnimating = true;
                        if (!this.isRunnablePosted && this.delay > 0) {
                            ViewCompat.postOnAnimationDelayed(this.target, this.pendingRunnable, this.delay);
                        } else {
                            this.pendingRunnable.run();
                        }

                        this.isRunnablePosted = true;
                    }
                    return false;
                // Up or cancel begins the ramp-down rather than stopping at once.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endScroll();
                    return false;
                default:
                    return false;
            }
        }
    }
}
