/*
 * Names the app's folder for saved images inside the app-specific external files directory and
 * lists the images in it by absolute path.
 */
package com.jalsanex.photo.frame.christmasframes3d.gallery;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class ImageUtils {

    public Context context;

    public ImageUtils(Context context) {
        this.context = context;
    }

    // The one folder where Edit_Activity saves and the gallery looks.
    public File getFolder() {
        return new File(context.getExternalFilesDir(null), "Christmas Frames");
    }

    public ArrayList<String> getFilePaths() {
        ArrayList<String> filePaths = new ArrayList<String>();
        // listFiles returns null when the folder is missing or unreadable; that case yields an
        // empty list instead of an exception.
        File[] files = getFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing makes the extension check case-insensitive, so b.JPG is listed and
                // notes.txt is not; order is whatever listFiles returns.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    filePaths.add(file.getAbsolutePath());
                }
            }
        }
        return filePaths;
    }
}
