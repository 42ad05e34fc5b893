package kaixin.manhua;

import android.content.Context;
import android.widget.TextView;

import torrilor.jiemeng3.R;

/**
 * One title of the web radio screen's title bar: keeps its index and shows whether it is selected.
 */
public class TitleView extends TextView {
    private int index;

    public TitleView(Context context) {
        super(context);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** 1 selected, 0 not. */
    public void setSelectedState(int state) {
        setTextColor(getResources().getColor(state == 1 ? R.color.title_selected : R.color.title_normal));
    }
}
