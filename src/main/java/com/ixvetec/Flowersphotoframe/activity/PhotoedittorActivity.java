/*
 * Lets the user put a photo into one of twelve flower frames, then adjust it, decorate it, and
 * save or share the result. A frame chosen by the caller's "data" extra is drawn first. A photo
 * then comes from the camera (request 2) or the gallery (request 5) and goes through CropActivity
 * (request 3). The crop result is placed in rlmain as a RotateViewnewedit, and bmp is set, which
 * unlocks the share, save, sticker, brightness and text buttons. Stickers and text are added as
 * PhotoShort123 views in the static stickerLayout, and savelayout is drawn to a file when saving
 * or sharing.
 */
package com.ixvetec.Flowersphotoframe.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixvetec.Flowersphotoframe.CropActivity;
import com.ixvetec.Flowersphotoframe.R;
import com.ixvetec.Flowersphotoframe.Utils1.Other;
import com.ixvetec.Flowersphotoframe.Utils1.Utils;
import com.ixvetec.Flowersphotoframe.adapter.EmojiAdapter;
import com.ixvetec.Flowersphotoframe.adapter.ListAdapter;
import com.ixvetec.Flowersphotoframe.photo.PhotoShort123;
import com.ixvetec.Flowersphotoframe.photo.RotateViewnewedit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

/**
 * Button clicks arrive through editor(View). File paths and bitmaps pass to and from CropActivity
 * and ShareActivity through static fields on Utils.
 */
public class PhotoedittorActivity extends Activity {

