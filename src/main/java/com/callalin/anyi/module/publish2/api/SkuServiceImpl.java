/*
 * Maps each sku call onto one HttpUtils.request and hands the raw response to the callback. Two
 * pairs share an endpoint: searchSku and searchSkuByLv3 both hit the search endpoint, one with a
 * whole request object and one with only lv3_cd, and loadOtherSku and loadOtherSkuByLv1 both hit
 * the get-other endpoint, the first sending no parameters.
 */
package com.callalin.anyi.module.publish2.api;

import com.callalin.anyi.request.SkuRequest;

import common.utils.HttpUtils;

import java.lang.reflect.InvocationTargetException;

public class SkuServiceImpl implements SkuService{
    @Override
    public void loadSkuGradeList(int lv3Cd, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("http://api.example/ne/sku_lv3_property_grade/list.json", new String[]{"lv3_cd"}, new Integer[]{lv3Cd},
                callback);
    }

    @Override
    public void searchSku(SkuRequest request, HttpUtils.ResponseCallback<String> callback) {
        try {
            // The request object overload declares reflection exceptions; each is printed here and
            // none is rethrown.
            HttpUtils.request("http://api.example/ne/sku/search.json", request, callback);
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
    public void searchSkuByLv3(int lv3Cd, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("http://api.example/ne/sku/search.json", new String[]{"lv3_cd"}, new Integer[]{lv3Cd}, callback);
    }

    @Override
    public void loadOtherSkuByLv1(int lv1Cd, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("http://api.example/ne/sku/get_other.json", new String[]{"lv1_cd"}, new Integer[]{lv1Cd},
                callback);
    }

    @Override
    public void loadOtherSku(HttpUtils.ResponseCallback<String> callback) {
        try {
            // The overload without parameters declares the same reflection exceptions, handled the
            // same way.
            HttpUtils.request("http://api.example/ne/sku/get_other.json", callback);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
