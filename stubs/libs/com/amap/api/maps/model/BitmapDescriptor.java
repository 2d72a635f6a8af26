/*
 * Stand-in for AMap 3D map's BitmapDescriptor (com.amap.api.maps.model): the picture of a marker.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
