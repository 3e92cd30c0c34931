/*
 * Sends the location module's requests through HttpUtils with a string callback. The search sends
 * the two coordinates as baidu_latitude and baidu_longitude, paired with their names by array
 * position. Community creation passes the request object itself, and that handling can throw the
 * reflection exceptions caught below.
 */
package com.callalin.anyi.module.location.model;

import com.callalin.anyi.request.CreateCommunityRequest;

import common.utils.HttpUtils;

import java.lang.reflect.InvocationTargetException;

public class LocationRemoteApiImpl implements LocationRemoteApi {
    @Override
    public void searchLocations(String latitude, String longitude, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("http://service.example/ne/location/list.json", new String[]{"baidu_latitude", "baidu_longitude"}, new String[]
                {latitude, longitude}, callback);
    }

    @Override
    public void createCommunity(CreateCommunityRequest request, HttpUtils.ResponseCallback<String> callback) {
        // If one of these exceptions is thrown, its stack trace is printed and this method makes
        // no callback call of its own.
        try {
            HttpUtils.request("http://service.example/ne/community/create_with_location.json", request, callback);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
