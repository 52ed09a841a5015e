/*
 * Shows a fading splash image, then after five seconds opens either Home or
 * OnBoardingScreenActivity and finishes. A background thread does the wait and the navigation, and
 * onDestroy interrupts it. Which screen opens depends on a READ flag in this activity's own
 * preferences, which the first launch sets so that later launches go to Home.
 */
package norrelix.sahak.com.azhantimer.startingapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import norrelix.sahak.com.azhantimer.R;

public class StartingAppActivity extends Activity{
    /**
     * The wait thread, created in onCreate and kept so onDestroy can interrupt it.
     */
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Sets up the animated image
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_app);
        ImageView image = (ImageView) findViewById(R.id.roller);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
        image.startAnimation(animation);

        thread = new Thread(){
            public void run(){

                try {
                    // Runs on the background thread, so the splash animation keeps playing during
                    // the five-second wait.
                    sleep(5000);

                    // getPreferences uses a file named after this activity, so the READ flag is
                    // separate from the app's default shared preferences.
                    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                    boolean visitedBefore = preferences.getBoolean("READ", false);

                    if(visitedBefore){
                        Intent intent = new Intent(getApplicationContext(),Home.class);
                        startActivity(intent);
                        finish();
                    } else if(!visitedBefore) {
                        // This branch runs whenever the flag is false, i.e. on the first launch or
                        // after the app data is cleared.
                        Intent intent1 = new Intent(getApplicationContext(), OnBoardingScreenActivity.class);
                        // commit writes the flag synchronously before onboarding starts, so the
                        // next launch goes to Home even if onboarding is left early.
                        preferences.edit().putBoolean("READ", true).commit();
                        startActivity(intent1);
                        finish();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    // Leaving the splash before the five seconds pass stops the wait, so no next screen opens.
    @Override
    protected void onDestroy() {
        thread.interrupt();
        super.onDestroy();
    }
}
