/*
 * Feeds a YoutubeVideoList to an Android list view. The count and items come straight from the
 * list, item ids come from each video's own id, and each row shows the video's title and
 * thumbnail.
 */
package norrelix.sahak.com.azhantimer.timezone.timezone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;

public class YoutubeVideoListAdapter extends BaseAdapter {
    private Context context;
    private YoutubeVideoList youtubeVideoList;

    public YoutubeVideoListAdapter(Context context, YoutubeVideoList youtubeVideoList) {
        this.context = context;
        this.youtubeVideoList = youtubeVideoList;
    }

    @Override
    public int getCount() {
        return youtubeVideoList.size();
    }

    @Override
    public Object getItem(int i) {
        return youtubeVideoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the video's stored id rather than the position, though the two match for the
        // list built in YoutubeVideoList.
        return youtubeVideoList.get(i).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        YoutubeVideo video = youtubeVideoList.get(position);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view passed in is not reused, so each call inflates a new row; with a null
        // parent, the row's root layout parameters are not applied at inflation.
        View vView = layoutInflater.inflate(R.layout.youtube_video_list_item, null);
        TextView videoTitle = (TextView) vView.findViewById(R.id.video_title);
        ImageView youtubeImage = (ImageView) vView.findViewById(R.id.youtubeImageView);
        videoTitle.setText(video.getTitle());
        // getImage is treated as a drawable resource id and is looked up through the context's
        // resources on every call.
        Drawable videoThumbnail = context.getResources().getDrawable(video.getImage());
        youtubeImage.setImageDrawable(videoThumbnail);
        return vView;
    }
}
