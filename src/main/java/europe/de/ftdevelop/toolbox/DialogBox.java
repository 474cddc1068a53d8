/*
 * Shows an alert as soon as a constructor runs. It is either a message with OK, or a Yes/No
 * question whose Yes calls the listener while No just closes the dialog.
 */
package europe.de.ftdevelop.toolbox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBox
{
    public enum ButtonTyp { YesNO }

    public interface OnOkButtonListener
    {
        void OnOkButton_Listener();
    }

    public DialogBox(Context context, String title, String message)
    {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public DialogBox(Context context, ButtonTyp typ, String title, String message, final OnOkButtonListener listener)
    {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Runs only on Yes; a null listener would throw here.
                        listener.OnOkButton_Listener();
                    }
                })
                .setNegativeButton("No", null).show();
    }
}
