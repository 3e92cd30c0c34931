/*
 * Collects the filters of a home goods list request: sale_status, ts, max_id, order_by, pn,
 * community and the nearby flag. Instances come either from the seven-argument constructor, which
 * sets every field, or from the empty constructor plus setters, where unset ints stay 0, Strings
 * null and nearby false.
 */
package com.callalin.anyi.request;

/**
 * 请求商品列表
 *
 */
public class HomeGoodsListRequest {
  private String sale_status;
  private String ts;
  private int max_id;
  private String order_by;
  private int pn;
  private int community_id;
  private boolean nearby;

  public HomeGoodsListRequest() {
  }

  /**
   * Arguments are stored exactly as given; sale_status and ts are both Strings and max_id, pn and
   * community_id are all ints, so swapping two of the same type still compiles.
   */
  public HomeGoodsListRequest(String sale_status, String ts, int max_id, String order_by, int pn, int community_id, boolean nearby) {
    this.sale_status = sale_status;
    this.ts = ts;
    this.max_id = max_id;
    this.order_by = order_by;
    this.pn = pn;
    this.community_id = community_id;
    this.nearby = nearby;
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

  public String getOrder_by() {
    return order_by;
  }

  public void setOrder_by(String order_by) {
    this.order_by = order_by;
  }

  public int getPn() {
    return pn;
  }

  public void setPn(int pn) {
    this.pn = pn;
  }

  public int getCommunity_id() {
    return community_id;
  }

  public void setCommunity_id(int community_id) {
    this.community_id = community_id;
  }

  public boolean isNearby() {
    return nearby;
  }

  public void setNearby(boolean nearby) {
    this.nearby = nearby;
  }

  /**
   * Prints only sale_status, ts and max_id.
   */
  @Override
  public String toString() {
    return "HomeGoodsListRequest{" +
        ", sale_status='" + sale_status + '\'' +
        ", ts='" + ts + '\'' +
        ", max_id=" + max_id +
        '}';
  }
}
