package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' callback (not served here): receives the map once it can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
