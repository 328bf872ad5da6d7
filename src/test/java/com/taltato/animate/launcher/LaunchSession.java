/*
 * Runs MainActivity once under Robolectric, with native graphics at a fixed screen size, and
 * reports what is on screen afterwards. run can first mark the user as returning, then builds the
 * activity through an ActivityController and advances the main looper for app.seconds (6 by
 * default). It then prints the fragment in R.id.content, and dump prints the visible texts of the
 * window's view tree. save writes that tree as screen.png under app.out (target/launch by
 * default), and the activity is then paused, stopped and destroyed.
 */
package com.taltato.animate.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltato.animate.R;
import com.taltato.animate.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test (no assertions; its name keeps surefire away): one run of the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchSession {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[launcher] application: " + app.getClass().getName());
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        // The preferences are committed synchronously before buildActivity, so they are stored
        // before the activity is created.
        if (Boolean.getBoolean("app.returning")) {
            // a returning user has seen the onboarding on an earlier launch
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putInt("NUMBER_OF_LAUNCHES", 1).putBoolean("is_onboarding_shown", true).commit();
        }
        // A relative app.out is resolved against the JVM's working directory.
        File out = new File(System.getProperty("app.out", "target/launch"));
        // Long.getLong falls back to 6 when the property is absent or not a number.
        long seconds = Long.getLong("app.seconds", 6L);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            // the main looper's clock advances in steps, with real time between them for the
            // work that background threads (image decoding, network, billing) post back to it
            for (long ms = 0; ms < seconds * 1000; ms += 100) {
                // With the default 6 seconds the loop runs 60 times, moving the looper's clock 6 s
                // but taking about 60 × 20 ms = 1.2 s of real time, plus the work the looper runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // findFragmentById gives null when the container holds no fragment; that case prints
            // as "none".
            Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.content);
            System.out.println("[launcher] after " + seconds + " s the screen shown is: "
                    + (shown == null ? "none" : "\"" + shown.getTag() + "\" (" + shown.getClass().getName() + ")"));
            View root = a.getWindow().getDecorView();
            dump(root, "[launcher]   ");
            File png = save(root, new File(out, "screen.png"));
            System.out.println("[launcher] screenshot " + png.getAbsolutePath());
            // The lifecycle is wound down explicitly before the controller is closed at the end of
            // the try block.
            c.pause().stop().destroy();
        }
    }

    /**
     * Draws the view at its laid-out size; Bitmap.createBitmap throws if either size is 0, so the
     * view must have been laid out. getAbsoluteFile makes sure a relative path has a parent to
     * create; PNG is lossless, so the quality argument has no effect.
     */
    private static File save(View view, File out) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped with its
     * whole subtree, and only TextViews (and subclasses such as Button) with non-empty text are
     * printed. indent is passed down unchanged, so the output is a flat list.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }
}
