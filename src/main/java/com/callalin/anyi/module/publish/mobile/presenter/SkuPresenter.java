/*
 * Drives a SkuPropertiesView with two independent requests, one for properties and one for a SKU
 * lookup. Each is answered by its own callback, which reads the package-private view field;
 * neither call uses the other's result.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.module.publish.mobile.api.PropertyRequestApi;
import com.callalin.anyi.module.publish.mobile.api.PropertyRequestApiImpl;
import com.callalin.anyi.module.publish.mobile.view.SkuPropertiesView;
import com.callalin.anyi.request.MobilePropertyRequest;
import com.callalin.anyi.request.MobileSkuRequest;

public class SkuPresenter {

    private PropertyRequestApi propertyRequestApi;
    SkuPropertiesView view;

    public SkuPresenter(SkuPropertiesView view) {
        this.view = view;
        propertyRequestApi = new PropertyRequestApiImpl();
    }


    public void loadProperties(MobilePropertyRequest model) {
        propertyRequestApi.loadProperties(model, new PropertiesCallback(this));
    }


    public void loadSku(MobileSkuRequest model) {
        propertyRequestApi.loadSku(model, new SkuCallback(this));
    }


}
