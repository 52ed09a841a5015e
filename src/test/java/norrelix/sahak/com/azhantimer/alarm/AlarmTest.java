/*
 * Robolectric tests for the prayer alarms. Building a NorrelixListAdapter is what schedules the
 * alarms, and a fired alarm posts a notification and opens RingToneActivity, which plays a sound
 * until the user dismisses it or leaves. The shadow AlarmManager records each scheduled alarm, so
 * its trigger time and saved intent can be read back. The shadow MediaPlayer create listener
 * exposes the player that the ring screen starts.
 */
package norrelix.sahak.com.azhantimer.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.praytime.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void setAlarmReadsAmAndPmAndMovesPassedTimesToTomorrow() {
        // Covers midnight written as 12 am, a morning time, noon written as 12 pm and the last
        // minute of the day, so 12 am must parse as hour 0 and 12 pm as hour 12.
        String[] times = {"12:00 am", "05:10 am", "12:30 pm", "11:59 pm"};
        int[][] expected = {{0, 0}, {5, 10}, {12, 30}, {23, 59}};
        List<Norrelix> norrelixList = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            // Each row's id is also its index into times and expected, which is how an alarm's ID
            // extra is matched back to its row below.
            norrelixList.add(new Norrelix(i, "Prayer " + i, times[i], 1));
        }
        // Taken before scheduling, so a time already past today must land tomorrow and a later one
        // must land today, both after now.
        long now = System.currentTimeMillis();
        // The adapter is built only for its side effect: constructing it schedules the alarms.
        new NorrelixListAdapter(app, norrelixList);

        assertEquals(times.length, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The ID extra saved in the alarm's PendingIntent shows which row, and so which
            // expected hour and minute, the alarm belongs to.
            int id = shadowOf(alarm.operation).getSavedIntent().getIntExtra("ID", -1);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(Arrays.toString(expected[id]), Arrays.toString(new int[]{at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)}));
            // The trigger must fall within the next 24 hours, with a slack of up to one minute
            // before now for a time in the current minute; a passed time such as 05:10 am seen at
            // noon must move to tomorrow rather than fire at once.
            assertTrue(times[id], alarm.triggerAtTime > now - 60000 && alarm.triggerAtTime <= now + 24 * 60 * 60 * 1000L);
        }
    }

    @Test
    public void firedAlarmNotifiesAndRingsUntilDismissed() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        List<Norrelix> norrelixList = new ArrayList<>(Arrays.asList(new Norrelix(0, "Fajr", "05:10 am", 0),
                new Norrelix(1, "Dhuhr", "01:00 pm", 1)));
        new NorrelixListAdapter(app, norrelixList);

        // Fires the earliest scheduled alarm, which the checks below expect to be Dhuhr's.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling the main looper delivers the alarm broadcast, whose handling posts the
        // notification and starts the ring screen.
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is looked up under id 1, and the expected text below keeps its trailing
        // space.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(R.drawable.ibadah, notification.getSmallIcon().getResId());
        assertEquals("Its Dhuhr pray time ", notification.extras.getString(Notification.EXTRA_TEXT));
        // The ring screen's intent is captured so it can start RingToneActivity with the same
        // extras.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(RingToneActivity.class.getName(), ring.getComponent().getClassName());

        RingToneActivity activity = Robolectric.buildActivity(RingToneActivity.class, ring).setup().get();
        assertEquals("Dhuhr", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        // The latest created player belongs to the ring screen, since earlier players may exist in
        // this test.
        MediaPlayer player = players.get(players.size() - 1);
        // The sound comes from the raw resource named norrelix, addressed through an
        // android.resource URI.
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://norrelix.sahak.com.azhantimer/raw/norrelix")), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        activity.findViewById(R.id.dismiss).performClick();
        assertFalse(player.isPlaying());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Dismissing stops the sound, opens MainActivity and finishes the ring screen.
        assertTrue(activity.isFinishing());

        // Left with Back instead, the screen stops the sound as it closes
        ActivityController<RingToneActivity> again = Robolectric.buildActivity(RingToneActivity.class, ring).setup();
        // The second launch creates a new player, so the latest one is taken again.
        player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        again.get().onBackPressed();
        // After Back, the lifecycle is driven through destroy, and only then is the sound checked
        // as stopped.
        again.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }
}
