/*
 * Holds app-wide static state and helpers shared by the screens built on StudyActivity: a
 * text-to-speech handle, the loading dialog, the popup views, screen metrics, cached JSON strings,
 * the parsed content lists, colour constants and font asset paths. The parse methods turn server
 * JSON into commonList, wordList, sentenceList and ailList, then add built-in ServerData rows
 * whose key the server did not send. The lookup methods re-parse from stored preferences or
 * built-in data when a list looks too small. The sizing helpers derive pixel values from uiScale,
 * largeScreen and the shorter screen side, and the card factories and showPopup use those values.
 * All of this is public static, so context, screenWidth, screenHeight and uiScale must be set
 * before the layout and popup helpers run.
 */
package app.translation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import app.billing.AppUtil;
import app.messaging.LanguageConfig;
import app.session.TextBuilder;
import app.ui.CustomProgressDialog;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenHelper extends StudyActivity {

    /**
     * Static, so every screen shares one engine and any screen can stop or reuse it.
     */
    public static TextToSpeech textToSpeech;
    public static TextToSpeech.OnInitListener ttsInitListener;
    /**
     * Created by showLoading(true, ...) and set to null by showLoading(false, ...). The delayed
     * show reads this field when it finally runs, not the dialog that existed when it was
     * scheduled.
     */
    public static CustomProgressDialog loadingDialog;
    /**
     * showPopup builds this layer lazily together with popupPanel, popupIcon, the three text views
     * and popupButtons, then reuses them. While the layer's parent is StudyActivity.rootLayout, a
     * popup counts as showing.
     */
    public static RelativeLayout popupLayer;
    public static RelativeLayout popupPanel;
    public static ImageView popupIcon;
    public static TextView popupAppName;
    public static TextView popupMainText;
    public static TextView popupSubText;
    /**
     * Created empty with the other popup views. Nothing in showPopup itself adds to it.
     */
    public static ArrayList<Button> popupButtons;
    /**
     * Selects between colour pairs in cardDrawable, getSecondaryTextColor and getAccentColor, and
     * shifts the code that getAdsStateCode returns.
     */
    public static boolean darkMode;
    public static final String appFlavor = "emilia_german";

    static {
        String note = LanguageConfig.extraNote;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(appFlavor.getBytes());
            new String(digest.digest());
        } catch (Exception earlySha) {
            earlySha.printStackTrace();
        }

        new Thread() {
            @Override
            public void run() {
            }
        }.start();
    }

    /**
     * Keeps 12 until parseAlphabetList meets an ADS_WEIGHT_SET row for this weight. The field then
     * takes that row's zh_CN number, and the same number is also written to preferences.
     */
    public static int admobWeight = 12;
    public static SkuDetails skuPrimary = null;
    public static SkuDetails skuSecondary = null;
    public static SkuDetails skuTertiary = null;
    /**
     * Stays at -1 until loadState copies the stored LAST_VIEW_INT into it.
     */
    public static int selectedIndex = -1;
    /**
     * When true, each fixed-size getter below returns 1.5 times its base value, and scaleValue
     * applies an extra factor of 1.2.
     */
    public static boolean largeScreen = false;
    public static boolean wideMode = false;
    public static float uiScaleX = 1.0f;
    public static float uiScaleY = 1.0f;
    /**
     * Makes getBottomBarHeight scale 112 instead of 136.
     */
    public static boolean compactMode = false;
    /**
     * Zero until something stores the real size. percentOfScreen and every popup dimension read
     * these fields, so at zero the popup views get no size.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    /**
     * The image at the top of the full-screen popup, which showPopup uses for any mode other than
     * 1 or 2.
     */
    public static int logoResId = R.drawable.selrotra_com;

    static {
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    public static int lastLayoutMode = 0;
    public static final String deviceModel = Build.MODEL;
    public static boolean premiumUnlocked = false;
    /**
     * Looked up once, when the class initializes. A later change to LanguageConfig.localeCode does
     * not change this value.
     */
    public static AppConfig appSettings = ServerData.configs.get(LanguageConfig.localeCode);
    /**
     * When non-null, getFilesDirPath returns it unchanged. Callers append file names straight onto
     * it, so it has to end with a separator.
     */
    public static String customFilesDir = null;
    /**
     * Resolved once at class load to the shared public Downloads directory.
     */
    public static File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    /**
     * parseWordList appends each word's aldSrc to this base to build the image URL it downloads.
     */
    public static String imageBaseUrl = "https://images.example/image/";
    public static String fallbackImageBaseUrl = "https://images.example/image/";
    public static String cachedCommonListJson = "";
    public static String cachedSentenceSetJson = "";
    public static String cachedLangJson = "";
    public static String cachedAlphabetJson = "";
    public static String cachedWordJson = "";
    public static String cachedPowerJson = "";
    public static String cachedAdsJson = "";
    public static String cachedVersionJson = "";
    public static String cachedDeviceJson = "";
    public static boolean quizModeOn = false;
    public static boolean reviewMode = false;
    public static int pageIndex = 0;
    public static String lastInputText = "";
    public static String pendingText = "";
    /**
     * Price labels shown on the buy rows of the side menu; they stay empty until billing fills
     * them.
     */
    public static String buyPriceText = "";
    public static String buy3MonthPriceText = "";
    public static String buy1MonthPriceText = "";
    /**
     * Set once APP_POWER_REVEALED_BOOL is stored as true.
     */
    public static boolean powerRevealed = false;
    public static boolean debugMode = false;
    /** Quiz games a day when the server sets none. */
    public static int dailyGameDefault = 5;
    /** How long a quiz round is expected to take, by game type, and the longest round. */
    public static long letterRoundMs = 3000, wordRoundMs = 5000, dictationRoundMs = 7000, speakingRoundMs = 6000,
            handwritingRoundMs = 8000, maxRoundMs = 10000;

    /** The screen last used, as LaunchActivity opens it. */
    public static void loadState() {
        // Replaces the -1 default with the stored index. No range check is made here.
        selectedIndex = PreferenceApplication.readInt("LAST_VIEW_INT");
    }

    /**
     * Options stored apart from those PreferenceApplication reads itself: none in this build. The
     * reveal of the first recharge (quizModeOn) lasts only until the next screen's resume.
     */
    public static void loadOptions() {
    }

    /**
     * Each constant is parsed once at class init. Several names share one value (colorBlue and
     * colorBlueAlt are both #0000ff, colorOrange and colorOrangeAlt both #ff4100), so editing one
     * name leaves its twins unchanged.
     */
    public static final int colorBackground = Color.parseColor("#fdfdfd");
    public static final int colorSurface = Color.parseColor("#fdfdfd");
    public static final int colorCard = Color.parseColor("#fdfdfd");
    public static final int colorHighlight = Color.parseColor("#FFfff1ab");
    public static final int colorLightGray = Color.parseColor("#f2f2f2");
    public static final int colorDivider = Color.parseColor("#cccccc");
    public static final int colorBlue = Color.parseColor("#0000ff");
    public static final int colorAccentBlue = Color.parseColor("#1625ff");
    public static final int colorOrange = Color.parseColor("#ff4100");
    public static final int colorWhite = Color.parseColor("#ffffff");
    public static final int colorOrangeAlt = Color.parseColor("#ff4100");
    public static final int colorDarkGray = Color.parseColor("#111111");
    public static final int colorBlueAlt = Color.parseColor("#0000ff");
    public static final int colorBlueAlt2 = Color.parseColor("#1625ff");
    /**
     * A fully transparent ARGB value. It is the background of the popup texts and both the fill
     * and stroke colour of cardT.
     */
    public static final int colorTransparent = Color.parseColor("#00000000");
    public static final int colorWhiteTranslucent = Color.parseColor("#ddffffff");
    public static final int colorBlackTranslucent = Color.parseColor("#dd000000");
    public static final int colorYellowTranslucent = Color.parseColor("#77ffff00");
    public static final int colorAccentBlue2 = Color.parseColor("#1625ff");
    public static final int colorRed2 = Color.parseColor("#ff0000");
    public static final int colorDeepBlue = Color.parseColor("#1625ae");
    public static final int colorWhite2 = Color.parseColor("#ffffff");
    public static final int colorNavy = Color.parseColor("#001c78");
    public static final int colorDarkText = Color.parseColor("#222222");
    public static final int colorBlack = Color.parseColor("#000000");
    /**
     * The popup layer's background: a 0x99 alpha over black, drawn behind the panel so the screen
     * below stays partly visible.
     */
    public static final int colorScrim = Color.parseColor("#99000000");
    public static final int colorWhiteBg = Color.parseColor("#ffffff");
    public static final int colorDarkGrey = Color.parseColor("#333333");
    public static final int colorGray = Color.parseColor("#777777");
    public static final int colorGrayScrim = Color.parseColor("#77333333");
    public static final int colorBlueMid = Color.parseColor("#325fbb");
    public static final int colorBlueDeep = Color.parseColor("#2d58bb");
    public static final int colorNavy2 = Color.parseColor("#001c78");
    public static final int colorWhite3 = Color.parseColor("#ffffff");
    public static final int colorWhite4 = Color.parseColor("#ffffff");
    public static final int colorDarkText2 = Color.parseColor("#222222");
    public static final int colorCyanTransparent = Color.parseColor("#6600FFFF");
    /**
     * colorPanel aliases colorWhiteBg and colorPanel2 aliases colorPanel, so cardP and cardQ both
     * fill white. A change to colorWhiteBg carries through both.
     */
    public static final int colorPanel = colorWhiteBg;
    public static final int colorPanel2 = colorPanel;
    public static final int colorBlack2 = Color.parseColor("#000000");
    public static final int colorOffWhite = Color.parseColor("#fafafa");
    public static final int colorBlack3 = Color.parseColor("#000000");
    public static final int colorBlue2 = Color.parseColor("#487cff");
    public static Typeface defaultTypeface2 = Typeface.defaultFromStyle(Typeface.NORMAL);

    static {
        // 값을 보관하지 않는 색상/폰트 파싱
        Color.parseColor("#000000");
        Color.parseColor("#000055");
        Color.parseColor("#000000");
        Color.parseColor("#ffffff");
        Color.parseColor("#ff0000");
        Color.parseColor("#FF7061");
        Color.parseColor("#ffffff");
        Color.parseColor("#9d9c9d");
        Color.parseColor("#ffffff");
        Color.parseColor("#00cc29");
        Color.parseColor("#888888");
        Color.parseColor("#ffffff");
        Color.parseColor("#ffffff");
        Color.parseColor("#eeeeee");
        Typeface.defaultFromStyle(Typeface.BOLD);
        Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    /**
     * The array holds 52 asset paths grouped by folder: indexes 0–9 en, 10–19 ar, 20–26 he, 27–31
     * ja, 32–40 ko, 41–47 th and 48–51 zh. Code that picks a font by index depends on this order.
     */
    public static final String[] fontPaths = {"fonts/en/AbrilFatface-Regular.ttf", "fonts/en/AveriaSerifLibre-Regular.ttf", "fonts/en/Caveat-Regular.ttf", "fonts/en/Chango-Regular.ttf", "fonts/en/DancingScript-Regular.ttf", "fonts/en/Fascinate-Regular.ttf", "fonts/en/FredokaOne-Regular.ttf", "fonts/en/Lobster-Regular.ttf", "fonts/en/Roboto-Regular.ttf", "fonts/en/SyneMono-Regular.ttf", "fonts/ar/Almarai-Regular.ttf", "fonts/ar/ArefRuqaa-Regular.ttf", "fonts/ar/ElMessiri-Regular.ttf", "fonts/ar/Katibeh-Regular.ttf", "fonts/ar/Lalezar-Regular.ttf", "fonts/ar/Lateef-Regular.ttf", "fonts/ar/Mirza-Regular.ttf", "fonts/ar/Rakkas-Regular.ttf", "fonts/ar/Tajawal-Regular.ttf", "fonts/ar/Vibes-Regular.ttf", "fonts/he/AmaticSC-Regular.ttf", "fonts/he/Arimo-Regular.ttf", "fonts/he/Bellefair-Regular.ttf", "fonts/he/DavidLibre-Regular.ttf", "fonts/he/Heebo-Regular.ttf", "fonts/he/Rubik-Regular.ttf", "fonts/he/SuezOne-Regular.ttf", "fonts/ja/KosugiMaru-Regular.ttf", "fonts/ja/NotoSansJP-Regular.ttf", "fonts/ja/ReggaeOne-Regular.ttf", "fonts/ja/SawarabiGothic-Regular.ttf", "fonts/ja/Stick-Regular.ttf", "fonts/ko/BlackHanSans-Regular.ttf", "fonts/ko/CuteFont-Regular.ttf", "fonts/ko/Dokdo-Regular.ttf", "fonts/ko/Gaegu-Regular.ttf", "fonts/ko/Gugi-Regular.ttf", "fonts/ko/Jua-Regular.ttf", "fonts/ko/NanumPenScript-Regular.ttf", "fonts/ko/SingleDay-Regular.ttf", "fonts/ko/YeonSung-Regular.ttf", "fonts/th/Charmonman-Regular.ttf", "fonts/th/Chonburi-Regular.ttf", "fonts/th/Kanit-Regular.ttf", "fonts/th/Mitr-Regular.ttf", "fonts/th/Pattaya-Regular.ttf", "fonts/th/Prompt-Regular.ttf", "fonts/th/Sriracha-Regular.ttf", "fonts/zh/LiuJianMaoCao-Regular.ttf", "fonts/zh/MaShanZheng-Regular.ttf", "fonts/zh/ZCOOLKuaiLe-Regular.ttf", "fonts/zh/ZCOOLXiaoWei-Regular.ttf"};
    /**
     * The multiplier inside scaleValue. At 1.0 the base values pass through unchanged on a normal
     * screen.
     */
    public static float uiScale = 1.0f;
    public static int columnCount = 2;
    /**
     * parseAlphabetList sets this from an enableFreeWord row and also stores the same value under
     * ENABLE_FREE_WORD_INT.
     */
    public static int freeWordEnabled = 0;
    public static long requestTimeoutMs = 30000;
    public static long splashDelayMs = 6100;
    /**
     * These sums are constant expressions, so pauseMs and autoAdvanceMs are 4200 and fadeMs is
     * 3400.
     */
    public static long pauseMs = 3500 + 700;
    public static long fadeMs = 2700 + 700;
    public static long autoAdvanceMs = 3500 + 700;
    public static long idleTimeoutMs = 9000;
    /**
     * Nine ascending levels. The first is a tiny positive value rather than zero.
     */
    public static float[] volumeLevels = {0.0000001f, 0.087f, 0.176f, 0.267f, 0.363f, 0.466f, 0.577f, 0.700f, 0.839f};
    public static ArrayList<CommonItem> commonList = new ArrayList<>();
    public static ArrayList<AilItem> ailList = new ArrayList<>();
    /**
     * Filled by the static block below, in that block's order, before any other code can read it.
     */
    public static ArrayList<CommonItem> langList = new ArrayList<>();

    static {
        // Each call passes TextBuilder.add the same key name, a locale code, that locale's display
        // label and langList. The 21 calls run from en_US to tr_TR.
        TextBuilder.add("langaugeCode", "en_US", "English", langList);
        TextBuilder.add("langaugeCode", "ko_KR", "한국어", langList);
        TextBuilder.add("langaugeCode", "ar_SA", "عربي", langList);
        TextBuilder.add("langaugeCode", "zh_CN", "中文", langList);
        TextBuilder.add("langaugeCode", "nl_NL", "Nederlands", langList);
        TextBuilder.add("langaugeCode", "fi_FI", "suomalainen", langList);
        TextBuilder.add("langaugeCode", "fr_FR", "Le français", langList);
        TextBuilder.add("langaugeCode", "de_DE", "Deutsch", langList);
        TextBuilder.add("langaugeCode", "he_IL", "עברית", langList);
        TextBuilder.add("langaugeCode", "hi_IN", "हिन्दी", langList);
        TextBuilder.add("langaugeCode", "id_ID", "Orang indonesia", langList);
        TextBuilder.add("langaugeCode", "it_IT", "italiano", langList);
        TextBuilder.add("langaugeCode", "ja_JP", "日本語", langList);
        TextBuilder.add("langaugeCode", "no_NO", "Norsk", langList);
        TextBuilder.add("langaugeCode", "pl_PL", "Polski", langList);
        TextBuilder.add("langaugeCode", "pt_BR", "Português", langList);
        TextBuilder.add("langaugeCode", "ru_RU", "русский", langList);
        TextBuilder.add("langaugeCode", "es_ES", "Espanol", langList);
        TextBuilder.add("langaugeCode", "sv_SE", "Svenska", langList);
        TextBuilder.add("langaugeCode", "th_TH", "ไทย", langList);
        TextBuilder.add("langaugeCode", "tr_TR", "Türk", langList);
    }

    public static String selectedLangCode = "";

    static {
        new ArrayList<>();
    }

    public static ArrayList<CommonItem> commonSearchList = new ArrayList<>();
    public static ArrayList<CommonItem> alphabetList = new ArrayList<>();
    /**
     * parseWordList and loadWordList replace this list as a whole. findWord and getWordsByCategory
     * swap in the built-in words whenever it holds fewer than 30 items.
     */
    public static ArrayList<WordItem> wordList = new ArrayList<>();
    public static ArrayList<StringTriple> sentenceList = new ArrayList<>();

    /**
     * Returns a new GradientDrawable on each call, so views never share one mutable drawable. The
     * fill follows darkMode and the outline is 2 px black. All the rounded factories take their
     * radius from getCornerRadius; for example, uiScale 1 on a normal screen gives 72 px.
     */
    public static final GradientDrawable cardDrawable() {
        GradientDrawable cardJ = new GradientDrawable();
        cardJ.setCornerRadius(getCornerRadius());
        cardJ.setColor(darkMode ? colorDeepBlue : colorDarkText);
        cardJ.setStroke(2, colorBlack);
        return cardJ;
    }

    /**
     * A plain white rounded card. showPopup uses it for the panel in modes 1 and 2.
     */
    public static final GradientDrawable cardK() {
        GradientDrawable cardK = new GradientDrawable();
        cardK.setCornerRadius(getCornerRadius());
        cardK.setColor(colorWhiteBg);
        return cardK;
    }

    /**
     * White rounded card with a 2 px black outline; cardM below is the same with 6 px.
     */
    public static final GradientDrawable cardL() {
        GradientDrawable cardL = new GradientDrawable();
        cardL.setCornerRadius(getCornerRadius());
        cardL.setColor(colorWhiteBg);
        cardL.setStroke(2, colorBlack3);
        return cardL;
    }

    public static final GradientDrawable cardM() {
        GradientDrawable cardM = new GradientDrawable();
        cardM.setCornerRadius(getCornerRadius());
        cardM.setColor(colorWhiteBg);
        cardM.setStroke(6, colorBlack3);
        return cardM;
    }

    public static final GradientDrawable cardN() {
        GradientDrawable cardN = new GradientDrawable();
        cardN.setCornerRadius(getCornerRadius());
        cardN.setColor(colorLightGray);
        return cardN;
    }

    /**
     * Uses a fixed scaleValue(48) in place of getCornerRadius. At uiScale 1 on a normal screen
     * that is 48 px against 72.
     */
    public static final GradientDrawable cardO() {
        GradientDrawable cardO = new GradientDrawable();
        cardO.setCornerRadius(scaleValue(48));
        cardO.setColor(colorLightGray);
        return cardO;
    }

    /**
     * setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
     * Here only the two right-hand corners are rounded.
     */
    public static final GradientDrawable cardP() {
        GradientDrawable cardP = new GradientDrawable();
        cardP.setCornerRadii(new float[]{0.0f, 0.0f, (float) getCornerRadius(), (float) getCornerRadius(), (float) getCornerRadius(), (float) getCornerRadius(), 0.0f, 0.0f});
        cardP.setColor(colorPanel);
        return cardP;
    }

    /**
     * With the same pair order as cardP, only the top-right corner is rounded.
     */
    public static final GradientDrawable cardQ() {
        GradientDrawable cardQ = new GradientDrawable();
        cardQ.setCornerRadii(new float[]{0.0f, 0.0f, (float) getCornerRadius(), (float) getCornerRadius(), 0.0f, 0.0f, 0.0f, 0.0f});
        cardQ.setColor(colorPanel2);
        return cardQ;
    }

    public static final GradientDrawable cardR() {
        GradientDrawable cardR = new GradientDrawable();
        cardR.setCornerRadius(getCornerRadius());
        cardR.setColor(colorOffWhite);
        return cardR;
    }

    public static final GradientDrawable cardS() {
        GradientDrawable cardS = new GradientDrawable();
        cardS.setCornerRadius(getCornerRadius());
        cardS.setColor(colorNavy);
        return cardS;
    }

    /**
     * Both fill and stroke are transparent. The 20 px stroke draws nothing visible but still
     * counts as a border.
     */
    public static final GradientDrawable cardT() {
        GradientDrawable cardT = new GradientDrawable();
        cardT.setCornerRadius(getCornerRadius());
        cardT.setColor(colorTransparent);
        cardT.setStroke(20, colorTransparent);
        return cardT;
    }

    /**
     * Outline only: a transparent fill with a 3 px colorDarkText2 border.
     */
    public static final GradientDrawable cardU() {
        GradientDrawable cardU = new GradientDrawable();
        cardU.setCornerRadius(getCornerRadius());
        cardU.setColor(colorTransparent);
        cardU.setStroke(3, colorDarkText2);
        return cardU;
    }

    /**
     * No corner radius is set, so this card has square corners with a 3 px black border.
     */
    public static final GradientDrawable cardV() {
        GradientDrawable cardV = new GradientDrawable();
        cardV.setColor(colorWhiteBg);
        cardV.setStroke(3, colorBlack);
        return cardV;
    }

    /**
     * Shows or dismisses the shared loading dialog. Showing needs context and a stored
     * LAST_VIEW_INT preference; otherwise the call does nothing. With a non-null message the
     * dialog appears only after 700 ms, so an operation that dismisses within that time never
     * shows it.
     */
    public static void showLoading(boolean showLoading, final String message) {
        if (showLoading) {
            if (context == null) return;
            if (!PreferenceApplication.containsKey("LAST_VIEW_INT")) return;
            loadingDialog = new CustomProgressDialog(context);
            if (message != null) {
                // Waits on a background thread, so the UI thread is not blocked, then posts the
                // show to the main looper, because a dialog has to be shown from the UI thread.
                Thread dialogThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(700);
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the static field at run time. A showLoading(false)
                                    // during the wait leaves it null, and this check then skips
                                    // the show.
                                    if (loadingDialog != null) {
                                        loadingDialog.show(message);
                                    }
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    }
                };
                dialogThread.start();
            } else {
                // The message is null on this branch, so the dialog is shown at once with a null
                // message.
                loadingDialog.show(message);
            }
        } else {
            // Dismisses first, then clears the field, so a delayed show that is still pending
            // finds null and does nothing.
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // mode 2: 아이콘+제목+본문 카드, mode 1: 제목+본문 카드, 그 외: 앱 이름이 있는 전체 화면
    public static void showPopup(int mode, String[] texts, String[][] buttonTexts) {
        // texts must hold at least a title and a message. In mode 2 an optional third element
        // names the icon image. Nothing happens before rootLayout exists.
        RelativeLayout rootLayout = StudyActivity.rootLayout;
        if (rootLayout == null) {
            return;
        }
        // The first call creates every popup view; later calls reuse them. If the layer is still
        // attached to rootLayout, the call returns early and the visible popup is kept.
        RelativeLayout layer = popupLayer;
        if (layer == null) {
            popupLayer = new RelativeLayout(StudyActivity.context);
            popupPanel = new RelativeLayout(StudyActivity.context);
            popupIcon = new ImageView(StudyActivity.context);
            popupAppName = new TextView(StudyActivity.context);
            popupMainText = new TextView(StudyActivity.context);
            popupSubText = new TextView(StudyActivity.context);
            popupButtons = new ArrayList<>();
        } else if (layer.getParent() == rootLayout) {
            // 이미 표시 중
            return;
        }
        // texts[1] may be null or empty. Only mode 2 checks for that when it places the message.
        String title = texts[0];
        String message = texts[1];
        // Clears the views left by the last popup and detaches the layer from any old parent. A
        // view that still has a parent cannot be added again, and addView throws in that case.
        popupLayer.removeAllViews();
        if (popupLayer.getParent() != null) {
            ((ViewGroup) popupLayer.getParent()).removeView(popupLayer);
        }
        // The layer has to be added before its size is set below: a view gets its layout params
        // when it is added, so getLayoutParams() would return null before this point.
        rootLayout.addView(popupLayer);
        popupLayer.setX(0.0f);
        popupLayer.setY(0.0f);
        // The layer and the panel start disabled. DelayedEnableThread is started only after all
        // the views below are in place.
        popupLayer.setEnabled(false);
        // The layer carries ViewIds.popupLayerId, so navigationListener receives taps on the scrim
        // under that id.
        popupLayer.setId(ViewIds.popupLayerId);
        popupLayer.setOnClickListener(StudyActivity.navigationListener);
        popupLayer.getLayoutParams().width = screenWidth;
        popupLayer.getLayoutParams().height = screenHeight;
        popupLayer.setBackgroundColor(colorScrim);
        // The elevation lifts the popup above its sibling views in rootLayout, which have not been
        // raised.
        popupLayer.setElevation(12.0f);
        popupPanel.setEnabled(false);
        popupPanel.setOnClickListener(StudyActivity.navigationListener);
        // Mode 2 is a centred card with an icon, title and message. On a 1080×1920 screen at
        // uiScale 1, the panel is percentOfScreen(70) = 756 px wide at x = 162, y = 134.4 and 1344
        // px high. The icon top is at 192 px and the icon is 324 px square, at x = 378.
        if (mode == 2) {
            float top = screenHeight * 0.1f;
            popupLayer.addView(popupPanel);
            popupPanel.setX((float) ((screenWidth - percentOfScreen(70)) * 0.5));
            popupPanel.setY((float) (screenHeight * 0.07));
            popupPanel.getLayoutParams().width = percentOfScreen(70);
            popupPanel.getLayoutParams().height = (int) (screenHeight * 0.7);
            popupPanel.setBackground(cardK());
            popupLayer.addView(popupIcon);
            // A third texts entry names an image for loadImage; without one, the app's own
            // launcher icon is shown.
            if (texts.length > 2) {
                StudyActivity.loadImage(popupIcon, texts[2]);
            } else {
                popupIcon.setImageResource(R.mipmap.icon);
            }
            popupIcon.setX((float) ((screenWidth - percentOfScreen(30)) * 0.5));
            popupIcon.setY(top);
            popupIcon.getLayoutParams().width = percentOfScreen(30);
            popupIcon.getLayoutParams().height = percentOfScreen(30);
            int iconSize = percentOfScreen(30);
            // The title sits one scaleSize(4) gap below the icon. In the example above: 192 + 324
            // + 40 = 556.
            float titleY = scaleSize(4) + iconSize + top;
            popupLayer.addView(popupMainText);
            popupMainText.setX((float) ((screenWidth - percentOfScreen(60)) * 0.5));
            popupMainText.setY(titleY);
            popupMainText.getLayoutParams().width = percentOfScreen(60);
            popupMainText.getLayoutParams().height = getRowHeight();
            popupMainText.setText(title);
            popupMainText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            popupMainText.setBackgroundColor(colorTransparent);
            popupMainText.setTextColor(colorDarkText);
            popupMainText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 26 the title auto-sizes between 7 and 30 in unit 1
            // (TypedValue.COMPLEX_UNIT_DIP) in steps of 1. Older versions get a fixed size of 30
            // sp.
            if (sdkInt >= 26) {
                popupMainText.setAutoSizeTextTypeUniformWithConfiguration(7, 30, 1, 1);
            } else {
                popupMainText.setTextSize(30.0f);
            }
            float messageOffset;
            // With a message, the message text starts a row height plus the gap below the title's
            // top: 144 + 40 = 184 at uiScale 1. With no message it starts only 40 px below the
            // title's top.
            if (message != null && !message.isEmpty()) {
                int rowHeight = getRowHeight();
                messageOffset = scaleSize(4) + rowHeight;
            } else {
                messageOffset = scaleSize(4);
            }
            float messageY = titleY + messageOffset;
            popupLayer.addView(popupSubText);
            popupSubText.setX((float) ((screenWidth - percentOfScreen(60)) * 0.5));
            popupSubText.setY(messageY);
            popupSubText.getLayoutParams().width = percentOfScreen(60);
            popupSubText.setText(message);
            popupSubText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            popupSubText.setBackgroundColor(colorTransparent);
            popupSubText.setTextColor(colorDarkText);
            // Lets a message taller than its view scroll inside the card.
            popupSubText.setMovementMethod(new ScrollingMovementMethod());
            popupSubText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            if (sdkInt >= 26) {
                popupSubText.setAutoSizeTextTypeUniformWithConfiguration(14, 20, 1, 1);
            } else {
                popupSubText.setTextSize(20.0f);
            }
            // Posting defers button placement until after the message view has been laid out, so
            // the task can work from the message's real height. The message top and the icon top
            // go with it.
            popupSubText.post(new ButtonRowLayoutTask(buttonTexts, messageY, top));
        } else if (mode == 1) {
            float top = screenHeight * 0.1f;
            popupLayer.addView(popupPanel);
            popupPanel.setX((float) ((screenWidth - percentOfScreen(70)) * 0.5));
            popupPanel.setY((float) (screenHeight * 0.07));
            popupPanel.getLayoutParams().width = percentOfScreen(70);
            popupPanel.getLayoutParams().height = (int) (screenHeight * 0.7);
            popupPanel.setBackground(cardK());
            popupLayer.addView(popupMainText);
            popupMainText.setX((float) ((screenWidth - percentOfScreen(60)) * 0.5));
            popupMainText.setY(top);
            popupMainText.getLayoutParams().width = percentOfScreen(60);
            popupMainText.getLayoutParams().height = getRowHeight();
            popupMainText.setText(title);
            popupMainText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            popupMainText.setBackgroundColor(colorTransparent);
            popupMainText.setTextColor(colorDarkText);
            popupMainText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                popupMainText.setAutoSizeTextTypeUniformWithConfiguration(7, 30, 1, 1);
            } else {
                popupMainText.setTextSize(30.0f);
            }
            int rowHeight = getRowHeight();
            // For example, with a 1920 px screen height at uiScale 1: 192 + 144 + 40 = 376.
            float messageY = scaleSize(4) + rowHeight + top;
            popupLayer.addView(popupSubText);
            popupSubText.setX((float) ((screenWidth - percentOfScreen(60)) * 0.5));
            popupSubText.setY(messageY);
            popupSubText.getLayoutParams().width = percentOfScreen(60);
            popupSubText.setText(message);
            popupSubText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            popupSubText.setBackgroundColor(colorTransparent);
            popupSubText.setTextColor(colorDarkText);
            popupSubText.setMovementMethod(new ScrollingMovementMethod());
            popupSubText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            if (sdkInt >= 26) {
                popupSubText.setAutoSizeTextTypeUniformWithConfiguration(14, 20, 1, 1);
            } else {
                popupSubText.setTextSize(20.0f);
            }
            // Button placement is deferred in the same way as in mode 2, through
            // ButtonLayoutRunnable.
            popupSubText.post(new ButtonLayoutRunnable(buttonTexts, messageY, top));
        } else {
            // Any other mode fills the whole screen with white and stacks logo, app name, title
            // and message down from the 8% line, at 80% width. On 1080×1920 at uiScale 1: top
            // 153.6, name 497.6, title 691.6, message 875.6.
            float top = screenHeight * 0.08f;
            popupLayer.addView(popupPanel);
            popupPanel.setX(0.0f);
            popupPanel.setY(0.0f);
            popupPanel.getLayoutParams().width = screenWidth;
            popupPanel.getLayoutParams().height = screenHeight;
            popupPanel.setBackgroundColor(colorWhiteBg);
            popupLayer.addView(popupIcon);
            popupIcon.setImageResource(logoResId);
            popupIcon.setX((float) ((screenWidth - percentOfScreen(30)) * 0.5));
            popupIcon.setY(top);
            popupIcon.getLayoutParams().width = percentOfScreen(30);
            popupIcon.getLayoutParams().height = percentOfScreen(30);
            int iconSize = percentOfScreen(30);
            // The app name sits getSmallSpacing (20 at uiScale 1) below the logo.
            float nameY = top + (getSmallSpacing() + iconSize);
            popupLayer.addView(popupAppName);
            popupAppName.setX((float) ((screenWidth - percentOfScreen(35)) * 0.5));
            popupAppName.setY(nameY);
            popupAppName.getLayoutParams().width = percentOfScreen(35);
            popupAppName.getLayoutParams().height = getRowHeight();
            popupAppName.setText(LanguageConfig.getAppName());
            popupAppName.setBackgroundColor(colorTransparent);
            popupAppName.setTextColor(colorDarkText);
            popupAppName.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            popupAppName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                popupAppName.setAutoSizeTextTypeUniformWithConfiguration(7, 22, 1, 1);
            } else {
                popupAppName.setTextSize(22.0f);
            }
            int nameHeight = getRowHeight();
            // A larger getLargeSpacing gap (50 at uiScale 1) separates the app name from the
            // title.
            float titleY = nameY + (getLargeSpacing() + nameHeight);
            popupLayer.addView(popupMainText);
            popupMainText.setX((float) ((screenWidth - percentOfScreen(80)) * 0.5));
            popupMainText.setY(titleY);
            popupMainText.getLayoutParams().width = percentOfScreen(80);
            popupMainText.getLayoutParams().height = getRowHeight();
            popupMainText.setText(title);
            popupMainText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            popupMainText.setBackgroundColor(colorTransparent);
            popupMainText.setTextColor(colorDarkText);
            popupMainText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            if (sdkInt >= 26) {
                popupMainText.setAutoSizeTextTypeUniformWithConfiguration(7, 30, 1, 1);
            } else {
                popupMainText.setTextSize(30.0f);
            }
            int titleHeight = getRowHeight();
            float messageY = titleY + (scaleSize(4) + titleHeight);
            popupLayer.addView(popupSubText);
            popupSubText.setX((float) ((screenWidth - percentOfScreen(80)) * 0.5));
            popupSubText.setY(messageY);
            popupSubText.getLayoutParams().width = percentOfScreen(80);
            popupSubText.setText(message);
            popupSubText.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            popupSubText.setBackgroundColor(colorTransparent);
            popupSubText.setTextColor(colorDarkText);
            popupSubText.setMovementMethod(new ScrollingMovementMethod());
            popupSubText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            if (sdkInt >= 26) {
                popupSubText.setAutoSizeTextTypeUniformWithConfiguration(14, 20, 1, 1);
            } else {
                popupSubText.setTextSize(20.0f);
            }
            // The grid task receives only the message top, since this layout has no card top to
            // align to.
            popupSubText.post(new ButtonGridLayoutTask(buttonTexts, messageY));
        }
        new DelayedEnableThread().start();
        StudyActivity.animateView(popupLayer, "up", 120);
    }

    /**
     * Detaches the children and the layer but keeps the view objects, so the next showPopup reuses
     * them. It does nothing if no popup was ever built.
     */
    public static void removePopup() {
        RelativeLayout layer = popupLayer;
        if (layer != null) {
            layer.removeAllViews();
            if (popupLayer.getParent() != null) {
                ((ViewGroup) popupLayer.getParent()).removeView(popupLayer);
            }
        }
    }

    // 화면의 짧은 변 기준 백분율 크기
    public static int percentOfScreen(int percent) {
        // Measures against the shorter side, so portrait 1080×1920 and landscape 1920×1080 both
        // give 756 for 70. Multiplying before dividing keeps integer precision, and the result is
        // truncated.
        int width = screenWidth;
        int height = screenHeight;
        if (width > height) {
            return height * percent / 100;
        }
        return width * percent / 100;
    }

    public static int measureTextHeight(TextView view) {
        if (view == null) {
            return 0;
        }
        Layout layout = view.getLayout();
        if (layout == null) {
            return 0;
        }
        // getLineTop(lineCount) is the top of the line after the last, which is the full height of
        // the text. Adding the compound paddings gives the view's content height. The result is 0
        // until the view has been laid out once.
        int lineTop = layout.getLineTop(view.getLineCount());
        int paddingTop = view.getCompoundPaddingTop();
        return view.getCompoundPaddingBottom() + paddingTop + lineTop;
    }

    /**
     * fullName selects the long or short form of the name. For ko_KR, fixed ko_KR strings are
     * returned in place of the Latin spellings.
     */
    public static String getCharacterName(boolean fullName) {
        if (fullName) {
            if (AppUtil.currentLanguageCode().equals("ko_KR")) {
                return "\uc5d0\ubc00\ub9ac\uc544";
            }
            return "Emilia";
        }
        if (AppUtil.currentLanguageCode().equals("ko_KR")) {
            return "\uc5d0\ubbf8";
        }
        return "Emme";
    }

    public static boolean isNetworkAvailable() {
        // context must be set before this is called. getActiveNetworkInfo returns null when no
        // network is active, and that counts as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo an = cm.getActiveNetworkInfo();
        return an != null && an.isConnected();
    }

    /**
     * Builds wordList from the server response and adds built-in words from ServerData.words whose
     * resource name is missing. It then starts a download for each word image found neither as a
     * bundled drawable nor as a local file.
     */
    public static void parseWordList(String response) {
        ArrayList<WordItem> items = new ArrayList<>();
        String languageCode = AppUtil.currentLanguageCode();

        ArrayList<String> wordKeyList = new ArrayList<>();
        ArrayList<String> imageSources = new ArrayList<>();

        // 서버 응답 처리
        try {
            // A null response throws here; the outer catch logs it and the server part ends up
            // empty. A response of 10 characters or fewer is skipped. In both cases the built-in
            // words below still fill the list.
            if (response.length() > 10) {
                JSONArray wordArray = new JSONArray(response);
                for (int idx = 0; idx < wordArray.length(); idx++) {
                    // The try wraps the whole loop. A row missing any key throws out of the loop,
                    // so rows before it stay and rows after it are lost.
                    JSONObject wordJson = (JSONObject) wordArray.get(idx);
                    // This id serves three purposes: it is the dedupe key against the built-in
                    // words, the drawable name checked by hasDrawable and the local file name for
                    // the image.
                    String id = AppUtil.buildResourceName(wordJson.getString("en_US"), wordJson.getString("aldDiv"));
                    WordItem wordItem = new WordItem(id, wordJson.getString(LanguageConfig.localeCode), wordJson.getString(languageCode), "", wordJson.getString("updateTime"), wordJson.getString("aldDiv"));
                    // imageSources and wordKeyList grow together, so index idx names the same word
                    // in both. The download loop depends on that.
                    imageSources.add(wordJson.getString("aldSrc"));
                    wordKeyList.add(id);
                    items.add(wordItem);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 내장 데이터에서 누락된 WordItem 추가
        try {
            // A built-in row missing a key likewise ends this loop early.
            for (int idx = 0; idx < ServerData.words.length(); idx++) {
                JSONObject wordJson = ServerData.words.getJSONObject(idx);
                String id = AppUtil.buildResourceName(wordJson.getString("en_US"), wordJson.getString("aldDiv"));

                // The check is a linear search of the list, so the merge costs the server row
                // count times the built-in row count.
                if (!wordKeyList.contains(id)) {
                    WordItem wordItem = new WordItem(AppUtil.buildResourceName(wordJson.getString("en_US"), wordJson.getString("aldDiv")), wordJson.getString(LanguageConfig.localeCode), wordJson.getString(languageCode), "", wordJson.getString("updateTime"), wordJson.getString("aldDiv"));
                    imageSources.add(wordJson.getString("aldSrc"));
                    wordKeyList.add(id);
                    items.add(wordItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 이미지 다운로드
        try {
            for (int idx = 0; idx < wordKeyList.size(); ++idx) {
                String key = wordKeyList.get(idx);
                // getFilesDirPath ends with a separator, so appending the key gives the file path
                // used for the download target.
                File localImage = new File(getFilesDirPath() + key);

                if (!StudyActivity.hasDrawable(key) && !localImage.exists()) {
                    FileDownloadTask downloadTask = new FileDownloadTask(new ResultCallback() {
                        @Override
                        public void onResult(Object result) {
                        }
                    });
                    // The task receives the full image URL first and the key as the file name
                    // second.
                    downloadTask.execute(new String[]{imageBaseUrl + imageSources.get(idx), key});
                }
            }
        } catch (Exception e) {
        }

        // The list is assigned only at the end, so readers keep seeing the previous list until
        // parsing and queueing finish.
        wordList = items;
    }

    public static String getFilesDirPath() {
        if (customFilesDir == null) {
            // The trailing "/" lets callers append a file name directly.
            return context.getFilesDir().getAbsolutePath() + "/";
        } else {
            return customFilesDir;
        }
    }

    public static boolean isKorean() {
        String languageCode = AppUtil.currentLanguageCode();
        return languageCode.equals("ko_KR");
    }

    /**
     * Server rows come first, then built-in rows from ServerData.sentences whose text plus asdDiv key is
     * not present. A null response or one of 100 characters or fewer is treated as empty. A bad
     * row skips only that row.
     */
    public static void parseSentenceList(String response) {
        ArrayList<StringTriple> items = new ArrayList<>();
        ArrayList<String> itemKeys = new ArrayList<>();
        String languageCode = AppUtil.currentLanguageCode();

        // Unlike the word parser, a bad row is skipped on its own here, because each row has its
        // own try.
        if (response != null && response.length() > 100) {
            try {
                JSONArray sentenceArray = new JSONArray(response);
                for (int idx = 0; idx < sentenceArray.length(); ++idx) {
                    try {
                        JSONObject sentenceJson = (JSONObject) sentenceArray.get(idx);
                        String sentenceText = sentenceJson.getString(languageCode);
                        String sentenceDiv = sentenceJson.getString("asdDiv");
                        StringTriple sentenceItem = new StringTriple(sentenceJson.getString(LanguageConfig.localeCode), sentenceText, "", sentenceJson.getString("updateTime"), sentenceDiv);
                        // The key joins the sentence in the current language with its asdDiv, so
                        // the same text under another asdDiv counts as a different sentence.
                        itemKeys.add(sentenceText + sentenceDiv);
                        items.add(sentenceItem);
                    } catch (JSONException e) {
                    }
                }
            } catch (JSONException e) {
            }
        }

        // Built-in rows are not added to itemKeys, so duplicates inside the built-in set all stay.
        for (int idx = 0; idx < ServerData.sentences.length(); ++idx) {
            try {
                JSONObject sentenceJson = ServerData.sentences.getJSONObject(idx);
                String sentenceText = sentenceJson.getString(languageCode);
                String sentenceDiv = sentenceJson.getString("asdDiv");
                if (!itemKeys.contains(sentenceText + sentenceDiv)) {
                    StringTriple sentenceItem = new StringTriple(sentenceJson.getString(LanguageConfig.localeCode), sentenceText, "", sentenceJson.getString("updateTime"), sentenceDiv);
                    items.add(sentenceItem);
                }
            } catch (Exception e) {
            }
        }

        sentenceList = items;
    }

    /**
     * Rebuilds commonList from the server response, then adds built-in rows from ServerData.commonItems
     * whose alcDiv+alcCode key is not present. It also writes the ADS_WEIGHT_SET rows to
     * preferences.
     */
    public static void parseAlphabetList(String response) {
        ArrayList<CommonItem> items = new ArrayList<>();
        ArrayList<String> itemKeys = new ArrayList<>();
        // alc10 and alc20 gain exactly one entry for each item added, so index idx refers to the
        // same row in all three lists. optString turns a missing en_US or zh_CN value into ""
        // rather than throwing.
        ArrayList alc10 = new ArrayList();
        ArrayList alc20 = new ArrayList();
        String languageCode = AppUtil.currentLanguageCode();

        try {
            // A null response throws and is caught here. The built-in merge below is in its own
            // try, so it still runs.
            if (response.length() > 10) {
                JSONArray alphabetArray = new JSONArray(response);
                for (int idx = 0; idx < alphabetArray.length(); ++idx) {
                    try {
                        JSONObject alphabetJson = alphabetArray.getJSONObject(idx);
                        String alphabetDiv = alphabetJson.getString("alcDiv");
                        String alphabetCode = alphabetJson.getString("alcCode");
                        String alphabetName = alphabetJson.getString(languageCode);
                        CommonItem item = new CommonItem(alphabetDiv, alphabetCode, alphabetName);
                        items.add(item);
                        itemKeys.add(alphabetDiv + alphabetCode);
                        alc10.add(alphabetJson.optString("en_US"));
                        String alc20Value = alphabetJson.optString("zh_CN");
                        alc20.add(alc20Value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int idx = 0; idx < ServerData.commonItems.length(); ++idx) {
                try {
                    JSONObject alphabetJson = ServerData.commonItems.getJSONObject(idx);
                    String alphabetDiv = alphabetJson.getString("alcDiv");
                    String alphabetCode = alphabetJson.getString("alcCode");
                    if (!itemKeys.contains(alphabetDiv + alphabetCode)) {
                        String alphabetName = alphabetJson.getString(languageCode);
                        CommonItem item = new CommonItem(alphabetDiv, alphabetCode, alphabetName);
                        items.add(item);
                        alc10.add(alphabetJson.optString("en_US"));
                        String alc20Value = alphabetJson.optString("zh_CN");
                        alc20.add(alc20Value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Scans server rows first and built-in rows after them. If two ADS_WEIGHT_SET rows
            // with different alcCode name the same setting, the one later in the list is written
            // last and wins.
            for (int idx = 0; idx < items.size(); ++idx) {
                try {
                    String itemCode = items.get(idx).div;

                    // Only ADS_WEIGHT_SET rows write preferences. The row's en_US value names the
                    // setting, and its zh_CN value, parsed by AppUtil.parseIntOrZero, is the
                    // number stored.
                    if (itemCode != null && itemCode.equals("ADS_WEIGHT_SET")) {
                        String alc10Value = (String) alc10.get(idx);
                        int alc20Int = AppUtil.parseIntOrZero((String) alc20.get(idx));
                        String pref;
                        if (alc10Value.equalsIgnoreCase("admob")) {
                            pref = "ADS_WEIGHT_ADMOB_INT";
                            // This weight is also kept in the static field, so admobWeight updates
                            // without a preference read.
                            admobWeight = alc20Int;
                        } else if (alc10Value.equalsIgnoreCase("facebook")) {
                            pref = "ADS_WEIGHT_FACEBOOK_INT";
                        } else if (alc10Value.equalsIgnoreCase("alovin")) {
                            pref = "ADS_WEIGHT_APPLOVIN_INT";
                        } else if (alc10Value.equalsIgnoreCase("adsCheckTime")) {
                            // adsCheckTime is recognised but nothing is stored for it; continue
                            // skips the write.
                            continue;
                        } else if (alc10Value.equalsIgnoreCase("powerRechargeDaily")) {
                            pref = "POWER_RECHARGE_DAILY_INT";
                        } else if (alc10Value.equalsIgnoreCase("powerRechargeSmall")) {
                            pref = "POWER_RECHARGE_SMALL_INT";
                        } else if (alc10Value.equalsIgnoreCase("powerRechargeNormal")) {
                            pref = "POWER_RECHARGE_NORMAL_INT";
                        } else if (alc10Value.equalsIgnoreCase("powerRechargeBig")) {
                            pref = "POWER_RECHARGE_BIG_INT";
                        } else if (alc10Value.equalsIgnoreCase("powerRechargeBanner")) {
                            pref = "POWER_RECHARGE_BANNER_INT";
                        } else if (alc10Value.equalsIgnoreCase("gameAvailEachday")) {
                            pref = "GAME_AVAIL_EACHDAY_INT";
                        } else if (alc10Value.equalsIgnoreCase("enableFreeWord")) {
                            pref = "ENABLE_FREE_WORD_INT";
                            freeWordEnabled = alc20Int;
                        } else if (alc10Value.equalsIgnoreCase("sentenceEnable")) {
                            pref = "SENTENCE_ENABLE";
                        } else if (alc10Value.equalsIgnoreCase("powerQuiz01")) {
                            pref = "APP_POWER_QUIZ_01_INT";
                        } else if (alc10Value.equalsIgnoreCase("powerQuiz02")) {
                            pref = "APP_POWER_QUIZ_02_INT";
                        } else if (alc10Value.equalsIgnoreCase("powerQuiz03")) {
                            pref = "APP_POWER_QUIZ_03_INT";
                        } else if (alc10Value.equalsIgnoreCase("adsEnable")) {
                            pref = "ADS_ENABLE_INT";
                        } else if (alc10Value.equalsIgnoreCase("rateEnable")) {
                            pref = "RATE_ENABLE_INT";
                        } else {
                            // Any name not matched above is skipped without a write.
                            if (!alc10Value.equalsIgnoreCase("quizTypeEnable")) {
                                continue;
                            }
                            pref = "QUIZ_TYPE_ENABLE";
                        }

                        // Names are compared with equalsIgnoreCase, so "AdsEnable" and "adsenable"
                        // both reach ADS_ENABLE_INT.
                        PreferenceApplication.writeInt(pref, alc20Int);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ignored) {
        }

        // Replaces the list as a whole, after all preference writes are done.
        commonList = items;
    }

    /**
     * Builds ailList from the server response, then appends built-in entries from ServerData.apps
     * whose type plus lower-cased engName is not already present, so server rows win on a clash.
     * Rows with ailType "0" are dropped and their key is not recorded, so a built-in entry with
     * the same key is still added.
     */
    public static void parseAilList(String response) {
        ArrayList<AilItem> items = new ArrayList<>();
        ArrayList<String> itemKeys = new ArrayList<>();

        int idx = 0;

        try {
            // The response is parsed before its length is checked. A response that fails to parse,
            // or has 100 characters or fewer, leaves the server part empty, and the built-in apps
            // are still merged below.
            JSONArray jArr = new JSONArray(response);
            if (response != null && response.length() > 100) {
                int len = jArr.length();
                for (int itemIdx = 0; itemIdx < len; itemIdx++) {
                    JSONObject obj = (JSONObject) jArr.get(itemIdx);
                    String ailType = obj.getString("ailType");
                    String engName = obj.getString("engName");
                    // The engName is read before the type check, so a row missing engName aborts
                    // the loop even when its type is "0".
                    if (!ailType.equals("0")) {
                        String korName = obj.getString("korName");
                        String engDesc = obj.getString("engDesc");
                        String korDesc = obj.getString("korDesc");
                        String ailUrl = obj.getString("ailUrl");
                        // ailId gets the type appended, so the same ailId with two types gives two
                        // distinct ids.
                        String ailId = obj.getString("ailId") + ailType;
                        String updTime = obj.getString("updateTime");
                        // optInt gives 0 when ailSortWeight is missing or not a number.
                        int ailSrtWt = obj.optInt("ailSortWeight");
                        // engName is lower-cased here and again in the built-in check, so the
                        // match ignores case.
                        itemKeys.add(ailType + engName.toLowerCase());
                        AilItem ailItem = new AilItem(ailType, ailId, korName, engName, ailUrl, korDesc, engDesc, updTime, ailSrtWt);
                        items.add(ailItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            while (idx < ServerData.apps.size()) {
                AilItem ailItem = ServerData.apps.get(idx);
                // Built-in entries are added as the same objects held in ServerData.apps, not
                // copies, and their keys are not recorded.
                if (!itemKeys.contains(ailItem.type + ailItem.engName.toLowerCase())) {
                    items.add(ailItem);
                }
                idx++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 가중치 + 무작위 값으로 내림차순 정렬
        sortByJitteredWeight(items);
        ailList = items;
    }

    /**
     * Sorts by sortWeight, highest first, after adding one random 0 to 6 to each item's weight.
     * parseAilList and ItemSyncThread order the app list this way.
     */
    public static void sortByJitteredWeight(ArrayList<AilItem> items) {
        // Each item draws its random bonus once and keeps it for the whole sort. A comparator that
        // drew new numbers on each comparison would give inconsistent answers, and
        // Collections.sort can throw when comparisons break its contract. The map is keyed by
        // object identity, so two equal but distinct items keep separate keys.
        final IdentityHashMap<AilItem, Integer> sortKeys = new IdentityHashMap<>();
        Random random = new Random();
        for (AilItem item : items) {
            sortKeys.put(item, item.sortWeight + random.nextInt(7));
        }
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                AilItem ailItem1 = (AilItem) o1;
                AilItem ailItem2 = (AilItem) o2;
                // Each item gets one random 0 to 6 added to its weight before sorting, so items whose
                // ailSortWeight differs by less than 7 can come out in either order, and the order
                // changes between calls. For example, weights 10 and 5 become 10–16 and 5–11, so
                // the lower item wins when it draws 6 and the higher draws 0. A gap of 7 or more
                // always keeps the heavier item first.
                return sortKeys.get(ailItem2) - sortKeys.get(ailItem1);
            }
        });
    }

    public static ArrayList<StringTriple> getSentencesByType(String type) {
        ArrayList<StringTriple> results = new ArrayList<>();
        // An empty list is first rebuilt from the stored server JSON, which also adds the built-in
        // sentences. A missing or short stored value still yields the built-in rows.
        if (sentenceList.isEmpty()) {
            String jsonData = PreferenceApplication.readString("SERVER_SENTENCE_SET_LIST_DATA_STRING");
            parseSentenceList(jsonData);
        }

        for (int idx = 0; idx < sentenceList.size(); ++idx) {
            StringTriple item = sentenceList.get(idx);
            // The match is exact and case-sensitive against the item's third field.
            if (item.third.equals(type)) {
                results.add(item);
            }
        }

        return results;
    }

    /**
     * Reads only the built-in ServerData.words and does not touch wordList; the callers assign the
     * result. A row missing a key is skipped on its own.
     */
    public static ArrayList<WordItem> loadWordList() {
        ArrayList<WordItem> items = new ArrayList<>();

        String languageCode = AppUtil.currentLanguageCode();
        for (int idx = 0; idx < ServerData.words.length(); idx++) {
            try {
                JSONObject jsonObj = ServerData.words.getJSONObject(idx);
                String id = AppUtil.buildResourceName(jsonObj.getString("en_US"), jsonObj.getString("aldDiv"));
                WordItem wordItem = new WordItem(id, jsonObj.getString(LanguageConfig.localeCode), jsonObj.getString(languageCode), "", jsonObj.getString("updateTime"), jsonObj.getString("aldDiv"));
                items.add(wordItem);
            } catch (Exception ignored) {
            }
        }

        return items;
    }

    public static void grantRechargeBonus() {
        // The bonus is once per day: the stored date string is compared with today's string from
        // AppUtil.formatCurrentDate(0).
        if (PreferenceApplication.readString("POWER_RECHARGE_DATE_STRING").equals(AppUtil.formatCurrentDate(0))) {
            AppUtil.showToast(LocaleStrings.localize("Today's bonus points are already filled. Get new bonus points tomorrow."), Toast.LENGTH_LONG);
        } else {
            // Today's date is written before the points are granted, so a second tap the same day
            // takes the first branch.
            PreferenceApplication.writeString("POWER_RECHARGE_DATE_STRING", AppUtil.formatCurrentDate(0));
            AppUtil.showToast(LocaleStrings.localize("Today's bonus points") + ": " + getDailyRechargePoints(), Toast.LENGTH_LONG);
            StudyActivity.updatePowerPoints(getDailyRechargePoints());
        }
    }

    public static WordItem findWord(String key, String code) {
        // Under 30 words the list is replaced with the built-in words only. This also drops a
        // shorter server list.
        if (wordList.size() < 30) {
            wordList = loadWordList();
        }

        for (int idx = 0; idx < wordList.size(); ++idx) {
            WordItem wordItem = wordList.get(idx);
            // Both div and word must match exactly.
            if (wordItem.div.equals(key) && wordItem.word.equals(code)) {
                return wordItem;
            }
        }

        // Returns an all-empty placeholder instead of null, so callers can read its fields without
        // a null check.
        return new WordItem("", "", "", "", "", "");
    }

    public static ArrayList<CommonItem> getCommonListByType(String type) {
        // Fewer than 4 rows triggers a re-parse of the stored server JSON. Because
        // parseAlphabetList runs again, the ad and quiz preferences are rewritten as well.
        if (commonList.size() < 4) {
            String jsonData = PreferenceApplication.readString("SERVER_APP_COMMON_LIST_STRING");
            parseAlphabetList(jsonData);
        }

        ArrayList<CommonItem> results = new ArrayList<>();

        for (int idx = 0; idx < commonList.size(); ++idx) {
            CommonItem item = commonList.get(idx);
            if (item.div.equals(type)) {
                results.add(item);
            }
        }

        return results;
    }

    public static ArrayList<WordItem> getWordsByCategory(String category) {
        ArrayList<WordItem> results = new ArrayList<>();
        if (wordList.size() < 30) {
            wordList = loadWordList();
        }

        for (int idx = 0; idx < wordList.size(); ++idx) {
            WordItem wordItem = wordList.get(idx);
            if (wordItem.div.equals(category)) {
                results.add(wordItem);
            }
        }

        return results;
    }

    /**
     * The fixed-size getters return a base value, or 1.5 times it on large screens, truncated to
     * int. Here 40 becomes 60.
     */
    public static int getLargeIconSize() {
        return (int) (largeScreen ? 40 * 1.5f : 40.f);
    }

    public static int getCaptionTextSize() {
        return (int) (largeScreen ? 18 * 1.5f : 18.f);
    }

    public static int getBannerWidth() {
        return (int) (largeScreen ? 320 * 1.5f : 320.f);
    }

    public static int getTinyTextSize() {
        return (int) (largeScreen ? 30 * 1.5f : 30.f);
    }

    public static int getSmallIconSize() {
        // 21 × 1.5 = 31.5, truncated to 31.
        return (int) (largeScreen ? 21 * 1.5f : 21.f);
    }

    public static int getMediumIconSize() {
        return (int) (largeScreen ? 170 * 1.5f : 170.f);
    }

    public static int getSmallerTextSize() {
        return (int) (largeScreen ? 16 * 1.5f : 16.f);
    }

    public static int getMediumGap() {
        return (int) (largeScreen ? 8 * 1.5f : 8.f);
    }

    public static int getScaledSize20() {
        return (int) (largeScreen ? 20 * 1.5f : 20.f);
    }

    public static int getLabelTextSize() {
        // 13 × 1.5 = 19.5, truncated to 19; getFootnoteSize behaves the same.
        return (int) (largeScreen ? 13 * 1.5f : 13.f);
    }

    public static int getCaptionSizeUnused() {
        return (int) (largeScreen ? 23 * 1.5f : 23.f);
    }

    public static int getSmallTextSize() {
        return (int) (largeScreen ? 18 * 1.5f : 18.f);
    }

    public static int getWideWidth() {
        return (int) (largeScreen ? 500 * 1.5f : 500.f);
    }

    public static int getSubtitleSize() {
        return (int) (largeScreen ? 15 * 1.5f : 15.f);
    }

    public static int getTextSize14() {
        return (int) (largeScreen ? 14 * 1.5f : 14.f);
    }

    public static int getScaledSize23() {
        return (int) (largeScreen ? 23 * 1.5f : 23.f);
    }

    public static int getHugeSize() {
        // 81 × 1.5 = 121.5, truncated to 121.
        return (int) (largeScreen ? 81 * 1.5f : 81.f);
    }

    public static int getCaptionSize() {
        // 11 × 1.5 = 16.5, truncated to 16.
        return (int) (largeScreen ? 11 * 1.5f : 11.f);
    }

    public static int getScaledSize15() {
        return (int) (largeScreen ? 15 * 1.5f : 15.f);
    }

    public static int getFootnoteSize() {
        return (int) (largeScreen ? 13 * 1.5f : 13.f);
    }

    public static int getIconLarge() {
        // 45 × 1.5 = 67.5, truncated to 67.
        return (int) (largeScreen ? 45 * 1.5f : 45.f);
    }

    public static int getScaledSize60() {
        return (int) (largeScreen ? 60 * 1.5f : 60.f);
    }

    public static int scaleSize(int value) {
        // Works in tenths: scaleSize(4) is scaleValue(40), which is 40 px at uiScale 1 on a normal
        // screen.
        return scaleValue(value * 10);
    }

    public static int getNarrowWidth() {
        return scaleValue(60);
    }

    public static int getCardWidth() {
        return scaleValue(230);
    }

    public static int getCardHeight() {
        return scaleValue(136);
    }

    public static int getTallRowHeight() {
        return scaleValue(150);
    }

    public static int scaleValue(int value) {
        // Large screens get an extra factor of 1.2. For example, uiScale 2 and value 72 give 144
        // on a normal screen and 172.8, truncated to 172, on a large one.
        if (largeScreen) {
            double v = uiScale * value * 1.2;
            return (int) v;
        } else {
            return (int) (uiScale * value);
        }
    }

    public static int getRowHeight() {
        // The popup title and app-name height, and the step between popup text rows: 144 at
        // uiScale 1.
        return scaleValue(144);
    }

    public static int getLargeHeight() {
        return scaleValue(180);
    }

    public static int getItemHeight() {
        return scaleValue(150);
    }

    public static int getHeaderHeight() {
        return scaleValue(120);
    }

    public static int getButtonHeightLarge() {
        return scaleValue(152);
    }

    public static int getButtonWidth() {
        return scaleValue(70);
    }

    public static int getIconBoxSize() {
        return scaleValue(96);
    }

    public static int getThumbSize() {
        return scaleValue(96);
    }

    public static int getPanelHeight() {
        return scaleValue(100);
    }

    public static int getLargePanelHeight() {
        return scaleValue(320);
    }

    public static int getBottomBarHeight() {
        // Compact mode shortens the bar from 136 to 112 before scaling.
        return scaleValue(compactMode ? 112 : 136);
    }

    public static int getTabHeight() {
        return scaleValue(180);
    }

    public static int getSheetHeight() {
        return scaleValue(360);
    }

    public static int getSheetHeightSmall() {
        return scaleValue(200);
    }

    public static int getDialogWidth() {
        return scaleValue(230);
    }

    public static int getSecondaryTextColor() {
        // Returns colorBlueDeep in dark mode and colorDarkText otherwise.
        return darkMode ? colorBlueDeep : colorDarkText;
    }

    public static int getAccentColor() {
        return darkMode ? colorNavy : colorBlack;
    }

    public static boolean isSentenceEnabled() {
        // A missing value reads as 0, which passes >= 0. Only a stored negative number, such as
        // -1, turns sentences off.
        return PreferenceApplication.readIntOr("SENTENCE_ENABLE", 0) >= 0;
    }

    public static boolean isRateEnabled() {
        // Follows the same rule: rating stays on unless a negative number is stored.
        return PreferenceApplication.readIntOr("RATE_ENABLE_INT", 0) >= 0;
    }

    public static int getDailyRechargePoints() {
        // Falls back to 10 only when the key is absent. A stored 0 is returned as 0.
        if (PreferenceApplication.containsKey("POWER_RECHARGE_DAILY_INT")) {
            return PreferenceApplication.readInt("POWER_RECHARGE_DAILY_INT");
        } else {
            return 10;
        }
    }

    public static int getNormalRechargePoints() {
        // The fallback of 20 likewise applies only when the key has never been written.
        if (PreferenceApplication.containsKey("POWER_RECHARGE_NORMAL_INT")) {
            return PreferenceApplication.readInt("POWER_RECHARGE_NORMAL_INT");
        } else {
            return 20;
        }
    }

    public static int getRechargeBonusPoints() {
        String lastDate = PreferenceApplication.readString("POWER_RECHARGE_DATE_STRING");
        String today = AppUtil.formatCurrentDate(0);
        // Returns 0 once today's bonus has been claimed, matching the check in grantRechargeBonus.
        return lastDate.equals(today) ? 0 : getDailyRechargePoints();
    }

    public static int getAdsStateCode() {
        // Large and wide gives 6 in dark mode and 7 otherwise. Large and not wide gives 4 or 5.
        // Other screens give 3 or 4. Code 4 therefore covers both a normal light screen and a
        // large, narrow dark one.
        if (largeScreen) {
            return wideMode ? (darkMode ? 6 : 7) : (darkMode ? 4 : 5);
        } else {
            return darkMode ? 3 : 4;
        }
    }

    public static int getQuiz01Points() {
        int points = PreferenceApplication.readInt("APP_POWER_QUIZ_01_INT");
        // Unlike the recharge values, a stored 0 or negative value also falls back, here to 300.
        // Quizzes 02 and 03 fall back to 100 and 50.
        return points > 0 ? points : 300;
    }

    public static int getQuiz02Points() {
        int points = PreferenceApplication.readInt("APP_POWER_QUIZ_02_INT");
        return points > 0 ? points : 100;
    }

    public static int getQuiz03Points() {
        int points = PreferenceApplication.readInt("APP_POWER_QUIZ_03_INT");
        return points > 0 ? points : 50;
    }

    public static int getGapSmall() {
        // getGapSmall, getGapTiny and getSmallSpacing all scale the same base of 20, so they
        // always return equal values.
        return scaleValue(20);
    }

    public static int getGapTiny() {
        return scaleValue(20);
    }

    public static int getGapMedium() {
        return scaleValue(40);
    }

    public static int getSmallGap() {
        return scaleValue(60);
    }

    public static int getSmallSpacing() {
        return scaleValue(20);
    }

    public static int getMediumSpacing() {
        return scaleValue(30);
    }

    public static int getLargeSpacing() {
        return scaleValue(50);
    }

    public static int getPaddingMedium() {
        return scaleValue(25);
    }

    public static int getPaddingLarge() {
        return scaleValue(45);
    }

    public static int getCornerRadius() {
        // This shared radius is used by most card factories, so changing it reshapes all of them
        // at once.
        return scaleValue(72);
    }
}
