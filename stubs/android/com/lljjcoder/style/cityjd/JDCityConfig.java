package com.lljjcoder.style.cityjd;

/**
 * Stand-in for citypickerview's JDCityConfig (com.lljjcoder.style.cityjd): whether the JD-style
 * picker stops at the city or goes on to the district.
 */
public class JDCityConfig {

    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
