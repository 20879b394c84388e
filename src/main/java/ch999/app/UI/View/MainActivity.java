package ch999.app.UI.View;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ch999.app.UI.R;

/** The launcher: hosts the home screen. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
