/*
 * Robolectric tests for the mosque map and its download helper. Each test runs against a local
 * HTTP server started from NearbySearchServer with fixture data from stubs/places/places.tsv. The
 * activity reads the search address from the places_url preference, so the test points that
 * preference at the server before building the activity. A simulated GPS fix starts the search;
 * the results appear as buttons inside the mapView group, and tapping one sends a geo view intent.
 */
package norrelix.sahak.com.azhantimer.map.map.azhantimer.maps;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.map.map.azhantimer.maps.controller.DownloadUrl;
import places.NearbySearchServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MosqueMapTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer places;
    private String address;

    @Before
    public void startPlaces() throws IOException {
        // Port 0 lets the system pick a free port, which the next line reads back from the
        // server's address.
        places = NearbySearchServer.start(0, Paths.get("stubs/places/places.tsv"));
        address = "http://localhost:" + places.getAddress().getPort() + NearbySearchServer.PATH;
    }

    @After
    public void stopPlaces() {
        // A zero delay closes the server at once, so the next test can start its own.
        places.stop(0);
    }

    @Test
    public void marksTheMosquesNearTheFixAndATapOpensItsPosition() throws InterruptedException {
        // commit writes synchronously, so the address is in place before the activity is created
        // and reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("places_url", address).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MosqueMapActivity activity = Robolectric.buildActivity(MosqueMapActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5850);
        fix.setLongitude(74.3100);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ViewGroup map = activity.findViewById(R.id.mapView);
        // The search runs over real HTTP off the main thread, so the test polls: it sleeps 50 ms
        // and idles the main looper to run posted results, until a marker appears or 5 seconds
        // pass.
        for (int waited = 0; map.getChildCount() == 0 && waited < 5000; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            titles.add(((Button) map.getChildAt(i)).getText().toString());
        }
        assertEquals("[Badshahi Mosque, Wazir Khan Mosque, Data Darbar Mosque]", titles.toString());

        map.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The tapped second marker's coordinates appear twice in the geo URI, once as the point
        // and once as the query.
        assertEquals("geo:31.5834,74.3238?q=31.5834,74.3238", opened.getDataString());
    }

    @Test
    public void readUrlReturnsTheBodyAndThrowsOnAnErrorStatus() throws IOException {
        String body = new DownloadUrl().readUrl(address + "?location=51.52,-0.07&radius=1000&type=mosque");
        // The whole body must come back, checked at its start and its end.
        assertTrue(body, body.startsWith("{\"results\":[{\"name\":\"East London Mosque\"") && body.endsWith("\"status\":\"OK\"}"));

        try {
            // Without query parameters the stub answers 400, and readUrl must turn that into an
            // IOException.
            new DownloadUrl().readUrl(address);
            fail("a 400 answer gave no error");
        } catch (IOException expected) {
        }
    }
}
