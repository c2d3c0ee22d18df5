/*
 * Shows a full-screen map that drops one marker at fixed coordinates and centres the camera on it.
 * onCreate inflates the layout and asks the map fragment for its map asynchronously, and
 * onMapReady does the marker and camera work once the map exists, so mMap stays null until that
 * callback runs.
 */
package com.norvebex.littlecabrider.material;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norvebex.littlecabrider.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MaterialRequest extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady assigns it, so nothing may use it during onCreate.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_request);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker in Sydney, Australia, and move the camera.
        LatLng sydney = new LatLng(-34, 151);
        mMap.addMarker(new MarkerOptions().position(sydney).title("Marker in Sydney"));
        // newLatLng changes only the centre, so the map keeps whatever zoom level it already has.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
    }
}
