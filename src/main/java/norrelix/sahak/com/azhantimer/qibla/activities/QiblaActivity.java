/*
 * Shows the Qibla bearing for each location fix. onCreate binds the text view first, then creates
 * a QiblaLocationListener that holds a main-looper handler and registers it with both providers.
 * Each fix leads to a message with what 3, which the handler writes into the text. onDestroy
 * unregisters the listener.
 */
package norrelix.sahak.com.azhantimer.qibla.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.qibla.logic.QiblaLocationListener;

/**
 * Shows the Qibla direction from north for the device's location.
 */
public class QiblaActivity extends AppCompatActivity {

    private TextView qiblaDirection;
    private LocationManager locationManager;
    private QiblaLocationListener locationListener;

    // LocationChangedAsyncTask sends the bearing under what = 3 with the key "qiblaDirection".
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Messages with any other code are ignored.
            if (message.what == 3) {
                double direction = message.getData().getDouble("qiblaDirection");
                // The bearing is formatted through the qibla_direction string resource.
                qiblaDirection.setText(getString(R.string.qibla_direction, direction));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla);
        qiblaDirection = (TextView) findViewById(R.id.qiblaDirection);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The handler is given to the listener so results come back on the main thread, where the
        // text view may be changed.
        locationListener = new QiblaLocationListener(handler);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        } else {
            // Updates are never removed after a fix, so each fix from either provider refreshes
            // the bearing until the activity is destroyed.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 50, 0, locationListener);
            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 50, 0, locationListener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so no fix arrives for a destroyed screen.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }
}
