/*
 * Adds no behaviour to HorizontalScrollView; its two-argument constructor lets layout XML inflate
 * it.
 */
package torrilor.jiemeng3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of a tab strip.
 */
public class CenterShowHorizont extends HorizontalScrollView {

    public CenterShowHorizont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
