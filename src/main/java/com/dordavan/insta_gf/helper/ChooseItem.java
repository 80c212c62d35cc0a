package com.dordavan.insta_gf.helper;

/**
 * Only the name and the image resource can be read; the other fields keep their constructor
 * defaults.
 */
public class ChooseItem {

    private String name;
    private Integer imageRes;
    private Integer quantity;
    private String subtitle;
    private String detail;
    private String tag;

    public ChooseItem(String name, Integer imageRes) {
        this.name = name;
        this.imageRes = imageRes;
        this.quantity = 0;
        this.subtitle = "";
        this.detail = "";
        this.tag = "";
    }

    public String getName() {
        return name;
    }

    public Integer getImageRes() {
        return imageRes;
    }
}
