/*
 * Holds the integer ids that screens set on the views they build in code and that click listeners
 * compare against, grouped by screen in ranges: 1001–1026 side menu, 1101–1114 study controls,
 * 1121–1140 translation and game, 1201–1224 test entries, 1301–1620 info, popup, intro and launch
 * pages, 1701 a request code, and 2000 upward for letter buttons. Most groups have one primary
 * constant plus aliases with the same value, so different screens can use their own names and
 * still reach the same branch of a shared listener. All fields are static and need no instance;
 * only the letter id array is filled at class initialization.
 */
package app.translation;

/**
 * Ids the screens give to the views they build in code, and that their click listeners compare
 * against. Each concept has one value; the other names a screen uses for it are aliases, so the
 * shared side-menu listener sees the same id whichever screen built the row.
 */
public class ViewIds {

    // Side menu: study rows

    public static final int MENU_LETTERS = 1001;
    /**
     * Each alias is a static final int set from a constant, so it is a compile-time constant and
     * can serve as a switch case label. Two aliases of one value in the same switch would be a
     * duplicate case label and fail to compile, so a switch should name each concept once.
     */
    public static final int lettersMenu = MENU_LETTERS;
    public static final int letters = MENU_LETTERS;
    public static final int lettersId = MENU_LETTERS;
    public static final int lettersItemId = MENU_LETTERS;
    public static final int LETTERS_ITEM = MENU_LETTERS;
    public static final int id_basics = MENU_LETTERS;

    /**
     * Menu row values rise by one from 1001. A new row needs an unused value; reusing one would
     * make every listener treat the two rows as the same row.
     */
    public static final int MENU_INDIVIDUAL_LETTERS = 1002;
    public static final int individualLettersMenu = MENU_INDIVIDUAL_LETTERS;
    public static final int individualLettersId = MENU_INDIVIDUAL_LETTERS;
    public static final int INDIVIDUAL_LETTERS_ITEM = MENU_INDIVIDUAL_LETTERS;
    public static final int letterDetail = MENU_INDIVIDUAL_LETTERS;
    public static final int letter = MENU_INDIVIDUAL_LETTERS;
    public static final int id_ababtistics = MENU_INDIVIDUAL_LETTERS;

    /**
     * Same pattern as the rows above: any of these names matches a view given any other of them,
     * because all compare equal to 1003.
     */
    public static final int MENU_NUMBERS = 1003;
    public static final int numbersMenu = MENU_NUMBERS;
    public static final int numbers = MENU_NUMBERS;
    public static final int numbersId = MENU_NUMBERS;
    public static final int NUMBERS_ITEM = MENU_NUMBERS;
    public static final int id_syllables = MENU_NUMBERS;

    public static final int MENU_INDIVIDUAL_NUMBERS = 1004;
    public static final int individualNumbersMenu = MENU_INDIVIDUAL_NUMBERS;
    public static final int individualNumbersId = MENU_INDIVIDUAL_NUMBERS;
    public static final int INDIVIDUAL_NUMBERS_ITEM = MENU_INDIVIDUAL_NUMBERS;
    public static final int numberDetail = MENU_INDIVIDUAL_NUMBERS;
    public static final int number = MENU_INDIVIDUAL_NUMBERS;
    public static final int id_universal_cardinal_numbers = MENU_INDIVIDUAL_NUMBERS;

    public static final int MENU_WORDS = 1005;
    public static final int wordsMenu = MENU_WORDS;
    public static final int words = MENU_WORDS;
    public static final int wordsId = MENU_WORDS;
    public static final int WORDS_ITEM = MENU_WORDS;
    public static final int id_vocab = MENU_WORDS;

    public static final int MENU_INDIVIDUAL_WORDS = 1006;
    public static final int individualWordsMenu = MENU_INDIVIDUAL_WORDS;
    public static final int individualWordsId = MENU_INDIVIDUAL_WORDS;
    public static final int INDIVIDUAL_WORDS_ITEM = MENU_INDIVIDUAL_WORDS;
    public static final int wordDetail = MENU_INDIVIDUAL_WORDS;
    public static final int word = MENU_INDIVIDUAL_WORDS;
    public static final int id_word01 = MENU_INDIVIDUAL_WORDS;

