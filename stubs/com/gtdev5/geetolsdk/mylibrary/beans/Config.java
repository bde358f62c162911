package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the vendor SDK's Config (not served by any registry): the app's settings from the
 * vendor service; wxid is the WeChat app id.
 */
public class Config {

    private String wxid;

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }
}
