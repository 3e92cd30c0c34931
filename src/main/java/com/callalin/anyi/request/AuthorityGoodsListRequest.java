/*
 * Holds the parameters of a goods list request in four plain fields, filled either by the
 * four-argument constructor or by the empty constructor followed by setters; nothing here checks
 * or changes the values.
 */
package com.callalin.anyi.request;

/**
 * 请求商品列表
 *
 */
public class AuthorityGoodsListRequest {
private String sale_status;
private String ts;
private int max_id;
private boolean official;

/**
 * Leaves sale_status and ts null, max_id at 0 and official false until the setters run.
 */
public AuthorityGoodsListRequest() {
}

public AuthorityGoodsListRequest(String sale_status, String ts, int max_id, boolean official) {
    this.sale_status = sale_status;
    this.ts = ts;
    this.max_id = max_id;
    this.official = official;
}

public String getSale_status() {
    return sale_status;
}

public void setSale_status(String sale_status) {
    this.sale_status = sale_status;
}

public String getTs() {
    return ts;
}

public void setTs(String ts) {
    this.ts = ts;
}

public int getMax_id() {
    return max_id;
}

public void setMax_id(int max_id) {
    this.max_id = max_id;
}

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    /**
     * The text shows sale_status, ts and max_id; official does not appear in it.
     */
    @Override
public String toString() {
    return "HomeGoodsListRequest{"
            + ", sale_status='" + sale_status + '\''
            + ", ts='" + ts + '\''
            + ", max_id=" + max_id
            + '}';
}
}
