package com.lljjcoder.style.cityjd;

/**
 * Stand-in for citypickerview's JDCityConfig (com.lljjcoder.style.cityjd): the JD-style picker's
 * show type. The app sets the one it uses, province-city-district, which is the way the stand-in
 * picker always goes.
 */
public class JDCityConfig {

    public enum ShowType {
        PRO_CITY_DIS
    }

    public void setShowType(ShowType showType) {
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
