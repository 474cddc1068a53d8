/*
 * Checks the sun and moon results of two calculators against fixed reference times for three
 * places and dates, then drives the values page and the time formatter. SRSS_Calculator_2.Compute
 * returns nothing and fills static fields (sun_times, moon_times, sun_coords, moon_coords), so
 * each assertion reads the results of the latest Compute call and a later call overwrites them.
 * Times are compared as h:mm strings within a tolerance in minutes, since the calculators round to
 * whole minutes.
 */
package europe.de.ftdevelop.aviation.solar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SRSS_CalculatorTest
{
	// Reference values of the issue (astronomy-engine): Frankfurt, New York, Sydney
	private static final double[][] ORTE = {
		{21, 6, 2024, 50.11, 8.68, 2}, {14, 3, 2025, 40.71, -74.01, -4}, {10, 1, 2025, -33.87, 151.21, 11}};
	/**
	 * Rows line up by index with ORTE: index 0 is the first place in both SONNE and MOND, and each
	 * pair is rise then set.
	 */
	private static final String[][] SONNE = {{"5:15", "21:38"}, {"7:08", "19:02"}, {"5:55", "20:09"}};
	private static final String[][] MOND = {{"21:56", "3:57"}, {"19:37", "7:17"}, {"16:48", "1:53"}};
	private static final double[] LICHT = {0.994, 0.999, 0.821};

	/**
	 * Turns both h:mm strings into minutes and allows a gap of at most toleranz minutes. For
	 * example, "5:15" and "5:17" give 317 - 315 = 2, which passes with toleranz 2.
	 */
	private static void zeit(String erwartet, String wert, int toleranz)
	{
		String[] e = erwartet.split(":"), w = wert.split(":");
		int diff = Integer.parseInt(w[0]) * 60 + Integer.parseInt(w[1]) - Integer.parseInt(e[0]) * 60 - Integer.parseInt(e[1]);
		assertTrue(erwartet + " <> " + wert, Math.abs(diff) <= toleranz);
	}

	@Test
	public void calculator2_sonneUndMond()
	{
		for(int i = 0; i < ORTE.length; i++)
		{
			double[] o = ORTE[i];
			// ORTE columns are day, month, year, latitude, longitude and UTC offset, and the time
			// is fixed at 12:00:00.
			SRSS_Calculator_2.Compute(RuntimeEnvironment.getApplication(), (int)o[0], (int)o[1], (int)o[2], 12, 0, 0, o[3], o[4], o[5]);
			zeit(SONNE[i][0], SRSS_Calculator_2.sun_times.Rise, 2);
			zeit(SONNE[i][1], SRSS_Calculator_2.sun_times.Set, 2);
			zeit(MOND[i][0], SRSS_Calculator_2.moon_times.Rise, 5);
			zeit(MOND[i][1], SRSS_Calculator_2.moon_times.Set, 5);
			assertEquals(LICHT[i], SRSS_Calculator_2.moon_coords.PhaseNumber, 0.02);
		}
		// The loop left Sydney's results in the static fields, so Frankfurt is computed again
		// before its transit, twilight, sign and phase are checked.
		SRSS_Calculator_2.Compute(RuntimeEnvironment.getApplication(), 21, 6, 2024, 12, 0, 0, 50.11, 8.68, 2);
		zeit("13:27", SRSS_Calculator_2.sun_times.Transit, 2);
		zeit("4:30", SRSS_Calculator_2.sun_times.CivilMorning, 2);
		zeit("22:23", SRSS_Calculator_2.sun_times.CivilEvening, 2);
		assertEquals("Cancer", SRSS_Calculator_2.sun_coords.Sign);
		assertEquals("Full moon", SRSS_Calculator_2.moon_coords.Phase);
	}

	@Test
	public void caculator_sonnenaufgangUndSommerzeit()
	{
		for(int i = 0; i < ORTE.length; i++)
		{
			double[] o = ORTE[i];
			// This older calculator returns its results as a string array, where index 0 is rise
			// and index 1 is set. The final false turns off daylight saving, so o[5] must already
			// hold the full offset.
			String[] r = SRSS_Caculator.Sunrise_Sunset((int)o[0], (int)o[1], (int)o[2], (float)o[3], (float)o[4], (float)o[5], false);
			zeit(SONNE[i][0], r[0], 2);
			zeit(SONNE[i][1], r[1], 2);
		}
		String[] r = SRSS_Caculator.Sunrise_Sunset(21, 12, 2024, 50.11f, 8.68f, 1, false);
		zeit("12:23", r[4], 2);
		zeit("8:04", r[7], 2);
		// EquationOfTime is a static field set by the Sunrise_Sunset call just before, so this
		// check must follow it.
		assertEquals(1.6, SRSS_Caculator.EquationOfTime, 0.3);

		// Frankfurt in June: zone 1 with daylight saving is UTC+2
		zeit("5:15", SRSS_Caculator.Sunrise(21, 6, 2024, 50.11f, 8.68f, 1, true), 2);
		// The same zone 1 without daylight saving gives a sunrise one hour earlier than 5:15.
		zeit("4:15", SRSS_Caculator.Sunrise(21, 6, 2024, 50.11f, 8.68f, 1, false), 2);
		zeit("21:38", SRSS_Caculator.Sunset(21, 6, 2024, 50.11f, 8.68f, 1, true), 2);
	}

	@Test
	public void polar_werteseiteZeigtCaculatorText()
	{
		// setup() runs the activity lifecycle, and that lifecycle fills the static calculator
		// fields for 69.65 N on 21 June. At that latitude the sun does not set, so rise and set
		// read 0:00 and the day lasts 24:00.
		SolarCalculator_ResolutionPage page = Robolectric.buildActivity(SolarCalculator_ResolutionPage.class, werteseite(69.65f, 18.96f, true)).setup().get();

		assertEquals("0:00", SRSS_Calculator_2.sun_times.Rise);
		assertEquals("0:00", SRSS_Calculator_2.sun_times.Set);
		assertEquals("24:00", SRSS_Calculator_2.sun_times.LengthOfDay);
		assertEquals("Midnight sun / Midnight sun", ((TextView)page.findViewById(R.id.SRSS_Resolution_SunriseSunset_Local_Info_Textview)).getText().toString());
		TextView mittag = (TextView)page.findViewById(R.id.SRSS_Resolution_Sonnenkulmination_Info_Textview);
		zeit("12:46", mittag.getText().toString(), 2);

		// The page's distance must end with the value divided by 1.852 (kilometres to nautical
		// miles) with two decimals. Locale.US gives a decimal point rather than a comma.
		String nm = String.format(Locale.US, "%.2f  NM", SRSS_Calculator_2.moon_coords.Distance_ObserverToMoon / 1.852);
		assertTrue(((TextView)page.findViewById(R.id.SRSS_Resolution_MoonDistance_Info_Textview)).getText().toString().endsWith("\n" + nm));

		// The daylight-saving box recomputes: noon one hour earlier
		((CheckBox)page.findViewById(R.id.SRSS_ResolutionPage_DayLightST_Checkbox)).setChecked(false);
		zeit("11:46", mittag.getText().toString(), 2);
	}

	@Test
	public void hhmm_rundetUndBehaeltVorzeichen()
	{
		// Rounding is applied to the whole minutes, so 7.9999 h, which is 479.99 min, becomes 8:00
		// and not 7:60. The sign stays in front of the whole value, so -1.5 gives -1:30.
		assertEquals("8:00", SRSS_Calculator_2.HHMM(7.9999));
		assertEquals("13:05", SRSS_Calculator_2.HHMM(13.0833));
		assertEquals("-1:30", SRSS_Calculator_2.HHMM(-1.5));
		// Equation of time in minutes reads as minutes:seconds
		assertEquals("-1:53", SRSS_Calculator_2.HHMM(-1.8856));
	}

	// The values page for 21.06.2024 12:00, zone 1, as the start screen hands it on
	static Intent werteseite(float lat, float lon, boolean dlst)
	{
		// The extras have fixed types: Timezone, Lat_dec and Long_dec are floats, the date and
		// time parts are ints, and DayLightSavingTime is a boolean.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolarCalculator_ResolutionPage.class);
		intent.putExtra("day", 21);
		intent.putExtra("month", 6);
		intent.putExtra("year", 2024);
		intent.putExtra("hour", 12);
		intent.putExtra("minutes", 0);
		intent.putExtra("seconds", 0);
		intent.putExtra("Timezone", 1f);
		intent.putExtra("Lat_dec", lat);
		intent.putExtra("Long_dec", lon);
		intent.putExtra("DayLightSavingTime", dlst);
		return intent;
	}
}
