package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the vendor SDK's Swt (not served by any registry): a switch from the vendor
 * service, named by code; val1 1 means open.
 */
public class Swt {

    private String code;
    private int val1;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getVal1() {
        return val1;
    }

    public void setVal1(int val1) {
        this.val1 = val1;
    }
}
