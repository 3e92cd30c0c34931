/*
 * Implements KeywordRepository with the local xUtils database, reached through DbHolder, for
 * history, and with HttpUtils for network calls. History loading runs on a new HistoryLoadTask
 * thread and comes back through handler, while saving and clearing run on the caller's thread.
 * Search and suggest only choose an endpoint and forward the request and callback. If
 * HttpUtils.request throws one of its reflection exceptions, the exception is printed and the
 * callback is then never called.
 */
package com.callalin.anyi.module.search_goods.a;

import android.os.Handler;

import com.callalin.anyi.bean.HistoryKeyword;
import com.callalin.anyi.request.SearchGoodsRequest;
import com.callalin.anyi.request.SuggestGoodsRequest;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import common.utils.DbHolder;
import common.utils.HttpUtils;

import java.lang.reflect.InvocationTargetException;

public class KeywordRepositoryImpl implements KeywordRepository {

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this object; HistoryLoadTask relies on it to return results there.
     */
    Handler handler = new Handler();

    @Override
    public void loadHistory(int size, HistoryCallback callback) {

        // Each call starts a separate thread.
        HistoryLoadTask task = new HistoryLoadTask(this,size,callback);
        task.start();
    }

    @Override
    public boolean saveKeyword(String keyword) {

        try {
            // Looks up an existing row by exact keyword text, so a repeated search keeps one row
            // instead of adding a duplicate.
            HistoryKeyword existKeyword = DbHolder.getDbInstance().findFirst(Selector.from(HistoryKeyword.class).where("keyword", "=", keyword));
            if (existKeyword == null) {
                HistoryKeyword historyKeyword = new HistoryKeyword(keyword, System.currentTimeMillis());
                DbHolder.getDbInstance().saveOrUpdate(historyKeyword);
            } else {
                // only the timestamp of the stored keyword is refreshed
                DbHolder.getDbInstance().update(new HistoryKeyword(keyword, System.currentTimeMillis()), WhereBuilder.b("keyword", "=", keyword), "timestamp");
            }
            // True after either branch succeeds; any DbException leads to the false below.
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void suggest(SuggestGoodsRequest request, HttpUtils.ResponseCallback<String> callback) {
        try {
            HttpUtils.request("http://shop.example/ne/item/search_suggest.json", request, callback);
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

    @Override
    public void search(SearchGoodsRequest request, HttpUtils.ResponseCallback<String> callback) {
        try {
            HttpUtils.request("http://shop.example/ne/item/search_v2.json",request,callback);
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
    public void clearHistory() {
        try {
            // Removes every HistoryKeyword row on the calling thread.
            DbHolder.getDbInstance().deleteAll(HistoryKeyword.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
