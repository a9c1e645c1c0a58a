/*
 * Drives the photo editor under Robolectric, from choosing a photo to saving and sharing the
 * framed picture. pickPhoto answers the gallery request with a content uri of a known red-and-blue
 * photo, then cropAndDone runs the crop screen that the editor started and hands its result back,
 * which leaves the photo view as the first child of the area. Because the photo is split into red
 * and blue halves, pixels of the drawn area show where the photo was moved, turned or brightened.
 * touch feeds gestures through dispatchTouchEvent, and draw renders a view into a bitmap.
 */
package com.ixvetec.Flowersphotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixvetec.Flowersphotoframe.CropActivity;
import com.ixvetec.Flowersphotoframe.R;
import com.ixvetec.Flowersphotoframe.photo.PhotoShort123;
import com.ixvetec.Flowersphotoframe.photo.RotateViewnewedit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PhotoedittorActivityTest {

    /**
     * Kept so the camera test can recreate the editor partway through.
     */
    ActivityController<PhotoedittorActivity> controller;
    PhotoedittorActivity editor;
    /**
     * area holds the photo view as its first child; overlay holds each added sticker or text,
     * newest last.
     */
    ViewGroup area, overlay;

    /** Writes a 320 x 240 PNG: red left half, blue right half. */
    public static File writePhoto(File file) throws IOException {
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Blue fills the photo, then red covers x 0 to 160, the left half, so the split shows
        // which way the photo faces.
        canvas.drawRect(0, 0, 160, 240, red);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Before
    public void open() {
        // FileProvider keeps its roots in a static cache, which would outlive this test's storage
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        controller = Robolectric.buildActivity(PhotoedittorActivity.class).setup();
        editor = controller.get();
        area = editor.findViewById(R.id.rlchange3454);
        overlay = editor.findViewById(R.id.photosortr123);
    }

    static Bitmap draw(View view) {
        // The bitmap is sized from the view's current layout, so the view must already be
        // measured; setup lays out the editor.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Touches view at points given in its own coordinates; the raw points are on the screen. */
    static void touch(View view, int action, float... xy) {
        int[] screen = new int[2];
        view.getLocationOnScreen(screen);
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // The coordinates start on the screen, so the event's raw points are screen points,
            // which is how PhotoShort123 reads them.
            at[i].x = screen[0] + xy[2 * i];
            at[i].y = screen[1] + xy[2 * i + 1];
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        // Shifting back by the screen origin makes getX and getY view-local, which is how
        // RotateViewnewedit reads them, while the raw points stay on the screen.
        event.offsetLocation(-screen[0], -screen[1]);
        view.dispatchTouchEvent(event);
    }

    static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Each byte, from blue at shift 0 up to alpha at shift 24, may differ by up to 8:
            // 0xFF102030 and 0xFF182838 pass, while 0xFF102030 and 0xFF102039 do not.
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 8);
        }
    }

    void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** Runs the crop screen that the editor started as the app does, and taps Done. */
    void cropAndDone() {
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 3 is the crop request, and the crop screen is built from the very intent
        // that the editor sent.
        assertEquals(3, started.requestCode);
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started.intent).setup().get();
        crop.findViewById(R.id.buttonDone).performClick();
        // The crop's result code and intent go back to the editor as onActivityResult would
        // deliver them, and idling the main looper runs anything that the result left queued.
        shadowOf(editor).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery hands back a content uri of the test photo, which is cropped. */
    void pickPhoto() throws IOException {
        click(R.id.bgallary);
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(5, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver returns the written photo's bytes when the editor opens the picked
        // uri.
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new FileInputStream(writePhoto(new File(editor.getCacheDir(), "picked.png"))));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        cropAndDone();
    }

    void assertPhotoShown() {
        assertTrue(area.getChildAt(0) instanceof RotateViewnewedit);
        Bitmap shown = draw(area);
        // The photo starts scaled to fill the view and centred, so the split is at the middle: in
        // an area 400 wide, x 100 is red and x 300 is blue.
        assertEquals(Color.RED, shown.getPixel(area.getWidth() / 4, area.getHeight() / 2));
        assertEquals(Color.BLUE, shown.getPixel(area.getWidth() * 3 / 4, area.getHeight() / 2));
    }

    @Test
    public void opensWithTheFrameOfTheGivenPosition() {
        Bitmap frame = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.l2)));
        assertEquals(0, area.getChildCount());

        PhotoedittorActivity fifth = Robolectric.buildActivity(PhotoedittorActivity.class, new Intent().putExtra("data", 4)).setup().get();
        frame = ((BitmapDrawable) ((ImageView) fifth.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertTrue(frame.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.l5)));
    }

    @Test
    public void galleryPhotoIsCroppedIntoTheFrame() throws IOException {
        pickPhoto();
        assertPhotoShown();
    }

    @Test
    public void cameraPhotoIsCroppedIntoTheFrameOnceAllowed() throws IOException {
        click(R.id.bcamera);
        assertEquals(102, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, the click only asks for CAMERA under request code 102 and starts
        // no capture.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());

        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Shoot";
        // A resolver for ACTION_IMAGE_CAPTURE lets the second click find a camera app to start.
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(R.id.bcamera);
        IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals(2, shot.requestCode);
        // the camera app writes its photo to the uri that it was given
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = editor.getContentResolver().openOutputStream(output);
             InputStream in = new FileInputStream(writePhoto(new File(editor.getCacheDir(), "shot.png")))) {
            // copyStream is the editor's own helper, used here to fill the output uri.
            PhotoedittorActivity.copyStream(in, out);
        }
        // the device was turned while the camera app was open, so a new editor gets the result
        editor = controller.recreate().get();
        area = editor.findViewById(R.id.rlchange3454);
        // The result carries no intent, so the recreated editor has to reach the photo without the
        // result's help.
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        cropAndDone();
        assertPhotoShown();
    }

    @Test
    public void fingersMoveAndTurnThePhoto() throws IOException {
        pickPhoto();
        View photo = area.getChildAt(0);
        // The split starts at the middle, so 20 px right of it is blue; a 40 px drag to the right
        // moves the split to 40 px right of the middle, and the point turns red.
        int x = area.getWidth() / 2 + 20, y = area.getHeight() / 2;
        assertEquals(Color.BLUE, draw(area).getPixel(x, y));
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 140, 100);
        touch(photo, MotionEvent.ACTION_UP, 140, 100);
        assertEquals(Color.RED, draw(area).getPixel(x, y));

        // two fingers turn it half a turn about the middle: red goes to the right of it
        float cx = x - 20, cy = y;
        assertEquals(Color.RED, draw(area).getPixel(x - 80, y));
        touch(photo, MotionEvent.ACTION_DOWN, cx - 50, cy);
        // The second finger's down only sets the reference, fingers 100 px apart at angle 0 about
        // cx, cy, and applies no move.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, cx - 50, cy, cx + 50, cy);
        // The fingers go upright (90 degrees) and then reversed (180 degrees), with the midpoint
        // and the distance unchanged, so the photo only turns, by 180 degrees about cx, cy.
        touch(photo, MotionEvent.ACTION_MOVE, cx, cy - 50, cx, cy + 50);
        touch(photo, MotionEvent.ACTION_MOVE, cx + 50, cy, cx - 50, cy);
        // The turn sends the split from 40 px right of the middle to 40 px left of it, with red
        // now on the right, so x - 80, 60 px left of the middle, shows blue.
        assertEquals(Color.BLUE, draw(area).getPixel(x - 80, y));
    }

    @Test
    public void brightnessBarDarkensAndBrightensThePhoto() throws IOException {
        pickPhoto();
        touch(area.getChildAt(0), MotionEvent.ACTION_DOWN, 100, 100);
        touch(area.getChildAt(0), MotionEvent.ACTION_MOVE, 140, 100);
        View bar = editor.findViewById(R.id.rlbritness);
        click(R.id.bbritness);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // the bar takes room from the photo area, which keeps the photo where it was moved to
        shadowOf(Looper.getMainLooper()).idle();
        int x = area.getWidth() / 4, y = area.getHeight() / 2;
        // The point 20 px right of the new middle is still red, so the shrunken area kept the
        // photo's offset from its centre.
        assertEquals(Color.RED, draw(area).getPixel(area.getWidth() / 2 + 20, y));
        SeekBar seek = editor.findViewById(R.id.sk_britness);
        seek.setProgress(100);
        int dark = draw(area).getPixel(x, y);
        seek.setProgress(400);
        int bright = draw(area).getPixel(x, y);
        // The numbers show that the bar's progress minus 255 is added to each channel: 100 gives
        // -155, so red 255 becomes 100; 400 gives +145, so green and blue 0 become 145 and red
        // stays capped at 255.
        assertEquals(Color.rgb(100, 0, 0), dark);
        assertEquals(Color.rgb(255, 145, 145), bright);
        click(R.id.bbritness);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Opens the sticker dialog, picks a category, taps one grid cell and returns the sticker that
     * the tap added, which is the overlay's newest child; the dialog must have closed.
     */
    PhotoShort123 addSticker(int category, int position) {
        click(R.id.bsticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(category).performClick();
        ((GridView) dialog.findViewById(R.id.gridStickerList)).performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return (PhotoShort123) overlay.getChildAt(overlay.getChildCount() - 1);
    }

    static Bitmap imageOf(PhotoShort123 sticker) {
        return ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap();
    }

    @Test
    public void tappedStickerOfTheChosenCategoryLandsOnTheOverlay() throws IOException {
        pickPhoto();
        PhotoShort123 sticker = addSticker(R.id.c2, 19);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Position 19 of the c2 category shows drawable love20.
        assertTrue(imageOf(sticker).sameAs(((BitmapDrawable) editor.getDrawable(R.drawable.love20)).getBitmap()));
        // With the default network the banner in the sticker dialog is shown;
        // bannerIsHiddenOffline drops the network and expects the banner gone.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void bannerIsHiddenOffline() throws IOException {
        pickPhoto();
        shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.bsticker);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.adView1).getVisibility());
    }

    static boolean handleShown(PhotoShort123 sticker) {
        // Reads the pixel 12 px in from the bottom-right corner, which is the handle circle's
        // centre when the 12 dp handle is 12 px, that is at density 1; white there means the
        // handle is drawn.
        return draw(sticker).getPixel(sticker.getWidth() - 12, sticker.getHeight() - 12) == Color.WHITE;
    }

    @Test
    public void stickerMovesScalesAndHidesItsHandles() throws IOException {
        pickPhoto();
        PhotoShort123 first = addSticker(R.id.c1, 0), sticker = addSticker(R.id.c3, 0);
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 40, 30);
        touch(sticker, MotionEvent.ACTION_UP, 40, 30);
        // The down at 10, 10 misses the corner zone, so the 30, 20 drag moves the sticker by
        // exactly that much.
        assertEquals(30, sticker.getTranslationX(), 0.01);
        assertEquals(20, sticker.getTranslationY(), 0.01);
        assertTrue(handleShown(sticker));

        // the corner handle, dragged twice as far from the centre, doubles the size
        float corner = sticker.getWidth() - 12, centre = sticker.getWidth() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, corner, corner);
        // For a square sticker, the corner point lies corner - centre from the centre along the
        // diagonal; the target lies twice as far along the same diagonal, so the scale becomes 2
        // and there is no turn.
        touch(sticker, MotionEvent.ACTION_MOVE, 2 * corner - centre, 2 * corner - centre);
        assertEquals(2, sticker.getScaleX(), 0.01);
        assertEquals(0, sticker.getRotation(), 0.01);

        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        assertTrue(handleShown(first));
        assertFalse(handleShown(sticker));
        // A click on the overlay itself hides the handles that were still shown.
        overlay.performClick();
        assertFalse(handleShown(first));
    }

    @Test
    public void textIsAddedInThePickedColour() throws IOException {
        pickPhoto();
        click(R.id.btext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtText)).setText("Rose");
        dialog.findViewById(R.id.bcolor).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, hue.getHeight() / 2f, 0));
        // Hue at half the bar's height, with full saturation and brightness at the square's top
        // right, gives the cyan checked below.
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth(), 0, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((GridView) dialog.findViewById(R.id.list)).performItemClick(null, 2, 2);
        Bitmap text = imageOf((PhotoShort123) overlay.getChildAt(0));
        int opaque = 0;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                if (Color.alpha(text.getPixel(x, y)) == 255) {
                    assertEquals(Color.CYAN, text.getPixel(x, y));
                    opaque++;
                }
            }
        }
        // Only fully opaque pixels are checked, since the text's soft edges blend into
        // transparency; at least one must exist, so some text was drawn.
        assertNotEquals(0, opaque);
    }

    @Test
    public void emptyTextAddsNothing() throws IOException {
        pickPhoto();
        click(R.id.btext);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, overlay.getChildCount());
    }

    File appFolder() {
        // The editor writes its pictures to a folder named after the app on external storage.
        return new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
    }

    @Test
    public void toolsWithoutAPhotoAskForOne() {
        for (int id : new int[]{R.id.bsave, R.id.bshare, R.id.bsticker, R.id.btext, R.id.bbritness}) {
            ShadowToast.reset();
            click(id);
            assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog opened and no folder was made, so each tool stopped at the toast.
        assertFalse(appFolder().exists());
    }

    /** The stream is a content uri that a receiver may open, and holds the picture in file. */
    void assertSharesFile(Intent send, File file) throws IOException {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = editor.getContentResolver().openInputStream(stream)) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(BitmapFactory.decodeFile(file.getPath())));
        }
    }

    /** The picture holds the photo (red left, blue right) in frame l2. */
    void assertFramedPhoto(Bitmap picture) {
        // The picture has the same width as the area, so it is the area drawn at full size, with
        // both photo halves in it.
        assertEquals(area.getWidth(), picture.getWidth());
        assertEquals(Color.RED, picture.getPixel(area.getWidth() / 4, area.getHeight() / 2));
        assertEquals(Color.BLUE, picture.getPixel(area.getWidth() * 3 / 4, area.getHeight() / 2));
        // The frame lies over the photo at the edge: pixel 1, 1 of the picture is within 8 per
        // channel of the frame's first pixel.
        assertNear(BitmapFactory.decodeResource(editor.getResources(), R.drawable.l2).getPixel(0, 0), picture.getPixel(1, 1));
    }

    @Test
    public void saveWritesTheFramedPictureAndShowsItForSharing() throws IOException {
        pickPhoto();
        addSticker(R.id.c1, 0);
        click(R.id.bsave);
        File[] saved = appFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Flowers Photo Frame\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertFramedPhoto(picture);
        // the sticker sits in the middle, with its handle hidden
        int cx = area.getWidth() / 2, cy = area.getHeight() / 2;
        assertNear(BitmapFactory.decodeResource(editor.getResources(), R.drawable.emoji_fannt1).getPixel(24, 24), picture.getPixel(cx, cy));
        assertEquals(Color.BLUE, picture.getPixel(cx + 24, cy + 24));

        Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // Saving asks the media scanner to add the new file, and then the editor finishes.
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        assertTrue(editor.isFinishing());

        Intent next = shadowOf(editor).getNextStartedActivity();
        // The next screen, ShareActivity, gets the saved file's path in the extra parth and shows
        // the same picture.
        assertEquals(saved[0].getPath(), next.getStringExtra("parth"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareimage)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(picture));
        share.findViewById(R.id.bsharefile).performClick();
        // Share wraps its send intent in a chooser, so the send is read from the chooser's
        // EXTRA_INTENT.
        assertSharesFile(shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT), saved[0]);
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() throws IOException {
        pickPhoto();
        // a file stands where the app's folder would go
        assertTrue(appFolder().createNewFile());
        // Drops the gallery and crop starts, so only a start made by the failed save could show up
        // below.
        shadowOf(editor).clearNextStartedActivities();
        click(R.id.bsave);
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheFramedPictureAsAReadableUri() throws IOException {
        pickPhoto();
        click(R.id.bshare);
        // Share without a save writes the picture to Cake.jpg in the app folder and sends that
        // file.
        File cake = new File(appFolder(), "Cake.jpg");
        assertFramedPhoto(BitmapFactory.decodeFile(cake.getPath()));
        assertSharesFile(shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT), cake);
    }
}
