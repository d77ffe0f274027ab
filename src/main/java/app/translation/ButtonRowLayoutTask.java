/*
 * Lays out a vertical column of disabled popup buttons at 60% of screen width, below the popup
 * sub-text, and keeps two row heights free under the column. It then sizes ScreenHelper.popupPanel
 * to end one row below the last button. It first empties ScreenHelper.popupButtons, so the list
 * holds only this layout's buttons for DelayedEnableThread to enable.
 */
package app.translation;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;

public class ButtonRowLayoutTask implements Runnable
{
    public final String[][] items;
    public final float topMargin;
    public final float bottomMargin;

    public ButtonRowLayoutTask(String[][] items, float topMargin, float bottomMargin)
    {
        this.items = items;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void run()
    {
        int subTextHeight = ScreenHelper.measureTextHeight(ScreenHelper.popupSubText);
        int count = items.length;
        float totalHeight = (ScreenHelper.getSmallSpacing() + ScreenHelper.getRowHeight()) * count;

        // When the total exceeds the limit, the sub-text keeps only the height left after the
        // buttons, the top margin and the two reserved rows.
        if (subTextHeight + totalHeight + topMargin > ScreenHelper.screenHeight - ScreenHelper.getRowHeight() * 2)
        {
            ScreenHelper.getRowHeight();
            subTextHeight = (int) (ScreenHelper.screenHeight - totalHeight - topMargin - ScreenHelper.getRowHeight() * 2);
            ScreenHelper.popupSubText.getLayoutParams().height = subTextHeight;
        }

        // Buttons start 8 scaled units below the sub-text, and each later one sits one small
        // spacing plus one row height lower, while its own height is the card height.
        float yOffset = topMargin + subTextHeight + ScreenHelper.scaleSize(8);
        ScreenHelper.popupButtons.clear();

        for (int i = 0; i < count; i++)
        {
            String label = items[i][0];
            int buttonId = Integer.parseInt(items[i][1]);

            final Button button = new Button(StudyActivity.context);
            ScreenHelper.popupLayer.addView(button);
            button.setX((float) ((ScreenHelper.screenWidth - ScreenHelper.percentOfScreen(60)) * 0.5));
            button.setY(yOffset);
            button.setPadding(0, 0, 0, 0);
            button.getLayoutParams().width = ScreenHelper.percentOfScreen(60);
            button.getLayoutParams().height = ScreenHelper.getCardHeight();

            button.setOnClickListener(StudyActivity.rateDialogListener);
            button.setId(buttonId);
            button.setText(label);

            GradientDrawable bg;
            // All four known ids, including the third, get dark text on cardN; any other id gets
            // white text on cardDrawable.
            if (buttonId == ViewIds.firstButtonId || buttonId == ViewIds.secondButtonId || buttonId == ViewIds.thirdButtonId || buttonId == ViewIds.fourthButtonId)
            {
                button.setTextColor(ScreenHelper.colorDarkText);
                bg = ScreenHelper.cardN();
            }
            else
            {
                button.setTextColor(ScreenHelper.colorWhiteBg);
                bg = ScreenHelper.cardDrawable();
            }

            button.setBackground(bg);

            // Auto-sizing needs API 26. It shrinks text uniformly from the subtitle size down to 9
            // in steps of 1, with unit 1 meaning dip. Older versions get the fixed subtitle size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                button.setAutoSizeTextTypeUniformWithConfiguration(9, ScreenHelper.getSubtitleSize(), 1, 1);
            }
            else
            {
                button.setTextSize(ScreenHelper.getSubtitleSize());
            }

            button.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            yOffset += ScreenHelper.getSmallSpacing() + ScreenHelper.getRowHeight();
            button.setEnabled(false);
            ScreenHelper.popupButtons.add(i, button);
        }

        // yOffset is now one step past the last button. For example, topMargin 300, sub-text 200,
        // a 16 px gap and two items at a 120 step end at 756, so with a row of 100 and
        // bottomMargin 50 the panel is 806 high.
        ScreenHelper.popupPanel.getLayoutParams().height = (int) (yOffset + ScreenHelper.getRowHeight() - bottomMargin);
    }
}
