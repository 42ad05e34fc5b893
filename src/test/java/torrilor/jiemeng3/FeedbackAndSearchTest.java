/*
 * Checks that both feedback screens, FeedBack and Feedtyr, show a thank-you toast and close after
 * a send. It also checks that SearchHeader shows and hides its field on icon taps and reports the
 * typed text only on an Enter key event.
 */
package torrilor.jiemeng3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndSearchTest {

    /**
     * Runs the same steps on either screen: fill the field, tap send, then expect the toast and
     * the activity finishing.
     */
    private static void sendFeedback(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.help_feedback)).setText("希望增加更多电台");
        activity.findViewById(R.id.but_help_feedback).performClick();
        assertEquals("感谢您的反馈。", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothFeedbackScreensThankAndClose() {
        sendFeedback(FeedBack.class);
        // Clears the recorded toasts so the second screen's own toast is what gets checked.
        ShadowToast.reset();
        sendFeedback(Feedtyr.class);
    }

    @Test
    public void searchHeaderTogglesTheFieldAndHandsOnTheSearch() {
        // A plain Activity hosts the header, so only SearchHeader's own behaviour is exercised.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchHeader header = new SearchHeader(activity);
        activity.setContentView(header);
        String[] searched = {null};
        header.setOnSearchListener(text -> searched[0] = text);
        EditText field = header.findViewById(R.id.edit_search);
        View icon = header.findViewById(R.id.search_bar);

        assertEquals(View.GONE, field.getVisibility());
        icon.performClick();
        assertEquals(View.VISIBLE, field.getVisibility());

        field.setText("春天");
        // The IME search action alone brings no key event, so nothing may be reported. The Enter
        // key dispatched afterwards must report the field text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull("no key event came with the action", searched[0]);
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        field.dispatchKeyEvent(enter);
        assertEquals("春天", searched[0]);

        // A second tap on the icon hides the field again.
        icon.performClick();
        assertEquals(View.GONE, field.getVisibility());
    }
}
