/*
 * Animates group changes through the adapter. Expanding sets the adapter's fadeInGroup so child
 * views bound within the next DURATION start transparent and fade in, then clears it. Collapsing
 * fades the group's on-screen children and calls collapseGroup only after the fade.
 * lastExpandedGroup lets callers keep one group open. With an adapter of another type, both
 * actions happen without animation.
 */
package common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import common.base.BasicExpandableListAdapter;

/**
 * 展开时子项淡入、收起时子项淡出后再收起的ExpandableListView。
 * Adapter需继承AnimatedExpandableListAdapter，用getRealChildView/getRealChildrenCount提供子项。
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * In milliseconds; used both for the fades and for the delays that wait for them.
     */
    private static final long DURATION = 200;

    private AnimatedExpandableListAdapter adapter;
    /** 最后一次带动画展开的组，-1为无 */
    private int lastExpandedGroup = -1;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The parent class keeps any adapter, but a null field here turns the animations off.
        this.adapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    public void expandGroupWithAnimation(int groupPosition) {
        lastExpandedGroup = groupPosition;
        if (adapter != null) {
            // 接下来绑定的该组子项淡入
            adapter.fadeInGroup = groupPosition;
            // Cleared after the fade so later rebinding of that group, such as while scrolling,
            // shows children at once.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.fadeInGroup = -1;
                }
            }, DURATION);
        }
        // fadeInGroup is set before expanding because expandGroup leads to the rebinding in which
        // getChildView reads it.
        expandGroup(groupPosition);
    }

    public void collapseGroupWithAnimation(final int groupPosition) {
        if (lastExpandedGroup == groupPosition) {
            lastExpandedGroup = -1;
        }
        // 当前可见的子项先淡出，结束后再收起
        int groupFlat = getFlatListPosition(getPackedPositionForGroup(groupPosition));
        // 0 when the group is already collapsed or there is no animated adapter, which makes the
        // collapse immediate.
        int childCount = adapter != null && isGroupExpanded(groupPosition) ? adapter.getRealChildrenCount(groupPosition) : 0;
        for (int i = 1; i <= childCount; i++) {
            View child = getChildAt(groupFlat + i - getFirstVisiblePosition());
            // getChildAt returns null for rows scrolled off screen, and those are skipped.
            if (child != null) {
                child.animate().alpha(0f).setDuration(DURATION);
            }
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPosition);
            }
        }, childCount > 0 ? DURATION : 0);
    }

    /** 收起上次展开的组（若不是groupPosition），同一时间只展开一组 */
    public void collapseLastExpandedGroup(int groupPosition) {
        // This collapse is immediate, not animated, and is skipped when that group is already
        // closed.
        if (lastExpandedGroup != -1 && lastExpandedGroup != groupPosition && isGroupExpanded(lastExpandedGroup)) {
            collapseGroup(lastExpandedGroup);
        }
    }

    /** 收起全部组 */
    public void collapse() {
        ExpandableListAdapter listAdapter = getExpandableListAdapter();
        // A list with no adapter has no groups to collapse.
        int count = listAdapter == null ? 0 : listAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            collapseGroup(i);
        }
        lastExpandedGroup = -1;
    }

    /**
     * 子项由getRealChildView/getRealChildrenCount提供，子项可点击
     */
    public static abstract class AnimatedExpandableListAdapter extends BasicExpandableListAdapter {

        /** 正在淡入子项的组，-1为无 */
        int fadeInGroup = -1;

        /**
         * Must not return null, because getChildView starts an animation on the result.
         */
        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // 复用的视图可能停在淡出中途
            view.animate().cancel();
            // Other groups are forced back to opaque, so a recycled row left at alpha 0 by a
            // collapse fade shows again.
            if (groupPosition == fadeInGroup) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(DURATION);
            } else {
                view.setAlpha(1f);
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            // Final so that subclasses give counts only through getRealChildrenCount.
            return getRealChildrenCount(groupPosition);
        }

    }
}
