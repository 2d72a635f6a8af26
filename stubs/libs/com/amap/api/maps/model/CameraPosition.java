/*
 * Stand-in for AMap 3D map's CameraPosition (com.amap.api.maps.model): the point the map is
 * centred on and its zoom.
 */
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
