/*
 * Holds a city's id, name and ad code as a plain mutable value, with a no-argument constructor
 * plus getters and setters for each field.
 */
package com.peltetix.hualo.ui.mine.city.bean;

public class EventBusCity {
    private String CityId;
    private String CityName;
    private String adCode;

    public EventBusCity() {
    }

    /**
     * Sets all three fields at once; the no-argument constructor leaves each one null until its
     * setter runs.
     */
    public EventBusCity(String cityId, String cityName, String adCode) {
        CityId = cityId;
        CityName = cityName;
        this.adCode = adCode;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
