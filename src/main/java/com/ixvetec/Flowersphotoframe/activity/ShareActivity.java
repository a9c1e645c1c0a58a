/*
 * Shows the image that the editor saved (Utils.IMAGE_FOR_SHARE) and shares its file, whose path
 * comes in the extra "parth".
 */
package com.ixvetec.Flowersphotoframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.ixvetec.Flowersphotoframe.R;
import com.ixvetec.Flowersphotoframe.Utils1.Utils;

import java.io.File;

public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        ((ImageView) findViewById(R.id.shareimage)).setImageBitmap(Utils.IMAGE_FOR_SHARE);
    }

    public void share(View v) {
        File file = new File(getIntent().getStringExtra("parth"));
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        shareintent.setType("image/*");
        // A content uri from the app's FileProvider, which the receiving app may read.
        shareintent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ixvetec.Flowersphotoframe.fileprovider", file));
        shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareintent, "Share image using"));
    }
}
