/*
 * Collects latitude, longitude, time zone, daylight saving and a date and time, checks them, and
 * starts the result page with them as extras. The date and time live in mDatum and are changed by
 * the picker dialogs. Places come back from the location list through onActivityResult, and the
 * save dialog hands a named place to SolarCalculator_LoadLocation. The static time zone spinner
 * helpers are shared with the widget settings screen, which relies on the spinner holding Float
 * values.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import europe.de.ftdevelop.toolbox.Tools;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Start screen: place, time zone, date and time are entered here and handed to the values page.
 */
public class SolarCalculator_EditPage extends Activity implements View.OnClickListener
{
	/**
	 * Holds the stored value from before this start, so it stays true through the whole first run.
	 */
	public static boolean mIstErsterStart = true;

	private EditText mLatitude_EditBox = null;
	private EditText mLongitude_EditBox = null;
	private Spinner mTimezone_Spinner = null;
	private CheckBox mDayLightSavingTime_CheckBox = null;
	private TextView mDate_Textview = null;
	private TextView mTime_Textview = null;
	private TextView mLoadedName_Textview = null;

	/**
	 * Starts at the moment of launch; each picker changes only its own fields.
	 */
	private Calendar mDatum = Calendar.getInstance();
	/**
	 * Filled by Eingabe_pruefen, and NaN when a box can't be parsed.
	 */
	private float mLatitude = 0;
	private float mLongitude = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sunrisesunset_editpage);

		SharedPreferences prefs = getSharedPreferences("EditPage_Pref", MODE_PRIVATE);
		// Read before Update.Updatecheck runs and before false is written for later starts.
		mIstErsterStart = prefs.getBoolean("IstErsterStart", true);
		Update.Updatecheck(this);
		prefs.edit().putBoolean("IstErsterStart", false).commit();

		mLatitude_EditBox = (EditText)findViewById(R.id.SunriseSunset_Latitude_EditBox);
		mLongitude_EditBox = (EditText)findViewById(R.id.SunriseSunset_Longitude_EditBox);
		mTimezone_Spinner = (Spinner)findViewById(R.id.SunriseSunset_Timezone_Spinner);
		mDayLightSavingTime_CheckBox = (CheckBox)findViewById(R.id.SunriseSet_DaySavingLightTime_CheckBox);
		mDate_Textview = (TextView)findViewById(R.id.SunriseSunset_Date_Textview);
		mTime_Textview = (TextView)findViewById(R.id.SunriseSunset_Time_Textview);
		mLoadedName_Textview = (TextView)findViewById(R.id.SunriseSunset_LoadedName_Info_Label);

		findViewById(R.id.SunriseSunset_ChangeDate_Button).setOnClickListener(this);
		findViewById(R.id.SunriseSunset_ChangeTime_Button).setOnClickListener(this);
		findViewById(R.id.SunriseSunset_Calculate_Button).setOnClickListener(this);
		findViewById(R.id.SunriseSunset_LocationSelection_Button).setOnClickListener(this);
		findViewById(R.id.SunriseSunset_Menu_Button).setOnClickListener(this);

		Zeitzonen_Spinner_fuellen(this, mTimezone_Spinner);
		// Preset from whether the device zone has daylight saving now, not on the chosen date.
		mDayLightSavingTime_CheckBox.setChecked(TimeZone.getDefault().inDaylightTime(new Date()));
		Datum_anzeigen();
	}

	@Override
	public void onClick(View v)
	{
		// These are separate ifs, but the ids differ, so only one branch runs.
		if(v.getId() == R.id.SunriseSunset_ChangeDate_Button)
		{
			new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
			{
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day)
				{
					// DatePicker and Calendar both count months from 0, so no conversion is
					// needed.
					mDatum.set(year, month, day);
					Datum_anzeigen();
				}
			}, mDatum.get(Calendar.YEAR), mDatum.get(Calendar.MONTH), mDatum.get(Calendar.DAY_OF_MONTH)).show();
		}
		if(v.getId() == R.id.SunriseSunset_ChangeTime_Button)
		{
			new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener()
			{
				@Override
				public void onTimeSet(TimePicker view, int hour, int minute)
				{
					mDatum.set(Calendar.HOUR_OF_DAY, hour);
					mDatum.set(Calendar.MINUTE, minute);
					// Seconds are set to 0; otherwise the seconds of the launch moment would be
					// passed on.
					mDatum.set(Calendar.SECOND, 0);
					Datum_anzeigen();
				}
			}, mDatum.get(Calendar.HOUR_OF_DAY), mDatum.get(Calendar.MINUTE), true).show();
		}
		if(v.getId() == R.id.SunriseSunset_Calculate_Button) Berechnen();
		// The answer arrives in onActivityResult, where only resultCode 1 is used and the request
		// code isn't checked.
		if(v.getId() == R.id.SunriseSunset_LocationSelection_Button) startActivityForResult(new Intent(this, SolarCalculator_LoadLocation.class), 0);
		if(v.getId() == R.id.SunriseSunset_Menu_Button) openOptionsMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Item ids 1 to 4 are the cases handled in onOptionsItemSelected.
		menu.add(Menu.NONE, 1, Menu.NONE, "Save location");
		menu.add(Menu.NONE, 2, Menu.NONE, "Show on map");
		menu.add(Menu.NONE, 3, Menu.NONE, "Introduction");
		menu.add(Menu.NONE, 4, Menu.NONE, "Widget log");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case 1:
				Ort_speichern_Dialog();
				break;
			case 2:
				// The map opens only for a valid place, with the parsed floats.
				if(Eingabe_pruefen(true))
				{
					Intent intent = new Intent(this, SolarCalculator_MapView.class);
					intent.setAction(SolarCalculator_MapView.ACTION_GOOGLEMAP_AIRPORTINDICATION);
					intent.putExtra("Latitude_float", mLatitude);
					intent.putExtra("Longitude_float", mLongitude);
					startActivity(intent);
				}
				break;
			case 3:
				startActivity(new Intent(this, SolarCalculator_IntroductionPage.class));
				break;
			case 4:
				startActivity(new Intent(this, DBLogcatViewer.class));
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves the fields unchanged and doesn't touch data.
		if(resultCode == 1)
		{
			mLatitude_EditBox.setText(data.getStringExtra("Latitude_dec"));
			mLongitude_EditBox.setText(data.getStringExtra("Longitude_dec"));
			// A time zone that can't be parsed falls back to 0.
			Zeitzone_setzen(mTimezone_Spinner, Tools.ParseFloat(data.getStringExtra("Timezone"), 0));
			mLoadedName_Textview.setText(data.getStringExtra("Info"));
		}
	}

	public static void Zeitzonen_Spinner_fuellen(Context context, Spinner spinner)
	{
		// 53 entries of i / 2 - 12, from -12.0 to +14.0 in half-hour steps; index 24 is 0.
		Float[] zonen = new Float[53];
		for(int i = 0; i < zonen.length; i++) zonen[i] = i / 2.0f - 12;
		spinner.setAdapter(new ArrayAdapter<Float>(context, android.R.layout.simple_spinner_item, zonen));
		// The raw offset is in ms and excludes daylight saving; an hour is 3600000 ms.
		Zeitzone_setzen(spinner, TimeZone.getDefault().getRawOffset() / 3600000.0f);
	}

	public static float Zeitzone_holen(Spinner spinner)
	{
		// The cast holds only for spinners filled by Zeitzonen_Spinner_fuellen.
		return (Float)spinner.getSelectedItem();
	}

	private static void Zeitzone_setzen(Spinner spinner, float zone)
	{
		// Inverse of the fill: 5.5 gives 11 + 24 = 35, while a zone like 5.75 rounds to index 36,
		// which shows 6.0.
		spinner.setSelection(Math.round(zone * 2) + 24);
	}

	private void Datum_anzeigen()
	{
		// Shown as day.month.year; Calendar months count from 0, hence + 1.
		mDate_Textview.setText(Tools.Zahl_kuerzen(mDatum.get(Calendar.DAY_OF_MONTH), 2) + "." + Tools.Zahl_kuerzen(mDatum.get(Calendar.MONTH) + 1, 2) + "." + mDatum.get(Calendar.YEAR));
		mTime_Textview.setText(Tools.Zahl_kuerzen(mDatum.get(Calendar.HOUR_OF_DAY), 2) + ":" + Tools.Zahl_kuerzen(mDatum.get(Calendar.MINUTE), 2));
	}

	/**
	 * Reads latitude and longitude into mLatitude/mLongitude; shows the message of the first fault.
	 */
	private boolean Eingabe_pruefen(boolean name_ok)
	{
		// NaN as the default marks a box that can't be parsed.
		mLatitude = Tools.ParseFloat(mLatitude_EditBox.getText().toString(), Float.NaN);
		mLongitude = Tools.ParseFloat(mLongitude_EditBox.getText().toString(), Float.NaN);

		int msg = 0;
		// NaN in either value makes the sum NaN. A missing name reports the same message as bad
		// numbers, and only the first failing check is shown.
		if(!name_ok || Float.isNaN(mLatitude + mLongitude)) msg = R.string.SRSS_InputCheck_Compute;
		else if(Math.abs(mLatitude) > 90) msg = R.string.SRSS_InputRange_Value;
		else if(Math.abs(mLongitude) > 180) msg = R.string.SRSS_InputRange_Longitude;

		if(msg != 0) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		// 0 means that no check failed.
		return msg == 0;
	}

	private void Berechnen()
	{
		if(!Eingabe_pruefen(true)) return;

		Intent intent = new Intent(this, SolarCalculator_ResolutionPage.class);
		intent.putExtra("day", mDatum.get(Calendar.DAY_OF_MONTH));
		// The month is passed as 1 to 12. Daylight saving goes as a separate flag and isn't added
		// to the zone.
		intent.putExtra("month", mDatum.get(Calendar.MONTH) + 1);
		intent.putExtra("year", mDatum.get(Calendar.YEAR));
		intent.putExtra("hour", mDatum.get(Calendar.HOUR_OF_DAY));
		intent.putExtra("minutes", mDatum.get(Calendar.MINUTE));
		intent.putExtra("seconds", mDatum.get(Calendar.SECOND));
		intent.putExtra("Timezone", Zeitzone_holen(mTimezone_Spinner));
		intent.putExtra("Lat_dec", mLatitude);
		intent.putExtra("Long_dec", mLongitude);
		intent.putExtra("DayLightSavingTime", mDayLightSavingTime_CheckBox.isChecked());
		startActivity(intent);
	}

	private void Ort_speichern_Dialog()
	{
		final EditText name = new EditText(this);
		new AlertDialog.Builder(this).setTitle("Save location").setMessage("Name of the location:").setView(name)
			.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					Ort_speichern(name.getText().toString().trim());
				}
			})
			.setNegativeButton("Cancel", null).show();
	}

	private void Ort_speichern(String name)
	{
		// An empty name fails the check even when the coordinates are valid.
		if(!Eingabe_pruefen(name.length() > 0)) return;

		Intent intent = new Intent();
		intent.putExtra("Info", name);
		// The values are stored as strings, and the time zone as the spinner's float.
		intent.putExtra("Latitude", String.valueOf(mLatitude));
		intent.putExtra("Longitude", String.valueOf(mLongitude));
		intent.putExtra("Timezone", String.valueOf(Zeitzone_holen(mTimezone_Spinner)));
		SolarCalculator_LoadLocation.Datei_schreiben(this, intent);
	}
}
