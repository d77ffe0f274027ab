package com.selrotra.emilia_alphabet;

import android.widget.TextView;

import app.translation.LocaleStrings;

/**
 * Labels a side-menu row: the prefix, the localized name, then the suffix (an emoji).
 */
public class j_2 {
    public static void i(String name, StringBuilder prefix, String suffix, TextView row) {
        row.setText(prefix.append(LocaleStrings.localize(name)).append(suffix).toString());
    }
}
