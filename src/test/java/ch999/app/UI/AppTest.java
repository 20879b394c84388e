/*
 * Checks that the app runs under its own application class and that MainActivity starts up to
 * resumed.
 */
package ch999.app.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import ch999.app.UI.View.MainActivity;
import com.ch999.baseres.BaseAppliction;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Launches MainActivity and tears it down once the test ends.
     */
    @Rule
    public final HomeActivities homes = new HomeActivities();

    @Test
    public void appStartsOnMainActivity() {
        // Robolectric builds the application class named in the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseAppliction);
        MainActivity activity = homes.launch();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
