/*
 * Starts the map page with no active network and a position in the intent. It then checks what the
 * map fragment's view shows and the warning dialog. The fragment's view is read as a TextView,
 * whose text names the map type and the marker position.
 */
package europe.de.ftdevelop.aviation.solar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest
{
    @Test
    public void markerAtIntentPositionAndNoConnectionMessage()
    {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the page is made to see no connection.
        shadowOf((ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The action selects the marker mode, and the two float extras give the marker's position.
        Intent intent = new Intent(app, SolarCalculator_MapView.class).setAction(SolarCalculator_MapView.ACTION_GOOGLEMAP_AIRPORTINDICATION)
                .putExtra("Latitude_float", 48.25f).putExtra("Longitude_float", -11.5f);
        SolarCalculator_MapView page = Robolectric.buildActivity(SolarCalculator_MapView.class, intent).setup().get();

        String map = ((TextView)page.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        // The map text is the failure message, so a mismatch shows what was actually displayed.
        assertTrue(map, map.contains("Map type: hybrid") && map.contains("Marker: 48.25, -11.5"));
        assertEquals("No internet connection available!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
