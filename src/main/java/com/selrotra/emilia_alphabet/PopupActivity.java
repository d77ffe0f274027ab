/*
 * Builds a credits screen at runtime inside the RelativeLayout from the activity_popup layout. It
 * adds text views for the developer, homepage, image credits, music credits and author lines, plus
 * two buttons, each placed with absolute X/Y offsets taken as fractions of the ScreenHelper screen
 * size. The developer and homepage lines are picked by a language check, and the three credit
 * texts come from creditLines. Both buttons share one listener that dispatches on the view id: the
 * review button calls openMarket, and the back button calls callSuperBackPressed, the same call
 * the hardware back key makes.
 */
package com.selrotra.emilia_alphabet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotra.emilia_german.R;

import app.translation.LocaleStrings;
import app.translation.StudyActivity;
import app.translation.ScreenHelper;
import app.translation.ViewIds;

public class PopupActivity extends StudyActivity {

    /**
     * Root container from the layout resource; every text and button below is added to it at
     * runtime and positioned by setX/setY instead of layout rules.
     */
    public RelativeLayout popupLayout;
    public TextView developerText;
    public TextView homepageText;
    public TextView imageCreditsText;
    public TextView musicCreditsText;
    public TextView authorText;
    public Button reviewButton;

    /**
     * Assigned in onCreate by the language check before the developer and homepage texts are
     * built, so they hold null until then.
     */
    public String developerLine;
    public String homepageLine;
    /**
     * Read by index in onCreate: 0 feeds the image-credit text, 1 the music-credit text and 2 the
     * author text, so the array must keep at least three entries.
     */
    public String[] creditLines = {
            "IMAGES WITH SEARCH KEYWORD 'FRUIT, FLOWER, FOOD, ANIMAL, FLAG, CUTE, BABY' " +
                    "FROM CLEANPNG, PNGFLY, PIXABAY, FREEPIK, PINCLIPART, UIHERE, PNGTREE, MATERIAL DESIGN CC BY",
            "MUSICS FROM YOUTUBE AUDIO LIBRARY" + " CC BY",
            "\u24d2 Minsu Han"
    };

