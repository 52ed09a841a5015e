package norrelix.sahak.com.azhantimer.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.model.Database;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows the norrelix list and keeps one AlarmManager alarm per norrelix in step with its read flag.
 */
public class NorrelixListAdapter extends BaseAdapter implements ListAdapter {

    /**
     * For Alarm
     */
    private Context context;
    private AlarmManager alarmManager;
    private List<Norrelix> norrelixList;



    /**
     * For Shared preferences key
     */
    private static final String NORRELIX_DATA_STORED ="NORRELIX_STORED" ;


    /**
     * For Database
     */
    Database db;
    private int i =0;

    /**
     *
     * @param context norrelix context
     * @param norrelixList azhanlist to show in list view
     */
    public NorrelixListAdapter(Context context, List<Norrelix> norrelixList){
        this.norrelixList = norrelixList;
        this.context = context;
        db = new Database(context);
        /**
         * For Alarm Manager instance creation for currently running activity
         */
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Runs once at construction so alarms match the read flags of the list as passed in.
        norrelixListChanged();


    }
    @Override
    public int getCount() {
        return norrelixList.size();
    }

    @Override
    public Object getItem(int i) {
        return norrelixList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return norrelixList.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View norrelixView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        norrelixView = inflater.inflate(R.layout.norrelix_list_item, null);

        Norrelix norrelix = norrelixList.get(i);
        SharedPreferences prefs = context.getSharedPreferences(NORRELIX_DATA_STORED, Context.MODE_PRIVATE);
        // The saved flag is stored under "id" plus the norrelix id, e.g. "id3" for id 3; an absent
        // key counts as 0 (off).
        int read = prefs.getInt("id" + norrelix.getId(), 0);
        String norrelix_title = norrelix.getTitle();
        String norrelix_time = norrelix.getNorrelixTime();

        TextView norrelix_title_view = (TextView) norrelixView.findViewById(R.id.norrelix_title);
        TextView norrelix_time_view = (TextView) norrelixView.findViewById(R.id.norrelix_time);
        ImageView norrelix_icon = (ImageView) norrelixView.findViewById(R.id.alarm_play_icon);
        int id=0;
        // A value other than 0 or 1 leaves id at 0, which is not a valid drawable resource.
        if (read == 1) {
            id=R.drawable.alarm_on;
            norrelix_title_view.setTextColor(Color.rgb(23,129,24));
            norrelix_time_view.setTextColor(Color.rgb(23,129,24));
        } else if (read == 0) {
            id = R.drawable.alarm_off;
            norrelix_title_view.setTextColor(Color.BLACK);
            norrelix_time_view.setTextColor(Color.BLACK);
        }
        Drawable icon = context.getResources().getDrawable(id);
        norrelix_icon.setImageDrawable(icon);
        norrelix_title_view.setText(norrelix_title);
        norrelix_time_view.setText(norrelix_time);


        return norrelixView;
    }


    public void updateNorrelix(Norrelix norrelix) {
        // The norrelix id doubles as its position in the list, so ids must run 0..size-1 in list
        // order.
        norrelixList.set(norrelix.getId(), norrelix);

        SharedPreferences prefs = context.getSharedPreferences(NORRELIX_DATA_STORED, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("id" + norrelix.getId(), norrelix.isRead());

        // commit writes synchronously, so the flag is saved before alarms are reset below.
        editor.commit();

        norrelixListChanged();
    }

    /**
     * Re-applies every alarm on each change; setting an already set alarm replaces it because of
     * the shared request code and FLAG_UPDATE_CURRENT.
     */
    public void norrelixListChanged() {
        // set or cancel the alarm of each norrelix by its read state
        for (int i = 0; i < norrelixList.size(); i++) {
            Norrelix norrelix = norrelixList.get(i);
            if (norrelix.isRead() == 1) {
                setAlarm(norrelix);
            } else if (norrelix.isRead() == 0) {
                cancelAlarm(norrelix);
            }
            Log.d("HS","Holalala holalal ============0");
        }
        notifyDataSetChanged();
        Log.d("HS","Holalala holalal");
    }

    public void setAlarm(Norrelix norrelix) {

        String time = norrelix.getNorrelixTime();
        Log.d("HS", "(Norrelix Time)****************:" + time);
        Log.d("HS", "Norrelix : " + norrelix.getId()+":"+norrelix.getTitle() + ":" + norrelix.getNorrelixTime());

        Calendar norrelixCalendar= Calendar.getInstance();

        // time is expected as "hh:mm am" or "hh:mm pm"
        String [] times= time.split(":");
        // A time without ":" or without a space before am/pm throws here, e.g. "5:30pm".
        int timeHour =Integer.valueOf(times[0]);
        String [] t=times[1].split(" ");
        int timeMinutes = Integer.valueOf(t[0]);
        String amPm=t[1];


        Calendar now = Calendar.getInstance();

        // Only lower-case "pm" is matched; any other suffix is treated as am.
        if(amPm.equals("pm")) {
            if (timeHour < 12) {
                timeHour = timeHour + 12;
            }
            Log.d("HS","==========================Testing =============="+ timeHour+":"+timeMinutes+":"+amPm);
        } else if (timeHour == 12) {
            // 12 am is midnight
            timeHour = 0;
        }

        // Seconds and milliseconds stay at the current values, so the alarm fires up to a minute
        // past the set minute.
        norrelixCalendar.set(Calendar.HOUR_OF_DAY,timeHour);

        norrelixCalendar.set(Calendar.MINUTE,timeMinutes);


        long totalTime=norrelixCalendar.getTimeInMillis();

        Date date= new Date(totalTime);

        DateFormat formatter= new SimpleDateFormat("hh:mm:ss a");

        String str= formatter.format(date);
        Log.d("HS","==========================total time ================="+str);
        Log.d("HS","==================Times :" + timeHour+",,,,,Minutes " + timeMinutes + "&&&"+ norrelixCalendar.getTime() +"Times ;"+amPm);

        long nowTime=now.getTimeInMillis();

        // A time already passed today is moved to tomorrow, e.g. 05:00 set at 06:00 fires at 05:00
        // next day.
        if (nowTime > norrelixCalendar.getTimeInMillis())
            norrelixCalendar.add(Calendar.DATE, 1); // add one day if time has passed

        Log.d("HS","===================Norrelix Calendar date ============"+ norrelixCalendar.getTime().toString());
        Intent alertIntent = new Intent(context, AlertReceiver.class);
        alertIntent.putExtra("ID",norrelix.getId());
        alertIntent.putExtra("NORRELIX_NAME",norrelix.getTitle());
        // Request code is the norrelix id; cancelAlarm must build a matching intent with the same
        // code to find this alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,norrelix.getId(),alertIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        // Fires once only; the next day's alarm is set only when norrelixListChanged runs again.
        alarmManager.set(AlarmManager.RTC_WAKEUP,norrelixCalendar.getTimeInMillis(),pendingIntent);
        Log.d("HS","iNTENT  2....."+nowTime);
    }

    // For cancelling an existing alarm
    private void cancelAlarm(Norrelix norrelix) {
        Intent alertIntent = new Intent(context, AlertReceiver.class);
        // Extras are ignored when matching PendingIntents, so an intent without them still
        // identifies the alarm set for this id.
        PendingIntent sender = PendingIntent.getBroadcast(context, norrelix.getId() ,alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(sender);
    }


}
