/*
 * Builds an info screen entirely in code. refreshUi clears the root layout and places every
 * control at absolute pixel positions inside one vertical scroller: a language spinner, action
 * buttons, purchase buttons for non-premium users, an optional server message, a logo, a sideways
 * gallery of other apps and more buttons. setHintVisible opens or closes a slide-in side menu over
 * the same root, with navigation entries, purchase rows, switches and share rows. onCreate binds
 * the root and creates both click listeners before onResume stores this screen as the last view,
 * rebuilds the page and then closes the menu. ButtonClickListener serves page controls and
 * PopupClickListener serves the menu, each acting only once animateClick calls back.
 */
package com.selrotra.emilia_alphabet;

import app.session.TextBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;


import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import java.util.ArrayList;

import app.messaging.LanguageConfig;

import app.translation.AilItem;
import app.translation.DropDownAdapter;
import app.translation.ResultCallback;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;

import app.billing.AppUtil;

/**
 * Info screen built on StudyActivity. Many views it assigns, such as menuIcon, settingsIcon,
 * powerText, the buy views, the menu items, overlayLayout and rootLayout, are not declared here
 * and so are inherited. refreshUi and setHintVisible therefore overwrite base-class state on every
 * call.
 */
public class InfoActivity extends StudyActivity {

	public static final int DEFAULT_INDEX = 0;
	/**
	 * Vertical scroller placed under the title. Its only child is contentLayout, which holds every
	 * page control. It is replaced with a new instance on each refreshUi.
	 */
	public ScrollView scrollView;
	public RelativeLayout contentLayout;
	/**
	 * Sideways scroller for the app gallery. It sits in contentLayout below the download heading,
	 * and galleryLayout is its single child.
	 */
	public HorizontalScrollView horizontalScroll;
	/**
	 * Holds one image and one caption per gallery entry. Its width is set at the end of the
	 * gallery loop from the last item's x position.
	 */
	public RelativeLayout galleryLayout;
	/**
	 * Language picker at the top of the content. Its initial selection comes from the stored
	 * language code, and the activity itself handles item selection.
	 */
	public Spinner languageSpinner;
	/**
	 * Root layout of this screen, looked up in onCreate. onCreate and onResume also point the
	 * inherited rootLayout at the same view, so the menu overlay and the page share one parent.
	 */
	public RelativeLayout rootLayout3;
	/**
	 * Single handler for the page buttons, the gallery items, the logo, the card and the right
	 * slide icon. It is created in onCreate, which runs before onResume calls refreshUi, so it is
	 * never null there.
	 */
	public ButtonClickListener clickListener;
	/**
	 * Handler for the menu overlay, the font and download rows and the share row. It sees overlay
	 * taps before any animation runs.
	 */
	public PopupClickListener popupClickListener;
	/**
	 * Page title. Because refreshUi removes and recreates it, the null check there only matters on
	 * the first call.
	 */
	public TextView titleText;
	/**
	 * Server message box. It is only created when a localized server message exists, so it may
	 * stay null.
	 */
	public TextView messageText;
	public TextView downloadMoreText;
	/**
	 * Page buttons. Each one is recreated on every refreshUi, so references held from an earlier
	 * call point at detached views.
	 */
	public Button copyUrlButton;
	public Button rateButton;
	public Button testRecordsButton;
	public Button reportBugsButton;
	public Button sendUrlButton;
	public Button restoreButton;
	public ImageView logoImage;

