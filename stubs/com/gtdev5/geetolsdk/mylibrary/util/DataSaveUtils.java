package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.List;

/**
 * Stand-in for the vendor SDK's DataSaveUtils (not served by any registry): the app's record from
 * the vendor service (share link, contact, plans, config, VIP, switches), kept as JSON in SpUtils
 * so it survives a restart. Without a stored record it is an empty one.
 */
public final class DataSaveUtils {

    private static final String KEY_UPDATE = "geetolsdk_update";
    private static final DataSaveUtils INSTANCE = new DataSaveUtils();

    private DataSaveUtils() {
    }

    public static DataSaveUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Never null. Each call reads the stored record again, so the caller gets its own copy.
     */
    public UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString(KEY_UPDATE);
        UpdateBean update = Utils.isEmpty(json) ? null : new Gson().fromJson(json, UpdateBean.class);
        return update != null ? update : new UpdateBean();
    }

    /**
     * Stores the record, as the vendor SDK's update call does (the app never calls it).
     */
    public void setUpdate(UpdateBean update) {
        SpUtils.getInstance().putString(KEY_UPDATE, new Gson().toJson(update));
    }

    /**
     * Null when the record has no VIP entry.
     */
    public Vip getVip() {
        return getUpdate().getVip();
    }

    public List<Swt> getSwt() {
        return getUpdate().getSwt();
    }
}
