package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor SDK's UpdateBean (not served by any registry): the app's record from the
 * vendor service. Gson keeps these defaults for members the JSON lacks, so contract, config, gds
 * and swt are never null; vip is null when there is no VIP entry.
 */
public class UpdateBean {

    private String share_url = "";
    private Contract contract = new Contract();
    private List<Gds> gds = new ArrayList<>();
    private Config config = new Config();
    private Vip vip;
    private List<Swt> swt = new ArrayList<>();

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public void setGds(List<Gds> gds) {
        this.gds = gds;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public void setSwt(List<Swt> swt) {
        this.swt = swt;
    }
}
