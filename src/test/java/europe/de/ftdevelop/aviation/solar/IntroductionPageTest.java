/*
 * Checks that the introduction page shows the raw text resource and that its back button finishes
 * the page.
 */
package europe.de.ftdevelop.aviation.solar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionPageTest
{
    @Test
    public void showsRawTextAndBackCloses() throws Exception
    {
        SolarCalculator_IntroductionPage page = Robolectric.buildActivity(SolarCalculator_IntroductionPage.class).setup().get();
        // The file is read from disk relative to the module directory, so the expected text is the
        // shipped resource itself.
        String raw = new String(Files.readAllBytes(Paths.get("src/main/res/raw/introduction.txt")), "UTF-8");
        // The page's text has to equal the file without its leading and trailing whitespace.
        assertEquals(raw.trim(), ((TextView)page.findViewById(R.id.AviationWeather_IntroductionText_TextView)).getText().toString());

        page.findViewById(R.id.SRSS_IntroductionPage_BackButton_Button).performClick();
        assertTrue(page.isFinishing());
    }
}
