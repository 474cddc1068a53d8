/*
 * Builds an options submenu with up to three entries, one per group of text views, and answers a
 * tap on one by opening a chain of dialogs: first a choice of color, size or style, then the
 * matching picker, which restyles the chosen group's views. The constructor keeps the groups in a
 * fixed order that matches item ids 101 to 103. That order is what lets the id added in
 * onCreateOptionsMenu_SingleTextview_SelectionPicker map back to a group in
 * onOptionsItemSelected_SelectionPicker. The three listeners are passed through to the pickers and
 * may be null.
 */
package europe.de.ftdevelop.toolbox;

import android.app.Activity;
import android.view.Menu;
import android.view.SubMenu;
import android.widget.TextView;

public class MenuTools
{
    // One item id per group of views: 101 headers, 102 infos, 103 third (the pages use 200).
    private static final int ERSTE_ID = 101;

    private Activity activity;
    private TextView[][] gruppen;

    public MenuTools(Activity activity, TextView[] headers, TextView[] infos, TextView[] third)
    {
        this.activity = activity;
        // The order headers, infos, third fixes the id offset: gruppen[0] belongs to id 101 and
        // gruppen[2] to id 103.
        gruppen = new TextView[][]{headers, infos, third};
    }

    public void onCreateOptionsMenu_SingleTextview_SelectionPicker(SubMenu menu, boolean headers, boolean infos, boolean third)
    {
        // A false flag becomes the empty string, which the String overload skips, so that group
        // gets no item.
        onCreateOptionsMenu_SingleTextview_SelectionPicker(menu, headers ? "Headers" : "", infos ? "Values" : "", third ? "Others" : "");
    }

    public void onCreateOptionsMenu_SingleTextview_SelectionPicker(SubMenu menu, String headers, String infos, String third)
    {
        String[] namen = {headers, infos, third};
        for(int i = 0; i < namen.length; i++)
        {
            // The id is 101 plus the group's index, so infos at index 1 gets 102; a skipped name
            // leaves the other ids unchanged.
            if(Tools.isNotLengthOrNulll(namen[i])) menu.add(Menu.NONE, ERSTE_ID + i, Menu.NONE, namen[i]);
        }
    }

    public boolean onOptionsItemSelected(int itemId)
    {
        // Same as the four-argument form with no listeners, so only the views change.
        return onOptionsItemSelected_SelectionPicker(itemId, null, null, null);
    }

    public boolean onOptionsItemSelected_SelectionPicker(int itemId)
    {
        return onOptionsItemSelected_SelectionPicker(itemId, null, null, null);
    }

    public boolean onOptionsItemSelected_SelectionPicker(int itemId, final TextColorPicker.OnTextColorChanged colorListener,
            final TextSizePicker.OnTextSizeChanged sizeListener, final TextStylePicker.OnTextStyleChanged styleListener)
    {
        // Ids outside 101 to 103 return false, which leaves them for the caller's other menu
        // handling.
        if(itemId < ERSTE_ID || itemId >= ERSTE_ID + gruppen.length) return false;
        // For example, id 103 minus 101 gives index 2, the third group.
        final TextView[] views = gruppen[itemId - ERSTE_ID];
        new SelectionPicker(activity, SelectionPicker.ItemTyp.NormalItem, new String[]{"Text color", "Text size", "Text style"}, new SelectionPicker.OnSelectionSelected()
        {
            @Override
            public void onSelectionSelected(String value, int position)
            {
                // Positions follow the three labels above; any position other than 0 or 1 falls to
                // the style picker.
                if(position == 0) new TextColorPicker(activity, views, colorListener);
                else if(position == 1) new TextSizePicker(activity, views, sizeListener);
                else new TextStylePicker(activity, views, styleListener);
            }
        });
        // True marks the item as handled as soon as the first dialog is shown, before the user
        // picks anything.
        return true;
    }
}
