package com.fx.hxq.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * status 1 means ads are on; type 1 is an outside ad network, 0 the app's own picture ads.
 */
public class ADInfo implements Serializable {

    private int status;
    private int type;
    private List<BannerInfo> ads;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BannerInfo> getAds() {
        return ads;
    }

    public void setAds(List<BannerInfo> ads) {
        this.ads = ads;
    }
}
