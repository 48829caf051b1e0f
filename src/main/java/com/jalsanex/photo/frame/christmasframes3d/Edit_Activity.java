/*
 * Shows the photo whose URI arrives as the launching intent's data, lets the user lay copies of
 * one sticker drawable over it, and saves the composed picture as a PNG. onCreate decodes the
 * photo once into the photo field. The add button hands a newly decoded bitmap to stickerView and
 * reveals the shared stickerMenu. The save button asks stickerView to render its stickers over
 * photo, then writes the result into the folder ImageUtils names.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import c.b.c.h;

import com.jalsanex.photo.frame.christmasframes3d.custom.StickerBtn;
import com.jalsanex.photo.frame.christmasframes3d.gallery.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Edit_Activity extends h {

    /**
     * Static, so it points at the menu view of whichever instance ran onCreate most recently, and
     * tests read it through the class.
     */
    public static View stickerMenu;
    public Bitmap photo;
    public StickerBtn stickerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        stickerMenu = findViewById(R.id.sticker_menu);
        stickerView = findViewById(R.id.sticker_view);
        // The URI is the one MainActivity forwards from the picker; an IOException is only logged,
        // and photo then stays null.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(photo);

        findViewById(R.id.add_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap decodes the drawable again, so every sticker is handed its own bitmap.
                stickerView.addSticker(BitmapFactory.decodeResource(getResources(), R.drawable.sticker));
                stickerMenu.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File folder = new ImageUtils(Edit_Activity.this).getFolder();
                folder.mkdirs();
                // The file name is the current time in milliseconds, so later saves sort after
                // earlier ones by name.
                File file = new File(folder, System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The quality argument of 100 has no effect on lossless PNG; the toast with
                    // the path appears only if writing raised no IOException.
                    stickerView.renderToBitmap(photo).compress(Bitmap.CompressFormat.PNG, 100, out);
                    Toast.makeText(Edit_Activity.this, file.getPath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
