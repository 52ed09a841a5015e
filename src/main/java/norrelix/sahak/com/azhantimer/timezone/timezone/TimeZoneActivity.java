/*
 * Lists every time zone ID the runtime knows in a searchable spinner and, when one is picked,
 * shows that zone's current date and time and its raw GMT offset. onCreate splits each ID into a
 * PrayerTimeZone, builds a display name per zone in the same order, and hands the names to the
 * spinner. getGMTtime and the selection listener share the ms field: getGMTtime sets it to the
 * current time shifted back by the device's offset, the listener adds the chosen zone's offset,
 * formats it and clears it. getGMTtime also restarts a background thread that writes the device's
 * local time to a text view once a second.
 */
package norrelix.sahak.com.azhantimer.timezone.timezone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.praytime.PrayTime;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneActivity extends AppCompatActivity {
    TextView timezone;
    TextView textTimeZoneTime;
    TextView textCurrentTime;
    private Calendar calendar;
    final ArrayList<PrayerTimeZone> prayerTimeZones = new ArrayList<>();
    private PrayTime prayers;
    ArrayAdapter<String> adapter;
    SearchableSpinner spinner;
    SimpleDateFormat sdf;
    Thread th;

    Date resultdate;
    long ms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_zone);
        timezone = (TextView) findViewById(R.id.timezone);
        textTimeZoneTime = (TextView) findViewById(R.id.txtTimeZoneTime);
        spinner = (SearchableSpinner) findViewById(R.id.spinner);
        spinner.setTitle("Search Location");
        prayers = new PrayTime();


        String[] ids = TimeZone.getAvailableIDs();
        for(int i = 0 ; i < ids.length ; i++) {
            // For "America/Argentina/Buenos_Aires" the area is America, the locality Argentina and
            // the local Buenos_Aires; for "UTC" locality and local stay empty, and any part past
            // the third is dropped.
            String [] idParts = ids[i].split("/");
            String geographicArea = idParts[0];
            String local = "";
            String locality = "";
            if(idParts.length == 3)
                local = idParts[2];
            if(idParts.length > 1)
                locality = idParts[1];

            PrayerTimeZone pz = new PrayerTimeZone();
            pz.setId(ids[i]);
            pz.setGeographicArea(geographicArea);
            pz.setLocality(locality);
            pz.setLocal(local);

            prayerTimeZones.add(pz);

                System.out.println("ID:" + pz.getId() + ": Geogrpahic" + pz.getGeographicArea() + ":Locality" + pz.getLocality() + ": Local" + pz.getLocal());
            }


            // zoneNames[i] must stay aligned with prayerTimeZones[i], since the selection
            // listener looks up the zone by spinner position.
            String[] zoneNames = new String[prayerTimeZones.size()];
            for (int i = 0; i < prayerTimeZones.size(); i++) {
                String zoneName = "";
                // Local and locality are set to empty strings above, never null, so both tests
                // pass and each still adds a space; "Europe/Paris" becomes " Paris Europe".
                if(prayerTimeZones.get(i).getLocal() != null)
                    zoneName = prayerTimeZones.get(i).getLocal() + " ";
                if(prayerTimeZones.get(i).getLocality() != null)
                    zoneName += prayerTimeZones.get(i).getLocality() + " ";
                zoneName += prayerTimeZones.get(i).getGeographicArea();
                zoneNames[i] = zoneName;
            }

        // sdf must exist before getGMTtime runs, because getGMTtime formats with it.
        sdf = new SimpleDateFormat("EEEE,dd MMMM yyyy HH:mm:ss");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, zoneNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);


        // Starts the per-second ticker and seeds ms before any selection.
        getGMTtime();

        // Selecting an item recomputes GMT into ms, then adds the chosen zone's current offset.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {

                // Rebuilds ms from the clock, so the time shown is current at the moment of
                // selection, and restarts the ticker thread.
                getGMTtime();
                    // Index i is valid only because zoneNames was built in prayerTimeZones order.
                    String timeZoneID = prayerTimeZones.get(i).getId();
                    Log.d("HS", "Hello :" + timeZoneID);
                TimeZone tz = TimeZone.getTimeZone(timeZoneID);

                String name = tz.getDisplayName();
                // Raw offset is in milliseconds; e.g. 19800000 ms becomes 330 minutes, shown as
                // hours 5 and minutes 30.
                int offsetVal = tz.getRawOffset();
                offsetVal/=(1000 * 60);
                int offsetHours =offsetVal/60;
                // For a negative offset such as -12600000 ms, offsetVal is -210, giving hours -3
                // and minutes 30.
                int offsetMinutes =Math.abs(offsetVal%60);
                // The zone's offset now, daylight saving included, gives its wall-clock time.
                ms += tz.getOffset(System.currentTimeMillis());
                resultdate = new Date(ms);
                int hours = resultdate.getHours();
                int minutes = resultdate.getMinutes();
                Log.d("HS", "===================" + hours+":"+prayerTimeZones.get(i).getLocal());
                System.out.println(sdf.format(resultdate));

                    // The label uses the raw offset, so during daylight saving it can differ from
                    // the offset applied to the time; a whole-hour zone prints as "GMT 1.0".
                    timezone.setText(name + ": GMT " + offsetHours + "." + offsetMinutes);

                textTimeZoneTime.setText(sdf.format(resultdate));
                // Clearing ms keeps a shifted value from carrying over; the next selection
                // rebuilds it through getGMTtime.
                ms = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }



    private void getGMTtime() {
        calendar = Calendar.getInstance();

        // Each call stops the ticker of the call before, and onDestroy stops the last one.
        if (th != null) th.interrupt();
        th = new Thread() {
            @Override
            public void run() {
                try {
                    // The loop ends either on this check or when sleep throws InterruptedException
                    // into the catch below.
                    while (!interrupted()) {
                        sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textCurrentTime = (TextView) findViewById(R.id.txtCurrentTime);
                                long millis = System.currentTimeMillis();
                                // Formats in the device's default zone with a 12-hour clock and no
                                // AM/PM marker.
                                SimpleDateFormat sdf = new SimpleDateFormat("h:mm:ss");
                                String date = sdf.format(millis);
                                textCurrentTime.setText(date);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        th.start();

        Log.d("HS", calendar.getTime().getHours() + ":" + calendar.getTime().getMinutes() + ":" + calendar.getTime().getSeconds());

        ms = calendar.getTimeInMillis();
        TimeZone tz = calendar.getTimeZone();

        // Output is already in milliseconds; 3600000 milliseconds in 1 hour
        int offset = tz.getRawOffset();
        // The daylight-saving amount is added only while it is in effect now, so offset equals the
        // device's full current offset from UTC.
        if (tz.inDaylightTime(new Date())) {
            offset = offset + tz.getDSTSavings();
        }
        // With the device at +1:00 plus one hour of daylight saving, offset is 7200000 and ms
        // moves back two hours.
        ms = ms - offset;

        resultdate = new Date(ms);
        System.out.println(sdf.format(resultdate));
    }

    @Override
    protected void onDestroy() {
        // th is never null here, since onCreate calls getGMTtime before any selection can happen.
        th.interrupt();
        super.onDestroy();
    }
}
