/*
 * Starts the app through Running as a user would, waits until the main view is visible and then
 * for a further settle time, and saves a picture of the whole window and every visible text to
 * target/start. The picture comes from drawing the decor view into a bitmap of its laid-out size,
 * on the fixed 411 by 891 dp screen with native graphics. The @After step closes the app through
 * Running.end, so its requests and screens don't reach a later test.
 */
package com.alravik.mobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alravik.mobile.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * The app's start, as the README runs it: the stand-in news server, then MainActivity through the
 * launcher intent in Robolectric. Once the Latest tab has loaded it writes a picture of the screen
 * and the texts it shows to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    @Test
    public void start() throws Exception {
        MainActivity activity = Running.startApp().get();
        Running.until(() -> activity.findViewById(R.id.main).getVisibility() == View.VISIBLE);
        // The settle time comes from the settle.ms system property, 3000 ms when it is unset;
        // until keeps turning the looper meanwhile, so late answers and images can still arrive
        // and lay out.
        long settle = System.currentTimeMillis() + Long.getLong("settle.ms", 3000);
        Running.until(() -> System.currentTimeMillis() > settle);

        File out = new File("target/start");
        // mkdirs simply returns false when the folder already exists, and a second run overwrites
        // both files.
        out.mkdirs();
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), StandardCharsets.UTF_8)) {
            writeTexts(screen, texts);
        }
        System.out.println("wrote " + out.getAbsolutePath() + "/screen.png and texts.txt");
    }

    /**
     * Walks the view tree depth first in child order and writes each non-empty text on its own
     * line; a view that is INVISIBLE or GONE is skipped together with its whole subtree.
     */
    private static void writeTexts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a Button, counts too; empty texts are left out so the
        // file holds no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
