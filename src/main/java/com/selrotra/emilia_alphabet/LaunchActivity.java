/*
 * Runs a six-step first-launch setup (font, voice, color theme, daily reminder, kids version,
 * nickname) and then hands off to the saved study screen. onCreate shows the setup only when no
 * "LAST_VIEW_INT" preference exists; otherwise it calls startMainActivity at once. Each page
 * method empties rootLayout5, rebuilds the page's views in absolute pixel positions, stores them
 * in this activity's public fields, and ends by redrawing the alphabet bar. A single ClickListener
 * routes every button by view id. List picks are saved to PreferenceApplication right away, while
 * navigation and switches run through StudyActivity.animateClick. Pressing START on the last page
 * writes "LAST_VIEW_INT" as 0, so later launches skip the setup.
 */
package com.selrotra.emilia_alphabet;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import app.billing.AppUtil;

import app.messaging.DailyReminderToggleListener;
import app.messaging.EnterKeyTextWatcher;
import app.messaging.LanguageConfig;
import app.messaging.LaunchToggleListener;
import app.messaging.ResolutionResultHandler;
import app.messaging.ScrollToLineRunnable;
import app.messaging.VoiceDataAckListener;
import app.messaging.VoiceDataConfirmListener;

import app.review.ReviewComponent;
import app.review.ReviewComponentHolder;
import app.review.ReviewModule;

import app.session.TextBuilder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;

import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.ServerData;
import app.translation.StudyActivity;
import app.translation.ViewIds;

import app.ui.DigitalInkView;
import app.ui.NotificationScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

/**
 * Screens are built in code, not from XML. The view fields below are replaced each time a page is
 * rebuilt, so at any moment they refer only to the page being shown.
 */
public class LaunchActivity extends StudyActivity {
    /**
     * One listener instance serves every page. It is created in a field initializer because, as an
     * inner class, it needs this activity instance; its constructor ignores the null it is given.
     */
    public ClickListener clickListener = new ClickListener(null);

    /**
     * These two fields are replaced on every page. updateVersionInfo later changes nextButton's
     * text and id, so it must only run after showKidsPage has set this field.
     */
    public Button nextButton;
    public Button backButton;
    public TextView titleView;
    public TextView hintView;
    public EditText nicknameEdit;
    public TextView statusView;
    public ScrollView listScroll;
    public LinearLayout listLayout;
    /**
     * Rows of the voice list, kept in display order. The click handler clears the outline of every
     * entry before it outlines the tapped row. The notification and kids pages reset this list to
     * empty.
     */
    public ArrayList<Button> voiceButtons;
    /**
     * Rows of the font list in display order. Each row's tag is its index into
     * ScreenHelper.fontPaths.
     */
    public ArrayList<TextView> fontViews;
    /**
     * Static, so one bar layer is shared by every instance of this activity. drawLetterBar creates
     * and reuses it, and onDestroy drops it only when this instance built it.
     */
    public static RelativeLayout alphabetLayer;
    /**
     * Both switches are created by their pages. updateVersionInfo reads kidsSwitch, so the kids
     * page must be built first.
     */
    public Switch kidsSwitch, dailyNotifSwitch;
    /**
     * Assigned in onCreate. Every page method begins by emptying this layout, so onCreate has to
     * run before any of them.
     */
    public RelativeLayout rootLayout5;

    /**
     * Builds page 2. It lists the device's offline text-to-speech voices for the study language as
     * tappable rows, selects the saved voice (or the first one), and adds back and next buttons
     * below the list.
     */
    public static void showVoicePage(LaunchActivity activity) {
        activity.rootLayout5.removeAllViews();

        // Title, list and button row are stacked from the top. The title sits at y = 70 with
        // height getLargeHeight(), and each block below starts getNarrowWidth() pixels under the
        // one above.
        int displayW = ScreenHelper.screenWidth;
        int displayH = ScreenHelper.getLargeHeight();
        // 앱 배경색 설정
        activity.rootLayout5.setBackgroundColor(ScreenHelper.colorLightGray);

        // 타이틀 설정
        activity.titleView = new TextView(activity);
        activity.rootLayout5.addView(activity.titleView);
        // A width of 90% placed at 5% centres the title. On a 1080 px wide screen that is a width
        // of 972 px starting at x = 54.
        activity.titleView.getLayoutParams().width = (int) (displayW * 0.9);
        activity.titleView.getLayoutParams().height = displayH;
        activity.titleView.setX((int) (displayW * 0.05));
        activity.titleView.setY(70);
        activity.titleView.setText("2. " + LocaleStrings.translateUpper("Voice"));
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later the text shrinks to fit, from the large icon size down to 1 in
            // steps of 1. The final argument 1 selects dip units. Older versions fall back to a
            // fixed size.
            activity.titleView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            activity.titleView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        activity.titleView.setTextColor(ScreenHelper.getSecondaryTextColor());
        activity.titleView.setMaxLines(1);
        activity.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activity.titleView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        activity.titleView.setGravity(Gravity.CENTER);

        // 안드라이드 단말기에 설치된 음성 안내 장치의 데이터를 인식하여 목록을 만든다.
        activity.voiceButtons = new ArrayList<>();

        activity.listScroll = new ScrollView(activity);
        int viewX = (int) (ScreenHelper.screenWidth * 0.05);
        // The list starts just under the title. For example, with a title height of 150 and a
        // narrow width of 20, viewY = 150 + 70 + 20 = 240.
        int viewY = displayH + 70 + ScreenHelper.getNarrowWidth();
        int viewW = (int) (ScreenHelper.screenWidth * 0.9);
        // The list box is 40% of the screen height (936 px on a 2340 px screen). Longer lists
        // scroll inside it.
        int viewH = (int) (ScreenHelper.screenHeight * 0.4);

        // 스크롤뷰는 항상 하위에 뷰를 가진다.
        activity.rootLayout5.addView(activity.listScroll);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenHelper.getCornerRadius());
        shape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        activity.listScroll.getLayoutParams().width = viewW;
        activity.listScroll.getLayoutParams().height = viewH;
        activity.listScroll.setBackground(shape);
        activity.listScroll.setX(viewX);
        activity.listScroll.setY(viewY);

        // This holds the engine voice name written by the VOICE_ITEM branch of the click handler,
        // and is compared against getName() of each listed voice.
        String selected = PreferenceApplication.readString("VOICE_NAME_SELECTED_STRING");

        // tag counts the accepted voices and is appended to each label to keep them apart. index
        // walks the labels in the row loop. selectedPos stays 0 unless the saved voice is found.
        int tag = 0;
        int index = 0;
        int selectedPos = 0;

        // Rows appear in whatever order the engine's set yields them, so positions can differ
        // between launches. Only the saved name, not the position, carries the selection.
        Set<Voice> voiceSet = ScreenHelper.textToSpeech.getVoices();
        ArrayList<String> labelList = new ArrayList<>();
        ArrayList<Voice> voiceList = new ArrayList<>();

