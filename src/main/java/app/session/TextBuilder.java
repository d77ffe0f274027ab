package app.session;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.translation.CommonItem;

/**
 * Builds the app's strings: a StringBuilder started from a text, and one-line concatenations.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /** The text and the value, in a builder sized for them. */
    public static String build(int capacity, String text, Object value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String concat(int capacity, String text, Object value) {
        return build(capacity, text, value);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Adds a row of a list the app builds itself, such as the interface languages. */
    public static void add(String div, String code, String name, ArrayList<CommonItem> list) {
        list.add(new CommonItem(div, code, name));
    }

    /** Sets the width the view is laid out with. */
    public static void setViewWidth(int width, View view) {
        view.getLayoutParams().width = width;
    }

    /** Adds the view to the layout and returns a new shape for its background. */
    public static GradientDrawable attachWithBackground(RelativeLayout layout, View view) {
        layout.addView(view);
        return new GradientDrawable();
    }
}
