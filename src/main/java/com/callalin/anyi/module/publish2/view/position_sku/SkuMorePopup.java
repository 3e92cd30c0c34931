/*
 * Shows the more-filter panel as a popup window on the right over a dimmed activity. show()
 * deep-copies the given tabs, so choices made in the panel change only the copy; the child and
 * clear listeners edit it through tabs, and the confirm listener hands tempTabs, which holds the
 * same SkuTab objects, to OnTabsConfirmListener. Closing without confirming drops the copy,
 * because the next show copies again. The dismiss listener restores opacity and isShowing, which
 * the activity's back-key handling reads.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.SkuTabAdapter;
import com.callalin.anyi.bean.SkuTab;

import common.ui.AnimatedExpandableListView;
import common.utils.ScreenUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示PositionSkuActivity中更多筛选的Popup
 */

public class SkuMorePopup {
    private Activity activity;
    PopupWindow popupWindow;

    AnimatedExpandableListView listView;
    SkuTabAdapter adapter;

    /**
     * The same list instance the adapter was built with; show refills it in place instead of
     * replacing it.
     */
    List<SkuTab> tabs;
    /**
     * Deep copy from the last show; its elements are the ones held in tabs.
     */
    List<SkuTab> tempTabs;

    /**
     * True from show until dismissal; the activity's back key checks it.
     */
    public boolean isShowing;

    /**
     * May stay null; the confirm button then only closes the window.
     */
    OnTabsConfirmListener tabsListener;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * initPopup attaches them.
     */
    private View.OnClickListener clearClickListener = new PopupClearClickListener(this);
    private View.OnClickListener confirmClickListener = new PopupConfirmClickListener(this);

    /**
     * 分类的监听器
     */
    final ExpandableListView.OnGroupClickListener groupClickListener = new PopupGroupClickListener(this);

    /**
     * 分类的子目录监听器
     * 选中ChildTab和修改Adapter的内容
     */
    final ExpandableListView.OnChildClickListener childClickListener = new PopupChildClickListener(this);

    public SkuMorePopup(Activity activity) {
        this.activity = activity;
        initData();
        initPopup();
    }

    private void initData() {
        tabs = new ArrayList<>();
        tempTabs = new ArrayList<>();
    }

    private void initPopup() {
        popupWindow = new PopupWindow(activity);

        View itemView = LayoutInflater.from(activity).inflate(R.layout.popup_sku_more, null);

        listView = (AnimatedExpandableListView) itemView.findViewById(R.id.elv_skuMore);
        itemView.findViewById(R.id.btn_clear).setOnClickListener(clearClickListener);
        itemView.findViewById(R.id.btn_ok).setOnClickListener(confirmClickListener);

        listView.setGroupIndicator(null);
        // 隐藏Group前面的图片

        adapter = new SkuTabAdapter(activity, tabs);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(groupClickListener);
        listView.setOnChildClickListener(childClickListener);

        // Width is 620/750 of the screen, e.g. 1080 px gives 892 px; height is the screen height
        // minus the status bar.
        popupWindow.setWidth(ScreenUtils.getScreenWidth((Context) activity) * 620 / 750);
        popupWindow.setHeight(ScreenUtils.getScreenHeight((Context) activity) - ScreenUtils.getStatusBarHeight((Context) activity));
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(itemView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.sku_more_popup);
    }

    public void show(List<SkuTab> tabList) {
        // Deep copy, so selections in the panel do not reach the caller's list until confirm
        // passes the copy on.
        tempTabs = deepCopy(tabList);
        tabs.clear();
        tabs.addAll(tempTabs);
        adapter.notifyDataSetChanged();

        // Dims the activity to half opacity; PopupDismissListener sets it back to 1.
        setWindowAlpha(0.5f);
        isShowing = true;
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
        // The dismiss listener is set on every show, replacing the previous one.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Changes the alpha of the whole activity window, e.g. 0.5 while the popup is open.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Clears every grade, then selects the first grade of each group and collapses it; e.g. a
     * group whose third grade was picked goes back to its first. Each group needs at least one
     * grade, because get(0) is called unconditionally.
     */
    final void resetSelection() {
        int length = tabs.size();
        for (int i = 0; i < length; i++) {
            List<SkuTab.PropertyGrades> subTabs = tabs.get(i).getProperty_grades();
            int subLength = subTabs.size();
            for (int j = 0; j < subLength; j++) {
                subTabs.get(j).setIsSelected(false);
            }
            subTabs.get(0).setIsSelected(true);
            listView.collapseGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 对象序列化实现深拷贝
     */
    public static List<SkuTab> deepCopy(List<SkuTab> tabs) {
        List<SkuTab> returnTabs;
        try {
            // 将对象写到流里
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(tabs);
            // 从流里读出来
            ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);
            returnTabs = (List<SkuTab>) (oi.readObject());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            returnTabs = tabs;
        } catch (IOException e) {
            e.printStackTrace();
            returnTabs = tabs;
        }
        return returnTabs;
    }

    public void setTabsListener(OnTabsConfirmListener tabsListener) {
        this.tabsListener = tabsListener;
    }

    /**
     * Called by the confirm button with tempTabs, the edited copy.
     */
    public interface OnTabsConfirmListener {
        void onConfirm(List<SkuTab> tabs);
    }
}
