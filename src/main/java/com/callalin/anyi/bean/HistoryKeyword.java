/*
 * A row of the history_keyword table mapped through the xUtils Table, Id and Column annotations.
 * It holds an int id key, the keyword and a long timestamp, and only the keyword has a getter.
 */
package com.callalin.anyi.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 本地搜索历史，每个关键字一行，timestamp 为最近一次搜索的时间
 */
@Table(name = "history_keyword")
public class HistoryKeyword {
    @Id
    private int id;
    @Column
    private String keyword;
    @Column
    private long timestamp;

    // 数据库读取用
    HistoryKeyword() {
    }

    public HistoryKeyword(String keyword, long timestamp) {
        this.keyword = keyword;
        this.timestamp = timestamp;
    }

    public String getKeyword() {
        return keyword;
    }
}
