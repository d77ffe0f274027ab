/*
 * Runs when a readiness check reports back. A true result translates the source text with the
 * shared translator. On success it hides the loading indicator, calls hasStudyPoints(1), shows the
 * translation and speaks it in the last chosen target language. The shared text-to-speech engine
 * is then switched back to the app's configured locale. On failure it hides the loading indicator
 * and shows an error toast.
 */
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

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Locale;

public class TranslateAndSpeakCallback implements ResultCallback {
    public final TranslateActivity activity;
    public final String sourceText;

    public TranslateAndSpeakCallback(TranslateActivity activity, String sourceText) {
        this.activity = activity;
        this.sourceText = sourceText;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Boolean. A false result does nothing at all, so the loading
        // indicator is left as it was.
        boolean isReady = (boolean) result;
        if (isReady) {
            StudyActivity.translator.translate(sourceText)
                    .addOnSuccessListener(new OnSuccessListener<Object>() {
                        @Override
                        public void onSuccess(Object translatedText) {
                            String text = (String) translatedText;
                            ScreenHelper.showLoading(false, null);

                            activity.hasStudyPoints(1);

                            StudyActivity.outputText.setText(text);

                            String targetCode = PreferenceApplication.readString("TRANSLATE_TO_LAST_STRING");
                            Locale targetLocale = AppUtil.localeFromCode(targetCode);

                            // Speak translated text if TTS is ready
                            if (ScreenHelper.textToSpeech != null) {
                                // isLanguageAvailable returns a negative code when the language's
                                // data is missing or the language is unsupported. Only zero or
                                // above lets the text be spoken, and QUEUE_FLUSH drops anything
                                // still being spoken.
                                int available = ScreenHelper.textToSpeech.isLanguageAvailable(targetLocale);
                                if (available >= 0) {
                                    ScreenHelper.textToSpeech.setLanguage(targetLocale);
                                    if (ScreenHelper.textToSpeech != null) {
                                        ScreenHelper.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, StudyActivity.ttsParams, "com.example.langapp_german");
                                    }
                                }
                            }
                            // The reset to LanguageConfig.locale runs whether or not the
                            // translation was spoken, so later speech uses the app's own language
                            // again.
                            if (ScreenHelper.textToSpeech != null) {
                                ScreenHelper.textToSpeech.setLanguage(LanguageConfig.locale);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            ScreenHelper.showLoading(false, null);
                            AppUtil.showToast(LocaleStrings.localize("Sorry, there are some errors."), Toast.LENGTH_LONG);
                        }
                    });
        }
    }
}
