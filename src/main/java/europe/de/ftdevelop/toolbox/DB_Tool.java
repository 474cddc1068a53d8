/*
 * Opens or creates an SQLite file in a folder, creating the folders and, for a new file, the
 * table. On any exception the opener returns null.
 */
package europe.de.ftdevelop.toolbox;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DB_Tool
{
    public static SQLiteDatabase Datenbank_oeffnen_create(String folder, String fileName, String createStatement)
    {
        try
        {
            new File(folder).mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, fileName), null);
            // A new file has version 0: it gets its table once.
            if(db.getVersion() == 0)
            {
                db.execSQL(createStatement);
                // Version 1 marks the table as created, so later opens skip the statement.
                db.setVersion(1);
            }
            return db;
        }
        catch(Exception e)
        {
            // Every failure returns null, which DatabaseIsOpen reports as false.
            return null;
        }
    }

    public static boolean DatabaseIsOpen(SQLiteDatabase db)
    {
        return db != null && db.isOpen();
    }

    public static void CloseDatabase(SQLiteDatabase db)
    {
        db.close();
    }

    public static String getString(Cursor cursor, String column)
    {
        // Throws IllegalArgumentException when the column isn't in the cursor.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
