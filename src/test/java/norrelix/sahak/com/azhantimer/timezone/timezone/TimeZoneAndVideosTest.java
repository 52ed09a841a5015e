/*
 * Drives the time-zone and video screens under Robolectric. The time-zone test picks two zones
 * from a spinner that must list every Java time-zone ID, then checks the name, offset and local
 * time shown for each. It counts live threads declared inside TimeZoneActivity to prove that one
 * clock runs while the screen is open and none runs once it is destroyed. The video test checks
 * the six-row list, one row's title and thumbnail resource, and that tapping that row fires a view
 * intent for the video's address.
 */
package norrelix.sahak.com.azhantimer.timezone.timezone;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

import norrelix.sahak.com.azhantimer.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneAndVideosTest {

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if parent has no such view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // The clock threads of time-zone screens still running, once stopped ones have ended
    private static long tickers(long expected) throws InterruptedException {
        // Polls up to 40 times at 50 ms intervals, about two seconds in all, for the count to
        // settle on expected. It returns the last count either way, so the caller's assertEquals
        // reports any mismatch.
        for (int i = 0; i < 40 && count() != expected; i++) {
            Thread.sleep(50);
        }
        return count();
    }

    private static long count() {
        // Counts every live JVM thread whose class is nested in TimeZoneActivity, which covers
        // anonymous and inner Thread subclasses declared there. A plain Thread running a Runnable
        // has no enclosing class and is not counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getEnclosingClass() == TimeZoneActivity.class).count();
    }

    @Test
    public void choosingAZoneShowsItsNameOffsetAndTime() throws ParseException, InterruptedException {
        // Taken before the screen opens, so threads left over from other tests are not attributed
        // to this one.
        long running = count();
        ActivityController<TimeZoneActivity> controller = Robolectric.buildActivity(TimeZoneActivity.class).setup();
        TimeZoneActivity activity = controller.get();
        Spinner spinner = activity.findViewById(R.id.spinner);
        String[] ids = TimeZone.getAvailableIDs();
        // The spinner must list entries in the same order as getAvailableIDs, because the
        // positions selected below are indices into that array.
        assertEquals(ids.length, spinner.getAdapter().getCount());

        for (String id : new String[]{"Asia/Kolkata", "Australia/Sydney"}) {
            int position = Arrays.asList(ids).indexOf(id);
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            TimeZone zone = TimeZone.getTimeZone(id);
            // Offsets are written as hours with the minutes after the dot: Kolkata's +5:30 gives
            // 5.30 and Sydney's +10 gives 10.0. The screen must therefore show the standard offset
            // even while Sydney keeps daylight saving.
            String offset = id.startsWith("Asia") ? "5.30" : "10.0";
            assertEquals(zone.getDisplayName() + ": GMT " + offset, text(activity.getWindow().getDecorView(), R.id.timezone));

            // The time there, daylight saving included
            SimpleDateFormat format = new SimpleDateFormat("EEEE,dd MMMM yyyy HH:mm:ss");
            format.setTimeZone(zone);
            long shown = format.parse(text(activity.getWindow().getDecorView(), R.id.txtTimeZoneTime)).getTime();
            // The shown time has only seconds precision and was set moments ago, so a 60000 ms
            // window absorbs both truncation and test delay.
            assertTrue(Math.abs(shown - System.currentTimeMillis()) < 60000);
        }
        // Waits over a second of real time so the clock thread can tick at least once, then idles
        // the looper to apply anything it posted.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        // Accepts any number of hour digits with two-digit minutes and seconds, such as 9:05:07 or
        // 21:05:07.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.txtCurrentTime).matches("\\d+:\\d\\d:\\d\\d"));
        // One clock at a time, stopped when the screen closes
        assertEquals(running + 1, tickers(running + 1));
        controller.pause().stop().destroy();
        assertEquals(running, tickers(running));
    }

    @Test
    public void videosListThumbnailsAndATapOpensTheVideo() {
        YoutubeVideoActivity activity = Robolectric.buildActivity(YoutubeVideoActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.youtubeVideoList);
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Surah Yaseen", text(row, R.id.video_title));
        // Compares the resource id that Robolectric recorded when the drawable was created, not
        // the drawable's pixels.
        assertEquals(R.drawable.heart_of_quran_yaseen, shadowOf(((ImageView) row.findViewById(R.id.youtubeImageView)).getDrawable()).getCreatedFromResId());

        // Position 1 and id 1 match the row fetched above, so the intent must be for the Surah
        // Yaseen video.
        list.performItemClick(row, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.youtube.com/watch?v=z-W_NfyAP3Q", opened.getDataString());
    }
}
