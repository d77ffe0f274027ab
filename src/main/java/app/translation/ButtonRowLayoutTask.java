package app.translation;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;

/**
 * Lays out one button per item, centered and stacked downward in popupLayer, then sizes popupPanel
 * to end one row height below the last button. Each item is {label, numeric id}.
 */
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
        int subTextHeight = AppSettings.getTextHeight(AppSettings.popupSubText);
        int count = items.length;
        float totalHeight = (AppSettings.getSmallSpacing() + AppSettings.getRowHeight()) * count;

        boolean lightButton = AppSettings.darkMode;

        // If the sub text and all rows do not fit in the screen minus two row heights, the sub
        // text shrinks. Example: screen 1000, row 100, spacing 10, 3 items (330), top 50, sub text
        // 500: 880 > 800, so the sub text becomes 1000-330-50-200 = 420.
        if (subTextHeight + totalHeight + topMargin > AppSettings.screenHeight - AppSettings.getRowHeight() * 2)
        {
            int screenHeight = AppSettings.screenHeight;
            AppSettings.getRowHeight();
            subTextHeight = (int) (AppSettings.screenHeight - totalHeight - topMargin - AppSettings.getRowHeight() * 2);
            AppSettings.popupSubText.getLayoutParams().height = subTextHeight;
        }

        float yOffset = topMargin + subTextHeight + AppSettings.scaleSize(8);
        // Cleared first because add(i, ...) below needs the list size to be at least i.
        AppSettings.popupButtons.clear();

        for (int i = 0; i < count; i++)
        {
            String label = items[i][0];
            // Throws NumberFormatException unless the second element is an integer string.
            int buttonId = Integer.parseInt(items[i][1]);

            final Button button = new Button(StudyActivity.context);
            AppSettings.popupLayer.addView(button);
            button.setX((float) ((AppSettings.screenWidth - AppSettings.scaleDp(60)) * 0.5));
            button.setY(yOffset);
            button.setPadding(0, 0, 0, 0);
            button.getLayoutParams().width = AppSettings.scaleDp(60);
            button.getLayoutParams().height = AppSettings.getCardHeight();

            button.setOnClickListener(StudyActivity.rateDialogListener);
            button.setId(buttonId);
            button.setText(label);

            GradientDrawable bg;
            if (buttonId == ViewIds.firstButtonId || buttonId == ViewIds.secondButtonId || buttonId == ViewIds.thirdButtonId || buttonId == ViewIds.fourthButtonId)
            {
                button.setTextColor(AppSettings.colorDarkText);
                bg = AppSettings.getGrayCardDrawableOrDefault();
            }
            else
            {
                button.setTextColor(AppSettings.colorWhiteBg);
                bg = AppSettings.newCardDrawable();
            }

            button.setBackground(bg);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                button.setAutoSizeTextTypeUniformWithConfiguration(9, AppSettings.getSubtitleSize(), 1, 1);
            }
            else
            {
                button.setTextSize(AppSettings.getSubtitleSize());
            }

            button.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            yOffset += AppSettings.getSmallSpacing() + AppSettings.getRowHeight();
            // Buttons start disabled; DelayedEnableThread enables every entry in popupButtons.
            button.setEnabled(false);
            AppSettings.popupButtons.add(i, button);
        }

        AppSettings.popupPanel.getLayoutParams().height = (int) (yOffset + AppSettings.getRowHeight() - bottomMargin);
    }
}
