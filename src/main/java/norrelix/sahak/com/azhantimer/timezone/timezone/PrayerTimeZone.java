/*
 * Holds one time zone ID together with its slash-separated parts, each set and read through plain
 * accessors. The first part is the geographic area, the second the locality and the third the
 * local name.
 */
package norrelix.sahak.com.azhantimer.timezone.timezone;

public class PrayerTimeZone {
    /**
     * Nothing ties the parts to id; callers fill each one, and the no-argument constructor leaves
     * all four null.
     */
    private String id,geographicArea,locality,local;

    public PrayerTimeZone() {
    }

    public PrayerTimeZone(String id, String geographicArea, String locality, String local) {
        this.id = id;
        this.geographicArea = geographicArea;
        this.locality = locality;
        this.local = local;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGeographicArea() {
        return geographicArea;
    }

    public void setGeographicArea(String geographicArea) {
        this.geographicArea = geographicArea;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getLocal() {

        return local;
    }
}
