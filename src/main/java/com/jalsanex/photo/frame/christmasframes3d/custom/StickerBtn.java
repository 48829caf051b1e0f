/*
 * Custom view that holds a stack of bitmap stickers, each with its own matrix, and lets the user
 * drag, rotate, scale and delete the focused one by touch. onDraw maps each sticker's srcPoints
 * through its matrix into dstPoints, and every touch test reads those dstPoints, so hit areas
 * follow the last drawn frame. In dstPoints, indices 0 to 7 are the four corners in outline order,
 * and 8 and 9 are the pivot for rotation, scaling and dragging. The delete icon sits on corner 0
 * and the rotate/scale icon on corner 2. List order is draw order, so the last sticker is on top,
 * and renderToBitmap flattens the stack onto a given background.
 */
package com.jalsanex.photo.frame.christmasframes3d.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.jalsanex.photo.frame.christmasframes3d.Edit_Activity;
import com.jalsanex.photo.frame.christmasframes3d.R;
import com.jalsanex.photo.frame.christmasframes3d.sticker.StickerItem;
import com.jalsanex.photo.frame.christmasframes3d.sticker.StickerUtils;

import java.util.ArrayList;
import java.util.List;

public class StickerBtn extends View {
    /**
     * Set by a down on the rotate/scale icon, so that moves rotate and scale instead of dragging.
     */
    public boolean rotating;
    /**
     * Built once, on the first touch, from the measured size, and never updated after that. A drag
     * is refused if it would move the pivot outside it.
     */
    public RectF bounds;
    public boolean dragging;
    public float lastX;
    public float lastY;
    public Bitmap cancelIcon;
    public float cancelWidth;
    public float cancelHeight;
    public Bitmap refreshIcon;
    public float refreshWidth;
    public float refreshHeight;
    /**
     * How much farther from the pivot the finger landed than corner 0 did. It is subtracted on
     * each move so that scaling starts at 1 instead of jumping.
     */
    public float grabOffset;
    /**
     * True only after a down on the focused sticker's delete icon. The sticker is removed on an up
     * that also lands on that icon.
     */
    public boolean deleteArmed = false;
    public List<StickerItem> stickers = new ArrayList<>();
    /**
     * Every assignment sets this to the last index, or to -1 when the list is empty, and the
     * handles act on that sticker.
     */
    public int focusIndex = -1;

    public StickerBtn(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        refreshIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_refreshing);
        refreshWidth = refreshIcon.getWidth();
        refreshHeight = refreshIcon.getHeight();

        cancelIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cancel_button);
        cancelWidth = cancelIcon.getWidth();
        cancelHeight = cancelIcon.getHeight();

    }

    /**
     * Marks only the sticker at index as focused and moves it to the end of the list so it draws
     * on top. The list must not be empty, because remove runs even when no index matches. Example:
     * with stickers A, B, C and index 0, the list becomes B, C, A with A focused and focusIndex 2.
     */
    private void setFocusSticker(int index) {
        int stickerIndex = stickers.size() - 1;
        for (int i = 0; i < stickers.size(); i++) {
            if (i == index) {
                stickers.get(i).focused = true;
                stickerIndex = i;
            } else {
                stickers.get(i).focused = false;
            }
        }
        StickerItem sticker = stickers.remove(stickerIndex);
        stickers.add(sticker);
        focusIndex = stickers.size() - 1;
    }

    /**
     * Distance from (x, y) to the focused sticker's pivot.
     */
    public final float distanceToCenter(float x, float y) {
        return (float) StickerUtils.distance(x, y,
                stickers.get(focusIndex).dstPoints[8],
                stickers.get(focusIndex).dstPoints[9]);
    }

    /**
     * Angle in degrees of the line from the pivot to (x, y). It comes from atan2, so it lies
     * between -180 and 180.
     */
    public final float angleToCenter(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(
                y - stickers.get(focusIndex).dstPoints[9],
                x - stickers.get(focusIndex).dstPoints[8]));
    }

    /**
     * The hit box is the delete icon's own size centred on corner 0, which is where onDraw draws
     * the icon.
     */
    public final boolean isInCancelButton(float x, float y) {
        float sX = stickers.get(focusIndex).dstPoints[0];
        float sY = stickers.get(focusIndex).dstPoints[1];
        RectF rec = new RectF(sX - cancelWidth / 2, sY - cancelHeight / 2,
                sX + cancelWidth / 2, sY + cancelHeight / 2);
        return rec.contains(x, y);
    }

    public Bitmap renderToBitmap(Bitmap backgroundBitmap) {

        // Stickers are drawn with their on-screen matrices, taking the background's pixel (0, 0)
        // as the view's origin. They line up only when the background matches the view's scale.
        Bitmap btmFinal = backgroundBitmap;
        try {
            // Every sticker is drawn over the background, in list order. If drawing throws, the
            // background comes back unchanged.
            Bitmap composed = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cnvas = new Canvas(composed);

            cnvas.drawBitmap(backgroundBitmap, 0, 0, null);
            for (StickerItem sticker : stickers)
                cnvas.drawBitmap(sticker.bitmap, sticker.matrix, null);

            btmFinal = composed;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return btmFinal;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (bounds == null)
            bounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Touches are consumed even when there are no stickers, since both paths return true.
        if (stickers.size() > 0 && focusIndex >= 0) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Corner 2 holds the rotate/scale icon, and its hit box is the icon's size
                    // centred there.
                    float iX = stickers.get(focusIndex).dstPoints[4];
                    float iY = stickers.get(focusIndex).dstPoints[5];
                    RectF iconRec = new RectF(iX - refreshWidth / 2, iY
                            - refreshHeight / 2, iX + refreshWidth / 2, iY
                            + refreshHeight / 2);
                    // The handles only act while their sticker is focused and they are drawn.
                    if (stickers.get(focusIndex).focused && iconRec.contains(x, y)) {
                        rotating = true;
                        lastX = x;
                        lastY = y;

                        float baseDist = distanceToCenter(stickers.get(focusIndex).dstPoints[0],
                                stickers.get(focusIndex).dstPoints[1]);
                        float releatedDist = distanceToCenter(x, y);

                        // Example: corner 0 is 100 px from the pivot and the touch lands 110 px
                        // away, so grabOffset is 10. The first move then compares 100 with 100,
                        // which gives a scale of 1.
                        grabOffset = releatedDist - baseDist;
                    } else if (stickers.get(focusIndex).focused && isInCancelButton(x, y)) {
                        deleteArmed = true;
                    } else {

                        // inner touch: hit-test stickers from the topmost down
                        int stickerIndex = -1;

                        // Heron's formula gives twice the triangle area from the semi-perimeter
                        // and side lengths. Dividing that by triangle1a gives the touch's distance
                        // from the line through the pivot and the midpoint of edge 0-1. A touch no
                        // farther from the pivot than that midpoint is a hit at once, and one
                        // farther from the line than triangle1a is skipped. Otherwise the same
                        // measure is repeated against the midpoint of edge 1-2 before the sticker
                        // is accepted.
                        for (int i = stickers.size() - 1; i >= 0; --i) {

                            StickerItem sticker = stickers.get(i);

                            double mx2 = ((double) sticker.dstPoints[0] + sticker.dstPoints[2]) / 2;
                            double my2 = ((double) sticker.dstPoints[1] + sticker.dstPoints[3]) / 2;

                            double triangle1a = StickerUtils.distance(sticker.dstPoints[8], sticker.dstPoints[9], mx2,
                                    my2);
                            double triangle1b = StickerUtils.distance(sticker.dstPoints[8], sticker.dstPoints[9], x, y);
                            double triangle1c = StickerUtils.distance(mx2, my2, x, y);
                            double triangle1S = (triangle1a + triangle1b + triangle1c) / 2;
                            double outerDistance = Math
                                    .sqrt(triangle1S
                                            * (triangle1S - triangle1a)
                                            * (triangle1S - triangle1b)
                                            * (triangle1S - triangle1c))
                                    * 2 / triangle1a;

                            if (triangle1b <= triangle1a) {
                                stickerIndex = i;
                                break;

                            } else if (outerDistance > triangle1a) {
                                continue;

                            } else {

                                mx2 = ((double) sticker.dstPoints[2] + sticker.dstPoints[4]) / 2;
                                my2 = ((double) sticker.dstPoints[3] + sticker.dstPoints[5]) / 2;

                                double triangle2b = StickerUtils.distance(mx2, my2, x, y);
                                double triangle2S = (triangle1a + triangle1b + triangle2b) / 2;
                                double outerDistance2 = Math
                                        .sqrt(triangle2S
                                                * (triangle2S - triangle1a)
                                                * (triangle2S - triangle1b)
                                                * (triangle2S - triangle2b))
                                        * 2 / triangle1a;

                                if (outerDistance2 > triangle1a) {
                                    continue;

                                } else {

                                    if (outerDistance > triangle1a
                                            || outerDistance2 > triangle1a) {

                                    } else {

                                        stickerIndex = i;
                                        break;

                                    }
                                }
                            }
                        }

                        // A hit moves that sticker to the top and starts a drag from this point.
                        if (stickerIndex >= 0) {
                            setFocusSticker(stickerIndex);
                            dragging = true;
                            lastX = x;
                            lastY = y;
                        } else {
                            // A miss unfocuses every sticker; focusIndex still points at the last
                            // one, whose handles stay inactive until it is focused again.
                            setFocusSticker(-1);
                        }

                        invalidate();

                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Deleting needs both the down and the up on the delete icon. A cancel, or an
                    // up elsewhere, only resets the gesture state.
                    if (event.getAction() == MotionEvent.ACTION_UP && isInCancelButton(x, y) && deleteArmed) {
                        stickers.remove(focusIndex);
                        // focusIndex becomes -1 when the last sticker goes, and touch handling
                        // then stops until a sticker is added.
                        focusIndex = stickers.size() - 1;
                        if (stickers.size() == 0) {
                            // This uses the static stickerMenu of Edit_Activity, so that field
                            // must be set before the last sticker is deleted.
                            Edit_Activity.stickerMenu.setVisibility(View.GONE);
                        }
                        invalidate();
                    }
                    lastX = 0;
                    lastY = 0;
                    rotating = false;
                    dragging = false;
                    deleteArmed = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (rotating) {

                        Matrix m = stickers.get(focusIndex).matrix;
                        // The rotation is the change in angle around the pivot between the last
                        // touch and the current one. dstPoints still hold the last drawn frame,
                        // and the distances read from them are not changed by rotating about the
                        // pivot.
                        float a1 = angleToCenter(lastX, lastY);
                        float a2 = angleToCenter(event.getX(), event.getY());
                        float angle = a2 - a1;
                        m.postRotate(angle, stickers.get(focusIndex).dstPoints[8],
                                stickers.get(focusIndex).dstPoints[9]);

                        float baseDist = distanceToCenter(stickers.get(focusIndex).dstPoints[0],
                                stickers.get(focusIndex).dstPoints[1]);
                        float releatedDist = distanceToCenter(x, y)
                                - grabOffset;

                        // Scale is the ratio of the finger's adjusted distance to corner 0's
                        // distance. Example: corner 0 is at 100 px, grabOffset is 10 and the
                        // finger is now 160 px away, giving 150 / 100 = 1.5. With a stored scale
                        // of 1, the new value 1.5 lies within 0.5 to 5 and is applied. A step that
                        // would leave that range is dropped, while the rotation still applies.
                        float scale = (releatedDist - baseDist);
                        if (Math.sqrt(scale * scale) > 0.0) {
                            scale = releatedDist / baseDist;
                            float newLastScale = stickers.get(focusIndex).scale;
                            newLastScale *= scale;
                            if (newLastScale >= 0.5f && newLastScale <= 5f) {
                                m.postScale(scale, scale,
                                        stickers.get(focusIndex).dstPoints[8],
                                        stickers.get(focusIndex).dstPoints[9]);
                                stickers.get(focusIndex).scale = newLastScale;
                            }
                        }

                        invalidate();
                        lastX = x;
                        lastY = y;

                    } else if (dragging) {
                        float dx = x - lastX;
                        float dy = y - lastY;
                        rotating = false;
                        // Moves of 2 px or less leave lastX and lastY unchanged, so small steps
                        // add up until they pass the threshold.
                        if (Math.sqrt(dx * dx + dy * dy) > 2) {
                            float newX = stickers.get(focusIndex).dstPoints[8] + dx;
                            float newY = stickers.get(focusIndex).dstPoints[9] + dy;
                            // A move that would take the pivot outside bounds is skipped, and
                            // lastX and lastY stay as they were, so the next move is measured from
                            // the same point.
                            if (bounds.contains(newX, newY)) {
                                stickers.get(focusIndex).matrix.postTranslate(dx, dy);
                                postInvalidate();
                                lastX = x;
                                lastY = y;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        return true;
    }

    public void addSticker(Bitmap bitmap) {

        Context cnt = getContext();

        // The screen size is cached in the static StickerUtils.screenSize and is read from the
        // display only the first time. The view's context must be an Activity for the cast to
        // work.
        Point screenSize = StickerUtils.screenSize;

        if (screenSize == null) {
            Display disp = ((Activity) cnt).getWindowManager()
                    .getDefaultDisplay();
            StickerUtils.screenSize = new Point();
            disp.getSize(StickerUtils.screenSize);
            screenSize = StickerUtils.screenSize;
        }
        StickerItem sticker = new StickerItem(bitmap, screenSize.x, screenSize.x);
        stickers.add(sticker);
        // The new sticker goes on top and takes focus, and every other sticker loses focus.
        focusIndex = stickers.size() - 1;
        setFocusSticker(focusIndex);
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stickers.size() <= 0)
            return;

        for (int i = 0; i < stickers.size(); i++) {

            // Refreshes dstPoints from the current matrix. The touch handling reads these points
            // for its hit tests, so they reflect the last frame drawn.
            stickers.get(i).matrix.mapPoints(stickers.get(i).dstPoints,
                    stickers.get(i).srcPoints);
            canvas.drawBitmap(stickers.get(i).bitmap, stickers.get(i).matrix, null);
            // Only the focused sticker gets its outline and the two handle icons.
            if (stickers.get(i).focused) {

                canvas.drawLine(stickers.get(i).dstPoints[0], stickers.get(i).dstPoints[1],
                        stickers.get(i).dstPoints[2], stickers.get(i).dstPoints[3],
                        stickers.get(i).borderPaint);
                canvas.drawLine(stickers.get(i).dstPoints[2], stickers.get(i).dstPoints[3],
                        stickers.get(i).dstPoints[4], stickers.get(i).dstPoints[5],
                        stickers.get(i).borderPaint);
                canvas.drawLine(stickers.get(i).dstPoints[4], stickers.get(i).dstPoints[5],
                        stickers.get(i).dstPoints[6], stickers.get(i).dstPoints[7],
                        stickers.get(i).borderPaint);
                canvas.drawLine(stickers.get(i).dstPoints[6], stickers.get(i).dstPoints[7],
                        stickers.get(i).dstPoints[0], stickers.get(i).dstPoints[1],
                        stickers.get(i).borderPaint);

                canvas.drawBitmap(refreshIcon,
                        stickers.get(i).dstPoints[4] - (refreshWidth / 2),
                        stickers.get(i).dstPoints[5] - (refreshHeight / 2), null);
                canvas.drawBitmap(cancelIcon, stickers.get(i).dstPoints[0]
                                - (cancelWidth / 2),
                        stickers.get(i).dstPoints[1] - (cancelHeight / 2), null);
            }
        }
    }

    /**
     * Counts the stickers in the list, so the number drops as stickers are deleted.
     */
    public int getTotalSize() {

        return stickers.size();
    }
}
