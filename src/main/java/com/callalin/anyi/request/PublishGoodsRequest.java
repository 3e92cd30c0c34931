/*
 * Gathers what is needed to publish a goods listing: owner, image keys, price, category, up to
 * three tradable communities, description, title and user_customer_properties. It has no explicit
 * constructor, so callers create it empty and fill each field through its setter; any field left
 * unset stays 0, 0.0 or null.
 */
package com.callalin.anyi.request;

/**
 * 请求发布商品
 */

public class PublishGoodsRequest {

  private int owner_id;//用户id
  /**
   * All image keys travel in this one string, separated by commas as the trailing comment shows,
   * rather than as a list.
   */
  private String imgs;// key1,key2,key3图片key
  private double sale_price;//售价
  private int sku_id;//类目id
  /**
   * Three fixed slots rather than a collection; a slot that is never set keeps 0.
   */
  private int tradable_community_1_id;//可交易小区id
  private int tradable_community_2_id;
  private int tradable_community_3_id;
  private String elaboration;//商品描述

  private String title;//标题

  /**
   * Sent as a single string; nothing in this class checks its format.
   */
  private String user_customer_properties;

  public int getOwner_id() {
    return owner_id;
  }

  public void setOwner_id(int owner_id) {
    this.owner_id = owner_id;
  }

  public String getImgs() {
    return imgs;
  }

  public void setImgs(String imgs) {
    this.imgs = imgs;
  }

  public double getSale_price() {
    return sale_price;
  }

  public void setSale_price(double sale_price) {
    this.sale_price = sale_price;
  }

  public int getSku_id() {
    return sku_id;
  }

  public void setSku_id(int sku_id) {
    this.sku_id = sku_id;
  }

  public int getTradable_community_1_id() {
    return tradable_community_1_id;
  }

  public void setTradable_community_1_id(int tradable_community_1_id) {
    this.tradable_community_1_id = tradable_community_1_id;
  }

  public int getTradable_community_2_id() {
    return tradable_community_2_id;
  }

  public void setTradable_community_2_id(int tradable_community_2_id) {
    this.tradable_community_2_id = tradable_community_2_id;
  }

  public int getTradable_community_3_id() {
    return tradable_community_3_id;
  }

  public void setTradable_community_3_id(int tradable_community_3_id) {
    this.tradable_community_3_id = tradable_community_3_id;
  }

  public String getElaboration() {
    return elaboration;
  }

  public void setElaboration(String elaboration) {
    this.elaboration = elaboration;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getUser_customer_properties() {
    return user_customer_properties;
  }

  public void setUser_customer_properties(String user_customer_properties) {
    this.user_customer_properties = user_customer_properties;
  }

  /**
   * Prints all ten fields, including the full image key string and description.
   */
  @Override
  public String toString() {
    return "PublishGoodsRequest{" +
        "owner_id=" + owner_id +
        ", imgs='" + imgs + '\'' +
        ", sale_price=" + sale_price +
        ", sku_id=" + sku_id +
        ", tradable_community_1_id=" + tradable_community_1_id +
        ", tradable_community_2_id=" + tradable_community_2_id +
        ", tradable_community_3_id=" + tradable_community_3_id +
        ", elaboration='" + elaboration + '\'' +
        ", title='" + title + '\'' +
        ", user_customer_properties='" + user_customer_properties + '\'' +
        '}';
  }
}
