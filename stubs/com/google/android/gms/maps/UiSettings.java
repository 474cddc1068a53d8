// Stand-in for Google Play services' map controls (see GoogleMap).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
