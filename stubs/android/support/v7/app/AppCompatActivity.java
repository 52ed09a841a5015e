package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (not served here): the framework Activity,
 * whose action bar comes from the manifest's theme.
 */
public class AppCompatActivity extends Activity {
}
