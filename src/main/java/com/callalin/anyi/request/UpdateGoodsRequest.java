/*
 * Carries the edited fields of an existing goods listing, keyed by id: image keys, price,
 * category, three tradable communities, description, title and user_customer_properties. It has
 * only the two constructors below, so every instance starts with id and the eight other listing
 * fields set, and setters can change any of them later.
 */
package com.callalin.anyi.request;

/**
 * 编辑商品请求
 *
 */

public class UpdateGoodsRequest {

  /**
   * Identifies the listing to change; unlike PublishGoodsRequest there is no owner_id field.
   */
  private int id;
  /**
   * One string carries all image keys.
   */
  private String imgs;//图片keys
  private double sale_price;//售价
  private int sku_id;//类目id
  /**
   * Three fixed slots; whatever is passed, including 0, is stored as is.
   */
  private int tradable_community_1_id;//可交易小区id
  private int tradable_community_2_id;
  private int tradable_community_3_id;
  private String elaboration;
  private String title;
  private String user_customer_properties;

  /**
   * Leaves user_customer_properties null; use the ten-argument form or the setter when that value
   * must be sent.
   */
  public UpdateGoodsRequest(int id, String imgs, double sale_price, int sku_id, int tradable_community_1_id, int tradable_community_2_id, int tradable_community_3_id, String elaboration, String title) {
    this.id = id;
    this.imgs = imgs;
    this.sale_price = sale_price;
    this.sku_id = sku_id;
    this.tradable_community_1_id = tradable_community_1_id;
    this.tradable_community_2_id = tradable_community_2_id;
    this.tradable_community_3_id = tradable_community_3_id;
    this.elaboration = elaboration;
    this.title = title;
  }

    /**
     * Same as the nine-argument constructor plus user_customer_properties, assigning every
     * argument with no checks; sku_id and the three community ids are consecutive ints, so a
     * swapped argument still compiles.
     */
    public UpdateGoodsRequest(int id, String imgs, double sale_price, int sku_id, int tradable_community_1_id, int tradable_community_2_id, int tradable_community_3_id, String elaboration, String title, String user_customer_properties) {
        this.id = id;
        this.imgs = imgs;
        this.sale_price = sale_price;
        this.sku_id = sku_id;
        this.tradable_community_1_id = tradable_community_1_id;
        this.tradable_community_2_id = tradable_community_2_id;
        this.tradable_community_3_id = tradable_community_3_id;
        this.elaboration = elaboration;
        this.title = title;
        this.user_customer_properties = user_customer_properties;
    }

    public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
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
}
