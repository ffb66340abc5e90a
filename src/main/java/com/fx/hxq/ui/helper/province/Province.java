/*
 * A province by name with its cities, each carrying its own area names; the values are held as
 * set, with no checks.
 */
package com.fx.hxq.ui.helper.province;

import java.util.List;

public class Province {

    private String name;
    private List<City> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}
