/*
 * Keeps solar and moon times on home-screen widgets current. An update broadcast arrives at
 * onReceive, which loads each widget's settings from the "ImagesWidgetPrefs" preferences into
 * instance fields and calls onUpdate for that single id. onUpdate copies those fields into extras
 * and starts AvitionWidget_UpdateService. The service computes the times through the static
 * results of SRSS_Calculator_2, fills a RemoteViews with header and row text, and pushes it to the
 * widget. Deleting a widget cancels its alarm and removes its per-id preference keys.
 */
package europe.de.ftdevelop.aviation.solar.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import europe.de.ftdevelop.aviation.solar.DBLogcat;
import europe.de.ftdevelop.aviation.solar.R;
import europe.de.ftdevelop.aviation.solar.SRSS_Calculator_2;
import europe.de.ftdevelop.aviation.solar.SolarCalculator_ResolutionPage;
import europe.de.ftdevelop.aviation.solar.widget.SolarCalculator_WidgetConfig.HeaderTyp;
import europe.de.ftdevelop.aviation.solar.widget.SolarCalculator_WidgetConfig.ValuesTyp;
import europe.de.ftdevelop.toolbox.Tools;

import java.util.Calendar;

public class SolarCalculator_Widget extends AppWidgetProvider {

    /**
     * Scheme of the per-widget data URI that onDeleted puts on the alarm intent it cancels.
     */
    public static final String URI_SCHEME = "images_widget_solarcalculator";
    public static final String AUTHORITY = "europe.de.ftdevelop.aviation.solar.widget";
    /**
     * Base of the per-widget URI set on the tap intent, so each widget id gets its own
     * PendingIntent.
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://" + AUTHORITY + "/solarwidget");
    AppWidgetManager appWidgetManager;
    String Current_Alarm = "";
    /**
     * Set by onUpdate before the service starts; the service reads it for resources and for the
     * calculation, so it must be set first.
     */
    static Context _context;
    String Current_Alarm_Wert_1 = "Wert_1";
    String Current_Alarm_Wert_2 = "Wert_2";
    static int Zaehler = 0;
    // Widget-Settings
    String
            Location_name = "",
            Latitude = "", Longitude = "";

    /**
     * Starting values used only until onReceive loads the preferences; the preference fallbacks
     * differ in places, for example SOLAR_Noon rather than MoonRiseSet for the second row.
     */
    SolarCalculator_WidgetConfig.HeaderTyp HeaderCheck = SolarCalculator_WidgetConfig.HeaderTyp.Name;
    SolarCalculator_WidgetConfig.ValuesTyp
            FirstRow_Value = SolarCalculator_WidgetConfig.ValuesTyp.SRSS_Local,
            SecondRow_Value = SolarCalculator_WidgetConfig.ValuesTyp.MoonRiseSet,
            ThirdRow_Value = SolarCalculator_WidgetConfig.ValuesTyp.None;

    /**
     * Timezone is an hour offset; Textsize is applied through TextView.setTextSize, which takes
     * scaled pixels.
     */
    float
            Timezone = 1.0f,
            Textsize = 16;

    /**
     * Packed ARGB color; onReceive replaces this with the stored color or the white color
     * resource.
     */
    int TextColor = 0;
    boolean DLST = false;

