/*
 * Mutable holder for one ayah: an id plus three resource ids, where arabic is a drawable shown as
 * an image and the other two are string ids.
 */
package norrelix.sahak.com.azhantimer.surah;

public class Ayah {

    /**
     * Ids start at 1 in AyahList and are what AyahListAdapter.getItemId returns.
     */
    private int id;
    /**
     * A drawable resource id, not a string; AyahListAdapter loads it with getDrawable and shows it
     * in an ImageView.
     */
    private int arabic;
    private int english_recite;
    private int translation;

    public Ayah(int id, int arabic, int english_recite, int translation) {
        this.id = id;
        this.arabic = arabic;
        this.english_recite = english_recite;
        this.translation = translation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArabic() {
        return arabic;
    }

    public void setArabic(int arabic) {
        this.arabic = arabic;
    }

    public int getEnglish_recite() {
        return english_recite;
    }

    public void setEnglish_recite(int english_recite) {
        this.english_recite = english_recite;
    }

    public int getTranslation() {
        return translation;
    }

    public void setTranslation(int translation) {
        this.translation = translation;
    }
}
