/*
 * Builds and runs a translation screen. It has two language dropdowns with a swap button, an input
 * box filled by typing, speech or the clipboard, a translate button, a read-only result box with
 * speak and copy buttons, and a slide-in side menu. onResume registers this activity in
 * StudyActivity's shared static state and calls refreshUi, which empties translateLayout and
 * places each view top to bottom at absolute X/Y positions worked out from ScreenHelper's screen
 * size. The chosen languages live in preferences under the TRANSLATE_FROM_LAST_STRING and
 * TRANSLATE_TO_LAST_STRING keys, so refreshUi and the swap action read and write the same two
 * stored codes. hasStudyPoints checks translate and speak actions against a stored point balance
 * and keeps a per-day usage count that it shows in counterText. Clicks go to ButtonListener for
 * the main screen and to MenuListener for some menu rows, and each listener runs its action from
 * animateClick's callback.
 */
package com.selrotra.emilia_alphabet;

import app.session.TextBuilder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.util.Locale;
import java.util.Random;


import app.billing.AppUtil;
import app.messaging.InputWatcher;
import app.messaging.LanguageConfig;
import app.messaging.TranslateAndSpeakCallback;
import app.translation.ScreenHelper;
import app.translation.CommonItem;
import app.translation.DropDownAdapter;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import app.ui.AutoSizeTextView;

/**
 * Fields such as inputText, outputText, menuButton, powerIcon, sound, copyButton and
 * navigationListener are not declared here but are used throughout. This class positions them,
 * creates the rest of the translation layout and supplies its own two click listeners.
 */
public class TranslateActivity extends StudyActivity {

    /**
     * Both spinners are created again by each refreshUi. The swap action re-selects them by
     * language code, so these fields must point at the spinners of the current layout.
     */
    public Spinner toSpinner;
    public Spinner fromSpinner;

    /**
     * The adapters wrap the static lists ScreenHelper.commonSearchList (source) and
     * ScreenHelper.alphabetList (target). Their items field is scanned by code to restore a saved
     * selection.
     */
    public DropDownAdapter fromAdapter;
    public DropDownAdapter toAdapter;

    /**
     * This is the running vertical cursor for refreshUi. Each row is placed at currentY, and the
     * cursor then moves down by that row's height plus a spacing value, so rows cannot overlap as
     * long as that order is kept.
     */
    public int currentY = 0;
    public TextView headerText;
    /**
     * Shows today's usage count. hasStudyPoints writes to it, so it must exist before that method
     * is called; refreshUi creates it first for that reason.
     */
    public TextView counterText;

