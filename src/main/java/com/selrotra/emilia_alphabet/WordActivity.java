/*
 * Shows a study screen for one word set: a large picture with its word and translation at the top,
 * a scrolling grid of picture cards below, and controls for auto-play, speaking, handwriting and
 * choosing the word set. refreshUi builds the fixed views and stores wordTextY and wordTextHeight,
 * which onPointsChanged then reads to place the grid, so refreshUi has to run before the grid is
 * built; onResume calls it and then closes the menu. A tap on a card, the large picture or the
 * word, or an auto-play step, goes through showWord, which spends one study point via
 * hasStudyPoints before it speaks and highlights the word, and opens the paywall when no point is
 * left. A background auto-play thread shares the volatile autoPlaying flag and the autoPlayRun
 * counter with the click handlers and lifecycle methods, which stop it by clearing the flag.
 * setHintVisible builds or removes a slide-in menu whose taps are routed by view id through the
 * two listener classes.
 */
package com.selrotra.emilia_alphabet;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.AppUtil;
import app.messaging.DeviceIdLoader;
import app.messaging.LanguageConfig;
import app.session.TextBuilder;
import app.translation.ScreenHelper;
import app.translation.DropDownAdapter;
import app.translation.LocaleStrings;
import app.translation.ViewIds;
import app.translation.ResultCallback;
import app.translation.StudyActivity;
import app.translation.ViewResizeThread;
import app.translation.ViewRotateThread;
import app.translation.WordItem;
import app.ui.AutoSizeTextView;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_german.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on inherited members for the word list, the menu views, the home, settings and share
 * views, and helpers such as animateClick, loadImage, styleToggleButton and consumePower, which
 * every callback here uses.
 */
public class WordActivity extends StudyActivity {

	/**
	 * Root layout of the screen, found in onCreate; refreshUi empties it and re-adds every view,
	 * and it is also the rootLayout that the menu overlay and slide handles attach to.
	 */
	public RelativeLayout wordLayout;
	/**
	 * Scroll view holding the word grid; onPointsChanged removes the old one before adding a new
	 * one, so at most one grid is attached at a time.
	 */
	public ScrollView wordScroll;
	/**
	 * Content of wordScroll; cards and captions are placed in it by absolute x and y values, with
	 * no constraints set between them.
	 */
	public ConstraintLayout wordGrid;
	/**
	 * Auto-play toggle; styleToggleButton redraws it each time autoPlaying changes, both from the
	 * click handler and from the auto-play thread's final reset.
	 */
	public TextView autoPlayButton;
	public ButtonClickListener buttonListener;
	public MenuClickListener menuListener;
	/**
	 * Shows today's play count; hasStudyPoints writes into it, so this view must exist before that
	 * method first runs.
	 */
	public TextView playCountText;
	/**
	 * Large picture of the current word; it is also a tap target that replays the shown word.
	 */
	public ImageView wordImage;
	/**
	 * Card captions, one per word in the same order as wordImages; they are laid out but created
	 * invisible.
	 */
	public List<TextView> wordLabels;
	/**
	 * Picture cards in wordSetList order, so position i, view id i and word i all refer to the
	 * same word; showWord indexes this list directly with the word index.
	 */
	public List<ImageView> wordImages;

	/**
	 * Index of the word on display; auto-play starts from it and a tap on the large picture or the
	 * word replays it.
	 */
	public int currentIndex;
	/**
	 * Read by the auto-play thread before each step and cleared by taps, the paywall path and
	 * lifecycle methods; volatile so the thread sees a change at its next check.
	 */
	public volatile boolean autoPlaying;
	/**
	 * Square card size in pixels, computed in onPointsChanged from the grid width and column
	 * count.
	 */
	public int cellWidth;
	public int cellHeight;
	/**
	 * Top of the current grid row; it grows by 1.6 card heights per wrapped row and ends as the
	 * top of the last row.
	 */
	public int rowY;
	/**
	 * Top and size of the word text, set by refreshUi and read by onPointsChanged to start the
	 * grid right below the word.
	 */
	public int wordTextY;
	public int wordTextWidth;
	public int wordTextHeight;
	/**
	 * Size of the large picture, set by refreshUi for each screen class.
	 */
	public int imageWidth;
	public int imageHeight;
	public AutoSizeTextView wordText;
	public AutoSizeTextView translationText;
	/**
	 * Dropdown of word sets; its initial selection is the entry whose code was saved under
	 * WORD_SET_LAST_DIV_STRING.
	 */
	public Spinner wordSetSpinner;
	/**
	 * Generation number of the latest auto-play press; a thread whose captured number no longer
	 * matches stops, and only the latest run may switch the toggle off when it ends.
	 */
	private volatile int autoPlayRun = 0;
	
	
	/**
	 * Starts on the first word with auto-play off; the views are built later by refreshUi and
	 * onPointsChanged.
	 */
	public WordActivity() {
		currentIndex = 0;
		autoPlaying = false;
	}


