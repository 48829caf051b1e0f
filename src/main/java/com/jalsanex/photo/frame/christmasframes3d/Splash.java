/*
 * Splash screen that sets up interstitialAd and its listener, then asks for storage, network and
 * camera permissions. When the first permission comes back granted, a task posted six seconds
 * later calls a() and then f() on interstitialAd. The listener overrides u and c each start
 * MainActivity and finish this activity, so leaving the splash depends on those callbacks.
 */
package com.jalsanex.photo.frame.christmasframes3d;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import c.b.c.h;

import d.d.b.a.a.c_2;
import d.d.b.a.a.e;
import d.d.b.a.a.k;
import d.d.b.a.a.l;

public class Splash extends h {

    public Handler handler = new Handler();
    public Runnable delayedTask;
    public k interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        p().c();

        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.intersitial_ads));

        interstitialAd.b(new e.a().a());

        // u and c are the only overrides that open MainActivity and close this screen. C calls f
        // on the same object, and the rest do nothing.
        interstitialAd.c(new c_2() {
            @Override
            public void u(l errorCode) {
                startActivity(new Intent(Splash.this, MainActivity.class));
                finish();

            }

            @Override
            public void C() {
                interstitialAd.f();

            }

            @Override
            public void E() {
            }

            @Override
            public void g() {
            }

            @Override
            public void c() {
                startActivity(new Intent(Splash.this, MainActivity.class));
                finish();

            }

            @Override
            public void z() {
            }
        });
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // On API 23 and later the request goes through requestPermissions with code 1, which
        // matches the check in onRequestPermissionsResult. Older devices take the posted c.i.b.a
        // path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            b(1);
            requestPermissions(permissions, 1);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new c.i.b.a(permissions, this, 1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first entry is checked, which is WRITE_EXTERNAL_STORAGE in the array sent
            // above, and an empty result counts as denied. A denial shows a toast and schedules
            // nothing, so the splash stays up.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            } else {
                delayedTask = new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.a();
                        interstitialAd.f();
                    }
                };
                handler.removeCallbacks(delayedTask);
                // The delay is 6000 ms on the handler created with the activity.
                handler.postDelayed(delayedTask, 6000L);
            }
        }
    }
}
