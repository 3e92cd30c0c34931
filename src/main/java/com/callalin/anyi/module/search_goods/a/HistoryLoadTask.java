/*
 * Worker thread that reads up to size saved keywords from the local database. It hands them,
 * through the repository's Handler, to a HistoryPostTask that calls the history callback.
 */
package com.callalin.anyi.module.search_goods.a;

import com.callalin.anyi.bean.HistoryKeyword;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import common.utils.DbHolder;

import java.util.List;

class HistoryLoadTask extends Thread {

    final KeywordRepositoryImpl impl;
    final int size;
    final KeywordRepository.HistoryCallback callback;

    HistoryLoadTask(KeywordRepositoryImpl impl, int size, KeywordRepository.HistoryCallback callback) {
        this.impl = impl;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public void run() {

        try {
            // newest keywords first
            List<HistoryKeyword> keywords = DbHolder.getDbInstance().findAll(Selector.from(HistoryKeyword.class).limit(size).orderBy("timestamp", true));
            // Posting through impl.handler delivers the list on the thread whose Looper that
            // Handler was bound to, not on this worker thread.
            impl.handler.post(new HistoryPostTask(this,keywords));
        } catch (DbException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
