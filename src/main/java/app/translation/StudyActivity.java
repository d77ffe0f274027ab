package app.translation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.GameActivity;
import com.selrotra.emilia_alphabet.GameRecordActivity;
import com.selrotra.emilia_alphabet.InfoActivity;
import com.selrotra.emilia_alphabet.LaunchActivity;
import com.selrotra.emilia_alphabet.Main02Activity;
import com.selrotra.emilia_alphabet.MainActivity;
import com.selrotra.emilia_alphabet.MessageToDevActivity;
import com.selrotra.emilia_alphabet.Number02Activity;
import com.selrotra.emilia_alphabet.NumberActivity;
import com.selrotra.emilia_alphabet.SentenceActivity;
import com.selrotra.emilia_alphabet.SetViewActivity;
import com.selrotra.emilia_alphabet.TranslateActivity;
import com.selrotra.emilia_alphabet.Word02Activity;
import com.selrotra.emilia_alphabet.WordActivity;
import com.selrotra.emilia_german.R;

import app.billing.AppUtil;
import app.messaging.LanguageConfig;
import app.ui.DigitalInkView;

import com.google.mlkit.nl.translate.Translator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base of every screen: the state the screens share (views of the side menu, the typeface,
 * speech, the current screen), the side-menu listener, study points and the helpers the screens
 * call.
 */
