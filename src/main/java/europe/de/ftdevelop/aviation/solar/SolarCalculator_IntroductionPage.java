/*
 * Displays an introduction text read from a raw resource, with links made clickable, and lets the
 * user style it through a MenuTools submenu. onCreate loads the size toggle and the stored text
 * style before it builds the menu helper and fills in the text, and onStop saves both again. Two
 * private preference files are used: one for the toggle flag and default size, and one for the
 * text style. Menu item 200 flips the toggle, but the toggle's effect on the size is applied only
 * in onCreate, so a change shows the next time the page is created.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import europe.de.ftdevelop.toolbox.DiskTool;
import europe.de.ftdevelop.toolbox.MenuTools;
import europe.de.ftdevelop.toolbox.TextStylePicker;
import europe.de.ftdevelop.toolbox.Tools;


public class SolarCalculator_IntroductionPage extends Activity
{
    TextView Introduction_Textview = null;
    Button Back_Button = null;
    MenuTools menu_tools = null;
    private boolean mUseTextSize = false;
    private int mDefaultSize = 16;

    private String Pref_Dateiname = "Introduction_Pref";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solarcalculator_introductionpage);
        Introduction_Textview = (TextView)findViewById(R.id.AviationWeather_IntroductionText_TextView);
        // Autolinking turns web addresses, e-mail addresses and phone numbers in the text into
        // tappable links; the mask is set here, before Textdatei_lesen assigns the text.
        Introduction_Textview.setAutoLinkMask(Linkify.ALL);
        Back_Button = (Button)findViewById(R.id.SRSS_IntroductionPage_BackButton_Button);
        Back_Button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        // The toggle must be loaded before the size check below, and the stored style must be
        // applied before the fixed size can override it.
        Preference_laden();
        Textstyle_laden();
        menu_tools = new MenuTools(this,new TextView[]{Introduction_Textview},null,null);

        // When the toggle is off, the fixed default size replaces whatever size the stored text
        // style applied a moment earlier.
        if(!mUseTextSize) Introduction_Textview.setTextSize(mDefaultSize);

        Textdatei_lesen();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Preference_speichern();
        Textstyle_speichern();
    }

    private void Textstyle_laden()
    {
        // The style lives in its own "introduction" file, apart from Pref_Dateiname, which holds
        // only the toggle and default size.
        SharedPreferences settings = getSharedPreferences("introduction", Context.MODE_PRIVATE);
        TextView[] textviews = new TextView[]{Introduction_Textview};
        // Passes white, size 18 and the normal style along with the stored settings.
        Tools.Load_TextProperty(settings, textviews, ContextCompat.getColor(this,R.color.white), 18, TextStylePicker.NORMAL);
    }

    private void Textstyle_speichern()
    {
        SharedPreferences settings = getSharedPreferences("introduction", Context.MODE_PRIVATE);
        TextView[] textviews = new TextView[]{Introduction_Textview};
        Tools.Save_TextProperty(this, settings, textviews);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        boolean erg = super.onCreateOptionsMenu(menu);
        SubMenu submenu =  menu.addSubMenu("Set Textstyle").setIcon(this.getResources().getDrawable(android.R.drawable.ic_menu_preferences));
        menu_tools.onCreateOptionsMenu_SingleTextview_SelectionPicker(submenu,"Introduction","","");

        return erg;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        boolean erg = super.onPrepareOptionsMenu(menu);

        // onPrepareOptionsMenu runs each time the menu is shown, so the old item 200 is removed
        // first to avoid a duplicate label.
        menu.removeItem(200);
        if(mUseTextSize)menu.add(Menu.NONE,200,Menu.NONE,"Textstyle is on");
        else menu.add(Menu.NONE,200,Menu.NONE,"Textstyle is off");

        return erg;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        super.onOptionsItemSelected(item);
        boolean erg = menu_tools.onOptionsItemSelected(item.getItemId());

        // Item 200 is the toggle label added in onPrepareOptionsMenu; every item also goes through
        // menu_tools first, and its result is what gets returned.
        if(item.getItemId() == 200)
        {
            mUseTextSize = !mUseTextSize;
        }
        return erg;
    }



    private void Textdatei_lesen()
    {
        String dateiinhalt = Tools.ArrayList_to_String(DiskTool.Textdatei_lesen_Raw(SolarCalculator_IntroductionPage.this, R.raw.introduction));
        Introduction_Textview.setText(dateiinhalt);
    }


    private void Preference_speichern()
    {
        SharedPreferences preferences = getSharedPreferences(this.Pref_Dateiname, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("TextSizeOption",mUseTextSize);
        // The default size is always stored as 16, whatever mDefaultSize holds.
        editor.putInt("DefaultSize",16);

        editor.commit();
    }

    private void Preference_laden()
    {
        SharedPreferences preferences = getSharedPreferences(this.Pref_Dateiname, MODE_PRIVATE);

        // With no stored value the flag keeps its current value, which is false on a fresh
        // activity.
        mUseTextSize = preferences.getBoolean("TextSizeOption",mUseTextSize);
        mDefaultSize = preferences.getInt("DefaultSize",16);
        }

    }
