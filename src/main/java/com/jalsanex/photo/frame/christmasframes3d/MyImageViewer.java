/*
 * Shows a three-column grid of images. onCreate builds an ImageUtils helper from this activity,
 * sizes the grid from the screen width in setupGrid, fetches image paths from the helper, and
 * passes them with the computed column width to a GridViewImageAdapter. setupGrid has to run
 * before the adapter is built, because only setupGrid assigns columnWidth.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.GridView;

import c.b.c.h;

import com.jalsanex.photo.frame.christmasframes3d.gallery.GridViewImageAdapter;
import com.jalsanex.photo.frame.christmasframes3d.gallery.ImageUtils;
import com.google.android.gms.ads.AdView;

import d.d.b.a.a.e;

import java.util.ArrayList;

public class MyImageViewer extends h {

    public ImageUtils imageLoader;
    public GridViewImageAdapter adapter;
    public GridView gridView;
    /**
     * Stays zero until setupGrid assigns it.
     */
    public int columnWidth;
    public ArrayList<String> imagePaths = new ArrayList<String>();

    public final void setupGrid() {
        int padding_in_dp = 8;
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                padding_in_dp, getResources().getDisplayMetrics());

        // Reads the display through imageLoader's context, so imageLoader must be created before
        // this method runs.
        Display display = ((WindowManager) imageLoader.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        int width;
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        width = size.x;

        // Three columns with padding at both edges and between each pair need four paddings. On a
        // 1080 px screen at density 3, padding is 24 px and each column is (1080 - 96) / 3 = 328
        // px.
        columnWidth = (int) ((width - (4 * padding)) / 3);
        gridView.setNumColumns(3);
        gridView.setColumnWidth(columnWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_image_viewer);

        p().c();
        AdView mAdView = findViewById(R.id.ad_view);
        e adRequest = new e.a().a();
        mAdView.a(adRequest);
        try {

            gridView = findViewById(R.id.grid_view);

            imageLoader = new ImageUtils(MyImageViewer.this);

            // Initilizing Grid View
            setupGrid();

            // loading all image paths
            imagePaths = imageLoader.getFilePaths();

            // Gridview adapter
            adapter = new GridViewImageAdapter(MyImageViewer.this,
                    imagePaths, columnWidth);

            // setting grid view adapter
            gridView.setAdapter(adapter);
        } catch (Exception e) {
            // Any failure while building the grid is only logged, and the activity stays open with
            // the grid partly set up or empty.
            e.printStackTrace();
        }
    }
}
