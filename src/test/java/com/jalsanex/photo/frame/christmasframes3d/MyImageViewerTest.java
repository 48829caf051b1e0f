/*
 * Checks the gallery screen against files placed in the folder ImageUtils names. Two images and a
 * text file should give a three-column grid with two cells, and a folder that doesn't exist should
 * give an empty grid. The second test asserts the folder is absent before it starts.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.View;

import com.jalsanex.photo.frame.christmasframes3d.gallery.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewerTest {

    @Test
    public void gridShowsSavedImagesInThreeColumns() throws Exception {
        File folder = new ImageUtils(RuntimeEnvironment.getApplication()).getFolder();
        folder.mkdirs();
        // All three files hold PNG bytes, since only the name decides what gets listed.
        for (String name : new String[]{"a.png", "b.JPG", "notes.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MyImageViewer viewer = Robolectric.buildActivity(MyImageViewer.class).setup().get();

        assertEquals(3, viewer.gridView.getNumColumns());
        assertEquals(2, viewer.gridView.getAdapter().getCount());
        // A null convertView makes the adapter build a new ImageView, whose square size must equal
        // columnWidth.
        View cell = viewer.adapter.getView(0, null, viewer.gridView);
        assertEquals(viewer.columnWidth, cell.getLayoutParams().width);
    }

    @Test
    public void missingFolderGivesAnEmptyGrid() {
        assertFalse(new ImageUtils(RuntimeEnvironment.getApplication()).getFolder().exists());
        MyImageViewer viewer = Robolectric.buildActivity(MyImageViewer.class).setup().get();

        assertEquals(0, viewer.gridView.getAdapter().getCount());
    }
}
