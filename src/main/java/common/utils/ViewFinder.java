/*
 * Caches child lookups per row view, so findViewById runs once per id for each convertView.
 */
package common.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的 ViewHolder：找到的子 View 按 id 缓存在 convertView 的 tag 里。
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View convertView, int id) {
        // The tag must be unset or this cache: any other tag object on the row view makes this
        // cast fail.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            convertView.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
