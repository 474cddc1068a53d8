/*
 * Acts as the app-widget host for the widget code. Widget ids are bound to
 * SolarCalculator_Widget_6h through the shadow AppWidgetManager, the config activity is filled in
 * and confirmed, and the main looper plus every started update service are then run by hand. Only
 * after that do the widget's views exist to read. Settings are stored per widget in the
 * "ImagesWidgetPrefs" file under keys ending in "-<id>", so tests can read them back or change
 * them directly.
 */
package europe.de.ftdevelop.aviation.solar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import europe.de.ftdevelop.aviation.solar.R;
import europe.de.ftdevelop.aviation.solar.SRSS_Calculator_2;
import europe.de.ftdevelop.aviation.solar.SolarCalculator_ResolutionPage;
import europe.de.ftdevelop.aviation.solar.widget.SolarCalculator_WidgetConfig.ValuesTyp;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final TimeZone mZone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    @After
    public void zuruecksetzen() {
        TimeZone.setDefault(mZone);
    }

    /**
     * A spinner row is chosen by ordinal, which assumes the spinner lists ValuesTyp in enum order.
     * More than three rows would run past the spinner array.
     */
    private SolarCalculator_WidgetConfig konfigurieren(int id, String name, String lat, String lon, ValuesTyp... rows) {
        SolarCalculator_WidgetConfig a = Robolectric.buildActivity(SolarCalculator_WidgetConfig.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        ((EditText) a.findViewById(R.id.SRSS_Widget_Edit_LocationName_EditText)).setText(name);
        ((EditText) a.findViewById(R.id.SRSS_Widget_Edit_Latitude_EditText)).setText(lat);
        ((EditText) a.findViewById(R.id.SRSS_Widget_Edit_Longitude_EditText)).setText(lon);
        int[] spinner = {R.id.SRSS_Widget_FirstValue_Spinner, R.id.SRSS_Widget_SecondValue_Spinner, R.id.SRSS_Widget_ThirdValue_Spinner};
        for (int i = 0; i < rows.length; i++)
            ((Spinner) a.findViewById(spinner[i])).setSelection(rows[i].ordinal());
        a.findViewById(R.id.SRSS_Widget_OK_Button).performClick();
        Dienste_ausfuehren();
        return a;
    }

    private void Dienste_ausfuehren() {
        // Posted work runs first, because clicking OK only starts the service. The loop then keeps
        // running services until none is left, including any started by a service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null)
            Robolectric.buildService(SolarCalculator_Widget.AvitionWidget_UpdateService.class, i).create().startCommand(0, 1);
    }

    // The test is the widget host: it binds a 6h widget under the given id.
    private int Widget_anlegen(int id) {
        // Only the provider is set on the info, which is enough for the shadow manager to bind the
        // id to the 6h widget.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, SolarCalculator_Widget_6h.class);
        shadowOf(manager).putWidgetInfo(id, info);
        return id;
    }

    private String Text(int id, int view) {
        // getViewFor gives the views built from the last update for that id, so it only works once
        // the update service has run.
        return ((TextView) shadowOf(manager).getViewFor(id).findViewById(view)).getText().toString();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("ImagesWidgetPrefs", 0);
    }

    @Test
    public void widgetZeigtTippenUndLoeschen() {
        // Local clock at 15 h, so a 12-hour clock would put the J-Day half a day off.
        int x = (39 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", x > 14 ? x - 24 : x)));
        int id = Widget_anlegen(1);
        SolarCalculator_WidgetConfig a = konfigurieren(id, "Frankfurt", "50.03", "8.57",
                ValuesTyp.SRSS_Local, ValuesTyp.MoonRiseSet, ValuesTyp.Julian_Day);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        assertEquals("Frankfurt", Text(id, R.id.Widget_LocationName_Textview));
        Calendar c = Calendar.getInstance();
        // Repeats the widget's calculation with the current local time and the zone the widget
        // saved, so the expected strings come from the same inputs. The default of 99 only appears
        // if no zone was stored.
        SRSS_Calculator_2.Compute(app, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), 50.03, 8.57,
                prefs().getFloat("Timezone-" + id, 99));
        String[] rows = Text(id, R.id.Widget_Sunrise_Sunset_Textview).split("\n");
        assertEquals("SR/SS: " + SRSS_Calculator_2.sun_times.Rise + " / " + SRSS_Calculator_2.sun_times.Set, rows[0]);
        // The two prefixes differ on purpose: "SR/SS: " has a space before the times and "MR/MS:"
        // has none.
        assertEquals("MR/MS:" + SRSS_Calculator_2.moon_times.Rise + " / " + SRSS_Calculator_2.moon_times.Set, rows[1]);
        // substring(7) drops the 7-character label in front of the Julian day. The tolerance
        // allows for the widget's rounding.
        assertEquals(SRSS_Calculator_2.sun_times.Jday, Double.parseDouble(rows[2].substring(7)), 0.01);

        // Tapping the widget root fires its pending intent, and Robolectric records the activity
        // it starts.
        shadowOf(manager).getViewFor(id).findViewById(R.id.meinwidget).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SolarCalculator_ResolutionPage.class.getName(), tap.getComponent().getClassName());
        assertEquals(50.03f, tap.getFloatExtra("Lat_dec", 0), 1e-4);
        assertEquals(8.57f, tap.getFloatExtra("Long_dec", 0), 1e-4);

        // The provider is called directly with the delete broadcast, and every setting of the
        // deleted id must be removed.
        new SolarCalculator_Widget_6h().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertTrue(prefs().getAll().isEmpty());

        // An empty latitude must cancel with a toast and save nothing. No rows are passed, so the
        // spinners keep their defaults.
        SolarCalculator_WidgetConfig b = konfigurieren(id, "Leer", "", "8.57");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void zweiWidgetsZeigenJeIhrenOrt() {
        int eins = Widget_anlegen(1);
        int zwei = Widget_anlegen(2);
        konfigurieren(eins, "Berlin", "52.5", "13.4");
        konfigurieren(zwei, "Sydney", "-33.9", "151.2");
        // The stored name is changed behind the widget's back, so the next update must read the
        // name from preferences.
        prefs().edit().putString("Location-" + eins, "Hamburg").commit();
        // Id 99 is no longer bound: it must not stop the rest of the batch
        new SolarCalculator_Widget_6h().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{99, eins, zwei}));
        // The update for id 99 must run without error and still leave ids eins and zwei updated.
        Dienste_ausfuehren();
        assertEquals("Hamburg", Text(eins, R.id.Widget_LocationName_Textview));
        assertEquals("Sydney", Text(zwei, R.id.Widget_LocationName_Textview));
    }
}
