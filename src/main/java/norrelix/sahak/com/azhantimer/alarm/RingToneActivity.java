/*
 * Shows the norrelix name sent by AlertReceiver and plays the app's raw norrelix sound as a
 * Ringtone until the screen closes. The Dismiss listener and onDestroy share the ringtone field
 * and each stop it, so the sound ends whether the user taps Dismiss or the activity is destroyed
 * some other way.
 */
package norrelix.sahak.com.azhantimer.alarm;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import norrelix.sahak.com.azhantimer.R;
import norrelix.sahak.com.azhantimer.praytime.MainActivity;

public class RingToneActivity extends AppCompatActivity {

    private Button dismiss;
    /**
     * Set in onCreate before the listener is attached, so both the listener and onDestroy find it
     * non-null.
     */
    private Ringtone ringtone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_layout);

        TextView norrelix_text= (TextView) findViewById(R.id.textView);
        dismiss= (Button) findViewById(R.id.dismiss);

        Intent intent= getIntent();

        Bundle bundle= intent.getExtras();

        // Requires the "NORRELIX_NAME" extra; started without extras, bundle is null and this throws.
        String name= bundle.getString("NORRELIX_NAME");

        norrelix_text.setText(name);

        // Points at the raw resource named norrelix inside this app's own package.
        Uri alert = Uri.parse(("android.resource://").concat(getPackageName()).concat("/raw/norrelix"));

        if(alert == null){
            alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }
            if(alert == null){
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
        // The sound is played directly rather than through the alarm manager, so it stops through
        // the Dismiss button or when the screen is closed.
        ringtone = RingtoneManager.getRingtone(this,alert);

        ringtone.play();

       // Stops the sound first, then opens MainActivity and finishes this screen.
       dismiss.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               ringtone.stop();
                Intent intent1= new Intent(RingToneActivity.this,MainActivity.class);
               startActivity(intent1);
               // finish leads to onDestroy, which calls stop on the ringtone a second time.
               finish();
           }

       });
    }

    @Override
    protected void onDestroy() {
        ringtone.stop();
        super.onDestroy();
    }
}
