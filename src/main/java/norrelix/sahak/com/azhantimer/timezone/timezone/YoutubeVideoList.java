/*
 * Fixed list of six videos, built in the constructor. Each entry pairs a title with a drawable
 * resource for its thumbnail and a video ID string.
 */
package norrelix.sahak.com.azhantimer.timezone.timezone;

import norrelix.sahak.com.azhantimer.R;

import java.util.ArrayList;

public class YoutubeVideoList extends ArrayList<YoutubeVideo> {

    public YoutubeVideoList(){
        super();
        // Ids run 0 to 5 in insertion order, so each id matches its list position.
        add(new YoutubeVideo(0, "Surah Rahman", R.drawable.surah_rahman, "8aGyhiPA8hU"));
        add(new YoutubeVideo(1, "Surah Yaseen", R.drawable.heart_of_quran_yaseen, "z-W_NfyAP3Q"));
        add(new YoutubeVideo(2, "Surah Allah Names", R.drawable.asma_ul_husna_youtube_icon, "ta_tTZrarE0"));
        add(new YoutubeVideo(3, "Beautiful dua by Abdur Rahman", R.drawable.abdur_rahman, "fFonSj214eg"));
        add(new YoutubeVideo(4, "Abdur Rahman Sudais Dua", R.drawable.abdur_rahman_sudais, "iqTNCJyH3LA"));
        add(new YoutubeVideo(5, "Last Breath(Nasheed)", R.drawable.last_breath, "uMBLD7C25ZQ"));
    }

}
