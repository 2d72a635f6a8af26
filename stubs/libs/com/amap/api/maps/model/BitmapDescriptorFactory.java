/*
 * Stand-in for AMap 3D map's BitmapDescriptorFactory (com.amap.api.maps.model): marker pictures
 * from drawable resources.
 */
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
