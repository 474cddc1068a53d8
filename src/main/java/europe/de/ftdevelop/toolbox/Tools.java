/*
 * Static helpers for string checks, date formatting, intent extras with defaults, number
 * formatting and lenient parsing. They also store the text color, size and style of views in
 * SharedPreferences. Load_TextProperty and Save_TextProperty share keys made of "Color", "Size" or
 * "Style" plus the view's index, so both must get the views in the same order. Sizes are kept in
 * sp on both sides.
 */
package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Tools
{
    public static boolean isNotLengthOrNulll(String text)
    {
        // True only for a non-null text of at least one character.
        return text != null && text.length() > 0;
    }

    public static String getDateAsString(Context context, long millis, String pattern)
    {
        // Formats in the device's default locale; the context argument is not read.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static void Load_TextProperty(SharedPreferences settings, TextView[] views, int defaultColor, int defaultSize, int defaultStyle)
    {
        for(int i = 0; i < views.length; i++)
        {
            // Keys use the view's position, so the second view reads Color1, Size1 and Style1; a
            // missing key falls back to the given default.
            views[i].setTextColor(settings.getInt("Color" + i, defaultColor));
            // The int default is widened to float and, like the stored value, taken as sp.
            views[i].setTextSize(settings.getFloat("Size" + i, defaultSize));
            views[i].setTypeface(null, settings.getInt("Style" + i, defaultStyle));
        }
    }

    // Sizes are stored in sp: getTextSize gives pixels, and setTextSize in Load_TextProperty takes sp.
    public static void Save_TextProperty(Context context, SharedPreferences settings, TextView[] views)
    {
        SharedPreferences.Editor editor = settings.edit();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        for(int i = 0; i < views.length; i++)
        {
            Typeface typeface = views[i].getTypeface();
            editor.putInt("Color" + i, views[i].getCurrentTextColor());
            // For example, 34 px at a scaled density of 2 is stored as 17, which Load_TextProperty
            // turns back into 34 px.
            editor.putFloat("Size" + i, views[i].getTextSize() / scaledDensity);
            // A view without a typeface is saved as NORMAL.
            editor.putInt("Style" + i, typeface == null ? Typeface.NORMAL : typeface.getStyle());
        }
        // commit writes before returning, so a page built right after can already read the values.
        editor.commit();
    }

    public static String ArrayList_to_String(ArrayList<String> list)
    {
        // Joins with a newline between items and none at the end; an empty list gives an empty
        // string.
        return TextUtils.join("\n", list);
    }

    public static int getIntentInt(Intent intent, String key, int defaultValue)
    {
        return intent.getIntExtra(key, defaultValue);
    }

    public static float getIntentFloat(Intent intent, String key, float defaultValue)
    {
        return intent.getFloatExtra(key, defaultValue);
    }

    public static boolean getIntentBoolean(Intent intent, String key, boolean defaultValue)
    {
        return intent.getBooleanExtra(key, defaultValue);
    }

    public static String Zahl_kuerzen(int value, int digits)
    {
        // Pads with zeros to at least digits characters, so 5 with 2 gives "05"; longer numbers
        // are not cut.
        return String.format(Locale.US, "%0" + digits + "d", value);
    }

    public static String Zahl_kuerzen(double value, int decimals)
    {
        // Rounds to the given decimals with a point whatever the device locale, so 3.14159 with 2
        // gives "3.14".
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    public static float ParseFloat(String text, float defaultValue)
    {
        // Any exception, such as NumberFormatException for "abc" or NullPointerException for null,
        // yields the default.
        try
        {
            return Float.parseFloat(text);
        }
        catch(Exception e)
        {
            return defaultValue;
        }
    }

    public static double ParseDouble(String text, double defaultValue)
    {
        try
        {
            // Same lenient rule as ParseFloat, for doubles.
            return Double.parseDouble(text);
        }
        catch(Exception e)
        {
            return defaultValue;
        }
    }
}
