package com.selrotra.emilia_alphabet;

import app.session.TextBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.messaging.LanguageConfig;
import app.billing.AppUtil;
import app.translation.DropDownAdapter;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import app.translation.WordItem;

import app.ui.AutoSizeTextView;

/**
 * Builds on StudyActivity, which supplies the static sound, signin, rootLayout and
 * currentActivity, the menu fields such as overlayLayout and panelLayout, wordSetList and the
 * point helpers. The public fields below are read and written by the inner listener classes and by
 * the background threads they start.
 */
public class Word02Activity extends StudyActivity {
    /**
     * Fallback word index, used when the saved last image is not below the list size and as the
     * wrap target when scrolling forward past the last word.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * answer shows the current word in upper case, and tapping it replays the word through
     * showWord(currentIndex, 1). description shows the word's meaning on one line.
     */
    public AutoSizeTextView answer;
    public AutoSizeTextView description;

    /**
     * Width and height of every word image. onPointsChanged sets both from the screen width, and
     * on large wide screens it replaces wh with the height left below the carousel.
     */
    public int ww;
    public int wh;
    /**
     * Y position shared by every image in the grid, set to gap plus a fixed margin in
     * onPointsChanged.
     */
    public int top;
    /**
     * Position and size of the answer box, set by refreshUi. onPointsChanged reads itop plus ihgt
     * as the top edge of the carousel, and showWord resets the answer height to ihgt.
     */
    public int itop;
    public int iwdt;
    public int ihgt;

    /**
     * Word set selector. Its items come from the WORD_SET_DIV common list, and the chosen code is
     * matched against the WORD02_SET_LAST_DIV_STRING preference.
     */
    public Spinner division;
    public RelativeLayout mainLayout;
    /**
     * The vertical scroll view sits inside inner, which sits inside hv. Both hv and vv are
     * recreated on each onPointsChanged, and showWord scrolls both to pin the current word.
     */
    public ScrollView vv;
    public ConstraintLayout grid;
    public HorizontalScrollView hv;
    public ConstraintLayout inner;
    public TextView autoPlayButton;
    public MenuClickListener menuClickListener;
    public OptionClickListener optionClickListener;
    public TextView playCountView;
    public WordScrollListener wordScrollListener;
    /**
     * Lists that run parallel to wordSetList: position i holds the image and label for
     * wordSetList.get(i), and each view's id is also i, which WordClickListener reads back as the
     * index.
     */
    public List<TextView> wordLabels;
    public List<ImageView> wordImages;

    /**
     * Index of the word last shown by showWord. It is the start point for auto-play and the base
     * for the next and previous word in WordScrollListener.
     */
    public int currentIndex = 0;
    /**
     * Volatile because the auto-play thread polls it on each iteration while the UI thread, pause,
     * stop and tap handlers clear or set it.
     */
    public volatile boolean autoPlaying = false;
    /**
     * Increments each time auto-play is toggled. Each thread keeps the value it started with, so
     * an older thread stops at its next check and only the newest one may reset the button when it
     * ends.
     */
    private volatile int autoPlayRun = 0;
    /**
     * Not the same value as the local gap in refreshUi. onPointsChanged sets it to a share of the
     * carousel height, and showWord subtracts it from the image's y to get the pinned vertical
     * offset.
     */
    public int gap = 0;
    /**
     * Pinned scroll position, -1 until the first showWord. vvx is the vertical scroll view's x
     * (50) and vvy the vertical scroll offset, and WordScrollListener compares their sum with the
     * sum of the live scroll offsets.
     */
    public int vvx = -1;
    public int vvy = -1;
    /**
     * Gate that lets one scroll gesture move only one word. WordScrollListener clears it before
     * changing the word, and only the runnable that showWord posts for directions 1 and 2 sets it
     * back.
     */
    public boolean readyScrolling = true;

    @Override
    public void refreshUi() {
        // mainLayout is also rootLayout, so clearing it drops the carousel and any open menu
        // overlay too, and they only return when onPointsChanged and setHintVisible add them back.
        mainLayout.removeAllViews();

        answer = new AutoSizeTextView(this);
        description = new AutoSizeTextView(this);

        int wdt = (int) (ScreenHelper.screenWidth * 0.25);
        int hgt = ScreenHelper.getIconBoxSize();
        if(ScreenHelper.largeScreen && ScreenHelper.wideMode){
            wdt = (int) (ScreenHelper.screenWidth * 0.2);
            hgt = ScreenHelper.getCardHeight();
        }else if(ScreenHelper.largeScreen && !ScreenHelper.wideMode){
            wdt = (int) (ScreenHelper.screenWidth * 0.25);
            hgt = ScreenHelper.getCardHeight();
        }

        // One percent of the screen height, used as the top margin for the header row. On a 1920
        // px tall screen it is 19.
        int gap = (int) (ScreenHelper.screenHeight * 0.01);
        int rh = ScreenHelper.getCardHeight();

        // The sound view is static and shared between screens, so it is taken off its previous
        // parent first, since Android refuses to add a view that still has a parent. Its id_sound
        // makes a tap open the side menu.
        detachView(StudyActivity.sound);
        mainLayout.addView(StudyActivity.sound);
        StudyActivity.sound.getLayoutParams().width = rh;
        StudyActivity.sound.getLayoutParams().height = rh;
        StudyActivity.sound.setX(0);
        StudyActivity.sound.setY(gap);
        StudyActivity.sound.setId(ViewIds.id_sound);
        StudyActivity.sound.setOnClickListener(menuClickListener);

        // The auto-play toggle is centred horizontally: with a 1080 px screen and wdt 270, x is
        // (1080 - 270) / 2 = 405.
        autoPlayButton = new TextView(this);
        TextView newGame = autoPlayButton;
        mainLayout.addView(newGame);
        newGame.setBackground(ScreenHelper.cardN());
        newGame.setX((float) ((ScreenHelper.screenWidth - wdt) * 0.5));
        newGame.setY(gap);
        newGame.getLayoutParams().width = wdt;
        newGame.getLayoutParams().height = hgt;
        // Uniform auto-size text is only available from API 26, so older devices get a fixed text
        // size. The same split repeats for every text view in this file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autoPlayButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            autoPlayButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        newGame.setTypeface(StudyActivity.boldTypeface, 1);
        newGame.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        newGame.setGravity(Gravity.CENTER);
        newGame.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The toggle always starts drawn in its off state, whatever autoPlaying holds.
        styleToggleButton(newGame, false);
        newGame.setId(ViewIds.id_auto);
        newGame.setOnClickListener(menuClickListener);

        detachView(StudyActivity.signin);
        mainLayout.addView(StudyActivity.signin);
        StudyActivity.signin.getLayoutParams().width = rh;
        StudyActivity.signin.getLayoutParams().height = rh;
        // The signin view sits 1.8 icon widths from the right edge, and powerView fills the last
        // icon width. With rh 100 on a 1080 px screen, their x values are 900 and 980.
        StudyActivity.signin.setX((float) (ScreenHelper.screenWidth - rh * 1.8));
        StudyActivity.signin.setY(gap);
        StudyActivity.signin.setId(ViewIds.id_power);
        StudyActivity.signin.setSoundEffectsEnabled(false);

        StudyActivity.signin.setOnClickListener(navigationListener);
        powerView = new TextView(this);
        powerView.setTypeface(StudyActivity.boldTypeface, 1);
        powerView.setX(ScreenHelper.screenWidth - rh);
        powerView.setY(gap);
        // powerView shares id_power with signin, so a click on either reaches navigationListener with
        // the same id.
        powerView.setId(ViewIds.id_power);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            powerView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            powerView.setTextSize(ScreenHelper.getTextSize14());
        }
        powerView.setEnabled(true);
        powerView.setOnClickListener(navigationListener);
        powerView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        powerView.setWidth(rh);
        powerView.setHeight(rh);
        // Premium users see a fixed symbol. Otherwise the label shows the remaining power through
        // countdownText, or, in quiz mode, the stored APP_POWER_BEFORE_REVEAL_INT value.
        if (isPremiumUser())
            powerView.setText("\u221E");
        else if (!ScreenHelper.quizModeOn) {
            countdownText(powerView, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        } else
            powerView.setText(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT") + "");
        powerView.setGravity(Gravity.CENTER);
        powerView.setTextColor(ScreenHelper.colorDarkText);

        mainLayout.addView(powerView);

        int lay_wdt = ScreenHelper.screenWidth;
        int lay_hgt = ScreenHelper.screenHeight;
        int lay_pivx = ScreenHelper.screenWidth;

        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            lay_wdt = ScreenHelper.screenWidth;
            lay_hgt = ScreenHelper.screenHeight;
            lay_pivx = ScreenHelper.screenWidth;
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
        }

        // Today's play count, placed just right of the sound icon at x = rh. It starts at "0" and
        // hasStudyPoints overwrites it.
        playCountView = new TextView(this);
        playCountView.setX(rh);
        playCountView.setY(gap);
        playCountView.setTypeface(StudyActivity.boldTypeface, 1);
        playCountView.setWidth(rh);
        playCountView.setGravity(Gravity.CENTER_VERTICAL);
        playCountView.setHeight(rh);
        playCountView.setText("0");
        playCountView.setTextColor(ScreenHelper.colorDarkText);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            playCountView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            playCountView.setTextSize(ScreenHelper.getTextSize14());
        }
        mainLayout.addView(playCountView);
        playCountView.bringToFront();
        playCountView.setVisibility(View.VISIBLE);
        // Charges nothing and only refreshes the count, starting a new day's count when the stored
        // date differs. If no power is left and the user is not premium, it returns early and the
        // label keeps "0".
        hasStudyPoints(0);

