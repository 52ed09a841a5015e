package norrelix.sahak.com.azhantimer.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.praytime.MainActivity;

/**
 * Receives the broadcast scheduled by NorrelixListAdapter.setAlarm, posts a notification and opens
 * RingToneActivity to play the norrelix sound.
 */
public class AlertReceiver extends BroadcastReceiver {
    public AlertReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
       Bundle bundle = intent.getExtras();
         // The extras must carry "ID" as an int and "NORRELIX_NAME", both put by
         // NorrelixListAdapter.setAlarm; a missing "ID" fails on the unboxing cast.
         int id = (int) bundle.get("ID");
        String prayTime = bundle.getString("NORRELIX_NAME");
        Log.d("HS","Hello formbroad cast receiver");
        createNotification(context,intent,id,prayTime,"Pray Time ","Its "+prayTime+" pray time ","Alert");
    }

    public void createNotification(Context context, Intent intent, int id, String name, String message, String msgText, String msgAlert){
        Log.d("HS", "ID is *(((((((((" + id);
        // The norrelix id is the request code, so each norrelix gets its own PendingIntent to
        // MainActivity.
        PendingIntent notificationIntent = PendingIntent.getActivity(context,id,
                new Intent(context, MainActivity.class),0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ibadah);
        builder.setContentTitle(message);
        builder.setTicker(msgAlert);
        builder.setContentText(msgText);
        builder.setContentIntent(notificationIntent);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);

        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Every alert posts under notification id 1, so a new norrelix replaces the previous
        // notification rather than adding one.
        nm.notify(1,builder.build());

        Intent mIntent = new Intent(context, RingToneActivity.class);
        // A receiver has no activity task, so NEW_TASK is needed to start an activity from this
        // context.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("NORRELIX_NAME",name);
        context.startActivity(mIntent);

    }



}
