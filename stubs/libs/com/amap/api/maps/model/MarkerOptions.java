/*
 * Stand-in for AMap 3D map's MarkerOptions (com.amap.api.maps.model): how a new marker looks.
 */
package com.amap.api.maps.model;

public class MarkerOptions {

    boolean visible = true;
    float anchorU = 0.5f;
    float anchorV = 1f;
    BitmapDescriptor icon;

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
