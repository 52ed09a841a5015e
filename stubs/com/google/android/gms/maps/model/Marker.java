package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker (not served here): its position, and whether it may be dragged.
 */
public class Marker {
    private final LatLng position;
    private boolean draggable;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Has no effect here, unlike Google Maps.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
