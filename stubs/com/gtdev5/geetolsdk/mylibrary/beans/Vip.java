package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the vendor SDK's Vip (not served by any registry): time is "" for none, "永久" for
 * forever, otherwise the end date as yyyy-MM-dd.
 */
public class Vip {

    private String time = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
