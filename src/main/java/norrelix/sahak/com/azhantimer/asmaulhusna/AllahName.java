/*
 * Holds one name entry as five ints with plain getters and setters: an id plus values for the
 * Arabic form, English form, meaning and explanation. The class stores no text and neither checks
 * nor converts these values.
 */
package norrelix.sahak.com.azhantimer.asmaulhusna;

public class AllahName {
    private int id;
    private int name_in_arabic;
    private int name_in_english;
    private int name_meaning;
    private int name_explanation;


    /**
     * Arguments go in the order id, Arabic, English, meaning, explanation; all five are int, so
     * passing two of them in swapped order still compiles and only shows up at run time.
     */
    public AllahName(int id, int name_in_arabic, int name_in_english, int name_meaning, int name_explanation) {
        this.id = id;
        this.name_in_arabic = name_in_arabic;
        this.name_in_english = name_in_english;
        this.name_meaning = name_meaning;
        this.name_explanation = name_explanation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getName_in_arabic() {
        return name_in_arabic;
    }

    public void setName_in_arabic(int name_in_arabic) {
        this.name_in_arabic = name_in_arabic;
    }

    public int getName_in_english() {
        return name_in_english;
    }

    public void setName_in_english(int name_in_english) {
        this.name_in_english = name_in_english;
    }

    public int getName_meaning() {
        return name_meaning;
    }

    public void setName_meaning(int name_meaning) {
        this.name_meaning = name_meaning;
    }

    public void setName_explanation(int name_explanation) {
        this.name_explanation = name_explanation;
    }

    public int getName_explanation(){
        return name_explanation;
    }
}
