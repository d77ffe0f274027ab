/*
 * Runs a timed recognition game on one screen: the player taps the right card among moving cards,
 * or types, speaks or handwrites the word shown on one large card, and each answer adds to a score
 * that is sent to a server when the rounds run out. refreshUi builds every view in code inside
 * gameRoot. toggleGame starts or stops a game, and dealCards lays out one round and starts the
 * movement and speaking threads. Touch, key and callback handlers end a round through
 * onSpeechUpdate, which records the answer, scores it and, after timed pauses, deals again or
 * opens the review panel. Game type and level are read from stored preferences on every check, and
 * the card views and answer arrays are static slots in which index 0 holds the target card.
 */
package com.selrotra.emilia_alphabet;

import app.session.TextBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import app.billing.AppUtil;

import app.messaging.BouncingViewThread;
import app.messaging.ExamResultCallback;
import app.messaging.FocusKeyboardRunnable;
import app.messaging.LanguageConfig;
import app.messaging.SpeakingThread;

import app.security.Crypto;

import app.translation.CommonItem;
import app.translation.DropDownAdapter;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.ServerRequestTask;
import app.translation.StudyActivity;
import app.translation.ViewIds;
import app.translation.WordItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends StudyActivity {
    /**
     * Card side in pixels, 280 scaled through ScreenHelper.scaleValue; static so the static
     * animateCard can use it, and recomputed in onCreate.
     */
    public static int cardWidth = ScreenHelper.scaleValue(280);
    public static int cardHeight = ScreenHelper.scaleValue(280);
    public RelativeLayout gameRoot;
    public RelativeLayout boardLayout;
    public Button gameMenuButton;
    public Button recordsButton;
    public TextView rankingInfoButton;

    public Button startButton;
    public RelativeLayout reviewPanel;
    public LinearLayout reviewContent;

    /**
     * Dictation answer field; it is rebuilt in refreshUi and only shown when dealCards sets up a
     * dictation round.
     */
    public EditText answerInput;

    /**
     * Text under the target card that shows the word, a masked form of it, or nothing, depending
     * on mode and level.
     */
    public TextView hintText;
    public Button closeButton;
    public TextView warningMark;

    public MenuClickListener menuClickListener;
    public PanelClickListener panelClickListener;
    public int defaultFontSize = 12;
    public int defaultSpacing = 50;
    public CardClickListener cardClickListener = new CardClickListener();
    /**
     * Word on card 0 for the current round; onSpeechUpdate speaks it after every answer.
     */
    public String currentWord = "";

    /**
     * True from a successful start until toggleGame(false); dealCards returns early without
     * dealing while it is false.
     */
    public boolean gameRunning = false;
    /**
     * Set by dealCards and cleared by onSpeechUpdate as soon as an answer arrives, so
     * BoardTouchListener ignores further taps until the next deal.
     */
    public boolean roundInProgress = false;

    /**
     * Timestamp in milliseconds that updateScore subtracts from the answer time; dealCards sets it
     * inside its card loop, so the value left is the time the last card was set up.
     */
    public long roundStartTime = 0L;
    /**
     * Running total for the game; reset when toggleGame starts a game and sent by sendExamResult
     * after the last round.
     */
    public long score = 0L;

    /**
     * Board geometry set in refreshUi: the board spans the full width from just below the start
     * row to the bottom of the screen, so boardBottom equals the screen height.
     */
    public int boardX = 0;
    public int boardY = 0;
    public int boardWidth = 0;
    public int boardHeight = 0;
    public int boardBottom = 0;

    /**
     * Review panel size, fixed when toggleReviewPanel first builds the panel and reused when it is
     * shown again.
     */
    public int panelWidth = 0;
    public int panelHeight = 0;
    public int reviewTitleHeight = 0;
    /**
     * Slack in pixels added on every side of a card when BoardTouchListener hit-tests a tap.
     */
    public int touchMarginX = 30;
    public int touchMarginY = 30;
    /**
     * cardCount, roundsRemaining and totalRounds are loaded by setLevel as 3, 5 or 7 for easy,
     * normal or hard; dealCards overrides cardCount to 1 for dictation, speaking and handwriting.
     */
    public int cardCount = 5;
    public int roundsRemaining = 5;
    public int totalRounds = 5;
    /**
     * answeredCount is the next free index in the answer and review arrays; correctCount only
     * counts hits.
     */
    public int correctCount = 0;
    public int answeredCount = 0;
    public int gameMenuX = 0;
    public int gameMenuY = 0;

    public int menuButtonWidth = 0;
    public int menuButtonHeight = 0;

    public Random random = new Random();

    /**
     * Per-card speeds in pixels, indexed like cardLayouts; dealCards fills slot i before starting
     * a BouncingViewThread with the same index.
     */
    public float[] cardVelocityX = new float[7];
    public float[] cardVelocityY = new float[7];
    /**
     * Ten entries cover the two review rows of five; dealCards nulls every entry at the start of
     * each round and onSpeechUpdate writes one pair per answer.
     */
    public static String[] correctAnswers = new String[10];
    public static String[] pickedAnswers = new String[10];
    public static ImageView[] correctIconsSource = new ImageView[10];
    public static ImageView[] pickedIconsSource = new ImageView[10];
    /**
     * Review slot views, built by toggleReviewPanel and setupAnswerSlot; the first five sit in the
     * main row and the rest in the extra row.
     */
    public static RelativeLayout[] correctSlots = new RelativeLayout[10];
    public static RelativeLayout[] pickedSlots = new RelativeLayout[10];
    public static Button[] correctButtons = new Button[10];
    public static Button[] pickedButtons = new Button[10];
    public static ImageView[] correctIcons = new ImageView[10];
    public static ImageView[] pickedIcons = new ImageView[10];
    public TextView reviewDetailText;
    public LinearLayout correctAnswersRow;
    public LinearLayout correctAnswersRowExtra;
    public TextView correctAnswersTitle;
    public LinearLayout pickedAnswersRow;
    public LinearLayout pickedAnswersRowExtra;
    public TextView pickedAnswersTitle;
    public LinearLayout pickedTextRow;
    public LinearLayout pickedTextRowExtra;
    public TextView clickReviewTitle;
    public TextView reviewTextView;
    /**
     * Seven card slots, one per possible card on hard level; each layout stacks an image under a
     * shadow text, an overlay text and the main text.
     */
    public static RelativeLayout[] cardLayouts = new RelativeLayout[7];
    public static TextView[] cardTexts = new TextView[7];
    public static TextView[] cardTextsShadow = new TextView[7];
    public static TextView[] cardTextsOverlay = new TextView[7];
    public static ImageView[] cardImages = new ImageView[7];
    public List<Integer> selectedIndices = new ArrayList<>();
    public List<String> pickedWords = new ArrayList<>();
    /**
     * Lowercased words already dealt this round, so the cards of one round show different words
     * regardless of case.
     */
    public List<String> usedWords = new ArrayList<>();

    public BoardTouchListener boardTouchListener = new BoardTouchListener();
    public AnswerKeyListener answerKeyListener = new AnswerKeyListener();
    public TextView pointsText;
    public TextView statusText;
    /**
     * Letter table last used for a text-card pick; it is assigned from LanguageConfig.lookupTable
     * inside the first random pick of those branches.
     */
    public String[] loadedWords;

    /**
     * Plays a card's reveal or clears it: enter grows the card threefold over 900 ms and keeps it
     * enlarged, while exit drops that transform and hides the card.
     */
    public static void animateCard(View card, boolean enter) {
        if (enter) {
            // The pivot is the card centre pushed half again as far from the screen centre; with a
            // 1080 px wide screen, card x 100 and width 280, the centre is 240, its offset from
            // 540 is -300, so the pivot x is 90.
            float initialX = card.getX() + (cardWidth * 0.5f);
            float scaledX = initialX + (((card.getX() + (cardWidth * 0.5f)) - (ScreenHelper.screenWidth * 0.5f)) * 0.5f);
            float initialY = card.getY() + (cardHeight * 0.5f);
            float scaledY = initialY + (((card.getY() + (cardHeight * 0.5f)) - (ScreenHelper.screenHeight * 0.5f)) * 0.5f);
            card.setElevation(2.0f);
            // Pivot type 0 is Animation.ABSOLUTE, so the two pivot values are taken as pixel
            // positions rather than fractions of the view size.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, 0, scaledX, 0, scaledY);
            // Fill-after keeps the card at three times its size when the 900 ms animation ends, so
            // the enlarged answer stays on screen during the spoken feedback.
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setDuration(900L);
            card.startAnimation(scaleAnimation);
        } else {
            // A 1 ms identity scale replaces the enlarged fill-after transform from the enter
            // branch; without it the card would come back enlarged when dealCards shows it again.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, 0, ScreenHelper.screenWidth + (cardWidth / 2), 0, ScreenHelper.screenHeight + (cardHeight / 2));
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setDuration(1L);
            card.startAnimation(scaleAnimation);
            card.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the final score for the stored game type: the small params object is encrypted with
     * Crypto.encrypt, wrapped in a request envelope, form-encoded as the toData field and posted
     * by a ServerRequestTask whose ExamResultCallback gets the unencrypted params.
     */
    public static void sendExamResult(GameActivity activity, long score) {
        String sendData = "";

        JSONObject examParams = new JSONObject();
        try {
            // The score and the GAME_TYPE_INT value are stored as strings; a JSONException here is
            // swallowed and leaves whatever was put before it.
            examParams.put("examResult", "" + score);
            examParams.put("gameType", "" + PreferenceApplication.readInt("GAME_TYPE_INT"));
        } catch (JSONException e) {
        }

        String devicenumber = getDeviceToken();
        String paramEncryptCheck = examParams.toString();

        // The callback is built before the network check, but it is only used when a request is
        // actually sent.
        ExamResultCallback examResultCallback = new ExamResultCallback(activity, devicenumber, examParams);

        // Without a network the player gets a long toast and nothing is queued, so the score of
        // that game is not sent later either.
        if (!ScreenHelper.isNetworkAvailable()) {
            AppUtil.showToast(LocaleStrings.localize("Check the network and try again"), Toast.LENGTH_LONG);
        } else {
            String requestDeviceToken = getDeviceToken();
            String requestAppUserName = PreferenceApplication.readString("APP_USER_NAME_STRING");
            String countryCode = Locale.getDefault().getCountry();
            String languageCode = AppUtil.currentLanguageCode();
            String carrierName = getCarrierName();
            String appLanguageCode = LanguageConfig.localeCode;

            // The request counter is the stored count plus one; this method reads
            // SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT but does not write it back.
            String requestReqCount = "" + (PreferenceApplication.readInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT") + 1);
            String requestReqSec = AppUtil.formatCurrentDate(2);
            // The request second string is saved to preferences before sending, under the same
            // name it carries as reqSec in the envelope.
            PreferenceApplication.writeString("SERVER_TEMP_SEND_EXAM_REQ_SEC", requestReqSec);
            // The encryption call gets the request second joined with the device token, together
            // with the params text, so the same score sent at another time gives a different
            // params value.
            String checkParamEncrypt = Crypto.encrypt(requestReqSec + requestDeviceToken, paramEncryptCheck);
            JSONObject examResultJson = new JSONObject();
            try {
                examResultJson.put("appId", "com.example.wordgame");
                examResultJson.put("appUserName", requestAppUserName);
                examResultJson.put("deviceType", "1");
                examResultJson.put("deviceToken", requestDeviceToken);
                examResultJson.put("reqCount", "" + requestReqCount);
                examResultJson.put("reqSec", "" + requestReqSec);
                examResultJson.put("regionCode", countryCode);
                examResultJson.put("languageCode", languageCode);
                examResultJson.put("appLanguageCode", appLanguageCode);
                examResultJson.put("carrierName", carrierName);
                examResultJson.put("params", checkParamEncrypt);
                // The envelope JSON is URL-encoded as UTF-8 into a form body; if a JSONException
                // is thrown first, sendData stays empty and the task is still started with it.
                sendData = "toData=" + URLEncoder.encode(examResultJson.toString(), "utf-8");
            } catch (JSONException | UnsupportedEncodingException e) {
            }
            // The first array element names the server action and the second carries the form
            // body.
            new ServerRequestTask(examResultCallback).execute(new String[]{"examResult", sendData});
        }
    }

    /**
     * Sets up one round: it clears the per-round answer slots, charges one point, hides the seven
     * card slots, then for each of cardCount cards picks a word, places the card, gives it a speed
     * and, in the two tapping modes, starts a BouncingViewThread; a SpeakingThread is started at
     * the end.
     */
    public final void dealCards() {
        // The round is marked as in progress before the gameRunning check, so a call while stopped
        // still leaves roundInProgress set.
        roundInProgress = true;
        for (int i = 0; i < 10; i++) {
            correctAnswers[i] = null;
            pickedAnswers[i] = null;
        }
        if (!gameRunning) {
            return;
        }
        // Charges one point for the round; the returned flag is not checked here because
        // toggleGame already checked with a zero charge before the first deal.
        hasStudyPoints(1);
        selectedIndices.clear();
        pickedWords.clear();
        usedWords.clear();

        // All seven slots are hidden first, so cards left over from a harder level or a previous
        // round do not stay on screen when fewer are dealt.
        for (int i = 0; i < 7; i++) {
            cardLayouts[i].setVisibility(View.GONE);
        }

        // Direction ratios used so far this round; the speed loop below retries until each card
        // gets a ratio not in this list.
        List<Float> usedRatios = new ArrayList<>();
        if (isDictationMode() || isSpeakingMode() || isHandwritingMode()) {
            // Single-card modes force one card; setLevel restores the level count when the next
            // game starts.
            cardCount = 1;
        }
        for (int i = 0; i < cardCount; i++) {
            // Size, text offset and height are reset on every deal because easy level stretches
            // the card height and single-card modes double the size in earlier rounds.
            cardLayouts[i].getLayoutParams().width = cardWidth;
            cardLayouts[i].getLayoutParams().height = cardHeight;
            cardTexts[i].setY(0.0f);
            cardImages[i].getLayoutParams().width = cardWidth;
            cardImages[i].getLayoutParams().height = cardHeight;
            cardImages[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            cardTexts[i].setHeight(cardHeight);
            cardTexts[i].setGravity(Gravity.CENTER);

            if (!isDictationMode() && !isSpeakingMode() && !isHandwritingMode()) {
                // Word mode uses picture cards taken from ScreenHelper.wordList; the else branch
                // below is letter mode with text-only cards.
                if (isWordMode()) {
                    // X is uniform in [0, boardWidth - cardWidth) and y in [boardY, boardY +
                    // boardHeight - cardHeight - 300); with boardHeight 1670 and cardHeight 280
                    // the vertical range is 1090 px, and a board shorter than cardHeight + 300
                    // makes the range negative so cards may start above boardY.
                    float xRange = boardWidth - cardWidth;
                    int cardX = (int) (random.nextFloat() * xRange);
                    float yRange = boardHeight - cardHeight - 300;
                    int cardY = (int) (random.nextFloat() * yRange + boardY);
                    cardLayouts[i].setVisibility(View.VISIBLE);
                    cardLayouts[i].setX(cardX);
                    cardLayouts[i].setY(cardY);
                    cardLayouts[i].setAlpha(1.0f);
                    cardLayouts[i].setBackgroundColor(0);
                    cardLayouts[i].getLayoutParams().width = cardWidth;
                    cardLayouts[i].getLayoutParams().height = cardHeight;
                    // A random elevation in [0, 1) gives overlapping cards a random stacking
                    // order.
                    cardLayouts[i].setElevation(new Random().nextFloat());

                    WordItem wordItem = AppUtil.randomItem(ScreenHelper.wordList);
                    String word = wordItem.word;
                    // Easy level writes the word under the picture: the card grows to 1.5 times
                    // its height and the text starts at 0.6 of the base height, so with cardHeight
                    // 280 the card is 420 px tall and the text starts at 168 px.
                    if (isEasyLevel()) {
                        int easyCardHeight = cardLayouts[i].getLayoutParams().height = (int) (cardHeight * 1.5);
                        cardTexts[i].setHeight(easyCardHeight);
                        cardTexts[i].setY((int) (cardHeight * 0.6));
                        cardTexts[i].setVisibility(View.VISIBLE);
                        cardTexts[i].setTextColor(ScreenHelper.colorGrayScrim);
                        cardTexts[i].setLines(1);
                        // On API 26 and later the text shrinks to fit between 1 and the large icon
                        // size in steps of 1; older versions get that size as a fixed value.
                        if (Build.VERSION.SDK_INT >= 26) {
                            cardTexts[i].setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
                        } else {
                            cardTexts[i].setTextSize(ScreenHelper.getLargeIconSize());
                        }
                    } else {
                        // Normal and hard levels hide the word on the card, so the player must
                        // match the picture to the hint or to memory.
                        cardTexts[i].setVisibility(View.GONE);
                        if (Build.VERSION.SDK_INT >= 26) {
                            cardTexts[i].setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getLargeIconSize(), 1, 1);
                        } else {
                            cardTexts[i].setTextSize(ScreenHelper.getLargeIconSize());
                        }
                    }
                    cardTextsShadow[i].setVisibility(View.GONE);
                    cardTextsOverlay[i].setVisibility(View.GONE);
                    // A false return from loadImage marks the pick as unusable, which forces the
                    // retry loop below.
                    boolean mismatch = !loadImage(cardImages[i], wordItem.key);
                    cardImages[i].setAlpha(1.0f);

                    // pick again until the word is new and its image loads
                    while (usedWords.contains(word.toLowerCase()) || mismatch) {
                        WordItem randomData = AppUtil.randomItem(ScreenHelper.wordList);
                        word = randomData.word;
                        mismatch = !loadImage(cardImages[i], randomData.key);

                        // A word equal, ignoring case, to a recorded correct answer also counts as
                        // a mismatch and is drawn again.
                        for (int j = 0; j < correctAnswers.length; j++) {
                            if (word.equalsIgnoreCase(correctAnswers[j])) mismatch = true;
                        }
                    }
                    usedWords.add(word.toLowerCase());
                    // Card 0 is the target: its word becomes currentWord and
                    // StudyActivity.recognizedSyllable, and BoardTouchListener treats a tap on it
                    // as the correct answer.
                    if (i == 0) {
                        currentWord = word;
                        StudyActivity.recognizedSyllable = word;
                        RelativeLayout firstCard = cardLayouts[i];
                        // Easy hides the hint because the word is already printed on the card;
                        // normal shows it under the cards; hard shows nothing.
                        if (isEasyLevel()) {
                            hintText.setVisibility(View.INVISIBLE);
                        } else if (isNormalLevel()) {
                            hintText.setVisibility(View.VISIBLE);
                            hintText.bringToFront();
                            hintText.setX(0.0f);
                            // The normal-level hint sits two card heights below the board top,
                            // spanning the full screen width.
                            hintText.setY(cardHeight * 2 + boardY);
                            hintText.setWidth(ScreenHelper.screenWidth);
                            hintText.setHeight(ScreenHelper.getCardHeight());
                            hintText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            hintText.setTextSize(ScreenHelper.getLargeIconSize());
                            hintText.setTextColor(ScreenHelper.colorBlueAlt2);
                            hintText.setText(word);
                        } else {
                            hintText.setVisibility(View.INVISIBLE);
                            hintText.setText("");
                        }
                    }
                    cardTexts[i].setText(word);
                    cardTextsShadow[i].setText(word);
                    cardTextsOverlay[i].setText(word);
                    // The tag carries the dealt word on the card layout itself.
                    cardLayouts[i].setTag(word);
                } else {
                    // Letter mode places text cards with the same random ranges as word mode.
                    float xRange = boardWidth - cardWidth;
                    int cardX = (int) (random.nextFloat() * xRange);
                    float yRange = boardHeight - cardHeight - 300;
                    int cardY = (int) (random.nextFloat() * yRange + boardY);
                    cardLayouts[i].setVisibility(View.VISIBLE);
                    cardLayouts[i].setX(cardX);
                    cardLayouts[i].setY(cardY);
                    cardLayouts[i].setAlpha(1.0f);
                    cardLayouts[i].setBackgroundColor(0);
                    cardLayouts[i].getLayoutParams().width = cardWidth;
                    cardLayouts[i].getLayoutParams().height = cardHeight;
                    cardLayouts[i].setElevation(new Random().nextFloat());
                    cardTexts[i].setVisibility(View.VISIBLE);
                    cardTexts[i].setPadding(0, 0, 0, 0);
                    if (Build.VERSION.SDK_INT >= 26) {
                        cardTexts[i].setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLargeIconSize(), 1, 1);
                    } else {
                        cardTexts[i].setTextSize(ScreenHelper.getLargeIconSize());
                    }
                    cardTexts[i].setY(0.0f);
                    cardTexts[i].setTextColor(ScreenHelper.colorDarkText);

                    cardTextsShadow[i].setVisibility(View.GONE);
                    cardTextsOverlay[i].setVisibility(View.GONE);
                    // The assignment inside the call stores the table in loadedWords, so the retry
                    // picks below draw from the same table.
                    String word = AppUtil.randomString(loadedWords = LanguageConfig.lookupTable);
                    // Only repeats within the round are rejected here; letter picks are not
                    // checked against recorded correct answers.
                    while (usedWords.contains(word.toLowerCase())) {
                        word = AppUtil.randomString(loadedWords);

                        for (int j = 0; j < correctAnswers.length; j++) {
                            word.equalsIgnoreCase(correctAnswers[j]);
                        }
                    }
                    usedWords.add(word.toLowerCase());
                    loadImage(cardImages[i], "");
                    pickedWords.add("");
                    // The image is made fully transparent so the card shows only its letter text.
                    cardImages[i].setAlpha(0.0f);
                    if (i == 0) {
                        currentWord = word;
                        StudyActivity.recognizedSyllable = word;
                        RelativeLayout firstCard = cardLayouts[i];
                    }
                    cardTexts[i].setText(word);
                    cardTextsShadow[i].setText(word);
                    cardTextsOverlay[i].setText(word);
                    cardLayouts[i].setTag(word);
                }
            } else {
                // Single-card modes centre one double-size card: with boardWidth 1080 and
                // cardWidth 280, x is (1080 - 560) / 2 = 260, and y is half a card height, 140 px,
                // below the board top.
                int cardX = (int) ((boardWidth - cardWidth * 2) * 0.5);
                int cardY = (int) (cardHeight * 0.5 + boardY);
                int bigCardHeight = cardHeight * 2;
                cardLayouts[i].setVisibility(View.VISIBLE);
                cardLayouts[i].setX(cardX);
                cardLayouts[i].setY(cardY);
                cardLayouts[i].setAlpha(1.0f);
                cardLayouts[i].setBackgroundColor(0);
                cardLayouts[i].getLayoutParams().width = cardWidth * 2;
                cardLayouts[i].getLayoutParams().height = bigCardHeight;
                cardImages[i].getLayoutParams().width = cardWidth * 2;
                cardImages[i].getLayoutParams().height = bigCardHeight;
                cardLayouts[i].setElevation(new Random().nextFloat());
                cardTexts[i].setVisibility(View.GONE);
                cardTextsShadow[i].setVisibility(View.GONE);
                cardTextsOverlay[i].setVisibility(View.GONE);
                String word;
                // A picture word is drawn unless the level is easy and the mode is speaking or
                // handwriting; that case takes a word from the letter table and hides the image.
                if (!isEasyLevel() || !isSpeakingMode() && !isHandwritingMode()) {
                    WordItem wordItem = AppUtil.randomItem(ScreenHelper.wordList);
                    word = wordItem.word;
                    StudyActivity.prepareImage(wordItem.key);
                    boolean mismatch = !loadImage(cardImages[i], wordItem.key);
                    cardImages[i].setAlpha(1.0f);
                    // Same retry rule as in word mode: draw again until the word is unused this
                    // round, has a loadable picture and matches no recorded correct answer.
                    while (usedWords.contains(word.toLowerCase()) || mismatch) {
                        WordItem randomData = AppUtil.randomItem(ScreenHelper.wordList);
                        word = randomData.word;
                        mismatch = !loadImage(cardImages[i], randomData.key);

                        for (int j = 0; j < correctAnswers.length; j++) {
                            if (word.equalsIgnoreCase(correctAnswers[j])) mismatch = true;
                        }
                    }
                    usedWords.add(word.toLowerCase());
                } else {
                    word = AppUtil.randomString(loadedWords = LanguageConfig.lookupTable);
                    while (usedWords.contains(word.toLowerCase())) {
                        word = AppUtil.randomString(loadedWords);

                        for (int j = 0; j < correctAnswers.length; j++) {
                            word.equalsIgnoreCase(correctAnswers[j]);
                        }
                    }
                    usedWords.add(word.toLowerCase());
                    // The image is hidden because a letter-table word has no picture to show.
                    cardImages[i].setAlpha(0.0f);
                }
                if (i == 0) {
                    currentWord = word;
                    StudyActivity.recognizedSyllable = word;
                    RelativeLayout firstCard = cardLayouts[i];
                }
                cardTexts[i].setText(word);
                cardTextsShadow[i].setText(word);
                cardTextsOverlay[i].setText(word);
                cardLayouts[i].setTag(word);
                // The hint is placed directly under the double-size card at cardY + 2 *
                // cardHeight, full width and centred.
                hintText.setVisibility(View.VISIBLE);
                hintText.bringToFront();
                hintText.setX(0.0f);
                int hintY = cardY + bigCardHeight;
                hintText.setY(hintY);
                hintText.setWidth(ScreenHelper.screenWidth);
                hintText.setPadding(0, 0, 0, 0);
                hintText.setHeight(ScreenHelper.getCardHeight());
                hintText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    hintText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getLargeIconSize(), 1, 1);
                } else {
                    hintText.setTextSize(ScreenHelper.getLargeIconSize());
                }
                hintText.setTextColor(ScreenHelper.colorBlueAlt2);
                // Speaking and handwriting show the word as a hint on easy and normal and a blank
                // hint on hard, then switch on their input method.
                if (isSpeakingMode()) {
                    if (isEasyLevel() || isNormalLevel()) {
                        hintText.setText(word);
                    } else {
                        hintText.setText("");
                    }
                    toggleVoiceRecognition(true);
                } else if (isHandwritingMode()) {
                    if (isEasyLevel() || isNormalLevel()) {
                        hintText.setText(word);
                    } else {
                        hintText.setText("");
                    }
                    toggleHandwriting(true);
                } else {
                    // dictation: show a masked hint and the answer input
                    String maskedWord;
                    // Easy dictation keeps the first two letters, or one for a two-letter word,
                    // and passes the rest of the length to AppUtil.padRight with an asterisk: for
                    // a four-letter word the prefix is its first two letters and the count is 2; a
                    // one-letter word gets an empty prefix and a count of 1.
                    if (isEasyLevel()) {
                        int length = word.length();
                        if (length < 2) {
                            maskedWord = AppUtil.padRight("", "*", length);
                        } else {
                            String prefix;
                            if (length < 3) {
                                prefix = word.substring(0, 1);
                                length--;
                            } else {
                                prefix = word.substring(0, 2);
                                length -= 2;
                            }
                            maskedWord = AppUtil.padRight(prefix, "*", length);
                        }
                        hintText.setText(maskedWord);
                    } else if (!isNormalLevel()) {
                        hintText.setText("");
                    } else {
                        maskedWord = AppUtil.padRight("", "*", word.length());
                        hintText.setText(maskedWord);
                    }
                    answerInput.setVisibility(View.VISIBLE);
                    answerInput.bringToFront();
                    answerInput.setX(0.0f);
                    // The input sits one card-height row below the hint top plus a small gap, so
                    // hint and input stack under the big card.
                    int inputY = ScreenHelper.getCardHeight() + hintY;
                    answerInput.setY(ScreenHelper.getSmallGap() + inputY);
                    answerInput.setWidth(ScreenHelper.screenWidth);
                    answerInput.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    answerInput.setTextSize(ScreenHelper.getLargeIconSize());
                    answerInput.setTextColor(ScreenHelper.colorDarkText);
                    // Clearing the field keeps the previous round's answer from being resubmitted.
                    answerInput.setText("");
                    answerInput.setBackground(ScreenHelper.cardK());
                    // Only the no-suggestions flag is set, so the keyboard does not offer
                    // completions that would give the word away.
                    answerInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    answerInput.setImeOptions(EditorInfo.IME_ACTION_GO);
                    // Focus and keyboard are requested through a posted runnable, which runs after
                    // the current UI work once the field has been made visible.
                    answerInput.post(new FocusKeyboardRunnable(this));
                }
            }

            // Speed ranges per level: normal draws 12 to 18 px, stored level 2 draws 22 to 34 px,
            // and the rest draw 6 to 12 px, as nextFloat() * range + minimum.
            boolean normalLevel = isNormalLevel();
            float speedRange = 12.0f;
            float minSpeed;
            if (normalLevel) {
                minSpeed = 12.0f;
                speedRange = 6.0f;
            } else if (PreferenceApplication.readInt("GAME_LEVEL_INT") == 2) {
                minSpeed = 22.0f;
            } else {
                minSpeed = 6.0f;
                speedRange = 6.0f;
            }

            // every card gets its own direction ratio
            float ratio;
            do {
                // One axis gets cardSpeed and the other cardSpeed times a factor picked from
                // ScreenHelper.volumeLevels; with cardSpeed 10 and factor 0.5 the speeds are 10
                // and 5 in some order.
                float cardSpeed = new Random().nextFloat() * speedRange + minSpeed;
                float[] speedChoiceRanges = ScreenHelper.volumeLevels;
                ArrayList<String> arrayList = AppUtil.supportedLanguages;
                float otherSpeed = speedChoiceRanges[new Random().nextInt(speedChoiceRanges.length)] * cardSpeed;
                if (new Random().nextBoolean()) {
                    cardVelocityX[i] = cardSpeed;
                    cardVelocityY[i] = otherSpeed;
                } else {
                    cardVelocityX[i] = otherSpeed;
                    cardVelocityY[i] = cardSpeed;
                }
                // Independent random signs send the card in one of four diagonal directions.
                if (new Random().nextBoolean()) {
                    cardVelocityX[i] *= -1.0f;
                }
                if (new Random().nextBoolean()) {
                    cardVelocityY[i] *= -1.0f;
                }
                // The x/y ratio rounded to three decimals identifies the direction; for speeds 10
                // and -5 it is -2.0, and a repeat of a ratio already used this round triggers a
                // redraw.
                ratio = Math.round(cardVelocityX[i] / cardVelocityY[i] * 1000.0f) / 1000.0f;
            } while (usedRatios.contains(ratio));

            usedRatios.add(Float.valueOf(ratio));
            // Written once per card, so the timestamp left for scoring is taken after the last
            // card is set up.
            roundStartTime = new Date().getTime();

            // Only the two tapping modes move their cards; bounds are maxX = screenWidth -
            // cardWidth and maxY = boardBottom - cardHeight, so a card's top-left corner is given
            // room for its full size.
            if (!isDictationMode() && !isSpeakingMode() && !isHandwritingMode()) {
                RelativeLayout card = cardLayouts[i];
                float maxX = ScreenHelper.screenWidth - cardWidth;
                float maxY = boardBottom - cardHeight;
                new BouncingViewThread(this, card, maxX, i, maxY).start();
            }
        }
        // One SpeakingThread is started per deal, after every card is set up.
        new SpeakingThread(this).start();
    }

    /**
     * Starts or stops a game and returns true only when a new game was dealt; a refused start
     * because of missing points opens the paywall and returns false.
     */
    public boolean toggleGame(boolean start) {
        if (start) {
            // The root is disabled in dictation and enabled otherwise, matching the rule refreshUi
            // applies when it builds the screen.
            if (isDictationMode()) {
                gameRoot.setEnabled(false);
            } else {
                gameRoot.setEnabled(true);
            }
            // A zero charge only checks that points remain; the per-round charge happens in
            // dealCards.
            if (hasStudyPoints(0)) {
                setViewActive(fromLanguageSpinner, false);
                setViewActive(toLanguageSpinner, false);
                ensureNickname();
                updateScore(false);
                // This check comes after ensureNickname and updateScore, so a second start during
                // a running round still runs those two and then returns without dealing.
                if (gameRunning && roundInProgress) {
                    return false;
                }
                // Counters are reset before dealCards, and setLevel(-1) reloads cardCount,
                // roundsRemaining and totalRounds from the stored level without writing it.
                roundStartTime = new Date().getTime();
                score = 0L;
                gameRunning = true;
                roundInProgress = true;
                correctCount = 0;
                answeredCount = 0;
                toggleReviewPanel(false, true);
                setLevel(-1);
                System.gc();
                updateStartButton(true);
                dealCards();
                setMenuButtonsVisible(false);
                return true;
            }
            // Reached when no points remain: the spinners are unlocked again and the paywall is
            // shown.
            setViewActive(fromLanguageSpinner, true);
            setViewActive(toLanguageSpinner, true);
            showPaywall(0);
        } else {
            // Stopping hides the hint, input, keyboard, voice and handwriting input and the seven
            // card slots, and clears both running flags so touches are ignored.
            setViewActive(fromLanguageSpinner, true);
            setViewActive(toLanguageSpinner, true);
            updateStartButton(false);
            gameRunning = false;
            roundInProgress = false;
            hintText.setVisibility(View.GONE);
            answerInput.setVisibility(View.GONE);
            StudyActivity.hideKeyboard(gameRoot);
            toggleVoiceRecognition(false);
            toggleHandwriting(false);
            for (int i = 0; i < 7; i++) {
                cardLayouts[i].setVisibility(View.GONE);
            }
            System.gc();
            updateScore(false);
        }
        // Menu buttons are shown again after a stop or a refused start.
        setMenuButtonsVisible(true);
        return false;
    }

    @Override
    public void refreshUi() {
        // Everything from a previous build is dropped; the field references are then replaced by
        // new views one by one below.
        gameRoot.removeAllViews();

        // Dark mode draws a full-screen background image under everything else; otherwise the root
        // gets a flat colour.
        if (ScreenHelper.darkMode) {
            ImageView backdrop = new ImageView(this);
            backdrop.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            backdrop.setImageResource(R.drawable.landscape);
            backdrop.setScaleType(ImageView.ScaleType.CENTER_CROP);
            gameRoot.addView(backdrop);
        } else {
            gameRoot.setBackgroundColor(ScreenHelper.colorBlack2);
        }

        // Hint and input are added early, so they sit below later views until dealCards calls
        // bringToFront on them.
        hintText = new TextView(this);
        hintText.setVisibility(View.GONE);
        gameRoot.addView(hintText);

        answerInput = new EditText(this);
        answerInput.setOnKeyListener(answerKeyListener);
        answerInput.setVisibility(View.GONE);
        gameRoot.addView(answerInput);

        // The header row starts 1% of the screen height from the top and uses the card-height row
        // size for its icons.
        int tempYPt = (int) (ScreenHelper.screenHeight * 0.01d);
        int tempIconSizePt = ScreenHelper.getCardHeight();
        // The home icon is a shared static view that may still belong to a previous root, so it is
        // detached before being added here.
        StudyActivity.detachView(StudyActivity.homeIcon);
        gameRoot.addView(StudyActivity.homeIcon);
        StudyActivity.homeIcon.getLayoutParams().width = tempIconSizePt;
        StudyActivity.homeIcon.getLayoutParams().height = tempIconSizePt;
        StudyActivity.homeIcon.setX(0);
        StudyActivity.homeIcon.setY((float) (tempYPt));
        StudyActivity.homeIcon.setId(ViewIds.home);
        StudyActivity.homeIcon.setOnClickListener(menuClickListener);

        StudyActivity.detachView(StudyActivity.helpIcon);
        gameRoot.addView(StudyActivity.helpIcon);
        StudyActivity.helpIcon.getLayoutParams().width = tempIconSizePt;
        StudyActivity.helpIcon.getLayoutParams().height = tempIconSizePt;
        // The help icon sits 1.8 icon widths from the right edge, leaving the last icon width for
        // the power text.
        StudyActivity.helpIcon.setX((float) (ScreenHelper.screenWidth - (1.8d * tempIconSizePt)));
        StudyActivity.helpIcon.setY(tempYPt);
        // Help icon and power text share the power id and the navigation listener, so both open
        // the same handler.
        StudyActivity.helpIcon.setId(ViewIds.power);
        StudyActivity.helpIcon.setSoundEffectsEnabled(false);
        StudyActivity.helpIcon.setOnClickListener(navigationListener);

        StudyActivity.powerText = new TextView(this);
        StudyActivity.powerText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        StudyActivity.powerText.setX(ScreenHelper.screenWidth - tempIconSizePt);
        StudyActivity.powerText.setY(tempYPt);
        StudyActivity.powerText.setId(ViewIds.power);
        if (Build.VERSION.SDK_INT >= 26) {
            StudyActivity.powerText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
        } else {
            StudyActivity.powerText.setTextSize(ScreenHelper.getTextSize14());
        }
        StudyActivity.powerText.setEnabled(true);
        StudyActivity.powerText.setOnClickListener(navigationListener);
        StudyActivity.powerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        StudyActivity.powerText.setWidth(tempIconSizePt);
        StudyActivity.powerText.setHeight(tempIconSizePt);
        // Premium users see an infinity sign; otherwise the stored power count is shown as a
        // countdown, or the value stored before reveal when quiz mode is on.
        if (StudyActivity.isPremiumUser()) {
            StudyActivity.powerText.setText("∞");
        } else if (!ScreenHelper.quizModeOn) {
            StudyActivity.countdownText(StudyActivity.powerText, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
        } else {
            StudyActivity.powerText.setText(TextBuilder.of("").append(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT")).toString());
        }
        StudyActivity.powerText.setGravity(Gravity.CENTER);
        StudyActivity.powerText.setTextColor(ScreenHelper.colorDarkText);
        gameRoot.addView(StudyActivity.powerText);

        int tempXPt = ScreenHelper.screenWidth;

        pointsText = new TextView(this);
        gameRoot.addView(pointsText);
        // The points text takes 40% of the width starting at 30%, so it is centred between the
        // status text and the power icon.
        pointsText.getLayoutParams().width = (int) ((double) tempXPt * 0.4d);
        pointsText.getLayoutParams().height = tempIconSizePt;
        pointsText.setX((int) (tempXPt * 0.3d));
        pointsText.setY(tempYPt);
        pointsText.setTextColor(ScreenHelper.colorDarkText);
        pointsText.setTextSize(11.0f);
        pointsText.setOnClickListener(menuClickListener);
        pointsText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        pointsText.setGravity(Gravity.CENTER_VERTICAL);
        pointsText.setText("status 1");

        tempXPt = (int) ((double) ScreenHelper.screenWidth * 0.3d);
        statusText = new TextView(this);
        gameRoot.addView(statusText);
        statusText.getLayoutParams().width = tempXPt;
        statusText.getLayoutParams().height = tempIconSizePt;
        // The status text starts 10 px right of the home icon and shows correct answers over
        // answered/total.
        statusText.setX((tempIconSizePt + 0 + 10));
        statusText.setY(tempYPt);
        statusText.setTextColor(ScreenHelper.colorDarkText);
        statusText.setOnClickListener(menuClickListener);
        statusText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        statusText.setText("status 2");
        statusText.setGravity(Gravity.CENTER_VERTICAL);
        statusText.setTextSize(11.0f);

        // The game menu button starts at 35% of the width and 31% of the height with a side of 30%
        // of the width; on a 1080 x 1920 screen that is x 378, y 595 and side 324.
        gameMenuX = (int) (ScreenHelper.screenWidth * 0.35d);
        gameMenuY = (int) (ScreenHelper.screenHeight * 0.31d);

        menuButtonHeight
                = menuButtonWidth
                = (int) (ScreenHelper.screenWidth * 0.30d);
        // Wide screens size the button from 20% of the height instead and centre it horizontally.
        if (ScreenHelper.wideMode) {
            int wideButtonSize = (int) (ScreenHelper.screenHeight * 0.2d);
            menuButtonHeight = wideButtonSize;
            menuButtonWidth = wideButtonSize;
            gameMenuX = (int) ((double) (ScreenHelper.screenWidth - wideButtonSize) * 0.5d);
        }
        gameMenuButton = new Button(this);
        gameRoot.addView(gameMenuButton);
        gameMenuButton.getLayoutParams().width = menuButtonWidth;
        gameMenuButton.getLayoutParams().height = menuButtonHeight;
        gameMenuButton.setBackgroundResource(R.drawable.icon_emme);
        gameMenuButton.setX(gameMenuX);
        gameMenuButton.setY(gameMenuY);
        gameMenuButton.setId(ViewIds.gameMenu);
        gameMenuButton.setOnClickListener(menuClickListener);

        tempXPt = ScreenHelper.screenWidth;
        // The records button sits 50 px below the game menu button, 80% wide and starting at 10%
        // of the width.
        int tempTopPt = gameMenuY + menuButtonHeight + 50;
        int tempButtonWidth = (int) ((double) tempXPt * 0.80d);
        int tempButtonHeight = ScreenHelper.getTallRowHeight();

        recordsButton = new Button(this);
        gameRoot.addView(recordsButton);
        recordsButton.getLayoutParams().width = tempButtonWidth;
        recordsButton.getLayoutParams().height = tempButtonHeight;
        recordsButton.setText(LocaleStrings.localize("Game Records"));
        float tempButtonX = (int) (tempXPt * 0.10d);
        recordsButton.setX(tempButtonX);
        recordsButton.setY(tempTopPt);
        recordsButton.setPadding(0, 0, 0, 0);
        recordsButton.setBackgroundColor(ScreenHelper.colorTransparent);
        recordsButton.setTextColor(ScreenHelper.colorDarkText);
        recordsButton.setId(ViewIds.records);
        recordsButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        if (Build.VERSION.SDK_INT >= 26) {
            recordsButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallIconSize(), 1, 1);
        } else {
            recordsButton.setTextSize(ScreenHelper.getSmallIconSize());
        }
        recordsButton.setOnClickListener(menuClickListener);

        tempTopPt = ScreenHelper.getTallRowHeight() + tempTopPt;
        // The ranking text lists the bonus for first place, places two to three and places four to
        // ten on separate lines.
        String strQuizBonusPoint = LocaleStrings.localize("Quiz Bonus points") + '\n' +
                LocaleStrings.localize("Ranking") + " 1: " + ScreenHelper.getQuiz01Points() + '\n' +
                LocaleStrings.localize("Ranking") + " 2~3: " + ScreenHelper.getQuiz02Points() + '\n' +
                LocaleStrings.localize("Ranking") + " 4~10: " + ScreenHelper.getQuiz03Points();
        rankingInfoButton = new Button(this);
        gameRoot.addView(rankingInfoButton);
        rankingInfoButton.getLayoutParams().width = tempButtonWidth;
        rankingInfoButton.getLayoutParams().height = ScreenHelper.getCardHeight() * 5;
        rankingInfoButton.setText(strQuizBonusPoint);
        rankingInfoButton.setX(tempButtonX);
        rankingInfoButton.setY(tempTopPt);
        rankingInfoButton.setPadding(0, 0, 0, 0);
        rankingInfoButton.setBackgroundColor(ScreenHelper.colorTransparent);
        rankingInfoButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // Disabled, so the ranking text is shown but does not react to taps.
        rankingInfoButton.setEnabled(false);
        rankingInfoButton.setTextColor(ScreenHelper.colorDarkText);
        rankingInfoButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        if (Build.VERSION.SDK_INT >= 26) {
            rankingInfoButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallIconSize(), 1, 1);
        } else {
            rankingInfoButton.setTextSize(ScreenHelper.getSmallIconSize());
        }
        rankingInfoButton.setOnClickListener(menuClickListener);

        ArrayList<CommonItem> typeItems = new ArrayList<CommonItem>();
        ArrayList<CommonItem> levelItems = new ArrayList<CommonItem>();

        // Type codes 0 to 4 must match the GAME_TYPE_INT values that isLetterMode, isWordMode,
        // isDictationMode, isSpeakingMode and isHandwritingMode compare against.
        typeItems.add(new CommonItem("typeCommon", "0", LocaleStrings.localize("LETTER").toUpperCase()));
        typeItems.add(new CommonItem("typeCommon", "1", LocaleStrings.localize("WORD").toUpperCase()));
        typeItems.add(new CommonItem("typeCommon", "2", LocaleStrings.localize("DICTATION").toUpperCase()));
        typeItems.add(new CommonItem("typeCommon", "3", LocaleStrings.localize("SPEAKING").toUpperCase()));
        typeItems.add(new CommonItem("typeCommon", "4", LocaleStrings.localize("HANDWRITING").toUpperCase()));

        // Level codes 0 to 2 must match the GAME_LEVEL_INT values that setLevel, isEasyLevel and
        // isNormalLevel test.
        levelItems.add(new CommonItem("levelCommon", "0", LocaleStrings.localize("EASY")));
        levelItems.add(new CommonItem("levelCommon", "1", LocaleStrings.localize("NORMAL")));
        levelItems.add(new CommonItem("levelCommon", "2", LocaleStrings.localize("HARD")));

        tempXPt = (int) (ScreenHelper.screenWidth * 0.330d);
        // Start button and spinners share one row just below the header icons: 0.5% of the screen
        // height plus the icon size.
        tempTopPt = (int) ((ScreenHelper.screenHeight * 0.005d) + tempIconSizePt);
        tempButtonWidth = (int) (ScreenHelper.screenWidth * 0.34d);
        tempButtonHeight = ScreenHelper.getTallRowHeight();
        startButton = new Button(this);
        gameRoot.addView(startButton);
        startButton.getLayoutParams().width = tempButtonWidth;
        startButton.getLayoutParams().height = tempButtonHeight;
        startButton.setBackground(ScreenHelper.cardS());
        startButton.setX(tempXPt);
        startButton.setY((float) (tempTopPt));
        startButton.setId(ViewIds.start);
        startButton.setOnClickListener(menuClickListener);
        startButton.setText(TextBuilder.of("🚀 ").append(LocaleStrings.localize("START")).toString());
        startButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        startButton.setTextColor(ScreenHelper.colorWhite2);
        startButton.setPadding(0, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= 26) {
            startButton.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSubtitleSize(), 1, 1);
        } else {
            startButton.setTextSize(ScreenHelper.getSubtitleSize());
        }
        // Resets the start button to its start look, since a rebuild happens while no game is
        // running.
        updateStartButton(false);

        fromLanguageSpinner = new Spinner(this);
        DropDownAdapter typeAdapter = new DropDownAdapter(this, typeItems);
        fromLanguageSpinner.setX((float) (ScreenHelper.screenWidth * 0.03));
        fromLanguageSpinner.setY(tempTopPt);
        fromLanguageSpinner.setMinimumWidth((int) (ScreenHelper.screenWidth * 0.3));
        fromLanguageSpinner.setBackgroundColor(Color.TRANSPARENT);
        fromLanguageSpinner.setPadding(0, 0, 0, 0);
        fromLanguageSpinner.setAdapter(typeAdapter);
        // The spinner selects the item whose code equals the stored type; if none matches, the
        // adapter's default selection stays.
        for (int i = 0; i < typeAdapter.getCount(); i++) {
            if (typeAdapter.items.get(i).code.equals(TextBuilder.of("").append(PreferenceApplication.readInt("GAME_TYPE_INT")).toString())) {
                fromLanguageSpinner.setSelection(i);
            }
        }
        fromLanguageSpinner.setLayoutParams(new RelativeLayout.LayoutParams((int) (ScreenHelper.screenWidth * 0.3), ScreenHelper.getTallRowHeight()));
        // Item selection goes to the activity's own listener, inherited from StudyActivity.
        fromLanguageSpinner.setOnItemSelectedListener(this);
        gameRoot.addView(fromLanguageSpinner);

        toLanguageSpinner = new Spinner(this);
        DropDownAdapter levelAdapter = new DropDownAdapter(this, levelItems);
        toLanguageSpinner.setX((float) (ScreenHelper.screenWidth * 0.67));
        toLanguageSpinner.setY(tempTopPt);
        toLanguageSpinner.setMinimumWidth((int) (ScreenHelper.screenWidth * 0.3));
        toLanguageSpinner.setBackgroundColor(Color.TRANSPARENT);
        toLanguageSpinner.setPadding(0, 0, 0, 0);
        toLanguageSpinner.setAdapter(levelAdapter);
        for (int i = 0; i < levelAdapter.getCount(); i++) {
            if (levelAdapter.items.get(i).code.equals(TextBuilder.of("").append(PreferenceApplication.readInt("GAME_LEVEL_INT")).toString())) {
                toLanguageSpinner.setSelection(i);
            }
        }
        toLanguageSpinner.setOnItemSelectedListener(this);
        toLanguageSpinner.setLayoutParams(new RelativeLayout.LayoutParams((int) (ScreenHelper.screenWidth * 0.3), ScreenHelper.getTallRowHeight()));
        gameRoot.addView(toLanguageSpinner);

        setViewActive(fromLanguageSpinner, true);
        setViewActive(toLanguageSpinner, true);

        // The board begins right below the start row and reaches the screen bottom: with a 1920 px
        // screen, row top 130 and row height 120, boardY is 250, boardHeight 1670 and boardBottom
        // 1920.
        boardX = ScreenHelper.screenWidth * 0;
        int boardTop = tempTopPt + tempButtonHeight;
        boardY = boardTop;
        boardWidth = ScreenHelper.screenWidth * 1;
        boardHeight = ScreenHelper.screenHeight - boardTop;
        boardBottom = boardTop + boardHeight;

        boardLayout = new RelativeLayout(this);
        gameRoot.addView(boardLayout);
        boardLayout.getLayoutParams().width = boardWidth;
        boardLayout.getLayoutParams().height = boardHeight;
        if (ScreenHelper.darkMode) {
            boardLayout.setAlpha(0.3f);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(ScreenHelper.getCornerRadius());
            gradientDrawable.setColor(ScreenHelper.colorBlueAlt);
            boardLayout.setBackground(gradientDrawable);
        } else {
            boardLayout.setAlpha(1.0f);
            boardLayout.setBackground(ScreenHelper.cardK());
        }
        boardLayout.setX(boardX);
        boardLayout.setY(boardY);

        // Taps are taken on the root and hit-tested by coordinates in BoardTouchListener; the card
        // layouts themselves are disabled.
        gameRoot.setOnTouchListener(boardTouchListener);

        warningMark = new TextView(this);
        warningMark.setText("!");
        warningMark.setTextColor(Color.parseColor("#ff0000"));
        warningMark.setVisibility(View.GONE);
        gameRoot.addView(warningMark);

        // Loads the level counts and fills the status text, which therefore has to be created
        // before this call.
        setLevel(-1);
        if (isDictationMode()) {
            gameRoot.setEnabled(false);
        } else {
            gameRoot.setEnabled(true);
        }

        new RelativeLayout(this);
        // One MATCH_PARENT params object is shared by the image and the three text views of every
        // card.
        RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < 7; i++) {
            cardLayouts[i] = new RelativeLayout(this);
            cardTexts[i] = new TextView(this);
            cardTextsShadow[i] = new TextView(this);
            cardTextsOverlay[i] = new TextView(this);
            cardImages[i] = new ImageView(this);
            gameRoot.addView(cardLayouts[i]);
            cardLayouts[i].setEnabled(false);

            cardLayouts[i].getLayoutParams().width = cardWidth;
            cardLayouts[i].getLayoutParams().height = cardHeight;
            // Initial positions are staggered in 10% steps of the board size; the cards stay
            // hidden until dealCards positions them again.
            cardLayouts[i].setX((int) ((boardWidth) * (i * 0.1)));
            cardLayouts[i].setY((int) ((boardHeight) * (i * 0.1) + boardY));

            cardImages[i].setImageResource(R.drawable.icon_emme);
            cardImages[i].setLayoutParams(tempLayoutParams);
            cardLayouts[i].setBackgroundColor(Color.parseColor("#00ffff"));
            cardLayouts[i].addView(cardImages[i]);

            // Children are added image first, then shadow, overlay and main text, so the main text
            // draws on top.
            cardLayouts[i].addView(cardTextsShadow[i]);
            cardTextsShadow[i].setLayoutParams(tempLayoutParams);
            cardTextsShadow[i].setText("" + i);
            cardTextsShadow[i].setTextSize(cardWidth * 0.13f);
            cardTextsShadow[i].setTextAppearance(this, R.style.fontBold);
            cardTextsShadow[i].setTextColor(Color.parseColor("#00cc29"));
            cardTextsShadow[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            cardTextsShadow[i].setGravity(Gravity.CENTER);

            cardLayouts[i].addView(cardTextsOverlay[i]);
            cardTextsOverlay[i].setLayoutParams(tempLayoutParams);
            cardTextsOverlay[i].setText("" + i);
            cardTextsOverlay[i].setTextSize(cardWidth * 0.11f);
            cardTextsOverlay[i].setTextAppearance(this, R.style.fontBold);
            cardTextsOverlay[i].setTextColor(Color.parseColor("#00cc29"));
            cardTextsOverlay[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            cardTextsOverlay[i].setGravity(Gravity.CENTER);

            cardLayouts[i].addView(cardTexts[i]);
            cardTexts[i].setLayoutParams(tempLayoutParams);
            cardTexts[i].setText("" + i);
            cardTexts[i].setTextSize(cardWidth * 0.12f);
            cardTexts[i].setTextAppearance(this, R.style.fontBold);
            cardTexts[i].setTextColor(ScreenHelper.colorDarkText);
            cardTexts[i].setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            cardTexts[i].setGravity(Gravity.CENTER);
            // Every slot starts hidden; dealCards decides how many become visible.
            cardLayouts[i].setVisibility(View.GONE);
        }

        // On the first build reviewPanel is null, so the panel is created; on later builds the
        // existing panel, detached by removeAllViews, is added back, and onResume hides it right
        // after.
        toggleReviewPanel(true, false);
    }

    @Override
    public void onSpeechUpdate(boolean hit, int card) {
        // Cleared first, so taps during the feedback pauses are ignored by BoardTouchListener.
        roundInProgress = false;
        int unlockPlayedNumber = PreferenceApplication.readInt("UNLOCK_PLAYED_NUM_INT");
        int unlockCorrectNumber = PreferenceApplication.readInt("UNLOCK_CORRECT_NUM_INT");
        // Unlock counters count every answer and every hit across games, separate from the
        // per-game counts.
        if (hit) {
            PreferenceApplication.writeInt("UNLOCK_CORRECT_NUM_INT", unlockCorrectNumber + 1);
        }
        PreferenceApplication.writeInt("UNLOCK_PLAYED_NUM_INT", unlockPlayedNumber + 1);
        updateScore(hit);
        // Adds one to the day's trial play count.
        updateTrialCount(1);
        new Thread() {
            @Override
            public void run() {
                try {
                    // The answer index is answeredCount, so a game can record at most ten answers
                    // before the arrays run out; hard level uses seven.
                    correctAnswers[answeredCount] = "" + cardTexts[0].getText();
                    pickedAnswers[answeredCount] = "" + cardTexts[card].getText();
                    correctIconsSource[answeredCount] = cardImages[0];
                    pickedIconsSource[answeredCount] = cardImages[card];

                    correctButtons[answeredCount].setText(correctAnswers[answeredCount]);
                    if (isDictationMode()) {
                        // In dictation the picked column shows what the player typed rather than a
                        // card word.
                        pickedButtons[answeredCount].setText("" + answerInput.getText());
                    } else {
                        pickedButtons[answeredCount].setText(pickedAnswers[answeredCount]);
                    }

                    correctIcons[answeredCount].setImageDrawable(cardImages[0].getDrawable());
                    pickedIcons[answeredCount].setImageDrawable(cardImages[card].getDrawable());
                    correctSlots[answeredCount].setTag(correctAnswers[answeredCount]);
                    pickedSlots[answeredCount].setTag(pickedAnswers[answeredCount]);
                    // The count is raised before the status text is refreshed, so the shown
                    // fraction already includes this answer.
                    answeredCount += 1;
                    if (hit) {
                        correctCount += 1;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                statusText.setText(correctCount + "\n" + answeredCount + "/" + totalRounds);
                                cardLayouts[0].setAlpha(1.0f);
                                cardLayouts[0].bringToFront();
                                if (!isDictationMode() && !isSpeakingMode() && !isHandwritingMode()) {
                                    animateCard(cardLayouts[0], true);
                                } else {
                                    hintText.setTextColor(ScreenHelper.colorBlue2);
                                    hintText.setText(TextBuilder.of("").append((Object) cardTexts[0].getText()).toString());
                                }
                            }
                        });

                        // A hit waits 500 ms after the sound before the word is spoken and the
                        // round is closed.
                        StudyActivity.playSound(R.raw.dingdong);
                        Thread.sleep(500);
                    } else if (!isDictationMode() && !isSpeakingMode() && !isHandwritingMode()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                statusText.setText(correctCount + "\n" + answeredCount + "/" + totalRounds);
                                cardLayouts[card].bringToFront();
                                cardLayouts[card].setBackgroundColor(Color.parseColor("#55ff0000"));
                            }
                        });

                        Thread.sleep(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cardLayouts[card].setBackgroundColor(Color.parseColor("#ff0000"));
                            }
                        });
                        // The picked card's word goes through AppUtil.lookupTranslation before
                        // being spoken.
                        ScreenHelper.textToSpeech.speak(
                                AppUtil.lookupTranslation(cardTexts[card].getText().toString()),
                                TextToSpeech.QUEUE_FLUSH,
                                StudyActivity.ttsParams,
                                "com.example.wordgame");
                        Thread.sleep(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cardLayouts[0].setAlpha(1.0f);
                                cardLayouts[0].bringToFront();
                                animateCard(cardLayouts[0], true);
                            }
                        });

                        Thread.sleep(500);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                statusText.setText(correctCount + "\n" + answeredCount + "/" + totalRounds);
                                hintText.setTextColor(ScreenHelper.colorRed2);
                                hintText.setText(TextBuilder.of("").append((Object) cardTexts[0].getText()).toString());
                            }
                        });
                        Thread.sleep(500);
                    }
                    // QUEUE_FLUSH cuts off any earlier speech, so the target word is always the
                    // last thing said in the round.
                    ScreenHelper.textToSpeech.speak(
                            AppUtil.lookupTranslation(currentWord),
                            TextToSpeech.QUEUE_FLUSH,
                            StudyActivity.ttsParams,
                            "com.example.wordgame");

                    // Total pause before the next deal: a hit takes about 500 + 1700 = 2200 ms and
                    // a wrong tapped card about 3 * 500 + 1700 = 3200 ms.
                    Thread.sleep(1700);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The target card is cleared and roundsRemaining drops by one on the
                            // UI thread; when it reaches 0 the score is sent, the game stops and
                            // the review panel slides in.
                            animateCard(cardLayouts[0], false);
                            roundsRemaining -= 1;
                            if (roundsRemaining < 1) {
                                sendExamResult(GameActivity.this, score);
                                toggleGame(false);
                                toggleReviewPanel(true, true);
                                return;
                            }
                            dealCards();
                        }
                    });
                    Thread.currentThread().interrupt();
                } catch (Exception ex) {
                }
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!StudyActivity.menuOpen) {
            toggleReviewPanel(false, true);
            toggleGame(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        StudyActivity.currentActivity = this;
        ScreenHelper.lastLayoutMode = 7;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 7);
        StudyActivity.rootLayout = gameRoot = (RelativeLayout) findViewById(R.id.gameView);
        // Listeners must exist before refreshUi, which attaches them to the views it builds.
        menuClickListener = new MenuClickListener();
        panelClickListener = new PanelClickListener();
        // Card size is recomputed here, after the static initializer may have run with other
        // screen values.
        cardWidth = ScreenHelper.scaleValue(280);
        cardHeight = ScreenHelper.scaleValue(280);
        StudyActivity.showPendingNotification();
    }

    /**
     * Styles the start button as a stop button while a game runs and as a start button otherwise;
     * it does nothing before refreshUi has created the button.
     */
    public final void updateStartButton(boolean isStop) {
        if (!(startButton == null)) {
            if (isStop) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(ScreenHelper.getCornerRadius());
                gradientDrawable.setColor(ScreenHelper.colorNavy2);
                startButton.setBackground(gradientDrawable);
                startButton.setTextColor(ScreenHelper.colorWhite3);
                startButton.setText(TextBuilder.of("🖐 ").append(LocaleStrings.translateUpper("Stop")).toString());
            } else {
                startButton.setBackground(ScreenHelper.cardS());
                startButton.setTextColor(ScreenHelper.colorWhite2);
                startButton.setText(TextBuilder.of("🚀 ").append(LocaleStrings.localize("START")).toString());
            }
            // Brought to front so the button stays above cards and panels added later.
            startButton.bringToFront();
        }
    }

    /**
     * Adds points for a hit and refreshes the points text; a miss gives 0 points, leaves the score
     * unchanged and still refreshes the text.
     */
    public final void updateScore(boolean hit) {
        long point = 0;
        if (hit) {
            long expectedMs;

            if (isWordMode()) {
                expectedMs = ScreenHelper.wordRoundMs;
            } else if (isLetterMode()) {
                expectedMs = ScreenHelper.letterRoundMs;
            } else if (isSpeakingMode()) {
                expectedMs = ScreenHelper.speakingRoundMs;
            } else if (isHandwritingMode()) {
                expectedMs = ScreenHelper.handwritingRoundMs;
            } else if (isDictationMode()) {
                expectedMs = ScreenHelper.dictationRoundMs;
            } else {
                expectedMs = ScreenHelper.letterRoundMs;
            }

            // faster answers earn more points
            long realMs = new Date().getTime() - roundStartTime;
            // Both bonuses are integer-truncated and dropped when negative: with expected 5000 ms,
            // max 20000 ms and an answer after 2000 ms, (3000 * 0.8) / 10 = 240 plus (18000 *
            // 0.04) / 10 = 72 plus the fixed 30 gives 342 points.
            long bonusMs = (long) ((expectedMs - realMs) * 0.8d);
            if (bonusMs > 0) {
                point += (bonusMs / 10);
            }
            bonusMs = (long) ((ScreenHelper.maxRoundMs - realMs) * 0.04d);
            if (bonusMs > 0) {
                point += (bonusMs / 10);
            }
            point += 30;
            score += point;
        }
        pointsText.setText(LocaleStrings.localize("POINT") + " : " + point + "\n" + LocaleStrings.localize("SCORE") + " : " + score);
    }

    /**
     * Shows or hides the results panel: hiding slides it out or removes it, showing either re-adds
     * and refits the existing panel to the current mode and round count or builds it the first
     * time.
     */
    public final void toggleReviewPanel(boolean needPanel, boolean animateReview) {
        if (!needPanel) {
            if (reviewPanel != null) {
                // Animated hiding slides the panel out upward over 300 ms; otherwise it is removed
                // at once.
                if (animateReview) {
                    slideOut(reviewPanel, gameRoot, "up", 300);
                } else if (!animateReview) {
                    gameRoot.removeView(reviewPanel);
                }
            }
            // The menu buttons come back whenever the panel goes away, whether or not a panel
            // existed.
            setMenuButtonsVisible(true);
            return;
        }
        if (reviewPanel != null) {
            if (reviewDetailText != null) {
                reviewDetailText.setText("");
            }
            gameRoot.addView(reviewPanel);
            if (animateReview && reviewPanel != null) {
                animateView(reviewPanel, "down", 300);
            }
            // Panel and content are set one pixel taller than the stored panel height.
            reviewPanel.getLayoutParams().height = panelHeight + 1;
            reviewContent.getLayoutParams().height = panelHeight + 1;

            // first row holds up to five answers, the rest go to the extra row
            int displayColumns = totalRounds;
            int extraColumns;
            if (displayColumns > 5) {
                extraColumns = displayColumns - 5;
                displayColumns = 5;
            } else {
                extraColumns = 0;
            }
            // Integer division first, so with panelWidth 972 each column is 194 px and five
            // columns take 970 px.
            correctAnswersRow.getLayoutParams().width = panelWidth / 5 * displayColumns;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            params.setMargins(reviewTitleHeight / 7, 0, reviewTitleHeight / 7, 0);
            // All ten correct slots are hidden first, then only the columns needed for this game
            // are shown again.
            for (int i = 0; i < 10; i++) {
                if (correctButtons[i] != null) {
                    correctButtons[i].setVisibility(View.GONE);
                }
                if (correctIcons[i] != null) {
                    correctIcons[i].setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < displayColumns; i++) {
                if (correctButtons[i] == null) {
                    correctSlots[i] = new RelativeLayout(this);
                    correctButtons[i] = new Button(this);
                    correctIcons[i] = new ImageView(this);
                    setupAnswerSlot(correctAnswersRow, correctSlots[i], correctButtons[i], correctIcons[i]);
                } else {
                    if (correctIcons[i] != null) {
                        correctIcons[i].setVisibility(View.VISIBLE);
                    }
                    // Correct-answer text is hidden in word and dictation modes, and icons are
                    // hidden in letter mode, where cards have no picture.
                    if (!isWordMode() && !isDictationMode()) {
                        correctButtons[i].setVisibility(View.VISIBLE);
                    } else {
                        correctButtons[i].setVisibility(View.INVISIBLE);
                    }
                    if (isLetterMode()) {
                        correctIcons[i].setVisibility(View.INVISIBLE);
                    } else {
                        correctIcons[i].setVisibility(View.VISIBLE);
                    }
                }
            }
            // The extra row is created on demand and shrunk to the number of extra columns; with
            // no extra columns it is hidden.
            if (extraColumns > 0) {
                if (correctAnswersRowExtra == null) {
                    correctAnswersRowExtra = new LinearLayout(this);
                    reviewContent.addView(correctAnswersRowExtra);
                    correctAnswersRowExtra.getLayoutParams().height = ScreenHelper.getTallRowHeight();
                    correctAnswersRowExtra.setHorizontalGravity(Gravity.CENTER);
                    correctAnswersRowExtra.setOrientation(LinearLayout.HORIZONTAL);
                } else {
                    correctAnswersRowExtra.setVisibility(View.VISIBLE);
                }
                correctAnswersRowExtra.getLayoutParams().width = panelWidth / 5 * extraColumns;
            } else if (correctAnswersRowExtra != null) {
                correctAnswersRowExtra.setVisibility(View.GONE);
            }
            int extraEnd = extraColumns + 5;
            for (int i = 5; i < extraEnd; i++) {
                if (correctButtons[i] == null) {
                    correctSlots[i] = new RelativeLayout(this);
                    correctButtons[i] = new Button(this);
                    correctIcons[i] = new ImageView(this);
                    setupAnswerSlot(correctAnswersRowExtra, correctSlots[i], correctButtons[i], correctIcons[i]);
                } else {
                    if (correctIcons[i] != null) {
                        correctIcons[i].setVisibility(View.VISIBLE);
                    }
                    if (!isWordMode() && !isDictationMode()) {
                        correctButtons[i].setVisibility(View.VISIBLE);
                    } else {
                        correctButtons[i].setVisibility(View.INVISIBLE);
                    }
                    if (isLetterMode()) {
                        correctIcons[i].setVisibility(View.INVISIBLE);
                    } else {
                        correctIcons[i].setVisibility(View.VISIBLE);
                    }
                }
            }

            LinearLayout.LayoutParams pickedParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pickedParams.weight = 1.0f;
            pickedParams.setMargins(reviewTitleHeight / 7, 0, reviewTitleHeight / 7, 0);
            // Picked slots follow the same hide-then-show rule as the correct slots.
            for (int i = 0; i < 10; i++) {
                if (pickedButtons[i] != null) {
                    pickedButtons[i].setVisibility(View.GONE);
                }
                if (pickedIcons[i] != null) {
                    pickedIcons[i].setVisibility(View.GONE);
                }
            }

            // dictation shows the typed words as text
            if (isDictationMode()) {
                pickedTextRow.getLayoutParams().height = ScreenHelper.getTallRowHeight();
                pickedTextRow.setHorizontalGravity(Gravity.CENTER);
                pickedTextRow.setOrientation(LinearLayout.HORIZONTAL);
                pickedTextRow.getLayoutParams().width = panelWidth;
                pickedTextRow.setVisibility(View.VISIBLE);
                pickedAnswersRow.setVisibility(View.GONE);
                pickedTextRow.removeAllViews();
            } else {
                if (pickedTextRow != null) {
                    pickedTextRow.setVisibility(View.GONE);
                }
                pickedAnswersRow.setVisibility(View.VISIBLE);
                pickedAnswersRow.getLayoutParams().width = panelWidth / 5 * displayColumns;
            }
            for (int i = 0; i < displayColumns; i++) {
                if (isDictationMode()) {
                    TextView tempTextView = new TextView(this);
                    tempTextView.setTextColor(ScreenHelper.colorGray);
                    // Every typed answer except the last of the row gets a trailing comma, so
                    // three rounds read as a list of three words.
                    CharSequence tempString = (i == displayColumns - 1) ? pickedButtons[i].getText() : pickedButtons[i].getText() + ", ";
                    tempTextView.setText(tempString);
                    pickedTextRow.addView(tempTextView);
                } else if (pickedButtons[i] == null) {
                    pickedSlots[i] = new RelativeLayout(this);
                    pickedButtons[i] = new Button(this);
                    pickedIcons[i] = new ImageView(this);
                    setupAnswerSlot(pickedAnswersRow, pickedSlots[i], pickedButtons[i], pickedIcons[i]);
                } else {
                    if (pickedIcons[i] != null) {
                        pickedIcons[i].setVisibility(View.VISIBLE);
                    }
                    if (isWordMode()) {
                        pickedButtons[i].setVisibility(View.INVISIBLE);
                    } else {
                        pickedButtons[i].setVisibility(View.VISIBLE);
                    }
                    if (isLetterMode()) {
                        pickedIcons[i].setVisibility(View.INVISIBLE);
                    } else {
                        pickedIcons[i].setVisibility(View.VISIBLE);
                    }
                }
            }
            if (extraColumns > 0) {
                if (pickedAnswersRowExtra == null) {
                    pickedAnswersRowExtra = new LinearLayout(this);
                    reviewContent.addView(pickedAnswersRowExtra);
                    pickedAnswersRowExtra.getLayoutParams().height = ScreenHelper.getTallRowHeight();
                    pickedAnswersRowExtra.setHorizontalGravity(Gravity.CENTER);
                    pickedAnswersRowExtra.setOrientation(LinearLayout.HORIZONTAL);
                } else {
                    pickedAnswersRowExtra.setVisibility(View.VISIBLE);
                }
                pickedAnswersRowExtra.getLayoutParams().width = panelWidth / 5 * extraColumns;

                // In dictation the extra typed answers go to a second text row and the extra icon
                // row is hidden.
                if (isDictationMode()) {
                    pickedTextRowExtra.getLayoutParams().height = ScreenHelper.getTallRowHeight();
                    pickedTextRowExtra.setHorizontalGravity(Gravity.CENTER);
                    pickedTextRowExtra.setOrientation(LinearLayout.HORIZONTAL);
                    pickedTextRowExtra.getLayoutParams().width = panelWidth;
                    pickedTextRowExtra.removeAllViews();
                    pickedTextRowExtra.setVisibility(View.VISIBLE);
                    pickedAnswersRowExtra.setVisibility(View.GONE);
                } else {
                    if (pickedTextRowExtra != null) {
                        pickedTextRowExtra.setVisibility(View.GONE);
                    }
                }
            } else {
                if (pickedTextRowExtra != null) {
                    pickedTextRowExtra.setVisibility(View.GONE);
                }
                if (pickedAnswersRowExtra != null) {
                    pickedAnswersRowExtra.setVisibility(View.GONE);
                }
            }

            for (int i = 5; i < extraEnd; i++) {
                if (isDictationMode()) {
                    TextView tempTextView = new TextView(this);
                    tempTextView.setTextColor(ScreenHelper.colorGray);
                    // extraColumns + 4 is the last index of the extra row, one less than extraEnd,
                    // so it gets no trailing comma.
                    CharSequence tempString = (i == extraColumns + 4) ? pickedButtons[i].getText() : pickedButtons[i].getText() + ", ";
                    tempTextView.setText(tempString);
                    pickedTextRowExtra.addView(tempTextView);
                } else if (pickedButtons[i] == null) {
                    pickedSlots[i] = new RelativeLayout(this);
                    pickedButtons[i] = new Button(this);
                    pickedIcons[i] = new ImageView(this);
                    setupAnswerSlot(pickedAnswersRowExtra, pickedSlots[i], pickedButtons[i], pickedIcons[i]);
                } else {
                    if (pickedIcons[i] != null) {
                        pickedIcons[i].setVisibility(View.VISIBLE);
                    }
                    if (isWordMode()) {
                        pickedButtons[i].setVisibility(View.INVISIBLE);
                    } else {
                        pickedButtons[i].setVisibility(View.VISIBLE);
                    }
                    if (isLetterMode()) {
                        pickedIcons[i].setVisibility(View.INVISIBLE);
                    } else {
                        pickedIcons[i].setVisibility(View.VISIBLE);
                    }
                }
            }

            if (reviewTextView != null) {
                reviewTextView.setText("");
            }
            StudyActivity.isPremiumUser();
        } else {
            // First build: the panel is 90% of the width, starts at the board top and ends 120 px
            // above the navigation bar.
            double screenWidth = ScreenHelper.screenWidth;
            int panelTop = boardY;
            panelWidth = (int) (screenWidth * 0.9d);
            panelHeight = ScreenHelper.screenHeight - panelTop - StudyActivity.navigationBarHeight - 120;

            reviewPanel = new RelativeLayout(this);
            gameRoot.addView(reviewPanel);
            reviewPanel.getLayoutParams().width = panelWidth;
            reviewPanel.getLayoutParams().height = panelHeight;
            reviewPanel.setBackground(ScreenHelper.cardN());
            reviewPanel.setVerticalGravity(Gravity.START);
            reviewPanel.setX((int) (screenWidth * 0.05d));
            reviewPanel.setY(panelTop);
            reviewPanel.bringToFront();

            reviewContent = new LinearLayout(this);
            reviewPanel.addView(reviewContent);
            reviewContent.getLayoutParams().width = panelWidth;
            reviewContent.getLayoutParams().height = panelHeight;
            reviewContent.setVerticalGravity(Gravity.START);
            reviewContent.setHorizontalGravity(Gravity.CENTER);
            reviewContent.setX(0.0f);
            // Content starts 50 px inside the panel's top edge.
            reviewContent.setY(50.0f);
            reviewContent.setOrientation(LinearLayout.VERTICAL);

            // Title rows are 4% of the screen height, and slot margins are a seventh of that.
            reviewTitleHeight = (int) ((double) ScreenHelper.screenHeight * 0.04d);

            int tempInt = panelWidth;
            correctAnswersTitle = new TextView(this);
            reviewContent.addView(correctAnswersTitle);
            correctAnswersTitle.getLayoutParams().width = tempInt;
            correctAnswersTitle.getLayoutParams().height = reviewTitleHeight;
            correctAnswersTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            correctAnswersTitle.setTextSize(ScreenHelper.getSmallTextSize());
            correctAnswersTitle.setText(LocaleStrings.localize("CORRECT ANSWERS"));
            correctAnswersTitle.setTextColor(ScreenHelper.colorDarkText);

            // Row width rounds the panel width down to a multiple of five columns.
            int rowWidth = panelWidth / 5 * 5;
            correctAnswersRow = new LinearLayout(this);
            reviewContent.addView(correctAnswersRow);
            correctAnswersRow.setHorizontalGravity(Gravity.CENTER);
            correctAnswersRow.setOrientation(LinearLayout.HORIZONTAL);
            correctAnswersRow.getLayoutParams().width = rowWidth;
            correctAnswersRow.getLayoutParams().height = ScreenHelper.getTallRowHeight();

            LinearLayout.LayoutParams tempLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tempLayoutParams.weight = 1.0f;
            tempLayoutParams.setMargins(reviewTitleHeight / 7, 0, reviewTitleHeight / 7, 0);
            // All ten correct slots are created up front, five per row; later calls only toggle
            // their visibility.
            for (int i = 0; i < 5; i++) {
                correctSlots[i] = new RelativeLayout(this);
                correctButtons[i] = new Button(this);
                correctIcons[i] = new ImageView(this);
                setupAnswerSlot(correctAnswersRow, correctSlots[i], correctButtons[i], correctIcons[i]);
            }

            correctAnswersRowExtra = new LinearLayout(this);
            reviewContent.addView(correctAnswersRowExtra);
            correctAnswersRowExtra.getLayoutParams().height = ScreenHelper.getTallRowHeight();
            correctAnswersRowExtra.setHorizontalGravity(Gravity.CENTER);
            correctAnswersRowExtra.setOrientation(LinearLayout.HORIZONTAL);
            correctAnswersRowExtra.getLayoutParams().width = rowWidth;
            correctAnswersRowExtra.setVisibility(View.VISIBLE);
            for (int i = 5; i < 10; i++) {
                correctSlots[i] = new RelativeLayout(this);
                correctButtons[i] = new Button(this);
                correctIcons[i] = new ImageView(this);
                setupAnswerSlot(correctAnswersRowExtra, correctSlots[i], correctButtons[i], correctIcons[i]);
            }

            tempInt = panelWidth;
            pickedAnswersTitle = new TextView(this);
            reviewContent.addView(pickedAnswersTitle);
            pickedAnswersTitle.getLayoutParams().width = tempInt;
            pickedAnswersTitle.getLayoutParams().height = reviewTitleHeight;
            pickedAnswersTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            pickedAnswersTitle.setTextSize(ScreenHelper.getSmallTextSize());
            pickedAnswersTitle.setText(LocaleStrings.localize("PICKED ANSWERS"));
            pickedAnswersTitle.setTextColor(ScreenHelper.colorDarkText);

            pickedAnswersRow = new LinearLayout(this);
            reviewContent.addView(pickedAnswersRow);
            pickedAnswersRow.getLayoutParams().height = ScreenHelper.getTallRowHeight();
            pickedAnswersRow.setHorizontalGravity(Gravity.CENTER);
            pickedAnswersRow.setOrientation(LinearLayout.HORIZONTAL);
            pickedAnswersRow.getLayoutParams().width = rowWidth;
            // The dictation text row is created hidden and only shown by the refit branch above.
            pickedTextRow = new LinearLayout(this);
            reviewContent.addView(pickedTextRow);
            pickedTextRow.setVisibility(View.GONE);

            tempLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tempLayoutParams.weight = 1.0f;
            tempLayoutParams.setMargins(reviewTitleHeight / 7, 0, reviewTitleHeight / 7, 0);
            for (int i = 0; i < 5; i++) {
                pickedSlots[i] = new RelativeLayout(this);
                pickedButtons[i] = new Button(this);
                pickedIcons[i] = new ImageView(this);
                setupAnswerSlot(pickedAnswersRow, pickedSlots[i], pickedButtons[i], pickedIcons[i]);
            }

            pickedAnswersRowExtra = new LinearLayout(this);
            reviewContent.addView(pickedAnswersRowExtra);
            pickedAnswersRowExtra.getLayoutParams().height = ScreenHelper.getTallRowHeight();
            pickedAnswersRowExtra.setHorizontalGravity(Gravity.CENTER);
            pickedAnswersRowExtra.setOrientation(LinearLayout.HORIZONTAL);
            pickedAnswersRowExtra.getLayoutParams().width = rowWidth;
            pickedAnswersRowExtra.setVisibility(View.VISIBLE);
            pickedTextRowExtra = new LinearLayout(this);
            reviewContent.addView(pickedTextRowExtra);
            pickedTextRowExtra.setVisibility(View.GONE);
            for (int i = 5; i < 10; i++) {
                pickedSlots[i] = new RelativeLayout(this);
                pickedButtons[i] = new Button(this);
                pickedIcons[i] = new ImageView(this);
                setupAnswerSlot(pickedAnswersRowExtra, pickedSlots[i], pickedButtons[i], pickedIcons[i]);
            }

            tempInt = panelWidth;
            clickReviewTitle = new TextView(this);
            reviewContent.addView(clickReviewTitle);
            clickReviewTitle.getLayoutParams().width = tempInt;
            clickReviewTitle.getLayoutParams().height = reviewTitleHeight;
            clickReviewTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            clickReviewTitle.setText(LocaleStrings.localize("Click and Review"));
            clickReviewTitle.setTextSize(ScreenHelper.getSmallTextSize());
            clickReviewTitle.setTextColor(ScreenHelper.colorDarkText);

            reviewTextView = new TextView(this);
            reviewContent.addView(reviewTextView);
            reviewTextView.getLayoutParams().width = tempInt;
            reviewTextView.getLayoutParams().height = ScreenHelper.getRowHeight();
            reviewTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            reviewTextView.setPadding(0, 0, 0, 0);
            reviewTextView.setTextSize(ScreenHelper.getSmallTextSize());
            reviewTextView.setText("");
            reviewTextView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            reviewTextView.setTextColor(ScreenHelper.colorBlue2);

            reviewDetailText = new TextView(this);
            reviewContent.addView(reviewDetailText);
            reviewDetailText.getLayoutParams().width = tempInt;
            reviewDetailText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            reviewDetailText.setPadding(0, 0, 0, 0);
            reviewDetailText.setTextSize(ScreenHelper.getSmallTextSize());
            reviewDetailText.setMovementMethod(new ScrollingMovementMethod());
            reviewDetailText.setText("");
            reviewDetailText.setTextColor(ScreenHelper.colorDarkText);
            reviewDetailText.setPadding(ScreenHelper.scaleValue(70), 0, ScreenHelper.scaleValue(70), 0);

            // The close button fills the last tall row inside the panel, one row height above its
            // bottom.
            int tempInt2 = panelHeight - (ScreenHelper.getTallRowHeight() * 1);
            int tempInt3 = panelWidth;
            int tempInt4 = ScreenHelper.getTallRowHeight();
            closeButton = new Button(this);
            reviewPanel.addView(closeButton);
            closeButton.getLayoutParams().width = tempInt3;
            closeButton.getLayoutParams().height = tempInt4;
            closeButton.setBackground(ScreenHelper.cardS());
            closeButton.setX(0);
            closeButton.setY(tempInt2);
            closeButton.setId(ViewIds.reviewClose);
            closeButton.setOnClickListener(menuClickListener);
            closeButton.setText(LocaleStrings.localize("CLOSE"));
            closeButton.setTextColor(ScreenHelper.colorWhite2);
            closeButton.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.isPremiumUser();
            if (animateReview && reviewPanel != null) {
                animateView(reviewPanel, "down", 300);
            }
        }
        // Menu buttons are hidden while the panel is shown so they do not overlap it.
        setMenuButtonsVisible(false);
    }

    @Override
    public Boolean hasStudyPoints(int nPoints) {
        int powerLeft = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - nPoints;

        // With power 0 and a zero charge, powerLeft is 0 and a non-premium user is refused before
        // any counter changes.
        if (nPoints == 0 && powerLeft <= 0 && !StudyActivity.isPremiumUser()) {
            return false;
        }

        // the play count restarts every day
        String checkDate = AppUtil.formatCurrentDate(0);
        if (!checkDate.equals(PreferenceApplication.readString("GAME_VIEW_PLAY_DATE_STRING"))) {
            PreferenceApplication.writeString("GAME_VIEW_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
            PreferenceApplication.writeInt("GAME_VIEW_PLAY_COUNT_INT", 0);
        }
        int gdGameViewPlayCount = PreferenceApplication.readInt("GAME_VIEW_PLAY_COUNT_INT") + nPoints;

        // consumePower runs even when powerLeft is negative, but the day's play count is only
        // written when the charge fits or the user is premium.
        consumePower(nPoints);
        if (StudyActivity.isPremiumUser() || powerLeft >= 0) {
            PreferenceApplication.writeInt("GAME_VIEW_PLAY_COUNT_INT", gdGameViewPlayCount);
        }

        // With power 3 and a charge of 1 the result is true; with power 0 and a charge of 1,
        // powerLeft is -1 and the result is false for a non-premium user.
        if (StudyActivity.isPremiumUser()) {
            return true;
        } else if (powerLeft < 0) {
            return false;
        }
        return true;
    }

    @Override
    public void setHintVisible(boolean flag) {
        super.setHintVisible(flag);
        if (flag) {
            StudyActivity.menuOpen = true;
            // Old overlay and panel are emptied and detached first, so repeated opens do not stack
            // menus on the root.
            if (menuOverlay != null) {
                menuOverlay.removeAllViews();
                ViewParent overlayParent = menuOverlay.getParent();
                RelativeLayout root = StudyActivity.rootLayout;
                if (overlayParent == root) {
                    root.removeView(menuOverlay);
                }
            }
            if (menuPanel != null) {
                menuPanel.removeAllViews();
                ViewParent panelParent = menuPanel.getParent();
                RelativeLayout overlay = menuOverlay;
                if (panelParent == overlay) {
                    overlay.removeView(menuPanel);
                }
            }

            int menuToggleX = (ScreenHelper.screenWidth * 0);
            int menuToggleY = (ScreenHelper.screenHeight * 0);
            int menuToggleWidth = (ScreenHelper.screenWidth * 1);
            int menuToggleHeight = (ScreenHelper.screenHeight * 1);

            // The overlay covers the whole screen and closes the menu when tapped through
            // panelClickListener.
            menuOverlay = new RelativeLayout(this);
            StudyActivity.rootLayout.addView(menuOverlay);
            menuOverlay.getLayoutParams().width = menuToggleWidth;
            menuOverlay.getLayoutParams().height = menuToggleHeight;
            menuOverlay.setBackgroundColor(ScreenHelper.colorCyanTransparent);
            menuOverlay.setX(menuToggleX);
            menuOverlay.setY(menuToggleY);
            menuOverlay.setId(ViewIds.menuOverlay);
            menuOverlay.setOnClickListener(panelClickListener);
            menuOverlay.bringToFront();

            int menuPanelX = (ScreenHelper.screenWidth * 0);
            int menuPanelY = (ScreenHelper.screenHeight * 0);
            int menuPanelWidth = ((int) (ScreenHelper.screenWidth * 0.8d));
            int menuPanelHeight = ScreenHelper.screenHeight;
            // Both halves of the condition reduce to a large screen, which narrows the panel to
            // half the width instead of 80%.
            if (ScreenHelper.largeScreen && ScreenHelper.wideMode || ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
                menuPanelWidth = (int) (ScreenHelper.screenWidth * 0.5d);
            }
            menuPanel = new RelativeLayout(this);
            menuOverlay.addView(menuPanel);
            menuPanel.setElevation(10.0F);
            menuPanel.getLayoutParams().width = menuPanelWidth;
            menuPanel.getLayoutParams().height = menuPanelHeight;
            menuPanel.setBackground(ScreenHelper.cardQ());
            menuPanel.setX(menuPanelX);
            menuPanel.setY(menuPanelY);
            menuPanel.setId(ViewIds.menuPanel);
            // The panel itself takes clicks so taps inside it do not reach the overlay; its id is
            // ignored by the menu listener.
            menuPanel.setOnClickListener(menuClickListener);
            menuPanel.setVerticalGravity(Gravity.FILL_VERTICAL);
            menuPanel.setElevation(11.0f);
            menuOverlay.setElevation(10.0f);

            menuScroll = new ScrollView(this);
            menuPanel.addView(menuScroll);
            menuScroll.setVerticalScrollBarEnabled(true);
            menuScroll.setScrollbarFadingEnabled(false);
            menuScroll.setScrollBarFadeDuration(5000);
            menuScroll.bringToFront();
            new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            menuContainer = new LinearLayout(this);
            menuScroll.addView(menuContainer);
            menuContainer.setOrientation(LinearLayout.VERTICAL);
            menuContainer.getLayoutParams().width = menuPanelWidth;

            // The bottom list holds the fixed rows and is positioned below the scroll area once
            // rowCount is known.
            if (menuList != null) menuList.removeAllViews();
            menuList = new LinearLayout(this);
            menuPanel.addView(menuList);
            menuList.setOrientation(LinearLayout.VERTICAL);
            menuList.setBackgroundColor(ScreenHelper.colorTransparent);
            menuList.getLayoutParams().width = menuPanelWidth;
            menuList.bringToFront();
            menuList.setVerticalGravity(Gravity.BOTTOM);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout layoutBanner = new LinearLayout(this);
            menuContainer.addView(layoutBanner);
            layoutBanner.getLayoutParams().width = menuPanelWidth;
            layoutBanner.setOrientation(LinearLayout.HORIZONTAL);
            layoutBanner.setLayoutParams(layoutParams);
            layoutBanner.setGravity(Gravity.CENTER_VERTICAL);
            layoutBanner.setPadding(40, 0, 0, 0);
            int logoDimension = ScreenHelper.getTabHeight();

            StudyActivity.menuLogo = new ImageView(this);
            StudyActivity.menuLogo.setImageResource(ScreenHelper.logoResId);
            layoutBanner.addView(StudyActivity.menuLogo);
            StudyActivity.menuLogo.requestLayout();
            StudyActivity.menuLogo.getLayoutParams().width = logoDimension;
            StudyActivity.menuLogo.getLayoutParams().height = logoDimension;
            StudyActivity.menuLogo.setMaxWidth(logoDimension);
            StudyActivity.menuLogo.setMaxHeight(logoDimension);
            StudyActivity.menuLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            StudyActivity.appNameText = new TextView(this);
            StudyActivity.appNameText.setBackground(ScreenHelper.cardP());
            StudyActivity.appNameText.setLayoutParams(layoutParams);
            StudyActivity.appNameText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.appNameText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getMediumGap(), 1, 1);
            }
            StudyActivity.appNameText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            int menuTextColor = ScreenHelper.colorBlack2;
            StudyActivity.appNameText.setTextColor(menuTextColor);
            StudyActivity.appNameText.setHeight(ScreenHelper.getTabHeight());
            StudyActivity.appNameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.appNameText.setText(LanguageConfig.getAppName());
            StudyActivity.appNameText.setPadding(40, 0, 40, 0);
            layoutBanner.addView(StudyActivity.appNameText);

            StudyActivity.lettersItem = new TextView(this);
            StudyActivity.lettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.lettersItem.setId(ViewIds.lettersMenu);
            StudyActivity.lettersItem.setOnClickListener(navigationListener);
            StudyActivity.lettersItem.setLayoutParams(layoutParams);
            StudyActivity.lettersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.lettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.lettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Letters", TextBuilder.of("\u25b9 "), " \ud83d\udd20", StudyActivity.lettersItem);
            StudyActivity.lettersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.lettersItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.lettersItem);
            int itemColor = ScreenHelper.colorOffWhite;
            StudyActivity.lettersItem.setBackgroundColor(itemColor);
            StudyActivity.lettersItem.setTextColor(menuTextColor);

            StudyActivity.individualLettersItem = new TextView(this);
            StudyActivity.individualLettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.individualLettersItem.setId(ViewIds.individualLettersMenu);
            StudyActivity.individualLettersItem.setOnClickListener(navigationListener);
            StudyActivity.individualLettersItem.setLayoutParams(layoutParams);
            StudyActivity.individualLettersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.individualLettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.individualLettersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual letters", TextBuilder.of("\u25b9 "), " \u2139\ufe0f", StudyActivity.individualLettersItem);
            StudyActivity.individualLettersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.individualLettersItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.individualLettersItem);
            StudyActivity.individualLettersItem.setBackgroundColor(itemColor);
            StudyActivity.individualLettersItem.setTextColor(menuTextColor);

            StudyActivity.numbersItem = new TextView(this);
            StudyActivity.numbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.numbersItem.setId(ViewIds.numbersMenu);
            StudyActivity.numbersItem.setOnClickListener(navigationListener);
            StudyActivity.numbersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.numbersItem.setLayoutParams(layoutParams);
            StudyActivity.numbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.numbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Numbers", TextBuilder.of("\u25b9 "), " \ud83d\udd22", StudyActivity.numbersItem);
            StudyActivity.numbersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.numbersItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.numbersItem);
            StudyActivity.numbersItem.setBackgroundColor(itemColor);
            StudyActivity.numbersItem.setTextColor(menuTextColor);

            StudyActivity.individualNumbersItem = new TextView(this);
            StudyActivity.individualNumbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.individualNumbersItem.setId(ViewIds.individualNumbersMenu);
            StudyActivity.individualNumbersItem.setOnClickListener(navigationListener);
            StudyActivity.individualNumbersItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.individualNumbersItem.setLayoutParams(layoutParams);
            StudyActivity.individualNumbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.individualNumbersItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual numbers", TextBuilder.of("\u25b9 "), " 1\ufe0f\u20e3", StudyActivity.individualNumbersItem);
            StudyActivity.individualNumbersItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.individualNumbersItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.individualNumbersItem);
            StudyActivity.individualNumbersItem.setBackgroundColor(itemColor);
            StudyActivity.individualNumbersItem.setTextColor(menuTextColor);

            StudyActivity.wordsItem = new TextView(this);
            StudyActivity.wordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.wordsItem.setId(ViewIds.wordsMenu);
            StudyActivity.wordsItem.setOnClickListener(navigationListener);
            StudyActivity.wordsItem.setLayoutParams(layoutParams);
            StudyActivity.wordsItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.wordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.wordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Words", TextBuilder.of("\u25b9 "), " \ud83c\udf47", StudyActivity.wordsItem);
            StudyActivity.wordsItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.wordsItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.wordsItem);
            StudyActivity.wordsItem.setBackgroundColor(itemColor);
            StudyActivity.wordsItem.setTextColor(menuTextColor);

            StudyActivity.individualWordsItem = new TextView(this);
            StudyActivity.individualWordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.individualWordsItem.setId(ViewIds.individualWordsMenu);
            StudyActivity.individualWordsItem.setOnClickListener(navigationListener);
            StudyActivity.individualWordsItem.setLayoutParams(layoutParams);
            StudyActivity.individualWordsItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.individualWordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.individualWordsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Individual words", TextBuilder.of("\u25b9 "), " \ud83c\udf4a", StudyActivity.individualWordsItem);
            StudyActivity.individualWordsItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.individualWordsItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.individualWordsItem);
            StudyActivity.individualWordsItem.setBackgroundColor(itemColor);
            StudyActivity.individualWordsItem.setTextColor(menuTextColor);

            // The sentences item is only added when ScreenHelper.isRateEnabled() is true.
            if (ScreenHelper.isRateEnabled()) {
                StudyActivity.sentencesItem = new TextView(this);
                StudyActivity.sentencesItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                StudyActivity.sentencesItem.setId(ViewIds.sentencesMenu);
                StudyActivity.sentencesItem.setOnClickListener(navigationListener);
                StudyActivity.sentencesItem.setLayoutParams(layoutParams);
                StudyActivity.sentencesItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.sentencesItem.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.sentencesItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                j_2.i("Sentences", TextBuilder.of("\u25b9 "), " \ud83d\udcc3", StudyActivity.sentencesItem);
                StudyActivity.sentencesItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
                StudyActivity.sentencesItem.setHeight(ScreenHelper.getBottomBarHeight());
                menuContainer.addView(StudyActivity.sentencesItem);
                StudyActivity.sentencesItem.setBackgroundColor(itemColor);
                StudyActivity.sentencesItem.setTextColor(menuTextColor);
            }

            StudyActivity.quizItem = new TextView(this);
            StudyActivity.quizItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.quizItem.setId(ViewIds.quizMenu);
            StudyActivity.quizItem.setOnClickListener(navigationListener);
            StudyActivity.quizItem.setLayoutParams(layoutParams);
            StudyActivity.quizItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.quizItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.quizItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Quiz", TextBuilder.of("\u25b9 "), " \ud83c\udfaf", StudyActivity.quizItem);
            StudyActivity.quizItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.quizItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.quizItem);
            StudyActivity.quizItem.setBackgroundColor(itemColor);
            StudyActivity.quizItem.setTextColor(menuTextColor);

            StudyActivity.translationItem = new TextView(this);
            StudyActivity.translationItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.translationItem.setId(ViewIds.translationMenu);
            StudyActivity.translationItem.setOnClickListener(navigationListener);
            StudyActivity.translationItem.setLayoutParams(layoutParams);
            StudyActivity.translationItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.translationItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.translationItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Translation", TextBuilder.of("\u25b9 "), " \ud83d\udcb1", StudyActivity.translationItem);
            StudyActivity.translationItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.translationItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.translationItem);
            StudyActivity.translationItem.setBackgroundColor(itemColor);
            StudyActivity.translationItem.setTextColor(menuTextColor);

            StudyActivity.settingsItem = new TextView(this);
            StudyActivity.settingsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            StudyActivity.settingsItem.setId(ViewIds.settingsMenu);
            StudyActivity.settingsItem.setOnClickListener(navigationListener);
            StudyActivity.settingsItem.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.settingsItem.setLayoutParams(layoutParams);
            StudyActivity.settingsItem.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.settingsItem.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            j_2.i("Settings", TextBuilder.of("\u25b9\ufe0e "), " \u2692", StudyActivity.settingsItem);
            StudyActivity.settingsItem.setPadding(ScreenHelper.getButtonWidth(), 0, ScreenHelper.getGapMedium(), 0);
            StudyActivity.settingsItem.setHeight(ScreenHelper.getBottomBarHeight());
            menuContainer.addView(StudyActivity.settingsItem);
            StudyActivity.settingsItem.setBackgroundColor(itemColor);
            StudyActivity.settingsItem.setTextColor(menuTextColor);

            // highlight the screen that was shown last
            int lastMode = PreferenceApplication.readInt("LAST_VIEW_INT");
            TextView currentItem = null;
            // Stored view 7, which this screen writes in onCreate and onResume, highlights the
            // quiz item; unknown values highlight nothing.
            if (lastMode == 0) {
                currentItem = StudyActivity.lettersItem;
            } else if (lastMode == 1) {
                currentItem = StudyActivity.individualLettersItem;
            } else if (lastMode == 2) {
                currentItem = StudyActivity.numbersItem;
            } else if (lastMode == 3) {
                currentItem = StudyActivity.individualNumbersItem;
            } else if (lastMode == 7) {
                currentItem = StudyActivity.quizItem;
            } else if (lastMode == 8) {
                currentItem = StudyActivity.settingsItem;
            } else if (lastMode == 4) {
                currentItem = StudyActivity.wordsItem;
            } else if (lastMode == 5) {
                currentItem = StudyActivity.individualWordsItem;
            } else if (lastMode == 6) {
                currentItem = StudyActivity.sentencesItem;
            } else if (lastMode == 9) {
                currentItem = StudyActivity.translationItem;
            }
            if (currentItem != null) {
                currentItem.setBackground(ScreenHelper.cardT());
            }

            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            extraColumn = new LinearLayout(this);
            menuList.addView(extraColumn);
            extraColumn.getLayoutParams().width = menuPanelWidth;
            extraColumn.setOrientation(LinearLayout.VERTICAL);
            extraColumn.setLayoutParams(columnParams);

            buttonsColumn = new LinearLayout(this);
            menuList.addView(buttonsColumn);
            buttonsColumn.getLayoutParams().width = menuPanelWidth;
            buttonsColumn.setOrientation(LinearLayout.VERTICAL);
            buttonsColumn.setLayoutParams(columnParams);

            int rowColor = ScreenHelper.colorWhiteBg;
            StudyActivity.buyRow = new RelativeLayout(this);
            StudyActivity.buyRow.setBackgroundColor(rowColor);
            StudyActivity.buyRow.setId(ViewIds.buy);
            StudyActivity.buyRow.setOnClickListener(navigationListener);

            // number of fixed rows below the scrolling menu
            int rowCount;
            // Premium users keep the buy row in the list but hidden and start the fixed row count
            // at 0; other users get a visible buy row and a count of 1.
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.buyRow.getParent() != menuList) {
                    menuList.addView(StudyActivity.buyRow);
                }
                StudyActivity.buyRow.setVisibility(View.GONE);
                rowCount = 0;
            } else {
                if (StudyActivity.buyRow.getParent() != menuList) {
                    menuList.addView(StudyActivity.buyRow);
                }
                StudyActivity.buyRow.getLayoutParams().width = menuPanelWidth;
                StudyActivity.buyRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                StudyActivity.buyText = new TextView(this);
                StudyActivity.buyText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyText.setTextColor(menuTextColor);
                StudyActivity.buyText.setText(LocaleStrings.localize("@Buy"));
                StudyActivity.buyRow.addView(StudyActivity.buyText);
                StudyActivity.buyText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buyText.setWidth(menuPanelWidth);
                StudyActivity.buyText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buyText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buyText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyText.setGravity(Gravity.CENTER_VERTICAL);

                StudyActivity.buyPrice = new TextView(this);
                StudyActivity.buyPrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buyPrice.setWidth(ScreenHelper.getLargePanelHeight());
                StudyActivity.buyPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buyPrice.setY(ScreenHelper.getPaddingMedium());
                StudyActivity.buyRow.addView(StudyActivity.buyPrice);
                StudyActivity.buyPrice.setText(ScreenHelper.buyPriceText);
                StudyActivity.buyPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buyPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buyPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buyPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buyPrice.setBackground(ScreenHelper.cardN());
                StudyActivity.buyPrice.setX(menuPanelWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(menuPanelWidth - ScreenHelper.getLargePanelHeight(), StudyActivity.buyText);
                rowCount = 1;
            }

            StudyActivity.buy3MonthRow = new RelativeLayout(this);
            StudyActivity.buy3MonthRow.setBackgroundColor(rowColor);
            StudyActivity.buy3MonthRow.setId(ViewIds.buy3Month);
            StudyActivity.buy3MonthRow.setOnClickListener(navigationListener);

            // The three- and one-month rows are removed for premium users and added, each adding
            // one fixed row, for others.
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.buy3MonthRow.getParent() == menuList) {
                    menuList.removeView(StudyActivity.buy3MonthRow);
                }
            } else {
                if (StudyActivity.buy3MonthRow.getParent() != menuList) {
                    menuList.addView(StudyActivity.buy3MonthRow);
                }
                rowCount++;
                StudyActivity.buy3MonthRow.getLayoutParams().width = menuPanelWidth;
                StudyActivity.buy3MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                StudyActivity.buy3MonthText = new TextView(this);
                StudyActivity.buy3MonthText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy3MonthText.setTextColor(menuTextColor);
                StudyActivity.buy3MonthText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buy3MonthText.setText(LocaleStrings.localize("@Buy3Month"));
                StudyActivity.buy3MonthRow.addView(StudyActivity.buy3MonthText);
                StudyActivity.buy3MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buy3MonthText.setWidth(menuPanelWidth);
                StudyActivity.buy3MonthText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buy3MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buy3MonthText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buy3MonthText.setGravity(Gravity.CENTER_VERTICAL);

                StudyActivity.buy3MonthPrice = new TextView(this);
                StudyActivity.buy3MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buy3MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                StudyActivity.buy3MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buy3MonthPrice.setY(ScreenHelper.getPaddingMedium());
                StudyActivity.buy3MonthRow.addView(StudyActivity.buy3MonthPrice);
                StudyActivity.buy3MonthPrice.setText(ScreenHelper.buy3MonthPriceText);
                StudyActivity.buy3MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buy3MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buy3MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buy3MonthPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy3MonthPrice.setBackground(ScreenHelper.cardN());
                StudyActivity.buy3MonthPrice.setX(menuPanelWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(menuPanelWidth - ScreenHelper.getLargePanelHeight(), StudyActivity.buy3MonthText);
            }

            StudyActivity.buy1MonthRow = new RelativeLayout(this);
            StudyActivity.buy1MonthRow.setBackgroundColor(rowColor);
            StudyActivity.buy1MonthRow.setId(ViewIds.buy1Month);
            StudyActivity.buy1MonthRow.setOnClickListener(navigationListener);

            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.buy1MonthRow.getParent() == menuList) {
                    menuList.removeView(StudyActivity.buy1MonthRow);
                }
            } else {
                if (StudyActivity.buy1MonthRow.getParent() != menuList) {
                    menuList.addView(StudyActivity.buy1MonthRow);
                }
                rowCount++;
                StudyActivity.buy1MonthRow.getLayoutParams().width = menuPanelWidth;
                StudyActivity.buy1MonthRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
                StudyActivity.buy1MonthText = new TextView(this);
                StudyActivity.buy1MonthText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy1MonthText.setTextColor(menuTextColor);
                StudyActivity.buy1MonthText.setText(LocaleStrings.localize("@Buy1Month"));
                StudyActivity.buy1MonthRow.addView(StudyActivity.buy1MonthText);
                StudyActivity.buy1MonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                StudyActivity.buy1MonthText.setWidth(menuPanelWidth);
                StudyActivity.buy1MonthText.setX(ScreenHelper.getGapMedium());
                StudyActivity.buy1MonthText.setHeight(ScreenHelper.getBottomBarHeight());
                StudyActivity.buy1MonthText.setTextSize(ScreenHelper.getSmallerTextSize());
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buy1MonthText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buy1MonthText.setGravity(Gravity.CENTER_VERTICAL);

                StudyActivity.buy1MonthPrice = new TextView(this);
                StudyActivity.buy1MonthPrice.setGravity(Gravity.CENTER_VERTICAL);
                StudyActivity.buy1MonthPrice.setWidth(ScreenHelper.getLargePanelHeight());
                StudyActivity.buy1MonthPrice.setHeight(ScreenHelper.getPanelHeight());
                StudyActivity.buy1MonthPrice.setY(ScreenHelper.getPaddingMedium());
                StudyActivity.buy1MonthRow.addView(StudyActivity.buy1MonthPrice);
                StudyActivity.buy1MonthPrice.setText(ScreenHelper.buy1MonthPriceText);
                StudyActivity.buy1MonthPrice.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                if (Build.VERSION.SDK_INT >= 26) {
                    StudyActivity.buy1MonthPrice.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                }
                StudyActivity.buy1MonthPrice.setTextSize(ScreenHelper.getSmallerTextSize());
                StudyActivity.buy1MonthPrice.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
                StudyActivity.buy1MonthPrice.setBackground(ScreenHelper.cardN());
                StudyActivity.buy1MonthPrice.setX(menuPanelWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
                TextBuilder.setViewWidth(menuPanelWidth - ScreenHelper.getLargePanelHeight(), StudyActivity.buy1MonthText);
            }

            StudyActivity.notificationRow = new RelativeLayout(this);
            StudyActivity.notificationRow.setBackgroundColor(rowColor);
            int notificationId = ViewIds.notification;
            StudyActivity.notificationRow.setId(notificationId);
            StudyActivity.notificationRow.setOnClickListener(navigationListener);

            if (StudyActivity.notificationRow.getParent() != menuList) {
                menuList.addView(StudyActivity.notificationRow);
            }
            // The notification row is counted for every user; its switch shows checked if either
            // the daily or the interval notification flag is set.
            rowCount++;

            StudyActivity.notificationRow.getLayoutParams().width = menuPanelWidth;
            StudyActivity.notificationRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            StudyActivity.notificationText = new TextView(this);
            StudyActivity.notificationText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.notificationText.setTextColor(menuTextColor);
            StudyActivity.notificationText.setText(LocaleStrings.localize("Vocabulary notification"));
            StudyActivity.notificationRow.addView(StudyActivity.notificationText);
            StudyActivity.notificationText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.notificationText.setX(ScreenHelper.getGapMedium());
            StudyActivity.notificationText.setWidth(menuPanelWidth);
            StudyActivity.notificationText.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.notificationText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.notificationText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            StudyActivity.notificationText.setGravity(Gravity.CENTER_VERTICAL);

            StudyActivity.notificationSwitch = new Switch(this);
            StudyActivity.notificationSwitch.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.notificationSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            StudyActivity.notificationSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.notificationRow.addView(StudyActivity.notificationSwitch);
            StudyActivity.notificationSwitch.setX(menuPanelWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(menuPanelWidth - ScreenHelper.getSheetHeightSmall(), StudyActivity.notificationText);
            StudyActivity.notificationSwitch.setId(notificationId);
            StudyActivity.notificationSwitch.setOnClickListener(navigationListener);
            StudyActivity.notificationSwitch.setChecked(PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));

            StudyActivity.themeRow = new RelativeLayout(this);
            StudyActivity.themeRow.setBackgroundColor(rowColor);
            int themeId = ViewIds.theme;
            StudyActivity.themeRow.setId(themeId);
            StudyActivity.themeRow.setOnClickListener(navigationListener);

            if (StudyActivity.themeRow.getParent() != menuList) {
                menuList.addView(StudyActivity.themeRow);
            }
            rowCount++;
            StudyActivity.themeRow.getLayoutParams().width = menuPanelWidth;
            StudyActivity.themeRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();
            StudyActivity.themeText = new TextView(this);
            StudyActivity.themeText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.themeText.setTextColor(menuTextColor);
            StudyActivity.themeText.setText(LocaleStrings.localize("Colorful themes"));
            StudyActivity.themeText.setX(ScreenHelper.getGapMedium());
            StudyActivity.themeRow.addView(StudyActivity.themeText);
            StudyActivity.themeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.themeText.setWidth(menuPanelWidth);
            StudyActivity.themeText.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.themeText.setTextSize(ScreenHelper.getSmallerTextSize());
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.themeText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
            }
            StudyActivity.themeText.setGravity(Gravity.CENTER_VERTICAL);

            StudyActivity.themeSwitch = new Switch(this);
            StudyActivity.themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
            StudyActivity.themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
            StudyActivity.themeSwitch.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.themeRow.addView(StudyActivity.themeSwitch);
            StudyActivity.themeSwitch.setX(menuPanelWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
            TextBuilder.setViewWidth(menuPanelWidth - ScreenHelper.getSheetHeightSmall(), StudyActivity.themeText);
            // The theme switch mirrors the current dark mode flag.
            StudyActivity.themeSwitch.setChecked(ScreenHelper.darkMode);
            StudyActivity.themeSwitch.setId(themeId);
            StudyActivity.themeSwitch.setOnClickListener(navigationListener);

            voiceFontRow = new RelativeLayout(this);
            menuList.addView(voiceFontRow);
            voiceFontRow.getLayoutParams().width = menuPanelWidth;
            voiceFontRow.getLayoutParams().height = menuPanelHeight;
            voiceFontRow.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            StudyActivity.voiceText = new TextView(this);
            StudyActivity.voiceText.setBackground(ScreenHelper.cardR());
            voiceFontRow.addView(StudyActivity.voiceText);
            StudyActivity.voiceText.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.voiceText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
            } else {
                StudyActivity.voiceText.setTextSize(ScreenHelper.getTinyTextSize());
            }
            StudyActivity.voiceText.setMaxLines(1);
            StudyActivity.voiceText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.voiceText.setTextColor(menuTextColor);
            i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", StudyActivity.voiceText);
            StudyActivity.voiceText.setId(ViewIds.voice);
            StudyActivity.voiceText.setOnClickListener(navigationListener);
            StudyActivity.voiceText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            int halfWidth = menuPanelWidth / 2;
            StudyActivity.voiceText.setWidth(halfWidth);
            StudyActivity.voiceText.setHeight(ScreenHelper.getBottomBarHeight());

            TextView fontLabel = new TextView(this);
            StudyActivity.fontText = fontLabel;
            int fontTextSize = ScreenHelper.getSmallerTextSize();
            if (Build.VERSION.SDK_INT >= 26) {
                fontLabel.setAutoSizeTextTypeUniformWithConfiguration(7, fontTextSize, 1, 1);
            } else {
                fontLabel.setTextSize(fontTextSize);
            }
            StudyActivity.fontText.setGravity(Gravity.CENTER);
            voiceFontRow.addView(StudyActivity.fontText);
            StudyActivity.fontText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            StudyActivity.fontText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.fontText.setWidth(halfWidth);
            StudyActivity.fontText.setX(halfWidth);
            StudyActivity.fontText.setY(0.0f);
            StudyActivity.fontText.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.fontText.setId(ViewIds.font);
            StudyActivity.fontText.setOnClickListener(panelClickListener);
            // The voice and font row counts as one fixed row.
            rowCount++;
            if (StudyActivity.fontText != null) {
                StudyActivity.fontText.setBackground(ScreenHelper.cardR());
                StudyActivity.fontText.setTextColor(menuTextColor);
                i_2.j("Font", "FONT_SELECTED_STRING", StudyActivity.fontText);
            }

            String notice = LocaleStrings.getRechargeMessage();
            StudyActivity.noticeText = new TextView(this);
            StudyActivity.noticeText.setBackgroundColor(ScreenHelper.colorBlue2);
            StudyActivity.noticeText.setGravity(Gravity.CENTER);
            StudyActivity.noticeText.setMaxLines(4);
            StudyActivity.noticeText.setOnClickListener(navigationListener);
            StudyActivity.noticeText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.noticeText.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
            } else {
                StudyActivity.noticeText.setTextSize(ScreenHelper.getTinyTextSize());
            }
            StudyActivity.noticeText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.noticeText.setTextColor(rowColor);
            StudyActivity.noticeText.setText(notice);
            StudyActivity.noticeText.setId(ViewIds.notice);
            StudyActivity.noticeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.noticeText.setWidth(menuPanelWidth);
            StudyActivity.noticeText.setHeight(ScreenHelper.getBottomBarHeight());

            StudyActivity.downloadText = new TextView(this);
            StudyActivity.downloadText.setBackgroundColor(rowColor);
            StudyActivity.downloadText.setGravity(Gravity.CENTER);
            StudyActivity.downloadText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            int downloadTextSize = ScreenHelper.getSmallerTextSize();
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.downloadText.setAutoSizeTextTypeUniformWithConfiguration(1, downloadTextSize, 1, 1);
                StudyActivity.downloadText.setLines(1);
            } else {
                StudyActivity.downloadText.setTextSize(downloadTextSize);
            }
            StudyActivity.downloadText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.downloadText.setTextColor(menuTextColor);
            StudyActivity.downloadText.setId(ViewIds.download);
            StudyActivity.downloadText.setOnClickListener(panelClickListener);
            StudyActivity.downloadText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.downloadText.setWidth(menuPanelWidth);
            StudyActivity.downloadText.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.downloadText.setText(TextBuilder.of("[").append(LocaleStrings.localize("Download")).append("] Wordly \ud83c\uddfa\ud83c\uddf3 (")
                    .append(LocaleStrings.localize("Integrated ads version")).append(")").toString());
            // The download text is added to the upper column but is not counted in rowCount.
            if (StudyActivity.downloadText.getParent() != extraColumn) {
                extraColumn.addView(StudyActivity.downloadText);
            }

            StudyActivity.shareRow = new RelativeLayout(this);
            // Premium users get the share row and no notice; other users get both, so non-premium
            // ends with 9 fixed rows and premium with 5 once the share label below adds one more.
            if (StudyActivity.isPremiumUser()) {
                if (StudyActivity.shareRow.getParent() != extraColumn) {
                    extraColumn.addView(StudyActivity.shareRow);
                }
                rowCount++;
                if (LanguageConfig.featureFlag) {
                    if (StudyActivity.noticeText.getParent() == extraColumn) {
                        extraColumn.removeView(StudyActivity.noticeText);
                    }
                } else {
                    if (StudyActivity.noticeText.getParent() == extraColumn) {
                        extraColumn.removeView(StudyActivity.noticeText);
                    }
                }
            } else {
                if (StudyActivity.shareRow.getParent() != extraColumn) {
                    extraColumn.addView(StudyActivity.shareRow);
                }
                rowCount++;
                if (StudyActivity.noticeText.getParent() != extraColumn) {
                    extraColumn.addView(StudyActivity.noticeText);
                }
                rowCount++;
            }
            StudyActivity.shareRow.setBackgroundColor(rowColor);
            int shareId = ViewIds.share;
            StudyActivity.shareRow.setId(shareId);
            StudyActivity.shareRow.setOnClickListener(panelClickListener);
            StudyActivity.shareRow.getLayoutParams().width = menuPanelWidth;
            StudyActivity.shareRow.getLayoutParams().height = ScreenHelper.getBottomBarHeight();

            StudyActivity.shareLabel = new TextView(this);
            StudyActivity.shareLabel.setBackgroundColor(rowColor);
            StudyActivity.shareLabel.setGravity(Gravity.CENTER);
            StudyActivity.shareLabel.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
            if (Build.VERSION.SDK_INT >= 26) {
                StudyActivity.shareLabel.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
                StudyActivity.shareLabel.setLines(1);
            } else {
                StudyActivity.shareLabel.setTextSize(ScreenHelper.getSmallerTextSize());
            }
            StudyActivity.shareLabel.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            StudyActivity.shareLabel.setTextColor(menuTextColor);
            StudyActivity.shareRow.addView(StudyActivity.shareLabel);
            StudyActivity.shareLabel.setId(shareId);
            StudyActivity.shareLabel.setOnClickListener(panelClickListener);
            StudyActivity.shareLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            StudyActivity.shareLabel.setWidth(menuPanelWidth);
            StudyActivity.shareLabel.setHeight(ScreenHelper.getBottomBarHeight());
            StudyActivity.shareLabel.setText(TextBuilder.of("[").append(LocaleStrings.localize("Share")).append("] ").append(LanguageConfig.getAppName()).toString());
            // The share label adds another fixed row on top of the share row counted above.
            rowCount++;

            StudyActivity.shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            StudyActivity.shareIcon.setElevation(9.0f);
            StudyActivity.detachView(StudyActivity.shareIcon);
            StudyActivity.shareRow.addView(StudyActivity.shareIcon);
            StudyActivity.shareIcon.getLayoutParams().width = ScreenHelper.getThumbSize();
            StudyActivity.shareIcon.getLayoutParams().height = ScreenHelper.getThumbSize();
            StudyActivity.shareIcon.setX(menuPanelWidth - ScreenHelper.getThumbSize() - ScreenHelper.getGapMedium());
            StudyActivity.shareIcon.setY((float) ((ScreenHelper.getBottomBarHeight() - ScreenHelper.getThumbSize()) * 0.5));
            TextBuilder.setViewWidth(menuPanelWidth - ScreenHelper.getThumbSize(), StudyActivity.shareLabel);
            StudyActivity.shareIcon.setEnabled(false);

            // the scrolling part fills the space above the fixed rows
            int scrollHeight = menuPanelHeight - ScreenHelper.getBottomBarHeight() * rowCount;
            ViewGroup.LayoutParams scrollParams = menuScroll.getLayoutParams();
            scrollParams.width = menuPanelWidth;
            if (scrollParams.height < scrollHeight) {
                scrollParams.height = scrollHeight;
            }
            menuScroll.setLayoutParams(scrollParams);
            menuList.setY(scrollHeight);

            // On small screens an existing left handle is moved into the overlay; otherwise a new
            // handle is created at the panel's right edge, halfway down.
            if (StudyActivity.leftSlideImage != null && !ScreenHelper.largeScreen) {
                if (StudyActivity.leftSlideImage.getParent() != null) {
                    ((ViewGroup) StudyActivity.leftSlideImage.getParent()).removeView(StudyActivity.leftSlideImage);
                }
                menuOverlay.addView(StudyActivity.leftSlideImage);
            } else {
                StudyActivity.leftSlideImage = new ImageView(StudyActivity.context);
                menuOverlay.addView(StudyActivity.leftSlideImage);
                StudyActivity.leftSlideImage.setImageResource(R.drawable.slide_left02);
                StudyActivity.leftSlideImage.getLayoutParams().width = ScreenHelper.getCaptionSize();
                StudyActivity.leftSlideImage.getLayoutParams().height = ScreenHelper.getFootnoteSize();
                StudyActivity.leftSlideImage.setX(menuPanelWidth);
                StudyActivity.leftSlideImage.setY(ScreenHelper.screenHeight * 0.5f);
            }
            animateView(StudyActivity.leftSlideImage, "right", 300);
            // The right handle is detached while the menu is open; the close branch adds it back.
            if (StudyActivity.rightSlideImage != null && StudyActivity.rightSlideImage.getParent() != null) {
                ((ViewGroup) StudyActivity.rightSlideImage.getParent()).removeView(StudyActivity.rightSlideImage);
            }
            animateView(menuOverlay, "right", 300);
        } else {
            // Closing slides the overlay out to the left over 300 ms and removes the left handle.
            StudyActivity.menuOpen = false;
            if (menuOverlay != null) {
                slideOut(menuOverlay, StudyActivity.rootLayout, "left", 300);
            }
            if (StudyActivity.leftSlideImage != null && StudyActivity.leftSlideImage.getParent() != null) {
                ((ViewGroup) StudyActivity.leftSlideImage.getParent()).removeView(StudyActivity.leftSlideImage);
            }

            // The right handle uses the home id and the menu listener, so tapping it opens the
            // menu again.
            if (StudyActivity.rightSlideImage != null && !ScreenHelper.largeScreen) {
                if (StudyActivity.rightSlideImage.getParent() != null) {
                    ((ViewGroup) StudyActivity.rightSlideImage.getParent()).removeView(StudyActivity.rightSlideImage);
                }
                StudyActivity.rootLayout.addView(StudyActivity.rightSlideImage);
            } else {
                StudyActivity.rightSlideImage = new ImageView(StudyActivity.context);
                StudyActivity.rootLayout.addView(StudyActivity.rightSlideImage);
                StudyActivity.rightSlideImage.setImageResource(R.drawable.slide_right02);
                StudyActivity.rightSlideImage.setId(ViewIds.home);
                StudyActivity.rightSlideImage.getLayoutParams().width = ScreenHelper.getCaptionSize();
                StudyActivity.rightSlideImage.getLayoutParams().height = ScreenHelper.getFootnoteSize();
                StudyActivity.rightSlideImage.setOnClickListener(menuClickListener);
                StudyActivity.rightSlideImage.setX(0.0f);
                StudyActivity.rightSlideImage.setY(ScreenHelper.screenHeight * 0.5f);
            }
        }
    }

    /**
     * Builds one review cell: a clickable slot holding a text button and an icon, both row-height
     * squares, with visibility chosen by the current mode.
     */
    public final void setupAnswerSlot(LinearLayout row, RelativeLayout slot, Button btn, ImageView icon) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object with weight 1 is shared by slot and button, so the cells in a row
        // split its width evenly.
        params.weight = 1.0f;
        slot.setLayoutParams(params);
        slot.setVisibility(View.VISIBLE);
        slot.setGravity(RelativeLayout.CENTER_VERTICAL);
        row.setGravity(RelativeLayout.CENTER_VERTICAL);

        btn.setGravity(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(new ViewGroup.LayoutParams(
                ScreenHelper.getRowHeight(),
                ScreenHelper.getRowHeight()));

        btn.setLayoutParams(params);
        btn.setY(0.0f);
        btn.setPadding(0, 0, 0, 0);
        btn.setWidth(ScreenHelper.getRowHeight());
        btn.setHeight(ScreenHelper.getRowHeight());
        btn.setAlpha(1.0f);
        if (Build.VERSION.SDK_INT >= 26) {
            btn.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallTextSize(), 1, 1);
        } else {
            btn.setTextSize(ScreenHelper.getSmallTextSize());
        }
        btn.setBackgroundColor(ScreenHelper.colorTransparent);
        btn.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        btn.setTextColor(ScreenHelper.colorDarkText);
        btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setBackgroundColor(ScreenHelper.colorTransparent);
        // Letter mode hides the icon and word mode hides the text, because those modes have no
        // picture or no shown word respectively.
        if (isLetterMode()) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }
        if (isWordMode()) {
            btn.setVisibility(View.INVISIBLE);
        } else {
            btn.setVisibility(View.VISIBLE);
        }

        // The button is not clickable, so taps fall through to the slot and its CardClickListener.
        btn.setClickable(false);
        slot.setClickable(true);
        slot.setOnClickListener(cardClickListener);
        slot.addView(btn);
        slot.addView(icon);
        row.addView(slot);
    }

    /**
     * A disabled view is drawn at half opacity so the player can see it is locked.
     */
    public void setViewActive(View view, boolean active) {
        view.setEnabled(active);
        view.setAlpha(active ? 1.0f : 0.5f);
    }

    /**
     * Game type and level are read from preferences on every call, so a spinner change takes
     * effect at the next check, even during a round.
     */
    public final boolean isDictationMode() {
        return PreferenceApplication.readInt("GAME_TYPE_INT") == 2;
    }

    public final boolean isEasyLevel() {
        return PreferenceApplication.readInt("GAME_LEVEL_INT") == 0;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        ScreenHelper.lastLayoutMode = 7;
        super.onResume();
        StudyActivity.currentActivity = this;
        StudyActivity.rootLayout = gameRoot;

        ScreenHelper.lastLayoutMode = 7;
        PreferenceApplication.writeInt("LAST_VIEW_INT", 7);

        refreshUi();
        updateScore(false);
        updateTrialCount(0);
        statusText.setText(correctCount + "\n" + answeredCount + "/" + totalRounds);
        setHintVisible(false);
        toggleReviewPanel(false, false);
        refreshState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any running game and hides its cards and inputs.
        toggleGame(false);
    }

    public final boolean isHandwritingMode() {
        return PreferenceApplication.readInt("GAME_TYPE_INT") == 4;
    }

    public final boolean isLetterMode() {
        return PreferenceApplication.readInt("GAME_TYPE_INT") == 0;
    }

    public final boolean isNormalLevel() {
        return PreferenceApplication.readInt("GAME_LEVEL_INT") == 1;
    }

    public final boolean isSpeakingMode() {
        return PreferenceApplication.readInt("GAME_TYPE_INT") == 3;
    }

    public final boolean isWordMode() {
        return PreferenceApplication.readInt("GAME_TYPE_INT") == 1;
    }

    /**
     * Loads the card and round counts from the stored level, then stores chooseLevel when it is 0
     * or more; with stored level 0, setLevel(2) loads 3 and stores 2, and the next setLevel(-1)
     * loads 7.
     */
    public final void setLevel(int chooseLevel) {
        if (PreferenceApplication.readInt("GAME_LEVEL_INT") == 0) { // EASY
            cardCount = 3;
            roundsRemaining = 3;
            totalRounds = 3;
        } else if (PreferenceApplication.readInt("GAME_LEVEL_INT") == 1) { // NORMAL
            cardCount = 5;
            roundsRemaining = 5;
            totalRounds = 5;
        } else if (PreferenceApplication.readInt("GAME_LEVEL_INT") == 2) { // HARD
            cardCount = 7;
            roundsRemaining = 7;
            totalRounds = 7;
        }
        if (chooseLevel >= 0) {
            PreferenceApplication.writeInt("GAME_LEVEL_INT", chooseLevel);
        }
        // statusText must already exist, so setLevel can only run after refreshUi.
        statusText.setText(correctCount + "\n" + answeredCount + "/" + totalRounds);
    }

    /**
     * A zero increase only resets the day's trial play count when the date changed; a positive one
     * adds to it.
     */
    public final void updateTrialCount(int increase) {
        if (increase == 0) {
            if (!PreferenceApplication.readString("TRIAL_EXPIRE_CHECK_DATE_STRING")
                    .equals(AppUtil.formatCurrentDate(0))) {
                PreferenceApplication.writeString("TRIAL_EXPIRE_CHECK_DATE_STRING", AppUtil.formatCurrentDate(0));
                PreferenceApplication.writeInt("TRIAL_EXPIRE_CHECK_PLAYED_INT", 0);
            }
        } else {
            PreferenceApplication.writeInt("TRIAL_EXPIRE_CHECK_PLAYED_INT", (PreferenceApplication.readInt("TRIAL_EXPIRE_CHECK_PLAYED_INT") + increase));
        }
    }

    /**
     * Acts only on a state change, judged from the game menu button, so repeated calls do nothing.
     */
    public final void setMenuButtonsVisible(boolean visible) {
        if (visible) {
            if (gameMenuButton.getVisibility() != View.GONE) return;
            gameMenuButton.setVisibility(View.VISIBLE);
            recordsButton.setVisibility(View.VISIBLE);
            rankingInfoButton.setVisibility(View.VISIBLE);
        } else {
            if (gameMenuButton.getVisibility() != View.VISIBLE) return;
            gameMenuButton.setVisibility(View.GONE);
            recordsButton.setVisibility(View.GONE);
            rankingInfoButton.setVisibility(View.GONE);
        }
    }

    public class CardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Each tap on a review slot spends one power before the review thread starts.
            GameActivity.this.consumePower(1);
            RelativeLayout sourceCard = (RelativeLayout) view;
            new CardReviewThread(this, sourceCard).start();
        }
    }

    /**
     * Hit-tests taps by coordinates while a round is in progress: card 0 is checked first, so a
     * tap where card 0 overlaps another card counts as correct.
     */
    public class BoardTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (gameRunning && roundInProgress) {
                    float cardX = cardLayouts[0].getX();
                    float cardY = cardLayouts[0].getY();
                    float touchX = motionEvent.getX();
                    float touchY = motionEvent.getY();
                    // The hit box is the card grown by the margins on every side: a card at (100,
                    // 500) with side 280 and margins 30 takes taps with x in (70, 410) and y in
                    // (470, 810).
                    float cardRight = cardX + cardWidth + touchMarginX;
                    float cardBottom = cardY + cardHeight + touchMarginY;
                    if (!(touchX > cardX - touchMarginX) || !(touchX < cardRight) || !(touchY > cardY - touchMarginY) || !(touchY < cardBottom)) {
                        // the first card is the right one, any other card is a miss
                        for (int i = 1; i < cardCount; i++) {
                            float otherX = cardLayouts[i].getX();
                            float otherY = cardLayouts[i].getY();
                            float otherRight = otherX + cardWidth + touchMarginX;
                            float otherBottom = otherY + cardHeight + touchMarginY;
                            // The first other card hit, in slot order, ends the round as a miss; a
                            // tap on empty board changes nothing.
                            if (touchX > otherX - touchMarginX && touchX < otherRight && touchY > otherY - touchMarginY && touchY < otherBottom) {
                                onSpeechUpdate(false, i);
                                new WrongTouchThread(this, touchX, touchY).start();
                                break;
                            }
                        }
                    } else {
                        onSpeechUpdate(true, 0);
                    }
                    // GatherXYThread gets the coordinates of every tap made during a round, hit or
                    // not.
                    new GatherXYThread(this, touchX, touchY).start();
                }
            }
            // Returning true claims the whole touch sequence, including the moves and up events
            // that are otherwise ignored.
            return true;
        }
    }

    public class AnswerKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key-down submits; other keys are left to the field.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                String typedWord = TextBuilder.of("").append((Object) answerInput.getText()).toString().trim();
                // An empty answer does not end the round; the keyboard is shown again and the key
                // is not consumed.
                if (typedWord.isEmpty()) {
                    StudyActivity.inputMethodManager.showSoftInput(answerInput, InputMethodManager.SHOW_IMPLICIT);
                    return false;
                }
                answerInput.clearFocus();
                // Both sides are trimmed and compared ignoring case, so an answer that differs
                // only in case or surrounding spaces counts as correct.
                if (("" + cardTexts[0].getText()).trim().equalsIgnoreCase(typedWord)) {
                    onSpeechUpdate(true, 0);
                } else {
                    onSpeechUpdate(false, 0);
                }
                StudyActivity.hideKeyboard(gameRoot);
                return true;
            }
            return false;
        }
    }

    public class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int currentClickViewID = v.getId();

            // The action runs in the callback after the click animation, using the id read before
            // it.
            StudyActivity.animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    if (currentClickViewID == ViewIds.home) {
                        setHintVisible(true);
                        toggleReviewPanel(false, true);
                        toggleGame(false);
                    } else if (currentClickViewID == ViewIds.game) {
                        return;
                    } else if (currentClickViewID == ViewIds.gameMenu) {
                        toggleGame(true);
                    } else if (currentClickViewID == ViewIds.records) {
                        Intent intent = new Intent(GameActivity.this, GameRecordActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    } else if (currentClickViewID == ViewIds.rules) {
                        updateScore(false);
                        if (gameRunning && roundInProgress) {
                            return;
                        }
                        if (!hasStudyPoints(0)) {
                            showPaywall(0);
                            return;
                        }
                        gameRunning = true;
                        roundInProgress = true;
                        correctCount = 0;
                        answeredCount = 0;
                        toggleReviewPanel(false, true);
                        setLevel(-1);
                        System.gc();
                        updateStartButton(true);
                        dealCards();
                    } else if (currentClickViewID == ViewIds.start) {
                        if (!gameRunning) {
                            toggleGame(true);
                            return;
                        }
                        toggleGame(false);
                    } else if (currentClickViewID == ViewIds.stopGame) {
                        toggleGame(false);
                    } else if (currentClickViewID == ViewIds.menuPanel) {
                        return;
                    } else if (currentClickViewID == ViewIds.menuOverlay) {
                        setHintVisible(false);
                    } else if (currentClickViewID == ViewIds.reviewClose) {
                        toggleReviewPanel(false, true);
                    }
                }
            });
        }
    }

    public class PanelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int currentClickViewID = v.getId();

            // Taps on the overlay close the menu at once, without the click animation.
            if (currentClickViewID == ViewIds.menuOverlay) {
                setHintVisible(false);
                return;
            }

            StudyActivity.animateClick(v, new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    if (currentClickViewID == ViewIds.voice) {
                        setHintVisible(false);
                    } else if (currentClickViewID == ViewIds.font) {
                        showFontDialog();
                    } else if (currentClickViewID == ViewIds.store) {
                        openStoreLink();
                    } else if (currentClickViewID == ViewIds.download) {
                        openEmiliaLink();
                    } else if (currentClickViewID == ViewIds.share) {
                        String strLink = LanguageConfig.getAppName() + "\nhttps://app.example/german";
                        shareText(LanguageConfig.getAppName(), strLink);
                    } else if (currentClickViewID == ViewIds.home || currentClickViewID == ViewIds.back) {
                        setHintVisible(true);
                        toggleReviewPanel(false, true);
                        toggleGame(false);
                    } else if (currentClickViewID == ViewIds.menuOverlay) {
                        setHintVisible(false);
                    } else if (currentClickViewID == ViewIds.testExam) {
                        // The test-exam button sends a fixed score of 2000 through the normal exam
                        // request path.
                        sendExamResult(GameActivity.this, 2000L);
                    } else if (currentClickViewID == ViewIds.testButton2) {
                        AppUtil.showToast("sPanelBtnTest02", Toast.LENGTH_SHORT);
                    } else if (currentClickViewID == ViewIds.testButton3) {
                        AppUtil.showToast("sPanelBtnTest03", Toast.LENGTH_SHORT);
                    } else if (currentClickViewID == ViewIds.testButton4) {
                        AppUtil.showToast("sPanelBtnTest04", Toast.LENGTH_SHORT);
                    } else if (currentClickViewID == ViewIds.levelEasy) {
                        setLevel(0);
                    } else if (currentClickViewID == ViewIds.levelNormal) {
                        setLevel(1);
                    } else if (currentClickViewID == ViewIds.levelHard) {
                        setLevel(2);
                    }
                }
            });
        }
    }
}
