/*
 * Holds one saved location as four strings, exactly as read from or written to the locations file.
 * Nothing is parsed or checked, so latitude, longitude and timezone stay text. The no-argument
 * constructor starts every field as an empty string, while the four-argument one stores its
 * arguments unchanged, nulls included.
 */
package europe.de.ftdevelop.aviation.solar;


public class SolarCalculator_LocationData
{
    /**
     * Package-private, so classes in this package can also read and write these fields directly.
     */
    String InfoText;
    String Latitude;
    String Longitude;
    String Timezone;

    public SolarCalculator_LocationData()
    {
        InfoText    = "";
        Latitude    = "";
        Longitude    = "";
        Timezone    = "";
    }


    public SolarCalculator_LocationData(String Info,String Latitude_,String Longitude_,String Timezone_)
    {
        this.InfoText    = Info;
        this.Latitude    = Latitude_;
        this.Longitude   = Longitude_;
        this.Timezone    = Timezone_;
    }

    public String Get_InfoText()
    {
        return this.InfoText;
    }


    public void Set_InfoText(String Info)
    {
        this.InfoText = Info;
    }

    public void Set_Latitude(String Latitude_dec_)
    {
        this.Latitude = Latitude_dec_;
    }

    public void Set_Longitude(String Longitude_dec_)
    {
        this.Longitude = Longitude_dec_;
    }

    public String Get_Latitude()
    {
        return this.Latitude;
    }

    public String Get_Longitude()
    {
        return this.Longitude;
    }

    public String Get_Timezone()
    {
        return this.Timezone;
    }
    public void Set_Timezone(String Timezone_)
    {
        this.Timezone = Timezone_;
    }
}
