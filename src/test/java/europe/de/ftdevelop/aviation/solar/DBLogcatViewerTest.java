/*
 * Robolectric test showing that two entries written with DBLogcat.Insert appear in the viewer's
 * list in insertion order, and that menu item 200 followed by a confirmation clears the list.
 */
package europe.de.ftdevelop.aviation.solar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DBLogcatViewerTest
{
    @Test
    public void listsInsertedEntriesAndDeleteEmptiesList()
    {
        DBLogcat.Insert(RuntimeEnvironment.getApplication(), DBLogcat.App_Solar, "first");
        DBLogcat.Insert(RuntimeEnvironment.getApplication(), DBLogcat.App_Solar, "second");
        DBLogcatViewer page = Robolectric.buildActivity(DBLogcatViewer.class).setup().get();
        ListView list = page.findViewById(R.id.logcatviewer_tabelle_listview);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 holds the text of the second insert, which shows the list keeps insertion order.
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.logvieweritem_text1);
        assertEquals("second", row.getText().toString());

        // Item 200 opens a confirmation dialog; only its positive button deletes.
        shadowOf(page).clickMenuItem(200);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }
}
