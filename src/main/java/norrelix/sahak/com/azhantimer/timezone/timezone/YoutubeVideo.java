package norrelix.sahak.com.azhantimer.timezone.timezone;

/**
 * One video: its list id, title, thumbnail drawable id and YouTube video id.
 */
public class YoutubeVideo {
    /**
     * id is the item's place in its list; image is a drawable resource id, not a bitmap.
     */
    private int id;
    private String title;
    private int image;
    /**
     * Only the bare id: YoutubeVideoActivity appends it after "watch?v=" to build the page
     * address.
     */
    private String videoId;

    public YoutubeVideo(int id, String title, int image, String videoId) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.videoId = videoId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getVideoId() {
        return videoId;
    }
}
