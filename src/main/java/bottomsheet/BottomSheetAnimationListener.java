package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Forwards each animated Float value to the sheet's shape drawable as its corner interpolation.
 * The behavior keeps its drawable to itself, so the caller hands it in.
 */
public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;
    public final MaterialShapeDrawable shape;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = (Float) valueAnimator.getAnimatedValue();
        MaterialShapeDrawable shapeDrawable = this.shape;
        // With no drawable set, the frame is dropped.
        if (shapeDrawable == null) return;
        shapeDrawable.setInterpolation(f);
    }

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheetBehavior, MaterialShapeDrawable shape) {
        this.behavior = bottomSheetBehavior;
        this.shape = shape;
    }
}
