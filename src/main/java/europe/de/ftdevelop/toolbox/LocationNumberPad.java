package europe.de.ftdevelop.toolbox;

public class LocationNumberPad
{
    // The sign is kept apart, so that values between 0 and -1 keep their minus.
    public static String decimal_to_geo(String decimal, boolean withSeconds)
    {
        double wert = Double.parseDouble(decimal);
        long sekunden = Math.round(Math.abs(wert) * 3600);
        String geo = (wert < 0 ? "-" : "") + sekunden / 3600 + "°" + Tools.Zahl_kuerzen((int)(sekunden / 60 % 60), 2) + "'";
        if(withSeconds) geo += Tools.Zahl_kuerzen((int)(sekunden % 60), 2) + "\"";
        return geo;
    }
}
