/*
 * Tests the sun and moon month tables that open from the values page. Row contents must match the
 * calculators for the same day, the daylight saving box moves times by the extra hour, buttons and
 * a swipe change the month, and tapping a day returns it to the values page. The text-style item
 * must keep row sizes in sp. monatOeffnen stores the values page and the intent it started, which
 * tagWaehlen needs to deliver the result, so monatOeffnen must run first.
 */
package europe.de.ftdevelop.aviation.solar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MonthTableTest
{
	/**
	 * Set by monatOeffnen and read by tagWaehlen; each call of monatOeffnen replaces them.
	 */
	private SolarCalculator_ResolutionPage werte;
	private Intent gestartet;

	// Values page for Frankfurt, 21.06.2024 12:00, zone 1 without daylight saving; whole-month button, then item wahl
	private <T extends Activity> T monatOeffnen(int wahl, Class<T> seite)
	{
		werte = Robolectric.buildActivity(SolarCalculator_ResolutionPage.class, SRSS_CalculatorTest.werteseite(50.11f, 8.68f, false)).setup().get();
		werte.findViewById(R.id.SRSS_ResolutionPage_WholeMonthButton).performClick();
		// Item 0 of the dialog opens the sun table and item 1 the moon table, and the started
		// intent must name the expected class.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(wahl);
		gestartet = shadowOf(werte).getNextStartedActivity();
		assertEquals(seite.getName(), gestartet.getComponent().getClassName());
		return Robolectric.buildActivity(seite, gestartet).setup().get();
	}

	// Taps day tag; the result goes back to the values page as Android does
	private void tagWaehlen(Activity seite, int tag)
	{
		ListView liste = (ListView)seite.findViewById(R.id.SRSS_WholeMonth_Listview);
		// Rows start at day 1, so day 5 is position 4.
		liste.performItemClick(null, tag - 1, 0);
		ShadowActivity s = shadowOf(seite);
		assertTrue(seite.isFinishing());
		assertEquals(SolarCalculator_ResolutionPage.RESULT_LIST_CHOSEN, s.getResultCode());
		// The values page gets the result through the same intent that started the month page.
		shadowOf(werte).receiveResult(gestartet, s.getResultCode(), s.getResultIntent());
	}

	private static String text(Activity a, int id)
	{
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	private static String zeile(Activity seite, int tag, int feld)
	{
		ListView liste = (ListView)seite.findViewById(R.id.SRSS_WholeMonth_Listview);
		// feld picks the column: 1 is rise and 2 is set in both tables.
		ViewGroup z = (ViewGroup)liste.getAdapter().getView(tag - 1, null, liste);
		return ((TextView)z.getChildAt(feld)).getText().toString();
	}

	private static int minuten(String zeit)
	{
		// For example, " 04:15,  " is trimmed to "04:15," and then to "04:15", which gives 4 * 60
		// + 15 = 255.
		String[] t = zeit.trim().replace(",", "").split(":");
		return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
	}

	private static void wischen(ListView liste, float x1, float x2)
	{
		long t = SystemClock.uptimeMillis();
		// Down at x1, a move halfway, up at x2 within 20 ms, with y drifting by only 4, so the
		// list sees a quick horizontal fling.
		liste.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 100, 0));
		liste.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 102, 0));
		liste.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, 104, 0));
	}

	@Test
	public void sonnenMonat_zeilenBlaetternSommerzeitUndTagWaehlen()
	{
		SolarCalculator_WholeMonth monat = monatOeffnen(0, SolarCalculator_WholeMonth.class);
		String vorher = text(werte, R.id.SRSS_Resolution_SunriseSunset_Local_Info_Textview);
		ListView liste = (ListView)monat.findViewById(R.id.SRSS_WholeMonth_Listview);
		assertEquals("June 2024", text(monat, R.id.SRSS_WholeMonth_Header2_Textview));
		assertEquals(30, liste.getAdapter().getCount());
		// Zone 1 with the last flag false is the same input the table starts with, so row 21 must
		// match these strings.
		String[] r = SRSS_Caculator.Sunrise_Sunset(21, 6, 2024, 50.11f, 8.68f, 1, false);
		assertEquals("  " + r[0] + ",  ", zeile(monat, 21, 1));
		assertEquals(r[1] + ",  ", zeile(monat, 21, 2));
		assertEquals(r[4] + " , " + r[7], zeile(monat, 21, 3));
		// Sunrise comes out at 255 minutes, give or take 2, which is near 04:15 in zone 1.
		assertEquals(4 * 60 + 15, minuten(r[0]), 2);

		// The DST box: one hour later
		monat.findViewById(R.id.SRSS_WholeMonth_DST_CheckBox).performClick();
		// With the box ticked, rise and set in the same row are each 60 minutes later.
		assertEquals(minuten(r[0]) + 60, minuten(zeile(monat, 21, 1)));
		assertEquals(minuten(r[1]) + 60, minuten(zeile(monat, 21, 2)));

		monat.findViewById(R.id.SRSS_WholeMonth_NextMonth_Button).performClick();
		assertEquals("July 2024", text(monat, R.id.SRSS_WholeMonth_Header2_Textview));
		// July has 31 days, so 31 rows.
		assertEquals(31, liste.getAdapter().getCount());
		monat.findViewById(R.id.SRSS_WholeMonth_PreviousMonth_Button).performClick();
		assertEquals("June 2024", text(monat, R.id.SRSS_WholeMonth_Header2_Textview));
		assertEquals(30, liste.getAdapter().getCount());
		// Fling from right to left: next month
		wischen(liste, 400, 100);
		assertEquals("July 2024", text(monat, R.id.SRSS_WholeMonth_Header2_Textview));

		// Day 5 is picked after the swipe moved to July; the values page keeps its 12:00 and takes
		// over the ticked box.
		tagWaehlen(monat, 5);
		assertTrue(text(werte, R.id.SRSS_Resolution_Date_Info_Textview).startsWith("05.07.2024\n12:00"));
		assertTrue(((CheckBox)werte.findViewById(R.id.SRSS_ResolutionPage_DayLightST_Checkbox)).isChecked());
		// Zone 2 is zone 1 plus the daylight saving hour; Compute leaves its results in the static
		// sun_times the expected text is read from.
		SRSS_Calculator_2.Compute(RuntimeEnvironment.getApplication(), 5, 7, 2024, 12, 0, 0, 50.11, 8.68, 2);
		String nachher = text(werte, R.id.SRSS_Resolution_SunriseSunset_Local_Info_Textview);
		assertEquals(SRSS_Calculator_2.sun_times.Rise + " / " + SRSS_Calculator_2.sun_times.Set, nachher);
		// The text must differ from the 21 June values shown before.
		assertNotEquals(vorher, nachher);
	}

	@Test
	public void mondMonat_zeilenBlaetternUndTagWaehlen()
	{
		SolarCalculator_WholeMonth_Moon monat = monatOeffnen(1, SolarCalculator_WholeMonth_Moon.class);
		assertEquals("June 2024", text(monat, R.id.SRSS_WholeMonth_Header2_Textview));
		assertEquals(30, ((ListView)monat.findViewById(R.id.SRSS_WholeMonth_Listview)).getAdapter().getCount());
		// Moon rows are compared with Compute at midnight of that day in zone 1.
		SRSS_Calculator_2.Compute(RuntimeEnvironment.getApplication(), 21, 6, 2024, 0, 0, 0, 50.11, 8.68, 1);
		assertEquals(SRSS_Calculator_2.moon_times.Rise + ",  ", zeile(monat, 21, 1));
		assertEquals(SRSS_Calculator_2.moon_times.Set + ",  ", zeile(monat, 21, 2));
		assertEquals("Full moon,  ", zeile(monat, 21, 3));
		// The phase column is PhaseNumber times 100, followed by "% ,  ", checked to within 0.01.
		assertEquals(SRSS_Calculator_2.moon_coords.PhaseNumber * 100, Double.parseDouble(zeile(monat, 21, 4).replace("% ,  ", "")), 0.01);

		monat.findViewById(R.id.SRSS_WholeMonth_DST_CheckBox).performClick();
		// With the box ticked, the same row must match Compute in zone 2.
		SRSS_Calculator_2.Compute(RuntimeEnvironment.getApplication(), 21, 6, 2024, 0, 0, 0, 50.11, 8.68, 2);
		assertEquals(SRSS_Calculator_2.moon_times.Rise + ",  ", zeile(monat, 21, 1));

		monat.findViewById(R.id.SRSS_WholeMonth_NextMonth_Button).performClick();
		assertEquals("July 2024", text(monat, R.id.SRSS_WholeMonth_Header2_Textview));
		assertEquals(31, ((ListView)monat.findViewById(R.id.SRSS_WholeMonth_Listview)).getAdapter().getCount());

		tagWaehlen(monat, 3);
		// Picking a moon-table day also sets 12:00 on the values page.
		assertTrue(text(werte, R.id.SRSS_Resolution_Date_Info_Textview).startsWith("03.07.2024\n12:00"));
		SRSS_Calculator_2.Compute(RuntimeEnvironment.getApplication(), 3, 7, 2024, 12, 0, 0, 50.11, 8.68, 2);
		assertEquals(SRSS_Calculator_2.moon_times.Rise + " / " + SRSS_Calculator_2.moon_times.Rise_UTC, text(werte, R.id.SRSS_Resolution_MoonRise_Info_Textview));
	}

	// "Textstyle is on" on a screen of density 2: the rows take the style's 16 sp, not twice that
	@Test
	@Config(qualifiers = "xhdpi")
	public void textstyleAn_zeilenBehaltenIhreGroesseAufDichtemSchirm()
	{
		// Both tables are checked in one loop; the second monatOeffnen replaces werte, which this
		// test does not read.
		Activity[] seiten = {monatOeffnen(0, SolarCalculator_WholeMonth.class), monatOeffnen(1, SolarCalculator_WholeMonth_Moon.class)};
		for (Activity monat : seiten)
		{
			Menu menu = new RoboMenu(monat);
			monat.onPrepareOptionsMenu(menu);
			monat.onOptionsItemSelected(menu.findItem(200));
			ListView liste = (ListView)monat.findViewById(R.id.SRSS_WholeMonth_Listview);
			// Position 20 is day 21; 16 sp at density 2 must come out as 32 px, not 64.
			TextView feld = (TextView)((ViewGroup)liste.getAdapter().getView(20, null, liste)).getChildAt(1);
			assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, monat.getResources().getDisplayMetrics()), feld.getTextSize(), 0.01);
		}
	}
}
