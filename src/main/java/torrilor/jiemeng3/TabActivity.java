/*
 * Builds the screen around one SubFragment and sends key presses to it before the activity's
 * default handling.
 */
package torrilor.jiemeng3;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

/**
 * Launcher screen: hosts SubFragment and hands it the key events it answers.
 */
public class TabActivity extends FragmentActivity {
    private SubFragment subFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabactivity);
        subFragment = new SubFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.tab_container, subFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees each key first; returning true consumes it, and only false falls
        // through to the superclass.
        if (subFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
