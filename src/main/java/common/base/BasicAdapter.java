/*
 * Wraps a list and a single selected index for AdapterView subclasses. Count, item and id all read
 * the current list, and updateAll swaps the list and refreshes. Subclasses supply getView
 * themselves.
 */
package common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类，持有数据和单选位置；getView由子类实现
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Not final because updateAll replaces it; the list is held by reference, so later changes
     * made through the caller's list appear at the next refresh.
     */
    private List<T> data;

    /**
     * 单选位置，默认第一项。public是因为选择监听器（adapter.select.CheckChangeListener）直接写它
     */
    public int selectPosition;

    /**
     * Starts with an empty list, so getCount is 0 rather than failing.
     */
    public BasicAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BasicAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /** 换成新的列表并刷新 */
    public void updateAll(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** 只删数据，不刷新 */
    public void remove(int position) {
        // Callers must call notifyDataSetChanged afterwards. selectPosition is not adjusted, so
        // removing an item before it changes which item getSelectedItem returns.
        data.remove(position);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public T getSelectedItem() {
        // Throws IndexOutOfBoundsException on an empty list, even with the default position 0, or
        // when selectPosition is past the end.
        return data.get(selectPosition);
    }

    /** 子类绑定一行视图的钩子，由子类自己的getView调用 */
    protected void bindView(int position, View view, T item) {
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever items move.
        return position;
    }
}