    /**
     * Hands one widget's settings to the update service. In this class the only caller is
     * onReceive, which has just loaded the fields for the given id.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        DBLogcat.Insert(context, DBLogcat.App_Solar, "onUpdate - start at: " + Tools.getDateAsString(context, Calendar.getInstance().getTimeInMillis(), "dd.MM.yy HH:mm"));

        if (null != appWidgetIds && appWidgetIds.length > 0) {

            // getAppWidgetInfo returns null for an id that is no longer bound; such an id starts
            // no service.
            AppWidgetProviderInfo Widget_Info = appWidgetManager.getAppWidgetInfo(appWidgetIds[0]);
            // Only the first id's provider is checked, and the whole array is then passed to the
            // service with one shared set of settings.
            String ClassAndPackageNameOfWidget = (null == Widget_Info) ? "" : Widget_Info.provider.getClassName();

            // Only the 6h and 12h provider classes start the service; ids bound to any other
            // provider are ignored here.
            if (ClassAndPackageNameOfWidget.equals(SolarCalculator_Widget_6h.class.getName()) ||
                    ClassAndPackageNameOfWidget.equals(SolarCalculator_Widget_12h.class.getName())) {

                _context = context;

                Intent i = new Intent(context, AvitionWidget_UpdateService.class);
                i.putExtra("AppWidgets", appWidgetIds);
                i.putExtra("Latitude", Latitude);
                i.putExtra("Longitude", Longitude);
                i.putExtra("Location_name", Location_name);
                i.putExtra("HeaderButton", HeaderCheck.toString());
                i.putExtra("Timezone", Timezone);
                i.putExtra("Textsize", Textsize);
                i.putExtra("Textcolor", TextColor);
                i.putExtra("FirstRow", FirstRow_Value.toString());
                i.putExtra("SecondRow", SecondRow_Value.toString());
                i.putExtra("ThirdRow", ThirdRow_Value.toString());
                i.putExtra("DLST", DLST);

                // "-1000" is the preference fallback for missing coordinates, so a widget that has
                // never been configured starts no service.
                if (!Latitude.equals("-1000") && !Longitude.equals("-1000"))
                    context.startService(i);
            }
        } else {
            DBLogcat.Insert(context, DBLogcat.App_Solar, "onUpdate - appwidget empty or null");
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    /**
     * Overrides the base dispatch for delete and update broadcasts; every other action still goes
     * to the base class.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        DBLogcat.Insert(context, DBLogcat.App_Solar, "onRecieve - start");
        final String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
            final Bundle extras = intent.getExtras();
            // Only the single-id extra is read; INVALID_APPWIDGET_ID comes back when it is absent,
            // and then nothing is deleted.
            final int appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                this.onDeleted(context, new int[]{appWidgetId});
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            final Bundle extras = intent.getExtras();
            final int[] appWidgetIds = extras
                    .getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                // An unknown enum name stored in preferences makes Enum.valueOf throw
                // IllegalArgumentException. The catch below then only logs, and the ids after the
                // failing one are not processed.
                try {
                    for (int app : appWidgetIds) {
                        DBLogcat.Insert(context, DBLogcat.App_Solar, "onRecieve - for: " + String.valueOf(app));
                        // Every setting is stored under "<name>-<widgetId>", for example
                        // "Latitude-42" for widget 42. The same keys are removed in onDeleted.
                        final SharedPreferences prefs = context
                                .getSharedPreferences(
                                        "ImagesWidgetPrefs",
                                        Context.MODE_PRIVATE);
                        Location_name = prefs.getString(String.format("Location-%d", app), "");
                        Longitude = prefs.getString(String.format("Longitude-%d", app), "-1000");
                        Latitude = prefs.getString(String.format("Latitude-%d", app), "-1000");
                        Timezone = prefs.getFloat(String.format("Timezone-%d", app), 1.0f);
                        Textsize = prefs.getFloat(String.format("Textsize-%d", app), 16);
                        DLST = prefs.getBoolean(String.format("DLST-%d", app), false);
                        // Falls back to the white color resource when no color has been stored for
                        // this id.
                        TextColor = prefs.getInt(String.format("Textcolor-%d", app),
                                context.getResources().getColor(R.color.white));

                        HeaderCheck = Enum.valueOf(HeaderTyp.class,
                                prefs.getString(String.format("Header-%d", app),
                                        HeaderTyp.Name.toString()));

                        FirstRow_Value = Enum.valueOf(ValuesTyp.class,
                                prefs.getString(String.format("FirstRow-%d", app),
                                        ValuesTyp.SRSS_Local.toString()));

                        SecondRow_Value = Enum.valueOf(ValuesTyp.class,
                                prefs.getString(String.format("SecondRow-%d", app),
                                        ValuesTyp.SOLAR_Noon.toString()));

                        ThirdRow_Value = Enum.valueOf(ValuesTyp.class,
                                prefs.getString(String.format("ThirdRow-%d", app),
                                        ValuesTyp.None.toString()));

                        // Called with a one-element array, so each service start carries exactly
                        // one widget id and that widget's own settings.
                        onUpdate(context, AppWidgetManager.getInstance(context), new int[]{app});
                    }
                } catch (Exception ex) {
                    DBLogcat.Insert(context,DBLogcat.App_Solar,"onRecieve - catch Exception");
                }
            } else {
                DBLogcat.Insert(context, DBLogcat.App_Solar, "onRecieve - appwidgets empty or null");
            }
        } else {
            super.onReceive(context, intent);
        }
    }


    /**
     * Cleans up after removed widgets. The cancel only removes an alarm whose PendingIntent
     * matches this action and data URI, since extras are not part of that match.
     */
    @Override
    public void onDeleted(Context context, int[] AppWidgetIds) {
        for (int i : AppWidgetIds) {
            final Intent svc = new Intent();
            svc.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            svc.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
            // The id in the data URI keeps each widget's alarm intent distinct even though every
            // one uses request code 0.
            svc.setData(Uri.withAppendedPath(
                    Uri.parse(URI_SCHEME + "://widget/id/"), String.valueOf(i)));

            final PendingIntent sender = PendingIntent
                    .getBroadcast(context, 0, svc,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            ((AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE)).cancel(sender);

            final SharedPreferences.Editor prefs = context
                    .getSharedPreferences(
                            "ImagesWidgetPrefs",
                            Context.MODE_PRIVATE).edit();

            // Removes all eleven keys that onReceive reads, so a later widget that reuses the id
            // falls back to defaults.
            prefs.remove(String.format("Latitude-%d", i));
            prefs.remove(String.format("Longitude-%d", i));
            prefs.remove(String.format("Location-%d", i));
            prefs.remove(String.format("Header-%d", i));
            prefs.remove(String.format("Timezone-%d", i));
            prefs.remove(String.format("Textsize-%d", i));
            prefs.remove(String.format("Textcolor-%d", i));

            prefs.remove(String.format("FirstRow-%d", i));
            prefs.remove(String.format("SecondRow-%d", i));
            prefs.remove(String.format("ThirdRow-%d", i));
            prefs.remove(String.format("DLST-%d", i));

            // commit writes synchronously before the next id is handled.
            prefs.commit();
        }
        super.onDeleted(context, AppWidgetIds);
    }

    /**
     * Started, never bound, service that renders the widgets. Each start handles the ids in its
     * intent and then stops itself by startId.
     */
    public static class AvitionWidget_UpdateService extends Service {
        @Override
        public void onStart(Intent intent, int startId) {

            try {

                //////////////////////////////

                // Alle Einträge für das Widget holen!

                //////////////////////////////

                int[] appWidgetIds = intent.getIntArrayExtra("AppWidgets");

                // Without ids there is nothing to render, so the service stops at once.
                if (null == appWidgetIds || appWidgetIds.length == 0) {
                    DBLogcat.Insert(this, DBLogcat.App_Solar, "UpDateService - appWidgetIds empty or null");
                    stopSelf(startId);
                    return;
                }

                final int count = appWidgetIds.length;

                for (int i = 0; i < count; i++) {

                    int widgetId = appWidgetIds[i];

                    DBLogcat.Insert(this, DBLogcat.App_Solar, "Updateservice - for: " + String.valueOf(widgetId));

                    // The extras are read again for every id, but all ids in one intent share the
                    // same values.
                    String Location_name = intent.getStringExtra("Location_name");
                    String Latitude = intent.getStringExtra("Latitude");
                    String Longitude = intent.getStringExtra("Longitude");
                    float Timezone = intent.getFloatExtra("Timezone", 1.0f);
                    float Textsize = intent.getFloatExtra("Textsize", 16);
                    // The default is evaluated on every call, even when the extra is present, so
                    // _context must already be set by onUpdate.
                    int Textcolor = intent.getIntExtra("Textcolor",
                            SolarCalculator_Widget._context.getResources().getColor(R.color.white));
                    boolean DLST = intent.getBooleanExtra("DLST", false);

                    // Enum.valueOf throws on a null or unknown name, which ends the loop through
                    // the catch below.
                    ValuesTyp FirstRow = Enum.valueOf(ValuesTyp.class,
                            intent.getStringExtra("FirstRow"));
                    ValuesTyp SecondRow = Enum.valueOf(ValuesTyp.class,
                            intent.getStringExtra("SecondRow"));
                    ValuesTyp ThirdRow = Enum.valueOf(ValuesTyp.class,
                            intent.getStringExtra("ThirdRow"));

                    // Name is the header used when the extra is missing.
                    HeaderTyp HeaderButton = HeaderTyp.Name;

                    String HeaderButtonName = intent.getStringExtra("HeaderButton");

                    if (null != HeaderButtonName)
                        HeaderButton = Enum.valueOf(HeaderTyp.class, HeaderButtonName);


                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.solarcalculator_widgetlayout);
                    // Visible by default; only HeaderTyp.None hides it below. Values shows "lat /
                    // long" and Name shows the location name.
                    views.setViewVisibility(R.id.Widget_LocationName_Textview, View.VISIBLE);

                    // Headerzeile setzen

                    if (HeaderButton == HeaderTyp.None)
                        views.setViewVisibility(R.id.Widget_LocationName_Textview, View.GONE);

                    if (HeaderButton == HeaderTyp.Values)
                        views.setTextViewText(R.id.Widget_LocationName_Textview, Latitude + " / " + Longitude);

                    if (HeaderButton == HeaderTyp.Name)
                        views.setTextViewText(R.id.Widget_LocationName_Textview, Location_name);

                    // Farbe holen und setzen!

                    views.setTextColor(R.id.Widget_LocationName_Textview, Textcolor);

                    // Textgröße setzen

                    views.setFloat(R.id.Widget_LocationName_Textview, "setTextSize", Textsize);

                    // Zeiten berechnen

                    if (Zeiten_berechnen(SolarCalculator_Widget._context, Latitude, Longitude, Timezone, DLST)) {

                        // Mögliche Zeiten ermitteln!

                        views.setTextViewText(R.id.Widget_Sunrise_Sunset_Textview, getRowValues(FirstRow, SecondRow, ThirdRow));
                        // Color and size for the rows are only applied when the calculation ran.
                        // When the coordinates do not parse, the rows keep whatever the layout
                        // holds.
                        views.setTextColor(R.id.Widget_Sunrise_Sunset_Textview, Textcolor);
                        views.setFloat(R.id.Widget_Sunrise_Sunset_Textview, "setTextSize", Textsize);

                    }

                    // ResolutionPage-Activity beim Antippen aufrufen und Werte mitgeben

                    Intent resolution_intent = new Intent(this, SolarCalculator_ResolutionPage.class);

                    // The widget id in the data URI keeps each widget's tap PendingIntent
                    // separate. FLAG_UPDATE_CURRENT then refreshes that intent's extras on every
                    // update.
                    resolution_intent.setData(ContentUris.withAppendedId(CONTENT_URI, widgetId));
                    resolution_intent.putExtra("Lat_dec", Tools.ParseFloat(Latitude, 50));
                    resolution_intent.putExtra("Long_dec", Tools.ParseFloat(Longitude, 10));
                    resolution_intent.putExtra("Timezone",  Timezone);
                    resolution_intent.putExtra("DayLightSavingTime", DLST);

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resolution_intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    views.setOnClickPendingIntent(R.id.meinwidget, pendingIntent);

                    // Liste an Widgets updaten!

                    AppWidgetManager manager = AppWidgetManager.getInstance(this);
                    // Replaces the whole widget view with this RemoteViews for that id.
                    manager.updateAppWidget(widgetId, views);

                }

            } catch (Exception ex) {

                // The exception message is appended only when it is not null.
                String Meldungstext = "Updateservice catch Exception";

                if (null != ex.getMessage()) {
                    Meldungstext += "\ne: " + ex.getMessage();
                }

                DBLogcat.Insert(this, DBLogcat.App_Solar, Meldungstext);
            }
            DBLogcat.Insert(this, DBLogcat.App_Solar, "--------------------------------------------------");
            // Reached on both the success and the failure path; with startId the service only
            // stops if no newer start has arrived meanwhile.
            stopSelf(startId);
        }

        /**
         * Methode dient zur Berechnung der Zeiten
         *
         * @return - Wahrheitswert
         */
        private boolean Zeiten_berechnen(Context context,
                                         String Latitude,
                                         String Longitude,
                                         float Timezone,
                                         boolean DLST) {

            // -1000.0 is the sentinel for coordinates that could not be parsed. If either one
            // equals it, nothing is computed and false is returned.
            double
                    dec_Latitude = Tools.ParseDouble(Latitude, -1000.0),
                    dec_Longitude = Tools.ParseDouble(Longitude, -1000.0);

            if (dec_Latitude != -1000.0 && dec_Longitude != -1000.0) {

                // Takes the current date and time from the device calendar. Calendar.MONTH is
                // zero-based, hence the +1, so March (2) is passed as 3.
                Calendar c = Calendar.getInstance();

                // Daylight saving adds one hour to the stored offset; for example, a timezone of
                // 1.0 with DLST set is passed as 2.0.
                if (DLST) {
                    SRSS_Calculator_2.Compute(context,
                            c.get(Calendar.DAY_OF_MONTH),
                            c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.YEAR),
                            c.get(Calendar.HOUR_OF_DAY),
                            c.get(Calendar.MINUTE),
                            c.get(Calendar.SECOND),
                            dec_Latitude,
                            dec_Longitude,
                            Timezone + 1.0f
                    );
                } else {
                    SRSS_Calculator_2.Compute(context,
                            c.get(Calendar.DAY_OF_MONTH),
                            c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.YEAR),
                            c.get(Calendar.HOUR_OF_DAY),
                            c.get(Calendar.MINUTE),
                            c.get(Calendar.SECOND),
                            dec_Latitude,
                            dec_Longitude,
                            Timezone
                    );
                }
                // True means the static results in SRSS_Calculator_2 now belong to this widget's
                // coordinates and may be read by Row_Value_holen.
                return true;
            } else {
                return false;
            }
        }

        /**
         * Builds the text of one row from the static results of the last Compute call, so
         * Zeiten_berechnen must run first. Any value without a branch, such as None, yields an
         * empty string.
         */
        private String Row_Value_holen(ValuesTyp Value) {

            String RowText = "";

            if (Value == ValuesTyp.SRSS_Local) {
                RowText = "SR/SS: " +
                        SRSS_Calculator_2.sun_times.Rise
                        + " / " +
                        SRSS_Calculator_2.sun_times.Set;
            }

            if (Value == ValuesTyp.SRSS_UTC) {
                RowText = "SR/SS: " +
                        SRSS_Calculator_2.sun_times.Rise_UTC
                        + " / " +
                        SRSS_Calculator_2.sun_times.Set_UTC;
            }

            if (Value == ValuesTyp.SOLAR_Noon) {
                RowText = "Noon: " +
                        SRSS_Calculator_2.sun_times.Transit;
            }

            if (Value == ValuesTyp.LengthOfDay) {
                RowText = "Day length: " +
                        SRSS_Calculator_2.sun_times.LengthOfDay;
            }

            if (Value == ValuesTyp.Julian_Day) {
                RowText = "J-Day: " +
                        Tools.Zahl_kuerzen( SRSS_Calculator_2.sun_times.Jday, 3);
            }

            if (Value == ValuesTyp.GMST_LMST) {
                RowText = "GT/LT: " +
                        SRSS_Calculator_2.sun_times.Gmst + " / " + SRSS_Calculator_2.sun_times.Lmst;
            }

            if (Value == ValuesTyp.CIVIL) {
                RowText = "Civil: " +
                        SRSS_Calculator_2.sun_times.CivilMorning + " / " + SRSS_Calculator_2.sun_times.CivilEvening;
            }

            if (Value == ValuesTyp.Nautical) {
                RowText = "Naut.: " +
                        SRSS_Calculator_2.sun_times.NauticalMorning + " / " + SRSS_Calculator_2.sun_times.NauticalEvening;
            }

            if (Value == ValuesTyp.ASTRO) {
                RowText = "Astro: " +
                        SRSS_Calculator_2.sun_times.AstroMorning + " / "
                        + SRSS_Calculator_2.sun_times.AstroEvening;
            }

            if (Value == ValuesTyp.MoonRiseSet) {
                // Unlike the other labels, this one has no space after the colon.
                RowText = "MR/MS:" +
                        SRSS_Calculator_2.moon_times.Rise + " / "
                        + SRSS_Calculator_2.moon_times.Set;
            }

            if (Value == ValuesTyp.MoonPhase) {
                RowText = "Phase: " +
                        SRSS_Calculator_2.moon_coords.Phase;
            }
            return RowText;
        }

        /**
         * The first two rows are always joined, so a None second row leaves an empty line. With
         * SRSS_Local and None the text is "SR/SS: rise / set" plus a trailing newline. The third
         * row is added only when it is not None.
         */
        private String getRowValues(ValuesTyp FirstRow, ValuesTyp SecondRow, ValuesTyp ThirdRow) {

            String RowText = Row_Value_holen(FirstRow) + "\n" + Row_Value_holen(SecondRow);

            if (ThirdRow != ValuesTyp.None) {
                RowText += "\n" + Row_Value_holen(ThirdRow);
            }
            return RowText;
        }

        /**
         * Returning null rejects binding; the service is only used through startService.
         */
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
