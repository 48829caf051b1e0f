/*
 * Starts Splash and checks several things by the end of setup: the action bar is hidden, five
 * permissions have been requested, and Splash is finishing after starting MainActivity. A denied
 * permission result must then show a toast.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void failedAdOpensMainScreenAndDeniedPermissionShowsToast() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertFalse(splash.getActionBar().isShowing());
        assertEquals(5, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Delivered by hand with request code 1 and a single denied result.
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
    }
}
