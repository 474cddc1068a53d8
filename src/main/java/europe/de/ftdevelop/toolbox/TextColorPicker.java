/*
 * Offers eight named colors in a list dialog. It applies the picked color to every given view,
 * then passes the resolved color value to the listener when one is set.
 */
package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.widget.TextView;

import europe.de.ftdevelop.aviation.solar.R;

public class TextColorPicker
{
    public interface OnTextColorChanged
    {
        void onTextColorChanged(int color);
    }

    public TextColorPicker(final Context context, final TextView[] views, final OnTextColorChanged listener)
    {
        // farben and namen are parallel arrays: the dialog position indexes both, so a new color
        // needs an entry at the same index in each.
        final int[] farben = {R.color.white, R.color.black, R.color.gray, R.color.blue, R.color.green, R.color.red, R.color.yellow, R.color.magenta};
        String[] namen = {"White", "Black", "Gray", "Blue", "Green", "Red", "Yellow", "Magenta"};
        new SelectionPicker(context, SelectionPicker.ItemTyp.NormalItem, namen, new SelectionPicker.OnSelectionSelected()
        {
            @Override
            public void onSelectionSelected(String value, int position)
            {
                // The resource id is turned into an actual color int through the context's
                // resources, and that int is what the views and the listener get.
                int color = context.getResources().getColor(farben[position]);
                for(TextView view : views) view.setTextColor(color);
                if(listener != null) listener.onTextColorChanged(color);
            }
        });
    }
}
