/*
 * Maps each BookRemoteSource call onto one HttpUtils.request to a fixed endpoint. The community
 * listing and the goods create and update calls attach an authorized request from UserSession,
 * while the ISBN lookup sends none. The goods calls pass the request object whole, and the
 * reflective exceptions that this HttpUtils.request overload declares are caught here.
 */
package com.callalin.anyi.module.publish.book.network;

import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.utils.HttpUtils;
import common.utils.UserSession;

import java.lang.reflect.InvocationTargetException;

public class BookRemoteSourceImpl implements BookRemoteSource {

    @Override
    public void fetchUserCommunities(int userId,
                                     HttpUtils.ResponseCallback<String> callback) {

        // Parameter names and values pair by array position, so user 7 is sent as user_id=7
        // together with detailed=true.
        HttpUtils.request("https://shop.example/ne/user_community/list.json", UserSession.createAuthorizedRequest(),
                new String[]{"user_id", "detailed"}, new String[]{userId + "", "true"}, callback);
    }

    @Override
    public void fetchBookByIsbn(String isbn,
                                HttpUtils.ResponseCallback<String> callback) {

        HttpUtils.request("https://shop.example/ne/book/get.json", new String[]{"isbn"}, new String[]{isbn},
                callback);
    }

    @Override
    public void publishGoods(PublishGoodsRequest request,
                             HttpUtils.ResponseCallback<String> callback) {

        // Each of the four caught exceptions is only printed, and no callback method runs for it
        // here.
        try {
            HttpUtils.request("https://shop.example/ne/item/create.json", UserSession.createAuthorizedRequest(),
                    request, callback);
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
    public void updateGoods(UpdateGoodsRequest request,
                            HttpUtils.ResponseCallback<String> callback) {

        try {
            HttpUtils.request("https://shop.example/ne/item/update.json", UserSession.createAuthorizedRequest(),
                    request, callback);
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
