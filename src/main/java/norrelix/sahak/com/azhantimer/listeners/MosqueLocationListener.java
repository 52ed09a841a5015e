/*
 * Callback that receives a position as separate latitude and longitude values.
 */
package norrelix.sahak.com.azhantimer.listeners;

public interface MosqueLocationListener {

    public void onMosqueLocation(double latitude, double longitude);
}
