package com.lljjcoder.bean;

import java.util.List;

/**
 * Stand-in for citypickerview's CityBean (com.lljjcoder.bean): a city and its districts.
 */
public class CityBean {

    private final String name;
    private final List<DistrictBean> districts;

    public CityBean(String name, List<DistrictBean> districts) {
        this.name = name;
        this.districts = districts;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return districts;
    }
}
