/*
 * Shows the custom property groups for one SKU and lets the user save them, which closes the
 * publishing screens. Setup reads the SKU id, the user's custom property and an optional goods
 * detail from the intent. It then asks CustomPropertyPresenter for the SKU's groups behind a
 * loading view, and the presenter answers through showGroups or showError. A save validates the
 * custom property through the same presenter. On success it broadcasts the groups and the property
 * on EventBus, then a FinishPublishEvent that the type and property screens listen for.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.widget.ExpandableListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.PropertyExpandableAdapter;
import com.callalin.anyi.bean.GoodsDetail;
import com.callalin.anyi.bean.Property_groups;
import com.callalin.anyi.bean.UserCustomProperty;
import com.callalin.anyi.module.publish.mobile.presenter.CustomPropertyPresenter;

import common.base.BaseActivity;
import common.event.FinishPublishEvent;
import common.event.PropertyGroupsEvent;
import common.event.UserCustomPropertyEvent;
import common.utils.ToastUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MobileProfileActivity extends BaseActivity implements PropertyGroupsView {

    CustomPropertyPresenter presenter;
    private ExpandableListView expandableListView;
    int skuId;
    private boolean hasGoodsDetail;
    private List<Property_groups> propertyGroups;

    private UserCustomProperty customProperty;
    private GoodsDetail goodsDetail;


    @Override
    public void initParmers() {


        customProperty = (UserCustomProperty) getIntent().getSerializableExtra(UserCustomProperty.class.getSimpleName());
        // A missing extra leaves skuId at 0, and that 0 is still sent to loadSkuProperties.
        skuId = getIntent().getIntExtra("intent_key_sku_id", 0);
        goodsDetail = (GoodsDetail) getIntent().getSerializableExtra(GoodsDetail.class.getSimpleName());

        if(goodsDetail != null){
            hasGoodsDetail = true;
        }


        presenter = new CustomPropertyPresenter(this);
        // Starts empty, so a save before the groups arrive posts an empty list rather than null.
        propertyGroups = new ArrayList<>();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mobile_profile);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

    }

    @Override
    public void initValues() {


        setOnClickListener(this, R.id.btn_save);

        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandGroupClickBlocker(this));


        // The load must start after initViews has found the list, because showGroups sets its
        // adapter; the loading, real and fail views come from BaseActivity.
        initGlobalFrameLayout(new ProfileReloadListener(this));
        showLoadingView();
        presenter.loadSkuProperties(skuId);

    }

    @Override
    public void releaseOnDestory() {
    }

    @Override
    public void onClickable(int id) {

        switch (id){

            case R.id.btn_save:
                saveProfile();
                break;

            default:
                break;


        }


    }

    private void saveProfile() {

        boolean validateCustomProperty = presenter.validateCustomProperty(this, customProperty);


        if(validateCustomProperty) {

            // FinishPublishEvent is posted after both data events; MobileTypeActivity and
            // MobliePropertyActivity call finish in their onEvent handlers when it arrives.
            EventBus.getDefault().post(new PropertyGroupsEvent(propertyGroups));
            EventBus.getDefault().post(new UserCustomPropertyEvent(customProperty));
            EventBus.getDefault().post(new FinishPublishEvent());
            finish();
        }

    }

    @Override
    public void showGroups(List<Property_groups> propertyGroups) {

       this.propertyGroups = propertyGroups;
        // The adapter receives the same customProperty reference that saveProfile later validates
        // and posts.
        expandableListView.setAdapter(new PropertyExpandableAdapter(this,
                this.propertyGroups,
                customProperty));


        // expand all Groups
        for(int i = 0; i < expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        showRealView();
    }

    @Override
    public void showError(String tag, String message) {
        ToastUtils.showToast(this, message);
        // Switches to the fail view after the toast, and propertyGroups keeps whatever it held
        // before.
        showFailView();
    }

}
