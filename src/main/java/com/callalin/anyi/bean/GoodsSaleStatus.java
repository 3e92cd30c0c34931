/*
 * Pairs a sale status name with an int colour value; the constructor sets both, and the setters
 * can replace either later.
 */
package com.callalin.anyi.bean;

public class GoodsSaleStatus {

    private String sale_status_name;
    /**
     * A plain int with no range or format check.
     */
    private int sale_status_color;

    public GoodsSaleStatus(String sale_status_name, int sale_status_color) {
        this.sale_status_name = sale_status_name;
        this.sale_status_color = sale_status_color;
    }

    public String getSale_status_name() {
        return sale_status_name;
    }

    public void setSale_status_name(String sale_status_name) {
        this.sale_status_name = sale_status_name;
    }

    public int getSale_status_color() {
        return sale_status_color;
    }

    public void setSale_status_color(int sale_status_color) {
        this.sale_status_color = sale_status_color;
    }
}
