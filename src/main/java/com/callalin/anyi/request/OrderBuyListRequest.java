/*
 * Holds buyer_id, detailed and pn for the list of a buyer's orders; it has only the implicit empty
 * constructor, so values arrive through setters and unset ints stay 0.
 */
package com.callalin.anyi.request;

/**
 * 请求买单列表
 */

public class OrderBuyListRequest {
  private int buyer_id;
  private String detailed;
  private int pn;

  public int getBuyer_id() {
    return buyer_id;
  }

  public void setBuyer_id(int buyer_id) {
    this.buyer_id = buyer_id;
  }

  public int getPn() {
    return pn;
  }

  public void setPn(int pn) {
    this.pn = pn;
  }

  public String getDetailed() {
    return detailed;
  }

  public void setDetailed(String detailed) {
    this.detailed = detailed;
  }
}
