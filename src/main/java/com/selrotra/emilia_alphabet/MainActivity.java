/*
 * Drives the alphabet screen. refreshUi rebuilds every view of the root RelativeLayout on each
 * resume, sizes them from fractions of ScreenHelper's screen size, and fills a scrollable grid
 * with one button per LanguageConfig.alphabet entry. A letter tap, a tap on the big letter and the
 * auto-play loop all go through playLetter. It first spends a study point through
 * hasStudyPoints(1), then lights the matching button, speaks the letter and shows both of its
 * cases. Auto-play runs on a background thread that posts playLetter to the UI thread; it stops
 * when the volatile autoPlaying flag clears or a newer run bumps autoPlayRun. setHintVisible
 * builds or slides away the side menu drawer, and three listener classes route clicks by view id.
 */
package com.selrotra.emilia_alphabet;

import app.session.TextBuilder;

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

import app.billing.AppUtil;
import app.messaging.DeviceIdLoader;
import app.messaging.LanguageConfig;
import app.translation.ResultCallback;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import app.ui.AutoSizeTextView;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills and rearranges views inherited from StudyActivity, such as menuButton, settingsButton,
 * shareIcon, overlayLayout, panelLayout, rootLayout and the menu TextViews. onCreate creates the
 * listeners and sets rootLayout. Both must exist before onResume calls refreshUi and
 * setHintVisible.
 */
public class MainActivity extends StudyActivity {

    /**
     * Created once in onCreate and attached to every view that refreshUi and setHintVisible build.
     * A click that reaches it runs animateClick first and dispatches by view id in the callback.
     */
    public MainClickListener mainClickListener;
    public MenuClickListener menuClickListener;

    /**
     * Fixed-size list view over LanguageConfig.alphabet, set at the end of refreshUi. The
     * auto-play branch calls indexOf on it to find the index where playback starts.
     */
    public List<String> letterNames;
    public AutoSizeTextView upperLetterView;
    public AutoSizeTextView lowerLetterView;
    public ScrollView letterScroll;
    public ConstraintLayout letterGrid;
    /**
     * Grid cell metrics computed in refreshUi. buttonTextSize is also read by setButtonActive when
     * it animates the active letter, so lighting a letter only works as intended after refreshUi
     * has run.
     */
    public int buttonWidth;
    public int buttonHeight;
    public int buttonTextSize;
    /**
     * Running Y of the current grid row while refreshUi places buttons. Afterwards it holds the
     * top of the last row, which sets the grid's minimum height.
     */
    public int buttonRowY;
    /**
     * One button per alphabet entry, kept in alphabet order. playLetter walks the whole list to
     * light the button whose text equals the played letter and dim all the others.
     */
    public List<Button> letterButtons;
    /**
     * Written on the UI thread and read by the auto-play thread, hence volatile. Clearing it is
     * the stop signal that thread checks before each letter, together with autoPlayRun.
     */
    public volatile boolean autoPlaying = false;
    /**
     * Generation counter for auto-play. Each play-button press increments it and its thread
     * captures the new value. An older thread then sees a mismatch and quits, and only the newest
     * thread may reset the toggle when it ends.
     */
    private volatile int autoPlayRun = 0;

    public TextView playCountView;
    public TextView autoPlayButton;
    public RelativeLayout alphaLayout;
    public ImageView unicornView;
    public ImageView cloud1View;
    public ImageView cloud2View;
    public ImageView cloud3View;
    public ImageView birdView;
    /**
     * Square bird size. LetterClickListener uses it to place the flight target a little right of
     * and above the tapped letter.
     */
    public int birdWidth;
    public int birdHeight;
    public int upperLetterWidth;
    public int upperLetterHeight;

    /**
     * Plays one letter on the given activity. hasStudyPoints(1) both checks and spends, so each
     * call that passes costs one unit of power and adds one to today's play count. When it fails,
     * auto-play is stopped, the toggle is restyled off and the paywall opens; nothing is lit or
     * spoken. The method touches views and shared fields, so it has to run on the UI thread. That
     * is why the auto-play thread posts it through runOnUiThread.
     */
    public static void playLetter(MainActivity activity, String letter) {
        if (!activity.hasStudyPoints(1)) {
            activity.autoPlaying = false;
            activity.styleToggleButton(activity.autoPlayButton, false);
            activity.showPaywall(0);
        } else {
            // Compares each button's text with the letter. If the alphabet holds the same entry
            // twice, every copy lights up, and every other button is reset to the dim style.
            for (int i = 0; i < activity.letterButtons.size(); i++) {
                Button button = activity.letterButtons.get(i);
                String buttonLetter = TextBuilder.of("").append((Object) button.getText()).toString();
                if (buttonLetter != null && buttonLetter.equals(letter)) {
                    activity.setButtonActive(button, true);
                } else {
                    activity.setButtonActive(button, false);
                }
            }
            // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so a new letter cuts off any speech still
            // playing. This matters during auto-play, where letters come every 1.9 seconds. The
            // text spoken is AppUtil.lookupTranslation of the letter, not the raw letter.
            ScreenHelper.textToSpeech.speak(AppUtil.lookupTranslation(letter), 0, ttsParams, "com.makerstudio.emilia_german");
            activity.upperLetterView.setText(letter);
            // recognizedSyllable is static: the method is static and uses it unqualified. It
            // therefore keeps the last played letter for whatever code reads it next, not just
            // this activity.
            recognizedSyllable = letter;
            // Shows the opposite case in the small view. 'a' equals its lower case, so the small
            // view gets 'A'; 'B' does not, so it gets 'b'. 'ß' counts as lower case here, and
            // String.toUpperCase turns it into the two letters 'SS'.
            boolean isLowerCase = letter.toLowerCase().equals(letter);
            activity.lowerLetterView.setText(isLowerCase ? letter.toUpperCase() : letter.toLowerCase());
        }
    }