        //language spinner
            division = new Spinner(this);
            // The adapter's items come from the WORD_SET_DIV common list, and each item carries
            // the code compared below.
            DropDownAdapter adapter = new DropDownAdapter(
                this,
                ScreenHelper.getCommonListByType("WORD_SET_DIV"));

            voice = new Button(this);
            handwriting = new Button(this);

            // The spinner and description take the right column, one icon width in from the right
            // edge, and voice and handwriting mirror them in the left column. voc1_y clears the
            // header row: with rh 100 and gap 19 it is 219. voc2_y is one row lower, with an extra
            // large gap on large screens.
            int voc1_x = ScreenHelper.screenWidth - wdt - 1;
            int voc1_y = rh * 2 + gap;
            int voc2_y = ScreenHelper.getRowHeight() + voc1_y;
            if (ScreenHelper.largeScreen) {
                voc2_y = ScreenHelper.getCardHeight() + voc1_y + ScreenHelper.getLargeSpacing();
            }

            division.setX(voc1_x);
            division.setY(voc1_y);
            division.setMinimumWidth(wdt);
            division.setDropDownWidth(wdt);

            // Rounded transparent background, so only the spinner's own content is drawn.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenHelper.getCornerRadius());
            gradientDrawable.setColor(ScreenHelper.colorTransparent);
            division.setBackground(gradientDrawable);

            division.setAdapter(adapter);
            division.setGravity(Gravity.CENTER);

            // Selects the item whose code equals the saved division, with "0" when none is saved.
            // If several items match, the last match wins, and if none match the spinner keeps its
            // default first item.
            for (int i1 = 0; i1 < adapter.getCount(); i1++) {
                if (adapter.items.get(i1).code.equals(PreferenceApplication.readStringOr("WORD02_SET_LAST_DIV_STRING", "0"))) {
                    division.setSelection(i1);
                }
            }
            // Item selection is handled by the activity itself through the inherited listener.
            division.setOnItemSelectedListener(this);
            mainLayout.addView(division);
            ViewGroup.LayoutParams divisionSel = division.getLayoutParams();
            divisionSel.width = wdt;
            // Matches the description height below: card height on large screens, icon box size
            // otherwise.
            divisionSel.height = ScreenHelper.largeScreen ? ScreenHelper.getCardHeight() : ScreenHelper.getIconBoxSize();
            division.setLayoutParams(divisionSel);

