/*
 * Mutable holder for one kalima entry: an id plus three Android string resource ids, resolved to
 * text only when a view displays them.
 */
package norrelix.sahak.com.azhantimer.shahadah;

public class Kalima {

    private int id;
    /**
     * Holds resource ids, not text; KalimaListAdapter passes each one to TextView.setText(int), so
     * each must be a valid string resource id.
     */
    private int arabic;
    private int english;
    private int translation;

    public Kalima(int id, int arabic, int english, int translation) {
        this.id = id;
        this.arabic = arabic;
        this.english = english;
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

    public int getEnglish() {
        return english;
    }

    public void setEnglish(int english) {
        this.english = english;
    }

    public int getTranslation() {
        return translation;
    }

    public void setTranslation(int translation) {
        this.translation = translation;
    }
}
