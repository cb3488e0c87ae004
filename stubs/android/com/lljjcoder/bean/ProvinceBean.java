package com.lljjcoder.bean;

import java.util.List;

/**
 * Stand-in for citypickerview's ProvinceBean (com.lljjcoder.bean): a province and its cities.
 */
public class ProvinceBean {

    private final String name;
    private final List<CityBean> cityList;

    public ProvinceBean(String name, List<CityBean> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
