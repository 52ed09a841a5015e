/*
 * Drives the app through one scripted run and records every screen. run restores saved data,
 * grants permissions and opens the launch activity; open builds each activity through a controller
 * and then gives it the location fix; follow drains the activities the app asked to start; settle
 * idles the main looper. windows and the two find methods locate views over the topmost windows,
 * which tap and show rely on. The controllers list is shared state: current reads it and settle
 * closes its finished entries. screens and notifications count the PNGs saved and the
 * notifications already printed.
 */
package norrelix.sahak.com.azhantimer;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric and plays the device's part: installs it with its permissions,
 * keeps its data between runs in target/device, gives the location fix of -Dfix=LAT,LON, follows
 * each started activity, and does the steps of -Dsteps (separated by |): a view's text taps it,
 * type:TEXT types into the text field on screen, gps:off turns the GPS provider off, fire:alarm
 * fires the next alarm, back presses Back; finished screens are closed. Each screen is saved as a
 * PNG in target/screens and its texts are printed.
 * Run: mvn -q test -Dtest=Launcher -Dfix=31.5497,74.3436 -Dsteps="Prayer Times|Fajr"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Launcher {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Path device = new File("target/device").toPath();
    /**
     * Every activity opened, in the order it was opened; destroyed ones stay in the list, so
     * current scans from the end and skips finishing ones.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Incremented before formatting, so the first screen is saved as 01.
     */
    private int screens = 0;
    /**
     * Index of the first notification not yet printed; show advances it to the size of the posted
     * list.
     */
    private int notifications = 0;

    @Test
    public void run() throws Exception {
        // Saved data is copied in before any activity starts, so the app reads the preferences and
        // databases of earlier runs; with no target/device the app starts empty.
        Path data = app.getDataDir().toPath();
        copy(device, data);
        PackageManager pm = app.getPackageManager();
        // Grants every permission the manifest requests, so the app's permission checks pass
        // without a prompt.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Each media source reports a 3000 ms duration and no preparation delay, so players can
        // prepare and play without a real sound file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Ring volume is set to its maximum; flag 0 shows no volume UI.
        audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);

        Intent start = pm.getLaunchIntentForPackage(app.getPackageName());
        open(start);
        // The first screen may start another one later. This polls every 100 ms for up to 10 s
        // until follow opens one: a start posted after 2 s is caught in about 20 rounds.
        for (int waited = 0; waited < 10000 && !follow(); waited += 100) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The bar is escaped because split takes a regex. An unset property yields one empty step,
        // which is skipped, as is the middle of "a||b".
        for (String step : System.getProperty("steps", "").split("\\|")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.startsWith("type:")) {
                ((EditText) find(EditText.class, null)).setText(step.substring(5));
            } else if (step.equals("gps:off")) {
                // With GPS off, later calls to open no longer send the fix, because open checks
                // this provider first.
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            } else if (step.equals("back")) {
                // Back goes to the newest activity that is not finishing.
                current().onBackPressed();
            } else if (step.equals("fire:alarm")) {
                ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
                // Fires whichever scheduled alarm is due first.
                alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            } else {
                // Any other step is taken as the exact, trimmed text of a view to tap.
                tap(step);
            }
            settle();
            // open already shows any screen a step starts; otherwise the current screen is shown
            // again, since the step may have changed it.
            if (!follow()) {
                show(current().getClass().getSimpleName());
            }
        }
        // The run's data is saved for the next run. This is reached only when every step
        // completes, so a failing step leaves target/device unchanged.
        copy(data, device);
    }

    // Starts each activity the app asked for; true when one was started
    private boolean follow() throws Exception {
        boolean followed = false;
        // Each call removes one intent from the queue, so the loop ends once every pending start
        // has been handled.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            // Intents that resolve to another package, such as a maps app, or to nothing at all,
            // are printed and not opened.
            if (info == null || !info.packageName.equals(app.getPackageName())) {
                System.out.println("started outside the app: " + intent.getAction() + " " + intent.getDataString() + " " + intent.getExtras());
                continue;
            }
            open(intent);
            followed = true;
        }
        return followed;
    }

    private void open(Intent intent) throws Exception {
        // The intent must name its component, because the class is loaded directly from it.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume. The controller is kept so
        // current and settle can reach it.
        controllers.add(Robolectric.buildActivity(screen, intent).setup());
        String fix = System.getProperty("fix");
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fix is sent after setup, so listeners registered while the activity was being
        // created receive it.
        if (fix != null && locations.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // "31.5497,74.3436" splits into latitude 31.5497 and longitude 74.3436.
            location.setLatitude(Double.parseDouble(fix.split(",")[0]));
            location.setLongitude(Double.parseDouble(fix.split(",")[1]));
            location.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(location);
        }
        settle();
        show(screen.getSimpleName());
    }

    private Activity current() {
        // The loop stops above index 0, so the first activity is the fallback even when it is
        // finishing.
        for (int i = controllers.size() - 1; i > 0; i--) {
            if (!controllers.get(i).get().isFinishing()) {
                return controllers.get(i).get();
            }
        }
        return controllers.get(0).get();
    }

    // Runs what the main thread and the background tasks have queued
    private void settle() throws InterruptedException {
        // Ten rounds of idling with 50 ms pauses give background tasks about half a second to post
        // their results; the last idle runs what they posted.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        // Screens that finished are closed, as the device does
        for (ActivityController<? extends Activity> controller : controllers) {
            // The isDestroyed check keeps an activity from being taken through its lifecycle a
            // second time.
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    // The windows on screen, topmost last: the current activity's and any dialog over it
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        View decor = current().getWindow().getDecorView();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // Roots registered before the current decor, such as older activities, are skipped.
            // After it, each shown root (a dialog) is added, so the decor comes first whenever it
            // is registered.
            if (root == decor || !roots.isEmpty() && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    private void tap(String text) {
        // A row inside a list gets an item click, so the list's item listener runs. Spinners are
        // excluded and are climbed to and clicked like other views.
        View view = find(TextView.class, text);
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView && !(row.getParent() instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Climbs to the nearest clickable ancestor, since the matched text view itself often has
        // no click listener.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    // The topmost view of the type whose text is the given one (any text when null); rows of lists
    // that are not on screen are scrolled to
    private View find(Class<? extends TextView> type, String text) {
        List<View> roots = windows();
        // Searches from the topmost window down, so a dialog's text wins over the same text in the
        // activity under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), type, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("nothing on screen shows " + text);
    }

    private View find(View view, Class<? extends TextView> type, String text) {
        if (type.isInstance(view) && view.isShown()
                && (text == null || ((TextView) view).getText().toString().trim().equals(text))) {
            return view;
        }
        // A matching row may lie off screen. Each adapter row is built on its own to test it, then
        // setSelection scrolls the first match into view, and the idle lays it out so the child
        // search below can reach it.
        if (view instanceof AdapterView && text != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int position = 0; position < list.getCount(); position++) {
                View row = ((ListAdapter) list.getAdapter()).getView(position, null, (ViewGroup) view);
                if (find(row, type, text) != null) {
                    list.setSelection(position);
                    ShadowLooper.idleMainLooper();
                    break;
                }
            }
        }
        // Depth-first, in child order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Saves the screen as a PNG and prints its texts and any new notification
    private void show(String name) throws Exception {
        List<View> roots = windows();
        // The bitmap takes the size of the current activity's window.
        View decor = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("== " + name);
        for (View root : roots) {
            canvas.save();
            // Each window is centred on the activity: a 300×200 dialog over a 360×720 decor is
            // drawn at 30, 260.
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
            printTexts(root);
        }
        // The seventh screen named MainActivity becomes 07-MainActivity.png.
        File png = new File("target/screens", String.format("%02d-%s.png", ++screens, name));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
        List<android.app.Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only notifications posted since the last show are printed, by title and text.
        for (; notifications < posted.size(); notifications++) {
            System.out.println("notification: " + posted.get(notifications).extras.get("android.title") + " / " + posted.get(notifications).extras.get("android.text"));
        }
    }

    private void printTexts(View view) {
        // Empty and hidden texts are skipped; the order is depth-first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // The app's data (preferences and databases) as the device keeps it between runs
    private static void copy(Path from, Path to) throws Exception {
        // A missing source directory copies nothing, as on a first run.
        if (!Files.isDirectory(from)) {
            return;
        }
        // walk lists each directory before its contents, so target directories exist before their
        // files are copied. Files that are missing in from are left in to.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
