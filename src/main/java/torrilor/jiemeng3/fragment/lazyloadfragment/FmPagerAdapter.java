/*
 * Pages a fixed list of fragments: page N is the fragment at index N, and the page count is the
 * list size. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed
 * state.
 */
package torrilor.jiemeng3.fragment.lazyloadfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment of the list.
 */
public class FmPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's list itself, and getItem and getCount read it on every call.
     */
    private final ArrayList<Fragment> fragments;

    public FmPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
