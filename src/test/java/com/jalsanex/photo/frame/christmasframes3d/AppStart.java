/*
 * Drives the app from Splash as a launcher start would, printing each screen's class name and
 * saving a picture of the last one. It grants every permission Splash requested, then runs the
 * main looper through seven seconds of fake time so delayed and posted work fires. After that it
 * builds each started activity in turn.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Starts the app as a launcher would: run with mvn -B test -Dtest=AppStart
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        // Requires that Splash requested permissions during setup; otherwise
        // getLastRequestedPermission gives null and this line throws.
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        int[] grants = new int[permissions.length];
        java.util.Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
        // The result is delivered by hand with request code 1, and every entry is marked granted.
        activity.onRequestPermissionsResult(1, permissions, grants);
        // Advances the paused main looper's clock, running everything posted for the next seven
        // seconds.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next;
        // Only the newest activity is asked for its next start, so the loop follows a single
        // chain; intents without a component are skipped, and the same activity is asked again.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + activity.getClass().getName());
        }
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory the tests run in.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last screen written to target/screen.png");
    }
}
