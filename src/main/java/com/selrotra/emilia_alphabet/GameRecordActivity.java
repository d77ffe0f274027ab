/*
 * Shows the player's nickname and stored game results, and lets the player change the nickname.
 * onResume calls refreshUi, which clears the root layout and rebuilds every view by hand at
 * absolute coordinates. It reads the saved nickname and a JSON array of game records from
 * PreferenceApplication. The records fill a spinner newest first, and the entry at position
 * gameLevel also fills the detail and hall-of-fame boxes. One RecordClickListener, created in
 * onCreate before any refreshUi, serves the root layout and both buttons and picks its action by
 * view id, so the ids set on those views must match the ViewIds it checks.
 */
package com.selrotra.emilia_alphabet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.util.ArrayList;

import app.messaging.RecordDialogCloseListener;
import app.messaging.UserNameSaveListener;

import app.billing.AppUtil;

import app.translation.CommonItem;
import app.translation.DropDownAdapter;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields hold whatever the latest refreshUi built; each call replaces them, so a
 * reference taken before a refresh points at a view that is no longer on screen.
 */
public class GameRecordActivity extends StudyActivity {
    public TextView titleView;
    public EditText nicknameEdit;
    public Button changeNicknameButton;
    public Spinner recordSpinner;
    public TextView recordView;
    public TextView hallOfFameView;
    public Button confirmButton;
    public RelativeLayout rootLayout2;
    /**
     * Sorts every click on this screen by view id. The confirm button leaves the screen and the
     * change-nickname button asks for confirmation. Anything else, which in practice is the root
     * layout whose id onCreate sets to recordRootId, hides the keyboard and takes focus off the
     * nickname field.
     */
    public class RecordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id==ViewIds.recordConfirmButtonId){
                callSuperBackPressed();
            }else if(id==ViewIds.changeNicknameButtonId){
                boolean isValid = true;
                // Trimming first means a nickname of only spaces counts as empty; the toast is
                // then the only feedback and no dialog opens.
                if(nicknameEdit.getText().toString().trim().length() == 0){
                    AppUtil.showToast(LocaleStrings.localize("Nickname is empty"), Toast.LENGTH_LONG);
                    isValid = false;
                }
                if(isValid){
                    String nicknameString = i_2.d(nicknameEdit);
                    String recordText01Value = recordView.getText().toString().trim();
                    JSONObject tmpJSONObject = new JSONObject();
                    try {
                        tmpJSONObject.put("nickEdit", nicknameString);
                        tmpJSONObject.put("recordText01", recordText01Value);
                    } catch (JSONException e) {
                    }
                    // The dialog only asks the question; saving or closing is left to
                    // UserNameSaveListener and RecordDialogCloseListener, each handed this
                    // activity. OK sits in the neutral slot and CANCEL in the negative slot.
                    // Because the dialog is cancelable, a back press or an outside tap dismisses
                    // it without calling either listener.
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(GameRecordActivity.this);
                    AlertDialog alert;
                    alert = alertBuilder.create();
                    alert.setTitle(LocaleStrings.localize("Nickname"));
                    alert.setCancelable(true);
                    alert.setMessage(LocaleStrings.localize("Would you update Nickname?"));
                    alert.setButton(DialogInterface.BUTTON_NEUTRAL, LocaleStrings.localize("OK"), new UserNameSaveListener(GameRecordActivity.this));
                    alert.setButton(DialogInterface.BUTTON_NEGATIVE, LocaleStrings.localize("CANCEL"), new RecordDialogCloseListener(GameRecordActivity.this));
                    alert.show();
                }
            }else{
                hideKeyboard(rootLayout2);
                nicknameEdit.clearFocus();
            }
        }
    }
    /**
     * Created once in onCreate and reused by every refreshUi, so refreshUi must not run before
     * onCreate has set it, or the buttons get a null listener.
     */
    public RecordClickListener clickListener;
    @Override
    public void onBackPressed() {
        // Back uses the same callSuperBackPressed call as the confirm button, so both ways out
        // behave alike.
        callSuperBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selrotra.emilia_german.R.layout.activity_message_to_dev);
        currentActivity = this;
        rootLayout2 = (RelativeLayout)findViewById(com.selrotra.emilia_german.R.id.messageToDevView);
        clickListener = new RecordClickListener();
        // The root listener is attached here rather than in refreshUi because removeAllViews only
        // drops children; the root layout and its listener survive every refresh.
        rootLayout2.setOnClickListener(clickListener);
        // Setting this id is what lets RecordClickListener tell a tap on empty space from a button
        // tap; without it the root falls into the keyboard-hiding branch only by elimination.
        rootLayout2.setId(ViewIds.recordRootId);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up a nickname or records that were written while this
        // screen was in the background.
        refreshUi();
    }
    @Override
    public void refreshUi(){
        // Clearing first keeps repeated resumes from stacking a second copy of every view on top
        // of the first.
        rootLayout2.removeAllViews();
        int width = ScreenHelper.screenWidth;
        int height = ScreenHelper.getCardHeight();
        // Layout runs top down: each row's y is the previous y plus that row's height plus a 40
        // pixel gap. For example, starting at 70 with a card height of 100, the nickname row lands
        // at 210.
        int yPosition = 70;
        titleView = new TextView(this);
        // The view is added before sizing because getLayoutParams returns null until the view has
        // a parent; addView supplies default params that are then edited in place.
        rootLayout2.addView(titleView);
        titleView.getLayoutParams().width = (int) (width * 0.9);
        titleView.getLayoutParams().height = height;
        titleView.setX((int) (width * (.05)));
        titleView.setY(yPosition);
        titleView.setText(LocaleStrings.localize("MY RECORD"));
        titleView.setTextSize(ScreenHelper.getSmallIconSize());
        titleView.setTextColor(ScreenHelper.colorDarkText);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setTypeface(boldTypeface, Typeface.BOLD);
        titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        titleView.setGravity(Gravity.CENTER);

        yPosition = yPosition + height + 40;
        height = ScreenHelper.getLargeHeight();
        nicknameEdit = new EditText(this);
        rootLayout2.addView(nicknameEdit);
        nicknameEdit.setBackground(ScreenHelper.cardK());
        // The nickname field and its button share one row: the field spans 5% to 60% of the screen
        // width and the button 60% to 95%. On a 1000 pixel wide screen the field sits at x 50 and
        // is 550 wide, and the button sits at x 600 and is 350 wide.
        nicknameEdit.getLayoutParams().width = (int) (width * 0.55);
        nicknameEdit.getLayoutParams().height = height;
        nicknameEdit.setX((int) (width * (.05)));
        nicknameEdit.setY(yPosition);
        nicknameEdit.setTextColor(ScreenHelper.colorDarkText);
        nicknameEdit.setText(PreferenceApplication.readString("APP_USER_NAME_STRING"));
        nicknameEdit.setTextSize(ScreenHelper.getSmallIconSize());
        nicknameEdit.setTypeface(boldTypeface, Typeface.BOLD);
        nicknameEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        nicknameEdit.setGravity(Gravity.CENTER);

        // Pressing Enter ends editing instead of adding a line: a trailing newline is cut off, the
        // keyboard is hidden and focus is dropped. The setText call fires this watcher again, but
        // the text no longer ends in a newline, so the second pass does nothing. Only the last
        // character is checked.
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if(s.length() > 0){
                    String lastLetter = s.subSequence(s.length()-1, s.length()).toString();
                    if(lastLetter.equalsIgnoreCase("\n")) {
                        nicknameEdit.setText(s.subSequence(0, s.length() - 1));
                        hideKeyboard(rootLayout2);
                        nicknameEdit.clearFocus();
                    }
                }
            }
        });

        width = ScreenHelper.screenWidth;
        height = ScreenHelper.getLargeHeight();
        changeNicknameButton = new Button(this);
        rootLayout2.addView(changeNicknameButton);
        changeNicknameButton.setBackground(ScreenHelper.cardM());
        changeNicknameButton.getLayoutParams().width = (int) (width * 0.35);
        changeNicknameButton.getLayoutParams().height = height;
        changeNicknameButton.setX((int) (width * (.6)));
        changeNicknameButton.setLines(2);
        changeNicknameButton.setPadding(3, 3, 3, 3);
        changeNicknameButton.setY(yPosition);
        changeNicknameButton.setTextColor(ScreenHelper.colorDarkText);
        changeNicknameButton.setId(ViewIds.changeNicknameButtonId);
        changeNicknameButton.setOnClickListener(clickListener);
        changeNicknameButton.setTypeface(boldTypeface, Typeface.BOLD);
        changeNicknameButton.setText(LocaleStrings.localize("Change Nickname"));
        changeNicknameButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        changeNicknameButton.setGravity(Gravity.CENTER);

        // For the spinner row, x is 5% of the screen and the 90% width is used only as a minimum
        // width. The next row advances by the card height, although the spinner itself is given no
        // height.
        int x = (int) (ScreenHelper.screenWidth * (.05));
        yPosition = yPosition + height + 40;
        width = (int) (ScreenHelper.screenWidth * (.9));
        height = ScreenHelper.getCardHeight();
        recordSpinner = new Spinner(this);

        // The records form one JSON array string. Every object must carry gameType, score and
        // playedTime; the one chosen for detail must also carry rank, totalCount, rankPercent and
        // hallOfFame. All of them are read with getString.
        String gameRecord = PreferenceApplication.readString("GAME_EXAM_RECORD_JSONARRAY_STRING");
        JSONObject tmpJsonObject;
        ArrayList<CommonItem> objectsArray = new ArrayList<CommonItem>();
        String recordText01Value = "";
        String hallOfFameStringValue = "";
        // A parse error or a missing key ends the work here quietly. Entries added before the
        // error stay in the spinner, and both boxes keep whatever text had been set by then.
        try {
            JSONArray playerRecordList = null;
            // With no stored records, the spinner gets a single placeholder entry, the detail box
            // gets an invitation to play, and the hall-of-fame box stays empty.
            if(gameRecord.isEmpty() || gameRecord.length() == 0){
                playerRecordList = new JSONArray();
                objectsArray.add(new CommonItem("EXAM_RECORD_LIST", 0 + "", LocaleStrings.localize("No Game Record Yet.")));
                recordText01Value
                        = LocaleStrings.localize("No Game Record Yet.")
                        + "\n"
                        + LocaleStrings.localize("Play Game Now and get the result!");
                hallOfFameStringValue = "";
            }else {
                playerRecordList = new JSONArray(gameRecord);
                // newest record first
                for (int j = 0; j < playerRecordList.length(); j++) {
                    String gameStringName = "";
                    // Reading from the end puts the newest record first. With 3 records, j values
                    // 0, 1 and 2 read indices 2, 1 and 0, and the labels number them 1., 2. and 3.
                    int i = playerRecordList.length() - j - 1;

                    tmpJsonObject = playerRecordList.getJSONObject(i);
                    // gameType "0" gets the letter label, "2" gets the dictation quiz label, and
                    // any other value gets the word quiz label.
                    if (tmpJsonObject.getString("gameType").equals("0")) {
                        gameStringName = LocaleStrings.localize("LETTER") + " " + LocaleStrings.localize("'");
                    }else if (tmpJsonObject.getString("gameType").equals("2")) {
                        gameStringName = LocaleStrings.localize("DICTATION") + " " + LocaleStrings.localize("Quiz").toUpperCase();
                    }else{
                        gameStringName = LocaleStrings.localize("WORD") + " " + LocaleStrings.localize("Quiz").toUpperCase();
                    }

                    String sMsg = (j + 1) + ". "
                            + LocaleStrings.localize("SCORE") + " : "
                            + tmpJsonObject.getString("score") + " "
                            + gameStringName + " "
                            + tmpJsonObject.getString("playedTime");
                    objectsArray.add(new CommonItem("EXAM_RECORD_LIST", j + "", sMsg));

                    // Only the entry at position gameLevel fills the detail and hall-of-fame text,
                    // which matches the spinner selection set below. If gameLevel is past the last
                    // entry, both boxes stay empty.
                    if(gameLevel==j){
                        String recordText
                                = LocaleStrings.localize("SCORE")
                                + " : "
                                + tmpJsonObject.getString("score")
                                + " ";
                        recordText
                                = tmpJsonObject.getString("score")
                                + "\n"
                                + gameStringName + "\n"
                                + LocaleStrings.localize("Ranking")
                                + " : "
                                + tmpJsonObject.getString("rank")
                                + " / "
                                + tmpJsonObject.getString("totalCount")
                                + "\n"
                                + LocaleStrings.localize("Top")
                                + " : "
                                + tmpJsonObject.getString("rankPercent")
                                + "%\n\n"
                                + LocaleStrings.localize("Play Date")
                                + " : "
                                + tmpJsonObject.getString("playedTime");

                        // The final detail text is the localized MY RECORD heading followed by the
                        // score. It then shows the game label, the rank out of the total, the top
                        // percentage and, after a blank line, the play date, each on its own line.
                        recordText           = LocaleStrings.localize("MY RECORD")
                                + " : "
                                + recordText;
                        // The hall-of-fame value is appended straight after the localized heading,
                        // with no separator between them.
                        String hallOfFameText       = LocaleStrings.localize("Hall of Fame")
                                + tmpJsonObject.getString("hallOfFame");
                        recordText01Value = recordText;
                        hallOfFameStringValue = hallOfFameText;
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        // Each item's position in objectsArray equals its j, so setSelection(gameLevel) selects
        // the same entry whose details are shown. Selection changes are reported to this activity
        // as the spinner's item-selected listener.
        DropDownAdapter recordListAdapter = new DropDownAdapter(this, objectsArray);
        recordSpinner.setX(x);
        recordSpinner.setY(yPosition);
        recordSpinner.setMinimumWidth(width);
        recordSpinner.setBackgroundColor(Color.TRANSPARENT);
        recordSpinner.setAdapter(recordListAdapter);
        recordSpinner.setSelection(gameLevel);
        recordSpinner.setOnItemSelectedListener(this);
        // Unlike the other views, the spinner is added after it is configured, since none of its
        // setup goes through getLayoutParams.
        rootLayout2.addView(recordSpinner);

        width = ScreenHelper.screenWidth;
        yPosition = yPosition + height + 40;
        height = ScreenHelper.getLargeHeight();
        // The detail box is four large heights tall; ScrollingMovementMethod lets its text scroll
        // inside the box when a record runs longer than the box.
        height = height * 4;
        recordView = new TextView(this);
        rootLayout2.addView(recordView);
        recordView.setWidth((int) (width * 0.9));
        recordView.setHeight(height);
        recordView.setX((int) (width * (.05)));
        recordView.setY(yPosition);
        recordView.setBackground(ScreenHelper.cardK());
        recordView.setPadding(50,50,50,50);
        recordView.setTextSize(ScreenHelper.getCaptionTextSize());
        recordView.setTextColor(ScreenHelper.colorDarkText);
        recordView.setTypeface(boldTypeface, Typeface.BOLD);
        recordView.setText(recordText01Value);
        recordView.setMovementMethod(new ScrollingMovementMethod());
        recordView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        recordView.setGravity(Gravity.TOP);

        width = ScreenHelper.screenWidth;
        yPosition = yPosition + height + 40;
        height = ScreenHelper.getLargeHeight();
        height = height * 4;
        // The hall-of-fame box uses the same four-large-heights size and the same in-box
        // scrolling, placed one gap below the detail box.
        hallOfFameView = new TextView(this);
        rootLayout2.addView(hallOfFameView);
        hallOfFameView.setWidth((int) (width * 0.9));
        hallOfFameView.setHeight(height);
        hallOfFameView.setX((int) (width * (.05)));
        hallOfFameView.setY(yPosition);
        hallOfFameView.setBackground(ScreenHelper.cardK());
        hallOfFameView.setTextColor(ScreenHelper.colorDarkText);
        hallOfFameView.setPadding(50,50,50,50);
        hallOfFameView.setTextSize(ScreenHelper.getCaptionTextSize());
        hallOfFameView.setText(hallOfFameStringValue);
        hallOfFameView.setMovementMethod(new ScrollingMovementMethod());
        hallOfFameView.setTypeface(boldTypeface, Typeface.BOLD);
        hallOfFameView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        hallOfFameView.setGravity(Gravity.TOP);

        width = ScreenHelper.screenWidth;
        yPosition = yPosition + height + 40;
        height = ScreenHelper.getCardHeight();
        // The confirm button closes the column at the bottom, full 90% width and one card height
        // tall.
        confirmButton = new Button(this);
        rootLayout2.addView(confirmButton);
        confirmButton.setBackground(ScreenHelper.cardM());
        confirmButton.getLayoutParams().width = (int) (width * 0.9);
        confirmButton.getLayoutParams().height = height;
        confirmButton.setX((int) (width * (.05)));
        confirmButton.setY(yPosition);
        confirmButton.setTextColor(ScreenHelper.colorDarkText);
        // This id is the one RecordClickListener matches to leave the screen.
        confirmButton.setId(ViewIds.recordConfirmButtonId);
        confirmButton.setOnClickListener(clickListener);
        confirmButton.setTypeface(boldTypeface, Typeface.BOLD);
        confirmButton.setText(LocaleStrings.localize("CONFIRM"));
        confirmButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        confirmButton.setGravity(Gravity.CENTER);

    }
}
