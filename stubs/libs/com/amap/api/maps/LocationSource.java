/*
 * Stand-in for AMap 3D map's LocationSource (com.amap.api.maps): what the map asks for the
 * device's location when its location layer is enabled.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