	//-------------------------------------------------------------------------------------------------
	//  refresh screen
	//-------------------------------------------------------------------------------------------------
	@Override
	public void refreshUi() {
		// Clears the whole page so each call rebuilds it from scratch. This also drops any menu
		// overlay or slide icon added to the same root, which is why onResume calls
		// setHintVisible(false) after refreshUi.
		rootLayout3.removeAllViews();

		// Top margin is one percent of screen height. For example, 2000 pixels gives 20, and the
		// menu icon, settings icon and counter all share this y.
		int titleTextTopMargin = (int) (ScreenHelper.screenHeight * 0.01);
		// One card height is used as the square size of both top icons and the counter box.
		int picture_r1_h = ScreenHelper.getCardHeight();

		if (menuIcon != null) {
			rootLayout3.removeView(menuIcon);
		}
		// menuIcon is a reused inherited view, so it is detached from any former parent before
		// addView. Android refuses to add a view that still has a parent.
		detachView(menuIcon);
		rootLayout3.addView(menuIcon);
		menuIcon.getLayoutParams().width = picture_r1_h;
		menuIcon.getLayoutParams().height = picture_r1_h;
		menuIcon.setX(0.0F);
		menuIcon.setY(titleTextTopMargin);
		// The toggleIcon id routes taps through ButtonClickListener to setHintVisible(true), which
		// opens the side menu.
		menuIcon.setId(ViewIds.toggleIcon);
		menuIcon.setOnClickListener(clickListener);

		detachView(settingsIcon);
		rootLayout3.addView(settingsIcon);
		settingsIcon.getLayoutParams().width = picture_r1_h;
		settingsIcon.getLayoutParams().height = picture_r1_h;
		// Places the settings icon 1.8 card widths from the right edge. With a width of 1080 and a
		// card of 120, x is 864, while the counter sits at 960.
		settingsIcon.setX((float) (ScreenHelper.screenWidth - picture_r1_h * 1.8));
		settingsIcon.setY(titleTextTopMargin);
		int settingsId = ViewIds.settingsIconId;
		settingsIcon.setId(settingsId);
		settingsIcon.setSoundEffectsEnabled(false);
		settingsIcon.setOnClickListener(navigationListener);

		// Counter text is created fresh each refresh. It takes the same id and listener as the
		// settings icon, so a tap on either reaches navigationListener with one id.
		powerText = new TextView(this);
		powerText.setTypeface(boldTypeface, Typeface.BOLD);
		powerText.setX(ScreenHelper.screenWidth - picture_r1_h);
		powerText.setY(titleTextTopMargin);
		powerText.setId(settingsId);
		int sdk = Build.VERSION.SDK_INT;
		int powerTextSize = ScreenHelper.getTextSize14();
		// On API 26 and up, text shrinks uniformly from powerTextSize down to 1 dip in 1-dip steps
		// to fit the box. Older versions get a fixed size. The same pattern repeats for most texts
		// below.
		if (sdk >= Build.VERSION_CODES.O) {
			powerText.setAutoSizeTextTypeUniformWithConfiguration(1, powerTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			powerText.setTextSize(powerTextSize);
		}
		powerText.setEnabled(true);
		powerText.setOnClickListener(navigationListener);
		powerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		powerText.setWidth(picture_r1_h);
		powerText.setHeight(picture_r1_h);
		// Three cases. Premium users see a single fixed symbol. Outside quiz mode the stored
		// power-left count goes through countdownText. In quiz mode the stored before-reveal count
		// is shown as plain text.
		if (isPremiumUser()) {
			powerText.setText("\u221e");
		} else if (!ScreenHelper.quizModeOn) {
			countdownText(powerText, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
		} else {
			powerText.setText(TextBuilder.of("").append(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT")).toString());
		}
		powerText.setGravity(Gravity.CENTER);
		powerText.setTextColor(ScreenHelper.colorDarkText);
		rootLayout3.addView(powerText);

		int titleTextLeftMargin = (int) (0.1 * ScreenHelper.screenWidth);
		double largeGap = 25 * 1.5;
		// Title y is the top margin, plus one card, plus a gap of 37.5 cast down. With a margin of
		// 20 and a card of 120 that gives 177.
		int titleTextY = (int) (titleTextTopMargin + picture_r1_h + largeGap);
		int titleTextWidth = (int) (ScreenHelper.screenWidth * 0.8);
		int titleTextHeight = ScreenHelper.getTabHeight();

		if (titleText != null) {
			rootLayout3.removeView(titleText);
		}
		// The old title is removed from the root just above. A new one is added so that only one
		// title exists after each refresh.
		titleText = new TextView(this);
		rootLayout3.addView(titleText);
		titleText.getLayoutParams().width = titleTextWidth;
		titleText.getLayoutParams().height = titleTextHeight;
		titleText.setX(titleTextLeftMargin);
		titleText.setY(titleTextY);
		titleText.setId(ViewIds.titleId);
		titleText.setText(LanguageConfig.getAppName());
		titleText.setTypeface(boldTypeface, Typeface.BOLD);
		if (sdk >= Build.VERSION_CODES.O) {
			titleText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTinyTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			titleText.setTextSize(ScreenHelper.getTinyTextSize());
		}
		titleText.setTextColor(ScreenHelper.colorBlueAlt2);
		titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		// The title starts hidden and is handed to animateView at the very end of refreshUi, after
		// everything else is laid out.
		titleText.setVisibility(View.INVISIBLE);

		scrollView = new ScrollView(this);
		rootLayout3.addView(scrollView);
		scrollView.getLayoutParams().width = ScreenHelper.screenWidth;
		// Scroller height is what is left below the title less 25 pixels. Its y adds another
		// 37.5-pixel gap, so the two figures use different gaps.
		scrollView.getLayoutParams().height = ScreenHelper.screenHeight - titleTextY - titleTextHeight - 25;
		scrollView.setX(0.0F);
		scrollView.setY((float) (titleTextY + titleTextHeight + largeGap));
		scrollView.setVerticalScrollBarEnabled(false);

		contentLayout = new RelativeLayout(this);
		scrollView.addView(contentLayout);
		contentLayout.getLayoutParams().width = ScreenHelper.screenWidth;
		// Content starts at 80 percent of screen height. The real height is set at the end of
		// refreshUi, once the last rows are known.
		contentLayout.getLayoutParams().height = (int) (ScreenHelper.screenHeight * 0.8);
		contentLayout.setX(0.0F);
		contentLayout.setY(0.0F);

		int dropDownLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
		int dropDownWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int dropDownHeight = ScreenHelper.getCardHeight();
		// In wide mode on large screens the spinner takes the left 45 percent column, so the rate
		// button can share its row. In the other modes it spans 90 percent.
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			dropDownLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
			dropDownWidth = (int) (ScreenHelper.screenWidth * 0.45);
			dropDownHeight = ScreenHelper.getCardHeight();
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			dropDownLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
			dropDownWidth = (int) (ScreenHelper.screenWidth * 0.9);
			dropDownHeight = ScreenHelper.getCardHeight();
		}

		languageSpinner = new Spinner(this);
		DropDownAdapter adapter = new DropDownAdapter(this, ScreenHelper.langList);
		languageSpinner.setX(dropDownLeftMargin);
		languageSpinner.setY(0.0F);
		languageSpinner.setMinimumWidth(dropDownWidth);
		languageSpinner.setBackgroundColor(Color.TRANSPARENT);
		languageSpinner.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
		languageSpinner.setAdapter(adapter);
		// Selects each item whose code equals the stored language code, or the current app
		// language if none is stored. With several matches the last one wins, and with none the
		// spinner keeps its default position.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.items.get(i).code.equals(PreferenceApplication.readStringOr("LANGUAGE_CODE_SELECTED_STRING", AppUtil.currentLanguageCode()))) {
				languageSpinner.setSelection(i);
			}
		}
		// The selection listener is attached only after the stored selection has been applied.
		languageSpinner.setOnItemSelectedListener(this);
		contentLayout.addView(languageSpinner);

		// rate button
		int sideMargin = (int) (ScreenHelper.screenWidth * 0.05);
		// Vertical stacking rule for the page: each block's top is the previous top, plus its
		// height, plus 25. With a card of 120, rate starts at 145, copy at 290 and report at 435.
		int rateTopMargin = dropDownHeight + 25;
		int rateWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int rateHeight = ScreenHelper.getCardHeight();
		// In wide mode the rate button moves to the right half at y 0, next to the spinner. The
		// blocks below are still measured from rateTopMargin, which is now 0.
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			sideMargin = (int) (ScreenHelper.screenWidth * 0.5);
			rateWidth = (int) (ScreenHelper.screenWidth * 0.45);
			rateHeight = ScreenHelper.getCardHeight();
			rateTopMargin = 0;
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			sideMargin = (int) (ScreenHelper.screenWidth * 0.05);
			rateWidth = (int) (ScreenHelper.screenWidth * 0.9);
			rateHeight = ScreenHelper.getCardHeight();
		}

		rateButton = new Button(this);
		contentLayout.addView(rateButton);
		rateButton.getLayoutParams().width = rateWidth;
		rateButton.getLayoutParams().height = rateHeight;
		rateButton.setTypeface(boldTypeface, Typeface.BOLD);
		rateButton.setX(sideMargin);
		rateButton.setY(rateTopMargin);
		int colorWhite2 = ScreenHelper.colorWhite2;
		rateButton.setTextColor(colorWhite2);
		rateButton.setOnClickListener(clickListener);
		rateButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
		// The same button serves two roles. The id chosen here decides the tap action in
		// ButtonClickListener: rateButtonId calls openMarket and voiceButtonId calls
		// setupVoice(true).
		if (ScreenHelper.isRateEnabled()) {
			rateButton.setText(TextBuilder.of("\ud83d\udc9d ").append(LocaleStrings.localize("Rate the app"))
					.append(" \u2b50\ufe0f\u2b50\ufe0f\u2b50\ufe0f\u2b50\ufe0f\u2b50\ufe0f").toString());
			rateButton.setId(ViewIds.rateButtonId);
		} else {
			rateButton.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("Voice")).toString());
			rateButton.setId(ViewIds.voiceButtonId);
		}
		rateButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		int sdk2 = Build.VERSION.SDK_INT;
		// The API level is read once into sdk2 and reused for every autosize choice up to the
		// gallery.
		if (sdk2 >= Build.VERSION_CODES.O) {
			rateButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			rateButton.setTextSize(ScreenHelper.getTextSize14());
		}
		rateButton.setLines(1);
		int colorDarkText = ScreenHelper.colorDarkText;
		rateButton.setTextColor(colorDarkText);
		rateButton.setBackgroundColor(Color.TRANSPARENT);

		// copy url button
		int copyLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
		// Copy goes one card plus 25 below rate. In wide mode this puts it at 145, in the left
		// column under the spinner.
		int copyTopMargin = rateTopMargin + rateHeight + 25;
		int copyWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int copyHeight = ScreenHelper.getCardHeight();
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			copyLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
			copyHeight = ScreenHelper.getCardHeight();
			copyWidth = (int) (ScreenHelper.screenWidth * 0.45);
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			copyLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
			copyHeight = ScreenHelper.getCardHeight();
			copyWidth = (int) (ScreenHelper.screenWidth * 0.9);
		}

		copyUrlButton = new Button(this);
		contentLayout.addView(copyUrlButton);
		copyUrlButton.getLayoutParams().width = copyWidth;
		copyUrlButton.getLayoutParams().height = copyHeight;
		copyUrlButton.setTypeface(boldTypeface, Typeface.BOLD);
		copyUrlButton.setX(copyLeftMargin);
		copyUrlButton.setY(copyTopMargin);
		copyUrlButton.setId(ViewIds.copyUrlId);
		// Two-line label: caption and address. The click handler copies a separate literal with
		// the same address, so both strings must change together.
		copyUrlButton.setText(TextBuilder.of("\u2023 ").append(LocaleStrings.localize("Copy App URL")).append("\n")
				.append("https://publisher.example/german").toString());
		copyUrlButton.setTextColor(colorWhite2);
		copyUrlButton.setOnClickListener(clickListener);
		copyUrlButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
		copyUrlButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		int copyTextSize = ScreenHelper.getTextSize14();
		if (sdk2 >= Build.VERSION_CODES.O) {
			copyUrlButton.setAutoSizeTextTypeUniformWithConfiguration(7, copyTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			copyUrlButton.setTextSize(copyTextSize);
		}
		copyUrlButton.setLines(2);
		copyUrlButton.setTextColor(colorDarkText);
		copyUrlButton.setBackgroundColor(Color.TRANSPARENT);

		// report bugs button
		int reportLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
		// Report goes below copy in narrow layouts. In wide mode it takes the right half on the
		// same row as copy.
		int reportTopMargin = copyHeight + copyTopMargin + 25;
		int reportWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int reportHeight = ScreenHelper.getCardHeight();
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			reportHeight = ScreenHelper.getCardHeight();
			reportWidth = (int) (ScreenHelper.screenWidth * 0.45);
			reportLeftMargin = (int) (ScreenHelper.screenWidth * 0.5);
			reportTopMargin = copyTopMargin;
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			reportLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
			reportHeight = ScreenHelper.getCardHeight();
			reportWidth = (int) (ScreenHelper.screenWidth * 0.9);
			// These two assignments leave both variables equal to the narrow-layout report top
			// computed above, so the non-wide large layout places report exactly as the default
			// does.
			copyTopMargin = reportTopMargin;
			reportTopMargin = copyTopMargin;
		}

		reportBugsButton = new Button(this);
		contentLayout.addView(reportBugsButton);
		reportBugsButton.getLayoutParams().width = reportWidth;
		reportBugsButton.getLayoutParams().height = reportHeight;
		reportBugsButton.setX(reportLeftMargin);
		reportBugsButton.setY(reportTopMargin);
		reportBugsButton.setTextColor(colorWhite2);
		reportBugsButton.setOnClickListener(clickListener);
		reportBugsButton.setTypeface(boldTypeface, Typeface.BOLD);
		reportBugsButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
		reportBugsButton.setId(ViewIds.reportBugsId);
		reportBugsButton.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("Report bugs and ask for improvements")).toString());
		if (sdk2 >= Build.VERSION_CODES.O) {
			reportBugsButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			reportBugsButton.setTextSize(ScreenHelper.getTextSize14());
		}
		reportBugsButton.setLines(1);
		reportBugsButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		reportBugsButton.setTextColor(colorDarkText);
		int colorTransparent = ScreenHelper.colorTransparent;
		reportBugsButton.setBackgroundColor(colorTransparent);

		// buy buttons
		int buyLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
		// First buy row starts below report. For example, 435 plus 120 plus 25 gives 580 in the
		// narrow layout.
		int buyTopMargin = reportTopMargin + reportHeight + 25;
		int buyWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int buyHeight = ScreenHelper.getCardHeight();
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			buyLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
			buyWidth = (int) (ScreenHelper.screenWidth * 0.45);
			buyHeight = ScreenHelper.getCardHeight();
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			buyLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
			buyWidth = (int) (ScreenHelper.screenWidth * 0.9);
			buyHeight = ScreenHelper.getCardHeight();
		}

		// Premium users get no buy controls. Setting buyHeight to 0 makes the message block start
		// only 25 below the unchanged buyTopMargin.
		if (isPremiumUser()) {
			buyHeight = 0;
		} else {
			buyButton = new Button(this);
			contentLayout.addView(buyButton);
			// Each buy button is narrowed by one large panel height, leaving room for its note on
			// the right. The note's x is buyLeftMargin plus buyWidth minus that same panel height.
			buyButton.getLayoutParams().width = buyWidth - ScreenHelper.getLargePanelHeight();
			buyButton.getLayoutParams().height = buyHeight;
			buyButton.setX(buyLeftMargin);
			buyButton.setY(buyTopMargin);
			buyButton.setId(ViewIds.buyButtonId);
			buyButton.setTextColor(colorWhite2);
			buyButton.setTypeface(boldTypeface, Typeface.BOLD);
			buyButton.setOnClickListener(clickListener);
			buyButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			buyButton.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("@InfoBuy")).toString());
			buyButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			buyButton.setTextColor(colorDarkText);
			buyButton.setBackgroundColor(colorTransparent);
			if (sdk2 >= Build.VERSION_CODES.O) {
				buyButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				buyButton.setTextSize(ScreenHelper.getTextSize14());
			}
			buyButton.setLines(2);

			// Note beside the first buy button, showing the text cached in
			// ScreenHelper.cachedCommonListJson. The same cache feeds the menu's first buy row.
			buyNote = new TextView(this);
			buyNote.setGravity(Gravity.CENTER_VERTICAL);
			buyNote.setWidth(ScreenHelper.getLargePanelHeight());
			buyNote.setHeight(ScreenHelper.getPanelHeight());
			buyNote.setX(buyLeftMargin + buyWidth - ScreenHelper.getLargePanelHeight());
			buyNote.setY(ScreenHelper.getPaddingMedium() + buyTopMargin);
			contentLayout.addView(buyNote);
			buyNote.setText(ScreenHelper.cachedCommonListJson);
			buyNote.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			if (sdk2 >= Build.VERSION_CODES.O) {
				buyNote.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				buyNote.setTextSize(ScreenHelper.getSmallerTextSize());
			}
			buyNote.setTypeface(boldTypeface, Typeface.BOLD);
			buyNote.setBackground(ScreenHelper.cardO());
			// In wide mode the 3-month button goes to the right column on the same row. Otherwise
			// it drops one row: 580 plus 120 plus 25 gives 725.
			if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
				buyLeftMargin = (int) (ScreenHelper.screenWidth * 0.5);
			} else {
				buyTopMargin = buyTopMargin + buyHeight + 25;
			}

			buyButton3 = new Button(this);
			contentLayout.addView(buyButton3);
			buyButton3.getLayoutParams().width = buyWidth - ScreenHelper.getLargePanelHeight();
			buyButton3.getLayoutParams().height = buyHeight;
			buyButton3.setX(buyLeftMargin);
			buyButton3.setY(buyTopMargin);
			buyButton3.setId(ViewIds.buy3ButtonId);
			buyButton3.setTextColor(colorWhite2);
			buyButton3.setTypeface(boldTypeface, Typeface.BOLD);
			buyButton3.setOnClickListener(clickListener);
			buyButton3.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			buyButton3.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("@Buy3Month")).toString());
			buyButton3.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			buyButton3.setTextColor(colorDarkText);
			buyButton3.setBackgroundColor(Color.TRANSPARENT);
			if (sdk2 >= Build.VERSION_CODES.O) {
				buyButton3.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				buyButton3.setTextSize(ScreenHelper.getTextSize14());
			}
			buyButton3.setLines(2);

			// Note for the 3-month button, using cachedSentenceSetJson. The menu's 3-month row
			// reads the same field.
			buyNote3 = new TextView(this);
			buyNote3.setGravity(Gravity.CENTER_VERTICAL);
			buyNote3.setWidth(ScreenHelper.getLargePanelHeight());
			buyNote3.setHeight(ScreenHelper.getPanelHeight());
			buyNote3.setX(buyLeftMargin + buyWidth - ScreenHelper.getLargePanelHeight());
			buyNote3.setY(ScreenHelper.getPaddingMedium() + buyTopMargin);
			contentLayout.addView(buyNote3);
			buyNote3.setText(ScreenHelper.cachedSentenceSetJson);
			buyNote3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			if (sdk2 >= Build.VERSION_CODES.O) {
				buyNote3.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			buyNote3.setTextSize(ScreenHelper.getSmallerTextSize());
			buyNote3.setTypeface(boldTypeface, Typeface.BOLD);
			buyNote3.setBackground(ScreenHelper.cardO());
			// The 1-month button always moves down a row from wherever the 3-month button was, and
			// wide mode puts it back in the left column. In wide mode the three buy buttons
			// therefore fill left, right, then left of the next row.
			buyTopMargin = buyTopMargin + buyHeight + 25;
			if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
				buyLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
			}

			buyButton1 = new Button(this);
			contentLayout.addView(buyButton1);
			buyButton1.getLayoutParams().width = buyWidth - ScreenHelper.getLargePanelHeight();
			buyButton1.getLayoutParams().height = buyHeight;
			buyButton1.setX(buyLeftMargin);
			buyButton1.setY(buyTopMargin);
			buyButton1.setId(ViewIds.buy1ButtonId);
			buyButton1.setTextColor(colorWhite2);
			buyButton1.setTypeface(boldTypeface, Typeface.BOLD);
			buyButton1.setOnClickListener(clickListener);
			buyButton1.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			buyButton1.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("@Buy1Month")).toString());
			buyButton1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			buyButton1.setTextColor(colorDarkText);
			buyButton1.setBackgroundColor(Color.TRANSPARENT);
			if (sdk2 >= Build.VERSION_CODES.O) {
				buyButton1.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				buyButton1.setTextSize(ScreenHelper.getTextSize14());
			}
			buyButton1.setLines(2);

			// Note for the 1-month button, using cachedLangJson. This matches the menu's 1-month
			// row.
			buyNote1 = new TextView(this);
			buyNote1.setGravity(Gravity.CENTER_VERTICAL);
			buyNote1.setWidth(ScreenHelper.getLargePanelHeight());
			buyNote1.setHeight(ScreenHelper.getPanelHeight());
			buyNote1.setX(buyLeftMargin + buyWidth - ScreenHelper.getLargePanelHeight());
			buyNote1.setY(ScreenHelper.getPaddingMedium() + buyTopMargin);
			contentLayout.addView(buyNote1);
			buyNote1.setText(ScreenHelper.cachedLangJson);
			buyNote1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			if (sdk2 >= Build.VERSION_CODES.O) {
				buyNote1.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			buyNote1.setTextSize(ScreenHelper.getSmallerTextSize());
			buyNote1.setTypeface(boldTypeface, Typeface.BOLD);
			buyNote1.setBackground(ScreenHelper.cardO());
			// On API 26 and up this replaces the earlier autosize range on all three buy buttons
			// with 9 to 15 dip in 2-dip steps.
			if (sdk2 >= Build.VERSION_CODES.O) {
				buyButton.setAutoSizeTextTypeUniformWithConfiguration(9, 15, 2, TypedValue.COMPLEX_UNIT_DIP);
				buyButton3.setAutoSizeTextTypeUniformWithConfiguration(9, 15, 2, TypedValue.COMPLEX_UNIT_DIP);
				buyButton1.setAutoSizeTextTypeUniformWithConfiguration(9, 15, 2, TypedValue.COMPLEX_UNIT_DIP);
			}
		}

		// message from server
		int messageLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
		// buyTopMargin now holds the top of the last buy row. For non-premium users the message
		// starts one card plus 25 below it.
		int messageTopMargin = buyTopMargin + buyHeight + 25;
		int messageWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int messageHeight = ScreenHelper.getTabHeight() * 2;
		// Both branches together amount to any large screen, and the values equal the defaults, so
		// the message keeps a 90 percent width everywhere.
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode || ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			messageLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
			messageWidth = (int) (ScreenHelper.screenWidth * 0.9);
		}

		// A server message is treated as missing when the localized lookup returns its own key
		// text, ignoring case. In that case the block takes zero height and the logo moves up.
		boolean noServerMessage = LocaleStrings.localize("@messageFromServer").equalsIgnoreCase("@messageFromServer");
		LocaleStrings.localize("@messageFromServer");
		if (noServerMessage) {
			messageHeight = 0;
		} else {
			if (messageText != null) {
				contentLayout.removeView(messageText);
			}
			messageText = new TextView(this);
			contentLayout.addView(messageText);
			messageText.getLayoutParams().width = messageWidth;
			messageText.getLayoutParams().height = messageHeight;
			messageText.setX(messageLeftMargin);
			messageText.setPadding(ScreenHelper.getSmallGap(), ScreenHelper.getSmallGap(), ScreenHelper.getSmallGap(), ScreenHelper.getSmallGap());
			messageText.setY(messageTopMargin);
			String message = LocaleStrings.localize("@messageFromServer");
			// Premium users see the thank-you message in place of the general server message. Both
			// come from the same localized table.
			if (isPremiumUser()) {
				message = LocaleStrings.localize("@messageFromServerThanksBuy");
			}
			messageText.setText(message);
			// Only messages longer than 80 characters on API 26 and up autosize with platform
			// defaults. Shorter ones keep the default text size.
			if (message.length() > 80 && sdk2 >= Build.VERSION_CODES.O) {
				messageText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
			}
			messageText.setTypeface(boldTypeface, Typeface.BOLD);
			messageText.setTextColor(colorDarkText);
			// The box has a fixed height of two tab heights. The scrolling movement method lets
			// longer text scroll inside it.
			messageText.setMovementMethod(new ScrollingMovementMethod());
			messageText.setBackground(ScreenHelper.cardN());
			messageText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		}

		// logo
		int logoLeftMargin = (int) (ScreenHelper.screenWidth * 0.25);
		// The logo follows the message. When there is no message this is messageTopMargin plus 25.
		int logoTopMargin = messageTopMargin + messageHeight + 25;
		int logoWidth = (int) (ScreenHelper.screenWidth * 0.5);
		// The logo is always half as tall as it is wide. For example, a width of 1080 gives a logo
		// 540 by 270 at x 270.
		int logoHeight = (int) (logoWidth * 0.5);
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			logoLeftMargin = (int) (0.35 * ScreenHelper.screenWidth);
			logoWidth = (int) (ScreenHelper.screenWidth * 0.3);
			logoHeight = (int) (logoWidth * 0.5);
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			logoLeftMargin = (int) (0.25 * ScreenHelper.screenWidth);
			logoWidth = (int) (ScreenHelper.screenWidth * 0.5);
			logoHeight = (int) (logoWidth * 0.5);
		}

		logoImage = new ImageView(this);
		contentLayout.addView(logoImage);
		logoImage.setImageResource(R.drawable.selrotra_com);
		logoImage.getLayoutParams().width = logoWidth;
		logoImage.getLayoutParams().height = logoHeight;
		logoImage.setX(logoLeftMargin);
		logoImage.setY(logoTopMargin);
		logoImage.setId(ViewIds.logoId);
		// Tapping the logo opens PopupActivity via ButtonClickListener.
		logoImage.setOnClickListener(clickListener);

		// download more apps
		int downloadLeftMargin = (int) (0.1 * ScreenHelper.screenWidth);
		// The download heading goes 25 below the logo and is one row high. The gallery starts
		// right under it.
		int downloadTopMargin = logoTopMargin + logoHeight + 25;
		int downloadWidth = (int) (ScreenHelper.screenWidth * 0.8);
		int downloadHeight = ScreenHelper.getRowHeight();
		if (downloadMoreText != null) {
			contentLayout.removeView(downloadMoreText);
		}
		downloadMoreText = new TextView(this);
		contentLayout.addView(downloadMoreText);
		downloadMoreText.setBackgroundColor(colorTransparent);
		downloadMoreText.getLayoutParams().width = downloadWidth;
		downloadMoreText.getLayoutParams().height = downloadHeight;
		downloadMoreText.setX(downloadLeftMargin);
		downloadMoreText.setY(downloadTopMargin);
		if (sdk2 >= Build.VERSION_CODES.O) {
			downloadMoreText.setAutoSizeTextTypeUniformWithConfiguration(10, ScreenHelper.getSmallIconSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			downloadMoreText.setTextSize(ScreenHelper.getSmallIconSize());
		}
		downloadMoreText.setText(LocaleStrings.localize("Download more apps"));
		downloadMoreText.setTypeface(boldTypeface, Typeface.BOLD);
		downloadMoreText.setTextColor(ScreenHelper.getSecondaryTextColor());
		downloadMoreText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

		// app gallery
		horizontalScroll = new HorizontalScrollView(this);
		contentLayout.addView(horizontalScroll);
		// The gallery has no 25-pixel gap above it. It starts exactly at the bottom of the heading
		// row.
		int galleryTop = downloadTopMargin + downloadHeight;
		int imageHeight = ScreenHelper.getDialogWidth();
		int galleryHeight = ScreenHelper.getButtonHeightLarge() + imageHeight;
		horizontalScroll.getLayoutParams().width = ScreenHelper.screenWidth;
		horizontalScroll.getLayoutParams().height = galleryHeight;
		horizontalScroll.setX(0.0F);
		horizontalScroll.setY(galleryTop);
		horizontalScroll.setHorizontalScrollBarEnabled(true);
		horizontalScroll.setBackground(ScreenHelper.cardL());
		horizontalScroll.setHorizontalScrollBarEnabled(true);

		galleryLayout = new RelativeLayout(this);
		horizontalScroll.addView(galleryLayout);
		// This provisional width of three screens is overwritten once the gallery items have been
		// placed.
		galleryLayout.getLayoutParams().width = ScreenHelper.screenWidth * 3;
		ViewGroup.LayoutParams galleryParams = galleryLayout.getLayoutParams();
		int dialogWidth = ScreenHelper.getDialogWidth();
		galleryParams.height = ScreenHelper.getButtonHeightLarge() + dialogWidth;
		galleryLayout.setX(0.0F);
		galleryLayout.setY(ScreenHelper.scaleSize(4));

		// The app list is only parsed from the stored server string when the shared list is empty.
		// If it stays empty, the loop below adds nothing.
		if (ScreenHelper.ailList.size() == 0) {
			ScreenHelper.parseAilList(PreferenceApplication.readString("SERVER_APP_INFO_LIST_DATA_STRING"));
		}

		ArrayList<AilItem> dpList = ScreenHelper.ailList;
		int itemX = 0;
		for (int i = 0; i < dpList.size(); i++) {
			AilItem dp = dpList.get(i);
			// Items step by captionSize plus 120, with a 40-pixel lead. With a caption size of
			// 200, the images start at 40, 360 and 680.
			itemX = (ScreenHelper.getCaptionSize() + 120) * i + 40;
			ImageView iv = new ImageView(this);
			loadImage(iv, dp.id);
			galleryLayout.addView(iv);
			iv.setX(itemX);
			iv.setY(0.0F);
			iv.getLayoutParams().width = ScreenHelper.getCaptionSize();
			iv.getLayoutParams().height = ScreenHelper.getDialogWidth();

			TextView caption = new TextView(this);
			// Only type "2" gets the web prefix. Types "0", "1" and any other value give an empty
			// prefix.
			String webType = dp.type.equals("0") || dp.type.equals("1") || !dp.type.equals("2") ? "" : "(WEB)";
			galleryLayout.addView(caption);
			boolean koreanConfig = ScreenHelper.isKorean();
			caption.setText(TextBuilder.of(webType).append(koreanConfig ? dp.korName : dp.engName).toString());
			// The caption starts 40 to the left of its image and is 80 wider than it. With a size
			// of 200 it spans 0 to 280 around the image at 40 to 240.
			caption.setX(itemX - 40);
			caption.setTypeface(boldTypeface, Typeface.BOLD);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				caption.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getFootnoteSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				caption.setTextSize(ScreenHelper.getFootnoteSize());
			}
			caption.setTextColor(ScreenHelper.colorDarkText);
			caption.setMaxLines(1);
			caption.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			caption.setY(ScreenHelper.getDialogWidth());
			caption.setWidth(ScreenHelper.getCaptionSize() + 80);
			caption.setHeight(ScreenHelper.getButtonHeightLarge());
			caption.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

			// Every image and caption shares one id. The tapped item is told apart only by the URL
			// stored as its tag, which the click handler reads back.
			int itemId = ViewIds.gameRecordItemId;
			iv.setId(itemId);
			caption.setId(itemId);
			iv.setTag(dp.url);
			caption.setTag(dp.url);
			iv.setOnClickListener(clickListener);
			caption.setOnClickListener(clickListener);
		}
		// Width is the last item's x plus one item step. Three items of size 200 give 680 plus
		// 320, which is 1000; an empty list gives just 320.
		int galleryWidth = ScreenHelper.getCaptionSize() + 120 + itemX;
		galleryLayout.getLayoutParams().width = galleryWidth;

		// test records button
		int testTopMargin = galleryTop + galleryHeight + 25;
		int testLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
		int testWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int testHeight = ScreenHelper.getCardHeight();
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			testLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
			testWidth = (int) (ScreenHelper.screenWidth * 0.45);
			testHeight = ScreenHelper.getCardHeight();
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			testLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
			testWidth = (int) (ScreenHelper.screenWidth * 0.9);
			testHeight = ScreenHelper.getCardHeight();
		}

		testRecordsButton = new Button(this);
		contentLayout.addView(testRecordsButton);
		testRecordsButton.getLayoutParams().width = testWidth;
		testRecordsButton.getLayoutParams().height = testHeight;
		testRecordsButton.setX(testLeftMargin);
		testRecordsButton.setY(testTopMargin);
		testRecordsButton.setId(ViewIds.testRecordsId);
		int buttonTextColor = ScreenHelper.colorWhite2;
		testRecordsButton.setTextColor(buttonTextColor);
		testRecordsButton.setTypeface(boldTypeface, Typeface.BOLD);
		testRecordsButton.setOnClickListener(clickListener);
		testRecordsButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
		testRecordsButton.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("TEST Records")).toString());
		testRecordsButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		int sdk3 = Build.VERSION.SDK_INT;
		if (sdk3 >= Build.VERSION_CODES.O) {
			testRecordsButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			testRecordsButton.setTextSize(ScreenHelper.getTextSize14());
		}
		testRecordsButton.setLines(1);
		int buttonDarkText = ScreenHelper.colorDarkText;
		testRecordsButton.setTextColor(buttonDarkText);
		testRecordsButton.setBackgroundColor(Color.TRANSPARENT);

		// send url button
		int sendLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
		int sendTopMargin = ScreenHelper.getCardHeight() + testTopMargin + 25;
		int sendWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int sendHeight = ScreenHelper.getCardHeight();
		// In wide mode send moves to the right half on the same row as test records. Otherwise it
		// goes one card plus 25 lower.
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			sendLeftMargin = (int) (0.5 * ScreenHelper.screenWidth);
			sendWidth = (int) (ScreenHelper.screenWidth * 0.45);
			sendHeight = ScreenHelper.getCardHeight();
			sendTopMargin = testTopMargin;
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			sendLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
			sendTopMargin = ScreenHelper.getCardHeight() + testTopMargin + 25;
			sendWidth = (int) (ScreenHelper.screenWidth * 0.9);
			sendHeight = ScreenHelper.getCardHeight();
		}

		sendUrlButton = new Button(this);
		contentLayout.addView(sendUrlButton);
		sendUrlButton.getLayoutParams().width = sendWidth;
		sendUrlButton.getLayoutParams().height = sendHeight;
		sendUrlButton.setX(sendLeftMargin);
		sendUrlButton.setY(sendTopMargin);
		sendUrlButton.setId(ViewIds.sendUrlId);
		sendUrlButton.setTextColor(buttonTextColor);
		sendUrlButton.setTypeface(boldTypeface, Typeface.BOLD);
		sendUrlButton.setOnClickListener(clickListener);
		sendUrlButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
		sendUrlButton.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("Send App URL by Message")).toString());
		sendUrlButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		if (sdk3 >= Build.VERSION_CODES.O) {
			sendUrlButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			sendUrlButton.setTextSize(ScreenHelper.getTextSize14());
		}
		sendUrlButton.setLines(1);
		sendUrlButton.setTextColor(buttonDarkText);
		sendUrlButton.setBackgroundColor(Color.TRANSPARENT);

		// restore button
		int restoreLeftMargin = (int) (ScreenHelper.screenWidth * 0.05);
		// Restore is always measured from sendTopMargin. In wide mode that puts it one row under
		// the paired test and send row, in the left column.
		int restoreTopMargin = ScreenHelper.getCardHeight() + sendTopMargin + 25;
		int restoreWidth = (int) (ScreenHelper.screenWidth * 0.9);
		int restoreHeight = ScreenHelper.getCardHeight();
		if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			restoreLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
			restoreWidth = (int) (ScreenHelper.screenWidth * 0.45);
			restoreHeight = ScreenHelper.getCardHeight();
		} else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			restoreLeftMargin = (int) (0.05 * ScreenHelper.screenWidth);
			restoreWidth = (int) (ScreenHelper.screenWidth * 0.9);
			restoreHeight = ScreenHelper.getCardHeight();
		}

		restoreButton = new Button(this);
		contentLayout.addView(restoreButton);
		restoreButton.getLayoutParams().width = restoreWidth;
		restoreButton.getLayoutParams().height = restoreHeight;
		restoreButton.setX(restoreLeftMargin);
		restoreButton.setY(restoreTopMargin);
		restoreButton.setId(ViewIds.restoreId);
		restoreButton.setTextColor(buttonTextColor);
		restoreButton.setTypeface(boldTypeface, Typeface.BOLD);
		restoreButton.setOnClickListener(clickListener);
		restoreButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
		restoreButton.setText(TextBuilder.of("\u25b9\ufe0e ").append(LocaleStrings.localize("Restore")).toString());
		restoreButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		if (sdk3 >= Build.VERSION_CODES.O) {
			restoreButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
		} else {
			restoreButton.setTextSize(ScreenHelper.getTextSize14());
		}
		restoreButton.setLines(1);
		restoreButton.setTextColor(buttonDarkText);
		restoreButton.setBackgroundColor(Color.TRANSPARENT);

		ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
		// Content height is measured from the test records top: dialog width, plus gallery height,
		// plus 50, plus one large button height below. This fixes how far the page scrolls.
		int contentHeight = ScreenHelper.getDialogWidth() + (testTopMargin + galleryHeight + 25 + 25);
		contentParams.height = ScreenHelper.getButtonHeightLarge() + contentHeight;

		// Starts the title animation from the left. Until it runs, the title stays invisible as
		// set above.
		animateView(titleText, "left", 700);
	}

	//---------------------------------------------------------------------------------------------
	//  show or hide the side menu popup
	//---------------------------------------------------------------------------------------------
	@Override
	public void setHintVisible(boolean hintVisibleFlag) {
		// The base class handles its part of the toggle first; this override then builds or
		// removes the menu views.
		super.setHintVisible(hintVisibleFlag);

		// Opening rebuilds the whole menu on every call. The old overlay and card are emptied and
		// detached first, so only one overlay sits on the root.
		if (hintVisibleFlag) {
			menuOpen = true;

			// The overlay is only removed when it still belongs to the current root. refreshUi's
			// removeAllViews may already have detached it.
			if (overlayLayout != null) {
				overlayLayout.removeAllViews();
				if (overlayLayout.getParent() == rootLayout) {
					rootLayout.removeView(overlayLayout);
				}
			}

			if (cardLayout != null) {
				cardLayout.removeAllViews();
				if (cardLayout.getParent() == overlayLayout) {
					overlayLayout.removeView(cardLayout);
				}
			}

			// Multiplying by 0 and 1 gives an overlay at 0,0 covering the full screen.
			int overlayX = ScreenHelper.screenWidth * 0;
			int overlayY = ScreenHelper.screenHeight * 0;
			int overlayWidth = ScreenHelper.screenWidth * 1;
			int overlayHeight = ScreenHelper.screenHeight * 1;
			overlayLayout = new RelativeLayout(this);
			rootLayout.addView(overlayLayout);
			overlayLayout.getLayoutParams().width = overlayWidth;
			overlayLayout.getLayoutParams().height = overlayHeight;
			overlayLayout.setBackgroundColor(ScreenHelper.colorCyanTransparent);
			overlayLayout.setX(overlayX);
			overlayLayout.setY(overlayY);
			overlayLayout.setId(ViewIds.overlayId);
			// Taps on the overlay's uncovered area reach PopupClickListener, which closes the menu
			// at once without the click animation.
			overlayLayout.setOnClickListener(popupClickListener);
			overlayLayout.bringToFront();

			int centerX = ScreenHelper.screenWidth * 0;
			int centerY = ScreenHelper.screenHeight * 0;
			int cardWidth = (int) (ScreenHelper.screenWidth * 0.8);
			int cardHeight = ScreenHelper.screenHeight;
			// This condition holds for any large screen, so there the card takes half the width
			// instead of 80 percent. For example, 1080 gives a card of 864 on smaller screens.
			if (ScreenHelper.largeScreen && ScreenHelper.wideMode || ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
				cardWidth = (int) (ScreenHelper.screenWidth * 0.5);
			}

			cardLayout = new RelativeLayout(this);
			overlayLayout.addView(cardLayout);
			// Elevation is set to 10 and then raised to 11 below, while the overlay is set to 10,
			// so the card ends up above its overlay.
			cardLayout.setElevation(10.0F);
			cardLayout.getLayoutParams().width = cardWidth;
			cardLayout.getLayoutParams().height = cardHeight;
			cardLayout.setBackground(ScreenHelper.cardQ());
			cardLayout.setX(centerX);
			cardLayout.setY(centerY);
			cardLayout.setId(ViewIds.cardId);
			// Giving the card a click listener makes it take taps itself, so taps on the card do
			// not fall through to the overlay's close handler. cardId matches no branch in
			// ButtonClickListener.
			cardLayout.setOnClickListener(clickListener);
			cardLayout.setVerticalGravity(Gravity.FILL_VERTICAL);
			cardLayout.setElevation(11.0F);
			overlayLayout.setElevation(10.0F);

			// The scroller holds the navigation column. Its height is set near the end of this
			// method, once the rows in the bottom list have been counted.
			popupScroll = new ScrollView(this);
			cardLayout.addView(popupScroll);
			popupScroll.setVerticalScrollBarEnabled(true);
			popupScroll.setScrollbarFadingEnabled(false);
			popupScroll.setScrollBarFadeDuration(5000);
			popupScroll.bringToFront();

			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Vertical column of navigation entries inside the scroller. Entries are added in
			// display order.
			menuColumn = new LinearLayout(this);
			popupScroll.addView(menuColumn);
			menuColumn.setOrientation(LinearLayout.VERTICAL);
			menuColumn.getLayoutParams().width = cardWidth;

			if (listLayout != null) {
				listLayout.removeAllViews();
			}
			// Bottom section of the card with the purchase rows, switches, voice and font row and
			// share rows. Its y is set later to the scroller's height.
			listLayout = new LinearLayout(this);
			cardLayout.addView(listLayout);
			listLayout.setOrientation(LinearLayout.VERTICAL);
			listLayout.setBackgroundColor(ScreenHelper.colorTransparent);
			listLayout.getLayoutParams().width = cardWidth;
			listLayout.bringToFront();
			listLayout.setVerticalGravity(Gravity.BOTTOM);

			// Shared params object, full width and wrapped height, given to the header and to
			// every navigation entry.
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout headerRow = new LinearLayout(this);
			menuColumn.addView(headerRow);
			headerRow.getLayoutParams().width = cardWidth;
			headerRow.setOrientation(LinearLayout.HORIZONTAL);
			headerRow.setLayoutParams(itemParams);
			headerRow.setGravity(Gravity.CENTER_VERTICAL);
			headerRow.setPadding(40, 0, 0, 0);

			// The header icon is a square one tab height wide, cropped to fill that square.
			int headerIconSize = ScreenHelper.getTabHeight();
			headerIcon = new ImageView(this);
			headerIcon.setImageResource(ScreenHelper.logoResId);
			headerRow.addView(headerIcon);
			headerIcon.requestLayout();
			headerIcon.getLayoutParams().width = headerIconSize;
			headerIcon.getLayoutParams().height = headerIconSize;
			headerIcon.setMaxWidth(headerIconSize);
			headerIcon.setMaxHeight(headerIconSize);
			headerIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

			headerTitle = new TextView(this);
			headerTitle.setBackground(ScreenHelper.cardP());
			headerTitle.setLayoutParams(itemParams);
			headerTitle.setTextSize(ScreenHelper.getSmallerTextSize());
			int sdk = Build.VERSION.SDK_INT;
			if (sdk >= Build.VERSION_CODES.O) {
				headerTitle.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getMediumGap(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			headerTitle.setTypeface(boldTypeface, Typeface.BOLD);
			int titleTextColor = ScreenHelper.colorBlack2;
			headerTitle.setTextColor(titleTextColor);
			headerTitle.setHeight(ScreenHelper.getTabHeight());
			headerTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			headerTitle.setText(LanguageConfig.getAppName());
			headerTitle.setPadding(40, 0, 40, 0);
			headerRow.addView(headerTitle);

			//letters
			lettersItem = new TextView(this);
			lettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lettersItem.setId(ViewIds.lettersId);
			lettersItem.setOnClickListener(navigationListener);
			lettersItem.setLayoutParams(itemParams);
			lettersItem.setTypeface(boldTypeface, Typeface.BOLD);
			lettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				lettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Letters", TextBuilder.of("\u25b9 "), " \ud83d\udd20", lettersItem);
			lettersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			lettersItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(lettersItem);
			int itemColor = ScreenHelper.colorOffWhite;
			lettersItem.setBackgroundColor(itemColor);
			lettersItem.setTextColor(titleTextColor);

			//individual letters
			individualLettersItem = new TextView(this);
			individualLettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			individualLettersItem.setId(ViewIds.individualLettersId);
			individualLettersItem.setOnClickListener(navigationListener);
			individualLettersItem.setLayoutParams(itemParams);
			individualLettersItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualLettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				individualLettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Individual letters", TextBuilder.of("\u25b9 "), " \u2139\ufe0f", individualLettersItem);
			individualLettersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			individualLettersItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(individualLettersItem);
			individualLettersItem.setBackgroundColor(itemColor);
			individualLettersItem.setTextColor(titleTextColor);

			//numbers
			numbersItem = new TextView(this);
			numbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			numbersItem.setId(ViewIds.numbersId);
			numbersItem.setOnClickListener(navigationListener);
			numbersItem.setTypeface(boldTypeface, Typeface.BOLD);
			numbersItem.setLayoutParams(itemParams);
			numbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				numbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Numbers", TextBuilder.of("\u25b9 "), " \ud83d\udd22", numbersItem);
			numbersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			numbersItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(numbersItem);
			numbersItem.setBackgroundColor(itemColor);
			numbersItem.setTextColor(titleTextColor);

			//individual numbers
			individualNumbersItem = new TextView(this);
			individualNumbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			individualNumbersItem.setId(ViewIds.individualNumbersId);
			individualNumbersItem.setOnClickListener(navigationListener);
			individualNumbersItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualNumbersItem.setLayoutParams(itemParams);
			individualNumbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				individualNumbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Individual numbers", TextBuilder.of("\u25b9 "), " 1\ufe0f\u20e3", individualNumbersItem);
			individualNumbersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			individualNumbersItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(individualNumbersItem);
			individualNumbersItem.setBackgroundColor(itemColor);
			individualNumbersItem.setTextColor(titleTextColor);

			//words
			wordsItem = new TextView(this);
			wordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			wordsItem.setId(ViewIds.wordsId);
			wordsItem.setOnClickListener(navigationListener);
			wordsItem.setLayoutParams(itemParams);
			wordsItem.setTypeface(boldTypeface, Typeface.BOLD);
			wordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				wordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Words", TextBuilder.of("\u25b9 "), " \ud83c\udf47", wordsItem);
			wordsItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			wordsItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(wordsItem);
			wordsItem.setBackgroundColor(itemColor);
			wordsItem.setTextColor(titleTextColor);

			//individual words
			individualWordsItem = new TextView(this);
			individualWordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			individualWordsItem.setId(ViewIds.individualWordsId);
			individualWordsItem.setOnClickListener(navigationListener);
			individualWordsItem.setLayoutParams(itemParams);
			individualWordsItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualWordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				individualWordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Individual words", TextBuilder.of("\u25b9 "), " \ud83c\udf4a", individualWordsItem);
			individualWordsItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			individualWordsItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(individualWordsItem);
			individualWordsItem.setBackgroundColor(itemColor);
			individualWordsItem.setTextColor(titleTextColor);

			//sentences are shown only if enabled
			if (ScreenHelper.isSentenceEnabled()) {
				sentencesItem = new TextView(this);
				sentencesItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				sentencesItem.setId(ViewIds.sentencesId);
				sentencesItem.setOnClickListener(navigationListener);
				sentencesItem.setLayoutParams(itemParams);
				sentencesItem.setTypeface(boldTypeface, Typeface.BOLD);
				sentencesItem.setTextSize(ScreenHelper.getSmallerTextSize());
				if (sdk >= Build.VERSION_CODES.O) {
					sentencesItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				}
				j_2.i("Sentences", TextBuilder.of("\u25b9 "), " \ud83d\udcc3", sentencesItem);
				sentencesItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
				sentencesItem.setHeight(ScreenHelper.getBottomBarHeight());
				menuColumn.addView(sentencesItem);
				sentencesItem.setBackgroundColor(itemColor);
				sentencesItem.setTextColor(titleTextColor);
			}

			//quiz
			quizItem = new TextView(this);
			quizItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			quizItem.setId(ViewIds.quizId);
			quizItem.setOnClickListener(navigationListener);
			quizItem.setLayoutParams(itemParams);
			quizItem.setTypeface(boldTypeface, Typeface.BOLD);
			quizItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				quizItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Quiz", TextBuilder.of("\u25b9 "), " \ud83c\udfaf", quizItem);
			quizItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			quizItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(quizItem);
			quizItem.setBackgroundColor(itemColor);
			quizItem.setTextColor(titleTextColor);

			//translation
			translationItem = new TextView(this);
			translationItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			translationItem.setId(ViewIds.translationId);
			translationItem.setOnClickListener(navigationListener);
			translationItem.setLayoutParams(itemParams);
			translationItem.setTypeface(boldTypeface, Typeface.BOLD);
			translationItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				translationItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Translation", TextBuilder.of("\u25b9 "), " \ud83d\udcb1", translationItem);
			translationItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			translationItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(translationItem);
			translationItem.setBackgroundColor(itemColor);
			translationItem.setTextColor(titleTextColor);

			// Settings Menu
			settingsItem = new TextView(this);
			settingsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			settingsItem.setId(ViewIds.settingsItemId);
			settingsItem.setOnClickListener(navigationListener);
			settingsItem.setTypeface(boldTypeface, Typeface.BOLD);
			settingsItem.setLayoutParams(itemParams);
			settingsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				settingsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			j_2.i("Settings", TextBuilder.of("\u25b9\ufe0e "), " \u2692", settingsItem);
			settingsItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			settingsItem.setHeight(ScreenHelper.getBottomBarHeight());
			menuColumn.addView(settingsItem);
			settingsItem.setBackgroundColor(itemColor);
			settingsItem.setTextColor(titleTextColor);

			// Highlights the entry for the stored last view. The codes are 0 to 3 for letters and
			// numbers, 4 to 6 for words and sentences, 7 for quiz, 8 for settings and 9 for
			// translation.
			int lastView = PreferenceApplication.readInt("LAST_VIEW_INT");
			// The labeled block lets an unknown code skip the highlight with break, without
			// reaching setBackground below.
			highlight: {
				TextView lastViewItem;
				if (lastView == 0) {
					//highlight letters
					lastViewItem = lettersItem;
				} else if (lastView == 1) {
					//highlight individual letters
					lastViewItem = individualLettersItem;
				} else if (lastView == 2) {
					//highlight numbers
					lastViewItem = numbersItem;
				} else if (lastView == 3) {
					//highlight individual numbers
					lastViewItem = individualNumbersItem;
				} else if (lastView == 7) {
					//highlight quiz
					lastViewItem = quizItem;
				} else if (lastView == 8) {
					//highlight settings
					lastViewItem = settingsItem;
				} else if (lastView == 4) {
					//highlight Words
					lastViewItem = wordsItem;
				} else if (lastView == 5) {
					//highlight Individual Words
					lastViewItem = individualWordsItem;
				} else if (lastView == 6) {
					//highlight Sentences
					lastViewItem = sentencesItem;
				} else {
					// Any value outside 0 to 9 leaves every entry with its plain background.
					if (lastView != 9) {
						break highlight;
					}
					//highlight Translation
					lastViewItem = translationItem;
				}
				// For example, onResume of this screen stores 8, so opening the menu here
				// highlights the settings entry.
				lastViewItem.setBackground(ScreenHelper.cardV());
			}

			// Shared wrap-sized params for the two lower containers. After these calls, their size
			// comes from these params.
			LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lowerLayout = new LinearLayout(this);
			listLayout.addView(lowerLayout);
			lowerLayout.getLayoutParams().width = cardWidth;
			lowerLayout.setOrientation(LinearLayout.VERTICAL);
			lowerLayout.setLayoutParams(wrapParams);

			footerLayout = new LinearLayout(this);
			listLayout.addView(footerLayout);
			footerLayout.getLayoutParams().width = cardWidth;
			footerLayout.setOrientation(LinearLayout.VERTICAL);
			footerLayout.setLayoutParams(wrapParams);

			// buy row
			buyRow = new RelativeLayout(this);
			int colorWhiteBg = ScreenHelper.colorWhiteBg;
			buyRow.setBackgroundColor(colorWhiteBg);
			buyRow.setId(ViewIds.buyRowId);
			buyRow.setOnClickListener(navigationListener);
			// number of rows in the bottom list, used to size the scroll area above it
			int rowCount;
			// Premium users get the first buy row attached but gone, so it adds no height and the
			// count starts at 0.
			if (isPremiumUser()) {
				if (buyRow.getParent() != listLayout) {
					listLayout.addView(buyRow);
				}
				buyRow.setVisibility(View.GONE);
				rowCount = 0;
			} else {
				if (buyRow.getParent() != listLayout) {
					listLayout.addView(buyRow);
				}
				// Non-premium users get a full-width row one bottom bar high with a label and a
				// price box. The tap goes to navigationListener with buyRowId.
				buyRow.getLayoutParams().width = cardWidth;
				buyRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
				buyLabel = new TextView(this);
				buyLabel.setTypeface(boldTypeface, Typeface.BOLD);
				buyLabel.setTextColor(titleTextColor);
				buyLabel.setText(LocaleStrings.localize("@Buy"));
				buyRow.addView(buyLabel);
				buyLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buyLabel.setWidth(cardWidth);
				buyLabel.setX(ScreenHelper.getGapMedium());
				buyLabel.setHeight(ScreenHelper.getBottomBarHeight());
				buyLabel.setTextSize(ScreenHelper.getSmallerTextSize());
				if (sdk >= Build.VERSION_CODES.O) {
					buyLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				}
				buyLabel.setGravity(Gravity.CENTER_VERTICAL);

				buyPrice = new TextView(this);
				buyPrice.setGravity(Gravity.CENTER_VERTICAL);
				// The price box is one large panel height wide. It sits at cardWidth minus that
				// width minus a medium gap, and the label is narrowed to leave it room.
				buyPrice.setWidth(ScreenHelper.getLargePanelHeight());
				buyPrice.setHeight(ScreenHelper.getPanelHeight());
				buyPrice.setY(ScreenHelper.getPaddingMedium());
				buyRow.addView(buyPrice);
				buyPrice.setText(ScreenHelper.cachedCommonListJson);
				buyPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if (sdk >= Build.VERSION_CODES.O) {
					buyPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				}
				buyPrice.setTextSize(ScreenHelper.getSmallerTextSize());
				buyPrice.setTypeface(boldTypeface, Typeface.BOLD);
				buyPrice.setBackground(ScreenHelper.cardN());
				buyPrice.setX(cardWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(cardWidth - ScreenHelper.getLargePanelHeight(), buyLabel);
				rowCount = 1;
			}

			// buy 3 month row
			buy3Row = new RelativeLayout(this);
			buy3Row.setBackgroundColor(colorWhiteBg);
			buy3Row.setId(ViewIds.buy3RowId);
			buy3Row.setOnClickListener(navigationListener);
			// Purchase rows for 3 and 1 months are only attached and counted for non-premium
			// users.
			if (isPremiumUser()) {
				if (buy3Row.getParent() == listLayout) {
					listLayout.removeView(buy3Row);
				}
			} else {
				if (buy3Row.getParent() != listLayout) {
					listLayout.addView(buy3Row);
				}
				rowCount++;
				buy3Row.getLayoutParams().width = cardWidth;
				buy3Row.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
				buy3Label = new TextView(this);
				buy3Label.setTypeface(boldTypeface, Typeface.BOLD);
				buy3Label.setTextColor(titleTextColor);
				buy3Label.setX(ScreenHelper.getGapMedium());
				buy3Label.setText(LocaleStrings.localize("@Buy3Month"));
				buy3Row.addView(buy3Label);
				buy3Label.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buy3Label.setWidth(cardWidth);
				buy3Label.setHeight(ScreenHelper.getBottomBarHeight());
				buy3Label.setTextSize(ScreenHelper.getSmallerTextSize());
				if (sdk >= Build.VERSION_CODES.O) {
					buy3Label.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				}
				buy3Label.setGravity(Gravity.CENTER_VERTICAL);

				buy3Price = new TextView(this);
				buy3Price.setGravity(Gravity.CENTER_VERTICAL);
				buy3Price.setWidth(ScreenHelper.getLargePanelHeight());
				buy3Price.setHeight(ScreenHelper.getPanelHeight());
				buy3Price.setY(ScreenHelper.getPaddingMedium());
				buy3Row.addView(buy3Price);
				// Same cached text as the 3-month note on the page.
				buy3Price.setText(ScreenHelper.cachedSentenceSetJson);
				buy3Price.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if (sdk >= Build.VERSION_CODES.O) {
					buy3Price.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				}
				buy3Price.setTextSize(ScreenHelper.getSmallerTextSize());
				buy3Price.setTypeface(boldTypeface, Typeface.BOLD);
				buy3Price.setBackground(ScreenHelper.cardN());
				buy3Price.setX(cardWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(cardWidth - ScreenHelper.getLargePanelHeight(), buy3Label);
			}

			// buy 1 month row
			buy1Row = new RelativeLayout(this);
			buy1Row.setBackgroundColor(colorWhiteBg);
			buy1Row.setId(ViewIds.buy1RowId);
			buy1Row.setOnClickListener(navigationListener);
			if (isPremiumUser()) {
				if (buy1Row.getParent() == listLayout) {
					listLayout.removeView(buy1Row);
				}
			} else {
				if (buy1Row.getParent() != listLayout) {
					listLayout.addView(buy1Row);
				}
				rowCount++;
				buy1Row.getLayoutParams().width = cardWidth;
				buy1Row.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
				buy1Label = new TextView(this);
				buy1Label.setTypeface(boldTypeface, Typeface.BOLD);
				buy1Label.setTextColor(titleTextColor);
				buy1Label.setText(LocaleStrings.localize("@Buy1Month"));
				buy1Row.addView(buy1Label);
				buy1Label.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buy1Label.setWidth(cardWidth);
				buy1Label.setX(ScreenHelper.getGapMedium());
				buy1Label.setHeight(ScreenHelper.getBottomBarHeight());
				buy1Label.setTextSize(ScreenHelper.getSmallerTextSize());
				if (sdk >= Build.VERSION_CODES.O) {
					buy1Label.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				}
				buy1Label.setGravity(Gravity.CENTER_VERTICAL);

				buy1Price = new TextView(this);
				buy1Price.setGravity(Gravity.CENTER_VERTICAL);
				buy1Price.setWidth(ScreenHelper.getLargePanelHeight());
				buy1Price.setHeight(ScreenHelper.getPanelHeight());
				buy1Price.setY(ScreenHelper.getPaddingMedium());
				buy1Row.addView(buy1Price);
				// Same cached text as the 1-month note on the page.
				buy1Price.setText(ScreenHelper.cachedLangJson);
				buy1Price.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if (sdk >= Build.VERSION_CODES.O) {
					buy1Price.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				}
				buy1Price.setTextSize(ScreenHelper.getSmallerTextSize());
				buy1Price.setTypeface(boldTypeface, Typeface.BOLD);
				buy1Price.setBackground(ScreenHelper.cardN());
				buy1Price.setX(cardWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(cardWidth - ScreenHelper.getLargePanelHeight(), buy1Label);
			}

			// vocabulary notification row
			notificationRow = new RelativeLayout(this);
			notificationRow.setBackgroundColor(colorWhiteBg);
			int notificationRowId = ViewIds.notificationRowId;
			notificationRow.setId(notificationRowId);
			notificationRow.setOnClickListener(navigationListener);
			if (notificationRow.getParent() != listLayout) {
				listLayout.addView(notificationRow);
			}
			// Notification and theme rows are always counted, so the count is 4 for non-premium
			// and 2 for premium users at this point.
			rowCount++;
			notificationRow.getLayoutParams().width = cardWidth;
			notificationRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
			notificationLabel = new TextView(this);
			notificationLabel.setTypeface(boldTypeface, Typeface.BOLD);
			notificationLabel.setTextColor(titleTextColor);
			notificationLabel.setText(LocaleStrings.localize("Vocabulary notification"));
			notificationRow.addView(notificationLabel);
			notificationLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			notificationLabel.setX(ScreenHelper.getGapMedium());
			notificationLabel.setWidth(cardWidth);
			notificationLabel.setHeight(ScreenHelper.getBottomBarHeight());
			notificationLabel.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				notificationLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			notificationLabel.setGravity(Gravity.CENTER_VERTICAL);
			// The switch sits at the row's right end, and the label width is reduced by the switch
			// width.
			notificationSwitch = new Switch(this);
			notificationSwitch.setGravity(Gravity.CENTER_VERTICAL);
			notificationSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
			notificationSwitch.setHeight(ScreenHelper.getBottomBarHeight());
			notificationRow.addView(notificationSwitch);
			notificationSwitch.setX(cardWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
			TextBuilder.setViewWidth(cardWidth - ScreenHelper.getSheetHeightSmall(), notificationLabel);
			// The switch reuses the row id, so navigationListener gets the same id whether the row
			// or the switch is tapped.
			notificationSwitch.setId(notificationRowId);
			notificationSwitch.setOnClickListener(navigationListener);
			// Shown as on when either the daily or the interval notification flag is stored as
			// true.
			notificationSwitch.setChecked(PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));

			// colorful themes row
			themeRow = new RelativeLayout(this);
			themeRow.setBackgroundColor(colorWhiteBg);
			int themeRowId = ViewIds.themeRowId;
			themeRow.setId(themeRowId);
			themeRow.setOnClickListener(navigationListener);
			if (themeRow.getParent() != listLayout) {
				listLayout.addView(themeRow);
			}
			rowCount++;
			themeRow.getLayoutParams().width = cardWidth;
			themeRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
			themeLabel = new TextView(this);
			themeLabel.setTypeface(boldTypeface, Typeface.BOLD);
			themeLabel.setTextColor(titleTextColor);
			themeLabel.setText(LocaleStrings.localize("Colorful themes"));
			themeLabel.setX(ScreenHelper.getGapMedium());
			themeRow.addView(themeLabel);
			themeLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			themeLabel.setWidth(cardWidth);
			themeLabel.setHeight(ScreenHelper.getBottomBarHeight());
			themeLabel.setTextSize(ScreenHelper.getSmallerTextSize());
			if (sdk >= Build.VERSION_CODES.O) {
				themeLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			}
			themeLabel.setGravity(Gravity.CENTER_VERTICAL);
			themeSwitch = new Switch(this);
			themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
			themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
			themeSwitch.setHeight(ScreenHelper.getBottomBarHeight());
			themeRow.addView(themeSwitch);
			themeSwitch.setX(cardWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
			TextBuilder.setViewWidth(cardWidth - ScreenHelper.getSheetHeightSmall(), themeLabel);
			// Reflects the current darkMode flag held in ScreenHelper.
			themeSwitch.setChecked(ScreenHelper.darkMode);
			themeSwitch.setId(themeRowId);
			themeSwitch.setOnClickListener(navigationListener);

			// voice and font row
			voiceFontRow = new RelativeLayout(this);
			listLayout.addView(voiceFontRow);
			voiceFontRow.getLayoutParams().width = cardWidth;
			voiceFontRow.getLayoutParams().height = cardHeight;
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			voiceFontRow.setLayoutParams(rowParams);

			voiceText = new TextView(this);
			voiceText.setBackground(ScreenHelper.cardR());
			voiceFontRow.addView(voiceText);
			voiceText.setGravity(Gravity.CENTER);
			if (sdk >= Build.VERSION_CODES.O) {
				voiceText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				voiceText.setTextSize(ScreenHelper.getTinyTextSize());
			}
			voiceText.setMaxLines(1);
			voiceText.setTypeface(boldTypeface, Typeface.BOLD);
			voiceText.setTextColor(titleTextColor);
			i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", voiceText);
			voiceText.setId(ViewIds.voiceTextId);
			voiceText.setOnClickListener(navigationListener);
			voiceText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			// Voice and font each take half the card. For example, 864 gives two boxes of 432,
			// with the font box starting at x 432.
			int halfWidth = cardWidth / 2;
			voiceText.setWidth(halfWidth);
			voiceText.setHeight(ScreenHelper.getBottomBarHeight());

			fontText = new TextView(this);
			int fontTextSize = ScreenHelper.getSmallerTextSize();
			if (sdk >= Build.VERSION_CODES.O) {
				fontText.setAutoSizeTextTypeUniformWithConfiguration(7, fontTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				fontText.setTextSize(fontTextSize);
			}
			fontText.setGravity(Gravity.CENTER);
			voiceFontRow.addView(fontText);
			fontText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			fontText.setTypeface(boldTypeface, Typeface.BOLD);
			fontText.setWidth(halfWidth);
			fontText.setX(halfWidth);
			fontText.setY(0.0F);
			fontText.setHeight(ScreenHelper.getBottomBarHeight());
			fontText.setId(ViewIds.fontTextId);
			// Font taps go through PopupClickListener, which opens the font dialog. Voice taps go
			// to navigationListener.
			fontText.setOnClickListener(popupClickListener);
			// Counted as one row for the voice and font pair.
			rowCount++;
			if (fontText != null) {
				fontText.setBackground(ScreenHelper.cardR());
				fontText.setTextColor(titleTextColor);
				i_2.j("Font", "FONT_SELECTED_STRING", fontText);
			}

			// Recharge promo text. The view is only attached further down, for non-premium users.
			String promoText = LocaleStrings.getRechargeMessage();
			adsInfoText = new TextView(this);
			adsInfoText.setBackgroundColor(ScreenHelper.colorHighlight);
			adsInfoText.setGravity(Gravity.CENTER);
			adsInfoText.setMaxLines(4);
			adsInfoText.setOnClickListener(navigationListener);
			adsInfoText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			if (sdk >= Build.VERSION_CODES.O) {
				adsInfoText.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, TypedValue.COMPLEX_UNIT_DIP);
			} else {
				adsInfoText.setTextSize(ScreenHelper.getTinyTextSize());
			}
			adsInfoText.setTypeface(boldTypeface, Typeface.BOLD);
			adsInfoText.setTextColor(colorWhiteBg);
			adsInfoText.setText(promoText);
			adsInfoText.setId(ViewIds.adsInfoId);
			adsInfoText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			adsInfoText.setWidth(cardWidth);
			adsInfoText.setHeight(ScreenHelper.getBottomBarHeight());

			// Download row shown to every user. Its tap reaches PopupClickListener as adsTextId,
			// which calls openEmiliaLink.
			downloadText = new TextView(this);
			downloadText.setBackgroundColor(colorWhiteBg);
			downloadText.setGravity(Gravity.CENTER);
			downloadText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			int downloadTextSize = ScreenHelper.getSmallerTextSize();
			if (sdk >= Build.VERSION_CODES.O) {
				downloadText.setAutoSizeTextTypeUniformWithConfiguration(1, downloadTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
				downloadText.setLines(1);
			} else {
				downloadText.setTextSize(downloadTextSize);
			}
			downloadText.setTypeface(boldTypeface, Typeface.BOLD);
			downloadText.setTextColor(titleTextColor);
			downloadText.setId(ViewIds.adsTextId);
			downloadText.setOnClickListener(popupClickListener);
			downloadText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			downloadText.setWidth(cardWidth);
			downloadText.setHeight(ScreenHelper.getBottomBarHeight());
			downloadText.setText(TextBuilder.of("[").append(LocaleStrings.localize("Download")).append("] Emilia \ud83c\uddfa\ud83c\uddf3 (")
					.append(LocaleStrings.localize("Integrated ads version")).append(")").toString());
			// Added before the share row and promo text, so it is the first entry in lowerLayout.
			if (downloadText.getParent() != lowerLayout) {
				lowerLayout.addView(downloadText);
			}

			// share row
			shareRow = new RelativeLayout(this);
			// Premium users get the share row and no promo text. Both featureFlag branches remove
			// the promo only if it is attached, and since it was never attached here nothing
			// changes.
			if (isPremiumUser()) {
				if (shareRow.getParent() != lowerLayout) {
					lowerLayout.addView(shareRow);
				}
				rowCount++;
				if (LanguageConfig.featureFlag) {
					if (adsInfoText.getParent() == lowerLayout) {
						lowerLayout.removeView(adsInfoText);
					}
				} else {
					if (adsInfoText.getParent() == lowerLayout) {
						lowerLayout.removeView(adsInfoText);
					}
				}
			} else {
				if (shareRow.getParent() != lowerLayout) {
					lowerLayout.addView(shareRow);
				}
				// Non-premium users count both the share row and the promo text, so these two
				// lines add 2.
				rowCount++;
				if (adsInfoText.getParent() != lowerLayout) {
					lowerLayout.addView(adsInfoText);
				}
				rowCount++;
			}
			// The share row and its label both use shareRowId with PopupClickListener, which
			// shares the app name and address as text.
			shareRow.setBackgroundColor(colorWhiteBg);
			int shareRowId = ViewIds.shareRowId;
			shareRow.setId(shareRowId);
			shareRow.setOnClickListener(popupClickListener);
			shareRow.getLayoutParams().width = cardWidth;
			shareRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

			shareLabel = new TextView(this);
			shareLabel.setBackgroundColor(colorWhiteBg);
			shareLabel.setGravity(Gravity.CENTER);
			shareLabel.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			if (sdk >= Build.VERSION_CODES.O) {
				shareLabel.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
				shareLabel.setLines(1);
			} else {
				shareLabel.setTextSize(ScreenHelper.getSmallerTextSize());
			}
			shareLabel.setTypeface(boldTypeface, Typeface.BOLD);
			shareLabel.setTextColor(titleTextColor);
			shareRow.addView(shareLabel);
			shareLabel.setId(shareRowId);
			shareLabel.setOnClickListener(popupClickListener);
			shareLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			shareLabel.setWidth(cardWidth);
			shareLabel.setHeight(ScreenHelper.getBottomBarHeight());
			shareLabel.setText(TextBuilder.of("[").append(LocaleStrings.localize("Share")).append("] ").append(LanguageConfig.getAppName()).toString());
			// The share label is counted as another row. The totals become 9 bar heights for
			// non-premium users and 5 for premium users.
			rowCount++;

			// shareIcon is a reused inherited view. It is shown in the share row as a disabled
			// picture, so taps are left to the row and label.
			shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			shareIcon.setElevation(9.0F);
			detachView(shareIcon);
			shareRow.addView(shareIcon);
			shareIcon.getLayoutParams().width = ScreenHelper.getThumbSize();
			shareIcon.getLayoutParams().height = ScreenHelper.getThumbSize();
			shareIcon.setX(cardWidth - ScreenHelper.getThumbSize() - ScreenHelper.getGapMedium());
			// Centers the icon vertically in the row. For example, a 120-pixel bar and a 60-pixel
			// thumb give y 30.
			shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight() - ScreenHelper.getThumbSize()) * 0.5));
			TextBuilder.setViewWidth(cardWidth - ScreenHelper.getThumbSize(), shareLabel);
			shareIcon.setEnabled(false);

			// The scroller gets the card height left after the bottom rows. For example, a
			// 2000-pixel card with a 120-pixel bar gives 2000 minus 1080, which is 920, for
			// non-premium users.
			int scrollHeight = cardHeight - ScreenHelper.getBottomBarHeight() * rowCount;
			ViewGroup.LayoutParams scrollParams = popupScroll.getLayoutParams();
			scrollParams.width = cardWidth;
			// A fresh scroller in a RelativeLayout has a negative wrap-content height, so the
			// first pass sets it. After that the height is only ever raised, never lowered.
			if (scrollParams.height < scrollHeight) {
				scrollParams.height = scrollHeight;
			}
			popupScroll.setLayoutParams(scrollParams);
			// The bottom list starts exactly where the scroller ends, so the rows fill the rest of
			// the card.
			listLayout.setY(scrollHeight);

			// On smaller screens an existing left slide icon is reused after being detached. On
			// large screens, or when none exists, a new one is made.
			if (slideLeftIcon != null && !ScreenHelper.largeScreen) {
				if (slideLeftIcon.getParent() != null) {
					((ViewGroup) slideLeftIcon.getParent()).removeView(slideLeftIcon);
				}
				overlayLayout.addView(slideLeftIcon);
			} else {
				// The new icon is one large padding wide, sits at the card's right edge and is
				// placed at half the screen height.
				slideLeftIcon = new ImageView(context);
				overlayLayout.addView(slideLeftIcon);
				slideLeftIcon.setImageResource(R.drawable.slide_left02);
				slideLeftIcon.getLayoutParams().width = ScreenHelper.getPaddingLarge();
				slideLeftIcon.getLayoutParams().height = ScreenHelper.getSheetHeight();
				slideLeftIcon.setX(cardWidth);
				slideLeftIcon.setY(ScreenHelper.screenHeight * 0.5F);
			}
			animateView(slideLeftIcon, "right", 300);
			// The right slide icon only belongs to the closed state, so it is removed while the
			// menu is open.
			if (slideRightIcon != null && slideRightIcon.getParent() != null) {
				((ViewGroup) slideRightIcon.getParent()).removeView(slideRightIcon);
			}
			// Animates the whole overlay in from the right after all menu views exist.
			animateView(overlayLayout, "right", 300);
		} else {
			// Closing slides the overlay out to the left if one exists. It then swaps the left
			// slide icon for the right one on the root.
			menuOpen = false;
			if (overlayLayout != null) {
				slideOut(overlayLayout, rootLayout, "left", 300);
			}
			if (slideLeftIcon != null && slideLeftIcon.getParent() != null) {
				((ViewGroup) slideLeftIcon.getParent()).removeView(slideLeftIcon);
			}
			// On smaller screens an existing right icon is moved onto the root. On large screens,
			// or when none exists, a new one is created.
			if (slideRightIcon != null && !ScreenHelper.largeScreen) {
				if (slideRightIcon.getParent() != null) {
					((ViewGroup) slideRightIcon.getParent()).removeView(slideRightIcon);
				}
				rootLayout.addView(slideRightIcon);
			} else {
				slideRightIcon = new ImageView(context);
				rootLayout.addView(slideRightIcon);
				slideRightIcon.setImageResource(R.drawable.slide_right02);
				// Uses toggleIcon with clickListener, so tapping the right icon calls
				// setHintVisible(true) and opens the menu again.
				slideRightIcon.setId(ViewIds.toggleIcon);
				slideRightIcon.getLayoutParams().width = ScreenHelper.getPaddingLarge();
				slideRightIcon.getLayoutParams().height = ScreenHelper.getSheetHeight();
				slideRightIcon.setOnClickListener(clickListener);
				slideRightIcon.setX(0.0F);
				slideRightIcon.setY(ScreenHelper.screenHeight * 0.5F);
			}
		}
	}

	//-------------------------------------------------------------------------------------------------
	//  called by OS
	//-------------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		// Delegates straight to the base class with no extra handling.
		super.onBackPressed();
	}

	//--------------------------------------------------------------------------------------------------------------
	/**
	 * called by OS
	 * @param stateArg saved state
	 */
	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle stateArg) {
		super.onCreate(stateArg);

		// Inflates the layout whose infoView is the root for everything this class builds in code.
		setContentView(R.layout.activity_info);

		currentActivity = this;

		// remember this screen as the last shown view
		ScreenHelper.selectedIndex = 9;
		// Stores 9 as the last view. onResume runs after onCreate and stores 8, so 8 is the value
		// left after startup.
		PreferenceApplication.writeInt("LAST_VIEW_INT", 9);

		// Both fields point at one view. The inherited rootLayout hosts the menu overlay and
		// rootLayout3 hosts the page.
		rootLayout = rootLayout3 = (RelativeLayout) findViewById(R.id.infoView);

		// Both listeners must exist before onResume calls refreshUi, which hands them to the views
		// it creates.
		clickListener = new ButtonClickListener();
		popupClickListener = new PopupClickListener();

		// Runs after the root and listeners are set, so any notification it shows finds this
		// activity ready.
		showPendingNotification();
	}

	//--------------------------------------------------------------------------------------------------------------
	/**
	 * called by OS
	 */
	//--------------------------------------------------------------------------------------------------------------
	@Override
	public void onPause() {
		// Delegates to the base class only.
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sets the current activity and root again on each resume, in case another screen changed
		// these shared fields in the meantime.
		currentActivity = this;
		rootLayout = rootLayout3;
		// Marks this screen as the last view with code 8, which is the code that highlights the
		// settings entry in the menu.
		ScreenHelper.selectedIndex = 8;
		PreferenceApplication.writeInt("LAST_VIEW_INT", 8);

		// Rebuilds the page first, then closes the menu. Doing this the other way round would let
		// removeAllViews in refreshUi drop the right slide icon that setHintVisible(false) adds.
		refreshUi();
		setHintVisible(false);
	}

	/**
	 * Routes page taps by view id. Every action runs in the animateClick callback, so it starts
	 * after the click animation reports back.
	 */
	public class ButtonClickListener implements View.OnClickListener {
		//--------------------------------------------------------------------------------------------------------------
		/**
		 * @param view view
		 */
		//--------------------------------------------------------------------------------------------------------------
		@Override
		public void onClick(View view) {
			// The id is read before the animation, and the final copy is what the callback
			// compares against.
			final int viewId = view.getId();
			animateClick(view, new ResultCallback() {
				@Override
				public void onResult(Object result) {
					// The close button only plays the click animation and does nothing else.
					if (viewId == ViewIds.closeButtonId) {
						return;
					}
					if (viewId == ViewIds.logoId) {
						Intent i = new Intent(InfoActivity.this, PopupActivity.class);
						// REORDER_TO_FRONT brings an existing PopupActivity forward instead of
						// stacking a new one, when one is already in the task.
						i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						startActivity(i);
					} else if (viewId == ViewIds.copyUrlId) {
						copyToClipboard("https://publisher.example/german");
					} else if (viewId == ViewIds.marketButtonId) {
						// Copies a store link built from this app's package name.
						copyToClipboard("market://details?id=" + getPackageName());
					} else if (viewId == ViewIds.restoreId) {
						// Deletes the stored purchase-check date key, then shows a toast and calls
						// checkPurchases.
						PreferenceApplication.removeKey("IAP_CHECK_DATE");
						AppUtil.showToast(LocaleStrings.localize("Restore"), 1);
						checkPurchases();
					} else if (viewId == ViewIds.buyButtonId) {
						// Codes 1, 2 and 3 passed to showPurchaseDialog match the main, 3-month
						// and 1-month buy buttons.
						showPurchaseDialog(1);
					} else if (viewId == ViewIds.buy3ButtonId) {
						showPurchaseDialog(2);
					} else if (viewId == ViewIds.buy1ButtonId) {
						showPurchaseDialog(3);
					} else if (viewId == ViewIds.toggleIcon || viewId == ViewIds.slideIcon) {
						setHintVisible(true);
					} else if (viewId == ViewIds.gameRecordItemId) {
						// Gallery images and captions share one id. The URL comes from the tag set
						// in refreshUi.
						String url = TextBuilder.of("").append((Object) view.getTag()).toString();
						// URLs containing the domain tested here go through showParentalGate
						// first, and openUrl runs only from its callback. Other URLs open
						// directly.
						if (url.contains("publisher.example")) {
							showParentalGate(new ResultCallback() {
								@Override
								public void onResult(Object result2) {
									openUrl(url);
								}
							});
						} else {
							openUrl(url);
						}
					} else if (viewId == ViewIds.reportBugsId) {
						Intent i = new Intent(InfoActivity.this, MessageToDevActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						startActivity(i);
					} else if (viewId == ViewIds.testRecordsId) {
						Intent i = new Intent(InfoActivity.this, GameRecordActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						startActivity(i);
					} else if (viewId == ViewIds.voiceButtonId) {
						setupVoice(true);
					} else if (viewId == ViewIds.rateButtonId) {
						openMarket();
					} else if (viewId == ViewIds.sendUrlId) {
						// The shared text is the app name, then each store label and URL,
						// separated by blank lines.
						String msg = LanguageConfig.getAppName() + "\n\nPlayStore : \n" + LanguageConfig.playStoreUrl + "\n\nAppStore : \n" + LanguageConfig.appStoreUrl;
						shareText(LanguageConfig.getAppName(), msg);
					}
				}
			});
		}
	}

	/**
	 * Handles taps inside the menu overlay and several prompt ids. Every case except the overlay
	 * itself waits for the click animation.
	 */
	public class PopupClickListener implements View.OnClickListener {
		//--------------------------------------------------------------------------------------------------------------
		/**
		 * @param view view
		 */
		//--------------------------------------------------------------------------------------------------------------
		@Override
		public void onClick(View view) {
			final int viewId = view.getId();
			// A tap on the bare overlay closes the menu right away, with no animation or callback.
			if (viewId == ViewIds.overlayId) {
				setHintVisible(false);
				return;
			}
			animateClick(view, new ResultCallback() {
				@Override
				public void onResult(Object result) {
					// The voice box only closes the menu here.
					if (viewId == ViewIds.voiceTextId) {
						setHintVisible(false);
					} else if (viewId == ViewIds.fontTextId) {
						showFontDialog();
					} else if (viewId == ViewIds.storeLinkId) {
						openStoreLink();
					} else if (viewId == ViewIds.adsTextId) {
						openEmiliaLink();
					} else if (viewId == ViewIds.shareRowId) {
						// The share text is the app name plus the fixed address on a second line.
						String msg = LanguageConfig.getAppName() + "\nhttps://publisher.example/german";
						shareText(LanguageConfig.getAppName(), msg);
					} else if (viewId == ViewIds.toggleIcon || viewId == ViewIds.slideIcon) {
						setHintVisible(true);
					} else if (viewId == ViewIds.ratePromptId) {
						// Shows popup type 0 with a question and two buttons, each pairing a
						// localized label with a target id turned into text.
						ScreenHelper.showPopup(0, new String[] { LocaleStrings.localize("Do you like the app?"), "" },
								new String[][] {
										{ LocaleStrings.localize("Yes"), TextBuilder.of("").append(ViewIds.yesId).toString() },
										{ LocaleStrings.localize("No"), TextBuilder.of("").append(ViewIds.noId).toString() }
								});
					} else if (viewId == ViewIds.testPromptId) {
						// Popup type 1 uses the same yes and no ids as the rating prompt, with a
						// fixed second line.
						ScreenHelper.showPopup(1, new String[] { LocaleStrings.localize("testing"), "Let's see." },
								new String[][] {
										{ LocaleStrings.localize("Yes"), TextBuilder.of("").append(ViewIds.yesId).toString() },
										{ LocaleStrings.localize("No"), TextBuilder.of("").append(ViewIds.noId).toString() }
								});
					} else if (viewId == ViewIds.adFailPositiveId) {
						// The two ad-failure ids map to codes 0 and -1 for showAdFailDialog.
						showAdFailDialog(0);
					} else if (viewId == ViewIds.adFailNegativeId) {
						showAdFailDialog(-1);
					}
				}
			});
		}
	}
}