        int vdt_h = ScreenHelper.getIconBoxSize();
        if (ScreenHelper.largeScreen) {
            vdt_h = ScreenHelper.getCardHeight();
        }
        // The meaning line sits under the spinner in the right column with the same width.
        description.setX(voc1_x);
        description.setY(voc2_y);
        description.setWidth(wdt);
        description.setHeight(vdt_h);
        description.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            description.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            description.setTextSize(ScreenHelper.getSubtitleSize());
        }

        description.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode)
            description.setTextColor(ScreenHelper.colorBlueMid);
        else
            description.setTextColor(ScreenHelper.colorDarkText);
        description.setId(ViewIds.id_hint);
        description.setGravity(Gravity.CENTER);
        description.setTypeface(StudyActivity.boldTypeface, 1);
        description.setLines(1);
        description.setPadding(15, 0, 15, 0);

        mainLayout.addView(description);

        // The speaking button takes the left column at x = 1, on the same row as the spinner.
        int voc3_x = 1;
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) ;
        else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) ;

        voice.setX(voc3_x);
        voice.setY(voc1_y);
        voice.setWidth(wdt);
        voice.setHeight(hgt);
        voice.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            voice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            voice.setTextSize(ScreenHelper.getSubtitleSize());
        }
        voice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode)
            voice.setTextColor(ScreenHelper.colorBlueMid);
        else
            voice.setTextColor(ScreenHelper.colorDarkText);
        voice.setId(ViewIds.idVoiceAgain);
        voice.setGravity(Gravity.CENTER);
        // The button label is an icon prefix followed by the localized word, drawn in its off
        // state.
        styleButton(voice, false, TextBuilder.of("\uD83C\uDF99 ").append(LocaleStrings.localize("Speaking")).toString());
        voice.setTypeface(StudyActivity.boldTypeface, 1);
        voice.setLines(1);
        mainLayout.addView(voice);
        voice.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        voice.getLayoutParams().height = hgt;

        // The handwriting button sits under the speaking button, on the same row as the
        // description.
        int handy_x = 1;
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) ;
        else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) ;

        handwriting.setX(handy_x);
        handwriting.setY(voc2_y);
        handwriting.setWidth(wdt);
        handwriting.setHeight(hgt);
        handwriting.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            handwriting.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            handwriting.setTextSize(ScreenHelper.getSubtitleSize());
        }
        handwriting.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode)
            handwriting.setTextColor(ScreenHelper.colorBlueMid);
        else
            handwriting.setTextColor(ScreenHelper.colorDarkText);
        handwriting.setId(ViewIds.idHandwritingAgain);
        handwriting.setGravity(Gravity.CENTER);
        styleButton(handwriting, false, TextBuilder.of("\uD83D\uDD8B ").append(LocaleStrings.localize("Handwriting")).toString());
        handwriting.setTypeface(StudyActivity.boldTypeface, 1);
        handwriting.setLines(1);
        mainLayout.addView(handwriting);
        handwriting.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
        handwriting.getLayoutParams().height = hgt;

        // Both buttons go through menuClickListener, which picks toggleVoiceAgain or
        // toggleHandwritingAgain by view id.
        voice.setOnClickListener(menuClickListener);
        handwriting.setOnClickListener(menuClickListener);

        // Answer box geometry. By default it starts 5% in from the left, sits just below the
        // description, spans 90% of the width and takes 11% of the height. On large wide screens
        // it moves to 13% of the height and spans between the two side columns: with a 1080 px
        // screen and wdt 216, x is 216 and the width is 648.
        int answer_x = (int) (ScreenHelper.screenWidth * 0.05);
        int vvy = voc2_y + vdt_h;
        itop = vvy;
        iwdt = (int) (ScreenHelper.screenWidth * 0.9);
        ihgt = (int) (ScreenHelper.screenHeight * 0.11);

        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            itop = (int) (ScreenHelper.screenHeight * 0.13);
            iwdt = ScreenHelper.screenWidth - wdt * 2;
            ihgt = (int) (ScreenHelper.screenHeight * 0.15);
            answer_x = wdt;

        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            answer_x = (int) (ScreenHelper.screenWidth * 0.05);
            itop = vvy;
            iwdt = (int) (ScreenHelper.screenWidth * 0.9);
            ihgt = (int) (ScreenHelper.screenHeight * 0.15);
        }
        answer.setX(answer_x);
        answer.setY(itop);
        answer.setWidth(iwdt);
        answer.setHeight(ihgt);
        answer.setTag(Integer.valueOf(0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            answer.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getHugeSize(), 1, 1);
        } else {
            answer.setTextSize(ScreenHelper.getHugeSize());
        }
        answer.setLines(1);
        answer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (ScreenHelper.darkMode)
            answer.setTextColor(ScreenHelper.colorBlueAlt2);
        else
            answer.setTextColor(ScreenHelper.colorDarkText);
        answer.setOnClickListener(menuClickListener);
        answer.setId(ViewIds.idAnswer);
        answer.setGravity(Gravity.CENTER);
        answer.setTypeface(StudyActivity.boldTypeface, 1);
        // Black drop shadow behind the large word text.
        answer.setShadowLayer(2, 2, 2, Color.BLACK);
        answer.setGravity(Gravity.CENTER);

        mainLayout.addView(answer);


        // Moving the toggle to the end of the child list draws it above the views added after it
        // and gives it first claim on overlapping touches.
        autoPlayButton.bringToFront();
    }

    @Override
    public void onPointsChanged() {
        // Top edge of the carousel. With itop 300 and ihgt 211 it is 511.
        int vv0 = itop+ihgt;
        int hv_wdt = ScreenHelper.screenWidth;

        if(vv != null)
            mainLayout.removeView(vv);

        vv = new ScrollView(this);
        // -1 is MATCH_PARENT for both dimensions.
        FrameLayout.LayoutParams vs = new FrameLayout.LayoutParams(-1, -1);
        vv.setLayoutParams(vs);
        vv.setId(ViewIds.id_vv);

        hv = new HorizontalScrollView(this);
        hv.setX(0);
        hv.setY(vv0);
        FrameLayout.LayoutParams hs = new FrameLayout.LayoutParams(-1, -1);
        hv.setLayoutParams(hs);

        // The last hv and vv each added the listener once to the window's observer. refreshUi may
        // have detached them already, so both registrations are removed through mainLayout.
        ViewTreeObserver rootObserver = mainLayout.getViewTreeObserver();
        rootObserver.removeOnScrollChangedListener(wordScrollListener);
        rootObserver.removeOnScrollChangedListener(wordScrollListener);
        // Both scroll views report scroll changes to the same listener, and it compares their
        // combined offsets.
        hv.getViewTreeObserver().addOnScrollChangedListener(wordScrollListener);
        hv.setId(ViewIds.id_hv);

        mainLayout.addView(hv);

        inner = new ConstraintLayout(this);
        hv.addView(inner);
        inner.addView(vv);
        // inner and grid are 100 px wider than the screen, so hv can scroll horizontally. vv sits
        // at x 50 and hv is pinned at scroll x 50, the middle of that range, so a drag either way
        // changes the sum the listener compares.
        inner.setMinWidth(hv_wdt+100);
        inner.setForegroundGravity(Gravity.CENTER);

        vv.setX(50);
        vv.setY(0);
        vv.getViewTreeObserver().addOnScrollChangedListener(wordScrollListener);
        vv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        grid = new ConstraintLayout(this);
        // grid is square at hv_wdt + 100, and its minimum height is raised to 1.1 screen heights
        // after the loop, so vv has vertical room to scroll to the pinned offset and past it.
        vv.setMinimumWidth(hv_wdt+100);
        vv.addView(grid);

        ViewGroup.LayoutParams gridParam = grid.getLayoutParams();
        gridParam.width = hv_wdt+100;
        gridParam.height = hv_wdt+100;
        grid.setLayoutParams(gridParam);
        vv.setVerticalScrollBarEnabled(false);
        hv.setHorizontalScrollBarEnabled(false);

        // Image width as a share of the screen width: 0.8 normally, 0.6 on large wide screens. A
        // 1080 px screen gives 864 px.
        float pct = 0.8f;
        if(ScreenHelper.largeScreen && ScreenHelper.wideMode)
            pct = 0.6f;

        int wd_pct = (int) (ScreenHelper.screenWidth*pct);
        ww = wd_pct;
        wh = wd_pct;
        // gap is 16% of the height below the carousel top, and images start 20 px under it. With a
        // 1920 px screen and vv0 511, gap is 225 and top is 245. Large screens use 8%, or 5% with
        // a 5 px margin when wide, and the wide case also fits wh into the remaining height minus
        // two rows.
        gap = (int) ((ScreenHelper.screenHeight - vv0) * 0.16);
        top = gap + 20;
        if (ScreenHelper.largeScreen && ScreenHelper.wideMode) {
            gap = (int) ((ScreenHelper.screenHeight - vv0) * 0.05);
            top = gap + 5;
            wh = ScreenHelper.screenHeight - vv0 - ScreenHelper.getRowHeight() * 2;
        } else if (ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
            gap = (int) ((ScreenHelper.screenHeight - vv0) * 0.08);
            top = gap + 20;
        }
        // Horizontal inset of every image inside grid. With hv_wdt 1080 and pct 0.8f, (1 - pct) *
        // 1180 comes to just under 236 in float, the cast truncates it to 235, and integer halving
        // gives 117.
        int imageX = (int)((1-pct)*(hv_wdt+100))/2;

        // On an empty list, the cached server word list is parsed and filtered by the saved
        // division. If that still yields nothing, no views are built and no word is shown.
        if(wordSetList.size()==0) {
            ScreenHelper.parseWordList(PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING"));
            wordSetList = ScreenHelper.getWordsByCategory(PreferenceApplication.readStringOr("WORD02_SET_LAST_DIV_STRING", "0"));
        }

        int imgSize = wordSetList.size();

        final ImageView thumb = new ImageView(this);
        final TextView thumbLabel = new TextView(this);

        wordLabels = new ArrayList<>();
        wordImages = new ArrayList<>();

        // One listener serves every image and label, because it reads the word index from the
        // tapped view's id.
        WordClickListener wordClickListener = new WordClickListener();


        for (int i = 0; i < imgSize; i++) {

            ImageView view2 = new ImageView(this);
            TextView label = new TextView(this);
            // The index doubles as the view id, which is how clicks map back to wordSetList.
            int item = i;
            WordItem wordItem = wordSetList.get(item);

            // Every image sits at the same x and y, with its label directly under it at top + wh,
            // so the grid is a stack rather than a strip. showWord keeps only one pair visible,
            // which means every word shares the same pinned scroll offset.
            view2.setX(imageX);
            view2.setY(top);
            label.setX(imageX);
            label.setY(top + wh);
            label.setWidth(ww);
            view2.setId(item);
            label.setId(item);
            view2.setSoundEffectsEnabled(false);
            label.setSoundEffectsEnabled(false);
            label.setText(wordItem.word);
            label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            label.setTypeface(StudyActivity.boldTypeface);
            label.setTextColor(ScreenHelper.colorOrange);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                label.setAutoSizeTextTypeWithDefaults(1);
            }
            // Labels start invisible, and showWord later switches each one between GONE and
            // VISIBLE.
            label.setVisibility(View.INVISIBLE);

            view2.setOnClickListener(wordClickListener);
            label.setOnClickListener(wordClickListener);
            wordImages.add(view2);
            wordLabels.add(label);
            grid.addView(view2);
            // The image is loaded by the word's key into the view, which is then sized to ww by wh
            // and scaled to fit without cropping.
            StudyActivity.loadImage(view2, wordItem.key);

            ViewGroup.LayoutParams viewParam = view2.getLayoutParams();
            viewParam.width = ww;
            viewParam.height = wh;
            view2.setLayoutParams(viewParam);
            view2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        grid.setMinHeight((int) (ScreenHelper.screenHeight * 1.1));

        // The saved index is reused only when it is below the list size; otherwise the first word
        // is shown. Direction 2 shows it without charging a point or speaking.
        int lastImageVal = PreferenceApplication.readInt("WORD02_LAST_IMAGE_INT");
        int lastIndex = lastImageVal < imgSize ? lastImageVal:DEFAULT_INDEX;
        if (imgSize > 0)
            showWord(lastIndex, 2);
        finishLayout();
    }

    @Override
    public Boolean hasStudyPoints(int needed) {
        boolean enough = true;
        int isPowerNeeded = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - needed;
        if (isPowerNeeded < 0 && !isPremiumUser()) {
            return false;
        }

        if (needed == 0 && isPowerNeeded <= 0 && !isPremiumUser()) {
            return false;
        }

        // Today's formatted date is compared with the stored one, so the first call on a new day
        // stores the new date and sets the count back to 0 before adding.
        if (!AppUtil.formatCurrentDate(0).equals(PreferenceApplication.readString("WORD_VIEW02_PLAY_DATE_STRING"))) {
            PreferenceApplication.writeString("WORD_VIEW02_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
            PreferenceApplication.writeInt("WORD_VIEW02_PLAY_COUNT_INT", 0);
        }

        int currentCount = PreferenceApplication.readInt("WORD_VIEW02_PLAY_COUNT_INT") + needed;
        // The new count is shown before consumePower runs, so the label already includes this
        // charge.
        playCountView.setText(currentCount + "");
        consumePower(needed);


        if (isPremiumUser() || isPowerNeeded>=0) {
            PreferenceApplication.writeInt("WORD_VIEW02_PLAY_COUNT_INT", currentCount);
        }


        if (isPremiumUser()) {
            enough = true;
        } else if (isPowerNeeded < 0) {
            enough = false;
        }
        return enough;
    }

    @Override
    public void setHintVisible(boolean makeVisible) {
        super.setHintVisible(makeVisible);

        if (makeVisible) {
            // menuOpen records that the side menu is showing.
            menuOpen = true;
            if (overlayLayout != null) {
                overlayLayout.removeAllViews();
                if (overlayLayout.getParent() == rootLayout)
                    rootLayout.removeView(overlayLayout);
            }
            if (panelLayout != null) {
                panelLayout.removeAllViews();
                if (panelLayout.getParent() == overlayLayout)
                    overlayLayout.removeView(panelLayout);
            }

            // Multiplying by 0 and 1 places the overlay at the origin with the full screen size.
            int rlX = ScreenHelper.screenWidth*0;
            int rlY = ScreenHelper.screenHeight*0;
            int rwdt = ScreenHelper.screenWidth*1;
            int rhgt = ScreenHelper.screenHeight*1;
            overlayLayout= new RelativeLayout(this);
            rootLayout.addView(overlayLayout);
            overlayLayout.getLayoutParams().width = rwdt;
            overlayLayout.getLayoutParams().height = rhgt;
            overlayLayout.setBackgroundColor(ScreenHelper.colorCyanTransparent);
            overlayLayout.setX(rlX);
            overlayLayout.setY(rlY);
            overlayLayout.setId(ViewIds.idoverlay);
            overlayLayout.setOnClickListener(optionClickListener);
            overlayLayout.bringToFront();

            // The panel hugs the left edge at full height. On a 1080 px screen its width is 864,
            // or 540 on any large screen.
            int alpX = ScreenHelper.screenWidth*0;
            int alpY = ScreenHelper.screenHeight*0;
            int alpWdt = (int)(ScreenHelper.screenWidth*0.8);
            int alpHgt = ScreenHelper.screenHeight;

            if(ScreenHelper.largeScreen && ScreenHelper.wideMode)
                alpWdt = (int)(ScreenHelper.screenWidth*0.5);
            else if(ScreenHelper.largeScreen && !ScreenHelper.wideMode)
                alpWdt = (int)(ScreenHelper.screenWidth*0.5);
            panelLayout = new RelativeLayout(this);
            overlayLayout.addView(panelLayout);
            // The panel ends at elevation 11 and the overlay at 10, so the panel draws above its
            // tinted backdrop.
            panelLayout.setElevation(10);
            panelLayout.getLayoutParams().width = alpWdt;
            panelLayout.getLayoutParams().height = alpHgt;
            panelLayout.setBackground(ScreenHelper.cardQ());
            panelLayout.setX(alpX);
            panelLayout.setY(alpY);
            panelLayout.setId(ViewIds.idhintpanel);
            panelLayout.setOnClickListener(menuClickListener);
            panelLayout.setVerticalGravity(Gravity.FILL_VERTICAL);
            panelLayout.setElevation(11);
            overlayLayout.setElevation(10);

            // This scroll view holds panelContent, the list of screen links. Its height is set
            // later to whatever the bottom rows leave free.
            panelScroll = new ScrollView(this);
            panelLayout.addView(panelScroll);
            panelScroll.setVerticalScrollBarEnabled(true);
            panelScroll.setScrollbarFadingEnabled(false);
            panelScroll.setScrollBarFadeDuration(5000);
            panelScroll.bringToFront();

            LinearLayout.LayoutParams  scrollParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            panelContent = new LinearLayout(this);
            panelScroll.addView(panelContent);
            panelContent.setOrientation(LinearLayout.VERTICAL);
            panelContent.getLayoutParams().width = alpWdt;

            // The previous menuLayout is emptied before a new one replaces it, so its child rows
            // no longer have a parent.
            if(menuLayout != null)
                menuLayout.removeAllViews();

            menuLayout = new LinearLayout(this);
            panelLayout.addView(menuLayout);
            menuLayout.setOrientation(LinearLayout.VERTICAL);
            menuLayout.setBackgroundColor(ScreenHelper.colorTransparent);
            menuLayout.getLayoutParams().width = alpWdt;
            menuLayout.bringToFront();
            menuLayout.setVerticalGravity(Gravity.BOTTOM);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Header row with the app logo at tab height and the localized app name beside it.
            LinearLayout logo_panel = new LinearLayout(this);
            panelContent.addView(logo_panel);
            logo_panel.getLayoutParams().width = alpWdt;
            logo_panel.setOrientation(LinearLayout.HORIZONTAL);
            logo_panel.setLayoutParams(params);
            logo_panel.setGravity(Gravity.CENTER_VERTICAL);
            logo_panel.setPadding(40, 0, 0, 0);
            int rh = ScreenHelper.getTabHeight();

            logo = new ImageView(this);
            logo.setImageResource(ScreenHelper.logoResId);
            logo_panel.addView(logo);
            logo.requestLayout();
            logo.getLayoutParams().width = rh;
            logo.getLayoutParams().height = rh;
            logo.setMaxWidth(rh);
            logo.setMaxHeight(rh);
            logo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            app_title = new TextView(this);
            app_title.setBackground(ScreenHelper.cardK());
            app_title.setLayoutParams(params);
            app_title.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app_title.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getMediumGap(),1,1);
            }

            app_title.setTypeface(StudyActivity.boldTypeface, 1);
            app_title.setTextColor(ScreenHelper.colorBlack2);
            app_title.setHeight(ScreenHelper.getTabHeight());
            app_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            app_title.setText(LanguageConfig.getAppName());
            app_title.setPadding(40, 0, 40, 0);
            logo_panel.addView(app_title);

            // Each screen link below follows the same pattern: a full-width row with its own view
            // id, handled by navigationListener, with a localized label, off-white background and
            // bar height.
            abt = new TextView(this);
            abt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            abt.setId(ViewIds.id_basics);
            abt.setOnClickListener(navigationListener);
            abt.setLayoutParams(params);
            abt.setTypeface(StudyActivity.boldTypeface, 1);
            abt.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                abt.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Letters", TextBuilder.of("\u25B9 "), " \uD83D\uDD20", abt);
            abt.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            abt.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(abt);
            abt.setBackgroundColor(ScreenHelper.colorOffWhite);
            abt.setTextColor(ScreenHelper.colorBlack2);

            abt2 = new TextView(this);
            abt2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            abt2.setId(ViewIds.id_ababtistics);
            abt2.setOnClickListener(navigationListener);
            abt2.setLayoutParams(params);
            abt2.setTypeface(StudyActivity.boldTypeface, 1);
            abt2.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                abt2.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Individual letters", TextBuilder.of("\u25B9 "), " \u2139\uFE0F", abt2);
            abt2.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            abt2.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(abt2);
            abt2.setBackgroundColor(ScreenHelper.colorOffWhite);
            abt2.setTextColor(ScreenHelper.colorBlack2);

            spelling = new TextView(this);
            spelling.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            spelling.setId(ViewIds.id_syllables);
            spelling.setOnClickListener(navigationListener);

            spelling.setTypeface(StudyActivity.boldTypeface, 1);
            spelling.setLayoutParams(params);
            spelling.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                spelling.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Numbers", TextBuilder.of("\u25B9 "), " \uD83D\uDD22", spelling);
            spelling.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            spelling.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(spelling);
            spelling.setBackgroundColor(ScreenHelper.colorOffWhite);
            spelling.setTextColor(ScreenHelper.colorBlack2);

            numbers1 = new TextView(this);
            numbers1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            numbers1.setId(ViewIds.id_universal_cardinal_numbers);
            numbers1.setOnClickListener(navigationListener);

            numbers1.setTypeface(StudyActivity.boldTypeface, 1);
            numbers1.setLayoutParams(params);
            numbers1.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                numbers1.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Individual numbers", TextBuilder.of("\u25B9 "), " 1\uFE0F\u20E3", numbers1);
            numbers1.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            numbers1.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(numbers1);
            numbers1.setBackgroundColor(ScreenHelper.colorOffWhite);
            numbers1.setTextColor(ScreenHelper.colorBlack2);

            carouselView = new TextView(this);
            carouselView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            carouselView.setId(ViewIds.id_vocab);
            carouselView.setOnClickListener(navigationListener);
            carouselView.setLayoutParams(params);

            carouselView.setTypeface(StudyActivity.boldTypeface, 1);
            carouselView.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                carouselView.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Words", TextBuilder.of("\u25B9 "), " \uD83C\uDF47", carouselView);
            carouselView.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            carouselView.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(carouselView);
            carouselView.setBackgroundColor(ScreenHelper.colorOffWhite);
            carouselView.setTextColor(ScreenHelper.colorBlack2);

            carouselView2 = new TextView(this);
            carouselView2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            carouselView2.setId(ViewIds.id_word01);
            carouselView2.setOnClickListener(navigationListener);
            carouselView2.setLayoutParams(params);

            carouselView2.setTypeface(StudyActivity.boldTypeface, 1);
            carouselView2.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                carouselView2.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Individual words", TextBuilder.of("\u25B9 "), " \uD83C\uDF4A", carouselView2);
            carouselView2.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            carouselView2.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(carouselView2);
            carouselView2.setBackgroundColor(ScreenHelper.colorOffWhite);
            carouselView2.setTextColor(ScreenHelper.colorBlack2);

            // The sentences link only appears when sentences are enabled, and otherwise
            // carouselView3 keeps its earlier value.
            if (ScreenHelper.isSentenceEnabled()) {
                carouselView3 = new TextView(this);
                carouselView3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                carouselView3.setId(ViewIds.id_word15);
                carouselView3.setOnClickListener(navigationListener);
                carouselView3.setLayoutParams(params);

                carouselView3.setTypeface(StudyActivity.boldTypeface, 1);
                carouselView3.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    carouselView3.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
                }
                j_2.i("Sentences", TextBuilder.of("\u25B9 "), " \uD83D\uDCC3", carouselView3);
                carouselView3.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
                carouselView3.setHeight(ScreenHelper.getBottomBarHeight());
                panelContent.addView(carouselView3);
                carouselView3.setBackgroundColor(ScreenHelper.colorOffWhite);
                carouselView3.setTextColor(ScreenHelper.colorBlack2);
            }


            quiz = new TextView(this);
            quiz.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            quiz.setId(ViewIds.id_mixedRecog);
            quiz.setOnClickListener(navigationListener);
            quiz.setLayoutParams( params );

            quiz.setTypeface (StudyActivity.boldTypeface, 1);
            quiz.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                quiz.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Quiz", TextBuilder.of("\u25B9 "), " \uD83C\uDFAF", quiz);
            quiz.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            quiz.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(quiz);
            quiz.setBackgroundColor(ScreenHelper.colorOffWhite);
            quiz.setTextColor(ScreenHelper.colorBlack2);

            translationItem = new TextView(this);
            translationItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            translationItem.setId(ViewIds.id_translation);
            translationItem.setOnClickListener(navigationListener);
            translationItem.setLayoutParams( params );

            translationItem.setTypeface (StudyActivity.boldTypeface, 1);
            translationItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                translationItem.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Translation", TextBuilder.of("\u25B9 "), " \uD83D\uDCB1", translationItem);
            translationItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            translationItem.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(translationItem);
            translationItem.setBackgroundColor(ScreenHelper.colorOffWhite);
            translationItem.setTextColor(ScreenHelper.colorBlack2);

            setting = new TextView(this);
            setting.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            setting.setId(ViewIds.id_settings);
            setting.setOnClickListener(navigationListener);
            setting.setTypeface(StudyActivity.boldTypeface, 1);
            setting.setLayoutParams(params);
            setting.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setting.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }
            j_2.i("Settings", TextBuilder.of("\u25B9\uFE0E "), " \u2692", setting);
            setting.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
            setting.setHeight(ScreenHelper.getBottomBarHeight());
            panelContent.addView(setting);
            setting.setBackgroundColor(ScreenHelper.colorOffWhite);
            setting.setTextColor(ScreenHelper.colorBlack2);

            // Highlights the link of the last visited screen stored in LAST_VIEW_INT: 0 to 3 map
            // to the first four links, 4 to 6 to the three word links, 7 quiz, 8 settings and 9
            // translation. This screen stores 5, so carouselView2 is the row highlighted while it
            // is open.
            int last_index = PreferenceApplication.readInt("LAST_VIEW_INT");
            if (last_index == 0) {
                abt.setBackground(ScreenHelper.cardV());
            } else if (last_index == 1) {
                abt2.setBackground(ScreenHelper.cardV());
            } else if (last_index == 2) {
                spelling.setBackground(ScreenHelper.cardV());
            } else if (last_index == 3) {
                numbers1.setBackground(ScreenHelper.cardV());
            } else if (last_index == 7) {
                quiz.setBackground(ScreenHelper.cardV());
            } else if (last_index == 8) {
                setting.setBackground(ScreenHelper.cardV());
            } else if (last_index == 4) {
                carouselView.setBackground(ScreenHelper.cardV());
            } else if (last_index == 5) {
                carouselView2.setBackground(ScreenHelper.cardV());
            } else if (last_index == 6) {
                carouselView3.setBackground(ScreenHelper.cardV());
            } else if (last_index == 9) {
                translationItem.setBackground(ScreenHelper.cardV());
            }

            // Two vertical columns are added to the bottom area. selectleft later receives the
            // download, intro, share and recharge rows.
            LinearLayout.LayoutParams  sellayoutParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            selectleft = new LinearLayout(this);
            menuLayout.addView(selectleft);
            selectleft.getLayoutParams().width = alpWdt;
            selectleft.setOrientation(LinearLayout.VERTICAL);
            selectleft.setLayoutParams(sellayoutParams);

            selectright = new LinearLayout(this);
            menuLayout.addView(selectright);
            selectright.getLayoutParams().width = alpWdt;
            selectright.setOrientation(LinearLayout.VERTICAL);
            selectright.setLayoutParams(sellayoutParams);

            // buyCount counts the bar-height rows added to the bottom area so the scroll list can
            // be sized to what remains. For non-premium users it reaches 10; for premium users,
            // who get no purchase rows, it reaches 6.
            buy1 = new RelativeLayout(this);
            buy1.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy1.setId(ViewIds.id_buy1);
            buy1.setOnClickListener(navigationListener);
            int buyCount = 0;

            // Premium users still get the first purchase row but hidden with GONE, so it takes no
            // space and is not counted.
            if (isPremiumUser()) {
                if(buy1.getParent()!=menuLayout) {
                    menuLayout.addView(buy1);
                }
                buy1.setVisibility(View.GONE);

            } else {
                if (buy1.getParent() !=  menuLayout) {
                    menuLayout.addView(buy1);
                }
                buy1.getLayoutParams().width = alpWdt;
                buy1.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

                buy1t2 = new TextView(this);
                buy1t2.setTypeface(StudyActivity.boldTypeface, 1);
                buy1t2.setTextColor(ScreenHelper.colorBlack2);
                buy1t2.setText(LocaleStrings.localize("@Buy"));
                buy1.addView(buy1t2);
                buy1t2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buy1t2.setWidth(alpWdt);
                buy1t2.setX(ScreenHelper.getGapMedium());
                buy1t2.setHeight(ScreenHelper.getBottomBarHeight());
                buy1t2.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy1t2.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
                }
                buy1t2.setGravity(Gravity.CENTER_VERTICAL);


                // The price box is right-aligned, its x leaving a medium gap from the panel edge,
                // and TextBuilder.setViewWidth is given the panel width minus the price box width
                // for the label beside it.
                buy1Price = new TextView(this);
                buy1Price.setGravity(Gravity.CENTER_VERTICAL);
                buy1Price.setWidth(ScreenHelper.getLargePanelHeight());
                buy1Price.setHeight(ScreenHelper.getPanelHeight());
                buy1Price.setY(ScreenHelper.getMediumGap());
                buy1.addView(buy1Price);
                buy1Price.setText(ScreenHelper.buyPriceText);
                buy1Price.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy1Price.setAutoSizeTextTypeUniformWithConfiguration(1,ScreenHelper.getSmallerTextSize(),1,1);
                }
                buy1Price.setTextSize(ScreenHelper.getSmallerTextSize());
                buy1Price.setTypeface(StudyActivity.boldTypeface, 1);
                buy1Price.setBackground(ScreenHelper.cardN());
                buy1Price.setX(alpWdt - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(alpWdt - ScreenHelper.getLargePanelHeight(), buy1t2);
                buyCount = 1;
            }
            buy3 = new RelativeLayout(this);
            buy3.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy3.setId(ViewIds.id_buy3);
            buy3.setOnClickListener(navigationListener);
            // The three-month and one-month purchase rows are only added for non-premium users,
            // each following the same layout as the first one.
            if (isPremiumUser()) {
                if(buy3.getParent()==menuLayout) {
                    menuLayout.removeView(buy3);
                }
            } else {
                if (buy3.getParent() !=  menuLayout) {
                    menuLayout.addView(buy3);
                }
                buyCount += 1;
                buy3.getLayoutParams().width = alpWdt;
                buy3.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

                buy3t2 = new TextView(this);
                buy3t2.setTypeface(StudyActivity.boldTypeface, 1);
                buy3t2.setTextColor(ScreenHelper.colorBlack2);
                buy3t2.setX(ScreenHelper.getGapMedium());
                buy3t2.setText(LocaleStrings.localize("@Buy3Month"));
                buy3.addView(buy3t2);
                buy3t2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buy3t2.setWidth(alpWdt);
                buy3t2.setHeight(ScreenHelper.getBottomBarHeight());
                buy3t2.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy3t2.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
                }
                buy3t2.setGravity(Gravity.CENTER_VERTICAL);

                buy3Price = new TextView(this);
                buy3Price.setGravity(Gravity.CENTER_VERTICAL);
                buy3Price.setWidth(ScreenHelper.getLargePanelHeight());
                buy3Price.setHeight(ScreenHelper.getPanelHeight());
                buy3Price.setY(ScreenHelper.getMediumGap());
                buy3.addView(buy3Price);
                buy3Price.setText(ScreenHelper.buy3MonthPriceText);
                buy3Price.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy3Price.setAutoSizeTextTypeUniformWithConfiguration(1,ScreenHelper.getSmallerTextSize(),1,1);
                }
                buy3Price.setTextSize(ScreenHelper.getSmallerTextSize());
                buy3Price.setTypeface(StudyActivity.boldTypeface, 1);
                buy3Price.setBackground(ScreenHelper.cardN());
                buy3Price.setX(alpWdt - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(alpWdt - ScreenHelper.getLargePanelHeight(), buy3t2);
            }

            buy12 = new RelativeLayout(this);
            buy12.setBackgroundColor(ScreenHelper.colorWhiteBg);
            buy12.setId(ViewIds.id_buy12);
            buy12.setOnClickListener(navigationListener);
            if (isPremiumUser()) {
                if(buy12.getParent()==menuLayout) {
                    menuLayout.removeView(buy12);
                }
            } else {
                if (buy12.getParent() !=  menuLayout) {
                    menuLayout.addView(buy12);
                }
                buyCount += 1;
                buy12.getLayoutParams().width = alpWdt;
                buy12.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

                buy12t2 = new TextView(this);
                buy12t2.setTypeface(StudyActivity.boldTypeface, 1);
                buy12t2.setTextColor(ScreenHelper.colorBlack2);
                buy12t2.setText(LocaleStrings.localize("@Buy1Month"));
                buy12.addView(buy12t2);
                buy12t2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                buy12t2.setWidth(alpWdt);
                buy12t2.setX(ScreenHelper.getGapMedium());
                buy12t2.setHeight(ScreenHelper.getBottomBarHeight());
                buy12t2.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy12t2.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
                }
                buy12t2.setGravity(Gravity.CENTER_VERTICAL);

                buy12Price = new TextView(this);
                buy12Price.setGravity(Gravity.CENTER_VERTICAL);
                buy12Price.setWidth(ScreenHelper.getLargePanelHeight());
                buy12Price.setHeight(ScreenHelper.getPanelHeight());
                buy12Price.setY(ScreenHelper.getMediumGap());
                buy12.addView(buy12Price);

                buy12Price.setText(ScreenHelper.buy1MonthPriceText);
                buy12Price.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    buy12Price.setAutoSizeTextTypeUniformWithConfiguration(1,ScreenHelper.getSmallerTextSize(),1,1);
                }
                buy12Price.setTextSize(ScreenHelper.getSmallerTextSize());
                buy12Price.setTypeface(StudyActivity.boldTypeface, 1);
                buy12Price.setBackground(ScreenHelper.cardN());
                buy12Price.setX(alpWdt - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(alpWdt - ScreenHelper.getLargePanelHeight(), buy12t2);
            }
            // The notification row is always shown. The row and its switch share the dailyReminder
            // id, so tapping either reaches the same branch of navigationListener.
            notif = new RelativeLayout(this);
            notif.setBackgroundColor(ScreenHelper.colorWhiteBg);
            notif.setId(ViewIds.dailyReminder);
            notif.setOnClickListener(navigationListener);
            if(notif.getParent()!=menuLayout){
                menuLayout.addView(notif);
            }
            buyCount += 1;
            notif.getLayoutParams().width = alpWdt;
            notif.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            notif1 = new TextView(this);
            notif1.setTypeface(StudyActivity.boldTypeface, 1);
            notif1.setTextColor(ScreenHelper.colorBlack2);
            notif1.setText(LocaleStrings.localize("Vocabulary notification"));
            notif.addView(notif1);
            notif1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            notif1.setX(ScreenHelper.getGapMedium());
            notif1.setWidth(alpWdt);
            notif1.setHeight(ScreenHelper.getBottomBarHeight());
            notif1.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notif1.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }                notif1.setGravity(Gravity.CENTER_VERTICAL);

            notif2 = new Switch(this);
            notif2.setGravity(Gravity.CENTER_VERTICAL);
            notif2.setWidth(ScreenHelper.getSheetHeightSmall());
            notif2.setHeight(ScreenHelper.getBottomBarHeight());
            notif.addView(notif2);
            notif2.setX(alpWdt - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(alpWdt - ScreenHelper.getSheetHeightSmall(), notif1);
            notif2.setId(ViewIds.dailyReminder);
            notif2.setOnClickListener(navigationListener);
            // The switch shows on when either the daily or the interval notification preference is
            // set.
            if (PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL")) {
                notif2.setChecked(true);

            } else {
                notif2.setChecked(false);
            }

            // The theme row mirrors the notification row, its switch reflecting darkMode and
            // sharing the toggle_day_mode id with the row.
            dayNight = new RelativeLayout(this);
            dayNight.setBackgroundColor(ScreenHelper.colorWhiteBg);
            dayNight.setId(ViewIds.toggle_day_mode);
            dayNight.setOnClickListener(navigationListener);
            if(dayNight.getParent()!=menuLayout){
                menuLayout.addView(dayNight);
            }
            buyCount += 1;
            dayNight.getLayoutParams().width = alpWdt;
            dayNight.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            dayNight1 = new TextView(this);
            dayNight1.setTypeface(StudyActivity.boldTypeface, 1);
            dayNight1.setTextColor(ScreenHelper.colorBlack2);
            dayNight1.setText(LocaleStrings.localize("Colorful themes"));
            dayNight1.setX(ScreenHelper.getGapMedium());
            dayNight.addView(dayNight1);
            dayNight1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            dayNight1.setWidth(alpWdt);
            dayNight1.setHeight(ScreenHelper.getBottomBarHeight());
            dayNight1.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dayNight1.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            }                dayNight1.setGravity(Gravity.CENTER_VERTICAL);

            dayNight2 = new Switch(this);
            dayNight2.setGravity(Gravity.CENTER_VERTICAL);
            dayNight2.setWidth(ScreenHelper.getSheetHeightSmall());
            dayNight2.setHeight(ScreenHelper.getBottomBarHeight());
            dayNight.addView(dayNight2);
            dayNight2.setX(alpWdt - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(alpWdt - ScreenHelper.getSheetHeightSmall(), dayNight1);
            dayNight2.setChecked(ScreenHelper.darkMode);
            dayNight2.setId(ViewIds.toggle_day_mode);
            dayNight2.setOnClickListener(navigationListener);

            // Bottom bar with two half-width buttons: the voice choice on the left, handled by
            // navigationListener, and the font choice on the right, handled by
            // optionClickListener, which opens the font dialog.
            bottom = new RelativeLayout(this);
            menuLayout.addView(bottom);
            bottom.getLayoutParams().width = alpWdt;
            bottom.getLayoutParams().height = alpHgt;
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottom.setLayoutParams(llParams);


            vopt = new TextView(this);
            vopt.setBackground(ScreenHelper.cardR());
            bottom.addView(vopt);
            vopt.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vopt.setAutoSizeTextTypeUniformWithConfiguration(1,ScreenHelper.getSmallerTextSize(),1,1);
            } else {
                vopt.setTextSize(ScreenHelper.getTinyTextSize());
            }            vopt.setMaxLines(1);
            vopt.setTypeface(StudyActivity.boldTypeface, 1);
            vopt.setTextColor(ScreenHelper.colorBlack2);
            i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", vopt);
            vopt.setId(ViewIds.speech);
            vopt.setOnClickListener(navigationListener);
            vopt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            vopt.setWidth(alpWdt/2);
            vopt.setHeight(ScreenHelper.getBottomBarHeight());

            flistBase = new TextView(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flistBase.setAutoSizeTextTypeUniformWithConfiguration(7,ScreenHelper.getSmallerTextSize(),1,1);
            } else {
                flistBase.setTextSize(ScreenHelper.getSmallerTextSize());
            }            flistBase.setGravity(Gravity.CENTER);
            bottom.addView(flistBase);
            flistBase.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            flistBase.setTypeface(StudyActivity.boldTypeface, 1);
            flistBase.setWidth(alpWdt/2);
            flistBase.setX(alpWdt/2);
            flistBase.setY(0);
            flistBase.setHeight(ScreenHelper.getBottomBarHeight());
            flistBase.setId(ViewIds.font_list);
            flistBase.setOnClickListener(optionClickListener);
            buyCount += 1;

            if(flistBase!=null){
                flistBase.setBackground(ScreenHelper.cardR());
                flistBase.setTextColor(ScreenHelper.colorBlack2);
                i_2.j("Font", "FONT_SELECTED_STRING", flistBase);
            }

            // The recharge prompt text is only attached to the menu for non-premium users, in the
            // share branch further down.
            String gopro_t2 = LocaleStrings.getRechargeMessage();

            gopro = new TextView(this);
            gopro.setBackgroundColor(ScreenHelper.colorBlue2);
            gopro.setGravity(Gravity.CENTER);
            gopro.setMaxLines(4);
            gopro.setOnClickListener(navigationListener);
            gopro.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                gopro.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
            } else {
                gopro.setTextSize(ScreenHelper.getTinyTextSize());
            }
            gopro.setTypeface(StudyActivity.boldTypeface, 1);
            gopro.setTextColor(ScreenHelper.colorWhiteBg);
            gopro.setText(gopro_t2);
            gopro.setId(ViewIds.goproText);
            gopro.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            gopro.setWidth(alpWdt);
            gopro.setHeight(ScreenHelper.getBottomBarHeight());

            // Download link row, added to the left column and handled by optionClickListener.
            web = new TextView(this);
            web.setBackgroundColor(ScreenHelper.colorWhiteBg);
            web.setGravity(Gravity.CENTER);
            web.setPadding(ScreenHelper.getSmallGap(),0,ScreenHelper.getSmallGap(),0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                web.setAutoSizeTextTypeUniformWithConfiguration(1,ScreenHelper.getSmallerTextSize(),1,1);

                web.setLines(1);
            } else {
                web.setTextSize(ScreenHelper.getSmallerTextSize());
            }            web.setTypeface(StudyActivity.boldTypeface, 1);
            web.setTextColor(ScreenHelper.colorBlack2);
            web.setId(ViewIds.emilia);
            web.setOnClickListener(optionClickListener);
            web.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            web.setWidth(alpWdt);
            web.setHeight(ScreenHelper.getBottomBarHeight());
            web.setText("["+LocaleStrings.localize("Download")+"] Emilia \uD83C\uDDFA\uD83C\uDDF3 ("+LocaleStrings.localize("Integrated ads version")+")");
            if(web.getParent()!=selectleft){
                selectleft.addView(web);
            }

            // The intro row: nickname and language (IntroActivity).
            TextView intro = new TextView(this);
            intro.setBackgroundColor(ScreenHelper.colorWhiteBg);
            intro.setGravity(Gravity.CENTER_VERTICAL);
            intro.setPadding(ScreenHelper.getSmallGap(),0,ScreenHelper.getSmallGap(),0);
            intro.setTextSize(ScreenHelper.getSmallerTextSize());
            intro.setTypeface(StudyActivity.boldTypeface, 1);
            intro.setTextColor(ScreenHelper.colorBlack2);
            intro.setId(ViewIds.id_intro);
            intro.setOnClickListener(optionClickListener);
            intro.setWidth(alpWdt);
            intro.setHeight(ScreenHelper.getBottomBarHeight());
            intro.setText(LocaleStrings.localize("Intro"));
            selectleft.addView(intro);
            buyCount += 1;

            // The share row is added for every user. Non-premium users also get the recharge
            // prompt, while premium users have it removed if it is attached.
            share = new RelativeLayout(this);
            if (isPremiumUser()) {
                if(share.getParent()!=selectleft){
                    selectleft.addView(share);
                }
                buyCount += 1;
                if(LanguageConfig.featureFlag){
                    if(gopro.getParent()==selectleft){
                        selectleft.removeView(gopro);
                    }
                }else{
                    if(gopro.getParent()==selectleft){
                        selectleft.removeView(gopro);
                    }
                }
            } else {
                if(share.getParent()!=selectleft){
                    selectleft.addView(share);
                }
                buyCount += 1;
                if(gopro.getParent()!=selectleft){
                    selectleft.addView(gopro);
                }
                buyCount += 1;
            }

            share.setBackgroundColor(ScreenHelper.colorWhiteBg);
            share.setId(ViewIds.id_share);
            share.setOnClickListener(optionClickListener);
            share.getLayoutParams().width = alpWdt;
            share.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            share1 = new TextView(this);
            share1.setBackgroundColor(ScreenHelper.colorWhiteBg);
            share1.setGravity(Gravity.CENTER);
            share1.setPadding(ScreenHelper.getSmallGap(),0,ScreenHelper.getSmallGap(),0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                share1.setAutoSizeTextTypeUniformWithConfiguration(1,ScreenHelper.getSmallerTextSize(),1,1);
                    share1.setLines(1);
            } else {
                share1.setTextSize(ScreenHelper.getSmallerTextSize());
            }            share1.setTypeface(StudyActivity.boldTypeface, 1);
            share1.setTextColor(ScreenHelper.colorBlack2);
            share.addView(share1);
            share1.setId(ViewIds.id_share);
            share1.setOnClickListener(optionClickListener);
            share1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            share1.setWidth(alpWdt);
            share1.setHeight(ScreenHelper.getBottomBarHeight());
            share1.setText("["+LocaleStrings.localize("Share")+"] "+LanguageConfig.getAppName());
            buyCount += 1;

            // share3 is inherited and shared. It is detached before being added to the share row,
            // placed at the right edge and centred vertically: with a bar height of 120 and a
            // thumb size of 80 its y is 20.
            share3.setScaleType(ImageView.ScaleType.FIT_CENTER);
            share3.setElevation(9);
            detachView(share3);
            share.addView(share3);
            share3.getLayoutParams().width = ScreenHelper.getThumbSize();
            share3.getLayoutParams().height = ScreenHelper.getThumbSize();
            share3.setX(alpWdt - ScreenHelper.getThumbSize() - ScreenHelper.getGapMedium());
            share3.setY((float) ((ScreenHelper.getBottomBarHeight() - ScreenHelper.getThumbSize()) * 0.5));
            TextBuilder.setViewWidth(alpWdt - ScreenHelper.getThumbSize(), share1);
            share3.setEnabled(false);

            // Height left for the scrolling link list above the bottom rows. With a 1920 px panel,
            // a 120 px bar and 10 counted rows it is 720.
            int contentHeight = alpHgt - (ScreenHelper.getBottomBarHeight() * buyCount);

            ViewGroup.LayoutParams psvParam = panelScroll.getLayoutParams();
            psvParam.width = alpWdt;
            // The scroll view is new and its default wrap-content height is negative, so this sets
            // it to contentHeight; it never lowers a larger height.
            if(psvParam.height < contentHeight) {
                psvParam.height = contentHeight;
            }
            panelScroll.setLayoutParams(psvParam);

            // The bottom rows start right where the link list ends.
            menuLayout.setY(contentHeight);

            // On small screens an existing slide-in arrow is moved onto the new overlay, and
            // otherwise a fresh one is created at the panel's right edge, halfway down the screen.
            if (slideinImage != null && !ScreenHelper.largeScreen) {
                if (slideinImage.getParent() != null) {
                    ((ViewGroup) slideinImage.getParent()).removeView(slideinImage);
                }
                overlayLayout.addView(slideinImage);
            } else {
                slideinImage = new ImageView(currentActivity);
                overlayLayout.addView(slideinImage);
                slideinImage.setImageResource(com.selrotra.emilia_german.R.drawable.slide_left02);
                slideinImage.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                slideinImage.getLayoutParams().height = ScreenHelper.getSheetHeight();
                slideinImage.setX(alpWdt);
                slideinImage.setY(ScreenHelper.screenHeight * 0.5f);
            }
            // Both the arrow and the overlay are passed to animateView with direction right and
            // 300.
            animateView(slideinImage, "right", 300);

            // The reopen handle is taken down while the menu is open.
            if (slideoutImage != null && slideoutImage.getParent() != null) {
                ((ViewGroup) slideoutImage.getParent()).removeView(slideoutImage);
            }

            animateView(overlayLayout, "right", 300);

        } else {
            // Closing: the overlay is passed to slideOut toward the left, the open-state arrow is
            // removed, and a reopen handle is placed on the left edge, halfway down the screen.
            menuOpen = false;

            if (overlayLayout != null)
                slideOut(overlayLayout, rootLayout, "left", 300);

            if (slideinImage != null && slideinImage.getParent() != null)
                ((ViewGroup) slideinImage.getParent()).removeView(slideinImage);

            if (slideoutImage != null && !ScreenHelper.largeScreen) {
                if (slideoutImage.getParent() != null) {
                    ((ViewGroup) slideoutImage.getParent()).removeView(slideoutImage);
                }
                rootLayout.addView(slideoutImage);
            } else {

                slideoutImage = new ImageView(currentActivity);
                rootLayout.addView(slideoutImage);
                slideoutImage.setImageResource(com.selrotra.emilia_german.R.drawable.slide_right02);
                // The handle carries id_sound, so MenuClickListener treats a tap on it like the
                // sound icon and reopens the menu.
                slideoutImage.setId(ViewIds.id_sound);
                slideoutImage.getLayoutParams().width = ScreenHelper.getPaddingLarge();
                slideoutImage.getLayoutParams().height = ScreenHelper.getSheetHeight();
                slideoutImage.setOnClickListener(menuClickListener);
                slideoutImage.setX(0);
                slideoutImage.setY(ScreenHelper.screenHeight * 0.5f);
            }
        }
    }

    /**
     * Shows one word and pins the scroll views on it. index must be valid for wordImages,
     * wordLabels and wordSetList, which onPointsChanged builds with the same length. Direction 0
     * charges one point and only hides the grid. Direction 1 updates the answer and translation,
     * charges one point and speaks the word. Direction 2 shows the grid again, updates the text
     * without charging and keeps the image hidden until the posted re-scroll has run. Returns
     * false only when a charge fails, after auto-play has been turned off.
     */
    public final boolean showWord(int index, int direction) {
        ImageView imageView = wordImages.get(index);
        TextView engLabel = wordLabels.get(index);
        // Every image shares the same y, so vvy works out to top minus gap for any word: 20 in the
        // default layouts and 5 on large wide screens. vvx is vv's x of 50, giving a pinned sum of
        // 70 or 55.
        vvx = (int)vv.getX();
        vvy = (int)imageView.getY()-gap;
        // The index is saved before any charge, so a failed charge still leaves this word as the
        // one restored next time.
        PreferenceApplication.writeInt("WORD02_LAST_IMAGE_INT", index);

        // Every image and label is collapsed first, so only the chosen pair stays visible in the
        // stack.
        for (int i = 0; i < wordImages.size(); i++) {
            wordImages.get(i).setVisibility(View.GONE);
            wordLabels.get(i).setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        engLabel.setVisibility(View.VISIBLE);

        if (direction == 0) {
            // While a scroll step is charging, the grid is hidden until the follow-up showWord
            // with direction 2 shows it again.
            grid.setVisibility(View.INVISIBLE);
            if (!hasStudyPoints(1)) {
                autoPlaying = false;
                styleToggleButton(autoPlayButton, false);
                showPaywall(0);
                return false;
            }
        } else {
            grid.setVisibility(View.VISIBLE);
            WordItem wordItem = wordSetList.get(index);

            answer.setText(wordItem.word.toUpperCase());
            // recognizedSyllable keeps the plain word for the inherited speaking and handwriting
            // checks.
            recognizedSyllable = wordItem.word;
            answer.setHeight(ihgt);

            description.setText(wordItem.meaning);
            description.setHeight(ScreenHelper.getRowHeight());

            if (direction == 1) {
                if(!hasStudyPoints(1)){
                    autoPlaying = false;
                    styleToggleButton(autoPlayButton, false);
                    showPaywall(0);
                    return false;
                }
                // Flush mode 0 makes the word cut off any speech still queued, such as the
                // previous word during auto-play.
                ScreenHelper.textToSpeech.speak(wordItem.word, 0, ttsParams, "com.example.emilia_german");
            }
        }

        // The scroll views are pinned straight away and again in a posted runnable, so the offsets
        // also hold after the layout pass for the visibility changes. Each scrollTo can also
        // trigger WordScrollListener, which takes no action when the sum equals the pinned one.
        hv.scrollTo(50, 0);
        vv.scrollTo(0, vvy);
        currentIndex = index;
        // readyScrolling is only reopened in this runnable, so a direction-0 call leaves the
        // scroll gate closed until its direction-2 follow-up has been laid out.
        if (direction > 0) {
            if(direction==2)
            imageView.setVisibility(View.INVISIBLE);
            vv.post(new Runnable() {
                @Override
                public void run() {
                    if(direction==2)
                    imageView.setVisibility(View.VISIBLE);
                    hv.scrollTo(50, 0);
                    vv.scrollTo(0, vvy);
                    readyScrolling = true;
                }
            });
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the base class.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selrotra.emilia_german.R.layout.activity_word02);
        ScreenHelper.selectedIndex = 5;
        PreferenceApplication.writeInt("LAST_VIEW_INT", ScreenHelper.selectedIndex);
        StudyActivity.currentActivity = this;
        menuClickListener = new MenuClickListener();
        optionClickListener = new OptionClickListener();
        wordScrollListener = new WordScrollListener();
        mainLayout = findViewById(com.selrotra.emilia_german.R.id.wordView02);
        mainLayout.setBackgroundColor(ScreenHelper.colorWhiteBg);
        StudyActivity.rootLayout = mainLayout;
        StudyActivity.showPendingNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the auto-play thread exit at its next check, so no more words
        // are posted while the screen is hidden. onStop does the same.
        if (autoPlaying) {
            autoPlaying = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentActivity and rootLayout are static, so they are set again each time this screen
        // returns to the front.
        currentActivity = this;
        StudyActivity.rootLayout = mainLayout;
        ScreenHelper.selectedIndex = 5;
        PreferenceApplication.writeInt("LAST_VIEW_INT", ScreenHelper.selectedIndex);
        // refreshUi clears mainLayout, which is also rootLayout, so setHintVisible(false) must run after
        // it to put the reopen handle back.
        refreshUi();
        setHintVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (autoPlaying) {
            autoPlaying = false;
        }
    }

    public class WordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int index = view.getId();
            showWord(index, 1);
            autoPlaying = false;
            styleToggleButton(autoPlayButton, false);
        }
    }

    public class WordScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        @Override
        public void onScrollChanged() {
            // These locals shadow the fields, which is why the pinned values are read through
            // Word02Activity.this.
            int hvx = hv.getScrollX();
            int vvy = vv.getScrollY();

            // Any scroll away from the pinned position moves to the next or previous word.
            if ((hvx + vvy) > (Word02Activity.this.vvx + Word02Activity.this.vvy)) {
                if(readyScrolling) {
                    readyScrolling = false;
                    int nextIndex = currentIndex + 1;
                    if (nextIndex > wordSetList.size() - 1) {
                        nextIndex = DEFAULT_INDEX;
                    }
                    // The direction-0 call charges a point and hides the grid. The thread then
                    // hands the display step back to the UI thread, which shows the grid and text,
                    // re-pins the scroll views and reopens the gate.
                    boolean contentExists = showWord(nextIndex, 0);
                    final int targetIndex = nextIndex;
                    // The thread never touches views itself: the display step goes back through
                    // runOnUiThread, while showPaywall(2) for a failed charge and showPaywall(3) for
                    // any exception run on this background thread.
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            try {
                                if (!contentExists){
                                    showPaywall(2);
                                }else{
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWord(targetIndex, 2);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                showPaywall(3);
                            }
                        }
                    };
                    t.start();
                }else{
                    hv.scrollTo(50, 0);
                    vv.scrollTo(0, Word02Activity.this.vvy);
                }
            } else if ((hvx + vvy) < (Word02Activity.this.vvx + Word02Activity.this.vvy)) {
                if(readyScrolling) {
                    readyScrolling = false;
                    // Moving back from the first word wraps to the last one.
                    int previousIndex = currentIndex - 1;
                    if (previousIndex < 0) {
                        previousIndex = wordSetList.size() - 1;
                    }
                    boolean contentExists = showWord(previousIndex, 0);
                    final int targetIndex = previousIndex;
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            try {
                                if (!contentExists){
                                    showPaywall(2);
                                }else{
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showWord(targetIndex, 2);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                showPaywall(3);
                            }
                        }
                    };
                    t.start();
                }else{
                    hv.scrollTo(50, 0);
                    vv.scrollTo(0, Word02Activity.this.vvy);
                }
            }
        }
    }

    public class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            final int viewId = view.getId();
            animateClick(view, new ResultCallback() {
                @Override
                public void onResult(Object object) {
                    if (viewId == ViewIds.id_inactive) {
                        return;
                    }
                    // Tapping the toggle flips autoPlaying and always starts a new thread with a
                    // new run number. When auto-play is switched off, that thread sees the cleared
                    // flag at once, and any older thread stops at its next check because its run
                    // number no longer matches.
                    if (viewId == ViewIds.id_auto) {
                        Objects.toString(answer.getText());
                        if (autoPlaying) {
                            autoPlaying = false;
                            styleToggleButton(autoPlayButton, false);
                        } else {
                            autoPlaying = true;
                            styleToggleButton(autoPlayButton, true);
                        }

                        final int runId = ++autoPlayRun;
                        Thread t = new Thread() {
                            @Override
                            public void run() {
                                // The loop runs from the current word to the end of the list
                                // without wrapping, posting showWord with direction 1 and then
                                // sleeping 2 seconds. The current word is shown again first. With
                                // 10 words and currentIndex 7 it plays words 7, 8 and 9 over about
                                // six seconds. A failed charge inside showWord clears autoPlaying
                                // and ends the loop.
                                for (int i = currentIndex; i < wordImages.size(); i++) {
                                    if (!autoPlaying || runId != autoPlayRun)
                                        break;
                                    try {
                                        final int index = i;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showWord(index, 1);
                                            }
                                        });
                                        sleep(2000);
                                    } catch (InterruptedException e) {
                                    }
                                }
                                // Only the newest run redraws the toggle as off when its loop
                                // ends, so a finished older thread cannot switch off a newer run.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (runId == autoPlayRun) {
                                            autoPlaying = false;
                                            styleToggleButton(autoPlayButton, false);
                                        }
                                    }
                                });
                                interrupt();
                            }
                        };
                        t.start();

                    } else if (viewId == ViewIds.id_sound || viewId == ViewIds.id_menu) {
                        setHintVisible(true);
                    } else if (viewId == ViewIds.idAnswer) {
                        showWord(currentIndex, 1);
                    } else if (viewId == ViewIds.idVoiceAgain) {
                        toggleVoiceAgain();

                    } else if (viewId == ViewIds.idHandwritingAgain) {
                        toggleHandwritingAgain();
                    }
                }
            });
        }
    }

    public class OptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A tap on the tinted overlay closes the menu at once without the click animation;
            // every other option waits for the animation first.
            final int viewId = view.getId();
            if(viewId == ViewIds.idoverlay){
                setHintVisible(false);
                return;
            }

            animateClick(view, new ResultCallback() {
                @Override
                public void onResult(Object object) {
                    if(viewId == ViewIds.speech){
                        setHintVisible(false);
                        return;
                    }else if (viewId == ViewIds.font_list) {
                        showFontDialog();
                        return;
                    } else if (viewId == ViewIds.id_store) {
                        openStoreLink();
                        return;
                    } else if (viewId == ViewIds.emilia) {
                        openEmiliaLink();
                        return;
                    } else if (viewId == ViewIds.id_share) {
                        // The shared text is the app name followed by a fixed line under it.
                        String shareContent = LanguageConfig.getAppName()+"\nhttps://app.example/german";

                        shareText(LanguageConfig.getAppName(), shareContent);
                        return;
                    } else if (viewId == ViewIds.id_sound || viewId == ViewIds.id_menu) {
                        setHintVisible(true);
                        return;
                    }else if (viewId == ViewIds.id_intro) {
                       Intent intent = new Intent(Word02Activity.this, IntroActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        return;
                    }else if (viewId == ViewIds.id_reload) {
                        // Clearing the stored load date and restarting the activity makes the next
                        // start treat the data as never loaded. The toast shows the value just
                        // written.
                        PreferenceApplication.writeString("LAST_LOAD_DATE","");
                        AppUtil.showToast("PreferenceApplication.readString(PREF.LAST_LOAD_DATE, \"\") : "+PreferenceApplication.readStringOr("LAST_LOAD_DATE", ""),1);
                        restartActivity();
                        return;
                    }else if (viewId == ViewIds.id_test) {
                        return;
                    }else if (viewId == ViewIds.id_pinyin) {
                        // Picks one of three outcomes at random. Below 0.33 shows the loading
                        // indicator without a message and reports 1, below 0.66 shows it with a
                        // message and reports 2, and otherwise reports 3. A draw of 0.5 toasts
                        // "2".
                        Random random = new Random();
                        float randomFloat = random.nextFloat(); // 0.0 to 1.0
                        int testResult = 3;
                        if (randomFloat < 0.33f) {
                            ScreenHelper.showLoading(true, null);
                            testResult = 1;
                        } else if (randomFloat < 0.66f) {
                            ScreenHelper.showLoading(true, "testing");
                            testResult = 2;
                        } else {
                            testResult = 3;
                        }

                        AppUtil.showToast(testResult+"",0);
                        return;
                    }
                }
            });
        }
    }

}
