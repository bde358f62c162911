package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Stand-in for the vendor SDK's Contract (not served by any registry): the customer service
 * contact; num is the QQ number.
 */
public class Contract {

    private String num = "";

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