    public static final int MENU_SENTENCES = 1007;
    public static final int sentencesMenu = MENU_SENTENCES;
    public static final int sentences = MENU_SENTENCES;
    public static final int sentencesId = MENU_SENTENCES;
    public static final int SENTENCES_ITEM = MENU_SENTENCES;
    public static final int id_word15 = MENU_SENTENCES;

    public static final int MENU_QUIZ = 1008;
    public static final int quizMenu = MENU_QUIZ;
    public static final int quiz = MENU_QUIZ;
    public static final int quizId = MENU_QUIZ;
    public static final int QUIZ_ITEM = MENU_QUIZ;
    public static final int id_mixedRecog = MENU_QUIZ;

    public static final int MENU_TRANSLATION = 1009;
    public static final int translationMenu = MENU_TRANSLATION;
    public static final int translation = MENU_TRANSLATION;
    public static final int translationId = MENU_TRANSLATION;
    public static final int TRANSLATION_ITEM = MENU_TRANSLATION;
    public static final int id_translation = MENU_TRANSLATION;

    /**
     * settingsButtonId and settingsIconId are not in this group; they equal POWER (1026), so a
     * check against settingsId (1010) does not match them.
     */
    public static final int MENU_SETTINGS = 1010;
    public static final int settingsMenu = MENU_SETTINGS;
    public static final int settings = MENU_SETTINGS;
    public static final int settingsId = MENU_SETTINGS;
    public static final int settingsItemId = MENU_SETTINGS;
    public static final int SETTINGS_ITEM = MENU_SETTINGS;
    public static final int id_settings = MENU_SETTINGS;

    // Side menu: purchase rows ("@Buy", "@Buy3Month", "@Buy1Month")

    public static final int BUY_YEAR = 1011;
    /**
     * The three purchase rows take 1011, 1012 and 1013, one value each, so a listener can tell
     * which period was tapped by the id alone.
     */
    public static final int buy = BUY_YEAR;
    public static final int buyRowId = BUY_YEAR;
    public static final int BUY_ROW = BUY_YEAR;
    public static final int id_buy1 = BUY_YEAR; // Word02's "@Buy" row

    public static final int BUY_THREE_MONTHS = 1012;
    public static final int buy3Month = BUY_THREE_MONTHS;
    public static final int buy3MonthRowId = BUY_THREE_MONTHS;
    public static final int buy3RowId = BUY_THREE_MONTHS;
    public static final int BUY_3_MONTH_ROW = BUY_THREE_MONTHS;
    public static final int id_buy3 = BUY_THREE_MONTHS;

    public static final int BUY_ONE_MONTH = 1013;
    public static final int buy1Month = BUY_ONE_MONTH;
    public static final int buy1MonthRowId = BUY_ONE_MONTH;
    public static final int buy1RowId = BUY_ONE_MONTH;
    public static final int BUY_1_MONTH_ROW = BUY_ONE_MONTH;
    /**
     * id_buy12 resolves to 1013, the one-month row, not to the yearly row at 1011.
     */
    public static final int id_buy12 = BUY_ONE_MONTH; // Word02's "@Buy1Month" row

    // Side menu: option rows. A row and its switch or label share the row's id.

    public static final int NOTIFICATION = 1014;
    /**
     * A row and its switch carrying the same 1014 means a tap on either reaches the same listener
     * branch, and a lookup by this id cannot tell the two apart.
     */
    public static final int notification = NOTIFICATION;
    public static final int notifSwitchId = NOTIFICATION;
    public static final int notifRowId = NOTIFICATION;
    public static final int notificationRowId = NOTIFICATION;
    public static final int NOTIF_ROW = NOTIFICATION;
    public static final int dailyReminder = NOTIFICATION;

    public static final int THEME = 1015;
    public static final int theme = THEME;
    public static final int themeSwitchId = THEME;
    public static final int themeRowId = THEME;
    public static final int THEME_ROW = THEME;
    public static final int toggle_day_mode = THEME;

