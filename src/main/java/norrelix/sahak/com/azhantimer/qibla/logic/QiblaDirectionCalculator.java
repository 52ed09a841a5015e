package norrelix.sahak.com.azhantimer.qibla.logic;

/**
 * The direction of the Kaaba from a point on the earth.
 */
public class QiblaDirectionCalculator {
    /**
     * Degrees.
     */
    private static final double KAABA_LATITUDE = 21.4225;
    private static final double KAABA_LONGITUDE = 39.8262;

    /**
     * The initial great-circle bearing to the Kaaba, in degrees clockwise from true north, 0 to 360.
     */
    public static double getQiblaDirectionFromNorth(double latitude, double longitude) {
        double lat = Math.toRadians(latitude);
        double kaabaLat = Math.toRadians(KAABA_LATITUDE);
        double deltaLon = Math.toRadians(KAABA_LONGITUDE - longitude);
        double y = Math.sin(deltaLon) * Math.cos(kaabaLat);
        double x = Math.cos(lat) * Math.sin(kaabaLat) - Math.sin(lat) * Math.cos(kaabaLat) * Math.cos(deltaLon);
        // atan2 gives -180 to 180 degrees. Adding 360 and taking % 360 maps that to [0, 360), e.g.
        // -90 becomes 270, due west.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
