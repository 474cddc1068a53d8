/*
 * Shows one full set of sun and moon figures for a single date, time and place, and lets the user
 * step to other days of the same month. onCreate binds all views, reads the date, time, zone and
 * coordinates from the launching Intent (current time, zone 1.0 and 50/10 degrees when absent),
 * and then calls Berechnen. Berechnen runs SRSS_Calculator_2.Compute, copies its static results
 * into the four result fields and hands them to Felder_schreiben to fill the info views. The
 * daylight-saving checkbox and a day chosen in a month table both lead back into Berechnen. Text
 * style and the text-size switch are kept in SharedPreferences, loaded in onCreate and written in
 * onStop.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import europe.de.ftdevelop.toolbox.LocationNumberPad;
import europe.de.ftdevelop.toolbox.MenuTools;
import europe.de.ftdevelop.toolbox.SelectionPicker;
import europe.de.ftdevelop.toolbox.TextStylePicker;
import europe.de.ftdevelop.toolbox.Tools;

import java.util.Calendar;

/**
 * Implements View.OnClickListener only for the whole-month button; the checkbox and the menu
 * button get their own anonymous listeners in Textview_installieren.
 */
public class SolarCalculator_ResolutionPage extends Activity implements View.OnClickListener
	{
		
		/**
		 * Result code that the month-table activities return when a day was picked;
		 * onActivityResult compares resultCode with this value, not requestCode.
		 */
		public static int RESULT_LIST_CHOSEN = 100;
		
		public static String SHOW_DATA_ACTION = "europe.de.ftdevelop.aviation.solar.SRSS.SHOW_DATA";
		
		
		TextView Date_Header = null;
		TextView Location_Header = null;
		TextView Jday_Header = null;
		TextView GMST_LMST_Header = null;
		TextView SunriseSunset_Local_Header = null;
		TextView SunriseSunset_UTC_Header = null;
		TextView SunKulmination_Header = null;
		TextView CivilTwilight_Header = null;
		TextView NauticalTwilight_Header = null;
		TextView AstroTwilight_Header = null;
		TextView Azimuth_RisingSet_Header = null;
		TextView CurrentAzimuth_Header = null;
		TextView CurrentRefraction_Header = null;
		TextView SunDiameter_Header = null;
		TextView SunDistance_Header = null;
		TextView SunSign_Header = null;
		TextView CurrentSunHeight_Header = null;
		TextView Current_LongEclip_Header = null;
		TextView EquationOfTime_Header = null;
		TextView TagesLaenge_Header = null;
		
		TextView Moon_Rise_Header = null;
		TextView Moon_Set_Header = null;
		TextView MoonTransition_Header = null;
		TextView Moon_Distance_Header = null;
		TextView Moon_EclipLat_Header = null;
		TextView Moon_EclipLong_Header = null;
		TextView Moon_React_Header = null;
		TextView Moon_Deklination_Header = null;
		TextView Moon_CurrentAzimuth_Header = null;
		TextView Moon_Azimuth_RiseSet_Header = null;
		TextView Moon_Elevation_Header = null;
		TextView Moon_Phase_Header = null;
		TextView Moon_Age_Header = null;
		TextView Moon_Sign_Header = null;
		TextView Moon_Transition_Header = null;
		TextView Moon_Diameter_Header = null;
		
		TextView Date_Info = null;
		TextView Location_Info = null;
		TextView Jday_Info = null;
		TextView GMST_LMST_Info = null;
		TextView SunriseSunset_Local_Info = null;
		TextView SunriseSunset_UTC_Info = null;
		TextView SunKulmination_Info = null;
		TextView CivilTwilight_Info = null;
		TextView NauticalTwilight_Info = null;
		TextView AstroTwilight_Info = null;
		TextView Azimuth_RisingSet_Info = null;
		TextView CurrentAzimuth_Info = null;
		TextView CurrentRefraction_Info = null;
		TextView SunDiameter_Info = null;
		TextView SunDistance_Info = null;
		TextView SunSign_Info = null;
		TextView CurrentSunHeight_Info = null;
		TextView Current_LongEclip_Info = null;
		TextView EquationOfTime_Info = null;
		TextView TagesLaenge_Info = null;
		
		TextView Moon_Rise_Info = null;
		TextView Moon_Set_Info = null;
		TextView MoonTransition_Info = null;
		TextView Moon_Distance_Info = null;
		TextView Moon_EclipLat_Info = null;
		TextView Moon_EclipLong_Info = null;
		TextView Moon_React_Info = null;
		TextView Moon_Deklination_Info = null;
		TextView Moon_CurrentAzimuth_Info = null;
		TextView Moon_Azimuth_RiseSet_Info = null;
		TextView Moon_Elevation_Info = null;
		TextView Moon_Phase_Info = null;
		TextView Moon_Age_Info = null;
		TextView Moon_Sign_Info = null;
		TextView Moon_Transition_Info = null;
		TextView Moon_Diameter_Info = null;
		
		
		/**
		 * Both arrays are built at the end of Textview_installieren and list the header and info
		 * views in the same order, so index i in each belongs to the same row; they are handed to
		 * MenuTools and to the text-style load and save calls.
		 */
		TextView header_views[] = null;
		TextView info_views[] = null;
		MenuTools menutools = null;
		
		
		/**
		 * Its checked state means one hour is added to timezone in Berechnen, and it is passed on
		 * to the month tables and to the SRSS_Caculator sunrise/sunset fallback.
		 */
		CheckBox DayLightSavingTime_CheckBox = null;
		private Button WholeMonth_Button = null;
		private Button mMenuButton = null;
		
		
		/**
		 * References to the static results of SRSS_Calculator_2, re-read after every Compute call
		 * in Berechnen; they stay null until the first Berechnen, so Felder_schreiben must not run
		 * before it.
		 */
		SRSS_Calculator_2.Coordinates sun_coord = null;
		SRSS_Calculator_2.Coordinates moon_coord = null;
		SRSS_Calculator_2.Times sun_times = null;
		SRSS_Calculator_2.Times moon_times = null;
		
		
		private float Latitude_dec = 0.0f;
		private float Longitude_dec = 0.0f;
		private String Latitude_string = "";
		private String Longitude_string = "";
		
		private int day = 0;
		private int month = 0;
		private int year = 0;
		private int hour = 0;
		private int minutes = 0;
		private int seconds = 0;
		/**
		 * Offset from UTC in hours as received; it is never changed for daylight saving, the extra
		 * hour is added only in the value passed to Compute.
		 */
		private float timezone = 0;
		
		
		/**
		 * When false, Textgroese_laden forces every header and info view to mDefaultSize; the menu
		 * item with id 200 toggles it and it is saved in onStop.
		 */
		private boolean mUseTextSize = false;
		private int mDefaultSize = 16;
		/**
		 * Name of the SharedPreferences file that holds the text-size switch and default size;
		 * text styles use two other files named in TextStyle_laden.
		 */
		private String Pref_Dateiname = "Resultion_Pref";
		
		
		@Override
		public void onCreate(Bundle savedInstanceState)
			{
				// The theme is set before setContentView so that the inflated layout uses it.
				super.onCreate(savedInstanceState);
				setTheme(android.R.style.Theme_Holo);
				setContentView(R.layout.sunrisesunset_resolutionpage);
				
				
				
				// Must run first: Intent_holen sets the checkbox, MenuTools is given the view
				// arrays, and Berechnen writes into the views, and all of these are looked up
				// here.
				Textview_installieren();	
				
				// header_views and info_views already exist at this point, so MenuTools receives
				// the filled arrays, not nulls.
				menutools = new MenuTools(this, header_views, info_views, null);
				
				Intent_holen(getIntent());
				
				// Calculates and fills the info views before any style is applied; the three load
				// calls afterwards only change appearance.
				Berechnen();
				
				Preference_laden();
				// Style loading runs before Textgroese_laden, so when mUseTextSize is false the
				// uniform size set there overrides any size the saved style holds.
				TextStyle_laden();	
				Textgroese_laden();
				
			}
		
		
		
		@Override
		public void onStop()
			{
				super.onStop();
				
				// Saved in onStop so that a toggle of mUseTextSize and any style change made
				// through the menu survive the next onCreate.
				Preference_speichern();
				Textstyle_speichern();
			}
		
		
		
		
		
		
		@Override
		public void onClick(View v) 
			{
				// Only the whole-month button is registered with this listener, so any other view
				// is ignored.
				if(v == WholeMonth_Button)
					{
						Ganzen_Monat_berechnen();
					}			
			
			}
		
		
		
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data)
			{
				super.onActivityResult(requestCode, resultCode, data);
				
				// A day picked in a month table: place, time and zone stay, that day is shown.
				if(resultCode == RESULT_LIST_CHOSEN)
					{
						// The current values serve as defaults, so a missing extra leaves that
						// part of the date unchanged; hour, minutes, seconds, place and timezone
						// are not touched.
						day = data.getIntExtra("day", day);
						month = data.getIntExtra("month", month);
						year = data.getIntExtra("year", year);
						// If this changes the checkbox state, its listener already calls
						// Berechnen; the explicit call below makes sure the new day is computed
						// even when the state stays the same.
						DayLightSavingTime_CheckBox.setChecked(data.getBooleanExtra("DayLightSavingTime", false));
						Berechnen();
					}
			}
		
		
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) 
			{		
				boolean result = super.onCreateOptionsMenu(menu);
				
				// The submenu's items are filled by MenuTools; which entries it adds is decided by
				// the three boolean flags.
				SubMenu sub = menu.addSubMenu("Change Textstyle").setIcon(android.R.drawable.ic_menu_preferences);
				
				menutools.onCreateOptionsMenu_SingleTextview_SelectionPicker(sub, true, true, false);
				

				return result;
			}
		
		
		
		@Override
		public boolean onPrepareOptionsMenu(Menu menu) 
			{		
				boolean result = super.onPrepareOptionsMenu(menu);
				
				// Item 200 is removed and added again on every preparation so that exactly one
				// entry exists and its label matches the current mUseTextSize.
				menu.removeItem(200);
				
				if(mUseTextSize == true) menu.add(Menu.NONE, 200, Menu.NONE, "Textstyle is on");
				else
				menu.add(Menu.NONE, 200, Menu.NONE, "Textstyle is off");
				
				
				return result;
				
			}
		
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) 
			{
				super.onOptionsItemSelected(item);
				
				// MenuTools handles its own style items; its return value is what this method
				// reports, also for item 200.
				boolean result = menutools.onOptionsItemSelected_SelectionPicker(item.getItemId());
				
		 
				
				// Toggling only flips the flag; the view sizes change only the next time
				// Textgroese_laden runs, which is in onCreate after the flag has been saved in
				// onStop and loaded again.
				if(item.getItemId() == 200)
					{
						mUseTextSize = !mUseTextSize;
					}
				
				
							
				
				return result;
				
			}
		
		
		
		
		private void  Preference_speichern()
			{
				SharedPreferences prefs_ = this.getSharedPreferences(Pref_Dateiname, MODE_PRIVATE);
				SharedPreferences.Editor edit = prefs_.edit();
				edit.putBoolean("TextSizeOption", mUseTextSize);
				// DefaultSize is written as the fixed value 16, not from mDefaultSize, so
				// Preference_laden reads 16 back from this file.
				edit.putInt("DefaultSize", 16);
				// commit writes synchronously, so the values are on disk before onStop returns.
				edit.commit();
			}
		
		
		private void  Preference_laden()
			{
				SharedPreferences prefs_ = this.getSharedPreferences(Pref_Dateiname, MODE_PRIVATE);
				// The current field value (false from its initializer) is the default when no
				// value was saved yet.
				mUseTextSize = prefs_.getBoolean("TextSizeOption", mUseTextSize);
				mDefaultSize = prefs_.getInt("DefaultSize", 16);
			}
		
		
		private void TextStyle_laden()
			{
				// Headers and info views keep their styles in two separate preference files; the
				// defaults are green for headers, white for info texts, size 17 and normal style.
				Tools.Load_TextProperty(this.getSharedPreferences("srss_resolutionpage_header", MODE_PRIVATE), header_views, ContextCompat.getColor(this, R.color.green), 17, TextStylePicker.NORMAL);
				Tools.Load_TextProperty(this.getSharedPreferences("srss_resolutionpage_info", MODE_PRIVATE), info_views, ContextCompat.getColor(this, R.color.white), 17, TextStylePicker.NORMAL);
			}
		
		private void Textstyle_speichern()
            {
                // Writes to the same two files that TextStyle_laden reads, so names must be kept
                // in step.
                Tools.Save_TextProperty(this, this.getSharedPreferences("srss_resolutionpage_header", MODE_PRIVATE), header_views);
                Tools.Save_TextProperty(this, this.getSharedPreferences("srss_resolutionpage_info", MODE_PRIVATE), info_views);

            }
		
		
		private void Ganzen_Monat_berechnen()
			{
				
				// The chosen entry is matched by its text against this array, so the labels here
				// also decide which month table opens.
				final String Items[] = {"Sun Values", "Moon Values"};
				
				new SelectionPicker(this, SelectionPicker.ItemTyp.NormalItem, Items, new SelectionPicker.OnSelectionSelected() {
					
					@Override
					public void onSelectionSelected(String value, int position) 
					{
						
						// Both checks use the picked string; a value matching neither label opens
						// nothing.
						if(value.equals(Items[0]) == true)
							{
								Ganzen_Monat_berechnen_SunValues();
							}
						
						if(value.equals(Items[1]) == true)
							{
								Ganzen_Monat_berechnen_MoonValues();
							}
						
					}
				});
				
				
				
				
			}
		
		
		private void Ganzen_Monat_berechnen_SunValues()
			{
				// Only the month and year are passed, not the day or time, so the table covers the
				// whole month shown here.
				Intent intent = new Intent(this, SolarCalculator_WholeMonth.class); 
				
				intent.putExtra("month", month);
				intent.putExtra("year", year);
				
				intent.putExtra("Lat_dec", Latitude_dec);
				intent.putExtra("Long_dec", Longitude_dec);
				
				// The raw zone is sent together with the checkbox state, so the month table
				// receives the daylight-saving hour as a separate flag rather than already added.
				intent.putExtra("Timezone", timezone);
				
				intent.putExtra("DayLightSavingTime", DayLightSavingTime_CheckBox.isChecked());
				
				
				// Request code 0 is not checked on return; onActivityResult reacts only to
				// RESULT_LIST_CHOSEN as result code.
				startActivityForResult(intent, 0);
			}
		
		
		private void Ganzen_Monat_berechnen_MoonValues()
			{
				// Same extras and keys as the sun table, so both tables receive identical input
				// and return the same result extras.
				Intent intent = new Intent(this, SolarCalculator_WholeMonth_Moon.class); 
				
				intent.putExtra("month", month);
				intent.putExtra("year", year);
				
				intent.putExtra("Lat_dec", Latitude_dec);
				intent.putExtra("Long_dec", Longitude_dec);
				
				intent.putExtra("Timezone", timezone);
				
				intent.putExtra("DayLightSavingTime", DayLightSavingTime_CheckBox.isChecked());
				
				
				startActivityForResult(intent, 0);
			}
		
		
		
		/**
		 * Turns the sign of a coordinate into a compass word: a string holding a minus has every
		 * minus removed and gets South or West, anything else gets North or East; for example
		 * "-12" as latitude becomes "12 South" and "8" as longitude becomes "8 East".
		 */
		private String Himmelsrichtung_anfuegen(String value, boolean ist_Latitude)
			{	
		
				if(ist_Latitude == true)
					{
						if(value.contains("-") == true) return value.replace("-", "") + " South";
						else return value + " North";
					}
				else
					{
						if(value.contains("-") == true) return value.replace("-", "") + " West";
						else return value + " East";
					}
			}
		
		
		private void Berechnen()
			{	
				
				
				// With the checkbox set, one hour is added to the offset given to Compute; for
				// example a timezone of 1.0 is passed as 2.0.
				if(DayLightSavingTime_CheckBox.isChecked() == true)
					{
						SRSS_Calculator_2.Compute(SolarCalculator_ResolutionPage.this, day, month, year, hour, minutes, seconds, Latitude_dec, Longitude_dec, timezone + 1);
					}
				else
					{
						SRSS_Calculator_2.Compute(SolarCalculator_ResolutionPage.this, day, month, year, hour, minutes, seconds, Latitude_dec, Longitude_dec, timezone);
					}
					
				
				// Compute leaves its results in static fields of SRSS_Calculator_2, so they are
				// read right after the call, before anything else can compute again.
				sun_coord = SRSS_Calculator_2.sun_coords;
				moon_coord = SRSS_Calculator_2.moon_coords;
				
				sun_times = SRSS_Calculator_2.sun_times;
				moon_times = SRSS_Calculator_2.moon_times;
				
				// The return value is discarded; Felder_schreiben later reads
				// SRSS_Caculator.EquationOfTime, which appears nowhere else in this class.
				SRSS_Caculator.Sunrise(day, month, year, Latitude_dec, Longitude_dec, timezone,true);
				
				// Runs last, after all four result references have been refreshed.
				Felder_schreiben();
				
			}
		
		
		
		
		private void Intent_holen(Intent intent)
			{
				Calendar cal = Calendar.getInstance();
				
				// Any missing extra falls back to the device's current date and time.
				day = intent.getIntExtra("day", cal.get(Calendar.DAY_OF_MONTH));
				// Calendar.MONTH counts from 0, so 1 is added to give months 1 to 12 as the other
				// extras use.
				month = intent.getIntExtra("month", cal.get(Calendar.MONTH) + 1);
				year = intent.getIntExtra("year", cal.get(Calendar.YEAR));
				
				hour = intent.getIntExtra("hour", cal.get(Calendar.HOUR_OF_DAY));
				minutes = intent.getIntExtra("minutes", cal.get(Calendar.MINUTE));
				seconds = intent.getIntExtra("seconds", cal.get(Calendar.SECOND));
				
				timezone = intent.getFloatExtra("Timezone", 1.0f);
				
				// Fallback coordinates 50.0 latitude and 10.0 longitude are used when the Intent
				// carries none.
				Latitude_dec = intent.getFloatExtra("Lat_dec", 50.0f);
				Longitude_dec = intent.getFloatExtra("Long_dec", 10.0f);
				
				// The sign of the decimal value becomes a compass suffix in
				// Himmelsrichtung_anfuegen, so the minus must still be present in the string
				// passed on there.
				Latitude_string = LocationNumberPad.decimal_to_geo(String.valueOf(Latitude_dec), true);
				Latitude_string = Himmelsrichtung_anfuegen(Latitude_string, true);
				Longitude_string = LocationNumberPad.decimal_to_geo(String.valueOf(Longitude_dec), true);
				Longitude_string = Himmelsrichtung_anfuegen(Longitude_string, false);
			
				
				
				// Set last: if this changes the state, the checkbox listener calls Berechnen, and
				// by now every date, time and place field it needs is already filled.
				DayLightSavingTime_CheckBox.setChecked(intent.getBooleanExtra("DayLightSavingTime", false));
				
				
				
				
				
			}
		
		
		
		
		
		
		
		
		
		
		
		/**
		 * Looks up every header and info view, installs the listeners, and builds the two view
		 * arrays; it must run before anything that touches a view or the arrays.
		 */
		private void Textview_installieren()
			{
		
				Date_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Date_Header_Textview);
				Location_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Location_Header_Textview);
				Jday_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Jday_Header_Textview);
				GMST_LMST_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_GMST_LMST_Header_Textview);
				SunriseSunset_Local_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_SunriseSunset_Local_Header_Textview);
				SunriseSunset_UTC_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_SunriseSunset_UTC_Header_Textview);
				
				SunKulmination_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Sonnenkulmination_Header_Textview);
				
				CivilTwilight_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Civiltwilight_Header_Textview);
				NauticalTwilight_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Nauticaltwilight_Header_Textview);
				AstroTwilight_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Astrotwilight_Header_Textview);
				
				
				Azimuth_RisingSet_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Azimuth_SettingRising_Header_Textview);
				CurrentAzimuth_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_Azimuth_Header_Textview);
				CurrentRefraction_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_Refraction_Header_Textview);
				
				SunDiameter_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_SunDiameter_Header_Textview);
				SunDistance_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_SunDistance_Header_Textview);
				SunSign_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_SunSign_Header_Textview);
				Current_LongEclip_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_LongEclip_Header_Textview);
				CurrentSunHeight_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_SunHeight_Header_Textview);
				
				EquationOfTime_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_EquatiuonOfTime_Header_Textview);
				TagesLaenge_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_TagesLaenge_Header_Textview);
				
				
				
				Moon_CurrentAzimuth_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonAzimuth_Header_Textview);
				Moon_Azimuth_RiseSet_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonAzimuth_RiseSet_Header_Textview);
				
				Moon_Deklination_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonDec_Header_Textview);
				Moon_Distance_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonDistance_Header_Textview);
				
				
				Moon_EclipLat_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonEclipLatitude_Header_Textview);
				Moon_EclipLong_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonEclipLongitude_Header_Textview);
				
				Moon_Elevation_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonElevation_Header_Textview);
				Moon_Age_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Moonage_Header_Textview);
				Moon_Phase_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Moonphase_Header_Textview);
				Moon_React_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonReact_Header_Textview);
				
				Moon_Rise_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonRise_Header_Textview);
				Moon_Set_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonSet_Header_Textview);
				Moon_Transition_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonTransit_Header_Textview);
				
				Moon_Sign_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_Moonsign_Header_Textview);
				
				Moon_Diameter_Header = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonDiameter_Header_Textview);
			
				
				
				
		
				Date_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Date_Info_Textview);
				Location_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Location_Info_Textview);
				Jday_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Jday_Info_Textview);
				GMST_LMST_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_GMST_LMST_Info_Textview);
				SunriseSunset_Local_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_SunriseSunset_Local_Info_Textview);
				SunriseSunset_UTC_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_SunriseSunset_UTC_Info_Textview);
				
				SunKulmination_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Sonnenkulmination_Info_Textview);
				
				CivilTwilight_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Civiltwilight_Info_Textview);
				NauticalTwilight_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Nauticaltwilight_Info_Textview);
				AstroTwilight_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Astrotwilight_Info_Textview);
				
				
				Azimuth_RisingSet_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Azimuth_SettingRising_Info_Textview);
				CurrentAzimuth_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_Azimuth_Info_Textview);
				CurrentRefraction_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_Refraction_Info_Textview);
				
				SunDiameter_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_SunDiameter_Info_Textview);
				SunDistance_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_SunDistance_Info_Textview);
				SunSign_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_SunSign_Info_Textview);
				Current_LongEclip_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_LongEclip_Info_Textview);
				CurrentSunHeight_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_SunHeight_Info_Textview);
				
				EquationOfTime_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Current_EquatiuonOfTime_Info_Textview);
				TagesLaenge_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Tageslaenge_Info_Textview);
				
				
				
				Moon_CurrentAzimuth_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonAzimuth_Info_Textview);
				Moon_Azimuth_RiseSet_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonAzimuth_RiseSet_Info_Textview);
				
				Moon_Deklination_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonDec_Info_Textview);
				Moon_Distance_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonDistance_Info_Textview);
				
				
				Moon_EclipLat_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonEclipLatitude_Info_Textview);
				Moon_EclipLong_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonEclipLongitude_Info_Textview);
				
				Moon_Elevation_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonElevation_Info_Textview);
				Moon_Age_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Moonage_Info_Textview);
				Moon_Phase_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Moonphase_Info_Textview);
				Moon_React_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonReact_Info_Textview);
				
				Moon_Rise_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonRise_Info_Textview);
				Moon_Set_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonSet_Info_Textview);
				Moon_Transition_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonTransit_Info_Textview);
				
				Moon_Sign_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_Moonsign_Info_Textview);
				
				Moon_Diameter_Info = (TextView) this.findViewById(R.id.SRSS_Resolution_MoonDiameter_Info_Textview);
				
						
				// Each change of the checkbox recomputes the page immediately with or without the
				// added hour.
				DayLightSavingTime_CheckBox = (CheckBox) this.findViewById(R.id.SRSS_ResolutionPage_DayLightST_Checkbox);
				DayLightSavingTime_CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
						{
							Berechnen();
						}
				});
				
				
				WholeMonth_Button = (Button) this.findViewById(R.id.SRSS_ResolutionPage_WholeMonthButton);
				WholeMonth_Button.setOnClickListener(this);
				
				// This button opens the options menu directly, giving access to the style submenu
				// and the text-size switch.
				mMenuButton = (Button) this.findViewById(R.id.SRSS_ResolutionPage_Menu_Button);
				mMenuButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						SolarCalculator_ResolutionPage.this.openOptionsMenu();
						
					}
				});
				
				
				
				
				
				
				  // The arrays are built only after all lookups above, because an array
				  // initializer copies the references present at that moment; built earlier, they
				  // would hold nulls. Each holds 35 views, 20 for the sun rows and 15 for the moon
				  // rows.
				  header_views = new TextView[] {
						Date_Header,
						Location_Header,
						Jday_Header,
						GMST_LMST_Header,
						SunriseSunset_Local_Header,
						SunriseSunset_UTC_Header,
						CivilTwilight_Header,
						NauticalTwilight_Header,		
						AstroTwilight_Header,								
						Azimuth_RisingSet_Header,		
						SunKulmination_Header,				
						Current_LongEclip_Header,	
						CurrentAzimuth_Header,	                          	
						CurrentRefraction_Header,						
						CurrentSunHeight_Header,		
						SunSign_Header,							
						SunDiameter_Header,	
						SunDistance_Header,	
						EquationOfTime_Header,
						TagesLaenge_Header,
						
						Moon_CurrentAzimuth_Header,
						Moon_Azimuth_RiseSet_Header,
						Moon_Deklination_Header,
						Moon_Distance_Header,	
						Moon_EclipLat_Header,	
						Moon_EclipLong_Header,
						Moon_Elevation_Header,
						Moon_Age_Header,			
						Moon_Phase_Header,
						Moon_React_Header,		
						Moon_Rise_Header,							
						Moon_Set_Header,
						Moon_Sign_Header,
						Moon_Transition_Header,
						Moon_Diameter_Header
						
						};
		
				
				
				
				// Must list the info views in the same order as header_views, row for row.
				info_views = new TextView[] {
				
						Date_Info,
						Location_Info,
						Jday_Info,
						GMST_LMST_Info,
						SunriseSunset_Local_Info,
						SunriseSunset_UTC_Info,
						CivilTwilight_Info,
						NauticalTwilight_Info,		
						AstroTwilight_Info,								
						Azimuth_RisingSet_Info,		
						SunKulmination_Info,				
						Current_LongEclip_Info,	
						CurrentAzimuth_Info,	                          		
						CurrentRefraction_Info,						
						CurrentSunHeight_Info,		
						SunSign_Info,							
						SunDiameter_Info,	
						SunDistance_Info,	
						EquationOfTime_Info,
						TagesLaenge_Info,
						
						Moon_CurrentAzimuth_Info,
						Moon_Azimuth_RiseSet_Info,
						Moon_Deklination_Info,
						Moon_Distance_Info,	
						Moon_EclipLat_Info,	
						Moon_EclipLong_Info,
						Moon_Elevation_Info,
						Moon_Age_Info,			
						Moon_Phase_Info,
						Moon_React_Info,		
						Moon_Rise_Info,							
						Moon_Set_Info,
						Moon_Sign_Info,
						Moon_Transition_Info,
						Moon_Diameter_Info
				
				
				};
				
				 
				
			}
		
		
		
		
		private void Felder_schreiben()
			{
				// Shows the date as day.month.year and the time as hours:minutes:seconds on a
				// second line, each part passed through Tools.Zahl_kuerzen.
				Date_Info.setText(Tools.Zahl_kuerzen(day, 2) + "." + Tools.Zahl_kuerzen(month, 2) + "." + Tools.Zahl_kuerzen(year, 2) + "\n" +
										Tools.Zahl_kuerzen(hour, 2) + ":" + Tools.Zahl_kuerzen(minutes, 2) + ":" + Tools.Zahl_kuerzen(seconds, 2)); 
				// Each coordinate appears twice: as the geo string with compass word from
				// Intent_holen and as the decimal value.
				Location_Info.setText(Latitude_string + " / " + Tools.Zahl_kuerzen(Latitude_dec, 5) + "\n" +
										Longitude_string + " / " + Tools.Zahl_kuerzen(Longitude_dec, 5));
				Jday_Info.setText(String.valueOf(sun_times.Jday));
				
				
				String sunrise;
				String sunset;
				
				
				
				// When the new calculator reports "0:00" as sunrise, the value from
				// SRSS_Caculator.Sunrise is shown instead, with the raw zone and the checkbox
				// state passed separately.
				if(sun_times.Rise.equals("0:00") == true) sunrise  = SRSS_Caculator.Sunrise(day, month, year, Latitude_dec, Longitude_dec, timezone, DayLightSavingTime_CheckBox.isChecked());
				else sunrise = sun_times.Rise;
				
				
				// The same "0:00" fallback applies to sunset through SRSS_Caculator.Sunset.
				if(sun_times.Set.equals("0:00") == true) sunset = SRSS_Caculator.Sunset(day, month, year, Latitude_dec, Longitude_dec, timezone, DayLightSavingTime_CheckBox.isChecked());
				else sunset = sun_times.Set;
				
				
				SunriseSunset_Local_Info.setText(sunrise + " / " + sunset);
				
				
				
				// The UTC pair is always taken from the new calculator, even when the local pair
				// above came from the fallback.
				SunriseSunset_UTC_Info.setText(sun_times.Rise_UTC + " / " + sun_times.Set_UTC);
				
				SunKulmination_Info.setText(sun_times.Transit);
				
				TagesLaenge_Info.setText(sun_times.LengthOfDay);
				
				
				GMST_LMST_Info.setText(sun_times.Gmst + " / " + sun_times.Lmst);
				
				CivilTwilight_Info.setText(sun_times.CivilMorning + " / " + sun_times.CivilEvening);
				NauticalTwilight_Info.setText(sun_times.NauticalMorning + " / " + sun_times.NauticalEvening);
				
				AstroTwilight_Info.setText(sun_times.AstroMorning + " / " + sun_times.AstroEvening);
				
				
				// The sun's rise and set azimuths are shown as returned, without a degree sign,
				// unlike the current azimuth below.
				Azimuth_RisingSet_Info.setText(sun_coord.Azimuth_Sunrise + " / " + sun_coord.Azimuth_Sunset);
				CurrentAzimuth_Info.setText(String.valueOf(sun_coord.Azimuth) + " °");
				
				// Refraction is shown in two forms: the decimal value through Zahl_kuerzen and the
				// string form from the same result.
				CurrentRefraction_Info.setText(Tools.Zahl_kuerzen(sun_coord.Refraction_dec, 4) + " °  / " + sun_coord.Refraction_string);
				
				Current_LongEclip_Info.setText(String.valueOf(sun_coord.Longitude) + " °");
				CurrentSunHeight_Info.setText(String.valueOf(sun_coord.Alt) + " °");
				
				// The kilometre figure is divided by 1.852 to give the NM line; for example,
				// 149,600,000 km becomes about 80,777,538 NM.
				SunDistance_Info.setText(Tools.Zahl_kuerzen(sun_coord.Distance_ObserverToSun, 2) + "  Km" + "\n" + Tools.Zahl_kuerzen((sun_coord.Distance_ObserverToSun / 1.852), 2) + "  NM");
				SunDiameter_Info.setText(String.valueOf(sun_coord.Diameter) + " '");
				
				SunSign_Info.setText(sun_coord.Sign);
				
				// Reads the static EquationOfTime from SRSS_Caculator, shown once as a number and
				// once converted by SRSS_Calculator_2.HHMM.
				EquationOfTime_Info.setText(Tools.Zahl_kuerzen(SRSS_Caculator.EquationOfTime, 3) + " ' / " + SRSS_Calculator_2.HHMM(SRSS_Caculator.EquationOfTime));
				
				
				Moon_CurrentAzimuth_Info.setText(Tools.Zahl_kuerzen(moon_coord.Azimuth, 3) + " °");
				// The moon's rise and set azimuths are stored in fields named after sunrise and
				// sunset in the shared Coordinates type.
				Moon_Azimuth_RiseSet_Info.setText(Tools.Zahl_kuerzen(moon_coord.Azimuth_Sunrise, 3) + " °" + " / " + Tools.Zahl_kuerzen(moon_coord.Azimuth_Sunset, 3) + " °");
				
				// Moon rise and set each show local time first and UTC second, unlike the sun,
				// which has separate local and UTC rows.
				Moon_Rise_Info.setText(moon_times.Rise  + " / " + moon_times.Rise_UTC);
				Moon_Set_Info.setText(moon_times.Set + " / " + moon_times.Set_UTC);
				
				Moon_Transition_Info.setText(moon_times.Transit);
				
				Moon_Elevation_Info.setText(Tools.Zahl_kuerzen(moon_coord.Alt, 2) + " °");
				
				Moon_Deklination_Info.setText(String.valueOf(moon_coord.Dec) + " °");
				
				// The moon's refraction is shown string form first, decimal second, the reverse of
				// the sun row.
				Moon_React_Info.setText(moon_coord.Refraction_string + " °" + " / " + Tools.Zahl_kuerzen(moon_coord.Refraction_dec, 2) + " °"); 
				
				// Same 1.852 divisor as for the sun.
				Moon_Distance_Info.setText(Tools.Zahl_kuerzen(moon_coord.Distance_ObserverToMoon, 2) + "  Km" + "\n" + Tools.Zahl_kuerzen((moon_coord.Distance_ObserverToMoon / 1.852), 2) + "  NM");
				Moon_Diameter_Info.setText(String.valueOf(moon_coord.Diameter) + " '");
				
				// Phase appears as a number on the first line and its text name on the second.
				Moon_Phase_Info.setText(Tools.Zahl_kuerzen(moon_coord.PhaseNumber, 4) + "\n" + moon_coord.Phase);
				
				Moon_Sign_Info.setText(moon_coord.Sign);
				
				Moon_Age_Info.setText(Tools.Zahl_kuerzen(moon_coord.Age, 2));
				
				Moon_EclipLat_Info.setText(String.valueOf(moon_coord.Latitude) + " °");
				Moon_EclipLong_Info.setText(String.valueOf(moon_coord.Longitude) + " °");
				
				
			}
		
		
		/**
		 * Only acts when mUseTextSize is false, setting every header and info view to
		 * mDefaultSize; when true, the sizes from the loaded text styles stay in place.
		 */
		private void Textgroese_laden()
			{
			
				if(mUseTextSize == false)
					{
						Date_Header.setTextSize(mDefaultSize);
						Location_Header.setTextSize(mDefaultSize);
						Jday_Header.setTextSize(mDefaultSize);
						GMST_LMST_Header.setTextSize(mDefaultSize);
						SunriseSunset_Local_Header.setTextSize(mDefaultSize);
						SunriseSunset_UTC_Header.setTextSize(mDefaultSize);
						CivilTwilight_Header.setTextSize(mDefaultSize);
						NauticalTwilight_Header.setTextSize(mDefaultSize);
						AstroTwilight_Header.setTextSize(mDefaultSize);
						Azimuth_RisingSet_Header.setTextSize(mDefaultSize);
						SunKulmination_Header.setTextSize(mDefaultSize);
						Current_LongEclip_Header.setTextSize(mDefaultSize);
						CurrentAzimuth_Header.setTextSize(mDefaultSize);
						CurrentRefraction_Header.setTextSize(mDefaultSize);
						CurrentSunHeight_Header.setTextSize(mDefaultSize);
						SunSign_Header.setTextSize(mDefaultSize);
						SunDiameter_Header.setTextSize(mDefaultSize);
						SunDistance_Header.setTextSize(mDefaultSize);
						EquationOfTime_Header.setTextSize(mDefaultSize);
						TagesLaenge_Header.setTextSize(mDefaultSize);
						Moon_CurrentAzimuth_Header.setTextSize(mDefaultSize);
						Moon_Azimuth_RiseSet_Header.setTextSize(mDefaultSize);
						Moon_Deklination_Header.setTextSize(mDefaultSize);
						Moon_Distance_Header.setTextSize(mDefaultSize);
						Moon_EclipLat_Header.setTextSize(mDefaultSize);
						Moon_EclipLong_Header.setTextSize(mDefaultSize);
						Moon_Elevation_Header.setTextSize(mDefaultSize);
						Moon_Age_Header.setTextSize(mDefaultSize);
						Moon_Phase_Header.setTextSize(mDefaultSize);
						Moon_React_Header.setTextSize(mDefaultSize);
						Moon_Rise_Header.setTextSize(mDefaultSize);
						Moon_Set_Header.setTextSize(mDefaultSize);
						Moon_Sign_Header.setTextSize(mDefaultSize);
						Moon_Transition_Header.setTextSize(mDefaultSize);
						Moon_Diameter_Header.setTextSize(mDefaultSize);
						
						Date_Info.setTextSize(mDefaultSize);
						Location_Info.setTextSize(mDefaultSize);
						Jday_Info.setTextSize(mDefaultSize);
						GMST_LMST_Info.setTextSize(mDefaultSize);
						SunriseSunset_Local_Info.setTextSize(mDefaultSize);
						SunriseSunset_UTC_Info.setTextSize(mDefaultSize);
						CivilTwilight_Info.setTextSize(mDefaultSize);
						NauticalTwilight_Info.setTextSize(mDefaultSize);
						AstroTwilight_Info.setTextSize(mDefaultSize);
						Azimuth_RisingSet_Info.setTextSize(mDefaultSize);
						SunKulmination_Info.setTextSize(mDefaultSize);
						Current_LongEclip_Info.setTextSize(mDefaultSize);
						CurrentAzimuth_Info.setTextSize(mDefaultSize);
						CurrentRefraction_Info.setTextSize(mDefaultSize);
						CurrentSunHeight_Info.setTextSize(mDefaultSize);
						SunSign_Info.setTextSize(mDefaultSize);
						SunDiameter_Info.setTextSize(mDefaultSize);
						SunDistance_Info.setTextSize(mDefaultSize);
						EquationOfTime_Info.setTextSize(mDefaultSize);
						TagesLaenge_Info.setTextSize(mDefaultSize);
						Moon_CurrentAzimuth_Info.setTextSize(mDefaultSize);
						Moon_Azimuth_RiseSet_Info.setTextSize(mDefaultSize);
						Moon_Deklination_Info.setTextSize(mDefaultSize);
						Moon_Distance_Info.setTextSize(mDefaultSize);
						Moon_EclipLat_Info.setTextSize(mDefaultSize);
						Moon_EclipLong_Info.setTextSize(mDefaultSize);
						Moon_Elevation_Info.setTextSize(mDefaultSize);
						Moon_Age_Info.setTextSize(mDefaultSize);
						Moon_Phase_Info.setTextSize(mDefaultSize);
						Moon_React_Info.setTextSize(mDefaultSize);
						Moon_Rise_Info.setTextSize(mDefaultSize);
						Moon_Set_Info.setTextSize(mDefaultSize);
						Moon_Sign_Info.setTextSize(mDefaultSize);
						Moon_Transition_Info.setTextSize(mDefaultSize);
						Moon_Diameter_Info.setTextSize(mDefaultSize);
					}
			}
		
		
		
	}
