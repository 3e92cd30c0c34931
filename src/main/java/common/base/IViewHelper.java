/*
 * Declares the helper that screens delegate to for by-id view lookups, text and visibility
 * changes, one-time setup of the loading, empty, second empty and failure pages over the content,
 * system bar colors and pull-to-refresh labels. The initGlobalFrameLayout overloads differ only in
 * where the pages sit and what the empty page shows or responds to. The show methods come from
 * INoData.
 */
package common.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.IPullToRefresh;

import common.ui.Topbar;
import common.ui.datacontent.IEmptyLayout;
import common.ui.datacontent.IEmptySecondLayout;
import common.ui.datacontent.IFailLayout;

/**
 * 界面辅助：查找控件、设置文字和可见性、加载/空/失败的多重布局、系统栏颜色
 */
public interface IViewHelper extends INoData {

    /**
     * May be null when the layout has no Topbar; ViewHelperImpl checks for that before reading its
     * height.
     */
    Topbar getTopbar();

    /**
     * The same listener is set on every listed view.
     */
    void setOnClickListener(View.OnClickListener l, int... ids);

    /**
     * Makes every listed view VISIBLE.
     */
    void setVisiable(int... ids);

    /**
     * GONE rather than INVISIBLE, so the hidden views also take up no space.
     */
    void setGone(int... ids);

    <T> T getView(int id, Class<T> clazz);

    void setViewText(int id, String... texts);

    <T extends TextView> String getViewText(int id);

    /** 失败页带重新加载按钮，空页只有文字 */
    void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener);

    /** 空页显示图片imageId，点击空页回调 */
    void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener,
                               IEmptyLayout.OnClickEmptyLayoutListener emptyListener, int imageId);

    /** 多重布局包在targetView外 */
    void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener, View targetView);

    /** 空页显示图片imageId和按钮btnText，点击按钮回调 */
    void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener,
                               IEmptyLayout.OnClickEmptyBtnListener emptyBtnListener, int imageId, String btnText);

    /** 多重布局包在targetView外，空页显示图片imageId */
    void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener, View targetView, int imageId);

    /** 空页用emptyView，第二空页显示图片imageId，点击第二空页回调 */
    void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener,
                               IEmptySecondLayout.OnClickEmptySecondLayoutListener emptySecondListener,
                               View emptyView, int imageId);

    /** colorResId为颜色资源id */
    void setStatusBarColor(Activity activity, int colorResId);

    /**
     * Works like setStatusBarColor but colors the navigation bar.
     */
    void setNavigationBarColor(Activity activity, int colorResId);

    /** 设置下拉刷新的提示文字 */
    void initPtrText(IPullToRefresh ptr);
}
