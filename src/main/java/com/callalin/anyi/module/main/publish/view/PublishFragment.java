/*
 * Shows the SKU hierarchy as three side-by-side lists and opens PublishActivity for a chosen
 * third-level item. The presenter loads the data and calls back showSkuLvs or showLoadError. The
 * selection listeners in this package rewrite lv2Items and lv3Items directly, so those
 * package-private fields must stay in step with what the adapters show. initViews relies on the
 * adapters built in initParmers, and initValues relies on the views from initViews. The fragment
 * registers with EventBus to finish a publish that was deferred until login.
 */
package com.callalin.anyi.module.main.publish.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.Sku2Adapter;
import com.callalin.anyi.adapter.Sku3Adapter;
import com.callalin.anyi.adapter.SkuLvAdapter;
import com.callalin.anyi.bean.SkuLv;
import com.callalin.anyi.module.main.publish.presenter.PublishPresenter;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;

import common.base.BaseFragment;
import common.event.FlagSet;
import common.utils.DimenUtils;
import common.utils.Logger;
import common.utils.ScreenUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PublishFragment extends BaseFragment implements PublishView {

    private ListView lv1ListView, lv2ListView, lv3ListView;
    PublishPresenter presenter;
    /**
     * Backing lists for the three columns. They are replaced as whole lists when data arrives or a
     * higher level is chosen.
     */
    List<SkuLv> lv1Items;
    List<SkuLv.Lv2s> lv2Items;
    List<SkuLv.Lv2s.Lv3s> lv3Items;
    private SkuLvAdapter lv1Adapter;
    Sku2Adapter lv2Adapter;
    Sku3Adapter lv3Adapter;
    /**
     * Index into lv3Items of the last tapped item, read by onEvent after login.
     */
    public int selectedLv3Position;
    /**
     * 未登录时点击三级条目将该字段置为true，收到登录成功事件后再打开下单Activity
     */
    boolean pendingLv3Click;

    @Override
    public void initParmers() {
        presenter = new PublishPresenter(this);
        // Registration lets onEvent receive FlagSet events. releaseOnDestory undoes it.
        EventBus.getDefault().register(this);
        initAdapters();
    }

    private void initAdapters() {
        // Empty lists let the adapters be built before any data arrives. showSkuLvs later swaps in
        // the loaded lists.
        lv1Items = new ArrayList<>();
        lv2Items = new ArrayList<>();
        lv3Items = new ArrayList<>();
        lv1Adapter = new SkuLvAdapter(getActivity(), lv1Items);
        lv2Adapter = new Sku2Adapter(getActivity(), lv2Items);
        lv3Adapter = new Sku3Adapter(getActivity(), lv3Items);
    }

    @Override
    public void initViews() {
        inject(R.layout.tabhost_publish_2);
        lv1ListView = (ListView) rootView.findViewById(R.id.lv_sku_1);
        lv2ListView = (ListView) rootView.findViewById(R.id.lv_sku_2);
        lv3ListView = (ListView) rootView.findViewById(R.id.lv_sku_3);
        int screeenWidth = ScreenUtils.getScreenWidth((Context) getActivity());
        int padding = DimenUtils.dp2px(getActivity(), 10.0F);
        // Each column starts from a third of the screen width, and padding is added to the first
        // two. For example, with a width of 1080 and dp2px giving 30, the widths are 390, 420 and
        // 360.
        int thirdWidth = screeenWidth / 3;
        lv1ListView.getLayoutParams().width = thirdWidth + padding;
        lv2ListView.getLayoutParams().width = thirdWidth + 2 * padding;
        lv3ListView.getLayoutParams().width = thirdWidth;
        lv1ListView.setAdapter(lv1Adapter);
        lv2ListView.setAdapter(lv2Adapter);
        lv3ListView.setAdapter(lv3Adapter);
    }

    @Override
    public void initValues() {
        // The retry button on the fail view reloads through the presenter.
        initGlobalFrameLayout(new RetryClickListener(this));
        lv1Adapter.setListener(new Lv1SelectListener(this));
        lv2Adapter.setListener(new Lv2SelectListener(this));
        lv3ListView.setOnItemClickListener(new Lv3ItemClickListener(this));


        // The loading view stays until showSkuLvs or showLoadError switches to the real or the
        // fail view.
        showLoadingView();
        presenter.loadSkuLvs();

    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int position) {
    }

    @Override
    public void showSkuLvs(List<SkuLv> skuLvs) {
        // Requires a non-empty list whose first entry has at least one level-two item. The first
        // branch is shown by default in all three columns.
        lv1Items = skuLvs;
        lv2Items = skuLvs.get(0).getLv2s();
        lv3Items = skuLvs.get(0).getLv2s().get(0).getLv3s();
        lv1Adapter.updateAll(skuLvs);
        lv2Adapter.updateAll(lv2Items);
        lv3Adapter.updateAll(lv3Items);
        showRealView();
    }

    @Override
    public void showLoadError(String status, String errorMessage) {
        showFailView();
    }

    void openPublishActivity(SkuLv.Lv2s.Lv3s message) {
        Intent intent = new Intent(getActivity(), PublishActivity.class);
        // The extra key is the simple class name of Lv3s, so the receiving activity must read it
        // under that key.
        intent.putExtra(SkuLv.Lv2s.Lv3s.class.getSimpleName(),
                message);
        startActivity(intent);

    }

    /**
     * The handler does not inspect flagSet. It acts only when Lv3ItemClickListener deferred a tap,
     * and clearing the flag afterwards stops a later event from opening the screen again.
     */
    public void onEvent(FlagSet flagSet) {
        if (pendingLv3Click) {
            Logger.logStub("事件:接收用户登录成功后传来的用户信息对象");
            openPublishActivity(lv3Items.get(selectedLv3Position));
            pendingLv3Click = false;
        }
    }


}
