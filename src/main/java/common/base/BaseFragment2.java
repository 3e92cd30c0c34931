/*
 * Same lifecycle scaffold as the support-library base class, but built on the platform
 * android.app.Fragment. onCreateView stores the inflater it receives, calls initParmers and then
 * initViews, and returns rootView; initValues follows in onActivityCreated and releaseOnDestory in
 * onDestroy. Subclasses create their layout with inject, which must run inside initViews because
 * the inflater is only set at the start of onCreateView. View-helper calls are forwarded to an
 * anonymous ViewHelperImpl that caches findViewById results per rootView, and resume and pause
 * report page start and end to analytics.
 */
package common.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.IPullToRefresh;
import com.umeng.analytics.MobclickAgent;

import common.ui.Topbar;
import common.ui.datacontent.IEmptyLayout;
import common.ui.datacontent.IEmptySecondLayout;
import common.ui.datacontent.IFailLayout;

import java.util.Map;

/**
 * 基于 android.app.Fragment 的 Fragment基类，inflater 取自 onCreateView
 */
public abstract class BaseFragment2 extends Fragment implements View.OnClickListener, IViewControl, IViewHelper {
    /**
     * Null until onCreateView begins, because no onAttach override sets it here, so inject called
     * earlier throws a NullPointerException.
     */
    private LayoutInflater inflater;
    /**
     * Replaced on each inject, and whatever it holds when initViews returns becomes the fragment's
     * view.
     */
    protected View rootView;

    /**
     * UI代理类
     */
    private IViewHelper iView = new ViewHelperImpl() {
        // Identity of the rootView that the cached entries belong to.
        private View cachedRoot;

        @Override
        public <T> T getView(int id, Class<T> clazz) {
            // Clearing the cache when the root differs keeps a re-inflated layout, for example
            // from a second onCreateView after the view was destroyed on the back stack, from
            // handing out views of the old hierarchy.
            if (cachedRoot != rootView) {
                ((Map) viewMap).clear();
                cachedRoot = rootView;
            }
            // Views are cached by id after the first findViewById, and repeat calls skip the
            // lookup. The cache is emptied whenever rootView has been replaced.
            T view;
            if (viewMap.containsKey(id)) {
                view = (T) viewMap.get(id);
                return view;
            }
            // A null result for an absent id is stored as well, so that id keeps resolving to null
            // until rootView is swapped. The unchecked cast only fails where the caller uses the
            // value.
            view = (T) rootView.findViewById(id);
            ((Map) viewMap).put(id, view);
            return view;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Stored before initParmers and initViews run, so inject has an inflater when initViews
        // calls it.
        this.inflater = inflater;
        initParmers();
        initViews();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated comes after onCreateView, so initValues sees a finished rootView.
        initValues();
    }

    @Override
    public void onDestroy() {
        // releaseOnDestory pairs with what initParmers set up, e.g. EventBus registration.
        releaseOnDestory();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pages are reported under the concrete subclass's simple name, and onPause closes the
        // same name, so the two calls stay balanced.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public Topbar getTopbar() {
        // Forwarding to iView starts here and runs through initPtrText; onClick is the only method
        // in that stretch handled locally.
        return iView.getTopbar();
    }

    @Override
    public final void setOnClickListener(View.OnClickListener l, int... views) {
        iView.setOnClickListener(l, views);
    }

    @Override
    public void setVisiable(int... views) {
        iView.setVisiable(views);
    }

    @Override
    public void setGone(int... views) {
        iView.setGone(views);
    }

    @Override
    public void onClick(View v) {
        // Only the id reaches onClickable, so subclasses that register this fragment as a listener
        // switch on view ids.
        onClickable(v.getId());
    }

    @Override
    public <T> T getView(int id, Class<T> clazz) {
        // The caching override never reads clazz; the argument only types the result.
        return iView.getView(id, clazz);
    }

    @Override
    public void setViewText(int id, String... values) {
        iView.setViewText(id, values);
    }

    @Override
    public <T extends TextView> String getViewText(int id) {
        return iView.getViewText(id);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener clickReloadButtonListener) {
        iView.initGlobalFrameLayout(clickReloadButtonListener);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener clickReloadButtonListener, IEmptyLayout.OnClickEmptyLayoutListener clickEmptyLayoutListener, int imageId) {
        iView.initGlobalFrameLayout(clickReloadButtonListener, clickEmptyLayoutListener, imageId);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener clickReloadButtonListener, View targetView) {
        iView.initGlobalFrameLayout(clickReloadButtonListener, targetView);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener clickReloadButtonListener, IEmptyLayout.OnClickEmptyBtnListener clickEmptyBtnListener, int imageId, String btnText) {
        iView.initGlobalFrameLayout(clickReloadButtonListener, clickEmptyBtnListener, imageId, btnText);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener clickReloadButtonListener, View targetView, int space) {
        iView.initGlobalFrameLayout(clickReloadButtonListener, targetView, space);
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener clickReloadButtonListener, IEmptySecondLayout.OnClickEmptySecondLayoutListener clickEmptySecondListener, View view, int imageId) {
        iView.initGlobalFrameLayout(clickReloadButtonListener, clickEmptySecondListener, view, imageId);
    }

    @Override
    public void showLoadingView() {
        iView.showLoadingView();
    }

    @Override
    public void showEmptyView() {
        iView.showEmptyView();
    }

    @Override
    public void showEmptyViewSecond() {
        iView.showEmptyViewSecond();
    }

    @Override
    public void showFailView() {
        iView.showFailView();
    }

    @Override
    public void showRealView() {
        iView.showRealView();
    }

    @Override
    public void setStatusBarColor(Activity activity, int toolbarColor) {
        iView.setStatusBarColor(activity, toolbarColor);
    }

    @Override
    public void setNavigationBarColor(Activity activity, int navigationBarColor) {
        iView.setNavigationBarColor(activity, navigationBarColor);
    }

    @Override
    public void initPtrText(IPullToRefresh ptrFrameLayout) {
        iView.initPtrText(ptrFrameLayout);
    }

    public final View inject(int resourceId) {
        // A null parent means the inflated root's layout_* attributes are dropped. The new
        // rootView also resets getView's cache on the next lookup.
        rootView = inflater.inflate(resourceId, null);
        return rootView;
    }
}
