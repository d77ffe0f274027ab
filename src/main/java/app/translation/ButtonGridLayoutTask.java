/*
 * Builds a centered vertical column of popup buttons on ScreenHelper.popupLayer, one button per
 * items row, placed under the popup sub-text. The sub-text height is cut back when the column
 * would not otherwise fit on screen. Each row supplies a label and a numeric view id. Every button
 * is created disabled and stored in ScreenHelper.popupButtons, where DelayedEnableThread later
 * enables it.
 */
package app.translation;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;

public class ButtonGridLayoutTask implements Runnable {

    public final String[][] items;
    public final float topMargin;

    public ButtonGridLayoutTask(String[][] items, float topMargin) {
        this.items = items;
        this.topMargin = topMargin;
    }

    @Override
    public void run() {
        int subTextHeight = ScreenHelper.measureTextHeight(ScreenHelper.popupSubText);
        int count = items.length;
        float totalHeight = (ScreenHelper.getSmallSpacing() + ScreenHelper.getRowHeight()) * count;

        // The sub-text and the column must leave one row height free at the bottom. For example,
        // screenHeight 2000, row 100, spacing 20 and three items (360), with topMargin 300 and
        // sub-text 1500, give 2160 > 1900, so the sub-text is cut to 2000-360-300-100 = 1240.
        if (subTextHeight + totalHeight + topMargin > ScreenHelper.screenHeight - ScreenHelper.getRowHeight()) {
            subTextHeight = (int) (ScreenHelper.screenHeight - totalHeight - topMargin - ScreenHelper.getRowHeight());
            ScreenHelper.popupSubText.getLayoutParams().height = subTextHeight;
        }

        float yOffset = topMargin + subTextHeight + ScreenHelper.scaleSize(8);

        for (int i = 0; i < count; i++) {
            String label = items[i][0];
            // The second entry of each row must parse as an int, or NumberFormatException ends the
            // run.
            int buttonId = Integer.parseInt(items[i][1]);

            final Button button = new Button(StudyActivity.context);
            ScreenHelper.popupLayer.addView(button);
            button.setX((float) ((ScreenHelper.screenWidth - ScreenHelper.percentOfScreen(80)) * 0.5));
            button.setY(yOffset);
            button.setPadding(0, 0, 0, 0);
            button.getLayoutParams().width = ScreenHelper.percentOfScreen(80);
            button.getLayoutParams().height = ScreenHelper.getCardHeight();
            button.setOnClickListener(StudyActivity.rateDialogListener);
            button.setId(buttonId);
            button.setText(label);

            GradientDrawable bg;
            // Ids equal to the first, second or fourth id get dark text on cardN; any other id
            // gets white text on cardDrawable.
            if (buttonId == ViewIds.firstButtonId || buttonId == ViewIds.secondButtonId || buttonId == ViewIds.fourthButtonId) {
                button.setTextColor(ScreenHelper.colorDarkText);
                bg = ScreenHelper.cardN();
            } else {
                button.setTextColor(ScreenHelper.colorWhiteBg);
                bg = ScreenHelper.cardDrawable();
            }

            button.setBackground(bg);
            if (Build.VERSION.SDK_INT >= 26) {
                button.setAutoSizeTextTypeUniformWithConfiguration(9, ScreenHelper.getSubtitleSize(), 1, 1);
            } else {
                button.setTextSize(ScreenHelper.getSubtitleSize());
            }

            button.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            yOffset += ScreenHelper.getSmallSpacing() + ScreenHelper.getRowHeight();
            button.setEnabled(false);
            // Inserts at index i, so starting from an empty list the buttons keep item order.
            ScreenHelper.popupButtons.add(i, button);
        }
    }
}
