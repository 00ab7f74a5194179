// Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps SDK: a marker kept by the GoogleMap stand-in.
package com.google.android.gms.maps.model;

public class Marker {
    public Marker(LatLng position, String title) {
    }
}
