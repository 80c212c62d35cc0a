// Stand-in for the AVLoadingIndicatorView library's loading spinner: a plain three-quarter ring whose
// start angle follows the clock, so each redraw turns it.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View, so the ring stays grey, unlike the library, which reads
     * indicatorName and indicatorColor from the XML.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        ring.set(inset, inset, inset + size, inset + size);
        // Nothing here schedules another frame, so the ring turns only when something else redraws
        // it, unlike the library, which animates on its own.
        canvas.drawArc(ring, (SystemClock.uptimeMillis() / 3) % 360, 270, false, paint);
    }
}
