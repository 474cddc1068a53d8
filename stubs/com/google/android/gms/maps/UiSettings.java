// Stand-in for Google Play services' map controls (see GoogleMap): the text view has no zoom
// controls to show or hide.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
