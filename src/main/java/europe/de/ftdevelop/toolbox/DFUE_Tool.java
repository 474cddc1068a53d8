/*
 * Reports whether an active network exists and is connected; no active network gives false.
 */
package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DFUE_Tool
{
    public static boolean DFUE_verfuegbar(Context context)
    {
        NetworkInfo info = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
