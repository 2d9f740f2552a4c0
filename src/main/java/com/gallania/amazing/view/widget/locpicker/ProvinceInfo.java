/*
 * Top level of the location tree, above CityInfo. It has getters only, and toString returns the
 * name alone.
 */
package com.gallania.amazing.view.widget.locpicker;

import java.util.List;

/**
 * A province of asset province_data.xml and its cities. The picker wheel shows toString().
 */
public class ProvinceInfo {

    private String name;
    private List<CityInfo> city;

    public String getName() {
        return name;
    }

    public List<CityInfo> getCity() {
        return city;
    }

    @Override
    public String toString() {
        return name;
    }
}
