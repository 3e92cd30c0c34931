/*
 * Contract for community calls: look up communities by coordinates, link a user to a community,
 * and list an owner's items by page, each answering with a raw string.
 */
package com.callalin.anyi.module.community.remote;

import common.utils.HttpUtils;

public interface CommunityApi {
    void fetchCommunitiesByCoordinates(String latitude,
                                       String longitude,
                                       HttpUtils.ResponseCallback<String> callback);
    void createUserCommunity(int user_id, int community_id, boolean updateOnSale, HttpUtils.ResponseCallback<String> callback);

    void fetchItemList(int owner_id, int page,HttpUtils.ResponseCallback<String> callback);
}