    ImageView image, bcolor, bbritness;
    RelativeLayout rlmain, rl_britness;
    RelativeLayout savelayout;
    ProgressDialog pd, pd1;
    SeekBar sb_britness;
    Bitmap textBitmap, bmp;
    /**
     * Index into frames taken from the launching intent, so it must lie between 0 and 11.
     */
    int pos;
    EditText editAddText;
    /**
     * textColor is the ARGB color used for new text and is kept between dialogs. count supplies
     * view ids for stickers and text, starting at 1000 and rising by one for each one added.
     */
    int textColor = -1, count = 1000;
    /**
     * Absolute path of the file the camera writes to. It is set by getPictureFile and read when
     * request 2 returns.
     */
    private String pictureFilePath;
    private EmojiAdapter stickerAdapter;
    public static RelativeLayout stickerLayout;
    /**
     * Static and replaced each time the sticker dialog opens. The grid adapter reads it after one
     * of Utils.setStickerList1, 2 or 3 runs.
     */
    public static ArrayList<Integer> stickerlist;
    Gallery galleryList;
    Animation in, out, window_out, window_in;
    PhotoShort123 textSticker;
    RotateViewnewedit view;
    InterstitialAd mInterstitialAd;
    /**
     * Frame drawables in order; the "data" extra picks one by position.
     */
    private int[] frames = new int[]{
            R.drawable.l1,
            R.drawable.l2, R.drawable.l3, R.drawable.l4, R.drawable.l5,
            R.drawable.l6, R.drawable.l7, R.drawable.l8, R.drawable.l9, R.drawable.l10,
            R.drawable.l11, R.drawable.l12};
    /**
     * File handed to the crop screen. Gallery picks are copied into it, and after a camera shot it
     * is replaced by the camera's own file.
     */
    File mFileTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit);
        // On recreation the camera target path comes back so a pending request 2 can still find
        // the photo.
        if (savedInstanceState != null) {
            pictureFilePath = savedInstanceState.getString("pictureFilePath");
        }
        loadInterstitialAd();
        savelayout = findViewById(R.id.savelayout123);
        bbritness = findViewById(R.id.bbritness);
        rlmain = findViewById(R.id.rlchange3454);
        image = findViewById(R.id.image);
        rl_britness = findViewById(R.id.rlbritness);
        sb_britness = findViewById(R.id.sk_britness);
        stickerLayout = findViewById(R.id.photosortr123);
        galleryList = findViewById(R.id.gview);

        // pos indexes frames, which has 12 entries (0 to 11). If the extra is missing, the
        // second frame (index 1) is used.
        pos = getIntent().getIntExtra("data", 1);
        Log.println(Log.ASSERT, "poss", pos + "new");
        // This throws if pos is outside 0 to 11, because frames has 12 entries.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), frames[pos]);
        image.setImageBitmap(bitmap);

        // pd is set up here but not shown anywhere in this class; pd1 is the one the save path
        // shows.
        pd = new ProgressDialog(PhotoedittorActivity.this);
        pd.setMessage("loading");
        pd.setCancelable(false);

        pd1 = new ProgressDialog(PhotoedittorActivity.this);
        pd1.setMessage("loading");

        in = AnimationUtils.loadAnimation(this, R.anim.in);
        out = AnimationUtils.loadAnimation(this, R.anim.out);

        window_out = AnimationUtils.loadAnimation(this, R.anim.window_out);
        window_in = AnimationUtils.loadAnimation(this, R.anim.window_in);

        // Tapping the empty sticker area takes every sticker out of editing and hides the sticker
        // gallery. Clickability is then turned off until a text sticker is tapped and turns it
        // back on.
        stickerLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                disableall();

                galleryList.setVisibility(View.GONE);
                stickerLayout.setClickable(false);
            }
        });
        try {

            sb_britness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {

                    // Shift the seek bar range so its middle means no brightness change
                    try {
                        // view stays null until the first crop result arrives, so moving the bar
                        // before then throws, and the catch absorbs it.
                        view.setBrightProgress(progress - 255);
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
        }
        // Gallery picks are copied to temp.jpg on external storage when it is mounted, and to
        // app-private storage otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    "temp.jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "temp.jpg");
        }
    }

    /**
     * When the camera permission is missing, this only asks for it with request code 102 and
     * returns without opening the camera. When it is granted, the camera opens straight away.
     */
    public void checkPermissionAndRun() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 102);
        } else
            openCamera();
    }

    /**
     * Both panels are hidden before leaving for the camera app.
     */
    private void openCamera() {
        rl_britness.setVisibility(View.GONE);
        galleryList.setVisibility(View.GONE);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = getPictureFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(this, "Photo file can't be created, please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // EXTRA_OUTPUT gets a FileProvider content URI for the new file, so the camera app
                // writes the full-size photo there and the result intent is not needed.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.ixvetec.Flowersphotoframe.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request 2 is handled in onActivityResult, which passes pictureFilePath on to the
                // crop screen.
                startActivityForResult(takePictureIntent, 2);
            }

        }
    }

    /**
     * Builds a unique file in the app's external Pictures folder. createTempFile adds its own
     * suffix after the second-resolution timestamp, so two shots in the same second still get
     * different names. The path is stored in pictureFilePath as a side effect.
     */
    private File getPictureFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "ZOFTINO_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        pictureFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that request 2 still finds the camera output if this activity is recreated.
        outState.putString("pictureFilePath", pictureFilePath);
    }

    /**
     * Makes a new InterstitialAd each time, so a listener set on the old one is dropped. Every
     * onAdClosed below calls this again so a fresh ad is ready for the next click.
     */
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Click handler for the editor buttons, dispatched by view id. For camera, gallery, save and
     * text, a loaded interstitial is shown first and the action runs in onAdClosed. Otherwise the
     * action runs at once.
     */
    public void editor(View v) {
        switch (v.getId()) {

            case R.id.bcamera:
                if (mInterstitialAd.isLoaded()) {
                    // The listener is replaced on every click, so only the action of the latest
                    // click runs when the ad closes.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                            checkPermissionAndRun();
                        }
                    });
                    mInterstitialAd.show();
                } else
                    checkPermissionAndRun();
                break;
            case R.id.bgallary:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                            rl_britness.setVisibility(View.GONE);
                            galleryList.setVisibility(View.GONE);
                            Intent i = new Intent(Intent.ACTION_PICK);
                            i.setType("image/*");
                            startActivityForResult(i, 5);
                        }
                    });
                    mInterstitialAd.show();
                } else {
                    rl_britness.setVisibility(View.GONE);
                    galleryList.setVisibility(View.GONE);
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    startActivityForResult(i, 5);
                }


                break;
            // Sharing is never gated by an ad, but it still needs a cropped photo in bmp.
            case R.id.bshare:

                rl_britness.setVisibility(View.GONE);
                galleryList.setVisibility(View.GONE);

                disableall();
                if (bmp != null) {
                    shareimg();
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.bsave:

                // When an ad is loaded, saving waits for onAdClosed and the break leaves the
                // switch. When it is not loaded, the else covers only the next statement, and the
                // lines after it run straight away.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                            rl_britness.setVisibility(View.GONE);
                            galleryList.setVisibility(View.GONE);
                            disableall();
                            if (bmp != null) {
                                pd1.show();
                                saveimg();
                            } else {
                                Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    mInterstitialAd.show();
                    break;
                } else
                    rl_britness.setVisibility(View.GONE);
                galleryList.setVisibility(View.GONE);

                disableall();
                if (bmp != null) {
                    pd1.show();
                    saveimg();
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                }


                break;

            // The sticker button toggles. If the sticker gallery is hidden, it opens the sticker
            // dialog and hides the brightness panel; otherwise it only hides the gallery.
            case R.id.bsticker:
                if (bmp != null) {
                    disableall();
                    if (galleryList.getVisibility() == View.GONE) {
                        add_sticker();
                        rl_britness.setVisibility(View.GONE);
                    } else {
                        galleryList.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                }


                break;
            // The brightness button toggles the seek bar panel and hides the sticker gallery when
            // the panel opens.
            case R.id.bbritness:
                if (bmp != null) {
                    disableall();
                    if (rl_britness.getVisibility() == View.GONE) {
                        rl_britness.setVisibility(View.VISIBLE);
                        galleryList.setVisibility(View.GONE);
                    } else {
                        rl_britness.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.btext:
                if (bmp != null) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                loadInterstitialAd();
                                disableall();
                                addtext();
                                rl_britness.setVisibility(View.GONE);
                                galleryList.setVisibility(View.GONE);
                            }
                        });
                        mInterstitialAd.show();
                    } else {
                        disableall();
                        addtext();
                        rl_britness.setVisibility(View.GONE);
                        galleryList.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Choose Image First", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    /**
     * Writes what savelayout currently shows (frame, photo, stickers and text) as a new file named
     * with the app name and the current time in milliseconds. It then opens ShareActivity with
     * that path and finishes this activity.
     */
    private void saveimg() {
        rl_britness.setVisibility(View.GONE);
        galleryList.setVisibility(View.GONE);


        // The progress dialog is closed here; success is reported only once the file is written.
        pd1.dismiss();
        try {
            //*********Save Final Image in sd card********//
            savelayout.setDrawingCacheEnabled(true);
            // The drawing cache is the rendered bitmap of savelayout; it is released again only
            // after a successful write.
            Bitmap b = savelayout.getDrawingCache();
            String extr = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(extr + "/" + getString(R.string.app_name));
            myDir.mkdirs();
            File file = new File(myDir, getString(R.string.app_name) + System.currentTimeMillis() + ".jpg");
            String path = file.getPath();
            if (file.exists()) {
                file.delete();
            }
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);

                // PNG is lossless, so Android ignores the quality argument of 10 here.
                b.compress(Bitmap.CompressFormat.PNG, 10, out);
                out.close();
                Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
                // ShareActivity gets the saved image twice: decoded into Utils.IMAGE_FOR_SHARE and
                // as a path under the "parth" extra.
                Utils.IMAGE_FOR_SHARE = BitmapFactory.decodeFile(String.valueOf(file));
                savelayout.setDrawingCacheEnabled(false);

                Intent i = new Intent(getApplicationContext(), ShareActivity.class);
                i.putExtra("parth", path);
                startActivity(i);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_SHORT).show();
            }

            // The media scan request runs after the inner try whether the write succeeded or
            // failed. It also runs after finish(), because finish() does not stop this method.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intent);
        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Renders savelayout to a fixed-name file in the app folder, which each share overwrites. It
     * then offers that file through a share chooser with a text line that includes the app's store
     * listing. If writing fails, the user is told and no chooser opens.
     */
    private void shareimg() {
        rl_britness.setVisibility(View.GONE);
        galleryList.setVisibility(View.GONE);

        //*********Save Final Image in sd card********//
        savelayout.setDrawingCacheEnabled(true);
        Bitmap b = savelayout.getDrawingCache();
        String extr = Environment.getExternalStorageDirectory().toString();

        String storageDirectory=extr + "/" + getString(R.string.app_name);

        File myDir = new File(storageDirectory);
        myDir.mkdirs();
        File file = new File(myDir, "Cake.jpg");
        if (file.exists()) {
            file.delete();
        }

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);


            b.compress(Bitmap.CompressFormat.PNG, 10, out);
            out.close();

            savelayout.setDrawingCacheEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Share Failed", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent shareintent = new Intent();
        shareintent.setAction(Intent.ACTION_SEND);
        // A content URI from the FileProvider, as the camera URI is, so the receiving app can
        // read the file.
        Uri uri = FileProvider.getUriForFile(this, "com.ixvetec.Flowersphotoframe.fileprovider", file);
        // Without this read grant the receiving app could not open the content URI.
        shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareintent.setType("image/*");
        shareintent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Create By : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        shareintent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareintent, "Share image using"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {

        super.onActivityResult(requestCode, resultCode, i);
        // A cancel or failure from the camera, gallery or crop leaves the current image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The crop screen reads the camera's file instead of temp.jpg.
                    mFileTemp = new File(pictureFilePath);
                    startCropImage();
                    break;
                case 3:
                    // Removing the old views first keeps only one photo view in rlmain when a new
                    // photo replaces the previous one.
                    rlmain.removeAllViews();
                    // The cropped bitmap comes back through Utils.RESULT_BITMAP. Setting bmp here
                    // is what unlocks the other editing buttons.
                    bmp = Utils.RESULT_BITMAP;
                    view = new RotateViewnewedit(this, Utils.RESULT_BITMAP);
                    rlmain.addView(view);
                    break;

                // Request 5 is the gallery. The picked content is copied into mFileTemp so the
                // crop screen gets a plain file path. On a failure the user is told and no crop starts.
                case 5:
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(i.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        startCropImage();

                    } catch (Exception e) {
                        Toast.makeText(this, "Image can't be loaded, please try again", Toast.LENGTH_SHORT).show();
                    }

                    break;


            }
        }

    }

    /**
     * CropActivity gets its input path through Utils.IMAGE_PATH rather than the intent, so that
     * field must be set before the activity starts.
     */
    private void startCropImage() {
        Utils.IMAGE_PATH = mFileTemp.getPath();
        Intent i = new Intent(PhotoedittorActivity.this, CropActivity.class);
        startActivityForResult(i, 3);
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. For example, a 2500-byte source
     * is written as 1024, 1024 and 452 bytes. Neither stream is closed here, so the caller closes
     * both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    private void add_sticker() {
        showStickerDialog();
    }

    /**
     * Returns false when there is no active network, where getActiveNetworkInfo gives null, and
     * true while a network is connected or connecting.
     */
    public boolean isOnline() {
     
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
      
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
     
            return true;
     
        }
        return false;
     
    }
    /**
     * Opens a full-screen translucent dialog with a sticker grid and three category buttons, c1 to
     * c3. Each button clears stickerlist, refills it through the matching Utils method and sets a
     * new adapter. Picking a sticker adds it to stickerLayout and closes the dialog.
     */
    private void showStickerDialog() {
        final Dialog dial = new Dialog(PhotoedittorActivity.this, android.R.style.Theme_Translucent);
        dial.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        dial.setContentView(R.layout.emoji_dialog);
        dial.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dial.setCancelable(true);
        // Back and the back_dialog image close the dialog, but a touch outside it does not.
        dial.setCanceledOnTouchOutside(false);

        ImageView img_back = dial.findViewById(R.id.back_dialog);
        
        img_back.setOnClickListener(new OnClickListener() {
        
         @Override
         public void onClick(View v) {
        	 dial.dismiss();
         }
        });
         AdView adView = dial.findViewById(R.id.adView1);
         // The banner is requested only when a network is available; offline, it is hidden so it
         // takes no space.
         if (isOnline())
         {
         	AdRequest adRequest = new AdRequest.Builder().build();
         	adView.loadAd(adRequest);
         }
         else
         {
         	adView.setVisibility(View.GONE);
         }
         
    	
        ImageView c1 = dial.findViewById(R.id.c1);
        ImageView c2 = dial.findViewById(R.id.c2);
        ImageView c3 = dial.findViewById(R.id.c3);
        stickerlist = new ArrayList<Integer>();
        final GridView grid_sticker = dial.findViewById(R.id.gridStickerList);
        // The grid opens on the first category each time the dialog is shown, because stickerlist
        // was just made empty.
        Utils.setStickerList1();
        stickerAdapter = new EmojiAdapter(getApplicationContext(),
                stickerlist);
        grid_sticker.setAdapter(stickerAdapter);

        c1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerlist.clear();
                Utils.setStickerList1();
                stickerAdapter = new EmojiAdapter(getApplicationContext(),
                        stickerlist);
                grid_sticker.setAdapter(stickerAdapter);
            }
        });

        c2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerlist.clear();
                Utils.setStickerList2();
                stickerAdapter = new EmojiAdapter(getApplicationContext(),
                        stickerlist);
                grid_sticker.setAdapter(stickerAdapter);
            }
        });
        
        c3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerlist.clear();
                Utils.setStickerList3();
                stickerAdapter = new EmojiAdapter(getApplicationContext(),
                        stickerlist);
                grid_sticker.setAdapter(stickerAdapter);
            }
        });

        grid_sticker.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {

                if (stickerLayout.getVisibility() == View.GONE)
                    stickerLayout.setVisibility(View.VISIBLE);

                // The picked drawable is set through the static PhotoShort123.image right after ps
                // is created, before any other PhotoShort123 is made.
                PhotoShort123 ps = new PhotoShort123(PhotoedittorActivity.this);
                PhotoShort123.image.setImageResource(stickerlist.get(position));
                stickerLayout.addView(ps);
                // For example, the first sticker gets id 1000 and a text added after it gets 1001,
                // because text stickers use the same counter.
                ps.setId(count++);
                Toast.makeText(PhotoedittorActivity.this, "image",
                        Toast.LENGTH_SHORT).show();
                // Tapping a sticker takes every sticker out of editing.
                ps.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        disableall();
                    }
                });

                dial.dismiss();

            }
        });
