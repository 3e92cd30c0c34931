/*
 * Base activity that runs a fixed startup sequence and hands view work to a helper. onCreate calls
 * the subclass hooks initParmers, initViews and initValues in that order. Bar coloring is optional
 * and happens before initViews. The root view is marked to fit system windows after initViews.
 * Every IViewHelper method, from view lookup to switching between loading, empty, fail and real
 * content, forwards to one ViewHelperImpl whose getView is overridden to search this activity.
 * Clicks are reduced to their view id and passed to onClickable, and analytics sessions follow
 * onResume and onPause.
 */
package common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.handmark.pulltorefresh.library.IPullToRefresh;
import com.umeng.analytics.MobclickAgent;

import common.ui.Topbar;
import common.ui.datacontent.IEmptyLayout;
import common.ui.datacontent.IEmptySecondLayout;
import common.ui.datacontent.IFailLayout;

public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener,IViewControl,IViewHelper{

    //缓存已查找过的控件
    private IViewHelper iViewHelper = new ViewHelperImpl(){
        // Lookup is memoized in viewMap: the first call for an id searches this activity's view
        // tree and stores the result, so later calls for that id skip the search; an id not found
        // is stored as null and returned as null afterwards.
        @Override
        public <T> T getView(int viewId, Class<T> clazz) {
            View view;
            if (viewMap.containsKey(viewId)){
                view = viewMap.get(viewId);
            }else {
                view = BaseFragmentActivity.this.findViewById(viewId);
                viewMap.put(viewId, view);
            }
            // The cast is unchecked and clazz is never consulted, so a type mismatch only shows up
            // as a ClassCastException where the caller assigns the result.
            return (T) view;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that whatever it sets up is already present when initViews and initValues
        // run.
        initParmers();
        if (isNeedinitStatusNavigationBar()) {
            // Bar colors are applied before initViews; subclasses opt out by overriding
            // isNeedinitStatusNavigationBar.
            initStatusNavigationBar();
        }
        initViews();
        //判断是否填充状态栏
        if (isFitsSystemWindows()){
            // Requires initViews to have set a content view, because the first child of the
            // content frame is taken as the root; without one getChildAt(0) returns null and the
            // setFitsSystemWindows call throws.
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            ((ViewGroup) content.getChildAt(0)).setFitsSystemWindows(true);
        }
        // Runs last, after the views exist and the window-fitting flag has been applied.
        initValues();
    }

    //初始化状态栏和虚拟按键的颜色
    public void initStatusNavigationBar() {
        // Subclasses can override this method to change both colors while onCreate keeps deciding
        // when it runs.
        setStatusBarColor(this, R.color.main_lan);
        setNavigationBarColor(this, R.color.black);
    }

    //是否初始化状态栏和虚拟按键的颜色
    protected boolean isNeedinitStatusNavigationBar() {
        // Default true; returning false skips the bar coloring in onCreate entirely.
        return true;
    }

    //是否填充系统状态栏
    protected boolean isFitsSystemWindows() {
        // Default true; returning false leaves the root view's fitsSystemWindows flag untouched.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session statistics need onResume and onPause paired in each activity, so
        // subclasses overriding either must still call super.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs before the framework teardown, while the activity is still intact.
        releaseOnDestory();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the id reaches the subclass, so any view given this activity as its listener is
        // handled by switching on ids in onClickable.
        onClickable(view.getId());
    }

    /***
     * TopBar添加
     *
     * @return null为无此类型
     */
    @Override
    public Topbar getTopbar() {
        // Like every method below, this forwards unchanged to iViewHelper, so the actual behavior
        // lives in ViewHelperImpl.
        return iViewHelper.getTopbar();
    }

    /***
     * OnClickListener事件处理
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        iViewHelper.setOnClickListener(listener, ids);
    }

    /***
     * 设置控件可见
     */
    @Override
    public void setVisiable(int... ids) {
        iViewHelper.setVisiable(ids);
    }

    /***
     * 设置控件隐藏
     */
    @Override
    public void setGone(int... ids) {
        iViewHelper.setGone(ids);
    }

    /***
     * 获取控件
     */
    @Override
    public <T> T getView(int id, Class<T> tClass) {
        // Goes through the memoized lookup, so repeated calls for one id cost a single
        // findViewById.
        return iViewHelper.getView(id, tClass);
    }

    /***
     * 设置TextView
     */
    @Override
    public void setViewText(int id, String... texts) {
        iViewHelper.setViewText(id, texts);
    }

    /***
     * 得到TextView的文字
     */
    @Override
    public <T extends TextView> String getViewText(int id) {
        return iViewHelper.getViewText(id);
    }

    /***
     * 全局多重布局实现
     *
     * @param onClickReloadButtonListener
     */
    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener onClickReloadButtonListener) {
        iViewHelper.initGlobalFrameLayout(onClickReloadButtonListener);
    }

    /***
     * 全局多重布局实现
     *
     * @param onClickReloadButtonListener
     * @param onClickEmptyLayoutListener
     * @param predefinedf
     */
    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener onClickReloadButtonListener, IEmptyLayout.OnClickEmptyLayoutListener onClickEmptyLayoutListener, int predefinedf) {
        iViewHelper.initGlobalFrameLayout(onClickReloadButtonListener, onClickEmptyLayoutListener, predefinedf);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener onClickReloadButtonListener, View view) {
        iViewHelper.initGlobalFrameLayout(onClickReloadButtonListener, view);
    }

    /***
     * 全局多重布局实现
     *
     * @param onClickReloadButtonListener
     * @param onClickEmptyBtnListener
     * @param predefinedf
     * @param hint
     */
    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener onClickReloadButtonListener, IEmptyLayout.OnClickEmptyBtnListener onClickEmptyBtnListener, int predefinedf, String hint) {
        iViewHelper.initGlobalFrameLayout(onClickReloadButtonListener, onClickEmptyBtnListener, predefinedf, hint);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener onClickReloadButtonListener, View view, int emptyview) {
        iViewHelper.initGlobalFrameLayout(onClickReloadButtonListener, view, emptyview);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener onClickReloadButtonListener, IEmptySecondLayout.OnClickEmptySecondLayoutListener onClickEmptySecondLayoutListener, View secondEmptyView, int noDataImg) {
        iViewHelper.initGlobalFrameLayout(onClickReloadButtonListener, onClickEmptySecondLayoutListener, secondEmptyView, noDataImg);
    }

    @Override
    public void setStatusBarColor(Activity activity, int colorResId) {
        iViewHelper.setStatusBarColor(activity, colorResId);
    }

    @Override
    public void setNavigationBarColor(Activity activity, int colorResId) {
        iViewHelper.setNavigationBarColor(activity, colorResId);
    }

    @Override
    public void initPtrText(IPullToRefresh ptrClassicFrameLayout) {
        iViewHelper.initPtrText(ptrClassicFrameLayout);
    }

    @Override
    public void showLoadingView() {
        iViewHelper.showLoadingView();
    }

    @Override
    public void showEmptyView() {
        iViewHelper.showEmptyView();
    }

    @Override
    public void showEmptyViewSecond() {
        iViewHelper.showEmptyViewSecond();
    }

    @Override
    public void showFailView() {
        iViewHelper.showFailView();
    }

    @Override
    public void showRealView() {
        iViewHelper.showRealView();
    }
}
