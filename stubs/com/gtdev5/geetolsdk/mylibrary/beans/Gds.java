package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the vendor SDK's Gds (not served by any registry): a VIP plan. price is in yuan;
 * payway lists the accepted ways, "1" for WeChat and "2" for Alipay (e.g. "1,2").
 */
public class Gds {

    private int gid;
    private String name;
    private int price;
    private String payway;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }
}