    /**
     * Only clears the flag. The auto-play thread notices at its next loop check, so no new letter
     * is posted after this, though one already queued on the UI thread can still play.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.autoPlaying) {
            this.autoPlaying = false;
        }
    }

    /**
     * Same stop rule as onStop. Pausing ends auto-play, and the toggle is restyled on the next
     * refreshUi because that rebuilds the button in its off style.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.autoPlaying) {
            this.autoPlaying = false;
        }
    }

    /**
     * Records this activity as currentActivity and stores 0 in LAST_VIEW_INT. It also creates both
     * listeners that refreshUi later attaches. The views themselves are built in onResume, which
     * follows, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        currentActivity = this;
        ScreenHelper.selectedIndex   = 0;
        // 0 matches the lettersText branch of the highlight chain in setHintVisible, so the drawer
        // marks the letters entry as the current screen.
        PreferenceApplication.writeInt("LAST_VIEW_INT", 0);
        mainClickListener = new MainClickListener();
        menuClickListener = new MenuClickListener();
        alphaLayout = (RelativeLayout) findViewById(R.id.alphaView);
        alphaLayout.setBackgroundColor(ScreenHelper.darkMode ? LanguageConfig.highlightColor : ScreenHelper.colorWhiteBg);
        // setHintVisible attaches the overlay and the arrows to rootLayout. It must point at this
        // screen's layout before the menu is first opened or closed.
        rootLayout = alphaLayout;
        showPendingNotification();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * These values are shared across screens, so they are set again each time this screen returns
     * to the foreground, before any rebuilding happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        rootLayout = alphaLayout;
        ScreenHelper.selectedIndex   = 0;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 0);
        // refreshUi must come before setHintVisible(false). refreshUi empties alphaLayout, which
        // is rootLayout, so it would otherwise remove the right arrow that setHintVisible(false)
        // just added.
        refreshUi();
        setHintVisible(false);
        refreshState();
    }

    /**
     * Rebuilds the whole screen from scratch on every call. Fields holding views from an earlier
     * pass, such as autoPlayButton, letterButtons, birdView and the letter views, are replaced by
     * new instances. A new LetterClickListener is created each time, so the bird's remembered
     * position resets to 0,0 after every rebuild.
     */
    @Override
    public void refreshUi() {
        boolean largeScreen = ScreenHelper.largeScreen;
        boolean wideMode    = ScreenHelper.wideMode;
        boolean darkMode    = ScreenHelper.darkMode;
        // Removes every child, including views shared with the superclass. Those shared views are
        // detached from wherever they sit and added again below.
        alphaLayout.removeAllViews();
        // Side buttons default to a quarter of the screen width and the icon-box height. Large
        // screens switch to card height, and wide large screens also drop to a fifth of the width.
        // On a 1080-pixel-wide phone the default width is 270 pixels.
        int sideButtonWidth  = (int) (ScreenHelper.screenWidth * 0.25);
        int sideButtonHeight = ScreenHelper.getIconBoxSize();
        if (largeScreen && wideMode) {
            sideButtonWidth  = (int) (ScreenHelper.screenWidth * 0.2);
            sideButtonHeight = ScreenHelper.getCardHeight();
        } else if (largeScreen && !wideMode) {
            sideButtonWidth  = (int) (ScreenHelper.screenWidth * 0.25);
            sideButtonHeight = ScreenHelper.getCardHeight();
        }

        this.upperLetterView           = new AutoSizeTextView(this);
        this.lowerLetterView           = new AutoSizeTextView(this);

        // One percent of the screen height, e.g. 20 pixels on a 2000-pixel screen. Every top-bar
        // item uses it as its Y offset.
        int gap              = (int) (ScreenHelper.screenHeight * 0.01);
        int topUiHeight      = ScreenHelper.getCardHeight();

        // ---------------- MenuButton -----------
        int menuButtonX = 0;
        int menuButtonY = gap;
        int menuButtonWidth = topUiHeight;
        int menuButtonHeight = topUiHeight;
        // A View can have only one parent, and ViewGroup.addView throws if it already has one. The
        // shared menu button is therefore detached before it is added here.
        detachView(menuButton);
        alphaLayout.addView(menuButton);
        // getLayoutParams is read only after addView because the parent creates default layout
        // params when the view is attached; before that, this write would have nothing to change.
        menuButton.getLayoutParams().width = menuButtonWidth;
        menuButton.getLayoutParams().height = menuButtonHeight;
        menuButton.setX(menuButtonX);
        menuButton.setY(menuButtonY);
        menuButton.setId(ViewIds.menuButtonId);
        menuButton.setOnClickListener(mainClickListener);

        // ---------------- Auto-play Button -----------
        float playButtonX = (float) ((ScreenHelper.screenWidth - sideButtonWidth) * 0.5);
        int playButtonY = menuButtonY;
        autoPlayButton = new TextView(this);
        alphaLayout.addView(autoPlayButton);
        autoPlayButton.setBackground(ScreenHelper.cardL());
        // Centers the toggle horizontally. With a 1080-pixel screen and a 270-pixel button, X is
        // (1080 - 270) * 0.5 = 405.
        autoPlayButton.setX(playButtonX);
        autoPlayButton.setY(playButtonY);
        autoPlayButton.getLayoutParams().width = sideButtonWidth;
        autoPlayButton.getLayoutParams().height = sideButtonHeight;
        // Uniform auto-size needs API 26 (O). Older devices get a fixed text size equal to the
        // auto-size maximum. The same split recurs for every text view below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autoPlayButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            autoPlayButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        autoPlayButton.setTypeface(boldTypeface, Typeface.BOLD);
        autoPlayButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        autoPlayButton.setGravity(Gravity.CENTER);
        autoPlayButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Starts in the off style. The play branch of MainClickListener, playLetter's out-of-power
        // path and the end of an auto-play run restyle it to match autoPlaying.
        styleToggleButton(autoPlayButton, false);
        autoPlayButton.setId(ViewIds.playButtonId);
        autoPlayButton.setOnClickListener(mainClickListener);

        // ---------------- Settings Button -----------
        float quizButtonX = (float) (ScreenHelper.screenWidth - menuButtonWidth * 1.8D);
        int quizButtonY = menuButtonY;
        detachView(settingsButton);
        alphaLayout.addView(settingsButton);
        settingsButton.getLayoutParams().width = menuButtonWidth;
        settingsButton.getLayoutParams().height = menuButtonHeight;
        // Settings sits 1.8 button widths from the right edge and the power counter one width from
        // it. With a 1080-pixel screen and 100-pixel buttons, settings spans 900 to 1000 and the
        // counter 980 to 1080.
        settingsButton.setX(quizButtonX);
        settingsButton.setY(quizButtonY);
        settingsButton.setId(ViewIds.settingsButtonId);
        settingsButton.setSoundEffectsEnabled(false);
        settingsButton.setOnClickListener(navigationListener);

        // ---------------- Power Button -----------
        int powerButtonX = ScreenHelper.screenWidth - menuButtonWidth;
        int powerButtonY = menuButtonY;
        powerText = new TextView(this);
        powerText.setTypeface(boldTypeface, Typeface.BOLD);
        powerText.setX(powerButtonX);
        powerText.setY(powerButtonY);
        powerText.setId(ViewIds.settingsButtonId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            powerText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            powerText.setTextSize(ScreenHelper.getTextSize14());
        }
        powerText.setEnabled(true);
        powerText.setOnClickListener(navigationListener);
        powerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        powerText.setWidth(menuButtonWidth);
        powerText.setHeight(menuButtonHeight);
        // Premium users see a fixed symbol instead of a count. Otherwise ScreenHelper.quizModeOn
        // picks the stored value: APP_POWER_LEFT_INT goes through countdownText, and
        // APP_POWER_BEFORE_REVEAL_INT is shown as plain text.
        if (isPremiumUser()) {
            powerText.setText("\u221e");
        } else {
            if (!ScreenHelper.quizModeOn) {
                countdownText(powerText, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
            } else {
                powerText.setText(TextBuilder.of("").append(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT")).toString());
            }
        }
        powerText.setGravity(Gravity.CENTER);
        powerText.setTextColor(ScreenHelper.colorDarkText);
        alphaLayout.addView(powerText);

        // ---------------- Clouds -----------
        int upperLetterViewXpos = (int) (ScreenHelper.screenWidth * 0.47);
        // Clouds and the unicorn are placed at fractions of the screen, e.g. the first cloud at
        // 47% across and 28% down. Their sizes drop from 20% to 15% of the width only on large
        // wide screens.
        int upperLetterViewYpos = (int) (ScreenHelper.screenHeight * 0.28);
        int cloudSize1          = (int) (ScreenHelper.screenWidth * 0.2);
        if (largeScreen && wideMode) {
            cloudSize1          = (int) (ScreenHelper.screenWidth * 0.15);
        } else if (largeScreen && !wideMode) {
            cloudSize1          = (int) (ScreenHelper.screenWidth * 0.2);
        }
        cloud1View = new ImageView(this);
        alphaLayout.addView(cloud1View);
        cloud1View.setImageResource(R.drawable.cloud01);
        cloud1View.getLayoutParams().width = cloudSize1;
        cloud1View.getLayoutParams().height = cloudSize1;
        cloud1View.setX(upperLetterViewXpos);
        cloud1View.setY(upperLetterViewYpos);

        int lowerLetterViewXpos = (int) (ScreenHelper.screenWidth * 0.12);
        int lowerLetterViewYpos = (int) (ScreenHelper.screenHeight * 0.45);
        int cloudSize2          = (int) (ScreenHelper.screenWidth * 0.2);
        if (largeScreen && wideMode) {
            cloudSize2          = (int) (ScreenHelper.screenWidth * 0.15);
        } else if (largeScreen && !wideMode) {
            cloudSize2          = (int) (ScreenHelper.screenWidth * 0.2);
        }
        cloud2View = new ImageView(this);
        alphaLayout.addView(cloud2View);
        cloud2View.setImageResource(R.drawable.cloud02);
        cloud2View.getLayoutParams().width = cloudSize2;
        cloud2View.getLayoutParams().height = cloudSize2;
        cloud2View.setX(lowerLetterViewXpos);
        cloud2View.setY(lowerLetterViewYpos);

        int right3            = (int) (ScreenHelper.screenWidth * 0.66);
        int top3              = (int) (ScreenHelper.screenHeight * 0.61);
        int cloudSize3        = (int) (ScreenHelper.screenWidth * 0.2);
        cloud3View = new ImageView(this);
        alphaLayout.addView(cloud3View);
        cloud3View.setImageResource(R.drawable.cloud03);
        cloud3View.getLayoutParams().width = cloudSize3;
        cloud3View.getLayoutParams().height = cloudSize3;
        cloud3View.setX(right3);
        cloud3View.setY(top3);

        int unicornXpos = (int) (ScreenHelper.screenWidth * 0.08);
        int unicornYpos = (int) (ScreenHelper.screenHeight * 0.7);
        int unicornSize = (int) (ScreenHelper.screenWidth * 0.2);
        if (largeScreen && wideMode) {
            unicornSize = (int) (ScreenHelper.screenWidth * 0.15);
        } else if (largeScreen && !wideMode) {
            unicornSize = (int) (ScreenHelper.screenWidth * 0.2);
        }
        unicornView = new ImageView(this);
        alphaLayout.addView(unicornView);
        unicornView.setImageResource(R.drawable.unicorn02);
        unicornView.getLayoutParams().width  = unicornSize;
        unicornView.getLayoutParams().height = unicornSize;
        unicornView.setX(unicornXpos);
        unicornView.setY(unicornYpos);

        // The bird is 20% of the width on normal screens and 10% on any large screen, with equal
        // height. It starts hidden at 0,0, and only LetterClickListener makes it visible.
        birdWidth = (int) (ScreenHelper.screenWidth * 0.2);
        if (largeScreen && wideMode) {
            birdWidth = (int) (ScreenHelper.screenWidth * 0.1);
        } else if (largeScreen && !wideMode) {
            birdWidth = (int) (ScreenHelper.screenWidth * 0.1);
        }
        birdHeight = birdWidth;
        birdView = new ImageView(this);
        alphaLayout.addView(birdView);
        birdView.setImageResource(R.drawable.bird01);
        birdView.getLayoutParams().width = birdWidth ;
        birdView.getLayoutParams().height = birdHeight ;
        birdView.setX(0);
        birdView.setY(0);
        birdView.setVisibility(View.INVISIBLE);

        // Decorations appear only when ScreenHelper.darkMode is set. GONE also hides them from the
        // tap path, so they never cover the letter views.
        if (darkMode) {
            cloud1View.setVisibility(View.VISIBLE);
            cloud2View.setVisibility(View.VISIBLE);
            cloud3View.setVisibility(View.VISIBLE);
            unicornView.setVisibility(View.VISIBLE);
        } else {
            cloud1View.setVisibility(View.GONE);
            cloud2View.setVisibility(View.GONE);
            cloud3View.setVisibility(View.GONE);
            unicornView.setVisibility(View.GONE);
        }

        // ---------------- Play Count -----------
        int playCountYpos = menuButtonY;
        // The counter sits right next to the menu button: its X equals the menu button's width,
        // since both use topUiHeight. It shares the same top offset.
        int playCountXpos = topUiHeight;
        int playCountWidth = topUiHeight;
        int playCountHeight = topUiHeight;
        playCountView = new TextView(this);
        playCountView.setX(playCountXpos);
        playCountView.setY(playCountYpos);
        playCountView.setTypeface(boldTypeface, Typeface.BOLD);
        playCountView.setWidth(playCountWidth);
        playCountView.setGravity(Gravity.CENTER_VERTICAL);
        playCountView.setHeight(playCountHeight);
        playCountView.setText("0");
        playCountView.setTextColor(ScreenHelper.colorDarkText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            playCountView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            playCountView.setTextSize(ScreenHelper.getTextSize14());
        }
        alphaLayout.addView(playCountView);
        playCountView.bringToFront();
        playCountView.setVisibility(View.VISIBLE);
        // Passing 0 spends nothing, but it refreshes the counter text and bird image from today's
        // stored count. When a non-premium user has no power left, the call returns early and the
        // text stays "0".
        hasStudyPoints(0);

        // X at 27% plus a width of 46% leaves 27% on each side, so the big letter is centered. Its
        // height is 6.5 card heights, or 8 on large screens, and it also sets where the letter
        // grid begins.
        int upperLetterXpos = (int) (ScreenHelper.screenWidth * 0.27);
        int upperLetterYpos = ScreenHelper.getIconBoxSize();
        upperLetterWidth  = (int) (ScreenHelper.screenWidth * 0.46);
        upperLetterHeight = (int) (ScreenHelper.getCardHeight() * 6.5);
        if (largeScreen) {
            upperLetterHeight = ScreenHelper.getCardHeight() * 8;
        }
        upperLetterView.setX(upperLetterXpos);
        upperLetterView.setBackgroundColor(ScreenHelper.colorTransparent);
        upperLetterView.setY(upperLetterYpos);
        upperLetterView.setWidth(upperLetterWidth);
        upperLetterView.setHeight(upperLetterHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            upperLetterView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getMediumIconSize(), 1, 1);
        } else {
            upperLetterView.setTextSize(ScreenHelper.getMediumIconSize());
        }
        upperLetterView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // The first alphabet entry is shown in upper case at start, while recognizedSyllable keeps
        // the entry as stored. Auto-play looks the displayed text up in letterNames.
        upperLetterView.setText(LanguageConfig.alphabet[0].toUpperCase());
        recognizedSyllable = LanguageConfig.alphabet[0];
        upperLetterView.setId(ViewIds.upperLetterId);
        upperLetterView.setGravity(Gravity.CENTER);
        upperLetterView.setOnClickListener(mainClickListener);
        upperLetterView.setTypeface(boldTypeface, Typeface.BOLD);
        if (darkMode) {
            upperLetterView.setTextColor(ScreenHelper.colorDarkText);
            upperLetterView.setShadowLayer(5.0F, 0.0F, 0.0F, ScreenHelper.colorBlue);
        } else {
            upperLetterView.setTextColor(ScreenHelper.colorDarkText);
        }
        alphaLayout.addView(upperLetterView);
        // Children added later draw above earlier ones in a RelativeLayout. Bringing the toggle to
        // the front keeps it above the big letter's box where the two overlap.
        autoPlayButton.bringToFront();

        // ---------------- Buttons -----------
        this.speakingButton = new Button(this);
        this.handwritingButton = new Button(this);
        // The speaking button sits two menu-button heights below the top gap. The handwriting
        // button follows one row height lower, or on large screens one card height plus the large
        // spacing.
        int speakingButtonY = gap + (menuButtonHeight*2);
        int handwritingButtonY = ScreenHelper.getRowHeight() + speakingButtonY;
        if (largeScreen) {
            handwritingButtonY = ScreenHelper.getCardHeight() + speakingButtonY + ScreenHelper.getLargeSpacing();
        }
        speakingButton.setX(1);
        speakingButton.setY(speakingButtonY);
        speakingButton.setWidth(sideButtonWidth);
        speakingButton.setHeight(sideButtonHeight);
        speakingButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            speakingButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            speakingButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        speakingButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (darkMode) {
            speakingButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            speakingButton.setTextColor(ScreenHelper.colorDarkText);
        }
        speakingButton.setId(ViewIds.speakingButtonId);
        speakingButton.setGravity(Gravity.CENTER);
        // The label joins a symbol, a space and the localized "Speaking" text through TextBuilder
        // before styleButton applies it together with the off style.
        styleButton(speakingButton, false, TextBuilder.of("").append("\uD83C\uDF99").append(" ").append(LocaleStrings.localize("Speaking")).toString());
        speakingButton.setTypeface(boldTypeface, Typeface.BOLD);
        speakingButton.setLines(1);
        alphaLayout.addView(speakingButton);
        speakingButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        // Fixes the laid-out height to sideButtonHeight through the params the parent created on
        // addView. setHeight alone does not replace those params.
        speakingButton.getLayoutParams().height = sideButtonHeight;

        handwritingButton.setX(1);
        handwritingButton.setY(handwritingButtonY);
        handwritingButton.setWidth(sideButtonWidth);
        handwritingButton.setHeight(sideButtonHeight);
        handwritingButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            handwritingButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            handwritingButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        handwritingButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (darkMode) {
            handwritingButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            handwritingButton.setTextColor(ScreenHelper.colorDarkText);
        }
        handwritingButton.setId(ViewIds.handwritingButtonId);
        handwritingButton.setGravity(Gravity.CENTER);
        styleButton(handwritingButton, false, TextBuilder.of("").append("\uD83D\uDD8B").append(" ").append(LocaleStrings.localize("Handwriting")).toString());
        handwritingButton.setTypeface(boldTypeface, Typeface.BOLD);
        handwritingButton.setLines(1);
        alphaLayout.addView(handwritingButton);
        handwritingButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        handwritingButton.getLayoutParams().height = sideButtonHeight;

        speakingButton.setOnClickListener(mainClickListener);
        handwritingButton.setOnClickListener(mainClickListener);

        // ---------------- Lower Letter -----------
        int experimentXpos = (int) (ScreenHelper.screenWidth * 0.77D);
        // The lower-case letter sits at 77% of the width and is 18% wide. Its top is half an icon
        // box below the speaking button's top.
        int timeButtonY = (int) (ScreenHelper.getIconBoxSize() * 0.5D + speakingButtonY);
        int lowerLetterWidth  = (int) (ScreenHelper.screenWidth * 0.18);
        int lowerLetterHeight = ScreenHelper.getCardHeight();
        lowerLetterView.setX(experimentXpos);
        lowerLetterView.setY(timeButtonY);
        lowerLetterView.setWidth(lowerLetterWidth);
        lowerLetterView.setHeight(lowerLetterHeight);
        // Uses a fixed text size of twice the large icon size, unlike the big letter, which
        // auto-sizes within its box.
        lowerLetterView.setTextSize(ScreenHelper.getLargeIconSize() * 2);
        lowerLetterView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        lowerLetterView.setText(LanguageConfig.alphabet[0].toLowerCase());
        if (darkMode) {
            lowerLetterView.setShadowLayer(2.0F, 0.0F, 0.0F, ScreenHelper.colorBlack);
            lowerLetterView.setTextColor(ScreenHelper.colorBlack);
        } else {
            lowerLetterView.setTextColor(ScreenHelper.colorDarkText);
        }
        lowerLetterView.setId(ViewIds.lowerLetterId);
        lowerLetterView.setTypeface(boldTypeface, Typeface.BOLD);
        alphaLayout.addView(lowerLetterView);

        // ---------------- Letter List -----------
        int letterScrollX = (int) (ScreenHelper.screenWidth * 0.05D);
        // The grid starts right under the big letter and spans 90% of the width from a 5% margin.
        // Its height is the space left to the screen bottom plus one bottom-bar height. With
        // screenHeight 2000, Y 1300 and a 150-pixel bar, the height is 150 + 700 = 850.
        int letterScrollY = upperLetterYpos + upperLetterHeight;
        int letterScrollWidth  = (int) (ScreenHelper.screenWidth * 0.9D);
        int letterScrollHeight = ScreenHelper.getBottomBarHeight();
        int maxHeightMinusTop     = ScreenHelper.screenHeight - letterScrollY;
        int maxHeight     = letterScrollHeight + maxHeightMinusTop;
        letterScroll = new ScrollView(this);
        letterScroll.setX(letterScrollX);
        letterScroll.setY(letterScrollY);
        alphaLayout.addView(letterScroll);
        ViewGroup.LayoutParams letterScrollParams = letterScroll.getLayoutParams();
        letterScrollParams.width = letterScrollWidth;
        letterScrollParams.height = maxHeight;
        letterScroll.setLayoutParams(letterScrollParams);
        letterScroll.setId(ViewIds.letterScrollId);
        letterGrid = new ConstraintLayout(this);
        letterScroll.addView(letterGrid);
        letterScroll.setBackground(ScreenHelper.cardL());
        int padding = 0;
        // Cell width is the scroll width divided by ScreenHelper.getAdsStateCode(), and cells are
        // square. If that divisor were 6 on a 900-pixel grid, cells would be 150 pixels.
        buttonWidth = (letterScrollWidth + padding) / ScreenHelper.getAdsStateCode();
        buttonHeight = (int) ((buttonWidth) * 1.0D);
        buttonTextSize = darkMode ? ScreenHelper.getTextSize14() : ScreenHelper.getCaptionSize();
        buttonRowY = 0;
        // buttonX starts one cell left of the edge because the loop adds a cell width before
        // placing each button. The first button therefore lands at X 0.
        int buttonX = padding - buttonWidth;
        int numButtons = LanguageConfig.alphabet.length;
        letterButtons = new ArrayList<>();
        LetterClickListener letterClickListener = new LetterClickListener();

        for (int i = 0; i < numButtons; i++) {
            Button letterButton = new Button(this);
            // Wraps when the next cell would cross the right edge. With 150-pixel cells in 900
            // pixels, a button at 750 gives 750 + 300 = 1050 > 900, so the next letter starts a
            // new row at X 0, which makes six per row.
            if (buttonX + buttonWidth * 2 > letterScrollWidth) {
                buttonRowY += buttonHeight;
                buttonX =  padding - buttonWidth;
            }
            buttonX += buttonWidth;
            // Buttons start dimmed. The inactive path of setButtonActive never calls
            // animateButton, so it does not depend on buttonTextSize.
            setButtonActive(letterButton, false);
            letterButton.setX(buttonX);
            letterButton.setY(buttonRowY);
            letterButton.setWidth(buttonWidth);
            letterButton.setHeight(buttonHeight);
            letterButton.setTextSize(buttonTextSize);
            letterButton.setAllCaps(false);
            // A fully transparent background, so only the text color and shadow set by
            // setButtonActive mark which letter is active.
            letterButton.setBackgroundColor(Color.parseColor("#00000000"));
            letterButton.setText(LanguageConfig.alphabet[i]);
            // ViewIds.letterIds needs at least as many entries as the alphabet, or this index
            // throws ArrayIndexOutOfBoundsException.
            letterButton.setId(ViewIds.letterIds[i]);
            letterButton.setTypeface(boldTypeface, Typeface.BOLD);
            letterButton.setOnClickListener(letterClickListener);
            letterButtons.add(letterButton);
            letterGrid.addView(letterButton);
            // After each entry found in LanguageConfig.extraLetters, the grid leaves one blank row
            // and restarts at the left edge. Index 0 and an entry right after the separator entry
            // are exempt. At i == 0 the negated conjunction is true and short-circuits, so
            // alphabet[i - 1] is read only when i is at least 1.
            if (!(i != 0 && LanguageConfig.extraLetters.contains(LanguageConfig.alphabet[i])) || (LanguageConfig.alphabet[i - 1]).equals(LanguageConfig.separator))
                continue;
            buttonRowY += buttonHeight * 2;
            buttonX = padding - buttonWidth;
        }

        // Arrays.asList keeps the alphabet's order, so an index from indexOf here matches the same
        // position in alphabet and letterButtons.
        letterNames = Arrays.asList(LanguageConfig.alphabet);
        // Leaves 1300 pixels below the top of the last row so the grid can scroll well past the
        // final letters.
        letterGrid.setMinHeight(buttonRowY + 1300);
    }

    /**
     * Checks and spends increment points. powerLeft is the stored APP_POWER_LEFT_INT minus
     * increment. With 0 stored and increment 1 it is -1, and a non-premium user gets false before
     * anything is written. With increment 0 the test is stricter: a stored 0 also returns false.
     */
    @Override
    public Boolean hasStudyPoints(int increment) {
        int powerLeft = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - increment;
        if (powerLeft < 0 && !isPremiumUser()) {
            return false;
        } else if (increment == 0 && powerLeft <= 0 && !isPremiumUser()) {
            return false;
        }
        // The play count is per day. When the stored date string differs from today's, the count
        // is reset to 0 before it is read.
        if (!AppUtil.formatCurrentDate(0).equals(PreferenceApplication.readString("ALPHA_VIEW_PLAY_DATE_STRING"))) {
            PreferenceApplication.writeString("ALPHA_VIEW_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
            PreferenceApplication.writeInt("ALPHA_VIEW_PLAY_COUNT_INT", 0);
        }
        // The bird image follows today's count: bird01 below 10, eagle02 from 10 to 49, phoenix01
        // from 50. For example, 9 stored plus increment 1 gives 10 and switches to eagle02.
        int playCount = PreferenceApplication.readInt("ALPHA_VIEW_PLAY_COUNT_INT") + increment;
        int newRes;
        if (playCount < 10) {
            newRes = R.drawable.bird01;
            birdView.setImageResource(newRes);
        } else if (playCount < 50) {
            newRes = R.drawable.eagle02;
            birdView.setImageResource(newRes);
        } else {
            newRes = R.drawable.phoenix01;
            birdView.setImageResource(newRes);
        }
        playCountView.setText("" + playCount);
        // consumePower gets the same increment, so refreshUi's call passes 0 while playLetter
        // passes 1.
        consumePower(increment);
        // The new count is stored only when the spend was allowed. A non-premium caller reaching
        // this point already has powerLeft of at least 0.
        if (isPremiumUser() || powerLeft >= 0) {
            PreferenceApplication.writeInt("ALPHA_VIEW_PLAY_COUNT_INT", playCount);
        }
        if (isPremiumUser()) {
            return true;
        }
        if (powerLeft < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Active style: white text with a 15-pixel glow, blue in dark mode and the dark text color
     * otherwise, then animateButton with the grid text size, 1.5F and 1000. Inactive style: dark
     * mode uses the accent blue and clears the shadow from the paint, while light mode uses the
     * dark text color with a zero-radius shadow.
     */
    public final void setButtonActive(Button button, boolean isActive) {
        if (isActive) {
            if (ScreenHelper.darkMode) {
                button.setTextColor(ScreenHelper.colorWhiteBg);
                button.setShadowLayer(15.0F, 0.0F, 0.0F, ScreenHelper.colorBlue);
            } else {
                button.setTextColor(ScreenHelper.colorWhiteBg);
                button.setShadowLayer(15.0F, 0.0F, 0.0F, ScreenHelper.colorDarkText);
            }
            animateButton(button, this.buttonTextSize, 1.5F,1000);

        } else {
            if (ScreenHelper.darkMode) {
                button.setTextColor(ScreenHelper.colorAccentBlue);
                button.getPaint().clearShadowLayer();
            } else {
                button.setTextColor(ScreenHelper.colorDarkText);
                button.setShadowLayer(0.0F, 0.0F, 0.0F, ScreenHelper.colorDarkText);
            }
        }
    }

    /**
     * With true, rebuilds the side menu from nothing. Any old overlay and panel are emptied and
     * detached, then a full-screen overlay, a panel, a scrolling list of navigation entries and a
     * fixed block of setting rows are created, and the overlay slides in. With false, the overlay
     * slides out and an arrow at the left edge is left to reopen it. menuOpen records which branch
     * ran.
     */
    @Override
    public void setHintVisible(boolean visible) {
        super.setHintVisible(visible);
        if (visible) {
            menuOpen = true;
            // The old overlay is removed only if rootLayout still holds it. Its children are
            // cleared first, so the old panel leaves with it.
            if (overlayLayout != null) {
                overlayLayout.removeAllViews();
                if (overlayLayout.getParent() == rootLayout) {
                    rootLayout.removeView(overlayLayout);
                }
            }
            if (panelLayout != null) {
                panelLayout.removeAllViews();
                if (panelLayout.getParent() == overlayLayout) {
                    overlayLayout.removeView(panelLayout);
                }
            }

            // The overlay covers the whole screen from 0,0. A tap on it reaches MenuClickListener,
            // which closes the menu without the click animation.
            int overlayXpos = ScreenHelper.screenWidth * 0;
            int overlayYpos = ScreenHelper.screenHeight * 0;
            int overlayWidth = ScreenHelper.screenWidth * 1;
            int overlayHeight = ScreenHelper.screenHeight * 1;
            overlayLayout = new RelativeLayout(this);
            rootLayout.addView(overlayLayout);
            overlayLayout.getLayoutParams().width = overlayWidth;
            overlayLayout.getLayoutParams().height = overlayHeight;
            overlayLayout.setBackgroundColor(ScreenHelper.colorCyanTransparent);
            overlayLayout.setX(overlayXpos);
            overlayLayout.setY(overlayYpos);
            overlayLayout.setId(ViewIds.overlayId);
            overlayLayout.setOnClickListener(menuClickListener);
            overlayLayout.bringToFront();

            int panelXpos = ScreenHelper.screenWidth * 0;
            int panelYpos = ScreenHelper.screenHeight * 0;
            // The panel is 80% of the width, or 50% on any large screen. The condition holds for
            // both wideMode values, so only largeScreen matters.
            int panelWidth = (int) (ScreenHelper.screenWidth * 0.8D);
            int panelHeight = ScreenHelper.screenHeight;
            if (ScreenHelper.largeScreen && ScreenHelper.wideMode || ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
                panelWidth = (int) (ScreenHelper.screenWidth * 0.5D);
            }
            panelLayout = new RelativeLayout(this);
            overlayLayout.addView(panelLayout);
            panelLayout.setElevation(10.0F);
            panelLayout.getLayoutParams().width = panelWidth;
            panelLayout.getLayoutParams().height = panelHeight;
            panelLayout.setBackground(ScreenHelper.cardQ());
            panelLayout.setX(panelXpos);
            panelLayout.setY(panelYpos);
            panelLayout.setId(ViewIds.panelId);
            // A clickable panel consumes its own taps, so touching empty panel space does not fall
            // through to the overlay and close the menu. MainClickListener has no branch for the
            // panel id.
            panelLayout.setOnClickListener(mainClickListener);
            panelLayout.setVerticalGravity(Gravity.FILL_VERTICAL);
            // Elevation ends at 11 for the panel and 10 for the overlay. The later call overrides
            // the first setElevation(10.0F).
            panelLayout.setElevation(11.0F);
            overlayLayout.setElevation(10.0F);

            // The scroll view holds the navigation entries. menuContainer is a sibling drawn over
            // its lower part and is moved to contentHeightMinusMenu at the end, so the scroll
            // height must leave room for every fixed row counted in y.
            panelScroll = new ScrollView(this);
            panelLayout.addView(panelScroll);
            panelScroll.setVerticalScrollBarEnabled(true);
            panelScroll.setScrollbarFadingEnabled(false);
            panelScroll.setScrollBarFadeDuration(5000);
            panelScroll.bringToFront();

            LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(-1, -2);
            this.panelContent = new LinearLayout(this);
            panelScroll.addView(panelContent);
            panelContent.setOrientation(LinearLayout.VERTICAL);
            panelContent.getLayoutParams().width = panelWidth;
            // The previous container only needs emptying: it was already removed when the old
            // panel's children were cleared above.
            if (this.menuContainer != null)
                this.menuContainer.removeAllViews();
            this.menuContainer = new LinearLayout(this);
            panelLayout.addView(menuContainer);
            menuContainer.setOrientation(LinearLayout.VERTICAL);
            menuContainer.setBackgroundColor(ScreenHelper.colorTransparent);
            menuContainer.getLayoutParams().width = panelWidth;
            menuContainer.bringToFront();
            menuContainer.setVerticalGravity(Gravity.BOTTOM);

            LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(-1, -2);

            LinearLayout topRow = new LinearLayout(this);
            this.panelContent.addView(topRow);
            topRow.getLayoutParams().width = panelWidth;
            topRow.setOrientation(LinearLayout.HORIZONTAL);
            topRow.setLayoutParams(menuParams);
            topRow.setGravity(Gravity.CENTER_VERTICAL);
            topRow.setPadding(40, 0, 0, 0);

            int uiHeight = ScreenHelper.getTabHeight();

            logoView = new ImageView(this);
            logoView.setImageResource(ScreenHelper.logoResId);
            topRow.addView(logoView);
            logoView.requestLayout();
            logoView.getLayoutParams().width = uiHeight;
            logoView.getLayoutParams().height = uiHeight;
            logoView.setMaxWidth(uiHeight);
            logoView.setMaxHeight(uiHeight);
            logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            appNameText = new TextView(this);
            appNameText.setBackground(ScreenHelper.cardP());
            appNameText.setLayoutParams(menuParams);
            appNameText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ the auto-size range, 7 up to ScreenHelper.getMediumGap(), takes over
                // from the fixed size set just before.
                appNameText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getMediumGap(), 1, 1);
            }
            appNameText.setTypeface(boldTypeface, Typeface.BOLD);
            appNameText.setTextColor(ScreenHelper.colorBlack2);
            appNameText.setHeight(ScreenHelper.getTabHeight());
            appNameText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            appNameText.setText(LanguageConfig.getAppName());
            appNameText.setPadding(40,0,40,0);
            topRow.addView(appNameText);

            // Every navigation entry follows the same recipe. Each is bold and left-aligned,
            // auto-sized from 7 to the smaller text size on API 26+, indented by the button width,
            // and one bottom-bar tall on an off-white background. Each is routed to
            // navigationListener by its own ViewIds id.
            lettersText = new TextView(this);
            lettersText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            lettersText.setId(ViewIds.lettersId);
            lettersText.setOnClickListener(navigationListener);
            lettersText.setLayoutParams(menuParams);
            lettersText.setTypeface(boldTypeface, Typeface.BOLD);
            lettersText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lettersText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Letters", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\ud83d\udd20").toString(), lettersText);
            lettersText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            lettersText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(lettersText);
            lettersText.setBackgroundColor(ScreenHelper.colorOffWhite);
            lettersText.setTextColor(ScreenHelper.colorBlack2);

            individualLettersText = new TextView(this);
            individualLettersText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            individualLettersText.setId(ViewIds.individualLettersId);
            individualLettersText.setOnClickListener(navigationListener);
            individualLettersText.setLayoutParams(menuParams);
            individualLettersText.setTypeface(boldTypeface, Typeface.BOLD);
            individualLettersText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                individualLettersText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual letters", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\u2139\ufe0f").toString(), individualLettersText);
            individualLettersText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            individualLettersText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(individualLettersText);
            individualLettersText.setBackgroundColor(ScreenHelper.colorOffWhite);
            individualLettersText.setTextColor(ScreenHelper.colorBlack2);

            numbersText = new TextView(this);
            numbersText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            numbersText.setId(ViewIds.numbersId);
            numbersText.setOnClickListener(navigationListener);
            numbersText.setTypeface(boldTypeface, Typeface.BOLD);
            numbersText.setLayoutParams(menuParams);
            numbersText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                numbersText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Numbers", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\ud83d\udd22").toString(), numbersText);
            numbersText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            numbersText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(numbersText);
            numbersText.setBackgroundColor(ScreenHelper.colorOffWhite);
            numbersText.setTextColor(ScreenHelper.colorBlack2);

            individualNumbersText = new TextView(this);
            individualNumbersText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            individualNumbersText.setId(ViewIds.individualNumbersId);
            individualNumbersText.setOnClickListener(navigationListener);
            individualNumbersText.setTypeface(boldTypeface, Typeface.BOLD);
            individualNumbersText.setLayoutParams(menuParams);
            individualNumbersText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                individualNumbersText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual numbers", TextBuilder.of("").append("\u25b9").append(" "), " 1\ufe0f\u20e3", individualNumbersText);
            individualNumbersText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            individualNumbersText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(individualNumbersText);
            individualNumbersText.setBackgroundColor(ScreenHelper.colorOffWhite);
            individualNumbersText.setTextColor(ScreenHelper.colorBlack2);

            wordsText = new TextView(this);
            wordsText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            wordsText.setId(ViewIds.wordsId);
            wordsText.setOnClickListener(navigationListener);
            wordsText.setLayoutParams(menuParams);
            wordsText.setTypeface(boldTypeface, Typeface.BOLD);
            wordsText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wordsText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Words", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\ud83c\udf47").toString(), wordsText);
            wordsText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            wordsText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(wordsText);
            wordsText.setBackgroundColor(ScreenHelper.colorOffWhite);
            wordsText.setTextColor(ScreenHelper.colorBlack2);

            individualWordsText = new TextView(this);
            individualWordsText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            individualWordsText.setId(ViewIds.individualWordsId);
            individualWordsText.setOnClickListener(navigationListener);
            individualWordsText.setLayoutParams(menuParams);
            individualWordsText.setTypeface(boldTypeface, Typeface.BOLD);
            individualWordsText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                individualWordsText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual words", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\ud83c\udf4a").toString(), individualWordsText);
            individualWordsText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            individualWordsText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(individualWordsText);
            individualWordsText.setBackgroundColor(ScreenHelper.colorOffWhite);
            individualWordsText.setTextColor(ScreenHelper.colorBlack2);

            // The sentences entry is created and added only when ScreenHelper.isSentenceEnabled()
            // is true; in that case the list gains one more row.
            if (ScreenHelper.isSentenceEnabled()) {
                sentencesText = new TextView(this);
                sentencesText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                sentencesText.setId(ViewIds.sentencesId);
                sentencesText.setOnClickListener(navigationListener);
                sentencesText.setLayoutParams(menuParams);
                sentencesText.setTypeface(boldTypeface, Typeface.BOLD);
                sentencesText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    sentencesText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                j_2.i("Sentences", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\ud83d\udcc3").toString(), sentencesText);
                sentencesText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
                sentencesText.setHeight(ScreenHelper.getBottomBarHeight());
                panelContent.addView(sentencesText);
                sentencesText.setBackgroundColor(ScreenHelper.colorOffWhite);
                sentencesText.setTextColor(ScreenHelper.colorBlack2);
            }

            quizText = new TextView(this);
            quizText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            quizText.setId(ViewIds.quizId);
            quizText.setOnClickListener(navigationListener);
            quizText.setLayoutParams(menuParams);
            quizText.setTypeface(boldTypeface, Typeface.BOLD);
            quizText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                quizText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Quiz", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\ud83c\udfaf").toString(), quizText);
            quizText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            quizText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(quizText);
            quizText.setBackgroundColor(ScreenHelper.colorOffWhite);
            quizText.setTextColor(ScreenHelper.colorBlack2);

            translationText = new TextView(this);
            translationText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            translationText.setId(ViewIds.translationId);
            translationText.setOnClickListener(navigationListener);
            translationText.setLayoutParams(menuParams);
            translationText.setTypeface(boldTypeface, Typeface.BOLD);
            translationText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                translationText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Translation", TextBuilder.of("").append("\u25b9").append(" "), TextBuilder.of(" ").append("\ud83d\udcb1").toString(), translationText);
            translationText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            translationText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(translationText);
            translationText.setBackgroundColor(ScreenHelper.colorOffWhite);
            translationText.setTextColor(ScreenHelper.colorBlack2);

            settingsText = new TextView(this);
            settingsText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            settingsText.setId(ViewIds.settingsId);
            settingsText.setOnClickListener(navigationListener);
            settingsText.setTypeface(boldTypeface, Typeface.BOLD);
            settingsText.setLayoutParams(menuParams);
            settingsText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settingsText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Settings", TextBuilder.of("").append("\u25b9\ufe0e").append(" "), TextBuilder.of(" ").append("\u2692").toString(), settingsText);
            settingsText.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            settingsText.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(settingsText);
            settingsText.setBackgroundColor(ScreenHelper.colorOffWhite);
            settingsText.setTextColor(ScreenHelper.colorBlack2);

            // Marks the last visited screen with cardV: 0 letters, 1 individual letters, 2
            // numbers, 3 individual numbers, 4 words, 5 individual words, 6 sentences, 7 quiz, 8
            // settings. Any other value marks nothing. This screen writes 0, so the letters entry
            // is marked.
            int lastView = PreferenceApplication.readInt("LAST_VIEW_INT");
            if (lastView == 0) {
                lettersText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 1) {
                individualLettersText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 2) {
                numbersText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 3) {
                individualNumbersText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 4) {
                wordsText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 5) {
                individualWordsText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 6) {
                sentencesText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 7) {
                quizText.setBackground(ScreenHelper.cardV());
            } else if (lastView == 8) {
                settingsText.setBackground(ScreenHelper.cardV());
            }

            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-2, -2);

            // number of fixed-height rows below the scrollable menu
            int y;

            // sectionContainer and secondSection are added to menuContainer first. The download,
            // share and recharge rows placed in sectionContainer therefore sit above the purchase
            // and setting rows.
            this.sectionContainer = new LinearLayout(this);
            menuContainer.addView(sectionContainer);
            sectionContainer.getLayoutParams().width = panelWidth;
            sectionContainer.setOrientation(LinearLayout.VERTICAL);
            sectionContainer.setLayoutParams(itemParams);

            this.secondSection = new LinearLayout(this);
            menuContainer.addView(secondSection);
            secondSection.getLayoutParams().width = panelWidth;
            secondSection.setOrientation(LinearLayout.VERTICAL);
            secondSection.setLayoutParams(itemParams);

            // Premium users still get the buy row attached, but GONE, and y stays 0. Otherwise the
            // row shows the localized buy label with a price chip on the right, and y becomes 1.
            buyRow = new RelativeLayout(this);
            buyRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buyRow.setId(ViewIds.buyRowId);
            buyRow.setOnClickListener(navigationListener);
            if (isPremiumUser()) {
                if (buyRow.getParent() != menuContainer)
                    menuContainer.addView(buyRow);
                buyRow.setVisibility(View.GONE);
                y = 0;
            } else {
                if (buyRow.getParent() != menuContainer)
                    menuContainer.addView(buyRow);
                buyRow.getLayoutParams().width = panelWidth;
                buyRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                buyTextView = new TextView(this);
                buyTextView.setTypeface(boldTypeface, Typeface.BOLD);
                buyTextView.setTextColor(ScreenHelper.colorBlack2);
                buyTextView.setText(LocaleStrings.localize("@Buy"));
                buyRow.addView(buyTextView);
                buyTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buyTextView.setWidth(panelWidth);
                buyTextView.setX(ScreenHelper.getGapMedium());
                buyTextView.setHeight(ScreenHelper.getBottomBarHeight());
                buyTextView.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buyTextView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buyTextView.setGravity(Gravity.CENTER_VERTICAL);

                buyPriceView = new TextView(this);
                buyPriceView.setGravity(Gravity.CENTER_VERTICAL);
                buyPriceView.setWidth(ScreenHelper.getLargePanelHeight());
                buyPriceView.setHeight(ScreenHelper.getSheetHeight());
                buyPriceView.setY(ScreenHelper.getPaddingMedium());
                buyRow.addView(buyPriceView);
                buyPriceView.setText(ScreenHelper.buyPriceText);
                // Alignment 4 is View.TEXT_ALIGNMENT_CENTER, so the price is centered inside its
                // chip.
                buyPriceView.setTextAlignment(4);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buyPriceView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buyPriceView.setTextSize(ScreenHelper.getSmallerTextSize());
                buyPriceView.setTypeface(boldTypeface, Typeface.BOLD);
                buyPriceView.setBackground(ScreenHelper.cardN());
                // Right-aligns the chip with a medium gap. A 600-pixel panel with a 150-pixel chip
                // and a 20-pixel gap puts it at X 430.
                buyPriceView.setX((panelWidth - ScreenHelper.getLargePanelHeight()) - ScreenHelper.getGapMedium());
                // The label is given the width left of the chip, panelWidth minus the chip width,
                // through TextBuilder.setViewWidth.
                TextBuilder.setViewWidth(panelWidth - ScreenHelper.getLargePanelHeight(), buyTextView);
                y = 1;
            }

            buy3MonthRow = new RelativeLayout(this);
            buy3MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy3MonthRow.setId(ViewIds.buy3MonthRowId);
            buy3MonthRow.setOnClickListener(navigationListener);
            // For premium users this fresh row has no parent, so it is never attached. Non-premium
            // users get the row and one more count in y.
            if (isPremiumUser()) {
                if (buy3MonthRow.getParent() == menuContainer)
                    menuContainer.removeView(buy3MonthRow);
            } else {
                if (buy3MonthRow.getParent() != menuContainer)
                    menuContainer.addView(buy3MonthRow);
                y = y + 1;
                buy3MonthRow.getLayoutParams().width = panelWidth;
                buy3MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                buy3MonthText = new TextView(this);
                buy3MonthText.setTypeface(boldTypeface, Typeface.BOLD);
                buy3MonthText.setTextColor(ScreenHelper.colorBlack2);
                buy3MonthText.setX(ScreenHelper.getGapMedium());
                buy3MonthText.setText(LocaleStrings.localize("@Buy3Month"));
                buy3MonthRow.addView(buy3MonthText);
                buy3MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buy3MonthText.setWidth(panelWidth);
                buy3MonthText.setHeight(ScreenHelper.getBottomBarHeight());
                buy3MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy3MonthText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy3MonthText.setGravity(Gravity.CENTER_VERTICAL);

                buy3MonthPrice = new TextView(this);
                buy3MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                buy3MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buy3MonthPrice.setHeight(ScreenHelper.getSheetHeight());
                buy3MonthPrice.setY(ScreenHelper.getPaddingMedium());
                buy3MonthRow.addView(buy3MonthPrice);
                buy3MonthPrice.setText(ScreenHelper.buy3MonthPriceText);
                buy3MonthPrice.setTextAlignment(4);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy3MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy3MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buy3MonthPrice.setTypeface(boldTypeface, Typeface.BOLD);
                buy3MonthPrice.setBackground(ScreenHelper.cardN());
                buy3MonthPrice.setX((panelWidth - ScreenHelper.getLargePanelHeight()) - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(panelWidth - ScreenHelper.getLargePanelHeight(), buy3MonthText);
            }

            buy1MonthRow = new RelativeLayout(this);
            buy1MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy1MonthRow.setId(ViewIds.buy1MonthRowId);
            buy1MonthRow.setOnClickListener(navigationListener);
            if (isPremiumUser()) {
                if (buy1MonthRow.getParent() == menuContainer)
                    menuContainer.removeView(buy1MonthRow);
            } else {
                if (buy1MonthRow.getParent() != menuContainer)
                    menuContainer.addView(buy1MonthRow);
                y = y + 1;
                buy1MonthRow.getLayoutParams().width = panelWidth;
                buy1MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                buy1MonthText = new TextView(this);
                buy1MonthText.setTypeface(boldTypeface, Typeface.BOLD);
                buy1MonthText.setTextColor(ScreenHelper.colorBlack2);
                buy1MonthText.setText(LocaleStrings.localize("@Buy1Month"));
                buy1MonthRow.addView(buy1MonthText);
                buy1MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buy1MonthText.setWidth(panelWidth);
                buy1MonthText.setX(ScreenHelper.getGapMedium());
                buy1MonthText.setHeight(ScreenHelper.getBottomBarHeight());
                buy1MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy1MonthText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy1MonthText.setGravity(Gravity.CENTER_VERTICAL);

                buy1MonthPrice = new TextView(this);
                buy1MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                buy1MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buy1MonthPrice.setHeight(ScreenHelper.getSheetHeight());
                buy1MonthPrice.setY(ScreenHelper.getPaddingMedium());
                buy1MonthRow.addView(buy1MonthPrice);
                buy1MonthPrice.setText(ScreenHelper.buy1MonthPriceText);
                buy1MonthPrice.setTextAlignment(4);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy1MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy1MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buy1MonthPrice.setTypeface(boldTypeface, Typeface.BOLD);
                buy1MonthPrice.setBackground(ScreenHelper.cardN());
                buy1MonthPrice.setX((panelWidth - ScreenHelper.getLargePanelHeight()) - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(panelWidth - ScreenHelper.getLargePanelHeight(), buy1MonthText);
            }

            notifRow = new RelativeLayout(this);
            notifRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            notifRow.setId(ViewIds.notifSwitchId);
            notifRow.setOnClickListener(navigationListener);
            // The notification and theme rows are shown for every user, and each adds one to y.
            if (notifRow.getParent() != menuContainer)
                menuContainer.addView(notifRow);
            y = y + 1;
            notifRow.getLayoutParams().width = panelWidth;
            notifRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            notifLabel = new TextView(this);
            notifLabel.setTypeface(boldTypeface, Typeface.BOLD);
            notifLabel.setTextColor(ScreenHelper.colorBlack2);
            notifLabel.setText(LocaleStrings.localize("Vocabulary notification"));
            notifRow.addView(notifLabel);
            notifLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            notifLabel.setX(ScreenHelper.getGapMedium());
            notifLabel.setWidth(panelWidth);
            notifLabel.setHeight(ScreenHelper.getBottomBarHeight());
            notifLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notifLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            notifLabel.setGravity(Gravity.CENTER_VERTICAL);
            notifSwitch = new Switch(this);
            notifSwitch.setGravity(Gravity.CENTER_VERTICAL);
            notifSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            notifSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            notifRow.addView(notifSwitch);
            notifSwitch.setX((panelWidth - ScreenHelper.getSheetHeightSmall()) - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(panelWidth - ScreenHelper.getSheetHeightSmall(), notifLabel);
            notifSwitch.setId(ViewIds.notifSwitchId);
            notifSwitch.setOnClickListener(navigationListener);
            // The switch is on when either the daily or the interval notification preference is
            // stored as true.
            notifSwitch.setChecked(PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));

            themeRow = new RelativeLayout(this);
            themeRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            themeRow.setId(ViewIds.themeSwitchId);
            themeRow.setOnClickListener(navigationListener);
            if (themeRow.getParent() != menuContainer)
                menuContainer.addView(themeRow);
            y = y + 1;
            themeRow.getLayoutParams().width = panelWidth;
            themeRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            themeLabel = new TextView(this);
            themeLabel.setTypeface(boldTypeface, Typeface.BOLD);
            themeLabel.setTextColor(ScreenHelper.colorBlack2);
            themeLabel.setText(LocaleStrings.localize("Colorful themes"));
            themeLabel.setX(ScreenHelper.getGapMedium());
            themeRow.addView(themeLabel);
            themeLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            themeLabel.setWidth(panelWidth);
            themeLabel.setHeight(ScreenHelper.getBottomBarHeight());
            themeLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                themeLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            themeLabel.setGravity(Gravity.CENTER_VERTICAL);
            themeSwitch = new Switch(this);
            themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
            themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            themeSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            themeRow.addView(themeSwitch);
            themeSwitch.setX((panelWidth - ScreenHelper.getSheetHeightSmall()) - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(panelWidth - ScreenHelper.getSheetHeightSmall(), themeLabel);
            // The colorful-themes switch mirrors ScreenHelper.darkMode, the same flag that shows
            // the clouds, the unicorn and the bird flight.
            themeSwitch.setChecked(ScreenHelper.darkMode);
            themeSwitch.setId(ViewIds.themeSwitchId);
            themeSwitch.setOnClickListener(navigationListener);

            // Voice and font share one row, each half the panel width: voice at X 0 and font at X
            // panelWidth / 2. The panelHeight set first is replaced right after by params of
            // match-parent width and wrap-content height.
            voiceFontRow = new RelativeLayout(this);
            menuContainer.addView(voiceFontRow);
            voiceFontRow.getLayoutParams().width = panelWidth;
            voiceFontRow.getLayoutParams().height = panelHeight;
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            voiceFontRow.setLayoutParams(rowParams);

            voiceButton = new TextView(this);
            voiceButton.setBackground(ScreenHelper.cardR());
            voiceFontRow.addView(voiceButton);
            voiceButton.setGravity(Gravity.CENTER);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                voiceButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                voiceButton.setTextSize(ScreenHelper.getTinyTextSize());
            }

            voiceButton.setMaxLines(1);
            voiceButton.setTypeface(boldTypeface, Typeface.BOLD);
            voiceButton.setTextColor(ScreenHelper.colorBlack2);
            i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", voiceButton);
            voiceButton.setId(ViewIds.voiceButtonId);
            voiceButton.setOnClickListener(navigationListener);
            voiceButton.setTextAlignment(4);
            voiceButton.setWidth(panelWidth / 2);
            voiceButton.setHeight(ScreenHelper.getBottomBarHeight());

            fontButton = new TextView(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fontButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                fontButton.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            fontButton.setGravity(Gravity.CENTER);
            voiceFontRow.addView(fontButton);
            fontButton.setTextAlignment(4);
            fontButton.setTypeface(boldTypeface, Typeface.BOLD);
            fontButton.setWidth(panelWidth / 2);
            fontButton.setX((float)(panelWidth / 2));
            fontButton.setY(0);
            fontButton.setHeight(ScreenHelper.getBottomBarHeight());
            fontButton.setId(ViewIds.fontButtonId);
            fontButton.setOnClickListener(menuClickListener);
            // Counts the voice and font row in y. The null test below always passes, since
            // fontButton was just created.
            y = y + 1;
            if (fontButton != null) {
                fontButton.setBackground(ScreenHelper.cardR());
                fontButton.setTextColor(ScreenHelper.colorBlack2);
                i_2.j("Font", "FONT_SELECTED_STRING", fontButton);
            }

            // The recharge message row is built for every user, but it is attached only for
            // non-premium users further down.
            String rechargeMessage = LocaleStrings.getRechargeMessage();
            sentenceText = new TextView(this);
            sentenceText.setBackgroundColor(ScreenHelper.colorBlue2);
            sentenceText.setGravity(Gravity.CENTER);
            sentenceText.setMaxLines(4);
            sentenceText.setOnClickListener(navigationListener);
            sentenceText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sentenceText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTinyTextSize(), 1, 1);
            } else {
                sentenceText.setTextSize(ScreenHelper.getTinyTextSize());
            }
            sentenceText.setTypeface(boldTypeface, Typeface.BOLD);
            sentenceText.setTextColor(ScreenHelper.colorWhiteBg);
            sentenceText.setText(rechargeMessage);
            sentenceText.setId(ViewIds.sentenceTextId);
            sentenceText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            sentenceText.setWidth(panelWidth);
            sentenceText.setHeight(ScreenHelper.getBottomBarHeight());

            downloadText = new TextView(this);
            downloadText.setBackgroundColor(ScreenHelper.colorWhiteBg);
            downloadText.setGravity(Gravity.CENTER);
            downloadText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                downloadText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                downloadText.setLines(1);
            } else {
                downloadText.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            downloadText.setTypeface(boldTypeface, Typeface.BOLD);
            downloadText.setTextColor(ScreenHelper.colorBlack2);
            downloadText.setId(ViewIds.downloadTextId);
            downloadText.setOnClickListener(menuClickListener);
            downloadText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            downloadText.setWidth(panelWidth);
            downloadText.setHeight(ScreenHelper.getBottomBarHeight());
            // The download row is attached to sectionContainer for premium and non-premium users
            // alike, as the first row of that container.
            downloadText.setText(TextBuilder.of("").append("[").append(LocaleStrings.localize("Download")).append("] Emilia \ud83c\uddfa\ud83c\uddf3 (").append(LocaleStrings.localize("Integrated ads version")).append(")").toString());
            if (downloadText.getParent() != this.sectionContainer) {
                this.sectionContainer.addView(downloadText);
            }

            shareRow = new RelativeLayout(this);
            // The share row goes into sectionContainer in both branches. Premium users never get
            // the recharge text there, whatever LanguageConfig.featureFlag holds. Non-premium
            // users get it and one more count in y.
            if (isPremiumUser()) {
                if (shareRow.getParent() != this.sectionContainer)
                    this.sectionContainer.addView(shareRow);
                y = y + 1;
                if (LanguageConfig.featureFlag) {
                    if (sentenceText.getParent() == this.sectionContainer)
                        this.sectionContainer.removeView(sentenceText);
                } else {
                    if (sentenceText.getParent() == this.sectionContainer)
                        this.sectionContainer.removeView(sentenceText);
                }
            } else {
                if (shareRow.getParent() != this.sectionContainer)
                    this.sectionContainer.addView(shareRow);
                y = y + 1;
                if (sentenceText.getParent() != this.sectionContainer)
                    this.sectionContainer.addView(sentenceText);
                y = y + 1;
            }
            shareRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            shareRow.setId(ViewIds.shareRowId);
            shareRow.setOnClickListener(menuClickListener);
            shareRow.getLayoutParams().width = panelWidth;
            shareRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            shareText = new TextView(this);
            shareText.setBackgroundColor(ScreenHelper.colorWhiteBg);
            shareText.setGravity(Gravity.CENTER);
            shareText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                shareText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                shareText.setLines(1);
            } else {
                shareText.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            shareText.setTypeface(boldTypeface, Typeface.BOLD);
            shareText.setTextColor(ScreenHelper.colorBlack2);
            shareRow.addView(shareText);
            shareText.setId(ViewIds.shareRowId);
            shareText.setOnClickListener(menuClickListener);
            shareText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            shareText.setWidth(panelWidth);
            shareText.setHeight(ScreenHelper.getBottomBarHeight());
            shareText.setText(TextBuilder.of("").append("[").append(LocaleStrings.localize("Share")).append("]").append(" " ).append(LanguageConfig.getAppName()).toString());
            // With the increments so far, y totals 5 for premium users: notification, theme,
            // voice/font and two for sharing. Non-premium users reach 9, adding three buy rows and
            // the recharge text.
            y = y + 1;
            // shareIcon is a shared view, so it is detached before joining this row. It is
            // vertically centered: with a 120-pixel bar and a 60-pixel icon, Y is 30.
            shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            shareIcon.setElevation(9.0F);
            detachView(shareIcon);
            shareRow.addView(shareIcon);
            int shareIconSize = ScreenHelper.getThumbSize();
            shareIcon.getLayoutParams().width = shareIconSize;
            shareIcon.getLayoutParams().height = shareIconSize;
            shareIcon.setX((panelWidth - shareIconSize) - ScreenHelper.getGapMedium());
            shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight() - shareIconSize) * 0.5));
            TextBuilder.setViewWidth(panelWidth - shareIconSize, shareText);
            shareIcon.setEnabled(false);
            // The scroll area is the panel minus y bottom bars, and menuContainer starts right
            // there. A 2000-pixel panel with 100-pixel bars and y = 9 gives 1100. A view freshly
            // added to a RelativeLayout has WRAP_CONTENT (-2) height, so the comparison lets the
            // value through.
            int contentHeightMinusMenu = panelHeight - ScreenHelper.getBottomBarHeight() * y;
            ViewGroup.LayoutParams scrollParams = this.panelScroll.getLayoutParams();
            scrollParams.width = panelWidth;
            if (scrollParams.height < contentHeightMinusMenu)
                scrollParams.height = contentHeightMinusMenu;
            this.panelScroll.setLayoutParams(scrollParams);
            this.menuContainer.setY(contentHeightMinusMenu);

            // A new left arrow is made when none exists or on large screens. Otherwise the old one
            // is moved from its current parent into the new overlay. Only the new-view branch sets
            // its size and its position at the panel's right edge and mid-height.
            if (leftArrowView == null || ScreenHelper.largeScreen) {
                leftArrowView = new ImageView(context);
                overlayLayout.addView(leftArrowView);
                leftArrowView.setImageResource(com.selrotra.emilia_german.R.drawable.slide_left02);
                leftArrowView.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                leftArrowView.getLayoutParams().height = ScreenHelper.getSheetHeight();
                leftArrowView.setX(panelWidth);
                leftArrowView.setY(ScreenHelper.screenHeight * 0.5F);
            } else {
                if (leftArrowView.getParent() != null) {
                    ((ViewGroup) leftArrowView.getParent()).removeView(leftArrowView);
                }
                overlayLayout.addView(leftArrowView);
            }
            animateView(leftArrowView, "right", 300);

            if (rightArrowView != null && rightArrowView.getParent() != null)
                ((ViewGroup) rightArrowView.getParent()).removeView(rightArrowView);
            // The right arrow that reopens the menu is removed first, then the whole overlay,
            // panel included, slides in with animateView "right" and 300.
            animateView(overlayLayout, "right", 300);

        } else {
            // Closing: slideOut animates the overlay out of rootLayout and the left arrow is
            // detached. The right arrow, at X 0 and mid-height, is added to rootLayout with
            // mainClickListener, so tapping it reopens the menu.
            menuOpen = false;
            if (overlayLayout != null) {
                slideOut(this.overlayLayout, rootLayout, "left", 300);
            }
            if (leftArrowView != null && leftArrowView.getParent() != null)
                ((ViewGroup) leftArrowView.getParent()).removeView(leftArrowView);
            // Same reuse rule as the left arrow: a new one on large screens or on first use,
            // otherwise the existing one is moved back into rootLayout.
            if (rightArrowView == null || ScreenHelper.largeScreen) {
                rightArrowView = new ImageView(context);
                rootLayout.addView(rightArrowView);
                rightArrowView.setImageResource(com.selrotra.emilia_german.R.drawable.slide_right02);
                rightArrowView.setId(ViewIds.rightArrowId);
                rightArrowView.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                rightArrowView.getLayoutParams().height = ScreenHelper.getSheetHeight();
                rightArrowView.setOnClickListener(mainClickListener);
                rightArrowView.setX(0);
                rightArrowView.setY(ScreenHelper.screenHeight * 0.5F);
            } else {
                if (rightArrowView.getParent() != null) {
                    ((ViewGroup) rightArrowView.getParent()).removeView(rightArrowView);
                }
                rootLayout.addView(rightArrowView);
            }
        }
    }

    /**
     * Click listener for alphabet letter buttons.
     */
    public class LetterClickListener implements View.OnClickListener {
        /**
         * Screen position where the bird ended its last flight, where the next TranslateAnimation
         * starts. It is updated even when the bird is not shown, so a later dark-mode flight
         * starts from the last tapped letter.
         */
        public int lastX = 0;
        public int lastY = 0;

        /**
         * A tap plays the letter and stops auto-play. Clearing autoPlaying makes the running
         * thread quit at its next check, and autoPlayRun is left unchanged.
         */
        @Override
        public void onClick(View view) {
            Button button = (Button) view;
            String letter = TextBuilder.of("").append((Object) button.getText()).toString();
            playLetter(MainActivity.this, letter);
            autoPlaying = false;
            styleToggleButton(autoPlayButton, false);

            // Animate bird flying to the clicked letter
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The target is a quarter bird width right of, and 0.3 bird heights above, the
            // button's screen position. A button at (300, 900) with a 216-pixel bird gives (354,
            // 835).
            int targetX = birdWidth / 4 + location[0];
            int targetY = (int) (location[1] - birdHeight * 0.3);

            if (ScreenHelper.darkMode) {
                birdView.setVisibility(View.VISIBLE);
                TranslateAnimation anim = new TranslateAnimation(lastX, targetX, lastY, targetY);
                anim.setDuration(900L);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                // setFillAfter keeps the bird drawn at the end point after the animation. The
                // view's own X and Y stay at 0, which is why the start is taken from lastX and
                // lastY.
                anim.setFillAfter(true);
                birdView.startAnimation(anim);
            }
            lastX = targetX;
            lastY = targetY;
        }
    }

    /**
     * Handles the top bar, the big letter, the side buttons, the right arrow and the drawer panel.
     * Every click first runs animateClick, and the action happens in its callback. Ids with no
     * branch, such as the panel's, only animate.
     */
    public class MainClickListener implements View.OnClickListener {

        public MainClickListener() {
        }

        @Override
        public void onClick(final View view) {
            int id = view.getId();
            animateClick(view, new ResultCallback() {
                @Override
                public void onResult(Object results) {
                    if (id == ViewIds.ignoreId) {
                        // ignore
                    } else if (id == ViewIds.playButtonId) {
                        // Auto-play starts from the letter now shown in the big view, looked up in
                        // letterNames. Starting and stopping both increment autoPlayRun and launch
                        // a thread; a thread launched by a stop finds autoPlaying false, leaves at
                        // once and only resets the toggle.
                        final String currentLetter = TextBuilder.of("").append((Object) upperLetterView.getText()).toString();
                        final int startIndex = letterNames.indexOf(currentLetter);
                        if (autoPlaying) {
                            autoPlaying = false;
                            styleToggleButton(autoPlayButton, false);
                        } else {
                            autoPlaying = true;
                            styleToggleButton(autoPlayButton, true);
                        }
                        // runId captures this press's generation. A thread from an earlier press
                        // breaks out, and its final runnable leaves the toggle alone.
                        final int runId = ++autoPlayRun;
                        Thread playThread = new Thread() {
                            @Override
                            public void run() {
                                for (int i = startIndex; i < LanguageConfig.alphabet.length; i++) {
                                    // autoPlaying is the stop signal, and a newer run ends this
                                    // one. onPause, onStop, a letter tap, running out of power
                                    // and this button all clear it.
                                    if (!autoPlaying || runId != autoPlayRun) break;
                                    // Each step posts playLetter to the UI thread and then waits
                                    // 1900 ms, so letters come about 1.9 seconds apart. playLetter
                                    // clears autoPlaying when power runs out, which ends the loop
                                    // at the next check.
                                    try {
                                        final int idx = i;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                playLetter(MainActivity.this, LanguageConfig.alphabet[idx]);
                                            }
                                        });
                                        // An interrupt only cuts the wait short. The exception is
                                        // swallowed, so the two flags still decide whether the
                                        // loop continues.
                                        Thread.sleep(1900L);
                                    } catch (InterruptedException e) {
                                    }
                                }
                                // Reaching the end of the alphabet and breaking out both lead
                                // here. Only the newest run clears the flag and restyles the
                                // toggle.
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
                        };
                        playThread.start();
                    } else if (id == ViewIds.menuButtonId || id == ViewIds.rightArrowId) {
                        setHintVisible(true);
                    } else if (id == ViewIds.upperLetterId) {
                        playLetter(MainActivity.this, TextBuilder.of("").append((Object) upperLetterView.getText()).toString());
                    } else if (id == ViewIds.speakingButtonId) {
                        toggleVoiceAgain();
                    } else if (id == ViewIds.handwritingButtonId) {
                        toggleHandwritingAgain();
                    }
                }
            });
        }
    }

    /**
     * Taps on the overlay close the drawer at once, without the click animation. Every other id
     * runs its action in animateClick's callback. testButtonId shows its toast only after the
     * parental gate calls back.
     */
    public class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            int id = view.getId();
            if (id == ViewIds.overlayId) { setHintVisible(false); return; }
            animateClick(view, new ResultCallback() {
                @Override
                public void onResult(Object results) {
                    if (id == ViewIds.voiceButtonId) {
                        setHintVisible(false);
                    } else if (id == ViewIds.fontButtonId) {
                        showFontDialog();
                    } else if (id == ViewIds.learnButtonId) {
                        openStoreLink();
                    } else if (id == ViewIds.downloadTextId) {
                        openEmiliaLink();
                    } else if (id == ViewIds.shareRowId) {
                        // Shares the app name and a fixed web address on separate lines, with the
                        // app name also passed as the share title.
                        String text = TextBuilder.of("").append(LanguageConfig.getAppName()).append("\n").append("https://makerstudio.example/german").toString();
                        shareText(LanguageConfig.getAppName(), text);
                    } else if (id == ViewIds.menuButtonId || id == ViewIds.rightArrowId) {
                        setHintVisible(true);
                    } else if (id == ViewIds.paywallButtonId) {
                        // Adds 30 power points through updatePowerPoints.
                        updatePowerPoints(30);
                    } else if (id == ViewIds.testButtonId) {
                        showParentalGate(new ResultCallback() {
                            @Override
                            public void onResult(Object results) {
                                AppUtil.showToast("testing", 1);
                            }
                        });
                    } else if (id == ViewIds.premiumToggleId) {
                        // Passes the opposite of isPremiumUser, so each tap alternates the
                        // purchased state on and off.
                        setPurchased(isPremiumUser() ? Boolean.FALSE : Boolean.TRUE);
                    } else if (id == ViewIds.apiKeyId) {
                        // Loads the device id with the activity's context.
                        DeviceIdLoader.loadDeviceId(context);
                    }
                }
            });
        }
    }
}
