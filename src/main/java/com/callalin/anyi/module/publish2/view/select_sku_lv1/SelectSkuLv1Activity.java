/*
 * Shows the first-level SKU categories in a list and opens the position screen for the tapped one.
 * initParmers reads the intent, builds the presenter and an empty adapter, and registers for
 * events; initViews binds that adapter, so it must run after initParmers. initValues shows the
 * loading view and asks the presenter to load. The presenter answers through showSkuLv1List or
 * showLoadError, and a FinishEvent closes the screen.
 */
package com.callalin.anyi.module.publish2.view.select_sku_lv1;

import android.content.Intent;
import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.Sku1Adapter;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.SelectedSku;
import com.callalin.anyi.bean.SkuLv1;
import com.callalin.anyi.module.publish2.presenter.SkuLv1Presenter;
import com.callalin.anyi.module.publish2.view.position_sku.PositionSkuActivity;

import common.base.BaseActivity;
import common.event.FinishEvent;
import common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectSkuLv1Activity extends BaseActivity implements SelectSkuLv1View {
    private ListView skuListView;
    List<SkuLv1> skuLv1List;
    private SelectedSku selectedSku;
    private Sku1Adapter adapter;

    SkuLv1Presenter presenter;
    public int selectedPosition;
    private boolean hasEdited;
    private int lv1Code;

    @Override
    public void initParmers() {
        selectedSku = (SelectedSku) this.getIntent().getSerializableExtra(SelectedSku.class.getSimpleName());
        // Defaults to -1 when the extra is absent, so a tapped category forwards the earlier
        // selection only if its code is also -1.
        lv1Code = this.getIntent().getIntExtra("intent_key_lv1_cd", -1);
        presenter = new SkuLv1Presenter(this);
        EventBus.getDefault().register(this);
        initAdapter();
    }

    private void initAdapter() {
        skuLv1List = new ArrayList<SkuLv1>();
        adapter = new Sku1Adapter(this, skuLv1List);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_select_sku_lv1);
        skuListView = (ListView) findViewById(R.id.lv_sku_1);
        skuListView.setAdapter(adapter);
        skuListView.setOnItemClickListener(new SkuLv1ItemClickListener(this));
    }

    @Override
    public void initValues() {
        initGlobalFrameLayout(new ReloadClickListener(this));
        showLoadingView();
        presenter.loadSkuLv1();
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestory() {
        // Pairs with the register call in initParmers so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showSkuLv1List(List<SkuLv1> skuLv1List) {
        // The field is replaced rather than filled because SkuLv1ItemClickListener indexes this
        // field by row position, so it must hold the same list the adapter shows.
        this.skuLv1List = skuLv1List;
        adapter.updateAll(this.skuLv1List);
        showRealView();

    }

    @Override
    public void showLoadError(ErrorMsg errMsg) {
        ToastUtils.showToast(SelectSkuLv1Activity.this, errMsg.getMsg());
        showFailView();
    }

    void startPositionSkuActivity(SkuLv1 skuLv1) {
        Intent intent = new Intent(this, PositionSkuActivity.class);
        // Earlier selection is forwarded only for the category it came from: with lv1Code 5,
        // tapping code 5 passes the saved SKU and the edited flag, while tapping code 7 passes
        // only the category.
        if (lv1Code == skuLv1.getCd() && selectedSku != null) {
            intent.putExtra(SelectedSku.class.getSimpleName(), selectedSku);
            intent.putExtra("intent_is_edited", true);
        }
        intent.putExtra(SkuLv1.class.getSimpleName(), skuLv1);
        startActivity(intent);
    }

    /**
     * SkuPropertyActivity posts this event when it saves, so this screen closes along with it.
     */
    public void onEvent(FinishEvent e) {
        finish();
    }
}
