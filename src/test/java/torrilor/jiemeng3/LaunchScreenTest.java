/*
 * Drives the main launch screen (TabActivity) under Robolectric and checks its behaviour. It
 * covers the link loaded from the config page and the fallback address used when that page is
 * missing or malformed, and what the WebView client does with ads and non-web schemes. It also
 * checks the three jobs of the back key: recovering from a page error, leaving full-screen video,
 * and the press-twice-to-exit rule. Each test starts the screen through Wait.webScreen, which runs
 * the main looper until the WebView has been given an address.
 */
package torrilor.jiemeng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    /**
     * Returns only once the WebView has a last-loaded URL, so tests can read it right away;
     * otherwise the timed wait fails the test.
     */
    private TabActivity start() throws InterruptedException {
        return Wait.webScreen(TabActivity.class);
    }

    /**
     * Sends a BACK key-down straight to onKeyDown and returns whether the activity consumed it.
     */
    private static boolean back(TabActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadsTheConfiguredFirstLinkAndSavesItem0() throws Exception {
        TabActivity activity = start();
        WebView web = activity.findViewById(R.id.video_webview);
        // The first link comes from the config page that the app fetches, not from a built-in
        // default.
        assertEquals("http://blog.example/radio/live.html", shadowOf(web).getLastLoadedUrl());
        // Choosing the configured link also records "1" under status1 in the yemian preferences.
        assertEquals("1", activity.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status1", null));
    }

    @Test
    public void fallsBackWhenTheConfigPageIsMissing() throws Exception {
        // The file read on each request for the config page; renaming it aside makes that page
        // missing for this test only.
        File config = Wait.stubFile("blog/lpost/config");
        File aside = new File(config.getPath() + ".aside");
        assertTrue(config.renameTo(aside));
        try {
            TabActivity activity = start();
            WebView web = activity.findViewById(R.id.video_webview);
            // With no config page, the built-in address is loaded and status1 is never written.
            assertEquals("https://m.qingting.fm/", shadowOf(web).getLastLoadedUrl());
            assertNull(activity.getSharedPreferences("yemian", Context.MODE_PRIVATE).getString("status1", null));
        } finally {
            // The rename back runs even when an assertion fails, so later tests still find the
            // config page.
            assertTrue(aside.renameTo(config));
        }
    }

    @Test
    public void configWithTooFewFieldsFallsBackWithoutACrash() throws Exception {
        File config = Wait.stubFile("blog/lpost/config");
        // Keeps the original bytes so the finally block can write them back.
        byte[] kept = Files.readAllBytes(config.toPath());
        // Only two comma-separated fields sit between the marker pair, which is too few, so the
        // screen must fall back instead of throwing.
        Files.write(config.toPath(), "米听1软件开始x,y米听1软件结束".getBytes(StandardCharsets.UTF_8));
        try {
            TabActivity activity = start();
            WebView web = activity.findViewById(R.id.video_webview);
            assertEquals("https://m.qingting.fm/", shadowOf(web).getLastLoadedUrl());
        } finally {
            Files.write(config.toPath(), kept);
        }
    }

    @Test
    public void backAfterAPageErrorShowsThePageAgainAndGoesBack() throws Exception {
        TabActivity activity = start();
        WebView web = activity.findViewById(R.id.video_webview);
        // Two history entries give the WebView something to go back to.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://blog.example/radio/novel.html");
        // Reporting a failed load hides the WebView.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://blog.example/radio/novel.html");
        assertEquals(View.GONE, web.getVisibility());

        // The first back press after the error shows the WebView again and calls goBack exactly
        // once, instead of starting the exit prompt.
        assertTrue(back(activity));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void webClientBlocksAndReplacesAdsAndHandsOnOtherSchemes() throws Exception {
        TabActivity activity = start();
        WebView web = activity.findViewById(R.id.video_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The host is upper-case, so it is only blocked if the match ignores case; a blocked
        // request gets a response with no data.
        WebResourceResponse blocked = client.shouldInterceptRequest(web, "https://POS.baidu.com/s?id=1");
        assertNotNull(blocked);
        assertNull(blocked.getData());
        // An ad path is answered with a PNG that has at least one byte, instead of being blocked.
        WebResourceResponse replaced = client.shouldInterceptRequest(web, "http://cdn.example/ad/banner.png");
        assertEquals("image/png", replaced.getMimeType());
        assertTrue(replaced.getData().read() >= 0);
        // An ordinary page returns null, so the WebView loads it itself.
        assertNull(client.shouldInterceptRequest(web, "http://blog.example/radio/live.html"));

        // http and https links stay inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://blog.example/next.html"));
        // Any other scheme is consumed and passed to the system as an ACTION_VIEW intent carrying
        // the same URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("weixin://dl/business", sent.getDataString());
    }

    @Test
    public void backAsksOnceThenExitsWithinTwoSeconds() throws Exception {
        TabActivity activity = start();
        assertTrue(back(activity));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Waiting 2.1 s lets the two-second window expire, so the next press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        assertTrue(back(activity));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press inside the window finishes the activity.
        assertTrue(back(activity));
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void fullScreenVideoEntersAndBackLeavesIt() throws Exception {
        TabActivity activity = start();
        WebView web = activity.findViewById(R.id.video_webview);
        View frame = activity.findViewById(R.id.video_view);
        View video = new View(activity);
        boolean[] hidden = {false};
        // The callback records whether the screen asked the page to leave full-screen.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // While video is full-screen, back only leaves full-screen: it calls the callback,
        // restores the WebView, shows no toast and does not finish.
        assertTrue(back(activity));
        assertTrue(hidden[0]);
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
