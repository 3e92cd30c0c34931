/*
 * Implements each item call as one HttpUtils.request to a fixed endpoint, and the raw response
 * string goes to the caller's callback. Community listing, publishing and updating also pass the
 * authorized request built by UserSession; the item and book lookups send only their parameters.
 */
package com.callalin.anyi.module.publish2.api;

import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.utils.HttpUtils;
import common.utils.UserSession;

import java.lang.reflect.InvocationTargetException;

public class ItemServiceImpl implements ItemService{
    @Override
    public void loadUpdatingItem(int id, HttpUtils.ResponseCallback<String> callback) {
        // Parameters go as parallel key and value arrays, so index 0 of each pairs "id" with the
        // given item id.
        HttpUtils.request("http://api.example/ne/item/get_updating.json", new String[]{"id"}, new Integer[]{id}, callback);
    }

    @Override
    public void loadUserCommunities(int userId, HttpUtils.ResponseCallback<String> callback) {
        // The user id is turned into a string, and "detailed" is always sent as the text "true".
        HttpUtils.request("http://api.example/ne/user_community/list.json", UserSession.createAuthorizedRequest(), new String[]{"user_id",
                        "detailed"}, new String[]{userId+"",
                        "true"},
                callback);
    }

    @Override
    public void loadBookByIsbn(String isbn, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("http://api.example/ne/book/get.json", new String[]{"isbn"}, new String[]{isbn}, callback);
    }

    @Override
    public void publishGoods(PublishGoodsRequest request, HttpUtils.ResponseCallback<String> callback) {
        try {
            // The whole request object is handed over, and this overload declares reflection
            // exceptions; each is printed here and none is rethrown, so the caller gets no
            // exception from this method.
            HttpUtils.request("http://api.example/ne/item/create.json", UserSession.createAuthorizedRequest(), request, callback);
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

    @Override
    public void updateGoods(UpdateGoodsRequest request, HttpUtils.ResponseCallback<String> callback) {
        try {
            HttpUtils.request("http://api.example/ne/item/update.json", UserSession.createAuthorizedRequest(), request, callback);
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
