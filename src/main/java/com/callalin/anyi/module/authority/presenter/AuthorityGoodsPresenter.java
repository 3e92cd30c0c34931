/*
 * Loads goods for a view: loadGoods sends the request through AuthorityGoodsApiImpl with a
 * GoodsListCallback, whose success hands the raw string to parseGoods, which parses on a new
 * thread. The handler created here carries parsed results back to the thread that built the
 * presenter.
 */
package com.callalin.anyi.module.authority.presenter;

import android.os.Handler;

import com.callalin.anyi.module.authority.remote.AuthorityGoodsApi;
import com.callalin.anyi.module.authority.remote.AuthorityGoodsApiImpl;
import com.callalin.anyi.module.authority.view.AuthorityGoodsView;
import com.callalin.anyi.request.AuthorityGoodsListRequest;

import common.utils.AppConstants;

public class AuthorityGoodsPresenter {
    private AuthorityGoodsApi api;

    AuthorityGoodsView view;
    Handler handler;

    public AuthorityGoodsPresenter(AuthorityGoodsView view) {
        this.view = view;
        api = new AuthorityGoodsApiImpl();
        // A no-argument Handler binds to the current thread's looper, so the presenter must be
        // constructed on a looper thread such as the main thread.
        handler = new Handler();
    }

    public void loadGoods(AuthorityGoodsListRequest request, final AppConstants.ListLoadType loadType) {
        api.fetchGoodsList(request, new GoodsListCallback(this, loadType));
    }

    // Parses the response off the main thread
    void parseGoods(String result, AppConstants.ListLoadType loadType) {
        new Thread(new GoodsJsonParser(this, result, loadType)).start();
    }
}
