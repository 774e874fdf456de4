// Stand-in for android.king.signature.util.BitmapUtil (signature-pad library, not served by the registries
// here), written from the app's calls.
package android.king.signature.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** A copy of the bitmap on a background of the given colour; null for null. */
    public static Bitmap drawBgToBitmap(Bitmap orginBitmap, int color) {
        if (orginBitmap == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        canvas.drawBitmap(orginBitmap, 0, 0, null);
        return bitmap;
    }
}
