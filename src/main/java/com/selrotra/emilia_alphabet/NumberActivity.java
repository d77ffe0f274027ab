/*
 * Builds a numbers screen: a grid with buttons 1 to 100 followed by 0, a large display of the
 * chosen number, the number's word in the current locale, and a slide-in side menu. onResume calls
 * refreshUi, which rebuilds every view under rootLayout8. A number tap, a tap on the large display
 * and each step of the auto-play thread all pass through onNumberSelected. It first charges one
 * study point through hasStudyPoints(1), and only on success highlights the button, speaks the
 * word and updates both displays. hasStudyPoints also keeps a per-day play count in preferences
 * that picks the bird image. setHintVisible builds the menu overlay or slides it away, and
 * auto-play runs on a background thread that posts each step to the UI thread.
 */
package com.selrotra.emilia_alphabet;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import app.billing.AppUtil;
import billing.NumberWords;
import app.messaging.LanguageConfig;
import app.session.TextBuilder;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import app.ui.AutoSizeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the numbers screen. onCreate wires the root layout and the listeners, and every
 * onResume rebuilds the screen from scratch through refreshUi, then closes the menu and calls
 * refreshState. Any state kept only in views is therefore lost on each resume.
 */
public class NumberActivity extends StudyActivity {
    /**
     * Shared by the menu button, the auto-play toggle, the large display, the speaking and
     * handwriting buttons, the panel container and the closed-menu arrow. onCreate creates it
     * before onResume runs refreshUi, so those views get a live listener.
     */
    public MainClickListener mainClickListener;
    /**
     * Handles taps on the menu scrim, the font button, the download line and the share row, and
     * dispatches on the tapped view's id.
     */
    public PanelClickListener panelClickListener;
    /**
     * Both views are recreated on every refreshUi call, so a reference to an earlier instance
     * points at a view that is no longer attached.
     */
    public AutoSizeTextView numberDisplay, wordDisplay;
    /**
     * Cell values and rowY are computed while refreshUi lays out the grid. styleNumberButton reads
     * cellTextSize when it animates a highlight. NumberButtonListener reads birdWidth and
     * birdHeight to aim the bird, and displayHeight also decides where the grid starts.
     */
    public int cellWidth, cellHeight, cellTextSize, rowY, displayWidth, displayHeight, birdWidth, birdHeight;
    /**
     * Content root of the layout. refreshUi clears and refills it, and onCreate and onResume also
     * assign it to the inherited rootLayout that the menu overlay is attached to.
     */
    public RelativeLayout rootLayout8;
    public ScrollView scrollView;
    public ConstraintLayout gridLayout;
    /**
     * autoPlayView is the on/off toggle for auto-play, and playCountView shows today's play count
     * from hasStudyPoints.
     */
    public TextView autoPlayView, playCountView;
    /**
     * Clouds, heart and lion are decorations shown only in dark mode. The bird starts invisible
     * and only appears when a number is tapped in dark mode.
     */
    public ImageView cloudView1, cloudView2, cloudView3, heartView, lionView, birdView;
    /**
     * Filled by refreshUi in the order "1" through "100", then "0". onNumberSelected compares each
     * button's text with the selected number to decide which one to highlight.
     */
    public List<Button> numberButtons;
    /**
     * Text placed in the large display and in recognizedSyllable each time refreshUi runs.
     */
    public String currentNumber = "0";
    /**
     * Volatile because the auto-play thread reads it in its loop while the UI thread clears it
     * from onPause, onStop, number taps, the toggle and the paywall path.
     */
    public volatile boolean isAutoPlaying = false;
    /**
     * Run counter for auto-play. Each toggle tap increments it, and a running thread compares its
     * captured id on every step, so an older thread stops at its next check once a newer tap has
     * happened.
     */
    private volatile int autoPlayRun = 0;

    /**
     * Selects a number on the given activity. It charges one study point first. When the charge
     * fails it switches auto-play off, resets the toggle and calls showPaywall(0). Otherwise it
     * highlights the matching button, speaks the number's word and shows the number and the word.
     * The auto-play thread reaches it through runOnUiThread, and the button listeners call it
     * directly.
     */
    public static void onNumberSelected(NumberActivity context, String selectedNumber) {
        // The check itself charges the point and increases the daily play count when it succeeds,
        // so every spoken number, including replays and auto-play steps, costs one point.
        if (!context.hasStudyPoints(1)) {
            // Clearing the flag is how running out of points ends auto-play: the background loop
            // sees it at its next iteration and breaks.
            context.isAutoPlaying = false;
            context.styleToggleButton(context.autoPlayView, false);
            context.showPaywall(0);
        } else {
            // Walks all 101 buttons so exactly the button whose text equals the selection is
            // styled active and every other one is reset. For "7", the button labelled 7 lights up
            // and any earlier highlight is cleared.
            int i = 0;
            while (i < context.numberButtons.size()) {
                Button currentButton = context.numberButtons.get(i);
                // Converts the button's CharSequence label to a String so that equals compares
                // text and not object identity.
                String buttonValue = TextBuilder.of("").append((Object) currentButton.getText()).toString();
                boolean isSelected = buttonValue != null && buttonValue.equals(selectedNumber);
                if (isSelected) {
                    context.styleNumberButton(currentButton, true);
                } else {
                    context.styleNumberButton(currentButton, false);
                }
                i++;
            }
            String localeCode = LanguageConfig.localeCode;
            // Looks up the word list for the active locale code. This assumes
            // NumberWords.wordsByLocale has an entry for that code.
            String[] currentWordArray = NumberWords.wordsByLocale.get(localeCode);
            // The number itself is the array index: "7" reads entry 7, "0" reads entry 0 and "100"
            // reads entry 100. The array therefore needs at least 101 words for every button to
            // work.
            int numberIndex = AppUtil.parseIntOrZero(selectedNumber);
            String currentWord = currentWordArray[numberIndex];
            // Speaks the word with queue mode 0, the shared ttsParams and a fixed utterance id
            // string.
            ScreenHelper.textToSpeech.speak(currentWord, 0, StudyActivity.ttsParams, "com.example.emilia_german");
            context.numberDisplay.setText(selectedNumber);
            // Publishes the shown number in the shared static recognizedSyllable, just as
            // refreshUi does with currentNumber.
            StudyActivity.recognizedSyllable = selectedNumber;
            context.wordDisplay.setText(currentWord);
        }
    }

