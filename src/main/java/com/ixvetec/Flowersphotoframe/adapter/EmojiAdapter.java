/*
 * Shows each drawable id of the sticker list as one cell of the sticker grid.
 */
package com.ixvetec.Flowersphotoframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Cells this adapter makes are all ImageViews, so a recycled convertView can be cast and reused
 * instead of building a new one.
 */
public class EmojiAdapter extends BaseAdapter {

    Context context;
    ArrayList<Integer> stickers;

    public EmojiAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed drawable id, the same value that getView shows for that position.
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // The cell side is 64 dp in pixels, for example 128 px at density 2; the params are set on
        // every call, so a reused cell is resized too.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new GridView.LayoutParams(size, size));
        cell.setImageResource(stickers.get(position));
        return cell;
    }
}
