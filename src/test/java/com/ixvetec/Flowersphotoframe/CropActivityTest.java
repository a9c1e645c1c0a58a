/*
 * Runs the crop screen under Robolectric on a known 320 x 240 photo, red on the left and blue on
 * the right, whose path is set in the static Utils.IMAGE_PATH before each screen is built. A
 * button click changes the frame, which getCroppedBitmap reads at once. Done, Cancel and the up
 * arrow end the screen, and the picture handed back is read from the static Utils.RESULT_BITMAP.
 */
package com.ixvetec.Flowersphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.ActionBar;

import com.ixvetec.Flowersphotoframe.Utils1.Utils;
import com.ixvetec.Flowersphotoframe.activity.PhotoedittorActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    CropActivity crop;

    @Before
    public void open() throws Exception {
        // 320 x 240: red left half, blue right half
        Utils.IMAGE_PATH = PhotoedittorActivityTest.writePhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png")).getPath();
        crop = Robolectric.buildActivity(CropActivity.class).setup().get();
    }

    void click(int id) {
        crop.findViewById(id).performClick();
    }

    void assertCrop(int width, int height) {
        // Reads the crop of the current frame without leaving the screen, so each click can be
        // checked on its own.
        Bitmap cropped = crop.mCropView.getCroppedBitmap();
        assertEquals(width, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
    }

    @Test
    public void eachRatioButtonSetsItsFrameAndDoneHandsTheCropBack() {
        assertCrop(320, 240);
        // the fourth click is the ad point: with no ad loaded it still sets its mode
        int[][] modes = {{R.id.button1_1, 240, 240}, {R.id.button3_4, 180, 240}, {R.id.button9_16, 135, 240},
                {R.id.button4_3, 320, 240}, {R.id.buttonCustom, 320, 228}, {R.id.buttonFitImage, 320, 240},
                {R.id.buttonFree, 320, 240}, {R.id.button16_9, 320, 180}};
        // Each row holds a button, then the expected width and height. A ratio takes the largest
        // frame that fits 320 x 240, so 9:16 keeps height 240 and gets width 240 * 9 / 16 = 135,
        // and 16:9 keeps width 320 and gets height 320 * 9 / 16 = 180.
        for (int[] mode : modes) {
            click(mode[0]);
            assertCrop(mode[1], mode[2]);
        }
        click(R.id.buttonDone);
        Bitmap result = Utils.RESULT_BITMAP;
        // 16:9 was the last frame chosen, so Done hands back a picture 180 high; red at x 10 and
        // blue at x 310 show that both halves are kept.
        assertEquals(180, result.getHeight());
        assertEquals(Color.RED, result.getPixel(10, 90));
        assertEquals(Color.BLUE, result.getPixel(310, 90));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void rotateButtonsTurnTheImage() {
        // A right turn stands the photo up as 240 x 320, with the red left half now on top.
        click(R.id.buttonRotateRight);
        Bitmap turned = crop.mCropView.getCroppedBitmap();
        assertEquals(240, turned.getWidth());
        assertEquals(Color.RED, turned.getPixel(120, 10));
        click(R.id.buttonRotateLeft);
        click(R.id.buttonRotateLeft);
        click(R.id.buttonDone);
        // One right turn and two left turns make one left turn: the picture is 320 high again,
        // with the blue right half now on top.
        assertEquals(320, Utils.RESULT_BITMAP.getHeight());
        assertEquals(Color.BLUE, Utils.RESULT_BITMAP.getPixel(120, 10));
    }

    @Test
    public void circleLeavesTheCornersTransparent() {
        click(R.id.buttonCircle);
        Bitmap circle = crop.mCropView.getCroppedBitmap();
        assertEquals(0, Color.alpha(circle.getPixel(2, 2)));
        assertEquals(Color.RED, circle.getPixel(60, 120));
    }

    @Test
    public void cancelAndUpLeaveWithoutAResult() {
        Bitmap before = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Utils.RESULT_BITMAP = before;
        click(R.id.buttonCancel);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // The same object is still there, so Cancel set no result picture.
        assertSame(before, Utils.RESULT_BITMAP);

        // A new screen is built because the first one is already finishing.
        crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertNotEquals(0, crop.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadowOf(crop).clickMenuItem(android.R.id.home);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
