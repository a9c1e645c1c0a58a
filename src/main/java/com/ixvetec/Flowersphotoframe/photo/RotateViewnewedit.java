/*
 * Shows the cropped photo under the frame. One finger moves it; two fingers move, zoom and rotate
 * it about their midpoint. setBrightProgress darkens or brightens what it draws, so a drawing of
 * the layout that holds it (the saved picture) shows the same.
 */
package com.ixvetec.Flowersphotoframe.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class RotateViewnewedit extends View {

    Bitmap bitmap;
    Matrix matrix = new Matrix();
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    float lastX, lastY, lastDistance, lastAngle;
    boolean restart;

    public RotateViewnewedit(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    /**
     * Adds progress (-255 to 255) to each colour channel: below 0 darker, above 0 brighter.
     */
    public void setBrightProgress(int progress) {
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, progress,
                0, 1, 0, 0, progress,
                0, 0, 1, 0, progress,
                0, 0, 0, 1, 0})));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0 && oldh == 0) {
            // The photo starts centred, scaled to fill the view.
            float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        } else {
            // A later resize (the brightness bar opening) keeps where the user put the photo,
            // relative to the view's centre.
            matrix.postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean two = event.getPointerCount() > 1;
        float x = two ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
        float y = two ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
        float dx = two ? event.getX(1) - event.getX(0) : 0;
        float dy = two ? event.getY(1) - event.getY(0) : 0;
        float distance = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (action == MotionEvent.ACTION_MOVE && !restart) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (two) {
                matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
                matrix.postRotate(angle - lastAngle, x, y);
            }
            invalidate();
        }
        // A finger that lifts still counts in this event: the next move only takes the new
        // reference point.
        restart = action == MotionEvent.ACTION_POINTER_UP;
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        return true;
    }
}
