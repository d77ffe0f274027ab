/*
 * Plain TextView subclass; its one constructor just passes the context on.
 */
package app.ui;

public class AutoSizeTextView extends android.widget.TextView {
    public AutoSizeTextView(android.content.Context context) {
        super(context);
    }
}
