/*
 * Main menu: onCreate loads the layout and wires each of nine buttons to start its own screen with
 * an explicit intent.
 */
package norrelix.sahak.com.azhantimer.startingapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.asmaulhusna.AsmaUlHusna;
import norrelix.sahak.com.azhantimer.map.map.azhantimer.maps.MosqueMapActivity;
import norrelix.sahak.com.azhantimer.praytime.MainActivity;
import norrelix.sahak.com.azhantimer.qibla.activities.QiblaActivity;
import norrelix.sahak.com.azhantimer.qibla.activities.UserPreferenceActivity;
import norrelix.sahak.com.azhantimer.shahadah.KalimaActivity;
import norrelix.sahak.com.azhantimer.surah.SurahRahmanActivity;
import norrelix.sahak.com.azhantimer.timezone.timezone.TimeZoneActivity;
import norrelix.sahak.com.azhantimer.timezone.timezone.YoutubeVideoActivity;

/**
 * The main menu: one button for each screen of the app.
 */
public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        open(R.id.btnPrayerTimes, MainActivity.class);
        open(R.id.btnAsmaUlHusna, AsmaUlHusna.class);
        open(R.id.btnKalimas, KalimaActivity.class);
        open(R.id.btnSurahRahman, SurahRahmanActivity.class);
        open(R.id.btnTimeZones, TimeZoneActivity.class);
        open(R.id.btnVideos, YoutubeVideoActivity.class);
        open(R.id.btnQibla, QiblaActivity.class);
        open(R.id.btnMosques, MosqueMapActivity.class);
        open(R.id.btnSettings, UserPreferenceActivity.class);
    }

    /**
     * The id must exist in activity_home. screen is final so the anonymous listener can capture
     * it.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home.this is the context, because inside the listener this refers to the
                // listener itself.
                startActivity(new Intent(Home.this, screen));
            }
        });
    }
}
