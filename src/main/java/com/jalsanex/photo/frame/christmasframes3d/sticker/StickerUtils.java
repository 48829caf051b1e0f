/*
 * Keeps a shared screen size and gives straight-line distance via Math.hypot; for example, (0,0)
 * to (3,4) is 5.
 */
package com.jalsanex.photo.frame.christmasframes3d.sticker;

import android.graphics.Point;

public class StickerUtils {

    public static Point screenSize;

    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
