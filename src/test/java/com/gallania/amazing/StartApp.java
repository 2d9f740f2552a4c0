/*
 * Starts the app the way a launcher would and waits for the home page to show before printing its
 * texts and saving a picture of it. Jobs.server() runs first, before MainActivity is built. The
 * pager is then polled until its adapter has pages. After a fixed settle, the whole decor view is
 * drawn into a bitmap and written as a PNG.
 */
package com.gallania.amazing;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gallania.amazing.page.activity.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the server stand-in, then the app as a phone starts it (the manifest's
 * Application, then the launcher MainActivity) until the home page has loaded; prints the texts on
 * screen and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Jobs.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.a_main_pager);
        // The pager gets an adapter with pages only once the home data has loaded, so this poll is
        // the sign that the page is ready.
        Jobs.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Gives the time for what comes after the adapter (page views, images) to be laid out
        // before the drawing.
        Jobs.settle(1500);
        View root = main.getWindow().getDecorView();
        System.out.println("Home page texts: " + Jobs.texts(root));
        // The bitmap takes the decor view's laid-out size, so this step needs the real layout pass
        // that setup() ran; a zero width or height here would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(root.getWidth() > 0);
    }
}
