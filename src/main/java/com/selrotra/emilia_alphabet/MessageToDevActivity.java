/*
 * Builds a screen, entirely in code, where the user writes a message to the developer and browses
 * a paged list of earlier messages. onCreate places every view at an absolute position and starts
 * loadMessages. loadMessages posts an encrypted request; its callback decrypts the list and
 * rebuilds one button per message plus a prev/next bar. ActionClickListener routes taps on send,
 * cancel, email, paging and the background by view id. MessageClickListener opens a message's
 * details and, for the author's own messages, the delete flow. currentPage and messageArray are
 * shared between the loader and both listeners.
 */
package com.selrotra.emilia_alphabet;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.billing.AppUtil;
import app.messaging.LanguageConfig;
import app.messaging.NoOpClickListener;
import app.messaging.SendMessageClickListener;
import app.translation.DropDownAdapter;
import app.translation.LocaleStrings;
import app.translation.ResultCallback;
import app.translation.ScreenHelper;
import app.translation.ServerRequestTask;
import app.translation.StudyActivity;
import app.translation.ViewIds;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import app.security.Crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageToDevActivity extends StudyActivity {

    /**
     * This is the spinner position the category spinner starts on; the privacy spinner starts on
     * position 1 instead.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Root container; every view is added to it and then positioned with an explicit X and Y.
     */
    public RelativeLayout contentLayout;
    public TextView titleView;
    public TextView emailView;
    public EditText titleInput;
    public EditText messageInput;
    public Spinner divSpinner;
    public Spinner privateSpinner;
    public Button sendButton;
    public Button cancelButton;
    public ScrollView scrollView;
    public LinearLayout messageListLayout;
    /**
     * Holds the last list decoded by loadMessages. A message button's tag is its index here, so
     * the array and the buttons must come from the same load.
     */
    public JSONArray messageArray;
    /**
     * 1-based page requested from the server. The paging clicks change it before calling
     * loadMessages, and it is clamped so it never goes below 1.
     */
    public int currentPage = 1;
    /**
     * There is a single shared instance of each listener; the send, cancel, email, root and paging
     * views and every message button point at these instead of getting their own.
     */
    public final ActionClickListener actionListener = new ActionClickListener();
    public final MessageClickListener messageListener = new MessageClickListener();

    /**
     * Dispatches by view id, so each view given this listener needs one of the ViewIds ids. The
     * root view, and any id no branch matches, fall through to hiding the keyboard.
     */
    public class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            effectTwinkle(v);
            if (viewId == ViewIds.sendButtonId) {
                boolean send = true;
                String title = i_2.d(titleInput);
                String message = i_2.d(messageInput);
                // The title is checked first, so with both fields empty only the title toast shows
                // and focus goes to the title field.
                if (title.isEmpty()) {
                    AppUtil.showToast(LocaleStrings.localize("Message Title is empty"), Toast.LENGTH_LONG);
                    send = false;
                    titleInput.requestFocus();
                    inputMethodManager.showSoftInput(titleInput, InputMethodManager.SHOW_IMPLICIT);
                } else if (message.isEmpty()) {
                    AppUtil.showToast(LocaleStrings.localize("Message is empty"), Toast.LENGTH_LONG);
                    send = false;
                    messageInput.requestFocus();
                    inputMethodManager.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);
                }

                // The fields are read again here; they hold the values validated above because
                // nothing runs in between.
                if (send) {
                    String title1 = i_2.d(titleInput);
                    String content = i_2.d(messageInput);
                    // Category and privacy come from the activity's wordTypeFilter and
                    // messageTypeFilter fields, not from the spinners directly.
                    String div = wordTypeFilter;
                    String priv = messageTypeFilter;
                    JSONObject content1 = new JSONObject();
                    try {
                        content1.put("messageTitle", title1);
                        content1.put("messageContent", content);
                        content1.put("messageDiv", div);
                        content1.put("messagePrivate", priv);
                    } catch (JSONException e) {
                        // ignored
                    }

                    // Nothing is sent yet: this preview dialog shows the title and body, and only
                    // its SEND button passes the JSON on to SendMessageClickListener.
                    AlertDialog dialogBuilder = (new AlertDialog.Builder(MessageToDevActivity.this)).create();
                    dialogBuilder.setTitle(title1);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setMessage(content);
                    dialogBuilder.setButton(AlertDialog.BUTTON_NEUTRAL, LocaleStrings.localize("CANCEL"), new NoOpClickListener(MessageToDevActivity.this));
                    dialogBuilder.setButton(AlertDialog.BUTTON_POSITIVE, LocaleStrings.localize("SEND"), new SendMessageClickListener(MessageToDevActivity.this, content1));
                    dialogBuilder.show();
                }
            } else if (viewId == ViewIds.cancelButtonId) {
                callSuperBackPressed();
            } else if (viewId == ViewIds.emailViewId) {
                // Tapping the address copies it to the clipboard.
                copyToClipboard("developer@mail.example");
            } else {
                // The paging branches return early, so they skip the keyboard hiding below; the
                // root view and unmatched ids reach it.
                if (viewId != ViewIds.rootViewId) {
                    if (viewId == ViewIds.prevButtonId) {
                        // Example: on page 1 the decrement gives 0, which is clamped back to 1, so
                        // the first page is simply reloaded.
                        if (--currentPage < 1) currentPage = 1;
                        loadMessages();
                        return;
                    }
                    if (viewId == ViewIds.nextButtonId) {
                        // There is no upper bound here; the next button is only visible when the
                        // last response held ten or more rows.
                        currentPage++;
                        loadMessages();
                        return;
                    }
                }

                hideKeyboard(contentLayout);
                titleInput.clearFocus();
            }
        }
    }

    /**
     * Opens the detail dialog for one message button. Only enabled buttons reach it, which means
     * public rows or rows whose author token matches this device.
     */
    public class MessageClickListener implements View.OnClickListener {
        // Owning activity, used by the delete dialog listeners
        final MessageToDevActivity activity = MessageToDevActivity.this;

        @Override
        public void onClick(View v) {

            // The tag is the row index set in loadMessages, used to find the message in
            // messageArray.
            int index = (Integer) v.getTag();
            effectTwinkle(v);

            try {
                JSONObject messageObj = messageArray.getJSONObject(index);

                String title = messageObj.optString("AUM_TITLE");
                String content = messageObj.optString("AUM_CONTENT");
                String reply = messageObj.optString("AUM_REPLY");

                // A non-empty reply is appended after a developer header and blank lines, so it
                // reads after the message body.
                if (!reply.isEmpty()) {
                    reply = "\n\n\nfrom Developer:" + "\n" + reply;
                }

                // Keep only the last segment of the app id
                String msg = messageObj.optString("AUM_APP_ID");
                // Example: "a.b.c" becomes "c". A dot at index 0 or as the last character leaves
                // the id unchanged.
                int lastPoint = msg.lastIndexOf(".");
                if (lastPoint > 0 && lastPoint < msg.length() - 1) {
                    msg = msg.substring(lastPoint + 1, msg.length());
                }

                // The header ends up as the app id segment, the insert time and the nickname on
                // separate lines, then a blank line before the content.
                msg += "\n" + messageObj.optString("insertTime");
                msg = msg + "\n" + LocaleStrings.localize("NickName") + " : " + messageObj.optString("AUM_APP_USER_NAME") + "\n\n";
                String fullContent = msg + content + reply;
                String messageId = messageObj.optString("AUM_ID");
                String messageDeviceToken = messageObj.optString("AUM_DEVICE_TOKEN");
                // This payload travels through both delete dialogs into DeleteConfirmListener,
                // which encrypts it for the server.
                JSONObject payload = new JSONObject();
                
                try {
                    payload.put("messageId", messageId);
                    payload.put("messageTitle", title);
                    payload.put("messageContent", content);
                } catch (JSONException e) {
                    // ignored
                }

                // Built on currentActivity, which onCreate sets to this activity.
                AlertDialog dialog = new AlertDialog.Builder(currentActivity).create();
                // Title and body are HTML-entity decoded only for display; the payload keeps the
                // raw strings.
                dialog.setTitle(AppUtil.decodeHtmlEntities(title));
                dialog.setCancelable(true);
                dialog.setMessage(AppUtil.decodeHtmlEntities(fullContent));
                String deviceId = getDeviceToken();
                // Delete is offered only when the device token has at least five characters and
                // equals the author's token; DeleteDialogListener checks the same condition again.
                if (deviceId.length() >= 5 && messageDeviceToken.equals(deviceId)) {
                    dialog.setButton(
                            AlertDialog.BUTTON_NEGATIVE,
                            LocaleStrings.localize("Delete"),
                            new DeleteDialogListener(this, deviceId, messageDeviceToken, payload)
                    );
                }

                dialog.setButton(
                        AlertDialog.BUTTON_NEUTRAL,
                        LocaleStrings.localize("OK"),
                        (dialogInterface, whichButton) -> {}
                );
                dialog.show();
            } catch (JSONException e) {
                // A bad index or malformed entry is only logged, and no dialog opens.
                e.printStackTrace();
            }

        }
    }

    /**
     * Requests the current page of messages and, in the callback, replaces the list's contents.
     * Without network it does nothing, so the old list stays on screen.
     */
    public final void loadMessages() {

        // The page captured at request time decides whether prev is shown. Row numbers and the
        // paging labels read currentPage only when the response arrives.
        final int page = currentPage;
        String currentPageStr = "" + currentPage;
        JSONObject tempObj = new JSONObject();
        try {
            // The query is just an empty last-time value plus the page number as a string.
            tempObj.put("messageLastTimeFromApp", "");
            tempObj.put("messagePageFromApp", currentPageStr);
        } catch (JSONException e) {
            // ignored
        }

        String apiDataStr = tempObj.toString();
        final MessageToDevActivity activity = this;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(Object result) {
                try {
                    // The decryption key is rebuilt from the timestamp saved when the request was
                    // made plus the device token, the same pair used to encrypt the request.
                    String requestSec = PreferenceApplication.readString("SERVER_TEMP_MESSAGE_LIST_REQ_SEC");
                    String deviceId = getDeviceToken();
                    JSONObject resultObj = new JSONObject(result.toString());
                    // Concatenating with "" makes any JSON type comparable as a string. A missing
                    // key throws JSONException, which ends in the error dialog.
                    String resultCode = "" + resultObj.get("resultCode");
                    String resultMessage = "" + resultObj.get("resultMessage");
                    // Only code "0" rebuilds the list. Any other code keeps the old rows and shows
                    // the server's message, or a network error text when that message is empty.
                    if (resultCode.equals("0")) {
                        // Old rows and the old paging bar are removed first, so repeated loads
                        // don't stack.
                        messageListLayout.removeAllViews();
                        String messageList = resultObj.getString("messageList");
                        String messageListStr = Crypto.decrypt(requestSec + deviceId, messageList);
                        JSONArray array = new JSONArray(messageListStr);
                        int size = array.length();
                        // Stored before the buttons are built, so taps resolve their tags against
                        // this same array.
                        messageArray = array;

                        for (int i = 0; i < size; i++) {
                            JSONObject messageObj = array.getJSONObject(i);
                            String messageDeviceToken = messageObj.optString("AUM_DEVICE_TOKEN");
                            String isPrivate = messageObj.optString("AUM_PRIVATE");
                            Button messageButton = new Button(activity);
                            messageListLayout.addView(messageButton);

                            messageButton.setTypeface(boldTypeface, Typeface.BOLD);
                            // Tag i ties the button to messageArray index i for
                            // MessageClickListener. With ten rows per page, for example, row i = 0
                            // on page 3 is numbered (3 - 1) * 10 + 0 + 1 = 21.
                            messageButton.setTag(i);

                            // A page holds 10 rows, so a row's number counts the rows of the pages before it.
                            String rowNumber = "" + ((currentPage - 1) * 10 + i + 1);

                            // Any non-empty reply other than "111" gets a check mark; no reply, or
                            // "111", leaves the row plain.
                            boolean read = false;
                            if (!messageObj.optString("AUM_REPLY").isEmpty()) {
                                read = !messageObj.optString("AUM_REPLY").equals("111");
                            }

                            String prefix;
                            if (read) {
                                prefix = "\u2714" + rowNumber + ". ";
                            } else {
                                prefix = rowNumber + ". ";
                            }


                            String buttonText;
                            GradientDrawable drawable;
                            // && binds tighter than ||. A row is open when its private flag is
                            // "1", or when the device token is longer than five characters and
                            // equals the author's token. Every other row is greyed out, disabled
                            // and titled as private.
                            if (isPrivate.equals("1") || deviceId.length() > 5 && deviceId.equals(messageDeviceToken)) {
                                messageButton.setEnabled(true);
                                buttonText = prefix + AppUtil.decodeHtmlEntities(messageObj.getString("AUM_TITLE"));
                                drawable = new GradientDrawable();
                                drawable.setColor(ScreenHelper.colorWhiteBg);
                                drawable.setStroke(1, ScreenHelper.colorBlack);
                            } else {
                                // Disabled buttons receive no clicks, so MessageClickListener
                                // never opens these rows.
                                messageButton.setEnabled(false);
                                buttonText = prefix + LocaleStrings.localize("Private message");
                                drawable = new GradientDrawable();
                                drawable.setColor(ScreenHelper.colorLightGray);
                                drawable.setStroke(1, ScreenHelper.colorBlack);
                            }


                            messageButton.setBackground(drawable);
                            messageButton.setText(buttonText);
                            messageButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                            messageButton.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
                            messageButton.setOnClickListener(messageListener);
                            messageButton.setTextColor(ScreenHelper.colorDarkText);
                            messageButton.setTextSize(ScreenHelper.getCaptionTextSize());
                            // On API 26 and later the text shrinks to fit, from the caption size
                            // down to 1 dip; older versions keep the fixed size set above.
                            if (Build.VERSION.SDK_INT >= 26) {
                                messageButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getCaptionTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
                            } else {
                                messageButton.setTextSize(ScreenHelper.getCaptionTextSize());
                            }
                            messageButton.setGravity(Gravity.CENTER);
                        }

                        // The paging bar is appended after the rows, inside the same scrolling
                        // layout.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 3, 0, 3);
                        LinearLayout pageHorizontalLayout = new LinearLayout(activity);
                        pageHorizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                        pageHorizontalLayout.setLayoutParams(layoutParams);
                        messageListLayout.addView(pageHorizontalLayout);
                        Button prevButton = new Button(activity);
                        // The button is added first so that getLayoutParams returns the params
                        // created by addView when width and height are set below.
                        pageHorizontalLayout.addView(prevButton);
                        prevButton.setBackground(ScreenHelper.cardM());

                        // Each paging button takes 45% of the screen width, so the pair spans 90%,
                        // the width of the scroll view.
                        prevButton.getLayoutParams().width = (int)(0.45 * ScreenHelper.screenWidth);
                        prevButton.getLayoutParams().height = ScreenHelper.getCardHeight();
                        prevButton.setTextColor(ScreenHelper.colorDarkText);
                        prevButton.setId(ViewIds.prevButtonId);
                        prevButton.setOnClickListener(actionListener);
                        // On the first page prev is INVISIBLE rather than GONE, so it keeps its
                        // space and next stays on the right.
                        if (page > 1) {
                            prevButton.setEnabled(true);
                            prevButton.setVisibility(View.VISIBLE);
                        } else {
                            prevButton.setEnabled(false);
                            prevButton.setVisibility(View.INVISIBLE);
                        }

                        prevButton.setTypeface(boldTypeface, Typeface.BOLD);
                        // Labels name the target page; for example, on page 2 they read "1 PREV"
                        // and "3 NEXT".
                        prevButton.setText((currentPage - 1) + " " + LocaleStrings.localize("PREV"));
                        prevButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        prevButton.setGravity(Gravity.CENTER);
                        Button nextButton = new Button(activity);
                        pageHorizontalLayout.addView(nextButton);
                        nextButton.setBackground(ScreenHelper.cardM());
                        nextButton.getLayoutParams().width = (int) (0.45 * ScreenHelper.screenWidth);
                        nextButton.getLayoutParams().height = ScreenHelper.getCardHeight();
                        nextButton.setTextColor(ScreenHelper.colorDarkText);
                        nextButton.setId(ViewIds.nextButtonId);
                        nextButton.setOnClickListener(actionListener);
                        // More than nine rows means the page held at least ten, so another page
                        // may exist; a shorter page hides next.
                        if (size > 9) {
                            nextButton.setEnabled(true);
                            nextButton.setVisibility(View.VISIBLE);
                        } else {
                            nextButton.setEnabled(false);
                            nextButton.setVisibility(View.INVISIBLE);
                        }

                        nextButton.setTypeface(boldTypeface, Typeface.BOLD);
                        nextButton.setText((currentPage + 1) + " " + LocaleStrings.localize("NEXT"));
                        nextButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        nextButton.setGravity(Gravity.CENTER);
                    } else {
                        if (resultMessage.length() > 0) {
                            showMessageDialog(LocaleStrings.localize("Checking"), resultMessage);
                        } else {
                            showMessageDialog(LocaleStrings.localize("Checking"), LocaleStrings.getNetworkErrorMessage());
                        }
                    }
                } catch (JSONException e) {
                    // Any JSON failure, including a decrypted string that is not a valid array,
                    // ends here with a generic error dialog.
                    showMessageDialog(LocaleStrings.localize("error"), LocaleStrings.getNetworkErrorMessage());
                }

            }
        };
        // Builds the same envelope as DeleteConfirmListener. Plain metadata fields and the query
        // encrypted under timestamp plus device token are sent URL-encoded as the toData form
        // value.
        if (ScreenHelper.isNetworkAvailable()) {
            String requestParam = "";
            String deviceId = getDeviceToken();
            String appUserNickName = PreferenceApplication.readString("APP_USER_NAME_STRING");
            String regionCode = Locale.getDefault().getCountry();
            String languageCode = AppUtil.currentLanguageCode();
            String carrierName = getCarrierName();
            String appLanguageCode = LanguageConfig.localeCode;
            // The counter is shared with DeleteConfirmListener; it is bumped locally, sent as
            // reqCount, and persisted just before the request.
            int reqCount = PreferenceApplication.readInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT");
            ++reqCount;
            String reqSec = AppUtil.formatCurrentDate(2);
            String encData = Crypto.encrypt(reqSec + deviceId, apiDataStr);
            JSONObject jsonObject = new JSONObject();
            // The callback reads this stored timestamp back when the response arrives, so it is
            // written before the request starts.
            PreferenceApplication.writeString("SERVER_TEMP_MESSAGE_LIST_REQ_SEC", reqSec);
            try {
                jsonObject.put("appId", "com.example.emilia_german");
                jsonObject.put("appUserName", appUserNickName);
                jsonObject.put("deviceType", "1");
                jsonObject.put("deviceToken", deviceId);
                jsonObject.put("reqCount", reqCount + "");
                jsonObject.put("reqSec", reqSec + "");
                jsonObject.put("regionCode", regionCode);
                jsonObject.put("languageCode", languageCode);
                jsonObject.put("appLanguageCode", appLanguageCode);
                jsonObject.put("carrierName", carrierName);
                jsonObject.put("params", encData);
                // If JSON building or encoding throws, requestParam stays empty and the request is
                // still sent.
                requestParam = "toData=" + URLEncoder.encode(jsonObject.toString(), "utf-8");
            } catch (JSONException | UnsupportedEncodingException e) {
                // ignored
            }

            PreferenceApplication.writeInt("SERVER_LANGUAGE_DATA_REQUEST_COUNT_INT", reqCount);
            ServerRequestTask messageListTask = new ServerRequestTask(callback);
            messageListTask.execute("messageList", requestParam );

        }

    }

    /**
     * Builds every view in code. Each view's Y is 70 plus the heights and gaps of the views above
     * it. It then loads the first page and calls ensureNickname.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_to_dev);
        if (ScreenHelper.screenWidth == 0) {
            // Opened without the launcher before it (as after a restart): the size the layout reads.
            ScreenHelper.screenWidth = getResources().getDisplayMetrics().widthPixels;
            ScreenHelper.screenHeight = getResources().getDisplayMetrics().heightPixels;
        }
        contentLayout = findViewById(R.id.messageToDevView);
        // Set here because MessageClickListener and DeleteDialogListener build their dialogs on
        // currentActivity.
        currentActivity = this;
        contentLayout.setOnClickListener(actionListener);
        // The root gets this id so background taps reach the keyboard-hiding branch of
        // ActionClickListener.
        contentLayout.setId(ViewIds.rootViewId);
        // horizontalGap is used as the vertical space between rows, and verticalGap as the title
        // input's height. For example, with buttonHeight 100, gap 25 and row height 80, the title
        // input sits at 70 + 100 + 25 = 195 and the spinners at 195 + 80 + 25 = 300.
        int horizontalGap = (int) (25 * ScreenHelper.uiScale);
        int verticalGap = ScreenHelper.getRowHeight();
        int buttonHeight = ScreenHelper.getCardHeight();
        int buttonWidth = (int) (0.9 * ScreenHelper.screenWidth);

        titleView = new TextView(MessageToDevActivity.this);
        // Each view is added before its size is set, because getLayoutParams returns the params
        // that addView created.
        contentLayout.addView(titleView);
        titleView.getLayoutParams().width = (int)(0.9 * ScreenHelper.screenWidth);
        titleView.getLayoutParams().height = buttonHeight;
        titleView.setX((int)(0.05 * ScreenHelper.screenWidth));
        // The fixed 70-pixel top offset is the origin every later Y adds to.
        titleView.setY(70);
        titleView.setTextColor(ScreenHelper.colorDarkText);
        titleView.setText(LocaleStrings.localize("Message To Developer"));
        if (Build.VERSION.SDK_INT >= 26) {
            titleView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallIconSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            titleView.setTextSize(ScreenHelper.getSmallIconSize());
        }
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setTypeface(boldTypeface, Typeface.BOLD);
        titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        titleView.setGravity(Gravity.CENTER);
        titleInput = new EditText(MessageToDevActivity.this);
        contentLayout.addView(titleInput);

        titleInput.setBackground(ScreenHelper.cardL());
        titleInput.getLayoutParams().width = buttonWidth;
        titleInput.getLayoutParams().height = verticalGap;
        titleInput.setX((int)(0.05 * ScreenHelper.screenWidth));
        titleInput.setY(70 + buttonHeight + horizontalGap);
        titleInput.setPadding(10, 0, 10, 0);
        titleInput.setId(ViewIds.titleInputId);
        titleInput.setHint(LocaleStrings.localize("Title"));
        titleInput.setTextSize(ScreenHelper.getCaptionTextSize());
        if (Build.VERSION.SDK_INT >= 26) {
            titleInput.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getCaptionTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            titleInput.setTextSize(ScreenHelper.getCaptionTextSize());
        }
        titleInput.setTextColor(ScreenHelper.colorDarkText);
        titleInput.setTypeface(boldTypeface, Typeface.BOLD);
        titleInput.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        titleInput.setGravity(Gravity.CENTER);
        titleInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed newline moves focus to the message field instead
                if (s.length() > 0 && s.subSequence(s.length() - 1, s.length()).toString().equalsIgnoreCase("\n")) {
                    // Setting the text re-enters this method, which then stops because the last
                    // character is no longer a newline. Only a trailing newline is removed, so a
                    // newline inside pasted text stays.
                    titleInput.setText(s.subSequence(0, s.length() - 1));
                    messageInput.requestFocus();
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
        int spinnerY = 70 + buttonHeight + horizontalGap + verticalGap + horizontalGap;
        divSpinner = new Spinner(MessageToDevActivity.this);
        // Both spinners use the activity itself as their item-selected listener, and each list
        // comes from a common list looked up by type.
        DropDownAdapter adapter = new DropDownAdapter(MessageToDevActivity.this, ScreenHelper.getCommonListByType("MESSAGE_TYPE_DIV"));
        divSpinner.setX((int)(0.05 * ScreenHelper.screenWidth));
        divSpinner.setY(spinnerY);
        divSpinner.setMinimumWidth((int)(0.45 * ScreenHelper.screenWidth));
        divSpinner.setBackgroundColor(0);
        divSpinner.setAdapter(adapter);
        divSpinner.setSelection(DEFAULT_INDEX);
        divSpinner.setOnItemSelectedListener(MessageToDevActivity.this);
        contentLayout.addView(divSpinner);
        privateSpinner = new Spinner(MessageToDevActivity.this);
        DropDownAdapter privacyAdapter = new DropDownAdapter(MessageToDevActivity.this, ScreenHelper.getCommonListByType("MESSAGE_PRIVATE_DIV"));
        privateSpinner.setX((int)(0.5 * ScreenHelper.screenWidth));
        privateSpinner.setY(spinnerY);
        privateSpinner.setMinimumWidth((int)(0.45 * ScreenHelper.screenWidth));
        privateSpinner.setBackgroundColor(0);
        privateSpinner.setAdapter(privacyAdapter);
        // The privacy spinner starts on its second entry rather than DEFAULT_INDEX.
        privateSpinner.setSelection(1);
        privateSpinner.setOnItemSelectedListener(MessageToDevActivity.this);
        contentLayout.addView(privateSpinner);
        messageInput = new EditText(MessageToDevActivity.this);
        contentLayout.addView(messageInput);
        messageInput.setWidth(buttonWidth);
        // The message box is four large heights tall, and this height is added into the Y of every
        // view below it.
        int inputHeight = ScreenHelper.getLargeHeight() * 4;
        messageInput.setHeight(inputHeight);
        messageInput.setX((int)(0.05 * ScreenHelper.screenWidth));
        messageInput.setY(70 + buttonHeight + horizontalGap + verticalGap + horizontalGap + buttonHeight + horizontalGap);
        messageInput.setBackground(ScreenHelper.cardL());
        messageInput.setPadding(50, 50, 50, 50);
        messageInput.setHint(LocaleStrings.localize("Message"));
        messageInput.setTextColor(ScreenHelper.colorDarkText);
        messageInput.setTextSize(ScreenHelper.getCaptionTextSize());
        if (Build.VERSION.SDK_INT >= 26) {
            messageInput.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getCaptionTextSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            messageInput.setTextSize(ScreenHelper.getCaptionTextSize());
        }
        messageInput.setId(ViewIds.messageInputId);
        messageInput.setTypeface(boldTypeface, Typeface.BOLD);
        messageInput.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        messageInput.setGravity(Gravity.TOP);
        messageInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        sendButton = new Button(MessageToDevActivity.this);
        contentLayout.addView(sendButton);

        GradientDrawable drawable;
        drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenHelper.getCornerRadius());
        drawable.setColor(ScreenHelper.colorDarkGrey);

        sendButton.setBackground(drawable);
        sendButton.getLayoutParams().width = (int)(0.45 * ScreenHelper.screenWidth);
        sendButton.getLayoutParams().height = buttonHeight;
        sendButton.setX((int)(0.5 * ScreenHelper.screenWidth));
        // Send sits in the right half and cancel in the left half of the same row under the
        // message box.
        sendButton.setY(70 + buttonHeight + horizontalGap + verticalGap + horizontalGap + buttonHeight + horizontalGap + inputHeight + horizontalGap);
        sendButton.setTextColor(ScreenHelper.colorWhiteBg);
        sendButton.setId(ViewIds.sendButtonId);
        sendButton.setOnClickListener(actionListener);
        sendButton.setTypeface(boldTypeface, Typeface.BOLD);
        sendButton.setText(LocaleStrings.localize("SEND"));
        sendButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        sendButton.setGravity(Gravity.CENTER);


        cancelButton = new Button(MessageToDevActivity.this);
        contentLayout.addView(cancelButton);

        drawable = new GradientDrawable();
        drawable.setCornerRadius(ScreenHelper.getCornerRadius());
        drawable.setColor(ScreenHelper.colorDarkGrey);

        cancelButton.setBackground(drawable);
        cancelButton.getLayoutParams().width = (int)(0.45 * ScreenHelper.screenWidth);
        cancelButton.getLayoutParams().height = buttonHeight;
        cancelButton.setX((int)(0.05 * ScreenHelper.screenWidth));
        cancelButton.setY(70 + buttonHeight + horizontalGap + verticalGap + horizontalGap + buttonHeight + horizontalGap + inputHeight + horizontalGap);
        cancelButton.setTextColor(ScreenHelper.colorWhiteBg);
        cancelButton.setId(ViewIds.cancelButtonId);
        cancelButton.setOnClickListener(actionListener);
        cancelButton.setTypeface(boldTypeface, Typeface.BOLD);
        cancelButton.setText(LocaleStrings.localize("CANCEL"));
        cancelButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        cancelButton.setGravity(Gravity.CENTER);
        emailView = new TextView(MessageToDevActivity.this);
        contentLayout.addView(emailView);
        emailView.getLayoutParams().width = (int)(0.9 * ScreenHelper.screenWidth);
        emailView.getLayoutParams().height = buttonHeight;
        emailView.setX((int)(0.05 * ScreenHelper.screenWidth));
        // The email line goes one button height and one gap below the send and cancel row.
        emailView.setY(70 + buttonHeight + horizontalGap + verticalGap + horizontalGap + buttonHeight + horizontalGap + inputHeight + horizontalGap + buttonHeight + horizontalGap);
        emailView.setTextColor(ScreenHelper.colorDarkText);
        emailView.setText(LocaleStrings.localize("email") + ": developer@mail.example");
        emailView.setId(ViewIds.emailViewId);
        emailView.setOnClickListener(actionListener);
        emailView.setTextSize(ScreenHelper.getSmallIconSize());
        if (Build.VERSION.SDK_INT >= 26) {
            emailView.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallIconSize(), 1, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            emailView.setTextSize(ScreenHelper.getSmallIconSize());
        }
        emailView.setMaxLines(1);
        emailView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        emailView.setTypeface(boldTypeface);
        emailView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        emailView.setGravity(Gravity.CENTER);
        scrollView = new ScrollView(MessageToDevActivity.this);
        // The list takes what is left. Its Y is the email row's Y plus a button height and a gap.
        // Its height is the screen height minus that Y minus 80; for example, a 2000-pixel screen
        // with Y at 1400 gives 520.
        int scrollY = 70 + buttonHeight + horizontalGap + verticalGap + horizontalGap + buttonHeight + horizontalGap + inputHeight + horizontalGap + buttonHeight + horizontalGap + buttonHeight + horizontalGap;
        int scrollHeight = ScreenHelper.screenHeight - scrollY - 80;
        contentLayout.addView(scrollView);
        scrollView.getLayoutParams().width = (int)(0.9 * ScreenHelper.screenWidth);
        scrollView.getLayoutParams().height = scrollHeight;
        scrollView.setBackground(ScreenHelper.cardK());
        scrollView.setX((int)(0.05 * ScreenHelper.screenWidth));
        scrollView.setY(scrollY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0, 3, 0, 3);
        // loadMessages clears and refills this vertical layout inside the scroll view.
        messageListLayout = new LinearLayout(MessageToDevActivity.this);
        messageListLayout.setOrientation(LinearLayout.VERTICAL);
        messageListLayout.setLayoutParams(layoutParams);
        scrollView.addView(messageListLayout);
        // The first page loads only once messageListLayout exists, because the callback adds rows
        // into it.
        loadMessages();
        ensureNickname();
    }

    /**
     * Back goes through callSuperBackPressed, the same path as the cancel button.
     */
    @Override
    public void onBackPressed() {
        callSuperBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
