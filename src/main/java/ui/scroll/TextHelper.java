package ui.scroll;

import android.widget.ListView;

/**
 * Auto-scrolls a ListView: AutoScrollListener reads the list from here to check and apply each
 * vertical step.
 */
public class TextHelper extends AutoScrollListener {
    public final ListView listView;

    public TextHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
