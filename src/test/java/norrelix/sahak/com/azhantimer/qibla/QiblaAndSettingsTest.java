/*
 * Checks the Qibla bearing calculation against three cities, then drives QiblaActivity under
 * Robolectric. With fine-location permission granted and AsyncTask work run inline, a simulated
 * London fix must appear as a bearing rounded to one decimal. A later fix sent after the activity
 * is destroyed must leave that text unchanged. A third test opens UserPreferenceActivity and
 * checks that places_url starts at its string-resource default and that setting it writes through
 * to the default shared preferences.
 */
package norrelix.sahak.com.azhantimer.qibla;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.qibla.activities.QiblaActivity;
import norrelix.sahak.com.azhantimer.qibla.activities.UserPreferenceActivity;
import norrelix.sahak.com.azhantimer.qibla.logic.QiblaDirectionCalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QiblaAndSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bearingFromNorthMatchesKnownCities() {
        // The third argument is the allowed error in degrees, so 0.2 around 118.99 accepts
        // anything from 118.79 to 119.19.
        assertEquals(118.99, QiblaDirectionCalculator.getQiblaDirectionFromNorth(51.5074, -0.1278), 0.2);
        assertEquals(58.48, QiblaDirectionCalculator.getQiblaDirectionFromNorth(40.7128, -74.0060), 0.2);
        // East of Makkah and south of the equator the bearing lies past 270
        assertEquals(295.15, QiblaDirectionCalculator.getQiblaDirectionFromNorth(-6.2088, 106.8456), 0.3);
    }

    @Test
    public void screenShowsTheBearingForTheFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Runs AsyncTask work on the calling thread, so any task the activity starts finishes at
        // once instead of waiting on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs create, start, postCreate, resume and visible, so a location listener
        // registered in any of those callbacks is already active before the fix is simulated.
        ActivityController<QiblaActivity> controller = Robolectric.buildActivity(QiblaActivity.class).setup();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        shadowOf(locationManager).simulateLocation(london);
        // Under the paused looper, listener callbacks and posted work wait until the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        TextView direction = controller.get().findViewById(R.id.qiblaDirection);
        // 118.99 rounded to one decimal gives 119.0, which agrees with the tolerance check in the
        // first test.
        assertEquals("Qibla: 119.0° from north", direction.getText().toString());

        // Once the screen is closed, a new fix is no longer followed
        controller.pause().stop().destroy();
        london.setLongitude(-74.0060);
        // Sets a timestamp 1,000,000,000 ns (one second) after the first fix, so the second fix
        // differs in time as well as in longitude.
        london.setElapsedRealtimeNanos(1000000000L);
        shadowOf(locationManager).simulateLocation(london);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Qibla: 119.0° from north", direction.getText().toString());
    }

    @Test
    public void settingsKeepThePlacesAddress() {
        UserPreferenceActivity activity = Robolectric.buildActivity(UserPreferenceActivity.class).setup().get();
        // The lookup is by key. The cast throws ClassCastException if the settings screen declares
        // places_url as some other preference type.
        EditTextPreference address = (EditTextPreference) activity.findPreference("places_url");
        assertEquals(app.getString(R.string.places_url_default), address.getText());

        // setText persists the value, so it can be read straight away from the default
        // SharedPreferences under the same key.
        address.setText("http://localhost:8089/maps/api/place/nearbysearch/json");
        assertEquals("http://localhost:8089/maps/api/place/nearbysearch/json",
                PreferenceManager.getDefaultSharedPreferences(app).getString("places_url", null));
    }
}
