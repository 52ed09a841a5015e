/*
 * Holds one norrelix entry: an id, a title, a time text and an int read flag that starts at 0.
 * NorrelixListAdapter uses the id as list position and alarm request code, and sets the alarm when
 * read is 1 or cancels it when read is 0.
 */
package norrelix.sahak.com.azhantimer.alarm;

public class Norrelix {
    private int id;
    private String title;
    /**
     * Kept as text like "hh:mm am"; setAlarm splits it on ":" and " ", so other shapes fail there.
     */
    private String norrelixTime;
    private int read=0;

    public Norrelix(int id,String title, String norrelixTime) {
        this.id=id;
        this.title= title;
        this.norrelixTime= norrelixTime;
    }

    public Norrelix(int id,String title, String norrelixTime, int read) {
        this.id=id;
        this.title= title;
        this.norrelixTime= norrelixTime;
        this.read=read;
    }

    /**
     * Leaves id at 0.
     */
    public Norrelix(String title, String norrelixTime, int read) {
        this.title= title;
        this.norrelixTime= norrelixTime;
        this.read=read;
    }

    public void setRead(int read){
        this.read=read;
    }

    /**
     * Any value other than 1 or 0 neither sets nor cancels an alarm.
     */
    public int isRead(){
        return read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNorrelixTime() {
        return norrelixTime;
    }

    public void setNorrelixTime(String norrelixTime) {
    }

    public void setId(int id){
        this.id=id;
    }

    public int getId(){
        return id;
    }

}
