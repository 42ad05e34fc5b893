package torrilor.jiemeng3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks for the next page once when a scroll stops on its last row.
 */
public class AutoRefresh extends ListView implements AbsListView.OnScrollListener {

    public interface RefreshCallBack {
        void onRefreshing();
    }

    private RefreshCallBack callBack;
    private boolean isLoading;

    public AutoRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setCallBack(RefreshCallBack callBack) {
        this.callBack = callBack;
    }

    /** The asked-for page is in: the next end of the list may ask again. */
    public void loadComplete() {
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && !isLoading && callBack != null
                && getLastVisiblePosition() == getCount() - 1) {
            isLoading = true;
            callBack.onRefreshing();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
