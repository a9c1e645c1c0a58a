/*
 * Stand-in for SimpleCropView's CropImageView, which no package registry serves; written from
 * CropActivity's calls. It shows the image with a crop frame over it: the largest frame of the
 * mode's ratio, centred in the image. A drag moves the frame; in FREE mode a drag that starts at a
 * corner moves that corner. getCroppedBitmap returns the frame's pixels at the image's own size.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode { FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private static final float HANDLE = 24;

    private Bitmap bitmap;
    private CropMode mode = CropMode.FREE;
    private int ratioX = 1, ratioY = 1;
    /** The crop frame, in the image's pixels. */
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private int corner = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public void setCropMode(CropMode cropMode) {
        mode = cropMode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        Rect r = new Rect();
        frame.round(r);
        Bitmap crop = Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
        if (mode != CropMode.CIRCLE) return crop;
        Bitmap round = Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, crop.getWidth(), crop.getHeight()), p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(crop, 0, 0, p);
        return round;
    }

    private void resetFrame() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight(), rx, ry;
        switch (mode) {
            case SQUARE: case CIRCLE: rx = 1; ry = 1; break;
            case RATIO_3_4: rx = 3; ry = 4; break;
            case RATIO_4_3: rx = 4; ry = 3; break;
            case RATIO_9_16: rx = 9; ry = 16; break;
            case RATIO_16_9: rx = 16; ry = 9; break;
            case CUSTOM: rx = ratioX; ry = ratioY; break;
            default: rx = w; ry = h;
        }
        float fw = Math.min(w, h * rx / ry), fh = fw * ry / rx;
        frame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.save();
        if (mode == CropMode.CIRCLE) {
            Path circle = new Path();
            circle.addOval(shown, Path.Direction.CW);
            canvas.clipOutPath(circle);
        } else {
            canvas.clipOutRect(shown);
        }
        canvas.drawColor(0x99000000);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        if (mode == CropMode.CIRCLE) canvas.drawOval(shown, paint);
        else canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float scale = getImageMatrix().mapRadius(1);
        float x = event.getX() / scale, y = event.getY() / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                float[] shown = {frame.left, frame.top, frame.right, frame.top, frame.left, frame.bottom, frame.right, frame.bottom};
                getImageMatrix().mapPoints(shown);
                // Only FREE mode can pick up a corner here, so in every other mode a drag just
                // moves the frame at its current size. SimpleCropView, unlike this stub, also lets
                // the user resize the frame by its handles in the fixed-ratio modes, keeping the
                // ratio.
                for (int i = 0; mode == CropMode.FREE && i < 4; i++) {
                    if (Math.hypot(shown[2 * i] + getPaddingLeft() - event.getX(), shown[2 * i + 1] + getPaddingTop() - event.getY()) < HANDLE) corner = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (corner < 0) {
                    dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else {
                    if (corner % 2 == 0) frame.left = Math.max(0, Math.min(frame.right - 1, frame.left + dx));
                    else frame.right = Math.min(bitmap.getWidth(), Math.max(frame.left + 1, frame.right + dx));
                    if (corner < 2) frame.top = Math.max(0, Math.min(frame.bottom - 1, frame.top + dy));
                    else frame.bottom = Math.min(bitmap.getHeight(), Math.max(frame.top + 1, frame.bottom + dy));
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
