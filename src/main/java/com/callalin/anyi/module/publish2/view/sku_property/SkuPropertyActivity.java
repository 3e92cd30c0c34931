/*
 * Lets the user pick grades for each SKU property and sends the choice back over the event bus. In
 * new mode the properties arrive in the intent; in update mode (intent_is_update) the list starts
 * empty and the presenter loads it for the SKU id, replying through showProperties or showError.
 * showProperties restores earlier choices from the selectedGrades JSON. The listener classes read
 * and change the shared properties, adapter, propertyListView and expandedGroup fields. Saving
 * validates required properties, posts the selection, the SKU id and a FinishEvent, then closes
 * the screen.
 */
package com.callalin.anyi.module.publish2.view.sku_property;

import android.widget.ExpandableListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.SkuPropertyAdapter;
import com.callalin.anyi.bean.IntentBeanSkuProperty;
import com.callalin.anyi.bean.SkuProperty;
import com.callalin.anyi.module.publish2.presenter.SkuPropertyPresenter;

import common.base.BaseActivity;
import common.event.FinishEvent;
import common.event.IntValueHolder;
import common.event.StringHolder;
import common.utils.JsonUtils;
import common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuPropertyActivity extends BaseActivity implements SkuPropertyView {
    ExpandableListView propertyListView;
    List<SkuProperty> properties;
    SkuPropertyAdapter adapter;
    /**
     * Index of the expanded group, or -1 for none; GroupExpandListener keeps it up to date.
     */
    int expandedGroup = -1;
    private int skuId;
    /**
     * Field initializers run at construction, so this listener and childClickListener exist before
     * initViews attaches them; each listener only keeps the activity reference.
     */
    final GroupExpandListener groupExpandListener = new GroupExpandListener(this);
    private SkuPropertyPresenter presenter;
    private boolean isUpdate;
    private JSONObject selectedGrades;

    @Override
    public void initParmers() {
        isUpdate = getIntent().getBooleanExtra("intent_is_update", false);
        // In new mode the IntentBeanSkuProperty extra is required: without it the cast yields null
        // and the getSkuPropertyList call throws.
        if (!isUpdate)
            properties = ((IntentBeanSkuProperty) getIntent().getSerializableExtra(IntentBeanSkuProperty.class.getSimpleName())).getSkuPropertyList();
        else
            properties = new ArrayList<>();
        // Defaults to 0 when the extra is absent.
        skuId = getIntent().getIntExtra("intent_key_sku_id", 0);
        adapter = new SkuPropertyAdapter(this, properties);
        presenter = new SkuPropertyPresenter(this);

        try {
            String selectedGreadesJson = getIntent().getStringExtra("selectedGreadesJson");
            if (selectedGreadesJson != null) {
                selectedGrades = new JSONObject(selectedGreadesJson);
            } else {
                selectedGrades = new JSONObject();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_sku_property);
        propertyListView = (ExpandableListView) findViewById(R.id.elv_skuProperty);
        propertyListView.setGroupIndicator(null);
        propertyListView.setOnGroupExpandListener(groupExpandListener);
        propertyListView.setOnChildClickListener(childClickListener);
    }

    @Override
    public void initValues() {
        setOnClickListener(this, R.id.btn_save);
        initGlobalFrameLayout(new ReloadClickListener(this), new EmptyClickListener(this), R.drawable.goods_proerty_empty);
        showLoadingView();
        // New mode already has its data, so the loading view is replaced at once.
        if (!isUpdate)
            showProperties(properties);
        else
            presenter.loadSkuProperties(skuId);
    }

    private ChildClickListener childClickListener = new ChildClickListener(this);


    @Override
    public void onClickable(int id) {
        switch (id) {
            case R.id.btn_save:
                save();
                break;
        }
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void showProperties(List<SkuProperty> properties) {
        this.properties = properties;
        if (properties.size() == 0) {
            showEmptyView();
        } else {
            // Selection is restored before the new adapter is built, so the first rows drawn show
            // it. The fresh adapter replaces the one made in initParmers, and ChildClickListener
            // reads the activity field, so it notifies the current adapter.
            presenter.restoreSelection(this.properties, selectedGrades);
            adapter = new SkuPropertyAdapter(this, this.properties);
            propertyListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            showRealView();
        }
    }

    @Override
    public void showError(String errorCode, String msg) {
        ToastUtils.showToast(this, msg);
        showFailView();
    }

    private void save() {
        if (presenter.validateRequired(this, properties)) {
            Map<String, Map<String, String>> selectedMap = presenter.buildSelectedMap(properties);
            // The three posts go in this order: the selection as JSON, then the SKU id, then
            // FinishEvent. FinishEvent also closes SelectSkuLv1Activity, since that screen
            // finishes on it.
            EventBus.getDefault().post(new StringHolder(JsonUtils.toJson(selectedMap)));
            EventBus.getDefault().post(new IntValueHolder(skuId));
            EventBus.getDefault().post(new FinishEvent());
            finish();
        }
    }
}
