// Stand-in for android.king.signature.view.GridPaintView (signature-pad library, not served by the registries
// here), written from the app's layouts: a PaintView, sized to itself, that writes one character over a
// square grid with its centre cross.
package android.king.signature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

public class GridPaintView extends PaintView {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        gridPaint.setPathEffect(null);
        canvas.drawRect(0, 0, w, h, gridPaint);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        canvas.drawLine(w / 2, 0, w / 2, h, gridPaint);
        canvas.drawLine(0, h / 2, w, h / 2, gridPaint);
        super.onDraw(canvas);
    }
}
