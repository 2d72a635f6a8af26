/*
 * Stand-in for AMap 3D map's Marker (com.amap.api.maps.model): a marker added to the map, placed
 * at a point or pinned to screen pixels. Nothing is drawn.
 */
package com.amap.api.maps.model;

public class Marker {

    private final MarkerOptions options;
    private LatLng position;
    private int pixelX;
    private int pixelY;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    /** No map is drawn, so there is no info window to show. */
    public void showInfoWindow() {
    }
}
