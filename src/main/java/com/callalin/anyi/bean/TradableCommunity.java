/*
 * Adds nothing to CommunityPublish; the constructor only forwards the id and name.
 */
package com.callalin.anyi.bean;

/**
 * 商品详情里的可交易社区，与 CommunityPublish 同形
 */
public class TradableCommunity extends CommunityPublish {

    public TradableCommunity(int id, String name) {
        super(id, name);
    }
}
