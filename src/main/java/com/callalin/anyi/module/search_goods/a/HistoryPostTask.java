/*
 * Runnable posted by HistoryLoadTask that, on the Handler's thread, passes the loaded keyword list
 * to the callback that task holds.
 */
package com.callalin.anyi.module.search_goods.a;

import java.util.List;

class HistoryPostTask implements Runnable  {

    final HistoryLoadTask loadTask;
    final List history;

    HistoryPostTask(HistoryLoadTask loadTask, List history) {
        this.loadTask = loadTask;
        this.history = history;
    }

    @Override
    public void run() {
        loadTask.callback.onLoaded(history);
    }
}
