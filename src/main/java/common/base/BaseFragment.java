/*
 * Base class for support-library fragments that drives a fixed lifecycle order for subclasses:
 * initParmers and then initViews while the view is created, initValues once the activity exists,
 * and releaseOnDestory on destroy. Subclasses build their layout by calling inject, which inflates
 * with the inflater taken in onAttach and stores the result in rootView, the view that
 * onCreateView returns. View-helper calls go to an anonymous ViewHelperImpl whose getView caches
 * lookups against the current rootView. Resume and pause report page start and end to analytics.
 */
package common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, IViewControl, IViewHelper {
    /**
     * Captured in onAttach from the host context; inject depends on it, so calling inject before
     * onAttach throws a NullPointerException.
     */
    private LayoutInflater inflater;

    /**
     * Set only by inject. If a subclass never calls inject during initViews, it stays null and
     * onCreateView returns null, leaving the fragment without a view.
     */
    protected View rootView;

    /**
     * UI代理类
     */
    private IViewHelper iView = new ViewHelperImpl() {
        // Compared by identity with the fragment's rootView on every lookup, so a re-inflated
        // layout never gets views from the previous hierarchy.
        private View cachedRoot;

        @Override
        public <T> T getView(int id, Class<T> clazz) {
            // Each id is looked up once per rootView, and later calls are served from viewMap.
            if (cachedRoot != rootView) {
                ((Map) viewMap).clear();
                cachedRoot = rootView;
            }
            T view;
            if (viewMap.containsKey(id)) {
                view = (T) viewMap.get(id);
                return view;
            }
            // An absent id gives null, and that null is cached too, so later calls for the id
            // return null without searching until rootView changes. The cast is unchecked, so a
            // wrong type only fails where the caller uses the result.
            view = (T) rootView.findViewById(id);
            ((Map) viewMap).put(id, view);
            return view;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container passed in are ignored. initParmers runs before initViews, so
        // anything it prepares exists while the views are built.
        initParmers();
        initViews();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initValues runs after onCreateView has returned, so rootView and any views looked up
        // through getView are already available.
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

        // The page is named after the runtime subclass's simple name, so each subclass is reported
        // separately; this onPageStart and the onPageEnd in onPause must stay paired.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public Topbar getTopbar() {
        // This method and the helper methods after it, up to inject, pass straight to iView. The
        // one exception is onClick.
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
        // Every click delivered to this fragment as listener reaches onClickable with only the
        // view id, so subclasses branch on ids.
        onClickable(v.getId());
    }

    @Override
    public <T> T getView(int id, Class<T> clazz) {
        // Goes through the caching getView above, which never reads clazz; the argument only fixes
        // the return type for the caller.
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

    /**
     * Inflating with a null parent means the layout root's layout_* attributes are not applied.
     * Replacing rootView also makes getView clear its cache on the next lookup.
     */
    public final View inject(int resourceId) {
        rootView = inflater.inflate(resourceId, null);
        return rootView;
    }
}