public class StudyActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public static Context context;
    public static Resources resources;
    public static Activity currentActivity;
    public static InputMethodManager inputMethodManager;
    public static Typeface boldTypeface = Typeface.DEFAULT_BOLD;
    public static Bundle ttsParams = new Bundle();
    /** What the screen shows now: the letter, number, word or sentence an answer is compared with. */
    public static String recognizedSyllable = "";
    public static boolean menuOpen;
    public static int gameLevel;
    public static int navigationBarHeight;
    public static String wordTypeFilter = "0", messageTypeFilter = "0";
    public static ArrayList<StringTriple> sentenceSetList = new ArrayList<>();
    public static ArrayList<WordItem> wordSetList = new ArrayList<>();
    public static SpeechRecognizer speechRecognizer;
    public static Translator translator;
    /** The side-menu listener that every screen hands its menu rows to. */
    public static View.OnClickListener navigationListener;
    /** The listener of the buttons of ScreenHelper.showPopup. */
    public static View.OnClickListener rateDialogListener;

    public static AudioManager audioManager;
    public static DigitalInkView inkView;
    public static EditText inputText, outputText;
    public static Spinner fromLanguageSpinner, toLanguageSpinner;
    public static ImageView menuButton, menuIcon, homeButton, homeIcon, helpButton, helpIcon, infoButton, replayButton,
            settingsButton, settingsIcon, signin, sound, copyButton, pasteButton, swapButton, shareIcon, share3;
    public static TextView buyButton;
    public static Button buyButton1, buyButton3, handwriting, handwritingButton, recognizeButton,
            recognizeToggle, speakButton, speakingButton, voice;
    public static ImageView appIcon, headerIcon, leftArrowView, leftSlideImage, logo, logoView, menuLogo, panelLogo,
            powerIcon, rightArrowView, rightSlideImage, slideInIcon, slideLeftArrow, slideLeftIcon, slideLeftView,
            slideOutIcon, slideRightArrow, slideRightIcon, slideRightView, slideinImage, slideoutImage, titleIcon;
    public static LinearLayout bottomRow, buttonsColumn, extraColumn, footerExtra, footerLayout, footerLinks, footerRow,
            leftColumn, listLayout, lowerLayout, menuColumn, menuContainer, menuLayout, menuList, middleRow,
            optionsLayout, panelContent, panelFooter, rightColumn, secondSection, secondaryLayout, sectionA, sectionB,
            sectionContainer, selectleft, selectright, topRow;
    public static RelativeLayout bottom, buy1, buy12, buy1MonthRow, buy1Row, buy3, buy3MonthRow, buy3Row,
            buyMonthLayout, buyMonthRow, buyRow, buyThreeLayout, buyThreeMonthRow, buyYearLayout, buyYearRow,
            cardLayout, dayNight, leftPanel, menuOverlay, menuPanel, notif, notifLayout, notifRow, notificationRow,
            overlayLayout, overlayPanel, panelContainer, panelLayout, panelOverlay, rightPanel, rootLayout,
            settingsRow, share, shareRow, themeLayout, themeRow, toggleLayout, voiceFontRow, voiceRow;
    public static ScrollView contentScroll, menuScroll, panelScroll, popupScroll, scrollView;
    public static Switch dayNight2, notif2, notifSwitch, notificationSwitch, themeSwitch, toggleSwitch;
    public static TextView abt, abt2, adsInfoText, appNameLabel, appNameText, appTitle, app_title, buy12Price, buy12t2,
            buy1Label, buy1MonthButton, buy1MonthLabel, buy1MonthPrice, buy1MonthText, buy1Price, buy1t2, buy3Label,
            buy3MonthButton, buy3MonthLabel, buy3MonthPrice, buy3MonthText, buy3Price, buy3t2, buyLabel, buyMonthPrice,
            buyMonthPriceText, buyMonthText, buyNote, buyNote1, buyNote3, buyPrice, buyPriceText, buyPriceView,
            buyText, buyTextView, buyThreeMonthPriceText, buyThreeMonthText, buyThreePrice, buyThreeText, buyYearPrice,
            buyYearPriceText, buyYearText, carouselView, carouselView2, carouselView3, dayNight1, downloadLabel,
            downloadText, downloadView, flistBase, fontButton, fontLabel, fontText, gopro, headerTitle,
            individualLettersItem, individualLettersText, individualNumbersItem, individualNumbersText,
            individualWordsItem, individualWordsText, letterDetailMenuItem, lettersItem, lettersMenuItem, lettersText,
            menuLetter, menuLetters, menuNumber, menuNumbers, menuQuiz, menuSentences, menuSettings, menuTranslation,
            menuWord, menuWords, noticeText, notif1, notifLabel, notifText, notificationLabel, notificationText,
            numberDetailMenuItem, numbers1, numbersItem, numbersMenuItem, numbersText, panelTitle, powerCountView,
            powerCounter, powerText, powerView, quiz, quizItem, quizMenuItem, quizText, rechargeMessageView,
            rechargeText, sentenceText, sentenceView, sentencesItem, sentencesMenuItem, sentencesText, setting,
            settingsItem, settingsMenuItem, settingsText, share1, shareLabel, shareText, shareView, spelling,
            themeLabel, themeText, titleText, titleView, toggleLabel, translationItem, translationMenuItem,
            translationText, ttsHintButton, voiceButton, voiceLabel, voiceText, vopt, web, wordDetailMenuItem,
            wordsItem, wordsMenuItem, wordsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        context = getApplicationContext();
        resources = getResources();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int barId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        navigationBarHeight = barId > 0 ? resources.getDimensionPixelSize(barId) : 0;
        if (PreferenceApplication.containsKey("FONT_INDEX_INT")) {
            boldTypeface = getFontTypeface(PreferenceApplication.readInt("FONT_INDEX_INT"));
        }
        // A screen the system brings back without LaunchActivity lays out from the same display size.
        if (ScreenHelper.screenWidth == 0) {
            android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            ScreenHelper.screenWidth = metrics.widthPixels;
            ScreenHelper.screenHeight = metrics.heightPixels;
        }
        // A later launch goes straight to its screen, so the speech engine starts with the first one.
        initTextToSpeech(this);
        navigationListener = new NavigationListener();
        rateDialogListener = new PopupButtonListener();
        // The shared icons are made anew for each screen, which places them in its own layout.
        menuButton = newIcon(R.drawable.slide_right02);
        menuIcon = newIcon(R.drawable.slide_right02);
        homeButton = newIcon(R.drawable.slide_right02);
        homeIcon = newIcon(R.drawable.slide_right02);
        helpButton = newIcon(R.drawable.icon_emme);
        helpIcon = newIcon(R.drawable.icon_emme);
        infoButton = newIcon(R.drawable.icon_emme);
        replayButton = newIcon(R.drawable.heart01);
        settingsButton = newIcon(R.drawable.heart01);
        settingsIcon = newIcon(R.drawable.heart01);
        signin = newIcon(R.drawable.icon_emme);
        sound = newIcon(R.drawable.heart01);
        copyButton = newIcon(R.drawable.icon_emme);
        pasteButton = newIcon(R.drawable.icon_emme);
        swapButton = newIcon(R.drawable.slide_left02);
        shareIcon = newIcon(R.drawable.icon_emme);
        share3 = newIcon(R.drawable.icon_emme);
        powerIcon = newIcon(R.drawable.heart01);
    }

    private ImageView newIcon(int drawable) {
        ImageView icon = new ImageView(this);
        icon.setImageResource(drawable);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(ScreenHelper.getCardHeight(), ScreenHelper.getCardHeight()));
        return icon;
    }

    /** Each screen builds its views here. */
    public void refreshUi() {
    }

    /** Each screen shows or hides its side menu here. */
    public void setHintVisible(boolean visible) {
        menuOpen = visible;
    }

    /** The quiz game takes a spoken, written or touched answer here. */
    public void onSpeechUpdate(boolean hit, int card) {
    }

    /** The word screens rebuild their word browser here. */
    public void onPointsChanged() {
    }

    /** The sentence screen rebuilds its list for the chosen group here. */
    public void onSentenceSetChanged() {
    }

    /**
     * Spends the points for one study step; false when a non-premium user has too few. Each
     * screen adds its daily counter.
     */
    public Boolean hasStudyPoints(int points) {
        if (!isPremiumUser() && PreferenceApplication.readInt("APP_POWER_LEFT_INT") - points < 0) {
            return false;
        }
        consumePower(points);
        return true;
    }

    public static boolean isPremiumUser() {
        return ScreenHelper.premiumUnlocked;
    }

    /** What the billing path reports: a bought app or subscription makes the user premium. */
    public static void setPurchased(boolean purchased) {
        ScreenHelper.premiumUnlocked = purchased;
        if (currentActivity instanceof StudyActivity) {
            currentActivity.runOnUiThread(((StudyActivity) currentActivity)::refreshUi);
        }
    }

    /** Premium users spend nothing; the points left never go below 0. */
    public static void consumePower(int points) {
        if (!isPremiumUser()) {
            int left = Math.max(0, PreferenceApplication.readInt("APP_POWER_LEFT_INT") - points);
            PreferenceApplication.writeInt("APP_POWER_LEFT_INT", left);
        }
        showPowerLeft();
    }

    public static void updatePowerPoints(int points) {
        PreferenceApplication.writeInt("APP_POWER_LEFT_INT", PreferenceApplication.readInt("APP_POWER_LEFT_INT") + points);
        showPowerLeft();
    }

    /** Every screen's counter (powerText, powerCounter, powerView or powerCountView) shows the points left. */
    private static void showPowerLeft() {
        for (TextView counter : new TextView[]{powerText, powerCounter, powerView, powerCountView}) {
            if (counter == null) {
                continue;
            }
            if (isPremiumUser()) {
                counter.setText("\u221e");
            } else if (ScreenHelper.quizModeOn) {
                counter.setText("" + PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT"));
            } else {
                countdownText(counter, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
            }
        }
    }

    /** The points left on the counter. */
    public static void countdownText(TextView counter, int points) {
        counter.setText("" + points);
    }

    /** Ads are not part of this build, so a rewarded ad never loads. */
    public void showAdFailDialog(int reason) {
        showMessageDialog(LocaleStrings.localize("Sorry"), LocaleStrings.localize("No ad is available now."));
    }

    /** A debug row of the side menu: shows which test option was tapped. */
    public void onTestOption(int option) {
        AppUtil.showToast("test " + option, Toast.LENGTH_SHORT);
    }

    /**
     * Tells a user who has run out of points how to get more: buying, or waiting for the daily
     * recharge. Premium users never see it.
     */
    public void showPaywall(int reason) {
        if (isPremiumUser()) {
            return;
        }
        int left = PreferenceApplication.readInt("APP_POWER_LEFT_INT");
        new AlertDialog.Builder(this)
                .setTitle(LocaleStrings.localize(left > 0 ? "Study points" : "Not enough study points") + ": " + left)
                .setMessage(LocaleStrings.getRechargeMessage() + "\n\n" + LocaleStrings.localize("If you buy or subscribe to the app, you can study without limits."))
                .setPositiveButton(LocaleStrings.localize("Buy"), (dialog, which) -> showPurchaseDialog(1))
                .setNegativeButton(LocaleStrings.translateUpper("Ok"), null).show();
    }

    /**
     * Runs after the resume of a screen: a free user's purchases are checked (once a day), and
     * the reveal the first recharge began ends with the points left on the counter.
     */
    public void refreshState() {
        if (!isPremiumUser()) {
            checkPurchases();
        }
        if (ScreenHelper.quizModeOn) {
            ScreenHelper.quizModeOn = false;
            showPowerLeft();
        }
    }

    /** Keeps the side-menu arrows above the views a screen has just added. */
    public void finishLayout() {
        if (slideRightView != null) {
            slideRightView.bringToFront();
        }
        if (slideLeftView != null) {
            slideLeftView.bringToFront();
        }
    }

    /** Shows the word a reminder brought, once. */
    public static void showPendingNotification() {
        String word = PreferenceApplication.readString("APP_NOTI_WORD");
        if (word.isEmpty() || !(currentActivity instanceof StudyActivity)) {
            return;
        }
        // The reminder names the word and its word set; the set's entry gives its meaning.
        WordItem item = ScreenHelper.findWord(PreferenceApplication.readString("APP_NOTI_DIV"), word);
        PreferenceApplication.writeString("APP_NOTI_WORD", "");
        PreferenceApplication.writeString("APP_NOTI_DIV", "");
        ((StudyActivity) currentActivity).showMessageDialog(LocaleStrings.localize("Vocabulary notification"),
                item.meaning.isEmpty() ? word : word + "\n\n" + item.meaning);
        if (ScreenHelper.textToSpeech != null) {
            ScreenHelper.textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, ttsParams, "notification");
        }
    }

    public void showMessageDialog(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(LocaleStrings.translateUpper("Ok"), null).show();
    }

    public static boolean isVersionFixed() {
        return false;
    }

    public static boolean isGameView() {
        return currentActivity instanceof GameActivity;
    }

    public static String getDeviceToken() {
        String stored = PreferenceApplication.readString("DEVICE_UNIQUE_ID");
        if (!stored.isEmpty() || context == null) {
            return stored;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null || androidId.isEmpty() ? "NoId" : androidId;
    }

    public static String getCarrierName() {
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The font of FONT_INDEX_INT in ScreenHelper.fontPaths; the bold default when it can't load. */
    public static Typeface getFontTypeface(int index) {
        try {
            return Typeface.createFromAsset(context.getAssets(), ScreenHelper.fontPaths[index]);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT_BOLD;
        }
    }

    /** The app's drawable of that name, or 0; "drawable/" keeps an all-digit name from being taken as an id. */
    public static int getDrawableId(String name) {
        return resources == null ? 0 : resources.getIdentifier("drawable/" + name, null, context.getPackageName());
    }

    public static boolean hasDrawable(String name) {
        return getDrawableId(name) != 0;
    }

    /** A downloaded image first, then a bundled drawable of that name; false when neither is there. */
    public static boolean loadImage(ImageView view, String name) {
        if (new File(ScreenHelper.getFilesDirPath() + name).exists()) {
            view.setImageBitmap(AppUtil.loadBitmap(name));
            return true;
        }
        if (hasDrawable(name)) {
            view.setImageResource(getDrawableId(name));
            return true;
        }
        return false;
    }

    /** Starts the download of a word's picture that is neither bundled nor downloaded yet. */
    public static void prepareImage(String name) {
        if (!hasDrawable(name) && !new File(ScreenHelper.getFilesDirPath() + name).exists()) {
            for (int i = 0; i < ScreenHelper.wordList.size(); i++) {
                if (ScreenHelper.wordList.get(i).key.equals(name)) {
                    ScreenHelper.parseWordList(PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING"));
                    return;
                }
            }
        }
    }

    /** The notes file of the app's files directory, or "" when there is none. */
    public static String readFileContent() {
        File file = new File(ScreenHelper.getFilesDirPath() + "notes.txt");
        try {
            return file.exists() ? new String(java.nio.file.Files.readAllBytes(file.toPath())) : "";
        } catch (java.io.IOException e) {
            return "";
        }
    }

    public static void hideKeyboard(View view) {
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText input) {
        if (input != null) {
            input.requestFocus();
            inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void detachView(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** An on/off button: filled when on, outlined when off. */
    public void styleToggleButton(TextView button, boolean on) {
        button.setBackground(on ? ScreenHelper.cardS() : ScreenHelper.cardL());
        button.setTextColor(on ? ScreenHelper.colorWhiteBg : ScreenHelper.colorDarkText);
        button.setText(on ? "\u25a0 " + LocaleStrings.localize("Stop") : "\u25b6 " + LocaleStrings.localize("Auto"));
    }

    public void styleButton(Button button, boolean on, String text) {
        styleToggleButton(button, on);
        button.setText(text);
    }

    /** A short grow-and-back of a cell's text, from its size to size times the factor. */
    public static void animateButton(Button button, int textSize, float factor, int durationMs) {
        button.setTextSize(textSize);
        button.animate().scaleX(factor).scaleY(factor).setDuration(durationMs / 2)
                .withEndAction(() -> button.animate().scaleX(1f).scaleY(1f).setDuration(durationMs / 2)).start();
    }

    /** A tapped view shrinks briefly; the action runs after that. */
    public static void animateClick(View view, ResultCallback action) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction(() -> {
            view.setScaleX(1f);
            view.setScaleY(1f);
            action.onResult(view);
        }).start();
    }

    public static void effectTwinkle(View view) {
        view.setAlpha(0.3f);
        view.animate().alpha(1f).setDuration(300).start();
    }

    /** Slides the view in from the given side ("left" or "right"). */
    public static void animateView(View view, String from, int durationMs) {
        float width = ScreenHelper.screenWidth;
        view.setTranslationX(from.equals("left") ? -width : width);
        view.animate().translationX(0).setDuration(durationMs).start();
    }

    /** Slides the view out to the given side, then takes it out of the layout. */
    public static void slideOut(View view, ViewGroup parent, String to, int durationMs) {
        float width = ScreenHelper.screenWidth;
        view.animate().translationX(to.equals("left") ? -width : width).setDuration(durationMs)
                .withEndAction(() -> parent.removeView(view)).start();
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(LanguageConfig.getAppName(), text));
        AppUtil.showToast(LocaleStrings.localize("Copied"), Toast.LENGTH_SHORT);
    }

    public void shareText(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, subject));
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openMarket() {
        openUrl(LanguageConfig.playStoreUrl);
    }

    public void openStoreLink() {
        openUrl("https://play.google.com/store/apps/developer?id=Selrotra");
    }

    /** The full app, with all languages, in the store. */
    public void openEmiliaLink() {
        openUrl("https://play.google.com/store/apps/details?id=com.selrotra.emilia");
    }

    /** Asks a sum that a grown-up can answer before a link leaves the app. */
    public void showParentalGate(ResultCallback passed) {
        int a = 3 + (int) (Math.random() * 6), b = 3 + (int) (Math.random() * 6);
        EditText answer = new EditText(this);
        answer.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this).setTitle(LocaleStrings.localize("For parents")).setMessage(a + " x " + b + " = ?")
                .setView(answer).setPositiveButton(LocaleStrings.translateUpper("Ok"), (dialog, which) -> {
                    if (answer.getText().toString().trim().equals("" + a * b)) {
                        passed.onResult(true);
                    }
                }).setNegativeButton(LocaleStrings.localize("Cancel"), null).show();
    }

    /**
     * The setup's font page rule: Korean, Arabic, Hebrew, Japanese, Thai and Chinese take the fonts
     * of their own folder, every other locale all of them.
     */
    public static boolean fontFitsLocale(String path) {
        String localeCode = LanguageConfig.localeCode;
        for (String code : new String[]{"ko", "ar", "he", "ja", "th", "zh"}) {
            if (localeCode.contains(code)) {
                return path.contains("/" + code + "/");
            }
        }
        return true;
    }

    /** The font list: a tap saves FONT_INDEX_INT / FONT_SELECTED_STRING and redraws the screen. */
    public void showFontDialog() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < ScreenHelper.fontPaths.length; i++) {
            if (fontFitsLocale(ScreenHelper.fontPaths[i])) {
                names.add(AppUtil.baseFileName(ScreenHelper.fontPaths[i]));
                indexes.add(i);
            }
        }
        new AlertDialog.Builder(this).setTitle(LocaleStrings.localize("Font"))
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    PreferenceApplication.writeInt("FONT_INDEX_INT", indexes.get(which));
                    PreferenceApplication.writeString("FONT_SELECTED_STRING", names.get(which));
                    boldTypeface = getFontTypeface(indexes.get(which));
                    refreshUi();
                }).show();
    }

    /**
     * The offline voices of the study language: a tap saves and sets the voice and speaks a
     * sample. With speakSample false it only applies the saved voice.
     */
    public void setupVoice(boolean choose) {
        TextToSpeech tts = ScreenHelper.textToSpeech;
        if (tts == null) {
            return;
        }
        ArrayList<Voice> voices = new ArrayList<>();
        if (tts.getVoices() != null) {
            for (Voice v : tts.getVoices()) {
                if (v.getLocale().getLanguage().equals(LanguageConfig.languageCode) && !v.isNetworkConnectionRequired()) {
                    voices.add(v);
                }
            }
        }
        if (choose && voices.isEmpty()) {
            new AlertDialog.Builder(this).setTitle(LocaleStrings.localize("Install Voice"))
                    .setMessage(LocaleStrings.localize(LanguageConfig.getLanguageLabel()) + "\n\n" + LocaleStrings.localize("Install selected voice data"))
                    .setPositiveButton(LocaleStrings.localize("OK"), (dialog, which) -> onVoiceDataChecked())
                    .setNegativeButton(LocaleStrings.localize("Cancel"), null).show();
            return;
        }
        if (!choose) {
            for (Voice v : voices) {
                if (v.getName().equals(PreferenceApplication.readString("VOICE_NAME_SELECTED_STRING"))) {
                    tts.setVoice(v);
                }
            }
            return;
        }
        String[] names = new String[voices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (i + 1) + ". " + voices.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(LocaleStrings.localize("Voice")).setItems(names, (dialog, which) -> {
            setStudyLanguage(voices.get(which).getName());
            refreshUi();
        }).show();
    }

    /** Saves and sets the study language's voice of that name, then speaks a sample in it. */
    public static void setStudyLanguage(String voiceName) {
        TextToSpeech tts = ScreenHelper.textToSpeech;
        if (tts == null || tts.getVoices() == null) {
            return;
        }
        for (Voice voice : tts.getVoices()) {
            if (voice.getName().equals(voiceName)) {
                PreferenceApplication.writeString("VOICE_NAME_SELECTED_STRING", voiceName);
                PreferenceApplication.writeString("VOICE_SHOW_SELECTED_STRING", voice.getLocale().getDisplayName() + " " + voiceName);
                tts.setVoice(voice);
                tts.speak(LanguageConfig.getAppName(), TextToSpeech.QUEUE_FLUSH, ttsParams, "voice");
            }
        }
    }

    /** After the user agreed, the system's screen installs the voice data. */
    public void onVoiceDataChecked() {
        startActivity(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
    }

    /** Starts the speech engine in the study language with the saved voice; the screens speak through it. */
    public static void initTextToSpeech(Context context) {
        if (ScreenHelper.textToSpeech == null) {
            ScreenHelper.ttsInitListener = status -> {
                if (status == TextToSpeech.SUCCESS) {
                    ScreenHelper.textToSpeech.setLanguage(LanguageConfig.locale);
                    if (currentActivity instanceof StudyActivity) {
                        ((StudyActivity) currentActivity).setupVoice(false);
                    }
                }
            };
            ScreenHelper.textToSpeech = new TextToSpeech(context.getApplicationContext(), ScreenHelper.ttsInitListener);
        }
    }

    public static void playSound(int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /** Asks for a nickname when there is none yet; the game and the messages show it. */
    public void ensureNickname() {
        if (!PreferenceApplication.readString("APP_USER_NAME_STRING").isEmpty()) {
            return;
        }
        EditText name = new EditText(this);
        new AlertDialog.Builder(this).setTitle(LocaleStrings.localize("Enter Nickname for Game")).setView(name)
                .setPositiveButton(LocaleStrings.translateUpper("Ok"), (dialog, which) -> {
                    String text = name.getText().toString().trim();
                    if (text.isEmpty()) {
                        AppUtil.showToast(LocaleStrings.localize("Nickname is empty"), Toast.LENGTH_LONG);
                    } else {
                        PreferenceApplication.writeString("APP_USER_NAME_STRING", text);
                    }
                }).show();
    }

    /** Back opens the side menu, and closes it when it is open. */
    @Override
    public void onBackPressed() {
        setHintVisible(!menuOpen);
    }

    public void callSuperBackPressed() {
        super.onBackPressed();
    }

    public void restartActivity() {
        finish();
        startActivity(getIntent());
    }

    /** Speech practice: listens once and compares what was said with what the screen shows. */
    public void toggleVoiceAgain() {
        toggleVoiceRecognition(true);
    }

    /** Handwriting practice: opens the ink pad, or closes it when it is open. */
    public void toggleHandwritingAgain() {
        toggleHandwriting(inkView == null || inkView.getParent() == null);
    }

    public void toggleVoiceRecognition(boolean on) {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        if (!on) {
            return;
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new VoiceListener());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, this instanceof TranslateActivity
                        ? PreferenceApplication.readString("TRANSLATE_FROM_LAST_STRING").replace('_', '-')
                        : LanguageConfig.locale.toLanguageTag());
        speechRecognizer.startListening(intent);
    }

    /** Puts the ink pad over the screen, or takes it away. */
    public void toggleHandwriting(boolean on) {
        if (!on) {
            detachView(inkView);
            return;
        }
        if (inkView == null || inkView.getContext() != this) {
            inkView = new DigitalInkView(this);
        }
        detachView(inkView);
        rootLayout.addView(inkView, new RelativeLayout.LayoutParams(ScreenHelper.screenWidth, ScreenHelper.screenHeight / 3));
        inkView.setY(ScreenHelper.screenHeight / 2f);
        inkView.clear();
        // The ink is read once the writer has paused for a second after a stroke.
        Runnable recognize = this::recognizeInk;
        inkView.setOnTouchListener((view, event) -> {
            view.removeCallbacks(recognize);
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
                view.postDelayed(recognize, 1000);
            }
            return false;
        });
    }

    /**
     * Asks the recognizer which of the expected texts the ink is: what the screen shows, among
     * the other letters; the result goes to RecognitionResultListener.
     */
    public void recognizeInk() {
        if (DigitalInkView.recognizer == null || DigitalInkView.strokes.a.A().isEmpty()) {
            return;
        }
        ArrayList<String> choices = new ArrayList<>();
        choices.add(recognizedSyllable);
        for (String letter : LanguageConfig.alphabet) {
            if (!choices.contains(letter) && choices.size() < 12) {
                choices.add(letter);
            }
        }
        DigitalInkView.recognizer.recognize(DigitalInkView.strokes, choices)
                .addOnSuccessListener(new RecognitionResultListener(this));
        inkView.clear();
    }

    /**
     * Readies the translator for the two chosen languages, then tells the callback whether it is
     * ready. It knows the app's words and sentences between the study and the app language.
     */
    public void downloadTranslationModel(ResultCallback ready) {
        String from = PreferenceApplication.readString("TRANSLATE_FROM_LAST_STRING");
        String to = PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING");
        HashMap<String, String> table = new HashMap<>();
        boolean forward = from.equals(LanguageConfig.localeCode) && to.equals(AppUtil.currentLanguageCode());
        boolean backward = to.equals(LanguageConfig.localeCode) && from.equals(AppUtil.currentLanguageCode());
        if (forward || backward) {
            for (WordItem item : ScreenHelper.wordList) {
                table.put(forward ? item.word : item.meaning, forward ? item.meaning : item.word);
            }
            for (StringTriple sentence : ScreenHelper.sentenceList) {
                table.put(forward ? sentence.first : sentence.second, forward ? sentence.second : sentence.first);
            }
        }
        translator = new Translator(from, to, table);
        ScreenHelper.showLoading(true, LocaleStrings.localize("Initializing") + "..");
        translator.downloadModelIfNeeded()
                .addOnSuccessListener(v -> ready.onResult(true))
                .addOnFailureListener(e -> {
                    ScreenHelper.showLoading(false, null);
                    ready.onResult(false);
                });
    }

    /** What was said: the input of the translation screen, or an answer compared with the screen. */
    public void onSpokenText(ArrayList<String> candidates) {
        if (this instanceof TranslateActivity) {
            if (!candidates.isEmpty()) {
                inputText.setText(candidates.get(0));
            }
            return;
        }
        boolean hit = false;
        for (String candidate : candidates) {
            hit |= candidate.trim().equalsIgnoreCase(recognizedSyllable);
        }
        if (isGameView()) {
            onSpeechUpdate(hit, 0);
        } else if (hit) {
            playSound(R.raw.dingdong);
            AppUtil.showToast(LocaleStrings.localize("Correct") + "\n" + recognizedSyllable, Toast.LENGTH_SHORT);
        } else {
            AppUtil.showToast(LocaleStrings.localize("Try again") + "\n" + (candidates.isEmpty() ? "" : candidates.get(0)), Toast.LENGTH_SHORT);
        }
    }

    public class VoiceListener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            onSpokenText(texts == null ? new ArrayList<>() : texts);
        }

        @Override
        public void onError(int error) {
            AppUtil.showToast(LocaleStrings.localize("Try again"), Toast.LENGTH_SHORT);
        }

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    /**
     * The spinners of every screen: the word set, sentence group, interface language, translation
     * languages, game type and level, the record shown and the message type and privacy.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CommonItem item = (CommonItem) parent.getItemAtPosition(position);
        switch (item.div) {
            case "WORD_SET_DIV":
                PreferenceApplication.writeString(this instanceof Word02Activity ? "WORD02_SET_LAST_DIV_STRING" : "WORD_SET_LAST_DIV_STRING", item.code);
                wordSetList = ScreenHelper.getWordsByCategory(item.code);
                onPointsChanged();
                break;
            case "SENTENCE_DIV":
                PreferenceApplication.writeString("SENTENCE_SET_LAST_DIV_STRING", item.code);
                sentenceSetList = ScreenHelper.getSentencesByType(item.code);
                onSentenceSetChanged();
                break;
            case "langaugeCode":
                if (!item.code.equals(AppUtil.currentLanguageCode())) {
                    PreferenceApplication.writeString("LANGUAGE_CODE_SELECTED_STRING", item.code);
                    LocaleStrings.loadLocale();
                    ScreenHelper.parseWordList(PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING"));
                    ScreenHelper.parseAlphabetList(PreferenceApplication.readString("SERVER_APP_COMMON_LIST_STRING"));
                    ScreenHelper.parseSentenceList(PreferenceApplication.readString("SERVER_SENTENCE_SET_LIST_DATA_STRING"));
                    refreshUi();
                }
                break;
            case "langaugeTransFrom":
                PreferenceApplication.writeString("TRANSLATE_FROM_LAST_STRING", item.code);
                break;
            case "langaugeTransTo":
                PreferenceApplication.writeString("TRANSLATE_TO_LAST_STRING", item.code);
                break;
            case "typeCommon":
                PreferenceApplication.writeInt("GAME_TYPE_INT", Integer.parseInt(item.code));
                break;
            case "levelCommon":
                PreferenceApplication.writeInt("GAME_LEVEL_INT", Integer.parseInt(item.code));
                break;
            case "EXAM_RECORD_LIST":
                if (gameLevel != position) {
                    gameLevel = position;
                    refreshRecords();
                }
                break;
            case "MESSAGE_TYPE_DIV":
                wordTypeFilter = item.code;
                break;
            case "MESSAGE_PRIVATE_DIV":
                messageTypeFilter = item.code;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** The records screen shows the chosen record and the nickname anew. */
    public void refreshRecords() {
        refreshUi();
    }

    /** Opens the screen stored as LAST_VIEW_INT index (0 MainActivity ... 9 TranslateActivity). */
    public static final Class<?>[] SCREENS = {MainActivity.class, Main02Activity.class, NumberActivity.class,
            Number02Activity.class, WordActivity.class, Word02Activity.class, SentenceActivity.class,
            GameActivity.class, InfoActivity.class, TranslateActivity.class};

    public void openScreen(Class<?> screen) {
        setHintVisible(false);
        if (screen != getClass()) {
            startActivity(new Intent(this, screen).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }

    /** The rows of the side menu every screen builds, told apart by their ViewIds. */
    public class NavigationListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == ViewIds.MENU_LETTERS) {
                openScreen(SCREENS[0]);
            } else if (id == ViewIds.MENU_INDIVIDUAL_LETTERS) {
                openScreen(SCREENS[1]);
            } else if (id == ViewIds.MENU_NUMBERS) {
                openScreen(SCREENS[2]);
            } else if (id == ViewIds.MENU_INDIVIDUAL_NUMBERS) {
                openScreen(SCREENS[3]);
            } else if (id == ViewIds.MENU_WORDS) {
                openScreen(SCREENS[4]);
            } else if (id == ViewIds.MENU_INDIVIDUAL_WORDS) {
                openScreen(SCREENS[5]);
            } else if (id == ViewIds.MENU_SENTENCES) {
                if (ScreenHelper.isSentenceEnabled()) {
                    openScreen(SCREENS[6]);
                }
            } else if (id == ViewIds.MENU_QUIZ) {
                openScreen(SCREENS[7]);
            } else if (id == ViewIds.MENU_SETTINGS) {
                openScreen(SCREENS[8]);
            } else if (id == ViewIds.MENU_TRANSLATION) {
                openScreen(SCREENS[9]);
            } else if (id == ViewIds.NOTIFICATION) {
                openScreen(SetViewActivity.class);
            } else if (id == ViewIds.OVERLAY) {
                setHintVisible(false);
            } else if (id == ViewIds.THEME) {
                ScreenHelper.darkMode = !ScreenHelper.darkMode;
                PreferenceApplication.writeInt("APP_THEME_SPLENDID_INT", ScreenHelper.darkMode ? 1 : -1);
                refreshUi();
                setHintVisible(true);
            } else if (id == ViewIds.VOICE) {
                setupVoice(true);
            } else if (id == ViewIds.FONT) {
                showFontDialog();
            } else if (id == ViewIds.DOWNLOAD) {
                openEmiliaLink();
            } else if (id == ViewIds.STORE) {
                openStoreLink();
            } else if (id == ViewIds.SHARE) {
                shareText(LanguageConfig.getAppName(), LanguageConfig.getAppName() + "\n" + LanguageConfig.playStoreUrl);
            } else if (id == ViewIds.BUY_YEAR) {
                showPurchaseDialog(1);
            } else if (id == ViewIds.BUY_THREE_MONTHS) {
                showPurchaseDialog(2);
            } else if (id == ViewIds.BUY_ONE_MONTH) {
                showPurchaseDialog(3);
            } else if (id == ViewIds.MENU || id == ViewIds.MENU_ALT) {
                setHintVisible(!menuOpen);
            } else if (id == ViewIds.POWER) {
                showPaywall(0);
            } else if (id == ViewIds.RECHARGE_MESSAGE) {
                // The recharge notice: a non-premium user collects the day's free points once a day.
                if (!isPremiumUser()) {
                    ScreenHelper.grantRechargeBonus();
                }
            }
        }
    }

    /** The buttons of the app's popups: a liked app is rated, feedback opens the messages. */
    public class PopupButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ScreenHelper.removePopup();
            int id = view.getId();
            if (id == ViewIds.yesId || id == ViewIds.rateButtonId || id == ViewIds.reviewButtonId) {
                openMarket();
            } else if (id == ViewIds.actionFeedback) {
                startActivity(new Intent(StudyActivity.this, MessageToDevActivity.class));
            }
        }
    }

    /** Buy rows: 1 the app, 2 the three-month and 3 the one-month subscription. */
    public void showPurchaseDialog(int product) {
        com.android.billingclient.api.SkuDetails sku = product == 1 ? ScreenHelper.skuPrimary
                : product == 2 ? ScreenHelper.skuSecondary : ScreenHelper.skuTertiary;
        // The store names its products once the billing helper is connected; till then there is
        // nothing to buy, and the helper is asked to connect for the next tap.
        if (sku == null) {
            app.billing.BillingHelper.whenConnected(this, null);
            showMessageDialog(LocaleStrings.localize("Purchase"), LocaleStrings.localize("The store is not available now. Please try again later."));
            return;
        }
        app.billing.BillingHelper.launchBillingFlow(sku);
    }

    /**
     * Asks the store for the purchases of this user, at most once a day (Restore removes the
     * day's IAP_CHECK_DATE first). A bought app or a subscription the store reports as purchased
     * makes the user premium.
     */
    public void checkPurchases() {
        String today = AppUtil.formatCurrentDate(0);
        if (today.equals(PreferenceApplication.readString("IAP_CHECK_DATE"))) {
            return;
        }
        PreferenceApplication.writeString("IAP_CHECK_DATE", today);
        app.billing.BillingHelper.whenConnected(this, result -> {
            app.billing.BillingHelper helper = (app.billing.BillingHelper) result;
            boolean bought = false;
            for (int type = 0; type < 2; type++) {
                java.util.List<?> purchases = type == 0 ? helper.getInAppPurchases() : helper.getSubscriptionPurchases();
                if (purchases == null) {
                    continue;
                }
                for (Object item : purchases) {
                    com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) item;
                    if (purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
                            && (type == 1 || purchase.getSkus().contains(LanguageConfig.purchaseProductId))) {
                        bought = true;
                    }
                }
            }
            if (bought) {
                setPurchased(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        // The shared listeners act on the screen in front, also one brought back to the front.
        navigationListener = new NavigationListener();
        rateDialogListener = new PopupButtonListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        toggleVoiceRecognition(false);
    }
}
