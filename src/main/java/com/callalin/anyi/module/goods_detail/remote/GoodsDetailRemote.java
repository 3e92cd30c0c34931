/*
 * Implements GoodsDetailApi with HttpUtils. Item details are fetched with plain id and detailed
 * parameters. Order previews are sent with an authorized request built from the session.
 */
package com.callalin.anyi.module.goods_detail.remote;

import com.callalin.anyi.request.PreviewOrderRequest;

import common.utils.HttpUtils;
import common.utils.UserSession;

import java.lang.reflect.InvocationTargetException;

public class GoodsDetailRemote implements GoodsDetailApi {
    @Override
    public void requestItem(String url, int itemId, HttpUtils.ResponseCallback<String> callBack) {
        // Keys and values pair by position: id gets itemId, and detailed is always true.
        HttpUtils.request(url, new Object[]{"id", "detailed"}, new Object[]{itemId, true}, callBack);
    }

    @Override
    public void previewOrder(PreviewOrderRequest previewOrderRequest, HttpUtils.ResponseCallback<String> callBack) {
        try {
            // This overload takes the whole PreviewOrderRequest and can throw reflection
            // exceptions. Those are only logged, so on such a failure the callback is never
            // invoked.
            HttpUtils.request("https://shop.example/ne/order/preview.json", UserSession.createAuthorizedRequest(),
                    previewOrderRequest, callBack);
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
