/*
 * Offers eight text sizes in a list dialog, applies the chosen one to every given view and passes
 * it to the listener when one is set.
 */
package europe.de.ftdevelop.toolbox;

import android.content.Context;
import android.widget.TextView;

public class TextSizePicker
{
    public interface OnTextSizeChanged
    {
        void onTextSizeChanged(float textsize);
    }

    public TextSizePicker(Context context, final TextView[] views, final OnTextSizeChanged listener)
    {
        String[] groessen = {"10", "12", "14", "16", "18", "20", "24", "28"};
        new SelectionPicker(context, SelectionPicker.ItemTyp.NormalItem, groessen, new SelectionPicker.OnSelectionSelected()
        {
            @Override
            public void onSelectionSelected(String value, int position)
            {
                // The label is the size itself: "16" parses to 16f, which setTextSize(float) takes
                // as sp, and the listener gets the same number.
                float size = Float.parseFloat(value);
                for(TextView view : views) view.setTextSize(size);
                if(listener != null) listener.onTextSizeChanged(size);
            }
        });
    }
}
