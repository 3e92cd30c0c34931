/*
 * Carries the fields of an order record decoded from JSON by Gson. objectFromData parses a string
 * into a new instance, and the getters hand the values back. Times such as created and
 * trade_start_time stay as raw strings, and status is a bare int.
 */
package com.callalin.anyi.bean;

import com.google.gson.Gson;

public class CreateOrderFinish {

    private int id;
    private int buyer_id;
    private double amount;
    private String trade_address;
    private int status;
    private String created;
    private String updated;
    private int trade_community_id;
    private int owner_id;
    private String trade_end_time;
    /**
     * Declared as Object, so it takes whatever JSON type arrives: through Gson a number becomes
     * Double, an object a map, and null stays null.
     */
    private Object finished;
    private String trade_start_time;

    /**
     * Gson matches JSON keys to these field names exactly, so {"id":7,"amount":19.9} gives id 7
     * and amount 19.9, and every absent key keeps 0, false or null. Malformed JSON throws
     * JsonSyntaxException.
     */
    public static CreateOrderFinish objectFromData(String str) {
        // A new Gson is made on each call, so calls share no parser state.
        return new Gson().fromJson(str, CreateOrderFinish.class);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTrade_address(String trade_address) {
        this.trade_address = trade_address;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setTrade_community_id(int trade_community_id) {
        this.trade_community_id = trade_community_id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setTrade_end_time(String trade_end_time) {
        this.trade_end_time = trade_end_time;
    }

    public void setFinished(Object finished) {
        this.finished = finished;
    }

    public void setTrade_start_time(String trade_start_time) {
        this.trade_start_time = trade_start_time;
    }

    public int getId() {
        return id;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public double getAmount() {
        return amount;
    }

    public String getTrade_address() {
        return trade_address;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public int getTrade_community_id() {
        return trade_community_id;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public String getTrade_end_time() {
        return trade_end_time;
    }

    public Object getFinished() {
        return finished;
    }

    public String getTrade_start_time() {
        return trade_start_time;
    }
}
