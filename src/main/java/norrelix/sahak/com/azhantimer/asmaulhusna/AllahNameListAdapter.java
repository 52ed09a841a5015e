/*
 * Supplies rows for a ListView from an AllahNameList. The count and the items come straight from
 * the list. Each row is a layout with three text views, filled from one entry's Arabic name,
 * English name and meaning. The Arabic view gets a font loaded from the app's assets, and all text
 * is set from the entry's resource ids.
 */
package norrelix.sahak.com.azhantimer.asmaulhusna;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;

public class AllahNameListAdapter extends BaseAdapter {

    /**
     * Used both to get the layout inflater and to read the font from assets; it is held for the
     * adapter's whole lifetime.
     */
    private Context context;
    /**
     * The adapter keeps this reference, not a copy, so later changes to the list show up in
     * getCount and getView.
     */
    private AllahNameList allahNamesList;

    public AllahNameListAdapter(Context context, AllahNameList allahNamesList){
        this.context = context;
        this.allahNamesList = allahNamesList;
    }

    @Override
    public int getCount() {
        return allahNamesList.size();
    }

    @Override
    public Object getItem(int position) {
        return allahNamesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the entry's own number instead of the position. For the list as built, the id is
        // position + 1; for example, position 0 gives id 1.
        return allahNamesList.get(position).getId();
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the passed-in view is not reused, so each row's
        // contents depend only on pos. Because the parent is null, the layout parameters on the
        // XML root are not applied.
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.asma_ul_husna_items,null);
        // The font is created from the asset on each call rather than cached.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "noorehira.ttf");

        TextView allah_arabic_name = (TextView)v.findViewById(R.id.allah_name_arabic);
        TextView allah_english_name = (TextView)v.findViewById(R.id.allah_name_english);
        TextView allah_name_meaning = (TextView)v.findViewById(R.id.allah_name_meaning);

        // pos must lie in 0..getCount()-1, the range the ListView asks for.
        AllahName allahName = allahNamesList.get(pos);

        Log.d("HS","Nadapetr list :"+ allahName.getName_in_arabic() +":"+allahName.getName_in_english()+":"+allahName.getName_meaning());

        // The getters return int resource ids, so this uses setText(int), which looks the string
        // up in the resources for the current locale.
        allah_arabic_name.setText(allahName.getName_in_arabic());
        allah_arabic_name.setTypeface(font);
        allah_english_name.setText(allahName.getName_in_english());
        allah_name_meaning.setText(allahName.getName_meaning());

        return v;
    }

}
