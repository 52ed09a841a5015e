/*
 * Waits for the map, then takes one location fix and searches for mosques within 5000 m of it.
 * onMapReady stores the map, wires marker taps back to onMosqueLocation, and registers a listener
 * on the network and GPS providers. The first fix unregisters that listener and starts
 * NearbyMosquesTask, which downloads off the UI thread and then adds markers and a count to
 * mosqueStatus. googleMap is set before any task can start, because tasks start only from the
 * listener registered in onMapReady.
 */
package norrelix.sahak.com.azhantimer.map.map.azhantimer.maps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.listeners.MosqueLocationListener;
import norrelix.sahak.com.azhantimer.listeners.MosqueLocationMarkerClickListener;
import norrelix.sahak.com.azhantimer.map.map.azhantimer.maps.controller.DownloadUrl;

/**
 * Marks the mosques around the device's first location fix, asked from the places service whose
 * address the settings hold; a tapped marker opens its position in a maps app.
 */
public class MosqueMapActivity extends AppCompatActivity implements OnMapReadyCallback, MosqueLocationListener {

    /**
     * Sent as the radius parameter of the places query.
     */
    private static final int RADIUS_METRES = 5000;
    private GoogleMap googleMap;
    private TextView mosqueStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosque_map);
        mosqueStatus = (TextView) findViewById(R.id.mosqueStatus);
        ((MapView) findViewById(R.id.mapView)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        MosqueLocationMarkerClickListener markerClickListener = new MosqueLocationMarkerClickListener();
        markerClickListener.setMosqueLocationListener(this);
        // The click listener reports the tapped marker's position to onMosqueLocation on this
        // activity.
        googleMap.setOnMarkerClickListener(markerClickListener);

        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregistering on the first fix means only one search runs, from whichever
                // provider answers first.
                locationManager.removeUpdates(this);
                // The stored address is used when set, otherwise the resource default. It must
                // carry no query of its own, since "?" is appended: for example
                // BASE?location=31.5497,74.3436&radius=5000&type=mosque.
                String url = PreferenceManager.getDefaultSharedPreferences(MosqueMapActivity.this)
                        .getString("places_url", getString(R.string.places_url_default))
                        + "?location=" + location.getLatitude() + "," + location.getLongitude()
                        + "&radius=" + RADIUS_METRES + "&type=mosque";
                new NearbyMosquesTask().execute(url);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        };
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        } else {
            // Each enabled provider is asked for updates every 50 ms at any distance. With neither
            // enabled, no fix arrives and no search runs.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 50, 0, locationListener);
            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 50, 0, locationListener);
            }
        }
    }

    @Override
    public void onMosqueLocation(double latitude, double longitude) {
        // The geo URI with a q parameter, such as geo:21.42,39.82?q=21.42,39.82, is handled by a
        // maps app outside this one.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                + "?q=" + latitude + "," + longitude)));
    }

    // Reads the nearby-search JSON off the UI thread and adds a marker for each result
    private class NearbyMosquesTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            try {
                return new DownloadUrl().readUrl(urls[0]);
            } catch (IOException e) {
                Log.d("HS", "Places request failed: " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(String data) {
            if (data == null) {
                mosqueStatus.setText(R.string.mosques_failed);
                return;
            }
            try {
                // Each result needs a name and geometry.location.lat and lng. A missing key
                // throws, the failure status is shown, and markers already added stay on the map.
                JSONArray results = new JSONObject(data).getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject place = results.getJSONObject(i);
                    JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
                    googleMap.addMarker(new MarkerOptions().title(place.getString("name"))
                            .position(new LatLng(location.getDouble("lat"), location.getDouble("lng"))));
                }
                // The count of results goes into the status text; an empty array shows 0.
                mosqueStatus.setText(getString(R.string.mosques_found, results.length()));
            } catch (JSONException e) {
                mosqueStatus.setText(R.string.mosques_failed);
            }
        }
    }
}
