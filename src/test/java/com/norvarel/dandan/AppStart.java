/*
 * The launcher Activity is looked up through the package manager and set up. The Activity it
 * starts next is then built and made visible, and the main looper runs until some RecyclerView has
 * rows. Two recursive helpers walk the view tree: one looks for rows and the other prints the
 * shown texts. The server is stopped in finally, so a failing step still frees its port.
 */
package com.norvarel.dandan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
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

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Starts the app as its host would: the backend stand-in, then the launcher of the manifest,
 * followed to the home screen; prints what it shows and draws it to target/screen.png.
 * Run with: mvn -B clean test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server listens on the port of the app's base URL, so the app's backend calls reach
        // it.
        BackendServer server = BackendServer.start(Backend.port());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup runs create, start and resume. The welcome screen is then expected to have
            // started another Activity.
            Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // This is null if the welcome screen started nothing, and the next line then throws.
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // visible attaches the window, so the views are laid out with real sizes, which the
            // bitmap below needs.
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
            View root = home.getWindow().getDecorView().getRootView();
            // Runs the main looper, within the ten seconds Backend.waitFor allows, until the home
            // list has at least one row.
            Backend.waitFor(() -> hasRows(root));
            // The pause and the further looper run let work posted after the first rows settle
            // before the screen is read.
            Thread.sleep(500);
            Backend.waitFor(() -> true);

            System.out.println("Screen: " + home.getClass().getSimpleName());
            printTexts(root);
            // The bitmap takes the root's laid-out size, and a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Searches depth-first for any RecyclerView whose adapter reports at least one item. A list
     * with no adapter counts as empty.
     */
    private static boolean hasRows(View view) {
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a hidden view ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and buttons and edit fields print too because they are TextView
        // subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
