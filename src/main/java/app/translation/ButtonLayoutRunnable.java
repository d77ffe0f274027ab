package app.translation;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Button;

///////////////////////////////////////////////////////////////////////////////////////////
public class ButtonLayoutRunnable implements Runnable {
	/**
	 * Each row holds the label at [0] and the button id at [1] as a decimal string. A non-numeric
	 * id makes parseInt throw.
	 */
	public final String[][] btnLayout;
	public final float textHeight, spacing;

	public ButtonLayoutRunnable(String[][] btnLayout_, float textHeight_, float marginHeight_) {
		btnLayout = btnLayout_;
		textHeight = textHeight_;
		spacing = marginHeight_;
	}

	@Override
	public void run() {
		int subtextHeight = AppSettings.getTextHeight(AppSettings.popupSubText);

		int btnAmount = btnLayout.length;
		int layoutHeight = AppSettings.getRowHeight();
		float totalHeight = (AppSettings.getSmallSpacing() + layoutHeight) * btnAmount;
		// shrink the sub text when the buttons would not fit on screen
		if (subtextHeight + totalHeight + textHeight > AppSettings.screenHeight - AppSettings.getRowHeight() * 2) {
			subtextHeight = (int) (AppSettings.screenHeight - totalHeight - textHeight - AppSettings.getRowHeight() * 2);
			AppSettings.popupSubText.getLayoutParams().height = subtextHeight;
		}

		float buttonTop = textHeight + subtextHeight + AppSettings.scaleSize(8);

		AppSettings.popupButtons.clear();
		for (int ib = 0; ib < btnAmount; ++ib) {
			int btn_id = Integer.parseInt(btnLayout[ib][1]);
			Button button = new Button(StudyActivity.context);
			AppSettings.popupLayer.addView(button);

			// Centres the button horizontally.
			button.setX((float)((AppSettings.screenWidth - AppSettings.scaleWidth(60)) * 0.5f)); button.setY(buttonTop);
			button.setPadding(0, 0, 0, 0);
			button.getLayoutParams().width = AppSettings.scaleWidth(60);
			button.getLayoutParams().height = AppSettings.getCardHeight();
			button.setOnClickListener(StudyActivity.rateDialogListener);
			button.setId(btn_id);
			button.setText(btnLayout[ib][0]);
			GradientDrawable btnDrawable;
			if (btn_id == ResourceIds.idFirst || btn_id == ResourceIds.idSecond || btn_id == ResourceIds.idThird || btn_id == ResourceIds.idFourth) {
				button.setTextColor(AppSettings.colorDarkText);
				btnDrawable = AppSettings.newGrayCardDrawable();
			} else {
				button.setTextColor(AppSettings.colorWhiteBg);
				btnDrawable = AppSettings.newCardDrawable();
			}
			button.setBackground(btnDrawable);
			if (Build.VERSION.SDK_INT >= 26) button.setAutoSizeTextTypeUniformWithConfiguration(9, AppSettings.getSubtitleSize(), 1, 1);
			else button.setTextSize(AppSettings.getSubtitleSize());
			button.setTypeface(StudyActivity.typeface, Typeface.BOLD);
			// Steps by row height plus spacing, while the button itself is card height.
			buttonTop += AppSettings.getRowHeight() + AppSettings.getSmallSpacing();
			button.setEnabled(false);
			// add(ib, …) right after clear() keeps the list indices in btnLayout order.
			AppSettings.popupButtons.add(ib, button);
		}

		// The panel ends one row below the last step, minus the spacing.
		AppSettings.popupPanel.getLayoutParams().height = (int)(buttonTop + AppSettings.getRowHeight() - spacing);
	}
}
///////////////////////////////////////////////////////////////////////////////////////////
