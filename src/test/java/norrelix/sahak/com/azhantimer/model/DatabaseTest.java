/*
 * Robolectric tests of Database, each built over the test application, covering the alarm rows and
 * the single stored location.
 */
package norrelix.sahak.com.azhantimer.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import norrelix.sahak.com.azhantimer.alarm.Norrelix;
import norrelix.sahak.com.azhantimer.praytime.LatLon;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Database db = new Database(RuntimeEnvironment.getApplication());

    /**
     * Flattens rows into one string of id, title, time and read flag, so a single equality check
     * compares both the order and every field.
     */
    private static String text(List<Norrelix> rows) {
        StringBuilder text = new StringBuilder();
        for (Norrelix row : rows) {
            text.append(row.getId()).append(' ').append(row.getTitle()).append(' ').append(row.getNorrelixTime()).append(' ').append(row.isRead()).append(';');
        }
        return text.toString();
    }

    @Test
    public void alarmRowsAreStoredInIdOrderUpdatedAndRemoved() {
        // Rows are stored out of id order, so the retrieve below shows they come back sorted by
        // id.
        db.storeNorrelix(new Norrelix(2, "Asr", "03:23 pm", 0));
        db.storeNorrelix(new Norrelix(0, "Fajr", "05:35 am", 1));
        db.storeNorrelix(new Norrelix(1, "Dhuhr", "11:56 am", 0));
        // A second store of an existing id changes nothing
        db.storeNorrelix(new Norrelix(1, "Other", "01:00 pm", 1));
        assertEquals("0 Fajr 05:35 am 1;1 Dhuhr 11:56 am 0;2 Asr 03:23 pm 0;", text(db.retrieveNorrelix()));

        db.updateNorrelix(new Norrelix(1, "Dhuhr", "12:01 pm", 1));
        db.remove(new Norrelix(0, "Fajr", "05:35 am", 1));
        assertEquals("1 Dhuhr 12:01 pm 1;2 Asr 03:23 pm 0;", text(db.retrieveNorrelix()));
    }

    @Test
    public void locationRowHoldsOnlyTheLastStoredLocation() {
        // Before any store, the location reads back as a zero latitude rather than null.
        assertEquals(0, db.retrieveLocation().getLatitude(), 0);

        db.storeLocation(new LatLon(51.5, -0.12));
        // The second store replaces the first instead of adding a row.
        db.storeLocation(new LatLon(31.5497, 74.3436));
        LatLon stored = db.retrieveLocation();
        assertEquals(31.5497, stored.getLatitude(), 1e-9);
        assertEquals(74.3436, stored.getLongitude(), 1e-9);
    }
}
