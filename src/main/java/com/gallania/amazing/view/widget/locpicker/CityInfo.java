/*
 * Node of the location tree with getters only. A city and a district share this type, and toString
 * returns just the name so the wheel shows nothing else.
 */
package com.gallania.amazing.view.widget.locpicker;

import java.util.List;

/**
 * A city with its districts, or a district (no districts of its own). zipcode is the 1-based
 * index of its entry in the location list. The picker wheel shows toString().
 */
public class CityInfo {

    private String name;
    /**
     * zipcode 5 points at the fifth LocInfo entry, index 4.
     */
    private int zipcode;
    private List<CityInfo> district;

    public String getName() {
        return name;
    }

    public int getZipcode() {
        return zipcode;
    }

    public List<CityInfo> getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return name;
    }
}
