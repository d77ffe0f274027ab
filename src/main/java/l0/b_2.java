/*
 * Serves two roles chosen by how it is called. As a Function, the mode in a decides whether the
 * string held in b is run as SQL against the database passed in, or i is called on b. As a
 * commit-content listener, content committed by a keyboard is wrapped into a ContentInfoCompat and
 * handed to the View held in b.
 */
package l0;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.arch.core.util.Function;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;

import x0.n_2;

public final class b_2 implements InputConnectionCompat.OnCommitContentListener, Function {

    public final int a;
    public final Object b;

    public b_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public Object apply(Object object) {
        String query;
        // Mode 1 runs the string as SQL. Every other mode calls i on b.
        switch (a) {
            case 1:
                query = (String) b;
                ((SupportSQLiteDatabase) object).execSQL(query);
                return null;
            default:
                ((n_2) b).i();
                return null;
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        View view = (View) b;
        // On API 25 and above, when bit 1 of flags is set, read permission for the content URI is
        // requested first. If that throws, the commit is refused by returning false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.unwrap();
            // The incoming bundle is copied rather than changed, and the platform InputContentInfo
            // is stored in the copy for receivers.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the view did not consume, so true means all
        // of it was accepted.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }
}
