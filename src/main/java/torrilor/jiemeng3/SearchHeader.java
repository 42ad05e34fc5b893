/*
 * Compound search bar that inflates frame_header into itself and wires up a search icon and a text
 * field. The icon toggles the field: the first tap shows it, focuses it and opens the keyboard,
 * and the next tap hides it and closes the keyboard, with search_flag tracking the current state.
 * A search key in the field passes the typed text to the listener set through setOnSearchListener.
 * hideeditsearch resets the field to hidden without closing the keyboard.
 */
package torrilor.jiemeng3;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部搜索栏
 */
public class SearchHeader extends LinearLayout {
    private EditText edit_search;
    private ImageView msearch;

    //搜索回调
    public interface OnSearchListener {
        public void onSearch(String searchmsg);
    }

    private Context mcontext;

    //顶部布局
    public SearchHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mcontext = context;
        View view = View.inflate(context, R.layout.frame_header, this);
        edit_search = view.findViewById(R.id.edit_search);
        msearch = view.findViewById(R.id.search_bar);
        edit_search.setOnEditorActionListener(editorActionListener);
        msearch.setOnClickListener(searchIconClickListener);
    }

    /**
     * Chains through the two-argument constructor to the three-argument one, where all setup
     * happens.
     */
    public SearchHeader(Context context) {
        this(context, null);
    }

    public SearchHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * True while the field is shown; both the icon's hide branch and hideeditsearch reset it, so
     * the next tap shows the field again.
     */
    private boolean search_flag = false;

    //搜索监听
    private View.OnClickListener searchIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!search_flag) {//点击显示
                edit_search.setVisibility(View.VISIBLE);
                edit_search.setBackgroundResource(R.color.white);
                search_flag = true;
                edit_search.setFocusable(true);
                edit_search.setFocusableInTouchMode(true);
                edit_search.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_search, 0);
            } else {//这里使隐藏
                edit_search.setVisibility(View.GONE);
                search_flag = false;
                edit_search.clearFocus();
                InputMethodManager imm = (InputMethodManager) mcontext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // mcontext must be an Activity here, because its window token is used to close the
                // keyboard; any other context would throw ClassCastException.
                Activity activity = (Activity) mcontext;
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    };
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            // The callback runs only when a key event came with the action, and it must have been
            // set through setOnSearchListener first. Returning false leaves default handling in place.
            if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && keyEvent != null) {
                searchListener.onSearch(v.getText().toString());
            }
            return false;
        }
    };
    private OnSearchListener searchListener;

    /**
     * Replaces any earlier listener, so only the last one set receives searches.
     */
    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }
    /**
     * Matches the icon's hide branch for visibility, flag and focus, but leaves the soft keyboard
     * as it is.
     */
    public void hideeditsearch(){
        edit_search.setVisibility(View.GONE);
        search_flag=false;
        edit_search.clearFocus();
    }
}
