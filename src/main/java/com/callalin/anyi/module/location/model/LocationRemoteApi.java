/*
 * Network calls for the location module: fetching nearby locations for a coordinate pair and
 * creating a community. Both report back through a string callback.
 */
package com.callalin.anyi.module.location.model;

import com.callalin.anyi.request.CreateCommunityRequest;

import common.utils.HttpUtils;

public interface LocationRemoteApi {
    void searchLocations(String latitude, String longitude, HttpUtils.ResponseCallback<String> callback);

    void createCommunity(CreateCommunityRequest request, HttpUtils.ResponseCallback<String> callback);
}