    /**
     * The voice button and its text both get 1016; the launch page VOICE_ITEM is a separate value,
     * 1605.
     */
    public static final int VOICE = 1016;
    public static final int voice = VOICE;
    public static final int voiceButton = VOICE;
    public static final int voiceButtonId = VOICE;
    public static final int voiceTextId = VOICE;
    public static final int VOICE_BUTTON = VOICE;
    public static final int speech = VOICE;

    public static final int FONT = 1017;
    public static final int font = FONT;
    public static final int fontButton = FONT;
    public static final int fontButtonId = FONT;
    public static final int fontTextId = FONT;
    public static final int FONT_BUTTON = FONT;
    public static final int font_list = FONT;

    /** The recharge (or promo / notice) text under the option rows. */
    public static final int RECHARGE_MESSAGE = 1018;
    /**
     * sentenceTextId, translationTextId, adsInfoId and the rest all equal 1018, so a view given
     * any of these names matches a check written with any other. sentenceText (1111) is a
     * different value.
     */
    public static final int rechargeMessage = RECHARGE_MESSAGE;
    public static final int recharge = RECHARGE_MESSAGE;
    public static final int RECHARGE_TEXT = RECHARGE_MESSAGE;
    public static final int sentenceTextId = RECHARGE_MESSAGE;
    public static final int translationTextId = RECHARGE_MESSAGE;
    public static final int adsInfoId = RECHARGE_MESSAGE;
    public static final int notice = RECHARGE_MESSAGE;
    public static final int goproText = RECHARGE_MESSAGE;

    public static final int STORE = 1019;
    /**
     * learnButtonId and panelExtra also resolve to 1019 and so reach whatever branch handles
     * STORE.
     */
    public static final int store = STORE;
    public static final int STORE_LINK = STORE;
    public static final int storeLinkId = STORE;
    public static final int storeLinkButton = STORE;
    public static final int learnButtonId = STORE;
    public static final int panelExtra = STORE;
    public static final int id_store = STORE;

    /** The row (and the launch page button) that opens the Emilia download link. */
    public static final int DOWNLOAD = 1020;
    /**
     * adsTextId resolves to the download value 1020, not to the 1018 message group.
     */
    public static final int download = DOWNLOAD;
    public static final int DOWNLOAD_BUTTON = DOWNLOAD;
    public static final int downloadTextId = DOWNLOAD;
    public static final int emiliaLinkButton = DOWNLOAD;
    public static final int adsTextId = DOWNLOAD;
    public static final int emilia = DOWNLOAD;

    public static final int SHARE = 1021;
    /**
     * 1021 is the last option-row value; the menu frame continues from 1022.
     */
    public static final int share = SHARE;
    public static final int shareRowId = SHARE;
    public static final int SHARE_BUTTON = SHARE;
    public static final int id_share = SHARE;

    // Side menu: frame

    /** The dimmed layer behind the menu; a tap on it closes the menu. */
    public static final int OVERLAY = 1022;
    /**
     * LEFT_PANEL is an alias of the overlay (1022) while RIGHT_PANEL below is an alias of the
     * panel (1023); go by the value, not the name.
     */
    public static final int overlayId = OVERLAY;
    public static final int menuOverlay = OVERLAY;
    public static final int panelOverlay = OVERLAY;
    public static final int LEFT_PANEL = OVERLAY;
    public static final int idoverlay = OVERLAY;

    /** The menu panel itself. */
    public static final int PANEL = 1023;
    public static final int panelId = PANEL;
    public static final int menuPanel = PANEL;
    public static final int panelContainer = PANEL;
    public static final int RIGHT_PANEL = PANEL;
    public static final int cardId = PANEL;
    public static final int idhintpanel = PANEL;

    /** The button that opens the menu, and the slide-out tab on the panel's edge. */
    public static final int MENU = 1024;
    /**
     * HOME_BUTTON, home and id_sound all equal 1024, so each behaves as the menu-opening id
     * wherever a listener checks MENU.
     */
    public static final int menu = MENU;
    public static final int menuButton = MENU;
    public static final int menuButtonId = MENU;
    public static final int HOME_BUTTON = MENU;
    public static final int home = MENU;
    public static final int toggleIcon = MENU;
    public static final int id_sound = MENU;

