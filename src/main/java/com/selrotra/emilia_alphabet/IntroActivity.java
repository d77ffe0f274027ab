/*
 * A first-run screen that collects a game nickname and a language choice. onCreate builds a title,
 * a nickname field, a scrolling list of language buttons from ScreenHelper.langList and an OK
 * button. It then clicks the button for the current language so that language starts highlighted
 * and stored. Tapping a language saves its code and reloads locale strings and the word, alphabet
 * and sentence lists from stored server data. OK or back runs submitNickname, which saves a
 * non-empty name, marks the intro as shown and starts WordActivity in a fresh task.
 */
package com.selrotra.emilia_alphabet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;


import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import java.util.ArrayList;

import app.billing.AppUtil;

import app.translation.CommonItem;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;
import app.translation.ViewIds;

public class IntroActivity extends StudyActivity {
    public TextView titleView;
    public EditText nicknameEdit;
    public Button okButton;
    public RelativeLayout rootLayout4;
    /**
     * Dispatches by id: OK submits and the root layout hides the keyboard. Every other view is
     * treated as a language button, because those get no id and carry their language code as a
     * tag.
     */
    public class IntroClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id==ViewIds.introOkButtonId){
                submitNickname();
            }else if(id==ViewIds.introRootId){
                hideKeyboard(rootLayout4);
                nicknameEdit.clearFocus();
            }else {
                hideKeyboard(rootLayout4);
                nicknameEdit.clearFocus();

                // The tag is the language code set in onCreate; concatenating with an empty string
                // turns it into text.
                String languageCode     = v.getTag()+"";

                // Only one language is highlighted at a time: all buttons go transparent before
                // the tapped one gets the card background.
                for (int i = 0; i < languageButtons.size(); i++) {
                    languageButtons.get(i).setBackgroundColor(Color.TRANSPARENT);
                }
                v.setBackground(ScreenHelper.cardM());

                // The choice is saved, and locale strings and the word, alphabet and sentence
                // lists are rebuilt from the stored server strings. So a tap changes the app's
                // language content right away, before OK is pressed.
                PreferenceApplication.writeString("LANGUAGE_CODE_SELECTED_STRING", languageCode);
                LocaleStrings.loadLocale();
                ScreenHelper.parseWordList(PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING"));
                ScreenHelper.parseAlphabetList(PreferenceApplication.readString("SERVER_APP_COMMON_LIST_STRING"));
                ScreenHelper.parseSentenceList(PreferenceApplication.readString("SERVER_SENTENCE_SET_LIST_DATA_STRING"));
            }
        }
    }
    /**
     * With an empty name it stops with a toast, puts focus on the field and shows the soft
     * keyboard. Otherwise it strips every newline, including any the field's watcher did not catch
     * in the middle of the text, and saves the name.
     */
    public final void submitNickname(){
        boolean isValid = true;
        String nicknameEditString = i_2.d(nicknameEdit);
        if(nicknameEditString.length() == 0){
            AppUtil.showToast(LocaleStrings.localize("Enter Nickname for Game"), Toast.LENGTH_LONG);
            nicknameEdit.requestFocus();
            inputMethodManager.showSoftInput(nicknameEdit, InputMethodManager.SHOW_IMPLICIT);
            isValid = false;
        }else{
            nicknameEditString = nicknameEditString.replaceAll("\n", "");
            PreferenceApplication.writeString("APP_USER_NAME_STRING", nicknameEditString);
        }
        if(!isValid)
            return;
        // Marks the intro as done and opens WordActivity. FLAG_ACTIVITY_NEW_TASK together with
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task before the new activity starts.
        // ScreenHelper.selectedIndex is set to 4 before starting.
        PreferenceApplication.writeBoolean("APP_SHOWED_INTRO_BOOL", true);
        Intent intent01 = new Intent(currentActivity, WordActivity.class);
        ScreenHelper.selectedIndex = 4;
        intent01.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent01);
        callSuperBackPressed();
    }
    /**
     * The selected index when no language matches the current language code; onResume then scrolls
     * the list to the top.
     */
    public static final int defaultIndex   = 0;
    public TextView languagePromptView;
    public ArrayList<Button> languageButtons;
    public ScrollView languageScroll;
    public LinearLayout languageList;
    public int selectedIndex = defaultIndex;
    /**
     * Back runs the default handling first and then tries to submit; with an empty name the toast
     * shows and nothing is saved.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        submitNickname();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selrotra.emilia_german.R.layout.activity_intro);
        currentActivity = this;
        rootLayout4 = (RelativeLayout)findViewById(com.selrotra.emilia_german.R.id.introView);
        IntroClickListener onClickListener = new IntroClickListener();
        languageButtons = new ArrayList<Button>();
        rootLayout4.setOnClickListener(onClickListener);
        rootLayout4.setId(ViewIds.introRootId);

        int width = ScreenHelper.screenWidth;
        int height = ScreenHelper.getLargeHeight();
        // Rows are stacked top down: each y is the previous y plus that row's height plus a 40
        // pixel gap, and views are added before their layout params are edited.
        int yPosition = 70;
        titleView = new TextView(this);
        rootLayout4.addView(titleView);
        titleView.getLayoutParams().width = (int) (width * 0.9);
        titleView.getLayoutParams().height = height;
        titleView.setX((int) (width * (.05)));
        titleView.setY(yPosition);
        titleView.setText(LocaleStrings.localize("Enter Nickname for Game"));
        titleView.setTextSize(ScreenHelper.getSmallIconSize());
        titleView.setTextColor(ScreenHelper.colorDarkText);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setTypeface(boldTypeface, Typeface.BOLD);
        titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        titleView.setGravity(Gravity.CENTER);

        width = ScreenHelper.screenWidth;
        yPosition = yPosition + height + 40;
        height = ScreenHelper.getLargeHeight();
        nicknameEdit = new EditText(this);
        rootLayout4.addView(nicknameEdit);
        nicknameEdit.getLayoutParams().width = (int) (width * 0.9);
        nicknameEdit.getLayoutParams().height = height;
        nicknameEdit.setX((int) (width * (.05)));
        nicknameEdit.setY(yPosition);
        nicknameEdit.setBackground(ScreenHelper.cardK());
        nicknameEdit.setHint(LocaleStrings.localize("Nickname"));
        nicknameEdit.setTextSize(ScreenHelper.getSmallIconSize());
        nicknameEdit.setTextColor(ScreenHelper.colorDarkText);
        nicknameEdit.setTypeface(boldTypeface, Typeface.BOLD);
        nicknameEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        nicknameEdit.setGravity(Gravity.CENTER);

        // Pressing Enter strips the trailing newline, clears focus and hides the keyboard. The
        // resulting setText fires this watcher once more, and that second pass stops because the
        // text no longer ends in a newline.
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    String lastLetter = s.subSequence(s.length()-1, s.length()).toString();
                    if(lastLetter.equalsIgnoreCase("\n")) {
                        nicknameEdit.setText(s.subSequence(0, s.length() - 1));
                        nicknameEdit.clearFocus();
                        hideKeyboard(rootLayout4);
                    }
                }
            }
        });

        width = ScreenHelper.screenWidth;
        yPosition = yPosition + height + 40;
        height = ScreenHelper.getLargeHeight();
        languagePromptView = new TextView(this);
        rootLayout4.addView(languagePromptView);
        languagePromptView.getLayoutParams().width = (int) (width * 0.9);
        languagePromptView.getLayoutParams().height = height;
        languagePromptView.setX((int) (width * (.05)));
        languagePromptView.setY(yPosition);
        languagePromptView.setTypeface(boldTypeface, Typeface.BOLD);
        languagePromptView.setText(LocaleStrings.localize("Choose Your Language"));
        languagePromptView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        languagePromptView.setTextSize(ScreenHelper.getSmallIconSize());
        languagePromptView.setTextColor(ScreenHelper.colorDarkText);
        languagePromptView.setGravity(Gravity.CENTER);

        // A ScrollView holds only one direct child, so the buttons go into a single vertical
        // LinearLayout inside it. The scroll area is 40% of the screen height.
        languageScroll = new ScrollView(this);
        width = ScreenHelper.screenWidth;
        yPosition = yPosition + height + 40;
        height = (int)(ScreenHelper.screenHeight * .4);
        rootLayout4.addView(languageScroll);
        languageScroll.getLayoutParams().width = (int) (width * 0.9);
        languageScroll.getLayoutParams().height = height;
        languageScroll.setBackground(ScreenHelper.cardK());
        languageScroll.setX((int) (width * (.05)));
        languageScroll.setY(yPosition);
        languageButtons.clear();
        LinearLayout.LayoutParams linearParams02 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams02.setMargins(0, 3, 0, 3);
        languageList = new LinearLayout(this);
        languageList.setOrientation(LinearLayout.VERTICAL);
        languageList.setLayoutParams(linearParams02);
        languageScroll.addView(languageList);
        // A placeholder with no listener and no parent. If no language code matches the current
        // one, it remains the target of callOnClick at the end of onCreate, which then does
        // nothing because no OnClickListener is attached.
        Button tmpButton01 = new Button(this);
        for (int i = 0; i < ScreenHelper.langList.size(); i++) {
            CommonItem langItem = ScreenHelper.langList.get(i);
            Button langButton = new Button(this);
            languageList.addView(langButton);
            langButton.setTypeface(boldTypeface, Typeface.BOLD);
            langButton.setTag(langItem.code);
            langButton.setText(langItem.name);
            langButton.setBackgroundColor(Color.TRANSPARENT);
            langButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            langButton.setOnClickListener(onClickListener);
            langButton.setTextColor(ScreenHelper.colorDarkText);
            langButton.setTextSize(ScreenHelper.getCaptionTextSize());
            langButton.setGravity(Gravity.CENTER);
            languageButtons.add(langButton);
            // If several entries share the current code, the last one wins both the click target
            // and selectedIndex.
            if(langItem.code.equals(AppUtil.currentLanguageCode())){
                tmpButton01 = langButton;
                selectedIndex = i;
            }
        }
        languageScroll.setBackground(ScreenHelper.cardK());

        width = ScreenHelper.screenWidth;
        yPosition = yPosition + height + 40;
        height = ScreenHelper.getCardHeight();
        okButton = new Button(this);
        rootLayout4.addView(okButton);
        okButton.setWidth((int) (width * 0.9));
        okButton.setHeight(height);
        okButton.setX((int) (width * (.05)));
        okButton.setY(yPosition);
        okButton.setId(ViewIds.introOkButtonId);
        okButton.setBackground(ScreenHelper.cardM());
        okButton.setOnClickListener(onClickListener);
        okButton.setTypeface(boldTypeface, Typeface.BOLD);
        okButton.setTextColor(ScreenHelper.colorDarkText);
        okButton.setText(LocaleStrings.localize("OK"));
        okButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        okButton.setTextSize(ScreenHelper.getSmallIconSize());
        okButton.setGravity(Gravity.CENTER);

        // select the current language as if it had been tapped
        tmpButton01.callOnClick();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The 300 ms sleep runs on a separate thread so the UI thread is not blocked, and the
        // scroll is posted back through runOnUiThread because views may only be touched there. Any
        // exception, including an interrupt during the sleep, skips the scroll.
        Thread thread = new Thread(){
            @Override
            public void run() {
                try{
                    Thread.sleep(300);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The offset is the card height times selectedIndex. For example, with
                            // a card height of 120 and index 3 the list scrolls to y 360, and with
                            // no match (index 0) it stays at the top.
                            languageScroll.scrollTo(0, ScreenHelper.getCardHeight()*selectedIndex);
                        }
                    });
                }catch(Exception e){
                }
            }
        };
        thread.start();
    }
}
