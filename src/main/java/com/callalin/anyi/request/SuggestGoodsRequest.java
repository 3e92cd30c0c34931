/*
 * Carries a community id and a keyword for search suggestions. It is built with either the
 * two-argument constructor or the empty one plus setters, where community_id stays 0 and kw null
 * until set.
 */
package com.callalin.anyi.request;

/**
 * 搜索建议
 */

public class SuggestGoodsRequest {

  private int community_id;
  private String kw;

  public SuggestGoodsRequest() {
  }

  public SuggestGoodsRequest(int community_id, String kw) {
    this.community_id = community_id;
    this.kw = kw;
  }

  public int getCommunity_id() {
    return community_id;
  }

  public void setCommunity_id(int community_id) {
    this.community_id = community_id;
  }

  public String getKw() {
    return kw;
  }

  public void setKw(String kw) {
    this.kw = kw;
  }

  @Override
  public String toString() {
    return "SuggestGoods{" +
        "community_id=" + community_id +
        ", kw='" + kw + '\'' +
        '}';
  }
}
