package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import action.ItemClickListener;

/**
 * Hands the state fixed at construction to the behavior on every click, and always returns true.
 */
public class BottomSheetItemListener implements ItemClickListener {
    public final BottomSheetBehavior behavior;
    public final int state;

    @Override
    public boolean onItemClick(View __, Event event) {
        behavior.A(state);
        return true;
    }

    public BottomSheetItemListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }
}
