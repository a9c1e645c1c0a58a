/*
 * Lets the user crop and rotate an image in a CropImageView and hands the cropped bitmap back
 * through static fields in Utils. onCreate binds every button to this activity as the one click
 * listener, then compresses the file named by Utils.IMAGE_PATH into a bitmap for the view. onClick
 * counts clicks and, at a set count, shows a loaded interstitial before running the action;
 * callMethod then dispatches on the view id. A caller sets IMAGE_PATH before starting this screen
 * and reads Utils.RESULT_BITMAP once it gets RESULT_OK.
 */
package com.ixvetec.Flowersphotoframe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.isseiaoki.simplecropview.CropImageView;
import com.ixvetec.Flowersphotoframe.Utils1.Utils;

import id.zelory.compressor.Compressor;

import java.io.File;

public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as the Context passed to Compressor in onCreate.
     */
    Activity activity = this;
    CropImageView mCropView;
    Bitmap bitmap;
    /**
     * Shown only when non-null and loaded, so an ad that is absent or not ready never blocks a
     * click's action.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Clicks since the last ad point; with max_click = 3, clicks 1 to 3 raise it to 3 and act at
     * once, click 4 matches and resets it to 0, so the ad point comes every fourth click.
     */
    int adCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        bindViews();
        try {
            // Compressor reads the file and returns a scaled-down bitmap; if it throws, the
            // exception is only logged and the crop view is left with no image.
            bitmap = new Compressor(activity).compressToBitmap(new File(Utils.IMAGE_PATH));
            mCropView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every button shares this activity as its listener, so callMethod needs a case for each id
     * here; an id with no case does nothing.
     */
    private void bindViews() {
        mCropView = findViewById(R.id.cropImageView);
        findViewById(R.id.buttonDone).setOnClickListener(this);
        findViewById(R.id.buttonCancel).setOnClickListener(this);
        findViewById(R.id.buttonFitImage).setOnClickListener(this);
        findViewById(R.id.button1_1).setOnClickListener(this);
        findViewById(R.id.button3_4).setOnClickListener(this);
        findViewById(R.id.button4_3).setOnClickListener(this);
        findViewById(R.id.button9_16).setOnClickListener(this);
        findViewById(R.id.button16_9).setOnClickListener(this);
        findViewById(R.id.buttonFree).setOnClickListener(this);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this);
        findViewById(R.id.buttonCustom).setOnClickListener(this);
        findViewById(R.id.buttonCircle).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // Every max_click clicks an interstitial is shown before the action runs
        if (adCounter == getResources().getInteger(R.integer.max_click)) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                // The listener is set again on each ad point, and it defers the click's action
                // until the ad is dismissed.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        callMethod(view);
                    }
                });
                mInterstitialAd.show();
            } else {
                callMethod(view);
            }
            // Reset whether or not the ad was shown, so the count starts over either way.
            adCounter = 0;
        } else {
            adCounter++;
            callMethod(view);
        }
    }

    private void callMethod(View view) {
        switch (view.getId()) {
            case R.id.buttonDone:
                // The crop is passed back through a static field rather than an intent extra;
                // setResult must come before finish so the caller sees RESULT_OK.
                Utils.RESULT_BITMAP = mCropView.getCroppedBitmap();
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.buttonCancel:
                // Cancel leaves without calling setResult, so the caller receives RESULT_CANCELED
                // and RESULT_BITMAP keeps its earlier value.
                onBackPressed();
                break;
            case R.id.buttonFitImage:
                mCropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.button1_1:
                mCropView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                mCropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case R.id.buttonCustom:
                // Fixes the crop frame to a 7:5 width-to-height ratio.
                mCropView.setCustomRatio(7, 5);
                break;
            case R.id.buttonFree:
                mCropView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case R.id.buttonCircle:
                mCropView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.buttonRotateLeft:
                // ROTATE_M90D turns the image by minus 90 degrees; ROTATE_90D below turns it by
                // plus 90.
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button behaves like Cancel.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
