/*
 * Shows a scrollable list with one row per day of a chosen month, built from
 * `SRSS_Caculator.Sunrise_Sunset` results for the location, time zone and daylight-saving setting
 * passed in the launching Intent. The month changes through the previous/next buttons or a
 * horizontal fling on the list, and each change rebuilds the list and header. Tapping a row
 * returns that day, month, year and daylight-saving flag to the caller and closes the screen. Row
 * colors, sizes and styles are held by two hidden `TextView`s that `MenuTools` edits, that
 * `SharedPreferences` loads in `onCreate` and saves in `onStop`, and that the adapter reads.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import europe.de.ftdevelop.toolbox.MenuTools;
import europe.de.ftdevelop.toolbox.TextColorPicker;
import europe.de.ftdevelop.toolbox.TextSizePicker;
import europe.de.ftdevelop.toolbox.TextStylePicker;
import europe.de.ftdevelop.toolbox.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class SolarCalculator_WholeMonth extends Activity implements View.OnClickListener
{
	/**
	 * Preference file names under which the header and info text properties are stored, separate
	 * from `Pref_Dateiname`.
	 */
	private String Preference_Header = "sunrise_wholemonth_header";
	private String Preference_Info = "sunrise_wholemonth_info";

	// Controls und Views
	private ArrayList<String[]> Monat_Liste = new ArrayList<String[]>();
	private ListView Listview = null;
	private TextView Header_Textview_2 = null;
	private Button PrevMonth_Button = null;
	private Button NextMonth_Button = null; 
	private Button mMenuButton = null;
	private CheckBox DayLightSavingTime_Button = null;
	
	private MenuTools menutools = null;
	/**
	 * Never placed in the layout: these views only carry the picked color, size and typeface,
	 * which `ListAdapter.getView` copies onto each row.
	 */
	private TextView dummy_Header = null;
	private TextView dummy_Info = null;
	
	// Label Variablen
	int Monat = 1;
	/**
	 * Fallback values, replaced by Intent extras in `Intent_auslesen` when present.
	 */
	int year = 2010;
	float Latitude = 0;
	float Longitude = 0;
	float Timezone = 1.0f;
	
	/**
	 * When true, rows use `dummy_Info`'s pixel size; otherwise they use `mDefaultSize`, which the
	 * one-argument `setTextSize` treats as scaled pixels.
	 */
	private boolean mUseTextSize = false;
	private int mDefaultSize = 16;
	
	// Listener Variablen
	private TextColorPicker.OnTextColorChanged textcolor_listener = new TextColorPicker.OnTextColorChanged() {
		
		@Override
		public void onTextColorChanged(int color)
		{
			// A new adapter makes the list rebuild every row, so visible rows pick up the changed
			// property from the hidden views.
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth.this, Monat_Liste,dummy_Header,dummy_Info));
			
		}
	};
	
	private TextSizePicker.OnTextSizeChanged textsize_listener = new TextSizePicker.OnTextSizeChanged() {
		
		@Override
		public void onTextSizeChanged(float size)
		{
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth.this, Monat_Liste, dummy_Header, dummy_Info));
		}
	};
	
	private TextStylePicker.OnTextStyleChanged textstyle_listener = new TextStylePicker.OnTextStyleChanged() {
		
		@Override
		public void onTextStyleChanged(Typeface typeface)
		{
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth.this, Monat_Liste,dummy_Header,dummy_Info));
			
		}
	};
	
	// Konstanten
	private String Pref_Dateiname = "WholeMonth_Pref";
	
	// Listener
	private GestureDetector gesture = new GestureDetector(new GestureDetector.SimpleOnGestureListener()
	{
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			 // A fling counts as a month change only if it moved less than 30 px vertically. For
			 // example, a fling from (200, 100) to (50, 120) has a vertical distance of 20 and a
			 // falling x, so it advances one month.
			 if (auf_y_pruefen(e1.getY(), e2.getY()))
			 {
				 if (e1.getX() > e2.getX())
				 {
					Next_Monat_berechnen();
				 }
				 else
				 {
					Prev_Monat_berechnen(); 
				 }
				 
				 return true;
			 }
			 
			 // A mostly vertical fling is not handled here.
			 return false;
		}
		
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e)
		{
			Log.e("e", "tap");
			return false;
		}
		
		private boolean auf_y_pruefen(float y1, float y2) 
		{
			// Absolute vertical distance, taken without `Math.abs`.
			float positiv = (y1 < y2) ? y2 - y1 : y1 - y2;
			
			if (positiv < 30) // Toleranz 30px
			{
				return true;
			}
			return false;
		}
	});
	
	private AdapterView.OnItemClickListener Listview_ItemClick_Listener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			Listenelement_ausgewaehlt(position); 
		}
	};
	
	private View.OnTouchListener Listview_Touch_Listener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// The detector's result is returned as the touch result; `true` tells the `ListView`
			// the event was consumed.
			if (gesture != null)
				return gesture.onTouchEvent(event);
			else
				return true;
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
				// Order matters here. `Views_installieren` must run before `Intent_auslesen`,
				// which sets the checkbox. The hidden views must exist before `MenuTools` and
				// `TextStyle_laden` use them. The first month is computed last, because its
				// adapter reads those views and the loaded preferences.
				super.onCreate(savedInstanceState);
				
				setTheme(android.R.style.Theme_Holo);
				setContentView(R.layout.sunrisesunset_wholemonth_page);
				
				Views_installieren();
				Intent_auslesen();
				
				dummy_Header = new TextView(this);
				dummy_Info = new TextView(this);
				menutools = new MenuTools(this,new TextView[]{dummy_Header,Header_Textview_2},new TextView[]{dummy_Info},null);
					
				Preference_laden();
				TextStyle_laden();
					
				Monat_berechnen(Monat, year, Latitude, Longitude, Timezone, DayLightSavingTime_Button.isChecked());
	}
		
	@Override
	public void onStop()
	{
				super.onStop();
				// Settings are written on every stop, so changes made through the menu persist
				// between launches.
				Preference_speichern();
				Textstyle_speichern();
	}
		
	//---------------------------------------------------------------------------------------------------------------
		
	private void Set_Header_2()
	{
				String[] Monatsnamen = getResources().getStringArray(R.array.Monatsnamen);
				// `Monat` runs from 1 to 12 while the name array is indexed from 0, so month 1
				// maps to index 0.
				String name = Monatsnamen[Monat-1];
				
				Header_Textview_2.setText(name + " "+String.valueOf(year)); // Title setzen
				
				Header_Textview_2.setTextColor(ContextCompat.getColor(this,R.color.green));
	}
	
	//---------------------------------------------------------------------------------------------------------------
	
	@Override
	public void onClick(View v)
	{
		// Separate checks; since a view equals at most one of these fields, at most one branch
		// runs per click.
		if (v == PrevMonth_Button)
		{
			Prev_Monat_berechnen();
		}
		
		if (v == NextMonth_Button)
		{
			Next_Monat_berechnen();
		}
		
		if (v == DayLightSavingTime_Button)
		{
			// Toggling daylight saving recomputes the same month with the new flag.
			Monat_berechnen(Monat, year, Latitude, Longitude, Timezone, DayLightSavingTime_Button.isChecked());
		}
		
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		boolean Result = super.onCreateOptionsMenu(menu);
		
		SubMenu sub = menu.addSubMenu("Change Texts").setIcon(android.R.drawable.ic_menu_preferences);
		
		// `MenuTools` fills the submenu with the text picker entries for the views given to it in
		// `onCreate`.
		menutools.onCreateOptionsMenu_SingleTextview_SelectionPicker(sub, true, true, false);
		
		return Result;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		boolean result = super.onPrepareOptionsMenu(menu);
		
		// The item is removed and added again on each preparation, so there is only ever one
		// toggle entry and its label matches the current `mUseTextSize`.
		menu.removeItem(200);
		if (mUseTextSize)
		{
			menu.add(Menu.NONE, 200, Menu.NONE, "Textstyle is on");
		}
		else
		{
			menu.add(Menu.NONE, 200, Menu.NONE, "Textstyle is off");
		}
		 
		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		// The pickers report changes through the three listeners, which rebuild the adapter. Item
		// 200 is handled separately below, and the `MenuTools` result is what gets returned.
		boolean Result = menutools.onOptionsItemSelected_SelectionPicker(item.getItemId(), textcolor_listener, textsize_listener, textstyle_listener) ;
		 
		if (item.getItemId() == 200)
		{
			mUseTextSize = !mUseTextSize;
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth.this, Monat_Liste,dummy_Header,dummy_Info));
		}
		
		return Result;
	}
	
	//---------------------------------------------------------------------------------------------------------------
	private void Preference_speichern()
	{
		SharedPreferences preferences = getSharedPreferences(Pref_Dateiname, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Speichern der Variablen
		editor.putBoolean("TextSizeOption", mUseTextSize);
		editor.putInt("DefaultSize", 16 );
		
		editor.commit(); // Speichern
	}
	
	private void Preference_laden()
	{
		SharedPreferences preferences = getSharedPreferences(Pref_Dateiname, MODE_PRIVATE);
		
		// The current field value serves as the default, so a first launch keeps `false`.
		mUseTextSize  = preferences.getBoolean("TextSizeOption", mUseTextSize);
		mDefaultSize = preferences.getInt("DefaultSize", 16);
	}
	
	private void TextStyle_laden()
	{
		SharedPreferences preferences = getSharedPreferences(Preference_Header, MODE_PRIVATE);
		// Defaults apply when nothing has been stored: white, size 16, normal style.
		Tools.Load_TextProperty(preferences, new TextView[]{dummy_Header}, ContextCompat.getColor(this,android.R.color.white), 16, TextStylePicker.NORMAL);
		
		preferences = getSharedPreferences(Preference_Info, MODE_PRIVATE);
		Tools.Load_TextProperty(preferences, new TextView[]{dummy_Info}, ContextCompat.getColor(this,android.R.color.white), 16, TextStylePicker.NORMAL);
	}
	
	private void Textstyle_speichern()
	{
		SharedPreferences preferences = getSharedPreferences(Preference_Header, MODE_PRIVATE);
		Tools.Save_TextProperty(this, preferences, new TextView[]{dummy_Header});
		
		preferences = getSharedPreferences(Preference_Info, MODE_PRIVATE);
		Tools.Save_TextProperty(this, preferences, new TextView[]{dummy_Info});
	}
	
	//---------------------------------------------------------------------------------------------------------------
	
	private void Views_installieren()
	{
		Listview = (ListView) findViewById(R.id.SRSS_WholeMonth_Listview);
		// The touch listener feeds the fling detector, and the item click listener handles day
		// selection.
		Listview.setOnTouchListener(Listview_Touch_Listener);
		Listview.setOnItemClickListener(Listview_ItemClick_Listener);
		
		Header_Textview_2 = (TextView) findViewById(R.id.SRSS_WholeMonth_Header2_Textview);
		PrevMonth_Button = (Button) findViewById(R.id.SRSS_WholeMonth_PreviousMonth_Button);
		PrevMonth_Button.setOnClickListener(this);
		NextMonth_Button = (Button) findViewById(R.id.SRSS_WholeMonth_NextMonth_Button);
		NextMonth_Button.setOnClickListener(this); 
		
		mMenuButton = (Button) findViewById(R.id.SRSS_WholeMonth_Menu_Button);
		mMenuButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				openOptionsMenu();
			}
		});
		
		DayLightSavingTime_Button = (CheckBox) findViewById(R.id.SRSS_WholeMonth_DST_CheckBox);
		DayLightSavingTime_Button.setOnClickListener(this);
	}
	
	//---------------------------------------------------------------------------------------------------------------
	
	private void Intent_auslesen()
	{
		// Missing extras keep the current field values; latitude and longitude instead fall back
		// to 0.
		Monat = Tools.getIntentInt(getIntent(), "month", Monat);
		year = Tools.getIntentInt(getIntent(), "year", year);
		Latitude = Tools.getIntentFloat(getIntent(), "Lat_dec", 0.0f);
		Longitude = Tools.getIntentFloat(getIntent(), "Long_dec", 0.0f);
		Timezone = Tools.getIntentFloat(getIntent(), "Timezone", Timezone);
		
		// Daylight saving defaults to checked when the caller gives no flag.
		DayLightSavingTime_Button.setChecked(Tools.getIntentBoolean(getIntent(), "DayLightSavingTime", true));
	}

	//------------------------------------------------------------------------------------------------------------
	
	private void Listenelement_ausgewaehlt(int position)
	{
		Intent data = new Intent();
		
		// List positions start at 0 for day 1, so position 14 returns day 15.
		data.putExtra("day", position+1);
		data.putExtra("month", Monat);
		data.putExtra("year", year);
		data.putExtra("DayLightSavingTime", DayLightSavingTime_Button.isChecked());
		
		// The result code is defined on `SolarCalculator_ResolutionPage`, which is expected to
		// read these extras.
		setResult(SolarCalculator_ResolutionPage.RESULT_LIST_CHOSEN, data);
		finish();
		
	}
	
	//--------------------------------------------------------------------------------------------------------------
	
	private void Next_Monat_berechnen()
	{
		Monat++; // Nächster Monat

		// Rolls over at year end: month 12 of 2010 becomes month 1 of 2011.
		if (Monat > 12)
		{
			Monat = 1;
			year++;
		}

		Monat_berechnen(Monat, year, Latitude, Longitude, Timezone, DayLightSavingTime_Button.isChecked());
		
	}

	private void Prev_Monat_berechnen()
	{
		Monat--; // Prev_Monat

		// Rolls back at year start: month 1 of 2010 becomes month 12 of 2009.
		if (Monat <= 0)
		{
			Monat = 12;
			year--;
		}

		Monat_berechnen(Monat, year, Latitude, Longitude, Timezone, DayLightSavingTime_Button.isChecked());
		
	}
	
	/**
	 * The parameters shadow the fields of the same names. `Monat_Liste` is cleared and refilled in
	 * place, so any adapter holding that list sees the new contents.
	 */
	private void Monat_berechnen(int Monat, int Year, float Latitude, float Longitude, float Timezone, boolean DayLightSavingTime)
	{
		Monat_Liste.clear(); // Liste leeren

		// `GregorianCalendar` months start at 0, hence `Monat-1`. The actual maximum gives the day
		// count, e.g. 29 for February 2012 and 28 for February 2010.
		int anzahl = new GregorianCalendar(Year, (Monat-1), 1).getActualMaximum(Calendar.DAY_OF_MONTH); // Anzahl der Tage im Monat
		Log.e("Anzahl", String.valueOf(anzahl));
		for (int i = 1; i <= anzahl; i++)
		{
			
			// One result array per day, added in day order, so list index + 1 is the day number.
			String[] result = SRSS_Caculator.Sunrise_Sunset(i, Monat, Year, Latitude, Longitude, Timezone, DayLightSavingTime);
			
			Monat_Liste.add(result); // Resultat hinzufügen
		}

		// A fresh adapter over the refilled list, after which the header is updated to the new
		// month and year.
		Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth.this, Monat_Liste,dummy_Header,dummy_Info));
		
		Set_Header_2();
	}
	
	// ================================== Custom Adapter ================================================================
	
	public class ListAdapter extends BaseAdapter
	{
		Context context = null;
		ArrayList<String[]> Liste = new ArrayList<String[]>();
		TextView dummy_Header = null;
		TextView dummy_Info = null;
		
		public ListAdapter(Context context, ArrayList<String[]> liste,TextView dummy_Header,TextView dummy_Info)
		{
			super();
			this.context = context;
			this.Liste = liste;
			this.dummy_Header = dummy_Header;
			this.dummy_Info = dummy_Info;
		}

		@Override
		public int getCount()
		{
			return Liste.size();
		}

		@Override
		public Object getItem(int position)
		{
			return Liste.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// Every row reports id 0; selection goes by position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			// A new row is inflated on each call. Its first four children must be `TextView`s in
			// the order used below.
			ViewGroup Layout = (ViewGroup) inflater.inflate(R.layout.sunrisesunset_wholemonth_listelement, parent, false);
			
			String[] data = Liste.get(position);
			
			// Set Tag Nummer
			((TextView) Layout.getChildAt(0)).setText(String.valueOf(position+1) + ". :");
			((TextView) Layout.getChildAt(0)).setTextColor(dummy_Header.getTextColors().getDefaultColor());
			
			// Set_Tag Sonnenaufgang
			((TextView) Layout.getChildAt(1)).setText("  "+data[0] +",  ");
			((TextView) Layout.getChildAt(1)).setTextColor(dummy_Info.getTextColors().getDefaultColor());
			// The size choice is repeated for each of the three data columns.
			if (mUseTextSize)
			{
				((TextView) Layout.getChildAt(1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dummy_Info.getTextSize());
			}
			else 
			{
				((TextView) Layout.getChildAt(1)).setTextSize(mDefaultSize);
			}

			// Set_Tag Sonnenuntergang
			((TextView) Layout.getChildAt(2)).setText(data[1] + ",  ");
			((TextView) Layout.getChildAt(2)).setTextColor(dummy_Info.getTextColors().getDefaultColor());
			if (mUseTextSize)
			{
				((TextView) Layout.getChildAt(2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dummy_Info.getTextSize());
			}
			else 
			{
				((TextView) Layout.getChildAt(2)).setTextSize(mDefaultSize);
			}
			
			((TextView) Layout.getChildAt(3)).setText(data[4] + " , " + data[7]);
			((TextView) Layout.getChildAt(3)).setTextColor(dummy_Info.getTextColors().getDefaultColor());
			if (mUseTextSize)
			{
				((TextView) Layout.getChildAt(3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, dummy_Info.getTextSize());
			}
			else 
			{
				((TextView) Layout.getChildAt(3)).setTextSize(mDefaultSize);
			}
			
			// The row is returned with colors and sizes applied at every call, so a rebuilt
			// adapter reflects the current settings.
			return Layout;
		}

	}
}