    @Override
    public void refreshUi() {
        // Clearing first makes each call replace the previous views instead of stacking new copies
        // on top. The shared menuButton and powerIcon are added back below.
        rootLayout8.removeAllViews();
        numberDisplay = new AutoSizeTextView(this);
        wordDisplay = new AutoSizeTextView(this);
        // The toolbar box defaults to a quarter of the width with the icon-box height. Large
        // screens use the card height instead, and large wide screens narrow it to 20%. For a 1080
        // px wide phone, iconWidth = 270.
        int iconWidth = (int) (ScreenHelper.screenWidth * 0.25);
        int iconHeight = ScreenHelper.getIconBoxSize();
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            iconWidth = (int) (ScreenHelper.screenWidth * 0.2);
            iconHeight = ScreenHelper.getCardHeight();
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            iconWidth = (int) (ScreenHelper.screenWidth * 0.25);
            iconHeight = ScreenHelper.getCardHeight();
        }
        // iconTop puts the toolbar 1% of the height below the top. iconRight, the side of each
        // square toolbar icon, equals the card height.
        int iconTop = (int) (ScreenHelper.screenHeight * 0.01);
        int iconRight = ScreenHelper.getCardHeight();
        // menuButton is an inherited shared view that may still sit in an earlier layout.
        // Android's addView throws IllegalStateException for a child that already has a parent, so
        // it is detached first.
        StudyActivity.detachView(menuButton);
        rootLayout8.addView(menuButton);
        // The layout params of a newly added child exist only after addView, so sizes are set
        // through getLayoutParams after adding. The same order is used for every view below.
        menuButton.getLayoutParams().width = iconRight;
        menuButton.getLayoutParams().height = iconRight;
        menuButton.setX(0.0f);
        menuButton.setY(iconTop);
        menuButton.setId(ViewIds.menu);
        menuButton.setOnClickListener(mainClickListener);
        this.autoPlayView = new TextView(this);
        rootLayout8.addView(this.autoPlayView);
        this.autoPlayView.setBackground(ScreenHelper.cardL());
        // Centres the toggle horizontally: x = (screenWidth − iconWidth) / 2, for example (1080 −
        // 270) × 0.5 = 405.
        this.autoPlayView.setX((float) ((ScreenHelper.screenWidth - iconWidth) * 0.5));
        this.autoPlayView.setY(iconTop);
        this.autoPlayView.getLayoutParams().width = iconWidth;
        this.autoPlayView.getLayoutParams().height = iconHeight;
        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 26 and later the text autosizes uniformly from 1 up to the subtitle size in steps
        // of 1, in unit 1 of TypedValue (dp). Older versions get a fixed size instead. The same
        // pattern repeats for the other text views.
        if (sdkVersion >= 26) {
            autoPlayView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            autoPlayView.setTextSize(ScreenHelper.getSubtitleSize());
        }
        // Style argument 1 is bold.
        autoPlayView.setTypeface(StudyActivity.boldTypeface, 1);
        autoPlayView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        autoPlayView.setGravity(Gravity.CENTER);
        autoPlayView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The toggle starts in the off state. styleToggleButton sets its on/off look and is called
        // again whenever auto-play starts or stops.
        styleToggleButton(this.autoPlayView, false);
        this.autoPlayView.setId(ViewIds.autoPlay);
        this.autoPlayView.setOnClickListener(mainClickListener);
        StudyActivity.detachView(powerIcon);
        rootLayout8.addView(powerIcon);
        powerIcon.getLayoutParams().width = iconRight;
        powerIcon.getLayoutParams().height = iconRight;
        // Places the power icon 1.8 icon widths from the right edge and its count one icon width
        // from the edge. With iconRight = 120 on a 1080 px screen, the icon is at x 864 and the
        // count at 960.
        powerIcon.setX((float) (ScreenHelper.screenWidth - iconRight * 1.8));
        powerIcon.setY(iconTop);
        powerIcon.setId(ViewIds.power);
        powerIcon.setSoundEffectsEnabled(false);
        powerIcon.setOnClickListener(navigationListener);
        powerCountView = new TextView(this);
        powerCountView.setTypeface(StudyActivity.boldTypeface, 1);
        powerCountView.setX(ScreenHelper.screenWidth - iconRight);
        powerCountView.setY(iconTop);
        // The icon and the count share ViewIds.power and navigationListener, so tapping either one
        // does the same thing.
        powerCountView.setId(ViewIds.power);
        if (sdkVersion >= 26) {
            powerCountView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            powerCountView.setTextSize(ScreenHelper.getTextSize14());
        }
        powerCountView.setEnabled(true);
        powerCountView.setOnClickListener(navigationListener);
        powerCountView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        powerCountView.setWidth(iconRight);
        powerCountView.setHeight(iconRight);
        // Premium users see the infinity sign. Outside quiz mode the count shows the remaining
        // power through countdownText, and in quiz mode it shows the stored before-reveal value.
        if (StudyActivity.isPremiumUser()) {
            powerCountView.setText("\u221E");
        } else if (!ScreenHelper.quizModeOn) {
            int powerLeft = PreferenceApplication.readInt("APP_POWER_LEFT_INT");
            StudyActivity.countdownText(powerCountView, powerLeft);
        } else {
            powerCountView.setText(TextBuilder.of("").append(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT")).toString());
        }
        powerCountView.setGravity(Gravity.CENTER);
        powerCountView.setTextColor(ScreenHelper.colorDarkText);
        rootLayout8.addView(powerCountView);
        // The large display starts at 27% of the width and is 46% wide, which leaves equal 27%
        // margins. It is 6.5 card heights tall, or 8 on large screens.
        int numberDisplayX = (int) (ScreenHelper.screenWidth * 0.27);
        int numberDisplayY = ScreenHelper.getIconBoxSize();
        this.displayWidth = (int) (ScreenHelper.screenWidth * 0.46);
        this.displayHeight = (int) (ScreenHelper.getCardHeight() * 6.5);
        if (ScreenHelper.largeScreen) {
            this.displayHeight = ScreenHelper.getCardHeight() * 8;
        }
        // Vertical start of the speaking button: two toolbar-icon heights plus the top gap.
        int topPadding = iconRight * 2 + iconTop;
        // In the decoration blocks, the "Width" and "Height" variables hold the x and y position,
        // and "Size" holds the square side. Cloud 1, for example, sits at 66% across and 28% down.
        int cloudWidth = (int) (ScreenHelper.screenWidth * 0.66);
        int cloudHeight = (int) (ScreenHelper.screenHeight * 0.28);
        // Large wide screens shrink each decoration. Large non-wide screens keep the default size,
        // so their branch sets the same value again.
        int cloudSize = (int) (ScreenHelper.screenWidth * 0.13);
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            cloudSize = (int) (ScreenHelper.screenWidth * 0.1);
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            cloudSize = (int) (ScreenHelper.screenWidth * 0.13);
        }
        this.cloudView1 = new ImageView(this);
        rootLayout8.addView(this.cloudView1);
        this.cloudView1.setImageResource(R.drawable.cloud01);
        this.cloudView1.getLayoutParams().width = cloudSize;
        this.cloudView1.getLayoutParams().height = cloudSize;
        this.cloudView1.setX(cloudWidth);
        this.cloudView1.setY(cloudHeight);
        int cloudWidth2 = (int) (ScreenHelper.screenWidth * 0.12);
        int cloudHeight2 = (int) (ScreenHelper.screenHeight * 0.41);
        int cloudSize2 = (int) (ScreenHelper.screenWidth * 0.2);
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            cloudSize2 = (int) (ScreenHelper.screenWidth * 0.15);
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            cloudSize2 = (int) (ScreenHelper.screenWidth * 0.2);
        }
        this.cloudView2 = new ImageView(this);
        rootLayout8.addView(this.cloudView2);
        this.cloudView2.setImageResource(R.drawable.cloud02);
        this.cloudView2.getLayoutParams().width = cloudSize2;
        this.cloudView2.getLayoutParams().height = cloudSize2;
        this.cloudView2.setX(cloudWidth2);
        this.cloudView2.setY(cloudHeight2);
        int cloudWidth3 = (int) (ScreenHelper.screenWidth * 0.55);
        int cloudHeight3 = (int) (ScreenHelper.screenHeight * 0.51);
        int cloudSize3 = (int) (ScreenHelper.screenWidth * 0.2);
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            cloudSize3 = (int) (ScreenHelper.screenWidth * 0.15);
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            cloudSize3 = (int) (ScreenHelper.screenWidth * 0.2);
        }
        this.cloudView3 = new ImageView(this);
        rootLayout8.addView(this.cloudView3);
        this.cloudView3.setImageResource(R.drawable.cloud03);
        this.cloudView3.getLayoutParams().width = cloudSize3;
        this.cloudView3.getLayoutParams().height = cloudSize3;
        this.cloudView3.setX(cloudWidth3);
        this.cloudView3.setY(cloudHeight3);
        int heartWidth = (int) (ScreenHelper.screenWidth * 0.78);
        int heartHeight = (int) (ScreenHelper.screenHeight * 0.77);
        int heartSize = (int) (ScreenHelper.screenWidth * 0.14);
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            heartSize = (int) (ScreenHelper.screenWidth * 0.11);
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            heartSize = (int) (ScreenHelper.screenWidth * 0.14);
        }
        this.heartView = new ImageView(this);
        rootLayout8.addView(this.heartView);
        this.heartView.setImageResource(R.drawable.heart01);
        this.heartView.getLayoutParams().width = heartSize;
        this.heartView.getLayoutParams().height = heartSize;
        this.heartView.setX(heartWidth);
        this.heartView.setY(heartHeight);
        int lionWidth = (int) (ScreenHelper.screenWidth * 0.08);
        int lionHeight = (int) (ScreenHelper.screenHeight * 0.67);
        int lionSize = (int) (ScreenHelper.screenWidth * 0.2);
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            lionSize = (int) (ScreenHelper.screenWidth * 0.15);
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            lionSize = (int) (ScreenHelper.screenWidth * 0.2);
        }
        this.lionView = new ImageView(this);
        rootLayout8.addView(this.lionView);
        this.lionView.setImageResource(R.drawable.lion02);
        this.lionView.getLayoutParams().width = lionSize;
        this.lionView.getLayoutParams().height = lionSize;
        this.lionView.setX(lionWidth);
        this.lionView.setY(lionHeight);
        // The bird is a square 20% of the width, or 10% on any large screen. It starts at the
        // top-left, and NumberButtonListener's TranslateAnimation moves it from there.
        this.birdWidth = (int) (ScreenHelper.screenWidth * 0.2);
        if ((ScreenHelper.largeScreen && ScreenHelper.wideMode) || (ScreenHelper.largeScreen && !ScreenHelper.wideMode)) {
            this.birdWidth = (int) (ScreenHelper.screenWidth * 0.1);
        }
        this.birdHeight = this.birdWidth;
        this.birdView = new ImageView(this);
        rootLayout8.addView(this.birdView);
        this.birdView.setImageResource(R.drawable.bird01);
        this.birdView.getLayoutParams().width = this.birdWidth;
        this.birdView.getLayoutParams().height = this.birdHeight;
        this.birdView.setX(0.0f);
        this.birdView.setY(0.0f);
        this.birdView.setVisibility(View.INVISIBLE);
        // Decorations are visible only in dark mode. GONE, not INVISIBLE, is used in light mode so
        // they take no part in layout.
        int cloudVisibility = ScreenHelper.darkMode ? View.VISIBLE : View.GONE;
        cloudView1.setVisibility(cloudVisibility);
        cloudView2.setVisibility(cloudVisibility);
        cloudView3.setVisibility(cloudVisibility);
        lionView.setVisibility(cloudVisibility);
        heartView.setVisibility(cloudVisibility);
        playCountView = new TextView(this);
        // Puts the play count right of the menu button, one icon width from the left edge.
        playCountView.setX(iconRight + 0);
        playCountView.setY(iconTop);
        playCountView.setTypeface(StudyActivity.boldTypeface, 1);
        playCountView.setWidth(iconRight);
        playCountView.setGravity(Gravity.CENTER_VERTICAL);
        playCountView.setHeight(iconRight);
        playCountView.setText("0");
        playCountView.setTextColor(ScreenHelper.colorDarkText);
        if (sdkVersion >= 26) {
            playCountView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            playCountView.setTextSize(ScreenHelper.getTextSize14());
        }
        rootLayout8.addView(playCountView);
        playCountView.bringToFront();
        playCountView.setVisibility(View.VISIBLE);
        // A check with zero cost: it charges nothing but sets the bird image and playCountView
        // from the stored daily count, so it must run after both views exist. For a non-premium
        // user whose stored power is 0 or less it returns early, and the count then stays "0".
        hasStudyPoints(0);
        this.numberDisplay.setX(numberDisplayX);
        this.numberDisplay.setY(numberDisplayY);
        this.numberDisplay.setWidth(this.displayWidth);
        this.numberDisplay.setHeight(this.displayHeight);
        if (sdkVersion >= 26) {
            this.numberDisplay.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getMediumIconSize(), 1, 1);
        } else {
            this.numberDisplay.setTextSize(ScreenHelper.getMediumIconSize());
        }
        this.numberDisplay.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Shows currentNumber in the large display and mirrors it into the shared
        // recognizedSyllable, matching what onNumberSelected does for a selection.
        this.numberDisplay.setText(this.currentNumber);
        recognizedSyllable = this.currentNumber;
        this.numberDisplay.setId(ViewIds.numberDisplay);
        this.numberDisplay.setGravity(Gravity.CENTER);
        this.numberDisplay.setTypeface(StudyActivity.boldTypeface, 1);
        this.numberDisplay.setOnClickListener(mainClickListener);
        // The text colour is the same in both themes. Dark mode only adds a blue glow.
        if (ScreenHelper.darkMode) {
            this.numberDisplay.setTextColor(ScreenHelper.colorDarkText);
            this.numberDisplay.setShadowLayer(5.0f, 0.0f, 0.0f, ScreenHelper.colorBlue);
        } else {
            this.numberDisplay.setTextColor(ScreenHelper.colorDarkText);
        }
        rootLayout8.addView(this.numberDisplay);
        // The toggle was added before the large display. bringToFront keeps it drawn above the
        // display where the two overlap.
        this.autoPlayView.bringToFront();
        this.speakingButton = new Button(this);
        this.handwritingButton = new Button(this);
        // The handwriting button sits one row height below the speaking button. On large screens
        // the gap is a card height plus the large spacing.
        int handwritingY = ScreenHelper.getRowHeight() + topPadding;
        if (ScreenHelper.largeScreen) {
            handwritingY = ScreenHelper.getCardHeight() + topPadding + ScreenHelper.getLargeSpacing();
        }
        if ((!ScreenHelper.largeScreen || !ScreenHelper.wideMode) && ScreenHelper.largeScreen) {
            boolean wide = ScreenHelper.wideMode;
        }
        // Both mode buttons hug the left edge at x = 1, one above the other.
        this.speakingButton.setX(1);
        this.speakingButton.setY(topPadding);
        this.speakingButton.setWidth(iconWidth);
        this.speakingButton.setHeight(iconHeight);
        this.speakingButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (sdkVersion >= 26) {
            this.speakingButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            this.speakingButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        this.speakingButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode) {
            this.speakingButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            this.speakingButton.setTextColor(ScreenHelper.colorDarkText);
        }
        this.speakingButton.setId(ViewIds.speaking);
        this.speakingButton.setGravity(Gravity.CENTER);
        // The label is an icon character followed by the localized word.
        String speakingLabel = TextBuilder.of("\uD83C\uDF99 ").append(LocaleStrings.localize("Speaking")).toString();
        styleButton(this.speakingButton, false, speakingLabel);
        this.speakingButton.setTypeface(StudyActivity.boldTypeface, 1);
        this.speakingButton.setLines(1);
        rootLayout8.addView(this.speakingButton);
        this.speakingButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        // Once the view is added, its layout params decide the final height. This sets the box to
        // iconHeight whatever setHeight did earlier.
        this.speakingButton.getLayoutParams().height = iconHeight;
        if ((!ScreenHelper.largeScreen || !ScreenHelper.wideMode) && ScreenHelper.largeScreen) {
            boolean wide = ScreenHelper.wideMode;
        }
        this.handwritingButton.setX(1);
        this.handwritingButton.setY(handwritingY);
        this.handwritingButton.setWidth(iconWidth);
        this.handwritingButton.setHeight(iconHeight);
        this.handwritingButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (sdkVersion >= 26) {
            this.handwritingButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            this.handwritingButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        this.handwritingButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode) {
            this.handwritingButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            this.handwritingButton.setTextColor(ScreenHelper.colorDarkText);
        }
        this.handwritingButton.setId(ViewIds.handwriting);
        this.handwritingButton.setGravity(Gravity.CENTER);
        String handwritingLabel = TextBuilder.of("\uD83D\uDD8B ").append(LocaleStrings.localize("Handwriting")).toString();
        styleButton(this.handwritingButton, false, handwritingLabel);
        this.handwritingButton.setTypeface(StudyActivity.boldTypeface, 1);
        this.handwritingButton.setLines(1);
        rootLayout8.addView(this.handwritingButton);
        this.handwritingButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        this.handwritingButton.getLayoutParams().height = iconHeight;
        // Both buttons report to MainClickListener, which tells them apart by the ids set above.
        this.speakingButton.setOnClickListener(mainClickListener);
        this.handwritingButton.setOnClickListener(mainClickListener);
        // The word display occupies the right-hand strip from 80% of the width and sits half an
        // icon box below the speaking button's top.
        int wordWidth = (int) (ScreenHelper.screenWidth * 0.2);
        int wordHeight = ScreenHelper.getCardHeight();
        int wordX = (int) (ScreenHelper.screenWidth * 0.8);
        int wordY = (int) (ScreenHelper.getIconBoxSize() * 0.5 + topPadding);
        this.wordDisplay.setX(wordX);
        this.wordDisplay.setY(wordY);
        this.wordDisplay.setWidth(wordWidth);
        this.wordDisplay.setHeight(ScreenHelper.getRowHeight());
        if (sdkVersion >= 26) {
            // The minimum autosize here is 3 instead of 1, so long words shrink less before they
            // are cut.
            this.wordDisplay.setAutoSizeTextTypeUniformWithConfiguration(3, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            this.wordDisplay.setTextSize(ScreenHelper.getSubtitleSize());
        }
        this.wordDisplay.setTypeface(StudyActivity.boldTypeface, 1);
        this.wordDisplay.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        String localeCode = LanguageConfig.localeCode;
        // The initial word is always entry 0 of the locale list, whatever currentNumber holds.
        String[] currentWordArray = NumberWords.wordsByLocale.get(localeCode);
        String firstWord = currentWordArray[0];
        this.wordDisplay.setText(firstWord);
        if (ScreenHelper.darkMode) {
            wordDisplay.setShadowLayer(2.0F, 0.0F, 0.0F, ScreenHelper.colorBlue);
            wordDisplay.setTextColor(ScreenHelper.colorBlueAlt2);
        } else {
            wordDisplay.setTextColor(ScreenHelper.colorDarkText);
        }
        wordDisplay.setId(ViewIds.wordDisplay);
        wordDisplay.setLines(1);
        rootLayout8.addView(wordDisplay);
        wordDisplay.bringToFront();
        // The layout params applied after adding replace the earlier setWidth and setHeight. The
        // final height is the card height, not the row height.
        wordDisplay.getLayoutParams().width = wordWidth;
        wordDisplay.getLayoutParams().height = wordHeight;
        // The scrolling grid is inset 5% and is 90% of the width. It starts right below the large
        // display and reaches a bottom-bar height past the screen bottom. For a 2000 px screen
        // with gridListY 900 and a 150 px bar, the height is 150 + 1100 = 1250.
        int gridListX = (int) (ScreenHelper.screenWidth * 0.05);
        int gridListY = numberDisplayY + displayHeight;
        int gridListWidth = (int) (ScreenHelper.screenWidth * 0.9);
        int gridListHeight = ScreenHelper.getBottomBarHeight() + (ScreenHelper.screenHeight - gridListY);
        scrollView = new ScrollView(this);
        scrollView.setX(gridListX);
        scrollView.setY(gridListY);
        scrollView.setId(ViewIds.numberGrid);
        rootLayout8.addView(scrollView);
        ViewGroup.LayoutParams sLp = scrollView.getLayoutParams();
        sLp.width = gridListWidth;
        sLp.height = gridListHeight;
        scrollView.setLayoutParams(sLp);
        scrollView.setBackground(ScreenHelper.cardL());
        gridLayout = new ConstraintLayout(this);
        scrollView.addView(gridLayout);
        // Columns per row: 4 on phones (3 in dark mode). On large wide screens it is 7 in light
        // and 5 in dark mode. On large non-wide screens it is 5 in light and 4 in dark mode.
        int columns = 4;
        if (ScreenHelper.largeScreen) {
            if (ScreenHelper.wideMode) {
                columns = ScreenHelper.darkMode ? 5 : 7;
            } else if (!ScreenHelper.darkMode) {
                columns = 5;
            }
        } else if (ScreenHelper.darkMode) {
            columns = 3;
        }
        // Cells are square and divide the grid width evenly. With a 972 px grid and 4 columns,
        // each cell is 243 px.
        cellWidth = (gridListWidth + 0) / columns;
        cellHeight = (int) (cellWidth * 1.0);
        cellTextSize = ScreenHelper.darkMode ? ScreenHelper.getTextSize14() : ScreenHelper.getCaptionSize();
        rowY = 0;
        // columnX starts one cell left of zero, so the first "+= cellWidth" places the first
        // button at x 0. Every wrap resets it the same way.
        int columnX = 0 - cellWidth;
        numberButtons = new ArrayList<>();
        NumberButtonListener buttonListener = new NumberButtonListener();
        int i = 0;
        // Creates 100 buttons. i is incremented before setText, so the button made in pass i is
        // labelled i + 1, which gives the labels 1 to 100.
        while (i < 100) {
            Button btn = new Button(this);
            // Each new group of ten starts a fresh row with a taller gap of 1.4 cells. Otherwise a
            // row wraps when one more cell would pass the grid width. With 4 columns of 243 px in
            // 972 px, 1–4, 5–8 and 9–10 form rows 0.9 cells apart (218 px), and 11 starts a new
            // group 340 px lower.
            if (i > 0 && i % 10 == 0) {
                rowY += (int) (cellHeight * 1.4);
                columnX = 0 - cellWidth;
            } else if (cellWidth * 2 + columnX > gridListWidth) {
                rowY += (int) (cellHeight * 0.9);
                columnX = 0 - cellWidth;
            }
            columnX += cellWidth;
            styleNumberButton(btn, false);
            btn.setX(columnX);
            btn.setY(rowY);
            btn.setWidth(cellWidth);
            btn.setHeight(cellHeight);
            btn.setTextSize(cellTextSize);
            btn.setAllCaps(false);
            // A fully transparent background leaves only the text visible. styleNumberButton
            // supplies its colour.
            btn.setBackgroundColor(Color.parseColor("#00000000"));
            i++;
            btn.setText("" + i);
            btn.setTypeface(StudyActivity.boldTypeface, 1);
            btn.setOnClickListener(buttonListener);
            numberButtons.add(btn);
            gridLayout.addView(btn);
        }
        // The "0" button comes after 100 and is therefore the last entry in numberButtons. Its
        // wrap test compares against screenWidth.
        Button zeroBtn = new Button(this);
        if (cellWidth * 2 + columnX > ScreenHelper.screenWidth) {
            rowY += cellHeight;
            columnX = -cellWidth;
        }
        columnX = columnX + cellWidth;
        styleNumberButton(zeroBtn, false);
        zeroBtn.setX(columnX);
        zeroBtn.setY(rowY);
        zeroBtn.setWidth(cellWidth);
        zeroBtn.setHeight(cellHeight);
        zeroBtn.setTextSize(cellTextSize);
        zeroBtn.setAllCaps(false);
        zeroBtn.setBackgroundColor(Color.parseColor("#00000000"));
        zeroBtn.setText("0");
        zeroBtn.setTypeface(StudyActivity.boldTypeface, 1);
        zeroBtn.setOnClickListener(buttonListener);
        numberButtons.add(zeroBtn);
        gridLayout.addView(zeroBtn);
        // Makes the grid content 1300 px taller than the last row's top, which leaves scroll room
        // below the final buttons.
        gridLayout.setMinHeight(rowY + 1300);
    }

    @Override
    public Boolean hasStudyPoints(int powerUsed) {
        // Points left after this charge. With 3 stored and powerUsed 1, powerLeft is 2.
        int powerLeft = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - powerUsed;

        // A charge may not go below zero for non-premium users. With 0 stored and powerUsed 1,
        // powerLeft is −1 and the method returns false before it writes anything.
        if (powerLeft < 0 && !StudyActivity.isPremiumUser()) {
            return false;
        }
        // A zero-cost check is also refused when nothing is left. With 0 stored and powerUsed 0,
        // it returns false, so refreshUi's refresh skips the bird and the count.
        if (powerUsed == 0 && powerLeft <= 0 && !StudyActivity.isPremiumUser()) {
            return false;
        }
        // The daily count belongs to one date. When the stored date string differs from today's
        // formatCurrentDate(0), the date is replaced and the count is reset to zero before it is
        // used.
        if (!AppUtil.formatCurrentDate(0).equals(PreferenceApplication.readString("NUM_VIEW_PLAY_DATE_STRING"))) {
            PreferenceApplication.writeString("NUM_VIEW_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
            PreferenceApplication.writeInt("NUM_VIEW_PLAY_COUNT_INT", 0);
        }

        // Today's total after this charge picks the bird: under 10 the plain bird, 10–49 the
        // eagle, 50 and over the phoenix. Stored 9 plus 1 gives 10, which shows the eagle.
        int playCount = PreferenceApplication.readInt("NUM_VIEW_PLAY_COUNT_INT") + powerUsed;
        if (playCount < 10) {
            this.birdView.setImageResource(R.drawable.bird01);
        } else if (playCount < 50) {
            this.birdView.setImageResource(R.drawable.eagle02);
        } else {
            this.birdView.setImageResource(R.drawable.phoenix01);
        }
        // The new total is displayed even for a zero-cost check, which then just shows the stored
        // count.
        playCountView.setText("" + playCount);
        // Charging happens only after the gate checks and the display updates. A failed check
        // never reaches it.
        consumePower(powerUsed);
        // Saves the increased count. For powerUsed 0 it writes back the same value.
        if (StudyActivity.isPremiumUser() || powerLeft >= 0) {
            PreferenceApplication.writeInt("NUM_VIEW_PLAY_COUNT_INT", playCount);
        }

        if (StudyActivity.isPremiumUser()) {
            return true;
        }
        if (powerLeft < 0) {
            return false;
        }
        return true;
    }

    @Override
    public void setHintVisible(boolean visible) {
        super.setHintVisible(visible);
        if (visible) {
            // Shared static flag that records whether the menu is open.
            StudyActivity.menuOpen = true;

            ViewGroup.LayoutParams lp;
            // Tears down the previous scrim and panel so that opening again does not stack a
            // second overlay over the first.
            if (panelOverlay != null) {
                panelOverlay.removeAllViews();
                if (panelOverlay.getParent() == rootLayout) {
                    rootLayout.removeView(panelOverlay);
                }
            }
            if (panelContainer != null) {
                panelContainer.removeAllViews();
                if (panelContainer.getParent() == panelOverlay) {
                    panelOverlay.removeView(panelContainer);
                }
            }

            // The scrim covers the whole screen; the factors 0 and 1 give position 0,0 and full
            // size.
            int panelX = ScreenHelper.screenWidth * 0;
            int panelY = ScreenHelper.screenHeight * 0;
            int panelWidth = ScreenHelper.screenWidth * 1;
            int panelHeight = ScreenHelper.screenHeight * 1;
            panelOverlay = new RelativeLayout(this);
            rootLayout.addView(panelOverlay);
            lp = panelOverlay.getLayoutParams();
            lp.width = panelWidth;
            lp.height = panelHeight;
            panelOverlay.setBackgroundColor(ScreenHelper.colorScrim);
            panelOverlay.setX(panelX);
            panelOverlay.setY(panelY);
            panelOverlay.setId(ViewIds.panelOverlay);
            // A tap on the scrim goes to PanelClickListener, whose panelOverlay branch closes the
            // menu right away.
            panelOverlay.setOnClickListener(panelClickListener);
            panelOverlay.bringToFront();


            int rightPanelX = ScreenHelper.screenWidth * 0;
            int rightPanelY = ScreenHelper.screenHeight * 0;
            // The panel is 80% of the width on phones and 50% on any large screen. On a 1080 px
            // phone that is 864 px.
            int rightPanelWidth = (int) (ScreenHelper.screenWidth * 0.8);
            int rightPanelHeight = ScreenHelper.screenHeight;
            if ((ScreenHelper.largeScreen && ScreenHelper.wideMode) || (ScreenHelper.largeScreen && !ScreenHelper.wideMode)) {
                rightPanelWidth = (int) (ScreenHelper.screenWidth * 0.50);
            }

            panelContainer = new RelativeLayout(this);
            panelOverlay.addView(panelContainer);
            panelContainer.setElevation(10f);
            lp = panelContainer.getLayoutParams();
            lp.width = rightPanelWidth;
            lp.height = rightPanelHeight;
            panelContainer.setBackground(ScreenHelper.cardQ());
            panelContainer.setX(rightPanelX);
            panelContainer.setY(rightPanelY);
            panelContainer.setId(ViewIds.panelContainer);
            // MainClickListener has no branch for the container's id. Because the listener makes
            // the container clickable, taps inside the panel are taken there and do not fall
            // through to the scrim, whose handler would close the menu.
            panelContainer.setOnClickListener(mainClickListener);
            panelContainer.setVerticalGravity(Gravity.FILL_VERTICAL);
            panelContainer.setElevation(11f);

            panelOverlay.setElevation(10f);

            // The menu list scrolls inside panelScroll. The footer is a separate sibling that is
            // positioned further down, once its row count is known.
            panelScroll = new ScrollView(this);
            panelContainer.addView(panelScroll);
            panelScroll.setVerticalScrollBarEnabled(true);
            panelScroll.setScrollbarFadingEnabled(false);
            panelScroll.setScrollBarFadeDuration(5000);
            panelScroll.bringToFront();


            LinearLayout.LayoutParams pLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            menuList = new LinearLayout(this);
            panelScroll.addView(menuList);
            menuList.setOrientation(LinearLayout.VERTICAL);
            lp = menuList.getLayoutParams();
            lp.width = rightPanelWidth;

            if (panelFooter != null) {
                panelFooter.removeAllViews();
            }
            panelFooter = new LinearLayout(this);
            panelContainer.addView(panelFooter);
            panelFooter.setOrientation(LinearLayout.VERTICAL);
            panelFooter.setBackgroundColor(ScreenHelper.colorWhiteBg);
            lp = panelFooter.getLayoutParams();
            lp.width = rightPanelWidth;
            panelFooter.bringToFront();
            panelFooter.setVerticalGravity(Gravity.BOTTOM);

            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Header row with the app logo and the app name, side by side and vertically centred.
            LinearLayout logoTop = new LinearLayout(this);
            menuList.addView(logoTop);
            lp = logoTop.getLayoutParams();
            lp.width = rightPanelWidth;
            logoTop.setOrientation(LinearLayout.HORIZONTAL);
            logoTop.setLayoutParams(textLp);
            logoTop.setGravity(Gravity.CENTER_VERTICAL);
            logoTop.setPadding(40, 0, 0, 0);
            int logoSize = ScreenHelper.getTabHeight();

            panelLogo = new ImageView(this);
            panelLogo.setImageResource(ScreenHelper.logoResId);
            logoTop.addView(panelLogo);
            panelLogo.requestLayout();
            panelLogo.getLayoutParams().width = logoSize;
            panelLogo.getLayoutParams().height = logoSize;
            panelLogo.setMaxWidth(logoSize);
            panelLogo.setMaxHeight(logoSize);
            panelLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            panelTitle = new TextView(this);
            panelTitle.setBackground(ScreenHelper.cardS());
            panelTitle.setLayoutParams(textLp);
            panelTitle.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                panelTitle.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getMediumGap(), 1, 1);
            }
            panelTitle.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            panelTitle.setTextColor(ScreenHelper.colorBlack2);
            panelTitle.setHeight(ScreenHelper.getTabHeight());
            panelTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            panelTitle.setText(LanguageConfig.getAppName());
            panelTitle.setPadding(40, 0, 40, 0);
            logoTop.addView(panelTitle);

            // Every screen entry follows the same pattern: a full-width row with its own ViewIds
            // value, handled by navigationListener, with an arrow prefix and an icon suffix.
            lettersMenuItem = new TextView(this);
            lettersMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            lettersMenuItem.setId(ViewIds.letters);
            lettersMenuItem.setOnClickListener(navigationListener);
            lettersMenuItem.setLayoutParams(textLp);
            lettersMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            lettersMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                lettersMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Letters", TextBuilder.of("\u25b9 "), " \ud83d\udd20", lettersMenuItem);
            lettersMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            lettersMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(lettersMenuItem);
            lettersMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            lettersMenuItem.setTextColor(ScreenHelper.colorBlack2);

            letterDetailMenuItem = new TextView(this);
            letterDetailMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            letterDetailMenuItem.setId(ViewIds.letterDetail);
            letterDetailMenuItem.setOnClickListener(navigationListener);
            letterDetailMenuItem.setLayoutParams(textLp);
            letterDetailMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            letterDetailMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                letterDetailMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual letters", TextBuilder.of("\u25b9 "), " \u2139\ufe0f", letterDetailMenuItem);
            letterDetailMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            letterDetailMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(letterDetailMenuItem);
            letterDetailMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            letterDetailMenuItem.setTextColor(ScreenHelper.colorBlack2);

            numbersMenuItem = new TextView(this);
            numbersMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            numbersMenuItem.setId(ViewIds.numbers);
            numbersMenuItem.setOnClickListener(navigationListener);
            numbersMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            numbersMenuItem.setLayoutParams(textLp);
            numbersMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                numbersMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Numbers", TextBuilder.of("\u25b9 "), " \ud83d\udd22", numbersMenuItem);
            numbersMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            numbersMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(numbersMenuItem);
            numbersMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            numbersMenuItem.setTextColor(ScreenHelper.colorBlack2);

            numberDetailMenuItem = new TextView(this);
            numberDetailMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            numberDetailMenuItem.setId(ViewIds.numberDetail);
            numberDetailMenuItem.setOnClickListener(navigationListener);
            numberDetailMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            numberDetailMenuItem.setLayoutParams(textLp);
            numberDetailMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                numberDetailMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual numbers", TextBuilder.of("\u25b9 "), " 1\ufe0f\u20e3", numberDetailMenuItem);
            numberDetailMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            numberDetailMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(numberDetailMenuItem);
            numberDetailMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            numberDetailMenuItem.setTextColor(ScreenHelper.colorBlack2);

            wordsMenuItem = new TextView(this);
            wordsMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            wordsMenuItem.setId(ViewIds.words);
            wordsMenuItem.setOnClickListener(navigationListener);
            wordsMenuItem.setLayoutParams(textLp);
            wordsMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            wordsMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                wordsMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Words", TextBuilder.of("\u25b9 "), " \ud83c\udf47", wordsMenuItem);
            wordsMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            wordsMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(wordsMenuItem);
            wordsMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            wordsMenuItem.setTextColor(ScreenHelper.colorBlack2);

            wordDetailMenuItem = new TextView(this);
            wordDetailMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            wordDetailMenuItem.setId(ViewIds.wordDetail);
            wordDetailMenuItem.setOnClickListener(navigationListener);
            wordDetailMenuItem.setLayoutParams(textLp);
            wordDetailMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            wordDetailMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                wordDetailMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual words", TextBuilder.of("\u25b9 "), " \ud83c\udf4a", wordDetailMenuItem);
            wordDetailMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            wordDetailMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(wordDetailMenuItem);
            wordDetailMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            wordDetailMenuItem.setTextColor(ScreenHelper.colorBlack2);

            // The Sentences entry is created only when the sentence feature is enabled.
            if (ScreenHelper.isSentenceEnabled()) {
                sentencesMenuItem = new TextView(this);
                sentencesMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                sentencesMenuItem.setId(ViewIds.sentences);
                sentencesMenuItem.setOnClickListener(navigationListener);
                sentencesMenuItem.setLayoutParams(textLp);
                sentencesMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                sentencesMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    sentencesMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                j_2.i("Sentences", TextBuilder.of("\u25b9 "), " \ud83d\udcc3", sentencesMenuItem);
                sentencesMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
                sentencesMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
                menuList.addView(sentencesMenuItem);
                sentencesMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
                sentencesMenuItem.setTextColor(ScreenHelper.colorBlack2);
            }

            quizMenuItem = new TextView(this);
            quizMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            quizMenuItem.setId(ViewIds.quiz);
            quizMenuItem.setOnClickListener(navigationListener);
            quizMenuItem.setLayoutParams(textLp);
            quizMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            quizMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                quizMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Quiz", TextBuilder.of("\u25b9 "), " \ud83c\udfaf", quizMenuItem);
            quizMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            quizMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(quizMenuItem);
            quizMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            quizMenuItem.setTextColor(ScreenHelper.colorBlack2);

            translationMenuItem = new TextView(this);
            translationMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            translationMenuItem.setId(ViewIds.translation);
            translationMenuItem.setOnClickListener(navigationListener);
            translationMenuItem.setLayoutParams(textLp);
            translationMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            translationMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                translationMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Translation", TextBuilder.of("\u25b9 "), " \ud83d\udcb1", translationMenuItem);
            translationMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            translationMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(translationMenuItem);
            translationMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            translationMenuItem.setTextColor(ScreenHelper.colorBlack2);

            settingsMenuItem = new TextView(this);
            settingsMenuItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            settingsMenuItem.setId(ViewIds.settings);
            settingsMenuItem.setOnClickListener(navigationListener);
            settingsMenuItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            settingsMenuItem.setLayoutParams(textLp);
            settingsMenuItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                settingsMenuItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Settings", TextBuilder.of("\u25b9\ufe0e "), " \u2692", settingsMenuItem);
            settingsMenuItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            settingsMenuItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(settingsMenuItem);
            settingsMenuItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            settingsMenuItem.setTextColor(ScreenHelper.colorBlack2);
            // 마지막으로 본 화면의 메뉴 항목을 강조
            int lastViewIndex = PreferenceApplication.readInt("LAST_VIEW_INT");
            // Highlights the entry for the last screen shown. The indexes map to 0 letters, 1
            // single letter, 2 numbers, 3 single number, 4 words, 5 single word, 6 sentences, 7
            // quiz, 8 settings and 9 translation. This screen stores 2 on create and resume, so
            // Numbers is normally the one highlighted.
            if (lastViewIndex == 0) {
                lettersMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 1) {
                letterDetailMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 2) {
                numbersMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 3) {
                numberDetailMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 7) {
                quizMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 8) {
                settingsMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 4) {
                wordsMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 5) {
                wordDetailMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 6) {
                sentencesMenuItem.setBackground(ScreenHelper.cardV());
            } else if (lastViewIndex == 9) {
                translationMenuItem.setBackground(ScreenHelper.cardV());
            }

            // The footer stacks footerLinks and footerExtra first, then the purchase,
            // notification, theme and settings rows, all stretched to the panel width.
            LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerLinks = new LinearLayout(this);
            panelFooter.addView(footerLinks);
            lp = footerLinks.getLayoutParams();
            lp.width = rightPanelWidth;
            footerLinks.setOrientation(LinearLayout.VERTICAL);
            footerLinks.setLayoutParams(tLp);
            footerExtra = new LinearLayout(this);
            panelFooter.addView(footerExtra);
            lp = footerExtra.getLayoutParams();
            lp.width = rightPanelWidth;
            footerExtra.setOrientation(LinearLayout.VERTICAL);
            footerExtra.setLayoutParams(tLp);
            // 하단 영역의 행 수 (스크롤 높이 계산용)
            int footerRows;
            buyRow = new RelativeLayout(this);
            buyRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buyRow.setId(ViewIds.buy);
            buyRow.setOnClickListener(navigationListener);
            // Premium users get the buy row added but hidden (GONE), and it is not counted in
            // footerRows.
            if (StudyActivity.isPremiumUser()) {
                if (buyRow.getParent() != panelFooter) {
                    panelFooter.addView(buyRow);
                }
                buyRow.setVisibility(View.GONE);
                footerRows = 0;
            } else {
                if (buyRow.getParent() != panelFooter) {
                    panelFooter.addView(buyRow);
                }
                // Purchase row layout: the label starts a medium gap from the left and the price
                // box sits on the right. setViewWidth narrows the label by the price width so the
                // text stops before the box.
                lp = buyRow.getLayoutParams();
                lp.width = rightPanelWidth;
                lp.height = ScreenHelper.getBottomBarHeight();
                buyLabel = new TextView(this);
                buyLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                buyLabel.setTextColor(ScreenHelper.colorBlack2);
                buyLabel.setText(LocaleStrings.localize("@Buy"));
                buyRow.addView(buyLabel);
                buyLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buyLabel.setWidth(rightPanelWidth);
                buyLabel.setX(ScreenHelper.getGapMedium());
                buyLabel.setHeight(ScreenHelper.getBottomBarHeight());
                buyLabel.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    buyLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buyLabel.setGravity(Gravity.CENTER_VERTICAL);
                buyPrice = new TextView(this);
                buyPrice.setGravity(Gravity.CENTER_VERTICAL);
                buyPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buyPrice.setHeight(ScreenHelper.getPanelHeight());
                buyPrice.setY(ScreenHelper.getPaddingMedium());
                buyRow.addView(buyPrice);
                buyPrice.setText(ScreenHelper.buyPriceText);
                buyPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    buyPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buyPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buyPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                buyPrice.setBackground(ScreenHelper.cardN());
                // Puts the price box a medium gap from the panel's right edge: x = panelWidth −
                // priceWidth − gap.
                buyPrice.setX(rightPanelWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextView buyTarget = buyLabel;
                int buyWidth = rightPanelWidth - ScreenHelper.getLargePanelHeight();
                TextBuilder.setViewWidth(buyWidth, buyTarget);
                footerRows = 1;
            }

            buy3MonthRow = new RelativeLayout(this);
            buy3MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy3MonthRow.setId(ViewIds.buy3Month);
            buy3MonthRow.setOnClickListener(navigationListener);
            // The 3-month and 1-month rows are added only for non-premium users. For premium users
            // these freshly made rows have no parent yet, so nothing is removed.
            if (StudyActivity.isPremiumUser()) {
                if (buy3MonthRow.getParent() == panelFooter) {
                    panelFooter.removeView(buy3MonthRow);
                }
            } else {
                if (buy3MonthRow.getParent() != panelFooter) {
                    panelFooter.addView(buy3MonthRow);
                }
                ++footerRows;
                lp = buy3MonthRow.getLayoutParams();
                lp.width = rightPanelWidth;
                lp.height = ScreenHelper.getBottomBarHeight();
                buy3MonthLabel = new TextView(this);
                buy3MonthLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                buy3MonthLabel.setTextColor(ScreenHelper.colorBlack2);
                buy3MonthLabel.setX(ScreenHelper.getGapMedium());
                buy3MonthLabel.setText(LocaleStrings.localize("@Buy3Month"));
                buy3MonthRow.addView(buy3MonthLabel);
                buy3MonthLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buy3MonthLabel.setWidth(rightPanelWidth);
                buy3MonthLabel.setHeight(ScreenHelper.getBottomBarHeight());
                buy3MonthLabel.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    buy3MonthLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy3MonthLabel.setGravity(Gravity.CENTER_VERTICAL);
                buy3MonthPrice = new TextView(this);
                buy3MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                buy3MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buy3MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                buy3MonthPrice.setY(ScreenHelper.getPaddingMedium());
                buy3MonthRow.addView(buy3MonthPrice);
                buy3MonthPrice.setText(ScreenHelper.buy3MonthPriceText);
                buy3MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    buy3MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy3MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buy3MonthPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                buy3MonthPrice.setBackground(ScreenHelper.cardN());
                buy3MonthPrice.setX(rightPanelWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextView buyTarget = buy3MonthLabel;
                int buyWidth = rightPanelWidth - ScreenHelper.getLargePanelHeight();
                TextBuilder.setViewWidth(buyWidth, buyTarget);
            }
            buy1MonthRow = new RelativeLayout(this);
            buy1MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy1MonthRow.setId(ViewIds.buy1Month);
            buy1MonthRow.setOnClickListener(navigationListener);
            if (StudyActivity.isPremiumUser()) {
                if (buy1MonthRow.getParent() == panelFooter) {
                    panelFooter.removeView(buy1MonthRow);
                }
            } else {
                if (buy1MonthRow.getParent() != panelFooter) {
                    panelFooter.addView(buy1MonthRow);
                }
                ++footerRows;
                lp = buy1MonthRow.getLayoutParams();
                lp.width = rightPanelWidth;
                lp.height = ScreenHelper.getBottomBarHeight();
                buy1MonthLabel = new TextView(this);
                buy1MonthLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                buy1MonthLabel.setTextColor(ScreenHelper.colorBlack2);
                buy1MonthLabel.setText(LocaleStrings.localize("@Buy1Month"));
                buy1MonthRow.addView(buy1MonthLabel);
                buy1MonthLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buy1MonthLabel.setWidth(rightPanelWidth);
                buy1MonthLabel.setX(ScreenHelper.getGapMedium());
                buy1MonthLabel.setHeight(ScreenHelper.getBottomBarHeight());
                buy1MonthLabel.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    buy1MonthLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy1MonthLabel.setGravity(Gravity.CENTER_VERTICAL);
                buy1MonthPrice = new TextView(this);
                buy1MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                buy1MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buy1MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                buy1MonthPrice.setY(ScreenHelper.getPaddingMedium());
                buy1MonthRow.addView(buy1MonthPrice);
                buy1MonthPrice.setText(ScreenHelper.buy1MonthPriceText);
                buy1MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    buy1MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy1MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buy1MonthPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                buy1MonthPrice.setBackground(ScreenHelper.cardN());
                buy1MonthPrice.setX(rightPanelWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextView buyTarget = buy1MonthLabel;
                int buyWidth = rightPanelWidth - ScreenHelper.getLargePanelHeight();
                TextBuilder.setViewWidth(buyWidth, buyTarget);
            }

            // The notification row is shown to everyone. Its switch is on when either the daily or
            // the interval notification preference is true.
            notificationRow = new RelativeLayout(this);
            notificationRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            notificationRow.setId(ViewIds.notification);
            notificationRow.setOnClickListener(navigationListener);
            if (notificationRow.getParent() != panelFooter) {
                panelFooter.addView(notificationRow);
            }
            ++footerRows;
            lp = notificationRow.getLayoutParams();
            lp.width = rightPanelWidth;
            lp.height = ScreenHelper.getBottomBarHeight();
            notificationLabel = new TextView(this);
            notificationLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            notificationLabel.setTextColor(ScreenHelper.colorBlack2);
            notificationLabel.setText(LocaleStrings.localize("Vocabulary notification"));
            notificationRow.addView(notificationLabel);
            notificationLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            notificationLabel.setX(ScreenHelper.getGapMedium());
            notificationLabel.setWidth(rightPanelWidth);
            notificationLabel.setHeight(ScreenHelper.getBottomBarHeight());
            notificationLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                notificationLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            notificationLabel.setGravity(Gravity.CENTER_VERTICAL);
            notificationSwitch = new Switch(this);
            notificationSwitch.setGravity(Gravity.CENTER_VERTICAL);
            notificationSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            notificationSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            notificationRow.addView(notificationSwitch);
            notificationSwitch.setX(rightPanelWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextView notifyTarget = notificationLabel;
            int notifyWidth = rightPanelWidth - ScreenHelper.getSheetHeightSmall();
            TextBuilder.setViewWidth(notifyWidth, notifyTarget);
            notificationSwitch.setId(ViewIds.notification);
            notificationSwitch.setOnClickListener(navigationListener);
            notificationSwitch.setChecked(PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));

            // The "Colorful themes" switch mirrors ScreenHelper.darkMode, and navigationListener
            // handles its taps.
            themeRow = new RelativeLayout(this);
            themeRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            themeRow.setId(ViewIds.theme);
            themeRow.setOnClickListener(navigationListener);
            if (themeRow.getParent() != panelFooter) {
                panelFooter.addView(themeRow);
            }
            ++footerRows;
            lp = themeRow.getLayoutParams();
            lp.width = rightPanelWidth;
            lp.height = ScreenHelper.getBottomBarHeight();
            themeLabel = new TextView(this);
            themeLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            themeLabel.setTextColor(ScreenHelper.colorBlack2);
            themeLabel.setText(LocaleStrings.localize("Colorful themes"));
            themeLabel.setX(ScreenHelper.getGapMedium());
            themeRow.addView(themeLabel);
            themeLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            themeLabel.setWidth(rightPanelWidth);
            themeLabel.setHeight(ScreenHelper.getBottomBarHeight());
            themeLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                themeLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            themeLabel.setGravity(Gravity.CENTER_VERTICAL);
            themeSwitch = new Switch(this);
            themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
            themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            themeSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            themeRow.addView(themeSwitch);
            themeSwitch.setX(rightPanelWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextView themeTarget = themeLabel;
            int themeWidth = rightPanelWidth - ScreenHelper.getSheetHeightSmall();
            TextBuilder.setViewWidth(themeWidth, themeTarget);
            boolean isColorfulTheme = ScreenHelper.darkMode;
            themeSwitch.setChecked(isColorfulTheme);
            themeSwitch.setId(ViewIds.theme);
            themeSwitch.setOnClickListener(navigationListener);
            // The settings row is split in two halves: the voice button on the left and the font
            // button on the right. With an 864 px panel each half is 432 px, and the font button
            // starts at x 432.
            settingsRow = new RelativeLayout(this);
            panelFooter.addView(settingsRow);
            lp = settingsRow.getLayoutParams();
            lp.width = rightPanelWidth;
            lp.height = rightPanelHeight;
            tLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            settingsRow.setLayoutParams(tLp);
            voiceButton = new TextView(this);
            voiceButton.setBackground(ScreenHelper.cardR());
            settingsRow.addView(voiceButton);
            voiceButton.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= 26) {
                voiceButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                voiceButton.setTextSize(ScreenHelper.getTinyTextSize());
            }
            voiceButton.setMaxLines(1);
            voiceButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            voiceButton.setTextColor(ScreenHelper.colorBlack2);
            i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", voiceButton);
            voiceButton.setId(ViewIds.voice);
            voiceButton.setOnClickListener(navigationListener);
            voiceButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            int halfPanel = rightPanelWidth / 2;
            voiceButton.setWidth(halfPanel);
            voiceButton.setHeight(ScreenHelper.getBottomBarHeight());
            fontButton = new TextView(this);
            int fontTextSize = ScreenHelper.getSmallerTextSize();
            if (Build.VERSION.SDK_INT >= 26) {
                fontButton.setAutoSizeTextTypeUniformWithConfiguration(7, fontTextSize, 1, 1);
            } else {
                fontButton.setTextSize(fontTextSize);
            }
            fontButton.setGravity(Gravity.CENTER);
            settingsRow.addView(fontButton);
            fontButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            fontButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            fontButton.setWidth(halfPanel);
            fontButton.setX(halfPanel);
            fontButton.setY(0f);
            fontButton.setHeight(ScreenHelper.getBottomBarHeight());
            fontButton.setId(ViewIds.font);
            // The font button goes to panelClickListener, which opens the font dialog. The voice
            // button uses navigationListener.
            fontButton.setOnClickListener(panelClickListener);
            ++footerRows;
            if (fontButton != null) {
                fontButton.setBackground(ScreenHelper.cardR());
                fontButton.setTextColor(ScreenHelper.colorBlack2);
                i_2.j("Font", "FONT_SELECTED_STRING", fontButton);
            }

            String localizedRechargeMessage = LocaleStrings.getRechargeMessage();

            // Recharge notice on a blue strip, up to four lines. It is attached only for
            // non-premium users; see the share row branch below.
            rechargeMessageView = new TextView(this);
            rechargeMessageView.setBackgroundColor(ScreenHelper.colorBlue2);
            rechargeMessageView.setGravity(Gravity.CENTER);
            rechargeMessageView.setMaxLines(4);
            rechargeMessageView.setOnClickListener(navigationListener);
            rechargeMessageView.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                // Autosizing tops out at a fixed 17 instead of a ScreenHelper size.
                rechargeMessageView.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
            } else {
                rechargeMessageView.setTextSize(ScreenHelper.getTinyTextSize());
            }
            rechargeMessageView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            rechargeMessageView.setTextColor(ScreenHelper.colorWhiteBg);
            rechargeMessageView.setText(localizedRechargeMessage);
            rechargeMessageView.setId(ViewIds.rechargeMessage);
            rechargeMessageView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            rechargeMessageView.setWidth(rightPanelWidth);
            rechargeMessageView.setHeight(ScreenHelper.getBottomBarHeight());

            downloadView = new TextView(this);
            downloadView.setBackgroundColor(ScreenHelper.colorWhiteBg);
            downloadView.setGravity(Gravity.CENTER);
            downloadView.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            int downloadFontSize = ScreenHelper.getSmallerTextSize();
            if (Build.VERSION.SDK_INT >= 26) {
                downloadView.setAutoSizeTextTypeUniformWithConfiguration(1, downloadFontSize, 1, 1);
                downloadView.setLines(1);
            } else {
                downloadView.setTextSize(downloadFontSize);
            }
            downloadView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            downloadView.setTextColor(ScreenHelper.colorBlack2);
            downloadView.setId(ViewIds.download);
            downloadView.setOnClickListener(panelClickListener);
            downloadView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            downloadView.setWidth(rightPanelWidth);
            downloadView.setHeight(ScreenHelper.getBottomBarHeight());

            // The download line is built from localized pieces: "[Download] Emilia … (Integrated
            // ads version)".
            String downloadAdsText = TextBuilder.of("[").append(LocaleStrings.localize("Download"))
                    .append("] Emilia \uD83C\uDDFA\uD83C\uDDF3 (")
                    .append(LocaleStrings.localize("Integrated ads version")).append(")").toString();
            downloadView.setText(downloadAdsText);

            // The download line is attached for every user.
            if (downloadView.getParent() != footerLinks) {
                footerLinks.addView(downloadView);
            }

            // Both branches attach the share row and count it. Only non-premium users also get the
            // recharge notice and an extra footer row for it.
            shareRow = new RelativeLayout(this);
            if (StudyActivity.isPremiumUser()) {
                if (shareRow.getParent() != footerLinks) {
                    footerLinks.addView(shareRow);
                }
                ++footerRows;
                if (LanguageConfig.featureFlag) {
                    if (rechargeMessageView.getParent() == footerLinks) {
                        footerLinks.removeView(rechargeMessageView);
                    }
                } else {
                    if (rechargeMessageView.getParent() == footerLinks) {
                        footerLinks.removeView(rechargeMessageView);
                    }
                }
            } else {
                if (shareRow.getParent() != footerLinks) {
                    footerLinks.addView(shareRow);
                }
                ++footerRows;
                if (rechargeMessageView.getParent() != footerLinks) {
                    footerLinks.addView(rechargeMessageView);
                }
                ++footerRows;
            }
            shareRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            shareRow.setId(ViewIds.share);
            shareRow.setOnClickListener(panelClickListener);
            lp = shareRow.getLayoutParams();
            lp.width = rightPanelWidth;
            lp.height = ScreenHelper.getBottomBarHeight();

            shareView = new TextView(this);
            shareView.setBackgroundColor(ScreenHelper.colorWhiteBg);
            shareView.setGravity(Gravity.CENTER);
            shareView.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                shareView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                shareView.setLines(1);
            } else {
                shareView.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            shareView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            shareView.setTextColor(ScreenHelper.colorBlack2);
            shareRow.addView(shareView);
            shareView.setId(ViewIds.share);
            shareView.setOnClickListener(panelClickListener);
            shareView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            shareView.setWidth(rightPanelWidth);
            shareView.setHeight(ScreenHelper.getBottomBarHeight());
            String shareText = TextBuilder.of("[").append(LocaleStrings.localize("Share")).append("] ")
                    .append(LanguageConfig.getAppName()).toString();
            shareView.setText(shareText);
            ++footerRows;

            // shareIcon is a shared static view, detached from any earlier parent before it is
            // added. It sits at the row's right edge and is centred vertically: y = (barHeight −
            // thumbSize) / 2.
            shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            shareIcon.setElevation(9f);
            StudyActivity.detachView(shareIcon);
            shareRow.addView(shareIcon);
            lp = shareIcon.getLayoutParams();
            lp.width = ScreenHelper.getThumbSize();
            lp.height = ScreenHelper.getThumbSize();
            shareIcon.setX(rightPanelWidth - ScreenHelper.getThumbSize() - ScreenHelper.getGapMedium());
            shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight() - ScreenHelper.getThumbSize()) * 0.5));
            TextView textTarget2 = shareView;
            int textWidth2 = rightPanelWidth - ScreenHelper.getThumbSize();
            TextBuilder.setViewWidth(textWidth2, textTarget2);
            shareIcon.setEnabled(false);

            // Space left for the menu list after the footer rows. footerRows comes to 9 for
            // non-premium users and 5 for premium users. With a 2000 px panel and a 150 px bar, a
            // non-premium user gets 2000 − 1350 = 650 px.
            int scrollHeight = rightPanelHeight - ScreenHelper.getBottomBarHeight() * footerRows;
            ViewGroup.LayoutParams scrollLp = panelScroll.getLayoutParams();
            scrollLp.width = rightPanelWidth;
            // A freshly added scroll view has WRAP_CONTENT (−2) params, so a positive scrollHeight
            // replaces it. The height is only ever raised here.
            if (scrollLp.height < scrollHeight) {
                scrollLp.height = scrollHeight;
            }
            panelScroll.setLayoutParams(scrollLp);
            // Puts the footer's top where the scroll area ends, so the list fills the upper part
            // and the footer the rest.
            panelFooter.setY(scrollHeight);
            // On phones an existing left arrow is reused and moved onto the new scrim. Otherwise a
            // new one is made at the panel's right edge, halfway down the screen.
            if (slideLeftArrow != null && !ScreenHelper.largeScreen) {
                if (slideLeftArrow.getParent() != null) {
                    ((ViewGroup) slideLeftArrow.getParent()).removeView(slideLeftArrow);
                }
                panelOverlay.addView(slideLeftArrow);
            } else {
                slideLeftArrow = new ImageView(context);
                panelOverlay.addView(slideLeftArrow);
                slideLeftArrow.setImageResource(R.drawable.slide_left02);
                slideLeftArrow.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                slideLeftArrow.getLayoutParams().height = ScreenHelper.getSheetHeight();
                slideLeftArrow.setX(rightPanelWidth);
                slideLeftArrow.setY(ScreenHelper.screenHeight * 0.5f);
            }
            animateView(slideLeftArrow, "right", 300);

            // The closed-state right arrow is taken off the screen while the menu is open.
            if (slideRightArrow != null && slideRightArrow.getParent() != null) {
                ((ViewGroup) slideRightArrow.getParent()).removeView(slideRightArrow);
            }
            animateView(panelOverlay, "right", 300);
        } else {
            // Closing path. It clears the shared flag and slides the scrim out of rootLayout.
            StudyActivity.menuOpen = false;
            if (panelOverlay != null) {
                slideOut(panelOverlay, rootLayout, "left", 300);
            }

            if (slideLeftArrow != null && slideLeftArrow.getParent() != null) {
                ((ViewGroup) slideLeftArrow.getParent()).removeView(slideLeftArrow);
            }
            // The right arrow carries ViewIds.menu and mainClickListener, so tapping it reopens
            // the menu through the menu branch. Because onResume calls setHintVisible(false), the
            // arrow is put back after every rebuild.
            if (slideRightArrow != null && !ScreenHelper.largeScreen) {
                if (slideRightArrow.getParent() != null) {
                    ((ViewGroup) slideRightArrow.getParent()).removeView(slideRightArrow);
                }
                rootLayout.addView(slideRightArrow);
            } else {
                slideRightArrow = new ImageView(context);
                rootLayout.addView(slideRightArrow);
                slideRightArrow.setImageResource(R.drawable.slide_right02);
                slideRightArrow.setId(ViewIds.menu);
                slideRightArrow.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                slideRightArrow.getLayoutParams().height = ScreenHelper.getSheetHeight();
                slideRightArrow.setOnClickListener(mainClickListener);
                slideRightArrow.setX(0f);
                slideRightArrow.setY(ScreenHelper.screenHeight * 0.5f);
            }
        }
    }

    public final void styleNumberButton(Button b, boolean isActive) {
        // Styles a grid button as selected or plain. Selected buttons get white text with a strong
        // glow (blue in dark mode, dark text colour otherwise) and a highlight animation. Plain
        // buttons drop the glow.
        if (isActive) {
            if (ScreenHelper.darkMode) {
                b.setTextColor(ScreenHelper.colorWhiteBg);
                b.setShadowLayer(15.0f, 0, 0, ScreenHelper.colorBlue);
            } else {
                b.setTextColor(ScreenHelper.colorWhiteBg);
                b.setShadowLayer(15.0f, 0, 0, ScreenHelper.colorDarkText);
            }
            // The animation reads cellTextSize, which the grid layout in refreshUi sets before any
            // button can be selected.
            animateButton(b, cellTextSize, 1.5f, 1000);
        } else {
            if (ScreenHelper.darkMode) {
                b.setTextColor(ScreenHelper.colorAccentBlue);
                // In dark mode the shadow is cleared from the paint. In light mode a zero-radius
                // shadow is set instead, which draws none.
                b.getPaint().clearShadowLayer();
            } else {
                b.setTextColor(ScreenHelper.colorDarkText);
                b.setShadowLayer(0.0f, 0, 0, ScreenHelper.colorDarkText);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);
        StudyActivity.currentActivity = this;
        // Index 2 is stored as LAST_VIEW_INT, which the side menu uses to highlight the Numbers
        // entry.
        ScreenHelper.selectedIndex = 2;
        PreferenceApplication.writeInt("LAST_VIEW_INT", ScreenHelper.selectedIndex);
        mainClickListener = new MainClickListener();
        panelClickListener = new PanelClickListener();
        rootLayout8 = findViewById(R.id.numberView);
        // Dark mode uses the language's highlight colour as the background, and light mode uses
        // white.
        int color = ScreenHelper.darkMode ? LanguageConfig.highlightColor : ScreenHelper.colorWhiteBg;
        rootLayout8.setBackgroundColor(color);
        // rootLayout must point at this layout before prepareScreen runs and before any panel opens,
        // since the panel is added to rootLayout.
        rootLayout = rootLayout8;
        showPendingNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAutoPlaying) {
            isAutoPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StudyActivity.currentActivity = this;
        rootLayout = rootLayout8;
        ScreenHelper.selectedIndex = 2;
        PreferenceApplication.writeInt("LAST_VIEW_INT", ScreenHelper.selectedIndex);
        refreshUi();
        setHintVisible(false);
        refreshState();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isAutoPlaying) {
            isAutoPlaying = false;
        }
    }

    public class MainClickListener implements View.OnClickListener {
        /**
         * Captures the view id, lets animateClick play its tap effect, and acts in the callback on
         * that id: toggling auto-play, opening the menu, replaying the displayed number, or
         * toggling the speaking and handwriting modes.
         */
        @Override
        public void onClick(final View v) {
            final int viewId = v.getId();
            animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (viewId == ViewIds.inactive) {
                        // 아무 처리도 하지 않음
                    } else if (viewId == ViewIds.autoPlay) {
                        // Starts one below the displayed number because the loop increments before
                        // speaking, so the first step replays the shown number. Shown "7" gives
                        // startIndex 6 and speaks 7, 8 and so on. Shown "0" gives −1 and speaks 0
                        // first.
                        final int startIndex = AppUtil.parseIntOrZero(TextBuilder.of("").append((Object) numberDisplay.getText()).toString()) - 1;
                        // A tap while playing switches the flag off. A thread still starts with
                        // the new run id; it sees the cleared flag on its first check, breaks and
                        // resets the toggle.
                        if (isAutoPlaying != false) {
                            isAutoPlaying = false;
                            styleToggleButton(autoPlayView, false);
                        } else {
                            isAutoPlaying = true;
                            styleToggleButton(autoPlayView, true);
                        }
                        // The new run id makes any older thread stop at its next check and keeps
                        // its final reset from touching the toggle.
                        final int runId = ++autoPlayRun;
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                // Steps through the numbers up to 100 and then ends. Each step
                                // goes through onNumberSelected and costs one point, so running
                                // out of points also ends the run.
                                int i = startIndex;
                                while (i < 100) {
                                    i++;
                                    if (!isAutoPlaying || runId != autoPlayRun) {
                                        break;
                                    }
                                    try {
                                        final int currentNumber = i;
                                        // Views may only change on the UI thread, so each step is
                                        // posted there.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                onNumberSelected(NumberActivity.this, TextBuilder.of("").append(currentNumber).toString());
                                            }
                                        });
                                        // Waits about 1.9 s between numbers. An interrupt only
                                        // cuts the current pause short, and the loop carries on.
                                        Thread.sleep(1900L);
                                    } catch (InterruptedException e) {
                                    }
                                }
                                // Once the loop ends the toggle is reset, but only when no newer
                                // run has started, so a finished old thread cannot switch off a
                                // newer one.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (runId == autoPlayRun) {
                                            isAutoPlaying = false;
                                            styleToggleButton(autoPlayView, false);
                                        }
                                    }
                                });
                                Thread.currentThread().interrupt();
                            }
                        };
                        thread.start();
                    } else if (viewId == ViewIds.menu) {
                        setHintVisible(true);
                    } else if (viewId == ViewIds.numberDisplay) {
                        // Replays the displayed number, which speaks it again and charges another
                        // point.
                        onNumberSelected(NumberActivity.this, TextBuilder.of("").append((Object) numberDisplay.getText()).toString());
                    } else if (viewId == ViewIds.speaking) {
                        toggleVoiceAgain();
                    } else if (viewId == ViewIds.handwriting) {
                        toggleHandwritingAgain();
                    }
                }
            });
        }
    }

    public class PanelClickListener implements View.OnClickListener {
        /**
         * A scrim tap closes the menu at once. Every other id first goes through animateClick, and
         * its callback then opens the font dialog, the store or download link, the share sheet or
         * the menu, or runs one of the test actions.
         */
        @Override
        public void onClick(View v) {
            final int viewId = v.getId();
            if (viewId == ViewIds.panelOverlay) {
                setHintVisible(false);
                return;
            }
            animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (viewId == ViewIds.voice) {
                        setHintVisible(false);
                    } else if (viewId == ViewIds.font) {
                        showFontDialog();
                    } else if (viewId == ViewIds.panelExtra) {
                        openStoreLink();
                    } else if (viewId == ViewIds.download) {
                        openEmiliaLink();
                    } else if (viewId == ViewIds.share) {
                        // The shared text is the app name, a newline and the app's web address,
                        // and the app name is also passed as the share subject.
                        String shareContent = LanguageConfig.getAppName() + "\nhttps://emilia.example/german";
                        shareText(LanguageConfig.getAppName(), shareContent);
                    } else if (viewId == ViewIds.menu || viewId == ViewIds.menuToggle) {
                        setHintVisible(true);
                    } else if (viewId == ViewIds.test1) {
                        onTestOption(-1);
                    } else if (viewId == ViewIds.test2) {
                        // Sets the shared power icon to the drawable found by the name playStoreId
                        // + "1".
                        int iconId = StudyActivity.getDrawableId(LanguageConfig.playStoreId + "1");
                        StudyActivity.powerIcon.setImageResource(iconId);
                    } else if (viewId == ViewIds.test3) {
                        AppUtil.showToast("sPanelBtnTest03", 0);
                    } else if (viewId == ViewIds.test4) {
                        AppUtil.showToast("sPanelBtnTest04", 0);
                    }
                }
            });
        }
    }

    public class NumberButtonListener implements View.OnClickListener {

        /**
         * Where the last flight ended, used as the start of the next one. refreshUi makes a new
         * listener, so these start again at 0,0 after every rebuild.
         */
        public int lastX = 0;
        public int lastY = 0;

        @Override
        public void onClick(View v) {
            Button btnClicked = (Button) v;
            String clickNumber = TextBuilder.of("").append((Object) btnClicked.getText()).toString();
            onNumberSelected(NumberActivity.this, clickNumber);
            // autoPlayRun is not increased here, so a running thread exits because of the cleared
            // flag and then resets the toggle itself as well.
            isAutoPlaying = false;
            styleToggleButton(autoPlayView, false);
            final int[] viewLocation = new int[2];
            v.getLocationOnScreen(viewLocation);
            // Target: a quarter of the bird's width right of the button's screen x, and 0.3 of the
            // bird's height above its screen y. With a 216 px bird and a button at (300, 900), the
            // target is (354, 835).
            int targetX = birdWidth / 4 + viewLocation[0];
            int targetY = (int) (viewLocation[1] - birdHeight * 0.3);
            if (ScreenHelper.darkMode) {
                birdView.setVisibility(View.VISIBLE);
                // TranslateAnimation offsets are relative to the bird's layout position at 0,0, so
                // these values work as screen-like coordinates.
                TranslateAnimation pathAnim = new TranslateAnimation(lastX, targetX, lastY, targetY);
                pathAnim.setDuration(900L);
                AccelerateDecelerateInterpolator accel = new AccelerateDecelerateInterpolator();
                pathAnim.setInterpolator(accel);
                // fillAfter keeps the bird drawn at the target once the 0.9 s flight ends.
                pathAnim.setFillAfter(true);
                birdView.startAnimation(pathAnim);
            }
            // Updated in light mode too, so the next dark-mode flight starts from the most recent
            // tap.
            lastX = targetX;
            lastY = targetY;
        }
    }
}
