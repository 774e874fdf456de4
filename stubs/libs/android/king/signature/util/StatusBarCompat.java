// Stand-in for android.king.signature.util.StatusBarCompat (signature-pad library, not served by the
// registries here), written from the app's calls.
package android.king.signature.util;

import android.content.Context;

public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /** The system status bar height in pixels (0 where the system names none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
