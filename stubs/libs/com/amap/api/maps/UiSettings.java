/*
 * Stand-in for AMap 3D map's UiSettings (com.amap.api.maps): which controls the map shows. No map
 * is drawn, so the setting is only kept.
 */
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
