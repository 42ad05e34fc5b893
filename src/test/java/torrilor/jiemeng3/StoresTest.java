/*
 * Tests the storage and fetch helpers behind the listening screens. AudioStore keeps favourites
 * and history, which are matched and paged differently. DataCreator turns essays into a title
 * list. MyTask fetches a page in the background and reports to a Handler on the main looper.
 * entry() builds the records used here and in LocalStoreTest.
 */
package torrilor.jiemeng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kaixin.manhua.MyTask;
import torrilor.jiemeng3.mdoel.Zu;
import torrilor.jiemeng3.serializable.tingshulist;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * The category is always 评书, so lookups with another category find nothing.
     */
    static tingshulist entry(String content, String position) {
        tingshulist item = new tingshulist();
        item.setThreefenlei("评书");
        item.setContent(content);
        item.setPosition(position);
        return item;
    }

    @Test
    public void favouritesMatchOnPositionTooHistoryDoesNot() {
        AudioStore store = new AudioStore(RuntimeEnvironment.getApplication());
        store.insertDetailNews(entry("三国", "4"));
        // Favourites match on category, content and position together.
        assertTrue(store.findCollection("评书", "三国", "4"));
        assertFalse(store.findCollection("评书", "三国", "5"));
        assertFalse(store.findCollection("小说", "三国", "4"));
        store.insertDetailNews(entry("三国", "5"));
        // Deleting removes only the row whose position is 4 and leaves the row at 5.
        store.del("评书", "三国", "4");
        assertFalse(store.findCollection("评书", "三国", "4"));
        assertTrue(store.findCollection("评书", "三国", "5"));

        // History lookups take only category and content, with no position.
        store.insertDetailHistory(entry("水浒", "1"));
        assertTrue(store.findhistoryCollection("评书", "水浒"));
        assertFalse(store.findhistoryCollection("评书", "三国"));

        // delall empties favourites but leaves history: one history row remains.
        store.delall();
        assertTrue(store.findallSelected().isEmpty());
        assertEquals(1, store.findhistorySelected(0, 10).size());
    }

    @Test
    public void pagesStartAtTheGivenOffset() {
        AudioStore store = new AudioStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 5; i++) {
            store.insertDetailNews(entry("fav " + i, "" + i));
            store.insertDetailHistory(entry("heard " + i, "" + i));
        }
        // Offset 3 of five rows leaves two; rows come back in insertion order, so the first is
        // "fav 3".
        List<tingshulist> favourites = store.findSelected(3, 10);
        assertEquals(2, favourites.size());
        assertEquals("fav 3", favourites.get(0).getContent());
        assertEquals("3", favourites.get(0).getPosition());
        // Offset 1 with limit 2 gives "heard 1" and "heard 2".
        List<tingshulist> history = store.findhistorySelected(1, 2);
        assertEquals(2, history.size());
        assertEquals("heard 1", history.get(0).getContent());
        assertEquals(5, store.findallSelected().size());
    }

    @Test
    public void createUpdateDataListsTheTitlesInOrder() {
        ArrayList<Zu> essays = new ArrayList<>();
        for (String title : new String[]{"春天来了", "我的妈妈"}) {
            Zu zu = new Zu();
            zu.setBiaoti(title);
            essays.add(zu);
        }
        assertEquals(List.of("春天来了", "我的妈妈"), DataCreator.createUpdateData(0, 10, essays));
    }

    private static List<Message> fetch(String url) throws Exception {
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies each message, because the looper recycles the original after
                // handleMessage returns.
                messages.add(Message.obtain(msg));
            }
        };
        MyTask task = new MyTask(handler);
        task.execute(url);
        // Blocks until the background fetch is done; the idle below then delivers the messages it
        // posted.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return messages;
    }

    @Test
    public void myTaskHandsThePageOnAndReportsAFailedFetch() throws Exception {
        List<Message> page = fetch("http://blog.example/s/config.html");
        assertEquals(1, page.size());
        // Success is what 0, with the page text in obj.
        assertEquals(0, page.get(0).what);
        assertTrue(page.get(0).obj.toString().contains("电台1软件开始"));

        // Nothing answers at this address, so the task reports a single message with what -1.
        List<Message> failed = fetch("http://localhost:9/none.html");
        assertEquals(1, failed.size());
        assertEquals(-1, failed.get(0).what);
    }
}
