/*
 * Lets the user pick one of four type styles for all given views, then hands the listener, when
 * one is set, the default Typeface for that style.
 */
package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextStylePicker
{
    public static final int NORMAL = Typeface.NORMAL;

    public interface OnTextStyleChanged
    {
        void onTextStyleChanged(Typeface textstyle);
    }

    // The positions are Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC.
    public TextStylePicker(Context context, final TextView[] views, final OnTextStyleChanged listener)
    {
        String[] stile = {"Normal", "Bold", "Italic", "Bold italic"};
        new SelectionPicker(context, SelectionPicker.ItemTyp.NormalItem, stile, new SelectionPicker.OnSelectionSelected()
        {
            @Override
            public void onSelectionSelected(String value, int position)
            {
                // The list position is used directly as the style constant, so stile must keep
                // this order; a null typeface with a style makes the view use the default family
                // in that style.
                for(TextView view : views) view.setTypeface(null, position);
                if(listener != null) listener.onTextStyleChanged(Typeface.defaultFromStyle(position));
            }
        });
    }
}
