/*
 * Row type for a community list that xUtils DbUtils can store as a table, with each annotated
 * field a column and id the key. One class serves both community rows and group header rows, which
 * isGroup tells apart. Being Serializable, an instance can travel in an Intent or Bundle.
 */
package com.callalin.anyi.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table
public class Community implements Serializable {
    /**
     * id is the table key and no constructor sets it; the id arguments below go into community_id
     * instead.
     */
    @Id
    private int id;
    @Column
    private int community_id;
    @Column
    private String communityName;
    @Column
    private int onSaleCount;
    @Column
    private boolean isGroup;
    @Column
    private String groupLabel;
    /**
     * Stays -1 unless the four-argument constructor or setOrder_no supplies an order.
     */
    @Column
    private int order_no = -1;
    @Column
    private boolean isChecked;
    @Column
    private boolean isAdded;

    public Community() {
    }

    /**
     * Sets community_id, name and on-sale count, leaving order_no at -1 and both flags false.
     */
    public Community(int id, String communityName, int onSaleCount) {
        this.community_id = id;
        this.communityName = communityName;
        this.onSaleCount = onSaleCount;
    }

    public Community(int id, String communityName, int onSaleCount, int order_no) {
        this.community_id = id;
        this.communityName = communityName;
        this.onSaleCount = onSaleCount;
        this.order_no = order_no;
    }

    /**
     * Builds a header row: only isGroup and groupLabel are set, so community_id is 0,
     * communityName null and order_no -1.
     */
    public Community(boolean isGroup, String groupLabel) {
        this.isGroup = isGroup;
        this.groupLabel = groupLabel;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getOnSaleCount() {
        return onSaleCount;
    }

    public void setOnSaleCount(int onSaleCount) {
        this.onSaleCount = onSaleCount;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public int getOrder_no() {
        return order_no;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setIsAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    @Override
    public String toString() {
        // Prints only name, on-sale count and isGroup, for example Community{communityName='East',
        // onSaleCount=4, isGroup=false}.
        return "Community{" +
                "communityName='" + communityName + '\'' +
                ", onSaleCount=" + onSaleCount +
                ", isGroup=" + isGroup +
                '}';
    }
}
