/*
 * Builds the fixed list of six kalima entries when constructed, each pairing three string resource
 * ids.
 */
package norrelix.sahak.com.azhantimer.shahadah;

import norrelix.sahak.com.azhantimer.R;

import java.util.ArrayList;

public class KalimaList extends ArrayList<Kalima> {

    public KalimaList() {

        // Ids run from 0 to 5 in insertion order, so KalimaListAdapter.getItemId equals the row
        // position; reordering lines breaks that unless the ids are renumbered.
        add(new Kalima(0, R.string.first_kalima, R.string.first_kalima_english, R.string.first_kalma_translation));
        add(new Kalima(1, R.string.second_kalima, R.string.second_kalima_english, R.string.second_kalima_translation));
        add(new Kalima(2, R.string.third_kalima, R.string.third_kalima_english, R.string.third_kalima_translation));
        add(new Kalima(3, R.string.fourth_kalima, R.string.fourth_kalima_english, R.string.fourth_kalima_translation));
        add(new Kalima(4, R.string.fifth_kalima, R.string.fifth_kalima_english, R.string.fifth_kalima_translation));
        add(new Kalima(5, R.string.sixth_kalima, R.string.sixth_kalima_english, R.string.sixth_kalima_translation));
    }
}
