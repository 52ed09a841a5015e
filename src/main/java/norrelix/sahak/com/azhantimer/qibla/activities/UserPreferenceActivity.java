/*
 * Shows a settings screen with no title bar, whose preference entries come from the settings XML
 * resource.
 */
package norrelix.sahak.com.azhantimer.qibla.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;

import norrelix.sahak.com.azhantimer.R;

public class UserPreferenceActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The no-title feature has to be requested before any content is added to the window, or
        // the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
