/*
 * Shows one sample per font file name, drawn in that font, which is read from the assets.
 */
package com.ixvetec.Flowersphotoframe.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListAdapter extends BaseAdapter {

    Activity activity;
    String[] fonts;
    /** Each font is read from the assets once, when its sample is first shown. */
    Typeface[] typefaces;

    public ListAdapter(Activity activity, String[] fonts) {
        this.activity = activity;
        this.fonts = fonts;
        typefaces = new Typeface[fonts.length];
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sample = convertView == null ? new TextView(activity) : (TextView) convertView;
        sample.setText("Sample");
        sample.setTextSize(24);
        sample.setTextColor(Color.WHITE);
        sample.setGravity(Gravity.CENTER);
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(activity.getAssets(), fonts[position]);
        }
        sample.setTypeface(typefaces[position]);
        return sample;
    }
}
