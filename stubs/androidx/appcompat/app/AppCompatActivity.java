// Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves as a jar.
// The app calls only android.app.Activity members on it, so it adds nothing.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Empty here; the real AppCompatActivity adds AppCompatDelegate, support action bar and theming.
 */
public class AppCompatActivity extends Activity {
}
