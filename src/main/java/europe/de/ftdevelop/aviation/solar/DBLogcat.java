/*
 * Stores and reads log entries in one SQLite table in a file under the external storage directory.
 * Each static method opens the database with the Table_create statement and returns null or -1 at
 * once if it is not open. Insert and Delete close the database before they return, while Read
 * leaves it open until the caller closes the returned cursor. Rows carry an app label in APP,
 * which Read and Delete match with SQL like.
 */
package europe.de.ftdevelop.aviation.solar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import europe.de.ftdevelop.toolbox.DB_Tool;
import europe.de.ftdevelop.toolbox.Tools;

import java.util.ArrayList;
import java.util.Calendar;

public class DBLogcat {
    public static String ROW_ID = "_id";
    public static String APP = "App";
	public static String TIME = "qTime";
	public static String LogText = "Logtext";
	public static String mTable = "main";
    public static String App_Solar = "Solar Calc";
    public static String App_Weather = "Aviation Weather";
	public static String DB_NAME = "logcat.db";
	private static String DB_PATH = "/";

	/**
	 * Schema used on every open: an autoincrement _id, a qTime datetime that Insert fills with
	 * formatted text, and the App and Logtext text columns.
	 */
	private static String Table_create = "Create Table " + mTable + "(" + ROW_ID + " integer primary key autoincrement, " + TIME +
			                      " Datetime, " + APP + " text, " + LogText + " text);";
	                      

	   /**
	    * Returns null if the database cannot be opened or the query fails; the cursor is left
	    * open for the caller, and closing it closes the database too.
	    */
	   public static Cursor Read(String table, String Text)
	   {
		   final SQLiteDatabase mDB = DB_Tool.Datenbank_oeffnen_create(Environment.getExternalStorageDirectory().toString() + DB_PATH, DB_NAME, Table_create);
		   if (!DB_Tool.DatabaseIsOpen(mDB)) return null;
	       Cursor c = null;
	       try
	       {
	    	   String qry;
	    	   ArrayList<String> args = new ArrayList<String>();
			   // Example: with both filters given, the query is "Select * from main where (App
			   // like ?) and (Logtext like ?)", and the arguments are added in placeholder order.
			   // Without wildcards, like matches the whole value, ignoring ASCII case.
			   qry = "Select * from " + mTable;
			   if(Tools.isNotLengthOrNulll(table)) {
				   qry += " where (" + DBLogcat.APP + " like ?)";
				   args.add(table);
			   }
			   if(Tools.isNotLengthOrNulll(Text)) {
			   if(Tools.isNotLengthOrNulll(table)) qry += " and (" + DBLogcat.LogText + " like ?)";
			   else qry += " where (" + LogText + " like ?)";
			   args.add(Text);
			   }
			   // Closing the wrapper also closes the database, so the database stays open as long
			   // as the cursor does.
			   c=new CursorWrapper(mDB.rawQuery( qry , args.toArray(new String[0]))) {
				   @Override
				   public void close() {
					   super.close();
					   DB_Tool.CloseDatabase(mDB);
				   }
			   };
	       }
	       catch(Exception ee) { DB_Tool.CloseDatabase(mDB); }
	       return c;   
	   }	
	
	   /**
	    * Trage einen neue event ein.
	    */
	   public static long Insert(Context con, String table, String LogText)
	   {
		   SQLiteDatabase mDB = DB_Tool.Datenbank_oeffnen_create(Environment.getExternalStorageDirectory().toString() + DB_PATH, DB_NAME, Table_create);
		   if (!DB_Tool.DatabaseIsOpen(mDB)) return -1;
		   long reply = -1;
	       
		   try
	       {
		   	ContentValues dt = new ContentValues();
		   	
		   	// In this pattern the text timestamps sort in the same order as the times they record.
		   	String log = Tools.getDateAsString(con, Calendar.getInstance().getTimeInMillis() , "yyyy-MM-dd HH:mm:ss");
	       	dt.put(TIME, log);
	       	dt.put(APP, table);
	       	dt.put(DBLogcat.LogText, LogText);
	       	// Gives the new row id, or -1 on failure; exceptions are swallowed and reply stays -1.
	       	reply = mDB.insert(mTable, null, dt);
	       	
	       }
	       catch(Exception ee) {}
	       DB_Tool.CloseDatabase(mDB);
	       return reply;
	   }

	   
	   /**
	    * Alle Eintraege einer App loeschen.
	    * @param tablename
	    * @return long
	    */
	   public static long Delete(Context con, String tablename)
	   {
		   SQLiteDatabase mDB = DB_Tool.Datenbank_oeffnen_create(Environment.getExternalStorageDirectory().toString() + DB_PATH, DB_NAME, Table_create);
		   if (!DB_Tool.DatabaseIsOpen(mDB)) return -1;
		   long reply = -1;
	       
		   try
	       {
		   	// Returns the number of rows deleted; String.valueOf turns a null name into the text
		   	// "null".
		   	reply = mDB.delete(mTable, APP + " like ?", new String[] {String.valueOf(tablename)});
	       }
	       catch(Exception ee) {}
	       DB_Tool.CloseDatabase(mDB);
	       return reply;
	   }
	   
}
