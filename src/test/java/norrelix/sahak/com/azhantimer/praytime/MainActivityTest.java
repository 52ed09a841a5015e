/*
 * Robolectric tests for the prayer-time screen. Location fixes from the shadow LocationManager
 * drive the seven listed times, which are compared with a PrayTime run the same way, using Hanafi
 * Asr and the default zone's current offset. Further tests cover saving the last fix to Database
 * when a provider turns off, falling back to that stored location, the countdown clock, stopping
 * the clock and the location updates on teardown, toggling a row's alarm through its stored flag
 * and AlarmManager, and the share menu item. fix posts a location and idles the main looper, so
 * its callbacks have run before any assertion.
 */
package norrelix.sahak.com.azhantimer.praytime;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.alarm.AlertReceiver;
import norrelix.sahak.com.azhantimer.model.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Runs each AsyncTask inline on the calling thread, so background work the activity starts
        // has finished before the test goes on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private MainActivity openWithFix(double lat, double lon) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fix(lat, lon);
        return activity;
    }

    private void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setElapsedRealtimeNanos(System.nanoTime());
        shadowOf(locationManager).simulateLocation(location);
        // Idling delivers the location callback before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Name and time of each row, as listed
    private static List<String> rows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.norrelixList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.norrelix_title)).getText() + " " + ((TextView) row.findViewById(R.id.norrelix_time)).getText());
        }
        return rows;
    }

    /**
     * Rebuilds the rows the screen should show, pairing the first seven time names with their
     * times in the list's order.
     */
    private static List<String> expected(double lat, double lon) {
        PrayTime prayTime = new PrayTime();
        prayTime.setAsrJuristic(PrayTime.Hanafi);
        List<String> names = prayTime.getTimeNames();
        // The zone offset is given in hours with any fraction kept, e.g. 18,000,000 ms ahead of
        // UTC gives 5.0 and a +5:30 zone gives 5.5.
        List<String> times = prayTime.getPrayerTimes(Calendar.getInstance(), lat, lon, TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            rows.add(names.get(i) + " " + times.get(i));
        }
        return rows;
    }

    @Test
    public void listsTheTimesForTheFixAndStoresItWhenAProviderTurnsOff() throws InterruptedException {
        MainActivity activity = openWithFix(31.5497, 74.3436);

        assertEquals(expected(31.5497, 74.3436), rows(activity));
        // The label shows the same Hanafi setting that expected uses.
        assertEquals("Hanafi", ((TextView) activity.findViewById(R.id.juristicValue)).getText().toString());
        // Waiting past one second lets the clock tick at least once before the looper runs its
        // update.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown reads as hours, then two-digit minutes and two-digit seconds.
        assertTrue(((TextView) activity.findViewById(R.id.timeLeft)).getText().toString().matches("\\d+:\\d\\d:\\d\\d"));

        // Turning GPS off is what makes the screen save the last fix into Database.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        LatLon stored = new Database(app).retrieveLocation();
        assertEquals(31.5497, stored.getLatitude(), 1e-9);
        assertEquals(74.3436, stored.getLongitude(), 1e-9);
    }

    @Test
    public void timesAreInTheDevicesTimeZone() {
        TimeZone device = TimeZone.getDefault();
        // Tokyo is nine hours ahead of UTC; longitude 139.65 lies east of the zone's 135 meridian,
        // so solar noon there comes before 12 and Dhuhr falls in the eleven o'clock hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            List<String> rows = rows(openWithFix(35.6762, 139.6503));
            assertEquals(expected(35.6762, 139.6503), rows);
            assertTrue(rows.get(2), rows.get(2).matches("Dhuhr 11:\\d\\d am"));
        } finally {
            // Restored even on failure, so later tests run in the original zone.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void aProviderTurningOffBeforeTheFirstFixStoresNothing() {
        // The network provider stays on while GPS turns off before any fix arrives, so there is no
        // fix to save and the location stays at its zero default.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, new Database(app).retrieveLocation().getLatitude(), 0);
    }

    @Test
    public void closingStopsTheClockAndTheLocationUpdates() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        fix(31.5497, 74.3436);
        // Teardown comes first; nothing after it may change the screen.
        controller.pause().stop().destroy();
        TextView clock = controller.get().findViewById(R.id.timeLeft);
        // Blanking the clock makes any later tick show up as non-empty text.
        clock.setText("");
        Thread.sleep(1200);
        // After this distant fix, the list must still show the first fix's times.
        fix(35.6762, 139.6503);

        assertEquals("", clock.getText().toString());
        assertEquals(expected(31.5497, 74.3436), rows(controller.get()));
    }

    @Test
    public void usesTheStoredLocationWhenAProviderIsOff() {
        // With a stored location and the network provider off, the times must come from Database
        // without any fix.
        new Database(app).storeLocation(new LatLon(24.8607, 67.0011));
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(expected(24.8607, 67.0011), rows(activity));
    }

    @Test
    public void tappingARowTurnsItsAlarmOnAndOff() {
        ListView list = openWithFix(31.5497, 74.3436).findViewById(R.id.norrelixList);
        // Position and id 6 pick the seventh row, Isha.
        list.performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();

        // The toggle lives in the NORRELIX_STORED preferences under id plus the row position, 1
        // for on; a default of 0 means a missing key fails the check.
        assertEquals(1, app.getSharedPreferences("NORRELIX_STORED", Context.MODE_PRIVATE).getInt("id6", 0));
        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent alert = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlertReceiver.class.getName(), alert.getComponent().getClassName());
        assertEquals("Isha", alert.getStringExtra("NORRELIX_NAME"));
        // The alarm targets the next Isha, which is always within 24 hours from now.
        long wait = alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= 24 * 60 * 60 * 1000L);

        // Opened again, the row is still on: green with the alarm_on icon
        list = openWithFix(31.5497, 74.3436).findViewById(R.id.norrelixList);
        View row = list.getAdapter().getView(6, null, list);
        // Color.rgb(23, 129, 24) is the title colour of a row whose alarm is on.
        assertEquals(Color.rgb(23, 129, 24), ((TextView) row.findViewById(R.id.norrelix_title)).getCurrentTextColor());
        assertEquals(R.drawable.alarm_on, shadowOf(((ImageView) row.findViewById(R.id.alarm_play_icon)).getDrawable()).getCreatedFromResId());
        // Reopening the screen still leaves exactly one scheduled alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());

        list.performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();
        row = list.getAdapter().getView(6, null, list);
        // A default of 1 makes a missing key fail here, so 0 must really have been written.
        assertEquals(0, app.getSharedPreferences("NORRELIX_STORED", Context.MODE_PRIVATE).getInt("id6", 1));
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.norrelix_title)).getCurrentTextColor());
        assertEquals(R.drawable.alarm_off, shadowOf(((ImageView) row.findViewById(R.id.alarm_play_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // RoboMenu lets the test inflate the options menu and pass its share item straight to the
        // handler.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.shareApp));

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=norrelix.sahak.com.azhantimer", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
