/*
 * Adds nothing to ReMeasureListView, so it too measures its full content height instead of
 * scrolling.
 */
package common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 发布页ScrollView里的列表，按全部内容测量高度
 */
public class ScrollListView extends ReMeasureListView {

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
