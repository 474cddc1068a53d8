// Stand-in for Google Play services' map: keeps the type, camera and markers and shows them as
// text in the fragment's view instead of drawing a map.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    final TextView view;
    private final UiSettings uiSettings = new UiSettings();
    private final ArrayList<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraUpdate camera = new CameraUpdate(new LatLng(0, 0), 1);

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        show();
    }

    /**
     * Only the position from the options is kept. The real GoogleMap also applies a marker's
     * title, icon and other MarkerOptions, which this stub cannot carry.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map type: " + (mapType == MAP_TYPE_HYBRID ? "hybrid" : String.valueOf(mapType)));
        text.append("\nCamera: ").append(camera.target).append(" zoom ").append(camera.zoom);
        for (Marker marker : markers) text.append("\nMarker: ").append(marker.getPosition());
        view.setText(text);
    }
}
