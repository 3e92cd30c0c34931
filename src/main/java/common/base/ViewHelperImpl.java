package common.base;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.IPullToRefresh;

import common.ui.Topbar;
import common.ui.datacontent.IEmptyLayout;
import common.ui.datacontent.IEmptySecondLayout;
import common.ui.datacontent.IFailLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * IViewHelper的实现。控件都经getView查找，基类的匿名子类重写getView决定从哪里找。
 * <p>
 * 多重布局放在一个FrameLayout里：传入的targetView；否则布局中id为global_frame的控件；
 * 否则Activity的整个布局（状态页留出Topbar的高度）。global_frame是FrameLayout时直接使用，
 * 否则外面包一层FrameLayout。Fragment的布局需要global_frame。
 */
public class ViewHelperImpl implements IViewHelper {

    private static final int REAL = 0, LOADING = 1, EMPTY = 2, EMPTY_SECOND = 3, FAIL = 4;

    //缓存已查找过的控件
    protected Map<Integer, View> viewMap = new HashMap<>();

    /** 下标为状态，REAL处为空 */
    private final View[] stateViews = new View[5];
    private int state = REAL;
    private FrameLayout frame;
    private int stateTopMargin;

    @Override
    public Topbar getTopbar() {
        // Topbar在init()里给自己设id为R.id.topbar
        return getView(R.id.topbar, Topbar.class);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l, int... ids) {
        for (int id : ids) {
            getView(id, View.class).setOnClickListener(l);
        }
    }

    @Override
    public void setVisiable(int... ids) {
        for (int id : ids) {
            getView(id, View.class).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGone(int... ids) {
        for (int id : ids) {
            getView(id, View.class).setVisibility(View.GONE);
        }
    }

    @Override
    public <T> T getView(int id, Class<T> clazz) {
        return (T) viewMap.get(id);
    }

    /** 多个文字依次连接 */
    @Override
    public void setViewText(int id, String... texts) {
        StringBuilder sb = new StringBuilder();
        for (String text : texts) {
            sb.append(text);
        }
        getView(id, TextView.class).setText(sb);
    }

    @Override
    public <T extends TextView> String getViewText(int id) {
        return getView(id, TextView.class).getText().toString();
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener) {
        if (initFrame(null, reloadListener)) {
            putEmpty(EMPTY, 0, null);
        }
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener,
                                      IEmptyLayout.OnClickEmptyLayoutListener emptyListener, int imageId) {
        if (initFrame(null, reloadListener)) {
            putEmpty(EMPTY, imageId, emptyListener);
        }
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener, View targetView) {
        if (initFrame(targetView, reloadListener)) {
            putEmpty(EMPTY, 0, null);
        }
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener,
                                      IEmptyLayout.OnClickEmptyBtnListener emptyBtnListener, int imageId, String btnText) {
        if (initFrame(null, reloadListener)) {
            Button button = (Button) putEmpty(EMPTY, imageId, null).findViewById(R.id.global_empty_button);
            button.setText(btnText);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(emptyBtnListener);
        }
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener, View targetView, int imageId) {
        if (initFrame(targetView, reloadListener)) {
            putEmpty(EMPTY, imageId, null);
        }
    }

    @Override
    public void initGlobalFrameLayout(IFailLayout.OnClickReloadButtonListener reloadListener,
                                      IEmptySecondLayout.OnClickEmptySecondLayoutListener emptySecondListener,
                                      View emptyView, int imageId) {
        if (initFrame(null, reloadListener)) {
            put(EMPTY, emptyView);
            putEmpty(EMPTY_SECOND, imageId, emptySecondListener);
        }
    }

    /**
     * 放入加载页和失败页。多重布局找不到时返回false，各状态页不显示；再次调用时换掉原来的状态页。
     */
    private boolean initFrame(View target, View.OnClickListener reloadListener) {
        if (frame == null && !buildFrame(target)) {
            return false;
        }
        for (int i = 1; i < stateViews.length; i++) {
            frame.removeView(stateViews[i]);
            stateViews[i] = null;
        }
        LayoutInflater inflater = LayoutInflater.from(frame.getContext());
        put(LOADING, inflater.inflate(R.layout.global_loading, frame, false));
        put(FAIL, inflater.inflate(R.layout.global_fail, frame, false))
                .findViewById(R.id.global_fail_button).setOnClickListener(reloadListener);
        return true;
    }

    /** 找到或建立多重布局的FrameLayout */
    private boolean buildFrame(View target) {
        if (target == null) {
            target = getView(R.id.global_frame, View.class);
        }
        if (target == null) {
            ViewGroup content = getView(android.R.id.content, ViewGroup.class);
            if (content == null || content.getChildCount() == 0) {
                return false;
            }
            target = content.getChildAt(0);
            // 整个布局时状态页不盖住Topbar
            Topbar topbar = getTopbar();
            if (topbar != null && topbar.getLayoutParams().height > 0) {
                stateTopMargin = topbar.getLayoutParams().height;
            }
        }
        // a ScrollView is a FrameLayout too, but holds one child only
        if (target instanceof FrameLayout && !(target instanceof ScrollView)) {
            frame = (FrameLayout) target;
            return true;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        frame = new FrameLayout(target.getContext());
        // 填充状态栏的设置随之移到外层
        frame.setFitsSystemWindows(target.getFitsSystemWindows());
        target.setFitsSystemWindows(false);
        parent.removeViewAt(index);
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
        return true;
    }

    /**
     * 空页：图片imageId（0为无）和“暂无数据”；listener为点击整页
     */
    private View putEmpty(int slot, int imageId, View.OnClickListener listener) {
        View view = LayoutInflater.from(frame.getContext()).inflate(R.layout.global_empty, frame, false);
        if (imageId != 0) {
            ((ImageView) view.findViewById(R.id.global_empty_image)).setImageResource(imageId);
        }
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return put(slot, view);
    }

    /** 状态页盖在真实内容上，按当前状态显示或隐藏 */
    private View put(int slot, View view) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = stateTopMargin;
        frame.addView(view, lp);
        stateViews[slot] = view;
        show(state);
        return view;
    }

    /** 记下状态，多重布局建好后才能看到；没有第二空页时显示空页 */
    private void show(int newState) {
        state = newState;
        int shown = state == EMPTY_SECOND && stateViews[EMPTY_SECOND] == null ? EMPTY : state;
        for (int i = 1; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showLoadingView() {
        show(LOADING);
    }

    @Override
    public void showEmptyView() {
        show(EMPTY);
    }

    @Override
    public void showEmptyViewSecond() {
        show(EMPTY_SECOND);
    }

    @Override
    public void showFailView() {
        show(FAIL);
    }

    @Override
    public void showRealView() {
        show(REAL);
    }

    @Override
    public void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
        }
    }

    @Override
    public void setNavigationBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(activity.getResources().getColor(colorResId));
        }
    }

    @Override
    public void initPtrText(IPullToRefresh ptr) {
        ILoadingLayout proxy = ptr.getLoadingLayoutProxy();
        proxy.setPullLabel("下拉刷新");
        proxy.setReleaseLabel("松开刷新");
        proxy.setRefreshingLabel("正在刷新...");
    }
}
