/*
 * Robolectric tests for three reading screens: the Asma ul Husna list with its popup and audio
 * button, the six kalimas, and the verses of Surah Rahman. Each test builds its activity through
 * the full setup lifecycle. It then asks the list adapter for a row view directly instead of
 * laying the list out, and compares the row's texts or drawable with the string and drawable
 * resources. The audio test records every MediaPlayer that gets created, so it can check play,
 * pause and release on the player behind the button.
 */
package norrelix.sahak.com.azhantimer;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import norrelix.sahak.com.azhantimer.asmaulhusna.AsmaUlHusna;
import norrelix.sahak.com.azhantimer.shahadah.KalimaActivity;
import norrelix.sahak.com.azhantimer.surah.SurahRahmanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

    // The row at position of the list, as the list shows it
    private static View row(Activity activity, int listId, int count, int position) {
        ListView list = activity.findViewById(listId);
        // Asserting the count first makes a list of the wrong length fail here, before getView is
        // asked for a position that may not exist.
        assertEquals(count, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a new row instead of reusing one.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void namesListOpensThePopupAndPlaysTheRecording() {
        List<MediaPlayer> players = new ArrayList<>();
        // The shadow player needs media info for any data source it is given; here every source
        // reports 3000 ms with no preparation delay, so playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Keeps each created player in creation order; the first one is taken below as the player
        // the play button drives.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<AsmaUlHusna> controller = Robolectric.buildActivity(AsmaUlHusna.class).setup();
        AsmaUlHusna activity = controller.get();

        // Positions are zero-based, so 98 is the last of the 99 names and pairs with the _99
        // string resources.
        View row = row(activity, R.id.asma_ul_husna_list, 99, 98);
        assertEquals(activity.getString(R.string.allah_name_arabic_99), text(row, R.id.allah_name_arabic));
        assertEquals(activity.getString(R.string.allah_name_english_99), text(row, R.id.allah_name_english));
        assertEquals(activity.getString(R.string.allah_name_meaning_99), text(row, R.id.allah_name_meaning));

        ListView list = activity.findViewById(R.id.asma_ul_husna_list);
        // A null view still reaches the item click listener with position 4, the fifth name, whose
        // strings end in _5.
        list.performItemClick(null, 4, list.getItemIdAtPosition(4));
        // The most recently shown dialog is the popup that this click opened.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(activity.getString(R.string.allah_name_arabic_5), text(popup.getWindow().getDecorView(), R.id.ar_name));
        assertEquals(activity.getString(R.string.allah_name_english_5), text(popup.getWindow().getDecorView(), R.id.e_name));
        assertEquals(activity.getString(R.string.allah_name_meaning_5), text(popup.getWindow().getDecorView(), R.id.m_name));
        assertEquals(activity.getString(R.string.allah_name_explanation_5), text(popup.getWindow().getDecorView(), R.id.ex_explanation));
        popup.findViewById(R.id.textclose).performClick();
        assertFalse(popup.isShowing());

        Button play = activity.findViewById(R.id.btnPlayAllahNames);
        play.performClick();
        // The button label follows the player's state, reading Pause while it plays and Play once
        // paused.
        assertEquals("Pause", play.getText().toString());
        assertTrue(players.get(0).isPlaying());
        play.performClick();
        assertEquals("Play", play.getText().toString());
        assertFalse(players.get(0).isPlaying());

        // Closing the screen stops the recording and frees its player
        play.performClick();
        // The click just before leaves the player running, so this checks that teardown releases
        // it mid-playback; END is the state a released player reaches.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void kalimasShowTheSix() {
        Activity activity = Robolectric.buildActivity(KalimaActivity.class).setup().get();

        // Only the first and last of the six rows are checked in detail; the helper has already
        // asserted there are six.
        View first = row(activity, R.id.kalimaList, 6, 0);
        assertEquals(activity.getString(R.string.first_kalma_translation), text(first, R.id.kalima_translation));
        View sixth = row(activity, R.id.kalimaList, 6, 5);
        assertEquals(activity.getString(R.string.sixth_kalima), text(sixth, R.id.kalima_arabic));
        assertEquals(activity.getString(R.string.sixth_kalima_english), text(sixth, R.id.kalima_english));
        assertEquals(activity.getString(R.string.sixth_kalima_translation), text(sixth, R.id.kalima_translation));
    }

    @Test
    public void surahRahmanShowsTheVerses() {
        Activity activity = Robolectric.buildActivity(SurahRahmanActivity.class).setup().get();

        View last = row(activity, R.id.ayahList, 78, 77);
        // The Arabic verse is shown as an image: getCreatedFromResId gives the drawable resource
        // it was loaded from, r78 for the 78th verse.
        assertEquals(R.drawable.r78, shadowOf(((ImageView) last.findViewById(R.id.recite_arabic)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.surah_rahman_ayah_english_78), text(last, R.id.recite_english));
        assertEquals(activity.getString(R.string.surah_rahman_ayah_translation_78), text(last, R.id.ayah_translation));
    }
}
