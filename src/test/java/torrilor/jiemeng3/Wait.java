package torrilor.jiemeng3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until background work (threads, Volley) has handed its answer back. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out waiting", done.getAsBoolean());
    }

    /** Starts a screen with a WebView and waits until the WebView has been given its first address. */
    public static <T extends Activity> T webScreen(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        WebView web = activity.findViewById(R.id.video_webview);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        return activity;
    }

    /** A file of the stand-in servers (stubs/), which read their files per request. */
    public static File stubFile(String path) {
        return new File(System.getProperty("stubs.dir"), path);
    }
}
