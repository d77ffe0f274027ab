/*
 * Shows one alphabet letter at a time and lets the learner step through the letters by tapping, by
 * dragging the scroll area, or with an auto-play loop. It also draws the slide-in side menu.
 * refreshUi rebuilds the whole screen into rootLayout6 on every resume and then restores the last
 * letter through selectLetter. Taps, scroll steps and auto-play all go through selectLetter, which
 * spends a study point through hasStudyPoints, saves the position, swaps the display and grid, and
 * may speak the letter. ScrollListener turns drags of the nested scrollers into next or previous
 * steps and snaps them back, using scrollReady as a gate that worker threads reopen.
 * setHintVisible(true) builds the overlay menu from nothing on each open, and
 * setHintVisible(false) slides it away and leaves a small edge tab that reopens it.
 */
package com.selrotra.emilia_alphabet;

import app.session.TextBuilder;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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

import app.billing.AppUtil;
import app.messaging.LanguageConfig;
import app.translation.FileDownloadTask;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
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
 * Screen state lives in instance fields that the UI thread and worker threads share. onCreate must
 * run first, so that the listener objects exist before onResume calls refreshUi and attaches them
 * to the new views.
 */
public class Main02Activity extends StudyActivity {
    public static final int INITIAL_INDEX = 0;

    public RelativeLayout rootLayout6;
    /**
     * Big display of the current letter, recreated by each refreshUi and updated by selectLetter
     * with the swapped-case text of the chosen letter.
     */
    public AutoSizeTextView letterDisplay;
    public TextView playToggle;

    /**
     * Read by the auto-play thread before each step, hence volatile. It is cleared by the toggle
     * itself, by onPause and onStop, by a letter tap and by a failed point check in selectLetter.
     * Any of these ends the running loop at its next check.
     */
    public volatile boolean autoPlaying = false;
    /**
     * Generation number of the current auto-play run. Each toggle press increments it, so an older
     * thread sees a mismatch and leaves its loop, and only the newest run may turn the toggle off
     * when it ends. Example: pressing on (run 1), off (run 2), then on (run 3) leaves threads 1
     * and 2 exiting while thread 3 keeps playing.
     */
    private volatile int autoPlayRun = 0;
    /**
     * Number of letter columns; refreshUi sets it to 1, so a single cell spans the scroll width
     * and the cell width equals the usable width.
     */
    public int columnCount;
    public int cellHeight;
    public int cellWidth;
    public int cellTop;
    /**
     * One TextView per alphabet entry, all stacked at the same spot. The list index, the alphabet
     * index and each view's tag are the same number, which selectLetter and LetterClickListener
     * rely on.
     */
    public List<TextView> letterViews;
    /**
     * Index of the letter on show. Auto-play starts from it, and the scroll handler steps forward
     * or back from it with wrap-around at both ends.
     */
    public int currentIndex = 0;
    public List<String> letters;
    public ConstraintLayout scrollContent;
    /**
     * Listener objects are created once in onCreate and reattached to the fresh views on every
     * rebuild. Each one dispatches on the id of the view it receives.
     */
    public ScrollListener scrollListener;
    public MenuClickListener menuClickListener;
    public OverlayClickListener overlayClickListener;
    public HorizontalScrollView horizontalScroll;
    public ConstraintLayout gridLayout;
    public ScrollView verticalScroll;
    /**
     * Rest offsets for the scroll snap: letterX holds the vertical scroller's x (50 after
     * refreshUi) and letterY the shown letter's y. Both are rewritten by selectLetter and stay -1
     * until the first selection.
     */
    public int letterX = -1;
    public int letterY = -1;
    /**
     * Gate for scroll-driven letter changes. It is cleared when a step starts and set again either
     * by the worker thread after its 400 ms pause or by the runnable that selectLetter posts.
     * Scroll events that arrive in between only snap the scrollers back.
     */
    public boolean scrollReady = true;
    public ImageView iconView;

    /**
     * Size of the big letter display, computed in refreshUi. selectLetter reapplies the height
     * each time it changes the text.
     */
    public int controlWidth;
    public int controlHeight;
    public TextView counterView;
    /**
     * Square size for the hidden icon view: a fifth of the screen width, or 14% on large wide
     * screens.
     */
    public int iconWidth;
    public int iconHeight;

    @Override
    public void refreshUi() {
        // Listeners from the previous build are detached before the old views are dropped, so the
        // scroll listener stays attached only to the scrollers of the current build. Both
        // scrollers were registered together, so checking the horizontal one covers both.
        if (horizontalScroll != null) {
            horizontalScroll.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            verticalScroll.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        }
        // The screen is rebuilt from scratch on each call. menuButton and replayButton are
        // inherited and outlive a rebuild, so they are detached from their old parent and re-added
        // below.
        rootLayout6.removeAllViews();
        letterDisplay = new AutoSizeTextView(this);
        // Mode buttons default to a quarter of the width and the icon-box height; large screens
        // use the card height, and large wide screens a fifth of the width. Example: a phone 1080
        // wide gets buttonWidth 270.
        int buttonWidth = (int) (ScreenHelper.screenWidth * 0.25);
        int buttonHeight = ScreenHelper.getIconBoxSize();
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            buttonWidth = (int) (ScreenHelper.screenWidth * 0.2);
            buttonHeight = ScreenHelper.getCardHeight();
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            buttonWidth = (int) (ScreenHelper.screenWidth * 0.25);
            buttonHeight = ScreenHelper.getCardHeight();
        }

        // The top bar sits 1% of the screen height below the top, and every top-bar view uses this
        // y. menuSize is the side of the square menu and power buttons, and it is the unit for the
        // rows below.
        int topMargin = (int) (ScreenHelper.screenHeight * 0.01);
        int menuSize = ScreenHelper.getCardHeight();

        // Menu — top-left corner
        StudyActivity.detachView(menuButton);
        // Added before its size is set, because getLayoutParams returns the params that addView
        // assigned; setting them on a detached view would have nothing to write into.
        rootLayout6.addView(menuButton);
        menuButton.getLayoutParams().width = menuSize;
        menuButton.getLayoutParams().height = menuSize;
        menuButton.setX(0);
        menuButton.setY(topMargin);
        menuButton.setId(ViewIds.MENU);
        menuButton.setOnClickListener(menuClickListener);

        // Auto-play toggle button — top-center
        playToggle = new TextView(this);
        rootLayout6.addView(playToggle);
        playToggle.setBackground(ScreenHelper.cardL());
        // Centred horizontally. Example: with screenWidth 1080 and buttonWidth 270 the x is (1080
        // - 270) * 0.5 = 405.
        playToggle.setX((float) ((ScreenHelper.screenWidth - buttonWidth) * 0.5));
        playToggle.setY(topMargin);
        playToggle.getLayoutParams().width = buttonWidth;
        playToggle.getLayoutParams().height = buttonHeight;
        int apiVersion = Build.VERSION.SDK_INT;
        // Uniform autosize (minimum 1, step 1, maximum the subtitle size) exists only from API 26.
        // Older devices get a fixed size equal to that maximum, and the same split repeats for
        // each text view on this screen.
        if (apiVersion >= 26) {
            playToggle.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            playToggle.setTextSize(ScreenHelper.getSubtitleSize());
        }
        playToggle.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        playToggle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        playToggle.setGravity(Gravity.CENTER);
        playToggle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The toggle is drawn in its off state; MenuClickListener switches the style along with
        // autoPlaying.
        styleToggleButton(playToggle, false);
        playToggle.setId(ViewIds.PLAY_TOGGLE);
        // The toggle shares menuClickListener with the menu and mode buttons; the listener tells
        // them apart by id.
        playToggle.setOnClickListener(menuClickListener);

        // Power button — right side of the top bar
        StudyActivity.detachView(replayButton);
        rootLayout6.addView(replayButton);
        replayButton.getLayoutParams().width = menuSize;
        replayButton.getLayoutParams().height = menuSize;
        // The power button sits 1.8 menu sizes from the right edge, and its counter fills the last
        // menu size. Example: screenWidth 1080 and menuSize 100 put the button at x 900 and the
        // counter at x 980, so the counter overlaps the button's right part.
        replayButton.setX((float) (ScreenHelper.screenWidth - (double) menuSize * 1.8));
        replayButton.setY(topMargin);
        replayButton.setId(ViewIds.POWER);
        replayButton.setSoundEffectsEnabled(false);
        replayButton.setOnClickListener(navigationListener);

