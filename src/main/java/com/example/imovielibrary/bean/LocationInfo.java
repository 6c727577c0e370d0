/*
 * Mutable pair of an int adCode and a locationName string with plain accessors.
 */
package com.example.imovielibrary.bean;

public class LocationInfo {

    /**
     * Primitive, so it reads 0 until set.
     */
    private int adCode;
    private String locationName;

    public int getAdCode() {
        return adCode;
    }

    public void setAdCode(int adCode) {
        this.adCode = adCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