dial.show();
}

    /**
     * Shows a dialog with a text field, a color button and a grid of fonts from Other.fonts.
     * Choosing a font adds the typed text as a sticker in that font. With an empty field it shows
     * "Add Text" instead, but the dialog still closes.
     */
    private void addtext() {
        try {
            final Dialog dia = new Dialog(PhotoedittorActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dia.setCancelable(true);
            dia.setContentView(R.layout.text_dialog);

            editAddText = dia.findViewById(R.id.edtText);
            bcolor = dia.findViewById(R.id.bcolor);
            // textColor starts at -1, which is opaque white as an ARGB int. It keeps the last
            // picked color for the next text.
            editAddText.setTextColor(textColor);
            bcolor.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    colorpicker();
                }
            });

            ListAdapter listAdapter = new ListAdapter(PhotoedittorActivity.this, Other.fonts);
            GridView list = dia.findViewById(R.id.list);
            list.setAdapter(listAdapter);
            list.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView,
                                        int position, long id) {

                    if (editAddText.getText().toString().equals("")) {
                        Toast.makeText(PhotoedittorActivity.this, "Add Text", Toast.LENGTH_SHORT).show();
                    } else {
                        // The grid position is used directly as the index into Other.fonts, which
                        // AddText loads from assets.
                        AddText(editAddText.getText().toString(), position);
                    }
                    if (stickerLayout.getVisibility() == View.GONE) {
                        stickerLayout.setVisibility(View.VISIBLE);
                    }
                    dia.cancel();


                }
            });
            dia.show();
        } catch (Exception e) {
        }
    }

    /**
     * Draws s into a bitmap just big enough for it at text size 100 and the chosen font and color.
     * The bitmap is added to stickerLayout as a new PhotoShort123. Any exception, such as a font
     * asset that fails to load, is swallowed and nothing is added.
     */
    @SuppressWarnings("deprecation")
    private void AddText(String s, int pos) {
        try {
            Typeface tf = Typeface.createFromAsset(getAssets(), Other.fonts[pos]);
            Paint textPaint = new Paint();
            textPaint.setTextSize(100);
            textPaint.setTypeface(tf);
            textPaint.setTextAlign(Align.LEFT);
            textPaint.setColor(textColor);

            // The width is the measured text rounded to the nearest pixel, and the baseline sits
            // at the font's ascent below the top. For example, a measured width of 412.3 gives
            // 412. An ascent of -92.8 gives a baseline of 93, and a descent of 24.4 then gives a
            // height of (int)(93 + 24.4 + 50) = 167, which leaves 50 pixels of extra space below.
            int textWidth = (int) (textPaint.measureText(s) + 0.5f);
            float baseline = (int) (-textPaint.ascent() + 0.5f);
            int height = (int) (baseline + textPaint.descent() + 50);

            textBitmap = Bitmap.createBitmap(textWidth, height, Config.ARGB_8888);
            Canvas cv = new Canvas(textBitmap);
            cv.drawText(s, 0, baseline, textPaint);

            BitmapDrawable bp = new BitmapDrawable(getResources(), textBitmap);
            if (stickerLayout.getVisibility() == View.GONE)
                stickerLayout.setVisibility(View.VISIBLE);
            textSticker = new PhotoShort123(PhotoedittorActivity.this);
            PhotoShort123.image.setImageDrawable(bp);
            stickerLayout.addView(textSticker);
            textSticker.setId(count++);
            // Tapping a text sticker makes the empty area clickable again, so a later tap there
            // can deselect. It also takes stickers out of editing and closes both panels.
            textSticker.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    stickerLayout.setClickable(true);
                    disableall();
                    galleryList.setVisibility(View.GONE);
                    rl_britness.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The picker opens on the current textColor. OK updates both the text field preview and
     * textColor for later text, and Cancel changes nothing.
     */
    public void colorpicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(PhotoedittorActivity.this, textColor,
                new OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // color is the color selected by the user.
                        editAddText.setTextColor(color);
                        textColor = color;
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        // cancel was selected by the user
                    }
                });

        dialog.show();


    }

    /**
     * Static so sticker views can call it. It turns off the editing state on every PhotoShort123
     * inside stickerLayout and skips any other child.
     */
    public static void disableall() {
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {

            if (stickerLayout.getChildAt(i) instanceof PhotoShort123) {
                ((PhotoShort123) stickerLayout.getChildAt(i)).disableAll();
            }
        }
    }
}
