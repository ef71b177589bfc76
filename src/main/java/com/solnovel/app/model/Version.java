/*
 * A mutable pair of banner text and banner link; Data keeps one instance that is filled through
 * the setters.
 */
package com.solnovel.app.model;

/**
 * Version info from the server, with the home banner's text and link.
 */
public class Version {
    private String banner;
    private String bannerUrl;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
