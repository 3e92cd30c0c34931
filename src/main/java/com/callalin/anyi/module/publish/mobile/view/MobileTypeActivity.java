/*
 * Lets the user pick a phone type in one list and a model in a second list, then opens
 * MobliePropertyActivity with that choice. Setup builds both adapters over empty lists, registers
 * on EventBus and asks MobileTypePresenter for the types, which arrive in showTypes or showError.
 * showTypes selects the first type and fills the model list with that type's models. The activity
 * stays registered until releaseOnDestory and finishes when the profile screen posts a
 * FinishPublishEvent.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.content.Intent;
import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.MobileTypeGroupAdapter;
import com.callalin.anyi.adapter.MobileTypeModelAdapter;
import com.callalin.anyi.bean.MobileType;
import com.callalin.anyi.bean.UserCustomProperty;
import com.callalin.anyi.module.publish.mobile.presenter.MobileTypePresenter;

import common.base.BaseActivity;
import common.event.FinishPublishEvent;
import common.utils.ToastUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MobileTypeActivity extends BaseActivity implements TypeListView {
    List<MobileType> mobileTypes;
    List<MobileType.Models> models;

    MobileTypeGroupAdapter skuAdapter;
    MobileTypeModelAdapter modelAdapter;
    private ListView skuListView;
    private ListView typeListView;

    MobileTypePresenter presenter;

    UserCustomProperty customProperty;

    @Override
    public void initParmers() {
        customProperty = (UserCustomProperty) getIntent().getSerializableExtra(UserCustomProperty.class.getSimpleName());
        presenter = new MobileTypePresenter(this);
        mobileTypes = new ArrayList<>();
        models = new ArrayList<>();

        skuAdapter = new MobileTypeGroupAdapter(this, mobileTypes);
        modelAdapter = new MobileTypeModelAdapter(this, models);

        // Registered here and unregistered in releaseOnDestory. Without this registration onEvent
        // never fires, and this screen stays open after publishing finishes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {

        setContentView(R.layout.activity_mobile_type);

        skuListView = (ListView) findViewById(R.id.lv_sku);
        typeListView = (ListView) findViewById(R.id.lv_type);


        skuListView.setAdapter(skuAdapter);
        typeListView.setAdapter(modelAdapter);

    }

    @Override
    public void initValues() {


        initGlobalFrameLayout(new TypeReloadListener(this));

        skuListView.setOnItemClickListener(new TypeItemClickListener(this));
        typeListView.setOnItemClickListener(new ModelItemClickListener(this));


        showLoadingView();
        presenter.loadMobileTypes();

    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {

    }


    @Override
    public void showTypes(List<MobileType> mobileTypeEntities) {
        this.mobileTypes = mobileTypeEntities;


        skuAdapter.updateAll(mobileTypeEntities);
        // Position 0 is selected even when the list is empty; only a non-empty list replaces the
        // models.
        skuAdapter.setSelectPosition(0);

        if (mobileTypeEntities.size() > 0) {
            // Example: for types [A, B] the right list shows A's models, and when no types come
            // back the previous models stay.
            models = mobileTypeEntities.get(0).getModels();
            modelAdapter.updateAll(models);
        }

        showRealView();

    }

    @Override
    public void showError(String tag, String message) {
        ToastUtils.showToast(this, message);
        showFailView();
    }

    final void navigateToProperty() {
        Intent intent = new Intent(this, MobliePropertyActivity.class);
        // Reads the current selection of both adapters, so a type and a model must be selected
        // before this runs; these keys match the ones MobliePropertyActivity reads in initParmers.
        intent.putExtra("intent_key_sku_lv3_cd", skuAdapter.getSelectedItem().getSku_lv3_cd());
        intent.putExtra("intent_key_mobile_type_value", modelAdapter.getSelectedItem().getValue());
        intent.putExtra("intent_key_mobile_models_id", modelAdapter.getSelectedItem().getId());
        intent.putExtra(UserCustomProperty.class.getSimpleName(), customProperty);
        startActivity(intent);
    }


    public void onEvent(FinishPublishEvent event) {
        finish();
    }




}
