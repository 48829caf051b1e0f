/*
 * Feeds a GridView one square cell per image path, decoding each file at a reduced size near the
 * cell width to save memory. The path list is kept as given and positions index straight into it.
 * getView reuses the ImageView the grid passes back, if any.
 */
package com.jalsanex.photo.frame.christmasframes3d.gallery;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

public class GridViewImageAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> filePaths;
    public int imageWidth;

    public GridViewImageAdapter(Activity activity, ArrayList<String> filePaths, int imageWidth) {
        this.activity = activity;
        this.filePaths = filePaths;
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return filePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return filePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(activity) : (ImageView) convertView;
        // Decodes at the largest power-of-two reduction that still covers the square.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels; if the file
        // can't be decoded, outWidth is -1, so the loop below never runs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePaths.get(position), options);
        options.inSampleSize = 1;
        // Example with a 1000x800 image and imageWidth 200: at sample 2 it gives 500x400 and at 4
        // it gives 250x200, both still at least 200, but 8 would give 125, so inSampleSize stops
        // at 4.
        while (options.outWidth / (options.inSampleSize * 2) >= imageWidth
                && options.outHeight / (options.inSampleSize * 2) >= imageWidth) {
            options.inSampleSize *= 2;
        }
        // Without this reset the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(filePaths.get(position), options));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each cell is imageWidth square, and CENTER_CROP fills it by cutting off the longer side.
        imageView.setLayoutParams(new GridView.LayoutParams(imageWidth, imageWidth));
        return imageView;
    }
}
