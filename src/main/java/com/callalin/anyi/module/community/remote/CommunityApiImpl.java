/*
 * Implements the community calls as HttpUtils requests to fixed endpoints, pairing a key array
 * with a value array of the same order and length. Coordinates are sent as baidu_latitude and
 * baidu_longitude, and only user community creation passes UserSession's authorized request.
 */
package com.callalin.anyi.module.community.remote;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class CommunityApiImpl implements CommunityApi {
    @Override
    public void fetchCommunitiesByCoordinates(String latitude,
                                              String longitude,
                                              HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request(
            "https://server.example/ne/community/get_by_coordinates/list.json",
            new Object[]{"baidu_latitude", "baidu_longitude"},
            new Object[]{latitude, longitude},
            callback
        );
    }

    @Override
    public void createUserCommunity(int user_id, int community_id, boolean updateOnSale, HttpUtils.ResponseCallback<String> callback) {
        // With updateOnSale the extra update_on_sale_items=true pair is sent; otherwise that key
        // is left out entirely rather than sent as false.
        if (updateOnSale) {
            HttpUtils.request("https://server.example/ne/user_community/create.json",
                    UserSession.createAuthorizedRequest(),
                    new String[]{"user_id", "community_id", "update_on_sale_items"},
                    new String[]{"" + user_id, "" + community_id, "true"},
                    callback);
        } else {
            HttpUtils.request("https://server.example/ne/user_community/create.json",
                    UserSession.createAuthorizedRequest(),
                    new String[]{"user_id", "community_id"},
                    new String[]{"" + user_id, "" + community_id},
                    callback);
        }
    }


    @Override
    public void fetchItemList(int owner_id, int page,HttpUtils.ResponseCallback<String> callback){
        HttpUtils.request(
                "https://server.example/ne/item/list.json",
                new String[]{"owner_id", "pn", "sale_status", "detailed"},
                new String[]{"" + owner_id, "" + page, "1,2,3,6", "true"},
                callback
        );
    }
}
