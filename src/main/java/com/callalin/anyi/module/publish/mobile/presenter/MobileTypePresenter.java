/*
 * Loads mobile types for a TypeListView; each call creates a MobileTypeCallback that reads the
 * package-private view field to deliver the list or the error.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.module.publish.mobile.api.MobileTypeApi;
import com.callalin.anyi.module.publish.mobile.api.MobileTypeApiImpl;
import com.callalin.anyi.module.publish.mobile.view.TypeListView;

public class MobileTypePresenter {

    private MobileTypeApi mobileTypeApi;
    TypeListView view;

    public MobileTypePresenter(TypeListView view) {
        this.view = view;
        mobileTypeApi = new MobileTypeApiImpl();
    }


    public void loadMobileTypes() {
        mobileTypeApi.loadMobileTypes(new MobileTypeCallback(this));
    }


}
