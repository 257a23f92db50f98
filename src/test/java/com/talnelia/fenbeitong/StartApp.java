/*
 * Starts the app the way Android does: its Application, then the manifest's launcher activity,
 * then each screen the app starts by itself, up to a fixed number. Each screen is built, set up
 * and given time for server answers. It is then drawn into a PNG file, and its shown texts are
 * printed. The loop follows the queue of started activities, taking one intent per round, so
 * screens started together are visited in later rounds.
 */
package com.talnelia.fenbeitong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in server, then the app as Android does (the
 * manifest's Application, then its launcher activity), and follows each screen the app opens by
 * itself. Each screen's picture goes to target/screens/; its activity and visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Caps the walk, so an app that keeps starting screens still ends.
     */
    private static final int MAX_SCREENS = 8;

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Null when the manifest has no launcher activity; the loop then runs zero times.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Ends when nothing more was started or after the eighth screen.
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            // asSubclass throws a ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            AppTestSupport.settle();
            View root = activity.getWindow().getDecorView();
            // The qualifiers give a 360 x 640 dp screen at xhdpi (2x), so 720 x 1280 px; NATIVE
            // graphics mode makes the drawing real pixels.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // For example, n 3 and MainActivity give 3-MainActivity.png.
            File file = new File(dir, n + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Screen " + n + ": " + type.getName() + " -> " + file);
            System.out.println("  texts: " + texts);
            // Takes one intent; any others started stay queued for the following rounds.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks the ancestors, so a hidden subtree adds no texts; texts come
        // depth-first in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
