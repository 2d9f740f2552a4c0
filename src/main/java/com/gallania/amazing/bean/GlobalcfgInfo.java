/*
 * Read-only holder for the registration config; its fields are filled by reflection and read only
 * through the getters.
 */
package com.gallania.amazing.bean;

/**
 * Third-party registration config: is_reg 1 opens url, image_url is the dialog picture.
 */
public class GlobalcfgInfo {

    private int is_reg;
    private String url;
    private String image_url;

    public int getIs_reg() {
        return is_reg;
    }

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }
}