    /** The second id the listeners accept for opening the menu. */
    public static final int MENU_ALT = 1025;
    /**
     * 1025 is distinct from MENU (1024); a listener that opens the menu must test both values. The
     * alias back also resolves here, not to any of the back ids further down.
     */
    public static final int menuButtonAlt = MENU_ALT;
    public static final int menuHandle = MENU_ALT;
    public static final int menuToggle = MENU_ALT;
    public static final int rightArrowId = MENU_ALT;
    public static final int PANEL_BUTTON = MENU_ALT;
    public static final int slideIcon = MENU_ALT;
    public static final int back = MENU_ALT;
    public static final int id_menu = MENU_ALT;

    /** The power icon and the power count beside it. */
    public static final int POWER = 1026;
    /**
     * settingsButtonId, settingsIconId and INFO_BUTTON all resolve to 1026, the power value, so a
     * tap on a view with any of these ids is handled as the power icon.
     */
    public static final int power = POWER;
    public static final int powerId = POWER;
    public static final int id_power = POWER;
    public static final int settingsButtonId = POWER;
    public static final int settingsIconId = POWER;
    public static final int INFO_BUTTON = POWER;

    // Study screens: controls

    /** A view whose tap does nothing. */
    public static final int NO_ACTION = 1101;
    /**
     * 1101 opens the study range. BACK_BUTTON equals this no-op value; backButton (1129) and
     * backButtonId (1514) are two further back ids with different values.
     */
    public static final int inactive = NO_ACTION;
    public static final int ignoreId = NO_ACTION;
    public static final int noopButton = NO_ACTION;
    public static final int BACK_BUTTON = NO_ACTION;
    public static final int id_inactive = NO_ACTION;

    public static final int AUTO_PLAY_BUTTON = 1102;
    /**
     * Five names for one auto-play value, 1102; the speaking (1103) and handwriting (1104) buttons
     * follow one step apart.
     */
    public static final int autoPlay = AUTO_PLAY_BUTTON;
    public static final int playButton = AUTO_PLAY_BUTTON;
    public static final int playButtonId = AUTO_PLAY_BUTTON;
    public static final int PLAY_TOGGLE = AUTO_PLAY_BUTTON;
    public static final int id_auto = AUTO_PLAY_BUTTON;

    public static final int SPEAKING = 1103;
    public static final int speaking = SPEAKING;
    public static final int speakingButtonId = SPEAKING;
    public static final int speakButton = SPEAKING;
    public static final int RECOGNIZE_BUTTON = SPEAKING;
    public static final int idVoiceAgain = SPEAKING;

    public static final int HANDWRITING = 1104;
    public static final int handwriting = HANDWRITING;
    public static final int handwritingButton = HANDWRITING;
    public static final int handwritingButtonId = HANDWRITING;
    public static final int HANDWRITING_BUTTON = HANDWRITING;
    public static final int idHandwritingAgain = HANDWRITING;

    /** The scroll view holding a screen's list or grid. */
    public static final int VERTICAL_SCROLL = 1105;
    /**
     * Several screens put the same 1105 on their scroll view; within one screen only one view
     * carries it, so each screen's lookup finds its own.
     */
    public static final int letterScrollId = VERTICAL_SCROLL;
    public static final int numberGrid = VERTICAL_SCROLL;
    public static final int sentenceScroll = VERTICAL_SCROLL;
    public static final int id_vv = VERTICAL_SCROLL;

    public static final int HORIZONTAL_SCROLL = 1106;
    public static final int id_hv = HORIZONTAL_SCROLL;

    public static final int LETTER_DISPLAY = 1107;
    /**
     * The upper-case letter shares LETTER_DISPLAY (1107) while the lower-case one has its own
     * 1108, so the two can be told apart on one screen.
     */
    public static final int upperLetterId = LETTER_DISPLAY;
    public static final int lowerLetterId = 1108;

    public static final int NUMBER_VIEW = 1109;
    /**
     * numberDisplay is 1109 and the spelled-out word sits at 1110, one above.
     */
    public static final int numberDisplay = NUMBER_VIEW;
    /** The number written out as a word, under the number. */
    public static final int wordDisplay = 1110;

    /**
     * 1111 is the study sentence view; unlike sentenceTextId it is not an alias of the recharge
     * message.
     */
    public static final int sentenceText = 1111;

