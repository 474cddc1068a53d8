/*
 * Starts the app the way the launcher does and prints its first screen as text. The launch intent
 * comes from the package manager, its component names the activity class, and Robolectric builds
 * that activity through its lifecycle. The view tree is then walked depth-first, printing each
 * visible widget on its own line.
 */
package europe.de.ftdevelop.aviation.solar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the app's start. `mvn -q test -Dtest=Start` launches the activity that the manifest
 * declares as launcher, as Android does from the launcher icon, and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println("== " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view)
	{
		// Returning here also skips every child, so a hidden container hides its whole subtree.
		if(view.getVisibility() != View.VISIBLE) return;
		String typ = view.getClass().getSimpleName();
		// The order of the checks matters. CompoundButton, EditText and Button all extend
		// TextView, and CompoundButton also extends Button, so the more specific types must be
		// tested first or they would print as plain text.
		if(view instanceof Spinner) System.out.println("[" + typ + ": " + ((Spinner) view).getSelectedItem() + "]");
		else if(view instanceof CompoundButton) System.out.println("[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((TextView) view).getText());
		else if(view instanceof EditText) System.out.println("[" + typ + ": " + ((EditText) view).getText() + "]");
		else if(view instanceof android.widget.Button) System.out.println("<" + ((TextView) view).getText() + ">");
		else if(view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
		// A Spinner is a ViewGroup, but its selected item is already printed, so its item views
		// are not walked.
		if(view instanceof ViewGroup && !(view instanceof Spinner))
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
	}
}
