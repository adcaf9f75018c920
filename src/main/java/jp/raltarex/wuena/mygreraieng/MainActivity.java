/*
 * Shows the main layout and records the display density in a static field, which the drawing view
 * reads to scale its picture.
 */
package jp.raltarex.wuena.mygreraieng;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Stays 0 until onCreate runs, and readers treat 0 as unknown.
     */
    static int densityDpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        densityDpi = dm.densityDpi;


    }
}