        // Language and country names in the labels are shown in the app's current locale, not in
        // the voice's own language.
        Locale foreLC = AppUtil.currentLocale();
        for (Voice voiceObj : voiceSet) {
            String name = voiceObj.getName();
            // The length guard keeps substring(0, 3) from throwing on names shorter than three
            // characters.
            if (null != name && name.length() >= 3) {
                // The filter accepts a voice whose name begins with the two-letter code plus a
                // hyphen. With a code of "ab", a name starting "ab-" passes and one starting "abc"
                // does not.
                if (name.substring(0, 3).equals(LanguageConfig.languageCode + "-")) {
                    boolean online = voiceObj.isNetworkConnectionRequired();
                    // Voices that need a network connection are skipped, so only voices that play
                    // offline are listed.
                    if (!online) {
                        // A label reads like "German(Germany) 0": display language, country in
                        // parentheses, then the running counter.
                        String languageLabel = voiceObj.getLocale().getDisplayLanguage(foreLC)
                                + "(" + voiceObj.getLocale().getDisplayCountry(foreLC) + ") " + tag;

                        labelList.add(languageLabel);
                        voiceList.add(voiceObj);
                        tag++;
                    }
                }
            }
        }
        // When no offline voice matched, a dialog that cannot be dismissed by tapping outside asks
        // the user to install voice data. The page is still built below, with an empty list.
        if (tag == 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(StudyActivity.currentActivity).create();
            alertDialog.setTitle(LocaleStrings.localize("Install Voice"));
            alertDialog.setCancelable(false);
            alertDialog.setMessage(LocaleStrings.localize(LanguageConfig.getLanguageLabel()) + "\n\n" + LocaleStrings.localize("Install selected voice data"));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LocaleStrings.localize("OK"), new VoiceDataConfirmListener(activity));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, LocaleStrings.localize("Cancel"), new VoiceDataAckListener(activity));
            alertDialog.show();
        }
        activity.voiceButtons.clear();

        // Full-width rows inside the scroll view, separated by a 3 px margin above and below each
        // row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 3, 0, 3);

        activity.listLayout = new LinearLayout(activity);
        activity.listLayout.setOrientation(LinearLayout.VERTICAL);
        activity.listLayout.setLayoutParams(lp);
        activity.listScroll.addView(activity.listLayout);

        // labelList and voiceList were filled together, so the same index gives a row's label and
        // its Voice.
        for (String voiceName : labelList) {
            Button txtV = new Button(activity);
            activity.listLayout.addView(txtV);
            txtV.setTypeface(boldTypeface, Typeface.BOLD);
            // The Voice object rides on the tag. The VOICE_ITEM branch casts the tag back to apply
            // and save it.
            txtV.setTag(voiceList.get(index));
            txtV.setText(voiceName);
            txtV.setBackgroundColor(Color.TRANSPARENT);
            txtV.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            txtV.getLayoutParams().height = ScreenHelper.getCardHeight();
            txtV.setOnClickListener(activity.clickListener);
            txtV.setTextColor(ScreenHelper.colorDarkText);
            txtV.setId(ViewIds.VOICE_ITEM);
            txtV.setGravity(Gravity.CENTER);
            txtV.setPadding(0, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= 26) {
                txtV.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSubtitleSize(), 1, 1);
            } else {
                txtV.setTextSize(ScreenHelper.getSubtitleSize());
            }
            activity.voiceButtons.add(txtV);
            // If two voices shared the saved name, the later row would win, because selectedPos is
            // overwritten on each match.
            if (selected.equals(voiceList.get(index).getName())) {
                selectedPos = index;
            }
            index++;
        }
        // Clicking runs the VOICE_ITEM branch synchronously. That outlines the row, saves the
        // choice, switches the engine voice and speaks a sample, so opening this page always plays
        // audio when any voice is listed. The guard skips this on an empty list.
        if (!activity.voiceButtons.isEmpty())
            activity.voiceButtons.get(selectedPos).callOnClick();

        GradientDrawable rcShape = new GradientDrawable();
        rcShape.setCornerRadius(ScreenHelper.getCornerRadius());
        rcShape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        activity.listScroll.setBackground(rcShape);

        // Back and next each take 45% of the width, at 5% and 50%. On a 1080 px screen that is x =
        // 54 and x = 540, each 486 px wide, with no gap and ending at 1026.
        int backX = (int) (ScreenHelper.screenWidth * 0.05);
        int backY = viewY + viewH + ScreenHelper.getNarrowWidth();
        int backW = (int) (ScreenHelper.screenWidth * 0.45);
        int backH = ScreenHelper.getCardHeight();

        activity.backButton = new Button(activity);
        GradientDrawable btShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.backButton);
        i_2.i(btShape, ScreenHelper.getCornerRadius());
        activity.backButton.setWidth(backW);
        activity.backButton.setHeight(backH);
        activity.backButton.setX(backX);
        activity.backButton.setY(backY);
        // The id selects the branch in ClickListener.onClick. VOICE_BACK returns to the font page.
        activity.backButton.setId(ViewIds.VOICE_BACK);
        activity.backButton.setBackground(btShape); // 배경색 변경
        activity.backButton.setOnClickListener(activity.clickListener);
        activity.backButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.backButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.backButton.setPadding(5, 0, 5, 0);
        activity.backButton.getLayoutParams().width = backW;
        activity.backButton.getLayoutParams().height = backH;
        // The fraction names the page this button opens, here page 1 of 6.
        activity.backButton.setText("\uD83D\uDC48" + " " + "1/6");
        activity.backButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.backButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.backButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.backButton.setGravity(Gravity.CENTER);

        int forwardX = (int) (ScreenHelper.screenWidth * 0.5);
        activity.nextButton = new Button(activity);
        GradientDrawable fwShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.nextButton);
        i_2.i(fwShape, ScreenHelper.getCornerRadius());
        activity.nextButton.setWidth(backW);
        activity.nextButton.setHeight(backH);
        activity.nextButton.setX(forwardX);
        activity.nextButton.setY(backY);
        // VOICE_NEXT leads to the color page.
        activity.nextButton.setId(ViewIds.VOICE_NEXT);
        activity.nextButton.setBackground(fwShape); // 배경색 변경
        activity.nextButton.setOnClickListener(activity.clickListener);
        activity.nextButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.nextButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.nextButton.setPadding(5, 0, 5, 0);
        activity.nextButton.getLayoutParams().width = backW;
        activity.nextButton.getLayoutParams().height = backH;
        activity.nextButton.setText("\uD83D\uDC49" + " " + "3/6");
        activity.nextButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.nextButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.nextButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.nextButton.setGravity(Gravity.CENTER);

        // The list is scrolled only when the selected row is the eighth or later. The runnable is
        // posted so that it runs after the scroll view has been laid out.
        if (selectedPos > 6) {
            activity.listScroll.post(new ScrollToLineRunnable(activity, selectedPos));
        }
        // Called last, so that the letter bar is added after every other view and drawn on top of
        // them.
        activity.drawLetterBar();
    }

    /**
     * Builds page 3: a single card holding a switch for the "Colorful themes" mode, back and next
     * buttons, and, when that mode is on, three decorative cloud images.
     */
    public static void showColorPage(LaunchActivity activity) {
        activity.rootLayout5.removeAllViews();

        int displayW = ScreenHelper.screenWidth;
        int displayH = ScreenHelper.getLargeHeight();
        // 앱 배경색 설정
        activity.rootLayout5.setBackgroundColor(ScreenHelper.colorLightGray);

        // 타이틀 설정
        activity.titleView = new TextView(activity);
        activity.rootLayout5.addView(activity.titleView);
        activity.titleView.getLayoutParams().width = (int) (displayW * 0.9);
        activity.titleView.getLayoutParams().height = displayH;
        activity.titleView.setX((int) (displayW * 0.05));
        activity.titleView.setY(70);
        activity.titleView.setText("3. " + LocaleStrings.translateUpper("Color"));
        if (Build.VERSION.SDK_INT >= 26) {
            activity.titleView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            activity.titleView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        activity.titleView.setTextColor(ScreenHelper.getSecondaryTextColor());
        activity.titleView.setMaxLines(1);
        activity.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activity.titleView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        activity.titleView.setGravity(Gravity.CENTER);
        int nextX = (int) (ScreenHelper.screenWidth * 0.05);
        int nextY = displayH + 70 + ScreenHelper.getNarrowWidth();

        int itemW = (int) (ScreenHelper.screenWidth * 0.9);

        // toggleLayout, toggleLabel and toggleSwitch are static fields not declared in this class,
        // so they are rebuilt and overwritten on each visit to this page.
        toggleLayout = new RelativeLayout(activity);
        toggleLayout.setX(nextX);
        toggleLayout.setY(nextY);
        toggleLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
        activity.rootLayout5.addView(toggleLayout);
        toggleLayout.getLayoutParams().width = itemW;
        toggleLayout.getLayoutParams().height = ScreenHelper.getCardHeight();

        toggleLabel = new TextView(activity);
        toggleLabel.setTypeface(boldTypeface, Typeface.BOLD);
        toggleLabel.setTextColor(ScreenHelper.colorBlack2);
        toggleLabel.setText(LocaleStrings.localize("Colorful themes"));
        // The label is inset by getGapMedium() from the card's left edge.
        toggleLabel.setX(ScreenHelper.getGapMedium());
        toggleLayout.addView(toggleLabel);
        toggleLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        toggleLabel.setWidth(itemW);
        toggleLabel.setHeight(ScreenHelper.getCardHeight());
        if (Build.VERSION.SDK_INT >= 26) {
            toggleLabel.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
        } else {
            toggleLabel.setTextSize(ScreenHelper.getSmallerTextSize());
        }
        toggleLabel.setGravity(Gravity.CENTER_VERTICAL);
        toggleSwitch = new Switch(activity);
        toggleSwitch.setGravity(Gravity.CENTER_VERTICAL);
        toggleSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
        toggleSwitch.setHeight(ScreenHelper.getCardHeight());
        toggleLayout.addView(toggleSwitch);
        // The switch is right-aligned inside the card, leaving a gap at the right. For example,
        // with itemW 972, a switch width of 150 and a gap of 30, it starts at x = 792.
        toggleSwitch.setX(itemW - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
        // The label is narrowed by the switch width so that its text does not run under the
        // switch.
        TextBuilder.setViewWidth(itemW - ScreenHelper.getSheetHeightSmall(), toggleLabel);
        // The switch shows the current mode. It is set before any listener exists, so this does
        // not trigger a toggle.
        toggleSwitch.setChecked(ScreenHelper.darkMode);
        toggleSwitch.setId(ViewIds.COLOR_SWITCH);
        // A click listener is used here, not a checked-change listener. The tap goes through
        // animateClick to the COLOR_SWITCH branch, which flips the mode and rebuilds this page.
        toggleSwitch.setOnClickListener(activity.clickListener);

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenHelper.getCornerRadius());
        shape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        toggleLayout.setBackground(shape);

        int backX = (int) (ScreenHelper.screenWidth * 0.05);
        // The button row sits one card height plus the narrow gap below the card.
        int backY = nextY + ScreenHelper.getCardHeight() + ScreenHelper.getNarrowWidth();
        int backW = (int) (ScreenHelper.screenWidth * 0.45);
        int backH = ScreenHelper.getCardHeight();

        activity.backButton = new Button(activity);
        GradientDrawable btShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.backButton);
        i_2.i(btShape, ScreenHelper.getCornerRadius());
        activity.backButton.setWidth(backW);
        activity.backButton.setHeight(backH);
        activity.backButton.setX(backX);
        activity.backButton.setY(backY);
        activity.backButton.setId(ViewIds.COLOR_BACK);
        activity.backButton.setBackground(btShape); // 배경색 변경
        activity.backButton.setOnClickListener(activity.clickListener);
        activity.backButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.backButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.backButton.setPadding(5, 0, 5, 0);
        activity.backButton.getLayoutParams().width = backW;
        activity.backButton.getLayoutParams().height = backH;
        activity.backButton.setText("\uD83D\uDC48" + " " + "2/6");
        activity.backButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.backButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.backButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.backButton.setGravity(Gravity.CENTER);

        int forwardX = (int) (ScreenHelper.screenWidth * 0.5);
        activity.nextButton = new Button(activity);
        GradientDrawable fwShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.nextButton);
        i_2.i(fwShape, ScreenHelper.getCornerRadius());
        activity.nextButton.setWidth(backW);
        activity.nextButton.setHeight(backH);
        activity.nextButton.setX(forwardX);
        activity.nextButton.setY(backY);
        // COLOR_NEXT leads to the notification page.
        activity.nextButton.setId(ViewIds.COLOR_NEXT);
        activity.nextButton.setBackground(fwShape); // 배경색 변경
        activity.nextButton.setOnClickListener(activity.clickListener);
        activity.nextButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.nextButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.nextButton.setPadding(5, 0, 5, 0);
        activity.nextButton.getLayoutParams().width = backW;
        activity.nextButton.getLayoutParams().height = backH;
        activity.nextButton.setText("\uD83D\uDC49" + " " + "4/6");
        activity.nextButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.nextButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.nextButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.nextButton.setGravity(Gravity.CENTER);

        // The clouds are added only in this mode, after the buttons, so they overlap whatever lies
        // at their positions.
        if (ScreenHelper.darkMode) {
            int imageW = (int) (ScreenHelper.screenWidth * 0.47);
            int imageH = (int) (ScreenHelper.screenHeight * 0.28);
            // The default cloud size is 20% of the width, for example 216 px on a 1080 px screen.
            // A large screen in wide mode reduces it to 15% (162 px). A large screen not in wide
            // mode keeps 20%.
            int imageS = (int) (ScreenHelper.screenWidth * 0.2);

            if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
                imageS = (int) (ScreenHelper.screenWidth * 0.15);
            } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
                imageS = (int) (ScreenHelper.screenWidth * 0.2);
            }

            ImageView imageView = new ImageView(activity);
            activity.rootLayout5.addView(imageView);
            imageView.setImageResource(R.drawable.cloud01);
            imageView.getLayoutParams().width = imageS;
            imageView.getLayoutParams().height = imageS;
            // Positions are fractions of the screen: this cloud starts at 47% of the width and 28%
            // of the height.
            imageView.setX(imageW);
            imageView.setY(imageH);

            imageW = (int) (ScreenHelper.screenWidth * 0.12);
            imageH = (int) (ScreenHelper.screenHeight * 0.45);
            imageS = (int) (ScreenHelper.screenWidth * 0.2);
            if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
                imageS = (int) (ScreenHelper.screenWidth * 0.15);
            } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
                imageS = (int) (ScreenHelper.screenWidth * 0.2);
            }

            imageView = new ImageView(activity);
            activity.rootLayout5.addView(imageView);
            imageView.setImageResource(R.drawable.cloud02);
            imageView.getLayoutParams().width = imageS;
            imageView.getLayoutParams().height = imageS;
            imageView.setX(imageW);
            imageView.setY(imageH);

            // The third cloud skips the large-screen size check and is always 20% of the width.
            imageW = (int) (ScreenHelper.screenWidth * 0.66);
            imageH = (int) (ScreenHelper.screenHeight * 0.61);
            imageS = (int) (ScreenHelper.screenWidth * 0.2);

            imageView = new ImageView(activity);
            activity.rootLayout5.addView(imageView);
            imageView.setImageResource(R.drawable.cloud03);
            imageView.getLayoutParams().width = imageS;
            imageView.getLayoutParams().height = imageS;
            imageView.setX(imageW);
            imageView.setY(imageH);
        }
        activity.drawLetterBar();
    }

    /**
     * Builds page 4: a card showing the daily reminder state with an on/off switch, plus back and
     * next buttons. The switch's own listener handles changes.
     */
    public static void showNotificationPage(LaunchActivity activity) {
        activity.rootLayout5.removeAllViews();

        int displayW = ScreenHelper.screenWidth;
        int displayH = ScreenHelper.getLargeHeight();
        // 앱 배경색 설정
        activity.rootLayout5.setBackgroundColor(ScreenHelper.colorLightGray);

        // 타이틀 설정
        activity.titleView = new TextView(activity);
        activity.rootLayout5.addView(activity.titleView);
        activity.titleView.getLayoutParams().width = (int) (displayW * 0.9);
        activity.titleView.getLayoutParams().height = displayH;
        activity.titleView.setX((int) (displayW * 0.05));
        activity.titleView.setY(70);
        activity.titleView.setText("4. " + LocaleStrings.translateUpper("Vocabulary notification"));
        if (Build.VERSION.SDK_INT >= 26) {
            activity.titleView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            activity.titleView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        activity.titleView.setTextColor(ScreenHelper.getSecondaryTextColor());
        activity.titleView.setMaxLines(1);
        activity.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activity.titleView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        activity.titleView.setGravity(Gravity.CENTER);

        // Resetting the list leaves no voice rows for the click handler to clear on this page.
        activity.voiceButtons = new ArrayList<>();

        int nextX = (int) (ScreenHelper.screenWidth * 0.05);
        int nextY = displayH + 70 + ScreenHelper.getNarrowWidth();

        int itemW = (int) (ScreenHelper.screenWidth * 0.9);

        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setX(nextX);
        relativeLayout.setY(nextY);
        relativeLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
        activity.rootLayout5.addView(relativeLayout);
        relativeLayout.getLayoutParams().width = itemW;
        relativeLayout.getLayoutParams().height = ScreenHelper.getCardHeight();

        activity.statusView = new TextView(activity);
        activity.statusView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.statusView.setTextColor(ScreenHelper.colorBlack2);
        activity.statusView.setX(ScreenHelper.getGapMedium());
        relativeLayout.addView(activity.statusView);
        activity.statusView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        activity.statusView.setWidth(itemW);
        activity.statusView.setHeight(ScreenHelper.getCardHeight());
        if (Build.VERSION.SDK_INT >= 26) {
            activity.statusView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
        } else {
            activity.statusView.setTextSize(ScreenHelper.getSmallerTextSize());
        }
        activity.statusView.setGravity(Gravity.CENTER_VERTICAL);

        activity.dailyNotifSwitch = new Switch(activity);
        activity.dailyNotifSwitch.setGravity(Gravity.CENTER_VERTICAL);
        activity.dailyNotifSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
        activity.dailyNotifSwitch.setHeight(ScreenHelper.getCardHeight());
        relativeLayout.addView(activity.dailyNotifSwitch);
        activity.dailyNotifSwitch.setX(itemW - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
        // The status text is narrowed to end where the switch begins, at itemW minus the switch
        // width and the gap.
        activity.statusView.setWidth(itemW - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());

        // If a daily reminder is saved, the card shows "Everyday" followed by the stored time.
        // Otherwise it shows the prompt to set a time.
        boolean isReminder = PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL");
        if (isReminder) {
            Calendar.getInstance();
            // parseTimeDigits is read as hour at [0] and minute at [1]. Each part goes through
            // padLeft with "0" and width 2 before the two are joined with a colon.
            int timeInt[] = AppUtil.parseTimeDigits(PreferenceApplication.readString("APP_NOTIF_DAILY_TIME_STRING"));
            String hour3Str = AppUtil.padLeft("" + timeInt[0], "0", 2);
            String min3Str = AppUtil.padLeft("" + timeInt[1], "0", 2);
            activity.statusView.setText(LocaleStrings.localize("Everyday") + " " + hour3Str + ":" + min3Str);
            // setChecked runs before the listener is attached below, so restoring the saved state
            // does not reach DailyReminderToggleListener.
            activity.dailyNotifSwitch.setChecked(true);
        } else {
            activity.statusView.setText(LocaleStrings.localize("Set time to learn"));
            activity.dailyNotifSwitch.setChecked(false);
        }
        activity.dailyNotifSwitch.setId(ViewIds.DAILY_NOTIF_SWITCH);
        // Changes of the checked state, including from dragging, go to this listener rather than
        // to the shared click listener.
        activity.dailyNotifSwitch.setOnCheckedChangeListener(new DailyReminderToggleListener(activity));

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenHelper.getCornerRadius());
        shape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        relativeLayout.setBackground(shape);

        int backX = (int) (ScreenHelper.screenWidth * 0.05);
        int backY = nextY + ScreenHelper.getCardHeight() + ScreenHelper.getNarrowWidth();
        int backW = (int) (ScreenHelper.screenWidth * 0.45);
        int backH = ScreenHelper.getCardHeight();

        activity.backButton = new Button(activity);
        GradientDrawable btShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.backButton);
        i_2.i(btShape, ScreenHelper.getCornerRadius());
        activity.backButton.setWidth(backW);
        activity.backButton.setHeight(backH);
        activity.backButton.setX(backX);
        activity.backButton.setY(backY);
        activity.backButton.setId(ViewIds.NOTIF_BACK);
        activity.backButton.setBackground(btShape); // 배경색 변경
        activity.backButton.setOnClickListener(activity.clickListener);
        activity.backButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.backButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.backButton.setPadding(5, 0, 5, 0);
        activity.backButton.getLayoutParams().width = backW;
        activity.backButton.getLayoutParams().height = backH;
        activity.backButton.setText("\uD83D\uDC48" + " " + "3/6");
        activity.backButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.backButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.backButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.backButton.setGravity(Gravity.CENTER);

        int forwardX = (int) (ScreenHelper.screenWidth * 0.5);
        activity.nextButton = new Button(activity);
        GradientDrawable fwShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.nextButton);
        i_2.i(fwShape, ScreenHelper.getCornerRadius());
        activity.nextButton.setWidth(backW);
        activity.nextButton.setHeight(backH);
        activity.nextButton.setX(forwardX);
        activity.nextButton.setY(backY);
        // NOTIF_NEXT leads to the kids page.
        activity.nextButton.setId(ViewIds.NOTIF_NEXT);
        activity.nextButton.setBackground(fwShape); // 배경색 변경
        activity.nextButton.setOnClickListener(activity.clickListener);
        activity.nextButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.nextButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.nextButton.setPadding(5, 0, 5, 0);
        activity.nextButton.getLayoutParams().width = backW;
        activity.nextButton.getLayoutParams().height = backH;
        activity.nextButton.setText("\uD83D\uDC49" + " " + "5/6");
        inkView = new DigitalInkView(activity);
        activity.nextButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.nextButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.nextButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.nextButton.setGravity(Gravity.CENTER);

        activity.drawLetterBar();
    }

    /**
     * Builds page 5: a card with the kids-version switch, back and next buttons, and a tall hint.
     * Its texts and the next button's role are filled in by updateVersionInfo.
     */
    public static void showKidsPage(LaunchActivity activity) {
        activity.rootLayout5.removeAllViews();

        int moveW = ScreenHelper.screenWidth;
        int viewW = (int) (moveW * 0.9);
        int viewH = ScreenHelper.getLargeHeight();
        int viewX = (int) (moveW * 0.05);
        int viewY = 70;

        // 앱 배경색 설정
        activity.rootLayout5.setBackgroundColor(ScreenHelper.colorLightGray);

        // 타이틀 설정
        activity.titleView = new TextView(activity);
        activity.rootLayout5.addView(activity.titleView);
        activity.titleView.getLayoutParams().width = viewW;
        activity.titleView.getLayoutParams().height = viewH;
        activity.titleView.setX(viewX);
        activity.titleView.setY(viewY);
        activity.titleView.setText("5. " + LocaleStrings.translateUpper("Kids version"));
        if (Build.VERSION.SDK_INT >= 26) {
            activity.titleView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            activity.titleView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        activity.titleView.setTextColor(ScreenHelper.getSecondaryTextColor());
        activity.titleView.setMaxLines(1);
        activity.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activity.titleView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        activity.titleView.setGravity(Gravity.CENTER);

        activity.voiceButtons = new ArrayList<>();

        int nextX = (int) (ScreenHelper.screenWidth * 0.05);
        // As on the other pages, the card starts 70 px plus the title height plus the narrow gap
        // from the top.
        int nextY = viewH + 70 + ScreenHelper.getNarrowWidth();

        int itemW = (int) (ScreenHelper.screenWidth * 0.9);

        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setX(nextX);
        relativeLayout.setY(nextY);
        relativeLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
        activity.rootLayout5.addView(relativeLayout);
        relativeLayout.getLayoutParams().width = itemW;
        relativeLayout.getLayoutParams().height = ScreenHelper.getCardHeight();

        activity.statusView = new TextView(activity);
        activity.statusView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.statusView.setTextColor(ScreenHelper.colorBlack2);
        activity.statusView.setX(ScreenHelper.getGapMedium());
        relativeLayout.addView(activity.statusView);
        activity.statusView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        activity.statusView.setWidth(itemW);
        activity.statusView.setHeight(ScreenHelper.getCardHeight());
        if (Build.VERSION.SDK_INT >= 26) {
            activity.statusView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
        } else {
            activity.statusView.setTextSize(ScreenHelper.getSmallerTextSize());
        }
        activity.statusView.setGravity(Gravity.CENTER_VERTICAL);

        activity.kidsSwitch = new Switch(activity);
        activity.kidsSwitch.setGravity(Gravity.CENTER_VERTICAL);
        activity.kidsSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
        activity.kidsSwitch.setHeight(ScreenHelper.getCardHeight());
        relativeLayout.addView(activity.kidsSwitch);
        activity.kidsSwitch.setX(itemW - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
        // The status text stops where the switch starts, so the two do not overlap.
        activity.statusView.setWidth(itemW - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenHelper.getCornerRadius());
        shape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        relativeLayout.setBackground(shape);

        int backX = (int) (ScreenHelper.screenWidth * 0.05);
        int backY = nextY + ScreenHelper.getCardHeight() + ScreenHelper.getNarrowWidth();
        int backW = (int) (ScreenHelper.screenWidth * 0.45);
        int backH = ScreenHelper.getCardHeight();

        activity.backButton = new Button(activity);
        GradientDrawable btShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.backButton);
        i_2.i(btShape, ScreenHelper.getCornerRadius());
        activity.backButton.setWidth(backW);
        activity.backButton.setHeight(backH);
        activity.backButton.setX(backX);
        activity.backButton.setY(backY);
        activity.backButton.setId(ViewIds.KIDS_BACK);
        activity.backButton.setBackground(btShape); // 배경색 변경
        activity.backButton.setOnClickListener(activity.clickListener);
        activity.backButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.backButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.backButton.setPadding(5, 0, 5, 0);
        activity.backButton.getLayoutParams().width = backW;
        activity.backButton.getLayoutParams().height = backH;
        activity.backButton.setText("\uD83D\uDC48" + " " + "4/6");
        activity.backButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.backButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.backButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.backButton.setGravity(Gravity.CENTER);

        int forwardX = (int) (ScreenHelper.screenWidth * 0.5);
        activity.nextButton = new Button(activity);
        GradientDrawable fwShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.nextButton);
        i_2.i(fwShape, ScreenHelper.getCornerRadius());
        activity.nextButton.setWidth(backW);
        activity.nextButton.setHeight(backH);
        activity.nextButton.setX(forwardX);
        activity.nextButton.setY(backY);
        // This id can be replaced by updateVersionInfo, which may turn the button into a download
        // button.
        activity.nextButton.setId(ViewIds.KIDS_NEXT);
        activity.nextButton.setBackground(fwShape); // 배경색 변경
        activity.nextButton.setOnClickListener(activity.clickListener);
        activity.nextButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.nextButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.nextButton.setPadding(5, 0, 5, 0);
        activity.nextButton.getLayoutParams().width = backW;
        activity.nextButton.getLayoutParams().height = backH;
        activity.nextButton.setText("\uD83D\uDC49" + " " + "6/6");
        inkView = new DigitalInkView(activity);
        activity.nextButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.nextButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.nextButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.nextButton.setGravity(Gravity.CENTER);

        // 힌트를 추가한다. 8줄
        activity.hintView = new TextView(activity);
        activity.rootLayout5.addView(activity.hintView);
        activity.hintView.getLayoutParams().width = viewW;
        // The hint is eight card heights tall to fit the longer version texts set by
        // updateVersionInfo.
        activity.hintView.getLayoutParams().height = ScreenHelper.getCardHeight() * 8;
        activity.hintView.setX(viewX);
        // The hint begins one card height plus the narrow gap below the top of the button row,
        // that is, just under the buttons.
        activity.hintView.setY(backY + ScreenHelper.getCardHeight() + ScreenHelper.getNarrowWidth());
        activity.hintView.setText("** " + LocaleStrings.localize("After the start, pressing the Android back button will open the menu panel.") + " **");
        if (Build.VERSION.SDK_INT >= 26) {
            activity.hintView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            activity.hintView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        activity.hintView.setTextColor(ScreenHelper.colorDarkText);
        activity.hintView.setMaxLines(8);
        activity.hintView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activity.hintView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.hintView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        activity.hintView.setGravity(Gravity.CENTER);

        // The listener is attached before updateVersionInfo, so its setChecked calls reach
        // LaunchToggleListener whenever they change the switch from its initial unchecked state.
        activity.kidsSwitch.setOnCheckedChangeListener(new LaunchToggleListener(activity));
        // When the preference has never been written, the value of LanguageConfig.featureFlag
        // decides which version is shown.
        activity.updateVersionInfo(PreferenceApplication.readBooleanOr("KIDS_VERSION_BOOL", LanguageConfig.featureFlag));
        activity.drawLetterBar();
    }

    /**
     * Builds page 6: a nickname field, a back button and a START button, with a two-line hint
     * below. The keyboard opens for the field.
     */
    public static void showNicknamePage(LaunchActivity activity) {
        activity.rootLayout5.removeAllViews();

        int moveW = ScreenHelper.screenWidth;
        int viewW = (int) (moveW * 0.9);
        int viewH = ScreenHelper.getLargeHeight();
        int viewX = (int) (moveW * 0.05);
        int viewY = 70;

        // 앱 배경색 설정
        activity.rootLayout5.setBackgroundColor(ScreenHelper.colorLightGray);

        // 타이틀 설정
        activity.titleView = new TextView(activity);
        activity.rootLayout5.addView(activity.titleView);
        activity.titleView.getLayoutParams().width = viewW;
        activity.titleView.getLayoutParams().height = viewH;
        activity.titleView.setX(viewX);
        activity.titleView.setY(viewY);
        activity.titleView.setText("6. " + LocaleStrings.localize("Nickname"));
        if (Build.VERSION.SDK_INT >= 26) {
            activity.titleView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            activity.titleView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        activity.titleView.setTextColor(ScreenHelper.getSecondaryTextColor());
        activity.titleView.setMaxLines(1);
        activity.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activity.titleView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        activity.titleView.setGravity(Gravity.CENTER);

        int nextX = (int) (ScreenHelper.screenWidth * 0.05);
        int nextY = viewH + 70 + ScreenHelper.getNarrowWidth();

        int itemW = (int) (ScreenHelper.screenWidth * 0.9);
        // Field and buttons share one card height, so the button row lines up one card height plus
        // the narrow gap below the field.
        int itemH = ScreenHelper.getCardHeight();

        activity.nicknameEdit = new EditText(activity);
        activity.rootLayout5.addView(activity.nicknameEdit);
        activity.nicknameEdit.getLayoutParams().width = itemW;
        activity.nicknameEdit.getLayoutParams().height = itemH;
        activity.nicknameEdit.setX(nextX);
        activity.nicknameEdit.setY(nextY);

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenHelper.getCornerRadius());
        shape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        activity.nicknameEdit.setBackground(shape);

        // The hint shows only while the field is empty.
        activity.nicknameEdit.setHint(LocaleStrings.translateUpper("Nickname"));
        if (Build.VERSION.SDK_INT >= 26) {
            activity.nicknameEdit.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.nicknameEdit.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.nicknameEdit.setTextColor(ScreenHelper.colorDarkText);
        activity.nicknameEdit.setTypeface(boldTypeface, Typeface.BOLD);
        activity.nicknameEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        activity.nicknameEdit.setPadding(0, 0, 0, 0);
        activity.nicknameEdit.setGravity(Gravity.CENTER);

        // Only an existing key is read into the field, so a first visit leaves the field empty and
        // its hint visible.
        if (PreferenceApplication.containsKey("APP_USER_NAME_STRING")) {
            activity.nicknameEdit.setText(PreferenceApplication.readString("APP_USER_NAME_STRING"));
        }
        // The watcher is added after the saved name is filled in, so that fill-in is not reported
        // to EnterKeyTextWatcher.
        activity.nicknameEdit.addTextChangedListener(new EnterKeyTextWatcher(activity));

        int backX = (int) (ScreenHelper.screenWidth * 0.05);
        int backY = nextY + itemH + ScreenHelper.getNarrowWidth();
        int backW = (int) (ScreenHelper.screenWidth * 0.45);
        int backH = ScreenHelper.getCardHeight();

        activity.backButton = new Button(activity);
        GradientDrawable btShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.backButton);
        i_2.i(btShape, ScreenHelper.getCornerRadius());
        activity.backButton.setWidth(backW);
        activity.backButton.setHeight(backH);
        activity.backButton.setX(backX);
        activity.backButton.setY(backY);
        activity.backButton.setId(ViewIds.NICKNAME_BACK);
        activity.backButton.setBackground(btShape); // 배경색 변경
        activity.backButton.setOnClickListener(activity.clickListener);
        activity.backButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.backButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.backButton.setPadding(5, 0, 5, 0);
        activity.backButton.getLayoutParams().width = backW;
        activity.backButton.getLayoutParams().height = backH;
        activity.backButton.setText("\uD83D\uDC48" + " " + "5/6");
        activity.backButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.backButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.backButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.backButton.setGravity(Gravity.CENTER);

        int nextButX = (int) (ScreenHelper.screenWidth * 0.5);
        activity.nextButton = new Button(activity);
        GradientDrawable fwShape = TextBuilder.attachWithBackground(activity.rootLayout5, activity.nextButton);
        i_2.i(fwShape, ScreenHelper.getCornerRadius());
        activity.nextButton.setWidth(backW);
        activity.nextButton.setHeight(backH);
        activity.nextButton.setX(nextButX);
        activity.nextButton.setY(backY);
        // START_BUTTON runs the save-and-launch branch in the click handler instead of opening
        // another page.
        activity.nextButton.setId(ViewIds.START_BUTTON);
        activity.nextButton.setBackground(fwShape); // 배경색 변경
        activity.nextButton.setOnClickListener(activity.clickListener);
        activity.nextButton.setTypeface(boldTypeface, Typeface.BOLD);
        activity.nextButton.setTextColor(ScreenHelper.colorWhiteBg);
        activity.nextButton.setPadding(5, 0, 5, 0);
        activity.nextButton.getLayoutParams().width = backW;
        activity.nextButton.getLayoutParams().height = backH;
        activity.nextButton.setText("\uD83D\uDE80 " + LocaleStrings.localize("START"));
        activity.nextButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            activity.nextButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            activity.nextButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        activity.nextButton.setGravity(Gravity.CENTER);

        // 힌트를 추가한다. 2줄
        activity.hintView = new TextView(activity);
        activity.rootLayout5.addView(activity.hintView);
        activity.hintView.getLayoutParams().width = viewW;
        // Two card heights with at most two lines, shorter than the kids-page hint, which shows
        // the same message.
        activity.hintView.getLayoutParams().height = ScreenHelper.getCardHeight() * 2;
        activity.hintView.setX(viewX);
        activity.hintView.setY(backY + ScreenHelper.getCardHeight() + ScreenHelper.getNarrowWidth());
        activity.hintView.setText("** " + LocaleStrings.localize("After the start, pressing the Android back button will open the menu panel.") + " **");
        if (Build.VERSION.SDK_INT >= 26) {
            activity.hintView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            activity.hintView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        activity.hintView.setTextColor(ScreenHelper.colorDarkText);
        activity.hintView.setMaxLines(2);
        activity.hintView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        activity.hintView.setTypeface(boldTypeface, Typeface.BOLD);
        activity.hintView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        activity.hintView.setGravity(Gravity.CENTER);

        // The keyboard is requested last, after the field has been added to the layout.
        showKeyboard(activity.nicknameEdit);
    }

    // 실행모드에 따라 액션을 분리한다.
    public class ClickListener implements View.OnClickListener {
        /**
         * The argument is not used. The field initializer passes null.
         */
        public ClickListener(DailyReminderToggleListener ignored) {}

        @Override
        public void onClick(final View view) {
            // Three list-row ids are handled immediately. Every other id goes through
            // animateClick, and its action runs in the callback.
            final int viewId = view.getId();
            // Language rows take their tag as a string. Concatenating with "" turns a null tag
            // into the text "null".
            if (viewId == ViewIds.LANGUAGE_ITEM) {
                String fName = view.getTag() + "";
                // Every row in voiceButtons loses its background first, so after this only the
                // tapped row carries an outline.
                for (int i = 0; i < voiceButtons.size(); i++) {
                    Button txtV = voiceButtons.get(i);
                    txtV.setBackground(null);
                }
                GradientDrawable backShape = new GradientDrawable();
                backShape.setCornerRadius(ScreenHelper.getCornerRadius());
                backShape.setColor(ScreenHelper.colorTransparent);
                // The selection mark is a 2 px black stroke with rounded corners on a transparent
                // fill.
                backShape.setStroke(2, ScreenHelper.colorBlack);
                view.setBackground(backShape);
                setStudyLanguage(fName);
            } else if (viewId == ViewIds.FONT_ITEM) {
                TextView txtV = (TextView) view;
                // The tapped row's name is read before the loop reuses txtV for other rows.
                String fName = txtV.getText() + "";
                for (int i = 0; i < fontViews.size(); i++) {
                    txtV = fontViews.get(i);
                    txtV.setBackground(null);
                }
                GradientDrawable backShape = new GradientDrawable();
                backShape.setCornerRadius(ScreenHelper.getCornerRadius());
                backShape.setColor(ScreenHelper.colorTransparent);
                backShape.setStroke(2, ScreenHelper.colorBlack);
                view.setBackground(backShape);
                // The tag holds the font's index into ScreenHelper.fontPaths, not its row
                // position. The same index is stored and used to load the boldTypeface.
                PreferenceApplication.writeInt("FONT_INDEX_INT", (Integer) view.getTag());
                // showFontPage compares this saved name against each listed file's base name to
                // restore the selection.
                PreferenceApplication.writeString("FONT_SELECTED_STRING", fName);
                boldTypeface = StudyActivity.getFontTypeface((Integer) view.getTag());
                // Only the letter bar is redrawn in the new boldTypeface. Other views on this page
                // keep the old one until the page is rebuilt.
                drawLetterBar();
            } else if (viewId == ViewIds.VOICE_ITEM) {
                // The tag is the Voice that showVoicePage attached to the row.
                final Voice voiceTag = (Voice) view.getTag();
                String txtVsName = ((Button) view).getText() + "";
                for (int i = 0; i < voiceButtons.size(); i++) {
                    Button txtV = voiceButtons.get(i);
                    txtV.setBackground(null);
                }
                GradientDrawable backShape = new GradientDrawable();
                backShape.setCornerRadius(ScreenHelper.getCornerRadius());
                backShape.setColor(ScreenHelper.colorTransparent);
                backShape.setStroke(2, ScreenHelper.colorBlack);
                view.setBackground(backShape);
                // The engine voice name saved here is what showVoicePage matches to preselect a
                // row.
                PreferenceApplication.writeString("VOICE_NAME_SELECTED_STRING", voiceTag.getName());
                // The visible label is stored separately from the engine name.
                PreferenceApplication.writeString("VOICE_SHOW_SELECTED_STRING", txtVsName);
                ScreenHelper.textToSpeech.setVoice(voiceTag);
                // QUEUE_FLUSH drops any speech still queued, so quick taps play only the latest
                // sample. The sample is the character name followed by the voice's language name.
                ScreenHelper.textToSpeech.speak(ScreenHelper.getCharacterName(false) + " " + voiceTag.getLocale().getDisplayLanguage(LanguageConfig.locale), TextToSpeech.QUEUE_FLUSH, ttsParams,
                        "com.example.emilia_german");
            } else {
                // viewId is final so that the anonymous callback can read it. None of the branches
                // below run until animateClick invokes onResult.
                StudyActivity.animateClick(view, new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        if (viewId == ViewIds.START_BUTTON) {
                            boolean progressYN = true;

                            // 1. 사용자 이름이 입력되었는의 여부를 확인한다.
                            String nameString = i_2.d(nicknameEdit);

                            // An empty field shows a toast, moves focus back to the field and
                            // opens the keyboard. Flag 1 is SHOW_IMPLICIT.
                            if (nameString.length() == 0) {
                                AppUtil.showToast(LocaleStrings.localize("Nickname is empty"), Toast.LENGTH_LONG);
                                nicknameEdit.requestFocus();
                                inputMethodManager.showSoftInput(nicknameEdit, 1);
                                progressYN = false;
                            } else {
                                // Line breaks are removed before saving, so a name typed as
                                // "An\nna" is stored as "Anna".
                                nameString = nameString.replaceAll("\n", "");

                                // 입력된 사용자 이름으로 취한다.
                                PreferenceApplication.writeString("APP_USER_NAME_STRING", nameString);
                            }

                            // The branch stops here without saving anything when the field was
                            // empty.
                            if (progressYN == false)
                                return;

                            // 다음 화면으로 이동한다.
                            PreferenceApplication.writeInt("LAST_VIEW_INT", 0);

                            // 키보드를 보였다면, 감추도록 한다.
                            hideKeyboard(rootLayout5);
                            // This finishes the activity and clears its task, so the setup pages
                            // cannot be reached with the back button afterwards.
                            startMainActivity();
                        } else if (viewId == ViewIds.FONT_PAGE_BUTTON) {
                            // showFontPage is an instance method, unlike the other page builders,
                            // which take the activity as an argument.
                            showFontPage();
                        } else if (viewId == ViewIds.FONT_NEXT) {
                            // Forward order: font, voice, color, notification, kids, nickname.
                            // Each *_NEXT id opens the following page.
                            showVoicePage(LaunchActivity.this);
                        } else if (viewId == ViewIds.VOICE_NEXT) {
                            showColorPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.COLOR_NEXT) {
                            showNotificationPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.NOTIF_NEXT) {
                            showKidsPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.KIDS_NEXT) {
                            showNicknamePage(LaunchActivity.this);
                        } else if (viewId == ViewIds.KIDS_BACK) {
                            // Back ids open the preceding page. The font page has no back button.
                            showNotificationPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.NICKNAME_BACK) {
                            showKidsPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.NICKNAME_PAGE_BUTTON || viewId == ViewIds.NICKNAME_PAGE_ALT_BUTTON) {
                            // Two further ids also jump straight to the nickname page.
                            showNicknamePage(LaunchActivity.this);
                        } else if (viewId == ViewIds.VOICE_BACK) {
                            showFontPage();
                        } else if (viewId == ViewIds.COLOR_BACK) {
                            showVoicePage(LaunchActivity.this);
                        } else if (viewId == ViewIds.NOTIF_BACK) {
                            showColorPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.KEYBOARD_CLOSE) {
                            // Hides the keyboard and removes focus from the nickname field.
                            hideKeyboard(rootLayout5);
                            nicknameEdit.clearFocus();
                        } else if (viewId == ViewIds.COLOR_SWITCH) {
                            // The mode flag flips in memory, and the preference stores 1 for on
                            // and -1 for off.
                            if (!ScreenHelper.darkMode) {
                                ScreenHelper.darkMode = true;
                                PreferenceApplication.writeInt("APP_THEME_SPLENDID_INT", 1);
                            } else {
                                ScreenHelper.darkMode = false;
                                PreferenceApplication.writeInt("APP_THEME_SPLENDID_INT", -1);
                            }
                            // The page is rebuilt so that the clouds and the switch reflect the
                            // new mode.
                            showColorPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.DAILY_NOTIF_SWITCH) {
                            if (!ScreenHelper.darkMode) {
                                ScreenHelper.darkMode = true;
                                PreferenceApplication.writeInt("APP_THEME_SPLENDID_INT", 1);
                            } else {
                                ScreenHelper.darkMode = false;
                                PreferenceApplication.writeInt("APP_THEME_SPLENDID_INT", -1);
                            }
                            showColorPage(LaunchActivity.this);
                        } else if (viewId == ViewIds.DOWNLOAD_BUTTON) {
                            // Reached when updateVersionInfo has turned the kids page's next
                            // button into a download button.
                            openEmiliaLink();
                        }
                    }
                });
            }
        }
    }

    // 현재 설치된 App 정보를 업데이트 하도록 한다.
    public final void updateVersionInfo(boolean kidsMode) {
        // Sets the kids page texts and the role of its next button from kidsMode. For a premium
        // user the switch is always checked, but the value written is kidsMode as passed. Requires
        // the kids page to have been built.
        if (isPremiumUser()) {
            kidsSwitch.setChecked(true);
            PreferenceApplication.writeBoolean("KIDS_VERSION_BOOL", kidsMode);
            statusView.setText(LocaleStrings.localize("No ads."));
            nextButton.setText("\uD83D\uDC49" + " " + "6/6");
            nextButton.setId(ViewIds.KIDS_NEXT);
            hintView.setText(LocaleStrings.localize("@messageFromServerThanksBuy"));
        } else {
            // 최종 앱의 상태 정보를 알려준다.
            if (kidsMode == true) {
                // Kids_ads_O_mode
                kidsSwitch.setChecked(true);
                // In both non-premium branches the in-memory flag and the stored preference are
                // set together, so the default read by showKidsPage matches on the next visit.
                LanguageConfig.featureFlag = true;
                PreferenceApplication.writeBoolean("KIDS_VERSION_BOOL", true);
                statusView.setText(LocaleStrings.localize("No ads version"));
                nextButton.setText("\uD83D\uDC49" + " " + "6/6");
                nextButton.setId(ViewIds.KIDS_NEXT);
                // The hint includes the daily recharge amount from getDailyRechargePoints.
                hintView.setText(LocaleStrings.localize("On the kids version, the study point will be recharged every day.") + "\n\n* " + LocaleStrings.localize("Daily recharging points") + ": " + ScreenHelper.getDailyRechargePoints() + " *");
            } else {
                // Kids_ads_X_mode
                kidsSwitch.setChecked(false);
                LanguageConfig.featureFlag = false;
                PreferenceApplication.writeBoolean("KIDS_VERSION_BOOL", false);
                statusView.setText(LocaleStrings.localize("Integrated ads version"));
                nextButton.setText("[" + LocaleStrings.localize("Download") + "] Emilia \uD83C\uDDFA\uD83C\uDDF3");
                // With this id the button no longer leads to the nickname page, so setup can be
                // finished from here only with the kids switch on or as a premium user.
                nextButton.setId(ViewIds.DOWNLOAD_BUTTON);
                // The hint joins three localized messages with blank lines and appends
                // getNormalRechargePoints after the first.
                hintView.setText(LocaleStrings.localize("On this version, the study point will be recharged after full-screen ads.") + " >> " + ScreenHelper.getNormalRechargePoints() + "\n\n** " + LocaleStrings.localize("Points will be recharged if you close full-screen ads by clicking the X button or the close button.") + " **\n\n** " + LocaleStrings.localize("If you buy or subscribe to the app, all the ads will be disappeared.") + " **");
            }
        }
    }

    /**
     * Builds page 1: a scrollable list of font files filtered by the study locale, each drawn in
     * its own typeface, with a full-width next button. The saved font, or the first listed one, is
     * reselected.
     */
    public final void showFontPage() {
        rootLayout5.removeAllViews();

        int displayW = ScreenHelper.screenWidth;
        int displayH = ScreenHelper.getLargeHeight();
        // 앱 배경색 설정
        rootLayout5.setBackgroundColor(ScreenHelper.colorLightGray);

        // 타이틀 설정
        titleView = new TextView(this);
        rootLayout5.addView(titleView);
        titleView.getLayoutParams().width = (int) (displayW * 0.9);
        titleView.getLayoutParams().height = displayH;
        titleView.setX((int) (displayW * 0.05));
        titleView.setY(70);
        titleView.setText("1. " + LocaleStrings.translateUpper("Font"));
        if (Build.VERSION.SDK_INT >= 26) {
            titleView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
        } else {
            titleView.setTextSize(ScreenHelper.getLargeIconSize());
        }
        titleView.setTextColor(ScreenHelper.getSecondaryTextColor());
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setTypeface(boldTypeface, Typeface.BOLD);
        titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        titleView.setGravity(Gravity.CENTER);

        // 폰트 파일명을 인식하여 목록을 만든다.
        fontViews = new ArrayList<>();

        listScroll = new ScrollView(this);
        int viewX = (int) (ScreenHelper.screenWidth * 0.05);
        // List geometry matches the voice page: below the title, 90% wide, 40% of the screen tall.
        int viewY = displayH + 70 + ScreenHelper.getNarrowWidth();
        int viewW = (int) (ScreenHelper.screenWidth * 0.9);
        int viewH = (int) (ScreenHelper.screenHeight * 0.4);

        // 스크롤뷰는 항상 하위에 뷰를 가진다.
        rootLayout5.addView(listScroll);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ScreenHelper.getCornerRadius());
        shape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        listScroll.getLayoutParams().width = viewW;
        listScroll.getLayoutParams().height = viewH;
        listScroll.setBackground(shape);
        listScroll.setX(viewX);
        listScroll.setY(viewY);

        fontViews.clear();
        // tag counts the rows actually shown, so the first shown row gets 0 after the increment
        // below.
        int tag = -1;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 3, 0, 3);

        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setLayoutParams(lp);
        listScroll.addView(listLayout);

        String selected = PreferenceApplication.readString("FONT_SELECTED_STRING");
        // fontIndex walks every entry of fontPaths, while scrollIndex records the shown-row
        // position of the selected font.
        int fontIndex = 0;
        int scrollIndex = 0;
        // The loop ends at the first index past the end of fontPaths, so an empty array produces
        // no rows.
        while (true) {
            String values[] = ScreenHelper.fontPaths;
            if (fontIndex >= values.length)
                break;
            String s = values[fontIndex];
            String localeCode = LanguageConfig.localeCode;
            // 현재 언어에 맞는 폰트만 목록에 넣는다.
            boolean matches;
            // Locales are checked in this order. A code containing "ja" keeps only paths with
            // "/ja/".
            if (localeCode.contains("ko")) {
                matches = s.contains("/ko/");
            } else if (localeCode.contains("ar")) {
                matches = s.contains("/ar/");
            } else if (localeCode.contains("he")) {
                matches = s.contains("/he/");
            } else if (localeCode.contains("ja")) {
                matches = s.contains("/ja/");
            } else if (localeCode.contains("th")) {
                matches = s.contains("/th/");
            } else {
                // A code containing "zh" keeps only "/zh/" paths. Any other code, for example
                // "de", keeps every path, including those of the locales above.
                matches = !localeCode.contains("zh") || s.contains("/zh/");
            }
            if (matches) {
                tag++;

                TextView txtV = new TextView(currentActivity);
                listLayout.addView(txtV);
                // The row text is the file's base name, which is also the value saved and compared
                // as the font name.
                String name = AppUtil.baseFileName(s);
                txtV.setText(name);
                // Each row previews itself in its own font, loaded by its index in fontPaths.
                txtV.setTypeface(getFontTypeface(fontIndex));
                txtV.setBackgroundColor(Color.TRANSPARENT);
                // The tag is the index in fontPaths, not the row position, because hidden fonts
                // are skipped.
                txtV.setTag(Integer.valueOf(fontIndex));
                txtV.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                txtV.getLayoutParams().height = ScreenHelper.getCardHeight();
                txtV.setOnClickListener(clickListener);
                txtV.setId(ViewIds.FONT_ITEM);
                txtV.setTextColor(ScreenHelper.colorDarkText);
                txtV.setPadding(0, 0, 0, 0);
                if (Build.VERSION.SDK_INT >= 26) {
                    txtV.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSubtitleSize(), 1, 1);
                } else {
                    txtV.setTextSize(ScreenHelper.getSubtitleSize());
                }
                txtV.setGravity(Gravity.CENTER);

                // 프로그램 시작시 첫번째 폰트를 자동 설정하고, 확인된 이전 선택된 폰트는 선택된 것처럼 처리한다.
                if (selected.isEmpty() && tag == 0) {
                    // With nothing saved, the first shown row is clicked. That runs the FONT_ITEM
                    // branch, which saves it and redraws the letter bar. The local selected stays
                    // empty, so no later row is clicked by this test.
                    txtV.callOnClick();
                    scrollIndex = 0;
                } else if (selected.equals(name)) {
                    txtV.callOnClick();
                    scrollIndex = tag;
                }
                // Rows join fontViews only after their automatic click, so that click clears
                // outlines on earlier rows only.
                fontViews.add(txtV);
            }
            fontIndex++;
        }

        GradientDrawable rcShape = new GradientDrawable();
        rcShape.setCornerRadius(ScreenHelper.getCornerRadius());
        rcShape.setColor(ScreenHelper.colorWhiteBg); // 배경색 변경
        listScroll.setBackground(rcShape);

        int nextX = (int) (ScreenHelper.screenWidth * 0.05);
        // With no back button on this page, the next button alone fills the row below the list.
        int nextY = viewY + viewH + ScreenHelper.getNarrowWidth();

        int itemW = (int) (ScreenHelper.screenWidth * 0.9);
        int itemH = ScreenHelper.getCardHeight();

        nextButton = new Button(this);
        GradientDrawable fwShape = TextBuilder.attachWithBackground(rootLayout5, nextButton);
        i_2.i(fwShape, ScreenHelper.getCornerRadius());
        nextButton.setWidth(itemW);
        nextButton.setHeight(itemH);
        nextButton.setX(nextX);
        nextButton.setY(nextY);
        // FONT_NEXT opens the voice page.
        nextButton.setId(ViewIds.FONT_NEXT);
        nextButton.setBackground(fwShape); // 배경색 변경
        nextButton.setOnClickListener(clickListener);
        nextButton.setTypeface(boldTypeface, Typeface.BOLD);
        nextButton.setTextColor(ScreenHelper.colorWhiteBg);
        nextButton.setPadding(5, 0, 5, 0);
        nextButton.getLayoutParams().width = itemW;
        nextButton.getLayoutParams().height = itemH;
        nextButton.setText("\uD83D\uDC49" + " " + "2/6");
        nextButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= 26) {
            nextButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            nextButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        nextButton.setGravity(Gravity.CENTER);

        // As on the voice page, scrolling starts from the eighth row. For example, with
        // scrollIndex 10 and a card height of 120, the list scrolls to 120 × 7 = 840.
        if (scrollIndex > 6) {
            final int scrollLine = scrollIndex;
            listScroll.post(new Runnable() {
                @Override
                public void run() {
                    // 선택된 폰트가 보이도록 세 줄 위까지 스크롤한다.
                    listScroll.scrollTo(0, ScreenHelper.getCardHeight() * (scrollLine - 3));
                }
            });
        }
        // The letter bar is redrawn last, so it sits above the list and buttons.
        drawLetterBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The static layer keeps the Context that built it. It is cleared only when that Context
        // is this instance, so a layer built by another instance is left in place.
        if (alphabetLayer != null && alphabetLayer.getContext() == this) {
            alphabetLayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This registers itself as the current activity for shared helpers; the install-voice
        // dialog on the voice page is built from that reference.
        super.onCreate(savedInstanceState);
        StudyActivity.currentActivity = this;
        setContentView(R.layout.activity_launch);

        // The system-wide display metrics give the full screen size in pixels. All page geometry
        // is fractions of these two values.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        ScreenHelper.screenHeight = dm.heightPixels;
        ScreenHelper.screenWidth = dm.widthPixels;

        // 앱 인터렉션 리뷰 기능 추가
        ReviewComponent component;
        // The review component is created once per process. The lock on the holder class keeps two
        // threads from both building it.
        synchronized (ReviewComponentHolder.class) {
            if (ReviewComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred, and this activity is the fallback when it
                // is null.
                ReviewModule module = new ReviewModule(applicationContext == null ? this : applicationContext, 0);
                ReviewComponentHolder.component = new ReviewComponent(module);
            }
            component = ReviewComponentHolder.component;
        }
        // The update manager comes from the shared component's provider and is asked for update
        // info right away.
        AppUpdateManager manager = (AppUpdateManager) component.managerProvider.get();
        Task request = manager.getAppUpdateInfo();
        // The update check is only requested here. A result is handled asynchronously by
        // ResolutionResultHandler on the main thread; a failed check leaves the launch as is.
        request.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResolutionResultHandler(this, manager));

        // splendid mode FROM LAUNCH ACTIVITY
        // rootLayout and rootLayout5 point to the same container, and every page builds into it.
        rootLayout = rootLayout5 = findViewById(R.id.launchView);
        // -1 marks that no study screen has been chosen yet. startMainActivity overwrites it with
        // the saved index.
        ScreenHelper.selectedIndex = -1;

        Intent getI = getIntent();
        String nString = getI.getStringExtra("notifId");
        // A launch from a notification carries "notifId" equal to "notifId". Only then are the
        // pending word and division copied into preferences.
        if (null != nString && nString.equals("notifId")) {
            // 노터피케이션 정보를 전달한다.
            PreferenceApplication.writeString("APP_NOTI_WORD", getI.getStringExtra("NOTIF_PEDING_WORD"));
            PreferenceApplication.writeString("APP_NOTI_DIV", getI.getStringExtra("NOTIF_PEDING_DIV"));
        } else {
            // Any other launch clears both values, so stale notification data is not carried into
            // the next screen.
            PreferenceApplication.writeString("APP_NOTI_WORD", "");
            PreferenceApplication.writeString("APP_NOTI_DIV", "");
        }
        android.view.Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The cached server strings are parsed before the refresh request below. On a first launch
        // these caches may still be empty.
        ScreenHelper.parseWordList(PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING"));
        ScreenHelper.parseAlphabetList(PreferenceApplication.readString("SERVER_APP_COMMON_LIST_STRING"));
        ScreenHelper.parseAilList(PreferenceApplication.readString("SERVER_APP_INFO_LIST_DATA_STRING"));
        ScreenHelper.parseSentenceList(PreferenceApplication.readString("SERVER_SENTENCE_SET_LIST_DATA_STRING"));
        LocaleStrings.parseJson(PreferenceApplication.readString("SERVER_JS_STRING_DATA"));
        // The first launch (and then one a day) fetches the string data and the lists into these caches.
        app.translation.ServerRequestTask.requestServerData();

        // permitAll lifts every StrictMode thread check for this thread, so disk and network calls
        // on the main thread are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // 설정된 볼륨정보를 확인해서 경고창을 표시한다.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The warning uses integer division. For example, with a maximum of 15, 15 / 7 = 2, so
        // only volumes 0 and 1 trigger the toast.
        if (volume < maxVolume / 7) {
            AppUtil.showToast(LocaleStrings.localize("The sound volume is too low."), Toast.LENGTH_LONG);
        }

        NotificationScheduler.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification this app has posted is removed on each launch.
        NotificationScheduler.notificationManager.cancelAll();

        // Without "LAST_VIEW_INT", setup has not been finished. Only in that case are speech and
        // the theme set up and the font page shown.
        if (!PreferenceApplication.containsKey("LAST_VIEW_INT")) {
            // 최초로 시작하는 경우 환경파라메타 확인창으로 이동시킨다.
            StudyActivity.initTextToSpeech(this);
            setTheme(R.style.AppTheme);
            rootLayout5.removeView(null);
            rootLayout5.removeView(null);
            showFontPage();
        } else {
            // After setup, this activity only forwards to the saved study screen and finishes.
            startMainActivity();
        }
    }

    /**
     * Opens the study screen stored as "LAST_VIEW_INT" and closes this activity.
     */
    public final void startMainActivity() {
        Intent intent = null;
        // A missing key reads as 0, which opens MainActivity.
        ScreenHelper.selectedIndex = PreferenceApplication.readIntOr("LAST_VIEW_INT", 0);
        switch (ScreenHelper.selectedIndex) {
            case 0:
                intent = new Intent(this, MainActivity.class);
                break;
            case 1:
                intent = new Intent(this, Main02Activity.class);
                break;
            case 2:
                intent = new Intent(this, NumberActivity.class);
                break;
            case 3:
                intent = new Intent(this, Number02Activity.class);
                break;
            case 4:
                intent = new Intent(this, WordActivity.class);
                break;
            case 5:
                intent = new Intent(this, Word02Activity.class);
                break;
            case 6:
                intent = new Intent(this, SentenceActivity.class);
                break;
            case 7:
                intent = new Intent(this, GameActivity.class);
                break;
            case 8:
                intent = new Intent(this, InfoActivity.class);
                break;
            case 9:
                intent = new Intent(this, TranslateActivity.class);
                break;
            // Any unlisted index, for example 12, falls back to WordActivity.
            default:
                intent = new Intent(this, WordActivity.class);
                break;
        }
        // NEW_TASK together with CLEAR_TASK starts the screen in a fresh task, removing this
        // activity and anything below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Draws the study alphabet as a row of transparent buttons along the bottom of the screen, in
     * the active boldTypeface and theme color.
     */
    public final void drawLetterBar() {
        // alphabetLayer is static, so it outlives pages until onDestroy releases it. It is created once
        // and then emptied and reused on every redraw.
        if (alphabetLayer == null) {
            alphabetLayer = new RelativeLayout(this);
        } else {
            alphabetLayer.removeAllViews();
            // A view may have only one parent, and addView below would throw if the layer were
            // still attached elsewhere. This detaches it from whatever layout last held it, which
            // may belong to an earlier page.
            if (alphabetLayer.getParent() != null) {
                ((ViewGroup) alphabetLayer.getParent()).removeView(alphabetLayer);
            }
        }

        int alphabetCount = 0;
        // The letters come from the server config for the current locale code. This lookup expects
        // that config to be loaded.
        String[] letterArr = ServerData.configs.get(LanguageConfig.localeCode).letters;
        // The count comes from getAdsStateCode, not from the array length, so letterArr must hold
        // at least that many entries.
        alphabetCount = ScreenHelper.getAdsStateCode();

        int letterFontSize = 0;
        // The text size depends on the color mode. Both values are upper limits when auto-sizing
        // is available.
        if (ScreenHelper.darkMode) {
            letterFontSize = ScreenHelper.getTextSize14();
        } else {
            letterFontSize = ScreenHelper.getCaptionSize();
        }
        // Buttons share the width evenly. For example, with 1080 px and a count of 26, (1080 − 26
        // + 1) / 26 = 40 by integer division, so 26 buttons span 1040 px.
        int letterWidth = (ScreenHelper.screenWidth - alphabetCount + 1) / alphabetCount;
        int letterHeight = (int) (1 * letterWidth);
        int letterX = 0;
        int letterY = 0;

        // Buttons are square, so the bar starts one button height above the bottom. With 40 px
        // buttons on a 2340 px screen that is y = 2300.
        letterY = ScreenHelper.screenHeight - letterHeight * 1;
        // Adding the layer after the page's views draws it on top of them.
        rootLayout5.addView(alphabetLayer);
        alphabetLayer.setX(0);
        alphabetLayer.setY(letterY);
        alphabetLayer.getLayoutParams().width = ScreenHelper.screenWidth;
        alphabetLayer.getLayoutParams().height = ScreenHelper.screenHeight;
        alphabetLayer.setBackgroundColor(ScreenHelper.colorTransparent);
        // Buttons are laid left to right, each letterWidth to the right of the last, starting at x
        // = 0.
        for (int i = 0; i < alphabetCount; i++) {
            Button letterButton = new Button(this);
            letterButton.setX(letterX);
            letterButton.setY(0);
            letterButton.setWidth(letterWidth);
            letterButton.setHeight(letterHeight);
            letterButton.setText(letterArr[i]);
            if (Build.VERSION.SDK_INT >= 26) {
                letterButton.setAutoSizeTextTypeUniformWithConfiguration(1, letterFontSize, 1, 1);
            } else {
                letterButton.setTextSize(letterFontSize);
            }
            // The active bold typeface is used, so the FONT_ITEM branch's redraw shows a new font
            // choice immediately.
            letterButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            if (ScreenHelper.darkMode) {
                letterButton.setTextColor(ScreenHelper.colorAccentBlue);
            } else {
                letterButton.setTextColor(ScreenHelper.colorDarkText);
                // A zero-radius shadow layer is set in the light mode only. The other mode colors
                // the letters with the accent color instead.
                letterButton.setShadowLayer(0, 0, 0, ScreenHelper.colorDarkText);
            }
            letterButton.setBackgroundColor(ScreenHelper.colorTransparent);
            alphabetLayer.addView(letterButton);
            letterX += letterWidth;
        }
    }
}
