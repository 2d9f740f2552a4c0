/*
 * Reverse lookup record: for a zipcode z, entry z-1 holds the three wheel positions to restore. It
 * has getters only.
 */
package com.gallania.amazing.view.widget.locpicker;

/**
 * One entry of the location list (asset province.xml): the wheel positions of a province, city
 * and district. A zipcode in province_data.xml is the 1-based index of its entry here.
 */
public class LocInfo {

    private int province;
    private int city;
    private int district;

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getDistrict() {
        return district;
    }
}
