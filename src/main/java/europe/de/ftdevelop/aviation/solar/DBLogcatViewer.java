/*
 * Activity that lists the stored log texts for the app chosen in a spinner and offers a menu item
 * that deletes that app's entries. Creating the activity, choosing in the spinner and confirming
 * deletion all call TabelleAbfragen. It reads through DBLogcat.Read and sets a new CursorAdapter
 * on the list. The list's adapter holds the current cursor, and Cursor_schliessen releases it when
 * the cursor is replaced and on destroy, which through Read's wrapper also closes the database.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import europe.de.ftdevelop.toolbox.DB_Tool;
import europe.de.ftdevelop.toolbox.DialogBox;

public class DBLogcatViewer extends Activity {

   private ListView mTabelle = null; 
   private Spinner mFilterSpinner = null;
	  @Override
      public void onCreate(Bundle savedInstanceState) 
	  {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.logcatviewer);
		  mTabelle = (ListView) findViewById(R.id.logcatviewer_tabelle_listview);
		  // The spinner offers only the Solar label, so the viewer shows and deletes only that
		  // app's rows.
		  String[] tmp = {DBLogcat.App_Solar};
		  mFilterSpinner = (Spinner)findViewById(R.id.logcatviewer_filter_spinner);
		  mFilterSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tmp));
		  mFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			  @Override
			  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				  TabelleAbfragen();					
			  }
			  @Override
			  public void onNothingSelected(AdapterView<?> parent) {
			  }
		  });
		  
		  
		  TabelleAbfragen();
      }


  
  @Override
  public boolean onPrepareOptionsMenu(Menu menu) 
  {
      boolean ret = super.onPrepareOptionsMenu(menu);
      // The menu is rebuilt each time it is prepared; clearing first keeps a single Delete entry.
      menu.clear();
      // Id 200 is the value onOptionsItemSelected checks for.
      menu.add(Menu.NONE, 200, Menu.NONE, "Delete");
      return ret;
  }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean ret = super.onOptionsItemSelected(item);
        switch (item.getItemId()) 
        {
            case 200:
            	DeleteDialog();
            	break;        	
        }
		return ret;
	}

	private void DeleteDialog()
    {
		   // Yes/No confirmation; deletion runs only in the OK listener.
		   new DialogBox(DBLogcatViewer.this, DialogBox.ButtonTyp.YesNO, "Information", "Delete?",
		           new DialogBox.OnOkButtonListener() 
	             {
	               public void OnOkButton_Listener() 
	               {
	             	  // Deletes only rows of the selected app, then queries the list again.
	             	  DBLogcat.Delete(DBLogcatViewer.this, mFilterSpinner.getSelectedItem().toString());
	             	  TabelleAbfragen();
	               }
	            });
    }

  private void TabelleAbfragen()
  {
  	// An empty text filter leaves only the app filter. If Read returns null, the adapter gets a
  	// null cursor and the list shows empty.
  	Cursor c = DBLogcat.Read(mFilterSpinner.getSelectedItem().toString(), "");
  	// A new adapter is built per query; the previous cursor is closed first.
  	Cursor_schliessen();
  	mTabelle.setAdapter(new mTableview(DBLogcatViewer.this,c));
  }

  @Override
  protected void onDestroy()
  {
  	Cursor_schliessen();
  	super.onDestroy();
  }

  private void Cursor_schliessen()
  {
  	// changeCursor(null) closes the old cursor and so its database. The cast holds because only
  	// mTableview adapters are ever set.
  	if (mTabelle.getAdapter() != null) ((CursorAdapter) mTabelle.getAdapter()).changeCursor(null);
  }


  private class mTableview extends CursorAdapter 
  {
    public mTableview(Context ctx, Cursor c) 
  	{
  		// Flags 0 means no auto-requery and no content observer, so new inserts appear only after
  		// TabelleAbfragen runs again.
  		super(ctx, c,0);	
  	}


		@Override
		public void bindView(View view, Context con, Cursor cur) 
		{
            TextView text1 = (TextView) view.findViewById(R.id.logvieweritem_text1);
            // Only the Logtext column is shown; time and app are not shown.
            text1.setText(DB_Tool.getString(cur, DBLogcat.LogText));
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
    		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		return mInflater.inflate(R.layout.logcatvieweritem, null);
    	}	

  }

}
