/*
 * Computes the great-circle distance and the initial bearing between two latitude/longitude
 * points, treating the earth as a sphere.
 */
package com.talnelia.fenbeitong.Utils;

/**
 * Distances and bearings between two map points.
 */
public class LatlngUtil {

    /**
     * WGS-84 equatorial radius in metres, used as the radius of that sphere.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Great-circle distance in metres.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine form: two points one degree of latitude apart on one meridian give s ≈ 0.01745
        // rad, about 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * Bearing from A to B in degrees, clockwise from north (0..360).
     */
    public static double getAngle(MyLatLng A, MyLatLng B) {
        double radLatA = Math.toRadians(A.latitude);
        double radLatB = Math.toRadians(B.latitude);
        double dLng = Math.toRadians(B.longitude - A.longitude);
        double y = Math.sin(dLng) * Math.cos(radLatB);
        double x = Math.cos(radLatA) * Math.sin(radLatB) - Math.sin(radLatA) * Math.cos(radLatB) * Math.cos(dLng);
        // atan2 gives -180..180; adding 360 and taking the remainder maps a due-west -90 to 270.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    public static class MyLatLng {
        final double longitude;
        final double latitude;

        /**
         * Longitude comes first in this constructor, latitude second.
         */
        public MyLatLng(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
}
