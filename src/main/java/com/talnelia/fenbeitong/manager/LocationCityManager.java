package com.talnelia.fenbeitong.manager;

/**
 * Holds the city of the device's last resolved location for the whole app.
 */
public class LocationCityManager {

    private static final LocationCityManager INSTANCE = new LocationCityManager();

    private String city;

    private LocationCityManager() {
    }

    public static LocationCityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCity(String city) {
        this.city = city;
    }

    public synchronized String getCity() {
        return city;
    }
}
