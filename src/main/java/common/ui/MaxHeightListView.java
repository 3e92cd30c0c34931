/*
 * Sizes the list to its content but caps the height at a pixel limit set in code. A limit of zero
 * or less leaves the parent's measure spec untouched.
 */
package common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度随内容，但不超过设定的最大高度
 */
public class MaxHeightListView extends ListView {

    /** 0为不限 */
    private int maxHeight;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 单位px */
    public void setListViewMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout runs onMeasure again, so the new cap applies at once.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // With AT_MOST the list measures its rows up to the cap: 300 px of rows under a 500 px
            // cap gives 300, and 900 px of rows gives 500.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
