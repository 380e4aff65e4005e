/*
 * Groups a Path and several Paint objects with their starting colors. ambientPaint takes
 * ambientAlpha, clearPaint is transparent, and strokePaint begins as a copy of the dithered fill
 * paint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final Paint fillPaint;
    public final Paint strokePaint;

    /**
     * Each value is computed from Color.BLACK by u1.a_2.m. ambientAlpha is copied into
     * ambientPaint only in the constructor, so later changes to the field never reach the paint.
     */
    public int ambientAlpha = u1.a_2.m(Color.BLACK, 68);
    public int spotAlpha = u1.a_2.m(Color.BLACK, 20);
    public int outlineAlpha = u1.a_2.m(Color.BLACK, 0);

    // Gradient colors and stops, shared by all instances
    public final static int[] ambientColors = new int[3];
    public final static float[] ambientStops = {0, 0.5f, 1};

    /**
     * Four colors pair with four stops, just as the three ambient colors pair with three stops.
     * Every color starts as 0 until it is written.
     */
    public final static int[] spotColors = new int[4];
    public final static float[] spotStops = {0, 0, 0.5f, 1};

    public ShadowPaints() {
        ambientPaint.setColor(ambientAlpha);
        clearPaint.setColor(Color.TRANSPARENT);

        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // The copy takes fillPaint's dither flag and FILL style as they are at this moment; later
        // changes to either paint do not affect the other.
        strokePaint = new Paint(fillPaint);
    }
}