    /**
     * Matches the clicked view's id against the ids set on the buttons in onCreate; a view with
     * any other id is ignored.
     */
    public class ButtonListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if(viewId == ViewIds.reviewButtonId){
                openMarket();
            }else if(viewId == ViewIds.backButtonId){
                callSuperBackPressed();
            }
        }
    }

    /**
     * Routes the hardware back key through callSuperBackPressed, so it behaves the same as the
     * on-screen back button.
     */
    @Override
    public void onBackPressed() {
        callSuperBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        // Stores this instance in the inherited currentActivity field before any view is built.
        currentActivity = this;

        popupLayout = (RelativeLayout)findViewById(R.id.popupView);

        // One listener instance serves both buttons and tells them apart only by the ids assigned
        // further down.
        ButtonListener btnListener = new ButtonListener();

        // Only these two lines are localized here; the credit lines in creditLines are the same in
        // every language.
        if(ScreenHelper.isKorean()) {
            developerLine = "개발 : 민수";
            homepageLine = "홈페이지 : www.minsuhan.example";
        }else{
            developerLine = "Developer : Minsu";
            homepageLine = "Homepage : www.minsuhan.example";
        }

        //DEVELOPER
        int developerTextLeft = (int)(ScreenHelper.screenWidth * 0.1);
        // Tops are fractions of screen height (0.19, 0.23, 0.32, 0.5, 0.58, then 0.66 for the
        // review button), which stacks the rows downward; with a screenHeight of 2000 this text
        // sits at y=380.
        int developerTextTop = (int)(ScreenHelper.screenHeight * 0.19);
        int developerTextWidth = ScreenHelper.screenWidth;
        // Both size bases are the screen width, so with a screenWidth of 1000 this box is 800 wide
        // and 140 tall and starts 100 from the left.
        int developerTextHeight = ScreenHelper.screenWidth;
        developerText = new TextView(this);
        // The view must be added before getLayoutParams is read, because addView gives it default
        // layout params; without a parent the call returns null.
        popupLayout.addView(developerText);
        developerText.getLayoutParams().width = (int)(developerTextWidth * 0.8);
        developerText.getLayoutParams().height = (int)(developerTextHeight * 0.14);
        developerText.setX(developerTextLeft);
        developerText.setY(developerTextTop);
        // The ids come from ViewIds so that they do not collide with the ids of the other runtime
        // views.
        developerText.setId(ViewIds.developerTextId);
        developerText.setText(developerLine);
        developerText.setTextColor(ScreenHelper.colorDarkText);
        developerText.setTextSize(18);
        developerText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        //HOMEPAGE
        int homepageTextLeft = (int)(ScreenHelper.screenWidth * 0.1);
        int homepageTextTop = (int)(ScreenHelper.screenHeight * 0.23);
        int homepageTextWidth = ScreenHelper.screenWidth;
        int homepageTextHeight = ScreenHelper.screenWidth;
        homepageText = new TextView(this);
        popupLayout.addView(homepageText);
        homepageText.getLayoutParams().width = (int)(homepageTextWidth * 0.8);
        // With a screenWidth of 1000 this box is 200 tall, so its top at 0.23 of the screen height
        // leaves room before the image credits at 0.32.
        homepageText.getLayoutParams().height = (int)(homepageTextHeight * 0.2);
        homepageText.setX(homepageTextLeft);
        homepageText.setY(homepageTextTop);
        homepageText.setTextColor(ScreenHelper.colorDarkText);
        homepageText.setId(ViewIds.homepageTextId);
        homepageText.setText(homepageLine);
        homepageText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        homepageText.setTextSize(18);

        //IMAGE CREDITS
        int imageCreditsTextLeft = (int)(ScreenHelper.screenWidth * 0.1);
        int imageCreditsTextTop = (int)(ScreenHelper.screenHeight * 0.32);
        int imageCreditsTextWidth = ScreenHelper.screenWidth;
        int imageCreditsTextHeight = ScreenHelper.screenWidth;
        imageCreditsText = new TextView(this);
        popupLayout.addView(imageCreditsText);
        imageCreditsText.getLayoutParams().width = (int)(imageCreditsTextWidth * 0.8);
        imageCreditsText.getLayoutParams().height = (int)(imageCreditsTextHeight * 0.3);
        imageCreditsText.setX(imageCreditsTextLeft);
        imageCreditsText.setY(imageCreditsTextTop);
        imageCreditsText.setTextColor(ScreenHelper.colorDarkText);
        imageCreditsText.setId(ViewIds.imageCreditsTextId);
        // This is the longest line, so it gets a box 0.3 of the screen width tall and a smaller
        // text size of 15 to wrap within it.
        imageCreditsText.setText(creditLines[0]);
        imageCreditsText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        imageCreditsText.setTextSize(15);

        //MUSIC CREDITS
        int musicCreditsTextLeft = (int)(ScreenHelper.screenWidth * 0.1);
        // Starts halfway down the screen, below the image-credit box above it.
        int musicCreditsTextTop = (int)(ScreenHelper.screenHeight * 0.5);
        int musicCreditsTextWidth = ScreenHelper.screenWidth;
        int musicCreditsTextHeight = ScreenHelper.screenWidth;
        musicCreditsText = new TextView(this);
        popupLayout.addView(musicCreditsText);
        musicCreditsText.getLayoutParams().width = (int)(musicCreditsTextWidth * 0.8);
        musicCreditsText.getLayoutParams().height = (int)(musicCreditsTextHeight * 0.3);
        musicCreditsText.setX(musicCreditsTextLeft);
        musicCreditsText.setY(musicCreditsTextTop);
        musicCreditsText.setTextColor(ScreenHelper.colorDarkText);
        musicCreditsText.setId(ViewIds.musicCreditsTextId);
        musicCreditsText.setText(creditLines[1]);
        musicCreditsText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        musicCreditsText.setTextSize(15);

        //AUTHOR
        int authorTextLeft = (int)(ScreenHelper.screenWidth * 0.1);
        int authorTextTop = (int)(ScreenHelper.screenHeight * 0.58);
        int authorTextWidth = ScreenHelper.screenWidth;
        int authorTextHeight = ScreenHelper.screenWidth;
        authorText = new TextView(this);
        popupLayout.addView(authorText);
        authorText.getLayoutParams().width = (int)(authorTextWidth * 0.8);
        authorText.getLayoutParams().height = (int)(authorTextHeight * 0.3);
        authorText.setX(authorTextLeft);
        authorText.setY(authorTextTop);
        authorText.setTextColor(ScreenHelper.colorDarkText);
        authorText.setId(ViewIds.authorTextId);
        authorText.setText(creditLines[2]);
        authorText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        authorText.setTextSize(15);

        //REVIEW BUTTON
        int reviewButtonLeft = (int)(ScreenHelper.screenWidth * 0.1);
        int reviewButtonTop = (int)(ScreenHelper.screenHeight * 0.66);
        int reviewButtonWidth = (int)(ScreenHelper.screenWidth * 0.8);
        // Button height comes from ScreenHelper.getCardHeight rather than from a screen fraction,
        // and the close button below uses the same value.
        int reviewButtonHeight = ScreenHelper.getCardHeight();
        reviewButton = new Button(this);
        popupLayout.addView(reviewButton);
        reviewButton.getLayoutParams().width = reviewButtonWidth;
        reviewButton.getLayoutParams().height = reviewButtonHeight;
        reviewButton.setX(reviewButtonLeft);
        reviewButton.setY(reviewButtonTop);
        // Each button gets its own GradientDrawable with rounded corners and a navy fill, which
        // replaces the default button background.
        GradientDrawable gradientReviewButton = new GradientDrawable();
        gradientReviewButton.setCornerRadius(ScreenHelper.getCornerRadius());
        gradientReviewButton.setColor(ScreenHelper.colorNavy);
        reviewButton.setBackground(gradientReviewButton);
        reviewButton.setTextColor(ScreenHelper.colorWhite2);
        // This id is what selects the openMarket branch in ButtonListener.
        reviewButton.setId(ViewIds.reviewButtonId);
        reviewButton.setText(LocaleStrings.localize("REVIEW APP"));
        reviewButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        reviewButton.setOnClickListener(btnListener);

        //CLOSE BUTTON
        int closeButtonLeft = (int)(ScreenHelper.screenWidth * 0.1);
        // Placed one card height plus 40 pixels below the review button's top; with a screenHeight
        // of 2000 and a card height of 150 this is 150 + 40 + 1320 = 1510.
        int closeButtonTop = ScreenHelper.getCardHeight() + 40 + reviewButtonTop;
        int closeButtonWidth = (int)(ScreenHelper.screenWidth * 0.8);
        int closeButtonHeight = ScreenHelper.getCardHeight();
        // Kept as a local because nothing else touches it after setup; clicks reach it through the
        // listener by id.
        Button closeButton = new Button(this);
        popupLayout.addView(closeButton);
        closeButton.getLayoutParams().width = closeButtonWidth;
        closeButton.getLayoutParams().height = closeButtonHeight;
        closeButton.setX(closeButtonLeft);
        closeButton.setY(closeButtonTop);
        GradientDrawable gradientCloseButton = new GradientDrawable();
        gradientCloseButton.setCornerRadius(ScreenHelper.getCornerRadius());
        gradientCloseButton.setColor(ScreenHelper.colorNavy);
        closeButton.setBackground(gradientCloseButton);
        closeButton.setTextColor(ScreenHelper.colorWhite2);
        // backButtonId selects the callSuperBackPressed branch in ButtonListener.
        closeButton.setId(ViewIds.backButtonId);
        closeButton.setText(LocaleStrings.localize("BACK"));
        closeButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        closeButton.setOnClickListener(btnListener);

    }
}
