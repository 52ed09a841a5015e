/*
 * Feeds a list of Ayah to a list view: count, items and ids come straight from the list, and each
 * row is inflated fresh, with the Arabic verse shown as an image from the entry's drawable id and
 * the other two fields shown as strings.
 */
package norrelix.sahak.com.azhantimer.surah;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;

import java.util.List;

public class AyahListAdapter extends BaseAdapter {

    private Context context;
    private List<Ayah> listAyah;

    public AyahListAdapter(Context context, List<Ayah> listAyah) {
        this.context = context;
        this.listAyah = listAyah;
    }

    @Override
    public int getCount() {
        return listAyah.size();
    }

    @Override
    public Object getItem(int position) {
        return listAyah.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the Ayah's own id, which for AyahList is position plus one, so it cannot be used
        // as an index into the list.
        return listAyah.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on each call, so no image or text carries over from an
        // earlier row.
        View v = inflater.inflate(R.layout.ayah_list_item, null);

        ImageView arabic = (ImageView) v.findViewById(R.id.recite_arabic);
        TextView english = (TextView) v.findViewById(R.id.recite_english);
        TextView translation = (TextView) v.findViewById(R.id.ayah_translation);

        Ayah ayah = listAyah.get(position);
        // Resolves the drawable id through the context's resources; an id that does not resolve
        // throws Resources.NotFoundException.
        Drawable image = context.getResources().getDrawable(ayah.getArabic());
        int english_text = ayah.getEnglish_recite();
        int translation_text = ayah.getTranslation();

        arabic.setImageDrawable(image);
        // setText(int) looks both ids up as string resources, so each must be a valid string id.
        english.setText(english_text);
        translation.setText(translation_text);

        return v;
    }
}
