package l0;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import i0.x_2;

import x0.n_2;

/**
 * Behavior depends on the mode a. For mode 1, b is a String; otherwise b is an n_2 or, for content
 * commits, a View.
 */
public final class b_2 implements e_2, l.a_2 {

    public final int a;
    public final Object b;

    public b_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public Object b(Object object) {
        String query;
        // Mode 1 passes the string to y. Every other mode calls i on b.
        switch (a) {
            case 1:
                query = (String) b;
                ((a1.b_2) object).y(query);
                return null;
            default:
                ((n_2) b).i();
                return null;
        }
    }

    public boolean a(f_2 contentInfo, int flags, Bundle bundle) {
        View view = (View) b;
        // Bit 1 asks for URI read permission. If requesting it fails, the content is rejected.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.a.a();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.a.d();
            // The bundle is copied so the caller's bundle is not changed.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(contentInfo.a.c(), new ClipData.Item(contentInfo.a.e()));
        // Source 2 marks the content as coming from the input method.
        i0.c.b_2 builder = Build.VERSION.SDK_INT >= 31 ? new i0.c.a_2(clipData, 2) : new i0.c.c_2(clipData, 2);
        builder.c(contentInfo.a.b());
        builder.b(bundle);
        // True only when the view consumed everything and nothing was handed back.
        return x_2.l(view, builder.a()) == null;
    }
}
