/*
 * Shows a row of tab labels, each opening its own drop-down list in a popup below the row.
 * setDataList creates one label and one popup per tab, building the label and list adapter classes
 * by reflection. Label clicks go through onClickLabelListenerImpl, which keeps at most one tab
 * open and records it in selectIndex. Choosing a list item marks it selected, closes the open
 * popup, retitles the tab and notifies the optional listener. onSizeChanged caps each list's
 * height to the screen space below the row.
 */
package common.ui.custom_tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.callalin.anyi.R;

import common.base.BasicAdapter;
import common.ui.MaxHeightListView;
import common.ui.custom_tab.base.BaseItemBean;
import common.ui.custom_tab.base.BaseLinearLayout;
import common.ui.custom_tab.base.BaseTabBean;
import common.ui.custom_tab.base.BaseTabLayout;
import common.ui.custom_tab.base.OnChildItemSelectListener;
import common.ui.custom_tab.base.OnClickTabListener;
import common.ui.custom_tab.base.OnGetItemBeanListListener;
import common.ui.custom_tab.base.OnGetTextListener;
import common.utils.ScreenUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ArrowLayout extends BaseLinearLayout {

    OnChildItemSelectListener onChildItemSelectListener;
    private int arrow_img;
    /**
     * Index of the tab whose popup is open, or -1 when none is.
     */
    private int selectIndex = -1;
    /**
     * Gains one list per popup whose adapter was built, across every setDataList call, so later
     * size changes resize all of them.
     */
    private List<MaxHeightListView> maxHeightListViews;
    private List<PopupWindow> popupWindowList;
    private Context context;
    private int labelNum;
    List<BaseTabLayout> baseTabLayoutList;
    private int popupMaxHeight;
    /**
     * One shared instance with weight 1.0 is given to every tab label.
     */
    private LinearLayout.LayoutParams layoutParams;

    public ArrowLayout(Context context) {
        this(context, null);
    }

    public ArrowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        initAttrs(context, attrs);
        maxHeightListViews = new ArrayList<>();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowLayout);
        // Reads the first attribute of the styleable, or 0 when it is not set, and passes it to
        // every tab as its arrow image.
        arrow_img = typedArray.getResourceId(0, 0);
        typedArray.recycle();
    }

    public <X extends BasicAdapter<U>,
            U extends BaseItemBean,
            V extends BaseTabBean,
            W extends BaseTabLayout> void setDataList(
            List<V> tabDataList,
            Class<W> tabLabelClass,
            final OnGetTextListener onGetTextListener,
            OnGetItemBeanListListener onGetItemBeanListListener,
            Class<X> itemAdapterClass) {
        popupWindowList = new ArrayList<>();
        baseTabLayoutList = new ArrayList<>();
        // An empty list leaves labelNum at its previous value, 0 on the first call.
        if (tabDataList.size() > 0) {
            labelNum = tabDataList.size();
        }
        for (int i = 0; i < labelNum; i++) {
            BaseTabLayout baseTabLayout;
            try {
                // The label class needs a public constructor taking only a Context. A reflection
                // failure is printed and skips that index, so the label and popup lists then hold
                // fewer entries than labelNum.
                baseTabLayout = tabLabelClass.getConstructor(Context.class).newInstance(context);
                baseTabLayout.setTabText(onGetTextListener.getTabText(i));
                baseTabLayout.setTabImage(arrow_img);
                baseTabLayout.setIndex(i);
                baseTabLayout.setLayoutParams(layoutParams);
                baseTabLayout.setOnClickLabelListener(new onClickLabelListenerImpl());
                addView(baseTabLayout);
                baseTabLayoutList.add(baseTabLayout);
                // Each tab's popup gets the item list returned for that same index.
                PopupWindow popupWindow = buildPopupWindow(i, onGetItemBeanListListener.getItemBeanList(i), itemAdapterClass, onGetTextListener);
                popupWindowList.add(popupWindow);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The adapter class needs a public (Context, List) constructor. If creating it fails, the
     * popup is still returned with no adapter, and its list is not registered for height limits.
     */
    private <X extends BasicAdapter<U>, U extends BaseItemBean> PopupWindow buildPopupWindow(
            final int tabPosition,
            final List<U> itemList,
            Class<X> itemAdapterClass,
            final OnGetTextListener onGetTextListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_position_sku, null);
        // Spans the full screen width and wraps its content height.
        PopupWindow popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        MaxHeightListView lv_sku = view.findViewById(R.id.lv_sku);
        try {
            final X adapter = itemAdapterClass.getConstructor(Context.class, List.class).newInstance(context, itemList);
            lv_sku.setAdapter(adapter);
            lv_sku.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps single selection: only the clicked row is left marked selected.
                    int size = itemList.size();
                    for (int i = 0; i < size; i++) {
                        itemList.get(i).setIsSelected(i == position);
                    }
                    adapter.updateAll(itemList);
                    // Closes the open tab and resets selectIndex before the title changes.
                    closeAll();
                    // Row 0 restores the tab's own title, and other rows show item text. For
                    // example, picking row 2 in tab 1 shows getItemText(1, 2).
                    baseTabLayoutList.get(tabPosition).setTabText(position == 0 ? onGetTextListener.getTabText(tabPosition) : onGetTextListener.getItemText(tabPosition, position));
                    if (onChildItemSelectListener != null) {
                        onChildItemSelectListener.onChildItemSelect(tabPosition, position);
                    }
                }
            });
            maxHeightListViews.add(lv_sku);
            popupWindow.setContentView(view);
            popupWindow.setFocusable(false);
            popupWindow.setAnimationStyle(R.style.sku_popup);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return popupWindow;
    }

    @Override
    public void onOpen(int tabPosition) {
        baseTabLayoutList.get(tabPosition).open();
        // Anchored to the whole row rather than the tab, so every popup drops down at the same
        // place.
        popupWindowList.get(tabPosition).showAsDropDown(this);
    }

    @Override
    public void onClose(int tabPosition) {
        baseTabLayoutList.get(tabPosition).close();
        popupWindowList.get(tabPosition).dismiss();
    }

    @Override
    public boolean isShowing() {
        return selectIndex != -1;
    }

    private class onClickLabelListenerImpl implements OnClickTabListener {

        @Override
        public void onOpening(int tabPosition) {
            // Opens the new tab before closing the previous one, then records it. Clicking an
            // already open label reaches onClosing instead, because the label checks its own open
            // state.
            onOpen(tabPosition);
            if (selectIndex != -1) {
                onClose(selectIndex);
            }
            selectIndex = tabPosition;
        }

        @Override
        public void onClosing(int tabPosition) {
            onClose(tabPosition);
            selectIndex = -1;
        }
    }

    /**
     * Any exception from closing, such as a bad index, is printed and swallowed.
     */
    public void closeAll() {
        try {
            if (selectIndex != -1) {
                onClose(selectIndex);
                selectIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnChildItemSelectListener(OnChildItemSelectListener onChildItemSelectListener) {
        this.onChildItemSelectListener = onChildItemSelectListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the on-screen bottom edge of this layout.
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        int bottom = rect.bottom;
        // popup lists may take up to two thirds of the screen space below this layout
        popupMaxHeight = (ScreenUtils.getScreenHeight(context) - bottom) * 2 / 3;
        // With a 1920-pixel screen and a bottom edge at 420, each list is capped at 1500 * 2 / 3 =
        // 1000 pixels.
        for (int i = 0; i < maxHeightListViews.size(); i++) {
            maxHeightListViews.get(i).setListViewMaxHeight(popupMaxHeight);
        }
    }


}
