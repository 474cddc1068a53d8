/*
 * Shows moonrise, moonset, phase text and illuminated percentage for every day of one month at a
 * location passed in the starting intent. onCreate runs in a fixed order: it binds views, reads
 * the intent, creates two off-screen TextViews that hold the header and info text style, hands
 * them to MenuTools, loads saved settings and styles, and then computes the month. Monat_berechnen
 * refills the shared Monat_Liste through SRSS_Calculator_2 and installs a fresh ListAdapter, which
 * reads its colours and sizes from the off-screen views. The previous and next buttons, horizontal
 * flings and the DST checkbox all recompute the month. Tapping a day returns day, month, year and
 * DST to the caller and finishes the activity.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.LinearLayout;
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

public class SolarCalculator_WholeMonth_Moon extends Activity implements View.OnClickListener {

	/**
	 * Names of the two SharedPreferences files that store the header and info text style for the
	 * off-screen TextViews.
	 */
	private String						Preference_Header	= "sunrise_wholemonth_moon_header";
	private String						Preference_Info		= "sunrise_wholemonth_moon_info";
	
	/**
	 * One String[4] per day of the shown month: rise, set, phase text and phase number as a
	 * string. Index 0 is day 1, and adapters hold this same list object.
	 */
	private ArrayList<String[]>			Monat_Liste			= new ArrayList<String[]>();

	private ListView					Listview			= null;
	private TextView					Header_Textview_2	= null;
	private Button						PrevMonth_Button	= null;
	private Button						NextMonth_Button	= null;
	private Button						mMenuButton			= null;				//Button, um das optionsmenü zu öffnen
	private CheckBox					mDayLightSavingTimeButton = null;
	
	private MenuTools					menutools			= null;

	/**
	 * These views are never added to the layout; they only carry the chosen colour, size and style
	 * that getView copies onto each row.
	 */
	private TextView					mDummyHeader		= null;
	private TextView					mDummyInfo			= null;
	
	/**
	 * One-based month (1..12), as Set_Header_2 and the wrap logic expect; the intent may override
	 * these defaults.
	 */
	int									mMonat				= 1;
	int									year				= 2010;
	float								Latitude			= 0.0F;
	float								Longitude			= 0.0F;
	/**
	 * Offset in hours; Monat_berechnen adds one more hour when the DST checkbox is ticked.
	 */
	float								Timezone			= 1.0F;					

	/**
	 * True makes row text sizes follow the off-screen views; false uses mDefaultSize. Menu item
	 * 200 toggles it.
	 */
	private boolean						mUseTextSize		= false;
	private int							mDefaultSize		= 16;
	private String						Pref_Dateiname		= "WholeMonthMoon_Pref";
	//################ ON CREATE #################
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//Theme installieren
		setTheme(android.R.style.Theme_Holo);

		// The layout must be set before Views_installieren can find views, and Intent_auslesen
		// must run after it because it ticks the checkbox.
		setContentView(R.layout.sunrisesunset_wholemonth_moon_page);

		//Views laden und ereignisse installieren
		Views_installieren();
		
		//Intent auslesen
		Intent_auslesen();
		
		//dummyview erzeugen
		mDummyHeader 	= new TextView(this);
		// Both views must exist before MenuTools is built and before Textstyle_laden, so menu
		// edits and loaded styles land on the same objects.
		mDummyInfo		= new TextView(this);
		
				//MenuTools objekt erzeugen
		menutools = new MenuTools(this, new TextView[]{mDummyHeader, Header_Textview_2}, new TextView[]{mDummyInfo}, null);
		
		//preferences laden
		Preference_laden();
		
		//textstyle laden
		Textstyle_laden();
		
		//berechnungen für den angezeigten monat anstossen
		Monat_berechnen(mMonat, year, Latitude, Longitude, Timezone, mDayLightSavingTimeButton.isChecked());
	}
	
	/**
	 * Applies the stored colour, size and style to the off-screen views, falling back to white, 16
	 * and normal when nothing is stored.
	 */
	private void Textstyle_laden()
	{
		SharedPreferences Pref_Header 	= getSharedPreferences(Preference_Header, MODE_PRIVATE);
		SharedPreferences Pref_Info 	= getSharedPreferences(Preference_Info, MODE_PRIVATE);
		
		Tools.Load_TextProperty(Pref_Header, new TextView[]{mDummyHeader}, ContextCompat.getColor(this, android.R.color.white), 16, TextStylePicker.NORMAL);
		Tools.Load_TextProperty(Pref_Info, new TextView[]{mDummyInfo}, ContextCompat.getColor(this, android.R.color.white), 16, TextStylePicker.NORMAL);
	}
	
	/**
	 * Writes the current properties of the off-screen views back; onStop calls it so changes made
	 * through the menu persist.
	 */
	private void Textstyle_speichern()
	{
		SharedPreferences Pref_Header	= getSharedPreferences(Preference_Header, MODE_PRIVATE);
		SharedPreferences Pref_Info 	= getSharedPreferences(Preference_Info, MODE_PRIVATE);
		
		Tools.Save_TextProperty(this, Pref_Header, new TextView[]{mDummyHeader});
		Tools.Save_TextProperty(this, Pref_Info, new TextView[]{mDummyInfo});
	}
	@Override
	public void onStop()
	{
		super.onStop();
		Preference_speichern();
		Textstyle_speichern();
	}
	
	/**
	 * mMonat - 1 indexes the month-name array, so mMonat must be 1..12 (March, 3, reads index 2).
	 */
	private void Set_Header_2()
	{
		String[] monatsarray	= getResources().getStringArray(R.array.Monatsnamen);
		String 	 monatname		= monatsarray[mMonat-1];
		
		Header_Textview_2.setText(monatname + " " + String.valueOf(year));
		Header_Textview_2.setTextColor(ContextCompat.getColor(this, R.color.green));
	}
	
	//#################### SAVE PREFERENCES ##################
	private void Preference_speichern()
	{
		SharedPreferences Settings=getSharedPreferences(Pref_Dateiname, MODE_PRIVATE);
		SharedPreferences.Editor Editor=Settings.edit();

		// The size option is stored from the field, while DefaultSize is written as the constant
		// 16.
		Editor.putBoolean("TextSizeOption", 	mUseTextSize);
		Editor.putInt	 ("DefaultSize", 		16);
		
		Editor.commit();

	}
	//#################### LOAD PREFERENCES ##################
	private void Preference_laden()
	{
		// If a key is missing, the current mUseTextSize (initially false) and 16 are kept.
		SharedPreferences Settings=getSharedPreferences(Pref_Dateiname, MODE_PRIVATE);

		//Settings auslesen
		mUseTextSize  = Settings.getBoolean("TextSizeOption",	mUseTextSize);
		mDefaultSize  = Settings.getInt	("DefaultSize", 	16);
		
	}

	
	//#################### ON CLICK ##################
	@Override
	public void onClick(View v)
	{
		if (v == PrevMonth_Button) {
			Prev_Monat_berechnen();
		}
		if (v == NextMonth_Button) {
			Next_Monat_berechnen();
		}
		
		// A checkbox click keeps the month and recomputes it with the new DST state.
		if (v== mDayLightSavingTimeButton)
		{
			Monat_berechnen(mMonat, year, Latitude, Longitude, Timezone, mDayLightSavingTimeButton.isChecked());
		}
	}



	//################### ON TOUCH #####################
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// gesture is created with the activity, so touches outside the list go to the fling
		// detector.
		if (gesture != null) {
			return gesture.onTouchEvent(event);
		}
		else {
			return super.onTouchEvent(event);
		}
	}
	//################### ON CREATE OPTIONSMENU #####################
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		boolean 	result  =	super.onCreateOptionsMenu(menu);
		
		SubMenu	menu_aenderetxt		  = menu.addSubMenu("Change Texts").setIcon(android.R.drawable.ic_menu_preferences);
		// MenuTools fills the "Change Texts" submenu with its picker entries.
		menutools.onCreateOptionsMenu_SingleTextview_SelectionPicker(menu_aenderetxt, true, true, false);
		
		return result;
	}
	
	//################### ON PREPARE OPTIONSMENU #####################
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		boolean result  = super.onPrepareOptionsMenu(menu);
		
		// This runs every time the menu opens; removing item 200 first avoids duplicates and lets
		// the title show the current toggle state.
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
		
	//#################### ON OPTIONSMENU CLICK ###################
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		super.onOptionsItemSelected(item);
		
		// MenuTools handles its own picker items; the three listeners it receives rebuild the list
		// after a change.
		boolean result = menutools.onOptionsItemSelected_SelectionPicker(item.getItemId(), textcolor_listener, textsize_listener, textstyle_listener);
		
		if (item.getItemId() == 200)
		{
			mUseTextSize = (mUseTextSize) ? false : true;
			// A new adapter forces every visible row through getView again, so the toggled sizing
			// shows at once.
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth_Moon.this, Monat_Liste, mDummyHeader, mDummyInfo));
		}
		
		return result;
		
	} /* onOptionsItemSelected */
	
	
	/**
	 * Each picker callback installs a new adapter, so the rows re-read the off-screen views'
	 * current colour, size or style.
	 */
	private TextColorPicker.OnTextColorChanged textcolor_listener = new TextColorPicker.OnTextColorChanged(){

		@Override
		public void onTextColorChanged(int color) {
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth_Moon.this, Monat_Liste, mDummyHeader, mDummyInfo));
		}	
	};
	
	private TextSizePicker.OnTextSizeChanged textsize_listener = new TextSizePicker.OnTextSizeChanged(){

		@Override
		public void onTextSizeChanged(float textsize) {
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth_Moon.this, Monat_Liste, mDummyHeader, mDummyInfo));
			
			
		}	
	};
	
	private TextStylePicker.OnTextStyleChanged textstyle_listener = new TextStylePicker.OnTextStyleChanged(){

		@Override
		public void onTextStyleChanged(Typeface style) {
			Listview.setAdapter(new ListAdapter(SolarCalculator_WholeMonth_Moon.this, Monat_Liste, mDummyHeader, mDummyInfo));
		}	
	};
	

	//#################### WULSCHT ########################
	/**
	 * private ontouchlistener...die aus der Activity wulscht für ListView weiterreichen
	 */
	private GestureDetector gesture = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
		//OnFling
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) //horizontal = e1.getX() < e2.getX() ; vertikal = e1.getY() < e2.getY()
		{
			
			// A fling counts only if the vertical travel is under 30 px. From y 100 to 120 (delta
			// 20) it changes the month; from 100 to 140 it returns false.
			if (auf_y_pruefen(e1.getY(), e2.getY())) {
				// The x coordinate shrinking means the finger moved right to left.
				if (e1.getX() > e2.getX()) { //fling von rechts nach links...nächsten Monat anzeigen
					Next_Monat_berechnen();
				}
				else 
				{	//fling von links nach rechts...vorherigen Monat anzeigen
					Prev_Monat_berechnen();
				}

				return true;
			}
			else
			{
				return false;
			}
		}

		// Absolute vertical distance between the fling's start and end must be below 30.
		private boolean auf_y_pruefen(float y1, float y2)
		{
			float delta_y = 0;
			if (y1 < y2) { delta_y = y2 - y1;} else {delta_y = y1 - y2;}

			if (delta_y < 30) { return true; } else { return false; }
		}
	});

	//########################## VIEWS INSTALL ########################
	//------------------------ VIEWS installieren --------------------------
	private void Views_installieren()
	{
		Listview = (ListView)findViewById(R.id.SRSS_WholeMonth_Listview);
		// Routes list touches through the fling detector, so swipes over the list also change the
		// month.
		Listview.setOnTouchListener(Listview_Touch_Listener);
		Listview.setOnItemClickListener(Listview_ItemClick_Listener);

		Header_Textview_2 = (TextView)findViewById(R.id.SRSS_WholeMonth_Header2_Textview);

		PrevMonth_Button = (Button)findViewById(R.id.SRSS_WholeMonth_PreviousMonth_Button);
		PrevMonth_Button.setOnClickListener(this);

		NextMonth_Button = (Button)findViewById(R.id.SRSS_WholeMonth_NextMonth_Button);
		NextMonth_Button.setOnClickListener(this);

		mMenuButton = (Button)findViewById(R.id.SRSS_WholeMonth_Menu_Button);
		mMenuButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}	
		});
		
		mDayLightSavingTimeButton = (CheckBox)findViewById(R.id.SRSS_WholeMonth_DST_CheckBox);
		mDayLightSavingTimeButton.setOnClickListener(this);
		
	}

	//########################## INTENT AUSLESEN ########################
	private void Intent_auslesen()
	{
		// Missing extras keep the field defaults for month, year and timezone; latitude and
		// longitude fall back to 0; DST defaults to ticked.
		mMonat = 	Tools.getIntentInt(getIntent(), 	"month", mMonat);
		year   = 	Tools.getIntentInt(getIntent(),		"year", year);
		Latitude = 	Tools.getIntentFloat(getIntent(), 	"Lat_dec", 0);
		Longitude =	Tools.getIntentFloat(getIntent(), 	"Long_dec", 0);
		Timezone =	Tools.getIntentFloat(getIntent(), 	"Timezone", Timezone);
		
		mDayLightSavingTimeButton.setChecked(Tools.getIntentBoolean(getIntent(), "DayLightSavingTime", true));
		
	}

	//########################## MISC ########################
	private void Listenelement_ausgewaehlt(int element_nummer)
	{

		//Intent Objekt erzeugen
		Intent intent = new Intent();

		//Intent fuellen
		intent.putExtra("day", element_nummer + 1);
		// Month and year are the currently shown ones, which navigation may have changed since
		// launch; the day extra above turns position 0 into day 1.
		intent.putExtra("month", mMonat);
		intent.putExtra("year", year);
		intent.putExtra("DayLightSavingTime", mDayLightSavingTimeButton.isChecked());

		//Activity-Result setzen
		setResult(SolarCalculator_ResolutionPage.RESULT_LIST_CHOSEN, intent);

		//Activity schliessen
		finish();
		return;

	}


	/**
	 * Wraps December to January of the next year, e.g. 12/2010 becomes 1/2011.
	 */
	private void Next_Monat_berechnen()
	{
		mMonat++;

		if (mMonat > 12)
		{
			mMonat = 1;
			year++;
		}

		Monat_berechnen(mMonat, year, Latitude, Longitude, Timezone, mDayLightSavingTimeButton.isChecked());
	}

	/**
	 * Wraps January to December of the previous year, e.g. 1/2011 becomes 12/2010.
	 */
	private void Prev_Monat_berechnen()
	{
		mMonat--;

		if (mMonat <= 0)
		{	mMonat = 12;
		year--;
		}

		Monat_berechnen(mMonat, year, Latitude, Longitude, Timezone, mDayLightSavingTimeButton.isChecked());
	}

	/**
	 * Parameter year shadows the field of the same name. The calculator publishes results in
	 * static fields, so each day's values must be read right after its Compute call, before the
	 * next day overwrites them.
	 */
	private void Monat_berechnen(int month, int year, float Lat, float Long,  float Timezone, boolean DayLightSavingTime ) {

		// Clearing matters because the adapter shares this list; without it, days would pile up
		// across months.
		Monat_Liste.clear();
		
		// GregorianCalendar months are zero-based, hence month - 1 (March, 3, becomes 2).
		GregorianCalendar gc = new GregorianCalendar(year, month-1, 1);
		// The actual maximum handles leap years, giving 29 for February 2012 and 28 for February 2010.
		int tagein_monat = gc.getActualMaximum(Calendar.DAY_OF_MONTH);

		for (int tag=1; tag <=tagein_monat; tag++)
		{
			// With DST the offset grows by one hour, e.g. Timezone 1.0 is passed as 2.0.
			if (DayLightSavingTime)
				SRSS_Calculator_2.Compute(this, tag, month, year, 0, 0, 0, Lat, Long, (Timezone + 1));
			else
				SRSS_Calculator_2.Compute(this, tag, month, year, 0, 0, 0, Lat, Long, Timezone);
			
			// The phase number is kept as a string and parsed back to a number in getView.
			Monat_Liste.add(new String[]{SRSS_Calculator_2.moon_times.Rise, SRSS_Calculator_2.moon_times.Set, SRSS_Calculator_2.moon_coords.Phase, String.valueOf(SRSS_Calculator_2.moon_coords.PhaseNumber)});
		}

		Listview.setAdapter(new ListAdapter(this, Monat_Liste, mDummyHeader, mDummyInfo));
		Set_Header_2();
	}
	
	//################### LISTVIEW ADAPTER CALENDAR ############################
	public class ListAdapter extends BaseAdapter
	{
		/**
		 * Liste is the caller's list itself; the constructor replaces the initial empty list with
		 * it.
		 */
		Context					context;
		ArrayList<String[]>		Liste = new ArrayList<String[]>();
		TextView				dummy_Header;
		TextView				dummy_Info;

		//Konstruktor
		public ListAdapter (Context ctx, ArrayList<String[]> list, TextView dummy_header, TextView dummy_info)
		{ 
			this.context 	= ctx;
			this.Liste 		= list;
			this.dummy_Header 	= dummy_header;
			this.dummy_Info 	= dummy_info;
		}

		@Override
		public int getCount() {

			return Liste.size();
		}

		@Override
		public Object getItem(int position) {

			return Liste.get(position);
		}

		@Override
		public long getItemId(int position) {

			// Every id is 0; item clicks use the position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call, and convertView is not reused.
			LayoutInflater 	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout	Layout 	= (LinearLayout)inflater.inflate(R.layout.sunrisesunset_wholemonth_listelement_moon, null);

			//Daten auslesen
			String[] InnerList = Liste.get(position);

			TextView	Date_TextView	 	= (TextView)Layout.findViewById(R.id.SRSS_ListElement_Date);
			// The one-based day number comes from the position, so the list must stay ordered from
			// day 1.
			Date_TextView.setText(String.valueOf(position+1) + ". :");
			// With the option on, the date takes only the header colour and keeps its layout size;
			// with it off, only the size is set.
			if (mUseTextSize) {
				Date_TextView.setTextColor(dummy_Header.getTextColors().getDefaultColor());	
			}
			else {
				Date_TextView.setTextSize(mDefaultSize);
			}

			TextView	Moonrise_TextView	 	= (TextView)Layout.findViewById(R.id.SRSS_ListElement_MoonRise);
			Moonrise_TextView.setText(InnerList[0] + ",  ");
			// getTextSize returns pixels, hence COMPLEX_UNIT_PX; the plain
			// setTextSize(mDefaultSize) below uses sp.
			Moonrise_TextView.setTextColor(dummy_Info.getTextColors().getDefaultColor());
			if (mUseTextSize) {
				Moonrise_TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dummy_Info.getTextSize());
			}
			else {
				Moonrise_TextView.setTextSize(mDefaultSize);
			}
			
			TextView	Moonset_TextView	 	= (TextView)Layout.findViewById(R.id.SRSS_ListElement_Moonset);
			Moonset_TextView.setText(InnerList[1] + ",  ");
			Moonset_TextView.setTextColor(dummy_Info.getTextColors().getDefaultColor());
			if (mUseTextSize) {
				Moonset_TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dummy_Info.getTextSize());
			}
			else {
				Moonset_TextView.setTextSize(mDefaultSize);
			}
			
			TextView	Phase_TextView	 	= (TextView)Layout.findViewById(R.id.SRSS_ListElement_MoonPhase);
			Phase_TextView.setText(InnerList[2] + ",  ");
			Phase_TextView.setTextColor(dummy_Info.getTextColors().getDefaultColor());
			if (mUseTextSize) {
				Phase_TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dummy_Info.getTextSize());
			}
			else {
				Phase_TextView.setTextSize(mDefaultSize);
			}
			
			TextView	Percent_TextView	 	= (TextView)Layout.findViewById(R.id.SRSS_ListElement_MoonPercent);
			
			// Unparsable text gives 0. A value of 0.4567 becomes 45.67 before Tools.Zahl_kuerzen
			// is called with 2.
			double percent = Tools.ParseFloat(InnerList[3], 0F);   
			percent = percent * 100;
			
			Percent_TextView.setText(Tools.Zahl_kuerzen(percent, 2) + "% ,  ");
			Percent_TextView.setTextColor(dummy_Info.getTextColors().getDefaultColor());
			if (mUseTextSize) {
				Percent_TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dummy_Info.getTextSize());
			}
			else {
				Percent_TextView.setTextSize(mDefaultSize);
			}

			return Layout;
		}

	} // ListAdapter
	
	
	//####################### LISTEN LISTENER #############################
	/**
	 * Listener für ItemClick
	 */
	private AdapterView.OnItemClickListener Listview_ItemClick_Listener	= new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The position goes straight through; the callee adds 1 and closes the activity.
			Listenelement_ausgewaehlt(position);

		}	
	};

	// ################ TOUCH LISTENER ###############
	/**
	 * private OnTouchlistener für ListView
	 */
	private View.OnTouchListener Listview_Touch_Listener = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// The detector's verdict decides whether the list keeps handling the touch itself.
			if (gesture != null) {
				return	gesture.onTouchEvent(event);
			}
			else {
				return true;
			}

		}
	};
	
}
