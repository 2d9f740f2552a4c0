/*
 * Extends BaseObservable but has no @Bindable getters and sends no change notices. As a result, a
 * binding reads its values only when it binds.
 */
package com.gallania.amazing.bean;

import android.databinding.BaseObservable;

/**
 * The latest app version: vid is its version code, vurl the apk, force_update the lowest version
 * code that may keep running without it, content the release notes. Observable because the update
 * dialog's binding registers it.
 */
public class VersionInfo extends BaseObservable {

    private int vid;
    private String vurl;
    private int force_update;
    private String content;

    public int getVid() {
        return vid;
    }

    public String getVurl() {
        return vurl;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getContent() {
        return content;
    }
}
