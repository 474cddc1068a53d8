/*
 * Shows a plain list dialog of the given labels and reports the tapped label and its index to the
 * listener. The dialog is shown from the constructor, so creating the object is all a caller does;
 * the typ argument is not read.
 */
package europe.de.ftdevelop.toolbox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectionPicker
{
    public enum ItemTyp { NormalItem }

    public interface OnSelectionSelected
    {
        void onSelectionSelected(String value, int position);
    }

    public SelectionPicker(Context context, ItemTyp typ, final String[] items, final OnSelectionSelected listener)
    {
        new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The index from the dialog selects the label from the same array that was shown.
                listener.onSelectionSelected(items[which], which);
            }
        }).show();
    }
}
