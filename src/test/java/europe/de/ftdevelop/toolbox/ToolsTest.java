/*
 * Checks the toolbox helpers for number formatting, parsing with defaults, degree conversion and
 * saving text styles. The German locale makes the comma the local decimal separator, so the
 * expected points prove that formatting ignores the locale. xxhdpi makes pixels three times the sp
 * size, so the size round trip has to convert units.
 */
package europe.de.ftdevelop.toolbox;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-xxhdpi")
public class ToolsTest
{
    @Test
    public void zahlKuerzenPadsAndRoundsWithPointInAnyLocale()
    {
        // Whole numbers are padded with zeros to the given width but never cut, so 2024 stays 2024
        // at width 2.
        assertEquals("05", Tools.Zahl_kuerzen(5, 2));
        assertEquals("2024", Tools.Zahl_kuerzen(2024, 2));
        assertEquals("12.35", Tools.Zahl_kuerzen(12.3456, 2));
        // The minus sign survives even when the whole part is 0.
        assertEquals("-0.50", Tools.Zahl_kuerzen(-0.5f, 2));
    }

    @Test
    public void parseGivesDefaultForNullEmptyOrUnreadableText()
    {
        assertEquals(2.5f, Tools.ParseFloat("2.5", 1f), 0);
        assertEquals(1f, Tools.ParseFloat(null, 1f), 0);
        assertEquals(1f, Tools.ParseFloat("", 1f), 0);
        assertEquals(-3.25, Tools.ParseDouble("-3.25", 0), 0);
        // Text that cannot be parsed, like null or an empty string, gives the default instead of
        // throwing.
        assertEquals(-1000.0, Tools.ParseDouble("abc", -1000.0), 0);
        assertEquals(-1000.0, Tools.ParseDouble(null, -1000.0), 0);
    }

    @Test
    public void decimalToGeoKeepsMinusAlsoBelowOneDegree()
    {
        assertEquals("-12°30'00\"", LocationNumberPad.decimal_to_geo("-12.5", true));
        // For -0.51, 0.51 × 60 = 30.6, which gives 30 minutes, and 0.6 × 60 = 36 seconds. The
        // minus is kept even though the degree is 0.
        assertEquals("-0°30'36\"", LocationNumberPad.decimal_to_geo("-0.51", true));
        // With false there are no seconds: 0.12 × 60 = 7.2 shows as 07'.
        assertEquals("48°07'", LocationNumberPad.decimal_to_geo("48.12", false));
    }

    @Test
    public void textPropertySavedAndLoadedTwiceKeepsSizeColourAndStyle()
    {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences settings = context.getSharedPreferences("test", 0);
        TextView view = new TextView(context);
        view.setTextSize(20);
        view.setTextColor(Color.RED);
        view.setTypeface(null, Typeface.BOLD);
        float pixels = view.getTextSize();
        // Saving and loading run twice. If the size were not converted back between pixels and the
        // loading unit, it would grow by the xxhdpi factor each round.
        for(int i = 0; i < 2; i++)
        {
            Tools.Save_TextProperty(context, settings, new TextView[]{view});
            view = new TextView(context);
            // The defaults passed here (blue, 10, normal) differ from the saved values, so the
            // checks below prove the values came from the settings.
            Tools.Load_TextProperty(settings, new TextView[]{view}, Color.BLUE, 10, Typeface.NORMAL);
        }
        assertEquals(pixels, view.getTextSize(), 0.01);
        assertEquals(Color.RED, view.getCurrentTextColor());
        assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
    }
}
