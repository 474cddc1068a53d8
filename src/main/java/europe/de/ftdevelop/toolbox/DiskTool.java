/*
 * Reads a raw resource line by line into a list of strings.
 */
package europe.de.ftdevelop.toolbox;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class DiskTool
{
    public static ArrayList<String> Textdatei_lesen_Raw(Context context, int rawId)
    {
        ArrayList<String> zeilen = new ArrayList<>();
        try
        {
            // The encoding is fixed to UTF-8 rather than the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(rawId), Charset.forName("UTF-8")));
            String line;
            while((line = reader.readLine()) != null)
            {
                zeilen.add(line);
            }
            reader.close();
        }
        catch(IOException e)
        {
        }
        // After an IOException the list holds the lines read so far, possibly none.
        return zeilen;
    }
}
