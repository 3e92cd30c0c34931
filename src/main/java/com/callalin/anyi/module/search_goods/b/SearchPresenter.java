/*
 * Mediates between the search screen and its data sources. Each public method forwards to the SKU
 * level API or the keyword repository, along with a callback object from this package that later
 * calls back into view. Results therefore arrive asynchronously through the SearchView methods
 * rather than as return values; saveKeyword is the one exception.
 */
package com.callalin.anyi.module.search_goods.b;

import android.os.Handler;

import com.callalin.anyi.module.main.publish.net.SkuLvApi;
import com.callalin.anyi.module.main.publish.net.SkuLvApiImpl;
import com.callalin.anyi.module.search_goods.a.KeywordRepository;
import com.callalin.anyi.module.search_goods.a.KeywordRepositoryImpl;
import com.callalin.anyi.module.search_goods.view.SearchView;
import com.callalin.anyi.request.SearchGoodsRequest;
import com.callalin.anyi.request.SuggestGoodsRequest;

import common.utils.AppConstants;

import java.lang.reflect.InvocationTargetException;

public class SearchPresenter {

    /**
     * Package-private so the callback classes in this package can reach the view.
     */
    SearchView view;
    private SkuLvApi skuRepository = new SkuLvApiImpl();
    private KeywordRepository keywordRepository = new KeywordRepositoryImpl();

    private Handler handler;
    /**
     * One request object is reused for every suggest call; each call overwrites its community id
     * and keyword before sending.
     */
    private SuggestGoodsRequest suggestRequest;

    public SearchPresenter(SearchView view) {
        this.view = view;
        handler = new Handler();
        suggestRequest = new SuggestGoodsRequest();
    }

    public void loadSkuLevels() {
        try {
            // If the call throws a reflection exception, it is printed and no view method is
            // called.
            skuRepository.loadAllSkuLv(new SkuLevelCallback(this));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void loadHistory() {
        // History is capped at the 10 most recent keywords.
        keywordRepository.loadHistory(10,new HistoryPresenterCallback(this));
    }

    public boolean saveKeyword(String keyword) {
        // The database write runs synchronously on the caller's thread, and this returns false
        // only on a database error.
        return keywordRepository.saveKeyword(keyword);
    }

    public void suggest(String keyword, int community_id) {
        suggestRequest.setCommunity_id(community_id);
        suggestRequest.setKw(keyword);
        // A new SuggestCallback is made per call, but all calls share the same request object.
        keywordRepository.suggest(suggestRequest, new SuggestCallback(this));
    }

    public void search(SearchGoodsRequest request, AppConstants.ListLoadType type) {
        keywordRepository.search(request, new SearchCallback(this,type));
    }

    public void clearHistory() {
        keywordRepository.clearHistory();
    }
}
