/*
 * Spinner adapter that renders CommonItem rows from the list it was given, in two modes through
 * one bind method. The closed selection (mode 0) gets a card styled by the item's div string and a
 * ▼ prefix, while open drop-down rows (mode 1) share one plain style. Opening the drop-down also
 * hides the study screen's keyboard. Rows reuse recycled views through a ViewHolder kept in the
 * view's tag, and sizes, colors and heights come from ScreenHelper.
 */
package app.translation;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selrotra.emilia_german.R;

import java.util.ArrayList;

import app.session.TextBuilder;

public class DropDownAdapter extends ArrayAdapter<CommonItem> {

    public final Activity activity;
    /**
     * Same list handed to ArrayAdapter; bindView reads items by position from it directly.
     */
    public final ArrayList<CommonItem> items;

    public DropDownAdapter(Activity activity, ArrayList<CommonItem> arrayList) {
        super(activity, R.layout.drop_down01, arrayList);
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // Runs for each drop-down row, so the keyboard is hidden whenever the open list binds a
        // row.
        StudyActivity.hideKeyboard(StudyActivity.rootLayout);
        return bindView(i, view, viewGroup, 1);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup, 0);
    }

    /**
     * i is the position and i2 the mode: 0 for the closed view, anything else for a drop-down row.
     * A recycled view must carry the ViewHolder this method put in its tag.
     */
    public final View bindView(int i, View view, ViewGroup viewGroup, int i2) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // Inflating with the parent but without attaching gives the row layout params, which
            // the height assignments below write into.
            view = layoutInflater.inflate(R.layout.drop_layout01, viewGroup, false);
            holder = new ViewHolder();
            holder.divView = (TextView) view.findViewById(R.id.drop_div);
            holder.codeView = (TextView) view.findViewById(R.id.drop_code);
            holder.nameView = (TextView) view.findViewById(R.id.drop_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // div and code are shown as well, each built through TextBuilder from an empty start.
        holder.divView.setText(TextBuilder.of("").append(items.get(i).div).toString());
        holder.codeView.setText(TextBuilder.of("").append(items.get(i).code).toString());
        // Set on every bind because rows are reused and the branches below restyle them.
        holder.nameView.setTextColor(ScreenHelper.colorDarkText);
        holder.nameView.setLines(1);
        // Closed view: the item's div string picks background, stroke, row height and maximum text
        // size, checked in order with exact, case-sensitive matches.
        if (i2 == 0) {
            if (items.get(i).div.equals("langaugeCode")) {
                // Code rows get a plain white rounded card with no border, card height and
                // start-aligned text up to the 14 size.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(ScreenHelper.getCornerRadius());
                drawable.setColor(ScreenHelper.colorWhiteBg);
                holder.nameView.setBackground(drawable);
                holder.nameView.setTextColor(ScreenHelper.colorDarkText);
                holder.nameView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                view.getLayoutParams().height = ScreenHelper.getCardHeight();
                // Before API 26 the text gets a fixed size in sp; from API 26 it autosizes
                // uniformly between 7 and the same maximum with a step of 1, unit 1 being dp.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    holder.nameView.setTextSize(ScreenHelper.getTextSize14());
                } else {
                    holder.nameView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getTextSize14(), 1, 1);
                }
            } else if (items.get(i).div.equals("langaugeTransFrom") || items.get(i).div.equals("langaugeTransTo")) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(ScreenHelper.getCornerRadius());
                // A 2-pixel colorBlack3 border; on screens not flagged largeScreen the row is
                // icon-box high rather than card high.
                drawable.setStroke(2, ScreenHelper.colorBlack3);
                drawable.setColor(ScreenHelper.colorWhiteBg);
                holder.nameView.setBackground(drawable);
                if (ScreenHelper.largeScreen) {
                    view.getLayoutParams().height = ScreenHelper.getCardHeight();
                } else {
                    view.getLayoutParams().height = ScreenHelper.getIconBoxSize();
                }
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    holder.nameView.setTextSize(ScreenHelper.getFootnoteSize());
                } else {
                    holder.nameView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getFootnoteSize(), 1, 1);
                }
            } else if (items.get(i).div.equals("WORD_SET_DIV")) {
                // Styled the same as the translation pickers: bordered card, screen-dependent
                // height and footnote-size text.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(ScreenHelper.getCornerRadius());
                drawable.setStroke(2, ScreenHelper.colorBlack3);
                drawable.setColor(ScreenHelper.colorWhiteBg);
                holder.nameView.setBackground(drawable);
                if (ScreenHelper.largeScreen) {
                    view.getLayoutParams().height = ScreenHelper.getCardHeight();
                } else {
                    view.getLayoutParams().height = ScreenHelper.getIconBoxSize();
                }
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    holder.nameView.setTextSize(ScreenHelper.getFootnoteSize());
                } else {
                    holder.nameView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getFootnoteSize(), 1, 1);
                }
            } else if (items.get(i).div.equals("SENTENCE_DIV")) {
                // Same styling again for sentence rows.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(ScreenHelper.getCornerRadius());
                drawable.setStroke(2, ScreenHelper.colorBlack3);
                drawable.setColor(ScreenHelper.colorWhiteBg);
                holder.nameView.setBackground(drawable);
                if (ScreenHelper.largeScreen) {
                    view.getLayoutParams().height = ScreenHelper.getCardHeight();
                } else {
                    view.getLayoutParams().height = ScreenHelper.getIconBoxSize();
                }
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    holder.nameView.setTextSize(ScreenHelper.getFootnoteSize());
                } else {
                    holder.nameView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getFootnoteSize(), 1, 1);
                }
            } else if (items.get(i).div.equals("MESSAGE_TYPE_DIV") || items.get(i).div.equals("MESSAGE_PRIVATE_DIV")) {
                // Message rows keep the border but always take card height and subtitle-size text.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(ScreenHelper.getCornerRadius());
                drawable.setStroke(2, ScreenHelper.colorBlack3);
                drawable.setColor(ScreenHelper.colorWhiteBg);
                holder.nameView.setBackground(drawable);
                view.getLayoutParams().height = ScreenHelper.getCardHeight();
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    holder.nameView.setTextSize(ScreenHelper.getSubtitleSize());
                } else {
                    holder.nameView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSubtitleSize(), 1, 1);
                }
            } else {
                // Any other div value gets a borderless card at card height with subtitle-size
                // text.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(ScreenHelper.getCornerRadius());
                drawable.setColor(ScreenHelper.colorWhiteBg);
                holder.nameView.setBackground(drawable);
                view.getLayoutParams().height = ScreenHelper.getCardHeight();
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    holder.nameView.setTextSize(ScreenHelper.getSubtitleSize());
                } else {
                    holder.nameView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getSubtitleSize(), 1, 1);
                }
            }
            // Only the closed view prefixes the name with ▼ and a space.
            holder.nameView.setText(TextBuilder.of("\u25BC ").append(items.get(i).name).toString());
            holder.nameView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
        } else {
            // Drop-down rows ignore the div value: plain name, card height and footnote-size text.
            holder.nameView.setText(TextBuilder.of("").append(items.get(i).name).toString());
            holder.nameView.setTypeface(StudyActivity.boldTypeface, Typeface.BOLD);
            view.getLayoutParams().height = ScreenHelper.getCardHeight();
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                holder.nameView.setTextSize(ScreenHelper.getFootnoteSize());
            } else {
                holder.nameView.setAutoSizeTextTypeUniformWithConfiguration(7, ScreenHelper.getFootnoteSize(), 1, 1);
            }
        }
        return view;
    }

    /**
     * Caches the three child views so that rebinding a recycled row skips findViewById.
     */
    public class ViewHolder {
        public TextView codeView;
        public TextView divView;
        public TextView nameView;
    }
}
