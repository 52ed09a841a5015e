package norrelix.sahak.com.azhantimer.praytime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Computes the seven daily times (Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha) from the sun's
 * position for a date, place and time zone given in hours from GMT.
 */
public class PrayTime {

    // Asr juristic methods: the shadow factor is the value plus one
    public static final int Shafii = 0;
    /**
     * Hanafi gives a shadow factor of 2.
     */
    public static final int Hanafi = 1;

    // Rule for places where twilight never ends: the night share is the twilight angle / 60
    public static final int AngleBased = 3;

    // Fajr, Maghrib (0: at sunset) and Isha sun angles below the horizon, per calculation method:
    // 0 Jafari, 1 Karachi, 2 ISNA, 3 Muslim World League
    private static final double[][] METHOD_ANGLES = {{16, 4, 14}, {18, 0, 18}, {15, 0, 15}, {18, 0, 17}};

    /**
     * Row of METHOD_ANGLES; only 0 to 3 are valid.
     */
    private int calcMethod = 0;
    private int asrJuristic = Shafii;
    private int adjustHighLats = AngleBased;
    private int timeFormat = 0;
    /**
     * Seven zero minutes by default. tune copies its array, which needs at least seven entries.
     */
    private int[] offsets = new int[7];

    private double julianDate;
    private double lat;

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public int getAsrJuristic() {
        return asrJuristic;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    /**
     * 0 gives 12-hour times such as "05:07 am"; any other value gives 24-hour times such as "17:07".
     */
    public void setTime12(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Minutes added to each of the seven times, in the order of getTimeNames.
     */
    public void tune(int[] offsets) {
        this.offsets = offsets.clone();
    }

    public ArrayList<String> getTimeNames() {
        return new ArrayList<>(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"));
    }

    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double timezone) {
        lat = latitude;
        julianDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH)) - longitude / (15 * 24);
        double[] angles = METHOD_ANGLES[calcMethod];

        // Start from rough guesses (hours) and refine twice with the sun's position at those times
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        // Each pass uses the sun's position at the previous pass's times.
        for (int pass = 0; pass < 2; pass++) {
            times[0] = sunAngleTime(angles[0], times[0] / 24, true);
            // 0.833° below the horizon is the usual sunrise and sunset angle, allowing for
            // refraction and the sun's radius.
            times[1] = sunAngleTime(0.833, times[1] / 24, true);
            times[2] = midDay(times[2] / 24);
            // Shafii gives a factor of 1 and Hanafi a factor of 2.
            times[3] = asrTime(asrJuristic + 1, times[3] / 24);
            times[4] = sunAngleTime(0.833, times[4] / 24, false);
            // A Maghrib angle of 0 means Maghrib falls at sunset.
            times[5] = angles[1] > 0 ? sunAngleTime(angles[1], times[5] / 24, false) : times[4];
            times[6] = sunAngleTime(angles[2], times[6] / 24, false);
        }

        for (int i = 0; i < 7; i++) {
            // Converts local mean time to the zone: at 74.3436°E in zone 5, 5 - 4.956 = +0.044 h,
            // about 2.6 minutes.
            times[i] += timezone - longitude / 15;
        }
        if (adjustHighLats == AngleBased) {
            // With sunrise at 6 and sunset at 18, night is 12 h, so an 18° Fajr is held within
            // 18/60 × 12 = 3.6 h before sunrise.
            double night = 24 - (times[4] - times[1]);
            times[0] = nightLimited(times[0], times[1], angles[0] / 60 * night, -1);
            if (angles[1] > 0) {
                times[5] = nightLimited(times[5], times[4], angles[1] / 60 * night, 1);
            }
            times[6] = nightLimited(times[6], times[4], angles[2] / 60 * night, 1);
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Offsets are minutes and are turned into hours.
            result.add(format(times[i] + offsets[i] / 60.0));
        }
        return result;
    }

    // A twilight time farther than portion hours from its base (or none at all) is moved to base
    // plus or minus portion
    private double nightLimited(double time, double base, double portion, int direction) {
        double diff = direction * (time - base);
        // NaN fails every comparison, so a missing time needs its own check.
        if (Double.isNaN(time) || diff > portion) {
            return base + direction * portion;
        }
        return time;
    }

    private String format(double time) {
        // Wraps into [0, 24). A time that rounds to 1440 minutes becomes 00:00.
        int minutes = (int) Math.round(fix(time, 24) * 60) % (24 * 60);
        int hours = minutes / 60;
        minutes %= 60;
        if (timeFormat != 0) {
            return String.format(Locale.US, "%02d:%02d", hours, minutes);
        }
        String suffix = hours >= 12 ? "pm" : "am";
        // Maps hour 0 to 12 am and hour 13 to 1 pm.
        int hours12 = (hours + 11) % 12 + 1;
        return String.format(Locale.US, "%02d:%02d %s", hours12, minutes, suffix);
    }

    private static double julianDate(int year, int month, int day) {
        // January and February count as months 13 and 14 of the year before. The -1524.5 puts the
        // result at midnight.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    // {declination in degrees, equation of time in hours} for a day fraction t
    private double[] sunPosition(double t) {
        // Days from the epoch 2451545.0, noon on 1 January 2000.
        double d = julianDate + t - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = fix(Math.toDegrees(Math.atan2(dcos(e) * dsin(l), dcos(l))) / 15, 24);
        double eqt = q / 15 - ra;
        // Brings the equation of time into -12 to 12 hours.
        eqt -= 24 * Math.round(eqt / 24);
        double declination = Math.toDegrees(Math.asin(dsin(e) * dsin(l)));
        return new double[]{declination, eqt};
    }

    // Solar noon in local mean hours of the given longitude
    private double midDay(double t) {
        return fix(12 - sunPosition(t)[1], 24);
    }

    // The time the sun is angle degrees below the horizon, before noon when morning is true
    private double sunAngleTime(double angle, double t, boolean morning) {
        double declination = sunPosition(t)[0];
        double noon = midDay(t);
        // Gives NaN when the sun never reaches the angle that day.
        double hourAngle = Math.toDegrees(Math.acos((-dsin(angle) - dsin(declination) * dsin(lat))
                / (dcos(declination) * dcos(lat)))) / 15;
        return noon + (morning ? -hourAngle : hourAngle);
    }

    // Asr: when a thing's shadow is factor times its length plus its noon shadow
    private double asrTime(int factor, double t) {
        double declination = sunPosition(t)[0];
        double altitude = Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(lat - declination))))));
        // The angle is negated because sunAngleTime takes degrees below the horizon.
        return sunAngleTime(-altitude, t, false);
    }

    private static double fix(double value, double range) {
        // Always lands in [0, range), even for negative input: fix(-1, 24) = 23.
        return value - range * Math.floor(value / range);
    }

    private static double dsin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double dcos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }
}
