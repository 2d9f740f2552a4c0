/*
 * Holds one banner's two strings; with no setters or constructor, its fields are filled only by
 * code that writes fields directly, such as a JSON parser, or stay null.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

/**
 * One home-page banner: athumb is its image, aparam the page it opens.
 */
public class BannerInfo implements Serializable {

    private String athumb;
    private String aparam;

    public String getAthumb() {
        return athumb;
    }

    public String getAparam() {
        return aparam;
    }
}
