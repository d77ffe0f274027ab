package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import locale.SheetSlideListener;

/**
 * Forwards each animated Float value to the behavior's slide listener.
 */
public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = (Float) valueAnimator.getAnimatedValue();
        SheetSlideListener sheetSlideListener = this.behavior.h;
        // With no listener set, the frame is dropped.
        if (sheetSlideListener == null) return;
        sheetSlideListener.onSlide(f);
    }

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }
}
