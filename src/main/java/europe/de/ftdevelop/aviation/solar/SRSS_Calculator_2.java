/*
 * Computes position, rise, set, transit and twilight times of the sun and the moon for one place
 * and local moment. Compute turns the local date into Julian days and calls Koerper_berechnen once
 * per body; each call fills a Coordinates and a Times object and stores them in the static fields.
 * The moon's phase is then derived from both longitudes, so both bodies must be computed before
 * that step.
 */
package europe.de.ftdevelop.aviation.solar;

import android.content.Context;

/**
 * Sun and moon for a place and a local moment: low-precision positions of the Astronomical
 * Almanac, sidereal time, refraction, and rise, set and transit found by stepping the altitude
 * through the local day in 10-minute steps.
 */
public class SRSS_Calculator_2
	{
		
		/**
		 * Null until the first Compute; each call replaces all four objects.
		 */
		public static Coordinates sun_coords = null;
		public static Coordinates moon_coords = null;
		public static Times sun_times = null;
		public static Times moon_times = null;
		
		
		public static class Coordinates
			{
				public double Azimuth, Alt, Azimuth_Sunrise, Azimuth_Sunset, Refraction_dec, Longitude, Latitude, Dec;
				public double Distance_ObserverToSun, Distance_ObserverToMoon, Diameter, PhaseNumber, Age;
				public String Refraction_string, Sign, Phase;
			}
		
		
		public static class Times
			{
				public double Jday;
				public String Gmst, Lmst, Rise, Set, Transit, Rise_UTC, Set_UTC, LengthOfDay;
				public String CivilMorning, CivilEvening, NauticalMorning, NauticalEvening, AstroMorning, AstroEvening;
			}
		
		
		/**
		 * Date and time are local clock time at timezone hours east of UTC; latitude north and
		 * longitude east are positive.
		 */
		public static void Compute(Context context, int day, int month, int year, int hour, int minutes, int seconds, double latitude, double longitude, double timezone)
			{
				// Meeus counts January and February as months 13 and 14 of the previous year.
				if(month <= 2)
					{
						year--;
						month += 12;
					}
				
				// Julian day of local midnight (Meeus, Gregorian calendar)
				double jd0 = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + 2 - year / 100 + year / 400 - 1524.5 - timezone / 24;
				double jd = jd0 + (hour + minutes / 60.0 + seconds / 3600.0) / 24;
				
				// Indexed by ecliptic longitude / 30, so entries 0 to 11 are read.
				String[] zeichen = context.getResources().getStringArray(R.array.Sternzeichen);
				
				Koerper_berechnen(false, jd0, jd, latitude, longitude, timezone, zeichen);
				Koerper_berechnen(true, jd0, jd, latitude, longitude, timezone, zeichen);
				
				double elongation = mod(moon_coords.Longitude - sun_coords.Longitude, 360);
				// Illuminated fraction: elongation 0 gives 0, elongation 180 gives 1, and
				// elongation 90 with latitude 0 gives 0.5.
				moon_coords.PhaseNumber = (1 - cos(moon_coords.Latitude) * cos(elongation)) / 2;
				// Elongation 180 gives 14.77 days of the mean synodic month.
				moon_coords.Age = elongation / 360 * 29.530589;
				// Rounding to the nearest eighth wraps at the end: elongation 350 gives
				// round(7.78) = 8, and % 8 returns index 0.
				moon_coords.Phase = context.getResources().getStringArray(R.array.Moonphase)[(int) Math.round(elongation / 45) % 8];
			}
		
		
		/**
		 * Decimal hours as "H:MM", minutes rounded and sign kept; minutes given in turn read as
		 * minutes:seconds.
		 */
		public static String HHMM(double stunden)
			{
				// Works on the absolute value so the sign is written once, e.g. -1.51 gives 91
				// minutes and "-1:31", and -0.25 gives "-0:15".
				long m = Math.round(Math.abs(stunden) * 60);
				return (stunden < 0 ? "-" : "") + m / 60 + ":" + (m % 60 < 10 ? "0" : "") + m % 60;
			}
		
		
		private static void Koerper_berechnen(boolean mond, double jd0, double jd, double lat, double lon, double timezone, String[] zeichen)
			{
				Coordinates c = new Coordinates();
				Times t = new Times();
				
				double[] p = Position(mond, jd);
				double[] h = Horizont(p, jd, lat, lon);
				
				c.Longitude = runden(p[0]);
				c.Latitude = runden(p[1]);
				c.Dec = runden(p[3]);
				// Both distance fields get the same value in km, for the sun and the moon alike.
				c.Distance_ObserverToSun = c.Distance_ObserverToMoon = p[4];
				c.Diameter = runden(p[5]);
				c.Sign = zeichen[(int) (p[0] / 30)];
				c.Azimuth = runden(h[1]);
				c.Alt = runden(h[0]);
				
				// Refraction of Saemundsson for the true altitude, not below -1 degree
				double a = Math.max(h[0], -1);
				// Dividing arc minutes by 60 gives degrees. At altitude 0 this is about 29', or
				// 0.483 degrees, which HHMM shows as 0:29.
				c.Refraction_dec = 1.02 / tan(a + 10.3 / (a + 5.11)) / 60;
				c.Refraction_string = HHMM(c.Refraction_dec);
				
				double[] alt = new double[145], ha = new double[145];
				// 145 samples, 1/144 day apart, run from local midnight to the next midnight
				// inclusive. The position is recomputed for each sample, so the moon's motion is
				// followed.
				for(int i = 0; i <= 144; i++)
					{
						double[] s = Horizont(Position(mond, jd0 + i / 144.0), jd0 + i / 144.0, lat, lon);
						alt[i] = s[0];
						ha[i] = s[2];
					}
				
				// Upper limb at the horizon, 34' refraction
				double h0 = -0.5667 - p[5] / 120;
				double auf = Durchgang(alt, h0, true);
				double ab = Durchgang(alt, h0, false);
				
				// The azimuths stay 0 when the body doesn't cross h0 that day.
				if(auf >= 0) c.Azimuth_Sunrise = runden(Horizont(Position(mond, jd0 + auf / 24), jd0 + auf / 24, lat, lon)[1]);
				if(ab >= 0) c.Azimuth_Sunset = runden(Horizont(Position(mond, jd0 + ab / 24), jd0 + ab / 24, lat, lon)[1]);
				
				double laenge = 0;
				for(int i = 0; i < 144; i++)
					{
						// Counts the 10-minute intervals above h0, and a partly covered interval
						// by linear interpolation, e.g. x = -1 and y = 3 add 3/4.
						double x = alt[i] - h0, y = alt[i + 1] - h0;
						if(x >= 0 && y >= 0) laenge += 1;
						else if(x > 0 || y > 0) laenge += Math.max(x, y) / Math.abs(x - y);
					}
				
				t.Jday = runden(jd);
				// The sidereal angle is wrapped to 0..360 and turned into hours; the local value
				// adds the east longitude.
				t.Gmst = HHMM(mod(Sternzeit(jd), 360) / 15);
				t.Lmst = HHMM(mod(Sternzeit(jd) + lon, 360) / 15);
				// Samples start at local midnight, so a crossing hour is already local time. The
				// UTC variants subtract the zone, e.g. 6.5 at zone 2 gives 4:30.
				t.Rise = Zeit(auf, 0);
				t.Set = Zeit(ab, 0);
				t.Rise_UTC = Zeit(auf, timezone);
				t.Set_UTC = Zeit(ab, timezone);
				// Transit is where the hour angle rises through 0; its jump from 180 to -180 is a
				// falling step and isn't taken.
				t.Transit = Zeit(Durchgang(ha, 0, true), 0);
				t.LengthOfDay = HHMM(laenge / 6);
				// Twilight limits are read from the same sampled altitudes as rise and set, with
				// no diameter or refraction term.
				t.CivilMorning = Zeit(Durchgang(alt, -6, true), 0);
				t.CivilEvening = Zeit(Durchgang(alt, -6, false), 0);
				t.NauticalMorning = Zeit(Durchgang(alt, -12, true), 0);
				t.NauticalEvening = Zeit(Durchgang(alt, -12, false), 0);
				t.AstroMorning = Zeit(Durchgang(alt, -18, true), 0);
				t.AstroEvening = Zeit(Durchgang(alt, -18, false), 0);
				
				if(mond)
					{
						moon_coords = c;
						moon_times = t;
					}
				else
					{
						sun_coords = c;
						sun_times = t;
					}
			}
		
		
		/**
		 * Ecliptic longitude and latitude, right ascension, declination (degrees), distance (km),
		 * apparent diameter (arc minutes).
		 */
		private static double[] Position(boolean mond, double jd)
			{
				// d counts days from JD 2451545.0, and T counts Julian centuries of 36525 days.
				double d = jd - 2451545.0, T = d / 36525, lambda, beta = 0, dist, diam;
				
				if(mond)
					{
						lambda = 218.32 + 481267.881 * T + 6.29 * sin(135.0 + 477198.87 * T) - 1.27 * sin(259.3 - 413335.36 * T) + 0.66 * sin(235.7 + 890534.22 * T)
								+ 0.21 * sin(269.9 + 954397.74 * T) - 0.19 * sin(357.5 + 35999.05 * T) - 0.11 * sin(186.5 + 966404.03 * T);
						beta = 5.13 * sin(93.3 + 483202.02 * T) + 0.28 * sin(228.2 + 960400.89 * T) - 0.28 * sin(318.3 + 6003.15 * T) - 0.17 * sin(217.6 - 407332.21 * T);
						// Horizontal parallax in degrees. The distance is the earth radius over
						// its sine, and the diameter is 0.545 times it in arc minutes.
						double hp = 0.9508 + 0.0518 * cos(135.0 + 477198.87 * T) + 0.0095 * cos(259.3 - 413335.36 * T) + 0.0078 * cos(235.7 + 890534.22 * T) + 0.0028 * cos(269.9 + 954397.74 * T);
						dist = 6378.14 / sin(hp);
						diam = 0.545 * hp * 60;
					}
				else
					{
						double g = 357.529 + 0.98560028 * d;
						lambda = 280.459 + 0.98564736 * d + 1.915 * sin(g) + 0.020 * sin(2 * g);
						double r = 1.00014 - 0.01671 * cos(g) - 0.00014 * cos(2 * g);
						// r is in astronomical units; the distance in km and the diameter in arc
						// minutes both scale with it.
						dist = r * 149597870.7;
						diam = 31.99 / r;
					}
				
				lambda = mod(lambda, 360);
				double eps = 23.439 - 0.0000004 * d;
				// atan2 returns -180..180; Horizont wraps the hour angle, so ra needs no wrapping
				// here.
				double ra = Math.toDegrees(Math.atan2(sin(lambda) * cos(eps) - tan(beta) * sin(eps), cos(lambda)));
				double dec = Math.toDegrees(Math.asin(sin(beta) * cos(eps) + cos(beta) * sin(eps) * sin(lambda)));
				
				return new double[] {lambda, beta, ra, dec, dist, diam};
			}
		
		
		/**
		 * Topocentric altitude, azimuth from north and hour angle (-180..180) in degrees.
		 */
		private static double[] Horizont(double[] p, double jd, double lat, double lon)
			{
				// Hour angle wrapped into -180..180, e.g. 200 becomes mod(380, 360) - 180 = -160.
				double H = mod(Sternzeit(jd) + lon - p[2] + 180, 360) - 180;
				double alt = Math.toDegrees(Math.asin(sin(lat) * sin(p[3]) + cos(lat) * cos(p[3]) * cos(H)));
				// atan2 measures from south; adding 180 gives the azimuth from north.
				double az = Math.toDegrees(Math.atan2(sin(H), cos(H) * sin(lat) - tan(p[3]) * cos(lat))) + 180;
				
				// Parallax lowers the altitude by asin(earth radius / distance): about 0.95
				// degrees for the moon and a tiny amount for the sun.
				alt -= Math.toDegrees(Math.asin(6378.14 / p[4])) * cos(alt);
				
				return new double[] {alt, az, H};
			}
		
		
		private static double Sternzeit(double jd)
			{
				// Greenwich mean sidereal angle in degrees, unwrapped; callers take it mod 360.
				return 280.46061837 + 360.98564736629 * (jd - 2451545.0);
			}
		
		
		/**
		 * Local hour of the first crossing of level in f (one value every 10 minutes), rising or
		 * falling, or -1.
		 */
		private static double Durchgang(double[] f, double level, boolean steigend)
			{
				for(int i = 0; i < 144; i++)
					{
						// Rising needs f[i] below level and f[i+1] at or above it. The fraction
						// interpolates inside the step and / 6 turns steps into hours, e.g. i = 36
						// going from -2 to 1 across -0.8333 gives 36.39 / 6 = 6.06 h.
						if((f[i] < level) == steigend && (f[i + 1] < level) != steigend) return (i + (level - f[i]) / (f[i + 1] - f[i])) / 6;
					}
				return -1;
			}
		
		
		private static String Zeit(double stunde, double timezone)
			{
				// -1 from Durchgang means no crossing and is shown as 0:00.
				if(stunde < 0) return "0:00";
				return HHMM(mod(stunde - timezone, 24));
			}
		
		
		private static double runden(double x)
			{
				return Math.round(x * 100) / 100.0;
			}
		
		
		static double mod(double x, double y)
			{
				// The result lies in [0, y) for positive y even when x is negative, e.g. mod(-30,
				// 360) = 330.
				return x - y * Math.floor(x / y);
			}
		
		
		static double sin(double grad)
			{
				// The trigonometric helpers take degrees.
				return Math.sin(Math.toRadians(grad));
			}
		
		
		static double cos(double grad)
			{
				return Math.cos(Math.toRadians(grad));
			}
		
		
		static double tan(double grad)
			{
				return Math.tan(Math.toRadians(grad));
			}
	}
