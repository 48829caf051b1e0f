/*
 * Clicks MainActivity's two buttons and feeds picker results back through Robolectric's
 * ShadowActivity, checking which intents get started. A cancelled result must start nothing, and
 * an OK result's URI must reach Edit_Activity unchanged as intent data.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsPickAPhotoForTheEditorAndOpenTheGallery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.start).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // receiveResult finds the request code pick was started with, so onActivityResult sees
        // PICK_IMAGE.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        // Any content URI works here, because it is only compared and never opened.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(Edit_Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo, edit.getData());

        main.findViewById(R.id.my_creations).performClick();
        assertEquals(MyImageViewer.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
