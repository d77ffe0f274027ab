package app.messaging;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;
import com.selrotra.emilia_alphabet.TranslateActivity;

import app.billing.AppUtil;
import app.translation.ResultCallback;
import app.translation.LocaleStrings;
import app.translation.ScreenHelper;
import app.translation.StudyActivity;

import g3.e_2;
import g3.f_2;

import java.util.Locale;
import java.util.Objects;

public class TranslateAndSpeakCallback implements ResultCallback {
    public final TranslateActivity activity;
    public final String sourceText;

    public TranslateAndSpeakCallback(TranslateActivity activity, String sourceText) {
        this.activity = activity;
        this.sourceText = sourceText;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Boolean, or this throws ClassCastException. A false result does
        // nothing.
        boolean isReady = (boolean) result;
        if (isReady) {
            StudyActivity.translator.i0(sourceText)
                    .e(new f_2() {
                        @Override
                        public void b(Object translatedText) {
                            String text = (String) translatedText;
                            // The loading indicator is hidden before anything else, so it clears
                            // even if a later step fails.
                            ScreenHelper.showLoading(false, null);

                            activity.hasStudyPoints(1);

                            boolean debug = ScreenHelper.debugMode;
                            StudyActivity.translatedText.setText(text);

                            // The spoken language is the last target chosen for translation, read
                            // from preferences.
                            String targetCode = PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING");
                            Locale targetLocale = AppUtil.localeFromCode(targetCode);

                            // Speak translated text if TTS is ready
                            if (ScreenHelper.tts != null) {
                                int available = ScreenHelper.tts.isLanguageAvailable(targetLocale);
                                // isLanguageAvailable returns negative codes for missing data or
                                // an unsupported language, so speech is skipped then.
                                if (available >= 0) {
                                    ScreenHelper.tts.setLanguage(targetLocale);
                                    if (ScreenHelper.tts != null) {
                                        // QUEUE_FLUSH drops any utterance that is still queued or
                                        // playing.
                                        ScreenHelper.tts.speak(text, TextToSpeech.QUEUE_FLUSH, StudyActivity.ttsParams, "com.example.langapp_german");
                                    }
                                }
                            }
                            // The voice is reset to the app's study language whether or not the
                            // text was spoken, so later speech uses it.
                            if (ScreenHelper.tts != null) {
                                ScreenHelper.tts.setLanguage(LanguageConfig.locale);
                            }
                        }
                    })
                    .c(new e_2() {
                        @Override
                        public void a(Exception e) {
                            // The indicator is cleared on failure too, before the generic toast.
                            ScreenHelper.showLoading(false, null);
                            Objects.toString(e);
                            boolean debug = ScreenHelper.debugMode;
                            AppUtil.showToast(LocaleStrings.localize("Sorry, there are some errors."), Toast.LENGTH_LONG);
                        }
                    });
        }
    }
}
