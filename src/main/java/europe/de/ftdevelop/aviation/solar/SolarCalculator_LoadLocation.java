/*
 * Lists the saved locations kept in a private text file, one '#'-separated line per location, and
 * hands one back to the caller. A tap returns the chosen entry as result code 1 and closes the
 * screen; a long press asks for confirmation, removes the entry and rewrites the file. The static
 * Datei_schreiben overloads let other screens append one location from an Intent or rewrite the
 * whole file from a list. Two off-screen TextViews hold the user's chosen header and detail
 * styles, and the list adapter copies their color and size into every row, so each style change
 * rebuilds the adapter.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import europe.de.ftdevelop.toolbox.DialogBox;
import europe.de.ftdevelop.toolbox.MenuTools;
import europe.de.ftdevelop.toolbox.TextColorPicker;
import europe.de.ftdevelop.toolbox.TextSizePicker;
import europe.de.ftdevelop.toolbox.TextStylePicker;
import europe.de.ftdevelop.toolbox.Tools;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;


public class SolarCalculator_LoadLocation extends Activity
{
    private final static String Dateiname_Locations = "SRSS_Locations.txt";

    private MenuTools menuTools;
    /**
     * Shared list: filled by Datei_lesen, shown by the adapter through the same reference, shrunk
     * by Delete_Selection_proc and written back by Datei_schreiben.
     */
    private ArrayList<SolarCalculator_LocationData> Inhalt = new ArrayList<>();
    private ListView listview = null;
    /**
     * Single TextViews that are never placed in the layout; they only carry the header and detail
     * styles for MenuTools and for ListAdapter.getView.
     */
    private TextView[] HeaderViews = null;
    private TextView[] ResultViews = null;
    private Button mMenuButton = null;

    private boolean mUseTextSize = false;
    private int mDefaultSize = 16;

    private String Pref_Dateiname = "LoadData_Pref";

    /**
     * Each picker listener rebuilds the adapter, because a row reads the style holders only when
     * getView inflates it.
     */
    private TextColorPicker.OnTextColorChanged textcolor_listener = new TextColorPicker.OnTextColorChanged()
    {
        @Override
        public void onTextColorChanged(int color)
        {
            update_listview();
        }
    };

    private TextSizePicker.OnTextSizeChanged textsize_listener = new TextSizePicker.OnTextSizeChanged()
    {
        @Override
        public void onTextSizeChanged(float textsize)
        {
            update_listview();
        }
    };

    private TextStylePicker.OnTextStyleChanged textstyle_listener = new TextStylePicker.OnTextStyleChanged()
    {
        @Override
        public void onTextStyleChanged(Typeface textstyle)
        {
            update_listview();
        }
    };


    private AdapterView.OnItemClickListener Item_Click_Listener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            Auswahl_laden(position);
        }
    };

    /**
     * Returning true consumes the long press, so the tap listener does not also load the same
     * entry.
     */
    private AdapterView.OnItemLongClickListener LongClickItem_Listener = new AdapterView.OnItemLongClickListener()
    {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
        {
            Delete_Selection(position);
            return true;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sunrisesusnet_loadlocation);
        // Reading runs before the adapter is created; if the file does not exist yet,
        // openFileInput throws FileNotFoundException, a toast is shown and the list stays empty.
        Datei_lesen();

        // The style holders must exist before MenuTools and Textstyle_laden use them.
        HeaderViews = new TextView[]{new TextView(SolarCalculator_LoadLocation.this)};
        ResultViews = new TextView[]{new TextView(SolarCalculator_LoadLocation.this)};

        menuTools = new MenuTools(this,HeaderViews,ResultViews,null);

        Preference_laden();
        Textstyle_laden();

        listview = (ListView)findViewById(R.id.SRSS_LoadLocation_Listview);
        listview.setAdapter(new ListAdapter(SolarCalculator_LoadLocation.this,Inhalt));
        listview.setLongClickable(true);
        listview.setOnItemClickListener(this.Item_Click_Listener);
        listview.setOnItemLongClickListener(this.LongClickItem_Listener);


        mMenuButton = (Button)findViewById(R.id.SRSS_LoadLocation_Menu_Button);
        mMenuButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                openOptionsMenu();
            }
        });

    }

    @Override
    public void onStop()
    {
        super.onStop();
        Preference_speichern();
        Textstyle_speichern();
    }

    private void Textstyle_speichern()
    {
        SharedPreferences settings;
        // The header style goes to Liste_Header, and the style of the three detail rows goes to
        // Liste_Information.
        settings = getSharedPreferences("Liste_Header", MODE_PRIVATE);
        Tools.Save_TextProperty(SolarCalculator_LoadLocation.this,settings,HeaderViews);
        settings = getSharedPreferences("Liste_Information",MODE_PRIVATE);
        Tools.Save_TextProperty(SolarCalculator_LoadLocation.this, settings, ResultViews);
    }

    private void Textstyle_laden()
    {
        SharedPreferences settings;
        settings = getSharedPreferences("Liste_Header", MODE_PRIVATE);
        // Both styles fall back to blue, size 17 and the normal style.
        Tools.Load_TextProperty(settings, HeaderViews, ContextCompat.getColor(this,R.color.blue), 17, TextStylePicker.NORMAL);

        settings = getSharedPreferences("Liste_Information",MODE_PRIVATE);
        Tools.Load_TextProperty(settings,ResultViews,ContextCompat.getColor(this,R.color.blue),17,TextStylePicker.NORMAL);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        boolean erg = super.onCreateOptionsMenu(menu);
        SubMenu submenu =  menu.addSubMenu("Change Textstyle").setIcon(android.R.drawable.ic_menu_preferences);
        menuTools.onCreateOptionsMenu_SingleTextview_SelectionPicker(submenu,true,true,false);


        return erg;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        boolean erg = super.onPrepareOptionsMenu(menu);

        // Removed before it is re-added, so repeated menu openings show only one toggle item.
        menu.removeItem(200);
        if(mUseTextSize)menu.add(Menu.NONE,200,Menu.NONE,"Textstyle is on");
        else menu.add(Menu.NONE,200,Menu.NONE,"Textstyle is off");
        return erg;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean erg = menuTools.onOptionsItemSelected_SelectionPicker(item.getItemId(),textcolor_listener,textsize_listener,textstyle_listener);

        // Rebuilding the adapter makes the rows switch at once between the picked size and
        // mDefaultSize.
        if(item.getItemId() == 200)
        {
            mUseTextSize = !mUseTextSize;
            listview.setAdapter(new ListAdapter(SolarCalculator_LoadLocation.this,Inhalt));
        }
        return erg;
    }



    private void Preference_speichern()
    {
        SharedPreferences preferences = getSharedPreferences(this.Pref_Dateiname, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("TextSizeOption",mUseTextSize);
        // Always stored as 16, whatever mDefaultSize holds.
        editor.putInt("DefaultSize",16);

        editor.commit();
    }

    private void Preference_laden()
    {
        SharedPreferences preferences = getSharedPreferences(this.Pref_Dateiname, MODE_PRIVATE);

        mUseTextSize = preferences.getBoolean("TextSizeOption", mUseTextSize);
        mDefaultSize = preferences.getInt("DefaultSize", 16);
    }

    private void update_listview()
    {
        listview.setAdapter(new ListAdapter(this,Inhalt));
    }




    /**
     * Position is final because the confirm callback captures it; nothing is deleted unless the
     * user confirms.
     */
    private void Delete_Selection(final int Position)
    {
        new DialogBox(this, DialogBox.ButtonTyp.YesNO,"Delete","Do you want to delete this location?",new DialogBox.OnOkButtonListener()
        {
            @Override
            public void OnOkButton_Listener()
            {
                Delete_Selection_proc(Position);
            }
        });
    }

    private void Delete_Selection_proc(int Position)
    {
        // Negative positions are ignored. The entry is removed from the list, the view is rebuilt,
        // and the whole remaining list is written over the file so the deletion persists.
        if(Position >= 0)
        {
            Inhalt.remove(Position);
            listview.setAdapter(new ListAdapter(SolarCalculator_LoadLocation.this, Inhalt));
            Datei_schreiben(SolarCalculator_LoadLocation.this, Inhalt);
            Toast.makeText(SolarCalculator_LoadLocation.this, R.string.SRSS_LoadLocation_Delete_Msg, Toast.LENGTH_SHORT).show();
        }
    }



    // Each line of the file: Info#Latitude#Longitude#Timezone
    private boolean Datei_lesen()
    {

        try
        {
            FileInputStream fis = openFileInput(Dateiname_Locations);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            String line;
            // Lines with fewer than four fields are skipped. The last three fields are the
            // coordinates and the timezone, so a '#' inside the info text stays in the info text.
            while((line=reader.readLine())!=null)
            {
                // String.split drops trailing empty fields, so a line such as Home#49.1#11.2#
                // yields three fields and is skipped.
                String[] Splitline = line.split("#");

                if(Splitline.length > 3)
                {
                    // A failure on one line is swallowed so the remaining lines still load.
                    try{
                        int n = Splitline.length;
                        // Example: Field#North#49.2#11.2#1 splits into five parts; n-3 is 2, so
                        // the info is Field#North, the latitude 49.2, the longitude 11.2 and the
                        // timezone 1.
                        Inhalt.add(new SolarCalculator_LocationData(TextUtils.join("#", Arrays.copyOfRange(Splitline, 0, n-3)), Splitline[n-3], Splitline[n-2], Splitline[n-1]));
                        }
                    catch(Exception ce)
                    {
                    }
                }
            }
            reader.close();
            fis.close();
        }
        catch(IOException e)
        {
            Toast.makeText(SolarCalculator_LoadLocation.this,R.string.SRSS_LoadLocation_read_Msg,Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Appends one location built from the Info, Latitude, Longitude and Timezone string extras. A
     * null Intent returns false without touching the file, and a write failure shows a toast and
     * returns false.
     */
    public static boolean Datei_schreiben(Context context, Intent fuegzumir)
    {
        if(fuegzumir == null) return false;

        try
        {
            FileOutputStream fos;
            // MODE_APPEND creates the file if needed and adds the line at its end, keeping earlier
            // locations.
            fos = context.openFileOutput(Dateiname_Locations, Context.MODE_APPEND);
            OutputStreamWriter writer = new OutputStreamWriter(fos, Charset.forName("UTF-8"));

            String speicherstring = fuegzumir.getStringExtra("Info") + "#"
                    + fuegzumir.getStringExtra("Latitude") + "#"
                    + fuegzumir.getStringExtra("Longitude") + "#"
                    + fuegzumir.getStringExtra("Timezone");

            // The newline ends the record, since Datei_lesen reads one location per line.
            writer.write(speicherstring+"\n");
            writer.close();
            fos.close();
            }
        catch(IOException e)
        {
            Toast.makeText(context,R.string.SRSS_LoadLocation_write_Msg,Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    // Rewrites the whole file with the given list
    public static boolean Datei_schreiben(Context context,ArrayList<SolarCalculator_LocationData> list)
    {
        try
        {
            // MODE_PRIVATE truncates the file, so it ends up holding exactly the given list; an
            // empty list leaves an empty file.
            FileOutputStream fos = context.openFileOutput(Dateiname_Locations,Context.MODE_PRIVATE);
            OutputStreamWriter writer = new OutputStreamWriter(fos, Charset.forName("UTF-8"));

        for(int i=0; i< list.size();i++)
        {
            String speicherstring = list.get(i).Get_InfoText() + "#"
                    + list.get(i).Get_Latitude() + "#"
                    + list.get(i).Get_Longitude() + "#" 
                    + list.get(i).Get_Timezone();

            writer.write(speicherstring+"\n");


        }
        writer.close();
        fos.close();
        }
        catch (IOException e)
        {
            Toast.makeText(context,R.string.SRSS_LoadLocation_write_Msg,Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    private void Auswahl_laden(int position)
    {
        // The coordinates go back under Latitude_dec and Longitude_dec, not under the Latitude and
        // Longitude keys that the Intent overload of Datei_schreiben reads.
        Intent answerIntent = new Intent();
        answerIntent.putExtra("Info",Inhalt.get(position).Get_InfoText());
        answerIntent.putExtra("Latitude_dec", Inhalt.get(position).Get_Latitude());
        answerIntent.putExtra("Longitude_dec", Inhalt.get(position).Get_Longitude());
        answerIntent.putExtra("Timezone", Inhalt.get(position).Get_Timezone());

        // Result code 1 equals Activity.RESULT_FIRST_USER.
        setResult(1,answerIntent);
        finish();

    }




    /**
     * Inflates a fresh row on every getView call without reusing convertView, so each row always
     * reflects the current style holders.
     */
    private class ListAdapter extends BaseAdapter
    {
        Context context;
        ArrayList<SolarCalculator_LocationData> Inhalt = new ArrayList<>();

        public ListAdapter(Context context, ArrayList<SolarCalculator_LocationData> Inh)
        {
            this.context = context;
            Inhalt       = Inh;
        }


        @Override
        public long getItemId(int position)
        {
            // All items share id 0; the click listeners use only the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The row layout's first four children are used as the name, latitude, longitude and
            // timezone TextViews, in that order.
            LinearLayout Listelement = (LinearLayout) inflater.inflate(R.layout.sunrisesunset_location_listviewelement, null);


            ((TextView)Listelement.getChildAt(0)).setTextColor(HeaderViews[0].getTextColors().getDefaultColor());
            // getTextSize returns pixels, hence COMPLEX_UNIT_PX; the one-argument setTextSize in
            // the else branch takes scaled pixels, so an mDefaultSize of 16 means 16sp.
            if(mUseTextSize)((TextView)Listelement.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, HeaderViews[0].getTextSize());
            else((TextView)Listelement.getChildAt(0)).setTextSize(mDefaultSize);

            ((TextView)Listelement.getChildAt(0)).setText(Inhalt.get(position).Get_InfoText());

                    ((TextView)Listelement.getChildAt(1)).setText("Latitude: "+Inhalt.get(position).Get_Latitude());
                    ((TextView)Listelement.getChildAt(1)).setTextColor(ResultViews[0].getTextColors().getDefaultColor());
                    // Detail rows take their color and size from ResultViews rather than from
                    // HeaderViews.
                    if(mUseTextSize)((TextView)Listelement.getChildAt(1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResultViews[0].getTextSize());
                    else((TextView)Listelement.getChildAt(1)).setTextSize(mDefaultSize);


                    ((TextView)Listelement.getChildAt(2)).setText("Longitude: "+Inhalt.get(position).Get_Longitude());
                    ((TextView)Listelement.getChildAt(2)).setTextColor(ResultViews[0].getTextColors().getDefaultColor());
                    if(mUseTextSize)((TextView)Listelement.getChildAt(2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResultViews[0].getTextSize());
                    else((TextView)Listelement.getChildAt(2)).setTextSize(mDefaultSize);


                    ((TextView)Listelement.getChildAt(3)).setText("Timezone: "+Inhalt.get(position).Get_Timezone());
                    ((TextView)Listelement.getChildAt(3)).setTextColor(ResultViews[0].getTextColors().getDefaultColor());
                    if(mUseTextSize)((TextView)Listelement.getChildAt(3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResultViews[0].getTextSize());
                    else((TextView)Listelement.getChildAt(3)).setTextSize(mDefaultSize);

                    ((TextView)Listelement.getChildAt(3)).setTypeface(((TextView)Listelement.getChildAt(3)).getTypeface(),Typeface.BOLD);

            return Listelement;
        }

        @Override
        public int getCount()
        {
            return Inhalt.size();
        }

        @Override
        public Object getItem(int position)
        {
            return Inhalt.get(position);
        }
    }
}
