/*
 * Main screen that works out the day's prayer times for the device's position and lists them, each
 * with an enable toggle, beside a clock label that ticks every second. onCreate builds the list
 * and adapter, starts the clock thread and registers location updates from the network and GPS
 * providers. Each fix goes through prayTime, which reads calculation settings from preferences,
 * asks PrayTime for the times and rebuilds azhans through calculateTime. When either provider is
 * off, the position last saved in Database fills the list right away. The position is saved back
 * when a provider is disabled, and onDestroy stops the clock and the updates.
 */
package norrelix.sahak.com.azhantimer.praytime;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.alarm.Norrelix;
import norrelix.sahak.com.azhantimer.alarm.NorrelixListAdapter;
import norrelix.sahak.com.azhantimer.model.Database;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity {

    public static final String DEBUGTAG = "HS";

    TextView juristicValue;
    TextView timeLeft;
    Calendar calendar = Calendar.getInstance();
    Long time = calendar.getTime().getTime();
    /**
     * Latest position; it stays null until the first fix or the stored fallback sets it, which is
     * why onProviderDisabled checks it.
     */
    private LatLon latLon;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Scratch value for the click toggle; it holds whatever was last written, not the state of any
     * one entry.
     */
    private int read = 0;
    /**
     * Entries shown in the list, cleared and refilled on every prayTime call; click positions
     * index straight into it.
     */
    List<Norrelix> azhans = null;
    ListView norrelixList = null;
    NorrelixListAdapter listAdapter = null;
    Database db;
    PrayTime prayers;
    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prayers = new PrayTime();
        db = new Database(this);
        // azhans must exist before the adapter is built on it, and the adapter before it is set on
        // the list.
        azhans = new ArrayList<>();
        norrelixList = (ListView)findViewById(R.id.norrelixList);
        listAdapter = new NorrelixListAdapter(this,azhans);
        norrelixList.setAdapter(listAdapter);
        timeLeft = (TextView)findViewById(R.id.timeLeft);
        // Needs norrelixList from findViewById just above.
        setListListener();
        Log.d("HS", "Check point .......a");
        // Needs timeLeft, set above, since the clock thread writes it every second.
        currentTime();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            double latitude;
            double longitude;
            @Override
            public void onLocationChanged(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                latLon = new LatLon(latitude, longitude);
                // Every fix rebuilds the whole list of times for the new position.
                prayTime(location.getLatitude(), location.getLongitude());
                Log.d("HS", "PrayTime checkpoint 7 location changed :" + latitude + ":" + longitude);

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
                // When either location permission is granted, any provider being enabled,
                // whichever one it is, registers GPS updates with no minimum time and a 10 m
                // minimum distance.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                } else {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10, locationListener);

                }
            }

            @Override
            public void onProviderDisabled(String s) {
                // Saves the last known fix when a provider turns off so a later start can fall
                // back to it; nothing is saved until a first fix arrives.
                if (latLon != null && (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    Log.d("HS", "PrayTime checkpoint 6 :" + latLon.getLatitude() + ":" + latLon.getLongitude());
                    db.storeLocation(latLon);
                }
            }

        };


        Log.d("HS", "Check point #1");

        // Updates are requested only when at least one location permission is granted; with
        // neither, nothing is registered, prayTime is never called and the list stays empty.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        } else
            {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                {
                    Log.d("HS", "Check point #2");
                    // minTime 50 ms and minDistance 0 m, so fixes arrive about as often as the
                    // provider produces them.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 50, 0, locationListener);

                }
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                {

                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 50, 0, locationListener);
                    Log.d("HS", "Check point #3");

                }
                // Runs when at least one provider is off, even if the other was just registered;
                // for example, with GPS off and network on, the stored position fills the list now
                // and the first network fix replaces it.
                if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
                    Log.d("HS", "Check point #4");
                    // If nothing was stored yet, this is the default LatLon that retrieveLocation
                    // returns.
                    latLon = db.retrieveLocation();
                    Log.d("HS", "PrayTime checkpoint 3:" + latLon.getLatitude() + ":" + latLon.getLongitude());
                    prayTime(latLon.getLatitude(), latLon.getLongitude());
                }

            }


    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every item still goes to the superclass, whose
        // result is returned.
        if(item.getItemId() == R.id.shareApp){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=norrelix.sahak.com.azhantimer");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Example for the offset below: in a zone at GMT+5:30, getOffset returns 19,800,000 ms, so
     * timezone becomes 5.5.
     */
    public void prayTime(double latitude,double longitude) {
        juristicValue = (TextView)findViewById(R.id.juristicValue);
        Log.d("HS","PrayTime checkpoint 1 :"+latitude+":"+longitude);
        // The device's time zone, daylight saving included, in hours from GMT.
        double timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;

        // From the JURISTIC preferences, all defaulting to 0: JS picks the Asr rule (0 Hanafi, 1
        // Shafii, any other value leaves the calculator as it was), M goes straight to
        // setCalcMethod, and TIMEFORMAT goes to setTime12.
        SharedPreferences prefs = getSharedPreferences("JURISTIC", MODE_PRIVATE);
        int fiqqa = prefs.getInt("JS", 0);
        int method = prefs.getInt("M", 0);
        int time_format = prefs.getInt("TIMEFORMAT",0);
        prayers.setCalcMethod(method);


        if(fiqqa == 0) {
            prayers.setAsrJuristic(prayers.Hanafi);
        }else if(fiqqa == 1)
        {
            prayers.setAsrJuristic(prayers.Shafii);
        }


        prayers.setTime12(time_format);

        // The label is driven by the calculator's Asr value, not by the stored preference.
        int asrJuristic= prayers.getAsrJuristic();
        if(asrJuristic == prayers.Hanafi){
            juristicValue.setText("Hanafi");
        }else if(asrJuristic == prayers.Shafii){
            juristicValue.setText("Shafi");
        }
        Log.d("HS",fiqqa+":"+method+":"+time_format);
        prayers.setAdjustHighLats(prayers.AngleBased);

        // no adjustment for any of the seven times
        int[] offsets = {0, 0, 0, 0, 0, 0, 0};
        prayers.tune(offsets);

        // Times are computed for today's date in the device's default calendar.
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, timezone);
        ArrayList<String> prayerNames = prayers.getTimeNames();

        // Clearing before refilling keeps repeated fixes from stacking duplicate entries; each
        // entry is recreated with its stored enabled state.
        azhans.clear();


        // Names and times are paired by index, so both lists must have the same length and order;
        // the index becomes the norrelix ID, 0 for the first time.
        for (int i = 0; i < prayerTimes.size(); i++) {
            calculateTime(i, prayerNames.get(i), prayerTimes.get(i));
            Log.d("HS","PrayTime checkpoint 2 :"+latitude+":"+longitude);
        }

    }

    /**
     * The enabled state comes from the NORRELIX_STORED preference "id" plus the index, for example
     * "id2" for the third time, defaulting to 0 (disabled).
     */
    public void calculateTime(int id,String prayName,String prayTime)
    {
        SharedPreferences prefs = getSharedPreferences("NORRELIX_STORED", MODE_PRIVATE);
        int status = prefs.getInt("id"+id,0);
        Norrelix norrelix = new Norrelix(id,prayName,prayTime,status);
        azhans.add(norrelix);
        // A new adapter wrapping the same azhans list is built and set for every entry, so after
        // prayTime's loop the list shows the one made for the last entry.
        listAdapter = new NorrelixListAdapter(this,azhans);
        if(status == 1){

            // Disabled entries are not passed to updateNorrelix here.
            listAdapter.updateNorrelix(norrelix);
            Log.d("HS", "=======" + prayName + "============" + prayTime + "===== ID  " + id);
        }

        Log.d("HS"," period : " );

        norrelixList.setAdapter(listAdapter);

        Log.d("HS","not period : " );

    }


    public void setListListener(){
        norrelixList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {



                // The background step does nothing; the toggle runs in onPostExecute on the UI
                // thread, so azhans and the adapter are touched only there.
                AsyncTask<Void,Void,Void> tasks = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // Flips the entry's flag in place between 0 and 1 and hands the entry to
                        // the adapter; a value other than 0 or 1 is left unchanged.
                        if(azhans.get(pos).isRead() == 0){
                            read = 1;

                            Norrelix norrelix = azhans.get(pos);
                            norrelix.setRead(read);
                            Log.d("HS","Read false : " + norrelix.getId() + ":" + norrelix.getTitle() + ":" + norrelix.getNorrelixTime());
                            listAdapter.updateNorrelix(norrelix);
                        }else if(azhans.get(pos).isRead() == 1){
                            read = 0;
                            Norrelix norrelix = azhans.get(pos);
                            norrelix.setRead(read);
                            Log.d("HS","Read ture  : " + norrelix.getId() + ":" + norrelix.getTitle() + ":" + norrelix.getNorrelixTime());
                            listAdapter.updateNorrelix(norrelix);

                        }

                    }
                };
                tasks.execute();

                Log.d("HS","Item clicked :"+ adapterView.getItemAtPosition(pos));
            }
        });
    }



    /**
     * Updates the clock label once per second on the UI thread until the thread is interrupted,
     * which onDestroy does.
     */
    public void currentTime(){
        thread = new Thread(){

            public void run() {
                try {
                    while(!interrupted()){
                        // Sleeping first leaves the label unchanged for the first second; an
                        // interrupt during sleep throws and ends the loop, while one between
                        // sleeps ends it through interrupted().
                        Thread.sleep(1000);
                        // View updates are posted to the UI thread, since views may only be
                        // changed from that thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                long date = System.currentTimeMillis();

                                //Use SimpleDateFormat class to create String version of time.
                                SimpleDateFormat sdf = new SimpleDateFormat("h:mm:ss");
                                // The h:mm:ss pattern gives 12-hour time with no AM/PM marker, so
                                // 13:05:09 shows as 1:05:09.
                                String dateString = sdf.format(date);
                                //Set the String to the TextView.
                                timeLeft.setText(dateString);
                                //RunOnUiThread will override old text but in each second.

                            }
                        });
                    }//end of while loop

                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


        };
        thread.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the clock and the location updates that onCreate started.
        thread.interrupt();
        // The network, GPS and onProviderEnabled requests all use this one listener, so a single
        // call removes all of them.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }
    }
