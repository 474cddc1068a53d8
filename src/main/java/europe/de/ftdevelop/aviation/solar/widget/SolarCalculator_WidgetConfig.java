/*
 * Settings screen for a newly placed widget: place, time zone, daylight saving, header style, up
 * to three value rows, text size and colour. The result is set to canceled first. OK checks the
 * coordinates, writes every setting under a key suffixed with the widget id, broadcasts an update
 * to this widget's provider and returns RESULT_OK.
 */
package europe.de.ftdevelop.aviation.solar.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import europe.de.ftdevelop.aviation.solar.R;
import europe.de.ftdevelop.aviation.solar.SolarCalculator_EditPage;
import europe.de.ftdevelop.toolbox.TextColorPicker;
import europe.de.ftdevelop.toolbox.Tools;

/**
 * Opened by the widget host when a 6h or 12h widget is placed. OK writes the widget's settings
 * under the keys that SolarCalculator_Widget.onReceive reads and sends it an update.
 */
public class SolarCalculator_WidgetConfig extends Activity {

    /**
     * Stored by constant name through toString.
     */
    public enum HeaderTyp {None, Values, Name}

    /**
     * The row spinners list these constants, so a stored row is the constant's name, and the
     * ordinals below select the default rows.
     */
    public enum ValuesTyp {None, SRSS_Local, SRSS_UTC, SOLAR_Noon, LengthOfDay, Julian_Day, GMST_LMST, CIVIL, Nautical, ASTRO, MoonRiseSet, MoonPhase}

    private int mAppWidgetId;
    private int mTextColor;
    private EditText mLocationName, mLatitude, mLongitude;
    private Spinner mTimeZone, mFirstRow, mSecondRow, mThirdRow, mTextsize;
    private CheckBox mDLST;
    private RadioGroup mHeader;
    private Button mColorButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back without OK leaves the widget unplaced.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.solarcalculator_widgetconfig);

        // INVALID_APPWIDGET_ID when the host passed no id.
        mAppWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // White unless the colour picker reports another colour.
        mTextColor = ContextCompat.getColor(this, R.color.white);

        mLocationName = (EditText) findViewById(R.id.SRSS_Widget_Edit_LocationName_EditText);
        mLatitude = (EditText) findViewById(R.id.SRSS_Widget_Edit_Latitude_EditText);
        mLongitude = (EditText) findViewById(R.id.SRSS_Widget_Edit_Longitude_EditText);
        mDLST = (CheckBox) findViewById(R.id.SRSS_Widget_DLST_CheckBox);
        mHeader = (RadioGroup) findViewById(R.id.SRSS_Widget_RadioGroup);
        mHeader.check(R.id.SRSS_Widget_Name_RadioButton);

        mTimeZone = (Spinner) findViewById(R.id.SRSS_Widget_TimeZone_Spinner);
        // Filled by the shared helper so that Zeitzone_holen can read it as a Float.
        SolarCalculator_EditPage.Zeitzonen_Spinner_fuellen(this, mTimeZone);

        mFirstRow = Spinner_fuellen(R.id.SRSS_Widget_FirstValue_Spinner, ValuesTyp.values(), ValuesTyp.SRSS_Local.ordinal());
        mSecondRow = Spinner_fuellen(R.id.SRSS_Widget_SecondValue_Spinner, ValuesTyp.values(), ValuesTyp.SOLAR_Noon.ordinal());
        mThirdRow = Spinner_fuellen(R.id.SRSS_Widget_ThirdValue_Spinner, ValuesTyp.values(), ValuesTyp.None.ordinal());
        // Index 3 preselects 16.
        mTextsize = Spinner_fuellen(R.id.SRSS_Widget_Textsize_Spinner, new Integer[]{10, 12, 14, 16, 18, 20, 24}, 3);

        mColorButton = (Button) findViewById(R.id.SRSS_Widget_ColorButton);
        mColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TextColorPicker(SolarCalculator_WidgetConfig.this, new TextView[]{mColorButton}, new TextColorPicker.OnTextColorChanged() {
                    @Override
                    public void onTextColorChanged(int color) {
                        mTextColor = color;
                    }
                });
            }
        });

        findViewById(R.id.SRSS_Widget_OK_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Einstellungen_speichern();
            }
        });
    }

    /**
     * position must be a valid index of items.
     */
    private Spinner Spinner_fuellen(int id, Object[] items, int position) {
        Spinner spinner = (Spinner) findViewById(id);
        spinner.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item, items));
        spinner.setSelection(position);
        return spinner;
    }

    private void Einstellungen_speichern() {
        String Latitude = mLatitude.getText().toString(),
                Longitude = mLongitude.getText().toString();

        // -1000 as the default makes a box that can't be parsed fail the range check. NaN fails as
        // well, since every comparison with NaN is false.
        if (!(Math.abs(Tools.ParseDouble(Latitude, -1000.0)) <= 90 && Math.abs(Tools.ParseDouble(Longitude, -1000.0)) <= 180)) {
            Toast.makeText(this, "Latitude must be -90 to 90 and longitude -180 to 180!", Toast.LENGTH_LONG).show();
            return;
        }

        // Name unless one of the other two buttons is checked.
        HeaderTyp Header = HeaderTyp.Name;
        if (mHeader.getCheckedRadioButtonId() == R.id.SRSS_Widget_None_RadioButton)
            Header = HeaderTyp.None;
        if (mHeader.getCheckedRadioButtonId() == R.id.SRSS_Widget_Value_RadioButton)
            Header = HeaderTyp.Values;

        // The keys carry the widget id, so each placed widget keeps its own settings in one file.
        final SharedPreferences.Editor prefs = getSharedPreferences("ImagesWidgetPrefs", MODE_PRIVATE).edit();
        prefs.putString(String.format("Location-%d", mAppWidgetId), mLocationName.getText().toString());
        prefs.putString(String.format("Latitude-%d", mAppWidgetId), Latitude);
        prefs.putString(String.format("Longitude-%d", mAppWidgetId), Longitude);
        prefs.putFloat(String.format("Timezone-%d", mAppWidgetId), SolarCalculator_EditPage.Zeitzone_holen(mTimeZone));
        // Stored as a float, though the spinner holds Integers.
        prefs.putFloat(String.format("Textsize-%d", mAppWidgetId), (Integer) mTextsize.getSelectedItem());
        prefs.putBoolean(String.format("DLST-%d", mAppWidgetId), mDLST.isChecked());
        prefs.putInt(String.format("Textcolor-%d", mAppWidgetId), mTextColor);
        prefs.putString(String.format("Header-%d", mAppWidgetId), Header.toString());
        prefs.putString(String.format("FirstRow-%d", mAppWidgetId), mFirstRow.getSelectedItem().toString());
        prefs.putString(String.format("SecondRow-%d", mAppWidgetId), mSecondRow.getSelectedItem().toString());
        prefs.putString(String.format("ThirdRow-%d", mAppWidgetId), mThirdRow.getSelectedItem().toString());
        // commit writes synchronously, so the settings are stored before the update broadcast
        // below.
        prefs.commit();

        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Addressed to the provider the host registered for this id, so only that widget class
        // receives it.
        update.setComponent(AppWidgetManager.getInstance(this).getAppWidgetInfo(mAppWidgetId).provider);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{mAppWidgetId});
        sendBroadcast(update);

        // RESULT_OK with the id tells the host to keep the widget.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId));
        finish();
    }
}
