/*
 * Forwards Google Maps marker clicks to a MosqueLocationListener, passing on the clicked marker's
 * current latitude and longitude. The listener must be set through the setter before any click,
 * since onMarkerClick calls it directly.
 */
package norrelix.sahak.com.azhantimer.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MosqueLocationMarkerClickListener implements GoogleMap.OnMarkerClickListener{

    private MosqueLocationListener mosqueLocationListener;

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Each click also makes the marker draggable.
        marker.setDraggable(true);
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        mosqueLocationListener.onMosqueLocation(latitude, longitude);
        // Returning true marks the click as consumed, so the map skips its default camera move and
        // info window.
        return true;
    }

    public void setMosqueLocationListener(MosqueLocationListener mosqueLocationListener) {
        this.mosqueLocationListener = mosqueLocationListener;
    }
}
