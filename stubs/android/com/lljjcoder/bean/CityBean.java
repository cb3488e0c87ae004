package com.lljjcoder.bean;

import java.util.List;

/**
 * Stand-in for citypickerview's CityBean (com.lljjcoder.bean): a city and its districts.
 */
public class CityBean {

    private final String name;
    private final List<DistrictBean> cityList;

    public CityBean(String name, List<DistrictBean> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getCityList() {
        return cityList;
    }
}
