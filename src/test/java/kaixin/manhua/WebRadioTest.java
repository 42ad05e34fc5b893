/*
 * Checks the web radio screen MainActivity under Robolectric. Each test starts it through
 * Wait.webScreen, then drives it through views, its WebViewClient, broadcasts and key events, and
 * reads the outcome from Robolectric shadows. The tests cover the page chosen from the config, the
 * channel dialog, the fallback page, the error and offline dialogs, back navigation and the
 * interstitial timer.
 */
package kaixin.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import torrilor.jiemeng3.R;
import torrilor.jiemeng3.Wait;

@RunWith(RobolectricTestRunner.class)
public class WebRadioTest {

    /**
     * Each test starts a fresh activity this way rather than sharing one.
     */
    private MainActivity start() throws InterruptedException {
        return Wait.webScreen(MainActivity.class);
    }

    /**
     * Reads the last URL the shadow WebView was asked to load, which is how every test sees where
     * the screen navigated.
     */
    private static String loaded(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.video_webview)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheConfiguredLinkAndTheDialogPicksAnother() throws Exception {
        MainActivity activity = start();
        assertEquals("http://blog.example/radio/music.html", loaded(activity));
        // bar heights of the config (48 and 40 dp)
        float density = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds dp to the nearest pixel. At density 1.5, 48 dp
        // gives 72 + 0.5 = 72.5, which truncates to 72.
        assertEquals((int) (48 * density + 0.5f), activity.findViewById(R.id.top_bar).getLayoutParams().height);
        assertEquals((int) (40 * density + 0.5f), activity.findViewById(R.id.bottom_button).getLayoutParams().height);

        activity.ShowDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView titles = dialog.findViewById(R.id.formcustomspinner_list);
        // The channel dialog is expected to list three channels.
        assertEquals(3, titles.getAdapter().getCount());
        View row = titles.getAdapter().getView(2, null, titles);
        assertEquals("故事台", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Clicking position 2 picks the third row, whose name was just checked. It must load that
        // channel's page and dismiss the dialog.
        titles.performItemClick(row, 2, 2);
        assertEquals("http://blog.example/radio/story.html", loaded(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fallsBackWhenTheConfigPageIsMissing() throws Exception {
        // Moves the config page aside so the screen cannot read it. The finally block moves it
        // back so later tests find it even when the assert fails.
        File config = Wait.stubFile("blog/s/config.html");
        File aside = new File(config.getPath() + ".aside");
        assertTrue(config.renameTo(aside));
        try {
            // Without a config page, the screen is expected to load its default page.
            assertEquals("http://m.ximalaya.com/", loaded(start()));
        } finally {
            assertTrue(aside.renameTo(config));
        }
    }

    @Test
    public void pageErrorOffersTheNetworkDialog() throws Exception {
        MainActivity activity = start();
        WebView web = activity.findViewById(R.id.video_webview);
        // Code -2 is WebViewClient.ERROR_HOST_LOOKUP. Calling the client directly simulates a
        // failed load of the current page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", loaded(activity));
        // The error state shows tv1 and the center bar and hides the WebView.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv1).getVisibility());
        View centerBar = activity.findViewById(R.id.center_bar);
        assertEquals(View.VISIBLE, centerBar.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // Tapping the center bar opens the network dialog. Its positive button must open the
        // wireless settings screen and finish the activity.
        centerBar.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设置", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());

        // A second, fresh activity checks the negative button, which must also finish the screen
        // but start no other activity.
        MainActivity other = start();
        other.findViewById(R.id.center_bar).performClick();
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", cancel.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void backAfterAPageErrorShowsThePageAgainAndGoesBack() throws Exception {
        MainActivity activity = start();
        WebView web = activity.findViewById(R.id.video_webview);
        // Pushing two history entries gives the WebView a page to go back to.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://blog.example/radio/news.html");
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", loaded(activity));

        // onKeyDown must consume back, show the page again, hide the center bar and call goBack
        // exactly once.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.center_bar).getVisibility());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void goingOfflineOpensTheNetworkDialog() throws Exception {
        MainActivity activity = start();
        // While the network is still connected, a connectivity broadcast must open no dialog.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info means offline, so the next broadcast must show the dialog
        // titled with R.string.title.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.title), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void interstitialWithoutAnAdShowsNothingAndBackFinishes() throws Exception {
        MainActivity activity = start();
        // Advances the main looper's clock by 15 minutes so any timed interstitial would have
        // fired. With no ad, nothing may show and the screen must stay open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // With no history to go back to, back loads about:blank and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("about:blank", loaded(activity));
        assertTrue(activity.isFinishing());
    }
}
