// Stand-in for the Baidu location BDLocation, which no registry serves: one fix. "No fix" has
// latitude = longitude = Double.MIN_VALUE.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(double latitude, double longitude, float radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** No geocoding without the cloud. */
    public String getAddrStr() {
        return null;
    }
}
