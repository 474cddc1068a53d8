// Stand-in for Google Play services' map fragment, whose renderer can't run here: its view shows
// the map's state (type, camera, markers) as text.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(new TextView(inflater.getContext()));
        return map.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (pending != null) pending.onMapReady(map);
        pending = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) callback.onMapReady(map);
        else pending = callback;
    }
}
