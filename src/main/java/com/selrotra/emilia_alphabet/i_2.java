package com.selrotra.emilia_alphabet;

import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import app.translation.LocaleStrings;
import app.translation.ScreenHelper;

/**
 * Small helpers the screens share: texts of inputs and labels, and shape corners.
 */
public class i_2 {
    /** The text typed in the field. */
    public static String d(EditText input) {
        return input.getText().toString();
    }

    public static String e(String text, int number) {
        return text + number;
    }

    /** The text, the value, then the closing text, appended to the builder. */
    public static String f(StringBuilder builder, String text, Object value, String end) {
        return builder.append(text).append(value).append(end).toString();
    }

    /** Four texts appended to the builder, which is returned for more. */
    public static StringBuilder k(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    /** The shape of the setup pages' back and next buttons: rounded, filled deep blue. */
    public static void i(GradientDrawable shape, int radius) {
        shape.setCornerRadius(radius);
        shape.setColor(ScreenHelper.colorDeepBlue);
    }

    /** The localized label and the choice saved under the key, such as "Voice: Anna". */
    public static void j(String label, String key, TextView view) {
        view.setText(LocaleStrings.localize(label) + ": " + PreferenceApplication.readString(key));
    }
}