    /** The current word's text; a tap shows it again. */
    public static final int idAnswer = 1112;
    public static final int wordImage = 1113;
    /** The current word's translation line. */
    public static final int id_hint = 1114;

    // Translation screen

    public static final int swapButton = 1121;
    /**
     * Translation screen values run 1121 to 1129 without aliases. noopButtonAlt (1128) is separate
     * from NO_ACTION (1101), so a listener ignoring no-op taps must check each value it cares
     * about.
     */
    public static final int speechButton = 1122;
    public static final int eraseButton = 1123;
    public static final int inputTextId = 1124;
    public static final int pasteButton = 1125;
    public static final int translateButton = 1126;
    public static final int copyButton = 1127;
    public static final int noopButtonAlt = 1128;
    public static final int backButton = 1129;

    // Game screen

    public static final int game = 1131;
    /**
     * Game values run 1131 to 1140; the three difficulty buttons are consecutive, easy 1138,
     * normal 1139, hard 1140.
     */
    public static final int gameMenu = 1132;
    public static final int records = 1133;
    public static final int rules = 1134;
    public static final int start = 1135;
    public static final int stopGame = 1136;
    public static final int reviewClose = 1137;
    public static final int levelEasy = 1138;
    public static final int levelNormal = 1139;
    public static final int levelHard = 1140;

    // Test and debug entries of the menu listeners

    public static final int loading = 1201;
    /**
     * Test entries start at 1201. reserved carries three more names (debugIgnoredButton, id_test,
     * TEST_SKIP), and id_pinyin resolves to randomTest (1204).
     */
    public static final int debugLoadingButton = loading;
    public static final int reload = 1202;
    public static final int id_reload = reload;
    public static final int reserved = 1203;
    public static final int debugIgnoredButton = reserved;
    public static final int id_test = reserved;
    public static final int TEST_SKIP = reserved;
    public static final int randomTest = 1204;
    public static final int debugRandomButton = randomTest;
    public static final int id_pinyin = randomTest;
    public static final int debugKeyboardButton = 1205;
    public static final int id_intro = 1206;
    public static final int TEST_IDLE = 1207;
    public static final int TEST_WORDS = 1208;
    public static final int TEST_IMAGE = 1209;
    public static final int test1 = 1210;
    public static final int test2 = 1211;
    public static final int test3 = 1212;
    public static final int testButton3 = test3;
    public static final int test4 = 1213;
    public static final int testButton4 = test4;
    public static final int testExam = 1214;
    public static final int testButton2 = 1215;
    /**
     * From here to 1224 each name has its own value with no aliases.
     */
    public static final int paywallButtonId = 1216;
    public static final int testButtonId = 1217;
    public static final int premiumToggleId = 1218;
    public static final int apiKeyId = 1219;
    public static final int adFail = 1220;
    public static final int LOCALE_BUTTON = 1221;
    public static final int ABOUT_BUTTON = 1222;
    public static final int PENDING_NOTIFICATION = 1223;
    public static final int INFO_POPUP = 1224;

    // Info screen

    public static final int titleId = 1301;
    /**
     * Info screen ids run 1301 to 1318. buyButtonId, buy3ButtonId and buy1ButtonId (1307–1309) are
     * distinct from the side-menu purchase rows 1011–1013, so each screen's purchase buttons need
     * their own cases.
     */
    public static final int logoId = 1302;
    public static final int closeButtonId = 1303;
    public static final int copyUrlId = 1304;
    public static final int marketButtonId = 1305;
    public static final int restoreId = 1306;
    public static final int buyButtonId = 1307;
    public static final int buy3ButtonId = 1308;
    public static final int buy1ButtonId = 1309;
    public static final int gameRecordItemId = 1310;
    public static final int reportBugsId = 1311;
    public static final int testRecordsId = 1312;
    public static final int rateButtonId = 1313;
    public static final int sendUrlId = 1314;
    public static final int ratePromptId = 1315;
    public static final int testPromptId = 1316;
    public static final int adFailPositiveId = 1317;
    public static final int adFailNegativeId = 1318;

    // Popup layer and its dialog buttons

