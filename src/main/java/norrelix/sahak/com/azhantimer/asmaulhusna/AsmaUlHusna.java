/*
 * A screen that lists the 99 names, plays a bundled audio track on demand, and opens a popup with
 * details for a tapped row. onCreate wires a play/pause button to a MediaPlayer, fills the
 * ListView through AllahNameListAdapter, and creates one Dialog that showPop reuses for every tap.
 * The tapped position indexes the same AllahNameList the adapter reads, so the row and the popup
 * describe the same entry. The options menu offers a share action, and onDestroy releases the
 * player.
 */
package norrelix.sahak.com.azhantimer.asmaulhusna;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;

public class AsmaUlHusna extends AppCompatActivity {

    /**
     * This is the same instance the adapter reads. showPop indexes it by row position, so the two
     * must stay the same object.
     */
    private AllahNameList allahNameList;
    private AllahNameListAdapter allahNameListAdapter;
    /**
     * Created once in onCreate and reused; each showPop call replaces its content view.
     */
    private Dialog dialog;
    /**
     * Owned by this activity from onCreate until onDestroy releases it.
     */
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asma_ul_husna);

        final Button button = (Button)findViewById(R.id.btnPlayAllahNames);
        // MediaPlayer.create prepares the player for the raw resource and returns null if creation
        // fails; in that case the null check in onDestroy skips the release.
        mp = MediaPlayer.create(this, R.raw.asma_ul_husna);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the player's own state rather than on a flag. A tap while stopped or
                // paused starts playback and relabels the button Pause. A tap while playing pauses
                // playback and relabels it Play. Starting again after a pause continues from the
                // point where it paused.
                if(!mp.isPlaying()){
                    button.setText("Pause");
                    mp.start();
                }else if(mp.isPlaying()){
                    button.setText("Play");
                    mp.pause();
                }
            }
        });

        // Builds the list and its click handler before the dialog exists. That order works because
        // showPop only runs on a later tap, by which time the dialog below has been created.
        setAllahNames();
        dialog = new Dialog(this);
    }

    private void setAllahNames(){
        ListView asmaUlHusna = (ListView)findViewById(R.id.asma_ul_husna_list);

        allahNameList = new AllahNameList();
        allahNameListAdapter = new AllahNameListAdapter(this,allahNameList);
        asmaUlHusna.setAdapter(allahNameListAdapter);
        asmaUlHusna.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, final long id) {
                // position is the index into allahNameList; for example, the top row gives 0 and
                // opens the entry numbered 1.
                showPop(position);
            }
        });
    }

    public void showPop(int position) {
        // Setting the content view again on each call discards the views from any earlier popup,
        // so the lookups below always find fresh ones.
        dialog.setContentView(R.layout.custome_allah_name_popup);
        AllahName allahName =  allahNameList.get(position);
        TextView textClose = (TextView) dialog.findViewById(R.id.textclose);
        TextView arabicTextView = (TextView) dialog.findViewById(R.id.ar_name);
        TextView englishTextView = (TextView) dialog.findViewById(R.id.e_name);
        TextView meaningTextView = (TextView) dialog.findViewById(R.id.m_name);
        TextView explanationTextView = (TextView) dialog.findViewById(R.id.ex_explanation);
        TextView explanationLabel = (TextView) dialog.findViewById(R.id.ex_text);


        // These are resource ids, not text, so the log line below prints numbers.
        int a_name = allahName.getName_in_arabic();
        int e_name = allahName.getName_in_english();
        int m_name = allahName.getName_meaning();
        int ex_name = allahName.getName_explanation();

        // This is the same asset font the list rows use, so the Arabic name looks the same in the
        // popup as in the list.
        Typeface font = Typeface.createFromAsset(getAssets(), "noorehira.ttf");

        Log.d("HS","adapter list :"+ a_name+":"+e_name+":"+m_name);

        arabicTextView.setTypeface(font);
        arabicTextView.setText(allahName.getName_in_arabic());
        englishTextView.setText(allahName.getName_in_english());
        meaningTextView.setText(allahName.getName_meaning());
        // ex_name is the explanation's resource id, so it resolves through setText(int) like the
        // other three fields.
        explanationTextView.setText(ex_name);

        // A transparent window background means only the popup layout's own drawing shows, without
        // the dialog's default window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The close listener is attached on every call because the content view, and textClose
        // with it, is new each time.
        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds a plain-text ACTION_SEND intent carrying the store listing address, and the
        // system lets the user pick the app that receives it.
        if (item.getItemId() == R.id.shareApp) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=norrelix.sahak.com.azhantimer");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        }
        // The superclass is called for every item, including share, so any other item gets its
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The recording stops with the screen and its player is freed.
        if (mp != null) mp.release();
        super.onDestroy();
    }
}
