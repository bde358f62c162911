package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor SDK's ListResultBean (not served by any registry): a list answer of the
 * vendor service.
 */
public class ListResultBean<T> {

    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
