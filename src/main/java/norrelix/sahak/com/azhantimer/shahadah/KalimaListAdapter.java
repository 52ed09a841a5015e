/*
 * Feeds a KalimaList to a list view: count, items and ids come straight from the list, and getView
 * builds each row from the entry's three string ids, drawing the Arabic one in a font loaded from
 * the app's assets.
 */
package norrelix.sahak.com.azhantimer.shahadah;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;

public class KalimaListAdapter extends BaseAdapter {

    private Context context;
    private KalimaList kalimaList;

    public KalimaListAdapter(Context context, KalimaList kalimaList) {
        this.context = context;
        this.kalimaList = kalimaList;
    }

    @Override
    public int getCount() {
        return kalimaList.size();
    }

    @Override
    public Object getItem(int position) {
        return kalimaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the Kalima's own id rather than the position; for KalimaList the two coincide.
        return kalimaList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Kalima kalima = kalimaList.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on each call, so no text or typeface carries over from an
        // earlier row.
        View v = inflater.inflate(R.layout.kalima_list_item, null);

        // The font is loaded from the asset noorehira.ttf on each call; createFromAsset throws if
        // the file is not in the assets folder.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "noorehira.ttf");

        TextView arabicView = (TextView) v.findViewById(R.id.kalima_arabic);
        TextView englishView = (TextView) v.findViewById(R.id.kalima_english);
        TextView translationView = (TextView) v.findViewById(R.id.kalima_translation);


        arabicView.setTypeface(font);
        // setText(int) resolves the stored resource id, so a value that is not a string id throws
        // Resources.NotFoundException.
        arabicView.setText(kalima.getArabic());
        englishView.setText(kalima.getEnglish());
        translationView.setText(kalima.getTranslation());

        return v;
    }
}
