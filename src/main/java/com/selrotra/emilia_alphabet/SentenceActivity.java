/*
 * Shows one set of sentences as a scrollable list under an enlarged copy of the chosen sentence,
 * which text-to-speech can read aloud, plus a slide-in menu of navigation, purchase and setting
 * rows. refreshUi rebuilds the fixed controls on every resume, and onSentenceSetChanged rebuilds
 * the list from sentenceSetList and shows the saved sentence without charging. Every sentence
 * display goes through showSentence, which updates the big text, the highlight and the saved
 * index, and charges one point through hasStudyPoints at hint levels 0 and 1. The play button
 * starts a background thread that calls showSentence every two seconds; it talks to the UI thread
 * only through the volatile autoPlaying flag and the autoPlayRun counter. Many views and flags
 * live in static fields of StudyActivity and ScreenHelper, so whichever activity set them last
 * owns them, and this class sets them again in onCreate and onResume.
 */
package com.selrotra.emilia_alphabet;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.AppUtil;
import app.messaging.LanguageConfig;
import app.session.TextBuilder;
import app.translation.DropDownAdapter;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.StringTriple;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import app.ui.AutoSizeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class SentenceActivity extends StudyActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Running Y offset for the next sentence row while onSentenceSetChanged builds the list. After
     * the loop it holds the bottom of the last row, and that value sizes sentenceLayout.
     */
    public int rowY;
    /**
     * Top edge of sentenceText, set in refreshUi. onSentenceSetChanged places the sentence list at
     * contentTop + contentHeight, so refreshUi has to run before the list is built or the list
     * lands at the wrong height.
     */
    public int contentTop;
    /**
     * Width of sentenceText: 90% of the screen width, so 972 px on a 1080 px wide screen.
     */
    public int contentWidth;
    /**
     * Height of sentenceText: 20% of the screen height, so 384 px on a 1920 px tall screen.
     * showSentence sets it again each time it changes the text.
     */
    public int contentHeight;
    /**
     * Division picker. Its initial selection comes from the SENTENCE_SET_LAST_DIV_STRING
     * preference, and this activity is registered as its item-selected listener.
     */
    public Spinner divSpinner;
    public RelativeLayout rootLayout9;
    public ScrollView scrollView;
    public ConstraintLayout sentenceLayout;
    /**
     * Auto-play toggle. A TextView is used instead of a Button, and styleToggleButton switches it
     * between the playing and the stopped look.
     */
    public TextView playButton;
    /**
     * Handles the controls on the main screen, the menu panel itself and the right arrow that
     * reopens the menu. Each branch dispatches on the view id.
     */
    public ButtonClickListener buttonListener;
    /**
     * Handles the overlay, the font button, the download and share rows, and the spare test ids.
     * Tapping the overlay closes the menu at once; the other ids wait for the click animation.
     */
    public MenuClickListener menuListener;
    /**
     * Shows how many sentences were played today. hasStudyPoints writes to it, so it must exist
     * before hasStudyPoints is first called in refreshUi.
     */
    public TextView countView;
    /**
     * One view per entry in sentenceSetList, including hidden views for repeated sentences. This
     * keeps index i the same in both lists, which showSentence and the auto-play loop depend on.
     */
    public List<TextView> sentenceViews;
    /**
     * Large copy of the chosen sentence. It shows the second string of the StringTriple, while the
     * list rows show the first string.
     */
    public AutoSizeTextView sentenceText;
    /**
     * Width of each sentence row: 92% of the screen width.
     */
    public int rowWidth;
    /**
     * Height of each sentence row: 20% of the screen height. Rows start 1.5 × rowHeight apart,
     * which leaves half a row of gap between them.
     */
    public int rowHeight;
    /**
     * Index of the last sentence that showSentence displayed without being refused. Auto-play
     * starts from here, and tapping sentenceText replays it.
     */
    public int currentIndex = 0;
    /**
     * Written on the UI thread and read by the auto-play thread. It is volatile so a pause is seen
     * by the loop's next check and not held in a cached copy.
     */
    public volatile boolean autoPlaying = false;
    /**
     * Counts auto-play starts. Each tap of the play button increments it, and a thread whose
     * captured runId no longer matches stops looping and does not reset the button.
     */
    private volatile int autoPlayRun = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class has to finish its setup before the layout is inflated and the statics
        // below are written.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentence);

        // 6 marks the sentence view
        ScreenHelper.selectedIndex = 6;
        // Stores 6 as the last view. setHintVisible reads it back to highlight the sentences row
        // in the menu.
        PreferenceApplication.writeInt("LAST_VIEW_INT", 6);
        // Publishes this instance in a static field that the shared StudyActivity code reads.
        StudyActivity.currentActivity = this;

        // Both listeners are created here, before onResume calls refreshUi, which attaches them to
        // the views it builds.
        buttonListener = new ButtonClickListener(); // for Views
        menuListener = new MenuClickListener();  // for Menu Panel

        // The layout's root RelativeLayout. Every view built in code is added to it, and refreshUi
        // clears it first.
        rootLayout9 = (RelativeLayout) findViewById(R.id.sentenceView);
        rootLayout9.setBackgroundColor(ScreenHelper.colorCard);
        // setHintVisible adds its overlay to StudyActivity.rootLayout, so that field has to point
        // at this screen's root.
        StudyActivity.rootLayout = rootLayout9;
        StudyActivity.showPendingNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the auto-play thread stop at its next check, at most two seconds
        // later, so sentences stop being shown and spoken while the activity is in the background.
        if (autoPlaying) {
            autoPlaying = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same stop as in onPause, for when the activity leaves the screen without onPause having
        // already cleared the flag.
        if (autoPlaying) {
            autoPlaying = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The statics are written again on every resume, so when the user returns from another
        // screen they point back at this activity and its root.
        StudyActivity.currentActivity = this;
        StudyActivity.rootLayout = rootLayout9;
        ScreenHelper.selectedIndex = 6;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 6);

        // Rebuilds every control from scratch, since refreshUi starts by removing all child views.
        refreshUi();

        // Starts with the menu closed. The false branch also places the right arrow that reopens
        // the menu.
        setHintVisible(false); // menuOpen = false

    } // onResume


    @Override
    public void refreshUi() {
        // Removes all children, including views shared through StudyActivity statics. Those shared
        // views are detached from any parent again below before being added.
        rootLayout9.removeAllViews();

        // Created first but added to the root last, so it sits above the earlier controls. Only
        // playButton is raised above it afterwards.
        sentenceText = new AutoSizeTextView(this);

        // Default button size is a quarter of the screen width. On a 1080 px screen that is 270
        // px.
        int aWidth = (int) (ScreenHelper.screenWidth * 0.25);
        int aHeight = ScreenHelper.getIconBoxSize();
        // Determine layout for largeScreen
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            // Large screens in wide mode use 20% of the width, 216 px on a 1080 px screen, and
            // both large-screen cases take the card height in place of the icon box height.
            aWidth = (int) (ScreenHelper.screenWidth * 0.20);
            aHeight = ScreenHelper.getCardHeight();
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            aWidth = (int) (ScreenHelper.screenWidth * 0.25);
            aHeight = ScreenHelper.getCardHeight();
        }

        // Top margin for the top row of controls: 1% of the screen height, so 19 px on a 1920 px
        // screen (the cast drops the fraction).
        int menuButtonRow = (int) (ScreenHelper.screenHeight * 0.01);
        // Side length of the square menu, help, power and count boxes in the top row.
        int boxSize = ScreenHelper.getCardHeight();

        // Add menuButton
        StudyActivity.detachView(StudyActivity.menuButton);
        // A view can have only one parent and addView throws an IllegalStateException otherwise,
        // so the shared menuButton is detached from the screen it was last on before being added
        // here.
        rootLayout9.addView(StudyActivity.menuButton);
        // The layout params exist only after addView, so the size is set after the view is added.
        StudyActivity.menuButton.getLayoutParams().width = boxSize;
        StudyActivity.menuButton.getLayoutParams().height = boxSize;
        StudyActivity.menuButton.setX(0);
        StudyActivity.menuButton.setY(menuButtonRow);
        // The id routes taps in ButtonClickListener to its menuButton branch, which opens the
        // menu.
        StudyActivity.menuButton.setId(ViewIds.menuButton);
        StudyActivity.menuButton.setOnClickListener(buttonListener);

        // Add playButton
        playButton = new TextView(this);
        rootLayout9.addView(playButton);
        playButton.setBackground(ScreenHelper.cardL());
        // Centres the button horizontally. With a 1080 px screen and a 270 px button, x = (1080 −
        // 270) × 0.5 = 405.
        playButton.setX((float) ((ScreenHelper.screenWidth - aWidth) * 0.5));
        playButton.setY(menuButtonRow);
        playButton.getLayoutParams().width = aWidth;
        playButton.getLayoutParams().height = aHeight;
        int buttonTextSize = ScreenHelper.getSubtitleSize();
        // Auto-sizing text needs API 26 or later. Older devices get a fixed size with the same
        // upper limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            playButton.setAutoSizeTextTypeUniformWithConfiguration(1, buttonTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            playButton.setTextSize(buttonTextSize);
        }
        playButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        playButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        playButton.setGravity(Gravity.CENTER);
        playButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Starts in the stopped look. Auto-play is not running after a rebuild, since onPause and
        // onStop clear the flag.
        styleToggleButton(playButton, false);
        playButton.setId(ViewIds.playButton);
        playButton.setOnClickListener(buttonListener);

        // Add helpButton
        StudyActivity.detachView(StudyActivity.helpButton);
        rootLayout9.addView(StudyActivity.helpButton);
        StudyActivity.helpButton.getLayoutParams().width = boxSize;
        StudyActivity.helpButton.getLayoutParams().height = boxSize;
        // Places the help box 1.8 box widths from the right edge. With a 1080 px screen and 150 px
        // boxes, x = 1080 − 270 = 810.
        StudyActivity.helpButton.setX((float) (ScreenHelper.screenWidth - boxSize * 1.8));
        StudyActivity.helpButton.setY(menuButtonRow);
        // The help button and powerText get the same id, so navigationListener sees the same value
        // whichever of the two is tapped.
        StudyActivity.helpButton.setId(ViewIds.power);
        StudyActivity.helpButton.setSoundEffectsEnabled(false);
        StudyActivity.helpButton.setOnClickListener(navigationListener);

        // Add powerText
        StudyActivity.powerText = new TextView(this);
        StudyActivity.powerText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        // Placed one box from the right edge. That overlaps part of the help box, which starts 1.8
        // boxes from the edge.
        StudyActivity.powerText.setX(ScreenHelper.screenWidth - boxSize);
        StudyActivity.powerText.setY(menuButtonRow);
        StudyActivity.powerText.setId(ViewIds.power);
        int powerTextSize = ScreenHelper.getTextSize14();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StudyActivity.powerText.setAutoSizeTextTypeUniformWithConfiguration(1, powerTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            StudyActivity.powerText.setTextSize(powerTextSize);
        }
        StudyActivity.powerText.setEnabled(true);
        StudyActivity.powerText.setOnClickListener(navigationListener);
        StudyActivity.powerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        StudyActivity.powerText.setWidth(boxSize);
        StudyActivity.powerText.setHeight(boxSize);
        // Premium users see a fixed symbol. Other users see the remaining power through
        // countdownText, or in quiz mode the value saved in APP_POWER_BEFORE_REVEAL_INT.
        if (StudyActivity.isPremiumUser()) {
            StudyActivity.powerText.setText("\u221e");
        } else if (!ScreenHelper.quizModeOn) {
            StudyActivity.countdownText(StudyActivity.powerText, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        } else {
            StudyActivity.powerText.setText("" + PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT"));
        }
        StudyActivity.powerText.setGravity(Gravity.CENTER);
        StudyActivity.powerText.setTextColor(ScreenHelper.colorDarkText);
        rootLayout9.addView(StudyActivity.powerText);

        // Add countView next to the menu button
        int startX = 0 + boxSize;

        countView = new TextView(this);
        countView.setX(startX);
        countView.setY(menuButtonRow);
        countView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        countView.setWidth(boxSize);
        countView.setGravity(Gravity.CENTER_VERTICAL);
        countView.setHeight(boxSize);
        // Starts at 0. The hasStudyPoints call below replaces it with today's count unless power
        // has run out.
        countView.setText(String.valueOf(0));
        countView.setTextColor(ScreenHelper.colorDarkText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            countView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            countView.setTextSize(ScreenHelper.getTextSize14());
        }
        rootLayout9.addView(countView);
        countView.bringToFront();
        countView.setVisibility(View.VISIBLE);
        // Show today's play count
        hasStudyPoints(0);

        // Set divSpinner
        divSpinner = new Spinner(this);
        // The adapter's items come from ScreenHelper's list for the SENTENCE_DIV type. Each item's
        // code is compared with the saved division below.
        DropDownAdapter adapter = new DropDownAdapter(this, ScreenHelper.getCommonListByType("SENTENCE_DIV"));

        // speakButton is a field of the base class and is replaced on every rebuild.
        speakButton = new Button(this);
        // Right-aligned with a 1 px margin. On a 1080 px screen with aWidth 270, spinnerX = 809,
        // and with 150 px boxes startY = 300 + 19 = 319.
        int spinnerX = ScreenHelper.screenWidth - aWidth - 1;
        int startY = boxSize * 2 + menuButtonRow;

        divSpinner.setX(spinnerX);
        divSpinner.setY(startY);
        divSpinner.setMinimumWidth(aWidth);
        divSpinner.setDropDownWidth(aWidth);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ScreenHelper.getCornerRadius());
        background.setColor(ScreenHelper.colorTransparent);
        divSpinner.setBackground(background);

        divSpinner.setAdapter(adapter);
        divSpinner.setGravity(Gravity.CENTER);

        // Set default selection
        for (int pos = 0; pos < adapter.getCount(); pos++) {
            if (adapter.items.get(pos).code.equals(
                    PreferenceApplication.readStringOr("SENTENCE_SET_LAST_DIV_STRING", "0"))) {
                divSpinner.setSelection(pos);
            }
        }

        // The listener is attached only after the initial selection has been set.
        divSpinner.setOnItemSelectedListener(this);
        rootLayout9.addView(divSpinner);

        // The params exist only after addView, so the spinner's final width and row height are
        // applied after it has been added.
        ViewGroup.LayoutParams spinnerParams = divSpinner.getLayoutParams();
        spinnerParams.width = aWidth;
        spinnerParams.height = ScreenHelper.getRowHeight();
        divSpinner.setLayoutParams(spinnerParams);

        // Set speakButton
        speakButton.setX(1);
        speakButton.setY(startY);
        speakButton.setWidth(aWidth);
        speakButton.setHeight(aHeight);
        speakButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        int speakTextSize = ScreenHelper.getSubtitleSize();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            speakButton.setAutoSizeTextTypeUniformWithConfiguration(1, speakTextSize, 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            speakButton.setTextSize(speakTextSize);
        }
        speakButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        speakButton.setTextColor((ScreenHelper.darkMode) ?
                ScreenHelper.colorBlueMid : ScreenHelper.colorDarkText);
        speakButton.setId(ViewIds.speakButton);
        speakButton.setGravity(Gravity.CENTER);
        // styleButton sets the label: an icon followed by the localised word for speaking.
        styleButton(speakButton, false, TextBuilder.of("\ud83c\udf99 ").append(LocaleStrings.localize("Speaking")).toString());
        speakButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        speakButton.setLines(1);
        rootLayout9.addView(speakButton);
        // Padding is set after addView. The height is then set again on the layout params, because
        // a Button's own minimum height could otherwise override setHeight.
        speakButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        speakButton.getLayoutParams().height = aHeight;
        speakButton.setOnClickListener(buttonListener);

        // Set sentenceText
        int textX = (int) (ScreenHelper.screenWidth * 0.05);
        // Starts one icon box below the spinner row, leaving room for the spinner and the speak
        // button.
        contentTop = ScreenHelper.getIconBoxSize() + startY;
        contentWidth = (int) (ScreenHelper.screenWidth * 0.90);
        contentHeight = (int) (ScreenHelper.screenHeight * 0.20);

        sentenceText.setX(textX);
        sentenceText.setY(contentTop);
        sentenceText.setWidth(contentWidth);
        sentenceText.setHeight(contentHeight);
        // The tag starts at 0 and is not read anywhere in this class.
        sentenceText.setTag(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sentenceText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallIconSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            sentenceText.setTextSize(ScreenHelper.getSmallIconSize());
        }
        // Combined with auto-sizing, one line forces the text to shrink, down to 1 dp, until the
        // whole sentence fits on a single line.
        sentenceText.setLines(1);
        sentenceText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        sentenceText.setTextColor((ScreenHelper.darkMode) ?
                ScreenHelper.colorBlueAlt2 : ScreenHelper.colorDarkText);

        // The id below routes taps to the sentenceText branch of ButtonClickListener, which
        // replays the current sentence.
        sentenceText.setOnClickListener(buttonListener);
        sentenceText.setId(ViewIds.sentenceText);
        sentenceText.setGravity(Gravity.CENTER);
        sentenceText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        sentenceText.setGravity(Gravity.CENTER);

        rootLayout9.addView(sentenceText);

        // Keeps the play button above sentenceText in z-order, since sentenceText was added after
        // it.
        playButton.bringToFront();

    } // refreshUi

    @Override
    public Boolean hasStudyPoints(int requiredForHint) {
        // Remaining power minus the cost. For example, 5 left and a cost of 1 gives 4. A negative
        // result means the user cannot pay.
        int powerPoints = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - requiredForHint;
        // A non-premium user who cannot pay gets false straight away, and the counters and
        // countView stay as they were.
        if (powerPoints < 0 && !StudyActivity.isPremiumUser()) {
            return Boolean.FALSE;
        } else if (requiredForHint == 0 && powerPoints <= 0 && !StudyActivity.isPremiumUser()) {
            return Boolean.FALSE;
        } else {
            // Reset the play count on a new day
            if (!AppUtil.formatCurrentDate(0).equals(PreferenceApplication.readString("SENTENCE_VIEW_PLAY_DATE_STRING"))) {
                PreferenceApplication.writeString("SENTENCE_VIEW_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
                PreferenceApplication.writeInt("SENTENCE_VIEW_PLAY_COUNT_INT", 0);
            }
            // Today's count plus the cost. For example, a stored count of 3 and a cost of 1 gives
            // 4; with cost 0 the stored count is only shown again.
            int countDatePlay = PreferenceApplication.readInt("SENTENCE_VIEW_PLAY_COUNT_INT") + requiredForHint;
            // Display play count next to the menu button
            countView.setText("" + countDatePlay);

            // Charges the cost through the base class. Only callers that reached this branch are
            // charged, so a refused call costs nothing.
            consumePower(requiredForHint);

            // The new count is saved only when the user could pay or is premium. In the worked
            // example, 4 is saved and TRUE is returned.
            if (StudyActivity.isPremiumUser() || powerPoints >= 0) {
                PreferenceApplication.writeInt("SENTENCE_VIEW_PLAY_COUNT_INT", countDatePlay);
            }
            if (StudyActivity.isPremiumUser()) {
                return Boolean.TRUE;
            } else if (powerPoints < 0) {
                return Boolean.FALSE;
            } else {
                return Boolean.TRUE;
            }
        }
    } // hasStudyPoints

    // Show Menu Panel or Hide
    @Override
    public void setHintVisible(boolean visibleHint) {
        // The base class runs first on both opening and closing, before this class rebuilds or
        // removes its own views.
        super.setHintVisible(visibleHint);

        if (visibleHint) {
            // Marks the menu as open in the shared flag before the views are built.
            StudyActivity.menuOpen = true;
            // Remove a previous overlay
            if (overlayLayout != null) {
                overlayLayout.removeAllViews();
                if (overlayLayout.getParent() == StudyActivity.rootLayout) {
                    StudyActivity.rootLayout.removeView(overlayLayout);
                }
            }
            // Remove a previous menuPanel
            if (menuPanel != null) {
                menuPanel.removeAllViews();
                if (menuPanel.getParent() == overlayLayout) {
                    overlayLayout.removeView(menuPanel);
                }
            }
            // The overlay covers the whole screen from (0, 0). The multiplications by 0 and 1 only
            // restate that position and size.
            int offsetX = ScreenHelper.screenWidth * 0;
            int offsetY = ScreenHelper.screenHeight * 0;
            int width = ScreenHelper.screenWidth * 1;
            int height = ScreenHelper.screenHeight * 1;
            // Add overlay layer to cover screen
            overlayLayout = new RelativeLayout(this);
            StudyActivity.rootLayout.addView(overlayLayout);
            overlayLayout.getLayoutParams().width = width;
            overlayLayout.getLayoutParams().height = height;
            // A translucent layer behind the panel. Its click listener routes taps outside the
            // panel to the menuOverlay branch, which closes the menu.
            overlayLayout.setBackgroundColor(ScreenHelper.colorCyanTransparent);
            overlayLayout.setX(offsetX);
            overlayLayout.setY(offsetY);
            overlayLayout.setId(ViewIds.menuOverlay);
            overlayLayout.setOnClickListener(menuListener);
            // Raises the overlay above every control that refreshUi added.
            overlayLayout.bringToFront();
            offsetX = ScreenHelper.screenWidth * 0;
            offsetY = ScreenHelper.screenHeight * 0;
            // The panel takes 80% of the screen width, 864 px on a 1080 px screen. Large screens
            // use 50% in both wide and narrow mode, so the condition below depends only on
            // largeScreen.
            width = (int) (ScreenHelper.screenWidth * 0.80);
            height = ScreenHelper.screenHeight;
            if (ScreenHelper.largeScreen && ScreenHelper.wideMode || ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
                width = (int) (ScreenHelper.screenWidth * 0.50);
            }
            menuPanel = new RelativeLayout(this);
            overlayLayout.addView(menuPanel);
            menuPanel.setElevation(10.0F);
            menuPanel.getLayoutParams().width = width;
            menuPanel.getLayoutParams().height = height;
            menuPanel.setBackground(ScreenHelper.cardQ());
            menuPanel.setX(offsetX);
            menuPanel.setY(offsetY);
            menuPanel.setId(ViewIds.menuPanel);
            // A click listener makes the panel consume taps, so taps inside the panel do not reach
            // the overlay behind it and close the menu. The panel's id matches no branch in
            // ButtonClickListener, so such a tap does nothing else.
            menuPanel.setOnClickListener(buttonListener);
            menuPanel.setVerticalGravity(Gravity.FILL_VERTICAL);
            menuPanel.setElevation(11.0F);
            // The overlay is set to elevation 10 and the panel to 11, so the panel draws above the
            // overlay.
            overlayLayout.setElevation(10.0F);

            // The scroll view holds the navigation list at the top of the panel. menuContainer
            // holds the fixed rows and is placed below the scroll area at the end of this branch.
            menuScroll = new ScrollView(this);
            menuPanel.addView(menuScroll);
            menuScroll.setVerticalScrollBarEnabled(true);
            menuScroll.setScrollbarFadingEnabled(false);
            // Scroll bars stay visible (fading is off), and the fade duration is set to 5000 ms.
            menuScroll.setScrollBarFadeDuration(5000);
            menuScroll.bringToFront();
            menuList = new LinearLayout(this);
            menuScroll.addView(menuList);
            menuList.setOrientation(LinearLayout.VERTICAL);
            menuList.getLayoutParams().width = width;

            // Clears the previous container before a new one replaces it, so views it held are
            // free to be added to the new one.
            if (menuContainer != null) {
                menuContainer.removeAllViews();
            }
            menuContainer = new LinearLayout(this);
            menuPanel.addView(menuContainer);
            menuContainer.setOrientation(LinearLayout.VERTICAL);
            menuContainer.setBackgroundColor(ScreenHelper.colorTransparent);
            menuContainer.getLayoutParams().width = width;
            menuContainer.bringToFront();
            // Align menuContainer to the bottom of menuPanel
            menuContainer.setVerticalGravity(Gravity.BOTTOM);

            // One shared params object: full width and wrapped height. The title row and every
            // navigation row use it.
            LinearLayout.LayoutParams menuLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Title row: app icon and name
            LinearLayout titleRow = new LinearLayout(this);
            menuList.addView(titleRow);
            titleRow.getLayoutParams().width = width;
            titleRow.setOrientation(LinearLayout.HORIZONTAL);
            titleRow.setLayoutParams(menuLayoutParams);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            // The padding is given in raw pixels, so it does not scale with screen density.
            titleRow.setPadding(40, 0, 0, 0);
            int titleIconSize = ScreenHelper.getTabHeight();
            StudyActivity.titleIcon = new ImageView(this);
            StudyActivity.titleIcon.setImageResource(ScreenHelper.logoResId);
            titleRow.addView(StudyActivity.titleIcon);
            StudyActivity.titleIcon.requestLayout();
            // The icon's params exist only after it has been added to titleRow. They are set to a
            // square of tab height, and the image is cropped to fill it.
            StudyActivity.titleIcon.getLayoutParams().width = titleIconSize;
            StudyActivity.titleIcon.getLayoutParams().height = titleIconSize;
            StudyActivity.titleIcon.setMaxWidth(titleIconSize);
            StudyActivity.titleIcon.setMaxHeight(titleIconSize);
            StudyActivity.titleIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            StudyActivity.titleText = new TextView(this);
            StudyActivity.titleText.setBackground(ScreenHelper.cardS());
            StudyActivity.titleText.setLayoutParams(menuLayoutParams);
            StudyActivity.titleText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Auto-sizing needs API 26 or later. Below that, the fixed smaller text size set
                // just above is used.
                StudyActivity.titleText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getLargeIconSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            StudyActivity.titleText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            int textColor = ScreenHelper.colorBlack2;
            StudyActivity.titleText.setTextColor(textColor);
            StudyActivity.titleText.setHeight(ScreenHelper.getTabHeight());
            StudyActivity.titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // The title row shows the app name from LanguageConfig next to the logo.
            StudyActivity.titleText.setText(LanguageConfig.getAppName());
            StudyActivity.titleText.setPadding(40, 0, 40, 0);
            titleRow.addView(StudyActivity.titleText);

            // Navigation items
            int menuBgColor = ScreenHelper.colorOffWhite;

            // Each navigation row is built the same way: a TextView with a view id that
            // navigationListener uses to pick the target screen, bold text, auto-size text on API
            // 26 or later, bar height, and the shared params. It is then appended to menuList.
            StudyActivity.menuLetters = new TextView(this);
            StudyActivity.menuLetters.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuLetters.setId(ViewIds.letters);
            StudyActivity.menuLetters.setOnClickListener(navigationListener);
            StudyActivity.menuLetters.setLayoutParams(menuLayoutParams);
            StudyActivity.menuLetters.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuLetters.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuLetters.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Letters", TextBuilder.of("\u25b9 "), " \ud83d\udd20", StudyActivity.menuLetters);
            StudyActivity.menuLetters.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuLetters.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuLetters);
            StudyActivity.menuLetters.setBackgroundColor(menuBgColor);
            StudyActivity.menuLetters.setTextColor(textColor);

            // Row for the single-letter screen. It is built like the letters row and differs only
            // in its id, label and icon.
            StudyActivity.menuLetter = new TextView(this);
            StudyActivity.menuLetter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuLetter.setId(ViewIds.letter);
            StudyActivity.menuLetter.setOnClickListener(navigationListener);
            StudyActivity.menuLetter.setLayoutParams(menuLayoutParams);
            StudyActivity.menuLetter.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuLetter.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuLetter.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Individual letters", TextBuilder.of("\u25b9 "), " \u2139\ufe0f", StudyActivity.menuLetter);
            StudyActivity.menuLetter.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuLetter.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuLetter);
            StudyActivity.menuLetter.setBackgroundColor(menuBgColor);
            StudyActivity.menuLetter.setTextColor(textColor);

            // Row for the numbers screen. Its id tells navigationListener which screen to open.
            StudyActivity.menuNumbers = new TextView(this);
            StudyActivity.menuNumbers.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuNumbers.setId(ViewIds.numbers);
            StudyActivity.menuNumbers.setOnClickListener(navigationListener);
            StudyActivity.menuNumbers.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuNumbers.setLayoutParams(menuLayoutParams);
            StudyActivity.menuNumbers.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuNumbers.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Numbers", TextBuilder.of("\u25b9 "), " \ud83d\udd22", StudyActivity.menuNumbers);
            StudyActivity.menuNumbers.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuNumbers.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuNumbers);
            StudyActivity.menuNumbers.setBackgroundColor(menuBgColor);
            StudyActivity.menuNumbers.setTextColor(textColor);

            // Row for the single-number screen, built the same way as the other navigation rows.
            StudyActivity.menuNumber = new TextView(this);
            StudyActivity.menuNumber.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuNumber.setId(ViewIds.number);
            StudyActivity.menuNumber.setOnClickListener(navigationListener);
            StudyActivity.menuNumber.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuNumber.setLayoutParams(menuLayoutParams);
            StudyActivity.menuNumber.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuNumber.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Individual numbers", TextBuilder.of("\u25b9 "), " 1\ufe0f\u20e3", StudyActivity.menuNumber);
            StudyActivity.menuNumber.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuNumber.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuNumber);
            StudyActivity.menuNumber.setBackgroundColor(menuBgColor);
            StudyActivity.menuNumber.setTextColor(textColor);

            // Row for the words screen.
            StudyActivity.menuWords = new TextView(this);
            StudyActivity.menuWords.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuWords.setId(ViewIds.words);
            StudyActivity.menuWords.setOnClickListener(navigationListener);
            StudyActivity.menuWords.setLayoutParams(menuLayoutParams);
            StudyActivity.menuWords.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuWords.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuWords.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Words", TextBuilder.of("\u25b9 "), " \ud83c\udf47", StudyActivity.menuWords);
            StudyActivity.menuWords.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuWords.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuWords);
            StudyActivity.menuWords.setBackgroundColor(menuBgColor);
            StudyActivity.menuWords.setTextColor(textColor);

            // Row for the single-word screen.
            StudyActivity.menuWord = new TextView(this);
            StudyActivity.menuWord.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuWord.setId(ViewIds.word);
            StudyActivity.menuWord.setOnClickListener(navigationListener);
            StudyActivity.menuWord.setLayoutParams(menuLayoutParams);
            StudyActivity.menuWord.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuWord.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuWord.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Individual words", TextBuilder.of("\u25b9 "), " \ud83c\udf4a", StudyActivity.menuWord);
            StudyActivity.menuWord.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuWord.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuWord);
            StudyActivity.menuWord.setBackgroundColor(menuBgColor);
            StudyActivity.menuWord.setTextColor(textColor);

            // The sentences row is built only when ScreenHelper reports sentences as enabled.
            // Otherwise menuSentences keeps whatever value it had before.
            if (ScreenHelper.isSentenceEnabled()) {
                StudyActivity.menuSentences = new TextView(this);
                StudyActivity.menuSentences.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                StudyActivity.menuSentences.setId(ViewIds.sentences);
                StudyActivity.menuSentences.setOnClickListener(navigationListener);
                StudyActivity.menuSentences.setLayoutParams(menuLayoutParams);
                StudyActivity.menuSentences.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.menuSentences.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StudyActivity.menuSentences.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                j_2.i("Sentences", TextBuilder.of("\u25b9 "), " \ud83d\udcc3", StudyActivity.menuSentences);
                StudyActivity.menuSentences.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
                StudyActivity.menuSentences.setHeight(ScreenHelper.getBottomBarHeight());
                menuList.addView(StudyActivity.menuSentences);
                StudyActivity.menuSentences.setBackgroundColor(menuBgColor);
                StudyActivity.menuSentences.setTextColor(textColor);
            }

            // Row for the quiz screen. It is added whether or not sentences are enabled.
            StudyActivity.menuQuiz = new TextView(this);
            StudyActivity.menuQuiz.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuQuiz.setId(ViewIds.quiz);
            StudyActivity.menuQuiz.setOnClickListener(navigationListener);
            StudyActivity.menuQuiz.setLayoutParams(menuLayoutParams);
            StudyActivity.menuQuiz.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuQuiz.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuQuiz.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Quiz", TextBuilder.of("\u25b9 "), " \ud83c\udfaf", StudyActivity.menuQuiz);
            StudyActivity.menuQuiz.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuQuiz.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuQuiz);
            StudyActivity.menuQuiz.setBackgroundColor(menuBgColor);
            StudyActivity.menuQuiz.setTextColor(textColor);

            // Row for the translation screen.
            StudyActivity.menuTranslation = new TextView(this);
            StudyActivity.menuTranslation.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuTranslation.setId(ViewIds.translation);
            StudyActivity.menuTranslation.setOnClickListener(navigationListener);
            StudyActivity.menuTranslation.setLayoutParams(menuLayoutParams);
            StudyActivity.menuTranslation.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuTranslation.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuTranslation.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Translation", TextBuilder.of("\u25b9 "), " \ud83d\udcb1", StudyActivity.menuTranslation);
            StudyActivity.menuTranslation.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuTranslation.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuTranslation);
            StudyActivity.menuTranslation.setBackgroundColor(menuBgColor);
            StudyActivity.menuTranslation.setTextColor(textColor);

            // Row for the settings screen, the last row of the scrolling list.
            StudyActivity.menuSettings = new TextView(this);
            StudyActivity.menuSettings.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            StudyActivity.menuSettings.setId(ViewIds.settings);
            StudyActivity.menuSettings.setOnClickListener(navigationListener);
            StudyActivity.menuSettings.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.menuSettings.setLayoutParams(menuLayoutParams);
            StudyActivity.menuSettings.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.menuSettings.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            j_2.i("Settings", TextBuilder.of("\u25b9\ufe0e "), " \u2692", StudyActivity.menuSettings);
            StudyActivity.menuSettings.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.menuSettings.setHeight(ScreenHelper.getBottomBarHeight());
            menuList.addView(StudyActivity.menuSettings);
            StudyActivity.menuSettings.setBackgroundColor(menuBgColor);
            StudyActivity.menuSettings.setTextColor(textColor);

            // Highlight the last opened view
            int lastView = PreferenceApplication.readInt("LAST_VIEW_INT");
            switch (lastView) {
                case 0:
                    StudyActivity.menuLetters.setBackground(ScreenHelper.cardV());
                    break;
                case 1:
                    StudyActivity.menuLetter.setBackground(ScreenHelper.cardV());
                    break;
                case 2:
                    StudyActivity.menuNumbers.setBackground(ScreenHelper.cardV());
                    break;
                case 3:
                    StudyActivity.menuNumber.setBackground(ScreenHelper.cardV());
                    break;
                case 7:
                    StudyActivity.menuQuiz.setBackground(ScreenHelper.cardV());
                    break;
                case 8:
                    StudyActivity.menuSettings.setBackground(ScreenHelper.cardV());
                    break;
                case 4:
                    StudyActivity.menuWords.setBackground(ScreenHelper.cardV());
                    break;
                case 5:
                    StudyActivity.menuWord.setBackground(ScreenHelper.cardV());
                    break;
                case 6:
                    StudyActivity.menuSentences.setBackground(ScreenHelper.cardV());
                    break;
                case 9:
                    StudyActivity.menuTranslation.setBackground(ScreenHelper.cardV());
                    break;
                default:
                    break;
            }

            // Both columns take their size from their content. The width set on their params just
            // before is replaced when these params are applied.
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Holds the download, share and recharge rows inside menuContainer.
            leftColumn = new LinearLayout(this);
            menuContainer.addView(leftColumn);
            leftColumn.getLayoutParams().width = width;
            leftColumn.setOrientation(LinearLayout.VERTICAL);
            leftColumn.setLayoutParams(columnParams);

            rightColumn = new LinearLayout(this);
            menuContainer.addView(rightColumn);
            rightColumn.getLayoutParams().width = width;
            rightColumn.setOrientation(LinearLayout.VERTICAL);
            rightColumn.setLayoutParams(columnParams);

            // Number of rows below the scrollable menu list
            int releaseIndex;

            // Add the Buy button row
            StudyActivity.buyRow = new RelativeLayout(this);
            int rowColor = ScreenHelper.colorWhiteBg;
            StudyActivity.buyRow.setBackgroundColor(rowColor);
            StudyActivity.buyRow.setId(ViewIds.buy);
            StudyActivity.buyRow.setOnClickListener(navigationListener);

            // Premium users still get buyRow in the container, but it is GONE and takes no space,
            // so the count starts at 0. For other users the count starts at 1.
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.buyRow.getParent() != menuContainer) {
                    menuContainer.addView(StudyActivity.buyRow);
                }
                // Hide the Buy button for Premium user
                StudyActivity.buyRow.setVisibility(View.GONE);
                releaseIndex = 0;
            } else {
                if (StudyActivity.buyRow.getParent() != menuContainer) {
                    menuContainer.addView(StudyActivity.buyRow);
                }

                // Row params exist only after the row has been added to menuContainer, so width
                // and height are set after the add.
                StudyActivity.buyRow.getLayoutParams().width = width;
                StudyActivity.buyRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                // #1 add buyText
                StudyActivity.buyText = new TextView(this);
                StudyActivity.buyText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyText.setTextColor(textColor);
                StudyActivity.buyText.setText(LocaleStrings.localize("@Buy"));
                StudyActivity.buyRow.addView(StudyActivity.buyText);
                StudyActivity.buyText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buyText.setWidth(width);
                StudyActivity.buyText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buyText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buyText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StudyActivity.buyText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                StudyActivity.buyText.setGravity(Gravity.CENTER_VERTICAL);
                // #2 add buyPrice
                StudyActivity.buyPrice = new TextView(this);
                StudyActivity.buyPrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buyPrice.setWidth(ScreenHelper.getLargePanelHeight());
                StudyActivity.buyPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buyPrice.setY(ScreenHelper.getPaddingMedium());

                StudyActivity.buyRow.addView(StudyActivity.buyPrice);

                // Fills the price box from a cached ScreenHelper string.
                StudyActivity.buyPrice.setText(ScreenHelper.cachedCommonListJson);
                StudyActivity.buyPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StudyActivity.buyPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                StudyActivity.buyPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buyPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyPrice.setBackground(ScreenHelper.cardN());
                // Set pricePanel to the right of the Buy text
                StudyActivity.buyPrice.setX(width - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(width - ScreenHelper.getLargePanelHeight(), StudyActivity.buyText);
                releaseIndex = 1;
            }

            // Add the Buy3Month button row
            StudyActivity.buy3MonthRow = new RelativeLayout(this);
            StudyActivity.buy3MonthRow.setBackgroundColor(rowColor);
            StudyActivity.buy3MonthRow.setId(ViewIds.buy3Month);
            StudyActivity.buy3MonthRow.setOnClickListener(navigationListener);

            if (StudyActivity.isPremiumUser()) {
                // Hide the Buy3Month button for Premium user
                if (StudyActivity.buy3MonthRow.getParent() == menuContainer) {
                    menuContainer.removeView(StudyActivity.buy3MonthRow);
                }
            } else {
                if (StudyActivity.buy3MonthRow.getParent() != menuContainer) {
                    menuContainer.addView(StudyActivity.buy3MonthRow);
                }
                releaseIndex++;

                StudyActivity.buy3MonthRow.getLayoutParams().width = width;
                StudyActivity.buy3MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                // #1 add buy3MonthText
                StudyActivity.buy3MonthText = new TextView(this);
                StudyActivity.buy3MonthText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy3MonthText.setTextColor(textColor);
                StudyActivity.buy3MonthText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buy3MonthText.setText(LocaleStrings.localize("@Buy3Month"));
                StudyActivity.buy3MonthRow.addView(StudyActivity.buy3MonthText);
                StudyActivity.buy3MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buy3MonthText.setWidth(width);
                StudyActivity.buy3MonthText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buy3MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StudyActivity.buy3MonthText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                StudyActivity.buy3MonthText.setGravity(Gravity.CENTER_VERTICAL);
                // #2 add buy3MonthPrice
                StudyActivity.buy3MonthPrice = new TextView(this);
                StudyActivity.buy3MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buy3MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                StudyActivity.buy3MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buy3MonthPrice.setY(ScreenHelper.getPaddingMedium());

                StudyActivity.buy3MonthRow.addView(StudyActivity.buy3MonthPrice);

                StudyActivity.buy3MonthPrice.setText(ScreenHelper.cachedSentenceSetJson);
                StudyActivity.buy3MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StudyActivity.buy3MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                StudyActivity.buy3MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buy3MonthPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy3MonthPrice.setBackground(ScreenHelper.cardN());
                StudyActivity.buy3MonthPrice.setX(width - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(width - ScreenHelper.getLargePanelHeight(), StudyActivity.buy3MonthText);
            }

            // Add the Buy1Month button row
            StudyActivity.buy1MonthRow = new RelativeLayout(this);
            StudyActivity.buy1MonthRow.setBackgroundColor(rowColor);
            StudyActivity.buy1MonthRow.setId(ViewIds.buy1Month);
            StudyActivity.buy1MonthRow.setOnClickListener(navigationListener);

            if (StudyActivity.isPremiumUser()) {
                // Hide the Buy1Month button for Premium user
                if (StudyActivity.buy1MonthRow.getParent() == menuContainer) {
                    menuContainer.removeView(StudyActivity.buy1MonthRow);
                }
            } else {
                if (StudyActivity.buy1MonthRow.getParent() != menuContainer) {
                    menuContainer.addView(StudyActivity.buy1MonthRow);
                }
                releaseIndex++;

                StudyActivity.buy1MonthRow.getLayoutParams().width = width;
                StudyActivity.buy1MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                // #1 add buy1MonthText
                StudyActivity.buy1MonthText = new TextView(this);
                StudyActivity.buy1MonthText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy1MonthText.setTextColor(textColor);
                StudyActivity.buy1MonthText.setText(LocaleStrings.localize("@Buy1Month"));
                StudyActivity.buy1MonthRow.addView(StudyActivity.buy1MonthText);
                StudyActivity.buy1MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buy1MonthText.setWidth(width);
                StudyActivity.buy1MonthText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buy1MonthText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buy1MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StudyActivity.buy1MonthText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                StudyActivity.buy1MonthText.setGravity(Gravity.CENTER_VERTICAL);
                // #2 add buy1MonthPrice
                StudyActivity.buy1MonthPrice = new TextView(this);
                StudyActivity.buy1MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buy1MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                StudyActivity.buy1MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buy1MonthPrice.setY(ScreenHelper.getPaddingMedium());

                StudyActivity.buy1MonthRow.addView(StudyActivity.buy1MonthPrice);

                StudyActivity.buy1MonthPrice.setText(ScreenHelper.cachedLangJson);
                StudyActivity.buy1MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StudyActivity.buy1MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                }
                StudyActivity.buy1MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buy1MonthPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy1MonthPrice.setBackground(ScreenHelper.cardN());
                StudyActivity.buy1MonthPrice.setX(width - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(width - ScreenHelper.getLargePanelHeight(), StudyActivity.buy1MonthText);
            }

            // Add the notification row
            StudyActivity.notifRow = new RelativeLayout(this);
            StudyActivity.notifRow.setBackgroundColor(rowColor);
            StudyActivity.notifRow.setId(ViewIds.notification);
            StudyActivity.notifRow.setOnClickListener(navigationListener);

            if (StudyActivity.notifRow.getParent() != menuContainer) {
                menuContainer.addView(StudyActivity.notifRow);
            }
            releaseIndex++;

            StudyActivity.notifRow.getLayoutParams().width = width;
            StudyActivity.notifRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            StudyActivity.notifText = new TextView(this);
            StudyActivity.notifText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.notifText.setTextColor(textColor);
            StudyActivity.notifText.setText(LocaleStrings.localize("Vocabulary notification"));
            StudyActivity.notifRow.addView(StudyActivity.notifText);
            StudyActivity.notifText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.notifText.setX(ScreenHelper.getGapMedium());
            StudyActivity.notifText.setWidth(width);
            StudyActivity.notifText.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.notifText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.notifText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            StudyActivity.notifText.setGravity(Gravity.CENTER_VERTICAL);

            StudyActivity.notifSwitch = new Switch(this);
            StudyActivity.notifSwitch.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.notifSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            StudyActivity.notifSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.notifRow.addView(StudyActivity.notifSwitch);
            // The switch sits at the right edge of the row, in the same way as the price boxes in
            // the buy rows.
            StudyActivity.notifSwitch.setX(width - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(width - ScreenHelper.getSheetHeightSmall(), StudyActivity.notifText);

            StudyActivity.notifSwitch.setId(ViewIds.notification);
            StudyActivity.notifSwitch.setOnClickListener(navigationListener);

            // Restore settings
            boolean toggleNotif = PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL");
            StudyActivity.notifSwitch.setChecked(toggleNotif);

            // Add Theme row
            StudyActivity.themeRow = new RelativeLayout(this);
            StudyActivity.themeRow.setBackgroundColor(rowColor);
            StudyActivity.themeRow.setId(ViewIds.theme);
            StudyActivity.themeRow.setOnClickListener(navigationListener);

            if (StudyActivity.themeRow.getParent() != menuContainer) {
                menuContainer.addView(StudyActivity.themeRow);
            }
            releaseIndex++;

            StudyActivity.themeRow.getLayoutParams().width = width;
            StudyActivity.themeRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            StudyActivity.themeText = new TextView(this);
            StudyActivity.themeText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.themeText.setTextColor(textColor);
            StudyActivity.themeText.setText(LocaleStrings.localize("Colorful themes"));
            StudyActivity.themeText.setX(ScreenHelper.getGapMedium());
            StudyActivity.themeRow.addView(StudyActivity.themeText);
            StudyActivity.themeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.themeText.setWidth(width);
            StudyActivity.themeText.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.themeText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.themeText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            }
            StudyActivity.themeText.setGravity(Gravity.CENTER_VERTICAL);

            StudyActivity.themeSwitch = new Switch(this);
            StudyActivity.themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            StudyActivity.themeSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.themeRow.addView(StudyActivity.themeSwitch);
            StudyActivity.themeSwitch.setX(width - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(width - ScreenHelper.getSheetHeightSmall(), StudyActivity.themeText);

            StudyActivity.themeSwitch.setChecked(ScreenHelper.darkMode);

            StudyActivity.themeSwitch.setId(ViewIds.theme);
            StudyActivity.themeSwitch.setOnClickListener(navigationListener);

            // Add voice and font row
            voiceFontRow = new RelativeLayout(this);
            menuContainer.addView(voiceFontRow);
            voiceFontRow.getLayoutParams().width = width;
            voiceFontRow.getLayoutParams().height = height;

            LinearLayout.LayoutParams voiceFontParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            voiceFontRow.setLayoutParams(voiceFontParams);
            StudyActivity.voiceButton = new TextView(this);
            StudyActivity.voiceButton.setBackground(ScreenHelper.cardR());
            voiceFontRow.addView(StudyActivity.voiceButton);
            StudyActivity.voiceButton.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.voiceButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
            } else {
                StudyActivity.voiceButton.setTextSize(ScreenHelper.getTinyTextSize());
            }
            StudyActivity.voiceButton.setMaxLines(1);
            StudyActivity.voiceButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.voiceButton.setTextColor(textColor);
            i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", StudyActivity.voiceButton);
            StudyActivity.voiceButton.setId(ViewIds.voice);
            StudyActivity.voiceButton.setOnClickListener(navigationListener);
            StudyActivity.voiceButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Each button takes half the panel width. On a 864 px panel the voice button covers 0
            // to 432 and the font button starts at x = 432.
            int halfWidth = width / 2;
            StudyActivity.voiceButton.setWidth(halfWidth);
            StudyActivity.voiceButton.setHeight(ScreenHelper.getBottomBarHeight());

            // Add fontButton for Font Selection Dialog
            StudyActivity.fontButton = new TextView(this);
            int textSize = ScreenHelper.getSmallerTextSize();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.fontButton.setAutoSizeTextTypeUniformWithConfiguration(7, textSize, 1, TypedValue.COMPLEX_UNIT_DIP);
            } else {
                StudyActivity.fontButton.setTextSize(textSize);
            }
            StudyActivity.fontButton.setGravity(Gravity.CENTER);

            voiceFontRow.addView(StudyActivity.fontButton);

            StudyActivity.fontButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            StudyActivity.fontButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.fontButton.setWidth(halfWidth);
            StudyActivity.fontButton.setX(halfWidth);
            StudyActivity.fontButton.setY(0.0F);
            StudyActivity.fontButton.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.fontButton.setId(ViewIds.font);
            // The font button goes to menuListener, which opens the font dialog. The voice button
            // goes to navigationListener.
            StudyActivity.fontButton.setOnClickListener(menuListener);
            releaseIndex++;

            if (StudyActivity.fontButton != null) {
                StudyActivity.fontButton.setBackground(ScreenHelper.cardR());
                StudyActivity.fontButton.setTextColor(textColor);
                i_2.j("Font", "FONT_SELECTED_STRING", StudyActivity.fontButton);
            }

            // Add recharge row
            String rechargeInfo = LocaleStrings.getRechargeMessage();
            StudyActivity.rechargeText = new TextView(this);
            StudyActivity.rechargeText.setBackgroundColor(ScreenHelper.colorBlue2);
            StudyActivity.rechargeText.setGravity(Gravity.CENTER);
            StudyActivity.rechargeText.setMaxLines(4);
            StudyActivity.rechargeText.setOnClickListener(navigationListener);
            StudyActivity.rechargeText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.rechargeText.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, TypedValue.COMPLEX_UNIT_DIP);
            } else {
                StudyActivity.rechargeText.setTextSize(ScreenHelper.getTinyTextSize());
            }
            StudyActivity.rechargeText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            // Uses the row background colour as the text colour, drawn on a blue background.
            StudyActivity.rechargeText.setTextColor(rowColor);

            StudyActivity.rechargeText.setText(rechargeInfo);
            StudyActivity.rechargeText.setId(ViewIds.recharge);
            StudyActivity.rechargeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.rechargeText.setWidth(width);
            StudyActivity.rechargeText.setHeight(ScreenHelper.getBottomBarHeight());

            // Add the Download link row
            StudyActivity.downloadText = new TextView(this);
            StudyActivity.downloadText.setBackgroundColor(rowColor);
            StudyActivity.downloadText.setGravity(Gravity.CENTER);
            StudyActivity.downloadText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            int iconSize = ScreenHelper.getSmallerTextSize();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.downloadText.setAutoSizeTextTypeUniformWithConfiguration(1, iconSize, 1, TypedValue.COMPLEX_UNIT_DIP);
                StudyActivity.downloadText.setLines(1);
            } else {
                StudyActivity.downloadText.setTextSize(iconSize);
            }

            StudyActivity.downloadText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.downloadText.setTextColor(textColor);
            StudyActivity.downloadText.setId(ViewIds.download);
            StudyActivity.downloadText.setOnClickListener(menuListener);
            StudyActivity.downloadText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.downloadText.setWidth(width);
            StudyActivity.downloadText.setHeight(ScreenHelper.getBottomBarHeight());
            // The label is the localised word for download in brackets, followed by the app name
            // and a localised note about the ads version.
            StudyActivity.downloadText.setText(TextBuilder.of("[").append(LocaleStrings.localize("Download")).append("] Emilia \ud83c\uddfa\ud83c\uddf3 (")
                    .append(LocaleStrings.localize("Integrated ads version")).append(")").toString());
            if (StudyActivity.downloadText.getParent() != leftColumn) {
                leftColumn.addView(StudyActivity.downloadText);
            }

            // Add the Share link row
            StudyActivity.shareRow = new RelativeLayout(this);
            // Both branches add the share row and count it. Non-premium users also get the
            // recharge text and a second count. Premium users have the recharge text removed
            // whichever way the feature flag is set.
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.shareRow.getParent() != leftColumn) {
                    leftColumn.addView(StudyActivity.shareRow);
                }
                releaseIndex++;
                // Hide rechargeText when Premium user
                if (LanguageConfig.featureFlag) {
                    if (StudyActivity.rechargeText.getParent() == leftColumn) {
                        leftColumn.removeView(StudyActivity.rechargeText);
                    }
                } else {
                    if (StudyActivity.rechargeText.getParent() == leftColumn) {
                        leftColumn.removeView(StudyActivity.rechargeText);
                    }
                }
            } else {

                if (StudyActivity.shareRow.getParent() != leftColumn) {
                    leftColumn.addView(StudyActivity.shareRow);
                }
                releaseIndex++;

                if (StudyActivity.rechargeText.getParent() != leftColumn) {
                    leftColumn.addView(StudyActivity.rechargeText);
                }
                releaseIndex++;

            }

            // Styled after the branch, since the row has to be in leftColumn before its layout
            // params exist.
            StudyActivity.shareRow.setBackgroundColor(rowColor);
            StudyActivity.shareRow.setId(ViewIds.share);
            StudyActivity.shareRow.setOnClickListener(menuListener);
            StudyActivity.shareRow.getLayoutParams().width = width;
            StudyActivity.shareRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            StudyActivity.shareText = new TextView(this);
            StudyActivity.shareText.setBackgroundColor(rowColor);
            StudyActivity.shareText.setGravity(Gravity.CENTER);
            StudyActivity.shareText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StudyActivity.shareText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                StudyActivity.shareText.setLines(1);
            } else {
                StudyActivity.shareText.setTextSize(ScreenHelper.getSmallerTextSize());
            }

            StudyActivity.shareText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.shareText.setTextColor(textColor);

            StudyActivity.shareRow.addView(StudyActivity.shareText);

            StudyActivity.shareText.setId(ViewIds.share);
            StudyActivity.shareText.setOnClickListener(menuListener);

            StudyActivity.shareText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.shareText.setWidth(width);
            StudyActivity.shareText.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.shareText.setText(TextBuilder.of("[").append(LocaleStrings.localize("Share")).append("] ").append(LanguageConfig.getAppName()).toString());
            // Adds one more row to the count. For a non-premium user the count is now 9 (three buy
            // rows, notification, theme, voice/font, share, recharge, plus this one); for a
            // premium user it is 5.
            releaseIndex += 1;

            StudyActivity.shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            StudyActivity.shareIcon.setElevation(9.0F);
            // Move shareIcon into shareRow
            StudyActivity.detachView(StudyActivity.shareIcon);
            StudyActivity.shareRow.addView(StudyActivity.shareIcon);
            StudyActivity.shareIcon.getLayoutParams().width = ScreenHelper.getThumbSize();
            StudyActivity.shareIcon.getLayoutParams().height = ScreenHelper.getThumbSize();
            StudyActivity.shareIcon.setX(width - ScreenHelper.getThumbSize() - ScreenHelper.getGapMedium());
            // Centres the icon vertically in the bar. With a 120 px bar and a 60 px icon, y = (120
            // − 60) × 0.5 = 30.
            StudyActivity.shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight() - ScreenHelper.getThumbSize()) * 0.5));
            TextBuilder.setViewWidth(width - ScreenHelper.getThumbSize(), StudyActivity.shareText);
            StudyActivity.shareIcon.setEnabled(false);

            // What is left for the scrolling list after the fixed rows. With a 1920 px panel, 120
            // px bars and a count of 9, that is 1920 − 1080 = 840 px.
            int scrollHeight = height - ScreenHelper.getBottomBarHeight() * releaseIndex;
            ViewGroup.LayoutParams scrollParams = menuScroll.getLayoutParams();
            scrollParams.width = width;
            // The height is only raised, never lowered. WRAP_CONTENT is −2, so any positive result
            // replaces it, while a result at or below the current value leaves it unchanged.
            if (scrollParams.height < scrollHeight) {
                scrollParams.height = scrollHeight;
            }
            menuScroll.setLayoutParams(scrollParams);
            // Set Y position of the menuContainer for bottom alignment in the menu panel
            menuContainer.setY(scrollHeight);

            // Show the left arrow beside the open menu
            if (StudyActivity.slideLeftView != null && !ScreenHelper.largeScreen) {
                if (StudyActivity.slideLeftView.getParent() != null) {
                    ((ViewGroup) StudyActivity.slideLeftView.getParent()).removeView(StudyActivity.slideLeftView);
                }
                overlayLayout.addView(StudyActivity.slideLeftView);
            } else {
                StudyActivity.slideLeftView = new ImageView(StudyActivity.context);
                overlayLayout.addView(StudyActivity.slideLeftView);
                StudyActivity.slideLeftView.setImageResource(R.drawable.slide_left02);
                StudyActivity.slideLeftView.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                StudyActivity.slideLeftView.getLayoutParams().height = ScreenHelper.getSheetHeight();
                StudyActivity.slideLeftView.setX(width);
                StudyActivity.slideLeftView.setY(ScreenHelper.screenHeight * 0.5F);
            }
            // The base class animates the arrow, then the overlay, with direction "right" and a
            // duration of 300 ms.
            animateView(StudyActivity.slideLeftView, "right", 300);

            // Remove the right arrow while the menu is open
            if (StudyActivity.slideRightView != null && StudyActivity.slideRightView.getParent() != null) {
                ((ViewGroup) StudyActivity.slideRightView.getParent()).removeView(StudyActivity.slideRightView);
            }

            animateView(overlayLayout, "right", 300);
        } else {
            // Closing hands the overlay to the base class's slideOut together with the root
            // layout, and removes the left arrow from whatever parent holds it.
            StudyActivity.menuOpen = false;
            if (overlayLayout != null) {
                slideOut(overlayLayout, StudyActivity.rootLayout, "left", 300);
            }
            if (StudyActivity.slideLeftView != null && StudyActivity.slideLeftView.getParent() != null) {
                ((ViewGroup) StudyActivity.slideLeftView.getParent()).removeView(StudyActivity.slideLeftView);
            }

            // Show the right arrow to reopen the menu
            if (StudyActivity.slideRightView != null && !ScreenHelper.largeScreen) {
                if (StudyActivity.slideRightView.getParent() != null) {
                    ((ViewGroup) StudyActivity.slideRightView.getParent()).removeView(StudyActivity.slideRightView);
                }
                StudyActivity.rootLayout.addView(StudyActivity.slideRightView);
            } else {
                StudyActivity.slideRightView = new ImageView(StudyActivity.context);
                StudyActivity.rootLayout.addView(StudyActivity.slideRightView);
                StudyActivity.slideRightView.setImageResource(R.drawable.slide_right02);
                StudyActivity.slideRightView.setId(ViewIds.menuButton);
                StudyActivity.slideRightView.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                StudyActivity.slideRightView.getLayoutParams().height = ScreenHelper.getSheetHeight();
                StudyActivity.slideRightView.setOnClickListener(buttonListener);
                StudyActivity.slideRightView.setX(0.0F);
                StudyActivity.slideRightView.setY(ScreenHelper.screenHeight * 0.5F);
            }
        }
    }

    // hintLevel 0: pay only, 1: show, highlight and speak, 2: show only
    public final boolean showSentence(int sentenceIndex, int hintLevel) {
        // Throws an IndexOutOfBoundsException unless sentenceIndex is below the list size.
        // sentenceViews has one entry per sentenceSetList entry, so a valid sentence index is
        // valid here too.
        TextView textView = sentenceViews.get(sentenceIndex);
        // Save last sentence index
        PreferenceApplication.writeInt("SENTENCE_LAST_SENTENCE_INT", sentenceIndex);

        textView.setVisibility(View.VISIBLE);
        if (hintLevel == 0) {
            // Level 0 hides the whole list and only charges. When the charge succeeds,
            // currentIndex moves but the big text is not changed.
            sentenceLayout.setVisibility(View.INVISIBLE);

            // When payment is refused, auto-play stops, the button returns to the stopped look,
            // the paywall opens with argument 0, and false is returned. currentIndex stays as it
            // was.
            if (!hasStudyPoints(1)) {
                // Pause auto-sliding
                autoPlaying = false;
                styleToggleButton(playButton, false);
                showPaywall(0);
                return false;
            }
        } else {
            // Levels 1 and 2 show the second string in the big text and store the first string in
            // the shared recognizedSyllable. Level 2 stops here and charges nothing.
            StringTriple thisSentence = sentenceSetList.get(sentenceIndex);
            sentenceText.setText(thisSentence.second);
            StudyActivity.recognizedSyllable = thisSentence.first;
            sentenceText.setHeight(contentHeight);
            if (hintLevel == 1) {
                // The charge comes after the big text has already changed, so a refused level-1
                // call still shows the new text but does not highlight or speak it.
                if (!hasStudyPoints(1)) {
                    autoPlaying = false;
                    styleToggleButton(playButton, false);
                    showPaywall(0);
                    return false;
                }

                // Highlight the selected sentence
                for (int i = 0; i < sentenceViews.size(); i++) {
                    TextView textView1 = sentenceViews.get(i);
                    if (i == sentenceIndex) {
                        textView1.setBackgroundColor(ScreenHelper.colorTransparent);
                        sentenceViews.get(i).setTextColor(ScreenHelper.getSecondaryTextColor());
                    } else {
                        textView1.setBackgroundColor(ScreenHelper.colorBlack);
                        sentenceViews.get(i).setTextColor(ScreenHelper.colorWhiteBg);
                    }
                }
                // QUEUE_FLUSH drops any speech still pending, so when auto-play steps every two
                // seconds the new sentence cuts off the previous one and speech does not pile up.
                ScreenHelper.textToSpeech.speak(thisSentence.first, TextToSpeech.QUEUE_FLUSH, StudyActivity.ttsParams, "com.example.emilia_german");
            }
        }

        // Reached only when the display was not refused, so currentIndex always points at a
        // sentence that was shown.
        currentIndex = sentenceIndex;
        return true;
    } // showSentence

    @Override
    public void onSentenceSetChanged() {
        // Left margin of 1% of the width; the list starts right under the big sentence text.
        int startX = (int) (ScreenHelper.screenWidth * 0.01);
        int startY = contentTop + contentHeight;

        // Remove previous ScrollView
        if (scrollView != null) {
            rootLayout9.removeView(scrollView);
        }
        // Create ScrollView under the sentence text
        scrollView = new ScrollView(this);
        scrollView.setX(startX);
        scrollView.setY(startY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(params);
        scrollView.setId(ViewIds.sentenceScroll);
        rootLayout9.addView(scrollView);

        scrollView.setBackground(ScreenHelper.cardL());
        // The width is set on the params after the scroll view has been added. Never over-scroll
        // turns off the edge glow and stretch effect.
        scrollView.getLayoutParams().width = (int) (ScreenHelper.screenWidth * 0.98);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Create sentence container
        sentenceLayout = new ConstraintLayout(this);
        scrollView.addView(sentenceLayout);

        // On a 1080 × 1920 screen rows are 993 px wide and 384 px tall, start at x = 32, and the
        // first row's y comes from ScreenHelper.scaleValue(48).
        rowWidth = (int) (ScreenHelper.screenWidth * 0.92);
        rowHeight = (int) (ScreenHelper.screenHeight * 0.2);
        rowY = ScreenHelper.scaleValue(48);
        int rowX = (int) (ScreenHelper.screenWidth * 0.03);

        // An empty list is filled again from the stored server data, filtered by the saved
        // division, which defaults to "0". If it is still empty, no rows are built and no sentence
        // is shown.
        if (sentenceSetList.size() == 0) {
            ScreenHelper.parseSentenceList(PreferenceApplication.readString("SERVER_SENTENCE_SET_LIST_DATA_STRING"));
            sentenceSetList = ScreenHelper.getSentencesByType(PreferenceApplication.readStringOr("SENTENCE_SET_LAST_DIV_STRING", "0"));
        }
        int sentenceCount = sentenceSetList.size();

        // Make sentence Views
        sentenceViews = new ArrayList<>();
        List<String> existingViews = new ArrayList<>();
        // OnClickListener for each sentence in the scroll
        SentenceClickListener sentenceClickListener = new SentenceClickListener();

        // Scans every earlier row's text for each sentence. A repeated first string gets no
        // visible row, so only the first occurrence appears in the list.
        for (int index = 0; index < sentenceCount; index++) {
            TextView sentenceView = new TextView(this);
            StringTriple sentence = sentenceSetList.get(index);
            boolean addLine = true;
            for (int j = 0; j < existingViews.size(); j++) {
                if (existingViews.get(j).equals(sentence.first)) {
                    addLine = false;
                }
            }
            // Skip duplicate sentences
            if (addLine) {
                sentenceView.setX(rowX);
                sentenceView.setY(rowY);
                sentenceView.setWidth(rowWidth);
                // The id is the index in sentenceSetList, not the row's visual position.
                // SentenceClickListener passes it straight to showSentence, so repeats being
                // skipped does not shift later rows.
                sentenceView.setId(index);
                sentenceView.setSoundEffectsEnabled(false);
                sentenceView.setText(sentence.first);
                sentenceView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                sentenceView.setTypeface(StudyActivity.boldTypeface);
                sentenceView.setTextColor(ScreenHelper.colorWhiteBg);
                sentenceView.setGravity(Gravity.CENTER_VERTICAL);
                sentenceView.setBackgroundColor(ScreenHelper.colorBlack);
                sentenceView.setPadding(20, 20, 20, 20);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    sentenceView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallIconSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                } else {
                    sentenceView.setTextSize(ScreenHelper.getSmallIconSize());
                }

                sentenceView.setVisibility(View.VISIBLE);
                sentenceView.setOnClickListener(sentenceClickListener);
                existingViews.add(sentence.first);
                sentenceViews.add(sentenceView);
                sentenceLayout.addView(sentenceView);
                ViewGroup.LayoutParams layoutParams = sentenceView.getLayoutParams();
                layoutParams.width = rowWidth;
                layoutParams.height = rowHeight;
                sentenceView.setLayoutParams(layoutParams);
                // Each row moves the next one down by 1.5 row heights. With 384 px rows that is
                // 576 px, a 384 px row followed by a 192 px gap.
                rowY = (int) (rowHeight * 1.5 + rowY);
            }
            // A skipped repeat keeps an unshown view in sentenceViews, so the list stays parallel
            // to sentenceSetList and showSentence can take the sentence's index for both.
            if (!addLine) {
                sentenceViews.add(sentenceView);
            }
        } // for sentenceCount

        // Two extra row heights below the last row let the list scroll past the last row. With 3
        // rows starting at s, rowY ends at s + 1728 and the minimum height is s + 1728 + 768.
        sentenceLayout.setMinHeight(rowHeight * 2 + rowY);
        // Continue from the last used sentence if it is in this set
        int readIndex = PreferenceApplication.readInt("SENTENCE_LAST_SENTENCE_INT");
        if (sentenceCount > 0) {
            showSentence(readIndex < sentenceCount ? readIndex : 0, 2);
        }
        // The base class finishes the layout once the list exists.
        finishLayout();

        // Keep the menu arrow above the sentence list
        if (StudyActivity.slideRightView != null) {
            StudyActivity.slideRightView.bringToFront();
        }

    }

    public class SentenceClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The view id is the sentence's index in sentenceSetList, as set when the rows were
            // built.
            int sentenceIndex = v.getId();
            // A tap charges one point and speaks the sentence. If the charge is refused,
            // showSentence has already stopped auto-play and opened the paywall.
            showSentence(sentenceIndex, 1);
            // A manual choice stops auto-play. The running thread sees the cleared flag at its
            // next check.
            autoPlaying = false;
            styleToggleButton(playButton, false);
        }
    }

    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The id is read before the click animation, and the branches run in the callback
            // passed to animateClick.
            int viewId = v.getId();
            StudyActivity.animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (viewId == ViewIds.inactive) {
                        // no action
                    } else if (viewId == ViewIds.playButton) {
                        Objects.toString(sentenceText.getText());
                        // A tap while playing stops play; otherwise play starts. Either way a new
                        // thread is started below and the run counter goes up, so any older thread
                        // stops at its next check.
                        if (autoPlaying) {
                            autoPlaying = false;
                            styleToggleButton(playButton, false);
                        } else {
                            autoPlaying = true;
                            styleToggleButton(playButton, true);
                        }
                        // Play sentences one after another until paused
                        final int runId = ++autoPlayRun;
                        new Thread() {
                            @Override
                            public void run() {
                                // Runs off the UI thread and starts from the sentence last shown.
                                // autoPlaying is checked at the top of each step, so a pause takes
                                // effect at the next step, at most 2 seconds later. Tapping the
                                // button while playing clears the flag, so the thread started by
                                // that tap exits on its first check. A thread replaced by a newer
                                // one also stops at its next check.
                                for (int i = currentIndex; i < sentenceViews.size(); i++) {
                                    // A refused charge inside showSentence clears autoPlaying, so
                                    // running out of points also ends the loop at the next step.
                                    if (!autoPlaying || runId != autoPlayRun) {
                                        break;
                                    }
                                    try {
                                        // The anonymous Runnable needs an effectively final copy,
                                        // since i changes on every pass of the loop.
                                        int target = i;
                                        // showSentence touches views, so it is posted to the UI
                                        // thread. The loop itself only waits.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showSentence(target, 1);
                                            }
                                        });
                                        // Sets the pace of two seconds per sentence. An
                                        // interruption only cuts the wait short, and the loop goes
                                        // on to the next sentence.
                                        Thread.sleep(2000L);
                                    } catch (InterruptedException e) {
                                        // continue with the next sentence
                                    }
                                }
                                // Resets the button only if this is still the newest run, so an
                                // older thread finishing late cannot stop a play run that a later
                                // tap started.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (runId == autoPlayRun) {
                                            autoPlaying = false;
                                            styleToggleButton(playButton, false);
                                        }
                                    }
                                });
                                Thread.currentThread().interrupt();
                            } // run
                        }.start();
                    } else if (viewId == ViewIds.menuButton || viewId == ViewIds.menuHandle) {
                        // Both the menu box and the right arrow carry the menuButton id, so either
                        // one opens the menu.
                        setHintVisible(true);
                    } else if (viewId == ViewIds.sentenceText) {
                        // Repeat the current sentence
                        showSentence(currentIndex, 1);
                    } else if (viewId == ViewIds.speakButton) {
                        // The speak button's only job here is to call the base class's
                        // toggleVoiceAgain.
                        toggleVoiceAgain();
                    } else if (viewId == ViewIds.handwritingButton) {
                        toggleHandwritingAgain();
                    }
                }
            });
        }
    }

    public class MenuClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The id is captured as final because the callback below reads it after the click
            // animation.
            final int viewId = v.getId();

            // Closes straight away without the click animation, and return skips the
            // callback-based branches below.
            if (viewId == ViewIds.menuOverlay) { // tap outside the panel to close the menu
                setHintVisible(false);
                return;
            }
            StudyActivity.animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (viewId == ViewIds.voice) {
                        // A tap on the voice id only closes the menu.
                        setHintVisible(false);

                    } else if (viewId == ViewIds.font) {
                        showFontDialog();

                    } else if (viewId == ViewIds.store) {
                        openStoreLink();

                    } else if (viewId == ViewIds.download) {
                        openEmiliaLink();

                    } else if (viewId == ViewIds.share) {
                        // The shared text is the app name, then a fixed link on the next line. The
                        // app name is also passed to shareText as the first argument.
                        String textToShare = LanguageConfig.getAppName() + "\nhttps://emilia.example/german";
                        shareText(LanguageConfig.getAppName(), textToShare);

                    } else if (viewId == ViewIds.menuButton || viewId == ViewIds.menuHandle) {

                        setHintVisible(true);

                    } else if (viewId == ViewIds.loading) {

                        ScreenHelper.showLoading(true, null);

                    } else if (viewId == ViewIds.reload) {

                        // Clears the stored load date, shows the now-cleared value in a toast,
                        // then restarts the activity.
                        PreferenceApplication.writeString("LAST_LOAD_DATE", "");
                        AppUtil.showToast("PreferenceApplication.readString(PREF.LAST_LOAD_DATE, \"\") : " + PreferenceApplication.readStringOr("LAST_LOAD_DATE", ""), Toast.LENGTH_LONG);

                        restartActivity();

                    } else if (viewId == ViewIds.reserved) {

                    } else if (viewId == ViewIds.randomTest) {
                        // Splits the random value into three roughly equal bands. Below 0.33 the
                        // loading view is shown with no text, below 0.66 it is shown with
                        // "testing", and otherwise nothing is shown. The toast shows the band
                        // number, 1, 2 or 3.
                        float randomValue = new Random().nextFloat();
                        String label;
                        if (randomValue < 0.33F) {
                            ScreenHelper.showLoading(true, null);
                            label = "1";
                        } else if (randomValue < 0.66F) {
                            ScreenHelper.showLoading(true, "testing");
                            label = "2";
                        } else {
                            label = "3";
                        }
                        AppUtil.showToast(label, Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }

}
