/*
 * Computes the qibla bearing for a location on a background thread, then posts it to the given
 * Handler as a message from the UI thread.
 */
package norrelix.sahak.com.azhantimer.qibla.logic;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LocationChangedAsyncTask extends AsyncTask<Location, Void, Double> {
    /**
     * Receives the result message, which is processed on the thread the handler belongs to.
     */
    private final Handler mHandler;

    public LocationChangedAsyncTask(Handler handler) {
        mHandler = handler;
    }


    @Override
    protected Double doInBackground(Location... params) {
        // The assert runs only when assertions are enabled; a null location otherwise fails at
        // getLatitude with a NullPointerException.
        assert (params[0] != null);

        // Only the latitude and longitude of the first location are used.
        double qiblaDirection = QiblaDirectionCalculator.getQiblaDirectionFromNorth(params[0].getLatitude(), params[0].getLongitude());

        return qiblaDirection;
    }

    @Override
    protected void onPostExecute(Double result) {

        // Runs on the UI thread and sends the bearing under what = 3 with the key
        // "qiblaDirection"; the handler must match both.
        Message message = mHandler.obtainMessage();
        message.what = 3;

        Bundle bundle = new Bundle();
        bundle.putDouble("qiblaDirection", result);


        message.setData(bundle);
        mHandler.sendMessage(message);

    }
}