	/**
	 * Handles the fixed controls and the menu handles; the action runs in the animateClick
	 * callback, so it follows the press animation, and is chosen by the clicked view's id, with
	 * any other id doing nothing.
	 */
	public class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			final int id = v.getId();
			animateClick(v, new ResultCallback() {
				@Override public void onResult(Object o) {
				if(id == ViewIds.inactive) {
					// no action for this view
				} else if(id == ViewIds.autoPlay) {

					final String text = "" + wordText.getText();
					// The press flips the flag, but a thread is started either way: when turning
					// off, the new thread finds autoPlaying false at its first check, breaks at
					// once and posts the toggle reset.
					if(autoPlaying) {
						autoPlaying = false;
						styleToggleButton(autoPlayButton, false);
					} else {
						autoPlaying = true;
						styleToggleButton(autoPlayButton, true);
					}
					// steps through the remaining words every two seconds until stopped
					final int runId = ++autoPlayRun;
					// The counter was bumped just before, so any older thread fails its runId
					// check at its next step and stops instead of advancing the grid alongside the
					// new run; the new thread keeps the bumped number as runId.
					final Thread thread = new Thread() {
						@Override public void run() {
							// Starts at currentIndex, so auto-play continues from the shown word;
							// with ten words and word 7 shown it shows 7, 8 and 9 two seconds
							// apart, then ends after the last wait. Each showWord spends a point,
							// and a refused point clears autoPlaying, which ends the loop.
							for(int i = currentIndex; i < wordImages.size(); i++) {
								// Checked before each step, so a stop takes effect at the latest
								// one wait, up to two seconds, after it was requested.
								if(autoPlaying && runId == autoPlayRun) {
									try {
										final int runIndex = i;
										// Views may only be changed on the UI thread, so each step
										// is posted there; runIndex is a final copy of i because
										// the anonymous Runnable cannot capture the changing loop
										// variable.
										runOnUiThread(new Runnable() {
											public void run() {showWord(WordActivity.this, runIndex);}
										});
										// An interrupt only cuts this wait short; the exception is
										// ignored and the loop goes on to its next check.
										Thread.sleep(2000);
									} catch(InterruptedException e) {
									}
								} else {
									break;
								}
							}
							// Posted whenever the loop ends; the runId test keeps a finished older
							// thread from switching off the toggle of a newer run.
							runOnUiThread(new Runnable() {
								public void run() {
									if(runId == autoPlayRun) {
										autoPlaying = false;
										styleToggleButton(autoPlayButton, false);
									}
								}
							});
							Thread.currentThread().interrupt();
						}
					};
					thread.start();
				
				} else if(id == ViewIds.menuButton || id == ViewIds.menuButtonAlt) {

					// The home button and the slide-right handle both carry these ids, so either
					// one opens the menu.
					setHintVisible(true);
				} else if(id == ViewIds.wordImage || id == ViewIds.idAnswer) {

					// Replays the shown word, which also spends a point through showWord and
					// restarts the rotation of the large picture.
					showWord(WordActivity.this, currentIndex);
				} else if(id == ViewIds.speaking) {

					toggleVoiceAgain();
				} else if(id == ViewIds.handwritingButton) {

					toggleHandwritingAgain();
				}
			}
			});
		}
	}

	/**
	 * Handles taps inside the menu overlay; a tap on the overlay background closes the menu at
	 * once without the press animation, while every other id first animates and then acts.
	 */
	public class MenuClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			final int id = v.getId();

			if(id == ViewIds.menuOverlay) {
				setHintVisible(false);
				return;
			}
			animateClick(v, new ResultCallback() {
				@Override public void onResult(Object o) {

				// The voice id here only closes the menu.
				if(id == ViewIds.voice) {
					setHintVisible(false);
				} else if(id == ViewIds.font) {

					showFontDialog();
				} else if(id == ViewIds.store) {

					openStoreLink();
				} else if(id == ViewIds.download) {

					openEmiliaLink();
				} else if(id == ViewIds.share) {

					// The shared text is the app name followed by a newline and a fixed web
					// address; the app name is also passed as the share title.
					final String string = LanguageConfig.getAppName() + "\nhttps://learning.example/german";
					shareText(LanguageConfig.getAppName(), string);
				} else if(id == ViewIds.menuButton || id == ViewIds.menuButtonAlt) {

					setHintVisible(true);
				} else if(id == ViewIds.adFail) {

					showAdFailDialog(2);
				} else if(id == ViewIds.premiumToggleId) {

					// Flips the purchase state to the opposite of what isPremiumUser reports.
					if(!isPremiumUser()) {
						setPurchased(true);
					} else {
						setPurchased(false);
					}
				} else if(id == ViewIds.reserved) {

					Activity activity = currentActivity;
					if(ScreenHelper.debugMode) {
					}
				} else if(id == ViewIds.testButtonId) {

					// Shows a fixed test message as a toast.
					AppUtil.showToast("Testing ", 1);
				}
			}
			});
		}

	}

	/**
	 * Shows word index of the activity's current list: spends one point through hasStudyPoints,
	 * then updates the large picture, word and translation, speaks the word, highlights its card
	 * and starts the animations; without a point it stops auto-play and opens the paywall instead.
	 * The index must be valid for both wordSetList and wordImages, which onPointsChanged fills in
	 * the same order, and the views from refreshUi and onPointsChanged must already exist.
	 */
	public static void showWord(WordActivity activity, int index) {

		isPremiumUser();
		// The check and the charge happen in one call, so a refused call changes neither the power
		// nor the play count.
		if(activity.hasStudyPoints(1)) {
			activity.currentIndex = index;
			final WordItem word = activity.wordSetList.get(index);
			loadImage(activity.wordImage, word.key);

			// Highlight for the chosen card: rounded, filled and with a 20 px stroke, all in the
			// highlight color.
			GradientDrawable borderDrawable = new GradientDrawable();
			borderDrawable.setCornerRadius(ScreenHelper.getCornerRadius());
			borderDrawable.setColor(ScreenHelper.colorHighlight);
			borderDrawable.setStroke(20, ScreenHelper.colorHighlight);
			// The word is shown upper-cased but spoken and stored in recognizedSyllable in its
			// original case.
			activity.wordText.setText(word.word.toUpperCase());
			activity.translationText.setText(word.meaning);
			// QUEUE_FLUSH drops any speech still queued or playing, so quick taps or auto-play
			// steps say only the latest word.
			ScreenHelper.textToSpeech.speak(word.word, TextToSpeech.QUEUE_FLUSH, ttsParams, "com.example.emilia_german");
			recognizedSyllable = word.word;

			// Every card gets the plain background first, so only the chosen card keeps the
			// highlight.
			for(int ii = 0; ii < activity.wordImages.size(); ii++) {
				activity.wordImages.get(ii).setBackground(ScreenHelper.cardT());
			}
			activity.wordImages.get(index).setBackground(borderDrawable);

			ImageView view = activity.wordImages.get(index);

			// The tag serves as the card's animated flag: null on a new card, false until its
			// first showing, then true. Cards built anew by onPointsChanged start untagged, so
			// they animate again on their first showing.
			if(view.getTag() == null) {
				view.setTag(false);
			}

			// each image runs its resize animation only once
			if(!(Boolean)view.getTag()) {
				view.setTag(true);
				// The card's current position and size go to ViewResizeThread with a 700 ms
				// duration and a 0.3 scale.
				final float x = view.getX();
				final float y = view.getY();
				final int width = view.getWidth();
				final float height = view.getHeight();
				float scale = 0.3f;
				new ViewResizeThread(activity, 700, scale, view, x, width, y, height).start();
			}
			final ImageView iv = activity.wordImage;
			// The large picture gets a 500 ms rotation with 10.0 as its amount on every showing,
			// unlike the one-time card resize.
			new ViewRotateThread(activity, 500, 10.0F, iv).start();

		} else {
			// No point left: auto-play is switched off so its thread stops at its next check, the
			// toggle is redrawn off and the paywall opens.
			activity.autoPlaying = false;
			activity.styleToggleButton(activity.autoPlayButton, false);
			activity.showPaywall(0);
		}

	}

	/**
	 * Handles taps on a grid card or its caption; both carry the card's index as their view id.
	 */
	public class WordClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The view id is the word index, since onPointsChanged gives card i and caption i the
			// id i.
			int index = v.getId();
			showWord(WordActivity.this, index);
			// A manual pick also ends auto-play; the thread breaks at its next check, after any
			// step it already posted.
			autoPlaying = false;
			styleToggleButton(autoPlayButton, false);
		}
	}


	/**
	 * Rebuilds the word grid under the word text: a bordered scroll view holding a
	 * ConstraintLayout of picture cards placed row by row, wired to WordClickListener, with the
	 * first word put into the large picture and word text. It reads wordTextY and wordTextHeight
	 * and writes wordText, translationText and wordImage, so refreshUi must have run before it.
	 * The grid spans 90% of the screen width starting at 5%; with screenWidth 1000 that is x 50
	 * and width 900.
	 */
	@Override
	public void onPointsChanged() {

		final int ChatViewX1 = (int)(ScreenHelper.screenWidth * 0.05);
		final int ChatViewY1 = wordTextY + wordTextHeight;
		final int ChatViewWidth = (int)(ScreenHelper.screenWidth * 0.9);
		// The height is one row plus everything from the grid top to the screen bottom, so the
		// scroll view's bottom lies one row height below the screen height.
		final int ChatViewHeight = ScreenHelper.getRowHeight() + (ScreenHelper.screenHeight - ChatViewY1);
		// The old grid is removed first so repeated calls replace it instead of stacking grids.
		if(wordScroll != null) {
			wordLayout.removeView(wordScroll);
		}
		wordScroll = new ScrollView(this);
		wordScroll.setX(ChatViewX1);
		wordScroll.setY(ChatViewY1);
		GradientDrawable border = new GradientDrawable();
		border.setCornerRadius(ScreenHelper.getCornerRadius());
		border.setColor(ScreenHelper.colorTransparent);
		border.setStroke(3, ScreenHelper.colorDarkText2);
		wordScroll.setId(ViewIds.VERTICAL_SCROLL);
		// Layout params exist only once the view has been added, so the size is set after addView;
		// the same order holds for each card below.
		wordLayout.addView(wordScroll);
		ViewGroup.LayoutParams layoutParams = wordScroll.getLayoutParams();
		layoutParams.width = ChatViewWidth;
		layoutParams.height = ChatViewHeight;
		wordScroll.setLayoutParams(layoutParams);
		wordScroll.setBackground(border);

		wordGrid = new ConstraintLayout(this);
		wordScroll.addView(wordGrid);

		// Columns: 4 on a large wide screen, 3 on other large screens, 2 on small screens in dark
		// mode and 3 otherwise.
		int columns;
		if(ScreenHelper.largeScreen) {
			if(ScreenHelper.wideMode) {
				columns = 4;
			} else {
				columns = 3;
			}
		} else {
			if(ScreenHelper.darkMode) {
				columns = 2;
			} else {
				columns = 3;
			}
		}
		float scale = 0.6F;
		// Each card takes 60% of a column width; with width 900 and 3 columns, cellWidth =
		// cellHeight = 180.
		cellHeight = cellWidth = (int)(ChatViewWidth * scale / columns);
		// The first row starts 150 px down inside the grid.
		rowY = 150;
		// startX is half of the remaining 40% of a column, which centers cards in their columns;
		// with width 900 and 3 columns, 300 * (1.0F - 0.6F) lands just below 120 in float,
		// truncates to 119, and startX is 59.
		int startX = (int)(ChatViewWidth / columns * (1.0F - scale)) / 2;
		int ii = startX;

		// An empty list is filled from the stored server word data, taking the category saved as
		// the last set or "0" when none is saved; count is read again afterwards.
		int count = wordSetList.size();
		if(wordSetList.size() == 0) {
			ScreenHelper.parseWordList(PreferenceApplication.readString("SERVER_WORD_SET_LIST_DATA_STRING"));
			wordSetList = ScreenHelper.getWordsByCategory(PreferenceApplication.readStringOr("WORD_SET_LAST_DIV_STRING", "0"));
		}
		count = wordSetList.size();
		ImageView iv = new ImageView(this);
		TextView ivp = new TextView(this);
		wordLabels = new ArrayList<>();
		wordImages = new ArrayList<>();
		WordClickListener listener = new WordClickListener();
		for(int i = 0; i < count; i++) {

			iv = new ImageView(this);
			ivp = new TextView(this);
			WordItem item = wordSetList.get(i);
			loadImage(iv, item.key);
			// wrap to the next row once the x position passes the view width
			if(ChatViewWidth < ii) {
				// With width 900 and 3 columns, cards sit at x 59, 357 and 655; the next x, 953,
				// is past 900, so the fourth card starts a new row 288 px lower (180 * 1.6) back
				// at x 59.
				rowY = (int)(cellHeight * 1.6 + rowY);
				ii = startX;
			}
			if(i == 0) {
				// the new set shows its first word, which a tap on the large picture replays
				currentIndex = 0;
				// Unlike showWord, this puts the first word up without spending a point, speaking
				// it or highlighting its card.
				loadImage(wordImage, item.key);
				wordText.setText(item.word.toUpperCase());
				recognizedSyllable = item.word;
				translationText.setText(item.meaning);
			}
			// The caption goes directly under its card at rowY + cellHeight, leaving the remaining
			// 0.6 of a card height as the gap to the next row.
			iv.setX(ii);
			iv.setY(rowY);
			ivp.setX(ii);
			ivp.setY(rowY + cellHeight);
			ivp.setWidth(cellWidth);
			iv.setSoundEffectsEnabled(false);
			ivp.setSoundEffectsEnabled(false);
			// Card and caption share id i, which WordClickListener reads back as the word index.
			iv.setId(i);
			ivp.setId(i);
			iv.setPadding(20, 20, 20, 20);
			ivp.setText(item.word);
			ivp.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			ivp.setTypeface(boldTypeface);
			ivp.setTextColor(ScreenHelper.colorDeepBlue);
			// Text auto-sizing exists only from Android 8.0 (API 26), so older devices keep the
			// default text size.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				ivp.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
			}
			// Captions take part in layout and clicks setup but stay hidden.
			ivp.setVisibility(View.INVISIBLE);
			iv.setBackground(ScreenHelper.cardT());
			iv.setOnClickListener(listener);
			ivp.setOnClickListener(listener);
			wordImages.add(iv);
			wordLabels.add(ivp);
			wordGrid.addView(iv);
			wordGrid.addView(ivp);
			// As with the scroll view, the params are read only after addView has attached the
			// card.
			ViewGroup.LayoutParams ivLayoutParams = iv.getLayoutParams();

			ivLayoutParams.width = cellWidth;
			ivLayoutParams.height = cellHeight;
			iv.setLayoutParams(ivLayoutParams);
			// Advances by the card width plus both side margins, 298 px in the 900-wide example.
			ii = ii + cellWidth + (startX * 2);
		}
		// The minimum height reaches three card heights below the last row's top, which covers
		// that row's card and caption with room to spare.
		wordGrid.setMinHeight(rowY + (cellHeight * 3));
		finishLayout();
	}


	/**
	 * Clears the screen layout and rebuilds the fixed views: top bar (home, auto-play toggle,
	 * settings, power), large picture, play count, word text, word-set dropdown, translation, and
	 * the speak and handwriting buttons. It creates new wordText, translationText and wordImage
	 * objects and stores the positions onPointsChanged reads, so the grid has to be rebuilt after
	 * it; it does not build the grid itself. Positions are fractions of the screen size, with
	 * three layouts: small screens, large wide screens and other large screens.
	 */
	@Override
	public void refreshUi() {

		wordLayout.removeAllViews();

		wordText = new AutoSizeTextView(this);
		translationText = new AutoSizeTextView(this);

		// Bar items are 25% of the screen width, 20% on large wide screens; height is the icon box
		// size, or the card height on large screens. With screenWidth 1080 that is 270 px, or 216
		// px when wide.
		int taskBarWidth = (int)(ScreenHelper.screenWidth * 0.25);
		int taskBarHeight = ScreenHelper.getIconBoxSize();
		if(ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			taskBarWidth = (int)(ScreenHelper.screenWidth * 0.20);
			taskBarHeight = ScreenHelper.getCardHeight();
		} else if(ScreenHelper.largeScreen && ScreenHelper.wideMode == false) {
			taskBarWidth = (int)(ScreenHelper.screenWidth * 0.25);
			taskBarHeight = ScreenHelper.getCardHeight();
		}
		int ScreenY1 = (int)(ScreenHelper.screenHeight * 0.01);
		int iconSize = ScreenHelper.getCardHeight();
		// homeButton is an inherited view reused across rebuilds; Android lets a view have only
		// one parent, so it is detached before addView, which would otherwise throw
		// IllegalStateException.
		detachView(homeButton);
		wordLayout.addView(homeButton);
		homeButton.getLayoutParams().width = iconSize;
		homeButton.getLayoutParams().height = iconSize;
		homeButton.setX(0);
		homeButton.setY(ScreenY1);
		// The menuButton id routes its tap to ButtonClickListener, which opens the menu.
		homeButton.setId(ViewIds.menuButton);
		homeButton.setOnClickListener(buttonListener);

		autoPlayButton = new TextView(this);
		wordLayout.addView(autoPlayButton);
		autoPlayButton.setBackground(ScreenHelper.cardL());
		// Centered horizontally: x = (1080 - 270) * 0.5 = 405 for the example width.
		autoPlayButton.setX((float)((ScreenHelper.screenWidth - taskBarWidth) * 0.5));
		autoPlayButton.setY(ScreenY1);
		autoPlayButton.getLayoutParams().width = taskBarWidth;
		autoPlayButton.getLayoutParams().height = taskBarHeight;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			autoPlayButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
		} else {
			autoPlayButton.setTextSize(ScreenHelper.getSubtitleSize());
		}
		autoPlayButton.setTypeface(boldTypeface, Typeface.BOLD);
		autoPlayButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		autoPlayButton.setGravity(Gravity.CENTER);
		autoPlayButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// The toggle is drawn off on every rebuild.
		styleToggleButton(autoPlayButton, false);
		autoPlayButton.setId(ViewIds.autoPlay);
		autoPlayButton.setOnClickListener(buttonListener);

		detachView(settingsButton);
		wordLayout.addView(settingsButton);
		settingsButton.getLayoutParams().width = iconSize;
		settingsButton.getLayoutParams().height = iconSize;
		// Settings sits 1.8 icon sizes from the right edge, leaving the last icon width for
		// powerText.
		settingsButton.setX((float)(ScreenHelper.screenWidth - iconSize * 1.8));
		settingsButton.setY(ScreenY1);
		// Settings icon and power text share the power id and navigationListener, so a tap on
		// either is handled the same way.
		settingsButton.setId(ViewIds.power);
		settingsButton.setSoundEffectsEnabled(false);
		settingsButton.setOnClickListener(navigationListener);

		powerText = new TextView(this);
		powerText.setTypeface(boldTypeface, Typeface.BOLD);
		powerText.setX(ScreenHelper.screenWidth - iconSize);
		powerText.setY(ScreenY1);
		powerText.setId(ViewIds.power);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			powerText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getTextSize14(), 1, 1);
		} else {
			powerText.setTextSize(ScreenHelper.getTextSize14());
		}
		powerText.setEnabled(true);
		powerText.setOnClickListener(navigationListener);
		powerText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		powerText.setWidth(iconSize);
		powerText.setHeight(iconSize);
		// Premium users see "∞"; otherwise the remaining power from APP_POWER_LEFT_INT goes
		// through countdownText, or in quiz mode the APP_POWER_BEFORE_REVEAL_INT value is shown as
		// plain text.
		if(isPremiumUser()) {
			powerText.setText("∞");
		} else if(!ScreenHelper.quizModeOn) {
			countdownText(powerText, PreferenceApplication.readInt("APP_POWER_LEFT_INT"));
		} else {
			powerText.setText(TextBuilder.of("").append(PreferenceApplication.readInt("APP_POWER_BEFORE_REVEAL_INT")).toString());
		}
		powerText.setGravity(Gravity.CENTER);
		powerText.setTextColor(ScreenHelper.colorDarkText);
		wordLayout.addView(powerText);

		// Large picture: by default a square half the screen width at x 25%, so centered, under
		// the top icons; large wide screens use a picture 25% wide and 40% high at the left and
		// top; other large screens a 40% square at x 30%, 5% down.
		int newXPosition = (int)(ScreenHelper.screenWidth * 0.25);
		int newYPosition = ScreenY1 + iconSize;
		imageHeight = imageWidth = (int)(ScreenHelper.screenWidth * 0.50);

		if(ScreenHelper.largeScreen && ScreenHelper.wideMode == true) {
			newXPosition = (int)(ScreenHelper.screenWidth * 0.01);
			imageWidth = (int)(ScreenHelper.screenWidth * 0.25);
			imageHeight = (int)(ScreenHelper.screenHeight * 0.40);
			newYPosition = 0;
		} else if(ScreenHelper.largeScreen && !(ScreenHelper.wideMode == true)) {
			newXPosition = (int)(ScreenHelper.screenWidth * 0.30);
			newYPosition = (int)(ScreenHelper.screenHeight * 0.05);
			imageHeight = imageWidth = (int)(ScreenHelper.screenWidth * 0.40);
		}
		wordImage = new ImageView(this);
		wordLayout.addView(wordImage);
		wordImage.getLayoutParams().width = imageWidth;
		wordImage.getLayoutParams().height = imageHeight;
		wordImage.setX(newXPosition);
		wordImage.setY(newYPosition);
		wordImage.setId(ViewIds.wordImage);
		wordImage.setOnClickListener(buttonListener);

		// Play count sits right of the home button, one icon size wide, and starts at "0" until
		// hasStudyPoints writes the real value.
		playCountText = new TextView(this);
		playCountText.setX(0 + iconSize);
		playCountText.setY(ScreenY1);
		playCountText.setTypeface(boldTypeface, Typeface.BOLD);
		playCountText.setWidth(iconSize);
		playCountText.setGravity(Gravity.CENTER_VERTICAL);
		playCountText.setHeight(iconSize);
		playCountText.setText("0");
		playCountText.setTextColor(ScreenHelper.colorDarkText);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			playCountText.setAutoSizeTextTypeUniformWithConfiguration(
				1, ScreenHelper.getTextSize14(), 1, 1);
		} else {
			playCountText.setTextSize(ScreenHelper.getTextSize14());
		}
		wordLayout.addView(playCountText);
		playCountText.bringToFront();
		playCountText.setVisibility(View.VISIBLE);
		// Called with 0 only to refresh the play count text and reset it on a new day; it needs
		// playCountText, so it comes after that view is made. When a non-premium user has no power
		// left it returns before touching the text, which then stays at "0".
		hasStudyPoints(0);

		int X1 = (int)(ScreenHelper.screenWidth * 0.05);
		// By default the word overlaps the bottom 10% of the picture: with a 540 px picture at y
		// 150 it starts at 636. Large non-wide screens put it right under the picture; large wide
		// screens center it horizontally at 20% of the height, beside the left-hand picture.
		wordTextY = (int)(imageHeight * 0.9 + newYPosition);
		wordTextWidth = (int)(ScreenHelper.screenWidth * 0.90);
		wordTextHeight = (int)(ScreenHelper.screenHeight * 0.15);

		if(ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			X1 = (int)(ScreenHelper.screenWidth * 0.25);
			wordTextY = (int)(ScreenHelper.screenHeight * 0.20);
			wordTextWidth = (int)(ScreenHelper.screenWidth * 0.50);
			wordTextHeight = (int)(ScreenHelper.screenHeight * 0.20);
		} else if(ScreenHelper.largeScreen && !ScreenHelper.wideMode) {
			X1 = (int)(ScreenHelper.screenWidth * 0.05);
			wordTextY = newYPosition + imageHeight;
			wordTextWidth = (int)(ScreenHelper.screenWidth * 0.90);
			wordTextHeight = (int)(ScreenHelper.screenHeight * 0.15);
		}
		wordText.setX(X1);
		wordText.setY(wordTextY);
		wordText.setWidth(wordTextWidth);
		wordText.setHeight(wordTextHeight);
		wordText.setTag(0);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			wordText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getHugeSize(), 1, 1);
		} else {
			wordText.setTextSize(ScreenHelper.getHugeSize());
		}
		wordText.setLines(1);
		wordText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		if(ScreenHelper.darkMode) {
			wordText.setTextColor(ScreenHelper.colorBlueAlt2);
		} else {
			wordText.setTextColor(ScreenHelper.colorDarkText);
		}
		wordText.setOnClickListener(buttonListener);
		wordText.setId(ViewIds.idAnswer);
		wordText.setGravity(Gravity.CENTER);
		wordText.setTypeface(boldTypeface, Typeface.BOLD);
		wordText.setShadowLayer(2f, 2f, 2f, Color.BLACK);
		wordText.setGravity(Gravity.CENTER);
		wordText.setLines(1);

		wordLayout.addView(wordText);
		// The toggle is brought back to the front so the views added after it do not cover it.
		autoPlayButton.bringToFront();
		wordText.getLayoutParams().width = wordTextWidth;
		wordText.getLayoutParams().height = wordTextHeight;

		wordSetSpinner = new Spinner(this);
		// Dropdown entries come from the common list of type WORD_SET_DIV.
		DropDownAdapter adapter = new DropDownAdapter(this, ScreenHelper.getCommonListByType("WORD_SET_DIV"));
		String testString = ScreenHelper.getCommonListByType("WORD_SET_DIV").toString();
		speakButton = new Button(this);
		handwritingButton = new Button(this);

		// Right column: the dropdown's x is the screen width minus one bar width minus 1.
		int spinnerLeftMargin = ScreenHelper.screenWidth - taskBarWidth - 1;
		// The dropdown row is two icon sizes below the top; handwritingY is one row height lower,
		// or one card height plus large spacing on large screens.
		int taskBarY1 = iconSize * 2 + ScreenY1;
		int handwritingY = ScreenHelper.getRowHeight() + taskBarY1;
		if(ScreenHelper.largeScreen) {
			handwritingY = ScreenHelper.getCardHeight() + taskBarY1 + ScreenHelper.getLargeSpacing();
		}

		wordSetSpinner.setX(spinnerLeftMargin);
		wordSetSpinner.setY(taskBarY1);
		wordSetSpinner.setMinimumWidth(taskBarWidth);
		wordSetSpinner.setDropDownWidth(taskBarWidth);
		wordSetSpinner.setAdapter(adapter);
		wordSetSpinner.setGravity(Gravity.CENTER);
		// Selects the entry whose code matches the saved last set (default "0"); if several match,
		// the last one wins, and with no match the spinner keeps its first entry.
		for(int ii = 0; ii < adapter.getCount(); ii++) {
			if(adapter.items.get(ii).code.equals(PreferenceApplication.readStringOr("WORD_SET_LAST_DIV_STRING", "0"))) {
				wordSetSpinner.setSelection(ii);
			}
		}
		// The activity itself is the selection listener for the dropdown.
		wordSetSpinner.setOnItemSelectedListener(this);
		wordLayout.addView(wordSetSpinner);
		ViewGroup.LayoutParams lp = wordSetSpinner.getLayoutParams();
		lp.width = taskBarWidth;
		// Height follows the bar height class: card height on large screens, icon box otherwise.
		lp.height = ScreenHelper.largeScreen ? ScreenHelper.getCardHeight() : ScreenHelper.getIconBoxSize();
		wordSetSpinner.setLayoutParams(lp);
		GradientDrawable vpShape = new GradientDrawable();
		vpShape.setColor(ScreenHelper.colorWhiteBg);
		vpShape.setStroke(2, ScreenHelper.colorBlack3);
		vpShape.setCornerRadius(ScreenHelper.getCornerRadius());
		wordSetSpinner.setBackground(vpShape);


		int taskBarPrimaryHeight = ScreenHelper.getIconBoxSize();
		int taskBarPrimaryX1;
		int taskBarPrimaryY1;
		int taskBarPrimaryWidth;
		// Translation: on large wide screens it spans the middle half of the screen at 13% of the
		// height and 8% tall; otherwise it shares the right column with the dropdown, one step
		// below it at handwritingY.
		if(ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			taskBarPrimaryX1 = (int)(ScreenHelper.screenWidth * 0.25);
			taskBarPrimaryY1 = (int)(ScreenHelper.screenHeight * 0.13);
			taskBarPrimaryWidth = (int)(ScreenHelper.screenWidth * 0.50);
			taskBarPrimaryHeight = (int)(ScreenHelper.screenHeight * 0.08);
		} else {
			taskBarPrimaryWidth = taskBarWidth;
			taskBarPrimaryY1 = handwritingY;
			taskBarPrimaryX1 = spinnerLeftMargin;
		}
		translationText.setX(taskBarPrimaryX1);
		translationText.setY(taskBarPrimaryY1);
		translationText.setWidth(taskBarPrimaryWidth);
		translationText.setHeight(taskBarPrimaryHeight);
		translationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			translationText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getLabelTextSize(), 1, 1);
		} else {
			translationText.setTextSize(ScreenHelper.getLabelTextSize());
		}
		translationText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		if(ScreenHelper.darkMode) {
			translationText.setTextColor(ScreenHelper.colorBlueMid);
		} else {
			translationText.setTextColor(ScreenHelper.colorDarkText);
		}
		translationText.setId(ViewIds.id_hint);
		translationText.setGravity(Gravity.CENTER);
		translationText.setTypeface(boldTypeface, Typeface.BOLD);
		translationText.setLines(1);
		translationText.setPadding(15, 0, 15, 0);

		wordLayout.addView(translationText);
		translationText.getLayoutParams().width = taskBarPrimaryWidth;
		translationText.getLayoutParams().height = taskBarPrimaryHeight;

		// Speak button: on large wide screens it moves into the right column under the dropdown,
		// one card height plus spacing lower; otherwise it sits at the left edge level with the
		// dropdown.
		int buttonLeftMargin;
		if(ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			taskBarY1 = ScreenHelper.getCardHeight() + taskBarY1;
			taskBarY1 = ScreenHelper.getLargeSpacing() + taskBarY1;
			buttonLeftMargin = spinnerLeftMargin;
		} else {
			buttonLeftMargin = 1;
		}
		speakButton.setX(buttonLeftMargin);
		speakButton.setY(taskBarY1);
		speakButton.setWidth(taskBarWidth);
		speakButton.setHeight(taskBarHeight);
		speakButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			speakButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
		} else {
			speakButton.setTextSize(ScreenHelper.getSubtitleSize());
		}
		speakButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		if(ScreenHelper.darkMode) {
			speakButton.setTextColor(ScreenHelper.colorBlueMid);
		} else {
			speakButton.setTextColor(ScreenHelper.colorDarkText);
		}
		speakButton.setId(ViewIds.speaking);
		speakButton.setGravity(Gravity.CENTER);
		styleButton(speakButton, false, TextBuilder.of("🎙 ").append(LocaleStrings.localize("Speaking")).toString());
		speakButton.setTypeface(boldTypeface, Typeface.BOLD);
		speakButton.setLines(1);
		wordLayout.addView(speakButton);
		speakButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
		speakButton.getLayoutParams().height = taskBarHeight;

		// Handwriting button: on large wide screens it goes another card height plus spacing below
		// the speak button in the right column; otherwise spinnerLeftMargin is reused as x = 1,
		// putting it at the left edge level with the translation.
		if(ScreenHelper.largeScreen && ScreenHelper.wideMode) {
			handwritingY = ScreenHelper.getCardHeight() + taskBarY1 + ScreenHelper.getLargeSpacing();
		} else {
			spinnerLeftMargin = 1;
		}
		handwritingButton.setX(spinnerLeftMargin);
		handwritingButton.setY(handwritingY);
		handwritingButton.setWidth(taskBarWidth);
		handwritingButton.setHeight(taskBarHeight);
		handwritingButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			handwritingButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSubtitleSize(), 1, 1);
		} else {
			handwritingButton.setTextSize(ScreenHelper.getSubtitleSize());
		}
		handwritingButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		if(ScreenHelper.darkMode) {
			handwritingButton.setTextColor(ScreenHelper.colorBlueMid);
		} else {
			handwritingButton.setTextColor(ScreenHelper.colorDarkText);
		}
		handwritingButton.setId(ViewIds.handwritingButton);
		handwritingButton.setGravity(Gravity.CENTER);
		styleButton(handwritingButton, false, TextBuilder.of("🖋 ").append(LocaleStrings.localize("Handwriting")).toString());
		handwritingButton.setTypeface(boldTypeface, Typeface.BOLD);
		handwritingButton.setLines(1);
		wordLayout.addView(handwritingButton);
		handwritingButton.setPadding(ScreenHelper.getGapTiny(), 0, ScreenHelper.getGapTiny(), 0);
		handwritingButton.getLayoutParams().height = taskBarHeight;


		// Both buttons route to ButtonClickListener, which calls the inherited voice and
		// handwriting toggles.
		speakButton.setOnClickListener(buttonListener);
		handwritingButton.setOnClickListener(buttonListener);
	}

	
	/**
	 * Checks and spends reqPoints of the stored power and keeps a per-day play count. power is the
	 * stored value minus reqPoints; non-premium users are refused when power falls below zero, and
	 * a zero request is also refused when power is zero or less. Otherwise the day is checked, the
	 * play count is raised by reqPoints, shown and saved, and consumePower spends the points.
	 * Stored 5, request 1: power 4, count 7 becomes 8, returns true. Stored 0, request 1: power
	 * -1, returns false, nothing changes. Premium users pass whatever the power.
	 */
	@Override
	public Boolean hasStudyPoints(int reqPoints) {

		int power = PreferenceApplication.readInt("APP_POWER_LEFT_INT") - reqPoints;
		if(power < 0 && !isPremiumUser()) {
			return false;
		}
		if(reqPoints == 0 && power <= 0 && !isPremiumUser()) {
			return false;
		}
		// the play count restarts every day
		if(!(AppUtil.formatCurrentDate(0)).equals(PreferenceApplication.readString("WORD_VIEW_PLAY_DATE_STRING"))) {
			// A stored date different from today's formatted date, as on the first call of a day,
			// resets the count to 0 before the new points are added.
			PreferenceApplication.writeString("WORD_VIEW_PLAY_DATE_STRING", AppUtil.formatCurrentDate(0));
			PreferenceApplication.writeInt("WORD_VIEW_PLAY_COUNT_INT", 0);
		}

		// The count is shown and saved before consumePower spends the points; premium users keep
		// counting even with power at or below zero.
		int play_count = PreferenceApplication.readInt("WORD_VIEW_PLAY_COUNT_INT") + reqPoints;
		playCountText.setText("" + play_count);
		consumePower(reqPoints);
		if(isPremiumUser() || power >= 0) {
			PreferenceApplication.writeInt("WORD_VIEW_PLAY_COUNT_INT", play_count);
		}
		if(isPremiumUser()) {
			return true;
		}
		if(power < 0) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Opens or closes the slide-in menu, with menuOpen tracking the state. Opening rebuilds it
	 * from scratch: a full-screen tinted overlay whose tap closes it, a panel on the left with a
	 * scrolling list of screens on top and option rows at the bottom, and a slide-left handle.
	 * Closing slides the overlay out and puts a slide-right handle on the left edge that reopens
	 * the menu.
	 */
	@Override
	public void setHintVisible(boolean visible) { 

		// The superclass runs first; the rest of this method then builds or removes the menu views
		// itself.
		super.setHintVisible(visible);

		if(visible) {
			menuOpen = true;
			// The old overlay and panel are emptied and detached before new ones are made, so
			// repeated opens do not stack overlays in rootLayout.
			if(overlayLayout != null) {
				overlayLayout.removeAllViews();
				if(overlayLayout.getParent() == rootLayout) {
					rootLayout.removeView(overlayLayout);
				}
			}
			if(panelLayout != null) {
				panelLayout.removeAllViews();
				if(panelLayout.getParent() == overlayLayout) {
					overlayLayout.removeView(panelLayout);
				}
			}
			// Multiplying by 0 and 1 makes the overlay cover the whole screen from its top-left
			// corner.
			int overlayLayoutX = ScreenHelper.screenWidth * 0;
			int overlayLayoutY = ScreenHelper.screenHeight * 0;
			int overlayLayoutWidth = ScreenHelper.screenWidth * 1;
			int overlayLayoutHeight = ScreenHelper.screenHeight * 1;

			overlayLayout = new RelativeLayout(this);
			rootLayout.addView(overlayLayout);
			overlayLayout.getLayoutParams().width = overlayLayoutWidth;
			overlayLayout.getLayoutParams().height = overlayLayoutHeight;
			overlayLayout.setBackgroundColor(ScreenHelper.colorCyanTransparent);
			overlayLayout.setX(overlayLayoutX);
			overlayLayout.setY(overlayLayoutY);
			// menuOverlay is the id MenuClickListener treats as a close request.
			overlayLayout.setId(ViewIds.menuOverlay);
			overlayLayout.setOnClickListener(menuListener);
			overlayLayout.bringToFront();

			int panelLayoutX = ScreenHelper.screenWidth * 0;
			int panelLayoutY = ScreenHelper.screenHeight * 0;
			// Panel width is 80% of the screen, or 50% on any large screen, wide or not.
			int panelLayoutWidth = (int)(ScreenHelper.screenWidth * 0.80);
			int panelLayoutHeight = ScreenHelper.screenHeight;
			if(ScreenHelper.largeScreen && ScreenHelper.wideMode == true) {
				panelLayoutWidth = (int)(ScreenHelper.screenWidth * 0.50);
			} else if(ScreenHelper.largeScreen && !(ScreenHelper.wideMode == true)) {
				panelLayoutWidth = (int)(ScreenHelper.screenWidth * 0.50);
			}
			panelLayout = new RelativeLayout(this);
			overlayLayout.addView(panelLayout);
			panelLayout.setElevation(10);
			panelLayout.getLayoutParams().width = panelLayoutWidth;
			panelLayout.getLayoutParams().height = panelLayoutHeight;
			panelLayout.setBackground(ScreenHelper.cardQ());
			panelLayout.setX(panelLayoutX);
			panelLayout.setY(panelLayoutY);
			panelLayout.setId(ViewIds.menuPanel);
			// A clickable panel takes the taps made on it, so they do not reach the overlay's
			// close handler.
			panelLayout.setOnClickListener(buttonListener);
			panelLayout.setVerticalGravity(Gravity.FILL_VERTICAL);
			// The panel ends at elevation 11, above the overlay's 10.
			panelLayout.setElevation(11);
			overlayLayout.setElevation(10);

			menuScroll = new ScrollView(this);
			panelLayout.addView(menuScroll);
			menuScroll.setVerticalScrollBarEnabled(true);
			menuScroll.setScrollbarFadingEnabled(false); // show always - don't fade
			menuScroll.setScrollBarFadeDuration(5000);
			menuScroll.bringToFront();
			// menuLayout inside menuScroll holds the logo row and the navigation items;
			// optionsLayout holds the option rows and is moved to the panel bottom near the end.
			menuLayout = new LinearLayout(this);
			menuScroll.addView(menuLayout);
			menuLayout.setOrientation(LinearLayout.VERTICAL);
			menuLayout.getLayoutParams().width = panelLayoutWidth;
			if(optionsLayout != null) {
				optionsLayout.removeAllViews();
			}
			optionsLayout = new LinearLayout(this);
			panelLayout.addView(optionsLayout);
			optionsLayout.setOrientation(LinearLayout.VERTICAL);
			optionsLayout.setBackgroundColor(ScreenHelper.colorTransparent);
			optionsLayout.getLayoutParams().width = panelLayoutWidth;
			optionsLayout.bringToFront();
			optionsLayout.setVerticalGravity(Gravity.BOTTOM);

			LinearLayout rowContainer;
			// One params object is shared by the logo row, the app name and every navigation item:
			// full width, wrapped height. A change to it affects all of them.
			LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rowContainer = new LinearLayout(this);
			menuLayout.addView(rowContainer);
			rowContainer.getLayoutParams().width = panelLayoutWidth;
			rowContainer.setOrientation(LinearLayout.HORIZONTAL);
			rowContainer.setLayoutParams(containerParams);
			rowContainer.setGravity(Gravity.CENTER_VERTICAL);
			rowContainer.setPadding(40, 0, 0, 0);
			// The logo is a square one tab height wide, center-cropped.
			int logoSize = ScreenHelper.getTabHeight();
			logoView = new ImageView(this);
			logoView.setImageResource(ScreenHelper.logoResId);
			rowContainer.addView(logoView);
			
			logoView.requestLayout();
			logoView.getLayoutParams().width = logoSize;
			logoView.getLayoutParams().height = logoSize;
			logoView.setMaxWidth(logoSize);
			logoView.setMaxHeight(logoSize);
			logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			appNameText = new TextView(this);
			appNameText.setBackground(ScreenHelper.cardP());
			appNameText.setLayoutParams(containerParams);
			appNameText.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				appNameText.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getMediumGap(), 1, 1);
			}
			appNameText.setTypeface(boldTypeface, Typeface.BOLD);
			appNameText.setTextColor(ScreenHelper.colorBlack2);
			appNameText.setHeight(ScreenHelper.getTabHeight());
			appNameText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			appNameText.setText(LanguageConfig.getAppName());
			appNameText.setPadding(40, 0, 40, 0);
			rowContainer.addView(appNameText);

			// Each navigation item uses navigationListener with its own ViewIds id and the same
			// styling; up to ten items follow this pattern.
			lettersItem = new TextView(this);
			lettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			lettersItem.setId(ViewIds.letters);
			lettersItem.setOnClickListener(navigationListener);
			lettersItem.setLayoutParams(containerParams);
			lettersItem.setTypeface(boldTypeface, Typeface.BOLD);
			lettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				lettersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Letters", TextBuilder.of("▹ "), " 🔠", lettersItem);
			lettersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			lettersItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(lettersItem);
			lettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			lettersItem.setTextColor(ScreenHelper.colorBlack2);

			individualLettersItem = new TextView(this);
			individualLettersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			individualLettersItem.setId(ViewIds.individualLettersId);
			individualLettersItem.setOnClickListener(navigationListener);
			individualLettersItem.setLayoutParams(containerParams);
			individualLettersItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualLettersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				individualLettersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Individual letters", TextBuilder.of("▹ "), " ℹ️", individualLettersItem);
			individualLettersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			individualLettersItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(individualLettersItem);
			individualLettersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			individualLettersItem.setTextColor(ScreenHelper.colorBlack2);

			numbersItem = new TextView(this);
			numbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			numbersItem.setId(ViewIds.numbers);
			numbersItem.setOnClickListener(navigationListener);
			numbersItem.setTypeface(boldTypeface, Typeface.BOLD);
			numbersItem.setLayoutParams(containerParams);
			numbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				numbersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Numbers", TextBuilder.of("▹ "), " 🔢", numbersItem);
			numbersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			numbersItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(numbersItem);
			numbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			numbersItem.setTextColor(ScreenHelper.colorBlack2);
			
			individualNumbersItem = new TextView(this);
			individualNumbersItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			individualNumbersItem.setId(ViewIds.individualNumbersId);
			individualNumbersItem.setOnClickListener(navigationListener);
			individualNumbersItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualNumbersItem.setLayoutParams(containerParams);
			individualNumbersItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				individualNumbersItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Individual numbers", TextBuilder.of("▹ "), " 1️⃣", individualNumbersItem);
			individualNumbersItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			individualNumbersItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(individualNumbersItem);
			individualNumbersItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			individualNumbersItem.setTextColor(ScreenHelper.colorBlack2);
			
			wordsItem = new TextView(this);
			wordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			wordsItem.setId(ViewIds.words);
			wordsItem.setOnClickListener(navigationListener);
			wordsItem.setLayoutParams(containerParams);
			wordsItem.setTypeface(boldTypeface, Typeface.BOLD);
			wordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				wordsItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Words", TextBuilder.of("▹ "), " 🍇", wordsItem);
			wordsItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			wordsItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(wordsItem);
			wordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			wordsItem.setTextColor(ScreenHelper.colorBlack2);
			
			individualWordsItem = new TextView(this);
			individualWordsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			individualWordsItem.setId(ViewIds.individualWordsId);
			individualWordsItem.setOnClickListener(navigationListener);
			individualWordsItem.setLayoutParams(containerParams);
			individualWordsItem.setTypeface(boldTypeface, Typeface.BOLD);
			individualWordsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				individualWordsItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Individual words", TextBuilder.of("▹ "), " 🍊", individualWordsItem);
			individualWordsItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			individualWordsItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(individualWordsItem);
			individualWordsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			individualWordsItem.setTextColor(ScreenHelper.colorBlack2);
			
			// The Sentences entry is built only when sentence mode is enabled.
			if(ScreenHelper.isSentenceEnabled()) {
				sentencesItem = new TextView(this);
				sentencesItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				sentencesItem.setId(ViewIds.sentences);
				sentencesItem.setOnClickListener(navigationListener);
				sentencesItem.setLayoutParams(containerParams);
				sentencesItem.setTypeface(boldTypeface, Typeface.BOLD);
				sentencesItem.setTextSize(ScreenHelper.getSmallerTextSize());
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					sentencesItem.setAutoSizeTextTypeUniformWithConfiguration(7,
						ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				j_2.i("Sentences", TextBuilder.of("▹ "), " 📃", sentencesItem);
				sentencesItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
				sentencesItem.setHeight(ScreenHelper.getRowHeight());
				menuLayout.addView(sentencesItem);
				sentencesItem.setBackgroundColor(ScreenHelper.colorOffWhite);
				sentencesItem.setTextColor(ScreenHelper.colorBlack2);
				
			}
			quizItem = new TextView(this);
			quizItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			quizItem.setId(ViewIds.quiz);
			quizItem.setOnClickListener(navigationListener);
			quizItem.setLayoutParams(containerParams);
			quizItem.setTypeface(boldTypeface, Typeface.BOLD);
			quizItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				quizItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Quiz", TextBuilder.of("▹ "), " 🎯", quizItem);
			quizItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			quizItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(quizItem);
			quizItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			quizItem.setTextColor(ScreenHelper.colorBlack2);

			translationItem = new TextView(this);
			translationItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			translationItem.setId(ViewIds.translation);
			translationItem.setOnClickListener(navigationListener);
			translationItem.setLayoutParams(containerParams);
			translationItem.setTypeface(boldTypeface, Typeface.BOLD);
			translationItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				translationItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Translation", TextBuilder.of("▹ "), " 💱", translationItem);
			translationItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			translationItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(translationItem);
			translationItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			translationItem.setTextColor(ScreenHelper.colorBlack2);

			settingsItem = new TextView(this);
			settingsItem.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			settingsItem.setId(ViewIds.settings);
			settingsItem.setOnClickListener(navigationListener);
			settingsItem.setTypeface(boldTypeface, Typeface.BOLD);
			settingsItem.setLayoutParams(containerParams);
			settingsItem.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				settingsItem.setAutoSizeTextTypeUniformWithConfiguration(7,
					ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			j_2.i("Settings", TextBuilder.of("▹︎ "), " ⚒", settingsItem);
			settingsItem.setPadding(ScreenHelper.getPaddingLarge(), 0, ScreenHelper.getGapMedium(), 0);
			settingsItem.setHeight(ScreenHelper.getRowHeight());
			menuLayout.addView(settingsItem);
			settingsItem.setBackgroundColor(ScreenHelper.colorOffWhite);
			settingsItem.setTextColor(ScreenHelper.colorBlack2);
			// highlight the entry of the last opened view
			int selectedIndex = PreferenceApplication.readInt("LAST_VIEW_INT");
			// LAST_VIEW_INT maps 0 Letters, 1 Individual letters, 2 Numbers, 3 Individual numbers,
			// 4 Words, 5 Individual words, 6 Sentences, 7 Quiz, 8 Settings, 9 Translation; any
			// other value highlights nothing. This screen stores 4, so Words is marked while it is
			// open.
			if(selectedIndex == 0) {
				lettersItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 1) {
				individualLettersItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 2) {
				numbersItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 3) {
				individualNumbersItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 7) {
				quizItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 8) {
				settingsItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 4) {
				wordsItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 5) {
				individualWordsItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 6) {
				sentencesItem.setBackground(ScreenHelper.cardV());
			} else if(selectedIndex == 9) {
				translationItem.setBackground(ScreenHelper.cardV());
			}
			// Wrap-content params shared by listLayout and secondaryLayout.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			listLayout = new LinearLayout(this);
			optionsLayout.addView(listLayout);
			listLayout.getLayoutParams().width = panelLayoutWidth;
			listLayout.setOrientation(LinearLayout.VERTICAL);
			listLayout.setLayoutParams(layoutParams);
			secondaryLayout = new LinearLayout(this);
			optionsLayout.addView(secondaryLayout);
			secondaryLayout.getLayoutParams().width = panelLayoutWidth;
			secondaryLayout.setOrientation(LinearLayout.VERTICAL);
			secondaryLayout.setLayoutParams(layoutParams);

			// number of option rows, used to size the scrolling menu
			int rowCount;
			// Purchase rows: for premium users the yearly row is added but hidden and the three-
			// and one-month rows are left out; otherwise each row shows a localized label on the
			// left and a price box on the right.
			buyYearRow = new RelativeLayout(this);
			buyYearRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			buyYearRow.setId(ViewIds.BUY_YEAR);
			buyYearRow.setOnClickListener(navigationListener);
			if(isPremiumUser()) {
				if(!(buyYearRow.getParent() == optionsLayout)) {
					optionsLayout.addView(buyYearRow);
				}
				buyYearRow.setVisibility(View.GONE);
				// rowCount starts at 0 for premium users and 1 otherwise; by the end it reaches 5
				// for premium users and 9 for others.
				rowCount = 0;
			} else {
				if(!(buyYearRow.getParent() == optionsLayout)) {
					optionsLayout.addView(buyYearRow);
				}
				buyYearRow.getLayoutParams().width = panelLayoutWidth;
				buyYearRow.getLayoutParams().height = ScreenHelper.getRowHeight();
				buyYearText = new TextView(this);
				buyYearText.setTypeface(boldTypeface, Typeface.BOLD);
				buyYearText.setTextColor(ScreenHelper.colorBlack2);
				buyYearText.setText(LocaleStrings.localize("@Buy"));
				buyYearRow.addView(buyYearText);
				buyYearText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buyYearText.setWidth(panelLayoutWidth);
				buyYearText.setX(ScreenHelper.getGapMedium());
				buyYearText.setHeight(ScreenHelper.getRowHeight());
				buyYearText.setTextSize(ScreenHelper.getSmallerTextSize());
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyYearText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buyYearText.setGravity(Gravity.CENTER_VERTICAL);
				buyYearPriceText = new TextView(this);
				buyYearPriceText.setGravity(Gravity.CENTER_VERTICAL);
				buyYearPriceText.setWidth(ScreenHelper.getLargePanelHeight());
				buyYearPriceText.setHeight(ScreenHelper.getPanelHeight());
				buyYearPriceText.setY(ScreenHelper.getPaddingMedium());
				buyYearRow.addView(buyYearPriceText);
				buyYearPriceText.setText(ScreenHelper.buyPriceText);
				buyYearPriceText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyYearPriceText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buyYearPriceText.setTextSize(ScreenHelper.getSmallerTextSize());
				buyYearPriceText.setTypeface(boldTypeface, Typeface.BOLD);
				buyYearPriceText.setBackground(ScreenHelper.cardN());
				// The price box is right-aligned at panel width minus its own width minus a medium
				// gap, and the label gets panel width minus the box width through
				// TextBuilder.setViewWidth.
				buyYearPriceText.setX(panelLayoutWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(panelLayoutWidth - ScreenHelper.getLargePanelHeight(), buyYearText);
				rowCount = 1;
			}

			buyThreeMonthRow = new RelativeLayout(this);
			buyThreeMonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			buyThreeMonthRow.setId(ViewIds.buy3Month);
			buyThreeMonthRow.setOnClickListener(navigationListener);
			if(isPremiumUser()) {
				if(buyThreeMonthRow.getParent() == optionsLayout) {
					optionsLayout.removeView(buyThreeMonthRow);
				}
			} else {
				if(!(buyThreeMonthRow.getParent() == optionsLayout)) {
					optionsLayout.addView(buyThreeMonthRow);
				}
				rowCount++;
				buyThreeMonthRow.getLayoutParams().width = panelLayoutWidth;
				buyThreeMonthRow.getLayoutParams().height = ScreenHelper.getRowHeight();
				buyThreeMonthText = new TextView(this);
				buyThreeMonthText.setTypeface(boldTypeface, Typeface.BOLD);
				buyThreeMonthText.setTextColor(ScreenHelper.colorBlack2);
				buyThreeMonthText.setX(ScreenHelper.getGapMedium());
				buyThreeMonthText.setText(LocaleStrings.localize("@Buy3Month"));
				buyThreeMonthRow.addView(buyThreeMonthText);
				buyThreeMonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buyThreeMonthText.setWidth(panelLayoutWidth);
				buyThreeMonthText.setHeight(ScreenHelper.getRowHeight());
				buyThreeMonthText.setTextSize(ScreenHelper.getSmallerTextSize());
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyThreeMonthText.setAutoSizeTextTypeUniformWithConfiguration (7, ScreenHelper.getSmallerTextSize(),
				1, 1);
				}
				buyThreeMonthText.setGravity(Gravity.CENTER_VERTICAL);
				buyThreeMonthPriceText = new TextView(this);
				buyThreeMonthPriceText.setGravity(Gravity.CENTER_VERTICAL);
				buyThreeMonthPriceText.setWidth(ScreenHelper.getLargePanelHeight());
				buyThreeMonthPriceText.setHeight(ScreenHelper.getPanelHeight());
				buyThreeMonthPriceText.setY(ScreenHelper.getPaddingMedium());
				buyThreeMonthRow.addView(buyThreeMonthPriceText);
				buyThreeMonthPriceText.setText(ScreenHelper.buy3MonthPriceText);
				buyThreeMonthPriceText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyThreeMonthPriceText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buyThreeMonthPriceText.setTextSize(ScreenHelper.getSmallerTextSize());
				buyThreeMonthPriceText.setTypeface(boldTypeface, Typeface.BOLD);
				buyThreeMonthPriceText.setBackground(ScreenHelper.cardN());
				buyThreeMonthPriceText.setX(panelLayoutWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(panelLayoutWidth - ScreenHelper.getLargePanelHeight(), buyThreeMonthText);
			}

			buyMonthRow = new RelativeLayout(this);
			buyMonthRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			buyMonthRow.setId(ViewIds.buy1Month);
			buyMonthRow.setOnClickListener(navigationListener);
			if(isPremiumUser()) {
				if(buyMonthRow.getParent() == optionsLayout) {
					optionsLayout.removeView(buyMonthRow);
				}
			} else {
				if(!(buyMonthRow.getParent() == optionsLayout)) {
					optionsLayout.addView(buyMonthRow);
				}
				rowCount++;
				buyMonthRow.getLayoutParams().width = panelLayoutWidth;
				buyMonthRow.getLayoutParams().height = ScreenHelper.getRowHeight();
				buyMonthText = new TextView(this);
				buyMonthText.setTypeface(boldTypeface, Typeface.BOLD);
				buyMonthText.setTextColor(ScreenHelper.colorBlack2);
				buyMonthText.setText(LocaleStrings.localize("@Buy1Month"));
				buyMonthRow.addView(buyMonthText);
				buyMonthText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
				buyMonthText.setWidth(panelLayoutWidth);
				buyMonthText.setX(ScreenHelper.getGapMedium());
				buyMonthText.setHeight(ScreenHelper.getRowHeight());
				buyMonthText.setTextSize(ScreenHelper.getSmallerTextSize());
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyMonthText.setAutoSizeTextTypeUniformWithConfiguration (7, ScreenHelper.getSmallerTextSize(),
				1, 1);
				}
				buyMonthText.setGravity(Gravity.CENTER_VERTICAL);
				buyMonthPriceText = new TextView(this);
				buyMonthPriceText.setGravity(Gravity.CENTER_VERTICAL);
				buyMonthPriceText.setWidth(ScreenHelper.getLargePanelHeight());
				buyMonthPriceText.setHeight(ScreenHelper.getPanelHeight());
				buyMonthPriceText.setY(ScreenHelper.getPaddingMedium());
				buyMonthRow.addView(buyMonthPriceText);
				buyMonthPriceText.setText(ScreenHelper.buy1MonthPriceText);
				buyMonthPriceText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					buyMonthPriceText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
				}
				buyMonthPriceText.setTextSize(ScreenHelper.getSmallerTextSize());
				buyMonthPriceText.setTypeface(boldTypeface, Typeface.BOLD);
				buyMonthPriceText.setBackground(ScreenHelper.cardN());
				buyMonthPriceText.setX(panelLayoutWidth - ScreenHelper.getLargePanelHeight() - ScreenHelper.getGapMedium());
				TextBuilder.setViewWidth(panelLayoutWidth - ScreenHelper.getLargePanelHeight(), buyMonthText);
			}

			
			// Notification and theme rows are added for every user, each with a label and a switch
			// at the right; both rows and both switches route to navigationListener.
			notificationRow = new RelativeLayout(this);
			notificationRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			notificationRow.setId(ViewIds.notification);
			notificationRow.setOnClickListener(navigationListener);
			if(!(notificationRow.getParent() == optionsLayout)) {
				optionsLayout.addView(notificationRow);
			}
			rowCount++;
			notificationRow.getLayoutParams().width = panelLayoutWidth;
			notificationRow.getLayoutParams().height = ScreenHelper.getRowHeight();
			notificationText = new TextView(this);
			notificationText.setTypeface(boldTypeface, Typeface.BOLD);
			notificationText.setTextColor(ScreenHelper.colorBlack2);
			notificationText.setText(LocaleStrings.localize("Vocabulary notification"));
			notificationRow.addView(notificationText);
			notificationText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			notificationText.setX(ScreenHelper.getGapMedium());
			notificationText.setWidth(panelLayoutWidth);
			notificationText.setHeight(ScreenHelper.getRowHeight());
			notificationText.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				notificationText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			notificationText.setGravity(Gravity.CENTER_VERTICAL);
			notificationSwitch = new Switch(this);
			notificationSwitch.setGravity(Gravity.CENTER_VERTICAL);
			notificationSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
			notificationSwitch.setHeight(ScreenHelper.getRowHeight());
			notificationRow.addView(notificationSwitch);
			notificationSwitch.setX(panelLayoutWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
			TextBuilder.setViewWidth(panelLayoutWidth - ScreenHelper.getSheetHeightSmall(), notificationText);
			notificationSwitch.setId(ViewIds.notification);
			notificationSwitch.setOnClickListener(navigationListener);
			// The switch shows on if either the daily or the interval notification flag is stored
			// as on.
			notificationSwitch.setChecked(PreferenceApplication.readBoolean("APP_NOTIF_DAILY_BOOL") || PreferenceApplication.readBoolean("APP_NOTIF_INTERVAL_BOOL"));

			themeRow = new RelativeLayout(this);
			themeRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			themeRow.setId(ViewIds.theme);
			themeRow.setOnClickListener(navigationListener);
			if(!(themeRow.getParent() == optionsLayout)) {
				optionsLayout.addView(themeRow);
			}
			rowCount++;
			themeRow.getLayoutParams().width = panelLayoutWidth;
			themeRow.getLayoutParams().height = ScreenHelper.getRowHeight();
			themeText = new TextView(this);
			themeText.setTypeface(boldTypeface, Typeface.BOLD);
			themeText.setTextColor(ScreenHelper.colorBlack2);
			themeText.setText(LocaleStrings.localize("Colorful themes"));
			themeText.setX(ScreenHelper.getGapMedium());
			themeRow.addView(themeText);
			themeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			themeText.setWidth(panelLayoutWidth);
			themeText.setHeight(ScreenHelper.getRowHeight());
			themeText.setTextSize(ScreenHelper.getSmallerTextSize());
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				themeText.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSmallerTextSize(), 1, 1);
			}
			themeText.setGravity(Gravity.CENTER_VERTICAL);
			themeSwitch = new Switch(this);
			themeSwitch.setGravity(Gravity.CENTER_VERTICAL);
			themeSwitch.setWidth(ScreenHelper.getSheetHeightSmall());
			themeSwitch.setHeight(ScreenHelper.getRowHeight());
			themeRow.addView(themeSwitch);
			themeSwitch.setX(panelLayoutWidth - ScreenHelper.getSheetHeightSmall() - ScreenHelper.getGapMedium());
			TextBuilder.setViewWidth(panelLayoutWidth - ScreenHelper.getSheetHeightSmall(), themeText);
			// The theme switch mirrors darkMode.
			themeSwitch.setChecked(ScreenHelper.darkMode);
			themeSwitch.setId(ViewIds.theme);
			themeSwitch.setOnClickListener(navigationListener);

			// The voice row holds two half-width buttons side by side: voice on the left through
			// navigationListener, font on the right through menuListener, which opens the font
			// dialog. With an 864 px panel each is 432 px.
			voiceRow = new RelativeLayout(this);
			optionsLayout.addView(voiceRow);
			voiceRow.getLayoutParams().width = panelLayoutWidth;
			voiceRow.getLayoutParams().height = panelLayoutHeight;
			LinearLayout.LayoutParams voiceRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			voiceRow.setLayoutParams(voiceRowParams);
			voiceButton = new TextView(this);
			voiceButton.setBackground(ScreenHelper.cardR());
			voiceRow.addView(voiceButton);
			voiceButton.setGravity(Gravity.CENTER);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				voiceButton.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
			} else {
				voiceButton.setTextSize(ScreenHelper.getTinyTextSize());
			}
			voiceButton.setMaxLines(1);
			voiceButton.setTypeface(boldTypeface, Typeface.BOLD);
			voiceButton.setTextColor(ScreenHelper.colorBlack2);
			i_2.j("Voice", "VOICE_SHOW_SELECTED_STRING", voiceButton);
			voiceButton.setId(ViewIds.voice);
			voiceButton.setOnClickListener(navigationListener);
			voiceButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			int halfWidth = panelLayoutWidth / 2;
			voiceButton.setWidth(halfWidth);
			voiceButton.setHeight(ScreenHelper.getRowHeight());
			fontButton = new TextView(this);
			int fontTextSize = ScreenHelper.getSmallerTextSize();
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				fontButton.setAutoSizeTextTypeUniformWithConfiguration(7, fontTextSize, 1, 1);
			} else {
				fontButton.setTextSize(fontTextSize);
			}
			fontButton.setGravity(Gravity.CENTER);
			voiceRow.addView(fontButton);
			fontButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			fontButton.setTypeface(boldTypeface, Typeface.BOLD);
			fontButton.setWidth(halfWidth);
			fontButton.setX(halfWidth);
			fontButton.setY(0.0F);
			fontButton.setHeight(ScreenHelper.getRowHeight());
			fontButton.setId(ViewIds.font);
			fontButton.setOnClickListener(menuListener);
			rowCount++;
			if(fontButton != null) {
				fontButton.setBackground(ScreenHelper.cardR());
				fontButton.setTextColor(ScreenHelper.colorBlack2);
				i_2.j("Font", "FONT_SELECTED_STRING", fontButton);
			}


			// The recharge notice is built for every user but attached only for non-premium users
			// below.
			String message = LocaleStrings.getRechargeMessage();
			rechargeText = new TextView(this);
			rechargeText.setBackgroundColor(ScreenHelper.colorBlue2);
			rechargeText.setGravity(Gravity.CENTER);
			rechargeText.setMaxLines(4);
			rechargeText.setOnClickListener(navigationListener);
			rechargeText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				rechargeText.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, 1);
			} else {
				rechargeText.setTextSize(ScreenHelper.getTinyTextSize());
			}
			rechargeText.setTypeface(boldTypeface, Typeface.BOLD);
			rechargeText.setTextColor(ScreenHelper.colorWhiteBg);
			rechargeText.setText(message);
			rechargeText.setId(ViewIds.recharge);
			rechargeText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			rechargeText.setWidth(panelLayoutWidth);
			rechargeText.setHeight(ScreenHelper.getRowHeight());


			downloadText = new TextView(this);
			downloadText.setBackgroundColor(ScreenHelper.colorWhiteBg);
			downloadText.setGravity(Gravity.CENTER);
			downloadText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				downloadText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
				downloadText.setLines(1);
			} else {
				downloadText.setTextSize(ScreenHelper.getSmallerTextSize());
			}
			downloadText.setTypeface(boldTypeface, Typeface.BOLD);
			downloadText.setTextColor(ScreenHelper.colorBlack2);
			downloadText.setId(ViewIds.download);
			downloadText.setOnClickListener(menuListener);
			downloadText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			downloadText.setWidth(panelLayoutWidth);
			downloadText.setHeight(ScreenHelper.getRowHeight());
			// The download entry is placed in listLayout for every user; its taps go to
			// MenuClickListener.
			downloadText.setText(TextBuilder.of("[").append(LocaleStrings.localize("Download")).append("] Emilia 🇺🇳 (")
				.append(LocaleStrings.localize("Integrated ads version")).append(")").toString());
			if(!(downloadText.getParent() == listLayout)) {
				listLayout.addView(downloadText);
			}


			shareRow = new RelativeLayout(this);
			// Premium users get the share row without the recharge notice; others get both. These
			// add one or two rows to rowCount, plus one more for the share text below.
			if(isPremiumUser()) {
				if(!(shareRow.getParent() == listLayout)) {
					listLayout.addView(shareRow);
				}
				rowCount++;
				if(LanguageConfig.featureFlag) {
					if(rechargeText.getParent() == this.listLayout) {
						this.listLayout.removeView(rechargeText);
					}
				} else {
					if(rechargeText.getParent() == this.listLayout) {
						this.listLayout.removeView(rechargeText);
					}
				}
			} else {
				if(!(shareRow.getParent() == listLayout)) {
					listLayout.addView(shareRow);
				}
				rowCount++;
				if(!(rechargeText.getParent() == listLayout)) {
					listLayout.addView(rechargeText);
				}
				rowCount++;
			}
			shareRow.setBackgroundColor(ScreenHelper.colorWhiteBg);
			shareRow.setId(ViewIds.share);
			shareRow.setOnClickListener(menuListener);
			shareRow.getLayoutParams().width = panelLayoutWidth;
			shareRow.getLayoutParams().height = ScreenHelper.getRowHeight();
			shareText = new TextView(this);
			shareText.setBackgroundColor(ScreenHelper.colorWhiteBg);
			shareText.setGravity(Gravity.CENTER);
			shareText.setPadding(ScreenHelper.getSmallGap(), 0, ScreenHelper.getSmallGap(), 0);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				shareText.setAutoSizeTextTypeUniformWithConfiguration(1, ScreenHelper.getSmallerTextSize(), 1, 1);
				shareText.setLines(1);
			} else {
				shareText.setTextSize(ScreenHelper.getSmallerTextSize());
			}
			shareText.setTypeface(boldTypeface, Typeface.BOLD);
			shareText.setTextColor(ScreenHelper.colorBlack2);
			shareRow.addView(shareText);
			shareText.setId(ViewIds.share);
			shareText.setOnClickListener(menuListener);
			shareText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			shareText.setWidth(panelLayoutWidth);
			shareText.setHeight(ScreenHelper.getRowHeight());
			shareText.setText(TextBuilder.of("[").append(LocaleStrings.localize("Share")).append("] ").append(LanguageConfig.getAppName()).toString());
			rowCount++;
			// shareIcon is an inherited view reused across opens, so it is detached before being
			// placed at the row's right end, vertically centered: with row 120 and thumb 80, y =
			// (120 - 80) * 0.5 = 20.
			shareIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			shareIcon.setElevation(9);
			detachView(shareIcon);
			shareRow.addView(shareIcon);
			shareIcon.getLayoutParams().width = ScreenHelper.getThumbSize();
			shareIcon.getLayoutParams().height = ScreenHelper.getThumbSize();
			shareIcon.setX(panelLayoutWidth - ScreenHelper.getThumbSize() - ScreenHelper.getGapMedium());
			shareIcon.setY((float)((ScreenHelper.getRowHeight() - ScreenHelper.getThumbSize()) * 0.5));
			TextBuilder.setViewWidth(panelLayoutWidth - ScreenHelper.getThumbSize(), shareText);
			shareIcon.setEnabled(false);


			// The options take the bottom rowCount rows of the panel and the scroll list gets the
			// rest: with panel 2000, row 100 and 9 rows, maxHeight is 1100 and the options start
			// at y 1100. A fresh scroll view has wrap-content height (-2), below any positive
			// maxHeight, so it is set to maxHeight.
			int maxHeight = panelLayoutHeight - ScreenHelper.getRowHeight() * rowCount;
			ViewGroup.LayoutParams params = menuScroll.getLayoutParams();
			params.width = panelLayoutWidth;
			if(params.height < maxHeight) {
				params.height = maxHeight;
			}
			menuScroll.setLayoutParams(params);

			optionsLayout.setY(maxHeight);
			// On small screens an existing slide-left handle is moved onto the new overlay; on
			// large screens, or when none exists, a new one is made at the panel's right edge,
			// halfway down the screen.
			if(slideLeftIcon != null && !ScreenHelper.largeScreen) {
				if(slideLeftIcon.getParent() != null) {
					((ViewGroup) slideLeftIcon.getParent()).removeView(slideLeftIcon);
				}
				overlayLayout.addView(slideLeftIcon);
			} else {
				slideLeftIcon = new ImageView(context);
				overlayLayout.addView(slideLeftIcon);
				slideLeftIcon.setImageResource(R.drawable.slide_left02);
				slideLeftIcon.getLayoutParams().width = ScreenHelper.getPaddingLarge();
				slideLeftIcon.getLayoutParams().height = ScreenHelper.getSheetHeight();
				slideLeftIcon.setX(panelLayoutWidth);
				slideLeftIcon.setY(ScreenHelper.screenHeight * 0.5F);
			}
			
			// The handle and then the overlay are each passed to animateView with "right" and 300.
			animateView(slideLeftIcon, "right", 300);

			// The slide-right handle is taken off while the menu is open.
			if(slideRightIcon != null) {
				if(slideRightIcon.getParent() != null) {
					((ViewGroup) slideRightIcon.getParent()).removeView(slideRightIcon);
				}
			}


			animateView(overlayLayout, "right", 300);
		} else {
			menuOpen = false;

			if(overlayLayout != null) {
				// The overlay goes to slideOut together with rootLayout, "left" and 300.
				slideOut(overlayLayout, rootLayout, "left", 300);
			}
			if(slideLeftIcon != null) {
				if(slideLeftIcon.getParent() != null) {
					((ViewGroup) slideLeftIcon.getParent()).removeView(slideLeftIcon);
				}
			}
			// On small screens the existing slide-right handle is re-added to rootLayout; on large
			// screens, or when none exists, a new one is made at the left edge halfway down, with
			// the menuButton id so a tap through buttonListener reopens the menu.
			if(slideRightIcon != null && !ScreenHelper.largeScreen) {
				if(slideRightIcon.getParent() != null) {
					((ViewGroup) slideRightIcon.getParent()).removeView(slideRightIcon);
				}
				rootLayout.addView(slideRightIcon);
			} else {
				slideRightIcon = new ImageView(context);
				rootLayout.addView(slideRightIcon);
				slideRightIcon.setImageResource(R.drawable.slide_right02);
				slideRightIcon.setId(ViewIds.menuButton);
				slideRightIcon.getLayoutParams().width = ScreenHelper.getPaddingLarge();
				slideRightIcon.getLayoutParams().height = ScreenHelper.getSheetHeight();
				slideRightIcon.setOnClickListener(buttonListener);
				slideRightIcon.setX(0.0F);
				slideRightIcon.setY(ScreenHelper.screenHeight * 0.5F);
			}
		}
	}

	/**
	 * Records this screen as index 4, the value the menu uses to highlight Words, creates both
	 * listeners before any view that uses them is built, and makes wordLayout the rootLayout the
	 * menu attaches to. The views themselves are built by refreshUi in onResume, which follows
	 * onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word);
		
		ScreenHelper.selectedIndex = 4;
		PreferenceApplication.writeInt("LAST_VIEW_INT", 4);
		currentActivity = this;
		buttonListener = new ButtonClickListener();
		menuListener = new MenuClickListener();

		wordLayout = (RelativeLayout)findViewById(R.id.wordView);
		wordLayout.setBackgroundColor(ScreenHelper.colorBackground);
		rootLayout = wordLayout;
		showPendingNotification();
	}


	/**
	 * Leaving the screen clears autoPlaying, so a running thread stops at its next check and then
	 * posts the toggle reset.
	 */
	@Override public void onStop() {
		super.onStop();

		if(autoPlaying) {
			autoPlaying = false;
		}

	}

	/**
	 * The same stop as in onStop, applied as soon as the screen is paused.
	 */
	@Override public void onPause() {
		super.onPause();

		if(autoPlaying) {
			autoPlaying = false;
		}

	}

	/**
	 * Every resume re-registers this screen, rebuilds all fixed views with refreshUi and closes
	 * the menu, which also puts the slide-right handle back. The grid itself is not built here;
	 * onPointsChanged does that.
	 */
	@Override public void onResume() {
		super.onResume();

		currentActivity = this;
		rootLayout = wordLayout;
		ScreenHelper.selectedIndex = 4;
		PreferenceApplication.writeInt("LAST_VIEW_INT", 4);
		refreshUi();
		setHintVisible(false);
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
	}
}
