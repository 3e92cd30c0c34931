/*
 * Handles the nearby-location search response by parsing the "locations" array nested in the JSON
 * body and passing it to the list screen. Both parse errors and server errors end in onNetFail.
 * onFinish forwards to onNetEnd.
 */
package com.callalin.anyi.module.location.presenter;

import com.callalin.anyi.bean.Location;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class LocationSearchCallback implements HttpUtils.ResponseCallback<String> {
    final LocationPresenter presenter;

    LocationSearchCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        try {
            List<Location> locations = JsonUtils.parseNestedList(result, Location.class, "locations");
            presenter.locationView.showLocations(locations);
        } catch (JSONException e) {
            e.printStackTrace();
            // A null error code marks a local parse failure rather than a server error.
            presenter.locationView.onNetFail(null, e.getMessage());
        }
    }

    @Override
    public void onError(String errCode, String errMsg) {
        presenter.locationView.onNetFail(errCode, errMsg);
    }

    @Override
    public void onFinish() {
        presenter.locationView.onNetEnd();
    }
}
