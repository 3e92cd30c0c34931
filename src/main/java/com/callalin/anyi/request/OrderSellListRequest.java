/*
 * Holds owner_id, pn and detailed for the list of items a user sold, with only the implicit
 * constructor, so every value comes from a setter and unset fields keep 0 or null.
 */
package com.callalin.anyi.request;

/**
 * 我卖出的
 */

public class OrderSellListRequest {

  private int owner_id;
  private int pn;
  private String detailed;

  public int getOwner_id() {
    return owner_id;
  }

  public void setOwner_id(int owner_id) {
    this.owner_id = owner_id;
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
