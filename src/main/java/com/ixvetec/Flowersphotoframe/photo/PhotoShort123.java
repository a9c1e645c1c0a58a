/*
 * One sticker or text on the photo. While it is being edited it shows a border and a corner
 * handle: dragging the body moves it, dragging the handle scales and rotates it about its centre.
 * Touching it turns the other stickers' handles off and its own on; a tap without a drag is a
 * click. The static image is this newest instance's image view, which the editor fills.
 */
package com.ixvetec.Flowersphotoframe.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvetec.Flowersphotoframe.activity.PhotoedittorActivity;

public class PhotoShort123 extends FrameLayout {

    /**
     * Each constructor replaces it, so the caller has to fill it before building the next sticker,
     * or the picture lands in the newer one.
     */
    public static ImageView image;
    /**
     * This is 12 dp in pixels, 18 at density 1.5, and it serves as the padding, the border inset,
     * the handle radius and half the side of the corner touch zone.
     */
    float handle;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean editing = true, moved, scaling;
    float downX, downY, startX, startY, startScale, startRotation, startDistance, startAngle, centreX, centreY;

    public PhotoShort123(Context context) {
        super(context);
        handle = 12 * getResources().getDisplayMetrics().density;
        // The padding keeps the image inside the band where the border and the handle circle are
        // drawn.
        setPadding((int) handle, (int) handle, (int) handle, (int) handle);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(handle / 6);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
    }

    /** Hides the editing handles. */
    public void disableAll() {
        editing = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (editing) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(handle, handle, getWidth() - handle, getHeight() - handle, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() - handle, getHeight() - handle, handle, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // editing is set only after this call, so this sticker ends up with its handles on
                // whatever disableall did to it.
                PhotoedittorActivity.disableall();
                editing = true;
                invalidate();
                moved = false;
                // With a 100 x 100 sticker and handle 12, only a down with x and y both above 76
                // starts scaling and rotating.
                scaling = event.getX() > getWidth() - 2 * handle && event.getY() > getHeight() - 2 * handle;
                downX = x;
                downY = y;
                startX = getTranslationX();
                startY = getTranslationY();
                startScale = getScaleX();
                startRotation = getRotation();
                int[] parent = new int[2];
                ((View) getParent()).getLocationOnScreen(parent);
                // The screen centre is the parent's origin plus the layout position plus the
                // translation plus half the size; scale and rotation pivot on that point by
                // default.
                centreX = parent[0] + getLeft() + startX + getWidth() / 2f;
                centreY = parent[1] + getTop() + startY + getHeight() / 2f;
                startDistance = (float) Math.hypot(x - centreX, y - centreY);
                startAngle = (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX));
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger has gone past the touch slop, moved stays true for the rest of
                // the gesture, even if the finger comes back.
                moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (scaling) {
                    // A finger that starts 50 px from the centre at scale 1 and is now 100 px away
                    // gives scale 2.
                    float scale = startScale * (float) Math.hypot(x - centreX, y - centreY) / startDistance;
                    setScaleX(scale);
                    setScaleY(scale);
                    // A finger that goes from 0 to 90 degrees about the centre turns the sticker
                    // 90 degrees further.
                    setRotation(startRotation + (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX)) - startAngle);
                } else {
                    setTranslationX(startX + x - downX);
                    setTranslationY(startY + y - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) performClick();
                break;
        }
        // Returning true on the down keeps this gesture's moves and its up coming to this view.
        return true;
    }
}