        StudyActivity.powerCounter = new TextView(this);
        StudyActivity.powerCounter.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        StudyActivity.powerCounter.setX(ScreenHelper.screenWidth - menuSize);
        StudyActivity.powerCounter.setY(topMargin);
        // Shares the POWER id with the button and uses the same navigationListener, so a tap on
        // the counter is handled like a tap on the button.
        StudyActivity.powerCounter.setId(ViewIds.POWER);
        if (apiVersion >= 26) {
            StudyActivity.powerCounter.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            StudyActivity.powerCounter.setTextSize(ScreenHelper.getTextSize14());
        }
        StudyActivity.powerCounter.setEnabled(true);
        StudyActivity.powerCounter.setOnClickListener(navigationListener);
        StudyActivity.powerCounter.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        StudyActivity.powerCounter.setWidth(menuSize);
        StudyActivity.powerCounter.setHeight(menuSize);
        // Premium users see an infinity sign. Otherwise, outside quiz mode the stored points-left
        // count goes through countdownText; in quiz mode the stored points-before-reveal value is
        // shown as plain text.
        if (StudyActivity.isPremiumUser()) {
            StudyActivity.powerCounter.setText("∞");
        } else if (!ScreenHelper.quizModeOn) {
            StudyActivity.countdownText(StudyActivity.powerCounter, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        } else {
            StudyActivity.powerCounter.setText(TextBuilder.of("").append(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT")).toString());
        }
        StudyActivity.powerCounter.setGravity(Gravity.CENTER);
        StudyActivity.powerCounter.setTextColor(ScreenHelper.colorDarkText);
        rootLayout6.addView(StudyActivity.powerCounter);

        // Counter — right of the menu button
        counterView = new TextView(this);
        // Daily study counter, placed right of the menu button at x = menuSize. It starts at "0",
        // and the hasStudyPoints(0) call below overwrites it with today's count when a balance
        // remains.
        counterView.setX(menuSize + 0);
        counterView.setY(topMargin);
        counterView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        counterView.setWidth(menuSize);
        counterView.setGravity(Gravity.CENTER_VERTICAL);
        counterView.setHeight(menuSize);
        counterView.setText("0");
        counterView.setTextColor(ScreenHelper.colorDarkText);
        if (apiVersion >= 26) {
            counterView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            counterView.setTextSize(ScreenHelper.getTextSize14());
        }
        rootLayout6.addView(counterView);
        counterView.bringToFront();
        counterView.setVisibility(View.VISIBLE);
        // Called with 0 only to refresh the counter, so nothing is added to today's count. Without
        // premium and with a balance of 0 or less it returns early, leaving "0" on screen. The
        // result is ignored.
        hasStudyPoints(0);

        // The big display starts 36% in from the left and is 28% wide, so it spans 36% to 64% and
        // is centred. Example: 1080 wide gives x 388 and width 302. Phones and large portrait
        // screens place it two menu sizes below the top bar; large wide screens place it one
        // below.
        int letterX = (int) (ScreenHelper.screenWidth * 0.36);
        int buttonTop = topMargin + menuSize * 2;
        int letterY = buttonTop;
        controlWidth = (int) (ScreenHelper.screenWidth * 0.28);
        // Two list rows high on every screen size; only the width and y vary by screen.
        controlHeight = 2 * ScreenHelper.getRowHeight();
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            letterX = (int) (ScreenHelper.screenWidth * 0.36);
            letterY = topMargin + menuSize;
            controlWidth = (int) (ScreenHelper.screenWidth * 0.28);
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            letterX = (int) (ScreenHelper.screenWidth * 0.36);
            letterY = topMargin + menuSize * 2;
            controlWidth = (int) (ScreenHelper.screenWidth * 0.28);
        }

        letterDisplay.setX(letterX);
        letterDisplay.setY(letterY);
        letterDisplay.setWidth(controlWidth);
        letterDisplay.setHeight(controlHeight);
        letterDisplay.setBackgroundColor(ScreenHelper.colorTransparent);
        if (apiVersion >= 26) {
            letterDisplay.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getMediumIconSize(), 1, 1);
        } else {
            letterDisplay.setTextSize(ScreenHelper.getMediumIconSize());
        }
        letterDisplay.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Starts on the first alphabet entry; the saved letter replaces it at the end of refreshUi
        // through selectLetter.
        String firstLetter = LanguageConfig.alphabet[0];
        letterDisplay.setText(firstLetter);
        // recognizedSyllable is set to the letter on show here and again by selectLetter on every
        // change.
        recognizedSyllable = firstLetter;
        if (ScreenHelper.darkMode) {
            letterDisplay.setTextColor(ScreenHelper.colorBlueDeep);
        } else {
            letterDisplay.setTextColor(ScreenHelper.colorDarkText);
        }
        letterDisplay.setId(ViewIds.LETTER_DISPLAY);
        letterDisplay.setGravity(Gravity.CENTER);
        letterDisplay.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        rootLayout6.addView(letterDisplay);
        // Raised so the toggle is drawn above the letter display that was just added.
        playToggle.bringToFront();

        // The icon would sit right of the two top-left squares and one menu size lower, but it is
        // hidden with GONE right away, so it takes no space.
        int iconX = (int) (0.0 * ScreenHelper.screenWidth) + menuSize * 2;
        int iconY = topMargin + menuSize;
        iconWidth = (int) (ScreenHelper.screenWidth * 0.2);
        iconHeight = iconWidth;
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            iconWidth = (int) (ScreenHelper.screenWidth * 0.14);
            iconHeight = iconWidth;
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            iconWidth = (int) (ScreenHelper.screenWidth * 0.2);
            iconHeight = iconWidth;
        }

        iconView = new ImageView(this);
        rootLayout6.addView(iconView);
        iconView.setImageResource(R.drawable.icon_emme);
        iconView.getLayoutParams().width = iconWidth;
        iconView.getLayoutParams().height = iconHeight;
        iconView.setX(iconX);
        iconView.setY(iconY);
        iconView.setVisibility(View.GONE);

        // New buttons on every rebuild; these fields are inherited from StudyActivity.
        speakButton = new Button(this);
        handwritingButton = new Button(this);

        // The handwriting button goes one row below the speak button, or a card height plus large
        // spacing below on large screens. The same y becomes the top of the scroll area on all but
        // large portrait screens.
        int cartesianY = buttonTop + ScreenHelper.getRowHeight();
        if (ScreenHelper.largeScreen) {
            cartesianY = buttonTop + ScreenHelper.getCardHeight() + ScreenHelper.getLargeSpacing();
        }

