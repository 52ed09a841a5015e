/*
 * Loads the kalima layout and fills its list with a KalimaListAdapter built over a new KalimaList,
 * from which the list draws each row.
 */
package norrelix.sahak.com.azhantimer.shahadah;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import norrelix.sahak.com.azhantimer.R;

/**
 * Shows the six kalimas.
 */
public class KalimaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalima);

        ListView kalimaList = (ListView) findViewById(R.id.kalimaList);
        kalimaList.setAdapter(new KalimaListAdapter(this, new KalimaList()));
    }
}
