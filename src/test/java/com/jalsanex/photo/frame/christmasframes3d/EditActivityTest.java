/*
 * Exercises Edit_Activity and its StickerBtn with real touch events over a solid red 320x320 photo
 * written to a temp file. The @Before step opens the editor on that file and taps add once, so
 * each test begins with one sticker. Positions read after a move are taken after drawFrame draws
 * the sticker view offscreen. The asserted numbers place that sticker's corners at 110 and 210 on
 * both axes.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalsanex.photo.frame.christmasframes3d.custom.StickerBtn;
import com.jalsanex.photo.frame.christmasframes3d.gallery.ImageUtils;
import com.jalsanex.photo.frame.christmasframes3d.sticker.StickerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    Edit_Activity activity;
    StickerBtn stickers;

    @Before
    public void openPhoto() throws Exception {
        // Fully red, so any pixel of the saved image that is still red shows the photo with
        // nothing drawn over it.
        File photo = File.createTempFile("photo", ".png");
        Bitmap red = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(Edit_Activity.class,
                new Intent().setData(Uri.fromFile(photo))).setup().get();
        stickers = activity.stickerView;
        // Runs the add listener once, so each test starts with exactly one sticker.
        activity.findViewById(R.id.add_sticker).performClick();
    }

    void touch(int action, float x, float y) {
        // Down time and metaState are both 0, and the event goes through dispatchTouchEvent as the
        // framework would deliver it.
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    void drawFrame() {
        // Draws into a throwaway 320x320 bitmap; tests call it after a move and before reading
        // positions.
        stickers.draw(new android.graphics.Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void addDragSaveAndDeleteSticker() {
        assertEquals(View.VISIBLE, Edit_Activity.stickerMenu.getVisibility());
        StickerItem sticker = stickers.stickers.get(0);
        // Index 8 is the centre's x, which starts at 160.
        assertEquals(160, sticker.dstPoints[8], 0.01);

        touch(MotionEvent.ACTION_DOWN, 160, 160);
        touch(MotionEvent.ACTION_MOVE, 200, 180);
        touch(MotionEvent.ACTION_UP, 200, 180);
        drawFrame();
        // The centre moves by the drag's offset of (40,20), from (160,160) to (200,180).
        assertEquals(200, sticker.dstPoints[8], 0.01);
        assertEquals(180, sticker.dstPoints[9], 0.01);
        activity.findViewById(R.id.add_sticker).performClick();
        StickerItem second = stickers.stickers.get(1);

        activity.findViewById(R.id.save).performClick();
        ArrayList<String> saved = new ImageUtils(activity).getFilePaths();
        assertEquals(1, saved.size());
        // Exactly one image was written, and the toast shows its path.
        assertEquals(saved.get(0), ShadowToast.getTextOfLatestToast());
        Bitmap result = BitmapFactory.decodeFile(saved.get(0));
        // With its centre at (200,180) and corners 50 away, the first sticker covers x 150 to 250
        // and y 130 to 230. So (200,180) and (160,130) lie on it, while (120,140), left of 150, is
        // expected to stay red.
        assertEquals(Color.rgb(46, 125, 50), result.getPixel(200, 180));
        assertEquals(Color.rgb(46, 125, 50), result.getPixel(160, 130));
        assertEquals(Color.RED, result.getPixel(120, 140));

        // A tap on the top-left corner of the most recently added sticker removes it; the menu
        // stays visible while one sticker remains.
        touch(MotionEvent.ACTION_DOWN, second.dstPoints[0], second.dstPoints[1]);
        touch(MotionEvent.ACTION_UP, second.dstPoints[0], second.dstPoints[1]);
        assertEquals(View.VISIBLE, Edit_Activity.stickerMenu.getVisibility());
        // Tapping the first sticker's centre selects it, so the following corner tap removes it,
        // leaving no stickers and hiding the menu.
        touch(MotionEvent.ACTION_DOWN, 200, 180);
        touch(MotionEvent.ACTION_UP, 200, 180);
        touch(MotionEvent.ACTION_DOWN, sticker.dstPoints[0], sticker.dstPoints[1]);
        touch(MotionEvent.ACTION_UP, sticker.dstPoints[0], sticker.dstPoints[1]);
        assertEquals(0, stickers.getTotalSize());
        assertEquals(View.GONE, Edit_Activity.stickerMenu.getVisibility());
    }

    @Test
    public void touchSelectsOnlyInsideTheSticker() {
        StickerItem sticker = stickers.stickers.get(0);
        // x 220 is right of the edge at 210, so the sticker doesn't get focus.
        touch(MotionEvent.ACTION_DOWN, 220, 160);
        touch(MotionEvent.ACTION_UP, 220, 160);
        assertFalse(sticker.focused);
        // (95,95) is outside the corner at (110,110), so nothing is removed.
        touch(MotionEvent.ACTION_DOWN, 95, 95);
        touch(MotionEvent.ACTION_UP, 95, 95);
        assertEquals(1, stickers.getTotalSize());
        // This press is about 21 px from the bottom-right corner at (210,210), and dragging from
        // it leaves scale at 1.
        touch(MotionEvent.ACTION_DOWN, 225, 225);
        touch(MotionEvent.ACTION_MOVE, 260, 260);
        assertEquals(1, sticker.scale, 0.01);
        // Inside the square near its top-right corner, so the press alone gives focus.
        touch(MotionEvent.ACTION_DOWN, 205, 115);
        assertTrue(sticker.focused);
    }

    @Test
    public void handleScalesOnlyBetweenHalfAndFive() {
        StickerItem sticker = stickers.stickers.get(0);
        touch(MotionEvent.ACTION_DOWN, 210, 210);
        // 2 matches the ratio of distances from the centre (160,160): 100√2 to the finger against
        // 50√2 to the corner at (210,210), which moves that corner's x to 160+2·50=260.
        touch(MotionEvent.ACTION_MOVE, 260, 260);
        drawFrame();
        assertEquals(2, sticker.scale, 0.01);
        assertEquals(260, sticker.dstPoints[4], 0.01);
        // This would give 500√2/50√2 = 10, above the limit of five named by the test, so scale and
        // corner stay put.
        touch(MotionEvent.ACTION_MOVE, 660, 660);
        drawFrame();
        assertEquals(2, sticker.scale, 0.01);
        assertEquals(260, sticker.dstPoints[4], 0.01);
    }
}
