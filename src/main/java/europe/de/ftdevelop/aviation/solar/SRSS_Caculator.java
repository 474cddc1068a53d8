/*
 * Computes sunrise, sunset, solar noon, day length and equation of time for one date and place.
 * Sunrise_Sunset runs UT three times, for rise, set and noon, then formats the UT hours as local
 * and UTC strings with the helpers of SRSS_Calculator_2. Each call overwrites the static
 * EquationOfTime.
 */
package europe.de.ftdevelop.aviation.solar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Sunrise and sunset after the Almanac for Computers (zenith 90°50'), local times "H:MM".
 */
public class SRSS_Caculator
	{
		
		// Minutes, of the date last computed
		public static double EquationOfTime = 0;
		
		
		/**
		 * Computes all eight values and keeps only index 0; Sunset does the same for index 1.
		 */
		public static String Sunrise(int day, int month, int year, float latitude, float longitude, float timezone, boolean daylightSaving)
			{
				return Sunrise_Sunset(day, month, year, latitude, longitude, timezone, daylightSaving)[0];
			}
		
		
		public static String Sunset(int day, int month, int year, float latitude, float longitude, float timezone, boolean daylightSaving)
			{
				return Sunrise_Sunset(day, month, year, latitude, longitude, timezone, daylightSaving)[1];
			}
		
		
		/**
		 * [0] sunrise, [1] sunset, [2] sunrise UTC, [3] sunset UTC, [4] solar noon, [5] solar noon
		 * UTC, [6] equation of time, [7] length of day.
		 */
		public static String[] Sunrise_Sunset(int day, int month, int year, float latitude, float longitude, float timezone, boolean daylightSaving)
			{
				// GregorianCalendar counts months from 0, hence month - 1; N runs from 1 to 366.
				int N = new GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_YEAR);
				double zone = timezone + (daylightSaving ? 1 : 0);
				
				double[] auf = UT(N, latitude, longitude, 6);
				double[] ab = UT(N, latitude, longitude, 18);
				double mittag = UT(N, latitude, longitude, 12)[0];
				
				// Minutes between 12:00 and the local mean time of transit, e.g. longitude 15 with
				// noon at 10.9 UT gives 10.9 + 1 = 11.9 and (12 - 11.9) * 60 = 6.
				EquationOfTime = (12 - SRSS_Calculator_2.mod(mittag + longitude / 15, 24)) * 60;
				
				String[] result = new String[8];
				
				// Only the morning cosine decides the polar cases: above 1 the sun stays below the
				// horizon, below -1 it never sets.
				if(Math.abs(auf[1]) > 1)
					{
						result[0] = result[1] = result[2] = result[3] = (auf[1] > 1) ? "Polar night" : "Midnight sun";
						result[7] = (auf[1] > 1) ? "0:00" : "24:00";
					}
				else
					{
						result[0] = SRSS_Calculator_2.HHMM(SRSS_Calculator_2.mod(auf[0] + zone, 24));
						result[1] = SRSS_Calculator_2.HHMM(SRSS_Calculator_2.mod(ab[0] + zone, 24));
						result[2] = SRSS_Calculator_2.HHMM(auf[0]);
						result[3] = SRSS_Calculator_2.HHMM(ab[0]);
						// Wrapping keeps the length positive when the UT sunset falls after
						// midnight, e.g. rise 22.5 and set 10.0 give 11.5 hours.
						result[7] = SRSS_Calculator_2.HHMM(SRSS_Calculator_2.mod(ab[0] - auf[0], 24));
					}
				
				result[4] = SRSS_Calculator_2.HHMM(SRSS_Calculator_2.mod(mittag + zone, 24));
				result[5] = SRSS_Calculator_2.HHMM(mittag);
				// EquationOfTime is in minutes, so HHMM shows it as minutes:seconds, e.g. 6.5
				// becomes 6:30.
				result[6] = SRSS_Calculator_2.HHMM(EquationOfTime);
				
				return result;
			}
		
		
		/**
		 * UT hour of sunrise (stunde 6), sunset (18) or solar noon (12), and the cosine of the
		 * hour angle at the horizon (beyond -1..1: the sun doesn't rise or set).
		 */
		private static double[] UT(int N, double lat, double lon, double stunde)
			{
				// Approximate day of year at the given local solar hour, shifted to UT by
				// longitude / 15 hours.
				double t = N + (stunde - lon / 15) / 24;
				double M = 0.9856 * t - 3.289;
				double L = SRSS_Calculator_2.mod(M + 1.916 * SRSS_Calculator_2.sin(M) + 0.020 * SRSS_Calculator_2.sin(2 * M) + 282.634, 360);
				double RA = SRSS_Calculator_2.mod(Math.toDegrees(Math.atan2(0.91764 * SRSS_Calculator_2.sin(L), SRSS_Calculator_2.cos(L))), 360) / 15;
				double sinDec = 0.39782 * SRSS_Calculator_2.sin(L);
				double cosH = (SRSS_Calculator_2.cos(90 + 50 / 60.0) - sinDec * SRSS_Calculator_2.sin(lat)) / (Math.sqrt(1 - sinDec * sinDec) * SRSS_Calculator_2.cos(lat));
				
				// Clamped so that acos never gets a value outside -1..1; the unclamped cosH is
				// returned for the polar test.
				double H = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
				// Rising uses the hour angle east of the meridian, 24 - H hours.
				if(stunde < 12) H = 24 - H;
				if(stunde == 12) H = 0;
				
				return new double[] {SRSS_Calculator_2.mod(H + RA - 0.06571 * t - 6.622 - lon / 15, 24), cosH};
			}
	}
