/*
 * Lays out a vertical column of popup buttons from a table of label and id rows, then sizes the
 * popup panel to fit them. run() first measures the sub text and shrinks it when the title, sub
 * text and all button rows would not fit on screen with two spare row heights. It then creates one
 * button per row below the sub text, styles it by its id, and stacks each next button one row
 * height plus small spacing lower. Buttons are created disabled and stored in
 * ScreenHelper.popupButtons in row order.
 */
package app.translation;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;

///////////////////////////////////////////////////////////////////////////////////////////
public class ButtonLayoutRunnable implements Runnable {
	/**
	 * Each row holds the label at index 0 and a numeric id at index 1; a non-numeric id throws
	 * NumberFormatException out of run().
	 */
	public final String[][] btnLayout;
	/**
	 * spacing comes from the marginHeight_ argument and is only used to trim the panel height at
	 * the end.
	 */
	public final float textHeight, spacing;

	public ButtonLayoutRunnable(String[][] btnLayout_, float textHeight_, float marginHeight_) {
		btnLayout = btnLayout_;
		textHeight = textHeight_;
		spacing = marginHeight_;
	}

	@Override
	public void run() {
		int subtextHeight = ScreenHelper.measureTextHeight(ScreenHelper.popupSubText);

		int btnAmount = btnLayout.length;
		int layoutHeight = ScreenHelper.getRowHeight();
		// Height the button column needs, e.g. row height 100, small spacing 10 and 3 buttons give
		// (10 + 100) * 3 = 330.
		float totalHeight = (ScreenHelper.getSmallSpacing() + layoutHeight) * btnAmount;
		// shrink the sub text when the buttons would not fit on screen
		if (subtextHeight + totalHeight + textHeight > ScreenHelper.screenHeight - ScreenHelper.getRowHeight() * 2) {
			// Example: screen height 2000 and row height 100 leave 1800; with 330 for buttons and
			// a text height of 200 the sub text is set to 1800 - 330 - 200 = 1270.
			subtextHeight = (int) (ScreenHelper.screenHeight - totalHeight - textHeight - ScreenHelper.getRowHeight() * 2);
			ScreenHelper.popupSubText.getLayoutParams().height = subtextHeight;
		}

		// The first button starts 8 scaled units below the title and sub text.
		float buttonTop = textHeight + subtextHeight + ScreenHelper.scaleSize(8);

		ScreenHelper.popupButtons.clear();
		for (int ib = 0; ib < btnAmount; ++ib) {
			int btn_id = Integer.parseInt(btnLayout[ib][1]);
			Button button = new Button(StudyActivity.context);
			ScreenHelper.popupLayer.addView(button);

			// Centres the button horizontally: x = (screenWidth - 60% of the width) / 2.
			button.setX((float)((ScreenHelper.screenWidth - ScreenHelper.percentOfScreen(60)) * 0.5f)); button.setY(buttonTop);
			button.setPadding(0, 0, 0, 0);
			button.getLayoutParams().width = ScreenHelper.percentOfScreen(60);
			button.getLayoutParams().height = ScreenHelper.getCardHeight();
			button.setOnClickListener(StudyActivity.rateDialogListener);
			button.setId(btn_id);
			button.setText(btnLayout[ib][0]);
			GradientDrawable btnDrawable;
			// The four numbered button ids get dark text on the cardN background; any other id
			// gets white text on cardDrawable.
			if (btn_id == ViewIds.firstButtonId || btn_id == ViewIds.secondButtonId || btn_id == ViewIds.thirdButtonId || btn_id == ViewIds.fourthButtonId) {
				button.setTextColor(ScreenHelper.colorDarkText);
				btnDrawable = ScreenHelper.cardN();
			} else {
				button.setTextColor(ScreenHelper.colorWhiteBg);
				btnDrawable = ScreenHelper.cardDrawable();
			}
			button.setBackground(btnDrawable);
			// From API 26 the text auto-sizes uniformly from 9 up to the subtitle size in steps of
			// 1, unit 1 being dip; older versions get a fixed size.
			if (Build.VERSION.SDK_INT >= 26) button.setAutoSizeTextTypeUniformWithConfiguration(9, ScreenHelper.getSubtitleSize(), 1, 1);
			else button.setTextSize(ScreenHelper.getSubtitleSize());
			button.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
			buttonTop += ScreenHelper.getRowHeight() + ScreenHelper.getSmallSpacing();
			button.setEnabled(false);
			ScreenHelper.popupButtons.add(ib, button);
		}

		// The panel ends one row height below the point reached after the last advance, less
		// spacing.
		ScreenHelper.popupPanel.getLayoutParams().height = (int)(buttonTop + ScreenHelper.getRowHeight() - spacing);
	}
}
///////////////////////////////////////////////////////////////////////////////////////////
