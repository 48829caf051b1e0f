/*
 * Home screen with two buttons: one asks the system for any image through ACTION_GET_CONTENT, the
 * other opens MyImageViewer. The picked image's URI comes back through onActivityResult, which
 * passes it on as the data of the intent that starts Edit_Activity.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import c.b.c.h;

public class MainActivity extends h {

    /**
     * Request code that ties the picker's answer to the check in onActivityResult.
     */
    public final static int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        findViewById(R.id.my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyImageViewer.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result carrying no URI, starts nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(MainActivity.this, Edit_Activity.class).setData(data.getData()));
        }
    }
}
