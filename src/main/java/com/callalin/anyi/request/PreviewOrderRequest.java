/*
 * Carries the item id and the visitor's community id for an order preview; the only constructor
 * needs both, and toString prints both for logging.
 */
package com.callalin.anyi.request;

/**
 * 请求订单预览信息
 */

public class PreviewOrderRequest {
  private int item_id;
  private int visitor_community_id;

  /**
   * Both arguments are ints, so swapping item_id and visitor_community_id still compiles.
   */
  public PreviewOrderRequest(int item_id, int visitor_community_id) {
    this.item_id = item_id;
    this.visitor_community_id = visitor_community_id;
  }

  public int getItem_id() {
    return item_id;
  }

  public void setItem_id(int item_id) {
    this.item_id = item_id;
  }

  public int getVisitor_community_id() {
    return visitor_community_id;
  }

  public void setVisitor_community_id(int visitor_community_id) {
    this.visitor_community_id = visitor_community_id;
  }

  @Override
  public String toString() {
    return "PreviewOrderRequest{" +
        "item_id=" + item_id +
        ", visitor_community_id=" + visitor_community_id +
        '}';
  }
}
