/*
 * Inflates the surah layout and binds its ListView to an AyahListAdapter built over a new
 * AyahList, which supplies every row; the activity keeps no other state.
 */
package norrelix.sahak.com.azhantimer.surah;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import norrelix.sahak.com.azhantimer.R;

/**
 * Shows the verses of Surah Rahman.
 */
public class SurahRahmanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah_rahman);

        ListView ayahList = (ListView) findViewById(R.id.ayahList);
        ayahList.setAdapter(new AyahListAdapter(this, new AyahList()));
    }
}
