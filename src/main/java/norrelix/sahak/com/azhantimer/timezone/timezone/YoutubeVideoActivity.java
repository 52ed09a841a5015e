/*
 * Builds one YoutubeVideoList, shows it through a YoutubeVideoListAdapter, and on a tap hands the
 * tapped video's YouTube watch address to whichever app handles ACTION_VIEW.
 */
package norrelix.sahak.com.azhantimer.timezone.timezone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import norrelix.sahak.com.azhantimer.R;

/**
 * Lists the videos; a tap opens the video's YouTube page.
 */
public class YoutubeVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video);

        // Final so the click listener can read it; the adapter and the listener share this one
        // list, so a tapped position indexes the video shown in that row.
        final YoutubeVideoList youtubeVideoList = new YoutubeVideoList();
        ListView videoList = (ListView) findViewById(R.id.youtubeVideoList);
        videoList.setAdapter(new YoutubeVideoListAdapter(this, youtubeVideoList));
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list gets no header views here, so the position the ListView reports maps
                // straight to the same index in the list.
                Uri video = Uri.parse("https://www.youtube.com/watch?v=" + youtubeVideoList.get(position).getVideoId());
                startActivity(new Intent(Intent.ACTION_VIEW, video));
            }
        });
    }
}
