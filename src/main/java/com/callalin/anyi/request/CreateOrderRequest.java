/*
 * Holds the item_ids string and the buyer and trading community ids for creating an order, with
 * two constructors that differ only in whether the community is given.
 */
package com.callalin.anyi.request;

/**
 * 请求创建订单
 */

public class CreateOrderRequest {

private String item_ids;
private int buyer_id;
private int trade_community_id;//交易小区id

public CreateOrderRequest() {
}

/**
 * trade_community_id keeps its default of 0 here, so callers that need a community must use the
 * three-argument form or the setter.
 */
public CreateOrderRequest(String item_ids, int buyer_id) {
    this.item_ids = item_ids;
    this.buyer_id = buyer_id;
}

public CreateOrderRequest(String item_ids, int buyer_id, int trade_community_id) {
    this.item_ids = item_ids;
    this.buyer_id = buyer_id;
    this.trade_community_id = trade_community_id;
}

public String getItem_ids() {
    return item_ids;
}

public void setItem_ids(String item_ids) {
    this.item_ids = item_ids;
}

public int getBuyer_id() {
    return buyer_id;
}

public void setBuyer_id(int buyer_id) {
    this.buyer_id = buyer_id;
}

public int getTrade_community_id() {
    return trade_community_id;
}

public void setTrade_community_id(int trade_community_id) {
    this.trade_community_id = trade_community_id;
}
}