    public static final int popupLayerId = 1401;
    /**
     * Popup layer and dialog buttons take 1401 to 1410; OK_TEXT is the one alias, equal to
     * actionOk (1406).
     */
    public static final int firstButtonId = 1402;
    public static final int secondButtonId = 1403;
    public static final int thirdButtonId = 1404;
    public static final int fourthButtonId = 1405;
    public static final int actionOk = 1406;
    public static final int OK_TEXT = actionOk;
    public static final int actionFeedback = 1407;
    public static final int actionLater = 1408;
    public static final int yesId = 1409;
    public static final int noId = 1410;

    // Intro, records, message and credits screens

    public static final int introRootId = 1501;
    /**
     * Intro, records, message and credits views take 1501 to 1520; FIRST_INPUT and SECOND_INPUT
     * alias the title (1507) and message (1508) inputs.
     */
    public static final int introOkButtonId = 1502;
    public static final int recordRootId = 1503;
    public static final int changeNicknameButtonId = 1504;
    public static final int recordConfirmButtonId = 1505;
    public static final int rootViewId = 1506;
    public static final int titleInputId = 1507;
    public static final int FIRST_INPUT = titleInputId;
    public static final int messageInputId = 1508;
    public static final int SECOND_INPUT = messageInputId;
    public static final int sendButtonId = 1509;
    public static final int cancelButtonId = 1510;
    public static final int emailViewId = 1511;
    public static final int prevButtonId = 1512;
    public static final int nextButtonId = 1513;
    /**
     * backButtonId (1514) is the third back-related value, after BACK_BUTTON (1101) and backButton
     * (1129).
     */
    public static final int backButtonId = 1514;
    public static final int reviewButtonId = 1515;
    public static final int developerTextId = 1516;
    public static final int homepageTextId = 1517;
    public static final int imageCreditsTextId = 1518;
    public static final int musicCreditsTextId = 1519;
    public static final int authorTextId = 1520;

    // Launch pages

    public static final int LANGUAGE_ITEM = 1601;
    /**
     * Launch page ids run 1601 to 1620, one per control with no aliases; none equals the side-menu
     * values such as FONT (1017).
     */
    public static final int FONT_ITEM = 1602;
    public static final int FONT_PAGE_BUTTON = 1603;
    public static final int FONT_NEXT = 1604;
    public static final int VOICE_ITEM = 1605;
    public static final int VOICE_BACK = 1606;
    public static final int VOICE_NEXT = 1607;
    public static final int COLOR_SWITCH = 1608;
    public static final int COLOR_BACK = 1609;
    public static final int COLOR_NEXT = 1610;
    public static final int DAILY_NOTIF_SWITCH = 1611;
    public static final int NOTIF_BACK = 1612;
    public static final int NOTIF_NEXT = 1613;
    public static final int KIDS_BACK = 1614;
    public static final int KIDS_NEXT = 1615;
    public static final int NICKNAME_BACK = 1616;
    public static final int NICKNAME_PAGE_BUTTON = 1617;
    public static final int NICKNAME_PAGE_ALT_BUTTON = 1618;
    public static final int KEYBOARD_CLOSE = 1619;
    public static final int START_BUTTON = 1620;

    /** Request code of the in-app update flow. */
    public static final int updateRequestCode = 1701;

    /** One id per letter button, indexed like LanguageConfig.alphabet (60 letters). */
    public static final int[] letterIds = new int[60];
    static {
        // Runs once when the class is initialized. Index i gets 2000 + i, so letterIds[0] is 2000
        // and letterIds[59] is 2059, and id − 2000 gives the index back, for example 2005 maps to
        // index 5. The bound comes from the array length, so resizing the array keeps the loop in
        // step. Every value lies above the fixed ids up to 1701, so none collides with them.
        for (int i = 0; i < letterIds.length; i++) {
            letterIds[i] = 2000 + i;
        }
    }
    /**
     * Static initializers run in textual order: the array is created, the block above fills it,
     * then this line runs. LETTER_IDS points to that same array object; it is not a copy, so a
     * write through either name is seen through the other. final fixes only the reference, not the
     * array's contents.
     */
    public static final int[] LETTER_IDS = letterIds;
}
