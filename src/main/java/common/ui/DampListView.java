/*
 * Lets the list be pulled past either end by up to 60dp and spring back, with each drag step
 * halved so the pull feels resisted.
 */
package common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 阻尼ListView：滑到顶部或底部后还能再拉出一段，松手回弹
 */
public class DampListView extends ListView {

    /** 最多拉出的距离 */
    private final int maxOverScroll;

    public DampListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, this is 180 px at density 3. It is passed as the vertical limit in place of
        // the one the framework supplies.
        maxOverScroll = (int) (60 * context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // 拉动距离减半，显得有阻力
        int damped = deltaY / 2;
        // The halving truncates toward zero, so a 1 px move becomes 0 and a -5 px move becomes -2.
        return super.overScrollBy(deltaX, damped, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScroll, isTouchEvent);
    }
}
