/*
 * Records which update notices have been shown by storing one boolean per version code in the
 * "Update" preferences file. On a first start, Updatecheck marks versions 9 through 26 as seen
 * without showing anything. Otherwise it reads the installed versionCode and ProcessUpdate walks
 * versions 9 up to it: each unseen one is marked, and some of them also open a DialogBox. If
 * anything throws on that path, Updatecheck returns false.
 */
package europe.de.ftdevelop.aviation.solar;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import europe.de.ftdevelop.toolbox.DialogBox;

/**
 * Klasse zum registrieren von Updates des Programms
 *
 */

public class Update {

	/**
	 * Updatecheck overwrites this with the installed versionCode, and it then becomes the upper
	 * bound of ProcessUpdate's loop.
	 */
	private static int 		maktuelle_Version	= 10;		//Version des Programms
	public static String	Dateiname_Pref		= "Update";
	
	/**
	 * Updatecheck Routine, die wenn neue Updates verfuegbar sind, die entsprechenden informationen anzeigt
	 * @param context
	 * @return true, wenn alles ok, false wenn bereits beim auslesen der infos schon ein fehler aufgetaucht ist
	 */
	public static boolean Updatecheck(Context context)
	{
		boolean result 		= true;

		// SolarCalculator_EditPage owns this static flag.
		if (SolarCalculator_EditPage.mIstErsterStart == false) {
			try
			{
				PackageInfo package_info 	= context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				maktuelle_Version		  	= package_info.versionCode;

				// The loop ignores the ver argument and reads maktuelle_Version, which the line
				// above just set to the same value.
				ProcessUpdate(context, package_info.versionCode);
			}
			catch (Exception e)
			{
				// This catches failures from both the package lookup and ProcessUpdate, so a crash
				// partway leaves some versions unmarked.
				result = false;
			}
		}
		else
		{
			// A fresh install marks every known notice as seen, so none appears on a later start.
			Update_registrieren(context, 9);
			Update_registrieren(context, 10);
			Update_registrieren(context, 11);
			Update_registrieren(context, 12);
			Update_registrieren(context, 13);
			Update_registrieren(context, 14);
			Update_registrieren(context, 15);
			Update_registrieren(context, 16);
			Update_registrieren(context, 17);
			Update_registrieren(context, 18);
			Update_registrieren(context, 19);
			Update_registrieren(context, 20);
			Update_registrieren(context, 21);
			Update_registrieren(context, 22);
			Update_registrieren(context, 23);
			Update_registrieren(context, 24);
			Update_registrieren(context, 25);
			Update_registrieren(context, 26);
		}

		return result;
	}

	
	//#################### SAVE PREFERENCES ##################
	private static void Update_registrieren(Context context, int ver)
	{
		// The key is the version as text, e.g. "13", and commit writes it synchronously.
		SharedPreferences Settings=context.getSharedPreferences(Dateiname_Pref, Context.MODE_PRIVATE);
		SharedPreferences.Editor Editor=Settings.edit();

		Editor.putBoolean(String.valueOf(ver), true);
		Editor.commit();

	}
	
	
	/**
	 * Update register löschen
	 * @param context
	 * @param ver
	 */
	public static void Update_reseten(Context context, int ver)
	{
		SharedPreferences Settings=context.getSharedPreferences(Dateiname_Pref, Context.MODE_PRIVATE);
		SharedPreferences.Editor Editor=Settings.edit();

		Editor.putBoolean(String.valueOf(ver), false);
		Editor.commit();

	}

	/**
	 * A missing key reads as false, meaning the notice has not been handled yet.
	 */
	private static boolean Update_auslesen(Context context, int ver)
	{
		SharedPreferences Settings=context.getSharedPreferences(Dateiname_Pref, Context.MODE_PRIVATE);
		return Settings.getBoolean(String.valueOf(ver), false);
	}
	
	//##################  PROCESS UPDATE #########################
	/**
	 * Verarbeit alle Updatemeldungen und entscheidet, welche Updatemeldungen aus User-informatischen-gruenden angezeigt werden sollen
	 * @param context
	 * @param ver
	 */
	private static void ProcessUpdate(Context context, int ver)
	{
		//Updatemeldungen ockeln
		for (int i = 9; i <= maktuelle_Version; i++)
		{
			// Each version is marked before its dialog opens, so it shows only once even if later
			// steps fail. Versions 12 and 15 to 25 are marked silently, and versions above 25 fall
			// to the default branch and are never marked here.
			switch (i)
			{
				case 9:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
						ShowUpdateMsg(context, "Update 3.4", "Table Layout");	
					}
					break;
				case 10:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
						ShowUpdateMsg(context, "Update 3.5", "Bug with increasing textsizes fixed");	
					}
					break;
				case 11:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
						ShowUpdateMsg(context, "Update 3.6", "Bug fix");	
					}
					break;
				case 12:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 13:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
						ShowUpdateMsg(context, "Update 3.8", "Bug fix of longitude values between 0 and -1.");	
					}
					break;
				case 14:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
						ShowUpdateMsg(context, "Update 3.9", "Option Menu button inserted");	
					}
					break;
				case 15:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 16:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 17:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 18:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 19:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 20:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 21:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 22:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 23:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 24:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				case 25:
					if (!Update_auslesen(context, i)) {
						Update_registrieren(context, i);
					}
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * The notice is raised by the DialogBox constructor; the instance is not kept.
	 */
	private static void ShowUpdateMsg(Context context, String title, String msg)
	{
		new DialogBox(context, title, msg);
	}

}
