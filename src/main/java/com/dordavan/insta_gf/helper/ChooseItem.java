package com.dordavan.insta_gf.helper;

/**
 * Only name and price can be read; the other fields keep their constructor defaults.
 */
public class ChooseItem {

    private String name;
    private Integer price;
    private Integer quantity;
    private String subtitle;
    private String detail;
    private String tag;

    public ChooseItem(String name, Integer price) {
        this.name = name;
        this.price = price;
        this.quantity = 0;
        this.subtitle = "";
        this.detail = "";
        this.tag = "";
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }
}
