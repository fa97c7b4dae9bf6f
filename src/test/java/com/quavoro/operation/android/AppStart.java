/*
 * Launches the app's launcher activity under Robolectric against a local OpsServer, lets the main
 * looper run, and renders the screen to target/app-start.png. It also prints every visible text or
 * hint to standard output. draw lays out and paints the activity window, then each dialog still
 * showing, onto the same canvas, so the dialogs cover the screen. printTexts walks each window's
 * view tree depth first. The server is stopped whatever happens in between.
 */
package com.quavoro.operation.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import server.OpsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric stands in for the device. It starts the server stand-in, launches the
 * manifest's launcher activity against it, and once the screen has settled writes a PNG of it
 * and prints the texts on it. Run with {@code mvn -B -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server must be running before the activity starts, because its setup may already
        // call it.
        OpsServer server = OpsServer.start(0);
        // api.domain is set before the activity is built, so anything that reads it during startup
        // gets this server's URL.
        System.setProperty("api.domain", server.url());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            // The activity class is taken from the first launcher match. With no match, get(0)
            // throws and the test fails.
            Class<? extends Activity> screen = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
            // Moves the looper clock on two seconds, so delayed posts and delivered answers run
            // before the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            View content = activity.getWindow().getDecorView();
            // The bitmap is 720 by 1280: the configured w360dp-h640dp at xhdpi density 2, i.e.
            // 360×2 by 640×2.
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            System.out.println("Screen texts:");
            draw(content, canvas);
            // Dialogs live in their own windows, which the decor view does not contain, so each
            // showing dialog is drawn separately.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    draw(dialog.getWindow().getDecorView(), canvas);
                }
            }
            File png = new File("target/app-start.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen image: " + png);
        } finally {
            server.stop();
        }
    }

    /** Lays a window out over the whole screen, draws it, and prints its texts. */
    private static void draw(View window, Canvas canvas) {
        // EXACTLY specs force the window to the canvas size, whatever its own layout params ask
        // for, before it is laid out at the origin.
        window.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        window.draw(canvas);
        printTexts(window);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints that text. Only when the text is empty is the hint printed,
        // in parentheses. An empty, non-null hint prints "()".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  (" + ((TextView) view).getHint() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
