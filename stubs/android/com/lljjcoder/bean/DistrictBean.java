package com.lljjcoder.bean;

/**
 * Stand-in for citypickerview's DistrictBean (com.lljjcoder.bean): a district.
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
