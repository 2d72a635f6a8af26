/*
 * Plain stand-in for AMap 3D map's AMap (com.amap.api.maps), the controller of a native map
 * renderer: it draws nothing but keeps what it is given (camera, markers, location source) and
 * acts on it as the map does: enabling the location layer activates the location source, and
 * every camera move is told to the camera listener, finished at once since nothing animates.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** Locate once and move the camera to the fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private OnCameraChangeListener onCameraChangeListener;

    private final LocationSource.OnLocationChangedListener onLocationChanged = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationType == LOCATION_TYPE_LOCATE) {
                moveTo(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom));
            }
        }
    };

    AMap() {
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(onLocationChanged);
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        moveTo(update.position);
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.position);
    }

    private void moveTo(CameraPosition position) {
        cameraPosition = position;
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(position);
            onCameraChangeListener.onCameraChangeFinish(position);
        }
    }
}
