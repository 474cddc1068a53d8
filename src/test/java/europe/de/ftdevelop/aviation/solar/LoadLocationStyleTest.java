/*
 * Tests styling of the saved-places list. A color picked through the options menu has to reach the
 * value column of each row and still be there after the activity is destroyed and rebuilt. Menu
 * item 200 on a density-2 screen has to give the rows the style's size in sp. Each test first
 * writes one place with Datei_schreiben, so the list has a row to check.
 */
package europe.de.ftdevelop.aviation.solar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadLocationStyleTest
{
    @Test
    public void colourPickedInMenuShowsOnRowsAndStays()
    {
        // Every value goes in as a string extra, and one place gives exactly one row.
        SolarCalculator_LoadLocation.Datei_schreiben(RuntimeEnvironment.getApplication(), new Intent().putExtra("Info", "Home")
                .putExtra("Latitude", "48.1").putExtra("Longitude", "11.5").putExtra("Timezone", "1"));
        ActivityController<SolarCalculator_LoadLocation> controller = Robolectric.buildActivity(SolarCalculator_LoadLocation.class).setup();
        SolarCalculator_LoadLocation page = controller.get();
        Menu menu = new RoboMenu(page);
        // The menu is filled into a RoboMenu by hand, since the test has no real action bar to
        // create it.
        page.onCreateOptionsMenu(menu);
        // Values -> Text color -> Red
        page.onOptionsItemSelected(menu.getItem(0).getSubMenu().getItem(1));
        // Item 0 of the first dialog is Text color; in the color list, item 5 is Red, counting
        // White, Black, Gray, Blue, Green, Red.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        // The resolved resource value is what TextColorPicker sets, so the row's current color
        // must equal it.
        int red = page.getResources().getColor(R.color.red);
        assertEquals(red, valueColour(page));

        // After a full teardown, a new page has no old views left, so the color can only come from
        // stored settings.
        controller.pause().stop().destroy();
        assertEquals(red, valueColour(Robolectric.buildActivity(SolarCalculator_LoadLocation.class).setup().get()));
    }

    // "Textstyle is on" on a screen of density 2: the rows take the style's 17 sp, not twice that
    @Test
    @Config(qualifiers = "xhdpi")
    public void textstyleOnKeepsTheStyleSizeOnDenseScreen()
    {
        SolarCalculator_LoadLocation.Datei_schreiben(RuntimeEnvironment.getApplication(), new Intent().putExtra("Info", "Home")
                .putExtra("Latitude", "48.1").putExtra("Longitude", "11.5").putExtra("Timezone", "1"));
        SolarCalculator_LoadLocation page = Robolectric.buildActivity(SolarCalculator_LoadLocation.class).setup().get();
        Menu menu = new RoboMenu(page);
        // Item 200 is looked up after onPrepareOptionsMenu has filled the menu.
        page.onPrepareOptionsMenu(menu);
        page.onOptionsItemSelected(menu.findItem(200));
        ListView list = page.findViewById(R.id.SRSS_LoadLocation_Listview);
        LinearLayout row = (LinearLayout)list.getAdapter().getView(0, null, list);
        // 17 sp at density 2 is 34 px; treating a stored pixel size as sp again would give 68.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, page.getResources().getDisplayMetrics()), ((TextView)row.getChildAt(1)).getTextSize(), 0.01);
    }

    private int valueColour(SolarCalculator_LoadLocation page)
    {
        ListView list = page.findViewById(R.id.SRSS_LoadLocation_Listview);
        LinearLayout row = (LinearLayout)list.getAdapter().getView(0, null, list);
        // Child 1 of a row is the value column whose color the menu changed.
        return ((TextView)row.getChildAt(1)).getCurrentTextColor();
    }
}
