/*
 * Drives the essay list screen Autolghfg and the detail screen Zwcontentactivity under
 * Robolectric, against the server whose base the @Before method stores in base_url. The cur_search
 * preference chooses the list mode, and intent extras carry the filters. Each test starts a
 * screen, waits until rows arrive, and reads the row texts back through the adapter. The last two
 * tests call Keys, readjson and EssayStore directly.
 */
package torrilor.jiemeng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import torrilor.jiemeng3.mdoel.Zu;
import torrilor.jiemeng3.utils.Keys;
import torrilor.jiemeng3.utils.readjson;

@RunWith(RobolectricTestRunner.class)
public class EssayListTest {

    /**
     * Runs before each test, so Zuowe builds its URLs on the local server rather than on
     * ApplicationContr.BASE_URL.
     */
    @Before
    public void pointAtTheEssayStandIn() {
        ApplicationContr.getPreferences().edit().putString("base_url", "http://localhost:8080/zhbj/").commit();
    }

    /**
     * commit writes synchronously, so an activity started right afterwards sees the value.
     */
    private static void setPref(String key, String value) {
        ApplicationContr.getPreferences().edit().putString(key, value).commit();
    }

    private static Autolghfg start(Intent intent, int rows) throws InterruptedException {
        // setup runs create, start and resume.
        Autolghfg activity = Robolectric.buildActivity(Autolghfg.class, intent).setup().get();
        AutoRefresh list = activity.findViewById(R.id.listview);
        // Polls until at least the given number of rows are in, because answers arrive from
        // Volley's worker threads.
        Wait.until(() -> list.getCount() >= rows);
        return activity;
    }

    private static List<String> titles(Autolghfg activity, int column) {
        ListAdapter adapter = ((AutoRefresh) activity.findViewById(R.id.listview)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds each row view fresh with no parent, so rows off the screen are read too.
            // column is the id of the TextView to read.
            titles.add(((TextView) adapter.getView(i, null, null).findViewById(column)).getText().toString());
        }
        return titles;
    }

    /** Stops a scroll on the last row, as a user reaching the end of the list. */
    private static void scrollToEnd(AutoRefresh list) {
        list.setSelection(list.getCount() - 1);
        // Measuring and laying out at 480 by 800 pixels puts the selected last row on screen
        // before the idle state is reported.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Calls the list's own scroll listener, as the framework does when a fling stops.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static Intent intent(String key, String value) {
        return new Intent(Intent.ACTION_VIEW).setClassName("torrilor.jiemeng3", Autolghfg.class.getName())
                .putExtra(key, value);
    }

