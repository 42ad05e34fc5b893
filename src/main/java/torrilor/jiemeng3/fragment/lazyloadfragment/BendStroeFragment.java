/*
 * Builds a plain list with one row per entry that AudioStore.findallSelected returns, in that
 * order, showing each entry's content text. It then calls showsecflayout(true) on the hosting
 * BaseActivity. The ListView is made in code, so nothing is inflated and container goes unused.
 */
package torrilor.jiemeng3.fragment.lazyloadfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import torrilor.jiemeng3.AudioStore;
import torrilor.jiemeng3.BaseActivity;
import torrilor.jiemeng3.serializable.tingshulist;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store's page: lists the saved audio entries, then swaps its activity's loading
 * indicator for the content.
 */
public class BendStroeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        // A new AudioStore is made on the application context each time the view is created.
        for (tingshulist item : new AudioStore(getActivity().getApplicationContext()).findallSelected()) {
            titles.add(item.getContent());
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        ((BaseActivity) getActivity()).showsecflayout(true);
        return listView;
    }
}
