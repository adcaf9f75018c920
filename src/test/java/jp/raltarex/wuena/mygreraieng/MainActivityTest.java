/*
 * Checks under Robolectric that launching MainActivity makes a MyGreraiEng view the first child of
 * the content frame. It also checks that the screen's densityDpi is copied into the static
 * MainActivity.densityDpi.
 */
package jp.raltarex.wuena.mygreraieng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheFormulaViewAndRecordsTheDensity() {
        // setup() drives the activity through create, start and resume, so the view set during
        // creation is already attached when it is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof MyGreraiEng);
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, MainActivity.densityDpi);
    }
}
