package ch999.app.UI.View;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ch999.app.UI.R;
import com.ch999.home.view.HomeFragment;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.EventBus;

/** The launcher: hosts the home screen. */
public class MainActivity extends AppCompatActivity {

    private boolean startPosted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores HomeFragment itself; adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            // commitNow makes the fragment findable by the time onResume looks it up.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new HomeFragment())
                    .commitNow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home screen is the shown tab: its tabs may show their pop-up ads.
        ((HomeFragment) getSupportFragmentManager().findFragmentById(R.id.main_container)).setSubFragmentsSelected(true);
        // Once the home screen is up, it may start its start-up prompts (location, notices).
        if (!startPosted) {
            // Set before posting so that event 10089 goes out once per Activity instance, not on
            // every resume.
            startPosted = true;
            EventBus.getInstance().post(new BusEvent(10089));
        }
    }
}
