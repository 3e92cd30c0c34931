/*
 * Plain data holder for one goods listing (id, photo link, name, sale price, listing date and
 * condition grade), with getters, setters and a debug string.
 */
package com.callalin.anyi.bean;

/**
 * Setters store values as given with no checks: grade is an unbounded int and start_sale_date
 * stays an unparsed string.
 */
public class AuthorityGoods {
    /**
     * 商品编号.
     */
    private int id;

    /**
     * 商品图片链接.
     */
    private String goodsPhotoUrl;

    /**
     * 商品名.
     */
    private String goodsName;

    /**
     * 商品售价.
     */
    private double sale_price;

    /**
     * 上架时间.
     */
    private String start_sale_date;

    /**
     * 商品成色.
     */
    private int grade;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsPhotoUrl() {
        return goodsPhotoUrl;
    }

    public void setGoodsPhotoUrl(String goodsPhotoUrl) {
        this.goodsPhotoUrl = goodsPhotoUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Getter and setter names keep the underscores of their fields, such as getSale_price for
     * sale_price.
     */
    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getStart_sale_date() {
        return start_sale_date;
    }

    public void setStart_sale_date(String start_sale_date) {
        this.start_sale_date = start_sale_date;
    }

    @Override
    public String toString() {
        // Produces, for example, AuthorityGoods{id=3, goodsPhotoUrl='a.jpg', goodsName='Desk',
        // sale_price=12.5, start_sale_date='null', grade=9}; a null string prints as null inside
        // the quotes.
        return "AuthorityGoods{" +
                "id=" + id +
                ", goodsPhotoUrl='" + goodsPhotoUrl + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", sale_price=" + sale_price +
                ", start_sale_date='" + start_sale_date + '\'' +
                ", grade=" + grade +
                '}';
    }
}
