/*
 * Lists the selectable properties of a chosen phone model, checks that one grade is ticked per
 * property and turns the choice into a SKU. The category code, model value and model id come from
 * the MobileTypeActivity intent. SkuPresenter first loads the properties into showProperties. On
 * submit it resolves a SKU from a JSON array of the model id and the picked grade ids. A resolved
 * SKU is broadcast as an IntValueHolder and opens MobileProfileActivity, while a warning only
 * dismisses the loading dialog so the user can try again.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.content.Intent;
import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.MobilePropertyAdapter;
import com.callalin.anyi.bean.MobileProperty;
import com.callalin.anyi.bean.Sku;
import com.callalin.anyi.bean.UserCustomProperty;
import com.callalin.anyi.module.publish.mobile.presenter.SkuPresenter;
import com.callalin.anyi.request.MobilePropertyRequest;
import com.callalin.anyi.request.MobileSkuRequest;

import common.base.BaseActivity;
import common.event.FinishPublishEvent;
import common.event.IntValueHolder;
import common.event.MobilePropertyEvent;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobliePropertyActivity extends BaseActivity implements SkuPropertiesView {

    SkuPresenter presenter;

    private ListView propertyListView;
    private int skuLv3Cd;
    private String mobileTypeValue;

    MobilePropertyRequest propertyRequest;
    private MobilePropertyAdapter propertyAdapter;
    private List<MobileProperty> mobileProperties;

    private UserCustomProperty customProperty;
    private int mobileModelsId;

    @Override
    public void initParmers() {

        customProperty = (UserCustomProperty) getIntent().getSerializableExtra(UserCustomProperty.class.getSimpleName());
        skuLv3Cd = getIntent().getIntExtra("intent_key_sku_lv3_cd", 0);
        mobileTypeValue = getIntent().getStringExtra("intent_key_mobile_type_value");
        mobileModelsId = getIntent().getIntExtra("intent_key_mobile_models_id", 0);


        // Built from the intent values; missing int extras default to 0 and a missing model value
        // is null.
        propertyRequest = new MobilePropertyRequest(skuLv3Cd, mobileTypeValue);
        presenter = new SkuPresenter(this);
        mobileProperties = new ArrayList<>();
        propertyAdapter = new MobilePropertyAdapter(this, mobileProperties, customProperty);

        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {

        setContentView(R.layout.activity_moblie_property);

        propertyListView = (ListView) findViewById(R.id.lv_property);


        propertyListView.setAdapter(propertyAdapter);
    }

    @Override
    public void initValues() {

        setOnClickListener(this, R.id.btn_next);


        initGlobalFrameLayout(new PropertyReloadListener(this));
        showLoadingView();
        presenter.loadProperties(propertyRequest);

    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {


        switch (id){

            case R.id.btn_next:
                submit();
                break;
        }

    }

    @Override
    public void showProperties(List<MobileProperty> mobilePropertyEntities) {
        this.mobileProperties = mobilePropertyEntities;
        propertyAdapter.updateAll(mobileProperties);
        showRealView();
    }

    @Override
    public void showError(String tag, String message) {
        ToastUtils.showToast(this, message);
        showFailView();
    }

    @Override
    public void showSku(Sku sku) {

        LoadingDialogUtils.dismiss();

        // The SKU id is posted before the profile screen opens, and the same id goes into that
        // screen's intent.
        EventBus.getDefault().post(new IntValueHolder(sku.getId()));
        navigateToProfile(sku.getId());

    }

    @Override
    public void showWarning(String tag, String message) {
        // Only the dialog shown by submit is dismissed; the page stays visible so the user can
        // change the selection and submit again.
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
    }

    public void submit() {

        List<Map<Integer,Integer>> values = collectSelections();


       // validateSelection returns true when a selection is missing, hence the negation.
       boolean passValidation  = !validateSelection(values);

        if(passValidation){
            LoadingDialogUtils.show(this);


            // The property list is posted before the SKU request, so it goes out even if the
            // lookup later ends in a warning.
            EventBus.getDefault().post(new MobilePropertyEvent(mobileProperties));

            presenter.loadSku(new MobileSkuRequest(skuLv3Cd, buildSkuJson(values)));
        }



    }

    /**
     * Expects the i-th map to be keyed by property index i, which holds only when every property
     * has exactly one ticked grade. Example: ticks 5, 8 and 2 on three properties give
     * [{0:5},{1:8},{2:2}] and pass. Two ticks on property 0 plus one on property 1 give
     * [{0:5},{0:6},{1:8}], so values.get(1).get(1) is null and property 1 is reported. Fewer maps
     * than properties makes get(i) throw, which is caught, reported for that property and returns
     * true. A grade id of 0 counts as unticked.
     */
    private boolean validateSelection(List<Map<Integer, Integer>> values) {
        boolean validate = false;

        for(int i = 0; i< mobileProperties.size(); i++){

            Integer integer;
            try {
                integer = values.get(i).get(i);
            } catch (Exception e) {
                ToastUtils.showToast(this, "请选择" +mobileProperties.get(i).getName());
                return true;
            }

            if(integer == null || integer == 0){
                ToastUtils.showToast(this, "请选择" +mobileProperties.get(i).getName());
                validate = true;
                break;
            }
        }



        return validate;
    }

    private String buildSkuJson(List<Map<Integer, Integer>> values) {

        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("[");

        // The model id comes first and every value is quoted, so the picks above give
        // ["<id>","5","8","2"].
        stringBuffer.append("\"").append(mobileModelsId).append("\",");

        for(int i = 0; i<values.size(); i++){
            stringBuffer.append("\"");

            stringBuffer.append(values.get(i).get(i));

            stringBuffer.append("\"");

            if(i != values.size() - 1){
                stringBuffer.append(",");
            }
        }

        stringBuffer.append("]");

        return stringBuffer.toString();


    }


    /**
     * Produces one single-entry map per ticked grade, keyed by the property's index, in
     * property-then-grade order; unticked properties add nothing, so the positions of later maps
     * shift.
     */
    private List<Map<Integer,Integer>> collectSelections() {

        List<Map<Integer,Integer>> mapArrayList = new ArrayList<>();

        //将所有Item的Checkbox状态进行处理
        for (int i = 0; i<mobileProperties.size(); i++) {

            List<MobileProperty.PropertyGrades> property_grades = mobileProperties.get(i).getProperty_grades();
            for(int j = 0; j<property_grades.size(); j++){

                if(property_grades.get(j).isChecked()){

                    Map<Integer,Integer> map = new HashMap<Integer,Integer>();
                    map.put(i, property_grades.get(j).getId());


                    mapArrayList.add(map);
                }
            }

        }


        return mapArrayList;
    }



    private void navigateToProfile(int skuId) {

        Intent intent = new Intent(this, MobileProfileActivity.class);
        intent.putExtra("intent_key_sku_id", skuId);
        intent.putExtra(UserCustomProperty.class.getSimpleName(), customProperty);
        startActivity(intent);
    }

    public void onEvent(FinishPublishEvent event) {
        finish();
    }


}
