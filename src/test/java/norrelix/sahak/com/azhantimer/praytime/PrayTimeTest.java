/*
 * Plain JUnit tests of PrayTime, always at a fixed UTC+5 offset through times. They check the
 * order and format of the seven times, Dhuhr against solar noon, Hanafi against Shafii Asr,
 * per-time tuning and the high-latitude rule. minutes turns each 12-hour string into minutes after
 * midnight, so times can be compared and subtracted.
 */
package norrelix.sahak.com.azhantimer.praytime;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PrayTimeTest {

    private static List<String> times(PrayTime prayTime, int year, int month, int day, double lat, double lon) {
        // Offset 5 puts the zone meridian at 75 degrees east, which is why the tests below use
        // longitude 75.
        return prayTime.getPrayerTimes(new GregorianCalendar(year, month, day), lat, lon, 5);
    }

    // "hh:mm am" as minutes after midnight
    private static int minutes(String time) {
        assertTrue(time, time.matches("(0[1-9]|1[0-2]):[0-5]\\d (am|pm)"));
        // 12 % 12 gives 0, and 12 is added only for pm, so 12 am is hour 0 and 12 pm is hour 12;
        // for example 05:10 pm gives 17 * 60 + 10 = 1030.
        int hours = Integer.parseInt(time.substring(0, 2)) % 12 + (time.endsWith("pm") ? 12 : 0);
        return hours * 60 + Integer.parseInt(time.substring(3, 5));
    }

    @Test
    public void givesTheSevenTimesInOrderInTwelveHourForm() {
        PrayTime prayTime = new PrayTime();
        prayTime.setAsrJuristic(PrayTime.Hanafi);
        List<String> times = times(prayTime, 2026, Calendar.MARCH, 20, 31.5497, 74.3436);

        assertEquals(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"), prayTime.getTimeNames());
        assertEquals(7, times.size());
        // Each time must come strictly after the one before, so none may wrap past midnight.
        for (int i = 1; i < 7; i++) {
            assertTrue(times.toString(), minutes(times.get(i - 1)) < minutes(times.get(i)));
        }
        // Near the equinox the sun rises about six hours before noon
        assertEquals(6 * 60, minutes(times.get(2)) - minutes(times.get(1)), 10);
    }

    @Test
    public void dhuhrIsAtSolarNoonOnTheZonesMeridian() {
        PrayTime prayTime = new PrayTime();
        // The equation of time is about -14.2 minutes on 11 February and +16.4 on 3 November
        assertEquals(12 * 60 + 14.2, minutes(times(prayTime, 2026, Calendar.FEBRUARY, 11, 30, 75).get(2)), 2);
        assertEquals(12 * 60 - 16.4, minutes(times(prayTime, 2026, Calendar.NOVEMBER, 3, 30, 75).get(2)), 2);
    }

    @Test
    public void hanafiAsrIsLaterThanShafii() {
        PrayTime prayTime = new PrayTime();
        prayTime.setAsrJuristic(PrayTime.Shafii);
        int shafii = minutes(times(prayTime, 2026, Calendar.JUNE, 1, 31.5497, 74.3436).get(3));
        prayTime.setAsrJuristic(PrayTime.Hanafi);
        int hanafi = minutes(times(prayTime, 2026, Calendar.JUNE, 1, 31.5497, 74.3436).get(3));

        // At this place and date, the Hanafi Asr must come more than 45 minutes after the Shafii
        // one.
        assertTrue(shafii + " " + hanafi, hanafi - shafii > 45);
    }

    @Test
    public void tuneMovesEachTimeByItsMinutes() {
        PrayTime prayTime = new PrayTime();
        List<String> plain = times(prayTime, 2026, Calendar.JUNE, 1, 31.5497, 74.3436);
        // Offsets are in minutes, one per time in list order: +5 for Dhuhr and -3 for Isha.
        prayTime.tune(new int[]{0, 0, 5, 0, 0, 0, -3});
        List<String> tuned = times(prayTime, 2026, Calendar.JUNE, 1, 31.5497, 74.3436);

        for (int i = 0; i < 7; i++) {
            int expected = i == 2 ? 5 : i == 6 ? -3 : 0;
            // The one-minute tolerance allows for rounding to whole minutes.
            assertEquals(expected, minutes(tuned.get(i)) - minutes(plain.get(i)), 1);
        }
    }

    @Test
    public void highLatitudesKeepFajrAndIshaWithinTheNight() {
        PrayTime prayTime = new PrayTime();
        prayTime.setAdjustHighLats(PrayTime.AngleBased);
        // At 60 N in June twilight never ends: Fajr and Isha take the angle's share of the night
        List<String> times = times(prayTime, 2026, Calendar.JUNE, 21, 60, 75);
        // The night runs from sunset, index 4, round to sunrise, index 1: a full day less the
        // daylight span.
        int night = 24 * 60 - (minutes(times.get(4)) - minutes(times.get(1)));

        // A 360-minute night, for example, puts Fajr 96 minutes before sunrise and Isha 84 minutes
        // after sunset, each within 2 minutes.
        assertEquals(night * 16 / 60.0, minutes(times.get(1)) - minutes(times.get(0)), 2);
        assertEquals(night * 14 / 60.0, minutes(times.get(6)) - minutes(times.get(4)), 2);
    }
}
