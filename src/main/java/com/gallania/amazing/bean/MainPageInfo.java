/*
 * Serializable, so a tab can be put in an Intent or Bundle; its two fields have only getters.
 */
package com.gallania.amazing.bean;

import java.io.Serializable;

/**
 * One home-page tab: its title and the category id its room list is fetched with.
 */
public class MainPageInfo implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
