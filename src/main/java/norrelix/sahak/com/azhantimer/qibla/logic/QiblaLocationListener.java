package norrelix.sahak.com.azhantimer.qibla.logic;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

/**
 * For each location fix, works out the Qibla direction off the main thread and sends it to the
 * handler.
 */
public class QiblaLocationListener implements LocationListener {
    private final Handler handler;

    public QiblaLocationListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A new task per fix, because an AsyncTask instance can be executed only once.
        new LocationChangedAsyncTask(handler).execute(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
