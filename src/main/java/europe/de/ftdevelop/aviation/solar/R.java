package europe.de.ftdevelop.aviation.solar;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() {}

    public static final class anim {
    	
        public static int push_left_in = 0x7f01000c;
        public static int push_left_out = 0x7f01000d;
        public static int push_up_in = 0x7f01000e;
        public static int push_up_out = 0x7f01000f;
        public static int slide_left = 0x7f010010;
        public static int slide_right = 0x7f010011;

        private anim() {}
    }
    public static final class array {
        public static int Latitude_Orientation = 0x7f020000;
        public static int Longitude_Orientation = 0x7f020001;
        public static int Monatsnamen = 0x7f020002;
        public static int Moonphase = 0x7f020003;
        public static int Sternzeichen = 0x7f020004;

        private array() {}
    }
    public static final class color {
        public static int black = 0x7f05001e;
        public static int blue = 0x7f05001f;
        public static int darkgray = 0x7f050033;
        public static int gray = 0x7f05003c;
        public static int green = 0x7f05003d;
        public static int lightgray = 0x7f050040;
        public static int magenta = 0x7f050041;
        public static int red = 0x7f050059;
        public static int semi_black = 0x7f050060;
        public static int semi_white = 0x7f050061;
        public static int white = 0x7f05006a;
        public static int yellow = 0x7f05006b;

        private color() {}
    }
    public static final class drawable {
        public static int icon = 0x7f070069;
        public static int marker_2 = 0x7f07006a;
        public static int sun = 0x7f070077;
        public static int widget_bg = 0x7f07007a;
        public static int widget_bg_normal = 0x7f07007b;
        public static int widget_bg_pressed = 0x7f07007c;
        public static int widget_bg_selected = 0x7f07007d;

        private drawable() {}
    }
    public static final class id {
    	
        public static int AviationWeather_IntroductionText_TextView = 0x7f080001;
        public static int GoogleMap_Textview1 = 0x7f080004;
        public static int GoogleMap_Textview2 = 0x7f080005;
        public static int LinearLayout02 = 0x7f080006;
        public static int LinearLayout03 = 0x7f080007;
        public static int RelativeLayout01 = 0x7f080009;
        public static int SRSS_DaySavingLightTime_CheckBox = 0x7f08000b;
        public static int SRSS_EditPage_DecimalLatHeader_Textview = 0x7f08000c;
        public static int SRSS_EditPage_DecimalLongHeader_Textview = 0x7f08000d;
        public static int SRSS_EditPage_GeoLatHeader_Textview = 0x7f08000e;
        public static int SRSS_EditPage_GeoLongHeader_Textview = 0x7f08000f;
        public static int SRSS_EditPage_TimeZoneHeader_Textview = 0x7f080010;
        public static int SRSS_EditPage_Title_Textview = 0x7f080011;
        public static int SRSS_InfoPage_Azimuth_Textview = 0x7f080012;
        public static int SRSS_InfoPage_Button_LinearLayout = 0x7f080013;
        public static int SRSS_InfoPage_Date_Textview = 0x7f080014;
        public static int SRSS_InfoPage_Header_1 = 0x7f080015;
        public static int SRSS_InfoPage_Header_2 = 0x7f080016;
        public static int SRSS_InfoPage_Header_3 = 0x7f080017;
        public static int SRSS_InfoPage_Header_4 = 0x7f080018;
        public static int SRSS_InfoPage_Header_5 = 0x7f080019;
        public static int SRSS_InfoPage_Header_6 = 0x7f08001a;
        public static int SRSS_InfoPage_Header_7 = 0x7f08001b;
        public static int SRSS_InfoPage_Header_8 = 0x7f08001c;
        public static int SRSS_InfoPage_Location_Dec_Textview = 0x7f08001d;
        public static int SRSS_InfoPage_Location_Geo_Textview = 0x7f08001e;
        public static int SRSS_InfoPage_SolNoon_Textview = 0x7f08001f;
        public static int SRSS_InfoPage_Solarzen_Textview = 0x7f080020;
        public static int SRSS_InfoPage_Sunrise_Textview = 0x7f080021;
        public static int SRSS_InfoPage_Sunset_Textview = 0x7f080022;
        public static int SRSS_Infopage_EqutionOfTime_Textview = 0x7f080023;
        public static int SRSS_IntroductionPage_BackButton_Button = 0x7f080024;
        public static int SRSS_IntroductionPage_Bottom_Layout = 0x7f080025;
        public static int SRSS_ListElement_Date = 0x7f080026;
        public static int SRSS_ListElement_MoonPercent = 0x7f080027;
        public static int SRSS_ListElement_MoonPhase = 0x7f080028;
        public static int SRSS_ListElement_MoonRise = 0x7f080029;
        public static int SRSS_ListElement_Moonset = 0x7f08002a;
        public static int SRSS_ListElement_SolNoon = 0x7f08002b;
        public static int SRSS_ListElement_Sunrise = 0x7f08002c;
        public static int SRSS_ListElement_Sunset = 0x7f08002d;
        public static int SRSS_LoadLoaction_Header = 0x7f08002e;
        public static int SRSS_LoadLocation_Button_Layout = 0x7f08002f;
        public static int SRSS_LoadLocation_Listview = 0x7f080030;
        public static int SRSS_LoadLocation_Menu_Button = 0x7f080031;
        public static int SRSS_ResolutionPage_Bottom_Layout = 0x7f080032;
        public static int SRSS_ResolutionPage_DayLightST_Checkbox = 0x7f080033;
        public static int SRSS_ResolutionPage_Menu_Button = 0x7f080034;
        public static int SRSS_ResolutionPage_WholeMonthButton = 0x7f080035;
        public static int SRSS_Resolution_Astrotwilight_Header_Textview = 0x7f080036;
        public static int SRSS_Resolution_Astrotwilight_Info_Textview = 0x7f080037;
        public static int SRSS_Resolution_Azimuth_SettingRising_Header_Textview = 0x7f080038;
        public static int SRSS_Resolution_Azimuth_SettingRising_Info_Textview = 0x7f080039;
        public static int SRSS_Resolution_Civiltwilight_Header_Textview = 0x7f08003a;
        public static int SRSS_Resolution_Civiltwilight_Info_Textview = 0x7f08003b;
        public static int SRSS_Resolution_Current_Azimuth_Header_Textview = 0x7f08003c;
        public static int SRSS_Resolution_Current_Azimuth_Info_Textview = 0x7f08003d;
        public static int SRSS_Resolution_Current_EquatiuonOfTime_Header_Textview = 0x7f08003e;
        public static int SRSS_Resolution_Current_EquatiuonOfTime_Info_Textview = 0x7f08003f;
        public static int SRSS_Resolution_Current_LongEclip_Header_Textview = 0x7f080040;
        public static int SRSS_Resolution_Current_LongEclip_Info_Textview = 0x7f080041;
        public static int SRSS_Resolution_Current_Refraction_Header_Textview = 0x7f080042;
        public static int SRSS_Resolution_Current_Refraction_Info_Textview = 0x7f080043;
        public static int SRSS_Resolution_Current_SunHeight_Header_Textview = 0x7f080044;
        public static int SRSS_Resolution_Current_SunHeight_Info_Textview = 0x7f080045;
        public static int SRSS_Resolution_Date_Header_Textview = 0x7f080046;
        public static int SRSS_Resolution_Date_Info_Textview = 0x7f080047;
        public static int SRSS_Resolution_GMST_LMST_Header_Textview = 0x7f080048;
        public static int SRSS_Resolution_GMST_LMST_Info_Textview = 0x7f080049;
        public static int SRSS_Resolution_Jday_Header_Textview = 0x7f08004a;
        public static int SRSS_Resolution_Jday_Info_Textview = 0x7f08004b;
        public static int SRSS_Resolution_Location_Header_Textview = 0x7f08004c;
        public static int SRSS_Resolution_Location_Info_Textview = 0x7f08004d;
        public static int SRSS_Resolution_MoonAzimuth_Header_Textview = 0x7f08004e;
        public static int SRSS_Resolution_MoonAzimuth_Info_Textview = 0x7f08004f;
        public static int SRSS_Resolution_MoonAzimuth_RiseSet_Header_Textview = 0x7f080050;
        public static int SRSS_Resolution_MoonAzimuth_RiseSet_Info_Textview = 0x7f080051;
        public static int SRSS_Resolution_MoonDec_Header_Textview = 0x7f080052;
        public static int SRSS_Resolution_MoonDec_Info_Textview = 0x7f080053;
        public static int SRSS_Resolution_MoonDiameter_Header_Textview = 0x7f080054;
        public static int SRSS_Resolution_MoonDiameter_Info_Textview = 0x7f080055;
        public static int SRSS_Resolution_MoonDistance_Header_Textview = 0x7f080056;
        public static int SRSS_Resolution_MoonDistance_Info_Textview = 0x7f080057;
        public static int SRSS_Resolution_MoonDivider = 0x7f080058;
        public static int SRSS_Resolution_MoonEclipLatitude_Header_Textview = 0x7f080059;
        public static int SRSS_Resolution_MoonEclipLatitude_Info_Textview = 0x7f08005a;
        public static int SRSS_Resolution_MoonEclipLongitude_Header_Textview = 0x7f08005b;
        public static int SRSS_Resolution_MoonEclipLongitude_Info_Textview = 0x7f08005c;
        public static int SRSS_Resolution_MoonElevation_Header_Textview = 0x7f08005d;
        public static int SRSS_Resolution_MoonElevation_Info_Textview = 0x7f08005e;
        public static int SRSS_Resolution_MoonReact_Header_Textview = 0x7f08005f;
        public static int SRSS_Resolution_MoonReact_Info_Textview = 0x7f080060;
        public static int SRSS_Resolution_MoonRise_Header_Textview = 0x7f080061;
        public static int SRSS_Resolution_MoonRise_Info_Textview = 0x7f080062;
        public static int SRSS_Resolution_MoonSet_Header_Textview = 0x7f080063;
        public static int SRSS_Resolution_MoonSet_Info_Textview = 0x7f080064;
        public static int SRSS_Resolution_MoonTransit_Header_Textview = 0x7f080065;
        public static int SRSS_Resolution_MoonTransit_Info_Textview = 0x7f080066;
        public static int SRSS_Resolution_Moonage_Header_Textview = 0x7f080067;
        public static int SRSS_Resolution_Moonage_Info_Textview = 0x7f080068;
        public static int SRSS_Resolution_Moonphase_Header_Textview = 0x7f080069;
        public static int SRSS_Resolution_Moonphase_Info_Textview = 0x7f08006a;
        public static int SRSS_Resolution_Moonsign_Header_Textview = 0x7f08006b;
        public static int SRSS_Resolution_Moonsign_Info_Textview = 0x7f08006c;
        public static int SRSS_Resolution_Nauticaltwilight_Header_Textview = 0x7f08006d;
        public static int SRSS_Resolution_Nauticaltwilight_Info_Textview = 0x7f08006e;
        public static int SRSS_Resolution_Sonnenkulmination_Header_Textview = 0x7f08006f;
        public static int SRSS_Resolution_Sonnenkulmination_Info_Textview = 0x7f080070;
        public static int SRSS_Resolution_SunDiameter_Header_Textview = 0x7f080071;
        public static int SRSS_Resolution_SunDiameter_Info_Textview = 0x7f080072;
        public static int SRSS_Resolution_SunDistance_Header_Textview = 0x7f080073;
        public static int SRSS_Resolution_SunDistance_Info_Textview = 0x7f080074;
        public static int SRSS_Resolution_SunDivider = 0x7f080075;
        public static int SRSS_Resolution_SunSign_Header_Textview = 0x7f080076;
        public static int SRSS_Resolution_SunSign_Info_Textview = 0x7f080077;
        public static int SRSS_Resolution_SunriseSunset_Local_Header_Textview = 0x7f080078;
        public static int SRSS_Resolution_SunriseSunset_Local_Info_Textview = 0x7f080079;
        public static int SRSS_Resolution_SunriseSunset_UTC_Header_Textview = 0x7f08007a;
        public static int SRSS_Resolution_SunriseSunset_UTC_Info_Textview = 0x7f08007b;
        public static int SRSS_Resolution_TagesLaenge_Header_Textview = 0x7f08007c;
        public static int SRSS_Resolution_Tageslaenge_Info_Textview = 0x7f08007d;
        public static int SRSS_ShowWholeMonth_Button = 0x7f08007e;
        public static int SRSS_WholeMonthButton_Layout = 0x7f08007f;
        public static int SRSS_WholeMonth_DST_CheckBox = 0x7f080080;
        public static int SRSS_WholeMonth_Header1_Textview = 0x7f080081;
        public static int SRSS_WholeMonth_Header2_Textview = 0x7f080082;
        public static int SRSS_WholeMonth_Listview = 0x7f080083;
        public static int SRSS_WholeMonth_Menu_Button = 0x7f080084;
        public static int SRSS_WholeMonth_NextMonth_Button = 0x7f080085;
        public static int SRSS_WholeMonth_PreviousMonth_Button = 0x7f080086;
        public static int SRSS_Widget_Bottom_Layout = 0x7f080087;
        public static int SRSS_Widget_ColorButton = 0x7f080088;
        public static int SRSS_Widget_DLST_CheckBox = 0x7f080089;
        public static int SRSS_Widget_Edit_Latitude_EditText = 0x7f08008a;
        public static int SRSS_Widget_Edit_LocationName_EditText = 0x7f08008b;
        public static int SRSS_Widget_Edit_Longitude_EditText = 0x7f08008c;
        public static int SRSS_Widget_FirstValue_Spinner = 0x7f08008d;
        public static int SRSS_Widget_ImportValue_Button = 0x7f08008e;
        public static int SRSS_Widget_Name_RadioButton = 0x7f08008f;
        public static int SRSS_Widget_None_RadioButton = 0x7f080090;
        public static int SRSS_Widget_OK_Button = 0x7f080091;
        public static int SRSS_Widget_RadioGroup = 0x7f080092;
        public static int SRSS_Widget_SecondValue_Spinner = 0x7f080093;
        public static int SRSS_Widget_Textsize_Spinner = 0x7f080094;
        public static int SRSS_Widget_ThirdValue_Spinner = 0x7f080095;
        public static int SRSS_Widget_TimeZone_Spinner = 0x7f080096;
        public static int SRSS_Widget_Value_RadioButton = 0x7f080097;
        public static int ScrollView01 = 0x7f080099;
        public static int SunriseSetPage_LatitudeEdit_Geo_Hour = 0x7f08009a;
        public static int SunriseSetPage_LatitudeEdit_Geo_Min = 0x7f08009b;
        public static int SunriseSetPage_LatitudeEdit_Geo_Sec = 0x7f08009c;
        public static int SunriseSetPage_LongitudeEdit_Geo_Hour = 0x7f08009d;
        public static int SunriseSetPage_LongitudeEdit_Geo_Min = 0x7f08009e;
        public static int SunriseSetPage_LongitudeEdit_Geo_Sec = 0x7f08009f;
        public static int SunriseSetPage_Orientation_DecimalLatitude_Label = 0x7f0800a0;
        public static int SunriseSetPage_Orientation_DecimalLongitude_Label = 0x7f0800a1;
        public static int SunriseSetPage_Orientation_Export_Button = 0x7f0800a2;
        public static int SunriseSetPage_Orientation_GeoLatitude_Label = 0x7f0800a3;
        public static int SunriseSetPage_Orientation_GeoLongitude_Label = 0x7f0800a4;
        public static int SunriseSetPage_Orientation_More_Button = 0x7f0800a5;
        public static int SunriseSet_DaySavingLightTime_CheckBox = 0x7f0800a6;
        public static int SunriseSunsetPage_InputMode_Button = 0x7f0800a7;
        public static int SunriseSunsetPage_TableLayout_Decimal = 0x7f0800a8;
        public static int SunriseSunsetPage_TableLayout_Geo = 0x7f0800a9;
        public static int SunriseSunsetPage_Viewswitcher = 0x7f0800aa;
        public static int SunriseSunset_Button_Layout = 0x7f0800ab;
        public static int SunriseSunset_Calculate_Button = 0x7f0800ac;
        public static int SunriseSunset_ChangeDate_Button = 0x7f0800ad;
        public static int SunriseSunset_ChangeTime_Button = 0x7f0800ae;
        public static int SunriseSunset_Date_Textview = 0x7f0800af;
        public static int SunriseSunset_Latitude_EditBox = 0x7f0800b0;
        public static int SunriseSunset_LoadedName_Info_Label = 0x7f0800b1;
        public static int SunriseSunset_LoadedName_Label = 0x7f0800b2;
        public static int SunriseSunset_LocationSelection_Button = 0x7f0800b3;
        public static int SunriseSunset_Longitude_EditBox = 0x7f0800b4;
        public static int SunriseSunset_Menu_Button = 0x7f0800b5;
        public static int SunriseSunset_Time_Textview = 0x7f0800b6;
        public static int SunriseSunset_Timezone_Spinner = 0x7f0800b7;
        public static int TableRow01 = 0x7f0800b8;
        public static int TextView01 = 0x7f0800b9;
        public static int TextView02 = 0x7f0800ba;
        public static int TextView03 = 0x7f0800bb;
        public static int TextView04 = 0x7f0800bc;
        public static int TextView05 = 0x7f0800bd;
        public static int TextView06 = 0x7f0800be;
        public static int TextView07 = 0x7f0800bf;
        public static int Widget_LocationName_Textview = 0x7f0800c0;
        public static int Widget_Sunrise_Sunset_Textview = 0x7f0800c1;
        public static int logcatviewer_filter_spinner = 0x7f08010d;
        public static int logcatviewer_tabelle_listview = 0x7f08010e;
        public static int logvieweritem_text1 = 0x7f08010f;
        public static int map = 0x7f080110;
        public static int mapview_TextInfo = 0x7f080111;
        public static int meinwidget = 0x7f080113;
        public static int solarcalculator_mapview_viewlayout = 0x7f080138;

        private id() {}
    }
    public static final class layout {
        public static int google_map2 = 0x7f0a001c;
        public static int logcatviewer = 0x7f0a001d;
        public static int logcatvieweritem = 0x7f0a001e;
        public static int solarcalculator_introductionpage = 0x7f0a0031;
        public static int solarcalculator_widgetconfig = 0x7f0a0032;
        public static int solarcalculator_widgetlayout = 0x7f0a0033;
        public static int solarcaluclator_mapview_layout = 0x7f0a0034;
        public static int spinner_dropdown_item = 0x7f0a0035;
        public static int sunrisesunset_editpage = 0x7f0a0036;
        public static int sunrisesunset_infopage = 0x7f0a0037;
        public static int sunrisesunset_location_listviewelement = 0x7f0a0038;
        public static int sunrisesunset_resolutionpage = 0x7f0a0039;
        public static int sunrisesunset_wholemonth_listelement = 0x7f0a003a;
        public static int sunrisesunset_wholemonth_listelement_moon = 0x7f0a003b;
        public static int sunrisesunset_wholemonth_moon_page = 0x7f0a003c;
        public static int sunrisesunset_wholemonth_page = 0x7f0a003d;
        public static int sunrisesusnet_loadlocation = 0x7f0a003e;

        private layout() {}
    }
    public static final class raw {
        public static int introduction = 0x7f0b0000;

        private raw() {}
    }
    public static final class string {
    	
        public static int GPS_FOUND = 0x7f0c0000;
        public static int GPS_FOUND_DialogText = 0x7f0c0001;
        public static int NO_GPS_AVAIL = 0x7f0c0002;
        public static int SRSS_InfoPage_Azimuth = 0x7f0c0003;
        public static int SRSS_InfoPage_Date = 0x7f0c0004;
        public static int SRSS_InfoPage_EquationOfTime = 0x7f0c0005;
        public static int SRSS_InfoPage_Location = 0x7f0c0006;
        public static int SRSS_InfoPage_SolarNoon = 0x7f0c0007;
        public static int SRSS_InfoPage_SolarZen = 0x7f0c0008;
        public static int SRSS_InfoPage_Sunrise = 0x7f0c0009;
        public static int SRSS_InfoPage_Sunset = 0x7f0c000a;
        public static int SRSS_InputCheck_Compute = 0x7f0c000b;
        public static int SRSS_InputRange_Longitude = 0x7f0c000c;
        public static int SRSS_InputRange_Value = 0x7f0c000d;
        public static int SRSS_LoadLocation_DeleteText = 0x7f0c000e;
        public static int SRSS_LoadLocation_Delete_Button = 0x7f0c000f;
        public static int SRSS_LoadLocation_Delete_Msg = 0x7f0c0010;
        public static int SRSS_LoadLocation_Header = 0x7f0c0011;
        public static int SRSS_LoadLocation_Load_Button = 0x7f0c0012;
        public static int SRSS_LoadLocation_read_Msg = 0x7f0c0013;
        public static int SRSS_LoadLocation_write_Msg = 0x7f0c0014;
        public static int SRSS_WholeMonth_ABR_SL = 0x7f0c0015;
        public static int SRSS_WholeMonth_ABR_SR = 0x7f0c0016;
        public static int SRSS_WholeMonth_ABR_SS = 0x7f0c0017;
        public static int SRSS_WholeMonth_Button = 0x7f0c0018;
        public static int SRSS_WholeMonth_Header_1 = 0x7f0c0019;
        public static int SRSS_WholeMonth_Next_Button = 0x7f0c001a;
        public static int SRSS_WholeMonth_Prev_Button = 0x7f0c001b;
        public static int SunriseSet_DaySavingLightTime_Checkbox = 0x7f0c001c;
        public static int SunriseSunsetPage_ChangeDate_Button = 0x7f0c001d;
        public static int SunriseSunsetPage_ChangeTime_Button = 0x7f0c001e;
        public static int SunriseSunsetPage_Compute_Button = 0x7f0c001f;
        public static int SunriseSunsetPage_Deci_Latitude = 0x7f0c0020;
        public static int SunriseSunsetPage_Deci_Longitude = 0x7f0c0021;
        public static int SunriseSunsetPage_Geo_Latitude = 0x7f0c0022;
        public static int SunriseSunsetPage_Geo_Longitude = 0x7f0c0023;
        public static int SunriseSunsetPage_LoadLocation_Button = 0x7f0c0024;
        public static int SunriseSunsetPage_LocationSelection_Button = 0x7f0c0025;
        public static int SunriseSunsetPage_Location_Button = 0x7f0c0026;
        public static int SunriseSunsetPage_SaveLocation_Button = 0x7f0c0027;
        public static int SunriseSunsetPage_TimeZone = 0x7f0c0028;
        public static int SunriseSunset_Title = 0x7f0c0029;
        public static int google_maps_api_key = 0x7f0c0063;
        public static int srss_resolution_Sonnenkulmination = 0x7f0c0065;
        public static int srss_resolution_Tageslaenge = 0x7f0c0066;
        public static int srss_resolution_astrotwilight = 0x7f0c0067;
        public static int srss_resolution_azimuth_settingrising = 0x7f0c0068;
        public static int srss_resolution_civiltwilight = 0x7f0c0069;
        public static int srss_resolution_current_azimuth = 0x7f0c006a;
        public static int srss_resolution_current_refraction = 0x7f0c006b;
        public static int srss_resolution_date = 0x7f0c006c;
        public static int srss_resolution_equationoftime = 0x7f0c006d;
        public static int srss_resolution_gmst_lmst = 0x7f0c006e;
        public static int srss_resolution_jday = 0x7f0c006f;
        public static int srss_resolution_location = 0x7f0c0070;
        public static int srss_resolution_long_eclip = 0x7f0c0071;
        public static int srss_resolution_moon_age = 0x7f0c0072;
        public static int srss_resolution_moon_azimuth = 0x7f0c0073;
        public static int srss_resolution_moon_azimuth_riseset = 0x7f0c0074;
        public static int srss_resolution_moon_dec = 0x7f0c0075;
        public static int srss_resolution_moon_diameter = 0x7f0c0076;
        public static int srss_resolution_moon_distance = 0x7f0c0077;
        public static int srss_resolution_moon_ecliplatitude = 0x7f0c0078;
        public static int srss_resolution_moon_ecliplongitude = 0x7f0c0079;
        public static int srss_resolution_moon_elevation = 0x7f0c007a;
        public static int srss_resolution_moon_phase = 0x7f0c007b;
        public static int srss_resolution_moon_react = 0x7f0c007c;
        public static int srss_resolution_moon_rise = 0x7f0c007d;
        public static int srss_resolution_moon_set = 0x7f0c007e;
        public static int srss_resolution_moon_sign = 0x7f0c007f;
        public static int srss_resolution_moon_transit = 0x7f0c0080;
        public static int srss_resolution_moondivider = 0x7f0c0081;
        public static int srss_resolution_nauticaltwilight = 0x7f0c0082;
        public static int srss_resolution_sundiameter = 0x7f0c0083;
        public static int srss_resolution_sundistance = 0x7f0c0084;
        public static int srss_resolution_sundivider = 0x7f0c0085;
        public static int srss_resolution_sunheight = 0x7f0c0086;
        public static int srss_resolution_sunrise_sunset_local = 0x7f0c0087;
        public static int srss_resolution_sunrise_sunset_utc = 0x7f0c0088;
        public static int srss_resolution_sunsign = 0x7f0c0089;

        private string() {}
    }
    public static final class style {
        public static int EditBoxGeoGross = 0x7f0d00a0;
        public static int EditBoxGeoKlein = 0x7f0d00a1;
        public static int EditBoxGeoSecond = 0x7f0d00a2;
        public static int Textviews = 0x7f0d00fb;
        public static int WidgetBackground = 0x7f0d0163;

        private style() {}
    }
    public static final class xml {
        public static int widgetprovider_12h = 0x7f0f0000;
        public static int widgetprovider_6h = 0x7f0f0001;

        private xml() {}
    }
}
