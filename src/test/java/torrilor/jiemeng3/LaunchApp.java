/*
 * launch seeds preferences, builds the start intent from system properties, and passes it to show.
 * show starts the activity, advances the main looper, and then dumps the screen's visible text,
 * last toast and any showing dialog before drawing it to a PNG. With a tap given, the first list
 * found in the view tree gets its row clicked, and the next started intent goes through show the
 * same way.
 */
package torrilor.jiemeng3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import torrilor.jiemeng3.services.PlayService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts one screen as a user would (README: "Start"), not part of the plain test run.
 * -Dscreen=CLASS (default: the launcher), -Dextras=k=v;k=v (string extras),
 * -Dprefs=k=v;k=v (app preferences), -Dtap=N (then tap row N of its list and show the next screen). base_url points at the essay stand-in unless given.
 * Lets the main looper run until the network answers are in, prints what the screen shows and
 * saves target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The host's part of bindService: hand bound callers PlayService's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        // base_url is put first, so a base_url entry in -Dprefs replaces it.
        SharedPreferences.Editor prefs = ApplicationContr.getPreferences().edit()
                .putString("base_url", "http://localhost:8080/zhbj/");
        for (String[] pair : pairs(System.getProperty("prefs"))) {
            prefs.putString(pair[0], pair[1]);
        }
        // A single commit after all the puts, so the screen sees every value from its first read.
        prefs.commit();

        String screen = System.getProperty("screen", "");
        // An empty -Dscreen uses the package's launch intent, so the launcher activity starts.
        Intent intent = screen.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
        // Every extra is a string, so -Dextras=fenlei=a;start=1 adds fenlei "a" and start "1".
        for (String[] pair : pairs(System.getProperty("extras"))) {
            intent.putExtra(pair[0], pair[1]);
        }
        Activity activity = show(intent);
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            // as a user: tap that row of the screen's list and follow to the screen it opens
            AdapterView<?> list = find(activity.getWindow().getDecorView(), AdapterView.class);
            int row = Integer.parseInt(tap);
            // getChildAt indexes only the rows on screen, so the first visible position is
            // subtracted. Row 12 with first visible row 10 taps child 2, so the row must be on
            // screen.
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
            // If the tap started no activity, next is null and show fails on its component.
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("== tapped row " + row);
            show(next);
        }
    }

    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs 300 rounds of advancing the looper clock 10 ms and sleeping 10 ms, about 3 seconds
        // of each. This lets answers from worker threads arrive and be handled.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + cls.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(root, "");
        System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // The bitmap takes the root's laid-out size, and draw renders the whole view tree into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file name uses the simple class name, so showing the same screen again overwrites
        // it. The target directory must already exist.
        File png = new File("target/screen-" + cls.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
        return activity;
    }

    /**
     * Depth-first search that checks the view itself before its children in order. It returns null
     * when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns before descending when a view is not visible, so hidden subtrees print nothing. A
     * WebView prints its last loaded URL and a TextView its non-empty text, all at the one indent
     * given.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    /**
     * Splits on ';' and then at the first '=', so "a=b=c" gives key a and value "b=c". Null or
     * empty gives no pairs. An item with no '=' yields a one-element array, and reading pair[1]
     * then throws.
     */
    private static String[][] pairs(String spec) {
        if (spec == null || spec.isEmpty()) {
            return new String[0][];
        }
        String[] items = spec.split(";");
        String[][] pairs = new String[items.length][];
        for (int i = 0; i < items.length; i++) {
            pairs[i] = items[i].split("=", 2);
        }
        return pairs;
    }
}
