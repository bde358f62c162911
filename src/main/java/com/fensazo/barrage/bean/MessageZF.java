package com.fensazo.barrage.bean;

/**
 * The outcome of a payment, posted on EventBus: 111 means paid, anything else not paid.
 */
public class MessageZF {
    private int result;

    public MessageZF(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
