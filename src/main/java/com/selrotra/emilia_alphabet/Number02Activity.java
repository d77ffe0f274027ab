/*
 * Shows one number at a time as a large card that the learner moves through by swiping, tapping or
 * an auto-play loop, with a slide-in drawer menu for the other study screens. onCreate creates the
 * listeners, and onResume calls refreshUi, which rebuilds every view and restores the last number
 * through selectNumber. Every later step also goes through selectNumber, which charges points via
 * hasStudyPoints, hides all cells but the current one, and stores the scroll baseline.
 * ScrollChangeListener compares live scroll offsets with that baseline, and the scrollIdle flag
 * allows only one step per gesture. setHintVisible builds or removes the drawer.
 */
package com.selrotra.emilia_alphabet;

import app.billing.AppUtil;
import billing.NumberWords;
import app.messaging.LanguageConfig;
import app.session.TextBuilder;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Number02Activity extends StudyActivity {

	/**
	 * Index used before any number is chosen. refreshUi also uses it for numberView's first text
	 * and for recognizedSyllable, and falls back to it when the stored position is too large.
	 */
	public static final int DEFAULT_POSITION = 0;

	public RelativeLayout rootLayout7;
	public TextView numberView, autoPlayButton, counterView;
	public ImageView mascotView;
	public ScrollView verticalScrollView;
	public ConstraintLayout cellContainer, scrollContent;
	public HorizontalScrollView horizontalScrollView;
	public ControlClickListener controlListener;
	public MenuClickListener menuListener;
	public ScrollChangeListener scrollListener;
	/**
	 * Holds one TextView per entry of LanguageConfig.numberLabels, in the same order, so list
	 * position, view tag and label index always agree. selectNumber looks cells up here by index.
	 */
	public List<TextView> cellViews;

	/**
	 * Recomputed from ScreenHelper's screen measures on every refreshUi, so each rebuild picks up
	 * the current screen size and wide mode.
	 */
	public int cellWidth, cellHeight, columnCount, numberWidth, numberHeight, mascotWidth,
			mascotHeight, cellTopMargin;
	public List<String> labels;
	/**
	 * Read by the auto-play thread before each step and cleared on the UI thread by the toggle, a
	 * cell tap, a refused charge, onPause and onStop. Clearing it ends the loop at its next check.
	 */
	public volatile boolean autoPlaying = false;
	/** Counts auto-play loop starts; a loop keeps stepping only while it holds the latest count. */
	private volatile int autoPlayRun = 0;
	/**
	 * Index of the number on display. The auto-play loop starts from it, and the scroll listener
	 * steps one up or one down from it.
	 */
	public int currentIndex = DEFAULT_POSITION;

	/**
	 * Scroll baseline written by selectNumber. scrollStartX takes the x of verticalScrollView,
	 * which is 50, and scrollStartY takes the top of the current cell. Both stay -1 only until the
	 * first selectNumber call.
	 */
	public int scrollStartX = -1, scrollStartY = -1;
	/**
	 * Gate for ScrollChangeListener. While true, the next scroll event steps to a neighbouring
	 * number; while false, scroll events only snap the views back. A step sets it false, and the
	 * scroll threads or the runnable posted by selectNumber set it true again.
	 */
	public boolean scrollIdle = true;

	/**
	 * Runs after onCreate, so the listeners that refreshUi wires up already exist. It records this
	 * screen as index 3 both in ScreenHelper and in the LAST_VIEW_INT preference, which
	 * setHintVisible reads to highlight the matching menu row. It then rebuilds the screen and
	 * closes the drawer, which also places the slide-right handle.
	 */
	@Override
	public void onResume() {
		super.onResume();
		currentActivity = this;

		// rootLayout is the base-class container that setHintVisible adds the drawer and handles
		// to, so it is pointed at this screen's layout on every resume.
		rootLayout = rootLayout7;
		ScreenHelper.selectedIndex = 3;
		PreferenceApplication.writeInt("LAST_VIEW_INT", 3);
		refreshUi();
		setHintVisible(false);
		refreshState();
	}

	@Override
	public void refreshUi() {
		// Every view is rebuilt from scratch, so changes in ScreenHelper such as dark mode or wide
		// mode take effect on each resume. Fields that held the old views are replaced.
		if (horizontalScrollView != null) {
			horizontalScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
			verticalScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
		}
		rootLayout7.removeAllViews();

		numberView = new TextView(this);

		// Worked sizes: on a 1080-pixel-wide phone spanWidth is 270. Large screens in wide mode
		// shrink it to 20 percent, 216 for the same width, and both large-screen cases switch the
		// row height to the icon size.
		int spanWidth = (int) (ScreenHelper.screenWidth * 0.25);
		int rowHeight = ScreenHelper.getIconBoxSize();
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			spanWidth = (int) (ScreenHelper.screenWidth * 0.2);
			rowHeight = ScreenHelper.getCardHeight();
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			spanWidth = (int) (ScreenHelper.screenWidth * 0.25);
			rowHeight = ScreenHelper.getCardHeight();
		}

		// margin is 1 percent of the screen height, for example 19 on a 1920-pixel screen. rs, the
		// icon size, sizes the square home, info, power and counter views along the top row.
		int margin = (int) (ScreenHelper.screenHeight * 0.01);
		int rs = ScreenHelper.getCardHeight();
		// Home button, opens the side menu
		detachView(homeButton);
		rootLayout7.addView(homeButton);
		homeButton.getLayoutParams().width = rs;
		homeButton.getLayoutParams().height = rs;
		homeButton.setX(0);
		homeButton.setY(margin);
		homeButton.setId(ViewIds.HOME_BUTTON);
		homeButton.setOnClickListener(controlListener);

		// Auto-play button
		autoPlayButton = new TextView(this);
		rootLayout7.addView(autoPlayButton);
		autoPlayButton.setBackground(ScreenHelper.cardL());
		// Centres the button horizontally. With a width of 1080 and spanWidth of 270, x = (1080 -
		// 270) / 2 = 405.
		autoPlayButton.setX((float) ((ScreenHelper.screenWidth - spanWidth) * 0.5));
		autoPlayButton.setY((int) margin);
		autoPlayButton.getLayoutParams().width = spanWidth;
		autoPlayButton.getLayoutParams().height = rowHeight;
		// Auto-sized text needs API 26. Older devices get a fixed size equal to the same maximum.
		boolean sdkVersionATleast26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
		if (sdkVersionATleast26)
			autoPlayButton.setAutoSizeTextTypeUniformWithConfiguration(1,
					ScreenHelper.getSubtitleSize(), 1, 1);
		else
			autoPlayButton.setTextSize(ScreenHelper.getSubtitleSize());
		autoPlayButton.setTypeface(boldTypeface, Typeface.BOLD);
		autoPlayButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		autoPlayButton.setGravity(Gravity.CENTER);
		autoPlayButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// Starts with the off look. onPause and onStop clear autoPlaying before a resume can
		// rebuild, so the look matches the flag.
		styleToggleButton(autoPlayButton, false);
		autoPlayButton.setId(ViewIds.AUTO_PLAY_BUTTON);
		autoPlayButton.setOnClickListener(controlListener);

		// info/hint button
		detachView(infoButton);
		rootLayout7.addView(infoButton);
		infoButton.getLayoutParams().width = rs;
		infoButton.getLayoutParams().height = rs;
		// The info button sits 1.8 icon widths from the right edge, which leaves the last icon
		// width for powerText at screenWidth - rs.
		infoButton.setX((float) (ScreenHelper.screenWidth - rs * 1.8));
		infoButton.setY((int) margin);
		infoButton.setId(ViewIds.INFO_BUTTON);
		infoButton.setSoundEffectsEnabled(false);
		infoButton.setOnClickListener(navigationListener);

		// powerText shares the INFO_BUTTON id and navigationListener, so tapping the points figure
		// acts like the info button.
		powerText = new TextView(this);
		powerText.setTypeface(boldTypeface, Typeface.BOLD);
		powerText.setX(ScreenHelper.screenWidth - rs);
		powerText.setY(margin);
		powerText.setId(ViewIds.INFO_BUTTON);
		if (sdkVersionATleast26)
			powerText.setAutoSizeTextTypeUniformWithConfiguration(1,
					ScreenHelper.getTextSize14(), 1, 1);
		else
			powerText.setTextSize(ScreenHelper.getTextSize14());
		powerText.setEnabled(true);
		powerText.setOnClickListener(navigationListener);
		powerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		powerText.setWidth(rs);
		powerText.setHeight(rs);
		// Premium users see an infinity sign. Other users see the remaining points through
		// countdownText, or, in quiz mode, the raw APP_POWER_BEFORE_REVEAL_INT value.
		if (isPremiumUser()) {
			powerText.setText("∞");
		} else {
			if (!ScreenHelper.quizModeOn) {
				countdownText(powerText,
						PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
			} else {
				powerText.setText(
						"" + PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT"));
			}
		}
		powerText.setGravity(Gravity.CENTER);
		powerText.setTextColor(ScreenHelper.colorDarkText);
		rootLayout7.addView(powerText);

		// counterView sits one icon width from the left, just right of the home button, and shows
		// today's play count. It starts at 0, and hasStudyPoints writes the real value into it.
		counterView = new TextView(this);
		int offset = (int) (1 * rs);
		counterView.setX(offset);
		counterView.setY(margin);
		counterView.setTypeface(boldTypeface, Typeface.BOLD);
		counterView.setWidth(rs);
		counterView.setGravity(Gravity.CENTER_VERTICAL);
		counterView.setHeight(rs);
		counterView.setText("" + 0);
		counterView.setTextColor(ScreenHelper.colorDarkText);
		if (sdkVersionATleast26)
			counterView.setAutoSizeTextTypeUniformWithConfiguration(1,
					ScreenHelper.getTextSize14(), 1, 1);
		else
			counterView.setTextSize(ScreenHelper.getTextSize14());
		rootLayout7.addView(counterView);
		counterView.bringToFront();
		counterView.setVisibility(View.VISIBLE);

		// Charging zero points only refreshes the counter text. If a free user has no points left,
		// the call returns before touching the counter, which then keeps showing 0.
		hasStudyPoints(0);

		// display recognize button
		recognizeButton = new Button(this);

		recognizeToggle = new Button(this);

		int offset2 = ScreenHelper.screenWidth;

		// yOffset places the first control row two icons plus the margin down, for example 2 × 100
		// + 19 = 219. yOffset2 puts the handwriting button one row lower; on large screens that
		// row is the icon size plus the row spacing.
		int yOffset = (int) (rs * 2 + margin);
		int yOffset2 = (int) (rs * 2 + margin + ScreenHelper.getRowHeight());
		if (ScreenHelper.largeScreen) {
			yOffset2 = (int) (rs * 2 + margin + ScreenHelper.getCardHeight()
					+ ScreenHelper.getLargeSpacing());
		}

		recognizeButton.setX(1);
		recognizeButton.setY(yOffset);
		recognizeButton.setWidth(spanWidth);
		recognizeButton.setHeight(rowHeight);
		recognizeButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		if (sdkVersionATleast26)
			recognizeButton.setAutoSizeTextTypeUniformWithConfiguration(1,
					ScreenHelper.getSubtitleSize(), 1, 1);
		else
			recognizeButton.setTextSize(ScreenHelper.getSubtitleSize());
		recognizeButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		if (ScreenHelper.darkMode)
			recognizeButton.setTextColor(ScreenHelper.colorBlueMid);
		else
			recognizeButton.setTextColor(ScreenHelper.colorDarkText);
		recognizeButton.setId(ViewIds.RECOGNIZE_BUTTON);
		recognizeButton.setGravity(Gravity.CENTER);
		// The label is an emoji prefix followed by the localized word. styleButton receives it
		// together with the button.
		String microphoneLabel = TextBuilder.of("🎙 ")
				.append(LocaleStrings.localize("Speaking")).toString();
		styleButton(recognizeButton, false, microphoneLabel);
		recognizeButton.setTypeface(boldTypeface, Typeface.BOLD);
		recognizeButton.setLines(1);
		rootLayout7.addView(recognizeButton);
		recognizeButton.setPadding(ScreenHelper.getGapTiny(), 0,
				ScreenHelper.getGapTiny(), 0);
		recognizeButton.getLayoutParams().height = rowHeight;

		recognizeToggle.setX(1);
		recognizeToggle.setY(yOffset2);
		recognizeToggle.setWidth(spanWidth);
		recognizeToggle.setHeight(rowHeight);
		recognizeToggle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		if (sdkVersionATleast26)
			recognizeToggle.setAutoSizeTextTypeUniformWithConfiguration(1,
					ScreenHelper.getSubtitleSize(), 1, 1);
		else
			recognizeToggle.setTextSize(ScreenHelper.getSubtitleSize());
		recognizeToggle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		if (ScreenHelper.darkMode)
			recognizeToggle.setTextColor(ScreenHelper.colorBlueMid);
		else
			recognizeToggle.setTextColor(ScreenHelper.colorDarkText);
		recognizeToggle.setId(ViewIds.HANDWRITING_BUTTON);
		recognizeToggle.setGravity(Gravity.CENTER);
		String writeLabel = TextBuilder.of("🖋 ")
				.append(LocaleStrings.localize("Handwriting")).toString();
		styleButton(recognizeToggle, false, writeLabel);
		recognizeToggle.setTypeface(boldTypeface, Typeface.BOLD);
		recognizeToggle.setLines(1);
		rootLayout7.addView(recognizeToggle);
		recognizeToggle.setPadding(ScreenHelper.getGapTiny(), 0,
				ScreenHelper.getGapTiny(), 0);
		recognizeToggle.getLayoutParams().height = rowHeight;

		// Both buttons report to controlListener, which picks the action from the view id.
		// RECOGNIZE_BUTTON toggles voice input, and HANDWRITING_BUTTON toggles handwriting input.
		recognizeButton.setOnClickListener(controlListener);
		recognizeToggle.setOnClickListener(controlListener);

		// numberView is 28 percent of the width and starts at 36 percent, so its centre lands at
		// 50 percent. On 1080 pixels that gives x = 388 and a width of 302.
		int eOffset = (int) (ScreenHelper.screenWidth * 0.36);
		numberWidth = (int) (ScreenHelper.screenWidth * 0.28);
		numberHeight = ScreenHelper.getRowHeight() * 2;

		if ((ScreenHelper.largeScreen && ScreenHelper.wideMode)
				|| (ScreenHelper.largeScreen && !ScreenHelper.wideMode)) {
			eOffset = (int) (ScreenHelper.screenWidth * 0.36);
			numberWidth = (int) (ScreenHelper.screenWidth * 0.28);
			numberHeight = ScreenHelper.getRowHeight() * 2;
		}

		numberView.setX(eOffset);
		numberView.setY(yOffset);
		numberView.setWidth(numberWidth);
		numberView.setHeight(numberHeight);
		// The maximum text size is 44, or 66 on large screens (44 × 1.5 truncated to int). Devices
		// before API 26 use the same value as a fixed size.
		if (sdkVersionATleast26)
			numberView.setAutoSizeTextTypeUniformWithConfiguration(1,
					(int) (((ScreenHelper.largeScreen) ? 1.5 : 1.0) * 44), 1, 1);
		else
			numberView.setTextSize((int) (((ScreenHelper.largeScreen) ? 1.5 : 1.0) * 44));
		numberView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		// Placeholder text only. The selectNumber call at the end of refreshUi replaces it with
		// the catalog entry for the restored index.
		numberView.setText(LanguageConfig.numberLabels[DEFAULT_POSITION]);
		// recognizedSyllable holds the shown index as a decimal string, for example "0" here and
		// "3" once index 3 is shown.
		recognizedSyllable = "" + DEFAULT_POSITION;

		if (ScreenHelper.darkMode) {
			numberView.setTextColor(ScreenHelper.colorOrangeAlt);
			numberView.setShadowLayer(5.0f, 0.0f, 0.0f, ScreenHelper.colorDarkText);
		} else
			numberView.setTextColor(ScreenHelper.colorDarkText);

		numberView.setId(ViewIds.NUMBER_VIEW);
		numberView.setGravity(Gravity.CENTER);
		numberView.setTypeface(boldTypeface, Typeface.BOLD);
		numberView.setLines(1);
		numberView.setBackgroundColor(ScreenHelper.colorTransparent);
		rootLayout7.addView(numberView);
		// Raised so the auto-play button stays above views added after it in the same layout.
		autoPlayButton.bringToFront();

		numberView.getLayoutParams().width = numberWidth;
		numberView.getLayoutParams().height = numberHeight;

		// The mascot is a square 20 percent of the width (216 on 1080 pixels), or 14 percent on
		// large wide screens. It is added but hidden; its height still decides where the scroll
		// area starts.
		mascotWidth = (int) (ScreenHelper.screenWidth * 0.2);
		mascotHeight = mascotWidth;

		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			mascotWidth = (int) (ScreenHelper.screenWidth * 0.14);
			mascotHeight = mascotWidth;
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			mascotWidth = (int) (ScreenHelper.screenWidth * 0.2);
			mascotHeight = mascotWidth;
		}

		mascotView = new ImageView(this);
		rootLayout7.addView(mascotView);
		mascotView.setImageResource(R.drawable.unicorn01);
		mascotView.getLayoutParams().width = mascotWidth;
		mascotView.getLayoutParams().height = mascotHeight;
		mascotView.setX(0);
		mascotView.setY(yOffset);
		mascotView.setVisibility(View.GONE);

		// mascotY is the top of the card scroll area. For example, yOffset 219 plus mascotHeight
		// 216 gives 435. Large wide screens lift it to yOffset - 0.2 × mascotHeight, and large
		// portrait screens use a fixed 27 percent of the screen height.
		int mascotY = (int) (yOffset + mascotHeight);
		if ((ScreenHelper.largeScreen && ScreenHelper.wideMode)) {
			mascotY = (int) (yOffset - mascotHeight * 0.2f);
		} else if ((ScreenHelper.largeScreen && !ScreenHelper.wideMode)) {
			mascotY = (int) (ScreenHelper.screenHeight * 0.27f);
		}

		// The scroll views nest as horizontalScrollView, then scrollContent, then
		// verticalScrollView, then cellContainer, then the cells. Both scroll views report to the
		// same scrollListener, which turns movement on either axis into a number step.
		verticalScrollView = new ScrollView(this);
		FrameLayout.LayoutParams dynamicViewParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		verticalScrollView.setLayoutParams(dynamicViewParams);
		verticalScrollView.setId(ViewIds.VERTICAL_SCROLL);

		horizontalScrollView = new HorizontalScrollView(this);
		horizontalScrollView.setX(0);
		horizontalScrollView.setY(mascotY);
		dynamicViewParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		horizontalScrollView.setLayoutParams(dynamicViewParams);
		horizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
		horizontalScrollView.setId(ViewIds.HORIZONTAL_SCROLL);
		rootLayout7.addView(horizontalScrollView);

		scrollContent = new ConstraintLayout(this);
		horizontalScrollView.addView(scrollContent);
		scrollContent.addView(verticalScrollView);
		// The extra 100 pixels give the horizontal scroller a range of at least 100. The rest
		// position of 50 therefore leaves room to drag 50 pixels either way before reaching an
		// edge, so a drag in either direction produces a scroll event.
		scrollContent.setMinWidth(ScreenHelper.screenWidth + 100);
		scrollContent.setForegroundGravity(Gravity.CENTER);
		// Offsetting verticalScrollView by 50 cancels the resting horizontal scroll of 50, so at
		// rest it sits flush with the left edge. selectNumber records this 50 as scrollStartX.
		verticalScrollView.setX(50);
		verticalScrollView.setY(0);
		verticalScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
		verticalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		cellContainer = new ConstraintLayout(this);
		verticalScrollView.addView(cellContainer);
		// There is a single column. The width arithmetic below still divides by columnCount, so
		// cellWidth equals screen width × factor / columns.
		columnCount = 1;

		verticalScrollView.setVerticalScrollBarEnabled(false);
		horizontalScrollView.setHorizontalScrollBarEnabled(false);

		float maxWidthFactor = 1.0f;
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode)
			maxWidthFactor = 0.8f;
		else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode)
			maxWidthFactor = 1.0f;

		// On a 2000-pixel large wide screen the factor is 0.8, so cellWidth is 1600. Elsewhere
		// cellWidth equals the screen width and the height is 1.3 × width, for example 1080
		// becomes 1404. Large wide screens instead make the cell fill the height below mascotY.
		float cellWidth1 = ScreenHelper.screenWidth * maxWidthFactor;
		cellWidth = (int) (cellWidth1 / (float) (columnCount));
		cellHeight = (int) (cellWidth * 1.3);
		cellTopMargin = 20;

		if ((ScreenHelper.largeScreen && ScreenHelper.wideMode)) {
			cellTopMargin = 5;
			cellHeight = (int) (ScreenHelper.screenHeight - mascotY);
		} else if ((ScreenHelper.largeScreen && !ScreenHelper.wideMode)) {
			cellTopMargin = 20;
		}

		// Half of the unused width centres the cell: (1 - 0.8) × 2000 / 2 = 200 in the wide
		// example, and 0 when the factor is 1.
		int leftShift = (int) ((1.0f - maxWidthFactor)
				* ((float) (ScreenHelper.screenWidth / columnCount)));
		leftShift /= 2;
		int labelLength = LanguageConfig.numberLabels.length;

		cellViews = new ArrayList<>();
		NumberClickListener cellListener;
		cellListener = new NumberClickListener();
		// Every cell gets the same position, so all cells stack on one another, and selectNumber
		// hides all but the current one. Each tag stores the cell's index, which
		// NumberClickListener passes back to selectNumber. Before API 26 the fixed text size is
		// 300, or 450 on large screens.
		for (int i = 0; i < labelLength; i++) {
			TextView view = new TextView(this);
			view.setX(leftShift);
			view.setY(cellTopMargin);
			view.setWidth(cellWidth);
			view.setHeight(cellHeight);
			boolean sdkVersionATleast26g = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
			if (sdkVersionATleast26g)
				view.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getWideWidth(),
						1, 1);
			else
				view.setTextSize((int) (((ScreenHelper.largeScreen) ? 1.5 : 1.0) * 300));
			view.setAllCaps(false);
			view.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			view.setBackgroundColor(ScreenHelper.colorTransparent);
			view.setText(LanguageConfig.numberLabels[i]);
			view.setTag(Integer.valueOf(i));

			if (ScreenHelper.darkMode) {
				view.setTextColor(ScreenHelper.colorOrange);
				view.setShadowLayer(5.0f, 0.0f, 0.0f, ScreenHelper.colorDarkText);
			} else
				view.setTextColor(ScreenHelper.colorDarkText);

			view.setTypeface(boldTypeface, Typeface.BOLD);
			view.setOnClickListener(cellListener);
			cellViews.add(view);
			cellContainer.addView(view);
		}

		labels = Arrays.asList(LanguageConfig.numberLabels);
		// A minimum height of 1.1 screens gives the vertical scroller room to move, so drags up or
		// down produce scroll events for the listener.
		cellContainer.setMinHeight((int) (ScreenHelper.screenHeight * 1.1));

		// Restores the last shown number, falling back to DEFAULT_POSITION when the stored value
		// is not below the label count. Mode 2 shows it without charging points or speaking.
		int loadPosition = PreferenceApplication.readInt("NUMBER02_LAST_NUMBER_INT");
		if (loadPosition >= labelLength)
			loadPosition = DEFAULT_POSITION;
		selectNumber(loadPosition, 2);
	}

	/**
	 * Passing true builds the drawer from scratch and slides it in. Passing false slides it out
	 * and replaces the left handle with a right handle that reopens it. menuOpen records the
	 * last requested state.
	 */
	@Override
	public void setHintVisible(boolean isVisible) {
		super.setHintVisible(isVisible);
		if (isVisible) {
			menuOpen = true;

			int offset = ScreenHelper.screenWidth * 0;
			int ceiling = ScreenHelper.screenHeight * 0;
			int width = ScreenHelper.screenWidth;
			int height = ScreenHelper.screenHeight;

			// Panels from a previous opening are emptied and detached before new ones replace the
			// fields, so repeated openings never stack drawers.
			if (leftPanel != null) {
				leftPanel.removeAllViews();
				if (leftPanel.getParent() == rootLayout)
					rootLayout.removeView(leftPanel);
			}

			if (rightPanel != null) {
				rightPanel.removeAllViews();
				if (rightPanel.getParent() == leftPanel)
					leftPanel.removeView(rightPanel);
			}

			// leftPanel is a full-screen tinted overlay. Its clicks go to menuListener, whose
			// LEFT_PANEL branch closes the drawer, so a tap outside the menu dismisses it.
			leftPanel = new RelativeLayout(this);
			rootLayout.addView(leftPanel);
			leftPanel.getLayoutParams().width = width;
			leftPanel.getLayoutParams().height = height;
			leftPanel.setBackgroundColor(ScreenHelper.colorCyanTransparent);
			leftPanel.setX(offset);
			leftPanel.setY(ceiling);
			leftPanel.setId(ViewIds.LEFT_PANEL);
			leftPanel.setOnClickListener(menuListener);
			leftPanel.bringToFront();

			int mOffset = (int) 0;
			int mCeiling = (int) (ScreenHelper.screenHeight * 0);
			// The drawer is 80 percent of the screen width, for example 864 on 1080 pixels, or
			// half the width on any large screen. It spans the full height.
			int mWidth = (int) (ScreenHelper.screenWidth * 0.8);
			int mHeight = ScreenHelper.screenHeight;

			if ((ScreenHelper.largeScreen && ScreenHelper.wideMode)) {
				mWidth = (int) (ScreenHelper.screenWidth * 0.5);
			} else if ((ScreenHelper.largeScreen && !ScreenHelper.wideMode)) {
				mWidth = (int) (ScreenHelper.screenWidth * 0.5);
			}

			rightPanel = new RelativeLayout(this);
			leftPanel.addView(rightPanel);
			rightPanel.setElevation(10.0f);
			rightPanel.getLayoutParams().width = mWidth;
			rightPanel.getLayoutParams().height = mHeight;
			rightPanel.setBackground(ScreenHelper.cardQ());
			rightPanel.setX(mOffset);
			rightPanel.setY(mCeiling);
			rightPanel.setId(ViewIds.RIGHT_PANEL);
			// rightPanel has its own click listener, so taps on the drawer body are consumed there
			// and never reach the overlay. Its id falls into ControlClickListener's empty default
			// branch.
			rightPanel.setOnClickListener(controlListener);
			rightPanel.setVerticalGravity(Gravity.FILL_VERTICAL);
			rightPanel.setElevation(11.0f);
			leftPanel.setElevation(10.0f);

			// top menu items
			contentScroll = new ScrollView(this);
			rightPanel.addView(contentScroll);
			contentScroll.setVerticalScrollBarEnabled(true);
			contentScroll.setScrollbarFadingEnabled(false);
			contentScroll.setScrollBarFadeDuration(5000);
			contentScroll.bringToFront();

			topRow = new LinearLayout(this);
			contentScroll.addView(topRow);
			topRow.setOrientation(LinearLayout.VERTICAL);
			topRow.getLayoutParams().width = mWidth;

			// bottom menu items
			if (middleRow != null) {
				middleRow.removeAllViews();
			}

			middleRow = new LinearLayout(this);
			rightPanel.addView(middleRow);
			middleRow.setOrientation(LinearLayout.VERTICAL);
			middleRow.setBackgroundColor(ScreenHelper.colorTransparent);
			middleRow.getLayoutParams().width = mWidth;
			middleRow.bringToFront();
			middleRow.setVerticalGravity(Gravity.BOTTOM);

			LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			// The title row places the logo at its fixed logo size next to the app name, with the
			// same 40-pixel start padding used on the title text.
			LinearLayout appTitleRow = new LinearLayout(this);
			topRow.addView(appTitleRow);
			appTitleRow.getLayoutParams().width = mWidth;
			appTitleRow.setOrientation(LinearLayout.HORIZONTAL);
			appTitleRow.setLayoutParams(layoutParams22);
			appTitleRow.setGravity(Gravity.CENTER_VERTICAL);
			appTitleRow.setPadding(40, 0, 0, 0);
			int logoHeight = ScreenHelper.getTabHeight();

			logoView = new ImageView(this);
			logoView.setImageResource(ScreenHelper.logoResId);
			appTitleRow.addView(logoView);
			logoView.requestLayout();
			logoView.getLayoutParams().width = logoHeight;
			logoView.getLayoutParams().height = logoHeight;
			logoView.setMaxWidth(logoHeight);
			logoView.setMaxHeight(logoHeight);
			logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// app title
			titleView = new TextView(this);
			titleView.setBackground(ScreenHelper.cardS());
			titleView.setLayoutParams(layoutParams22);
			titleView.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				titleView.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getLargeIconSize(), 1, 1);
			}
			titleView.setTypeface(boldTypeface, Typeface.BOLD);
			titleView.setTextColor(ScreenHelper.colorBlack2);
			titleView.setHeight(ScreenHelper.getTabHeight());
			titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			titleView.setText(LanguageConfig.getAppName());
			titleView.setPadding(40, 0, 40, 0);
			appTitleRow.addView(titleView);

			// letters buttons
			lettersItem = new TextView(this);
			lettersItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			lettersItem.setId(ViewIds.LETTERS_ITEM);
			lettersItem.setOnClickListener(navigationListener);
			lettersItem.setLayoutParams(layoutParams22);
			lettersItem.setTypeface(boldTypeface, Typeface.BOLD);
			lettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				lettersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Letters", TextBuilder.of("▹ "), " 🔠", lettersItem);
			lettersItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			lettersItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(lettersItem);
			lettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			lettersItem.setTextColor(ScreenHelper.colorBlack2);

			individualLettersItem = new TextView(this);
			individualLettersItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			individualLettersItem.setId(ViewIds.INDIVIDUAL_LETTERS_ITEM);
			individualLettersItem.setOnClickListener(navigationListener);
			individualLettersItem.setLayoutParams(layoutParams22);
			individualLettersItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualLettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				individualLettersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Individual letters", TextBuilder.of("▹ "), " \u2139\ufe0f",
					individualLettersItem);
			individualLettersItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			individualLettersItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(individualLettersItem);
			individualLettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			individualLettersItem.setTextColor(ScreenHelper.colorBlack2);

			numbersItem = new TextView(this);
			numbersItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			numbersItem.setId(ViewIds.NUMBERS_ITEM);
			numbersItem.setOnClickListener(navigationListener);
			numbersItem.setTypeface(boldTypeface, Typeface.BOLD);
			numbersItem.setLayoutParams(layoutParams22);
			numbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				numbersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Numbers", TextBuilder.of("▹ "), " 🔢", numbersItem);
			numbersItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			numbersItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(numbersItem);
			numbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			numbersItem.setTextColor(ScreenHelper.colorBlack2);

			individualNumbersItem = new TextView(this);
			individualNumbersItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			individualNumbersItem.setId(ViewIds.INDIVIDUAL_NUMBERS_ITEM);
			individualNumbersItem.setOnClickListener(navigationListener);
			individualNumbersItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualNumbersItem.setLayoutParams(layoutParams22);
			individualNumbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				individualNumbersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Individual numbers", TextBuilder.of("▹ "), " 1\ufe0f\u20e3",
					individualNumbersItem);
			individualNumbersItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			individualNumbersItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(individualNumbersItem);
			individualNumbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			individualNumbersItem.setTextColor(ScreenHelper.colorBlack2);

			wordsItem = new TextView(this);
			wordsItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			wordsItem.setId(ViewIds.WORDS_ITEM);
			wordsItem.setOnClickListener(navigationListener);
			wordsItem.setLayoutParams(layoutParams22);
			wordsItem.setTypeface(boldTypeface, Typeface.BOLD);
			wordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				wordsItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Words", TextBuilder.of("▹ "), " 🍇", wordsItem);
			wordsItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			wordsItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(wordsItem);
			wordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			wordsItem.setTextColor(ScreenHelper.colorBlack2);

			individualWordsItem = new TextView(this);
			individualWordsItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			individualWordsItem.setId(ViewIds.INDIVIDUAL_WORDS_ITEM);
			individualWordsItem.setOnClickListener(navigationListener);
			individualWordsItem.setLayoutParams(layoutParams22);
			individualWordsItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualWordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				individualWordsItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Individual words", TextBuilder.of("▹ "), " 🍊",
					individualWordsItem);
			individualWordsItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			individualWordsItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(individualWordsItem);
			individualWordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			individualWordsItem.setTextColor(ScreenHelper.colorBlack2);

			// The sentences row is only created when ScreenHelper.isSentenceEnabled() returns
			// true.
			if (ScreenHelper.isSentenceEnabled()) {
				ttsHintButton = new TextView(this);
				ttsHintButton.setGravity(Gravity.CENTER | Gravity.LEFT);
				ttsHintButton.setId(ViewIds.SENTENCES_ITEM);
				ttsHintButton.setOnClickListener(navigationListener);
				ttsHintButton.setLayoutParams(layoutParams22);
				ttsHintButton.setTypeface(boldTypeface, Typeface.BOLD);
				ttsHintButton.setTextSize(ScreenHelper.getSmallerTextSize());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					ttsHintButton.setAutoSizeTextTypeUniformWithConfiguration(7,
							ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				j_2.i("Sentences", TextBuilder.of("▹ "), " 📃", ttsHintButton);
				ttsHintButton.setPadding(ScreenHelper.getPaddingLarge(), 0,
						ScreenHelper.getGapMedium(), 0);
				ttsHintButton.setHeight(ScreenHelper.getBottomBarHeight());
				topRow.addView(ttsHintButton);
				ttsHintButton.setBackgroundColor(ScreenHelper.colorOffWhite);
				ttsHintButton.setTextColor(ScreenHelper.colorBlack2);
			}

			quizItem = new TextView(this);
			quizItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			quizItem.setId(ViewIds.QUIZ_ITEM);
			quizItem.setOnClickListener(navigationListener);
			quizItem.setLayoutParams(layoutParams22);
			quizItem.setTypeface(boldTypeface, Typeface.BOLD);
			quizItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				quizItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Quiz", TextBuilder.of("▹ "), " 🎯", quizItem);
			quizItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			quizItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(quizItem);
			quizItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			quizItem.setTextColor(ScreenHelper.colorBlack2);

			translationItem = new TextView(this);
			translationItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			translationItem.setId(ViewIds.TRANSLATION_ITEM);
			translationItem.setOnClickListener(navigationListener);
			translationItem.setLayoutParams(layoutParams22);
			translationItem.setTypeface(boldTypeface, Typeface.BOLD);
			translationItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				translationItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Translation", TextBuilder.of("▹ "), " 💱", translationItem);
			translationItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			translationItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(translationItem);
			translationItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			translationItem.setTextColor(ScreenHelper.colorBlack2);

			settingsItem = new TextView(this);
			settingsItem.setGravity(Gravity.CENTER | Gravity.LEFT);
			settingsItem.setId(ViewIds.SETTINGS_ITEM);
			settingsItem.setOnClickListener(navigationListener);
			settingsItem.setTypeface(boldTypeface, Typeface.BOLD);
			settingsItem.setLayoutParams(layoutParams22);
			settingsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				settingsItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Settings", TextBuilder.of("\u25b9\ufe0e "), " ⚒", settingsItem);
			settingsItem.setPadding(ScreenHelper.getPaddingLarge(), 0,
					ScreenHelper.getGapMedium(), 0);
			settingsItem.setHeight(ScreenHelper.getBottomBarHeight());
			topRow.addView(settingsItem);
			settingsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			settingsItem.setTextColor(ScreenHelper.colorBlack2);

			// highlight the menu entry of the last opened screen
			int lastPosition = PreferenceApplication.readInt("LAST_VIEW_INT");
			// LAST_VIEW_INT maps to menu rows as follows: 0 letters, 1 individual letters, 2
			// numbers, 3 individual numbers (written by this screen), 4 words, 5 individual words,
			// 6 sentences, 7 quiz, 8 settings, 9 translation. Any other value leaves every row
			// with its plain background.
			if (lastPosition == 0)
				lettersItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 1)
				individualLettersItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 2)
				numbersItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 3)
				individualNumbersItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 7)
				quizItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 8)
				settingsItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 4)
				wordsItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 5)
				individualWordsItem.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 6)
				ttsHintButton.setBackground(ScreenHelper.cardV());
			else if (lastPosition == 9)
				translationItem.setBackground(ScreenHelper.cardV());

			LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			// footerRow and bottomRow stack inside middleRow after the fixed rows. footerRow
			// receives the download, share and recharge rows.
			footerRow = new LinearLayout(this);
			middleRow.addView(footerRow);
			footerRow.getLayoutParams().width = mWidth;
			footerRow.setOrientation(LinearLayout.VERTICAL);
			footerRow.setLayoutParams(layoutParams5);

			bottomRow = new LinearLayout(this);
			middleRow.addView(bottomRow);
			bottomRow.getLayoutParams().width = mWidth;
			bottomRow.setOrientation(LinearLayout.VERTICAL);
			bottomRow.setLayoutParams(layoutParams5);

			// number of fixed-height rows below the scrolling menu
			int itemCount = 0;

			// Each counted row takes one menu row height away from contentScroll. Premium users
			// get the buy row attached but hidden and uncounted, and no 3-month or 1-month rows.
			buyRow = new RelativeLayout(this);
			buyRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			buyRow.setId(ViewIds.BUY_ROW);
			buyRow.setOnClickListener(navigationListener);
			if (isPremiumUser()) {
				if (buyRow.getParent() != middleRow)
					middleRow.addView(buyRow);
				buyRow.setVisibility(View.GONE);
			} else {
				if (buyRow.getParent() != middleRow)
					middleRow.addView(buyRow);
				itemCount++;
				buyRow.getLayoutParams().width = mWidth;
				buyRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

				buyText = new TextView(this);
				buyText.setTypeface(boldTypeface, Typeface.BOLD);
				buyText.setTextColor(ScreenHelper.colorBlack2);
				buyText.setText(LocaleStrings.localize("@Buy"));
				buyRow.addView(buyText);
				buyText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buyText.setWidth(mWidth);
				buyText.setX(ScreenHelper.getGapMedium());
				buyText.setHeight(ScreenHelper.getBottomBarHeight());
				buyText.setTextSize(ScreenHelper.getSmallerTextSize());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyText.setAutoSizeTextTypeUniformWithConfiguration(7,
							ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buyText.setGravity(Gravity.CENTER_VERTICAL);

				buyPriceText = new TextView(this);
				buyPriceText.setGravity(Gravity.CENTER_VERTICAL);
				buyPriceText.setWidth(ScreenHelper.getLargePanelHeight());
				buyPriceText.setHeight(ScreenHelper.getPanelHeight());
				buyPriceText.setY(ScreenHelper.getPaddingMedium());
				buyRow.addView(buyPriceText);
				// The price label shows whatever string ScreenHelper holds in
				// cachedCommonListJson, drawn on a left-rounded background at the right end of the
				// row.
				buyPriceText.setText(ScreenHelper.cachedCommonListJson);
				buyPriceText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyPriceText.setAutoSizeTextTypeUniformWithConfiguration(1,
							ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buyPriceText.setTextSize(ScreenHelper.getSmallerTextSize());
				buyPriceText.setTypeface(boldTypeface, Typeface.BOLD);
				buyPriceText.setBackground(ScreenHelper.cardP());
				buyPriceText.setX((mWidth - ScreenHelper.getLargePanelHeight())
						- ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(mWidth - ScreenHelper.getLargePanelHeight(), buyText);
			}

			buy3MonthRow = new RelativeLayout(this);
			buy3MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			buy3MonthRow.setId(ViewIds.BUY_3_MONTH_ROW);
			buy3MonthRow.setOnClickListener(navigationListener);
			if (isPremiumUser()) {
				if (buy3MonthRow.getParent() == middleRow)
					middleRow.removeView(buy3MonthRow);
			} else {
				if (buy3MonthRow.getParent() != middleRow)
					middleRow.addView(buy3MonthRow);
				itemCount++;
				buy3MonthRow.getLayoutParams().width = mWidth;
				buy3MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

				buy3MonthText = new TextView(this);
				buy3MonthText.setTypeface(boldTypeface, Typeface.BOLD);
				buy3MonthText.setTextColor(ScreenHelper.colorBlack2);
				buy3MonthText.setX(ScreenHelper.getGapMedium());
				buy3MonthText.setText(LocaleStrings.localize("@Buy3Month"));
				buy3MonthRow.addView(buy3MonthText);
				buy3MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buy3MonthText.setWidth(mWidth);
				buy3MonthText.setHeight(ScreenHelper.getBottomBarHeight());
				buy3MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buy3MonthText.setAutoSizeTextTypeUniformWithConfiguration(7,
							ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buy3MonthText.setGravity(Gravity.CENTER_VERTICAL);

				buy3MonthPrice = new TextView(this);
				buy3MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
				buy3MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
				buy3MonthPrice.setHeight(ScreenHelper.getPanelHeight());
				buy3MonthPrice.setY(ScreenHelper.getPaddingMedium());
				buy3MonthRow.addView(buy3MonthPrice);
				buy3MonthPrice.setText(ScreenHelper.cachedSentenceSetJson);
				buy3MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buy3MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1,
							ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buy3MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
				buy3MonthPrice.setTypeface(boldTypeface, Typeface.BOLD);
				buy3MonthPrice.setBackground(ScreenHelper.cardP());
				buy3MonthPrice.setX((mWidth - ScreenHelper.getLargePanelHeight())
						- ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(mWidth - ScreenHelper.getLargePanelHeight(), buy3MonthText);
			}

			buy1MonthRow = new RelativeLayout(this);
			buy1MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			buy1MonthRow.setId(ViewIds.BUY_1_MONTH_ROW);
			buy1MonthRow.setOnClickListener(navigationListener);
			if (isPremiumUser()) {
				if (buy1MonthRow.getParent() == middleRow)
					middleRow.removeView(buy1MonthRow);
			} else {
				if (buy1MonthRow.getParent() != middleRow)
					middleRow.addView(buy1MonthRow);
				itemCount++;
				buy1MonthRow.getLayoutParams().width = mWidth;
				buy1MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

				buy1MonthText = new TextView(this);
				buy1MonthText.setTypeface(boldTypeface, Typeface.BOLD);
				buy1MonthText.setTextColor(ScreenHelper.colorBlack2);
				buy1MonthText.setText(LocaleStrings.localize("@Buy1Month"));
				buy1MonthRow.addView(buy1MonthText);
				buy1MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buy1MonthText.setWidth(mWidth);
				buy1MonthText.setX(ScreenHelper.getGapMedium());
				buy1MonthText.setHeight(ScreenHelper.getBottomBarHeight());
				buy1MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buy1MonthText.setAutoSizeTextTypeUniformWithConfiguration(7,
							ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buy1MonthText.setGravity(Gravity.CENTER_VERTICAL);

				buy1MonthPrice = new TextView(this);
				buy1MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
				buy1MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
				buy1MonthPrice.setHeight(ScreenHelper.getPanelHeight());
				buy1MonthPrice.setY(ScreenHelper.getPaddingMedium());
				buy1MonthRow.addView(buy1MonthPrice);
				buy1MonthPrice.setText(ScreenHelper.cachedLangJson);
				buy1MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buy1MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1,
							ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buy1MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
				buy1MonthPrice.setTypeface(boldTypeface, Typeface.BOLD);
				buy1MonthPrice.setBackground(ScreenHelper.cardP());
				buy1MonthPrice.setX((mWidth - ScreenHelper.getLargePanelHeight())
						- ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(mWidth - ScreenHelper.getLargePanelHeight(), buy1MonthText);
			}

			// The notification and theme rows appear for every user, and each adds one to
			// itemCount.
			notifRow = new RelativeLayout(this);
			notifRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			notifRow.setId(ViewIds.NOTIF_ROW);
			notifRow.setOnClickListener(navigationListener);
			if (notifRow.getParent() != middleRow)
				middleRow.addView(notifRow);
			itemCount++;
			notifRow.getLayoutParams().width = mWidth;
			notifRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

			notifText = new TextView(this);
			notifText.setTypeface(boldTypeface, Typeface.BOLD);
			notifText.setTextColor(ScreenHelper.colorBlack2);
			notifText.setText(LocaleStrings.localize("Vocabulary notification"));
			notifRow.addView(notifText);
			notifText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			notifText.setX(ScreenHelper.getGapMedium());
			notifText.setWidth(mWidth);
			notifText.setHeight(ScreenHelper.getBottomBarHeight());
			notifText.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notifText.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			notifText.setGravity(Gravity.CENTER_VERTICAL);

			notifSwitch = new Switch(this);
			notifSwitch.setGravity(Gravity.CENTER_VERTICAL);
			notifSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
			notifSwitch.setHeight(ScreenHelper.getBottomBarHeight());
			notifRow.addView(notifSwitch);
			notifSwitch.setX((mWidth - ScreenHelper.getSheetHeightSmall())
					- ScreenHelper.getGapMedium());
			TextBuilder.setViewWidth(mWidth - ScreenHelper.getSheetHeightSmall(), notifText);
			notifSwitch.setId(ViewIds.NOTIF_ROW);
			notifSwitch.setOnClickListener(navigationListener);
			// The switch shows as on when either the daily or the interval notification preference
			// is set. Its taps reach navigationListener under the NOTIF_ROW id, the same as the
			// row.
			notifSwitch.setChecked(PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL")
					|| PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));

			themeRow = new RelativeLayout(this);
			themeRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			themeRow.setId(ViewIds.THEME_ROW);
			themeRow.setOnClickListener(navigationListener);
			if (themeRow.getParent() != middleRow)
				middleRow.addView(themeRow);
			itemCount++;
			themeRow.getLayoutParams().width = mWidth;
			themeRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

			themeText = new TextView(this);
			themeText.setTypeface(boldTypeface, Typeface.BOLD);
			themeText.setTextColor(ScreenHelper.colorBlack2);
			themeText.setText(LocaleStrings.localize("Colorful themes"));
			themeText.setX(ScreenHelper.getGapMedium());
			themeRow.addView(themeText);
			themeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			themeText.setWidth(mWidth);
			themeText.setHeight(ScreenHelper.getBottomBarHeight());
			themeText.setTextSize(ScreenHelper.getSmallerTextSize());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				themeText.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			themeText.setGravity(Gravity.CENTER_VERTICAL);

			themeSwitch = new Switch(this);
			themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
			themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
			themeSwitch.setHeight(ScreenHelper.getBottomBarHeight());
			themeRow.addView(themeSwitch);
			themeSwitch.setX((mWidth - ScreenHelper.getSheetHeightSmall())
					- ScreenHelper.getGapMedium());
			TextBuilder.setViewWidth(mWidth - ScreenHelper.getSheetHeightSmall(), themeText);
			// The theme switch mirrors ScreenHelper.darkMode, and taps go to navigationListener
			// under THEME_ROW.
			themeSwitch.setChecked(ScreenHelper.darkMode);
			themeSwitch.setId(ViewIds.THEME_ROW);
			themeSwitch.setOnClickListener(navigationListener);

			// menuPanel holds the voice and font buttons side by side. Each is half the drawer
			// width, and the font button starts at x = mWidth / 2.
			menuPanel = new RelativeLayout(this);
			middleRow.addView(menuPanel);
			menuPanel.getLayoutParams().width = mWidth;
			menuPanel.getLayoutParams().height = mHeight;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			menuPanel.setLayoutParams(layoutParams);

			voiceButton = new TextView(this);
			voiceButton.setBackground(ScreenHelper.cardR());
			menuPanel.addView(voiceButton);
			voiceButton.setGravity(Gravity.CENTER);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				voiceButton.setAutoSizeTextTypeUniformWithConfiguration(1,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			} else
				voiceButton.setTextSize(ScreenHelper.getTinyTextSize());
			voiceButton.setMaxLines(1);
			voiceButton.setTypeface(boldTypeface, Typeface.BOLD);
			voiceButton.setTextColor(ScreenHelper.colorBlack2);
			i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", voiceButton);
			voiceButton.setId(ViewIds.VOICE_BUTTON);
			voiceButton.setOnClickListener(navigationListener);
			voiceButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			voiceButton.setWidth((int) (mWidth / 2));
			voiceButton.setHeight(ScreenHelper.getBottomBarHeight());

			fontButton = new TextView(this);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				fontButton.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
			} else
				fontButton.setTextSize(ScreenHelper.getSmallerTextSize());
			fontButton.setGravity(Gravity.CENTER);
			menuPanel.addView(fontButton);
			fontButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			fontButton.setTypeface(boldTypeface, Typeface.BOLD);
			fontButton.setWidth((int) (mWidth / 2));
			fontButton.setX(mWidth / 2);
			fontButton.setY(0);
			fontButton.setHeight(ScreenHelper.getBottomBarHeight());
			fontButton.setId(ViewIds.FONT_BUTTON);
			fontButton.setOnClickListener(menuListener);
			// The voice and font buttons share one row, so they are counted once.
			itemCount++;

			if (fontButton != null) {
				fontButton.setBackground(ScreenHelper.cardR());
				fontButton.setTextColor(ScreenHelper.colorBlack2);
				i_2.j("Font", "FONT_SELECTED_STRING", fontButton);
			}

			// store link
			String _storeText = LocaleStrings.getRechargeMessage();
			// rechargeText is built for every user, but only free users get it attached to
			// footerRow, where it adds one row to itemCount.
			rechargeText = new TextView(this);
			rechargeText.setBackgroundColor(ScreenHelper.colorBlue2);
			rechargeText.setGravity(Gravity.CENTER);
			rechargeText.setMaxLines(4);
			rechargeText.setOnClickListener(navigationListener);
			rechargeText.setPadding(ScreenHelper.getSmallGap(), 0,
					ScreenHelper.getSmallGap(), 0);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				rechargeText.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
			} else
				rechargeText.setTextSize(ScreenHelper.getTinyTextSize());
			rechargeText.setTypeface(boldTypeface, Typeface.BOLD);
			rechargeText.setTextColor(ScreenHelper.colorWhiteBg);
			rechargeText.setText(_storeText);
			rechargeText.setId(ViewIds.RECHARGE_TEXT);
			rechargeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			rechargeText.setWidth(mWidth);
			rechargeText.setHeight(ScreenHelper.getBottomBarHeight());

			// For installing full version
			downloadText = new TextView(this);
			downloadText.setBackgroundColor(ScreenHelper.colorWhiteBg);
			downloadText.setGravity(Gravity.CENTER);
			downloadText.setPadding(ScreenHelper.getSmallGap(), 0,
					ScreenHelper.getSmallGap(), 0);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				downloadText.setAutoSizeTextTypeUniformWithConfiguration(1,
						ScreenHelper.getSmallerTextSize(), 1, 1);
				downloadText.setLines(1);
			} else
				downloadText.setTextSize(ScreenHelper.getSmallerTextSize());
			downloadText.setTypeface(boldTypeface, Typeface.BOLD);
			downloadText.setTextColor(ScreenHelper.colorBlack2);
			downloadText.setId(ViewIds.DOWNLOAD_BUTTON);
			downloadText.setOnClickListener(menuListener);
			downloadText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			downloadText.setWidth(mWidth);
			downloadText.setHeight(ScreenHelper.getBottomBarHeight());
			downloadText.setText(TextBuilder.of("[")
					.append(LocaleStrings.localize("Download")).append("] Emilia 🇺🇳 (")
					.append(LocaleStrings.localize("Integrated ads version")).append(")")
					.toString());
			// The download row is attached to footerRow for every user.
			if (downloadText.getParent() != footerRow)
				footerRow.addView(downloadText);

			shareRow = new RelativeLayout(this);
			if (isPremiumUser()) {
				if (shareRow.getParent() != footerRow)
					footerRow.addView(shareRow);
				itemCount++;
				if (LanguageConfig.featureFlag) {
					if (rechargeText.getParent() == footerRow)
						footerRow.removeView(rechargeText);
				} else {
					if (rechargeText.getParent() == footerRow)
						footerRow.removeView(rechargeText);
				}
			} else {
				if (shareRow.getParent() != footerRow)
					footerRow.addView(shareRow);
				itemCount++;
				if (rechargeText.getParent() != footerRow)
					footerRow.addView(rechargeText);
				itemCount++;
			}
			shareRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			shareRow.setId(ViewIds.SHARE_BUTTON);
			shareRow.setOnClickListener(menuListener);
			shareRow.getLayoutParams().width = mWidth;
			shareRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

			// text
			shareLabel = new TextView(this);
			shareLabel.setBackgroundColor(ScreenHelper.colorWhiteBg);
			shareLabel.setGravity(Gravity.CENTER);
			shareLabel.setPadding(ScreenHelper.getSmallGap(), 0,
					ScreenHelper.getSmallGap(), 0);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				shareLabel.setAutoSizeTextTypeUniformWithConfiguration(1,
						ScreenHelper.getSmallerTextSize(), 1, 1);
				shareLabel.setLines(1);
			} else
				shareLabel.setTextSize(ScreenHelper.getSmallerTextSize());
			shareLabel.setTypeface(boldTypeface, Typeface.BOLD);
			shareLabel.setTextColor(ScreenHelper.colorBlack2);

			shareRow.addView(shareLabel);
			shareLabel.setId(ViewIds.SHARE_BUTTON);
			shareLabel.setOnClickListener(menuListener);
			shareLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			shareLabel.setWidth(mWidth);
			shareLabel.setHeight(ScreenHelper.getBottomBarHeight());
			shareLabel.setText(TextBuilder.of("[").append(LocaleStrings.localize("Share"))
					.append("] ").append(LanguageConfig.getAppName()).toString());
			itemCount++;

			// icon
			shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			shareIcon.setElevation(9.0f);
			detachView(shareIcon);
			shareRow.addView(shareIcon);
			shareIcon.getLayoutParams().width = ScreenHelper.getThumbSize();
			shareIcon.getLayoutParams().height = ScreenHelper.getThumbSize();
			shareIcon.setX((mWidth - ScreenHelper.getThumbSize())
					- ScreenHelper.getGapMedium());
			shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight()
					- ScreenHelper.getThumbSize()) * 0.5));
			TextBuilder.setViewWidth(mWidth - ScreenHelper.getThumbSize(), shareLabel);
			shareIcon.setEnabled(false);

			// finalize top menu layout parameters
			int height2 = mHeight - itemCount * ScreenHelper.getBottomBarHeight();
			ViewGroup.LayoutParams linePrams2 = contentScroll.getLayoutParams();
			linePrams2.width = mWidth;
			// The height only ever grows here. A new child of a RelativeLayout starts with
			// WRAP_CONTENT, which is -2, so the first opening always takes height2.
			if (linePrams2.height < height2) {
				linePrams2.height = height2;
			}
			contentScroll.setLayoutParams(linePrams2);
			int offset2 = height2;
			middleRow.setY(offset2);

			// On small screens an existing left handle is moved into the new overlay. On large
			// screens, or the first time, a new handle is made at the drawer's right edge, halfway
			// down the screen.
			if (slideLeftView != null && !ScreenHelper.largeScreen) {
				if (slideLeftView.getParent() != null)
					((ViewGroup) slideLeftView.getParent()).removeView(slideLeftView);
				leftPanel.addView(slideLeftView);
			} else {
				slideLeftView = new ImageView(context);
				leftPanel.addView(slideLeftView);
				slideLeftView.setImageResource(R.drawable.slide_left02);
				slideLeftView.getLayoutParams().width = ScreenHelper.getPaddingLarge();
				slideLeftView.getLayoutParams().height = ScreenHelper.getSheetHeight();
				slideLeftView.setX(mWidth);
				slideLeftView.setY((float) (ScreenHelper.screenHeight * 0.5f));
			}

			// The handle and the overlay both slide right over 300 ms. The right handle is removed
			// while the drawer is open.
			animateView(slideLeftView, "right", 300);
			if (slideRightView != null) {
				if (slideRightView.getParent() != null)
					((ViewGroup) slideRightView.getParent()).removeView(slideRightView);
			}
			animateView(leftPanel, "right", 300);

		} else {
			// The closing path slides the overlay out to the left over 300 ms and removes the left
			// handle.
			menuOpen = false;

			if (leftPanel != null) {
				slideOut(leftPanel, rootLayout, "left", 300);
			}

			if (slideLeftView != null) {
				if (slideLeftView.getParent() != null)
					((ViewGroup) slideLeftView.getParent()).removeView(slideLeftView);
			}

			// On small screens the existing right handle is re-added. Otherwise a new one is built
			// at the left edge with the HOME_BUTTON id and controlListener, so tapping it calls
			// setHintVisible(true).
			if (slideRightView != null && !ScreenHelper.largeScreen) {
				if (slideRightView.getParent() != null)
					((ViewGroup) slideRightView.getParent()).removeView(slideRightView);
				rootLayout.addView(slideRightView);
			} else {
				slideRightView = new ImageView(context);
				rootLayout.addView(slideRightView);
				slideRightView.setImageResource(R.drawable.slide_right02);
				slideRightView.setId(ViewIds.HOME_BUTTON);
				slideRightView.getLayoutParams().width = ScreenHelper.getPaddingLarge();
				slideRightView.getLayoutParams().height = ScreenHelper.getSheetHeight();
				slideRightView.setOnClickListener(controlListener);
				slideRightView.setX(0);
				slideRightView.setY((float) (ScreenHelper.screenHeight * 0.5f));
			}
		}
	}

	/**
	 * Charges points and updates today's counter, and returns whether the step may go ahead. A
	 * free user with 5 stored points and a charge of 1 gets powerLeft 4: the counter shows count +
	 * 1, the count is saved, and the result is true. With 0 stored, powerLeft is -1 and the call
	 * returns false before changing anything. A charge of 0 with 0 stored also returns false
	 * early. Premium users always pass and are counted even below zero.
	 */
	@Override
	public Boolean hasStudyPoints(int points) {
		int powerLeft = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - points;
		if (powerLeft < 0 && !isPremiumUser()) {
			return false;
		} else {
			if (points == 0 && powerLeft <= 0 && !isPremiumUser()) {
				return false;
			}
		}
		// the play counter restarts every day
		if (!AppUtil.formatCurrentDate(0)
				.equals(PreferenceApplication.readString("NUM_VIEW02_PLAY_DATE_STRING"))) {
			PreferenceApplication.writeString("NUM_VIEW02_PLAY_DATE_STRING",
					AppUtil.formatCurrentDate(0));
			PreferenceApplication.writeInt("NUM_VIEW02_PLAY_COUNT_INT", 0);
		}
		// For example, a saved count of 7 and a charge of 1 shows 8. A charge of 0 just redisplays
		// 7.
		int newPoints = PreferenceApplication.readInt("NUM_VIEW02_PLAY_COUNT_INT") + points;
		counterView.setText("" + newPoints);
		consumePower(points);
		// Free users reach this line only when powerLeft is at least 0, so their count is always
		// saved. Premium users save even after the stored points go negative.
		if (isPremiumUser() || powerLeft >= 0) {
			PreferenceApplication.writeInt("NUM_VIEW02_PLAY_COUNT_INT", newPoints);
		}
		if (isPremiumUser()) {
			return true;
		} else if (powerLeft < 0) {
			return false;
		} else
			return true;
	}

	/**
	 * Shows the number at the given index.
	 * @param mode 0 = show only, 1 = show and speak, 2 = show after reload without charging
	 */
	public final boolean selectNumber(int index, int mode) {
		// Modes 0 and 1 cost one point. When the charge is refused, auto-play stops, the paywall
		// opens and false is returned with the display unchanged. The scroll listener passes this
		// result on as shouldSpeak.
		if (mode < 2) {
			if (!hasStudyPoints(1)) {
				autoPlaying = false;
				styleToggleButton(autoPlayButton, false);
				showPaywall(0);
				return false;
			}
		}

		// index must lie within cellViews. The scroll listener wraps its targets into range before
		// calling.
		TextView current = cellViews.get(index);
		final String themp = "" + current.getText();

		// scrollStartX becomes verticalScrollView's x, which is 50. scrollStartY becomes the
		// cell's y, which equals cellTopMargin because every cell sits at the same spot, for
		// example 20. At rest the listener therefore compares 50 + 20 with 50 + 20.
		int horizontalScroll = (int) verticalScrollView.getX();
		int verticalScroll = (int) current.getY() - 0;

		scrollStartX = horizontalScroll;
		scrollStartY = verticalScroll;
		// Saved so that the next refreshUi restores this number.
		PreferenceApplication.writeInt("NUMBER02_LAST_NUMBER_INT", index);
		for (TextView cell : cellViews) {
			cell.setVisibility(View.GONE);
		}
		// numberView shows the entry at the same index in NumberWords' list for the current
		// locale code, while the cell keeps its numberLabels text. That list must be at least as
		// long as numberLabels.
		String alphabetChunk = NumberWords.wordsByLocale.get(LanguageConfig.localeCode)[index];
		current.setVisibility(View.VISIBLE);
		recognizedSyllable = "" + index;
		numberView.setText(alphabetChunk);

		if (mode == 0) {
		} else if (mode == 1) {
			// Only mode 1 speaks, reading the cell's text. QUEUE_FLUSH drops anything still being
			// spoken, so quick steps do not pile up in the speech queue.
			ScreenHelper.textToSpeech.speak(themp, TextToSpeech.QUEUE_FLUSH, StudyActivity.ttsParams,
					"com.example.german");
		} else if (mode == 2) {
		}

		// Moves both scrollers to the rest position that matches the baseline just stored, so the
		// listener sees no difference.
		horizontalScrollView.scrollTo(50, 0);
		verticalScrollView.scrollTo(0, scrollStartY);
		currentIndex = index;

		if (mode > 0) {
			if (mode == 2) {
				// In mode 2 the cell stays hidden until the posted runnable has scrolled, so it
				// appears already in place.
				current.setVisibility(View.INVISIBLE);
			}
			// repeat the scroll once the layout pass has placed the cell
			verticalScrollView.post(new Runnable() {
				@Override
				public void run() {
					if (mode == 2) {
						current.setVisibility(View.VISIBLE);
					}
					horizontalScrollView.scrollTo(50, 0);
					verticalScrollView.scrollTo(0, scrollStartY);
					// Re-enables stepping after taps, auto-play steps and restores.
					// Scroll-triggered steps use mode 0, skip this block, and rely on their helper
					// thread to do the same.
					scrollIdle = true;
				}
			});
		}
		return true;
	}

	/**
	 * Actions run inside the ResultCallback passed to animateClick and are chosen by the id
	 * captured beforehand. Unmatched ids, including BACK_BUTTON and RIGHT_PANEL, do nothing.
	 */
	public class ControlClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			final int viewId = v.getId();
			animateClick(v, new ResultCallback() {
				@Override
				public void onResult(Object result) {
					if (viewId == ViewIds.BACK_BUTTON) {
					} else if (viewId == ViewIds.AUTO_PLAY_BUTTON) {
						if (autoPlaying) {
							autoPlaying = false;
							styleToggleButton(autoPlayButton, false);
						} else {
							autoPlaying = true;
							styleToggleButton(autoPlayButton, true);
						}
						// A new loop thread starts on every press, including when auto-play is
						// turned off. In that case autoPlaying is already false, so the loop exits
						// at its first check.
						final int runId = ++autoPlayRun;
						new Thread() {
							@Override
							public void run() {
								// Steps from the current number to the last one, one step every
								// 1.9 seconds, and does not wrap back to 0. selectNumber is posted
								// to the UI thread because only that thread may touch the views.
								// Each step charges a point, and a refused charge clears
								// autoPlaying, which ends the loop.
								for (int i = currentIndex; i < LanguageConfig.numberLabels.length; i++) {
									if (!autoPlaying || runId != autoPlayRun)
										break;
									try {
										// i changes on every pass, and the Runnable may only
										// capture effectively final locals, so each step takes its
										// own copy.
										int position = i;
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												selectNumber(position, 1);
											}
										});
										// The sleep sets the pace between steps. An interrupt ends
										// the wait early but leaves the loop running.
										Thread.sleep(1900);
									} catch (InterruptedException e) {
									}
								}
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (runId == autoPlayRun) {
											autoPlaying = false;
											styleToggleButton(autoPlayButton, false);
										}
									}
								});
								Thread.currentThread().interrupt();
							}
						}.start();
					} else if (viewId == ViewIds.HOME_BUTTON || viewId == ViewIds.PANEL_BUTTON) {
						setHintVisible(true);
					} else if (viewId == ViewIds.RECOGNIZE_BUTTON) {
						toggleVoiceAgain();
					} else if (viewId == ViewIds.HANDWRITING_BUTTON) {
						toggleHandwritingAgain();
					} else {
					}
				}
			});
		}
	}

	/**
	 * A tap on the overlay (LEFT_PANEL) closes the drawer at once, without the click animation.
	 * All other ids act inside the animateClick callback.
	 */
	public class MenuClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			final int viewId = v.getId();
			if (viewId == ViewIds.LEFT_PANEL) {
				setHintVisible(false);
				return;
			}
			animateClick(v, new ResultCallback() {
				@Override
				public void onResult(Object result) {
					if (viewId == ViewIds.VOICE_BUTTON) {
						setHintVisible(false);
					} else if (viewId == ViewIds.FONT_BUTTON) {
						showFontDialog();
					} else if (viewId == ViewIds.STORE_LINK) {
						openStoreLink();
					} else if (viewId == ViewIds.DOWNLOAD_BUTTON) {
						openEmiliaLink();
					} else if (viewId == ViewIds.SHARE_BUTTON) {
						// The shared text is the app name, a line break, and a fixed string, and
						// the app name is also passed as the subject.
						String bd2 = "https://learning.example/german";
						String preText2 = LanguageConfig.getAppName() + "\n" + bd2;
						shareText(LanguageConfig.getAppName(), preText2);
					} else if (viewId == ViewIds.HOME_BUTTON || viewId == ViewIds.PANEL_BUTTON) {
						setHintVisible(true);
					} else if (viewId == ViewIds.LOCALE_BUTTON) {
						AppUtil.showToast(Locale.getDefault().toString(), 0);
					} else if (viewId == ViewIds.ABOUT_BUTTON) {
						// The about dialog shows the title and subtitle of the first wordList
						// entry with one OK button. INFO_POPUP adds the detail field as well.
						ScreenHelper.showPopup(2,
								new String[] { ScreenHelper.wordList.get(0).word,
										ScreenHelper.wordList.get(0).meaning },
								new String[][] {
										{ LocaleStrings.translateUpper("Ok"), ViewIds.OK_TEXT + "" } });
					} else if (viewId == ViewIds.PENDING_NOTIFICATION) {
						showPendingNotification();
					} else if (viewId == ViewIds.INFO_POPUP) {
						ScreenHelper.showPopup(2,
								new String[] { ScreenHelper.wordList.get(0).word,
										ScreenHelper.wordList.get(0).meaning,
										ScreenHelper.wordList.get(0).div },
								new String[][] {
										{ LocaleStrings.translateUpper("Ok"), ViewIds.OK_TEXT + "" } });
					} else {
					}
				}
			});
		}
	}

	/**
	 * A cell's tag holds its index. A tap shows and speaks that number in mode 1, charging one
	 * point, and stops auto-play so the loop does not move away from the tapped number.
	 */
	public class NumberClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			TextView h = (TextView) v;
			selectNumber((int) h.getTag(), 1);
			autoPlaying = false;
			styleToggleButton(autoPlayButton, false);
		}

	}

	/**
	 * Turns any scroll gesture into a step to the next or previous number and snaps the
	 * scroll views back to the current cell.
	 */
	public class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

		@Override
		public void onScrollChanged() {
			int currentX = horizontalScrollView.getScrollX();
			int currentY = verticalScrollView.getScrollY();
			// Worked case: the baseline is 50 + 20 = 70. Dragging right by 10 gives 60 + 20 = 80,
			// which is more than 70, so the view steps forward. Dragging up to scrollY 5 gives 50
			// + 5 = 55, which is less, so it steps back. Equal sums, as at rest, do nothing.
			if (scrollStartY + scrollStartX < currentX + currentY) {
				if (scrollIdle) {
					scrollIdle = false;
					int target = currentIndex + 1;
					// Stepping past the last number wraps around to index 0.
					if (target > LanguageConfig.numberLabels.length - 1)
						target = 0;
					// Mode 0 shows the number without speaking but still charges a point. Its
					// result tells the thread whether to speak, so a refused charge stays silent.
					boolean log = selectNumber(target, 0);
					new ScrollForwardThread(target, log).start();
					return;
				}
				// While a step is in progress, further scroll events, including those the helper
				// thread triggers, only snap the views back to rest.
				horizontalScrollView.scrollTo(50, 0);
				verticalScrollView.scrollTo(0, scrollStartY);

			} else if (scrollStartY + scrollStartX > currentX + currentY) {
				if (scrollIdle) {
					scrollIdle = false;
					int target = currentIndex - 1;
					// Stepping back from index 0 wraps around to the last number.
					if (target < 0)
						target = LanguageConfig.numberLabels.length - 1;
					boolean log = selectNumber(target, 0);
					new ScrollBackwardThread(target, log).start();
					return;
				}
				horizontalScrollView.scrollTo(50, 0);
				verticalScrollView.scrollTo(0, scrollStartY);
			} else {
			}
		}

		/**
		 * Runs off the UI thread so its pauses never block it, and posts each view change with
		 * runOnUiThread. The view jumps to the top, the bottom and the top again 10 ms apart, then
		 * returns to rest, shows cellContainer and speaks if shouldSpeak. About 430 ms after the
		 * step it sets scrollIdle true so the next gesture can step.
		 */
		public class ScrollForwardThread extends Thread {
			public final int index;
			public final boolean shouldSpeak;

			/**
			 * @param index The index of the current item
			 * @param shouldSpeak Whether to speak the current item
			 */
			public ScrollForwardThread(int index, boolean shouldSpeak) {
				this.index = index;
				this.shouldSpeak = shouldSpeak;
			}

			@Override
			public void run() {
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Reset the scroll
							horizontalScrollView.scrollTo(50, 0);
							verticalScrollView.scrollTo(0, scrollStartY);
							verticalScrollView.fullScroll(View.FOCUS_UP);
						}
					});
					// The short sleeps only space out the postings. Posts from one thread run on
					// the UI thread in the order they were made.
					Thread.sleep(10);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							verticalScrollView.fullScroll(View.FOCUS_DOWN);
						}
					});
					Thread.sleep(10);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							verticalScrollView.fullScroll(View.FOCUS_UP);
						}
					});
					Thread.sleep(10);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cellContainer.setVisibility(View.VISIBLE);
							horizontalScrollView.scrollTo(50, 0);
							verticalScrollView.scrollTo(0, scrollStartY);
							String kt = LanguageConfig.numberLabels[index];
							if (shouldSpeak)
								ScreenHelper.textToSpeech.speak(kt, TextToSpeech.QUEUE_FLUSH, ttsParams,
										"com.example.german");
						}
					});
					Thread.sleep(400);
					// Written from this background thread and read by the listener on the UI
					// thread. Until this line, every scroll event only snaps the views back.
					scrollIdle = true; // Enable routine again
				} catch (InterruptedException e) {
				}
			}
		}

		/**
		 * Mirrors ScrollForwardThread with the full-scroll directions reversed: bottom, top,
		 * bottom. It has the same final reset, optional speech and 400 ms wait before scrollIdle
		 * is set true.
		 */
		public class ScrollBackwardThread extends Thread {
			public final int index;
			public final boolean shouldSpeak;

			/**
			 * @param index     The index of the current item
			 * @param shouldSpeak Whether to speak the current item
			 */
			public ScrollBackwardThread(int index, boolean shouldSpeak) {
				this.index = index;
				this.shouldSpeak = shouldSpeak;
			}

			@Override
			public void run() {
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							horizontalScrollView.scrollTo(50, 0);
							verticalScrollView.scrollTo(0, scrollStartY);
							verticalScrollView.fullScroll(View.FOCUS_DOWN);
						}
					});
					Thread.sleep(10);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							verticalScrollView.fullScroll(View.FOCUS_UP);
						}
					});
					Thread.sleep(10);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							verticalScrollView.fullScroll(View.FOCUS_DOWN);
						}
					});
					Thread.sleep(10);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cellContainer.setVisibility(View.VISIBLE);
							horizontalScrollView.scrollTo(50, 0);
							verticalScrollView.scrollTo(0, scrollStartY);
							String kt = LanguageConfig.numberLabels[index];
							if (shouldSpeak)
								ScreenHelper.textToSpeech.speak(kt, TextToSpeech.QUEUE_FLUSH, ttsParams,
										"com.example.german");
						}
					});
					Thread.sleep(400);
					scrollIdle = true; // Enable routine again
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * The three listeners are created here, before onResume runs refreshUi, which attaches them to
	 * the new views. rootLayout7 is the RelativeLayout with id numberView02 in the inflated
	 * layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number02);
		currentActivity = this;

		ScreenHelper.selectedIndex = 3;
		PreferenceApplication.writeInt("LAST_VIEW_INT", 3);
		controlListener = new ControlClickListener();
		menuListener = new MenuClickListener();
		scrollListener = new ScrollChangeListener();

		rootLayout7 = (RelativeLayout) findViewById(R.id.numberView02);
		rootLayout = rootLayout7;

		rootLayout7.setBackgroundColor(Color.WHITE);
		showPendingNotification();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Clearing autoPlaying ends the auto-play loop at its next check, within 1.9 seconds. A step
	 * that is already posted may still run once.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (autoPlaying) {
			autoPlaying = false;
		}
	}

	/**
	 * Same as onStop: leaving the screen clears autoPlaying, so the loop ends while the activity
	 * is in the background.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (autoPlaying) {
			autoPlaying = false;
		}
	}
}
