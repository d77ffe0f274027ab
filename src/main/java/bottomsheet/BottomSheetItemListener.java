/*
 * Accessibility action that moves a bottom sheet to the state fixed at construction.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetItemListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    @Override
    public boolean perform(View __, CommandArguments event) {
        behavior.setState(state);
        // Always reports the action as handled; the view and the arguments are ignored.
        return true;
    }

    public BottomSheetItemListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }
}
