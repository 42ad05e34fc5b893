/*
 * Checks the saved-entries screen (BendStohgr). Favourites written through AudioStore must appear
 * on the first page of its ViewPager. The screen must bind to PlayService, and its quick control
 * bar must follow playback callbacks. The app context is prepared so that bindService hands back
 * PlayService's binder before the activity is built.
 */
package torrilor.jiemeng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import torrilor.jiemeng3.services.PlayService;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Test
    public void showsTheSavedEntriesWithTheQuickControlBarAndTheBoundService() {
        // Entries are stored before the activity is created so its first load finds them.
        AudioStore store = new AudioStore(RuntimeEnvironment.getApplication());
        store.insertDetailNews(StoresTest.entry("第一集", "0"));
        store.insertDetailNews(StoresTest.entry("第二集", "1"));
        // The host's part of bindService: hand bound callers PlayService's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));

        BendStohgr activity = Robolectric.buildActivity(BendStohgr.class).setup().get();
        // Runs work posted during setup, such as filling the list and completing the binding.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.secviewpager);
        ListView page = (ListView) pager.getChildAt(0);
        assertEquals(2, page.getCount());
        // The list shows each entry's content string, in insertion order.
        assertEquals("第二集", page.getItemAtPosition(1));
        // Once loaded, the spinner is hidden, the list frame is shown, and the tab strip and
        // banner area stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secfllayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tablayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
        assertNotNull(activity.mPlayService);
        // The control bar is added into bottom_container at runtime.
        assertTrue(((ViewGroup) activity.findViewById(R.id.bottom_container)).getChildCount() > 0);

        TextView title = activity.findViewById(R.id.playbar_title);
        ProgressBar progress = activity.findViewById(R.id.playbar_progress);
        assertEquals("未在播放", title.getText().toString());
        activity.onPublish(40);
        assertEquals(40, progress.getProgress());
        // The index is shown one-based: index 2 puts a "3" in the title.
        activity.onChange(2);
        String playing = title.getText().toString();
        assertTrue(playing, playing.contains("3"));
        // A negative index leaves the title as it was.
        activity.onChange(-1);
        assertEquals(playing, title.getText().toString());
    }
}
