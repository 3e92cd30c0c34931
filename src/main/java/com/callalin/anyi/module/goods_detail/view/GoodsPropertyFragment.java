/*
 * Shows the addition group of a goods item's grouped properties as a list. The grouped object
 * comes from the arguments bundle in initParmers, so the fragment needs those arguments set before
 * it starts. initValues then merges entries by property id and hands the resulting rows to
 * GoodsPropertyAdapter.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.GoodsPropertyAdapter;
import com.callalin.anyi.bean.GoodsDetail;
import com.callalin.anyi.bean.GoodsProperty;

import common.base.BaseFragment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsPropertyFragment extends BaseFragment2 {

    private GoodsPropertyAdapter propertyAdapter;
    private ListView propertyListView;
    private GoodsDetail.Item.GroupedItemPropertiesV2 groupedProperties;

    @Override
    public void initParmers() {
        groupedProperties = (GoodsDetail.Item.GroupedItemPropertiesV2) getArguments().getSerializable(GoodsDetail.Item.GroupedItemPropertiesV2.class.getSimpleName());
    }

    @Override
    public void initViews() {
        inject(R.layout.frag_goods_property);
        propertyListView = (ListView) rootView.findViewById(R.id.lv_goods_property);
    }

    @Override
    public void initValues() {
        List<GoodsDetail.Item.GroupedItemPropertiesV2.Addition> additions = groupedProperties.getAddition();
        propertyAdapter = new GoodsPropertyAdapter(getActivity(), buildPropertyList(additions));
        propertyListView.setAdapter(propertyAdapter);
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * Merges additions that share a property id into one row: the first sets the label and the
     * row's position, and later values are appended after a fixed separator character. Example:
     * (3, "X"), (5, "Y"), (3, "Z") give two rows, id 3 holding X, separator, Z, then id 5 holding
     * Y. An empty list gives no rows.
     */
    private List<GoodsProperty> buildPropertyList(List<GoodsDetail.Item.GroupedItemPropertiesV2.Addition> additions) {
        List<GoodsProperty> propertyList = new ArrayList<>();
        // Maps each id to its row, so later entries edit the same object already held in
        // propertyList.
        Map<Integer, GoodsProperty> integerGoodsPropertyMap = new HashMap<>();
        for (GoodsDetail.Item.GroupedItemPropertiesV2.Addition addition : additions) {
            int propertyId = addition.get_property_id();
            if (integerGoodsPropertyMap.containsKey(propertyId)) {
                GoodsProperty property = integerGoodsPropertyMap.get(propertyId);
                property.setContent(property.getContent() + "\u3001" + addition.getValue_elaboration());
            } else {
                GoodsProperty property = new GoodsProperty();
                property.setLabel(addition.getName());
                property.setContent(addition.getValue_elaboration());
                integerGoodsPropertyMap.put(propertyId, property);
                propertyList.add(property);
            }
        }
        return propertyList;
    }
}
