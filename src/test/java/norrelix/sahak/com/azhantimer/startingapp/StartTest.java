/*
 * Exercises the app's start flow. The splash screen hands off from its own thread: to onboarding
 * at first, then to Home once Get Started has been clicked. Separately, each of Home's nine
 * buttons must start its own screen. Both tests observe started intents through Robolectric's
 * shadows and never run the target screens.
 */
package norrelix.sahak.com.azhantimer.startingapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // The splash waits five seconds on its own thread before starting the next screen
    private String screenAfterSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(StartingAppActivity.class).setup().get();
        Intent next = null;
        // Its thread starts the next screen, then finishes the splash
        for (int waited = 0; (next == null || !splash.isFinishing()) && waited < 8000; waited += 100) {
            Thread.sleep(100);
            // Runs anything the splash thread has posted to the main looper before the check for a
            // started intent.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so it is called only until one
            // is found; a later call would lose it or return null.
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertTrue(splash.isFinishing());
        // If no intent ever arrived, next is null here and this throws NullPointerException.
        return next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsOnboardingOnceThenHome() throws InterruptedException {
        // Robolectric gives each test fresh app state, so this is a first launch. The click below
        // is what sends the next splash to Home.
        assertEquals(OnBoardingScreenActivity.class.getName(), screenAfterSplash());

        Activity onboarding = Robolectric.buildActivity(OnBoardingScreenActivity.class).setup().get();
        onboarding.findViewById(R.id.btnGetStarted).performClick();
        assertEquals(Home.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertEquals(Home.class.getName(), screenAfterSplash());
    }

    @Test
    public void homeOpensEachScreen() {
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        // The two arrays are parallel: buttons[i] must open screens[i], so a new button needs its
        // screen at the same index.
        int[] buttons = {R.id.btnPrayerTimes, R.id.btnAsmaUlHusna, R.id.btnKalimas, R.id.btnSurahRahman,
                R.id.btnTimeZones, R.id.btnVideos, R.id.btnQibla, R.id.btnMosques, R.id.btnSettings};
        Class<?>[] screens = {MainActivity.class, AsmaUlHusna.class, KalimaActivity.class, SurahRahmanActivity.class,
                TimeZoneActivity.class, YoutubeVideoActivity.class, QiblaActivity.class, MosqueMapActivity.class,
                UserPreferenceActivity.class};

        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Each click's intent is taken from the home shadow and consumed, so each pass sees
            // only the intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