    public Button speechButton;
    public Button eraseButton;
    public Button translateButton;
    /**
     * This field is static, and onCreate and onResume copy it into StudyActivity.rootLayout so
     * that shared helpers, such as the menu overlay code, add their views to this screen's
     * container.
     */
    public static RelativeLayout translateLayout;
    /**
     * Both listeners are created once in onCreate and reused by every refresh. Each one picks its
     * action from the tapped view's id, not from which view instance was tapped.
     */
    public ButtonListener buttonListener;
    public MenuListener menuListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource comes from the emilia_german R class. Its translateView container is
        // the only inflated view used here; everything else is created in code.
        setContentView(com.selrotra.emilia_german.R.layout.activity_translate);
        // The static currentActivity and the selected index tell shared code which screen is in
        // front.
        StudyActivity.currentActivity = this;
        // Index 9 is the translation slot. setHintVisible reads LAST_VIEW_INT back and, for 9,
        // highlights translationItem in the side menu.
        ScreenHelper.selectedIndex = 9;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 9);
        buttonListener = new ButtonListener();
        menuListener = new MenuListener();
        translateLayout = (RelativeLayout) findViewById(com.selrotra.emilia_german.R.id.translateView);
        // The background is set once here. refreshUi removes the children but keeps the container,
        // so the colour survives each refresh.
        translateLayout.setBackgroundColor(ScreenHelper.colorCard);
        // rootLayout and translateLayout refer to the same container, so views added through
        // either one end up in the same parent.
        rootLayout = translateLayout;
        StudyActivity.showPendingNotification();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These statics are shared by every StudyActivity, so they are set again on each resume,
        // not only at creation.
        StudyActivity.currentActivity = this;
        StudyActivity.rootLayout = translateLayout;
        ScreenHelper.selectedIndex = 9;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 9);
        // onCreate builds no widgets. This call produces the whole screen, and because it runs on
        // every resume it reads sizes, colours, premium state and the point balance fresh each
        // time.
        refreshUi();
        // Closing the menu also puts the slide-right handle on the screen's left edge, so the
        // screen starts with the menu shut and the handle visible.
        setHintVisible(false);
        // This call must come after refreshUi, which replaces inputText with a new EditText; the
        // keyboard has to target that new instance.
        showKeyboard(inputText);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void refreshUi() {
        // All children are removed first. Views that persist across refreshes, such as menuButton,
        // powerIcon, swapButton, pasteButton, sound and copyButton, are added again below, and the
        // rest are created new.
        translateLayout.removeAllViews();
        new AutoSizeTextView(this);
        // mileW is the width of each language dropdown. On a 1080 px wide screen it is 270 px
        // (25%). On a large screen in wide mode it is 20%, so 320 px at 1600 px. A large screen
        // not in wide mode keeps 25%.
        int mileW = (int) (ScreenHelper.screenWidth * 0.25);
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            mileW = (int) (ScreenHelper.screenWidth * 0.2);
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            mileW = (int) (ScreenHelper.screenWidth * 0.25);
        }

        // One square size is used for the whole top row: the menu button, the day counter, the
        // power icon and the power text are each slotHeight on a side.
        int slotHeight = ScreenHelper.getCardHeight();

        // The top row starts 1% down the screen, for example at 19 px on a 1920 px tall screen
        // after the int cast.
        currentY = (int) (ScreenHelper.screenHeight * 0.01);
        // ViewGroup.addView rejects a child that still has a parent. These views persist across
        // refreshes, so each one goes through detachView before it is added here.
        detachView(menuButton);
        translateLayout.addView(menuButton);
        // A view gets layout params when it is added to a parent, so the width and height are set
        // only after addView.
        menuButton.getLayoutParams().width = slotHeight;
        menuButton.getLayoutParams().height = slotHeight;
        menuButton.setX(0);
        menuButton.setY(currentY);
        menuButton.setId(ViewIds.menuButton);
        // ButtonListener matches ViewIds.menuButton and opens the side menu.
        menuButton.setOnClickListener(buttonListener);

        detachView(powerIcon);
        translateLayout.addView(powerIcon);
        powerIcon.getLayoutParams().width = slotHeight;
        powerIcon.getLayoutParams().height = slotHeight;
        // The icon sits 1.8 slots in from the right edge. With a 1080 px width and a 100 px slot
        // it lands at x = 900, leaving room for the 100 px power text at x = 980.
        powerIcon.setX((float) (ScreenHelper.screenWidth - slotHeight * 1.8));
        powerIcon.setY(currentY);
        powerIcon.setId(ViewIds.powerId);
        // Sound effects are turned off so that the tap plays no system click sound.
        powerIcon.setSoundEffectsEnabled(false);
        powerIcon.setOnClickListener(navigationListener);

        // powerText is created anew on each refresh, so text set on an earlier instance does not
        // carry over.
        powerText = new TextView(this);
        powerText.setTypeface(boldTypeface, Typeface.BOLD);
        powerText.setX(ScreenHelper.screenWidth - slotHeight);
        powerText.setY(currentY);
        // The count text reuses the icon's id and listener, so a tap on either is handled the same
        // way by navigationListener.
        powerText.setId(ViewIds.powerId);
        // Uniform auto-size needs API 26 (O). Older devices get a fixed size of the same maximum
        // instead. This pattern repeats for the other text views below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            powerText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            powerText.setTextSize(ScreenHelper.getTextSize14());
        }
        powerText.setEnabled(true);
        powerText.setOnClickListener(navigationListener);
        powerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        powerText.setWidth(slotHeight);
        powerText.setHeight(slotHeight);
        // There are three displays. Premium users see a fixed symbol. Outside quiz mode, the
        // remaining balance from APP_POWER_LEFT_INT goes through countdownText. In quiz mode, the
        // balance saved before the reveal is shown as a plain number.
        if (isPremiumUser()) {
            powerText.setText("\u221E");
        } else if (!ScreenHelper.quizModeOn) {
            countdownText(powerText, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        } else {
            powerText.setText(TextBuilder.of("")
                    .append(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT"))
                    .toString());
        }
        powerText.setGravity(Gravity.CENTER);
        powerText.setTextColor(ScreenHelper.colorDarkText);
        translateLayout.addView(powerText);

        counterText = new TextView(this);
        // The counter sits right after the menu button, one slot in from the left edge.
        counterText.setX(0 + slotHeight);
        counterText.setY(currentY);
        counterText.setTypeface(boldTypeface, Typeface.BOLD);
        counterText.setWidth(slotHeight);
        counterText.setGravity(Gravity.CENTER_VERTICAL);
        counterText.setHeight(slotHeight);
        // The 0 is a placeholder. For a non-premium user whose balance is 0, hasStudyPoints
        // returns before it touches the counter, so this 0 stays on screen.
        counterText.setText("0");
        counterText.setTextColor(ScreenHelper.colorDarkText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            counterText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            counterText.setTextSize(ScreenHelper.getTextSize14());
        }
        translateLayout.addView(counterText);
        counterText.bringToFront();
        counterText.setVisibility(View.VISIBLE);

        // Refreshes the daily counter without spending points
        hasStudyPoints(0);

        // Language Dropdown (From)
        fromSpinner = new Spinner(this);

        // The 'from' list is rebuilt only when it is empty or the language code changed. Its
        // labels pass through LocaleStrings.localize, so they follow the interface language. Entries
        // are matched by code, never by position, when restoring the selection.
        if (ScreenHelper.selectedLangCode.isEmpty()
                || ScreenHelper.selectedLangCode != AppUtil.currentLanguageCode() || ScreenHelper.commonSearchList.isEmpty()) {
            // The list is static on ScreenHelper and outlives this activity. Clearing it before
            // refilling keeps the 21 entries from being appended a second time.
            ScreenHelper.commonSearchList.clear();
            ScreenHelper.selectedLangCode = AppUtil.currentLanguageCode();
            // Codes use the language_COUNTRY form. The first field is a tag shared by every entry
            // in this list. Each label is localized when the item is built, so a label stays in
            // the old interface language until the list is rebuilt.
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "en_US", LocaleStrings.localize("English")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "ko_KR", LocaleStrings.localize("Korean")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "ar_SA", LocaleStrings.localize("Arabic")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "zh_CN", LocaleStrings.localize("Chinese")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "nl_NL", LocaleStrings.localize("Dutch")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "fi_FI", LocaleStrings.localize("Finnish")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "fr_FR", LocaleStrings.localize("French")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "de_DE", LocaleStrings.localize("German")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "he_IL", LocaleStrings.localize("Hebrew")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "hi_IN", LocaleStrings.localize("Hindi")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "id_ID", LocaleStrings.localize("Indonesian")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "it_IT", LocaleStrings.localize("Italian")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "ja_JP", LocaleStrings.localize("Japanese")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "no_NO", LocaleStrings.localize("Norwegian")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "pl_PL", LocaleStrings.localize("Polish")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "pt_BR", LocaleStrings.localize("Portuguese")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "ru_RU", LocaleStrings.localize("Russian")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "es_ES", LocaleStrings.localize("Spanish")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "sv_SE", LocaleStrings.localize("Swedish")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "th_TH", LocaleStrings.localize("Thai")));
            ScreenHelper.commonSearchList.add(new CommonItem("langaugeTransFrom", "tr_TR", LocaleStrings.localize("Turkish")));
        }
        // A new adapter is made on each refresh, but it wraps the same static list, so rebuilding
        // the list above changes what this adapter shows.
        fromAdapter = new DropDownAdapter(this, ScreenHelper.commonSearchList);
        // The target dropdown is right-aligned with a 1 px margin. With a 1080 px width and mileW
        // 270 it starts at x = 809.
        int toSpinnerX = ScreenHelper.screenWidth - mileW - 1;
        // The cursor moves past the top row and a gap, which gives the Y of the dropdown row.
        currentY = currentY + slotHeight + ScreenHelper.getMediumSpacing();
        // The swap button is four thumbnails wide and centred. With a 1080 px width and a 60 px
        // thumb, it is 240 px wide at x = (1080 - 240) / 2 = 420.
        swapButton.setX((float) ((ScreenHelper.screenWidth - ScreenHelper.getThumbSize() * 4) * 0.5));
        // Subtracting the icon box size lifts the swap button above the dropdown row, so it does
        // not cover the header text between the two spinners.
        swapButton.setY(currentY - ScreenHelper.getIconBoxSize());
        detachView(swapButton);
        rootLayout.addView(swapButton);
        swapButton.getLayoutParams().width = ScreenHelper.getThumbSize() * 4;
        swapButton.getLayoutParams().height = ScreenHelper.getThumbSize();
        swapButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        swapButton.setId(ViewIds.swapButton);
        swapButton.setColorFilter(ScreenHelper.colorWhiteBg);
        swapButton.setOnClickListener(buttonListener);
        swapButton.setBackground(ScreenHelper.cardDrawable());

        CommonItem alphabetLangItem = (CommonItem) fromAdapter.getItem(0);
        String alphAlphabet = alphabetLangItem.code;

        headerText = new TextView(this);
        // The header starts at 30% and is 40% wide, so it is centred with 30% free on each side.
        // On a 1080 px screen that gives x = 324 and width = 432, between the two dropdowns.
        headerText.setX((int) (ScreenHelper.screenWidth * 0.3));
        headerText.setY(currentY);
        headerText.setTypeface(boldTypeface, Typeface.BOLD);
        headerText.setWidth((int) (ScreenHelper.screenWidth * 0.4));
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        headerText.setHeight(ScreenHelper.getIconBoxSize());
        headerText.setText(TextBuilder.of(">>> ").append(LocaleStrings.localize("Translation")).append(" >>>").toString());
        headerText.setTextColor(ScreenHelper.colorDarkText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            headerText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            headerText.setTextSize(ScreenHelper.getSubtitleSize());
        }
        translateLayout.addView(headerText);
        headerText.bringToFront();
        headerText.setVisibility(View.VISIBLE);
        // The source dropdown starts 1 px from the left edge, matching the 1 px right margin of
        // the target dropdown.
        fromSpinner.setX(1);
        fromSpinner.setY(currentY);

        fromSpinner.setMinimumWidth(mileW);
        // The popup list is as wide as the closed spinner, so the long localized names are cut to
        // mileW.
        fromSpinner.setDropDownWidth(mileW);
        fromSpinner.setAdapter(fromAdapter);
        fromSpinner.setGravity(Gravity.CENTER);
        // The saved source code is compared with each entry's code. The loop does not break, so if
        // two entries shared a code the later one would be selected. With no match, the spinner
        // stays on entry 0.
        for (int i = 0; i < fromAdapter.getCount(); i++) {
            if (fromAdapter.items.get(i).code.equals(PreferenceApplication.readStringOr("TRANSLATE_FROM_LAST_STRING", AppUtil.currentLanguageCode()))) {
                fromSpinner.setSelection(i);
            }
        }
        // The listener is attached after the restore above, so the restore runs first.
        fromSpinner.setOnItemSelectedListener(this);

        translateLayout.addView(fromSpinner);

        // The params created by addView are replaced with an exact mileW by icon-box size, the
        // same box the target dropdown gets below.
        ViewGroup.LayoutParams layoutParams = fromSpinner.getLayoutParams();
        layoutParams.width = mileW;
        layoutParams.height = ScreenHelper.getIconBoxSize();
        fromSpinner.setLayoutParams(layoutParams);
        fromSpinner.setBackground(ScreenHelper.cardL());

        // Language Dropdown (To)
        toSpinner = new Spinner(this);

        // This repeats the source-list block on ScreenHelper.alphabetList with the same 21 codes
        // in the same order. Both spinners therefore offer the same languages at the same
        // positions.
        if (ScreenHelper.selectedLangCode.isEmpty()
                || ScreenHelper.selectedLangCode != AppUtil.currentLanguageCode() || ScreenHelper.alphabetList.isEmpty()) {
            ScreenHelper.alphabetList.clear();
            ScreenHelper.selectedLangCode = AppUtil.currentLanguageCode();
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "en_US", LocaleStrings.localize("English")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "ko_KR", LocaleStrings.localize("Korean")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "ar_SA", LocaleStrings.localize("Arabic")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "zh_CN", LocaleStrings.localize("Chinese")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "nl_NL", LocaleStrings.localize("Dutch")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "fi_FI", LocaleStrings.localize("Finnish")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "fr_FR", LocaleStrings.localize("French")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "de_DE", LocaleStrings.localize("German")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "he_IL", LocaleStrings.localize("Hebrew")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "hi_IN", LocaleStrings.localize("Hindi")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "id_ID", LocaleStrings.localize("Indonesian")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "it_IT", LocaleStrings.localize("Italian")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "ja_JP", LocaleStrings.localize("Japanese")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "no_NO", LocaleStrings.localize("Norwegian")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "pl_PL", LocaleStrings.localize("Polish")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "pt_BR", LocaleStrings.localize("Portuguese")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "ru_RU", LocaleStrings.localize("Russian")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "es_ES", LocaleStrings.localize("Spanish")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "sv_SE", LocaleStrings.localize("Swedish")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "th_TH", LocaleStrings.localize("Thai")));
            ScreenHelper.alphabetList.add(new CommonItem("langaugeTransTo", "tr_TR", LocaleStrings.localize("Turkish")));
        }
        toAdapter = new DropDownAdapter(this, ScreenHelper.alphabetList);
        CommonItem ddTo = (CommonItem) toAdapter.getItem(0);
        String ddToT = ddTo.code;

        // The target dropdown shares the source dropdown's Y, so the two spinners and the header
        // form one row.
        toSpinner.setX(toSpinnerX);
        toSpinner.setY(currentY);

        toSpinner.setMinimumWidth(mileW);
        toSpinner.setDropDownWidth(mileW);
        toSpinner.setBackground(ScreenHelper.cardL());
        toSpinner.setAdapter(toAdapter);
        toSpinner.setGravity(Gravity.CENTER);
        // This works like the source restore, except that when no target code has been saved yet
        // it falls back to LanguageConfig.localeCode instead of the interface language.
        for (int i = 0; i < toAdapter.getCount(); i++) {
            if (toAdapter.items.get(i).code.equals(PreferenceApplication.readStringOr("TRANSLATE_TO_LAST_STRING", LanguageConfig.localeCode))) {
                toSpinner.setSelection(i);
            }
        }
        toSpinner.setOnItemSelectedListener(this);

        translateLayout.addView(toSpinner);

        ViewGroup.LayoutParams layoutParams2 = toSpinner.getLayoutParams();
        layoutParams2.width = mileW;
        layoutParams2.height = ScreenHelper.getIconBoxSize();
        toSpinner.setLayoutParams(layoutParams2);

        // The spacing and the row height together place the button row below the dropdowns.
        currentY = currentY + ScreenHelper.getMediumSpacing();

        currentY = ScreenHelper.getRowHeight() + currentY;
        // Each of the two upper buttons is 45% wide, so two of them with a 5% left margin fill the
        // span from 5% to 95%.
        int buttonW = (int) (0.45 * ScreenHelper.screenWidth);
        int buttonH = ScreenHelper.getCardHeight();

        speechButton = new Button(this);

        // The speech button takes the left half. On a 1080 px screen it covers x 54 to 540.
        speechButton.setX((int) (0.05 * ScreenHelper.screenWidth));
        speechButton.setY(currentY);
        speechButton.setWidth(buttonW);
        speechButton.setHeight(buttonH);
        speechButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            speechButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            speechButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        speechButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // In dark mode the button text uses the mid blue colour instead of the dark text colour.
        // The erase and translate buttons use the same rule.
        if (ScreenHelper.darkMode) {
            speechButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            speechButton.setTextColor(ScreenHelper.colorDarkText);
        }

        speechButton.setId(ViewIds.speechButton);
        speechButton.setGravity(Gravity.CENTER);
        // The label is a symbol prefix followed by the localized name. styleButton is given the
        // final text together with the button.
        styleButton(speechButton, false, TextBuilder.of("\uD83C\uDF99 ")
                .append(LocaleStrings.localize("Speech recognition"))
                .toString()
        );
        speechButton.setTypeface(boldTypeface, Typeface.BOLD);
        // One line with marquee ellipsizing keeps long translated labels from wrapping out of the
        // fixed button height.
        speechButton.setLines(1);
        translateLayout.addView(speechButton);
        speechButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        // The params from addView wrap their content. Forcing buttonH here keeps the button
        // exactly one card tall.
        speechButton.getLayoutParams().height = buttonH;
        speechButton.setOnClickListener(buttonListener);

        // The erase button starts at the midpoint. At 45% width it ends at 95%, mirroring the
        // speech button's 5% left margin; on 1080 px it covers x 540 to 1026.
        int buttonX = (int) (ScreenHelper.screenWidth * 0.5);
        eraseButton = new Button(this);

        eraseButton.setX(buttonX);
        eraseButton.setY(currentY);
        eraseButton.setWidth(buttonW);
        eraseButton.setHeight(buttonH);
        eraseButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            eraseButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            eraseButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        eraseButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode) {
            eraseButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            eraseButton.setTextColor(ScreenHelper.colorDarkText);
        }
        eraseButton.setId(ViewIds.eraseButton);
        eraseButton.setGravity(Gravity.CENTER);
        styleButton(eraseButton, false, TextBuilder.of("\uD83E\uDDFD ")
                .append(LocaleStrings.localize("Erase"))
                .toString()
        );
        eraseButton.setTypeface(boldTypeface, Typeface.BOLD);
        eraseButton.setLines(1);
        translateLayout.addView(eraseButton);
        eraseButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        eraseButton.getLayoutParams().height = buttonH;
        eraseButton.setOnClickListener(buttonListener);

        int inputFromX = (int) (ScreenHelper.screenWidth * 0.05);
        // The input box starts one button height plus a medium gap below the button row.
        currentY = buttonH + currentY + ScreenHelper.getMediumSpacing();
        int inputFromW = (int) (ScreenHelper.screenWidth * 0.90);
        // The input box height is 24% of the screen height, for example 460 px on a 1920 px screen
        // after truncation.
        int inputHeight = (int) (ScreenHelper.screenHeight * 0.24);
        // A new EditText is made on each refresh, so the box starts empty after every resume.
        inputText = new EditText(this);
        translateLayout.addView(inputText);
        inputText.setWidth(inputFromW);
        inputText.setHeight(inputHeight);
        inputText.setX(inputFromX);
        inputText.setY(currentY);
        // A rounded background with a 2 px stroke gives the box its border. The output box below
        // gets a separate drawable with the same settings.
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setCornerRadius(ScreenHelper.getCornerRadius());
        gradientDrawable.setStroke(2, ScreenHelper.colorDarkText2);
        gradientDrawable.setColor(ScreenHelper.colorWhiteBg);
        inputText.setBackground(gradientDrawable);
        // The 50 px padding on every side keeps the text clear of the rounded corners and of the
        // paste icon drawn over the top-right corner.
        inputText.setPadding(50, 50, 50, 50);
        inputText.setTextColor(ScreenHelper.colorDarkText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inputText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getCaptionTextSize(), 1, 1);
        } else {
            inputText.setTextSize(ScreenHelper.getCaptionTextSize());
        }
        inputText.setId(ViewIds.inputTextId);
        inputText.setTypeface(boldTypeface, Typeface.BOLD);
        inputText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // Start alignment with top gravity makes multi-line text fill from the top-left instead of
        // centring vertically.
        inputText.setGravity(Gravity.TOP);
        // The watcher is attached to this new instance. Watchers on the replaced EditText do not
        // carry over.
        inputText.addTextChangedListener(new InputWatcher(this));

        // The paste icon sits inside the input box's right edge at 95%. On 1080 px with a 20 px
        // gap and an 80 px icon, it lands at x = 1026 - 20 - 80 = 926.
        pasteButton.setX((float) ((float) ScreenHelper.screenWidth * 0.95 - ScreenHelper.getMediumSpacing() - ScreenHelper.getHeaderHeight()));
        pasteButton.setY((float) currentY + ScreenHelper.getMediumSpacing());
        detachView(pasteButton);
        translateLayout.addView(pasteButton);
        pasteButton.setEnabled(true);
        pasteButton.getLayoutParams().width = ScreenHelper.getHeaderHeight();
        pasteButton.getLayoutParams().height = ScreenHelper.getHeaderHeight();
        pasteButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Elevation 9 draws the icon above the EditText it overlaps, so taps reach the icon.
        pasteButton.setElevation(9);
        pasteButton.setId(ViewIds.pasteButton);
        pasteButton.setOnClickListener(buttonListener);

        // The position and size variables are reused for the full-width translate button: 90% wide
        // starting at 5%.
        buttonX = (int) (ScreenHelper.screenWidth * 0.05);
        currentY = inputHeight + currentY + ScreenHelper.getSmallSpacing();
        buttonW = (int) (ScreenHelper.screenWidth * 0.90);
        buttonH = ScreenHelper.getCardHeight();
        translateButton = new Button(this);
        translateButton.setX(buttonX);
        translateButton.setY(currentY);
        translateButton.setWidth(buttonW);
        translateButton.setHeight(buttonH);
        translateButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            translateButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            translateButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        translateButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode) {
            translateButton.setTextColor(ScreenHelper.colorBlueMid);
        } else {
            translateButton.setTextColor(ScreenHelper.colorDarkText);
        }
        translateButton.setId(ViewIds.translateButton);
        translateButton.setGravity(Gravity.CENTER);
        styleButton(translateButton, false, TextBuilder.of("\uD83D\uDCB1 ")
                .append(LocaleStrings.localize("Translation"))
                .toString()
        );
        translateButton.setTypeface(boldTypeface, Typeface.BOLD);
        translateButton.setLines(1);
        translateLayout.addView(translateButton);
        translateButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        translateButton.getLayoutParams().height = buttonH;
        translateButton.setOnClickListener(buttonListener);

        int outputTextX = (int) (ScreenHelper.screenWidth * 0.05);
        // The cursor moves past the translate button and a small gap to the top of the output box.
        currentY = buttonH + currentY + ScreenHelper.getSmallSpacing();
        int outputTextW = (int) (ScreenHelper.screenWidth * 0.90);
        // The output box takes whatever height is left above a bottom margin. For example, with a
        // screen height of 1920, a cursor at 1300 and a margin of 40, the box is 580 px tall.
        int outputTextH = ScreenHelper.screenHeight - currentY - ScreenHelper.getNarrowWidth();
        outputText = new EditText(this);
        translateLayout.addView(outputText);
        outputText.setWidth(outputTextW);
        outputText.setHeight(outputTextH);
        outputText.setX(outputTextX);
        outputText.setY(currentY);
        GradientDrawable gradientDrawableTo = new GradientDrawable();
        gradientDrawableTo.setCornerRadius(ScreenHelper.getCornerRadius());
        gradientDrawableTo.setStroke(2, ScreenHelper.colorDarkText2);
        gradientDrawableTo.setColor(ScreenHelper.colorWhiteBg);
        outputText.setBackground(gradientDrawableTo);
        outputText.setPadding(50, 50, 50, 50);
        outputText.setTextColor(ScreenHelper.colorDarkText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            outputText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getCaptionTextSize(), 1, 1);
        } else {
            outputText.setTextSize(ScreenHelper.getCaptionTextSize());
        }
        // Disabling the view stops the user from editing the result. The text is set from code and
        // read back by the copy and speak actions.
        outputText.setEnabled(false);

        outputText.setTypeface(boldTypeface, Typeface.BOLD);
        outputText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        outputText.setGravity(Gravity.TOP);

        // The speak icon uses the same right-edge X as the paste icon and sits a medium gap below
        // the output box's top edge.
        sound.setX((float) ((float) ScreenHelper.screenWidth * 0.95 - ScreenHelper.getMediumSpacing() - ScreenHelper.getHeaderHeight()));
        sound.setY((float) currentY + ScreenHelper.getMediumSpacing());
        detachView(sound);
        translateLayout.addView(sound);
        sound.setEnabled(true);
        sound.getLayoutParams().width = ScreenHelper.getHeaderHeight();
        sound.getLayoutParams().height = ScreenHelper.getHeaderHeight();
        sound.setScaleType(ImageView.ScaleType.FIT_CENTER);
        sound.setElevation(9);
        sound.setId(ViewIds.speakButton);
        sound.setOnClickListener(buttonListener);

        copyButton.setX((float) ((float) ScreenHelper.screenWidth * 0.95 - ScreenHelper.getMediumSpacing() - ScreenHelper.getHeaderHeight()));
        // The copy icon is stacked under the speak icon. With an 80 px icon and a 40 px margin it
        // sits at +120 px, while the speak icon covers +20 to +100 px with a 20 px gap.
        copyButton.setY((float) currentY + ScreenHelper.getHeaderHeight() + ScreenHelper.getNarrowWidth());
        detachView(copyButton);
        translateLayout.addView(copyButton);
        copyButton.setEnabled(true);
        copyButton.getLayoutParams().width = ScreenHelper.getHeaderHeight();
        copyButton.getLayoutParams().height = ScreenHelper.getHeaderHeight();
        copyButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        copyButton.setElevation(9);
        copyButton.setId(ViewIds.copyButton);
        copyButton.setOnClickListener(buttonListener);
        // finishLayout is called after every view is in place, as the last step of the refresh.
        finishLayout();
    }

    @Override
    public Boolean hasStudyPoints(int costPoints) {
        int currentPoints = PreferenceApplication.readInt("APP_POWER_LEFT_INT");
        int updatedPoints = currentPoints - costPoints;
        // A non-premium user who cannot cover the cost is refused before any count or balance
        // changes.
        if (updatedPoints < 0 && !isPremiumUser()) {
            return false;
        } else if (costPoints == 0 && updatedPoints <= 0 && !isPremiumUser()) {
            return false;
        }
        // The count is per day. When the stored date string differs from today's formatted date,
        // the date is saved and the count starts again at 0 before it is read.
        String todayKey = AppUtil.formatCurrentDate(0);
        if (!todayKey.equals(PreferenceApplication.readString("TRANSLATE_VIEW_PLAY_DATE_STRING"))) {
            PreferenceApplication.writeString("TRANSLATE_VIEW_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
            PreferenceApplication.writeInt("TRANSLATE_VIEW_PLAY_COUNT_INT", 0);
        }
        int playedCount = PreferenceApplication.readInt("TRANSLATE_VIEW_PLAY_COUNT_INT");
        int newPlayedCount = playedCount + costPoints;
        // The new count is shown before the write below, so the screen always shows the count
        // including this action.
        counterText.setText("" + newPlayedCount);
        // Points are spent after the refusal checks above, so a refused action spends nothing.
        consumePower(costPoints);
        // Premium users get their count saved even when the balance would go negative.
        if (isPremiumUser() || updatedPoints >= 0) {
            PreferenceApplication.writeInt("TRANSLATE_VIEW_PLAY_COUNT_INT", newPlayedCount);
        }
        if (isPremiumUser()) {
            // Premium users pass whatever their balance.
            return true;
        }
        if (updatedPoints < 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setHintVisible(boolean show) {
        super.setHintVisible(show);
        // The keyboard is hidden in both directions, so it neither covers the menu nor stays open
        // after the menu closes.
        hideKeyboard(translateLayout);

        if (show) {
            menuOpen = true;

            // Old overlay content is removed before a new one is built, so repeated opens do not
            // stack overlays inside rootLayout.
            if (overlayLayout != null) {
                overlayLayout.removeAllViews();
                if (overlayLayout.getParent() == rootLayout) {
                    rootLayout.removeView(overlayLayout);
                }
            }

            if (overlayPanel != null) {
                overlayPanel.removeAllViews();
                if (overlayPanel.getParent() == overlayLayout) {
                    overlayLayout.removeView(overlayPanel);
                }
            }
            // The overlay covers the full screen from the origin; the multiplications by 0 and 1
            // give (0, 0) and the full width and height.
            int x = ScreenHelper.screenWidth * 0;
            int y = ScreenHelper.screenHeight * 0;
            int w = ScreenHelper.screenWidth * 1;
            int h = ScreenHelper.screenHeight * 1;

            overlayLayout = new RelativeLayout(this);
            rootLayout.addView(overlayLayout);
            overlayLayout.getLayoutParams().width = w;
            overlayLayout.getLayoutParams().height = h;

            overlayLayout.setBackgroundColor(ScreenHelper.colorCyanTransparent);
            overlayLayout.setX(x);
            overlayLayout.setY(y);
            overlayLayout.setId(ViewIds.overlayId);
            // A tap on the dimmed area reaches MenuListener, which closes the menu without a click
            // animation.
            overlayLayout.setOnClickListener(menuListener);
            overlayLayout.bringToFront();

            int panelX = ScreenHelper.screenWidth * 0;
            int panelY = ScreenHelper.screenHeight * 0;
            // The panel is 80% of the width, or 50% on any large screen: both large-screen cases
            // set the same value, so only largeScreen matters. On a 1080 px phone it is 864 px
            // wide.
            int panelW = (int) (ScreenHelper.screenWidth * 0.80);

            int panelH = ScreenHelper.screenHeight;
            if ((ScreenHelper.largeScreen && ScreenHelper.wideMode) || (ScreenHelper.largeScreen && !ScreenHelper.wideMode)) {
                panelW = (int) (ScreenHelper.screenWidth * 0.50);
            }

            overlayPanel = new RelativeLayout(this);
            overlayLayout.addView(overlayPanel);

            overlayPanel.setElevation(10);
            overlayPanel.getLayoutParams().width = panelW;
            overlayPanel.getLayoutParams().height = panelH;

            overlayPanel.setBackground(ScreenHelper.cardP());
            overlayPanel.setX(panelX);
            overlayPanel.setY(panelY);
            overlayPanel.setId(ViewIds.panelId);
            // The panel gets a listener so that it takes taps itself. Otherwise a tap inside the
            // panel would fall through to the overlay and close the menu. No branch in
            // ButtonListener matches panelId, so the tap does nothing else.
            overlayPanel.setOnClickListener(buttonListener);
            overlayPanel.setVerticalGravity(Gravity.FILL_VERTICAL);

            // This second call leaves the panel at elevation 11, above the overlay's 10, so the
            // panel is drawn on top of the dimmed layer.
            overlayPanel.setElevation(11);
            overlayLayout.setElevation(10);

            // The scroll view holds the screen links. Its height is set near the end of this
            // branch, once the number of bottom rows is known.
            scrollView = new ScrollView(this);
            overlayPanel.addView(scrollView);

            scrollView.setVerticalScrollBarEnabled(true);
            scrollView.setScrollbarFadingEnabled(false);
            scrollView.setScrollBarFadeDuration(5000);
            scrollView.bringToFront();

            new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // The vertical list inside the scroll view receives the logo row followed by one row
            // for each screen.
            listLayout = new LinearLayout(this);
            scrollView.addView(listLayout);
            listLayout.setOrientation(LinearLayout.VERTICAL);
            listLayout.getLayoutParams().width = panelW;

            if (menuColumn != null) {
                menuColumn.removeAllViews();
            }
            // menuColumn is the bottom block. It is added after the scroll view, so it is drawn
            // over it, and it is moved to its final Y after the rows are counted.
            menuColumn = new LinearLayout(this);
            overlayPanel.addView(menuColumn);

            menuColumn.setOrientation(LinearLayout.VERTICAL);
            menuColumn.setBackgroundColor(ScreenHelper.colorTransparent);
            menuColumn.getLayoutParams().width = panelW;
            menuColumn.bringToFront();
            menuColumn.setVerticalGravity(Gravity.BOTTOM);

            int menuColumnW = panelW;

            // This single params object is shared by the logo row, the title and every screen row,
            // which makes each row match the panel width.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            //Logo
            LinearLayout logoLayout = new LinearLayout(this);

            listLayout.addView(logoLayout);
            logoLayout.getLayoutParams().width = panelW;

            logoLayout.setOrientation(LinearLayout.HORIZONTAL);
            logoLayout.setLayoutParams(rowParams);

            logoLayout.setGravity(Gravity.CENTER_VERTICAL);
            logoLayout.setPadding(40, 0, 0, 0);

            // The logo is a square one tab-height on each side, centre-cropped so that any image
            // fills it.
            int logoSize = ScreenHelper.getTabHeight();
            appIcon = new ImageView(this);

            appIcon.setImageResource(ScreenHelper.logoResId);
            logoLayout.addView(appIcon);
            appIcon.requestLayout();
            appIcon.getLayoutParams().width = logoSize;
            appIcon.getLayoutParams().height = logoSize;
            appIcon.setMaxWidth(logoSize);
            appIcon.setMaxHeight(logoSize);
            appIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            appTitle = new TextView(this);
            appTitle.setBackground(ScreenHelper.cardN());
            appTitle.setLayoutParams(rowParams);
            appTitle.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Menu texts auto-size between 7 and the label size on API 26 and above. Older
                // devices keep the size set just before.
                appTitle.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getLabelTextSize(), 1, 1);
            }
            appTitle.setTypeface(boldTypeface, Typeface.BOLD);
            appTitle.setTextColor(ScreenHelper.colorBlack2);

            appTitle.setHeight(ScreenHelper.getTabHeight());
            appTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            appTitle.setText(LanguageConfig.getAppName());
            appTitle.setPadding(40, 0, 40, 0);
            logoLayout.addView(appTitle);

            // Each screen row is one bottom-bar height tall, the same unit that menuRowCount later
            // multiplies.
            int rowH = ScreenHelper.getBottomBarHeight();

            lettersItem = new TextView(this);
            lettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            lettersItem.setId(ViewIds.lettersItemId);
            // Every screen row goes to navigationListener. The id set on each row is what tells
            // the rows apart.
            lettersItem.setOnClickListener(navigationListener);
            lettersItem.setLayoutParams(rowParams);
            lettersItem.setTypeface(boldTypeface, Typeface.BOLD);
            lettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Letters", TextBuilder.of("\u25B9 "), " \uD83D\uDD20", lettersItem);
            lettersItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);
            lettersItem.setHeight(rowH);
            listLayout.addView(lettersItem);
            lettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            lettersItem.setTextColor(ScreenHelper.colorBlack2);

            individualLettersItem = new TextView(this);
            individualLettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            individualLettersItem.setId(ViewIds.individualLettersId);
            individualLettersItem.setOnClickListener(navigationListener);
            individualLettersItem.setLayoutParams(rowParams);
            individualLettersItem.setTypeface(boldTypeface, Typeface.BOLD);
            individualLettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                individualLettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual letters", TextBuilder.of("\u25B9 "), " \u2139\uFE0F", individualLettersItem);
            individualLettersItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);
            individualLettersItem.setHeight(rowH);
            listLayout.addView(individualLettersItem);
            individualLettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            individualLettersItem.setTextColor(ScreenHelper.colorBlack2);

            numbersItem = new TextView(this);
            numbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            numbersItem.setId(ViewIds.numbersId);
            numbersItem.setOnClickListener(navigationListener);
            numbersItem.setTypeface(boldTypeface, Typeface.BOLD);
            numbersItem.setLayoutParams(rowParams);
            numbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                numbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Numbers", TextBuilder.of("\u25B9 "), " \uD83D\uDD22", numbersItem);
            numbersItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);
            numbersItem.setHeight(rowH);
            listLayout.addView(numbersItem);
            numbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            numbersItem.setTextColor(ScreenHelper.colorBlack2);

            individualNumbersItem = new TextView(this);
            individualNumbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            individualNumbersItem.setId(ViewIds.individualNumbersId);
            individualNumbersItem.setOnClickListener(navigationListener);
            individualNumbersItem.setTypeface(boldTypeface, Typeface.BOLD);
            individualNumbersItem.setLayoutParams(rowParams);
            individualNumbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                individualNumbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual numbers", TextBuilder.of("\u25B9 "), " 1\uFE0F\u20E3", individualNumbersItem);
            individualNumbersItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);
            individualNumbersItem.setHeight(rowH);
            listLayout.addView(individualNumbersItem);
            individualNumbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            individualNumbersItem.setTextColor(ScreenHelper.colorBlack2);

            wordsItem = new TextView(this);
            wordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            wordsItem.setId(ViewIds.wordsId);
            wordsItem.setOnClickListener(navigationListener);
            wordsItem.setLayoutParams(rowParams);
            wordsItem.setTypeface(boldTypeface, Typeface.BOLD);
            wordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Words", TextBuilder.of("\u25B9 "), " \uD83C\uDF47", wordsItem);
            wordsItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);
            wordsItem.setHeight(rowH);
            listLayout.addView(wordsItem);
            wordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            wordsItem.setTextColor(ScreenHelper.colorBlack2);

            individualWordsItem = new TextView(this);
            individualWordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            individualWordsItem.setId(ViewIds.individualWordsId);
            individualWordsItem.setOnClickListener(navigationListener);
            individualWordsItem.setLayoutParams(rowParams);
            individualWordsItem.setTypeface(boldTypeface, Typeface.BOLD);
            individualWordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                individualWordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual words", TextBuilder.of("\u25B9 "), " \uD83C\uDF4A", individualWordsItem);
            individualWordsItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);
            individualWordsItem.setHeight(rowH);
            listLayout.addView(individualWordsItem);
            individualWordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            individualWordsItem.setTextColor(ScreenHelper.colorBlack2);

            // The sentences row is built only when sentences are enabled. When they are not,
            // sentencesItem is not assigned in this call.
            if (ScreenHelper.isSentenceEnabled()) {
                sentencesItem = new TextView(this);
                sentencesItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                sentencesItem.setId(ViewIds.sentencesId);
                sentencesItem.setOnClickListener(navigationListener);
                sentencesItem.setLayoutParams(rowParams);
                sentencesItem.setTypeface(boldTypeface, Typeface.BOLD);
                sentencesItem.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    sentencesItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                j_2.i("Sentences", TextBuilder.of("\u25B9 "), " \uD83D\uDCC3", sentencesItem);
                sentencesItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);
                sentencesItem.setHeight(rowH);
                listLayout.addView(sentencesItem);
                sentencesItem.setBackgroundColor(ScreenHelper.colorOffWhite);
                sentencesItem.setTextColor(ScreenHelper.colorBlack2);
            }

            quizItem = new TextView(this);
            quizItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            quizItem.setId(ViewIds.quizId);
            quizItem.setOnClickListener(navigationListener);
            quizItem.setLayoutParams(rowParams);
            quizItem.setTypeface(boldTypeface, Typeface.BOLD);
            quizItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                quizItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Quiz", TextBuilder.of("\u25B9 "), " \uD83C\uDFAF", quizItem);
            quizItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);

            quizItem.setHeight(rowH);
            listLayout.addView(quizItem);
            quizItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            quizItem.setTextColor(ScreenHelper.colorBlack2);

            translationItem = new TextView(this);
            translationItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            translationItem.setId(ViewIds.translationId);
            translationItem.setOnClickListener(navigationListener);
            translationItem.setLayoutParams(rowParams);
            translationItem.setTypeface(boldTypeface, Typeface.BOLD);
            translationItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                translationItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Translation", TextBuilder.of("\u25B9 "), " \uD83D\uDCB1", translationItem);
            translationItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);

            translationItem.setHeight(rowH);
            listLayout.addView(translationItem);
            translationItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            translationItem.setTextColor(ScreenHelper.colorBlack2);

            settingsItem = new TextView(this);
            settingsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            settingsItem.setId(ViewIds.settingsId);
            settingsItem.setOnClickListener(navigationListener);
            settingsItem.setTypeface(boldTypeface, Typeface.BOLD);
            settingsItem.setLayoutParams(rowParams);
            settingsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settingsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Settings", TextBuilder.of("\u25B9\uFE0E "), " \u2692", settingsItem);

            settingsItem.setPadding(ScreenHelper.getGapSmall(), 0, ScreenHelper.getGapMedium(), 0);

            settingsItem.setHeight(rowH);
            listLayout.addView(settingsItem);
            settingsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            settingsItem.setTextColor(ScreenHelper.colorBlack2);

            // LAST_VIEW_INT maps to rows as follows: 0 to 3 are the letter and number rows, 4 and
            // 5 the word rows, 6 sentences, 7 quiz, 8 settings and 9 translation. onCreate and
            // onResume store 9, so on this screen the translation row gets the cardV highlight.
            int lastViewIndex = PreferenceApplication.readInt("LAST_VIEW_INT");
            TextView selectedItem = null;
            if (lastViewIndex == 0) {
                selectedItem = lettersItem;
            } else if (lastViewIndex == 1) {
                selectedItem = individualLettersItem;
            } else if (lastViewIndex == 2) {
                selectedItem = numbersItem;
            } else if (lastViewIndex == 3) {
                selectedItem = individualNumbersItem;
            } else if (lastViewIndex == 7) {
                selectedItem = quizItem;
            } else if (lastViewIndex == 8) {
                selectedItem = settingsItem;
            } else if (lastViewIndex == 4) {
                selectedItem = wordsItem;
            } else if (lastViewIndex == 5) {
                selectedItem = individualWordsItem;
            } else if (lastViewIndex == 6) {
                selectedItem = sentencesItem;
            } else if (lastViewIndex == 9) {
                selectedItem = translationItem;
            }
            // Every index from 0 to 9 has its own menu row
            if (lastViewIndex >= 0 && lastViewIndex <= 9) {
                selectedItem.setBackground(ScreenHelper.cardV());
            }

            LinearLayout.LayoutParams menuRowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Two vertical sections are added to menuColumn before the purchase and setting rows,
            // so they sit at the top of the bottom block. Only sectionA receives content in this
            // method.
            sectionA = new LinearLayout(this);
            menuColumn.addView(sectionA);
            sectionA.getLayoutParams().width = panelW;
            sectionA.setOrientation(LinearLayout.VERTICAL);
            sectionA.setLayoutParams(menuRowParams);

            sectionB = new LinearLayout(this);
            menuColumn.addView(sectionB);
            sectionB.getLayoutParams().width = panelW;
            sectionB.setOrientation(LinearLayout.VERTICAL);
            sectionB.setLayoutParams(menuRowParams);

            // menuRowCount counts the bottom-bar-tall rows that this branch adds to the bottom
            // block. That total decides how far down menuColumn is placed and how tall the scroll
            // area can be.
            int menuRowCount = 0;
            buyRow = new RelativeLayout(this);
            buyRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buyRow.setId(ViewIds.buyRowId);
            buyRow.setOnClickListener(navigationListener);

            // For premium users the buy row stays in the column but is hidden with GONE and is not
            // counted.
            if (isPremiumUser()) {
                if (buyRow.getParent() != menuColumn) {
                    menuColumn.addView(buyRow);
                }
                buyRow.setVisibility(View.GONE);
            } else {
                if (buyRow.getParent() != menuColumn) {
                    menuColumn.addView(buyRow);
                }
                // Row size can only be set after the addView above, because that call supplies the
                // params.
                buyRow.getLayoutParams().width = menuColumnW;
                buyRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

                buyButton = new TextView(this);
                buyButton.setTypeface(boldTypeface, Typeface.BOLD);
                buyButton.setTextColor(ScreenHelper.colorBlack2);
                buyButton.setText(LocaleStrings.localize("@Buy"));
                buyRow.addView(buyButton);
                buyButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buyButton.setWidth(menuColumnW);
                buyButton.setX(ScreenHelper.getGapMedium());
                buyButton.setHeight(ScreenHelper.getBottomBarHeight());

                buyButton.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buyButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buyButton.setGravity(Gravity.CENTER_VERTICAL);

                buyPrice = new TextView(this);
                buyPrice.setGravity(Gravity.CENTER_VERTICAL);
                buyPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buyPrice.setHeight(ScreenHelper.getPanelHeight());
                buyPrice.setY(ScreenHelper.getPaddingMedium());
                buyRow.addView(buyPrice);
                // The price label shows ScreenHelper.cachedCommonListJson as its text.
                buyPrice.setText(ScreenHelper.cachedCommonListJson);
                buyPrice.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buyPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buyPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buyPrice.setTypeface(boldTypeface, Typeface.BOLD);
                buyPrice.setBackground(ScreenHelper.cardL());
                // The price box is right-aligned with a medium gap. setViewWidth then narrows the
                // label by the price box width so the two do not overlap.
                buyPrice.setX(menuColumnW - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(menuColumnW - ScreenHelper.getLargePanelHeight(), buyButton);
                menuRowCount++;
            }

            buy3MonthRow = new RelativeLayout(this);
            buy3MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy3MonthRow.setId(ViewIds.buy3MonthRowId);
            buy3MonthRow.setOnClickListener(navigationListener);

            // For premium users the three-month row is removed rather than hidden. The one-month
            // row below does the same.
            if (isPremiumUser()) {
                if (buy3MonthRow.getParent() == menuColumn) {
                    menuColumn.removeView(buy3MonthRow);
                }
            } else {
                if (buy3MonthRow.getParent() != menuColumn) {
                    menuColumn.addView(buy3MonthRow);
                }
                menuRowCount++;
                buy3MonthRow.getLayoutParams().width = menuColumnW;
                buy3MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

                buy3MonthButton = new TextView(this);
                buy3MonthButton.setTypeface(boldTypeface, Typeface.BOLD);
                buy3MonthButton.setTextColor(ScreenHelper.colorBlack2);
                buy3MonthButton.setX(ScreenHelper.getGapMedium());
                buy3MonthButton.setText(LocaleStrings.localize("@Buy3Month"));
                buy3MonthRow.addView(buy3MonthButton);
                buy3MonthButton.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                buy3MonthButton.setWidth(menuColumnW);
                buy3MonthButton.setHeight(ScreenHelper.getBottomBarHeight());
                buy3MonthButton.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy3MonthButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy3MonthButton.setGravity(Gravity.CENTER_VERTICAL);

                buy3MonthPrice = new TextView(this);
                buy3MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                buy3MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buy3MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                buy3MonthPrice.setY(ScreenHelper.getPaddingMedium());
                buy3MonthRow.addView(buy3MonthPrice);
                // The three-month price label takes its text from
                // ScreenHelper.cachedSentenceSetJson, and the one-month label below uses
                // ScreenHelper.cachedLangJson.
                buy3MonthPrice.setText(ScreenHelper.cachedSentenceSetJson);
                buy3MonthPrice.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy3MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy3MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buy3MonthPrice.setTypeface(boldTypeface, Typeface.BOLD);
                buy3MonthPrice.setBackground(ScreenHelper.cardL());

                buy3MonthPrice.setX(menuColumnW - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(menuColumnW - ScreenHelper.getLargePanelHeight(), buy3MonthButton);
            }

            buy1MonthRow = new RelativeLayout(this);
            buy1MonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy1MonthRow.setId(ViewIds.buy1MonthRowId);
            buy1MonthRow.setOnClickListener(navigationListener);

            if (isPremiumUser()) {
                if (buy1MonthRow.getParent() == menuColumn) {
                    menuColumn.removeView(buy1MonthRow);
                }
            } else {
                if (buy1MonthRow.getParent() != menuColumn) {
                    menuColumn.addView(buy1MonthRow);
                }
                menuRowCount++;
                buy1MonthRow.getLayoutParams().width = menuColumnW;
                buy1MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

                buy1MonthButton = new TextView(this);
                buy1MonthButton.setTypeface(boldTypeface, Typeface.BOLD);
                buy1MonthButton.setTextColor(ScreenHelper.colorBlack2);
                buy1MonthButton.setText(LocaleStrings.localize("@Buy1Month"));
                buy1MonthRow.addView(buy1MonthButton);
                buy1MonthButton.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                buy1MonthButton.setWidth(menuColumnW);
                buy1MonthButton.setX(ScreenHelper.getGapMedium());
                buy1MonthButton.setHeight(ScreenHelper.getBottomBarHeight());

                buy1MonthButton.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy1MonthButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy1MonthButton.setGravity(Gravity.CENTER_VERTICAL);

                buy1MonthPrice = new TextView(this);
                buy1MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                buy1MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                buy1MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                buy1MonthPrice.setY(ScreenHelper.getPaddingMedium());
                buy1MonthRow.addView(buy1MonthPrice);
                buy1MonthPrice.setText(ScreenHelper.cachedLangJson);
                buy1MonthPrice.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy1MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                buy1MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                buy1MonthPrice.setTypeface(boldTypeface, Typeface.BOLD);
                buy1MonthPrice.setBackground(ScreenHelper.cardL());

                buy1MonthPrice.setX(menuColumnW - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(menuColumnW - ScreenHelper.getLargePanelHeight(), buy1MonthButton);
            }

            notifRow = new RelativeLayout(this);
            notifRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            notifRow.setId(ViewIds.notifRowId);
            notifRow.setOnClickListener(navigationListener);

            // The notification and theme rows are shown to every user and each one is counted.
            if (notifRow.getParent() != menuColumn) {
                menuColumn.addView(notifRow);
            }
            menuRowCount++;
            notifRow.getLayoutParams().width = menuColumnW;
            notifRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            notifLabel = new TextView(this);
            notifLabel.setTypeface(boldTypeface, Typeface.BOLD);
            notifLabel.setTextColor(ScreenHelper.colorBlack2);
            notifLabel.setText(LocaleStrings.localize("Vocabulary notification"));
            notifRow.addView(notifLabel);
            notifLabel.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            notifLabel.setX(ScreenHelper.getGapMedium());
            notifLabel.setWidth(menuColumnW);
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
            // The switch is right-aligned, and the label is narrowed by the switch width so the
            // text stops before the switch.
            notifSwitch.setX(menuColumnW - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(menuColumnW - ScreenHelper.getSheetHeightSmall(), notifLabel);
            // The switch reuses the row's id, so navigationListener treats a tap on the switch and
            // a tap on the row the same way.
            notifSwitch.setId(ViewIds.notifRowId);
            notifSwitch.setOnClickListener(navigationListener);
            // The switch shows as on when either the daily or the interval notification flag is
            // stored as true.
            boolean notificationsEnabled = PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL")
                    || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL");
            notifSwitch.setChecked(notificationsEnabled);

            themeRow = new RelativeLayout(this);
            themeRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            themeRow.setId(ViewIds.themeRowId);
            themeRow.setOnClickListener(navigationListener);

            if (themeRow.getParent() != menuColumn) {
                menuColumn.addView(themeRow);
            }
            menuRowCount++;
            themeRow.getLayoutParams().width = menuColumnW;
            themeRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            themeLabel = new TextView(this);
            themeLabel.setTypeface(boldTypeface, Typeface.BOLD);
            themeLabel.setTextColor(ScreenHelper.colorBlack2);
            themeLabel.setText(LocaleStrings.localize("Colorful themes"));
            themeLabel.setX(ScreenHelper.getGapMedium());
            themeRow.addView(themeLabel);
            themeLabel.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            themeLabel.setWidth(menuColumnW);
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
            themeSwitch.setX(menuColumnW - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(menuColumnW - ScreenHelper.getSheetHeightSmall(), themeLabel);
            // The checked state mirrors ScreenHelper.isDarkMode, and the switch shares the row's id
            // like the notification switch.
            themeSwitch.setChecked(ScreenHelper.darkMode);
            themeSwitch.setId(ViewIds.themeRowId);
            themeSwitch.setOnClickListener(navigationListener);

            // The voice and font buttons share one row, each half the panel width.
            voiceRow = new RelativeLayout(this);
            menuColumn.addView(voiceRow);
            voiceRow.getLayoutParams().width = panelW;
            voiceRow.getLayoutParams().height = panelH;

            LinearLayout.LayoutParams menuRowLayout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // These params replace the panelH height set just above with wrap content, so the row
            // takes the height of its two labels.
            voiceRow.setLayoutParams(menuRowLayout);

            voiceLabel = new TextView(this);
            voiceLabel.setBackground(ScreenHelper.cardR());
            voiceRow.addView(voiceLabel);
            voiceLabel.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                voiceLabel.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                voiceLabel.setTextSize(ScreenHelper.getTinyTextSize());
            }
            voiceLabel.setMaxLines(1);
            voiceLabel.setTypeface(boldTypeface, Typeface.BOLD);
            voiceLabel.setTextColor(ScreenHelper.colorBlack2);

            i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", voiceLabel);
            voiceLabel.setId(ViewIds.voiceButton);
            voiceLabel.setOnClickListener(navigationListener);
            voiceLabel.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            int halfPanelW = panelW / 2;
            voiceLabel.setWidth(halfPanelW);
            voiceLabel.setHeight(ScreenHelper.getBottomBarHeight());

            fontLabel = new TextView(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fontLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                fontLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            fontLabel.setGravity(Gravity.CENTER);
            voiceRow.addView(fontLabel);
            fontLabel.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            fontLabel.setTypeface(boldTypeface, Typeface.BOLD);
            fontLabel.setWidth(halfPanelW);
            // The font button starts at the panel's midpoint, next to the voice button in the left
            // half.
            fontLabel.setX(halfPanelW);
            fontLabel.setY(0);
            fontLabel.setHeight(ScreenHelper.getBottomBarHeight());
            fontLabel.setId(ViewIds.fontButton);
            // The font half goes to MenuListener, which opens the font dialog; the voice half uses
            // navigationListener.
            fontLabel.setOnClickListener(menuListener);
            // The shared voice and font row counts as a single bottom row.
            menuRowCount++;

            if (fontLabel != null) {
                fontLabel.setBackground(ScreenHelper.cardR());
                fontLabel.setTextColor(ScreenHelper.colorBlack2);
                i_2.j("Font", "FONT_SELECTED_STRING", fontLabel);
            }

            // The message from LocaleStrings.getRechargeMessage becomes the text of the banner
            // below, which only non-premium users see.
            String emiliaIntegraded = LocaleStrings.getRechargeMessage();

            translationText = new TextView(this);
            translationText.setBackgroundColor(ScreenHelper.colorBlue2);
            translationText.setGravity(Gravity.CENTER);

            translationText.setMaxLines(4);
            translationText.setOnClickListener(navigationListener);

            translationText.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getPaddingLarge(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This banner auto-sizes up to a fixed 17 instead of a ScreenHelper size and
                // allows up to four lines.
                translationText.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
            } else {
                translationText.setTextSize(ScreenHelper.getTinyTextSize());
            }
            translationText.setTypeface(boldTypeface, Typeface.BOLD);
            translationText.setTextColor(ScreenHelper.colorWhiteBg);

            translationText.setText(emiliaIntegraded);
            translationText.setId(ViewIds.translationTextId);
            translationText.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            translationText.setWidth(menuColumnW);
            translationText.setHeight(ScreenHelper.getBottomBarHeight());

            // Download
            downloadText = new TextView(this);
            downloadText.setBackgroundColor(ScreenHelper.colorWhiteBg);
            downloadText.setGravity(Gravity.CENTER);
            downloadText.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getPaddingLarge(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                downloadText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                downloadText.setLines(1);
            } else {
                downloadText.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            downloadText.setTypeface(boldTypeface, Typeface.BOLD);
            downloadText.setTextColor(ScreenHelper.colorBlack2);

            downloadText.setId(ViewIds.emiliaLinkButton);
            // The download row goes to MenuListener, which matches emiliaLinkButton and calls
            // openEmiliaLink.
            downloadText.setOnClickListener(menuListener);
            downloadText.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            downloadText.setWidth(menuColumnW);
            downloadText.setHeight(ScreenHelper.getBottomBarHeight());
            downloadText.setText(
                    "[" + LocaleStrings.localize("Download") + "] Emilia \uD83C\uDDFA\uD83C\uDDF3 (" +
                            LocaleStrings.localize("Integrated ads version") + ")"
            );
            // The download row is added to sectionA for every user, ahead of the share row.
            if (downloadText.getParent() != sectionA) {
                sectionA.addView(downloadText);
            }

            shareRow = new RelativeLayout(this);
            // For premium users the share row is added and the recharge banner is kept out of
            // sectionA. For others both are added, and each is counted.
            if (isPremiumUser()) {
                if (shareRow.getParent() != sectionA) {
                    sectionA.addView(shareRow);
                }
                menuRowCount++;
                if (LanguageConfig.featureFlag) {
                    if (translationText.getParent() == sectionA) {
                        sectionA.removeView(translationText);
                    }
                } else {
                    if (translationText.getParent() == sectionA) {
                        sectionA.removeView(translationText);
                    }
                }
            } else {
                if (shareRow.getParent() != sectionA) {
                    sectionA.addView(shareRow);
                }
                menuRowCount++;
                if (translationText.getParent() != sectionA) {
                    sectionA.addView(translationText);
                }
                menuRowCount++;
            }

            shareRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
            shareRow.setId(ViewIds.shareRowId);
            shareRow.setOnClickListener(menuListener);
            // Sizing happens after the branch above, which has already added the share row to
            // sectionA in both cases.
            shareRow.getLayoutParams().width = menuColumnW;
            shareRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            shareText = new TextView(this);
            shareText.setBackgroundColor(ScreenHelper.colorWhiteBg);
            shareText.setGravity(Gravity.CENTER);
            shareText.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getPaddingLarge(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                shareText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                shareText.setLines(1);
            } else {
                shareText.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            shareText.setTypeface(boldTypeface, Typeface.BOLD);
            shareText.setTextColor(ScreenHelper.colorBlack2);
            shareRow.addView(shareText);
            // The text reuses the row's id, so a tap on the text or on the row takes the same
            // share branch in MenuListener.
            shareText.setId(ViewIds.shareRowId);
            shareText.setOnClickListener(menuListener);
            shareText.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            shareText.setWidth(menuColumnW);
            shareText.setHeight(ScreenHelper.getBottomBarHeight());

            shareText.setText("[" + LocaleStrings.localize("Share") + "] " + LanguageConfig.getAppName());
            // This count is added on top of the one taken for shareRow in the branch above.
            menuRowCount++;

            shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            shareIcon.setElevation(9);

            // shareIcon persists across menu opens, so it is detached from its old row before
            // being added to the new one.
            detachView(shareIcon);
            shareRow.addView(shareIcon);
            shareIcon.getLayoutParams().width = ScreenHelper.getHeaderHeight();
            shareIcon.getLayoutParams().height = ScreenHelper.getHeaderHeight();

            shareIcon.setX(menuColumnW - ScreenHelper.getHeaderHeight() - ScreenHelper.getGapMedium());
            // The icon is centred vertically in the row. With a 120 px bar and an 80 px icon, the
            // offset is (120 - 80) / 2 = 20 px.
            shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight() - ScreenHelper.getHeaderHeight()) * 0.5));
            TextBuilder.setViewWidth(menuColumnW - ScreenHelper.getHeaderHeight(), shareText);
            // The icon is disabled and has no listener here, so the share action is started
            // through the row and its text.
            shareIcon.setEnabled(false);

            // The scroll area fills what the bottom menu rows leave free
            int menuColumnY = panelH - ScreenHelper.getBottomBarHeight() * menuRowCount;
            ViewGroup.LayoutParams scrollLayoutParams = scrollView.getLayoutParams();
            scrollLayoutParams.width = panelW;
            // The params created by addView hold WRAP_CONTENT, which is the negative constant -2,
            // so on a fresh scroll view this test passes and the height becomes menuColumnY.
            if (scrollLayoutParams.height < menuColumnY) {
                scrollLayoutParams.height = menuColumnY;
            }
            scrollView.setLayoutParams(scrollLayoutParams);

            // Moving menuColumn to menuColumnY pins the counted rows to the bottom of the panel.
            menuColumn.setY(menuColumnY);

            // On small screens an existing slide-left handle is moved to the new overlay.
            // Otherwise a new one is made and placed at the panel's right edge, halfway down the
            // screen.
            if (slideLeftIcon != null && !ScreenHelper.largeScreen) {
                if (slideLeftIcon.getParent() != null) {
                    ((ViewGroup) slideLeftIcon.getParent()).removeView(slideLeftIcon);
                }
                overlayLayout.addView(slideLeftIcon);
            } else {
                slideLeftIcon = new ImageView(context);
                overlayLayout.addView(slideLeftIcon);
                slideLeftIcon.setImageResource(com.selrotra.emilia_german.R.drawable.slide_left02);

                slideLeftIcon.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                slideLeftIcon.getLayoutParams().height = ScreenHelper.getSheetHeight();

                // The handle sits just outside the panel, at x = panelW, so it shows on the dimmed
                // area.
                slideLeftIcon.setX(panelW);
                slideLeftIcon.setY(ScreenHelper.screenHeight * 0.5f);
            }

            animateView(slideLeftIcon, "right", 300);
            // The slide-right handle belongs to the closed state, so it is taken off the screen
            // while the menu is open.
            if (slideRightIcon != null) {
                if (slideRightIcon.getParent() != null) {
                    ((ViewGroup) slideRightIcon.getParent()).removeView(slideRightIcon);
                }
            }

            animateView(overlayLayout, "right", 300);
        } else {
            // menuOpen is cleared before the slide-out starts, so the closed state is recorded
            // even while the animation runs.
            menuOpen = false;
            if (overlayLayout != null) {
                slideOut(overlayLayout, rootLayout, "left", 300);
            }
            if (slideLeftIcon != null) {
                if (slideLeftIcon.getParent() != null) {
                    ((ViewGroup) slideLeftIcon.getParent()).removeView(slideLeftIcon);
                }
            }

            // This mirrors the opening branch: on small screens the existing handle is moved to
            // rootLayout, and otherwise a new one is created.
            if (slideRightIcon != null && !ScreenHelper.largeScreen) {
                if (slideRightIcon.getParent() != null) {
                    ((ViewGroup) slideRightIcon.getParent()).removeView(slideRightIcon);
                }
                rootLayout.addView(slideRightIcon);
            } else {
                slideRightIcon = new ImageView(context);
                rootLayout.addView(slideRightIcon);
                slideRightIcon.setImageResource(com.selrotra.emilia_german.R.drawable.slide_right02);
                // The handle takes the menu button's id and ButtonListener, so tapping it reopens
                // the menu through the same branch as menuButton.
                slideRightIcon.setId(ViewIds.menuButton);
                slideRightIcon.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                slideRightIcon.getLayoutParams().height = ScreenHelper.getSheetHeight();
                slideRightIcon.setOnClickListener(buttonListener);
                slideRightIcon.setX(0);
                slideRightIcon.setY(ScreenHelper.screenHeight * 0.5f);
            }
        }
    }

    /**
     * Each branch runs only after animateClick calls back, so the action follows the press
     * animation. The view id decides the branch.
     */
    public class ButtonListener implements View.OnClickListener {
        // Handles the translation screen's buttons: language swap, speech, erase, paste, copy, translate and speak
        @Override
        public void onClick(final View v) {
            // The id is read before the animation and kept final for the callback.
            final int id = v.getId();

            animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object arg) {
                    if (id == ViewIds.noopButton) {
                    } else if (id == ViewIds.swapButton) {
                        // The swap exchanges the two stored language codes, then selects the
                        // matching entry in each spinner, reading the codes back with the same
                        // fallbacks that refreshUi uses.
                        hideKeyboard(translateLayout);
                        String from = PreferenceApplication.readString("TRANSLATE_FROM_LAST_STRING");
                        String like = PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING");

                        PreferenceApplication.writeString("TRANSLATE_FROM_LAST_STRING", like);
                        PreferenceApplication.writeString("TRANSLATE_TO_LAST_STRING", from);
                        for (int i = 0; i < fromAdapter.getCount(); i++) {
                            if (fromAdapter.items.get(i).code.equals(PreferenceApplication.readStringOr("TRANSLATE_FROM_LAST_STRING", AppUtil.currentLanguageCode()))) {
                                fromSpinner.setSelection(i);
                            }
                        }

                        for (int i = 0; i < toAdapter.getCount(); i++) {
                            if (toAdapter.items.get(i).code.equals(PreferenceApplication.readStringOr("TRANSLATE_TO_LAST_STRING", LanguageConfig.localeCode))) {
                                toSpinner.setSelection(i);
                            }
                        }
                    } else if (id == ViewIds.noopButtonAlt) {
                    } else if (id == ViewIds.menuButton || id == ViewIds.menuButtonAlt) {
                        // Both menu-button ids open the side menu, including the slide-right
                        // handle, which was given menuButton's id.
                        setHintVisible(true);
                    } else if (id == ViewIds.backButton) {
                        throw new NullPointerException();
                    } else if (id == ViewIds.translateButton) {
                        // The input is read before the point check, and that text is what the
                        // translation callback receives.
                        final String finalInputText = inputText.getText().toString();
                        // A cost of 0 only checks the balance; the translate branch itself spends
                        // no points. With no usable balance, the paywall opens instead.
                        if (!hasStudyPoints(0)) {
                            showPaywall(0);
                        } else {
                            hideKeyboard(translateLayout);
                            // The translation model is requested with a TranslateAndSpeakCallback
                            // built from this activity and the input text.
                            downloadTranslationModel(new TranslateAndSpeakCallback(TranslateActivity.this, finalInputText));
                        }
                        // The keyboard is hidden in both outcomes, including after the paywall
                        // opens.
                        hideKeyboard(translateLayout);
                    } else if (id == ViewIds.speechButton) {
                        // toggleVoiceRecognition(true) is called for the speech button, then the
                        // keyboard is hidden.
                        toggleVoiceRecognition(true);
                        hideKeyboard(translateLayout);
                    } else if (id == ViewIds.eraseButton) {
                        // Erase clears both boxes, so an old result is not left next to new input.
                        inputText.setText("");
                        outputText.setText("");
                        hideKeyboard(translateLayout);
                    } else if (id == ViewIds.pasteButton) {
                        EditText editText = inputText;
                        // pasteData starts as "" and is changed only when the clipboard read
                        // succeeds, so a failed read leaves an empty input box.
                        String pasteData = "";
                        String input;
                        try {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            if (clipboard.getPrimaryClip().getItemCount() > -1) {
                                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                                // Only the first clipboard item is used; its text goes through
                                // String.valueOf before it fills inputText.
                                pasteData = String.valueOf(item.getText());
                            } else {
                                AppUtil.showToast(LocaleStrings.localize("There is no text to paste."), 1);
                            }
                        } catch (Exception e) {
                            AppUtil.showToast(LocaleStrings.localize("There is no text to paste."), 1);
                        }
                        input = pasteData;

                        editText.setText(input);
                    } else if (id == ViewIds.copyButton) {
                        String output = i_2.d(outputText);
                        // An empty result is not copied, so the clipboard keeps its earlier
                        // contents.
                        if (!output.isEmpty()) {
                            copyToClipboard(output);
                        }
                        hideKeyboard(translateLayout);
                    } else if (id == ViewIds.speakButton) {
                        // The same free check as translate runs first. A user without a usable
                        // balance gets the paywall, and nothing is spoken.
                        if (!hasStudyPoints(0)) {
                            showPaywall(0);
                            return;
                        }
                        String output = i_2.d(outputText);
                        String toLanguageCode = PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING");
                        // The spoken language is the stored target code turned into a Locale, not
                        // the app's own locale.
                        Locale locale = AppUtil.localeFromCode(toLanguageCode);
                        // Codes at or above LANG_AVAILABLE mean the engine supports the language,
                        // and negative codes mean it is missing or unsupported; in those cases, or
                        // with no engine, only a toast appears.
                        if (ScreenHelper.textToSpeech != null && ScreenHelper.textToSpeech.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                            ScreenHelper.textToSpeech.setLanguage(locale);
                            if (ScreenHelper.textToSpeech != null) {
                                // One point is spent only on this path, where the engine exists
                                // and the language is available.
                                hasStudyPoints(1);
                                // QUEUE_FLUSH drops any utterance still queued, so repeated taps
                                // restart speech instead of stacking it.
                                ScreenHelper.textToSpeech.speak(output, TextToSpeech.QUEUE_FLUSH, ttsParams, "com.example.emilia_german");
                            }
                        } else {
                            AppUtil.showToast(LocaleStrings.localize("Checking.."), 1);
                        }
                        if (ScreenHelper.textToSpeech != null) {
                            // After the speak call, the engine's language is set back to
                            // LanguageConfig.locale.
                            ScreenHelper.textToSpeech.setLanguage(LanguageConfig.locale);
                        }
                        setupVoice(false);
                        hideKeyboard(translateLayout);
                    } else if (id == ViewIds.handwritingButton) {
                        // handwritingButton calls toggleHandwritingAgain.
                        toggleHandwritingAgain();
                    }
                }
            });
        }
    }

    public class MenuListener implements View.OnClickListener {
        // Handles the side menu's rows; a tap on the dimmed overlay closes the menu
        @Override
        public void onClick(final View v) {
            final int id = v.getId();
            // A tap on the dimmed overlay closes the menu straight away, without animateClick, and
            // returns.
            if (id == ViewIds.overlayId) {
                setHintVisible(false);
                return;
            }
            animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object arg) {
                    if (id == ViewIds.voiceButton) {
                        // The voice button, when routed here, only closes the menu.
                        setHintVisible(false);
                    } else if (id == ViewIds.fontButton) {
                        showFontDialog();
                    } else if (id == ViewIds.storeLinkButton) {
                        openStoreLink();
                    } else if (id == ViewIds.emiliaLinkButton) {
                        openEmiliaLink();
                    } else if (id == ViewIds.shareRowId) {
                        // The share message is the app name and a fixed store address on a second
                        // line, with the app name also passed as the title.
                        String message = LanguageConfig.getAppName() + "\nhttps://language-app.example/german";
                        shareText(LanguageConfig.getAppName(), message);
                    } else if (id == ViewIds.menuButton || id == ViewIds.menuButtonAlt) {
                        setHintVisible(true);
                    } else if (id == ViewIds.debugLoadingButton) {
                        ScreenHelper.showLoading(true, null);
                    } else if (id == ViewIds.debugKeyboardButton) {
                        inputMethodManager.showSoftInput(inputText, 1);
                        AppUtil.showToast("showkey", 1);
                    } else if (id == ViewIds.debugIgnoredButton) {
                    } else if (id == ViewIds.debugRandomButton) {
                        // nextFloat returns a value from 0 up to but not including 1, split into
                        // three bands. For example, 0.5 falls in the middle band, shows loading
                        // with the text testing and toasts 2.
                        float fIntVal = new Random().nextFloat();
                        String rString;
                        if (fIntVal < 0.33f) {
                            ScreenHelper.showLoading(true, null);
                            rString = "1";
                        } else if (fIntVal < 0.66f) {
                            ScreenHelper.showLoading(true, "testing");
                            rString = "2";
                        } else {
                            rString = "3";
                        }
                        AppUtil.showToast(rString, 0);
                    }
                }
            }
            );
        }
    }

}
