/*
 * A mutable latitude and longitude pair with no range checks, so any double is kept exactly as it
 * is set.
 */
package norrelix.sahak.com.azhantimer.praytime;

/**
 * A latitude and longitude in degrees; the no-argument form starts at 0, 0.
 */
public class LatLon {
    private double latitude;
    private double longitude;

    public LatLon() {
    }

    public LatLon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
