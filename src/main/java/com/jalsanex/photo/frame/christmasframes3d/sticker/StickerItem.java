/*
 * Holds one sticker's bitmap and the matrix that places it, along with the bitmap's corners and
 * centre and their mapped positions. The constructor centres the sticker in the given area and
 * maps the points once. dstPoints matches matrix again only after mapPoints is called again.
 */
package com.jalsanex.photo.frame.christmasframes3d.sticker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class StickerItem {

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    // The four corners clockwise from top-left, then the centre.
    public float[] srcPoints;
    /**
     * x,y pairs for the same five points after matrix, so indices 8 and 9 give the placed centre.
     */
    public float[] dstPoints = new float[10];
    public boolean focused;
    public float scale = 1;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerItem(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Example: a 100x80 bitmap in a 320x320 area is moved by (110,120), which puts its centre
        // at (160,160).
        srcPoints = new float[]{0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        // Starts centred in the width x height area.
        matrix.postTranslate((width - w) / 2, (height - h) / 2);
        matrix.mapPoints(dstPoints, srcPoints);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
    }
}
