// Stand-in for android.king.signature.util.DisplayUtil (signature-pad library, not served by the registries
// here), written from the app's calls.
package android.king.signature.util;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
