/*
 * Robolectric tests that drive the edit page: the input check before computing, the extras handed
 * to the values page, saving named places and picking one back from the list, deleting by long
 * press, and the update note on start. Helpers fill the three inputs, save through menu item 1 and
 * its name dialog, and press dialog buttons. After each press they idle the main looper so the
 * posted handlers have run. Saved places outlive the activity within a test, which is why a
 * freshly built list page sees what the edit page stored.
 */
package europe.de.ftdevelop.aviation.solar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditPageTest
{
	private SolarCalculator_EditPage start()
	{
		return Robolectric.buildActivity(SolarCalculator_EditPage.class).setup().get();
	}

	/**
	 * The spinner position is twice the zone plus 24, which covers half-hour steps from -12: zone
	 * 1 gives 26, zone 5.5 gives 35 and zone -12 gives 0.
	 */
	private void eingeben(SolarCalculator_EditPage page, String lat, String lon, float zone)
	{
		((EditText)page.findViewById(R.id.SunriseSunset_Latitude_EditBox)).setText(lat);
		((EditText)page.findViewById(R.id.SunriseSunset_Longitude_EditBox)).setText(lon);
		((Spinner)page.findViewById(R.id.SunriseSunset_Timezone_Spinner)).setSelection((int)(zone * 2) + 24);
	}

	private void speichern(SolarCalculator_EditPage page, String name)
	{
		// Menu item 1 opens a dialog whose view is the name field, filled before the positive
		// button is pressed.
		shadowOf(page).clickMenuItem(1);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText)shadowOf(d).getView()).setText(name);
		klick(d, AlertDialog.BUTTON_POSITIVE);
	}

	private void klick(AlertDialog d, int button)
	{
		d.getButton(button).performClick();
		// Idling lets the handler the click posts finish before the caller checks toasts or lists.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView liste()
	{
		return (ListView)Robolectric.buildActivity(SolarCalculator_LoadLocation.class).setup().get().findViewById(R.id.SRSS_LoadLocation_Listview);
	}

	private String name(ListView lv, int pos)
	{
		// Get_InfoText returns the name a place was saved under.
		return ((SolarCalculator_LocationData)lv.getItemAtPosition(pos)).Get_InfoText();
	}

	@Test
	public void computeRefusesEmptyLatitudeAndOpensValuesPage()
	{
		SolarCalculator_EditPage page = start();
		eingeben(page, "", "11.5", 1);
		page.findViewById(R.id.SunriseSunset_Calculate_Button).performClick();
		// An empty latitude is refused with a toast, and no activity is started.
		assertEquals(page.getString(R.string.SRSS_InputCheck_Compute), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedActivity());

		eingeben(page, "48.25", "-11.5", 5.5f);
		page.findViewById(R.id.SunriseSunset_ChangeDate_Button).performClick();
		DatePickerDialog date = (DatePickerDialog)ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so 1 means February; the 29th exists because 2024 is a
		// leap year, and the page shows 29.02.2024 and sends month 2.
		date.updateDate(2024, 1, 29);
		klick(date, DatePickerDialog.BUTTON_POSITIVE);
		page.findViewById(R.id.SunriseSunset_ChangeTime_Button).performClick();
		TimePickerDialog time = (TimePickerDialog)ShadowDialog.getLatestDialog();
		time.updateTime(17, 5);
		klick(time, TimePickerDialog.BUTTON_POSITIVE);
		assertEquals("29.02.2024", ((TextView)page.findViewById(R.id.SunriseSunset_Date_Textview)).getText().toString());
		assertEquals("17:05", ((TextView)page.findViewById(R.id.SunriseSunset_Time_Textview)).getText().toString());

		page.findViewById(R.id.SunriseSunset_Calculate_Button).performClick();
		Intent i = shadowOf(page).getNextStartedActivity();
		assertEquals(SolarCalculator_ResolutionPage.class.getName(), i.getComponent().getClassName());
		assertEquals(29, i.getIntExtra("day", 0));
		assertEquals(2, i.getIntExtra("month", 0));
		assertEquals(2024, i.getIntExtra("year", 0));
		assertEquals(17, i.getIntExtra("hour", 0));
		assertEquals(5, i.getIntExtra("minutes", 0));
		// The page only sets hours and minutes, and the seconds extra comes through as 0.
		assertEquals(0, i.getIntExtra("seconds", -1));
		// 5.5, 48.25 and -11.5 are exact in float, so a delta of 0 is enough.
		assertEquals(5.5f, i.getFloatExtra("Timezone", 0), 0);
		assertEquals(48.25f, i.getFloatExtra("Lat_dec", 0), 0);
		assertEquals(-11.5f, i.getFloatExtra("Long_dec", 0), 0);
	}

	@Test
	public void savedPlacesAreListedAndTheChosenOneFillsTheStartScreen()
	{
		SolarCalculator_EditPage page = start();
		eingeben(page, "48.25", "11.5", 1);
		speichern(page, "Home");
		eingeben(page, "-33.5", "151.25", 10);
		speichern(page, "Field");
		// An empty name is refused with the same toast as an empty input for computing.
		speichern(page, "");
		assertEquals(page.getString(R.string.SRSS_InputCheck_Compute), ShadowToast.getTextOfLatestToast());
		// Latitude 95 is out of range, so saving "Pole" fails with the range toast and nothing is
		// stored.
		eingeben(page, "95", "0", 0);
		speichern(page, "Pole");
		assertEquals(page.getString(R.string.SRSS_InputRange_Value), ShadowToast.getTextOfLatestToast());

		page.findViewById(R.id.SunriseSunset_LocationSelection_Button).performClick();
		ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
		// The list page is built from the intent the edit page asked for a result with, as the
		// system would start it.
		SolarCalculator_LoadLocation list = Robolectric.buildActivity(SolarCalculator_LoadLocation.class, request.intent).setup().get();
		ListView lv = (ListView)list.findViewById(R.id.SRSS_LoadLocation_Listview);
		// Only Home and Field were stored, and they are listed in the order they were saved.
		assertEquals(2, lv.getCount());
		assertEquals("Home", name(lv, 0));
		assertEquals("Field", name(lv, 1));

		// Tapping row 1 finishes the list with a result, which receiveResult hands back to the
		// edit page.
		shadowOf(lv).performItemClick(1);
		assertTrue(list.isFinishing());
		shadowOf(page).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("-33.5", ((EditText)page.findViewById(R.id.SunriseSunset_Latitude_EditBox)).getText().toString());
		assertEquals("151.25", ((EditText)page.findViewById(R.id.SunriseSunset_Longitude_EditBox)).getText().toString());
		// Zeitzone_holen reads the spinner back into zone 10, matching the saved place.
		assertEquals(10f, SolarCalculator_EditPage.Zeitzone_holen((Spinner)page.findViewById(R.id.SunriseSunset_Timezone_Spinner)), 0);
		assertEquals("Field", ((TextView)page.findViewById(R.id.SunriseSunset_LoadedName_Info_Label)).getText().toString());
	}

	@Test
	public void longPressDeletesOnYesOnlyAndTheLastDeleteEmptiesTheFile()
	{
		SolarCalculator_EditPage page = start();
		eingeben(page, "48.25", "11.5", 1);
		speichern(page, "Home");
		speichern(page, "Field");

		ListView lv = liste();
		// A long press on row 0 asks first; the negative button keeps both rows.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		klick(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, lv.getCount());
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		klick(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, lv.getCount());

		// Building the list again shows the delete reached storage, not just the adapter.
		lv = liste();
		assertEquals(1, lv.getCount());
		assertEquals("Field", name(lv, 0));
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
		klick(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// Deleting the last place leaves an empty list on the next start.
		assertEquals(0, liste().getCount());
	}

	@Test
	public void firstStartMarksUpdateNotesLaterStartShowsResetNoteOnce()
	{
		Context app = RuntimeEnvironment.getApplication();
		// The first start shows no dialog but marks update 13 as seen.
		start();
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		assertTrue(app.getSharedPreferences(Update.Dateiname_Pref, Context.MODE_PRIVATE).getBoolean("13", false));

		// Update_reseten clears that mark, so the next start shows the note once; the third start
		// adds no dialog, and the shown count stays 1.
		Update.Update_reseten(app, 13);
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("Bug fix of longitude values between 0 and -1.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
