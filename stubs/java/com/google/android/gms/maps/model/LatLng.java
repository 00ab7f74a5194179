// Stand-in for com.google.android.gms.maps.model.LatLng of the Google Maps SDK.
package com.google.android.gms.maps.model;

public class LatLng {
    public LatLng(double latitude, double longitude) {
    }
}
