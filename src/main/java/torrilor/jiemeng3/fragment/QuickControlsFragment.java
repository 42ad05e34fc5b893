/*
 * Shows a one-line playing status and a progress bar for the player. onCreateView binds both views
 * and writes the status once. onPlay stores a new position and rewrites the status, and
 * setProgress passes its value straight to the bar.
 */
package torrilor.jiemeng3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import torrilor.jiemeng3.R;

/**
 * The quick-control bar: a title line with the playing position and the play progress.
 */
public class QuickControlsFragment extends Fragment {
    private TextView playTitle;
    private ProgressBar progressBar;
    /**
     * -1 means nothing is playing, and the status shows the not-playing text until onPlay sets a
     * position of 0 or more.
     */
    private int playingPosition = -1;

    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_nav, container, false);
        playTitle = view.findViewById(R.id.playbar_title);
        progressBar = view.findViewById(R.id.playbar_progress);
        inittvplaytitle();
        return view;
    }

    /**
     * Must only be called after onCreateView has bound progressBar.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void onPlay(int position) {
        playingPosition = position;
        inittvplaytitle();
    }

    public void inittvplaytitle() {
        // Shows the position 1-based, so position 0 reads as number 1 and position 4 as number 5.
        // Any negative value shows the not-playing text instead.
        playTitle.setText(playingPosition < 0 ? "未在播放" : "正在播放第" + (playingPosition + 1) + "首");
    }
}
