/*
 * Stand-in for AMap 3D map's CameraUpdate (com.amap.api.maps): where to move the map's camera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
