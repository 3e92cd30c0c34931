/*
 * Connects the location screens to LocationRemoteApiImpl and wraps each request in a callback that
 * reports through this presenter's view fields. Each constructor sets only one of the two views
 * and leaves the other null. A presenter built for LocationView should therefore only search, and
 * one built for EditLocationView should only create communities.
 */
package com.callalin.anyi.module.location.presenter;

import com.callalin.anyi.module.location.model.LocationRemoteApi;
import com.callalin.anyi.module.location.model.LocationRemoteApiImpl;
import com.callalin.anyi.module.location.view.EditLocationView;
import com.callalin.anyi.module.location.view.LocationView;
import com.callalin.anyi.request.CreateCommunityRequest;

public class LocationPresenter {

    /**
     * Read directly by the callbacks in this package; only the LocationView constructor assigns
     * it.
     */
    LocationView locationView;
    EditLocationView editView;
    private LocationRemoteApi api;

    public LocationPresenter(LocationView locationView) {
        this.locationView = locationView;
        api = new LocationRemoteApiImpl();
    }

    public LocationPresenter(EditLocationView editView) {
        this.editView = editView;
        api = new LocationRemoteApiImpl();
    }

    public void searchLocations(String latitude, String longitude) {
        api.searchLocations(latitude, longitude, new LocationSearchCallback(this));
    }

    public void createCommunity(CreateCommunityRequest request) {
        api.createCommunity(request, new CreateCommunityCallback(this));
    }
}
