/*
 * Runs as a plain Java program that has JUnit drive its single test method. main hands the class
 * to JUnitCore, which runs baslat under the Robolectric runner with the graphics mode and screen
 * qualifiers set on the class. baslat starts the server, publishes its URL through the
 * eso.server.url property before any activity exists, and resolves the launcher activity from the
 * package manager. It then sets that activity up and renders its decor view into a PNG. The server
 * is stopped in a finally block, so it is shut down even when rendering or writing fails.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import esoserver.EsoServer;

/**
 * The start command (not a test; surefire's name patterns skip it): starts the replacement server,
 * points the app at it, launches the manifest's launcher activity under Robolectric and writes a
 * screenshot of what it shows to target/screenshots/login.png.
 * Run: mvn -q test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launcher {

    public static void main(String[] args) {
        // Going through JUnitCore lets the Robolectric runner build the application, package
        // manager and main looper that baslat reads through RuntimeEnvironment.
        Result sonuc = new JUnitCore().run(Launcher.class);
        for (Failure f : sonuc.getFailures()) System.err.println(f.getTrace());
        // Any failure gives exit code 1, which fails the exec build step; the traces are printed
        // to stderr before that.
        System.exit(sonuc.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void baslat() throws Exception {
        // Port 0 asks for any free port, so the URL actually used is read back from url() on the
        // next line and in the final printout.
        EsoServer sunucu = EsoServer.start(0);
        System.setProperty("eso.server.url", sunucu.url());
        try {
            Intent giris = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(giris, 0);
            Class<? extends Activity> sinif = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
            try (ActivityController<? extends Activity> c = Robolectric.buildActivity(sinif, giris).setup()) {
                // Draining the main looper runs work that activity setup posted, so the view has
                // been through it before its size is read for the bitmap.
                shadowOf(Looper.getMainLooper()).idle();
                View kok = c.get().getWindow().getDecorView();
                // The bitmap takes the decor view's laid-out width and height; createBitmap throws
                // if either is zero.
                Bitmap bmp = Bitmap.createBitmap(kok.getWidth(), kok.getHeight(), Bitmap.Config.ARGB_8888);
                kok.draw(new Canvas(bmp));
                // The screenshot.dir property overrides the output directory; mkdirs does nothing
                // harmful when the directory already exists.
                File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
                dir.mkdirs();
                File png = new File(dir, "login.png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    // compress returns false when the PNG could not be encoded, so the test fails
                    // and main exits with 1.
                    assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
                }
                System.out.println("Sunucu: " + sunucu.url() + "  ekran: " + sinif.getSimpleName() + "  görüntü: " + png.getAbsolutePath());
            }
        } finally {
            sunucu.stop();
        }
    }
}
