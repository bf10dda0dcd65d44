/*
 * Robolectric test that starts the app's launcher activity and moves the main looper clock forward
 * to check when the splash hands over to MainActivity. It then builds that screen, draws its decor
 * view into a bitmap and writes the bitmap out as a PNG.
 */
package com.app.rotatecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.rotatecamera.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as the launcher does; also the README's start command (prints the screen, saves its PNG). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherSplashHandsOverToMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be CameraApp, and it must have stored itself in
        // CameraApp.instance by the time the test runs.
        assertTrue(app instanceof CameraApp);
        assertEquals(app, CameraApp.instance);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the package's launch intent and loaded by name, so the
        // test follows whatever activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Created only: the later lifecycle steps move the clock on.
        Activity splash = Robolectric.buildActivity(launcher, launch).create().get();
        // Nothing is started after 1787 ms, but one more millisecond starts MainActivity. This
        // pins the handover to the 1788th millisecond after create.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1787));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so setup must already have run layout;
        // createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder is missing.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + main.getClass().getName() + ", saved " + png.getAbsolutePath());
    }
}
