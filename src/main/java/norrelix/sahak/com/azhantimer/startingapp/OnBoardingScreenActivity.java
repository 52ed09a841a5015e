/*
 * Inflates the onboarding layout and hooks its get-started button to open Home.
 */
package norrelix.sahak.com.azhantimer.startingapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import norrelix.sahak.com.azhantimer.R;

/**
 * Shown on the first launch only; its one button leads on to Home.
 */
public class OnBoardingScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding_screen);

        findViewById(R.id.btnGetStarted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OnBoardingScreenActivity.this, Home.class));
                // Finishing right after starting Home takes this screen off the back stack, so
                // pressing Back in Home does not bring it back.
                finish();
            }
        });
    }
}