        // Both mode buttons hug the left edge at x 1, stacked one above the other.
        speakButton.setX(1);
        speakButton.setY(buttonTop);
        speakButton.setWidth(buttonWidth);
        speakButton.setHeight(buttonHeight);
        speakButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (apiVersion >= 26) {
            speakButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            speakButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        speakButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode) {
            speakButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            speakButton.setTextColor(ScreenHelper.colorDarkText);
        }
        speakButton.setId(ViewIds.SPEAKING);
        speakButton.setGravity(Gravity.CENTER);
        // styleButton receives the off state and the label: a symbol followed by the localized
        // word.
        styleButton(speakButton, false, "🎙 " + LocaleStrings.localize("Speaking"));
        speakButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        speakButton.setLines(1);
        rootLayout6.addView(speakButton);
        // The padding and the layout-params height are applied after addView, because only then do
        // layout params exist to carry the height.
        speakButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        speakButton.getLayoutParams().height = buttonHeight;

        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            // no extra offset
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            // no extra offset
        }

        handwritingButton.setX(1);
        // Placed at the y computed for the second row, directly under the speak button.
        handwritingButton.setY(cartesianY);
        handwritingButton.setWidth(buttonWidth);
        handwritingButton.setHeight(buttonHeight);
        handwritingButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (apiVersion >= 26) {
            handwritingButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            handwritingButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        handwritingButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode) {
            handwritingButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            handwritingButton.setTextColor(ScreenHelper.colorDarkText);
        }
        handwritingButton.setId(ViewIds.HANDWRITING);
        handwritingButton.setGravity(Gravity.CENTER);
        styleButton(handwritingButton, false, "🖋 " + LocaleStrings.localize("Handwriting"));
        handwritingButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        handwritingButton.setLines(1);
        rootLayout6.addView(handwritingButton);
        handwritingButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        handwritingButton.getLayoutParams().height = buttonHeight;

        // Both mode buttons route through menuClickListener, which calls toggleVoiceAgain or
        // toggleHandwritingAgain by id.
        speakButton.setOnClickListener(menuClickListener);
        handwritingButton.setOnClickListener(menuClickListener);

        // The scroll area starts just below the handwriting button, except on large portrait
        // screens, where it starts at 27% of the screen height.
        int scrollTop = cartesianY;
        if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            scrollTop = (int) (ScreenHelper.screenHeight * 0.27f);
        }

        // Nested scrollers: horizontalScroll holds scrollContent, which holds verticalScroll,
        // which holds gridLayout with the letters. Both scrollers report to the same
        // scrollListener, which reads the sum of their offsets.
        verticalScroll = new ScrollView(this);
        verticalScroll.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        verticalScroll.setId(ViewIds.VERTICAL_SCROLL);
        horizontalScroll = new HorizontalScrollView(this);
        horizontalScroll.setX(0);
        horizontalScroll.setY(scrollTop);
        horizontalScroll.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        horizontalScroll.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        horizontalScroll.setId(ViewIds.HORIZONTAL_SCROLL);
        rootLayout6.addView(horizontalScroll);
        scrollContent = new ConstraintLayout(this);
        horizontalScroll.addView(scrollContent);
        scrollContent.addView(verticalScroll);
        // The content is 100 px wider than the screen so the horizontal scroller has room to move.
        // Resting at x 50 leaves about 50 px of travel each way for a drag to register.
        scrollContent.setMinWidth(ScreenHelper.screenWidth + 100);
        scrollContent.setForegroundGravity(Gravity.CENTER);
        // This 50 becomes letterX in selectLetter and is half of the rest target the scroll
        // listener compares against.
        verticalScroll.setX(50.0f);
        verticalScroll.setY(0.0f);
        verticalScroll.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        // 2 is View.OVER_SCROLL_NEVER, so the vertical scroller shows no edge glow at its ends.
        verticalScroll.setOverScrollMode(2);
        gridLayout = new ConstraintLayout(this);
        verticalScroll.addView(gridLayout);
        this.columnCount = 1;
        verticalScroll.setVerticalScrollBarEnabled(false);
        horizontalScroll.setHorizontalScrollBarEnabled(false);

        // Share of the width the letter cell takes: all of it, except 80% on large wide screens.
        float scrollFraction = 1.0f;
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            scrollFraction = 0.8f;
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            // ignored
        }

        // The cell is 1.3 times as tall as it is wide; on large wide screens it instead fills the
        // height below scrollTop and starts 5 px down. Example: a phone 1080 wide gets cellWidth
        // 1080, cellHeight 1404 and cellTop 20.
        this.cellWidth = (int) (((ScreenHelper.screenWidth * scrollFraction) / this.columnCount));
        this.cellHeight = (int) (this.cellWidth * 1.3);
        this.cellTop = 20;
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            this.cellTop = 5;
            this.cellHeight = ScreenHelper.screenHeight - scrollTop;
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            this.cellTop = 20;
        }

        // Half of the unused width, which centres the cell. With scrollFraction 1.0 it is 0.
        int leftPadding = (int) (((1.0f - scrollFraction) * (ScreenHelper.screenWidth / this.columnCount))) / 2;
        int size = LanguageConfig.alphabet.length;
        this.letterViews = new ArrayList<>();
        LetterClickListener letterClickListener = new LetterClickListener();

        // Each letter gets the same x and y, so they stack and selectLetter shows only one. The
        // tag holds the index that LetterClickListener reads back. The id comes from
        // ViewIds.LETTER_IDS, which must have at least as many entries as the alphabet or the loop
        // throws.
        for (int i = 0; i < size; i++) {
            TextView letter = new TextView(this);
            letter.setX(leftPadding);
            letter.setY(this.cellTop);
            letter.setWidth(this.cellWidth);
            letter.setHeight(this.cellHeight);
            if (Build.VERSION.SDK_INT >= 26) {
                letter.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getWideWidth(), 1, 1);
            } else {
                letter.setTextSize(ScreenHelper.getWideWidth());
            }
            letter.setAllCaps(false);
            letter.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            letter.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            letter.setBackgroundColor(ScreenHelper.colorTransparent);
            String alphaLetter = LanguageConfig.alphabet[i];
            letter.setText(alphaLetter);
            letter.setTag(Integer.valueOf(i));
            letter.setTextColor(ScreenHelper.darkMode ? ScreenHelper.colorBlueAlt2 : ScreenHelper.colorDarkText);
            letter.setId(ViewIds.LETTER_IDS[i]);
            letter.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            letter.setOnClickListener(letterClickListener);
            this.letterViews.add(letter);
            gridLayout.addView(letter);
        }

        // A fixed-size list view over the alphabet array, kept in the letters field.
        letters = Arrays.asList(LanguageConfig.alphabet);
        // The grid is made taller than the screen (110% of its height) so the vertical scroller
        // can move and produce scroll events.
        gridLayout.setMinHeight((int) (1.1 * ScreenHelper.screenHeight));

        // Restores the last letter shown here; a saved index at or beyond the alphabet length
        // falls back to 0. Mode 2 restores it without spending a point or speaking.
        int savedIndex = PreferenceApplication.readInt("ALPHA02_LAST_LETTER_INT");
        int initialIndex = savedIndex < size ? savedIndex : 0;
        selectLetter(initialIndex, 2);
    }

    /**
     * Shows the letter at position and returns whether it did. speak selects the mode: 0 for
     * scroll steps (no speech here; the scroll thread speaks later), 1 for taps and auto-play
     * (speaks now), and 2 for the restore in refreshUi (no charge, no speech). Modes 0 and 1 first
     * spend a point through hasStudyPoints(1). If that fails, auto-play stops, the toggle resets,
     * the paywall opens and false is returned with the letter unchanged. position must be a valid
     * index into letterViews.
     */
    public final boolean selectLetter(int position, int speak) {
        if (speak < 2 && !hasStudyPoints(1).booleanValue()) {
            autoPlaying = false;
            styleToggleButton(playToggle, false);
            showPaywall(0);
            return false;
        }

        // The text comes from the chosen view, which holds the same alphabet entry; TextBuilder
        // turns the CharSequence into a String.
        TextView selected = this.letterViews.get(position);
        String text = TextBuilder.of("").append(selected.getText()).toString();

        // Records the rest offsets the scroll listener compares against: the vertical scroller's x
        // (50) and the letter's y, which is cellTop because all letters share it. Example: cellTop
        // 20 gives a target sum of 50 + 20 = 70.
        letterX = (int) this.verticalScroll.getX();
        letterY = ((int) selected.getY()) - 0;
        // Saved before the display changes, so a later rebuild returns to this letter.
        PreferenceApplication.writeInt("ALPHA02_LAST_LETTER_INT", position);

        // Hides every letter and then shows the chosen one. Since the letters are stacked, this is
        // what leaves a single letter visible.
        for (int i = 0; i < this.letterViews.size(); i++) {
            TextView other = this.letterViews.get(i);
            other.setVisibility(View.GONE);
        }

        selected.setVisibility(View.VISIBLE);

        recognizedSyllable = text;
        // Both branches set the same text and height; only mode 1 speaks. Queue mode 0 is
        // TextToSpeech.QUEUE_FLUSH, so a new letter cuts off the one still being spoken.
        if (speak == 0) {
            this.letterDisplay.setText(AppUtil.swapCase(text));
            this.letterDisplay.setHeight(controlHeight);
        } else {
            this.letterDisplay.setText(AppUtil.swapCase(text));
            this.letterDisplay.setHeight(controlHeight);
            if (speak == 1) {
                ScreenHelper.textToSpeech.speak(text, 0, StudyActivity.ttsParams, "com.example.emilia_german");
            }
        }

        // Both scrollers snap to rest at once, so the next scroll event compares from the new
        // letter's offsets.
        this.horizontalScroll.scrollTo(50, 0);
        this.verticalScroll.scrollTo(0, this.letterY);
        this.currentIndex = position;

        // Modes 1 and 2 repeat the snap in a runnable that runs after the next layout pass, when
        // freshly built views have sizes. A ScrollView clamps scrollTo to its content, so a scroll
        // issued before layout can fall short. Mode 2 keeps the letter invisible, still taking
        // space, until then. The runnable also reopens scrollReady; in mode 0 the scroll thread
        // does that.
        if (speak > 0) {
            if (speak == 2) {
                selected.setVisibility(View.INVISIBLE);
            }
            this.verticalScroll.post(new Runnable() {
                @Override
                public void run() {
                    if (speak == 2) {
                        selected.setVisibility(View.VISIBLE);
                    }
                    Main02Activity.this.horizontalScroll.scrollTo(50, 0);
                    Main02Activity.this.verticalScroll.scrollTo(0, Main02Activity.this.letterY);
                    Main02Activity.this.scrollReady = true;
                }
            });
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main02);
        StudyActivity.currentActivity = this;
        ScreenHelper.selectedIndex = 1;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 1);
        menuClickListener = new MenuClickListener();
        overlayClickListener = new OverlayClickListener();
        scrollListener = new ScrollListener();
        this.rootLayout6 = (RelativeLayout) findViewById(R.id.alphaView02);
        // -1 is the colour int 0xFFFFFFFF, opaque white.
        this.rootLayout6.setBackgroundColor(-1);
        StudyActivity.rootLayout = this.rootLayout6;
        StudyActivity.showPendingNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.autoPlaying) {
            this.autoPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StudyActivity.currentActivity = this;
        StudyActivity.rootLayout = this.rootLayout6;
        ScreenHelper.selectedIndex = 1;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 1);
        refreshUi();
        setHintVisible(false);
        refreshState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears auto-play again on stop; the toggle is drawn in its off state when refreshUi runs
        // on the next resume.
        if (this.autoPlaying) {
            this.autoPlaying = false;
        }
    }

    @Override
    public Boolean hasStudyPoints(final int points) {
        int left = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - points;
        if (left < 0 && !StudyActivity.isPremiumUser()) {
            return false;
        }
        // Zero-point calls come from refreshUi to refresh the counter, and a balance of 0 stops
        // them as well.
        if (points == 0 && left <= 0 && !StudyActivity.isPremiumUser()) {
            return false;
        }

        // The dates are compared as text. The first call on a new day stores today's date and
        // zeroes the count, so counterView shows plays per day.
        String todayDate = AppUtil.formatCurrentDate(0);
        String savedDate = PreferenceApplication.readString("ALPHA_VIEW02_PLAY_DATE_STRING");
        if (!todayDate.equals(savedDate)) {
            PreferenceApplication.writeString("ALPHA_VIEW02_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
            PreferenceApplication.writeInt("ALPHA_VIEW02_PLAY_COUNT_INT", 0);
        }

        int count = PreferenceApplication.readInt("ALPHA_VIEW02_PLAY_COUNT_INT") + points;
        this.counterView.setText(count + "");
        consumePower(points);
        // For premium users the count is stored even when the balance would go negative.
        if (StudyActivity.isPremiumUser() || left >= 0) {
            PreferenceApplication.writeInt("ALPHA_VIEW02_PLAY_COUNT_INT", count);
        }
        if (StudyActivity.isPremiumUser()) {
            return true;
        }
        if (left < 0) {
            return false;
        }
        return true;
    }

    @Override
    public void setHintVisible(final boolean show) {
        super.setHintVisible(show);

        if (show) {
            // Shared flag marking the menu as open; the closing branch sets it back to false.
            StudyActivity.menuOpen = true;
            if (this.overlayLayout != null) {
                this.overlayLayout.removeAllViews();
                if (this.overlayLayout.getParent() == StudyActivity.rootLayout) {
                    StudyActivity.rootLayout.removeView(this.overlayLayout);
                }
            }

            if (this.panelLayout != null) {
                this.panelLayout.removeAllViews();
                if (this.panelLayout.getParent() == this.overlayLayout) {
                    this.overlayLayout.removeView(this.panelLayout);
                }
            }

            // The overlay covers the whole screen with a translucent colour. A tap on it outside
            // the panel closes the menu through OverlayClickListener.
            int overlayX = (0 * ScreenHelper.screenWidth);
            int overlayY = (0 * ScreenHelper.screenHeight);
            int overlayWidth = (int) (1 * ScreenHelper.screenWidth);
            int overlayHeight = (int) (1 * ScreenHelper.screenHeight);
            this.overlayLayout = new RelativeLayout(this);
            StudyActivity.rootLayout.addView(this.overlayLayout);
            this.overlayLayout.getLayoutParams().width = overlayWidth;
            this.overlayLayout.getLayoutParams().height = overlayHeight;
            this.overlayLayout.setBackgroundColor(ScreenHelper.colorCyanTransparent);
            this.overlayLayout.setX(overlayX);
            this.overlayLayout.setY(overlayY);
            this.overlayLayout.setId(ViewIds.OVERLAY);
            this.overlayLayout.setOnClickListener(this.overlayClickListener);
            this.overlayLayout.bringToFront();

            int panelX = (0 * ScreenHelper.screenWidth);
            int panelY = (0 * ScreenHelper.screenHeight);
            // The panel is 80% of the width on phones and half of it on large screens, and it
            // fills the full height. Example: a phone 1080 wide gets 864.
            int panelWidth = (int) (0.8 * ScreenHelper.screenWidth);
            int panelHeight = ScreenHelper.screenHeight;
            if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
                panelWidth = (int) (0.5 * ScreenHelper.screenWidth);
            } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
                panelWidth = (int) (0.5 * ScreenHelper.screenWidth);
            }

            this.panelLayout = new RelativeLayout(this);
            this.overlayLayout.addView(this.panelLayout);
            this.panelLayout.setElevation(10.0f);
            this.panelLayout.getLayoutParams().width = panelWidth;
            this.panelLayout.getLayoutParams().height = panelHeight;
            this.panelLayout.setBackground(ScreenHelper.cardP());
            this.panelLayout.setX(panelX);
            this.panelLayout.setY(panelY);
            this.panelLayout.setId(ViewIds.PANEL);
            // The panel has its own click listener, so a tap on empty panel space is consumed by
            // the panel rather than reaching the overlay and closing the menu.
            this.panelLayout.setOnClickListener(this.menuClickListener);
            this.panelLayout.setVerticalGravity(Gravity.FILL_VERTICAL);
            this.panelLayout.setElevation(11.0f);
            this.overlayLayout.setElevation(10.0f);

            // Upper part: a scrolling list of screen links. Lower part: menuContainer with the
            // purchase, setting and share rows, moved to the y that the scroll area leaves free.
            this.panelScroll = new ScrollView(this);
            this.panelLayout.addView(this.panelScroll);
            this.panelScroll.setVerticalScrollBarEnabled(true);
            this.panelScroll.setScrollbarFadingEnabled(false);
            this.panelScroll.setScrollBarFadeDuration(5000);
            this.panelScroll.bringToFront();
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.panelContent = new LinearLayout(this);
            this.panelScroll.addView(this.panelContent);
            this.panelContent.setOrientation(LinearLayout.VERTICAL);
            this.panelContent.getLayoutParams().width = panelWidth;

            if (this.menuContainer != null) {
                this.menuContainer.removeAllViews();
            }

            this.menuContainer = new LinearLayout(this);
            this.panelLayout.addView(this.menuContainer);
            this.menuContainer.setOrientation(LinearLayout.VERTICAL);
            this.menuContainer.setBackgroundColor(ScreenHelper.colorTransparent);
            this.menuContainer.getLayoutParams().width = panelWidth;
            this.menuContainer.bringToFront();
            this.menuContainer.setVerticalGravity(Gravity.BOTTOM);

            // One full-width, wrap-height params object is shared by the header row and every link
            // item.
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout appInfoRow = new LinearLayout(this);
            this.panelContent.addView(appInfoRow);
            appInfoRow.getLayoutParams().width = panelWidth;
            appInfoRow.setOrientation(LinearLayout.HORIZONTAL);
            appInfoRow.setLayoutParams(rowLayoutParams);
            appInfoRow.setGravity(Gravity.CENTER_VERTICAL);
            appInfoRow.setPadding(40, 0, 0, 0);

            // The header shows the app logo, a cropped square of tab height, next to the app name.
            int logoSize = ScreenHelper.getTabHeight();
            StudyActivity.powerIcon = new ImageView(this);
            StudyActivity.powerIcon.setImageResource(ScreenHelper.logoResId);
            appInfoRow.addView(StudyActivity.powerIcon);
            StudyActivity.powerIcon.requestLayout();
            StudyActivity.powerIcon.getLayoutParams().width = logoSize;
            StudyActivity.powerIcon.getLayoutParams().height = logoSize;
            StudyActivity.powerIcon.setMaxWidth(logoSize);
            StudyActivity.powerIcon.setMaxHeight(logoSize);
            StudyActivity.powerIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            StudyActivity.appNameLabel = new TextView(this);
            StudyActivity.appNameLabel.setBackground(ScreenHelper.cardN());
            StudyActivity.appNameLabel.setLayoutParams(rowLayoutParams);
            StudyActivity.appNameLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.appNameLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getLargeIconSize(), 1, 1);
            }
            StudyActivity.appNameLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.appNameLabel.setTextColor(ScreenHelper.colorBlack2);
            StudyActivity.appNameLabel.setHeight(ScreenHelper.getTabHeight());
            StudyActivity.appNameLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.appNameLabel.setText(LanguageConfig.getAppName());
            StudyActivity.appNameLabel.setPadding(40, 0, 40, 0);
            appInfoRow.addView(StudyActivity.appNameLabel);

            // Each link item carries a screen id for navigationListener and the same bold
            // autosized style. Its label is set by j_2.i from a localization key, an arrow prefix
            // and a trailing symbol. The order of the addView calls sets the order of the list.
            StudyActivity.lettersItem = new TextView(this);
            StudyActivity.lettersItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.lettersItem.setId(ViewIds.MENU_LETTERS);
            StudyActivity.lettersItem.setOnClickListener(this.navigationListener);
            StudyActivity.lettersItem.setLayoutParams(rowLayoutParams);
            StudyActivity.lettersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.lettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.lettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Letters", TextBuilder.of("▹ "), " 🔠", StudyActivity.lettersItem);
            StudyActivity.lettersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.lettersItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.lettersItem);
            StudyActivity.lettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.lettersItem.setTextColor(ScreenHelper.colorBlack2);

            StudyActivity.individualLettersItem = new TextView(this);
            StudyActivity.individualLettersItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.individualLettersItem.setId(ViewIds.MENU_INDIVIDUAL_LETTERS);
            StudyActivity.individualLettersItem.setOnClickListener(this.navigationListener);
            StudyActivity.individualLettersItem.setLayoutParams(rowLayoutParams);
            StudyActivity.individualLettersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.individualLettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.individualLettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual letters", TextBuilder.of("▹ "), " \u2139\ufe0f", StudyActivity.individualLettersItem);
            StudyActivity.individualLettersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.individualLettersItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.individualLettersItem);
            StudyActivity.individualLettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.individualLettersItem.setTextColor(ScreenHelper.colorBlack2);

            StudyActivity.numbersItem = new TextView(this);
            StudyActivity.numbersItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.numbersItem.setId(ViewIds.MENU_NUMBERS);
            StudyActivity.numbersItem.setOnClickListener(this.navigationListener);
            StudyActivity.numbersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.numbersItem.setLayoutParams(rowLayoutParams);
            StudyActivity.numbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.numbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Numbers", TextBuilder.of("▹ "), " 🔢", StudyActivity.numbersItem);
            StudyActivity.numbersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.numbersItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.numbersItem);
            StudyActivity.numbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.numbersItem.setTextColor(ScreenHelper.colorBlack2);

            StudyActivity.individualNumbersItem = new TextView(this);
            StudyActivity.individualNumbersItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.individualNumbersItem.setId(ViewIds.MENU_INDIVIDUAL_NUMBERS);
            StudyActivity.individualNumbersItem.setOnClickListener(this.navigationListener);
            StudyActivity.individualNumbersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.individualNumbersItem.setLayoutParams(rowLayoutParams);
            StudyActivity.individualNumbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.individualNumbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual numbers", TextBuilder.of("▹ "), " 1\ufe0f\u20e3", StudyActivity.individualNumbersItem);
            StudyActivity.individualNumbersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.individualNumbersItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.individualNumbersItem);
            StudyActivity.individualNumbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.individualNumbersItem.setTextColor(ScreenHelper.colorBlack2);

            StudyActivity.wordsItem = new TextView(this);
            StudyActivity.wordsItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.wordsItem.setId(ViewIds.MENU_WORDS);
            StudyActivity.wordsItem.setOnClickListener(this.navigationListener);
            StudyActivity.wordsItem.setLayoutParams(rowLayoutParams);
            StudyActivity.wordsItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.wordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.wordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Words", TextBuilder.of("▹ "), " 🍇", StudyActivity.wordsItem);
            StudyActivity.wordsItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.wordsItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.wordsItem);
            StudyActivity.wordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.wordsItem.setTextColor(ScreenHelper.colorBlack2);

            StudyActivity.individualWordsItem = new TextView(this);
            StudyActivity.individualWordsItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.individualWordsItem.setId(ViewIds.MENU_INDIVIDUAL_WORDS);
            StudyActivity.individualWordsItem.setOnClickListener(this.navigationListener);
            StudyActivity.individualWordsItem.setLayoutParams(rowLayoutParams);
            StudyActivity.individualWordsItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.individualWordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.individualWordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual words", TextBuilder.of("▹ "), " 🍊", StudyActivity.individualWordsItem);
            StudyActivity.individualWordsItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.individualWordsItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.individualWordsItem);
            StudyActivity.individualWordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.individualWordsItem.setTextColor(ScreenHelper.colorBlack2);

            // The sentences link is built and added only when ScreenHelper.isSentenceEnabled()
            // returns true.
            if (ScreenHelper.isSentenceEnabled()) {
                StudyActivity.sentencesItem = new TextView(this);
                StudyActivity.sentencesItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                StudyActivity.sentencesItem.setId(ViewIds.MENU_SENTENCES);
                StudyActivity.sentencesItem.setOnClickListener(this.navigationListener);
                StudyActivity.sentencesItem.setLayoutParams(rowLayoutParams);
                StudyActivity.sentencesItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.sentencesItem.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.sentencesItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                j_2.i("Sentences", TextBuilder.of("▹ "), " 📃", StudyActivity.sentencesItem);
                StudyActivity.sentencesItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
                StudyActivity.sentencesItem.setHeight(ScreenHelper.getBottomBarHeight());
                this.panelContent.addView(StudyActivity.sentencesItem);
                StudyActivity.sentencesItem.setBackgroundColor(ScreenHelper.colorOffWhite);
                StudyActivity.sentencesItem.setTextColor(ScreenHelper.colorBlack2);
            }

            StudyActivity.quizItem = new TextView(this);
            StudyActivity.quizItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.quizItem.setId(ViewIds.MENU_QUIZ);
            StudyActivity.quizItem.setOnClickListener(this.navigationListener);
            StudyActivity.quizItem.setLayoutParams(rowLayoutParams);
            StudyActivity.quizItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.quizItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.quizItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Quiz", TextBuilder.of("▹ "), " 🎯", StudyActivity.quizItem);
            StudyActivity.quizItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.quizItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.quizItem);
            StudyActivity.quizItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.quizItem.setTextColor(ScreenHelper.colorBlack2);

            StudyActivity.translationItem = new TextView(this);
            StudyActivity.translationItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.translationItem.setId(ViewIds.MENU_TRANSLATION);
            StudyActivity.translationItem.setOnClickListener(this.navigationListener);
            StudyActivity.translationItem.setLayoutParams(rowLayoutParams);
            StudyActivity.translationItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.translationItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.translationItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Translation", TextBuilder.of("▹ "), " 💱", StudyActivity.translationItem);
            StudyActivity.translationItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.translationItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.translationItem);
            StudyActivity.translationItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.translationItem.setTextColor(ScreenHelper.colorBlack2);

            StudyActivity.settingsItem = new TextView(this);
            StudyActivity.settingsItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.settingsItem.setId(ViewIds.MENU_SETTINGS);
            StudyActivity.settingsItem.setOnClickListener(this.navigationListener);
            StudyActivity.settingsItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.settingsItem.setLayoutParams(rowLayoutParams);
            StudyActivity.settingsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.settingsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Settings", TextBuilder.of("\u25b9\ufe0e "), " ⚒", StudyActivity.settingsItem);
            StudyActivity.settingsItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.settingsItem.setHeight(ScreenHelper.getBottomBarHeight());
            this.panelContent.addView(StudyActivity.settingsItem);
            StudyActivity.settingsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            StudyActivity.settingsItem.setTextColor(ScreenHelper.colorBlack2);

            // Highlights, with the cardV background, the link for the screen stored in
            // LAST_VIEW_INT. This screen stores 1, so the individual-letters item is marked.
            // Values outside 0 to 9 highlight nothing.
            int lastView = PreferenceApplication.readInt("LAST_VIEW_INT");
            if (lastView == 0) {
                StudyActivity.lettersItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 1) {
                StudyActivity.individualLettersItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 2) {
                StudyActivity.numbersItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 3) {
                StudyActivity.individualNumbersItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 7) {
                StudyActivity.quizItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 8) {
                StudyActivity.settingsItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 4) {
                StudyActivity.wordsItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 5) {
                StudyActivity.individualWordsItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 6) {
                StudyActivity.sentencesItem.setBackground(ScreenHelper.cardV());
            } else if (lastView == 9) {
                StudyActivity.translationItem.setBackground(ScreenHelper.cardV());
            }

            // Two columns are added at the top of menuContainer. Only leftColumn receives rows
            // below: download, share and, without premium, the recharge message.
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.leftColumn = new LinearLayout(this);
            this.menuContainer.addView(this.leftColumn);
            this.leftColumn.getLayoutParams().width = panelWidth;
            this.leftColumn.setOrientation(LinearLayout.VERTICAL);
            this.leftColumn.setLayoutParams(columnParams);
            this.rightColumn = new LinearLayout(this);
            this.menuContainer.addView(this.rightColumn);
            this.rightColumn.getLayoutParams().width = panelWidth;
            this.rightColumn.setOrientation(LinearLayout.VERTICAL);
            this.rightColumn.setLayoutParams(columnParams);

            // rowIndex counts the fixed-height rows in menuContainer so that the scroll area above
            // can be given the height they leave free. Without premium the count reaches 9 by the
            // end, with premium 5.
            int rowIndex = 0;
            // Yearly purchase row. Premium users get it added but hidden with GONE; everyone else
            // gets a label on the left and a price box at the right edge.
            StudyActivity.buyYearLayout = new RelativeLayout(this);
            StudyActivity.buyYearLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.buyYearLayout.setId(ViewIds.BUY_YEAR);
            StudyActivity.buyYearLayout.setOnClickListener(this.navigationListener);
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.buyYearLayout.getParent() != this.menuContainer) {
                    this.menuContainer.addView(StudyActivity.buyYearLayout);
                }
                StudyActivity.buyYearLayout.setVisibility(View.GONE);
            } else {
                if (StudyActivity.buyYearLayout.getParent() != this.menuContainer) {
                    this.menuContainer.addView(StudyActivity.buyYearLayout);
                }
                StudyActivity.buyYearLayout.getLayoutParams().width = panelWidth;
                StudyActivity.buyYearLayout.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                StudyActivity.buyYearText = new TextView(this);
                StudyActivity.buyYearText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyYearText.setTextColor(ScreenHelper.colorBlack2);
                StudyActivity.buyYearText.setText(LocaleStrings.localize("@Buy"));
                StudyActivity.buyYearLayout.addView(StudyActivity.buyYearText);
                StudyActivity.buyYearText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buyYearText.setWidth(panelWidth);
                StudyActivity.buyYearText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buyYearText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buyYearText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyYearText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyYearText.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buyYearPrice = new TextView(this);
                StudyActivity.buyYearPrice.setGravity(Gravity.CENTER_VERTICAL);
                // The price box is getPaddingLarge wide and sits that width plus a medium gap in
                // from the right edge. The label is narrowed by the same width so the two do not
                // overlap, and the box text comes from a cached string field of ScreenHelper.
                StudyActivity.buyYearPrice.setWidth(ScreenHelper.getPaddingLarge());
                StudyActivity.buyYearPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buyYearPrice.setY(ScreenHelper.getPaddingMedium());
                StudyActivity.buyYearLayout.addView(StudyActivity.buyYearPrice);
                StudyActivity.buyYearPrice.setText(ScreenHelper.cachedCommonListJson);
                StudyActivity.buyYearPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyYearPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyYearPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buyYearPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyYearPrice.setBackground(ScreenHelper.cardR());
                StudyActivity.buyYearPrice.setX(panelWidth - ScreenHelper.getPaddingLarge() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(panelWidth - ScreenHelper.getPaddingLarge(), StudyActivity.buyYearText);
                // The yearly row counts only when it is shown.
                rowIndex = 0 + 1;
            }

            // Three-month row. For premium users it is never added, because the new layout has no
            // parent and the remove check finds nothing; otherwise it is built like the yearly row
            // and counted.
            StudyActivity.buyThreeLayout = new RelativeLayout(this);
            StudyActivity.buyThreeLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.buyThreeLayout.setId(ViewIds.BUY_THREE_MONTHS);
            StudyActivity.buyThreeLayout.setOnClickListener(this.navigationListener);
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.buyThreeLayout.getParent() == this.menuContainer) {
                    this.menuContainer.removeView(StudyActivity.buyThreeLayout);
                }
            } else {
                if (StudyActivity.buyThreeLayout.getParent() != this.menuContainer) {
                    this.menuContainer.addView(StudyActivity.buyThreeLayout);
                }
                rowIndex++;
                StudyActivity.buyThreeLayout.getLayoutParams().width = panelWidth;
                StudyActivity.buyThreeLayout.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                StudyActivity.buyThreeText = new TextView(this);
                StudyActivity.buyThreeText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyThreeText.setTextColor(ScreenHelper.colorBlack2);
                StudyActivity.buyThreeText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buyThreeText.setText(LocaleStrings.localize("@Buy3Month"));
                StudyActivity.buyThreeLayout.addView(StudyActivity.buyThreeText);
                StudyActivity.buyThreeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buyThreeText.setWidth(panelWidth);
                StudyActivity.buyThreeText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buyThreeText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyThreeText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyThreeText.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buyThreePrice = new TextView(this);
                StudyActivity.buyThreePrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buyThreePrice.setWidth(ScreenHelper.getPaddingLarge());
                StudyActivity.buyThreePrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buyThreePrice.setY(ScreenHelper.getPaddingMedium());
                StudyActivity.buyThreeLayout.addView(StudyActivity.buyThreePrice);
                StudyActivity.buyThreePrice.setText(ScreenHelper.cachedSentenceSetJson);
                StudyActivity.buyThreePrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyThreePrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyThreePrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buyThreePrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyThreePrice.setBackground(ScreenHelper.cardR());
                StudyActivity.buyThreePrice.setX(panelWidth - ScreenHelper.getPaddingLarge() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(panelWidth - ScreenHelper.getPaddingLarge(), StudyActivity.buyThreeText);
            }

            // One-month row, handled the same way as the three-month row.
            StudyActivity.buyMonthLayout = new RelativeLayout(this);
            StudyActivity.buyMonthLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.buyMonthLayout.setId(ViewIds.BUY_ONE_MONTH);
            StudyActivity.buyMonthLayout.setOnClickListener(this.navigationListener);
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.buyMonthLayout.getParent() == this.menuContainer) {
                    this.menuContainer.removeView(StudyActivity.buyMonthLayout);
                }
            } else {
                if (StudyActivity.buyMonthLayout.getParent() != this.menuContainer) {
                    this.menuContainer.addView(StudyActivity.buyMonthLayout);
                }
                rowIndex++;
                StudyActivity.buyMonthLayout.getLayoutParams().width = panelWidth;
                StudyActivity.buyMonthLayout.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                StudyActivity.buyMonthText = new TextView(this);
                StudyActivity.buyMonthText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyMonthText.setTextColor(ScreenHelper.colorBlack2);
                StudyActivity.buyMonthText.setText(LocaleStrings.localize("@Buy1Month"));
                StudyActivity.buyMonthLayout.addView(StudyActivity.buyMonthText);
                StudyActivity.buyMonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buyMonthText.setWidth(panelWidth);
                StudyActivity.buyMonthText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buyMonthText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buyMonthText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyMonthText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyMonthText.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buyMonthPrice = new TextView(this);
                StudyActivity.buyMonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buyMonthPrice.setWidth(ScreenHelper.getPaddingLarge());
                StudyActivity.buyMonthPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buyMonthPrice.setY(ScreenHelper.getPaddingMedium());
                StudyActivity.buyMonthLayout.addView(StudyActivity.buyMonthPrice);
                StudyActivity.buyMonthPrice.setText(ScreenHelper.cachedLangJson);
                StudyActivity.buyMonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyMonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyMonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buyMonthPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyMonthPrice.setBackground(ScreenHelper.cardR());
                StudyActivity.buyMonthPrice.setX(panelWidth - ScreenHelper.getPaddingLarge() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(panelWidth - ScreenHelper.getPaddingLarge(), StudyActivity.buyMonthText);
            }

            // The notification row is shown to all users and always counted. Its switch is on when
            // either the daily or the interval notification flag is stored true.
            StudyActivity.notifLayout = new RelativeLayout(this);
            StudyActivity.notifLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.notifLayout.setId(ViewIds.NOTIFICATION);
            StudyActivity.notifLayout.setOnClickListener(this.navigationListener);
            if (StudyActivity.notifLayout.getParent() != this.menuContainer) {
                this.menuContainer.addView(StudyActivity.notifLayout);
            }
            rowIndex++;
            StudyActivity.notifLayout.getLayoutParams().width = panelWidth;
            StudyActivity.notifLayout.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            StudyActivity.notifLabel = new TextView(this);
            StudyActivity.notifLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.notifLabel.setTextColor(ScreenHelper.colorBlack2);
            StudyActivity.notifLabel.setText(LocaleStrings.localize("Vocabulary notification"));
            StudyActivity.notifLayout.addView(StudyActivity.notifLabel);
            StudyActivity.notifLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.notifLabel.setX(ScreenHelper.getGapMedium());
            StudyActivity.notifLabel.setWidth(panelWidth);
            StudyActivity.notifLabel.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.notifLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.notifLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            StudyActivity.notifLabel.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.notifSwitch = new Switch(this);
            StudyActivity.notifSwitch.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.notifSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            StudyActivity.notifSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.notifLayout.addView(StudyActivity.notifSwitch);
            // The switch sits at the right edge, getSheetHeightSmall wide, and the label is
            // narrowed by that width. The switch and its row carry the same NOTIFICATION id and
            // the same listener.
            StudyActivity.notifSwitch.setX(panelWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(panelWidth - ScreenHelper.getSheetHeightSmall(), StudyActivity.notifLabel);
            StudyActivity.notifSwitch.setId(ViewIds.NOTIFICATION);
            StudyActivity.notifSwitch.setOnClickListener(this.navigationListener);
            StudyActivity.notifSwitch.setChecked(PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));

            // The theme row works like the notification row, and its switch reflects
            // ScreenHelper.darkMode.
            StudyActivity.themeLayout = new RelativeLayout(this);
            StudyActivity.themeLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.themeLayout.setId(ViewIds.THEME);
            StudyActivity.themeLayout.setOnClickListener(this.navigationListener);
            if (StudyActivity.themeLayout.getParent() != this.menuContainer) {
                this.menuContainer.addView(StudyActivity.themeLayout);
            }
            // rowIndex3 adds the theme row to the count.
            int rowIndex3 = rowIndex + 1;
            StudyActivity.themeLayout.getLayoutParams().width = panelWidth;
            StudyActivity.themeLayout.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            StudyActivity.themeLabel = new TextView(this);
            StudyActivity.themeLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.themeLabel.setTextColor(ScreenHelper.colorBlack2);
            StudyActivity.themeLabel.setText(LocaleStrings.localize("Colorful themes"));
            StudyActivity.themeLabel.setX(ScreenHelper.getGapMedium());
            StudyActivity.themeLayout.addView(StudyActivity.themeLabel);
            StudyActivity.themeLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.themeLabel.setWidth(panelWidth);
            StudyActivity.themeLabel.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.themeLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.themeLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            StudyActivity.themeLabel.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.themeSwitch = new Switch(this);
            StudyActivity.themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            StudyActivity.themeSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.themeLayout.addView(StudyActivity.themeSwitch);
            StudyActivity.themeSwitch.setX(panelWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(panelWidth - ScreenHelper.getSheetHeightSmall(), StudyActivity.themeLabel);
            StudyActivity.themeSwitch.setChecked(ScreenHelper.darkMode);
            StudyActivity.themeSwitch.setId(ViewIds.THEME);
            StudyActivity.themeSwitch.setOnClickListener(this.navigationListener);

            // The voice and font buttons share one row, each half the panel width, with the font
            // button starting at the midpoint.
            voiceRow = new RelativeLayout(this);
            this.menuContainer.addView(voiceRow);
            voiceRow.getLayoutParams().width = panelWidth;
            voiceRow.getLayoutParams().height = panelHeight;
            voiceRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            StudyActivity.voiceButton = new TextView(this);
            StudyActivity.voiceButton.setBackground(ScreenHelper.cardK());
            voiceRow.addView(StudyActivity.voiceButton);
            StudyActivity.voiceButton.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.voiceButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                StudyActivity.voiceButton.setTextSize(ScreenHelper.getTinyTextSize());
            }
            StudyActivity.voiceButton.setMaxLines(1);
            StudyActivity.voiceButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.voiceButton.setTextColor(ScreenHelper.colorBlack2);
            i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", StudyActivity.voiceButton);
            StudyActivity.voiceButton.setId(ViewIds.VOICE);
            StudyActivity.voiceButton.setOnClickListener(this.navigationListener);
            StudyActivity.voiceButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            StudyActivity.voiceButton.setWidth(panelWidth / 2);
            StudyActivity.voiceButton.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.fontButton = new TextView(this);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.fontButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                StudyActivity.fontButton.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            StudyActivity.fontButton.setGravity(Gravity.CENTER);
            voiceRow.addView(StudyActivity.fontButton);
            StudyActivity.fontButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            StudyActivity.fontButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.fontButton.setWidth(panelWidth / 2);
            StudyActivity.fontButton.setX(panelWidth / 2);
            StudyActivity.fontButton.setY(0.0f);
            StudyActivity.fontButton.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.fontButton.setId(ViewIds.FONT);
            // The font button goes to overlayClickListener, which calls showFontDialog; the voice
            // button goes to navigationListener.
            StudyActivity.fontButton.setOnClickListener(this.overlayClickListener);
            // rowIndex4 adds the voice and font row to the count.
            int rowIndex4 = rowIndex3 + 1;
            if (StudyActivity.fontButton != null) {
                StudyActivity.fontButton.setBackground(ScreenHelper.cardK());
                StudyActivity.fontButton.setTextColor(ScreenHelper.colorBlack2);
                i_2.j("Font", "FONT_SELECTED_STRING", StudyActivity.fontButton);
            }

            // Recharge message row in white text on blue, up to four lines. Further down it is
            // added to leftColumn only for users without premium.
            String rechargeMessage = LocaleStrings.getRechargeMessage();
            StudyActivity.sentenceView = new TextView(this);
            StudyActivity.sentenceView.setBackgroundColor(ScreenHelper.colorBlue2);
            StudyActivity.sentenceView.setGravity(Gravity.CENTER);
            StudyActivity.sentenceView.setMaxLines(4);
            StudyActivity.sentenceView.setOnClickListener(this.navigationListener);
            StudyActivity.sentenceView.setPadding(ScreenHelper.getPaddingMedium(), 0, ScreenHelper.getPaddingMedium(), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.sentenceView.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
            } else {
                StudyActivity.sentenceView.setTextSize(ScreenHelper.getTinyTextSize());
            }
            StudyActivity.sentenceView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.sentenceView.setTextColor(ScreenHelper.colorWhiteBg);
            StudyActivity.sentenceView.setText(rechargeMessage);
            StudyActivity.sentenceView.setId(ViewIds.RECHARGE_MESSAGE);
            StudyActivity.sentenceView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.sentenceView.setWidth(panelWidth);
            StudyActivity.sentenceView.setHeight(ScreenHelper.getBottomBarHeight());

            // The download row is shown to all users in leftColumn. A tap goes through
            // overlayClickListener, which opens the download link.
            StudyActivity.downloadLabel = new TextView(this);
            StudyActivity.downloadLabel.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.downloadLabel.setGravity(Gravity.CENTER);
            StudyActivity.downloadLabel.setPadding(ScreenHelper.getPaddingMedium(), 0, ScreenHelper.getPaddingMedium(), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.downloadLabel.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                StudyActivity.downloadLabel.setLines(1);
            } else {
                StudyActivity.downloadLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            StudyActivity.downloadLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.downloadLabel.setTextColor(ScreenHelper.colorBlack2);
            StudyActivity.downloadLabel.setId(ViewIds.DOWNLOAD);
            StudyActivity.downloadLabel.setOnClickListener(this.overlayClickListener);
            StudyActivity.downloadLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.downloadLabel.setWidth(panelWidth);
            StudyActivity.downloadLabel.setHeight(ScreenHelper.getBottomBarHeight());
            // The label is the localized word in brackets, followed by the app title and a
            // localized note in parentheses.
            StudyActivity.downloadLabel.setText(TextBuilder.of("[").append(LocaleStrings.localize("Download")).append("] Emilia 🇺🇳 (").append(LocaleStrings.localize("Integrated ads version")).append(")").toString());
            if (StudyActivity.downloadLabel.getParent() != this.leftColumn) {
                this.leftColumn.addView(StudyActivity.downloadLabel);
            }

            // The share row goes into leftColumn for everyone. Premium builds remove the recharge
            // message whatever featureFlag is; other builds add it and count one more row.
            StudyActivity.shareRow = new RelativeLayout(this);
            int rowIndex5;
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.shareRow.getParent() != this.leftColumn) {
                    this.leftColumn.addView(StudyActivity.shareRow);
                }
                rowIndex5 = rowIndex4 + 1;
                if (LanguageConfig.featureFlag) {
                    if (StudyActivity.sentenceView.getParent() == this.leftColumn) {
                        this.leftColumn.removeView(StudyActivity.sentenceView);
                    }
                } else if (StudyActivity.sentenceView.getParent() == this.leftColumn) {
                    this.leftColumn.removeView(StudyActivity.sentenceView);
                }
            } else {
                if (StudyActivity.shareRow.getParent() != this.leftColumn) {
                    this.leftColumn.addView(StudyActivity.shareRow);
                }
                rowIndex4++;
                if (StudyActivity.sentenceView.getParent() != this.leftColumn) {
                    this.leftColumn.addView(StudyActivity.sentenceView);
                }
                rowIndex5 = rowIndex4 + 1;
            }

            StudyActivity.shareRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.shareRow.setId(ViewIds.SHARE);
            StudyActivity.shareRow.setOnClickListener(this.overlayClickListener);
            StudyActivity.shareRow.getLayoutParams().width = panelWidth;
            StudyActivity.shareRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            StudyActivity.shareLabel = new TextView(this);
            StudyActivity.shareLabel.setBackgroundColor(ScreenHelper.colorWhiteBg);
            StudyActivity.shareLabel.setGravity(Gravity.CENTER);
            StudyActivity.shareLabel.setPadding(ScreenHelper.getPaddingMedium(), 0, ScreenHelper.getPaddingMedium(), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.shareLabel.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                StudyActivity.shareLabel.setLines(1);
            } else {
                StudyActivity.shareLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            StudyActivity.shareLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.shareLabel.setTextColor(ScreenHelper.colorBlack2);
            StudyActivity.shareRow.addView(StudyActivity.shareLabel);
            StudyActivity.shareLabel.setId(ViewIds.SHARE);
            StudyActivity.shareLabel.setOnClickListener(this.overlayClickListener);
            StudyActivity.shareLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.shareLabel.setWidth(panelWidth);
            StudyActivity.shareLabel.setHeight(ScreenHelper.getBottomBarHeight());
            // The share label is the localized word in brackets followed by the app name.
            StudyActivity.shareLabel.setText(TextBuilder.of("[").append(LocaleStrings.localize("Share")).append("] ").append(LanguageConfig.getAppName()).toString());

            // rowIndex6 adds the share row. The shared shareIcon is detached from its old parent,
            // placed at the right edge and centred vertically: with bar height 120 and thumb size
            // 60 its y is (120 - 60) * 0.5 = 30.
            int rowIndex6 = rowIndex5 + 1;
            StudyActivity.shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            StudyActivity.shareIcon.setElevation(9.0f);
            StudyActivity.detachView(StudyActivity.shareIcon);
            StudyActivity.shareRow.addView(StudyActivity.shareIcon);
            StudyActivity.shareIcon.getLayoutParams().width = ScreenHelper.getThumbSize();
            StudyActivity.shareIcon.getLayoutParams().height = ScreenHelper.getThumbSize();
            StudyActivity.shareIcon.setX(panelWidth - ScreenHelper.getThumbSize() - ScreenHelper.getGapMedium());
            StudyActivity.shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight() - ScreenHelper.getThumbSize()) * 0.5));
            TextBuilder.setViewWidth(panelWidth - ScreenHelper.getThumbSize(), StudyActivity.shareLabel);
            StudyActivity.shareIcon.setEnabled(false);

            // The scroll area fills whatever height the bottom rows leave free
            int contentHeight = panelHeight - (ScreenHelper.getBottomBarHeight() * rowIndex6);
            // Example: panelHeight 2000 and bar height 120 give contentHeight 2000 - 9 * 120 = 920
            // without premium and 2000 - 5 * 120 = 1400 with it. The scroll height is only raised
            // to that value, never lowered, and menuContainer starts at that y.
            ViewGroup.LayoutParams scrollParams = this.panelScroll.getLayoutParams();
            scrollParams.width = panelWidth;
            if (scrollParams.height < contentHeight) {
                scrollParams.height = contentHeight;
            }
            this.panelScroll.setLayoutParams(scrollParams);
            this.menuContainer.setY(contentHeight);

            // The edge arrow is made once and reused, except on large screens, where a new one is
            // made on each open. A reused arrow is detached first because a view can have only one
            // parent. It sits at the panel's right edge, half-way down.
            if (StudyActivity.slideInIcon == null || ScreenHelper.largeScreen) {
                StudyActivity.slideInIcon = new ImageView(context);
                this.overlayLayout.addView(StudyActivity.slideInIcon);
                StudyActivity.slideInIcon.setImageResource(R.drawable.slide_left02);
                StudyActivity.slideInIcon.getLayoutParams().width = ScreenHelper.getGapSmall();
                StudyActivity.slideInIcon.getLayoutParams().height = ScreenHelper.getCornerRadius();
                StudyActivity.slideInIcon.setX(panelWidth);
                StudyActivity.slideInIcon.setY((float) (ScreenHelper.screenHeight * 0.5f));
            } else {
                if (StudyActivity.slideInIcon.getParent() != null) {
                    ((ViewGroup) StudyActivity.slideInIcon.getParent()).removeView(StudyActivity.slideInIcon);
                }
                this.overlayLayout.addView(StudyActivity.slideInIcon);
            }

            // The arrow and the overlay both animate in from the right over 300 ms, and the
            // closed-menu tab is taken off while the menu is open.
            animateView(StudyActivity.slideInIcon, "right", 300);
            if (StudyActivity.slideOutIcon != null && StudyActivity.slideOutIcon.getParent() != null) {
                ((ViewGroup) StudyActivity.slideOutIcon.getParent()).removeView(StudyActivity.slideOutIcon);
            }
            animateView(this.overlayLayout, "right", 300);
        } else {
            // Closing: the overlay is handed to slideOut toward the left over 300 ms and the arrow
            // is removed. The left-edge tab is placed at half height with the MENU id and
            // menuClickListener, so tapping it calls setHintVisible(true).
            StudyActivity.menuOpen = false;
            if (this.overlayLayout != null) {
                slideOut(this.overlayLayout, StudyActivity.rootLayout, "left", 300);
            }
            if (StudyActivity.slideInIcon != null && StudyActivity.slideInIcon.getParent() != null) {
                ((ViewGroup) StudyActivity.slideInIcon.getParent()).removeView(StudyActivity.slideInIcon);
            }
            if (StudyActivity.slideOutIcon == null || ScreenHelper.largeScreen) {
                StudyActivity.slideOutIcon = new ImageView(context);
                StudyActivity.rootLayout.addView(StudyActivity.slideOutIcon);
                StudyActivity.slideOutIcon.setImageResource(R.drawable.slide_right02);
                StudyActivity.slideOutIcon.setId(ViewIds.MENU);
                StudyActivity.slideOutIcon.getLayoutParams().width = ScreenHelper.getGapSmall();
                StudyActivity.slideOutIcon.getLayoutParams().height = ScreenHelper.getCornerRadius();
                StudyActivity.slideOutIcon.setOnClickListener(this.menuClickListener);
                StudyActivity.slideOutIcon.setX(0.0f);
                StudyActivity.slideOutIcon.setY((float) (ScreenHelper.screenHeight * 0.5f));
            } else {
                if (StudyActivity.slideOutIcon.getParent() != null) {
                    ((ViewGroup) StudyActivity.slideOutIcon.getParent()).removeView(StudyActivity.slideOutIcon);
                }
                StudyActivity.rootLayout.addView(StudyActivity.slideOutIcon);
            }
        }
    }

    /**
     * Handles taps on the top bar, the mode buttons, the panel and the edge tab. The id is read
     * before the click animation, and the action runs in the animateClick callback; ids that match
     * no branch do nothing.
     */
    public class MenuClickListener implements View.OnClickListener {
        public MenuClickListener() {
        }

        @Override
        public void onClick(final View view) {
            final int clickedId = view.getId();
            StudyActivity.animateClick(view, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (clickedId == ViewIds.NO_ACTION) {
                    } else if (clickedId == ViewIds.PLAY_TOGGLE) {
                        if (Main02Activity.this.autoPlaying) {
                            Main02Activity.this.autoPlaying = false;
                            Main02Activity.this.styleToggleButton(Main02Activity.this.playToggle, false);
                        } else {
                            Main02Activity.this.autoPlaying = true;
                            Main02Activity.this.styleToggleButton(Main02Activity.this.playToggle, true);
                        }
                        // Every press starts a new run with a fresh id, including a press that
                        // turns playing off. That thread leaves the loop at its first check and
                        // only turns off the toggle, which is already off.
                        final int runId = ++Main02Activity.this.autoPlayRun;
                        new Thread() {
                            @Override
                            public void run() {
                                // Walks from the current letter to the end of the alphabet without
                                // wrapping. For each letter it posts selectLetter in mode 1 to the
                                // UI thread and sleeps 1900 ms. Each step spends a point, and when
                                // none are left selectLetter clears autoPlaying, which ends the
                                // loop. Example: 10 letters with currentIndex 7 plays letters 7, 8
                                // and 9 over about 5.7 s.
                                for (int index = Main02Activity.this.currentIndex; index < LanguageConfig.alphabet.length; index++) {
                                    if (!Main02Activity.this.autoPlaying || runId != Main02Activity.this.autoPlayRun) {
                                        break;
                                    }
                                    try {
                                        final int letterIndex = index;
                                        // letterIndex copies the loop variable because the
                                        // runnable runs later and needs an effectively final
                                        // value.
                                        Main02Activity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Main02Activity.this.selectLetter(letterIndex, 1);
                                            }
                                        });
                                        Thread.sleep(1900L);
                                    } catch (InterruptedException e) {
                                    }
                                }
                                // Only a run that is still current turns the toggle off, so an old
                                // thread that finishes late cannot undo a newer run's state.
                                Main02Activity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (runId == Main02Activity.this.autoPlayRun) {
                                            Main02Activity.this.autoPlaying = false;
                                            Main02Activity.this.styleToggleButton(Main02Activity.this.playToggle, false);
                                        }
                                    }
                                });
                                Thread.currentThread().interrupt();
                            }
                        }.start();
                    } else if (clickedId == ViewIds.MENU || clickedId == ViewIds.MENU_ALT) {
                        // The menu button and the left-edge tab both open the menu.
                        Main02Activity.this.setHintVisible(true);
                    } else if (clickedId == ViewIds.SPEAKING) {
                        Main02Activity.this.toggleVoiceAgain();
                    } else if (clickedId == ViewIds.HANDWRITING) {
                        Main02Activity.this.toggleHandwritingAgain();
                    }
                }
            });
        }
    }

    /**
     * Handles taps on the overlay and on menu rows. A tap on the overlay itself closes the menu at
     * once without the click animation; other ids act in the animateClick callback.
     */
    public class OverlayClickListener implements View.OnClickListener {
        public OverlayClickListener() {
        }

        @Override
        public void onClick(final View view) {
            final int clickedId = view.getId();
            if (clickedId == ViewIds.OVERLAY) {
                Main02Activity.this.setHintVisible(false);
                return;
            }
            StudyActivity.animateClick(view, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (clickedId == ViewIds.VOICE) {
                        Main02Activity.this.setHintVisible(false);
                    } else if (clickedId == ViewIds.FONT) {
                        Main02Activity.this.showFontDialog();
                    } else if (clickedId == ViewIds.STORE) {
                        Main02Activity.this.openStoreLink();
                    } else if (clickedId == ViewIds.DOWNLOAD) {
                        Main02Activity.this.openEmiliaLink();
                    } else if (clickedId == ViewIds.SHARE) {
                        // The share text is the app name, a newline and a fixed link, and the app
                        // name also serves as the share title.
                        String shareUrl = LanguageConfig.getAppName() + "\nhttps://app.example/german";
                        Main02Activity.this.shareText(LanguageConfig.getAppName(), shareUrl);
                    } else if (clickedId == ViewIds.MENU || clickedId == ViewIds.MENU_ALT) {
                        Main02Activity.this.setHintVisible(true);
                    } else if (clickedId == ViewIds.TEST_IDLE) {
                    } else if (clickedId == ViewIds.TEST_WORDS) {
                        String firstWord = ScreenHelper.wordList.get(0).word;
                        firstWord = ScreenHelper.wordList.get(0).meaning;
                        firstWord = ScreenHelper.wordList.get(1).word;
                        firstWord = ScreenHelper.wordList.get(1).meaning;
                    } else if (clickedId == ViewIds.TEST_SKIP) {
                    } else if (clickedId != ViewIds.TEST_IMAGE) {
                    } else {
                        // The image address is built from ScreenHelper.imageBaseUrl plus a fixed
                        // identifier and downloaded under the name test_image. The result callback
                        // ignores the outcome.
                        String imageUrl = TextBuilder.of(ScreenHelper.imageBaseUrl).append("1590239731218377").toString();
                        new FileDownloadTask(new ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                            }
                        }).execute(new String[]{imageUrl, "test_image"});
                    }
                }
            });
        }
    }

    /**
     * Turns scrolling into letter steps. Both scrollers share this listener, and it compares the
     * sum of their offsets with letterX + letterY, which is the sum at rest.
     */
    public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        public ScrollListener() {
        }

        // Scrolling past the shown letter moves to the next or previous one and snaps back
        @Override
        public void onScrollChanged() {
            // Example: at rest scrollX is 50 and scrollY equals letterY, say 20, so both sides are
            // 70. A drag that brings scrollX to 80 gives 100 > 70, the next letter. scrollX 30
            // gives 50 < 70, the previous letter. An equal sum returns without doing anything.
            int scrollX = Main02Activity.this.horizontalScroll.getScrollX();
            int scrollY = Main02Activity.this.verticalScroll.getScrollY();
            int threshold = Main02Activity.this.letterY + 0;
            int target = Main02Activity.this.letterX + threshold;
            int currentIndex;
            Thread thread;
            // Forward step, wrapping from the last letter to index 0. selectLetter in mode 0
            // spends a point and swaps the letter without speaking; the thread speaks later, only
            // if selectLetter returned true.
            if (target < scrollX + scrollY) {
                if (Main02Activity.this.scrollReady) {
                    Main02Activity.this.scrollReady = false;
                    currentIndex = Main02Activity.this.currentIndex + 1;
                    if (currentIndex > LanguageConfig.alphabet.length - 1) {
                        currentIndex = 0;
                    }
                    boolean persistent = Main02Activity.this.selectLetter(currentIndex, 0);
                    thread = new ForwardScrollThread(currentIndex, persistent);
                    thread.start();
                    return;
                }
            } else {
                if (target <= scrollX + scrollY) {
                    return;
                }
                if (Main02Activity.this.scrollReady) {
                    Main02Activity.this.scrollReady = false;
                    // Backward step, wrapping from index 0 to the last letter. The rest is handled
                    // as in the forward step.
                    currentIndex = Main02Activity.this.currentIndex - 1;
                    if (currentIndex < 0) {
                        currentIndex = LanguageConfig.alphabet.length - 1;
                    }
                    boolean normal = Main02Activity.this.selectLetter(currentIndex, 0);
                    thread = new BackwardScrollThread(currentIndex, normal);
                    thread.start();
                    return;
                }
            }
            // Reached while a step is still running, with scrollReady false. The scrollers are
            // only put back at rest, so one drag yields a single step.
            Main02Activity.this.horizontalScroll.scrollTo(50, 0);
            Main02Activity.this.verticalScroll.scrollTo(0, Main02Activity.this.letterY);
        }

        /**
         * Worker for a backward step. It posts four UI actions 10 ms apart, waits 400 ms and then
         * reopens scrollReady. position and refreshed (the selectLetter result) decide which
         * letter is spoken and whether it is spoken at all.
         */
        public class BackwardScrollThread extends Thread {
            public final int position;
            public final boolean refreshed;

            public class BackwardResetScrollRunnable implements Runnable {
                public BackwardResetScrollRunnable() {
                }

                @Override
                public void run() {
                    Main02Activity.this.horizontalScroll.scrollTo(50, 0);
                    Main02Activity.this.verticalScroll.scrollTo(0, Main02Activity.this.letterY);
                    // 130 is View.FOCUS_DOWN, so fullScroll jumps the vertical scroller to the
                    // bottom right after the reset; 33 is View.FOCUS_UP and jumps to the top.
                    Main02Activity.this.verticalScroll.fullScroll(130);
                }
            }

            public class BackwardShowLetterRunnable implements Runnable {
                public BackwardShowLetterRunnable() {
                }

                @Override
                public void run() {
                    // Final action: it makes the grid visible, returns both scrollers to rest and
                    // speaks the letter at position with queue flush, only when the point check
                    // passed.
                    Main02Activity.this.gridLayout.setVisibility(View.VISIBLE);
                    Main02Activity.this.horizontalScroll.scrollTo(50, 0);
                    Main02Activity.this.verticalScroll.scrollTo(0, Main02Activity.this.letterY);
                    String letter = LanguageConfig.alphabet[BackwardScrollThread.this.position];

                    if (BackwardScrollThread.this.refreshed) {
                        ScreenHelper.textToSpeech.speak(letter, 0, StudyActivity.ttsParams, "com.example.emilia_german");
                    }
                }
            }

            public class BackwardScrollBottomRunnable implements Runnable {
                public BackwardScrollBottomRunnable() {
                }

                @Override
                public void run() {
                    Main02Activity.this.verticalScroll.fullScroll(130);
                }
            }

            public class BackwardScrollTopRunnable implements Runnable {
                public BackwardScrollTopRunnable() {
                }

                @Override
                public void run() {
                    Main02Activity.this.verticalScroll.fullScroll(33);
                }
            }

            public BackwardScrollThread(int position, boolean refreshed) {
                this.position = position;
                this.refreshed = refreshed;
            }

            @Override
            public void run() {
                // The backward order is reset plus bottom, then top, then bottom, then show. The
                // 400 ms wait before scrollReady is set turns any scroll events raised by these
                // jumps into plain snap-backs.
                try {
                    Main02Activity.this.runOnUiThread(new BackwardResetScrollRunnable());
                    sleep(10L);
                    Main02Activity.this.runOnUiThread(new BackwardScrollTopRunnable());
                    sleep(10L);
                    Main02Activity.this.runOnUiThread(new BackwardScrollBottomRunnable());
                    sleep(10L);
                    Main02Activity.this.runOnUiThread(new BackwardShowLetterRunnable());
                    sleep(400L);
                    Main02Activity.this.scrollReady = true;
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * Worker for a forward step. It is the same as the backward worker except for the order of
         * the top and bottom jumps.
         */
        public class ForwardScrollThread extends Thread {
            public final int position;
            public final boolean refreshed;

            public class ForwardResetScrollRunnable implements Runnable {
                public ForwardResetScrollRunnable() {
                }

                @Override
                public void run() {
                    Main02Activity.this.horizontalScroll.scrollTo(50, 0);
                    Main02Activity.this.verticalScroll.scrollTo(0, Main02Activity.this.letterY);
                    // The forward reset ends at the top (33, View.FOCUS_UP); bottom and top jumps
                    // follow before the letter is shown.
                    Main02Activity.this.verticalScroll.fullScroll(33);
                }
            }

            public class ForwardShowLetterRunnable implements Runnable {
                public ForwardShowLetterRunnable() {
                }

                @Override
                public void run() {
                    Main02Activity.this.gridLayout.setVisibility(View.VISIBLE);
                    Main02Activity.this.horizontalScroll.scrollTo(50, 0);
                    Main02Activity.this.verticalScroll.scrollTo(0, Main02Activity.this.letterY);
                    String letter = LanguageConfig.alphabet[ForwardScrollThread.this.position];

                    if (ForwardScrollThread.this.refreshed) {
                        ScreenHelper.textToSpeech.speak(letter, 0, StudyActivity.ttsParams, "com.example.emilia_german");
                    }
                }
            }

            public class ForwardScrollBottomRunnable implements Runnable {
                public ForwardScrollBottomRunnable() {
                }

                @Override
                public void run() {
                    Main02Activity.this.verticalScroll.fullScroll(130);
                }
            }

            public class ForwardScrollTopRunnable implements Runnable {
                public ForwardScrollTopRunnable() {
                }

                @Override
                public void run() {
                    Main02Activity.this.verticalScroll.fullScroll(33);
                }
            }

            public ForwardScrollThread(int position, boolean refreshed) {
                this.position = position;
                this.refreshed = refreshed;
            }

            @Override
            public void run() {
                // Posts reset plus top, bottom, top and show 10 ms apart, then reopens scrollReady
                // after 400 ms.
                try {
                    Main02Activity.this.runOnUiThread(new ForwardResetScrollRunnable());
                    sleep(10L);
                    Main02Activity.this.runOnUiThread(new ForwardScrollBottomRunnable());
                    sleep(10L);
                    Main02Activity.this.runOnUiThread(new ForwardScrollTopRunnable());
                    sleep(10L);
                    Main02Activity.this.runOnUiThread(new ForwardShowLetterRunnable());
                    sleep(400L);
                    Main02Activity.this.scrollReady = true;
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * A tap on the visible letter reads its index from the tag, shows and speaks it at the cost of
     * one point, and then stops auto-play and draws the toggle off.
     */
    public class LetterClickListener implements View.OnClickListener {
        public LetterClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The tag was set to the letter's index when refreshUi built the grid, so it matches
            // the positions in letterViews.
            int index = ((Integer) ((TextView) view).getTag()).intValue();
            int initialIndex = Main02Activity.INITIAL_INDEX;
            Main02Activity.this.selectLetter(index, 1);
            Main02Activity.this.autoPlaying = false;
            Main02Activity.this.styleToggleButton(Main02Activity.this.playToggle, false);
        }
    }
}
