/*
 * Checks ApplicationContr's app-wide services under Robolectric. These are the preference helpers,
 * the Volley request queue with cancelling by tag, and the image loader's cache. It also checks
 * that CrashHandler writes the stack trace to a file and then passes the crash on to the previous
 * default handler.
 */
package torrilor.jiemeng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * NATIVE graphics gives real decoded bitmaps, which the image test needs for getWidth.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppServicesTest {

    @Test
    public void preferencesPersist() {
        // Each value is written and then read back through the same helpers.
        ApplicationContr.setNightSwitch(true);
        ApplicationContr.getInstance().setFirstStart(true);
        ApplicationContr.setInt(ApplicationContr.FONTS, 18);
        assertTrue(ApplicationContr.getNightSwitch());
        assertTrue(ApplicationContr.getInstance().isFirstOpenApp());
        assertEquals(18, ApplicationContr.getInt(ApplicationContr.FONTS, 0));
        // A key that was never set returns the default passed in, here 7.
        assertEquals(7, ApplicationContr.getInt("unset", 7));
    }

    @Test
    public void queueDeliversLocalAnswersAndCancelsByTag() throws Exception {
        ApplicationContr app = ApplicationContr.getInstance();
        // One-element arrays let the lambdas store results, because captured locals must be
        // effectively final.
        String[] kept = {null};
        String[] dropped = {null};
        app.addToRequestQueue(new StringRequest("http://blog.example/s/config.html", r -> kept[0] = r, e -> { }), "keep");
        app.addToRequestQueue(new StringRequest("http://blog.example/lpost/config", r -> dropped[0] = r, e -> { }), "drop");
        // The "drop" request is cancelled right after it is queued, so Volley must deliver nothing
        // to its listener.
        app.cancelPendingRequest("drop");
        Wait.until(() -> kept[0] != null);
        // The sleep and idle give a late answer to the cancelled request time to arrive, so the
        // null check on dropped means something.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(kept[0].contains("电台1软件开始"));
        assertEquals(null, dropped[0]);
    }

    @Test
    public void imageLoaderFetchesOnceThenServesFromItsCache() throws Exception {
        ImageLoader loader = ApplicationContr.getInstance().getImageLoader();
        String url = "http://blog.example/radio-cover.png";
        Bitmap[] loaded = {null};
        loader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    loaded[0] = response.getBitmap();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        Wait.until(() -> loaded[0] != null);
        assertEquals(48, loaded[0].getWidth());
        // Width and height of 0 ask about the unscaled image, the same key the first get used.
        assertTrue(loader.isCached(url, 0, 0));
        // A second get for the same url must return the very same Bitmap instance from the memory
        // cache.
        ImageLoader.ImageContainer again = loader.get(url, ImageLoader.getImageListener(new ImageView(ApplicationContr.getInstance()), 0, 0));
        assertSame(loaded[0], again.getBitmap());
    }

    @Test
    public void crashHandlerWritesTheTraceThenHandsOn() throws Exception {
        // Saves the current default handler so the finally block can restore it for later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = {null};
        // Installs a recording handler first, and the crash is expected to reach it after
        // CrashHandler writes its file.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
        try {
            ApplicationContr app = ApplicationContr.getInstance();
            RuntimeException crash = new IllegalStateException("boom");
            // Calls the handler directly on the current thread, so no thread actually dies.
            CrashHandler.getAppExceptionHandler(app).uncaughtException(Thread.currentThread(), crash);
            File file = new File(app.getFilesDir(), CrashHandler.CRASH_FILE);
            String trace = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(trace, trace.contains("IllegalStateException: boom"));
            // The trace holds this test method's name because the exception was created here, so
            // its frames are written.
            assertTrue(trace.contains("crashHandlerWritesTheTraceThenHandsOn"));
            assertSame(crash, handedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