    @Test
    public void searchListsMatchesAndTheEndOfTheListAppendsTheNextPageOnce() throws Exception {
        // Search mode: the neirong extra filters by essay text, and the first page must hold
        // exactly 10 essays.
        Autolghfg activity = start(intent("neirong", "的"), 10);
        AutoRefresh list = activity.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(10, list.getCount());

        scrollToEnd(list);
        scrollToEnd(list); // still loading: no second request
        Wait.until(() -> list.getCount() > 10);
        // The sleep and idle let a second page, had one been requested, arrive before the rows are
        // counted.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> titles = titles(activity, R.id.tv_content);
        // 10 first-page rows plus 4 appended rows gives 14. All titles must be distinct, so the
        // next page was appended exactly once.
        assertEquals(14, titles.size());
        assertEquals(titles.size(), new HashSet<>(titles).size());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void categoryModeListsTheCategoryElseTheGrade() throws Exception {
        // With cur_search 3, the list filters by the fenlei extra. All 5 rows must show that
        // category.
        setPref("cur_search", "3");
        Autolghfg byCategory = start(intent("fenlei", "写景"), 1);
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(List.of("写景")), new HashSet<>(titles(byCategory, R.id.mfenlei)));
        assertEquals(5, titles(byCategory, R.id.mfenlei).size());

        // With cur_search 1 and no extras, the list filters by the grade stored in cur_nianji.
        setPref("cur_search", "1");
        setPref("cur_nianji", "五年级");
        Autolghfg byGrade = start(new Intent().setClassName("torrilor.jiemeng3", Autolghfg.class.getName()), 1);
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(List.of("五年级")), new HashSet<>(titles(byGrade, R.id.mnianji)));
    }

    @Test
    public void savedEssayShowsInTheLocalListAndUnsavingRemovesIt() throws Exception {
        Autolghfg remote = start(intent("neirong", "彩虹"), 1);
        AutoRefresh list = remote.findViewById(R.id.listview);
        // Tapping the first row starts the detail screen, and its intent is rebuilt into a real
        // activity.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(remote).getNextStartedActivity();
        Zwcontentactivity content = Robolectric.buildActivity(Zwcontentactivity.class, detail).setup().get();
        assertEquals("夏天的雨", ((TextView) content.findViewById(R.id.zw_biaoti)).getText().toString());
        Button collect = content.findViewById(R.id.zw_collect);
        assertEquals("收藏", collect.getText().toString());
        // The button saves the essay and switches its label, and the label is the only visible
        // sign of the saved state.
        collect.performClick();
        assertEquals("取消收藏", collect.getText().toString());

        // With cur_search 2, the list shows locally saved essays, so the essay just saved is the
        // only row.
        setPref("cur_search", "2");
        Autolghfg local = start(new Intent().setClassName("torrilor.jiemeng3", Autolghfg.class.getName()), 1);
        assertEquals(List.of("夏天的雨"), titles(local, R.id.tv_content));
        AutoRefresh localList = local.findViewById(R.id.listview);
        localList.performItemClick(localList.getChildAt(0), 0, 0);
        // The local list opens the detail screen for a result, so it can reload when the detail
        // closes.
        ShadowActivity.IntentForResult opened = shadowOf(local).getNextStartedActivityForResult();
        Zwcontentactivity again = Robolectric.buildActivity(Zwcontentactivity.class, opened.intent).setup().get();
        Button unsave = again.findViewById(R.id.zw_collect);
        assertEquals("取消收藏", unsave.getText().toString());
        unsave.performClick();
        assertEquals("收藏", unsave.getText().toString());
        // Delivering that result makes the list reload, and the unsaved essay is then gone,
        // leaving 0 rows.
        shadowOf(local).receiveResult(opened.intent, 0, null);
        assertEquals(0, localList.getCount());
    }

    @Test
    public void keysDefaultsAndReadjsonRejectsWhatIsNoList() {
        // An unset cur_search reads "1", and any other unset key reads the empty string.
        assertEquals("1", Keys.getsharevalue("cur_search"));
        assertEquals("", Keys.getsharevalue("cur_nianji"));
        setPref("cur_search", "2");
        assertEquals("2", Keys.getsharevalue("cur_search"));

        List<Zu> essays = readjson.getzwlist("[{\"biaoti\":\"t\",\"fenlei\":\"f\",\"zishu\":\"9字\",\"zuowen\":\"z\",\"nianji\":\"n\"}]");
        assertEquals(1, essays.size());
        assertEquals("9字", essays.get(0).getZishu());
        // Text that is not a JSON array gives an empty list, not an exception.
        assertTrue(readjson.getzwlist("<html>error</html>").isEmpty());
    }

    @Test
    public void localStorePagesFromTheGivenOffsetAndFindsByTitle() {
        EssayStore store = new EssayStore(ApplicationContr.getContext());
        // Saves twelve essays titled title 0 to title 11, in that order.
        for (int i = 0; i < 12; i++) {
            Zu zu = new Zu();
            zu.setBiaoti("title " + i);
            store.insertDetailNews(zu);
        }
        // findSelected(offset, count) pages in insertion order. Offset 0 gives 10 essays, and
        // offset 10 gives the remaining 2, starting at title 10.
        assertEquals(10, store.findSelected(0, 10).size());
        List<Zu> rest = store.findSelected(10, 10);
        assertEquals(2, rest.size());
        assertEquals("title 10", rest.get(0).getBiaoti());
        assertTrue(store.findCollection("title 3"));
        // del removes one essay by title, so 12 - 1 = 11 remain when up to 20 are asked for.
        store.del("title 3");
        assertFalse(store.findCollection("title 3"));
        assertEquals(11, store.findSelected(0, 20).size());
    }
}
